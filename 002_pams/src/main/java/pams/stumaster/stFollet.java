/*
 * Builds a full-screen window that exports a student list to a comma-quote file for a library
 * system, after an optional permission check. The constructor runs a permission check when the
 * master's pk flag is "Y", then jbInit builds the frame, shows an instruction box and opens the
 * modal setup dialog. On Ok, setup stores the chosen year, district, school, grade, grade-period
 * and class-period ranges in shared fields and saves them to txt/stFolletsetup.txt. codeList then
 * queries stu0001 and specialList builds one six-column row per student, calling codeList2 for
 * that student's teacher. createEditableTable rebuilds the sorted table and stcreatePhotoFile
 * writes it to the chosen path.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetYears;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * The frame registers itself only as a mouse listener on the four buttons and as a model listener
 * on the table, and all of those handlers at the bottom of the class are empty, so clicks and
 * model changes go through the anonymous listeners instead.
 */
public class stFollet extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
	{

	/**
	 * Runs the SQL text built in getSite and getStus; the separate dLink below is used only to
	 * load the current-year school list in setup.
	 */
	DataLink dlink = null;
	JPanel contentPane;
	Master master;
	Frame thisFrame;
	Container thisPane;
	/**
	 * Holds the six column titles that jbInit adds; its size sets the width of the blank table,
	 * and it is handed to the table model and to the print class, so its order must match the row
	 * order built in specialList.
	 */
	Vector myTblHeadersV = new Vector(1,1);
	String SkipCodeNo;
	private manualReader manualLoader = new manualReader();
	int screenHeight;
	int screenWidth;

	/**
	 * Filled from secadd only when keyed permission is on; when off they stay empty, and Permit
	 * becomes "RW" without any lookup.
	 */
	String schoolNumberS= "";
	String schoolDistrictS = "";
	String Permit = "";

	stButton setupB;
	stButton quitB;
	stButton termsB;
	stButton printB;
	Choice year;

	Color greenColor = new Color(204,255,204);
	Color yellowColor = new Color(250,251,206);
	Color panelbg = new Color(102,153,153);
	Color pinkColor = new Color(254,82,212);
	Color blueColor = new Color(204,255,255);
	Color white = new Color(255,255,255);
	Color black = new Color(0,0,0);
	Color brightGreen = new Color(0,204,51);
	Color sand = new Color(247,245,233);
	Color adobe = new Color(243,185,161);
	Color avocado = new Color(196,206,154);
	/**
	 * Raw grade choices from setup, "-1", "00" to "12" or blank; codeList reads them as text, so
	 * they must be set by Ok before any query runs.
	 */
	String gradeTO;
	String gradeFROM;
	JTextField dateToC;
	/**
	 * Output path typed or picked in setup; Ok refuses to continue while it is blank after
	 * trimming.
	 */
	String listName = "";
	String asOf;


	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myPanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JTable myTable = new JTable();
	String dateFromS;
	String dateToS;
	String schoolYear;
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	/**
	 * One pipeline that createEditableTable replaces as a whole: myTblModel holds the row vectors,
	 * tableSorter wraps it, and myTable shows the sorter, so model here is the sorter, not the raw
	 * model.
	 */
	TableSorter tableSorter;
	TableModel model;
	Vector districtVectorV;
	Vector siteVectorV;
	stSpecialTableModel myTblModel;
	/**
	 * Inclusive text bounds for the queries; scFROM is preset to the user's own school when keyed,
	 * which matters to getSite before setup has run.
	 */
	String scFROM = "";
	String scTO = "";
	String DistTO = "";
  	String DistFROM = "";
	String dateTO;
	String dateFROM;
	String dateOut;
	/**
	 * Class period and grade period picked in setup; codeList2 matches them against scclsprd and
	 * scgrdprd.
	 */
	String clpd;
	String grpd;
	String[] stidno;
	/**
	 * Progress widgets made by showProcessingMsg and updated per record by specialList; they are
	 * null until the first export with rows.
	 */
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	/**
	 * setupDial is the modal setup box and setupDial2 the instruction box; Ok and Cancel dispose
	 * both, so instruction must run before either button is used.
	 */
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel;
	JPanel processPanel2;
	showDialog myDialog;
	JDialog setupDial1 = new JDialog();


    GetYears gy = new GetYears();
    /**
     * True only when the master's pk flag is "Y"; together with schoolNumberS it decides whether
     * setup limits the district and school lists to the user's own.
     */
    private boolean hasKP = false;
	PCLDataLink dLink = null;


//constructor & jbInit
	public stFollet(Master m)
		{
		// Both data links are made before jbInit because jbInit calls getSite, which runs a query
		// through dlink.
		dLink = new PCLDataLink(Master.getConnection());
		thisFrame = this;
		thisPane = this.getContentPane();
		master = m;
		dlink = new DataLink(master);
	//---------------------------- Permissions check follows ----_______---------------------------
		if (m.pk.equalsIgnoreCase("Y"))
			{
			hasKP = true;
			secadd thisAdd = new secadd(m, "Stu Master", "Stumaster");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
            scFROM = schoolNumberS;
            if (Permit.equals("NA"))
				{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener
					(
					new WindowAdapter()
						{
						public void windowClosing(WindowEvent we)
							{
							// WindowAdapter has no dispose of its own, so this call resolves to
							// the enclosing stFollet frame, not to the message dialog.
							dispose();
			    			}
			    		}
			    	);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
				}
			}
		else
		 {
			// With no keyed permission the user gets read-write access and the school and district
			// strings stay empty, so hasKP stays false and setup offers the full lists.
			Permit = "RW";
		 }
	//---------------------------- Permissions check end ----------------------------------------

		 try
			{
			// Any failure while building the window is only printed, which can leave a frame with
			// part of its components.
			jbInit();
	        }
	    catch(Exception e)
	        {
	        e.printStackTrace();
 	        }
	    }


	private void jbInit() throws Exception
	    {


		// The frame is sized to the whole screen; screenWidth is reused later for the width of the
		// button bar.
		screenHeight = Integer.valueOf((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()).intValue();
		screenWidth = Integer.valueOf((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()).intValue();
		this.setSize(screenWidth,screenHeight);
		this.getContentPane().setBackground(panelbg);

		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(panelbg);
		myPanel.add(myTablePanel, BorderLayout.CENTER);

	    this.getContentPane().add(myProgNamePanel,BorderLayout.NORTH);
	    this.getContentPane().add(myPanel,BorderLayout.CENTER);
		this.getContentPane().add(myButtonPanel,BorderLayout.SOUTH);

	//---initialize the table's headers vector

		String headers[] = {"Sidno", "Last Name", "First Name", "FirstPRDTeacher", "HomeRoom", "Gd"};
		// This order has to match the column order in specialList and the per-column colour,
		// tooltip and width arrays in setColumnSizes.
		for (int i=0;i<headers.length;i++)
			myTblHeadersV.addElement(headers[i]);
		setButtons();
		myTablePanel.setBackground(panelbg);


		JLabel nameL = new JLabel("Create Follet Library File", SwingConstants.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);

		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));


		// At this point setup has not run; with no keyed permission scFROM and scTO are both "",
		// so getSite looks up a sponsor row for an empty school, while a keyed user has scFROM set
		// and scTO "", so the site shown is "700".
		String DateOut = getLDate();
		String currentName = getSite();

		setTitle("Create Follet Library File               Site: " + currentName +
							"                     Date: " +  DateOut  +  "               stFollet" + "            Version:" +
							version() + "   AR");


		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);


		// The frame is shown before instruction runs because instruction ends by opening the modal
		// setup dialog, whose show() blocks; jbInit and the constructor do not return until that
		// dialog is closed.
		setVisible(true);
		createBlankTable(0);
		instruction();

	    // Added only after the setup dialog has returned, so closing the frame while setup is open
	    // does not reach this listener.
	    this.addWindowListener
	        (
	        new WindowAdapter()
	            {
	            public void windowClosing(WindowEvent e)
	                {
	                dispose();
		            }
		        }
		    );

	   }

	//Create a blank table with no data, the table has the correct columns adn all are editable
	void createBlankTable(int i)
		{
		try
			{
			// With i equal to 0 both row vectors get one empty string per header, giving a
			// two-row, six-column blank table; any other i builds nothing and leaves the current
			// table in place.
			Vector colsV = new Vector(1,1);
			Vector cols2V = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			if (i==0)
				{
				for (int y=0;y<myTblHeadersV.size();y++)
					{
					colsV.addElement("");
					cols2V.addElement("");
					}
				}
           	blankTableV.addElement(colsV);
           	blankTableV.addElement(cols2V);
           	if (i==0)
           		createEditableTable(blankTableV);
			} //end try
		catch(Exception clearScnEx)
			{
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
			} //end catch
		}//end createBlankTable

	void createEditableTable(Vector tablesInfoV)
		{
		try
			{
			//try removing the whole table
			try
			{
			// The old scroll pane must come out first, or the panel would keep showing the
			// previous table beside the new one; a failure here, for example on the first call, is
			// ignored.
			myTablePanel.remove(myTblScroll);
			}
			catch(Exception scrollRmEx)
			{
			}
			// removeAll clears child components of the old table, not its rows; the rows go away
			// when myTable is replaced below.
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// Rows go into the special model, the sorter wraps it so header clicks sort the view,
			// and the new JTable shows the sorter; setColumnSizes must come after this because it
			// reads the new myTable.
			myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			//set the table to be reorderable
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			setColumnSizes(0);

			String currentName = getSite();
			System.out.println(currentName);
			setTitle("Create Follet Library File                    Site: " + currentName + "                 Date: " + getLDate() + "               stFollet" +
								"      Version:" + version() + "  AR");
			JLabel nameL = new JLabel("Create Follet File", SwingConstants.LEADING);
			// Turning auto-resize off keeps the preferred widths from setColumnSizes, and the
			// horizontal scroll bar below covers any overflow.
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(675, 400));
			// This replaces the single-interval mode set above, so only one row can be selected at
			// a time.
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


			// The row listener reacts only to final selection events and prints a line when the
			// selection becomes empty; the indexes it reads are not passed anywhere.
			if (ALLOW_ROW_SELECTION) {
			    model = myTable.getModel();
			    model.addTableModelListener(this);
			    ListSelectionModel rowSM = myTable.getSelectionModel();
			    rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
				    //Ignore extra messages.
				    if (e.getValueIsAdjusting()) return;

				    ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();
				    if (lsm.isSelectionEmpty()) {
					System.out.println("No rows are selected.");
				    } else {
					int selectedRow = lsm.getMinSelectionIndex();
					int col = myTable.getSelectedColumn();
					int row = myTable.getSelectedRow();
				    }
				}
			    });
			}

			// Same pattern as the row listener, but on the column model's selection, again only
			// printing when no column is selected.
			if (ALLOW_COLUMN_SELECTION) {
			    if (ALLOW_ROW_SELECTION) {
			    }
			    ListSelectionModel colSM =
				myTable.getColumnModel().getSelectionModel();
			    colSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
				    //Ignore extra messages.
				    if (e.getValueIsAdjusting()) return;

				    ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();
				    if (lsm.isSelectionEmpty()) {
					System.out.println("No columns are selected.");
				    } else {
					int selectedCol = lsm.getMinSelectionIndex();
					int col = myTable.getSelectedColumn();
					int row = myTable.getSelectedRow();
				    }
				}
			    });
			}
      		if (DEBUG) {

			    myTable.addMouseListener(new MouseAdapter() {
			    public void mouseClicked(MouseEvent e){}});

					}

			// The new scroll pane is added back and the panel is revalidated and repainted so the
			// layout picks up the replaced table.
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
			}
		catch(Exception allEx)
			{
			System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
			}

		}

   /**
    * Applies colour, tooltip and width to each column; the inner loop addresses columns 0 to 5
    * directly, so it relies on the model having the six headers, and fewer columns raise an
    * exception that the catch below prints.
    */
   public void setColumnSizes(int i){
		try
			{
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();


    		myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			// The outer loop runs once per model column and each pass re-applies all six columns,
			// so with six columns the same settings are set six times.
			for (int ii = 0; ii < numCols; ii++)
			    {
			    column = myTable.getColumnModel().getColumn(ii);
			    if (column == null)
			    	return;

           	// New renderers are made per column so each keeps its own background and tooltip;
           	// index x pairs color[x] with toolTip[x] in header order.
           	DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
           	Color[] color ={blueColor, sand, greenColor,yellowColor,  avocado, adobe};
           	String [] toolTip = {"Student ID Number ", "Student Last Name", "Student First Name", "FirstPeriod Teacher",
           				"Homeroom Teacher", "Grade"};

			for(int x=0; x<6; x++)
			    {
			    render[x] = new DefaultTableCellRenderer();
			    render[x].setBackground(color[x]);
			    render[x].setToolTipText(toolTip[x]);
			    }
			   	// Preferred widths sum to 80+140+140+145+140+30 = 675, which matches the 675-pixel
			   	// viewport width set in createEditableTable.
			   	int[] minArray = {10,20,20,20,20,20};
			   	int[] maxArray = {200,220,220,220,220,220};
			   	int[] preArray = {80,140,140,145,140,30};

		 	for(int j=0; j<6; j++)
		    	{
			    column = myTable.getColumnModel().getColumn(j);
			    column.setCellRenderer(render[j]);
			    column.setMinWidth(minArray[j]);
			    column.setMaxWidth(maxArray[j]);
			    column.setPreferredWidth(preArray[j]);
			    column.setWidth(preArray[j]);
		    	}
			   }

			}
			 catch(Exception e)
			{
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
			}

	}


//Setup Screen with static options for school year, District and School

	void setup() throws IOException
		{
		try
			{
            // The dialog is modal, so the show() call at the end blocks until Ok or Cancel
            // disposes it.
            setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
	        new JLabel("          ");
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            // Nine grid rows match the nine panels added at the end: year, district, school,
            // grades, grade period, class period, as-of date, file location and buttons.
            tempCon.setLayout(new GridLayout(9,1));
          	setupDial.setBackground(panelbg);
          	// District and Site fill districtVectorV and siteVectorV from the sponsor table; the
          	// loops below read those vectors.
          	District();
			Site();
			String sy = getLDate();

			System.out.println(districtVectorV);



          	JPanel panel1 = new JPanel();
          	panel1.setBackground(panelbg);
          	JPanel panel2 = new JPanel();
          	panel2.setBackground(panelbg);
          	JPanel panel3 = new JPanel();
          	panel3.setBackground(panelbg);
          	JPanel panel4 = new JPanel();
          	panel4.setBackground(panelbg);
          	JPanel panel5 = new JPanel();
          	panel5.setBackground(panelbg);
          	JPanel panel9 = new JPanel();
          	panel9.setBackground(panelbg);
          	JPanel panel88 = new JPanel();
          	panel88.setBackground(panelbg);
          	JPanel panel89 = new JPanel();
          	panel89.setBackground(panelbg);
          	year = new Choice();
          	// Each year value is wrapped in a one-element Vector, whose toString adds brackets;
          	// the tokenizers below strip them again, for example "ABC" becomes "[ABC]", splitting
          	// on "[" leaves "ABC]", and splitting on "]" leaves "ABC".
          	Vector ye = manualLoader.getVector("schoolyear");
          	Vector reasons = new Vector(1,1);

			for (int i = 0; i < ye.size();i++)
				{

				Vector holding = new Vector(1,1);
				holding.add(ye.elementAt(i).toString());
				reasons.add(holding);
				}

			for (int i = 0; i <= reasons.size()-1;i++)
				{
				String d = reasons.elementAt(i).toString();

				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();

				// A value holding its own "[" yields two tokens; only the first is kept and its
				// "]" is not stripped.
				if (len == 1 || len == 2)
				{
				d = str.nextToken();
				StringTokenizer str2 = new StringTokenizer(d, "]");

					if(len ==1)
					{
					d = str2.nextToken();
					}
				}


				year.add(d);
				}

            // Preselects the year that GetYears reports as current; select leaves the choice alone
            // if that text is not in the list.
            year.select(gy.getCurrYear());

            year.setBackground(yellowColor);
            JLabel yeare = new JLabel("SCHOOL YEAR:     ");
            yeare.setForeground(yellowColor);
            //Now add everything to the panel
          	panel88.add(yeare);
          	panel88.add(year);
          	panel88.add(new Label("                                        "));

            Choice distFromC = new Choice();
            distFromC.setBackground(yellowColor);
            Choice distToC = new Choice();
            distToC.setBackground(yellowColor);
			// Only the from-lists get a leading blank entry; the to-lists instead end with "999",
			// which is preselected as their default.
			distFromC.add(" ");
			// The bound is size minus one, or 0 for a single entry, so for 3 districts i runs 0 to
			// 2 and for 1 district it runs 0 once; with none the bound is -1 and nothing is added.
			int lenght;
			if (districtVectorV.size() == 1)
				{
				lenght = 0;
				}
			else
				{
				lenght = (districtVectorV.size()-1);
				}
			for (int i = 0; i <= lenght;i++)
				{
				String d = districtVectorV.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();

				if (len == 1 || len == 2)
				{
				d = str.nextToken();
				StringTokenizer str2 = new StringTokenizer(d, "]");

					if(len ==1)
					{
					d = str2.nextToken();
					}
				}
				distToC.add(d);
				distFromC.add(d);


				}
				distToC.add("999");
				distToC.select("999");

            Choice scFromC = new Choice();
            scFromC.setBackground(yellowColor);
            Choice scToC = new Choice();
            scToC.setBackground(yellowColor);
            scFromC.add(" ");
			for (int j = 0; j < siteVectorV.size();j++)
				{
				String p = siteVectorV.elementAt(j).toString();

				StringTokenizer str3 = new StringTokenizer(p, "[");
				int len = str3.countTokens();

				// Unlike the district loop, only the single-token case is stripped; any other site
				// string is added with its brackets.
				if (len == 1)
				{
				p = str3.nextToken();
				StringTokenizer str4 = new StringTokenizer(p, "]");

					if(len ==1)
					{
					p = str4.nextToken();
					}
				}
				scToC.add(p);
				scFromC.add(p);
				}
			scToC.add("999");
			scToC.select("999");

			// A keyed user whose school number is not "700" gets every district and school list
			// cut to their own district and school, preselected.
			if (hasKP && !schoolNumberS.equals("700"))
				{
				distToC.removeAll();
          		distFromC.removeAll();
          		scToC.removeAll();
          		scFromC.removeAll();
				distToC.add(schoolDistrictS);
				distToC.select(schoolDistrictS);
				distFromC.add(schoolDistrictS);
				distFromC.select(schoolDistrictS);
				scToC.add(schoolNumberS);
				scToC.select(schoolNumberS);
				scFromC.add(schoolNumberS);
				scFromC.select(schoolNumberS);

				}
	   		// These listeners record picks as they happen, but Ok reads every choice again, so the
	   		// fields end up holding the selections at the moment Ok is pressed.
	   		scFromC.addItemListener(new ItemListener()
				{
				public void itemStateChanged(ItemEvent e)
					{
					scFROM = e.getItem().toString();
					}
				});
			scToC.addItemListener(new ItemListener()
				{
				public void itemStateChanged(ItemEvent e)
					{
					scTO = e.getItem().toString();
					}
				});
			distFromC.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
				DistFROM = e.getItem().toString();
				}
			});
			distToC.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
				DistTO = e.getItem().toString();
				}
			});
			// Unless the user is restricted to their own school above, this replaces every list
			// built above: districts become the master's district only,
			// and schools come from the current-year school list, so the earlier lists and the 999
			// defaults are discarded.
			if (!hasKP || schoolNumberS.equals("700"))
			{
			distFromC.removeAll();
      		distFromC.addItem(master.getDistrict());
      		distToC.removeAll();
      		distToC.addItem(master.getDistrict());
      		scFromC.removeAll();
      		scToC.removeAll();

      		// Schools come from the first column of each row returned for the master's current
      		// year and district.
      		PamsData SchoolPD = SetupValue.getSchools(dLink, master.getSA(), master.getSA().getCurrentYear(), master.getDistrict());
			for (int i = 0; i < SchoolPD.getRowCount(); i++){
			scToC.addItem(SchoolPD.getRow(i).elementAt(0).toString() );
			scFromC.addItem(SchoolPD.getRow(i).elementAt(0).toString() );
			}
			}

            JLabel dis = new JLabel("DISTRICT FROM:         ");
            dis.setForeground(yellowColor);
          	panel3.add(dis);
          	panel3.add(distFromC);
          	JLabel to = new JLabel("     TO:     ");
			to.setForeground(yellowColor);
          	panel3.add(to);
          	panel3.add(distToC);
          	panel3.add(new JLabel("      "));

            JLabel school = new JLabel("SCHOOL FROM:           ");
            school.setForeground(yellowColor);
			panel4.add(school);
          	panel4.add(scFromC);
          	JLabel to2 = new JLabel("     TO:     ");
			to2.setForeground(yellowColor);
          	panel4.add(to2);
          	panel4.add(scToC);
          	panel4.add(new JLabel("      "));

          	JLabel grad = new JLabel("INCLUDE GRADES:    ");
          	grad.setForeground(yellowColor);
          	panel2.add(grad);
	        // Grades are text; gradeFrom defaults to "-1" and gradeTo to "12", which together
	        // trigger the special grade clause in codeList.
	        String[] trans = {"", "-1","00", "01","02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
	        Choice gradeFrom = new Choice();
			gradeFrom.setBackground(yellowColor);
			for (int s = 0; s < trans.length; s++)
				{
        			gradeFrom.addItem(trans[s]);
				}
				gradeFrom.select("-1");
			Choice gradeTo = new Choice();
			for (int s = 0; s < trans.length; s++)
				{
        			gradeTo.addItem(trans[s]);
				}
			gradeTo.select("12");
			gradeTo.setBackground(yellowColor);
			panel2.add(gradeFrom);
			JLabel to7 = new JLabel("   THRU:   ");
			to7.setForeground(yellowColor);
          	panel2.add(to7);
			panel2.add(gradeTo);
			panel2.add(new Label("    "));
			JLabel grpdL = new JLabel("GRADE PERIOD:     ");
			grpdL.setForeground(yellowColor);
			String[] grpdA = {"1", "2", "3", "4"};
	        Choice grpdCB = new Choice();
			grpdCB.setBackground(yellowColor);
			for (int t = 0; t < grpdA.length; t++)
				{
        			grpdCB.addItem(grpdA[t]);
				}
			panel1.add(grpdL);
          	panel1.add(grpdCB);
          	panel1.add(new Label("                                        "));
			JLabel clpdL = new JLabel("CLASS PERIOD:     ");
			clpdL.setForeground(yellowColor);
			String[] clpdA = {"01", "02", "03", "04", "05", "06", "07", "08"};
	        Choice clpdCB = new Choice();
			clpdCB.setBackground(yellowColor);
			for (int y = 0; y < clpdA.length; y++)
				{
        			clpdCB.addItem(clpdA[y]);
				}
			panel89.add(clpdL);
          	panel89.add(clpdCB);
          	panel89.add(new Label("                                        "));
  			// Defaults to today's date; pressing the mouse in the field opens the date picker
  			// through showDate, whose mode 1 also stores the result in asOf.
  			final JTextField as = new JTextField(getLDate(),8);
  			as.setBackground(yellowColor);
			as.addMouseListener
					(new MouseAdapter()
						{
						public void mousePressed(MouseEvent e)
							{
							showDate(as, 1);
					    	}
		    	    	}
	    	    	);
			// Final so the field's mouse listener can reach it; the save dialog only chooses a
			// path, and nothing is written until the export after Ok.
			final JFileChooser fc = new JFileChooser();
			JLabel ti = new JLabel("AS OF DATE:     ");
			ti.setForeground(yellowColor);
			panel5.add(ti);
			panel5.add(as);
			panel5.add(new JLabel("                                        "));


			JLabel enter = new JLabel("FOLLET FILE LOCATION:   ");
			enter.setForeground(yellowColor);
			panel9.add(enter);
	        final JTextField list = new JTextField(10);
	        list.setBackground(yellowColor);
	        list.addMouseListener
				(
				new MouseAdapter()
					{
					public void mousePressed(MouseEvent e)
						{
						int returnVal = fc.showSaveDialog(stFollet.this);
						if (returnVal == JFileChooser.APPROVE_OPTION)
							{
							File file = fc.getSelectedFile();
							System.out.println(file.getName() + "file name" + file
				        		.getAbsolutePath());
							list.setText(file.getAbsolutePath());
							}
				    	}
		    	    	}
	    	    );
			panel9.add(list);
			panel9.add(new JLabel("               "));

	        //Button setup
	        JPanel southPanel = new JPanel();
	        southPanel.setBackground(panelbg);

			// Reloads the last saved setup in the same order that Ok writes it: district to,
			// district from, school to, school from, year, grade period, class period; a missing
			// file or read error is only printed and the defaults above stay.
			try
				{
				DataInputStream in = new DataInputStream(new FileInputStream("txt/stFolletsetup.txt"));
				DistTO = in.readLine();
				// Choice.select leaves the selection unchanged when the saved name is not in the
				// list, so a restricted user's single entries stay selected even if the file holds
				// other values.
				distToC.select(DistTO);
				DistFROM = in.readLine();
				distFromC.select(DistFROM);
				scTO = in.readLine();
				scToC.select(scTO);
				scFROM = in.readLine();
				scFromC.select(scFROM);
				year.select(in.readLine());
              	grpd = in.readLine();
              	grpdCB.select(grpd);
              	clpd = in.readLine();
              	clpdCB.select(clpd);
              	in.close();
              	}
            catch(Exception ie)
            	{System.out.println("Follet set up file doesnot exist");}


			stButton okay = new stButton("Ok");
    		stButton cancel = new stButton("Cancel");
			okay.addActionListener
					(new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
						// A blank path only shows a warning and keeps the dialog open; nothing is
						// queried or saved.
						listName = list.getText().trim();
						if (listName.equals(""))
							{
							JOptionPane.showMessageDialog(stFollet.this,"You must choose a file location and name","Alter",JOptionPane.WARNING_MESSAGE);
							}
	                    else
	                		{
                            gradeTO = gradeTo.getSelectedItem().toString();
                            gradeFROM = gradeFrom.getSelectedItem().toString();
                            schoolYear = year.getSelectedItem().toString();
                            DistFROM = distFromC.getSelectedItem();
                          	DistTO = distToC.getSelectedItem();
                          	scTO = scToC.getSelectedItem();
                          	scFROM = scFromC.getSelectedItem();
                          	grpd = grpdCB.getSelectedItem();
                          	clpd = clpdCB.getSelectedItem();
 	                        asOf = as.getText().toString();
				            try
                              	{
                          	    // Writes seven lines in the order the reader above expects; the
                          	    // grade range and as-of date are not saved, so they return to
                          	    // their defaults next time.
                          	    DataOutputStream out = new DataOutputStream(new FileOutputStream("txt/stFolletsetup.txt"));
                              	out.writeBytes(DistTO + "\n" + DistFROM + "\n");
                              	out.writeBytes(scTO + "\n" + scFROM + "\n" + schoolYear + "\n");
                              	out.writeBytes(grpd + "\n" + clpd + "\n");
                              	out.close();
                      		    }
             	               catch(Exception ie)
                    	            {
                            	    System.out.println("follet setup file not created");
                              	    }
                          	// The export runs in this order: close the instruction box, let
                          	// codeList rebuild myTable from the query, then pass that new table to
                          	// stcreatePhotoFile; running the export first would write the blank
                          	// table.
                          	setupDial2.dispose();
                          	codeList();
             	  		    //write the listed students to the chosen file
							new stcreatePhotoFile(myTable, listName);
                            setupDial.dispose();
                          	}
						}
					});
			cancel.addActionListener
					(new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
                        // Cancel closes both boxes without querying, so the table keeps its blank
                        // rows.
                        setupDial2.dispose();
                        setupDial.dispose();
						}
					});

            southPanel.add(okay);
            southPanel.add(cancel);

            //Now add everything to the container
          	tempCon.add(panel88);
          	tempCon.add(panel3);
          	tempCon.add(panel4);
          	tempCon.add(panel2);
          	tempCon.add(panel1);
          	tempCon.add(panel89);
          	tempCon.add(panel5);
		  	tempCon.add(panel9);
          	tempCon.add(southPanel);
          	tempCon.setBackground(panelbg);
          	setupDial.setBounds(420,150,330,330);
          	setupDial.show();
          	}
		catch(Exception setupEx)
			{
			// Any failure while building the dialog is printed and also shown to the user in a
			// message box.
			System.out.println("in 'PhotoDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(),"Unable to show the photo screen. \n 23Error: "+setupEx, true );
			}
		}//end setup

	/**
	 * Returns a display name for the title and print header: when the school range is a single
	 * school it looks up that school's trimmed sponsor name in the from-district, falling back to
	 * the school number when no row is found or the query fails, and any wider range returns
	 * "700".
	 */
	public String getSite()
		{
			ResultSet tmpRS = null;
			String siteName;
			if (scFROM.equals(scTO))
				{
				String query = "Select spname from sponsor where spschool = '"+ sqlText(scFROM) + "' " +
					"and spdistrict = '"+ sqlText(DistFROM) + "' ";
				try
        	    	{
					tmpRS = dlink.executeQuery(query,false);
			    	}
			    catch (Exception io)
			        {
	    		    System.out.println(query);
    		        System.out.println("Error at : " + io );
        		    }
				try
					{
					// If the query threw, tmpRS is still null and this call throws; the catch then
					// falls back to scFROM.
					if (tmpRS.first())
						{
						siteName = tmpRS.getString("spname");
						siteName = siteName.trim();
						}
					else
						{
					     siteName = scFROM;
					     }
					 }
			    catch(Exception ei)
			    	{
			    	System.out.println("site name");
			    	siteName = scFROM;
			    	}
			    }
			    else
			    	 {
			    	 siteName = "700";
			    	 }
			    	 return siteName;
	}

    /**
     * District and Site each read distinct values from sponsor; getStus returns null when nothing
     * is found, and the list builders turn that into an empty vector.
     */
    public void District()
        {
	    String queryS = "select distinct spdistrict from sponsor";
	    ResultSet tmpRS = getStus(queryS);
	    districtVectorV = createDistrictList(tmpRS);
	    }
    public void Site()
    	{
	    String queryS = "select distinct spschool from sponsor";
	    ResultSet tmpRS = getStus(queryS);
	    siteVectorV = createSiteList(tmpRS);
	    }

	/**
	 * Wraps each trimmed district in its own one-element Vector, which is why setup has to strip
	 * brackets from each entry's toString.
	 */
	Vector createDistrictList(ResultSet stusRS) {
		Vector returnV = new Vector(1,1);
        try
            {
    		if (stusRS == null)
			{
			return returnV;
			}
		// Moving to the first row is tried separately so a cursor failure returns an empty list
		// quietly, while a later read failure also shows a message box.
		try
			{
			stusRS.first();
			}
		catch(Exception convertFirstEx)
			{
			System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
			return returnV;
			}

		if (stusRS.first())
		{
		do{


		Vector colsV = new Vector(1, 1);
		String dist = stusRS.getString("spdistrict");
		if (dist == null)
			dist = "";
		//Trim all trailing blanks
		dist = dist.trim();
		colsV = new Vector(1, 1);
		colsV.addElement(dist);




		returnV.addElement(colsV);

		}while(stusRS.next());

		}
		return returnV;
		} catch (Exception convertRSEx)
			{
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(),"Unable to convert districts numbers. 4Error: " + convertRSEx, true );
			return returnV;
			}
		}

			/**
			 * Same steps as createDistrictList for the spschool column; null values become empty
			 * strings before trimming.
			 */
			Vector createSiteList(ResultSet stusRS)
				{
				Vector returnV = new Vector(1,1);
        		try
	            	{
					if (stusRS == null)
						{
						return returnV;
						}
					try
						{
						stusRS.first();
						}
					catch(Exception convertFirstEx)
						{
						System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
			return returnV;
			}

		if (stusRS.first())
		{
		do{


		Vector colsV = new Vector(1, 1);
		String site = stusRS.getString("spschool");
		if (site == null)
			site = "";
		//Trim all trailing blanks
		site = site.trim();
		colsV = new Vector(1, 1);
		colsV.addElement(site);
		returnV.addElement(colsV);

		}while(stusRS.next());

		}
		return returnV;
		} catch (Exception convertRSEx)
			{
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: " + convertRSEx, true );
			return returnV;
			}
		}

	public void setButtons()
	    {
	    printB = new stButton("Print","Print the table");
		setupB = new stButton("Setup","Change setup options");
		quitB = new stButton("Quit","Quit this program");
		termsB = new stButton("Terms","Display terms of use");

		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(termsB);
	    myButtonPanel.add(printB);

		// Each button also gets this frame as mouse listener, but the frame's mouse handlers are
		// empty.
		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				// The table is blanked before setup opens, so cancelling setup leaves two empty
				// rows rather than the previous list.
				createBlankTable(0);
				try
					{
                    setup();
                    }
				catch(Exception ioe)
		    		{
		    		System.out.println("CreateBlankTable Error: " + ioe);
		    		}
				}
			});
		printB.addMouseListener(this);
		printB.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
                try
                    {
                    // Prints whatever myTable currently holds, with the header vector and the site
                    // name from getSite for the current ranges.
                    new stPrintPhotoFile(myTable, myTblHeadersV, getSite(), "Follet File List");
				    }
				catch(Exception ioe)
		    		{
		    		System.out.println("CreateBlankTable Error: " + ioe);
		    		}
				}
			});

		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				thisFrame.setVisible(false);
				thisFrame.dispose();
				}
			});
		termsB.addMouseListener(this);
		termsB.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				try
					{
					// The wait cursor is reset only when miscDoTerms returns normally; on failure
					// the catch shows a message without restoring it.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					miscDoTerms doTerms = new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
				catch(Exception termsEx)
					{
					myDialog = new showDialog(thisPane,"Unable to load term contract. \n 25Error: " + termsEx, true );
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			});
		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		// The bar spans the screen width with a fixed height of 50 pixels.
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
		}
			/**
			 * Builds and runs the student query from the ranges saved by Ok, then turns the rows
			 * into a table; it needs schoolYear, the district, school and grade bounds already
			 * set, which Ok does just before calling it.
			 */
			void codeList()

    			{

					// District and school bounds are inclusive text comparisons, so for example
					// school '050' falls between '001' and '999' because the strings compare
					// character by character.
					String query = "Select  " +
			      	"stsidno, stlname, stfname, stmidname "+
			      	", stgrade, sthomeroom from stu0001 where styear ='" +
			      	sqlText(schoolYear) + "' and (stdistrict >= '" + sqlText(DistFROM) +
			      	"' and stdistrict <='"+ sqlText(DistTO) + "' ) and (stschool >= '" + sqlText(scFROM) +
			      	"' and stschool <='" + sqlText(scTO) + "')" ;

                	// The trailing "and" leads into the grade clause, which opens a parenthesis
                	// that only the order-by line closes.
                	query = query + " and (stlcode is null or stldate is null) and";

	// With from "-1" and to "08" this yields stgrade = '-1' or stgrade between '00' and '08';
	// since SQL ranks and above or, the -1 grade is added to the range rather than replacing it.
	if(gradeFROM.equals("-1") && !gradeTO.equals("-1")){
		query = query + " (stgrade = '" + sqlText(gradeFROM) + "'" + " or stgrade >='00'"+
		" and stgrade <='" + sqlText(gradeTO) + "'";
		}
  	else {
	      	// Every other choice becomes a plain inclusive text range, for example '03' to '05'
	      	// keeps '03', '04' and '05'.
	      	query = query + " (stgrade >='" + sqlText(gradeFROM) + "'"
		+ " and stgrade <= '" + sqlText(gradeTO) + "' ";
	      	}

                	query = query + ") order by  stlname, stfname, stmidname, stgrade, stsidno";
		   		ResultSet tmpRS = getStus(query);
		  		Vector list = specialList(tmpRS);
   				createEditableTable(list);

    			}

    	/**
    	 * Looks up the teacher for one student in the chosen grade period and class period within
    	 * the same year, district and school ranges; it runs one query per student, and an empty
    	 * string comes back when nothing matches.
    	 */
    	String codeList2(String stidno)

    			{
			  	String sid = stidno;
				String query2 = "Select " +
                    "sctea " +
			    	"from schedprd where scyear='" + sqlText(schoolYear) + "' ";

				query2 = query2 + " and (scdistrict >= '" + sqlText(DistFROM) + "'" +
				" and scdistrict <='" + sqlText(DistTO) + "' ) and (scschool >= '" + sqlText(scFROM) +
				"' and scschool <='" + sqlText(scTO) + "')" ;

          		query2 = query2 + " and scgrdprd = '" + sqlText(grpd) + "'" +
          		" and scclsprd = '" + sqlText(clpd) + "' ";
          		query2 = query2 + " and scsidno = '" + sqlText(sid) + "' ";
          		query2 = query2 + " order by scsidno " ;
   				ResultSet tmpRS = getStus(query2);
   				String tea = specialList2(tmpRS);
   				System.out.println("Teacher " + tea);
   				return tea;
   			}

		/**
		 * Turns the student rows into six-column row vectors while showing a progress box, calling
		 * codeList2 once per student; a null result set gives an empty vector, which then becomes
		 * a table with no rows.
		 */
		Vector specialList(ResultSet stusRS) {
		Vector returnV = new Vector(1,1);
        	try
            	{
		if (stusRS == null)
			{
			return returnV;
			}
		try
			{
			stusRS.first();
			}
		catch(Exception convertFirstEx)
			{
			System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
			return returnV;
			}

		if (stusRS.first())
		{

			showProcessingMsg();
			// Jumping to the last row gives the row count for the bar maximum, then the cursor is
			// put back on the first row before the loop.
			stusRS.last();
			int rows = stusRS.getRow();
			pbar.setMaximum(rows);
			int procCounter = 1;
		  	stusRS.first();
  System.out.println("Printing elements in resultset: ");
		do{
			//Count and update the process bar.
			processLabel.setText(" Processing record " + procCounter + " of " + rows);
			System.out.println(" Processing record " + procCounter + " of " + rows);
			processPanel2.repaint();
			pbar.setValue(procCounter);
			// Painting directly is needed because this loop runs inside the Ok button's event
			// handler; ordinary repaint requests would wait until the loop ends.
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			procCounter++;


		Vector colsV = new Vector(1, 1);
		String last1 = stusRS.getString("stlname");
		if (last1==null || last1=="")
			last1 = "";
		//Trim all trailing blanks
		last1 = last1.trim();
	    System.out.println("Last Name: " + last1);

		String first1 = stusRS.getString("stfname");
		if (first1 == null || first1== "")
			first1 = "";
		//Trim all trailing blanks
		first1 = first1.trim();
	    System.out.println("First Name: " + first1);

		String mid = stusRS.getString("stmidname");
		if (mid == null || mid== "")
			mid = "";
		//Trim all trailing blanks
		mid = mid.trim();
	    System.out.println("Middle Name: " + mid);

		String sidno = stusRS.getString("stsidno");

		if (sidno == null || sidno== "")
			sidno = "";
		//Trim all trailing blanks
		sidno = sidno.trim();
	    System.out.println("SID No: " + sidno);

		String teacher = codeList2(sidno);
		if (teacher == null || teacher== "")
			teacher = "";
		//Trim all trailing blanks
		teacher = teacher.trim();
	    System.out.println("First Period Teacher: " + teacher);

		String grade = stusRS.getString("stgrade");
		if (grade == null || grade == "")
			grade = "";
		//Trim all trailing blanks
		grade = grade.trim();
	    System.out.println("Grade: " + grade);

		String room = stusRS.getString("sthomeroom");
		if (room == null || room== "")
			room = "";
		//Trim all trailing blanks
		room = room.trim();
	    System.out.println("Homeroom Teacher: " + room);

		// Row order matches the headers: id, last name, first and middle name joined by a space,
		// teacher, homeroom, grade; an empty middle name leaves a trailing space, so "Ann" becomes
		// "Ann ".
		colsV = new Vector(1, 1);
		colsV.addElement(sidno);
		colsV.addElement(last1);
		colsV.addElement(first1 + " " + mid);
		colsV.addElement(teacher);
		colsV.addElement(room);
		colsV.addElement(grade);
		returnV.addElement(colsV);

		}while(stusRS.next());
		System.out.println("Finished printing resultset");
			// The progress box is closed only on this path, after the last record has been read.
			processDialog.dispose();

		}
		return returnV;
		} catch (Exception convertRSEx)
			{
			System.out.println("Error 39: in 'photo', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(),"Unable to convert list information. 3Error: " + convertRSEx, true );
			return returnV;
			}
		}

		/**
		 * Reads the sctea column of each row; every pass overwrites teach, so when several
		 * schedule rows match, the last one wins.
		 */
		String specialList2(ResultSet stusRS) {
			String teach = "";
        	try
            	{

		if (stusRS == null)
			{
			return teach;
			}
		try
			{
			stusRS.first();
			}
		catch(Exception convertFirstEx)
			{
			System.out.println("Error 38: in 'specialList2', exception convertFirstEx is:  " + convertFirstEx);
			return teach;
			}

		if (stusRS.first())
		{

			stusRS.first();
		do{

	    String teacher = stusRS.getString("sctea");
		if (teacher == null || teacher== "")
			teacher = "";
		//Trim all trailing blanks
		teacher = teacher.trim();
	    teach = teacher;

		}while(stusRS.next());

		}
		return teach;
		} catch (Exception convertRSEx)
			{
			System.out.println("Error 39: in 'specialList2', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(),"Unable to convert list information. 3Error: " + convertRSEx, true );
			return teach;
			}
		}



	/**
	 * Shows the non-modal description box and then calls setup; because setup's dialog is modal,
	 * the description stays visible beside it until Ok or Cancel disposes both.
	 */
	void instruction() throws IOException
		{
		try
			{
						setupDial2 = new JDialog(this, "FAQ Box", false);
						setupDial2.setBackground(panelbg);
						Container tempCon = setupDial2.getContentPane();
						tempCon.setBackground(panelbg);

						setupDial2.setBackground(panelbg);
						JPanel panel9 = new JPanel();
						panel9.setBackground(panelbg);
						panel9.setLayout(new GridLayout(5,1));
						JLabel rules = new JLabel("  THIS PROGRAM CREATES A COMMA QUOTE DELIMITED");
						JLabel rules2 = new JLabel("  FILE FOR FOLLET SYSTEMS.  THE FILE CONTAINS");
						JLabel rules3 = new JLabel("  STUDENT SIDNO, LAST NAME, FIRST NAME, ");
						JLabel rules4 = new JLabel("  FIRST PRD TEACHER,HOMEROOM TEACHER ");
						JLabel rules5 = new JLabel("  AND GRADE LEVEL.");
						rules.setForeground(yellowColor);
						rules2.setForeground(yellowColor);
						rules3.setForeground(yellowColor);
						rules4.setForeground(yellowColor);
						rules5.setForeground(yellowColor);
						panel9.add(rules);
						panel9.add(rules2);
						panel9.add(rules3);
						panel9.add(rules4);
						panel9.add(rules5);
						tempCon.add(panel9,BorderLayout.CENTER);
						tempCon.setBackground(panelbg);
						setupDial2.setBounds(50,190,330,150);
						setupDial2.show();
            setup();
          }
		catch(Exception setupEx)
			{
			System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(),"Unable to show the instructions screen. \n 23Error: "+setupEx, true );
			}
    	}

	//Turns MMDDYY or MMDDYYYY text into year-month-day, lets the user pick a date and stores it
	public void showDate(JTextField datetxt, int ss)
		{
		// Six plain characters in MMDDYY form become YY-MM-DD, and eight without slashes in
		// MMDDYYYY form become YYYY-MM-DD; anything else passes through as typed.
		String curDateStr = datetxt.getText();

		if(curDateStr.length()==6){
		String month = curDateStr.substring(0, 2);
		String day = curDateStr.substring(2, 4);
		String year = curDateStr.substring(4, 6);
		curDateStr = year + "-" + month + "-" + day;
		}
		else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0){
		String month = curDateStr.substring(0, 2);
		String day = curDateStr.substring(2, 4);
		String year = curDateStr.substring(4, 8);
		curDateStr = year + "-" + month + "-" + day;
		}

		//remove trailing spaces
		if (curDateStr!=null)
			curDateStr = curDateStr.trim();
		// GetADate returns the user's pick, or null, which is turned into an empty string before
		// formatting.
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);

		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);
		// The formatted value must split on "/" into at least three parts; they are rejoined in
		// the same order with "-", so "a/b/c" becomes "a-b-c", and fewer parts throw.
		java.util.StringTokenizer datefix   = new java.util.StringTokenizer(finDateStr, "/");
		String year                         = datefix.nextToken();
		String month                        = datefix.nextToken();
		String dates                        = year + "-" + month + "-" + datefix.nextToken();
		finDateStr = dates;


		boolean dateCheck = false;

		if(dateCheck == true){
			int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
			int setDay = Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = Integer.parseInt(finDateStr.substring(6, 10));

			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			int dayoftheweek = today.get(Calendar.DAY_OF_WEEK);

			datetxt.setText(finDateStr);
			}
		else{
			datetxt.setText(finDateStr);
			}
		// Mode 1 stores the result in asOf for the as-of field; mode 2 stores it in dateFROM.
		if (ss == 1) asOf = finDateStr;
		else if (ss == 2) dateFROM = finDateStr;

		}
		//showDate_end


	private void showProcessingMsg()
		{


		// The box is non-modal so specialList can keep working while it is shown; its bar maximum
		// of 500 is replaced by the real row count.
		processDialog = new JDialog(this, "Records", false);

		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());

		processDialog.setSize(300,100);

		Dimension frmSize = this.getSize();
		processDialog.setLocation( (frmSize.width-300)/2, (frmSize.height-100)/2 );

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);

		processPanel = new JPanel(new GridLayout(2,1));

		processPanel2 = new JPanel(new GridLayout(1,4));

		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);


		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add( pbar );



		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);


		// These bounds replace the centred size and position set above.
		processDialog.setBounds(200,300,400,100);
		// After the first export with rows, the frame's own close action does nothing, leaving
		// closing to the windowClosing listener added in jbInit.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		processDialog.setVisible(true);
		processDialog.show();
		}

	/**
	 * Today's date as yyyy-MM-dd, used in the title and as the default as-of date.
	 */
	private String getLDate()
    {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    private String version()
        {
        String ver = " 09.21.09.1";
        return ver;
    	}

    //Doubles single quotes so a value stays inside its SQL string literal
    private static String sqlText(String value)
        {
        // For example the input a'b becomes a''b; a null input stays null, and concatenating it
        // into a query adds the text "null".
        return value == null ? null : value.replace("'", "''");
        }

    /**
     * Returns a result set already on its first row only when the query succeeds and has at least
     * one row; a query error or an empty result returns null, so callers check for null before
     * reading.
     */
    ResultSet getStus(String query)
	{
		ResultSet myRS=null;
	    try
		{
		String newQuery = query;
		try
		    {
		    System.out.println("getStus queryS is: " + newQuery);
		    myRS = dlink.executeQuery(newQuery,false);
		    }
		 catch (Exception rsEx)
		    {
		    rsEx.printStackTrace();
		    System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
		    System.out.println("queryS is: " + newQuery);
		    return null;
		    }
		    	try
				{
			 	if (myRS != null)
				 	{
				 	if (myRS.first())
						{
						return myRS;
				 		}
			 		} // end if
			 	}	// end try
				catch (Exception processRSEx)
					{
					processRSEx.printStackTrace();
					System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
					String msg = "ERROR - No records were found for:\n\n";
			 	    // The message is shown on the setup dialog's content pane, so this path
			 	    // expects setup to have been built.
			 	    myDialog = new showDialog(setupDial.getContentPane(),msg, true );
			 	    return null;
			 		} // end catch
				}
		catch (Exception RSEx)
			{
		     RSEx.printStackTrace();
		     System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			 myDialog = new showDialog(setupDial.getContentPane(),"Unable to complete query. \n 27Error: "+RSEx, true );
			 return myRS;
			}
			String msg = "No records were found for:\n\n";
			return null;

	  }//end getStus

	//--------   ComboLoader() -    to load the correct ComboBox   ----------------------------
	private JComboBox ComboLoader(String code)
	 	{
	 	// The box from manualReader for the code replaces the empty one; one existing blank item
	 	// is removed, then a blank is put at index 0 and selected, so the box starts with no
	 	// choice made.
	 	JComboBox tempBox = new JComboBox();
	 	manualReader boxLoader = new manualReader();
	 	tempBox = boxLoader.getBox(code);
	 	tempBox.removeItem("");
	 	tempBox.insertItemAt("", 0);
	 	tempBox.setSelectedItem("");
	 	return tempBox;
		}
    /**
     * Required by the listener interfaces; none of these handlers does anything.
     */
    public void columnSelectionChanged(ListSelectionEvent e) {}
    public void columnMoved(TableColumnModelEvent e) {}
    public void columnRemoved(TableColumnModelEvent e) {}
    public void columnMarginChanged(ChangeEvent e) {}
    public void columnAdded(TableColumnModelEvent e) {}
	public void tableChanged(TableModelEvent e) {}
	public void mouseClicked(MouseEvent me){}
	public void mouseReleased(MouseEvent me){}
	public void mousePressed(MouseEvent me){}
	public void mouseExited(MouseEvent me){
	}
	public void mouseEntered(MouseEvent me){
	}



    }//end stFollet

/*
 * Shows a full-screen table of students for a chosen district, school, school year, grade range
 * and as-of date, and sends the rows whose "P" box is checked to grPrintKLabels to print labels.
 * The constructor sets the user's district, school and permission, and jbInit then builds the
 * frame, a blank table, a non-modal instructions box and the modal setup dialog, whose Ok and
 * Cancel handlers live in separate listener classes. The selected district and school (DistFROM,
 * scFROM) are shared by getSite, Site, codeList and getStart. codeList also reads schoolYear,
 * gradeFROM, gradeTO and asOfDATE, so these must be set before it runs. Every query goes through
 * one DataLink, and each table reload replaces the whole JTable, sorter and scroll pane.
 */
package pams.grades;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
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

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;


/**
 * The frame registers itself as mouse listener on every button and as table model listener, but
 * its interface methods at the end have empty bodies, so those events reach no code here.
 */
public class grKAttend extends JFrame implements TableColumnModelListener,TableModelListener,MouseListener
{	private static final String VERSION = "07.28.11 SWS";

	JPanel contentPane;
	Master master;
	Frame thisFrame;
	Container thisPane;

	/**
	 * Column names, filled once in jbInit with 17 entries; that count must match the 17-entry
	 * arrays in setColumnSizes and the columns 0 to 16 read by the print button.
	 */
	Vector myTblHeadersV = new Vector(1,1);
	String SkipCodeNo;

	private manualReader manualLoader = new manualReader();
	int screenHeight;		// Height screen is usable
	int screenWidth;		// Width screen is usable

	/**
	 * School and district of the signed-in user, taken from secadd or from the fixed defaults in
	 * the constructor; also the keys for the preferences created in setup.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String Permit="";

	String codeName;
	PAMSButton helpB,setupB,quitB,termsB,printB,selectB;
	Vector code = new Vector(1,1);
	/**
	 * School year list, rebuilt on every setup call from the manualReader "schoolyear" entries.
	 */
	Choice year;

	Color greenColor = new Color(204,255,204);
	Color yellowColor = new Color(250,251,206);
	Color panelbg = new Color(102,153,153);
	Color pinkColor = new Color(254,82,212);
	Color blueColor = new Color(204,255,255);
	Color white = new Color(255,255,255);
	Color black = new Color(0,0,0);
	Color brightGreen = new Color(0,204,51);;

	/**
	 * Inclusive grade bounds compared against the numeric student grade in codeList's query.
	 */
	String gradeTO,gradeFROM;
	JTextField dateToC;

	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myPanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JPanel codePanel = new JPanel();

	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();

	JTable myTable = new JTable();
	JTable codeTable = new JTable();
	/**
	 * schoolYear is read by codeList and getStart, and is passed to grPrintKLabels.
	 */
	String dateFromS,dateToS,schoolYear;

	private boolean DEBUG = true;
	/**
	 * Both flags gate the selection listeners attached in createEditableTable.
	 */
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;

	/**
	 * Replaced, together with myTable and myTblModel, on every createEditableTable call.
	 */
	TableSorter tableSorter;
	TableModel model;

	/**
	 * Each holds one-element Vectors with one trimmed code each, built by District and Site; setup
	 * strips the brackets from their toString form to fill its Choices.
	 */
	Vector districtVectorV,siteVectorV;

	trKGradeTableModel myTblModel;

	/**
	 * District and school currently selected; they start as the user's own and are overwritten
	 * from stored preferences or the settings file in setup.
	 */
	String scFROM="";
	String DistFROM="";
	String asOfDATE;

	JLabel processLabel;
	/**
	 * Replaced by showProcessingMsg, so specialList sets the maximum and value on the bar of the
	 * current progress dialog.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog,setupDial,setupDial2;
	JPanel processPanel,processPanel2;
	showDialog myDialog;
	JDialog setupDial1 = new JDialog();
	private boolean hasKP = false;

	/**
	 * Kept in one ButtonGroup so only one can be on; the print button sends format 2 when
	 * chkFormat2 is selected and format 1 otherwise.
	 */
	private JCheckBox chkFormat1;
	private JCheckBox chkFormat2;
	private ButtonGroup formatGroup;
	/**
	 * Shared connection wrapper through which getSite and getStus run all queries.
	 */
	private DataLink dLink;
	
    /**
     * Created in setup, keyed by district, school, login and the program name.
     */
    miscPreferences myPreferences;
	private String LoginS;

	/** Main:
	 * Starts the program and sets it to a JFrame
	 * */

	//Construct the application
	public grKAttend(Master m)
	{
		// thisFrame is used by the quit button and thisPane by the help and terms error dialogs
		// inside the anonymous listeners.
		thisFrame = this;
		thisPane = getContentPane();

		master=m;
		dLink = new DataLink(master);
		// When master.pk is "Y" the permission, school, district and login come from secadd; in
		// any other case fixed defaults with read-write access are used and LoginS stays null.
		if(m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
	        secadd thisAdd = new secadd(m,"Grades","K-Grade Attendance Label");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			scFROM = schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			DistFROM = schoolDistrictS;
			LoginS = thisAdd.login;
			// A permission of "NA" shows a message and returns before jbInit, so this frame is
			// never laid out or shown.
			if(Permit.equals("NA"))
	            {
	                JDialog messWindow = new JDialog();
	                Container tempCon = messWindow.getContentPane();
	                tempCon.setLayout(new GridLayout(1,1));
	                tempCon.setBackground(panelbg);
	                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
	                tempCon.add(WarningMessage);

	                messWindow.addWindowListener(new WindowAdapter()
	                                    {
	                                        public void windowClosing(WindowEvent we)
	                                        {
	                                            // WindowAdapter has no dispose method, so this call
	                                            // disposes the enclosing frame, not the message
	                                            // window.
	                                            dispose();
	                                        }
	                                    });

	                messWindow.setBounds(150,250,500,50);
	                messWindow.setVisible(true);
	                return;
	            }

	        }
		else
		{
			Permit = "RW";
			schoolNumberS = "700";
			scFROM = schoolNumberS;
			schoolDistrictS = "900";
			DistFROM = schoolDistrictS;
		}

		// Setup failures are only printed, so the frame may stay partly built.
		try   {
			jbInit();
			} catch (Exception e) {
			e.printStackTrace();
			}

	}

	//Component initialization
	private void jbInit() throws Exception
	{

		// Read before setButtons, which sizes the button panel to screenWidth.
		screenHeight=(int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth=(int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

		//Set the screen size to the height and width of the users screen
		setSize(screenWidth, screenHeight);			//set screen size to user's screen size
		getContentPane().setBackground(panelbg);

		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(panelbg);
		myPanel.setLayout(new BorderLayout());

		myPanel.add(myTablePanel, BorderLayout.CENTER);
		getContentPane().add(myProgNamePanel,  BorderLayout.NORTH);
		getContentPane().add(myPanel,  BorderLayout.CENTER);
		getContentPane().add(myButtonPanel,  BorderLayout.SOUTH);

		//table column headers
		String[] headers = {"P","Last Name","First Name","Sidno","Birthdate","G","S","E","Address","City","ST","Zip","Phone","Mother", "Father", "Teacher", "SN"};

		// Copies the 17 header names; each becomes the column identifier, so createEditableTable
		// can look up the "P" column by name.
		for(int i=0; i< headers.length; i++) { myTblHeadersV.addElement(headers[i]); }
		Vector tablesInfoV = new Vector(1,1);

		// Must run after screenWidth is set, because the button panel's preferred width is taken
		// from it.
		setButtons();
		myTablePanel.setBackground(panelbg);
		myTablePanel.setLayout(new BorderLayout());
		JLabel nameL = new JLabel("K-Grade Attendance Label",JLabel.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));	//set border layout
		getLDate();
		// Uses the scFROM and DistFROM set by the constructor, so the title shows the user's own
		// site until a later reload.
		String currentName = getSite();
		setTitle("K-Grade Attendance Label    Site: " + currentName + "      Date: " + getLDate() + "     Version:" + getVersion());
		myTablePanel.add(myTblScroll, BorderLayout.CENTER);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);
		setVisible(true);
		// Replaces the empty table added just above with a two-row blank table built through
		// createEditableTable.
		createBlankTable(0);
		// The setup dialog opened from here is modal, so jbInit, and with it the constructor, does
		// not return until that dialog closes.
		instruction();
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				dispose();
			}
		});
	}

	/** CREATE BLANK TABLE:
	 * Creates a blank table
	 * */

	void createBlankTable(int i)
	{
		// Only i equal to 0 builds two rows of 17 empty strings and shows them; other values build
		// vectors that are discarded.
		try {
		Vector colsV = new Vector(1,1);
		Vector cols2V = new Vector(1,1);
		Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			if (i==0) {
			for(int y=0;y<myTblHeadersV.size();y++) {colsV.addElement("");cols2V.addElement("");}
				}
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);
			if (i==0)
			{
				createEditableTable(blankTableV);
			}
			}//end try clearScnEx
			catch(Exception clearScnEx) { System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx); }
		}

	/** CREATE EDITABLETABLE:
	 * Creates an editable table from the given rows
	 * */

	void createEditableTable(Vector tablesInfoV)
	{
		// Rebuilds the table from scratch: the old scroll pane is removed, a new model, sorter and
		// JTable are made, and the listeners are attached again to the new objects.
		try {
			try {myTablePanel.remove(myTblScroll);}catch(Exception scrollRmEx){}
			try {myTable.removeAll();}finally{}
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// Rows are Vectors in header order; for a student list, column 0 holds a Boolean
			// checkbox value.
			myTblModel = new trKGradeTableModel(tablesInfoV, myTblHeadersV);
			tableSorter = new  TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			// Clicking a column header sorts through the TableSorter, which sits between the
			// JTable and the row model.
			tableSorter.addMouseListenerToHeaderInTable(myTable);

			myTable.getColumnModel();
			myTable.getSelectionModel();
			// Must come before the "P" renderer and editor are set, because setColumnSizes puts a
			// plain renderer on every column, including "P", and would replace them.
			setColumnSizes(0);
            // The lookup uses the header text as column identifier, so renaming "P" in jbInit
            // makes getColumn throw, and the catch below prints it.
            myTable.getColumn("P").setCellRenderer(new MultiRenderer());
			myTable.getColumn("P").setCellEditor(new MultiEditor());
			String currentName = getSite();
			System.out.println(currentName);
			setTitle("K-Grade Attendance Label    Site: " + currentName + "      Date: " + getLDate() + "     Version:" + getVersion());
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
			// Overrides the single-interval mode set above, so only one row can be selected at a
			// time.
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		if (ALLOW_ROW_SELECTION)
		{ // true by default
			// The model here is the sorter, and this frame's tableChanged is empty, so edits
			// trigger nothing in this class.
			model = myTable.getModel();
			model.addTableModelListener(this);
			ListSelectionModel rowSM= myTable.getSelectionModel();

			rowSM.addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm1 = (ListSelectionModel)e.getSource();
					if (lsm1.isSelectionEmpty())
					{
						System.out.println("No rows are selected.");
					}
					else
					{
						int selectedRow = lsm1.getMinSelectionIndex();
						selectedRow = myTable.getSelectedColumn();
						selectedRow = myTable.getSelectedRow();
					}
				}
			});
		}

		if (ALLOW_COLUMN_SELECTION)
		{ if (ALLOW_ROW_SELECTION)
		{
		}
			//true by default
			ListSelectionModel colSM =
			myTable.getColumnModel().getSelectionModel();
			colSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
			//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm =(ListSelectionModel)e.getSource();
				if (lsm.isSelectionEmpty())
				{
					System.out.println("No columns are selected.");
				}
				else
				{
					int selectedCol = lsm.getMinSelectionIndex();
					selectedCol = myTable.getSelectedColumn();
					int selectedRow = myTable.getSelectedRow();
				}
			}
			});
		}

		if (DEBUG)
		{
			myTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				}
			});
		}

		// The new scroll pane must be added and the panel revalidated, or the rebuilt table would
		// not appear.
		myTablePanel.add(myTblScroll, BorderLayout.CENTER);
		myTablePanel.revalidate();
		myTablePanel.repaint();
		}
		catch(Exception allEx) { System.out.println("in 'createScreensTable354', exception allEx is: "
		+allEx); }
	}

	public void setColumnSizes(int i)
	{
	  try
	  {
		TableColumn column = null;
		Component comp = null;
		int headerWidth = 0;
		int cellWidth = 0;
		// Each pass of this loop builds all 17 renderers again and applies them to columns 0 to
		// 16. With fewer than 17 columns, getColumn throws and the catch prints it.
		int numCols = myTable.getModel().getColumnCount();
		// Tells the JTable to resize its columns to fit before the fixed widths below are set.
		myTable.sizeColumnsToFit(0);
		for (int ii = 0; ii < numCols; ii++)
		{
			column = myTable.getColumnModel().getColumn(ii);
			if (column == null)
			{
				return;
			}

			DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[17];
			// Background by column: index 0 white, 1 and 2 blue, 3 and 4 yellow, 5 and 6 green;
			// from index 7 on the branch below uses blue, so color[7] is never read.
			Color[] color = {Color.white,blueColor, blueColor, yellowColor, yellowColor, greenColor, greenColor, greenColor};
			String[] toolTip = {"Click here to print", "Student Last Name", "Student First Name", "Student ID number",
								"BirthDate", "Grade", "Gender", "Ethnic", "Address", "City",
								"State", "Zip", "Phone", "Mother Name", "Father Name",
								"Teacher", "Social"};

			for(int x = 0; x<17; x++)
			{
				render[x] = new DefaultTableCellRenderer();
				render[x].setToolTipText(toolTip[x]);
				
				if(x>=7)
				{
					render[x].setBackground(blueColor);
				}
				else
				{
					render[x].setBackground(color[x]);
					
				}
			}


			// Widths in pixels per column, in header order; for example "P" is min 10, preferred
			// 20, max 200, and "Last Name" is 20, 120 and 220.
			int[] minArray = {10, 20, 20,   20,    20,   20, 20, 20,  20,  20,  20, 20, 20, 20, 20, 20, 20};
			int[] maxArray = {200, 220, 220, 80, 90,  90,  90,  90,  200, 160, 160, 160, 160, 160, 160, 160, 160};
			int[] preArray = {20, 120, 120, 60,  70,  40,  40,  40,  100, 60,  60, 60, 60, 60, 60, 60, 60};

			for(int j = 0; j<17; j++)
			{
				column = myTable.getColumnModel().getColumn(j);
				column.setCellRenderer(render[j]);
				column.setMinWidth(minArray[j]);
				column.setMaxWidth(maxArray[j]);
				column.setPreferredWidth(preArray[j]);
				// Auto-resize is off in createEditableTable, so the current width is set as well
				// as the preferred one.
				column.setWidth(preArray[j]);
			}
		}
	  }
	  catch( Exception e)
	  {
		System.out.println("in setColumnSizes for myTable, Exception e is: " +e);
		return;
	  }
	}

	//Shows the instructions box, then the setup dialog
	void instruction() throws IOException
	{
		try
		{
			// Non-modal, so it stays open beside the modal setup dialog opened at the end of this
			// method.
			setupDial2 = new JDialog(this,"FAQ Box",false);
			setupDial2.setBackground(panelbg);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			// Nine rows, one per text label below.
			panel9.setLayout(new GridLayout(9,1));

			JLabel rules = new JLabel("THIS PROGRAM PRINTS ATTENDANCE CUME LABELS FOR ");
			JLabel rules1 = new JLabel("STUDENTS IN THE SELECTED GRADE RANGE.  ");
			JLabel rules2 = new JLabel("THE TOP PORTION OF THE LABEL WILL CONTAIN ");
			JLabel rules3 = new JLabel("THE STUDENTS DEMOGRAPHIC INFORMATION, FOLLOWED");
			JLabel rules4 = new JLabel("BY THE ATTENDANCE SUMMARY LINE FOR THAT  ");
			JLabel rules5 = new JLabel("STUDENT.");
			JLabel rules6 = new JLabel("THE LABEL WILL ALSO CONTAIN A BLANK AREA ");
			JLabel rules7 = new JLabel("FOR THE TEACHER TO FILL-OUT BEHAVIOR AND");
			JLabel rules8 = new JLabel("TEST SCORES.");

			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			rules2.setForeground(yellowColor);
			rules3.setForeground(yellowColor);
			rules4.setForeground(yellowColor);
			rules5.setForeground(yellowColor);
			rules6.setForeground(yellowColor);
			rules7.setForeground(yellowColor);
			rules8.setForeground(yellowColor);

			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules2);
			panel9.add(rules3);
			panel9.add(rules4);
			panel9.add(rules5);
			panel9.add(rules6);
			panel9.add(rules7);
			panel9.add(rules8);
			tempCon.add(panel9,  BorderLayout.CENTER);

			tempCon.setBackground(panelbg);
			setupDial2.setBounds(50,150,350,300);
			setupDial2.show();

			// Called after the instructions box is shown, so both windows appear together.
			setup();
		}
		catch(Exception setupEx)
		{
			System.out.println("in 'SBLCDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog( getContentPane(),("Unable to show the instructions screen. \n 23Error: " + setupEx), true);
		}
	}

	//Shows the modal setup dialog
	void setup() throws IOException
	{
		try {
			// Modal; show at the end of this method blocks until the dialog's listeners close it.
			setupDial = new JDialog(this,"Setup Box",true);
			setupDial.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(7,1));
			setupDial.setBackground(panelbg);
			// Fills districtVectorV and siteVectorV from the database before the Choices are
			// built. Site uses DistFROM as it is now, before the preference lookup below can
			// change it, so the school list is for that district.
			District();
			Site();
			getLDate();
			System.out.println(districtVectorV);
			JPanel panel1 = new JPanel();
			panel1.setBackground(panelbg);
			panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel6 = new JPanel();
			panel6.setBackground(panelbg);
			panel6.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel7 = new JPanel();
			panel7.setBackground(panelbg);
			panel7.setLayout(new FlowLayout(FlowLayout.LEFT));

			chkFormat1 = new JCheckBox("Format 1");
			chkFormat1.setBackground(panelbg);
			chkFormat1.setForeground(yellowColor);
			chkFormat1.setSelected(true);
			chkFormat1.setToolTipText("<html><em><b>Format 1</em></b><br>Behavior<br>Math Skills Checklist Total<br>Language Arts Checklist Total<br>Land of the Letter People Post-test Total<br>End Year Math Test Total</html>");


			chkFormat2 = new JCheckBox("Format 2");
			chkFormat2.setBackground(panelbg);
			chkFormat2.setForeground(yellowColor);

			chkFormat2.setToolTipText("<html><em><b>Format 2</em></b><br>Reading<br>Math<br>Writing</html>");

			formatGroup = new ButtonGroup();
			formatGroup.add(chkFormat1);
			formatGroup.add(chkFormat2);

			panel6.add(chkFormat1);
			panel6.add(chkFormat2);

			year = new Choice();
			Vector ye = manualLoader.getVector("schoolyear");
			Vector reasons = new Vector(1,1);

			// Each year is wrapped in a one-element Vector so that its toString has the same
			// bracketed form as the district and site entries.
			for (int i =0; i< ye.size(); i++)
			{
			  Vector holding = new Vector(1,1);
			  holding.add(ye.elementAt(i).toString());
			  reasons.add(holding);
			}

			for(int i = 0; i<= ((reasons.size()-1)); i++)
			{
			  // Strips the brackets: for "[abc]", splitting on "[" gives the one token "abc]" and
			  // splitting that on "]" gives "abc". With two tokens only the first is kept and "]"
			  // is not removed.
			  String d = reasons.elementAt(i).toString();
			  StringTokenizer str = new StringTokenizer(d, "[");
			  int len = str.countTokens();
			  if (len == 1 || len == 2)
			  {
				d = str.nextToken();
				StringTokenizer str2 = new StringTokenizer(d, "]");
				if(len == 1) {d = str2.nextToken();}
			  }
			  year.add(d);
			}

			year.select("0607");
			year.setBackground(yellowColor);
			JLabel yeare = new JLabel("SCHOOL YEAR: ");
			yeare.setForeground(yellowColor);
			yeare.setPreferredSize(new Dimension(100,15));
			panel1.add(yeare);
			panel1.add(year);

			Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);
			// Leading blank entry, so the first real district is at index 1.
			distFromC.add(" ");
			int lenght;

			// For n districts the loop covers indexes 0 to n-1, for example 0 to 2 when n is 3. A
			// single district gives index 0 only, and an empty vector gives -1, so the loop does
			// not run.
			if(districtVectorV.size() == 1)
			{lenght = 0;}
			else
			{lenght = districtVectorV.size()-1;}

			for (int i =0; i<= lenght; i++)
			{
			  String d = districtVectorV.elementAt(i).toString();
			  StringTokenizer str = new StringTokenizer(d, "[");
			  int len = str.countTokens();
			  if (len == 1 || len == 2)
			  {
				d = str.nextToken();
				StringTokenizer str2 = new StringTokenizer(d, "]");
				if(len == 1) {d = str2.nextToken();}
				}
				distFromC.add(d);
			}

			Choice scFromC = new Choice();
			scFromC.setBackground(yellowColor);
			scFromC.add(" ");
			for (int j = 0; j<siteVectorV.size(); j++)
			{
			String p = siteVectorV.elementAt(j).toString();
				StringTokenizer str3 = new StringTokenizer(p, "[");
				int len = str3.countTokens();
				// Sites are stripped only when there is exactly one token; other strings are added
				// unchanged.
				if (len == 1)
				{
				p = str3.nextToken();
				StringTokenizer str4 = new StringTokenizer(p, "]");
				if(len == 1) {p = str4.nextToken();}
				}
				scFromC.add(p);
			}
			scFromC.addItemListener(new GrKAttendScFromItemListener(this));
			// The district listener gets the school Choice as well as this frame.
			distFromC.addItemListener(new GrKAttendDistFromItemListener(this, scFromC));
			JLabel dis = new JLabel("DISTRICT: ");
			dis.setForeground(yellowColor);
			dis.setPreferredSize(new Dimension(100,15));
			panel2.add(dis);
			panel2.add(distFromC);
			JLabel school = new JLabel("SCHOOL:  ");
			school.setPreferredSize(new Dimension(100,15));
			school.setForeground(yellowColor);
			panel3.add(school);
			panel3.add(scFromC);

			JLabel asOfDate = new JLabel("AS OF DATE:");
			asOfDate.setPreferredSize(new Dimension(100,15));
			asOfDate.setForeground(yellowColor);
			panel4.add(asOfDate);

			// Starts with today's date as yyyy-MM-dd from getLDate.
			miscDateTextField asOf = new miscDateTextField(getLDate());
			asOf.setBackground(yellowColor);
			panel4.add(asOf);
			JLabel grad = new JLabel("INCLUDE GRADES:");
			grad.setPreferredSize(new Dimension(110,15));
			grad.setForeground(yellowColor);
			panel5.add(grad);
			// Blank first entry, then the grade codes; the defaults below select "-1" to "00".
			String[] trans={"", "-1", "00", "01", "02", "03", "04", "05", "06", "07",
							"08", "09", "10", "11", "12"};
			JComboBox gradeFrom=new JComboBox();
			JComboBox gradeTo=new JComboBox();

			gradeFrom.setBackground(yellowColor);
			for(int s = 0; s < trans.length; s++)
			{
				gradeFrom.addItem(trans[s]);
				gradeTo.addItem(trans[s]);
			}
			gradeFrom.setSelectedItem("-1");
			gradeTo.setSelectedItem("00");
			gradeTo.setBackground(yellowColor);
			panel5.add(gradeFrom);
			JLabel to7 = new JLabel("  TO:  ");
			to7.setForeground(yellowColor);
			to7.setPreferredSize(new Dimension(40,15));
			panel5.add(to7);
			panel5.add(gradeTo);
			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);

			// String.valueOf turns a null field into the text "null", which is mapped to empty.
			// This happens for LoginS when master.pk is not "Y", so that login is stored as an
			// empty string.
			String securityDistrict = String.valueOf(schoolDistrictS).trim();
			if(securityDistrict.equals("null")) {securityDistrict = "";}
			String securitySchool = String.valueOf(schoolNumberS).trim();
			if(securitySchool.equals("null")) {securitySchool = "";}
			String securityLogin = String.valueOf(LoginS).trim();
			if(securityLogin.equals("null")) {securityLogin = "";}
			// Preferences are stored per district, school, login and program name, through the
			// master's connection.
			myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin, "grKAttend", master.getConnection());
			try
			{
				// Any exception while reading or applying a preference jumps to the file fallback;
				// selections already made before the failure stay in place.
				DistFROM = myPreferences.getPreference("DistrictFrom");
				distFromC.select(DistFROM);
				scFROM = myPreferences.getPreference("SchoolFrom");
				scFromC.select(scFROM);
				year.select(myPreferences.getPreference("Year"));
				gradeFrom.setSelectedItem(myPreferences.getPreference("GradeFrom"));
				gradeTo.setSelectedItem(myPreferences.getPreference("GradeTo"));
			}
			catch(Exception prefError)
			{
				// fall back to the settings file and store them as preferences
				try
				{
					// Fallback file in the working directory with five lines in order: district,
					// school, year, grade from, grade to. If opening or reading fails, the error
					// is ignored and the defaults stay.
					BufferedReader in = new BufferedReader(new FileReader("KCumeLabel.doc"));
					DistFROM = in.readLine();
					distFromC.select(DistFROM);
					scFROM = in.readLine();
					scFromC.select(scFROM);
					year.select(in.readLine());
					gradeFrom.setSelectedItem(in.readLine());
					gradeTo.setSelectedItem(in.readLine());
					in.close();
					try
					{
						// Copies the file values into preferences so the next setup can read them.
						// District and school are stored as read, but year and grades are stored
						// from the current selections, so a file value that matched no item is
						// stored as the default.
						myPreferences.setPreference("DistrictFrom", DistFROM);
						myPreferences.setPreference("SchoolFrom", scFROM);
						myPreferences.setPreference("Year", year.getSelectedItem().toString());
						myPreferences.setPreference("GradeFrom", gradeFrom.getSelectedItem().toString());
						myPreferences.setPreference("GradeTo", gradeTo.getSelectedItem().toString());
					}
					catch(Exception pref){}
				}
				catch( Exception ie )
				{ }

			}

			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			// Ok gets the district and school Choices, the as-of field and both grade boxes;
			// Cancel gets only this frame.
			okay.addActionListener(new GrKAttendOkayListener(this, distFromC, scFromC, asOf, gradeFrom, gradeTo));
			cancel.addActionListener(new GrKAttendCancelListener(this));
			southPanel.add(okay);
			southPanel.add(cancel);

			tempCon.add(panel1);
			tempCon.add(panel2);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel5);
			tempCon.add(panel6);
			tempCon.add(southPanel);

			tempCon.setBackground(panelbg);
			setupDial.setBounds(420,150,300,220);
			setupDial.show();
		}
		catch(Exception setupEx)
		{
			setupEx.printStackTrace();
			System.out.println("in 'Setup', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog( getContentPane(),("Unable to show the setup screen. \n 23Error: " + setupEx), true);
		}
	}

	public String getSite()
	{
		ResultSet tmpRS = null;
		String site;
		// Quotes in the school and district are doubled by sqlText so each stays inside its
		// literal.
		String query = "Select spname from sponsor where spschool = '" + sqlText(scFROM) + "' and spdistrict = '" + sqlText(DistFROM) + "'";
		try
		{
			tmpRS = dLink.executeQuery(query,false);
		}
		catch (Exception io)
		{
			System.out.println(query);
			System.out.println("Error at : " + io);
		}
		try
		{
			// If the query failed, tmpRS is null and first() throws; that case, and a query with
			// no row, both fall back to the school number as the site name.
			if (tmpRS.first())
			{
				site = tmpRS.getString("spname");
				site = site.trim();
			}
			else { site = scFROM; }
		}
		catch (Exception ei)
		{
			System.out.println("site name");
			site = scFROM;
		}
		return site;
	}

	public void District()
	{
		// With the fixed default district "900", the list holds every distinct district in
		// sponsor; any other district lists only itself.
		if (schoolDistrictS.equals("900"))
		{
			String queryS = "select distinct spdistrict from sponsor";
			ResultSet tmpRS = this.getStus(queryS);
			districtVectorV = createDistrictList(tmpRS);
		}
		else
		{
			districtVectorV = new Vector(1,1);
			districtVectorV.addElement(schoolDistrictS);
		}
	}

	public void Site()
	{
		// Lists the schools of DistFROM as it is at call time.
		String queryS = "select distinct spschool from sponsor where spdistrict = '" + sqlText(DistFROM) + "'";
		ResultSet tmpRS = this.getStus(queryS);
		siteVectorV = createSiteList(tmpRS);
	}

	//called from the above methods
	Vector createDistrictList(ResultSet stusRS)
	{
		Vector returnV = new Vector(1,1);
		try
		{
			// getStus returns null both on query failure and when no rows match, so either case
			// gives an empty list.
			if(stusRS==null)
			{
				return returnV;
			}
			// First call only checks that the cursor can move; an exception here returns the empty
			// list before the row loop.
			try { stusRS.first(); }
			catch (Exception convertFirstEx)
			{
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if(stusRS.first())
			{
				do
				{
					Vector colsV = new Vector(1,1);
					String dist = stusRS.getString("spdistrict");
					// A null district code is stored as an empty string, so later toString and
					// trim calls get a value.
					if(dist==null) {dist="";}
					dist = dist.trim();
					colsV = new Vector(1,1);
					colsV.addElement(dist);

					returnV.addElement(colsV);
				}while (stusRS.next());
			 return returnV;
			}
			else { return returnV; }
	}

	catch (Exception convertRSEx)
	{
		System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
		myDialog = new showDialog( getContentPane(),("Unable to convert districts numbers. 4Error: " + convertRSEx), true);
		return returnV;
	}
	}

	Vector createSiteList(ResultSet stusRS)
	{
		Vector returnV = new Vector(1,1);
		try
		{
			if(stusRS==null) {return returnV;}
			try { stusRS.first(); }
			catch (Exception convertFirstEx)
			{
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if(stusRS.first())
			{
				do
				{
					Vector colsV = new Vector(1,1);
					// Same one-element row shape as createDistrictList, built from spschool.
					String site = stusRS.getString("spschool");
					if(site==null) {site="";}
					site = site.trim();
					colsV = new Vector(1,1);
					colsV.addElement(site);

					returnV.addElement(colsV);
				}while (stusRS.next());
			 return returnV;
			}
			else { return returnV; }
		}catch (Exception convertRSEx)
		{
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog( getContentPane(),("Unable to convert school numbers. 6Error: " + convertRSEx), true);
			return returnV;
		}
	}

	public void setButtons()
	{
		// Labels are padded with spaces to widen the buttons; the select button's handler trims
		// its text before comparing.
		printB = new PAMSButton("           Print            ", "Print Table");
		setupB = new PAMSButton("            Setup            ", "Change setup options"); //Show the Setup Text
		quitB = new PAMSButton("            Quit            ", "Quit this program");
		helpB = new PAMSButton("            Help            ", "Get help for this program");
		termsB = new PAMSButton("            Terms            ", "Display terms of use");
		selectB = new PAMSButton("          Select All        ", "Select all Students");
		myButtonPanel.add(printB);
		myButtonPanel.add(selectB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);

		selectB.addMouseListener(this);
 		selectB.addActionListener(new ActionListener()
 										{public void actionPerformed(ActionEvent e)
 										{
											int len = myTable.getRowCount();
											// The padding differs between labels, but "
											// Select All        ".trim() and the starting label
											// both give "Select All", so the toggle still works.
											if (selectB.getText().trim().equals("Select All"))
											{
												for (int i = 0; i < len; i++)
												{
													// Values are written through the sorter, so with the
													// table sorted the rows changed are still all
													// visible rows.
													myTable.getModel().setValueAt( new Boolean( true ),i, 0);
												}
												selectB.setText("       Unselect All        ");
											}
											else
											{
												for (int i = 0; i < len; i++)
												{
													myTable.getModel().setValueAt( new Boolean( false ),i, 0);
												}
												selectB.setText("         Select All        ");
											}
										}});

		printB.addMouseListener(this);
 		printB.addActionListener(new ActionListener()
 										{public void actionPerformed(ActionEvent e)
 										{
											// Fetches the calendar date range before the rows are
											// read; it is passed on to the label printer as a
											// single text value.
											String dates = getStart();
											//The Vector labels is the list of all the students selected to be printed
											Vector labels = new Vector(1,1);
											// Reads through the same model the select button
											// writes to, so labels come in the row order that
											// model gives.
											TableModel tm = myTable.getModel();
											for (int i = 0; i < myTable.getRowCount(); i++)
												{
												String test = tm.getValueAt(i, 0).toString().trim();
												// On the blank table column 0 holds "", not "true",
												// so no row is taken and an empty list is sent.
												if(test.equals("true"))
												{
													// Copies columns 1 to 16 as text in header order;
													// the label printer gets every column except the
													// checkbox.
													Vector temp = new Vector(1,1);
													temp.addElement( tm.getValueAt(i, 1).toString() );
													temp.addElement( tm.getValueAt(i, 2).toString() );
													temp.addElement( tm.getValueAt(i, 3).toString() );
													temp.addElement( tm.getValueAt(i, 4).toString() );
													temp.addElement( tm.getValueAt(i, 5).toString() );
													temp.addElement( tm.getValueAt(i, 6).toString() );
													temp.addElement( tm.getValueAt(i, 7).toString() );
													temp.addElement( tm.getValueAt(i, 8).toString() );
													temp.addElement( tm.getValueAt(i, 9).toString() );
													temp.addElement( tm.getValueAt(i, 10).toString() );
													temp.addElement( tm.getValueAt(i, 11).toString() );
													temp.addElement( tm.getValueAt(i, 12).toString() );
													temp.addElement( tm.getValueAt(i, 13).toString() );
													temp.addElement( tm.getValueAt(i, 14).toString() );
													temp.addElement( tm.getValueAt(i, 15).toString() );
													temp.addElement( tm.getValueAt(i, 16).toString() );
													labels.add(temp);
												}
											}

											int fmt = 1;
											if(chkFormat2.isSelected())
											{fmt = 2;}

											try
											{
												// The site name is looked up again from the current
												// DistFROM and scFROM; any exception from the
												// printer is ignored.
												new grPrintKLabels(labels,getSite(), schoolYear, dates, master, DistFROM, scFROM, fmt);
											}catch(Exception eio){}
										}});

		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener()
			{public void actionPerformed(ActionEvent e)
			{ createBlankTable(0);
				try { setup(); }
				catch(Exception ioe)
				{ System.out.println("CreateBlankTable Error: " + ioe); }
			}
			});

		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener()
			{public void actionPerformed(ActionEvent e)
				{ thisFrame.setVisible(false); thisFrame.dispose(); }});
		helpB.addMouseListener(this);
		helpB.addActionListener(new ActionListener()
			{public void actionPerformed(ActionEvent e)
				{ try
				{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new ApplicationHelpScreen("stSpicalCodeList");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				}
				catch(Exception helpEx)
				{
					myDialog = new showDialog( thisPane,("Unable to access the Help Manual.\n 24Error: " + helpEx), true);
					System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
					System.out.println("Unable to show the help program");
				}
			}});

 		termsB.addMouseListener(this);
 		termsB.addActionListener(new ActionListener()
 									{public void actionPerformed(ActionEvent e)
									  { try { setCursor(new Cursor(Cursor.WAIT_CURSOR)); new miscDoTerms();
 											    setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
 												catch(Exception termsEx) { myDialog = new showDialog( thisPane,("Unable to load term contract. \n 25Error: " + termsEx), true);
												System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx); System.out.println("Unable to run program 'miscDoTerms'"); }
 									  }});

		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));	//set border layout
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

	}

	void codeList()
	{
		// Reads students of one school year, district and school whose numeric grade lies between
		// gradeFROM and gradeTO inclusive. A student is kept when the leaving date is after the
		// as-of date or null, and the entry date is on or before it or null. Rows are sorted by
		// last, first and middle name, then ID.
		String query = "Select distinct stsidno, stlname, stfname, stmidname, stssn ";
		query += ", stgender, stethnic, sthomeroom, stbirthdate, sthphone, sthphone1,";
		query += " staddress1, ststate, stzip, stcity, stmfname, stmlname, stgrade,  ";
		query += " stffname, stflname from stu0001 where styear ='";
		query += sqlText(schoolYear) + "' and stdistrict = '" + sqlText(DistFROM) + "' and stschool = '";
		query += sqlText(scFROM) + "'";
		query += " and  (to_number(stgrade,'00') >= '" + sqlText(gradeFROM) + "' and to_number(stgrade,'00') <= '" + sqlText(gradeTO) + "') ";
		query += " and ((stldate >'" + sqlText(asOfDATE) + "' or stldate is null) and (stedate <= '" + sqlText(asOfDATE) + "' or stedate is null))";
		query += " order by  stlname, stfname, stmidname, stsidno";
		// The result goes through specialList into a fresh table; no match gives null from getStus
		// and an empty table.
		ResultSet tmpRS = this.getStus(query);
		Vector list = specialList(tmpRS);
		createEditableTable(list);
	}


	Vector specialList(ResultSet stusRS)
	{
		Vector returnV = new Vector(1,1);
		try
		{
			if(stusRS==null)
			{
				return returnV;
			}

			try { stusRS.first(); }
			catch (Exception convertFirstEx)
			{
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}

			// A progress dialog is shown only when there is at least one row; last() and getRow()
			// count the rows, and the cursor returns to the first row before the loop.
			if(stusRS.first())
			{
				showProcessingMsg();
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter=1;
				stusRS.first();
				if(stusRS.first())
				{
					do
					{
						processLabel.setText(" Processing record " + procCounter + " of " + rows);
						System.out.println(" Processing record " + procCounter + " of " + rows);
						processPanel2.repaint();
						pbar.setValue(procCounter);
						// Paints the panel at once through its own Graphics, so the count and bar
						// move while the loop is still running.
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
						procCounter++;

						Vector colsV = new Vector(1,1);
						String last1 = stusRS.getString("stlname");
						if(last1==null || last1 == "") { last1=""; }
						last1 = last1.trim();

						String first1 = stusRS.getString("stfname");
						if(first1==null || first1 == "") { first1 = ""; }
						first1 = first1.trim();

						String mid = stusRS.getString("stmidname");
						if(mid==null || mid == "") { mid = ""; }
						mid = mid.trim();
						// A middle name longer than one character becomes its initial and a dot,
						// for example "Marie" becomes "M."; a one-letter name is kept as it is.
						if(mid.length()>1){mid = mid.substring(0,1) + ".";}

						String sidno = stusRS.getString("stsidno");
						if(sidno==null || sidno == "") { sidno=""; }
						sidno = sidno.trim();

						String mother = stusRS.getString("stmlname");
						if(mother==null || mother == "") { mother=""; }
						mother = mother.trim();

						String mon = stusRS.getString("stmfname");
						if(mon==null || mon == "") { mon=""; }
						mon = mon.trim();
						// Joined as first name, space, last name; with both parts empty the cell
						// holds a single space.
						mother = mon + " " + mother;

						String father = stusRS.getString("stflname");
						if(father==null || father == "") { father=""; }
						father = father.trim();

						String fat = stusRS.getString("stffname");
						if(fat==null || fat == "") { fat=""; }
						fat = fat.trim();
						father = fat + " " + father;

						String ssn = stusRS.getString("stssn");
						if(ssn==null || ssn == "") { ssn=""; }
						ssn = ssn.trim();

						String grade = stusRS.getString("stgrade");
						if(grade==null || grade == "") { grade=""; }
						grade = grade.trim();

						String bdate = stusRS.getString("stbirthdate");
						if(bdate==null || bdate == "") { bdate=""; }
						bdate = bdate.trim();

						String gen = stusRS.getString("stgender");
						if(gen==null || gen == "") { gen=""; }
						gen = gen.trim();

						String eth = stusRS.getString("stethnic");
						if(eth==null || eth == "") { eth=""; }
						eth = eth.trim();

						String home = stusRS.getString("sthomeroom");
						if(home==null || home == "") { home=""; }
						home = home.trim();

						String add = stusRS.getString("staddress1");
						if(add==null || add == "") { add=""; }
						add = add.trim();

						String zip = stusRS.getString("stzip");
						if(zip==null || zip == "") { zip=""; }
						zip = zip.trim();

						String state = stusRS.getString("ststate");
						if(state==null || state == "") { state=""; }
						state = state.trim();

						String city = stusRS.getString("stcity");
						if(city==null || city == "") { city=""; }
						city = city.trim();

						String phone = stusRS.getString("sthphone");
						if(phone==null || phone == "") { phone=""; }
						phone = phone.trim();

						String pho = stusRS.getString("sthphone1");
						if(pho==null || pho == "") { pho=""; }
						pho = pho.trim();

						// Both phone fields are joined with a space into the one Phone column.
						phone = phone + " " + pho;

						colsV = new Vector(1,1);
						// Row order matches the 17 headers: unchecked box, last name, first name
						// with middle initial, ID, birthdate, grade, gender, ethnic, address,
						// city, state, zip, phone, mother, father, homeroom under "Teacher", and
						// SSN under "SN".
						colsV.addElement( new Boolean(false) );
						colsV.addElement(last1);
						colsV.addElement(first1 + " " + mid);
						colsV.addElement(sidno);
						colsV.addElement(bdate);
						colsV.addElement(grade);
						colsV.addElement(gen);
						colsV.addElement(eth);
						colsV.addElement(add);
						colsV.addElement(city);
						colsV.addElement(state);
						colsV.addElement(zip);
						colsV.addElement(phone);
						colsV.addElement(mother);
						colsV.addElement(father);
						colsV.addElement(home);
						colsV.addElement(ssn);
						returnV.addElement(colsV);
					}while (stusRS.next());
				}
				// Closes the progress dialog once every row is converted.
				processDialog.dispose();
				return returnV;
			}
			else { return returnV; }
		}
		catch (Exception convertRSEx)
		{
			System.out.println("Error 39: in 'sblcList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog( getContentPane(),("Unable to convert list information. 3Error: " + convertRSEx), true);
			return returnV;
		}
	}

	public void showDate(JTextField datetxt)
	{
		String curDateStr = datetxt.getText();
		// Six digits are read as MMDDYY and eight slash-free digits as MMDDYYYY, then rearranged
		// with dashes, for example "09051995" becomes "1995-09-05", before GetADate parses them.
		if(curDateStr.length()==6)
		{
			 String month = curDateStr.substring(0,2);
			 String day = curDateStr.substring(2,4);
			 String year = curDateStr.substring(4,6);
			 curDateStr = year+"-"+month+"-"+day;
		}
		else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
		{
			 String month = curDateStr.substring(0,2);
			 String day = curDateStr.substring(2,4);
			 String year = curDateStr.substring(4,8);
			 curDateStr = year+"-"+month+"-"+day;
		}

		if(curDateStr!=null) {curDateStr=curDateStr.trim();}

		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if(newDateStr==null) { newDateStr = ""; }

		// Make sure date format is good...
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;

		// Format the date to short slash format for displaying in textField (09/05/95)...
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11,8,9);

		// Exactly three slash-separated parts are needed; fewer make nextToken throw. They are
		// joined again with dashes in the order they arrive.
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");

		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String day = datefix.nextToken();
		String dates = year + "-" + month + "-" + day;
		finDateStr = dates;
		// dateCheck is false, so only the else branch runs, and both branches write the same text.
		boolean dateCheck = false;
		if(dateCheck)
		{
			int setMonth = Integer.parseInt( finDateStr.substring(0,2) );
			int setDay = Integer.parseInt( finDateStr.substring(3,5) );
			int setYear = Integer.parseInt( finDateStr.substring(6,10) );

			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			int newDate1 = today.get(Calendar.DAY_OF_WEEK);

			// Set text into text field...
			datetxt.setText(finDateStr);
		}
		else
		{
			datetxt.setText(finDateStr);
		}
	}

	private void showProcessingMsg()
	{
		// Non-modal, so specialList keeps running and updating it; specialList disposes it when
		// the loop ends.
		processDialog = new JDialog(this,"Records",false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300,100);

		Dimension frmSize = this.getSize();
		processDialog.setLocation((frmSize.width-300)/2,(frmSize.height-100)/2);

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel,BorderLayout.CENTER);

		processPanel = new JPanel(new GridLayout(2,1));
		processPanel2 = new JPanel(new GridLayout(1,4));

		// A new bar replaces the old one; its maximum of 500 is replaced by the row count in
		// specialList.
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);

		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);

		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel,BorderLayout.CENTER);

		processDialog.setResizable(false);
		// These bounds override the size and centered location set above.
		processDialog.setBounds(200,300,400,100);
		// This sets the close behavior of the main frame, not of the progress dialog.
		setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
		processDialog.show();
		processDialog.setVisible(true);
	}

	private String getLDate()
	{
			String repdate = null;
			// Today's date with a four-digit year and two-digit month and day, separated by
			// dashes.
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "yyyy-MM-dd";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

		return currdate;				// Returns the current date
	}

	private String getVersion()
	{
		return VERSION;				// Returns the version number
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String sqlText(String value)
	{
		// A null value passes through as null, so string concatenation puts the text null between
		// the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	ResultSet getStus(String query)
	{
		// Returns a result set already on its first row, or null when the query fails or finds no
		// rows. Errors from first() are shown over the setup dialog's content pane, so setupDial
		// must already exist.
		ResultSet myRS = null;
		try
		{
			String newQuery = query;
			try
			{
				myRS = dLink.executeQuery(newQuery,false);
				System.out.println("queryS is: " + newQuery);
			}
			catch(Exception rsEx)
			{
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;
			}
			try
			{
				// When first() is false the method falls through to the final return null, so an
				// empty result and a failed query look the same to callers.
				if(myRS.first()){ return myRS; }
			}
			catch (Exception processRSEx)
			{
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);

				String msg = "ERROR - No records were found for:\n\n";

				myDialog = new showDialog( setupDial.getContentPane(),msg, true);
				return null;
			}
			}catch (Exception RSEx)
			{
				System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
				myDialog = new showDialog( setupDial.getContentPane(),("Unable to complete query. \n 27Error: " + RSEx), true);
				return myRS;
			}

		String msg = "No records were found for:\n\n";
		return null;
	}

	private JComboBox ComboLoader(String code)
	{
		// Loads the box for the given code, then moves any empty item to the top and selects it,
		// so the box starts blank.
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);
		tempBox.removeItem("");
		tempBox.insertItemAt("",0);
		tempBox.setSelectedItem("");

		return tempBox;
	}

	public String getStart()
	{
		String dateTO = "";
		String dateFROM = "";
		// An empty school number is replaced by the default "700" before the calendar lookup.
		if (schoolNumberS.equals(""))    {schoolNumberS = "700";}
		// Rows are ordered so that the first row taken is the site's own row, then the '700'
		// row, then blank rows.
		String calquery = "Select (to_char(clstart, 'mm/dd/yyyy')) as start, (to_char(clend, 'mm/dd/yyyy')) as end from calendar where cltype like '10' and clyear like '" + sqlText(schoolYear) + "' and cldistrict = '" + sqlText(DistFROM) + "' and ( clschool = '" + sqlText(scFROM) + "' or clschool = '700' or " +
		" clschool = '' or clschool is null) and clstart is not null and clend is not null order by case when clschool = '700' then 1 when clschool = '' or clschool is null then 2 else 0 end";

		ResultSet tmp = getStus(calquery);
		try
		{
			// With no row, or when getStus returns null and first() throws, both ends become
			// today's date in yyyy-MM-dd, a different format from the calendar case.
			if(tmp.first())
			{
				dateTO = tmp.getString("end");
				dateTO = dateTO.trim();
				System.out.println("\nDATETO\n: " + dateTO);
				dateFROM = tmp.getString("start");
				dateFROM = dateFROM.trim();

			}
			else
			{
				dateTO = getLDate();
				dateFROM = getLDate();
			}
		}
		catch (Exception io)
		{
			dateTO = getLDate();
			dateFROM = getLDate();
			System.out.println("PROBLEMS OCCUR IN GETTING YEAR START");
		}
		// The result is "start To end", which the print button passes to grPrintKLabels.
		dateTO = dateFROM + " To " + dateTO;
		return dateTO;
	}

	/**
	 * Empty listener methods; none of the column, model or mouse events registered to this frame
	 * does anything.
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
	public void mouseExited(MouseEvent me){}
	public void mouseEntered(MouseEvent me){}
}

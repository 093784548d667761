/*
 * Builds a Swing report of students for one school year, a district range, a school range, a grade
 * range and up to five program codes, shows it in a sortable table, and can print it or export it
 * as a fixed-width text file. The constructor may first check permission; then jbInit lays out the
 * frame, loads the program list, adds the buttons, shows a blank table and opens the modal setup
 * dialog. The dialog's Ok button copies the choices into shared fields and calls codeList, which
 * builds the SQL, creates the inProg program filter, runs the query and hands the result set to
 * specialList to fill the table. Print and Export read the state codeList leaves behind (exportRs,
 * progList, inProg, programListed), so they need a completed setup first.
 */
package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;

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
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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
import javax.swing.table.TableColumnModel;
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
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame registers itself as the mouse listener of its buttons and as the table model listener
 * of both tables; all of those interface methods are empty, so the real behaviour sits in the
 * anonymous listeners.
 */
public class stUSDOE extends JFrame
implements
TableColumnModelListener, 
TableModelListener,
MouseListener
{
	/**
	 * Holds the result set from the last codeList run and is read again by Export; it stays null
	 * until Ok has been pressed in the setup dialog, and the export handler's catch then shows the
	 * resulting exception in an error dialog.
	 */
	ResultSet exportRs = null;
	JPanel contentPane;
	Master master;
	DataLink dlink = null;
	Frame thisFrame;
	Container thisPane;
	/**
	 * Filled once in jbInit with six headers; the main table, setColumnSizes and the row vectors
	 * from specialList all assume exactly these six columns in this order.
	 */
	Vector myTblHeadersV = new Vector(1,1);    // vector of headers for table columns
	/**
	 * Set by the program picker's selection listeners to the first two characters of the chosen
	 * row, then read by the code field's mouse handler once the modal picker closes.
	 */
	String SkipCodeNo ;
	private manualReader manualLoader = new manualReader();
	int screenHeight;
	int screenWidth;
	/**
	 * These two values and Permit come from secadd when master.pk is "Y"; otherwise Permit is set
	 * to "RW" and the school number stays empty.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String Permit = "";
	String codeName;
	
	PAMSButton helpB;
	PAMSButton setupB;
	PAMSButton quitB;
	PAMSButton termsB;
	PAMSButton printB;
	PAMSButton exportB;
	/**
	 * One single-element row vector per entry of the "stu_programs" list, in the shape the
	 * picker's table model expects.
	 */
	Vector code = new Vector(1,1);
	Choice year;

	
	Color greenColor = new Color(204, 255, 204);
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204, 255, 255);
	Color white = new Color(255, 255, 255);
	Color black = new Color(0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);

	/**
	 * The five program code fields from the setup dialog; each one fills itself from the picker,
	 * and the Ok button reads all of them.
	 */
	JTextField one1;
	JTextField two;
	JTextField three;
	JTextField four;
	JTextField five;
	String gradeTO;
	String gradeFROM;
	JTextField dateToC;
	String programListed = ""; 

	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();    
	JPanel myPanel = new JPanel();    
	JPanel myButtonPanel = new JPanel();    
	JPanel codePanel = new JPanel();    
	JPanel codePanel2 = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll= new JScrollPane();
	JTable myTable = new JTable();
	JTable codeTable = new JTable();
	String dateFromS;
	String dateToS;
	String schoolYear;
	/**
	 * All three flags are true, so the extra listeners in the table builders are always
	 * registered.
	 */
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	/**
	 * Both table builders reassign this field, so it always refers to the sorter of whichever
	 * table was built last; model is shared in the same way.
	 */
	TableSorter tableSorter;
	TableModel model;
 
	/**
	 * Each element is a single-element Vector, so its toString has the form "[value]"; setup
	 * strips the brackets before it adds the value to a Choice.
	 */
	Vector districtVectorV;
	Vector siteVectorV;
	stSpecialTableModel myTblModel;
	/**
	 * The district and school range bounds, updated by the setup choices' item listeners and again
	 * when Ok is pressed; codeList and getSite read them.
	 */
	String scFROM = "";
	String scTO = "";
	String DistTO = "";
	String DistFROM = "";
	String dateTO;
	String dateFROM;
	String dateOut;
	/**
	 * The label and progress bar belong to the progress dialog; showProcessingMsg replaces pbar
	 * with a new bar each time it runs.
	 */
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	
	JDialog processDialog;
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel;
	JPanel processPanel2;
	showDialog myDialog;
	/**
	 * The program picker dialog; its selection listeners dispose it, which lets the modal show()
	 * in skipCodes return.
	 */
	JDialog setupDial1 = new JDialog();

    /**
     * True only when master.pk is "Y"; setup then narrows both school choices to the user's own
     * school unless that school is "700".
     */
    private boolean hasKP = false;
    
    /**
     * Quoted, comma-separated program codes built by codeList, for example 'AB','CD'; when it is
     * empty no codes were chosen, and neither the table nor the export then filters by program.
     */
    String progList = "";  
    Vector programs;
    /**
     * Created by codeList on every run; specialList and Export call it, so both depend on codeList
     * having run first.
     */
    isInCodeStore inProg = null;

    /**
     * Builds the frame for the given Master; when permission is denied it returns before jbInit,
     * so no layout or setup dialog is ever built.
     */
    public stUSDOE(Master m) 
    {
        thisFrame = this;
        thisPane = getContentPane();
        master = m;
        dlink = new DataLink(master);
		// Permission is looked up only when master.pk is "Y"; any other value grants full access
		// without a lookup.
		if(m.pk.equalsIgnoreCase("Y"))
		{
			hasKP=true;
			secadd thisAdd = new secadd(m, "Stu Master", "USDOE Program List Format");
			Permit = thisAdd.passType;
			this.schoolNumberS= thisAdd.schoolNumberS;
			this.schoolDistrictS = thisAdd.schoolDistrictS;
		    // With permission "NA" only a message window is shown. Inside the anonymous
		    // WindowAdapter, dispose() resolves to this frame, so closing the message disposes the
		    // frame.
		    if(Permit.equals("NA"))
		    {
			    JDialog messWindow = new JDialog();
			    Container tempCon = messWindow.getContentPane();
			    tempCon.setLayout(new GridLayout(1,1));
			    tempCon.setBackground(panelbg);
			    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
			    tempCon.add(WarningMessage);
					
			    messWindow.addWindowListener
				    (new WindowAdapter() 
				    {
					    public void windowClosing(WindowEvent we) 
					    {
						    dispose();
					    }
				    });
				messWindow.setBounds(150,250, 500,50);
				messWindow.show();
				return;
		     }           
		}
		else
		{
		   this.Permit = "RW";	
		}
        try 
        {
            // Any failure while building the screen is only printed, which can leave a partly
            // built frame on screen.
            jbInit();
        } 
        catch(Exception e) 
        {
                e.printStackTrace();
        }

    }

    /**
     * Component initialization
     *
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception 
    {
        // The frame is sized to the full screen before its panels are added.
        screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        setSize(screenWidth, screenHeight);
        getContentPane().setBackground(panelbg);
        myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myPanel.setBackground(panelbg);
        myPanel.add(myTablePanel,BorderLayout.WEST);
        myPanel.add(codePanel,BorderLayout.EAST);
        getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        getContentPane().add(myPanel, BorderLayout.CENTER);
        getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
 
        // The header order matches the row vectors specialList builds: id, grade, full name, SSN,
        // birth date, program codes.
        String[] headers={"Sidno", "GR", "Student Name","SSN", "DOB", "Program"};
		//fills myTblHeadersV Vector with members of the Array
		for (int i = 0; i < headers.length; i++) 
		{
            myTblHeadersV.addElement(headers[i]);
        }
		//loads the program codes, one per row
		programs = manualLoader.getVector("stu_programs");
    	// Each entry is wrapped in its own one-element vector because the picker's table model
    	// takes a vector of row vectors.
    	for (int i = 0; i < programs.size(); i++) 
		{
	  		Vector holding = new Vector(1,1);
	  		holding.add(programs.elementAt(i).toString());
	  		code.add(holding);
		}
		//Calls local method to set the buttons
		setButtons();		
		myTablePanel.setBackground(panelbg);
    	JLabel nameL = new JLabel("USDOE Report", JLabel.LEADING);
    	nameL.setForeground(Color.red);
    	myProgNamePanel.add(nameL);  
    	myProgNamePanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        // sets dateOut
		String dateOut = getLDate();
		// The title uses a fixed site name; the real site is looked up only later, by getSite.
		String currentName = "TESTING";              
    	this.setTitle("USDOE Report                         Site: " + currentName + "                                  Date: " + dateOut + "                    Version:" + version() + "   QRT");
    	myTablePanel.add(myTblScroll, null);
    	myTablePanel.setBackground(panelbg);
    	myTblScroll.getViewport().add(myTable, null);
        this.setVisible(true);
		// The blank table is shown before setup(). Because the setup dialog is modal, this method
		// blocks there, and the window listener below is added only after that dialog closes.
		createBlankTable(0);
		setup();
		addWindowListener
		(new WindowAdapter() 
		{
			public void windowClosing(WindowEvent e) 
			{
				dispose();
			}
		});        
   
    }



	/**
	 * Builds the one-column, sortable program table for the picker into panelP, replacing any
	 * earlier one. Selecting a cell in column 0 through either the row or the column selection
	 * model stores the first two characters of that entry in SkipCodeNo and closes setupDial1.
	 */
	void createSkipTable(Vector tablesInfoV, JPanel panelP)
	{
		try{
			
			try 
			{
				// Removing the previous scroll pane keeps repeated openings of the picker from
				// stacking tables; on the first call it is not in the panel and nothing is
				// removed.
				panelP.remove(codeScroll);
			}
			catch (Exception scroll)
			{
				System.out.println("Code error: "+scroll);
			}

			Vector codesHeadersV = new Vector(1,1);
			String[] headers = {"Programs"};
			for (int i=0; i<headers.length; i++) 
			{
				codesHeadersV.addElement(headers[i]);
			}
			
			//stSpecialTableModel2 is the table model
			stSpecialTableModel2 codeModel = new stSpecialTableModel2(tablesInfoV, codesHeadersV);
			// The sorter wraps the model, and the header mouse listener added below lets the user
			// sort by clicking the column header.
			tableSorter = new TableSorter(codeModel);
			codeTable = new JTable(tableSorter);
			codeTable.getTableHeader().setReorderingAllowed(true);
			codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(codeTable);
			TableColumnModel colModel = codeTable.getColumnModel();
			ListSelectionModel colSelectionModel = codeTable.getSelectionModel();
			codeTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);        
			codeScroll = new JScrollPane(codeTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);        
			codeTable.setPreferredScrollableViewportSize(new Dimension(140, 250));
			setColumnSizes2();   
			codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (this.ALLOW_ROW_SELECTION) 
			{ 
				model = codeTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = codeTable.getSelectionModel();
				rowSM.addListSelectionListener(
				new ListSelectionListener() 
				{
					public void valueChanged(ListSelectionEvent e) 
					{
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) 
						{
							System.out.println("No row selected");
						} 
						else 
						{
							int minIndex = lsm.getMinSelectionIndex();
							int acolu = codeTable.getSelectedColumn();
							int arow = codeTable.getSelectedRow();
				
							// Only a real row in the single column counts as a pick; other
							// selection changes are ignored.
							if(acolu == 0 && arow >=0) 
							{
								SkipCodeNo = codeTable.getValueAt(arow,0).toString();
								// Only the first two characters are kept, so an entry "XY rest"
								// yields "XY"; an entry shorter than two characters makes
								// substring throw.
								SkipCodeNo = SkipCodeNo.substring(0,2);

								// Disposing the modal picker returns control to the code field's
								// mouse handler, which then copies SkipCodeNo into the field.
								setupDial1.dispose();
								setupDial1.dispose();

							}
						}
					}
				}
				);
			}
			
			if (this.ALLOW_COLUMN_SELECTION) 
			{
				if (this.ALLOW_ROW_SELECTION) 
				{
				}
				
				// The column selection listener repeats the row logic, so a pick made by changing
				// only the column selection still registers.
				ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener
				(
					new ListSelectionListener() 
					{
						public void valueChanged(ListSelectionEvent e) 
						{
							ListSelectionModel lsm = (ListSelectionModel)e.getSource();
							if (lsm.isSelectionEmpty()) 
							{
								System.out.println("No row selected");
							} 
							else 
							{
								int minIndex = lsm.getMinSelectionIndex();
								int acolu = codeTable.getSelectedColumn();
								int arow = codeTable.getSelectedRow();
								if(acolu == 0 && arow >=0) 
								{
									
									SkipCodeNo = codeTable.getValueAt(arow,0).toString();
									SkipCodeNo = SkipCodeNo.substring(0,2);
									
									setupDial1.dispose();
									setupDial1.dispose();
									
								}
							}
						}
					}
				);
			}
			// The new scroll pane is added after all listeners are set, and repaint updates the
			// visible panel.
			panelP.add(codeScroll, null);
			panelP.setBackground(panelbg);
			panelP.repaint();
		}
		catch (Exception e)
		{
			System.out.println("ProgramTable Error"+e);
		}
	}


    /**
     * With i == 0, shows a table of two rows holding one blank string per header; any other value
     * builds empty rows and returns without touching the table.
     */
    void createBlankTable(int i) 
    {
		try {
						//each row vector holds one blank string per column
						
						Vector colsV = new Vector(1,1);
						Vector cols2V = new Vector(1,1);
						Vector blankTableV = new Vector(1,1);
						colsV = new Vector(1,1);
						if (i==0) 
						{
							for (int y=0; y<myTblHeadersV.size(); y++) 
							{
								colsV.addElement("");
								cols2V.addElement("");
							}
						}
						// The table always gets two rows, colsV and cols2V, which are blank only
						// when i == 0.
						blankTableV.addElement(colsV);
						blankTableV.addElement(cols2V);
						if (i==0) 
						{
							createEditableTable(blankTableV);
						}
					}
					catch (Exception clearScnEx) 
					{
						System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
					}
    }    

  
	/**
	 * Replaces the main table with a new sortable table over the given row vectors and
	 * myTblHeadersV, then sizes the columns and puts the new scroll pane into myTablePanel.
	 * codeList and createBlankTable both display their results through this method.
	 */
	void createEditableTable(Vector tablesInfoV) 
	{
		try 
		{
			try 
			{
				//Remove the Scroll Pane from it's container
				myTablePanel.remove(myTblScroll);
			}
			//Skip Errors
			catch (Exception scrollRmEx) {}
	 		//remove the table from the scroll pane container
			myTable.removeAll(); 
			myTablePanel.revalidate();
			myTablePanel.repaint();
			//stSpecialTableModel is the table model
			myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode( javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			TableColumnModel colModel = myTable.getColumnModel();
			ListSelectionModel colSelectionModel = myTable.getSelectionModel();
			setColumnSizes(0);
			// getSite queries the sponsor table whenever the school range is a single school, so
			// each rebuild may run that query.
			String currentName = getSite();
			System.out.println(currentName);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);   
			// Clearing the title panel removes the "USDOE Report" label added in jbInit, and
			// nothing is added back here.
			myProgNamePanel.removeAll();
			myTblScroll = new JScrollPane(myTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);        
			myTable.setPreferredScrollableViewportSize(new Dimension(590, 400));
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (this.ALLOW_ROW_SELECTION) 
			{ 
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener
				(
					new ListSelectionListener() 
					{
						public void valueChanged(ListSelectionEvent e) 
						{
							// Intermediate events from a drag are skipped, so only the final
							// selection reaches this listener.
							if(e.getValueIsAdjusting()) return;
							ListSelectionModel lsm = (ListSelectionModel)e.getSource();
							if (lsm.isSelectionEmpty()) 
							{
								System.out.println("No rows are selected.");
							} 
							else 
							{
								int selectedRow = lsm.getMinSelectionIndex();
								int acolu = myTable.getSelectedColumn();
								int arow = myTable.getSelectedRow();
							}
						}
					}
				);
			}
			if (this.ALLOW_COLUMN_SELECTION) 
			{
				if (this.ALLOW_ROW_SELECTION) 
				{
				}
				ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener
				(
					new ListSelectionListener() 
					{
						public void valueChanged(ListSelectionEvent e) 
						{
							if(e.getValueIsAdjusting()) return;
							ListSelectionModel lsm = (ListSelectionModel)e.getSource();
							if (lsm.isSelectionEmpty()) 
							{
								System.out.println("No columns are selected.");
							} 
							else 
							{
								int selectedCol = lsm.getMinSelectionIndex();
								int acolu = myTable.getSelectedColumn();
								int arow = myTable.getSelectedRow();
							}
						}
					}
				);
			}

			if (this.DEBUG) 
			{
				myTable.addMouseListener(
					new MouseAdapter() {
					public void mouseClicked(MouseEvent e) 
					{
					}
				});
			}     	
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		} 
		catch (Exception allEx) 
		{
			System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
		}

	}

   
    /**
     * Sets a colour, tooltip and min, max and preferred width for the first six columns of
     * myTable. The outer loop reapplies the same six settings once per column, so the result is
     * the same as one pass; a model with fewer than six columns makes getColumn throw, and the
     * catch only prints it.
     */
    public void setColumnSizes(int i) 
    {
		try 
		{
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(0);
			for (int ii = 0; ii < numCols; ii++) 
			{
				column = myTable.getColumnModel().getColumn(ii);
				if(column == null) return;
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
				// Colours go in pairs: id and grade blue, name and SSN green, birth date and
				// program yellow.
				Color[] color = {blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor};
				String[] toolTip = {"Student ID Number ", "Grade", "Student Name", "Social Security Number", "Birthdate","Program Code"}; 
				for(int x=0;x<6;x++)
				{
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
								
				// Only the first six minimum widths are read. The preferred widths add up to
				// 70+50+200+90+90+100 = 600 pixels, about the 590-pixel viewport set in
				// createEditableTable.
				int[] minArray = {10,20,20,20,20,20,20,20,20};
				int[] maxArray = {200,200,220,200,200,300};
				int[] preArray = {70,50,200,90,90,100};
				for(int j =0; j<6; j++)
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
		catch (Exception e) 
		{
		System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
    }
    
    
     /**
      * Builds and shows the modal setup dialog in seven rows: year, district range, school range,
      * grade range, two rows of program code fields, and the buttons. District() and Site() must
      * run first because they fill the vectors read below, and show() blocks until Ok or Cancel
      * disposes the dialog.
      */
     void setup() throws IOException
	{

		try
		{
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			JLabel sep = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(7,1)); 
			setupDial.setBackground(panelbg);
			District();
			Site();
			
			String dateOut = getLDate();
			System.out.println(districtVectorV);
			JPanel panel1 = new JPanel(); panel1.setBackground(panelbg);
			JPanel panel2 = new JPanel(); panel2.setBackground(panelbg);
			JPanel panel3 = new JPanel(); panel3.setBackground(panelbg);
			JPanel panel4 = new JPanel(); panel4.setBackground(panelbg);
			JPanel panel5 = new JPanel(); panel5.setBackground(panelbg);
			JPanel panel9 = new JPanel(); panel9.setBackground(panelbg);
			JPanel panel88 =  new JPanel(); panel88.setBackground(panelbg);
			JPanel panel89 =  new JPanel(); panel89.setBackground(panelbg);

			year = new Choice();
		    Vector ye = manualLoader.getVector("schoolyear");
		    Vector reasons = new Vector(1,1);
		    for(int i=0;i<ye.size();i++)
		    {
		        Vector holding = new Vector(1,1);
		        holding.add(ye.elementAt(i).toString());
		        reasons.add(holding);
		    }  
		    // Each year entry was wrapped in a vector whose toString is "[value]". Splitting on
		    // "[" gives one token "value]", and splitting that on "]" leaves "value"; for example
		    // "[X]" becomes "X".
		    for(int i =0; i<=reasons.size()-1; i++)
		    {
		        String d = reasons.elementAt(i).toString();
		        StringTokenizer str = new StringTokenizer(d, "[");
		        int len = str.countTokens();
		          
		        if(len==1||len==2)
		        {
		            d = str.nextToken();
		            StringTokenizer str2 = new StringTokenizer(d,"]");
		              
		            if(len==1)
		            {
		                d = str2.nextToken();
		            }
		        }
		        year.add(d);
		    }
		    // Choice.select(String) changes nothing when the item is missing, so if this entry is
		    // absent the first year stays selected.
		    year.select("0203");
		    year.setBackground(yellowColor);  
			
			JLabel yeare = new JLabel("SCHOOL YEAR:     ");
			yeare.setForeground(yellowColor);
			panel88.add(yeare);
			panel88.add(year);
			panel88.add(new Label("                                       "));

			Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);
			Choice distToC = new Choice();
			distToC.setBackground(yellowColor);
			// For one district this is 0 and otherwise size - 1, so the loop covers every
			// district; an empty list gives -1, and then select(0) below throws, which the outer
			// catch reports as the setup screen not being shown.
			int lenght;
			if(districtVectorV.size() == 1) 
			{
				lenght = 0;
			}
			else 
			{
				lenght = districtVectorV.size()-1;
			}
			
			for(int i=0; i<=lenght; i++)
			{	
		    	String d = districtVectorV.elementAt(i).toString();
		   	 	StringTokenizer str = new StringTokenizer(d, "[");
		    	int len = str.countTokens();

		    	if(len==1||len==2)
		    	{
		    		d = str.nextToken();
		      		StringTokenizer str2 = new StringTokenizer(d,"]");
		
		      		if(len==1)
		      		{
		     		 	d = str2.nextToken();
		      		}

		       	}
		      	distToC.add(d);
		      	distFromC.add(d);
	        }
		     distToC.select(0);
		   	 distFromC.select(0);
		   	 
		   	 Choice scFromC = new Choice();
			 scFromC.setBackground(yellowColor);
		   	 Choice scToC = new Choice();
			 scToC.setBackground(yellowColor);
			 // Only the lower school bound gets a leading blank entry, so by default the range
			 // runs from " " up to the "999" appended below.
			 scFromC.add(" ");
			 for(int j=0; j<siteVectorV.size(); j++)
			 {
		    	String p = siteVectorV.elementAt(j).toString();
		    	StringTokenizer str3 = new StringTokenizer(p, "[");
		    	int len = str3.countTokens();

		   		// Site values were trimmed in createSiteList, so "[site]" gives a single token and
		   		// the brackets are stripped the same way as for the years.
		   		if(len==1)
		   		{
		   			p = str3.nextToken();
		   			StringTokenizer str4 = new StringTokenizer(p,"]");

		      		if(len==1)
		      		{
		      	 		p = str4.nextToken();
		        	}
          	    }
          	    
          	    scToC.add(p);
			 	scFromC.add(p);

          	}
          	scToC.add("999");
			scToC.select("999");
			// Users checked through secadd whose school is not "700" get both school choices
			// replaced by their own school, which limits the report to that one school.
			if(hasKP && !this.schoolNumberS.equals("700"))
			{
			    scToC.removeAll();
			    scFromC.removeAll();
				scToC.add(this.schoolNumberS);
				scToC.select(this.schoolNumberS);
				scFromC.add(this.schoolNumberS);
				scFromC.select(this.schoolNumberS);
			}           
			
			// These listeners keep the range fields current as choices change; Ok reads all the
			// choices again anyway before building the query.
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
				
					DistFROM=e.getItem().toString();

				}			
			});
				
                distToC.addItemListener(new ItemListener() 
                {
                    public void itemStateChanged(ItemEvent e) 
                    { 
                        DistTO = e.getItem().toString();
                    }       
                });			

			JLabel dis = new JLabel("DISTRICT FROM:         ");
			dis.setForeground(yellowColor);
			panel3.add(dis);   
			panel3.add(distFromC);
			JLabel to = new JLabel("     TO:     ");
			to.setForeground(yellowColor);
			panel3.add(to);
			panel3.add(distToC);
			panel3.add(new JLabel("      "));
				
			JLabel school = new JLabel("SCHOOL FROM:         ");
			school.setForeground(yellowColor);
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel("     TO:     ");
			to2.setForeground(yellowColor);
			panel4.add(to2);
			panel4.add(scToC);
			panel4.add(new JLabel("        "));
					 
			JLabel grad = new JLabel("INCLUDE GRADES:      ");
			grad.setForeground(yellowColor);
			panel2.add(grad);

			// Both grade boxes offer the same list; the defaults "-1" through "12" make codeList
			// take its special branch for "-1".
			String[] trans = { "", "-1", "00", "01","02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    		JComboBox gradeFrom = new JComboBox();
			gradeFrom.setBackground(yellowColor);	
    		for (int s = 0; s < trans.length; s++)
    		gradeFrom.addItem(trans[s]);
    		gradeFrom.setSelectedItem("-1");
	
			JComboBox gradeTo = new JComboBox();

			for (int s = 0; s < trans.length; s++)
			gradeTo.addItem(trans[s]);	
			gradeTo.setSelectedItem("12");	
			gradeTo.setBackground(yellowColor);
			panel2.add(gradeFrom);
			JLabel to7 = new JLabel("   THRU:   ");
			to7.setForeground(yellowColor);
			panel2.add(to7);
			panel2.add(gradeTo);
			panel2.add(new Label("    "));

			JLabel skip = new JLabel("PROGRAM CODES:");
			skip.setForeground(yellowColor);
			panel5.add(skip);
			// A press on a code field opens the modal picker and then copies SkipCodeNo into the
			// field. If the picker is closed without a pick, the field gets the previous pick, or
			// becomes empty when there has been none, since setText(null) clears the text.
			one1 = new JTextField(5);
			one1.setBackground(yellowColor);
			one1.addMouseListener
			(
				new MouseAdapter() 
				{
					public void mousePressed(MouseEvent e) 
					{
						try 
						{
							skipCodes(code);
							one1.setText(SkipCodeNo);
						} 
						catch(Exception ex) 
						{
							System.out.println("search box failure");
						}
					}
				}
			);
			two = new JTextField(5);	
			two.setBackground(yellowColor);
			two.addMouseListener
			(
				new MouseAdapter() 
				{
					public void mousePressed(MouseEvent e) 
					{
						try 
						{
							skipCodes(code);
							two.setText(SkipCodeNo);
						} 
						catch(Exception ex) 
						{
							System.out.println("search box failure");
						}
						System.out.println("bomb 44");

					}
				}
			);
			
			three = new JTextField(5);	
			three.setBackground(yellowColor);
			three.addMouseListener
			(
				new MouseAdapter() 
				{
					public void mousePressed(MouseEvent e) 
					{
						try 
						{
							skipCodes(code);
							three.setText(SkipCodeNo);
						} 
						catch(Exception ex) 
						{
							System.out.println("search box failure");
						}
					}
				}
    		);
			four = new JTextField(5);		 
			four.setBackground(yellowColor);
			four.addMouseListener
			(
				new MouseAdapter() 
				{
					public void mousePressed(MouseEvent e) 
					{
						try 
						{
							skipCodes(code);
							four.setText(SkipCodeNo);
						}
						 catch(Exception ex) 
						{
							System.out.println("search box failure");
						}
					}
				}
    		);
			five = new JTextField(5);	
			five.setBackground(yellowColor); 
			five.addMouseListener
			(
				new MouseAdapter() 
				{
					public void mousePressed(MouseEvent e) 
					{
						try 
						{
							skipCodes(code);
							five.setText(SkipCodeNo);
						} 
						catch(Exception ex) 
						{
							System.out.println("search box failure");
						}
					}
				}
    		);
			panel5.add(one1);
			panel5.add(two);
			panel5.add(three);
			panel5.add(new Label("   "));
			panel9.add(four);
			panel9.add(five);
		    panel9.add(new Label("  ")); 

			JPanel southPanel = new JPanel(); southPanel.setBackground(panelbg);		
			// Restores the last saved choices from specialCodeData.doc in the working directory,
			// read in the same order Ok writes them: district to, district from, school to, school
			// from, year. A missing file is only reported, and a saved value absent from its
			// Choice leaves that selection unchanged.
			try{
				DataInputStream in = new DataInputStream (new FileInputStream("specialCodeData.doc"));
				distToC.select(in.readLine());
				DistTO = distToC.getSelectedItem();
				distFromC.select(in.readLine());
				DistFROM = distFromC.getSelectedItem();
				scToC.select(in.readLine());
				scTO = scToC.getSelectedItem();
				scFromC.select(in.readLine());
				scFROM = scFromC.getSelectedItem();
				
				year.select(in.readLine());
				
				in.close();
				}catch(Exception ie){System.out.println("File did not convert date right");}

			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			okay.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e) 
					{
						// Every choice is read again here, so the query uses what is on screen
						// even where no item event fired.
						gradeTO=gradeTo.getSelectedItem().toString();
						gradeFROM=gradeFrom.getSelectedItem().toString();
						schoolYear =year.getSelectedItem().toString();
						DistFROM=distFromC.getSelectedItem();
						DistTO=distToC.getSelectedItem();
						scTO = scToC.getSelectedItem();                    
						scFROM = scFromC.getSelectedItem();

                                                
						// Codes of three or more characters are cut to three, so "ABCDE" becomes
						// "ABC", while shorter ones such as a two-character pick "XY" are kept as
						// they are; an empty field stays "".
						String Skip1 = one1.getText();
						Skip1 = Skip1.trim();
						if(Skip1.equals("") ||Skip1.length()<3){}
						else
						{
						    Skip1=Skip1.substring(0,3);
						    Skip1.trim();
						} 
			    	 
						String Skip2 = two.getText();
						Skip2 = Skip2.trim();
						if(Skip2.equals("")||Skip2.length()<3){}
						else 
						{
						    Skip2=Skip2.substring(0,3);
						    Skip2.trim();
						} 
			    	 
						String Skip3 = three.getText();
						Skip3 = Skip3.trim();
						if(Skip3.equals("")||Skip3.length()<3){}
						else 
						{
						    Skip3=Skip3.substring(0,3);
						    Skip3.trim();
						} 
			    	 
						String Skip4 = four.getText();
						Skip4 = Skip4.trim();
						if(Skip4.equals("")||Skip4.length()<3){}
						else
						{
						    Skip4=Skip4.substring(0,3);
						    Skip4.trim();
						} 
			    	 
						String Skip5 = five.getText();
						Skip5 = Skip5.trim();
						if(Skip5.equals("")||Skip5.length()<3){}
						else 
						{
						    Skip5=Skip5.substring(0,3);
						    Skip5.trim();
						} 
						
						try
						{
							// Only the district, school and year choices are saved, in the order
							// the restore block reads them; grades and program codes are not kept
							// between runs.
							DataOutputStream out = new DataOutputStream (new FileOutputStream("specialCodeData.doc"));
							out.writeBytes(DistTO+"\n" + DistFROM + "\n");
							out.writeBytes(scTO + "\n" + scFROM + "\n" + schoolYear + "\n");

							out.close();
						}catch(Exception ie){System.out.println("special code file not created");}  
						 
						// The report is built before the dialog is disposed, so the modal show()
						// in setup returns only after the table is filled.
						codeList(Skip1,Skip2, Skip3, Skip4, Skip5);
						setupDial.dispose();
                        
					}
				}
			);
			cancel.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e) 
					{
						// Cancel only closes the dialog, so the table keeps whatever it held
						// before, which is the blank table when Setup was used.
						setupDial.dispose();
					}
				}
			);    
				
			southPanel.add(okay);
			southPanel.add(cancel);

			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel2);
			tempCon.add(panel5);
			tempCon.add(panel9);
			tempCon.add(southPanel);
			
			tempCon.setBackground(panelbg);
			setupDial.setBounds(440, 150, 350, 280);
			setupDial.show();
		}
		catch(Exception setupEx) 
		{
			System.out.println("in 'ProgramCodeDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(), "Unable to show the programcode screen. \n 23Error: " + setupEx, true);
		}
	}   

/**
 * Returns the sponsor name when the school range is a single school (scFROM equals scTO), and
 * "700" otherwise. If the lookup fails or finds no row, the school number itself is returned: a
 * null result set makes first() throw, and that catch also falls back to scFROM.
 */
public String getSite()
{

	ResultSet tmpRS = null;
	String siteName;
	if(scFROM.equals(scTO))
	{	
		String query = "Select spname from sponsor where spdistrict = '" + DistFROM + "' " +  "and spschool = '" + scFROM + "'";
		try
		{
			tmpRS = dlink.executeQuery(query, false);
		}
		catch(Exception io)
		{
			System.out.println(query);
			System.out.println("Error at : " + io);
		}
		try
		{
			if(tmpRS.first())
			{
				siteName = tmpRS.getString("spname");
				siteName.trim();	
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
	else 	siteName = "700";
 	return siteName;  	
}

                 
     /**
      * Users whose district is "900" get every distinct district from sponsor; everyone else gets
      * a one-element list holding their own district, in the same vector-of-vectors shape.
      */
     public void District()
     {

        if(master.getSA().getDistrict().equals("900")) 
	{
            String queryS =  "select distinct spdistrict from sponsor";
            ResultSet tmpRS = getStus(queryS); 
            districtVectorV = createDistrictList(tmpRS);        
        }
	else 
	{
            districtVectorV = new Vector(1,1);
            Vector colsV = new Vector(1,1);
            colsV.addElement(master.getSA().getDistrict()); 
            districtVectorV.addElement(colsV);
        }                
     }
     
     
     /**
      * Lists the schools of the user's district in order, or every school for district "900";
      * getStus returns null when there are no rows, and createSiteList turns that into an empty
      * list.
      */
     public void Site()
     {
        
        String queryS =  "select distinct spschool from sponsor where spdistrict = '" + master.getSA().getDistrict() + "' order by spschool";  
        if(master.getSA().getDistrict().equals("900")) 
	{
            queryS =  "select distinct spschool from sponsor order by spschool"; 
        }

        ResultSet tmpRS = getStus(queryS); 
        siteVectorV = createSiteList(tmpRS);
     }

    /**
      * converts a passed result set of district numbers to a vector
      * <p>
      * @param stusRS - a Result Set
      * @return value - a vector of Vectors (of Strings) containing districts
      */
     Vector createDistrictList(ResultSet stusRS)
     {
         Vector returnV = new Vector(1,1);
         try {
             if(stusRS == null) return returnV;
             try 
	     {
                 stusRS.first();
             } 
	     catch (Exception convertFirstEx) 
	     {
                 System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                 return returnV;
             }
             if(stusRS.first()) 
	     {
                 do {
                     Vector colsV = new Vector(1,1);
                     String dist = stusRS.getString("spdistrict");
                     if(dist == null) dist = "";
                         dist = dist.trim();   
                         colsV = new Vector(1,1);
                         colsV.addElement(dist);
                        returnV.addElement(colsV);
                     } while(stusRS.next());
                     return returnV;
                 }
                 return returnV;
             } 
	     catch(Exception convertRSEx) 
	     {
                 System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
                 myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: "+ convertRSEx, true);
                 return returnV;
             }
     }
		   

    /**
     * Gives the picker's single column a green renderer, a tooltip and widths of 20 minimum, 260
     * maximum and 160 preferred; only the first slot of the renderer array is used.
     */
    public void setColumnSizes2() 
    {
		try 
		{
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = codeTable.getModel().getColumnCount();
			codeTable.sizeColumnsToFit(0);
			for (int ii = 0; ii < numCols; ii++) 
			{
				column = codeTable.getColumnModel().getColumn(ii);
				if(column == null) return;
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
				Color[] color = {greenColor};
				String[] toolTip = {"Program Code"}; 
				for(int x=0;x<1;x++)
				{
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
				int[] minArray = {20};
				int[] maxArray = {260};
				int[] preArray = {160};
				for(int j =0; j<1; j++)
				{		
			    	column = codeTable.getColumnModel().getColumn(j);
			    	column.setCellRenderer(render[j]);
			    	column.setMinWidth(minArray[j]);
			    	column.setMaxWidth(maxArray[j]);
			    	column.setPreferredWidth(preArray[j]);
			    	column.setWidth(preArray[j]);
				}
			}
		} 
		catch (Exception e) 
		{
		System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
		}
    }
    

 
 
   /**
    * converts a passed result set of school numbers to a vector.
    * <p>
    * @param stusRS - a Result Set
    * @return value - a vector of Vectors (of Strings) containing the sites found.
    */
    Vector createSiteList(ResultSet stusRS) 
    {
		// Works like createDistrictList but reads spschool; null input, an unscrollable result set
		// or an error all give an empty or partial list instead of an exception.
		Vector returnV = new Vector(1,1);
		try 
		{
			if(stusRS == null) return returnV;
			try 
			{
				stusRS.first();
			} 
			catch (Exception convertFirstEx) 
			{
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if(stusRS.first()) 
			{
				do {
					Vector colsV = new Vector(1,1);
					String site = stusRS.getString("spschool");
					if(site == null) site = "";
					site = site.trim();   
					colsV = new Vector(1,1);
					colsV.addElement(site);
					returnV.addElement(colsV);
				} while(stusRS.next());
				return returnV;
				
			}
			return returnV;
		} 
		catch(Exception convertRSEx) 
		{
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: "+ convertRSEx, true);
			return returnV;
		}	
	}
 
    /**
     * Creates the six buttons and wires each to its action; the frame is also added to each as a
     * mouse listener, and those methods are empty.
     */
    public void setButtons() 
    {
    	 printB = new PAMSButton("           Print             ", "Print table");
     	 setupB = new PAMSButton("            Setup            ", "Change setup options");
    	 quitB = new PAMSButton("            Quit            ", "Quit this program");
     	 helpB = new PAMSButton("            Help            ", "Get help for this program");
    	 termsB = new PAMSButton("            Terms            ", "Display terms of use");  
     	 exportB = new PAMSButton("          Export            ", "Export to file.");
     	 
     	myButtonPanel.add(printB);
    	myButtonPanel.add(setupB);
    	myButtonPanel.add(quitB);
    	myButtonPanel.add(helpB);
    	myButtonPanel.add(termsB);
    	myButtonPanel.add(exportB);

		printB.addMouseListener(this);
		printB.addActionListener
		(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
				    try 
				    {
				    	// Printing uses the table as it is now, with getSite() for the heading and
				    	// the programListed caption from the last codeList run; any failure is
				    	// ignored.
				    	new stPrintUSDOE(myTable,myTblHeadersV,getSite(),"USDOE List",programListed);
				    } 
				    catch(Exception eio)
				    {
				    }
				}
			}
		);

    	setupB.addMouseListener(this);
    	setupB.addActionListener
		(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					// The table is blanked before setup reopens, so a cancelled setup leaves an
					// empty table while exportRs still holds the previous result.
					createBlankTable(0);
					try
					{
						setup();		
					}
					catch(Exception ioe){System.out.println("CreateBlankTable Error: "+ioe);}
				}
			}
		);    		
    	quitB.addMouseListener(this);
    	quitB.addActionListener
		(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					// Quit hides and disposes only this frame.
					thisFrame.setVisible(false);
					thisFrame.dispose();
				}
			}
    	);
    	helpB.addMouseListener(this);
    	helpB.addActionListener
		(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					try 
					{
						setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
						ApplicationHelpScreen showHelp = new ApplicationHelpScreen("stSpicalCodeList");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					} 
					catch(Exception helpEx) 
					{
						myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
						System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
					}
				}
			}
		);
    	termsB.addMouseListener(this);
    	termsB.addActionListener
    	(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					try 
					{
						setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));

						miscDoTerms terms = new miscDoTerms();
							
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					} 
					catch(Exception termsEx) 
					{
						myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
						System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
    		}
		);
		// export
		exportB.addMouseListener(this);
		exportB.addActionListener
		(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{	
					// Writes one fixed-width line per student in exportRs, applying the same
					// program filter as the on-screen table.
					JFileChooser jfc = new JFileChooser();
					jfc.setMultiSelectionEnabled(false);
					// Anything other than an approved save ends the export without writing.
					if(jfc.showSaveDialog(stUSDOE.this) != JFileChooser.APPROVE_OPTION) { return; }
					File file = jfc.getSelectedFile();
					// nothing chosen, the dialog was cancelled
					if(file == null) { return; }
					try 
					{
						FileWriter fw = new FileWriter(file);
						PrintWriter pw = new PrintWriter(fw);
						
						// specialList has already walked this cursor to the end, so it is counted
						// with last() and getRow() and then rewound with beforeFirst(), so the
						// first next() returns the first row; this needs a scrollable result set.
						exportRs.last();
						int rows = exportRs.getRow();
						System.out.println(rows);
						exportRs.beforeFirst();

						while(exportRs.next()) 
						{					
							String lname = exportRs.getString("stlname");
							String fname = exportRs.getString("stfname");
							String ssn = exportRs.getString("stssn");
							System.out.println(lname +" "+fname +" "+ssn);
							Date dob = exportRs.getDate("stbirthdate");
							String sidno = exportRs.getString("stsidno");
							// only students in one of the chosen programs are exported
							if(!progList.equals("") && !inProg.isInCodeStore(sidno == null ? "" : sidno.trim())) { continue; }

							if(lname == null) { lname = ""; }

							if(fname == null) { fname = ""; }
							
							if(ssn == null) { ssn = ""; }
														
						
							// With these widths each record is 9 + 25 + 25 + 4 + 2 + 2 = 67
							// characters: SSN, first name, last name, then year, month and day.
							lname = pad(lname, 25);
							fname = pad(fname, 25);
							ssn = pad(ssn, 9);
							SimpleDateFormat sdfmon = new SimpleDateFormat("MM");
							SimpleDateFormat sdfday = new SimpleDateFormat("dd");
							SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
							// A missing birth date is written as eight spaces, which keeps every
							// record the same width.
							String year = dob == null ? pad("", 4) : sdfyear.format(dob);
							String month = dob == null ? pad("", 2) : sdfmon.format(dob);
							String day = dob == null ? pad("", 2) : sdfday.format(dob);
							// fixed-width record: ssn, first name, last name, birth date as yyyyMMdd
							pw.write(ssn); 
							pw.write(fname);
							pw.write(lname); 
							pw.write(year);
							pw.write(month);
							pw.write(day);
							pw.println();
					}
					pw.flush();
					pw.close();
					} 
					catch (Exception ioe) 
					{
						// Any failure, including a null exportRs or inProg, is printed and shown
						// in an error dialog.
						ioe.printStackTrace();
						String message = ioe + "";
						JOptionPane.showMessageDialog(stUSDOE.this, message, "Error", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		);

    	myButtonPanel.setBackground(yellowColor);
    	myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    	myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));        	    
    }

	/**
	 * Returns data cut to length characters, or right-padded with spaces to that length; for
	 * example pad("Lee", 5) gives "Lee  " and pad("abcdef", 3) gives "abc". data must not be null,
	 * so callers replace null with "" first.
	 */
	String pad(String data, int length)
	{
		int datalen = data.length();
		if(datalen > length)
		{
			data = data.substring(0,length);
			return data;
		}
		for(int a = datalen; a<length; a++)
		{
			data = data + " ";
		}
		return data;
	}

	/**
	 * Builds the student query from the fields Ok sets, records the chosen codes in programListed
	 * and progList, creates the inProg lookup, runs the query and shows the converted rows.
	 * schoolYear, the range fields and the grade fields must already be set.
	 */
	void codeList(String sp1, String sp2, String sp3, String sp4, String sp5)
	{
		// Both are reset on every run so codes from an earlier setup never carry over.
		programListed = "Program Code(s):  ";
		progList = ""; 
		String query = "Select "; 
		query += " stsidno, stlname, stfname, stmidname, stssn, stbirthdate, " ; 
		query += "stgrade, stdistrict ";
		query += "from stu0001 left outer join programs on stdistrict = prdistrict and stsidno = prsidno and styear = pryear "; 
		query += "where styear = '" + schoolYear + "' and " ;
		query += "(stdistrict >= '" + DistFROM + "' " ;
		query += "and stdistrict <='" + DistTO + "' ) and " ; 
		query += "(stschool >= '" + scFROM + "' " ;
		query += "and stschool <='" + scTO + "') "; 
		// Only rows where stlcode or stldate is null are selected.
		query += "and (stlcode is null or stldate is null) ";

		// The parenthesis opened here is closed at the ORDER BY. With from "-1" and to "12" the
		// clause reads "stgrade = '-1' or stgrade >='00' and stgrade <='12'", and since AND binds
		// before OR it matches grade -1 or 00 through 12. Otherwise it is a plain string range.
		if(gradeFROM.equals("-1") && !gradeTO.equals("-1"))
		{
			query += "and (stgrade = '" + gradeFROM +"' or stgrade >='00'" + " and stgrade <='" + gradeTO + "'";
		}
		else
		{
			query += "and (stgrade >='" + gradeFROM +"'" + " and stgrade <= '" + gradeTO + "' ";
		}
		
		// Codes are taken only while the fields are filled in order. The first empty field ends
		// the list, so sp1 "AB", sp2 "" and sp3 "CD" give just 'AB'.
		if(!sp1.equals(""))
		{
			programListed = programListed + sp1;
			// The codes are never added to the SQL; they only feed isInCodeStore, so program
			// filtering is done row by row in specialList and in the export.
			progList = progList + "'" + sp1 + "'";


			if(!sp2.equals(""))
			{
				programListed = programListed + "," + sp2;
				progList = progList + ",'" + sp2 + "'";


				if(!sp3.equals(""))
				{
					programListed = programListed + ", " + sp3;
					progList = progList + ",'" + sp3 + "'";

					if(!sp4.equals(""))
					{
						programListed = programListed + ", " + sp4;
						progList = progList + ",'" + sp4 + "'";

						if(!sp5.equals(""))
						{
							programListed = programListed + ", " + sp5;
							progList = progList + ",'" + sp5 + "'";							
						}
					}
				}
			}
		}
		
		query += ") order by  stlname, stfname, stmidname, stgrade, stsidno";
		// Program membership is checked as of the school end date from the calendar for DistTO,
		// scFROM and the chosen year.
		SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),DistTO,scFROM,schoolYear);
		Date asofDate = sc.getSchoolEndDate();
		if(!progList.equals(""))
		{
		 	if(progList.startsWith(","))
			{
				progList = progList.replaceFirst(",","");
			}
			inProg = new isInCodeStore(asofDate,Master.getConnection(),DistTO,"PROGRAMS",progList);
		}
		else 
		{
			// With no codes chosen, inProg is built over every program so each student's codes can
			// still be shown. The loop takes the text before the first space of entries 1 to
			// count-2, and the try adds the last entry. For four entries this gives 'c1','c2','c3'
			// and leaves out entry 0. A single entry gives just that entry, and an empty list
			// makes elementAt(-1) throw, which leaves progL as "".
			int count = programs.size();
			String progL = "";
			for(int i=1; i<count-1; i++)
			{
				String temp = programs.elementAt(i).toString();
				progL = progL+"'"+temp.substring(0,temp.indexOf(" "))+"',";
			}
			try
			{
				String temp = programs.elementAt(count-1).toString();
			    progL = progL+"'"+temp.substring(0,temp.indexOf(" "))+"'";
			}
			catch(Exception e){}
			inProg = new isInCodeStore(asofDate,Master.getConnection(),DistTO,"PROGRAMS",progL);
		}
		
		System.out.println(query);
		ResultSet tmpRS = getStus(query);   
		// The same cursor goes to specialList and is kept for Export, which is why Export rewinds
		// it before reading.
		exportRs = tmpRS;        
		Vector list = specialList(tmpRS, sp1, sp2, sp3, sp4, sp5);
		createEditableTable(list);	
		
	}

/**
 * converts a passed result set to a vector, showing a progress dialog while it works.
 * <p>
 * @param stusRS - a Result Set
 * @return value - a vector of Vectors (of Strings) containing eligible data.
 */
	Vector specialList(ResultSet stusRS, String sp1, String sp2, String sp3, String sp4, String sp5)
	{
		Vector returnV = new Vector(1,1);
		try 
		{
			if(stusRS == null) 
				return returnV;         
			try 
			{
				stusRS.first();
			} 
			catch (Exception convertFirstEx) 
			{
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}

			if(stusRS.first()) 
			{
				showProcessingMsg();
				// The row count sets the progress bar maximum, and the cursor goes back to the
				// first row for the loop.
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;
				stusRS.first();
				
				do 
				{                     					
					processLabel.setText(" " + "Processing record " + procCounter + " of " + rows);
				    System.out.println(" " + "Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();
				    pbar.setValue(procCounter); 
					
				    // The loop runs on the event thread, so the panel is painted directly; a
				    // normal repaint would only happen after the loop ends.
				    processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					// The counter goes up before any filtering, so skipped rows still move the
					// progress bar.
					procCounter++;
					Vector colsV = new Vector(1,1);
					String last1 = stusRS.getString("stlname");
					if(last1 == null || last1 == "" ) last1 = "";
					last1 = last1.trim();
					
					String first1 = stusRS.getString("stfname");
					if(first1 == null || first1 == "") first1 = "";
					first1 = first1.trim();
					

					String mid = stusRS.getString("stmidname");
					if(mid == null || mid == "") mid = "";
					mid = mid.trim();
					
					String sidno = stusRS.getString("stsidno");
					if(sidno == null || sidno == "") sidno = "";
					sidno = sidno.trim();
					
					String ssn = stusRS.getString("stssn");
					if(ssn == null ||ssn == "") ssn = "";
					ssn = ssn.trim();
					
					String grade = stusRS.getString("stgrade");
					if(grade == null || grade == "")  grade = "";
					grade = grade.trim();

					String dob = stusRS.getString("stbirthdate");
					if(dob == null || dob == "") dob = "";
					dob = dob.trim();

					String district = stusRS.getString("stbirthdate") != null ? stusRS.getString("stbirthdate").trim() : "";
                    String progs = "";
					if(!progList.equals(""))
					{
						// only students in one of the chosen programs are listed
						if(!inProg.isInCodeStore(sidno)) continue;
						progs = inProg.getCodes(sidno);
					}
					else
						progs = inProg.getCodes(sidno);
                    
					colsV = new Vector(1,1);
					
					colsV.addElement(sidno);
					colsV.addElement(grade);
					// Name parts are joined with single spaces, so a missing middle name leaves a
					// trailing space.
					colsV.addElement(last1 + " " + first1 + " " + mid);
					colsV.addElement(ssn);
					colsV.addElement(dob);
					colsV.addElement(progs);
									
					returnV.addElement(colsV);
				} while(stusRS.next());
				// The progress dialog is closed only after the loop completes normally.
				processDialog.dispose();     
			} 
			else 
			{
				return returnV;
			}
		} 
		catch(Exception convertRSEx) 
		{
			System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
			return returnV;
		}
		return returnV;
	}  


	/**
	 * Puts a typed date into a normal form and writes it back into datetxt, then stores it in
	 * dateTO when ss is 1 or dateFROM when ss is 2. Six digits are read as MMDDYY and eight digits
	 * without "/" as MMDDYYYY, both reordered to year-month-day before GetADate, FormatDate and
	 * MiscFunctions.makeDate process them.
	 */
	public void showDate(JTextField datetxt,int ss) 
	{
	    String curDateStr,newDateStr = "", formDateStr = "", finDateStr = "";
	    curDateStr = datetxt.getText();
	    // MMDDYY
	    if(curDateStr.length() == 6)
	    {
	    	String month = curDateStr.substring(0,2);
	    	String day = curDateStr.substring(2,4);
	    	String year = curDateStr.substring(4,6);
	    	
	    	curDateStr = year + "-" + month + "-" + day;
	    }
	    // MMDDYYYY
	    else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
	    {
	    	String month = curDateStr.substring(0,2);
	    	String day = curDateStr.substring(2,4);
	    	String year = curDateStr.substring(4,8);
	    	
	    	curDateStr = year + "-" + month + "-" + day;
	    }
	    
	   
	    if (curDateStr!=null)
	    {
	         curDateStr = curDateStr.trim();
	    }
	    GetADate newDate = new GetADate(curDateStr);
	    newDateStr = newDate.UsersInputDate;
	    if(newDateStr == null) { newDateStr = ""; }
	    FormatDate fd = new FormatDate(newDateStr);
	    formDateStr = fd.returnFormattedDate;
	    finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);
	    // The result must contain three "/"-separated parts, which are rejoined with "-"; with
	    // fewer parts nextToken throws NoSuchElementException, and nothing here catches it.
	    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
	    String year = datefix.nextToken();
	    String month = datefix.nextToken();
	    String dates = year + "-" + month + "-" + datefix.nextToken();
	    finDateStr = dates;
	    
	    boolean dateCheck = false;
	    if (dateCheck)
	    {
	      int setMonth =  Integer.parseInt(finDateStr.substring(0, 2));
	      int setDay =  Integer.parseInt(finDateStr.substring(3,5));
	      int setYear =  Integer.parseInt(finDateStr.substring(6, 10));
	      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
	      today.get(Calendar.DAY_OF_WEEK);
	     
	     datetxt.setText(finDateStr);
	    }
	    else
	    {
	         datetxt.setText(finDateStr);
	    }
	      
		if(ss==1)
		{
		 	dateTO=finDateStr;
		}
		else if(ss==2)
		{
		 	dateFROM=finDateStr;
		}			

	}
             						
	/**
	 * Opens a non-modal progress dialog so specialList can keep running while it is shown.
	 * setBounds replaces the earlier size and location, and specialList later changes the bar's
	 * maximum to the row count.
	 */
	private void showProcessingMsg()
	{
	    processDialog = new JDialog(this,"Records", false);   
	    Container tempCon = processDialog.getContentPane();
	    tempCon.setLayout(new BorderLayout());
	    processDialog.setSize(300, 100);
	    Dimension frmSize = getSize();
	    processDialog.setLocation((frmSize.width-300)/2, (frmSize.height-100)/2); 
	    JPanel mainPanel = new JPanel(new BorderLayout());
	    tempCon.add(mainPanel,BorderLayout.CENTER);
	 
	    processPanel = new JPanel(new GridLayout(2,1));
	    processPanel2 = new JPanel(new GridLayout(1,4));
	    pbar = new JProgressBar();
	    pbar.setMinimum(0);
	    pbar.setMaximum(500);
	    processLabel = new JLabel();
	    processLabel.setHorizontalTextPosition(JLabel.CENTER);
	    processLabel.setHorizontalAlignment(JLabel.CENTER);
	    processPanel2.add(processLabel);
	    processPanel.add(processPanel2);
	    processPanel.add(pbar);
	    mainPanel.add(processPanel,BorderLayout.CENTER);
	    processDialog.setResizable(false);
	    processDialog.setBounds(200,300,400,100);
	    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	    processDialog.setVisible(true);
	    processDialog.show();
	}
            
	/**
	 * Returns today's date in yyyy-MM-dd form, used in the frame title.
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
	             
	/**
	 * Returns the fixed version text shown in the title bar.
	 */
	private String version()
	{
	   String ver="";
	   ver=" 08.08.2014 MNP";
	   return ver;
	}

	/**
	 * Runs passed string as a query and returns the results in a Result Set.
	 * <p>
	 * @param query - String
	 * @return myRS- Result Set
	 */
	ResultSet getStus(String query) 
	{
		ResultSet myRS = null;
		try 
		{  
			String newQuery = query;
			try 
			{
				myRS = dlink.executeQuery(newQuery, false);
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
				if(myRS.first()) return myRS;
			} 
			catch (Exception processRSEx) 
			{
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				myDialog = new showDialog(setupDial.getContentPane(), msg, true);
				return null;
			}
		}
		catch(Exception RSEx) 
		{
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
			return myRS;
		}
		String msg = "No records were found for:\n\n";
		return null;
	}
    
    
     /**
      * Loads a combo box for the given code list, moves the blank item to the top and selects it,
      * so the box starts with no choice made.
      */
     private JComboBox ComboLoader(String code)
    {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("",0);
        tempBox.setSelectedItem("");
        return tempBox;
    }        

	/**
	 * These empty methods satisfy the column model, table model and mouse listener interfaces the
	 * class implements.
	 */
	public void columnSelectionChanged(ListSelectionEvent e) { }
	public void columnMoved(TableColumnModelEvent e) { }
	public void columnRemoved(TableColumnModelEvent e) { }
	public void columnMarginChanged(ChangeEvent e) { }
	public void columnAdded(TableColumnModelEvent e) { }
	public void tableChanged(TableModelEvent e) { }
	public void mouseClicked(MouseEvent me){}
	public void mouseReleased(MouseEvent me){}
	public void mousePressed(MouseEvent me){}
	public void mouseExited(MouseEvent me){}
	public void mouseEntered(MouseEvent me){}
    
    /**
     * Shows the modal program picker holding a table of the given codes; show() blocks until a
     * pick disposes the dialog or the user closes it. Each call makes a new dialog and moves the
     * shared codePanel2 into it, because a component can only have one parent.
     */
    void skipCodes(Vector code) throws IOException
	{

		try
		{
			setupDial1 = new JDialog(this, "Program Codes", true);
			setupDial1.setBackground(panelbg);
			JLabel sep = new JLabel("          ");
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout()); 
			setupDial1.setBackground(panelbg);
			System.out.println(code);
			createSkipTable(code,codePanel2);		
			
			JPanel smallPanel = new JPanel();
			tempCon.add(codePanel2, BorderLayout.CENTER);
			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			

			tempCon.setBackground(panelbg);
			setupDial1.setBounds(200, 150, 220, 350);
			setupDial1.show();
		}
		catch(Exception setupEx) 
		{
			System.out.println("ProgramCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the program code dialog screen");
			myDialog = new showDialog(this.getContentPane(), "Unable to show the program code screen. \n 23Error: " + setupEx, true);
		}
	} 
	

     
}

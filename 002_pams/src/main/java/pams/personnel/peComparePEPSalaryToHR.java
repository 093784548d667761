/*
 * Shows a window that compares each staff member's total salary in a fixed-width PEP file with the
 * total salary stored in the HR tables for a chosen school year and district. The constructor runs
 * the permission checks, builds an empty table frame and opens a setup dialog. Pressing Begin in
 * that dialog saves the choices, prepares the SQL statements and a scratch pepSalary table on the
 * first run, opens the report file in append mode and rebuilds the frame through setTablePanel,
 * which calls getData. getData loads PEP200 detail lines into pepSalary and collects the PEP100
 * totals. For each total whose HR value differs, it adds a summary row, the HR detail rows and the
 * PEP detail rows to both the report and the table. The helpers pass values through shared
 * instance fields rather than parameters, so the call order inside getData matters.
 */
package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.personnel.PCLPersonnelFunctions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
 * Built with the Master that supplies the district, the permission flag and the database
 * connection. The constructor can return early, and then no frame or setup dialog is ever shown.
 */
public class peComparePEPSalaryToHR 
{
	
	//controls
	private boolean debug = false;
	/**
	 * Stays true until the first Begin. While true, setTablePanel skips getData, Begin calls
	 * setupStatements, and Quit in the setup dialog closes the whole frame instead of only hiding
	 * the dialog.
	 */
	private boolean opening = true;

	//setup object
	private final String SET_UP_PATH = "jpams/peComparePEPSalaryToHR.txt";
	/**
	 * Holds the saved choices as text in the form "^key*value", read back when the setup dialog is
	 * built and rewritten on every Begin.
	 */
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

    //program identification
	private static final String PROGRAM = "JPAMS Compare PEP Salaries to HR";
    private static final String JAVAPROGRAM = "peComparePEPSalaryToHR.java";
    private static final String VERSION = "v 12.15.11.1 AMAC";
	private Master master = null;
	
	//frames and dialogs
	private DisplayMessage dm;

    //setup dialog reference
	private SetupDialog setupDlg = null;
	
	//vars
   	private String year = "";
   	/**
   	 * Four-digit year bound into the HR queries. Begin derives it from the first two characters of
   	 * the selection: "1516" becomes "2015".
   	 */
   	private String schoolYearS = "";	
   	/**
   	 * Set from the Master, then replaced by the district returned from the permission check when
   	 * that check runs. It is bound as the third parameter of the staff query.
   	 */
   	private String schoolDistrictS = "";	
	/**
	 * Path of the PEP input file. It comes from the saved setup and is replaced by the text box
	 * contents on Begin.
	 */
	private String PEPFile = "";

    //panels
    private JPanel resultPanel = new JPanel(new BorderLayout());
    private JPanel infoPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();

    private JMenu columnsMenu;
	private ComboMenuBar hideColBTN;
    private stButton printBTN = new stButton("Print");
    private stButton setupBTN = new stButton("Setup");
    private stButton closeBTN = new stButton("Quit");

    /**
     * Rebuilt on each setTablePanel call. The column checkboxes push their visibility flags into
     * whatever model is current.
     */
    private miscTableHide dataTableModel; 
	private TableSorter dataTableSorter = new TableSorter();
    private JTable dataTable = new JTable();
	private JScrollPane dataTableSP = new JScrollPane();
    private JTable detailTable = new JTable();
	
    private JLabel yearLBL = new JLabel("Year: ", JLabel.RIGHT);
    private JLabel yearLBLS = new JLabel("Year: ", JLabel.RIGHT);	
    private JLabel yearJLbl = new JLabel();
   	private JLabel PEPFileLbl = new JLabel("PEP File: ", JLabel.RIGHT);
    private JLabel PEPFileLblS = new JLabel("PEP File: ", JLabel.RIGHT);	
   	private JLabel PEPFileJLbl = new JLabel();

   	private Thread qt;
   	
   	/**
   	 * Turns the vector-of-vectors in dataV into the two-dimensional array that the table model is
   	 * built from.
   	 */
   	private VOV2MDObjectArray objArray = new VOV2MDObjectArray(); 
        	
    /**
     * There are 25 headings: 6 identity columns, then Src/Site/Obj/Func, then five
     * salary/fund/type triples (6 + 4 + 15 = 25). Every row added to dataV must follow this order
     * and length.
     */
    private String[] colsArray = {
       "Last Name", "First Name", "Middle Name", "SSN", "PEP Total Sal", "HR Total Sal",
       "Src", "Site", "Obj", "Func", "Salary 1", "Fund 1", "Type 1", "Salary 2", "Fund 2", "Type 2", "Salary 3", "Fund 3", "Type 3", "Salary 4", "Fund 4", "Type 4", "Salary 5", "Fund 5", "Type 5" 
    };	

    /**
     * The same 25 columns with shorter headings, used only for the printed landscape report.
     */
    private String[] rptcolsArray = {
       "Last Name", "First Name", "Middle Name", "SSN", "PEP Total Sal", "HR Total Sal",
       "Src", "Site", "Obj", "Func", "Sal1", "F1", "T1", "Sal2", "F2", "T2", "Sal3", "F3", "T3", "Sal4", "F4", "T4", "Sal5", "F5", "T5"
    };	
	private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
	private Vector rptcolNames = new Vector(new ArrayList(Arrays.asList(rptcolsArray)));
	/**
	 * One flag per column index, shared by the checkbox menu and the table model.
	 */
	private boolean[] columnsVisible = new boolean[colNames.size()];
	
    private JFrame jframe = new JFrame(getVersion());

    private javax.swing.table.TableColumn column; 
	private javax.swing.table.DefaultTableCellRenderer renderer = new javax.swing.table.DefaultTableCellRenderer();

	/**
	 * Holds one "id,total" string per PEP100 line. It is built while reading the file and consumed
	 * afterwards, so the HR lookups happen only after every PEP200 line is already in pepSalary.
	 */
	private Vector PEP100V = new Vector();
    /**
     * Holds the displayed rows. Each row is a Vector of 25 strings, and the print button wraps
     * this same vector.
     */
    private Vector dataV = new Vector();
    /**
     * Scratch row. It is replaced with a new Vector before each row is built, so rows already
     * added to dataV are not changed.
     */
    private Vector colsV = new Vector(1, 1);

	//instantiate prepared statement objects
    private PreparedStatement getPestaff = null;
    private PreparedStatement getPesitpos = null;
    private PreparedStatement insertIntoPepSalary = null;
    private PreparedStatement getPepSalary = null;
    private ResultSet getPestaffRS = null;
    private ResultSet getPesitposRS = null;
    private ResultSet getPepSalaryRS = null;
    /**
     * Plain statement created in the constructor. It is used to probe, truncate and create the
     * pepSalary table.
     */
    private java.sql.Statement stmt;
   	   
	/**
	 * Values shared between getData and its helpers. line is the current input line read by
	 * insertIntoPepSalary; ssnS and totalSalI hold the current PEP100 entry; recnum, the names and
	 * totalSalIHR are filled in by getPestaffForSSN.
	 */
	private String ssnS = "";
	private int totalSalI = 0;
	private String line = "";
	private String recnum = "";
	private String lastname = "";
	private String gensuffix = "";
	private String firstname = "";
	private String middlename = "";
	private int totalSalIHR = 0;

	/**
	 * The report writers are opened on each Begin and closed in closeAction.
	 */
	private FileWriter fw;
	private BufferedWriter bw;
	private FileWriter rptFw;
	private BufferedWriter rptBw;

    //constructor
    public peComparePEPSalaryToHR(Master m) 
	{
		
		master = m;
		// Only run if permissions apply
		schoolDistrictS = master.getDistrict();
		// The permission checks run only when the Master's flag is "Y". Otherwise the window opens
		// with no check at all.
		if (master.pk.equalsIgnoreCase("Y")) {
			secadd thisAdd = new secadd(master,"Staff","PEP Station");
			// A pass type of "NA" shows a blocking message and returns before any frame setup. In
			// that case jframe is never made visible and setupDlg stays null.
			if (thisAdd.passType.equals("NA")) {		
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				messWindow.getContentPane().setLayout(new GridLayout(1,1));
				tempCon.setBackground(new Color (102, 153, 153));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color (250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			} else {
				try {
					schoolDistrictS = thisAdd.schoolDistrictS;
					String login = thisAdd.login;
					// This local copy shadows the field but holds the same district. It is the
					// value passed to the salary access check.
					String schoolDistrictS = thisAdd.schoolDistrictS;
					// A second check, on salary data specifically, made with the login and
					// district from the permission record on a fresh Statement.
					if (peCheckSalaryAccess.hasSalaryAccess(login,schoolDistrictS,Master.getConnection().createStatement()) == false) {
						JDialog messWindow = new JDialog();
						messWindow.setTitle("PERMISSIONS BLOCK");
						Container tempCon = messWindow.getContentPane();
						tempCon.setLayout(new GridLayout(1,1));
						tempCon.setBackground(new Color (102, 153, 153));
						PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.  You do not have access to salary data.   Please See Your Administrator If You Feel this is Incorrect.");
						WarningMessage.setForeground(new Color (250, 251, 206));
						tempCon.add(WarningMessage);
						messWindow.setBounds(150,250,500,50);
						messWindow.show();
						return;
					}
				} catch (SQLException se) {
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(new Color (102, 153, 153));
					PAMSLabel WarningMessage = new PAMSLabel("Error while checking permissions.  Permission Denied.");
					WarningMessage.setForeground(new Color (250, 251, 206));
					tempCon.add(WarningMessage);
					messWindow.setBounds(150,250,500,50);
					messWindow.show();
					return;					
				}
		    }
		}
		
		// Every column starts out visible. createCheckboxMenuItem sets the same flags again
		// whenever the menu is rebuilt.
		for (int i = 0; i < colNames.size(); i++)
		{
			columnsVisible[i] = true;		
		}

    	jframe.setSize(916, 565);

       	//set up statement for data retrieval
      	try 
		{
		  // If this statement cannot be created, an error is shown and construction stops. No
		  // table or setup dialog is then created.
		  stmt = PAMSFrame.getConnection().createStatement();
    	}
		catch (SQLException sqle) 
		{
			System.out.println("in 'peComparePEPSalaryToHR()', unable to create statement. Exception is:  "+sqle);  
	  		JOptionPane.showMessageDialog(jframe, "Unable to set up statement for data retrieval.  Error: "+sqle, "ERROR", 
		  		JOptionPane.ERROR_MESSAGE);	  		
	  		return;
    	}

        // setTablePanel runs while opening is still true, so it shows one blank placeholder row.
        // The setup dialog then makes itself visible on top.
        setTablePanel();
		addActionListeners();
        jframe.doLayout();
		setupDlg = new SetupDialog();

    }  // constructor


    /**
     * Builds the entire frame content and is called again on each Begin. Before each call, Begin
     * removes the previous panels from resultPanel so they are not added twice.
     */
    private void setTablePanel()
    {

    	jframe.setIconImage( Toolkit.getDefaultToolkit().getImage("gears_f09.gif") );
    	
		jframe.setBackground(PamsColors.panelbg);
    	infoPanel.setBackground(PamsColors.panelbg);
		buttonPanel.setBackground(PamsColors.panelbg);
		resultPanel.setBackground(PamsColors.panelbg);
			
		// The value labels are rebuilt because a JLabel keeps the text it was created with. This
		// picks up the year and file chosen in the latest Begin.
		yearJLbl = new JLabel(year);
		infoPanel.add(yearLBL);
		infoPanel.add(yearJLbl);

		PEPFileJLbl = new JLabel(PEPFile);
		infoPanel.add(PEPFileLbl);
		infoPanel.add(PEPFileJLbl);

		// Data is fetched only after the first Begin, once the statements and the report writer
		// exist.
		if (!opening)
		{
							
			getData();
		}

		// The empty state is recorded before the placeholder row is added, because that row makes
		// dataV non-empty.
		boolean noData = dataV.size() == 0;
		// A row of 25 empty strings keeps the table drawn with its headings when there are no
		// discrepancies.
		if(dataV.size() == 0)
		{
			colsV = new Vector(1, 1);
			for(int i = 0; i < colNames.size(); i++)
			{
				colsV.add("");				
			}	
			dataV.add(colsV);						
		}

		// The array is sized to the row count and the 25 column names.
		Object[][] objO = objArray.fixVector(dataV, dataV.size(), colNames.size());						
		dataTableModel = new miscTableHide(objO, colNames);

		// The sorter wraps the column-hiding model, and the JTable views the sorter.
		dataTableSorter = new TableSorter(dataTableModel);
		
		dataTable = new JTable(dataTableSorter);

		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		dataTableSP = new JScrollPane(dataTable);
		ExcelAdapter myAd = new ExcelAdapter(dataTable);

		dataTable.getTableHeader().setBackground(master.getDefaultColor(3));
		// Widths are set after the JTable exists, because the column model is created along with
		// it.
		setColumnWidthColor();

		// The menu is rebuilt, so every column becomes visible again after each Begin.
		createMenus(dataTable);  
		hideColBTN = new ComboMenuBar(columnsMenu);

   	    // Buttons are added again here because Begin cleared buttonPanel.
   	    buttonPanel.add(printBTN);
   	    buttonPanel.add(hideColBTN);
   	    buttonPanel.add(setupBTN);
   	    buttonPanel.add(closeBTN);

	  	resultPanel.add(infoPanel, BorderLayout.NORTH);
	  	resultPanel.add(dataTableSP, BorderLayout.CENTER);
	  	resultPanel.add(buttonPanel, BorderLayout.SOUTH);

	    jframe.getContentPane().add(resultPanel);
 
        jframe.validate();

		// Center the window
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	Dimension frameSize = jframe.getSize();
   		if (frameSize.height > screenSize.height) {
   			frameSize.height = screenSize.height;
    	}
    	if (frameSize.width > screenSize.width) {
     		frameSize.width = screenSize.width;
    	}
    	jframe.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2-15);

		jframe.setVisible(true);

		// The no-discrepancy message appears only after a real run, not for the placeholder table
		// shown at start-up.
		if (!opening)
		{
			if (noData)
			{
				JOptionPane.showMessageDialog(jframe, "No discrepancies to be displayed", "No changes", JOptionPane.INFORMATION_MESSAGE);
			}			
		}

		
	}	

	private void addActionListeners()
	{
		
		// Prints the current rows on a background thread, headed with today's date, the school
		// year and the PEP file name.
		printBTN.addActionListener(new ActionListener()
		{
		  	public void actionPerformed (ActionEvent anEvent)
			{

				java.text.SimpleDateFormat displayf = new java.text.SimpleDateFormat("MM/dd/yyyy"); 
				java.util.Date date = new java.util.Date();
				String asOfDateTXT = displayf.format(date);
				
				String type = "PEP File "+PEPFile;
				
				String opt1 = "";
				String opt2 = "";
				
				// A new print starts only when no earlier print thread is still running. Clicks
				// made during a print are ignored.
				if ((qt == null) || (!qt.isAlive()))
				{
					
					// Wraps the same dataV rows with the short report headings, so the blank
					// separator rows between employees also appear on paper.
					DefaultTableModel dft = new DefaultTableModel(dataV, rptcolNames);					
					qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, schoolYearS, type, "Payroll File to JPAMS HR Salary Compare - Detail", opt1, opt2, -1, "LANDSCAPE"));					
				    qt.start();
				}
			
			}
						 
		});
		
		setupBTN.addActionListener(new ActionListener()
		{
		  	public void actionPerformed (ActionEvent anEvent)
			{				
				setupDlg.setVisible(true);
			}			
		});		

		// Closing the window and pressing Quit take the same path: release resources, then dispose
		// the frame.
		jframe.addWindowListener(new WindowAdapter()
		{
		  	public void windowClosing (WindowEvent anEvent)
			{
				closeAction();
				jframe.dispose();
			}			
		});

		closeBTN.addActionListener(new ActionListener()
		{
		  	public void actionPerformed (ActionEvent anEvent)
			{
				closeAction();
				jframe.dispose();
			}			
		});

		
	}

	/**
	 * Matches columns by heading text, so the widths follow a column wherever it sits. Columns not
	 * named here keep their default width.
	 */
	private void setColumnWidthColor()
	{

		for (int i = 0; i < colNames.size(); i++)
		{
			// Every column shares one renderer instance.
			column = dataTable.getColumnModel().getColumn(i);
			column.setCellRenderer(renderer);
			
			if (column.getHeaderValue().equals("Last Name"))
			{
				column.setPreferredWidth(150);				
			}
			if (column.getHeaderValue().equals("First Name"))
			{
				column.setPreferredWidth(150);				
			}
			if (column.getHeaderValue().equals("Middle Name"))
			{
				column.setPreferredWidth(150);				
			}
			if (column.getHeaderValue().equals("SSN"))
			{
				column.setPreferredWidth(80);					
			}
			if (column.getHeaderValue().equals("HR Total Sal") || column.getHeaderValue().equals("PEP Total Sal"))
			{
				column.setPreferredWidth(80);				
			}
			
		}
		
	}
		
	/**
	 * Reads the PEP file, loads its detail lines into pepSalary, then compares each PEP100 total
	 * with the HR total and builds the discrepancy rows.
	 */
	private void getData()
	{

	    // Both vectors are cleared so that a repeated Begin does not pile new rows on top of the
	    // previous run.
	    dataV.removeAllElements();
	    PEP100V.removeAllElements();

     	// Progress dialog. Its text and title are updated as the steps advance, and it is hidden
     	// at the end.
     	dm = new DisplayMessage("Processing PEP file "+PEPFile+", please wait...");
	    dm.setSize(600, 75);

	    // Center the window
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	Dimension frameSize = dm.getSize();
    	if (frameSize.height > screenSize.height) {
    		frameSize.height = screenSize.height;
      	}
      	if (frameSize.width > screenSize.width) {
     		frameSize.width = screenSize.width;
     	}
    	dm.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2-15);
	    dm.setVisible(true);	
        
	    try 
		{
	      	FileReader fr = new FileReader(PEPFile);
	      	BufferedReader br = new BufferedReader(fr);
			dm.setText("Reading PEP records....");
			while ((line = br.readLine()) != null)
			{
				// Lines longer than 28 characters whose characters 19 to 21 are "998" or "999" are
				// skipped. This test runs before the record-type test, so it applies to both
				// PEP100 and PEP200 lines.
				if (line.length() > 28  &&  (line.substring(19,22).equals("998") || line.substring(19,22).equals("999")))
				{				
					continue;
				}
				// PEP200 lines are detail lines. insertIntoPepSalary reads the shared field line,
				// so it must be called before the next readLine.
				if ((line.length() > 6) && (line.substring(0,6).equals("PEP200")))
				{				
					insertIntoPepSalary();
													
				}
				else if ((line.length() >= 6) && (line.substring(0,6).equals("PEP100")))
				{					
					// Stores characters 19 to 27 and 109 to 114 joined by a comma. The loop below
					// splits them back apart at that comma.
					PEP100V.add(line.substring(19,28)+","+line.substring(109,115));
												
					//get staff lastname
					lastname = line.substring(28,48).trim().replace('\'', '`');
					lastname = lastname.replace('*', ' ');
					lastname = lastname.replace('&', ' ');
					lastname = lastname.replace('/', '-');
					lastname = lastname.trim();
	
					firstname = line.substring(51,66).trim().replace('\'', '`');
			
					// The title shows only characters 19 to 23 of the identifier, followed by
					// asterisks.
					dm.setTitle("Reading PEP file, ssn : "+line.substring(19,24)+"****, "+lastname+", "+firstname);
					
				}
			}		

	      br.close();
	      fr.close();

	    }
	    catch (IOException e) {
	    	System.err.println("Could not read file: "+PEPFile+".  Error: "+e);
    	}

		dm.setText("Comparing salary info....");

		for(int i = 0; i < PEP100V.size(); i++)
		{			

			// Splits at the first comma. A stored total of "045000" parses to 45000.
			ssnS = PEP100V.get(i).toString().substring(0, PEP100V.get(i).toString().indexOf(","));
			totalSalI = Integer.parseInt(PEP100V.get(i).toString().substring(PEP100V.get(i).toString().indexOf(",")+1));

			getPestaffForSSN();
			
			dm.setTitle("Comparing salary info, ssn : "+ssnS.substring(0,5)+"****, "+lastname+", "+firstname);
			
			// When the totals differ, the summary row comes first, then the HR detail rows, then
			// the PEP detail rows, so each employee's rows stay grouped in both the report and the
			// table.
			if (!(totalSalI==totalSalIHR))
			{
				write100RecInfo();				
				writeHRDetailRecs();
				writePEPDetailRecs();

			}

		}	

	    // clear the pepSalary table for the next use
	    // Deletes all records from table
	    try 
		{
 					// The scratch table is emptied only after all comparisons, because
 					// writePEPDetailRecs reads from it inside the loop.
 					stmt.execute("select count(*) from pepSalary");
					stmt.execute("truncate table pepSalary");
		}
		catch (SQLException e) 
		{
			System.out.println("Error encountered while truncating temporary table - error: "+e);
		}
	    dm.setVisible(false);

	} // getData()


   	/**
   	 * Called once, on the first Begin. It returns false when a required statement or the scratch
   	 * table cannot be set up, and Begin then closes the frame.
   	 */
   	private boolean setupStatements()
    {
		String subcodesList = "";
		
  	    // set up statement for retrieving staff info by ssn
  	    try
		{
			// Joins pestaff to personalinfo. The parameters are the identifier, the school year
			// and the district, in that order.
			getPestaff = Master.getConnection().prepareStatement("select personalinfo.recnum, pefirstname, pemiddlename, pelastname, pegensuffix,        totalsalary from pestaff, personalinfo where pessn = ? and personalrec = personalinfo.recnum and schoolyr = ? and pedistrict = ?");
   	    }
  	    catch (SQLException sqle)
		{
  	  		System.out.println("in 'peComparePEPSalaryToHR.setupStatements(getPestaff)', exception is:  "+sqle);
  	  		JOptionPane.showMessageDialog(jframe, "Unable to set up statement for access to pestaff table by staff SSN. Error: "+sqle, 
	  			"ERROR", JOptionPane.ERROR_MESSAGE);
  	  		return false;
   	    }

  	    // set up statement for retrieving staff positions
  	    try
		{
			try
			{
				// Get the sub-object budget codes to exclude from the position query
			  	PCLPersonnelFunctions plogic = new PCLPersonnelFunctions(Master.getConnection());
			  	// Any failure here is only printed, and subcodesList keeps its earlier value.
			  	subcodesList = plogic.getsubobjectCodesList(new PCLDataLink(Master.getConnection()));
				plogic = null;
			} catch (Exception bsubs) {
			  	bsubs.printStackTrace();
			}		

 			// The code list is joined straight into the SQL text, so it must already be a
 			// comma-separated list of SQL values. ref is bound to the personalinfo recnum found by
 			// the staff query.
 			getPesitpos = Master.getConnection().prepareStatement("select * from pesitpos where ref = ? and schoolyr = ? and obj not in ("+subcodesList+") ");

  	    }
  	    catch (SQLException sqle)
		{
  	  		System.out.println("in 'peComparePEPSalaryToHR.setupStatements(getPesitposForSsn)', exception is:  "+sqle);
  	  		JOptionPane.showMessageDialog(jframe, "Unable to set up statement for access to pesitpos table by staff SSN. Error: "+sqle, 
	  			"ERROR", JOptionPane.ERROR_MESSAGE);
  	  		return false;
   	    }

	    // clear the pepSalary table, creating it if it doesn't exist
	    try {
				
					// The count query works as an existence check. If the table is missing, it
					// throws and control moves to the create branch below.
					stmt.execute("select count(*) from pepSalary");
					stmt.execute("truncate table pepSalary");


				}

		catch (SQLException e) 
		{
				try {
					// Creates the table and its index in one execute call, with the two statements
					// separated by a semicolon. The column widths match the PEP200 slices:
					// identifier 9, site 6, obj 3, func 4, then five groups of a 6-digit salary, a
					// 2-character fund and a 1-character type.
					stmt.execute("create table pepSalary ( "+
								   "pepssn char(9), "+
								   "pepsite char(6), "+
								   "pepobj char(3), "+
								   "pepfunc char(4), "+
								   "pepsal1 numeric(6,0), "+
								   "pepfund1 char(2), "+
								   "pepsaltype1 char(1), "+
								   "pepsal2 numeric(6,0), "+
								   "pepfund2 char(2), "+
								   "pepsaltype2 char(1), "+
								   "pepsal3 numeric(6,0), "+
								   "pepfund3 char(2), "+
								   "pepsaltype3 char(1), "+
								   "pepsal4 numeric(6,0), "+
								   "pepfund4 char(2), "+
								   "pepsaltype4 char(1), "+
								   "pepsal5 numeric(6,0), "+
								   "pepfund5 char(2), "+
								   "pepsaltype5 char(1) "+  
							"); "+
							"create index pepSalary_index on pepSalary ( pepssn, pepsite, pepobj, pepfunc )");
			}

			catch (SQLException ex) 
			{
				System.out.println("Error creating pepSalary and/or pepSalary_index: "+ex);
				JOptionPane.showMessageDialog(jframe, "Unable to create temporary table for processing the PEP file - file not processed.  Error: "+ex, 
	  				"ERROR", JOptionPane.ERROR_MESSAGE);
	  			return false;
			}
		}


 	    	// build prepared statement for insert of records into pepSalary
  	    	try
	   		{
				insertIntoPepSalary = Master.getConnection().prepareStatement("insert into pepSalary ( pepssn, pepsite, pepobj, pepfunc, "+
										"pepsal1, pepfund1, pepsaltype1, "+
										"pepsal2, pepfund2, pepsaltype2, "+
										"pepsal3, pepfund3, pepsaltype3, "+
										"pepsal4, pepfund4, pepsaltype4, "+
										"pepsal5, pepfund5, pepsaltype5 ) "+
										"values ( ?, ?, ?, ?,  "+
										"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ");										

  	    	}
  	    	catch (SQLException sqle)
			{
  	  			System.out.println("in 'peComparePEPSalaryToHR.setupStatements(insertIntoPepSalary)', exception is:  "+sqle);
	  			JOptionPane.showMessageDialog(jframe, "Unable to set up statement to add record to pepSalary table.  Error: "+sqle, 
		  				"ERROR", JOptionPane.ERROR_MESSAGE);
			}

 	    	// build prepared statement for retrieval of pepSalary records by ssn
  	    	try
	    	{
 				getPepSalary = Master.getConnection().prepareStatement("select * from pepSalary where pepssn = ? ");
  	    	}
  	    	catch (SQLException sqle)
			{
  	  			System.out.println("in 'peComparePEPSalaryToHR.setupStatements(getPepSalaryForSsn)', exception is:  "+sqle);
  	  			JOptionPane.showMessageDialog(jframe, "Unable to set up statement to get pepSalary records by staff SSN.  Error: "+sqle, 
	  				"ERROR", JOptionPane.ERROR_MESSAGE);
  	  			return false;
   			}

      	return true;

   	}

   	/**
   	 * Loads the HR names, person record number and total salary for ssnS into the shared fields.
   	 * It returns false when no row is found.
   	 */
   	private boolean getPestaffForSSN()
   	{
   		try
   		{
  	  		// The identifier is trimmed. The year and district come from the current setup.
  	  		getPestaff.setString(1, ssnS.trim());
  	  		getPestaff.setString(2, schoolYearS);  	 
  	  		getPestaff.setString(3, schoolDistrictS);
  	  		getPestaffRS = getPestaff.executeQuery();
    	  	
  	  		// Only the first matching row is used. If there is none, the method returns without
  	  		// touching recnum, the names or totalSalIHR.
  	  		if (!getPestaffRS.first())
  	  		{
  	  			return false;
  	  		}

  	  		recnum = getPestaffRS.getString("recnum");

  	  		// Get firstname, middlename and lastname for display and record
  	  		firstname = getPestaffRS.getString("pefirstname");
  	  		if(firstname == null)
  	  		{
  	  			firstname = "";
  	  		}
  	  		firstname = firstname.trim();
  	  		
  	  		middlename = getPestaffRS.getString("pemiddlename");
  	  		if(middlename == null)
  	  		{
  	  			middlename = "";
  	  		}
  	  		middlename = middlename.trim();

  	  		lastname = getPestaffRS.getString("pelastname");
  	  		if(lastname == null)
  	  		{
  	  			lastname = "";
  	  		}
  	  		lastname = lastname.trim();

			// Get gen suffix to add to lastname for display and record
  	  		gensuffix = getPestaffRS.getString("pegensuffix");
  	  		if(gensuffix == null)
  	  		{
  	  			gensuffix = "";
  	  		}
  	  		gensuffix = gensuffix.trim();

  	  		// A non-blank suffix is appended after a comma: last name X with suffix Jr becomes "X,
  	  		// Jr".
  	  		if(!(gensuffix.equals("")))
  	  		{
  	  			lastname = lastname+", "+gensuffix;
  	  		}

  	  		// Read as an int so it compares directly with the integer total parsed from the PEP100
  	  		// line.
  	  		totalSalIHR = getPestaffRS.getInt("totalsalary");
  	  			
            return true;
   		}
		catch (SQLException sqlExc)
		{
			System.out.println("sql error getting personalinfo for ssn:"+ssnS+". Error:"+sqlExc);
			JOptionPane.showMessageDialog(jframe, "Unable to access personalinfo table for staff SSN "+ssnS+".  Error: "+sqlExc, 
				"ERROR", JOptionPane.ERROR_MESSAGE);
			// Brings the progress dialog forward again once the error dialog is dismissed.
			dm.toFront();
  	  		return false;
		}
   		
   	}	// getPestaffForSSN()


  	/**
  	 * Uses recnum set by getPestaffForSSN, so it must run after that lookup. If the query fails,
  	 * getPesitposRS keeps whatever it held before.
  	 */
  	private void getPesitposForSsn()
  	{
  		try
  		{
  			getPesitpos.setString(1, recnum);
  			getPesitpos.setString(2, schoolYearS);
            getPesitposRS = getPesitpos.executeQuery();
  		}
		catch (SQLException sqlExc)
		{
			System.out.println("sql error getting pesitpos for ssn:"+ssnS+". Error:"+sqlExc);
			JOptionPane.showMessageDialog(jframe, "Unable to access pesitpos table for staff SSN"+ssnS+".  Error: "+sqlExc, 
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();  	  		
		}

  	}

  	/**
  	 * Binds the untrimmed 9-character identifier, the same slice that insertIntoPepSalary stored
  	 * in pepssn.
  	 */
  	private void getPepSalary()
  	{
       	try
  		{
  			getPepSalary.setString(1, ssnS);
            getPepSalaryRS = getPepSalary.executeQuery();
  		}
		catch (SQLException sqlExc)
		{
			System.out.println("sql error getting pepSalary for ssn:"+ssnS+". Error:"+sqlExc);
			JOptionPane.showMessageDialog(jframe, "Unable to access pepSalary table for staff SSN"+ssnS+".  Error: "+sqlExc, 
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();  	  		
		}

  	}

  	/**
  	 * Turns the current PEP200 line into one pepSalary row: fixed slices for the identifier, site,
  	 * obj and func, then five salary groups.
  	 */
  	private void insertIntoPepSalary()
  	{

  	    // Insert PEP salary record into pepSalary for subsequent sorting and marriage with HR data

  	    // Parse and write salary detail records (PEP)

  	    String zeroes = "000000";

  	    try
  		{
  			// The identifier is characters 19 to 27, the site 13 to 18, obj 36 to 38 and func 39
  			// to 42.
  			insertIntoPepSalary.setString(1, line.substring(19,28));
    	    insertIntoPepSalary.setString(2, line.substring(13,19));
    	    insertIntoPepSalary.setString(3, line.substring(36,39));
    	    insertIntoPepSalary.setString(4, line.substring(39,43));
    	    // Each salary group is wrapped separately so that one bad group is replaced by "0" and
    	    // blank fund and type values. The salary is parsed first so that a non-numeric value
    	    // raises NumberFormatException here and the fallback is used.
    	    try {
        	    // Group 1 uses characters 57 to 62 for the salary, 63 to 64 for the fund and 65
        	    // for the type. Each later group starts 9 characters on, at 66, 75, 84 and 93.
        	    Integer.parseInt(line.substring(57,63).trim());
        	    insertIntoPepSalary.setString(5, line.substring(57,63));
        	    insertIntoPepSalary.setString(6, line.substring(63,65));
        	    insertIntoPepSalary.setString(7, line.substring(65,66));
        	} catch (NumberFormatException numE) {
        	    insertIntoPepSalary.setString(5, "0");
        	    insertIntoPepSalary.setString(6, "");
        	    insertIntoPepSalary.setString(7, "");
        	}
        	try {
        	    Integer.parseInt(line.substring(66,72).trim());
        	    insertIntoPepSalary.setString(8, line.substring(66,72));
        	    insertIntoPepSalary.setString(9, line.substring(72,74));
        	    insertIntoPepSalary.setString(10, line.substring(74,75));
        	} catch (NumberFormatException numE) {
        	    insertIntoPepSalary.setString(8, "0");
        	    insertIntoPepSalary.setString(9, "");
        	    insertIntoPepSalary.setString(10, "");
        	}
        	try {
        	    Integer.parseInt(line.substring(75,81).trim());
        	    insertIntoPepSalary.setString(11, line.substring(75,81));
        	    insertIntoPepSalary.setString(12, line.substring(81,83));
        	    insertIntoPepSalary.setString(13, line.substring(83,84));
        	} catch (NumberFormatException numE) {
	            insertIntoPepSalary.setString(11, "0");
        	    insertIntoPepSalary.setString(12, "");
        	    insertIntoPepSalary.setString(13, "");
        	}
        	try {
        	    Integer.parseInt(line.substring(84,90).trim());
        	    insertIntoPepSalary.setString(14, line.substring(84,90));
        	    insertIntoPepSalary.setString(15, line.substring(90,92));
        	    insertIntoPepSalary.setString(16, line.substring(92,93));
        	} catch (NumberFormatException numE) {
        	    insertIntoPepSalary.setString(14, "0");
     	    	insertIntoPepSalary.setString(15, "");
     	   	 insertIntoPepSalary.setString(16, "");
     		}
     		try {
        	    Integer.parseInt(line.substring(93,99).trim());
        	    insertIntoPepSalary.setString(17, line.substring(93,99));
        	    insertIntoPepSalary.setString(18, line.substring(99,101));
        	    insertIntoPepSalary.setString(19, line.substring(101,102));
        	} catch (NumberFormatException numE) {
        	    insertIntoPepSalary.setString(17, "0");
        	    insertIntoPepSalary.setString(18, "");
        	    insertIntoPepSalary.setString(19, "");
        	}

      	   	// Writes one row per PEP200 line. Rows are never merged, so several lines for the same
      	   	// identifier become several detail rows.
      	   	insertIntoPepSalary.executeUpdate();

    	}
   		catch (SQLException sqlExc)
		{
			System.out.println("sql error inserting pepSalary for ssn:"+ssnS+". Error:"+sqlExc);
			System.out.println("sql:"+insertIntoPepSalary.toString());
			// The message takes the identifier from the current line, because ssnS is only filled
			// during the comparison loop.
			JOptionPane.showMessageDialog(jframe, "Unable to insert records into the pepSalary table for staff SSN "+line.substring(19,28)+".  Error: "+sqlExc, 
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
		}
		
	}	// insertIntoPepSalary

   	
   	/**
   	 * Builds the "Hide Columns" menu, with one checkbox per column in colNames order.
   	 */
   	private void createMenus(JTable myTable) 
   	{  
		//Create check box menu item entries for each column for visibility

  		columnsMenu = new JMenu("     Hide Columns     ");             
		// This first plain entry shifts every checkbox down by one, which is why the listener
		// looks up column c at menu index c+1.
		columnsMenu.add("Hide Columns");
		
		for(int i = 0; i<colNames.size(); i++)
		{
			columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu, columnsVisible));
		}						
						
	}
   	
   	/**
   	 * Creates one column checkbox. Each checkbox starts selected and sets its column flag back to
   	 * visible.
   	 */
   	private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu, final boolean[] columnsVisible) 
   	{  
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		
		checkboxMenuItem.setSelected(true);
		columnsVisible[col] = true;
		
		checkboxMenuItem.addActionListener(
			new ActionListener() { 
				public void actionPerformed(ActionEvent e) 
                {  
					try
					{

						// A checkbox's action command defaults to its text, which is the column
						// name, so the listener finds the column by matching the name.
						String event = e.getActionCommand();
						if(debug) System.out.println("Hide/Unhide "+event+" column.");						

						for(int c = 0; c < colNames.size(); c++)
						{
							String colName = colNames.get(c).toString();

							if(event.equals(colName))
							{
								JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
								columnsVisible[c] = check.isSelected();
								// The order matters: the new flags go to the model first, then the
								// structure change makes the JTable rebuild its columns, and then
								// the widths are applied again because the rebuild discards them.
								dataTableModel.updateColumnsVisible(columnsVisible);
								((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
								setColumnWidthColor();												
							}
							
						}						
	
					}

					catch(Exception eio)
					{
						if(debug) System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage());
						eio.printStackTrace();				
					}
				}
			}
		);                 
		return checkboxMenuItem;
  }  
   	
   	/**
   	 * Releases the UI, the statements, the result sets and the report writer when the frame
   	 * closes. Afterwards most fields are null, so the object cannot be used again.
   	 */
   	private void closeAction()
	{
		

  		if(resultPanel != null)
  		{
			resultPanel.removeAll();  			
  		}  		
  		if(infoPanel != null)
  		{
  			infoPanel.removeAll();  			
  		}
  		if(buttonPanel != null)
  		{
  	  	    buttonPanel.removeAll();  			
  		}
  		if(dataTable != null)
  		{
  			dataTable.removeAll();
  		}
		if(dataTableSP != null)
		{
			dataTableSP.removeAll();  			
		}
		setup_obj = null;
		setupDlg = null;
		PEPFile = null;
  	    resultPanel = null;
  	    infoPanel = null;  	  
  	    dataTableSP = null;
  	    buttonPanel = null;  	  
  	    printBTN = null;
		hideColBTN = null;
  	    setupBTN = null;
  	    closeBTN = null;
  	  
		dataTableSorter = null;
		dataTableModel = null;

		yearLBL = null;
	    yearLBLS = null;
		yearJLbl = null;

   	    PEPFileLbl = null;
   	    PEPFileLblS = null;
	    PEPFileJLbl = null;

  	    year = null;
  	    schoolYearS = null;
  	    PEPFile = null;

  		ssnS = null;
  	    recnum = null;
  	    firstname = null;
  	    middlename = null;
  	    lastname = null;
  	    gensuffix = null;

  		// Stops a print thread that may still be running so it does not outlive the window.
  		if(qt != null)
  		{
  			qt.stop();
  		}

  		colNames = null;
  		colsArray = null;
  		column = null;
  		renderer = null;
  	    if(dataV != null)
  	    {
  	    	dataV.removeAllElements();
  	    }
  	    if(colsV != null)
  	    {
  	    	colsV.removeAllElements();
  	    }

        stmt = null;

	    try 
		{
			if(getPestaff != null)
			{
				getPestaff.close();				
			}
			getPestaff = null;
			if(getPesitpos != null)
			{
				getPesitpos.close();				
			}
			getPesitpos = null;

			if(insertIntoPepSalary != null)
			{
				insertIntoPepSalary.close();				
			}
			insertIntoPepSalary = null;

			if(insertIntoPepSalary != null)
			{
				insertIntoPepSalary.close();				
			}
			insertIntoPepSalary = null;

			if(getPepSalary != null)
			{
				getPepSalary.close();				
			}
			getPepSalary = null;			
			
			if(getPestaffRS != null)
			{
	  	        getPestaffRS.close();				
			}
			getPestaffRS = null;

			if(getPesitposRS != null)
			{
	  			getPesitposRS.close();				
			}
			getPesitposRS = null;
			if(getPepSalaryRS != null)
			{
	  			getPepSalaryRS.close();				
			}
			getPepSalaryRS = null;

	    }
	    catch (SQLException sqle)
		{
	  		System.out.println("Error while closing prepared statements and result sets - "+sqle);
	    }
    	// Flushes before closing so the buffered report lines reach the file.
    	if(bw != null)
		{
			try {
		  		bw.flush();
				bw.close();
			}catch (IOException ioe) {
		  		System.out.println("Unable to close buffered peComparePEPSalaryToHR file. Error:"+ioe);
			}		
    	}
    	if(fw != null)
		{		
	  		try {
		    	fw.close();
	  		} catch (IOException ioe) {
		  		System.out.println("Unable to close peComparePEPSalaryToHR file. Error:"+ioe);
	  		}	
    	}

	}
   	
	/**
	 * Used as the title of both the frame and the setup dialog.
	 */
	private String getVersion()
	{
		return new String(PROGRAM+" -- " + JAVAPROGRAM+"     " + VERSION);
	}


   	/**
   	 * Writes a blank line and then one summary line to the report. Fields are fixed width and
   	 * separated by two spaces: last name 25, first 15, middle 15, identifier, then both totals
   	 * padded to 6.
   	 */
   	private void write100RecInfo()
   	{

   		String writeS = "  "+padWithSpaces(lastname, 25)+"  ";
   		writeS = writeS+padWithSpaces(firstname, 15)+"  ";
   		writeS = writeS+padWithSpaces(middlename, 15)+"  ";
   		writeS = writeS+ssnS+"  ";
   		writeS = writeS+padWithSpaces(Integer.toString(totalSalI), 6)+"  ";
   		writeS = writeS+padWithSpaces(Integer.toString(totalSalIHR), 6);

   		
   		writeRec("");
   		writeRec(writeS);

		// ADD DATA TO VECTOR

		if(dataV.size() > 0)
		{
			colsV = new Vector(1, 1);				
			for (int i = 0; i < 25; i++)
			{			
				colsV.add("");
			}
			dataV.add(colsV);
		}
		
		colsV = new Vector(1, 1);		
		colsV.add(lastname);			//Last Name
		colsV.add(firstname);			//First Name
		colsV.add(middlename);			//Middle Name 
		colsV.add(ssnS);				//SSN
		colsV.add(Integer.toString(totalSalI));				//PEP Total Sal
		colsV.add(Integer.toString(totalSalIHR));				//HR Total Sal

		// Six values plus 19 blanks make the 25 columns that the headings require.
		for (int i = 0; i < 19; i++)
		{			
			colsV.add("");
		}
				
		dataV.add(colsV);
				
   	}   	

   	/**
   	 * Reports every pesitpos row for the current person, excluding the sub-object codes filtered
   	 * in the query, both as a report line and as a table row marked "HR".
   	 */
   	private void writeHRDetailRecs()
   	{
   		String writeS = "";
   		
		getPesitposForSsn();
			
		try
		{

			while(getPesitposRS.next())
			{			
	      		writeS = "  HR   ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("site"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("obj"), 3)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("func"), 4)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("salary1"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("fund1"), 2)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("salarycode1"), 1)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("salary2"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("fund2"), 2)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("salarycode2"), 1)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("salary3"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("fund3"), 2)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("salarycode3"), 1)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("salary4"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("fund4"), 2)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("salarycode4"), 1)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("salary5"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPesitposRS.getString("fund5"), 2)+"  ";
			    writeS = writeS+padWithSpaces(getPesitposRS.getString("salarycode5"), 1);
	   		
		   		writeRec(writeS);

				// ADD DATA TO VECTOR
				colsV = new Vector(1, 1);
				// Six blanks go under the identity columns so the detail values line up from Src
				// onward.
				for (int i = 0; i < 6; i++)
				{						
					colsV.add("");
				}
				colsV.add("HR");										   						//Src
				colsV.add(getPesitposRS.getString("site"));					   							//Site
				colsV.add(getPesitposRS.getString("obj"));					   							//Obj
				colsV.add(getPesitposRS.getString("func"));					   							//Func
				colsV.add(getPesitposRS.getString("salary1"));			                                           //Sal1
				colsV.add(getPesitposRS.getString("fund1"));			                                               //F1
				colsV.add(getPesitposRS.getString("salarycode1"));								                    //T1
				colsV.add(getPesitposRS.getString("salary2")); 						                    //Sal2
				colsV.add(getPesitposRS.getString("fund2"));                                                //F2
				colsV.add(getPesitposRS.getString("salarycode2"));                                          //T2
				colsV.add(getPesitposRS.getString("salary3"));                       						//Sal3
				colsV.add(getPesitposRS.getString("fund3"));                                               //F3
				colsV.add(getPesitposRS.getString("salarycode3"));             		                           //T3
				colsV.add(getPesitposRS.getString("salary4")); 						               //Sal4
				colsV.add(getPesitposRS.getString("fund4"));                                                  //F4
				colsV.add(getPesitposRS.getString("salarycode4"));                                             //T4
				colsV.add(getPesitposRS.getString("salary5"));                          //Sal5 
			    colsV.add(getPesitposRS.getString("fund5"));                                                     //F5
				colsV.add(getPesitposRS.getString("salarycode5"));                                            //T5
				dataV.add(colsV);

			}	

		}
		catch (Exception ex)
		{
			System.out.println("Error building/writing HR Detail record: "+writeS);
		}		
		
   	}


   	/**
   	 * Reports every pepSalary row for ssnS in the same layout as the HR detail, marked "PEP". The
   	 * numeric salary columns come back as text through getString.
   	 */
   	private void writePEPDetailRecs()
   	{
   		String writeS = "";
   		
		getPepSalary();
			
		try
		{

			while(getPepSalaryRS.next())
			{			
	      		writeS = "  PEP  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsite"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepobj"), 3)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepfunc"), 4)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsal1"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepfund1"), 2)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsaltype1"), 1)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsal2"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepfund2"), 2)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsaltype2"), 1)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsal3"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepfund3"), 2)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsaltype3"), 1)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsal4"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepfund4"), 2)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsaltype4"), 1)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsal5"), 6)+"  ";
		   		writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepfund5"), 2)+"  ";
			    writeS = writeS+padWithSpaces(getPepSalaryRS.getString("pepsaltype5"), 1);
	   		
		   		writeRec(writeS);

				// ADD DATA TO VECTOR
				colsV = new Vector(1, 1);				
				for (int i = 0; i < 6; i++)
				{			
					colsV.add("");
				}
				colsV.add("PEP");										   						//Src
				colsV.add(getPepSalaryRS.getString("pepsite"));					   							//Site
				colsV.add(getPepSalaryRS.getString("pepobj"));					   							//Obj
				colsV.add(getPepSalaryRS.getString("pepfunc"));					   							//Func
				colsV.add(getPepSalaryRS.getString("pepsal1"));			                                           //Sal1
				colsV.add(getPepSalaryRS.getString("pepfund1"));			                                               //F1
				colsV.add(getPepSalaryRS.getString("pepsaltype1"));								                    //T1
				colsV.add(getPepSalaryRS.getString("pepsal2")); 						                    //Sal2
				colsV.add(getPepSalaryRS.getString("pepfund2"));                                                //F2
				colsV.add(getPepSalaryRS.getString("pepsaltype2"));                                          //T2
				colsV.add(getPepSalaryRS.getString("pepsal3"));                       						//Sal3
				colsV.add(getPepSalaryRS.getString("pepfund3"));                                               //F3
				colsV.add(getPepSalaryRS.getString("pepsaltype3"));             		                           //T3
				colsV.add(getPepSalaryRS.getString("pepsal4")); 						               //Sal4
				colsV.add(getPepSalaryRS.getString("pepfund4"));                                                  //F4
				colsV.add(getPepSalaryRS.getString("pepsaltype4"));                                             //T4
				colsV.add(getPepSalaryRS.getString("pepsal5"));                          //Sal5
			    colsV.add(getPepSalaryRS.getString("pepfund5"));                                                     //F5
				colsV.add(getPepSalaryRS.getString("pepsaltype5"));                                            //T5

				dataV.add(colsV);

			}	

		}
		catch (Exception ex)
		{
			System.out.println("Error building/writing HR Detail record: "+writeS);
		}
		

   	}

   	
   	/**
   	 * Cuts or right-pads a value to exactly length characters. For example, ("Jr", 4) gives "Jr  "
   	 * and ("1234567", 6) gives "123456".
   	 */
   	private String padWithSpaces(String str, int length)
   	{

   		if(str.length() > length)
   		{
   			str = str.substring(0, length);
   		}
   		
   		for(int i = str.length(); i < length; i++)
   		{
   			str = str+" ";
   		}
   		   		
   		return str;
   	}   	

   	/**
   	 * Appends one line to the report. The writer must already have been opened by Begin, and write
   	 * errors are only logged.
   	 */
   	private void writeRec(String writeString)
   	{
       	try {
          	bw.write(writeString);
          	bw.newLine();
       	} catch (IOException ioe) {
          	System.out.println("Error writing change record: "+writeString);
    	}

   	}

	/**
	 * Returns today's date as MM/dd/yyyy for the report header.
	 */
	private String getTodaysDate()
	{
		String repdate = null;
		java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
 		String dateformat = "MM/dd/yyyy";
		String currdate = null;
		java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}   	
	
	/**
	 * Collects the year and PEP file and starts each run. It is shown once at start-up and again
	 * from the Setup button.
	 */
	private class SetupDialog extends JDialog
	{
		private PAMSComboBox yearCBX;
		private JTextField PEPFileTxt;
		private stButton beginBTN = new stButton("Begin");
		private stButton quitBTN = new stButton("Quit");
		private SysFile sysData = null;

		private String myYearS = "";
		
		private GetCurrYear getCurrYear = new GetCurrYear();
		
		public SetupDialog()
		{
		    super();
		    setTitle(getVersion());
		    		    
		    // Three sources set the year in turn: getYears fills the list and sets year from the
		    // system file, then the current-year helper overrides it, and finally the saved setup
		    // overrides it if present.
		    yearCBX = new PAMSComboBox(getYears());
		    year = getCurrYear.getDate();
		    yearCBX.setSelectedItem(year);
			
			// Entries are separated by "^" and each key from its value by "*". For example,
			// "^PEPFile*X^year*1516" maps PEPFile to X and year to 1516, and a key with no value
			// maps to "".
			String setUp_string = setup_obj.getSetUpData(SET_UP_PATH);
			HashMap setUp_hmp = new HashMap();
			StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");
			while(tk1.hasMoreTokens())
			{
				String values = tk1.nextToken().toString();
				StringTokenizer tk2 = new StringTokenizer(values, "*");
				
				if(tk2.hasMoreTokens())
				{
					String key = tk2.nextToken().toString().trim();
					String data;
					if(tk2.hasMoreTokens())
					{
						data = tk2.nextToken().toString().trim();
					}
					else
					{
						data = "";
					}
					
					setUp_hmp.put(key, data);
				}
			}

			// Year
			String tmp = "";		
			if(setUp_hmp.containsKey("year"))
			{
				tmp = setUp_hmp.get("year").toString();
				yearCBX.setSelectedItem(tmp);
				year = tmp;
			}

			// PEP File
			PEPFileTxt = new JTextField("");
			if(setUp_hmp.containsKey("PEPFile"))
			{
				tmp = setUp_hmp.get("PEPFile").toString();
				// The text field is replaced rather than updated, so the listeners added below
				// attach to this final instance.
				PEPFileTxt =  new JTextField(tmp);
				PEPFile = tmp;
				
			}
			else
			{
				PEPFile = "";				
			}
								
			yearLBLS.setBackground(PamsColors.panelbg);		
			yearCBX.setPreferredSize(new Dimension(65, 27));
			yearCBX.setBackground(PamsColors.butter);
						
			PEPFileLblS.setBackground(PamsColors.panelbg);		
			PEPFileTxt.setPreferredSize(new Dimension(190, 27));
			PEPFileTxt.setBackground(PamsColors.butter);
				
			JPanel northPNL = new JPanel(new BorderLayout());
			JPanel north1PNL = new JPanel();		
			JPanel north2PNL = new JPanel();
			JPanel southPNL = new JPanel();
			JPanel rightPNL = new JPanel(new BorderLayout());
			JPanel leftPNL = new JPanel();
		    // The help panel text comes from a named help entry. It switches to a file-specific
		    // entry while the mouse is over the file field.
		    JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helppeComparePEPSalaryToHR]"));
			JScrollPane redboxSP = new JScrollPane(redboxTXT);
			redboxSP.getViewport().setPreferredSize(new Dimension(375,100));
		

			northPNL.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, java.awt.Color.blue, java.awt.Color.green));

	
			northPNL.setBackground(PamsColors.panelbg);		
			north1PNL.setBackground(PamsColors.panelbg);
			southPNL.setBackground(PamsColors.butter);
			rightPNL.setBackground(PamsColors.panelbg);
			leftPNL.setBackground(PamsColors.panelbg);

			redboxTXT.setBackground(java.awt.Color.red);
			redboxSP.setBackground(java.awt.Color.red);

		// Pressing the mouse in the file field opens the file chooser instead of allowing typing.
		PEPFileTxt.addMouseListener(new MouseAdapter()
		{
		  	public void mousePressed (MouseEvent ae)
			{
    			setupChooser();
   			}
		});

			north1PNL.add(yearLBLS);
			north1PNL.add(yearCBX);
			north1PNL.add(PEPFileLblS);
			north1PNL.add(PEPFileTxt);
							
			northPNL.add(north1PNL, BorderLayout.NORTH);

			southPNL.add(beginBTN);
			southPNL.add(quitBTN);

			rightPNL.add(northPNL, BorderLayout.CENTER);
			rightPNL.add(southPNL, BorderLayout.SOUTH);

			leftPNL.add(redboxSP);

			beginBTN.addActionListener(new ActionListener()
			{
			  	public void actionPerformed(ActionEvent e)
				{
					// The selection is a four-character code such as "1516", from which the
					// four-digit school year is derived.
					year = yearCBX.getSelectedItem().toString().trim();
					schoolYearS = "20"+year.substring(0, 2);  					
					
					PEPFile = PEPFileTxt.getText();
 					
					// Saves in the same "^key*value" form that the constructor parses.
					setup_obj.saveSetUpData(SET_UP_PATH, "^PEPFile*"+PEPFile+"^year*"+year);					
					
					// Removes the previous panels so setTablePanel can add fresh ones. resultPanel
					// is null only after closeAction.
					if(resultPanel != null)
					{
						resultPanel.remove(infoPanel);							
						resultPanel.remove(dataTableSP);							
						resultPanel.remove(buttonPanel);							
    	  				infoPanel.removeAll();
	  	  				buttonPanel.removeAll();
					}

					if(opening)
					{
						if(setupStatements() == false)
						{
							closeAction();
							jframe.dispose();
						}
					}

					// opening is cleared before setTablePanel runs, so that call performs getData.
					setVisible(false);
					opening = false;			
					
				    try 
				    {
				    	
				       	// The report is opened in append mode, so each run adds its own header and
				       	// lines after earlier runs. The previous writer is closed and a new one is
				       	// opened on every Begin.
				       	if (bw != null)
				       	{
				       		bw.close();
				       	}
				       	fw = new FileWriter("C:/PEP/peComparePEPSalaryToHR.rpt", true);
				       	bw = new BufferedWriter(fw);
				       	writeRec("Comparison of Salaries in the PEP file with HR");
				       	writeRec("Run date: "+getTodaysDate());
				       	writeRec("PEP File: "+PEPFile);
					
				    } catch (IOException ioe) {
				       	System.out.println("Unable to open report file. Error:"+ioe);
				       	JOptionPane.showMessageDialog(jframe, "Unable to open report file.  Error: "+ioe, 
				  	  			"ERROR", JOptionPane.ERROR_MESSAGE);
				       	return;
				    }
				    
					setTablePanel();
					if(debug) System.out.println("setupOkB actionPerformed");
				}
				 
			});
		
			// Before the first Begin, Quit closes the whole window; after it, Quit only hides the
			// dialog and leaves the results showing.
			quitBTN.addActionListener(new ActionListener()
			{
		
			  	public void actionPerformed (ActionEvent anEvent)
				{
					setVisible(false);
		
					if(opening)
					{
						closeAction();
						jframe.dispose();
					}
				}
				
			});

			// Swaps the help text while the mouse is over the file field, and restores the general
			// text when it leaves.
			PEPFileTxt.addMouseListener(new MouseAdapter() 
			{
		  		public void mouseEntered(MouseEvent e) 
				{
		    		redboxTXT.setText(scUtility.readFile("[helppeComparePEPSalaryToHR_PEPFile]"));
		    		redboxTXT.setCaretPosition(0);
				}
		  		public void mouseExited(MouseEvent e) 
				{
		    		redboxTXT.setText(scUtility.readFile("[helppeComparePEPSalaryToHR]"));
		    		redboxTXT.setCaretPosition(0);
		  		}
				
			});

			getContentPane().setLayout(new BorderLayout());

			getContentPane().add(rightPNL, BorderLayout.EAST);  
			getContentPane().add(leftPNL, BorderLayout.WEST); 

			setSize(700,185);

			this.doLayout();
	        this.pack();
		    Dimension s1 = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			this.setLocation((s1.width - f.width) / 2, (s1.height - f.height) / 2);
			setVisible(true);
			
		} //  Constructor	

		/**
		 * Returns " " followed by eight two-plus-two-digit year codes around the system school
		 * year, and also sets year and schoolYearS. For example, if the system year is 2016, the
		 * range is 2011 to 2018 and the list is "1011", "1112" and so on up to "1718".
		 */
		private Vector getYears()
		{
			Vector yearV = new Vector(1, 1);

			sysData = new SysFile(master);
			year = sysData.getSchoolYear();
			schoolYearS = year;
			// The system year must be numeric, or the Integer constructor throws.
			Integer YearInt = new Integer(schoolYearS);
			String initialYear = "20"+schoolYearS.substring(2,schoolYearS.length());
			Integer integer = YearInt;
			int getRange = Integer.parseInt(initialYear);
			int earlyYear = getRange - 5;
			int lateYear = getRange + 2;

			int nextYear = getRange+1;
			
			YearInt = new Integer(nextYear);
			YearInt = new Integer(nextYear+1);

			Object Space = " ";
			yearV.add(Space);
			Integer LastYearInt = new Integer(earlyYear-1);
			String firstYear = LastYearInt.toString();

			for (int i = earlyYear; i < lateYear+1; i++)
			{
			 	YearInt = new Integer(i);
     		 	String secondYear = YearInt.toString();
			 	// Joins the last two digits of consecutive years: 2010 and 2011 give "1011".
			 	yearV.add(firstYear.substring(firstYear.length()-2,firstYear.length())+secondYear.substring(secondYear.length()-2,secondYear.length()));
				firstYear = secondYear;
			}

			return yearV;
		}

		
		/**
		 * Opens a file chooser for the PEP file. It starts in a default directory unless a
		 * backslash-separated path is already known.
		 */
		private void setupChooser()
    	{
    		JFileChooser chooser = new JFileChooser();
    		chooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
    		chooser.setDialogTitle("Choose the PEP file...");		

			String PEPFileSetUp = PEPFileTxt.getText();
			if(PEPFileSetUp.equals("") || PEPFile.lastIndexOf("\\") < 0)
			{
	    		chooser.setCurrentDirectory(new File("C:/PayrollPEP"));
	    	}
			else
			{	
				
	    		// The path is taken from PEPFile and split at its last backslash. The check also
	    		// uses the text box contents.
	    		chooser.setSelectedFile(new File(PEPFile.substring(PEPFile.lastIndexOf("\\"))));			
	    		chooser.setCurrentDirectory(new File(PEPFile.substring(0, PEPFile.lastIndexOf("\\"))));
			}

    		int result = chooser.showOpenDialog(this);
    		// Only an approved choice changes the text field. The PEPFile field itself is updated
    		// on the next Begin.
    		if (result ==JFileChooser.APPROVE_OPTION)
    		{
     			PEPFileTxt.setText(chooser.getSelectedFile().getPath());
        	}
			
		}
   	
	}  //  SetupDialog

}

/*
 * Builds a Swing window that counts the students scheduled into each master-schedule section of
 * one year, district and school, split by student grade, by ethnic code with gender, and by
 * grading period, and lets the user drill into any count. The modal setup dialog built by getSetup
 * copies year, district, school, teacher, grade ranges, semester, class period and as-of date into
 * fields. Its Ok button queries the resource table through getTeas into teasRS and starts a worker
 * thread. The thread's run calls createTeasVector, which calls getStusForSection once per section
 * and fills the sortable main table through createScreensTable. Clicking a count cell reruns the
 * matching student query in getstusclicked and lists the names in a detail window, and closing the
 * progress dialog clears myThread, which the per-row loops check so they can stop early. Print
 * buttons hand the visible table to miscPrintJasperReport, and the employee-record choices are
 * stored through miscPreferences.
 */
package pams.sched;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import java.sql.PreparedStatement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JOptionPane;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.awt.event.MouseAdapter;
import java.sql.SQLException;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import pams.misc.ExcelAdapter;
import java.awt.Component;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import pams.atnd.AtPopupGrayBox;
import javax.swing.SwingConstants;
import java.awt.event.WindowAdapter;
import javax.swing.table.AbstractTableModel;
import javax.swing.ScrollPaneConstants;

/**
 * The frame is its own Runnable: startselection wraps this object in a new Thread, so run builds
 * the table after the setup dialog's Ok handler has closed the dialog and returned.
 */
public class scResoGradeSummary extends JFrame implements Runnable
{
	/**
	 * Phrase describing the clicked column, such as "And Grade: 07", set by createDetScreenTable
	 * for the detail title; the detail Print button strips the leading "And" and upper-cases the
	 * rest for its subheader.
	 */
	String colinfoS ="";
	
	// misc preferences
	miscPreferences mp = null;
	
	// datalink
	DataLink dl = null;
	
	// setup dialog
	JDialog setupDial = null;
	/**
	 * Set while the year combo's listener refills the district and school combos. Refilling a
	 * JComboBox fires its action listeners, and this flag makes the district and school listeners
	 * return at once instead of each reloading the teacher list for intermediate selections.
	 */
	boolean settingYrBool = false;
	/**
	 * Set while the district listener refills the school combo, so the school listener ignores the
	 * selection events that refill produces; it is cleared on every exit path of that listener.
	 */
	boolean settingDistBool = false;
	
	// print scheduled only
	JRadioButton scheduledOnlyRB = new JRadioButton ("Scheduled Only", false);
	
	/**
	 * Title of the most recent detail window, stored by createDetScreenTable when it builds the
	 * frame title.
	 */
	String detprtheaderS = "";
    /**
     * District and school of the row whose count cell was last clicked. Both are cleared at the
     * start of each click and set again only after student rows were found; studetschS also
     * appears in the detail window title.
     */
    String studetdistS = "";
    String studetschS = "";
	boolean printdetailBool = false;
	
    // student table and window
	JTable mystuTable = null;
	/**
	 * At most one detail window exists: createDetScreenTable disposes the previous frame before
	 * making a new one, and the detail Ok button and closeall also dispose it and set this to
	 * null.
	 */
	JFrame stuframe = null;
	
	// get the location of employee records
	JLabel iplocationL = new JLabel("Location of employee records:");
	/**
	 * Picks which connection the SSN lookups use. When selected, getStaffSsnFromEmpsub and
	 * getStaffSsnFromPersonnel pass true as prepareStatement's second argument, otherwise false.
	 * Its state is stored as the employeerecslocation preference.
	 */
	JRadioButton coipRB = new JRadioButton ("Central Office", true);
	/**
	 * Alternative to coipRB; getSetup puts both in ipbuttonG so selecting one clears the other.
	 */
	JRadioButton localRB = new JRadioButton ("Local", false);
	ButtonGroup ipbuttonG = new ButtonGroup();
	
	//  get the employee master or personnel to use
    JLabel emplocL = new JLabel("Employee Master to Use:");
	/**
	 * When selected, createTeasVector reads each teacher's SSN from the empsub table; otherwise
	 * from personalinfo. useperRB's state is what setFileOptions stores as the employeerecsystem
	 * preference.
	 */
	JRadioButton useempRB = new JRadioButton ("Employee", false);
	JRadioButton useperRB = new JRadioButton ("Personnel", true);
	ButtonGroup empfileBG = new ButtonGroup();
	
	/**
	 * Worker thread started by startselection. stopselection sets it to null, and the row loops in
	 * createTeasVector and getStusForSection test it for null before each row, so setting it to
	 * null is how a run is cancelled.
	 */
	Thread myThread;
	
	// option to print active only or all
	JCheckBox activeCB = new JCheckBox("Active Only:", true);
	
	// option to print teachers SSN
	JCheckBox ssnCB = new JCheckBox("Print Teachers SSN", false);	
	
	/**
	 * Teacher chosen in setup, or ALL. For any other value getTeas adds a reteacher filter, unless
	 * defteasB is set for the teacher-list query.
	 */
	String teaprocS = "";
	/**
	 * Grading period chosen in setup. It is bound to scgrdprd in the count query and in the detail
	 * query (except for S columns) and appears in every report header or footer.
	 */
	String semesterprocS = "";
	/**
	 * Class period chosen in setup, or ALL; it is printed in report headers, while getTeas reads
	 * the class period straight from cpC.
	 */
	String classpdprocS = "";
	
	/**
	 * Set by createteasV just before it calls getTeas, so that query drops the teacher filter and
	 * sorts by teacher. getTeas clears it again both after success and after a failure, so later
	 * queries use the teaCombo choice.
	 */
	boolean defteasB = false;
    
	// table sorter
	TableSorter tableSorter;

	// progress bar
	JProgressBar pbar;
	
	// date check boolean
	boolean dateCheck = false;

	// teachers result set
	ResultSet teasRS = null;
	
	// info for printing
	Vector tmpV = new Vector(1, 1);
	/**
	 * PageCount and lastRowPrintedI are reset by the setup button; closeall also puts maxRowPrintI
	 * and maxdetRowPrintI back to 48 and 65.
	 */
	int PageCount = 0;
	int lastRowPrintedI = -1;
	int maxRowPrintI = 48;
	int maxdetRowPrintI = 65;
	
	// "wait" window
	JDialog processDialog = null;
	/**
	 * Progress dialog parts, built by showProcessingMsg, updated once per section by
	 * createTeasVector and released by closeprogobjects.
	 */
	JPanel processPanel;
	JPanel processPanel2;
	JLabel processLabel;
	Thread t;
	
	// information dialog box while printing
	boolean printerBusy = false;
	JDialog PrintingDialog = null;
	JPanel PrintingPanel = null;
	JLabel PrintingLabel = null;
	
	// so information can persist throughout program
	String TeachersNameS = "";
	String CourseS = "";
	String CurrentGradeS = "";
	String SectionS = "";
	String ClassPeriodS = "";
	String GradingPeriodS = "";

	static final Color fg = Color.black;
	
	Color ltGreen = new Color(204,255,204);
	static String[] names;
	static String[] courses;
	static String[] periods;
	static String[] sects;
	static String[] rooms;
	static String[] Totals;
	static String[] m0;
	static String[] f0;
	static String[] m1;
	static String[] f1;
	static String[] m2;
	static String[] f2;
	static String[] m3;
	static String[] f3;
	static String[] m4;
	static String[] f4;
	static String[] m9;
	static String[] f9;
    static String[] totM;
    static String[] totF;
    
	static String[] ssns;
	static String[] stcodes;
    static String[] prek;
	static String[] kind;
	static String[] first;
	static String[] second;
	static String[] third;
	static String[] fourth;
	static String[] fifth;
	static String[] sixth;
	static String[] seventh;
	static String[] eighth;
	static String[] ninth;
	static String[] tenth;
	static String[] eleventh;
	static String[] twelvth;  // spelled variation of "twelfth"
	static String[] othg;
	static String[] s1;
	static String[] s2;
	static String[] s3;
	static String[] s4;

	static String[] schools;
	static String[] districts;
	static String[] stuno;
	static String[] stusidno;
	static String[] stuname;
	static String[] stugd;
	static String[] stue;
	static String[] stug;
	
	int maxSize = 0;
    		
   	String LastSidno = "";  

    	
	/**
	 * Mirrors activeCB. When true and asOfDateS is not blank, the count and detail queries keep
	 * only students whose entry date is null or on or before the as-of date and whose leave date
	 * is null or after it.
	 */
	boolean activeOnlyB = true;
	/**
	 * Mirrors ssnCB. When true, createTeasVector looks up the staff SSN of each section that has a
	 * staff number and at least one counted student.
	 */
	boolean prtSsnB = false;
	
	/**
	 * Message text set by getSponsorFile: err_1 when no sponsor row exists for the year and
	 * school, err_2 with the SQL error text. Either case also sets gotError.
	 */
	String err_1 = "";
	String err_2 = "";
   	
    /**
     * Sponsor flags loaded by getSponsorFile. A value of Y means the school offers that grade; for
     * non-700 logins getSetup lists only those grades in the student grade combos, and any of the
     * three pre-K flags adds the single "-1" entry.
     */
    String preK = "";
	String preKse = "";
	String preKinf = "";
	String gr0 = "";
	String gr1 = "";
	String gr2 = "";
	String gr3 = "";
	String gr4 = "";
    String gr5 = "";
	String gr6 = "";
	String gr7 = "";
	String gr8 = "";
	String gr9 = "";
	String gr10 = "";
	String gr11 = "";
	String gr12 = ""; 
	/**
	 * Student grade range as two-digit text, defaulting to -1 through 12. The Ok button swaps the
	 * two if reversed; getStusForSection and the TOT detail query bind them with Integer.parseInt,
	 * and setColumnSizes hides grade columns outside the range.
	 */
	String gradeFrom = "-1";
	String gradeTo = "12";
	/**
	 * Master-schedule grade range tested against resource.regrade in getTeas. It is kept between
	 * setup calls and preselected in msgdFromCB and msgdToCB.
	 */
	String msgradeFrom = "-1";
	String msgradeTo = "12";
	
	// cancel dialog
	JDialog cancelDialog = null;
	JButton cancelB;	
	
	/**
	 * Set by getSponsorFile when the sponsor lookup finds no row or throws an SQL error; getSetup
	 * then offers a non-700 login the full grade list -1 to 99.
	 */
	boolean gotError = false;
	/**
	 * Today's date as MM/dd/yyyy, computed in getSetup and used as the default as-of date.
	 */
	String currDateS = "";
	/**
	 * As-of date text taken from asOfDateT by the Ok button and bound into the to_date calls. A
	 * blank value turns the active-student date filter off.
	 */
	String asOfDateS = "";
	/**
	 * getSetup hides this field and creates a new one on every call, so the mouse listener and the
	 * Ok button always refer to the field currently on screen.
	 */
	JTextField asOfDateT = new JTextField();
	boolean enteredGetADate = false;
		
	/**
	 * Setup combos that each getSetup call recreates; the Ok button reads their selections into
	 * the stored fields.
	 */
	JComboBox semesterC;
	JComboBox cpC;
	JComboBox gradeFromC;
	JComboBox gradeToC;
	JComboBox msgdFromCB;
	JComboBox msgdToCB;

	/**
	 * The two order boxes share a ButtonGroup in getSetup. Teacher order puts Teacher, Course and
	 * Pd in the first three columns; course order puts Course, Pd and Teacher there, and getTeas
	 * then sorts by course first.
	 */
	JCheckBox teaOrderCB = new JCheckBox("Teacher Order:",true);
	JCheckBox corOrderCB = new JCheckBox("Course Order:",false);
	
    /**
     * Model behind the main table, replaced on each createScreensTable call and wrapped by
     * tableSorter before it reaches the JTable.
     */
    resoEthGendGradeModel resoM;
    
	/**
	 * Set when master.pk is Y and the permission screen ran. getDists then keeps only the login's
	 * district, and getSchools keeps only the login's school unless that login's school is 700.
	 */
	boolean hasKP = false;
	/**
	 * The 43 header names of the main table. createScreensTable rebuilds the list to match the
	 * order choice; Section (3), SCH (41) and DST (42) keep their positions in either order, which
	 * the cell-click handler relies on.
	 */
	Vector myTblHeadersV;

	/**
	 * panelbg colors panels and dialogs, yellowColor the button strip and greenColor the area
	 * behind the main table.
	 */
	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250,251,206);
	Color greenColor = new Color(204,255,204);
    /**
     * Screen size read in createScreen; the main frame uses it for its size and showProcessingMsg
     * uses it to place the progress dialog near the lower right.
     */
    int screenWidth;
	int screenHeight;
	
	/**
	 * The six buttons of the main window; createScreen adds them to printButtonPanel and attaches
	 * their actions.
	 */
	miscButton printB = new miscButton("PRINT", "Print rosters");
	miscButton setupB = new miscButton("SETUP", "Change your setup options");
	miscButton helpB = new miscButton("HELP", "Get help for this program");
	miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
	miscButton quitB = new miscButton("QUIT", "Quit the roster printing program");
	miscButton legendB = new miscButton("LEGEND", "Print a legend for the table");	
	
	showDialog myDialog;
	JFrame thisFrame;
	Container thisPane;
    static Container statthisPane;
     
	/**
	 * Source of the starting school, district and school name, the pk flag that turns on the
	 * permission screen, and the object DataLink and secadd are given.
	 */
	Master master;
	JPanel mainPanel = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JPanel topPanel = new JPanel();
	/**
	 * One-cell grid holding the table's scroll pane; createScreensTable removes the old pane and
	 * adds a new one each time the table is rebuilt.
	 */
	JPanel myTablePanel = new JPanel(new GridLayout(1,1));
	JPanel botPanel = new JPanel();
	JPanel printButtonPanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	/**
	 * Replaced by a new JTable on every createScreensTable call; the listeners and helper methods
	 * read the field, so they always work on the table currently shown.
	 */
	JTable myTable = new JTable();
	/**
	 * School number of the current selection, cut at the first space so a combo entry such as "205
	 * - Name" is kept as "205".
	 */
	String schoolNumberS = "";
	/**
	 * Year of the current selection: it starts as the GetCurrYear value, follows yrCombo changes,
	 * and is stored again by the Ok button.
	 */
	String schoolYearS = "";
	String schoolDistrictS = "";
	String schoolNameS = "";
	/**
	 * Copy of the GetCurrYear value taken in createScreen; getYears reads its first two characters
	 * to build the year list.
	 */
	String saveYrS = "";
	/**
	 * Access level: the permission screen's passType, or RW when no permission screen is used. NA
	 * stops the constructor before the window is built.
	 */
	String Permit = "";
	/**
	 * School and district as resolved in the constructor. A school number of 700 is handled as a
	 * central-office login that may choose any district and school; other logins are held to these
	 * two values in the setup lists.
	 */
	String origSchoolS = "";
	String origDistrictS = "";
	/**
	 * Title label of the main window; the Ok button appends the chosen year, semester and class
	 * period to it.
	 */
	JLabel rosterLabel = new JLabel("PRINT MASTER SCHED SUMMARY COUNTS");
	JPanel mainsetupPanel;
	JPanel setupPanel;
	JLabel yearLabel;
	/**
	 * Setup combos for year, district, school and teacher; the year, district and school listeners
	 * refresh the combos after them and the teacher list.
	 */
	JComboBox yrCombo;
	JLabel distLabel;
	JComboBox distCombo;
	JLabel schoolLabel;
	JComboBox schoolCombo;
	JLabel teaLabel;
	JComboBox teaCombo;
	
//	 booleans used for error checking
	boolean displayedErrorBool = false;
	boolean resetAlreadyBool = false;

	/**
	 * Builds the data link, resolves the login's school, district and permission, creates the
	 * preferences store, builds the main window and then opens the setup dialog.
	 */
	public scResoGradeSummary(Master m)
	{
		master = m;

		try
		{
			// A DataLink failure is only printed, so dl stays null and every later query fails
			// inside its own try block.
			dl = new DataLink(master);
	    }
	    catch(Exception setdl)
	    {
	    	setdl.printStackTrace();	    	
	    }
	    // set schooldistrict and number
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();
	    
        String lognameS = "";
		
		// With master.pk set to Y the secadd screen decides access and may supply a different
		// school, district and login than master holds.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			//  call permission screen --------------------------------------------------------
			 secadd thisAdd = new secadd(m,"Schedule","Master Sched Grade Count Summary");
		     Permit = thisAdd.passType;
		    
		     schoolNumberS = thisAdd.schoolNumberS;
		     schoolDistrictS = thisAdd.schoolDistrictS;
	         lognameS = thisAdd.login;
	         
		     // With NA a small Permission Denied window is shown and the constructor returns, so
		     // no preferences, main window or setup dialog are created.
		     if (Permit.equals("NA"))
		     {
		         JDialog messWindow = new JDialog();
		         Container tempCon = messWindow.getContentPane();
		         tempCon.setLayout( new GridLayout(1,1));
		         tempCon.setBackground(panelbg);
		         JLabel WarningMessage = new JLabel("Permission Denied.");
		         tempCon.add(WarningMessage);
 	             messWindow.setBounds(150,250,500,50);
		         messWindow.setVisible(true);
			     return;
		     }  // end of if no permission
		}
		else   // no permission screen, give rw permission by default
			Permit = "RW";
	
		// check for null values
		if (schoolDistrictS == null)
			schoolDistrictS = "";
		// The trimmed values are also saved as origDistrictS and origSchoolS, which later limit
		// the district and school lists for non-700 logins.
		schoolDistrictS = schoolDistrictS.trim();
		origDistrictS = schoolDistrictS;
		
		if (schoolNumberS == null)
			schoolNumberS = "";
		schoolNumberS = schoolNumberS.trim();
		origSchoolS = schoolNumberS;
		
	    if (lognameS == null)
	    	lognameS = "";
		lognameS = lognameS.trim();
		// A blank login is replaced with a label before the preferences store is created: a 700
		// login becomes CENTRAL OFFICE and any other becomes LOCAL SCHOOL LOGIN.
		if (lognameS.equals(""))
	    	if (schoolNumberS.equals("700"))
	    		lognameS = "CENTRAL OFFICE";
	    	else
	    		lognameS = "LOCAL SCHOOL LOGIN";
        try
	    {	    	
            // Logins longer than 25 characters are cut to their first 25; the result, with
            // district and school, identifies the user's stored preferences.
            if (lognameS.length() > 25)
	        	lognameS = lognameS.substring(0,25);
	    }
	    catch(Exception trunclog)
	    {
	    }
		
        // instantiate the preferences class
        mp = new miscPreferences(schoolDistrictS,schoolNumberS,lognameS,Master.getConnection());
        
        // check to see if we have a miscpreferences table, and if not, create it
        mp.checkTable();
        
		addWindowListener(new ScResoGradeSummaryWindowListener(this));
		
	try
	{   
		// thisFrame and thisPane are the owners the inner listeners use for their dialogs;
		// statthisPane keeps a static copy of the same content pane.
		thisFrame = this;
		thisPane = this.getContentPane();
		statthisPane = this.getContentPane();
		
	 	// createScreen must run before getSetup: the setup and table code rely on myTblHeadersV,
	 	// myTable and the panels it creates.
	 	createScreen();
	 
        // A failure while showing the help box only prints the error and shows a notice; the setup
        // dialog still opens afterwards.
        scUtility scu = new scUtility();
        
        try
        {
    	   //  this routine shows a 'red box' with a help message retrieved
    	   //  from a text file.  The name of the text file is signified
    	   //  by the first argument, a string enclosed in [].
           scu.showRedBox(thisFrame,scu.readFile("[help" + "scResoGradeSummary" + "]"),
					 "Master Schedule Grade Summary  12/15/2003", 425, 250, true, true);
        }
        catch(Exception showseplaceredboxex)
        {
           System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
 	       new showDialog(thisFrame.getContentPane(),
		       "Unable to show the 'red box' help screen.",
		       true);	
        }
        scu = null;
	 	// get setup info
		getSetup();
		
     } 
     catch (Exception e) 
     {
    	e.printStackTrace();         
     }
  }  // end of constructor

    /**
     * Reads the current year and school name, builds the main window (title label, table area,
     * button strip) with a blank table, sizes it to the screen and attaches the six button
     * actions. The header list built here is rebuilt by createScreensTable, which createBlankTable
     * calls.
     */
    void createScreen() {
        try {
            GetCurrYear gcy = new GetCurrYear();
            // GetCurrYear supplies the default school year; saveYrS keeps that value for getYears
            // while schoolYearS later follows the setup choices.
            schoolYearS = gcy.getDate();
            gcy = null;
            if (schoolYearS == null) schoolYearS = "";
            schoolYearS = schoolYearS.trim();
            // a non-changing historic year, maybe not useful:
            saveYrS = schoolYearS;
            if (schoolDistrictS == null) schoolDistrictS = "";
            schoolDistrictS = schoolDistrictS.trim();
            schoolNameS = master.getSchoolName();
            if (schoolNameS == null) schoolNameS = "";
            schoolNameS = schoolNameS.trim();
            int spaceLocI = -1;
            // Keeps only the text before the first space, e.g. "205 - Name" becomes "205", so the
            // title and queries use the bare number.
            spaceLocI = schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1) {
                //display as "###" as number
                schoolNumberS = schoolNumberS.substring(0, spaceLocI);
            }
            // prepare home screen...
            myTblHeadersV = new Vector(1, 1);
            // Default header order (teacher order), 43 names in all: six identifying columns, 15
            // grade columns, 14 ethnic/gender columns, four period columns and four more for SSN,
            // state code, school and district.
            myTblHeadersV.addElement("Teacher");
            myTblHeadersV.addElement("Course");
            myTblHeadersV.addElement("Pd");
            myTblHeadersV.addElement("Section");
            myTblHeadersV.addElement("Rm");
            myTblHeadersV.addElement("TOT");
            myTblHeadersV.addElement("-1");
            myTblHeadersV.addElement("00");
            myTblHeadersV.addElement("01");
            myTblHeadersV.addElement("02");
            myTblHeadersV.addElement("03");
            myTblHeadersV.addElement("04");
            myTblHeadersV.addElement("05");
            myTblHeadersV.addElement("06");
            myTblHeadersV.addElement("07");
            myTblHeadersV.addElement("08");
            myTblHeadersV.addElement("09");
            myTblHeadersV.addElement("10");
            myTblHeadersV.addElement("11");
            myTblHeadersV.addElement("12");
            myTblHeadersV.addElement("OG");
            myTblHeadersV.addElement("M0");
            myTblHeadersV.addElement("F0");
            myTblHeadersV.addElement("M1");
            myTblHeadersV.addElement("F1");
            myTblHeadersV.addElement("M2");
            myTblHeadersV.addElement("F2");
            myTblHeadersV.addElement("M3");
            myTblHeadersV.addElement("F3");
            myTblHeadersV.addElement("M4");
            myTblHeadersV.addElement("F4");
            myTblHeadersV.addElement("M9");
            myTblHeadersV.addElement("F9");
            myTblHeadersV.addElement("TM");
            myTblHeadersV.addElement("TF");
            myTblHeadersV.addElement("S1");
            myTblHeadersV.addElement("S2");
            myTblHeadersV.addElement("S3");
            myTblHeadersV.addElement("S4");
            myTblHeadersV.addElement("T SSN");
            myTblHeadersV.addElement("St Code");
            myTblHeadersV.addElement("SCH");
            myTblHeadersV.addElement("DST");
            mainPanel.setLayout(new BorderLayout());
            mainsetupPanel = new JPanel(); // layout for the entry fields and labels
            mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel, null);
            /************************************** add the panels to the topPanel */

            mainsetupPanel.add(rosterLabel);
            mainsetupPanel.add(new JLabel("     "));

            /************************************************************************/
            /**************************************** myTablePanel **********************/
            myTablePanel.add(myTblScroll, null);
            myTblScroll.getViewport().add(myTable, null);
            // Depends on myTblHeadersV above: the blank row gets one empty cell for each header.
            createBlankTable();
            /*****************************************************************/
            /**************** panel for the buttons ************************/
            printButtonPanel.add(printB, null);
            printButtonPanel.add(setupB, null);
            printButtonPanel.add(legendB, null);
            printButtonPanel.add(helpB, null);
            printButtonPanel.add(termsB, null);
            printButtonPanel.add(quitB, null);
            printButtonPanel.setBackground(panelbg);
            botPanel.add(printButtonPanel, null);
            /**************** main panel ************************/
            mainPanel.add(topPanel, BorderLayout.NORTH);
            mainPanel.add(myTablePanel, BorderLayout.CENTER);
            mainPanel.add(botPanel, BorderLayout.SOUTH);
            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);
            topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            getContentPane().add(mainPanel);
            getContentPane().setBackground(panelbg);
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            // The frame fills the screen width and the screen height less 30 pixels.
            setSize(screenWidth, screenHeight - 30);
            setVisible(true);
            setTitle("Master Schedule by Grade Summary   Site:  " + schoolNumberS + " " + schoolNameS + "  scResoGradeSummary.java    " + getVersion());
            /****************************** printB ACTION ************************/
            // print what is on the screen to hardcopy:
            printB.addActionListener(new ActionListener() {
                // Prints only the columns the user can see. Columns whose maximum width is 0, such
                // as grade columns hidden by setColumnSizes, are left out of both the headers and
                // the data, and the kept columns copy their widths from the main table by header
                // name.
                public void actionPerformed(ActionEvent printactionevent) {
                    try {

                        String selordS = "Tea";
                        String actS = "Yes";
                        String ssnprtS = "No";
                        String schNameS = "";
                        // These yes/no strings only feed the report footer lines.
                        if (corOrderCB.isSelected()) selordS = "Course";
                        if (!activeCB.isSelected()) actS = "No";
                        if (ssnCB.isSelected()) ssnprtS = "Yes";
                        try {
                            // The school name comes from GetSchoolName for the current school,
                            // year and district; a failure is printed and leaves the name blank.
                            GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
                            schNameS = gsn.schoolName;
                            gsn = null;
                        } catch (Exception readschname) {
                            System.out.println("in print action, exception readschname is:  " + readschname.toString());
                        }
                        if (schNameS == null) {
                            schNameS = "";
                        }
                        schNameS = schNameS.trim();

                        // The header carries the year and the subheader the semester and class
                        // period; the left lines carry district, school and school name.
                        String headerS = "MASTER SCHED SUMMARY COUNTS FOR YEAR: " + schoolYearS;
                        String subheaderS = "SEMESTER: " + semesterprocS + " CLASS PERIOD: " + classpdprocS;
                        String left1S = "Dist:  " + schoolDistrictS + "  Sch:  " + schoolNumberS;
                        String left2S = schNameS;
                        String left3S = "";
                        String right1S = "";
                        String right2S = "";
                        // The two footer lines record every setup choice, so a printout shows how
                        // its rows were selected.
                        String footleft1S = "Tea: " + teaprocS + "  Gd from: " + gradeFrom + " To " + gradeTo + "  Active: " + actS + " As Of: " + asOfDateS;
                        String footleft2S = "Sem: " + semesterprocS + "  CP: " + classpdprocS + "  Order: " + selordS + "  Print SSN: " + ssnprtS;
                        String footright1S = "scResoGradeSummary  " + getVersion();
                        JTable prtTable = new JTable();
                        Vector tblDataV = new Vector(1, 1);
                        Vector pheadersV = new Vector(1, 1);
                        try {
                            TableColumn column = null;
                            // Model column hI is checked against view column hI; the two line up
                            // because createScreensTable turns column reordering off. Header names
                            // are collected only on the first row.
                            for (int rI = 0; rI < myTable.getModel().getRowCount(); rI++) {
                                Vector colsV = new Vector(1, 1);
                                for (int hI = 0; hI < myTable.getModel().getColumnCount(); hI++) {
                                    if (myTable.getColumnModel().getColumn(hI).getMaxWidth() > 0) {
                                        if (rI == 0) { /******************** FIRST PASS  (header) */
                                            String headvalS = myTable.getColumnModel().getColumn(hI).getHeaderValue().toString();
                                            if (headvalS == null) headvalS = "";
                                            headvalS = headvalS.trim();
                                            pheadersV.addElement(headvalS);
                                        }
                                        String rvalS = myTable.getModel().getValueAt(rI, hI).toString();
                                        if (rvalS == null) rvalS = "";
                                        rvalS = rvalS.trim();
                                        colsV.addElement(rvalS);
                                    }
                                }
                                tblDataV.addElement(colsV);
                                colsV = null;
                            }
                            // A table with no rows still prints one blank row with the collected
                            // headers.
                            if (tblDataV == null) tblDataV = new Vector(1, 1);
                            if (tblDataV.size() < 1) {
                                Vector cV = new Vector(1, 1);
                                for (int hI = 0; hI < pheadersV.size(); hI++) {
                                    cV.addElement("");
                                }
                                tblDataV.addElement(cV);
                            }
                            prtTable = new JTable(tblDataV, pheadersV); // data Vector, header. So, now prtTable represents the rows & column headers from master...
                            // need to set the column widths:
                            for (int hI = 0; hI < prtTable.getModel().getColumnCount(); hI++) {
                                TableColumn ptc = prtTable.getColumnModel().getColumn(hI);
                                String pheadvalS = ptc.getHeaderValue().toString();
                                if (pheadvalS == null) pheadvalS = "";
                                pheadvalS = pheadvalS.trim();
                                // find the same column in the main table in order to get the widths:
                                for (int pI = 0; pI < myTable.getColumnModel().getColumnCount(); pI++) {
                                    TableColumn mtc = myTable.getColumnModel().getColumn(pI);
                                    String mheadvalS = mtc.getHeaderValue().toString();
                                    if (mheadvalS == null) mheadvalS = "";
                                    mheadvalS = mheadvalS.trim();
                                    if (mheadvalS.equals(pheadvalS)) {
                                        ptc.setMaxWidth(mtc.getMaxWidth());
                                        ptc.setMinWidth(mtc.getMinWidth());
                                        ptc.setPreferredWidth(mtc.getPreferredWidth());
                                        ptc.setWidth(mtc.getWidth());
                                    }
                                }
                            }
                        } catch (Exception buildprttbldata) {
                            buildprttbldata.printStackTrace();
                            System.out.println("exception buildprttbldata is:  " + buildprttbldata.toString());
                        }
                        // The built prtTable and the header and footer texts are handed to
                        // miscPrintJasperReport; nothing else happens after this call.
                        miscPrintJasperReport prt = new miscPrintJasperReport(prtTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 5, 5);
                    } catch (Exception printmain) {
                        printmain.printStackTrace();
                    }
                } // end actionPerformed()
            });  // end printB.addActionListener()

            /****************************** setupB ACTION ************************/
            setupB.addActionListener(new java.awt.event.ActionListener() {
                // Resets the error flag and paging counters and blanks the table before reopening
                // setup, so old counts are never shown under new settings.
                public void actionPerformed(ActionEvent setupactionevent) {
                    displayedErrorBool = false;
                    resetAlreadyBool = false;
                    PageCount = 0;
                    lastRowPrintedI = -1;
                    createBlankTable();
                    getSetup();
                }
            });

            /****************************** legendB ACTION ************************/
            legendB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent legendactionevent) {
                    // legendDialog shows itself from its constructor, so creating it is all this
                    // action does.
                    legendDialog legendBox = new legendDialog();
                }
            });

            /****************************** helpB ACTION ************************/
            helpB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent helpactionevent) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));  // change cursor to hour glass
                        ApplicationHelpScreen helpthings = new ApplicationHelpScreen("helpscResoGradeSummary");
                        helpthings = null;
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));  // change cursor to normal
                    } catch (Exception helpEx) {
                        myDialog = new showDialog(thisPane, "Unable to process the help system", true);
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
                    }
                }
            });

            /****************************** termsB ACTION ************************/
            termsB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent termsactionevent) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));  // change cursor to hour glass
                        miscDoTerms helpthings = new miscDoTerms();
                        helpthings = null;
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));  // change cursor to normal
                    } catch (Exception termsEx) {
                        myDialog = new showDialog(thisPane, "Unable to process the terms", true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });

            /****************************** quitB ACTION ************************/
            quitB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent quitactionevent) {
                    try {
                        // closeall nulls the fields, disposes the detail window and closes the
                        // section result set before the frame is hidden and disposed.
                        closeall();
                        thisFrame.setVisible(false);
                        thisFrame.dispose();
                        thisFrame = null;
                    } catch (Exception quitactionerr) {
                        System.out.println("exception quitactionerr is:  " + quitactionerr.toString());
                    }
                }
            });

        } catch (Exception initEx) {
            System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
            myDialog = new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
        }
    }   // end createScreen()

    /**
     * Writes the message to standard output only; no dialog is shown.
     */
    public void ErrorBox(String msg) {
        System.out.println(msg);
    }

  // Builds and shows the modal setup dialog; Ok stores the choices and starts the selection.
  void getSetup()
  {
    try
    {
      // Clears printdetailBool and resets the title label, then builds a new modal dialog on each
      // call; the setVisible call at the end blocks until Ok, Cancel or the window close hides it.
      printdetailBool = false;
      rosterLabel.setText("PRINT MASTER SCHED SUMMARY COUNTS");
      setupDial = null;
      // Owned by this frame and modal (third argument true).
      setupDial = new javax.swing.JDialog(this,
        "Resource Counts By Grade Setup  " + getVersion(),
        true);
      setupPanel = new javax.swing.JPanel();
      setupDial.getContentPane().add(setupPanel);
      setupDial.setSize(new Dimension(580, 570));
      setupDial.setLocation(220, 30);
      yearLabel = new javax.swing.JLabel("Year:");
      // The year list comes from getYears; the combo is editable and is preset with setComboValue,
      // which compares the text before the first space.
      yrCombo = new javax.swing.JComboBox(getYears());
      yrCombo.setToolTipText("Select master schedule year to process");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(yrCombo, schoolYearS);
      // A new year reloads districts, then schools, then teachers, in that order because
      // getSchools reads the district combo and getTeas reads all three. settingYrBool stays set
      // for the whole refresh so the listeners fired by the reloads do nothing.
      yrCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            schoolYearS = yrCombo.getSelectedItem().toString();
            if (schoolYearS == null)
              schoolYearS = "";

            schoolYearS = schoolYearS.trim();
            // A blank year shows a message and returns before settingYrBool is set, so nothing
            // needs to be undone.
            if (schoolYearS.equals(""))
            {
              new showDialog(thisFrame.getContentPane(), "You MUST select a valid year", true);
              return;
            }
            settingYrBool = true;
            try
            {
              refreshdistcombos();
              refreshschcombos();
            }
            catch (Exception reselcombos)
            {
              reselcombos.printStackTrace();
            }
            updateteacombo();
          }
          catch (Exception getnewyrex)
          {
            getnewyrex.printStackTrace();
            System.out.println("exception getnewyrex is:  " + getnewyrex.toString());
          }

          // Cleared after the refresh whether it finished or threw.
          settingYrBool = false;
        }
      });

      distLabel = new javax.swing.JLabel("Dist:");
      // The district list depends on the selected year, so yrCombo must exist before this call.
      distCombo = new javax.swing.JComboBox(getDists());
      distCombo.setToolTipText("Select district to process");
      distCombo.setEditable(true);
      distCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(distCombo, schoolDistrictS);
      // Non-700 logins cannot change a district that is already filled in; the combo is disabled.
      if (!origSchoolS.equals("700"))
      {
        String testselS = distCombo.getSelectedItem().toString();
        if (testselS == null)
          testselS = "";

        testselS = testselS.trim();
        if (!testselS.equals(""))
          distCombo.setEnabled(false);
      }
      // Ignored during a year refresh. Otherwise the chosen district reloads the schools and then
      // the teachers, with settingDistBool keeping the school listener quiet while the school
      // combo is refilled.
      distCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            if (settingYrBool)
              return;

            settingDistBool = true;
            schoolDistrictS = distCombo.getSelectedItem().toString();
            if (schoolDistrictS == null)
              schoolDistrictS = "";

            schoolDistrictS = schoolDistrictS.trim();
            if (schoolDistrictS.equals(""))
            {
              // Cleared before returning so the school listener is not left blocked by a blank
              // district.
              settingDistBool = false;
              new showDialog(thisFrame.getContentPane(), "You MUST select a valid district number", true);
              return;
            }
            try
            {
              refreshschcombos();
            }
            catch (Exception reselcombos)
            {
              reselcombos.printStackTrace();
            }
            updateteacombo();
          }
          catch (Exception getnewdistex)
          {
            getnewdistex.printStackTrace();
            System.out.println("exception getnegetnewdistexyrex is:  " + getnewdistex.toString());
          }

          settingDistBool = false;
        }
      });

      schoolLabel = new javax.swing.JLabel("School:");
      // The school list depends on the year and district combos built above.
      schoolCombo = new javax.swing.JComboBox(getSchools());
      schoolCombo.setToolTipText("Select school number to process");
      // setSelectedItem only matches a whole entry; setComboValue below then matches a bare number
      // such as "205" against "205 - Name" entries.
      schoolCombo.setSelectedItem(schoolNumberS);
      schoolCombo.setEditable(true);
      schoolCombo.setPreferredSize(new Dimension(300, 25));
      setComboValue(schoolCombo, schoolNumberS);
      if (!origSchoolS.equals("700"))
      {
        String testselS = schoolCombo.getSelectedItem().toString();
        if (testselS == null)
          testselS = "";

        testselS = testselS.trim();
        if (!testselS.equals(""))
          schoolCombo.setEnabled(false);
      }
      // Acts only on a user's own school change: both refresh flags make it return. The entry is
      // cut to its number, a blank one is rejected, and the teacher combo is reloaded.
      schoolCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            if (settingYrBool)
              return;

            if (settingDistBool)
              return;

            schoolNumberS = schoolCombo.getSelectedItem().toString();
            if (schoolNumberS == null)
              schoolNumberS = "";
            schoolNumberS = schoolNumberS.trim();
            int spclocI = -1;
            spclocI = schoolNumberS.indexOf(" ", 0);
            if (spclocI > -1)
              schoolNumberS = schoolNumberS.substring(0, spclocI);

            if (schoolNumberS.equals(""))
            {
              new showDialog(thisFrame.getContentPane(), "You MUST select a valid school number", true);
              return;
            }
            updateteacombo();
          }
          catch (Exception getnewschex)
          {
            getnewschex.printStackTrace();
            System.out.println("exception getnewschex is:  " + getnewschex);
          }
        }
      });

      // Class period choices; ALL means getTeas adds no reperiod filter.
      javax.swing.JLabel cpL = new javax.swing.JLabel("   Class Period:");
      java.util.Vector cpV = new java.util.Vector(1, 1);
      cpV.addElement("ALL");
      cpV.addElement("01");
      cpV.addElement("02");
      cpV.addElement("03");
      cpV.addElement("04");
      cpV.addElement("05");
      cpV.addElement("06");
      cpV.addElement("07");
      cpV.addElement("08");
      cpC = new javax.swing.JComboBox(cpV);
      cpC.setMaximumRowCount(9);
      cpC.setSelectedItem("ALL");
      cpC.setToolTipText("Select ALL or a single class period to process");
      // createteasV calls getTeas, which reads yrCombo, distCombo, schoolCombo and cpC, so those
      // combos must be built before this point.
      java.util.Vector myteaV = new java.util.Vector(1, 1);
      myteaV = createteasV();
      if (myteaV != null)
        teaCombo = new javax.swing.JComboBox(myteaV);
      else
      {
        java.util.Vector tV = new java.util.Vector(1, 1);
        tV.addElement("ALL");
        teaCombo = new javax.swing.JComboBox(tV);
        tV = null;
      }
      myteaV = null;
      teaLabel = new javax.swing.JLabel("Teacher:");
      teaCombo.setToolTipText("Select ALL or pick a teacher to process");
      // Editable, so a teacher name can be typed; the Ok button turns a blank entry into ALL.
      teaCombo.setEditable(true);
      try
      {
        teaCombo.setSelectedItem("ALL");
      }
      catch (Exception defallex)
      {
        System.out.println("exception defallex is:  " + defallex);
        System.out.println("tried to auto select ALL in teaCombo");
      }
      // Seven rows: year and district, school and teacher, student criteria, schedule criteria,
      // output order, employee options and the buttons.
      setupPanel.setLayout(new GridLayout(7, 1));
      javax.swing.JPanel panel1 = new javax.swing.JPanel(new java.awt.GridLayout(2, 2));
      javax.swing.JPanel panel2 = new javax.swing.JPanel(new java.awt.GridLayout(2, 2));
      javax.swing.JPanel panel3 = new javax.swing.JPanel(new java.awt.GridLayout(2, 4));
      javax.swing.JPanel panel4 = new javax.swing.JPanel(new java.awt.GridLayout(3, 4));
      javax.swing.JPanel panel5 = new javax.swing.JPanel(new java.awt.GridLayout(1, 1));
      javax.swing.JPanel panel6 = new javax.swing.JPanel(new java.awt.GridLayout(3, 3));
      javax.swing.JPanel setbuttonPanel = new javax.swing.JPanel(new java.awt.GridLayout(1, 2));
      panel3.setBorder(new javax.swing.border.TitledBorder("Select Student Criteria"));
      panel4.setBorder(new javax.swing.border.TitledBorder("Select Semester/Class Period/Master Schedule Gd Range"));
      panel6.setBorder(new javax.swing.border.TitledBorder("Select Employee Information If Printing SSN"));
      setupPanel.add(panel1);
      setupPanel.add(panel2);
      setupPanel.add(panel3);
      setupPanel.add(panel4);
      setupPanel.add(panel5);
      setupPanel.add(panel6);
      setupPanel.add(setbuttonPanel);
      setbuttonPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
      panel1.add(yearLabel);
      panel1.add(yrCombo);
      panel1.add(distLabel);
      panel1.add(distCombo);
      panel2.add(schoolLabel);
      panel2.add(schoolCombo);
      panel2.add(teaLabel);
      panel2.add(teaCombo);
      // Both check boxes start from the stored choice and write it back on every click, so the
      // choice survives reopening setup.
      activeCB.setSelected(activeOnlyB);
      activeCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          activeOnlyB = activeCB.isSelected();
        }
      });
      activeCB.setBackground(panelbg);
      activeCB.setToolTipText("Click to place checkmark in box to process active students only");
      teaOrderCB.setToolTipText("Click to place checkmark in box to show output in teacher order");
      corOrderCB.setToolTipText("Click to place checkmark in box to show output in course order");
      // One ButtonGroup makes the two order check boxes exclusive: selecting one clears the other.
      javax.swing.ButtonGroup teacorBG = new javax.swing.ButtonGroup();
      teacorBG.add(teaOrderCB);
      teacorBG.add(corOrderCB);
      teaOrderCB.setBackground(panelbg);
      corOrderCB.setBackground(panelbg);
      ssnCB.setSelected(prtSsnB);
      ssnCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          prtSsnB = ssnCB.isSelected();
        }
      });
      ssnCB.setBackground(panelbg);
      ssnCB.setToolTipText("Click to place checkmark in box to print teacher social security numbers");
      try
      {
        // The previous as-of field is hidden and dropped; a fresh field is created below for this
        // dialog.
        asOfDateT.setVisible(false);
        asOfDateT = null;
      }
      catch (Exception closeolddatt)
      {
      }

      javax.swing.JLabel asOfLabelL = new javax.swing.JLabel("   As Of Date:");
      asOfDateT = new javax.swing.JTextField();
      asOfDateT.setPreferredSize(new Dimension(100, 22));
      // The default as-of date is today in the default time zone, formatted MM/dd/yyyy to match
      // the to_date masks used in the queries.
      java.util.Calendar cal = java.util.Calendar.getInstance(java.util.TimeZone.getDefault());
      java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(java.util.TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      try
      {
        asOfDateT.setText(currDateS);
        asOfDateS = currDateS;
      }
      catch (Exception setAsOfDateEx)
      {
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }
      // A mouse press in the field runs showDate, which writes the reformatted date back into this
      // field.
      asOfDateT.addMouseListener(new java.awt.event.MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          showDate(asOfDateT, setupDial);
        }
      });

      javax.swing.JLabel semesterL = new javax.swing.JLabel("Semester:");
      // Grading period choices 1 to 4, bound as text to scgrdprd.
      java.util.Vector semV = new java.util.Vector(1, 1);
      semV.addElement("1");
      semV.addElement("2");
      semV.addElement("3");
      semV.addElement("4");
      semesterC = new javax.swing.JComboBox(semV);
      semesterC.setSelectedItem("ALL");
      semesterC.setToolTipText("Select ALL or a single semester to process");
      javax.swing.JLabel GradeL = new javax.swing.JLabel("Grade From:");
      javax.swing.JLabel GradeToL = new javax.swing.JLabel("   Grade To:");
      gradeFromC = new javax.swing.JComboBox();
      gradeFromC.setToolTipText("Select starting STUDENT GRADE to process");
      gradeToC = new javax.swing.JComboBox();
      gradeToC.setToolTipText("Select ending STUDENT GRADE to process");
      scheduledOnlyRB.setToolTipText("Select to show only sections with students scheduled to it");
      scheduledOnlyRB.setBackground(panelbg);
      panel3.add(GradeL, null);
      panel3.add(gradeFromC, null);
      panel3.add(GradeToL, null);
      panel3.add(gradeToC, null);
      panel3.add(activeCB, null);
      panel3.add(new JLabel(""), null);
      panel3.add(asOfLabelL, null);
      panel3.add(asOfDateT, null);

      // Master-schedule grade choices; 99 comes after 12 as the top of the list.
      String[] gdarray =
      {
        "-1", "00", "01", "02", "03", "04", "05", "06",
        "07", "08", "09", "10", "11", "12", "99"
      };
      java.util.Vector gdsV = new java.util.Vector(1, 1);
      for (int i = 0; i < gdarray.length; i++)
      {
        gdsV.addElement(gdarray[i].toString());
      }
      // Both combos are built from the same list and preselected from the last master-schedule
      // range, -1 to 12 by default.
      msgdFromCB = new javax.swing.JComboBox(gdsV);
      msgdToCB = new javax.swing.JComboBox(gdsV);
      msgdFromCB.setSelectedItem(msgradeFrom);
      msgdToCB.setSelectedItem(msgradeTo);
      msgdFromCB.setToolTipText("Select starting master schedule grade level");
      msgdToCB.setToolTipText("Select ending master schedule grade level");
      javax.swing.JLabel msgdrangeL = new javax.swing.JLabel("MSched Gds:");
      javax.swing.JLabel mstoL = new javax.swing.JLabel("   To:");
      panel4.add(msgdrangeL);
      panel4.add(msgdFromCB);
      panel4.add(mstoL);
      panel4.add(msgdToCB);
      panel4.add(semesterL, null);
      panel4.add(semesterC, null);
      panel4.add(cpL, null);
      panel4.add(cpC, null);
      panel4.add(scheduledOnlyRB);
      panel4.add(new JLabel(""), null);
      panel4.add(new JLabel(""), null);
      panel4.add(new JLabel(""), null);
      panel5.add(teaOrderCB, null);
      panel5.add(corOrderCB, null);
      panel5.setBorder(new javax.swing.border.TitledBorder("Select Output Order"));
      useempRB.setBackground(panelbg);
      useperRB.setBackground(panelbg);
      coipRB.setBackground(panelbg);
      localRB.setBackground(panelbg);
      coipRB.setToolTipText("Select if employee records located at central office");
      localRB.setToolTipText("Select if employee records located on local machine");
      useempRB.setToolTipText("Select if employee system is to be used");
      useperRB.setToolTipText("Select if personnel system is to be used");
      empfileBG.add(useempRB);
      empfileBG.add(useperRB);
      ipbuttonG.add(coipRB);
      ipbuttonG.add(localRB);
      panel6.add(ssnCB, null);
      panel6.add(new JLabel(""), null);
      panel6.add(new JLabel(""), null);
      panel6.add(emplocL, null);
      panel6.add(useempRB, null);
      panel6.add(useperRB, null);
      panel6.add(iplocationL, null);
      panel6.add(coipRB, null);
      panel6.add(localRB, null);
      // Loads the sponsor grade flags for the current year, school and district; a missing row or
      // SQL error sets gotError, which decides the branch below.
      getSponsorFile();
      // A 700 login gets every grade from -1 to 99, preselected as the whole range.
      if (origSchoolS.equals("700"))
      {
        String[] array1 =
        {
          "-1", "00", "01", "02", "03", "04", "05", "06",
          "07", "08", "09", "10", "11", "12", "99"
        };
        for (int i = 0; i < array1.length; i++)
        {
          gradeFromC.addItem(array1[i]);
          gradeToC.addItem(array1[i]);
        }
        gradeFromC.setSelectedItem("-1");
        gradeToC.setSelectedItem("99");
      }
      else if (!gotError)
      {
        // Other logins see only grades whose sponsor flag is Y, in ascending order. lowGrade keeps
        // the first grade added and highGrade the last, e.g. flags Y for 06, 07 and 08 give the
        // items 06, 07, 08 preselected 06 to 08; with no flag set both stay null.
        String lowGrade = null;
        String highGrade = null;
        java.lang.String rv = null;
        boolean pk = false;
        // Any one of the three pre-K flags adds a single -1 entry.
        rv = preK;
        if ((rv != null) && (rv.length() > 0) && (rv.compareTo("Y") == 0))
        {
          pk = true;
        }
        rv = preKse;
        if ((rv != null) && (rv.length() > 0) && (rv.compareTo("Y") == 0))
        {
          pk = true;
        }
        rv = preKinf;
        if ((rv != null) && (rv.length() > 0) && (rv.compareTo("Y") == 0))
        {
          pk = true;
        }
        if (pk)
        {
          gradeFromC.addItem("-1");
          gradeToC.addItem("-1");
          lowGrade = "-1";
          highGrade = "-1";
        }
        rv = gr0;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("00");
          gradeToC.addItem("00");
          if (lowGrade == null)
            lowGrade = "00";
          highGrade = "00";
        }
        rv = gr1;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("01");
          gradeToC.addItem("01");
          if (lowGrade == null)
            lowGrade = "01";
          highGrade = "01";
        }
        rv = gr2;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("02");
          gradeToC.addItem("02");
          if (lowGrade == null)
            lowGrade = "02";
          highGrade = "02";
        }
        rv = gr3;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("03");
          gradeToC.addItem("03");
          if (lowGrade == null)
            lowGrade = "03";
          highGrade = "03";
        }
        rv = gr4;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("04");
          gradeToC.addItem("04");
          if (lowGrade == null)
            lowGrade = "04";
          highGrade = "04";
        }
        rv = gr5;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("05");
          gradeToC.addItem("05");
          if (lowGrade == null)
            lowGrade = "05";
          highGrade = "05";
        }
        rv = gr6;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("06");
          gradeToC.addItem("06");
          if (lowGrade == null)
            lowGrade = "06";
          highGrade = "06";
        }
        rv = gr7;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("07");
          gradeToC.addItem("07");
          if (lowGrade == null)
            lowGrade = "07";
          highGrade = "07";
        }
        rv = gr8;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("08");
          gradeToC.addItem("08");
          if (lowGrade == null)
            lowGrade = "08";
          highGrade = "08";
        }
        rv = gr9;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("09");
          gradeToC.addItem("09");
          if (lowGrade == null)
            lowGrade = "09";
          highGrade = "09";
        }
        rv = gr10;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("10");
          gradeToC.addItem("10");
          if (lowGrade == null)
            lowGrade = "10";
          highGrade = "10";
        }
        rv = gr11;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("11");
          gradeToC.addItem("11");
          if (lowGrade == null)
            lowGrade = "11";
          highGrade = "11";
        }
        rv = gr12;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("12");
          gradeToC.addItem("12");
          if (lowGrade == null)
            lowGrade = "12";
          highGrade = "12";
        }
        gradeFromC.setSelectedItem(lowGrade);
        gradeToC.setSelectedItem(highGrade);
      }
      // A failed sponsor lookup for a non-700 login falls back to the full list, preselected -1 to
      // 99.
      if ((gotError) && (!origSchoolS.equals("700")))
      {
        String[] array1 =
        {
          "-1", "00", "01", "02", "03", "04", "05", "06", "07",
          "08", "09", "10", "11", "12", "99"
        };
        for (int i = 0; i < array1.length; i++)
        {
          gradeFromC.addItem(array1[i]);
          gradeToC.addItem(array1[i]);
        }
        gradeFromC.setSelectedItem("-1");
        gradeToC.setSelectedItem("99");
      }
      miscButton okButton = new miscButton("Ok", "Save settings and close");
      miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);
      okButton.addActionListener(new ActionListener()
      {
        // Saves the employee options, clears any progress dialog, copies the setup choices into
        // fields, checks them, then queries the sections with getTeas(true). Only when at least
        // one section row exists does it start the worker; the dialog is hidden and disposed at
        // the end in every case, after any message.
        public void actionPerformed(ActionEvent e)
        {
          String tmpGdFromS;
          int spaceLocI;
          try
          {
            try
            {
              // Stores the two employee radio choices; a failure is ignored.
              setFileOptions();
            }
            catch (Exception callsetfopts)
            {
            }
            // Drops the reference to any earlier worker; its row loops treat a null myThread as a
            // cancel.
            if (myThread != null)
              myThread = null;

            closeprogobjects();
            try
            {
              // The typed as-of date is taken as it is; a blank value turns off the date filter.
              asOfDateS = asOfDateT.getText();
              if (asOfDateS == null)
                asOfDateS = "";

              asOfDateS = asOfDateS.trim();
            }
            catch (Exception getAsOfDateEx)
            {
              System.out.println("exception getAsOfDateEx is:  " + getAsOfDateEx);
              System.out.println("unable to get as of date from textfield asOfDateT");
            }
            // Combo texts are cut at the first space, e.g. "205 - Name" gives "205".
            schoolYearS = yrCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = schoolYearS.indexOf(" ", 0);
            if (spaceLocI > -1)
              schoolYearS = schoolYearS.substring(0, spaceLocI);

            schoolDistrictS = distCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = schoolDistrictS.indexOf(" ", 0);
            if (spaceLocI > -1)
              schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);

            schoolNumberS = schoolCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1)
              schoolNumberS = schoolNumberS.substring(0, spaceLocI);
          }
          catch (Exception storeSetupEx)
          {
            System.out.println("exception storeSetupEx is:  " + storeSetupEx);
          }
          gradeFrom = (String)gradeFromC.getSelectedItem();
          if (gradeFrom == null)
            gradeFrom = "";
          gradeFrom = gradeFrom.trim();
          gradeTo = (String)gradeToC.getSelectedItem();
          if (gradeTo == null)
            gradeTo = "";
          gradeTo = gradeTo.trim();
          // A reversed range is swapped, e.g. from 10 to 06 becomes 06 to 10.
          if (Functions.atoi(gradeFrom) > Functions.atoi(gradeTo))
          {
            tmpGdFromS = gradeFrom;
            if (tmpGdFromS == null)
              tmpGdFromS = "";
            tmpGdFromS = tmpGdFromS.trim();
            gradeFrom = gradeTo;
            gradeTo = tmpGdFromS;
          }
          if (schoolYearS == null)
            schoolYearS = "";
          schoolYearS = schoolYearS.trim();
          if (schoolDistrictS == null)
            schoolDistrictS = "";
          schoolDistrictS = schoolDistrictS.trim();
          if (schoolNumberS == null)
            schoolNumberS = "";
          schoolNumberS = schoolNumberS.trim();
          teaprocS = teaCombo.getSelectedItem().toString();
          if (teaprocS == null)
            teaprocS = "";
          teaprocS = teaprocS.trim();
          // A blank teacher entry means all teachers.
          if (teaprocS.equals(""))
            teaprocS = "ALL";
          msgradeFrom = (String)msgdFromCB.getSelectedItem();
          if (msgradeFrom == null)
            msgradeFrom = "";
          msgradeFrom = msgradeFrom.trim();
          msgradeTo = (String)msgdToCB.getSelectedItem();
          if (msgradeTo == null)
            msgradeTo = "";
          msgradeTo = msgradeTo.trim();
          // Same swap for the master-schedule range, e.g. 12 to 09 becomes 09 to 12.
          if (Functions.atoi(msgradeFrom) > Functions.atoi(msgradeTo))
          {
            tmpGdFromS = msgradeFrom;
            if (tmpGdFromS == null)
              tmpGdFromS = "";
            tmpGdFromS = tmpGdFromS.trim();
            msgradeFrom = msgradeTo;
            msgradeTo = tmpGdFromS;
          }
          // Semester has no ALL fallback; a blank value fails the check below.
          semesterprocS = semesterC.getSelectedItem().toString();
          if (semesterprocS == null)
            semesterprocS = "";
          semesterprocS = semesterprocS.trim();
          if (semesterprocS.equals(""))
            semesterprocS = "";
          classpdprocS = cpC.getSelectedItem().toString();
          if (classpdprocS == null)
            classpdprocS = "";
          classpdprocS = classpdprocS.trim();
          if (classpdprocS.equals(""))
            classpdprocS = "ALL";
          // Year, district, school and semester must all be non-blank; teacher and class period
          // already default to ALL above.
          if ((!schoolYearS.equals(""))
            && (!schoolDistrictS.equals(""))
            && (!schoolNumberS.equals(""))
            && (!semesterprocS.equals("")))
          {
            // The title label now shows the year, semester and class period being processed.
            rosterLabel.setText("PRINT MASTER SCHED SUMMARY COUNTS FOR YEAR:  " +
              schoolYearS + " AND SEMESTER:  " +
              semesterprocS + " AND CLASS PERIOD:  " +
              classpdprocS);
            teasRS = null;
            // tmpV gets a fresh Vector here and is set to null after this block; run assigns it
            // the finished rows later.
            tmpV = new java.util.Vector(1, 1);
            try
            {
              // The wait message is shown while the section query runs and hidden as soon as it
              // returns.
              DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
              dm.setVisible(true);
              defteasB = false;
              // The class-period filter applies here (argument true). teasRS is left open because
              // the worker thread reads it.
              teasRS = getTeas(true);
              try
              {
                dm.setVisible(false);
                dm = null;
              }
              catch (Exception closedm)
              {
              }
              // Null means getTeas failed and has already shown its own message.
              if (teasRS == null)
              {
                myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected", true);
              }
              else
              {
                try
                {
                  // first() both tests for rows and moves the cursor to the first one. The
                  // no-teachers message is shown once until the setup button resets
                  // displayedErrorBool.
                  if (!teasRS.first())
                  {
                    if (!displayedErrorBool)
                      myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected for your setup", true);

                    displayedErrorBool = true;
                  }
                  else
                  {
                    // The modal dialog is closed before the worker starts, so the setup call can
                    // return while the table is built.
                    setupDial.setVisible(false);
                    setupDial.dispose();
                    startselection();
                  }
                }
                catch (Exception firstEx)
                {
                  System.out.println("in ok button action, exception firstEx is:  " + firstEx);
                  myDialog = new showDialog(setupDial.getContentPane(), "Unable to go to first teacher", true);
                }
              }
            }
            catch (Exception getTeaRs)
            {
              System.out.println("exception getTeaRs is:  " + getTeaRs);
              System.out.println("unable to populate the table");
            }
            tmpV = null;
          }
          else
          {
            // Any blank required value keeps the previous table and closes the dialog after this
            // message.
            myDialog = new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup", true);
          }
          setupDial.setVisible(false);
          setupDial.dispose();
        }
      });

      // Cancel keeps the stored fields as they were and blanks the main table.
      cancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          setupDial.setVisible(false);
          setupDial.dispose();
          createBlankTable();
        }
      });

      // Closing the dialog with its window button also blanks the main table.
      setupDial.addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          try
          {
            createBlankTable();
          }
          catch (Exception mainwincloseerr)
          {
            System.out.println("exception mainwincloseerr is:  " + mainwincloseerr.toString());
          }
        }
      });
      try
      {
        // The stored employee options are applied after the radio buttons are placed, so they show
        // the saved choices; a failure is ignored.
        getFileOptions();
      }
      catch (Exception getfopserr)
      {
      }
      setupPanel.setBackground(panelbg);
      panel1.setBackground(panelbg);
      panel2.setBackground(panelbg);
      panel3.setBackground(panelbg);
      panel4.setBackground(panelbg);
      panel5.setBackground(panelbg);
      panel6.setBackground(panelbg);
      setbuttonPanel.setBackground(panelbg);
      setupDial.setBackground(panelbg);
      // Modal: this call returns only when the dialog is hidden.
      setupDial.setVisible(true);
    }
    catch (Exception getSetupAllEx)
    {
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
      System.out.println("unable to show the setup screen");
      myDialog = new showDialog(this.getContentPane(), "Unable to show the setup dialog", true);
    }
  }

    /**
     * Create the vector of all possible teachers for current district, school, year selection.
     **/
    Vector createteasV() {
        // The list always starts with ALL. defteasB makes getTeas skip the teacher filter and sort
        // by teacher, so equal names arrive next to each other and comparing each name with the
        // previous one keeps one entry per teacher, e.g. rows A, A, B give ALL, A, B. The
        // class-period filter is left off (argument false).
        Vector myteaV = new Vector(1, 1);
        myteaV.addElement("ALL");
        try{
            defteasB=true;
            ResultSet tmpteaRS = null;
            tmpteaRS = getTeas(false);
            defteasB=false;
            try{
                if( tmpteaRS != null){
                    if( tmpteaRS.first() ){
                        String lastteaS = "x";
                        do{

                            String tteaS = tmpteaRS.getString("reteacher");
                            if( tteaS == null ) tteaS = "";
                            tteaS = tteaS.trim();
                            if( !tteaS.equals(lastteaS) ){
                                myteaV.addElement(tteaS);
                            }
                            lastteaS = tteaS;
                           } while( tmpteaRS.next() );
                    }
                }
               }
            catch(Exception createteavex){
                System.out.println("exception createteavex is:  " + createteavex);
            }
           }
        catch(Exception createteavALL){
            System.out.println("exception createteavALL is:  " + createteavALL);
        }
        return myteaV;
    }//end of createteasV

    /**
     * Normalises the field's text before handing it to GetADate: six characters are split
     * two-two-two and eight characters with no slash two-two-four, each joined with slashes. The
     * date GetADate returns is passed through FormatDate and MiscFunctions.makeDate and written
     * back into the field.
     */
    public void showDate(JTextField datetxt, JDialog ownerDial){
        String curDateStr = datetxt.getText();
        // For example the digits MMDDYY become MM/DD/YY, and MMDDYYYY become MM/DD/YYYY.
        if (curDateStr.length() == 6){
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }//end of if
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null){
            curDateStr = curDateStr.trim();
        }
        // GetADate receives the trimmed text and supplies the user's chosen date through
        // UsersInputDate; a null answer becomes an empty string.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null){
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        dateCheck = false;
        if (dateCheck == true){
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int day = today.get(Calendar.DAY_OF_WEEK);
            if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                JOptionPane.showMessageDialog(ownerDial,  "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            datetxt.setText(finDateStr);
        }
        else{
            datetxt.setText(finDateStr);
        }

    }

    /**
     * Update 'teaCombo' with a list of all of the teachers for the current district, school, and year choices.
     **/
    void updateteacombo(){
        // Refills teaCombo from createteasV and selects ALL; an empty result still leaves the
        // single entry ALL. The wait message is hidden at the end even when the refill fails.
        DisplayMessage dm = null;
        try{
            dm = new DisplayMessage("Updating the teacher box, please wait...");
            Vector myteaV = new Vector(1,1);
            myteaV = createteasV();
            if( myteaV != null && myteaV.size() > 0 ){
                teaCombo.removeAllItems();
                // Items are inserted at their list positions, so the combo keeps createteasV's
                // order with ALL first.
                for(int nxtI=0; nxtI < myteaV.size(); nxtI++){
                    String curteaS = (myteaV.elementAt(nxtI)).toString();
                    if( curteaS == null ) curteaS = "";
                    curteaS = curteaS.trim();
                    teaCombo.insertItemAt(curteaS, nxtI);
                }//end of for
                teaCombo.repaint();
                teaCombo.revalidate();
            }//end of if
            else{
                teaCombo.removeAllItems();
                teaCombo.insertItemAt("ALL", 0);
                teaCombo.repaint();
                teaCombo.revalidate();
            }//end of else
            myteaV = null;
            try{
                teaCombo.setSelectedItem("ALL");
            }catch(Exception defallex){
                System.out.println("exception defallex is:  " + defallex);
                System.out.println("tried to auto select ALL in teaCombo");
            }
        }//end of try
        catch(Exception upteacomboex){
            System.out.println("exception upteacomboex is:  " + upteacomboex);
        }
        try{
            dm.setVisible(false);
            dm = null;
        }catch(Exception closedm){}
    }//end of updateteacombo

    /**
     * Fetch an updated list of the teachers for the current district, school, and year choices.
     **/
    ResultSet getTeas(boolean procclassperiodsBool){
        // Builds the section query on the resource table step by step, adding each optional where
        // clause and binding its value later in the same order. Year, district, school and class
        // period come from the setup combos, not the stored fields. Returns the open result set,
        // or null after showing a message on any failure.
        ResultSet returnRS = null;
        PreparedStatement ps = null;
        String selpdS = "";
        try{
            // A failure reading the class period leaves selpdS empty, which skips the period
            // filter.
            selpdS = ((cpC.getSelectedItem()).toString());
        }catch(Exception getselclspdex){
            System.out.println("in method 'getTeas()', exception getselclspdex is:  " + getselclspdex);
            System.out.println("tried to get class period value from the class period combo box");
        }
        // A missing class period counts as ALL.
        if( selpdS == null ) selpdS = "ALL";
        selpdS = selpdS.trim();
        String selschnumS = (schoolCombo.getSelectedItem()).toString();
        if( selschnumS == null ) selschnumS = "";
        selschnumS = selschnumS.trim();
        int spclocI = -1;
        spclocI = selschnumS.indexOf(" ", 0);
        // Combo entries like "205 - Name" are cut to "205" before binding.
        if( spclocI > -1 ) selschnumS = selschnumS.substring(0, spclocI);
        String selectS = "select reteacher,recourse,reperiod,reroom,resection,regp1, ";
        selectS = selectS + "regp2,regp3,regp4,resemester,resemester2,resemester3,resemester4, ";
        selectS = selectS + "reschool,redistrict, regrade, restaffnum ";
        selectS = selectS + "from resource where reyear=? and redistrict=? ";
        // A blank or ALL school leaves out the school filter, which covers every school in the
        // district.
        if( !selschnumS.equals("") && !selschnumS.equals("ALL") ) selectS = selectS +  "and reschool=? ";
        boolean teaBool = false;
        // The teacher filter is left off when the teacher is ALL or when createteasV set defteasB
        // to list every teacher.
        if( !teaprocS.equals("ALL") && defteasB == false ){
            selectS = selectS + "and reteacher=? ";
            teaBool = true;
        }
        // The period filter is added only when asked for by the caller and a single period is
        // chosen.
        if( !selpdS.equals("ALL") && !selpdS.equals("") && procclassperiodsBool) selectS = selectS + "and reperiod=? ";
        // Strict comparisons against bounds widened by one make the range inclusive: a range 06 to
        // 08 binds 5 and 9, so regrade 06, 07 and 08 match.
        if( !msgradeFrom.equals("") && !msgradeTo.equals("") ) selectS += "and (to_number(regrade,'00')>? and to_number(regrade,'00')<?) ";
        // Course order sorts by course, period, teacher and room; teacher order, and every
        // defteasB call, sorts by teacher first.
        if( teaOrderCB.isSelected() == false && defteasB == false) selectS = selectS + "order by recourse,reperiod,reteacher,reroom";
        else selectS = selectS + "order by reteacher,recourse,reperiod,reroom";
        String selyrS = "";
        String seldistS = "";
        // Year and district are bound exactly as the combos show them, without cutting at a space.
        selyrS = (yrCombo.getSelectedItem()).toString();
        if( selyrS == null ) selyrS = "";
        selyrS = selyrS.trim();
        seldistS = (distCombo.getSelectedItem()).toString();
        if( seldistS == null ) seldistS = "";
        seldistS = seldistS.trim();
        try{
            ps = dl.prepareStatement(selectS, false);
            ps.setString(1, selyrS);
            ps.setString(2, seldistS);
            int ndxI = 3;//index starts at three
            // Binds follow the clause order above and each one moves ndxI on, e.g. with a school
            // and one teacher chosen the teacher becomes parameter 4.
            if( !selschnumS.equals("") && !selschnumS.equals("ALL") ){
                ps.setString(ndxI, selschnumS);
                ndxI++;
            }//end of if
            if( !teaprocS.equals("ALL") && defteasB == false ){
                ps.setString(ndxI, teaprocS);
                ndxI++;
            }
            if( !selpdS.equals("ALL") && !selpdS.equals("") && procclassperiodsBool){
                ps.setString(ndxI, selpdS);
                ndxI++;
            }//end of if
            // Matches the grade clause: the lower bound minus one and the upper bound plus one.
            if( !msgradeFrom.equals("") && !msgradeTo.equals("") ){
                ps.setInt(ndxI, Integer.parseInt(msgradeFrom) - 1);
                ndxI++;
                ps.setInt(ndxI, Integer.parseInt(msgradeTo) + 1);
                ndxI++;
            }
            defteasB = false;//reset 'defteasB' so later queries use the choice in 'teaCombo'
            System.out.println("selectS for selecting teachers is:  " + ps.toString() );
            // The returned set must be scrollable because callers use first() and last() on it.
            returnRS = ps.executeQuery();
        }//end of try
        catch(Exception getTeasEx){
            System.out.println("in 'getTeas()', exception getTeasEx is:  " + getTeasEx);
            myDialog = new showDialog(getContentPane(), "Unable to access teachers", true);
            defteasB = false;//reset 'defteasB' so later queries use the choice in 'teaCombo'
            returnRS = null;
        }
        return returnRS;
    }//end of getTeas

    /**
     * Count the students of a course section by grade, ethnicity, gender and grading period.
     **/
    Vector getStusForSection(String sectionS, String distNumS, String schNumS){
        // Counts the students of one section for the chosen year and grading period within the
        // student grade range, and active on the as-of date when activeOnlyB is set. Returns 34
        // count strings: 0-14 grades -1 to 12 then other, 15 total, 16-27 male/female pairs for
        // ethnic codes 0-4 and all others, 28-29 male and female totals, 30-33 periods 1-4.
        // Returns null for no rows, a failed query or a cancelled run.
        ResultSet schedRS = null;
        Vector cntV = null;
        try{
            if( sectionS == null ) sectionS = "";
            sectionS = sectionS.trim();
            if( distNumS == null ) distNumS = "";
            distNumS = distNumS.trim();
            if( schNumS == null ) schNumS = "";
            schNumS = schNumS.trim();
            // DISTINCT over student id, period, ethnic code, gender and grade lists a student once
            // per section even when several schedule rows match; student rows join on sidno with
            // the same year, district and school.
            String selectS = "select DISTINCT scsidno,scgrdprd,stethnic,stgender,stgrade from schedprd,stu0001 ";
            selectS += "where scyear=? and scdistrict=? and scschool=? and scsec=? and scgrdprd=? and styear=? and stdistrict=? and stschool=? and stsidno=scsidno and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";
            boolean usedateBool = false;
            // The date test is added only for active-only runs with a non-blank as-of date and
            // binds the same date twice (parameters 11 and 12).
            if( activeOnlyB && !asOfDateS.equals("") ){
                selectS += "and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
                usedateBool = true;
            }
            String selyrS = "";
            selyrS = (yrCombo.getSelectedItem()).toString();
            if( selyrS == null ) selyrS = "";
            selyrS = selyrS.trim();
            PreparedStatement ps = null;
            try{
                ps = dl.prepareStatement(selectS, false);
                ps.setString(1, selyrS);
                ps.setString(2, distNumS);
                ps.setString(3, schNumS);
                ps.setString(4, sectionS);
                // Parameter 5 is the chosen grading period, so only that period's S count can be
                // non-zero.
                ps.setString(5, semesterprocS);
                ps.setString(6, selyrS);
                ps.setString(7, distNumS);
                ps.setString(8, schNumS);
                // Grades are bound as ints through Integer.parseInt, so the stored range must be
                // numeric text such as -1 or 06.
                ps.setInt(9, Integer.parseInt(gradeFrom));
                ps.setInt(10, Integer.parseInt(gradeTo));
                if( usedateBool){
                    ps.setString(11, asOfDateS);
                    ps.setString(12, asOfDateS);
                }
                schedRS = ps.executeQuery();
            }//end of try
            catch(Exception getschedEx){
                System.out.println("in 'getStusForSection', exception getschedEx is:  " + getschedEx);
                System.out.println("query in 'getStusForSection' was:  " + selectS);
                myDialog = new showDialog(getContentPane(), "Unable to fetch student schedules for section:  " + sectionS, true);
                try{
                    ps.close();
                    ps = null;
                }catch(Exception closeps2){}
                return null;
            }//end of catch
            // No rows returns cntV, which is still null here.
            if( schedRS == null || !schedRS.first() ) return cntV;
            if( schedRS.first() ){
                String sidnoS = "";
                String gendS = "";
                String raceS = "";
                String stgradeS = "";
                String semeS = "";
                int raceI = -1;
                int stugdI = -10;
                // Per-section counters, all starting at zero on each call.
                int seme1I=0, seme2I=0, seme3I=0, seme4I=0, prekI=0, kindI=0, firstI=0, secI=0, thirdI=0, fourthI=0, fifthI=0, sixthI=0, sevI=0, eightI=0, nineI=0, tenI=0, elevI=0, twelvI=0, gdothI=0;
                int m0=0, f0=0, m1=0, f1=0, m2=0, f2=0, m3=0, f3=0, m4=0, f4=0, m9=0, f9=0, totM=0, totF=0, totStus=0;
                String totS, m0S, f0S, m1S, f1S, m2S, f2S, m3S, f3S, m4S, f4S, m9S, f9S, totMS, totFS, prekS, kindS, firstS, secS, thirdS, fourthS, fifthS, sixthS, sevS, eightS, nineS, tenS, elevS, twelvS, gdothS, sem1S, sem2S, sem3S, sem4S;
                try{
                    do{
                        // A cancelled run (myThread cleared by stopselection) stops counting and
                        // returns null.
                        if( myThread == null ) return null;//no need to complete
                        sidnoS = schedRS.getString("scsidno");
                        if( sidnoS == null ) sidnoS = "";
                        sidnoS = sidnoS.trim();
                        semeS = schedRS.getString("scgrdprd");
                        if( semeS == null ) semeS = "";
                        semeS = semeS.trim();
                        gendS = schedRS.getString("stgender");
                        if( gendS == null ) gendS = "";
                        gendS = gendS.trim();
                        raceS = schedRS.getString("stethnic");
                        if( raceS == null ) raceS = "";
                        raceS = raceS.trim();
                        stgradeS = schedRS.getString("stgrade");
                        if( stgradeS == null ) stgradeS = "";
                        stgradeS = stgradeS.trim();
                        // A period outside 1-4 adds to the total but to no S count.
                        if( semeS.equals("1") ) seme1I++;
                        else if( semeS.equals("2") ) seme2I++;
                        else if( semeS.equals("3") ) seme3I++;
                        else if( semeS.equals("4") ) seme4I++;
                        // Every row adds to the total whatever its grade, period, ethnic code or
                        // gender.
                        totStus++;
                        // A blank or non-numeric ethnicity leaves raceI at -1, which counts
                        // under the "9" totals.
                        raceI = -1;
                        try{
                            raceI = Integer.parseInt(raceS);
                        }catch(Exception convraceex){
                            System.out.println("exception convraceex is:  " + convraceex);
                        }
                        // Likewise a bad grade leaves stugdI at -10, which counts as "other".
                        stugdI = -10;
                        try{
                            stugdI = Integer.parseInt(stgradeS);
                        }catch(Exception convgdex){
                            System.out.println("exception convgdex is:  " + convgdex);
                        }
                        // Grades -1 through 12 each have a counter; anything else, including 99
                        // and unreadable grades, goes to other.
                        switch(stugdI){
                            case -1:
                               prekI++;
                               break;
                            case 0:
                               kindI++;
                               break;
                            case 1:
                               firstI++;
                               break;
                            case 2:
                               secI++;
                               break;
                            case 3:
                               thirdI++;
                               break;
                            case 4:
                               fourthI++;
                               break;
                            case 5:
                               fifthI++;
                               break;
                            case 6:
                               sixthI++;
                               break;
                            case 7:
                               sevI++;
                               break;
                            case 8:
                               eightI++;
                                break;
                            case 9:
                               nineI++;
                               break;
                            case 10:
                               tenI++;
                               break;
                            case 11:
                               elevI++;
                               break;
                            case 12:
                               twelvI++;
                               break;
                            default:
                                gdothI++;
                                break;
                        }//end of switch
                        // Ethnic codes 0 to 4 have their own pair of counters; any other code,
                        // including 9 and blank, counts under 9. Every gender except F counts as
                        // male, so a blank gender adds to the M counts and to totM.
                        switch(raceI){
                            case 0:
                               if( gendS.equals("F") ){
                                   f0++;
                                   totF++;
                               }else{
                                   m0++;
                                   totM++;
                               }
                               break;
                            case 1:
                               if( gendS.equals("F") ){
                                   f1++;
                                   totF++;
                               }else{
                                   m1++;
                                   totM++;
                               }
                                break;
                            case 2:
                               if( gendS.equals("F") ){
                                   f2++;
                                   totF++;
                               }else{
                                   m2++;
                                   totM++;
                               }
                               break;
                            case 3:
                               if( gendS.equals("F") ){
                                   f3++;
                                   totF++;
                               }else{
                                   m3++;
                                   totM++;
                               }
                               break;
                            case 4:
                               if( gendS.equals("F") ){
                                   f4++;
                                   totF++;
                               }else{
                                   m4++;
                                   totM++;
                               }
                               break;
                            default:
                                if( gendS.equals("F") ){
                                   f9++;
                                   totF++;
                               }else{
                                   m9++;
                                   totM++;
                               }
                                break;
                        }
                    }while( schedRS.next() );
                    try{
                        schedRS.close();
                        schedRS=null;
                    }catch(Exception closeschedRS){}
                    try{
                        // Each count becomes a string by appending the int to an empty string,
                        // e.g. 3 becomes "3".
                        totS = ""; m0S = ""; f0S = ""; m1S = ""; f1S = ""; m2S = ""; f2S = ""; m3S = ""; f3S = ""; m4S = ""; f4S = ""; m9S = ""; f9S = ""; totMS = ""; totFS = ""; prekS = ""; kindS = ""; firstS = ""; secS = ""; thirdS = ""; fourthS = ""; fifthS = ""; sixthS = ""; sevS = ""; eightS = ""; nineS = ""; tenS = ""; elevS = ""; twelvS = ""; gdothS = ""; sem1S = ""; sem2S = ""; sem3S = ""; sem4S = "";
                        sem1S += seme1I;
                        sem2S += seme2I;
                        sem3S += seme3I;
                        sem4S += seme4I;
                        prekS += prekI;
                        kindS += kindI;
                        firstS += firstI;
                        secS += secI;
                        thirdS += thirdI;
                        fourthS += fourthI;
                        fifthS += fifthI;
                        sixthS += sixthI;
                        sevS += sevI;
                        eightS += eightI;
                        nineS += nineI;
                        tenS += tenI;
                        elevS += elevI;
                        twelvS += twelvI;
                        gdothS += gdothI;
                        totS += totStus;
                        m0S += m0;
                        f0S += f0;
                        m1S += m1;
                        f1S += f1;
                        m2S += m2;
                        f2S += f2;
                        m3S += m3;
                        f3S += f3;
                        m4S += m4;
                        f4S += f4;
                        m9S += m9;
                        f9S += f9;
                        totMS += totM;
                        totFS += totF;
                        // The order of these elements is the contract with createTeasVector, which
                        // reads them back by index.
                        cntV = new java.util.Vector(1,1);
                        cntV.addElement(prekS);
                        cntV.addElement(kindS);
                        cntV.addElement(firstS);
                        cntV.addElement(secS);
                        cntV.addElement(thirdS);
                        cntV.addElement(fourthS);
                        cntV.addElement(fifthS);
                        cntV.addElement(sixthS);
                        cntV.addElement(sevS);
                        cntV.addElement(eightS);
                        cntV.addElement(nineS);
                        cntV.addElement(tenS);
                        cntV.addElement(elevS);
                        cntV.addElement(twelvS);
                        cntV.addElement(gdothS);
                        cntV.addElement(totS);
                        cntV.addElement(m0S);
                        cntV.addElement(f0S);
                        cntV.addElement(m1S);
                        cntV.addElement(f1S);
                        cntV.addElement(m2S);
                        cntV.addElement(f2S);
                        cntV.addElement(m3S);
                        cntV.addElement(f3S);
                        cntV.addElement(m4S);
                        cntV.addElement(f4S);
                        cntV.addElement(m9S);
                        cntV.addElement(f9S);
                        cntV.addElement(totMS);
                        cntV.addElement(totFS);
                        cntV.addElement(sem1S);
                        cntV.addElement(sem2S);
                        cntV.addElement(sem3S);
                        cntV.addElement(sem4S);
                    }
                    catch(Exception upethrcVEx){
                       System.out.println("exception upethrcVEx is:  " + upethrcVEx);
                    }
                 }//end of try
                catch(Exception getStuSchedEx){
                    System.out.println("exception getStuSchedEx is:  " + getStuSchedEx);
                }
            }
        }//end of try
        catch(Exception getStusInfoEx){
            System.out.println("in 'getStusForSection', exception getStusInfoEx is:  " + getStusInfoEx);
            System.out.println("unable to get data for section:  " + sectionS + ", district:  " + distNumS + ", school:  " + schNumS);
        }
        try{
            schedRS.close();
            schedRS = null;
        }catch(Exception closeschedRS){}
        return cntV;
    }//end of method 'getStusForSection'

   //**************************************************

Vector createTeasVector(ResultSet teasRS, Container cont, boolean setSelBool)
{
 // Walks every section row in teasRS, counts its students with getStusForSection, looks up the
 // state code and, when asked, the teacher's SSN, and adds one 43-cell row per section for
 // createScreensTable. Returns an empty Vector when teasRS has no rows, null when cancelled or on
 // failure.
 Vector returnV = new Vector(1,1);

 try
  {
   // An empty or null result set returns an empty Vector before any progress dialog is shown.
   if ( (teasRS==null) || (teasRS.first()==false) )
    {
   	 System.out.println("in method 'createTeasVector', returning b/c teasRS is "+
   	                    "null");
      return returnV;
	  }

   // last() then getRow() gives the row count used as the progress bar maximum; first() moves the
   // cursor back before the loop.
   teasRS.last();
   int maxRowsI = teasRS.getRow();

   // The progress dialog is shown only once there is at least one row.
   showProcessingMsg();
   pbar.setMaximum(maxRowsI);

   teasRS.first();
   String teaS = "";
   String courseS = "";
   String sectS = "";
   String pdS = "";
   String rmS = "";
   String totS = "";

   String m0S = "";
   String f0S = "";
   String m1S = "";
   String f1S = "";
   String m2S = "";
   String f2S = "";
   String m3S = "";
   String f3S = "";
   String m4S = "";
   String f4S = "";
   String m9S = "";
   String f9S = "";
   String totMS = "";
   String totFS = "";
   String tots1S = "";
   String tots2S = "";
   String tots3S = "";
   String tots4S = "";

   String ssnS = "";
   String stcodeS = "";
   String tmpgdS = "";
   String staffidS = "";

   String prekS = "";
   String kindS = "";
   String firstS = "";
   String secS = "";
   String thirdS = "";
   String fourthS = "";
   String fifthS = "";
   String sixthS = "";
   String sevS = "";
   String eightS = "";
   String nineS = "";
   String tenS = "";
   String elevS = "";
   String twelvS = "";
   String gdothS = "";

   String schoolS = "";
   String districtS = "";

   int currRecI=0;
   String seldistS = "";
   String selschnumS = "";
   seldistS = distCombo.getSelectedItem().toString();
   if (seldistS == null)
    seldistS = "";
   seldistS = seldistS.trim();
   selschnumS = schoolCombo.getSelectedItem().toString();
   if (selschnumS == null)
    selschnumS = "";
   selschnumS = selschnumS.trim();
   int spclocI = -1;
   spclocI = selschnumS.indexOf(" ", 0);
   if (spclocI > -1)
    selschnumS = selschnumS.substring(0, spclocI);
                    
   Vector countsV = new Vector(1,1);
    
   do
    { // main loop
	  // Cancel check before each section: closing the progress dialog calls stopselection, which
	  // nulls myThread.
	  if (myThread == null)
	   {
		stopselection();
		return null;
	   }  
	  
	  currRecI++;
	  try
       {
        // The label shows the 1-based position, e.g. On record 3 of 40.
        processLabel.setText(" On record "+currRecI+" of "+maxRowsI);
        processPanel2.repaint();
        pbar.setValue(currRecI);
        // The panel is painted at once through its own Graphics instead of waiting for a queued
        // repaint.
        processPanel.paint(processPanel.getGraphics());

        pbar.setStringPainted(true);
       }
      catch(Exception upproginfoex)
       {
        System.out.println("exception upproginfoex is:  "+upproginfoex);
        System.out.println("was trying to update the progress bar");
       }

      // Each value is null-checked and trimmed so blanks compare as empty strings.
      schoolS = teasRS.getString("reschool");
      if (schoolS == null)
       schoolS = "";
      schoolS = schoolS.trim();
      districtS = teasRS.getString("redistrict");
      if (districtS == null)
       districtS = "";
      districtS = districtS.trim();

      teaS = teasRS.getString("reteacher");
      if (teaS == null)
       teaS = "";
      teaS = teaS.trim();

      staffidS = teasRS.getString("restaffnum");
      if (staffidS == null)
       staffidS = "";
      staffidS = staffidS.trim();

      courseS = teasRS.getString("recourse");
      if (courseS == null)
       courseS = "";
      courseS = courseS.trim();

      sectS = teasRS.getString("resection");
      if (sectS == null)
       sectS = "";
      sectS = sectS.trim();

      pdS = teasRS.getString("reperiod");
      if (pdS == null)
       pdS = "";
      pdS = pdS.trim();

      rmS = teasRS.getString("reroom");
      if (rmS == null)
       rmS = "";
      rmS = rmS.trim();

      tmpgdS = teasRS.getString("regrade");  // grade
      if (tmpgdS == null)
       tmpgdS = "";
      tmpgdS = tmpgdS.trim();
      
      // Counts use the row's own district and school, so each section is counted against its own
      // school when the school filter was off.
      countsV = getStusForSection(sectS, districtS, schoolS);
      // Reset for each row, so a section without counts gets no SSN or state code.
      ssnS = "";
      stcodeS = "";
      try
       {
		if ( (countsV != null) && (countsV.size() > 0) )
		 {
		   // The SSN is looked up only when printing SSNs is on and the row has a staff number;
		   // the employee radio button picks the empsub or personalinfo table.
		   if ( (prtSsnB==true) && (staffidS.equals("")==false) )
		    {  // print staff members' ssn
		   	 if (useempRB.isSelected())
		   	    ssnS = getStaffSsnFromEmpsub(staffidS, districtS);
		   	 else
		   	    ssnS = getStaffSsnFromPersonnel(staffidS, districtS);
		    }
		   else
			ssnS = "";
	
		  // The state code comes from the courses table using the section's master-schedule grade
		  // and course.
		  stcodeS = getStateCode(tmpgdS, courseS, districtS, schoolS);
		
		  // Indexes follow getStusForSection's order: 0-14 grades, 15 total, 16-29 ethnic/gender,
		  // 30-33 periods.
		  prekS = (String) countsV.elementAt(0);
		  if (prekS == null)
		   prekS = "";
		  prekS = prekS.trim();
  		  // A count below 1 becomes an empty string so zero cells show blank; the same rule
  		  // applies to every count below.
  		  if (Functions.atoi(prekS) < 1)
           prekS = "";
		  kindS = (String) countsV.elementAt(1);
		  if (kindS == null)
		   kindS = "";
		  kindS = kindS.trim();
		  if (Functions.atoi(kindS) < 1)
		   kindS = "";
		  firstS = (String) countsV.elementAt(2);
		  if (firstS == null)
		   firstS = "";
		  firstS = firstS.trim();
		  if (Functions.atoi(firstS) < 1)
		   firstS = "";
		  secS = (String) countsV.elementAt(3);
		  if (secS == null)
		   secS = "";
		  secS = secS.trim();
		  if (Functions.atoi(secS) < 1)
		   secS = "";
		  thirdS = (String) countsV.elementAt(4);
   		  if (thirdS == null)
		   thirdS = "";
		  thirdS = thirdS.trim();
		  if (Functions.atoi(thirdS) < 1)
		   thirdS = "";
		  fourthS = (String) countsV.elementAt(5);
		  if (fourthS == null)
		   fourthS = "";
		  fourthS = fourthS.trim();
		  if (Functions.atoi(fourthS) < 1)
	       fourthS = "";
		  fifthS = (String) countsV.elementAt(6);
		  if (fifthS == null)
		   fifthS = "";
		  fifthS = fifthS.trim();
		  if (Functions.atoi(fifthS) < 1)
		   fifthS = "";
		  sixthS = (String) countsV.elementAt(7);
   		  if (sixthS == null)
		   sixthS = "";
		  sixthS = sixthS.trim();
		  if (Functions.atoi(sixthS) < 1)
		   sixthS = "";
		  sevS = (String) countsV.elementAt(8);
		  if (sevS == null)
		   sevS = "";
		  sevS = sevS.trim();
		  if (Functions.atoi(sevS) < 1)
		   sevS = "";
		  eightS = (String) countsV.elementAt(9);
		  if (eightS == null)
		   eightS = "";
		  eightS = eightS.trim();
		  if (Functions.atoi(eightS) < 1)
		   eightS = "";
		  nineS = (String) countsV.elementAt(10);
		  if (nineS == null)
		   nineS = "";
		  nineS = nineS.trim();
		  if (Functions.atoi(nineS) < 1)
		   nineS = "";
		  tenS = (String) countsV.elementAt(11);
		  if (tenS == null)
		   tenS = "";
		  tenS = tenS.trim();
		  if (Functions.atoi(tenS) < 1)
		   tenS = "";
		  elevS = (String) countsV.elementAt(12);
		  if (elevS == null)
		   elevS = "";
		  elevS = elevS.trim();
		  if (Functions.atoi(elevS) < 1)
		   elevS = "";
		  twelvS = (String) countsV.elementAt(13);
		  if (twelvS == null)
		   twelvS = "";
		  twelvS = twelvS.trim();
		  if (Functions.atoi(twelvS) < 1)
		   twelvS = "";
		  gdothS = (String) countsV.elementAt(14);
		  if (gdothS == null)
		   gdothS = "";
		  gdothS = gdothS.trim();
		  if (Functions.atoi(gdothS) < 1)
		   gdothS = "";
		  totS = (String) countsV.elementAt(15);
		  if (totS == null)
		   totS = "";
		  totS = totS.trim();
		  if (Functions.atoi(totS) < 1)
		   totS = "";

		  m0S = (String) countsV.elementAt(16);
		  if (m0S == null)
		   m0S = "";
		  m0S = m0S.trim();
		  if (Functions.atoi(m0S) < 1)
		   m0S = "";
		  f0S = (String) countsV.elementAt(17);
		  if (f0S == null)
		   f0S = "";
		  f0S = f0S.trim();
		  if (Functions.atoi(f0S) < 1)
		   f0S = "";
		  m1S = (String) countsV.elementAt(18);
		  if (m1S == null)
		   m1S = "";
		  m1S = m1S.trim();
		  if (Functions.atoi(m1S) < 1)
		   m1S = "";
		  f1S = (String) countsV.elementAt(19);
		  if (f1S == null)
		   f1S = "";
		  f1S = f1S.trim();
		  if (Functions.atoi(f1S) < 1)
		   f1S = "";
		  m2S = (String) countsV.elementAt(20);
		  if (m2S == null)
		   m2S = "";
		  m2S = m2S.trim();
		  if (Functions.atoi(m2S) < 1)
		   m2S = "";
		  f2S = (String) countsV.elementAt(21);
		  if (f2S == null)
		   f2S = "";
		  f2S = f2S.trim();
		  if (Functions.atoi(f2S) < 1)
		   f2S = "";
		  m3S = (String) countsV.elementAt(22);
		  if (m3S == null)
		   m3S = "";
		  m3S = m3S.trim();
		  if (Functions.atoi(m3S) < 1)
		   m3S = "";
		  f3S = (String) countsV.elementAt(23);
		  if (f3S == null)
		   f3S = "";
		  f3S = f3S.trim();
		  if (Functions.atoi(f3S) < 1)
		   f3S = "";
		  m4S = (String) countsV.elementAt(24);
		  if (m4S == null)
		   m4S = "";
		  m4S = m4S.trim();
		  if (Functions.atoi(m4S) < 1)
		   m4S = "";
		  f4S = (String) countsV.elementAt(25);
		  if (f4S == null)
		   f4S = "";
		  f4S = f4S.trim();
		  if (Functions.atoi(f4S) < 1)
		   f4S = "";
		  m9S = (String) countsV.elementAt(26);
		  if (m9S == null)
		   m9S = "";
		  m9S = m9S.trim();
		  if (Functions.atoi(m9S) < 1)
		   m9S = "";
		  f9S = (String) countsV.elementAt(27);
		  if (f9S == null)
		   f9S = "";
		  f9S = f9S.trim();
		  if (Functions.atoi(f9S) < 1)
		   f9S = "";
		  totMS = (String) countsV.elementAt(28);
		  if (totMS == null)
		   totMS = "";
		  totMS = totMS.trim();
		  if (Functions.atoi(totMS) < 1)
		   totMS = "";
		  totFS = (String) countsV.elementAt(29);
		  if (totFS == null)
		   totFS = "";
		  totFS = totFS.trim();
		  if (Functions.atoi(totFS) < 1)
		   totFS = "";
		  tots1S = (String) countsV.elementAt(30);
		  if (tots1S == null)
		   tots1S = "";
		  tots1S = tots1S.trim();
		  if (Functions.atoi(tots1S) < 1)
		   tots1S = "";
		  tots2S = (String) countsV.elementAt(31);
		  if (tots2S == null)
		   tots2S = "";
		  tots2S = tots2S.trim();
		  if (Functions.atoi(tots2S) < 1)
		   tots2S = "";
		  tots3S = (String) countsV.elementAt(32);
		  if (tots3S == null)
		   tots3S = "";
		  tots3S = tots3S.trim();
		  if (Functions.atoi(tots3S) < 1)
		   tots3S = "";
		  tots4S = (String) countsV.elementAt(33);
		  if (tots4S == null)
		   tots4S = "";
		  tots4S = tots4S.trim();
		  if (Functions.atoi(tots4S) < 1)
		   tots4S = "";

		 }
		else	// no counts for this section; skip it when only scheduled sections are wanted
		 {
		  prekS = "";
		  kindS = "";
		  firstS = "";
		  secS = "";
		  thirdS = "";
		  fourthS = "";
		  fifthS = "";
		  sixthS = "";
		  sevS = "";
		  eightS = "";
		  nineS = "";
		  tenS = "";
		  elevS = "";
		  twelvS = "";
		  gdothS = "";
		  totS = "";

		  m0S = "";
		  f0S = "";
		  m1S = "";
		  f1S = "";
		  m2S = "";
		  f2S = "";
		  m3S = "";
		  f3S = "";
		  m4S = "";
		  f4S = "";
		  m9S = "";
		  f9S = "";
		  totMS = "";
		  totFS = "";
		  tots1S = "";
		  tots2S = "";
		  tots3S = "";
		  tots4S = "";

		  // continue jumps to the loop's while test, so teasRS.next() still advances and the
		  // section gets no row.
		  if (scheduledOnlyRB.isSelected())
		   continue;
		 }
	   }
      catch (Exception gettotalsEx)
       {
      	System.out.println("in 'createTeasVector', exception gettotalsEx is:  "+
      	                   gettotalsEx);
      	System.out.println("was unable to get totals for section #:  "+sectS);
		// A failure for one section blanks its counts but still adds its row.
		prekS = "";
		kindS = "";
		firstS = "";
		secS = "";
		thirdS = "";
		fourthS = "";
		fifthS = "";
		sixthS = "";
		sevS = "";
		eightS = "";
		nineS = "";
		tenS = "";
		elevS = "";
		twelvS = "";
		gdothS = "";
		totS = "";
		m0S = "";
		f0S = "";
		m1S = "";
		f1S = "";
		m2S = "";
		f2S = "";
		m3S = "";
		f3S = "";
		m4S = "";
		f4S = "";
		m9S = "";
		f9S = "";
		totMS = "";
		totFS = "";
		tots1S = "";
		tots2S = "";
		tots3S = "";
		tots4S = "";
       }

      Vector colsV = new Vector(1,1);

      // Names of exactly 15 characters are kept whole; 16 or more are cut to their first 14.
      if (teaS.length() > 15)  // shorten long names to 14 characters
       {
       try
        {
         teaS = teaS.substring(0, 14);
        }
       catch (Exception subteaex)
        {
         System.out.println("exception subteaex is:  "+subteaex);
        }
       }
       
      // Course ids of 16 characters are kept whole; 17 or more are cut to their first 15.
      if (courseS.length() > 16)  // shorten long course ids to 15 characters
       {
       try
        { 
         courseS = courseS.substring(0, 15);
        }
       catch (Exception subteaex)
        {
         System.out.println("exception subteaex is:  "+subteaex);
        }
       }
       
      // The first three cells follow the order choice so they line up with the headers
      // createScreensTable builds; Section is the fourth cell (index 3) either way.
      if (teaOrderCB.isSelected())
       {
        colsV.addElement(teaS);   // add teacher name
        colsV.addElement(courseS);   // add course id
		colsV.addElement(pdS);   // add period
       }
      else
       {
		colsV.addElement(courseS); // add course data
		colsV.addElement(pdS);
		colsV.addElement(teaS);
       }
      colsV.addElement(sectS);
      colsV.addElement(rmS);
      // TOT comes before the grade counts, matching the header order.
      colsV.addElement(totS);
	  
	  // add in grade counts
	  colsV.addElement(prekS);
	  colsV.addElement(kindS);
	  colsV.addElement(firstS);
	  colsV.addElement(secS);
	  colsV.addElement(thirdS);
	  colsV.addElement(fourthS);
	  colsV.addElement(fifthS);
	  colsV.addElement(sixthS);
	  colsV.addElement(sevS);
	  colsV.addElement(eightS);
	  colsV.addElement(nineS);
	  colsV.addElement(tenS);
	  colsV.addElement(elevS);
	  colsV.addElement(twelvS);
	  colsV.addElement(gdothS);
	  
	  // add in gender counts
	  colsV.addElement(m0S);
	  colsV.addElement(f0S);
	  colsV.addElement(m1S);
	  colsV.addElement(f1S);
	  colsV.addElement(m2S);
	  colsV.addElement(f2S);
	  colsV.addElement(m3S);
	  colsV.addElement(f3S);
	  colsV.addElement(m4S);
	  colsV.addElement(f4S);
	  colsV.addElement(m9S);
	  colsV.addElement(f9S);
	  colsV.addElement(totMS);
	  colsV.addElement(totFS);
	  
	  // add in sub totals
	  colsV.addElement(tots1S);
	  colsV.addElement(tots2S);
	  colsV.addElement(tots3S);
	  colsV.addElement(tots4S);

	  // add staff ssn, state code, school and district
	  colsV.addElement(ssnS);
	  colsV.addElement(stcodeS);
	  colsV.addElement(schoolS);
	  // School and district land at indexes 41 and 42, which the cell-click handler reads.
	  colsV.addElement(districtS);

      returnV.addElement(colsV);
    } while ( teasRS.next() );
  } // end of try
 catch (Exception createVectEx)
  {
   System.out.println("in 'createTeasVector', exception createVectEx is:  "+
                      createVectEx);
   System.out.println("unable to create a vector from teasRS");
   // A failure discards every row built so far: returnV becomes null and run then shows a blank
   // table.
   myDialog = new showDialog(cont, "Unable to store teachers to place on the "+
                                   "screen", true);
   returnV = null;
  }

 // Removes the progress dialog once the loop ends or fails.
 closeprogobjects();
 return returnV;
}

/**
 * Looks up esssn in empsub by district and staff id and returns it trimmed, or an empty string
 * when nothing matches or any step fails. The central-office radio button decides the flag passed
 * to prepareStatement.
 */
String getStaffSsnFromEmpsub(String idS, String distS)
{  // get ssn from the 'empsub' TABLE
 try
  {
   if (idS == null)
    idS = "";
   idS = idS.trim();

   if (distS == null)
    distS = "";
   distS = distS.trim();

   PreparedStatement ps = null;
   ResultSet staffRS = null;

   String selectS = "";
   selectS = "select esssn,esstaffid from empsub where "+
             "esdistct = ? and esstaffid = ?";

   try
    { // get ssn
     // The connection flag follows coipRB, the same choice stored as the employeerecslocation
     // preference.
     if (coipRB.isSelected())
      ps = dl.prepareStatement(selectS, true);
     else
       ps = dl.prepareStatement(selectS, false);
     ps.setString(1, distS);
     ps.setString(2, idS);
     staffRS = ps.executeQuery();
    }
   catch (Exception getstaffEx)
    {
     System.out.println("in 'getStaffSsnFromEmpsub', exception getstaffEx is:  "+
                        getstaffEx);
     System.out.println("query in 'getStaffSsn' was:  "+selectS);
     try        
      {
       ps.close();
       ps = null;
      }
     catch (Exception closepsex)
      {  // eat it
      }
     try
      {
       staffRS.close();
       staffRS = null;
       return "";
      }
     catch (Exception closestaffRS)
      {
       return "";
      }
    }

   // Only the first matching row is used.
   if ( (staffRS == null) || (staffRS.first() == false) )
    return "";  // no matching record
   else
    {
     try
      {
       String ssnS = staffRS.getString("esssn");
       if (ssnS == null)
        ssnS = "";
       ssnS = ssnS.trim();
       return ssnS;
	  }
	 catch (Exception extractssnEx)
	  {
	   System.out.println("in 'getStaffSsn', exception extractssnEx is:  "+
	                      extractssnEx);
	  }
	}
  }
 catch (Exception getssnEx)
  {
   System.out.println("in 'getStaffSsn', exception getssnEx is:  "+getssnEx);
   System.out.println("was unable to get ssn for staffid:  "+idS+", and "+
                      "district:  "+distS);
  }
 System.out.println("no 'empsub' records found for district:  "+distS);
 return "";	// fell out
}

  /**
   * Same lookup as getStaffSsnFromEmpsub against personalinfo, reading pessn by pedistrict and
   * pesid; returns the first match trimmed, or an empty string.
   */
  String getStaffSsnFromPersonnel(String idS,String distS)
  {
    ResultSet persRS = null;
    String ssnS = "";
    try
    {
      if (idS == null)
      {
        idS = "";
      }
      idS = idS.trim();
      if (distS == null)
      {
        distS = "";
      }
      distS = distS.trim();
      PreparedStatement ps = null;
      String selectS = "select pessn, pesid from personalinfo"
                     + " where pedistrict=? and pesid=?";
      try
      {
        if (coipRB.isSelected())
        {
          ps = dl.prepareStatement(selectS, true);
        }
        else
        {
          ps = dl.prepareStatement(selectS, false);
        }
        ps.setString(1, distS);
        ps.setString(2, idS);
        persRS = ps.executeQuery();
      }
      catch (Exception getstaffEx)
      {
        System.out.println
             ("in 'getStaffSsnFromPersonnel', exception getstaffEx is:  "
            + getstaffEx);
        System.out.println("query in 'getStaffSsn' was:  " + selectS);
        try
        {
          ps.close();
          ps = null;
        }
        catch (Exception closepsex)
        {
        }
        try
        {
          persRS.close();
          persRS = null;
          return "";
        }
        catch (Exception clospersRS)
        {
          return "";
        }
      }
      // A missing personnel row returns an empty string without touching ssnS.
      if ( (persRS != null) && (persRS.first()) )
      {
        try
        {
          ssnS = persRS.getString("pessn");
          if (ssnS == null)
          {
            ssnS = "";
          }
          ssnS = ssnS.trim();
        }
        catch (Exception extractssnEx)
        {
          System.out.println
                 ("in 'getStaffSsnFromPersonnel', exception extractssnEx is:  "
                + extractssnEx);
        }
      }
      else
      {
        // the personnel record of the teacher wasn't found, so return an
        // empty string
        return "";
      }
    }
    catch (Exception getssnEx)
    {
      System.out.println
            ("in 'getStaffSsnFromPersonnel', exception getssnEx is:  "
            + getssnEx);
      System.out.println("was unable to get ssn for staffid:  " + idS
                        + ", and district:  " + distS);
    }
    // Reached after a successful read and after errors past the query; closing a null set throws
    // and is ignored.
    try
    {
      persRS.close();
      persRS = null;
    }
    catch (Exception clospersRS)
    {
    }
    return ssnS;
  }

  /**
   * Finds cocorcode in courses for the local course id and starting grade, accepting a matching or
   * blank district and a matching, 700 or blank school. Returns the first match trimmed, or an
   * empty string when grade or course is blank, nothing matches or the query fails.
   */
  String getStateCode(String gdS,String corS,String distS,String schS)
  {
    String stCodeS = "";
    ResultSet coursesRS = null;
    try
    {
      if (distS == null)
      {
        distS = "";
      }
      distS = distS.trim();
      if (schS == null)
      {
        schS = "";
      }
      schS = schS.trim();
      int ingdI = -10;
      if (gdS == null)
      {
        gdS = "";
      }
      gdS = gdS.trim();
      // Without a grade no lookup is made and the state code stays blank.
      if (gdS.equals(""))
      {
        // without the grade the state code can't be looked up,
        // even if the other info is available
        return "";
      }
      else
      {
        try
        {
          // The grade is bound as an int, e.g. "06" becomes 6, to compare with cogdfrom.
          ingdI = Functions.atoi(gdS);
        }
        catch (Exception convcrsgdex)
        {
          System.out.println("exception convcrsgdex is:  "
                            + convcrsgdex + ", 'gdS' was:  " + gdS);
          return "";
        }
      }
      if (corS == null)
      {
        corS = "";
      }
      corS = corS.trim();
      if (corS.equals(""))
      {
        return "";
      }
      else
      {
        // Course rows whose cocomm contains the letter O are skipped; a null or empty cocomm
        // passes.
        String selectS = "select cocorcode from courses"
                       + " where (cocomm not like '%O%'"
                       + " or cocomm is null"
                       + " or cocomm = '')"
                       + " and cocorlocal=?"
                       + " and cogdfrom=?"
                       + " and (codistrict=? or codistrict is null or codistrict='')"
                       + " and (coschool=? or coschool='700'"
                       +   " or coschool is null or coschool='')"
                       + " ";
        PreparedStatement ps = null;
        try
        {
          ps = dl.prepareStatement(selectS, false);
          ps.setString(1, corS);
          ps.setInt(2, ingdI);
          ps.setString(3, distS);
          ps.setString(4, schS);
          coursesRS = ps.executeQuery();
        }
        catch (Exception getcorEx)
        {
          try
          {
            ps.close();
            ps = null;
          }
          catch (Exception closeps)
          {
          }
          System.out.println("in 'getStateCode', exception getcorEx is:  "
                 + getcorEx);
          System.out.println("query in 'getStateCode' was:  " + selectS);
          return "";
        }
        // Only the first matching course row is read.
        if ( (coursesRS != null) && (coursesRS.first()) )
        {
          try
          {
            stCodeS = coursesRS.getString("cocorcode");
            if (stCodeS == null)
            {
              stCodeS = "";
            }
            stCodeS = stCodeS.trim();
          }
          catch (Exception extractStCdEx)
          {
            System.out.println
                   ("in 'getStateCode', exception extractStCdEx is:  "
                   + extractStCdEx);
          }
        }
        else
        {
          // the course record wasn't found, so return a ''
          return "";
        }
      }
    }
    catch (Exception getStcdEx)
    {
      System.out.println("in 'getStateCode', exception getStcdEx is:  "
             + getStcdEx);
    }
    try
    {
      coursesRS.close();
      coursesRS = null;
    }
    catch (Exception closeteasRS)
    {
    }
    return stCodeS;
  }

  /**
   * Shows the table with one row of empty cells, one per header, so the headers stay visible with
   * no data.
   */
  void createBlankTable()
  {
    try
    {
      Vector colsV = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      colsV = new Vector(1,1);
      for (int y=0; y<myTblHeadersV.size(); y++)
      {
        colsV.addElement("");
      }
      blankTableV.addElement(colsV);
      createScreensTable(blankTableV);
      resetAlreadyBool = false;
    }
    catch (Exception clearScnEx)
    {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  "
             + clearScnEx);
    }
  }

  /**
   * Reads the sponsor row for the current year, school and district into the pre-K and grade
   * flags. No row or an SQL error sets gotError, with the message text in err_1 or err_2; when
   * several rows match, last() leaves the flags of the last one.
   */
  public void getSponsorFile()
  {
    ResultSet rs = null;
    String querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0,"
        + " spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9,"
        + " spgr10, spgr11, spgr12"
        + " from sponsor"
        + " where spyear = ?"
        + " and spschool = ?"
        + " and spdistrict = ?";

    try
    {
      PreparedStatement ps = dl.prepareStatement(querystrSQL, false);
      // Binds the current fields, so the flags belong to whatever year, school and district were
      // stored when getSetup called this.
      ps.setString(1, schoolYearS);
      ps.setString(2, schoolNumberS);
      ps.setString(3, schoolDistrictS);
      rs = ps.executeQuery();
      rs.last();
      if (!rs.last())
      {
        err_1 = "ERROR: School Year = " + schoolYearS + " School Number = "
            + schoolNumberS + " Not In Sponsor Database";
        gotError = true;
      }
      // The flags are read only when a row exists; otherwise they keep their earlier values.
      if (rs.last())
      {
        preK = rs.getString("spgrpk");
        preKse = rs.getString("spgrpkse");
        preKinf = rs.getString("spgrpkinf");
        gr0 = rs.getString("spgr0");
        gr1 = rs.getString("spgr1");
        gr2 = rs.getString("spgr2");
        gr3 = rs.getString("spgr3");
        gr4 = rs.getString("spgr4");
        gr5 = rs.getString("spgr5");
        gr6 = rs.getString("spgr6");
        gr7 = rs.getString("spgr7");
        gr8 = rs.getString("spgr8");
        gr9 = rs.getString("spgr9");
        gr10 = rs.getString("spgr10");
        gr11 = rs.getString("spgr11");
        gr12 = rs.getString("spgr12");
        rs.close();
      }
    }
    catch(SQLException e)
    {
      System.out.println("SQL Exception: " + e);
      err_2 = "SQL Exception: " + e;
      gotError = true;
    }
    rs = null;
  }

  /**
   * Replaces the main table with a new one built from tablesInfoV: rebuilds the 43 headers for the
   * order choice, wraps a new resoEthGendGradeModel in a TableSorter, attaches the Excel adapter
   * and the count-cell click handler, then sizes columns and sets tooltips before placing the new
   * scroll pane.
   */
  void createScreensTable(Vector tablesInfoV)
  {
    try
    {
      try
      {
        // The old scroll pane is removed first; a new one is created below, so the panel holds
        // only one.
        myTablePanel.remove(myTblScroll);
      }
      catch (Exception scrollRmEx)
      {
      }
      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      myTblHeadersV.removeAllElements();
      // Must match the cell order createTeasVector writes for the same order choice.
      if (teaOrderCB.isSelected())
      {
        myTblHeadersV.addElement("Teacher");
        myTblHeadersV.addElement("Course");
        myTblHeadersV.addElement("Pd");
      }
      else
      {
        myTblHeadersV.addElement("Course");
        myTblHeadersV.addElement("Pd");
        myTblHeadersV.addElement("Teacher");
      }
      myTblHeadersV.addElement("Section");
      myTblHeadersV.addElement("Rm");
      myTblHeadersV.addElement("TOT");
      myTblHeadersV.addElement("-1");
      myTblHeadersV.addElement("00");
      myTblHeadersV.addElement("01");
      myTblHeadersV.addElement("02");
      myTblHeadersV.addElement("03");
      myTblHeadersV.addElement("04");
      myTblHeadersV.addElement("05");
      myTblHeadersV.addElement("06");
      myTblHeadersV.addElement("07");
      myTblHeadersV.addElement("08");
      myTblHeadersV.addElement("09");
      myTblHeadersV.addElement("10");
      myTblHeadersV.addElement("11");
      myTblHeadersV.addElement("12");
      myTblHeadersV.addElement("OG");
      myTblHeadersV.addElement("M0");
      myTblHeadersV.addElement("F0");
      myTblHeadersV.addElement("M1");
      myTblHeadersV.addElement("F1");
      myTblHeadersV.addElement("M2");
      myTblHeadersV.addElement("F2");
      myTblHeadersV.addElement("M3");
      myTblHeadersV.addElement("F3");
      myTblHeadersV.addElement("M4");
      myTblHeadersV.addElement("F4");
      myTblHeadersV.addElement("M9");
      myTblHeadersV.addElement("F9");
      myTblHeadersV.addElement("TM");
      myTblHeadersV.addElement("TF");
      myTblHeadersV.addElement("S1");
      myTblHeadersV.addElement("S2");
      myTblHeadersV.addElement("S3");
      myTblHeadersV.addElement("S4");
      myTblHeadersV.addElement("T SSN");
      myTblHeadersV.addElement("St Code");
      myTblHeadersV.addElement("SCH");
      myTblHeadersV.addElement("DST");
      // Row and column counts are fixed from the sizes given here.
      resoM = new resoEthGendGradeModel(tablesInfoV,myTblHeadersV,tablesInfoV.size(),myTblHeadersV.size());
      tableSorter = new TableSorter(resoM);
      myTable = new JTable(tableSorter);
      // The sorter also receives the table header's mouse events.
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      try
    {
        // A failure attaching ExcelAdapter only shows a message; the table is still built.
        new ExcelAdapter(myTable);
      }
      catch (Exception setexceladapter)
      {
        System.out.println("exception setexceladapter is:  "
                          + setexceladapter);
        new showDialog(getContentPane(),"Unable to attach the Excel Adapter to"
           + " the table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
      }
      // Reordering is off, so view column numbers equal model numbers; getColNumByHeadName and the
      // fixed indexes 3, 41 and 42 rely on that.
      myTable.getTableHeader().setReorderingAllowed(false);
      myTable.getSelectionModel().setSelectionMode
                   (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      TableColumnModel cmodel = myTable.getColumnModel();
      ListSelectionModel rowSM = myTable.getSelectionModel();
      rowSM = myTable.getSelectionModel();
      // Auto-resize off keeps the widths setColumnSizes sets, including the zero widths of hidden
      // grade columns.
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      myTblScroll = new JScrollPane(myTable,
                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(750,375));
      myTable.addMouseListener( new MouseAdapter()
      {
        // A click on a count cell lists the students behind it. Other columns and blank cells are
        // ignored or answered with a message; the row's section, school and district come from
        // model columns 3, 41 and 42.
        public void mousePressed(MouseEvent e)
        {
          try
      {
            studetdistS = "";
            studetschS = "";
            int selectedRowI = myTable.getSelectedRow();
            int colClickedI = myTable.getSelectedColumn();
            if (selectedRowI > -1)
            {
              // getColNumByHeadName returns each header's view index; only these 34 count columns
              // get past this test.
              if ( (colClickedI != getColNumByHeadName("TOT"))
                  &&
                  (colClickedI != getColNumByHeadName("-1"))
                  &&
                  (colClickedI != getColNumByHeadName("00"))
                  &&
                  (colClickedI != getColNumByHeadName("01"))
                  &&
                  (colClickedI != getColNumByHeadName("02"))
                  &&
                  (colClickedI != getColNumByHeadName("03"))
                  &&
                  (colClickedI != getColNumByHeadName("04"))
                  &&
                  (colClickedI != getColNumByHeadName("05"))
                  &&
                  (colClickedI != getColNumByHeadName("06"))
                  &&
                  (colClickedI != getColNumByHeadName("07"))
                  &&
                  (colClickedI != getColNumByHeadName("08"))
                  &&
                  (colClickedI != getColNumByHeadName("09"))
                  &&
                  (colClickedI != getColNumByHeadName("10"))
                  &&
                  (colClickedI != getColNumByHeadName("11"))
                  &&
                  (colClickedI != getColNumByHeadName("12"))
                  &&
                  (colClickedI != getColNumByHeadName("OG"))
                  &&
                  (colClickedI != getColNumByHeadName("M0"))
                  &&
                  (colClickedI != getColNumByHeadName("F0"))
                  &&
                  (colClickedI != getColNumByHeadName("M1"))
                  &&
                  (colClickedI != getColNumByHeadName("F1"))
                  &&
                  (colClickedI != getColNumByHeadName("M2"))
                  &&
                  (colClickedI != getColNumByHeadName("F2"))
                  &&
                  (colClickedI != getColNumByHeadName("M3"))
                  &&
                  (colClickedI != getColNumByHeadName("F3"))
                  &&
                  (colClickedI != getColNumByHeadName("M4"))
                  &&
                  (colClickedI != getColNumByHeadName("F4"))
                  &&
                  (colClickedI != getColNumByHeadName("M9"))
                  &&
                  (colClickedI != getColNumByHeadName("F9"))
                  &&
                  (colClickedI != getColNumByHeadName("TM"))
                  &&
                  (colClickedI != getColNumByHeadName("TF"))
                  &&
                  (colClickedI != getColNumByHeadName("S1"))
                  &&
                  (colClickedI != getColNumByHeadName("S2"))
                  &&
                  (colClickedI != getColNumByHeadName("S3"))
                  &&
                  (colClickedI != getColNumByHeadName("S4")) )
              {
                return;
              }
              String tsectS = "";
              String tdistS = "";
              String tschoolS = "";
              String tyearS = "";
              String cellvalS = "";
              String headvalS = "";
              try
              {
                // Section is column 3 in both teacher and course order.
                tsectS = (String)myTable.getModel().getValueAt
                                          (selectedRowI,3);
                if (tsectS == null)
                {
                  tsectS = "";
                }
                tsectS = tsectS.trim();
                cellvalS = (String)myTable.getModel().getValueAt
                                          (selectedRowI,colClickedI);
                if (cellvalS == null)
                {
                  cellvalS = "";
                }
                cellvalS = cellvalS.trim();
                headvalS = myTable.getModel().getColumnName
                                          (colClickedI);
                if (headvalS == null)
                {
                  headvalS = "";
                }
                headvalS = headvalS.trim();
                if (tsectS.equals(""))
                {
                  myDialog = new showDialog(getContentPane(),
                      "Section number is empty for the row you selected.", true);
                  return;
                }
                // Zero counts were blanked in createTeasVector, so a blank cell means no students.
                if (cellvalS.equals(""))
                {
                  myDialog = new showDialog(getContentPane(),
                      "No count exists for the row you selected.", true);
                  return;
                }
                if (headvalS.equals(""))
                {
                  myDialog = new showDialog(getContentPane(),
                      "Unable to determine which column was clicked.\nThe column has no header.", true);
                  return;
                }
                // SCH is column 41 and DST 42, the last two of the 43 columns.
                tschoolS = (String)myTable.getModel().getValueAt
                                          (selectedRowI,41);
                if (tschoolS == null)
                {
                  tschoolS = "";
                }
                tschoolS = tschoolS.trim();
                tdistS = (String)myTable.getModel().getValueAt(selectedRowI,42);
                if (tdistS == null)
                {
                  tdistS = "";
                }
                tdistS = tdistS.trim();
                // The year comes from the stored setup year rather than the row.
                tyearS = schoolYearS;
                if (tyearS == null)
                {
                  tyearS = "";
                }
                tyearS = tyearS.trim();
                ResultSet cellstuschedRS = null;
                // Null comes back when no rows match or the query failed.
                cellstuschedRS = getstusclicked(tsectS, tdistS, tschoolS,
                                           tyearS, headvalS);
                try
                {
                  if ((cellstuschedRS != null) && (cellstuschedRS.first()))
                  {
                    Vector tvectorV = new Vector(1,1);
                    tvectorV = createdetvector(cellstuschedRS);
                    try
                    {
                      cellstuschedRS.close();
                      cellstuschedRS = null;
                    }
                    catch (Exception closestuschedRS)
                    {
                    }
                    // The detail window's district and school are stored only after rows were
                    // found.
                    studetdistS = tdistS;
                    studetschS = tschoolS;
                    createDetScreenTable(tvectorV,headvalS,tsectS);
                  }
                  else
                  {
                    new showDialog(getContentPane(),"Student records are no"
                      + " longer available.\n\nYou may have lost your"
                      + " connection to the server.\n", true);
                    return;
                  }
                }
                catch (Exception chkcellstus)
                {
                  System.out.println("exception chkcellstus is:  "
                         + chkcellstus);
                  new showDialog(getContentPane(),"Problem checking for"
                         + " student for the cell clicked.\n\nERROR:\n\n"
                         + chkcellstus, true);
                  return;
                }
              }
              catch (Exception showcellclick)
              {
                System.out.println("exception showcellclick is:  "
                                  + showcellclick);
                return;
              }
            }
          }
          catch (Exception valChEx)
          {
            System.out.println
                   ("in 'mouseListener' for myTable, Exception valChEx is:  "
                   + valChEx);
          }
        }
      });
      setColumnSizes();
      setColumnTips();
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    }
    catch (Exception allEx)
    {
      System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
      myDialog = new showDialog(getContentPane(),
        "Unable to show the class roster table", true);
    }
  }

    //********************************************************************
    Vector createdetvector(ResultSet instusRS) {
    //********************************************************************

        Vector newV = new Vector(1,1);

        // Turns each student row into six cells: a 1-based counter, sidno, "last, first middle",
        // grade, ethnic code and gender. A failure on one row shows a message and returns the rows
        // built so far; the result set is closed on every path.
        try {

            if (instusRS.first()) {

                String sidnoS = "";
                String lnameS = "";
                String fnameS = "";
                String midnameS = "";
                String gradeS = "";
                String ethS = "";
                String genderS = "";

                Vector colsV = new Vector(1,1);

                int cntrI = 0;

                // get students and store in a vector

                do {
                    try {

                        sidnoS = instusRS.getString("stsidno");
                        if (sidnoS == null) { sidnoS = ""; }
                        sidnoS = sidnoS.trim();
                        lnameS = instusRS.getString("stlname");
                        if (lnameS == null) { lnameS = ""; }
                        lnameS = lnameS.trim();
                        fnameS = instusRS.getString("stfname");
                        if (fnameS == null) { fnameS = ""; }
                        fnameS = fnameS.trim();
                        midnameS = instusRS.getString("stmidname");
                        if (midnameS == null) { midnameS = ""; }
                        midnameS = midnameS.trim();
                        gradeS = instusRS.getString("stgrade");
                        if (gradeS == null) { gradeS = ""; }
                        gradeS = gradeS.trim();
                        ethS = instusRS.getString("stethnic");
                        if (ethS == null) { ethS = ""; }
                        ethS = ethS.trim();
                        genderS = instusRS.getString("stgender");
                        if (genderS == null) { genderS = ""; }
                        genderS = genderS.trim();

                        colsV = new Vector(1,1);
                        cntrI++;
                        String cntrS = "";
                        cntrS += cntrI;
                        colsV.addElement(cntrS);
                        colsV.addElement(sidnoS);
                        // Name is joined as last, comma, space, first, space, middle; the gray-box
                        // click handler splits it back at the comma and the first space.
                        colsV.addElement(lnameS + ", " + fnameS + " " + midnameS);
                        colsV.addElement(gradeS);
                        colsV.addElement(ethS);
                        colsV.addElement(genderS);

                        newV.addElement(colsV);
                    }
                    catch (Exception getstuclickinfo) {
                        System.out.println("exception getstuclickinfo is:  " + getstuclickinfo);
                        myDialog = new showDialog(this.getContentPane(),"Problem creating the detail screen.\n\nERROR:\n\n" + getstuclickinfo, true);
                        // since there was an exception above we have to close the resultset
                        try {
                            colsV = null;
                            instusRS.close();
                            instusRS = null;
                        }
                        catch (Exception closeinstuRSex1) { }                        
                        return newV;        
                    }
                } while (instusRS.next());
                colsV = null;
            }
        }
        catch (Exception createdetvecex) {
            System.out.println("exception createdetvecex is:  " + createdetvecex);
            myDialog = new showDialog(this.getContentPane(),"Unable to store the students to display on the screen.\n\nERROR:\n\n" + createdetvecex, true);
        }
        try {
            instusRS.close();
            instusRS = null;
        }
        catch (Exception closeinstuRSex2) { }                        
        return newV;        
    }

    //******************************************************************************************************************
    ResultSet getstusclicked(String tsectS, String tdistS, String tschoolS, String tyearS, String colheadS) {
    //******************************************************************************************************************
        
        try {

            // Builds the student query behind one clicked count: the base joins the section's
            // schedule rows to student rows, then adds a condition chosen by the header, the
            // optional active-date test and, except for S columns, the chosen grading period.
            // Returns the set on its first row, or null when a value is missing, nothing matches
            // or the query fails.
            if (tsectS == null) { tsectS = ""; }
            tsectS = tsectS.trim();
            if (tdistS == null) { tdistS = ""; }
            tdistS = tdistS.trim();
            if (tschoolS == null) { tschoolS = ""; }
            tschoolS = tschoolS.trim();
            if (tyearS == null) { tyearS = ""; }
            tyearS = tyearS.trim();
            if (colheadS == null) { colheadS = ""; }
            colheadS = colheadS.trim();

            // All four identifiers must be present; otherwise the message lists each value so the
            // blank one is visible.
            if (tsectS.equals("") || tdistS.equals("") || tschoolS.equals("") || tyearS.equals("")) {
                String clkmsgS = "Unable to read in students for the cell clicked.\n\n"
                                 +  "A required value is missing:\n\n"
                                 + "Section:  "
                                 + tsectS
                                 + "\n"
                                 + "District: "
                                 + tdistS
                                 + "\n"
                                 + "School:   "
                                 + tschoolS
                                 + "\n"
                                 + "Year:     "
                                 + tyearS
                                 + "\n\n";
                myDialog = new showDialog(this.getContentPane(),clkmsgS, true);
                return null;
            }

            ResultSet clickRS = null;
            PreparedStatement ps = null;

            String selectS = "select scsidno, scgrdprd, stethnic, stgender, stgrade, stsidno, stlname, stfname, stmidname "
                             + "from schedprd, stu0001 "
                             + "where scyear = ? and scdistrict = ? and scschool = ? and scsec = ? and styear = ? "
                             + "and stdistrict = ? and stschool = ? "
                             + "and scsidno = stsidno ";

            boolean totclickedBool = false;

            // Grade headers and OG share one branch; the headers come from the fixed list the
            // click handler accepts.
            if (colheadS.equals("-1") || colheadS.equals("00") || colheadS.equals("01") || colheadS.equals("02") || colheadS.equals("03") || colheadS.equals("04")
                     || colheadS.equals("05") || colheadS.equals("06") || colheadS.equals("07") || colheadS.equals("08") || colheadS.equals("09")
                     || colheadS.equals("10") || colheadS.equals("11") || colheadS.equals("12") || colheadS.equals("OG") ) {
                // A grade header is put straight into the SQL text, e.g. header 06 adds
                // to_number(stgrade,'00') = '06'; OG selects grades below -1 or above 12.
                if (!colheadS.equals("OG")) {
                    selectS += " and to_number(stgrade,'00') = '" + colheadS + "' ";
                }
                else {
                    selectS += " and (to_number(stgrade,'00') < -1 or  to_number(stgrade,'00') > 12) ";
                }
            }
            else if (colheadS.equals("M0")) {
                // Each ethnic/gender header tests the exact code and letter, e.g. F2 means
                // stethnic 2 and stgender F.
                selectS += " and (stethnic = '0' and stgender = 'M') ";
            }
            else if (colheadS.equals("F0")) {
                selectS += " and (stethnic = '0' and stgender = 'F') ";
            }
            else if (colheadS.equals("M1")) {
                selectS += " and (stethnic = '1' and stgender = 'M') ";
            }
            else if (colheadS.equals("F1")) {
                selectS += " and (stethnic = '1' and stgender = 'F') ";
            }
            else if (colheadS.equals("M2")) {
                selectS += " and (stethnic = '2' and stgender = 'M') ";
            }
            else if (colheadS.equals("F2")) {
                selectS += " and (stethnic = '2' and stgender = 'F') ";
            }
            else if (colheadS.equals("M3")) {
                selectS += " and (stethnic = '3' and stgender = 'M') ";
            }
            else if (colheadS.equals("F3")) {
                selectS += " and (stethnic = '3' and stgender = 'F') ";
            }
            else if (colheadS.equals("M4")) {
                selectS += " and (stethnic = '4' and stgender = 'M') ";
            }
            else if (colheadS.equals("F4")) {
                selectS += " and (stethnic = '4' and stgender = 'F') ";
            }
            else if (colheadS.equals("M9")) {
                selectS += " and (stethnic = '9' and stgender = 'M') ";
            }
            else if (colheadS.equals("F9")) {
                selectS += " and (stethnic = '9' and stgender = 'F') ";
            }
            else if (colheadS.equals("TM")) {
                selectS += " and stgender = 'M' ";
            }
            else if (colheadS.equals("TF")) {
                selectS += " and stgender = 'F' ";
            }
            else if (colheadS.equals("S1")) {
                selectS += " and scgrdprd = '1' ";
            }
            else if (colheadS.equals("S2")) {
                selectS += " and scgrdprd = '2' ";
            }
            else if (colheadS.equals("S3")) {
                selectS += " and scgrdprd = '3' ";
            }
            else if (colheadS.equals("S4")) {
                selectS += " and scgrdprd = '4' ";
            }
            else if (colheadS.equals("TOT")) {
                // grade range values are bound below
                totclickedBool = true;
                // TOT uses the setup's student grade range, bound as ints right after the seven
                // fixed parameters.
                selectS += " and (to_number(stgrade,'00') >= ?  and to_number(stgrade,'00') <= ?) ";
            }
            

            // if active only then add consideration of student being current at this date
            boolean usedateBool  = false;
            // Active-only test with the as-of date bound twice.
            if (activeOnlyB && ! asOfDateS.equals("")) {
                selectS += " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY'))  and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
                usedateBool  = true;
            }

            // for quarters/periods just select all
            if (!colheadS.equals("S1") && !colheadS.equals("S2")  && !colheadS.equals("S3") && !colheadS.equals("S4")) {
                // S columns already fix scgrdprd, so the chosen grading period is added only for
                // the other columns.
                selectS += " and scgrdprd = ? ";
            }

            // the following should always be last
            selectS += " order by stlname, stfname, stmidname";

            // take care of remaining white space
            selectS = selectS.trim();


            try {
                ps = dl.prepareStatement(selectS,false);
                ps.setString(1,tyearS);
                ps.setString(2,tdistS);
                ps.setString(3,tschoolS);
                ps.setString(4,tsectS);
                ps.setString(5,tyearS);
                ps.setString(6,tdistS);
                ps.setString(7,tschoolS);
                // Seven fixed parameters, then the optional ones in clause order: grade range (TOT
                // only), two dates, then grading period. For example TOT with active-only binds
                // grades as 8-9, dates as 10-11 and the period as 12.
                int nxtnumI = 7;
                if (totclickedBool) {
                    nxtnumI++;
                    ps.setInt(nxtnumI, Integer.parseInt(gradeFrom));
                    nxtnumI++;
                    ps.setInt(nxtnumI, Integer.parseInt(gradeTo));
                }
                if (usedateBool) {
                    nxtnumI++;
                    ps.setString(nxtnumI,asOfDateS);
                    nxtnumI++;
                    ps.setString(nxtnumI,asOfDateS);
                }

                // for quarters/periods just select all
                if (!colheadS.equals("S1") && !colheadS.equals("S2")  && !colheadS.equals("S3") && !colheadS.equals("S4")) {
                    nxtnumI++;
                    ps.setString(nxtnumI,semesterprocS);
                }
                System.out.println("selectS for selecting stu scheds CELL CLICK is:  " + ps.toString());              
                

                clickRS = ps.executeQuery();
            }

            catch (Exception getschedEx) {
                System.out.println("in 'getstusclicked', exception getschedEx is:  " + getschedEx);
                System.out.println("query in 'getstusclicked' was:  " + selectS);
                myDialog = new showDialog(this.getContentPane(),"Unable to fetch student schedules for section:  "
                                          + tsectS, true);
                try {
                    ps.close();
                    ps = null;
                }
                catch (Exception closeps2) { }
                return null;
            }

            // if no records found then just return the null value
            if (!clickRS.first()) {
                // An empty result is reported as null so callers need one test.
                return null;
            }
            return clickRS;
        }
        catch (Exception getstusscheddetinfo) {
            System.out.println("exception getstusscheddetinfo in method 'getstusclicked' is:  " + getstusscheddetinfo);
            myDialog = new showDialog(this.getContentPane(),"Problem reading in students for the cell you clicked.\n\nERROR:\n\n" + getstusscheddetinfo, true);
        }
        return null;
    }

  /**
   * Opens the detail window for a clicked count: picks a phrase for the column into colinfoS,
   * builds the title, replaces any earlier detail window and shows a sortable six-column table
   * whose SIDNO and NAME cells open the student's gray box. Its Print button sends that table to
   * miscPrintJasperReport.
   */
  void createDetScreenTable(Vector myselvectorV,
                            String headernameS,
                            String sectClickedS)
  {

    try
    {
      // check size of input vector
      if (myselvectorV.size() < 0)
      {
        return;
      }

      //set up correct wording for heading
      this.colinfoS = "";
      // The phrase joins the title, e.g. section 1234 with header 07 gives "Student Listing For
      // Section:  1234 And Grade: 07  SCH:  205".
      if (headernameS.equals("TOT"))
      {
        this.colinfoS = "And All Students";
      }
      else if (headernameS.equals("-1") ||
               headernameS.equals("00") ||
               headernameS.equals("01") ||
               headernameS.equals("02") ||
               headernameS.equals("03") ||
               headernameS.equals("04") ||
               headernameS.equals("05") ||
               headernameS.equals("06") ||
               headernameS.equals("07") ||
               headernameS.equals("08") ||
               headernameS.equals("09") ||
               headernameS.equals("10") ||
               headernameS.equals("11") ||
               headernameS.equals("12"))
      {
        this.colinfoS = "And Grade: " + headernameS;
      }
      else if (headernameS.equals("OG"))
      {
        this.colinfoS = "And Other Graded Students";
      }
      else if (headernameS.equals("M0"))
      {
        this.colinfoS = "And White Males";
      }
      else if (headernameS.equals("F0"))
      {
        this.colinfoS = "And White Females";
      }
      else if (headernameS.equals("M1"))
      {
        this.colinfoS = "And Black Males";
      }
      else if (headernameS.equals("F1"))
      {
        this.colinfoS = "And Black Females";
      }
      else if (headernameS.equals("M2"))
      {
        this.colinfoS = "And Hispanic Males";
      }
      else if (headernameS.equals("F2"))
      {
        this.colinfoS = "And Hispanic Females";
      }
      else if (headernameS.equals("M3"))
      {
        this.colinfoS = "And Asian Or Islander Males";
      }
      else if (headernameS.equals("F3"))
      {
        this.colinfoS = "And Asian or Islander Females";
      }
      else if (headernameS.equals("M4"))
      {
        this.colinfoS = "And Native American/Alaskan Males";
      }
      else if (headernameS.equals("F4"))
      {
        this.colinfoS = "And Native American/Alaskan Females";
      }
      else if (headernameS.equals("M9"))
      {
        this.colinfoS = "And Unknown Ethnic Males";
      }
      else if (headernameS.equals("F9"))
      {
        this.colinfoS = "And Unknown Ethnic Females";
      }
      else if (headernameS.equals("TM"))
      {
        this.colinfoS = "And ALL Males";
      }
      else if (headernameS.equals("TF"))
      {
        this.colinfoS = "And ALL Females";
      }
      else if (headernameS.equals("S1"))
      {
        this.colinfoS = "And Semester 1";
      }
      else if (headernameS.equals("S2"))
      {
        this.colinfoS = "And Semester 2";
      }
      else if (headernameS.equals("S3"))
      {
        this.colinfoS = "And Semester 3";
      }
      else if (headernameS.equals("S4"))
      {
        this.colinfoS = "And Semester 4";
      }

      // combine all to make title of table
      String titleS = "Student Listing For Section:  " +
                      sectClickedS + " " + colinfoS + "  SCH:  " + studetschS;
      //remove leading and trailing blanks in this new title
      titleS = titleS.trim();

      //save title for printing purposes
      this.detprtheaderS = titleS;

      // Only one detail window is kept: the earlier one is disposed before the new frame is made.
      if (stuframe != null)
      {
        //close This frame before creating new table
        try
        {
          stuframe.setVisible(false);
          stuframe.dispose();
          stuframe = null;
        }
        catch (Exception stufrmcloseex)
        {
          System.out.println("exception stufrmcloseex is:  " + stufrmcloseex);
        }
      }

      //new table object
      stuframe = new JFrame(titleS);

      // create some panels for gui
      JPanel mainstudispP = new JPanel(new BorderLayout());
      mainstudispP.setBackground(panelbg);
      JPanel tableP = new JPanel(new GridLayout(1, 1));
      tableP.setBackground(panelbg);
      JPanel botP = new JPanel();
      botP.setBackground(panelbg);
      botP.setBorder(new BevelBorder(BevelBorder.LOWERED));

      // put the headers into a Vector
      Vector seldetheadersV = new Vector<Object>(6, 1);
      seldetheadersV.addElement("NO");
      seldetheadersV.addElement("SIDNO");
      seldetheadersV.addElement("NAME");
      seldetheadersV.addElement("GD");
      seldetheadersV.addElement("E");
      seldetheadersV.addElement("G");

      // create model and column headers
      TableModel model = new DefaultTableModel(myselvectorV, seldetheadersV);

      // make this new table - but first, make it sortable:
      TableSorter tmpSorter = new TableSorter(model);
      // The table shows the sorter's rows; reordering and auto-resize are turned off below.
      this.mystuTable = new JTable(tmpSorter);
      tmpSorter.addMouseListenerToHeaderInTable(mystuTable);

      // remove feature to allow user to drag columns to other
      // locations
      mystuTable.getTableHeader().setReorderingAllowed(false);

      // remove feature to allow table to resize columns after getting data
      mystuTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      //scroller
      JScrollPane stutableScroll = new JScrollPane(mystuTable,
                                                   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      // add mouselistener to the table (to let user show 'gray box')
      mystuTable.addMouseListener(new MouseAdapter()
      {
        // Only SIDNO (1) and NAME (2) respond, using view column numbers, which match the model
        // because reordering is off. The gray box gets the stored setup year, district and school
        // rather than the clicked row's.
        public void mousePressed(MouseEvent e)
        {
          //get row and col where mouse was clicked
          try
          {
            int selectedRowI = mystuTable.getSelectedRow();
            int colClickedI = mystuTable.getSelectedColumn();

            // A click that selects no row does nothing.
            if (selectedRowI > -1)
            {
              //get the value of the column if the user clicked on SIDNO or NAME
              if (colClickedI != 1 && colClickedI != 2)
              {
                return;
              }

              try
              {
                String useryrS = schoolYearS;
                if (useryrS == null)
                {
                  useryrS = "";
                }
                useryrS = useryrS.trim();

                String tmpschS = schoolNumberS;
                if (tmpschS == null)
                {
                  tmpschS = "";
                }
                tmpschS = tmpschS.trim();

                String tmpdistS = schoolDistrictS;
                if (tmpdistS == null)
                {
                  tmpdistS = "";
                }
                tmpdistS = tmpdistS.trim();

                // Values are read from the sorted view, so the row the user sees is the row used.
                String mysidS = mystuTable.getValueAt(selectedRowI, 1).toString();
                if (mysidS == null)
                {
                  mysidS = "";
                }
                mysidS = mysidS.trim();

                String nameS = mystuTable.getValueAt(selectedRowI, 2).toString();
                if (nameS == null)
                {
                  nameS = "";
                }
                nameS = nameS.trim();

                String mygdS = mystuTable.getValueAt(selectedRowI, 3).toString();
                if (mygdS == null)
                {
                  mygdS = "";
                }
                mygdS = mygdS.trim();

                // A blank name shows a message instead of the gray box.
                if (!nameS.equals(""))
                {
                  String lnameS = "";
                  String fnameS = "";
                  String mnameS = "";
                  //split the name into lnameS, fnameS, mnameS
                  int commalocI = nameS.indexOf(",", 0);
                  // Splits "LAST, FIRST MIDDLE" back into parts: text before the comma is the last
                  // name, then the first space separates first from middle names; with no comma
                  // the whole text is the last name.
                  if (commalocI >= 0)
                  {
                    lnameS = nameS.substring(0, commalocI);
                    lnameS = lnameS.trim();
                    String restS = nameS.substring(commalocI + 1,
                                                   nameS.length());
                    restS = restS.trim();
                    int spclocI = restS.indexOf(" ", 0);
                    if (spclocI >= 0)
                    {
                      fnameS = restS.substring(0, spclocI);
                      fnameS = fnameS.trim();
                      mnameS = restS.substring(spclocI + 1, restS.length());
                      mnameS = mnameS.trim();
                    }
                    else
                    {
                      fnameS =restS;
                    }
                  }
                  else
                  {
                    lnameS = nameS;
                  }

                  //show the gray box with current data
                  try
                  {
                    //show gray box
                    new AtPopupGrayBox(lnameS + " " + fnameS + " " + mnameS,
                                       mysidS,
                                       mygdS,
                                       useryrS,
                                       false,
                                       false,
                                       master,
                                       tmpdistS,
                                       tmpschS);

                  }
                  catch (Exception showgboxex)
                  {
                    System.out.println("exception showgboxex is:  " + showgboxex);
                    myDialog = new showDialog(stuframe.getContentPane(),
                                              "Problem showing the 'gray box'", true);
                  }

                }
                else
                {
                  myDialog = new showDialog(stuframe.getContentPane(),
                                            "No student name found for the row you\n" +
                                            "clicked on.", true);
                }

              }
              catch (Exception showboxex)
              {
                System.out.println("exception showboxex is:  " + showboxex);
                //catch problems with accessing the data to show gray box
                System.out.println("inside click action - user clicked on stu detail table to show 'gray box'");
                myDialog = new showDialog(stuframe.getContentPane(),
                                          "Problem while attempting generate the 'gray box'", true);
              }
              return;
            }
          }
          catch (Exception stutableclickex)
          {
            System.out.println("exception stutableclickex is:  "+stutableclickex);
            System.out.println("user clicked on stu detail table to show 'gray box'");
            myDialog = new showDialog(stuframe.getContentPane(),
                                      "Problem occurred while attempting to show the 'gray box'",
                                      true);
          }
        }
      });

      // size the columns and add tooltips
      try
      {
        TableColumn column = null;
        Component comp = null;
        int numCols = mystuTable.getModel().getColumnCount();
        this.mystuTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

        // Widths by model index: counter 20, sidno 80, name 330, grade 30, ethnic and gender 20
        // pixels.
        for (int ii = 0; ii < mystuTable.getModel().getColumnCount(); ii++)
        {
          column = mystuTable.getColumnModel().getColumn(ii);
          if (column == null)
          {
            return;
          }

          // add tooltips, too
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

          // change column widths for the columns
          if (column.getModelIndex() == 0)
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            renderer.setToolTipText("student counter");
            column.setCellRenderer(renderer);
          }
          else if (column.getModelIndex() == 1)
          {
            // this is the SIDNO column
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(80);
            column.setWidth(80);
            renderer.setToolTipText("student's sidno - click for the 'gray box'");
            column.setCellRenderer(renderer);
          }
          else if (column.getModelIndex() == 2)
          {
            // this is the NAME column
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(330);
            column.setWidth(330);
            renderer.setToolTipText("student's name - click for the 'gray box'");
            column.setCellRenderer(renderer);
          }
          else if (column.getModelIndex() == 3)
          {
            // this is the grade column
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
            renderer.setToolTipText("student's grade");
            column.setCellRenderer(renderer);
          }
          else if (column.getModelIndex() == 4)
          {
            // this is the ethnic code column
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            renderer.setToolTipText("student's ethnic code");
            column.setCellRenderer(renderer);
          }
          else if (column.getModelIndex() == 5)
          {
            // this is the gender code column
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            renderer.setToolTipText("student's gender");
            column.setCellRenderer(renderer);
          }
          else
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(5);
            column.setWidth(5);
          }
        } //end for ii loop over the table's columns
      }
      catch (Exception e)
      {
        System.out.println("setting column sizes for 'mystuTable' , Exception e is: " + e);
      }

      //buttons for student detail screen
      miscButton stuokB = new miscButton("Ok");
      // Ok disposes the detail window and clears stuframe, so the next click opens a fresh one.
      stuokB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          //close this frame
          stuframe.setVisible(false);
          stuframe.dispose();
          stuframe = null;
        }
      });
      //button to print this table
      miscButton stuprintB = new miscButton("Print");
      // Print repeats the main report's setup details in the footers and uses the column phrase as
      // the subheader.
      stuprintB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            String selordS = "Tea";
            String actS = "Yes";
            String ssnprtS = "No";
            String schNameS = "";

            // get selected order checkbox value
            if (corOrderCB.isSelected())
            {
              selordS = "Course";
            }

            // get 'active' status
            if (activeCB.isSelected() == true)
            {
              actS = "Yes";
            }
            else
            {
              actS = "No";
            }

            // get ssn checkbox value
            if (ssnCB.isSelected())
            {
              ssnprtS = "Yes";
            }

            //retrieve school name
            try
            {
              GetSchoolName gsn =
                    new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
              schNameS = gsn.schoolName;
              gsn = null;
            }
            catch (Exception readschname)
            {
              System.out.println("in print action, exception readschname is:  " +
                          readschname.toString());
            }

            if (schNameS == null)
            {
              schNameS = "";
            }
            schNameS = schNameS.trim();

            String cinfoS = colinfoS; //And Grade: 01

            //fix cinfoS - remove 'And' at the start of the string
            try
            {
              // The leading And is removed and the rest upper-cased, e.g. "And Grade: 01" becomes
              // " GRADE: 01" with its leading space.
              if (cinfoS == null)
              {
                cinfoS = "";
              }
              cinfoS = cinfoS.trim();
              if (cinfoS.startsWith("And"))
              {
                cinfoS = cinfoS.substring(3);
              }
              //change this string to uppercase
              cinfoS = cinfoS.toUpperCase();
            }
            catch (Exception truncinfo)
            {
              truncinfo.printStackTrace();
            }

            // The report header names the section; the left lines carry school, district, semester
            // and class period.
            String headerS = "Student Listing For Section:  " + sectClickedS;
            String subheaderS = cinfoS;
            String left1S = "Sch:  " + schoolNumberS + " " + schNameS;
            String left2S = "Dist:  " + schoolDistrictS;
            String left3S = "SEM: " + semesterprocS + " CLASS PD: " +
                            classpdprocS;
            String right1S = "";
            String right2S = "";
            String footleft1S = "Tea: " + teaprocS + "  Gd from: " +
                                    gradeFrom + " To " + gradeTo +
                                    "  Active: " + actS;
            String footleft2S = "As Of: " + asOfDateS + "  " +
                                    "Sem: " + semesterprocS + "  CP: " +
                                    classpdprocS + "  Order: " + selordS;
            String footright1S = "scResoGradeSummary  " + getVersion();


            //call class to fill jasper variables and print the report
            new miscPrintJasperReport(mystuTable,
                                      2,
                                      headerS, subheaderS,
                                      left1S, left2S, left3S,
                                      right1S, right2S,
                                      footleft1S, footleft2S, footright1S,
                                      8, 8);
          }
          catch (Exception detailprint)
          {
            detailprint.printStackTrace();
          }
        }
      });

      // now add the buttons
      botP.add(stuokB);
      botP.add(stuprintB);

      // add the scroller and pane to frame
      mainstudispP.add(tableP, BorderLayout.CENTER);
      mainstudispP.add(botP, BorderLayout.SOUTH);
      tableP.add(stutableScroll);
      // revalidate and repaint the table panel
      tableP.revalidate();
      tableP.repaint();
      stuframe.getContentPane().add(mainstudispP);

      // size, place and show the frame
      this.stuframe.setSize(new Dimension(550, 490));
      this.stuframe.setLocation(100, 25);
      this.stuframe.setVisible(true);

    }
    catch (Exception createdetscreenex)
    {
      System.out.println("in method 'createDetScreenTable' exception creatdetscreenex is:  " +
                  createdetscreenex);
      myDialog = new showDialog(thisPane,
                                "Problem occurred while generating the detail screen", true);
    }

  }

  // method to size columns for myTable (column widths)
  public void setColumnSizes()
  {

    // Sets each main-table column's width by header name. Grade columns -1 to 12 get 30 pixels but
    // shrink to zero outside gradeFrom..gradeTo, e.g. a range 09 to 12 hides -1 through 08; other
    // unnamed columns get 27. A grade bound that does not parse stays -2.
    try
    {

      TableColumn column = null;
      int gdfI = -2;
      int gdtI = -2;

      try
      {
        gdfI = Integer.parseInt(gradeFrom);
      }
      catch (Exception gdferr)
      {
        gdferr.printStackTrace();
      }
      try
      {
        gdtI = Integer.parseInt(gradeTo);
      }
      catch (Exception gdterr)
      {
        gdterr.printStackTrace();
      }

      int numCols = myTable.getModel().getColumnCount();
      this.myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      for (int ii = 0; ii < numCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        if (column != null)
        {
          // getColNumByHeadName returns a view index and is compared with the model index; the two
          // agree because reordering is off.
          if (column.getModelIndex() == getColNumByHeadName("Teacher"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(100);
            column.setWidth(100);
          }
          else if (column.getModelIndex() == getColNumByHeadName("Course"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(125);
            column.setWidth(125);
          }
          else if (column.getModelIndex() == getColNumByHeadName("Section"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(60);
            column.setWidth(60);
          }
          else if (column.getModelIndex() == getColNumByHeadName("T SSN"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(70);
            column.setWidth(70);
          }
          else if (column.getModelIndex() == getColNumByHeadName("St Code"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(80);
            column.setWidth(80);
          }
          else if (column.getModelIndex() == getColNumByHeadName("SCH"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
          }
          else if (column.getModelIndex() == getColNumByHeadName("DST"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
          } //grades: "-1","00","01","02","03","04","05","06","07","08","09","10","11","12"
          // checked for grade limits entered by user
          else if (column.getModelIndex() == getColNumByHeadName("-1") ||
              column.getModelIndex() == getColNumByHeadName("00") ||
              column.getModelIndex() == getColNumByHeadName("01") ||
              column.getModelIndex() == getColNumByHeadName("02") ||
              column.getModelIndex() == getColNumByHeadName("03") ||
              column.getModelIndex() == getColNumByHeadName("04") ||
              column.getModelIndex() == getColNumByHeadName("05") ||
              column.getModelIndex() == getColNumByHeadName("06") ||
              column.getModelIndex() == getColNumByHeadName("07") ||
              column.getModelIndex() == getColNumByHeadName("08") ||
              column.getModelIndex() == getColNumByHeadName("09") ||
              column.getModelIndex() == getColNumByHeadName("10") ||
              column.getModelIndex() == getColNumByHeadName("11") ||
              column.getModelIndex() == getColNumByHeadName("12"))
          {

            //hide column if outside entered grade range
            String headvalS = column.getHeaderValue().toString();
            if (headvalS == null)
            {
              headvalS = "";
            }
            headvalS = headvalS.trim();

            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
            //check to see if grade value is in entered grade range - if not
            //then completely hide this column
            int colvalI = -2;
            try
            {
              colvalI = Integer.parseInt(headvalS);
            }
            catch (Exception colint)
            {
              colint.printStackTrace();
            }
            // A maximum width of 0 also makes the main Print action leave this column out.
            if (colvalI < gdfI || colvalI > gdtI)
            {
              //hide this column
              column.setMaxWidth(0);
              column.setPreferredWidth(0);
              column.setWidth(0);
            }
          }
          else
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(27);
            column.setWidth(27);
          }
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("In 'setColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

	/**
	 * Gives each column a tooltip renderer by position; positions 0-2 depend on the order choice,
	 * count columns are right-aligned, and any position past 42 gets a generic tip.
	 */
	public void setColumnTips() {
		TableColumn column = null;
		// Loops over the header list but reads view columns by the same index, so both must hold
		// 43 entries.
		for (int i = 0; i < myTblHeadersV.size(); i++) {
			column = myTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer myRenderer = new DefaultTableCellRenderer();
			switch (i) {
			case 0:
				if (teaOrderCB.isSelected()) myRenderer.setToolTipText("Teacher name");
				else myRenderer.setToolTipText("Course name");
				column.setCellRenderer(myRenderer);
				break;
			case 1:
				if (teaOrderCB.isSelected()) myRenderer.setToolTipText("Course name");
				else myRenderer.setToolTipText("Class period");
				column.setCellRenderer(myRenderer);
				break;
			case 2:
				if (teaOrderCB.isSelected()) myRenderer.setToolTipText("Class period");
				else myRenderer.setToolTipText("Teacher name");
				column.setCellRenderer(myRenderer);
				break;
			case 3:
				myRenderer.setToolTipText("Section");
				column.setCellRenderer(myRenderer);
				break;
			case 4:
				myRenderer.setToolTipText("Room");
				column.setCellRenderer(myRenderer);
				break;
			case 5:
				myRenderer.setToolTipText("Total number of students for this section - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 6:
				myRenderer.setToolTipText("Prek count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 7:
				myRenderer.setToolTipText("Kindegarten count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 8:
				myRenderer.setToolTipText("First grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 9:
				myRenderer.setToolTipText("Second grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 10:
				myRenderer.setToolTipText("Third grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 11:
				myRenderer.setToolTipText("Fourth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 12:
				myRenderer.setToolTipText("Fifth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 13:
				myRenderer.setToolTipText("Sixth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 14:
				myRenderer.setToolTipText("Seventh grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 15:
				myRenderer.setToolTipText("Eighth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 16:
				myRenderer.setToolTipText("Ninth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 17:
				myRenderer.setToolTipText("Tenth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 18:
				myRenderer.setToolTipText("Eleventh grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 19:
				myRenderer.setToolTipText("Twelvth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 20:
				String othS = "<html><body>Count for students with a grade" +
								"<br>not in the normal grade range</html>";
				myRenderer.setToolTipText(othS);
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 21:
				myRenderer.setToolTipText("Total white males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 22:
				myRenderer.setToolTipText("Total white females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 23:
				myRenderer.setToolTipText("Total black males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 24:
				myRenderer.setToolTipText("Total black females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 25:
				myRenderer.setToolTipText("Total hispanic males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 26:
				myRenderer.setToolTipText("Total hispanic females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 27:
				myRenderer.setToolTipText("Total asian or islander males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 28:
				myRenderer.setToolTipText("Total asian or islander females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 29:
				myRenderer.setToolTipText("Total native american/alaskan males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 30:
				myRenderer.setToolTipText("Total native american/alaskan females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 31:
				myRenderer.setToolTipText("Total unknown males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 32:
				myRenderer.setToolTipText("Total unknown females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 33:
				myRenderer.setToolTipText("Total males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 34:
				myRenderer.setToolTipText("Total females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 35:
				myRenderer.setToolTipText("Total for semester 1 - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 36:
				myRenderer.setToolTipText("Total for semester 2 - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 37:
				myRenderer.setToolTipText("Total for semester 3 - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 38:
				myRenderer.setToolTipText("Total for semester 4 - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 39:
				myRenderer.setToolTipText("Teacher's social security  number");
				column.setCellRenderer(myRenderer);
				break;
			case 40:
				myRenderer.setToolTipText("Course's state code");
				column.setCellRenderer(myRenderer);
				break;
			case 41:
				myRenderer.setToolTipText("School number");
				column.setCellRenderer(myRenderer);
				break;
			case 42:
				myRenderer.setToolTipText("District number");
				column.setCellRenderer(myRenderer);
				break;
			
			      
      default:
      	myRenderer.setToolTipText("unknown column tip");
				column.setCellRenderer(myRenderer);
				break;
			}
		}
		
	}

	/**
	 * Returns the view index of the first column whose trimmed name equals the trimmed argument,
	 * or -1 for a blank name, no match or any error.
	 */
	int getColNumByHeadName(String headerS) {
		try {
			if (headerS == null) headerS = "";
			headerS = headerS.trim();
			if (headerS.equals("")) return -1; 
			try {
				if (myTable.getColumnCount() > 0) {
					String nextHeaderS = "";
					for (int nextCol = 0; nextCol < myTable.getColumnCount(); nextCol++) {
						nextHeaderS = myTable.getColumnName(nextCol);
						if (nextHeaderS == null) nextHeaderS = "";
						nextHeaderS = nextHeaderS.trim();
						if (nextHeaderS.equals(headerS)) return nextCol;
					}
					System.out.println("No matching column was found in method 'getColNumByHeadName'" +
							" of 'stMilitaryInfoReport', returning -1:");
					return -1;
				}
				return -1;
			}
			catch (Exception ee1) {
				System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName'" +
						" of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee1);
				return -1;
			}
		}
		catch (Exception ee) {
			System.out.println("Unable to get the column number in method 'getColNumByHeadName'" +
					" of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee);
			return -1;
		}
	}

	/*
	Method     : getYears
	Purpose    : This method will return a vector with 2 years concatonated 
							 together - if the current year is in the format 0708 then 
							 this method will return a vector with the values 0506, 0607
							 0708 and 0809 for the years
	Parameters : None
	Returns    : vector containing the 4 year strings
	 */ 

	Vector getYears() {
		Vector yrsV = new Vector(1,1);
		String stuyear = "";
		String stunyear = "";
		boolean useNextYrBool = false;
	  // Uses the first two digits of saveYrS and steps back two years. Values below 12 get 100
	  // added first so the subtraction cannot go negative, and anything at or above 100 wraps
	  // down, e.g. first digits 01 give 101, then 99, so the list is 9900, 0001, 0102, 0203.
	  int lastyr = Integer.parseInt(saveYrS.substring(0,2));
	  if (lastyr < 12) lastyr = lastyr + 100; 
	  lastyr = lastyr - 2;
	  for (int yrIndex=0; yrIndex < 4; yrIndex++) {
	  	if (lastyr >= 100) lastyr = lastyr - 100;
	  	stuyear = Integer.toString(lastyr);
	  	int yearLen = stuyear.length();
	  	// Left-pads to two digits, e.g. 5 becomes 05.
	  	for (int padIndex=yearLen; padIndex < 2; padIndex++) {
	  		stuyear = "0" + stuyear;
	  	}
	  	int nextyr = lastyr + 1;
	  	if (nextyr >= 100) nextyr = nextyr - 100;
	  	stunyear = Integer.toString(nextyr);
	  	yearLen = stunyear.length();
	  	for (int padIndex=yearLen; padIndex < 2; padIndex++) {
	  		stunyear = "0" + stunyear;
	  	}
	  	stuyear = stuyear + stunyear;
			
			if (stuyear == null) stuyear = "";
			stuyear = stuyear.trim();
	  	yrsV.addElement(stuyear);
	  	lastyr++;
	  }
	  return yrsV;
	}

	/**
	 * Lists the distinct sponsor districts for the year chosen in yrCombo, or for all years when
	 * it is blank. With hasKP set only the login's district is kept; a query error shows a dialog
	 * and returns what was collected.
	 */
	Vector getDists() {
		Vector distV = new Vector(1,1);
		try {
			String myyrS = "";
			try {
				myyrS = yrCombo.getSelectedItem().toString();
			} catch (Exception getselyr) {
				getselyr.printStackTrace();
			}
			if (myyrS == null) myyrS = "";
			myyrS = myyrS.trim();
			
			String nextSchNumS = "";
			String nextSchNameS = "";
			String mDistS = "";
			String queryS = "select distinct spdistrict from sponsor ";
			// The year clause and its parameter are added together only when a year is chosen.
			if (!myyrS.equals("")) queryS = queryS + " where spyear=? ";
			ResultSet resSysfileRS = null;
			try {
				PreparedStatement ps = dl.prepareStatement(queryS,false);
				if (!myyrS.equals("")) ps.setString(1, myyrS);
				resSysfileRS  = ps.executeQuery();
			}
			catch (Exception rsEx) {
				myDialog = new showDialog(thisPane,"Unable to get districts from the sponsor file." + 
						"\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				return distV;
			}
			try {
				if ((resSysfileRS != null) && resSysfileRS.first()) {
					do {
						mDistS = resSysfileRS.getString("spdistrict");
						if (mDistS == null) mDistS = "";
						mDistS = mDistS.trim();
						// With the permission screen in use, every other district is dropped.
						if (hasKP) {
							if (mDistS.equals(origDistrictS)) distV.addElement(mDistS);
						}
						else distV.addElement(mDistS);
					} while (resSysfileRS.next());
				}
			} 
			catch (Exception processRSEx) { 
				myDialog = new showDialog(thisPane,"Unable to get districts for selection." + 
						"\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'"); 
		  }
		} catch (Exception e) { 
			myDialog = new showDialog(thisPane,"Unable to get district numbers." + 
					"\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getDists"); 
		} 
	  return distV;
	}

	/**
	 * Lists sponsor schools as "number - name" ordered by school number, filtered by year and
	 * district when they are not blank. Rows missing a number or name are skipped. With hasKP set
	 * a non-700 login gets only its own school in its own district; a 700 login gets all.
	 */
	Vector getSchools() {
		Vector schoolsV = new Vector(1,1);
		try {
			String yrS = "";
			String distfS = "";
			try {
				yrS = yrCombo.getSelectedItem().toString();
			} catch (Exception getselyr) {
				getselyr.printStackTrace();
			}
			try {
				distfS = distCombo.getSelectedItem().toString();
			} catch (Exception getselfdist) {
				getselfdist.printStackTrace();
			}
			if (yrS == null) yrS = "";
			yrS = yrS.trim();
			if (distfS == null) distfS = "";
			distfS = distfS.trim();
		
			String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
			if (!yrS.equals("")) queryS = queryS + "where spyear = ? ";
			if (!distfS.equals("")) {
				// The district clause joins with "and" when a year clause exists, keeping the
				// placeholders in order: year first, then district.
				if (queryS.contains("where")) queryS = queryS + "and ";
				else queryS = queryS + "where ";
				queryS = queryS + "spdistrict = ? ";
			}
			queryS = queryS + " order by spschool" ;
			ResultSet resSponsorRdbRS = null;
			try {
				PreparedStatement ps = dl.prepareStatement(queryS,false);
				int pI = 1;
				// pI moves past each bound placeholder, e.g. with no year the district becomes
				// parameter 1.
				if (!yrS.equals("")) ps.setString(pI++, yrS);
				if (!distfS.equals("")) ps.setString(pI++, distfS);
				resSponsorRdbRS = ps.executeQuery();
			}
			catch (Exception rsEx) {
				myDialog = new showDialog(setupDial.getContentPane(),"Unable to get school from sponsor file." + 
						"\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);
				return schoolsV;
			}
	  	String nextSchNumS = "";
	  	String nextSchNameS = "";
	  	String ndistS = "";
	  	try {
	  		if ((resSponsorRdbRS != null) && resSponsorRdbRS.first()) {
					do {
						ndistS = resSponsorRdbRS.getString("spdistrict");
						if (ndistS == null) ndistS = "";
						ndistS = ndistS.trim();
						nextSchNumS = resSponsorRdbRS.getString("spschool");
						if (nextSchNumS == null) nextSchNumS = "";
						nextSchNumS = nextSchNumS.trim();
						nextSchNameS = resSponsorRdbRS.getString("spname");
						if (nextSchNameS == null) nextSchNameS = "";
						nextSchNameS = nextSchNameS.trim();
						// A row missing either number or name is left out of the list.
						if (nextSchNumS.equals("") || nextSchNameS.equals("")) continue;
						if (hasKP) {
							if (!origSchoolS.equals("700")) {
								if (nextSchNumS.equals(origSchoolS) && ndistS.equals(origDistrictS)) 
										schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
							}
							else schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
						}
						else schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
	  			} while (resSponsorRdbRS.next());
	  		}
	  	} 
	  	catch (Exception processRSEx) { 
				myDialog = new showDialog(setupDial.getContentPane(),"Unable to get schools for selection." + 
						"\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'"); 
		  }
		} catch (Exception e) { 
			myDialog = new showDialog(setupDial.getContentPane(),"Unable to get school numbers." + 
					"\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getSchools");
		}
		return schoolsV; 
	}

	/**
	 * Refills distCombo from getDists, skipping blanks and, for non-700 logins, every district but
	 * the login's; then selects the login's district, or the first entry when that is blank.
	 */
	void refreshdistcombos() {
		try {
			Vector distsV = getDists();
			if (distsV == null) distsV = new Vector(1,1);
			if (distCombo != null) {
				try { distCombo.removeAllItems(); }
				catch (Exception clearoldboxlist) {
					System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " 
							+ clearoldboxlist.toString());
				}
			}
			for (int tI=0; tI < distsV.size(); tI++) {
				String distnoS = distsV.elementAt(tI).toString();
				if (distnoS == null) distnoS = "";
				distnoS = distnoS.trim();
				if (distnoS.equals("")) continue;
				// Non-700 logins keep only their own district.
				if (!origSchoolS.equals("700")) {
					if (!distnoS.equals(origDistrictS)) continue;
				}
				distCombo.addItem(distnoS);
			}
			try { 
				if (!origDistrictS.equals("")) distCombo.setSelectedItem(origDistrictS);
				else distCombo.setSelectedIndex(0);
			}
			catch (Exception seldefnew) {
				System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " 
						+ seldefnew.toString()); 
			}				
			distCombo.repaint();
		} catch (Exception refredstbox) {
			System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " 
					+ refredstbox.toString());
		}
	}

	/**
	 * Refills schoolCombo from getSchools. A 700 login gets every school and the 700 entry is
	 * selected when present; other logins keep only their own school, which is then selected. With
	 * nothing to select the first entry is chosen.
	 */
	void refreshschcombos() {
		try {
			Vector tschsV = new Vector(1,1);
			tschsV = getSchools();
			if (tschsV == null) tschsV = new Vector(1,1);
			if (tschsV.size() < 1) tschsV.addElement("");
			if (schoolCombo != null) {
				try { schoolCombo.removeAllItems(); }
				catch (Exception clearoldboxlist) {
					System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " 
							+ clearoldboxlist.toString());
				}
			}
			String schnonameS = "";
			String schnoS = "";
			String selschnonameS = "";
			int spaceLocI = 0;
			for (int tI=0; tI < tschsV.size(); tI++) {
				schnonameS = tschsV.elementAt(tI).toString();
				if (schnonameS == null) schnonameS = "";
				schnonameS = schnonameS.trim();
				schnoS = schnonameS;
				spaceLocI = schnonameS.indexOf(" ",0);
				if (spaceLocI > -1) schnoS = schnoS.substring(0,spaceLocI);
				if (schnoS.equals("")) continue;
				if (!origSchoolS.equals("700")) {
					if (!schnoS.equals(origSchoolS)) continue;
				}
				schoolCombo.addItem(schnonameS);
				// For a 700 login only the 700 entry becomes the default; for others the single
				// kept entry does.
				if (origSchoolS.equals("700") && schnoS.equals("700")) selschnonameS = schnonameS;
				else if (!origSchoolS.equals("700")) selschnonameS = schnonameS;
			}
			try { 
				if (!selschnonameS.equals("")) setComboValue(schoolCombo,selschnonameS);
				else schoolCombo.setSelectedIndex(0);
			}
			catch (Exception seldefnew) {
				System.out.println("in method 'refreshschcombos, exception seldefnew is:  " 
						+ seldefnew.toString()); 
			}				
			schoolCombo.repaint();
		}
		catch (Exception refreschbox) {
			System.out.println("in method 'refreshschcombos', exception refreschbox is:  " 
					+ refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}
	}

    /**
     * selects the first combo entry whose text up to the first space equals setValueS,
     * or the first entry when there is no match
     */
    void setComboValue(JComboBox myCombo, String setValueS)
    {
      try
      {
          // nxtndx starts at -1 and is raised before each look, so the loop ends on the matching
          // index or on the item count. With items "101 - A" and "205 - B", value 205 stops at 1
          // and value 999 stops at 2, which the range check below turns into 0.
          int nxtndx = -1;
          String tmpValS = "";
          boolean matchfoundB = false;

          do
          {
                nxtndx++;

                if (nxtndx < myCombo.getItemCount())
                {
                    tmpValS = (String)myCombo.getItemAt(nxtndx);

                    if (tmpValS == null)
                        tmpValS = "";

                    tmpValS = tmpValS.trim();

                    int spidx = -1;

                    spidx = tmpValS.indexOf(" ", 0);

                    if (spidx > -1)
                        tmpValS = tmpValS.substring(0, spidx);

                    // setValueS is compared as given, so it must be the bare text before the first
                    // space, such as a school number.
                    if (tmpValS.equals(setValueS))
                    {
                        matchfoundB = true;
                    }

                } else
                    matchfoundB = true;

          }  while (matchfoundB == false);


        if (nxtndx < 0)
           nxtndx = 0;

        // An index past the last item, meaning no match, falls back to the first entry.
        if (nxtndx > (myCombo.getItemCount()-1))
           nxtndx = 0;

        try
        {
          myCombo.setSelectedIndex(nxtndx);
        } catch (Exception setComboEx)
        {
            System.out.println("setting combo error nxtNdexI is:  "+ nxtndx);
            myCombo.setSelectedIndex(0);
        }
      } catch (Exception setComboEx)
      {
          try
          {
             myCombo.setSelectedIndex(0);
          } catch (Exception vendsetEx) { System.out.println("unable to correctly set the combo in the setup's combo box"); }
      }
    }

    /**
     * Hides and disposes the progress dialog and drops its label, panels and bar. Each part is
     * released only when present, so a repeated call does nothing.
     */
    void closeprogobjects()
    {
        try
        {
            if (processDialog != null)
            {
                processDialog.setVisible(false);
                processDialog.dispose();
                processDialog = null;
            }

            if (processPanel != null)
            {
                processPanel.setVisible(false);
                processPanel = null;
            }

            if (processPanel2 != null)
            {
                processPanel2.setVisible(false);
                processPanel2 = null;
            }

            if (pbar != null)
            {
                pbar.setVisible(false);
                pbar = null;
            }

            if (processLabel != null)
            {
                processLabel.setVisible(false);
                processLabel = null;
            }

        } catch (Exception closeprog)
        {
            System.out.println("exception closeprog is:  "+ closeprog);
        }
    }

    /**
     * Opens a non-modal progress dialog with a label and a bar; createTeasVector then sets the bar
     * maximum to the row count and updates both per section. Closing the dialog calls
     * stopselection, which cancels the run.
     */
    void showProcessingMsg()
    {
      try
      {
        //////////////////////////////////////////////////////////////////////////////////////////
        //This is the JDialog that the progress bar is displayed on
        //////////////////////////////////////////////////////////////////////////////////////////
        closeprogobjects();
        // Non-modal (false) so the worker thread keeps running while it is shown.
        processDialog = new JDialog(this, "Computing results...please wait", false);

        processDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");

                // Closing the progress window is the user's cancel: it nulls myThread and removes
                // the dialog.
                stopselection();
            }
        });

        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        processPanel= new JPanel(new GridLayout(2,1));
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

        mainPanel.add(processPanel, BorderLayout.CENTER);

        processDialog.setResizable(false);

        //Set the coordinates and the size of the dialog
        processDialog.setBounds(screenWidth-600, screenHeight-400, 400, 75);

        //set our default close operation
        this.setDefaultCloseOperation(this.DO_NOTHING_ON_CLOSE);

        processDialog.setVisible(true);

        processDialog.setVisible(true);
      } catch (Exception showprogress)
      {
          System.out.println("in method showProcessingMsg, exception showprogressex is:  "+ showprogress);
      }
    }

  /**
   * Instantiates a new thread for the selection and starts the thread
   */
  public void startselection()
  {
    // Any earlier thread reference is replaced; the new Thread runs this frame's run, which reads
    // the teasRS the Ok button prepared.
    try
    {
      if (myThread != null)
      {
        try
        {
          myThread = null;
        }
        catch (Exception stopoldthreadex)
        {
        }
      }

      myThread = new Thread(this);
      myThread.start();
    } catch (Exception threadStartEx)
      {
        System.out.println("in 'start()', exception threadStartEx is:  "+ threadStartEx);
      }
  }

  /**
   * Closes the progress objects and drops the current thread
   */
  public void stopselection()
  {
    // Afterwards myThread is null, which the row loops treat as a cancel; run also calls this when
    // it finishes.
    try
    {
        closeprogobjects();

        myThread = null;

    }  catch (Exception threadStopEx)
    {
      System.out.println("in 'stopselection()', exception threadStopEx is:  "+ threadStopEx);
      System.out.println("possible that the thread is still active");
    }
  }

  /**
   * Builds the table from the selected teacher records
   */
  public void run()
  {
    // Rows become the main table; an empty or null result, including a cancelled run, shows the
    // blank table instead. stopselection runs afterwards in every case, removing the progress
    // dialog and clearing myThread.
    try
    {
        tmpV = createTeasVector(teasRS, this.getContentPane(), false);

        if (tmpV != null)
        {
          if (tmpV.size() > 0)
          {
            createScreensTable(tmpV);
            resetAlreadyBool = false;
          } else
            createBlankTable();

        } else
            createBlankTable();

    } catch (Exception selandprocex)
    {
        System.out.println("exception selandprocex is:  "+ selandprocex);
        new showDialog(thisFrame.getContentPane(), "Problem processing.\n\nERROR:\n\n" + selandprocex, true); 
    }

    stopselection();
  }

  /**
   * Reads this program's two stored employee choices from miscPreferences and sets the radio
   * buttons. A missing or blank preference counts as true, meaning central office location and the
   * personnel system; any other text selects Local or Employee.
   */
  void getFileOptions()
  {
    try
    {
        try
        {
            String truth = "";

            try
            {
                truth = mp.getPreference("scResoGradeSummary", "employeerecslocation");
            } catch (Exception getpref)
            {
               if (mp == null)
                  getpref.printStackTrace();
            }

            if (truth == null)
                truth = "";

            truth = truth.trim();

            // A preference never stored reads as blank and defaults to true.
            if (truth.equals(""))
                truth = "true";

            if (truth.equals("true"))
            {
                coipRB.setSelected(true);
                localRB.setSelected(false);
            } else
            {
                coipRB.setSelected(false);
                localRB.setSelected(true);
            }

        } catch (Exception readiniplocex)
        {
           System.out.println("exception readiniplocex is:  "+ readiniplocex);
           System.out.println("defaulting to use central office connection for emp records fetch");
           readiniplocex.printStackTrace();
           coipRB.setSelected(true);
        }

        try
        {
            String truth = "";

            try
            {
                truth = mp.getPreference("scResoGradeSummary", "employeerecsystem");
            } catch (Exception getpref)
            {
              if (mp == null)
                 getpref.printStackTrace();
            }

            if (truth == null)
                truth = "";

            truth = truth.trim();

            if (truth.equals(""))
                truth = "true";

            if (truth.equals("true"))
            {
                useperRB.setSelected(true);
                useempRB.setSelected(false);
            } else
            {
                useperRB.setSelected(false);
                useempRB.setSelected(true);
            }

        } catch (Exception readinempex)
        {
            System.out.println("in method 'getFileOptions', exception readinempex is:  "+ readinempex.toString());
            System.out.println("defaulting to use HR records fetch");
            readinempex.printStackTrace();
            useempRB.setSelected(false);
            useperRB.setSelected(true);
        }

    } catch (Exception exc)
      {
        System.out.println("in method 'getFileOptions', exception exc is:  "+ exc.toString());
        System.out.println("defaulting to use HR records fetch");
        useempRB.setSelected(false);
        useperRB.setSelected(true);
      }
  }

  /**
   * Stores the two radio states as the text true or false under the same keys getFileOptions
   * reads, so the next setup starts from them.
   */
  void setFileOptions()
  {
      try
      {
          mp.setPreference("scResoGradeSummary", "employeerecslocation", String.valueOf(coipRB.isSelected()));
          mp.setPreference("scResoGradeSummary", "employeerecsystem", String.valueOf(useperRB.isSelected()));
      } catch (Exception ioe)
      {
          if (mp == null)
              ioe.printStackTrace();
      }
  }

  /**
   * Releases the frame's state before quitting: resets flags and counters, nulls fields (statics
   * included), disposes the detail window and closes teasRS; those last two steps ignore their own
   * failures.
   */
  void closeall()
  {
      try
      {
        scheduledOnlyRB = null;
        studetdistS = null;
        studetschS = null;
        detprtheaderS = null;
        printdetailBool = false;
        mystuTable = null;
        iplocationL = null;
        coipRB = null;
        localRB = null;
        ipbuttonG = null;
        emplocL = null;
        useempRB = null;
        useperRB = null;
        empfileBG = null;
        activeCB = null;
        ssnCB = null;
        teaprocS = null;
        semesterprocS = null;
        classpdprocS = null;
        defteasB = false;
        tableSorter = null;
        pbar = null;
        dateCheck = false;
        tmpV = null;
        PageCount = 0;
        lastRowPrintedI = -1;
        maxRowPrintI = 48;
        maxdetRowPrintI = 65;
        processDialog = null;
        processPanel = null;
        processPanel2 = null;
        processLabel = null;
        printerBusy = false;
        PrintingDialog = null;
        PrintingPanel = null;
        PrintingLabel = null;
        TeachersNameS = null;
        CourseS = null;
        CurrentGradeS = null;
        SectionS = null;
        ClassPeriodS = null;
        GradingPeriodS = null;
        ltGreen = null;
        maxSize = 0;
        LastSidno = null;
        activeOnlyB = true;
        prtSsnB = false;
        err_1 = null;
        err_2 = null;

        names = null;
        courses = null;
        periods = null;
        sects = null;
        rooms = null;
        Totals = null;

        m0 = null;
        f0 = null;
        m1 = null;
        f1 = null;
        m2 = null;

        f2 = null;
        m3 = null;
        f3 = null;
        m4 = null;
        f4 = null;

        m9 = null;
        f9 = null;
        totM = null;
        totF = null;

        ssns = null;
        stcodes = null;
        prek = null;
        kind = null;
        first = null;
        second = null;
        third = null;

        fourth = null;
        fifth = null;
        sixth = null;
        seventh = null;
        eighth = null;

        ninth = null;
        tenth = null;
        eleventh = null;
        twelvth = null;
        othg = null;

        s1 = null;
        s2 = null;
        s3 = null;
        s4 = null;

        stuno = null;
        stusidno = null;
        stuname = null;
        stugd = null;
        stue = null;

        stug = null;
        preK = null;
        preKse = null;
        preKinf = null;
        gr0 = null;

        gr1 = null;
        gr2 = null;
        gr3 = null;
        gr4 = null;
        gr5 = null;

        gr6 = null;
        gr7 = null;
        gr8 = null;
        gr9 = null;
        gr10 = null;

        gr11 = null;
        gr12 = null;
        gradeFrom = null;
        gradeTo = null;
        cancelDialog = null;
        cancelB = null;
        gotError = false;

        currDateS = null;
        asOfDateS = null;
        asOfDateT = null;
        enteredGetADate = false;
        semesterC = null;
        cpC = null;
        gradeFromC = null;
        gradeToC = null;
        teaOrderCB = null;
        corOrderCB = null;

        resoM = null;
        hasKP = false;
        myTblHeadersV = null;

        panelbg = null;
        yellowColor = null;
        greenColor = null;
        screenWidth = 0;
        screenHeight = 0;

        //buttons
        printB = null;
        setupB = null;
        helpB = null;
        termsB = null;
        quitB = null;

        //dialogs
        myDialog = null;
        thisPane = null;
        statthisPane = null;
        master = null;

        //Panels
        mainPanel = null;
        flowLayout1 = null;
        topPanel = null;
        myTablePanel = null;
        botPanel = null;
        printButtonPanel = null;
        myTblScroll = null;

        //Tables
        myTable = null;

        schoolNumberS = null;
        schoolYearS = null;
        schoolDistrictS = null;
        schoolNameS = null;
        saveYrS = null;

        Permit = null;
        origSchoolS = null;
        origDistrictS = null;

        //labels
        rosterLabel = null;
        mainsetupPanel = null;
        setupPanel = null;
        yearLabel = null;

        //...and more Swing stuff
        yrCombo = null;
        distLabel = null;
        distCombo = null;
        schoolLabel = null;
        schoolCombo = null;
        teaLabel = null;
        teaCombo = null;

        displayedErrorBool = false;

        resetAlreadyBool = false;

        myThread = null;
        t = null;
        tmpV = null;

        schools = null;
        districts = null;

        msgdFromCB = null;
        msgdToCB = null;

        // The detail window may be null; the resulting exception is ignored.
        try
        {
          stuframe.setVisible(false);
          stuframe.dispose();
          stuframe = null;
        } catch (Exception stufrmcloseex2) {}

        try
        {
           teasRS.close();
           teasRS = null;
        } catch (Exception closeteasRS)
        {

        }
      } catch (Exception closeallerr)
      {
          System.out.println("in method 'closeall()', exception 'closeallerr' is:  "+ closeallerr.toString());
      }
  }

  /**
   * custom table model for ethnicity, gender, grade level report
   */
  class resoEthGendGradeModel extends AbstractTableModel
  {
    /**
     * obj holds one Vector per row and h the header names; the model keeps the references it is
     * given.
     */
    Vector obj = new Vector(1,1);
    Vector h = new Vector(1,1);
    int numRowsI;
    int numColsI;

    /**
     * Row and column counts are fixed at construction rather than read from the vectors.
     */
    public resoEthGendGradeModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
    {
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }

    public boolean isCellEditable(int row, int col)
    {
         // No cell of the summary table can be edited.
         return false;
    }

    public int getRowCount()
    {
      return numRowsI;
    }

    public int getColumnCount()
    {
       return numColsI;
    }

    public Object getValueAt(int row, int col)
    {
       return ((Vector)obj.elementAt(row)).elementAt(col);
    }

    /**
     * replaces the row vector at the given row and notifies the listeners
     */
    public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
    {
        // Expects a whole row Vector as the value; it replaces row myRowI and listeners are told
        // that one row changed.
        try
        {
          Vector myRowV = new Vector(1,1);
          myRowV = (Vector)myRowVectorV;

          obj.setElementAt(myRowV, myRowI);

          try
          {
            fireTableRowsUpdated(myRowI, myRowI);
          } catch (Exception e)
            {
              System.out.println(e);
              System.out.println("Exception in 'setValueAt' of 'scResoGradeSummary'. Unable to change table");
            }
        } catch (Exception setValueEx)
        {
            System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  "+ setValueEx);
        }
    }

    public Class getColumnClass(int col)
    {
        // Every column reports String, matching the text counts.
        Class returnClass = String.class;
        return returnClass;
    }

   /**
    * returns the header text of the column, or an empty string when it has none
    */
    public String getColumnName(int col)
    {
       String s = (String)h.get(col);
       if(MiscFunctions.isEmptyOrNull(s)) s = "";
       return s;
    }
  }

    /**
     * Separate window listing the column codes and their meanings, with OK to close and PRINT to
     * send the legend table to miscPrintJasperReport; the constructor builds and shows it.
     */
    class legendDialog extends JDialog {
        JTable legendTable = new JTable();
        JPanel legendPanel = new JPanel(new GridLayout(1,1));
        JScrollPane legendTblScroll = new JScrollPane();

        public legendDialog() {
            showLegendScreen();
        }

        void showLegendScreen() {
            try {

                setTitle("Master Schedule Grade Summary Legend  scResoGradeSummary  "+getVersion());
                JPanel lmainP = new JPanel(new BorderLayout());
                JPanel ltopP = new JPanel(new FlowLayout(FlowLayout.CENTER));
                JPanel lmidP = new JPanel(new GridLayout(1,1));
                JPanel lbottomP = new JPanel(new GridLayout(1,1));
                JPanel lbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));

                legendPanel.setBackground(panelbg);
                lmainP.setBackground(panelbg);
                ltopP.setBackground(panelbg);
                lmidP.setBackground(panelbg);
                lbottomP.setBackground(panelbg);
                lbuttonP.setBackground(panelbg);

                getContentPane().add(lmainP);
                lmainP.add(ltopP, BorderLayout.NORTH);
                lmainP.add(lmidP, BorderLayout.CENTER);
                lmainP.add(lbottomP, BorderLayout.SOUTH);

                legendPanel.add(legendTblScroll, null);
                legendTblScroll.getViewport().add(legendTable, null);
                lmidP.add(legendPanel);
                lbottomP.add(lbuttonP);

                miscButton lokB = new miscButton("OK");
                miscButton lprintB = new miscButton("PRINT");
                lbuttonP.add(lokB);
                lbuttonP.add(lprintB);

                lokB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        try {
                            legendDialog.this.setVisible(false);
                            legendDialog.this.dispose();
                        }
                        catch (Exception closedial) {
                            closedial.printStackTrace();
                        }
                    }
                });

                lprintB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        try {
                            String headerS      = "SUMMARY COUNTS LEGEND";
                            String subheaderS   = "";
                            String left1S       = "";
                            String left2S       = "";
                            String left3S       = "";
                            String right1S      = "";
                            String right2S      = "";
                            String footleft1S   = "";
                            String footleft2S   = "";
                            String footright1S  = "scResoGradeSummary  "+getVersion();

                            new miscPrintJasperReport(legendTable, 2, headerS, subheaderS,
                                                        left1S, left2S, left3S, right1S, right2S,
                                                        footleft1S, footleft2S, footright1S,
                                                        8, 8);

                        } catch (Exception printlegend) {
                            printlegend.printStackTrace();
                        }
                    }
                });
                createLegendTable();
                setLocation(50,50);
                setSize(550,500);
                setVisible(true);
            }
            catch (Exception showlegendscn){
                showlegendscn.printStackTrace();
                JOptionPane.showMessageDialog( null,
                    "Problem displaying the legend.\n\n"
                    + "ERROR:\n\n" + showlegendscn.toString(),
                    "LEGEND DISPLAY ERROR",
                    JOptionPane.INFORMATION_MESSAGE);
            }
        }


        /**
         * Rebuilds the legend table: the old scroll pane is removed, a fixed list of code and
         * description rows is placed in a new sortable table, and the new scroll pane is added.
         */
        void createLegendTable() {
            try {

                /* ----------------------------------------------------------
                 * remove the old scroll and table (on table remove),
                 * now create a new scroll and table...
                 * ---------------------------------------------------------- */

                try {
                    legendPanel.remove(legendTblScroll);
                }
                catch(Exception scrollRmEx) {}
                legendTable.removeAll();
                legendPanel.revalidate();
                legendPanel.repaint();

                Vector legendHeadersV = new Vector(1,1);
                legendHeadersV.addElement("CODE");
                legendHeadersV.addElement("DESCRIPTION");

                Vector legendV = new Vector(1,1);
                Vector tmpV = new Vector(1,1);

                tmpV.addElement("F");
                tmpV.addElement("FEMALE");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M");
                tmpV.addElement("MALE");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("OG");
                tmpV.addElement("OTHER GRADE");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("S");
                tmpV.addElement("SEMESTER");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M0");
                tmpV.addElement("WHITE MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F0");
                tmpV.addElement("WHITE FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M1");
                tmpV.addElement("BLACK MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F1");
                tmpV.addElement("BLACK FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M2");
                tmpV.addElement("HISPANIC MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F2");
                tmpV.addElement("HISPANIC FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M3");
                tmpV.addElement("ASIAN MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F3");
                tmpV.addElement("ASIAN FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M4");
                tmpV.addElement("NATIVE AMERICAN/ALASKAN MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F4");
                tmpV.addElement("NATIVE AMERICAN/ALASKAN FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M9");
                tmpV.addElement("UNKNOWN ETHNIC MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F9");
                tmpV.addElement("UNKNOWN ETHNIC FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("TM");
                tmpV.addElement("TOTAL MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("TF");
                tmpV.addElement("TOTAL FEMALES");
                legendV.addElement(tmpV);
                tmpV = null;

                // The legend uses a plain DefaultTableModel inside a TableSorter; its two columns
                // get widths 40 and 510 below.
                DefaultTableModel ldm = new DefaultTableModel(legendV, legendHeadersV);
                TableSorter ltableSorter = new TableSorter(ldm);
                legendTable = new JTable(ltableSorter);
                ltableSorter.addMouseListenerToHeaderInTable(legendTable);
                legendTable.getTableHeader().setReorderingAllowed(false);
                legendTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                legendTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                legendTblScroll = new JScrollPane( legendTable,
                                                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
                legendTable.setPreferredScrollableViewportSize(new Dimension(550,300));

                try {
                    TableColumn c0 = legendTable.getColumnModel().getColumn(0);
                    c0.setMinWidth(0); c0.setMaxWidth(600); c0.setPreferredWidth(40); c0.setWidth(40);

                    TableColumn c1 = legendTable.getColumnModel().getColumn(1);
                    c1.setMinWidth(0); c1.setMaxWidth(600); c1.setPreferredWidth(510); c1.setWidth(510);

                } catch (Exception setcsize) { setcsize.printStackTrace(); }

                legendPanel.add(legendTblScroll);
                legendPanel.revalidate();
                legendPanel.repaint();

            }
            catch(Exception allEx) {
                allEx.printStackTrace();
                System.out.println("in 'createLegendTable', exception allEx is: "+allEx);
                myDialog = new showDialog(getContentPane(), "Unable to show the legend table", true);
            }
        }

    }//end of class legendDialog

    /**
     * Version text shown in window titles and report footers.
     */
    String getVersion() {
        return("v08.03.11.1 MLM");
    }
}  // end of class

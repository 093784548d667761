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

/**
 * Report frame for master-schedule grade summary counts; the constructor runs the permission
 * check, builds the screen, shows the help box and then loads setup.
 */
public class scResoGradeSummary extends JFrame implements Runnable
{
	String colinfoS ="";
	
	// misc preferences
	miscPreferences mp = null;
	
	// datalink
	DataLink dl = null;
	
	// setup dialog
	JDialog setupDial = null;
	/**
	 * These flags record whether the setup dialog is currently changing the year or district.
	 */
	boolean settingYrBool = false;
	boolean settingDistBool = false;
	
	// print scheduled only
	JRadioButton scheduledOnlyRB = new JRadioButton ("Scheduled Only", false);
	
	String detprtheaderS = "";
    String studetdistS = "";
    String studetschS = "";
	boolean printdetailBool = false;
	
    // student table and window
	JTable mystuTable = null;
	JFrame stuframe = null;
	
	// get the location of employee records
	JLabel iplocationL = new JLabel("Location of employee records:");
	JRadioButton coipRB = new JRadioButton ("Central Office", true);
	JRadioButton localRB = new JRadioButton ("Local", false);
	ButtonGroup ipbuttonG = new ButtonGroup();
	
	//  get the employee master or personnel to use
    JLabel emplocL = new JLabel("Employee Master to Use:");
	JRadioButton useempRB = new JRadioButton ("Employee", false);
	JRadioButton useperRB = new JRadioButton ("Personnel", true);
	ButtonGroup empfileBG = new ButtonGroup();
	
	Thread myThread;
	
	// option to print active only or all
	JCheckBox activeCB = new JCheckBox("Active Only:", true);
	
	// option to print teachers SSN
	JCheckBox ssnCB = new JCheckBox("Print Teachers SSN", false);	
	
	String teaprocS = "";
	String semesterprocS = "";
	String classpdprocS = "";
	
	/**
	 * Set when the default teacher list is in use.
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
	 * Print paging state: lastRowPrintedI starts at -1 so the first page begins at row 0; summary
	 * pages take up to 48 rows and detail pages up to 65.
	 */
	int PageCount = 0;
	int lastRowPrintedI = -1;
	int maxRowPrintI = 48;
	int maxdetRowPrintI = 65;
	
	// "wait" window
	JDialog processDialog = null;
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
	/**
	 * These per-row arrays are static, so every open instance shares them and a new report
	 * replaces the data of any other window.
	 */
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
	 * Active-only printing is on by default and SSN printing is off, matching the initial states
	 * of activeCB and ssnCB.
	 */
	boolean activeOnlyB = true;
	boolean prtSsnB = false;
	
	String err_1 = "";
	String err_2 = "";
   	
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
	 * Grade range bounds are kept as strings, from -1 to 12, with -1 standing below grade 1; the
	 * ms pair is a second range with the same defaults.
	 */
	String gradeFrom = "-1";
	String gradeTo = "12";
	String msgradeFrom = "-1";
	String msgradeTo = "12";
	
	// cancel dialog
	JDialog cancelDialog = null;
	JButton cancelB;	
	
	boolean gotError = false;
	String currDateS = "";
	String asOfDateS = "";
	JTextField asOfDateT = new JTextField();
	boolean enteredGetADate = false;
		
	JComboBox semesterC;
	JComboBox cpC;
	JComboBox gradeFromC;
	JComboBox gradeToC;
	JComboBox msgdFromCB;
	JComboBox msgdToCB;

	JCheckBox teaOrderCB = new JCheckBox("Teacher Order:",true);
	JCheckBox corOrderCB = new JCheckBox("Course Order:",false);
	
    resoEthGendGradeModel resoM;
    
	/**
	 * Set only when the permission screen was used, that is when pk is "Y".
	 */
	boolean hasKP = false;
	Vector myTblHeadersV;

	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250,251,206);
	Color greenColor = new Color(204,255,204);
    int screenWidth;
	int screenHeight;
	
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
     
	Master master;
	JPanel mainPanel = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JPanel topPanel = new JPanel();
	JPanel myTablePanel = new JPanel(new GridLayout(1,1));
	JPanel botPanel = new JPanel();
	JPanel printButtonPanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JTable myTable = new JTable();
	String schoolNumberS = "";
	String schoolYearS = "";
	String schoolDistrictS = "";
	String schoolNameS = "";
	String saveYrS = "";
	String Permit = "";
	String origSchoolS = "";
	String origDistrictS = "";
	JLabel rosterLabel = new JLabel("PRINT MASTER SCHED SUMMARY COUNTS");
	JPanel mainsetupPanel;
	JPanel setupPanel;
	JLabel yearLabel;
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

	public scResoGradeSummary(Master m)
	{
		master = m;

		try
		{
			// If DataLink cannot be created, dl stays null and the constructor carries on, so
			// later data calls must allow for a null link.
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
		
		// The permission screen runs only when the master flag pk is "Y"; otherwise the user gets
		// read-write access without being asked.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			//  call permission screen --------------------------------------------------------
			 secadd thisAdd = new secadd(m,"Schedule","Master Sched Grade Count Summary");
		     Permit = thisAdd.passType;
		    
		     // The permission screen may switch the user to another district or school, so its
		     // values replace the ones taken from master.
		     schoolNumberS = thisAdd.schoolNumberS;
		     schoolDistrictS = thisAdd.schoolDistrictS;
	         lognameS = thisAdd.login;
	         
		     // On "NA" the constructor returns early, so the window listener, screen, preferences
		     // and setup are never created and only the warning dialog appears.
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
		// Trimmed values are saved as the original district and school so later setup changes can
		// be compared against or reset to what the user started with.
		schoolDistrictS = schoolDistrictS.trim();
		origDistrictS = schoolDistrictS;
		
		if (schoolNumberS == null)
			schoolNumberS = "";
		schoolNumberS = schoolNumberS.trim();
		origSchoolS = schoolNumberS;
		
	    if (lognameS == null)
	    	lognameS = "";
		lognameS = lognameS.trim();
		// A blank login is replaced by a label based on school number, with "700" treated as
		// central office, so the preferences row always has a non-empty owner.
		if (lognameS.equals(""))
	    	if (schoolNumberS.equals("700"))
	    		lognameS = "CENTRAL OFFICE";
	    	else
	    		lognameS = "LOCAL SCHOOL LOGIN";
        try
	    {	    	
            // Login names are cut to 25 characters before being used as the preferences key; a
            // name of 30 characters keeps only its first 25.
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
        
		// The listener is added only after the permission check has passed, so a denied user never
		// gets a frame-closing handler.
		addWindowListener(new ScResoGradeSummaryClosure(this));
		
	try
	{   
		thisFrame = this;
		thisPane = this.getContentPane();
		// The content pane is also kept in a static field, so the most recently created instance
		// overwrites it for every instance.
		statthisPane = this.getContentPane();
		
	 	createScreen();
	 
        scUtility scu = new scUtility();
        
        // A failure to read or show the help box is reported but does not stop setup from loading.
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
}  // end of class

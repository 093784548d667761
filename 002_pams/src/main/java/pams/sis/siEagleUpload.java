package pams.sis;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

public class siEagleUpload extends JFrame {

	private String VERSION =  "09.22.15.1 MLM";

	private miscPreferences mp = null;							 
	private JRadioButton usesisSchoolRB = new JRadioButton();
	private boolean exportSidnoB = true;
	private boolean padB = true;
	private boolean usesisschoolBool = false;

	private ButtonGroup HRteaselBG = new ButtonGroup();
	private PCLDataLink dl=null;
	/**
	 * Upper bound on records handled in one run.
	 */
	private int maxRecCntI = 50000;

	private boolean debugBool = true;
	private boolean hasKP = false;

	private Vector classDataV = new Vector(1,1);     			// class data
	private Vector classHeadV = new Vector(1,1);      			// header of table
	private Vector teacherDataV = new Vector(1,1);      		//teacher data
	private Vector teacherHeadV = new Vector(1,1);      		//header of table
	private Vector teaclassDataV = new Vector(1,1);
	private Vector teaclassHeadV = new Vector(1,1);
	private Vector studentsDataV = new Vector(1,1);      		// student data
	private Vector studentsHeadV = new Vector(1,1);      		//header of table
	private Vector stuclassDataV = new Vector(1,1);
	private Vector stuclassHeadV = new Vector(1,1);
	private Vector threeV = new Vector(1,1);
	private Vector valcharsV = new Vector(1,1);

	private Vector alphlowV = new Vector( 1, 1 );
	private Vector alphupV = new Vector( 1, 1 );

	private Vector courseErrorsListingV = new Vector(1,1);
	private Vector courseErrorsHeadV = new Vector(1,1);		// header of table	
	private Vector teaErrorsListingV = new Vector(1,1);
	private Vector teaErrorsHeadV = new Vector(1,1);		// header of table	

	private Vector activeSchoolsV = new Vector(1,1);

	/**
	 * Widths in pixels for each column of the class table; the count must match the table's
	 * columns, and likewise for the arrays below.
	 */
	private static int[] classWidths =      {80,80,130,90,90,80,150,40};		// Initializes column widths
	private static int[] teacherWidths =    {80,80,120,100,100,100,100};		// Initializes column widths
	private static int[] studentWidths =    {80,80,100,100,100,100,100,80,60,60};		// Initializes column widths
	private static int[] teaclassWidths =   {80,80,120,120};					// Initializes column widths
	private static int[] stuclassWidths =   {80,80,80,120};						// Initializes column widths
	private static int[] courseErrorWidths={30,30,120,30,100,70,400};			// Initializes column widths
	private static int[] teaErrorWidths=   {30,30,130,80,150,400};				// Initializes column widths

	private Master master;								// the application holder

	private String codeslistS = "";
	private String schoolYearS = "";
	private String districtS = "";
	private String schoolNumberS = "";
	private String PermitS = "";
	private String schoolNameS = "";
	private String currDateS = "";
	private String asOfDateS = "";
	private String origDistS = "";
	private String origschoolS = "";
	private String defLblString = "EAGLE UPLOAD";

	private String saveYrS = "";							// Save the Year

	private String fullPathS = "";
	private String threefilenameS = "class_tea_student_eagle.txt";
	private String teaclassfilenameS = "tea_class_eagle.txt";
	private String studentfilenameS = "student_eagle.txt";
	private String studentclassfilenameS = "stuclass_eagle.txt";

	private String classDescS = "CLASS INFORMATION";
	private String teacherDescS = "TEACHER INFORMATION";
	private String studentDescS = "STUDENT INFORMATION";
	private String teacherclassDescS = "TEACHER CLASS INFORMATION";
	private String studentclassDescS = "STUDENT CLASS INFORMATION";
	private String courseErrorTblDescS = "COURSE/ST CODE ERROR LISTING";
	private String teaErrorTblDescS = "TEACHER ERROR LISTING";
		
	private String lognameS = "";

	private JTextField asOfDateT = new JTextField();
	private JTextField pathT = new JTextField();

	private PAMSComboBox yrCombo;
        private PAMSComboBox distCombo;
    	private JLabel infoLabel = new JLabel(defLblString);			// for displaying information
	private JLabel infoDisplayedLabel = new JLabel();

	private JPanel mainPanel = new JPanel();					// Holds major components
        private JPanel topPanel = new JPanel(new BorderLayout());
        private JPanel myTablePanel = new JPanel();
        private JPanel botPanel = new JPanel();

        private JPanel mainButtonPanel = new JPanel(new BorderLayout());
       	private JPanel infoLblPanel = new JPanel();
    	private JPanel infoDispLblPanel = new JPanel();

        private JScrollPane myTblScroll = new JScrollPane();
        private JTable myTable = new JTable();

        private TableSorter tableSorter;
        private siEagleUploadTblModel eagleTblM = null;

        private JCheckBox siEagleTblCBox = new JCheckBox();

        private miscButton setupB = new miscButton("SETUP","Change your setup options");
	private miscButton helpB = new miscButton("HELP","Get help for this program");
	private miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
    	private miscButton quitB = new miscButton("QUIT","Quit this program");
    	private miscButton webB = new miscButton("WEB SITE","Logon to Eagle web site");
	private miscButton printB = new miscButton("PRINT","Print the current table");
        private miscButton classB = new miscButton("CLASS","Display the 'class' results table");
        private miscButton teacherB = new miscButton("TEACHER","Display the 'teacher' results table");
        private miscButton studentB = new miscButton("STUDENT","Display the 'student' results table");
        private miscButton teacherclassB = new miscButton("TEA CLASS","Display");
        private miscButton stuclassB = new miscButton("STU CLASS","Display the 'student class' results table");
        private miscButton stateInfoErrorB = new miscButton("CRS ERRS","Display course/state code errors table if any were generated");
        private miscButton teaInfoErrorB = new miscButton("TEA ERRS","Display teacher errors table if any were generated");

   	private showDialog myDialog;

	JFrame thisFrame;
	private Container thisPane;

	private scUtility scu = new scUtility();

	private Color panelbg = new Color(102,153,153);				//panel bg color
        private Color ltBlueC = new Color(200,250,250);
	private Color yellowColor = new Color(250,251,206); 
	private Color greenColor = new Color(204,255,204); 
	private Color ltGreen = new Color(204,255,204);

	private int screenWidth = 0;
	private int screenHeight = 0;

	private ResultSet resoRS = null;
	private ResultSet stuRS = null;
	private ResultSet schedRS = null;
	private ResultSet pinfoRS = null;

	private ResultSet calendarRS = null;
	private JDialog stugradesDial = null;

	private Passport passport = null;

	private JDialog setupDial = null;
	private scCourseUtility cutil = new scCourseUtility();

	private String [] ValueS;
	private JTextField stugradesT = new JTextField();
	/**
	 * Default grade filter as a comma-separated list of two-digit grades; selgradesS starts equal
	 * to it.
	 */
	private String defgradesS = "01,02,03,04,05,06,07,08,09,10,11,12";
	private String selgradesS = defgradesS;
   
    /** 
    * Constructor
    */
	public siEagleUpload(Master m){

		this.master = m;

		passport = new Passport();
	    	try{
			// Each lookup is wrapped on its own so a failure only logs a stack trace and leaves
			// that field at its empty-string default; construction continues either way.
			schoolNumberS=StringUtil.scrub(master.getSchool());	        // the master school number	
        	}	catch (Exception e){
			e.printStackTrace();
        	}
		origschoolS = schoolNumberS;

		try{
			districtS=StringUtil.scrub(master.getDistrict());
        	}	catch (Exception e){
			e.printStackTrace();
        	}

        	try{
			schoolNameS=StringUtil.scrub(master.getSchoolName());
        	}	catch (Exception e){
			e.printStackTrace();
        	}

	    	try {	// Set the connection
			dl = new PCLDataLink(PAMSFrame.getConnection());
	    	} catch (Exception setdl){
			setdl.printStackTrace();
	    	}

        	try{	// get the current school year
			// If the connection failed above, dl is null and this throws; the catch leaves
			// schoolYearS empty, and saveYrS below copies that empty year.
			getCurrYear gcy = new getCurrYear(dl.getConnection());
			schoolYearS = StringUtil.scrub(gcy.getDate());
			gcy = null;
	        }	catch (Exception e){
        	        e.printStackTrace();
        	}

        	saveYrS = schoolYearS;								// Save the year

        	// keep only the part of the school number before the first space
		try	{
			// For example "012 MAIN" becomes "012"; a number with no space is kept whole.
			if ( (schoolNumberS.indexOf(" ",0) > -1) )		
		   		schoolNumberS=schoolNumberS.substring(0,schoolNumberS.indexOf(" ",0));
		}	catch (Exception e){
			e.printStackTrace();
		}

		// When permissions management is on, the school, district, permit type and login from
		// secadd replace the values taken from master, including the school number already trimmed
		// above.
		if (master.pk.equalsIgnoreCase("Y")) {  // permissions management
	    		hasKP = true;
	    		secadd thisAdd = new secadd(m,"Grades","Eagle Upload");
	    		PermitS = StringUtil.scrub(thisAdd.passType);
	    		schoolNumberS= StringUtil.scrub(thisAdd.schoolNumberS);
	    		districtS= StringUtil.scrub(thisAdd.schoolDistrictS);
	    		try{
				lognameS = StringUtil.scrub(thisAdd.login);
	    		}	catch (Exception e){
				e.printStackTrace();
	    		}

	    		// A permit of "NA" shows a small "Permission Denied." window and returns early, so
	    		// no window listener, preferences or screen are set up and this frame is left
	    		// without content.
	    		if(PermitS.equals("NA")){
	        		JDialog messWindow = new JDialog();
	        		Container tempCon = messWindow.getContentPane();
	        		tempCon.setLayout(new GridLayout(1,1));
	        		tempCon.setBackground(panelbg);
	        		JLabel WarningMessage = new JLabel("Permission Denied.");
	        		tempCon.add(WarningMessage);
	        		messWindow.setBounds(150,250,500,50);
	        		messWindow.setVisible(true);
	        		return;
	    		}

		}	else {
	   		// Without permissions management the user always gets "RW" and lognameS stays empty.
	   		PermitS = "RW";
        	}

		// Captured after the permission block, so origDistS holds the district actually in use,
		// while origschoolS was taken before trimming and before any secadd override.
		origDistS = districtS;

		try{
			// Preferences are keyed by district, school and login, so this must run after the
			// permission block has settled all three.
			mp = new miscPreferences(districtS,schoolNumberS,lognameS,Master.getConnection());
			mp.checkTable();
		}	catch (Exception e){
			e.printStackTrace();
	    	}

	    	// Registered before the screen is built so closing is handled even if createScreen
	    	// throws.
	    	addWindowListener( new SiEagleUploadClosure(this));
        
		try	{
	   		thisFrame = this;
	   		thisPane = getContentPane();

	   		// The screen must exist before preferences and setup are loaded, as those are applied
	   		// to its components; a failure in any of the three is only logged.
	   		createScreen();

			getPreferences();
		    	getSetup();
		}	catch (Exception e){
    		e.printStackTrace();
		}

	}	// End of Constructor siEagleUpload()
}

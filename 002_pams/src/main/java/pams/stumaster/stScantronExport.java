package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stScantronLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.sched.scUtility;

/**
 * Swing frame that gathers student, staff, course, class and group data for a Scantron export;
 * construction alone only sets up state and builds the screen through createscreen() and
 * getsetup().
 */
public class stScantronExport extends JFrame {

	// Class Variables
	JComboBox yrCombo	= new JComboBox();
	JComboBox distCombo	= new JComboBox();

	// Scantron Stuff
	stScantronLogic slogic	= new stScantronLogic();	// Scantron Logic
	JFileChooser chooser	= new JFileChooser();		// File Chooser

	// Misc Preferences
	miscPreferences mp	= null;
	PCLDataLink dlink	= null;
	scUtility scu	= new scUtility();

	// Mapping Vars
	String sitemapFilename	= "stScantronExportSiteidMap.txt";
	String sitemapPATH	= "";
	String mapdirS = "";

	// Info Vars
	String studescinfoS 		= "Student Information";
	String staffdescinfoS		= "Staff Information";
	String coursedescinfoS		= "Course Information";
	String classdescinfoS		= "Class Information";
	String stuclassdescinfoS	= "Student Classes Information";
	String stugroupdescinfoS	= "Student Group Information";

	// Main Screen Info Label
	JLabel mainscrnPanelInfoLabel = new JLabel(studescinfoS);

	// Panels
	JPanel mainPanel 		= new JPanel();
	JPanel topPanel 		= new JPanel(new BorderLayout());
	JPanel myTablePanel		= new JPanel(new GridLayout(1,1));
	JPanel botPanel 		= new JPanel();
	JPanel mainButtonPanel 	= new JPanel(new GridLayout(2,1));
	JPanel infoLblPanel 	= new JPanel();
	JPanel infoDispLblPanel = new JPanel();

	// Setup Panels
	JPanel setupmidPanel;
	JPanel mainscrnsetupPanel 		= new JPanel();
	JPanel setupschselTablePanel	= new JPanel(new GridLayout(1,1));
	JPanel selbuttonPanel 			= new JPanel(new FlowLayout(FlowLayout.CENTER));

	// Tables
	JTable idMapTable		= new JTable();
	JScrollPane myTblScroll	= new JScrollPane();
	JTable myTable			= new JTable();
	TableSorter tableSorter;
	// Models
	stScantronTblModel scantronTblM		= null;
	// Check Box
	JCheckBox scanTblCBox	= new JCheckBox();

	// Select School(s)
	JTable schselTable 		= new JTable();
	stScantronSchNumSelTableModel stschselTM;
	JScrollPane selSchTblScroll	= new JScrollPane();

	// Misc Numbers
	int screenWidth		= 0;
	int screenHeight	= 0;

	// Drop Down Box defaults
	int defschNdxI	= -1;	// Index to highlight in the schools dropdown pick list

	// PAMS Obj
	Master master;
	/**
	 * Holds a ready-made SQL IN list, parentheses and quotes included, so it can be pasted
	 * straight into a query string.
	 */
	String objIncludeListS	= "('111','112')";	// Object include list

	// UsedSidnosV Vector
	Vector usedSidnosV	= new Vector(1,1);

	// UsedStaffids Vector
	Vector usedStaffidsV	= new Vector(1,1);

	// ValidSectionsV
	Vector validSectionsV	= new Vector(1,1);

	// Site Mapping Vector
	Vector siteidmapV	= new Vector(1,1);
	
	// Schools Vector
	Vector schoolsV	= new Vector(1,1);

	// Invalid Terms Group Vector
	Vector invalidTGrpsV	= new Vector(1,1);

	// Sched Types Vector
	Vector schedTypesV	= new Vector(1,1);

	// Student Ssns HashMap
	HashMap stussnHM	= new HashMap();

	// Employee SSNs HashMap
	HashMap empssnHM	= new HashMap();

	// School Names HashMap
	HashMap schnamesHM	= new HashMap();

	// Course State Codes HashMap
	HashMap crsstcodeHM	= new HashMap();

	// Grade range error message shown booleans
	boolean gdfromerrshownBool	= false;
	/**
	 * Each flag lets a grade-range error message be shown once, not again on every later check.
	 */
	boolean gdtoerrshownBool	= false;

	// Debug and testing boolean vars
	boolean debugBool	= true;

	// School Year and District
	String schoolYearS		= "";
	String schoolDistrictS	= "";
	String origSchoolS		= "";
	String schoolNumberS	= "";
	String schoolNameS		= "";
	String PermitS			= "";
	/**
	 * The defaults -1 and 99 span every grade number, so no student is filtered out by grade until
	 * the user narrows the range.
	 */
	String stugdFromS		= "-1";
	String stugdToS			= "99";
	String fileselectedS	= "Student";
	String schinlistS		= "";	// School Number in list format ('000','005')
	String saveYrS			= "";	// For option to save current year
	String currDateS		= "";	// Current date as a string
	String origDistrictS	= "";	// District string
	String exportpathS		= "";	// Export Path String

	// Show only active students
	JRadioButton activeCB = new JRadioButton("Active Only", true);

	// Check Date for "As of date"
	JTextField asOfDateT = new JTextField();

	// Show active students at a date
	boolean activeOnlyB	= true; 		// Active only flag.
	/**
	 * Only the pk branch of the constructor sets this to true; every other path leaves it false.
	 */
	boolean hasKP	= false;		// Set when the pk permission check is used

	// Query read flags by category
	boolean stu0001readBool		= false;
	boolean coursesreadBool		= false;
	boolean resourcereadBool	= false;
	boolean schedprdreadBool	= false;
	boolean personalinforeadBool	= false;

	// Query result sets by category
	ResultSet stu0001RS	= null;
	ResultSet coursesRS		= null;
	ResultSet resourceRS	= null;
	ResultSet schedprdRS	= null;
	ResultSet personalinfoRS	= null;

	// Report info vectors by category
	Vector stuRptinfoV		= new Vector(1,1);
	Vector staffRptinfoV		= new Vector(1,1);
	Vector courseRptinfoV	= new Vector(1,1);
	Vector classRptinfoV		= new Vector(1,1);
	Vector stuClassRptinfoV	= new Vector(1,1);
	Vector stuGrpRptinfoV	= new Vector(1,1);

	// Students Info Vector
	Vector studentsV	= new Vector(1,1);

	// Staff Info Vector
	Vector staffV		= new Vector(1,1);

	// Course Info Vector
	Vector courseV		= new Vector(1,1);

	// Class Info Vector
	Vector classV	= new Vector(1,1);

	// Student Classes Info Vector
	Vector stuclassV	= new Vector(1,1);

	// Student Groups Info Vector
	Vector stugrpV		= new Vector(1,1);

	// colors	
	Color panelbg		= new Color(102,153,153);
	Color yellowColor	= new Color(250,251,206);
	Color greenColor	= new Color(204,255,204);
	Color ltBlueC		= new Color(200,250,250);

	// Tool Tips
	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	// Buttons
	miscButton setupB 		= new miscButton("SETUP", "Change your setup options");
	miscButton helpB 		= new miscButton("HELP", "Get help for this program");
	miscButton termsB 		= new miscButton("TERMS", "Show the terms of use screen");
	miscButton quitB 		= new miscButton("QUIT", "Quit the roster program");
	miscButton exportB		= new miscButton("EXPORT", "Create export file");
	miscButton printB	= new miscButton("PRINT", "Print the current table");
	miscButton stuinfoB	= new miscButton("STUDENTS", "Display the student information");
	miscButton staffinfoB	= new miscButton("STAFF", "Display the staff information");
	miscButton courseinfoB	= new miscButton("COURSES", "Display the course information");
	miscButton classinfoB	= new miscButton("CLASSES", "Display the class information");
	miscButton stuclassB	= new miscButton("STU CLASSES", "Display the student classes");
	miscButton stugrpB		= new miscButton("STU GRP", "Display the student groups");
	
	/********************************************************
	/ CONSTRUCTOR
	/*******************************************************/	
	public stScantronExport(Master m) {
		// Every failure during construction is printed and swallowed, so the caller always gets an
		// instance back, possibly with no screen built.
		try {

			master = m;
			schoolNumberS = master.getSchool();
			schoolDistrictS = master.getDistrict();
			String lognameS = "";

			// PK Permissions Check
			if (master.pk.equalsIgnoreCase("Y")) {

				// When pk is "Y", the school, district and login from secadd replace the values
				// from master.
				hasKP	= true;

				// Security check
				secadd thisAdd	= new secadd(master, "Stu Master", "Scantron Export");

				PermitS 	= thisAdd.passType;
				schoolNumberS	= thisAdd.schoolNumberS;
				schoolDistrictS	= thisAdd.schoolDistrictS;//district
				lognameS	= thisAdd.login;

				// No Access, Exit
				if (PermitS.equals("NA")) {

					// Warning Message
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();	
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150,250,500,50);
					messWindow.setVisible(true);

					// A denied user gets only the warning dialog; the return comes before
					// createscreen(), so this frame is never laid out, and the caller gets an
					// empty frame back.
					return;
				}

			}

			// OK, set PermitS to RW for everyone else
			else {
				// Users outside the pk check get full read-write access without a secadd lookup.
				PermitS	= "RW";
			}

			// Set the dlink
			try {
				// If the connection fails, the error is printed and dlink stays null, and
				// construction carries on, so later use of dlink must allow for null.
				dlink	= new PCLDataLink(Master.getConnection());
			}
			catch (Exception setdl) { setdl.printStackTrace(); }

			// Set the origDistrict
			if (schoolDistrictS == null) {
				schoolDistrictS	= "";
			}
			// The value is trimmed before it is stored as the original, so origDistrictS and later
			// comparisons never see padding.
			schoolDistrictS	= schoolDistrictS.trim();
			origDistrictS	= schoolDistrictS;

			// Set the origSchool
			if (schoolNumberS == null) {
				schoolNumberS	= "";
			}
			schoolNumberS	= schoolNumberS.trim();
			// origSchoolS keeps the starting school number so a later change of school selection
			// can be compared against it.
			origSchoolS	= schoolNumberS;

			// Null check of lognameS
			if (lognameS == null) {
				lognameS	= "";
			}
			lognameS	= lognameS.trim();
			// If the lognameS is blank, chk for School 700 and if
			// so, use "CENTRAL OFFICE" else use "LOCAL SCHOOL
			// LOGIN" as the login.
			if (lognameS.equals("")) {
				// A blank login is only possible outside the pk path or when secadd returns none;
				// school "700" is treated as the central office login name.
				if (schoolNumberS.equals("700")) {
					lognameS	= "CENTRAL OFFICE";
				}
				else {
					lognameS	= "LOCAL SCHOOL LOGIN";
				}
			}
			// Reduce lognameS length to 25
			miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
			// The login is cut to at most 25 characters before it is handed to miscPreferences as
			// part of the preference key.
			lognameS	= mu.trimData(lognameS, 25);
			mu = null;

			// Run preferences code
			mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, Master.getConnection());
			// checkTable() has to run before getsetup() reads the stored preferences.
			mp.checkTable();

			// Create Screen
			createscreen();
			// Get the Preferences
			getsetup();

		}
		catch (Exception consterr) {
			consterr.printStackTrace();
			System.out.println("exception consterr is:  "+consterr.toString());
		}
	}

}

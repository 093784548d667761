package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Homeroom Teacher Fast Loader screen.
 */
public class scHRoomTeaFastLoader extends JFrame {

	// PROGRAM VERSION
	private String VERSION = "v11.13.14.1 XYZ";

	// ---> miscPreferences OBJECT
	private miscPreferences mp = null;

	// ---> DATA LINK TO DB VARIABLE
	private DataLink dl = null;

	// ---> miscJPAMSUtils OBJECT
	private miscJPAMSUtils mutil = null;

	// ---> DECLARE COMBO BOXES TO MANUALLY CHOOSE SCHOOL and DISTRICT
	private JComboBox yrCombo;
	/**
	 * The year and district combos are declared for manual selection but are never built or filled
	 * in this code.
	 */
	private JComboBox distCombo;
	private JComboBox schoolCombo;

	// ---> SETUP DIALOG
	private JDialog setupDial;

	// ---> OBJECT FOR SCHEDULING UTILITY METHODS
	private scUtility scu = new scUtility();

	// ---> ROSTER TABLE MODEL, FRAME, PANELS, SCROLL PANES AND TABLE
	private hroomfloaderrosterTblModel hroomfloadersturosterM;
	/**
	 * The roster frame, panel, scroll pane and table are created up front but are not placed into
	 * any visible container by createScreen().
	 */
	private JFrame sturostF;
	private JPanel rostmidP = new JPanel();
	private JScrollPane rosterSP = new JScrollPane();
	private JTable rosterTbl = new JTable();

	// ---> VECTOR TO HOLD MANUAL READER FILE ARRAYS
	private Vector stuethV = new Vector<String>(1, 1);
	/**
	 * Each ethnic vector is replaced in the constructor, either by the manual reader's list or by
	 * a fixed fallback list, so these initial empty vectors are never read.
	 */
	private Vector empsubethV = new Vector<String>(1, 1);
	private Vector pinfoethV = new Vector<String>(1, 1);

	// ---> RESULT SETS
	private ResultSet stu0001RS = null;
	/**
	 * These result sets start out null and stay unopened until their matching read flag below is
	 * set.
	 */
	private ResultSet resourceRS = null;
	private ResultSet personalinfoRS = null;
	private ResultSet empsubRS = null;
	private ResultSet stuhroomRS = null;

	// ---> BOOLEAN TO CHECK IF THESE TABLES HAVE BEEN READ
	private boolean stu0001readBool = false;
	private boolean resourcereadBool = false;
	private boolean personalinforeadBool = false;
	private boolean empsubreadBool = false;

	// ---> HOMEROOM IS ADDRESSED IN THE PROGRAM
	private boolean usehrBool = true;

	// ---> BOOLEAN FOR LOCATION CO IN JSTAFF
	private boolean stafflocationCOBool = true;

	// ---> DEBUG BOOLEAN
	private boolean debugBool = true;

	// ---> BOOLEANS TO KEEP TRACK OF ERRORS IN THE GRADE FROM OR GRADE TO
	// FIELDS
	private boolean gdfromerrshownBool = false;
	private boolean gdtoerrshownBool = false;

	// ---> BOOLEAN TO KEEP TRACK IF USER OPTION ACTIVE ONLY IS CHECKED
	private boolean activeOnlyB = true;

	/**
	 * These flags start false and are not changed anywhere in this code.
	 */
	private boolean settingYrBool = false;
	private boolean settingDistBool = false;

	// ---> VARIABLES FOR SCREEN SIZE
	private int screenWidth = 0;
	private int screenHeight = 0;

	// ---> VARIABLE FOR DEFAULT SCHOOL INDEX -- DEFAULT SCHOOL INDEX IS SCHOOL
	// LOGGED ON WITH
	private int defschNdxI = -1;

	// ---> GRADE FROM/TO COMBO BOXES
	private JComboBox stugdFromCB = new JComboBox();
	private JComboBox stugdToCB = new JComboBox();

	// ---> SCHOOL YEAR STRING
	private String schoolYearS = "";

	// ---> SCHOOL DISTRICT STRING
	private String schoolDistrictS = "";

	// ---> SCHOOL NUMBER STRING
	private String schoolNumberS = "";

	// ---> SCHOOL NAME STRING
	private String schoolNameS = "";

	// ---> DISTRICT USER LOGGED ON WITH
	private String origDistrictS = "";
	// ---> SCHOOL USER LOGGED WITH
	private String origSchoolS = "";

	// ---> STRING TO HOLD USER PERMISSIONS --- 'RW' = READ WRITE
	private String PermitS = "";

	// ---> SAVE THE CURRENT YEAR IN THE APPLICATION
	private String saveYrS = "";

	// ---> USER SETUP SELECTION STRINGS
	// from which grade students should the program select
	private String stugdFromS = "-1";
	// to which grade students should the program select
	private String stugdToS = "99";
	// which ethnic codes should the program select from
	private String userethFromS = "";
	// what is the default ethnic to be compared to
	private String userethToS = "4 Native American/Alaskan Native";
	// which gender codes should the program select from
	private String userGenderFromS = "F Female";
	// what is the default gender to be compared to
	private String userGenderToS = "M Male";
	// as of date
	private String userAsOfDateS = "";
	// ---> OLD or DUP SCHOOL CODE STRING FROM RESOURCE TABLE
	private String oldschS = "";

	// ---> CHECK IF USER WANTS ACTIVE ONLY
	private JRadioButton activeCB = new JRadioButton("Active Only", true);

	// ---> AS OF DATE -- USER SELECTED AS OF DATE IN SETUP
	private JTextField asOfDateT = new JTextField();

	// ---> DEFINE CHECK BOX BUTTONS FOR CHOOSING TEACHER'S FILE
	private JRadioButton useempRB = new JRadioButton("Employee (JStaff)", false);
	private JRadioButton useperRB = new JRadioButton("Human Resources", true);

	// ---> DEFINE A BUTTON GROUP TO GROUP TEACHER FILE CHOICE CHECK BOXES
	private ButtonGroup empfileBG = new ButtonGroup();

	// ---> CHECK BOX BUTTONS FOR LOCATION CO OR LOCAL
	private JRadioButton coipRB = new JRadioButton("Central Office", true);
	private JRadioButton localRB = new JRadioButton("Local", false);

	// ---> DEFINE A BUTTON GROUP FOR CO OR LOCAL
	private ButtonGroup ipbuttonG = new ButtonGroup();

	// ---> DEFINE TOOL TIP MANAGER
	private ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	// COLUMN HEADER VECTORS
	private Vector stuheadersV = new Vector<String>(1, 1);
	private Vector teaheadersV = new Vector<String>(1, 1);
	private Vector myrostertableheadersV = new Vector<String>(1, 1);

	// ---> STUDENT/TEACHER FAST LOADER TABLE MODEL
	private schroomteafastloadStuTblModel fasthroomloadStutblM;

	// ---> STUDENT/TEACHER FAST LOADER TABLE MODEL
	private schroomteafastloadTeaTblModel fasthroomloadTeatblM;

	// Sorters
	private TableSorter hroomfastloadStutableSorter;
	private TableSorter hroomfastloadTeatableSorter;
	private TableSorter fastblkrostertableSorter;

	// ---> MAIN STUDENT/TEACHER PANEL TABLES
	private JScrollPane leftTableSP = new JScrollPane();
	private JScrollPane rightTableSP = new JScrollPane();

	// ---> MAIN STUDENT/TEACHER PANEL TABLE PANELS
	private JPanel leftTablePanel = new JPanel(new GridLayout(1, 1));
	private JPanel rightTablePanel = new JPanel(new GridLayout(1, 1));

	// ---> DEFINE STU & TEA TABLES
	JTable stusTbl = new JTable();
	private JTable teasTbl = new JTable();

	// ---> BLOCK CHANGE CHECK BOXES FOR STUDENTS, TEACHERS AND ROSTER
	private JCheckBox checkStuBlockChangeTo = new JCheckBox();
	private JCheckBox checkTeaBlockChangeTo = new JCheckBox();
	private JCheckBox checkRosterBlockChangeTo = new JCheckBox();
	private TableSorter tableSorter;


	private Master master;
	Container thisPane;
	JFrame thisFrame;

	private Color panelbg = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);
	private Color greenColor = new Color(204, 255, 204);
	private Color ltBlueC = new Color(200, 250, 250);

	private String titleinfoS = "HOMEROOM FAST LOADER";
	private JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);

	// ---> CREATION OF BUTTON OBJECTS FOR MAIN SCREEN BUTTONS
	private UIButton selallB = new UIButton ("SEL ALL", "Select all students");
	private UIButton unselallB = new UIButton ("UNSEL", "Un Select all students");
	private UIButton setupB = new UIButton ("SETUP", "Change your setup options");
	private UIButton helpB = new UIButton ("HELP", "Get help for this program");
	private UIButton termsB = new UIButton ("TERMS", "Show the terms of use screen");
	private UIButton quitB = new UIButton ("QUIT", "Quit this program");

	// CREATE CUSTOM DIALOGS
	showDialog myDialog;

	// CREATION OF PANELS
	private JPanel mainPanel = new JPanel();
	private JPanel topPanel = new JPanel();
	private JPanel botPanel = new JPanel();

	// CREATE BUTTON PANELS
	private JPanel mainButtonPanel = new JPanel();
	private JPanel mainscrnsetupPanel = new JPanel();

	private boolean hasKP = false;

	/**
	 * Create a scHRoomTeaFastLoader object.
	 * @param m the Master application object
	 */
	public scHRoomTeaFastLoader(Master m) {

		this.master = m;

		this.schoolNumberS = this.master.getSchool();
		this.schoolDistrictS = this.master.getDistrict();
		String lognameS = "";
		
        // With the "Y" flag, permissions and the school and district come from secadd instead of
        // Master. Without it, the user is given read-write access.
        if (this.master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m,"Schedule","Homeroom Fast Loader");
            PermitS = thisAdd.passType;
            this.schoolNumberS = thisAdd.schoolNumberS;
            this.schoolDistrictS = thisAdd.schoolDistrictS;
            lognameS = thisAdd.login;
            // Anything other than exactly "RW" stops the constructor right after the warning
            // window is shown. In that case no data link, preferences or screen is set up, and the
            // frame itself is never made visible.
            if (!PermitS.equals("RW")) {
	            JDialog messWindow = new JDialog();
	            Container tempCon = messWindow.getContentPane();
	            tempCon.setLayout(new GridLayout(1, 1));
	            tempCon.setBackground(panelbg);
	            JLabel WarningMessage = new JLabel("Permission Denied.");
	            tempCon.add(WarningMessage);
	            messWindow.setBounds(150, 250, 500, 50);
	            messWindow.setVisible(true);
            	return;
            }
        } else {
            PermitS = "RW";
        }

		// A failed DataLink is only printed, so dl can stay null while the rest of the constructor
		// carries on.
		try {
			dl = new DataLink(this.master);
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}

		
		// CREATE INSTANCE OF miscJPAMSUtils
		try {
			mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
		} catch (Exception setmutil) {
			setmutil.printStackTrace();
		}

		// check district
		if (this.schoolDistrictS == null)
			this.schoolDistrictS = "";
		// Null becomes "" before trim(), so the original district, school and preference keys are
		// never null.
		this.schoolDistrictS = this.schoolDistrictS.trim();
		origDistrictS = this.schoolDistrictS;

		// check school
		if (this.schoolNumberS == null)
			this.schoolNumberS = "";
		this.schoolNumberS = this.schoolNumberS.trim();
		origSchoolS = this.schoolNumberS;

		if (lognameS == null)
			lognameS = "";
		lognameS = lognameS.trim();
		// A blank login gets a placeholder name. School "700" is labelled as the central office
		// login, and every other school as a local login.
		if (lognameS.equals("")) {
			if (this.schoolNumberS.equals("700")) {
				lognameS = "CENTRAL OFFICE";
			} else {
				lognameS = "LOCAL SCHOOL LOGIN";
			}
		}
		try {
			// The login name is cut to 25 characters before it is passed to miscPreferences. For
			// example, a 30-character name keeps only its first 25.
			if (lognameS.length() > 25) {
				lognameS = lognameS.substring(0, 25);
			}
		} catch (Exception trunclog) {
		}

		// The preferences are keyed on the district, school and login name after they have been
		// trimmed and defaulted.
		mp = new miscPreferences(this.schoolDistrictS, this.schoolNumberS, lognameS, Master.getConnection());
		mp.checkTable();

		thisFrame = this;
		thisPane = getContentPane();

		// Only the window closing event is routed here; the button listeners are attached later,
		// in createScreen().
		addWindowListener(new ScHRoomTeaFastLoaderClosure(this));

		// TRY TO READ ETHNIC CODES AND DESCRIPTIONS FROM MANUAL READER FILE
		try {
			manualReader mr = new manualReader();

			// CHECK ethnic
			stuethV = new Vector<String>(1, 1);
			// A failed lookup is only logged. The size check below then swaps in the fallback
			// list.
			try {
				stuethV = mr.getVector("ethnic");
			} catch (Exception getethvector) {
				System.out.println("exception getethvector is:  " + getethvector.toString());
			}
			// A list from the reader with fewer than 4 entries counts as unusable and is replaced.
			// The fallback has 6 entries and starts with a blank one, so index 0 means no code was
			// chosen.
			if (stuethV == null || stuethV.size() < 4) {
				stuethV = new Vector<String>(1, 1);
				stuethV.addElement("");
				stuethV.addElement("0 White");
				stuethV.addElement("1 Black");
				stuethV.addElement("2 Hispanic");
				stuethV.addElement("3 Asian or Pacific Islander");
				stuethV.addElement("4 Native American/Alaskan Native");
			}

			// CHECK emp_ethnic_codes
			empsubethV = new Vector<String>(1, 1);
			try {
				empsubethV = mr.getVector("emp_ethnic_codes");
			} catch (Exception getempsubethvector) {
				System.out.println("exception getempsubethvector is:  " + getempsubethvector.toString());
			}
			// The employee list needs at least 6 entries, and the fallback supplies exactly 6.
			if (empsubethV == null || empsubethV.size() < 6) {
				empsubethV = new Vector<String>(1, 1);
				empsubethV.addElement("1 Native American");
				empsubethV.addElement("2 Asian or Pacific Islander");
				empsubethV.addElement("3 Black (Non-Hispanic Origin)");
				empsubethV.addElement("4 Hispanic");
				empsubethV.addElement("5 White");
				empsubethV.addElement("9 Other");
			}

			// CHECK per_race_abbreviation
			pinfoethV = new Vector<String>(1, 1);
			try {
				pinfoethV = mr.getVector("per_race_abbreviation");
			} catch (Exception getpinfoethvector) {
				System.out.println("exception getpinfoethvector is:  " + getpinfoethvector.toString());
			}
			mr = null;
			// The personnel list needs at least 5 entries, and the fallback supplies exactly 5.
			if (pinfoethV == null || pinfoethV.size() < 5) {
				pinfoethV = new Vector<String>(1, 1);
				pinfoethV.addElement("1-01 Am. Indian/Alaskan Native");
				pinfoethV.addElement("2-02 Asian/Pacific Islander");
				pinfoethV.addElement("3-03 Black");
				pinfoethV.addElement("4-xx Hispanic");
				pinfoethV.addElement("5-05 White");
			}

			// CREATE THE SCREEN
			createScreen();

			// READ SAVED SETUP SELECTIONS FROM miscPreferences
			readsavedsetup();

			// CREATE AND SHOW THE SETUP
			getSetup();
		} catch (Exception e) {
			// Any failure while building the screen or the setup is reported in a dialog. The
			// frame may already be visible at that point.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Problem showing the screen.\n\n" + "ERROR:\n\n" + e.toString(),
					"PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Builds the main window: the column headers, the school year and name, the split student and
	 * teacher tables, and the button bar. It then shows the frame and wires up the buttons. Any
	 * failure is logged and reported in a dialog instead of being thrown.
	 */
	private void createScreen() {

		try {
			// TOOL TIP SETTINGS
			toolTipManager.setInitialDelay(2000);
			toolTipManager.setDismissDelay(15000);
			toolTipManager.setReshowDelay(3000);

			// CREATE VECTORS FOR COLUMN HEADERS
			// --- students table headers

			stuheadersV = new Vector<String>(1, 1);
			// The trailing numbers are column indexes. Any table model built from these headers
			// depends on this order.
			stuheadersV.addElement("SEL"); // 0
			stuheadersV.addElement("STUDENT"); // 1
			stuheadersV.addElement("SIDNO"); // 2
			stuheadersV.addElement("GD"); // 3
			stuheadersV.addElement("E"); // 4
			stuheadersV.addElement("G"); // 5
			stuheadersV.addElement("HOMEROOM"); // 6
			stuheadersV.addElement("SCH"); // 7

			// --- faculty table headers
			teaheadersV = new Vector<String>(1, 1);
			teaheadersV.addElement("TEACHER"); // 0
			teaheadersV.addElement("ID"); // 1
			teaheadersV.addElement("E"); // 2
			teaheadersV.addElement("G"); // 3
			teaheadersV.addElement("LD"); // 4
			teaheadersV.addElement("SCH"); // 5

			// --- roster table headers
			myrostertableheadersV = new Vector<String>(1, 1);
			myrostertableheadersV.addElement("SIDNO"); // 0
			myrostertableheadersV.addElement("NAME"); // 1
			myrostertableheadersV.addElement("GD"); // 2
			myrostertableheadersV.addElement("G"); // 3
			myrostertableheadersV.addElement("E"); // 4

			// GET CURRENT SCHOOL YEAR
			GetCurrYear gcy = new GetCurrYear();
			schoolYearS = gcy.getDate();
			gcy = null;
			if (schoolYearS == null)
				schoolYearS = "";
			schoolYearS = schoolYearS.trim();
			// The current year is kept in tyrS as a fallback in case reading the scheduling year
			// throws.
			String tyrS = schoolYearS;

			// ---> GET SCHEDULING YEAR
			try {
				scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());
				// When the scheduling year can be read, it takes precedence over the current year.
				schoolYearS = sy.getSchoolYear();
				sy = null;
			} catch (Exception getyr) {
				schoolYearS = tyrS;
				getyr.printStackTrace();
			}
			if (schoolYearS == null)
				schoolYearS = "";
			schoolYearS = schoolYearS.trim();

			// The year is saved after normalising so it can later be compared against the year
			// chosen in setup.
			saveYrS = schoolYearS;

			// ---> TRY TO GET THE SCHOOL NAME
			if (schoolDistrictS == null)
				schoolDistrictS = "";
			schoolDistrictS = schoolDistrictS.trim();

			try {
				// If the name lookup fails, schoolNameS keeps its previous value, which starts as
				// "". The null check after it keeps trim() safe.
				GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
				schoolNameS = gsn.schoolName;
				gsn = null;
			} catch (Exception readschnameerr) {
				System.out.println("exception readschnameerr is:  " + readschnameerr.toString());
				readschnameerr.printStackTrace();
			}

			if (schoolNameS == null)
				schoolNameS = "";
			schoolNameS = schoolNameS.trim();

			// CREATE MAIN PANEL TO HOLD STU and TEA TABLES
			mainPanel.setLayout(new BorderLayout());

			mainscrnsetupPanel = new JPanel();
			mainscrnsetupPanel.setBackground(panelbg);
			topPanel.add(mainscrnsetupPanel, null);

			// ADD INFO LABEL TO mainscrnsetupPanel
			mainscrnPanelInfoLabel.setForeground(Color.black);
			mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
			mainscrnsetupPanel.add(new JLabel("     "));

			// ADD COMPONENTS TO LEFT PANEL
			leftTablePanel.add(leftTableSP, null);
			leftTableSP.getViewport().add(stusTbl, null);

			// ADD COMPONENTS TO RIGHT PANEL
			rightTablePanel.add(rightTableSP, null);
			rightTableSP.getViewport().add(teasTbl, null);

			// CREATE SPLIT PANE FOR TABLE LIST COMPONENT
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
					leftTablePanel, rightTablePanel);
			// This is a fixed position in pixels for the student side of the split, regardless of
			// the screen width.
			splitPane.setDividerLocation(430);
			splitPane.setOneTouchExpandable(true);

			// CREATE THE BLANK STUDENT TABLE
			createblankstutable();

			// CREATE THE BLANK TEACHER TABLE
			createblankteatable();

			// ADD BUTTONS TO BUTTON PANEL

			selallB.setBackground(panelbg);
			unselallB.setBackground(panelbg);
	        setupB.setBackground(panelbg);
	        helpB.setBackground(panelbg);
	        termsB.setBackground(panelbg);
	        quitB.setBackground(panelbg);

	        mainButtonPanel.add(selallB, null);
	        mainButtonPanel.add(unselallB, null);
	        mainButtonPanel.add(setupB, null);
	        mainButtonPanel.add(helpB, null);
	        mainButtonPanel.add(termsB, null);
	        mainButtonPanel.add(quitB, null);

			mainButtonPanel.setBackground(panelbg);

			botPanel.add(mainButtonPanel, null);

			// ADD TOP PANEL, SPLIT PANE AND BUTTON PANEL TO MAIN PANEL
			mainPanel.add(topPanel, BorderLayout.NORTH);
			mainPanel.add(splitPane, BorderLayout.CENTER);
			mainPanel.add(botPanel, BorderLayout.SOUTH);
			mainPanel.setBackground(panelbg);

			// SET BACKGROUND COLORS
			topPanel.setBackground(panelbg);
			botPanel.setBackground(yellowColor);

			// SET BORDER FOR TOP, BOTTOM PANEL
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			// ADD MAIN PANEL TO THE THE CONTENT PANE
			thisPane.add(mainPanel);
			thisPane.setBackground(panelbg);

			// GET SCREEN DIMENSIONS
			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getHeight();
			screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getWidth();

			// SIZE THE MAIN APPLICATION SCREEN
			setSize(screenWidth, screenHeight - 30);

			// SET TITLE BAR DESCRIPTION
			setTitle("STUDENT HOMEROOM TEACHER FAST LOADER:  " + schoolNumberS + " " + schoolNameS + "  " + "scHRoomTeaFastLoader.java    " + getVersion());

			// SHOW THE SCREEN
			setVisible(true);

			// ACTIONLISTENERS FOR MAIN SCREEN BUTTONS

			setupB.addActionListener(new ScHRoomTeaFastLoaderClosure2(this));

			// help button
			helpB.addActionListener(new ScHRoomTeaFastLoaderClosure3(this));

			// terms and permissions
			termsB.addActionListener(new ScHRoomTeaFastLoaderClosure4(this));

			quitB.addActionListener(new ScHRoomTeaFastLoaderClosure5(this));

			selallB.addActionListener(new ScHRoomTeaFastLoaderClosure6(this));

			unselallB.addActionListener(new ScHRoomTeaFastLoaderClosure7(this));

		} // END TRY
		catch (Exception initEx) {
			System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
			myDialog = new showDialog(thisPane, "Unable to display the initialize the screen", true);
		}

	}// END createScreen


}

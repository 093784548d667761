/*
 * Builds a Swing screen for assigning many students to a homeroom teacher at once. A modal setup
 * dialog collects year, district, school, grade, ethnic, gender and active-as-of filters plus the
 * staff source. readdatabases then runs the student, schedule-teacher and staff queries into
 * shared ResultSet fields. createstuvector and createteavector turn those result sets into row
 * vectors for the left student table and the right teacher table; each teacher row carries a load
 * count from readloadcount. Clicking student rows toggles their SEL box, clicking a teacher row
 * updates sthomeroom for every checked student and rereads everything, and clicking the LD cell
 * opens a roster window. The read-flag booleans decide which result sets are queried again, so
 * they must be cleared before readdatabases whenever the data may have changed.
 */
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
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import javax.swing.border.TitledBorder;
import java.sql.PreparedStatement;
import java.awt.Component;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.DisplayMessage;
import pams.misc.MiscFunctions;
import PamsCoreLib.misc.miscCreateYearVector;
import java.util.GregorianCalendar;
import pams.misc.FormatDate;
import pams.misc.GetADate;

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
	 * The year, district and school combos are rebuilt each time getSetup runs, and their
	 * listeners chain. A year change refills the district and school lists, a district change
	 * refills the school list, and a school change pads the number and retitles the frame.
	 * getDists and getSchools read the current selections of these combos, so the combos must
	 * exist before those helpers run.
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
	 * Roster window for the teacher whose LD cell was last clicked. showsturostscreen disposes any
	 * window still held here before building a new one, so only one roster frame is tracked at a
	 * time.
	 */
	private JFrame sturostF;
	/**
	 * rostmidP, rosterSP and rosterTbl are all replaced on each roster display. showsturostscreen
	 * makes a new rostmidP and showrostertable builds a new table and scroll pane, so the lookups
	 * read these fields each time instead of keeping references.
	 */
	private JPanel rostmidP = new JPanel();
	private JScrollPane rosterSP = new JScrollPane();
	private JTable rosterTbl = new JTable();

	// ---> VECTOR TO HOLD MANUAL READER FILE ARRAYS
	private Vector stuethV = new Vector<String>(1, 1);
	/**
	 * Code lists used to expand a short ethnic code into a display label by prefix match: stuethV
	 * for students, empsubethV for empsub staff and pinfoethV for personalinfo staff. The
	 * constructor fills each one from manualReader. It falls back to a built-in list when the read
	 * yields null or too few entries (under 4, 6 and 5 entries respectively).
	 */
	private Vector empsubethV = new Vector<String>(1, 1);
	private Vector pinfoethV = new Vector<String>(1, 1);

	// ---> RESULT SETS
	private ResultSet stu0001RS = null;
	/**
	 * These result sets stay open between calls. readdatabases fills the first four, and
	 * createteavector and readloadcount walk them again from first(), so the statements that
	 * produce them must allow scrolling back. stuhroomRS holds the student homeroom list that
	 * readloadcount reuses for every teacher in one table build.
	 */
	private ResultSet resourceRS = null;
	private ResultSet personalinfoRS = null;
	private ResultSet empsubRS = null;
	private ResultSet stuhroomRS = null;

	// ---> BOOLEAN TO CHECK IF THESE TABLES HAVE BEEN READ
	private boolean stu0001readBool = false;
	/**
	 * Read flags. readdatabases skips a query when its flag is true and its result set is not
	 * null. The OK action and the assign flow clear the student, resource and empsub flags. The
	 * personalinfo flag is cleared only by the staff-source and location radio buttons, so the
	 * same HR rows are reused across setups otherwise.
	 */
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
	 * Guards set while the year or district listener refills combos. The district listener returns
	 * early during a year change, and the school listener during either change. This is needed
	 * because removeAllItems, addItem and setSelectedItem fire action events on the combos being
	 * refilled.
	 */
	private boolean settingYrBool = false;
	private boolean settingDistBool = false;

	// ---> VARIABLES FOR SCREEN SIZE
	private int screenWidth = 0;
	/**
	 * Screen size is captured in createScreen. getSetup reuses it to put the setup dialog at the
	 * lower right and to size the help box that sits to its left.
	 */
	private int screenHeight = 0;

	// ---> VARIABLE FOR DEFAULT SCHOOL INDEX -- DEFAULT SCHOOL INDEX IS SCHOOL
	// LOGGED ON WITH
	private int defschNdxI = -1;

	// ---> GRADE FROM/TO COMBO BOXES
	private JComboBox stugdFromCB = new JComboBox();
	/**
	 * Grade range combos. getSetup replaces both with new instances that share one list of codes:
	 * "-1", "00" to "12" and "99". Their listeners keep the from index no greater than the to
	 * index.
	 */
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
	/**
	 * Staff-source choice. The Human Resources button makes readdatabases and createteavector use
	 * personalinfo; the other button uses empsub. getSetup selects one from usehrBool, which
	 * readsavedsetup loads from the saved preference.
	 */
	private JRadioButton useperRB = new JRadioButton("Human Resources", true);

	// ---> DEFINE A BUTTON GROUP TO GROUP TEACHER FILE CHOICE CHECK BOXES
	private ButtonGroup empfileBG = new ButtonGroup();

	// ---> CHECK BOX BUTTONS FOR LOCATION CO OR LOCAL
	private JRadioButton coipRB = new JRadioButton("Central Office", true);
	/**
	 * Location choice. It only decides the boolean handed to dl.prepareStatement for the two staff
	 * queries (true for the Central Office button). The student, schedule, sponsor, roster and
	 * update statements always pass false.
	 */
	private JRadioButton localRB = new JRadioButton("Local", false);

	// ---> DEFINE A BUTTON GROUP FOR CO OR LOCAL
	private ButtonGroup ipbuttonG = new ButtonGroup();

	// ---> DEFINE TOOL TIP MANAGER
	private ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	// COLUMN HEADER VECTORS
	private Vector stuheadersV = new Vector<String>(1, 1);
	/**
	 * The header vectors double as column layouts. createstuvector, createteavector and
	 * createscreensTeaTable build each row by walking these names in order, and the
	 * get...ColNumByHeadName helpers find columns by the same names through the model's
	 * getColumnName. Renaming a header changes both the row layout and every lookup.
	 */
	private Vector teaheadersV = new Vector<String>(1, 1);
	private Vector myrostertableheadersV = new Vector<String>(1, 1);

	// ---> STUDENT/TEACHER FAST LOADER TABLE MODEL
	private schroomteafastloadStuTblModel fasthroomloadStutblM;

	// ---> STUDENT/TEACHER FAST LOADER TABLE MODEL
	private schroomteafastloadTeaTblModel fasthroomloadTeatblM;

	// Sorters
	private TableSorter hroomfastloadStutableSorter;
	/**
	 * Each sorter wraps the current model of its table and is recreated with it. The header press
	 * listeners set each sorter's editing flag to false, and the block-change check boxes set it
	 * to true.
	 */
	private TableSorter hroomfastloadTeatableSorter;
	private TableSorter fastblkrostertableSorter;

	// ---> MAIN STUDENT/TEACHER PANEL TABLES
	private JScrollPane leftTableSP = new JScrollPane();
	/**
	 * Scroll panes are replaced by createscreensStuTable and createscreensTeaTable each time a
	 * table is rebuilt. The old pane is removed from its panel first, so each panel holds exactly
	 * one pane.
	 */
	private JScrollPane rightTableSP = new JScrollPane();

	// ---> MAIN STUDENT/TEACHER PANEL TABLE PANELS
	private JPanel leftTablePanel = new JPanel(new GridLayout(1, 1));
	private JPanel rightTablePanel = new JPanel(new GridLayout(1, 1));

	// ---> DEFINE STU & TEA TABLES
	JTable stusTbl = new JTable();
	/**
	 * Both tables are recreated on every rebuild. The mouse listeners and column helpers go
	 * through the stusTbl and teasTbl fields, so they always see the table currently on screen.
	 */
	private JTable teasTbl = new JTable();

	// ---> BLOCK CHANGE CHECK BOXES FOR STUDENTS, TEACHERS AND ROSTER
	private JCheckBox checkStuBlockChangeTo = new JCheckBox();
	/**
	 * Check boxes handed to each TableSorter together with its table. Each rebuild registers a
	 * ChangeListener that sets that rebuild's sorter editing flag when the box becomes selected.
	 */
	private JCheckBox checkTeaBlockChangeTo = new JCheckBox();
	private JCheckBox checkRosterBlockChangeTo = new JCheckBox();
	private TableSorter tableSorter;


	/**
	 * Application object that supplies the starting school and district, the pk flag read in the
	 * constructor, and the connection given to the preferences and scheduling-year helpers.
	 */
	private Master master;
	Container thisPane;
	JFrame thisFrame;

	/**
	 * Shared colors: panelbg for panels, dialogs and buttons, yellowColor for the bottom button
	 * strip, greenColor for the LD column cells, and ltBlueC for setup labels and titled borders.
	 */
	private Color panelbg = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);
	private Color greenColor = new Color(204, 255, 204);
	private Color ltBlueC = new Color(200, 250, 250);

	/**
	 * Base caption of the info label. getSetup resets the label to it, and the OK action appends
	 * the chosen year, district and school, so the label shows what data the tables hold.
	 */
	private String titleinfoS = "HOMEROOM FAST LOADER";
	private JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);

	// ---> CREATION OF BUTTON OBJECTS FOR MAIN SCREEN BUTTONS
	private UIButton selallB = new UIButton ("SEL ALL", "Select all students");
	/**
	 * Main-screen buttons. createScreen gives them the panel color, adds them left to right in
	 * declaration order and attaches one listener class to each.
	 */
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

	/**
	 * True when master.pk is "Y". In that case secadd supplies the permission, school, district
	 * and login. getDists and getSchools then keep only the logged-on district and school, unless
	 * those are "900" and "700" respectively.
	 */
	private boolean hasKP = false;

	/**
	 * Create a scHRoomTeaFastLoader object.
	 * @param m the Master application object
	 */
	public scHRoomTeaFastLoader(Master m) {

		// Starts from the master's school and district; the secadd branch below may replace both
		// before they are trimmed and saved as the logged-on values.
		this.master = m;

		this.schoolNumberS = this.master.getSchool();
		this.schoolDistrictS = this.master.getDistrict();
		String lognameS = "";
		
        // With the pk flag set, secadd decides the permission and overrides school, district and
        // login name. The login name is used later only as a key for miscPreferences.
        if (this.master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m,"Schedule","Homeroom Fast Loader");
            PermitS = thisAdd.passType;
            this.schoolNumberS = thisAdd.schoolNumberS;
            this.schoolDistrictS = thisAdd.schoolDistrictS;
            lognameS = thisAdd.login;
            // Any permission other than "RW" ends construction here. A small message window is
            // shown and the method returns, so no data link, preferences, tables or setup dialog
            // are created and this frame is never made visible.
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
            // Without the pk flag the screen always runs with read-write permission and keeps the
            // master's school and district.
            PermitS = "RW";
        }

		// A failed DataLink is only logged. Every later query goes through dl, so those queries
		// then fail inside their own catch blocks and show their own error dialogs.
		try {
			dl = new DataLink(this.master);
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}

		
		// CREATE INSTANCE OF miscJPAMSUtils
		try {
			// mutil is used only by assignstustoteacher, to cut the teacher name and id to 25 and
			// 9 characters before the update.
			mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
		} catch (Exception setmutil) {
			setmutil.printStackTrace();
		}

		// check district
		if (this.schoolDistrictS == null)
			this.schoolDistrictS = "";
		// Null becomes empty and the value is trimmed before being kept as origDistrictS.
		// getDists, refreshdistcombos and the district lock in getSetup compare against this
		// logged-on district, so it must not change after this point.
		this.schoolDistrictS = this.schoolDistrictS.trim();
		origDistrictS = this.schoolDistrictS;

		// check school
		if (this.schoolNumberS == null)
			this.schoolNumberS = "";
		this.schoolNumberS = this.schoolNumberS.trim();
		// origSchoolS is the logged-on school. getSchools, refreshschcombos and the school lock in
		// getSetup use it, while schoolNumberS changes with the setup choices.
		origSchoolS = this.schoolNumberS;

		// An empty login name is replaced by one of two fixed labels, chosen by whether the school
		// number is "700". The name is then cut to 25 characters, so a 30-character login keeps
		// its first 25.
		if (lognameS == null)
			lognameS = "";
		lognameS = lognameS.trim();
		if (lognameS.equals("")) {
			if (this.schoolNumberS.equals("700")) {
				lognameS = "CENTRAL OFFICE";
			} else {
				lognameS = "LOCAL SCHOOL LOGIN";
			}
		}
		try {
			if (lognameS.length() > 25) {
				lognameS = lognameS.substring(0, 25);
			}
		} catch (Exception trunclog) {
		}

		// Preferences are keyed by district, school and login name. checkTable runs before
		// readsavedsetup reads from them further down.
		mp = new miscPreferences(this.schoolDistrictS, this.schoolNumberS, lognameS, Master.getConnection());
		mp.checkTable();

		thisFrame = this;
		thisPane = getContentPane();

		// The window listener class is attached before any data is read, so closing the frame is
		// handled even if the setup dialog is never completed.
		addWindowListener(new ScHRoomTeaFastLoaderWindowListener(this));

		// TRY TO READ ETHNIC CODES AND DESCRIPTIONS FROM MANUAL READER FILE
		try {
			// The three code lists must be loaded before createScreen and getSetup run, since the
			// setup's ethnic combos use stuethV as their item list and the row builders use all
			// three.
			manualReader mr = new manualReader();

			// CHECK ethnic
			stuethV = new Vector<String>(1, 1);
			try {
				// A read failure only logs. stuethV then keeps the empty vector made just above,
				// which the size check below replaces with the built-in list.
				stuethV = mr.getVector("ethnic");
			} catch (Exception getethvector) {
				System.out.println("exception getethvector is:  " + getethvector.toString());
			}
			// Fewer than four entries counts as a failed read, and the built-in list replaces
			// whatever was read. The check is on size only, not on content.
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
			// Same rule for the empsub staff codes, with six entries as the minimum; these expand
			// the esethnic values in createteavector.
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
			// Same rule for the personalinfo race codes, with five entries as the minimum;
			// createteavector prefix-matches perace values against these.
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
			// Any exception from the three steps above is shown to the user; the frame may then be
			// visible with only blank tables.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Problem showing the screen.\n\n" + "ERROR:\n\n" + e.toString(),
					"PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Builds the main frame once. It loads the school year and school name, lays out a split pane
	 * holding the student and teacher tables, starts both tables with one blank row, sizes the
	 * frame to the screen, shows it and wires the six main buttons. Any exception shows a dialog
	 * and can leave the frame partly built.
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
			// Student column order: SEL, STUDENT, SIDNO, GD, E, G, HOMEROOM, SCH. Only SEL holds a
			// Boolean; the student model reports Boolean class for that column, so JTable draws it
			// as a check box.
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
			// Teacher column order: TEACHER, ID, E, G, LD, SCH. LD holds the load count, and a
			// press on an LD cell opens the roster instead of starting an assignment.
			teaheadersV.addElement("TEACHER"); // 0
			teaheadersV.addElement("ID"); // 1
			teaheadersV.addElement("E"); // 2
			teaheadersV.addElement("G"); // 3
			teaheadersV.addElement("LD"); // 4
			teaheadersV.addElement("SCH"); // 5

			// --- roster table headers
			myrostertableheadersV = new Vector<String>(1, 1);
			// Roster column order. showhtearoster builds each roster row in exactly this order, so
			// the two must change together.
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
			String tyrS = schoolYearS;

			// ---> GET SCHEDULING YEAR
			try {
				scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());
				schoolYearS = sy.getSchoolYear();
				sy = null;
			} catch (Exception getyr) {
				schoolYearS = tyrS;
				getyr.printStackTrace();
			}
			if (schoolYearS == null)
				schoolYearS = "";
			schoolYearS = schoolYearS.trim();

			// saveYrS keeps the starting year as the anchor for getYears, because schoolYearS
			// changes whenever the user picks another year in setup.
			saveYrS = schoolYearS;

			// ---> TRY TO GET THE SCHOOL NAME
			if (schoolDistrictS == null)
				schoolDistrictS = "";
			schoolDistrictS = schoolDistrictS.trim();

			try {
				// A failed name lookup leaves schoolNameS empty; it is only used in the frame
				// title.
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
			// The student table goes in the left panel and the teacher table in the right. Both
			// panels use a 1x1 grid, so each scroll pane fills its side of the split.
			leftTableSP.getViewport().add(stusTbl, null);

			// ADD COMPONENTS TO RIGHT PANEL
			rightTablePanel.add(rightTableSP, null);
			rightTableSP.getViewport().add(teasTbl, null);

			// CREATE SPLIT PANE FOR TABLE LIST COMPONENT
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
					leftTablePanel, rightTablePanel);
			// A divider at 430 pixels gives the student table the wider left side, and one-touch
			// arrows let the user collapse either side. The blank tables built next give the
			// column lookups and renderers a model before any data is read.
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
			// The frame fills the screen minus 30 pixels of height, so a 1920x1080 screen gives a
			// 1920x1050 frame. The frame is then titled and shown before the constructor calls
			// readsavedsetup and getSetup.
			screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getWidth();

			// SIZE THE MAIN APPLICATION SCREEN
			setSize(screenWidth, screenHeight - 30);

			// SET TITLE BAR DESCRIPTION
			setTitle("STUDENT HOMEROOM TEACHER FAST LOADER:  " + schoolNumberS + " " + schoolNameS + "  " + "scHRoomTeaFastLoader.java    " + getVersion());

			// SHOW THE SCREEN
			setVisible(true);

			// ACTIONLISTENERS FOR MAIN SCREEN BUTTONS

			setupB.addActionListener(new ScHRoomTeaFastLoaderSetupListener(this));

			// help button
			helpB.addActionListener(new ScHRoomTeaFastLoaderHelpListener(this));

			// terms and permissions
			termsB.addActionListener(new ScHRoomTeaFastLoaderTermsListener(this));

			// The QUIT, SEL ALL and UNSEL listener classes each receive this frame, as the setup,
			// help and terms listeners above do.
			quitB.addActionListener(new ScHRoomTeaFastLoaderQuitListener(this));

			selallB.addActionListener(new ScHRoomTeaFastLoaderSelAllListener(this));

			unselallB.addActionListener(new ScHRoomTeaFastLoaderUnselAllListener(this));

		} // END TRY
		catch (Exception initEx) {
			System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
			// An initialization failure leaves whatever was built so far on screen and reports it
			// in a dialog on the content pane.
			myDialog = new showDialog(thisPane, "Unable to display the initialize the screen", true);
		}

	}// END createScreen


  /**
   * Rebuilds the modal setup dialog from the current field values each time it runs. It wires the
   * filter listeners and the Ok and Cancel actions, places the dialog at the lower right with a
   * help box to its left, and blocks in setVisible until the dialog closes. The Ok action does the
   * real work: validate, confirm, copy the choices into fields, read the databases and refill both
   * tables.
   */
  final void getSetup() {

    try {
        try {
          scu = new scUtility();
        }catch (Exception initscu) {
          System.out.println("in getSetup of getSetup, exception 'initscu' is:  " + initscu.toString());
        }

        mainscrnPanelInfoLabel.setText(titleinfoS);

        try {
          // Any previous dialog is disposed and replaced, and its widgets are rebuilt below, so
          // listeners are never added twice to the same combo.
          setupDial.dispose();
        }catch (Exception disdial) { }
        setupDial = null;
        // The dialog is owned by this frame and created modal, so input to the main screen waits
        // until the dialog is closed.
        setupDial = new JDialog(this,
                                "Student Homeroom Fast Loader Setup  " + getVersion(),
                                true);
        setupDial.getContentPane().setLayout(new BorderLayout());
        setupDial.setSize(new Dimension(490,370));
        JPanel setupPanel = new JPanel(new BorderLayout());
        setupDial.getContentPane().add(setupPanel,BorderLayout.CENTER);
        JPanel setuptopPanel = new JPanel(new BorderLayout());
        JPanel setupmidPanel = new JPanel(new BorderLayout());
        JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel stuethgendPanel = new JPanel(new BorderLayout());
        JPanel stucritPanel2 = new JPanel(new GridLayout(2,2));
        JPanel stucritPanel3 = new JPanel(new GridLayout(1,4));

        JPanel employeePanel = new JPanel(new GridLayout(2,2));

        JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        setupDial.setBackground(panelbg);
        setuptopPanel.setBackground(panelbg);
        setupmidPanel.setBackground(panelbg);
        setupbotPanel.setBackground(panelbg);
        yrdistPanel.setBackground(panelbg);
        stucritPanel.setBackground(panelbg);
        stuethgendPanel.setBackground(panelbg);
        stucritPanel2.setBackground(panelbg);
        stucritPanel3.setBackground(panelbg);
        employeePanel.setBackground(panelbg);
        selbuttonPanel.setBackground(panelbg);

        yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        stucritPanel.setBorder(new TitledBorder(null,"Student Criteria",
                                                TitledBorder.DEFAULT_JUSTIFICATION,
													                      TitledBorder.DEFAULT_POSITION,
                                                new Font("Times", Font.BOLD, 12),
                                                ltBlueC)
							                         );
        stuethgendPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        stucritPanel2.setBorder(new TitledBorder(null,"Student Ethnic Range",
                                                 TitledBorder.DEFAULT_JUSTIFICATION,
													                       TitledBorder.DEFAULT_POSITION,
                                                 new Font("Times", Font.BOLD, 12),
                                                 ltBlueC)
							                          );
        stucritPanel3.setBorder(new TitledBorder(null,"Student Gender Range",
                                                 TitledBorder.DEFAULT_JUSTIFICATION,
													                       TitledBorder.DEFAULT_POSITION,
                                                 new Font("Times", Font.BOLD, 12),
                                                 ltBlueC)
							                          );


        employeePanel.setBorder(new TitledBorder(null,"Select Employee Information",
                                                 TitledBorder.DEFAULT_JUSTIFICATION,
													                       TitledBorder.DEFAULT_POSITION,
                                                 new Font("Times", Font.BOLD, 12),
                                                 ltBlueC)
							                          );


        setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        JLabel yearLabel = new JLabel("Year:");
        yearLabel.setForeground(ltBlueC);
        // Years come from getYears around saveYrS. The combo is editable, so a typed year also
        // fires the year listener; an empty one is refused there.
        yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
        yrCombo.setToolTipText("Select year to process");
        yrCombo.setEditable(true);
        yrCombo.setPreferredSize(new Dimension(60,25));
        try {
          yrCombo.setSelectedItem(schoolYearS);
        }catch (Exception setyrcombo) {
          System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
        }

        JLabel distLabel = new JLabel("Dist:");
        // getDists reads yrCombo's selection, which is why the year combo is created first.
        distCombo = new JComboBox(getDists());
        distLabel.setForeground(ltBlueC);
        distCombo.setToolTipText("Select district to process");
        distCombo.setEditable(true);
        distCombo.setPreferredSize(new Dimension(50,25));
        try {
          distCombo.setSelectedItem(schoolDistrictS);
        }catch (Exception setdistcombo) {
          System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
        }
        // When the login came through secadd and its district is not "900", getDists lists only
        // that district. If it is in the list and selected, the combo is locked so the user cannot
        // switch district.
        if(hasKP && !origDistrictS.equals("900") && distCombo.getItemCount() > 0 && distCombo.getSelectedIndex() > -1) distCombo.setEnabled(false);

                                                    
        JLabel schoolLabel = new JLabel("School:");
        schoolLabel.setForeground(ltBlueC);

        // getSchools reads both the year and district selections, so it must run after both combos
        // exist.
        Vector schoolsV = new Vector(1,1);
        schoolsV = getSchools();
        schoolCombo = new JComboBox(schoolsV);
        // The drop-down shows every school, up to 15 rows; with 22 schools it shows 15 rows and a
        // scroll bar.
        schoolCombo.setMaximumRowCount(schoolsV.size());
        if(schoolsV.size() > 15) {
          schoolCombo.setMaximumRowCount(15);
        }
        schoolsV = null;

        schoolCombo.setToolTipText("Select school to process");
        schoolCombo.setEditable(true);
        schoolCombo.setPreferredSize(new Dimension(60,25));
        schoolCombo.setEnabled(true);
        int numschoolsI = schoolCombo.getItemCount();
        // The school combo is locked whenever at least one school is listed and the logged-on
        // school is not "700", whether or not the login came through secadd.
        if(numschoolsI > 0 && !origSchoolS.equals("700")) {
          schoolCombo.setEnabled(false);
        }
        try {
          // For an editable combo, setSelectedItem with a value not in the list still shows that
          // value, so the current school appears even if the sponsor query did not return it.
          schoolCombo.setSelectedItem(schoolNumberS);
        }catch (Exception setyrcombo) {
          System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
        }
        
        // Grade codes in ascending order. The from/to listeners compare combo indexes, so this
        // list must stay sorted for the index rule to mean a valid range.
        Vector gradesV = new Vector(1,1);
        gradesV.addElement("-1");
        gradesV.addElement("00");
        gradesV.addElement("01");
        gradesV.addElement("02");
        gradesV.addElement("03");
        gradesV.addElement("04");
        gradesV.addElement("05");
        gradesV.addElement("06");
        gradesV.addElement("07");
        gradesV.addElement("08");
        gradesV.addElement("09");
        gradesV.addElement("10");
        gradesV.addElement("11");
        gradesV.addElement("12");
        gradesV.addElement("99");
        // Fresh combos are built on each setup, so their listeners are attached only once. Both
        // share one item vector and differ only in selection.
        stugdFromCB = null;
        stugdToCB = null;
        stugdFromCB = new JComboBox(gradesV);
        stugdToCB = new JComboBox(gradesV);
        stugdFromCB.setMaximumRowCount(gradesV.size());
        stugdToCB.setMaximumRowCount(gradesV.size());
        gradesV = null;
        try {
          // The saved stugdFromS and stugdToS reselect the previous choice; their starting values
          // "-1" and "99" are the first and last items, spanning the whole list.
          if(!stugdFromS.equals("")) stugdFromCB.setSelectedItem(stugdFromS);
          else stugdFromCB.setSelectedIndex(0);
        }catch (Exception setgdfrom) {
          System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
        }
        try {
          if(!stugdToS.equals("")) stugdToCB.setSelectedItem(stugdToS);
          else stugdToCB.setSelectedIndex(0);
        }catch (Exception setgdto) {
          System.out.println("exception setgdto is:  " + setgdto.toString());
        }
        stugdFromCB.setPreferredSize(new Dimension(40,22));
        stugdFromCB.setSize(new Dimension(50,22));
        stugdFromCB.setEditable(true);
        stugdFromCB.setToolTipText("Select starting student grade"); 
        stugdToCB.setPreferredSize(new Dimension(40,22));
        stugdToCB.setEditable(true);
        stugdToCB.setToolTipText("Select ending student grade");
        JLabel stugdfL = new JLabel(" Gd From:");
        stugdfL.setForeground(ltBlueC);
        JLabel stugdtL = new JLabel(" Gd To:");
        stugdtL.setForeground(ltBlueC);

        JLabel ethnicFromLabel = new JLabel(" Ethnic From");
        ethnicFromLabel.setForeground(ltBlueC);
        // Both ethnic combos list stuethV. Without a saved choice the from combo starts at index 0
        // and the to combo at the last entry, so the default covers the whole list.
        JComboBox ethnicFromCombo = new JComboBox(stuethV);
        ethnicFromCombo.setToolTipText("Select starting ethnicity");
        ethnicFromCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
        ethnicFromCombo.setFont(new Font("Courier New", Font.BOLD, 12));
        try {
            // userethFromS keeps the full label from the last confirmed setup, so the combo
            // reselects the same entry the next time setup opens.
            if(userethFromS.equals("")) {
                ethnicFromCombo.setSelectedIndex(0);
            }else {
              ethnicFromCombo.setSelectedItem(userethFromS);
            }
        }catch (Exception setethnicFCBEx) {
            System.out.println("exception setethnicFCBEx is:  " + setethnicFCBEx);
            System.out.println("unable to select default FROM ethnic from code");
        }

        JLabel ethnicToLabel = new JLabel(" Ethnic To");
        ethnicToLabel.setForeground(ltBlueC);
        // The to combo uses the same stuethV list as the from combo, so index comparisons between
        // the two match entry for entry.
        JComboBox ethnicToCombo = new JComboBox(stuethV);
        ethnicToCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
        ethnicToCombo.setToolTipText("Select ending ethnicity");
        ethnicToCombo.setFont(new Font("Courier New", Font.BOLD, 12));
        try {
            if(userethToS.equals("")) {
                // An empty saved value selects the last entry, the widest end of the range.
                ethnicToCombo.setSelectedIndex(ethnicToCombo.getItemCount()-1);
            }else {
              ethnicToCombo.setSelectedItem(userethToS);
            }
        }catch (Exception setethnicTCBEx) {
            System.out.println("exception setethnicTCBEx is:  " + setethnicTCBEx);
            System.out.println("unable to select default TO ethnic from code");
        }

        // Only these two gender labels are valid; the Ok validation rejects any other text typed
        // into these editable-looking combos.
        Vector genderV = new Vector(1,1);
        genderV.addElement("F Female");
        genderV.addElement("M Male");
        JLabel gendLabel = new JLabel(" Gender From:");
        gendLabel.setForeground(ltBlueC);
        JComboBox gendFromCombo = new JComboBox(genderV);
        gendFromCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
        gendFromCombo.setToolTipText("Select starting gender code");
        try {
            // A blank saved value resets the from gender to the first label and writes that label
            // back into userGenderFromS, so the field is never blank after setup opens.
            if(userGenderFromS.equals("")) {
              gendFromCombo.setSelectedIndex(0);
              userGenderFromS = "F Female";
            }else {
              try {
                gendFromCombo.setSelectedItem(userGenderFromS);
              }catch (Exception setgendfcomboex2) {
                gendFromCombo.setSelectedIndex(0);
                userGenderFromS = "F Female";
              }
            }
        }catch (Exception setgendFCBEx) {
            System.out.println("exception setgendFCBEx is:  " + setgendFCBEx);
            System.out.println("unable to select default FROM gender code");
        }
        JLabel gendToLabel = new JLabel(" Gender To:");
        gendToLabel.setForeground(ltBlueC);
        JComboBox gendToCombo = new JComboBox(genderV);
        gendToCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
        gendToCombo.setToolTipText("Select ending gender code");
        genderV = null;
        try {
            // Mirror of the from rule: a blank saved value selects "M Male" at index 1 and stores
            // it.
            if(userGenderToS.equals("")) {
              gendToCombo.setSelectedIndex(1);
              userGenderToS = "M Male";
            }else {
              try {
                gendToCombo.setSelectedItem(userGenderToS);
              }catch (Exception setgendtcomboex2) {
                gendToCombo.setSelectedIndex(1);
                userGenderToS = "M Male";
              }
            }
        }catch (Exception setgendTCBEx) {
            System.out.println("exception setgendTCBEx is:  " + setgendTCBEx);
            System.out.println("unable to select default TO gender code");
        }

        try {
          // activeCB and asOfDateT are recreated here. The OK action, readdatabases,
          // readloadcount, showhtearoster and assignstustoteacher read these fields later, so they
          // always see the current dialog's widgets.
          activeCB = null;
        }catch (Exception removoldact) { }
        // The check state comes from activeOnlyB, which the check box listener updates, so the
        // last choice carries into the next setup.
        activeCB = new JRadioButton("Active Only",activeOnlyB);
        activeCB.setForeground(ltBlueC);
        activeCB.setBackground(panelbg);
        activeCB.setToolTipText("Click to place checkmark in box to process active students only");
        JLabel asOfLabelL = new JLabel(" As Of:");
        asOfLabelL.setForeground(ltBlueC);
        asOfDateT = null;
        asOfDateT = new JTextField();
        asOfDateT.setPreferredSize(new Dimension(70,22));
        asOfDateT.setToolTipText("Select an active 'as of' date for active students");
        // A red background marks the date box as in use while active-only is on; it turns white
        // and is disabled when active-only is off.
        asOfDateT.setBackground(Color.red);
        if(! activeOnlyB) {
          asOfDateT.setEnabled(false);
          asOfDateT.setBackground(Color.white);
        }else {
          asOfDateT.setEnabled(true);
          asOfDateT.setBackground(Color.red);
        }
        // Today's date, formatted MM/dd/yyyy in the default time zone, is the as-of date unless a
        // confirmed setup saved one in userAsOfDateS.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getDefault());
        String currDateS = sdf.format(cal.getTime());
        currDateS = currDateS.trim();
        try {
          if(userAsOfDateS.equals("")) {
            asOfDateT.setText(currDateS);
          }else {
            asOfDateT.setText(userAsOfDateS);
          }
        }catch (Exception setAsOfDateEx) {
          System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
          System.out.println("unable to set as of date text field with today's date");
        }
        // Pressing the enabled date box runs showDate, which rewrites the typed text as a slashed
        // date. A press on a disabled box only turns it white.
        asOfDateT.addMouseListener( new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
            try {
              asOfDateT.setBackground(Color.red);
              if(asOfDateT.isEnabled()) {
                showDate(asOfDateT,setupDial);
              }else {
                asOfDateT.setBackground(Color.white);
              }
            }catch (Exception asofdateboxaction) {
              System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
              asofdateboxaction.printStackTrace();
            }
          }// end of mouse pressed
        });// end of add mouse listener as of date text box
        String mcurrdateS = currDateS;
        if(mcurrdateS == null) mcurrdateS = "";
        mcurrdateS = mcurrdateS.trim();
        String myrS = "";
        try {
          if(mcurrdateS.length() == 10) myrS = mcurrdateS.substring(6,mcurrdateS.length());
        }catch (Exception getcuryrerr) {
          System.out.println("exception getcuryrerr is:  " + getcuryrerr);
        }
        if(myrS == null) myrS = "";
        myrS = myrS.trim();
       
        /**************** begin layout panels ***************************/

        setupPanel.add(setuptopPanel,BorderLayout.NORTH);
        // Layout: year, district and school on top; grade and active criteria below; then ethnic
        // and gender ranges; staff source and location in the middle; Ok and Cancel at the bottom.
        setupPanel.add(setupmidPanel,BorderLayout.CENTER);
        setupPanel.add(setupbotPanel,BorderLayout.SOUTH);

        setuptopPanel.add(yrdistPanel,BorderLayout.NORTH);
        setuptopPanel.add(stucritPanel,BorderLayout.CENTER);
        setuptopPanel.add(stuethgendPanel,BorderLayout.SOUTH);
        stuethgendPanel.add(stucritPanel2,BorderLayout.NORTH);
        stuethgendPanel.add(stucritPanel3,BorderLayout.SOUTH);

        yrdistPanel.add(yearLabel);
        yrdistPanel.add(yrCombo);
        yrdistPanel.add(distLabel);
        yrdistPanel.add(distCombo);
        yrdistPanel.add(schoolLabel);
        yrdistPanel.add(schoolCombo);
        stucritPanel.add(stugdfL);
        stucritPanel.add(stugdFromCB);
        stucritPanel.add(stugdtL);
        stucritPanel.add(stugdToCB);
        stucritPanel.add(activeCB);
        stucritPanel.add(new JLabel(""));
        stucritPanel.add(asOfLabelL);
        stucritPanel.add(asOfDateT);
        stucritPanel2.add(ethnicFromLabel);
        stucritPanel2.add(ethnicFromCombo);
        stucritPanel2.add(ethnicToLabel);
        stucritPanel2.add(ethnicToCombo);
        stucritPanel3.add(gendLabel);
        stucritPanel3.add(gendFromCombo);
        stucritPanel3.add(gendToLabel);
        stucritPanel3.add(gendToCombo);

        // The staff panel is a 2x2 grid: the source buttons on the first row and the location
        // buttons on the second.
        setupmidPanel.add(employeePanel,BorderLayout.CENTER);

        employeePanel.add(useperRB);
        employeePanel.add(useempRB);
        employeePanel.add(coipRB);
        employeePanel.add(localRB);

        // Button state comes from usehrBool and stafflocationCOBool. Those are set by
        // readsavedsetup at start and by these buttons' listeners, so a reopened setup shows the
        // last choice.
        if(usehrBool) {
          useperRB.setSelected(true); 
          useempRB.setSelected(false);
        }else {
          useperRB.setSelected(false);
          useempRB.setSelected(true);
        }
        if(stafflocationCOBool) {
          coipRB.setSelected(true);
          localRB.setSelected(false);
        }else {
          coipRB.setSelected(false);
          localRB.setSelected(true);
        }
        useempRB.setForeground(Color.white);
        useempRB.setBackground(panelbg);
        useperRB.setForeground(Color.white);
        useperRB.setBackground(panelbg);

        coipRB.setForeground(Color.white);
        coipRB.setBackground(panelbg);
        localRB.setForeground(Color.white);
        localRB.setBackground(panelbg);

        // Choosing Human Resources marks the personalinfo rows stale so readdatabases queries them
        // again, and keeps usehrBool in step with the buttons.
        useperRB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            personalinforeadBool = false;
            if(useperRB.isSelected()) usehrBool = true;
            else usehrBool = false;
          }
        });
        // Choosing the employee source marks the empsub rows stale for the same reason.
        useempRB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            empsubreadBool = false;
            if(useempRB.isSelected()) usehrBool = false;
            else usehrBool = true;
          }
        });
        // A location change marks whichever staff result set is selected as stale, because the
        // location decides how its statement is prepared.
        coipRB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            if(useperRB.isSelected()) personalinforeadBool = false;
            else empsubreadBool = false;
            if(coipRB.isSelected()) stafflocationCOBool = true;
            else stafflocationCOBool = false;
          }
        });
        localRB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            if(useperRB.isSelected()) personalinforeadBool = false;
            else empsubreadBool = false;
            if(localRB.isSelected()) stafflocationCOBool = false;
            else stafflocationCOBool = true;
          }
        });

        // HTML tooltips explain the staff-source and location choices; tooltip text accepts HTML
        // when it starts with the html tag.
        String usehrtipS = "<html><body>Human Resources<br><br>" +
                           " Select if the you need to use the<br>" +
                           "Human Resources system for employee<br>" +
                           "records.  Contact your central office<br>" +
                           "if you are not sure if you should use<br>" +
                           "the Human Resources system, or the<br>" +
                           "Employee system.<br>" +
                           "</body></html>";
        String useemptipS = "<html><body>Employee (JStaff)<br><br>" +
                            " Select if the you need to use the<br>" +
                            "employee system (JSTAFF) for employee<br>" +
                            "records.  Contact your central office<br>" +
                            "if you are not sure if you should use<br>" +
                            "the Human Resources system, or the<br>" +
                            "Employee system.<br>" +
                            "</body></html>";
        String cotipS = "<html><body>Central Office<br><br>" +
                        " If your employee records are stored at<br>" +
                        "your district`s central office, select<br>" +
                        "this option.  Contact your central office<br>" +
                        "if you are not sure where the records are<br>" +
                        "located.<br>" +
                        "</body></html>";
        String loctipS = "<html><body>Local<br><br>" +
                         " If your employee records are stored<br>" +
                         "locally, select this option.  Contact<br>" +
                         "your central office if you are not sure<br>" +
                         "where the records are located.<br>" +
                         "</body></html>";

        useperRB.setToolTipText(usehrtipS);
        useempRB.setToolTipText(useemptipS);
        coipRB.setToolTipText(cotipS);
        localRB.setToolTipText(loctipS);


        // The button groups make each pair exclusive, so exactly one source and one location can
        // be selected when Ok reads them.
        empfileBG.add(useempRB);
        empfileBG.add(useperRB);
        ipbuttonG.add(coipRB);
        ipbuttonG.add(localRB);

        // Ok runs validation, confirmation and the database read; Cancel only closes the dialog
        // and leaves the fields as they were.
        UIButton okButton = new UIButton("Ok","Save settings and close");
        UIButton cancelButton = new UIButton("Cancel","Cancel settings");
        okButton.setBackground(panelbg);
        cancelButton.setBackground(panelbg);
        setupbotPanel.add(okButton);
        setupbotPanel.add(cancelButton);

        /*****************  end layout panels *******************/

        yrCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              // An empty year shows a warning and keeps the previous schoolYearS.
              String tyrS = yrCombo.getSelectedItem().toString();
              if(tyrS == null) tyrS = "";
              tyrS = tyrS.trim();
              if(tyrS.equals("")) {
                myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid year",true);
                return;
              }
              // A valid year is applied at once, and both lists are refilled with settingYrBool
              // set, so the district and school listeners ignore the events fired while their
              // combos are refilled.
              schoolYearS = tyrS;
              settingYrBool = true;
              refreshdistcombos();
              refreshschcombos();
              settingYrBool = false;
            }catch (Exception getnewyrex) {
              System.out.println("exception getnewyrex is:  " + getnewyrex);
            }
          }
        });

        distCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              // During a year change this returns at once; refreshdistcombos has already
              // reselected the logged-on district.
              if(settingYrBool) return;
              String tdistS = distCombo.getSelectedItem().toString();
              if(tdistS == null) tdistS = "";
              tdistS = tdistS.trim();
              if(tdistS.equals("")) {
                myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid district number",true);
                return;
              }
              // A new district refills only the school list. settingDistBool stops the school
              // listener from reacting to every item added.
              schoolDistrictS = tdistS;
              settingDistBool = true;
              refreshschcombos();
              settingDistBool = false;
            }catch (Exception getnewyrex) {
              System.out.println("exception getnewyrex is:  " + getnewyrex);
            }
          }
        });

        schoolCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              // Ignores the events fired while a year or district change refills the school combo;
              // only a direct school choice gets past this guard.
              if(settingYrBool || settingDistBool) return;
              String tschnumS = schoolCombo.getSelectedItem().toString();
              if(tschnumS == null) tschnumS = "";
              tschnumS = tschnumS.trim();
              if(tschnumS.equals("")) {
                myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid school number",true);
                return;
              }
              // schoolNumberS changes as soon as a school is picked, even before Ok, so the title
              // reflects the choice at once.
              schoolNumberS = tschnumS;

              // pad on left with 0's

              if(! schoolNumberS.equals("") &&
                         schoolNumberS.length() < 3) {
                // Pads short school numbers with leading zeros to three characters, so "7" becomes
                // "007" and "12" becomes "012". Longer values are left as they are.
                do {
                  schoolNumberS = "0" + schoolNumberS;
                }while (schoolNumberS.length() < 3);
              }

              try {
                // The frame title is rebuilt with the new school number and name; a failed name
                // lookup is only logged.
                GetSchoolName gsn = new GetSchoolName(schoolNumberS,schoolYearS,schoolDistrictS);
                schoolNameS = gsn.schoolName;
                gsn = null;
                if(schoolNameS == null) schoolNameS = "";
                schoolNameS = schoolNameS.trim();
                thisFrame.setTitle("STUDENT HOMEROOM TEACHER FAST LOADER:  " + schoolNumberS + " " + schoolNameS + "  scHRoomTeaFastLoader.java    " + getVersion());
              } catch (Exception setnewtitle) {
                System.out.println("in schoolCombo 'action' exception setnewtitle is:  " + setnewtitle.toString());
                setnewtitle.printStackTrace();
              }
            }catch (Exception getnewschex) {
              System.out.println("in schoolCombo 'action', exception getnewschex is:  " + getnewschex.toString());
              getnewschex.printStackTrace();
            }
          }
        });

        stugdFromCB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              try {
                int selgdfromI = -10;
                int selgdtoI = -20;
                // Keeps from at or below to by index. Choosing from "08" (index 9) while to is
                // "05" (index 6) pulls from back to "05".
                selgdfromI = stugdFromCB.getSelectedIndex();
                selgdtoI = stugdToCB.getSelectedIndex();
                // setSelectedIndex fires this listener again, but then the indexes are equal and
                // nothing more happens.
                if(selgdfromI > selgdtoI) {
                  try {
                    stugdFromCB.setSelectedIndex(selgdtoI);
                  }catch (Exception resetgdfromto) {
                    System.out.println("in stu gd FROM combo action, exception 'resetgdfromto' is:  " + resetgdfromto.toString());
                  }
                }
              }catch (Exception checkgdfromex) {
                System.out.println("exception checkgdfromex is:  " + checkgdfromex);
              }
            }catch (Exception gradeFactionerr) {
              System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
            }
          }
        });

        stugdToCB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              try {
                int selgdfromI = -10;
                int selgdtoI = -20;
                // Mirror of the from rule: choosing a to below from raises to up to from. With
                // from "03" (index 4), picking to "01" (index 2) leaves both at "03".
                selgdfromI = stugdFromCB.getSelectedIndex();
                selgdtoI = stugdToCB.getSelectedIndex();
                if(selgdfromI > selgdtoI) {
                  try {
                    stugdToCB.setSelectedIndex(selgdfromI);
                  }catch (Exception resetgdtofrom) {
                    System.out.println("in stu gd TO combo action, exception 'resetgdtofrom' is:  " + resetgdtofrom.toString());
                  }
                }
              }catch (Exception checkgdtoex) {
                System.out.println("exception checkgdtoex is:  " + checkgdtoex.toString());
              }
            }catch (Exception gradeTactionerr) {
              System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
              gradeTactionerr.printStackTrace();
            }
          }
        });

        ethnicFromCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              try {
                int ethnicfromI = -10;
                int ethnictoI = -20;
                // The same index rule for the ethnic range, using the order of stuethV, so the
                // from entry never comes after the to entry in that list.
                ethnicfromI = ethnicFromCombo.getSelectedIndex();
                ethnictoI = ethnicToCombo.getSelectedIndex();
                if(ethnicfromI > ethnictoI) {
                  try {
                    ethnicFromCombo.setSelectedIndex(ethnictoI);
                  }catch (Exception resetethfrom) {
                    System.out.println("in stu ethnic FROM combo action, exception 'resetethfrom' is:  " + resetethfrom.toString());
                  }
                }
              }catch (Exception checkethfromex) {
                System.out.println("exception checkethfromex is:  " + checkethfromex.toString());
              }
            }catch (Exception ethFactionerr) {
              System.out.println("exception ethFactionerr is:  " + ethFactionerr.toString());
              ethFactionerr.printStackTrace();
            }
          }
        });

        ethnicToCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              try {
                int ethnicfromI = -10;
                int ethnictoI = -20;
                // Mirror of the ethnic from rule: a to entry above the from entry is raised to
                // match it.
                ethnicfromI = ethnicFromCombo.getSelectedIndex();
                ethnictoI = ethnicToCombo.getSelectedIndex();
                if(ethnicfromI > ethnictoI) {
                  try {
                    ethnicToCombo.setSelectedIndex(ethnicfromI);
                  }catch (Exception resetethto) {
                    System.out.println("in stu ethnic TO combo action, exception 'resetethto' is:  " + resetethto.toString());
                  }
                }
              }catch (Exception checkethtoex) {
                System.out.println("exception checkethtoex is:  " + checkethtoex.toString());
              }
            }catch (Exception ethTactionerr) {
              System.out.println("exception ethTactionerr is:  " + ethTactionerr.toString());
              ethTactionerr.printStackTrace();
            }
          }
        });

        activeCB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              // activeOnlyB follows the box; assignstustoteacher later reads this field rather
              // than the box itself.
              activeOnlyB = activeCB.isSelected();
              asOfDateT.setEnabled(true);
              asOfDateT.setBackground(Color.red);
              // Turning active-only off disables the date box. Turning it on re-enables it and, if
              // the box is empty, refills it with today's date so readdatabases does not stop on a
              // missing date.
              if(! activeOnlyB) {
                asOfDateT.setEnabled(false);
                asOfDateT.setBackground(Color.white);
              }else{
                try {
                  String adateS = asOfDateT.getText();
                  if(adateS == null) adateS = "";
                  adateS = adateS.trim();
                  if(adateS.equals("")) {
                    Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                    sdf2.setTimeZone(TimeZone.getDefault());
                    String currDate2S = sdf2.format(cal2.getTime());
                    currDate2S = currDate2S.trim();
                    asOfDateT.setText(currDate2S);
                  }
                }catch (Exception resetasdate) {
                  System.out.println("in activeCB action, exception resetasdate is:  " + resetasdate.toString());
                  resetasdate.printStackTrace();
                }  
              }      
            }catch (Exception endisableactive) {
              System.out.println("exception endisableactive is:  " + endisableactive.toString());
              endisableactive.printStackTrace();
            }
          }
        });

        okButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              try {
                scUtility.closeAll();
              }catch (Exception closeredbox) { }
              
              // All inputs are read into locals first; no field changes until the user confirms
              // below.
              String tyrS = "";
              String tdistS = "";
              String gdfS = "";
              String gdtS = "";
              String asdateS = "";
              String tschS = "";
              String gendfS = "";
              String gendtS = "";
              String ethfS = "";
              String ethtS = "";

              try {
                // If any of these three combos has no selection, getSelectedItem returns null and
                // toString throws. That is caught here and reported as an invalid year, district
                // or school.
                tyrS = yrCombo.getSelectedItem().toString();
                tdistS = distCombo.getSelectedItem().toString();
                tschS = schoolCombo.getSelectedItem().toString();
              }catch (Exception getinput) {
                getinput.printStackTrace();
                myDialog = new showDialog(setupDial.getContentPane(),"Please make sure you selected a valid year,\ndistrict, and school number.",true);
                return;
              }
              // These reads are outside the guarded block; an exception here reaches the outer
              // catch and shows the general error dialog.
              gdfS = stugdFromCB.getSelectedItem().toString();
              gdtS = stugdToCB.getSelectedItem().toString();
              ethfS = ethnicFromCombo.getSelectedItem().toString();
              ethtS = ethnicToCombo.getSelectedItem().toString();
              gendfS = gendFromCombo.getSelectedItem().toString();
              gendtS = gendToCombo.getSelectedItem().toString();
              asdateS = asOfDateT.getText();

              String empS = "";
              String locS = "";

              // The source and location become display words for the confirmation. An empty word
              // means neither button in a group was selected, which the validation below reports.
              try {
                if(useempRB.isSelected()) empS = "Employee";
                else if(useperRB.isSelected()) empS = "Human Resources";
              }catch (Exception getselemp) {
                System.out.println("exception getselemp is:  " + getselemp.toString());
                getselemp.printStackTrace();
              }
              try {
                if(coipRB.isSelected()) locS = "Central Office";
                else if(localRB.isSelected()) locS = "Local";
              }catch (Exception getsellocation) {
                System.out.println("exception getsellocation is:  " + getsellocation.toString());
                getsellocation.printStackTrace();
              }
              // Every value is null-checked and trimmed, so the checks below can rely on
              // equals("").
              if(tyrS == null) tyrS = "";
              tyrS = tyrS.trim();
              if(tdistS == null) tdistS = "";
              tdistS = tdistS.trim();
              if(tschS == null) tschS = "";
              tschS = tschS.trim();

              if(gdfS == null) gdfS = "";
              gdfS = gdfS.trim();
              if(gdtS == null) gdtS = "";
              gdtS = gdtS.trim();
              if(asdateS == null) asdateS = "";
              asdateS = asdateS.trim();

              if(ethfS == null) ethfS = "";
              ethfS = ethfS.trim();
              if(ethtS == null) ethtS = "";
              ethtS = ethtS.trim();

              if(gendfS == null) gendfS = "";
              gendfS = gendfS.trim();
              if(gendtS == null) gendtS = "";
              gendtS = gendtS.trim();

/////////////////////////////////////////////////////////////////
// validate values
/////////////////////////////////////////////////////////
              String errmsgS = "";

              // Each problem is appended as its own line, so the user sees all of them at once.
              // Any message stops the action before the confirmation dialog.
              if(tyrS.equals("")) errmsgS += "\n- Year not selected";
              if(tdistS.equals("")) errmsgS += "\n- District not selected";
              if(tschS.equals("")) errmsgS += "\n- School not selected";

              // Grades must be present here; they are parsed as integers only later in
              // readdatabases.
              if(gdfS.equals("")) errmsgS += "\n- Grade from not selected";
              if(gdtS.equals("")) errmsgS += "\n- Grade to not selected";

              // A date is required only while active-only is checked.
              if(activeCB.isSelected() && asdateS.equals("")) errmsgS += "\n- As of date not selected";

              // The gender combos are compared with the two fixed labels, so anything else is
              // rejected here rather than in the query.
              if(! gendfS.equals("M Male") &&
                 ! gendfS.equals("F Female")) errmsgS += "\n- Invalid gender 'from' value";
              if(! gendtS.equals("M Male") &&
                 ! gendtS.equals("F Female")) errmsgS += "\n- Invalid gender 'to' value";

              // These two lines can only fire when a radio group has no selection.
              if(empS.equals("")) errmsgS += "\n- Unable to get staff master selection";
              if(locS.equals("")) errmsgS += "\n- Unable to get staff master location";

              // The message is shown on the setup dialog, which stays open for corrections.
              if(! errmsgS.equals("")) {
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                myDialog = new showDialog(setupDial.getContentPane(),(errmsgS),true);
                return;
              }
              
////////////////////////////////////////////////////////              

              String actmsgS = "\n\nActive AND Inactive students";
              // adateS stays empty unless active-only is both checked and enabled, and that empty
              // value is what lands in userAsOfDateS after confirmation.
              String adateS = "";

              // For an enabled, checked box the trimmed date is kept and described in the
              // confirmation text.
              if(activeCB.isSelected() && activeCB.isEnabled()) {
                adateS = asOfDateT.getText();
                if(adateS == null) adateS = "";
                adateS = adateS.trim();
                actmsgS = "\n\nActive only as of:  " + adateS;
              }else {
                // With active-only off, the saved date is cleared, so the next setup starts from
                // today's date.
                userAsOfDateS = "";
              }

              // Blank ethnic bounds are shown as "None" in the confirmation text only; the blank
              // values themselves are what get saved.
              String dispethFS = "None";
              String dispethTS = "None";
              if(! ethfS.equals("")) dispethFS = ethfS;
              if(! ethtS.equals("")) dispethTS = ethtS;

              String dispschnumS = tschS;

              // The confirmation repeats every choice, so the user sees the exact filters before
              // any query runs.
              String contmsgS = "Are you sure you want to create the data for:\n\n" +
                  "\nYear:  " + tyrS +
                  "\nDistrict:  " + tdistS +
                  "\nSchool:  " + dispschnumS +
                  "\nGrade range:  " + gdfS + "  TO  " + gdtS +
                  "\n\nEthnic range:  " + dispethFS + "  TO  " + dispethTS +
                  "\nGender range:  " + gendfS + "  TO  " + gendtS +
                  actmsgS +
                  "\n\nStaff system to use:  " + empS +
                  "\nLocation of staff records:  " + locS +
                  "\n\nSelect 'YES' to continue:\n\n";
              // Any answer but YES leaves the dialog open with nothing changed.
              int n = JOptionPane.showConfirmDialog(setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
               if ( n != JOptionPane.YES_OPTION) return;

               // Choices are committed to fields only after YES. readdatabases and the row
               // builders read these fields for year, district, school, grades, ethnic and gender;
               // the as-of date they read from asOfDateT.
               schoolYearS = tyrS;
               schoolDistrictS = tdistS;
               schoolNumberS = tschS;
               stugdFromS = gdfS;
               stugdToS = gdtS;
               userAsOfDateS = adateS;
               userethFromS = ethfS;
               userethToS = ethtS;
               userGenderFromS = gendfS;
               userGenderToS = gendtS;
               // An M-to-F range is swapped to F-to-M. readdatabases adds a gender filter only
               // when from and to are equal, so either order means both genders, and the swap
               // keeps the saved order consistent.
               if(userGenderFromS.equals("M Male") && userGenderToS.equals("F Female")) {
                 userGenderFromS = "F Female";
                 userGenderToS = "M Male";
               }

               // The info label now names the year, district and school the tables will hold.
               mainscrnPanelInfoLabel.setText(titleinfoS + " Yr: " + schoolYearS +
                                                           " Dst: " + schoolDistrictS +
                                                           " Sch: " + schoolNumberS);
               // Student, schedule and empsub results are marked stale so readdatabases queries
               // them again with the new filters. Personalinfo is left as it is unless a staff
               // button changed it.
               stu0001readBool = false;
               resourcereadBool = false;
               empsubreadBool = false;

               // oldschS records the school the data was read for; nothing else in this screen
               // reads it.
               oldschS = schoolNumberS;
               // readdatabases reports its own problems and returns false. The dialog then stays
               // open for another try, and the tables keep their old content.
               boolean readokBool = readdatabases(setupDial.getContentPane());

               if(readokBool) {
                 // Preferences are written only after a successful read, so a failed setup does
                 // not change the saved staff source or location.
                 writeSetupToFile();
                 setupDial.setVisible(false);
                 setupDial.dispose();

                try {
                    // An empty student result falls back to a single blank row, so the table and
                    // its SEL column still exist for the lookups.
                    if(stu0001RS != null && stu0001RS.first()) {
                      try {
                        Vector stusV = new Vector(1,1);
                        // createstuvector walks stu0001RS from its first row; an exception during
                        // the walk falls back to a blank table and a message.
                        stusV = createstuvector();
                        if(stusV == null) stusV = new Vector(1,1);
                        if(stusV.size() > 0) {
                          createscreensStuTable(stusV);
                        }else {
                          createblankstutable();
                        }                     
                      }catch (Exception firstEx) {
                        System.out.println("in ok button action, exception firstEx is:  " + firstEx);
                        createblankstutable();
                        new showDialog(setupDial.getContentPane(),"Unable to go to first student",true);
                      }
                    }else {
                      createblankstutable();
                    }
                }catch (Exception getstuinfo) {
                  System.out.println("exception getstuinfo is:  " + getstuinfo);
                  System.out.println("unable to populate the stu table");
                }

                try {
                    // The teacher table is built only when the schedule has rows, which
                    // readdatabases already required before returning true.
                    if(resourceRS != null && resourceRS.first()) {
                      try {
                        Vector teasV = new Vector(1,1);
                        teasV = createteavector();
                        if(teasV == null) teasV = new Vector(1,1);
                        if(teasV.size() > 0) {
                          // Passing true prepends a blank-teacher row whose load is the number of
                          // students with an empty homeroom.
                          createscreensTeaTable(teasV,true);
                        }else {
                          createblankteatable();
                        }
                      }catch (Exception firstresoEx) {
                        System.out.println("in ok button action, exception firstresoEx is:  " + firstresoEx.toString());
                        createblankteatable();
                        new showDialog(setupDial.getContentPane(),"Unable to go to first teacher",true);
                      }
                    }else {
                      createblankteatable();
                    }
                }catch (Exception getteainfo) {
                  System.out.println("exception getteainfo is:  " + getteainfo);
                  System.out.println("unable to populate the tea table");
                }
              }// end of readokBool
            }catch (Exception validinputforok) {
                System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
                validinputforok.printStackTrace();
                myDialog = new showDialog(thisPane,("Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString()),true);
            }
          }
        });

        // Closing the dialog by its window button behaves like Cancel; the current tables and
        // fields stay as they were.
        setupDial.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
              try {
                scUtility.closeAll();
                setupDial.dispose();
              }catch (Exception closeredbox) { }
            }
        });


        // Cancel keeps the previous tables and fields. Committed values change only on a
        // confirmed, successful Ok.
        cancelButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try {
              scUtility.closeAll();
              setupDial.dispose();
            }catch (Exception closeredbox) { }
            // The second dispose is a fallback for when the first block threw before reaching it.
            try {
              setupDial.setVisible(false);
              setupDial.dispose();
            }catch (Exception closesetup) {
              closesetup.printStackTrace();
            }
          }
        });
        // Places the dialog at the lower right. On a 1280x1024 screen the 490x370 dialog goes to x
        // 790 and y 624 (1024 - 370 - 30). Both coordinates are held to at least 2 so the dialog
        // stays on screen.
        int xposI = screenWidth - setupDial.getWidth();
        int yposI = screenHeight - setupDial.getHeight() - 30;
        if(xposI < 2) xposI = 2;
        if(yposI < 2) yposI = 2;
        setupDial.setLocation(xposI,yposI);

        try {
          // The help text is read from the section named in brackets; if it cannot be shown, the
          // setup dialog still opens.
          String msg = scUtility.readFile("[helpscHRoomTeaFastLoader]");
          scUtility.manualsetredBoxBool = true;
          // The help box is 80 percent as wide as the space left of the dialog: (1280 - 490) *
          // 0.80 = 632.0 on a 1280-wide screen.
          double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.80;
          String sizeS = Double.toString(sizeDbl);
          if(sizeS == null) sizeS = "";
          sizeS = sizeS.trim();
          if(sizeS.equals("")) sizeS = "0";
          // The decimal part is cut from the text form, so "632.0" becomes "632" before parsing.
          if(sizeS.indexOf(".",0) > -1) {
            sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
          }
          // parseInt works on the whole-number text; a blank string was turned into "0" above.
          int redwidthI = Integer.parseInt(sizeS);

          // The help box's left edge sits one box-width left of the dialog, 790 - 632 = 158 in the
          // example, and its top matches the dialog's top.
          scUtility.xposI = setupDial.getX() - redwidthI;
          scUtility.yposI = setupDial.getY();
          scUtility.showRedBox(setupDial,
                               msg,
                               "Student Homeroom Fast Loader  06/04/2008",
                               redwidthI,
                               setupDial.getHeight(),
                               false,
                               true
                               );
        }catch (Exception showsetupDial) {
          System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
          new showDialog(getContentPane(),("Unable to show the 'red box' help screen."),true);
        }
        // setVisible on the modal dialog blocks until the dialog is hidden or disposed, so
        // getSetup returns only after a successful Ok, Cancel or a window close.
        setupDial.setModal(true);
        setupDial.setVisible(true);

      }catch (Exception getSetupAllEx) {
          // Any failure while building the dialog is reported on the main frame's content pane.
          System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
          System.out.println("unable to show the setup screen");
          myDialog = new showDialog(thisPane,("Unable to show the setup dialog"),true);
      }
    }

// -- PRIVATE METHODS --

/**********************************************
*
* Method to create the student vector.
*/
private Vector createstuvector() {
  // Builds one row vector per stu0001 row, in query order (last name, then first name), with
  // columns laid out by stuheadersV. An empty vector comes back when there is no result set or no
  // rows, and a read error returns the rows built so far.
  Vector returnV = new Vector(1,1);

  try {
    String lnameS,fnameS,mnameS,gdS,hroomS,sidnoS,genderS,ethnicS;
    Vector colsV;

    // A null result set means the student query never ran; the caller then shows a blank table.
    if (stu0001RS == null)
      return returnV;

    // first() moves to row one and the do-while reads it before next(); starting with next() alone
    // would skip the first student.
    if (stu0001RS.first()) {

    do {
      lnameS = ""; fnameS = ""; mnameS = ""; gdS = ""; hroomS = ""; sidnoS = ""; genderS = ""; ethnicS = ""; 
      // Columns are read by name. stschool is selected by the query but not read here, because SCH
      // uses schoolNumberS.
      lnameS = stu0001RS.getString("stlname");
      fnameS = stu0001RS.getString("stfname");
      mnameS = stu0001RS.getString("stmidname");
      gdS = stu0001RS.getString("stgrade");
      hroomS = stu0001RS.getString("sthomeroom");
      sidnoS = stu0001RS.getString("stsidno");
      genderS = stu0001RS.getString("stgender");
      ethnicS = stu0001RS.getString("stethnic");

      // Every value is null-checked and trimmed, so blank database values show as empty cells
      // rather than the text null.
      if (lnameS == null)
        lnameS = "";
      lnameS = lnameS.trim();
      if (fnameS == null)
        fnameS = "";
      fnameS = fnameS.trim();
      if (mnameS == null)
        mnameS = "";
      mnameS = mnameS.trim();
      if (gdS == null)
        gdS = "";
      gdS = gdS.trim();
      if (hroomS == null)
        hroomS = "";
      hroomS = hroomS.trim();
      if (sidnoS == null)
        sidnoS = "";
      sidnoS = sidnoS.trim();
      if (genderS == null)
        genderS = "";
      genderS = genderS.trim();
      if (ethnicS == null)
        ethnicS = "";
      ethnicS = ethnicS.trim();

      // A non-blank code is replaced by the first stuethV entry that starts with it; with the
      // built-in list, code "2" becomes "2 Hispanic". A code with no match stays as read, and a
      // blank code becomes "UNKNOWN".
      if (!ethnicS.equals("")) {
        if (stuethV != null) {
          if (stuethV.size() > 0) {
            for (int eI = 0; eI < stuethV.size(); eI++) {
              String eS = stuethV.elementAt(eI).toString();
              if (eS == null)
                eS = "";
              eS = eS.trim();
              // startsWith matches on a prefix, so a code is matched against the start of each
              // label in list order and the first hit is kept.
              if (eS.startsWith(ethnicS)) {
                ethnicS = eS;
                if (ethnicS == null)
                  ethnicS = "";
                ethnicS = ethnicS.trim();
                break;
              }  // end if
            } // end nested for loop
          }  // end if, vector > 0
        } // end if, ethnic vector != null
      }
      else
        ethnicS = "UNKNOWN";

      colsV = new Vector(1,1);
       // Cells follow the header order. SEL starts unchecked, STUDENT is "last, first middle", and
       // SCH is schoolNumberS rather than the row's own stschool.
       for (int nhI = 0; nhI < stuheadersV.size(); nhI++) {
         String hS = stuheadersV.elementAt(nhI).toString();
         if (hS == null)
           hS = "";
         hS = hS.trim();
         // A header name not in these branches adds no cell, which would shift later cells left;
         // the current header list has a branch for every name.
         if (hS.equals("SEL"))
           colsV.addElement(new Boolean(false));
           else if (hS.equals("STUDENT"))
             colsV.addElement(lnameS + ", " + fnameS + " " + mnameS);
           else if (hS.equals("SIDNO"))
             colsV.addElement(sidnoS);
           else if (hS.equals("GD"))
             colsV.addElement(gdS);
           else if (hS.equals("E"))
             colsV.addElement(ethnicS);
           else if (hS.equals("G"))
             colsV.addElement(genderS);
           else if (hS.equals("HOMEROOM"))
             colsV.addElement(hroomS);
           else if (hS.equals("SCH"))
             colsV.addElement(schoolNumberS);
       } // end nested for loop
       // Each row is its own vector, and the model later edits these row vectors in place.
       returnV.addElement(colsV);
       colsV = null;
    } while (stu0001RS.next()); 
    } // end stu0001RS.first()

  } //end try
    catch (Exception crstuverr) {
      // The exception is only logged, and the rows collected before it are still returned and
      // shown.
      System.out.println("in method 'createstuvector', exception crstuverr is:  " + crstuverr);
    }

  return returnV;
} // end createstuvector

/*************************************
*
* Method to create the teacher vector.
*/
private Vector createteavector() {
  // Builds one row per distinct teacher name and staff number from the schedule. Each staff number
  // is matched against personalinfo or empsub to fill ethnic and gender, and the load count is
  // added. Rows with a blank name are left out; a blank id keeps the row but skips the staff
  // lookup and load count, so E, G and LD stay blank.
  Vector returnV = new Vector(1,1);

  try {
    // stuhroomRS is cleared; the first load count below queries it again with readStusBool true.
    stuhroomRS = null;
    String nameS,idS,ethnicS,genderS,loadS;
    Vector colsV;
    // With no schedule rows, or no rows in the selected staff source, an empty vector is returned
    // and the caller shows a blank teacher table.
    if (resourceRS == null)
      return returnV;

    if (!resourceRS.first())
      return returnV;

     // The staff source checked is the one selected now, which is the same one readdatabases just
     // read.
     if (useperRB.isSelected()) {
       if (personalinfoRS == null)
         return returnV;

       if (!personalinfoRS.first())
         return returnV;
     } // personalinfoRS check 
      else {
       // For the employee source, empsubRS must have at least one row as well, or no teacher rows
       // are built at all.
       if (empsubRS == null)
         return returnV;
       if (!empsubRS.first())
         return returnV;
     } // empsubRS check

     
    // only the first load count call reads the student homerooms
    boolean readhroomBool = true;

    // The flag readhroomBool is true only for the first teacher with both a name and an id. After
    // that, readloadcount reuses stuhroomRS, so one student query serves every teacher's count.
    do {
      nameS = ""; idS = ""; ethnicS = ""; genderS = ""; loadS = "";
      nameS = resourceRS.getString("reteacher");
      idS = resourceRS.getString("restaffnum");
      if (nameS == null)
        nameS = "";
      nameS = nameS.trim();
      if (idS == null)
        idS = "";
      idS = idS.trim();

      // A staff lookup and load count happen only when both the name and the staff number are
      // present.
      if (!nameS.equals("") && !idS.equals("")) { 
        if (useperRB.isSelected()) {
          if (personalinfoRS != null) {
            // The personalinfo rows are scanned from the first for each teacher until pesid equals
            // the staff number; with no match E and G stay blank.
            if (personalinfoRS.first()) {
              do {
                String pidS = personalinfoRS.getString("pesid");
                if (pidS == null)
                  pidS = "";
                pidS = pidS.trim();
                // Staff numbers are compared after trimming both sides.
                if (pidS.equals(idS)) {
                  String pinfoethS = "";
                  pinfoethS = personalinfoRS.getString("perace1");
                  if (pinfoethS == null)
                    pinfoethS = "";
                  pinfoethS = pinfoethS.trim();
                  // The first non-blank of perace1 to perace5 is used. If perace1 and perace2 are
                  // blank and perace3 is set, perace3 becomes the code.
                  if (pinfoethS.equals("")) {
                    pinfoethS = personalinfoRS.getString("perace2");
                    if (pinfoethS == null)
                      pinfoethS = "";
                    pinfoethS = pinfoethS.trim();
                  } // perace2
                  if (pinfoethS.equals("")) {
                    pinfoethS = personalinfoRS.getString("perace3");
                    if (pinfoethS == null)
                      pinfoethS = "";
                    pinfoethS = pinfoethS.trim();
                  } // perace3
                  if (pinfoethS.equals("")) {
                    pinfoethS = personalinfoRS.getString("perace4");
                    if (pinfoethS == null)
                      pinfoethS = "";
                    pinfoethS = pinfoethS.trim();
                  } // perace4
                  if (pinfoethS.equals("")) {
                    pinfoethS = personalinfoRS.getString("perace5");
                    if (pinfoethS == null)
                      pinfoethS = "";
                    pinfoethS = pinfoethS.trim();
                  } // perace5

                  // A blank race code becomes "UNKNOWN"; a code with no matching pinfoethV entry
                  // leaves E blank.
                  if (!pinfoethS.equals("")) {
                    if (pinfoethV != null) {
                      if (pinfoethV.size() > 0) {
                        // This loop has no break, so when several pinfoethV entries start with the
                        // code, the last one wins.
                        for (int eI = 0; eI < pinfoethV.size(); eI++) {
                          String eS = pinfoethV.elementAt(eI).toString();
                          if (eS == null)
                            eS = "";
                          eS = eS.trim();
                          if (eS.startsWith(pinfoethS)) {
                            ethnicS = eS;
                            if (ethnicS == null)
                              ethnicS = "";
                            ethnicS = ethnicS.trim();
                          }
                        } // vector for
                      }  // vector > 0
                    } // if pinfoethv != null
                  }
                  else
                    ethnicS = "UNKNOWN";

                  // Gender comes from the same matched personalinfo row, then the scan stops.
                  genderS = personalinfoRS.getString("pesex");
                  break;
                } // pidS.equals(idS)
              } while (personalinfoRS.next());
            }  // personalinfoRS end if
          } // personalinfoRS != null
        } // end if useperRB.isSelected()
        else {
          if (empsubRS != null) {
            if (empsubRS.first()) {
              do {
                // For the employee source, esstaffid is compared with the schedule's staff number
                // after trimming.
                String pidS = empsubRS.getString("esstaffid");
                if (pidS == null)
                  pidS = "";
                pidS = pidS.trim();
                if (pidS.equals(idS)) {
                  String einfoethS = "";
                  // esethnic is expanded through empsubethV; a blank value becomes "UNKNOWN".
                  einfoethS = empsubRS.getString("esethnic");
                  if (einfoethS == null)
                    einfoethS = "";
                  einfoethS = einfoethS.trim();

                  if (!einfoethS.equals("")) {
                    if (empsubethV != null) {
                      if (empsubethV.size() > 0) {
                        for (int eI = 0; eI < empsubethV.size(); eI++) {
                          String eS = empsubethV.elementAt(eI).toString();
                          if (eS == null)
                            eS = "";
                          eS = eS.trim();
                          // As with personalinfo there is no break, so the last empsubethV entry
                          // starting with the code is kept.
                          if (eS.startsWith(einfoethS)) {
                            ethnicS = eS;
                            if (ethnicS == null)
                              ethnicS = "";
                            ethnicS = ethnicS.trim();
                          }
                        } // vector for
                      }  // vector > 0
                    } // if empsubethV != null
                  }
                  else
                    ethnicS = "UNKNOWN";
                  // Gender is read from essex on the matched empsub row, and the scan stops there.
                  genderS = empsubRS.getString("essex");
                  break;
                } // pidS.equals(idS)
              } while (empsubRS.next());
            } // end empsubRS.first
          } // empsubRS != null
        } // end else

        // Values not found in the staff source stay empty instead of null.
        if (ethnicS == null)
          ethnicS = "";
        ethnicS = ethnicS.trim();
        if (genderS == null)
          genderS = "";
        genderS = genderS.trim();

        // The load count matches on the teacher name, not the staff number, because students store
        // the name in sthomeroom.
        int loadI = readloadcount(nameS, readhroomBool);
        // Cleared after the first counted teacher, so the remaining teachers reuse the student
        // homeroom query.
        readhroomBool = false;
        loadS = "";
        loadS += loadI;
        if (loadS == null)
          loadS = "";
        loadS = loadS.trim();
        // An int always gives a non-empty string, so loadS is at least "0" here.
        if (loadS.equals(""))
          loadS = "0";

      }  // end nameS,idS check

      // Any row with a name is shown, even when the staff lookup or load count was skipped.
      if (!nameS.equals("")) {
        colsV = new Vector(1,1);
        // Cells follow teaheadersV order, with SCH filled from the current school number.
        for (int nhI = 0; nhI < teaheadersV.size(); nhI++) {
          String hS = teaheadersV.elementAt(nhI).toString();
          if (hS == null)
            hS = "";
          hS = hS.trim();
          if (hS.equals("TEACHER"))
            colsV.addElement(nameS);
            else if (hS.equals("ID"))
              colsV.addElement(idS);
            else if (hS.equals("E"))
              colsV.addElement(ethnicS);
            else if (hS.equals("G"))
              colsV.addElement(genderS);
            else if (hS.equals("SCH"))
              colsV.addElement(schoolNumberS);
            else if (hS.equals("LD"))
              colsV.addElement(loadS);
        } // end nested for loop
        // Rows come out in the schedule's name order, since resourceRS is sorted by reteacher.
        returnV.addElement(colsV);
        colsV = null;
      } // nameS

    } while (resourceRS.next()); 

  } //end try
    catch (Exception crstuverr) {
      System.out.println("in method 'createteavector', exception crstuverr is:  " + crstuverr);
    }

  return returnV;
} // end createteavector

/********************************************
*
* Method to retrieve the load count of a teacher:
* the number of students whose homeroom matches the given name.
*/
private int readloadcount(String hroomteaS, boolean readStusBool) {
  // Counts students whose trimmed sthomeroom equals the trimmed name. With readStusBool true it
  // first queries the students of the current year, district and school into stuhroomRS; with
  // false it reuses the last query. For homerooms T, T, blank and U it returns 2 for T and 1 for a
  // blank name. It returns 0 when there is no data or the read fails.
  if (hroomteaS == null)
    hroomteaS = "";
  hroomteaS = hroomteaS.trim();

  PreparedStatement rPS = null;
  // Only the first call of a teacher table build sets readStusBool; later calls skip the query.
  if (readStusBool) {
    stuhroomRS = null;
    String asofdateS = "";
    boolean useasofBool = false;
   try {
     // The date filter applies only when active-only is both checked and enabled and the date box
     // is not empty.
     if (activeCB.isSelected() && activeCB.isEnabled()) {
       asofdateS = asOfDateT.getText();
       useasofBool = true;
     }
   }
    catch (Exception getasofinfocnt) {
      System.out.println("in method 'readdatabases', exception 'getasofinfocnt' is:  " + getasofinfocnt.toString());
      getasofinfocnt.printStackTrace();
    }

    if (asofdateS == null)
      asofdateS = "";
    asofdateS = asofdateS.trim();
    // A checked box with a blank date simply drops the filter here, so every student is counted.
    if (useasofBool && asofdateS.equals(""))
      useasofBool = false;

    // This query has no grade, ethnic or gender filters, so loads count every student at the
    // school, not only those listed in the left table.
    String loadS = "select stsidno, sthomeroom from stu0001 where styear = ? and stdistrict = ? and stschool = ? ";
    // With the filter, students with no leave date, or a leave date after the typed MM/DD/YYYY
    // date, are counted.
    if (useasofBool)
      loadS += " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";

    try {
      // Parameters 1 to 3 are year, district and school; the date, when used, is parameter 4.
      rPS = dl.prepareStatement(loadS,false);
      rPS.setString(1,schoolYearS);
      rPS.setString(2,schoolDistrictS);
      rPS.setString(3,schoolNumberS);
      if (useasofBool)
        rPS.setString(4,asofdateS);
      // debugBool starts true, so the query is printed on every read.
      if (debugBool) {
        System.out.println("query to get load count is:  " + rPS.toString());
      }
      stuhroomRS = rPS.executeQuery();
    } // end try
     catch (Exception readloadcnterr) {
       System.out.println("in method 'readloadcount', exception readloadcnterr is:  " + readloadcnterr.toString());
       readloadcnterr.printStackTrace();
   } // end catch
  } // end if readStusBool

  // The scan always starts from first(), so the same result set can be walked once per teacher.
  try {
    if (stuhroomRS != null) {
      if (stuhroomRS.first()) {
        int cntrI = 0;
        do {
          String steaS = stuhroomRS.getString("sthomeroom");
          if (steaS == null)
            steaS = "";
          steaS = steaS.trim();
          // Both sides are trimmed, so trailing spaces in either value do not stop a match.
          if (steaS.equals(hroomteaS))
            cntrI++;
        } while (stuhroomRS.next());
        rPS = null;
        return cntrI;
      } // first check
    } // is != null
  } // end try
    catch (Exception procloadrserr) {
      System.out.println("in method 'readloadcount', exception procloadrserr is:  " + procloadrserr.toString());
    } // end catch

  rPS = null;
  // Zero is returned both for no matches and for no data or a read error.
  return 0;
} // end readloadcount

  /**
   * Runs the queries the tables need, in order: students, then distinct schedule teachers, then
   * the selected staff source. Each runs only if its read flag is false or its result set is null.
   * It stops at the first failure or empty result, closes the wait message, shows the reason in a
   * dialog on inPane and returns false. true means all three have at least one row.
   */
  private boolean readdatabases(Container inPane) {
    try {
      // The wait message stays up while the queries run; every return path below hides it first.
      DisplayMessage dm=
        new DisplayMessage("Selecting the information, please wait...");
      PreparedStatement genPS=null;
      String selS="",asofdateS="";
      boolean useasofBool=false;
      // The student query is skipped when the cached rows are still valid for the current filters.
      if (!stu0001readBool || stu0001RS==null) {
        try {
          stu0001RS=null;
          // Student filters: year, district and school; an ethnic range compared as text on
          // stethnic; and a grade range after converting stgrade with to_number. Parameters 1 to 7
          // are fixed; the gender code and then the as-of date take the next indexes.
          selS="select stschool,stsidno,stlname,stfname,stmidname,stgrade,stgender,stethnic,sthomeroom "+
            "from stu0001 where styear = ? and stdistrict = ? and stschool = ? "+
            "and (stethnic >= ? and stethnic <= ?) and (to_number(stgrade,'00') >= ? and "+
            "to_number(stgrade,'00')<= ?) ";
          // A gender filter is added only when from and to are the same label; the F-to-M range
          // adds nothing and returns both genders.
          if (userGenderFromS.equals(userGenderToS)) {
            selS=selS+"and stgender = ? ";
            }
          try {
            // The as-of date comes from the dialog widgets, not from userAsOfDateS, and is used
            // only when the box is both checked and enabled.
            if (activeCB.isSelected() && activeCB.isEnabled()) {
              asofdateS=asOfDateT.getText();
              useasofBool=true;
              }
            }
          catch (Exception getasofinfo) {
            try {
              dm.setVisible(false);
              dm=null;
              }
            catch (Exception closedm) {
              }
            System.out.println("in method 'readdatabases', exception 'getasofinfo' is:  "+getasofinfo.toString());
            getasofinfo.printStackTrace();
            myDialog=new showDialog(inPane,
              "Problem accessing your 'as of date'.\n\nERROR:\n\n"+
              getasofinfo.toString(),true);
            return false;
            }
          if (asofdateS==null) asofdateS="";
          asofdateS=asofdateS.trim();

          // A checked box with an empty date stops the read with a message, and no student query
          // runs.
          if (useasofBool && asofdateS.equals("")) {
            try {
              dm.setVisible(false);
              dm=null;
              }
            catch (Exception closedm) {
              }
            myDialog=new showDialog(inPane,
              "Active only students was selected,\n"+
              "but unable to create the 'as of date'\n"+
              "to use.\n",true);
            return false;
            }
          // Keeps students with no leave date or a leave date after the as-of date.
          if (useasofBool) {
            selS=selS+" and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
            }
          // Rows are sorted by last name, then first name; createstuvector keeps this order.
          selS=selS+" order by stlname, stfname";
          String uethFS="",uethTS="";
          // Only the first character of each saved ethnic label bounds the range; "4 Native
          // American/Alaskan Native" gives "4".
          if (!userethFromS.equals("")) uethFS=userethFromS.substring(0,1);
          if (!userethToS.equals("")) uethTS=userethToS.substring(0,1);
          genPS=dl.prepareStatement(selS,false);
          genPS.setString(1,schoolYearS);
          genPS.setString(2,schoolDistrictS);
          genPS.setString(3,schoolNumberS);
          genPS.setString(4,uethFS);
          genPS.setString(5,uethTS);
          // Grade codes are parsed as integers, so "-1" and "99" bound the full list. A typed
          // value that is not a number throws here and is reported as a student read problem.
          genPS.setInt(6,Integer.parseInt(stugdFromS));
          genPS.setInt(7,Integer.parseInt(stugdToS));
          // Parameter order example: with F to F and active-only on, index 8 gets "F" and 9 gets
          // the date; with F to M and active-only on, the date goes to 8.
          int ndxI=8;
          if (userGenderFromS.equals(userGenderToS)) {
            String ugendS="";
            try {
              ugendS=userGenderFromS.substring(0,1);
              }
            catch (Exception getgendfS) {
              }
            if (ugendS==null) ugendS="";
            ugendS=ugendS.trim();
            genPS.setString(ndxI,ugendS);ndxI++;
            }
          if (useasofBool) {
            genPS.setString(ndxI,asofdateS);
            }
          if (debugBool) {
            System.out.println("query to get stu0001 records:  "+genPS.toString());
          }
          // The flag is set right after the query, so later calls skip it until the filters
          // change.
          stu0001RS=genPS.executeQuery();
          stu0001readBool=true;
          }
        catch (Exception readstu0001err) {
          try {
            dm.setVisible(false);
            dm=null;
            }
          catch (Exception closedm) {
            }
          System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  "+readstu0001err.toString());
          readstu0001err.printStackTrace();
          myDialog=new showDialog(inPane,
            "Problem reading student master records.\n\nERROR:\n\n"+
            readstu0001err.toString(),true);
          return false;
          }
        }

      // Teachers are looked up only when at least one student was found; otherwise the method ends
      // with the no-students message.
      if (stu0001RS!=null && stu0001RS.first()) { // at least 1 record in 'stu0001'
        // check for a record on the master schedule
        selS="";
        // The schedule query is skipped when its cached rows are still valid.
        if (!resourcereadBool || resourceRS==null) {
          try {
            resourceRS=null;
            // Distinct teacher name and staff number pairs from resource for the year, district
            // and school, sorted by name; these pairs become the teacher rows.
            selS="select distinct reteacher, restaffnum from resource "+
              "where reyear = ? and redistrict = ? and reschool = ? order by reteacher";
            genPS=dl.prepareStatement(selS,false);
            genPS.setString(1,schoolYearS);
            genPS.setString(2,schoolDistrictS);
            genPS.setString(3,schoolNumberS);
            if (debugBool) {
              System.out.println("query to get resource records:  "+genPS.toString());
              }
            resourceRS=genPS.executeQuery();
            resourcereadBool=true;
            }
          catch (Exception readresourceerr) {
            try {
              dm.setVisible(false);
              dm=null;
              }
            catch (Exception closedm) {
              }
            System.out.println("in method 'readdatabases', exception 'readresourceerr' is:  "+readresourceerr.toString());
            readresourceerr.printStackTrace();
            myDialog=new showDialog(inPane,
              "Problem reading master schedule records.\n\nERROR:\n\n"+
              readresourceerr.toString(),true);
            return false;
            }
          }
        // An empty schedule ends the read with a message naming the year, district and school.
        if (resourceRS!=null && resourceRS.first()) { // at least 1 record in 'resource'

          // check for a record in 'personalinfo' or 'empsub', depending on the user's
          // choice ('useperRB' or 'useempRB')
          selS="";
          // Only the staff source selected now is read and checked; an empty result for it stops
          // the read.
          if (useperRB.isSelected()) {
            if (!personalinforeadBool || personalinfoRS==null) {
              try {
                personalinfoRS=null;
                // personalinfo is filtered by district only, so staff from every school in the
                // district can be matched by staff number.
                selS="select pesid,pefirstname,pelastname,pemiddlename,pesex,"+
                  "perace1,perace2,perace3,perace4,perace5 "+
                  "from personalinfo where pedistrict = ? ";
                // The location button decides the boolean passed to dl.prepareStatement: true for
                // the central office, false for local.
                if (coipRB.isSelected()) {
                  genPS=dl.prepareStatement(selS,true);
                  }
                else {
                  genPS=dl.prepareStatement(selS,false);
                  }
                genPS.setString(1,schoolDistrictS);
                if (debugBool) {
                  System.out.println("query to get personalinfo records:  "+genPS.toString());
                  }
                personalinfoRS=genPS.executeQuery();
                personalinforeadBool=true;
                }
              catch (Exception readpinfoeerr) {
                try {
                  dm.setVisible(false);
                  dm=null;
                  }
                catch (Exception closedm) {
                  }
                System.out.println("in method 'readdatabases', exception 'readpinfoeerr' is:  "+readpinfoeerr.toString());
                readpinfoeerr.printStackTrace();
                myDialog=new showDialog(inPane,
                  "Problem reading personnel (HR) records.\n\nERROR:\n\n"+
                  readpinfoeerr.toString(),true);
                return false;
                }
              }
            // This check runs after the query or on the cached rows; an empty set stops the read
            // with a message naming the district.
            if (personalinfoRS==null || !personalinfoRS.first()) {
              try {
                dm.setVisible(false);
                dm=null;
                }
              catch (Exception closedm) {
                }
              String msgS=
                "No Human Resource/Contract records were found for:\n\n"+
                "District:  "+schoolDistrictS+"\n";
              myDialog=new showDialog(inPane,msgS,true);
              return false;
              }
            }
          selS="";
          // The employee branch runs only when that source is selected, so at most one staff
          // result set is refreshed per call.
          if (useempRB.isSelected()) {
            if (!empsubreadBool || empsubRS==null) {
              try {
                empsubRS=null;
                // empsub rows for the district that are either at this school or have a null,
                // blank or "S" esempcode, sorted by staff id.
                selS="select distinct esstaffid,esfname,esmidname,eslname,essex,esethnic "+
                  "from empsub where esdistct = ? and "+
                  "(esschool = ? or (esempcode is null or esempcode = '' or esempcode = 'S')) order by esstaffid";
                // The same location rule as the personalinfo query.
                if (coipRB.isSelected()) {
                  genPS=dl.prepareStatement(selS,true);
                  }
                else {
                  genPS=dl.prepareStatement(selS,false);
                  }
                genPS.setString(1,schoolDistrictS);
                genPS.setString(2,schoolNumberS);
                if (debugBool) {
                  System.out.println("query to get empsub records:  "+genPS.toString());
                  }
                empsubRS=genPS.executeQuery();
                empsubreadBool=true;
                }
              catch (Exception readempsuberr) {
                try {
                  dm.setVisible(false);
                  dm=null;
                  }
                catch (Exception closedm) {
                  }
                System.out.println("in method 'readdatabases', exception 'readempsuberr' is:  "+readempsuberr.toString());
                readempsuberr.printStackTrace();
                myDialog=new showDialog(inPane,
                  "Problem reading employee (JStaff) master records.\n\nERROR:\n\n"+
                  readempsuberr.toString(),true);
                return false;
                }
              }
            // An empty empsub result stops the read with a message naming the district.
            if (empsubRS==null || !empsubRS.first()) {
              try {
                dm.setVisible(false);
                dm=null;
                }
              catch (Exception closedm) {
                }
              String msgS=
                "No employee (JStaff) master records were found for:\n\n"+
                "District:  "+schoolDistrictS+"\n";
              myDialog=new showDialog(inPane,msgS,true);
              return false;
              }
            }
            // The wait message is hidden before the success return, as on every error path.
            try {
              dm.setVisible(false);
              dm=null;
              }
            catch (Exception closedm) {
              }
          // Reached only after students, schedule and the selected staff source all have rows.
          return true;
          }
        else {
          try {
            dm.setVisible(false);
            dm=null;
            }
          catch (Exception closedm) {
            }
          // The message names the exact year, district and school that had no schedule rows.
          String msgS=
            "No master schedule records were found for:\n\n"+
            "Year:  "+schoolYearS+"\n"+
            "District:  "+schoolDistrictS+"\n"+
            "School:  "+schoolNumberS+"\n";
          myDialog=new showDialog(inPane,msgS,true);
          return false;
          }
        }
      else {
        try {
          dm.setVisible(false);
          dm=null;
          }
        catch (Exception closedm) {
          }
        // The no-students message repeats the filters used, with the as-of date added when it was
        // applied.
        String msgS=
          "No student records were found for:\n\n"+
          "Year:  "+schoolYearS+"\n"+
          "District:  "+schoolDistrictS+"\n"+
          "School:  "+schoolNumberS;
        if (useasofBool) {
          msgS=msgS+"\nActive only date:  "+asofdateS;
          }
        myDialog=new showDialog(inPane,msgS,true);
        return false;
        }
      }
    catch (Exception readdbases) {
      // Any other failure, such as a call on a closed result set, is reported with its text and
      // the read counts as failed.
      System.out.println("in method 'readdatabases', exception 'readdbases' is:  "+readdbases.toString());
      readdbases.printStackTrace();
      myDialog=new showDialog(inPane,"Problem reading the required information from the\n"+
        "JPAMS tables.\n\nERROR:\n\n"+readdbases.toString(),true);
      return false;
      }
    }

  /**
   * Shows a student table with one empty row: blank strings everywhere except SEL, which holds
   * false so the Boolean column still renders as a check box.
   */
  final void createblankstutable() {
    try {
      Vector colsV=new Vector(1,1);
      Vector blankTableV=new Vector(1,1);
      colsV=new Vector(1,1);
      // The SEL position comes from the header list, so the blank row follows any change to the
      // header order.
      int selcolI=stuheadersV.indexOf("SEL");
      for (int y=0;y<stuheadersV.size();y++) {
        if (y!=selcolI) {
          colsV.addElement("");
          }
        else {
          colsV.addElement(new Boolean(false));
          }
        }
      blankTableV.addElement(colsV);
      createscreensStuTable(blankTableV);
      }
    catch (Exception clearScnEx) {
      System.out.println("in 'createblankstutable', Exception clearScnEx is:  "+clearScnEx);
      }
    }

  /**
   * Replaces the student table with a new model, sorter, JTable and scroll pane built from
   * tablesInfoV, then adds the new pane to the left panel. The model keeps the rows vector itself,
   * so later setValueAt calls edit it in place.
   */
  private void createscreensStuTable(Vector tablesInfoV) {
    try {
      // Removing the old pane first keeps a single scroll pane in the left panel's 1x1 grid.
      try {leftTablePanel.remove(leftTableSP);}
      catch (Exception scrollRmEx) {
        }
      stusTbl.removeAll();
      leftTablePanel.revalidate();
      leftTablePanel.repaint();
      // Row and column counts are fixed here from the vector sizes; a rebuild is the only way to
      // show a different number of rows.
      fasthroomloadStutblM=
        new schroomteafastloadStuTblModel(tablesInfoV,stuheadersV,
          tablesInfoV.size(),stuheadersV.size());
      // The table shows the sorter, so getModel() on stusTbl returns the sorter rather than the
      // raw model.
      hroomfastloadStutableSorter=new TableSorter(fasthroomloadStutblM);
      stusTbl=new JTable(hroomfastloadStutableSorter);
      stusTbl.getTableHeader().setReorderingAllowed(false);

      // A selected block-change box turns the sorter's editing flag on; a header press turns it
      // off again.
      checkStuBlockChangeTo.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          if (checkStuBlockChangeTo.isSelected()) {
            hroomfastloadStutableSorter.editing=true;
            }
          }
        });
      // The sorter gets the table and the check box for its header mouse handling.
      hroomfastloadStutableSorter.addMouseListenerToHeaderInTable(stusTbl,checkStuBlockChangeTo);
      stusTbl.getTableHeader().setReorderingAllowed(false);
      // One row at a time can be selected, matching the toggle-on-press behaviour below.
      stusTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      stusTbl.setCellSelectionEnabled(true);
      // Auto resize is off, so the fixed widths set later hold and the pane scrolls sideways when
      // needed.
      stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      // Scroll bars appear only when needed; the viewport size below asks for 490 by 375 pixels.
      leftTableSP=new JScrollPane(stusTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      stusTbl.setPreferredScrollableViewportSize(new java.awt.Dimension(490,375));
      JTableHeader aHeader=stusTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);
      // A header press clears the editing flag so header clicks are not treated as block edits.
      aHeader.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          hroomfastloadStutableSorter.editing=false;
          }
        });
      // clicking a row toggles its 'SEL' check box
      stusTbl.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent e){
          try {
            // SEL is read and written through stusTbl's model, the sorter, at the selected row.
            int selectedRowI=stusTbl.getSelectedRow();
            stusTbl.getSelectedColumn();
            // Pressing outside any row gives -1 and changes nothing.
            if (selectedRowI>-1) {
              Object tmpObj=null;
              tmpObj=stusTbl.getModel().getValueAt(selectedRowI,getStuTblColNumByHeadName("SEL"));
              String tmpS="";
              if (tmpObj!=null) {
                tmpS=tmpObj.toString();
                // The text "false" becomes true; anything else, including true, becomes false, so
                // every press flips the box.
                if (tmpS.trim().equals("false")) {
                  stusTbl.getModel().setValueAt(new Boolean(true),selectedRowI,getStuTblColNumByHeadName("SEL"));
                  }
                else {
                  stusTbl.getModel().setValueAt(new Boolean(false),selectedRowI,getStuTblColNumByHeadName("SEL"));
                  }
                }
              else {
                System.out.println("tmpObj was null when selected in stusTbl mouse listener");
                }
              // The selection is cleared after each toggle, so no row stays highlighted.
              stusTbl.getSelectionModel().clearSelection();
              }
            }
          catch (Exception valChEx) {
            System.out.println("in 'mouseListener' for stusTbl, Exception valChEx is:  "+valChEx);
            }
          }
        });

      // Column widths and tooltips are set before the pane goes into the panel.
      setstutblColumnSizesAndTips();
      leftTablePanel.add(leftTableSP);
      leftTablePanel.revalidate();
      leftTablePanel.repaint();
      }
    catch (Exception allEx) {
      System.out.println("in 'createblankstutable', exception allEx is: "+allEx);
      new showDialog(getContentPane(),"Unable to show the master schedule table.",true);
      }
    }

  /**
   * Read-only table model over a vector of row vectors. Row and column counts are fixed at
   * construction, so rows added to the vector later are not shown until a new model is built.
   * setValueAt still changes the data: SEL becomes Boolean true only for the text "true", and
   * other columns become trimmed strings.
   */
  private class schroomteafastloadStuTblModel extends AbstractTableModel {

    public schroomteafastloadStuTblModel(Vector dataSource,Vector headers,
      int numTableRows,int numTableCols) {
      obj=dataSource;
      h=headers;
      numRowsI=numTableRows;
      numColsI=numTableCols;
      }

    /**
     * No cell is user-editable; SEL changes only through the mouse listener's setValueAt calls.
     */
    public boolean isCellEditable(int row, int col) {
      return false;
      }

    public int getRowCount() {return numRowsI;}

    public int getColumnCount() {return numColsI;}

    /**
     * Cells are read directly from the row vectors in the order they were built.
     */
    public Object getValueAt(int row,int col) {
      return ((Vector)obj.elementAt(row)).elementAt(col);
    }

    /**
     * Stores a new value into the row vector in place and notifies listeners for that cell.
     */
    public void setValueAt(Object tblObj, int myRowI, int myColI) {
      try {
        Object tmpObj=null;
        tmpObj=tblObj;
        String tmpS="";
        if (tmpObj!=null) tmpS=tmpObj.toString();
        else tmpS="";
        if (tmpS==null) tmpS="";
        tmpS=tmpS.trim();
        // The SEL column gets a Boolean: " true " stores true, while null or any other text stores
        // false.
        if (myColI==getStuTblColNumByHeadName("SEL")) {
          if (!tmpS.equals("true")) tmpS="false";
          if (tmpS.equals("false")) tmpObj=new Boolean(false);
          else tmpObj=new Boolean(true);
          }
        else tmpObj=tmpS;
        // The row vector from the data is changed directly, so the caller's rows vector sees the
        // change too.
        Vector tmpV=new Vector(1,1);
        tmpV=(Vector)obj.elementAt(myRowI);
        tmpV.setElementAt(tmpObj,myColI);
        obj.setElementAt(tmpV,myRowI);
        // A failure to notify is logged and the method returns; the stored value stays changed.
        try {fireTableCellUpdated(myRowI,myColI);}
        catch (Exception e) {
          System.out.println(e);
          System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scHRoomTeaFastLoader'. Unable to change table");
          return;
          }
        }
      catch (Exception setValueEx) {
        System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+
          setValueEx);
        }
      } // end method 'setValueAt'

    /**
     * Reporting Boolean for SEL makes JTable draw and treat that column as a check box.
     */
    public Class getColumnClass(int col) {
      java.lang.Class returnClass=String.class;
      int selcolI=getStuTblColNumByHeadName("SEL");
      if (col==selcolI) returnClass=Boolean.class;
      return returnClass;
      }

    /**
     * Column names come straight from the header vector, trimmed, which is what the column lookups
     * match against.
     */
    public String getColumnName(int col) {
      String s=(String)h.get(col);
      if (s==null) s="";
      s=s.trim();
      return s;
      }

    /**
     * The defaults are replaced by the constructor's arguments.
     */
    Vector obj=new Vector(1,1);
    Vector h=new Vector(1,1);

    int numRowsI,numColsI;

  }

  /**
   * Sets fixed preferred widths and tooltip renderers by matching each column's model index
   * against the header lookup. All widths are capped at 300. SEL gets no renderer, so it keeps
   * JTable's Boolean check-box renderer.
   */
  public void setstutblColumnSizesAndTips() {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols=stusTbl.getModel().getColumnCount();

      // Widths are set one by one below, so these are the sizes shown with auto resize off.
      stusTbl.sizeColumnsToFit(0);
      DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
      for (int ii=0;ii<numCols;ii++) {
        column=stusTbl.getColumnModel().getColumn(ii);
        renderer=new DefaultTableCellRenderer();
        if (column!=null) {

          // Matching by model index keeps the right settings even if view and model order differ.
          if (column.getModelIndex()==getStuTblColNumByHeadName("SEL")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("STUDENT")) {
            // Names get the widest column at 125 pixels; grades and gender the narrowest at 20.
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(125);
            column.setWidth(125);
            renderer.setToolTipText("Student's name");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("SIDNO")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(60);
            column.setWidth(60);
            renderer.setToolTipText("Student's sidno");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("GD")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            renderer.setToolTipText("Student's grade");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("E")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(45);
            column.setWidth(45);
            renderer.setToolTipText("Student's ethnicity");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("G")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            renderer.setToolTipText("Student's gender");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("HOMEROOM")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(120);
            column.setWidth(120);
            renderer.setToolTipText("Student's current homeroom teacher");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("SCH")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(35);
            column.setWidth(35);
            renderer.setToolTipText("Student's school number");
            column.setCellRenderer(renderer);
            }
          else {
            // Any column without a header match falls back to 30 pixels and no tooltip.
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
            }
          }
        }

      }
    catch (Exception e) {
      System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'"+e);
      System.out.println("Table's columns will NOT be sized");
      }
    }

    /**
     * Shows a teacher table with one row of empty strings. Passing false skips the blank-teacher
     * row, whose load count needs stuhroomRS.
     */
    final void createblankteatable()
    {
        try
        {
            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);

            colsV = new Vector(1, 1);

            for (int y = 0; y < teaheadersV.size(); y++)
                colsV.addElement("");

            blankTableV.addElement(colsV);

            // The second argument is false, so no load count is read for this empty table.
            createscreensTeaTable(blankTableV, false); // perform table layout changes
        }
        catch (Exception clearScnEx)
        {
            System.out.println("in 'createblankteatable', Exception clearScnEx is:  " + clearScnEx.toString());
        }
    }

    /**
     * Replaces the teacher table in the same way as the student table. When createblankrowBool is
     * true it first inserts a no-teacher row at index 0 of tablesInfoV itself, with the current
     * school and, as its LD, the number of students with an empty homeroom. Pressing that row
     * clears the homeroom of the checked students.
     */
    private void createscreensTeaTable(Vector tablesInfoV, boolean createblankrowBool)
    {
        try
        {
            if (createblankrowBool) // create a blank row for input
            {
                // This reuses stuhroomRS from createteavector's first load count instead of
                // querying again, so it must follow createteavector; a blank name matches
                // homerooms that trim to empty.
                int loadI = readloadcount("", false);
                String loadS = "";
                loadS = loadS + loadI;

                if (loadS == null)
                    loadS = "";
                loadS = loadS.trim();

                if (loadS.equals(""))
                    loadS = "0";

                Vector colsV = new Vector(1, 1);

                // The SCH and LD positions come from the header list, and every other cell of the
                // blank row stays empty.
                int schcolI = teaheadersV.indexOf("SCH");
                int ldcolI = teaheadersV.indexOf("LD");

                for (int y = 0; y < teaheadersV.size(); y++)
                {
                    if (y == schcolI)
                        colsV.addElement(schoolNumberS);
                    else if (y == ldcolI)
                        colsV.addElement(loadS);
                    else
                        colsV.addElement("");
                }
                // The row goes in at the front of the caller's vector, so it is always row 0
                // before any sorting.
                tablesInfoV.insertElementAt(colsV, 0);
            }

            try
            {
                // The old pane is removed first, so the right panel's 1x1 grid holds only the new
                // one.
                rightTablePanel.remove(rightTableSP);
            }
            catch (Exception scrollRmEx)
            {
            }

            teasTbl.removeAll();
            rightTablePanel.revalidate();
            rightTablePanel.repaint();

            // Counts come from the vector, which now includes the inserted blank row.
            fasthroomloadTeatblM = new schroomteafastloadTeaTblModel(tablesInfoV, teaheadersV, tablesInfoV.size(), teaheadersV.size()); // send off vector and headers
            hroomfastloadTeatableSorter = new TableSorter(fasthroomloadTeatblM);
            teasTbl = new JTable(hroomfastloadTeatableSorter);

            teasTbl.getTableHeader().setReorderingAllowed(false);

            // Same editing-flag wiring as the student table.
            checkTeaBlockChangeTo.addChangeListener(new ChangeListener()
            {

                public void stateChanged(ChangeEvent e)
                {
                    if (checkTeaBlockChangeTo.isSelected())
                        hroomfastloadTeatableSorter.editing = true;
                }
            });

            // The sorter receives the teacher table and its own block-change box.
            hroomfastloadTeatableSorter.addMouseListenerToHeaderInTable(teasTbl, checkTeaBlockChangeTo);

            teasTbl.getTableHeader().setReorderingAllowed(false);
            // Interval selection is allowed here, but the press handler acts only on the selected
            // row it reads.
            teasTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            teasTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            // A new scroll pane wraps the new table; the viewport asks for 250 by 375 pixels.
            rightTableSP = new JScrollPane(teasTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            teasTbl.setPreferredScrollableViewportSize(new Dimension(250, 375));

            JTableHeader aHeader = teasTbl.getTableHeader();

            aHeader.setReorderingAllowed(false);

            // A header press resets the editing flag, as on the student side.
            aHeader.addMouseListener(new MouseAdapter()
            {

                public void mousePressed(MouseEvent me)
                {
                    hroomfastloadTeatableSorter.editing = false;
                }
            });

            // The press handler does two jobs depending on the column pressed, described below.
            teasTbl.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    try
                    {
                        // The row and column come from the table's selection at the time of the
                        // press.
                        int selectedRowI = teasTbl.getSelectedRow();
                        int colClickedI = teasTbl.getSelectedColumn();

                        // A press outside any row does nothing.
                        if (selectedRowI <= -1)
                            return;

                        // A press on LD opens the roster for that row's teacher name and returns
                        // without offering an assignment.
                        if (colClickedI == getTeaTblColNumByHeadName("LD"))
                        {
                            try
                            {
                                // The name is read from the TEACHER column through the sorter
                                // model, so it belongs to the row as displayed.
                                String selteanameS = teasTbl.getModel().getValueAt(selectedRowI, getTeaTblColNumByHeadName("TEACHER")).toString();

                                if (selteanameS == null)
                                    selteanameS = "";
                                selteanameS = selteanameS.trim();

                                // Roster problems are caught here and shown in a message box,
                                // leaving the tables unchanged.
                                showhtearoster(selteanameS, thisPane);
                            }
                            catch (Exception showsturostererr)
                            {
                                JOptionPane.showMessageDialog(null, "Problem found while attempting to display student roster.\n\nERROR:\n\n" + showsturostererr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
                            }

                            return;
                        }

                        // A press on any other cell offers to assign every checked student to this
                        // row's teacher name and id.
                        String hteaS = teasTbl.getModel().getValueAt(selectedRowI, getTeaTblColNumByHeadName("TEACHER")).toString();

                        if (hteaS == null)
                            hteaS = "";
                        hteaS = hteaS.trim();

                        // The id is stored in sthomeroomsid alongside the name.
                        String hteaidS = teasTbl.getModel().getValueAt(selectedRowI, getTeaTblColNumByHeadName("ID")).toString();

                        if (hteaidS == null)
                            hteaidS = "";
                        hteaidS = hteaidS.trim();

                        // The prompt is built per row; for the blank row it warns that the current
                        // homeroom will be cleared.
                        String contmsgS = "Are you sure you want to assign all\nselected students to homeroom:\n\n";

                        // The blank row carries an empty name and id, so the update sets the
                        // homeroom of the checked students to empty.
                        if (!hteaS.equals(""))
                            contmsgS = contmsgS + "Teacher:  " + hteaS + "  ID:  " + hteaidS + "\n";
                        else
                            contmsgS = contmsgS + "Teacher:  NO TEACHER\n\n(WARNING: THIS WILL CLEAR THE CURRENT HOMEROOM TEACHER) \n";

                        contmsgS = contmsgS + "\nUsing:\n\nYear:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n\nSelect 'YES' to continue:\n\n";

                        // The confirmation names the year, district and school that the update
                        // will touch.
                        int n = JOptionPane.showConfirmDialog(scHRoomTeaFastLoader.this, contmsgS, "UPDATE VERIFICATION Verification", JOptionPane.YES_NO_OPTION);

                        if (n == JOptionPane.YES_OPTION)
                        {
                            // After the update, the three read flags are cleared and both tables
                            // are rebuilt from fresh queries, so HOMEROOM values and LD counts
                            // show the change. The checked boxes are lost in the rebuild.
                            assignstustoteacher(hteaS, hteaidS);

                            // force the databases to be read again
                            stu0001readBool = false;
                            // Personalinfo is not cleared, since the update does not change staff
                            // data.
                            resourcereadBool = false;
                            empsubreadBool = false;

                            // Errors from the reread are reported by readdatabases itself, and the
                            // old tables then stay on screen.
                            boolean readokBool = readdatabases(thisPane);

                            if (readokBool) // read databases correctly - continue with operation
                            {
                                try
                                {
                                    // The flag becomes true only if the student result set has a
                                    // first row, so an empty result leads to the blank table.
                                    boolean can_advance_bool = false;

                                    if (stu0001RS != null)
                                    {
                                        if (stu0001RS.first())
                                        {
                                            can_advance_bool = true;
                                        }
                                    }

                                    if (can_advance_bool)
                                    {
                                        try
                                        {
                                            Vector stusV = new Vector(1, 1);

                                            // The student rows are rebuilt from the fresh query,
                                            // so every SEL box starts unchecked again.
                                            stusV = createstuvector();
                                            if (stusV == null)
                                                stusV = new Vector(1, 1);

                                            if (stusV.size() > 0)
                                                createscreensStuTable(stusV);
                                            else
                                                createblankstutable();
                                        }
                                        catch (Exception firstEx)
                                        {
                                            System.out.println("in assign action, exception firstEx is:  " + firstEx);
                                            createblankstutable();
                                            new showDialog(thisPane, "Unable to go to first student", true);
                                        }
                                    }
                                    else
                                        createblankstutable();
                                }
                                catch (Exception getstuinfo)
                                {
                                    System.out.println("in assign action exception getstuinfo is:  " + getstuinfo);
                                    System.out.println("unable to populate the stu table");
                                }

                                try
                                {
                                    boolean can_advance_bool = false;

                                    if (resourceRS != null)
                                    {
                                        if (resourceRS.first())
                                        {
                                            can_advance_bool = true;
                                        }
                                    }

                                    if (can_advance_bool)
                                    {
                                        try
                                        {
                                            Vector teasV = new Vector(1, 1);

                                            // Teacher rows and load counts are rebuilt; true adds
                                            // the blank-teacher row back at the top.
                                            teasV = createteavector();
                                            if (teasV == null)
                                                teasV = new Vector(1, 1);

                                            // A rebuild with rows gets the blank-teacher row; an
                                            // empty result shows the single empty row instead.
                                            if (teasV.size() > 0)
                                                createscreensTeaTable(teasV, true);
                                            else
                                                createblankteatable();
                                        }
                                        catch (Exception firstresoEx)
                                        {
                                            System.out.println("in assign action, exception firstresoEx is:  " + firstresoEx.toString());
                                            createblankteatable();
                                            new showDialog(thisPane, "Unable to go to first teacher", true);
                                        }
                                    }
                                    else
                                        createblankteatable();
                                }
                                catch (Exception getteainfo)
                                {
                                    System.out.println("in assign action exception getteainfo is:  " + getteainfo);
                                    System.out.println("unable to populate the tea table");
                                }
                            }
                            // The selection is cleared so the teacher row does not stay
                            // highlighted after the update.
                            teasTbl.getSelectionModel().clearSelection();
                        }
                    }
                    catch (Exception valChEx)
                    {
                        System.out.println("in 'mouseListener' for teasTbl, Exception valChEx is:  " + valChEx);
                    }
                }
            });

            // Widths and tooltips are applied before the pane is added to the panel.
            setteatblColumnSizesAndTips(); // also sets for tips

            rightTablePanel.add(rightTableSP);
            rightTablePanel.revalidate();
            rightTablePanel.repaint();
        }
        catch (Exception allEx)
        {
            System.out.println("in 'createscreensTeaTable', exception allEx is: " + allEx);
            new showDialog(getContentPane(), "Unable to show the object function table.", true);
        }
    }

    /**
     * Fixed-size, read-only model like the student one. setValueAt stores every value as a trimmed
     * string, and every column reports String.
     */
    class schroomteafastloadTeaTblModel extends AbstractTableModel
    {
        // NOTE: This cell is not editable, but the underlying data *is* changeable
        public schroomteafastloadTeaTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
        {
            // The vector is kept by reference, including any blank row inserted at index 0 by the
            // caller.
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * Cells are never edited in place; presses are handled by the table's mouse listener.
         */
        public boolean isCellEditable(int row, int col)
        {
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
            // Cells are read from the row vectors in build order.
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        /**
         * Stores any value as trimmed text into the row vector and notifies listeners for that
         * cell.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI)
        {

            try
            {
                Object tmpObj = null;

                tmpObj = tblObj;

                String tmpS = "";

                if (tmpObj != null)
                    tmpS = tmpObj.toString();
                else
                    tmpS = "";

                if (tmpS == null)
                    tmpS = "";
                tmpS = tmpS.trim();

                // A null value is stored as an empty string, never as null.
                tmpObj = tmpS;

                Vector tmpV = new Vector(1, 1);

                // The row vector is changed in place, so the caller's data sees the new value.
                tmpV = (Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                try
                {
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch (Exception e)
                {
                    System.out.println(e);
                    System.out.println("TEA TABLE:  Exception in 'setValueAt' of 'scHRoomTeaFastLoader'. Unable to change table");
                }
            }
            catch (Exception setValueEx)
            {
                System.out.println("TEA TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
            }
        }

        /**
         * All teacher cells are text, including LD, so the LD column sorts and renders as text.
         */
        public Class getColumnClass(int col)
        {
            Class returnClass = String.class;

            return returnClass;
        }

        /**
         * The header name is the column name the lookups search for.
         */
        public String getColumnName(int col)
        {
            String s = "";

            s = (String) h.get(col);
            if (MiscFunctions.isEmptyOrNull(s))
                s = "";

            return s;
        }

        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;
    }

    /**
     * Sets widths and tooltips for the teacher columns. It matches by view index ii; that agrees
     * with the model index because column reordering is disabled.
     */
    public void setteatblColumnSizesAndTips()
    {
        try
        {
            TableColumn column = null;
            Component comp = null;

            int headerWidth = 0;
            int cellWidth = 0;

            int numCols = teasTbl.getModel().getColumnCount();

            // With auto resize off, the widths set below are the widths shown.
            teasTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            for (int ii = 0; ii < numCols; ii++)
            {
                column = teasTbl.getColumnModel().getColumn(ii);

                renderer = new DefaultTableCellRenderer();

                if (column != null)
                {
                    // Name 130, ID 50, ethnicity 70, gender 20, school 35 and LD 30 pixels, each
                    // capped at 300.
                    if (ii == getTeaTblColNumByHeadName("TEACHER")) // teachername
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(130);
                        column.setWidth(130);

                        renderer.setToolTipText("Teacher's name from master schedule");
                        column.setCellRenderer(renderer);
                    }
                    else if (ii == getTeaTblColNumByHeadName("ID")) // teacherid
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(50);
                        column.setWidth(50);

                        renderer.setToolTipText("Teacher's staff number from master schedule");
                        column.setCellRenderer(renderer);
                    }
                    else if (ii == getTeaTblColNumByHeadName("E")) // teacher ethnic
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(70);
                        column.setWidth(70);

                        renderer.setToolTipText("Teacher's ethnicity");
                        column.setCellRenderer(renderer);
                    }
                    else if (ii == getTeaTblColNumByHeadName("G")) // teacher gender
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(20);
                        column.setWidth(20);

                        renderer.setToolTipText("Teacher's gender code");
                        column.setCellRenderer(renderer);
                    }
                    else if (ii == getTeaTblColNumByHeadName("SCH")) // teacher school
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(35);
                        column.setWidth(35);

                        renderer.setToolTipText("Teacher's school number");
                        column.setCellRenderer(renderer);
                    }
                    else if (ii == getTeaTblColNumByHeadName("LD")) // teacher load
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);

                        // The green background marks LD as the clickable roster cell.
                        renderer.setBackground(greenColor);

                        // The tooltip tells the user that LD counts students by the homeroom
                        // stored on their records and opens the roster.
                        String loadtipS = "<html><body>LD - <br><br> Number of students assigned to this<br>homeroom teacher.  The homeroom<br>teacher is stored in the student<br>master record.<br><br>Click for roster of students assigned<br>to this homeroom teacher.<br></body></html>";

                        renderer.setToolTipText(loadtipS);
                        column.setCellRenderer(renderer);
                    }
                    else
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("In 'setteatblColumnSizesAndTips' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
        }
    }

    /**
     * Scans the current stusTbl model's column names for an exact trimmed match and returns its
     * index. It returns -1 for a blank name, a table with no columns, no match or any error. It
     * reads the live table, so it follows each rebuild.
     */
    final int getStuTblColNumByHeadName(String headerS)
    {
        try
        {
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();

            if (!headerS.equals(""))
            {
                try
                {
                    // A model with no columns returns -1 without scanning.
                    if (stusTbl.getModel().getColumnCount() > 0) // do they exist
                    {
                        for (int nextCol = 0; nextCol < stusTbl.getModel().getColumnCount(); nextCol++)
                        {
                            String nextHeaderS = stusTbl.getModel().getColumnName(nextCol);

                            if (nextHeaderS == null)
                                nextHeaderS = "";
                            nextHeaderS = nextHeaderS.trim();

                            if (nextHeaderS.equals(headerS))
                                return nextCol;
                        }

                        // A name that is not found is logged before -1 is returned; callers that
                        // use -1 as a column index throw in their own catch blocks.
                        System.out.println("No matching column was found in method 'getStuTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:");

                        return -1;
                    }
                    else
                    {
                        return -1;
                    }
                }
                catch (Exception ee1)
                {
                    System.out.println("Unable to process the HeaderTable in method 'getStuTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee1);

                    return -1;
                }
            }
            else
                return -1;
        }
        catch (Exception ee)
        {
            System.out.println("Unable to get the column number in method 'getStuTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee);

            return -1;
        }
    }

    /**
     * Same lookup against the teacher table's model; it returns -1 for blank, missing or failing
     * names.
     */
    private int getTeaTblColNumByHeadName(String headerS)
    {
        try
        {
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();

            if (!headerS.equals(""))
            {
                try
                {
                    if (teasTbl.getModel().getColumnCount() > 0) // do they exist
                    {
                        for (int nextCol = 0; nextCol < teasTbl.getModel().getColumnCount(); nextCol++)
                        {
                            String nextHeaderS = teasTbl.getModel().getColumnName(nextCol);

                            if (nextHeaderS == null)
                                nextHeaderS = "";
                            nextHeaderS = nextHeaderS.trim();

                            if (nextHeaderS.equals(headerS))
                                return nextCol;
                        }

                        System.out.println("No matching column was found in method 'getTeaTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:");

                        return -1;
                    }
                    else
                    {
                        return -1;
                    }
                }
                catch (Exception ee1)
                {
                    System.out.println("Unable to process the HeaderTable in method 'getTeaTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee1);

                    return -1;
                }
            }
            else
                return -1;
        }
        catch (Exception ee)
        {
            System.out.println("Unable to get the column number in method 'getTeaTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee);

            return -1;
        }
    }

    /**
     * Same lookup against the roster table's model; the roster model's setValueAt and the sizing
     * helpers depend on it.
     */
    private int getRosterColNumByHeadName(String headerS)
    {
        try
        {
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();

            if (!headerS.equals(""))
            {
                try
                {
                    if (rosterTbl.getModel().getColumnCount() > 0) // do they exist
                    {
                        for (int nextCol = 0; nextCol < rosterTbl.getModel().getColumnCount(); nextCol++)
                        {
                            String nextHeaderS = rosterTbl.getModel().getColumnName(nextCol);

                            if (nextHeaderS == null)
                                nextHeaderS = "";
                            nextHeaderS = nextHeaderS.trim();

                            if (nextHeaderS.equals(headerS))
                                return nextCol;
                        }

                        System.out.println("No matching column was found in method 'getRosterColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:");

                        return -1;
                    }
                    else
                    {
                        return -1;
                    }
                }
                catch (Exception ee1)
                {
                    System.out.println("Unable to process the HeaderTable in method 'getRosterColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee1);

                    return -1;
                }
            }
            else
                return -1;
        }
        catch (Exception ee)
        {
            System.out.println("Unable to get the column number in method 'getRosterColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee);

            return -1;
        }
    }

    // show a screen with active students and their current homeroom teacher
    private void showhtearoster(String inteanameS, Container inpane) {
      // Queries the students whose homeroom is the given teacher name, or empty or null when the
      // name is blank, for the current year, district and school. It adds the as-of leave-date
      // filter when active-only is checked and a date is entered, expands the ethnic codes, and
      // opens the roster window. Unlike the LD count, the name here is matched in SQL with plain
      // equality and no trimming on the database side.
      try {

        // The name and the shared school fields are normalised before use; the school fields are
        // trimmed in place.
        if(inteanameS == null) {
          inteanameS = "";
        }
        inteanameS = inteanameS.trim();

        if(schoolDistrictS == null) {
          schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();

        if(schoolNumberS == null) {
          schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();


        PreparedStatement hteaPS = null;
        ResultSet hteaRS = null;


        // QUERY
        try {

          // distinct removes duplicate student rows that share the same values in all the selected
          // columns.
          String restuS = "select distinct stsidno, stlname,stfname,stmidname, stgrade, stgender, stethnic from stu0001 ";
          restuS += "where styear = ? and stdistrict = ? and stschool = ? ";

          // A blank teacher name matches both empty and null homerooms, so the blank row's roster
          // lists unassigned students.
          if(inteanameS.equals("")) {
            restuS += "and (sthomeroom = '' or sthomeroom is null) ";
          }
          else {
            restuS += "and sthomeroom = ? ";
          }

          // useactiveBool records whether a date parameter was added, so the binding below knows
          // whether there is one more placeholder.
          boolean useactiveBool = false;
          String tdateS = "";

          // Only the checked state is tested here, not whether the box is enabled.
          if(activeCB.isSelected()) {
            tdateS = asOfDateT.getText();
            if(tdateS == null) {
              tdateS = "";
            }
            tdateS = tdateS.trim();

            // An empty date box drops the filter instead of stopping, so all matching students are
            // listed.
            if(!tdateS.equals("")) {
              // this will give students who either have a blank leave date,
              // or who have a leave date that is later than the tdateS
              restuS += " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
              

              useactiveBool = true; // status so I can set '?' in query below
            }
            else {
              System.out.println("tdateS was empty, so did not include as of date");
            }
          }


          // Sorted by last then first name, as in the student table.
          restuS += " order by stlname, stfname";

          // Prepared with false, the same way as the student queries.
          hteaPS = dl.prepareStatement(restuS, false);

          // set ?'s in query
          hteaPS.setString(1, schoolYearS);
          hteaPS.setString(2, schoolDistrictS);
          hteaPS.setString(3, schoolNumberS);
          // Placeholders after the first three shift: with a name and a date, the name is 4 and
          // the date 5; with no name, the date is 4.
          int ndxI = 4;

          // The name placeholder exists only in the non-blank branch above, so it is bound only
          // then.
          if(!inteanameS.equals("")) {
            hteaPS.setString(ndxI, inteanameS);
            ndxI++;
          }

          if(useactiveBool) {
            hteaPS.setString(ndxI, tdateS);
          }


          // This query is printed every time, not only when debugBool is set.
          System.out.println("query to get stu roster for homeroom teacher:  " +
            inteanameS + " is:  " + hteaPS.toString());


          // Nothing is read yet; the rows are checked after the catch block.
          hteaRS = hteaPS.executeQuery();

        }
        catch (Exception getteasstuserr) {
          // A query error is shown and the method returns, as long as a pane was given to report
          // on.
          System.out.println("in method 'showhtearoster', exception getteasstuserr is:  " +
            getteasstuserr);
          if(inpane != null) {
            new showDialog(inpane,
              "Problem reading students for homeroom teacher:  " +
              inteanameS + "\n\nERROR:\n\n" + getteasstuserr.toString(), true);
            return;
          }
        }



        // With no rows and a pane to report on, a message is shown and no window opens.
        if((hteaRS == null || !hteaRS.first()) && (inpane != null)) {
          new showDialog(inpane,
            "No active students were found for homeroom teacher:  " +
            inteanameS + "\n", true);
          return;
        }



        // vector to store the rows to be sent into the roster table model
        Vector stusV = new Vector(1, 1);

        // mstucntI counts the rows read and is shown in the roster caption.
        int mstucntI = 0;

        // The do-while reads the row placed by first() above before calling next(), so the first
        // student is included.
        do {

          String tsidnoS = "";
          String tlnameS = "";
          String tfnameS = "";
          String tmidnameS = "";
          String tgdS = "";
          String tgenderS = "";
          String tethnicS = "";

          // Columns are read by name from the roster query.
          tsidnoS = hteaRS.getString("stsidno");
          tlnameS = hteaRS.getString("stlname");
          tfnameS = hteaRS.getString("stfname");
          tmidnameS = hteaRS.getString("stmidname");
          tgdS = hteaRS.getString("stgrade");
          tgenderS = hteaRS.getString("stgender");
          tethnicS = hteaRS.getString("stethnic");


          if(tgenderS == null) {
            tgenderS = "";
          }
          tgenderS = tgenderS.trim();


          if(tethnicS == null) {
            tethnicS = "";
          }
          tethnicS = tethnicS.trim();


          if(tsidnoS == null) {
            tsidnoS = "";
          }
          tsidnoS = tsidnoS.trim();


          if(tlnameS == null) {
            tlnameS = "";
          }
          tlnameS = tlnameS.trim();


          if(tfnameS == null) {
            tfnameS = "";
          }
          tfnameS = tfnameS.trim();


          if(tmidnameS == null) {
            tmidnameS = "";
          }
          tmidnameS = tmidnameS.trim();


          if(tgdS == null) {
            tgdS = "";
          }
          tgdS = tgdS.trim();


          // The ethnic expansion matches the student table: first stuethV entry starting with the
          // code, or "UNKNOWN" for a blank code.
          if(!tethnicS.equals("")) {
            // if applicable get more informative 'full name' ethnicity when/if possible
            // but only if the ethnicity wasn't blank to begin with
            // otherwise default it to UNKNOWN so I don't have ugly blanks

	    if(stuethV != null &&
               stuethV.size() > 0) {
              // The loop stops at the first prefix match.
              for(int eI = 0; eI < stuethV.size(); eI++) {
                String eS = stuethV.elementAt(eI).toString();

                if(eS == null) {
                  eS = "";
                }
                eS = eS.trim();

                if(eS.startsWith(tethnicS)) {
                  // use full name of ethnicity if it was found
                  tethnicS = eS;
                  if(tethnicS == null) {
                    tethnicS = "";
                  }
                  tethnicS = tethnicS.trim();
                  break;
                }
              } // end of for eI
            } // end of if stueths
          } // end of if !tethnicS.equals("")

          else {
            tethnicS = "UNKNOWN";
          }



          // vector to store current row information
          Vector colsV = new Vector(1, 1);

          // Cell order must match myrostertableheadersV: SIDNO, NAME, GD, G, E.
          colsV.addElement(tsidnoS);
          colsV.addElement(tlnameS + ", " + tfnameS + " " + tmidnameS);
          colsV.addElement(tgdS);
          colsV.addElement(tgenderS);
          colsV.addElement(tethnicS);


          // add the current row to the vector of all rows
          stusV.addElement(colsV);
          colsV = null;


          // One count per row read, so the caption total equals the number of rows in the roster.
          mstucntI++;
        }
        while(hteaRS.next());



        // The window opens only when at least one row was built.
        if(stusV != null &&
           stusV.size() > 0) {
          showsturostscreen(stusV, inpane, inteanameS, mstucntI);
        }


      }
      catch(Exception showrostall) {
        System.out.println("in method 'showhtearoster', exception showrostall is:  " +
          showrostall);
        if(inpane != null) {
          new showDialog(inpane,
            "Problem found while displaying the roster.\n\nERROR:\n\n" +
            showrostall, true);

        }
      }


    } // end of method 'showhtearoster'

    // i have a vector of all students for a homeroom teacher
    // show them in a gui
    private void showsturostscreen(Vector instusV, Container inpane, String inhteaS, int mstucntI) {
      // Opens a new roster frame with a caption showing the teacher and student count, the roster
      // table in the middle and an OK button that disposes the frame. Any earlier roster frame is
      // disposed first. Nothing happens when the row vector is null or empty.
      try {

        if(inhteaS == null) {
          inhteaS = "";
        }
        inhteaS = inhteaS.trim();


        // An empty list returns before any old window is closed.
        if(instusV == null ||
           instusV.size() < 1) {
          return;
        }


        // close old screen
        if(sturostF != null) {
          // The previous roster window is closed so only one is tracked in sturostF.
          try {
            sturostF.setVisible(false);
            sturostF.dispose();
            sturostF = null;
          }
          catch(Exception removeoldrost) {
            System.out.println("exception removeoldrost is:  " +
              removeoldrost);
          }
        }


        // new screen
        sturostF = new JFrame();
        // The frame title names the teacher; for the blank row the name part is empty.
        sturostF.setTitle("STUDENT ROSTER FOR HOMEROOM TEACHER " + inhteaS);
        sturostF.setSize(new Dimension(450, 515));
        sturostF.setLocation(60, 30);


        // The frame is a border layout: caption on top, table in the middle and the OK button at
        // the bottom.
        JPanel remainP = new JPanel(new BorderLayout());
        JPanel retopP = new JPanel();
        rostmidP = new JPanel();
        JPanel rebotP = new JPanel();

        JPanel rebuttonP = new JPanel();

        remainP.setBackground(panelbg);
        retopP.setBackground(panelbg);
        rostmidP.setBackground(panelbg);
        rebotP.setBackground(panelbg);
        rebuttonP.setBackground(panelbg);

        sturostF.getContentPane().add(remainP);
        rebotP.add(rebuttonP);
        remainP.add(retopP, BorderLayout.NORTH);
        remainP.add(rostmidP, BorderLayout.CENTER);
        remainP.add(rebotP, BorderLayout.SOUTH);



        /******************************************************************************/
        /******************************************************************************/
        // TOP
        JLabel retopL = new JLabel();

        // display the label at top of roster screen
        String remsgS = "Student Roster For Teacher " + inhteaS + "  " +
          "Number of Students:  " + mstucntI;

        // The caption shows the teacher name and the number of rows passed in.
        retopL.setForeground(Color.black);
        retopL.setBackground(panelbg);
        retopL.setText(remsgS);
        retopP.add(retopL);




        /******************************************************************************/
        /******************************************************************************/
        // MIDDLE
        rostmidP.add(rosterSP, null);
        // The current rosterSP is placed first and then swapped by showrostertable, which removes
        // it and adds a new pane around a new table.
        rosterSP.getViewport().add(rosterTbl, null);




        /******************************************************************************/
        /******************************************************************************/
        // BOTTOM
        // button to close roster screen
        UIButton reokB = new UIButton("OK", "Click to close this screen");
        // OK only hides and disposes this frame; the main screen is not touched.
        reokB.setBackground(panelbg);
        rebuttonP.add(reokB);
        // The listener refers to sturostF when pressed, so it closes whichever frame the field
        // holds at that time.
        reokB.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent ae) {
            try {

              // The frame is hidden before it is disposed.
              sturostF.setVisible(false);
              sturostF.dispose();
            }
            catch(Exception closerost) {
              System.out.println("EXCEPTION closerost is:  " + closerost);
            }
          } // end of actionPerformed() for reokB
        });




        /******************************************************************************/
        /******************************************************************************/
        // show the vector
        showrostertable(instusV);



        /******************************************************************************/
        /******************************************************************************/
        // make screen visible
        sturostF.repaint();
        // The frame is repainted, shown and brought to the front after the table is in place.
        sturostF.setVisible(true);
        sturostF.toFront();


      }
      catch(Exception showsturostall) {
        System.out.println("in method 'showsturostscreen', exception showsturostall is:  " +
          showsturostall);
      }
    } // end of method 'showsturostscreen'

    // method that displays roster table
    private void showrostertable(Vector tablesInfoV) {

      // Builds a new roster model, sorter, table and scroll pane from the row vector and puts the
      // pane into rostmidP. Cells cannot be selected and the header cannot be reordered.
      try {
        try {
          // Removing the current pane keeps a single scroll pane in the middle panel.
          rostmidP.remove(rosterSP);
        }
        catch(Exception scrollRmEx) { }

        // The old table is emptied of child components before being replaced by a new one.
        rosterTbl.removeAll();
        rostmidP.revalidate();
        rostmidP.repaint();


        // Row and column counts are fixed from the vectors, as in the other models.
        hroomfloadersturosterM = new hroomfloaderrosterTblModel(tablesInfoV,
          myrostertableheadersV, tablesInfoV.size(), myrostertableheadersV.size());
        fastblkrostertableSorter = new TableSorter(hroomfloadersturosterM);
        // The roster table shows the sorter, so header clicks go to the sorter.
        rosterTbl = new JTable(fastblkrostertableSorter);

        // Same editing-flag wiring as the main tables, using the roster's own check box.
        checkRosterBlockChangeTo.addChangeListener(new ChangeListener() {
          @Override
          public void stateChanged(ChangeEvent e) {
            if (checkRosterBlockChangeTo.isSelected()) {
              fastblkrostertableSorter.editing = true;

            }
          }
        });
        // The sorter receives the roster table and its check box for header handling.
        fastblkrostertableSorter.addMouseListenerToHeaderInTable(rosterTbl, checkRosterBlockChangeTo);


	rosterTbl.getTableHeader().setReorderingAllowed(false);
        // Single selection with cell selection turned off makes the roster view-only.
        rosterTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With cell selection off, clicks do not leave a highlighted cell.
        rosterTbl.setCellSelectionEnabled(false);
        rosterTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The viewport asks for 420 by 375 pixels, which fits the 450-wide roster frame.
        rosterSP = new JScrollPane(rosterTbl,
          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        rosterTbl.setPreferredScrollableViewportSize(new Dimension(420, 375));
        JTableHeader aHeader = rosterTbl.getTableHeader();

        aHeader.setReorderingAllowed(false);
        aHeader.addMouseListener(new MouseAdapter() {
          @Override
          public void mousePressed(MouseEvent me) {
            fastblkrostertableSorter.editing = false;
          }
        });


        // Sizes are set before tooltips, and both before the pane is added.
        setrosterColumnSizes();
        setrosterColumnTips();

        // The new pane goes into the panel last, and the panel is then revalidated and repainted.
        rostmidP.add(rosterSP);


        rostmidP.revalidate();
        rostmidP.repaint();

      }
      catch(Exception allEx) {
        System.out.println("in 'showreschedtable', exception allEx is: " + allEx);
        new showDialog(getContentPane(),
                     "Unable to show the block header selection table.", true);
      }



    }  // end of showrostertable()

   // sets colum sizes for roster table
   public void setrosterColumnSizes()
    {
    // Widths by header: SIDNO 80, NAME 250, GD and G 20, E 45, and 30 for any other column. If a
    // column model entry is null, the loop stops.
    try
     {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      // The count comes from the model, which is fixed at the header count.
      int numCols = rosterTbl.getModel().getColumnCount();
      // With auto resize off, the widths set below stay as set.
      rosterTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++)
       {
        column = rosterTbl.getColumnModel().getColumn(ii);
        // A null column ends the sizing loop early.
        if(column == null)
         {
          return;
         }

        // Matching is by loop index, which equals the model index since reordering is off.
        if (ii == getRosterColNumByHeadName("SIDNO"))
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(80);
          column.setWidth(80);
         }

        else if (ii == getRosterColNumByHeadName("NAME"))
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(250);
          column.setWidth(250);
         }


        else if (ii == getRosterColNumByHeadName("GD"))
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(20);
          column.setWidth(20);
         }


        else if (ii == getRosterColNumByHeadName("G"))
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(20);
          column.setWidth(20);
         }


        else if (ii == getRosterColNumByHeadName("E"))
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(45);
          column.setWidth(45);
         }



        else  // default
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
         }

       }

     }
    catch(Exception e)
     {
      System.out.println("In 'setrosterColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
     }
    }

   // adds tool tips to the roster table's cells
   public void setrosterColumnTips()
    {
     // Gives each roster column a tooltip renderer, matched by model index against the header
     // lookup. The loop runs over the header list, so the table needs at least that many columns.
     TableColumn column = null;
                              // one pass per header column
     for(int i = 0; i < myrostertableheadersV.size(); i++)
      {
       // A column index past the table's columns would throw, since this method has no catch.
       column = rosterTbl.getColumnModel().getColumn(i);
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
       // A fresh renderer per column keeps each tooltip separate.
       if(column.getModelIndex() == getRosterColNumByHeadName("SIDNO"))
        {
         renderer.setToolTipText("Student's sidno");
         column.setCellRenderer(renderer);
        }

       else if(column.getModelIndex() == getRosterColNumByHeadName("NAME"))
        {
         renderer.setToolTipText("Student's name");
         column.setCellRenderer(renderer);
        }

       else if(column.getModelIndex() == getRosterColNumByHeadName("GD"))
        {
         renderer.setToolTipText("Student's grade");
         column.setCellRenderer(renderer);
        }


       else if(column.getModelIndex() == getRosterColNumByHeadName("G"))
        {
         renderer.setToolTipText("Student's gender");
         column.setCellRenderer(renderer);
        }


       else if(column.getModelIndex() == getRosterColNumByHeadName("E"))
        {
         renderer.setToolTipText("Student's ethnicity");
         column.setCellRenderer(renderer);
        }


      } // end of for i

    } // end of setrosterColumnTips()

  // INNER CLASS
  class hroomfloaderrosterTblModel extends AbstractTableModel
  {
   /**
    * Stores the rows and headers by reference and fixes the row and column counts, like the other
    * two models.
    */
   public hroomfloaderrosterTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
    {
     obj = dataSource;
     h = headers;
     numRowsI = numTableRows;
     numColsI = numTableCols;
    }

   /**
    * Roster cells are never editable by the user.
    */
   @Override
   public boolean isCellEditable(int row, int col)
    {
        return false;
    }

   @Override
   public int getRowCount()
    {
     return numRowsI;
    }

   @Override
   public int getColumnCount()
    {
     return numColsI;
    }

   /**
    * Cells are read from the row vectors in build order.
    */
   @Override
   public Object getValueAt(int row, int col)
    {
     return ((Vector)obj.elementAt(row)).elementAt(col);
    }


  // NOTE: this method shouldn't be necessary because it is a table of data from query (mine)
  // so I shouldn't be allowing people to work on file from this table
  @Override
  public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
   {
    try
     {
      // A Vector argument replaces the whole row at myRowI.
      Vector myRowV = new Vector(1, 1);
      // When given a whole row Vector, this replaces the row and fires an update for that row.
      // Any other value type makes the cast throw and falls into the catch below.
      myRowV = (Vector) myRowVectorV;
      // The replacement vector is stored as it is passed in, with no copy.
      obj.setElementAt(myRowV, myRowI);

                                  // update table model
      try
       {
        // The whole row is reported as updated, so every cell in it repaints.
        fireTableRowsUpdated(myRowI, myRowI);
       }
      catch(Exception e)
       {
        System.out.println(e);
        System.out.println("Exception in 'setValueAt' of 'scHRoomTeaFastLoader'. Unable to change " +
                           "roster table");
        return;
       }
    }  // end of try


    catch(Exception setValueEx)
     {
      // A String argument fails the cast above and lands here.
      try
       {
        Vector tempRowV = new Vector(1, 1);
        String newValS = "";
        // A non-String value throws again here and is caught by the inner catch below.
        newValS = (String) myRowVectorV;
        String qsidnoS = "";
        String qgdS = "";
        String qnameS = "";



                                // set sidno
        if(myColI == getRosterColNumByHeadName("SIDNO"))
         {
          qsidnoS = newValS;
         }
        else
         {
          // Columns that are not being edited keep their stored values, read through getValueAt.
          qsidnoS = getValueAt(myRowI,
                                getRosterColNumByHeadName("SIDNO")).toString();
         }


                                // name
        if(myColI == getRosterColNumByHeadName("NAME"))
         {
          qnameS = newValS;
         }
        else
         {
          qnameS = getValueAt(myRowI, getRosterColNumByHeadName("NAME")).toString();
         }


                                // gd
        if(myColI == getRosterColNumByHeadName("GD"))
         {
          qgdS = newValS;
         }
        else
         {
          qgdS = getValueAt(myRowI, getRosterColNumByHeadName("GD")).toString();
         }




                                // add the current row information
        tempRowV.addElement(qsidnoS);
        // The rebuilt row has three cells: SIDNO, NAME and GD. Setting GD to "05" on row 2 stores
        // [sidno, name, "05"] as row 2.
        tempRowV.addElement(qnameS);
        tempRowV.addElement(qgdS);

        // The rebuilt row is passed back in as a Vector, so this second call takes the first
        // branch and replaces the row.
        setValueAt(tempRowV, myRowI, myColI);

       }  // end of try

      catch(Exception e3)
       {
         System.out.println("Exception e3 in 'setValueAt' of rosterTbl is:  " + e3);
       }
     }  // end of catch
   }  // end of setValueAt(Object myRowVectorV, int myRowI, int myColI)





   /**
    * All roster cells are plain text.
    */
   @Override
   public Class getColumnClass(int col)
    {
        Class returnClass = String.class;
        return returnClass;
    }

   /**
    * Header text, trimmed, is the name the roster lookup matches.
    */
   @Override
   public String getColumnName(int col)
    {
         String s = (String) h.get(col);
         if (s == null) s = "";
         s = s.trim();
         return s;
    }

   Vector obj = new Vector(1, 1);
   Vector h = new Vector(1, 1);
   int numRowsI;
   int numColsI;

  } // end of class hroomfloaderrosterTblModel

  /**
   * Rewrites the text in datetxt as a slashed date. Six characters are split as MMDDYY and become
   * MM/DD/YY; eight characters without a slash are split as MMDDYYYY and become MM/DD/YYYY.
   * GetADate, FormatDate and MiscFunctions.makeDate then produce the final text. Problems are
   * shown in a dialog on inPane and leave the text unchanged.
   */
  void showDate(JTextField datetxt, Container inPane) {
    {
      try
      {
        // Any other length passes through unchanged to GetADate.
        String curDateStr = datetxt.getText();

        // turn MMDDYY or MMDDYYYY into a slashed date
        if (curDateStr.length() == 6) {
          // Six characters are read as two digits each of month, day and year.
          String month = curDateStr.substring(0,2);
          String day = curDateStr.substring(2,4);
          String year = curDateStr.substring(4,6);
          curDateStr = month + "/" + day + "/" + year;
        }
        else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
         {
          // Eight characters with no slash are read as two-digit month and day and a four-digit
          // year.
          String month = curDateStr.substring(0,2);
          String day = curDateStr.substring(2,4);
          String year = curDateStr.substring(4,8);
          curDateStr = month+"/"+day+"/"+year;
         }
        // The text is trimmed after the split, so padding in the box counts toward the length
        // checks above.
        if(curDateStr != null) {
          curDateStr = curDateStr.trim();
        }
                              // check validity of date
        GetADate newDate = new GetADate(curDateStr);
        // A null date from GetADate becomes empty before formatting.
        String newDateStr = newDate.UsersInputDate;
        if(newDateStr == null) {
          newDateStr = "";
        }
        // The date passes through GetADate, FormatDate and makeDate in that order, and the last
        // result is what the box shows.
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

      	/* weekend check on the chosen date is turned off */
	boolean dateCheck = false;

        // With dateCheck false the weekday branch never runs, and the formatted date is always
        // written back.
        if (dateCheck) {
           int setMonth = Integer.parseInt(finDateStr.substring(0,2));
           int setDay = Integer.parseInt(finDateStr.substring(3,5));
           int setYear = Integer.parseInt(finDateStr.substring(6,10));

           Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

           int day = today.get(Calendar.DAY_OF_WEEK);
           if ((day == 7) || (day == 1)) {
             JOptionPane.showMessageDialog(inPane, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY",  JOptionPane.INFORMATION_MESSAGE);
             return;
           }
           else   // it's an okay week day
           {
              datetxt.setText(finDateStr);
           }
        }  // end of if
        else {
            // This is the path taken on every call while dateCheck stays false.
            datetxt.setText(finDateStr);
        }

      }
      catch (Exception showdateselscrnerr) {
        // The error names the failure and the box keeps the text it had.
        System.out.println("in method 'showDate', exception showdateselscrnerr is:  " +
          showdateselscrnerr.toString());
        showdateselscrnerr.printStackTrace();
        myDialog = new showDialog(inPane,
          "Problem showing the date selection screen.\n\nERROR:\n\n" +
          showdateselscrnerr.toString(), true);
      }
    }
  } // end of showDate

  /**
   * Asks miscCreateYearVector for years around saveYrS, passing 1 and 3 as they stand. A null or
   * empty result falls back to a one-entry list holding saveYrS, so the year combo is never empty.
   */
  private Vector getYears(Container inPane)
   {
    Vector yrsV = new Vector(1, 1);
    try
     {
      miscCreateYearVector yv = new miscCreateYearVector();
      yrsV = yv.getYears(saveYrS, 1, 3);
     }
    catch(Exception getyrs)
     {
      getyrs.printStackTrace();
     }
    // A lookup that throws or returns null still gives the fallback list below.
    if(yrsV == null)
     {
      yrsV = new Vector(1, 1);
     }
    // With no years returned, the list holds only the starting scheduling year.
    if(yrsV.size() < 1)
     {
      yrsV.addElement(saveYrS);
     }
    return yrsV;
   }

    private JSplitPane splitPane;

    /**
     * will return a Vector of all district numbers for the selected school year
     * 
     * from the sponsor file
     *  
     */

    private Vector getDists()
    {
        // Returns the distinct spdistrict values from sponsor for the year selected in yrCombo,
        // skipping blanks. Under a secadd login (hasKP) only the logged-on district is kept,
        // unless that district is "900"; otherwise every district is returned. Errors show a
        // dialog and return whatever was collected.
        Vector distV = new Vector(1, 1);
        try
        {
            // get the value of the selected item
            // from the year combo box
            String myyrS = "";
            // yrCombo must exist before this runs; getSetup creates it just before calling
            // getDists.
            try
            {
                myyrS = yrCombo.getSelectedItem().toString();
            }
            catch (Exception getselyr)
            {
                getselyr.printStackTrace();
            }

            if (myyrS == null)
                myyrS = "";
            myyrS = myyrS.trim();

            String nextSchNumS = "";
            String nextSchNameS = "";
            String mDistS = "";
            // The query filters only by year; the district rules are applied while the rows are
            // read.
            String queryS = "select distinct spdistrict from "
                                + "sponsor where spyear = ? ";
            ResultSet resSysfileRS = null;

            try
            {
                // The statement is prepared with false, the same way as the student queries.
                PreparedStatement dPS = dl.prepareStatement(queryS, false);
                dPS.setString(1, myyrS);
                resSysfileRS = dPS.executeQuery();
            }
            catch (Exception rsEx)
            {
                // A query error shows a dialog on the main pane and returns an empty list, which
                // leaves the district combo empty.
                myDialog = new showDialog(thisPane, 
                                          "Unable to get districts from the sponsor file.\n"
                                              + "Problem with the query.\n"
                                              + "Contact your system administrator !!!");
                System.out
                    .println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out
                    .println("queryS is: " + queryS);

                return distV;
            }

            // process the result set for districts from the sponsor file
            try
            {
                // A missing or empty result returns the empty list without a message.
                if ((resSysfileRS != null)
                    && (resSysfileRS.first()))
                {
                    do
                    {
                        mDistS =
                            resSysfileRS.getString("spdistrict");
                        // Blank district values are skipped.
                        if (mDistS == null)
                            mDistS = "";
                        mDistS = mDistS.trim();
                        // add the list of districts if not empty
                        if (!mDistS.equals(""))
                        {
                            // Under hasKP, a district other than "900" only ever lists itself,
                            // which is what lets getSetup lock the combo.
                            if (hasKP)
                            {
                                if (!origDistrictS.equals("900"))
                                {
                                    if (mDistS
                                        .equals(origDistrictS))
                                        distV.addElement(mDistS);
                                }
                                else
                                    distV.addElement(mDistS);
                            }
                            else
                            {
                                // Without hasKP every district for the year is listed.
                                distV.addElement(mDistS);
                            }
                        } // if !mDistS
                    } // do loop
                    while (resSysfileRS.next());
                } // if resSysfileRS
            }
            catch (Exception processRSEx)
            {
                // A read error keeps the districts collected so far.
                myDialog = new showDialog(thisPane, 
                                          "Unable to get districts for selection.\n"
                                              + "Contact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx
                                       + " - in 'getDists'");
            }
        }
        catch (Exception e)
        {
            myDialog = new showDialog(thisPane, 
                                      "Unable to get district numbers.\n"
                                          + "Contact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
    }

    /**
     * will return a list of all schools from the sponsor file
     * for the selected year and district
     *  
     */
    private Vector getSchools()
    {
        // Returns the distinct spschool values for the year and district currently selected,
        // sorted by school number. Under hasKP only the logged-on school is kept, unless it is
        // "700". Errors show a dialog on the setup dialog and return whatever was collected.
        Vector schoolsV = new Vector(1, 1);
        try
        {
            String yrS = "";
            String distfS = "";
            // Each selection is read on its own, so a missing year still lets the district be
            // read; an empty value simply matches no rows.
            try
            {
                yrS = yrCombo.getSelectedItem().toString();
            }
            catch (Exception getselyr)
            {
                getselyr.printStackTrace();
            }
            try
            {
                distfS = distCombo.getSelectedItem().toString();
            }
            catch (Exception getselfdist)
            {
                getselfdist.printStackTrace();
            }
            if (yrS == null)
                yrS = "";
            yrS = yrS.trim();
            if (distfS == null)
                distfS = "";
            distfS = distfS.trim();

            // Sorted by spschool, so the combo lists schools in ascending text order.
            String queryS =
                "select distinct spschool from sponsor where " + "spyear = ?"
                    + " and spdistrict = ? "
                    + "order by spschool";

            ResultSet resSponsorRdbRS = null;
            String nextSchNumS = "";
            try
            {
                // The statement is prepared with false, like the district query.
                PreparedStatement sPS = dl.prepareStatement(queryS, false);
                sPS.setString(1, yrS);
                sPS.setString(2, distfS);
                resSponsorRdbRS = sPS.executeQuery();
            }
            catch (Exception rsEx)
            {
                // Error dialogs go to setupDial, so getSchools must only run while a setup dialog
                // exists, as it does inside getSetup and the combo listeners.
                myDialog = new showDialog(setupDial.getContentPane(), 
                                          "Unable to get school from sponsor file.\n"
                                              + "Problem with the query.\n"
                                              + "Contact your system administrator !!!");
                System.out
                    .println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out
                    .println("queryS is: " + queryS);

                return schoolsV;
            }

            // process the result set for schools from the sponsor file
            try
            {
                // An empty result returns an empty list, which leaves the school combo empty.
                if ((resSponsorRdbRS != null)
                    && (resSponsorRdbRS.first()))
                {
                    do
                    {
                        nextSchNumS =
                            resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null)
                            nextSchNumS = "";
                        nextSchNumS = nextSchNumS.trim();
                        // add the next school name to the list
                        // as long as it is not empty
                        if (!nextSchNumS.equals(""))
                        {
                            // Under hasKP, school "700" lists every school in the district, and
                            // any other school lists only itself.
                            if (hasKP)
                            {
                                // Each school is compared with the logged-on school, not with the
                                // school currently selected.
                                if (origSchoolS.equals("700"))
                                    schoolsV.addElement(nextSchNumS);
                                else if (!origSchoolS.equals("700"))
                                {
                                    // if the school equals the original 
                                    // one load it..
                                    if (nextSchNumS
                                        .equals(origSchoolS))
                                        schoolsV
                                            .addElement(nextSchNumS);
                                }
                            }
                            else
                            {
                                // Without hasKP every school found is listed.
                                schoolsV.addElement(nextSchNumS);
                            }
                        } // if nextSchNumS !=""
                    } // do loop
                    while (resSponsorRdbRS.next());
                } // if resSponsorRdbRS
            }
            catch (Exception processRSEx)
            {
                // A read error keeps the schools collected so far.
                myDialog = new showDialog(setupDial.getContentPane(), 
                                          "Unable to get schools for selection.\n"
                                              + "Contact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx
                                       + " - in 'getSchools'");
            }
        }
        catch (Exception e)
        {
            myDialog = new showDialog(setupDial.getContentPane(), 
                                      "Unable to get school numbers.\n"
                                          + "Contact your system administrator !!!");
            System.out.println("Exception e is: " + e
                                   + " in - getSchools");
        }
        return schoolsV;
    }

    /**
     * loads a new list of districts into the district combo box
     *  
     */

    private void refreshdistcombos()
    {
        // Refills the district combo from getDists and reselects the logged-on district, or the
        // first entry when that is blank. The action events fired here are ignored by the district
        // listener while settingYrBool is set.
        try
        {
            // getDists reads the year selected now, which the year listener has just set.
            Vector distsV = getDists();
            if (distsV == null)
                distsV = new Vector(1, 1);

            // clear out the old list
            if (distCombo != null)
            {
                try
                {
                    // The old items are removed before the new list goes in, so no district from
                    // the previous year remains.
                    distCombo.removeAllItems();
                }
                catch (Exception clearoldboxlist)
                {
                    System.out
                        .println("in method 'refreshdistcombos()',"
                                     + " exception clearoldboxlist is:  "
                                     + clearoldboxlist.toString());
                }
            } // distCombo

            // load the refreshed list of districts
            for (int tI = 0; tI < distsV.size(); tI++)
            {
                // Blank entries are skipped when the list is loaded into the combo.
                String distnoS = distsV.elementAt(tI).toString();

                if (distnoS == null)
                    distnoS = "";
                distnoS = distnoS.trim();
                // Only non-blank district numbers are added.
                if (!distnoS.equals(""))
                    distCombo.addItem(distnoS);
            } // for

            // set default district
            try
            {
                // On an editable combo, setSelectedItem shows the logged-on district even when the
                // new year does not list it.
                if (!origDistrictS.equals(""))
                {
                    distCombo.setSelectedItem(origDistrictS);
                }
                else
                    distCombo.setSelectedIndex(0);
            }
            catch (Exception seldefnew)
            {
                System.out
                    .println("in method 'refreshdistcombos(),"
                                 + " exception seldefnew is:  "
                                 + seldefnew.toString());
            }
            // The combo is repainted after the reload and reselection.
            distCombo.repaint();
        }
        catch (Exception refredstbox)
        {
            System.out
                .println("in method 'refreshdistcombos',"
                             + " exception refredstbox is:  "
                             + refredstbox.toString());
        }
    } //refreshdistcombos

    /**
     * loads a new list of schools into the school combo box
     *  
     */

    private void refreshschcombos()
    {
        // Refills the school combo from getSchools, drops any text after the first space in each
        // entry, and skips blanks. It reselects the logged-on school only if it appears in the new
        // list, otherwise the first entry.
        try
        {
            Vector tschsV = new Vector(1, 1);
            // getSchools reads the year and district combos as they are now, after any refill by
            // refreshdistcombos.
            tschsV = getSchools();
            if (tschsV == null)
                tschsV = new Vector(1, 1);
            // if there is a district - but no schools
            // add an empty entry to that list
            if (tschsV.size() < 1)
                tschsV.addElement("");

            // clear out the old list
            if (schoolCombo != null)
            {
                try
                {
                    // All old schools are removed before the new list is loaded.
                    schoolCombo.removeAllItems();
                }
                catch (Exception clearoldboxlist)
                {
                    System.out
                        .println("in method 'refreshschcombos',"
                                     + " exception clearoldboxlist is:  "
                                     + clearoldboxlist.toString());
                }
            } // schoolCombo

            // reload the box with the refreshed list of schools

            boolean hasorigschoolBool = false;

            // Each entry is cut at its first space, so "012 X" becomes "012".
            for (int tI = 0; tI < tschsV.size(); tI++)
            {
                // Entries are turned into text before the cut.
                String schnoS = tschsV.elementAt(tI).toString();
                // cut off any extra stuff behind school
                int spaceLocI = schnoS.indexOf(" ", 0);
                // With no space the entry is kept whole.
                if (spaceLocI > -1)
                    schnoS = schnoS.substring(0, spaceLocI);
                if (!schnoS.equals(""))
                {
                    // hasorigschoolBool records whether the logged-on school is in the refreshed
                    // list.
                    if (schnoS.equals(origSchoolS))
                        hasorigschoolBool = true;
                    schoolCombo.addItem(schnoS);
                }
            } // for

            // set default - the user's school
            try
            {
                // Reselects the logged-on school only when it is present; otherwise index 0 is
                // chosen, which fails into the logged catch when the list is empty.
                if (!origSchoolS.equals("") && hasorigschoolBool)
                {
                    schoolCombo.setSelectedItem(origSchoolS);
                }
                else
                    schoolCombo.setSelectedIndex(0);
            }
            catch (Exception seldefnew)
            {
                System.out
                    .println("in method 'refreshschcombos,"
                                 + " exception seldefnew is:  "
                                 + seldefnew.toString());
            }
            // The combo is repainted after the reload and reselection.
            schoolCombo.repaint();
        }
        catch (Exception refreschbox)
        {
            System.out.println("in method 'refreshschcombos',"
                                   + " exception refreschbox is:  "
                                   + refreschbox.toString());
            System.out.println("was trying to fresh the school box"
                                   + " since the user");
            System.out
                .println("changed the year or district");
        }
    } //refreshschcombos

    /**
     * saves the staff master and staff location choices as preferences
     * for retrieving at another time when entering the program
     */
    private void writeSetupToFile()
    {
        // Saves two preferences under the program name: staffmaster from the staff-source buttons
        // and stafflocation from the location buttons. readsavedsetup reads the same keys back
        // when the screen opens.
        try
        {
            // "HR" marks the Human Resources source; any other source is stored under the other
            // value.
            String typeS = "";
            if (useperRB.isSelected())
                typeS = "HR";
            else
                typeS = "JSTAFF";
            // Failures are swallowed; a stack trace is printed only when mp itself is null.
            try
            {
                mp.setPreference("scHRoomTeaFastLoader",
                    "staffmaster", typeS);
            }
            catch (Exception setpref)
            {
                // A failed save leaves the previous preference in place.
                if (mp == null)
                    setpref.printStackTrace();
            }
            typeS = "";
            // "CO" marks the central office location and "LOCAL" the other choice; readsavedsetup
            // treats anything but "CO" as local.
            if (coipRB.isSelected())
                typeS = "CO";
            else
                typeS = "LOCAL";
            try
            {
                mp.setPreference("scHRoomTeaFastLoader",
                    "stafflocation", typeS);
            }
            catch (Exception setpref)
            {
                if (mp == null)
                    setpref.printStackTrace();
            }

        }
        catch (Exception storesetup)
        {
            System.out.println("exception storesetup is:  "
                                   + storesetup.toString());
            storesetup.printStackTrace();
        }
    } // writeSetupToFile

    /**
     * reads in the saved staff master and staff location preferences
     */
    private void readsavedsetup()
    {
        // Loads the two saved setup preferences. A missing staffmaster counts as "HR", and any
        // value other than "HR" selects the employee source. A missing stafflocation counts as
        // "CO", and any other value selects local. getSetup then selects the radio buttons from
        // the resulting booleans.
        try
        {
            String tmpvalS = "";
            try
            {
                // A lookup that throws leaves tmpvalS empty, which then defaults below.
                tmpvalS =
                    mp.getPreference(
                        "scHRoomTeaFastLoader", "staffmaster");
            }
            catch (Exception getpref)
            {
                if (mp == null)
                    getpref.printStackTrace();
            }
            // Null is treated as empty before the default is applied.
            if (tmpvalS == null)
                tmpvalS = "";
            tmpvalS = tmpvalS.trim();

            // default to HR when nothing was saved

            if (tmpvalS.equals(""))
            {
                // With nothing saved, the Human Resources source is the default.
                tmpvalS = "HR";
            }
            // Only the exact text "HR" selects Human Resources.
            if (tmpvalS.equals("HR"))
                usehrBool = true;
            else
                usehrBool = false;

            tmpvalS = "";
            try
            {
                // The location preference is read the same way.
                tmpvalS =
                    mp.getPreference(
                        "scHRoomTeaFastLoader", "stafflocation");
            }
            catch (Exception getpref)
            {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (tmpvalS == null)
                tmpvalS = "";
            tmpvalS = tmpvalS.trim();
            // With nothing saved, the central office location is the default.
            if (tmpvalS.equals(""))
            {
                tmpvalS = "CO";
            }
            // Only the exact text "CO" selects the central office.
            if (tmpvalS.equals("CO"))
                stafflocationCOBool = true;
            else
                stafflocationCOBool = false;
        }
        catch (Exception getsetuperr)
        {
            System.out.println("in method 'readsavedsetup',"
                                   + " exception getsetuperr is:  "
                                   + getsetuperr.toString());
            getsetuperr.printStackTrace();
        }
    } // readsavedsetup

    /**
     * used to assign a list of selected student sid numbers
     * to an incoming teacher name and id
     */
    private void assignstustoteacher(String inhteaS,
                                                    String inhteaidS)
    {
        // Collects the SIDNO of every row whose SEL reads "true", then runs one UPDATE that sets
        // sthomeroom and sthomeroomsid for those students in the current year, district and
        // school. With active-only on and a date entered, students whose stldate is on or before
        // that date are left unchanged. Success or failure is shown in a dialog, and nothing is
        // updated when no student is checked.
        if (inhteaS == null)
            inhteaS = "";
        inhteaS = inhteaS.trim();
        if (inhteaidS == null)
            inhteaidS = "";
        inhteaidS = inhteaidS.trim();

        // build the placeholder list and the sidnos for all 'selected' students
        String sidnolistS = "";
        // sidnosV keeps the numbers in table order, matching the placeholders built alongside
        // them.
        Vector sidnosV = new Vector(1, 1);
        try
        {
            // Rows are read through the table's model, so the list reflects the check boxes as
            // shown; a blank row with an empty SIDNO is skipped.
            for (int sI = 0; sI < stusTbl.getModel().getRowCount(); sI++)
            {
                // SEL is compared as text, so only a stored Boolean true counts as checked.
                String selS =
                    stusTbl
                        .getModel()
                        .getValueAt(sI, getStuTblColNumByHeadName("SEL"))
                        .toString();
                if (selS == null)
                    selS = "";
                selS = selS.trim();

                // Only checked rows with a non-blank SIDNO add a placeholder and a bound value.
                if (selS.equals("true"))
                {
                    // sidno
                    String sidnoS =
                        stusTbl
                            .getModel()
                            .getValueAt(sI, getStuTblColNumByHeadName("SIDNO"))
                            .toString();
                    if (sidnoS == null)
                        sidnoS = "";
                    sidnoS = sidnoS.trim();

                    // add to the sidno list
                    if (!sidnoS.equals(""))
                    {
                        // The placeholder list grows with each sidno, so three checked students
                        // give "?,?,?".
                        if (!sidnolistS.equals(""))
                            sidnolistS += ",?";
                        else
                            sidnolistS = "?";
                        // The value list is kept in step with the placeholders, one entry each.
                        sidnosV.addElement(sidnoS);
                    }
                } // if selS
            } // for	
        }
        catch (Exception buildselstusidnoserr)
        {
            // A failure while reading the table stops before any update and names the teacher, or
            // "EMPTY TEACHER", in the message.
            System.out
                .println("in method assignstustoteacher,"
                             + " exception 'buildselstusidnoserr' is:  "
                             + buildselstusidnoserr.toString());
            buildselstusidnoserr.printStackTrace();
            String dteaS = inhteaS;
            if (dteaS.equals(""))
                dteaS = "EMPTY TEACHER";
            // The message names the target teacher so the user knows which assignment failed.
            myDialog = new showDialog(thisPane, 
                                            "Problem creating a list of selected students to assign"
                                                + "\nto teacher:  "
                                                + dteaS
                                                + "\n\n"
                                                + "ERROR:\n\n"
                                                + buildselstusidnoserr
                                                    .toString(), true);
            return;
        } //try		

        // make sure there some students were selected
        // quit if not

        if (sidnolistS.equals(""))
        {
            String dteaS = inhteaS;
            if (dteaS.equals(""))
                dteaS = "EMPTY TEACHER";
            // With nothing checked, no statement is prepared and the user is told so.
            myDialog = new showDialog(thisPane, 
                                            "No students were found selected to assign to teacher:  "
                                                + dteaS, true);
            return;
        }

        // update the homeroom teacher of each selected student record
        try
        {
            // One statement updates every checked student at once, so either all of them get the
            // same homeroom or the statement fails.
            PreparedStatement aPS = null;
            // build the query to update the selected student records
            String assignS = "update stu0001 set sthomeroom = ?,"
                                 + " sthomeroomsid = ? where styear = ?"
                                 + " and stdistrict = ?"
                                 + " and stschool = ?"
                                 + " and stsidno in (" + sidnolistS + ") ";

            // when only active students are wanted and an as of date
            // is entered, skip students who left on or before that date
            String activeDateS = null;
            // The leave-date condition is appended only when active-only is on and the date box
            // has text.
            try
            {
                // This reads activeOnlyB, which the check box listener keeps in step with the box.
                if (activeOnlyB)
                {
                    String cdateS = asOfDateT.getText();
                    if (cdateS == null)
                        cdateS = "";
                    cdateS = cdateS.trim();

                    // if date is not empty, have the students 
                    // active on this date, return them
                    if (!cdateS.equals(""))
                    {
                        // Students with no leave date or a leave date after the typed value are
                        // updated; others keep their homeroom.
                        assignS +=
                            "and (stldate"
                                + " is null or stldate>? )";
                        activeDateS = cdateS;
                    } // cdate <>
                } // if activeOnlyB
            } // try
            catch (Exception addactive)
            {
                addactive.printStackTrace();
                System.out.println("exception addactive is:  "
                                       + addactive.toString());
            }

            //          prepare the statement
            inhteaS = mutil.trimData(inhteaS, 25);
            inhteaidS = mutil.trimData(inhteaidS, 9);

            // Prepared with false, the same way as the student queries.
            aPS = dl.prepareStatement(assignS, false);
            aPS.setString(1, inhteaS);
            aPS.setString(2, inhteaidS);
            aPS.setString(3, schoolYearS);
            aPS.setString(4, schoolDistrictS);
            aPS.setString(5, schoolNumberS);
            // sidnos start at parameter 6; with three sidnos they take 6, 7 and 8, and an as-of
            // date takes 9.
            int paramI = 6;
            for (int pI = 0; pI < sidnosV.size(); pI++)
                aPS.setString(paramI++, sidnosV.elementAt(pI).toString());
            // The date is bound last, after every sidno.
            if (activeDateS != null)
                aPS.setString(paramI, activeDateS);
            if (debugBool)
                System.out.println("query to update sthomeroom is:  "
                                       + aPS.toString());

            // The result count is not read; the success message below is shown once the update
            // returns without an exception.
            aPS.executeUpdate();
            // display message that update was good	

            String dteaS = inhteaS;
            if (dteaS.equals(""))
                dteaS = "EMPTY TEACHER";
            System.out
                .println("**************************************");
            System.out
                .println("JUST UPDATED ALL SELECTED STUDENTS TO: ");
            System.out.println("TEACHER:  " + dteaS);
            System.out.println("ID:  " + inhteaidS);
            System.out.println("YEAR:  " + schoolYearS);
            System.out.println("DISTRICT:  " + schoolDistrictS);
            System.out.println("SCHOOL:  " + schoolNumberS);
            System.out
                .println("**************************************");
            // The message shows the teacher, or "EMPTY TEACHER" for a cleared homeroom, with the
            // year, district and school updated.
            myDialog = new showDialog(thisPane, 
                                            "UPDATE COMPLETE:\n\n"
                                                + "All selected students where updated"
                                                + " to teacher:  "
                                                + dteaS
                                                + "  for:\n\n"
                                                + "Year:  "
                                                + schoolYearS
                                                + "\n"
                                                + "District:  "
                                                + schoolDistrictS
                                                + "\n"
                                                + "School:  "
                                                + schoolNumberS, true);

        }
        catch (Exception assignteas)
        {
            System.out.println("in method assignstustoteacher,"
                                   + " exception 'assignteas' is:  "
                                   + assignteas.toString());
            assignteas.printStackTrace();
            String dteaS = inhteaS;
            if (dteaS.equals(""))
                dteaS = "EMPTY TEACHER";
            // An update error names the target teacher and includes the exception text.
            myDialog = new showDialog(thisPane, 
                                            "Problem assigning the selected students to teacher:  "
                                                + dteaS
                                                + "\n\n"
                                                + "ERROR:\n\n"
                                                + assignteas.toString(), true);
        }
    } //assignstustoteacher

    /**
     * Sets the screen's result sets, widgets, models, code lists and strings to null so they can
     * be garbage collected. It only assigns null; no result set is closed and no window is
     * disposed here. Any later call into this screen would meet those nulls, so it belongs at the
     * end of the screen's life.
     */
    final void closeall()
    {
        try
        {
            // The roster model and window fields are cleared first.
            hroomfloadersturosterM = null;
            sturostF = null;
            rostmidP = null;
            JScrollPane rosterSP = null;
            JTable rosterTbl = null;
            stuethV = null;
            empsubethV = null;
            pinfoethV = null;

            // The result sets are dropped without calling close() on them.
            stu0001RS = null;
            resourceRS = null;
            personalinfoRS = null;
            empsubRS = null;
            stuhroomRS = null;



            // The setup widgets and saved choices are cleared, so getSetup cannot rebuild from
            // them afterwards.
            stugdFromCB = null;
            stugdToCB = null;
            // the current school year
            schoolYearS = null;
            // the current district
            schoolDistrictS = null;
            // the current school number
            schoolNumberS = null;
            // the current school name
            schoolNameS = null;
            origDistrictS = null;
            origSchoolS = null;
            PermitS = null;
            saveYrS = null;

            stugdFromS = null;
            stugdToS = null;
            userethFromS = null;
            userethToS = null;
            userGenderFromS = null;
            userGenderToS = null;
            userAsOfDateS = null;
            oldschS = null;
            activeCB = null;
            asOfDateT = null;
            useempRB = null;
            useperRB = null;
            empfileBG = null;
            coipRB = null;
            localRB = null;
            ipbuttonG = null;

            toolTipManager = null;
            stuheadersV = null;
            teaheadersV = null;
            myrostertableheadersV = null;
            fasthroomloadStutblM = null;
            fasthroomloadTeatblM = null;

            hroomfastloadStutableSorter = null;
            hroomfastloadTeatableSorter = null;

            fastblkrostertableSorter = null;
            leftTableSP = null;
            rightTableSP = null;
            leftTablePanel = null;
            rightTablePanel = null;
            splitPane = null;
            stusTbl = null;
            teasTbl = null;

            checkStuBlockChangeTo = null;
            checkTeaBlockChangeTo = null;

            checkRosterBlockChangeTo = null;
            tableSorter = null;
            // database master class
            master = null;

            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;

            titleinfoS = null;
            mainscrnPanelInfoLabel = null;
            selallB = null;
            unselallB = null;
            setupB = null;
            helpB = null;
            termsB = null;
            quitB = null;
            myDialog = null;

            mainPanel = null;
            topPanel = null;
            botPanel = null;
            mainButtonPanel = null;
            mainscrnsetupPanel = null;

        }
        catch (Exception closeallerr)
        {
            System.out.println("exception closeallerr is:  "
                                   + closeallerr.toString());
            closeallerr.printStackTrace();
        }
    } //closeall

    /**
     *  this method can be called by another class to get this module's version
     */
    public String getVersion()
    {
        // The same string appears in the frame title and the setup dialog title.
        return VERSION;
    }
}

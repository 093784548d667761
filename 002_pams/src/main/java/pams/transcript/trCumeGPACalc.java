/*
 * Calculates cumulative GPAs and class ranks and stores them in the stugpa table, either in batch
 * from a Swing window or for one student with a per-course report dialog. For each student,
 * calcGPA loads transcript rows and, optionally, current-year grade rows into courseVector.
 * matchRecords then joins the semester and final rows of each course into 29-slot rows in
 * matchedVector, and setUnits fills in their units pursued and earned. Four passes compute basic
 * and adjusted alpha and numeric GPAs, each run once including and once leaving out replaced
 * grades, before update or insert writes the row. The per-grade settings arrays read from the
 * switches table must be loaded first, and shared float fields carry each student's totals between
 * calls, so zeroAll clears them after every student; the ranking methods later order the stored
 * rows and write class ranks.
 */
package pams.transcript;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.StringTokenizer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import PamsCoreLib.grades.grQualityPoint;
import java.text.SimpleDateFormat;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import javax.swing.JOptionPane;
import pams.misc.GetCurrYear;
import PamsCoreLib.sched.scCourseUtility;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * The frame is also the mouse listener for its four buttons. The single-student constructor never
 * calls initDisplay, so in that mode the object is used only for its calculation methods and
 * report dialogs.
 */
public class trCumeGPACalc extends JFrame implements MouseListener {
	// Constants, Values, Array Objects & Patterns
	private static final String BLANK_STRING = " ";
	private static final String EMPTY_STRING = "";
	/**
	 * Alpha GPA results: alp_ui comes from the include pass and alp_ur from the replace pass of
	 * calcBasicAlp. alp_li and alp_lr come from calcAdjustedAlp, or are copied from the basic pair
	 * when the calculation type is J.
	 */
	private float alp_ui = 0;
	private float alp_ur = 0;
	private float alp_li = 0;
	private float alp_lr = 0;
	/**
	 * Numeric GPA results, laid out like the alpha ones: num_ui and num_ur come from calcBasicNum,
	 * and num_li and num_lr come from calcAdjustedNum or are copied from the basic pair when the
	 * calculation type is A.
	 */
	private float num_ui = 0;
	private float num_ur = 0;
	private float num_li = 0;
	private float num_lr = 0;
	/**
	 * Written only by the insert path, together with stuCount, creditsi, creditsr and rank;
	 * zeroAccumulators and zeroAll reset the four top values to 0.
	 */
	private float topalp_ui = 0;
	private float topalp_ur = 0;
	private float topnum_ui = 0;
	private float topnum_ur = 0;
	/**
	 * Credit fields that go into the insert values list alongside the top values; fixNaNValues
	 * checks them only when inserting.
	 */
	private float creditsi = 0;
	private float creditsr = 0;
	/**
	 * Units pursued. setUnits sets it to the sum of every matched row's slot 15. Each GPA pass
	 * then zeroes it and adds back only the units of the courses that pass accepts, so during a
	 * pass it is that pass's divisor. carnunits_e is the sum of slot 16, the units earned.
	 */
	private float carnunits_p = 0;
	private float carnunits_e = 0;
	/**
	 * Earned and possible quality points (grade points times units) for the current alpha pass.
	 * Dividing the possible total by the units counted gives poss_gpa_alp.
	 */
	private float totgp_e = 0;
	private float totgp_p = 0;
	/**
	 * Numeric counterparts of the alpha totals: numeric grade times units as earned, and 100 (or
	 * its weighted value) times units as possible.
	 */
	private float totNumCred_e = 0;
	private float totNumCred_p = 0;
	private float rank = 0;
	/**
	 * Formatted as MM/dd/yy and written to gprankdate on insert; it holds the time this object was
	 * built.
	 */
	private Date rankDate = new Date();
	private int stuCount = 0;
	/**
	 * SQL fragments built by buildUpdateList, buildInsertValues and buildInsertList, and used
	 * straight away by update and insert.
	 */
	private String updateList = "";
	private String valueString = "";
	private String columnString = "";
	/**
	 * Raw per-pass point sums with no exclusion applied. Alpha passes store grade points times
	 * units in the cum_qp fields. Numeric passes store the plain sum of numeric grades, without
	 * units, in the cum_np fields.
	 */
	private float cum_qpui = 0;
	private float cum_qpur = 0;
	private float cum_qpli = 0;
	private float cum_qplr = 0;
	private float cum_npui = 0;
	private float cum_npur = 0;
	private float cum_npli = 0;
	private float cum_nplr = 0;
	/**
	 * GPA that full marks would give. Every pass of its kind overwrites it, so the stored value
	 * comes from the last pass that ran.
	 */
	private float poss_gpa_alp = 0;
	private float poss_gpa_num = 0;
	private String fname = "";
	private String lname = "";
	private String midname = "";
	/**
	 * The current student's grade used as the settings-array index. calcGPA maps stu0001 grade -1
	 * to 13, so during a run it ranges from 0 to 13.
	 */
	private int grade = 0;
	private String sidno = "";
	/**
	 * Per-grade honor calculation code taken from alpCalcArray, or from numCalcArray when the
	 * alpha code is empty. It chooses between the basic and adjusted paths, decides which N-coded
	 * courses are skipped, and is compared with letters such as J, A, B, K, N, C, D and M.
	 */
	private String currentCalcType = "J";
	/**
	 * Post type of the current grade from isPostAlphaAry; it is stored in gpchar9.
	 */
	private String currentPostType = "A";
	private String hometea = "";
	/**
	 * Set by hasRecord for each student; true makes calcGPA update the existing stugpa row instead
	 * of inserting a new one.
	 */
	private boolean hasRecord = false;
	private String fullname = "";
	private int numStudents = 0; //total # of students in grid
	/**
	 * Raw 65-slot rows read from transcpt and grades for the current student.
	 * loadTranscriptRecords clears it, loadGradeRecords appends to it, and matchRecords marks each
	 * row as used through slot 62.
	 */
	private Vector courseVector = new Vector();
	/**
	 * 29-slot rows, one per course instance, each joining at most one first-semester, one
	 * second-semester and one final raw row. The GPA passes, setUnits and the unit calculators all
	 * index into it by row number.
	 */
	protected Vector matchedVector = new Vector();
	/**
	 * Cleared by the Close button. calcGPA, calcRank and calcRank2 check it once per student and
	 * stop early, so a running calculation ends after its current student.
	 */
	private boolean keepProcessing = true;
	/**
	 * Set only by the single-student constructor. It turns off the window-only steps (the as-of
	 * filter, the grade combo, completion messages, the rank report) and turns on the per-pass
	 * report dialogs.
	 */
	protected boolean doOneStudent = false;
	private int validCount = 0;

	/**
	 * Set when a report dialog has been shown; calcGPA clears it for each student.
	 */
	private boolean dlgShown = false;
	/**
	 * Per-grade settings from the switches table, each with 14 slots indexed 0 to 13, where
	 * calcGPA stores grade -1 as 13: alpha and numeric honor types, post type, rank column, rank
	 * code, tie flag and tie-break column.
	 */
	private String[] alpCalcArray = null;
	private String[] numCalcArray = null;
	private String[] isPostAlphaAry = null;
	private String[] rankMethodAry = null;
	private String[] rankCodeAry = null;
	private String[] tieAry = null;
	private String[] tieBreakAry = null;
	/**
	 * Whether the current grade allows partial credit. When true, a failing final that has
	 * semester rows is set aside and the semesters are scored instead, and the unit calculators
	 * fall back to semester credit.
	 */
	private boolean allowPart = true;
	/**
	 * Programmatic counterpart of the semester check box. With either one set, finalExists reports
	 * no final for a row that has a semester mark, and calculateOneCuP sums semester units.
	 */
	protected boolean semDetail = false;

	private boolean halfTrick = true;//here due to single grade levels

	/**
	 * Loads current-year grade rows even when the current-grades box is unchecked; getTotalNumSem
	 * reads it too.
	 */
	boolean loadGradesOverride = false;

	//class attributes
	private Master master = null;
	/**
	 * Access level from the security record. checkSecurity refuses to build the window for
	 * anything other than RW.
	 */
	private String Permit = "";
	private secadd thisAdd = null;
	/**
	 * True when PK security is active; passed to scUtility.getAllSchools when the school list is
	 * reloaded.
	 */
	private boolean hasKP = false;
	static final Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	static final Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Four-decimal formats used for report values and for comparing GPAs as text while ranking.
	 */
	static final DecimalFormat decimalFormat1 = new DecimalFormat("0.0000");
	static final DecimalFormat decimalFormat2 = new DecimalFormat("0.0000");

	private static final String VERSION = "06.13.14JM";

	static final String ZERO = "0.0";
	static final Boolean FALSE_BOOL = new Boolean(false);
	static final Boolean TRUE_BOOL = new Boolean(true);
	/**
	 * Milliseconds between two consecutive calendar dates, used to turn a time difference into
	 * whole days.
	 */
	protected static final long ONE_DAY = new Date("01/02/02").getTime() - new Date("01/01/02").getTime();
	protected static final String ONE_POINT_ZERO = "1.0";
	protected static final String ZERO_POINT_FIVE = "0.5";
	protected static final String ZERO_POINT_ZERO = "0.0";

	// colors for display
	private static final Color panelbg = new Color(102, 153, 153);
	private static final Color yellowColor = new Color(250, 251, 206);
	private static final Color brightpanelbg = new Color(0, 138, 138);
	private static final Color brightBlueColor = new Color(104, 255, 255);
	private static final Color lightpanelbg = new Color(204, 255, 204);
	private static final Color lightBlueColor = new Color(204, 255, 255);
	private static final Color finalColor = new Color(195, 180, 150);
	private static final Color purpleColor = new Color(254, 82, 212);
	private static final Color lightGreen = new Color(139, 229, 184);
	private static final Color lightGreen2 = new Color(230, 255, 232);
	private static final Color ltBlue = new Color(204, 255, 255);
	private static final Color yellow = new Color(250, 251, 206);
	private static final Color ltGreen = new Color(204, 255, 204);
	private static final Color hiltBlue = new Color(0, 155, 255);

	//new field nums field values
	private static final int NUM_MATCHED_FIELDS = 29;
	/**
	 * Slot count of the raw rows built by the two loaders; matchRecords builds its rows with the
	 * 29 slots of the constant above.
	 */
	private static final int NUM_FIELDS = 65;

	// Debugging flags
	private static final boolean DEBUG = false; // No exception printing
												// otherwise
	private static final boolean DEBUG_1 = false; // for debugging in the admin
													// issues
	private static final boolean DEBUG_2 = false; // basically calling the admin
													// issue
	private static final boolean DEBUG_3 = false; // debugged loop. prints stuff
													// to the stream
	private static final boolean DEBUG_4 = false; // debugging for loading
													// exception handling.
	private static final boolean DEBUG_5 = false; // debugging for check
													// hasGrade().
	private static final boolean DEBUG_6 = false; // debugging for standard
													// calculations
	private static final boolean DEBUG_7 = false; // debugging for field values
													// too
	private static final boolean STANDARD_DBG = true; // Debugging enabled
														// during normal runtime
	private static final boolean EXCEPTION_DBG = true; // Stack traces on
														// exceptions? This is
														// preferred for
														// troubleshooting

	// Misc. Constants

	private static final int INCLUDE = 0;
	private static final int REPLACE = 1;

	private static final int ALPHA = 0;
	private static final int NUM = 1;

	private static final int A_TYPE = 0;
	private static final int B_TYPE = 1;
	private static final int C_TYPE = 2;
	private static final int D_TYPE = 3;
	private static final int J_TYPE = 4;
	private static final int K_TYPE = 5;
	private static final int L_TYPE = 6;

	private boolean isAddOn;

	// class level variables
	private String district;
	private String school;
	private String year;
	private String schoolStr;
	/**
	 * Schedule type for the current grade from getSchedule; 2 when no switch row sets it.
	 */
	private int semCount = 2;
	// Constants for whether alpha is post-rank or pre-rank
	private boolean isPostAlpha = true;
	// Constants for whether to use basic rank or Weighted
	private String curRankMethod = "";
	// Constants for whether to use just final grades or semester as well
	private String curRankCode = "";
	/**
	 * Set by the single-student constructor. Together with the grade's rank code it decides which
	 * pass shows its report dialog.
	 */
	private String gpaType = "ALPHA BASIC";

	//Panels
	private JPanel buttonPanel = new JPanel(
			new FlowLayout());
	private JPanel mainPanel = new JPanel(
			new GridLayout(3, 1));
	private JPanel schoolPanel = new JPanel(
			new FlowLayout());
	private JPanel pbarPanel = new JPanel(
			new FlowLayout());
	//Buttons
	private miscButton processLabel = new miscButton(
			"Process");
	private miscButton rankLabel = new miscButton(
			"Rank");
	private miscButton cancelLabel = new miscButton(
			"Close");
	private miscButton helpLabel = new miscButton(
			"Help");
	//Progressbar
	private JProgressBar pbar = new JProgressBar();
	//Labels
	private JLabel districtLabel = new JLabel("District");
	private JLabel schoolLabel = new JLabel("School");
	private JLabel yearLabel = new JLabel("Year");
	private JLabel lblAsOfDate = new JLabel("As Of Date:");
	//Combo Boxes
	private JComboBox districtCombo = null;
	private JComboBox schoolCombo = null;
	private JComboBox yearCombo = null;
	/**
	 * As-of date in year-month-day form. Batch processing and calcRank and calcRank3 leave out
	 * students whose stldate is on or before it.
	 */
	private JTextField txtAsOfDate = new JTextField();
	//Check Boxes
	private JLabel msgLabel = new JLabel(
			"Select District and School then press 'Process' to update.");
	JCheckBox curGradeCheckBox = new JCheckBox(
			"Include Current Grades?");
	private JLabel statLabel= new JLabel("Current Grade: ");
	private JComboBox gradeCombo= new JComboBox();
	private JLabel gradeLabel = new JLabel("Grade Level to Process:");
	private JLabel nameLabel = new JLabel("  Name:");
	/**
	 * Read into halfTrick for each student in batch mode, so the window's setting wins over any
	 * earlier value.
	 */
	private JCheckBox halfBox = new JCheckBox("0.5 credit to 1 credit course if only one sem posted, even if fin posted");
	private JCheckBox semDetailCheckBox = new JCheckBox(
			"Use Semester Grades Only?");
	private JCheckBox includePGrade = new JCheckBox(
			"Include P Grade as Failures");
	/**
	 * When ticked, the Process button sets useFinalOnly, which limits current-year grade rows to
	 * final records.
	 */
	private JCheckBox chkUseFinalOnly = new JCheckBox(
			"Use Final Grades Only");
	//Statements
	private Statement stu0001Stmt = null;
	private ResultSet stu0001RS = null;
	private Statement stmt1 = null;
	private Statement stmt = null;
	private ResultSet rs1 = null;
	private Statement updateStmt = null;
	private Statement myStmt = null;

	// SPED criteria
	private Vector codes = new Vector();
	/**
	 * codes holds the first word of each SPED line from manual.txt and fullCodes holds the whole
	 * line, in the same order, so index i lines up with spedCheckBoxes[i]. excludeCodes is rebuilt
	 * from the ticked boxes on every isSped call.
	 */
	private Vector fullCodes = new Vector();
	private Vector excludeCodes = new Vector();
	private JCheckBox[] spedCheckBoxes = null;

	//new minunits field variable
	private String minunits = "";

	// students to process
	private Vector studentVector = null;

	private ReportDialog dlg;
	private miscHelpBox helpBox = null;

	private Thread t;

	/**
	 * Up to four course-comment codes and their percents, set by check_ifAddOn. When the numeric
	 * type is D, a course whose comments contain a code has that percent added to both its grade
	 * and its possible score.
	 */
	private String perCode1, perCode2, perCode3, perCode4;
	private float per1, per2, per3, per4;
	private String setPtCode1, setPtCode2, setPtCode3, setPtCode4;
	private float setPt1, setPt2, setPt3, setPt4;
	/**
	 * Comments of the course being weighted, set by check_ifCourseHonors; empty comments are
	 * stored as "?".
	 */
	private String swsHonorsCode;
	private boolean isAddon = false;
	/**
	 * Count of the student's terms from getTotalNumSem, recalculated before each student's
	 * adjusted alpha passes.
	 */
	private float swsTotalSem= 0;
	/**
	 * Honors, weighted or enriched units summed by calcAdjustedAlp for the M adjustment. calcGPA
	 * resets it to 0 after each of the two passes.
	 */
	private float swsHonorsCounter=0;
	private GregorianCalendar dateToday;
	private String dateYear, dateMonth, dateDay, dateCur;
	/**
	 * Set by getCocredit when a blank catalog credit was replaced with 1.0. While it is set,
	 * single-semester catalog credit is halved whatever the course's semester count.
	 */
	private boolean credWarn;
	/**
	 * When true, loadGradeRecords reads only final (F) grade rows.
	 */
	private boolean useFinalOnly;

	private DataLink dlink;
	/**
	 * Shared statement reused by most queries. Each method prepares it again before use, so two
	 * queries must not be in progress on it at once.
	 */
	private PreparedStatement gpaInfo;

	private scCourseRecord courseWrapper;
	private miscPreferences myPreferences;
	/**
	 * Login recorded in the who-changed columns, cut to 25 characters when written. It stays
	 * NOLOGIN unless the PK security record supplies one.
	 */
	private String LoginS="NOLOGIN";

	private PCLDataLink dLink;
	/**
	 * Cache of allowPartial answers keyed by district|school|grade text; calcGPA replaces it with
	 * an empty map before each batch.
	 */
	private HashMap partialCredit = new HashMap();
	/**
	 * Cache of schedule types keyed by district|school|year|grade; calcGPA clears it with the
	 * partial-credit cache.
	 */
	private HashMap schedType = new HashMap();

	/**
	 * Course catalog loaded by setCourseArray at the start of each calcGPA batch; getCourse scans
	 * it in order.
	 */
	private scCourseRecord[] courseRecords;
	/**
	 * Cache of quality-point tables filled by getQualityPoint and kept for the lifetime of this
	 * object.
	 */
	private HashMap qualityPointMap = new HashMap();

	/**
	 * Builds the batch window. checkSecurity fills in district, school and year first; if access
	 * is refused, the constructor returns before any display is built.
	 */
	public trCumeGPACalc(Master m) {
		// Setup Main(non-threaded) components
		master = m;
		dlink = new DataLink(master);
		dLink=new PCLDataLink(master.getConnection());
		// On refusal, nothing else is built or shown; the warning dialog opened by checkSecurity
		// is all the user sees.
		if (!checkSecurity()){
			return;
        }
		initDisplay();
		// loadSetup has to follow initDisplay because it selects items in the combos and check
		// boxes built there.
		loadSetup();
		setVisible(true);
		// Post types are loaded here so they exist for any later call that indexes isPostAlphaAry
		// before a calculation reloads them.
		setAlphaNumAry();

		// The help text is read from the help file by its key; if reading or showing fails, the
		// user gets a notice instead.
		if (!doOneStudent){
			scUtility scu = new scUtility();

			try{
				String msg = scu.readFile("[helpCumeGpaCalc]");
				scu.showRedBox(this,msg,"Calculate Cumulative GPA  02/07/2007",370, 250, true, true);
			}catch(Exception ex){
				System.out.println("exception showseplaceredboxex is:  "+ex.toString());
				new showDialog(this,"Unable to show the 'red box' help screen.",true);
			}

			try{
				scu=null;
			}catch(Exception ex){
			}
		}
	}

	// Constructor for a single student; not shown on screen.
	public trCumeGPACalc(Master m, String district, String school, String year, String sidno, String grade, String gpaType, Vector studentVector, boolean halfTrick, boolean finals) {

		// The single-student path does no permission check. It takes district, school, year and
		// the student's grade from the caller.
		master = m;
		dlink = new DataLink(m);
		dLink=new PCLDataLink(master.getConnection());
		this.district = district;
		this.school = school;
		this.district = district;
		this.school = school;
		this.year = year;
		this.sidno = sidno;
		// parseInt turns a grade that is not a number into 0.
		this.grade = parseInt(grade);
		this.gpaType = gpaType;
		this.studentVector = studentVector;
		this.halfTrick = halfTrick;
		// From here on, the calculation methods skip the window-only steps and build report
		// dialogs.
		doOneStudent = true;
		// useFinalOnly is the opposite of the finals flag, so passing false limits current-year
		// grades to final records.
		useFinalOnly = ! finals;

		// Today's date as yyyy-mm-dd with zero-padded month and day (month 3 becomes 03). calcGPA
		// puts it into the as-of field when that field is empty.
		dateToday = new GregorianCalendar();
		dateYear=String.valueOf(dateToday.get(dateToday.YEAR));
		dateMonth=String.valueOf((dateToday.get(dateToday.MONTH)+1));
		if (dateMonth.length() <2){
			dateMonth ="0"+dateMonth;
		}
		dateDay=String.valueOf(dateToday.get(dateToday.DATE));
		if (dateDay.length() <2){
			dateDay = "0"+dateDay;
		}
		dateCur = dateYear+"-"+dateMonth+"-"+dateDay;

		// Checking for PK environment for Security. 
		if (master.pk.equalsIgnoreCase("Y")) {
			// In a PK environment the login for the who-changed columns comes from the security
			// record.
			thisAdd = new secadd(master,"Grades","Cumulative GPA"); 
			LoginS = thisAdd.login;
		}
		// These loads query by district, school and year, so they must follow the assignments
		// above.
		loadSetup();
		setAlphaNumAry();
		// Only this constructor reads the SPED code list that isSped compares against.
		loadSPEDCodes();

		// Closing the frame disposes it; no calculation stop is requested here.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();}} );
	}

	// Reads the user's permissions; returns false and shows a warning if the user lacks read/write access.
	private boolean checkSecurity() {
		// Starts year at the current school year; the Process and Rank buttons later take it from
		// the year combo.
		new getSchool();
		// Year defaults to the current school year until a button reads the combo.
		year = scUtility.getCurrYear();
		// With PK security the permission, district, school and login all come from the security
		// record for this screen.
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			thisAdd = new secadd(master, "Grades", "Cumulative GPA");
			Permit = thisAdd.passType;
			district = thisAdd.schoolDistrictS;
			school = thisAdd.schoolNumberS;
			LoginS = thisAdd.login;
			// Any permission other than RW opens a warning dialog and returns false, which makes
			// the constructor stop.
			if (!Permit.equals("RW")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
						"", true, false);
				tempCon.add(WarningMessage);
				// Inside the adapter, dispose refers to the enclosing frame, so closing the
				// warning disposes the frame as well.
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				System.out.println("FSchool: " + school + " District: " + district);
				return false;
			}
		} else {
			// Without PK security every user gets RW, with the school and district from the
			// session.
			Permit = "RW";
			school = master.getSA().getSchool();
			district = master.getSA().getDistrict();
		}
		return true;
	}

	@Override
	public void dispose(){
		super.dispose();
	}

	// init display & combo controls

	private void initDisplay() {

		//build GUI

		Container c = getContentPane();
		// BorderLayout with the grid panel in the centre and the buttons along the bottom.
		c.setLayout(new BorderLayout());
		c.setBackground(lightGreen);
		setSize(520,280);
		setLocation(140,175);
		setTitle("Cumulative GPA Calculation        06.13.14JM");

		//district combos & lists
		createCombos();

		schoolPanel.add(schoolLabel);

		// The combos are given fixed sizes so the grid cells below keep a steady width.
		schoolCombo.setPreferredSize(new Dimension(70,20));
		districtCombo.setPreferredSize(new Dimension(70,20));
		yearCombo.setPreferredSize(new Dimension(70,20));
		pbar.setPreferredSize(new Dimension(300,25));
		msgLabel.setHorizontalAlignment(JLabel.CENTER);
		// The grade combo offers ALL, then -1, then two-digit grades; -1 is not padded, so the
		// list reads ALL, -1, 00, 01 up to 12. calcGPA compares these texts with stgrade directly.
		gradeCombo.addItem("ALL");
			for (int i = -1; i <= 12; i++) {
				String zero = (i < 10 && i != -1) ? "0" : "";
				gradeCombo.addItem(zero + i);
			}

		gradeCombo.setOpaque(false);

		gradeLabel.setPreferredSize(new Dimension(200,20));
		gradeCombo.setPreferredSize(new Dimension(70,20));
		pbarPanel.setOpaque(false);
		curGradeCheckBox.setOpaque(false);
		// Current grades and the half-credit rule start switched on; loadSetup may change both
		// from saved preferences.
		curGradeCheckBox.setSelected(true);
		semDetailCheckBox.setOpaque(false);
		includePGrade.setOpaque(false);
		chkUseFinalOnly.setOpaque(false);
		chkUseFinalOnly.setToolTipText("Select if only final grades are to be used in gpa calc.");

		halfBox.setOpaque(false);
		halfBox.setSelected(true);

		pbarPanel.add(statLabel);
		pbarPanel.add(pbar);


		//pick up todays date
		dateToday = new GregorianCalendar();

		// Month is 0-based in Calendar, hence the added 1.
		dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
		dateMonth = String.valueOf(dateToday.get(Calendar.MONTH) + 1);

		if(dateMonth.length() < 2 ) {
			dateMonth =  "0" + dateMonth;
		}

		dateDay = String.valueOf(dateToday.get(Calendar.DATE));

		if(dateDay.length() < 2) {
			dateDay = "0" + dateDay;
		}

		// dateCur is the default as-of date, and the ranking and calculation methods use it
		// whenever the field is empty.
		dateCur =  dateYear + "-" + dateMonth + "-" + dateDay;

		txtAsOfDate.setText(dateCur);

		// Pressing in the as-of field reformats whatever was typed, through showDate.
		txtAsOfDate.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e) {
				showDate(txtAsOfDate);
			} // mouse
		}); // add mouse

		// Toggling the P-grade option shows an explanatory note every time.
		includePGrade.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			scUtility su = new scUtility();
				String msg = "Note: Include P grades as failures option \n-This option includes students who have a \n marking grade of a P in the gpa calculation \n as if they had failed.";
				su.showRedBox(this,msg,"Calculate Cumulative GPA  02/07/2007",370,250,true,true);
			}
		});

		//set up grid layout panel
		schoolPanel.setLayout(new GraphPaperLayout(new Dimension(5,9)));
		schoolPanel.setOpaque(false);
		// Each Rectangle gives column, row, width and height in the 5-by-9 grid: district and
		// grade on row 0, school on row 1, year and as-of date on row 2, message on row 3, check
		// boxes and status labels on rows 4 to 7, progress bar on row 8.
		schoolPanel.add(yearLabel, new Rectangle(0,2,1,1));
		schoolPanel.add(yearCombo, new Rectangle(1,2,1,1));
		schoolPanel.add(lblAsOfDate, new Rectangle(2,2,1,1));
		schoolPanel.add(txtAsOfDate, new Rectangle(3,2,1,1));
		schoolPanel.add(schoolLabel ,new Rectangle(0,1,1,1));
		schoolPanel.add(schoolCombo, new Rectangle(1,1,4,1));
		schoolPanel.add(districtLabel, new Rectangle(0,0,1,1));
		schoolPanel.add(districtCombo, new Rectangle(1,0,1,1));
		schoolPanel.add(gradeLabel, new Rectangle(2,0,2,1));
		schoolPanel.add(gradeCombo, new Rectangle(4,0,1,1));
		schoolPanel.add(msgLabel, new Rectangle(0,3,5,1));
		schoolPanel.add(pbar, new Rectangle(0,8,5,1));
		schoolPanel.add(statLabel, new Rectangle(2,4,1,1));
		schoolPanel.add(nameLabel, new Rectangle(3,4,2,1));
		schoolPanel.add(curGradeCheckBox, new Rectangle(0,4,2,1));
		schoolPanel.add(halfBox, new Rectangle(0,5,5,1));
		schoolPanel.add(semDetailCheckBox, new Rectangle(0,6,2,1));
		schoolPanel.add(chkUseFinalOnly, new Rectangle(2,6,3,1));
		schoolPanel.add(includePGrade, new Rectangle(0,7,2,1));
		mainPanel.setBackground(lightGreen);

		//menu & buttons
		buttonPanel.setBackground(yellowColor);
		buttonPanel.add(processLabel);
		buttonPanel.add(rankLabel);
		buttonPanel.add(helpLabel);
		buttonPanel.add(cancelLabel);
		buttonPanel.setPreferredSize(new Dimension(800,40));
		// All four buttons report to this frame, and mouseReleased tells them apart by event
		// source.
		processLabel.addMouseListener(this);
		rankLabel.addMouseListener(this);
		cancelLabel.addMouseListener(this);
		helpLabel.addMouseListener(this);

		//add panels to container

		c.add(schoolPanel, BorderLayout.CENTER);
		// The button bar's preferred width is wider than the frame; FlowLayout centres the
		// buttons.
		c.add(buttonPanel, BorderLayout.SOUTH);



	} //end of display

	/**
	 * Normalises a typed date. Six digits (MMDDYY) and eight digits without slashes (MMDDYYYY) are
	 * first rearranged into year-month-day. The text then goes through GetADate and FormatDate,
	 * and the result is written back as year-month-day, so MMDDYYYY input ends up as YYYY-MM-DD.
	 */
	public void showDate(JTextField datetxt) {
		String curDateStr = datetxt.getText();
			// Six characters are read as two each of month, day and year.
			if (curDateStr.length() == 6) {
				String month = curDateStr.substring(0,2);
				String day   = curDateStr.substring(2,4);
				String year  = curDateStr.substring(4,6);
				curDateStr = year + "-" + month + "-" + day;
			}
			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
				String month = curDateStr.substring(0,2);
				String day   = curDateStr.substring(2,4);
				String year  = curDateStr.substring(4,8);
				curDateStr = year + "-" + month + "-" + day;
			}
			if (curDateStr != null) 
					curDateStr = curDateStr.trim();
			// A null result from GetADate becomes an empty string before formatting.
			GetADate newDate = new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;
				if (newDateStr == null) newDateStr = "";
			 FormatDate fd = new FormatDate(newDateStr);
				 String formDateStr = fd.returnFormattedDate;
				 // makeDate returns slash-separated text, which is split below in year, month, day
				 // order and joined again with dashes.
				 String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
				// turn the slash-separated date back into a dash-separated one
				StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
				String year  = datefix.nextToken();
				String month = datefix.nextToken();
				String day   = datefix.nextToken();
			  String dates = year+"-"+month+"-"+day;
				finDateStr   = dates;
			// done fixing month and year
			boolean dateCheck = false;

			if (dateCheck) {
				int setMonth = Integer.parseInt(finDateStr.substring(0, 2));   // 01 format
				int setDay   = Integer.parseInt(finDateStr.substring(3, 5));     // 01 format
				int setYear  = Integer.parseInt(finDateStr.substring(6, 10));  // 2005 format
				Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
				int dayofweek = today.get(Calendar.DAY_OF_WEEK);
				datetxt.setText(finDateStr);
			} // if date check
			if (!dateCheck) 
				     datetxt.setText(finDateStr);
		 
	}

	//rank calc on demand

	public void calcRank() {
		//reset arrays
		setCalcArray();
		// The settings arrays are reloaded because district, school or year may have changed since
		// the last run. setRankMethodAry reads the post types that setAlphaNumAry has just stored,
		// so this order must be kept.
		setAlphaNumAry();
		setRankMethodAry();

		// start and end give the inclusive grade range to rank.
		int start = 0;
		int end = 0;
		//determine if group calc or single grade
		String sGd = gradeCombo.getSelectedItem().toString();
		// ALL ranks grades -1 to 12 in turn; any other choice ranks just that grade, and text that
		// is not a number becomes grade 0.
		if (sGd.equals("ALL")) {
			start = -1;
			end = 12;
		} else {
			int iGrade = parseInt(sGd);
			start = end = iGrade;
		}
		//loop for all/single grade calculations
		for(int a=start; a<=end; a++) {

			// Grade -1 uses settings slot 13, and its text 13 matches the gpgrade value that
			// buildUpdateList stores for that grade.
			int gd = a == -1 ? 13 : a;

			// Grades below 10 are padded to two digits for the comparison with to_number(gpgrade).
			sGd = gd < 10 ? "0" + gd : "" + gd;
			// Any post type other than N counts as alpha; the result only sets isPostAlpha.
			isPostAlpha = isPostAlphaAry[gd].equals("N") ? false : true;
			boolean allowTie = tieAry[gd].equals("N") ? false : true;
			curRankMethod = rankMethodAry[gd];
			String curTieBreakMethod = tieBreakAry[gd];
			String type = isPostAlpha ? "alp" : "num";
			// Rows are ordered by the grade's rank column, then its tie-break column, then last
			// name, and the rank numbering below follows that order. Column names come from the
			// settings arrays, not from user input. The stu0001 join drops students whose stldate
			// is on or before the as-of date.
			String sql = "select " + curRankMethod + ", gpsidno, stlname, stfname, stmidname, stugpa.recnum, stold from stugpa, stu0001 where gpdistrict=? ";
			if (!school.equals("700")) sql += " and gpschool=?" ;
			sql += " and to_number(gpgrade,'00') ='" + sGd + "' and stsidno = gpsidno and styear=gpyear";
      // An empty as-of field is filled with today's date so the filter always has a value.
      if (txtAsOfDate.getText().equals("")) txtAsOfDate.setText(dateCur);
      // The as-of date is placed into the SQL text with its single quotes doubled.
      sql += " and (stldate >'" + txtAsOfDate.getText().replace("'", "''") + "' or stldate is null)";         
				// District, optional school and year are bound as parameters in that order.
				sql += " and gpyear=? order by " + curRankMethod + " desc, " + curTieBreakMethod + " desc, stlname" ;
			debug(sql,6);
			ResultSet rs = null;
			int addon = 0;
			try {
			 // The statement is stored in the shared gpaInfo field.
			 gpaInfo = dlink.prepareStatement(sql, false);
			 int param = 1;
			 gpaInfo.setString(param++, district);
			 if (!school.equals("700")) gpaInfo.setString(param++, school);
			 gpaInfo.setString(param++, year);
			 rs = gpaInfo.executeQuery();
			 // Moves to the last row to count rows for the progress bar, then back to the first;
			 // the loop runs exactly that many times.
			 if(rs.first()) { //gpa record?
				rs.last();
				int max = rs.getRow();
				pbar.setMinimum(0);
				pbar.setMaximum(max);
				rs.first();
				int rank = 1;
				String sGpa = "";
				String oldGpa = "";

				// The loop index i is the row's position in rank order.
				for(int i=1;i<=max;i++)	{
					pbar.setValue(i);
					int recnum = rs.getInt("recnum");
					String fname   = rs.getString("stfname");
					String lname   = rs.getString("stlname");
					String midname = rs.getString("stmidname");
					//check for nulls
					fname   =  fname  != null ? fname.trim() : "";
					// Null names become empty strings so the label never shows null.
					lname   =  lname  != null ? lname.trim() : "";
					midname =  midname!= null ? midname.trim() : "";
						String initial = "";
					  // Only the first letter of the middle name is shown, followed by a dot.
					  if (!midname.equals("")) initial = midname.charAt(0) + ".";
					String fullname = lname + ", " + fname + " " + initial;
					String sGd2 = "";
					// The label shows PRE K for -1 and K for 0.
					if (a == -1) sGd2 = "PRE K"; else
					if (a == 0 ) sGd2 = "K";     else sGd2 = "" + a;
					statLabel.setText("Current Grade: "+sGd2);                        
					nameLabel.setText("  Name: "+fullname);                                          
					// Cancel is checked before each update, so rows already ranked keep their new
					// ranks.
					if(!keepProcessing) {
						pbar.setValue(0);
						statLabel.setText("Current Grade: ");
						nameLabel.setText("  Name: ");
						return;
					}



					//get gpa
					float gpa = rs.getFloat(curRankMethod);
					sGpa = decimalFormat1.format(gpa);

					// With ties allowed, the rank only moves when the four-decimal text differs
					// from the previous one, and it then jumps to the row position. GPAs of
					// 3.9000, 3.9000 and 3.5000 therefore get ranks 1, 1 and 3. Without ties, each
					// row simply gets its position.
					if(allowTie) {
						if(!sGpa.equals(oldGpa)){
							rank = i;
							oldGpa = sGpa;
							addon = 0;
						}

					} else {
						rank = i;
					}
					//write out rank to stugpa
					String sql1 = "update stugpa set gprankwho = ?, gprankdate = (SELECT CURRENT_DATE), gprankinclass='" + rank + "' where recnum=" + recnum;
					PreparedStatement rankUpdate = dlink.prepareStatement(sql1, false);
					rankUpdate.setString(1, StringUtil.truncate(LoginS,25));
					rankUpdate.executeUpdate();
					rankUpdate.close();
					// next is called last so the row count taken from last() drives the loop.
					rs.next();
				} //next student
			 } //gpa record?
			} catch (SQLException e) {
				debug("SQL err: " + sql + "\n" + e);
				e.printStackTrace();
			}

			// Labels and bar are reset after each grade so the next grade starts from zero.
			statLabel.setText("Current Grade: ");
			pbar.setValue(0);

		} // end for

		// Shown once, after every grade in the range is done or the loop ends with an SQL error.
		info("Rank Calculation Complete.");
	} //end calc

	/**
	 * Ranks one grade by row position in its rank column, using its own progress dialog. Equal
	 * values are ordered by ascending gpcarnunitsp and still get different ranks. The grade
	 * argument is a settings index, so 13 stands for grade -1.
	 */
	public void calcRank2(int grade) {
		//reset arrays
		setCalcArray();
		setAlphaNumAry();
		setRankMethodAry();

		int start = 0;
		int end = 0;

		// A separate dialog with its own progress bar shows progress; the local pbar hides the
		// window's bar field inside this method.
		JDialog progressD = new JDialog(this, "Calculating GPA && Rank...");
		Container pcon = progressD.getContentPane();
		pcon.setLayout(new BorderLayout());
		progressD.setSize(300,100);
		Dimension pSize = getSize();

		progressD.setLocation(250,250);


		JPanel mainP = new JPanel(new BorderLayout());
		pcon.add(mainP, BorderLayout.CENTER);

		JPanel countP = new JPanel(new GridLayout(2,1));
		JPanel count1P = new JPanel(new GridLayout(1,4));
		JProgressBar pbar = new JProgressBar();
		pbar.setMinimum(0);

		JLabel countL = new JLabel();
		JLabel totalL = new JLabel();

		count1P.add(new JLabel("Processed:"));
		count1P.add(new JLabel("Total:"));
		countP.add(pbar);
		mainP.add(countP, BorderLayout.CENTER);

		progressD.setVisible(true);

		//determine if group calc or single grade
		String sGd;
		// In single-student mode the grade comes from the argument instead of the combo.
		if (doOneStudent) {
			sGd = "" + grade;
		} else {
			sGd = gradeCombo.getSelectedItem().toString();
		}


		if (sGd.equals("ALL")) {
			start = -1;
			end = 12;
		} else {
			int iGrade = parseInt(sGd);
			start = end = iGrade;
		}



		// The grade argument chooses the settings slot directly.
		int gd = grade;
		sGd = gd < 10 ? "0" + gd : "" + gd;
		isPostAlpha = isPostAlphaAry[gd].equals("N") ? false : true;

		// grade slot 13 holds pre-K, stored as grade -1
		sGd = sGd.equals("13") ? "-1" : sGd;

		// The rank column comes from the settings array, so the ORDER BY text is never taken from
		// user input.
		curRankMethod = rankMethodAry[gd];
		String type = isPostAlpha ? "alp" : "num";
		// Unlike calcRank, no stu0001 join is made, so the as-of date does not filter rows here.
		String sql = "select recnum from stugpa where gpdistrict=? ";
		if (!school.equals("700")) sql += " and gpschool=?" ;

			sql += " and to_number(gpgrade,'00')='" + sGd + "' ";

		// Rows with equal rank values are ordered by ascending gpcarnunitsp.
		sql += " and gpyear=? order by " + curRankMethod + " desc, gpcarnunitsp";

		ResultSet rs = null;

		try {
			gpaInfo = dlink.prepareStatement(sql, false);
			int param = 1;
			gpaInfo.setString(param++, district);
			if (!school.equals("700")) gpaInfo.setString(param++, school);
			gpaInfo.setString(param++, year);
			rs = gpaInfo.executeQuery();
			// With no rows, nothing is ranked and the dialog is simply disposed.
			if(rs.first()) { //gpa record?
				rs.last();
				int max = rs.getRow();
				pbar.setMinimum(0);
				pbar.setMaximum(max);
				rs.first();

				for(int i=1;i<=max;i++)	{

					pbar.setMaximum(max);
					totalL.setText(""+max);
					countL.setText(Integer.toString(i));
					pbar.setValue(i);
					// The dialog is painted directly so progress shows while this loop keeps
					// running.
					progressD.paint(progressD.getGraphics());
					pbar.setStringPainted(true);

					pbar.setValue(i);
					String sGd2 = "";
					if     (grade == -1) sGd2 = "PRE K";
					else if (grade == 0) sGd2 = "K";
					else                  sGd2 = "" + grade;

					statLabel.setText("Current Grade: "+sGd2);
					// On cancel, an information message appears and the method returns with the
					// dialog still open.
					if(!keepProcessing) {
						info("Rank Calculation Cancellled.");
						pbar.setValue(0);
						statLabel.setText("Current Grade: ");
						return;
					}

					int recnum = rs.getInt("recnum");
					//write out rank to stugpa
					String sql1 = "update stugpa set gprankwho = ?, gprankdate = (SELECT CURRENT_DATE), gprankinclass='" + i + "' where recnum=" + recnum;
					PreparedStatement rankUpdate = dlink.prepareStatement(sql1, false);
					rankUpdate.setString(1, StringUtil.truncate(LoginS,25));
					rankUpdate.executeUpdate();
					rankUpdate.close();

					rs.next();
				} //next student


			} //gpa record?
		} catch (SQLException e) {
			debug("SQL err: " + sql + "\n" + e);
			e.printStackTrace();
		}

		statLabel.setText("Current Grade: ");
		pbar.setValue(0);
		// The progress dialog is closed once ranking ends.
		progressD.dispose();
	} //end calcrank2

    // Calculate Class Ranks for Grade
    public void calcRank3() {

        // Ranks the grade held in the grade field (a settings index, 13 for -1). SPED-excluded and
        // low-credit students get marker values instead of ranks and are left out of the
        // numbering.
        int start = 0, end = 0;

        // Only the rank settings are reloaded; the post-type array must already be filled, since
        // it is read below.
        setRankMethodAry();

        // grade is an int field, so its text is a plain number without padding.
        String sGd = grade + "";

        if (sGd.equals("ALL")) {
            start = -1;
            end = 12;
        } else {
            // start and end both become the grade field's value.
            int iGrade = parseInt(sGd);
            end = iGrade;
            start = iGrade;
        }

        // rank outlives the loop, so the gpfloat0 update after it stores the last rank given out.
        int rank = 1;


        for (int a = start; a <= end; a++) {

            // Grade -1 uses slot 13 and its two-digit text in the query.
            int gd = (a == -1) ? 13 : a;

            sGd = (gd < 10) ? "0" + gd : "" + gd;
            isPostAlpha = !isPostAlphaAry[gd].equals("N");
            boolean allowTie = !tieAry[gd].equals("N");
            curRankMethod = rankMethodAry[gd];
            String curTieBreakMethod = tieBreakAry[gd];
            String type = (isPostAlpha) ? "alp" : "num";

            // District, school and year are written into the SQL text with single quotes doubled;
            // only the as-of date is bound as a parameter.
            String sql = "select " + curRankMethod +
                         ", gpsidno, stugpa.recnum, stold from stugpa, stu0001 where gpdistrict='" + quoteLiteral(district) + "' ";

            // All schools
            if (!school.equals("700")) {
                sql += " and gpschool='" + quoteLiteral(school) + "'";
            }
            sql += " and to_number(gpgrade,'00') ='" + sGd +
                   "' and stsidno = gpsidno and styear=gpyear";
            // An empty as-of field falls back to today's date before it is bound.
            if (txtAsOfDate.getText().equals("")){
                txtAsOfDate.setText(dateCur);
            }
            String asOfDate = txtAsOfDate.getText();
            // Students whose stldate is on or before the as-of date are left out, and the
            // placeholder is the only parameter.
            sql += " and (stldate >? or stldate is null)";

            // Ordered by the rank column, then the tie-break column, both descending.
            sql += " and gpyear='" + quoteLiteral(year) + "' order by " +
                   curRankMethod + " desc, " + curTieBreakMethod + " desc";
            debug(sql,6);
            ResultSet rs = null;

            int addon = 0;
            try {
                gpaInfo = dlink.prepareStatement(sql, false);
                // The as-of date binds to the single placeholder.
                gpaInfo.setString(1, asOfDate);
                rs = gpaInfo.executeQuery();
                // Moves to the last row to count the rows, then back to the first.
                if (rs.first()) {
                    rs.last();
                    int max = rs.getRow();
                    rs.first();

                    rank = 1;
                    String sGpa = "";
                    String oldGpa = "";
                    boolean decrement = false;

                    // counter only counts students who get a real rank, so excluded students leave
                    // no gaps in the numbering.
                    int counter = 0;

                    for (int i = 1; i <= max; i++) {

                        decrement = false;
                        int recnum = rs.getInt("recnum");
                        String sidno = rs.getString("gpsidno");

                        // SPED-excluded students get the marker 1111 and low-credit students 2222
                        // instead of a rank. isSped is tested first, so a student who is both gets
                        // 1111.
                        if (isSped(sidno)) {

                            String sql1 = "update stugpa set gprankwho = '" + StringUtil.truncate(LoginS, 25) + "', " +
                                          "gprankdate = (SELECT CURRENT_DATE), gprankinclass=1111 where recnum=" +
                                          recnum;
                            dlink.executeUpdate(sql1, false);

                        } else if (hasLowCred(sidno)) {

                            // Low credit is judged against studentVector and minunits; a student
                            // missing from studentVector counts as low.
                            String sql1 = "update stugpa set gprankwho = '" + StringUtil.truncate(LoginS, 25) + "', " +
                                          "gprankdate = (SELECT CURRENT_DATE), gprankinclass=2222 where recnum=" +
                                          recnum;
                            dlink.executeUpdate(sql1, false);

                        } else {

                            // Only students who reach this branch advance the counter.
                            counter++;
                            String sGd2 = "";

                            if (a == -1) {
                                sGd2 = "PRE K";
                            } else if (a == 0) {
                                sGd2 = "K";
                            } else {
                                sGd2 = "" + a;
                            }

                            // The value is read from the grade's rank column for the tie test.
                            float gpa = rs.getFloat(curRankMethod);
                            // convert to string. Prevents approximation errors when comparing floats directly
                            sGpa = new DecimalFormat("0.0000").format(gpa);
                            // With ties, ranked GPAs of 3.8, 3.8 and 3.6 get 1, 1 and 3; an
                            // excluded student between them does not shift these numbers because
                            // counter skips them.
                            if (allowTie) {

                                if (!sGpa.equals(oldGpa)) {
                                    rank = counter;
                                    oldGpa = sGpa;
                                    addon = 0;
                                }
                            } else {
                                rank = counter;
                            }

                            // The rank is written with the login and the current date.
                            String sql1 = "update stugpa set gprankwho = '" + StringUtil.truncate(LoginS, 25) + "', gprankdate = (SELECT CURRENT_DATE), " +
                                          "gprankinclass ='" + rank + "' where recnum=" + recnum;
                            dlink.executeUpdate(sql1, false);
                        }
                        // next is called whatever branch ran, so every row is visited once.
                        rs.next();
                    }
                }
            }catch (SQLException e) {
                debug("SQL err: " + sql + "\n" + e);
                e.printStackTrace();
            }
        }

        // Afterwards, gpfloat0 on every row of the grade receives the last rank given out, which
        // equals the number of ranked students when no ties occurred.
        String sql = "update stugpa set gprankwho = '" + StringUtil.truncate(LoginS, 25) + "', gprankdate = (SELECT CURRENT_DATE), gpfloat0='" + rank + "' where gpdistrict='" + quoteLiteral(district) + "'";

        // All schools
        if (!school.equals("700")) {
            sql += " and gpschool='" + quoteLiteral(school) + "' ";
        }
        // The unpadded grade number is compared with the numeric value of gpgrade.
        sql += " and gpyear='" + quoteLiteral(year) + "' and to_number(gpgrade,'00')='" +
               grade + "'";

        try {
            // The update is sent through executeQuery on the data link.
            dlink.executeQuery(sql, false);
        } catch (SQLException e) {
            debug(e);
            e.printStackTrace();
        }

        /* mark students still left with a rank of 0 */
        sql = "update stugpa set gprankwho = '" + StringUtil.truncate(LoginS, 25) + "', gprankdate = (SELECT CURRENT_DATE), gprankinclass='3333' where gpdistrict='" + quoteLiteral(district) + "'";
        if (!school.equals("700")) {
            sql += " and gpschool='" + quoteLiteral(school) + "' ";
        }
        sql += " and gpyear='" + quoteLiteral(year) + "' and to_number(gpgrade,'00')='" +
               grade + "' and gprankinclass='0'";

        try {
            dlink.executeQuery(sql, false);
        } catch (SQLException e) {
            debug(e);
            e.printStackTrace();
        }
    }

    /**
     * Entry point used when SPED exclusions and a minimum unit count are chosen. It stores both
     * for calcRank3, runs the calculation, and ranks only in batch mode.
     */
    public void calcGPA(JCheckBox[] spedCheckBoxes, String minunits) {
        this.spedCheckBoxes = spedCheckBoxes;
        this.minunits = minunits;
        // The boxes must be stored before ranking, because isSped indexes them in step with codes.
        calcGPA();
        // calcRank3 runs after calcGPA has returned, so it ranks the freshly written rows of the
        // grade left in the grade field.
        if (!doOneStudent) {
            calcRank3();
        }
    }

    /**
     * Main loop. It selects the students, then for each one loads and matches course rows,
     * computes every GPA variant and writes the stugpa row. Batch mode takes its filters from the
     * window; single-student mode selects by sidno.
     */
    public void calcGPA() {

        // Names, grade, school and homeroom come from stu0001 for the district and year; DISTINCT
        // removes duplicate student rows.
        String qry = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, " +
                     "stgrade, stschool, sthomeroom from stu0001 where stdistrict = '" +
                     quoteLiteral(district) + "' " + "and styear = '" + quoteLiteral(year) + "' ";

        // All Schools
        if (!doOneStudent) {
            // A specific grade is compared with the combo text, such as 09.
            if (!gradeCombo.getSelectedItem().toString().equals("ALL")) {
                qry += " and stgrade='" +
                        gradeCombo.getSelectedItem().toString() + "' ";
            } else {
                // ALL is limited to grades 9 through 12 rather than every grade in the list.
                qry += " and (to_number(stgrade,'00') >='09' and to_number(stgrade,'00') <='12')";
            }
        }
        // Do one student
        if (doOneStudent) {
            // In single-student mode only that sidno is selected.
            qry += " and stsidno='" + quoteLiteral(sidno) + "' ";
        }
        // An empty as-of field is filled with today's date.
        if (txtAsOfDate.getText().equals("")){
            txtAsOfDate.setText(dateCur);
        }
        String asOfDate = txtAsOfDate.getText();
        // The as-of filter is left out for one student, so that student is processed even after
        // leaving.
        if (!doOneStudent){
            qry += " and (stldate >? or stldate is null)";
        }
        // All schools
        if (!school.equals("700")) {
            // School 700 adds no school filter, so every school in the district is processed.
            qry += "and stschool  = '" + quoteLiteral(school) + "'";
        }


        // Students are processed in grade, last-name, first-name order.
        qry += " order by stgrade, stlname, stfname";

        try {
            gpaInfo = dlink.prepareStatement(qry, false);
            // The as-of date is bound only when its placeholder was added above.
            if (!doOneStudent) {
                gpaInfo.setString(1, asOfDate);
            }
            stu0001RS = gpaInfo.executeQuery();
            // With no students, nothing is calculated, but in batch mode the rank report below
            // still opens.
            if (stu0001RS.first()) {
                // Figure out how many students are in rs
                stu0001RS.last();
                // The row count sets the progress bar's range.
                numStudents = stu0001RS.getRow();
                pbar.setMinimum(0);
                pbar.setMaximum(numStudents);

                int count = 0;

                // last() is true here because first() already succeeded, and beforeFirst rewinds
                // so next() visits every student.
                if (stu0001RS.last()) {
                    stu0001RS.beforeFirst();
                    // setCourseArray must run before matchRecords calls getCourse, and the
                    // settings arrays must exist before they are indexed by grade. The caches are
                    // emptied so switch values from an earlier run are not reused.
                    setCourseArray();
                    setCalcArray();
                    setAlphaNumAry();
                    setRankMethodAry();
                    // New cache maps for this batch.
                    partialCredit = new HashMap<>();
                    schedType = new HashMap<>();

                    // The loop visits each student once.
                    while (stu0001RS.next()) {
                        dlgShown = false;
                        // Cancel stops before starting the next student.
                        if (!keepProcessing) {
                            break;
                        }
                        // Clears the per-pass totals; the GPA results themselves were cleared by
                        // zeroAll after the previous student.
                        zeroAccumulators();
                        count++;
                        pbar.setValue(count);
                        // The bar is painted directly because this loop runs on a background
                        // thread.
                        pbar.paint(pbar.getGraphics());
                        pbar.setStringPainted(true);

                        try {
                            // getString returns null for a missing name, so trim throws and the
                            // name becomes empty.
                            lname = stu0001RS.getString("stlname").trim();
                        } catch (NullPointerException e) {
                            lname = "";
                        }
                        try {
                            fname = stu0001RS.getString("stfname").trim();
                        } catch (NullPointerException e) {
                            fname = "";
                        }
                        try {
                            midname = stu0001RS.getString("stmidname").trim();
                        } catch (NullPointerException e) {
                            midname = "";
                        }

                        // The full name goes to the progress label and to the printed report
                        // header.
                        fullname = lname + ", " + fname + " " + midname;
                        this.nameLabel.setText("  Name: " + fullname);
                        nameLabel.paint(nameLabel.getGraphics());

                        sidno = stu0001RS.getString("stsidno");
                        grade = stu0001RS.getInt("stgrade");
                        String sGrade = stu0001RS.getString("stgrade");
                        // Grade -1 becomes settings index 13, while sGrade keeps the original text
                        // for the partial-credit lookup.
                        grade = (grade == -1) ? 13 : grade;

                        // allowPart uses the cache keyed by district, school and grade text.
                        allowPart = allowPart(sGrade);

                        hometea = stu0001RS.getString("sthomeroom");
                        if (hometea != null) {
                            hometea = hometea.trim();
                        }

                        // Schedule type, cached per district, school, year and grade.
                        semCount = getSchedule(grade);
                        // Decides between update and insert at the end of the loop.
                        hasRecord = hasRecord(sidno);
                        String sGd2 = "";
                        sGd2 = "" + grade;
                        statLabel.setText("Current Grade: " + sGd2);

                        // The alpha honor code wins; an empty one falls back to the numeric honor
                        // code.
                        currentCalcType = alpCalcArray[grade];
                        currentPostType = isPostAlphaAry[grade];

                        if (currentCalcType.length() == 0) {
                            currentCalcType = numCalcArray[grade];
                        }

                        // The rank code decides which pass's report dialog is shown for one
                        // student.
                        curRankCode = rankCodeAry[grade];

                        // Transcript rows are loaded first, because loading them clears both
                        // vectors; current-year grade rows are then appended to the same vector.
                        loadTranscriptRecords();
                        // Also load grades if the current grade box is checked or overridden
                        if (curGradeCheckBox.isSelected() || loadGradesOverride) {
                            // Grade rows use the same 65-slot layout, with slot 63 set to 1.
                            loadGradeRecords();
                        }
                        // Matching must follow both loaders and come before setUnits and the GPA
                        // passes, which only read matchedVector.
                        matchRecords();
                        // Any post type other than N counts as alpha.
                        isPostAlpha = !isPostAlphaAry[grade].equals("N");

                        // In batch mode the half-credit box overrides the field; single-student
                        // mode keeps the constructor's value.
                        if (!doOneStudent) {
                            halfTrick = halfBox.isSelected();
                        }
                        // setUnits must run before the GPA passes, since they read the units
                        // stored in slots 15 and 16.
                        setUnits();
                        // The percent codes are always looked up for grade 12, whatever the
                        // student's grade.
                        check_ifAddOn(school, year, "12");
                        // Type J reuses the basic alpha GPA as the adjusted one. Every other type
                        // runs the adjusted passes, which need swsTotalSem and a zeroed honors
                        // counter for each pass.
                        if (currentCalcType.equals("J")) {
                            calcBasicAlp(0, true);
                            calcBasicAlp(1, true);
                            alp_li = alp_ui;
                            alp_lr = alp_ur;
                        } else {
                            calcBasicAlp(0, false);
                            calcBasicAlp(1, false);
                            // Counts the student's terms before the adjusted passes run.
                            getTotalNumSem(sidno, school);
                            calcAdjustedAlp(0);
                            // The counter is zeroed between passes so the replace pass starts
                            // fresh.
                            swsHonorsCounter = 0.0f;
                            calcAdjustedAlp(1);
                            swsHonorsCounter = 0.0f;
                        }
                        // Type A copies the basic numeric results into the adjusted numeric
                        // fields; other types run calcAdjustedNum for both passes.
                        if (currentCalcType.equals("A")) {
                            calcBasicNum(0, true);
                            calcBasicNum(1, true);
                            num_li = num_ui;
                            num_lr = num_ur;
                        } else {
                            calcBasicNum(0, false);
                            calcBasicNum(1, false);
                            calcAdjustedNum(0);
                            calcAdjustedNum(1);
                        }
                        // For district 039, the adjusted alpha GPAs are capped at 4.00 for the
                        // grades above the threshold paired with each listed year code.
                        if(district.equals("039")){
                            if(year.equals("1011") & grade > 9){
                                alp_li = (alp_li > 4.00f) ? 4.00f : alp_li;
                                alp_lr = (alp_lr > 4.00f) ? 4.00f : alp_lr;
                            } else if(year.equals("1112") & grade > 10){
                                alp_li = (alp_li > 4.00f) ? 4.00f : alp_li;
                                alp_lr = (alp_lr > 4.00f) ? 4.00f : alp_lr;
                            } else if(year.equals("1213") & grade > 11){
                                alp_li = (alp_li > 4.00f) ? 4.00f : alp_li;
                                alp_lr = (alp_lr > 4.00f) ? 4.00f : alp_lr;
                            }
                        }
                        // Update rewrites the student's existing row; insert builds a new one from
                        // the full column list.
                        if (hasRecord) {
                            update();
                        } else {
                            insert();
                        }
                        // zero out all values
                        zeroAll();
                    } //end while
                } //end if last

                // Completion or cancel messages appear only in batch mode.
                if (keepProcessing && !doOneStudent) {
                    this.info("Process Complete.");
                } else if (!doOneStudent) {
                    this.info("Process Cancelled.");
                }

                pbar.setValue(0);

            } //end if first
        } catch (SQLException e) {
            debug(e);
            e.printStackTrace();
        }

        // calc ranks
        if (!doOneStudent) {

            // In batch mode the rank report opens after the user acknowledges this message.
            this.info("Press 'OK' to rank students.");

            // The report receives the last processed student's grade index, padded to two digits.
            String sGd = (grade < 10) ? "0" + grade : "" + grade;
            // schoolStr is the full school combo entry saved by mouseReleased.
            trRankReport t = new trRankReport(master, district, schoolStr, sGd);
            t.show();
        }
    }

    /**
     * Rewrites the student's stugpa row for the year and district with the values in updateList.
     */
    private void update() {

        // buildUpdateList recalculates the unit totals before composing the SET clause.
        buildUpdateList();

        // The row is matched by student, year and district; text values have their single quotes
        // doubled.
        String sql = "UPDATE stugpa set " + updateList + " where gpsidno = '" +
              quoteLiteral(sidno.trim()) +
              "' and gpyear='" + quoteLiteral(year) + "' and gpdistrict = '" + quoteLiteral(district) +"' ";

        try {
            int n = 0;
            debug(sql,6);
            n = dlink.executeUpdate(sql, false);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a new stugpa row from the column and value lists.
     */
    private void insert() {
        // Both lists must be built before the statement is put together, and they must stay in the
        // same order.
        buildInsertList();
        buildInsertValues();

        // Column and value lists are joined into one INSERT statement.
        String sql = "INSERT into stugpa (" + columnString + ") values (" +
              valueString + ")";

        try {
            dlink.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("SQL error:2 " + sql + "\n" + e);
            e.printStackTrace();
        }

    }

    /**
     * Basic alpha GPA from quality-point tables. It adds grade points times units over the courses
     * it accepts, divides by the units accepted, and stores the include result (type 0) in alp_ui
     * or the replace result (type 1) in alp_ur. Full-year courses are scored from the final record
     * unless partial credit lets a failing final fall back to its semesters.
     */
    private void calcBasicAlp(int type, boolean showDialog) { // {0=include,1=replace}
        // carnunits_p is zeroed here, so the divisor covers only the courses this pass accepts.
        zeroAccumulators();
        // cum_gp adds every accepted course's points, including replaced ones, and ends up in
        // cum_qpui or cum_qpur.
        float cum_gp = 0; // Cumulative grade*units

        // One report dialog per pass, with 120 rows plus three.
        if (doOneStudent) {
            dlg = new ReportDialog();
            dlg.setRows(120);
        }
        // currentRow is the next free row of the report table.
        int currentRow = 0; // Report dialog row position

        int size = matchedVector.size();
        // With no matched courses the pass returns before setting any GPA, so the values zeroAll
        // left stay in place.
        if (size == 0) return;
        boolean doSems = false; // Bypass Final record?

        Object[] rec = null;
        for (int i = 0; i < size; i++) { // Iterate through list of courses
            // doSems is reset for each course; it is set when the semester rows should be scored
            // instead of the final.
            doSems = false;
            rec = (Object[])matchedVector.elementAt(i);


            // R e a d   i n   f u l l   r a w   t r a n s c r i p t   r e c o r d s
            // *************************************************************************
            Object[] temprecS1 = readFromRawRecs(rec[23].toString());
            Object[] temprecS2 = readFromRawRecs(rec[24].toString());
            // readFromRawRecs returns null when the slot holds no record number. The final row is
            // only read inside the finalExists branch, and each semester row only under its own
            // exists test.
            Object[] temprecF  = readFromRawRecs(rec[25].toString());

            
            // finalExists is false in semester-only mode, which sends every course to the semester
            // branch.
            if (finalExists(i)) {
                // Full year course  -----------------
                scCourseRecord myCourseWrapper = new scCourseRecord();
                // Slot 28 holds the catalog record for the final row.
                myCourseWrapper = (scCourseRecord)rec[28];

                // cocomm is the comment code from slot 17, scrubbed, and is part of the
                // quality-table cache key.
                String cocomm = StringUtil.scrub((String)rec[17]);

                // Skip N-code courses for these calculation types
                if (currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N")) {
                    // N-coded courses are skipped entirely for calculation types B, K and N.
                    if (isCourseNcode(myCourseWrapper, cocomm)) continue; // Skip to next course
                }

                // Exclude logic: skip grade-replaced records when type is replace (1)
                boolean b = ((Boolean)rec[14]).booleanValue();
                // In the replace pass a final flagged as replaced removes the whole course, so its
                // semesters are not scored either.
                if (type == 1 && b) continue;

                // Slot 12 is the final mark; finalExists has already made sure it is not blank.
                String markf = rec[12].toString();
                // The semester tests decide whether a failing final can fall back to its
                // semesters.
                boolean isSem1 = sem1Exists(i);
                boolean isSem2 = sem2Exists(i);


                // A failing final with semester records falls back to the semesters
                // when partial credit is allowed.
                char cMark = markf.charAt(0);
                if (((cMark == 'F' | cMark == 'f')) & allowPart
                        & (isSem1 | isSem2)) {
                    doSems = true; // *** Act as if this Final record was not returned! ***
                } else {
                    // Only A, B, C, D, F and, when the box is ticked, P marks count; any other
                    // mark drops the course from this pass.
                    if (!isValidGrade(markf)) {
                        continue; // Skip ahead to next record
                    }

                    // Units pursued come from the final row's own slot 28 when it is set,
                    // otherwise from slot 15 as filled by setUnits.
                    String cupS = (temprecF[28].toString().isEmpty()) ? rec[15].toString() : temprecF[28].toString();
                    String cueS = (temprecF[29].toString().isEmpty()) ? rec[16].toString() : temprecF[29].toString();
                    float cup = 0;
                    try {
                        // A unit value that is not a number counts as 0 units.
                        cup = Float.parseFloat(cupS);
                    } catch (NumberFormatException nfe1) {
                        cup = 0;
                    }
                    // Units are added to the divisor even for an F, so failing courses lower the
                    // GPA.
                    carnunits_p += cup;

                    // *** Process grades by inserting different year's Grade/Quality Point Table ***
                    String myYear = year; // Defaults to the current year
                    // The term year in slot 13 is the last two digits of the school year;
                    // subtracting one and padding rebuilds the four-digit code, so 14 gives 1314
                    // and 1 gives 0001. Text that is not a number keeps the run's year.
                    int yearI = -1;
                    try {
                        yearI = Integer.parseInt(rec[13].toString()); // Term year
                        String firstHalf = "" + (yearI-1);
                        String secondHalf = "" + yearI;
                        while (firstHalf.length() < 2) firstHalf = "0" + firstHalf; // Zero padding
                        while (secondHalf.length() < 2) secondHalf = "0" + secondHalf;
                        // myYear picks the quality-point table for the year the course was taken.
                        myYear = firstHalf + secondHalf;
                    } catch (NumberFormatException nfe) {
                        myYear = year;
                    }
                    // The table is chosen by the grade on the raw row, then the catalog grade,
                    // then the student's current grade.
                    String myGrade = (temprecF[11].toString().isEmpty()) ? String.valueOf(myCourseWrapper.getGrade()) : temprecF[11].toString();
                    // The student's grade here is the settings index, so grade -1 appears as 13.
                    if (myGrade.isEmpty()) myGrade = String.valueOf(grade);

                    // Look up the quality point table
                    grQualityPoint qualityPoint = getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);

                    // *** Calculate GP and quality point possible based on grade ***
                    float gp = (float)qualityPoint.getBasicQualityPoint(markf);
                    // gp is the table's points for the mark and poss is the table's maximum, so
                    // poss times units is the best possible score.
                    float poss = (float)qualityPoint.getBasicQualityPointMax();

                    // Keep adding ALL cumulative gp+units, regardless of whether exclude or grade replaced
                    cum_gp += gp * cup;

                    // Skip ahead to next record, since this GradeReplaced exclude = true
                    if (type == 1 && b) continue;

                    // If the table gives 3 for a B and 4 as its maximum, a B in a 1.0-unit course
                    // adds 3.0 earned and 4.0 possible.
                    totgp_e += gp * cup;
                    totgp_p += poss * cup;

                    // Display report dialog values?
                    if (doOneStudent) {
                        // Report row: course, a star for some honors-type courses, points, units,
                        // product and running earned total.
                        dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                        if (isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)
                            && currentCalcType.equals("D")) {
                            dlg.table.setValueAt("*", currentRow, 1);
                        }
                        dlg.table.setValueAt("" + gp, currentRow, 2);
                        dlg.table.setValueAt("* " + cup, currentRow, 3);
                        dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                        dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5); // Points earned!
                    }
                    // The row position advances for every scored final.
                    currentRow++;
                } // if (final exists)? district-specific
            } else {
                // Courses without a final mark are always scored by semester.
                doSems = true; // No Final record found, proceed with half-year processing...
            } // if (final exists)

            // Semester scoring runs for courses with no final, or with a failing final set aside
            // under partial credit.
            if (doSems) {
                // Course taken by semester
                // Semester 1 ------------------------------------
                if (sem1Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    // Slot 26 holds the catalog record for the first-semester row.
                    myCourseWrapper = (scCourseRecord)rec[26];
                    String cocomm = StringUtil.scrub((String)rec[17]);

                    // # sem for partial credit
                    int numsem = 2;
                    try {
                        // numsem defaults to 2 when the catalog semester count is missing or not a
                        // number.
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception exx) {
                        numsem = 2;
                    }

                    // Skip N-code courses for these calculation types
                    if (currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N")) {
                        if (isCourseNcode(myCourseWrapper, cocomm)) continue; // Skip to next course
                    }

                    // Exclude logic: skip grade-replaced records when type is replace (1)
                    boolean b = ((Boolean)rec[6]).booleanValue(); // Excluded?
                    // In the replace pass a replaced first semester is skipped, while the second
                    // semester is still checked below.
                    if (type != 1 || !b) {
                        String markS1 = rec[4].toString();
                        if (isValidGrade(markS1)) {
                            // When the semester row has no unit value of its own, slot 15 holds
                            // the whole course's units, so it is halved if the other semester also
                            // exists: a 1.0-unit course with both semesters gives 0.5 per
                            // semester.
                            boolean divide = (temprecS1[28].toString().isEmpty()) ? sem2Exists(i) : false;

                            String cupS = (temprecS1[28].toString().isEmpty()) ? rec[15].toString() : temprecS1[28].toString();
                            String cueS = (temprecS1[29].toString().isEmpty()) ? rec[16].toString() : temprecS1[29].toString();
                            float cup = parseFloat(cupS);
                            float cue = parseFloat(cueS);

                            // A semester row with its own unit value is never halved.
                            cup = (divide) ? cup / 2 : cup;
                            String markf = rec[4].toString();

                            // In district 001, a multi-semester course with zero units earned is
                            // scored as an F even if its mark passes.
                            if (district.equals("001") && numsem > 1 && cue == 0) markf = "F";
                            // Semester units join the divisor just like final units.
                            carnunits_p += cup;

                            // *** Process grades by inserting different year's Grade/Quality Point Table ***
                            String myYear = year; // Defaults to the current year
                            // Slot 5 is the first semester's term year, converted in the same way
                            // as the final's.
                            int yearI = -1;
                            try {
                                yearI = Integer.parseInt(rec[5].toString()); // Term year
                                String firstHalf = "" + (yearI-1);
                                String secondHalf = "" + yearI;
                                while (firstHalf.length() < 2) firstHalf = "0" + firstHalf; // Zero padding
                                while (secondHalf.length() < 2) secondHalf = "0" + secondHalf;
                                myYear = firstHalf + secondHalf;
                            } catch (NumberFormatException nfe) {
                                myYear = year;
                            }
                            String myGrade = (temprecS1[11].toString().isEmpty()) ? String.valueOf(myCourseWrapper.getGrade()) : temprecS1[11].toString();
                            // The student's grade index is the last fallback for the table grade.
                            if (myGrade.isEmpty()) myGrade = String.valueOf(grade); // Student's current grade
                            // Look up the quality point table
                            grQualityPoint qualityPoint = getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);

                            // *** Calculate GP and quality point possible based on grade ***
                            float gp = (float)qualityPoint.getBasicQualityPoint(markf);
                            float poss = (float)qualityPoint.getBasicQualityPointMax();

                            // Keep adding ALL cumulative gp+units, regardless of whether exclude or grade replaced
                            cum_gp += gp * cup;

                            // Earned and possible totals, plus a report row, for each semester
                            // kept.
                            if (type != 1 || !b) {
                                totgp_e += gp * cup;
                                totgp_p += poss * cup;

                                // Display report dialog values?
                                if (doOneStudent) {
                                    dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                                    if (isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)
                                        && currentCalcType.equals("D")) {
                                        dlg.table.setValueAt("*", currentRow, 1);
                                    }
                                    dlg.table.setValueAt("" + gp, currentRow, 2);
                                    dlg.table.setValueAt("* " + cup, currentRow, 3);
                                    dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                                    dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5); // Points earned!
                                }
                                currentRow++;
                            }
                        }
                    }
                } // if (sem1)

                // Semester 2 ------------------------------------
                if (sem2Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    // Slot 27 holds the catalog record for the second-semester row.
                    myCourseWrapper = (scCourseRecord)rec[27];
                    String cocomm = StringUtil.scrub((String)rec[17]);

                    // # sem for partial credit
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception exx) {
                        numsem = 2;
                    }

                    // Skip N-code courses for these calculation types
                    if (currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N")) {
                        if (isCourseNcode(myCourseWrapper, cocomm)) continue; // Skip to next course
                    }

                    // Exclude logic: skip grade-replaced records when type is replace (1)
                    boolean b = ((Boolean)rec[10]).booleanValue(); // Excluded?
                    if (type == 1 && b) continue; // Skip ahead to next record, since this GradeReplaced exclude = true

                    String markS2 = rec[8].toString();
                    // Invalid second-semester marks end this course's processing.
                    if (!isValidGrade(markS2)) continue;

                    // Halving works the same way as for the first semester, with the roles of the
                    // two semesters swapped.
                    boolean divide = (temprecS2[28].toString().isEmpty()) ? sem1Exists(i) : false;

                    String cupS = (temprecS2[28].toString().isEmpty()) ? rec[15].toString() : temprecS2[28].toString();
                    String cueS = (temprecS2[29].toString().isEmpty()) ? rec[16].toString() : temprecS2[29].toString();
                    float cup = parseFloat(cupS);
                    float cue = parseFloat(cueS);

                    cup = (divide) ? cup / 2 : cup;
                    String markf = rec[8].toString();

                    // District 001's zero-units-earned rule applies to the second semester too.
                    if (district.equals("001") && numsem > 1 && cue == 0) markf = "F";
                    carnunits_p += cup;

                    // *** Process grades by inserting different year's Grade/Quality Point Table ***
                    String myYear = year; // Defaults to the current year
                    int yearI = -1;
                    try {
                        yearI = Integer.parseInt(rec[9].toString()); // Term year
                        String firstHalf = "" + (yearI-1);
                        String secondHalf = "" + yearI;
                        while (firstHalf.length() < 2) firstHalf = "0" + firstHalf; // Zero padding
                        while (secondHalf.length() < 2) secondHalf = "0" + secondHalf;
                        myYear = firstHalf + secondHalf;
                    } catch (NumberFormatException nfe) {
                        myYear = year;
                    }
                    String myGrade = (temprecS2[11].toString().isEmpty()) ? String.valueOf(myCourseWrapper.getGrade()) : temprecS2[11].toString();
                    if (myGrade.isEmpty()) myGrade = String.valueOf(grade); // Student's current grade
                    // Look up the quality point table
                    grQualityPoint qualityPoint = getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);

                  // *** Calculate GP and quality point possible based on grade ***
                    float gp = (float)qualityPoint.getBasicQualityPoint(markf);
                    float poss = (float)qualityPoint.getBasicQualityPointMax();

                    // Keep adding ALL cumulative gp+units, regardless of whether exclude or grade replaced
                    cum_gp += gp * cup;

                    // Skip ahead to next record, since this GradeReplaced exclude = true
                    if (type == 1 && b) continue;

                    totgp_e += gp * cup;
                    totgp_p += poss * cup;

                    // Display report dialog values?
                    if (doOneStudent) {
                        dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                        if (isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)
                            && currentCalcType.equals("D")) {
                            dlg.table.setValueAt("*", currentRow, 1);
                        }
                        dlg.table.setValueAt("" + gp, currentRow, 2);
                        dlg.table.setValueAt("* " + cup, currentRow, 3);
                        dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                        dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5); // Points earned!
                    }
                    currentRow++;
                } // if (sem2)

            } // if (doSems) -- half-yr
        } // for-loop (current course record)

        // Float division does not throw; 0 units with 0 points gives NaN, which fixNaNValues turns
        // into 0 before the row is saved.
        if (type == 0) { // Include
            try {
                // Include result: earned points over the units counted in this pass.
                alp_ui = totgp_e / carnunits_p;
            } catch (Exception nane) {
                alp_ui = 0.0f;
            }
        } else { // Replace
            try {
                alp_ur = totgp_e / carnunits_p;
            } catch (Exception nane) {
                alp_ui = 0.0f;
            }
        }

        // The possible GPA is overwritten by each pass; the last alpha pass to run decides the
        // stored value.
        poss_gpa_alp = totgp_p / carnunits_p;

        // The unfiltered point sum is kept separately for the include and replace passes.
        if (type == 0) { // Include
            try {
                cum_qpui = cum_gp;
            } catch (Exception name) {
                cum_qpui = 0.0f;
            }
        } else { // Replace
            try {
                cum_qpur = cum_gp;
            } catch (Exception name) {
                cum_qpur = 0.0f;
            }
        }


        // Generate report dialog display only if one student
        if (doOneStudent) {
            // The replace report is moved slightly so it does not cover the include report.
            if (type == 0) {
                dlg.setTitle("Calculation report - INCLUDE");
            } else {
                dlg.setTitle("Calculation report - REPLACE");
                dlg.setLocation(30, 30); // Slightly moved
            }

            // GP earned
            currentRow++;
            // Two summary rows after the course rows: earned points over units and possible points
            // over units.
            dlg.table.setValueAt("Earned Points:", currentRow, 0);
            dlg.table.setValueAt("" + totgp_e, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " + decimalFormat1.format(totgp_e/carnunits_p), currentRow, 4);

            // GP possible
            currentRow++;
            // The attempted row uses the same divisor, so it shows the possible GPA.
            dlg.table.setValueAt("Attempted Points:", currentRow, 0);
            dlg.table.setValueAt("" + totgp_p, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " + decimalFormat1.format(totgp_p/carnunits_p), currentRow, 4);

            // The report is shown only for ALPHA BASIC with rank code A or B; other combinations
            // build it without showing it.
            if (gpaType.equals("ALPHA BASIC") && curRankCode.equals("B")) {
                dlg.show();
            }
            if (gpaType.equals("ALPHA BASIC") && curRankCode.equals("A")) {
                dlg.show();
            }
        }
    } // calculate basic alpha

    /**
     * Basic numeric GPA calculation over the matched course records.
     */
    private void calcBasicNum(int type, boolean showDialog) { // {0=include,1=replace}
        // Averages numeric grades weighted by units. Each accepted course adds grade times units
        // to totNumCred_e and 100 times units to totNumCred_p, and num_ui or num_ur is the earned
        // total over the units counted.
        zeroAccumulators();
        float cum_gp = 0; // Cumulative grade*units

        if (doOneStudent) {
            dlg = new ReportDialog();
            dlg.setRows(120);
        }
        int currentRow = 0; // Report dialog row position

        int size = matchedVector.size();
        if (size == 0) return;
        boolean doSems = false; // Bypass Final record?

        Object[] rec = null;
        // validCount counts matched rows, less those whose final mark is invalid.
        validCount = 0; // Initialize to zero
        for (int i = 0; i < size; i++) { // Iterate through list of courses
            rec = (Object[])matchedVector.elementAt(i);

            // R e a d   i n   f u l l   r a w   t r a n s c r i p t   r e c o r d s
            // *************************************************************************
            Object[] temprecS1 = readFromRawRecs(rec[23].toString());
            Object[] temprecS2 = readFromRawRecs(rec[24].toString());
            Object[] temprecF  = readFromRawRecs(rec[25].toString());


            doSems = false; // Reset anyway ..
            // Every row is counted first and taken back off if its final mark is invalid.
            validCount++;

            if (finalExists(i)) {
                // ----- Full year course ---------------
                scCourseRecord myCourseWrapper = new scCourseRecord();
                myCourseWrapper = (scCourseRecord)rec[28];

                // Loads the course comments into swsHonorsCode; this pass does not apply any
                // weight from them.
                check_ifCourseHonors(myCourseWrapper);

                // Exclude logic: skip grade-replaced records when type is replace (1)
                boolean b = ((Boolean)rec[14]).booleanValue();
                // In the replace pass, a replaced final drops the whole course.
                if (type == 1 && b) continue;

                String markf = rec[12].toString();
                // An invalid final mark skips the course even if its semesters have grades.
                if (!isValidGrade(markf)) {
                    validCount--; // Not a valid course record
                    continue;
                }

                boolean isSem1 = sem1Exists(i);
                boolean isSem2 = sem2Exists(i);


                // A failing final with semester records falls back to the semesters
                // when partial credit is allowed.
                char cMark = markf.charAt(0);
                // A failing final with semester rows falls back to the semesters when partial
                // credit is allowed.
                if (((cMark == 'F' | cMark == 'f')) & allowPart
                        & (isSem1 | isSem2)) {
                    doSems = true; // *** Act as if this Final record was not returned! ***
                } else {
                    // Units pursued come from the final's own unit value, or from slot 15.
                    String cupS = (temprecF[28].toString().isEmpty()) ? rec[15].toString() : temprecF[28].toString();
                    String cueS = (temprecF[29].toString().isEmpty()) ? rec[16].toString() : temprecF[29].toString();
                    float cup = parseFloat(cupS);
                    float cue = parseFloat(cueS);

                    // Slot 11 is the final's numeric grade; grades of 5 or less were blanked when
                    // loaded and count as 0 here.
                    String numGrade = rec[11].toString();
                    carnunits_p += cup;

                    // parseFloat turns a blank grade into 0.
                    float fGrade = parseFloat(numGrade);
                    // Every record is out of 100 before any weighting.
                    float poss = (float)100;
                    // cum_gp adds grades without units.
                    cum_gp += fGrade;

                    // Exclude logic: skip grade-replaced records when type is replace (1)
                    if (type == 1 && b) continue;
                    // With 90 in a 1.0-unit course and 80 in a 0.5-unit course, the result is (90
                    // + 40) / 1.5 = 86.67.
                    totNumCred_e += fGrade * cup; // Numerator
                    totNumCred_p += poss * cup;
                }// if (final exists)? district-specific
            } else {
                doSems = true; // No Final record found, proceed with half-year processing...
            } // if (final exists)

            if (doSems) {
                // ----- Semester 1 ----------------------------
                if (sem1Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord)rec[26];

                    // # sem for partial credit
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception exx) {
                        numsem = 2;
                    }

                    check_ifCourseHonors(myCourseWrapper);

                    // Slot 6 is the first semester's replace flag.
                    boolean b = ((Boolean)rec[6]).booleanValue(); // Excluded?

                    if (type != 1 || !b) {
                        String markS1 = rec[4].toString();
                        if (isValidGrade(markS1)) {
                            // Halving works as in the alpha pass: a shared course unit value is
                            // split when both semesters exist.
                            boolean divide = (temprecS1[28].toString().isEmpty()) ? sem2Exists(i) : false;

                            String cupS = (temprecS1[28].toString().isEmpty()) ? rec[15].toString() : temprecS1[28].toString();
                            String cueS = (temprecS1[29].toString().isEmpty()) ? rec[16].toString() : temprecS1[29].toString();
                            float cup = parseFloat(cupS);
                            float cue = parseFloat(cueS);

                            cup = (divide) ? cup / 2 : cup;
                            // Slot 3 is the first semester's numeric grade.
                            String numGrade = rec[3].toString();

                            // In district 001, a multi-semester course with zero units earned
                            // scores 0.
                            if (district.equals("001") && numsem > 1 && cue == 0) numGrade = "0";
                            carnunits_p += cup;

                            float fGrade = parseFloat(numGrade);
                            float poss = (float)100; // 100 points possible per record
                            cum_gp += fGrade;

                            // Exclude logic: skip grade-replaced records when type is replace (1)
                            if (type != 1 || !b) {
                                totNumCred_e += fGrade * cup; // Numerator
                                totNumCred_p += poss * cup;
                            }
                        }
                    }
                } // if (sem1)

                // ----- Semester 2 ----------------------------
                if (sem2Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord)rec[27];

                    // # sem for partial credit
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception exx) {
                        numsem = 2;
                    }

                    check_ifCourseHonors(myCourseWrapper);

                    boolean b = ((Boolean)rec[10]).booleanValue(); // Excluded?

                    // A replaced second semester is skipped in the replace pass.
                    if (type == 1 && b) continue;

                    String markS2 = rec[8].toString();
                    // An invalid second-semester mark skips that semester.
                    if (!isValidGrade(markS2)) continue;

                    boolean divide = (temprecS2[28].toString().isEmpty()) ? sem1Exists(i) : false;

                    String cupS = (temprecS2[28].toString().isEmpty()) ? rec[15].toString() : temprecS2[28].toString();
                    String cueS = (temprecS2[29].toString().isEmpty()) ? rec[16].toString() : temprecS2[29].toString();
                    float cup = parseFloat(cupS);
                    float cue = parseFloat(cueS);

                    cup = (divide) ? cup / 2 : cup;
                    // Slot 7 is the second semester's numeric grade.
                    String numGrade = rec[7].toString();

                    if (district.equals("001") && numsem > 1 && cue == 0) numGrade = "0";
                    carnunits_p += cup;

                    float fGrade = parseFloat(numGrade);
                    float poss = (float)100; // 100 points possible per record
                    cum_gp += fGrade;

                    // Exclude logic: skip grade-replaced records when type is replace (1)
                    if (type == 1 && b) continue;
                    totNumCred_e += fGrade * cup; // Numerator
                    totNumCred_p += poss * cup;
                } // if (sem2)
            } // if (doSems)
        }

        // Both include and replace set the possible numeric GPA from the same totals.
        if (type == 0) { // Include
            num_ui = totNumCred_e / carnunits_p;
            poss_gpa_num = totNumCred_p / carnunits_p;
        } else { // Replace
            num_ur = totNumCred_e / carnunits_p;
            poss_gpa_num = totNumCred_p / carnunits_p;
        }

        // The unweighted grade sum is kept per pass.
        if (type == 0) {
            try {
                cum_npui = cum_gp;
            } catch (Exception name) {
                cum_npui = 0.0f;
            }
        } else {
            try {
                cum_npur = cum_gp;
            } catch (Exception name) {
                cum_npur = 0.0f;
            }
        }

        currentRow++;

        // The report rows are filled only in single-student mode.
        if (doOneStudent) {
            // GP earned
            dlg.table.setValueAt("Earned Points:", currentRow, 0);
            dlg.table.setValueAt("" + totNumCred_e, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " + decimalFormat1.format(totNumCred_e/carnunits_p), currentRow, 4);

            // GP possible
            currentRow++;
            dlg.table.setValueAt("Attempted Points:", currentRow, 0);
            dlg.table.setValueAt("" + totNumCred_p, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " + decimalFormat1.format(totNumCred_p/carnunits_p), currentRow, 4);

            if (type == 0) {
                dlg.setTitle("Calculation report - INCLUDE");
            }
            else {
                dlg.setTitle("Calculation report - REPLACE");
                dlg.setLocation(30, 30); // Slightly moved
            }

            // Shown only for NUMERIC BASIC with rank code C, D, G or H.
            if (doOneStudent && gpaType.equals("NUMERIC BASIC")) {
                if ((curRankCode.equals("D") || curRankCode.equals("H"))) {

                    dlg.show();
                    dlgShown = true;
                }
                if (((curRankCode.equals("C") || curRankCode.equals("G")))) {

                    dlg.show();
                    dlgShown = true;
                }
            }
        }
    } // calculate basic numeric

    // Course comment codes H, C or V mark an honors course; falls back to the course's own comments
    protected boolean isHonorCourse(scCourseRecord container, String cocomm) {
        // The catalog comments are consulted only when the passed code is empty, so a non-empty
        // code without H, C or V is the final answer.
        if (cocomm.indexOf("H") > -1) return true;
        if (cocomm.indexOf("C") > -1) return true;
        if (cocomm.indexOf("V") > -1) return true;
        // For an empty code the catalog comments are scrubbed and tested for the same three
        // letters.
        if (cocomm.isEmpty()) {
          cocomm = StringUtil.scrub(container.getComments());
          if (cocomm.indexOf("H") > -1) return true;
          if (cocomm.indexOf("C") > -1) return true;
          if (cocomm.indexOf("V") > -1) return true;
        }
        return false;
    }

    /**
     * A W anywhere in the code marks the course. Unlike the other tests, this one never falls back
     * to the catalog comments.
     */
    protected boolean isWeightedCourse(scCourseRecord container, String cocomm) {
        if (cocomm.indexOf("W") > -1) {
            return true;
        }
        return false;
    }

    /**
     * V or 4 in the code marks the course; the catalog comments are checked only when the code is
     * empty.
     */
    protected boolean isAPCourse(scCourseRecord container, String cocomm) {
        if (cocomm.indexOf("V") > -1) {
            return true;
        }
        if (cocomm.indexOf("4") > -1) {
            return true;
        }
        if (cocomm.isEmpty()) {
            cocomm = StringUtil.scrub(container.getComments());
            if (cocomm.indexOf("V") > -1) {
                return true;
            }
            if (cocomm.indexOf("4") > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * A 7 in the code, or in the catalog comments when the code is empty, marks the course as
     * enriched.
     */
    protected boolean isEnrichedCourse(scCourseRecord container, String cocomm) {
        if (cocomm.indexOf("7") > -1) {
            return true;
        }
        if (cocomm.isEmpty()) {
            cocomm = StringUtil.scrub(container.getComments());
            if (cocomm.indexOf("7") > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * An N in the code, or in the catalog comments when the code is empty, marks the course.
     * Callers skip such courses for certain calculation types.
     */
    protected boolean isCourseNcode(scCourseRecord container, String cocomm
    ) {
        if (cocomm.indexOf("N") > -1) {
            return true;
        }
        if (cocomm.isEmpty()) {
            cocomm = StringUtil.scrub(container.getComments());
            if (cocomm.indexOf("N") > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calculates the adjusted alpha GPA; type 0 includes replaced courses,
     * type 1 leaves them out.
     */
    private void calcAdjustedAlp(int type) {
        // Follows the same walk as calcBasicAlp but uses the adjusted quality-point values. It
        // also adds honors units into swsHonorsCounter, and for type M adds half of that sum
        // divided by eight to the result. The include pass writes alp_li and the replace pass
        // alp_lr.
        zeroAccumulators();
        float cup;
        float cue;
        float cum_gp = 0;
        int currentRow = 0;
        boolean replaced;

        // The report dialog here fills seven columns, adding the attempted total.
        if (doOneStudent) {
            dlg = new ReportDialog();
            dlg.setRows(120);
        }

        int size = matchedVector.size();
        // With no matched courses nothing is set and the values zeroAll left stay in place.
        if (size == 0) {
            return;
        }
        Object[] rec = null;

        boolean doSems = false;
        for (int i = 0; i < size; i++) {

            rec = (Object[]) matchedVector.elementAt(i);

            Object[] temprecS1;
            temprecS1 = readFromRawRecs(rec[23].toString());

            Object[] temprecS2;
            temprecS2 = readFromRawRecs(rec[24].toString());

            Object[] temprecF;
            temprecF = readFromRawRecs(rec[25].toString());

            // The final is scored unless semester-only mode is active or it has no mark.
            if (finalExists(i)) {
                scCourseRecord myCourseWrapper = new scCourseRecord();
                myCourseWrapper = (scCourseRecord) rec[28];  // get the 'actual' course record

                String cocomm = StringUtil.scrub((String) rec[17]);

                // Types B, K and N skip N-coded courses before any counting.
                if ((currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N"))
                        && isCourseNcode(myCourseWrapper, cocomm)) {
                    continue;
                }
                ///////////// 
                //    SWS HONORS FILTER 
                ///////////// 
                doSems = false;
                // The honors counter adds the course's units earned from slot 16 when the course
                // is honors, weighted or enriched and that value is not 0.0. The replace pass
                // leaves out replaced finals. This happens before the grade checks, so the units
                // count even when the course is not scored later.
                replaced = (Boolean) rec[14];
                // Type 1 is the replace pass.
                if (type == 1) {
                    if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && replaced == false && !rec[16].toString().equals("0.0")) {
                        swsHonorsCounter += Float.parseFloat(rec[16].toString());
                    }
                } else {
                    if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && !rec[16].toString().equals("0.0")) {
                        swsHonorsCounter += Float.parseFloat(rec[16].toString());
                    }
                }
                // N-coded courses are also skipped for type K and, in district 067, for every
                // type.
                if (isCourseNcode(myCourseWrapper, cocomm) && (currentCalcType.equals("K") || district.equals("067"))) {
                    continue;
                }
                ///////////// 
                //    END SWS HONORS FILTER 
                ///////////// 
                replaced = (Boolean) rec[14];
                // In the replace pass, a replaced final is skipped after the honors counting.
                if (type == 1 && replaced) {  // EXCLUDE
                    continue;
                }
                String markf = rec[12].toString();

                // Invalid final marks drop the course from scoring.
                if (!isValidGrade(markf)) {
                    continue;
                }

                boolean isSem1 = sem1Exists(i);
                boolean isSem2 = sem2Exists(i);
                char cMark = markf.charAt(0);
                // A failing final with semester rows falls back to the semesters when partial
                // credit is allowed.
                if (((cMark == 'F') | (cMark == 'f')) && allowPart && (isSem1 || isSem2)) {
                    doSems = true;
                } else {
                    // Units come from the final's own slot 28 when set, otherwise from slot 15.
                    String cupS = (!temprecF[28].toString().isEmpty()) ? temprecF[28].toString() : rec[15].toString();
                    String cueS = (!temprecF[29].toString().isEmpty()) ? temprecF[29].toString() : rec[16].toString();
                    cup = 0;
                    try {
                        // A unit value that is not a number counts as 0.
                        cup = Float.parseFloat(cupS);
                    } catch (NumberFormatException e) {
                        cup = 0;
                    }
                    // Every scored final adds its units to the divisor.
                    carnunits_p += cup;
                    String myYear = year;
                    int yearI = -1;
                    try {
                        yearI = Integer.parseInt(rec[13].toString());
                        String firstHalf = "" + (yearI - 1);
                        String secondHalf = "" + yearI;
                        while (firstHalf.length() < 2) {
                            firstHalf = "0" + firstHalf;
                        }
                        while (secondHalf.length() < 2) {
                            secondHalf = "0" + secondHalf;
                        }
                        myYear = firstHalf + secondHalf;
                    } catch (NumberFormatException nfe) {
                        myYear = year;
                    }
                    // Table grade: the raw row, then the catalog record, then the student's grade
                    // index.
                    String myGrade = (!temprecF[11].toString().isEmpty()) ? temprecF[11].toString() : String.valueOf(myCourseWrapper.getGrade());
                    if (myGrade.isEmpty()) {
                        myGrade = String.valueOf(this.grade);
                    }
                    // The adjusted values from the cached table replace the basic ones used by
                    // calcBasicAlp.
                    grQualityPoint qualityPoint = this.getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);
                    // gp and poss are the adjusted points for the mark and the adjusted maximum.
                    float gp = (float) qualityPoint.getAdjustedQualityPoint(markf);
                    float poss = (float) qualityPoint.getAdjustedQualityPointMax();

                    // cum_gp keeps the unfiltered point sum for cum_qpli or cum_qplr.
                    cum_gp += gp * cup;

                    // The empty branch leaves out replaced rows in the replace pass; earlier
                    // checks have already skipped them.
                    if (type == 1 && replaced) {
                    } else {
                        totgp_e += gp * cup;
                        totgp_p += poss * cup;
                        if (doOneStudent) {
                            dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                            // The report marks honors, weighted and enriched courses with an
                            // HONORS tag.
                            if (this.isHonorCourse(myCourseWrapper, cocomm) | this.isWeightedCourse(myCourseWrapper, cocomm) | this.isEnrichedCourse(myCourseWrapper, cocomm)) {
                                dlg.table.setValueAt("*HONORS*", currentRow, 1);
                            }
                            dlg.table.setValueAt("" + gp, currentRow, 2);
                            dlg.table.setValueAt("* " + cup, currentRow, 3);
                            dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                            dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5);
                            dlg.table.setValueAt("" + decimalFormat2.format(totgp_p), currentRow, 6);
                        }
                        currentRow++;
                    }
                }
            } else {
                doSems = true;
            }
            if (doSems) {

                // The first-semester branch repeats the honors counting, then scores the semester.
                if (sem1Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord) rec[26];  // get the 'actual' course record

                    String cocomm = StringUtil.scrub((String) rec[17]);
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (java.lang.Exception exp) {
                        numsem = 2;
                    }
                    // N-coded courses are skipped for types B, K and N.
                    if ((currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N"))
                            && isCourseNcode(myCourseWrapper, cocomm)) {
                        continue;
                    }
                    ///////////// 
                    //    SWS HONORS FILTER 
                    ///////////// 
                    doSems = false;
                    // The honors test reads the final's replace flag in slot 14 even for a
                    // semester row; the semester's own flag in slot 6 is read further down.
                    replaced = (Boolean) rec[14];
                    if (type == 1) {
                        if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && replaced == false && !rec[16].toString().equals("0.0")) {
                            swsHonorsCounter += Float.parseFloat(rec[16].toString());
                        }
                    } else {
                        if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && !rec[16].toString().equals("0.0")) {
                            swsHonorsCounter += Float.parseFloat(rec[16].toString());
                        }
                    }
                    // In district 067, or for type K, N-coded semesters are skipped.
                    if (isCourseNcode(myCourseWrapper, cocomm) && (currentCalcType.equals("K") || district.equals("067"))) {
                        continue;
                    }
                    if (isCourseNcode(myCourseWrapper, cocomm) && currentCalcType.equals("K")) {
                        continue;
                    }
                    ///////////// 
                    //    END SWS HONORS FILTER 
                    ///////////// 
                    replaced = (Boolean) rec[6];
                    // a replaced first semester is skipped, the second semester is still checked
                    if (type != 1 || !replaced) {
                        String markS1 = rec[4].toString();
                        if (isValidGrade(markS1)) {
                            // Halves the course units when the semester has no unit value of its
                            // own and the other semester exists.
                            boolean divide = (!temprecS1[28].toString().isEmpty()) ? false : (!sem2Exists(i)) ? false : true;
                            String cupS = (!temprecS1 [28].toString().isEmpty()) ? temprecS1[28].toString() : rec [15].toString();
                            String cueS = (!temprecS1[29].toString().isEmpty()) ? temprecS1[29].toString() : rec[16].toString();
                            cup = parseFloat(cupS);
                            cue = parseFloat(cueS);
                            if (divide) {
                                cup /= 2;
                            }
                            String markf = rec[4].toString();
                            // In district 001, a multi-semester course with zero units earned
                            // scores as F.
                            if (this.district.equals("001") && (numsem > 1) && cue == 0) {
                                markf = "F";
                            }
                            carnunits_p += cup;
                            String myYear = year;
                            int yearI = -1;
                            try {
                                yearI = Integer.parseInt(rec[5].toString());
                                String firstHalf = "" + (yearI - 1);
                                String secondHalf = "" + yearI;
                                while (firstHalf.length() < 2) {
                                    firstHalf = "0" + firstHalf;
                                }
                                while (secondHalf.length() < 2) {
                                    secondHalf = "0" + secondHalf;
                                }
                                myYear = firstHalf + secondHalf;
                            } catch (NumberFormatException nfe) {
                                myYear = year;
                            }
                            String myGrade = (!temprecS1[11].toString().isEmpty()) ? temprecS1[11].toString() : String.valueOf(myCourseWrapper.getGrade());
                            if (myGrade.isEmpty()) {
                                myGrade = String.valueOf(this.grade);
                            }
                            // The table is looked up by the semester's own term year and grade.
                            grQualityPoint qualityPoint = this.getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);
                            float gp = (float) qualityPoint.getAdjustedQualityPoint(markf);
                            float poss = (float) qualityPoint.getAdjustedQualityPointMax();
                            cum_gp += gp * cup;
                            if (type == 1 && replaced) {
                            } else {
                                totgp_e += gp * cup;
                            }
                            // Possible points for the first semester are added in both passes.
                            totgp_p += poss * cup;

                            // Per-course trace; debug with a code does nothing in the current
                            // build.
                            debug("" + rec[2].toString() + " " + this.isHonorCourse(myCourseWrapper, cocomm) + " " + gp + " " + "* " + cup + "= " + this.decimalFormat2.format(gp * cup) + " " + this.decimalFormat2.format(totgp_e) + " " + this.decimalFormat2.format(totgp_p) + "", 6);
                            if (doOneStudent) {
                                dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                                if (this.isHonorCourse(myCourseWrapper, cocomm) | this.isWeightedCourse(myCourseWrapper, cocomm) | this.isEnrichedCourse(myCourseWrapper, cocomm)) {
                                    dlg.table.setValueAt("*HONORS*", currentRow, 1);
                                }
                                dlg.table.setValueAt("" + gp, currentRow, 2);
                                dlg.table.setValueAt("* " + cup, currentRow, 3);
                                dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                                dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5);
                                dlg.table.setValueAt("" + decimalFormat2.format(totgp_p), currentRow, 6);
                            }
                            currentRow++;
                        }
                    }
                }
                // The second-semester branch mirrors the first.
                if (sem2Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord) rec[27];  // get the 'actual' course record

                    String cocomm = StringUtil.scrub((String) rec[17]);
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (java.lang.Exception exp) {
                        numsem = 2;
                    }
                    if ((currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N"))
                            && isCourseNcode(myCourseWrapper, cocomm)) {
                        continue;
                    }
                    ///////////// 
                    //    SWS HONORS FILTER 
                    ///////////// 
                    doSems = false;
                    // The honors test again reads the final's replace flag.
                    replaced = (Boolean) rec[14];
                    if (type == 1) {
                        if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && replaced == false && !rec[16].toString().equals("0.0")) {
                            swsHonorsCounter += Float.parseFloat(rec[16].toString());
                        }
                    } else {
                        if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && !rec[16].toString().equals("0.0")) {
                            swsHonorsCounter += Float.parseFloat(rec[16].toString());
                        }
                    }
                    // In district 067, or for type K, N-coded second semesters are skipped.
                    if (isCourseNcode(myCourseWrapper, cocomm) && (currentCalcType.equals("K") || district.equals("067"))) {
                        continue;
                    }
                    if (isCourseNcode(myCourseWrapper, cocomm) && currentCalcType.equals("K")) { //N code?
                        continue;
                    }
                    ///////////// 
                    //    END SWS HONORS FILTER 
                    ///////////// 
                    replaced = (Boolean) rec[10];
                    // The second semester's own replace flag in slot 10 skips it in the replace
                    // pass.
                    if (type == 1 && replaced) {
                        continue;
                    }
                    String markS2 = rec[8].toString();
                    if (isValidGrade(markS2)) {
                        // Halving as for the first semester, with the roles swapped.
                        boolean divide = (!temprecS2[28].toString().isEmpty()) ? false : (!sem1Exists(i)) ? false : true;
                        String cupS = (!temprecS2[28].toString().isEmpty()) ? temprecS2[28].toString() : rec[15].toString();
                        String cueS = (!temprecS2[29].toString().isEmpty()) ? temprecS2[29].toString() : rec[16].toString();
                        cup = parseFloat(cupS);
                        cue = parseFloat(cueS);
                        if (divide) {
                            cup /= 2;
                        }
                        String markf = rec[8].toString();
                        if (this.district.equals("001") && (numsem > 1) && cue == 0) {
                            markf = "F";
                        }
                        carnunits_p += cup;
                        String myYear = year;
                        int yearI = -1;
                        try {
                            yearI = Integer.parseInt(rec[9].toString());
                            String firstHalf = "" + (yearI - 1);
                            String secondHalf = "" + yearI;
                            while (firstHalf.length() < 2) {
                                firstHalf = "0" + firstHalf;
                            }
                            while (secondHalf.length() < 2) {
                                secondHalf = "0" + secondHalf;
                            }
                            myYear = firstHalf + secondHalf;
                        } catch (NumberFormatException nfe) {
                            myYear = year;
                        }
                        String myGrade = (!temprecS2[11].toString().isEmpty()) ? temprecS2[11].toString() : String.valueOf(myCourseWrapper.getGrade());
                        if (myGrade.isEmpty()) {
                            myGrade = String.valueOf(this.grade);
                        }
                        grQualityPoint qualityPoint = this.getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);
                        float gp = (float) qualityPoint.getAdjustedQualityPoint(markf);
                        float poss = (float) qualityPoint.getAdjustedQualityPointMax();
                        cum_gp += (gp * cup);
                        if (type == 1 && replaced) {
                        } else {
                            totgp_e += gp * cup;
                            totgp_p += poss * cup;
                            debug("" + rec[2].toString() + " " + this.isHonorCourse(myCourseWrapper, cocomm) + " " + gp + " " + "* " + cup + "= " + this.decimalFormat2.format(gp * cup) + " " + this.decimalFormat2.format(totgp_e) + " " + this.decimalFormat2.format(totgp_p) + "", 6);
                            if (doOneStudent) {
                                dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                                if (this.isHonorCourse(myCourseWrapper, cocomm) | this.isWeightedCourse(myCourseWrapper, cocomm) | this.isEnrichedCourse(myCourseWrapper, cocomm)) {
                                    dlg.table.setValueAt("*HONORS*", currentRow, 1);
                                }
                                dlg.table.setValueAt("" + gp, currentRow, 2);
                                dlg.table.setValueAt("* " + cup, currentRow, 3);
                                dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                                dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5);
                                dlg.table.setValueAt("" + decimalFormat2.format(totgp_p), currentRow, 6);
                            }
                            currentRow++;
                        }
                    }
                }
            }
        }
        // Type M adds 0.5 times honors units divided by 8 to both the earned and possible GPA:
        // with 4 honors units, 3.20 becomes 3.45.
        if (type == 0) {

            // Other types store earned and possible points over units unchanged.
            if (currentCalcType.equals("M")) {
                alp_li = (totgp_e / carnunits_p) + parseFloat(String.valueOf((0.5 * swsHonorsCounter / 8)));
                poss_gpa_alp = (totgp_p / carnunits_p) + parseFloat(String.valueOf((0.5 * swsHonorsCounter / 8)));
                System.out.println("M calc " + totgp_e + "/ " + carnunits_p + "+ " + "0.5 * " + swsHonorsCounter + "/ 8" + " = " + alp_li);
            } else {
                alp_li = totgp_e / carnunits_p;
                poss_gpa_alp = totgp_p / carnunits_p;
            }
        } else {
            // The replace pass applies the same M adjustment to alp_lr.
            if (currentCalcType.equals("M")) {
                alp_lr = (totgp_e / carnunits_p) + parseFloat(String.valueOf((0.5 * swsHonorsCounter / 8)));
                poss_gpa_alp = totgp_p / carnunits_p + parseFloat(String.valueOf((0.5 * swsHonorsCounter / 8)));
                System.out.println("M calc " + totgp_e + "/ " + carnunits_p + "+ " + "0.5 * " + swsHonorsCounter + "/ 8" + " = " + alp_lr);
            } else {
                alp_lr = totgp_e / carnunits_p;
                poss_gpa_alp = totgp_p / carnunits_p;
            }
        }
        // The unfiltered point sums go into cum_qpli or cum_qplr.
        if (type == 0) {
            try {
                cum_qpli = cum_gp;
            } catch (Exception name) {
                cum_qpli = 0f;
            }
        } else {

            try {
                cum_qplr = cum_gp;
            } catch (Exception name) {
                cum_qplr = 0f;
            }
        }

        // The summary rows begin one row after the last course row.
        currentRow++;
        if (doOneStudent) {
            dlg.table.setValueAt("Earned Points:", currentRow, 0);
            dlg.table.setValueAt("" + totgp_e, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            // For type M, the report shows the adjusted GPA and a note of the added term on the
            // row below.
            if (type == 0 && currentCalcType.equals("M")) {
                dlg.table.setValueAt(" = " + decimalFormat1.format(alp_li), currentRow, 4);
                dlg.table.setValueAt("M calc + 0.5 * " + swsHonorsCounter + "/ 8", currentRow + 1, 3);
            } else if (type == 1 && currentCalcType.equals("M")) {
                dlg.table.setValueAt(" = " + decimalFormat1.format(alp_lr), currentRow, 4);
                dlg.table.setValueAt("M calc + 0.5 * " + swsHonorsCounter + "/ 8", currentRow + 1, 3);
            } else {
                dlg.table.setValueAt(" = " + decimalFormat1.format(totgp_e / carnunits_p), currentRow, 4);
            }
            currentRow++;
            dlg.table.setValueAt("Attempted Points:", currentRow, 0);
            dlg.table.setValueAt("" + totgp_p, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            if (type == 0 && currentCalcType.equals("M")) {
                dlg.table.setValueAt(" = " + decimalFormat1.format(poss_gpa_alp), currentRow, 4);
                dlg.table.setValueAt("M calc + 0.5 * " + swsHonorsCounter + "/ 8", currentRow + 1, 3);
            } else if (type == 1 && currentCalcType.equals("M")) {
                dlg.table.setValueAt(" = " + decimalFormat1.format(poss_gpa_alp), currentRow, 4);
                dlg.table.setValueAt("M calc + 0.5 * " + swsHonorsCounter + "/ 8", currentRow + 1, 3);
            } else {
                dlg.table.setValueAt(" = " + decimalFormat1.format(totgp_p / carnunits_p), currentRow, 4);
            }
            if (type == 0) {
                dlg.setTitle("Calculation report - INCLUDE");
            } else {
                dlg.setTitle("Calculation report - REPLACE");
                dlg.setLocation(30, 30);
            }
            // Shown for ALPHA LOADED with rank code E, F or K.
            if (gpaType.equals("ALPHA LOADED") && curRankCode.equals("E")) {
                dlg.show();
                dlgShown = true;
            }
            if (gpaType.equals("ALPHA LOADED") && curRankCode.equals("F")) {
                dlg.show();
                dlgShown = true;
            }
            if (gpaType.equals("ALPHA LOADED") && curRankCode.equals("K")) {
                dlg.show();
                dlgShown = true;
            }
        }
    }

    /**
     * Numeric GPA with honors weighting. For type C, the grade and the possible score are both
     * raised through the point ranges of calc_point_increase; when the grade's numeric type is D,
     * each matching per-code percent is added to both. The results go into num_li or num_lr.
     */
    private void calcAdjustedNum(int type) {
        // Per-pass totals and the unit divisor are cleared at the start.
        zeroAccumulators();

        float cum_gp = (float) 0.0;

        if (doOneStudent) {
            dlg = new ReportDialog();
            dlg.setRows(120);
        }

        // Returns at once when the student has no matched courses.
        int currentRow = 0, size = matchedVector.size();
        
        // if we don't have any courses in the transcript break out
        if(size == 0)
        {
           return;
        }

        // doSems is reset for every row inside the loop.
        boolean doSems = false;
        Object[] temprecS1, temprecS2, temprecF, rec = null;

        for (int i = 0; i < size; i++) {
            rec =  (Object[]) matchedVector.elementAt(i);
            temprecS1 = readFromRawRecs(rec[23].toString());
            temprecS2 = readFromRawRecs(rec[24].toString());
            temprecF = readFromRawRecs(rec[25].toString());

            doSems = false; //reset per record breaks

            // The final is scored unless semester-only mode or a missing mark says otherwise.
            if (finalExists(i)) {
                scCourseRecord myCourseWrapper = new scCourseRecord();
                myCourseWrapper = (scCourseRecord) rec[28];
                
                String cocomm = StringUtil.scrub((String) rec[17]);
                
                // Refreshing swsHonorsCode for each course keeps the percent codes tested against
                // this course's comments.
                check_ifCourseHonors(myCourseWrapper); // make sure to do this with each new rec[xx].

                // Only type B skips N-coded finals here.
                if (isCourseNcode(myCourseWrapper,cocomm) && currentCalcType.equals("B")) {
                    continue;
                }

                // The final's replace flag drops the whole course in the replace pass.
                boolean b = (Boolean) rec[14];
                
                if (type == 1 && b) {
                    continue;
                } //If type==1 (REPLACE) CHECK FOR 'EXCLUDE FROM REPLACE FLAG.

                String markf = rec[12].toString();

                if (!isValidGrade(markf)) {
                    continue;
                } //If no valid grades exist, skip all frills.

                boolean isSem1 = sem1Exists(i);
                boolean isSem2 = sem2Exists(i);

                char cMark = markf.charAt(0);

                // A failing final falls back to the semesters under partial credit.
                if ( ( (cMark == 'F') | (cMark == 'f')) && allowPart &&
                    (isSem1 || isSem2)) {
                    doSems = true;
                } else {
                    // Units come from the final's own value or from slot 15.
                    String cupS = !temprecF[28].toString().isEmpty() ?
                                  temprecF[28].toString() : rec[15].toString(),
                        cueS = !temprecF[29].toString().isEmpty() ?
                               temprecF[29].toString() : rec[16].toString();
                    float cup = parseFloat(cupS);
                    parseFloat(cueS); 
                    // Slot 11 is the final's numeric grade.
                    String numGrade = rec[11].toString();
                    carnunits_p += cup;

                    float dGrade = parseFloat(numGrade);
                    // The possible score starts at 100 before weighting.
                    float poss = (float) 100.00;
                    // Check for first three types.
                    // We'll ignore "D" for the time being and will handle it later.
                    if (currentCalcType.equals("A") || currentCalcType.equals("B")) {
                        //don't do anything
                    } else if (currentCalcType.equals("C") && (isHonorCourse(myCourseWrapper,cocomm) |
                               isWeightedCourse(myCourseWrapper,cocomm) |
                               isEnrichedCourse(myCourseWrapper,cocomm))) {
                        //take BOTH the numerator and denominator into consideration.
                        dGrade = calc_point_increase(school, year, dGrade);
                        // Grade and possible score are raised by the same range rule, so the
                        // weighting shows in both the numerator and the denominator;
                        // calc_point_increase queries the switches table on every call.
                        poss = calc_point_increase(school, year, poss);

                    } else if (currentCalcType.equals("D")) {
                        // we're not going to do anything yet, calculate D later.
                    }

                    // *** START NUMERIC CALC LOCATION CODE *****
                    if (numCalcArray[grade].equals("D")) {
                        // Each matching code multiplies grade and possible score by one plus its
                        // percent, one after another. If the stored percents are fractions such as
                        // 0.05, two matching codes turn 90 into 99.225 and 100 into 110.25.
                        if (swsHonorsCode.indexOf(perCode1) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            dGrade += (dGrade * per1);
                            poss += (poss * per1);
                        }
                        if (swsHonorsCode.indexOf(perCode2) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            dGrade += (dGrade * per2);
                            poss += (poss * per2);
                        }
                        if (swsHonorsCode.indexOf(perCode3) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            dGrade += (dGrade * per3);
                            poss += (poss * per3);
                        }
                        if (swsHonorsCode.indexOf(perCode4) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            dGrade += (dGrade * per4);
                            poss += (poss * per4);
                        }
                    }
                    // *** END NUMERIC CALC LOCATION CODE *** 

                    cum_gp += dGrade;

                    // In the replace pass, replaced rows are left out after their grade has
                    // already gone into cum_gp.
                    if (type == 1 && b) {
                        continue;
                    }

                    // Earned and possible totals are weighted by units.
                    totNumCred_e += (dGrade * cup);
                    totNumCred_p += (poss * cup);

                    if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                        isEnrichedCourse(myCourseWrapper,cocomm)) &&
                        currentCalcType.equals("D")) {
                        debug(rec[2].toString()+" "+Math.round(dGrade/1.05)+" * 1.05 * "+cup+" = "+(dGrade*cup)+" TOTAL:"+totNumCred_e,3);
                    } else {
                        debug(rec[2].toString()+" "+dGrade+" * "+cup+" = "+(dGrade*cup)+" TOTAL:"+totNumCred_e,3);
                    }

                    // For type D honors rows, the report shows the grade divided by 1.05 and
                    // rounded, beside a 1.05 marker.
                    if (doOneStudent) {
                        dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                        if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                            isEnrichedCourse(myCourseWrapper,cocomm)) &&
                            currentCalcType.equals("D")) {
                            // The 1.05 marker column sits next to the divided grade.
                            dlg.table.setValueAt("1.05 *", currentRow, 1);
                            dlg.table.setValueAt(""+Math.round(dGrade/1.05), currentRow, 2);
                        } else {
                            dlg.table.setValueAt(""+dGrade, currentRow, 2);
                        }

                        dlg.table.setValueAt("* "+cup, currentRow, 3);
                        dlg.table.setValueAt("= "+decimalFormat2.format((dGrade*cup)), currentRow, 4);
                        dlg.table.setValueAt(""+decimalFormat2.format(totNumCred_e), currentRow, 5);
                    }
                    currentRow++;
                }
            } else {
                doSems = true;
            }

            if (doSems) {
                // The first-semester branch mirrors the final's weighting steps.
                if (sem1Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord) rec[26];
                    
                    String cocomm = StringUtil.scrub((String) rec[17]);
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception e) {
                        numsem = 2;
                    }

                    // The comments of the semester's own course record drive the percent codes.
                    check_ifCourseHonors(myCourseWrapper);
                    if (isCourseNcode(myCourseWrapper,cocomm) && currentCalcType.equals("B")) {
                        continue;
                    }

                    if(!isCourseNcode(myCourseWrapper,cocomm) || !currentCalcType.equals("B"))
                    {
                      // Slot 6 is the first semester's replace flag.
                      boolean b = (Boolean) rec[6];
  
                      if (type == 1 && b) {
                          continue;
                      } //If type==1 (REPLACE) CHECK FOR 'EXCLUDE FROM REPLACE FLAG.
  
                      String markS1 = rec[4].toString();
  
                      if (!isValidGrade(markS1)) {
                          continue;
                      } //If no valid grades exist, skip all frills.
  
                      //BEGIN PER SEMESTER CALCS
  
                      boolean divide = (!temprecS1[28].toString().isEmpty()) ? false :
                                       sem2Exists(i);
                      // Semester units come from the raw row when set, otherwise from slot 15.
                      String cupS = (!temprecS1[28].toString().isEmpty()) ?
                                    temprecS1[28].toString() : rec[15].toString(),
                          cueS = (!temprecS1[29].toString().isEmpty()) ?
                                 temprecS1[29].toString() : rec[16].toString();

                      float cup = parseFloat(cupS), cue = parseFloat(cueS);
                      
                      // A shared course unit value is halved when the other semester also exists.
                      cup = divide ? cup / (float) 2.0 : cup;

                      String numGrade = rec[3].toString();
                      
                      // In district 001, zero units earned on a multi-semester course scores 0.
                      if (district.equals("001") && numsem>1 && cue == 0) {
                          numGrade = "0";
                      }

                      carnunits_p += cup;
                      
                      float fGrade = parseFloat(numGrade), poss = (float) 100.00;

                      // Type C weighting applies only to honors, weighted or enriched courses.
                      if (currentCalcType.equals("A") || currentCalcType.equals("B")) {
                          //don't do anything
                      } else if (currentCalcType.equals("C")) {
                          if (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                              isEnrichedCourse(myCourseWrapper,cocomm)) {
                              //take BOTH the numerator and denominator into consideration.
                              fGrade = calc_point_increase(school, year, fGrade);
                              poss = calc_point_increase(school, year, poss);
                          }
                      } else if (currentCalcType.equals("D")) {
                          // we're not going to do anything yet, calculate D later.
                      }

                      // The per-code percents apply whenever the grade's numeric type is D.
                      if (numCalcArray[grade].equals("D")) {
                          if (swsHonorsCode.indexOf(perCode1) > -1) {
                              //Add the weighted amount to BOTH the numerator and de denominator
                              fGrade += (fGrade * per1);
                              poss += (poss * per1);
                          }
                          if (swsHonorsCode.indexOf(perCode2) > -1) {
                              //Add the weighted amount to BOTH the numerator and de denominator
                              fGrade += (fGrade * per2);
                              poss += (poss * per2);
                          }
                          if (swsHonorsCode.indexOf(perCode3) > -1) {
                              //Add the weighted amount to BOTH the numerator and de denominator
                              fGrade += (fGrade * per3);
                              poss += (poss * per3);
                          }
                          if (swsHonorsCode.indexOf(perCode4) > -1) {
                              //Add the weighted amount to BOTH the numerator and de denominator
                              fGrade += (fGrade * per4);
                              poss += (poss * per4);
                          }
                      }

                      // cum_gp adds the weighted grade without units.
                      cum_gp += fGrade;

                      if (type == 1 && b) {
                          continue;
                      }

                      // Only semesters kept by the replace filter reach these totals.
                      totNumCred_e += (fGrade * cup);
                      totNumCred_p += (poss * cup);

                      if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                           isEnrichedCourse(myCourseWrapper,cocomm)) &&
                          currentCalcType.equals("D")) {
                          debug(rec[2].toString()+" "+Math.round(fGrade/1.05)+" * 1.05 * "+cup+" = "+(fGrade*cup)+" TOTAL:"+totNumCred_e,3);
                      } else {
                          debug(rec[2].toString()+" "+fGrade+" * "+cup+" = "+(fGrade*cup)+" TOTAL:"+totNumCred_e,3);
                      }

                      if (doOneStudent) {
                          dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                          if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                               isEnrichedCourse(myCourseWrapper,cocomm)) &&
                              currentCalcType.equals("D")) {
                              dlg.table.setValueAt("1.05 *", currentRow, 1);
                              dlg.table.setValueAt(""+Math.round(fGrade/1.05), currentRow, 2);
                          } else {
                              dlg.table.setValueAt(""+fGrade, currentRow, 2);
                          }
                          dlg.table.setValueAt("* "+cup, currentRow, 3);
                          dlg.table.setValueAt("= "+decimalFormat2.format((fGrade*cup)), currentRow, 4);
                          dlg.table.setValueAt(""+decimalFormat2.format(totNumCred_e), currentRow, 5);
                      }
                      currentRow++;
                    }
                }

                // The second semester repeats the same steps using slots 7 to 10, 24 and 27.
                if (sem2Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord) rec[27];
                    
                    String cocomm = StringUtil.scrub((String) rec[17]);
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception e) {
                        numsem = 2;
                    }

                    check_ifCourseHonors(myCourseWrapper);
                    // The second semester skips N-coded courses for types B and K, while the first
                    // semester skips them only for B.
                    if ((isCourseNcode(myCourseWrapper,cocomm) && currentCalcType.equals("B"))
                        ||
                        (isCourseNcode(myCourseWrapper,cocomm) && currentCalcType.equals("K")))
                    {
                        continue;
                    }

                    boolean b = (Boolean) rec[10];
                    if (type == 1 && b) {
                        continue;
                    } //If type==1 (REPLACE) CHECK FOR 'EXCLUDE FROM REPLACE FLAG.

                    String markS2 = rec[8].toString();

                    if (!isValidGrade(markS2)) {
                        continue;
                    } //If no valid grades exist, skip all frills.

                    //BEGIN PER SEMESTER CALCS

                    boolean divide = (!temprecS2[28].toString().isEmpty()) ? false : sem1Exists(i);
                    String cupS = (!temprecS2[28].toString().isEmpty()) ?
                                  temprecS2[28].toString() : rec[15].toString(),
                           cueS = (!temprecS2[29].toString().isEmpty()) ?
                                  temprecS2[29].toString() : rec[16].toString();

                    float cup = parseFloat(cupS), cue = parseFloat(cueS);
                    // A 1.0-unit course with both semesters gives 0.5 here when the row has no
                    // unit value of its own.
                    cup = divide ? cup / 2 : cup;

                    String numGrade = rec[7].toString();
                    // District 001 rule for zero units earned.
                    if (district.equals("001") && numsem>1 && cue == 0) {
                        numGrade = "0";
                    }

                    carnunits_p += cup;
                    
                    float fGrade = parseFloat(numGrade), poss = (float) 100.00;

                    if (currentCalcType.equals("A") || currentCalcType.equals("B")) {
                        //don't do anything
                    } else if (currentCalcType.equals("C")) {
                        if (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                            isEnrichedCourse(myCourseWrapper,cocomm)) {
                            //take BOTH the numerator and denominator into consideration.
                            fGrade = calc_point_increase(school, year, fGrade);
                            poss = calc_point_increase(school, year, poss);
                        }
                    } else if (currentCalcType.equals("D")) {
                        // we're not going to do anything yet, calculate D later.
                    }

                    // Percent weighting for numeric type D.
                    if (numCalcArray[grade].equals("D")) {
                        if (swsHonorsCode.indexOf(perCode1) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            fGrade += (fGrade * per1);
                            poss += (poss * per1);
                        }
                        if (swsHonorsCode.indexOf(perCode2) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            fGrade += (fGrade * per2);
                            poss += (poss * per2);
                        }
                        if (swsHonorsCode.indexOf(perCode3) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            fGrade += (fGrade * per3);
                            poss += (poss * per3);
                        }
                        if (swsHonorsCode.indexOf(perCode4) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            fGrade += (fGrade * per4);
                            poss += (poss * per4);
                        }
                    }
                    cum_gp += fGrade;

                    if (type == 1 && b) {
                        continue;
                    }

                    totNumCred_e += (fGrade * cup);
                    totNumCred_p += (poss * cup);

                    if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                         isEnrichedCourse(myCourseWrapper,cocomm)) &&
                        currentCalcType.equals("D")) {
                        debug(rec[2].toString()+" "+Math.round(fGrade/1.05)+" * 1.05 * "+cup+" = "+(fGrade*cup)+" TOTAL:"+totNumCred_e,3);
                    } else {
                        debug(rec[2].toString()+" "+fGrade+" * "+cup+" = "+(fGrade*cup)+" TOTAL:"+totNumCred_e,3);
                    }

                    if (doOneStudent) {
                        dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                        if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                             isEnrichedCourse(myCourseWrapper,cocomm)) &&
                            currentCalcType.equals("D")) {
                            dlg.table.setValueAt("1.05 *", currentRow, 1);
                            dlg.table.setValueAt(""+Math.round(fGrade/1.05), currentRow, 2);
                        } else {
                            dlg.table.setValueAt(""+fGrade, currentRow, 2);
                        }

                        dlg.table.setValueAt("* "+cup, currentRow, 3);
                        dlg.table.setValueAt("= "+decimalFormat2.format((fGrade*cup)), currentRow, 4);
                        dlg.table.setValueAt(""+decimalFormat2.format(totNumCred_e), currentRow, 5);
                    }
                    currentRow++;
                }

            }

        }

        // 0 units give NaN, which fixNaNValues later clears.
        if (type == 0) {
            try {
                num_li = totNumCred_e / carnunits_p;
            } catch (Exception nane) {
                num_li = (float) 0.0;
            }
        } else {
            try {
                num_lr = totNumCred_e / carnunits_p;
            } catch (Exception nane) {
                num_lr = (float) 0.0;
            }
        }

        // The possible numeric GPA is overwritten by every numeric pass.
        poss_gpa_num = totNumCred_p / carnunits_p;

        // The weighted grade sums are stored per pass.
        if (type == 0) {
            try {
                cum_npli = cum_gp;
            } catch (Exception name) {
                cum_npli = (float) 0.0;
            }
        } else {
            try {
                cum_nplr = cum_gp;
            } catch (Exception name) {
                cum_nplr = (float) 0.0;
            }
        }

        currentRow++;

        // Report summary rows appear only for one student.
        if (doOneStudent) {
            dlg.table.setValueAt("Earned Points:", currentRow, 0);
            dlg.table.setValueAt("" + totNumCred_e, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " +
                                 decimalFormat1.format(totNumCred_e / carnunits_p), currentRow, 4);

            currentRow++;

            dlg.table.setValueAt("Earned Points:", currentRow, 0);
            dlg.table.setValueAt("" + totNumCred_p, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " +
                                 decimalFormat1.format(totNumCred_p / carnunits_p), currentRow, 4);

            if (type == 0) {
                dlg.setTitle("Calculation report - INCLUDE");
            } else {
                dlg.setTitle("Calculation report - REPLACE");
                dlg.setLocation(30, 30);
            }

            // Shown for NUMERIC LOADED with rank code C, D, G or H.
            if (gpaType.equals("NUMERIC LOADED") && (curRankCode.equals("H") || curRankCode.equals(
                "D"))) {
                dlg.show();
                dlgShown = true;
            }
            if (gpaType.equals("NUMERIC LOADED") && (curRankCode.equals("G") || curRankCode.equals(
                "C"))) {
                dlg.show();
                dlgShown = true;
            }
        }
    }

    /**
     * Replaces slots 15 and 16 of every matched row with the calculated units pursued and earned,
     * then totals them into carnunits_p and carnunits_e.
     */
    private void setUnits() {
        int max = matchedVector.size();
        Object[] rec = null;

        for (int i = 0; i < max; i++) {
            rec = (Object[]) matchedVector.elementAt(i);
            // Slot 15 is written first because calculateOneCuE reads it back as the course's units
            // pursued.
            rec[15] = "" + calculateOneCuP(i);
            rec[16] = "" + calculateOneCuE(i);
            matchedVector.setElementAt(rec, i);
        }

        // Totals are the sums over all matched rows, before any GPA pass filters them.
        carnunits_e = getCuETotal();
        carnunits_p = getCuPTotal();
    }

    /**
     * Sums slot 15 across matched rows; values that are not numbers are skipped.
     */
    protected float getCuPTotal() {
        float accum = (float)0;
        for (int i = 0; i < matchedVector.size(); i++) {
            Object [] obj = (Object[]) matchedVector.elementAt(i);
            String CuP = obj[15].toString();
            try {
                // Slots hold text, so each one is parsed before it is added.
                accum = accum + Float.parseFloat(CuP);
            } catch(NumberFormatException e) {
                //Skip values that aren't numbers
            }
        }
        return accum;
    }

    /**
     * Sums slot 16 across matched rows, in the same way as getCuPTotal.
     */
    protected float getCuETotal() {
        float accum = (float)0;
        for (int i = 0; i < matchedVector.size(); i++) {
            Object [] obj = (Object[]) matchedVector.elementAt(i);
            String CuE = obj[16].toString();
            try {
                accum = accum + Float.parseFloat(CuE);
            } catch(NumberFormatException e) {
                //Skip values that aren't numbers
            }
        }
        return accum;
    }

    /**
     * Builds the SET clause from the current results. setUnits runs first, so carnunits_p and
     * carnunits_e are the full totals over all matched rows rather than the last pass's divisor.
     */
    public void buildUpdateList() {
        // This second setUnits call recalculates both unit slots for every row.
        setUnits();

        String strGrade = String.valueOf(grade).trim();

        // Single-digit grades are padded: 9 becomes 09, while 13 (grade -1) stays 13.
        if (strGrade.length() < 2) {
            strGrade = "0" + strGrade;
        }

        // NaN results, such as 0/0 for a student with no units counted, are zeroed before being
        // written as text.
        fixNaNValues(false);

        // Floats go in as quoted text in their default form, for example '3.5'; only the login
        // passes through quote doubling.
        updateList = "gpcumwho = '" + StringUtil.truncate(LoginS,25).replace("'", "''") + "', " +
                     "gpcumrecdate = (SELECT CURRENT_DATE), " +
                     "gpcumgpaalpui = '" + alp_ui + "', " +
                     "gpcumgpaalpur = '" + alp_ur + "', " +
                     "gpcumgpaalpli = '" + alp_li + "', " +
                     "gpcumgpaalplr = '" + alp_lr + "', " +
                     "gpcumgpanumui = '" + num_ui + "', " +
                     "gpcumgpanumur = '" + num_ur + "', " +
                     "gpcumgpanumli = '" + num_li + "', " +
                     "gpcumgpanumlr = '" + num_lr + "', " +
                     "gpcumgpaalpposs = '" + poss_gpa_alp + "', " +
                     "gpcumgpanumposs = '" + poss_gpa_num + "', " +
                     "gpcarnunitsp = '" + carnunits_p + "', " +
                     "gpcarnunitse = '" + carnunits_e + "', " +
                     "gpchar9 ='" + currentPostType + "', " +
                     "gpgrade ='" + strGrade + "', " +
                     "gpcumtotalqpui ='" + cum_qpui + "', " +
                     "gpcumtotalqpur ='" + cum_qpur + "', " +
                     "gpcumtotalqpli ='" + cum_qpli + "', " +
                     "gpcumtotalqplr ='" + cum_qplr + "', " +
                     "gpcumtotalnpui ='" + cum_npui + "', " +
                     "gpcumtotalnpur ='" + cum_npur + "', " +
                     "gpcumtotalnpli ='" + cum_npli + "', " +
                     "gpcumtotalnplr ='" + cum_nplr + "'";
        
    }

    /**
     * Column list for the insert. buildInsertValues must produce its values in exactly this order,
     * 38 in all.
     */
    public void buildInsertList() {
        columnString = "gpdistrict, gpschool,"+
                       "gpyear, gpsidno,"+
                       "gpgrade,gphometea,"+
                       "gpcumwho,gpcumrecdate,";

        columnString += "gpcumgpaalpui,gpcumgpaalpur,gpcumgpaalpli,";
        columnString += "gpcumgpaalplr,gpcumgpanumui,gpcumgpanumur,";
        columnString += "gpcumgpanumli,gpcumgpanumlr,gpcumgpaalpposs,gpcumgpanumposs,"+
                        "gptopgpaalpui,";
        columnString += "gptopgpanumui,gptopgpaalpur,gptopgpanumur,";
        columnString += "gpstucount,gpgpacreditsi,gpgpacreditsr,gpcarnunitsp,";
        columnString += "gpcarnunitse,gprankinclass,gprankdate,gpchar9,";
        columnString += "gpcumtotalqpui,gpcumtotalqpur,gpcumtotalqpli,gpcumtotalqplr,";
        columnString += "gpcumtotalnpui,gpcumtotalnpur,gpcumtotalnpli,gpcumtotalnplr";

    }

    /**
     * Builds the SQL value list for inserting the calculated GPA record.
     */
    public void buildInsertValues()
    {

        // The rank date goes in as MM/dd/yy text, while the record date uses the database's
        // current date.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
        String date = sdf.format(rankDate);
        String strGrade = String.valueOf(grade).trim();

        if (strGrade.length() < 2)
        {
            strGrade = "0" + strGrade;
        }

        // The insert-only fields are also cleared of NaN.
        fixNaNValues(true);

        // Only text fields pass through quoteLiteral; grade and the numbers are written as they
        // are.
        valueString = "'" + quoteLiteral(district) + "', '"
              + quoteLiteral(school) + "', '" + quoteLiteral(year)
              + "', '" + quoteLiteral(sidno) + "', '" + strGrade + "', '"
              + quoteLiteral(hometea) + "', '"
              + quoteLiteral(StringUtil.truncate(LoginS, 25))
              + "', (SELECT CURRENT_DATE), '"
              + alp_ui + "', '" + alp_ur + "', '" + alp_li + "', '" + alp_lr
              + "', '" + num_ui + "', '" + num_ur + "', '" + num_li + "', '"
              + num_lr + "', '" + poss_gpa_alp + "', '" + poss_gpa_num + "', '"
              + topalp_ui + "', '" + topnum_ui + "', '" + topalp_ur + "', '"
              + topnum_ur + "', '" + stuCount + "', '" + creditsi + "', '"
              + creditsr + "', '" + carnunits_p + "', '" + carnunits_e
              + "', '" + rank + "', '" + date + "', '"
              + quoteLiteral(currentPostType)
              + "', '" + cum_qpui + "', '" + cum_qpur + "', '" + cum_qpli
              + "', '" + cum_qplr + "', '" + cum_npui + "', '" + cum_npur
              + "', '" + cum_npli + "', '" + cum_nplr + "'";

    }

    /**
     * Doubles every single quote so the value can sit inside a single-quoted SQL literal; a null
     * argument becomes the text null.
     */
    private static String quoteLiteral(String value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Replaces NaN in each stored float with 0. The insert-only fields are checked only when
     * isInsert is true, because the update list does not write them.
     */
    private void fixNaNValues(boolean isInsert)
    {

        if (Float.isNaN(alp_ui))
        {

            alp_ui = 0.00f;
        }

        if (Float.isNaN(alp_ur))
        {

            alp_ur = 0.00f;
        }

        if (Float.isNaN(alp_li))
        {

            alp_li = 0.00f;
        }

        if (Float.isNaN(alp_lr))
        {

            alp_lr = 0.00f;
        }

        if (Float.isNaN(num_ui))
        {

            num_ui = 0.00f;
        }

        if (Float.isNaN(num_ur))
        {

            num_ur = 0.00f;
        }

        if (Float.isNaN(num_li))
        {

            num_li = 0.00f;
        }

        if (Float.isNaN(num_lr))
        {

            num_lr = 0.00f;
        }

        if (Float.isNaN(poss_gpa_alp))
        {

            poss_gpa_alp = 0.00f;
        }

        if (Float.isNaN(poss_gpa_num))
        {

            poss_gpa_num = 0.00f;
        }

        if (Float.isNaN(carnunits_p))
        {

            carnunits_p = 0.00f;
        }

        if (Float.isNaN(carnunits_e))
        {

            carnunits_e = 0.00f;
        }

        if (Float.isNaN(cum_qpui))
        {

            cum_qpui = 0.00f;
        }

        if (Float.isNaN(cum_qpur))
        {

            cum_qpur = 0.00f;
        }

        if (Float.isNaN(cum_qpli))
        {

            cum_qpli = 0.00f;
        }

        if (Float.isNaN(cum_qplr))
        {

            cum_qplr = 0.00f;
        }

        if (Float.isNaN(cum_npui))
        {

            cum_npui = 0.00f;
        }

        if (Float.isNaN(cum_npur))
        {

            cum_npur = 0.00f;
        }

        if (Float.isNaN(cum_npli))
        {

            cum_npli = 0.00f;
        }

        if (Float.isNaN(cum_nplr))
        {

            cum_nplr = 0.00f;
        }

        // These fields appear only in the insert values list.
        if (isInsert)
        {
            if (Float.isNaN(topalp_ui))
            {
                topalp_ui = 0.00f;
            }

            if (Float.isNaN(topnum_ui))
            {
                topnum_ui = 0.00f;
            }

            if (Float.isNaN(topalp_ur))
            {
                topalp_ur = 0.00f;
            }

            if (Float.isNaN(topnum_ur))
            {
                topnum_ur = 0.00f;
            }

            if (Float.isNaN(creditsi))
            {
                creditsi = 0.00f;
            }

            if (Float.isNaN(creditsr))
            {
                creditsr = 0.00f;
            }

            if (Float.isNaN(rank))
            {
                rank = 0.00f;
            }
        }
    }

    /**
     * Works out units earned for matched row i. It tries, in order, the raw final row's slot 29,
     * the row's units pursued in slot 15, and the semester rows' slot 29, crediting only passing
     * marks. A replaced record counts as failed, and partial credit lets a failing final fall back
     * to whichever semesters passed.
     */
    protected float calculateOneCuE(int i)
    {
        Object[] rec = null;
        rec = (Object[]) matchedVector.elementAt(i);
        rec[2].toString();

        Object[] temprecS1;
        Object[] temprecS2;
        Object[] temprecF;
        scCourseRecord myCourseWrapper = new scCourseRecord();

        // The catalog record comes from the final, then the second semester, then the first,
        // whichever exists.
        if (rec[28] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[28];
        }
        else if (rec[27] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[27];
        }
        else if (rec[26] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[26];
        }

        // Raw rows are looked up by the record numbers in slots 23 to 25; a missing row gives
        // null.
        temprecS1 = readFromRawRecs(rec[23].toString());
        temprecS2 = readFromRawRecs(rec[24].toString());
        temprecF = readFromRawRecs(rec[25].toString());

        String CuEf = "";
        boolean processCourseCatalog = false;
        boolean processSemesterCuE = false;
        String marks1, marks2, markf;
        // Marks come from the raw rows' slot 30. A missing row gives an empty mark, which
        // isPassingGrade treats as failing.
        marks1 = temprecS1 != null ? temprecS1[30].toString() : "";
        marks2 = temprecS2 != null ? temprecS2[30].toString() : "";
        markf = temprecF != null ? temprecF[30].toString() : "";

        String CuES1 = "0.0";
        String CuES2 = "0.0";
        boolean replaceds1, replaceds2, replacedf;

        // The replace flags for the three records come from slots 6, 10 and 14.
        replaceds1 = ((Boolean) rec[6]).booleanValue();
        replaceds2 = ((Boolean) rec[10]).booleanValue();
        replacedf = ((Boolean) rec[14]).booleanValue();

        // Slot 15 is the units pursued that setUnits wrote just before this call.
        String CuPf = rec[15].toString().trim();

        int numsem;

        // Replaced records are treated as an F, so they earn nothing.
        if (replaceds1)
        {
            marks1 = "F";
        }

        if (replaceds2)
        {
            marks2 = "F";
        }

        if (replacedf)
        {
            markf = "F";
        }

        numsem = 2;

        // The semester count defaults to 2 when it cannot be read.
        try
        {
            numsem = Integer.parseInt(myCourseWrapper.getSemesters());
        }
        catch (Exception e)
        {
            numsem = 2;
        }
        // A cumulative all-year course with no final earns nothing when partial credit is off.
        if (myCourseWrapper.isCumulativeAllYearCourse() && !allowPart && temprecF == null)
        {
            CuEf = "0.0";
            float p = Float.parseFloat(CuEf);
            return (p);
        }
        // processSemesterCuE starts false, so this block always runs first.
        if (!processSemesterCuE)
        {

            // A final marked F# earns nothing.
            if (markf.equals("F#"))
            {
                return (0);
            }

            // Half-trick case: exactly one semester row exists for a two-semester course, so units
            // earned come from the semester path.
            if ((temprecS1 == null | temprecS2 == null)
                  && (temprecS1 != null | temprecS2 != null)
                  && numsem == 2
                  && halfTrick)
            {
                processSemesterCuE = true;
            }

            else
            {
                float fval = (float) 0.0;
                // When a final row exists, its own slot 29 is tried first.
                if (temprecF != null)
                { // there is a final record so take its CuE
                    CuEf = temprecF[29].toString();
                    if (!CuEf.equals(""))
                    { // There is a final record and it has a CuE in it

                        // With partial credit, a failing final defers to the semesters; otherwise
                        // the final's value counts only if its mark passes.
                        if (allowPart && !isPassingGrade(markf))
                        { // a failing final grade falls back to the
                          // semester CuE

                            processSemesterCuE = true;
                        }
                        else
                        {
                            // Without partial credit, a failing final earns 0.
                            CuEf = isPassingGrade(markf) ? CuEf : "0.0";
                            try
                            {
                                fval = Float.parseFloat(CuEf);
                            }
                            catch (NumberFormatException e)
                            {
                                fval = (float) 0.0;
                            }

                            return (fval);
                        }
                    }

                    else
                    { // There is not a final record CuE so get the final grade

                        // When the final has no unit value, a passing, unreplaced final earns the
                        // full units pursued from slot 15.
                        if (isPassingGrade(markf) && replacedf == false)
                        { // check to see if
                          // passing
                            CuEf = CuPf;

                            //Hidden Half Trick Detected
                            if ((district.equals("053") & isPassingGrade(markf))
                                  && (!isPassingGrade(marks2)
                                  | (marks1.length() > 0
                                        & !isPassingGrade(marks1)
                                        & marks2.equalsIgnoreCase("D"))
                                  | (marks1.indexOf("*") > -1)))
                            {
                                // In district 053, a passing final earns half the units when they
                                // exceed 0.5 if the second semester does not pass, if a failing
                                // first semester sits beside a D second semester, or if the
                                // first-semester mark has a star. So 1.0 becomes 0.5, while 0.5
                                // stays 0.5.
                                CuEf = ((Float.parseFloat(CuPf) > .5)
                                      ? String.valueOf(Float.parseFloat(CuPf) / 2.0f)
                                      : CuPf);
                            }
                            try
                            {
                                fval = Float.parseFloat(CuEf);
                            }
                            catch (NumberFormatException e)
                            {
                                fval = (float) 0.0;
                            }

                            return (fval);
                        }

                        else if (!markf.equals(""))
                        { // check to see that there
                          // is a grade in it

                            if (!allowPart)
                            {
                                // Without partial credit, a non-passing final earns 0.
                                CuEf = "0.0";
                                try
                                {
                                    fval = Float.parseFloat(CuEf);
                                }
                                catch (NumberFormatException e)
                                {
                                    fval = (float) 0.0;
                                }
                                return (fval);
                            }
                            else if (!isPassingGrade(markf))
                            {
                                // With partial credit, a failing final defers to the semesters.
                                processSemesterCuE = true;
                            }
                        }

                        else
                        {
                            // A final with no mark also defers to the semesters.
                            processSemesterCuE = true;
                        }
                    }
                }

                else
                { // no final record

                    // With no final row, units come from the semester path.
                    processSemesterCuE = true;
                }
            }

            // District 001 only, when partial credit is off and the course has several semesters:
            // a course missing a semester, with no final and no nonzero semester unit value, earns
            // 0.
            if (district.equals("001"))
            {

                String cue = "";

                // The first semester's unit value is used unless it is blank, then the second
                // semester's.
                cue = temprecS1 != null
                      ? formatNumber(temprecS1[29].toString())
                      : "";

                if (cue.length() == 0)
                {
                    cue = temprecS2 != null
                          ? formatNumber(temprecS2[29].toString())
                          : "";
                }

                // 0.0 is treated like a blank value.
                cue = cue.equals("0.0") ? "" : cue;

                // Any other case carries on to the semester path.
                if (!allowPart && numsem > 1)
                {
                    if ((temprecS1 == null | temprecS2 == null)
                          && temprecF == null
                          && cue.length() == 0)
                    {
                        CuEf = "0.0";
                        float p = Float.parseFloat(CuEf);
                        return (p);
                    }
                }
            }
        }

        // Semester path: each present semester adds its own slot 29 value only if its mark passes.
        if (processSemesterCuE == true)
        {

            // A blank unit value on the first semester counts as 0.0.
            if (temprecS1 != null)
            { // check to see if there is a first semester GRADE
                if ((CuES1 = temprecS1[29].toString()) != null)
                { // check to see if
                    // there is a CuE for
                    // the first
                    if (!CuES1.trim().equals(""))
                    {
                        CuES1 = isPassingGrade(marks1) ? CuES1 : "0.0";
                    }
                    else
                    {
                        CuES1 = "0.0";
                    }
                }

                else
                { // no CuE value
                    CuES1 = "0.0";
                }
            }

            else
            { // there is no first semester record
                CuES1 = "0.0";
            }

            // The same rule applies to the second semester.
            if (temprecS2 != null)
            { // check to see if there is a second semester GRADE
                if ((CuES2 = temprecS2[29].toString()) != null)
                { // check to see if
                    // there is a CuE for
                    // the second
                    if (!CuES2.trim().equals(""))
                    {
                        CuES2 = isPassingGrade(marks2) ? CuES2 : "0.0";
                    }
                    else
                    {
                        CuES2 = "0.0";
                    }
                }

                else
                { // no CuE value
                    CuES2 = "0.0";
                }
            }

            else
            { // there is no second semester record
                CuES2 = "0.0";
            }

            String CuEall = "";

            double dval;

            // First semester 0.5 passed plus second semester 0.5 failed gives 0.5.
            dval = Double.parseDouble(CuES1) + Double.parseDouble(CuES2);

            CuEall = dval + "";

            // A nonzero sum is returned straight away.
            if (!CuEall.equals("0.0"))
            {
                return parseFloat(CuEall);
            }
            else if (temprecS1 != null && temprecS2 != null)
            {
                // When the semesters carry no unit values, the row's units pursued are used
                // instead: all of them if both semesters pass, half if exactly one passes, none if
                // both fail. So 1.0 pursued with one passing semester earns 0.5.
                float tempCuP = calculateOneCuP(i);
                CuEall = tempCuP + "";
                // Both semesters passing earn the full units pursued.
                if (isPassingGrade(marks1) && isPassingGrade(marks2))
                {
                    return parseFloat(CuEall);
                }
                else if (!isPassingGrade(marks1) && isPassingGrade(marks2))
                {
                    float dCue = parseFloat(CuEall);
                    return (dCue / 2);
                }
                else if (isPassingGrade(marks1) && !isPassingGrade(marks2))
                {
                    float dCue = parseFloat(CuEall);
                    return (dCue / 2);
                }

                return 0.0f;
            }
            else if (temprecS1 != null | temprecS2 != null)
            {
                // With one semester row, the missing semester's empty mark fails, so the present
                // semester earns the full units pursued if it passes; calculateOneCuP may already
                // have halved them.
                float tempCuP = calculateOneCuP(i);
                CuEall = tempCuP + "";

                if ((!isPassingGrade(marks1) && isPassingGrade(marks2))
                      | (isPassingGrade(marks1) && !isPassingGrade(marks2)))
                {
                    return parseFloat(CuEall);
                }
                else
                {
                    return 0.0f;
                }
            }

            if (!isPassingGrade(markf))
            {
                return parseFloat(CuEall);
            }
        }

        //Process Semesters Exhausted--Course Catalog CuE
        if (processCourseCatalog)
        {
            CuEf = myCourseWrapper.getCredit();
            markf = rec[12].toString();
            if (finalExists(i))
            { //Final Record Exists
              //**Check for Passing Grade
                if (isPassingGrade(markf))
                { //Course Passed

                    double dval = 0;

                    try
                    {
                        dval = Double.parseDouble(CuEf);
                    }
                    catch (NumberFormatException e)
                    {
                        dval = 0;
                    }

                    String temp = dval + "";
                    CuEf = temp;
                    float fval;
                    try
                    {

                        fval = Float.parseFloat(CuEf);
                    }
                    catch (NumberFormatException e)
                    {
                        fval = (float) 0.0;
                    }
                    return (fval);
                }
                else if (!allowPart)
                {
                    return (0);
                }
            }

            if (temprecS1 == null && temprecS2 == null)
            {
                return (0);
            }
            else if ((temprecS1 != null && temprecS2 == null))
            {

                double dval = 0;

                try
                {
                    dval = Double.parseDouble(CuEf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                double cues1 = 0;
                double cues2 = 0;

                if (isPassingGrade(marks1))
                {

                    if (credWarn)
                    {
                        numsem = 2;
                    }

                    if (numsem == 2)
                    {
                        cues1 = dval / 2;
                    }
                    else
                    {
                        cues1 = dval;
                    }
                }

                String temp = cues1 + "";
                CuEf = temp;
                float fval;
                try
                {

                    fval = Float.parseFloat(CuEf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else if ((temprecS1 == null && temprecS2 != null))
            {
                double dval = 0;

                try
                {
                    dval = Double.parseDouble(CuEf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                double cues1 = 0;

                double cues2 = 0;

                if (isPassingGrade(marks2))
                {
                    if (credWarn)
                    {
                        numsem = 2;
                    }
                    if (numsem == 2)
                    {
                        cues2 = dval / 2;
                    }
                    else
                    {
                        cues2 = dval;
                    }
                }

                String temp = cues2 + "";
                CuEf = temp;
                float fval;
                try
                {

                    fval = Float.parseFloat(CuEf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else
            {
                double dval = 0;

                try
                {
                    dval = Double.parseDouble(CuEf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                double cues1 = 0;

                double cues2 = 0;
                if (isPassingGrade(marks1))
                {
                    if (credWarn)
                    {
                        numsem = 2;
                    }
                    if (numsem == 2)
                    {
                        cues1 = dval / 2;
                    }
                    else
                    {
                        cues1 = dval;
                    }
                }

                if (isPassingGrade(marks2))
                {
                    if (credWarn)
                    {
                        numsem = 2;
                    }
                    if (numsem == 2)
                    {
                        cues2 = dval / 2;
                    }
                    else
                    {
                        cues2 = dval;
                    }
                }

                double cueTotal = (cues1 + cues2);
                String temp = cueTotal + "";

                CuEf = temp;
                float fval;
                try
                {

                    fval = Float.parseFloat(CuEf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
        }
        // Paths that reach here earn 0.
        return (0);
        } // Calculate ONECUE

    /**
     * Works out units pursued for matched row i. A unit value on the raw final row wins, then the
     * sum of the semester rows' unit values, then the catalog credit, which is halved when only
     * one semester of a two-semester course is present and halfTrick allows it.
     */
    private float calculateOneCuP(int i)
    {
        Object[] rec = null;
        boolean hasCreditOverride = false;
        rec = (Object[]) matchedVector.elementAt(i);
        rec[2].toString();

        Object[] temprecS1;
        Object[] temprecS2;
        Object[] temprecF;

        // The catalog record comes from the final, then the second semester, then the first.
        scCourseRecord myCourseWrapper = new scCourseRecord();

        if (rec[28] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[28];
        }
        else if (rec[27] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[27];
        }
        else if (rec[26] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[26];
        }

        temprecS1 = readFromRawRecs(rec[23].toString());
        temprecS2 = readFromRawRecs(rec[24].toString());
        temprecF = readFromRawRecs(rec[25].toString());

        String CuPf = "";
        boolean processCourseCatalog = false;

        boolean processSemesterCup = false;

        // Semester-only mode sums semester units.
        processSemesterCup = semDetailCheckBox.isSelected() || semDetail;
        // Even in semester-only mode, a course with nothing but a final uses the final's value.
        if (temprecS1 == null && temprecS2 == null && temprecF != null)
        {
            processSemesterCup = false;
        }

        String CuPS1 = "0.0";
        String CuPS2 = "0.0";
        // The semester count defaults to 2 when it cannot be read.
        int numsem = 2;

        try
        {
            numsem = Integer.parseInt(myCourseWrapper.getSemesters());
        }
        catch (Exception e)
        {
            numsem = 2;
        }
        // The half trick wins over the final's own value: with one semester row of a two-semester
        // course, the semester path is taken even when a final exists.
        if (!processSemesterCup)
        {
            //Full Year Course w/Half Trick Enabled

            if ((temprecS1 == null | temprecS2 == null)
                  && (temprecS1 != null | temprecS2 != null)
                  && numsem == 2
                  && halfTrick)
            {
                // Exactly one semester exists here.
                processSemesterCup = true;
            }

            //Final record exists--use its CuP
            else if (temprecF != null)
            {

                // The final's own unit value in slot 28 wins when it is not blank; text that is
                // not a number gives 0.
                CuPf = temprecF[28].toString();
                if (!CuPf.equals(""))
                {
                    try
                    {
                        float fval = Float.parseFloat(CuPf);
                        return (fval);
                    }
                    catch (NumberFormatException e)
                    {
                        return (0);
                    }
                }
                else
                {
                    // A blank final unit value falls through to the catalog credit.
                    processCourseCatalog = true;
                }
            }

            else
            {
                // With no final and no half-trick case, semester units are summed.
                processSemesterCup = true;
            }
        }

        // Blank semester values count as 0, but any non-blank value sets hasCreditOverride so that
        // an explicit total of 0.0 is returned instead of falling back to the catalog.
        if (processSemesterCup == true)
        {

            if (temprecS1 != null)
            { // check to see if there is a first semester GRADE
                if ((CuPS1 = temprecS1[28].toString()) != null)
                { // check to see if
                    // there is a CuP for
                    // the first
                    if (CuPS1.trim().equals(""))
                    {
                        CuPS1 = "0.0";
                    }
                    else
                    {
                        // A non-blank first-semester value marks an explicit override.
                        hasCreditOverride = true;
                    }
                }

                else
                { // no CuP value
                    CuPS1 = "0.0";
                }
            }

            else
            { // there is no first semester record
                CuPS1 = "0.0";
            }

            if (temprecS2 != null)
            { // check to see if there is a second semester GRADE
                if ((CuPS2 = temprecS2[28].toString()) != null)
                { // check to see if
                    // there is a CuP for
                    // the second
                    if (CuPS2.trim().equals(""))
                    {
                        CuPS2 = "0.0";
                    }
                    else
                    {
                        hasCreditOverride = true;
                    }
                }

                else
                { // no CuP value
                    CuPS2 = "0.0";
                }
            }

            else
            { // there is no second semester record
                CuPS2 = "0.0";
            }

            String CuPall = "";

            double dval = 0;

            try
            {
                // The sum of both semester values is used as the units pursued.
                dval = Double.parseDouble(CuPS1) + Double.parseDouble(CuPS2);
            }
            catch (NumberFormatException e)
            {
                dval = 0;
            }

            CuPall = dval + "";

            // A zero sum is returned only when at least one value was set explicitly.
            if (!CuPall.equals("0.0") || hasCreditOverride == true)
            {
                float fval;
                try
                {

                    fval = Float.parseFloat(CuPall);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else
            {
                // Without explicit values, the catalog credit is used.
                processCourseCatalog = true;
            }
        }

        // Catalog path: the course's credit, adjusted for how many records exist.
        if (processCourseCatalog == true)
        {

            // An empty catalog credit gives 0 units.
            CuPf = myCourseWrapper.getCredit();

            if (CuPf.equals(""))
            {
                return (0);
            }
            // When a final exists, the credit is halved only for the half-trick layout.
            if (finalExists(i))
            {
                double dval = 0;
                try
                {
                    dval = Double.parseDouble(CuPf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                String temp = "0.0";

                // With a final and halfTrick, a single semester row of a two-semester course
                // halves the credit, so 1.0 becomes 0.5; otherwise, and whenever halfTrick is off,
                // the full credit is used.
                if (halfTrick)
                {
                    if (temprecS1 == null && temprecS2 == null)
                    {
                        temp = dval + "";
                    }
                    else if (temprecS1 != null
                          && temprecS2 == null
                          && numsem == 2)
                    {
                        temp = (dval / 2) + "";
                    }
                    else if (temprecS1 == null
                          && temprecS2 != null
                          && numsem == 2)
                    {
                        temp = (dval / 2) + "";
                    }
                    else
                    {
                        temp = dval + "";
                    }
                }
                else
                {
                    temp = dval + "";
                }

                CuPf = temp;

                float fval;

                try
                {
                    fval = Float.parseFloat(CuPf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else if (temprecS1 == null && temprecS2 == null)
            {
                // With no final and no semesters, 0 units.
                return (0);
            }
            else if ((temprecS1 != null && temprecS2 == null))
            {
                double dval = 0;
                try
                {
                    dval = Double.parseDouble(CuPf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                // When credWarn is set, a single semester is halved whatever the catalog semester
                // count; otherwise only two-semester courses are halved.
                if (credWarn)
                {
                    numsem = 2;
                }
                if (numsem == 2)
                {
                    dval = dval / 2;
                }

                String temp = dval + "";

                CuPf = temp;

                float fval;

                try
                {
                    fval = Float.parseFloat(CuPf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else if ((temprecS1 == null && temprecS2 != null))
            {
                double dval = 0;
                try
                {
                    dval = Double.parseDouble(CuPf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                if (credWarn)
                {
                    numsem = 2;
                }
                if (numsem == 2)
                {
                    dval = dval / 2;
                }

                String temp = dval + "";

                CuPf = temp;

                float fval;

                try
                {
                    fval = Float.parseFloat(CuPf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else
            {
                // Both semesters without a final give the full catalog credit.
                double dval = 0;
                try
                {
                    dval = Double.parseDouble(CuPf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                String temp = dval + "";

                CuPf = temp;

                float fval;

                try
                {
                    fval = Float.parseFloat(CuPf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }

                return (fval);
            }
        }

        return (0);

        }

    /**
     * Runs calcGPA off the event thread so the window stays responsive; progress is drawn by
     * painting components directly.
     */
    class CalcThread implements Runnable {
        public void run() {
            calcGPA();
        }
    }

    /**
     * Handles the four buttons by event source. Process and Rank first copy district, school and
     * year from the combos, keeping only the first word of each entry.
     */
    public void mouseReleased(MouseEvent me) {
        Object obj = me.getSource();
        String schoolnum, districtnum;
        StringTokenizer st;
        // The whole school entry is taken first; the button branches reduce it to its number.
        try {
            this.school = schoolCombo.getSelectedItem().toString();
        } catch (Exception e) {
            this.school = "";
        }
        // Process saves preferences and starts a background calculation.
        if (obj.equals(processLabel)) {

            // Ticking the box turns useFinalOnly on; unticking it does not turn it off here.
            if (chkUseFinalOnly.isSelected()) {
                useFinalOnly = true;
            }

            // Preferences are saved before the run starts.
            saveSetup();
            schoolnum = "";
            // Combo entries are a number followed by a name; the number alone is used in queries,
            // while schoolStr keeps the whole entry for the rank report.
            st = new StringTokenizer(this.schoolCombo.getSelectedItem().toString());
            try {
                schoolnum = st.nextToken();
            } catch (Exception e) {
                schoolnum = "";
            }
            this.school = schoolnum;
            // schoolStr keeps the number and name.
            this.schoolStr = this.schoolCombo.getSelectedItem().toString();
            //check district value
            districtnum = "";
            st = new StringTokenizer(this.districtCombo.getSelectedItem().toString());
            try {
                districtnum = st.nextToken();
            } catch (Exception e) {
                districtnum = "";
            }
            this.district = districtnum;
            // The year combo is editable, so its text is used as typed.
            this.year = yearCombo.getSelectedItem().toString();

            // keepProcessing is set again so a run after a cancel can go ahead.
            keepProcessing = true;
            // The calculation runs on its own thread.
            Thread t = new Thread(new CalcThread());
            t.start();

        } else if (obj.equals(rankLabel)) {
            // Rank opens the rank report for the selected grade; it does not recalculate ranks
            // here.
            keepProcessing = true;

            schoolnum = "";
            st = new StringTokenizer(this.schoolCombo.getSelectedItem().toString());
            try {
                schoolnum = st.nextToken();
            } catch (Exception e) {
                schoolnum = "";
            }
            this.school = schoolnum;
            this.schoolStr = this.schoolCombo.getSelectedItem().toString();
            //check district value
            districtnum = "";
            st = new StringTokenizer(this.districtCombo.getSelectedItem().toString());
            try {
                districtnum = st.nextToken();
            } catch (Exception e) {
                districtnum = "";
            }
            this.district = districtnum;
            this.year = yearCombo.getSelectedItem().toString();
            String sGd = this.gradeCombo.getSelectedItem().toString();
            // ALL does not parse as a number and becomes grade 0 in the field.
            this.grade = parseInt(sGd);

            // The report receives the grade text as chosen.
            trRankReport t = new trRankReport(master, district, schoolStr, sGd);
            t.show();

        } else if (obj.equals(cancelLabel)) {
            // Stops a running calculation after its current student, then closes the window.
            keepProcessing = false;
            dispose();
        } else if (obj.equals(helpLabel)) {
            // The help box is created on the first press and shown again on later presses.
            if ((this.helpBox == null) && (!doOneStudent)) {
                this.helpBox = new miscHelpBox(this, "Cumulative GPA Calculation", "[helptrCumeGPACalc]", "trCumeGPACalcHelp.txt", true);
            } else if (!doOneStudent) {
                this.helpBox.show();
            }
        }
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseClicked(MouseEvent me) {
    }

    private void setCalcPostType(String sidno) {
        ResultSet rs = null;
        int grade = 0;

        String sql = "select stgrade from stu0001 where stsidno=?";
        try {
            PreparedStatement ps = dlink.prepareStatement(sql, false);
            ps.setString(1, sidno);
            rs = ps.executeQuery();
            if (rs.first() == true) {
                grade = rs.getInt("stgrade");
                rs.close();
            }
        } catch (SQLException e) {
            System.out.println("SQL error:3 " + sql + "\n" + e);
            e.printStackTrace();
        }

        grade = grade == -1 ? 13 : grade;
        isPostAlpha = isPostAlphaAry[grade].equals("N") ? false : true;

        currentCalcType = alpCalcArray[grade];
        if (currentCalcType.length() == 0) {
            currentCalcType = numCalcArray[grade];
        }
    }

    /**
     * Reads the percent codes for the grade from type-11 switch rows; the codes are reset first so
     * values from an earlier student cannot linger.
     */
    public void check_ifAddOn(String schoolNumber, String schoolYear, String grade) {
        ResultSet rs = null;
        // The four codes are cleared before reading.
        perCode1 = "";
        perCode2 = "";
        perCode3 = "";
        perCode4 = "";

        String sql = "select distinct swtbpercode, swtbpercent from switches where swrectype ='11'";
        sql += " and swyear =?" +
                " and swschool =?" +
                " and swdistrict = ? ";
        // The grade must fall within each row's from and thru range.
        sql += " and to_number(swtbpercentgdfrom,'00') <=cast(? as numeric)" +
               " and to_number(swtbpercentgdthru,'00') >=cast(? as numeric)";

        try {
            debug(sql, 6);
            gpaInfo = dlink.prepareStatement(sql, false);
            gpaInfo.setString(1, schoolYear);
            gpaInfo.setString(2, schoolNumber);
            gpaInfo.setString(3, district);
            // The grade text is bound to both range placeholders.
            gpaInfo.setString(4, grade);
            gpaInfo.setString(5, grade);
            rs = gpaInfo.executeQuery();

            // At most four percent rows are read, in the order the database returns them. Each
            // row fills its own code and percent.
            for (int l = 1; (rs.next() && l < 5); l++) {
                if (l == 1) {
                    perCode1 = String.valueOf(rs.getString("swtbpercode"));
                    per1 = rs.getFloat("swtbpercent");
                }
                if (l == 2) {
                    perCode2 = String.valueOf(rs.getString("swtbpercode"));
                    per2 = rs.getFloat("swtbpercent");
                }
                if (l == 3) {
                    perCode3 = String.valueOf(rs.getString("swtbpercode"));
                    per3 = rs.getFloat("swtbpercent");
                }
                if (l == 4) {
                    perCode4 = String.valueOf(rs.getString("swtbpercode"));
                    per4 = rs.getFloat("swtbpercent");
                }
            }

            rs.close();
        } catch (java.sql.SQLException sqle) {
            System.out.println("check_ifAddOn " + sqle);
            sqle.printStackTrace();
        }
    }

    /**
     * Adds extra points to a numeric value by range. Up to four type-12 switch rows give from,
     * thru and points, and the first range that contains the value adds its points. With rows 90
     * to 100 adding 5 and 80 to 89 adding 3, 92 becomes 97 and 85 becomes 88.
     */
    private float calc_point_increase(String schoolNumber, String schoolYear, float totgp) {
        float pt1From = (float) 00.0;
        float pt1To = (float) 00.0;
        float pt1Score = (float) 00.0;
        float pt2From = (float) 00.0;
        float pt2To = (float) 00.0;
        float pt2Score = (float) 00.0;
        float pt3From = (float) 00.0;
        float pt3To = (float) 00.0;
        float pt3Score = (float) 00.0;
        float pt4From = (float) 00.0;
        float pt4To = (float) 00.0;
        float pt4Score = (float) 00.0;

        String sql = "select swtbaddptfrom,swtbaddptthru,swtbaddpt from switches where swrectype ='12'" +
                     " and swyear =?" +
                     " and swschool =?" +
                     " and swdistrict = ? ";
        // The grade range is always tested against 12, not the student's grade.
        sql += " and to_number(swtbaddgdfrom,'00') <='12'" +
                     " and to_number(swtbaddgdthru,'00') >='12'";

        try {
            debug(sql, 6);
            gpaInfo = dlink.prepareStatement(sql, false);
            gpaInfo.setString(1, schoolYear);
            gpaInfo.setString(2, schoolNumber);
            gpaInfo.setString(3, district);
            ResultSet rs = gpaInfo.executeQuery();
            int l = 1;

            // Rows are read in the order the database returns them, and ranges are tested in that
            // order.
            if (rs.first()) {
                rs.beforeFirst();

                while (rs.next()&& l < 5) {
                    if (l == 1) {
                        // A null column becomes the text null through String.valueOf and is then
                        // read as 0.
                        String value = String.valueOf(rs.getString("swtbaddptfrom")).trim();
                        if (value.equals("null")) {
                            value = "0";
                        }

                        String value2 = String.valueOf(rs.getString("swtbaddptthru")).trim();
                        if (value2.equals("null")) {
                            value2 = "0";
                        }

                        String value3 = String.valueOf(rs.getString("swtbaddpt")).trim();
                        if (value3.equals("null")) {
                            value3 = "0";
                        }

                        pt1From = Float.parseFloat(value);
                        pt1To = Float.parseFloat(value2);
                        pt1Score = Float.parseFloat(value3);
                    }
                    if (l == 2) {
                        String value = String.valueOf(rs.getString("swtbaddptfrom")).trim();
                        if (value.equals("null")) {
                            value = "0";
                        }

                        String value2 = String.valueOf(rs.getString("swtbaddptthru")).trim();
                        if (value2.equals("null")) {
                            value2 = "0";
                        }

                        String value3 = String.valueOf(rs.getString("swtbaddpt")).trim();
                        if (value3.equals("null")) {
                            value3 = "0";
                        }

                        pt2From = Float.parseFloat(value);
                        pt2To = Float.parseFloat(value2);
                        pt2Score = Float.parseFloat(value3);
                    }
                    if (l == 3) {
                        String value = String.valueOf(rs.getString("swtbaddptfrom")).trim();
                        if (value.equals("null")) {
                            value = "0";
                        }

                        String value2 = String.valueOf(rs.getString("swtbaddptthru")).trim();
                        if (value2.equals("null")) {
                            value2 = "0";
                        }

                        String value3 = String.valueOf(rs.getString("swtbaddpt")).trim();
                        if (value3.equals("null")) {
                            value3 = "0";
                        }

                        pt3From = Float.parseFloat(value);
                        pt3To = Float.parseFloat(value2);
                        pt3Score = Float.parseFloat(value3);
                    }
                    if (l == 4) {
                        String value = String.valueOf(rs.getString("swtbaddptfrom")).trim();
                        if (value.equals("null")) {
                            value = "0";
                        }

                        String value2 = String.valueOf(rs.getString("swtbaddptthru")).trim();
                        if (value2.equals("null")) {
                            value2 = "0";
                        }

                        String value3 = String.valueOf(rs.getString("swtbaddpt")).trim();
                        if (value3.equals("null")) {
                            value3 = "0";
                        }

                        pt4From = Float.parseFloat(value);
                        pt4To = Float.parseFloat(value2);
                        pt4Score = Float.parseFloat(value3);
                    }
                }
            }
        } catch (java.sql.SQLException sqle) {
            System.out.println("error at pams.transcript.trCumeGPACalc.calc-point_increase()");
            sqle.printStackTrace();
        }

        // Only the first matching range adds points; a value outside every range comes back
        // unchanged.
        if (totgp >= pt1From && totgp <= pt1To) {
            totgp += pt1Score;
        } else if (totgp >= pt2From && totgp <= pt2To) {
            totgp += pt2Score;
        } else if (totgp >= pt3From && totgp <= pt3To) {
            totgp += pt3Score;
        } else if (totgp >= pt4From && totgp <= pt4To) {
            totgp += pt4Score;
        }

        return totgp;
    }

    /**
     * Stores the course comments for the percent-code tests, with empty comments stored as "?".
     */
    public void check_ifCourseHonors(scCourseRecord container) {
        swsHonorsCode = "";
        swsHonorsCode = container.getComments();
        if (swsHonorsCode.equals("")) {
            swsHonorsCode = "?";
        }
    }

    /**
     * Counts the student's non-final transcript terms (distinct year, type and period) into
     * swsTotalSem, then adds the current-year semester grade rows: half their count, or the full
     * count for schools 010, 0 and 008.
     */
    public void getTotalNumSem(String SIDNO, String school) {

        swsTotalSem = 0;
        ResultSet rs = null;
        String sql = "";

        // The count comes from distinct combinations, so repeated courses in the same term count
        // once.
        sql = "select distinct trschyear, trrectype, trrecperiod from transcpt where";
        sql += " trsidno =? and trdistrict = ?" +
                " and trrectype <>'F' and trschyear is not null";
        // Only school years longer than two characters count.
        sql +=" and length(btrim(trschyear)) > 2";

        try {
            debug(sql, 6);
            gpaInfo = dlink.prepareStatement(sql, false);
            gpaInfo.setString(1, SIDNO);
            gpaInfo.setString(2, district);
            rs = gpaInfo.executeQuery();

            // The row count is read by moving to the last row.
            if (rs.last()) {
                swsTotalSem = rs.getRow();
                rs.close();
            }
        } catch (java.sql.SQLException sqle) {
            System.out.println("getTotalNumSem " + sqle);
            sqle.printStackTrace();
        }

        // Current-year grade rows count only when current grades are being loaded.
        if(curGradeCheckBox.isSelected() || this.loadGradesOverride){
            sql = "select distinct grschyear, grrectype, grgpny from grades where";
            sql += " grsidno =? and grrectype ='S' and grschyear =? and grdistrict = ? ";

            debug(sql, 6);

            try {
                gpaInfo = dlink.prepareStatement(sql, false);
                gpaInfo.setString(1, SIDNO);
                gpaInfo.setString(2, this.year);
                gpaInfo.setString(3, district);
                rs = gpaInfo.executeQuery();

                if (rs.last()) {
                    // For these schools each grade row counts as a whole term.
                    if (!school.equals("010") &&
                        !school.equals("0") &&
                        !school.equals("008")) {
                        swsTotalSem = ((Float.parseFloat(String.valueOf(rs.getRow()))) / 2) + swsTotalSem;
                    } else {
                        swsTotalSem = (Float.parseFloat(String.valueOf(rs.getRow()))) + swsTotalSem;
                    }
                    rs.close();
                }
            } catch (java.sql.SQLException sqle) {
                System.out.println("getTotalNumSem " + sqle);
                sqle.printStackTrace();
            }
        }
    }

    /**
     * Returns the student's stentryyear trimmed, or ---- when there is none or it is blank.
     */
    public String getEntryYear(String sidno) {
        String sql;
        // School 700 searches every school of the district.
        boolean bySchool = !school.equals("700");
        sql = "select stentryyear from stu0001 where stdistrict=? ";
        if (bySchool) {
            sql += " and stschool=? ";
        }
        sql += " and stentryyear is not null and stsidno =?";
        String entryYear = "";
        ResultSet rs = null;
        try {
            gpaInfo = dlink.prepareStatement(sql, false);
            int idx = 1;
            gpaInfo.setString(idx++, this.district);
            if (bySchool) {
                gpaInfo.setString(idx++, school);
            }
            gpaInfo.setString(idx, sidno);
            rs = gpaInfo.executeQuery();
            if (rs.first()) {
                rs.beforeFirst();
                rs.first();
                try {
                    // getString returns null for a missing value, so trim throws and the result
                    // becomes ----.
                    entryYear = rs.getString("stentryyear").trim();
                } catch (NullPointerException e) {
                    entryYear = "----";
                }
            } else {
                entryYear = "----";
            }
            rs.close();
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
            e.printStackTrace();
        }
        try {
            if (entryYear.length() == 0) {
                entryYear = "----";
            }
        } catch (NullPointerException e) {
            entryYear = "----";
        }

        return entryYear;
    }

    // This method returns an array of years based on grade level and entry year
    public String[] getHighSchoolYears(String sidno) {
        // Seven slots; unused ones stay null and are bound as the text null by
        // loadTranscriptRecords.
        String[] arrayYears = {null, null, null, null, null, null, null};
        String entered = getEntryYear(sidno);
        String front = "00";
        String back = "00";
        int frontInt = 0;
        int backInt = 0;
        int gradeInt = 1;
        try {
            gradeInt = Integer.parseInt(String.valueOf(this.grade));
            // Without an entry year, grades 9 to 12 give one to four years and lower grades give
            // one; for example, grade 11 in year 1314 yields 1314, 1213 and 1112.
            gradeInt = gradeInt >= 9 ? gradeInt - 8 : 1;
            frontInt = Integer.parseInt(year.substring(0, 2));
            // frontInt and backInt are the two halves of the year code, and 99 is followed by 00.
            backInt = frontInt == 99 ? 0 : frontInt + 1;
        } catch (NumberFormatException nfe) {
            System.out.println("getHighSchoolYears:" + nfe);
            gradeInt = 1;
        }
        // With an entry year, years are listed back from the current one until the first half
        // equals the entry year's third and fourth characters, six at most; year 1314 with an
        // entry year whose third and fourth characters are 11 gives 1314, 1213 and 1112.
        if (!entered.equalsIgnoreCase("----")) {
            String eYear = entered.substring(2, 4);
            int i;
            for (i = 0; i < 6; i++) {
                front = frontInt < 10 ? "0" + frontInt : "" + frontInt;
                back = backInt < 10 ? "0" + backInt : "" + backInt;
                arrayYears[i] = front + back;

                // Stepping back wraps 00 to 99.
                frontInt = frontInt == 0 ? 99 : frontInt - 1;
                backInt = backInt == 0 ? 99 : backInt - 1;
                if (front.equals(eYear)){
                  return arrayYears;
                }
            }
        } else {
            // The student's grade index sets how many years are listed.
            for (int i = 0; i < gradeInt; i++) {
                front = frontInt < 10 ? "0" + frontInt : "" + frontInt;
                back = backInt < 10 ? "0" + backInt : "" + backInt;
                arrayYears[i] = front + back;

                frontInt = frontInt == 0 ? 99 : frontInt - 1;
                backInt = backInt == 0 ? 99 : backInt - 1;
            }
        }
        return arrayYears;
    }

    /**
     * Reads the student's transcript rows into courseVector as 65-slot arrays and returns the
     * number of rows found. A row qualifies when its school year is one of the high school years,
     * its grade is blank or 9 to 12, or it or its catalog course has an F or P comment code.
     */
    private int loadTranscriptRecords() {

        // An empty sidno loads nothing and leaves the vectors as they were.
        if (sidno.equals("")) {
            return 0;
        }

        ResultSet rs = null;
        // The seven year slots fill the seven year placeholders.
        String[] yearRange = getHighSchoolYears(sidno);
        String sql = "";

        // The first branch matches the student's rows within the listed years.
        sql = "select * from transcpt where trsidno = ? and trdistrict = ? ";
        sql += "AND (trschyear = ?" +
               " OR trschyear = ?";
        sql += " OR trschyear = ?" +
               " OR trschyear = ?";
        sql += " OR trschyear = ?" +
               " OR trschyear = ?";
        sql += " OR trschyear = ?)";
        // bypass yeat range for history
        sql += " or trdistrict = ? and trsidno =? and (trgrade is null or to_number(trgrade,'00')";
        sql += " >='09' and to_number(trgrade,'00') <='12')";

        // The third branch keeps rows coded F or P, or whose course is coded F or P without an O.
        sql += " or (trdistrict = ? and trsidno =? and ((trcomm like '%F%' or trcomm like '%P%') or trcorlocal = ";
        sql += "(select distinct cocorlocal from courses where trcorlocal = cocorlocal and trdistrict = ? AND (trcomm !~ 'O' or trcomm = '' or trcomm is null) ";
        sql += "and ((trgrade is null or trgrade='' or to_number(trgrade,'99') = cogdfrom) OR cogdfrom >= 8) and (cocomm like '%F%' or cocomm like '%P%'))))";

        // Rows come grouped by course and date, with S rows before F rows within a year, which is
        // the order matchRecords takes them in.
        sql += " order by trcorlocal,trrecdate, trschyear,trrectype desc, trrecperiod,recnum asc";

        // Both vectors are cleared here, so transcript loading must come before loadGradeRecords,
        // which only appends.
        courseVector.clear();
        matchedVector.clear();

        Date davalue;
        String mark;
        String value;
        double dvalue;
        boolean doAddRecord = true;
        int j;
        Object[] recObject = null;
        int count = 0;
        try {
            debug(sql, 6);
            gpaInfo = dlink.prepareStatement(sql, false);
            int idx = 1;
            gpaInfo.setString(idx++, sidno);
            gpaInfo.setString(idx++, this.district);
            // Parameters follow the placeholders: student and district, seven years, the district
            // and student pairs of the two OR branches, then the district of the subquery.
            for (int y = 0; y < 7; y++) {
                gpaInfo.setString(idx++, String.valueOf(yearRange[y]));
            }
            gpaInfo.setString(idx++, this.district);
            gpaInfo.setString(idx++, sidno);
            gpaInfo.setString(idx++, this.district);
            gpaInfo.setString(idx++, sidno);
            gpaInfo.setString(idx, this.district);
            rs = gpaInfo.executeQuery();
            count = 0;
            // The row count is read from the last row; with no rows, 0 is returned.
            if (rs.last()) {
                count = rs.getRow();
            } else return count;

            if (count == 0) {
                return 0;
            }
            rs.first();

            do {
                // create a new record attempt
                recObject = new Object[65];
                // Slots 0 to 62 are read from columns through getColumnName; slots 62 and 63 are
                // then overwritten with bookkeeping values.
                for (j = 0; j < 63; j++) {
                    String columnName = getColumnName("tr", j + 1);

                    switch (j) {
                        // A missing record date becomes the current date.
                        case 5: //trrecdate
                            davalue = new Date();
                            davalue = rs.getDate(columnName);
                            recObject[j] = (davalue == null) ? new Date() : davalue;
                            break;
                        // Marks are upper-cased; a null mark leaves the slot null, which becomes
                        // an empty string below.
                        case 30: //tralpgrade
                            doAddRecord = true;
                            mark = "";
                            try {
                                recObject[j] = rs.getString(columnName).toUpperCase();
                            } catch (NullPointerException e) {
                                mark = "";
                            }
                            break;
                        // Numeric grades of 5 or less become empty and the rest whole integers, so
                        // 89.6 is stored as 89.
                        case 27:
                            dvalue = 0.00;
                            try {
                                dvalue = rs.getDouble(columnName);
                            } catch (NullPointerException e) {
                                dvalue = 0.00;
                            }
                            if (dvalue <= 5) {
                                recObject[j] = "";
                            } else {
                                recObject[j] = new Integer((int) dvalue);
                            }
                            break;
                        // Text columns at these slots are trimmed, with null becoming empty.
                        case 29: //cotitle
                        case 28: //trtitle
                            try {
                                recObject[j] = rs.getString(columnName) != null ? rs.getString(columnName).trim() : "";
                            } catch (NullPointerException e) {
                                recObject[j] = "";
                            }
                            break;
                        // Slot 34 is the replace flag: true only when the column holds R.
                        case 34:
                            value = "";
                            try {
                                value = rs.getString(columnName);
                            } catch (NullPointerException e) {
                                value = "";
                            }
                            if (value != null) {

                                if (value.trim().equals("R")) {
                                    recObject[j] = new Boolean(true);
                                } else {
                                    recObject[j] = new Boolean(false);
                                }
                            } else {
                                recObject[j] = new Boolean(false);
                            }
                            break;
                        // Slot 41 is blanked for every row.
                        case 41:
                            recObject[j] = "";
                            break;
                        default:
                            try {
                                recObject[j] = rs.getObject(columnName);
                            } catch (NullPointerException e) {
                                recObject[j] = "";
                            }
                            break;
                    }
                    // Nulls become empty strings and strings are trimmed; dates and numbers are
                    // left as they are.
                    if (recObject[j] == null) {
                        recObject[j] = "";
                    }
                    try {
                        recObject[j] = ((String) recObject[j]).trim();
                    } catch (ClassCastException e) {
                    }
                } //add on fields
                // Slot 62 is matchRecords' used flag and slot 63 the source, 0 for transcript
                // rows.
                recObject[62] = "N";
                recObject[63] = "0";

                try {
                    // Slot 26 keeps the third and fourth characters of the school year, so 1314
                    // becomes 14; term years are rebuilt from it later.
                    recObject[26] = (((String) recObject[26]).substring(2, 4));
                } catch (Exception e) {
                    System.out.println(recObject[1].toString() + recObject[2].toString() + " " + recObject[7].toString() + ", " + recObject[8].toString() + " #" + recObject[6].toString() + " " + recObject[3].toString() + recObject[4].toString() + " " + recObject[22].toString() + " invalid year: " + recObject[26].toString());
                }

                // doAddRecord is set to true for every row, so each one is added.
                if (doAddRecord) {
                    courseVector.addElement(recObject);
                }
            } while (rs.next());
            rs.close();
        } catch (SQLException e) {
            System.out.println("SQL error:4 " + e);
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return count;
    }

    // End declaring variables


    /**
     * load the student's grade records for the current year based on the student's SIDNo.
     */
    public int loadGradeRecords() {
        // Appends the student's current-year grade rows to courseVector in the same 65-slot layout
        // and returns the count; with useFinalOnly only final records are read.
        int i, count;
        Object[] recObject;
        String sql;
        ResultSet rs;
        boolean doAddRecord;

        if (sidno.equals("")) {
            return 0;
        }

        rs = null;
        count = 0;

        String columnName = null;
        sql = "";
        // Types B, K and N use a query whose first branch lists district before student and year,
        // so the first three parameters are bound in that order.
        boolean districtFirst = currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N");
        if (districtFirst) {
            // Semester and final rows are both read unless useFinalOnly is set.
            if (!useFinalOnly) {
                sql = "select * from grades where " +
                        "(grdistrict = ? and grsidno=? and grschyear=? " +
                        " and ( grrectype='S' or grrectype='F' ) " +
                        " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ?" +
                        " and grcorlocal" + " = cocorlocal and ((grgrade is null or grgrade='' or to_number(grgrade,'99') = cogdfrom)" + " OR cogdfrom >= 8) and (cocomm like '%F%' or cocomm like '%P%'))" + ")";

                // The second branch takes courses whose catalog grade falls in the 9 to 40 text
                // range.
                sql += " or (grsidno = ?" + " and grschyear =?" + " and grdistrict = ?";
                sql += " and ( grrectype='S' or grrectype='F' ) ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and cogdfrom >='9' and cogdfrom <='40'))" +
                        " order by  grcorlocal, grrecdate,grrectype desc, grrecperiod";
            } // if
            else {
                sql = "select * from grades where " +
                        "(grdistrict = ? and grsidno=? and grschyear=? ";
                sql += " and grrectype ='F' ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ?" +
                        " and grcorlocal" + " = cocorlocal and ((grgrade is null or grgrade='' or to_number(grgrade,'99') = cogdfrom)" +
                        " OR cogdfrom >= 8) and (cocomm like '%F%' or cocomm like '%P%'))"
                        + ")";
                sql += " or (grsidno = ?" + " and grschyear =?" + " and grdistrict = ?";
                sql += " and grrectype ='F' ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and cogdfrom >='9' and cogdfrom <='40'))" +
                        " order by  grcorlocal, grrecdate,grrectype desc, grrecperiod";
            } // else

        } // if
        else {
            if (!useFinalOnly) {
                sql = "select * from grades where " +
                        "(grsidno=? and grschyear=? and grdistrict = ? ";
                sql += " and ( grrectype='S' or grrectype='F' ) ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and ((grgrade is null or grgrade='' or to_number(grgrade,'99') = cogdfrom)" +
                        " OR cogdfrom >= 8) and (cocomm like '%F%' or cocomm like '%P%'))"
                        + ")";
                sql += " or (grsidno = ?" + " and grschyear =?" + " and grdistrict = ?";
                sql += " and ( grrectype='S' or grrectype='F' ) ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and cogdfrom >='9' and cogdfrom <='40'))" +
                        " order by  grcorlocal, grrecdate,grrectype desc, grrecperiod";

            } // if
            else {
                sql = "select * from grades where " +
                        "(grsidno=? and grschyear=? and grdistrict = ? ";
                sql += " and grrectype ='F' ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and ((grgrade is null or grgrade='' or to_number(grgrade,'99') = cogdfrom)" +
                        " OR cogdfrom >= 8) and (cocomm like '%F%' or cocomm like '%P%'))"
                        + ")";
                sql += " or (grsidno = ?" + " and grschyear =?" + " and grdistrict = ?";
                sql += " and grrectype ='F' ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and cogdfrom >='9' and cogdfrom <='40'))" +
                        " order by  grcorlocal, grrecdate,grrectype desc, grrecperiod";

            } // else

        } // else

        recObject = null;
        doAddRecord = true;
        try {
            debug(sql, 6);
            gpaInfo = dlink.prepareStatement(sql, false);
            // bind the student, year and district in the order the query expects them
            if (districtFirst) {
                gpaInfo.setString(1, this.district);
                gpaInfo.setString(2, sidno);
                gpaInfo.setString(3, this.year);
            } else {
                gpaInfo.setString(1, sidno);
                gpaInfo.setString(2, this.year);
                gpaInfo.setString(3, this.district);
            }
            gpaInfo.setString(4, this.district);
            gpaInfo.setString(5, sidno);
            gpaInfo.setString(6, this.year);
            gpaInfo.setString(7, this.district);
            gpaInfo.setString(8, this.district);
            rs = gpaInfo.executeQuery();
            count = 0;

            // With no rows, 0 is returned before any row is read.
            if (!rs.last()) {
                return count;
            }

            count = rs.getRow();    // Determine count of records
            if (count != 0) {

                rs.first(); // Rewind
                do {
                    recObject = new Object[65];
                    for (i = 0; i < 63; i++) {
                        columnName = this.getColumnName("gr", i + 1);

                        switch (i) {
                            case 5:
                                Date davalue = new Date();
                                davalue = rs.getDate(columnName);
                                recObject[i] = davalue == null ? new Date() : davalue;

                                break;

                            // Numeric grades of 5 or less are blanked, as for transcript rows.
                            case 27:
                                double dvalue = rs.getDouble(columnName);
                                if (dvalue <= 5.0) {
                                    recObject[i] = "";

                                } else {
                                    recObject[i] = new Integer((int) dvalue);
                                }
                                break;

                            case 28:
                            case 29:
                                recObject[i] = rs.getString(columnName);
                                break;

                            // Marks are upper-cased; null becomes empty.
                            case 30:
                                doAddRecord = true;
                                try {
                                    recObject[i] = rs.getString(columnName).toUpperCase();
                                } catch (NullPointerException e) {
                                    recObject[i] = "";
                                }
                                break;
                            // Grade rows start with no replace flag, and the grreplaced value read
                            // at slot 39 then sets slot 34.
                            case 34:
                                recObject[i] = new Boolean(false);
                                break;

                            case 37:
                                recObject[i] = "";
                                break;

                            case 39:
                                // the Y/N flag of this column goes into the replace slot (34)
                                String appoon = rs.getString(columnName);
                                if (appoon != null) {
                                    if (appoon.trim().equals("Y")) {
                                        recObject[i - 5] = new Boolean(true);
                                    } else {
                                        recObject[i - 5] = new Boolean(false);
                                    }
                                } else {
                                    recObject[i - 5] = new Boolean(false);
                                }
                                break;

                            case 41:
                                recObject[i] = "";
                                break;

                            default:
                                recObject[i] = rs.getObject(columnName);
                                break;
                        }

                        // turn null to empty string
                        if (recObject[i] == null) {
                            recObject[i] = "";

                        }

                        // trim all string
                        try {
                            recObject[i] = ((String) recObject[i]).trim();

                        } catch (ClassCastException e) {
                            ;
                        }

                    } // for

                    // Slot 61 is cleared for grade rows and slot 63 set to 1, which matchRecords
                    // turns into the G source mark in slot 18.
                    recObject[61] = "";
                    recObject[62] = "N";
                    recObject[63] = "1";

                    try {
                        // Keeps the last two digits of the school year, as for transcript rows.
                        recObject[26] = ((String) recObject[26]).substring(2, 4);
                    } catch (Exception e) {
                        System.out.println(recObject[1].toString() + recObject[2].toString() + " " + recObject[7].toString() + ", " + recObject[8].toString() + " #" + recObject[6].toString() + " " + recObject[3].toString() + recObject[4].toString() + " " + recObject[22].toString() + " invalid year: " + recObject[26].toString());
                    }
                    // add the object to our vector
                    if (doAddRecord) {
                        courseVector.addElement(recObject);
                    }

                } // while
                while (rs.next());


                rs.close();
            } // if

            // The count is the number of rows the query returned.
            return count;

        } catch (SQLException e) {
            System.out.println("SQL error:5.a " + e);
            System.out.println(sql);
            e.printStackTrace();
            return count;

        } catch (NullPointerException e) {
            return count;

        }


    } // loadGradeRecords

    /**
     * combine the semester and final records of the same course into matched rows.
     */
    public void matchRecords() {

        // Each unused raw row starts a matched row. The remaining unused rows of the same course
        // and school year, or with a blank year, are joined to it when they form an S1/S2 pair or
        // an S/F pair, with at most one of each kind and three in all.
        int i, ii, semCounter;
        Object[] matchedRecord = new Object[29];
        Object[] rawRec1 = null;
        Object[] rawRec2 = null;
        int gradeColumn = 3;
        int markColumn = 4;
        int replaceColumn = 6;
        int yearColumn = 5;
        int recColumn = 23;
        int courseColumn = 26;
        String alreadyUsed1 = "N";
        String alreadyUsed2 = "Y";
        semCounter = 0;
        // alreadySeen records which of S1, S2 and final the current matched row holds.
        boolean[] alreadySeen = {false, false, false};

        // Rows already joined to an earlier matched row are skipped through their used flag.
        for (i = 0; i < courseVector.size(); i++) {
            rawRec1 = (Object[]) courseVector.elementAt(i);
            matchedRecord = new Object[29];

            for (ii = 0; ii < 3; ii++) {
                alreadySeen[ii] = false;
            }
            semCounter = 1;

            // Slot 62 of the raw row is the used flag.
            alreadyUsed1 = (rawRec1[62]).toString();

            // The anchor row is marked used before companions are looked for.
            if (!alreadyUsed1.equals("Y")) {
                rawRec1[62] = "Y";
                String trrectype = rawRec1[3].toString().trim();
                String trrecperiod = rawRec1[4].toString().trim();
                int rec1 = 23;
                // A row that is not S1 or S2 is treated as the final kind.
                if (trrectype.equals("S") && trrecperiod.equals("1")) {
                    alreadySeen[0] = true;
                } else if (trrectype.equals("S") && trrecperiod.equals("2")) {
                    alreadySeen[1] = true;
                } else {
                    alreadySeen[2] = true;
                }
                // The record kind picks the slot group: S1 uses 3 to 6, 23 and 26; S2 uses 7 to
                // 10, 24 and 27; F uses 11 to 14, 25 and 28.
                if (trrectype.equals("S") && trrecperiod.equals("1")) {
                    gradeColumn = 3;
                    markColumn = 4;
                    replaceColumn = 6;
                    yearColumn = 5;
                    rec1 = 23;
                    courseColumn = 26;
                } else if (trrectype.equals("S") && trrecperiod.equals("2")) {
                    gradeColumn = 7;
                    markColumn = 8;
                    replaceColumn = 10;
                    yearColumn = 9;
                    rec1 = 24;
                    courseColumn = 27;
                } else if (trrectype.equals("F")) {
                    gradeColumn = 11;
                    markColumn = 12;
                    replaceColumn = 14;
                    yearColumn = 13;
                    rec1 = 25;
                    courseColumn = 28;
                }
                // Slots 23 to 25 hold record numbers, which readFromRawRecs later uses to find the
                // raw rows again.
                matchedRecord[rec1] = rawRec1[0]; //records
                String trcorlocal1 = rawRec1[22].toString().trim();
                String trschyear1 = rawRec1[26].toString().trim();
                java.util.Date trrecdate1 = (java.util.Date) rawRec1[5];
                String trrectype1 = rawRec1[3].toString().trim();
                String trrecperiod1 = rawRec1[4].toString().trim();
                // The grade-period number decides summer-school status.
                String gpny1 = rawRec1[31].toString().trim();

                int iGpny1 = 0;
                try {
                    iGpny1 = Integer.parseInt(gpny1);
                } catch (NumberFormatException e) {
                    iGpny1 = 0;
                }

                // A fresh wrapper is made for each row because the wrapper object itself is stored
                // in the matched row.
                courseWrapper = new scCourseRecord();
                initialize_course_record(trcorlocal1);

                Boolean trreplace1 = null;
                try {
                    trreplace1 = (Boolean) rawRec1[34]; // trwantred
                } catch (Exception e) {
                    trreplace1 = FALSE_BOOL;
                }


                // The catalog group fills the row's group when the raw row has none.
                String cogroup = courseWrapper.getGroup();

                matchedRecord[0] = " "; //reservedA
                matchedRecord[1] = rawRec1[33]; //group

                // An empty group falls back to the catalog group.
                if ((matchedRecord[1].toString().trim().length() == 0) || (matchedRecord[1] == null)) matchedRecord[1] = cogroup;
                // Any group above 9 is stored as 0, and groups that are not numbers parse as 0.
                matchedRecord[1] = (parseInt(matchedRecord[1].toString()) > 9) ? "0" : matchedRecord[1];

                matchedRecord[2] = rawRec1[22]; // trcorlocal
                matchedRecord[3] = " "; //grade1
                matchedRecord[4] = " "; //mark1
                matchedRecord[5] = " "; //year1
                matchedRecord[6] = FALSE_BOOL; //replace1
                matchedRecord[7] = " "; //grade2
                matchedRecord[8] = " "; //mark2
                matchedRecord[9] = " "; //year2
                matchedRecord[10] = FALSE_BOOL; //replace2
                matchedRecord[11] = " "; //grade3
                matchedRecord[12] = " "; //mark3
                matchedRecord[13] = " "; //year3
                matchedRecord[14] = FALSE_BOOL; //replace3

                // Slots 15 and 16 start from raw slots 28 and 29 through formatNumber and are
                // replaced later by setUnits.
                try { //ensure the numeric format of it
                    matchedRecord[15] = formatNumber(rawRec1[28].toString()); //trgdpercent rsv9
                } catch (NullPointerException e) {
                    matchedRecord[15] = " ";
                }
                try { //ensure the numeric format of it
                    matchedRecord[16] = formatNumber(rawRec1[29].toString()); //trcredit rsv10
                } catch (NullPointerException e) {
                    matchedRecord[16] = " ";
                }
                // A blank units-earned value becomes 0.0.
                if ((matchedRecord[16].toString()).length() == 0) matchedRecord[16] = "0.0";
                matchedRecord[17] = " "; //rsv11
                // Slot 17 is the comment code, copied from raw slot 61 when either of these raw
                // slots has text.
                if ((rawRec1[61]).toString().length() != 0 || (rawRec1[28]).toString().length() != 0)
                    matchedRecord[17] = (rawRec1[61]).toString();
                // Slot 18 marks rows that came from the grades table.
                if (rawRec1[63].equals("1"))
                    matchedRecord[18] = "G";
                else
                    matchedRecord[18] = " "; //rsv12
                // Slot 20 is the course code, falling back to the catalog code when blank.
                matchedRecord[20] = rawRec1[24]; // trcourse
                if (matchedRecord[22] == null) matchedRecord[22] = " ";
                if (matchedRecord[20].toString().length() == 0)
                    matchedRecord[20] = courseWrapper.getCourseCode(); //course - rsv14
                // A raw course code overrides the wrapper's catalog code.
                if (rawRec1[24].toString().length() != 0)
                    courseWrapper.setCourseCode(rawRec1[24].toString()); //course - rsv14
                matchedRecord[21] = (matchedRecord[21] == null) ? " " : matchedRecord[21]; //school
                // The school name is filled from the raw row unless the row came from grades; a
                // row from another school is named from sponsor.
                if (matchedRecord[21].toString().length() == 0) {

                    if (rawRec1[63].equals("1"))
                        matchedRecord[21] = " ";
                    else
                        matchedRecord[21] = rawRec1[38]; //school

                    debug(rawRec1[38].toString(), 7);

                    // Raw slot 2 is the row's school number.
                    String school = rawRec1[2].toString();
                    if (!school.equals(this.school))
                        matchedRecord[21] = this.getSchoolName(school);
                } // if
                courseWrapper.getComments();
                // The anchor row's grade, mark, replace flag and year go into its kind's slots.
                matchedRecord[gradeColumn] = rawRec1[27]; //trgdfrom
                matchedRecord[markColumn] = rawRec1[30]; //trmark
                matchedRecord[replaceColumn] = rawRec1[34]; //trcormatt replace
                matchedRecord[yearColumn] = rawRec1[26]; //trschyear
                matchedRecord[courseColumn] = courseWrapper;
                // Blank slots get a single space, which the exists tests treat as empty.
                for (int o = 0; o < 26; o++) {
                    if (matchedRecord[o] == null)
                        matchedRecord[o] = " ";
                } // for
                // Inner scan for companion rows; it stops once three records are joined or all
                // three kinds have been seen.
                for (int j = 0; j < courseVector.size(); j++) {
                    rawRec2 = (Object[]) courseVector.elementAt(j);
                    // semCounter counts the records joined so far, starting at 1 for the anchor.
                    if (semCounter == 3) break;

                    alreadyUsed2 = " ";
                    alreadyUsed2 = (rawRec2[62]).toString();

                    if (!(alreadyUsed2.equals("Y"))) {
                        String trcorlocal2 = rawRec2[22].toString().trim();
                        String trschyear2 = rawRec2[26].toString().trim();

                        java.util.Date trrecdate2 = (java.util.Date) rawRec2[5];
                        String trrectype2 = rawRec2[3].toString().trim();
                        String trrecperiod2 = rawRec2[4].toString().trim();
                        String gpny2 = rawRec2[31].toString().trim();
                        // Once S1, S2 and final are all present, nothing more can be joined.
                        boolean SEMS = (alreadySeen[0] && alreadySeen[1] && alreadySeen[2]);

                        if (SEMS) break;

                        int iGpny2 = 0;
                        try {
                            iGpny2 = Integer.parseInt(gpny2);
                        } catch (NumberFormatException e) {
                            iGpny2 = 0;
                        }

                        Boolean trreplace2 = null;
                        try {
                            trreplace2 = (Boolean) rawRec2[34]; // trwantred
                        } catch (ClassCastException e) {
                            trreplace2 = FALSE_BOOL;
                        }

                        String currentRecKey = rawRec2[0].toString().trim(); //gpsidno
                        int currentMonth = trrecdate1.getMonth();
                        int nextMonth = trrecdate2.getMonth();
                        boolean hasSeqRecperiod = false;
                        boolean summersch = false;

                        //Conditions are:
                        //1.S/F
                        //2.S1/S2:
                        //   -Current = S1 && next = S2
                        //	 -Current = S2 && next = S1

                        if (trrectype1.equals("S") && trrectype2.equals("S")) { //S1/S2, S2/S1
                            // Two S rows pair only when their periods differ.
                            if (((trrecperiod2.equals("2") && trrecperiod1.equals("1")) || (trrecperiod2.equals("1") && trrecperiod1.equals("2")))) {
                                hasSeqRecperiod = true;
                            } else
                                hasSeqRecperiod = false;
                        } else if ((trrectype1.equals("S") && trrectype2.equals("F")) || (trrectype1.equals("F") && trrectype2.equals("S"))) //S/F
                        {
                            hasSeqRecperiod = true;
                        }

                        summersch = iGpny1 >= 7;
                        boolean doit = true;
                        if(summersch)
                            doit = (iGpny2 >= 7);
                        else
                            doit = (iGpny2 < 7);

                        doit = true;

                        // Companions must share the course and school year (or have a blank year),
                        // form a valid pair, and still be unused.
                        if (trcorlocal1.equals(trcorlocal2) && (trschyear1.equals(trschyear2) || trschyear1.length() == 0 || trschyear2.length() == 0)
                                && hasSeqRecperiod && !rawRec2[62].toString().equals("Y") && doit) {
                            courseWrapper = new scCourseRecord();
                            initialize_course_record(trcorlocal1);

                            // A kind already in the row is skipped, so a second S1 stays unused
                            // and starts its own matched row later.
                            if (trrectype2.equals("S") && trrecperiod2.equals("1")) {
                                if (alreadySeen[0]) continue;
                                alreadySeen[0] = true;
                            } else if (trrectype2.equals("S") && trrecperiod2.equals("2")) {
                                if (alreadySeen[1]) continue;
                                alreadySeen[1] = true;
                            } else {
                                if (alreadySeen[2]) continue;
                                alreadySeen[2] = true;
                            }

                            // The companion is marked used so it is not matched again.
                            rawRec2[62] = "Y";

                            // The counter stops the scan at three records.
                            semCounter++;

                            if (trrectype2.equals("S") && trrecperiod2.equals("1")) {
                                gradeColumn = 3;
                                markColumn = 4;
                                replaceColumn = 6;
                                yearColumn = 5;
                                recColumn = 23;
                                courseColumn = 26;
                            } else if (trrectype2.equals("S") && trrecperiod2.equals("2")) {
                                gradeColumn = 7;
                                markColumn = 8;
                                replaceColumn = 10;
                                yearColumn = 9;
                                recColumn = 24;
                                courseColumn = 27;
                            } else if (trrectype2.equals("F")) {
                                gradeColumn = 11;
                                markColumn = 12;
                                replaceColumn = 14;
                                yearColumn = 13;
                                recColumn = 25;
                                courseColumn = 28;
                            }
                            matchedRecord[gradeColumn] = rawRec2[27]; //trgdfrom
                            matchedRecord[markColumn] = rawRec2[30]; //trmark
                            matchedRecord[replaceColumn] = rawRec2[34]; //trcormatt replace
                            matchedRecord[yearColumn] = rawRec2[26]; //trschyear
                            // Each joined record stores its own catalog wrapper.
                            matchedRecord[courseColumn] = courseWrapper;
                            // The comment code is replaced by the companion's when its slots have
                            // text.
                            matchedRecord[17] = " "; //gpgdppom1
                            if ((rawRec2[61]).toString().length() != 0 || (rawRec2[28]).toString().length() != 0)
                                matchedRecord[17] = (rawRec2[61]).toString(); //gpgdppom1

                            if (matchedRecord[21].toString().length() == 0) {
                                if (rawRec2[63].equals("1"))
                                    matchedRecord[21] = " ";
                                else
                                    matchedRecord[21] = rawRec2[38]; //school

                                String school = rawRec2[2].toString();
                                if (!school.equals(this.school))
                                    matchedRecord[21] = this.getSchoolName(school);

                            }
                            // A non-blank course code from the companion replaces slot 20.
                            if (rawRec2[24].toString().trim().length() != 0)
                                matchedRecord[20] = rawRec2[24].toString().trim(); //coursecodemath
                            // The record number goes into the companion's kind slot.
                            if (rawRec1[0] != null) {
                                matchedRecord[recColumn] = rawRec2[0];
                            } else {
                                matchedRecord[recColumn] = " "; //records
                            }
                            // Stops at three records.
                            if (semCounter == 3) break;

                        }
                    } // if( alreadyUsed2.equals( "Y" ) )
                } // for ( j = 0; ....
                // Every anchor row produces one matched row, whether or not companions were found.
                matchedVector.add(matchedRecord);

            } // if ( !alreadyUsed1.equals( "Y" )
        } // for

    }

    /**
     * Copies catalog fields into the shared courseWrapper, which callers must first replace with a
     * new object. An unknown course gets grade 9, credit 1.0, group 0, code 999999 and two
     * semesters.
     */
    private void initialize_course_record(String course) {
        scCourseRecord courseRecord = getCourse(course, this.district, this.school);

        if (courseRecord != null) {
            courseWrapper.setLocalName(courseRecord.getCocorlocal());
            courseWrapper.setGrade(courseRecord.getCogdfrom());
            courseWrapper.setCredit(courseRecord.getCocredit());
            courseWrapper.setGroup(courseRecord.getCogroup());
            courseWrapper.setCourseCode(courseRecord.getCocorcode());
            courseWrapper.setSemesters(courseRecord.getCosemesters());
            // Comments are copied only while the wrapper's comments are empty.
            if (courseWrapper.getComments().equals("")) {
                courseWrapper.setComments(courseRecord.getCocomm());
            }
        } // if
        else {
            // Courses not found are logged and given fixed defaults.
            System.out.println("initialize_course_record(" + course + ") not found.");
            courseWrapper.setLocalName(course);
            courseWrapper.setGrade(9);
            courseWrapper.setCredit("1.0");
            courseWrapper.setGroup("0");
            courseWrapper.setCourseCode("999999");
            courseWrapper.setSemesters("2");
            if (courseWrapper.getComments().equals("")) {
                courseWrapper.setComments("");
            }
        }

    }// initialize_course_record

    /**
     * Zero total accumulators
     */
    public void zeroAccumulators() {
        // Called at the start of every GPA pass; carnunits_e and the GPA results are left alone.
        topalp_ur = 0.0f;
        topalp_ui = 0.0f;
        topnum_ur = 0.0f;
        topnum_ui = 0.0f;


        totgp_p = 0.0f;
        totgp_e = 0.0f;

        totNumCred_p = 0.0f;
        totNumCred_e = 0.0f;

        carnunits_p = 0.0f;
    } // zeroAccumulators()

    /**
     * zero all values to default state
     */
    public void zeroAll() {
        // Called after each student's row is written, so no value carries over to the next
        // student.
        alp_lr = 0.0f;
        alp_li = 0.0f;
        alp_ur = 0.0f;
        alp_ui = 0.0f;

        num_lr = 0.0f;
        num_li = 0.0f;
        num_ur = 0.0f;
        num_ui = 0.0f;

        topalp_ur = 0.0f;
        topalp_ui = 0.0f;
        topnum_ur = 0.0f;
        topnum_ui = 0.0f;

        poss_gpa_num = 0.0f;
        poss_gpa_alp = 0.0f;

        totgp_p = 0.0f;
        totgp_e = 0.0f;

        totNumCred_p = 0.0f;
        totNumCred_e = 0.0f;

        carnunits_e = 0.0f;
        carnunits_p = 0.0f;

        cum_qplr = 0.0f;
        cum_qpli = 0.0f;
        cum_qpur = 0.0f;
        cum_qpui = 0.0f;

        cum_nplr = 0.0f;
        cum_npli = 0.0f;
        cum_npur = 0.0f;
        cum_npui = 0.0f;
    } // zeroAll()

    /**
     * Builds the district, school and year combos. A session district of 900 lists every district,
     * and school 700 or district 900 lists every school; otherwise the combos hold only the
     * session's own values.
     */
    private void createCombos()
    {
        Vector sVector = new Vector(1, 1);

        System.out.println("District: " + district + " School: " + school);
        yearCombo = new JComboBox();
        // The year list reads sponsor years for the district, so district must already be set.
        initialize_jComboYear();

        Vector dVector = new Vector(1,1);
        // District 900 sessions see all districts and start with the first one.
        if (master.getSA().getDistrict().equals("900"))
        {
            PamsData distPD = SetupValue.getDistricts(dLink, master.getSA());
            try
            {
                for (int i = 0; i < distPD.getRowCount(); i++)
                {
                    System.out.print(distPD.getRow(i).elementAt(0).toString());
                    dVector.add(distPD.getRow(i).elementAt(0).toString());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            System.out.println(sVector.toString());


            districtCombo = new JComboBox(dVector);
            districtCombo.setSelectedIndex(0);
            district = districtCombo.getSelectedItem().toString();
        }
        else
        {
            district = master.getSA().getDistrict();
            districtCombo = new JComboBox();
            districtCombo.addItem(district);
            districtCombo.setSelectedItem(district);
        }

        // School 700 or district 900 loads every school for the year and district.
        if (school.equals("700") || district.equals("900"))
        {
            PamsData schlPD = SetupValue.getSchools(dLink, master.getSA(), year, district);
            try
            {
                for (int i = 0; i < schlPD.getRowCount(); i++)
                {
                    System.out.print(schlPD.getRow(i).elementAt(0).toString());
                    sVector.add(schlPD.getRow(i).elementAt(0).toString());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            System.out.println(sVector.toString());
        }
        else
        {
            Vector temp = new Vector();
            temp.add(school);
            sVector = temp;
        }

        // The school combo is built from whichever list was chosen.
        schoolCombo = new JComboBox(sVector);

        // Changing the district reloads the school list for 900 or 700 sessions; otherwise it
        // stays fixed to the session school.
        districtCombo.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // The district is the first word of the combo entry.
                        if (master.getSA().getDistrict().equals("900") || school.equals("700"))
                        {
                            district = districtCombo.getSelectedItem().toString();
                            StringTokenizer st = new StringTokenizer(districtCombo.getSelectedItem().toString());
                            try
                            {
                                district = st.nextToken();
                            }
                            catch (Exception ex)
                            {
                                district = "";
                            }
                            String year = yearCombo.getSelectedItem().toString();
                            Vector sVector = scUtility.getAllSchools(hasKP, district,
                                school, year);

                            // The model is swapped so the existing combo and its place in the
                            // layout stay as they are.
                            schoolCombo.setModel(new JComboBox(sVector).getModel());
                        }
                        else
                        {
                            Vector sVector = new Vector();
                            sVector.add(school);
                            schoolCombo.setModel(new JComboBox(sVector).getModel());
                        }
                    }
                });

        // Changing the year always reloads the school list for the current district.
        yearCombo.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        district = districtCombo.getSelectedItem().toString();
                        StringTokenizer st = new StringTokenizer(districtCombo.getSelectedItem().toString());
                        try
                        {
                            district = st.nextToken();
                        }
                        catch (Exception ex)
                        {
                            district = "";
                        }
                        String year = yearCombo.getSelectedItem().toString();
                        Vector sVector = scUtility.getAllSchools(hasKP, district,
                            school, year);

                        schoolCombo.setModel(new JComboBox(sVector).getModel());
                    }
                });


        // The year combo is editable, so a year can be typed.
        yearCombo.setEditable(true);
    }

    private void initialize_jComboYear()
    // Fills the year combo box
    {

        String year = "";
        // Years whose leading number is above 50 get 100 subtracted, so in descending order they
        // sort below the low-numbered years.
        String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
        sql += " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
        // District 900 lists the years of every district.
        if (!district.equals("900"))
            sql += "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor where spdistrict = '" + district + "' ";
        else
            sql += "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
        sql += " order by value desc";
        System.out.println("Init Year: " + sql);
        ResultSet rs;

        try
        {
            rs = dlink.executeQuery(sql, false);

            while (rs.next())
            {
                // Null years, which come back as the text null, are left out.
                year = String.valueOf(rs.getString("spyear")).trim();
                if (!year.equals("null"))
                    yearCombo.addItem(year);
            }
            rs.close();
        }
        catch (SQLException sqle)
        {
            System.out.println("initialize_jComboYear " + sqle);
            sqle.printStackTrace();
        }

        // The current school year is preselected.
        GetCurrYear getMyYear = new GetCurrYear();
        yearCombo.setSelectedItem(getMyYear.getDate().toString());
    }

    /**
     * Message helpers; each one shows a modal option pane with no parent window.
     */
    public void error(String msg)
    {
        JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
    }

    public void warning(String msg)
    {
        JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Returns the option pane's OK or Cancel constant.
     */
    public int confirm(String msg)
    {
        int a = JOptionPane.showConfirmDialog(null, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        return a;
    }

    public void info(String msg)
    {
        JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
    }

    public String input(String msg)
    {
        return JOptionPane.showInputDialog(null, msg, "Input", JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Prints the exception message only, without a stack trace.
     */
    public void debug(Exception e)
    {
        System.out.println(e.getMessage());
    }

    /**
     * Finds the raw row whose record number text equals recnum, or returns null; matched rows hold
     * a space in empty record slots.
     */
    private Object[] readFromRawRecs(String recnum)
    {
        Object[] rec = null;
        for (int i = 0; i < courseVector.size(); i++)
        {
            rec = (Object[]) courseVector.elementAt(i);
            if (rec[0].toString().equals(recnum))
            {
                return rec;
            }
        }
        return null;
    }

    /**
     * A mark passes unless it starts with I, F or a space or is empty; D, P and any other first
     * letter pass.
     */
    private boolean isPassingGrade(String grade)
    {
        char c = ' ';

        try
        {
            c = grade.charAt(0);

            switch (c)
            {
            case 'I':
            case 'i':
            case ' ':
            case 'F':
            case 'f':
                return false;
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            return false;
        } //catch

        return true;
    }

    // check if this is a valid grade
    private boolean isValidGrade(String grade)
    {
        // Only the first letter decides for A to D and F, so A+ and C- are valid; P must be
        // exactly P and needs the P box ticked.
        char c = ' ';

        try
        {
            grade = grade.toUpperCase();
            c = grade.charAt(0);

            switch (c)
            {
            case 'A':
            case 'B':
            case 'C':
            case 'D':
            case 'F':
                return true;
            default:
                    // Every other first letter is invalid.
                    if ((includePGrade.isSelected() && grade.equals("P")))
                        return true;
                    else
                        return false;
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            return false;
        } //catch
    }

    /**
     * Catalog credit for a course, or 1.0 with credWarn set when the catalog has none.
     */
    public String getCocredit(String cocorlocal)
    {
        scCourseRecord courseRecord = getCourse(cocorlocal, district, school);
        credWarn = false;
        String cocredit = "";

        if (courseRecord != null)
        {
            cocredit = courseRecord.getCocredit();
        }

        if (cocredit.equals(""))
        {
            cocredit = "1.0";
            credWarn = true;
        } //if

        return cocredit;
    }

    protected String convertDash(String text)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '/')
                c = '-';
            sb.append(c);
        }
        return sb.toString();
    }

    protected String convertSlash(String text)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '-')
                c = '/';
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * The final counts as missing in semester-only mode, or when semDetail is set and a semester
     * mark exists; otherwise it exists when slot 12 is neither empty nor a single space.
     */
    private boolean finalExists(int row)
    {
        // The check box alone sets every course to semester scoring.
        if (semDetailCheckBox.isSelected() || (semDetail && (sem1Exists(row) || sem2Exists(row))))
        {
            return false;
        }
        else
        {
            Object[] rec = (Object[]) matchedVector.elementAt(row);
            String mark = rec[12].toString();
            return (!mark.equals("") && !mark.equals(" "));
        }
    }

    /**
     * A semester exists when its mark slot is neither empty nor the single space used for blanks
     * in matched rows.
     */
    protected boolean sem1Exists(int row)
    {
        Object[] rec = (Object[]) matchedVector.elementAt(row);
        String mark = rec[4].toString();

        return (!mark.equals("") && !mark.equals(" "));
    }

    protected boolean sem2Exists(int row)
    {
        Object[] rec = (Object[]) matchedVector.elementAt(row);
        String mark = rec[8].toString();

        return (!mark.equals("") && !mark.equals(" "));
    }

    /**
     * get the correct cocorcode based on the school and district.
     */
    public String getCocorcode(String sccor)
    {
        scCourseRecord courseRecord = getCourse(sccor, district, school);
        String cocorcode = "";

        if (courseRecord != null)
        {
            cocorcode = courseRecord.getCocorcode();
        }

        return cocorcode;
    }

    /**
     * Catalog semester count for a course, 1 when unknown.
     */
    protected int getNumSemesters(String cocorlocal)
    {
        scCourseRecord courseRecord = getCourse(cocorlocal, district, school);
        String cosemesters = "";

        if (courseRecord != null)
        {
            cosemesters = courseRecord.getCosemesters();
        }

        if (cosemesters.equals(""))
        {
            cosemesters = "1";
        }

        // District 016 at these schools counts a four-semester course as two.
        if (district.equals("016") & (school.equals("010") | school.equals("008") | school.equals("007") | school.equals("004"))
                && (cosemesters.equals("4")))
        {
            cosemesters = "2";
        } //if

        return parseInt(cosemesters);
    }

    /**
     * Maps a 1-based position to a column name with the tr or gr prefix; positions 39, 40 and 62
     * name different columns for the two tables. For example, getColumnName("gr", 31) gives
     * grmark.
     */
    protected static String getColumnName(String prefix, int i)
    {
        // The position is reduced by one first, so the cases match raw-row slots.
        switch (--i)
        {
        case 0:
            return "recnum";
        case 1:
            return (prefix + "district");
        case 2:
            return (prefix + "school");
        case 3:
            return (prefix + "rectype");
        case 4:
            return (prefix + "recperiod");
        case 5:
            return (prefix + "recdate");
        case 6:
            return (prefix + "sidno");
        case 7:
            return (prefix + "lname");
        case 8:
            return (prefix + "fname");
        case 9:
            return (prefix + "midname");
        case 10:
            return (prefix + "suffix");
        case 11:
            return (prefix + "grade");
        case 12:
            return (prefix + "gender");
        case 13:
            return (prefix + "ethnic");
        case 14:
            return (prefix + "spec0");
        case 15:
            return (prefix + "spec1");
        case 16:
            return (prefix + "spec2");
        case 17:
            return (prefix + "birthdate");
        case 18:
            return (prefix + "period");
        case 19:
            return (prefix + "room");
        case 20:
            return (prefix + "teacher");
        case 21:
            return (prefix + "empid");
        case 22:
            return (prefix + "corlocal");
        case 23:
            return (prefix + "corstate");
        case 24:
            return (prefix + "corcode");
        case 25:
            return (prefix + "level");
        case 26:
            return (prefix + "schyear");
        case 27:
            return (prefix + "totgp");
        case 28:
            return (prefix + "totgpmis");
        case 29:
            return (prefix + "totxtrpts");
        case 30:
            return (prefix + "mark");
        case 31:
            return (prefix + "gpny");
        case 32:
            return (prefix + "readmath");
        case 33:
            return (prefix + "comm1");
        case 34:
            return (prefix + "comm2");
        case 35:
            return (prefix + "comm3");
        case 36:
            return (prefix + "comm4");
        case 37:
            return (prefix + "comm5");
        // Slot 38 is trremark for transcript rows and grwho for grade rows.
        case 38:
            if (prefix.equals("tr"))
            {
                return (prefix + "remark");
            }
            else
            {
                return (prefix + "who");
            }
        case 39:
            if (prefix.equals("tr"))
            {
                return (prefix + "who");
            }
            else
            {
                return (prefix + "replaced");
            }
        case 40:
            return (prefix + "sent");
        case 41:
            return (prefix + "sentdate");
        case 42:
            return (prefix + "char0");
        case 43:
            return (prefix + "char1");
        case 44:
            return (prefix + "char2");
        case 45:
            return (prefix + "char3");
        case 46:
            return (prefix + "char4");
        case 47:
            return (prefix + "char5");
        case 48:
            return (prefix + "char6");
        case 49:
            return (prefix + "char7");
        case 50:
            return (prefix + "char8");
        case 51:
            return (prefix + "char9");
        case 52:
            return (prefix + "float0");
        case 53:
            return (prefix + "float1");
        case 54:
            return (prefix + "float2");
        case 55:
            return (prefix + "float3");
        case 56:
            return (prefix + "float4");
        case 57:
            return (prefix + "float5");
        case 58:
            return (prefix + "float6");
        case 59:
            return (prefix + "float7");
        case 60:
            return (prefix + "float8");
        // Slot 61 is trcomm for transcript rows; grade rows fall through to grfloat9.
        case 61:
            if (prefix.equals("tr"))
            {
                return (prefix + "comm");
            }
            else if (prefix.equals("gr"))
            {
                return (prefix + "float9");
            }
        default:
            return (prefix + "float9");
        }
    }

    /**
     * Schedule type for a grade from the cache, loaded on first use; text that is not a number
     * gives 2.
     */
    private int getSchedule(int grade)
    {
        int def = 2;
        Object sem = 2;
        // The cache key joins district, school, year and grade with bars.
        sem = schedType.get(district + "|" + school + "|" + year + "|" + grade);
        if (sem == null)
        {
            sem = getScheduleType(grade);
            schedType.put(district + "|" + school + "|" + year + "|" + grade, sem);
        }

        try
        {
            def = Integer.parseInt(String.valueOf(sem));
        }
        catch (NumberFormatException nfe)
        {
            def = 2;
        }

        return def;
    }

    /**
     * Reads the schedule type from type-03 switch rows covering the grade; the last matching row
     * wins, and 2 is the default.
     */
    private int getScheduleType(int grade)
    {
        int def = 2;
        String qry = "SELECT swgpschedtype FROM SWITCHES WHERE swrectype='03' AND swyear = ? " +
            "AND swschool = ? AND swdistrict = ? " +
            "AND to_number(swgpgdfrom,'00') <= ? " +
            "AND to_number(swgpgdthru,'00') >= ? ";
        try
        {
            gpaInfo = dlink.prepareStatement(qry, false);
            gpaInfo.setString(1, year);
            gpaInfo.setString(2, school);
            gpaInfo.setString(3, district);
            gpaInfo.setInt(4, grade);
            gpaInfo.setInt(5, grade);
            ResultSet rs = gpaInfo.executeQuery();

            // The last row's value is used when several rows match.
            if (rs.last())
            {
                if (rs.last())
                {
                    def = rs.getInt(1);
                }
                rs.close();
                rs = null;
            }
        }
        catch (NullPointerException e)
        {

        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return def;
    }

    void debug(String msg)
    {
        System.out.println(msg);
    }

    void debug(String msg, int code)
    {
        switch (code)
        {
        }
    }

    /**
     * Looks for an existing stugpa row for the student, district and year, and also the school
     * unless it is 700.
     */
    private boolean hasRecord(String sidno)
    {
        String sql =
            "select gpsidno from stugpa where gpsidno=?" + " and gpdistrict = ? and gpyear =" +
            "? ";
        if (!school.equals("700"))
        {
            sql += "and gpschool  = ? ";
        }
        boolean val = false;
        int max;
        try
        {
            gpaInfo = dlink.prepareStatement(sql, false);
            gpaInfo.setString(1, sidno.trim());
            gpaInfo.setString(2, district);
            gpaInfo.setString(3, year);
            if (!school.equals("700"))
            {
                gpaInfo.setString(4, school);
            }
            rs1 = gpaInfo.executeQuery();
            if (rs1.last())
            {
                max = rs1.getRow();
                val = (max > 0) ? true : false;
            }
        }
        catch (SQLException e)
        {
            System.out.println("SQL error:" + 12 + " " + sql + "\n" + e);
            e.printStackTrace();
        } //catch

        return val;
    }

    //converts alphabetic marks into real numbers
    private float convertAlpha(String mark, int adj, String xxx)
    {
        char c = ' ';
        mark = mark.toUpperCase();
        try
        {
            c = mark.charAt(0);
            switch (c)
            {
            case 'A':
                return 4 + adj;
            case 'B':
                return 3 + adj;
            case 'S':
            case 'C':
                return 2 + adj;
            case 'N':
            case 'D':
                return 1 + adj;
            case 'F':
                return 0 + adj;
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            return 0;
        }
        return 0;
    }

    /**
     * Runnable that runs calcRank off the calling thread.
     */
    class RankThread implements Runnable{
            public void run(){
                    calcRank();
            }
    }

    class Rank2Thread implements Runnable{
            public void run(){
                    calcRank2(grade);
            }
    }

    /**
     * Report table for one student's pass, with columns for course, honors marker, grade, units,
     * product, and earned and attempted totals, plus a Print button.
     */
    class ReportDialog extends JDialog{
        JScrollPane scroll = new JScrollPane();
        String[][] array = null;
        TableModel model = new DefaultTableModel();
        JTable table = new JTable();
        /**
         * Seven column headers; the data rows are built six wide and padded by the table model.
         */
        String[] head = {"Course", "H", "Grade", "CP", "Product", "Earned", "Attempted"};
        JButton printButton = new JButton("PRINT");
        int rows;
        public ReportDialog(){
            setTitle("Calculation Report");
            Container c = getContentPane();
            setSize(770, 300);
            setRows(15);
            c.setLayout(new BorderLayout());
            scroll.getViewport().add(table);
            c.add(scroll, BorderLayout.CENTER);
            JPanel tempPanel = new JPanel(new FlowLayout());
            tempPanel.add(printButton);
            c.add(tempPanel, BorderLayout.SOUTH);
            printButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    doPrint();
                }
            });
        }
        /**
         * Allows count plus three rows, leaving room for the summary lines written after the
         * course rows.
         */
        private void setRows(int count){
            rows = count + 3;
            array = new String[rows][6];
            clear();
            // A new model replaces the table's data, so earlier values are lost.
            model = new DefaultTableModel(array, head);
            table.setModel(model);
            repaint();
        }
        /**
         * Prints every row as fixed-width text. Summary labels and M calc lines are printed
         * without padding, and trimming makes the padded summary label match its test.
         */
        private void doPrint(){
            String temp;
            int j = 0;
            String Message = "";
            temp = "";
            // Column widths in characters, one for each header.
            int[] width = {20, 10, 10, 10, 10, 15, 15};
            for(int i=0; i<rows; i++){
                for(int k=0; k<7; k++){
                    temp = " ";
                    try{
                        try{
                            String t1 = "";
                            String t = table.getValueAt(i, k).toString().trim();
                            // Lines that match are kept at full length instead of being cut to the
                            // column width.
                            if(t.equals("/ Total Units Pursued:") || t.startsWith("M calc"))
                                temp = t;
                            else
                                temp = trGraphPrint.CutLineR(t+t1, width[k]);
                        }
                        catch(NullPointerException npe){
                            System.out.println(npe);
                        }
                        catch(ArrayIndexOutOfBoundsException e){
                            System.out.println(e);
                        }

                        if(!(temp.equals("/ Total Units Pursued:") || temp.startsWith("M calc")))
                            Message = Message + trGraphPrint.CutLineR(temp, width[k]) + " ";
                        else
                            Message = Message + temp;
                    }
                    catch(ArrayIndexOutOfBoundsException aioobe){
                        Message = Message + trGraphPrint.CutLineR(temp, width[k]) + " ";
                    }
                }
                Message = Message + "\n";
            }
            // The printer receives the text, the row count and a header naming the student.
            trGraphPrint trGraph = new trGraphPrint();
            trGraph.rowCount = rows;
            trGraph.lineSpacing = 10;
            trGraph.Message = Message;
            trGraph.Header = "Calculation Report " + fullname + '\n';
            for(int i=0; i<head.length; i++)
                trGraph.Header += trGraphPrint.CutLineR(head[i], width[i]+1);
            trGraph.Header += '\n';
            trGraph.layout = "p";
            trGraph.underlineHeader = true;
            trGraph.print();
        }
        /**
         * Fills the backing array with empty strings.
         */
        private void clear(){
            for(int i=0; i<rows; i++)
                for(int j=0; j<6; j++)
                    array[i][j] = "";
        }
        private void setTable(){
        }
    }

	/**
	 * Fills four 14-slot per-grade arrays from type-13 switch rows: rank column, tie flag,
	 * tie-break column and rank code. The defaults depend on grade 12's post type, so
	 * setAlphaNumAry must already have run.
	 */
	private void setRankMethodAry() {
		ResultSet rs = null;
		String[] ary = null;
		String[] ary1 = null;
		String[] ary2 = null;
		String[] ary3 = null;

		String dm = "";
		String dm1 = "";
		// If grade 12 posts as A, every grade defaults to the alpha include and replace columns;
		// otherwise to the numeric ones.
		dm = isPostAlphaAry[12].equals("A") ? "gpcumgpaalpui" : "gpcumgpanumui";
		dm1 = isPostAlphaAry[12].equals("A") ? "gpcumgpaalpur" : "gpcumgpanumur";

		// The defaults are no ties, the replace column as tie-breaker, and rank code A.
		ary = new String[] { dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm };
		ary1 = new String[] { "N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N" };
		ary2 = new String[] { dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1 };
		ary3 = new String[] { "A", "A", "A", "A", "A", "A", "A", "A", "A", "A", "A", "A", "A", "A" };

		// Switch rows are read for the district, and also the school unless it is 700.
		String sql = "select swtrgdfrom, swtrgdthru, swtrrankon, swtrranktie, swtrtiebreaker from switches where  swdistrict=?";

		// School 700 reads the switch rows of every school in the district.
		if (!this.school.equals("700")) {
			sql += " and swschool=?";
		}
		sql += (" and swyear=? and swrectype='13'");

		int i = 0;

		try {
			this.gpaInfo = dlink.prepareStatement(sql, false);
			int paramIndex = 1;
			this.gpaInfo.setString(paramIndex++, this.district);
			if (!this.school.equals("700")) {
				this.gpaInfo.setString(paramIndex++, this.school);
			}
			this.gpaInfo.setString(paramIndex, this.year);
			rs = this.gpaInfo.executeQuery();
			// With no rows, the defaults stay in place.
			if (rs.first()) {
				do {
					String swtrgdfrom = "";
					String swtrgdthru = "";
					String swtrrankon = "";
					String swtrranktie = "";
					String swtrtiebreaker = "";

					try {
						swtrgdfrom = rs.getString("swtrgdfrom").trim();
					} catch (NullPointerException ne) {
						swtrgdfrom = "";
					}

					try {
						swtrgdthru = rs.getString("swtrgdthru").trim();
					}

					catch (NullPointerException ne) {
						swtrgdthru = "";
					}

					try {
						swtrrankon = rs.getString("swtrrankon").trim();
					}

					catch (NullPointerException ne) {
						swtrrankon = "";
					}

					try {
						swtrranktie = rs.getString("swtrranktie").trim();
					}

					catch (NullPointerException ne) {
						swtrranktie = "";
					}

					try {
						swtrtiebreaker = rs.getString("swtrtiebreaker").trim();
					}

					catch (NullPointerException ne) {
						swtrtiebreaker = "";
					}

					// Rows missing a grade bound or a rank code are ignored.
					if (!swtrgdfrom.equals("") && !swtrgdthru.equals("") && !swtrrankon.equals("")) {

						i++;
						// Slots 0 to 13 are compared with the row's grade bounds as plain numbers.
						for (int j = 0; j < 14 && j != -1; j++) {
							j = j == 14 ? -1 : j;

							// Later rows overwrite earlier ones where grade ranges overlap.
							if (j >= parseInt(swtrgdfrom) && j <= parseInt(swtrgdthru)) {
								if (swtrrankon.equals(""))
									swtrrankon = isPostAlphaAry[j].equals("Y") ? "B" : "D";

								ary1[j] = swtrranktie;
								ary2[j] = swtrtiebreaker;
								ary3[j] = swtrrankon;

								if (swtrrankon.equals("A"))
									ary[j] = "gpcumgpaalpui";
								else if (swtrrankon.equals("B"))
									ary[j] = "gpcumgpaalpur";
								else if (swtrrankon.equals("C"))
									ary[j] = "gpcumgpanumui";
								else if (swtrrankon.equals("D"))
									ary[j] = "gpcumgpanumur";
								else if (swtrrankon.equals("E"))
									ary[j] = "gpcumgpaalpli";
								else if (swtrrankon.equals("F"))
									ary[j] = "gpcumgpaalplr";
								else if (swtrrankon.equals("G"))
									ary[j] = "gpcumgpanumli";
								else if (swtrrankon.equals("H"))
									ary[j] = "gpcumgpanumlr";
								else if (swtrrankon.equals("I"))
									ary[j] = "gpcumtotalqpui";
								else if (swtrrankon.equals("J"))
									ary[j] = "gpcumtotalqpur";
								else if (swtrrankon.equals("K"))
									ary[j] = "gpcumtotalqpli";
								else if (swtrrankon.equals("L"))
									ary[j] = "gpcumtotalqplr";
								else if (swtrrankon.equals("M"))
									ary[j] = "gpcumtotalnpui";
								else if (swtrrankon.equals("N"))
									ary[j] = "gpcumtotalnpur";
								else if (swtrrankon.equals("O"))
									ary[j] = "gpcumtotalnpli";
								else if (swtrrankon.equals("P"))
									ary[j] = "gpcumtotalnplr";

								// Tie-break codes name the same columns but swap each
								// include/replace pair, so A gives the alpha replace column; an
								// unknown code uses the adjusted numeric include column.
								if (swtrtiebreaker.equals("A"))
									ary2[j] = "gpcumgpaalpur";
								else if (swtrtiebreaker.equals("B"))
									ary2[j] = "gpcumgpaalpui";
								else if (swtrtiebreaker.equals("C"))
									ary2[j] = "gpcumgpanumur";
								else if (swtrtiebreaker.equals("D"))
									ary2[j] = "gpcumgpanumui";
								else if (swtrtiebreaker.equals("E"))
									ary2[j] = "gpcumgpaalplr";
								else if (swtrtiebreaker.equals("F"))
									ary2[j] = "gpcumgpaalpli";
								else if (swtrtiebreaker.equals("G"))
									ary2[j] = "gpcumgpanumlr";
								else if (swtrtiebreaker.equals("H"))
									ary2[j] = "gpcumgpanumli";
								else if (swtrtiebreaker.equals("I"))
									ary2[j] = "gpcumtotalqpui";
								else if (swtrtiebreaker.equals("J"))
									ary2[j] = "gpcumtotalqpur";
								else if (swtrtiebreaker.equals("K"))
									ary2[j] = "gpcumtotalqpli";
								else if (swtrtiebreaker.equals("L"))
									ary2[j] = "gpcumtotalqplr";
								else if (swtrtiebreaker.equals("M"))
									ary2[j] = "gpcumtotalnpui";
								else if (swtrtiebreaker.equals("N"))
									ary2[j] = "gpcumtotalnpur";
								else if (swtrtiebreaker.equals("O"))
									ary2[j] = "gpcumtotalnpli";
								else if (swtrtiebreaker.equals("P"))
									ary2[j] = "gpcumtotalnplr";
								else
									ary2[j] = "gpcumgpanumli";

							}

						}
					}
				}

				while (rs.next());

				rs.close();

			}
		}

		catch (SQLException e) {
			debug(e);
			e.printStackTrace();
		}

		catch (NullPointerException npe) {

		}
		// All four arrays are replaced together, even after an error.
		rankMethodAry = ary;
		tieAry = ary1;
		tieBreakAry = ary2;
		rankCodeAry = ary3;
	}

    /**
     * Per-grade post type from type-07 switch rows; it stays A unless a row covering the grade
     * says otherwise.
     */
    private void setAlphaNumAry(){
        ResultSet rs=null;
        // Fourteen slots, one for each grade index from 0 to 13.
        String [] ary={"A","A","A","A","A","A","A","A","A","A","A","A","A","A"};

        // Switch rows are read for the district, and also the school unless it is 700.
        String sql="select swpggdfrom, swpggdthru, swpgposttype from switches where  swdistrict=?" ;
        if(!school.equals("700")) sql+=" and swschool=?";
        sql+=" and swyear=? and swrectype = '07'";

        int i=0;
        try{
            gpaInfo =dlink.prepareStatement(sql,false);
            int paramIndex=1;
            gpaInfo.setString(paramIndex++,district);
            if(!school.equals("700")) gpaInfo.setString(paramIndex++,school);
            gpaInfo.setString(paramIndex,year);
            rs=gpaInfo.executeQuery();
            if(rs.first()) {
             do{
                 String swpggdfrom = "";
                 String swpggdthru = "";
                 String swgposttype = "";

                 try{
                     swpggdfrom=rs.getString("swpggdfrom").trim();
                 }catch(NullPointerException ne){swpggdfrom="";}

                 try{
                    swpggdthru=rs.getString("swpggdthru").trim();
                 }

                  catch(NullPointerException ne){swpggdthru="";}

                  try{
                    swgposttype=rs.getString("swpgposttype").trim();
                 }

                  catch(NullPointerException ne){swgposttype="";}

                 // Rows missing a bound or a type are ignored.
                 if(!swpggdfrom.equals("") && !swpggdthru.equals("") && !swgposttype.equals("")){

                    i++;
                    for (int j=0;j<14 && j!=-1;j++)
                     {
                        j=j==14?-1:j;

                     // Later rows overwrite earlier ones for overlapping grades.
                     if (j>=parseInt(swpggdfrom) && j<=parseInt(swpggdthru)){
                            ary[j]=swgposttype;
                     }

                    }
                  }
               }

               while(rs.next());

               rs.close();

            }
        }

        catch(SQLException e){
            debug(e);
            e.printStackTrace();
        }

        catch(NullPointerException npe){

        }

        // Replaced even when the query fails, leaving the defaults in place.
        isPostAlphaAry=ary;
    }

    // Looks in the given school first, then in school 700, then anywhere in the district,
    // preferring records whose cocomm has no "O".
    private scCourseRecord getCourse(String coursename, String district, String school) {
        // When nothing matches, null is returned, so callers must test for null.
        scCourseRecord course = new scCourseRecord();
        // Six passes, from strictest to loosest: the given school without O, school 700 without O,
        // the given school, school 700, any school without O, then any school. Every pass also
        // requires catalog grade 9 or above or an F or P code, and the first match in
        // courseRecords order wins.
        boolean found = false;
        // Pass 1: the given school, with no O in the comments.
        for(int i=0; i<courseRecords.length; i++){
            if(this.
               courseRecords[i].
               getCodistrict().
               equals(
               district) &&
               this.
               courseRecords[
               i].
               getCocorlocal().equals(coursename) && this.courseRecords[i].getCoschool().equals(school) &&
               (!this.
                courseRecords[
                i].
                getCocomm().
                contains("O"))&&
                (this.
                 courseRecords[
                 i].
                 getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                    course = this.
                             courseRecords[i];
                    found = true;
                    break;
            }
        }

        // Pass 2: school 700, with no O.
        if(!found){
            for(int i=0; i<this.courseRecords.length; i++){
                if(this.
                   courseRecords[
                   i].
                   getCodistrict().
                   equals(
                   district) &&
                   this.
                   courseRecords[
                   i].
                   getCocorlocal().equals(coursename) && this.courseRecords[i].getCoschool().equals("700") &&
                   (!this.
                    courseRecords[
                    i].
                    getCocomm().
                    contains("O"))&&
                    (this.
                     courseRecords[
                     i].
                     getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                        course = this.courseRecords[i];
                        found = true;
                        break;
                }
            }
        }

        // Pass 3: the given school, allowing O.
        if(!found){
            for(int i=0; i<this.courseRecords.length; i++){
                if(this.
                   courseRecords[
                   i].
                   getCodistrict().
                   equals(
                   district) &&
                   this.
                   courseRecords[
                   i].
                   getCocorlocal().equals(coursename) && this.courseRecords[i].getCoschool().equals(school)&&
                   (this.
                    courseRecords[
                    i].
                    getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                    course = this.courseRecords[i];
                    found = true;
                    break;
                }
            }
        }

        // Pass 4: school 700, allowing O.
        if(!found){
            for(int i=0; i<this.courseRecords.length; i++){
                if(this.
                   courseRecords[
                   i].
                   getCodistrict().
                   equals(
                   district) &&
                   this.
                   courseRecords[
                   i].
                   getCocorlocal().equals(coursename) && this.courseRecords[i].getCoschool().equals("700")&&
                   (this.
                    courseRecords[
                    i].
                    getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                    course = this.
                             courseRecords[i];
                    found = true;
                    break;
                }
            }
        }

        // Pass 5: any school, with no O.
        if(!found){
            for(int i=0; i<this.courseRecords.length; i++){
                if(this.
                   courseRecords[
                   i].
                   getCodistrict().
                   equals(
                   district) &&
                   this.
                   courseRecords[
                   i].
                   getCocorlocal().equals(coursename) &&
                   (!this.
                    courseRecords[
                    i].
                    getCocomm().
                    contains("O"))&&
                    (this.
                     courseRecords[
                     i].
                     getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                        course = this.courseRecords[i];
                        found = true;
                        break;
                }
            }
        }

        // Pass 6: any school.
        if(!found){
            for(int i=0; i<this.courseRecords.length; i++){
                if(this.
                   courseRecords[
                   i].
                   getCodistrict().
                   equals(
                   district) &&
                   this.
                   courseRecords[
                   i].
                   getCocorlocal().equals(coursename) &&
                    (this.
                     courseRecords[
                     i].
                     getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                        course = this.courseRecords[i];
                        found = true;
                        break;
                }
            }
        }
        // null when every pass fails, which callers test for.
        return found ? course : null;
    }

    /**
     * Loads the catalog for grades 1 to 12, sorted by school and comments, into courseRecords.
     */
    private void setCourseArray(){
        try {
        // On failure the previous catalog array is left in place.
        this.courseRecords = scCourseUtility.loadCourses(scCourseUtility.getCoursesWithGdRange(district, school, 1, 12, false, dLink, "*", "coschool, cocomm asc"));
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Per-grade alpha and numeric honor calculation types from type-13 switch rows, B where no row
     * covers the grade; a row with an empty type still overwrites the slot with empty.
     */
    private void setCalcArray(){
        ResultSet rs=null;
        // Fourteen slots each, defaulting to B.
        String [] ary = {"B","B","B","B","B","B","B","B","B","B","B","B","B","B"};
        String [] ary1 = {"B","B","B","B","B","B","B","B","B","B","B","B","B","B"};

        String sql="select swtrgdfrom, swtrgdthru, swtralphonor, swtrnumhonor from switches where  swdistrict=?" ;

        if(!school.equals("700")) sql+=" and swschool=?";
        sql+=(" and swyear=? and swrectype='13'");

        int i=0;
        try{
            gpaInfo =dlink.prepareStatement(sql,false);
            int paramIndex=1;
            gpaInfo.setString(paramIndex++,district);
            if(!school.equals("700")) gpaInfo.setString(paramIndex++,school);
            gpaInfo.setString(paramIndex,year);
            rs=gpaInfo.executeQuery();
            if(rs.first()) {
             do{
                 String swtrgdfrom = "";
                 String swtrgdthru = "";
                 String swtralphonor= "";
                 String swtrnumhonor = "";

                 try{
                     swtrgdfrom=rs.getString("swtrgdfrom").trim();
                 }catch(NullPointerException ne){swtrgdfrom="";}
                 try{
                    swtrgdthru=rs.getString("swtrgdthru").trim();
                 }
                  catch(NullPointerException ne){swtrgdthru="";}
                  try{
                    swtralphonor=rs.getString("swtralphonor").trim();
                 }
                  catch(NullPointerException ne){swtralphonor="";}
                  try{
                    swtrnumhonor=rs.getString("swtrnumhonor").trim();
                 }
                  catch(NullPointerException ne){swtrnumhonor="";}

                 // Only rows with both grade bounds are used.
                 if(!swtrgdfrom.equals("") && !swtrgdthru.equals("")){

                    i++;
                    for (int j=0;j<14 && j!=-1;j++)
                     {
                        j=j==14?-1:j;

                     if (j>=parseInt(swtrgdfrom) && j<=parseInt(swtrgdthru)){

                         ary[j]=swtralphonor;
                        ary1[j] = swtrnumhonor;

                     }

                    }
                  }
               }

               while(rs.next());

               rs.close();

            }
        }

        catch(SQLException e){
            debug(e);
            e.printStackTrace();
        }

        catch(NullPointerException npe){

        }

        // Both arrays are replaced together.
        alpCalcArray=ary;
        numCalcArray = ary1;
    }

    /**
     * Text that is not a number, and null, gives 0.
     */
    private int parseInt(String sint){
        int i = 0;
        try{
             i=Integer.parseInt(sint);
        }
        catch(NumberFormatException nme){
         i=0;
        }
        return i;
    }

      /**
       * Text that is not a number, including an empty string, gives 0.
       */
      private float parseFloat(String sint){
               float f=0;
        try{
            f = Float.parseFloat(sint);
        }
        catch(NumberFormatException nme){
            f = 0;
        }
        return f;
    }

    /**
     * Cached answer to allowPartial for the district, school and grade text.
     */
    protected boolean allowPart(String grade){
        boolean b=true;
        String tmpS =  (String) partialCredit.get(district+"|"+school+"|"+grade);
        if (tmpS==null) {
            tmpS = allowPartial(grade)? "Y" : "N";
            partialCredit.put(district+"|"+school+"|"+grade,tmpS);
        }
       return tmpS.equals("Y");
    }

    /**
     * Reads type-04 switch rows. The first row whose grade range covers the grade decides, with Y
     * allowing partial credit; with no covering row, partial credit is allowed unless the last row
     * read said N.
     */
    protected boolean allowPartial(String grade){

        ResultSet rs=null;
        String sql="select swrcpartialcredit, swrcgdfrom, swrcgdthru from switches where swdistrict=?" ;
        if(!school.equals("700")) sql+=" and swschool=?";
        sql+=(" and swyear=? and swrectype='04'");
        String allowSwitches="", gdfm="", gdto="";

        try {
            gpaInfo =dlink.prepareStatement(sql,false);
            int paramIndex=1;
            gpaInfo.setString(paramIndex++,district);
            if(!school.equals("700")) gpaInfo.setString(paramIndex++,school);
            gpaInfo.setString(paramIndex,year);
            rs=gpaInfo.executeQuery();

            // Rows are checked in the order the database returns them.
            if(rs.first()) {
             do{
                 try{
                    allowSwitches=rs.getString("swrcpartialcredit").trim();
                 } catch(NullPointerException ne){allowSwitches="";}
                 try{
                    gdfm =rs.getString("swrcgdfrom").trim();
                 } catch(NullPointerException ne){gdfm = "";}
                 try{
                    gdto =rs.getString("swrcgdthru").trim();
                 } catch(NullPointerException ne){gdto = "";}

                    int iGdfm = parseInt(gdfm);
                    int iGdto = parseInt(gdto);
                    // Bounds that are not numbers parse as 0.
                    if(parseInt(grade) >= iGdfm && parseInt(grade) <= iGdto){
                        return allowSwitches.equals("Y");
                    }

               }

               while(rs.next());

               rs.close();
            }
        }
         catch(SQLException e){
            System.out.println("SQL error:13 "+e);
            e.printStackTrace();
        }
        // No rows leave the value empty, which allows partial credit.
        return !allowSwitches.equals("N");
    }

       private double parseDouble(String num){
        try{
            return Double.parseDouble(num);
        }catch(NumberFormatException nfe){return 0;}
    }

    // saves the setup to the database
    public void saveSetup () {
        // Combo entries are split into a leading number and the remaining words as the name.
        String schoolDistrict = districtCombo.getSelectedItem().toString();
        String school = schoolCombo.getSelectedItem().toString();
        String year = yearCombo.getSelectedItem().toString();
        String districtNumber = "";
        String districtName = "";
        StringTokenizer tempTk = new StringTokenizer (schoolDistrict);
        
        // The district number is the first word.
        districtNumber = tempTk.nextToken();
        do {
            try {
                districtName += tempTk.nextToken() + ' ';
            } catch (Exception e) {
                districtName = "";
            }
        } while (tempTk.hasMoreTokens());
        
        String schoolNumber = "";
        String schoolName = "";
        tempTk = new StringTokenizer (school);
        
        schoolNumber = tempTk.nextToken();
        do {
            try {
                schoolName += tempTk.nextToken() + ' ';
            } catch (Exception e) {
                schoolName = "";
            }
        } while (tempTk.hasMoreTokens());
        
        // The security record supplies the preference owner.
        thisAdd = new secadd(master, "Grades", "Cumulative GPA");
        String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(thisAdd.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        
        // Preferences are keyed by the security district, school and login, so each user keeps
        // their own setup.
        myPreferences = new miscPreferences(
        securityDistrict,
        securitySchool,
        securityLogin,
        "trCumeGPACalc", master.getConnection());
        
        // Preference errors are ignored.
        try {
            myPreferences.setPreference("District", districtNumber);
            myPreferences.setPreference("School", schoolNumber + " " + schoolName);
            myPreferences.setPreference("Grade", gradeCombo.getSelectedItem().toString());
            myPreferences.setPreference("CurrentGrades", (curGradeCheckBox.isSelected() ? "true" : "false"));
            myPreferences.setPreference("HalfBox", (halfBox.isSelected() ? "true" : "false"));
            myPreferences.setPreference("SemDetail", (semDetailCheckBox.isSelected() ? "true" : "false"));
            myPreferences.setPreference("Year", year);
            myPreferences.setPreference("DistrictName", districtNumber + " " + districtName);
        } catch (Exception prefError) {
        }
    }

    // loads the setup from the database, falling back to the old text file
    public void loadSetup(){
        // Preferences are read for the same owner that saveSetup writes for.
        thisAdd = new secadd(master, "Grades", "Cumulative GPA");
        String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(thisAdd.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        
        // Preferences are stored under the trCumeGPACalc key.
        myPreferences = new miscPreferences(
        securityDistrict,
        securitySchool,
        securityLogin,
        "trCumeGPACalc", master.getConnection());
        
        // Any failure, such as a missing preference, switches to the text file below.
        try {
            gradeCombo.setSelectedItem(myPreferences.getPreference("Grade"));
            curGradeCheckBox.setSelected((myPreferences.getPreference("CurrentGrades").equals("true"))? true: false);
            halfBox.setSelected((myPreferences.getPreference("HalfBox").equals("true"))? true: false);
            schoolCombo.setSelectedItem(myPreferences.getPreference("School"));
            semDetailCheckBox.setSelected((myPreferences.getPreference("SemDetail").equals("true"))? true: false);
            yearCombo.setSelectedItem(myPreferences.getPreference("Year"));
            districtCombo.setSelectedItem(myPreferences.getPreference("DistrictName"));
        }catch(Exception prefError) {
            
            // The fallback file is named by district and school.
            FileReader fr = null;
            BufferedReader br = null;

            try {
                // A missing file leaves the controls as they are.
                fr = new FileReader("txt/trCumeGPACalc" + district + school + ".txt");
            } catch (FileNotFoundException e) {

                return;

            }
            br = new BufferedReader(fr);
            
            String s, districtNumber = null;
            try {
                String schoolNumber = "";
                String schoolName = "";
                
                // The file's lines are district number, school number, grade, current-grades flag,
                // half flag, semester flag, year and district name, in that order.
                districtNumber = br.readLine();
                schoolNumber = br.readLine();
                gradeCombo.setSelectedItem(br.readLine());
                s = br.readLine();
                if (s.equals("true")){
                    curGradeCheckBox.setSelected(true);
                } else {
                    curGradeCheckBox.setSelected(false);
                }
                s = br.readLine();
                if (s.equals("true")){
                    halfBox.setSelected(true);
                } else {
                    halfBox.setSelected(false);
                }
                schoolCombo.setSelectedItem(schoolNumber + " " +schoolName);
                s = br.readLine();
                if (s.equals("true")){
                    semDetailCheckBox.setSelected(true);
                } else {
                    semDetailCheckBox.setSelected(false);
                }
                year = br.readLine();
                yearCombo.setSelectedItem(year);
                String districtName = br.readLine();
                districtCombo.setSelectedItem(districtNumber +" "+ districtName);

                // Values read from the file are then saved as preferences.
                try {
                    myPreferences.setPreference("Grade", gradeCombo.getSelectedItem().toString());
                    myPreferences.setPreference("CurrentGrades", (curGradeCheckBox.isSelected() ? "true" : "false"));
                    myPreferences.setPreference("HalfBox", (halfBox.isSelected() ? "true" : "false"));
                    myPreferences.setPreference("School", schoolCombo.getSelectedItem().toString());
                    myPreferences.setPreference("SemDetail", (semDetailCheckBox.isSelected() ? "true" : "false"));
                    myPreferences.setPreference("Year", yearCombo.getSelectedItem().toString());
                    myPreferences.setPreference("DistrictName", districtCombo.getSelectedItem().toString());
                } catch (Exception pref) {
                }                
                
            }catch (IOException e) {
                System.out.println("IO Exception");
            }catch (NullPointerException e) {
                System.out.println("Null Pointer Exception");
            }
        }
        
    }

    /**
     * True when any of the student's ten special-education codes equals a code whose check box is
     * ticked; errors and missing boxes count as not excluded.
     */
    private boolean isSped(String sidno) {
        ResultSet rs = null;
        String sql = "select " +
        "stspec0, stspec1, stspec2, stspec3, stspec4, " +
        "stspec5, stspec6, stspec7, stspec8, stspec9 " +
        " from stu0001 " +
        "where stdistrict=?";
        
        if (!school.equals("700")) {
            sql += " and stschool=?";
        }
        sql += " and styear=? and stsidno=?";
        
        // The exclusion list is rebuilt from the boxes on every call.
        excludeCodes.clear();
        
        // codes and spedCheckBoxes share indexes.
        for (int i = 0; i < codes.size(); i++) {
            if (spedCheckBoxes[i] != null && spedCheckBoxes[i].isSelected()) {
                excludeCodes.addElement(codes.elementAt(i));
            }
        }
        
        try {
            gpaInfo = dlink.prepareStatement(sql, false);
            int param = 1;
            gpaInfo.setString(param++, district);
            if (!school.equals("700")) {
                gpaInfo.setString(param++, school);
            }
            gpaInfo.setString(param++, year);
            gpaInfo.setString(param, sidno);
            
            rs = gpaInfo.executeQuery();
            if (rs.first()) {
                String spec = "";
                
                // The ten stspec columns are read by position.
                for (int i = 1; i <= 10; i++) {
                    try {
                        spec = rs.getString(i).trim();
                    } catch (NullPointerException e) {
                        spec = "";
                    }
                    
                    for (int j = 0; j < excludeCodes.size(); j++) {
                        if (spec.equals(excludeCodes.elementAt(j).toString())) {
                            rs.close();
                            return true;
                        }
                    }
                }
                rs.close();
            }
            
            return false;
            
        } catch (SQLException e) {
            System.out.println("SQL error:15 " + e);
            e.printStackTrace();
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * studentVector rows are {sidno, credits}. A student is low when their credits are below
     * minunits read as a whole number; a missing credit is treated as 0.
     */
    boolean hasLowCred(String sidno) {
        String sid = "";
        float cred = 0f;
        
        String[] rec = null;
        
        // The first row with a matching sidno decides.
        for (int i = 0; i < studentVector.size(); i++) {
            rec = (String[])studentVector.elementAt(i);
            
            if (rec[0].equals(sidno)) {
                
                if (rec[1] == null)
                    rec[1] = "0";
                
                cred = parseFloat(rec[1]);
                
                // minunits that is not a number gives 0, so no student with credits of 0 or more
                // is low.
                return cred < parseInt(minunits);
            }
        }
        
        // A student missing from the vector counts as low.
        return true;
    }

    // reads the special education codes from the [sped1,nullable] section of manual.txt
    private void loadSPEDCodes() {
        // Reads manual.txt from the working directory; if it is missing, the list stays empty.
        FileReader fr = null;
        BufferedReader br = null;
        
        String line = "";
        
        StringTokenizer st = null;
        
        try {
            // Opening fails quietly when the file is absent.
            fr = new FileReader("manual.txt");
        } catch(FileNotFoundException e) { return; }
        br = new BufferedReader(fr);
        
        // Lines are skipped until the section header is found.
        while (!line.equals("[sped1,nullable]")) {
            try{
                line = br.readLine();
            } catch (IOException e) { }
        }
        
        line = " ";
        
        // Each line up to one containing > is read.
        while (line.indexOf(">") < 0) {
            try { line = br.readLine(); } catch (IOException e) { }
            
            // Empty lines become a single space so tokenising yields no code.
            line = line.equals("") ? " " : line;
            
            st = new StringTokenizer(line);
            String code = "";
            try { code = st.nextToken(); } catch (Exception e) {  }
            
            // The first word of each non-blank line is the code, and the whole line is kept beside
            // it.
            if (!code.equals("")) {
                codes.addElement(code);
                fullCodes.addElement(line);
            }
        }
        // drop the closing ">" line
        codes.setSize(codes.size()-1);
        fullCodes.setSize(fullCodes.size()-1);
    }

    class HelpThread implements Runnable {
        public void run() {
            
            if (!doOneStudent)
                System.out.println("helpBox");
            
        }
    }

    /**
     * Normalises unit text: .5 becomes 0.5 and a single character such as 1 becomes 1.0; anything
     * else is only trimmed.
     */
    protected static String formatNumber(String num1) {
        num1 = num1.trim();
        if (num1.equals(".5"))
            return "0.5";
        if (num1.length() == 1)
            return num1 + ".0";
        return num1;
    }

    /**
     * Sponsor name of a school in the current district, or a single space when not found.
     */
    protected String getSchoolName(String school) {
        ResultSet rs = null;
        String sql = "select spname from sponsor where " +
        "spdistrict=? and spschool=?";
        String result = " ";
        
        try {
            PreparedStatement schoolInfo = dlink.prepareStatement(sql, false);
            schoolInfo.setString(1, district);
            schoolInfo.setString(2, school);
            rs = schoolInfo.executeQuery();
            
            if (rs.first()) {
                try {
                    result = rs.getString("spname").trim();
                } catch (Exception e) {
                    result = " ";
                }
                rs.close();
            }
        } catch (SQLException e) {
            System.out.println("SQL error:16 " + e);
            e.printStackTrace();
        } catch (NullPointerException e) {
        }
        
        return result;
    }

    /**
     * Catalog comments for a course, or empty when it is not found.
     */
    protected String getCourseType(String cocorlocal) {
        scCourseRecord courseRecord = getCourse(cocorlocal, district, school);
        
        return (courseRecord != null ? courseRecord.getCocomm() : "");
    }

    private static long getDaysBetween(Date d1, Date d2) {
        if (d2.getTime() > d1.getTime()) {
            return ((d2.getTime() - d1.getTime()) / ONE_DAY);
        }
        return ((d1.getTime() - d2.getTime()) / ONE_DAY);
    }

    /**
     * Catalog group for a course, or 0 when it is not found.
     */
    protected String getCogroup(String cocorlocal) {
        scCourseRecord courseRecord = getCourse(cocorlocal, district, school);
        
        return (courseRecord != null ? courseRecord.getCogroup() : "0");
    }

    /**
     * Latest school year across all sponsor rows, found by turning each into a four-digit start
     * year and back.
     */
    public String getCurrYear() {
        String schoolYear = "";
        int latestYear = 1000;
        int currentYear = 0;
        
        // Every sponsor row is scanned, whatever its district.
        String schyearQuery = "SELECT spyear FROM sponsor order by recnum";
        try {
            ResultSet yearrs = dlink.executeQuery(schyearQuery, false);
            if (yearrs.first() == true) {
                yearrs.beforeFirst();
                while(yearrs.next()) {
                    schoolYear = yearrs.getString("spyear");
                    
                    try {
                        // A null year makes convertYear throw and is counted as 1900.
                        currentYear = convertYear(schoolYear);
                    } catch (NullPointerException e) {
                        currentYear = 1900;
                    }
                    
                    
                    // Only later years replace the running maximum.
                    if ( currentYear > latestYear) {
                        latestYear = currentYear;
                    }
                }
                yearrs.close();
            }
            
        }catch(SQLException e) {
            String message = "Error: " + e.getMessage() + "while finding " +
            "the current year";
            e.printStackTrace();
            
        }//end try
        
        // The maximum start year is turned back into a school-year code.
        return convertYear2(latestYear);
        
    }//end getCurrYear()

    // Converts the first 2 digits of a year string into a 4 digit year
    protected static int convertYear(String year) {
        // Values below 50 are read as this century: 13 gives 2013 and 87 gives 1987; empty or
        // one-character text gives 3000.
        if (year.equals(""))
            return 3000;
        
        String firstHalf = "";
        
        int ival;
        int ifirstHalf;
        
        try {
            firstHalf = year.substring(0, 2);
            ival = 0;
            ifirstHalf = 0;
        } catch (StringIndexOutOfBoundsException e) {
            return 3000;
        }
        
        try {
            ifirstHalf = Integer.parseInt(firstHalf);
        } catch (NumberFormatException e) {
            ifirstHalf = 0;
        }
        
        // Digits that are not a number become 0, giving 2000.
        ival = ifirstHalf < 50 ? 2000 + ifirstHalf : 1900 + ifirstHalf;
        
        return ival;
    }

    // Converts a 4 digit year into a school year string, e.g. 2000 gives "0001"
    protected static String convertYear2(int year) {
        
        // 2013 becomes 13, and 13 and 14 are padded and joined into 1314.
        if (year >= 1900 && year < 2000) {
            year -= 1900;
        } else {
            year -= 2000;
        }
        
        // The second half is the next year after the first.
        int lastHalf = year + 1;
        
        String st1 = lastHalf < 10 ? "0" + lastHalf : "" + lastHalf;
        String st2 = year < 10 ? "0" + year : "" + year;
        
        return st2 + st1;
    }

    /**
     * Caches one grQualityPoint per district, school, year, grade, course and code combination, so
     * each table is built once for the life of this object.
     */
    private grQualityPoint getQualityPoint(String district, String school, String year, String grade, scCourseRecord course, String cocomm) {
        grQualityPoint qp = (grQualityPoint)qualityPointMap.get(district + "|" + school + "|" + year + "|" + grade + "|" + course.getCocorlocal() + "|" + cocomm);
        
        // On a miss, the table is built from a parameter map and stored under the same key.
        if (qp == null) {
            HashMap param = new HashMap();
            
            param.put("district", district);
            param.put("school", school);
            param.put("year", year);
            param.put("grade", grade);
            param.put("course", course);
            param.put("codes", cocomm);
            
            qp = new grQualityPoint(master.getConnection(), param, master.getSA());
            
            qualityPointMap.put(district + "|" + school + "|" + year + "|" + grade + "|" + course.getCocorlocal() + "|" + cocomm, qp);
        }
        return qp;
    }
}

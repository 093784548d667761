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

public class trCumeGPACalc extends JFrame implements MouseListener {
	// Constants, Values, Array Objects & Patterns
	private static final String BLANK_STRING = " ";
	private static final String EMPTY_STRING = "";
	private float alp_ui = 0;
	private float alp_ur = 0;
	private float alp_li = 0;
	private float alp_lr = 0;
	private float num_ui = 0;
	private float num_ur = 0;
	private float num_li = 0;
	private float num_lr = 0;
	private float topalp_ui = 0;
	private float topalp_ur = 0;
	private float topnum_ui = 0;
	private float topnum_ur = 0;
	private float creditsi = 0;
	private float creditsr = 0;
	private float carnunits_p = 0;
	private float carnunits_e = 0;
	private float totgp_e = 0;
	private float totgp_p = 0;
	private float totNumCred_e = 0;
	private float totNumCred_p = 0;
	private float rank = 0;
	private Date rankDate = new Date();
	private int stuCount = 0;
	private String updateList = "";
	private String valueString = "";
	private String columnString = "";
	private float cum_qpui = 0;
	private float cum_qpur = 0;
	private float cum_qpli = 0;
	private float cum_qplr = 0;
	private float cum_npui = 0;
	private float cum_npur = 0;
	private float cum_npli = 0;
	private float cum_nplr = 0;
	private float poss_gpa_alp = 0;
	private float poss_gpa_num = 0;
	private String fname = "";
	private String lname = "";
	private String midname = "";
	private int grade = 0;
	private String sidno = "";
	private String currentCalcType = "J";
	private String currentPostType = "A";
	private String hometea = "";
	private boolean hasRecord = false;
	private String fullname = "";
	/**
	 * Running total of students shown in the grid.
	 */
	private int numStudents = 0; //total # of students in grid
	private Vector courseVector = new Vector();
	protected Vector matchedVector = new Vector();
	private boolean keepProcessing = true;
	protected boolean doOneStudent = false;
	private int validCount = 0;

	private boolean dlgShown = false;
	private String[] alpCalcArray = null;
	private String[] numCalcArray = null;
	private String[] isPostAlphaAry = null;
	private String[] rankMethodAry = null;
	private String[] rankCodeAry = null;
	private String[] tieAry = null;
	private String[] tieBreakAry = null;
	private boolean allowPart = true;
	protected boolean semDetail = false;

	/**
	 * When set, a one-credit course with only one semester posted counts as 0.5 credit even if a
	 * final is posted, as the halfBox wording says; the single-student constructor takes this
	 * value from its caller.
	 */
	private boolean halfTrick = true;//here due to single grade levels

	boolean loadGradesOverride = false;

	//class attributes
	private Master master = null;
	private String Permit = "";
	private secadd thisAdd = null;
	private boolean hasKP = false;
	static final Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	static final Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Both formats round to four decimal places, for example 3.14159 becomes "3.1416".
	 */
	static final DecimalFormat decimalFormat1 = new DecimalFormat("0.0000");
	static final DecimalFormat decimalFormat2 = new DecimalFormat("0.0000");

	private static final String VERSION = "06.13.14JM";

	static final String ZERO = "0.0";
	static final Boolean FALSE_BOOL = new Boolean(false);
	static final Boolean TRUE_BOOL = new Boolean(true);
	/**
	 * Length of one day in milliseconds, measured as the gap between two consecutive parsed dates
	 * rather than written as a literal, so it follows the default time zone's handling of those
	 * two dates.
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

	/**
	 * Calculation type codes, numbered 0 to 6; currentCalcType starts as "J", which pairs with
	 * J_TYPE.
	 */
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
	private int semCount = 2;
	// Constants for whether alpha is post-rank or pre-rank
	private boolean isPostAlpha = true;
	// Constants for whether to use basic rank or Weighted
	private String curRankMethod = "";
	// Constants for whether to use just final grades or semester as well
	private String curRankCode = "";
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
	private JCheckBox halfBox = new JCheckBox("0.5 credit to 1 credit course if only one sem posted, even if fin posted");
	private JCheckBox semDetailCheckBox = new JCheckBox(
			"Use Semester Grades Only?");
	private JCheckBox includePGrade = new JCheckBox(
			"Include P Grade as Failures");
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

	private String perCode1, perCode2, perCode3, perCode4;
	private float per1, per2, per3, per4;
	private String setPtCode1, setPtCode2, setPtCode3, setPtCode4;
	private float setPt1, setPt2, setPt3, setPt4;
	private String swsHonorsCode;
	private boolean isAddon = false;
	private float swsTotalSem= 0;
	private float swsHonorsCounter=0;
	private GregorianCalendar dateToday;
	private String dateYear, dateMonth, dateDay, dateCur;
	private boolean credWarn;
	private boolean useFinalOnly;

	private DataLink dlink;
	private PreparedStatement gpaInfo;

	private scCourseRecord courseWrapper;
	private miscPreferences myPreferences;
	private String LoginS="NOLOGIN";

	private PCLDataLink dLink;
	/**
	 * Maps filled during processing; they start empty for each new instance.
	 */
	private HashMap partialCredit = new HashMap();
	private HashMap schedType = new HashMap();

	private scCourseRecord[] courseRecords;
	private HashMap qualityPointMap = new HashMap();

	public trCumeGPACalc(Master m) {
		// Setup Main(non-threaded) components
		master = m;
		dlink = new DataLink(master);
		dLink=new PCLDataLink(master.getConnection());
		// When the permission check fails the constructor returns early: no display is built, no
		// setup is loaded and the frame is never made visible.
		if (!checkSecurity()){
			return;
        }
		initDisplay();
		loadSetup();
		setVisible(true);
		setAlphaNumAry();

		// The help box is shown only for the interactive constructor; doOneStudent is still false
		// at this point because only the single-student constructor sets it.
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

		master = m;
		dlink = new DataLink(m);
		dLink=new PCLDataLink(master.getConnection());
		this.district = district;
		this.school = school;
		this.district = district;
		this.school = school;
		this.year = year;
		this.sidno = sidno;
		// The grade arrives as a String and is converted here, so a caller must pass text that
		// parseInt accepts.
		this.grade = parseInt(grade);
		this.gpaType = gpaType;
		this.studentVector = studentVector;
		this.halfTrick = halfTrick;
		doOneStudent = true;
		// The flag is stored inverted: passing finals=true leaves useFinalOnly false, so semester
		// grades can still be used.
		useFinalOnly = ! finals;

		// Today's date as yyyy-MM-dd, for example 2 March gives month "03" and day "02"; months
		// are zero-based in GregorianCalendar, hence the +1.
		dateToday = new GregorianCalendar();
		dateYear=String.valueOf(dateToday.get(dateToday.YEAR));
		dateMonth=String.valueOf((dateToday.get(dateToday.MONTH)+1));
		// Single-digit months and days are zero-padded so the text stays in fixed-width yyyy-MM-dd
		// form.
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
			thisAdd = new secadd(master,"Grades","Cumulative GPA"); 
			LoginS = thisAdd.login;
		}
		loadSetup();
		setAlphaNumAry();
		loadSPEDCodes();

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();}} );
	}

	// Reads the user's permissions; returns false and shows a warning if the user lacks read/write access.
	private boolean checkSecurity() {
		new getSchool();
		year = scUtility.getCurrYear();
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			thisAdd = new secadd(master, "Grades", "Cumulative GPA");
			Permit = thisAdd.passType;
			district = thisAdd.schoolDistrictS;
			school = thisAdd.schoolNumberS;
			LoginS = thisAdd.login;
			// Only exactly "RW" passes; any other pass type, including read-only, is refused.
			if (!Permit.equals("RW")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
						"", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						// This anonymous listener calls the outer frame's dispose, not the message
						// window's, so closing the warning disposes this frame.
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				// The warning is shown without a modal wait, so false is returned while the
				// message is still on screen.
				messWindow.show();
				System.out.println("FSchool: " + school + " District: " + district);
				return false;
			}
		} else {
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
}

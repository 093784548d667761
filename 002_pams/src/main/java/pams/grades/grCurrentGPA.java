/*
 * Recomputes current-year GPAs for the students of a chosen year, district and list of schools,
 * and writes one stugpa row per student. The dialog collects the choices. process then walks each
 * active student's grade records, looks up each course and its quality points, and posts every
 * usable mark into four parallel sets of bucket totals: numeric from stored grade points and alpha
 * from quality points, each plain and honors-adjusted. Buckets are periods, terms, semesters and
 * year halves, picked by record type and the school's schedule layout. All of this lives in
 * instance fields, so zeroAccumulators and getSwitches must run for each student before the
 * derive, cap and save steps.
 */
package pams.grades;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.ui.UIButton;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.ButtonGroup;
import pams.misc.manualReader;
import pams.ui.UIListPicker;
import PamsCoreLib.grades.grQualityPoint;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseRecord;
import java.io.FileWriter;
import PamsCoreLib.sched.scCourseUtility;
import javax.swing.JOptionPane;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import pams.misc.GetCurrYear;

/**
 * Dialog for Update Current Year GPA. The constructor checks permissions, makes sure stugpa has
 * the columns it needs, then builds and shows the screen. Processing itself runs in
 * GrCurrentGPAUpdateThread.
 */
public class grCurrentGPA extends JDialog {

	/**
	 * The title and program name make up the window title in setScreenDisplay, with the version
	 * appended after them.
	 */
	private final String TITLE = "Update Current Year GPA";
	private final String PROGRAM = "grCurrentGPA";
	/**
	 * getVersion returns this text, and it is also shown at the end of the window title.
	 */
	private final String VERSION = "06.13.14JM";
	private final boolean showAlphaBasicCalc = false;
	private final boolean showAlphaHonorCalc = false;
	private final boolean DEBUG = false;

	private final boolean DEBUG2 = false;
	private final String EMPTY = "";
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	/**
	 * Access level for this program. When the pk flag is Y it comes from secadd, and the value NA
	 * stops the constructor before any screen is built. Logins without the flag keep RW.
	 */
	private String Permit = "RW";
	/**
	 * Y or N, taken from the 06 switches record with N as the default. With Y, process leaves
	 * zero-credit courses out of low-letter tracking. The calc methods skip zero credit anyway.
	 */
	private String excludeZero;
	/**
	 * Letters listed here are skipped by the two low-letter methods when they sort after F and are
	 * not I. The value comes from the 06 switches record and is cached per school and grade.
	 */
	private String excludeGrade = "";
	/**
	 * The marking period picker. It is built on the first click of No and reshown on later clicks,
	 * so choices made in it persist within this dialog.
	 */
	private grMarkingPeriodDialog mpd;

	private DataLink dLink;
	private PCLDataLink pcldLink;
	private PreparedStatement pstmt = null;
	private ResultSet rs;
	private ResultSet strs;
	private ResultSet grrs;
	private ResultSet cors;
	private ResultSet gprs;
	private ResultSet tmprs;
	private ResultSet ckrs;
	// declare Display components
	JPanel mainPanel = new JPanel();
	JPanel splitPanel = new JPanel();
	JPanel fillinPanel = new JPanel();
	JPanel buttonPanel = new JPanel();
	/**
	 * The seven rows of the lower form, filled by createJPanel with ids 0 to 6. Rows 5 and 6 hold
	 * the progress label and bar, and process repaints them directly while it works.
	 */
	JPanel panel[] = new JPanel[7];
	JLabel label[] = new JLabel[3];
	String labelName[] = {
		"School Year:", "District:", "School:"
	};
	private JCheckBox selections[] = new JCheckBox[3];
	/**
	 * Yes and No share a ButtonGroup, so exactly one is selected. Yes, the default, processes
	 * every grade record.
	 */
	private JCheckBox includeBox = new JCheckBox("Yes");
	/**
	 * Read by process. When it is selected, grade records whose marking period is not ticked in
	 * termsSelected are skipped.
	 */
	public JCheckBox excludeBox = new JCheckBox("No");
	private PAMSComboBox schoolYearC;
	private PAMSComboBox districtC;
	/**
	 * The comma-separated school list, typed in or picked with the school picker. process places
	 * it into the student query.
	 */
	private JTextField schoolsTF;
	private String schoolYear;
	/**
	 * The year used by every switches query. Each run starts it at the selected year. If the user
	 * accepts the fallback offered in getNewSwitches, it becomes the current year and stays that
	 * way for the remaining students of the run.
	 */
	private String switchYear;
	/**
	 * The school of the student being processed, set per student. It is part of every switches
	 * cache key and query, and it is the fallback school in getCourse.
	 */
	private String schoolNumber;
	/**
	 * The trimmed district from the district box. It selects students, grades and switches, and it
	 * triggers the district-specific rules for 304 and 039.
	 */
	private String districtNumber;
	/**
	 * Holds whichever SQL text is being prepared. process and checkForHalf both overwrite it, so
	 * it never keeps one query across calls.
	 */
	private String queryStr;
	/**
	 * Login stored in gpcurwho on every saved row. It stays NOLOGIN unless secadd supplies a
	 * login.
	 */
	private String _USER = "NOLOGIN";
	private int screenHeight = 0;
	private int screenWidth = 0;
	/**
	 * Copies of selections[1] and selections[2], taken once at the start of process. Every calc
	 * and detail method reads these copies, not the check boxes.
	 */
	private boolean includeIinGPA;
	private boolean noGPAonI;
	private boolean encounteredIp1;
	private boolean encounteredIp2;
	private boolean encounteredIp3;
	private boolean encounteredIp4;
	private boolean encounteredIp5;
	private boolean encounteredIp6;
	private boolean encounteredIp7;
	private boolean encounteredIp8;
	private boolean encounteredIe1;
	private boolean encounteredIe2;
	private boolean encounteredIe3;
	private boolean encounteredIe4;
	private boolean encounteredIs1;
	private boolean encounteredIs2;
	private boolean encounteredIs3;
	private boolean encounteredIs4;
	private boolean encounteredIf1;
	private boolean encounteredIf2;
	private Toolkit tk = Toolkit.getDefaultToolkit();
	private Color YELLOW = new Color(250, 251, 206);
	private Color GREEN = new Color(139, 229, 184);
	private Color BLACK = new Color(0, 0, 0);
	private UIButton processButton = new UIButton("Process");
	private UIButton closeButton = new UIButton("Close");
	private UIButton viewrptButton = new UIButton("Report");
	/**
	 * dateform, dateformat and realDate exist only for getCurrentDate.
	 */
	private SimpleDateFormat dateform = new SimpleDateFormat();
	private String dateformat = "MM/dd/yyyy";
	private String currdate = null;
	private GregorianCalendar realDate = new GregorianCalendar();
	private grGradeAssistant ga;
	private JProgressBar pbar;
	private JLabel progressBarLabel;
	/**
	 * The error and calculation report writers, recreated by process on every run. Lines written
	 * to errReport are what the Report dialog later shows.
	 */
	private PrintWriter errReport;
	private PrintWriter gpaReport;
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * The help text area in the upper half of the main dialog. It is read-only and filled by
	 * getIntro.
	 */
	private JTextArea infoTxtArea = new JTextArea();
	/**
	 * The error report text. The Report button and getReportDialg both place this one area in
	 * their views.
	 */
	private JTextArea reportTxtArea = new JTextArea();
	/**
	 * A single report window, reused every time the report is shown.
	 */
	private JDialog reportDialg = new JDialog();
	private BevelBorder bevLowBord = new BevelBorder(BevelBorder.LOWERED);
	private EmptyBorder emptyBord = new EmptyBorder(25, 25, 25, 25);
	private JDialog redBoxD = new JDialog(this, "Important Notice", true);
	/**
	 * Name, id and school of the current student. They feed report lines, queries and the saved
	 * row.
	 */
	String lname;
	String fname;
	String sidno;
	String school;
	/**
	 * The current record's mark, reduced to its upper-case first character, so B+ counts as B. Any
	 * letter that sorts after F, other than I, is ignored by the calculations.
	 */
	String mark;
	String lowGrade;
	String recnum;
	/**
	 * The course comments, scanned for the honor letters H, W, 7, C and V and for the omit letter
	 * N. When the comments are null this holds a single space.
	 */
	String honorcode = null;
	String percentCode1;
	String percentCode2;
	String percentCode3;
	String percentCode4;
	/**
	 * Honor code of the most recent honors course seen: H, C or V. calcNumericAdjusted matches it
	 * against percentCode1 to percentCode4.
	 */
	String tmp_honorCode = null;
	/**
	 * The trimmed grrecperiod. Every calc and low-letter method parses it as an int, so it must be
	 * numeric for any mark that reaches them.
	 */
	String gradeRecPeriod;
	/**
	 * The upper-case grrectype: P, E, S or F. It is an empty string when the column is null, and
	 * then no bucket block matches.
	 */
	String gradeRecType = null;

	/**
	 * Worst mark so far in each bucket. Letters compare as strings, so a later letter is a lower
	 * grade. Each field starts as a single space, which sorts before every letter, so the first
	 * mark posted replaces it. p1 to p8 are periods, s1 to s4 semesters, e1 to e4 terms, and f1
	 * and f2 year halves.
	 */
	String lowp1;
	String lowp2;
	String lowp3;
	String lowp4;
	String lowp5;
	String lowp6;
	String lowp7;
	String lowp8;
	String lows1;
	/**
	 * lows1d to lows4d hold the worst period or term letter, grouped into semester-sized spans by
	 * getLowSemesterDetail.
	 */
	String lows1d;
	String lows2;
	String lows2d;
	String lows3;
	String lows3d;
	String lows4;
	String lows4d;
	String lowe1;
	String lowe2;
	String lowe3;
	String lowe4;
	String lowf1;
	/**
	 * lowf1d and lowf2d take the worst of the grouped d letters for each year half. lowf1s and
	 * lowf2s take the worst of the semester letters.
	 */
	String lowf1d;
	String lowf1s;
	String lowf2;
	String lowf2d;
	String lowf2s;
	String course;
	/**
	 * The INSERT or UPDATE text chosen by saveRecords. It keeps its value between students.
	 */
	String saveString;
	String columnList; // holds sql column list to be inserted into
	String valueList; // holds value list inserted into PAMS table
	String updateList; // holds update list to update PAMS table
	String valueString; // holds string to be passed to valueList when
	// adding values to a PAMS table
	String fileName;
	/**
	 * The comma list of stugpa columns built by buildColumnList. Its order must match valueString
	 * position for position.
	 */
	String columnString;
	String hometea; // holds home teacher value
	/**
	 * Read from the 04 switches record, with S as the default. The values P, C and A change the
	 * credit that process applies before posting.
	 */
	String semType; // holds semester period to be used in grades routine
	/**
	 * Read from the 04 switches record, with F as the default. The values C and A reset credit to
	 * 1.0 for final records in process.
	 */
	String finType; // holds marking period to be in grades routine
	String tmpString; // holds temporary string used in calculations and
	// when manipulating strings in calculations
	String schedType; // holds scheduling type (Semester/Year)
	String stu_grade; // holds student's grade level of schooling
	/**
	 * The course grade from the course record, as text. The value 40 makes several 4x4 branches
	 * treat a record like a four-semester course.
	 */
	String cor_grade;
	/**
	 * The calculation method letter from the 10 switches record. getSwitches and getNewSwitches
	 * turn it into honor flags.
	 */
	String honorsType;
	/**
	 * The raw grgpny text, defaulting to 0. The exclusion checks for the four and eight layouts
	 * compare this text directly.
	 */
	String str_gpny;
	String updateString; // holds a general purpose string to be used in
	// UPDATES to PAMS database
	String gpaString; // holds string for grade average calculations
	int grade; // holds student's current grade level
	/**
	 * Set from the course record for each grade record. The value 4 marks a four-semester course
	 * and reroutes several period, semester and term branches.
	 */
	int semesters; // holds student's current number of semesters
	/**
	 * The parsed grgpny. The 4x4 branches pick their bucket by this value instead of by the record
	 * period.
	 */
	int gpny; // holds a general purpose integer
	/**
	 * The grade from the resource row. It is part of the course lookup and its cache key, and the
	 * missing-course log line quotes it.
	 */
	int regrade;
	/**
	 * Comes from grQualityPoint for the current mark. The alpha tracks post this value in place of
	 * grtotgp.
	 */
	float alpqp; // holds qualityPoints
	float adj_alpqp; // holds qualityPoints adjusted
	/**
	 * Per-bucket totals: alp is the alpha track and num the numeric track. Points sums value times
	 * weight, Credits sums the weights, and Gpa is recomputed as their ratio after every post.
	 * Example: values 4 and 2 with weights 1 and 0.5 give 5 points over 1.5 credits, a GPA of
	 * 3.333.
	 */
	float alpp1Points;
	float nump1Points;
	float alpp1Credits;
	float nump1Credits;
	float alpp1Gpa;
	float nump1Gpa;
	float alpp2Points;
	float nump2Points;
	float alpp2Credits;
	float nump2Credits;
	float alpp2Gpa;
	float nump2Gpa;
	float alpp3Points;
	float nump3Points;
	float alpp3Credits;
	float nump3Credits;
	float alpp3Gpa;
	float nump3Gpa;
	float alpp4Points;
	float nump4Points;
	float alpp4Credits;
	float nump4Credits;
	float alpp4Gpa;
	float nump4Gpa;
	float alpp5Points;
	float nump5Points;
	float alpp5Credits;
	float nump5Credits;
	float alpp5Gpa;
	float nump5Gpa;
	float alpp6Points;
	float nump6Points;
	float alpp6Credits;
	float nump6Credits;
	float alpp6Gpa;
	float nump6Gpa;
	float alpp7Points;
	float nump7Points;
	float alpp7Credits;
	float nump7Credits;
	float alpp7Gpa;
	float nump7Gpa;
	float alpp8Points;
	float nump8Points;
	float alpp8Credits;
	float nump8Credits;
	float alpp8Gpa;
	float nump8Gpa;
	float alps1Points;
	float nums1Points;
	float alps1Credits;
	float nums1Credits;
	float alps1Gpa;
	float nums1Gpa;
	float alps2Points;
	float nums2Points;
	float alps2Credits;
	float nums2Credits;
	float alps2Gpa;
	float nums2Gpa;
	float alps3Points;
	float nums3Points;
	float alps3Credits;
	float nums3Credits;
	float alps3Gpa;
	float nums3Gpa;
	float alps4Points;
	float nums4Points;
	float alps4Credits;
	float nums4Credits;
	float alps4Gpa;
	float nums4Gpa;
	float alpe1Points;
	float nume1Points;
	float alpe1Credits;
	float nume1Credits;
	float alpe1Gpa;
	float nume1Gpa;
	float alpe2Points;
	float nume2Points;
	float alpe2Credits;
	float nume2Credits;
	float alpe2Gpa;
	float nume2Gpa;
	float alpe3Points;
	float nume3Points;
	float alpe3Credits;
	float nume3Credits;
	float alpe3Gpa;
	float nume3Gpa;
	float alpe4Points;
	float nume4Points;
	float alpe4Credits;
	float nume4Credits;
	float alpe4Gpa;
	float nume4Gpa;
	float alpf1Points;
	float numf1Points;
	float alpf1Credits;
	float numf1Credits;
	float alpf1Gpa;
	float numf1Gpa;
	float alpf2Points;
	float numf2Points;
	float alpf2Credits;
	float numf2Credits;
	float alpf2Gpa;
	float numf2Gpa;

	// adjusted fields

	float adj_alpp1Points;
	/**
	 * Same layout as the plain totals, but fed by adj_totgp and adj_alpqp. Honor adjustments
	 * therefore appear only in these fields.
	 */
	float adj_nump1Points;
	float adj_alpp1Credits;
	float adj_nump1Credits;
	float adj_alpp1Gpa;
	float adj_nump1Gpa;
	float adj_alpp2Points;
	float adj_nump2Points;
	float adj_alpp2Credits;
	float adj_nump2Credits;
	float adj_alpp2Gpa;
	float adj_nump2Gpa;
	float adj_alpp3Points;
	float adj_nump3Points;
	float adj_alpp3Credits;
	float adj_nump3Credits;
	float adj_alpp3Gpa;
	float adj_nump3Gpa;
	float adj_alpp4Points;
	float adj_nump4Points;
	float adj_alpp4Credits;
	float adj_nump4Credits;
	float adj_alpp4Gpa;
	float adj_nump4Gpa;
	float adj_alpp5Points;
	float adj_nump5Points;
	float adj_alpp5Credits;
	float adj_nump5Credits;
	float adj_alpp5Gpa;
	float adj_nump5Gpa;
	float adj_alpp6Points;
	float adj_nump6Points;
	float adj_alpp6Credits;
	float adj_nump6Credits;
	float adj_alpp6Gpa;
	float adj_nump6Gpa;
	float adj_alpp7Points;
	float adj_nump7Points;
	float adj_alpp7Credits;
	float adj_nump7Credits;
	float adj_alpp7Gpa;
	float adj_nump7Gpa;
	float adj_alpp8Points;
	float adj_nump8Points;
	float adj_alpp8Credits;
	float adj_nump8Credits;
	float adj_alpp8Gpa;
	float adj_nump8Gpa;
	float adj_alps1Points;
	float adj_nums1Points;
	float adj_alps1Credits;
	float adj_nums1Credits;
	float adj_alps1Gpa;
	float adj_nums1Gpa;
	float adj_alps2Points;
	float adj_nums2Points;
	float adj_alps2Credits;
	float adj_nums2Credits;
	float adj_alps2Gpa;
	float adj_nums2Gpa;
	float adj_alps3Points;
	float adj_nums3Points;
	float adj_alps3Credits;
	float adj_nums3Credits;
	float adj_alps3Gpa;
	float adj_nums3Gpa;
	float adj_alps4Points;
	float adj_nums4Points;
	float adj_alps4Credits;
	float adj_nums4Credits;
	float adj_alps4Gpa;
	float adj_nums4Gpa;
	float adj_alpe1Points;
	float adj_nume1Points;
	float adj_alpe1Credits;
	float adj_nume1Credits;
	float adj_alpe1Gpa;
	float adj_nume1Gpa;
	float adj_alpe2Points;
	float adj_nume2Points;
	float adj_alpe2Credits;
	float adj_nume2Credits;
	float adj_alpe2Gpa;
	float adj_nume2Gpa;
	float adj_alpe3Points;
	float adj_nume3Points;
	float adj_alpe3Credits;
	float adj_nume3Credits;
	float adj_alpe3Gpa;
	float adj_nume3Gpa;
	float adj_alpe4Points;
	float adj_nume4Points;
	float adj_alpe4Credits;
	float adj_nume4Credits;
	float adj_alpe4Gpa;
	float adj_nume4Gpa;
	float adj_alpf1Points;
	float adj_numf1Points;
	float adj_alpf1Credits;
	float adj_numf1Credits;
	float adj_alpf1Gpa;
	float adj_numf1Gpa;
	float adj_alpf2Points;
	float adj_numf2Points;
	float adj_alpf2Credits;
	float adj_numf2Credits;
	float adj_alpf2Gpa;
	float adj_numf2Gpa;

	/**
	 * The f1d and f2d averages combine periods and terms for each year half, and f1s and f2s
	 * combine semester pairs. The two SemesterDetail methods set them.
	 */
	float adj_numf1dGpa;
	float adj_numf2dGpa;
	float adj_numf1sGpa;
	float adj_numf2sGpa;
	float numf1dGpa;
	float numf2dGpa;
	float numf1sGpa;
	float numf2sGpa;
	float adj_alpf1dGpa;
	float adj_alpf2dGpa;
	float adj_alpf1sGpa;
	float adj_alpf2sGpa;
	float alpf1dGpa;
	float alpf2dGpa;
	float alpf1sGpa;
	float alpf2sGpa;
	/**
	 * Cumulative figures set by getCumulative. cf comes from the year halves, cs from all
	 * semesters, and cd from all periods and terms.
	 */
	float alpcf;
	float alpcs;
	float alpcd;
	float numcf;
	float numcs;
	float numcd;
	float adj_alpcf;
	float adj_alpcs;
	float adj_alpcd;
	float adj_numcf;
	float adj_numcs;
	float adj_numcd;

	/**
	 * Semester-sized averages built from grouped periods and terms, set in the two SemesterDetail
	 * methods.
	 */
	float adj_nums1dGpa;
	float adj_nums2dGpa;
	float adj_nums3dGpa;
	float adj_nums4dGpa;
	float nums1dGpa;
	float nums2dGpa;
	float nums3dGpa;
	float nums4dGpa;

	float adj_alps1dGpa;
	float adj_alps2dGpa;
	float adj_alps3dGpa;
	float adj_alps4dGpa;
	float alps1dGpa;
	float alps2dGpa;
	float alps3dGpa;
	float alps4dGpa;

	float f_credit;
	/**
	 * Credit for the current course. process may divide it by semesters, reset it to 1.0, raise it
	 * to 1.0 for district 304, or halve it through checkForHalf, all before the calc methods read
	 * it.
	 */
	float credit;
	/**
	 * Set for each record. It equals credit when selections[0] is ticked (and for district 304 in
	 * every case), and 1 otherwise. Period and term buckets post with it, while semester and final
	 * buckets post with credit directly.
	 */
	float pWeight; // holds weighted points/percents adjust
	/**
	 * Grade points stored on the grades row, read from grtotgp. The numeric tracks post this
	 * value.
	 */
	float totgp;
	float adj_totgp;

	/**
	 * The honor percent for each percent code, applied as a fraction of totgp. For example, 0.1
	 * turns 3.0 into 3.3.
	 */
	float percent1;
	float percent2;
	float percent3;
	float percent4;

	// declare Boolean variables

	private boolean hasCredits; // switch to determine that course has credits
	private boolean hasSemesters; // switch to determine that course has
	// semesters
	private boolean hasGrades; // switch to determine that course is graded
	private boolean sched2x8; // switch to determine that course is to be
	// scheduled by 2x8 determination

	private boolean sched4x4; // switch to determine that course is to be
	// scheduled by 4x4 determination
	private boolean honors; // switch to determine Honors class
	private boolean fivePoint; // switch to determine five point scale
	private boolean percentHonor; // switch to determine honor adjustments
	// using
	// percents
	private boolean omitNHonor; // switch to omit nonhonor classes from honor's
	// gpa

	private boolean addPointsHonor; // switch to determine honor adjustments
	// using
	// points to be added to grades
	private boolean noHonor; // switch to determine no honor weights are to
	// applied

	private boolean omitCourse; // switch to determine if a course should be
	// omitted

	private boolean honorCourse; // switch to determine if a course is a honors
	// course

	private boolean hasKP; // switch to determine permissions

	private boolean isSix; // switch for six section scheduling
	private boolean isNine; // switch for nine section scheduling
	private boolean isFour; // switch for four section scheduling
	private boolean isEight;// switch for eight section scheduling
	/**
	 * Index ranges by layout: 0 to 10 for six-week, 11 to 19 for nine-week, 20 to 33 for the four
	 * layout and 34 to 51 for the eight layout. The array must be filled before process runs with
	 * No selected, because it is read without a null check.
	 */
	public boolean termsSelected[]; // array flag for terms selected from
	// marking period selection list
	public boolean hasError; // marking period processing error flag

	/**
	 * Supplies the pk flag, the login district and school, user security and the SA setting passed
	 * to grQualityPoint.
	 */
	private Master master;

	// store grading information
	private HashMap switches = new HashMap();
	/**
	 * Course records keyed code|district|school|grade. A lookup that found nothing is stored as
	 * null, and since get returns null either way, that course is looked up again next time.
	 */
	private HashMap courses = new HashMap();
	/**
	 * grQualityPoint objects keyed by district, school, year, grade, course code and codes, joined
	 * with bars.
	 */
	private HashMap qualityPointMap = new HashMap();

	/**
	 * Checks access, sets up the database links, makes sure the stugpa columns exist, then builds
	 * the screen and shows it. Any exception while building is printed, and the dialog may then
	 * never appear.
	 */
	public grCurrentGPA(Master masterin) {

		master = masterin;

		//determine permissions
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(master, "Grades",
				"Update Current Year GPA");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			_USER = thisAdd.login;
			// Access denied: a small message window is shown, and the constructor returns before
			// the data links, tables or screen exist, so this dialog is never displayed.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				PAMSLabel WarningMessage = new PAMSLabel(
					"Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {

					public void windowClosing(WindowEvent e) {
						Permit = "NA";

					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}
		} else {
			// Without the pk flag, the login's own district and school are used with read-write
			// access.
			schoolDistrictS = master.getDistrict(); // set default data to from
			// login
			schoolNumberS = master.getSchool(); // set default data to from
			// login
			Permit = "RW"; // set default data to from login
		}

		// set up database link class instance
		dLink = new DataLink(master);
		// set up database link class instance
		pcldLink = new PCLDataLink(Master.getConnection());
		try {

			// Runs before anything else touches stugpa, so the period 7 and 8 columns exist by the
			// time saveRecords writes them.
			this.checkTables();

			ga = new grGradeAssistant(master);
			setScreenDisplay();
			fillinPanel.setLayout(new GridLayout(7, 1));
			for (int i = 0; i < 7; i++)
				fillinPanel.add(createJPanel(i));
			// Top half for the help text, bottom half for the seven form rows.
			splitPanel.setLayout(new GridLayout(2, 1));
			splitPanel.setBackground(GREEN);
			JScrollPane scrollPane = new JScrollPane(infoTxtArea);
			infoTxtArea.setBackground(YELLOW);
			infoTxtArea.setFont(new Font("Courier New", Font.BOLD, 14));
			infoTxtArea.setWrapStyleWord(false);
			infoTxtArea.setEditable(false);
			JPanel centerPane = new JPanel(new BorderLayout());
			centerPane.setBackground(GREEN);
			centerPane.setBorder(new CompoundBorder(emptyBord, bevLowBord));
			centerPane.add("Center", scrollPane);
			JPanel mainPane = new JPanel(new BorderLayout());
			mainPane.setBackground(GREEN);
			mainPane.add("Center", centerPane);
			// Fills the help area with the text stored for this program.
			getIntro("helpgrCurrentGPA");
			splitPanel.add(mainPane); // set up the main panel for program
			splitPanel.add(fillinPanel); // add splitpanel
			buttonPanel.setLayout(new FlowLayout()); // create a layout for
			// button placement
			buttonPanel.setBackground(YELLOW); // define the color for the
			// buttonPanel

			buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED)); // creates
			// a raised effect for button layout
			buttonPanel.add(processButton); // add process button
			buttonPanel.add(viewrptButton); // add viewrpt button
			buttonPanel.add(closeButton); // add close button
			mainPanel.setLayout(new BorderLayout()); // set the layout manager
			mainPanel.add("Center", splitPanel); // add panel data
			mainPanel.add("South", buttonPanel); // add button list
			getContentPane().add(mainPanel); // add frame to master frame
			// set Process button with ToolTip text
			processButton.setToolTipText("Process the Current Year GPA's");
			// Each click starts a separate update thread and hands it this dialog.
			processButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					new GrCurrentGPAUpdateThread(grCurrentGPA.this)
						.start();
				}
			});
			// set View Error Report button with ToolTip text
			viewrptButton.setToolTipText("View Error Report");
			// Walks up from the report text area to its viewport, scroll pane and panel, rebuilds
			// that panel around the text when needed, then packs and shows the report window. This
			// expects the text area to already sit in a scroll pane inside a JPanel.
			viewrptButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					boolean pbarVal = pbar.isVisible();
					progressBarLabel.setVisible(false);
					pbar.setVisible(false);
					JPanel tempPnl = (JPanel) reportTxtArea.getParent();
					JScrollPane txtScrPn = (JScrollPane) tempPnl.getParent();
					JPanel crntPnl = (JPanel) txtScrPn.getParent();
					// The panel is rebuilt when the text area is not its first child or when the
					// progress bar was already hidden. The bar and its label are hidden in every
					// case.
					if (!reportTxtArea.equals(crntPnl.getComponent(0)) || !pbarVal) {
						crntPnl.removeAll();
						txtScrPn.setViewportView(reportTxtArea);
						crntPnl.setLayout(new BorderLayout());
						crntPnl.add(txtScrPn, "Center");
						crntPnl.add(buttonPanel, "South");
					}
					reportDialg.pack();
					reportDialg.setVisible(true);
				}
			});
			closeButton.setToolTipText("Close the Update Current Year GPA Program");
			// Hides and disposes this dialog. cleanup is not called on this path.
			closeButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					dispose();
				}
			});

			// Shown only after every listener has been attached.
			setVisible(true); // display program frame
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/////////////////////////////////
	// //
	// GetVersion //
	// //
	/////////////////////////////////
	/**
	 * This method is used to pass the version number to the calling program.
	 */

	public String getVersion() {

		return (VERSION);
	}

	/**
	 * Makes sure stugpa has the columns this program writes. gpcurwho and gpcurrecdate go through
	 * checkElement. A probe select of gplowp7 then succeeds when the period 7 and 8 columns exist.
	 * If it fails with an error that names gplowp7, ten ALTER TABLE statements add the low letters
	 * and the four GPA columns for periods 7 and 8.
	 */
	private void checkTables() {
		miscJPAMSUtils mju = new miscJPAMSUtils(Master.getConnection());
		mju.checkElement("gpcurwho", "stugpa", "char(25)");
		mju.checkElement("gpcurrecdate", "stugpa", "date");
		try {
			try {
				// The limit keeps the probe small. Only whether it fails matters, not what it
				// returns.
				pstmt = dLink.prepareStatement("select gplowp7 from stugpa limit 1", false);
				rs = pstmt.executeQuery();
			} catch (SQLException e) {
				// add the period 7 and 8 columns when they are missing
				if (e.toString().indexOf("gplowp7") >= 0) {
					// All ten ALTER statements share one try, so the first failure stops the rest
					// and is printed.
					try {
						pstmt = dLink.prepareStatement("alter table stugpa add column gplowp7 CHAR(1)", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gplowp8 CHAR(1)", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaalpp7 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaalpp8 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpanump7 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpanump8 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaadjalpp7 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaadjalpp8 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaadjnump7 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaadjnump8 FLOAT8", false);
						pstmt.execute();

					} catch (SQLException sqle) {
						sqle.printStackTrace();
					} finally {
						if (pstmt != null) {
							try {
								pstmt.close();
								pstmt = null;
							} catch (Exception ignore) {
							}
						}
					}
				} else {
					// Any other probe error is printed and no column is added.
					System.out.println(e.getMessage());
				}

			}
		} finally {
			// The probe result and statement are closed whether or not columns were added.
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception ignore) {
				}
			}

			if (pstmt != null) {
				try {
					pstmt.close();
					pstmt = null;
				} catch (Exception ignore) {
				}
			}
		}

	}

	/**
	 * This method sets the size, position and title of the dialog.
	 */

	public void setScreenDisplay() {

		// Places the 500x550 dialog 10 pixels from the right edge and 35 from the bottom. On a
		// 1920x1080 screen it lands at x 1410, y 495.
		screenHeight = (int) (tk.getScreenSize().getHeight());
		screenWidth = (int) (tk.getScreenSize().getWidth());
		setBounds(screenWidth - 500 - 10, screenHeight - 550 - 35, 500, 550);
		setTitle(TITLE + "                             " + PROGRAM + " "
			+ VERSION);
	}

	/**
	 * Builds form row id, which must be 0 to 6 to fit the panel array. Row 0 must exist before
	 * processing, because process reads its year box, district box and school field.
	 */
	public JPanel createJPanel(int id) {

		panel[id] = new JPanel();
		if (id==0) {
			panel[id].setBackground(GREEN);
			panel[id].add(createJLabel(id));
			
			// getYears also sets schoolYear to the current year, which getDistricts then uses in
			// its query on the next lines.
			schoolYearC = getYears();
			schoolYearC.setPreferredSize(new Dimension(70,20));
			schoolYearC.setToolTipText("Select Year - gpyear");
			panel[id].add(schoolYearC);
			
			panel[id].add(createJLabel(id+1));
			districtC = getDistricts();
			districtC.setPreferredSize(new Dimension(70,20));
			districtC.setToolTipText("Select District - gpdistrict");
			panel[id].add(districtC);

			panel[id].add(createJLabel(id+2));

			schoolsTF	= new JTextField();
			schoolsTF.setPreferredSize(new Dimension(100,20));
			// Starts with the default school from the login or from secadd.
			schoolsTF.setText(schoolNumberS);
			// Pressing the field opens a school picker for the selected year and district, limited
			// by the user's security. The picked string replaces the text, and process later turns
			// it into an IN list with StringUtil.formatCSV.
			schoolsTF.addMouseListener(new MouseAdapter()
            {
				public void mousePressed(MouseEvent me)
                {
					
					String selectDistrict = districtC.getSelectedItem().toString();
					String selectYear = schoolYearC.getSelectedItem().toString();
					new SetupValue();
                    PamsData schools = SetupValue.getSchools(pcldLink,master.userSec,selectYear,selectDistrict);
										
					// Open the selection dialog
					UIListPicker lp = new UIListPicker(grCurrentGPA.this,"School Selection",schools,false);
					schoolsTF.setText(lp.getString());
				}
			});
			panel[id].add(schoolsTF);

		} else if (id == 1) {
			panel[id].setBackground(GREEN);
			
			selections[0] = new JCheckBox("Calculate Marking Period GPA By Course Credit");
			// District 009 starts with credit weighting switched on.
			if(schoolDistrictS.equals("009"))
				selections[0].setSelected(true);
			selections[0].setBackground(GREEN);
			selections[0].setToolTipText("<html><table style=\"background-color:red\" ><tr><td><nobr><b><em>Important Notice</em><br>To calculate the marking period GPA by course credits<br>is to multiply the grade value by the course credit, then<br>divide by the total course credits.<br><u>DO NOT</u> select this option if you desire the standard method<br>of dividing the total grade point values by the total grades.<br>Please refer to the top Help Screen for further details.</b></nobr></td></tr></table></html>");			
			panel[id].add(selections[0]);

		} else if (id == 2) {
			panel[id].setBackground(GREEN);
			
			selections[1] = new JCheckBox("INCLUDE incomplete grades in gpa calculation  ");
			selections[1].setBackground(GREEN);
			selections[1].setToolTipText("<html><table style=\"background-color:red\" ><tr><td><nobr><b><em>Important Notice</em><br>INCLUDING Incomplete Grades (i.e. grades marked as 'I') in the GPA calculation, will<br>count an Incomplete grade mark as the low grade in the marking period in which it<br>is encountered. The grade value will be counted as a zero.<br><br>(eg. 4 A, 0 I = 4 / 2 = 2 C         OR         100 A, 0 I = 50 F)<br>Please refer to the top Help screen for further details.</b></nobr></td></tr></table></html>");
			panel[id].add(selections[1]);
		} else if (id == 3) {
			panel[id].setBackground(GREEN);
			
			selections[2] = new JCheckBox("Do NOT CREATE gpa on incomplete grades        ");
			selections[2].setBackground(GREEN);
			selections[2].setToolTipText("<html><table style=\"background-color:red\" ><tr><td><nobr><b><em>Important Notice</em><br>By choosing this option, no marking period GPA will be calculated on any individual<br>marking period for which an incomplete grade ('I') is posted.<br>(eg. A,A,I,B Would Be 0.000)<br><br>Please refer to the top Help screen for further details.</b></nobr></td></tr></table></html>");
			panel[id].add(selections[2]);

		} else if (id == 4) {
			panel[id].setBackground(GREEN);
			// The ButtonGroup makes Yes and No exclusive. Yes is the default, so every marking
			// period is processed.
			ButtonGroup buttonGroup = new ButtonGroup();
			buttonGroup.add(includeBox);
            buttonGroup.add(excludeBox);
		    includeBox.setSelected(true);
			includeBox.setBackground(GREEN);
		    excludeBox.setBackground(GREEN);
		    // Choosing No opens the marking period dialog that fills termsSelected. Later clicks
		    // reshow that same dialog, so earlier choices remain.
		    excludeBox.addActionListener(new ActionListener()
			{
               	public void actionPerformed(ActionEvent e)
				{	                   
					if (mpd == null)
					{
                    	mpd = new grMarkingPeriodDialog(grCurrentGPA.this);
					} else{
						mpd.setVisible(true);
					}	//end if
				} //end method            
			});	//end anon class
			
    	    JLabel calcLabel = new JLabel("Calculate GPA For All Marking Periods?");
    	    calcLabel.setForeground(BLACK);
			panel[id].add(calcLabel);
		    panel[id].add(includeBox);
		    panel[id].add(excludeBox);
		} else if (id == 5) {


		 	panel[id].setBackground(GREEN);
			// Progress text, rewritten once per student by process.
			progressBarLabel = new JLabel(" ");
			
			progressBarLabel.setPreferredSize(new Dimension(300,30));
			progressBarLabel.setForeground(BLACK);
			panel[id].add(progressBarLabel);

		} else if (id == 6) {

		 	panel[id].setBackground(GREEN);

			// Starts at 0 to 500. process resets the maximum to the number of students found.
			pbar = new JProgressBar();
			pbar.setPreferredSize(new Dimension(300,30));
			pbar.setToolTipText("Progress Bar");
			pbar.setMinimum(0);
			pbar.setMaximum(500);
			panel[id].add(pbar);

		}
		return panel[id];
	} // end method

	/**
	 * Returns the label for labelName[id]. The id must be 0, 1 or 2.
	 */
	public JLabel createJLabel(int id) {

		label[id] = new JLabel(labelName[id]);
		label[id].setForeground(Color.black);

		return label[id];
	} // end method

	/**
	 * Loads the help text for id from manualReader, adding one element per line, and shows it from
	 * the top.
	 */
	public void getIntro(String id) {
		StringBuffer info = new StringBuffer("");
        manualReader mReader = new manualReader();
		Vector vec = mReader.getVector(id,1);
		Enumeration enumE = vec.elements();
		while (enumE.hasMoreElements()) {
			info.append(enumE.nextElement().toString()+"\n");
		}
		infoTxtArea.setText(info.toString());
		infoTxtArea.setCaretPosition(0);
	}

    /**
     * Runs one GPA update for the screen's year, district and schools. For each student it resets
     * the totals, loads switches, posts each grade record to its buckets, derives combined and
     * cumulative values, applies the district cap and saves. Errors go to gpaErrorReport.err and
     * per-student totals to gpaCalculationReport.txt.
     */
    final void process(){

        // populate some fields
        schoolYear = schoolYearC.getSelectedItem().toString();
        // Switch lookups start from the chosen year on every run. getNewSwitches may replace this
        // value partway through.
        switchYear = schoolYear;
        districtNumber = districtC.getSelectedItem().toString().trim();
        String SCHOOLS = schoolsTF.getText();

        // get options
        includeIinGPA = selections[1].isSelected();
        noGPAonI = selections[2].isSelected();

        // get error and gpa reports ready
        try{
            // Both report files are recreated in the working directory on each run, with autoflush
            // on. If one cannot be opened, an error dialog appears and processing still goes
            // ahead, because every later println is wrapped in its own try.
            fileName = "gpaErrorReport.err";
            errReport = new PrintWriter(new FileWriter(fileName), true);
            errReport.println("YEAR: "+schoolYear+"    DISTRICT: "+districtNumber+"    SCHOOL: "+schoolNumber);
            fileName = "gpaCalculationReport.txt";
            gpaReport = new PrintWriter(new FileWriter(fileName), true);
            gpaReport.println("YEAR: "+schoolYear+"    DISTRICT: "+districtNumber+"    SCHOOL: "+schoolNumber);
        }
        catch(Exception e){
            this.showErrorDialog("PrintWriter", "Can't write to : "+fileName);
        }

        // locate students to process
        queryStr = "SELECT DISTINCT stsidno, stlname, stfname, stgrade, stschool, sthomeroom FROM stu0001 "
                + "WHERE styear = ? "
                + "AND stdistrict = ? "
                + "AND (stlcode is null or RTRIM(stlcode) = '') "
                + "AND stschool  in (" + StringUtil.formatCSV(SCHOOLS) + ") "
                + "ORDER BY stschool, stgrade, stlname, stfname";

        // Picks each active student once: stlcode null or blank, in the chosen year, district and
        // listed schools, ordered by school, grade and name. The school list is written into the
        // SQL text, while year and district are bound as parameters.
        try{

            int count = 0;
            int max = 0;
            // hasError and the Report button colour are reset so each run flags only its own
            // problems.
            hasError = false;
            this.viewrptButton.setForeground(Color.black);

            // statement to process grades
            pstmt = dLink.prepareStatement(queryStr, false);
            pstmt.setString(1, schoolYear);
            pstmt.setString(2, districtNumber);

            strs = pstmt.executeQuery();

            // last, getRow and beforeFirst all need a scrollable result set. last also tells
            // whether any student was found.
            if (strs.last()) { // have records
                // The row number of the last row is the student count, and it becomes the bar's
                // maximum.
                max = strs.getRow();
                pbar.setMinimum(0);
                pbar.setMaximum(max);
                // Moves the cursor back before the first row so the while loop starts with the
                // first student.
                strs.beforeFirst(); //reset pointer

                // clear switch map
                switches = new HashMap();
                
                while (strs.next()){

                    // update progress bar
                    count++;
                    // The label and bar are painted through their own Graphics at once, so
                    // progress shows while this loop keeps running.
                    progressBarLabel.setText("Processing " + count + " of " + max + " students.");
                    panel[5].paint(panel[5].getGraphics());
                    // The bar's value is the number of students started, so it reaches the maximum
                    // on the last student.
                    pbar.setValue(count);
                    pbar.paint(pbar.getGraphics());
                    pbar.setStringPainted(true);

                    lowGrade = null;

                    // set some data
                    schoolNumber = strs.getString("stschool") != null ? strs.getString("stschool").trim() : "";
                    lname = strs.getString("stlname") != null ? strs.getString("stlname").trim() : "";
                    fname = strs.getString("stfname") != null ? strs.getString("stfname").trim() : "";
                    sidno = strs.getString("stsidno") != null ? strs.getString("stsidno").trim() : "";
                    // grade is the int form used in switch keys, switch queries and the district
                    // 039 cap. stu_grade is the text form saved as gpgrade.
                    grade = strs.getInt("stgrade");
                    stu_grade = strs.getString("stgrade") != null ? strs.getString("stgrade").trim() : "0";
                    hometea = strs.getString("sthomeroom") != null ? strs.getString("sthomeroom").trim() : "";

                    // zero values
                    zeroAccumulators();

                     // get the grade records
                    queryStr = "SELECT grrectype, grrecperiod, grmark, grtotgp, grgpny, grcorlocal, grades.recnum as rec, regrade, reschool "
                            + "FROM grades, resource "
                            + "WHERE reyear = ? and grschyear = ? "
                            + "AND redistrict = ? AND grdistrict = ? "
                            + "AND reschool = grschool AND resection = grsection "
                            + "AND grsidno = ? ";

                    // Grades are joined to resource on school and section, for the same year and
                    // district, for this one student. regrade and reschool come from the resource
                    // side.
                    pstmt = dLink.prepareStatement(queryStr, false);
                    pstmt.setString(1, schoolYear);
                    pstmt.setString(2, schoolYear);
                    pstmt.setString(3, districtNumber);
                    pstmt.setString(4, districtNumber);
                    pstmt.setString(5, sidno);

                    grrs = pstmt.executeQuery();

                    grrs.last();
                    if (grrs.last()){ // <== we have records

                        // Loads this school and grade's settings before any record is posted. The
                        // layout flags it sets decide which buckets receive each mark.
                        getSwitches();

                        // reset grade record cursor
                        grrs.beforeFirst();

                        // process each grade record
                        while (grrs.next()){

                            // set variables and compensate for possible null values from the table
                            mark = grrs.getString("grmark");
                            // getFloat returns 0 for a NULL grtotgp, so such a mark posts zero
                            // points.
                            totgp = grrs.getFloat("grtotgp");
                            course = grrs.getString("grcorlocal");
                            recnum = grrs.getString("rec");
                            str_gpny = grrs.getString("grgpny");
                            gradeRecType = grrs.getString("grrectype");
                            gradeRecPeriod = grrs.getString("grrecperiod");
                            // getInt returns 0 for a NULL regrade, and that 0 becomes part of the
                            // course lookup.
                            regrade = grrs.getInt("regrade");
                            // The section's school, or the student's school when it is null. It is
                            // used for the course and quality point lookups.
                            String reschoolNumber = grrs.getString("reschool") != null ? grrs.getString("reschool").trim() : schoolNumber;
                            gradeRecType = gradeRecType != null ? gradeRecType.toUpperCase().trim() : "";
                            gradeRecPeriod = gradeRecPeriod != null ? gradeRecPeriod.trim() : "";
                            str_gpny = str_gpny != null ? str_gpny.trim() : "0";
                            // A grgpny that is not a whole number throws NumberFormatException
                            // here, which the SQLException handler below does not catch.
                            gpny = Integer.parseInt(str_gpny);

                            // check to see if we want to process this one
                            if (excludeBox.isSelected()){
                                if (
                                    (isSix ? (gradeRecType.equals("P") & gradeRecPeriod.equals("1") & !termsSelected[0]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("2") & !termsSelected[1]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("3") & !termsSelected[2]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("1") & !termsSelected[3]
                                            || gradeRecType.equals("S") & gradeRecPeriod.equals("1") & !termsSelected[4]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("4") & !termsSelected[5]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("5") & !termsSelected[6]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("6") & !termsSelected[7]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("2") & !termsSelected[8]
                                            || gradeRecType.equals("S") & gradeRecPeriod.equals("2") & !termsSelected[9]
                                            || gradeRecType.equals("F") & gradeRecPeriod.equals("1") & !termsSelected[10])
                                        : (isNine ? (gradeRecType.equals("P") & gradeRecPeriod.equals("1") & !termsSelected[11]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("2") & !termsSelected[12]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("1") & !termsSelected[13]
                                            || gradeRecType.equals("S") & gradeRecPeriod.equals("1") & !termsSelected[14]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("4") & !termsSelected[15]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("5") & !termsSelected[16]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("2") & !termsSelected[17]
                                            || gradeRecType.equals("S") & gradeRecPeriod.equals("2") & !termsSelected[18]
                                            || gradeRecType.equals("F") & gradeRecPeriod.equals("1") & !termsSelected[19])
                                        : (isFour ? (gradeRecType.equals("P") & gradeRecPeriod.equals("1") & !termsSelected[20]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("1") & !termsSelected[21]
                                            || gradeRecType.equals("S") & str_gpny.equals("1") & !termsSelected[22]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("2") & !termsSelected[23]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("2") & !termsSelected[24]
                                            || gradeRecType.equals("S") & str_gpny.equals("2") & !termsSelected[25]
                                            || gradeRecType.equals("F") & str_gpny.equals("1") & !termsSelected[26]
                                            || gradeRecType.equals("F") & str_gpny.equals("2") & !termsSelected[26]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("3") & !termsSelected[27]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("3") & !termsSelected[28]
                                            || gradeRecType.equals("S") & str_gpny.equals("3") & !termsSelected[29]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("4") & !termsSelected[30]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("4") & !termsSelected[31]
                                            || gradeRecType.equals("S") & str_gpny.equals("4") & !termsSelected[32]
                                            || gradeRecType.equals("F") & str_gpny.equals("3") & !termsSelected[33]
                                            || gradeRecType.equals("F") & str_gpny.equals("4") & !termsSelected[33])
                                        : (!isEight || (gradeRecType.equals("P") & gradeRecPeriod.equals("1") & !termsSelected[34]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("2") & !termsSelected[35]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("1") & !termsSelected[36]
                                            || gradeRecType.equals("S") & str_gpny.equals("1") & !termsSelected[37]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("3") & !termsSelected[38]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("4") & !termsSelected[39]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("2") & !termsSelected[40]
                                            || gradeRecType.equals("S") & str_gpny.equals("2") & !termsSelected[41]
                                            || gradeRecType.equals("F") & str_gpny.equals("1") & !termsSelected[42]
                                            || gradeRecType.equals("F") & str_gpny.equals("2") & !termsSelected[42]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("5") & !termsSelected[43]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("6") & !termsSelected[44]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("3") & !termsSelected[45]
                                            || gradeRecType.equals("S") & str_gpny.equals("3") & !termsSelected[46]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("7") & !termsSelected[47]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("8") & !termsSelected[48]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("4") & !termsSelected[49]
                                            || gradeRecType.equals("S") & str_gpny.equals("4") & !termsSelected[50]
                                            || gradeRecType.equals("F") & str_gpny.equals("3") & !termsSelected[51]
                                            || gradeRecType.equals("F") & str_gpny.equals("4") & !termsSelected[51])))))) {
                                    // If none of the four layout flags is set, the final !isEight
                                    // term is true, so every record reaches this continue while No
                                    // is selected.
                                    continue;
                                }
                            }

                            // look up course for credits and semesters -- if no match is found, don't process.
                            hasCredits = false;
                            hasSemesters = false;
                            cor_grade = "";

                            // Cached lookup that tries the section's school first, then the
                            // student's school.
                            scCourseRecord courseRecord = getCourse(course,districtNumber,reschoolNumber,regrade);

                            if(courseRecord != null){

                                // set vital course data
                                cor_grade = String.valueOf(courseRecord.getGrade());
                                // The credit text must parse as a float. Semesters default to 2
                                // when the value is null or blank.
                                credit = Float.parseFloat(courseRecord.getCredit());
                                String tempsem = courseRecord.getSemesters();
                                tempsem = tempsem != null ? tempsem.trim() : "2";
                                tempsem = !tempsem.equals("") ? tempsem.trim():"2";
                                semesters = Integer.parseInt(tempsem);

                                honorcode = courseRecord.getComments();
                                honorcode = honorcode != null ? honorcode.trim():" ";
                                // Both flags are reset for each course, so they reflect only this
                                // course's comments.
                                omitCourse = false;
                                honorCourse = false;

                                // check comment codes for honors and omit flags
                                int honor = -1;
                                honor = honorcode.indexOf("H");
                                if(honor >= 0){honorCourse = true;tmp_honorCode = "H";}
                                honor = honorcode.indexOf("W");
                                if(honor >= 0){honorCourse = true;tmp_honorCode = "H";}
                                honor = honorcode.indexOf("7");
                                if(honor >= 0){honorCourse = true;tmp_honorCode = "H";}
                                honor = honorcode.indexOf("C");
                                if(honor >= 0){honorCourse = true;tmp_honorCode = "C";}
                                honor = honorcode.indexOf("V");
                                if(honor >= 0){honorCourse = true;tmp_honorCode = "V";}
                                honor = honorcode.indexOf("N");
                                if(honor >= 0){omitCourse = true;}

                                // test some things and adjust as necessary
                                if(semesters == 0 && credit == 1.0f){semesters = 2;}
                                else if(semesters == 0 && credit == 0.5){semesters = 1;}
                                else if(semesters == 0){semesters = 2;}

                                if (mark != null){

                                    // compensate for possible + - or other symbols
                                    mark = mark.toUpperCase();
                                    mark = mark.length() > 1 ? mark.substring(0,1).trim():mark.trim();

                                    // ignore course logic: ignore courses and entries with zero credits property
                                    if ((credit != 0.0f) || !excludeZero.equals("Y")){

                                        // other low letter logic:
                                        if (sched2x8){
                                            lowLetter2x8();
                                        }
                                        if (sched4x4){
                                            lowLetter4x4();
                                        }
                                    }

                                    // summary line: calculate values

                                    if(districtNumber.equals("304")){                                           // district specific: at least one credit, weighted by credit
                                        if(credit < 1.0f){credit = 1.0f;}
                                        pWeight = credit;
                                    } else {
                                        // Semester type P divides credit by semesters for semester
                                        // records, or for any record when weighting is on.
                                        // Example: credit 1.0 over 2 semesters becomes 0.5.
                                        if(semType.equals("P") && (gradeRecType.equals("S") | selections[0].isSelected()) && credit > 0.0f)credit /= semesters;     // if semester credit course and port grade
                                        // Type C resets positive credit to 1.0, for semester
                                        // records under semType or final records under finType, or
                                        // for any record when weighting is on.
                                        if((semType.equals("C") && (gradeRecType.equals("S") | selections[0].isSelected())
                                            || finType.equals("C") && (gradeRecType.equals("F") | selections[0].isSelected())) && credit > 0.0f){                  // if semester credit course port and cumulative grade
                                            credit = 1.0f;
                                        }
                                        // Type A does the same but without the credit > 0 test, so
                                        // a zero-credit course also becomes 1.0 here and then
                                        // passes the calc methods' credit check.
                                        if(semType.equals("A") && (gradeRecType.equals("S") | selections[0].isSelected())
                                            || finType.equals("A") && (gradeRecType.equals("F") | selections[0].isSelected())){                                    // if full credit course and port grade
                                            credit = 1.0f;
                                        }

                                        // pWeight is the credits when weighting is selected, otherwise 1
                                        pWeight = (selections[0].isSelected()) ? credit : 1.0f;
                                    }

                                    //now looking for semester courses that should be divided.
                                    if (gradeRecType.equals("F") & (credit > 0.5) & (semesters > 1)){
                                        checkForHalf();
                                    }

                                    // get quality point
                                    grQualityPoint qualityPoint = getQualityPoint(districtNumber, reschoolNumber, schoolYear, stu_grade, courseRecord, "");
                                    // Basic and adjusted quality points for the single-letter
                                    // mark. The alpha tracks post these where the numeric tracks
                                    // post grtotgp.
                                    alpqp = (float) qualityPoint.getBasicQualityPoint(mark);
                                    adj_alpqp = (float) qualityPoint.getAdjustedQualityPoint(mark);

                                    // grade calculations
                                    calcBasicNumeric();
                                    calcBasicAlpha();
                                    calcNumericAdjusted();
                                    calcAlphaAdjusted();

                                } else { // matches: if (mark != null){

                                    if (mark == null){

                                        // A record with no mark adds nothing to any total and is
                                        // logged with its grades record number.
                                        try{errReport.println(sidno+"  "+lname+"  "+fname+"   Grades Record Number "+recnum+"Has No Letter Grade");}catch(Exception ignore){}
                                        hasError = true;

                                    }

                                }

                            } else {  // ![if (courseRecord != null)]

                                // report to user
                                try{errReport.println(course + " Not In Course File for Grade "+regrade+" #"+sidno+" "+lname+", "+fname);}catch(Exception ignore){}

                                // for terminal
                                System.out.println(course + " Not In Course File for Grade "+regrade+" #"+sidno+" "+lname+", "+fname);

                                // hasError turns the Report button red once the run ends.
                                hasError = true;

                                // assume 0 semesters and 0 credits but keep going
                                semesters = 0;
                                credit = 0.0f;
                                omitCourse = false;
                                honorCourse = false;

                            }

                        } // while (grrs.next()){

                        // get low and high grade values.
                        getLowSemesterDetail();
                        getNumericSemesterDetail();
                        getAlphaSemesterDetail();

                        // get cumulative
                        getCumulative();

						// District 039 caps alpha figures at 4.0 above a grade that rises with the
						// year: above 9 in 1011, above 10 in 1112, above 11 in 1213. Example: in
						// 1112 a grade 11 student is capped and a grade 10 student is not.
						if(districtNumber.equals("039")){
							if(schoolYear.equals("1011") & grade > 9){
								setAlphaGpaCap(4.0f);
							} else if(schoolYear.equals("1112") & grade > 10){
								setAlphaGpaCap(4.0f);
							} else if(schoolYear.equals("1213") & grade > 11){
								setAlphaGpaCap(4.0f);
							}
						}

                        // SAVE RECORD

                        saveRecords();

                    } //end if we have grrecs

                } // end of students

            } // end if there are students to process

            // No rows means no student matched the selections. The completion message still
            // follows.
            if (!strs.last()){
                this.showErrorDialog("No Students Found", "Make sure selection boxes are correct.");
            }

            // Shown after every run, including one that found no students.
            this.showErrorDialog("Task Complete", "GPA Calculation Complete.");

            // flag errors found
            if(hasError == true){
                viewrptButton.setForeground(Color.red);
                this.showErrorDialog("Errors Updating Current Year GPAs Found!", "Click The Report Button Below To View Errors.");
            }

        }// end try
        catch (SQLException sqle) {
            sqle.printStackTrace();
            this.showErrorDialog("SQL Selection", "Error Processing Data Request\n"+sqle);
        } // end catch
        finally {
            // The shared result and statement fields are closed and cleared so the next run starts
            // from nothing.
            if (strs != null){ try{ strs.close(); strs = null; }catch(Exception ignore){} }
            if (grrs != null){ try{ grrs.close(); grrs = null; }catch(Exception ignore){} }
            if (cors != null){ try{ cors.close(); cors = null; }catch(Exception ignore){} }
            if (pstmt != null){ try{ pstmt.close(); pstmt = null; }catch(Exception ignore){} }
        }

    }

    /**
     * Returns the quality point table for a district, school, year, grade and course, building it
     * from the database only on the first request for that key. The key holds the course's local
     * code, so course records that share a code share one entry.
     */
    private grQualityPoint getQualityPoint(String district, String school, String year, String grade, scCourseRecord course, String cocomm) {

        // see if in the buffer
        grQualityPoint qp = (grQualityPoint) qualityPointMap.get(district + "|" + school + "|" + year + "|" + grade + "|" + course.getCocorlocal() + "|" + cocomm);
        if (qp == null) { // not in buffer, get info, then add
            // Parameters are passed by name to grQualityPoint, including the whole course record.
            HashMap param = new HashMap();
            param.put("district", district);
            param.put("school", school);
            param.put("year", year);
            param.put("grade", grade);
            param.put("course", course);
            param.put("codes", cocomm);
            // get details from database
            qp = new grQualityPoint(Master.getConnection(), param, master.getSA());
            // put in buffer
            qualityPointMap.put(district + "|" + school + "|" + year + "|" + grade + "|" + course.getCocorlocal() + "|" + cocomm, qp);
        }

        return qp;
        
    }

    /**
     * Looks up a course by code, district, school and grade. Four tries run in order: the given
     * school with false, then with true, then the current student's school with false and with
     * true. The result is cached under the given school.
     */
    private scCourseRecord getCourse(String courseCode, String district, String school, int grade) {
        scCourseRecord course = (scCourseRecord)courses.get(courseCode + "|" + district + "|" + school + "|" + grade);
        if (course == null) {
            // try the given school first, then fall back to this dialog's school
            course = scCourseUtility.getCourse(courseCode, district, school, grade, false, pcldLink);
            if (course == null) {
                course = scCourseUtility.getCourse(courseCode, district, school, grade, true, pcldLink);
            }
            if (course == null) {
                course = scCourseUtility.getCourse(courseCode, district, schoolNumber, grade, false, pcldLink);
            }
            if (course == null) {
                course = scCourseUtility.getCourse(courseCode, district, schoolNumber, grade, true, pcldLink);
            }
            // Cached under the given school even when the fallback school supplied the course. A
            // null result is stored too, but get cannot tell it from a miss.
            courses.put(courseCode + "|" + district + "|" + school + "|" + grade, course);
        }
        return course;
    }

    /**
     * Derives the semester-span and year-half low letters from the period, term and semester ones.
     * A later letter sorts higher, so each compareTo < 0 test moves the worse letter in.
     */
    public void getLowSemesterDetail() {

        // 2x8: the first span takes periods 1 to 3 and term 1, the second periods 4 to 6 and term
        // 2. Example: lowp1 B, lowp2 D, lowp3 C and lowe1 C give lows1d D.
        if (sched2x8) {
            if (lows1d.compareTo(lowp1) < 0) lows1d = lowp1;
            if (lows1d.compareTo(lowp2) < 0) lows1d = lowp2;
            if (lows1d.compareTo(lowp3) < 0) lows1d = lowp3;
            if (lows1d.compareTo(lowe1) < 0) lows1d = lowe1;
            if (lows2d.compareTo(lowp4) < 0) lows2d = lowp4;
            if (lows2d.compareTo(lowp5) < 0) lows2d = lowp5;
            if (lows2d.compareTo(lowp6) < 0) lows2d = lowp6;
            if (lows2d.compareTo(lowe2) < 0) lows2d = lowe2;
        } else if (isEight) {
            if (lows1d.compareTo(lowp1) < 0) lows1d = lowp1;
            if (lows1d.compareTo(lowp2) < 0) lows1d = lowp2;
            if (lows1d.compareTo(lowe1) < 0) lows1d = lowe1;
            if (lows2d.compareTo(lowp3) < 0) lows2d = lowp3;
            if (lows2d.compareTo(lowp4) < 0) lows2d = lowp4;
            if (lows2d.compareTo(lowe2) < 0) lows2d = lowe2;
            if (lows3d.compareTo(lowp5) < 0) lows3d = lowp5;
            if (lows3d.compareTo(lowp6) < 0) lows3d = lowp6;
            if (lows3d.compareTo(lowe3) < 0) lows3d = lowe3;
            if (lows4d.compareTo(lowp7) < 0) lows4d = lowp7;
            if (lows4d.compareTo(lowp8) < 0) lows4d = lowp8;
            if (lows4d.compareTo(lowe4) < 0) lows4d = lowe4;
        } else {
            if (lows1d.compareTo(lowp1)<0) lows1d = lowp1;
            if (lows1d.compareTo(lowe1)<0) lows1d = lowe1;
            if (lows2d.compareTo(lowp2)<0) lows2d = lowp2;
            if (lows2d.compareTo(lowe2)<0) lows2d = lowe2;
            if (lows3d.compareTo(lowp3)<0) lows3d = lowp3;
            if (lows3d.compareTo(lowe3)<0) lows3d = lowe3;
            if (lows4d.compareTo(lowp4)<0) lows4d = lowp4;
            if (lows4d.compareTo(lowe4)<0) lows4d = lowe4;
        }

        // f1d takes the worse of s1d and s2d. f2d uses s3d and s4d, and only under 4x4.
        if (lows1d.compareTo(lowf1d)>0) lowf1d = lows1d;
        if (lows2d.compareTo(lowf1d)>0) lowf1d = lows2d;
        if (sched4x4 && lows3d.compareTo(lowf2d)>0) lowf2d = lows3d;
        if (sched4x4 && lows4d.compareTo(lowf2d)>0) lowf2d = lows4d;

        // The semester-based year-half letters follow the same rule, built from the semester low
        // letters.
        if (lows1.compareTo(lowf1s)>0) lowf1s = lows1;
        if (lows2.compareTo(lowf1s)>0) lowf1s = lows2;
        if (sched4x4 && lows3.compareTo(lowf2s)>0) lowf2s = lows3;
        if (sched4x4 && lows4.compareTo(lowf2s)>0) lowf2s = lows4;

    }

    /**
     * Fills the cumulative values. Under 2x8 they are copies of the year-half-1 figures. Otherwise
     * each one is total points over total credits across its buckets.
     */
    public void getCumulative() {

        if (sched2x8) {
            alpcf = alpf1Gpa;
            alpcs = alpf1sGpa;
            alpcd = alpf1dGpa;

            adj_alpcf = adj_alpf1Gpa;
            adj_alpcs = adj_alpf1sGpa;
            adj_alpcd = adj_alpf1dGpa;

            numcf = numf1Gpa;
            numcs = numf1sGpa;
            numcd = numf1dGpa;

            adj_numcf = adj_numf1Gpa;
            adj_numcs = adj_numf1sGpa;
            adj_numcd = adj_numf1dGpa;
        } else {
            // Example: alpf1 at 14 points over 4 credits and alpf2 at 6 over 2 give alpcf = 20 / 6
            // = 3.333.
            alpcf = (alpf1Points + alpf2Points) / (alpf1Credits + alpf2Credits);
            alpcs = (alps1Points + alps2Points + alps3Points + alps4Points) / (alps1Credits + alps2Credits + alps3Credits + alps4Credits);
            // cd sums periods 1 to 8 and terms 1 to 4 together.
            alpcd = (alpp1Points + alpe1Points + alpp2Points + alpe2Points + alpp3Points + alpe3Points + alpp4Points + alpe4Points + alpp5Points + alpp6Points + alpp7Points + alpp8Points) /
                    (alpp1Credits + alpe1Credits + alpp2Credits + alpe2Credits + alpp3Credits + alpe3Credits + alpp4Credits + alpe4Credits + alpp5Credits + alpp6Credits + alpp7Credits + alpp8Credits);

            adj_alpcf = (adj_alpf1Points + adj_alpf2Points) / (adj_alpf1Credits + adj_alpf2Credits);
            adj_alpcs = (adj_alps1Points + adj_alps2Points + adj_alps3Points + adj_alps4Points) / (adj_alps1Credits + adj_alps2Credits + adj_alps3Credits + adj_alps4Credits);
            adj_alpcd = (adj_alpp1Points + adj_alpe1Points + adj_alpp2Points + adj_alpe2Points + adj_alpp3Points + adj_alpe3Points + adj_alpp4Points + adj_alpe4Points + adj_alpp5Points + adj_alpp6Points + adj_alpp7Points + adj_alpp8Points) /
                    (adj_alpp1Credits + adj_alpe1Credits + adj_alpp2Credits + adj_alpe2Credits + adj_alpp3Credits + adj_alpe3Credits + adj_alpp4Credits + adj_alpe4Credits + adj_alpp5Credits + adj_alpp6Credits + adj_alpp7Credits + adj_alpp8Credits);

            numcf = (numf1Points + numf2Points) / (numf1Credits + numf2Credits);
            numcs = (nums1Points + nums2Points + nums3Points + nums4Points) / (nums1Credits + nums2Credits + nums3Credits + nums4Credits);
            numcd = (nump1Points + nume1Points + nump2Points + nume2Points + nump3Points + nume3Points + nump4Points + nume4Points + nump5Points + nump6Points + nump7Points + nump8Points) /
                    (nump1Credits + nume1Credits + nump2Credits + nume2Credits + nump3Credits + nume3Credits + nump4Credits + nume4Credits + nump5Credits + nump6Credits + nump7Credits + nump8Credits);

            adj_numcf = (adj_numf1Points + adj_numf2Points) / (adj_numf1Credits + adj_numf2Credits);
            adj_numcs = (adj_nums1Points + adj_nums2Points + adj_nums3Points + adj_nums4Points) / (adj_nums1Credits + adj_nums2Credits + adj_nums3Credits + adj_nums4Credits);
            adj_numcd = (adj_nump1Points + adj_nume1Points + adj_nump2Points + adj_nume2Points + adj_nump3Points + adj_nume3Points + adj_nump4Points + adj_nume4Points + adj_nump5Points + adj_nump6Points + adj_nump7Points + adj_nump8Points) /
                    (adj_nump1Credits + adj_nume1Credits + adj_nump2Credits + adj_nume2Credits + adj_nump3Credits + adj_nume3Credits + adj_nump4Credits + adj_nume4Credits + adj_nump5Credits + adj_nump6Credits + adj_nump7Credits + adj_nump8Credits);
        }

        // zero credits give 0/0; report those as 0
        if (Float.isNaN(alpcf)) alpcf = 0f;
        if (Float.isNaN(alpcs)) alpcs = 0f;
        if (Float.isNaN(alpcd)) alpcd = 0f;

        if (Float.isNaN(adj_alpcf)) adj_alpcf = 0f;
        if (Float.isNaN(adj_alpcs)) adj_alpcs = 0f;
        if (Float.isNaN(adj_alpcd)) adj_alpcd = 0f;

        if (Float.isNaN(numcf)) numcf = 0f;
        if (Float.isNaN(numcs)) numcs = 0f;
        if (Float.isNaN(numcd)) numcd = 0f;

        if (Float.isNaN(adj_numcf)) adj_numcf = 0f;
        if (Float.isNaN(adj_numcs)) adj_numcs = 0f;
        if (Float.isNaN(adj_numcd)) adj_numcd = 0f;

    }

    //  ------------------------------------------------------------------
    //  ------------------------------------------------------------------
    //  ------------------------------------------------------------------
    public void getNumericSemesterDetail()
    {
	// semester GPA
	if ((nums1Credits + nums2Credits) > 0)
	{
	    if ((noGPAonI &&
		 (lows1.equals("I") || encounteredIs1 ||
		  lows2.equals("I") || encounteredIs2)))
	    {
		numf1sGpa = 0.0f;
	    }
	    else
	    {
		// Example: semester 1 at 7 points over 2 credits and semester 2 at 3 over 1 give f1s = 10
		// / 3 = 3.333.
		numf1sGpa = (nums1Points +
			     nums2Points) / (nums1Credits +
					     nums2Credits);
	    }
	}

	if ((nums3Credits + nums4Credits) > 0)
	{
	    // The second year half comes from semesters 3 and 4.
	    if ((noGPAonI && (lows3.equals("I") || encounteredIs3 ||
			      lows4.equals("I") || encounteredIs4)))
	    {
		numf2sGpa = 0.0f;
	    }
	    else
	    {
		numf2sGpa = (nums3Points +
			     nums4Points) / (nums3Credits +
					     nums4Credits);
	    }
	}

	// quarter/trimester GPA
	if (isEight)
	{
	    // Eight layout: the first half is periods 1 to 4 with terms 1 and 2, the second half
	    // periods 5 to 8 with terms 3 and 4.
	    if ((nump1Credits + nump2Credits + nump3Credits +
		 nump4Credits + nume1Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    numf1dGpa = 0.0f;
		}
		else
		{
		    numf1dGpa = (nump1Points + nump2Points +
			nump3Points + nump4Points +
			nume1Points + nume2Points) /
			(nump1Credits + nump2Credits +
			nump3Credits + nump4Credits +
			nume1Credits + nume2Credits);
		}
	    }

	    if ((nump5Credits + nump6Credits + nump7Credits +
		 nump8Credits + nume3Credits + nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowp7.equals("I") || encounteredIp7 ||
		     lowp8.equals("I") || encounteredIp8 ||
		     lowe3.equals("I") || encounteredIe3 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    numf2dGpa = 0.0f;
		}
		else
		{

		    numf2dGpa = (nump5Points + nump6Points +
			nump7Points + nump8Points +
			nume3Points + nume4Points) /
			(nump5Credits + nump6Credits +
			nump7Credits + nump8Credits +
			nume3Credits + nume4Credits);
		}
	    }
	}
	else if (sched4x4)  // not eight periods, but 4 X 4
	{
	    // Four layout: periods 1 and 2 with terms 1 and 2, then periods 3 and 4 with terms 3 and
	    // 4.
	    if ((nump1Credits + nump2Credits +
		 nume1Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    numf1dGpa = 0.0f;
		}
		else
		{
		    numf1dGpa = (nump1Points + nump2Points +
			nume1Points + nume2Points) /
			(nump1Credits + nump2Credits +
			nume1Credits + nume2Credits);
		}
	    }

	    if ((nump3Credits + nump4Credits +
		 nume3Credits + nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowe3.equals("I") || encounteredIe3 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    numf2dGpa = 0.0f;
		}
		else
		{

		    numf2dGpa = (nump3Points + nump4Points +
				 nume3Points + nume4Points) /
			(nump3Credits + nump4Credits +
			 nume3Credits + nume4Credits);
		}
	    }
	}
	else
	{
	    // 2x8 and layouts with no flag put periods 1 to 6 and terms 1 and 2 into the first half
	    // only, so f2d stays 0.
	    if ((nump1Credits + nump2Credits + nump3Credits + nume1Credits +
		 nump4Credits + nump5Credits + nump6Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    numf1dGpa = 0.0f;
		}
		else
		{
		    numf1dGpa = (nump1Points + nump2Points +
				 nump3Points + nume1Points +
				 nump4Points + nump5Points +
				 nump6Points + nume2Points) /
			(nump1Credits + nump2Credits +
			 nump3Credits + nume1Credits +
			 nump4Credits + nump5Credits +
			 nump6Credits + nume2Credits);
		}
	    }
	}

	// trimester credit, GPA
	if (isEight)
	{
	    // Semester-span groups for the eight layout: two periods plus one term each.
	    if ((nump1Credits + nump2Credits + nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowp2.equals("I") || encounteredIp2))
		{
		    nums1dGpa = 0;
		}
		else
		{
		    nums1dGpa = (nump1Points + nump2Points +
				 nume1Points) / (nump1Credits + nump2Credits +
						 nume1Credits);
		}
	    }
	    if ((nump3Credits + nump4Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && (lowp3.equals("I") || encounteredIp3 ||
				 lowe2.equals("I") || encounteredIe2 ||
				 lowp4.equals("I") || encounteredIp4))
		{
		    nums2dGpa = 0;
		}
		else
		{
		    nums2dGpa = (nump3Points + nump4Points +
				 nume2Points) /
			(nump3Credits + nump4Credits +
			 nume2Credits);
		}
	    }

	    if ((nump5Credits + nump6Credits + nume3Credits) > 0)
	    {
		if (noGPAonI && (lowp5.equals("I") || encounteredIp5 ||
				 lowe3.equals("I") || encounteredIe3 ||
				 lowp6.equals("I") || encounteredIp6))
		{
		    nums3dGpa = 0;
		}
		else
		{
		    nums3dGpa = (nump5Points + nump6Points +
				 nume3Points) /
			(nump5Credits + nump6Credits +
			 nume3Credits);
		}
	    }

	    if ((nump7Credits + nump8Credits + nume4Credits) > 0)
	    {
		if (noGPAonI && (lowp7.equals("I") || encounteredIp7 ||
				 lowe4.equals("I") || encounteredIe4 ||
				 lowp8.equals("I") || encounteredIp8))
		{
		    nums4dGpa = 0;
		}
		else
		{
		    nums4dGpa = (nump7Points + nump8Points +
				 nume4Points) /
			(nump7Credits + nump8Credits +
			 nume4Credits);
		}
	    }
	}
	else if (sched4x4)  // not eight periods, but 4 X 4
	{
	    // Four layout: each period together with the term of the same number.
	    if ((nump1Credits + nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowe1.equals("I") || encounteredIe1))
		{
		    nums1dGpa = 0;
		}
		else
		{
		    nums1dGpa = (nump1Points + nume1Points) /
			(nump1Credits + nume1Credits);
		}
	    }

	    if ((nump2Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp2.equals("I") || encounteredIp2 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    nums2dGpa = 0;
		}
		else
		{
		    nums2dGpa = (nump2Points + nume2Points) /
			(nump2Credits + nume2Credits);
		}
	    }

	    if ((nump3Credits + nume3Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp3.equals("I") || encounteredIp3 ||
		     lowe3.equals("I") || encounteredIe3))
		{
		    nums3dGpa = 0;
		}
		else
		{
		    nums3dGpa = (nump3Points +
				 nume3Points) /
			(nump3Credits +
			 nume3Credits);
		}
	    }

	    if ((nump4Credits + nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp4.equals("I") || encounteredIp4 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    nums4dGpa = 0;
		}
		else
		{
		    nums4dGpa = (nump4Points + nume4Points) /
			(nump4Credits + nume4Credits);
		}
	    }
	}
	else
	{
	    // Other layouts: periods 1 to 3 with term 1, and periods 4 to 6 with term 2.
	    if ((nump1Credits + nump2Credits +
		 nump3Credits + nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowe1.equals("I") || encounteredIe1))
		{
		    nums1dGpa = 0;
		}
		else
		{
		    nums1dGpa = (nump1Points + nump2Points +
				 nump3Points + nume1Points) /
			(nump1Credits + nump2Credits +
			 nump3Credits + nume1Credits);
		}
	    }

	    if ((nump4Credits +
		 nump5Credits +
		 nump6Credits + nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp4.equals("I") || encounteredIp4 ||
		     lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    nums2dGpa = 0;
		}
		else
		{
		    nums2dGpa = (nump4Points + nump5Points +
				 nump6Points + nume2Points) /
			(nump4Credits + nump5Credits +
			 nump6Credits + nume2Credits);
		}
	    }
	}

	// semester GPA adjusted
	if ((adj_nums1Credits + adj_nums2Credits) > 0)
	{
	    if ((noGPAonI &&
		 (lows1.equals("I") || encounteredIs1 ||
		  lows2.equals("I") || encounteredIs2)))
	    {
		adj_numf1sGpa = 0.0f;
	    }
	    else
	    {
		adj_numf1sGpa = (adj_nums1Points + adj_nums2Points) /
		    (adj_nums1Credits + adj_nums2Credits);
	    }
	}

	if ((adj_nums3Credits + adj_nums4Credits) > 0)
	{
	    if ((noGPAonI && (lows3.equals("I") || encounteredIs3 ||
			      lows4.equals("I") || encounteredIs4)))
	    {
		adj_numf2sGpa = 0.0f;
	    }
	    else
	    {
		adj_numf2sGpa = (adj_nums3Points + adj_nums4Points) /
		    (adj_nums3Credits + adj_nums4Credits);
	    }
	}

	// quarter/trimester GPA adjusted
	if (isEight)
	{
	    // Eight layout year halves from the adjusted totals.
	    if ((adj_nump1Credits + adj_nump2Credits + adj_nump3Credits +
		 adj_nump4Credits + adj_nume1Credits + adj_nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    adj_numf1dGpa = 0.0f;
		}
		else
		{
		    adj_numf1dGpa = (adj_nump1Points + adj_nump2Points +
				     adj_nump3Points + adj_nump4Points +
				     adj_nume1Points + adj_nume2Points) /
			(adj_nump1Credits + adj_nump2Credits +
			 adj_nump3Credits + adj_nump4Credits +
			 adj_nume1Credits + adj_nume2Credits);
		}
	    }

	    if ((adj_nump5Credits + adj_nump6Credits + adj_nump7Credits +
		 adj_nump8Credits + adj_nume3Credits + adj_nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowp7.equals("I") || encounteredIp7 ||
		     lowp8.equals("I") || encounteredIp8 ||
		     lowe3.equals("I") || encounteredIe3 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    adj_numf2dGpa = 0.0f;
		}
		else
		{

		    adj_numf2dGpa = (adj_nump5Points + adj_nump6Points +
				 adj_nump7Points + adj_nump8Points +
				 adj_nume3Points + adj_nume4Points) /
			(adj_nump5Credits + adj_nump6Credits +
			 adj_nump7Credits + adj_nump8Credits +
			 adj_nume3Credits + adj_nume4Credits);
		}
	    }
	}
	else if (sched4x4)  // not eight periods, but 4 X 4
	{
	    // Four layout year halves from the adjusted totals.
	    if ((adj_nump1Credits + adj_nump2Credits +
		 adj_nume1Credits + adj_nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    adj_numf1dGpa = 0.0f;
		}
		else
		{
		    adj_numf1dGpa = (adj_nump1Points + adj_nump2Points +
				     adj_nume1Points + adj_nume2Points) /
			(adj_nump1Credits + adj_nump2Credits +
			 adj_nume1Credits + adj_nume2Credits);
		}
	    }

	    if ((adj_nump3Credits + adj_nump4Credits +
		 adj_nume3Credits + adj_nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowe3.equals("I") || encounteredIe3 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    adj_numf2dGpa = 0.0f;
		}
		else
		{

		    adj_numf2dGpa = (adj_nump3Points + adj_nump4Points +
				     adj_nume3Points + adj_nume4Points) /
			(adj_nump3Credits + adj_nump4Credits +
			 adj_nume3Credits + adj_nume4Credits);
		}
	    }
	}
	else
	{
	    // Year half 1 for the remaining layouts, from the adjusted totals.
	    if ((adj_nump1Credits + adj_nump2Credits + adj_nump3Credits +
		 adj_nume1Credits + adj_nump4Credits +
		 adj_nump5Credits + adj_nump6Credits +
		 adj_nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowp4.equals("I") || encounteredIp4 ||
		     lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    adj_numf1dGpa = 0.0f;
		}
		else
		{
		    adj_numf1dGpa = (adj_nump1Points + adj_nump2Points +
				     adj_nump3Points + adj_nume1Points +
				     adj_nump4Points + adj_nump5Points +
				     adj_nump6Points + adj_nume2Points) /
			(adj_nump1Credits + adj_nump2Credits +
			 adj_nump3Credits + adj_nume1Credits +
			 adj_nump4Credits + adj_nump5Credits +
			 adj_nump6Credits + adj_nume2Credits);
		}
	    }
	}

	// trimester GPA adjusted
	if (isEight)
	{
	    // Adjusted semester spans for the eight layout.
	    if ((adj_nump1Credits + adj_nump2Credits + adj_nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowe1.equals("I") || encounteredIe1 ||
		     lowp2.equals("I") || encounteredIp2))
		{
		    adj_nums1dGpa = 0;
		}
		else
		{
		    adj_nums1dGpa = (adj_nump1Points + adj_nump2Points +
				     adj_nume1Points) / (adj_nump1Credits + adj_nump2Credits +
							 adj_nume1Credits);
		}
	    }
	    if ((adj_nump3Credits + adj_nump4Credits + adj_nume2Credits) > 0)
	    {
		if (noGPAonI && (lowp3.equals("I") || encounteredIp3 ||
				 lowe2.equals("I") || encounteredIe2 ||
				 lowp4.equals("I") || encounteredIp4))
		{
		    adj_nums2dGpa = 0;
		}
		else
		{
		    adj_nums2dGpa = (adj_nump3Points + adj_nump4Points +
				     adj_nume2Points) /
			(adj_nump3Credits + adj_nump4Credits +
			 adj_nume2Credits);
		}
	    }

	    if ((adj_nump5Credits + adj_nump6Credits + adj_nume3Credits) > 0)
	    {
		if (noGPAonI && (lowp5.equals("I") || encounteredIp5 ||
				 lowe3.equals("I") || encounteredIe3 ||
				 lowp6.equals("I") || encounteredIp6))
		{
		    adj_nums3dGpa = 0;
		}
		else
		{
		    adj_nums3dGpa = (adj_nump5Points + adj_nump6Points +
				     adj_nume3Points) /
			(adj_nump5Credits + adj_nump6Credits +
			 adj_nume3Credits);
		}
	    }

	    if ((adj_nump7Credits + adj_nump8Credits + adj_nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp7.equals("I") || encounteredIp7 ||
		     lowe4.equals("I") || encounteredIe4 ||
		     lowp8.equals("I") || encounteredIp8))
		{
		    adj_nums4dGpa = 0;
		}
		else
		{
		    adj_nums4dGpa = (adj_nump7Points + adj_nump8Points +
				     adj_nume4Points) /
			(adj_nump7Credits + adj_nump8Credits +
			 adj_nume4Credits);
		}
	    }
	}
	else if (sched4x4)  // not eight periods, but 4 X 4
	{
	    // Adjusted semester spans for the four layout.
	    if ((adj_nump1Credits + adj_nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowe1.equals("I") || encounteredIe1))
		{
		    adj_nums1dGpa = 0;
		}
		else
		{
		    adj_nums1dGpa = (adj_nump1Points + adj_nume1Points) /
			(adj_nump1Credits + adj_nume1Credits);
		}
	    }

	    if ((adj_nump2Credits + adj_nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp2.equals("I") || encounteredIp2 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    adj_nums2dGpa = 0;
		}
		else
		{
		    adj_nums2dGpa = (adj_nump2Points + adj_nume2Points) /
			(adj_nump2Credits + adj_nume2Credits);
		}
	    }

	    if ((adj_nump3Credits + adj_nume3Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp3.equals("I") || encounteredIp3 ||
		     lowe3.equals("I") || encounteredIe3))
		{
		    adj_nums3dGpa = 0;
		}
		else
		{
		    adj_nums3dGpa = (adj_nump3Points +
				     adj_nume3Points) /
			(adj_nump3Credits +
			 adj_nume3Credits);
		}
	    }

	    if ((adj_nump4Credits + adj_nume4Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp4.equals("I") || encounteredIp4 ||
		     lowe4.equals("I") || encounteredIe4))
		{
		    adj_nums4dGpa = 0;
		}
		else
		{
		    adj_nums4dGpa = (adj_nump4Points + adj_nume4Points) /
			(adj_nump4Credits + adj_nume4Credits);
		}
	    }
	}
	else
	{
	    // Adjusted semester spans for the remaining layouts.
	    if ((adj_nump1Credits + adj_nump2Credits +
		 adj_nump3Credits + adj_nume1Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp1.equals("I") || encounteredIp1 ||
		     lowp2.equals("I") || encounteredIp2 ||
		     lowp3.equals("I") || encounteredIp3 ||
		     lowe1.equals("I") || encounteredIe1))
		{
		    adj_nums1dGpa = 0;
		}
		else
		{
		    adj_nums1dGpa = (adj_nump1Points + adj_nump2Points +
				     adj_nump3Points + adj_nume1Points) /
			(adj_nump1Credits + adj_nump2Credits +
			 adj_nump3Credits + adj_nume1Credits);
		}
	    }

	    if ((adj_nump4Credits +
		 adj_nump5Credits +
		 adj_nump6Credits + adj_nume2Credits) > 0)
	    {
		if (noGPAonI && 
		    (lowp4.equals("I") || encounteredIp4 ||
		     lowp5.equals("I") || encounteredIp5 ||
		     lowp6.equals("I") || encounteredIp6 ||
		     lowe2.equals("I") || encounteredIe2))
		{
		    adj_nums2dGpa = 0;
		}
		else
		{
		    adj_nums2dGpa = (adj_nump4Points + adj_nump5Points +
				     adj_nump6Points + adj_nume2Points) /
			(adj_nump4Credits + adj_nump5Credits +
			 adj_nump6Credits + adj_nume2Credits);
		}
	    }
	}

    }

  // Works out the alpha-grade GPA figures, plain and adjusted; with noGPAonI set,
  // any incomplete ("I") grade in a group zeroes that group's GPA.
  public void getAlphaSemesterDetail()
  {
    // This is for full-year.
    if (alps1Credits+alps2Credits > (float)0)
      if ( noGPAonI && ( lows1.equals("I") || encounteredIs1 ||lows2.equals("I") || encounteredIs2 ) )
        alpf1sGpa = (float)0 ;
      else
        alpf1sGpa = ( (alps1Points+alps2Points) / (alps1Credits+alps2Credits) ) ;
    // There are no braces here, so each else belongs to the inner noGPAonI test, and a group with
    // no credit is left untouched.
    if (alps3Credits+alps4Credits > (float)0)
      if ( noGPAonI && ( lows3.equals("I") || encounteredIs3 ||lows4.equals("I") || encounteredIs4) )
        alpf2sGpa = (float)0 ;
      else
        alpf2sGpa = ( (alps3Points+alps4Points) / (alps3Credits+alps4Credits) ) ;
    if ( isEight )
    {
      // Eight layout: periods 1 to 4 with terms 1 and 2, then periods 5 to 8 with terms 3 and 4,
      // the same grouping as the numeric method.
      if (alpp1Credits+alpp2Credits+alpp3Credits+alpp4Credits+alpe1Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowe1.equals("I") || encounteredIe1 ||lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 || lowe2.equals("I") || encounteredIe2) )
          alpf1dGpa = (float)0;
        else
          alpf1dGpa = ((alpp1Points+alpp2Points+alpp3Points+alpp4Points+alpe1Points+alpe2Points) / (alpp1Credits+alpp2Credits+alpp3Credits+alpp4Credits+alpe1Credits+alpe2Credits) ) ;
      if (alpp5Credits+alpp6Credits+alpp7Credits+alpp8Credits+alpe3Credits+alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 ||lowe3.equals("I") || encounteredIe3 ||lowp7.equals("I") || encounteredIp7 ||lowp8.equals("I") || encounteredIp8 || lowe4.equals("I") || encounteredIe4) )
          alpf2dGpa = (float)0;
        else
          alpf2dGpa = ((alpp5Points+alpp6Points+alpp7Points+alpp8Points+alpe3Points+alpe4Points) / (alpp5Credits+alpp6Credits+alpp7Credits+alpp8Credits+alpe3Credits+alpe4Credits) ) ;
    }
    else
    {
    if ( sched4x4 )
    {
      // Four layout: periods 1 and 2 with terms 1 and 2, then periods 3 and 4 with terms 3 and 4.
      if (alpp1Credits+alpp2Credits+alpe1Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowe1.equals("I") || encounteredIe1 ||lowp2.equals("I") || encounteredIp2 || lowe2.equals("I") || encounteredIe2) )
          alpf1dGpa = (float)0;
        else
          alpf1dGpa = ((alpp1Points+alpp2Points+alpe1Points+alpe2Points) / (alpp1Credits+alpp2Credits+alpe1Credits+alpe2Credits) ) ;
      if (alpp3Credits+alpp4Credits+alpe3Credits+alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowe3.equals("I") || encounteredIe3 ||lowp4.equals("I") || encounteredIp4 || lowe4.equals("I") || encounteredIe4) )
          alpf2dGpa = (float)0;
        else
          alpf2dGpa = ((alpp3Points+alpp4Points+alpe3Points+alpe4Points) / (alpp3Credits+alpp4Credits+alpe3Credits+alpe4Credits) ) ;
    }
    else
    {
      // Layouts other than eight and 4x4 fill only the first year half.
      if (alpp1Credits+alpp2Credits+alpp3Credits+alpe1Credits+alpp4Credits+alpp5Credits+alpp6Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 ||lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe1.equals("I") || encounteredIe1 || lowe2.equals("I") || encounteredIe2) )
          alpf1dGpa = (float)0;
        else
          alpf1dGpa = ((alpp1Points+alpp2Points+alpp3Points+alpe1Points+alpp4Points+alpp5Points+alpp6Points+alpe2Points) / (alpp1Credits+alpp2Credits+alpp3Credits+alpe1Credits+alpp4Credits+alpp5Credits+alpp6Credits+alpe2Credits) ) ;
    }
    }
    if ( isEight )
    {
      // Semester spans use the same groupings as the numeric figures.
      if (alpp1Credits+alpp2Credits+alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowe1.equals("I") || encounteredIe1) )
          alps1dGpa = (float)0;
        else
          alps1dGpa = ((alpp1Points+alpp2Points+alpe1Points) / (alpp1Credits+alpp2Credits+alpe1Credits) ) ;
      if (alpp3Credits+alpp4Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 || lowe2.equals("I") || encounteredIe2) )
          alps2dGpa = (float)0;
        else
          alps2dGpa = ((alpp3Points+alpp4Points+alpe2Points) / (alpp3Credits+alpp4Credits+alpe2Credits) ) ;
      if (alpp5Credits+alpp6Credits+alpe3Credits > (float)0)
        if ( noGPAonI && ( lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe3.equals("I") || encounteredIe3) )
          alps3dGpa = (float)0;
        else
          alps3dGpa = ((alpp5Points+alpp6Points+alpe3Points) / (alpp5Credits+alpp6Credits+alpe3Credits) ) ;
      if (alpp7Credits+alpp8Credits+alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp7.equals("I") || encounteredIp7 ||lowp8.equals("I") || encounteredIp8 || lowe4.equals("I") || encounteredIe4) )
          alps4dGpa = (float)0;
        else
          alps4dGpa = ((alpp7Points+alpp8Points+alpe4Points) / (alpp7Credits+alpp8Credits+alpe4Credits) ) ;
    }
    else
    {
    // Four layout spans: each period with its own term.
    if ( sched4x4 )
    {
      if (alpp1Credits+alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowe1.equals("I") || encounteredIe1) )
          alps1dGpa = (float)0;
        else
          alps1dGpa = ((alpp1Points+alpe1Points) / (alpp1Credits+alpe1Credits) ) ;
      if (alpp2Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp2.equals("I") || encounteredIp2 ||lowe2.equals("I") || encounteredIe2) )
          alps2dGpa = (float)0;
        else
          alps2dGpa = ((alpp2Points+alpe2Points) / (alpp2Credits+alpe2Credits) ) ;
      if (alpp3Credits+alpe3Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowe3.equals("I") || encounteredIe3) )
        alps3dGpa = (float)0;
        else
          alps3dGpa = ((alpp3Points+alpe3Points) / (alpp3Credits+alpe3Credits) ) ;
      if (alpp4Credits+alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp4.equals("I") || encounteredIp4 ||lowe4.equals("I") || encounteredIe4) )
         alps4dGpa = (float)0;
        else
          alps4dGpa = ((alpp4Points+alpe4Points) / (alpp4Credits+alpe4Credits) ) ;
    }
    else
    {
      // Remaining layouts: periods 1 to 3 with term 1, and periods 4 to 6 with term 2.
      if (alpp1Credits+alpp2Credits+alpp3Credits+alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowp3.equals("I") || encounteredIp3 ||lowe1.equals("I") || encounteredIe1) )
          alps1dGpa = (float)0;
        else
          alps1dGpa = ((alpp1Points+alpp2Points+alpp3Points+alpe1Points) / (alpp1Credits+alpp2Credits+alpp3Credits+alpe1Credits) ) ;
      if (alpp4Credits+alpp5Credits+alpp6Credits+alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp4.equals("I") || encounteredIp4 ||lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe2.equals("I") || encounteredIe2) )
          alps2dGpa = (float)0;
        else
          alps2dGpa = ((alpp4Points+alpp5Points+alpp6Points+alpe2Points) / (alpp4Credits+alpp5Credits+alpp6Credits+alpe2Credits) ) ;
    }
    }


    // This is for full-year.
    if (adj_alps1Credits+adj_alps2Credits > (float)0)
      if ( noGPAonI && ( lows1.equals("I") || encounteredIs1 ||lows2.equals("I") || encounteredIs2) )
        adj_alpf1sGpa = (float)0 ;
      else
        adj_alpf1sGpa = ( (adj_alps1Points+adj_alps2Points) / (adj_alps1Credits+adj_alps2Credits) ) ;
    // From here on the same groupings run over the adjusted alpha totals fed by adj_alpqp.
    if (adj_alps3Credits+adj_alps4Credits > (float)0)
      if ( noGPAonI && ( lows3.equals("I") || encounteredIs3 ||lows4.equals("I") || encounteredIs4) )
        adj_alpf2sGpa = (float)0 ;
      else
        adj_alpf2sGpa = ( (adj_alps3Points+adj_alps4Points) / (adj_alps3Credits+adj_alps4Credits) ) ;

    // Adjusted alpha year halves for the eight layout.
    if ( isEight )
    {
      if (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpp4Credits+adj_alpe1Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowe1.equals("I") || encounteredIe1 ||lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 || lowe2.equals("I") || encounteredIe2) )
          adj_alpf1dGpa = (float)0;
        else
          adj_alpf1dGpa = ((adj_alpp1Points+adj_alpp2Points+adj_alpp3Points+adj_alpp4Points+adj_alpe1Points+adj_alpe2Points) / (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpp4Credits+adj_alpe1Credits+adj_alpe2Credits) ) ;
      if (adj_alpp5Credits+adj_alpp6Credits+adj_alpp7Credits+adj_alpp8Credits+adj_alpe3Credits+adj_alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 ||lowe3.equals("I") || encounteredIe3 ||lowp7.equals("I") || encounteredIp7 ||lowp8.equals("I") || encounteredIp8 || lowe4.equals("I") || encounteredIe4) )
          adj_alpf2dGpa = (float)0;
        else
          adj_alpf2dGpa = ((adj_alpp5Points+adj_alpp6Points+adj_alpp7Points+adj_alpp8Points+adj_alpe3Points+adj_alpe4Points) / (adj_alpp5Credits+adj_alpp6Credits+adj_alpp7Credits+adj_alpp8Credits+adj_alpe3Credits+adj_alpe4Credits) ) ;
    }
    else
    {
    if ( sched4x4 )
    {
      if (adj_alpp1Credits+adj_alpp2Credits+adj_alpe1Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowe1.equals("I") || encounteredIe1 || lowe2.equals("I") || encounteredIe2) )
          adj_alpf1dGpa = (float)0;
        else
          adj_alpf1dGpa = ((adj_alpp1Points+adj_alpp2Points+adj_alpe1Points+adj_alpe2Points) / (adj_alpp1Credits+adj_alpp2Credits+adj_alpe1Credits+adj_alpe2Credits) ) ;
      if (adj_alpp3Credits+adj_alpp4Credits+adj_alpe3Credits+adj_alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 ||lowe3.equals("I") || encounteredIe3 || lowe4.equals("I") || encounteredIe4) )
          adj_alpf2dGpa = (float)0;
        else
          adj_alpf2dGpa = ((adj_alpp3Points+adj_alpp4Points+adj_alpe3Points+adj_alpe4Points) / (adj_alpp3Credits+adj_alpp4Credits+adj_alpe3Credits+adj_alpe4Credits) ) ;
    }
    else
    {
      if (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpe1Credits+adj_alpp4Credits+adj_alpp5Credits+adj_alpp6Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 ||lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe1.equals("I") || encounteredIe1 || lowe2.equals("I") || encounteredIe2) )
          adj_alpf1dGpa = (float)0;
        else
          adj_alpf1dGpa = ((adj_alpp1Points+adj_alpp2Points+adj_alpp3Points+adj_alpe1Points+adj_alpp4Points+adj_alpp5Points+adj_alpp6Points+adj_alpe2Points) / (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpe1Credits+adj_alpp4Credits+adj_alpp5Credits+adj_alpp6Credits+adj_alpe2Credits) ) ;
    }
    }
    // Adjusted alpha semester spans for the eight layout.
    if ( isEight )
    {
      if (adj_alpp1Credits+adj_alpp2Credits+adj_alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowe1.equals("I") || encounteredIe1) )
          adj_alps1dGpa = (float)0;
        else
          adj_alps1dGpa = ((adj_alpp1Points+adj_alpp2Points+adj_alpe1Points) / (adj_alpp1Credits+adj_alpp2Credits+adj_alpe1Credits) ) ;
      if (adj_alpp3Credits+adj_alpp4Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowp4.equals("I") || encounteredIp4 || lowe2.equals("I") || encounteredIe2) )
          adj_alps2dGpa = (float)0;
        else
          adj_alps2dGpa = ((adj_alpp3Points+adj_alpp4Points+adj_alpe2Points) / (adj_alpp3Credits+adj_alpp4Credits+adj_alpe2Credits) ) ;
      if (adj_alpp5Credits+adj_alpp6Credits+adj_alpe3Credits > (float)0)
        if ( noGPAonI && ( lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe3.equals("I") || encounteredIe3) )
          adj_alps3dGpa = (float)0;
        else
          adj_alps3dGpa = ((adj_alpp5Points+adj_alpp6Points+adj_alpe3Points) / (adj_alpp5Credits+adj_alpp6Credits+adj_alpe3Credits) ) ;
      if (adj_alpp7Credits+adj_alpp8Credits+adj_alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp7.equals("I") || encounteredIp7 ||lowp8.equals("I") || encounteredIp8 || lowe4.equals("I") || encounteredIe4) )
          adj_alps4dGpa = (float)0;
        else
          adj_alps4dGpa = ((adj_alpp7Points+adj_alpp8Points+adj_alpe4Points) / (adj_alpp7Credits+adj_alpp8Credits+adj_alpe4Credits) ) ;
    }
    else
    {
    // Adjusted alpha semester spans for the four layout.
    if ( sched4x4 )
    {
      if (adj_alpp1Credits+adj_alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowe1.equals("I") || encounteredIe1) )
          adj_alps1dGpa = (float)0;
        else
          adj_alps1dGpa = ((adj_alpp1Points+adj_alpe1Points) / (adj_alpp1Credits+adj_alpe1Credits) ) ;
      if (adj_alpp2Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp2.equals("I") || encounteredIp2 ||lowe2.equals("I") || encounteredIe2) )
          adj_alps2dGpa = (float)0;
        else
          adj_alps2dGpa = ((adj_alpp2Points+adj_alpe2Points) / (adj_alpp2Credits+adj_alpe2Credits) ) ;
     
      if (adj_alpp3Credits+adj_alpe3Credits > (float)0)
        if ( noGPAonI && ( lowp3.equals("I") || encounteredIp3 ||lowe3.equals("I") || encounteredIe3) )
          adj_alps3dGpa = (float)0;
        else
          adj_alps3dGpa = ((adj_alpp3Points+adj_alpe3Points) / (adj_alpp3Credits+adj_alpe3Credits) ) ;
      if (adj_alpp4Credits+adj_alpe4Credits > (float)0)
        if ( noGPAonI && ( lowp4.equals("I") || encounteredIp4 ||lowe4.equals("I") || encounteredIe4) )
          adj_alps4dGpa = (float)0;
        else
          adj_alps4dGpa = ((adj_alpp4Points+adj_alpe4Points) / (adj_alpp4Credits+adj_alpe4Credits) ) ;
    }
    else
    {
      // Adjusted alpha semester spans for the remaining layouts.
      if (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpe1Credits > (float)0)
        if ( noGPAonI && ( lowp1.equals("I") || encounteredIp1 ||lowp2.equals("I") || encounteredIp2 ||lowp3.equals("I") || encounteredIp3 ||lowe1.equals("I") || encounteredIe1) )
          adj_alps1dGpa = (float)0;
        else
          adj_alps1dGpa = ((adj_alpp1Points+adj_alpp2Points+adj_alpp3Points+adj_alpe1Points) / (adj_alpp1Credits+adj_alpp2Credits+adj_alpp3Credits+adj_alpe1Credits) ) ;
      if (adj_alpp4Credits+adj_alpp5Credits+adj_alpp6Credits+adj_alpe2Credits > (float)0)
        if ( noGPAonI && ( lowp4.equals("I") || encounteredIp4 ||lowp5.equals("I") || encounteredIp5 ||lowp6.equals("I") || encounteredIp6 || lowe2.equals("I") || encounteredIe2) )
          adj_alps2dGpa = (float)0;
        else
          adj_alps2dGpa = ((adj_alpp4Points+adj_alpp5Points+adj_alpp6Points+adj_alpe2Points) / (adj_alpp4Credits+adj_alpp5Credits+adj_alpp6Credits+adj_alpe2Credits) ) ;
    }
    }


  }

  // Reads the GPA switch settings for this school and grade from the cache,
  // loading them from the database when they are not cached yet.
  public void getSwitches()
  {
     boolean percent_set;
     
     // The layout flags are cleared first, so a cached school and grade cannot inherit the
     // previous student's layout.
     percent_set     = false;
     sched4x4        = false;
     sched2x8        = false;
     isSix           = false;
     isNine          = false;
     isFour          = false;
     isEight         = false;
     // honorsType is cached only after a successful load. A null here means this school and grade
     // is not loaded yet, or had no method letter, and getNewSwitches then reads everything.
     honorsType     = (String)switches.get(schoolNumber + "_" + grade + "honorsType");
     if (honorsType == null)
     {
        getNewSwitches();
        return;
     }
     if (honorsType != null)
     {
        honorsType = honorsType.trim();
        honorsType = honorsType.toUpperCase();
        // Letters map to honor modes: A and J no honor weights, B and K omit non-honors courses, D
        // percent adjustments, C added points, L five-point scale, and M five-point scale plus
        // omit.
        if (honorsType.equals("A"))
           noHonor    = true;
        if (honorsType.equals("J"))
           noHonor         = true;
        if (honorsType.equals("B"))
           omitNHonor      = true;
        if (honorsType.equals("K"))
           omitNHonor      = true;
        if (honorsType.equals("D"))
           percentHonor    = true;
        if (honorsType.equals("C"))
           addPointsHonor  = true;
        if (honorsType.equals("L"))
           fivePoint       = true;
        if (honorsType.equals("M"))
        {
           fivePoint    = true;
           omitNHonor   = true;
        }
        else
           noHonor    = true;
           
     }
     // Semester and final GPA types, defaulting to S and F when they are not cached.
     semType  = (String)switches.get(schoolNumber + "_" + grade + "semType");
     finType  = (String)switches.get(schoolNumber + "_" + grade + "finType");
     semType  = (semType != null) ? semType.trim() : "S";
     finType  = (finType != null) ? finType.trim() : "F";
     // Percent codes and percents are unboxed from the cache. getNewSwitches stores all eight keys
     // whenever its percent lookup runs.
     if (percentHonor == true)
     {
        percentCode1 = (String)switches.get(schoolNumber + "_" + grade + "percentCode1");
        percent1     = ((Float)switches.get(schoolNumber + "_" + grade + "percent1")).floatValue();
        percentCode2 = (String)switches.get(schoolNumber + "_" + grade + "percentCode2");
        percent2     = ((Float)switches.get(schoolNumber + "_" + grade + "percent2")).floatValue();
        percentCode3 = (String)switches.get(schoolNumber + "_" + grade + "percentCode3");
        percent3     = ((Float)switches.get(schoolNumber + "_" + grade + "percent3")).floatValue();
        percentCode4 = (String)switches.get(schoolNumber + "_" + grade + "percentCode4");
        percent4     = ((Float)switches.get(schoolNumber + "_" + grade + "percent4")).floatValue();
     }
     if (percent_set == false)
       percentHonor = false;
     excludeZero   = (String)switches.get(schoolNumber + "_" + grade + "excludeZero");
     excludeGrade  = (String)switches.get(schoolNumber + "_" + grade + "excludeGrade");
     // Layout: 6 and 9 set 2x8 with isSix or isNine, 4 and 8 set 4x4 with isFour or isEight, and
     // other values set 2x8. A null cached type leaves every layout flag false.
     schedType     = (String)switches.get(schoolNumber + "_" + grade + "schedType");
     if (schedType != null)
     {
        schedType = schedType.trim();
        if (schedType.equals("6"))
        {
           isSix = true;
           sched2x8 = true;
        }
        else if (schedType.equals("9"))
        {
           isNine = true;
           sched2x8 = true;
        }
        else if (schedType.equals("4"))
        {
           isFour = true;
           sched4x4 = true;
        }
        else if (schedType.equals("8"))
        {
           isEight = true;
           sched4x4 = true;
        }
        else
        {
           sched2x8 = true;
        }
     }
  }

  /**
   * Loads and caches this school and grade's settings for switchYear from five record types: 10
   * for the calculation method, 04 for the semester and final GPA types, 11 for honor percents in
   * percent mode, 06 for the zero-credit and excluded-letter rules, and 03 for the layout. Grade
   * ranges are stored as text and compared with to_number.
   */
  public void getNewSwitches()
  {
     boolean percent_set;
     percent_set = false;

     try
     {
        // The method letter from a type 10 record whose grade range covers this student's grade.
        pstmt = dLink.prepareStatement("SELECT DISTINCT swcalcmethod  "  +                                    
                                         "FROM switches " +
                                        "WHERE swrectype = '10' " +
                                          "AND swyear = ? " +
                                          "AND swdistrict = ? " +
                                          "AND swschool = ? " +
                                          "AND to_number(swcalcgdfrom,'00') <= ? " +
                                          "AND to_number(swcalcgdthru,'00') >= ? ",
                                         false);
        pstmt.setString(1,switchYear);
        pstmt.setString(2, districtNumber);
        pstmt.setString(3,schoolNumber);
        pstmt.setInt(4,grade);
        pstmt.setInt(5,grade);

        rs = pstmt.executeQuery();
        rs.last();
        
        // No method row for this year: the user is offered the current year's settings instead.
        if (rs.last() == false)
        {
           int response = JOptionPane.showConfirmDialog(this,
                                                        "Use Current Year GPA Calculation Settings As Found In Pupil Progression Setup?",
                                                        "No " + switchYear +" GPA Calculation Switch Settings For Grade "
                                                        + grade + " !",
                                                         JOptionPane.YES_NO_OPTION,
                                                         JOptionPane.QUESTION_MESSAGE);
           // Declining moves the student cursor to its last row, so the outer loop ends after the
           // current student.
           if (response != JOptionPane.YES_OPTION)
           {
        	   try
        	   {
        		   strs.last();
        		   
        	   }
        	   catch (SQLException e)
        	   {
        		   e.printStackTrace();
        	   }
           }

           if (response == JOptionPane.YES_OPTION)
           {
              // Accepting switches switchYear to the current year for this query and for every
              // later switches query in the run.
              switchYear = getCurrYear();
              pstmt = dLink.prepareStatement("SELECT DISTINCT swcalcmethod  "  +                                    
                                               "FROM switches " +
                                              "WHERE swrectype = '10' " +
                                                "AND swyear = ? " +
                                                "AND swdistrict = ? " +
                                                "AND swschool = ? " +
                                                "AND to_number(swcalcgdfrom,'00') <= ? " +
                                                "AND to_number(swcalcgdthru,'00') >= ? ",
                                               false);
              pstmt.setString(1,switchYear);
              pstmt.setString(2, districtNumber);
              pstmt.setString(3,schoolNumber);
              pstmt.setInt(4,grade);
              pstmt.setInt(5,grade);
              rs = pstmt.executeQuery();  
              rs.last();
           }
        }
        // Only the first row is read when several match.
        if (rs.last() == true)
        {
           rs.first();
           honorsType = rs.getString("swcalcmethod");
           // A missing method letter is logged. No honor flag is set and nothing is cached, so the
           // next student of this school and grade triggers a reload.
           if (honorsType == null)
           {
              try
              {
                 errReport.println(sidno + "  " + lname + "  " + fname + 
                                   " No Honors Type set for this student, defaulting to No Honor Program");
              }
              catch (Exception ignore)
              { }
              hasError = true;
           }
           if (honorsType != null)
           {
              honorsType = honorsType.trim();
              honorsType = honorsType.toUpperCase();
              if (honorsType.equals("A"))
                 noHonor    = true;
              if (honorsType.equals("J"))
                 noHonor         = true;
              if (honorsType.equals("B"))
                 omitNHonor      = true;
              if (honorsType.equals("K"))
                 omitNHonor      = true;
              if (honorsType.equals("D"))
                 percentHonor    = true;
              if (honorsType.equals("C"))
                 addPointsHonor  = true;
              if (honorsType.equals("L"))
                 fivePoint       = true;
              if (honorsType.equals("M"))
              {
                 fivePoint    = true;
                 omitNHonor   = true;
              }
              else
                 noHonor    = true;
              // Caching honorsType is what marks this school and grade as loaded for getSwitches.
              switches.put(schoolNumber + "_" + grade + "honorsType",honorsType);
           }
        }
     }
     catch (SQLException sqle)
     {
        sqle.printStackTrace();
        showErrorDialog("SQL Selection","Error Processing Data Request\n" + sqle);
     }
     finally
     {
        if (rs != null)
        {
           try
           {
              rs.close();
              rs = null;
           }
           catch (Exception ignore)
           { }
        }
        if (pstmt != null)
        {
           try
           {
              pstmt.close();
              pstmt = null;
           }
           catch (Exception ignore)
           { }
        }
     }

     try
     {
        // Type 04 gives the semester and final GPA types. They default to S and F and are cached
        // even when no row exists.
        pstmt = dLink.prepareStatement("SELECT DISTINCT swrcsemestergpa, swrcfinalgpa FROM switches " +
                                        "WHERE swrectype = '04' " +
                                          "AND swyear = ? " +
                                          "AND swdistrict = ? " +
                                          "AND swschool = ? " +
                                          "AND to_number(swrcgdfrom,'00') <= ? " +
                                          "AND to_number(swrcgdthru,'00') >= ? ",
                                         false);
        pstmt.setString(1,switchYear);
        pstmt.setString(2, districtNumber);
        pstmt.setString(3,schoolNumber);
        pstmt.setInt(4,grade);
        pstmt.setInt(5,grade);
        rs = pstmt.executeQuery();
        rs.last();
        if (rs.last() == true)
        {
           rs.first();
           semType = rs.getString("swrcsemestergpa");
           finType = rs.getString("swrcfinalgpa");
        }
     }
     catch (SQLException sqle)
     {
        sqle.printStackTrace();
     }
     finally
     {
        if (rs != null)
        {
           try
           {
              rs.close();
              rs = null;
           }
           catch (Exception ignore)
           { }
        }
        if (pstmt != null)
        {
           try
           {
              pstmt.close();
              pstmt = null;
           }
           catch (Exception ignore)
           { }
        }
     }
     semType  = (semType != null) ? semType.trim() : "S";
     finType  = (finType != null) ? finType.trim() : "F";
     switches.put(schoolNumber + "_" + grade + "semType",semType);
     switches.put(schoolNumber + "_" + grade + "finType",finType);

     if (percentHonor == true)
     {
        try
        {
           pstmt = dLink.prepareStatement("SELECT DISTINCT swtbpercode, swtbpercent FROM switches " +
                                           "WHERE swrectype = '11' " +
                                             "AND swyear = ? " +
                                             "AND swdistrict = ? " +
                                             "AND swschool = ? " +
                                             "AND to_number(swtbpercentgdfrom,'00') <= ? " +
                                             "AND to_number(swtbpercentgdthru,'00') >= ? ",
                                            false);
           pstmt.setString(1,switchYear);
           pstmt.setString(2, districtNumber);
           pstmt.setString(3,schoolNumber);
           pstmt.setInt(4,grade);
           pstmt.setInt(5,grade);
           rs = pstmt.executeQuery();
           // Up to four percent rows fill codes 1 to 4. percent_set becomes true when any code is
           // not empty, and without one, percent mode is switched off below. A fifth row would be
           // read by rs.next but not used.
           for (int l=1; rs.next() && l < 5; l++)
           {
              if (l == 1)
              {
                 percentCode1 = rs.getString("swtbpercode");
                 percent1     = rs.getFloat("swtbpercent");
                 int j;
                 if (percentCode1 == null)
                    percentCode1 = "";
                 j = percentCode1.length();
                 if (j != 0)
                    percent_set = true;
              }
              if (l == 2)
              {
                 percentCode2 = rs.getString("swtbpercode");
                 percent2     = rs.getFloat("swtbpercent");
                 int j;
                 if (percentCode2 == null)
                    percentCode2 = "";
                 j = percentCode2.length();
                 if (j != 0)
                    percent_set = true;
              }
              if (l == 3)
              {
                 percentCode3 = rs.getString("swtbpercode");
                 percent3     = rs.getFloat("swtbpercent");
                 int j;
                 if (percentCode3 == null)
                    percentCode3 = "";
                 j = percentCode3.length();
                 if (j != 0)
                    percent_set = true;
              }
              if (l == 4)
              {
                 percentCode4  = rs.getString("swtbpercode");
                 percent4      = rs.getFloat("swtbpercent");
                 int j;
                 if (percentCode4 == null)
                    percentCode4 = "";
                 j = percentCode4.length();
                 if (j != 0)
                    percent_set = true;
              }
           }
           // All eight percent keys are cached, so the cached path can unbox them.
           switches.put(schoolNumber + "_" + grade + "percentCode1",percentCode1);
           switches.put(schoolNumber + "_" + grade + "percent1",(Float)percent1);
           switches.put(schoolNumber + "_" + grade + "percentCode2",percentCode2);
           switches.put(schoolNumber + "_" + grade + "percent2",(Float)percent2);
           switches.put(schoolNumber + "_" + grade + "percentCode3",percentCode3);
           switches.put(schoolNumber + "_" + grade + "percent3",(Float)percent3);
           switches.put(schoolNumber + "_" + grade + "percentCode4",percentCode4);
           switches.put(schoolNumber + "_" + grade + "percent4",(Float)percent4);
        }
        catch (SQLException e)
        {
        	e.printStackTrace();
        }
        finally
        {
           if (rs != null)
           {
              try
              {
                 rs.close();
                 rs = null;
              }
              catch (Exception ignore)
              { }
           }
           if (pstmt != null)
           {
              try
              {
                 pstmt.close();
                 pstmt = null;
              }
              catch (Exception ignore)
              { }
           }
        }
        if (percent_set == false)
           percentHonor = false;
     }

     try
     {
        // Type 06 gives the zero-credit rule and the excluded letters. excludeZero defaults to N,
        // excludeGrade is trimmed, and both are cached.
        pstmt = dLink.prepareStatement("SELECT swhrexcludezero, swhrexsunge  "  +                                    
                                         "FROM switches " +
                                        "WHERE swrectype = '06' " +
                                          "AND swyear = ? " +
                                          "AND swdistrict = ? " +
                                          "AND swschool = ? " +
                                          "AND to_number(swhrexsungegdfrom,'00') <= ? " +
                                          "AND to_number(swhrexsungegdthru,'00') >= ? ",
                                         false);
        pstmt.setString(1,switchYear);
        pstmt.setString(2, districtNumber);
        pstmt.setString(3,schoolNumber);
        pstmt.setInt(4,grade);
        pstmt.setInt(5,grade);
        rs = pstmt.executeQuery();
        rs.last();
        if (rs.last() == true)
        {
           rs.first();
           excludeZero  = rs.getString("swhrexcludezero");
           excludeGrade = rs.getString("swhrexsunge");
           excludeGrade = (excludeGrade != null) ? excludeGrade.trim() : "";
        }
        excludeZero = (excludeZero != null) ? excludeZero.trim() : "N";
        switches.put(schoolNumber + "_" + grade + "excludeZero",excludeZero);
        switches.put(schoolNumber + "_" + grade + "excludeGrade",excludeGrade);
     }
     catch (SQLException sqle)
     {
        sqle.printStackTrace();
     }
     finally
     {
        if (rs != null)
        {
           try
           {
              rs.close();
              rs = null;
           }
           catch (Exception ignore)
           { }
        }
        if (pstmt != null)
        {
           try
           {
              pstmt.close();
              pstmt = null;
           }
           catch (Exception ignore)
           { }
        }
     }

     // The layout flags are cleared before the type 03 lookup, which sets at most one layout.
     sched4x4        = false;
     sched2x8        = false;
     isSix           = false;
     isNine          = false;
     isFour          = false;
     isEight         = false;

     try
     {
        // Type 03 gives the schedule type for the grade range.
        pstmt = dLink.prepareStatement("SELECT DISTINCT swgpschedtype " +
                                        "FROM switches " +
                                        "WHERE swrectype = '03' " +
                                          "AND swyear = ? " +
                                          "AND swdistrict = ? " +
                                          "AND swschool = ? " +
                                          "AND to_number(swgpgdfrom,'00') <= ? " +
                                          "AND to_number(swgpgdthru,'00') >= ?",
                                        false);
        pstmt.setString(1,switchYear);
        pstmt.setString(2, districtNumber);
        pstmt.setString(3,schoolNumber);
        pstmt.setInt(4,grade);
        pstmt.setInt(5,grade);
        rs = pstmt.executeQuery();
        rs.last();
        if (rs.last() == true)
        {
           rs.first();
           schedType = rs.getString("swgpschedtype");
           // A row without a schedule type is reported on screen, logged, and treated as 2x8.
           if (schedType == null)
           {
              showErrorDialog("No Schedule Type","No Schedule Type Set for Grade " +
                              grade + " Call Coordinator.");
              try
              {
                 errReport.println(sidno + "  " + lname + "  " + fname +
                                   " No Schedule Type set for this student, defaulting to standard 6 weeks");
              }
              catch (Exception ignore)
              { }
              hasError  = true;
              sched2x8  = true;
           }
           if (schedType != null)
           {
              schedType = schedType.trim();
              if (schedType.equals("6"))
              {
                 isSix = true;
                 sched2x8 = true;
              }
              else if (schedType.equals("9"))
              {
                 isNine = true;
                 sched2x8 = true;
              }
              else if (schedType.equals("4"))
              {
                 isFour = true;
                 sched4x4 = true;
              }
              else if (schedType.equals("8"))
              {
                 isEight = true;
                 sched4x4 = true;
              }
              else
              {
                 sched2x8 = true;
              }
           }
        }
        // Cached even when no row or no type was found.
        switches.put(schoolNumber + "_" + grade + "schedType",schedType);
     }
     catch (SQLException sqle)
     {
        sqle.printStackTrace();
     }
     finally
     {
        if (rs != null)
        {
           try
           {
              rs.close();
              rs = null;
           }
           catch (Exception ignore)
           { }
        }
        if (pstmt != null)
        {
           try
           {
              pstmt.close();
              pstmt = null;
           }
           catch (Exception ignore)
           { }
        }
     }
  }

    /**
     * Adds the current mark's grade points and credits to the running totals
     * of its period, chosen by grade record type and schedule, and recomputes
     * that period's GPA.
     */

    public void calcBasicNumeric() {

        // gradeRecPeriod must be numeric here, otherwise NumberFormatException is thrown.
        int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);

        // Any mark that sorts after F is skipped, except I.
        if (mark.compareTo("F") > 0 && !mark.equals("I"))
            return;

        if (mark.equals("I") && ! includeIinGPA
                             && ! noGPAonI)
            return;

        // Courses coded N are left out only when the honors mode omits non-honors courses.
        if (omitCourse & omitNHonor)
            return;

        // Zero or negative credit adds nothing. This keeps every Credits total positive whenever
        // it is divided.
        if (credit <= 0)
            return;

            totgp = totgp;

            // 2x8 period records go by grrecperiod into periods 1 to 6, and other periods add
            // nothing. Example: totgp 4 and 2 with weight 1 in period 1 give 6 over 2, a GPA of
            // 3.0. With weights 1.0 and 0.5 they give 5 over 1.5, which is 3.333.
            if (gradeRecType.equals("P") && sched2x8)
            switch (grdRecPrdInt) {
            case 1:
                nump1Points += totgp * pWeight;
                nump1Credits += pWeight;
                nump1Gpa = nump1Points / nump1Credits;

                if (mark.equals("I")) {
                    encounteredIp1 = true;
                }
                if (noGPAonI) {
                    if (lowp1.equals("I") || encounteredIp1)
                        nump1Gpa = 0;
                }


                break;
            case 2:
                nump2Points += totgp * pWeight;
                nump2Credits += pWeight;
                nump2Gpa = nump2Points / nump2Credits;

                if (mark.equals("I")) {
                    encounteredIp2 = true;
                }
                if (noGPAonI) {
                    if (lowp2.equals("I") || encounteredIp2)
                        nump2Gpa = 0;
                }

                break;
            case 3:
                nump3Points += totgp * pWeight;
                nump3Credits += pWeight;
                nump3Gpa = nump3Points / nump3Credits;

                if (mark.equals("I")) {
                    encounteredIp3 = true;
                }
                if (noGPAonI) {
                    if (lowp3.equals("I") || encounteredIp3)
                        nump3Gpa = 0;
                }

                break;
            case 4:
                nump4Points += totgp * pWeight;
                nump4Credits += pWeight;
                nump4Gpa = nump4Points / nump4Credits;

                if (mark.equals("I")) {
                    encounteredIp4 = true;
                }
                if (noGPAonI) {
                    if (lowp4.equals("I") || encounteredIp4)
                        nump4Gpa = 0;
                }

                break;
            case 5:
                nump5Points += totgp * pWeight;
                nump5Credits += pWeight;
                nump5Gpa = nump5Points / nump5Credits;

                if (mark.equals("I")) {
                    encounteredIp5 = true;
                }
                if (noGPAonI) {
                    if (lowp5.equals("I") || encounteredIp5)
                        nump5Gpa = 0;
                }

                break;
            case 6:
                nump6Points += totgp * pWeight;
                nump6Credits += pWeight;
                nump6Gpa = nump6Points / nump6Credits;

                if (mark.equals("I")) {
                    encounteredIp6 = true;
                }
                if (noGPAonI) {
                    if (lowp6.equals("I") || encounteredIp6)
                        nump6Gpa = 0;
                }

                break;
            default:
                break;
            }

            // Eight-layout periods use grrecperiod 1 to 8. isEight implies sched4x4, so no record
            // hits both this block and the 2x8 one.
            if (gradeRecType.equals("P") && isEight)
            switch (grdRecPrdInt) {
            case 1:
                nump1Points += totgp * pWeight;
                nump1Credits += pWeight;
                nump1Gpa = nump1Points / nump1Credits;

                if (mark.equals("I")) {
                    encounteredIp1 = true;
                }
                if (noGPAonI) {
                    if (lowp1.equals("I") || encounteredIp1)
                        nump1Gpa = 0;
                }

                break;
            case 2:
                nump2Points += totgp * pWeight;
                nump2Credits += pWeight;
                nump2Gpa = nump2Points / nump2Credits;

                if (mark.equals("I")) {
                    encounteredIp2 = true;
                }
                if (noGPAonI) {
                    if (lowp2.equals("I") || encounteredIp2)
                        nump2Gpa = 0;
                }
                break;
            case 3:
                nump3Points += totgp * pWeight;
                nump3Credits += pWeight;
                nump3Gpa = nump3Points / nump3Credits;

                if (mark.equals("I")) {
                    encounteredIp3 = true;
                }
                if (noGPAonI) {
                    if (lowp3.equals("I") || encounteredIp3)
                        nump3Gpa = 0;
                }

                break;
            case 4:
                // Four-semester courses move report period 4 into period 3 and report period 5
                // into period 4.
                if (semesters != 4) {
                    nump4Points += totgp * pWeight;
                    nump4Credits += pWeight;
                    nump4Gpa = nump4Points / nump4Credits;

                    if (mark.equals("I")) {
                        encounteredIp4 = true;
                    }
                    if (noGPAonI) {
                        if (lowp4.equals("I") || encounteredIp4)
                            nump4Gpa = 0;
                    }
                } else {
                    if (semesters == 4) {
                        nump3Points += totgp * pWeight;
                        nump3Credits += pWeight;
                        nump3Gpa = nump3Points / nump3Credits;

                        if (mark.equals("I")) {
                            encounteredIp3 = true;
                        }
                        if (noGPAonI) {
                            if (lowp3.equals("I") || encounteredIp3)
                                nump3Gpa = 0;
                        }

                    }
                }
                break;
            case 5:
                if (semesters != 4) {
                    nump5Points += totgp * pWeight;
                    nump5Credits += pWeight;
                    nump5Gpa = nump5Points / nump5Credits;

                    if (mark.equals("I")) {
                        encounteredIp5 = true;
                    }
                    if (noGPAonI) {
                        if (lowp5.equals("I") || encounteredIp5)
                            nump5Gpa = 0;
                    }
                } else {
                    if (semesters == 4) {
                        nump4Points += totgp * pWeight;
                        nump4Credits += pWeight;
                        nump4Gpa = nump4Points / nump4Credits;

                        if (mark.equals("I")) {
                            encounteredIp4 = true;
                        }
                        if (noGPAonI) {
                            if (lowp4.equals("I") || encounteredIp4)
                                nump4Gpa = 0;
                        }
                    }
                }
                break;
            case 6:
                nump6Points += totgp * pWeight;
                nump6Credits += pWeight;
                nump6Gpa = nump6Points / nump6Credits;

                if (mark.equals("I")) {
                    encounteredIp6 = true;
                }
                if (noGPAonI) {
                    if (lowp6.equals("I") || encounteredIp6)
                        nump6Gpa = 0;
                }
                break;
            case 7:
                nump7Points += totgp * pWeight;
                nump7Credits += pWeight;
                nump7Gpa = nump7Points / nump7Credits;

                if (mark.equals("I")) {
                    encounteredIp7 = true;
                }
                if (noGPAonI) {
                    if (lowp7.equals("I") || encounteredIp7)
                        nump7Gpa = 0;
                }

                break;
            case 8:
                nump8Points += totgp * pWeight;
                nump8Credits += pWeight;
                nump8Gpa = nump8Points / nump8Credits;

                if (mark.equals("I")) {
                    encounteredIp8 = true;
                }
                if (noGPAonI) {
                    if (lowp8.equals("I") || encounteredIp8)
                        nump8Gpa = 0;
                }

                break;
            default:
                break;
            }

            // Four-layout periods go by grgpny. Periods 1 and 2 also post half the credit to
            // semesters 1 and 2 for four-semester courses, and period 2 does so for course grade
            // 40 as well. Example: credit 1.0 posts 0.5 to the semester.
            if (gradeRecType.equals("P") && sched4x4 && isFour) {
            switch (gpny) {
            case 1:
                nump1Points += totgp * (pWeight);
                nump1Credits += pWeight;
                nump1Gpa = nump1Points / nump1Credits;
                if (mark.equals("I")) {
                    encounteredIp1 = true;
                }
                if (noGPAonI) {
                    if (lowp1.equals("I") || encounteredIp1)
                        nump1Gpa = 0;
                }


                if (semesters == 4) {
                    nums1Points += totgp * (credit / 2);
                    nums1Credits += credit / 2;
                    nums1Gpa = nums1Points / nums1Credits;

                    if (mark.equals("I")) {
                        encounteredIs1 = true;
                    }
                    if (noGPAonI) {
                        if (lows1.equals("I") || encounteredIs1)
                            nums1Gpa = 0;
                    }
                }
                break;
            case 2:
                nump2Points += totgp * (pWeight);
                nump2Credits += pWeight;
                nump2Gpa = nump2Points / nump2Credits;
                if (mark.equals("I")) {
                    encounteredIp2 = true;
                }
                if (noGPAonI) {
                    if (lowp2.equals("I") || encounteredIp2)
                        nump2Gpa = 0;
                }


                if (semesters == 4 | cor_grade.equals("40")) {
                    nums2Points += totgp * (credit / 2);
                    nums2Credits += credit / 2;
                    nums2Gpa = nums2Points / nums2Credits;

                    if (mark.equals("I")) {
                        encounteredIs2 = true;
                    }
                    if (noGPAonI) {
                        if (lows2.equals("I") || encounteredIs2)
                            nums2Gpa = 0;
                    }
                }
                break;
            case 3:
                nump3Points += totgp * (pWeight);
                nump3Credits += pWeight;
                nump3Gpa = nump3Points / nump3Credits;
                if (mark.equals("I")) {
                    encounteredIp3 = true;
                }
                if (noGPAonI) {
                    if (lowp3.equals("I") || encounteredIp3)
                        nump3Gpa = 0;
                }

                break;
            // grgpny 4: other courses go to period 4, while four-semester courses go to period 3
            // and post half credit to semester 3.
            case 4:
                if (semesters != 4) {
                    nump4Points += totgp * (pWeight);
                    nump4Credits += pWeight;
                    nump4Gpa = nump4Points / nump4Credits;
                    if (mark.equals("I")) {
                        encounteredIp4 = true;
                    }
                    if (noGPAonI) {
                        if (lowp4.equals("I") || encounteredIp4)
                            nump4Gpa = 0;
                    }

                } else {
                    if (semesters == 4 | cor_grade.equals("40")) {
                        nump3Points += totgp * (pWeight);
                        nump3Credits += pWeight;
                        nump3Gpa = nump3Points / nump3Credits;
                        if (mark.equals("I")) {
                            encounteredIp3 = true;
                        }
                        if (noGPAonI) {
                            if (lowp3.equals("I") || encounteredIp3)
                                nump3Gpa = 0;
                        }

                        nums3Points += totgp * (credit / 2);
                        nums3Credits += credit / 2;
                        nums3Gpa = nums3Points / nums3Credits;

                        if (mark.equals("I")) {
                            encounteredIs3 = true;
                        }
                        if (noGPAonI) {
                            if (lows3.equals("I") || encounteredIs3)
                                nums3Gpa = 0;
                        }
                    }
                }
                break;
            // grgpny 5 goes to period 4 and, with half credit, to semester 4.
            case 5:
                nump4Points += totgp * (pWeight);
                nump4Credits += pWeight;
                nump4Gpa = nump4Points / nump4Credits;

                if (mark.equals("I")) {
                    encounteredIp4 = true;
                }
                if (noGPAonI) {
                    if (lowp4.equals("I") || encounteredIp4)
                        nump4Gpa = 0;
                }


                nums4Points += totgp * (credit / 2);
                nums4Credits += credit / 2;
                nums4Gpa = nums4Points / nums4Credits;

                if (mark.equals("I")) {
                    encounteredIs4 = true;
                }
                if (noGPAonI) {
                    if (lows4.equals("I") || encounteredIs4)
                        nums4Gpa = 0;
                }
                break;
            default:
                break;
            }
            }

            // Semester records weight by credit rather than pWeight, so they are credit-weighted
            // even when the box is unticked.
            if (gradeRecType.equals("S") && sched2x8)
            switch (grdRecPrdInt) {
            case 1:
                nums1Points += totgp * (credit);
                nums1Credits += credit;
                nums1Gpa = nums1Points / nums1Credits;

                if (mark.equals("I")) {
                    encounteredIs1 = true;
                }
                if (noGPAonI) {
                    if (lows1.equals("I") || encounteredIs1)
                        nums1Gpa = 0;
                }
                break;
            case 2:
                nums2Points += totgp * (credit);
                nums2Credits += credit;
                nums2Gpa = nums2Points / nums2Credits;
                if (mark.equals("I")) {
                    encounteredIs2 = true;
                }
                if (noGPAonI) {
                    if (lows2.equals("I") || encounteredIs2)
                        nums2Gpa = 0;
                }

                break;
            default:
                break;
            }

            // 4x4 semester records go by grgpny. grgpny 3 on a four-semester or grade 40 course
            // posts half credit to year half 1 instead of semester 3.
            if (gradeRecType.equals("S") && sched4x4)
            switch (gpny) {
            case 1:
                nums1Points += totgp * (credit);
                nums1Credits += credit;
                nums1Gpa = nums1Points / nums1Credits;

                if (mark.equals("I")) {
                    encounteredIs1 = true;
                }
                if (noGPAonI) {
                    if (lows1.equals("I") || encounteredIs1)
                        nums1Gpa = 0;
                }
                break;
            case 2:
                nums2Points += totgp * (credit);
                nums2Credits += credit;
                nums2Gpa = nums2Points / nums2Credits;

                if (mark.equals("I")) {
                    encounteredIs2 = true;
                }
                if (noGPAonI) {
                    if (lows2.equals("I") || encounteredIs2)
                        nums2Gpa = 0;
                }
                break;
            case 3:
                if (semesters == 4 | cor_grade.equals("40")) {
                    numf1Points += totgp * (credit / 2);
                    numf1Credits += credit / 2;
                    numf1Gpa = numf1Points / numf1Credits;
                    if (mark.equals("I")) {
                        encounteredIf1 = true;
                    }
                    if (noGPAonI) {
                        if (lowf1.equals("I") || encounteredIf1)
                            numf1Gpa = 0;
                    }
                } else {
                    nums3Points += totgp * (credit);
                    nums3Credits += credit;
                    nums3Gpa = nums3Points / nums3Credits;
                    if (mark.equals("I")) {
                        encounteredIs3 = true;
                    }
                    if (noGPAonI) {
                        if (lows3.equals("I") || encounteredIs3)
                            nums3Gpa = 0;
                    }

                }
                break;
            case 4:
                nums4Points += totgp * (credit);
                nums4Credits += credit;
                nums4Gpa = nums4Points / nums4Credits;

                if (mark.equals("I")) {
                    encounteredIs4 = true;
                }
                if (noGPAonI) {
                    if (lows4.equals("I") || encounteredIs4)
                        nums4Gpa = 0;
                }
                break;
            default:
                break;
            }

            // Term records weight by pWeight, like period records.
            if (gradeRecType.equals("E") && sched2x8)
            switch (grdRecPrdInt) {
            case 1:
                nume1Points += totgp * (pWeight);
                nume1Credits += pWeight;
                nume1Gpa = nume1Points / nume1Credits;

                if (mark.equals("I")) {
                    encounteredIe1 = true;
                }
                if (noGPAonI) {
                    if (lowe1.equals("I") || encounteredIe1)
                        nume1Gpa = 0;
                }
                break;
            case 2:
                nume2Points += totgp * (pWeight);
                nume2Credits += pWeight;
                nume2Gpa = nume2Points / nume2Credits;

                if (mark.equals("I")) {
                    encounteredIe2 = true;
                }
                if (noGPAonI) {
                    if (lowe2.equals("I") || encounteredIe2)
                        nume2Gpa = 0;
                }
                break;
            default:
                break;
            }

            // 4x4 terms go by grgpny. 3 goes to term 1 for four-semester or grade 40 courses, and
            // 6 goes to term 2.
            if (gradeRecType.equals("E") && sched4x4)
            switch (gpny) {
            case 1:
                nume1Points += totgp * (pWeight);
                nume1Credits += pWeight;
                nume1Gpa = nume1Points / nume1Credits;

                if (mark.equals("I")) {
                    encounteredIe1 = true;
                }
                if (noGPAonI) {
                    if (lowe1.equals("I") || encounteredIe1)
                        nume1Gpa = 0;
                }
                break;
            case 2:
                nume2Points += totgp * (pWeight);
                nume2Credits += pWeight;
                nume2Gpa = nume2Points / nume2Credits;

                if (mark.equals("I")) {
                    encounteredIe2 = true;
                }
                if (noGPAonI) {
                    if (lowe2.equals("I") || encounteredIe2)
                        nume2Gpa = 0;
                }
                break;
            case 3:
                if (semesters == 4 | cor_grade.equals("40")) {
                    nume1Points += totgp * (pWeight);
                    nume1Credits += pWeight;
                    nume1Gpa = nume1Points / nume1Credits;
                    if (mark.equals("I")) {
                        encounteredIe1 = true;
                    }
                    if (noGPAonI) {
                        if (lowe1.equals("I") || encounteredIe1)
                            nume1Gpa = 0;
                    }
                } else {
                    nume3Points += totgp * (pWeight);
                    nume3Credits += pWeight;
                    nume3Gpa = nume3Points / nume3Credits;

                    if (mark.equals("I")) {
                        encounteredIe3 = true;
                    }
                    if (noGPAonI) {
                        if (lowe3.equals("I") || encounteredIe3)
                            nume3Gpa = 0;
                    }
                }
                break;
            case 4:
                nume4Points += totgp * (pWeight);
                nume4Credits += pWeight;
                nume4Gpa = nume4Points / nume4Credits;

                if (mark.equals("I")) {
                    encounteredIe4 = true;
                }
                if (noGPAonI) {
                    if (lowe4.equals("I") || encounteredIe4)
                        nume4Gpa = 0;
                }
                break;
            case 6:
                nume2Points += totgp * (pWeight);
                nume2Credits += pWeight;
                nume2Gpa = nume2Points / nume2Credits;

                if (mark.equals("I")) {
                    encounteredIe2 = true;
                }
                if (noGPAonI) {
                    if (lowe2.equals("I") || encounteredIe2)
                        nume2Gpa = 0;
                }
                break;
            default:
                break;
            }

            // 2x8 final records: only grrecperiod 1 counts, into year half 1, weighted by credit.
            if (gradeRecType.equals("F") && sched2x8)
            switch (grdRecPrdInt) {
            case 1:
                numf1Points += totgp * (credit);
                numf1Credits += credit;
                numf1Gpa = numf1Points / numf1Credits;
                if (mark.equals("I")) {
                    encounteredIf1 = true;
                }
                if (noGPAonI) {
                    if (lowf1.equals("I") || encounteredIf1)
                        numf1Gpa = 0;
                }
                break;
            default:
                break;
            }

            // 4x4 final records: grgpny 1 and 2 go into year half 1, and 3 to 6 into year half 2.
            if (gradeRecType.equals("F") && sched4x4)
            switch (gpny) {
            case 1:
            case 2:
                numf1Points += totgp * (credit);
                numf1Credits += credit;
                numf1Gpa = numf1Points / numf1Credits;
                if (mark.equals("I")) {
                    encounteredIf1 = true;
                }
                if (noGPAonI) {
                    if (lowf1.equals("I") || encounteredIf1)
                        numf1Gpa = 0;
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                numf2Points += totgp * (credit);
                numf2Credits += credit;
                numf2Gpa = numf2Points / numf2Credits;
                if (mark.equals("I")) {
                    encounteredIf2 = true;
                }
                if (noGPAonI) {
                    if (lowf2.equals("I") || encounteredIf2)
                        numf2Gpa = 0;
                }
                break;
            default:
                break;
            }
    }

  /**
   * Uses the same skip rules and buckets as calcBasicNumeric, but posts adj_totgp, which differs
   * from totgp only for honors courses in percent mode.
   */
  public void calcNumericAdjusted() {
    int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);
    adj_totgp = totgp; //no honor approach
    if ((mark.compareTo("F")>0) && (mark.compareTo("I") != 0)) {
      return;
    } //mark sorts after F and is not I
    else if ((mark.compareTo("I") == 0) && (includeIinGPA==false) && (noGPAonI==false) ) {
      return;
    } //I should not be included
    else if (omitCourse & omitNHonor) {
      return;
    } //course omitted
    else if (credit <= 0) {
      return;
    } //course not for credit
    if (percentHonor && honorCourse) { //percent honor selected and honor course yes then process the code to see which honorWeighting applies and change adj_totgp
      // Each match is computed fresh from totgp, so when the code matches several entries the last
      // one wins. Example: totgp 3.0 with code H equal to percentCode2 and percent2 0.1 gives 3.3.
      if (tmp_honorCode.equals(percentCode1)) {adj_totgp=totgp+(totgp*percent1);}
      if (tmp_honorCode.equals(percentCode2)) {adj_totgp=totgp+(totgp*percent2);}
      if (tmp_honorCode.equals(percentCode3)) {adj_totgp=totgp+(totgp*percent3);}
      if (tmp_honorCode.equals(percentCode4)) {adj_totgp=totgp+(totgp*percent4);}
    }
    //2x8 - Period
    if (gradeRecType.equals("P") && sched2x8) { //for period grade reports on the 2x8 schedule

      switch (grdRecPrdInt) {
        case 1:
          adj_nump1Points = adj_nump1Points + (adj_totgp * pWeight);
          adj_nump1Credits = adj_nump1Credits + pWeight;
          adj_nump1Gpa = (adj_nump1Points / adj_nump1Credits);
          if (mark.equals("I")) encounteredIp1 = true;
          if (noGPAonI && (lowp1.equals("I") || encounteredIp1)) adj_nump1Gpa = 0;
          break;
        case 2:
          adj_nump2Points = adj_nump2Points + (adj_totgp * pWeight);
          adj_nump2Credits = adj_nump2Credits + pWeight;
          adj_nump2Gpa = (adj_nump2Points / adj_nump2Credits);
          if (mark.equals("I")) encounteredIp2 = true;
          if (noGPAonI && (lowp2.equals("I") || encounteredIp2)) adj_nump2Gpa = 0;
          break;
        case 3:
          adj_nump3Points = adj_nump3Points + (adj_totgp * pWeight);
          adj_nump3Credits = adj_nump3Credits + pWeight;
          adj_nump3Gpa = (adj_nump3Points / adj_nump3Credits);
          if (mark.equals("I")) encounteredIp3 = true;
          if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) adj_nump3Gpa = 0;
          break;
        case 4:
          adj_nump4Points = adj_nump4Points + (adj_totgp * pWeight);
          adj_nump4Credits = adj_nump4Credits + pWeight;
          adj_nump4Gpa = (adj_nump4Points / adj_nump4Credits);
          if (mark.equals("I")) encounteredIp4 = true;
          if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) adj_nump4Gpa = 0;
          break;
        case 5:
          adj_nump5Points = adj_nump5Points + (adj_totgp * pWeight);
          adj_nump5Credits = adj_nump5Credits + pWeight;
          adj_nump5Gpa = (adj_nump5Points / adj_nump5Credits);
          if (mark.equals("I")) encounteredIp5 = true;
          if (noGPAonI && (lowp5.equals("I") || encounteredIp5)) adj_nump5Gpa = 0;
          break;
        case 6:
          adj_nump6Points = adj_nump6Points + (adj_totgp * pWeight);
          adj_nump6Credits = adj_nump6Credits + pWeight;
          adj_nump6Gpa = (adj_nump6Points / adj_nump6Credits);
          if (mark.equals("I")) encounteredIp6 = true;
          if (noGPAonI && (lowp6.equals("I") || encounteredIp6)) adj_nump6Gpa = 0;
          break;
      }
    }
    //Eight periods - Period
    if (gradeRecType.equals("P") && isEight) { //for period grade reports with eight periods
      switch (grdRecPrdInt) {
        case 1:
          adj_nump1Points = adj_nump1Points + (adj_totgp * pWeight);
          adj_nump1Credits = adj_nump1Credits + pWeight;
          adj_nump1Gpa = (adj_nump1Points / adj_nump1Credits);
          if (mark.equals("I")) encounteredIp1 = true;
          if (noGPAonI && (lowp1.equals("I") || encounteredIp1)) adj_nump1Gpa = 0;
          break;
        case 2:
          adj_nump2Points = adj_nump2Points + (adj_totgp * pWeight);
          adj_nump2Credits = adj_nump2Credits + pWeight;
          adj_nump2Gpa = (adj_nump2Points / adj_nump2Credits);
          if (mark.equals("I")) encounteredIp2 = true;
          if (noGPAonI && (lowp2.equals("I") || encounteredIp2)) adj_nump2Gpa = 0;
          break;
        case 3:
          adj_nump3Points = adj_nump3Points + (adj_totgp * pWeight);
          adj_nump3Credits = adj_nump3Credits + pWeight;
          adj_nump3Gpa = (adj_nump3Points / adj_nump3Credits);
          if (mark.equals("I")) encounteredIp3 = true;
          if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) adj_nump3Gpa = 0;
          break;
        case 4:
          if (semesters != 4) {
            adj_nump4Points = adj_nump4Points + (adj_totgp * pWeight);
            adj_nump4Credits = adj_nump4Credits + pWeight;
            adj_nump4Gpa = (adj_nump4Points / adj_nump4Credits);
            if (mark.equals("I")) encounteredIp4 = true;
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) adj_nump4Gpa = 0;
          } else { //four-semester course: report period 4 counts toward period 3
            adj_nump3Points = adj_nump3Points + (adj_totgp * pWeight);
            adj_nump3Credits = adj_nump3Credits + pWeight;
            adj_nump3Gpa = (adj_nump3Points / adj_nump3Credits);
            if (mark.equals("I")) encounteredIp3 = true;
            if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) adj_nump3Gpa = 0;
          }
          break;
        case 5:
          if (semesters != 4) {
            adj_nump5Points = adj_nump5Points + (adj_totgp * pWeight);
            adj_nump5Credits = adj_nump5Credits + pWeight;
            adj_nump5Gpa = (adj_nump5Points / adj_nump5Credits);
            if (mark.equals("I")) encounteredIp5 = true;
            if (noGPAonI && (lowp5.equals("I") || encounteredIp5)) adj_nump5Gpa = 0;
          } else { //four-semester course: report period 5 counts toward period 4
            adj_nump4Points = adj_nump4Points + (adj_totgp * pWeight);
            adj_nump4Credits = adj_nump4Credits + pWeight;
            adj_nump4Gpa = (adj_nump4Points / adj_nump4Credits);
            if (mark.equals("I")) encounteredIp4 = true;
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) adj_nump4Gpa = 0;
          }
          break;
        case 6:
          adj_nump6Points = adj_nump6Points + (adj_totgp * pWeight);
          adj_nump6Credits = adj_nump6Credits + pWeight;
          adj_nump6Gpa = (adj_nump6Points / adj_nump6Credits);
          if (mark.equals("I")) encounteredIp6 = true;
          if (noGPAonI && (lowp6.equals("I") || encounteredIp6)) adj_nump6Gpa = 0;
          break;
        case 7:
          adj_nump7Points = adj_nump7Points + (adj_totgp * pWeight);
          adj_nump7Credits = adj_nump7Credits + pWeight;
          adj_nump7Gpa = (adj_nump7Points / adj_nump7Credits);
          if (mark.equals("I")) encounteredIp7 = true;
          if (noGPAonI && (lowp7.equals("I") || encounteredIp7)) adj_nump7Gpa = 0;
          break;
        case 8:
          adj_nump8Points = adj_nump8Points + (adj_totgp * pWeight);
          adj_nump8Credits = adj_nump8Credits + pWeight;
          adj_nump8Gpa = (adj_nump8Points / adj_nump8Credits);
          if (mark.equals("I")) encounteredIp8 = true;
          if (noGPAonI && (lowp8.equals("I") || encounteredIp8)) adj_nump8Gpa = 0;
          break;
      }
    }
    //4x4 - Period
    if (gradeRecType.equals("P") && sched4x4 && isFour) { //for period grade reports on the 4x4 schedule
      // Four layout, routed the same way as in calcBasicNumeric.
      switch (gpny) {
        case 1:
          adj_nump1Points = adj_nump1Points + (adj_totgp * pWeight);
          adj_nump1Credits = adj_nump1Credits + pWeight;
          adj_nump1Gpa = (adj_nump1Points / adj_nump1Credits);
          if (mark.equals("I")) encounteredIp1 = true;
          if (noGPAonI && (lowp1.equals("I") || encounteredIp1)) adj_nump1Gpa = 0;
          if ((semesters == 4) | (cor_grade.equals("40"))) { //semester length course, semester 1 = credit/2
            adj_nums1Points = adj_nums1Points + (adj_totgp * (credit / 2));
            adj_nums1Credits = adj_nums1Credits + (credit / 2);
            adj_nums1Gpa = (adj_nums1Points / adj_nums1Credits);
            if (mark.equals("I")) encounteredIs1 = true;
            if (noGPAonI && (lows1.equals("I") || encounteredIs1)) adj_nums1Gpa = 0;
         }
         break;
        case 2:
          adj_nump2Points = adj_nump2Points + (adj_totgp * pWeight);
          adj_nump2Credits = adj_nump2Credits + pWeight;
          adj_nump2Gpa = (adj_nump2Points / adj_nump2Credits);
          if (mark.equals("I")) encounteredIp2 = true;
          if (noGPAonI && (lowp2.equals("I") || encounteredIp2)) adj_nump2Gpa = 0;
          if ((semesters == 4) | (cor_grade.equals("40"))) { //semester length course, semester 2 = credit/2
            adj_nums2Points = adj_nums2Points + (adj_totgp * (credit / 2));
            adj_nums2Credits = adj_nums2Credits + (credit / 2);
            adj_nums2Gpa = (adj_nums2Points / adj_nums2Credits);
            if (mark.equals("I")) encounteredIs2 = true;
            if (noGPAonI && (lows2.equals("I") || encounteredIs2)) adj_nums2Gpa = 0;
          }
          break;
        case 3:
          adj_nump3Points = adj_nump3Points + (adj_totgp * pWeight);
          adj_nump3Credits = adj_nump3Credits + pWeight;
          adj_nump3Gpa = (adj_nump3Points / adj_nump3Credits);
          if (mark.equals("I")) encounteredIp3 = true;
          if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) adj_nump3Gpa = 0;
          break;
        case 4:
          if (semesters != 4) {
            adj_nump4Points = adj_nump4Points + (adj_totgp * pWeight);
            adj_nump4Credits = adj_nump4Credits + pWeight;
            adj_nump4Gpa = (adj_nump4Points / adj_nump4Credits);
            if (mark.equals("I")) encounteredIp4 = true;
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) adj_nump4Gpa = 0;
            break;
          }
          if ((semesters == 4) | (cor_grade.equals("40"))) { //four-semester course: counts toward period 3 and semester 3 = credit/2
            adj_nump3Points = adj_nump3Points + (adj_totgp * pWeight);
            adj_nump3Credits = adj_nump3Credits + pWeight;
            adj_nump3Gpa = (adj_nump3Points / adj_nump3Credits);
            if (mark.equals("I")) encounteredIp3 = true;
            if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) adj_nump3Gpa = 0;
            adj_nums3Points = adj_nums3Points + (adj_totgp * (credit / 2));
            adj_nums3Credits = adj_nums3Credits + (credit / 2);
            adj_nums3Gpa = (adj_nums3Points / adj_nums3Credits);
            if (mark.equals("I")) encounteredIs3 = true;
            if (noGPAonI && (lows3.equals("I") || encounteredIs3)) adj_nums3Gpa = 0;
          }
          break;
        case 5:
          adj_nump4Points = adj_nump4Points + (adj_totgp * pWeight);
          adj_nump4Credits = adj_nump4Credits + pWeight;
          adj_nump4Gpa = (adj_nump4Points / adj_nump4Credits);
          if (mark.equals("I")) encounteredIp4 = true;
          if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) adj_nump4Gpa = 0;
          adj_nums4Points = adj_nums4Points + (adj_totgp * (credit / 2));
          adj_nums4Credits = adj_nums4Credits + (credit / 2);
          adj_nums4Gpa = (adj_nums4Points / adj_nums4Credits);
          if (mark.equals("I")) encounteredIs4 = true;
          if (noGPAonI && (lows4.equals("I") || encounteredIs4)) adj_nums4Gpa = 0;
          break;
      }
    }
    //2x8 - Semester
    if (gradeRecType.equals("S") && sched2x8) { //for semester grade reports on the 2x8 schedule
      // 2x8 semester records by grrecperiod, weighted by credit.
      switch (grdRecPrdInt) {
        case 1:
          adj_nums1Points = adj_nums1Points + (adj_totgp * credit);
          adj_nums1Credits = adj_nums1Credits + credit;
          adj_nums1Gpa = (adj_nums1Points / adj_nums1Credits);
          if (mark.equals("I")) encounteredIs1 = true;
          if (noGPAonI && (lows1.equals("I") || encounteredIs1)) adj_nums1Gpa = 0;
          break;
        case 2:
          adj_nums2Points = adj_nums2Points + (adj_totgp * credit);
          adj_nums2Credits = adj_nums2Credits + credit;
          adj_nums2Gpa = (adj_nums2Points / adj_nums2Credits);
          if (mark.equals("I")) encounteredIs2 = true;
          if (noGPAonI && (lows2.equals("I") || encounteredIs2)) adj_nums2Gpa = 0;
          break;
      }
    }
    //4x4 - Semester
    if (gradeRecType.equals("S") && sched4x4) { //for semester grade reports on the 4x4 schedule
      // 4x4 semester records by grgpny, with grgpny 3 sent to year half 1 for four-semester or
      // grade 40 courses.
      switch (gpny) {
        case 1:
          adj_nums1Points = adj_nums1Points + (adj_totgp * credit);
          adj_nums1Credits = adj_nums1Credits + credit;
          adj_nums1Gpa = (adj_nums1Points / adj_nums1Credits);
          if (mark.equals("I")) encounteredIs1 = true;
          if (noGPAonI && (lows1.equals("I") || encounteredIs1)) adj_nums1Gpa = 0;
          break;
        case 2:
          adj_nums2Points = adj_nums2Points + (adj_totgp * credit);
          adj_nums2Credits = adj_nums2Credits + credit;
          adj_nums2Gpa = (adj_nums2Points / adj_nums2Credits);
          if (mark.equals("I")) encounteredIs2 = true;
          if (noGPAonI && (lows2.equals("I") || encounteredIs2)) adj_nums2Gpa = 0;
          break;
        case 3:
          if ((semesters == 4) | (cor_grade.equals("40"))) { //semester length course, counts toward year 1 = credit/2
            adj_numf1Points = adj_numf1Points + (adj_totgp * (credit / 2));
            adj_numf1Credits = adj_numf1Credits + (credit / 2);
            adj_numf1Gpa = (adj_numf1Points / adj_numf1Credits);
            if (mark.equals("I")) encounteredIf1 = true;
            if (noGPAonI && (lowf1.equals("I") || encounteredIf1)) adj_numf1Gpa = 0;
          } else {
            adj_nums3Points = adj_nums3Points + (adj_totgp * credit);
            adj_nums3Credits = adj_nums3Credits + credit;
            adj_nums3Gpa = (adj_nums3Points / adj_nums3Credits);
            if (mark.equals("I")) encounteredIs3 = true;
            if (noGPAonI && (lows3.equals("I") || encounteredIs3)) adj_nums3Gpa = 0;
          }
          break;
        case 4:
          adj_nums4Points = adj_nums4Points + (adj_totgp * credit);
          adj_nums4Credits = adj_nums4Credits + credit;
          adj_nums4Gpa = (adj_nums4Points / adj_nums4Credits);
          if (mark.equals("I")) encounteredIs4 = true;
          if (noGPAonI && (lows4.equals("I") || encounteredIs4)) adj_nums4Gpa = 0;
          break;
      }
    }
    //2x8 - Term
    if (gradeRecType.equals("E") && sched2x8) { //for term grade reports on the 2x8 schedule
      // 2x8 term records by grrecperiod, weighted by pWeight.
      switch (grdRecPrdInt) {
        case 1:
          adj_nume1Points = adj_nume1Points + (adj_totgp * pWeight);
          adj_nume1Credits = adj_nume1Credits + pWeight;
          adj_nume1Gpa = (adj_nume1Points / adj_nume1Credits);
          if (mark.equals("I")) encounteredIe1 = true;
          if (noGPAonI && (lowe1.equals("I") || encounteredIe1)) adj_nume1Gpa = 0;
          break;
        case 2:
          adj_nume2Points = adj_nume2Points + (adj_totgp * pWeight);
          adj_nume2Credits = adj_nume2Credits + pWeight;
          adj_nume2Gpa = (adj_nume2Points / adj_nume2Credits);
          if (mark.equals("I")) encounteredIe2 = true;
          if (noGPAonI && (lowe2.equals("I") || encounteredIe2)) adj_nume2Gpa = 0;
          break;
      }
    }
    //4x4 - Term
    if (gradeRecType.equals("E") && sched4x4) { //for term grade reports on the 4x4 schedule
      // 4x4 term records by grgpny. 3 goes to term 1 for four-semester or grade 40 courses, and 6
      // goes to term 2.
      switch (gpny) {
        case 1:
          adj_nume1Points = adj_nume1Points + (adj_totgp * pWeight);
          adj_nume1Credits = adj_nume1Credits + pWeight;
          adj_nume1Gpa = (adj_nume1Points / adj_nume1Credits);
          if (mark.equals("I")) encounteredIe1 = true;
          if (noGPAonI && (lowe1.equals("I") || encounteredIe1)) adj_nume1Gpa = 0;
          break;
        case 2:
          adj_nume2Points = adj_nume2Points + (adj_totgp * pWeight);
          adj_nume2Credits = adj_nume2Credits + pWeight;
          adj_nume2Gpa = (adj_nume2Points / adj_nume2Credits);
          if (mark.equals("I")) encounteredIe2 = true;
          if (noGPAonI && (lowe2.equals("I") || encounteredIe2)) adj_nume2Gpa = 0;
          break;
        case 3:
          if ((semesters == 4) | (cor_grade.equals("40"))) { //semester length course, counts toward term 1
            adj_nume1Points = adj_nume1Points + (adj_totgp * pWeight);
            adj_nume1Credits = adj_nume1Credits + pWeight;
            adj_nume1Gpa = (adj_nume1Points / adj_nume1Credits);
            if (mark.equals("I")) encounteredIe1 = true;
            if (noGPAonI && (lowe1.equals("I") || encounteredIe1)) adj_nume1Gpa = 0;
          } else {
            adj_nume3Points = adj_nume3Points + (adj_totgp * pWeight);
            adj_nume3Credits = adj_nume3Credits + pWeight;
            adj_nume3Gpa = (adj_nume3Points / adj_nume3Credits);
            if (mark.equals("I")) encounteredIe3 = true;
            if (noGPAonI && (lowe3.equals("I") || encounteredIe3)) adj_nume3Gpa = 0;
          }
          break;
        case 4:
          adj_nume4Points = adj_nume4Points + (adj_totgp * pWeight);
          adj_nume4Credits = adj_nume4Credits + pWeight;
          adj_nume4Gpa = (adj_nume4Points / adj_nume4Credits);
          if (mark.equals("I")) encounteredIe4 = true;
          if (noGPAonI && (lowe4.equals("I") || encounteredIe4)) adj_nume4Gpa = 0;
          break;
        case 6:
          adj_nume2Points = adj_nume2Points + (adj_totgp * pWeight);
          adj_nume2Credits = adj_nume2Credits + pWeight;
          adj_nume2Gpa = (adj_nume2Points / adj_nume2Credits);
          if (mark.equals("I")) encounteredIe2 = true;
          if (noGPAonI && (lowe2.equals("I") || encounteredIe2)) adj_nume2Gpa = 0;
          break;
      }
    }
    //2x8 - Full Year
    if (gradeRecType.equals("F") && sched2x8) { //if 2x8 year grade reports
      // 2x8 final records: grrecperiod 1 only.
      switch (grdRecPrdInt) {
        case 1:
          adj_numf1Points = adj_numf1Points + (adj_totgp * credit);
          adj_numf1Credits = adj_numf1Credits + credit;
          adj_numf1Gpa = (adj_numf1Points / adj_numf1Credits);
          if (mark.equals("I")) encounteredIf1 = true;
          if (noGPAonI && (lowf1.equals("I") || encounteredIf1)) adj_numf1Gpa = 0;
          break;
      }
    }
    //4x4 - Full Year
    if (gradeRecType.equals("F") && sched4x4) { //if 4x4 year grade reports
      // 4x4 final records: grgpny 1 and 2 go to year half 1, and 3 to 6 to year half 2.
      switch (gpny) {
        case 1:
        case 2:
          adj_numf1Points = adj_numf1Points + (adj_totgp * credit);
          adj_numf1Credits = adj_numf1Credits + credit;
          adj_numf1Gpa = (adj_numf1Points / adj_numf1Credits);
          if (mark.equals("I")) encounteredIf1 = true;
          if (noGPAonI && (lowf1.equals("I") || encounteredIf1)) adj_numf1Gpa = 0;
          break;
        case 3:
        case 4:
        case 5:
        case 6:
          adj_numf2Points = adj_numf2Points + (adj_totgp * credit);
          adj_numf2Credits = adj_numf2Credits + credit;
          adj_numf2Gpa = (adj_numf2Points / adj_numf2Credits);
          if (mark.equals("I")) encounteredIf2 = true;
          if (noGPAonI && (lowf2.equals("I") || encounteredIf2)) adj_numf2Gpa = 0;
          break;
      }
    }
  } // calcNumericAdjusted()

    /**
     * Alpha counterpart of calcBasicNumeric. It uses the same skip rules and buckets, but posts
     * the quality point alpqp instead of grtotgp. Example: quality points 4 and 3 in period 1 with
     * weight 1 give 7 over 2, a GPA of 3.5.
     */
    public void calcBasicAlpha() {
        int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);

        if ((mark.compareTo("F") > 0) && (!mark.equals("I")))
            return;   // Mark is below the grade cutoff

        if ((mark.equals("I")) && ((includeIinGPA != true) && (noGPAonI != true)))
            return;
        
        if (omitCourse & omitNHonor)       // Skip an omitted non-honors course
            return;

        if (credit <= 0)                       // Course has no credit
            return;

// 2x8 Basic Alpha P type
        if (gradeRecType.equals("P") && sched2x8) {
            // 2x8 period records by grrecperiod 1 to 6.
            switch (grdRecPrdInt) {
                case 1:
                    alpp1Points = alpp1Points + (alpqp * pWeight);
                    alpp1Credits = alpp1Credits + (pWeight);
                    alpp1Gpa = alpp1Points / alpp1Credits;
                    if (mark.equals("I"))
                        encounteredIp1 = true;
                    // With noGPAonI set, an incomplete in this period zeroes the period GPA
                    if ((noGPAonI) && ((lowp1.equals("I")) || (encounteredIp1 == true)))
                        alpp1Gpa = 0;
                    break;
                case 2:
                    alpp2Points = alpp2Points + (alpqp * pWeight);
                    alpp2Credits = alpp2Credits + (pWeight);
                    alpp2Gpa = alpp2Points / alpp2Credits;
                    if (mark.equals("I"))
                        encounteredIp2 = true;
                    if ((noGPAonI) && ((lowp2.equals("I")) || (encounteredIp2 == true)))
                        alpp2Gpa = 0;
                    break;
                case 3:
                    alpp3Points = alpp3Points + (alpqp * pWeight);
                    alpp3Credits = alpp3Credits + (pWeight);
                    alpp3Gpa = alpp3Points / alpp3Credits;
                    if (mark.equals("I"))
                        encounteredIp3 = true;
                    if ((noGPAonI) && ((lowp3.equals("I")) || (encounteredIp3 == true)))
                        alpp3Gpa = 0;
                    break;
                case 4:
                    alpp4Points = alpp4Points + (alpqp * pWeight);
                    alpp4Credits = alpp4Credits + (pWeight);
                    alpp4Gpa = alpp4Points / alpp4Credits;
                    if (mark.equals("I")) 
                        encounteredIp4 = true;
                    if ((noGPAonI) && ((lowp4.equals("I")) || (encounteredIp4 == true)))
                        alpp4Gpa = 0;
                    break;
                case 5:
                    alpp5Points = alpp5Points + (alpqp * pWeight);
                    alpp5Credits = alpp5Credits + (pWeight);
                    alpp5Gpa = alpp5Points / alpp5Credits;
                    if (mark.equals("I"))
                        encounteredIp5 = true;
                    if ((noGPAonI) && ((lowp5.equals("I")) || (encounteredIp5 == true)))
                        alpp5Gpa = 0;
                    break;
                case 6:
                    alpp6Points = alpp6Points + (alpqp * pWeight);
                    alpp6Credits = alpp6Credits + (pWeight);
                    alpp6Gpa = alpp6Points / alpp6Credits;
                    if (mark.equals("I"))
                        encounteredIp6 = true;
                    if ((noGPAonI) && ((lowp6.equals("I")) || (encounteredIp6 == true)))
                        alpp6Gpa = 0;
                    break;
            } //switch
        }
// end if 2x8 Basic Alpha

        //  8 section schedule - P-type basic alpha data
        if (gradeRecType.equals("P") && isEight) {
            // Eight layout: four-semester courses shift periods 4 and 5 down by one.
            switch (grdRecPrdInt) {
                case 1:
                    alpp1Points = alpp1Points + (alpqp * pWeight);
                    alpp1Credits = alpp1Credits + (pWeight);
                    alpp1Gpa = alpp1Points / alpp1Credits;
                    if (mark.equals("I"))
                        encounteredIp1 = true;
                    if ((noGPAonI) && ((lowp1.equals("I")) || (encounteredIp1 == true)))
                        alpp1Gpa = 0;
                    break;
                case 2:
                    alpp2Points = alpp2Points + (alpqp * pWeight);
                    alpp2Credits = alpp2Credits + (pWeight);
                    alpp2Gpa = alpp2Points / alpp2Credits;
                    if (mark.equals("I"))
                        encounteredIp2 = true;
                    if ((noGPAonI) && ((lowp2.equals("I")) || (encounteredIp2 == true)))
                        alpp2Gpa = 0;
                    break;
                case 3:
                    alpp3Points = alpp3Points + (alpqp * pWeight);
                    alpp3Credits = alpp3Credits + (pWeight);
                    alpp3Gpa = alpp3Points / alpp3Credits;
                    if (mark.equals("I"))
                        encounteredIp3 = true;
                    if ((noGPAonI) && ((lowp3.equals("I")) || (encounteredIp3 == true)))
                        alpp3Gpa = 0;
                    break;

                case 4:
                    if (semesters != 4) {
                        alpp4Points = alpp4Points + (alpqp * pWeight);
                        alpp4Credits = alpp4Credits + (pWeight);
                        alpp4Gpa = alpp4Points / alpp4Credits;
                        if (mark.equals("I"))
                            encounteredIp4 = true;
                        if ((noGPAonI) && ((lowp4.equals("I")) || (encounteredIp4 == true)))
                            alpp4Gpa = 0;
                    }   // If semesters != 4
                    else if (semesters == 4) {
                        alpp3Points = alpp3Points + (alpqp * pWeight);
                        alpp3Credits = alpp3Credits + (pWeight);
                        alpp3Gpa = alpp3Points / alpp3Credits;
                        if (mark.equals("I"))
                            encounteredIp3 = true;
                        if ((noGPAonI) && ((lowp3.equals("I")) || (encounteredIp3 == true)))
                            alpp3Gpa = 0;
                    }   // End if semesters == 4
                    break;
                case 5:
                    if (semesters != 4) {
                        alpp5Points = alpp5Points + (alpqp * pWeight);
                        alpp5Credits = alpp5Credits + (pWeight);
                        alpp5Gpa = alpp5Points / alpp5Credits;
                        if (mark.equals("I"))
                            encounteredIp5 = true;
                        if ((noGPAonI) && ((lowp5.equals("I")) || (encounteredIp5 == true)))
                            alpp5Gpa = 0;
                    }   // If semesters != 4
                    else if (semesters == 4) {
                        alpp4Points = alpp4Points + (alpqp * pWeight);
                        alpp4Credits = alpp4Credits + (pWeight);
                        alpp4Gpa = alpp4Points / alpp4Credits;
                        if (mark.equals("I"))
                            encounteredIp4 = true;
                        if ((noGPAonI) && ((lowp4.equals("I")) || (encounteredIp4 == true)))
                            alpp4Gpa = 0;
                    }   // End if semesters == 4
                    break;
                case 6:
                    alpp6Points = alpp6Points + (alpqp * pWeight);
                    alpp6Credits = alpp6Credits + (pWeight);
                    alpp6Gpa = alpp6Points / alpp6Credits;
                    if (mark.equals("I")) 
                        encounteredIp6 = true;
                    if ((noGPAonI) && ((lowp6.equals("I")) || (encounteredIp6 == true)))
                        alpp6Gpa = 0;
                    break;
                case 7:
                    alpp7Points = alpp7Points + (alpqp * pWeight);
                    alpp7Credits = alpp7Credits + (pWeight);
                    alpp7Gpa = alpp7Points / alpp7Credits;
                    if (mark.equals("I"))
                        encounteredIp7 = true;
                    if ((noGPAonI) && ((lowp7.equals("I")) || (encounteredIp7 == true)))
                        alpp7Gpa = 0;
                    break;
                case 8:
                    alpp8Points = alpp8Points + (alpqp * pWeight);
                    alpp8Credits = alpp8Credits + (pWeight);
                    alpp8Gpa = alpp8Points / alpp8Credits;
                    if (mark.equals("I"))
                        encounteredIp8 = true;
                    if ((noGPAonI) && ((lowp8.equals("I")) || (encounteredIp8 == true)))
                        alpp8Gpa = 0;
                    break;
            } // end switch
        }
//  - end 8 section schedule P-type basic alpha

//  4x4 Basic Alpha Semesters Data
        if (gradeRecType.equals("P") && (sched4x4) && (isFour)) {
            // Four layout by grgpny. Periods 1 and 2 also feed semesters 1 and 2 with half credit
            // for four-semester or grade 40 courses.
            switch (gpny) {
                case 1:
                    alpp1Points = alpp1Points + (alpqp * pWeight);
                    alpp1Credits = alpp1Credits + (pWeight);
                    alpp1Gpa = alpp1Points / alpp1Credits;
                    if (mark.equals("I")) 
                        encounteredIp1 = true;
                    if ((noGPAonI) && ((lowp1.equals("I")) || (encounteredIp1 == true)))
                        alpp1Gpa = 0;
                    // Half the credit also goes to the first semester
                    if (((semesters == 4) | (cor_grade.equals("40")))) {
                        alps1Points = alps1Points + (alpqp * (credit / 2));
                        alps1Credits = alps1Credits + (credit / 2);
                        alps1Gpa = alps1Points / alps1Credits;
                        if (mark.equals("I"))
                            encounteredIs1 = true;
                        if ((noGPAonI) && ((lows1.equals("I")) || (encounteredIs1 == true)))
                            alps1Gpa = 0;
                    }
                    break;

                case 2:
                    alpp2Points = alpp2Points + (alpqp * pWeight);
                    alpp2Credits = alpp2Credits + (pWeight);
                    alpp2Gpa = alpp2Points / alpp2Credits;
                    if (mark.equals("I")) 
                        encounteredIp2 = true;
                    if ((noGPAonI) && ((lowp2.equals("I")) || (encounteredIp2 == true)))
                        alpp2Gpa = 0;
                    // Half the credit also goes to the second semester
                    if ((semesters == 4 | cor_grade.equals("40"))) {
                        alps2Points = alps2Points + (alpqp * (credit / 2));
                        alps2Credits = alps2Credits + (credit / 2);
                        alps2Gpa = alps2Points / alps2Credits;
                        if (mark.equals("I")) encounteredIs2 = true;
                        if ((noGPAonI) && ((lows2.equals("I")) || (encounteredIs2 == true)))
                            alps2Gpa = 0;
                    }
                    break;

                case 3:
                    alpp3Points = alpp3Points + (alpqp * pWeight);
                    alpp3Credits = alpp3Credits + (pWeight);
                    alpp3Gpa = alpp3Points / alpp3Credits;
                    if (mark.equals("I")) 
                        encounteredIp3 = true;
                    if ((noGPAonI) && ((lowp3.equals("I")) || (encounteredIp3 == true)))
                        alpp3Gpa = 0;
                    break;

                // grgpny 4: four-semester or grade 40 courses post to period 3 and, with half
                // credit, to semester 3. Other courses post to period 4.
                case 4:
                    // Posted to the third period and third semester
                    if ((semesters == 4 | cor_grade.equals("40"))) {
                        alpp3Points = alpp3Points + (alpqp * (pWeight));
                        alpp3Credits = alpp3Credits + (pWeight);
                        alpp3Gpa = alpp3Points / alpp3Credits;
                        if (mark.equals("I")) 
                            encounteredIp3 = true;
                        if ((noGPAonI) && ((lowp3.equals("I")) || (encounteredIp3 == true)))
                            alpp3Gpa = 0;
                        alps3Points = alps3Points + (alpqp * (credit / 2));
                        alps3Credits = alps3Credits + (credit / 2);
                        alps3Gpa = alps3Points / alps3Credits;
                        if (mark.equals("I")) encounteredIs3 = true;
                        if ((noGPAonI) && ((lows3.equals("I")) || (encounteredIs3 == true)))
                            alps3Gpa = 0;
                    }
                    else {
                        // Otherwise posted to the fourth period
                        alpp4Points = alpp4Points + (alpqp * pWeight);
                        alpp4Credits = alpp4Credits + (pWeight);
                        alpp4Gpa = alpp4Points / alpp4Credits;
                        if (mark.equals("I")) encounteredIp4 = true;
                        if ((noGPAonI) && ((lowp4.equals("I")) || (encounteredIp4 == true)))
                            alpp4Gpa = 0;
                    }
                    break;

                case 5:
                    // Fifth grading period is posted to the fourth period and fourth semester
                    alpp4Points = alpp4Points + (alpqp * (pWeight));
                    alpp4Credits = alpp4Credits + (pWeight);
                    alpp4Gpa = alpp4Points / alpp4Credits;
                    if (mark.equals("I"))
                        encounteredIp4 = true;
                    if ((noGPAonI) && ((lowp4.equals("I")) || (encounteredIp4 == true)))
                        alpp4Gpa = 0;
                    alps4Points = alps4Points + (alpqp * (credit / 2));
                    alps4Credits = alps4Credits + (credit / 2);
                    alps4Gpa = alps4Points / alps4Credits;
                    if (mark.equals("I")) encounteredIs4 = true;
                    if ((noGPAonI) && ((lows4.equals("I")) || (encounteredIs4 == true)))
                        alps4Gpa = 0;
                    break;
            }
        }
// End if 4x4 Basic Alpha Objects


// S-type reports with semesters
        if (gradeRecType.equals("S") && sched2x8) {
            // 2x8 semester records by grrecperiod, weighted by credit.
            switch (grdRecPrdInt) {
                case 1:
                    alps1Points = alps1Points + (alpqp * credit);
                    alps1Credits = alps1Credits + (credit);
                    alps1Gpa = alps1Points / alps1Credits;
                    if (mark.equals("I"))
                        encounteredIs1 = true;
                    if ((noGPAonI) && ((lows1.equals("I")) || (encounteredIs1 == true)))
                        alps1Gpa = 0;
                    break;
                case 2:
                    alps2Points = alps2Points + (alpqp * credit);
                    alps2Credits = alps2Credits + (credit);
                    alps2Gpa = alps2Points / alps2Credits;
                    if (mark.equals("I"))
                        encounteredIs2 = true;
                    if ((noGPAonI) && ((lows2.equals("I")) || (encounteredIs2 == true)))
                        alps2Gpa = 0;
                    break;
            }  // end of grdRecPrdInt /switch
        } // end of semester objects


// S-type reports with semesters
        if (gradeRecType.equals("S") && (sched4x4)) {
            // 4x4 semester records by grgpny.
            switch (gpny) {
                case 1:
                    alps1Points = alps1Points + (alpqp * (credit));
                    alps1Credits = alps1Credits + (credit);
                    alps1Gpa = alps1Points / alps1Credits;
                    if (mark.equals("I"))
                        encounteredIs1 = true;
                    if ((noGPAonI) && ((lows1.equals("I")) || (encounteredIs1 == true)))
                        alps1Gpa = 0;
                    break;
                case 2:
                    alps2Points = alps2Points + (alpqp * (credit));
                    alps2Credits = alps2Credits + (credit);
                    alps2Gpa = alps2Points / alps2Credits;
                    if (mark.equals("I"))
                        encounteredIs2 = true;
                    if ((noGPAonI) && ((lows2.equals("I")) || (encounteredIs2 == true)))
                        alps2Gpa = 0;
                    break;
                // grgpny 3 on a four-semester or grade 40 course goes to year half 1 with half
                // credit, otherwise to semester 3.
                case 3:
                    if (semesters == 4 | cor_grade.equals("40")) {
                        alpf1Points = alpf1Points + (alpqp * (credit / 2));
                        alpf1Credits = alpf1Credits + (credit / 2);
                        alpf1Gpa = alpf1Points / alpf1Credits;
                        if (mark.equals("I"))
                            encounteredIf1 = true;
                        if ((noGPAonI) && ((lowf1.equals("I")) || (encounteredIf1 == true)))
                            alpf1Gpa = 0;
                        break;
                    }
                    else {
                        alps3Points = alps3Points + (alpqp * (credit));
                        alps3Credits = alps3Credits + (credit);
                        alps3Gpa = alps3Points / alps3Credits;
                        if (mark.equals("I")) 
                            encounteredIs3 = true;
                        if ((noGPAonI) && ((lows3.equals("I")) || (encounteredIs3 == true)))
                            alps3Gpa = 0;
                        break;
                    }
                case 4:
                    alps4Points = alps4Points + (alpqp * (credit));
                    alps4Credits = alps4Credits + (credit);
                    alps4Gpa = alps4Points / alps4Credits;
                    if (mark.equals("I")) encounteredIs4 = true;
                    if ((noGPAonI) && ((lows4.equals("I")) || (encounteredIs4 == true)))
                        alps4Gpa = 0;
                    break;
            }  // end of gpny switch
        } // end of semester objects

// E-type elements with paired sems
        if (gradeRecType.equals("E") && sched2x8) {
            // 2x8 term records by grrecperiod, weighted by pWeight.
            switch (grdRecPrdInt) {
                case 1:
                    alpe1Points = alpe1Points + (alpqp * pWeight);
                    alpe1Credits = alpe1Credits + (pWeight);
                    alpe1Gpa = alpe1Points / alpe1Credits;
                    if (mark.equals("I"))
                        encounteredIe1 = true;
                    if ((noGPAonI) && ((lowe1.equals("I")) || (encounteredIe1 == true)))
                        alpe1Gpa = 0;
                    break;

                case 2:
                    alpe2Points = alpe2Points + (alpqp * pWeight);
                    alpe2Credits = alpe2Credits + (pWeight);
                    alpe2Gpa = alpe2Points / alpe2Credits;
                    if (mark.equals("I"))
                        encounteredIe2 = true;
                    if ((noGPAonI) && ((lowe2.equals("I")) || (encounteredIe2 == true)))
                        alpe2Gpa = 0;
                    break;
                }
        }
// end E- sem - p.

        if (gradeRecType.equals("E") &&  sched4x4) {
            // 4x4 term records by grgpny. 3 goes to term 1 for four-semester or grade 40 courses,
            // and 6 goes to term 2.
            switch (gpny) {
                case 1:
                    alpe1Points = alpe1Points + (alpqp * pWeight);
                    alpe1Credits = alpe1Credits + (pWeight);
                    alpe1Gpa = alpe1Points / alpe1Credits;
                    if (mark.equals("I"))
                        encounteredIe1 = true;
                    if ((noGPAonI) && ((lowe1.equals("I")) || (encounteredIe1 == true)))
                        alpe1Gpa = 0;
                    break;
                case 2:
                    alpe2Points = alpe2Points + (alpqp * pWeight);
                    alpe2Credits = alpe2Credits + (pWeight);
                    alpe2Gpa = alpe2Points / alpe2Credits;
                    if (mark.equals("I"))
                        encounteredIe2 = true;
                    if ((noGPAonI) && ((lowe2.equals("I")) || (encounteredIe2 == true)))
                        alpe2Gpa = 0;
                    break;
                case 3:
                    if (semesters == 4 | cor_grade.equals("40")) {
                        // Period 3 is posted to the first element here
                        alpe1Points = alpe1Points + (alpqp * pWeight);
                        alpe1Credits = alpe1Credits + (pWeight);
                        alpe1Gpa = alpe1Points / alpe1Credits;
                        if (mark.equals("I"))
                            encounteredIe1 = true;
                        if ((noGPAonI) && ((lowe1.equals("I")) || (encounteredIe1 == true)))
                            alpe1Gpa = 0;
                        break;
                }
                else {
                    alpe3Points = alpe3Points + (alpqp * pWeight);
                    alpe3Credits = alpe3Credits + (pWeight);
                    alpe3Gpa = alpe3Points / alpe3Credits;
                    if (mark.equals("I"))
                        encounteredIe3 = true;
                    if ((noGPAonI) && ((lowe3.equals("I")) || (encounteredIe3 == true)))
                        alpe3Gpa = 0;
                    break;
                }
            case 4:
                alpe4Points = alpe4Points + (alpqp * pWeight);
                alpe4Credits = alpe4Credits + (pWeight);
                alpe4Gpa = alpe4Points / alpe4Credits;
                if (mark.equals("I"))
                    encounteredIe4 = true;
                if ((noGPAonI) && ((lowe4.equals("I")) || (encounteredIe4 == true)))
                    alpe4Gpa = 0;
                break;
            case 6:
                //  Sixth grading period is posted to the second element
                alpe2Points = alpe2Points + (alpqp * pWeight);
                alpe2Credits = alpe2Credits + (pWeight);
                alpe2Gpa = alpe2Points / alpe2Credits;
                if (mark.equals("I"))
                    encounteredIe2 = true;
                if ((noGPAonI) && ((lowe2.equals("I")) || (encounteredIe2 == true)))
                    alpe2Gpa = 0;
                break;
        }
        }
//  end 4x4 E-type

// 2x8 F-type, elements without semesters
        if (gradeRecType.equals("F") && sched2x8) {
            // 2x8 final records: grrecperiod 1 only, into year half 1.
            switch (grdRecPrdInt) {
                case 1:
                    // Full year is combined with first sem objects
                    alpf1Points = alpf1Points + (alpqp * credit);
                    alpf1Credits = alpf1Credits + (credit);
                    alpf1Gpa = alpf1Points / alpf1Credits;
                    if (mark.equals("I"))
                        encounteredIf1 = true;
                    if ((noGPAonI) && ((lowf1.equals("I")) || (encounteredIf1 == true)))
                        alpf1Gpa = 0;
                    break;
            } //switch
        }

        // 4x4 Basic Alpha Data
        if (gradeRecType.equals("F") && (sched4x4)) {

            // 4x4 final records: grgpny 1 and 2 go to year half 1. 3 goes to year half 2 unless
            // the course grade is 40, and 4 to 6 go to year half 2.
            switch (gpny) {
                case 1:
                case 2:
                    alpf1Points = alpf1Points + (alpqp * credit);
                    alpf1Credits = alpf1Credits + (credit);
                    alpf1Gpa = alpf1Points / alpf1Credits;
                    if (mark.equals("I"))
                        encounteredIf1 = true;
                    if ((noGPAonI) && ((lowf1.equals("I")) || (encounteredIf1 == true)))
                        alpf1Gpa = 0;
                    break;
                case 3:
                    //  3rd grading period counts unless cor_grade is "40"
                    if (!cor_grade.equals("40")) {
                        alpf2Points = alpf2Points + (alpqp * credit);
                        alpf2Credits = alpf2Credits + (credit);
                        alpf2Gpa = alpf2Points / alpf2Credits;
                        if (mark.equals("I"))
                            encounteredIf2 = true;
                        if ((noGPAonI) && ((lowf2.equals("I")) || (encounteredIf2 == true)))
                            alpf2Gpa = 0;
                    }
                    break;
                case 4:
                case 5:
                case 6:
                    alpf2Points = alpf2Points + (alpqp * credit);
                    alpf2Credits = alpf2Credits + (credit);
                    alpf2Gpa = alpf2Points / alpf2Credits;
                    if (mark.equals("I"))
                        encounteredIf2 = true;
                    if ((noGPAonI) && ((lowf2.equals("I")) || (encounteredIf2 == true)))
                        alpf2Gpa = 0;
                    break;
           }
        }
    }

  /**
   * Adjusted alpha counterpart. It uses the same skip rules and routing as calcBasicAlpha, with
   * adj_alpqp, the adjusted quality point from grQualityPoint.
   */
  public void calcAlphaAdjusted ()
  {
    int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);
    // Marks sorting after "F", other than I, are left out of the calculation.  An I is
    // left out unless it is either included in the GPA or set to block the GPA.

    if((mark.compareTo("F") > 0) && !mark.equals("I")) {  return; }
    if (mark.equals("I")) { if (!includeIinGPA && !noGPAonI) { return; } }
    if (omitCourse & omitNHonor) { return; }

    // if the credits evaluate to zero, you should NOT have points added for this course.

    if(credit <= 0) {  return; }

    // period grades, 2x8 schedule
    
    if(gradeRecType.equals("P") && sched2x8)
    {
      // 2x8 period records by grrecperiod 1 to 6.
      switch(grdRecPrdInt)
      {
        case 1:
          adj_alpp1Points += (adj_alpqp * pWeight);
          adj_alpp1Credits += pWeight;
          adj_alpp1Gpa = adj_alpp1Points / adj_alpp1Credits;

          if(mark.equals("I")) { encounteredIp1 = true; }
          if(noGPAonI && (lowp1.equals("I") || encounteredIp1)) { adj_alpp1Gpa = 0; }
          break;

        case 2:
          adj_alpp2Points += (adj_alpqp * pWeight);
          adj_alpp2Credits += pWeight;
          adj_alpp2Gpa = adj_alpp2Points / adj_alpp2Credits;

          if(mark.equals("I")) { encounteredIp2 = true; }
          if(noGPAonI && (lowp2.equals("I") || encounteredIp2)) { adj_alpp2Gpa = 0; }
          break;

        case 3:
          adj_alpp3Points += (adj_alpqp * pWeight);
          adj_alpp3Credits += pWeight;
          adj_alpp3Gpa = adj_alpp3Points / adj_alpp3Credits;

          if(mark.equals("I")) { encounteredIp3 = true; }
          if(noGPAonI && (lowp3.equals("I") || encounteredIp3)) { adj_alpp3Gpa = 0; }
          break;

        case 4:
          adj_alpp4Points += (adj_alpqp * pWeight);
          adj_alpp4Credits += pWeight;
          adj_alpp4Gpa = adj_alpp4Points / adj_alpp4Credits;

          if(mark.equals("I")) { encounteredIp4 = true; }
          if(noGPAonI && (lowp4.equals("I") || encounteredIp4)) { adj_alpp4Gpa = 0; }
          break;

        case 5:
          adj_alpp5Points += (adj_alpqp * pWeight);
          adj_alpp5Credits += pWeight;
          adj_alpp5Gpa = adj_alpp5Points / adj_alpp5Credits;

          if(mark.equals("I")) { encounteredIp5 = true; }
          if(noGPAonI && (lowp5.equals("I") || encounteredIp5)) { adj_alpp5Gpa = 0; }
          break;

        case 6:
          adj_alpp6Points += (adj_alpqp * pWeight);
          adj_alpp6Credits += pWeight;
          adj_alpp6Gpa = adj_alpp6Points / adj_alpp6Credits;

          if(mark.equals("I")) {  encounteredIp6 = true; }
          if(noGPAonI && (lowp6.equals("I") || encounteredIp6)) { adj_alpp6Gpa = 0; }
          break;
      } // switch grdRecPrdInt
    } // if P

    // period grades, eight periods

    if (gradeRecType.equals("P") && isEight)
    {
      // Eight layout: four-semester courses post report period 4 to period 3 and report period 5
      // to period 4.
      switch (grdRecPrdInt)
      {
        case 1:
          adj_alpp1Points += (adj_alpqp * pWeight);
          adj_alpp1Credits += (pWeight);
          adj_alpp1Gpa = adj_alpp1Points / adj_alpp1Credits;

          if (mark.equals("I")) { encounteredIp1 = true; }
          if (noGPAonI && (lowp1.equals("I") || encounteredIp1)) { adj_alpp1Gpa = 0; }
          break;

        case 2:
          adj_alpp2Points += (adj_alpqp * pWeight);
          adj_alpp2Credits += (pWeight);
          adj_alpp2Gpa = adj_alpp2Points / adj_alpp2Credits;

          if (mark.equals("I")) { encounteredIp2 = true; }
          if (noGPAonI && (lowp2.equals("I") || encounteredIp2)) { adj_alpp2Gpa = 0; }
          break;

        case 3:
          adj_alpp3Points += (adj_alpqp * pWeight);
          adj_alpp3Credits += (pWeight);
          adj_alpp3Gpa = adj_alpp3Points / adj_alpp3Credits;

          if (mark.equals("I")) { encounteredIp3 = true; }
          if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) { adj_alpp3Gpa = 0; }
          break;

        case 4:
          if (semesters != 4)
          {
          	adj_alpp4Points += (adj_alpqp * pWeight);
            adj_alpp4Credits += (pWeight);
            adj_alpp4Gpa = adj_alpp4Points / adj_alpp4Credits;

            if (mark.equals("I")) { encounteredIp4 = true; }
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) { adj_alpp4Gpa = 0; }
          }
          else if (semesters == 4)
          {
            adj_alpp3Points += (adj_alpqp * pWeight);
            adj_alpp3Credits += (pWeight);
            adj_alpp3Gpa = adj_alpp3Points / adj_alpp3Credits;

            if (mark.equals("I")) { encounteredIp3 = true; }
            if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) { adj_alpp3Gpa = 0; }
          }
          break;

        case 5:
          if (semesters != 4)
          {
            adj_alpp5Points += (adj_alpqp * pWeight);
            adj_alpp5Credits += (pWeight);
            adj_alpp5Gpa = adj_alpp5Points / adj_alpp5Credits;

            if (mark.equals("I")) { encounteredIp5 = true; }
            if (noGPAonI && (lowp5.equals("I") || encounteredIp5)) { adj_alpp5Gpa = 0; }
          }
          else if (semesters == 4)
          {
            adj_alpp4Points += (adj_alpqp * pWeight);
            adj_alpp4Credits += (pWeight);
            adj_alpp4Gpa = adj_alpp4Points / adj_alpp4Credits;

            if (mark.equals("I")) { encounteredIp4 = true; }
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) { adj_alpp4Gpa = 0; }
          }
          break;

        case 6:
          adj_alpp6Points += (adj_alpqp * pWeight);
          adj_alpp6Credits += (pWeight);
          adj_alpp6Gpa = adj_alpp6Points / adj_alpp6Credits;

          if (mark.equals("I")) {  encounteredIp6 = true; }
          if (noGPAonI && (lowp6.equals("I") || encounteredIp6)) { adj_alpp6Gpa = 0; }
          break;

        case 7:
          adj_alpp7Points += (adj_alpqp * pWeight);
          adj_alpp7Credits += pWeight;
          adj_alpp7Gpa = adj_alpp7Points / adj_alpp7Credits;

          if (mark.equals("I")) { encounteredIp7 = true; }
          if (noGPAonI && (lowp7.equals("I") || encounteredIp7)) { adj_alpp7Gpa = 0; }
          break;

        case 8:
          adj_alpp8Points += (adj_alpqp * pWeight);
          adj_alpp8Credits += pWeight;
          adj_alpp8Gpa = adj_alpp8Points / adj_alpp8Credits;

          if (mark.equals("I")) { encounteredIp8 = true; }
          if (noGPAonI && (lowp8.equals("I") || encounteredIp8)) { adj_alpp8Gpa = 0; }
          break;
      } // switch grdRecPrdInt
    } // if P 8

    // period grades, four terms
    
	if (gradeRecType.equals("P") && isFour)
	{
      // Tested with isFour alone, which already implies sched4x4.
      switch (gpny)
      {
        case 1:
          adj_alpp1Points += (adj_alpqp * pWeight);
          adj_alpp1Credits += (pWeight);
          adj_alpp1Gpa = adj_alpp1Points / adj_alpp1Credits;

          if (mark.equals("I")) { encounteredIp1 = true; }
          if (noGPAonI && (lowp1.equals("I") || encounteredIp1)) { adj_alpp1Gpa = 0; }

          if (semesters == 4 | cor_grade.equals("40"))
          {
            adj_alps1Points += (adj_alpqp * (credit / 2));
            adj_alps1Credits += (credit / 2);
            adj_alps1Gpa = adj_alps1Points / adj_alps1Credits;

            if (mark.equals("I")) { encounteredIs1 = true; }
            if (noGPAonI && (lows1.equals("I") || encounteredIs1)) { adj_alps1Gpa = 0; }
          }
          break;

        case 2:
          adj_alpp2Points += (adj_alpqp * pWeight);
          adj_alpp2Credits += (pWeight);
          adj_alpp2Gpa = adj_alpp2Points / adj_alpp2Credits;

          if (mark.equals("I")) { encounteredIp2 = true; }
          if (noGPAonI && (lowp2.equals("I") || encounteredIp2)) { adj_alpp2Gpa = 0; }

          if (semesters == 4 | cor_grade.equals("40"))
          {
            adj_alps2Points += (adj_alpqp * (credit / 2));
            adj_alps2Credits += credit / 2;
            adj_alps2Gpa = adj_alps2Points / adj_alps2Credits;

            if (mark.equals("I")) { encounteredIs2 = true; }
            if (noGPAonI && (lows2.equals("I") || encounteredIs2)) { adj_alps2Gpa = 0; }
          }
          break;

        case 3:
          adj_alpp3Points += (adj_alpqp * pWeight);
          adj_alpp3Credits += (pWeight);
          adj_alpp3Gpa = adj_alpp3Points / adj_alpp3Credits;

          if (mark.equals("I")) { encounteredIp3 = true; }
          if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) { adj_alpp3Gpa = 0; }
          break;

        case 4:
          if (semesters != 4)
          {
            adj_alpp4Points += (adj_alpqp * pWeight);
            adj_alpp4Credits += (pWeight);
            adj_alpp4Gpa = adj_alpp4Points / adj_alpp4Credits;

            if (mark.equals("I")) { encounteredIp4 = true; }
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) { adj_alpp4Gpa = 0; }
          }
          else  // if sem=4
          {
           if (semesters == 4 | cor_grade.equals("40"))
           {
              adj_alpp3Points += (adj_alpqp * pWeight);
              adj_alpp3Credits += (pWeight);
              adj_alpp3Gpa = adj_alpp3Points / adj_alpp3Credits;

              if (mark.equals("I")) { encounteredIp3 = true; }
              if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) { adj_alpp3Gpa = 0;  }

              adj_alps3Points += (adj_alpqp * (credit / 2));
              adj_alps3Credits += (credit / 2);
              adj_alps3Gpa = adj_alps3Points / adj_alps3Credits;

              if (mark.equals("I")) { encounteredIs3 = true; }
              if (noGPAonI && (lows3.equals("I") || encounteredIs3)) { adj_alps3Gpa = 0; }
           }
          } // if sem 4
          break;

        case 5:
          adj_alpp4Points += (adj_alpqp * pWeight);
          adj_alpp4Credits += (pWeight);
          adj_alpp4Gpa = adj_alpp4Points / adj_alpp4Credits;

          if (mark.equals("I")) { encounteredIp4 = true; }
          if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) { adj_alpp4Gpa = 0; }

          adj_alps4Points += (adj_alpqp * (credit / 2));
          adj_alps4Credits += (credit / 2);
          adj_alps4Gpa = adj_alps4Points / adj_alps4Credits;

          if (mark.equals("I")) { encounteredIs4 = true; }
          if (noGPAonI && (lows4.equals("I") || encounteredIs4)) { adj_alps4Gpa = 0;  }
          break;
      } // switch gpny
    } // if P 4

    // 2x8 semester records by grrecperiod, weighted by credit.
    if(gradeRecType.equals("S") && sched2x8)
    {
      switch(grdRecPrdInt)
      {
        case 1:
          adj_alps1Points += (adj_alpqp * credit);
          adj_alps1Credits += credit;
          adj_alps1Gpa = adj_alps1Points / adj_alps1Credits;

          if(mark.equals("I")) { encounteredIs1 = true; }
          if(noGPAonI && (lows1.equals("I") || encounteredIs1)) { adj_alps1Gpa = 0; }
          break;

        case 2:
          adj_alps2Points += (adj_alpqp * credit);
          adj_alps2Credits += credit;
          adj_alps2Gpa = adj_alps2Points / adj_alps2Credits;

          if(mark.equals("I")) { encounteredIs2 = true; }
          if(noGPAonI && (lows2.equals("I") || encounteredIs2)) { adj_alps2Gpa = 0; }
          break;

        default:
           break;
      } // switch grdRecPrd
    } // if S

    // 4x4 semester records by grgpny, weighted by credit.
    if(gradeRecType.equals("S") && sched4x4)
    {
      switch(gpny)
      {
        case 1:  // First semester
          adj_alps1Points += (adj_alpqp * credit);
          adj_alps1Credits += credit;
          adj_alps1Gpa = (adj_alps1Points / adj_alps1Credits);

          if(mark.equals("I")) { encounteredIs1 = true; }
          if(noGPAonI && (lows1.equals("I") || encounteredIs1)) { adj_alps1Gpa = 0; }
          break;

        case 2:  // Second semester
          adj_alps2Points += (adj_alpqp * credit);
          adj_alps2Credits += credit;
          adj_alps2Gpa = adj_alps2Points / adj_alps2Credits;

          if(mark.equals("I")) { encounteredIs2 = true; }
          if(noGPAonI && (lows2.equals("I") || encounteredIs2)) { adj_alps2Gpa = 0; }
          break;

        case 3:  // Third semester
          // Four-semester or grade 40 courses post half credit to year half 1 instead of semester
          // 3.
          if (semesters == 4 | cor_grade.equals("40"))
          {
            adj_alpf1Points += (adj_alpqp * (credit / 2));
            adj_alpf1Credits += (credit / 2);
            adj_alpf1Gpa = adj_alpf1Points / adj_alpf1Credits;

            if (mark.equals("I")) { encounteredIf1 = true; }
            if(noGPAonI && (lowf1.equals("I") || encounteredIf1)) { adj_alpf1Gpa = 0; }
          }
          else
          {
            adj_alps3Points += (adj_alpqp * credit);
            adj_alps3Credits += credit;
            adj_alps3Gpa = adj_alps3Points / adj_alps3Credits;

            if(mark.equals("I")) { encounteredIs3 = true; }
            if(noGPAonI && (lows3.equals("I") || encounteredIs3)) { adj_alps3Gpa = 0; }
          }
          break;

        case 4:  // Fourth semester
          adj_alps4Points += (adj_alpqp * credit);
          adj_alps4Credits += credit;
          adj_alps4Gpa = adj_alps4Points / adj_alps4Credits;

          if(mark.equals("I")) { encounteredIs4 = true; }
          if(noGPAonI && (lows4.equals("I") || encounteredIs4)) { adj_alps4Gpa = 0; }
          break;

        default:
          break;
      } // switch gpny
    } // if S

    // 2x8 term records by grrecperiod, weighted by pWeight.
    if(gradeRecType.equals("E") && sched2x8)
    {
      switch(grdRecPrdInt)
      {
        case 1:  // First session
          adj_alpe1Points += (adj_alpqp * pWeight);
          adj_alpe1Credits += pWeight;
          adj_alpe1Gpa = adj_alpe1Points / adj_alpe1Credits;

          if(mark.equals("I")) { encounteredIe1 = true; }
          if(noGPAonI && (lowe1.equals("I") || encounteredIe1)) { adj_alpe1Gpa = 0; }
          break;

        case 2:  // Second session
          adj_alpe2Points += (adj_alpqp * pWeight);
          adj_alpe2Credits += pWeight;
          adj_alpe2Gpa = adj_alpe2Points/adj_alpe2Credits;

          if(mark.equals("I")) { encounteredIe2 = true; }
          if(noGPAonI && (lowe2.equals("I") || encounteredIe2)) { adj_alpe2Gpa = 0; }
          break;

        default:
          break;
        } // switch grdRecPrd
    } // if E

    // 4x4 term records by grgpny, weighted by pWeight.
    if(gradeRecType.equals("E") && sched4x4)
    {
      switch(gpny)
      {
        case 1:  // First session
          adj_alpe1Points += (adj_alpqp * pWeight);
          adj_alpe1Credits += pWeight;
          adj_alpe1Gpa = adj_alpe1Points / adj_alpe1Credits;

          if(mark.equals("I")) { encounteredIe1 = true; }
          if(noGPAonI && (lowe1.equals("I") || encounteredIe1)) { adj_alpe1Gpa = 0; }
          break;

        case 2:  // Second session
          adj_alpe2Points += (adj_alpqp * pWeight);
          adj_alpe2Credits += pWeight;
          adj_alpe2Gpa = adj_alpe2Points / adj_alpe2Credits;

          if(mark.equals("I")) { encounteredIe2 = true;  }
          if(noGPAonI && (lowe2.equals("I") || encounteredIe2)) { adj_alpe2Gpa = 0; }
          break;

        case 3:  // Third session
          // with four semesters or a "40" course grade, the third session counts toward the first
          if(semesters == 4 | cor_grade.equals("40"))
          {
            adj_alpe1Points += (adj_alpqp * pWeight);
            adj_alpe1Credits += pWeight;
            adj_alpe1Gpa = adj_alpe1Points / adj_alpe1Credits;

            if(mark.equals("I")) { encounteredIe1 = true; }
            if(noGPAonI && (lowe1.equals("I") || encounteredIe1)) { adj_alpe1Gpa = 0; }
          }
          else
          {
            adj_alpe3Points += (adj_alpqp * pWeight);
            adj_alpe3Credits += pWeight;
            adj_alpe3Gpa = adj_alpe3Points / adj_alpe3Credits;

            if(mark.equals("I")) { encounteredIe3 = true; }
            if(noGPAonI && (lowe3.equals("I") || encounteredIe3)) { adj_alpe3Gpa = 0; }
          }
          break;

        case 4:  // Fourth session
          adj_alpe4Points += (adj_alpqp * pWeight);
          adj_alpe4Credits += pWeight;
          adj_alpe4Gpa = adj_alpe4Points / adj_alpe4Credits;

          if(mark.equals("I")) { encounteredIe4 = true; }
          if(noGPAonI && (lowe4.equals("I") || encounteredIe4)) { adj_alpe4Gpa = 0; }
          break;

        case 6:  // Second session
          adj_alpe2Points += (adj_alpqp * pWeight);
          adj_alpe2Credits += pWeight;
          adj_alpe2Gpa = adj_alpe2Points/adj_alpe2Credits;

          if(mark.equals("I")) { encounteredIe2 = true; }
          if(noGPAonI && (lowe2.equals("I") || encounteredIe2)) { adj_alpe2Gpa = 0;  }
          break;

        default:
          break;
      } // switch gpny
    } // if E

    // 2x8 final records: grrecperiod 1 only.
    if(gradeRecType.equals("F") && sched2x8)
    {
      switch(grdRecPrdInt)
      {
        case 1:  // full year course
          adj_alpf1Points += (adj_alpqp * credit);
          adj_alpf1Credits += credit;
          adj_alpf1Gpa = adj_alpf1Points / adj_alpf1Credits;

          if(mark.equals("I")) { encounteredIf1 = true; }
          if(noGPAonI && (lowf1.equals("I") || encounteredIf1)) { adj_alpf1Gpa = 0;  }
          break;
      } // switch grdRecPrd
    } // if F

    // 4x4 final records: grgpny 1 and 2 go to year half 1, and 3 to 6 to year half 2.
    if(gradeRecType.equals("F") && sched4x4)
    {
      switch(gpny)
      {
        case 1:
        case 2:
          adj_alpf1Points += (adj_alpqp * credit);
          adj_alpf1Credits += credit;
          adj_alpf1Gpa = adj_alpf1Points / adj_alpf1Credits;

          if(mark.equals("I")) { encounteredIf1 = true; }
          if(noGPAonI && (lowf1.equals("I") || encounteredIf1)) { adj_alpf1Gpa = 0; }
          break;

        case 3:
        case 4:
        case 5:
        case 6:
          adj_alpf2Points += (adj_alpqp * credit);
          adj_alpf2Credits += credit;
          adj_alpf2Gpa = adj_alpf2Points / adj_alpf2Credits;

          if(mark.equals("I")) { encounteredIf2 = true; }
          if(noGPAonI && (lowf2.equals("I") || encounteredIf2)) { adj_alpf2Gpa = 0; }
          break;

        default:
          break;
      } // switch gpny
    } // if F
  } // calcAlphaAdjusted

    /** Function that calculates the lowest grade in each period.
     */
    public void  lowLetter4x4 () {
        /* If the letter is below F and not I, check to see if the lower 
         * mark is one we exclude from GPA.
         */
        if (mark.compareTo("F")>0 && mark.compareTo("I") != 0 && 
                 excludeGrade.indexOf(mark)>-1) return;
        // Skip Incomplete marks unless they are to be included in the GPA.
        if (!includeIinGPA && mark.equals("I")) return;
        
        // Find the low grades for each period
        int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);
        // The 4x4 case is a little confusing
        if (gradeRecType.equals("P") & isFour) {
            // Four layout by grgpny. 1 and 2 feed periods 1 and 2 and, for four-semester or grade
            // 40 courses, semester 1. 4 feeds period 4, or period 3 and semester 2 for
            // four-semester courses. 5 feeds period 4, plus semester 2 for those courses.
            switch (gpny) {
                case 1:
                    // The fields start as a space, so the null test only matters if one was
                    // cleared elsewhere. Example: lowp1 B and mark D give D, since D sorts later.
                    if (lowp1 == null) lowp1 = mark;
                    if (mark.compareTo(lowp1) > 0) lowp1 = mark;
                    if (semesters == 4 | cor_grade.equals("40")) {
                        if (lows1 == null) lows1 = mark;
                        if (mark.compareTo(lows1) > 0) lows1 = mark;
                    }
                    break;
                case 2:
                    if (lowp2 == null) lowp2 = mark;
                    if (mark.compareTo(lowp2) > 0) lowp2 = mark;
                    if (semesters == 4 | cor_grade.equals("40")) {
                        if (lows1 == null) lows1 = mark;
                        if (mark.compareTo(lows1) > 0) lows1 = mark;
                    }
                    break;
                case 3:
                    if (lowp3 == null) lowp3 = mark;
                    if (mark.compareTo(lowp3) > 0) lowp3 = mark;
                    break;
                case 4:
                    if (semesters != 4) {
                        if (lowp4 == null) lowp4 = mark;
                        if (mark.compareTo(lowp4) > 0) lowp4 = mark;
                    } else if (semesters == 4 | cor_grade.equals("40")) {
                        if (lowp3 == null) lowp3 = mark;
                        if (mark.compareTo(lowp3) > 0) lowp3 = mark;
                        if (lows2 == null) lows2 = mark;
                        if (mark.compareTo(lows2) > 0) lows2 = mark;
                    }
                    break;
                case 5:
                    if (lowp4 == null) lowp4 = mark;
                    if (mark.compareTo(lowp4) > 0) lowp4 = mark;
                    if (semesters == 4 | cor_grade.equals("40")) {
                        if (lows2 == null) lows2 = mark;
                        if (mark.compareTo(lows2) > 0) lows2 = mark;
                    }
                    break;
            }
        } // P & isFour
        // Eight layout: the period number is used directly, except that four-semester courses map
        // 4 to 3 and 5 to 4.
        if (gradeRecType.equals("P") & isEight) {
            switch (grdRecPrdInt) {
                case 1:
                    if (lowp1 == null) lowp1 = mark;
                    if (mark.compareTo(lowp1) > 0) lowp1 = mark;
                    break;
                case 2:
                    if (lowp2 == null) lowp2 = mark;
                    if (mark.compareTo(lowp2) > 0) lowp2 = mark;
                    break;
                case 3:
                    if (lowp3 == null) lowp3 = mark;
                    if (mark.compareTo(lowp3) > 0) lowp3 = mark;
                    break;
                case 4:
                    if (semesters != 4) {
                        if (lowp4 == null) lowp4 = mark;
                        if (mark.compareTo(lowp4) > 0) lowp4 = mark;
                    } else if (semesters == 4) {
                        if (lowp3 == null) lowp3 = mark;
                        if (mark.compareTo(lowp3) > 0) lowp3 = mark;
                    }
                    break;
                case 5:
                    if (semesters != 4) {
                        if (lowp5 == null) lowp5 = mark;
                        if (mark.compareTo(lowp5) > 0) lowp5 = mark;
                    } else if (semesters == 4) {
                        if (lowp4 == null) lowp4 = mark;
                        if (mark.compareTo(lowp4) > 0) lowp4 = mark;
                    }
                    break;
                case 6:
                    if (lowp6 == null) lowp6 = mark;
                    if (mark.compareTo(lowp6) > 0) lowp6 = mark;
                    break;
                case 7:
                    if (lowp7 == null) lowp7 = mark;
                    if (mark.compareTo(lowp7) > 0) lowp7 = mark;
                    break;
                case 8:
                    if (lowp8 == null) lowp8 = mark;
                    if (mark.compareTo(lowp8) > 0) lowp8 = mark;
                    break;
            }
        }
        //For Semesters
        if (gradeRecType.equals("S")) {
            // Semester records by grgpny under either 4x4 layout. grgpny 3 goes to semester 1 for
            // four-semester courses, and 6 goes to semester 2.
            switch (gpny) {
                case 1:
                    if (lows1 == null) lows1 = mark;
                    if (mark.compareTo(lows1) > 0) lows1 = mark;
                    break;
                case 2:
                    if (lows2 == null) lows2 = mark;
                    if (mark.compareTo(lows2) > 0) lows2 = mark;
                    break;
                case 3:
                    if (semesters != 4) {
                        if (lows3 == null) lows3 = mark;
                        if (mark.compareTo(lows3) > 0) lows3 = mark;
                    } else if (semesters == 4 | cor_grade.equals("40")) {
                        if (lows1 == null) lows1 = mark;
                        if (mark.compareTo(lows1) > 0) lows1 = mark;
                    }
                    break;
                case 4:
                    if (lows4 == null) lows4 = mark;
                    if (mark.compareTo(lows4) > 0) lows4 = mark;
                    break;
                case 6:
                    if (lows2 == null) lows2 = mark;
                    if (mark.compareTo(lows2) > 0) lows2 = mark;
                    break;
            }
        }
        //For Full Term
        if (gradeRecType.equals("E")) {
            // Term records by grgpny. 3 goes to term 1 for four-semester courses, and 6 goes to
            // term 2.
            switch (gpny) {
                case 1:
                    if (lowe1 == null) lowe1 = mark;
                    if (mark.compareTo(lowe1) > 0) lowe1 = mark;
                    break;
                case 2:
                    if (lowe2 == null) lowe2 = mark;
                    if (mark.compareTo(lowe2) > 0) lowe2 = mark;
                    break;
                case 3:
                    if (semesters != 4) {
                        if (lowe3 == null) lowe3 = mark;
                        if (mark.compareTo(lowe3) > 0) lowe3 = mark;
                    } else if (semesters == 4 | cor_grade.equals("40")) {
                        if (lowe1 == null) lowe1 = mark;
                        if (mark.compareTo(lowe1) > 0) lowe1 = mark;
                    }
                    break;
                case 4:
                    if (lowe4 == null) lowe4 = mark;
                    if (mark.compareTo(lowe4) > 0) lowe4 = mark;
                    break;
                case 6:
                    if (lowe2 == null) lowe2 = mark;
                    if (mark.compareTo(lowe2) > 0) lowe2 = mark;
                    break;
            }
        }
        //For Final Semester
        if (gradeRecType.equals("F")) {
            // Final records: grgpny 1, 2 and 6 go to year half 1, and 3 and 4 to year half 2.
            switch (gpny) {
                case 1:
                case 2:
                    if (lowf1 == null) lowf1 = mark;
                    if (mark.compareTo(lowf1) > 0) lowf1 = mark;
                    break;
                case 3:
                case 4:
                    if (lowf2 == null) lowf2 = mark;
                    if (mark.compareTo(lowf2) > 0) lowf2 = mark;
                    break;
                case 6:
                    if (lowf1 == null) lowf1 = mark;
                    if (mark.compareTo(lowf1) > 0) lowf1 = mark;
                    break;
            }
        }
    } // lowLetter4x4()

    public void lowLetter2x8() {
        /* If the letter is below F and not I, check to see if the lower 
         * mark is one we exclude from GPA.
         */
        if (mark.compareTo("F")>0 && mark.compareTo("I") != 0 && 
                 excludeGrade.indexOf(mark)>-1) return;
        // Skip Incomplete marks unless they are to be included in the GPA.
        if (!includeIinGPA && mark.equals("I")) return;
        // grrecperiod must be numeric here.
        int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);
        // Find the low grade for each period.
        if (gradeRecType.equals("P")) {
            // Periods 1 to 6. Other values leave every low letter unchanged.
            switch (grdRecPrdInt) {
                case 1:
                    if (lowp1 == null) lowp1 = mark;
                    if (mark.compareTo(lowp1) > 0) lowp1 = mark;
                    break;
                case 2:
                    if (lowp2 == null) lowp2 = mark;
                    if (mark.compareTo(lowp2) > 0) lowp2 = mark;
                    break;
                case 3:
                    if (lowp3 == null) lowp3 = mark;
                    if (mark.compareTo(lowp3) > 0) lowp3 = mark;
                    break;
                case 4:
                    if (lowp4 == null) lowp4 = mark;
                    if (mark.compareTo(lowp4) > 0) lowp4 = mark;
                    break;
                case 5:
                    if (lowp5 == null) lowp5 = mark;
                    if (mark.compareTo(lowp5) > 0) lowp5 = mark;
                    break;
                case 6:
                    if (lowp6 == null) lowp6 = mark;
                    if (mark.compareTo(lowp6) > 0) lowp6 = mark;
                    break;
            }
        }
        // Terms 1 and 2 by grrecperiod.
        if (gradeRecType.equals("E")) {
            switch (grdRecPrdInt) {
                case 1:
                    if (lowe1 == null) lowe1 = mark;
                    if (mark.compareTo(lowe1) > 0) lowe1 = mark;
                    break;
                case 2:
                    if (lowe2 == null) lowe2 = mark;
                    if (mark.compareTo(lowe2) > 0) lowe2 = mark;
                    break;
            }
        }
        // Semesters 1 and 2 by grrecperiod.
        if (gradeRecType.equals("S")) {
            switch (grdRecPrdInt) {
                case 1:
                    if (lows1 == null) lows1 = mark;
                    if (mark.compareTo(lows1) > 0) lows1 = mark;
                    break;
                case 2:
                    if (lows2 == null) lows2 = mark;
                    if (mark.compareTo(lows2) > 0) lows2 = mark;
                    break;
            }
        }
        // Final records count toward year half 1 only when grrecperiod is 1.
        if (gradeRecType.equals("F")) {
            switch (grdRecPrdInt) {
                case 1:
                    if (lowf1 == null) lowf1 = mark;
                    if (mark.compareTo(lowf1) > 0) lowf1 = mark;
                    break;
            }
        }
    } //lowLetter2x8()

  	public void zeroAccumulators() {

  		// The honor flags are set true by the switch loaders and nowhere cleared except here, so
  		// leaving this out would carry one student's honors mode to the next.
  		noHonor = false;
  		addPointsHonor = false;
  		omitNHonor = false;
  		percentHonor = false;
  		fivePoint = false;
  		honors = false;

  		encounteredIp8 = false;
  		encounteredIp7 = false;
  		encounteredIp6 = false;
  		encounteredIp5 = false;
  		encounteredIp4 = false;
  		encounteredIp3 = false;
  		encounteredIp2 = false;
  		encounteredIp1 = false; 

  		encounteredIe4 = false;
  		encounteredIe3 = false;
  		encounteredIe2 = false; 
  		encounteredIe1 = false;

  		encounteredIs4 = false;
  		encounteredIs3 = false;
  		encounteredIs2 = false; 
  		encounteredIs1 = false;

  		encounteredIf2 = false;  
  		encounteredIf1 = false;

  		honorsType = null;
  		// The same defaults getSwitches falls back to when a setting is missing.
  		semType = "S";
  		finType = "F";

  		percentCode1 = null;
  		percentCode2 = null;
  		percentCode3 = null;
  		percentCode4 = null;

  		percent1 = 0;  
  		percent2 = 0;
  		percent3 = 0;
  		percent4 = 0;

  		// A space sorts before every letter, so the first mark posted replaces it. Buckets that
  		// receive no mark save a single space.
  		lowp1 = " ";
  		lowp2 = " ";
  		lowp3 = " ";
  		lowp4 = " ";
  		lowp5 = " ";
  		lowp6 = " ";
  		lowp7 = " ";
  		lowp8 = " "; 

  		lows1 = " "; 
  		lows1d = " ";
  		lows2 = " "; 
  		lows2d = " ";
  		lows3 = " "; 
  		lows3d = " ";
  		lows4 = " "; 
  		lows4d = " "; 

  		lowe1 = " "; 
  		lowe2 = " "; 
  		lowe3 = " "; 
  		lowe4 = " ";

  		lowf1 = " "; 
  		lowf1d = " ";
  		lowf1s = " "; 
  		lowf2 = " "; 
  		lowf2d = " ";
  		lowf2s = " ";

  		
  		nump1Gpa = 0;
  		alpp1Gpa = 0;
  		nump1Credits = 0;
  		alpp1Credits = 0;
  		nump1Points = 0;
  		alpp1Points = 0; 

  		adj_nump1Credits = 0;
  		adj_alpp1Credits = 0;
  		adj_nump1Points = 0;
  		adj_alpp1Points = 0;

  		adj_alpqp = 0;
  		adj_totgp = 0;
  		alpqp = 0;
  		totgp = 0;

  		adj_nump1Gpa = 0;
  		adj_alpp1Gpa = 0;
  		alpp1Gpa = 0; 
  		nump1Credits = 0;
  		alpp1Credits = 0;
  		nump1Points = 0;
  		alpp1Points = 0;

  		nump2Credits = 0;
  		alpp2Credits = 0;
  		nump2Points = 0;
  		alpp2Points = 0;

  		nump1Gpa = 0;
  		alpp3Credits = 0;
  		nump3Points = 0;
  		alpp3Points = 0;

  		nump2Gpa = 0;
  		alpp2Gpa = 0;
  		nump4Points = 0;
  		alpp4Points = 0;

  		nump3Gpa = 0;
  		alpp3Gpa = 0;
  		nump3Credits = 0;
  		alpp5Points = 0;

  		nump4Gpa = 0;
  		alpp4Gpa = 0;
  		nump4Credits = 0;
  		alpp4Credits = 0;

  		nump5Gpa = 0;
  		alpp5Gpa = 0;
  		nump5Credits = 0;
  		alpp5Credits = 0;
  		nump5Points = 0;
  		alpp6Gpa = 0;

  		nump6Credits = 0;
  		alpp6Credits = 0;
  		nump6Points = 0;
  		alpp6Points = 0;
  		alpp7Gpa = 0;

  		nump7Credits = 0;
  		alpp7Credits = 0;
  		nump7Points = 0;
  		alpp7Points = 0;
  		nump6Gpa = 0;

  		alpp8Gpa = 0;
  		nump8Credits = 0;
  		alpp8Credits = 0;
  		nump8Points = 0;
  		alpp8Points = 0;

  		nump7Gpa = 0;

  		nums1Credits = 0;
  		alps1Credits = 0;
  		nums1Points = 0;
  		alps1Points = 0;

  		nump8Gpa = 0;
  		nums2Points = 0;
  		alps2Points = 0;
  		nums1dGpa = 0;
  		alps1dGpa = 0;   
  		nums1Gpa = 0;
  		alps1Gpa = 0;
  		alps2dGpa = 0;
  		nums2Gpa = 0;
  		alps2Gpa = 0;
  		nums2Credits = 0;
  		alps2Credits = 0;
  		nums3Credits = 0;
  		alps3Credits = 0;
  		nums3Points = 0;
  		alps3Points = 0;           
  		nums2dGpa = 0;
  		nums4Points = 0;
  		alps4Points = 0;
  		nums1dGpa = 0;
  		alps1dGpa = 0;
  		nums3Gpa = 0;
  		alps3Gpa = 0;
  		nums4dGpa = 0;
  		alps4dGpa = 0;
  		nums4Gpa = 0;
  		alps4Gpa = 0;
  		nums4Credits = 0;
  		alps4Credits = 0;

  		alpe1Gpa = 0;
  		nume1Credits = 0;
  		alpe1Credits = 0;
  		nume1Points = 0;
  		alpe1Points = 0;

  		nume2Credits = 0;
  		alpe2Credits = 0;
  		nume2Points = 0;
  		alpe2Points = 0;
  		nume1Gpa = 0;

  		alpe3Credits = 0;
  		nume3Points = 0;
  		alpe3Points = 0;
  		nume2Gpa = 0;
  		alpe2Gpa = 0;

  		nume4Points = 0;
  		alpe4Points = 0;

  		nume3Gpa = 0;
  		alpe3Gpa = 0;
  		nume3Credits = 0;
  		alpf1Points = 0;

  		nume4Gpa = 0;
  		alpe4Gpa = 0;
  		nume4Credits = 0;
  		alpe4Credits = 0;
  		numf1Gpa = 0;
  		alpf1Gpa = 0;
  		numf1Credits = 0;
  		alpf1Credits = 0;
  		numf1Points = 0;
  		alpf2Points = 0;
  		numf1sGpa = 0;
  		alpf1sGpa = 0;
  		numf1dGpa = 0;
  		alpf1dGpa = 0;

  		numf2Gpa = 0;
  		alpf2Gpa = 0;
  		numf2Credits = 0;
  		alpf2Credits = 0;
  		numf2Points = 0;

  		numf2sGpa = 0;
  		alpf2sGpa = 0;
  		numf2dGpa = 0;
  		alpf2dGpa = 0;


  		adj_nump1Credits = 0;
  		adj_alpp1Credits = 0;
  		adj_nump1Points = 0;
  		adj_alpp1Points = 0;

  		adj_nump2Points = 0;
  		adj_alpp2Points = 0;

  		adj_nump1Gpa = 0;
  		adj_alpp1Gpa = 0;
  		adj_nump2Gpa = 0;
  		adj_alpp2Gpa = 0;
  		adj_nump2Credits = 0;
  		adj_alpp2Credits = 0;
  		adj_nump3Credits = 0;
  		adj_alpp3Credits = 0;
  		adj_nump3Points = 0;
  		adj_alpp3Points = 0;
  		adj_nump4Points = 0;
  		adj_alpp4Points = 0;
  		adj_nump3Gpa = 0;
  		adj_alpp3Gpa = 0;
  		adj_nump4Gpa = 0;
  		adj_alpp4Gpa = 0;
  		adj_nump4Credits = 0;
  		adj_alpp4Credits = 0;
  		adj_nump5Credits = 0;
  		adj_alpp5Credits = 0;
  		adj_nump5Points = 0;
  		adj_alpp5Points = 0;
  		adj_nump6Points = 0;
  		adj_alpp6Points = 0;
  		adj_nump5Gpa = 0;
  		adj_alpp5Gpa = 0;
  		adj_nump6Gpa = 0;
  		adj_alpp6Gpa = 0;
  		adj_nump6Credits = 0;
  		adj_alpp6Credits = 0;
  		adj_nump7Gpa = 0;
  		adj_alpp7Gpa = 0;
  		adj_nump7Credits = 0;
  		adj_alpp7Credits = 0;
  		adj_nump7Points = 0;
  		adj_alpp7Points = 0;
  		adj_nump8Gpa = 0;
  		adj_alpp8Gpa = 0;
  		adj_nump8Credits = 0;
  		adj_alpp8Credits = 0;
  		adj_nump8Points = 0;
  		adj_alpp8Points = 0;

  		adj_nums1Credits = 0;
  		adj_alps1Credits = 0;
  		adj_nums1Points = 0;
  		adj_alps1Points = 0;

  		adj_nums2Points = 0;
  		adj_alps2Points = 0;

  		adj_nums1Gpa = 0;
  		adj_alps1Gpa = 0;
  		adj_nums2Gpa = 0;
  		adj_alps2Gpa = 0;
  		adj_nums2Credits = 0;
  		adj_alps2Credits = 0;
  		adj_nums3Credits = 0;
  		adj_alps3Credits = 0;
  		adj_nums3Points = 0;
  		adj_alps3Points = 0;
  		adj_nums4Points = 0;
  		adj_alps4Points = 0;
  		adj_nums3Gpa = 0;
  		adj_alps3Gpa = 0;
  		adj_nums4Gpa = 0;
  		adj_alps4Gpa = 0;
  		adj_nums4Credits = 0;
  		adj_alps4Credits = 0;

  		adj_nume1Credits = 0;
  		adj_alpe1Credits = 0;
  		adj_nume1Points = 0;
  		adj_alpe1Points = 0;

  		adj_nume2Points = 0;
  		adj_alpe2Points = 0;

  		adj_nume1Gpa = 0;
  		adj_alpe1Gpa = 0;
  		adj_nume2Gpa = 0;
  		adj_alpe2Gpa = 0;
  		adj_nume2Credits = 0;
  		adj_alpe2Credits = 0;
  		adj_nume3Credits = 0;
  		adj_alpe3Credits = 0;
  		adj_nume3Points = 0;
  		adj_alpe3Points = 0;
  		adj_nume4Points = 0;
  		adj_alpe4Points = 0;
  		adj_nume3Gpa = 0;
  		adj_alpe3Gpa = 0;
  		adj_nume4Gpa = 0;
  		adj_alpe4Gpa = 0;
  		adj_nume4Credits = 0;
  		adj_alpe4Credits = 0;

  		adj_numf1Credits = 0;
  		adj_alpf1Credits = 0;
  		adj_numf1Points = 0;
  		adj_alpf1Points = 0;
  		adj_numf2Points = 0;
  		adj_alpf2Points = 0;
  		adj_numf1Gpa = 0;
  		adj_alpf1Gpa = 0;
  		adj_numf2Gpa = 0;
  		adj_alpf2Gpa = 0;
  		adj_numf2Credits = 0;
  		adj_alpf2Credits = 0;

  		
  		numcd=0;
  		numcs=0;
  		numcf=0;
  		alpcd=0;
  		alpcs=0;
  		alpcf=0;

  		adj_numcd=0;
  		adj_numcs=0;
  		adj_numcf=0;
  		adj_alpcd=0;
  		adj_alpcs=0;
  		adj_alpcf=0;
  	}

  	/**
  	 * Writes the student's figures. It builds the INSERT and UPDATE texts and logs the semester 1
  	 * averages to the calculation report. It then inserts a stugpa row if none matches the year,
  	 * district, school and student, or otherwise updates the matching row by recnum.
  	 */
  	public void saveRecords() { 
  		recnum = null;
  		// All three builders read the current field values, so this method must run after the caps
  		// are applied.
  		buildColumnList();
  		buildValueList();
  		buildUpdateList();

		try {
			// Report line: id, grade, name, then the numeric and alpha semester 1 averages.
			gpaReport.println(sidno + "  " + stu_grade + "  " + lname + "  " + fname + " S1 : " +
				nums1Gpa + "  " + alps1Gpa 
				);
		} catch (Exception e) {};

  		// insert a new row when the student has none for this year, school and district; otherwise update it
  		recnum = null;
  		try { 
  			pstmt = dLink.prepareStatement(
  				"SELECT recnum, gpsidno, gpyear, gpschool, gpdistrict FROM stugpa WHERE gpyear = ? AND gpdistrict = ? AND gpschool = ? AND gpsidno = ?", false); 	
  			pstmt.setString(1, schoolYear);
  			pstmt.setString(2, districtNumber);
  			pstmt.setString(3, schoolNumber);
  			pstmt.setString(4, sidno);
  			rs = pstmt.executeQuery();
  			rs.last();
  			// No matching row: insert using the full column and value lists.
  			if (rs.last() == false) {
  				saveString = "INSERT INTO stugpa (" + columnString + ") VALUES (" +  valueString + ")";		
  			}
  			else {
  				// Existing row: its recnum selects it for the update.
  				recnum = rs.getString("recnum");
  				saveString = "UPDATE stugpa SET " + updateList + " WHERE recnum = " + recnum;		 
  			}
  		} catch (SQLException sqle) {
  			sqle.printStackTrace();
  			System.out.println("saveString: " + saveString);
  		} finally {
  			if (rs != null) {
  				try { 
  					rs.close();
  					rs = null;
  				} catch (Exception e) {};
  			}
  			if (pstmt != null) {
  				try { 
  					pstmt.close();
  					pstmt = null;
  				} catch (Exception e) {};
  			}
  		}

  		try { 
  			// The chosen statement carries every value inline, so it is prepared with no
  			// parameters.
  			pstmt = dLink.prepareStatement(saveString, false);
  			pstmt.executeUpdate();
  		} catch (SQLException e) {
  			// A failed write is printed along with its SQL, and the run carries on with the next
  			// student.
  			System.out.println("saveString: " + saveString);
  			System.out.println("Error Saving/Updating Student GPA File : " + e);
  			e.printStackTrace();
  		} finally {
  			if (pstmt != null) {
  				try { 
  					pstmt.close();
  					pstmt = null;
  				} catch (Exception e) {};
  			}
  		}
  	}

	// Column list of the current GPA record; its order matches buildValueList()
	public void buildColumnList() {
		
		// Key and audit columns come first, then the low letters, then the alpha, numeric,
		// adjusted alpha and adjusted numeric GPAs. buildValueList must follow this order exactly.
		columnString =  "gpdistrict, gpschool,gpyear, gpsidno,gpgrade,gphometea,gpcurwho,gpcurrecdate,";
		columnString += "gplowp1,gplowp2,gplowp3,gplowp4, gplowp5, gplowp6, gplowp7, gplowp8,";
		columnString += "gplows1,gplows2,gplows3,gplows4,";
		columnString += "gplowe1,gplowe2,gplowe3,gplowe4,";
		columnString += "gplows1d,gplows2d,";
		columnString += "gplowf1d,gplowf2d,";
		columnString += "gplowf1s,gplowf2s,";
		columnString += "gplowf1,gplowf2,";
		
		columnString += "gpgpaalpp1,gpgpaalpp2,gpgpaalpp3,gpgpaalpp4, gpgpaalpp5, gpgpaalpp6,gpgpaalpp7, gpgpaalpp8,";
		columnString += "gpgpaalps1,gpgpaalps2,gpgpaalps3,gpgpaalps4,";
		columnString += "gpgpaalpe1,gpgpaalpe2,gpgpaalpe3,gpgpaalpe4,";
		columnString += "gpgpaalps1d,gpgpaalps2d,";
		columnString += "gpgpaalpf1d,gpgpaalpf2d,";
		columnString += "gpgpaalpf1s,gpgpaalpf2s,";
		columnString += "gpgpaalpf1f,gpgpaalpf2f,";
		
		columnString += "gpgpanump1,gpgpanump2,gpgpanump3,gpgpanump4, gpgpanump5, gpgpanump6,gpgpanump7, gpgpanump8,";
		columnString += "gpgpanums1,gpgpanums2,gpgpanums3,gpgpanums4,";
		columnString += "gpgpanume1,gpgpanume2,gpgpanume3,gpgpanume4,";
		columnString += "gpgpanums1d,gpgpanums2d,";
		columnString += "gpgpanumf1d,gpgpanumf2d,";
		columnString += "gpgpanumf1s,gpgpanumf2s,";
		columnString += "gpgpanumf1f,gpgpanumf2f,";
		
		columnString += "gpgpaadjalpp1,gpgpaadjalpp2,gpgpaadjalpp3,gpgpaadjalpp4, gpgpaadjalpp5, gpgpaadjalpp6,gpgpaadjalpp7, gpgpaadjalpp8,";
		columnString += "gpgpaadjalps1,gpgpaadjalps2,gpgpaadjalps3,gpgpaadjalps4,";
		columnString += "gpgpaadjalpe1,gpgpaadjalpe2,gpgpaadjalpe3,gpgpaadjalpe4,";
		columnString += "gpgpaadjalps1d,gpgpaadjalps2d,";
		columnString += "gpgpaadjalpf1d,gpgpaadjalpf2d,";
		columnString += "gpgpaadjalpf1s,gpgpaadjalpf2s,";
		columnString += "gpgpaadjalpf1f,gpgpaadjalpf2f,";

		columnString += "gpgpaadjnump1,gpgpaadjnump2,gpgpaadjnump3,gpgpaadjnump4, gpgpaadjnump5, gpgpaadjnump6,gpgpaadjnump7, gpgpaadjnump8,";
		columnString += "gpgpaadjnums1,gpgpaadjnums2,gpgpaadjnums3,gpgpaadjnums4,";
		columnString += "gpgpaadjnume1,gpgpaadjnume2,gpgpaadjnume3,gpgpaadjnume4,";
		columnString += "gpgpaadjnums1d,gpgpaadjnums2d,";
		columnString += "gpgpaadjnumf1d,gpgpaadjnumf2d,";
		columnString += "gpgpaadjnumf1s,gpgpaadjnumf2s,";
		columnString += "gpgpaadjnumf1f,gpgpaadjnumf2f,";
		
		// The cumulative columns come last, matching the end of valueString.
		columnString += "gpgpaalpcf,gpgpaalpcs,gpgpaalpcd,";
		columnString += "gpgpaadjalpcf,gpgpaadjalpcs,gpgpaadjalpcd,";
		columnString += "gpgpanumcf,gpgpanumcs,gpgpanumcd,";
		columnString += "gpgpaadjnumcf,gpgpaadjnumcs,gpgpaadjnumcd";

	}

	// SQL value list of the current GPA record, in the order of buildColumnList()
	public void buildValueList() {
		
		// Text values are truncated to their column widths (6, 6, 4, 9, 2, 25, 25, and 1 for
		// letters) and their quotes doubled. Floats are appended in Java's text form, for example
		// 3.3333333, and the record date comes from CURRENT_DATE.
		valueString  =  "'" + sqlText(districtNumber, 6) + "', '"
					  + sqlText(schoolNumber, 6) + "', '"
					  + sqlText(schoolYear, 4) + "', '"
					  + sqlText(sidno, 9) + "', '"
					  + sqlText(stu_grade, 2) + "', '"
					  + sqlText(hometea, 25) + "', '"
					  + sqlText(_USER, 25) + "', (SELECT CURRENT_DATE), '"
					  + sqlText(lowp1, 1) + "', '"
					  + sqlText(lowp2, 1) + "', '"
					  + sqlText(lowp3, 1) + "', '"
					  + sqlText(lowp4, 1) + "', '"
					  + sqlText(lowp5, 1) + "', '"
					  + sqlText(lowp6, 1) + "', '"
					  + sqlText(lowp7, 1) + "', '"
					  + sqlText(lowp8, 1) + "', '"
					  + sqlText(lows1, 1) + "', '"
					  + sqlText(lows2, 1) + "', '"
					  + sqlText(lows3, 1) + "', '"
					  + sqlText(lows4, 1) + "', '"
					  + sqlText(lowe1, 1) + "', '"
					  + sqlText(lowe2, 1) + "', '"
					  + sqlText(lowe3, 1) + "', '"
					  + sqlText(lowe4, 1) + "', '"
					  + sqlText(lows1d, 1) + "', '"
					  + sqlText(lows2d, 1) + "', '"
					  + sqlText(lowf1d, 1) + "', '"
					  + sqlText(lowf2d, 1) + "', '"
					  + sqlText(lowf1s, 1) + "', '"
					  + sqlText(lowf2s, 1) + "', '"
					  + sqlText(lowf1, 1) + "', '"
					  + sqlText(lowf2, 1) + "',"
					  + alpp1Gpa + "," + alpp2Gpa + "," + alpp3Gpa + "," + alpp4Gpa + "," + alpp5Gpa + ","
					  + alpp6Gpa + "," + alpp7Gpa + "," + alpp8Gpa + ","
					  + alps1Gpa + "," + alps2Gpa + "," + alps3Gpa + "," + alps4Gpa + ","
					  + alpe1Gpa + "," + alpe2Gpa + "," + alpe3Gpa + "," + alpe4Gpa + ","
					  + alps1dGpa + "," + alps2dGpa + "," + alpf1dGpa + "," + alpf2dGpa + ","
					  + alpf1sGpa + "," + alpf2sGpa + "," + alpf1Gpa + "," + alpf2Gpa + ","
					  + nump1Gpa + "," + nump2Gpa + "," + nump3Gpa + "," + nump4Gpa + "," + nump5Gpa + "," + nump6Gpa + "," + nump7Gpa + "," + nump8Gpa + ","
					  + nums1Gpa + "," + nums2Gpa + "," + nums3Gpa + "," + nums4Gpa + ","
					  + nume1Gpa + "," + nume2Gpa + "," + nume3Gpa + "," + nume4Gpa + ","
					  + nums1dGpa + "," + nums2dGpa + "," + numf1dGpa + "," + numf2dGpa + ","
					  + numf1sGpa + "," + numf2sGpa + "," + numf1Gpa + "," + numf2Gpa + ","
					  + adj_alpp1Gpa + "," + adj_alpp2Gpa + "," + adj_alpp3Gpa + "," + adj_alpp4Gpa + "," + adj_alpp5Gpa + "," + adj_alpp6Gpa + "," + adj_alpp7Gpa + "," + adj_alpp8Gpa + "," 
					  + adj_alps1Gpa + "," + adj_alps2Gpa + "," + adj_alps3Gpa + "," + adj_alps4Gpa + "," 
					  + adj_alpe1Gpa + "," + adj_alpe2Gpa + "," + adj_alpe3Gpa + "," + adj_alpe4Gpa + ","
					  + adj_alps1dGpa + "," + adj_alps2dGpa + "," + adj_alpf1dGpa + "," + adj_alpf2dGpa + "," 
					  + adj_alpf1sGpa + "," + adj_alpf2sGpa + "," + adj_alpf1Gpa + "," + adj_alpf2Gpa + ","
					  + adj_nump1Gpa + "," + adj_nump2Gpa + "," + adj_nump3Gpa + "," + adj_nump4Gpa + "," + adj_nump5Gpa + "," + adj_nump6Gpa + "," + adj_nump7Gpa + "," + adj_nump8Gpa + ","
					  + adj_nums1Gpa + "," + adj_nums2Gpa + "," + adj_nums3Gpa + "," + adj_nums4Gpa + "," 
					  + adj_nume1Gpa + "," + adj_nume2Gpa + "," + adj_nume3Gpa + "," + adj_nume4Gpa + ","
					  + adj_nums1dGpa + "," + adj_nums2dGpa + "," + adj_numf1dGpa + "," + adj_numf2dGpa + "," 
					  + adj_numf1sGpa + "," + adj_numf2sGpa + "," + adj_numf1Gpa + "," + adj_numf2Gpa + ","
					  + alpcf + "," + alpcs + "," + alpcd + ","
					  + adj_alpcf + "," + adj_alpcs + "," + adj_alpcd + ","
					  + numcf + "," + numcs + "," + numcd + ","
					  + adj_numcf + "," + adj_numcs + "," + adj_numcd; 
	}

	// Truncates a text value and doubles its quotes for use inside an SQL string literal
	private static String sqlText(String value, int length) {
		// Truncating before doubling keeps the stored value within the width. A lone quote becomes
		// two quotes in SQL but still stores a single character.
		String text = StringUtil.truncate(value, length);
		return text == null ? null : text.replace("'", "''");
	}

  /**
   * Builds the SQL column assignment list for the current GPA record.
   */
  public void buildUpdateList() 
  {
    // Assigns every stugpa column from the same fields, including the s3d and s4d low letters and
    // averages. The GPAs are written as quoted text such as '3.5' for the database to convert.
    updateList = "gpdistrict = '"+quoteSql(StringUtil.truncate(districtNumber, 6))+"', gpschool = '"+quoteSql(StringUtil.truncate(schoolNumber, 6))+"', gpyear = '"+quoteSql(StringUtil.truncate(schoolYear, 4))+"', gpsidno = '"+quoteSql(StringUtil.truncate(sidno, 9))+"', gpgrade = '"+quoteSql(StringUtil.truncate(stu_grade, 2))+"',"+
                 " gphometea = '"+quoteSql(StringUtil.truncate(hometea, 25))+"', gpcurwho = '"+quoteSql(StringUtil.truncate(_USER, 25))+"', gpcurrecdate = (SELECT CURRENT_DATE),"+
                 " gplowp1 = '"+quoteSql(StringUtil.truncate(lowp1, 1))+"', gplowp2 = '"+quoteSql(StringUtil.truncate(lowp2, 1))+"', gplowp3 = '"+quoteSql(StringUtil.truncate(lowp3, 1))+"', gplowp4 = '"+quoteSql(StringUtil.truncate(lowp4, 1))+"', gplowp5 = '"+quoteSql(StringUtil.truncate(lowp5, 1))+"',"+
                 " gplowp6 = '"+quoteSql(StringUtil.truncate(lowp6, 1))+"', gplowp7 = '"+quoteSql(StringUtil.truncate(lowp7, 1))+"', gplowp8 = '"+quoteSql(StringUtil.truncate(lowp8, 1))+"',"+
                 " gplows1 = '"+quoteSql(StringUtil.truncate(lows1, 1))+"', gplows2 = '"+quoteSql(StringUtil.truncate(lows2, 1))+"', gplows3 = '"+quoteSql(StringUtil.truncate(lows3, 1))+"', gplows4 = '"+quoteSql(StringUtil.truncate(lows4, 1))+"',"+
                 " gplowe1 = '"+quoteSql(StringUtil.truncate(lowe1, 1))+"', gplowe2 = '"+quoteSql(StringUtil.truncate(lowe2, 1))+"', gplowe3 = '"+quoteSql(StringUtil.truncate(lowe3, 1))+"', gplowe4 = '"+quoteSql(StringUtil.truncate(lowe4, 1))+"',"+
                 " gplows1d = '"+quoteSql(StringUtil.truncate(lows1d, 1))+"', gplows2d = '"+quoteSql(StringUtil.truncate(lows2d, 1))+"', gplows3d = '"+quoteSql(StringUtil.truncate(lows3d, 1))+"', gplows4d = '"+quoteSql(StringUtil.truncate(lows4d, 1))+"',"+
                 " gplowf1d = '"+quoteSql(StringUtil.truncate(lowf1d, 1))+"', gplowf2d = '"+quoteSql(StringUtil.truncate(lowf2d, 1))+"',"+
                 " gplowf1s = '"+quoteSql(StringUtil.truncate(lowf1s, 1))+"', gplowf2s = '"+quoteSql(StringUtil.truncate(lowf2s, 1))+"',"+
                 " gplowf1 = '"+quoteSql(StringUtil.truncate(lowf1, 1))+"', gplowf2 = '"+quoteSql(StringUtil.truncate(lowf2, 1))+"',"+
                 
                 " gpgpaalpp1 = '"+alpp1Gpa+"', gpgpaalpp2 = '"+alpp2Gpa+"', gpgpaalpp3 = '"+alpp3Gpa+"', gpgpaalpp4 = '"+alpp4Gpa+"', gpgpaalpp5 = '"+alpp5Gpa+"', gpgpaalpp6 = '"+alpp6Gpa+"', gpgpaalpp7 = '"+alpp7Gpa+"', gpgpaalpp8 = '"+alpp8Gpa+"',"+
                 " gpgpanump1 = '"+nump1Gpa+"', gpgpanump2 = '"+nump2Gpa+"', gpgpanump3 = '"+nump3Gpa+"', gpgpanump4 = '"+nump4Gpa+"', gpgpanump5 = '"+nump5Gpa+"', gpgpanump6 = '"+nump6Gpa+"', gpgpanump7 = '"+nump7Gpa+"', gpgpanump8 = '"+nump8Gpa+"',"+
                 " gpgpaalps1 = '"+alps1Gpa+"', gpgpaalps2 = '"+alps2Gpa+"', gpgpaalps3 = '"+alps3Gpa+"', gpgpaalps4 = '"+alps4Gpa+"',"+
                 " gpgpaalps1d = '"+alps1dGpa+"', gpgpaalps2d = '"+alps2dGpa+"', gpgpaalps3d = '"+alps3dGpa+"', gpgpaalps4d = '"+alps4dGpa+"',"+
                 " gpgpanums1 = '"+nums1Gpa+"', gpgpanums2 = '"+nums2Gpa+"', gpgpanums3 = '"+nums3Gpa+"', gpgpanums4 = '"+nums4Gpa+"',"+
                 " gpgpanums1d = '"+nums1dGpa+"', gpgpanums2d = '"+nums2dGpa+"', gpgpanums3d = '"+nums3dGpa+"', gpgpanums4d = '"+nums4dGpa+"',"+
                 " gpgpaalpe1 = '"+alpe1Gpa+"', gpgpaalpe2 = '"+alpe2Gpa+"', gpgpaalpe3 = '"+alpe3Gpa+"', gpgpaalpe4 = '"+alpe4Gpa+"',"+
                 " gpgpanume1 = '"+nume1Gpa+"', gpgpanume2 = '"+nume2Gpa+"', gpgpanume3 = '"+nume3Gpa+"', gpgpanume4 = '"+nume4Gpa+"',"+
                 " gpgpaalpf1d = '"+alpf1dGpa+"', gpgpaalpf2d = '"+alpf2dGpa+"',"+
                 " gpgpanumf1d = '"+numf1dGpa+"', gpgpanumf2d = '"+numf2dGpa+"',"+
                 " gpgpaalpf1s = '"+alpf1sGpa+"', gpgpaalpf2s = '"+alpf2sGpa+"',"+
                 " gpgpanumf1s = '"+numf1sGpa+"', gpgpanumf2s = '"+numf2sGpa+"',"+
                 " gpgpaalpf1f = '"+alpf1Gpa+"', gpgpaalpf2f = '"+alpf2Gpa+"',"+
                 " gpgpanumf1f = '"+numf1Gpa+"', gpgpanumf2f = '"+numf2Gpa+"',"+
                 
                 " gpgpaadjalpp1 = '"+adj_alpp1Gpa+"', gpgpaadjalpp2 = '"+adj_alpp2Gpa+"', gpgpaadjalpp3 = '"+adj_alpp3Gpa+"', gpgpaadjalpp4 = '"+adj_alpp4Gpa+"', gpgpaadjalpp5 = '"+adj_alpp5Gpa+"', gpgpaadjalpp6 = '"+adj_alpp6Gpa+"', gpgpaadjalpp7 = '"+adj_alpp7Gpa+"', gpgpaadjalpp8 = '"+adj_alpp8Gpa+"',"+
                 " gpgpaadjnump1 = '"+adj_nump1Gpa+"', gpgpaadjnump2 = '"+adj_nump2Gpa+"', gpgpaadjnump3 = '"+adj_nump3Gpa+"', gpgpaadjnump4 = '"+adj_nump4Gpa+"', gpgpaadjnump5 = '"+adj_nump5Gpa+"', gpgpaadjnump6 = '"+adj_nump6Gpa+"', gpgpaadjnump7 = '"+adj_nump7Gpa+"', gpgpaadjnump8 = '"+adj_nump8Gpa+"',"+
                 " gpgpaadjalps1 = '"+adj_alps1Gpa+"', gpgpaadjalps2 = '"+adj_alps2Gpa+"', gpgpaadjalps3 = '"+adj_alps3Gpa+"', gpgpaadjalps4 = '"+adj_alps4Gpa+"',"+
                 " gpgpaadjnums1 = '"+adj_nums1Gpa+"', gpgpaadjnums2 = '"+adj_nums2Gpa+"', gpgpaadjnums3 = '"+adj_nums3Gpa+"', gpgpaadjnums4 = '"+adj_nums4Gpa+"',"+
                 " gpgpaadjalps1d = '"+adj_alps1dGpa+"', gpgpaadjalps2d = '"+adj_alps2dGpa+"', gpgpaadjalps3d = '"+adj_alps3dGpa+"', gpgpaadjalps4d = '"+adj_alps4dGpa+"',"+
                 " gpgpaadjnums1d = '"+adj_nums1dGpa+"', gpgpaadjnums2d = '"+adj_nums2dGpa+"', gpgpaadjnums3d = '"+adj_nums3dGpa+"', gpgpaadjnums4d = '"+adj_nums4dGpa+"',"+
                 " gpgpaadjalpe1 = '"+adj_alpe1Gpa+"', gpgpaadjalpe2 = '"+adj_alpe2Gpa+"', gpgpaadjalpe3 = '"+adj_alpe3Gpa+"', gpgpaadjalpe4 = '"+adj_alpe4Gpa+"',"+
                 " gpgpaadjnume1 = '"+adj_nume1Gpa+"', gpgpaadjnume2 = '"+adj_nume2Gpa+"', gpgpaadjnume3 = '"+adj_nume3Gpa+"', gpgpaadjnume4 = '"+adj_nume4Gpa+"',"+
                 " gpgpaadjalpf1d = '"+adj_alpf1dGpa+"', gpgpaadjalpf2d = '"+adj_alpf2dGpa+"',"+
                 " gpgpaadjnumf1d = '"+adj_numf1dGpa+"', gpgpaadjnumf2d = '"+adj_numf2dGpa+"',"+
                 " gpgpaadjalpf1s = '"+adj_alpf1sGpa+"', gpgpaadjalpf2s = '"+adj_alpf2sGpa+"',"+
                 " gpgpaadjnumf1s = '"+adj_numf1sGpa+"', gpgpaadjnumf2s = '"+adj_numf2sGpa+"',"+
                 " gpgpaadjalpf1f = '"+adj_alpf1Gpa+"', gpgpaadjalpf2f = '"+adj_alpf2Gpa+"',"+
                 " gpgpaadjnumf1f = '"+adj_numf1Gpa+"', gpgpaadjnumf2f = '"+adj_numf2Gpa+"',"+
                 
                 " gpgpaalpcf = '"+alpcf+"', gpgpaalpcs = '"+alpcs+"', gpgpaalpcd = '"+alpcd+"',"+
                 " gpgpaadjalpcf = '"+adj_alpcf+"', gpgpaadjalpcs = '"+adj_alpcs+"', gpgpaadjalpcd = '"+adj_alpcd+"',"+
                 " gpgpanumcf = '"+numcf+"', gpgpanumcs = '"+numcs+"', gpgpanumcd = '"+numcd+"',"+
                 " gpgpaadjnumcf = '"+adj_numcf+"', gpgpaadjnumcs = '"+adj_numcs+"', gpgpaadjnumcd = '"+adj_numcd+"'";
    
  }

  /**
   * Doubles single quotes so the value can sit inside an SQL string literal.
   */
  private static String quoteSql(String value)
  {
    // Example: O'Neil becomes O''Neil, and null passes through unchanged.
    return (value == null) ? null : value.replace("'", "''");
  }

  /**
   * Sets all Alpha numbers greater than cap equal to the cap
   *
   * @param cap float
   */
  public void setAlphaGpaCap(float cap) 
  {
    // Called after getCumulative, so the cumulative alpha values are clamped too. Example: a cap
    // of 4.0 turns 4.35 into 4.0 and leaves 3.9 alone.
    alpp1Gpa = (alpp1Gpa > cap) ? cap : alpp1Gpa;  alpp2Gpa = (alpp2Gpa > cap) ? cap : alpp2Gpa;  alpp3Gpa = (alpp3Gpa > cap) ? cap : alpp3Gpa;  alpp4Gpa = (alpp4Gpa > cap) ? cap : alpp4Gpa;  alpp5Gpa = (alpp5Gpa > cap) ? cap : alpp5Gpa;  alpp6Gpa = (alpp6Gpa > cap) ? cap : alpp6Gpa; alpp7Gpa = (alpp7Gpa > cap) ? cap : alpp7Gpa;  alpp8Gpa = (alpp8Gpa > cap) ? cap : alpp8Gpa;
    alps1Gpa = (alps1Gpa > cap) ? cap : alps1Gpa; alps2Gpa = (alps2Gpa > cap) ? cap : alps2Gpa; alps3Gpa = (alps3Gpa > cap) ? cap : alps3Gpa; alps4Gpa = (alps4Gpa > cap) ? cap : alps4Gpa;
    alps1dGpa = (alps1dGpa > cap) ? cap : alps1dGpa; alps2dGpa = (alps2dGpa > cap) ? cap : alps2dGpa; alps3dGpa = (alps3dGpa > cap) ? cap : alps3dGpa; alps4dGpa = (alps4dGpa > cap) ? cap : alps4dGpa;
    alpe1Gpa = (alpe1Gpa > cap) ? cap : alpe1Gpa; alpe2Gpa = (alpe2Gpa > cap) ? cap : alpe2Gpa; alpe3Gpa = (alpe3Gpa > cap) ? cap : alpe3Gpa; alpe4Gpa = (alpe4Gpa > cap) ? cap : alpe4Gpa;
    alpf1dGpa = (alpf1dGpa > cap) ? cap : alpf1dGpa; alpf2dGpa = (alpf2dGpa > cap) ? cap : alpf2dGpa; alpf1sGpa = (alpf1sGpa > cap) ? cap : alpf1sGpa; alpf2sGpa = (alpf2sGpa > cap) ? cap : alpf2sGpa; alpf1Gpa = (alpf1Gpa > cap) ? cap : alpf1Gpa; alpf2Gpa = (alpf2Gpa > cap) ? cap : alpf2Gpa;
    adj_alpp1Gpa = (adj_alpp1Gpa > cap) ? cap : adj_alpp1Gpa;  adj_alpp2Gpa = (adj_alpp2Gpa > cap) ? cap : adj_alpp2Gpa;  adj_alpp3Gpa = (adj_alpp3Gpa > cap) ? cap : adj_alpp3Gpa;  adj_alpp4Gpa = (adj_alpp4Gpa > cap) ? cap : adj_alpp4Gpa;  adj_alpp5Gpa = (adj_alpp5Gpa > cap) ? cap : adj_alpp5Gpa;  adj_alpp6Gpa = (adj_alpp6Gpa > cap) ? cap : adj_alpp6Gpa; adj_alpp7Gpa = (adj_alpp7Gpa > cap) ? cap : adj_alpp7Gpa;  adj_alpp8Gpa = (adj_alpp8Gpa > cap) ? cap : adj_alpp8Gpa;
    adj_alps1Gpa = (adj_alps1Gpa > cap) ? cap : adj_alps1Gpa; adj_alps2Gpa = (adj_alps2Gpa > cap) ? cap : adj_alps2Gpa; adj_alps3Gpa = (adj_alps3Gpa > cap) ? cap : adj_alps3Gpa; adj_alps4Gpa = (adj_alps4Gpa > cap) ? cap : adj_alps4Gpa;
    adj_alps1dGpa = (adj_alps1dGpa > cap) ? cap : adj_alps1dGpa; adj_alps2dGpa = (adj_alps2dGpa > cap) ? cap : adj_alps2dGpa; adj_alps3dGpa = (adj_alps3dGpa > cap) ? cap : adj_alps3dGpa; adj_alps4dGpa = (adj_alps4dGpa > cap) ? cap : adj_alps4dGpa;
    adj_alpe1Gpa = (adj_alpe1Gpa > cap) ? cap : adj_alpe1Gpa; adj_alpe2Gpa = (adj_alpe2Gpa > cap) ? cap : adj_alpe2Gpa; adj_alpe3Gpa = (adj_alpe3Gpa > cap) ? cap : adj_alpe3Gpa; adj_alpe4Gpa = (adj_alpe4Gpa > cap) ? cap : adj_alpe4Gpa;
    adj_alpf1dGpa = (adj_alpf1dGpa > cap) ? cap : adj_alpf1dGpa; adj_alpf2dGpa = (adj_alpf2dGpa > cap) ? cap : adj_alpf2dGpa; adj_alpf1sGpa = (adj_alpf1sGpa > cap) ? cap : adj_alpf1sGpa; adj_alpf2sGpa = (adj_alpf2sGpa > cap) ? cap : adj_alpf2sGpa; adj_alpf1Gpa = (adj_alpf1Gpa > cap) ? cap : adj_alpf1Gpa; adj_alpf2Gpa = (adj_alpf2Gpa > cap) ? cap : adj_alpf2Gpa;
    // The numeric figures are not touched by this cap.
    alpcf = (alpcf > cap) ? cap : alpcf;
    alpcs = (alpcs > cap) ? cap : alpcs;
    alpcd = (alpcd > cap) ? cap : alpcd;
    adj_alpcf = (adj_alpcf > cap) ? cap : adj_alpcf;
    adj_alpcs = (adj_alpcs > cap) ? cap : adj_alpcs;
    adj_alpcd = (adj_alpcd > cap) ? cap : adj_alpcd;
  
  }

 /**
  * Clamps every numeric figure, plain, adjusted and cumulative, to cap in the same way
  * setAlphaGpaCap does for alpha.
  */
 public void setNumericGpaCap(float cap){
  nump1Gpa = (nump1Gpa > cap ) ? cap : nump1Gpa;
  nump2Gpa = (nump2Gpa > cap ) ? cap : nump2Gpa;
  nump3Gpa = (nump3Gpa > cap ) ? cap : nump3Gpa;
  nump4Gpa = (nump4Gpa > cap ) ? cap : nump4Gpa;
  nump5Gpa = (nump5Gpa > cap ) ? cap : nump5Gpa;
  nump6Gpa = (nump6Gpa > cap ) ? cap : nump6Gpa;
  nump7Gpa = (nump7Gpa > cap ) ? cap : nump7Gpa;
  nump8Gpa = (nump8Gpa > cap ) ? cap : nump8Gpa;
  nums1Gpa = (nums1Gpa > cap ) ? cap : nums1Gpa;
  nums2Gpa = (nums2Gpa > cap ) ? cap : nums2Gpa;
  nums3Gpa = (nums3Gpa > cap ) ? cap : nums3Gpa;
  nums4Gpa = (nums4Gpa > cap ) ? cap : nums4Gpa;
  nums1dGpa = (nums1dGpa > cap ) ? cap : nums1dGpa;
  nums2dGpa = (nums2dGpa > cap ) ? cap : nums2dGpa;
  nums3dGpa = (nums3dGpa > cap ) ? cap : nums3dGpa;
  nums4dGpa = (nums4dGpa > cap ) ? cap : nums4dGpa;
  nume1Gpa = (nume1Gpa > cap ) ? cap : nume1Gpa;
  nume2Gpa = (nume2Gpa > cap ) ? cap : nume2Gpa;
  nume3Gpa = (nume3Gpa > cap ) ? cap : nume3Gpa;
  nume4Gpa = (nume4Gpa > cap ) ? cap : nume4Gpa;
  numf1dGpa = (numf1dGpa > cap ) ? cap : numf1dGpa;
  numf2dGpa = (numf2dGpa > cap ) ? cap : numf2dGpa;
  numf1sGpa = (numf1sGpa > cap ) ? cap : numf1sGpa;
  numf2sGpa = (numf2sGpa > cap ) ? cap : numf2sGpa;
  numf1Gpa = (numf1Gpa > cap ) ? cap : numf1Gpa;
  numf2Gpa = (numf2Gpa > cap ) ? cap : numf2Gpa;

  adj_nump1Gpa = (adj_nump1Gpa > cap ) ? cap : adj_nump1Gpa;
  adj_nump2Gpa = (adj_nump2Gpa > cap ) ? cap : adj_nump2Gpa;
  adj_nump3Gpa = (adj_nump3Gpa > cap ) ? cap : adj_nump3Gpa;
  adj_nump4Gpa = (adj_nump4Gpa > cap ) ? cap : adj_nump4Gpa;
  adj_nump5Gpa = (adj_nump5Gpa > cap ) ? cap : adj_nump5Gpa;
  adj_nump6Gpa = (adj_nump6Gpa > cap ) ? cap : adj_nump6Gpa;
  adj_nump7Gpa = (adj_nump7Gpa > cap ) ? cap : adj_nump7Gpa;
  adj_nump8Gpa = (adj_nump8Gpa > cap ) ? cap : adj_nump8Gpa;
  adj_nums1Gpa = (adj_nums1Gpa > cap ) ? cap : adj_nums1Gpa;
  adj_nums2Gpa = (adj_nums2Gpa > cap ) ? cap : adj_nums2Gpa;
  adj_nums3Gpa = (adj_nums3Gpa > cap ) ? cap : adj_nums3Gpa;
  adj_nums4Gpa = (adj_nums4Gpa > cap ) ? cap : adj_nums4Gpa;
  adj_nums1dGpa = (adj_nums1dGpa > cap ) ? cap : adj_nums1dGpa;
  adj_nums2dGpa = (adj_nums2dGpa > cap ) ? cap : adj_nums2dGpa;
  adj_nums3dGpa = (adj_nums3dGpa > cap ) ? cap : adj_nums3dGpa;
  adj_nums4dGpa = (adj_nums4dGpa > cap ) ? cap : adj_nums4dGpa;
  adj_nume1Gpa = (adj_nume1Gpa > cap ) ? cap : adj_nume1Gpa;
  adj_nume2Gpa = (adj_nume2Gpa > cap ) ? cap : adj_nume2Gpa;
  adj_nume3Gpa = (adj_nume3Gpa > cap ) ? cap : adj_nume3Gpa;
  adj_nume4Gpa = (adj_nume4Gpa > cap ) ? cap : adj_nume4Gpa;
  adj_numf1dGpa = (adj_numf1dGpa > cap ) ? cap : adj_numf1dGpa;
  adj_numf2dGpa = (adj_numf2dGpa > cap ) ? cap : adj_numf2dGpa;
  adj_numf1sGpa = (adj_numf1sGpa > cap ) ? cap : adj_numf1sGpa;
  adj_numf2sGpa = (adj_numf2sGpa > cap ) ? cap : adj_numf2sGpa;
  adj_numf1Gpa = (adj_numf1Gpa > cap ) ? cap : adj_numf1Gpa;
  adj_numf2Gpa = (adj_numf2Gpa > cap ) ? cap : adj_numf2Gpa;
  numcf = (numcf > cap ) ? cap : numcf;
  numcs = (numcs > cap ) ? cap : numcs;
  numcd = (numcd > cap ) ? cap : numcd;
  adj_numcf = (adj_numcf > cap ) ? cap : adj_numcf;
  adj_numcs = (adj_numcs > cap ) ? cap : adj_numcs;
  adj_numcd = (adj_numcd > cap ) ? cap : adj_numcd;
 }

 /**
  * The current school year code from GetCurrYear. getNewSwitches uses it when the user accepts the
  * fallback.
  */
 private String getCurrYear(){
  GetCurrYear getCurrYear = new GetCurrYear();
  return (getCurrYear.getDate());
 }

 /**
  * Builds the year list: 15 four-character codes, each made of two two-digit years, starting
  * twelve years before the current one. They are copied newest first into a second, editable box
  * with the current year selected. The copy loop stops above index 0, so the oldest code is left
  * out.
  */
 private PAMSComboBox getYears(){
  int lastyr, nextyr, num, yearLen;
  PAMSComboBox tempBox, tempBox2;
  tempBox = new PAMSComboBox();
  GetCurrYear getCurrYear = new GetCurrYear();
  // Also sets schoolYear, which getDistricts uses right after this.
  schoolYear = getCurrYear.getDate();

  // Start twelve years before the current school year
  lastyr = Integer.parseInt(schoolYear.substring(0,2));
  // Adds 100 to early two-digit years so that subtracting 12 stays positive: 05 becomes 105, then
  // 93.
  lastyr = (lastyr < 12) ? lastyr+100 : lastyr;
  lastyr -= 12;

  // Get 15 years
  for (int i = 0; i < 15; i++){
   // Wraps 100 back to 0 and pads to two digits, so 99 pairs with 00 as 9900 and 0001 follows.
   // Example: a current year of 1415 yields 0203 through 1617.
   lastyr = (lastyr >= 100) ? lastyr-100 : lastyr;
   String stuyear = Integer.toString(lastyr);
   yearLen = stuyear.length();
   for (int j = yearLen; j < 2; j++) stuyear = "0" + stuyear;
   nextyr = lastyr + 1;
   nextyr = (nextyr >= 100) ? nextyr - 100 : nextyr;
   String stunyear = Integer.toString(nextyr);
   yearLen = stunyear.length();
   for (int j = yearLen; j < 2; j++) stunyear = "0" + stunyear;
   stuyear = stuyear + stunyear;	

   tempBox.addItem(stuyear);
   lastyr++;
  }

  tempBox2 = new PAMSComboBox();
  num = tempBox.getItemCount();
  num--;
  // Newest first: in the example above, 1617 down to 0304.
  for (int i = num; i > 0; i--) {
   tempBox.setSelectedIndex(i);
   tempBox2.addItem(tempBox.getSelectedItem());
  }
  tempBox2.setSelectedItem(schoolYear);
  tempBox2.setEditable(true);
  return tempBox2;
 }

 // GET THE DISTRICTS THAT HAVE SPONSORS IN THE SCHOOL YEAR
 public PAMSComboBox getDistricts() {
  PAMSComboBox tempBox = new PAMSComboBox();

  // District 900 or a non-"Y" pk flag lists every district, otherwise only our own
  if (schoolDistrictS.equals("900") || !master.pk.equals("Y")) {
   try {
    pstmt = dLink.prepareStatement("SELECT DISTINCT spdistrict FROM sponsor " +
                                   "WHERE spdistrict IS NOT NULL AND spyear = ? " +
                                   "ORDER BY spdistrict", false);
    pstmt.setString(1,schoolYear);
    rs = pstmt.executeQuery();
    // first positions the cursor on the first row. With no rows, the getString call throws, which
    // is caught and printed, leaving the box empty.
    rs.first();

    do tempBox.addItem(rs.getString("spdistrict"));
    while (rs.next());
   } catch (SQLException sqle) {
    sqle.printStackTrace();
   } finally {
    if (rs != null) {
     try {
      rs.close();
      rs = null;
     } catch (Exception ignore) {}
    }
    if (pstmt != null) {
     try {
      pstmt.close();
      pstmt = null;
     } catch (Exception ignore) {}
    }
   }
  } else {
   tempBox.addItem(schoolDistrictS);
  }

  return tempBox;
 }

 /**
  * Lists every non-null sponsor school for schoolYear, in order, and handles an empty result the
  * same way getDistricts does.
  */
 public PAMSComboBox getSchools(){
  PAMSComboBox tempBox = new PAMSComboBox();
  try {
   pstmt = dLink.prepareStatement("SELECT DISTINCT spschool FROM sponsor " +
                                  "WHERE spschool IS NOT NULL AND spyear = ? " +
                                  "ORDER BY spschool", false);
   pstmt.setString(1,schoolYear);
   rs = pstmt.executeQuery();
   rs.first();
   do {
    String tstr = (rs.getString("spschool") != null) ?
                  rs.getString("spschool") : "";
    tempBox.addItem(tstr);
   }
   while (rs.next());
  } catch (SQLException sqle) {
   sqle.printStackTrace();
  } finally {
   if (rs != null) {
    try {
     rs.close();
     rs = null;
    } catch (Exception ignore) {}
   }
   if (pstmt != null) {
    try {
     pstmt.close();
     pstmt = null;
    } catch (Exception ignore) {}
   }
  }

  return tempBox;
 }

 /**
  * Moves the stored calendar three seconds forward on every call, then formats it as MM/dd/yyyy.
  */
 public String getCurrentDate() {
  realDate.add(Calendar.SECOND, 3);
  dateform.applyPattern(dateformat);
  currdate = dateform.format(realDate.getTime());
  return currdate;
 }

 /**
  * A modal error-style box, also used for plain notices such as the completion message.
  */
 private void showErrorDialog(String title, String message) {
  JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
 }

 /**
  * Releases the dialog's references through cleanup before disposing it.
  */
 void closeButton_actionPerformed(ActionEvent e) {
  cleanup();
  dispose();
 }

 void viewrptButton_actionPerformed(ActionEvent e) {
  getReportDialg();
 }

 /**
  * Builds and shows the error report window: the error file's text in a read-only area, with PRINT
  * and CLOSE buttons, 650x550 and centred on screen, which is 635, 265 on a 1920x1080 screen.
  */
 public void getReportDialg() {
  String textFile = "gpaErrorReport.err";
  String text=getFileText(textFile);
  JScrollPane scrollPane2 = new JScrollPane (reportTxtArea);
  reportTxtArea.setBackground(YELLOW);
  reportTxtArea.setFont (new Font ("Courier New", Font.BOLD, 14));
  reportTxtArea.setWrapStyleWord(false);
  reportTxtArea.setEditable(false);
  reportTxtArea.setText(text);

  JPanel centerPane2=new JPanel(new BorderLayout());
  centerPane2.setBackground(GREEN);
  centerPane2.setBorder(new CompoundBorder(emptyBord, bevLowBord));
  centerPane2.add("Center", scrollPane2);

  JPanel buttonPane2=new JPanel(new FlowLayout());
  UIButton printButt=new UIButton("PRINT");
  UIButton closeButt=new UIButton("CLOSE");
  printButt .setMnemonic('p');
  closeButt .setMnemonic('c');
  buttonPane2.setBackground(YELLOW);
  buttonPane2.setBorder(bevLowBord);
  buttonPane2.add(printButt);
  buttonPane2.add(closeButt);

  printButt.addActionListener(new ActionListener() { 
   public void actionPerformed(ActionEvent actevt) { 
    setCursor(wCURSOR);
    // Prints the text currently in the area, showing the wait cursor on this dialog meanwhile.
    new grPrintGPAErrRpt(reportTxtArea.getText());	
    setCursor(dCURSOR); 
   } 
  }); 
  closeButt.addActionListener(new ActionListener() { 
   public void actionPerformed(ActionEvent actevt) { 
    // CLOSE disposes only the report window, not this dialog.
    reportDialg.dispose();
   } 
  }); 

  JPanel mainPane2=new JPanel(new BorderLayout());
  mainPane2.setBackground(GREEN);
  mainPane2.add("Center",centerPane2);
  mainPane2.add("South",buttonPane2);
	
  Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
  reportDialg.setTitle ("GPA Error Report");
  reportDialg.setContentPane (mainPane2);
  reportDialg.setSize (650,550);
  Dimension reportDialgSize = reportDialg.getSize();
  reportDialg.setLocation ((screen.width - reportDialgSize.width)/2,
             (screen.height - reportDialgSize.height)/2);
  reportDialg.setVisible (true);
 }

 /**
  * Reads a text file whole. Each line is added after a newline, so lines a and b give a newline,
  * a, a newline and b. An empty file gives null, and a missing or unreadable file gives the
  * exception text instead.
  */
 private String getFileText(String fileName) {
  String message = null;
  FileReader fr = null;
  BufferedReader br = null;
  try {
   fr = new FileReader(fileName);
   br = new BufferedReader(fr);
   boolean eof = false;
   while (!eof){
    String line=br.readLine();
    if (line==null) {
     eof=true;
    } else {
     message = (message == null ? "" : message)+"\n"+line;
    }
   }
  } catch (FileNotFoundException fnfe) {
   message = "FileNotFoundException: " + fnfe;
  } catch (IOException ioe) {
   message = "IOException: " + ioe;
  } finally {
   try {
    if (fr != null) fr.close();
    fr = null;
    if (br != null) br.close();
    br = null;
    fileName = null;
   } catch (IOException ioe) {
    ioe.printStackTrace();
   }
  }
  return(message);
 }

 /**
  * Drops the UI references and disposes the marking period dialog. After this runs, the dialog's
  * panels and buttons cannot be used again.
  */
 protected void cleanup() {
  mainPanel = null;
  if(mpd!=null)mpd.dispose();
  panel = null;
  label = null;
  labelName = null;
  tk = null;
  YELLOW = null;
  GREEN = null;
  processButton = null;
  closeButton = null;
 }

 /**
  * Halves credit for a final record when the student has semester records for this course in the
  * matching half of the year but not both grrecperiod 1 and 2. A gpny up to 2 checks grgpny up to
  * 2, and 3 or more checks grgpny from 3. Example: credit 1.0 with only a period 1 semester record
  * gives 0.5.
  */
 public void checkForHalf(){
  // student must have credits for both semesters ( because there is an S recordtype )
  boolean hasS1 = false, hasS2 = false, hasBothSem = true;
  String ckS1 = "";

  // A gpny of at most 2 means the first half of the year.
  if (gpny <= 2) {
   queryStr = "SELECT grrectype, grrecperiod, grmark, grgpny " +
              "FROM grades " +
              "WHERE grcorlocal = ? " +
              "AND grschyear = ? " +
              "AND grdistrict = ? " +
              "AND grrectype = 'S' " +
              "AND to_number(grgpny, '00') " +
              " <= '2' " +
              "AND grsidno = ? ";
  }

  if (gpny >= 3) {
   queryStr = "SELECT grrectype, grrecperiod, grmark, grgpny " +
              "FROM grades " +
              "WHERE grcorlocal = ? " +
              "AND grschyear = ? " +
              "AND grdistrict = ? " +
              "AND grrectype = 'S' " +
              "AND to_number(grgpny, '00') " +
              " >= '3' " +
              "AND grsidno = ? ";
  }

  try {
   pstmt = dLink.prepareStatement(queryStr,false);
   pstmt.setString(1, course);
   pstmt.setString(2, schoolYear);
   pstmt.setString(3, districtNumber);
   pstmt.setString(4, sidno);
   rs = pstmt.executeQuery();
   rs.last();

   // An empty result leaves credit unchanged.
   if ( rs.last() ){
    rs.beforeFirst();

    while ( rs.next() ){
     ckS1 = rs.getString("grrecperiod");
     ckS1 = ( ckS1 == null ) ? "" : ckS1;
     ckS1 = ckS1.trim();
     if ( ckS1.equals("1") ) hasS1 = true;
     if ( ckS1.equals("2") ) hasS2 = true;
    }

    if ( !(hasS1) ) hasBothSem = false;
    if ( !(hasS2) ) hasBothSem = false;
    // The halved credit is the value the calc methods then post for this record.
    if ( !(hasBothSem) ){
     (credit) = (credit / 2);
    }
   }
  } catch (SQLException e){
   System.out.println("Error in checkForHalf : " + e);
   e.printStackTrace();
  } finally {
   if (rs != null) {
    try {
     rs.close();
     rs = null;
    } catch (Exception ignore) {}
   }
   if (pstmt != null) {
    try {
     pstmt.close();
     pstmt = null;
    } catch (Exception ignore) {}
   }
  }
 }
}

package pams.sis;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscManualTrans;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.BufferedWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;

/**
 * Swing window that also implements Runnable, so the export work can run on its own thread while
 * the frame stays on screen. Its state is kept in the many fields below and is not safe to share
 * between threads without care.
 */
public class siSISState extends JFrame implements Runnable
{  // extends JFrame
	private boolean debug = false;
	private boolean exit = false;
	private myProgressBar sisprogressBar;
	private Master m = null;
	private javax.swing.JComboBox spedDB;
	private Container contentPane = null;
	private ResultSet rs010 = null;
	private ResultSet rs040 = null;
	private ResultSet rs090 = null;
	private ResultSet rs110 = null;
	private ResultSet diexpdate = null;
	private Vector diexpdateV = new Vector(1, 1);
	private Vector diexpdate2V = new Vector(1, 1);

	private manualReader mr = new manualReader();
	private JFileChooser chooser = new JFileChooser();  // for save and save as, and select data files
	private setupDialog setupDLG;
	private JComboBox yearCBX;
	private JComboBox districtCBX;
	private JTextField schoolTXT = new JTextField("700"); // get from setup
	private JTextField gradeTXT = new JTextField("");
	private BufferedWriter outPutFile;
	private BufferedWriter outPutEventFile , outPut110File, outPut9192File;
	private String district = "Setup";
	private String year = "Setup";
	private String prevyear = "Setup";
  private String asOfDate = "Setup";
  private String asOfDate_noSlashes = "";
	/**
	 * The first character is a membership flag ('0' or '1') and the date follows it, so readers
	 * must skip the first character before treating the rest as a date.
	 */
	private String class_asOfDate = ""; // contains a leading '0' or '1' for student membership.
	private String SSNasOfDate = "";
  private String fileName =  "";
	/**
	 * The three formats below are static and shared by every instance. SimpleDateFormat is not
	 * thread safe, so parsing or formatting with them from the worker thread and the event thread
	 * at the same time can corrupt results. For 1 October 2015 they give "10012015", "10/01/2015"
	 * and "2015-10-01".
	 */
	private static java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("MMddyyyy");
	private static java.text.SimpleDateFormat asOfDateFormat = new java.text.SimpleDateFormat("MM/dd/yyyy");
	private static java.text.SimpleDateFormat yyyymmdd = new java.text.SimpleDateFormat("yyyy-MM-dd");

// panels
	private JPanel headerPNL = new JPanel(new GridLayout(2,1));
	private JPanel headerTopPNL = new JPanel(new FlowLayout(FlowLayout.CENTER));
	private JPanel headerBtmPNL = new JPanel(new GridLayout(1,3,30,15));
  private JPanel centerPNL = new JPanel(new GridLayout(1,2,20,20));
	private JPanel setupPNL = new JPanel(new BorderLayout(15,25));
	private JPanel transTypePNL = new JPanel(new FlowLayout());
	private JPanel reportsPNL = new JPanel(new GridLayout(4,1));
	private JPanel startProgPNL = new JPanel(new FlowLayout());
	private JPanel outputPNL = new JPanel(new BorderLayout());
	private JPanel recordsRunPNL = new JPanel(new FlowLayout());
  private JPanel instructionPNL = new JPanel(new BorderLayout());
	private JPanel buttonPNL = new JPanel(new FlowLayout());

// buttons
	private UIButton quitBTN = new UIButton("  Quit  ",PamsColor.REQUIRED );
	private UIButton setupBTN = new UIButton(" Setup ",PamsColor.REQUIRED );
  private UIButton helpBTN = new UIButton(" Help ",PamsColor.REQUIRED );
  private UIButton summary1BTN = new UIButton("Enrollment Reports",PamsColor.CORAL );
 	private UIButton summaryBTN = new UIButton("Discipline Reports",PamsColor.CORAL );
  private UIButton termsBTN = new UIButton(" Terms ",PamsColor.REQUIRED );

// labels
	private JLabel districtLBL = new JLabel("District Code: Setup");
	private JLabel yearLBL = new JLabel("Session: Setup");
	private JLabel asOfLBL = new JLabel("As-Of-Date: Setup");
	private JLabel titleLBL = new JLabel("JPAMS-to-SIS Conversion Utility");
  private JLabel recordsRunLBL = new JLabel("Enter Setup Information.");

  private java.awt.Color darkRedColor = new  java.awt.Color(204, 0, 51);
  private java.awt.Color greenColor = new  java.awt.Color(215, 227, 227);
	private java.awt.Color newGreen = new  java.awt.Color(112, 160, 160);
  private java.awt.Color yellowColor = new  java.awt.Color(250, 251, 206);
  private java.awt.Color lightGreenColor = new java.awt.Color(204, 255, 204);
	private java.awt.Color darkBlue = new java.awt.Color(149, 181, 234);
  private java.awt.Color mediumGreen = new java.awt.Color(108, 255, 146);
	private java.awt.Color peach = new java.awt.Color(172, 200, 200);

	 // Important dates for SIS
  private java.util.Date SIX_ONE_DATE;
  private java.util.Date REAL_SIX_ONE_DATE;
  private java.util.Date SEVEN_ONE_DATE;
  private java.util.Date NINE_ONE_DATE;
  private java.util.Date EIGHT_ONE_DATE;
  private java.util.Date AS_OF_DATE;
	private java.util.Date TEN_ONE_DATE;
	private java.util.Date ONE_ONE_2000_DATE;

  private boolean SET_UP_SEND_VOC = false;
  private String beginningDate = "";
  private String todayDate = "";
  private String SET_UP_CLASS_ASOF = "";
  private String JAN_ONE_DATE_STRING;

  private String SIX_ONE_DATE_STRING;
	private String REAL_SIX_ONE_DATE_STRING;
  private String SEVEN_ONE_DATE_STRING;
  private String EIGHT_ONE_DATE_STRING;

// set up variables
  private String SET_UP_ASOF = "";
	private String SET_UP_SSN_ASOF = "";
	private String SET_UP_YEAR = "";   // is the current year as of As of date.
  private String SET_UP_DISTRICT = "";   // supply default value, ask for it later.
  private String SET_UP_JSPED = "true";
  private String SET_UP_WEB = "true";
  private String SET_UP_110 = "";
  private String SET_UP_SAVE = "";
  private String EVENT_SAVE = "";
  private String SIS110_SAVE = "";
  private String EVENT9192_SAVE = "";
  private String SET_UP_DIR = "";
  private String FILENAME = "";
  private String EVENT_FILENAME = "";
  private String SIS110_FILENAME = "";
  private String EVENT9192_FILENAME = "";
  private String SET_UP_SPED_DB = "";
  private String SET_UP_USE_SCHOOLS = "";
  private String SET_UP_SKIP14 = "true";
	private StringBuffer schoolBuffer;
  /**
   * Sized to match checkBoxLBLS, which has seven labels. Adding a label without growing this array
   * would overflow it when the boxes are built.
   */
  private JCheckBox[] checkBoxArray = new JCheckBox[7];
  /**
   * Session codes, newest first; the first entry is what the combo box below shows by default.
   * Each code pairs the last two digits of two years, so "1617" means 2016 to 2017. A new session
   * has to be added at the front to stay the default.
   */
  private String[] subFormat = {"1617","1516","1415","1314","1213", "1112", "1011"};
  public JComboBox sisWebCBX = new JComboBox(subFormat);
  private JCheckBox createEventCBX;
  private JCheckBox classRecordsCBX;
 	private JCheckBox reassignSSNCBX;
  private JCheckBox includeAddressCBX;
	private JCheckBox enableDebug;
  private JCheckBox includeDisciplineCBX;
  private JCheckBox useSisSchool;
 	private JCheckBox createSeperateFiles;
 	private JCheckBox breakFilesCBX;
 	/**
 	 * The starting text matches _MAX_LINE_COUNT, so the field and the limit agree until the user
 	 * edits the field.
 	 */
 	private JTextField numRecordsTF = new JTextField("80000");
 	private JCheckBox E12C4CBX;
 	private JCheckBox sendVoc;
 	private ButtonGroup group = new ButtonGroup();
 	/**
 	 * The two check boxes below belong to resoToUseGB, so selecting one of them clears the other.
 	 */
 	private JCheckBox homelessCBX;
 // for 52 district
 	JCheckBox useOrigResoCB;
  JCheckBox useOctResoCB;
  ButtonGroup resoToUseGB = new ButtonGroup();

	/**
	 * Number of milliseconds in a second, the unit that javax.swing.Timer uses for its delays.
	 */
	public static final int ONE_SECOND = 1000;
	private Thread qt1;
  private Thread qt2;
  private int runningCount = 0; //keeps track of the number of records written to the output file.
  private int errorCount = 0;
  private int warningCount = 0;
  private int count010 = 0, count040 = 0, count090 = 0, count110 = 0;
  private int recnum;
  private int pointY = 0;

	// for progress bar when running type 1 query.
	private JProgressBar progressBar;
	private javax.swing.Timer atimer;
	private UIButton startButton = new UIButton(" Start ", PamsColor.REQUIRED );
	private LongTask task;
	private JTextArea taskOutput;

  private JTextArea instrucTxt = new JTextArea();
  private boolean hasKP =false;
  private boolean foundCalendarCode = false;
  private boolean includeDiscipline = true;
	private boolean changeSSN = false;
  private String Permit = "RW";
  private String schoolNumber = "";
  private String school = "";
  private String districtNumber = "" ;
  // used in type1_analyzeDLG methods..
  private String[] typeFiles = {"type1file","type2file","type3file","students_omitted", "mfp_report", "student_membership"
                         ,"reassign_id","start_button","sis_intro"};
  private String[] typeText = {"","","","","","","","",""};
  private String[][] lvCodesArray;
  private String[][] entryCodesArray;
  private String[] checkBoxLBLS = {"Partial (1)","Entire (2)", "Delete/Replace (3)", "Students Omitted From Current Transmission",
                          "Student Membership as of October 1", "Student Enrollment on As-of-Date",
                          "Students with Successfully re-assigned ID Numbers"};
  private java.awt.Cursor dCURSOR = new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR);
  private java.awt.Cursor wCURSOR = new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR);
  private String session;
  /**
   * The two arrays are read by position: a code at index i in usEthnicCodes maps to the entry at
   * the same index in themEthnicCodes, so "0" gives "5" and "4" gives "1". The second array has
   * one extra entry, a blank, past the end of the first. Reordering either array changes the
   * mapping.
   */
  private String[] usEthnicCodes = {"0","1","2","3","4"};
  private String[] themEthnicCodes = {"5","3","4","2","1", " "};
  /**
   * Wrapped in an ArrayList before the Vector, so the list can grow or shrink; a bare
   * Arrays.asList list has a fixed size.
   */
  private Vector ourSpecCodes = new Vector(new ArrayList(java.util.Arrays.asList(new String[]
                                                {"SE","AS","GT","HB","HS","RA","RC","RE","RI","RS",
                                                 "AD1","AD2","P01","P02","P03","P04","P05","P06",
                                                 "P07","P08","P09","P10","P11","P98","SE1","SE2",
                                                  "L1E","L1M","L4E","L4M","L8E","L8M","Op1","Op2",
                                                  "OL1","OL2","OL3","OL4","OL5","OL6","ALT","Top",
                                                  "TAN","OM1", "OM2", "OM3", "OM4", "K01","K02","K03","K04",
                                                  "K05","K06","K07","EBG", "ASP","JAG","OM5","TRA", "COD"})));
  private HashMap entryExitDatesByCalCode_hmp = new HashMap();
  private boolean withinDateRange = false;
  private java.util.HashMap failCodes_hmp = new java.util.HashMap();
	private String ecode = "";
	private String edate = "";
  private int leaveDropLength;
  private int entryCodesLength;
	private String grade = "  ";
  private String lastLDate = "";
	private String rsSpecString = "";
  private java.lang.StringBuffer blanks;
  private java.lang.StringBuffer blanks010;
  private String blank040, blank090, blank110;
 	/**
 	 * Column start positions inside a fixed-width record. Each layout below has its own list, and
 	 * the values must rise in order. Moving one position shifts every field that follows it in
 	 * that record type.
 	 */
 	private int[] offset = {10,27,36,45,65,68,83,98,106,107,111,122,124};
  private int[] offset090 = {10,27,45,65,68,83,98,106,107,128,131,139,140,148,150};
  private int[] offset040 = {10,27,45,65,68,83,98,106,107,128,131,139,141,143,154,160,184,192,199,202,204,208,209,210};
	private int[] offset110 = {10,27,45,65,68,83,98,106,107,125,131};
  private int  lengthTask = 0;
  private int  studentsNotCounted = 0;
  private boolean tmp = false;
   // DATA STRUCTURE ISSUES.
  private Hashtable sidnoErrorsHashTable ;
  private JScrollPane jsp;
  private siListModel type1_Model = null;
  private List aList = null;
  private JButton ja, jb, jc;
  private JScrollPane scp;
	private JTable 	table;
  private TableSorter ts;
  private JLabel lbl = new JLabel("Gathering Student Data...");
	private Overlap studentMasterOverlaps = new Overlap();
	private Overlap disciplineOverlaps = new Overlap();
	/**
	 * The starting text only reserves eight characters, the length of an MMddyyyy date; the
	 * content is replaced before use.
	 */
	private StringBuffer studentData = new StringBuffer("mmddyyyy");
	/**
	 * Seeded with a value that is not a real sidno, so the first student read never matches the
	 * "last" one and is always treated as new.
	 */
	private StringBuffer lastStuSidno = new StringBuffer("abcdefg");
  private StringBuffer lastDisciplineSidno = new StringBuffer("abcdefg");
	private StringBuffer disciplineData = new StringBuffer("mmddyyyy");
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyyyy");
  private Vector stopSubmittingDisciplineDups_vtr = new Vector(15,1); // sidnos of students who are vocational track who should not be sending discipline incidents.
	private Vector rowV = new Vector(1, 1);
  private Vector errorV = new Vector(1, 1);
  private Vector errorHeaderV = new Vector(new ArrayList(java.util.Arrays.asList(new String[]
                                                {"Sidno", "SSN/Eventid", "Last", "Suffix", "First", "Middle", "Site", "Ref #", "Message"})));
  private Vector warningV = new Vector(1, 1);
  private Vector warningHeaderV = new Vector(new ArrayList(java.util.Arrays.asList(new String[]
                                                {"Sidno", "SSN", "Last", "Suffix", "First", "Middle", "Site", "Ref #", "Message"})));
   
	private Vector tempVector = null;
  /**
   * Sized at 250 with a load factor of 0.7, so roughly 175 sites fit before the map has to rehash.
   */
  private HashMap errorSiteRows = new HashMap(250, (float) 0.7);
  private HashMap warningSiteRows = new HashMap(250, (float) 0.7);
  private int[] oneRow = {1};
  /**
   * Limits how many rows are shown on one screen.
   */
  private int MAX_ROW_COUNT = 42; // maximum rows to be displayed on Edustructures screen, 10 digits - percentage wide
	private String SET_UP_PATH = "jpams/sisStateSetup.txt";
  private boolean noGrade35 = true;
	private int index = 0;
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
  // each element vector holds: sidno, last name, suffix, first , middle and truancy code.
  private Vector truantStuV = new Vector(1, 1);
  private Vector truantStuRowV = new Vector(1, 1); // used to hold a temporary row of data from a student.
  // HashMap used to hold the dates of type1 course end and date start of request_courses, term by term
  private HashMap entry_exit_dates_hmp = new HashMap(5, (float) 0.7);
	// StringBuffer is course number;
	private HashMap startEnd_hmp = new HashMap(200, (float) 0.7);
	private String[] startEndDates = null;
	// used where necessary in this class;
	private Vector theSTUgrades_vtr = null;
 	/**
 	 * Records are fetched in pages of this size; offsetRec moves forward by this amount for each
 	 * page.
 	 */
 	private int limit = 50000;
	private int offsetRec = 0;
 	private StringBuffer classDate_buffer = new StringBuffer(10);
  //boolean used in spedCheck() method.
  private boolean found = false;
  private int count = 0; //  use to count up incrementors.
  private int parseInt = 0; // use to parse parseInt.
  private ArrayList sections_array = new ArrayList(25);
  private StringBuffer sidno_buffer = new StringBuffer(7);
  private boolean runFirstTime = true;
  // Threading
  private Thread thread = null;
  private String action = "";
  private boolean run = false;
	private java.util.Date SISEntry = new java.util.Date();
  private java.util.Date SISLeave = new java.util.Date();
 	private java.util.Date truEntry = new java.util.Date();
  private java.util.Date truLeave = new java.util.Date();
	private java.util.Date startDate = new java.util.Date();

	private boolean continueNoSIS = false;

	private spsisflagPrompt sisflag;
  /**
   * Output is written to the BufferedWriter only once this flag is set, so a student's dependent
   * records are not written before the main 010 record.
   */
  private boolean wrote010rec = false; // controls when data is flushed to the buffered writer.
  /**
   * Placeholder values that no real sidno or leave date will equal, so the first record always
   * counts as a change.
   */
  private String lastSidno = "xxxxxx";
  private String sidno = "";
	private String leaveDate;
  private String lastLeaveDate = "xxxxxx";
	private Statement statement = null;
	private java.sql.PreparedStatement discPS = null;
	private java.sql.PreparedStatement prevYrPS = null;
	private java.sql.ResultSet prevYrRS = null;
  private java.sql.Connection _Connection = null;
  private miscIsJsped myJSped;
  private boolean jspedExists = false;
  private java.util.HashMap atndPrefs = null;
  private String noStuCourseCodes = "";
  private String nSSN = "";
  private String oSSN = "";
  private Vector replacedSSNV = new Vector(1, 1);
  private String LeaveCodes = "";
  private String EntryCodes = "";
  private Vector myGrayBoxVector = new Vector(1, 1);
  private Vector BeginEnd =  new Vector(1, 1);
  private String calendarCode = "";
	private Vector lunch_homelessV = new Vector();
	private Vector lunch_homelessH = new Vector(new ArrayList(java.util.Arrays.asList(new String[]
                                               {"Sidno", "SSN", "Last Name", "First Name", "Site", "Reason"})));

	private DataLink dlink = null;
	private String dbTable = "resource";
  // need to put a check for a school using octMS table???
  private boolean useOctMS = false;
	private PamsData altSchoolPD = null;
	private PamsData schoolProgPD= null;
  private PamsData schoolCalendars = null;
  private HashMap calendarMap = new HashMap();
  private miscManualTrans homelessEndCodes = new miscManualTrans("programs_end_type");
	private HashMap has504 = new HashMap();
  //Event
	private boolean create_event = false;
  private HashMap event_hash = new HashMap();
	private miscManualTrans mmtINC = new miscManualTrans("incident2SIS_code");
	private miscManualTrans mmtLOC = new miscManualTrans("incident_locations2011");
	private miscManualTrans mmtADM_BUS = new miscManualTrans("bus_admin_actions2011");
	private miscManualTrans mmtADM = new miscManualTrans("admin_actions2011");
 	private miscManualTrans mmtEVI = new miscManualTrans("disc_evidence");
 	// 12c4
 	private miscManualTrans mmt504 = new miscManualTrans("504disabilities");
  private Vector stu050Vec = null;

  private boolean isExempt = false;
	/**
	 * Districts listed here are compared as three-character, zero-padded strings. "52" would not
	 * match "052".
	 */
	private Vector exemptDistrict = new Vector(new ArrayList(Arrays.asList(new String[]{"028","029","052","049"})));
// these districts will send lunch data.
	private Vector lunchDistrict = new Vector(new ArrayList(Arrays.asList(new String[]{"010","052","055" })));
  private boolean isLunchDistrict =false;
  // this is only true for districts that send 050/150 courses
 	private boolean _NEW_FORMAT =true;
 	private HashMap _HAS_CEP = new HashMap();
 	private isInCodeStore _LUNCH_CODESTORE = null;
 	/** allows user to split up records in multiple files if the file size condition is met*/
 	private boolean breakOnLineCount = true;
 	/** max number of records per file when file splitting is enabled*/
 	private int _MAX_LINE_COUNT = 80000;
 	 /** current number of records of current file being written to if file splitting is enabled*/
 	private int _CURRENT_LINE_COUNT = 0;
 	 /** current file count, file counter*/
 	private int _FILE_COUNT = 1;

}

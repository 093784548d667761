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
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.SQLException;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.io.File;
import java.io.FileWriter;
import java.text.ParseException;
import java.util.GregorianCalendar;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.FindAccessory;
import pams.misc.miscDoTerms;
import java.util.Iterator;
import java.util.StringTokenizer;
import pams.misc.miscPrintJasperReport;
import PamsCoreLib.misc.miscPreferences;
import java.sql.Timestamp;
import javax.swing.table.DefaultTableModel;
import pams.atnd.atFourWeek;
import java.io.BufferedReader;
import java.io.FileReader;
import PamsCoreLib.stumaster.stTranspose;
import pams.misc.DisplayMessage;
import java.util.Calendar;
import pams.atnd.AtPopupGrayBox;
import javax.swing.table.AbstractTableModel;
import pams.misc.GetInstructionalDay;
import pams.misc.SwingWorker;
import pams.misc.misczipFile;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import pams.misc.miscDateTextField;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.border.Border;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.ui.UIListPicker;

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

    /**
     * Constructor
     * @param con Master
     */
    public siSISState(Master con)
    {
	this.m = con;
        dlink = new DataLink(this.m);
	try
	{
	    // This runs only when today's formatted date equals this exact string, so on any other day
	    // nothing happens. Any failure, such as the index already existing, is swallowed by the
	    // empty catch below.
	    if(yyyymmdd.format(new Date()).equals("2016-05-26"))
	    {
		String sql = "CREATE INDEX stugrade_idx ON stu0001 (stdistrict, styear, stgrade)";
		dlink.execute(sql, false);
	    }
        }catch(Exception e3){}
        m = con;
        _Connection = Master.getConnection();
        SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy hh:mm");
        System.out.println("--------------------\nStarting "+getVersion()+" "+sdf.format(new Date())+"\n--------------------");
	// With security mode on, permission and the school and district numbers come from secadd. A
	// Permit of "NA" shows a blocking message and returns before any UI is built. In that case
	// this frame is never laid out or shown.
	if(m.pk.equalsIgnoreCase("Y"))
	{
	    System.out.println("Security Mode Activated");
	    hasKP = true;
	    secadd thisAdd = new secadd(this.m, "SIS", "SIS DOE");
	    Permit = thisAdd.passType;
	    schoolNumber = thisAdd.schoolNumberS;
	    districtNumber = thisAdd.schoolDistrictS;

	    if(Permit.equals("NA"))
	    {
		JDialog messWindow = new JDialog();
		messWindow.setTitle("PERMISSIONS BLOCK");
		Container tempCon = messWindow.getContentPane();
		tempCon.setLayout(new GridLayout(1,1));
		tempCon.setBackground(new Color(102,153,153));
		PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please See Your Administrator If You Feel this is Incorrect.");
		WarningMessage.setForeground(new Color(250,251,206));
		tempCon.add(WarningMessage);
		// Closing the denial dialog closes any open result sets and the output file and then
		// disposes the frame. At this point they are normally still null, so the null checks
		// matter.
		messWindow.addWindowListener(new WindowAdapter()
		{
		    public void windowClosing(WindowEvent we)
		    {
			try
			{
			    if(rs040!= null)
				rs040.close();
			    if(rs090!= null)
				rs090.close();
			    if(rs010!= null)
				rs010.close();
			    if(rs110!= null)
				rs110.close();
			    try
			    {
				if(outPutFile != null)
				    outPutFile.close();
			    }
			    catch(IOException io)
			    {io.printStackTrace();}
			}
			catch(SQLException sq)
			{sq.printStackTrace();}
			dispose();
		    }
		});
		messWindow.setBounds(150,250,500,50);
		messWindow.setVisible(true);
		// The early return skips the code-table loading, layout and every listener below.
		return;
	    }

	}else{
	    // Without security mode the user always gets read/write permission.
	    Permit = "RW";
	}
    if(debug)
	System.out.println("schoolNumber: "+schoolNumber+", districtNumber: "+districtNumber);

    // The three code-table loads only report their results when debug is on. A false result does
    // not stop construction.
    if(getLeaveCodes())
    {
	if(debug)
	    System.out.println("Leave Codes Good");
    }else
    {
	if(debug) {
        System.out.println("Leave Codes Failed");
        }
    }
    if(getEntryCodes())
    {
	if(debug) {
        System.out.println("Entry Codes Good");
        }
    } else {
	if(debug) {
        System.out.println("Entry Codes Failed");
        }
    }
    if(getFailCodes()) {
	if(debug) {
        System.out.println("Fail Codes Good");
        }
    } else {
	if(debug) {
        System.out.println("Fail Codes Failed");
        }
    }

	// The bar's maximum is 100000 rather than 100. The timer sets task.getCurrent() directly as
	// the value, so the task's progress is expected in that range.
	progressBar = new JProgressBar(0, 100000);
	progressBar.setValue(0);
	progressBar.setStringPainted(true);

	taskOutput = new JTextArea(5,20);
	taskOutput.setBackground(peach);
	taskOutput.setMargin(new Insets(5,5,5,5));
	taskOutput.setEditable(false);

        setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
        setTitle(getVersion());
        contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

	transTypePNL.setBorder(new TitledBorder(new EtchedBorder()," Select SIS Transaction Type "));
	reportsPNL.setBorder(new TitledBorder(new EtchedBorder()," Select reports to receive from State "));
	instructionPNL.setBorder(new TitledBorder(new EtchedBorder()," Information Panel "));
	outputPNL.setBorder(new TitledBorder(new EtchedBorder()," Process Monitor "));
	centerPNL.setBorder(new EmptyBorder(5,20,5,20));   //top,left,bottom,right

	headerPNL.setBackground(newGreen);
	headerTopPNL.setBackground(newGreen);
	headerBtmPNL.setBackground(newGreen);
	centerPNL.setBackground(newGreen);
	setupPNL.setBackground(newGreen);
	transTypePNL.setBackground(newGreen);
	reportsPNL.setBackground(newGreen);
	startProgPNL.setBackground(newGreen);
	outputPNL.setBackground(newGreen);
	recordsRunPNL.setBackground(newGreen);
	instructionPNL.setBackground(newGreen);
	buttonPNL.setBackground(newGreen);

        districtLBL.setForeground(darkRedColor);
        yearLBL.setForeground(darkRedColor);
        asOfLBL.setForeground(darkRedColor);

        titleLBL.setForeground(Color.yellow);
        districtLBL.setFont(new Font("Dialog", Font.BOLD, 15));
        yearLBL.setFont(new Font("Dialog", Font.BOLD, 15));
        asOfLBL.setFont(new Font("Dialog", Font.BOLD, 15));
        titleLBL.setFont(new Font("Dialog", Font.BOLD, 19));

        recordsRunLBL.setFont(new Font("Dialog", Font.BOLD, 14));
        recordsRunLBL.setForeground(Color.yellow);

        headerTopPNL.add(titleLBL);
        headerBtmPNL.setBorder(new EmptyBorder(5,30,5,30));
        headerBtmPNL.add(districtLBL);
        yearLBL.setHorizontalAlignment(SwingConstants.CENTER);
        headerBtmPNL.add(yearLBL);
        asOfLBL.setHorizontalAlignment(SwingConstants.RIGHT);
        headerBtmPNL.add(asOfLBL);
        headerPNL.add(headerTopPNL);
        headerPNL.add(headerBtmPNL);

        // Boxes 0 to 2 join one ButtonGroup, so only one transaction type can be selected at a
        // time. Boxes 3 to 6 are independent report choices. When the loop reaches index 3, box 2
        // is preselected, so a transaction type is always chosen on first display. The transaction
        // panel is placed only after all three of its boxes have been added.
        for(int i=0; i<7; i++)
        {
            checkBoxArray[i] = new JCheckBox(checkBoxLBLS[i]);
            checkBoxArray[i].setBackground(newGreen);
            checkBoxArray[i].setFocusPainted(false);
            if(i < 3)
            {
                group.add(checkBoxArray[i]);
                transTypePNL.add(checkBoxArray[i]);
            }else if(i==3)
            {
                checkBoxArray[i-1].setSelected(true);
                setupPNL.add(transTypePNL,BorderLayout.NORTH);
                reportsPNL.add(checkBoxArray[i]);
            }else if(i > 3){
                reportsPNL.add(checkBoxArray[i]);
            }
        }

        instrucTxt.setBackground(peach);
        instrucTxt.setBorder(new EmptyBorder(5,5,5,5));
        instrucTxt.setFont(new Font("Dialog", Font.PLAIN, 11));
        instrucTxt.setLineWrap(true);
        instrucTxt.setWrapStyleWord(true);
        instrucTxt.setEditable(false);
        jsp = new JScrollPane(instrucTxt);
	instructionPNL.add(jsp,BorderLayout.CENTER);

        // Start stays disabled until a run is possible. The timer re-enables it when a task
        // reports done.
        startButton.setBackground(startProgPNL.getBackground());
        startButton.setEnabled(false);
        startButton.setActionCommand("start");
        startButton.setFocusPainted(false);
        progressBar.setBackground(greenColor);
        progressBar.setForeground(PamsColor.BLACK);

        startProgPNL.add(startButton);
        startProgPNL.add(progressBar);

	outputPNL.add(startProgPNL,BorderLayout.NORTH);
	outputPNL.add(new JScrollPane(taskOutput),BorderLayout.CENTER);
        outputPNL.add(recordsRunLBL,BorderLayout.SOUTH);
	setupPNL.add(outputPNL,BorderLayout.CENTER);

	quitBTN.setBackground(buttonPNL.getBackground());
	quitBTN.setFocusPainted(false);
	summary1BTN.setBackground(buttonPNL.getBackground());
	summary1BTN.setFocusPainted(false);
	summary1BTN.setEnabled(false);
	summaryBTN.setBackground(buttonPNL.getBackground());
	summaryBTN.setFocusPainted(false);
	summaryBTN.setEnabled(false);
	setupBTN.setBackground(buttonPNL.getBackground());
	setupBTN.setFocusPainted(false);
	helpBTN.setBackground(buttonPNL.getBackground());
	helpBTN.setFocusPainted(false);
	termsBTN.setBackground(buttonPNL.getBackground());
	termsBTN.setFocusPainted(false);
	// Each button is inserted at index 0, so they appear in reverse order of these calls: Terms
	// first, Quit last.
	buttonPNL.add(quitBTN,0);
	buttonPNL.add(setupBTN,0);
	buttonPNL.add(summary1BTN,0);
	buttonPNL.add(summaryBTN,0);
	buttonPNL.add(helpBTN,0);
	buttonPNL.add(termsBTN,0);

	centerPNL.add(setupPNL);
	centerPNL.add(instructionPNL);

       /*****  read the instruction texts with the manualReader class into temp Vector tempVec  *****/
        Vector tempVec = new Vector(1,1);
        int files = typeFiles.length;
        int size = 0;
        // Each instruction file is read as a Vector of lines. Line 0 is skipped. Line 1 is treated
        // as a heading and gets a blank line after it. Every later line is joined with single
        // spaces. An empty or one-line file leaves its typeText entry as "".
        for(int j=0; j<files; j++)
        {
           tempVec = mr.getVector(typeFiles[j]);
           size = tempVec.size();
           for(int i=0; i<size; i++)
           {
               if(i != 0)
               {
                   if(i == 1){
                       typeText[j] += tempVec.get(i).toString()+"\n\n";
                   }else{
                       typeText[j] += tempVec.get(i).toString()+' ';
                   }
               }
           }
        }
	// typeText indices follow typeFiles. Index 8 is the intro text, shown whenever the pointer
	// leaves a checkbox. Index 7 is the start-button text. Adding or reordering typeFiles means
	// updating these indices and the listener indices below.
	instrucTxt.setText(typeText[8]);  //sis_intro
        // ----- add items to container pane --------------------------
        contentPane.add(headerPNL,BorderLayout.NORTH);
        contentPane.add(centerPNL,BorderLayout.CENTER);
        contentPane.add(buttonPNL,BorderLayout.SOUTH);
        // ---------------------------end------------------------------

        //------------- mouse listeners -----------------------------------
        startButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                startButton.setColor(mediumGreen);
                startButton.setBackground(newGreen);
                instrucTxt.setText(typeText[7]);  //start_button:
            }
            public void mouseExited(MouseEvent e){
                startButton.setColor(PamsColor.REQUIRED);
                startButton.setBackground(newGreen);
            }
        });
        quitBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                quitBTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                quitBTN.setColor(PamsColor.REQUIRED);
            }
        });
        summary1BTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                summary1BTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                summary1BTN.setColor(PamsColor.CORAL);
            }
        });
        summaryBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                summaryBTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                summaryBTN.setColor(PamsColor.CORAL);
            }
        });
        helpBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                helpBTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                helpBTN.setColor(PamsColor.REQUIRED);
            }
        });
        setupBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                setupBTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                setupBTN.setColor(PamsColor.REQUIRED);
            }
        });
        termsBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                termsBTN.setColor(mediumGreen);
            }
            public void mouseExited(MouseEvent e){
                termsBTN.setColor(PamsColor.REQUIRED);
            }
        });
        checkBoxArray[0].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[0]);    //type1file
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[1].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[1]);  //type2file
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[2].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[2]);  //type3file
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[3].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[3]);    //students_omitted
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[4].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[4]);    //mfp_report
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[5].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[5]);    //student_membership
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        checkBoxArray[6].addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e){
                instrucTxt.setText(typeText[6]);    //reassign_id
            }
            public void mouseExited(MouseEvent e){
                instrucTxt.setText(typeText[8]);  //sis_intro
            }
        });
        //-------------- end of mouse listeners ----------------------------------
        //-------------- action listeners ------------------------------------------
        atimer =
            new Timer(1000, new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    progressBar.setValue(task.getCurrent());
                    if (task.done())
                    {
                        Toolkit.getDefaultToolkit().beep();
                        atimer.stop();
                        startButton.setEnabled(true);
                        startButton.setText(" Start ");
                        progressBar.setValue(0);
                    }
                }
            });
	summaryBTN.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new siSISDisciplineUtility(m, SET_UP_SAVE);
	    }
	});
	summary1BTN.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		new siSISControlUtility(m, SET_UP_SAVE, true);
	    }
	});
        // Each run starts with empty error, warning, replaced-SSN and lunch/homeless vectors, so
        // results from an earlier run never carry over. A new LongTask is created with the current
        // lengthTask.
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
		if(jb != null)
		{
			jb.setEnabled(true);
		}
		errorV = new Vector(1,1);
		warningV = new Vector(1,1);
		replacedSSNV = new Vector(1,1);
		lunch_homelessV = new Vector();
                task = new LongTask("WRITE", myJSped);
		task.setLengthOfTask(lengthTask);
		runSISFile();
            }
        });

        /* Add ActionListener to quit button.
        */
        quitBTN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try
                {
                    if(rs040!= null)
                            rs040.close();
                    if(rs090!= null)
                            rs090.close();
                    if(rs010!= null)
                            rs010.close();
                    if(rs110!= null)
                            rs110.close();
                }
                catch(SQLException sq)
                {sq.printStackTrace();
                }
                try
                {
                    if(outPutFile != null)
                            outPutFile.close();
                }
                catch(IOException io)
                {io.printStackTrace();}
                if(atimer.isRunning())
                        atimer.stop();
                startButton.setEnabled(false);

                try
                {
                    task.stop();
                }catch(Exception e1){task = null;}
                try
                {
                    atimer.stop();
                }catch(Exception e2){atimer = null;}
                setVisible(false);
                // setupDLG is dereferenced without a check here. It is created when the window
                // opens, so quitting assumes the frame was opened first.
                setupDLG.dispose();
		if(sisflag != null)
		{
		    try
		    {
			sisflag.dispose();
		    }catch(Exception ec){ec.printStackTrace();}
		}
                dispose();
            }
        });
        /* Add ActionListener to terms button. */
        termsBTN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                termsBTN_actionPerformed(e);
            }
        });

        /* Add ActionListener to Help button. */
        helpBTN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpBTN_actionPerformed(e);
            }
        });

        /* Add ActionListener to Setup button.
        */
        setupBTN.addActionListener(new ActionListener() {
            // The label text and color are saved before the setup dialog opens. If setup is
            // cancelled (exit is true), they are restored so the monitor still shows the previous
            // run's status.
            public void actionPerformed(ActionEvent e) {
                recordsRunLBL.setForeground(Color.yellow);
                String savedText = recordsRunLBL.getText();
                Color savedColor = recordsRunLBL.getForeground();
                recordsRunLBL.setText("Enter Setup Information.");
                if(setupDLG == null)
                {
                    setupDLG = new setupDialog(siSISState.this, m);
                }
                // setVisible(true) is expected to block until the dialog closes, because exit is
                // read right afterwards.
                setupDLG.setVisible(true);
                // A confirmed setup discards all state from any earlier run: it closes result sets
                // and the output file, clears the error and warning collections, and zeroes every
                // counter. The next run then starts in GATHER mode as a first run.
                if(!exit)
                {
                    try
                    {
                        if(rs040!= null)
                                rs040.close();
                        if(rs090!= null)
                                rs090.close();
                        if(rs010!= null)
                                rs010.close();
                        if(rs110!= null)
                                rs110.close();
                        try
                        {
                            if(outPutFile != null)
                            {
				outPutFile.close();
                            }
                        }
                        catch(IOException io)
                        {
			    io.printStackTrace();
                            System.out.println("outPutFile.close() error: "+io);
                        }
                    }
                    catch(SQLException sq){sq.printStackTrace();}
                    diexpdateV = new Vector(1,1);
                    replacedSSNV = new Vector(1,1);
                    errorV = new Vector(1,1);
                    errorV.clear();
                    warningV = new Vector(1,1);
                    warningV.clear();
                    errorSiteRows.clear();
                    warningSiteRows.clear();
                    errorCount = 0;
                    warningCount = 0;
                    runningCount = 0;
                    count010 = 0; //for tracking file write 010
                    count040 = 0; //for tracking file write 040
                    count090 = 0; //for tracking file write 090
                    count110 = 0; //for tracking file write 110
                    studentsNotCounted = 0;
                    offsetRec = 0;
                    action = "GATHER";
                    runFirstTime = true;
                    // sidnoErrorsHashTable and task are used here without null checks. This path
                    // therefore depends on both having been created earlier.
                    if(!sidnoErrorsHashTable.isEmpty())
                    {
                            sidnoErrorsHashTable.clear();
                    }
                    taskOutput.setText("");  //clear messages from the process monitor
                    task.setMessage("");
                    // The 040, 090 and 110 buffers are rebuilt for every new setup, as they are on
                    // window open, because setup may change district, session or as-of date.
                    prepare040Buffer();
                    prepare090Buffer();
                    prepare110Buffer();
                    sisprogressBar = new myProgressBar(siSISState.this);
                }else{
                    recordsRunLBL.setText(savedText);
                    recordsRunLBL.setForeground(savedColor);
                }
            }
        });
        // -------end of action listeners --------------------------------------
        //-----  add window listener --------------------------------------------
        addWindowListener(new WindowAdapter(){
            // The setup dialog is shown as soon as the main window opens. If the user exits it,
            // both the dialog and this frame are disposed. Otherwise the buffers and dates are
            // prepared once.
            public void windowOpened(WindowEvent ex){
                if(setupDLG == null)
                {
                    setupDLG = new setupDialog(siSISState.this, m);
                }
                setupDLG.setVisible(true);
                if(exit)
                {
                    setupDLG.dispose();
                    dispose();
                }else{
                    prepare040Buffer();
                    prepare090Buffer();
                    prepare110Buffer();
                    // beginningDate and todayDate are set only here, on first open, and not again
                    // after a later setup.
                    beginningDate = getOnDate();
                    todayDate = getTodayDate();
                    sisprogressBar = new myProgressBar(siSISState.this);
                }
            }
        });

        //--------------- end of window listener -------------------------------

        setSize(785,550);
        //set position of the main GUI
        doLayout();
        validate();
        Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension t = this.getSize();

        // If the screen is narrower than the window, the width is cut to 90% of the screen width.
        // Example: on an 800-pixel-wide screen, 785 is not larger, so it stays 785.
        if (t.width > s.width)
            t.width = (int) (s.width * 0.90);

        // When the window is taller than the screen, the height is scaled using screen width over
        // window width, then by 90%. Example: on a 640-pixel-wide screen with t.width 576, the
        // height is 350*640/576*0.90, which is about 350.
        if (t.height > s.height)
            t.height = (int) (350*s.width/t.width*0.90);

        // The window is centered, with 35 pixels taken off the vertical span so it sits slightly
        // higher.
        setBounds((s.width - t.width) / 2, (s.height - t.height-35) / 2, t.width, t.height);
        setVisible(true);

    }

	private String getVersion() {

		StringBuffer sb = new StringBuffer("siSISState v06.06.17.14 KEB");

		return sb.toString();

	}

	/**
	 * Gets the handle on the master when this app was created.
	 * @return the master that was set (if any) for application.
	 */
	protected Master getMaster() {
		return this.m;
	}

	/**
	 * Resets the counters, then either shows the Type 1 student table or goes straight to file creation
	 */
	private void runSISFile() {

		//reset variables
		errorCount = 0;
		warningCount = 0;
		runningCount = 0;
		count010 = 0;
		count040 = 0;
		count090 = 0;
		count110 = 0;
		this.studentsNotCounted = 0;

		// these school years use the new record format
		this._NEW_FORMAT = ((String)sisWebCBX.getSelectedItem()).equals("1314") ||
												((String)sisWebCBX.getSelectedItem()).equals("1415") ||
												((String)sisWebCBX.getSelectedItem()).equals("1516") ||
												((String)sisWebCBX.getSelectedItem()).equals("1617");

		try {

			// Rewinds rs010 to before the first row so every run, including a second Type 1 build,
			// reads students from the start.
			rs010.beforeFirst();

		} catch (SQLException ex) {

			ex.printStackTrace();

			JOptionPane.showMessageDialog(null, "SQL ERROR", "Failed move resultset cursors!" + ex, JOptionPane.ERROR_MESSAGE);

			return;

		}

		// On the first run rs110 is moved to its first row directly; later runs go through
		// reset_110 instead, so runFirstTime must stay false after the first pass.
		if(this.rs110 !=  null && this.classRecordsCBX.isSelected() && this.runFirstTime) {

			this.runFirstTime = false;

			try {
				this.rs110.first();
			} catch (SQLException ex) {

				ex.printStackTrace();

				JOptionPane.showMessageDialog(null, "SQL ERROR", "Failed to reset rs110 cursor!" + ex, JOptionPane.ERROR_MESSAGE);

				return;

			}

		} else if(this.rs110 !=  null && this.classRecordsCBX.isSelected() && !this.runFirstTime) {

					// Only sets the action to "RESET" and opens a new myProgressBar on this frame;
					// no cursor is moved here.
					reset_110();

		}

		// Type 1 (partial) mode shows a checkable student table instead of writing at once; the
		// transaction type boxes stay disabled until "Quit Type 1" turns them back on.
		if (checkBoxArray[0].isSelected()) {

			// disable the transaction type controls
			checkBoxArray[0].setEnabled(false);            // checkbox for Partial
			checkBoxArray[1].setEnabled(false);            // checkbox for full
			checkBoxArray[2].setEnabled(false);            // checkbox for deletions
			startButton.setText("Type1 Mode");
			startButton.setEnabled(false);

			// use the siListModel  from the db resultset
			type1_Model = new siListModel(this.rs010);

			ts = new TableSorter(type1_Model);

			table = new JTable(ts);
			table.setBackground(this.yellowColor);
			table.getTableHeader().setBackground(this.lightGreenColor);

			// Set the sorter
			ts.addMouseListenerToHeaderInTable(table);

			scp = new JScrollPane();
			scp.getViewport().add(table, null);

			// Set Column Size ---------
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// Holds four widths, so the column loop throws ArrayIndexOutOfBoundsException if
			// siListModel ever reports more than four columns.
			int[] prefArray = {45, 80, 90, 200};

			int colmns = table.getColumnCount();

			DefaultTableCellRenderer renderLiteGreen = new DefaultTableCellRenderer();
			renderLiteGreen.setBackground(this.lightGreenColor);

			for (int i = 0; i < colmns; i++) {

				TableColumn column = table.getColumnModel().getColumn(i);

				// One shared renderer colours columns 1 and 3, giving the alternating bands.
				if (i % 2 == 1) column.setCellRenderer(renderLiteGreen); // set odd numbered columns alternating colors

				column.setPreferredWidth(prefArray[i]);

			}

			// Create a panel to hold the buttons and insert it below the table

			JPanel pnl = new JPanel(new GridLayout(1, 3));
			pnl.setBackground(this.newGreen);

			this.instructionPNL.removeAll();
			this.instructionPNL.add(scp, BorderLayout.CENTER);

			ja = new JButton("Search");
			jb = new JButton("Build Type 1");

			// button to leave Type 1 mode and return to the main work flow
			jc = new JButton("Quit Type 1");
			ja.setFocusPainted(false);
			ja.setBackground(this.mediumGreen);
			ja.setMnemonic('s');

			jb.setFocusPainted(false);
			jb.setBackground(this.mediumGreen);
			jb.setMnemonic('b');

			jc.setFocusPainted(false);
			jc.setBackground(this.mediumGreen);
			jc.setMnemonic('q');

			pnl.add(ja);
			pnl.add(jb);
			pnl.add(jc);
			this.instructionPNL.add(pnl, BorderLayout.SOUTH);
			this.instructionPNL.validate();
			this.instructionPNL.repaint();

			ja.addMouseListener(new MouseAdapter() {

				public void mouseEntered(MouseEvent e) {

					ja.setBackground(darkBlue);

				}

				public void mouseExited(MouseEvent e) {

					ja.setBackground(mediumGreen);

				}

			} ); // add mouse adapter

			jb.addMouseListener(new MouseAdapter() {

				public void mouseEntered(MouseEvent e) {

					jb.setBackground(darkBlue);

				}

				public void mouseExited(MouseEvent e) {

					jb.setBackground(mediumGreen);

				}

			} ); // add mouse adapter

			jc.addMouseListener(new MouseAdapter() {

				public void mouseEntered(MouseEvent e) {

					jc.setBackground(darkBlue);

				}

				public void mouseExited(MouseEvent e) {

					jc.setBackground(mediumGreen);

				}

			} ); // add mouse adapter

			// Attach ActionListener to "ja" button for Search
			ja.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					String value = "";

					// Setup and Display the message, returning the String in the .showInputDialog box
					String input = JOptionPane.showInputDialog("Enter Student's SIDNO or UID");

					if (input == null || input.trim().equals("")) {

						return;

					}

					int i = 0;

					// pointY is used as the "found" marker, so a match on row 0 leaves it at 0 and
					// the loop keeps running; it only stops on a later match or when i passes the
					// last row.
					while (pointY < 1) {

						if (i <= table.getRowCount() - 1) {

							// Inputs shorter than 10 characters are compared with the SIDNO
							// column, exactly 10 with the UID column; longer inputs leave value
							// unchanged and can never match.
							if (input.trim().length() < 10) {

								value = StringUtil.scrub((String)table.getValueAt(i, 1)); // get SIDNO from table

							} else if (input.trim().length() == 10) {

								value = StringUtil.scrub((String)table.getValueAt(i, 2)); // get UID from table

							}

						} // if

						// If the SIDNO or UID match the input string, we setup the point var
						if (value.equals(input.trim())) {

							pointY = i;

						} else if (!value.equalsIgnoreCase(input.trim()) && i >= table.getRowCount()) {

							JOptionPane.showMessageDialog(null, "The search criteria entered '" + input + "' did not yield any results!", "Search Failed", JOptionPane.ERROR_MESSAGE);

							break;

						}

						i++;

					} // while

					// If the SIDNO or UID match the input string...set check to true in 1st column
					// and tell JTable to shift its view
					if (value.equals(input.trim())) {

						// Column 0 holds the include check box, so a successful search also
						// selects the student.
						table.setValueAt(new Boolean(true), pointY, 0);
						// Shifts view to the selected student
						table.setLocation(0, -16 * pointY);

					}

					// reset point var back to 0
					pointY = 0;

				} // Action Performed()

			} ); // add action listener for search

			// Attach ActionListener to "jb" button for run process
			jb.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					aList = type1_Model.getListOfSelected();

					String sidnos = "";

					for (int a = 0; a < aList.size(); a++) {

							sidnos += "'" + aList.get(a).toString() + "',";

					}

					// With no student checked sidnos is still empty, and substring(0, -1) throws
					// StringIndexOutOfBoundsException before makeSISFile is reached.
					sidnos = sidnos.substring(0, sidnos.length() - 1); //Drop last comma

					if (debug) System.out.println(sidnos);

					makeSISFile();

				}

			} ); // add action listener

			// Attach ActionListener to "cancel" button for quiting
			jc.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					instructionPNL.removeAll();
					// Puts back the jsp panel that the Type 1 table replaced.
					instructionPNL.add(jsp, BorderLayout.CENTER);
					instrucTxt.setText("Type One Setup was cancelled.\n\n" +
							"You have been returned to the main program.\n\n" +
							"1) Select SIS Transaction Type.\n" +
							"2) Select reports to receive from State.\n" +
							"3) Then click \"Start\" to begin the create/save sis001 process.");
					instructionPNL.validate();
					instructionPNL.repaint();

					// enable controls again
					checkBoxArray[0].setEnabled(true);
					checkBoxArray[1].setEnabled(true);
					checkBoxArray[2].setEnabled(true);
					startButton.setText(" Start ");
					startButton.setEnabled(true);

				}

			} ); // add action listener

		} else {

			this.makeSISFile();

		} //else

	} // runSISFile()

	/**
	 * Lets the user choose a directory, creates the SIS flat files there and starts the task
	 * @return 'false' when a file could not be created, 'true' otherwise
	 */
	private boolean makeSISFile() {

		// store current texts so they can be restored if the user cancels
		String savedText = this.recordsRunLBL.getText();
		Color savedColor = this.recordsRunLBL.getForeground();

		String savedTXT = this.taskOutput.getText().trim();
		String savedTASK = this.task.getMessage().trim();

		SimpleDateFormat df1 = new SimpleDateFormat("MMdd");
		SimpleDateFormat df2 = new SimpleDateFormat("HHmm");

		// create file
		this.SET_UP_DIR = "";

		// All four names share one timestamp pattern; on 14 March at 09:05 in district Setup this
		// gives "SIS" + "Setup-0314-0905". The date is read again for each part, so a name built
		// across a minute change can differ from the others.
		FILENAME = "SIS" + this.district + "-" + df1.format(new Date()) + "-" + df2.format(new Date());
		EVENT_FILENAME = "EVENT" + this.district + "-" + df1.format(new Date()) + "-" + df2.format(new Date());
		SIS110_FILENAME = "SIS-110-" + this.district + "-" + df1.format(new Date()) + "-" + df2.format(new Date());
		EVENT9192_FILENAME = "EVENT-9192-" + this.district + "-" + df1.format(new Date()) + "-" + df2.format(new Date());
		
		this.has504 = new HashMap();          // create new hashmap to store students on 504

		// Add type of file_identifier to file name
		if (this.checkBoxArray[0].isSelected()) {

			FILENAME += "-PAR.txt";
			EVENT_FILENAME += "-PAR.txt";
			SIS110_FILENAME += "-PAR.txt";
			EVENT9192_FILENAME += "-PAR.txt";

		} else if (this.checkBoxArray[1].isSelected()) {

			FILENAME += "-FULL.txt";
			EVENT_FILENAME += "-FULL.txt";
			SIS110_FILENAME += "-FULL.txt";
			EVENT9192_FILENAME += "-FULL.txt";

		} else {

			FILENAME += "-DEL.txt";
			EVENT_FILENAME += "-DEL.txt";
			SIS110_FILENAME += "-DEL.txt";
			EVENT9192_FILENAME += "-DEL.txt";

		}

		String createMSG = "You are about to choose a DIRECTORY to save your SIS files into.\n" +
		"The filenames will be pre-genereated for you. It will take the\n" +
		"following forms:\n\n" +
		"SIS<district>-<MONTHDAY>-<HOURMINUTE>-<FILE TYPE>.txt\n";

		if (this.createEventCBX.isSelected()) {

			createMSG += "EVENT<district>-<MONTHDAY>-<HOURMINUTE>-<FILE TYPE>.txt\n";

		} // if

		if (this.createSeperateFiles.isSelected()) {

			createMSG += "SIS-110-<district>-<MONTHDAY>-<HOURMINUTE>-<FILE TYPE>.txt\n" + "EVENT-9192-<district>-<MONTHDAY>-<HOURMINUTE>-<FILE TYPE>.txt\n";

		} // if

		createMSG += "\nThe file type will be PAR for type 1, FULL for type 2, DEL for type3.\n" +
		"This will create consistency with how the files are named and\n" +
		"allow easier lookup of the files by filename.";

		JOptionPane.showMessageDialog(this, createMSG, "Important Notice", JOptionPane.INFORMATION_MESSAGE);

		//clear text areas

		this.taskOutput.setText("");
		this.task.setMessage("");
		this.recordsRunLBL.setText("Browse to save and set file name.");

		// show jfilechooser with ACCESSORY
		chooser.setAccessory(new FindAccessory(chooser));
		chooser.setDialogTitle("Select Directory to save to ...");
		chooser.setSelectedFile(new File(FILENAME));
		chooser.setMultiSelectionEnabled(false);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		int result = chooser.showSaveDialog(this);

		if (result == JFileChooser.APPROVE_OPTION) {

			try {

				// Get the path we are trying to create a file in
				File chosenDir = chooser.getSelectedFile();
				if (chosenDir.getName().equals(FILENAME) && !chosenDir.isDirectory()) {
					chosenDir = chooser.getCurrentDirectory();
				}
				this.SET_UP_DIR = chosenDir.getPath() + System.getProperty("file.separator");
				this.SET_UP_SAVE = this.SET_UP_DIR + this.FILENAME;
				this.EVENT_SAVE = this.SET_UP_DIR + this.EVENT_FILENAME;
				this.SIS110_SAVE = this.SET_UP_DIR + this.SIS110_FILENAME;
				this.EVENT9192_SAVE = this.SET_UP_DIR + this.EVENT9192_FILENAME;

				//create writer to write text to file
				FileWriter myFile = new FileWriter(this.SET_UP_SAVE);
				File outPut = new File(SET_UP_SAVE);

				// create new file if one does not exist with the same name

				outPut.createNewFile();

				// buffer writing
				this.outPutFile = new BufferedWriter(myFile);

				FileWriter myEventFile = null;
				File outPutEvent = null;

				// The event writer is opened only when its box is checked; outPutEventFile
				// otherwise keeps the writer from an earlier run or stays null.
				if (this.createEventCBX.isSelected()) {

					myEventFile = new FileWriter(this.EVENT_SAVE);
					outPutEvent = new File(EVENT_SAVE);

					// create new file if one does not exist with the same name

					outPutEvent.createNewFile();

					// buffer writing
					this.outPutEventFile = new BufferedWriter(myEventFile);

				} // if

				FileWriter mySIS110File = null;
				File outPutSIS110 = null;

				FileWriter myEvent9192 = null;
				File outPut9192 = null;

				if (this.createSeperateFiles.isSelected()) {

					mySIS110File = new FileWriter(this.SIS110_SAVE);
					outPutSIS110 = new File(SIS110_SAVE);

					// create new file if one does not exist with the same name
					outPutSIS110.createNewFile();

					// buffer writing
					this.outPut110File = new BufferedWriter(mySIS110File);

					myEvent9192 = new FileWriter(this.EVENT9192_SAVE);
					outPut9192 = new File(EVENT9192_SAVE);

					// create new file if one does not exist with the same name
					outPut9192.createNewFile();

					// buffer writing
					this.outPut9192File = new BufferedWriter(myEvent9192);

				} // if

				// Only the main SIS file is checked; the event, 110 and 9192 writers opened above
				// stay open on this return.
				if (!outPut.isFile()) {

					if (this.debug) System.out.println("Alert...FILE EXPORT FAILED");

					JOptionPane.showMessageDialog(null, "Create New File Error", "Failed to create sis001 file!", JOptionPane.ERROR_MESSAGE);

					return false;

				} // if

				String msg = "Your SIS file will be created in the following location :\n" + SET_UP_SAVE;

				if (this.createEventCBX.isSelected()) {

					msg += "\n" + this.EVENT_SAVE;

				} // if

				if (this.createSeperateFiles.isSelected()) {

					msg += "\n" + this.SIS110_SAVE + "\n" + this.EVENT9192_SAVE;

				} // if

				JOptionPane.showMessageDialog(this, msg, "SIS File Creation Information", JOptionPane.INFORMATION_MESSAGE);

			} catch (IOException ex) {

				if (this.debug) System.out.println("IOException: " + ex);

				JOptionPane.showMessageDialog(null, "Failed to open sis001 file!\n" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);

				return false;

			}

			// report status in the text area
			GregorianCalendar today = new GregorianCalendar();

			taskOutput.setText("    " + today.getTime().toString());

			// The task and progress timer only start after every file opened, so a write never
			// meets a missing writer from this run.
			this.task.go();

			atimer.start(); // starts progress bar display

			this.startButton.setForeground(Color.black);
			this.startButton.setEnabled(false);
			this.startButton.setText("Working");

		} else {

			// user cancelled: restore previous texts and do not start the task
			this.recordsRunLBL.setText(savedText);
			this.recordsRunLBL.setForeground(savedColor);

			this.taskOutput.setText(savedTXT);
			this.task.setMessage(savedTASK);

		}

		// A cancelled directory choice also returns true; false only means a file could not be
		// created.
		return true;

	} // makeSISFile()

	/**
	 * Ends the current line of the SIS file and counts it
	 */
	private void writeln2SIS() {

		try {

			// Every line written to the SIS file must end through this method so
			// _CURRENT_LINE_COUNT matches the lines in the file; a failed write is printed and not
			// counted.
			this.outPutFile.newLine();
			this._CURRENT_LINE_COUNT++;

		} catch (Exception e) {

			e.printStackTrace();

		}

	} // writeln2SIS()

	private void reset_110() {


		this.action = "RESET";
		sisprogressBar = new myProgressBar(this);

	} // reset110()

	/**
	 * Helps user out when help button is selected
	 * @param e
	 */
	protected void helpBTN_actionPerformed(ActionEvent e) {

		// build help set
		this.setCursor(wCURSOR);
		new ApplicationHelpScreen("helpsiSIS110");
		this.setCursor(dCURSOR);

	}

	/**
	 * Shows the terms screen when the terms button is selected
	 */
	protected void termsBTN_actionPerformed(ActionEvent e) {

		// show terms
		this.setCursor(wCURSOR);
		new miscDoTerms();
		this.setCursor(dCURSOR);

	} //termsBTN_actionPerformed

	// Helper methods

	// looks up the value stored for the given entry code, "" if not found
	private String getEcode(String theCode) {

		int i = 0;

		// Stops at the first row whose code equals theCode; rows with a null code are skipped, and
		// only the first entryCodesLength rows are searched.
		for (i = 0; i < this.entryCodesLength && (this.entryCodesArray[i][0] == null ||
				!this.entryCodesArray[i][0].equals(theCode)); i++) {}

		if (i < this.entryCodesLength) {

			return this.entryCodesArray[i][1];
		} else {

			// An unknown code gives an empty string, never null.
			return "";
		}

	} // getECode

	/**
	 * Takes a date String and determines if:
	 * <p>
	 *   <ul>
	 *     <li>0) date value is blank OR start date of the calendar is empty</li>
	 *     <li>1) date is BEFORE start date of school term by cal in question</li>
	 *     <li>2) date equals start date of school term by cal in question</li>
	 *     <li>3) date is AFTER start date of school term by cal in question</li>
	 *   </ul>
	 * </p>
	 * @param theDate String date in MMddyyyy or yyyy-MM-dd format
	 * @param theCalendarCode String calendar to check date against
	 * @return int 0 = no comparison, 1 = before, 2 = equal, 3 = later
	 */
	private int placeDate(String theDate, String theCalendarCode) {

		String theSchoolDate = "";


		if (this.debug) System.out.println("theCalendarCode in placeDate: " + theCalendarCode + ", theDate in placeDate: " + theDate);
		if (this.debug) System.out.println("method getStartDate in placeDate: " + getStartDate(theCalendarCode));

		// Test for entry date being blank
		if (theDate != null && !theDate.trim().equals("") && !getStartDate(theCalendarCode).trim().equals("")) {

			Date c1 = new Date();
			Date c2 = new Date();

			try {

				// With JDBC version "7.0" both dates are read only as MMddyyyy; otherwise a string
				// longer than 8 characters is read as yyyy-MM-dd, for example "2016-08-22", and 8
				// characters or fewer as MMddyyyy, for example "08222016".
				if (this.m.getJDBCVersion().equals("7.0")) {

					c1 = df.parse(theDate);

				} else {

					if (theDate.length() > 8) {          // yyyy-MM-dd

						c1 = yyyymmdd.parse(theDate);

					} else {                                    // MMddyyyy

						c1 = df.parse(theDate);

					} // if else

				} // if else

				String startDate = getStartDate(theCalendarCode);

				if (this.m.getJDBCVersion().equals("7.0")) {

					c2 = df.parse(startDate);

				} else {

					if (startDate.length() > 8) {          // yyyy-MM-dd

						c2 = yyyymmdd.parse(startDate);

					} else {                                    // MMddyyyy

						c2 = df.parse(startDate);

					} // if else

				} // if else

			} catch (ParseException pe) {

				pe.printStackTrace();

				JOptionPane.showMessageDialog(this, "Failed to Parse date in placeDate method.\n" + pe, "Date Parse Error", JOptionPane.ERROR_MESSAGE);

			}

			if (this.m.getJDBCVersion().equals("7.0")) {

				if (this.debug) System.out.println("c1:" + df.format(c1));
				if (this.debug) System.out.println("c2:" + df.format(c2));

			} else {
                             
				if (this.debug) System.out.println("c1:" + yyyymmdd.format(c1));
				if (this.debug) System.out.println("c2:" + yyyymmdd.format(c2));

			} // if else

			// Dates parsed from these patterns fall at midnight, so equal days compare equal and
			// give 2.
			if (c1.before(c2)) {

				if (this.debug) System.out.println("c1 before c2");

				return 1;

			} else if (c1.equals(c2)) {

				if (this.debug) System.out.println("c1 equals c2");

				return 2;

			} else {

				return 3;

			}

		} else {

			// value is empty or no start date to compare to
			return 0;

		}

	} // placeDate()

    private boolean setStartEndDates() {
	boolean include700 = false;

	lbl.setText("Setting Start/End Dates...");
	String query = "";
	String excludeSCH = "888";

	try {
	    ResultSet schoolsRS = null;

	    schoolBuffer = new StringBuffer();

	    query = "select distinct case when position(' ' in btrim(spschool)) > 0 then substr( btrim(spschool), 1, position(' ' in btrim(spschool))) else btrim(spschool) end as spschool, spsisflag, spname "+
		    "from sponsor where spyear = '"+year+"' and " +
		    "spdistrict like '"+district+"%' " +
		    "and spschool is not null and btrim(spschool) != '' ";

	    if (debug) {
		System.out.println("Getting schools : " + query);
	    }

	    schoolsRS = dlink.executeQuery(query, false);

	    if (schoolsRS.first()) {schoolsRS.beforeFirst();}

	    while (schoolsRS.next()) {
		if (debug) {System.out.println(
		    "Examing school " +
		    schoolsRS.getString("spschool").trim().toUpperCase()
		);}

		if (
		    schoolsRS.getString("spsisflag") != null &&
		    schoolsRS.getString("spsisflag").trim().equals("N")
		) {
		    if (debug) {System.out.println(
			"school with no sis flag" +
			schoolsRS.getString("spschool")
		    );}

		    // school 700 is never excluded from the calendar query
		    if (
			!StringUtil.scrub(
			    schoolsRS.getString("spschool")
			).equals("700")
		    ) {

			if (excludeSCH.length() < 1) {
			    excludeSCH = StringUtil.scrub(
				schoolsRS.getString("spschool")
			    );
			} else {
			    excludeSCH =
				excludeSCH + "," +
				StringUtil.scrub(
				    schoolsRS.getString("spschool")
				);
			}
		    }

		    sisflag = new spsisflagPrompt(
			schoolsRS.getString("spschool"),
			schoolsRS.getString("spname")
		    );
		    sisflag.setModal(true);
		    if (debug) {
			System.out.println("continueNoSIS " + continueNoSIS);
		    }

		    if (!continueNoSIS) {
			dispose();
			return false;
		    } else {continue;}
		}

		//bypass school 700
		if (schoolsRS.getString("spschool").trim().equals("700")) {
		    include700 = true;
		} else {
		    schoolBuffer.append("'" + schoolsRS.getString("spschool").trim().toUpperCase() + "',");
		    if (debug) {System.out.println("Adding school " + schoolsRS.getString("spschool").trim().toUpperCase());}
		}
	    }

	    if (schoolBuffer.length() > 0) {schoolBuffer.deleteCharAt(schoolBuffer.length()-1);}
	    schoolsRS.close();

	    ResultSet datesRS = null;

	    if (m.getJDBCVersion().equals("7.0")) {
		query = "set datestyle to sql; " +
			"select distinct on ( clcode ) " +
			"case when clstart is null then ' ' else to_char(clstart,'MM/dd/yyyy') end as clstart, " +
			"case when clstart is null then '' else to_char(clstart,'mmddyyyy') end as start, " +
			"case when clend is null then ' ' else to_char(clend,'MM/dd/yyyy') end as clend, " +
			"case when clend is null then '' else to_char(clend,'mmddyyyy') end as end, " +
			"case when clschool is null or btrim(clschool) = '' or " +
			"(case when position( ' ' in btrim(clschool) ) > 0 then substr( btrim(clschool), 1, position(' ' in btrim(clschool)) ) " +
			"else btrim(clschool) end) not in (" + schoolBuffer.toString().trim() + ") then 'DEF' " +
			"else (case when position( ' ' in btrim(clschool) ) > 0 " +
			"then substr( btrim(clschool), 1, position(' ' in btrim(clschool)) ) " +
			"else btrim(clschool) end) end as clschool, " +

			"case when clgrpk = 'Y' then '24#' else '#' end as pk, " +
			"case when clgrpkse = 'Y' then '20#' else '#' end as pkse, " +
			"case when clgrpkinf = 'Y' then '15#' else '#' end as pkinf, " +
			"case when clgrse = 'Y' then '35#' else '#' end as se, " +
			"case when clgr0 = 'Y' then '25#' else '#' end as kind, " +
			"case when clgr1 = 'Y' then '01#' else '#' end as one, " +
			"case when clgr2 = 'Y' then '02#' else '#' end as two, " +
			"case when clgr3 = 'Y' then '03#' else '#' end as three, " +
			"case when clgr4 = 'Y' then '04#' else '#' end as four, " +
			"case when clgr5 = 'Y' then '05#' else '#' end as five, " +
			"case when clgr6 = 'Y' then '06#' else '#' end as six, " +
			"case when clgr7 = 'Y' then '07#' else '#' end as seven, " +
			"case when clgr8 = 'Y' then '08#' else '#' end as eight, " +
			"case when clgr9 = 'Y' then '09#' else '#' end as nine, " +
			"case when clgr10 = 'Y' then '10#' else '#' end as ten, " +
			"case when clgr11 = 'Y' then '11#' else '#' end as eleven, " +
			"case when clgr12 = 'Y' then '12#' else '#' end as twelve, " +

			"clcode from calendar " +
			"where cldistrict like '"+district+"%' " +
			"and clyear = '" + year + "' " +
			"and cltype = '10' and " +
			"( clcode is not null and btrim(clcode) != '' and " +
			"clcode != '999' ) " +
			"and clschool not in (" +
			com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(excludeSCH) +
			"); set datestyle to iso";
	    } else { // other JDBC versions
		query = " select distinct on ( clcode ) " +
			"case when clstart is null then ' ' else to_char(clstart,'MM/dd/yyyy') end as clstart, " +
			"case when clstart is null then '' else to_char(clstart,'mmddyyyy') end as start, " +
			"case when clend is null then ' ' else to_char(clend,'MM/dd/yyyy') end as clend, " +
			"case when clend is null then '' else to_char(clend,'mmddyyyy') end as end, " +
			"case when clschool is null or btrim(clschool) = '' or " +
			"(case when position( ' ' in btrim(clschool) ) > 0 then substr( btrim(clschool), 1, position(' ' in btrim(clschool)) ) " +
			"else btrim(clschool) end) not in (" + schoolBuffer.toString().trim() + ") then 'DEF' " +
			"else (case when position( ' ' in btrim(clschool) ) > 0 " +
			"then substr( btrim(clschool), 1, position(' ' in btrim(clschool)) ) " +
			"else btrim(clschool) end) end as clschool, " +

			"case when clgrpk = 'Y' then '24#' else '#' end as pk, " +
			"case when clgrpkse = 'Y' then '20#' else '#' end as pkse, " +
			"case when clgrpkinf = 'Y' then '15#' else '#' end as pkinf, " +
			"case when clgrse = 'Y' then '35#' else '#' end as se, " +
			"case when clgr0 = 'Y' then '25#' else '#' end as kind, " +
			"case when clgr1 = 'Y' then '01#' else '#' end as one, " +
			"case when clgr2 = 'Y' then '02#' else '#' end as two, " +
			"case when clgr3 = 'Y' then '03#' else '#' end as three, " +
			"case when clgr4 = 'Y' then '04#' else '#' end as four, " +
			"case when clgr5 = 'Y' then '05#' else '#' end as five, " +
			"case when clgr6 = 'Y' then '06#' else '#' end as six, " +
			"case when clgr7 = 'Y' then '07#' else '#' end as seven, " +
			"case when clgr8 = 'Y' then '08#' else '#' end as eight, " +
			"case when clgr9 = 'Y' then '09#' else '#' end as nine, " +
			"case when clgr10 = 'Y' then '10#' else '#' end as ten, " +
			"case when clgr11 = 'Y' then '11#' else '#' end as eleven, " +
			"case when clgr12 = 'Y' then '12#' else '#' end as twelve, " +

			"clcode from calendar " +
			"where cldistrict like '"+district+"%' " +
			"and clyear = '" + year + "' " +
			"and cltype = '10' and " +
			"( clcode is not null and btrim(clcode) != '' and " +
			"clcode != '999' ) " +
			"and clschool not in (" +
			com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(excludeSCH) +
			") ";
	    }

	    if (debug) {System.out.println(query);}

	    datesRS = dlink.executeQuery(query, false);
	    datesRS.last();
	    int size = datesRS.getRow();
	    datesRS.beforeFirst();
	    if (debug) {System.out.println("size: " + size);}

	    if (size < 1) { // there is no calendar data
		if (sisprogressBar != null) {sisprogressBar.dispose();}

		    javax.swing.JOptionPane.showMessageDialog(
			sisprogressBar,
			"<html><b>No Calendar data present!</b>" +
			"<br>SIS file cannot be created without calendar data." +
			"<br>This program will exit.</html>",
			"CRITICAL SETUP ERROR",
			javax.swing.JOptionPane.ERROR_MESSAGE
		    );

		    datesRS.close();
		    dispose();
	    } else {
		Vector theDates = null;
		boolean haveDefault = false;

		while (datesRS.next()) {
		    theDates = new Vector(4);

		    theDates.add(datesRS.getString("clschool").trim().toUpperCase());
		    if (datesRS.getString("clschool").trim().equalsIgnoreCase("DEF")) {haveDefault = true;}

	    	    theDates.add(
	    	    datesRS.getString("pk") +
	    	    datesRS.getString("pkse") +
	    	    datesRS.getString("pkinf") +
	    	    datesRS.getString("se") +
	    	    datesRS.getString("kind") +
	    	    datesRS.getString("one") +
	    	    datesRS.getString("two") +
	    	    datesRS.getString("three") +
	    	    datesRS.getString("four") +
	    	    datesRS.getString("five") +
	    	    datesRS.getString("six") +
	    	    datesRS.getString("seven") +
	    	    datesRS.getString("eight") +
	    	    datesRS.getString("nine") +
	    	    datesRS.getString("ten") +
	    	    datesRS.getString("eleven") +
	    	    datesRS.getString("twelve")
	    	    );
		    theDates.add(datesRS.getString("start"));
		    theDates.add(datesRS.getString("end"));

		    entryExitDatesByCalCode_hmp.put(
			datesRS.getString("clcode").trim(),
			theDates
		    );
		}

		if (!haveDefault) {
		    if (sisprogressBar != null) {
		    	sisprogressBar.setVisible(false);
		    	sisprogressBar.dispose();
		    }

		    javax.swing.JOptionPane.showMessageDialog(
			sisprogressBar,
			"<html><b>Cannot establish Default Calendar!</b>" +
			"<br>SIS file cannot be created without calendar data." +
			"<br>This program will exit.</html>",
			"CRITICAL SETUP ERROR",
			javax.swing.JOptionPane.ERROR_MESSAGE
		    );

		    datesRS.close();
		    dispose();
		}

	    }

	    if (debug) {
		Iterator it = entryExitDatesByCalCode_hmp.keySet().iterator();
		String key;
		while (it.hasNext()){
		    key = it.next().toString().trim();
		    System.out.print("Key: " + key);
		    Vector tmp = (Vector) entryExitDatesByCalCode_hmp.get(key);
		    System.out.print("  School: " + tmp.get(0));
		    System.out.print("  Grades: " + tmp.get(1));
		    System.out.print("  Start: " + tmp.get(2));
		    System.out.println("  End: " + tmp.get(3));
		}
	    }

	    datesRS.close();

	} catch (SQLException e) {
	    e.printStackTrace();
	    System.out.println("Error getting school dates:\n" + e.getMessage());
	    System.out.println("<QUERY> " + query);

	    if (sisprogressBar != null) {
		sisprogressBar.setVisible(false);
		sisprogressBar.dispose();
	    }

	    javax.swing.JOptionPane.showMessageDialog(
		this,
		"<html><b>Cannot establish School start/end dates!</b>" +
		"<br>SIS file cannot be created without start/end dates." +
		"<br>This program will exit.</html>",
		"CRITICAL SETUP ERROR",
		javax.swing.JOptionPane.ERROR_MESSAGE
	    );

	    dispose();
	    dispose();

	}

	if (include700) {schoolBuffer.append(",'700'");}
	return true;
    }

    private boolean isafterAsOfDate(String edate) {
	if (debug) {System.out.println("isafterAsOfDate:" + edate + ":");}
	if (edate.trim().equals("")) {return false;}

	try {
	    return df.parse(edate).after(AS_OF_DATE);

	} catch(ParseException pe) {
	    pe.printStackTrace();
	    javax.swing.JOptionPane.showMessageDialog(
		this,
		"Failed to Parse date in isafterAsOfDate method.\n" + pe,
		"Date Parse Error",
		javax.swing.JOptionPane.ERROR_MESSAGE
	    );
	    return false;
	}
    }

    private boolean isbeforeSIX_ONE(String edate) {

	Date c1 = new Date();
	try {
	    c1 = df.parse(edate);

	} catch(ParseException pe) {
	    pe.printStackTrace();
	    javax.swing.JOptionPane.showMessageDialog(
		this,
		"Failed to Parse date in isbeforeSIX_ONE method.\n" + pe,
		"Date Parse Error",
		javax.swing.JOptionPane.ERROR_MESSAGE
	    );
	}

	if (debug) {
	    System.out.println("-----------------------------");
	    System.out.println("Using : " + df.format(SIX_ONE_DATE));
	    System.out.println("isbeforeSIX_ONE: " + edate);
	    System.out.println("after:" + df.format(c1));
	    System.out.println("answer:" + c1.before(SIX_ONE_DATE));
	    System.out.println("-----------------------------");
	}

	boolean result = c1.before(SIX_ONE_DATE);
	c1 = null;
	return result;
    }

    private boolean isbeforeNINE_ONE(String edate) {

	Date c1 = new Date();
	try {
	    c1 = df.parse(edate);

	} catch(ParseException pe) {
	    pe.printStackTrace();
	    javax.swing.JOptionPane.showMessageDialog(
		this,
		"Failed to Parse date in isbeforeNINE_ONE method.\n" + pe,
		"Date Parse Error",
		javax.swing.JOptionPane.ERROR_MESSAGE
	    );
	}

	if (debug) {
	    System.out.println("isbeforeNINE_ONE: " + edate);
	}

	boolean result = c1.before(NINE_ONE_DATE);
	c1 = null;
	return result;

    }

    private String getStartDate(String calendarCode) {
	if (debug) {System.out.println("calendarCode in getStartDate: " + calendarCode);}
	tempVector = (Vector) entryExitDatesByCalCode_hmp.get(calendarCode);
	if (tempVector != null)
	    return tempVector.get(2).toString().trim();
	else return "";
    }

    private String getEndDate(String calendarCode) {
	if (debug) {System.out.println("calendarCode in getEndDate: " + calendarCode);}
	tempVector = (Vector) entryExitDatesByCalCode_hmp.get(calendarCode);
	if (tempVector != null)
	    return tempVector.get(3).toString().trim();
	else return "";
    }

    private boolean getFailCodes() {
	Vector failCodes_vtr = mr.getVector("fail_code");

	for (int i = 0; i < failCodes_vtr.size(); i ++) {
	    String tmp = failCodes_vtr.get(i).toString();

	    if (tmp.trim().equals("") || tmp == null) {continue;}

	    StringTokenizer tk1 = new StringTokenizer(tmp);

	    failCodes_hmp.put(tk1.nextToken(), tk1.nextToken());
	}

	if (debug) {
	    Iterator it = failCodes_hmp.keySet().iterator();
	    String key;

	    while (it.hasNext()){
		key = it.next().toString();

		System.out.print("failCode key:" + key);
		key = failCodes_hmp.get(key).toString();
		System.out.print(" " + key + " ");
	    }
	    System.out.println();
	}

	return (failCodes_hmp.size() > 0);
    }

    private boolean getLeaveCodes() {

	/**
	* Get LEAVE Types from the leave_codes list
	*/

	Vector leaveCodes = new Vector(1, 1);
	leaveCodes = mr.getVector("leave_codes");

	int len = leaveCodes.size();

	lvCodesArray = new String[len][3];

	for (int i = 0; i < len; i++) {

	    String tmp = leaveCodes.get(i).toString();

	    if (tmp.length() > 8) {

		lvCodesArray[i][0] = tmp.substring(0,2);
		if (debug) {System.out.print(lvCodesArray[i][0] + ":");}

		lvCodesArray[i][1] = tmp.substring(3,5);
		if (debug) {System.out.print(lvCodesArray[i][1] + ":");}

		lvCodesArray[i][2] = tmp.substring(6,7);
		if (debug) {System.out.println(lvCodesArray[i][2] + ":");}

		if (LeaveCodes.equals("")) {
		    LeaveCodes = "'" + tmp.substring(0,2) + "'";
		} else {
		    LeaveCodes = LeaveCodes + ", '" + tmp.substring(0,2) + "'";
		}
	    }
	}

	return (leaveCodes.size() > 1);
    }

    private boolean getEntryCodes() {

	/**
	* Get ENTRY Types
	*/

	Vector entryCodes = new Vector(1, 1);
	entryCodes = mr.getVector("entry_codes");

	int len = entryCodes.size();

	entryCodesArray = new String[len][2];

	for (int i = 0; i < len; i++) {

	    String tmp = entryCodes.get(i).toString();

	    if (tmp.length() > 4) {

		entryCodesArray[i][0] = tmp.substring(0,2);
		if (debug) {System.out.print(":" + entryCodesArray[i][0] + ":");}

		entryCodesArray[i][1] = tmp.substring(3,5);
		if (debug) {System.out.println(":" + entryCodesArray[i][1] + ":");}

		if (EntryCodes.equals("")) {
		    EntryCodes = "'" + tmp.substring(0,2) + "'";
		} else {
		    EntryCodes = EntryCodes + ", '" + tmp.substring(0,2) + "'";
		}
	    }
	}

	return (entryCodes.size() > 1);
    }

    private void printHomelessErr() {
	JTable myTable = new JTable(lunch_homelessV, lunch_homelessH);

	String title = "Homeless & Migrant Students without LU1",
	    subTitle = "",
	    district = districtCBX.getSelectedItem().toString(),
	    year = yearCBX.getSelectedItem().toString();

	try {
	    new miscPrintJasperReport(myTable, 1,
		    title, subTitle, district, year, "", getVersion(), "", "", "",
		    "", 8, 8);
	} catch (Exception e2) {
	    e2.printStackTrace();
	}
    }

    private String getCalendarCode(String school, String grade) {
	if ("T9".equals(grade)) {grade = "09";}

	if (debug) {
	    System.out.println("\n<create> school=" + school + " grade=" + grade);
	}

	Iterator itr;
	String key = "  ", cal700 = "";

	Vector tempV;

	if (
	    school == null || grade == null ||
	    school.equals("") || grade.equals("")
	) {return key;}

	if (grade.length() > 2) {grade = grade.substring(0, 2);}

	itr = entryExitDatesByCalCode_hmp.keySet().iterator();
	tempV = null;
	boolean foundCalCode = false;

	while (itr.hasNext()) {
	    key = itr.next().toString();
	    tempV = (Vector) entryExitDatesByCalCode_hmp.get(key);
	    if (debug) {
		System.out.println(
		    "--<calcompare> key=" +
		    key + " school=" + tempV.get(0).toString() +
		    ":" + school + " grade=" + tempV.get(1).toString() +
		    ":" + grade
		);
	    }

	    if (
		tempV.get(0).toString().equals("700") ||
		tempV.get(0).toString().equals("DEF")
	    ) {
		cal700 = key;
	    }

	    if (!tempV.get(0).toString().equals(school)) {
		continue;
	    }
	    if (tempV.get(1).toString().indexOf(grade) > -1) {
		foundCalCode = true;
		break;
	    }
	}

	if (!foundCalCode) {
	    itr = entryExitDatesByCalCode_hmp.keySet().iterator();
	    tempV = null;
	    key = "   ";

	    while (itr.hasNext()) {
		key = itr.next().toString();
		tempV = (Vector) entryExitDatesByCalCode_hmp.get(key);
		if (debug) {
		    System.out.println(
			"++<calcompare> key=" +
			key + " school=" +
			tempV.get(0).toString() +
			":" + school + " grade=" +
			tempV.get(1).toString() +
			":" + grade
		    );
		}

		if (
		    tempV.get(0).toString().equals("700") ||
		    tempV.get(0).toString().equals("DEF")
		) {
		    cal700 = key;
		}

		if (!tempV.get(0).toString().equalsIgnoreCase("DEF")) {
		    continue;
		}
		if (tempV.get(1).toString().indexOf(grade) > -1) {
		    foundCalCode = true;
		    break;
		}
	   }
	}

	return (foundCalCode ? key : cal700);

    } // getCalendarCode

// Make sure to start update thread
 /**
   * Starts the Thread
   */
  public void start() {
    if (thread == null) {
	  thread = new Thread(this);
      thread.start();
    } else {
      // stop() only clears the run flag; the old thread is not joined, so it may still be
      // finishing while the new one starts.
      stop();   // Stop the thread if it is alive, then start a new one
      thread = null;
      thread = new Thread(this);
      thread.start();
    }
    return;
  }

  public void run() {
	  if (debug) { System.out.println("In run(): " + this.action); }
	 	  
	  atndPrefs = getAtndPrefs();
  
	  // GATHER runs each step only while run is still true, so stop() from the cancel button takes
	  // effect between steps, not inside a step.
	  if (this.action.equals("GATHER")) {
		  run = true;
		  if (debug) { System.out.println("In thread"); }
		  if(
				  !setStartEndDates() // Set the start and end dates
			  )
				  return; // On error
		  
			  Timestamp ts = new Timestamp(System.currentTimeMillis());
			  if (debug) { System.out.println("The file began at " + ts); }
				  
			   // Check the run flag after each step so that the cancel button works
			  if(run = create010ResultSet())
			  	System.out.println("010 Good");
			  
			  if (run) {
				  getExphdateStldate(); 
				  System.out.println("040 Good");
			  }
			  
			  	if (run)
			  	{
			  		lbl.setText("Gathering JSPED Data...");
			  		recordsRunLBL.setText("Gathering JSPED Data...");
			  		jspedExists = jsped_exists();
			  		
			  		// A missing JSPED table also clears run, but the class records and start/end
			  		// dates below are built regardless of run.
			  		if (run && (run = jspedExists))
			  			System.out.println("JSPED Good");
			  		else
			  			System.out.println("JSPED Bad");
			  	} // end if

			  	System.out.println("<SCHED> run ="+run+" class ="+classRecordsCBX.isSelected());
			  	if (classRecordsCBX.isSelected())
			  	{
			  		System.out.println("Bulding 110 records"); 
			  		if (create110ResultSet())
			  			System.out.println("110 Selected Good"); 
			  	}
			  	createStartEndDates();
			  	theSTUgrades_vtr = getGradesFromStudentMaster();			  	
	  } else if (this.action.equals("RESET")) {
			recordsRunLBL.setForeground(Color.yellow);
			recordsRunLBL.setText("Please wait while resetting data...");
			this.offsetRec = 0;		  
			if (this.create110ResultSet())
	 		{}			
	  } // end if    
	  
	  // The start button is re-enabled on every path out of run except an early return when
	  // setStartEndDates fails.
	  startButton.setEnabled(true);
	  return;
  }// end run

  /**
   * Test if the thread is currently running
   * @return true or false of the Thread
   */
  public boolean isRunning() {
    if (thread == null)
      return false;
	else
      return thread.isAlive();
  }

  /**
   * stop the thread action that is running
   */
  public void stop() {
  	  run = false;
  	  return;
  }

  private void createStartEndDates() {
	  ResultSet startEnd_rs = null;
	  
	   try{		
		    String sql = " select distinct case when swgp1fromdate is not null then 1 else 0 end  "  
		    			+ "+ case when swgp2fromdate is not null then 1 else 0 end  "  
		    			+ "+ case when swgp3fromdate is not null then 1 else 0 end  "  
		    			+ "+ case when swgp4fromdate is not null then 1 else 0 end  "  
		    			+ "+ case when swgp5fromdate is not null then 1 else 0 end  "  
		    			+ "+ case when swgp6fromdate is not null then 1 else 0 end as numperiods, "
		  +"btrim(swschool) as swschool, swgpschedtype, swgpgdfrom, swgpgdthru, " 
		  +"case when swgp1fromdate is null then '' else to_char(swgp1fromdate,'mmddyyyy') end as gp1start, "
		  +"case when swgp1thrudate is null then '' else to_char(swgp1thrudate,'mmddyyyy') end as gp1end, "
		  +"case when swgp2fromdate is null then '' else to_char(swgp2fromdate,'mmddyyyy') end as gp2start, "
		  +"case when swgp2thrudate is null then '' else to_char(swgp2thrudate,'mmddyyyy') end as gp2end, "
		  +"case when swgp3fromdate is null then '' else to_char(swgp3fromdate,'mmddyyyy') end as gp3start, "
		  +"case when swgp3thrudate is null then '' else to_char(swgp3thrudate,'mmddyyyy') end as gp3end, "
		  +"case when swgp4fromdate is null then '' else to_char(swgp4fromdate,'mmddyyyy') end as gp4start, "
		  +"case when swgp4thrudate is null then '' else to_char(swgp4thrudate,'mmddyyyy') end as gp4end, "
		  +"case when swgp5fromdate is null then '' else to_char(swgp5fromdate,'mmddyyyy') end as gp5start, "
		  +"case when swgp5thrudate is null then '' else to_char(swgp5thrudate,'mmddyyyy') end as gp5end, "
		  +"case when swgp6fromdate is null then '' else to_char(swgp6fromdate,'mmddyyyy') end as gp6start, "
		  +"case when swgp6thrudate is null then '' else to_char(swgp6thrudate,'mmddyyyy') end as gp6end "
	  	+"from switches where swrectype = '03' and swyear = '" +String.valueOf(year).replace("'", "''")+"' and "
		+"swdistrict like '" +String.valueOf(district).replace("'", "''")+"%' and swschool is not null and btrim(swschool) != '' and "
		+"swgpschedtype is not null and btrim(swgpschedtype) != '' and "
		+"swgpgdfrom is not null and btrim(swgpgdfrom) != '' and "
		+"swgpgdthru is not null and btrim(swgpgdthru) != '' ";
			    
		   	if (debug) System.out.println("<MP> " + sql );
		   	
		   	// If the query throws, startEnd_rs stays null and the loop below throws
		   	// NullPointerException, which neither catch handles.
		   	startEnd_rs = dlink.executeQuery(sql, false);
	   } catch (SQLException e) {
		   System.out.println("SQL Error in createStartEndDates(): " + e);
	   }  
	    	   
	  Vector v = new Vector(14,1);
	  String intervals[] = {"gp1start","gp1end","gp2start","gp2end","gp3start","gp3end","gp4start","gp4end","gp5start","gp5end","gp6start","gp6end"};
	  Vector grades_vtr = new Vector(new ArrayList(Arrays.asList(new String[] {"-1", "00", "01", "02", "03", "04", "05",
		 			"06", "07", "08", "09", "10", "11", "12", "40" })));
	  int i, j;
	  String procSCH = "";
	  
	  try {
		  while(startEnd_rs.next())
		  {
			  procSCH = "Site: " + startEnd_rs.getString("swschool") + " gd:" + startEnd_rs.getString("swgpgdfrom") + "/" + startEnd_rs.getString("swgpgdthru") ;
			  
			  v.clear();
			  
			  // Collect every grade from swgpgdfrom up to swgpgdthru
			  v.add(startEnd_rs.getString("swgpgdfrom").trim());
			  i = grades_vtr.indexOf(startEnd_rs.getString("swgpgdfrom").trim());
			  // The walk starts at swgpgdfrom's position in the grade list and adds each following
			  // grade whose numeric value is at most swgpgdthru, so from "03" to "05" yields 03,
			  // 04, 05. A from-grade not in the list gives index -1, which makes the walk start at
			  // "-1". Grade "40" is numerically above any thru grade up to 12, so it is only added
			  // when swgpgdthru is 40 or higher.
			  while (i < (grades_vtr.size() - 1) && this.getInt(grades_vtr.get(i+=1).toString().trim()) <= this.getInt(startEnd_rs.getString("swgpgdthru").trim()))
				  v.add(grades_vtr.get(i));			  
		  
			  // Schedule types starting with 6 or 9 are split into two halves: half 1 runs from
			  // gp1start to the end of period numperiods, half 2 from the next period's start to
			  // the end of period numperiods*2. With numperiods = 3, half 1 is gp1start..gp3end
			  // and half 2 is gp4start..gp6end. numperiods is the count of non-null from-dates, at
			  // most 6, so a count above 3 indexes past gp6end and raises
			  // ArrayIndexOutOfBoundsException, which is reported below as a site error.
			  if (startEnd_rs.getString("swgpschedtype").trim().startsWith("6") || startEnd_rs.getString("swgpschedtype").trim().startsWith("9"))
				for (j = 0; j < v.size(); j++)
				{
				 	// Keys are district + trimmed school + grade + half or quarter number, so each
				 	// school and grade holds one date pair per term; a later row for the same
				 	// school and grade overwrites earlier pairs.
				 	startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get(j).toString().trim() + "1", 
				 		new String[] {startEnd_rs.getString("gp1start").trim(),
				 					  startEnd_rs.getString(intervals[startEnd_rs.getInt("numperiods") - 1]).trim()});			 				  
			  	startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get(j).toString().trim() + "2",
	 		  							  new String[] {startEnd_rs.getString(intervals[startEnd_rs.getInt("numperiods")]).trim(),
				 							  startEnd_rs.getString(intervals[(startEnd_rs.getInt("numperiods") * 2) - 1]).trim()});
				}
			  else if (startEnd_rs.getString("swgpschedtype").trim().startsWith("4"))
					for (j = 0; j < v.size(); j++) {
						if (debug) {System.out.println("j=" + j + " v.size():" + v.size() + "school:" + startEnd_rs.getString("swschool"));}

						startEnd_hmp
								.put(district
										+ startEnd_rs.getString("swschool")
												.trim() + v.get(j).toString().trim() + "1",
										new String[] {
												startEnd_rs.getString("gp1start")
														.trim(),
												startEnd_rs
														.getString(
																intervals[(startEnd_rs
																		.getInt("numperiods")
																/ 2) - 1])
														.trim() });
						startEnd_hmp
								.put(district
										+ startEnd_rs.getString("swschool")
												.trim() + v.get(j).toString().trim() + "2",
										new String[] {
												startEnd_rs
														.getString(intervals[(startEnd_rs
																.getInt("numperiods") / 2)])
														.trim(),
												startEnd_rs
														.getString(
																intervals[(startEnd_rs
																		.getInt("numperiods")
																/ 2 + 1)])
														.trim() });
						startEnd_hmp
								.put(district
										+ startEnd_rs.getString("swschool")
												.trim() + v.get(j).toString().trim() + "3",
										new String[] {
												startEnd_rs
														.getString(intervals[(startEnd_rs
																.getInt("numperiods") / 2 + 2)])
														.trim(),
												startEnd_rs
														.getString(
																intervals[(startEnd_rs
																		.getInt("numperiods") / 2 + 3)])
														.trim() });
						startEnd_hmp
								.put(district
										+ startEnd_rs.getString("swschool")
												.trim() + v.get(j).toString().trim() + "4",
										new String[] {
												startEnd_rs
														.getString(intervals[(startEnd_rs
																.getInt("numperiods") / 2 + 4)])
														.trim(),
												startEnd_rs
														.getString(
																intervals[(startEnd_rs
																		.getInt("numperiods") / 2 + 5)])
														.trim() });
					}
		  } // end while
	  }catch (SQLException ex)
	  { 
		  System.out.println("SQL Error processing data for createStartEndDates(): "+ex);	      
	  } catch (ArrayIndexOutOfBoundsException aio)
	  {
		  aio.printStackTrace();
		  String title = "Sponsor Site Error"; 
		  String msg ="Could not retrieve the marking period start and \n end dates. Please correct and rebuild your SIS file.\n" + procSCH;

		  JOptionPane.showMessageDialog(this, msg, title, JOptionPane.ERROR_MESSAGE); 
	  }finally 
	  {  
		  	try{startEnd_rs.close();}
		  	catch (Exception e) {}
		  	
	  }
  }

  /**
   * Returns the attendance dashboard preferences keyed by name; any preference not stored for the
   * user keeps the default set below, and a failed read leaves all defaults in place.
   */
  private HashMap getAtndPrefs()
  {
    HashMap hm = new HashMap();	  
    miscPreferences myPreferences = new miscPreferences(m.getSA().getDistrict(),m.getSA().getSchool(),m.getSA().getUserName(),"AtndDash", _Connection);
    String userDistrict = m.getSA().getDistrict();
    String userSchool = m.getSA().getSchool();
    String allVal = "N";
    String userYear = year;
    String userGP = "1";
    String userFirstPdCode   = "05";
    String userSchoolStartHour   = "08";
    String userSchoolStartMin   = "50";
    String userLunchMin = "30";
    String userInstructionMin = "20";
    String userSchoolEndHour   = "15";
    String userSchoolEndMin   = "30";
    String fullPercentString = ".51";
    String halfPercentString = ".26";
    String userAutoAdmit = "N";
    // Date defaults use today's date in MM/dd/yyyy form.
    String userInactiveDate = asOfDateFormat.format(new Date());
    String userDrDefaultCode = "01";
    String userTripDate = asOfDateFormat.format(new Date());
    String userTripReason = "";
    String userTripOTimeHr = "08";
    String userTripOTimeMin = "50";
    String userTripITimeHr = "12";
    String userTripITimeMin = "30";
    
	
	try
	  {
	    PamsData pd = myPreferences.getPreferences("AtndDash");
	    
	    // first() is only used to test for at least one row; beforeFirst rewinds so the loop also
	    // reads that first row.
	    if(pd.first())
	    {
	      pd.beforeFirst();
	      while(pd.next())
	      {
	        if(pd.getString("woparameter").equals("AllVal"))
	          allVal = StringUtil.scrub(pd.getString("wovalue"));
	        else if(pd.getString("woparameter").equals("GradingPeriod"))
	          userGP = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("FirstPdCode"))
			  userFirstPdCode = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("SchoolStartHour"))
			  userSchoolStartHour = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("SchoolStartMin"))
			  userSchoolStartMin = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("SchoolEndHour"))
			  userSchoolEndHour = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("SchoolEndMin"))
			  userSchoolEndMin = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("LunchMin"))
			  userLunchMin = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("InstrMin"))
			  userInstructionMin = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("FullPercent"))
			  fullPercentString = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("HalfPercent"))
			  halfPercentString = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("AutoAdmit"))
			  userAutoAdmit = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("InactiveDate"))
			  userInactiveDate = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("DrDefault"))
			  userDrDefaultCode = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripDate"))
			  userTripDate = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripReason"))
			  userTripReason = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripOTimeHr"))
			  userTripOTimeHr = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripOTimeMin"))
			  userTripOTimeMin = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripITimeHr"))
			  userTripITimeHr = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripITimeMin"))
			  userTripITimeMin = StringUtil.scrub(pd.getString("wovalue"));
	      }
	    }
	  }
	catch(Exception e){e.printStackTrace();}
	
	try
	{
		hm.put("userDistrict",userDistrict );
		hm.put("userSchool",userSchool );
		hm.put("allVal",allVal );
		hm.put("userYear",userYear );
		hm.put("userGP",userGP );
		hm.put("userFirstPdCode",userFirstPdCode );
		hm.put("userSchoolStartHour",userSchoolStartHour );
		hm.put("userSchoolStartMin",userSchoolStartMin );
		hm.put("userLunchMin",userLunchMin );
		hm.put("userInstructionMin",userInstructionMin );
		hm.put("userSchoolEndHour",userSchoolEndHour );
		hm.put("userSchoolEndMin",userSchoolEndMin );
		hm.put("fullPercentString",fullPercentString );
		hm.put("halfPercentString",halfPercentString );
		hm.put("userAutoAdmit",userAutoAdmit );
		hm.put("userInactiveDate",userInactiveDate );
		hm.put("userDrDefaultCode",userDrDefaultCode );
		hm.put("userTripDate",userTripDate );
		hm.put("userTripReason",userTripReason );
		hm.put("userTripOTimeHr",userTripOTimeHr );
		hm.put("userTripOTimeMin",userTripOTimeMin );
		hm.put("userTripITimeHr",userTripITimeHr );
		hm.put("userTripITimeMin",userTripITimeMin );
	} catch (Exception e) {e.printStackTrace();}
	
    return hm;
  } // end getAtndPrefs

  /**
   * Returns 0 for empty or non-numeric input, so callers cannot tell "0" from bad data.
   * String.valueOf turns null into the text "null", which also parses to 0.
   */
  private int getInt(Object aValue) {
    int returnValue = 0;
    String value = String.valueOf(aValue);
    if(value != null && !value.trim().equals("")) 
	    {
		  try {
		    returnValue = Integer.parseInt(value);
		  } catch (NumberFormatException ex) {
		    returnValue = 0;
		  } catch (Exception e) {
		    returnValue = 0;
	  	}
	  }
    
    return returnValue;
  }// end getInt

//======================================================================
// Begin Method writeSIS005
//======================================================================
public boolean writeSIS005 ()
{
	task.setCurrent(1);
	String fileType = "3";
	String omit = "N";
	String oct1 = "N";
	String asOf = "N";
	String reID = "N";
	
	String header005 = "SIS" + district + " 005";
	
	// Boxes 0 to 2 pick the file type; when several are checked the highest wins. Boxes 3 to 6
	// each set a Y flag.
	for(int s = 0; s < 7; s++)
	{
		if(checkBoxArray[s].isSelected())
		{
			switch(s)
			{
				case 0: fileType = "1"; break;
				case 1: fileType = "2"; break;
				case 2: fileType = "3"; break;
				case 3: omit = "Y"; break;
				case 4: oct1 = "Y"; break;
				case 5: asOf = "Y"; break;
				case 6: reID = "Y"; break;
				default:  taskOutput.append("Error in 005 setup.\n");
				  		  rowV = new Vector(1,1); // vector of the results to pass to the table sorter for printing
					  	  rowV.add(""); rowV.add(""); rowV.add(""); rowV.add(""); rowV.add("");
					  	  rowV.add(""); rowV.add(""); rowV.add(""); 
					  	  rowV.add("Error in 005 setup.");
					  	  errorV.add(rowV);
					  	  errorSiteRows.put("700", oneRow);
						break;		
			} // end switch
		} // end if
	} // end for
	
	// Pad the header to 500 characters, placing each flag at its fixed position
	while(header005.length() < 500)
	{
		if(header005.length() == 10) header005 += fileType;
		else if(header005.length() == 11) header005 += session;
		else if(header005.length() == 19) header005 += omit;
		else if(header005.length() == 20) header005 += oct1;
		else if(header005.length() == 21) header005 += asOf;
		else if(header005.length() == 22) header005 += reID;
		else header005 += " "; // fill in the unneeded spaces
	}
	  
	try
	{
		outPutFile.write(header005.toString());
		this.writeln2SIS();
	}catch (IOException ex)
	{ 
		JOptionPane.showMessageDialog(this,"Error writing SIS005 data\n" + ex); 
		return false;
	}
	
	// runningCount counts records written to the file.
	runningCount++;
	
	return true;
}//end method writeSIS005

//======================================================================
// Begin Method getSchools
//======================================================================
private Vector getSchools()
{
	// Each entry is a three-item Vector: school code, sponsor name, district.
	Vector SchoolV = new Vector();
	
	// Get all sites of the district that require SIS (spsisflag != N)
	String sql = "select btrim(spname) as spname, btrim(spschool) as spschool, btrim(spdistrict) as spdistrict from sponsor where "
					+ "spyear='" + String.valueOf(SET_UP_YEAR).replace("'", "''") + "' and spdistrict='" + String.valueOf(SET_UP_DISTRICT).replace("'", "''") + "' "
					+ "and spsisflag !='N' order by spschool";	  
	
	try
	{
		ResultSet rs  = dlink.executeQuery(sql,false);
		// Jumping to the last row tests for an empty result, which needs a scrollable result set;
		// an empty list is returned on any error.
		rs.last();
		if (rs.getRow() > 0)
		{
			rs.beforeFirst();
			while (rs.next())
			{
				Vector rowV = new Vector();
				
				rowV.add(rs.getString("spschool"));
				rowV.add(rs.getString("spname"));
				rowV.add(rs.getString("spdistrict"));
				
				SchoolV.add(rowV);
			} // end while
		} // end if
	} // end try
	catch (Exception e)
	{
	      System.out.println("<WARNING>siSISState.getSchools(): Could not create school list. \n "+e.getMessage());
	      e.printStackTrace();
	}	
	
	return SchoolV;
}//end method getSchools

  //</editor-fold>
//<editor-fold defaultstate="collapsed" desc=" Data Table Creation Methods ">


private boolean createTruancy( String sidnos, Vector schools, atFourWeek myAtFourWeek, PamsData pd, isInCodeStore specCodes) {
    boolean answer = true;
    try {
      if( debug )
        System.out.println("Called createTruancy with sidnos: " + sidnos);

      lbl.setText("Gathering Truant Students...");
      Vector truancy_vtr = new Vector();
      truantStuV = null;
      truantStuV = new Vector();//wipe it before building it

      SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
      if( debug )
        System.out.println("Starting Truancy Run " + sdf.format( new java.util.Date()));

      truancy_vtr = myAtFourWeek.sisTruancySem( schools, sidnos, pd, specCodes );

      if( debug )
        System.out.println("Finished Truancy Run " + sdf.format( new java.util.Date()));

      if( debug )
        System.out.println("truancy_vtr: "+truancy_vtr.size());

      Vector header = new Vector(1,1);
      header.add(""); header.add("Sidno"); header.add("Name");
      header.add("Dist"); header.add("Sch"); header.add("Entry Dt");
      header.add("Leave Dt"); header.add("Grade");
      DefaultTableModel model = new DefaultTableModel(truancy_vtr,header);
      TableSorter sorter = new TableSorter(model);
      sorter.sortByColumn(1);
      JTable myTable  = new JTable(sorter);

      // copy the rows in sorted order
      for( int j = 0; j < myTable.getRowCount(); j++){
        Vector rowVec          = new Vector();
        String selected        = myTable.getValueAt(j, 0).toString();
        String sentSidno       = myTable.getValueAt(j, 1).toString();
        String sentName        = myTable.getValueAt(j, 2).toString();
        String sentDistrict    = myTable.getValueAt(j, 3).toString();
        String sentSchool      = myTable.getValueAt(j, 4).toString();
        String sentEDate       = myTable.getValueAt(j, 5).toString();
        String sentLDate       = myTable.getValueAt(j, 6).toString();
        String sentGrade       = myTable.getValueAt(j, 7).toString();

        rowVec.addElement(selected);
        rowVec.addElement(sentSidno);
        rowVec.addElement(sentName);
        rowVec.addElement(sentDistrict);
        rowVec.addElement(sentSchool);
        rowVec.addElement(sentEDate);
        rowVec.addElement(sentLDate);
        rowVec.addElement(sentGrade);

        if( debug )
          System.out.println("<TRUANT> ["+j+"] "+rowVec.toString());
        truantStuV.add(rowVec);
      }

      truancy_vtr = null;

      if( debug )System.out.println("truantStuV: "+truantStuV.size());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return answer;
  }

  private boolean create010ResultSet(){
    lbl.setText("Gathering Demographic Data...");
    recordsRunLBL.setText("Gathering Demographic Data...");
    String specialForClaiborne = "";
    String specialForCaldwell  = "";

    if(district.equals("014"))
      specialForClaiborne = " when substr(stschool,1,3) like '005%' then '004' ";
    if(district.equals("011"))
      specialForCaldwell = " when substr(stschool,1,3) like '007%' then '001' ";

    if(debug)System.out.println("asOfDate:"+asOfDate+":");
    String query = "";
    leaveDropLength = lvCodesArray.length;
    entryCodesLength = entryCodesArray.length;
    if(m.getJDBCVersion().equals("7.0")){
      query = " set datestyle to sql; "
              + "select distinct case when stsidno is null then ' ' else btrim(stsidno) end as \"Local ID\", "
              + "case when stssn is null then ' ' else stssn end as \"State ID\","
              + "case when char_length(btrim(stoldssn))<9 then ' ' when stoldssn is null then ' ' else stoldssn end as \"Reassigned ID\", "
              + "case when stlname is null then ' ' else translate(substr(btrim(stlname),1,20),'`','''') end as last, "
              + "case when stsuffix is null then ' ' else translate(substr(btrim(stsuffix),1,3),'`','''') end as suffix, "
              + "case when stfname is null then ' ' else translate(substr(btrim(stfname),1,20),'`','''') end as first, "
              + "case when stmidname is null or btrim(stmidname) = 'OLD' then ' ' else translate(substr(btrim(stmidname),1,20),'`','''') end as middle, "
              + "case when stbirthdate is null then ' ' else translate(substr(text(stbirthdate),1,10),'/','') end as birthdate, "
              + "case when stgender is null then ' ' else substr(stgender,1,1) end as gender, "
              + "case when stethnic is null then ' ' else substr(stethnic,1,1) end as ethnic,stsethnic, case "
              + specialForClaiborne
              + specialForCaldwell
      + " when stschool is null then ' ' when btrim(stschool) = '000' and btrim(stdistrict) = '009' then '700' ";

      if( useSisSchool.isSelected())
        query = query + " when (stsisschool is not null and btrim(stsisschool)!='') then btrim(stsisschool) else btrim(stschool) end as stschool, ";
      else
        query = query + " else btrim(stschool) end as stschool, ";

          if( district.equals("055"))
      query = query + "case when stbirthcountry is null or btrim(stbirthcountry) = '' then 'US' else stbirthcountry end as birth, "
              + "case when stusentrydate is null then ' ' else translate(substr(text(stusentrydate),1,10),'/','') end as usentrydate, "
              + "case when stecode is null then ' ' else stecode end as ecode, case when stldate is null then ' ' else translate(substr(text(stldate),1,10),'/','') end as stldate,  "
              + "btrim(staddress1911) as staddress1911,btrim(staddress2911),btrim(stcity911) as stcity911, btrim(ststate911) as ststate911 ,btrim(stzip911) as stzip911,"
              + "case when stzip4911 is null then '' else btrim(stzip4911) end as stzip4911,"
              + "btrim(stresdistrict) as stresdistrict ,stfaddress1,stmaddress1,stgaddress1,stflivesonfedprop,stmlivesonfedprop,stglivesonfedprop "
              + ",stdistrict,styear,ststateid from stu0001 where stdistrict like '"+district+"%' and styear = '"+year+"' and ";

          else
                query = query + "case when stcitzncountry is null or btrim(stcitzncountry) = '' or btrim(stcitzncountry) ='US' then 'US' "
                    + "else (case when stbirthcountry is null or btrim(stbirthcountry) = '' then stcitzncountry else stbirthcountry end) end as birth, "
                    + "case when stusentrydate is null then ' ' else translate(substr(text(stusentrydate),1,10),'/','') end as usentrydate, "
                    + "case when stecode is null then ' ' else stecode end as ecode, "
                    + "case when stldate is null then ' ' else translate(substr(text(stldate),1,10),'/','') end as stldate,  "
                    + "btrim(staddress1911) as staddress1911,btrim(staddress2911),btrim(stcity911) as stcity911, "
                    + "btrim(ststate911) as ststate911 ,btrim(stzip911) as stzip911,"
                    + "case when stzip4911 is null then '' else btrim(stzip4911) end as stzip4911,"
                    + "btrim(stresdistrict) as stresdistrict ,stfaddress1,stmaddress1,stgaddress1,stflivesonfedprop,stmlivesonfedprop,stglivesonfedprop "
                    + ",stdistrict,styear,ststateid "
                    + "from stu0001 where stdistrict like '"+district+"%' and styear = '"+year+"' and ";

                    if(!gradeTXT.getText().equals("")) {
                      query = query +
                      " stgrade in ("+
                        com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(gradeTXT.getText()) +
                        ") and ";
                    }
                    if(schoolTXT.getText().equals("700"))
                   query = query +
                      " ( stedate <= '"+asOfDate+"' or stedate is null) and stschool in ("+
                     schoolBuffer.toString().trim()+") "+" order by \"Local ID\", stldate";
                    else
                   query = query +
                      " ( stedate <= '"+asOfDate+"' or stedate is null) and " +
                        "stschool = ? and (stlcode != 'L2' or stlcode is null)"+// skip L2 leavers when a single school is entered
                      " order by \"Local ID\", stldate";
    }
    else{
      query = " select distinct case when stsidno is null then ' ' else btrim(stsidno) end as \"Local ID\", "
              + "case when stssn is null then ' ' else stssn end as \"State ID\","
              + "case when char_length(btrim(stoldssn))<9 then ' ' when stoldssn is null then ' ' else stoldssn end as \"Reassigned ID\", "
              + "case when stlname is null then ' ' else translate(substr(btrim(stlname),1,20),'`','''') end as last, "
              + "case when stsuffix is null then ' ' else translate(substr(btrim(stsuffix),1,3),'`','''') end as suffix, "
              + "case when stfname is null then ' ' else translate(substr(btrim(stfname),1,20),'`','''') end as first, "
              + "case when stmidname is null or btrim(stmidname) = 'OLD' then ' ' else translate(substr(btrim(stmidname),1,20),'`','''') end as middle, "
              + "case when stbirthdate is null then ' ' else to_char(stbirthdate,'mmddyyyy') end as birthdate, "
              + "case when stgender is null then ' ' else substr(stgender,1,1) end as gender, "
              + "case when stethnic is null then ' ' else substr(stethnic,1,1) end as ethnic, "
              + " stsethnic,"
              + "case "
              + specialForClaiborne
              + specialForCaldwell
      + " when stschool is null then ' ' when btrim(stschool) = '000' and btrim(stdistrict) = '009' then '700' ";

      if( useSisSchool.isSelected())
        query = query + " when (stsisschool is not null and btrim(stsisschool)!='') then btrim(stsisschool) else btrim(stschool) end as stschool, ";
      else
        query = query + " else btrim(stschool) end as stschool, ";

          if( district.equals("055"))
      query = query + "case when stbirthcountry is null or btrim(stbirthcountry) = '' then 'US' else stbirthcountry end as birth, "
              + "case when stusentrydate is null then ' ' else to_char(stusentrydate,'mmddyyyy') end as usentrydate, "
              + "case when stecode is null then ' ' else stecode end as ecode, case when stldate is null then ' ' else to_char(stldate,'mmddyyyy') end as stldate,  "
              + "btrim(staddress1911) as staddress1911,btrim(staddress2911),btrim(stcity911) as stcity911, btrim(ststate911) as ststate911 ,btrim(stzip911) as stzip911,"
              + "case when stzip4911 is null then '' else btrim(stzip4911) end as stzip4911,"
              + "btrim(stresdistrict) as stresdistrict ,stfaddress1,stmaddress1,stgaddress1,stflivesonfedprop,stmlivesonfedprop,stglivesonfedprop, "
              + "stschool as realschool ,stdistrict,styear,ststateid,stbirthdate "
              + "from stu0001 where stdistrict like '"+district+"%' and styear = '"+year+"' and ";

          else
                query = query + "case when stcitzncountry is null or btrim(stcitzncountry) = '' or btrim(stcitzncountry) ='US' then 'US' "
                    + "else (case when stbirthcountry is null or btrim(stbirthcountry) = '' then stcitzncountry else stbirthcountry end) end as birth, "
                    + "case when stusentrydate is null then ' ' else to_char(stusentrydate,'mmddyyyy') end as usentrydate, "
                    + "case when stecode is null then ' ' else stecode end as ecode, "
                    + "case when stldate is null then ' ' else to_char(stldate,'mmddyyyy') end as stldate,  "
                    + "btrim(staddress1911) as staddress1911,btrim(staddress2911),btrim(stcity911) as stcity911, "
                    + "btrim(ststate911) as ststate911 ,btrim(stzip911) as stzip911,"
                    + "case when stzip4911 is null then '' else btrim(stzip4911) end as stzip4911,"
                    + "btrim(stresdistrict) as stresdistrict ,stfaddress1,stmaddress1,stgaddress1,stflivesonfedprop,stmlivesonfedprop,stglivesonfedprop, "
                    + "stschool as realschool "
                    + ",stdistrict,styear,ststateid,stbirthdate "
                    + "from stu0001 where stdistrict like '"+district+"%' and styear = '"+year+"' and ";

                    if(!gradeTXT.getText().equals("")) {
                      query = query +
                      "  stgrade in ("+
                      com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(gradeTXT.getText()) +
                      ") and ";
                    }
                    if(schoolTXT.getText().equals("700"))
                   query = query +
                               " ( stedate <= '"+asOfDate+"' or stedate is null) and stschool in ("+
                               schoolBuffer.toString().trim()+") "+" order by \"Local ID\", stldate";
                    else
                   query = query +
                      " ( stedate <= '"+asOfDate+"' or stedate is null) and "+
                        "stschool = ? and (stlcode != 'L2' or stlcode is null)"+// skip L2 leavers when a single school is entered
                        " order by \"Local ID\", stldate";
    }

    if(debug)System.out.println("rs010 "+query);

    try{
      PreparedStatement stmt010 = dlink.prepareStatement( query , false );
      if(!schoolTXT.getText().equals("700"))
        stmt010.setString(1, schoolTXT.getText());
      rs010 = stmt010.executeQuery();
    } catch(Exception ex){
      ex.printStackTrace();
      System.out.println("<QUERY> "+query);
      JOptionPane.showMessageDialog(null, "Failed to create 010 Resultset!\n"+ex,"SQL ERROR",javax.swing.JOptionPane.ERROR_MESSAGE);
      return false;
    }
    try {
      rs010.last();
      lengthTask = rs010.getRow();
      sidnoErrorsHashTable = new Hashtable(rs010.getRow(),(float)0.75);
      if(debug)System.out.println("010 rows: "+lengthTask);
      rs010.beforeFirst();
      return true;
    } catch (SQLException e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(null,
        "<html>SQL Error in setTaskLength rs010 method!</html>",
        "SQL ERROR",javax.swing.JOptionPane.ERROR_MESSAGE);
    }
    return false;
  }

  private PreparedStatement create040Stmt() throws Exception{
    String query = "";
    String specialForClaiborne = "";
    String specialForCaldwell  = "";

    if(district.equals("014"))
      specialForClaiborne = " when substr(stschool,1,3) like '005%' then '004' ";
    else if(district.equals("011"))
      specialForCaldwell = " when substr(stschool,1,3) like '007%' then '001' ";

    if(m.getJDBCVersion().equals("7.0")){
      query = query+" set datestyle to sql;";
    }
    query = query+" select distinct case when stsidno is null then ' ' else btrim(stsidno) end as stsidno, "
            +"case when stssn is null then ' ' else stssn end as stssn, "
            +"case when stlname is null then ' ' else translate(substr(btrim(stlname),1,20),'`','''' ) end as stlname, "
            +"case when stsuffix is null then ' ' else translate(substr(btrim(stsuffix),1,3),'`','''') end, "
            +"case when stfname is null then ' ' else translate(substr(btrim(stfname),1,20),'`','''') end as stfname, "
            +"case when stmidname is null or btrim(stmidname) = 'OLD' then ' ' else translate(substr(btrim(stmidname),1,20),'`','''') end, "
            +"case when stbirthdate is null then ' ' else to_char(stbirthdate,'mmddyyyy') end, "
            +"case when stgender is null then ' ' else substr(stgender,1,1) end, "
            +"case when stethnic is null then ' ' else substr(stethnic,1,1) end as ethnic,"
            +"stsethnic, "
            +"case "
            +specialForClaiborne
            +specialForCaldwell
      + " when stschool is null then ' ' when btrim(stschool) = '000' and btrim(stdistrict) = '009' then '700' ";

    if( useSisSchool.isSelected())
      query = query + " when (stsisschool is not null and btrim(stsisschool)!='') then btrim(stsisschool) else btrim(stschool) end as stschool, ";
    else
      query = query + " else btrim(stschool) end as stschool, ";

            query = query + "case when stedate is null then ' ' else to_char(stedate,'mmddyyyy') end as stedate, "
            +"case when stecode is null then ' ' else stecode end as stecode, "
            + "case when stgrade is null then ' ' else stgrade end as grade, "
            +"case when stspec0 is null then '' else btrim(stspec0) end ||'~'|| "
            +"case when stspec1 is null then '' else btrim(stspec1) end ||'~'|| "
            +"case when stspec2 is null then '' else btrim(stspec2) end ||'~'|| "
            +"case when stspec3 is null then '' else btrim(stspec3) end ||'~'|| "
            +"case when stspec4 is null then '' else btrim(stspec4) end ||'~'|| "
            +"case when stspec5 is null then '' else btrim(stspec5) end ||'~'|| "
            +"case when stspec6 is null then '' else btrim(stspec6) end ||'~'|| "
            +"case when stspec7 is null then '' else btrim(stspec7) end ||'~'|| "
            +"case when stspec8 is null then '' else btrim(stspec8) end ||'~'|| "
            +"case when stspec9 is null then '' else btrim(stspec9) end as speccodes, ";
            // aytd as a four character field, decimal point removed
            query = query + "case when staytd is null then '0000' "
            +"when staytd = '0' then '0000' "
            +"when position('.' IN to_char(staytd,'000000')) > 0 then lpad(translate(to_char(staytd,'000000'), '.',''),4,'0') "
            +"else lpad(staytd || '0',4,'0')"
            +" end, case when stlunch is null then ' ' else stlunch end, "
            // leave data after the as-of date is blanked out
            +"case when stldate is null then ' ' when stldate > '"+asOfDate+"' then ' ' else "
            +"to_char(stldate,'mmddyyyy') end as stldate, "
            +"case when stlcode is null then ' ' when stldate > '"+asOfDate+"' then ' ' else stlcode end as stlcode, "
            +"case when stlanguagecode is null or btrim(stlanguagecode) = '' then '034' else stlanguagecode end, "
            +"case when stenglishprof is null then '01' when stenglishprof like ' %' then '01' else stenglishprof end as engProf, "
            +"case when stlepsource is null or btrim(stlepsource)='' then ' ' else lpad(btrim(stlepsource),2,'0') end as stlepsource, "
            +"case when staytddate is null then ' ' else "
            +"to_char(staytddate,'mmddyyyy') end as staytddate, "
            +"case when stfcode is null or btrim(stfcode) = '' then 'P' else stfcode end as stfcode, sttransfrom,"
            +"styear, stdistrict,stgrade,stschool as realschool "
            +",ststateid "
            +"from stu0001 where stdistrict = '"+district+"' and styear = '"+year+"'"
            +" and stsidno = ? "
            +"and ( stedate <= '"+asOfDate+"' or stedate is null ) and stschool in ("+schoolBuffer.toString().trim()+") ";

query = query + "order by stedate asc";

    if(debug)System.out.println("<STMT> 40 "+query);
    PreparedStatement stmt40 = dlink.prepareStatement( query , false );
    return stmt40;
  }

  private boolean create040ResultSet(String sidno040, PreparedStatement stmt40){
    lbl.setText("Gathering Enroll/Exit Data...");
    recordsRunLBL.setText("Gathering Enroll/Exit Data...");
    try{
      stmt40.setString(1, sidno040);
      if(debug)System.out.println("<rs040>["+sidno040+"] "+stmt40.toString());
      rs040 = stmt40.executeQuery();
      rs040.first();
      return true;
    } catch(Exception ex){
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
              "Failed to create 040 Resultset!\n"+ex,
              "SQL ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
    }
    return false;
  }

    private java.sql.PreparedStatement create090Stmt() throws Exception {
        String query = "", specialForClaiborne = "", specialForCaldwell = "";
// DISCIPLINE BEGIN
        if (district.equals("014")) { // Special case for Claiborne -- thier middle school is 004 even
            // though the students records are built as if they are 005
            specialForClaiborne = " when substr(dischool,1,3) like '005%' then '004' ";
        } else if (district.equals("011")) { // Special case for Caldwell - they only have ONE
            // elementary school and it's actually 007, but in stu0001
            // it's 001
            specialForCaldwell = " when substr(dischool,1,3) like '007%' then '001' ";
        }

        if (m.getJDBCVersion().equals("7.0")) {
            query += " set datestyle to sql;";
        }
        query += " select distinct case when disidno is null or btrim(disidno) = '' then '' else btrim(disidno) end as disidno, "
                + "case when stssn is null then ' ' else stssn end,"
                + "case when stlname is null then ' ' else translate(substr(btrim(stlname),1,20),' `','-') end, "
                + "case when stsuffix is null then ' ' else translate(substr(btrim(stsuffix),1,3),' `','') end, "
                + "case when stfname is null then ' ' else translate(substr(btrim(stfname),1,20),' `','-') end, "
                + "case when stmidname is null or btrim(stmidname) = 'OLD' then ' ' else translate(substr(btrim(stmidname),1,20),' `','-') "
                + " end, case when stbirthdate is null then ' ' else to_char(stbirthdate,'mmddyyyy') end, "
                + "case when stgender is null then ' ' else substr(stgender,1,1) end, "
                + "case when stethnic is null then ' ' else substr(stethnic,1,1) end as ethnic,  stsethnic, ";

        if (!district.equals("014") && !district.equals("011")) {
            query += "case when disisaction in ('3','7') then ";
            if (useSisSchool.isSelected()) {
//grab first school from same district
                query += "((select distinct (case when (stsisschool is not null and btrim(stsisschool)!='' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where " + "stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) ";
                //this is the replacement for the official Suspended In School, to identify them, their entrance date and leave date are the same date
                query += "union (select distinct (case when (stsisschool is not null and btrim(stsisschool)!='' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from "
                        + "stu0001 where " + "stsidno = disidno and didistrict=stdistrict and dischool=stschool and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate = (case when stldate is null then current_date else stldate end)))) ";
                query += " else (select distinct (case when (stsisschool is not null and btrim(stsisschool)!='' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from "
                        + "stu0001 where " + "stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as dischool,";

            } else {
//grab first school from same district
                query += "((select distinct (btrim(stschool)) as stschool from stu0001 where " + "stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) ";
              //this is the replacement for the official Suspended In School, to identify them, their entrance date and leave date are the same date
                query += " union (select distinct (btrim(stschool)) as stschool from "
                        + "stu0001 where " + "stsidno = disidno and dischool=stschool and didistrict=stdistrict and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate = (case when stldate is null then current_date else stldate end)))) ";
                query += " else (select distinct (btrim(stschool)) as stschool from "
                        + "stu0001 where " + "stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as dischool,";

               
            }
        } else { // Claiborne and Caldwell map the school from the discipline record
            query += "case " + specialForClaiborne + specialForCaldwell + " when dischool is null then ' ' else substr(dischool,1,3) end as dischool, ";
        }

        query += "case when difromdate is null then ' ' else to_char(difromdate,'mmddyyyy') end as "
                + "difromdate, case when ditodate is null then ' ' else to_char(ditodate,'mmddyyyy') "
                + "end as ditodate, case when diofromdate is null then ' ' else to_char(diofromdate,'m"
                + "mddyyyy') end as diofromdate, case when disisincident is null then 'blank' when bt"
                + "rim(disisincident) = '' then 'blank' else substr(disisincident,1,2) end as inciden"
                + "t, case when diwtype is null then ' ' else btrim(substr(diwtype,1,2)) end "
                + "as weapon, case when diotodate is null then ' ' else to_char(diotodate,'mmddy"
                + "yyy') end as diotodate, "
                + "case when diexphdate is null then ' ' else to_char(diexphdate,'mmddyyyy') end as diexphdate, "
                + "case when diexprdate is null then ' ' else to_char(diexprdate,'mmddyyyy') "
                + "end as diexprdate, case when diadact1 is null then 'X' else btrim(diadact1) end as diadact1, case when diadact2 is "
                + "null then 'X' else btrim(diadact2) end as diadact2, "
                + "case when diadact3 is null then 'X' else btrim(diadact3) end as diadact3, case when diadact4 is null then 'X' else btrim(diadact4) "
                + "end as diadact4, case when diexptransf is null or btrim(diexptransf) = '' then 'N'"
                + " else diexptransf end as diexptransf, case when diexpsystem is null or btrim(diexpsy"
                + "stem) = '' then 'N' else diexpsystem end as diexpsystem, case when disisaction is nu"
                + "ll or btrim(disisaction) = '' then 'X' else substr(btrim(disisaction),1,1) end as ac"
                + "tionONE, case when disisaction is null or btrim(disisaction) = '' or length( btrim(d"
                + "isisaction) ) < 2 then 'X' else substr(btrim(disisaction),2,1) end as actionTWO, disc"
                + "ipline.recnum, case when diondate is null then ' ' else to_char(diondate,'mmddyyyy') e"
                + "nd as diondate, direfno, case when dibus is null then 'N' when dibus = ' ' then 'N' el"
                + "se dibus end as dibus, case when btrim(digrade) = '00' then '25' when digrade is null t"
                + "hen '' else btrim(digrade) end as digrade, "
                + "case when stldate is null then ' ' when stldate > '" + asOfDate + "' then ' ' else "
                + "translate(substr(text(stldate),1,10),'/','') end as stldate, "
                + "case when stlcode is null then ' ' when stldate > '" + asOfDate + "' then ' ' else "
                + "stlcode end as stlcode "
                + "from stu0001, discipline "
                + "where ( stdistrict = '" + district + "' and styear = '" + year + "' and stschool in "
                + "( " + schoolBuffer.toString().trim() + " ) and stsidno = disidno and substr(to_char(direfno,'999999'),1,1) != '-' "
                + "and diondate <= to_date( '" + asOfDate + "','mm/dd/yyyy') "
                + "and diondate >= to_date('" + SIX_ONE_DATE_STRING + "',"
                + "'MM/DD/YYYY') and ( difromdate < to_date( '" + asOfDate + "','mm/dd/yyyy') or "
                + "diofromdate < to_date( '" + asOfDate + "','mm/dd/yyyy') or "
                + "diexphdate <= to_date( '" + asOfDate + "' "
                + ",'mm/dd/yyyy') ) )"
                + " and didistrict = '" + district + "' and disidno= ? "
                + " and (diisimport is null or diisimport = false) order by disidno, recnum";
        if (m.getJDBCVersion().equals("7.0")) {
            query += ";set datestyle to iso";
        }

        if (debug) {
            System.out.println("<STMT> 90 " + query);
        }

        java.sql.PreparedStatement stmt90 = dlink.prepareStatement(query, false);
        return stmt90;
    }

    private boolean create090ResultSet(String sidno090, java.sql.PreparedStatement ps090) {
        lbl.setText("Gathering Discipline Data...");
        recordsRunLBL.setText("Gathering Discipline Data...");
        try {
            ps090.setString(1, sidno090);
            if (debug) {
                System.out.println("<90 " + sidno090 + "> " + ps090.toString());
            }
            rs090 = ps090.executeQuery();
        } catch (Exception ex) {
            System.out.println("create090: " + ps090.toString());
            ex.printStackTrace();
            String msg = "An error occured building discipline for sidno: " + sidno090
                + ".\n"
                + "No discipline will be sent for this student.\n"
                + "Please ensure there are no duplicate enrollments for this student.\n"
                + ex.getMessage();

            javax.swing.JOptionPane.showMessageDialog(null, msg, "DISCIPLINE ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }

        try {
            rs090.last();
            if (debug) {
                System.out.println("090 rows: " + lengthTask);
            }
            rs090.first();
        } catch (SQLException e) {
            e.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(null, "setTaskLength rs090 failed!\n" + e, "SQL ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    private boolean create110ResultSet(){
	String currentYear = "20"+year.substring(0, 2).trim();
	System.out.println("----------\nBUILDING STUDENT CLASSES & VALID SECTIONS\n----------");
	getNoStudentsCourseCodes();
	String schoolsPart = "";
	schoolsPart = "and ( case when (reschool is not null and btrim(reschool) != '' and coschool is not null and btrim(coschool) != '') then (coschool IN (reschool, '700', '', null)) else true end ) ";

	lbl.setText("Setting up Class Data Table...");
	recordsRunLBL.setText("Setting up Class Data Table...");
	try {dlink.execute("drop table classrecords",false);}catch(Exception f){}
	try {dlink.execute("drop index classrecords_index",false);}catch(Exception f){}
	//validsections ( clsection char(12), clrepsec char(12), cldistrict char(4), clschool char(9), clvocdistrict char(4), clvocschool char(9), clgroup real );
	try {
	    dlink.execute("select count(*) from validsections where cldistrict='"+district+"'",false);
	    dlink.execute("delete from validsections where cldistrict='"+district+"'",false);
	    dlink.execute("alter table validsections add column clgroup real",false);
	}
	catch(SQLException E){
	    System.out.println(E+"Unable to verify table validsections...creating new one.");
	    try{
		try{dlink.execute("drop table validsections",false);System.out.println("Drop table validsections");}catch(Exception f){System.out.println("Couldn't drop table validsections.\n"+f);}
		try{dlink.execute("drop index validsections_index",false);System.out.println("Drop index validsections_index");}catch(Exception f){System.out.println("Couldn't drop index validsections_index.\n"+f);}
		dlink.execute("create table validsections ( clsection char(12), clrepsec char(12), cldistrict char(4), clschool char(9), clvocdistrict char(4), clvocschool char(9), clgroup real ); create index validsections_index on validsections ( clsection, clschool )",false);}
	    catch(SQLException F){System.out.println("Error creating validsections and/or validsections_index: "+F); return true;}
	}

	lbl.setText("Gathering Section Numbers...");
	recordsRunLBL.setText("Gathering Section Numbers...");

	try{
	    String qry = "insert into validsections (select distinct resection, rereportsec,trim(redistrict) as redistrict, trim(reschool) as reschool, case when revocdistrict is null or btrim(revocdistrict) = '' then ( case when position( ' ' IN btrim(redistrict) ) > 1 then btrim(redistrict) when redistrict is null or btrim(redistrict) = '' then text('"+district+"') else btrim(redistrict) end ) else btrim(revocdistrict) end as district, "+
		"case when revocschool is null or btrim(revocschool) = '' then ( case when position( ' ' IN btrim(reschool) ) > 1 then btrim(reschool) else btrim(reschool) end ) else btrim(revocschool) end as school,"+
		"cogroup as clgroup from ";
	    if(useOrigResoCB.isSelected() == true){
		qry = qry + " resource ";
	    }
	    else{
		qry = qry + " resourceoct ";
	    }

	    qry = qry + ", courses where redistrict ='"+district+"' and codistrict=redistrict and "+
		"reyear = '"+year+"' and recourse = cocorlocal "+schoolsPart+
		" and ( cocorcode is not null and cocorcode != '999999' and cocorcode != '999998') and (( cocomm is null or cocomm not like '%O%') "+
		"or (cocomm like '%O%' and  cocorcode in ("+noStuCourseCodes+   ")))"+
		"and ( case when to_number(regrade,'99')<9 then btrim(regrade) = lpad(cogdfrom::text, 2, '0' ) "+
		"else cogdfrom > 8 end ) and resection is not null and btrim(resection) != '' )";
	    if(debug) System.out.println("<VALID SECTIONS> "+qry);
	    dlink.execute(qry,false);
	}
	catch (SQLException Batman){
	    Batman.printStackTrace();
	    JOptionPane.showMessageDialog(null,"Insert into validsections query didn't work!\n"+Batman,"SQL ERROR",JOptionPane.ERROR_MESSAGE);
	    return false;
	}

	try{
	    dlink.execute("select semester from studentclasses where district = '"+district+"'",false);
	    dlink.execute("delete from studentclasses where district='"+district+"'",false);
	}
	catch(SQLException E){
	    System.out.println(E+"Unable to verify table studentclasses...creating new one.");
	    try{
		try{dlink.execute("drop table studentclasses",false);System.out.println("Drop table studentclasses");}catch(Exception f){System.out.println("Couldn't drop table studentclasses.\n"+f);}
		try{dlink.execute("drop index studentclasses_index",false);System.out.println("Drop index studentclasses_index");}catch(Exception f){System.out.println("Couldn't drop index studentclasses_index.\n"+f);}
		dlink.execute("create table studentclasses ( sidno char(9), section char(12), district char(6), school char(9), grade char(2), semester char(2), isactive boolean,startdate date,enddate date); create index studentclasses_index on studentclasses ( section, school )",false);}
	    catch(SQLException F){System.out.println("Error creating studentclasses and/or studentclasses_index: "+F);return true;}
	}
	try{
	    String sql = "ALTER table studentclasses add column isactive boolean";
	    dlink.executeUpdate(sql,false);
	    if(debug) System.out.println("ADDED field isactive");
	}catch(Exception exc){System.out.println("Field isactive already exists in table studentclasses");}
	try{
	    String sql = "ALTER table studentclasses add column startdate date";
	    dlink.executeUpdate(sql,false);
	    if(debug) System.out.println("ADDED field startdate");
	}catch(Exception exc){System.out.println("Field startdate already exists in table studentclasses");}
	try{
	    String sql = "ALTER table studentclasses add column enddate date";
	    dlink.executeUpdate(sql,false);
	    if(debug) System.out.println("ADDED field enddate");
	}catch(Exception exc){System.out.println("Field enddate already exists in table studentclasses");}

	//workingtable ( wtsidno char(9), wtdistrict char(6), wtschool char(9) );
	try{
	    dlink.execute("select count(*) from workingtable where wtdistrict='"+district+"'",false);
	    dlink.execute("delete from workingtable where wtdistrict='"+district+"'",false);
	}
	catch(SQLException E){
	    System.out.println(E+"Unable to verify table workingtable...creating new one.");
	    try{
		try{dlink.execute("drop table workingtable",false);}catch(Exception f){System.out.println("Couldn't drop table workingtable.\n"+f);}
		try{dlink.execute("drop index workingtable_index",false);}catch(Exception f){System.out.println("Couldn't drop index workingtable_index.\n"+f);}
		dlink.execute("create table workingtable ( wtsidno char(9), wtdistrict char(6), wtschool char(9) ); create index workingtable_index on workingtable ( wtschool, wtsidno )",false);}
	    catch(SQLException F){System.out.println("Error creating workingtable and/or workingtable_index: "+F);return true;}
	}

	try{
	    dlink.execute("create index schedulechange_yrdtscid_index on schedulechange ( scyear, scdistrict, scschool, scsidno ) ",false);
	    if(debug) System.out.println("create index schedulechange_yrdtscid_index on schedulechange");
	}catch(Exception exc){}

	String query1 = "insert into studentclasses ( select distinct scsidno, scsec, scdistrict, scschool, scgrade, btrim(scgrdprd), true, scchangestartdate, scchangedropdate from schedprd  "+
		"where scsec is not null and btrim(scsec) != '' and scyear = '"+year+"' and scdistrict = '"+district+"' "+
		" and scsidno is not null and btrim(scsidno) != '' and scgrdprd is not null and scgrdprd != '  ' "+
		" and scschool is not null and btrim(scschool) != '' "+
		" and (scchangestartdate is null or scchangestartdate <= '"+class_asOfDate+"' ";
	if(SET_UP_SEND_VOC == true){
	    query1 = query1 + " or sccor in (select distinct cocorlocal from courses where cogroup='8') ";
	}
	query1 = query1 + ") and (scsec IN (select DISTINCT resection ";
	if(useOrigResoCB.isSelected() == true){
	    query1 = query1 + "from resource ";
	}
	else {
	    query1 = query1 + "from resourceoct ";
	}

	query1 = query1 + " where reyear = '"+year+"' and redistrict = '"+district+"' and reschool = scschool and resection = scsec limit 1"+
		" ) ) "+")";
	String query2 = "insert into studentclasses ( select distinct scsidno, scsec, scdistrict, scschool, scgrade, btrim(scgrdprd), false, scchangestartdate, scchangedropdate from schedulechange "+
		"where scsec is not null and btrim(scsec) != '' and scyear = '"+year+"' and scdistrict = '"+district+"' "+
		"and scsidno is not null and btrim(scsidno) != '' and scgrdprd is not null and scgrdprd != '  ' "+
		"and scschool is not null and btrim(scschool) != '' and ( scchangestartdate is null or scchangestartdate <= '"+class_asOfDate+"' ) and ( scchangedropdate is null or scchangedropdate > '"+class_asOfDate+"' )"+
		" and scsec not in "+
		" (select distinct schedprd.scsec from schedprd where schedulechange.scyear = schedprd.scyear and schedulechange.scdistrict = schedprd.scdistrict and schedulechange.scschool = schedprd.scschool and schedulechange.scsec = schedprd.scsec and schedulechange.scsidno = schedprd.scsidno and schedulechange.scchangestartdate=schedprd.scchangestartdate and schedulechange.scchangedropdate=schedprd.scchangedropdate))";

	String setup3 = "insert into workingtable ( select c.stsidno, c.stdistrict, c.stschool from stu0001 as c where c.stdistrict='"+district+"' and c.styear = '"+year+"' and ( c.stedate is null or c.stedate <= '"+class_asOfDate+"' ) and ( c.stldate is null or c.stldate > '"+class_asOfDate+"' ) "+
		"except select sidno, district, school from studentclasses )";
	String query3 = "insert into studentclasses ( select distinct a.scsidno, a.scsec, a.scdistrict, "+
		"a.scschool, a.scgrade, btrim(a.scgrdprd), true, scchangestartdate, scchangedropdate from schedprd as a "+
		"inner join workingtable as b on ( a.scschool = b.wtschool and a.scsidno = b.wtsidno and a.scdistrict = b.wtdistrict  ) "+
		"where a.scyear = '"+year+"' and a.scdistrict='"+district+"' and scsec is not null and scsec not like ' %' "+
		"and scschool is not null and scschool not like ' %' and scdistrict is not null and scdistrict not like ' %' "+
		"and scgrdprd is not null and scgrdprd not like ' %' ) ";
	String setup4 = "insert into workingtable ( select c.stsidno, c.stdistrict, c.stschool from stu0001 as c where c.styear = '"+year+"' and c.stdistrict='"+district+"' and ( c.stedate is null or c.stedate <= '"+class_asOfDate+"' ) and ( c.stldate is null or c.stldate > '"+class_asOfDate+"' ) "+

		"except select sidno, district, school from studentclasses )";
	String query4 = "insert into studentclasses ( select distinct a.scsidno, a.scsec, a.scdistrict, "+
		"a.scschool, a.scgrade, btrim(a.scgrdprd), false, scchangestartdate, scchangedropdate from schedulechange as a "+
		"inner join workingtable as b on ( a.scschool = b.wtschool and a.scsidno = b.wtsidno and a.scdistrict = b.wtdistrict ) "+
		"where a.district='"+district+"' and a.scyear = '"+year+"' and scsec is not null and scsec not like ' %' "+
		"and scdistrict is not null and scdistrict not like ' %' and scschool is not null "+
		"and scschool not like ' %' and scgrdprd is not null and scgrdprd not like ' %' ) ";

	int taskSize = 0;

	try{
	    lbl.setText("Gathering 110 records (1 of 7)");
	    recordsRunLBL.setText("Gathering 110 records (1 of 7)");
	    if(debug) System.out.println("<QUERY1> "+query1);
	    dlink.execute(query1,false);
	}
	catch (SQLException Penguin){
	    System.out.println("Failure loading student classes into studentclasses table(1 of 7): "+Penguin+"\n");
	}
	try{
	    lbl.setText("Gathering 110 records (2 of 7)");
	    recordsRunLBL.setText("Gathering 110 records (2 of 7)");
	    if(debug) System.out.println("<QUERY2> "+query2);
	    dlink.execute(query2,false);
	}
	catch (Exception Eagle){
	    System.out.println("Failure loading student classes into studentclasses table(2 of 7): "+Eagle+"\n");
	    System.out.println("2 of 7) query2: "+query2);
	}
	try{
	    lbl.setText("Gathering 110 records (3 of 7)");
	    recordsRunLBL.setText("Gathering 110 records (3 of 7)");
	    dlink.execute("truncate table workingtable",false);
	    dlink.execute(setup3,false);
	    if(debug) System.out.println("<QUERY3> "+query3);
	    dlink.execute(query3,false);
	}
	catch (Exception Kingfish){
	    System.out.print("Failure loading student classes into studentclasses table(3 of 7): "+Kingfish);
	    System.out.println("(3 of 7) query3: "+query3);
	    System.out.println("(3 of 7) setup3: "+setup3);
	}
	try{
	    lbl.setText("Gathering 110 records (4 of 7)");
	    recordsRunLBL.setText("Gathering 110 records (4 of 7)");
	    dlink.execute("truncate table workingtable",false);
	    dlink.execute(setup4, false);
	    if(debug) System.out.println("<QUERY4> "+query4);
	    dlink.execute(query4, false);
	}
	catch(Exception Hawk){
	    System.out.print("Failure loading student classes into studentclasses table(4 of 7): "+Hawk);
	    System.out.println("(4 of 7) query4: "+query4);
	    System.out.println("(4 of 7) setup4: "+setup4);
	}
	String query7 = "insert into studentclasses ( select DISTINCT scsidno, scsec, scdistrict, scschool, scgrade, btrim(scgrdprd), true, scchangestartdate, scchangedropdate from schedprd where scsec IN "+
		"(select clsection from validsections except select DISTINCT section from studentclasses) "+
		"and scyear = '"+year+"' and scdistrict = '"+district+"')";
	try{
	    lbl.setText("Gathering 110 records (5 of 7)");
	    recordsRunLBL.setText("Gathering 110 records (5 of 7)");
	    if(debug) System.out.println("<QUERY7> "+query7);
	    dlink.execute(query7,false);
	}
	catch(SQLException Cheetah){
	    System.out.print("Failure loading student classes into studentclasses table(5 of 7): "+Cheetah);
	    System.out.println("(5 of 7) query7: "+query7);
	}
	cleanup110();
	try{
	    rs110 = dlink.executeQuery("select count(*) as count from studentclasses where district='"+district+"'",false);
	    if(rs110.next()){
		taskSize = rs110.getInt("count");
	    }
	}
	catch(SQLException Olga){
	    System.out.println("Failure setting taskSize in create110ResultSet(): "+Olga+"\n");
	}
	if(rs110 == null){
	    if(debug) System.out.println("rs110 Query is null.");
	    JOptionPane.showMessageDialog(null,"Failed to create 110 records!\nUncheck \"Match Courses Including School Numbers\" and run program again.","NO 110 RECORDS", JOptionPane.ERROR_MESSAGE);
	    return false;
	}
	String sql1 = "create index scsis1_idx on studentclasses (sidno)";
	String sql2 = "reindex table studentclasses";
	String sql3 = "reindex table workingtable";
	String sql4 = "reindex table validsections";
	String sql5 = "vacuum verbose analyze studentclasses";
	String sql6 = "vacuum verbose analyze workingtable";
	String sql7 = "vacuum verbose analyze validsections";
	lbl.setText("Optimizing 110 records (1/7)");
	try {
	    dlink.execute(sql1, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql1);
	}
	lbl.setText("Optimizing 110 records (2/7)");
	try {
	    dlink.execute(sql2, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql2);e.printStackTrace();
	}
	lbl.setText("Optimizing 110 records (3/7)");
	try {
	    dlink.execute(sql3, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql3);e.printStackTrace();
	}
	lbl.setText("Optimizing 110 records (4/7)");
	try {
	    dlink.execute(sql4, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql4);e.printStackTrace();
	}
	lbl.setText("Optimizing 110 records (5/7)");
	try {
	    dlink.execute(sql5, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql5); e.printStackTrace();
	}
	lbl.setText("Optimizing 110 records (6/7)");
	try {
	    dlink.execute(sql6, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql6);e.printStackTrace();
	}
	lbl.setText("Optimizing 110 records (7/7)");
	try {
	    dlink.execute(sql7, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql7);e.printStackTrace();
	}
	if(taskSize < 1){
	    if(debug) System.out.println("Warning, initial resultset for rs110 was < 1.");
	    JOptionPane.showMessageDialog(null,"Warning, no class 110 records were returned.\nCheck your SIS-to-DOE setup information and try again.","Class 110 ERROR", JOptionPane.ERROR_MESSAGE);
	    return false;
	}
	if(debug){
	    int k = 1;
	    try{
		while(k<11 && rs110.next()){
		    for(int i=1;i<rs110.getMetaData().getColumnCount();i++){
			System.out.print(rs110.getString(i)+ ", ");
		    }
		    System.out.println();
		}
	    }
	    catch(SQLException Marmoset){
		System.out.println("error here:"+Marmoset);
	    }
	}
	return true;
    }

    private void cleanup110(){
	ResultSet check_rs = null;
	try{
	    try{dlink.execute("drop table zzzz",false);}catch(Exception arg){}
	    lbl.setText("Removing Duplicates (6 of 7)");
	    recordsRunLBL.setText("Removing Duplicates (6 of 7)");
	    dlink.execute("select distinct * into temp zzzz from studentclasses where district='"+district+"'",false);
	    check_rs = dlink.executeQuery("select count(*) as count from zzzz",false);
	    if(check_rs.next()){
		int one = check_rs.getInt("count");
		check_rs = dlink.executeQuery("select count(*) as count from studentclasses where district='"+district+"'",false);
		if(check_rs.next()){
		    int two = check_rs.getInt("count");
		    if(one != two){
			dlink.execute("truncate table studentclasses",false);
			dlink.execute("insert into studentclasses ( select distinct sidno, section, district, school, grade, semester from zzzz where district='"+district+"')",false);
		    }
		}
	    }
	}
	catch(SQLException Wolf){
	    System.out.println("Failure removing duplicates from studentclasses table: "+Wolf);
	}
	finally {
	    try{
		check_rs.close();
	    }
	    catch (Exception E){
	    }
	}
    }

    public void loadCURFile(String path){
	String filePath = path;
	String line = "";
	int[] fieldWidths = {5, 4, 3, 6, 20, 6, 8, 8, 6, 2, 2, 2, 60, 6};
	Vector<Vector<String>> records = new Vector<Vector<String>>();
	int startIndex = 0;
	int loop = 0;
	try{
	    if(debug) System.out.println("FILE PATH IS : "+filePath);
	    FileReader fileReader = new FileReader(filePath);
	    BufferedReader bufferedReader = new BufferedReader(fileReader);
	    // only the first two lines of six or more characters are examined
	    while(loop < 2 && (line = bufferedReader.readLine()) != null){
		if(line.length() < 6){
		    continue;
		}
		if(line.substring(0, 5).equals("CUR10")){
		    Vector<String> fields = new Vector<String>();
		    for(int i=0;i<fieldWidths.length;i++){
			String tempS = line.substring(startIndex, startIndex+fieldWidths[i]);
			if(debug) System.out.println("TEMPS IS : "+tempS);
		    }
		    if(debug) System.out.println("************DONE WITH RECORD ****************");
		}
		loop++;
	    }
	    bufferedReader.close();
	}
	catch(Exception e){
	    e.printStackTrace();
	}
    }

    private int sidno110Param = 1;

    /**
     *  Get the next page of student Class Records (LIMIT/OFFSET paging)
     *  and save the results in rs110. Returns the row count, or -1 once
     *  all pages have been read.
     */
    private int getNext110(){
        // An offsetRec of -1 means a short page has already been read, so no more rows remain.
        if( offsetRec == -1 ) return -1;

        try{
            String query = "select distinct on (sidno, section, semester, district) " +
                       "btrim(sidno) as scsidno, isactive, startdate, enddate, " +
                       "grade, semester, btrim(section) as scsec, btrim(district) as scdistrict, " +
                       "case when district = '011' and school = '007' then '001' when district = '014' and school = '005' then '004' " +
                       "else btrim( school ) end as scschool, " +
               "btrim(clvocdistrict) as clvocdistrict, case when clvocdistrict = '011' and clvocschool = '007' then '001' when clvocdistrict = '014' and clvocschool = '005' then '004' else btrim( clvocschool ) end as clvocschool "  +
                       "from studentclasses, validsections " +
                       "where section = clsection and school = clschool and district = cldistrict and " +
                       "semester in ( '1','2','3','4' ) " +
                       "order by sidno, section, semester, district LIMIT " + limit + " OFFSET " + offsetRec;
            if (debug) System.out.println("query: " + query);
            if( offsetRec == 0 ){
                lbl.setText( "Gathering 110 records (7 of 7)" );
                recordsRunLBL.setText( "Gathering 110 records (7 of 7)" );
            }else {
                recordsRunLBL.setForeground( Color.yellow );
                recordsRunLBL.setText("Please wait while refreshing data...");
            }
            rs110 = dlink.executeQuery( query, false );
            if( offsetRec != 0 ){
                recordsRunLBL.setForeground( Color.black );
                recordsRunLBL.setText( "Records processed: " + runningCount );
            }

            // The offset advances even when the query fails. In that case rs110 still holds the
            // previous page.
            offsetRec += limit;

        }catch(SQLException Superman ) {
            Superman.printStackTrace ();
            JOptionPane.showMessageDialog( null, "Failed to create 110 Resultset!\n" + Superman , "SQL ERROR", JOptionPane.ERROR_MESSAGE );
        }
        int answer = -1;
        try {
          this.rs110.last();
          answer = this.rs110.getRow();
          this.rs110.first();
      }
      catch (SQLException e) {
          System.out.println("Error checking rs110 resultset size: " + e);
          answer = -1;
      }

      // A page with fewer rows than limit is the last one. For example, with a limit of 50000, a
      // 120000-row table is read as pages of 50000, 50000 and 20000.
      if( answer < limit ) offsetRec = -1;
      return answer;

    }

    /*
     * Builds the per-student 110 class query as a prepared statement;
     * the student id parameter position is kept in sidno110Param.
     */
    private PreparedStatement create110Stmt() throws Exception{
    	
        String query = "select distinct on (sidno, isactive,section, semester, district) " +
                       "btrim(sidno) as scsidno, "+
                       "isactive, "+ 
                       "startdate, "+ 
                       "enddate, "+
                       "grade, "+
                       "semester, "+ 
                       "btrim(section) as scsec, "+ 
                       "btrim(district) as scdistrict, "+
                       "case when district = '011' and school = '007' then '001' when district = '014' and school = '005' then '004' ";
       // When the SIS school option is on, the school comes from stu0001, using stsisschool when
       // it is present and stschool otherwise. The enrollment must cover the as-of date, and each
       // subquery adds year, date and date parameters.
       if (this.useSisSchool.isSelected()){
    	query += " else ( select distinct (case when (stsisschool is null or btrim(stsisschool)='') then stschool else stsisschool end) as stsisschool from stu0001 where styear=? and stschool = clschool and stdistrict = cldistrict and stsidno = sidno and ((stedate is null or stedate <= ?) and (stldate is null or stldate > ?))) end as scschool, " ;
       } else {
    	  query +=  " else btrim( school ) end as scschool, ";			   
       }
               query +="btrim(clvocdistrict) as clvocdistrict, "+ 
               "case when clvocdistrict = '011' and clvocschool = '007' then '001' when clvocdistrict = '014' and clvocschool = '005' then '004' ";
       if (this.useSisSchool.isSelected()) {               
    	   query += " when (clvocdistrict=district and clvocschool=school) then (select distinct (case when (stsisschool is null or btrim(stsisschool)='') then stschool else stsisschool end) as stsisschool  from stu0001 where styear=? and stschool = clschool and stdistrict = cldistrict and stsidno = sidno and ((stedate is null or stedate <= ?) and (stldate is null or stldate > ?))) " +
               " else btrim( clvocschool ) end as clvocschool, ";
       } else {
    	   query += " else btrim( clvocschool ) end as clvocschool, ";
       }      	  
             query +=  " clschool as realschool, clrepsec " +
                       " from studentclasses, validsections "+
                       "where section = clsection and school = clschool and district = cldistrict and cldistrict=?"+
                       " and semester in ( '1','2','3','4' ) " +
                       "and sidno = ? "+
                       " and (startdate is null or startdate <= ?) and (enddate is null or enddate > ?) "+
                       "order by sidno, isactive desc,section, semester, district " ;

        PreparedStatement stmt110 = dlink.prepareStatement(query,false);
        int p = 1;
        // Parameter order must follow the placeholders in the query. There are 6 subquery
        // parameters when the SIS school option is on, then the district, the student id (bound
        // per call through sidno110Param), and the start and end dates. Without the option the id
        // is parameter 2, and with it the id is parameter 8.
        if (this.useSisSchool.isSelected()) {
            for (int k = 0; k < 2; k++) {
                stmt110.setString(p++, this.year);
                stmt110.setString(p++, class_asOfDate);
                stmt110.setString(p++, class_asOfDate);
            }
        }
        stmt110.setString(p++, district);
        this.sidno110Param = p++;
        stmt110.setString(p++, this.class_asOfDate);
        stmt110.setString(p++, class_asOfDate);
        return stmt110;

     }

    /*
     * Runs the 110 prepared statement for one student into rs110
     * and returns the row count
     * @param sidno
     * @param ps110
     */
    private int getNext110(String sidno,PreparedStatement ps110){
    	
        int answer = -1;
        try{
          // Each call re-binds only the student id. The other parameters stay as create110Stmt set
          // them.
          ps110.setString(this.sidno110Param,sidno);
          if (debug) System.out.println("<sql110> "+ps110.toString());
          this.rs110 = ps110.executeQuery();
          this.recordsRunLBL.setForeground(Color.black);
          this.recordsRunLBL.setText("Records processed: " + this.runningCount);
        }catch(Exception e ) {
          System.out.println("Error getting rs110 resultset for sidno: " + sidno);
          e.printStackTrace();
        }
      // If executeQuery failed, rs110 still refers to the previous student's result. Its size and
      // rows may then be reused by the caller.
      try{
          this.rs110.last();
          answer = this.rs110.getRow();
          this.rs110.first();
       }catch(SQLException e){
           System.out.println("Error checking rs110 resultset size: " + e);
           e.printStackTrace();
           answer = -1;
       }
    
       return answer;
    }

    //Write SIS file
  public boolean writeSIS010(){
      progressBar.setBackground(greenColor);
      progressBar.setForeground(PamsColor.BLACK);
      lastSidno = "xxxxxx";
      sidno = "";
      leaveDate = "";
      lastLeaveDate = "xxxxxx";
      this._CURRENT_LINE_COUNT = 0;
      this._FILE_COUNT = 1;
      this.breakOnLineCount = this.breakFilesCBX.isSelected();
      String numRec = this.numRecordsTF.getText();
      try{
          // A non-numeric line limit falls back to 80000.
          this._MAX_LINE_COUNT = Integer.parseInt(numRec);
      }catch(Exception e){
          this._MAX_LINE_COUNT = 80000;
      }

      int i = 0;
      String blank = "SIS"+district+" 010";
      // The loop pads the template to exactly 500 characters and drops the district in at column
      // 108 and the session at column 114. For example, with a 3-character district, "SIS" plus
      // district plus " 010" is 10 characters, so the 010 columns in offset start at 10.
      while (blank.length() < 500) {
          if (blank.length() == 114) {
              blank += session;
          } else if (blank.length() == 108) {
              blank += district;
          } else {
              blank += " ";
          }
      }
      blanks010 = new StringBuffer(blank);

      Iterator it = null;
      if(checkBoxArray[0].isSelected()){
          it = aList.iterator();
      }

      int num_110 = 0;
      try{
    	  setupStatements();
    	  PreparedStatement stmt040 = create040Stmt();
    	  PreparedStatement stmt090 = create090Stmt();
    	  PreparedStatement stmt110 = create110Stmt();
    	  PreparedStatement stmt130 = createSIS130();
        Vector mySchools = getSchools();
        altSchoolPD = makeAltSchool();
        schoolProgPD = makeSponsor();
        schoolCalendars = getCalendars();
        this._HAS_CEP = getAllCEP();
        Date asofD = asOfDateFormat.parse( this.SET_UP_ASOF );
        System.out.println("<DISTRICT>:"+this.SET_UP_DISTRICT);
        // The truancy period starts on 07/01 of the year given by the first two digits of
        // SET_UP_YEAR, for example "25" gives 07/01/2025, and runs through the as-of date.
        atFourWeek truancy = new atFourWeek( this.m, this.SET_UP_YEAR, this.SET_UP_DISTRICT,
                                       this.SET_UP_DISTRICT, "", "999", "-1", "99",
                                       "07/01/20" + this.SET_UP_YEAR.substring( 0, 2 ),
                                       this.SET_UP_ASOF, "", "", "all", "U", "", "", "",
                                       "", "08:00", "25",  "360", "absORlate", false, true,
                                       this.SET_UP_SPED_DB, true, "3", "" );

          //Special 504 Build
          this.build504HM();
        String truantSpecList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
        isInCodeStore inTruantSpec =
        			new isInCodeStore( asofD, Master.getConnection(),
        							   this.SET_UP_DISTRICT, "SPEC", truantSpecList );

        // The cursor must be scrollable. last() is used to get the row count for the progress bar,
        // and beforeFirst() rewinds it.
        rs010.last();
        num_110 = rs010.getRow();
        progressBar.setMaximum(rs010.getRow());
        rs010.beforeFirst();

        int zzz = 0;
        if (debug)
          System.out.println(
            "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        GregorianCalendar _startD = new GregorianCalendar( );
        GregorianCalendar _endD = new GregorianCalendar( );
        Vector programSites = this.getProgramSitesV();
        Date procStart = new Date();

        while (rs010.next()) {
            _startD.setTime( new Date() );

            if (debug)
              System.out.println(
                "---------------------------------------------------------------------");
              stu050Vec = new Vector();
              lastLDate = "";
            //Skip students with ecode NR or whose leave date is before 6/1
            if (this.getEcode(rs010.getString("ecode")).equals("NR") ||
                (!rs010.getString("stldate").startsWith(" ") && this.isbeforeSIX_ONE(rs010.getString("stldate"))))
              continue;

            if(checkBoxArray[0].isSelected())
            {
              // When a selected-student list is in use, rs010 is advanced until it reaches the
              // next listed id. Both rs010 and the list must be ordered the same way. The run ends
              // as soon as either one is exhausted.
              if(it.hasNext())
              {
                String tmpNext = (String)it.next();
                while(! tmpNext.equals(rs010.getString("Local ID")))
                {
                  if (rs010.next() == true)
                    continue;
                  else
                    return true;
                }
              }
              else
                {
                  return true;
                }
            }

            // Resets the reusable record to the blank template before each student. This keeps
            // fields from the previous student from leaking into columns that this student's row
            // leaves null.
            blanks010.replace(0, 501, blank);
            if (debug)
              System.out.println(blanks010.toString());

		    //go through a loop and copy items from db string to SIS string
            for (int j = 0; j < offset.length; j++) {
              switch (offset[j]) {
                // Column 83 holds a name field. When the trimmed value contains " OLD" after
                // position 0, the text up to and including the space before it is copied. For
                // example, "SMITH OLD" is written as "SMITH ".
                case 83: { //strip a trailing " OLD" marker
                    if ( rs010.getString(j + 1).trim().lastIndexOf(" OLD")>0){
                        blanks010.replace(offset[j],
                                          offset[j] + rs010.getString(j + 1).trim().substring( 0,
                                                rs010.getString(j + 1).trim().lastIndexOf(" OLD") + 1 ).length(),
                                          rs010.getString(j + 1).trim().substring( 0,
                                                rs010.getString(j + 1).trim().lastIndexOf(" OLD") + 1 ) );
                    }else {
                        blanks010.replace(offset[j], offset[j] + rs010.getString(j + 1).length(),
                                          rs010.getString(j + 1));
                    }
                    break;
                }
                case 36: {
                    break;
                }

                case 122: {
                  //Does nothing
                  break;
                }

                case 107: { //Ethnicity
                  // Finds the position of the student's ethnic code in usEthnicCodes and writes
                  // the entry at the same position in themEthnicCodes. Code "5" is forced to
                  // position 3. An unmatched code leaves i at 5, which selects the single blank
                  // entry.
                  for (i = 0; i < 5; i++) {
                    if (rs010.getString("ethnic").equals("5")) {
                      i = 3;
                      break;
                    }
                    else if (usEthnicCodes[i].equals(rs010.getString("ethnic"))){
                      break;
                    }
                  }
                  if (debug)
                    System.out.println("themEthnic = " + themEthnicCodes[i]);
                  blanks010.replace(offset[j], offset[j] + 1, themEthnicCodes[i]);

                  try{
                      String primary = rs010.getString("ethnic");
                      String secondary = StringUtil.scrub(rs010.getString("stsethnic"));
                      String total = this.translateRace(primary,secondary);
                      // Columns 134 to 140 hold the combined race value built from the primary and
                      // secondary ethnic codes. A failure here is only printed, and the record is
                      // still written.
                      blanks010.replace(134,140, total);
                  } catch(Exception e ){
                      e.printStackTrace();
                  }

                  break;
                }

                case 124: {
                    String birthcountry = StringUtil.scrub(rs010.getString("birth"));
                    String entrydate = StringUtil.scrub(rs010.getString("usentrydate"));
                    // For US-born students the 8-character entry date is blanked so that the
                    // columns keep their fixed width.
                    if(birthcountry.equals("US"))
                        entrydate = "        ";
                    String myTemp = birthcountry + entrydate;
                    if (debug) System.out.println("<BIRTHC> "+myTemp);
                    blanks010.replace(offset[j],offset[j]+myTemp.length(),myTemp );
                    break;
                }

                default:
                    if (rs010.getString(j + 1) != null){
                        blanks010.replace(offset[j], offset[j] + rs010.getString(j + 1).length(),
                                          rs010.getString(j + 1));
                    }
                    break;
              }

              // The session at 114 to 122 is rewritten after every field, because a long value
              // copied at 106, 107 or 111 can spill into that range.
              if (rs010.getString(j + 1) != null) {
                //always rewrite the session @ pos 114
                blanks010.replace(114, 122, session);
                if (debug)
                  System.out.println("[" + j + "] " + offset[j] +
                                     rs010.getString(j + 1).length() + ":" +
                                     rs010.getString(j + 1));
                if (debug)
                  System.out.println(blanks010.toString());
              }
            }

            // Any replace that ran past the end makes the record longer than 500 characters. This
            // aborts the whole run, not just this student. The slices that are logged are the
            // fixed key columns.
            if (blanks010.length() != 500) {
              taskOutput.append("rs010 Length Error\n");
              rowV = new Vector(1, 1);
              rowV.add(blanks010.substring(10, 19));
              rowV.add(blanks010.substring(27, 36));
              rowV.add(blanks010.substring(45, 65));
              rowV.add(blanks010.substring(65, 68));
              rowV.add(blanks010.substring(68, 83));
              rowV.add(blanks010.substring(83, 98));
              rowV.add(blanks010.substring(108, 114));
              rowV.add( "" );
              rowV.add( "rs010 Length Error." );
              errorV.add(rowV);
              if( errorSiteRows.containsKey( blanks010.substring(108, 114) ) ){
                  int[] count = (int[])( errorSiteRows.get( blanks010.substring(108, 114) ));
                  count[0] = count[0] + 1;
              }else {
                  // Every new site is mapped to the same shared oneRow array. Incrementing that
                  // count later changes the value seen by every site that shares it.
                  errorSiteRows.put( blanks010.substring(108, 114), oneRow );
              }
              return false;
            }

            this.sidno = this.getValues(rs010, "Local ID");
            leaveDate = this.getValues(rs010, "stldate");

            // Several 010 rows can share a student id, for example one per enrollment. The
            // dependent records (truancy, 040, 050, 090, 091, 110, 120, 130) are built only on the
            // first row for each id.
            if (!this.sidno.equals(lastSidno)) {
              wrote010rec = false;
              if (debug)
                System.out.println( "<STATEID> " + StringUtil.scrub(rs010.getString("ststateid") ) );
            // A student with no state id is logged to errorV and skipped. lastSidno is not
            // updated, so a repeat row for the same student is rechecked.
            if (StringUtil.scrub(rs010.getString("ststateid")).equals("")){
                String sidno = rs010.getString("Local ID");
                taskOutput.append("Student with no state id(" + sidno + ")\n");
                rowV = new Vector(1, 1);
                rowV.add(rs010.getString("Local ID"));
                rowV.add(rs010.getString("ststateid"));
                rowV.add(rs010.getString("last"));
                rowV.add(rs010.getString("suffix"));
                rowV.add(rs010.getString("first"));
                rowV.add(rs010.getString("middle"));
                rowV.add(rs010.getString("stschool"));
                rowV.add( "" );
                rowV.add( "Student with no StateID" );
                errorV.add(rowV);
                this.errorCount += 1;
                continue;
            }

            this.createTruancy("'"+this.sidno+"'",mySchools,
                                                       truancy,schoolCalendars,inTruantSpec);
            this.create040ResultSet(this.sidno,stmt040);
            this.make040(this.sidno);
            this.writeSIS050(this.sidno);
            if(this.includeDiscipline && this.create090ResultSet(this.sidno,stmt090)){
            	this.make090(this.sidno);
            }
            if(this.createEventCBX.isSelected()){
            	this.writeSIS091(this.sidno);
            }
            if(this.classRecordsCBX.isSelected()){
                if(debug) System.out.println("<110 sidno> "+this.sidno);
                this.chckClassEnroll(this.sidno);
                this.make110(this.sidno,stmt110,programSites);
            }
            if(this.includeAddressCBX.isSelected()){
            	this.writeSIS120();
            }
            try{
              String good = (String)this.has504.get(this.sidno);
              if(good != null){
                  this.writeSIS130(this.sidno,stmt130);
              }
            }catch(Exception e){
              e.printStackTrace();
            }
          }

            stu050Vec = null;

            if (debug) System.out.println("rs010 " + zzz + " of " + num_110);
            zzz = zzz + 1;
            task.setCurrent(zzz);
            _endD.setTime( new Date() );

            long total = _endD.getTimeInMillis() - _startD.getTimeInMillis();
            if (debug) System.out.println("<TIME> start:"+_startD+" end:"+_endD+" total:"+total+"ms" );

            //Check if we have reached limit for line count
            if(this.breakOnLineCount && _CURRENT_LINE_COUNT >= (_MAX_LINE_COUNT - 100)){
                this.outPutFile.close();
                this._FILE_COUNT += 1;
                if ( this._FILE_COUNT > 2){
                    FILENAME = FILENAME.replace("-"+(this._FILE_COUNT-1)+".txt","-"+this._FILE_COUNT+".txt");
                }else {
                    FILENAME = FILENAME.replace(".txt","-"+this._FILE_COUNT+".txt");
                }
                System.out.print("*****************");
                System.out.println("Line Count: "+this._CURRENT_LINE_COUNT );
                System.out.println("Starting new File: "+this.FILENAME);
                System.out.print("*****************");
                String myFileName = SET_UP_DIR + FILENAME;
                File outPut = new File( myFileName );
                outPut.createNewFile();
                FileWriter myFile = new FileWriter( outPut );
                this.outPutFile = new BufferedWriter( myFile );
                this._CURRENT_LINE_COUNT = 0;
            }
        }
        Date procEnd = new Date();
        long totalTime = procEnd.getTime() - procStart.getTime();
        if (debug) System.out.println("<PROC_TIME> start:"+procStart+" end:"+procEnd+" total:"+totalTime+"ms" );
        // Statement close errors are ignored once the run has finished.
        try{
        	stmt040.close();
        	stmt090.close();
        	stmt110.close();
        	stmt130.close();
        }catch(Exception KO){}
      }catch(SQLException Cyclops ){
          Cyclops.printStackTrace();
          JOptionPane.showMessageDialog( this, "SQL Error in writeSIS010 method!\n" + Cyclops,
                                        "SQL ERROR", JOptionPane.ERROR_MESSAGE );
          return false;
      }catch( Exception e ){
          e.printStackTrace();
          JOptionPane.showMessageDialog( this, "SQL Error in writeSIS010 method!\n" + e.getMessage(),
                                        "Exception ERROR", JOptionPane.ERROR_MESSAGE );
          return false;
      }

      task.setMessage ( "SIS File is complete." );
      this.recordsRunLBL.setForeground(Color.blue);
      this.recordsRunLBL.setText( "DONE: " + runningCount + " records created." );
      return true;
  }

    /*
     * A quick utility method to get programsites from sponsor table
     */
    private Vector getProgramSitesV(){
    	Vector sites = new Vector();
    	try{
    	String sql = "select spdistrict,spschool from sponsor where spdistrict=?"+
    	    " and spyear=? and spfacilitytype like '%26%' order by spschool";
    	PreparedStatement ps = this.dlink.prepareStatement(sql,false);
    	ps.setString(1, district);
    	ps.setString(2, year);
    	ResultSet rs = ps.executeQuery();
    	// first() is checked so that an empty result skips the loop. Each site is stored as
    	// district followed by school with no separator.
    	if(rs.first()){
    		rs.beforeFirst();
    		while(rs.next()){
    			String temp = StringUtil.scrub(rs.getString("spdistrict"))+StringUtil.scrub(rs.getString("spschool"));
    			sites.add(temp);
    		}
    	}
    	}catch(Exception e){e.printStackTrace();}
    	if(debug)System.out.println("program sites = *"+sites+"*");
    	return sites;
    }

    private HashMap getAllCEP() {
        HashMap allCEP = new HashMap();
        try {
            String sql = "select spschool,spprograms from sponsor where spyear='"+year+"' and spdistrict='"+district+"' order by spschool";
            ResultSet rsCEP = dlink.executeQuery(sql,false);
            if (rsCEP.first()) {
                rsCEP.beforeFirst();
                while (rsCEP.next()) {
                    if (StringUtil.scrub(rsCEP.getString("spprograms")).contains("49")) {
                        String CEPsite = StringUtil.scrub(rsCEP.getString("spschool"));
                        if (debug) {System.out.println("CEP-"+CEPsite);}
                        allCEP.put(CEPsite,CEPsite);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allCEP;
    }

    public boolean writeSISEvent(miscIsJsped aSped) {
        /*
        Skip if
        1) incident is not valid
        2) multiple active enrollments for a sidno or overlapping enrollments
         */
        progressBar.setForeground(PamsColor.LT_RED);
        event_hash = new HashMap();
        Iterator it = null;
        if (checkBoxArray[0].isSelected()) {it = aList.iterator();}
        String sidnos = "";
        while (it != null && it.hasNext()) {
            String tmpNext = (String) it.next();
            sidnos += tmpNext + ",";
        }
        if (!sidnos.equals("")) {
            sidnos = sidnos.substring(0,sidnos.length()-1);
            sidnos = com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(sidnos);
        }
        boolean good = false;
        session = "20"+year.substring(0,2)+"20"+year.substring(2,4);
        String sqlExclude = "select stsidno,count(1) from stu0001 where styear='"+year+"' and stdistrict='"+district+"' and stldate is null group by stsidno having count(1) > 1";
        String sidnoEx = "";
        try {
            if (debug) {System.out.println("<EX1> "+sqlExclude);}
            ResultSet rsE = dlink.executeQuery(sqlExclude,false);
            if (rsE.first()) {
                rsE.beforeFirst();
                while (rsE.next()) {
                    sidnoEx += (sidnoEx.equals("") ? "'" : ",'") +  StringUtil.scrub(rsE.getString("stsidno")) + "'";
                }
                handleEventMulti(sidnoEx);
            }
            rsE.close();
            rsE = null;
        } catch (Exception e) {e.printStackTrace();}
        String sqlExclude2 = "select distinct(a.stsidno) from stu0001 as a, stu0001 as b where a.styear='"+year+"' and a.stdistrict='"+district+"' and  a.styear=b.styear ";
        sqlExclude2 += "and a.stdistrict=b.stdistrict and a.stsidno=b.stsidno and a.recnum != b.recnum ";
        sqlExclude2 += "and (a.stldate > b.stedate and a.stedate < b.stldate and a.stldate is not null and b.stldate is not null)";
        try {
            if (debug) {System.out.println("<EX2> "+sqlExclude2);}
            ResultSet rsE = dlink.executeQuery(sqlExclude2,false);
            if (rsE.first()) {
                rsE.beforeFirst();
                while (rsE.next()) {
                    sidnoEx += (sidnoEx.equals("") ? "'" : ",'") + StringUtil.scrub(rsE.getString("stsidno")) + "'";
                }
                handleEventMulti(sidnoEx);
            }
            rsE.close();
            rsE = null;
        } catch (Exception e) {e.printStackTrace();}

        String sql = "select distinct on (dieventid) direfno,disidno,didistrict,disisincident,";
        //school
        if (useSisSchool.isSelected()) {
            sql += "case when disisaction in ('3','7') then ";
            sql += "((select distinct (case when (stsisschool is not null and btrim(stsisschool)!=\'\' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = disidno and stschool=dischool and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) ";
            sql += " union (select distinct (case when (stsisschool is not null and btrim(stsisschool)!=\'\' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = disidno and stschool=dischool and didistrict=stdistrict and stschool=dischool and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate = (case when stldate is null then current_date else stldate end)))) ";
            sql += " else (select distinct (case when (stsisschool is not null and btrim(stsisschool)!=\'\' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as dischool,";
            } else {
            sql += "case when disisaction in ('3','7') then ";
            sql += "((select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) ";
            sql += " union (select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and stschool = dischool and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate = (case when stldate is null then current_date else stldate end)))) ";
            sql += " else (select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as dischool,";
            }

        sql += " didistrict,to_char(dirdate,\'MMddYYYY\') as dirdate,dieventid::int4,";
          sql += "case when (dirtimecode is null or btrim(dirtimecode) = \'\') then '03' else btrim(dirtimecode) end as dirtimecode ,";
          sql += "case when (dilocate is null or btrim(dilocate) = \'\') then '99' else btrim(dilocate) end as dilocate,";
          sql += "case when (disisincident is null or btrim(disisincident) = \'\') then diicode1 else disisincident end as diicode1,";
          sql += "dilname,difname from discipline,calendar where dieventid is not null and (diisimport is null or diisimport = false) ";
          sql += " and (clstart <= dirdate and clend >=dirdate  ) and cldistrict=didistrict and (clschool=dischool or clschool='700') and clyear=\'"+year+"\' ";
          sql += " and cltype=\'10\' and didistrict=\'"+district+"\' and (diadact1 is not null and btrim(diadact1) != \'\') and diact1date < (current_date + interval \'1 day\') ";
          sql += " and dirdate < '" + yyyymmdd.format(AS_OF_DATE) + "' ";
          if (!sidnos.equals("")) {
              sql += " and disidno in("+ sidnos + ") ";
          } else {
            if (!gradeTXT.getText().equals("")) {
                sql += " and disidno in (select distinct stsidno from stu0001 where styear=\'"+year+"\' and stdistrict=\'"+district+"\' ";
                sql += "and stgrade in (" + com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(gradeTXT.getText()) + ")) ";
            }
            if (schoolTXT.getText().equals("700")) {
                sql += " and dischool in (" + schoolBuffer.toString().trim() + ") ";
            } else {
                sql += " and dischool ='" + StringUtil.scrub(schoolTXT.getText()) + "' ";
            }
          }
          if (!sidnoEx.equals("")) {sql += " and disidno not in ("+sidnoEx+") ";}
          sql += " order by dieventid;";
          try {
              System.out.println("<EVENT> "+sql);
              ResultSet rs = dlink.executeQuery(sql,false);
              if (rs.first()) {
                  rs.last();
                  int lengthT = rs.getRow();
                  taskOutput.append("Starting Event Record Creation - "+lengthT+ "\n\n");
                  progressBar.setMaximum(lengthT);
                  if (debug) {System.out.println("Starting Event Record Creation - "+lengthT);}
                  rs.beforeFirst();
                  while (rs.next()) {
                      String indicator = "SIS"+district+"007";
                      String eventid = StringUtil.lPad(StringUtil.scrub(rs.getString("dieventid")),"0",10);
                      String site = StringUtil.scrub(rs.getString("dischool"));
                      String lname = StringUtil.scrub(rs.getString("dilname"));
                      String fname = StringUtil.scrub(rs.getString("difname"));
                      if (site.equals("")) {
                          String msg = "<Skipping> Could not determine school for ref:"+StringUtil.scrub(rs.getString("direfno"))+" sidno:"+StringUtil.scrub(rs.getString("disidno"))+" - "+lname+","+fname+"\n";
                          taskOutput.append(msg);
                          rowV = new Vector(1,1);
                          rowV.add(StringUtil.scrub(rs.getString("disidno")));
                          rowV.add(eventid);
                          rowV.add(lname);
                          rowV.add(fname);
                          rowV.add("");
                          rowV.add("");
                          rowV.add(StringUtil.scrub(rs.getString("dischool")));
                          rowV.add(StringUtil.scrub(rs.getString("direfno")));
                          rowV.add("[007] Could not determine enrollment school: "+rs.getString("dirdate"));
                          errorV.add(rowV);
                          errorCount++;
                          continue;
                      } else {
                          String eDate = StringUtil.scrub(rs.getString("dirdate"));
                          String tempTime = StringUtil.scrub(rs.getString("dirtimecode"));
                          String tCode = (tempTime.equals("") ? "99" : tempTime);
                          String lCode = checkLocation(StringUtil.scrub(rs.getString("dilocate")));
                          String incident = StringUtil.scrub(rs.getString("diicode1")).substring(0,2);
                          if (incident.equals("")) {
                              incident = StringUtil.scrub(rs.getString("diicode2")).substring(0,2);
                              if (incident.equals("")) {
                                  incident = StringUtil.scrub(rs.getString("diicode3")).substring(0,2);
                                  if (incident.equals("")) {
                                      incident = StringUtil.scrub(rs.getString("diicode4")).substring(0,2);
                                  }
                              }
                          }
                          String reason = !StringUtil.scrub(rs.getString("disisincident")).equals("") ? StringUtil.scrub(rs.getString("disisincident")) : translateINC(incident);
                          if (reason.equals("")) {
                              String msg = "<Skipping> Could not determine incident code for ref:"+StringUtil.scrub(rs.getString("direfno"))+" sidno:"+StringUtil.scrub(rs.getString("disidno"))+" - "+lname+","+fname+"\n";
                              taskOutput.append(msg);
                              rowV = new Vector(1,1);
                              rowV.add(StringUtil.scrub(rs.getString("disidno")));
                              rowV.add(eventid);
                              rowV.add(lname);
                              rowV.add(fname);
                              rowV.add("");
                              rowV.add("");
                              rowV.add(StringUtil.scrub(rs.getString("dischool")));
                              rowV.add(StringUtil.scrub(rs.getString("direfno")));
                              rowV.add("[007] Could not determine incident code: "+rs.getString("dirdate"));
                              errorV.add(rowV);
                              errorCount++;
                              continue;
                          } else {
                              outPutEventFile.write(indicator + eventid + session + district + site + eDate + tCode + lCode + reason );
                              outPutEventFile.newLine();
                              outPutEventFile.flush();
                              event_hash.put(eventid, district+site);
                              if (debug) {System.out.println("<EVENT> adding : "+eventid+"-"+district+site);}
                              if (reason.equals("35") || reason.equals("36")) {
                                  if (debug) {System.out.println("<EVENT> bullying : "+eventid+"-"+district+site+"-"+reason);}
                                  writeSIS093(StringUtil.scrub(rs.getString("dieventid")),aSped);
                                  writeSIS093Staff(StringUtil.scrub(rs.getString("dieventid")));
                              }
                          }
                      }
                      progressBar.setValue(rs.getRow());
                      progressBar.invalidate();
                  }
                  outPutEventFile.flush();
              }
        } catch (Exception e) {
            e.printStackTrace();
        }
        taskOutput.append("Finished Event Record Creation\n\n");
        return good;
    }

    private void handleEventMulti(String sidnos) {
        String msg = "<Skipping> Multiple active enrollments: "+sidnos;
        taskOutput.append(msg);
        String sql = "select stsidno,stschool,btrim(stlname) as stlname, btrim(stfname) as stfname,btrim(stmidname) as stmidname,btrim(stsuffix) as stsuffix, stssn from stu0001 where styear='"+year+"' ";
        sql += " and stdistrict='"+district+"' and stsidno in ("+sidnos+") order by stlname,stfname,stschool";
        try {
            ResultSet rs = dlink.executeQuery(sql,false);
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    rowV = new Vector(1,1);
                    rowV.add(StringUtil.scrub(rs.getString("stsidno")));
                    rowV.add(StringUtil.scrub(rs.getString("stssn")));
                    rowV.add(StringUtil.scrub(rs.getString("stlname")));
                    rowV.add(StringUtil.scrub(rs.getString("stsuffix")));
                    rowV.add(StringUtil.scrub(rs.getString("stfname")));
                    rowV.add(StringUtil.scrub(rs.getString("stmidname")));
                    rowV.add(StringUtil.scrub(rs.getString("stschool")));
                    rowV.add("");
                    rowV.add("[007] Multiple active enrollments.");
                    errorV.add(rowV);
                    errorCount++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleEventOverlap(String sidnos) {

        String msg = "<Skipping> Multiple active enrollments: "+sidnos;
        taskOutput.append(msg);
        String sql = "select stsidno,stschool,btrim(stlname) as stlname, btrim(stfname) as stfname,btrim(stmidname) as stmidname,btrim(stsuffix) as stsuffix, stssn from stu0001 where styear='"+year+"' ";
        sql += " and stdistrict='"+district+"' and stsidno in ("+sidnos+") order by stlname,stfname,stschool";
        try {
            ResultSet rs = dlink.executeQuery(sql,false);
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    rowV = new Vector(1,1);
                    rowV.add(StringUtil.scrub(rs.getString("stsidno")));
                    rowV.add(StringUtil.scrub(rs.getString("stssn")));
                    rowV.add(StringUtil.scrub(rs.getString("stlname")));
                    rowV.add(StringUtil.scrub(rs.getString("stsuffix")));
                    rowV.add(StringUtil.scrub(rs.getString("stfname")));
                    rowV.add(StringUtil.scrub(rs.getString("stmidname")));
                    rowV.add(StringUtil.scrub(rs.getString("stschool")));
                    rowV.add("");
                    rowV.add("[007] Referral Date Overlaps Enrollments.");
                    errorV.add(rowV);
                    errorCount++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeSIS093(String eventID,miscIsJsped aSped) {
        String sql = "select distinct on (visidno) victim.*,date_part('years',age(stbirthdate)) as age,stgender,stgrade,stethnic,stsethnic,";
        //school
        if (useSisSchool.isSelected()) {
            sql += " (select distinct (case when (stsisschool is not null and btrim(stsisschool)!=\'\' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = visidno and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) as dischool,";
        } else {
            sql += " (select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = visidno and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) as dischool,";
        }
        sql += "dirdate as eventdate from victim,stu0001,discipline where styear=viyear and vidistrict=stdistrict and stsidno=visidno and ";
        sql += "((stedate is null or stedate <= dirdate) and (stldate is null or stldate > dirdate)) and didistrict=stdistrict and dieventid=vieventid and vidistrict=\'"+district+"\' ";
        sql += "and viyear=\'"+year+"\' and vieventid="+eventID+" and (vitype='01' or vitype='02' or vitype is null or btrim(vitype)='') order by visidno";
        try {
            if (debug) {System.out.println("<VICTIM> "+sql);}
            ResultSet rs = dlink.executeQuery(sql,false);
            if (rs.first()) {
                rs.beforeFirst();
                HashMap usedVictims = new HashMap();
                while (rs.next()) {
                    String vindicator = "SIS"+district+"093";
                    String veventid = StringUtil.lPad(StringUtil.scrub(rs.getString("vieventid")),"0",10);
                    String victimid = victimID(StringUtil.scrub(rs.getString("vidistrict")),StringUtil.scrub(rs.getString("visidno")),true);
                    String vsite = StringUtil.scrub(rs.getString("dischool")).equals("") ? StringUtil.scrub(rs.getString("vischool")) : StringUtil.scrub(rs.getString("dischool"));
                    String vtype = StringUtil.scrub(rs.getString("vitype"));
                    if (vtype == null || vtype.equals("")) {vtype = "01";}

                    String vage = StringUtil.lPad(StringUtil.scrub(rs.getString("age")),"0",3);
                    String vgender = StringUtil.scrub(rs.getString("stgender"));
                    Date eventD = rs.getDate("eventDate");
                    String vgrade = getGradeLvl(StringUtil.scrub(rs.getString("visidno")),StringUtil.lPad(StringUtil.scrub(rs.getString("stgrade")),"0",2),aSped,eventD);
                    String vrace = translateRace(StringUtil.scrub(rs.getString("stethnic")),StringUtil.scrub(rs.getString("stsethnic")));
                    String vcontact = rs.getDate("viparent_contact_date") != null ? "Y" : "N";
                    String vcounsel = rs.getBoolean("vicounseling") ? "Y" : "N";
                    String vother = rs.getBoolean("viothersupport") ? "Y" : "N";
                    String vinjury = "00";
                    String temp = StringUtil.scrub(rs.getString("viinjury"));
                    if (!temp.equals("")) {
                        try {
                            Integer.parseInt(temp.substring(0,2));
                            vinjury = temp.substring(0,2);
                        } catch (Exception e) {
                            vinjury = "00";
                        }
                    }
                    String vmedical = rs.getBoolean("vimedtreatment") ? "Y" : "N";
                    // write each victim only once per event
                    if (StringUtil.scrub((String) usedVictims.get(victimid)).equals("")) {
                        usedVictims.put(victimid,"true");
                        outPutEventFile.write( vindicator + veventid + victimid + session + district + vsite + vtype + vage + vgender + vgrade + vrace + vcontact + vcounsel + vother + vinjury + vmedical );
                        outPutEventFile.newLine();
                        outPutEventFile.flush();
                    }
                }
            }
        } catch (Exception e) {
            if (e.getMessage().contains(" more than one row returned by a subquery")){
                handleVictimMultiEnroll(eventID);
            } else {
                e.printStackTrace();
            }
        }
    }

    private void handleVictimMultiEnroll(String eventid) {

        try {

            String sql1 = " select visidno from victim where vieventid=" + eventid;

            ResultSet rs = dlink.executeQuery(sql1, false);
            if (rs.first()) {
                rs.beforeFirst();
                String stu = "";
                String curStu = "";
                while (rs.next()) {
                    stu = StringUtil.scrub(rs.getString("visidno"));

                    if (!curStu.equals(stu)) {

                        curStu = stu;

                        String sql2 = "select stsidno,stlname,stfname,stschool,stgrade,stecode,stedate,stlcode,stldate from stu0001 where styear='" + year + "' and stsidno='" + curStu + "' order by stedate asc";

                        ResultSet rs2 = dlink.executeQuery(sql2, false);
                        if (rs2.first()) {
                            rs2.beforeFirst();

                            java.sql.Date edateD = null;
                            java.sql.Date ldateD = null;
                            java.sql.Date lastldate = null;
                            String stlname = "";
                            String stfname = "";
                            int count = 0;
                            while (rs2.next()) {
                                edateD = rs2.getDate("stedate");
                                ldateD = rs2.getDate("stldate");
                                stlname = StringUtil.scrub(rs2.getString("stlname"));
                                stfname = StringUtil.scrub(rs2.getString("stfname"));

                                if (count == 0) {
                                    lastldate = ldateD;
                                } else { //use leave date
                                    if (lastldate == null && ldateD == null) {
                                        String msg = "<Error> Could not determine enrollment for student victim event:" + eventid + " sidno:" + curStu + "\n";
                                        if (debug) {
                                            System.out.println(msg);
                                        }
                                        taskOutput.append(msg);
                                        rowV = new Vector(1, 1);
                                        rowV.add(curStu);
                                        rowV.add(eventid);
                                        rowV.add(stlname);
                                        rowV.add(stfname);
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add(eventid);
                                        rowV.add("[093] student victim multiple enroll: " + curStu);
                                        errorV.add(rowV);
                                        errorCount++;
                                        break;
                                    } else if (lastldate == null && edateD == null) {
                                        String msg = "<Error> Could not determine enrollment for student victim event:" + eventid + " sidno:" + curStu + "\n";
                                        if (debug) {
                                            System.out.println(msg);
                                        }
                                        taskOutput.append(msg);
                                        rowV = new Vector(1, 1);
                                        rowV.add(curStu);
                                        rowV.add(eventid);
                                        rowV.add(stlname);
                                        rowV.add(stfname);
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add(eventid);
                                        rowV.add("[093] student victim multiple enroll: " + curStu);
                                        errorV.add(rowV);
                                        errorCount++;
                                        break;
                                    } else if (lastldate.after(edateD)) { //overlapping enrollments
                                        String msg = "<Error> Could not determine enrollment for student victim event:" + eventid + " sidno:" + curStu + "\n";
                                        if (debug) {
                                            System.out.println(msg);
                                        }
                                        taskOutput.append(msg);
                                        rowV = new Vector(1, 1);
                                        rowV.add(curStu);
                                        rowV.add(eventid);
                                        rowV.add(stlname);
                                        rowV.add(stfname);
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add(eventid);
                                        rowV.add("[093] student victim multiple enroll: " + curStu);
                                        errorV.add(rowV);
                                        errorCount++;
                                        break;
                                    }
                                }

                                count++;

                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeSIS093Staff(String eventID) {

        String curYear = session.substring(0, 4);
        String sql = "select distinct on (visidno) victim.*,date_part('years',age(pebirthdate)) as age,pesex,perace1,perace2,perace3,perace4,perace5,";
        sql += "(select distinct site from pesitpos where schoolyr='" + curYear + "' and siteflag='Y' and ref=(select recnum from personalinfo where pedistrict='" + district + "' and pesid=visidno)) as dischool,";
        sql += "dirdate as eventdate from victim,personalinfo,discipline where vidistrict=pedistrict and pesid=visidno and (diisimport is null or diisimport = false) and didistrict=vidistrict and dieventid=vieventid and vidistrict='" + district + "' and viyear='" + year + "' and vieventid=" + eventID + " and (vitype='10' or vitype='13' or vitype ='15') order by visidno";
        try {
            if (debug) {
                System.out.println("<VICTIM-STAFF> " + sql);
            }
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                rs.beforeFirst();
                HashMap usedVictims = new HashMap();
                while (rs.next()) {

                    // Fixed-width staff victim record
                    String vindicator = "SIS" + district + "093";
                    String veventid = StringUtil.lPad(StringUtil.scrub(rs.getString("vieventid")), "0", 10); //10
                    String victimid = victimID(StringUtil.scrub(rs.getString("vidistrict")), StringUtil.scrub(rs.getString("visidno")), false);

                    String vsite = "";
                    if (StringUtil.scrub(rs.getString("dischool")).length() == 6) {
                        vsite = StringUtil.scrub(rs.getString("dischool")).substring(3);
                    } else {
                        vsite = "700";
                    }

                    String vtype = StringUtil.scrub(rs.getString("vitype"));

                    String vage = StringUtil.lPad(StringUtil.scrub(rs.getString("age")), "0", 3);

                    String vgender = StringUtil.scrub(rs.getString("pesex"));

                    String vgrade = "00";

                    String vrace = getStaffRace(StringUtil.scrub(rs.getString("perace1")) + "," + StringUtil.scrub(rs.getString("perace2")) + "," + StringUtil.scrub(rs.getString("perace3")) + "," + StringUtil.scrub(rs.getString("perace4")) + "," + StringUtil.scrub(rs.getString("perace5")));
                    if (vrace.equals("NNNNNN")) {
                        String msg = "<Error> Could not determine race code for staff victim event:" + veventid + " sidno:" + StringUtil.scrub(rs.getString("visidno")) + " - " + StringUtil.scrub(rs.getString("vilname")) + "," + StringUtil.scrub(rs.getString("vifname")) + "\n";
                        taskOutput.append(msg);
                        rowV = new Vector(1, 1);
                        rowV.add(StringUtil.scrub(rs.getString("visidno")));
                        rowV.add(veventid);
                        rowV.add(StringUtil.scrub(rs.getString("vilname")));
                        rowV.add(StringUtil.scrub(rs.getString("vifname")));
                        rowV.add("");
                        rowV.add("");
                        rowV.add(vsite);
                        rowV.add(veventid);
                        rowV.add("[093] Could not determine staff race code: " + vrace);
                        errorV.add(rowV);
                        errorCount++;
                    }

                    String vcontact = (rs.getDate("viparent_contact_date") != null) ? "Y" : "N";

                    String vcounsel = (rs.getBoolean("vicounseling")) ? "Y" : "N";

                    String vother = (rs.getBoolean("viothersupport")) ? "Y" : "N";

                    String vinjury = "00";
                    String temp = StringUtil.scrub(rs.getString("viinjury"));
                    if (!temp.equals("")) {
                        try {
                            Integer.parseInt(temp.substring(0, 2));
                            vinjury = temp.substring(0, 2);
                        } catch (Exception e) {
                            vinjury = "00";
                        }
                    }

                    String vmedical = (rs.getBoolean("vimedtreatment")) ? "Y" : "N";

                    //Only write one record per victim
                    if (StringUtil.scrub((String) usedVictims.get(victimid)).equals("")) {
                        usedVictims.put(victimid, "true");

                        this.outPutEventFile.write(vindicator + veventid + victimid + session + district + vsite + vtype + vage + vgender + vgrade + vrace + vcontact + vcounsel + vother + vinjury + vmedical);
                        this.outPutEventFile.newLine();
                        this.outPutEventFile.flush();

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getGradeLvl(String sidno, String grade, miscIsJsped aSped, java.util.Date asofdate) {
        String gradeLvl = grade;

        if (debug) {
            System.out.println("<grtGradeLvl> " + sidno + " grade: " + grade);
        }

        if ((((String) this.sisWebCBX.getSelectedItem()).equals("1415")) || (((String) this.sisWebCBX.getSelectedItem()).equals("1516")) || (((String) this.sisWebCBX.getSelectedItem()).equals("1617"))) {

            if (debug) {
                System.out.println("<grtGradeLvl> Check CodeStore");
            }

            isInCodeStore codeS = new isInCodeStore(asofdate, _Connection, district, "SPEC", "'TRA'");

            if (codeS.isInCodeStore(sidno) && grade.equals("09")) //student in transition grade change
            {
                gradeLvl = "T9";
            } else {
                if (debug) {
                    System.out.println("<grtGradeLvl> Not in CodeStore");
                }
            }
        }
        if (aSped == null) {
            if (debug) {
                System.out.println("getGradeLvl aSped is null");
            }
        }

        //check for KG
        if (grade.equals("00")) {
            gradeLvl = "25";
        } else if (aSped != null && grade.equals("-1") && aSped.isSpedStudent(sidno)) { //Sped Code
            gradeLvl = aSped.getSpedStudentGrade(sidno);
        } else if (grade.equals("-1"))
        {
            gradeLvl = "24";
        }

        return gradeLvl;

    }

    private String victimID(String district, String sidno, boolean student) {

        if (student) {
            return stTranspose.sisTranspose((sidno.length() > 7) ? StringUtil.scrub(district).substring(1) + sidno : district + sidno);
        } else {

            if (sidno.length() == 6) {
                sidno = StringUtil.lPad(district + sidno, "9", 10);
            } else {
                sidno = StringUtil.lPad(sidno, "9", 10);
            }

            return stTranspose.sisTranspose(sidno);
        }

    }

    private String translateINC(String code) {
        String sCode = "";
        mmtINC.setReturnOriginalCode(false);
        sCode = mmtINC.getTranslatedCodeLeft(code);
        if (sCode.equals("")) {
            System.out.println("Could not find incident code " + code);
        }
        return sCode;
    }

    private String translateRace(String primary, String secondary) {

        String total = "NNNNNN";
        try {

            String _white = "N";
            String _black = "N";
            String _hispanic = "N";
            String _asian = "N";
            String _native = "N";
            String _hawaiian = "N";

            try {
                switch (Integer.parseInt(primary)) {
                    case 0:
                        _white = "Y";
                        break;
                    case 1:
                        _black = "Y";
                        break;
                    case 2:
                        _hispanic = "Y";
                        break;
                    case 3:
                        _asian = "Y";
                        break;
                    case 4:
                        _native = "Y";
                        break;
                    case 5:
                        _hawaiian = "Y";
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int cc = 0; cc < secondary.length(); cc++) {
                switch (Integer.parseInt(secondary.substring(cc, cc + 1))) {
                    case 0:
                        _white = "Y";
                        break;
                    case 1:
                        _black = "Y";
                        break;
                    case 2:
                        _hispanic = "Y";
                        break;
                    case 3:
                        _asian = "Y";
                        break;
                    case 4:
                        _native = "Y";
                        break;
                    case 5:
                        _hawaiian = "Y";
                        break;
                }
            }

            total = _hispanic + _native + _asian + _black + _hawaiian + _white;

            if (debug) {
                System.out.println("<RACE2010> " + total);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return total;

    }

    private String getStaffRace(String race) {

        String newRace = "NNNNNN";
        String his = "N";
        String ind = "N";
        String asi = "N";
        String bla = "N";
        String haw = "N";
        String whi = "N";

        try {
            StringTokenizer stz = new StringTokenizer(race, ",");
            while (stz.hasMoreTokens()) {
                int myRace = 99;
                String temp = "";

                String tempRace = stz.nextToken();
                if (StringUtil.scrub(tempRace).indexOf("-") != -1)
                {
                    //get left number
                    temp = StringUtil.scrub(tempRace).substring(0, StringUtil.scrub(tempRace).indexOf("-"));

                    try {
                        myRace = Integer.parseInt(temp);
                    } catch (Exception e) {

                    }
                } else {
                    temp = StringUtil.scrub(tempRace);
                    try {
                        myRace = Integer.parseInt(temp);
                    } catch (Exception e) {

                    }
                }
                switch (myRace) {
                    case 1:
                        ind = "Y";
                        break;
                    case 2:
                        asi = "Y";
                        break;
                    case 3:
                        bla = "Y";
                        break;
                    case 4:
                        his = "Y";
                        break;
                    case 5:
                        whi = "Y";
                        break;
                    case 6:
                        haw = "Y";
                        break;
                }

            }

            newRace = his + ind + asi + bla + haw + whi;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newRace;

    }

    private String checkLocation(String location) {

        String temp = location;
        try {
            Integer.parseInt(temp);
            temp = mmtLOC.getTranslatedCodeLeft(temp);

        } catch (Exception e) {

            if (temp.startsWith("CL")) {
                temp = "01";
            } else if (temp.startsWith("GY")) {
                temp = "16";
            } else if (temp.startsWith("LI")) {
                temp = "15";
            } else if (temp.contains("BUS")) {
                temp = "06";
            } else {
                temp = "99";
            }

            if (temp.equals("")) {
                temp = "99";
            }
        }

        return temp;

    }

    // Create & Write the Discipline Data
    // ----------------------------------------------

    private void writeSIS091(String sidno) {
        String sql = "select discipline.*,stssn,btrim(stfname) as stfname,btrim(stlname) as stlname,";

        if(useSisSchool.isSelected()) {
            sql += "case when disisaction in ('3','7') then ";
            sql += "(select distinct (case when (stsisschool is not null and btrim(stsisschool)!='' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' ";
            sql += "and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate ";
            sql += "and dirdate <= (case when stldate is null then current_date else stldate end))) ";
            sql += " else (select distinct (case when (stsisschool is not null and btrim(stsisschool)!='' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' ";
            sql += "and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as stschool ";
        } else {
            sql += "case when disisaction in ('3','7') then ";
            sql += "(select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' ";
            sql += "and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate <= (case when stldate is null then current_date else stldate end))) ";
            sql += " else (select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' ";
            sql += "and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as stschool ";
        }
        sql += ",translate(btrim((select pelastname from personalinfo where pedistrict=didistrict and pesid=dicpstaffid)),'`','''') as cplastname, ";
        sql += "translate(btrim((select pefirstname from personalinfo where pedistrict=didistrict and pesid=dicpstaffid)),'`','''') as cpfirstname ";
        sql += " from discipline,calendar,stu0001 where disidno='"+sidno+"' and didistrict='"+district+"' and diadact1 is not null and btrim(diadact1) != '' ";
        sql += " and (clstart <= dirdate and clend >=dirdate  ) and cldistrict=didistrict and (clschool=dischool or clschool='700') and clyear='"+year+"' ";
        sql += " and dirdate < '" + yyyymmdd.format(AS_OF_DATE) + "'";
        sql += " and (diisimport is null or diisimport = false) ";
        sql += " and cltype='10' and stdistrict=didistrict and stsidno=disidno and styear=clyear order by dieventid";

        try {
            if(debug) System.out.println("<091> " + sql);

            ResultSet rs = dlink.executeQuery(sql, false);

            // if there are records, compose and store them
            if( rs.first() ) {
                rs.beforeFirst();
                HashMap usedEvent = new HashMap();
                Vector sis092 = new Vector();

                while (rs.next()) {
                    try {
                        String test = StringUtil.scrub((String)event_hash.get(StringUtil.lPad(StringUtil.scrub(rs.getString("dieventid")),"0",10)));
                        if (test.equals("")) continue;
                    }
                    catch(Exception e) { e.printStackTrace(); }

                    String indicator = "SIS" + district + "091";
                    String localid = StringUtil.rPad(StringUtil.scrub(rs.getString("disidno")), " ", 9);
                    String social = StringUtil.scrub(rs.getString("stssn"));

                    if(((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                        social = StringUtil.scrub(rs010.getString("ststateid"));
                        if(social != null && social.length() < 10) {
                           social += getBlanks(10-social.length());
                        }
                    }

                    String eventid = StringUtil.lPad(StringUtil.scrub(rs.getString("dieventid")), "0", 10);
                    // skip events that were already written
                    if (StringUtil.scrub((String)usedEvent.get(eventid)).equals("true")) {
                        if (debug) System.out.println("<NO EVENT> " + eventid);
                        continue;
                    }

                    String tempSite = StringUtil.scrub(rs.getString("stschool"));

                    if (tempSite.equals("")) {
                        System.out.println("<NO School> " + eventid + ":" + localid);
                        rowV = new Vector(1,1);
                        rowV.add(localid);
                        rowV.add(eventid);
                        rowV.add(StringUtil.scrub(rs.getString("stlname")));
                        rowV.add("");
                        rowV.add(StringUtil.scrub(rs.getString("stlname")));
                        rowV.add("");
                        rowV.add(StringUtil.scrub(rs.getString("dischool")));
                        rowV.add(StringUtil.scrub(rs.getString("direfno")));
                        rowV.add("[091] Could not determine enrollment school: " + rs.getString("dirdate"));
                        errorV.add(rowV);
                        errorCount++;
                        continue;
                    }

if(district.equals("011") && tempSite.equals("007")) 
	tempSite = "001";
else if(district.equals("014") && tempSite.equals("005")) 
	tempSite = "004";

                    // use the first non-empty weapon type column
                    String tempWeapon = StringUtil.scrub(rs.getString("diwtype"));
                    if (tempWeapon.equals("")) tempWeapon = StringUtil.scrub(rs.getString("diwtype1"));
                    if (tempWeapon.equals("")) tempWeapon = StringUtil.scrub(rs.getString("diwtype2"));
                    if (tempWeapon.equals("")) tempWeapon = StringUtil.scrub(rs.getString("diwtype3"));
                    if (tempWeapon.equals("")) tempWeapon = StringUtil.scrub(rs.getString("diwtype4"));

                    String site = district + tempSite;
                    String reason = (!StringUtil.scrub(rs.getString("disisincident")).equals("")) ? StringUtil.scrub(rs.getString("disisincident")) : translateINC(StringUtil.scrub(rs.getString("diicode1")).substring(0,2));

                    String weapon = (reason.equals("13") || reason.equals("30")) ? StringUtil.lPad(tempWeapon, " ", 2) : "  ";
                    String oweapon = (reason.equals("14") || reason.equals("15") || reason.equals("31")) ? "99" : "  ";

                    String drug = isDrugRelated(StringUtil.scrub(rs.getString("diicode1")), StringUtil.scrub(rs.getString("diicode2")), StringUtil.scrub(rs.getString("diicode3")), StringUtil.scrub(rs.getString("diicode4")), rs.getBoolean("didrugrel"));
                    String alc = isAlcRelated(StringUtil.scrub(rs.getString("diicode1")), StringUtil.scrub(rs.getString("diicode2")), StringUtil.scrub(rs.getString("diicode3")), StringUtil.scrub(rs.getString("diicode4")), StringUtil.scrub(rs.getString("disisincident")), rs.getBoolean("dialcoholrel"));
                    String bully = isBully(reason, StringUtil.scrub(rs.getString("dibully_incident")));
                    String witness = witnessCount(StringUtil.scrub(rs.getString("diwitnesslist")));
                    String evidence = getEvidence(StringUtil.scrub(rs.getString("dievidence")));
                    String gang = (_NEW_FORMAT) ? " " : rs.getBoolean("digangrel") ? "Y" : "N";

                    String isHate = (_NEW_FORMAT) ? " " : !StringUtil.scrub(rs.getString("dihatebias")).equals("") ? "Y" : "N";
                    String hate = ((!StringUtil.scrub(rs.getString("dihatebias")).equals("")) && (!_NEW_FORMAT)) ? StringUtil.scrub(rs.getString("dihatebias")) : "  ";

                    String parent = isParentContact(StringUtil.scrub(rs.getString("diadact1")), StringUtil.scrub(rs.getString("diadact2")), StringUtil.scrub(rs.getString("diadact3")), StringUtil.scrub(rs.getString("diadact4")), StringUtil.scrub(rs.getString("ditcontype")));
                    String law = isReportLaw(StringUtil.scrub(rs.getString("diadact1")), StringUtil.scrub(rs.getString("diadact2")), StringUtil.scrub(rs.getString("diadact3")), StringUtil.scrub(rs.getString("diadact4")));
                    String arrest = isArrest(StringUtil.scrub(rs.getString("diadact1")), StringUtil.scrub(rs.getString("diadact2")), StringUtil.scrub(rs.getString("diadact3")), StringUtil.scrub(rs.getString("diadact4")));
                    String injury = StringUtil.scrub(rs.getString("diinjury")).equals("") ? "N" : "Y";
                    String treatment = rs.getBoolean("dimedtreatment") ? "Y" : "N";
                    String tempMot = StringUtil.scrub(rs.getString("dimotives")).equals("") ? "98" : StringUtil.scrub(rs.getString("dimotives"));
					try {
						Integer.parseInt(tempMot);
					}catch (Exception e) {
						tempMot="98";
					}
                    String motivation = (_NEW_FORMAT) ? "  " : tempMot.length() > 2 ? tempMot.substring(0,2) : tempMot;

                    // the 1516 and 1617 formats leave out the drug and alcohol flags
                    String result = "";

                    if(!((String)sisWebCBX.getSelectedItem()).equals("1516") && !((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                        result = indicator + localid + social + eventid + session + site + "01" + reason + weapon + oweapon + drug + alc + bully + witness + evidence + gang + isHate + hate + parent + law + arrest + injury + treatment + motivation;
                    } else {
                        result = indicator + localid + social + eventid + session + site + "01" + reason + weapon + oweapon + " " + bully + witness + evidence + gang + isHate + hate + parent + law + arrest + injury + treatment + motivation;
                    }

                    if(debug) System.out.println("<091> " + result);

                    if(StringUtil.scrub((String)usedEvent.get(eventid)).equals("")) {
                        usedEvent.put(eventid,"true");
                        outPutFile.write(result);
                        writeln2SIS();
                        if(createSeperateFiles.isSelected()) {
                            outPut9192File.write(result);
                            outPut9192File.newLine();
                        }

                        //Check for associated SIS092 records
                        for (int i=0; i<5; i++) {
                            String sisAct = getSIS092(rs, i);
                            if (!sisAct.equals("")) sis092.add(sisAct.replaceAll("`","\'"));
                        }
                    }
                }

                //Write out the associated SIS092 records
                if(sis092.size()>0) {
                    for (int i=0; i<sis092.size(); i++) {
                        try {
                            if(debug) System.out.println("<Writing SIS092> " + (String)sis092.get(i));
                            outPutFile.write((String)sis092.get(i));
                            writeln2SIS();
                            if(createSeperateFiles.isSelected()) {
                                outPut9192File.write((String)sis092.get(i));
                                outPut9192File.newLine();
                            }
                        } catch(Exception e) {
                            System.out.println("<ERROR> Could not get/write SIS092 for " + sidno);
                            e.printStackTrace();
                        }
                    }
                }
            }
            if(createSeperateFiles.isSelected()) outPut9192File.flush();
        }
        catch ( Exception e ) { e.printStackTrace(); }
    }

  // action 0-3 selects admin action 1-4, action 4 the hearing action
  private String getSIS092(ResultSet rs, int action) throws Exception {

      String temp092 = "";
      String actionC = "   ";
      final String BLANK_DATE = "        ";
      String adminDate = BLANK_DATE;
      String start = BLANK_DATE;
      String end = BLANK_DATE;
      boolean isHearing = false;
      boolean bus=(StringUtil.scrub(rs.getString("dibus")).equals("Y"));
      // The bus flag picks which translation table maps the raw admin codes. The same raw code can
      // translate differently for bus and non-bus incidents.
      miscManualTrans mmt=(bus?mmtADM_BUS:mmtADM);
      Date realAdminDate=null;
      switch (action) {

          // if there is an admin action determine if we are sending or not
          case 0:
              if (StringUtil.scrub(rs.getString("diadact1")).equals(""))
                  return "";
              try {
                  actionC = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact1")));
                  adminDate = rs.getDate("diact1date") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diact1date").getTime()));
                  realAdminDate=new java.util.Date(rs.getDate("diact1date").getTime());
              } catch (Exception e) {
                  if (debug) {
                      System.out.println("Error with ref# " + rs.getString("direfno") + " for sidno " + rs.getString("disidno") + " action 1");
                  }
                  e.printStackTrace();
                  // Error rows hold nine columns in a fixed order: sid, event id, last name,
                  // blank, first name, blank, school, reference number, message. The blank columns
                  // must stay so that columns line up with the other error sources.
                  rowV = new Vector(1, 1);
                  rowV.add(rs.getString("disidno"));
                  rowV.add(rs.getString("dieventid"));
                  rowV.add(StringUtil.scrub(rs.getString("stlname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("stfname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("dischool")));
                  rowV.add(StringUtil.scrub(rs.getString("direfno")));
                  rowV.add("[092] Error on admin action 1");
                  errorV.add(rowV);
                  errorCount++;
                  return "";
              }
              break;
          case 1: {
              if (StringUtil.scrub(rs.getString("diadact2")).equals(""))
                  return "";
              try {
                  String action1 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact1")));
                  actionC = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact2")));
                  // An admin action whose translated code equals an earlier one is dropped. Only
                  // the first occurrence of each code in a row produces a record.
                  if (!actionC.equals(action1)) {
                      adminDate = rs.getDate("diact2date") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diact2date").getTime()));
                      realAdminDate=new java.util.Date(rs.getDate("diact2date").getTime());
                  } else {
                      return "";
                  }
              } catch (Exception e) {
                  if (debug) {
                      System.out.println("Error with ref# " + rs.getString("direfno") + " for sidno " + rs.getString("disidno") + " action 2");
                  }
                  e.printStackTrace();
                  rowV = new Vector(1, 1);
                  rowV.add(rs.getString("disidno"));
                  rowV.add(rs.getString("dieventid"));
                  rowV.add(StringUtil.scrub(rs.getString("stlname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("stfname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("dischool")));
                  rowV.add(StringUtil.scrub(rs.getString("direfno")));
                  rowV.add("[092] Error on admin action 2");
                  errorV.add(rowV);
                  errorCount++;
                  return "";
              }
              break;
          }
          case 2: {
              if (StringUtil.scrub(rs.getString("diadact3")).equals(""))
                  return "";
              try {
                  String action1 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact1")));
                  String action2 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact2")));
                  actionC = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact3")));
                  // Each later action is compared against every earlier translated code, not just
                  // the one before it.
                  if (!actionC.equals(action1) && !actionC.equals(action2)) {
                      adminDate = rs.getDate("diact3date") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diact3date").getTime()));
                      realAdminDate=new java.util.Date(rs.getDate("diact3date").getTime());
                  } else {
                      return "";
                  }
              } catch (Exception e) {
                  if (debug) {
                      System.out.println("Error with ref# " + rs.getString("direfno") + " for sidno " + rs.getString("disidno") + " action 3");
                  }
                  e.printStackTrace();
                  rowV = new Vector(1, 1);
                  rowV.add(rs.getString("disidno"));
                  rowV.add(rs.getString("dieventid"));
                  rowV.add(StringUtil.scrub(rs.getString("stlname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("stfname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("dischool")));
                  rowV.add(StringUtil.scrub(rs.getString("direfno")));
                  rowV.add("[092] Error on admin action 3");
                  errorV.add(rowV);
                  errorCount++;
                  return "";
              }
              break;
          }
          case 3: {
              if (StringUtil.scrub(rs.getString("diadact4")).equals(""))
                  return "";
              try {
                  String action1 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact1")));
                  String action2 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact2")));
                  String action3 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact3")));
                  actionC = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact4")));
                  if (!actionC.equals(action1) && !actionC.equals(action2) && !actionC.equals(action3)) {
                      adminDate = rs.getDate("diact4date") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diact4date").getTime()));
                      realAdminDate=new java.util.Date(rs.getDate("diact4date").getTime());
                  } else {
                      return "";
                  }
              } catch (Exception e) {
                  if (debug) {
                      System.out.println("Error with ref# " + rs.getString("direfno") + " for sidno " + rs.getString("disidno") + " action 4");
                  }
                  e.printStackTrace();
                  rowV = new Vector(1, 1);
                  rowV.add(rs.getString("disidno"));
                  rowV.add(rs.getString("dieventid"));
                  rowV.add(StringUtil.scrub(rs.getString("stlname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("stfname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("dischool")));
                  rowV.add(StringUtil.scrub(rs.getString("direfno")));
                  rowV.add("[092] Error on admin action 4");
                  errorV.add(rowV);
                  errorCount++;
                  return "";
              }
              break;
          }
          case 4: {
              if (StringUtil.scrub(rs.getString("disisaction")).equals(""))
                  return "";
              try {
                  String action1 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact1")));
                  String action2 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact2")));
                  String action3 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact3")));
                  String action4 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact4")));
                  // The hearing code is left-padded with zeros to three digits before comparison,
                  // so "2" matches the translated admin code "002".
                  actionC = StringUtil.lPad(StringUtil.scrub(rs.getString("disisaction")), "0", 3);
                  // Hearing code 001 is never reported.
                  if (actionC.equals("001"))
                      return "";
                  isHearing = true;
                  // A hearing action already sent under one of the four admin codes is skipped, so
                  // the same code is not reported twice for one incident.
                  if (!actionC.equals(action1) && !actionC.equals(action2) && !actionC.equals(action3) && !actionC.equals(action4)) {
                      break;
                  } else {
                      return "";
                  }
              } catch (Exception e) {
                  if (debug) {
                      System.out.println("Error with ref# " + rs.getString("direfno") + " for sidno " + rs.getString("disidno") + " hearing");
                  }
                  e.printStackTrace();
                  rowV = new Vector(1, 1);
                  rowV.add(rs.getString("disidno"));
                  rowV.add(rs.getString("dieventid"));
                  rowV.add(StringUtil.scrub(rs.getString("stlname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("stfname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("dischool")));
                  rowV.add(StringUtil.scrub(rs.getString("direfno")));
                  rowV.add("[092] Error on hearing action");
                  errorV.add(rowV);
                  errorCount++;
                  return "";
              }
          }
          default:
              return "";
      }

      // now determine which kind of record to send
      String indicator = "SIS" + district + "092";
      String localid = StringUtil.rPad(StringUtil.scrub(rs.getString("disidno")), " ", 9);
      String social = StringUtil.scrub(rs.getString("stssn"));
      // For these two school-year selections, the state id from rs010 replaces the social security
      // number. It is right-padded to 10 characters, so rs010 must already be positioned on this
      // student's row.
      if (((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String) sisWebCBX.getSelectedItem()).equals("1617")) {
        social = StringUtil.scrub(rs010.getString("ststateid"));
        if (social != null && social.length() < 10) {
          social += getBlanks(10-social.length());
        }
      }
      String eventid = StringUtil.lPad(StringUtil.scrub(rs.getString("dieventid")), "0", 10);
      // The third-party flag applies only to action 180. All other actions get a single blank, so
      // the field width stays fixed.
      String cpAuth = actionC.equals("180") ? (rs.getBoolean("dithirdpartycp") ? "Y" : "N") : " ";
      // Actions 180, 090, 095 and 100 carry the title and name fields, padded to 2, 20 and 15
      // characters. Other actions fill the same widths with blanks.
      String cptype = actionC.equals("180") || actionC.equals("090") || actionC.equals("095") || actionC.equals("100") ?
	getCPTitle(StringUtil.scrub(rs.getString("dicptitle"))) : "  ";
      String cplastname = actionC.equals("180") || actionC.equals("090") || actionC.equals("095") || actionC.equals("100") ?
	StringUtil.rPad(StringUtil.scrub(rs.getString("cplastname")), " ", 20) : StringUtil.lPad("", " ", 20);
      String cpfirstname = actionC.equals("180") || actionC.equals("090") || actionC.equals("095") || actionC.equals("100") ?
	StringUtil.rPad(StringUtil.scrub(rs.getString("cpfirstname")), " ", 15) : StringUtil.lPad("", " ", 15);
      String manDate = rs.getDate("dimanhearingdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("dimanhearingdate").getTime()));
      String disRelate = rs.getBoolean("didisabilityrel") ? "Y" : "N";
      // Minutes removed are reported only on the first admin action; every other record gets six
      // zeros.
      String minutes = action == 0 ? StringUtil.lPad(StringUtil.scrub(rs.getString("diminremoved")), "0", 6) : StringUtil.lPad("", "0", 6);
      // A non-empty alt site is prefixed with the district code; an empty one becomes six blanks.
      String adAltSite = StringUtil.scrub(rs.getString("diadaltsite")).equals("") ? "      " : district + StringUtil.scrub(rs.getString("diadaltsite"));
      String exAltSite = StringUtil.scrub(rs.getString("diexaltsite")).equals("") ? "      " : district +StringUtil.scrub(rs.getString("diexaltsite"));

      // For 002, 004 and 006, the date source depends on the record type. A hearing uses the
      // expulsion hearing dates, and an admin action uses its own from and to dates. In every
      // dated branch the admin date is blanked, because start and end replace it.
      if (actionC.equals("002")) {
        if (action == 4) {
          start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
          end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        } else {
          start = rs.getDate("diofromdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diofromdate").getTime()));
          end = rs.getDate("diotodate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diotodate").getTime()));
        }
        adminDate = BLANK_DATE;
      } else if (actionC.equals("003")) {
        start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
        end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        adminDate = BLANK_DATE;
      } else if (actionC.equals("004")) {
        if (action == 4) {
          start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
          end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        } else {
          start = rs.getDate("difromdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("difromdate").getTime()));
          end = rs.getDate("ditodate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("ditodate").getTime()));
        }
        adminDate = BLANK_DATE;
      } else if (actionC.equals("005")) {
        start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
        end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        adminDate = BLANK_DATE;
      } else if (actionC.equals("006")) {
        if (action == 4) {
          start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
          end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        } else {
          start = rs.getDate("difromdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("difromdate").getTime()));
          end = rs.getDate("ditodate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("ditodate").getTime()));
        }
        adminDate = BLANK_DATE;
      } else if (actionC.equals("007")) {
        start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
        end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        adminDate = BLANK_DATE;
      } else if (actionC.equals("070")) {
        start = rs.getDate("dibusstart") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("dibusstart").getTime()));
        end = rs.getDate("dibusend") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("dibusend").getTime()));
        adminDate = BLANK_DATE;
      } else if (actionC.equals("130")) {
        adminDate = BLANK_DATE;
      }


      String altSite = "      ";
      // actions 006, 007 and 010 need an alt site; a missing one is logged as an error
      if (actionC.equals("006") || actionC.equals("007") || actionC.equals("010")) {
        // Hearings take the expulsion alt site and admin actions take the admin alt site.
        if (isHearing){
          altSite = exAltSite;
          if (StringUtil.scrub(altSite).equals("")) {
            System.out.println("<NO Alt Site> " + eventid + ":" + localid);

            rowV = new Vector(1, 1);
            rowV.add(localid);
            rowV.add(eventid);
            rowV.add(StringUtil.scrub(rs.getString("stlname")));
            rowV.add("");
            rowV.add(StringUtil.scrub(rs.getString("stfname")));
            rowV.add("");
            rowV.add(StringUtil.scrub(rs.getString("dischool")));
            rowV.add(StringUtil.scrub(rs.getString("direfno")));
            rowV.add("[092] No Hearing AltSite: " + rs.getString("dirdate"));
            errorV.add(rowV);
            errorCount++;
          }
        }else{
          altSite=adAltSite;
          if (StringUtil.scrub(altSite).equals("")) {
            System.out.println("<NO Alt Site> " + eventid + ":" + localid);

            rowV = new Vector(1, 1);
            rowV.add(localid);
            rowV.add(eventid);
            rowV.add(StringUtil.scrub(rs.getString("stlname")));
            rowV.add("");
            rowV.add(StringUtil.scrub(rs.getString("stfname")));
            rowV.add("");
            rowV.add(StringUtil.scrub(rs.getString("dischool")));
            rowV.add(StringUtil.scrub(rs.getString("direfno")));
            rowV.add("[092] No Admin AltSite: " + rs.getString("dirdate"));
            errorV.add(rowV);
            errorCount++;
          }
        }
      }
      // The old layout has no alt site field at all, so it is removed rather than blanked.
      altSite = _NEW_FORMAT?altSite:"";

      //Check for out of range suspension ending dates
      if(actionC.equals("002")||actionC.equals("004")||actionC.equals("006")){
        // Only the suspension-style actions 002, 004 and 006 are checked against the school's last
        // day.
        try{
          Date tempEnd=dateFormat.parse(end);
          // The calendar is looked up from both school and grade, so students in the same school
          // can get different last days.
          String schoolDate = getEndDate(getCalendarCode(StringUtil.scrub(rs.getString("dischool")),StringUtil.scrub(rs.getString("digrade"))));
          Date schoolEnd = df.parse(schoolDate);
          if(debug)System.out.println("Action ["+actionC+"] date check :"+end+" "+schoolDate);
          // An end date past the school calendar's last day is clamped to that day plus one. For
          // example, a school end of 06152012 and a requested end of 06302012 gives 06162012.
          if(tempEnd.after(schoolEnd)){
            GregorianCalendar endGC=new GregorianCalendar();
            endGC.setTime(schoolEnd);
            endGC.add(GregorianCalendar.DATE, 1);
            end=dateFormat.format(endGC.getTime());
            if(debug)System.out.println("Adjusted end date to last day + 1: "+end);

          }
        }catch(Exception e){
          e.printStackTrace();
          System.out.println("could not get date for : "+ StringUtil.scrub(rs.getString("dischool")) +" grade: "+StringUtil.scrub(rs.getString("digrade")));
        }

      }
      // An admin action dated after the current moment produces no record; only the four admin
      // cases set realAdminDate, so hearing records are never held back by this check.
      if(realAdminDate!=null&&realAdminDate.getTime()>new java.util.Date().getTime())return "";
      // Action 000 replaces everything from start through minutes with 77 blanks. This matches the
      // combined width of those fields: 8+8+8+1+2+20+15+8+1+6.
      if (actionC.equals("000")) {
        temp092 = indicator + localid + social + eventid + session + actionC + StringUtil.rPad("", " ", 77) + altSite;
      } else {
        // Field order and widths form the fixed record layout, and every piece above is padded to
        // its width. Changing any pad length shifts all later fields.
        temp092 = indicator + localid + social + eventid + session + actionC + start + end + adminDate + cpAuth + cptype + cplastname + cpfirstname +
            manDate + disRelate + minutes + altSite;
      }
      if(debug) System.out.println("<092> "+temp092);
      return temp092;

  }

  /**
   * Under the new format the flag field is a single blank. Otherwise the flag is Y when the
   * explicit flag is set or any incident code is 07 or 66.
   */
  private String isDrugRelated(String icode1, String icode2, String icode3, String icode4, boolean drugFlag) {
    if(_NEW_FORMAT)return " ";
    String temp = "N";

    if (drugFlag)
      return "Y";

    if (icode1.equals("07") || icode1.equals("66")) {
      return "Y";
    } else if (icode2.equals("07") || icode2.equals("66")) {
      return "Y";
    } else if (icode3.equals("07") || icode3.equals("66")) {
      return "Y";
    } else if (icode4.equals("07") || icode4.equals("66")) {
      return "Y";
    }

    return temp;

  }

  /**
   * Same rule as the drug flag, using code 09 across five incident codes.
   */
  private String isAlcRelated(String icode1, String icode2, String icode3, String icode4, String icode5, boolean alcFlag) {
    if(_NEW_FORMAT)return " ";
    String temp = "N";

    if (alcFlag)
      return "Y";

    if (icode1.equals("09")) {
      return "Y";
    } else if (icode2.equals("09")) {
      return "Y";
    } else if (icode3.equals("09")) {
      return "Y";
    } else if (icode4.equals("09")) {
      return "Y";
    } else if (icode5.equals("09")) {
      return "Y";
    }

    return temp;

  }

  // two-digit bullying type followed by four Y/N flags set from the comma-separated incident codes
  private String isBully(String reason, String incident) {
    String temp = "  ";
    String tempi = "NNNN";
    if (reason.equals("35")) {
      temp = "03";
    } else if (reason.equals("36")) {
      temp = "04";
      tempi = "Y" + tempi.substring(1);
    } else {
      return "      ";
    }

    if (!incident.equals("")) {
      StringTokenizer stz = new StringTokenizer(incident, ",");
      while (stz.hasMoreElements()) {
        String inc = stz.nextToken();
        try {
        // A token that is not a number is logged and skipped, and the remaining tokens are still
        // processed.
        int code = Integer.parseInt(inc);
        // Codes 100-199 set the fourth flag, 200-299 the second, and 300-399 the third. Codes
        // 400-499 set the first flag only under reason 36, where it is already Y. For example,
        // reason 35 with "150,210" gives "03NYNY".
        if (code > 99 && code < 200) {
          tempi = tempi.substring(0, 3) + "Y";
        } else if (code > 199 && code < 300) {
          tempi = tempi.substring(0, 1) + "Y" + tempi.substring(2);
        } else if (code > 299 && code < 400) {
          tempi = tempi.substring(0, 2) + "Y" + tempi.substring(3);
        } else if (code > 399 && code < 500 && reason.equals("36")) {
          tempi = "Y" + tempi.substring(1);
        }
        } catch (Exception e ) {
          System.out.println("Error parsing " + inc);
          e.printStackTrace();
        }

      }
    }

    return temp + tempi;
  }

	private String witnessCount(String list) {
	    StringTokenizer
	      stz = new StringTokenizer(list, ",");

	    if (list.equals(""))
		    return "00";
	    else if (!list.equals("") && stz.countTokens() == 0)
		    return "01";
	    else if (stz.countTokens() < 10)
		    return "0" + stz.countTokens();
	    else if (stz.countTokens() > 99)
		    return "99";
	    else
		    return stz.countTokens() + "";
    } // END witnessCount(String list)

	private String getEvidence(String evidence) {
	  String 
	    temp = "  ";
	  try {		
		if (evidence.equals(""))
			return temp;
		else if (evidence.contains(","))
			evidence=evidence.substring(0, evidence.indexOf(","));
		
		if (evidence.equals(""))
			return temp;
		else {
		  mmtEVI.setReturnOriginalCode(false);
		  return temp = mmtEVI.getTranslatedCodeLeft(evidence);
	    } // END else
	  }
	  catch (Exception e) {
		e.printStackTrace();
	  }  // END catch (Exception e)
	return temp;
	} // END getEvidence(String evidence)

	private String isParentContact(String admin1, String admin2, String admin3, String admin4, String parentC) {	
		String temp = "N";
		
		if (admin1.equals("02") || admin1.equals("06") || admin1.equals("56") || admin1.equals("57"))
			return "Y";
		else if (admin2.equals("02") || admin2.equals("06") || admin2.equals("56") || admin2.equals("57"))
			return "Y";
		else if (admin3.equals("02") || admin3.equals("06") || admin3.equals("56") || admin3.equals("57"))
			return "Y";
		else if (admin4.equals("02") || admin4.equals("06") || admin4.equals("56") || admin4.equals("57"))
			return "Y";
		else if (parentC.equals("P") || parentC.equals("L") || parentC.equals("C") || parentC.equals("S"))
			return "Y";
		else
			return temp;

	} // END isParentContact(String admin1, String admin2, String admin3, String admin4, String parentC)

	private String isReportLaw(String admin1, String admin2, String admin3, String admin4) {
		
		String temp = "N";
		
		if (admin1.equals("98"))
			return "Y";
		else if (admin2.equals("98"))
			return "Y";
		else if (admin3.equals("98"))
			return "Y";
		else if (admin4.equals("98"))
			return "Y";
		else
			return temp;
	} // END isReportLaw(String admin1, String admin2, String admin3, String admin4)

	private String isArrest(String admin1, String admin2, String admin3, String admin4) {
		    
		String temp = "N";
		
		if (admin1.equals("59"))
			return "Y";
		else if (admin2.equals("59"))
			return "Y";
		else if (admin3.equals("59"))
			return "Y";
		else if (admin4.equals("59"))
			return "Y";
		else
			return temp;
	} // END isArrest(String admin1, String admin2, String admin3, String admin4)

	private String getCPTitle(String cp) {
		
    	String temp = "  ";
	    
    	if (!cp.equals(""))	{
    	   	try {
    	   		Integer.parseInt(cp.substring(0,2));
    		  	temp = cp.substring(0,2);
    	   	} // END try
    	   	catch (Exception e) {
    		  	temp = "99";
    	   	} // END catch (Exception e)
    	} // END if (!cp.equals(""))
	return temp;
	} // END getCPTitle(String cp)

	private boolean isAltSite(String site) {

	boolean altSite = false;
    
	try {
	  altSchoolPD.beforeFirst();
	  while (altSchoolPD.next()) {
		if (altSchoolPD.getString("school").equals(site)) {
		    String altsite = altSchoolPD.getString("routingcode");
		    if (debug) System.out.println("Found Site " + site + " with routing of " + altsite);
		    if (altsite == null) {
			altsite="";
		    }  //at altsite==null

		    if (altsite.contains("1") || altsite.contains("2")) {
			altSite = true;
		    } //END altSite.contains(1) || altsite.contains(2) 
		    // only the first matching site is considered
		    break;
		} //at altsitepd.getString) 
	  } //END altSchoolPD Data 
	} //END TRY
	catch (Exception e) {
		e.printStackTrace();
	}  
	return altSite;
	} //END    private boolean isAltSite(String site) {

	private PamsData getCalendars() {
			// get the calendar table
		PamsData pd = new PamsData();

		String queryS = "SELECT case when cldaybeginstime is null or btrim(cldaybeginstime)='' or btrim(cldaybeginstime) like 'HH:MM' then '08:00' else btrim(cldaybeginstime) end as cldaybeginstime,case when cldayendstime is null or btrim(cldayendstime)='' or btrim(cldayendstime) like 'HH:MM' then '15:00' else btrim(cldayendstime) end as cldayendstime, clminutes, clschool from calendar where clyear= '" + year + "' and cltype='10' " +
				        "and cldistrict='" + district + "' and clschool not in ('888') and clcode != '000'";
		try {
			ResultSet rs = null;			
				rs = dlink.executeQuery(queryS,false);

			if (rs.last()) {
				//result set has records
				//read column names and metadata from the result set
				Vector headerV = new Vector(1,1);
				for (int a=1; a <= rs.getMetaData().getColumnCount(); a++) {
					String col = rs.getMetaData().getColumnName(a);
					col = col == null ? "" : col.trim();
					headerV.addElement(col);
				}
				pd.set_HEADER(headerV);
				rs.beforeFirst();
				// now read data
				int numCol = rs.getMetaData().getColumnCount();
				
				boolean use = true;
				// each record in the result set
				while (rs.next()) {
					use = true;
					if (use) {
						Vector v = new Vector();
						for (int i=0; i < numCol; i++) {
							String st = rs.getString(i+1);
							st = st == null ? "" : st.trim();
							v.add(st);
						}
						pd.addRow(v);
					}
				}
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pd;
	}	// END getCalendars()

	private PamsData makeSponsor() {

		// get the sponsor table
		PamsData pd = new PamsData();

		String  sql_SP = "select * from sponsor where spyear='" + year + "' and spdistrict='" + district + "'";

		try {
			ResultSet rs = null;
			try {
				System.out.println("<SQL lunchCodeList> " + sql_SP);
				
					rs = dlink.executeQuery(sql_SP,false);
				
				if (rs.last()) {
					//result set has records
					//read column names and metadata from the result set
					Vector headerV = new Vector(1,1);
					for (int a=1; a <= rs.getMetaData().getColumnCount(); a++) {
						String col = rs.getMetaData().getColumnName(a);
						col = col == null ? "" : col.trim();
						headerV.addElement(col);
					}
					pd.set_HEADER(headerV);
					rs.beforeFirst();
					// now read data
					int numCol = rs.getMetaData().getColumnCount();
					boolean use = true;
					// each record in the result set
					while (rs.next()) {
						use = true;
						if (use) {
							Vector v = new Vector();
							for (int i=0; i < numCol; i++) {
								String st = rs.getString(i+1);
								st = st == null ? "" : st.trim();
								v.add(st);
							}
							pd.addRow(v);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pd;
	}	// END makeSponsor()

	private PamsData makeAltSchool() {

		// get the alt school table
		PamsData pd = new PamsData();

		String  sql_ALT = "select * from sitecodes";

		try {
			ResultSet rs = null;
			try {
				
					rs = dlink.executeQuery(sql_ALT,false);
				
				if (rs.last()) {
					//result set has records
					//read column names and metadata from the result set
					Vector headerV = new Vector(1,1);
					for (int a=1; a <= rs.getMetaData().getColumnCount(); a++) {
						String col = rs.getMetaData().getColumnName(a);
						col = col == null ? "" : col.trim();
						headerV.addElement(col);
					}
					pd.set_HEADER(headerV);
					rs.beforeFirst();
					// now read data
					int numCol = rs.getMetaData().getColumnCount();
					boolean use = true;
					// each record in the result set
					while (rs.next()) {
						use = true;
						if (use) {
							Vector v = new Vector();
							for (int i=0; i < numCol; i++) {
								String st = rs.getString(i+1);
								st = st == null ? "" : st.trim();
								v.add(st);
							}
							pd.addRow(v);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pd;
	}	// END makeAltSchool()

	private boolean make040(String stsidno) { // Student Master.
		
		if (debug) System.out.println("In make040:"+stsidno);
		
		try{ // try 00 (make040)
		// Create the SIS Student Master record.
			rs040.last();			
			if (debug) System.out.println("<RS040> " + rs040.getRow());			
			if (rs040.first()) {
				rs040.beforeFirst(); // Be sure we are at the beginning.
								
				while (rs040.next()) {
					writeSIS040();	
				}					
			}
		} // END try 00 (make040)
		catch (SQLException Wolverine) {
			Wolverine.printStackTrace();
			JOptionPane.showMessageDialog(null, "SQL Error in make040 method!\n" + Wolverine, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		}	// END catch (SQLException Wolverine)
		
		if (debug) System.out.println("Out make040");
		return true;
	}

	private boolean make090(String stsidno) { // Discipline Incidents.
		
		if (debug) System.out.println("In make090");
		if (debug) System.out.println("schoolBuffer " + schoolBuffer.toString());
		stopSubmittingDisciplineDups_vtr.clear();

	    try { //try 00 make090
	    
	    if (!rs090.first()) {
	    	if (debug) System.out.println("No Discipline! " + stsidno);
	    	return true;
	    } // END if (!rs090.first())
	    	
	    	String mySidno = stsidno.trim();
	    	
	    	rs090.beforeFirst();
	    	
	    	while(rs090.next()) {
	    		String theSidno = rs090.getString("disidno").trim();
	    		if(theSidno.equals(mySidno))
	    		{
	    			if (debug) System.out.println("Writing Discipline " + theSidno + " row: " + rs090.getRow() + " of " + lengthTask + " ref: " + rs090.getString("direfno"));
	    			writeSIS090();
	    		}   //END IF THE SIDNOS MATCH
	    	} //END WHILE RS090.NEXT
	    	
			return true;
					
	    } // END try 00 (make090)
	    catch (SQLException Spawn) {
	    	
	    	if (rs090 == null)
	    		System.out.println("rs090 is null");
	    		
			Spawn.printStackTrace();
			JOptionPane.showMessageDialog(null, "SQL Error in make090 method! (" + stsidno + ")\n" + Spawn, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			return false;

		} // END catch (SQLException Spawn)			 
	} // END make090(String stsidno)

	private boolean make110(String stsidno, PreparedStatement ps110, Vector programSites) { // Student Course Schedules.
		
		try { // try 00.
			
			getNext110(stsidno,ps110);
			
			if (!rs110.first())
			{
				if(debug) System.out.println ("No schedule records for sidno: " + stsidno);
				return false;
			}
			else
			{
				rs110.beforeFirst(); // Be sure we are at the beginning.
				
				HashMap proHM = new HashMap();
				
				while (rs110.next()) { // while 00					
					try { // try 01.
						
						boolean isGrades = false;
						boolean isActive = rs110.getBoolean("isactive");
						String startdate = rs110.getString("startdate");
						if(startdate != null && !startdate.equals("null")) 
							startdate = startdate.trim();
						else
							startdate = "";
						String enddate = rs110.getString("enddate");
						if(enddate != null && !enddate.equals("null")) 
							enddate = enddate.trim();
						else
							enddate = "";
						String scdistrict = rs110.getString("scdistrict");
						if(scdistrict != null && !scdistrict.equals("null")) 
							scdistrict = scdistrict.trim();
						else
							scdistrict = "";
						String scschool = rs110.getString("scschool");
						if(scschool != null && !scschool.equals("null")) 
							scschool = scschool.trim();
						else
							scschool = "";
						String scsec = StringUtil.scrub(rs110.getString("scsec"));
						if(scsec != null && !scsec.equals("null")) 
							scsec = scsec.trim();
						else
							scsec = "";
						String sem = StringUtil.scrub(rs110.getString("semester")); 
						String key = scdistrict+"-"+scschool+"-"+sidno+"-"+scsec+"-"+sem;
						if(proHM.containsKey(key))
							continue;
						else
							proHM.put(key, key);
						//we will write active classes no matter what, no section test
							if(!isActive && enddate.equals("")) {								
								String sql = "select grgrade from grades where grdistrict = '"+scdistrict+"' and grschool = '"+scschool+"' and grschyear = '"+year+"' and grsection = '"+scsec+"' limit 1";
							  	ResultSet gradeRS = dlink.executeQuery(sql, false);
								if(gradeRS != null && gradeRS.first())
									isGrades = true;
								else
									isGrades = false;
								if(isGrades) {
									//only write 110 records for enrolled classes with grades.
								  	writeSIS110(programSites);
								}
								else
								{									
									 if (debug) System.out.println ("No grade records found for schedule change record with section : "+scsec+" so skipping writing 110 record for student: " + stsidno);
								}
							} else {
								//enrolled class or active. Write it no matter what.
								writeSIS110(programSites);
							}
					}  // END try 01
					catch (Exception e) {
						e.printStackTrace();
					}
				}  // END while 00
			}
			
			return true;

		}  // END try 00.
		catch (SQLException Spiderman) {
			Spiderman.printStackTrace();
			JOptionPane.showMessageDialog(null, "SQL Error in make110 method! Working with sidno: " + stsidno + "\n" + Spiderman, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			
			return false;
		} // END catch (SQLException Spiderman).
		catch (NumberFormatException nfe) {
			nfe.printStackTrace();
			
			try {
				String msg = "Number Format Error in make110 method!\nscsidno:`" + rs110.getString("scsidno") + "` stsidno:`" + stsidno + "`\n" + nfe.getMessage();
				JOptionPane.showMessageDialog(null, msg, "Number Format ERROR", JOptionPane.ERROR_MESSAGE);
			} // END try
			catch (Exception e) {
				e.printStackTrace();
				String badMsg = "Error generating message for NumberFormat Exception\n" + e.getMessage();
				JOptionPane.showMessageDialog(null, badMsg, "SIS Creation ERROR", JOptionPane.ERROR_MESSAGE);
			} // END catch (Exception e)

			return false;
		} // END catch (NumberFormatException nfe)
		catch (Exception e110) {
			e110.printStackTrace();
			JOptionPane.showMessageDialog(null, "Error in make110 method! Working with sidno: " + stsidno + "\n" + e110.getMessage(), "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			
			return false;
		}
	}	// END make110(String stsidno, PreparedStatement ps110, Vector programSites)

	private void clearBuffer(StringBuffer buffer)
	{
		buffer.delete(0,buffer.length());
	}

	private void setBuffer(StringBuffer buffer, String value)
	{
		clearBuffer(buffer);
		buffer.append(value);
	}

	/**
	 * For a given district, school, grade and semester
	 * get the start date of the class, or Aug 31 (Dec 31 for
	 * semester 2) if none is found.
	 */
	
	private String getClassStartDate(String district, String school, String grade, String semester) {
		
		setBuffer(classDate_buffer, district.trim() + school.trim() + grade.trim() + semester.trim());
		
		found = false;
		
		if (classDate_buffer != null && !classDate_buffer.toString().trim().equals("") && startEnd_hmp.containsKey(classDate_buffer.toString().trim())) {
			setBuffer(classDate_buffer, ((String[])startEnd_hmp.get(classDate_buffer.toString().trim()))[0]);
			found = true;
		} // END if (classDate_buffer != null && !classDate_buffer.toString().trim().equals("") && startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
		
		if (!found) // Try each of the student grades for the given district, school and semester.
		{
			for (int g=0;g<theSTUgrades_vtr.size();g++) 
			{
				if (classDate_buffer != null && !classDate_buffer.toString().trim().equals(""))
				{
					setBuffer(classDate_buffer, district.trim() + school.trim() + theSTUgrades_vtr.get(g).toString().trim() + semester.trim());
					
					if (startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
					{
						setBuffer(classDate_buffer, ((String[])startEnd_hmp.get(classDate_buffer.toString().trim()))[0]);
						found=true;
						break;
					} // END if (startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
				} // END if (classDate_buffer != null && !classDate_buffer.toString().trim().equals(""))
			} // END for (int g=0;g<theSTUgrades_vtr.size();g++) 
		} // END if (!found)
		
		if (!found) // The class start date wasn't found in the table, so use Aug 31 or Dec 31 of the current year.
		{
			if (semester.trim().equals("1")) // The semester is the first semester.
				setBuffer(classDate_buffer, "083120" + year.substring(0,2));
			else // The semester is the second semester.
				setBuffer(classDate_buffer, "123120" + year.substring(0,2));
		} // END if (!found)
		
		return classDate_buffer.toString().trim();
	} // END getClassStartDate(String district, String school, String grade, String semester)

	private String getClassEndDate(String district, String school, String grade, String semester) {
		setBuffer(classDate_buffer, district.trim() + school.trim() + grade.trim() + semester.trim());
		
		found = false;
		
		if (classDate_buffer != null && !classDate_buffer.toString().trim().equals("") && startEnd_hmp.containsKey(classDate_buffer.toString().trim())) {
			setBuffer(classDate_buffer, ((String[])startEnd_hmp.get(classDate_buffer.toString().trim()))[1]);
			found = true;
		} // END if (classDate_buffer != null && !classDate_buffer.toString().trim().equals("") && startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
		
		if (!found) // Try each of the student grades for the given district, school and semester.
		{
			for (int g=0;g<theSTUgrades_vtr.size();g++) 
			{
				if (classDate_buffer != null && !classDate_buffer.toString().trim().equals(""))
				{
					setBuffer(classDate_buffer, district.trim() + school.trim() + theSTUgrades_vtr.get(g).toString().trim() + semester.trim());
					
					if (startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
					{
						setBuffer(classDate_buffer, ((String[])startEnd_hmp.get(classDate_buffer.toString().trim()))[1]);
						found=true;
						break;
					} // END if (startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
				} // END if (classDate_buffer != null && !classDate_buffer.toString().trim().equals(""))
			} // END for (int g=0;g<theSTUgrades_vtr.size();g++) 
		} // END if (!found)
		
		if (!found) // The class end date wasn't found in the table, so use Dec 31 or May 19.
		{
			if (semester.trim().equals("1")) // The semester is the first semester.
				setBuffer(classDate_buffer, "123120" + year.substring(0,2));
			else // The semester is the second semester.
				setBuffer(classDate_buffer, "051920" + year.substring(2,4));
		} // END if (!found)
		
		return classDate_buffer.toString().trim();
	} // END getClassEndDate(String district, String school, String grade, String semester)

	private Vector getGradesFromStudentMaster()
	{
		ResultSet grades_rs = null;
		Vector tmp = new Vector(20);
		
		try
		{
			grades_rs = dlink.executeQuery("select distinct stgrade from stu0001 where styear = '" + year + "' and " +
				"stgrade is not null and btrim(stgrade) != '' ", false);

			while (grades_rs.next())
				tmp.add(grades_rs.getString("stgrade"));
		}
		catch (SQLException e)
		{
			System.out.println("Error getting grades from StudentMaster: " + e);
		}
		finally
		{
			try {grades_rs.close();} catch (Exception e) {}
		}
		
		return tmp;
	} // END getGradesFromStudentMaster()

    /**
     * Checks one class row of rs110 against the current rs010 student and, if it passes, writes
     * its 110 record. Returns true when the row was written or deliberately skipped (inactive
     * student, repeat semester section, failed active check) and false on a null school, a class
     * outside every BeginEnd period, a wrong record length or an SQL or IO error.
     */
    private boolean writeSIS110( Vector programSites ) {
        boolean useProg = !programSites.isEmpty();

        if ( debug )
            System.out.println("ProgSites: " + programSites.toString());

        int i = 0;

        if( rs110 == null ) {
            System.out.println( "rs110 is null" );
            return false;
        }

        // Initial null test
        try {
            if ( studentMasterOverlaps == null )
                System.out.println( "studentMasterOverlaps is null " );

            if ( rs110.getString( "scsidno" ) == null )
                System.out.println( "null 1" );

            if ( rs110.getString( "scdistrict" ) == null )
                System.out.println( "null 2" );

            if ( rs110.getString( "scschool" ) == null ) {
                System.out.println( "null 3" );

                return false;
            }
        } catch ( Exception fox ) {
            fox.printStackTrace();
        }

        try {
            if( !( studentMasterOverlaps.checkActive( rs110.getString( "scsidno" ).trim(),
                    rs110.getString( "scdistrict" ).trim(),
                    rs110.getString( "realschool" ).trim() ))) {

                if( debug ) {
                    if( Integer.parseInt( rs110.getString( "scsidno" ) ) < 1000000 ) {
                        System.out.println( "NOT ACTIVE: scsidno: " + rs110.getString( "scsidno" ) + ", scdistrict: " + 
                        rs110.getString( "scdistrict" ) + ", scschool: " + rs110.getString( "scschool" ) +
                        ", class_asOfDate: " + class_asOfDate + ", section: " + rs110.getString( "scsec" ) );
                    }
                }

                return true; // No active student master, skip this class.
            }

            else {
                // Get active data from Overlap nested class.
                startEndDates = studentMasterOverlaps.getEntry_Exit_Dates( rs110.getString( "scsidno" ).trim(),
                                                                          rs110.getString( "scdistrict" ).trim(),
                                                                          rs110.getString( "scschool" ).trim(),
                                                                          class_asOfDate );

                if( debug ) {
                    if( Integer.parseInt( rs110.getString( "scsidno" ) ) < 1000000 ) {
                        System.out.println( "ACTIVE: scsidno: " + rs110.getString( "scsidno" ) + ", scdistrict: " +
                                        rs110.getString( "scdistrict" ) + ", scschool: " + rs110.getString( "scschool" ) +
                        ", class_asOfDate: " + class_asOfDate + ", section: " + rs110.getString( "scsec" ) );

                        System.out.println( "startEndDates: 1:" + startEndDates[0] + ", 2:" + startEndDates[1] );
                    }
                }
            }

            /**
             * Check semester section here: each student, section, district and school is
             * sent once per semester group. sidno_buffer holds the student currently processed.
             */
          
            // Have we processed this student? Replace number in buffer if not.
            if( !( sidno_buffer.toString().trim().equals( rs110.getString( "scsidno" ) ) ) ) {
                setBuffer( sidno_buffer, rs110.getString( "scsidno" ) );
                sections_array.clear(); // Student is different, so clear array.
            }

            // A non-numeric semester is handled as semester 1; a null semester throws before this
            // point and is caught below, which skips the row.
            try {
                parseInt = Integer.parseInt( rs110.getString( "semester" ).trim() );
            } catch( NumberFormatException n ) {
                parseInt = 1;
                System.out.println( "NumberFormatException in writeSIS110, value:" + rs110.getString( "semester" ).trim() + "\n" + n );
            }

          // Semester dedup keys are sidno + section + district + school + semester digit, e.g.
          // "123456" + "0101" + "101" + "005" + "1". A later semester is sent only when no
          // earlier-semester key of the same section is already in sections_array, so each section
          // goes out once per student.
          switch( parseInt ) {
              case 1: // Get just the first semester section.
                  if( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                               rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "1" ) ) { // Return true if doesn't pass test.
                      return true;
                  }

                  else {
                      sections_array.add( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                           rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "1" );
                  }

                  break;
              case 2:
                  if( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                               rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "1" ) ) { // Return true if doesn't pass test.
                      return true;
                  }

                  else {
                      sections_array.add( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                               rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "2" );
                  }

                  break;
          
              case 3:
                  if( !( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                 rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "1" ) ) &&
                      !( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                 rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "2" ) ) ) {
                      sections_array.add( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                           rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "3" );
                  }

                  else { // Return true if doesn't pass test.
                      return true;
                  }

                  break;
          
              case 4:
                  if( !( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                 rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "1" ) ) &&
                      !( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                 rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "2" ) ) &&
                      !( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                 rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "3" ) ) ) {
                      sections_array.add( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                           rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "4" );
                  }

                  else { // Return true if doesn't pass test.
                      return true;
                  }
          }
          // End Current Semester Check section.
          // End Active Class Check.

            String district                = getValues( rs110, "scdistrict" ),
                   school                  = getValues( rs110, "scschool" ),
                   grade                   = getValues( rs110, "grade"    ),
                   semester                = getValues( rs110, "semester" ),
                   sidno                   = getValues( rs110, "scsidno" ),

                   scsec                   = getValues( rs110, "scsec" ),
            // These two are in MMddyyyy format.
                   ClassStartDate = getClassStartDate( district, school, grade, semester ),
                   ClassEndDate   = getClassEndDate( district, school, grade, getMaxSemester( scsec, school, grade, district ) ),
            
            // These two to be used in yyyy-MM-dd format.
                   ClassStartDate2 = ClassStartDate.substring( 4 ) + "-" + ClassStartDate.substring( 0, 2 ) + "-" +
                                     ClassStartDate.substring( 2, 4 ),
                   ClassEndDate2   = ClassEndDate.substring( 4 ) + "-" + ClassEndDate.substring( 0, 2 ) + "-" +
                                     ClassEndDate.substring( 2, 4 );
                    
            SimpleDateFormat pgf  = new SimpleDateFormat( "yyyy-MM-dd" );
            Date cSDate = pgf.parse( ClassStartDate2 ), cEDate = pgf.parse( ClassEndDate2 );
            boolean vCheck = false;
            // The class must overlap at least one begin/end period.
            for( int g = 0; g < BeginEnd.size(); g ++ ) {
                if( !( ( Date ) ( ( Vector ) BeginEnd.get( g ) ).get( 0 ) ).after( cEDate ) &&
                       !( ( Date ) ( ( Vector ) BeginEnd.get( g ) ).get( 0 ) ).equals( cEDate ) &&
                       !( ( Date ) ( ( Vector ) BeginEnd.get( g ) ).get( 1 ) ).equals( cSDate ) &&
                       !( ( Date ) ( ( Vector ) BeginEnd.get( g ) ).get( 1 ) ).before( cSDate ) ) {
                    vCheck = true;
                    break;
                }
            }
            if( !vCheck ) {
                if( debug )
                    System.out.println( "Section = " + rs110.getString( "scsec" ) + " Sidno = " + sidno + " " + BeginEnd + " ClassStartDate = " + cSDate + " ClassEndDate = " + cEDate );
                return false;
            }
            
        } catch( Exception monkey ) {
            monkey.printStackTrace();

            JOptionPane.showMessageDialog( this, "SQL Error in checkActive() method!\n" + monkey, "SQL ERROR", JOptionPane.ERROR_MESSAGE );

            return true; // Can't make Active check, don't output this section, return early.
        }


        try {
            try {
            if( debug )
                System.out.println("In writeSIS110, scsidno is: " + rs110.getString("scsidno"));

            //-- Prepare "blanks" string with the bare 110 skeleton...

            blanks.replace(0, 501, blank110);


            //-- Write out all data from rs110 result set...

            /*
             * Local copies of the student's name for warning rows.
             */
            String stlname = "", stfname = "", stmidname = "";

            // Each field is written at its fixed offset. replace over exactly value.length()
            // characters keeps the buffer length unchanged as long as the value stays inside the
            // 500 characters.
            for ( int j = 0; j < offset110.length; j++ ) {
                if ( offset110[j] ==  10 ) {
                    blanks.replace( offset110[j], offset110[j] + rs110.getString( "scsidno" ).trim().length(), rs110.getString( "scsidno" ).trim() );
                }

                else if ( offset110[j] ==  27 ) {
                    blanks.replace( offset110[j], offset110[j] + rs010.getString( "State ID" ).length(), rs010.getString( "State ID" ) );
                }

                else if ( offset110[j] ==  45 ) {
                    String lname =  StringUtil.scrub( rs010.getString( "last"  ) );
                    // Last name is cut to 20 characters, filling 45 through 64 before the suffix
                    // at 65. A one-letter name gets a dash, e.g. "J" becomes "J-".
                    if( lname.length() > 20 ) // Trim students last name to fit SIS format.
                        lname = lname.substring( 0, 20 );

                    if( lname.length() == 1 ) // If the last name length is 1 then add a '-'.
                        lname += "-";

                    stlname = lname;

                    blanks.replace( offset110[j], offset110[j] + lname.length(),  lname );
                }

                else if ( offset110[j] ==  65 ) {
                    blanks.replace( offset110[j], offset110[j] + rs010.getString( "suffix" ).trim().length(), rs010.getString( "suffix" ).trim() );
                }

                else if ( offset110[j] ==  68 ) {
                    String fname =  StringUtil.scrub( rs010.getString( "first" ) );
                    // First and middle names are cut to 15 characters to fit 68 through 82 and 83
                    // through 97.
                    if( fname.length() > 15 ) // Trim students first name to fit SIS format.
                        fname = fname.substring( 0, 15 );

                    if( fname.length() == 1 ) // If the first name length is 1 then add a '-'.
                        fname += "-";

                    stfname = fname;

                    blanks.replace( offset110[j], offset110[j] + fname.length(), fname );
                }

                else if ( offset110[j] ==  83 ) {
                    String mname =  StringUtil.scrub( rs010.getString( "middle" ) );
                    if( mname.length() > 15 ) // Trim students middle name to fit SIS format.
                        mname = mname.substring( 0, 15 );

                    if( mname.length() == 1 ) // If the middle name length is 1 then add a '-'.
                        mname += "-";

                    stmidname = mname;

                    blanks.replace( offset110[j], offset110[j] + mname.length(), mname );
                }

                else if ( offset110[j] ==  98 ) {
                    blanks.replace( offset110[j], offset110[j] + rs010.getString( "birthdate" ).trim().length(), rs010.getString( "birthdate" ).trim() );
                }

                else if ( offset110[j] == 106 ) {
                    blanks.replace( offset110[j], offset110[j]+rs010.getString( "gender"    ).trim().length(), rs010.getString( "gender" ).trim() );
                }

                else if ( offset110[j] == 107 ) {
                    // Finds the local ethnic code's position. With no match, or a null code, i
                    // ends at 5 and themEthnicCodes[5], a single space, is written.
                    for ( i = 0; i < 5 && !usEthnicCodes[i].equals( rs010.getString( "ethnic" ) ); i++ );

                    blanks.replace( offset110[j], offset110[j]+themEthnicCodes[i].length(), themEthnicCodes[i] );
                }

                else if ( offset110[j] == 125 ) { // SIS School number.
                    String site = StringUtil.scrub( rs110.getString( "clvocdistrict" ) ) +
                                  StringUtil.scrub( rs110.getString( "clvocschool" ) );

                    // If site is a program site then replace site number with
                    // student's regular school
                    if ( useProg && programSites.contains( site ) && useSisSchool.isSelected() ) {
                        String section  = StringUtil.scrub( rs110.getString( "scsec" ) ),
                               progsite = site;

                        site     = StringUtil.scrub( rs010.getString( "stdistrict" ) ) +
                                   StringUtil.scrub( rs010.getString( "stschool"   ) );

                        taskOutput.append( "WARNING: Adjusting program site class:\n  " + progsite + "-" + section + " to " + site + "\n\n" );

                        rowV = new Vector( 1, 1 );

                        // rowV order is sidno, state id from columns 27 to 35, last name, empty
                        // suffix, first name, middle name, class school, section and message.
                        rowV.add( this.sidno );
                        rowV.add( blanks.substring( 27, 36 ) );
                        rowV.add( stlname );
                        rowV.add( "" );
                        rowV.add( stfname );
                        rowV.add( stmidname );
                        rowV.add( StringUtil.scrub( rs110.getString( "clvocschool" ) ) );
                        rowV.add( section );
                        rowV.add( "Program site cannot be sent sending " + site );

                        warningV.add( rowV );

                        warningCount++;
                    }

                    blanks.replace( offset110[j], offset110[j] + site.length(), site );
                }

                else if ( offset110[j] == 131 ) {
                    String section   = StringUtil.scrub( rs110.getString( "scsec" ) );
                    String screpsec  = StringUtil.scrub( rs110.getString( "clrepsec" ) );

                    // If there is a replacement section then use that, otherwise use regular section.
                    if( !screpsec.equals( "" ) ) {
                        section = screpsec;
                    }

                    blanks.replace( offset110[j], offset110[j] + section.length(), section.trim() );
                }
            }

            //-- Length check...

            if ( blanks.length() != 500 ) {
                if ( debug )
                    System.out.println("rs110 Length Error.\n");
    
                return false;
            }

            if( debug )
                System.out.println(blanks.toString());


            String clvocschool = getValues( rs110, "clvocschool"  ),
                   scdistrict  = getValues( rs110, "scdistrict" ),
                   clvocdistrict  = getValues( rs110, "clvocdistrict" ),
                   scschool    = getValues( rs110, "scschool" );

            // Class is taught at another school of the same district.
            if ( !clvocschool.equals( "" ) && scdistrict.equals( clvocdistrict ) && !clvocschool.equals( scschool ) ) {
                String sissite = StringUtil.scrub( rs010.getString( "stdistrict" ) ) +
                                 StringUtil.scrub( rs010.getString( "stschool"   ) );
                                                                                                                             
                getSection( programSites, sissite );
            }

            // When checkBoxArray[2] is clear and this student was renumbered, the old SSN is
            // written back into the state id field at 27.
            if ( !checkBoxArray[2].isSelected() ) {

                if ( changeSSN && replacedSSNV.indexOf( rs110.getString( "scsidno" ).trim() ) > -1 && !oSSN.equals( "" ) && !nSSN.equals( "" ) && !oSSN.equals( nSSN ) )
                    blanks.replace( 27, 27+oSSN.length(), oSSN );
            }

            if( !( (String) sisWebCBX.getSelectedItem() ).equals( "1011" ) ) {
                String  myNew110 = blanks.toString();

                if( ( (String) sisWebCBX.getSelectedItem() ).equals( "1516" ) ||
                    ( (String) sisWebCBX.getSelectedItem() ).equals( "1617" ) ) {
                    // Send state id.
                    String theNew110 = "";

                    // The output record is cut from the 500-character buffer. With a
                    // three-character district, 0 to 5 is "SIS" and the district, 7 to 18 is "110"
                    // and the sidno, 114 to 121 the session and 125 to 150 the site and section.
                    // Index 6, the space before the record type, is dropped.
                    theNew110 = myNew110.substring( 0, 6 ) + myNew110.substring( 7, 19 ); // Get first portion.
                    // For 1516 and 1617 ststateid replaces columns 27 to 35. It is padded to 10
                    // characters, so the record becomes 6 + 12 + 10 + 8 + 26 = 62 characters; a
                    // longer id is kept whole.
                    String social = StringUtil.scrub( rs010.getString( "ststateid" ) );

                    if( social != null ) {
                        if( social.length() < 10 )
                            social += getBlanks( 10 - social.length() ); // Pad with spaces to 10 characters.
                    }

                    theNew110 += social;

                    theNew110 += myNew110.substring( 114, 122 ) + myNew110.substring( 125, 151 );  // Get rest.
                    myNew110 = theNew110;
                }

                else {
                    // Other selections send the nine-character state id from 27 to 35, giving 6 +
                    // 12 + 9 + 8 + 26 = 61 characters.
                    myNew110 = myNew110.substring( 0, 6 ) + myNew110.substring( 7, 19 ) + myNew110.substring( 27, 36 )+ myNew110.substring( 114, 122 ) + myNew110.substring( 125, 151 );
                }

                if( debug )
                    System.out.println( "<WRITE110> " + myNew110 );

                // No newline is written to outPutFile here; writeln2SIS runs after the record. The
                // separate 110 file gets its own newline and flush.
                outPutFile.write( myNew110 );

                if( createSeperateFiles.isSelected() ) {
                    outPut110File.write( myNew110 );
                    outPut110File.newLine();
                }

                myNew110 = null;
            }

            else if ( ( (String) sisWebCBX.getSelectedItem() ).equals( "1011" ) ) {
                String myNew110 = blanks.toString();

                myNew110 = myNew110.substring( 0, 6 ) + myNew110.substring( 7, 19 ) + myNew110.substring( 27, 36 ) + myNew110.substring( 114, 122 ) + myNew110.substring( 125, 151 );

                if( debug )
                    System.out.println( "<WRITE110> " + myNew110 );

                outPutFile.write( myNew110 );

                if( createSeperateFiles.isSelected() ) {
                    outPut110File.write( myNew110 );
                    outPut110File.newLine();
                }

                myNew110 = null;
            }

            else {
                outPutFile.write( blanks.toString() );

                if( createSeperateFiles.isSelected() ) {
                    outPut110File.write( blanks.toString() );
                    outPut110File.newLine();
                }
            }

            writeln2SIS();

            if( createSeperateFiles.isSelected() )
                outPut110File.flush();

            // runningCount covers all record types and drives the label; count110 counts 110
            // records only.
            runningCount++;

            count110++;

            recordsRunLBL.setText( "Records processed: " + runningCount );

            return true;
            } catch ( SQLException Thor ) {
                    Thor.printStackTrace();
                    JOptionPane.showMessageDialog( this, "SQL Error in writeSIS110 method!\n" + Thor, "SQL ERROR", JOptionPane.ERROR_MESSAGE );

                    return false;
                  }
            }

            catch ( IOException ClarkKent ) {
                ClarkKent.printStackTrace();
                JOptionPane.showMessageDialog( this, "Error writing SIS110 data" + ClarkKent, "IO ERROR", JOptionPane.ERROR_MESSAGE );

                return false;
            }
    }

    /**
     * Builds the session, cutoff dates and the 040 skeleton from year and district, and creates
     * the shared blanks buffer. year must be four digits, e.g. "1516", and asOfDate must be
     * MM/dd/yyyy.
     */
    private void prepare040Buffer() {
        if( debug )
            System.out.println("Calling prepare040buffer");

        // "1516" gives session "20152016", which is eight characters and fills 114 through 121.
        session = "20" + year.substring( 0, 2 ) + "20" + year.substring( 2, 4 );

        SIX_ONE_DATE         = new Date();
        REAL_SIX_ONE_DATE    = new Date();
        SEVEN_ONE_DATE       = new Date();
        EIGHT_ONE_DATE       = new Date();
        NINE_ONE_DATE        = new Date();
        TEN_ONE_DATE         = new Date();

        // Fall cutoffs use the first year and January 1 the second, e.g. "06/01/2015" and
        // "01/01/2016".
        REAL_SIX_ONE_DATE_STRING = "06/01/20" + year.substring( 0, 2 );
        SEVEN_ONE_DATE_STRING = "07/01/20" + year.substring( 0, 2 );

        // Districts 101, A02 and 009 use July 1 as their June cutoff. The string and Date branches
        // further down must stay in step.
        if( district.equals( "101" ) || district.equals( "A02" ) || district.equals( "009" ) )
            SIX_ONE_DATE_STRING   = SEVEN_ONE_DATE_STRING;
        
        else
            SIX_ONE_DATE_STRING   = REAL_SIX_ONE_DATE_STRING;
        
        EIGHT_ONE_DATE_STRING = "08/01/20" + year.substring( 0, 2 );
        JAN_ONE_DATE_STRING   = "01/01/20" + year.substring( 2 );

        // A parse failure shows a dialog and leaves the affected dates at the current time set
        // above; AS_OF_DATE and ONE_ONE_2000_DATE keep their earlier values.
        try {
            SEVEN_ONE_DATE    = df.parse( "070120" + year.substring( 0, 2 ) );
            REAL_SIX_ONE_DATE = df.parse( "060120" + year.substring( 0, 2 ) );

            if( district.equals( "101" ) || district.equals( "A02" ) || district.equals( "009" ) )
                SIX_ONE_DATE   = SEVEN_ONE_DATE;
            
            else
                SIX_ONE_DATE   = REAL_SIX_ONE_DATE;
            
            EIGHT_ONE_DATE    = df.parse( "080120" + year.substring( 0, 2 ) );
            NINE_ONE_DATE     = df.parse( "090120" + year.substring( 0, 2 ) );
            AS_OF_DATE        = asOfDateFormat.parse( asOfDate );
            ONE_ONE_2000_DATE = df.parse( "01012000" );            
        } catch ( ParseException Thanos ) {
            Thanos.printStackTrace();
            JOptionPane.showMessageDialog( this, "Failed to Parse date in prepare040Buffer.\n" + Thanos, "Date Parse Error", JOptionPane.ERROR_MESSAGE );
          }

        try {
            // TEN_ONE_DATE is October 1 of the as-of year, e.g. asOfDate "03/15/2016" gives
            // "10/01/2016".
            TEN_ONE_DATE      =  asOfDateFormat.parse( "10/01/" + asOfDate.substring( asOfDate.lastIndexOf( "/" ) + 1,
                                                                      asOfDate.length() ) );
        } catch( ParseException Galactus ) {
            Galactus.printStackTrace();
            JOptionPane.showMessageDialog( this, "Failed to Parse TEN_ONE_DATE in prepare040Buffer.\n" + Galactus, "Date Parse Error", JOptionPane.ERROR_MESSAGE );
          }

        // Padding inserts fields when the string reaches an exact length: session at 114, district
        // at 125 and "NNN" at 222. With a three-character district, "SIS101040" starts at 9 and
        // the district fills 125 through 127. A district of another length shifts every later
        // position.
        blank040  = "SIS" + district + "040";

        while ( blank040.length() < 500 ) {
            if ( blank040.length() == 114 ) {
                blank040 += session;
            }

            else if ( blank040.length() == 125 ) {
                blank040 += district;
            }

            else if ( blank040.length() == 222 ) {
                blank040 += "NNN";
            }

            else {
                blank040  += " ";
            }
        }

        // blanks is the one working buffer for all record types; the 110 writer overwrites it in
        // place.
        blanks  = new StringBuffer( blank040 );
    }

    private void prepare090Buffer()  {
        // Unlike the 040 skeleton, the 090 and 110 prefixes have a space before the record type,
        // so a three-character district gives a 10-character prefix and the student number starts
        // at 10.
        blank090 = "SIS" + district + " 090";
        while ( blank090.length() < 500 ) {
            if ( blank090.length() == 114 ) {
                blank090 += session;
            }

            else if ( blank090.length() == 125 ) {
                blank090 += district;
            }

            else {
                blank090 += " ";
            }
        }
    }

    private void prepare110Buffer()  {
        // Only the session is pre-filled, at 114; session must already be set by prepare040Buffer
        // or "null" is written there. The district at 125 is written per row as part of the site.
        blank110  = "SIS" + district + " 110";
        while ( blank110.length() < 500 ) {
            if ( blank110.length() == 114 ) {
                blank110 += session;
            }

            else {
                blank110 += " ";
            }
        }
    }

    private boolean writeSIS040()
    {

         if(debug)System.out.println("In writeSIS040");

         int j=0,i=0,k=0;
         int truancy=0;
         boolean isSped = false;
         boolean noSE1 = true; //set to false when SE1 code is found.
         boolean write2file=true;
        
         try
         {
         try
         {

	      //districts 101, A02 and schools 009048, 009055 use SEVEN_ONE_DATE
	      if(StringUtil.scrub(rs040.getString("stdistrict")).equals("101") ||
	    		  				StringUtil.scrub(rs040.getString("stdistrict")).equals("A02") ||
	    		  				(StringUtil.scrub(rs040.getString("stdistrict")).equals("009") &&
	    		  					  (StringUtil.scrub(rs040.getString("stschool")).equals("048") ||
	    		  					  StringUtil.scrub(rs040.getString("stschool")).equals("055"))
	    		  					)
	    		  				)
	      {
	          if(debug)System.out.println("Using : "+SEVEN_ONE_DATE_STRING);
	          SIX_ONE_DATE = SEVEN_ONE_DATE;
	          SIX_ONE_DATE_STRING = SEVEN_ONE_DATE_STRING;
	      } else
	      {
	          if(debug)System.out.println("Using : " +REAL_SIX_ONE_DATE_STRING);
	          SIX_ONE_DATE = REAL_SIX_ONE_DATE;
	          SIX_ONE_DATE_STRING = REAL_SIX_ONE_DATE_STRING;
	      }//end if else to check for 101,A02,009048, 009055
            
	      //skip students who left before SIX_ONE_DATE and students with entry code NR
	      if (!rs040.getString("stldate").startsWith(" ") && isbeforeSIX_ONE(rs040.getString("stldate"))) {
	          return true;
	      }
	      if (getEcode(rs040.getString("stecode")).equals("NR")) {
	          return true;
	      }
	         
	          noSE1 = true;  //reset to true.
	            
	          //Reset local ID field in Student data buffer
	          blanks.replace(0, 501, blank040);
	          this.edate = rs040.getString("stedate");
	          
	          for (j=0; j< offset040.length; j++ ){
	              
	              if(debug)System.out.println("<overwrite040>"+ j+" "+blanks);
                    
	              //create a string object so we can check for null
	              String ecode = String.valueOf(rs040.getString("stecode")).trim();
	              if (ecode.equals("null") ) ecode = "";
	              switch( offset040[j] ){

	              //overwrite stu name fields, dropping a trailing " OLD" marker
	              case 45: 
	              case 65: 
	              case 68: 
	              case 83: 
	              case 98:         	            	  
	              case 106:
	            	  if (rs010.getString(j+2).trim().lastIndexOf(" OLD") > 0){                              
	                      blanks.replace(offset040[j], offset040[j]+rs010.getString(j+2).trim().substring(0,rs010.getString(j+2).trim().lastIndexOf(" OLD")+1).length(),
	                    			  					rs010.getString(j+2).trim().substring(0,rs010.getString(j+2).trim().lastIndexOf(" OLD")+1));
	            	  } else
	            	  {
	                          blanks.replace(offset040[j], offset040[j]+rs010.getString(j+2).length(), rs010.getString(j+2));
	            	  }
                    break;                          
                    
                    case 107:
                        //If the code is not found, the blank last entry of themEthnicCodes is used.
                        for (i=0; i< 5; i++) {
                            if(usEthnicCodes[i].equals(rs010.getString(j+2)) ) break;                            
                        }// end of for i loop through usEthnicCodes            

                        //replace blanks field with corresponding index.
                        blanks.replace(offset040[j], offset040[j]+themEthnicCodes[i].length(),
                                								themEthnicCodes[i]);

                        break;
                        
                    case 139:
                    	if (!ecode.equals("") && EntryCodes.indexOf(ecode) < 0) {
                    		try{
	                        	   taskOutput.append("ERROR: Student with Invalid Entry Code ("+ecode+")\n" 
	                           					+"Please update this Student's record before transmitting to\n"
	                           					+"DOE. Please investigate:\n"
	                           					+"  " +blanks.substring(10, 65).trim()+"          "
							                      	+ blanks.substring(68,83).trim()
			                   					+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
			                   					+"\n");
			                    
	                           	   rowV = new Vector(1,1);
	                           	   rowV.add(blanks.substring(10, 19)); //SIDNO
	                           	   rowV.add(blanks.substring(27,36)); //SSN
	                           	   rowV.add(blanks.substring(45,65)); //LNAME
	                           	   rowV.add(blanks.substring(65,68)); //MI
	                           	   rowV.add(blanks.substring(68,83)); //FNAME
	                           	   rowV.add(blanks.substring(83,98)); //SUFFIX
	                           	   rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
	                           	   rowV.add(""); //GRADE
	                           	   rowV.add("Invalid Entry Reason Code"+" ("+ecode+").");//message
	                           	   errorV.add(rowV);
	                           	   errorCount++;
	                           	   if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
	                           		   ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;	                                		   
	                           	   } else {
	                           		   errorSiteRows.put(rs040.getString("stschool"), oneRow); }
	                           } catch(Exception GhostRider){
	                           	   GhostRider.printStackTrace();
	                           	   System.out.println("Exception in write040()"+GhostRider);
	                           }

                        }
                        break;
                    case 141: 
                    {
                    	/*Make sure the stuMaster grade has a value set.  
		            	* Check spec codes, then fall back on the stuMaster grade.*/
                        grade = rs040.getString("grade")+" ";
                        rsSpecString= rs040.getString("speccodes");
                        if(debug) System.out.println("grade:"+grade+" specLength: "+rsSpecString.length()
                        							+", value :"+rsSpecString+":");
                                               
                        if(jspedExists){
                            
                            String ssn = getValues(rs040,"stssn");
                            if(grade.trim().equals("-1")) {
                                
                                String sedate = getValues(rs040,"stedate");
                                String sldate = getValues(rs040,"stldate");
                                String sschool = getValues(rs040,"stschool");
                                String sdistrict = getValues(rs040,"stdistrict");
                                String sgrade = getValues(rs040,"stgrade");
                                String syear = getValues(rs040,"styear");
                                isSped = myJSped.wasSpedStudent(ssn,sedate,sldate,sschool,sdistrict,sgrade,syear, asOfDate);
                                
                            }else {
                                isSped = myJSped.isSpedStudent(ssn);
                            }

                            if(isSped){
                                if(debug) System.out.println("Grade = "+grade);

                                if(grade.trim().equals("-1")) {
                                    grade = "201";
                                }
                                
                                if (rsSpecString.length() > 9) {
                                    StringTokenizer token = new StringTokenizer(rsSpecString, "~");
                                    while (token.hasMoreTokens()) {
                                        String temp = token.nextToken();
                                        index = ourSpecCodes.indexOf(temp);
                                        
                                        if(debug)
                                            System.out.println("Spec Index1: "+ index+" ourSpecCodes.length() : "+ourSpecCodes.size()+" grade:"+grade+" ");
                                        	
                                        noSE1 = specCode(index, noSE1, j,isSped,jspedExists);                                        
                                    }
                                }//end if speccode has more than one code
                            }//if stu is a sped student                                                        
                            else if (rsSpecString.length() > 9) {// not a spec student, has spec codes in stuMaster
                                StringTokenizer token2 = new StringTokenizer(rsSpecString, "~");
                                while (token2.hasMoreTokens()) {
                                    String temp = token2.nextToken();
                                    temp = temp == null ? "" : temp.trim();
                                    index = ourSpecCodes.indexOf(temp);
                                    
                                    if(debug)
                                        System.out.println("Spec Index2: "
                                            + index+" ourSpecCodes.length() : "
                                            + ourSpecCodes.size()+" temp: "+temp);

                                    noSE1 = specCode(index, noSE1, j,
                                        isSped, jspedExists);
                                    
                                }//end while
                                
                            }//if student has spec codes and is not special ed
                            
                        }else if (rsSpecString.length() > 9) {// no jspedExists, has spec codes in stuMaster
                            StringTokenizer token3 = new StringTokenizer(rsSpecString, "~");
                            while (token3.hasMoreTokens()) {
                                String temp = token3.nextToken();
                                index = ourSpecCodes.indexOf(temp);
                                
                                if(debug)
                                    System.out.println("Spec Index3: "
                                        + index+" ourSpecCodes.size() "
                                    	+ourSpecCodes.size());
                                
                                noSE1 = specCode(index, noSE1, j,
                                    isSped, jspedExists);
                            }//end while
                        }

                        if( (grade.startsWith(" ") || grade.startsWith("-1")) ) {
                            grade = rs040.getString("grade")+" ";
                            if (grade.startsWith("00") ) {grade = "25 ";} //pre-k
                            else if (grade.startsWith("-1") ) {grade = "201";} //missing grade
                        }
                        else if(grade.startsWith("00") ) {grade = "25"; }
                                                    
                        if( !grade.startsWith(" ") && !grade.startsWith("-1") ) {
                            blanks.replace(offset040[j], offset040[j] + grade.length(), grade);
                        } else
                        {
                            taskOutput.append("WARNING: Grade assignment or SPED error - Possible SIS Error:\n"
                            				+"  "+blanks.substring(10, 84).trim()+"\n\n");
                            rowV = new Vector(1, 1);
                            rowV.add(blanks.substring(10, 19)); //SIDNO
                            rowV.add(blanks.substring(27,36)); //SSN
                            rowV.add(blanks.substring(45,65)); //LNAME
                            rowV.add(blanks.substring(65,68)); //MI
                            rowV.add(blanks.substring(68,83)); //FNAME
                            rowV.add(blanks.substring(83,98)); //SUFFIX
                            rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                            rowV.add(""); //GRADE
                            rowV.add("Grade assignment or SPED error.");//message
                            warningV.add(rowV);
                            warningCount++;
                            if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                            	int[] tempRow = new int[1];
                            	tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                                warningSiteRows.put(rs040.getString("stschool"), tempRow);
                            } else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
                        }

                        //calendar code lookup needs the grade set above
                        if(debug) System.out.print("stschool:"
                        		+rs040.getString("stschool")+", grade:"+grade);
                        String calcode = getCalendarCode(rs040.getString("stschool"),
                                						blanks.substring(141,143).toString());
                        if(debug) System.out.println("<calcode> "+calcode
                        							+" school="+rs040.getString("stschool")
                        							+" grade ="+blanks.substring(141,143).toString());
                        
                        blanks.replace(196, 196+calcode.length(), calcode);
                        if (blanks.substring(141,143).toString().trim().equals("") ){
                            taskOutput.append("ERROR: Could not Determine Calendar Code for student:\n" +
                                            						"  "+blanks.substring(10, 84).trim()+"\n\n");
                            rowV = new Vector(1, 1);
                            rowV.add(blanks.substring(10, 19)); //SIDNO
                            rowV.add(blanks.substring(27,36)); //SSN
                            rowV.add(blanks.substring(45,65)); //LNAME
                            rowV.add(blanks.substring(65,68)); //MI
                            rowV.add(blanks.substring(68,83)); //FNAME
                            rowV.add(blanks.substring(83,98)); //SUFFIX
                            rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                            rowV.add(""); //GRADE
                            rowV.add("Could not Determine Calendar Code for student.");//message
                            errorV.add(rowV);
                            errorCount++;
                            if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                            	((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                            else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }
                        }

                        if(debug) {
                            System.out.println("beginning of switch");
                            System.out.println("stschool: "+rs040.getString("stschool"));
                            System.out.println("cal code: "+blanks.substring(196, 199).toString());
                            System.out.println("stedate: "+rs040.getString("stedate"));
                            System.out.println("stecode: "+rs040.getString("stecode"));
                            System.out.println("start date: "+getStartDate(blanks.substring(196, 199).toString()));
                        }
                        
                        calendarCode = blanks.substring(196, 199).toString(); 

                        //set entry date and entry code from where the entry date falls in the calendar
                        switch(placeDate(rs040.getString("stedate"),blanks.substring(196, 199).toString())){
                        case 0: //entry date is on start date of calendar, overwrite with start date
                        	if(debug) System.out.println("switch return was 0");
                            ecode = "E1";
                            this.edate = getStartDate(blanks.substring(196, 199).toString());                                                               
                            break;
                        case 1:
                        	if(debug) System.out.println("switch return was before");
                        	/*If entry date is before SIX_ONE_DATE then we will use E1,
                            if the entry date is not before SIX_ONE_DATE:
                            -if the stuMaster code is blank or E4, or C2, we will use E1.
                            -else we will use stuMaster code*/
                            if(isbeforeSIX_ONE(rs040.getString("stedate")) && !isExempt) {
                                ecode = "E1";
                            } else if (!isbeforeSIX_ONE(rs040.getString("stedate")) && 
                            		rs040.getString("stecode").startsWith(" ") && !isExempt) {
                                ecode = "E1";
                            } else if (!isbeforeSIX_ONE(rs040.getString("stedate")) &&
                            						(rs040.getString("stecode").contains("E4") ||
                            								getEcode(rs040.getString("stecode")).contains("C2")) && !isExempt){
                                ecode = "E1";
                            } else {
                                ecode = getEcode(rs040.getString("stecode")); 
                                if (ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0 && !isExempt) {
                            		try{                            		
		                    			String sql1 = "select recnum from stu0001 where stsidno = '"+sidno+"' and styear = '"
		                    							+prevyear
		                	                			+"' and (stldate is null or stldate > "
		                    			                +"case when (select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) is null then "
		                    			    		   	+"(select clend from calendar where cldistrict=stdistrict and clschool='700' and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) else "
		                    			    		   	+"(select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) end) ";
											prevYrRS = dlink.executeQuery(sql1, false);
											if (! prevYrRS.first()){											
												ecode = "C7";
												taskOutput.append("WARNING: Student not a rollover, E1 entry code not allowed.  Entry code transmitted as C7-other:\n"+StringUtil.scrub(rs040.getString("stschool"))+"  "+blanks.substring(10, 84).trim()+"\n\n");
												rowV = new Vector(1, 1);
												rowV.add(blanks.substring(10, 19)); //SIDNO
												rowV.add(blanks.substring(27,36)); //SSN
												rowV.add(blanks.substring(45,65)); //LNAME
												rowV.add(blanks.substring(65,68)); //MI
												rowV.add(blanks.substring(68,83)); //FNAME
												rowV.add(blanks.substring(83,98)); //SUFFIX
												rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
												rowV.add(""); //GRADE
												rowV.add("Student not a rollover, transmitted as C7.");//message
												warningV.add(rowV);
												warningCount++;
												if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
													int[] tempRow = new int[1];
													tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
													warningSiteRows.put(rs040.getString("stschool"), tempRow);
                            			} else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
												
											}
                            		}catch(Exception Ironman){
                            			Ironman.printStackTrace();
                            			System.out.println("[ siSISState.writeSIS040().Exception ] "+Ironman);
                            		}
                                }
                                
                                if ( !isExempt && ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0) {
                                	if (prevYrRS.first()){
                                		ecode = "E1";
                                	}                                	
                                }
                            }//end else
                            this.edate = getStartDate(blanks.substring(196, 199).toString());
                            try{ prevYrRS.close(); prevYrRS = null; }catch(Exception e) {}
                            break;          

                        case 2: //entry date is on the calendar
                        	if(debug) System.out.println("switch return was on");
                            if (rs040.getString("stecode").startsWith(" ")) {
                            	ecode = "E1";
                            } else if ((!rs040.getString("stecode").contains("E4") &&
                            											!getEcode(rs040.getString("stecode")).contains("C2")) || isExempt) {
                                ecode = getEcode(rs040.getString("stecode")); 
                                if (ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0 && !isExempt) {
                            		try{
                            			String sql1 = "select recnum from stu0001 where stsidno = '"+sidno+"' and styear = '"
            			                			+prevyear
            			                			+"' and (stldate is null or stldate > "
            			                			+"case when (select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) is null then "
            			    		   		+"(select clend from calendar where cldistrict=stdistrict and clschool='700' and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) else "
            				    			+"(select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) end) ";

                            			if(debug) System.out.println("<E1 Check> "+sql1);
                            			prevYrRS = dlink.executeQuery(sql1, false);
                            			boolean isRecs = prevYrRS.first();
                            			if (! isRecs){                            				
                            				ecode = "C7";
                            				taskOutput.append("WARNING: Student not a rollover, E1 entry code not allowed.  Entry code transmitted as C7-other:\n"+StringUtil.scrub(rs040.getString("stschool"))+"  "+blanks.substring(10, 84).trim()+"\n\n");
                            				rowV = new Vector(1, 1);
                            				rowV.add(blanks.substring(10, 19)); //SIDNO
                            				rowV.add(blanks.substring(27,36)); //SSN
                            				rowV.add(blanks.substring(45,65)); //LNAME
                            				rowV.add(blanks.substring(65,68)); //MI
                            				rowV.add(blanks.substring(68,83)); //FNAME
                            				rowV.add(blanks.substring(83,98)); //SUFFIX
                            				rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                            				rowV.add(""); //GRADE
                            				rowV.add("Student not a rollover, transmitted as C7.");//message
                            				warningV.add(rowV);
                            				warningCount++;
                            				if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                            					int[] tempRow = new int[1];
                            					tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                            					warningSiteRows.put(rs040.getString("stschool"), tempRow);
                            				} else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
                            			}
                            		}catch(Exception e) {
                            			String msg = "WARNING: cannot determine student begin/end dates in "+prevyear+" for sidno "+rs040.getString("stsidno") ;
                            			taskOutput.append(msg+"\n");
                            			System.out.println("[ siSISState.writeSIS040().Exception ] "+e); e.printStackTrace();                            					
                            		}
                                }
                                
                                if ( !isExempt && ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0) {
                                	if (prevYrRS.first()){
                                		ecode = "E1";
                                	}                                	
                                }
                            } else {
                            	ecode = "E1";
                            }
                            
                            this.edate = rs040.getString("stedate");
                            try{ prevYrRS.close(); prevYrRS = null; }catch(Exception e) {}
                            break;    
                            
                            
                        case 3:     //entry date is after the calendar
                        	if(debug) System.out.println("switch return was after");
                            if ( rs040.getString("stecode").startsWith(" ")  ) {
                        		try{
                        			prevYrPS.setString(1, this.sidno);
                        			prevYrPS.setString(2, prevyear);
                        			prevYrRS = prevYrPS.executeQuery();
                        			if (! prevYrRS.first() ){
                        				ecode = "C7";
                        				taskOutput.append("WARNING: No entry code. This record written with entry code, C7-other:\n" +
                        								"  "+blanks.substring(10, 84).trim()+" School-"+rs040.getString("stschool")+"\n\n");
                        				rowV = new Vector(1, 1);
                        				rowV.add(blanks.substring(10, 19)); //SIDNO
                        				rowV.add(blanks.substring(27,36)); //SSN
                        				rowV.add(blanks.substring(45,65)); //LNAME
                        				rowV.add(blanks.substring(65,68)); //MI
                        				rowV.add(blanks.substring(68,83)); //FNAME
                        				rowV.add(blanks.substring(83,98)); //SUFFIX
                        				rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                        				rowV.add(""); //GRADE
                        				rowV.add("No entry code, transmitted as C7.");//message
                        				warningV.add(rowV);
                        				warningCount++;
                        				if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                        					int[] tempRow = new int[1];
                        					tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                        					warningSiteRows.put(rs040.getString("stschool"), tempRow);
                        				} else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
                        			}
                        			try{ prevYrRS.close(); prevYrRS = null; }catch(Exception e) {}
                        		}catch(Exception e1){
                        			e1.printStackTrace();
                        			System.out.println("[ siSISState.writeSIS040().Exception ] "+e1);
                        		}
                            } else {
                                ecode = getEcode(rs040.getString("stecode")); 
                                if (!isExempt && ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0) {
                                	try{
                                		prevYrPS.setString(1, this.sidno);
                                		prevYrPS.setString(2, prevyear);
                                		prevYrRS = prevYrPS.executeQuery();
                                		if (! prevYrRS.first() ){
                                			ecode = "C7";
                                			taskOutput.append("WARNING: No prior year enrollment record. E1 entry code not allowed for grade < 1st grade.  Entry code transmitted as C7-other:\n"+
		                            				"  "+blanks.substring(10, 84).trim()+"\n\n");
                                			rowV = new Vector(1, 1);
                                			rowV.add(blanks.substring(10, 19)); //SIDNO
                                			rowV.add(blanks.substring(27,36)); //SSN
                                			rowV.add(blanks.substring(45,65)); //LNAME
                                			rowV.add(blanks.substring(65,68)); //MI
                                			rowV.add(blanks.substring(68,83)); //FNAME
                                			rowV.add(blanks.substring(83,98)); //SUFFIX
                                			rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                                			rowV.add(""); //GRADE
                                			rowV.add("E1 not allowed for grade > K (non rollover),transmitted C7.");//message
                                			warningV.add(rowV);
                                			warningCount++;
                                			if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                                				int[] tempRow = new int[1];
                                				tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                                			warningSiteRows.put(rs040.getString("stschool"), tempRow);
                                			} else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
                                		}
                                		try{ prevYrRS.close(); prevYrRS = null; }catch(Exception e) {}
                                	}catch(Exception e2){
                            			e2.printStackTrace();
                            			System.out.println("[ siSISState.writeSIS040().Exception ] "+e2);
                            		}
                                }
                            }
                            
                            if ( !isExempt ) {
		                        if(ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0){
		                            this.edate = getStartDate(blanks.substring(196, 199).toString());
		                            taskOutput.append("WARNING: Entry date " + this.edate + " transmitted with E1 entry code:\n" +
		                                    "  "+blanks.substring(10, 84).trim()+" School-"+rs040.getString("stschool")+"\n\n");
                            
		                            rowV = new Vector(1, 1);
		                            rowV.add(blanks.substring(10, 19)); //SIDNO
		                            rowV.add(blanks.substring(27,36)); //SSN
		                            rowV.add(blanks.substring(45,65)); //LNAME
		                            rowV.add(blanks.substring(65,68)); //MI
		                            rowV.add(blanks.substring(68,83)); //FNAME
		                            rowV.add(blanks.substring(83,98)); //SUFFIX
		                            rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
		                            rowV.add(""); //GRADE
		                            rowV.add("Entry date " +this.edate +" transmitted due to E1 cd.");//message
		                            warningV.add(rowV);
		                            warningCount++;
		                            if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
		                            	int[] tempRow = new int[1];
		                            	tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
		                                warningSiteRows.put(rs040.getString("stschool"), tempRow);
		                            } else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
		                            break;
		                        }
		                        this.edate = rs040.getString("stedate");
                        	}//end isExempt
                            break;   

                        default:
                            ecode = "C7";
                            taskOutput.append("WARNING: This record written with temporary entry code, C7-other:\n" +
                                    "  "+blanks.substring(10, 84).trim()+" School-"+rs040.getString("stschool")+"\n\n");
                            rowV = new Vector(1, 1);
                            rowV.add(blanks.substring(10, 19)); //SIDNO
                            rowV.add(blanks.substring(27,36)); //SSN
                            rowV.add(blanks.substring(45,65)); //LNAME
                            rowV.add(blanks.substring(65,68)); //MI
                            rowV.add(blanks.substring(68,83)); //FNAME
                            rowV.add(blanks.substring(83,98)); //SUFFIX
                            rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                            rowV.add(""); //GRADE
                            rowV.add("Transmitted entry code C7-other.");//message
                            warningV.add(rowV);
                            warningCount++;
                            if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                            	int[] tempRow = new int[1];
                            	tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                                warningSiteRows.put(rs040.getString("stschool"), tempRow);
                            } else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
                            break;
                        }//end entry date switch

                        if(debug) System.out.println("End of ecode :"+this.edate+ecode+": "+rs040.getString("stssn"));
                        blanks.replace(131, 131+this.edate.length()+ecode.length(), this.edate+ecode);
                        
                        //move E1 entries of starting grades to the calendar start date
                        if( !isExempt && (grade.startsWith("15") || grade.startsWith("20") || grade.startsWith("24") || grade.startsWith("25"))
                        		&& isbeforeNINE_ONE(this.edate) && blanks.substring(139, 141).equals("E1") ){
                            String sDate = getStartDate(blanks.substring(196, 199).toString());
                            blanks.replace(131, 131 + sDate.length(), sDate);
                        }
                        
                        //When entry date, exit date and calendar start date are the same and the exit code
                        //is a transfer within district, the 040 record is not sent if other enrollments exist.
                        if(!isExempt) {
                        try{
                        	String sldate = StringUtil.scrub(rs040.getString("stldate"));
                        	if (!sldate.equals("")){
                        		SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
                        		Date ldateD = sdf.parse(sldate);
                        		if (!StringUtil.scrub(this.edate).equals("")){
                            		Date edateD = df.parse(this.edate);
                            		String sdate = getStartDate(blanks.substring(196, 199).toString());
                            		if (!StringUtil.scrub(sdate).equals("")){
                            			Date sdateD = df.parse(sdate);
                            			if (sdateD.equals(edateD) && edateD.equals(ldateD)  ){
                            				String lcode = getValues(rs040,"stlcode");
                                    		Vector lCodes = new Vector(new ArrayList(Arrays.asList("L2","41","42","43","75","76","77","78")));
                                   
                                    		if (lCodes.contains(lcode)){                                    			
                                    			int curRow = rs040.getRow();
                                    			rs040.last();
                                        		int enrollC = rs040.getRow();
                                        		rs040.absolute(curRow);
                                    			
	                                        	if (enrollC > 1) {
	                                        		write2file = false;
	                                        		String sidno1 = blanks.substring(10, 19);
	                                        		taskOutput.append("Warning: ["+sidno1+"] Exit transfer within district on first day of school.\n 040 Record not sent.\n");
	                                        		rowV = new Vector(1, 1);
		                        					rowV.add(sidno1); //SIDNO
		                        					rowV.add(blanks.substring(27,36)); //SSN
		                        					rowV.add(blanks.substring(45,65)); //LNAME
		                        					rowV.add(blanks.substring(65,68)); //MI
		                        					rowV.add(blanks.substring(68,83)); //FNAME
		                        					rowV.add(blanks.substring(83,98)); //SUFFIX
		                        					rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
		                        					rowV.add(""); //GRADE
		                        					rowV.add("Exit transfer within district on fisrt day of school (" +lcode +").");//message
		                        					warningV.add(rowV);
		                        					warningCount++;
	                                        	}else{//exit transfer and no other enrollments
	                                        		String sidno1 = blanks.substring(10, 19);
	    	                                		taskOutput.append("Error: ["+sidno1+"] Exit transfer within district on first day of school.\n No other enrollments exist.\n");
	    	                                		rowV = new Vector(1, 1);
			                        					rowV.add(sidno1); //SIDNO
			                        					rowV.add(blanks.substring(27,36)); //SSN
			                        					rowV.add(blanks.substring(45,65)); //LNAME
			                        					rowV.add(blanks.substring(65,68)); //MI
			                        					rowV.add(blanks.substring(68,83)); //FNAME
			                        					rowV.add(blanks.substring(83,98)); //SUFFIX
			                        					rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
			                        					rowV.add(""); //GRADE
			                        					rowV.add("Exit transfer within district on fisrt day of school (" +lcode +").");//message
			                        					errorV.add(rowV);
			                        					errorCount++;
			                        			} 
                                    		}
                            			}
                                	}
                            	}
                        	}                                                                
                        } catch( Exception e){
                        	e.printStackTrace();
                        }}
                        break;          
                    }

                    case 143:
                    case 204: break; 
                    case 154: //overwrite AYTD
                    {
                    	String lcode = getValues(rs040,"stlcode");
                    	if (!lcode.equals("L0")){
                    		float newAYTDWhole=0, newAYTDHalf=0, allAYTD=0;
                    		String AYTD  = "0000";
                    		String calcaytd = "";
                    		int calcaytdI = 0;

                    		String school1=getValues(rs040,"realschool");
                    		String fname=getValues(rs040,"stfname");
                    		String lname=getValues(rs040,"stlname");
                    		String fullname=lname+" "+fname;
                    		String grade1=getValues(rs040,"grade");

                    		//no exit date: count attendance up to the as of date
                    		String enddate=getValues(rs040,"stldate");
                    		if(enddate.equals("")) enddate = asOfDate;
                    		if(debug) System.out.println("<getATND> "+this.sidno+"-"+this.edate+"-"+enddate+"-"+school1+"-"+fullname+"-"+grade1);
                    		getAttendance(this.sidno, this.edate, enddate, school1, fullname,grade1);
                    		if(!myGrayBoxVector.isEmpty()) {
                    			try
                                {	newAYTDWhole = Float.parseFloat(myGrayBoxVector.get(2).toString());  
	                                newAYTDHalf  = Float.parseFloat(myGrayBoxVector.get(3).toString()); 
	                                newAYTDHalf  = (float) (newAYTDHalf * .5); 
	                                allAYTD = newAYTDWhole + newAYTDHalf; 
	                                if(debug) System.out.println("Full:"+newAYTDWhole+" Half:"+newAYTDHalf);
	                                if(Float.isNaN(allAYTD)) allAYTD = 0;
	                                if(Float.isInfinite(allAYTD)) allAYTD = 0;                               
	                                AYTD = Float.toString(allAYTD);
	                                AYTD = replaceCharacter(AYTD,".","");
	                                if(AYTD.length() == 1) {AYTD = "000"+AYTD;}
	                                else if (AYTD.length() == 2) {AYTD = "00"+AYTD;}
	                                else if (AYTD.length() == 3) {AYTD = "0"+AYTD;}
                                }
	                             catch(Exception exc)
	                             {
	                                exc.printStackTrace();
	                                System.out.println("Error calculating AYTD!");
	                             }
                    		}//end make sure have something
                    		if(debug) System.out.println("AYTD="+AYTD);

                    		calcaytdI = calcAytd(this.sidno,this.edate,enddate);
                    		if (calcaytdI >= 100) {
                    			calcaytd=Integer.toString(calcaytdI)+"0";
                    		}
                    		if (calcaytdI < 100) {
                    			calcaytd = "0"+Integer.toString(calcaytdI)+"0";
                    		}
                    		if (calcaytdI < 10) {
                    			calcaytd = "00"+Integer.toString(calcaytdI)+"0";
                    		}
                    		if(debug) System.out.println("sidno = "+this.sidno+" AYTD "+AYTD+" didays "+calcaytd);
                    		if (Integer.parseInt(AYTD) < Integer.parseInt(calcaytd)){
                        		blanks.replace(offset040[j],offset040[j]+calcaytd.length(),calcaytd);
                        		taskOutput.append("WARNING: AYTD increased from "+AYTD+" to "+calcaytd+" due to suspensions:\n" 
                        				+ "  "+blanks.substring(10, 84).trim()+" School-"+StringUtil.scrub(rs040.getString("stschool"))+"\n\n");
                                rowV = new Vector(1, 1);
                                rowV.add(blanks.substring(10, 19)); //SIDNO
                                rowV.add(blanks.substring(27,36)); //SSN
                                rowV.add(blanks.substring(45,65)); //LNAME
                                rowV.add(blanks.substring(65,68)); //MI
                                rowV.add(blanks.substring(68,83)); //FNAME
                                rowV.add(blanks.substring(83,98)); //SUFFIX
                                rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                                rowV.add(""); //GRADE
                                rowV.add("AYTD changed from "+AYTD+" to "+calcaytd+" due to OSS.");//message
                                warningV.add(rowV);
                                warningCount++;
                                if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                                	int[] tempRow = new int[1];
                                	tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                                    warningSiteRows.put(rs040.getString("stschool"), tempRow);
                                } else { warningSiteRows.put(rs040.getString("stschool"), oneRow); } 
                    		} else {
                    			blanks.replace(offset040[j],offset040[j]+AYTD.length(),AYTD);
                    		}
                    	}
                        break;
                    }
                        
                    //Lunch Assistance YES or No
                    case 160:
                    	try{
                    		String currentYear = "20"+year.substring(0, 2);
                    		String octDate = currentYear+"-10-01";
                    		String endYear = "20"+year.substring(2);
                    		String endDate = endYear+"-06-30";
                    		String lunchSQL= "select * from codestore where cssidno = '"+sidno
                    							+"' and csdistrict = '"+district+"'"
                    							+" and cstype = 'Lunch' and csyear='"+year+"' "
                    							+" and (csenddate is null or (csenddate > '"+octDate+"' and csenddate < '"+endDate+"'))"
                    							+" order by cscode";
                    		String lunchCode = null;
                    		boolean isCEP = getCEP(StringUtil.scrub(rs040.getString("stschool")));
                    		
                    		//check the district info, if they dont have lunch then use from stuMaster
                       		if(this.isLunchDistrict){
                       			if(debug)System.out.println("<LUNCHSQL> "+lunchSQL);
                       			ResultSet rsLunch = dlink.executeQuery(lunchSQL,false); //scrollable
                    			if (rsLunch.first()){
                    				rsLunch.beforeFirst();
                    				while(rsLunch.next()){
                    					String temp = StringUtil.scrub(rsLunch.getString("cscode"));
                    					if(lunchCode==null || temp.equals("LU1")){
                    						lunchCode = temp;
                    					}else if( temp.equals("LU3") && lunchCode.equals("LU4")){
                    						lunchCode = temp;
                    					}else if(temp.equals("LU2") && (lunchCode.equals("LU3") || lunchCode.equals("LU4"))){
                    						lunchCode = temp;
                    					}
                    					if(lunchCode.equals("LU1")) break;
                    				}
                    			}else {
                    				lunchCode = null;
                    			}
                    			
                    			rsLunch.close();
                    			rsLunch = null;
                       		} //end check if district has lunch
                    		
                    		if(lunchCode == null){
                    			String lunch = StringUtil.scrub(rs040.getString("stlunch"));
                    			if(debug)System.out.println("<LUNCH> using stuMaster: "+lunch+" CEP: "+isCEP);
                                if ( lunch.equals("LU1") ) {
                                    blanks.replace(offset040[j], offset040[j] + 1, "1" );
                                } else if( lunch.equals("LU2") && !isCEP){                                        
                                    blanks.replace(offset040[j], offset040[j] + 1, "2");
                                }
                    		} else {
                    			if(debug)System.out.println("<LUNCH> using codestore: "+lunchCode+" CEP: "+isCEP);
                                if (lunchCode.equals("LU1")) {
                                    blanks.replace(offset040[j], offset040[j] + 1, "1" );
                                    
                                } else if( lunchCode.equals("LU2") && !isCEP ){                                        
                                    blanks.replace(offset040[j], offset040[j] + 1, "2");
                                }  
                    		}
                    }catch(Exception e){
                    	e.printStackTrace();
                    }
                     
                        break;
                                            
                    case 184: 	                      	
                    {
                        String ldate = StringUtil.scrub(rs040.getString("stldate"));
                        if(ldate.equals("")){ lastLDate = asOfDate_noSlashes;
                        }else if( dateCompare(ldate,lastLDate) > 0 ){
                            lastLDate = ldate;
                        }

                        if (ldate.length() == 8) {
                            Date c1 = new Date(), c2 = new Date(), c3 = new Date();
                            try {                                    
                                c1 = df.parse(ldate);
                                c2 = df.parse(edate);
                                c3 = asOfDateFormat.parse(asOfDate);
                            } catch (ParseException pe) {
                                pe.printStackTrace();
                                JOptionPane.showMessageDialog(null, "Date Parse Error",
                                    "Failed to Parse date in write040 method.\n"
                                                        + pe, JOptionPane.ERROR_MESSAGE);
                            }
                            //see if end date is earlier than or equal to start date,
                            //if so, use start date and zero out AYTD
                            if (c1.before(c2) || c1.equals(c2)) {
                            	blanks.replace(offset040[j], offset040[j] + edate.length(), edate);
                            	blanks.replace(154,158,"0000"); //zero out AYTD
                            
                            }
                            
                            else {
                                if( c1.after(c3) || //LeaveDate after As Of Date OR after calendar end date
                                		dateCompare(df.format(c1),getEndDate(blanks.substring(196,199).toString())) > 0) {
                                    //leave the field as is
                                } else {
                                    blanks.replace(offset040[j], offset040[j] + ldate.length(), ldate);                            
                                }
                            }
                        }
                        break;
                    }

                    case 192:  //exit code
                    {
                    	String lcode1 = String.valueOf(rs040.getString("stlcode")).trim();                        	
                    	if (lcode1.equals("null")) lcode1 = "";
                    	if (!lcode1.equals("") && LeaveCodes.indexOf(lcode1) < 0) {
                    		try{
                        	   blanks.replace(192, 194, "99");
                        	   taskOutput.append("ERROR: Student with Invalid Exit Code ("+lcode1+")\n" 
                           					+"Exit Code will be Transmitted as 99 until this Student's\n"
                           					+"record is updated. Please investigate:\n"
                           					+"  " +blanks.substring(10, 65).trim()+"          "
						                      	+ blanks.substring(68,83).trim()
		                   					+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
		                   					+"\n");
		                    
                           	   rowV = new Vector(1,1);
                           	   rowV.add(blanks.substring(10, 19)); //SIDNO
                           	   rowV.add(blanks.substring(27,36)); //SSN
                           	   rowV.add(blanks.substring(45,65)); //LNAME
                           	   rowV.add(blanks.substring(65,68)); //MI
                           	   rowV.add(blanks.substring(68,83)); //FNAME
                           	   rowV.add(blanks.substring(83,98)); //SUFFIX
                           	   rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                           	   rowV.add(""); //GRADE
                           	   rowV.add("Invalid Exit Reason Code"+" ("+lcode1+").");//message
                           	   errorV.add(rowV);
                           	   errorCount++;
                           	   if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                           		   ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;	                                		   
                           	   } else {
                           		   errorSiteRows.put(rs040.getString("stschool"), oneRow); }
                           } catch(Exception pe){
                           	   pe.printStackTrace();
                           	   System.out.println("Exception in write040()"+pe);
                           }

                    	}
                    	for (i=0; i < leaveDropLength; i++) {
                            if(lvCodesArray[i][0] == null ) continue;
                            if (lvCodesArray[i][0].equals(lcode1) ) break;
                        }
                        if (i < leaveDropLength) {
                            //lvCodesArray has three columns.  0: stu ID code;
                            //1: output code; 2: "D" when the code is sent as a drop.
                        	if(lvCodesArray[i][2].equals("D")) {
                        		blanks.replace(offset040[j], offset040[j] + 2,"02");
                        		blanks.replace(194,196, lvCodesArray[i][1]);
                        	} else {
	                        	blanks.replace(offset040[j], offset040[j] + 2, lvCodesArray[i][1]);                        
	                            if(lvCodesArray[i][1].equals("18") ){ //reset Edate for our non-shows!
	                                this.edate = getStartDate(blanks.substring(196,199).toString());
	                            	if(this.edate.trim().equals("")){
	                            		blanks.replace(131, 131+this.edate.length()+2, this.edate+"E1" );
	                            	}
	                                blanks.replace(154,158,"0000"); //zero out AYTD
	                                blanks.replace(184, 184 + this.edate.length(), this.edate);//set leave date too
	                                 
	                            	Date start = new Date();
	                            	Date entry = new Date();
	                            	start = df.parse(session.substring(0, 4)+"-08-01'");
	                            	entry = df.parse(this.edate);
	                            	if (!ecode.equals("E1") && !entry.before(start)){
		                            	taskOutput.append("WARNING: No-show student is not a rollover:\n" 
		                                			+"  " +blanks.substring(10, 65).trim()+"          "
		                                			+ blanks.substring(68,83).trim()
		                                			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
		                                			+" \n");
			                             
		                                rowV = new Vector(1,1);
		                                rowV.add(blanks.substring(10, 19)); //SIDNO
		                                rowV.add(blanks.substring(27,36)); //SSN
		                                rowV.add(blanks.substring(45,65)); //LNAME
		                                rowV.add(blanks.substring(65,68)); //MI
		                                rowV.add(blanks.substring(68,83)); //FNAME
		                                rowV.add(blanks.substring(83,98)); //SUFFIX
		                                rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
		                                rowV.add(""); //GRADE
		                                rowV.add("No-show student not rollover not transmitted.");//message
		                                warningV.add(rowV);
		                                warningCount++;
		                                if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
		                                	int[] tempRow = new int[1];
		                                	tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
		                                    warningSiteRows.put(rs040.getString("stschool"), tempRow);
		                                } else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
	                            	}
	                            }
	                            
	                            //expulsion exit needs a matching expulsion record
	                            if(lcode1.equals("60")){
	                            	getMatchExp();
	                            	boolean isMatch = false;
	                            	for (int c = 0; c < diexpdate2V.size() && !isMatch; c++) {
	                            		String value1 = diexpdate2V.elementAt(c).toString();
	                            		for (int d = 0; d < diexpdateV.size(); d++) {
	                            			String value2 = diexpdateV.elementAt(d).toString();
	                            			if (value2.indexOf(value1) > -1) {
	                            				isMatch = true;
	                            				break;
	                            			}
	                            		}
	                            	}
	                            	if (diexpdate2V.isEmpty() || !isMatch) {
	                            		try{
	                            			blanks.replace(192, 194, "08");
	                            			taskOutput.append("ERROR: Type 60 enrollment exit date without matching Expulsion:\nExit Code will be Transmitted as 08 until this Student's expulsion\nrecord is updated. Please investigate:\n  "
	                            					+blanks.substring(10, 65).trim()+"          "
	                            					+ blanks.substring(68,83).trim()
	                            					+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
	                            					+"\n");
	                            			rowV = new Vector(1,1);
	                            			rowV.add(blanks.substring(10, 19)); //SIDNO
	                            			rowV.add(blanks.substring(27,36)); //SSN
	                            			rowV.add(blanks.substring(45,65)); //LNAME
	                            			rowV.add(blanks.substring(65,68)); //MI
	                            			rowV.add(blanks.substring(68,83)); //FNAME
	                            			rowV.add(blanks.substring(83,98)); //SUFFIX
	                            			rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
	                            			rowV.add(""); //GRADE
	                            			rowV.add("Expulsion Exit without Expulsion Record.");//message
	                            			errorV.add(rowV);
	                            			errorCount++;
	                            			if(errorSiteRows.containsKey(rs040.getString("stschool"))) {
	                            				((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;
	                            			} else {
	                            				errorSiteRows.put(rs040.getString("stschool"), oneRow); }
	                            		} catch(Exception pe){
	                            			pe.printStackTrace();
	                            			System.out.println("Exception in write040()"+pe);
	                            		}
	                            	}
	                            }
                        	}//End if drop or use
                        }
                        
                        if(debug) System.out.println("Student: "+rs040.getString("stsidno")+blanks.substring(125, 128).toString().trim());

                        //--------Setting Graduating Seniors----------//
                        //no exit date exists; districts 101 and A02 are not sent exit 04
                        if(blanks.substring(141,143).toString().startsWith("12") &&
                                blanks.substring(184, 192).toString().trim().equals("") &&
                                !blanks.substring(125, 128).toString().startsWith("101") &&  
                                !blanks.substring(125, 128).toString().startsWith("A02")
                          ){

                            //only graduate if the as of date is on or after the calendar end date
                            try {
                                String endDate = getEndDate(blanks.substring(196,199).toString());
                                if( (dateCompare(df.format(asOfDateFormat.parse(asOfDate)),endDate) > -1)   ) {
                                    
                                    //send the graduation code unless retained
                                	String fcode = rs040.getString("stfcode");
                                	if (fcode == null) fcode ="";
                                	if (!failCodes_hmp.get(fcode.trim().toUpperCase()).toString().toUpperCase().equals("RETAINED" )){
                                        if(debug) System.out.println("Promoted Student: "+rs040.getString("stsidno"));
                                        blanks.replace(192, 194, "04");
                                        blanks.replace(184, 184 + endDate.length(), endDate);
                                	}
                                }
                                endDate = null;
                                
                            }catch(ParseException pe) {
                                pe.printStackTrace();                            
                                System.out.println("ParseException in graduating Seniors:\n"+pe);
                            }catch(NullPointerException ne){
                            	try{
                            	 System.out.println("<ERROR> stsidno ='"+rs040.getString("stsidno")+"' : stfcode("+rs040.getString("stfcode")+")");
                            	}catch(Exception e){
                            		e.printStackTrace();
                            	}
                            	ne.printStackTrace();
                            }
                        }
                        //---------END Setting Graduating Seniors----------//
                        break;
                    }
                                
                    case 208: //truancy
                        
                        try{
                            startDate = df.parse(getStartDate(blanks.substring(196,199).toString()));
                            SISEntry = df.parse(blanks.substring(131,139));
                            if(blanks.substring(184,192).startsWith(" ")){SISLeave = ONE_ONE_2000_DATE;}
                            else {SISLeave = df.parse(blanks.substring(184,192));}
                        }catch(Exception parseExc){
                            parseExc.printStackTrace();
                            System.out.println("error parsing SIS dates: "+parseExc);
                        }

                        //set to N; set to Y if a matching truancy row is found.
                        blanks.replace(offset040[j],offset040[j]+1,"N");

                        for (truancy=0; truancy< truantStuV.size(); truancy++) {
                            if(debug) System.out.println("Entering truancy ...");                                
                            truantStuRowV = (Vector)truantStuV.get(truancy);

                            if( truantStuRowV.get(1).toString().trim().compareTo(blanks.substring(10,19).trim()) < 0  ) {
                                if(debug) System.out.println("<TRUANCY> Sidnos do not match 1 ... "
                                        						+truantStuRowV.get(1).toString()+" "+blanks.substring(10,19));
                                continue;
                            }
                            if( truantStuRowV.get(1).toString().trim().compareTo(blanks.substring(10,19).trim()) > 0  ) {
                                if(debug) System.out.println("<TRUANCY> Sidnos do not match 2 ... "
                                        						+truantStuRowV.get(1).toString()+" "+blanks.substring(10,19));
                                blanks.replace(offset040[j],offset040[j]+1,"N");
                                break;
                            }
                            
                            if(debug) System.out.println("<TRUANCY> District/School ... "+truantStuRowV.get(3).toString()+":"+blanks.substring(125,128)+
                                    			" "+truantStuRowV.get(4).toString()+":"+blanks.substring(196,199));
                            if( !truantStuRowV.get(3).toString().equals(blanks.substring(125, 128))
                                    	|| !truantStuRowV.get(4).toString().equals(rs040.getString("stschool").trim())){
                               continue; //stDistrict == truDistrict and stSchool == truSchool must match
                            }
                            
                            try{
                                if(  truantStuRowV.get(5).toString().equals("")) {truEntry = startDate;
                                }else{truEntry = yyyymmdd.parse(truantStuRowV.get(5).toString());}
                                if(  truantStuRowV.get(6).toString().equals("")) {truLeave= ONE_ONE_2000_DATE;
                                }else{truLeave = yyyymmdd.parse(truantStuRowV.get(6).toString());}
                            }catch(Exception parseExc){
                                parseExc.printStackTrace();
                                System.out.println("error parsing truancy dates: "+parseExc);
                            }                     
                                         
                            if(debug) System.out.println("<TRUANCY> Entry Info: "+truEntry +" Leave Info: "+truLeave);
                            if(debug) System.out.println("<TRUANCY> as of date:"+AS_OF_DATE+" SIS Entry:"+SISEntry+" SIS Leave:"+SISLeave+" 1-1-2000:"+ONE_ONE_2000_DATE);

                            if (truEntry.equals(SISEntry)) { 
                                
                                if( (truLeave.after(AS_OF_DATE) && SISLeave.equals(ONE_ONE_2000_DATE) )  ||
                                								( (truLeave.equals(AS_OF_DATE) || truLeave.before(AS_OF_DATE)) && truLeave.equals(SISLeave) )
                                    ) {
                                    blanks.replace(offset040[j],offset040[j]+1,"Y");                                
                                    break;      
                                }                                
                            } else if(!truEntry.before(startDate)) { 
                                continue;
                            }
                            if( truEntry.before(startDate) && ( truLeave.equals(SISLeave) ||
                                    ( truLeave.after(AS_OF_DATE) && SISLeave.equals(ONE_ONE_2000_DATE) ))){
                                blanks.replace(offset040[j],offset040[j]+1,"Y");
                                break;                            
                            }
                            
                        }
                        
                        if(blanks.length() != 500 ) {if(debug) System.out.println("rs040 Length Error2: " + blanks.length() + "\n"); if(debug)System.out.println("write: " + blanks.toString().trim());}
                        
                        break;
                        //-----------------------------Homeless----------------------------//
                        case 209:
                        {
                        		String school = getValues(rs040,"stschool");
			                	String edate = blanks.substring(131,139);
			                	String ldate1 = blanks.substring(184,192).trim();
			                	String calCode = blanks.substring(196,199).toString();
			                	if(ldate1.equals("")) ldate1 = getEndDate(calCode);
			                	boolean migrant = getStuProg(this.sidno,school,edate,calCode,ldate1);
                        	
                            if(homelessCBX.isSelected()){
                            	String myHome = blanks.substring(209,210);
                            	String myLunch = blanks.substring(160,161);
                            	if(myHome.equals("1")||myHome.equals("2")||
                            					myHome.equals("3")||myHome.equals("4")){
                            		blanks.replace(160, 161, "1");
                                        
                            		if(myLunch.equals(" ")){
                            			Vector rowv = new Vector();
                            			rowv.add(getValues(rs040,"stsidno"));
                            			rowv.add(getValues(rs040,"stssn"));
                            			rowv.add(getValues(rs040,"stlname"));
                            			rowv.add(getValues(rs040,"stfname"));
                            			rowv.add(StringUtil.scrub(rs040.getString("stschool")));
                            			rowv.add("Homeless");
                            			lunch_homelessV.add(rowv);
                            		}
                            	}
                            	
                            	if(migrant){
                            		blanks.replace(160, 161, "1" );
                                        
                            		if(myLunch.equals(" ")){
                            			Vector rowv = new Vector();
                            			rowv.add(getValues(rs040,"stsidno"));
                            			rowv.add(getValues(rs040,"stssn"));
                            			rowv.add(getValues(rs040,"stlname"));
                            			rowv.add(getValues(rs040,"stfname"));
                            			rowv.add(StringUtil.scrub(rs040.getString("stschool")));
                            			rowv.add("Migrant");                            			
                            			lunch_homelessV.add(rowv);
                            		}
                            	}
                            }
                            if(blanks.length() != 500 ) {if(debug)System.out.println("rs040 Length Error1: " + blanks.length() + "\n"); if(debug)System.out.println("write: " + blanks.toString().trim());}
                            break;
                        }

                        case 210:
                        {
                        	//Home Based Student Code: the enrolled school, the transfer-from school or district+"999"
                        	String sidno = getValues(rs040,"stsidno");
                        	String sch = getValues(rs040,"stschool");
							getValues(rs040,"grade");
							String hbsc_default = district+"999";
							String hbsc = hbsc_default;
							String transFrom = "";
							if(debug) System.out.println("-------Homebased:"+sidno+"-------");
                        	
                        	String tempFrom = rs040.getString("sttransfrom");
                        	if(debug) System.out.println("<TRANSFROM>"+tempFrom);
                        	if (tempFrom == null || tempFrom.equals("")){}//do nothing
                        	else {
                        		String firstSix = "";
                        		try{
                        			firstSix = tempFrom.substring(0,6);
                       			} catch(Exception e) { 
                       				//do nothing			
                       			}                       			
                        		if (isNumbers(firstSix )){
                        			transFrom = firstSix;
                        			String mySchool = firstSix.substring(0,3);
                        			try{
                        				int aSchool = Integer.parseInt(firstSix.substring(0,3));
	                        			if (aSchool > 399){
	                        				mySchool = "310";
	                        			}
                        			} catch(Exception e){}
                        						
                        		} else {
                        			transFrom="";
                        		}
                        	}
                    		
                    		boolean found = false; 
                    		if (blanks.substring(206,207).equals("3")){
                	    	schoolProgPD.beforeFirst();
		        				while (schoolProgPD.next()){
		        					if (schoolProgPD.getString("spschool").equals(sch)){
					        			if(schoolProgPD.getString("spprograms").contains("45")){
					        				hbsc = district+sch;
					        				blanks.replace(offset040[j], offset040[j] + 6, hbsc);
					        				if(debug) System.out.println("Adding HBSC 1: "+hbsc);
					        			} else if (!transFrom.equals("")){
					        				blanks.replace(offset040[j], offset040[j] + 6, transFrom);
					        				if(debug) System.out.println("Adding HBSC 2: "+transFrom);
					        			} else {
					        				blanks.replace(offset040[j], offset040[j] + 6, hbsc_default);
					        				if(debug) System.out.println("Adding HBSC 3: "+hbsc_default);
					        			}
					        			found = true;
					        			break; 
					        		}
					        	}
		        				
		        				if(!found){
		        					blanks.replace(offset040[j], offset040[j] + 6, hbsc_default);
		        					if(debug) System.out.println("Adding HBSC 4: "+hbsc_default);
		        				}
                    		}
		        				
	        				//alternative sites send the transfer-from school unless that is an alternative site too
	        				try {
			        				if (isAltSite(this.district+sch)){			        					
			        					if(debug) System.out.println("<TRANSFROM>*"+transFrom+"*");
			        					if (transFrom == null || transFrom.equals("") || isAltSite(transFrom) ){
			        						blanks.replace(offset040[j], offset040[j] + 6, hbsc_default);
			        						if(debug) System.out.println("Adding HBSC 6: "+hbsc_default);
			        					} else {
			        						blanks.replace(offset040[j], offset040[j] + 6, transFrom);
				        					if(debug) System.out.println("Adding HBSC 5: "+transFrom);
			        					}
			        				} else if(debug) System.out.println("["+this.district+sch+"] not an Alt Site");
	        				}catch(Exception e){
	        					e.printStackTrace();
	        				}
                		if(debug) System.out.println("-------Homebased:"+sidno+"-------");
                        break;
                        }
                            
                        default: 
                        	if(debug) System.out.println("<offset> "+j+":"+blanks.toString());
                        	String temp = StringUtil.scrub(rs040.getString((j+1)));
                            blanks.replace(offset040[j], offset040[j] + temp.length(), temp);
                            break;
                    }//end switch

                }//end overwrite fields loop

                if(debug)System.out.println("<lookatmedone> "+blanks.length()+":"+blanks);
                if(debug)System.out.println("<lang> *"+blanks.substring(199, 206).toString()+"*:"+rs040.getString("stlanguagecode")+":"+rs040.getString("engProf")+":"+rs040.getString("stlepsource"));
                
                //overwrite the language code with the student's language code
                if(!StringUtil.scrub(blanks.substring(199, 202)).equals(rs040.getString("stlanguagecode")) ){
                	blanks.replace(199, 202, rs040.getString("stlanguagecode"));
                }
                
                if(blanks.length() != 500 ) 
                    {if(debug)System.out.println("rs040 Length Error3: " + blanks.length() + "\n"); if(debug)System.out.println("write: " + blanks.toString().trim());}
                
                if(!StringUtil.scrub(blanks.substring(199, 202)).equals("034") ){
                   	 try{
                   	 	String llaa = rs040.getString("engProf");
                   	 	llaa = llaa+(StringUtil.scrub(rs040.getString("stlepsource")).equals("") ? "  " : StringUtil.scrub(rs040.getString("stlepsource")) );
                   	 	if(debug)System.out.println("<lang3> "+llaa.length()+":"+llaa);
                   	 	blanks.replace(202, 206, llaa );
                   	 }catch(Exception e){
                 		e.printStackTrace();
                 	}
               	 }else {
               		 blanks.replace(202, 206, "01  ");
               	 }
                
                if(debug)System.out.println("<lang2> *"+blanks.substring(199, 206).toString()+"*:"+rs040.getString("stlanguagecode")+":"+rs040.getString("engProf")+":"+rs040.getString("stlepsource"));
                if(blanks.length() != 500 )
                    {if(debug)System.out.println("rs040 Length Error4: " + blanks.length() + "\n"); if(debug)System.out.println("write: " + blanks.toString().trim());}
                
                boolean engNum = isNumber(blanks.substring(202, 204).toString());
                if ( !engNum || (!blanks.substring(202, 204).toString().equals("01") && 
                        !blanks.substring(202, 204).toString().equals("02") &&
                        !blanks.substring(202, 204).toString().equals("03")) ) {           
                    try{
                        String invalidcode = blanks.substring(202, 204).toString();
                        blanks.replace(202,206,"01  ");                                         
                        taskOutput.append("ERROR: Invalid LEP code: "+invalidcode +"\n"
                                        			+"LEP code will be Transmitted as 01 until this Student's Primary\n"
                                        			+"Language Code or LEP Code is updated. Please investigate:\n"
                                        			+"  " +blanks.substring(10, 65).trim()+"          "
                                        			+ blanks.substring(68,83).trim()
                                        			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                        			+"\n");

                     rowV = new Vector(1, 1);
                     rowV.add(blanks.substring(10, 19)); //SIDNO
                     rowV.add(blanks.substring(27,36)); //SSN
                     rowV.add(blanks.substring(45,65)); //LNAME
                     rowV.add(blanks.substring(65,68)); //MI
                     rowV.add(blanks.substring(68,83)); //FNAME
                     rowV.add(blanks.substring(83,98)); //SUFFIX
                     rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                     rowV.add(""); //GRADE
                     rowV.add("Invalid LEP code "+invalidcode+"!");//message
                     errorV.add(rowV);
                     errorCount++;
                     if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                    	 ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                     else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }                     
                    }catch(Exception pe){
                        pe.printStackTrace();
                        System.out.println("Exception in write040()"+pe);
                    }
                }
                
                if(!engNum || blanks.substring(202, 204).toString().equals("03") ){ 
                    try{
                        String invalidcode = blanks.substring(202, 204).toString();
                        blanks.replace(202, 204, "02");
                        taskOutput.append("ERROR: Discontinued LEP code: "+invalidcode +"\n"
                                        			+"LEP code will be Transmitted as 02 until this Student's Primary\n"
                                        			+"Language Code or LEP Code is updated. Please investigate:\n"
                                        			+"  " +blanks.substring(10, 65).trim()+"          "
                                        			+ blanks.substring(68,83).trim()
                                        			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                        			+"\n");
                     rowV = new Vector(1, 1);
                     rowV.add(blanks.substring(10, 19)); //SIDNO
                     rowV.add(blanks.substring(27,36)); //SSN
                     rowV.add(blanks.substring(45,65)); //LNAME
                     rowV.add(blanks.substring(65,68)); //MI
                     rowV.add(blanks.substring(68,83)); //FNAME
                     rowV.add(blanks.substring(83,98)); //SUFFIX
                     rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                     rowV.add(""); //GRADE
                     rowV.add("Discontinued LEP code "+invalidcode+"!");//message
                     errorV.add(rowV);
                     errorCount++;
                     if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                    	 ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                     else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }                     
                    }catch(Exception pe){
                        pe.printStackTrace();
                        System.out.println("Exception in write040()"+pe);
                    }
                }
                
                if(blanks.substring(199, 202).equals("034") && blanks.substring(202, 204).equals("02") ){ 
                    try{
                        blanks.replace(202,206,"01  ");

                        taskOutput.append("ERROR: LEP Student with Primary Language Code 034(English):\n" 
                                        			+"LEP code will be Transmitted as 01 until this Student's Primary\n"
                                        			+"Language  Code or LEP Code is updated. Please investigate:\n"
                                        			+"  " +blanks.substring(10, 65).trim()+"          "
                                        			+ blanks.substring(68,83).trim()
                                        			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                        			+"\n");
                     rowV = new Vector(1, 1);
                     rowV.add(blanks.substring(10, 19)); //SIDNO
                     rowV.add(blanks.substring(27,36)); //SSN
                     rowV.add(blanks.substring(45,65)); //LNAME
                     rowV.add(blanks.substring(65,68)); //MI
                     rowV.add(blanks.substring(68,83)); //FNAME
                     rowV.add(blanks.substring(83,98)); //SUFFIX
                     rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                     rowV.add(""); //GRADE
                     rowV.add("LEP Student with Language Code 034(Engl.)");//message
                     errorV.add(rowV);
                     errorCount++;
                     if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                    	 ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                     else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }                     
                    }catch(Exception pe){
                        pe.printStackTrace();
                        System.out.println("Exception in write040()"+pe);
                    }
                }

                //grade 24 needs a Pre-K funding source at 158-160
                if(blanks.substring(141, 143).equals("24")&&
                        blanks.substring(158, 160).trim().equals("") ){
                    try{
                        taskOutput.append("ERROR: Pre-K Funding Source code required for Grade 24:\nPlease investigate:\n" 
                                        			+"  " +blanks.substring(10, 65).trim()+"          "
                                        			+ blanks.substring(68,83).trim()
                                        			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                        			+"\n");
                     rowV = new Vector(1, 1);
                     rowV.add(blanks.substring(10, 19)); //SIDNO
                     rowV.add(blanks.substring(27,36)); //SSN
                     rowV.add(blanks.substring(45,65)); //LNAME
                     rowV.add(blanks.substring(65,68)); //MI
                     rowV.add(blanks.substring(68,83)); //FNAME
                     rowV.add(blanks.substring(83,98)); //SUFFIX
                     rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                     rowV.add(""); //GRADE
                     rowV.add("Pre-K Funding Source code required for Grade 24");//message
                     errorV.add(rowV);
                     errorCount++;
                     if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                    	 ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                     else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }                     
                    }catch(Exception pe){
                        pe.printStackTrace();
                        System.out.println("Exception in write040()"+pe);
                    }
                }
                
                //Pre-K experience code at 220-222
                if(rs040.getString("grade").startsWith("00") || rs040.getString("grade").startsWith("25")) {
                    if(this.district.equals("052")) {
                        if(blanks.substring(220,222).equals( "  ")) {                        
                            taskOutput.append("ERROR: Pre-K Experience code required for Grade 25:\nSIDNO: "+blanks.substring(10,19)
                                    			+ "LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                    			+"\n");
                            
                         rowV = new Vector(1, 1);
                         rowV.add(blanks.substring(10, 19)); //SIDNO
                         rowV.add(blanks.substring(27,36)); //SSN
                         rowV.add(blanks.substring(45,65)); //LNAME
                         rowV.add(blanks.substring(65,68)); //MI
                         rowV.add(blanks.substring(68,83)); //FNAME
                         rowV.add(blanks.substring(83,98)); //SUFFIX
                         rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                         rowV.add(""); //GRADE
                         rowV.add("Pre-K Experience code required for Grade 25.");//message
                         errorV.add(rowV);
                         errorCount++;
                        }
                    }else if(blanks.substring(220,222).equals( "  ")) {                      
                            taskOutput.append("ERROR: Pre-K Experience code required for Grade 25:\nSending as code 07:\n SIDNO: "+blanks.substring(10,19)
                                    			+ "LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                    			+"\n");
                            
                           	 rowV = new Vector(1, 1);
                           	 rowV.add(blanks.substring(10, 19)); //SIDNO
                           	 rowV.add(blanks.substring(27,36)); //SSN
                           	 rowV.add(blanks.substring(45,65)); //LNAME
                           	 rowV.add(blanks.substring(65,68)); //MI
                           	 rowV.add(blanks.substring(68,83)); //FNAME
                           	 rowV.add(blanks.substring(83,98)); //SUFFIX
                           	 rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                           	 rowV.add(""); //GRADE
                           	 rowV.add("Pre-K Experience code required for Grade 25. Sending 07");//message
                           	 errorV.add(rowV);
                           	 errorCount++;
                           	 blanks.replace(220, 222, "07");
                    }//end district check
                }
                
                if(blanks.length() != 500 ) {
                    if(debug)System.out.println("rs040 Length Error: " + blanks.length() + "\n");
                    if(debug)System.out.println("write: " + blanks.toString().trim());
                }
                
                //Build buffer to tell user where to look if he gets an error
                studentData.replace(0, studentData.length(),
                												blanks.substring(10, 19) + " " +
							                                    blanks.substring(45, 65)+", "+
							                                    blanks.substring(68, 83)+
							                                    " LEA: " + blanks.substring(125, 131)+" Entry Date: "+
							                                    StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool"))+
							                                    " Exit Date: "+blanks.substring(184, 192) );
                
                if(debug) System.out.println(studentData.toString());
                Date startD, endD;
                
                try{
                	startD = dateFormat.parse(blanks.substring(131,139));
                }catch(Exception ex){
                	try {
                		startD = df.parse(getStartDate(blanks.substring(196, 199)));
                	}catch(Exception startEx){startD = new Date();}
                }
                
                try{
                	endD = dateFormat.parse(blanks.substring(184, 192));                     	
                } catch (Exception ex2){
                	try {
                		endD = df.parse(getEndDate(blanks.substring(196, 199)));
                	}catch(Exception endEx){endD = new Date();}
                }
                
                //Reset our entry_exit_dates_hmp if the sidno changes
                if(!blanks.substring(10, 19).equals(lastStuSidno.toString())) { 
                	lastStuSidno.replace(0, lastStuSidno.length(), blanks.substring(10, 19));
                	entry_exit_dates_hmp.clear();
                	entry_exit_dates_hmp.put(blanks.substring(125,131), new Vector(5));
                	studentMasterOverlaps.clearDates();
                }
                
                //Make sure to put new schools in HashMap!	
                if(!entry_exit_dates_hmp.containsKey(blanks.substring(125,131))) {entry_exit_dates_hmp.put(blanks.substring(125,131), new Vector(5));}
                
                //Add in current entry/exit date pair
                ((Vector)entry_exit_dates_hmp.get(blanks.substring(125,131))).add(new String [] {
                		blanks.substring(131,139),
                		blanks.substring(184,192).trim().equals("") ? asOfDate_noSlashes : blanks.substring(184,192)} );
                
                studentMasterOverlaps.addDates(startD, endD, studentData.toString(), "Enrollment/Exit",rs040.getString("stschool"),"");
                
                //Only write the 010 Record once per student.            	
                if (!wrote010rec ){
	                runningCount++;
	                count010++;
	                recordsRunLBL.setForeground(Color.black);
	                recordsRunLBL.setText("Records processed: " + runningCount);
	                
	                if(!checkBoxArray[2].isSelected() && changeSSN){
	                    //check for changed SSN
	                    if( !rs010.getString("Reassigned ID").trim().equals("") || 
	                    		!rs010.getString("Reassigned ID").equals(" ")   ) {
	                        getNewSSN(rs010.getString("Local ID"));
	                    }                        
	                }
	                
	                if(!((String)sisWebCBX.getSelectedItem()).equals("1011")){
	                	
	                	String myNew010 = blanks010.toString();
	                	if(!((String)sisWebCBX.getSelectedItem()).equals("1516") &&
	                			!((String)sisWebCBX.getSelectedItem()).equals("1617")){
	                		myNew010 = myNew010.substring(0, 6)+myNew010.substring(7, 19)+myNew010.substring(27, 108)+
				    					myNew010.substring(114, 122)+myNew010.substring(124, 140);
	                	} else {
	                		
	                		String theNew010 = myNew010.substring(0,6) + myNew010.substring(7,19);
	                		String social = StringUtil.scrub(rs010.getString("ststateid"));
	                		if (social!= null && social.length() < 10){
	                			social = social + getBlanks(10 - social.length());
	                		}
	                		theNew010 = theNew010 + social + getBlanks(8);
	                		//first 3 letters of the last name
	                		String lname = StringUtil.scrub(rs010.getString("last"));
	                		if(lname.length() > 0){lname = lname.replace("`", "'");}
	                		if( lname.length() > 3 ){ lname = lname.substring(0, 3);
	                		} else if( lname.length() < 3) {lname = lname + getBlanks(3-lname.length());}
	                		theNew010 = theNew010 + lname + getBlanks(20);
	                		//first initial
	                		theNew010 = theNew010 + StringUtil.scrub(rs010.getString("first")).substring(0,1) + getBlanks(31);
	                		//day of birth
	                		java.sql.Date birthDate = rs010.getDate("stbirthdate");
	                		Date dob = birthDate == null ? null : new Date(birthDate.getTime());
	                		if (dob != null){
		                		SimpleDateFormat sdf = new SimpleDateFormat("dd");
		                		theNew010 = theNew010 + sdf.format(dob) + getBlanks(4);
	                		} else {theNew010 = theNew010 + getBlanks(6);}
	                		theNew010 = theNew010 + StringUtil.scrub(rs010.getString("gender")) + getBlanks(1);
	                		theNew010 = theNew010 + myNew010.substring(114,122);
	                		theNew010 = theNew010 + myNew010.substring(124,140);
	                		myNew010 = theNew010;
	                	}
                			
                		outPutFile.write(myNew010 );
                		if(debug)System.out.println("<SIS010-OLD> "+blanks010.toString());
                		if(debug)System.out.println("<SIS010-NEW> "+myNew010);
                		myNew010 = null;
	                }
	                else if (((String)sisWebCBX.getSelectedItem()).equals("1011")){
	                	String myNew010 = blanks010.toString();
                		myNew010 = myNew010.substring(0, 6)+myNew010.substring(7, 19)+myNew010.substring(27, 108)+
			    					myNew010.substring(114, 122)+myNew010.substring(124, 140);
                		outPutFile.write(myNew010 );
                		if(debug)System.out.println("<SIS010-1011> "+myNew010);
                		myNew010 = null;
	                }//end if $#1011 version
	                else {
		                outPutFile.write(blanks010.toString());
		                if(debug)System.out.println("<SIS010-OLD> "+blanks010.toString());
	                }

	                writeln2SIS();
	                lastSidno = this.sidno;
	                lastLeaveDate = leaveDate;
	                if(lastLeaveDate.length() > 6) { lastLDate = lastLeaveDate; }
	
                wrote010rec = true;}

                //write records and increment running counters
                runningCount++;
                count040++;
                recordsRunLBL.setText("Records processed: " + runningCount);
                
                //set spec code from the sped file
                if(jspedExists){
                    if(myJSped.isSpedStudent(rs040.getString("stssn"))) blanks.replace(143, 144, "1");
                    if(myJSped.isGiftedTalented(rs040.getString("stssn"))) blanks.replace(143, 144, "2"); //Gifted                	                	
                }
                
                if(!checkBoxArray[2].isSelected() && changeSSN){
	                //overwrite with the replaced ssn.
	                if( replacedSSNV.indexOf(rs040.getString("stsidno")) > -1  &&
	                		!oSSN.equals("") &&
	                		!nSSN.equals("") &&
	                		!oSSN.equals(nSSN) ){
	                    blanks.replace(27, 27+oSSN.length(), oSSN);
	                }
                }

                //depending on which option the user selects, we will write the fields.
                if (write2file){ 
	                
	                if(((String)sisWebCBX.getSelectedItem()).equals("1516") || 			
	                		((String)sisWebCBX.getSelectedItem()).equals("1617")){
		                
		                String myNew040 = blanks.toString();
		                if(debug)System.out.println(blanks.toString());
		                String social = StringUtil.scrub(rs010.getString("ststateid"));
		        		if (social!= null && social.length() < 10){
		        			social = social + getBlanks(10 - social.length());
		        		}
		        		myNew040 = myNew040.substring(0, 6)+"040"+blanks010.substring(10, 19)+
		        		   					social+myNew040.substring(114, 122)+myNew040.substring(125, 128)+
		        		   					rs040.getString("stschool").trim()+myNew040.substring(131, 144)+
		        		   					myNew040.substring(154, 161)+
		        		   					myNew040.substring(184, 207)+myNew040.substring(208, 226);
	                	if(debug)System.out.println("<ECODE> "+myNew040.substring(50,52));
	                	if(E12C4CBX.isSelected() && myNew040.substring(50,52).equals("E1")){
	                		myNew040 = myNew040.substring(0, 50)+"C4"+myNew040.substring(52);
	                	}
	                	if(debug)System.out.println("<SIS040--OLD>"+blanks.toString());
		                if(debug)System.out.println("<SIS040-1516>"+myNew040);
		                
		                outPutFile.write(myNew040 );
		                myNew040=null;
	                }//end 1516
	                else {
			                if(((String)sisWebCBX.getSelectedItem()).equals("1213") ||
			                	_NEW_FORMAT){
								String myNew040 = blanks.toString();
			                	if(debug)System.out.println(blanks.toString());
			                	myNew040 = myNew040.substring(0, 6)+"040"+blanks010.substring(10, 19)+
			                						blanks010.substring(27, 36)+myNew040.substring(114, 122)+
			                						myNew040.substring(125, 144)+
			                						myNew040.substring(154, 161)+
			                						myNew040.substring(184, 226);
			                	myNew040 = myNew040.substring(0, 38)+rs040.getString("stschool").trim()+myNew040.substring(41);
			                	if(debug)System.out.println("<SIS040-NEW>"+myNew040);
								outPutFile.write(myNew040 );
								myNew040=null;
							}
			                else if(((String)sisWebCBX.getSelectedItem()).equals("1112")){
			                	String myNew040 = blanks.toString();
			                	if(debug)System.out.println(blanks.toString());		                	
			                	myNew040 = myNew040.substring(0, 6)+"040"+blanks010.substring(10, 19)+
			                						blanks010.substring(27, 36)+myNew040.substring(114, 122)+
			                						myNew040.substring(125, 144)+
			                						myNew040.substring(154, 161)+
			                						myNew040.substring(184, 225);
			                	myNew040 = myNew040.substring(0, 38)+rs040.getString("stschool").trim()+myNew040.substring(41);
						                if(debug)System.out.println("<SIS040-1112>"+myNew040);
						                outPutFile.write(myNew040 );
						                myNew040=null;
					    	}//end 1112 
			                else if(((String)sisWebCBX.getSelectedItem()).equals("1011")){
			                	String myNew040 = blanks.toString();
			                	if(debug)System.out.println(blanks.toString());
			                	myNew040 = myNew040.substring(0, 6)+"040"+blanks010.substring(10, 19)+
			                						blanks010.substring(27, 36)+myNew040.substring(114, 122)+
			                						myNew040.substring(125, 144)+
			                						myNew040.substring(154, 161)+
			                						myNew040.substring(184, 220);
			                	myNew040 = myNew040.substring(0, 38)+rs040.getString("stschool").trim()+myNew040.substring(41);
					                if(debug)System.out.println("<SIS040-1011>"+myNew040);
					                outPutFile.write(myNew040 );
					                myNew040=null;					                    
							} else {
				                if(debug)System.out.println("<SIS040-OLD>"+blanks.toString());
				                outPutFile.write(blanks.toString());
			                }
		                
	                }//end else all other versions of the SIS file
	                
	                writeln2SIS();
                }//end write2file
                
        } catch (SQLException e) {
            e.printStackTrace();
            String msg = "SQL Error in SIS040 sidno "+rs040.getString("stsidno")+": "+e+"\n";
            
            task.setMessage(msg);
            	JOptionPane.showMessageDialog(this, msg, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
            	return false;
        }
        }catch(Exception ex){
            ex.printStackTrace();
            String sidno="";
            try{
                sidno = StringUtil.scrub(rs040.getString("stsidno"));
            }catch(Exception ee) {ee.printStackTrace();}
            
            JOptionPane.showMessageDialog(this, "Error writing SIS040 data ("+sidno+")"+ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        //Write Sidno SSN errors to error log
        try {

            if(sidnoErrorsHashTable.containsKey(rs040.getString("stssn")) ) {
                if ( !sidnoErrorsHashTable.get(rs040.getString("stssn")).toString().startsWith(rs040.getString("stsidno")) ) {
                    taskOutput.append("ERROR: Student SSN with more than one SIDNO number:\n" 
                                    			+"  " +blanks.substring(10, 65).trim()+"          "
                                    			+ blanks.substring(68,83).trim()
                                    			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                    			+"  "+ (String)sidnoErrorsHashTable.get(rs040.getString("stssn")) +"\n"
                                    			+"\n");
                                                	 
                     rowV = new Vector(1,1);
                     rowV.add(blanks.substring(10, 19)); //SIDNO
                     rowV.add(blanks.substring(27,36)); //SSN
                     rowV.add(blanks.substring(45,65)); //LNAME
                     rowV.add(blanks.substring(65,68)); //MI
                     rowV.add(blanks.substring(68,83)); //FNAME
                     rowV.add(blanks.substring(83,98)); //SUFFIX
                     rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                     rowV.add(""); //GRADE
                     rowV.add("Student SSN with more than one SIDNO number.");//message
                     errorV.add(rowV);
                     errorCount++;
                     if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                    	 ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                     else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }
                     
                }
                
            }
            else { 
                sidnoErrorsHashTable.put(rs040.getString("stssn"), rs040.getString("stsidno").trim()+"          "+
                                			rs040.getString("stssn")+"         " +
                                			rs040.getString("stlname").trim()+"          "+
                                			rs040.getString("stfname").trim() + "      "+
    										"School-"+rs040.getString("stschool") );
            }
        } catch(SQLException sq) {
            sq.printStackTrace();
            task.setMessage("SQL Error in Sidno/SSN Table: "+sq+"\n");
            JOptionPane.showMessageDialog(this, "SQL Error in Sidno/SSN method!\n"+sq, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
        }
    
        return true;

    }

    private String getBlanks(int numBlanks) {
        String blank = "";
        for (int i = 0; i < numBlanks; i++) {
            blank += " ";
        }
        return blank;
    }

    private boolean getCEP(String school) {
        boolean isCEP = false;

        try {
            // Only the key's presence counts; the stored value is ignored.
            if (_HAS_CEP.containsKey(school)) {
                isCEP = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCEP;
    }

    private void writeSIS050(String sidno) {
        if (debug) {
            System.out.println("-----SIS050(" + sidno + ")<start>-----");
        }

        try {
            String start = "SIS" + StringUtil.scrub(district) + "050";
            String sidno050 = StringUtil.rPad(sidno," ",9);
            String ssn050 = StringUtil.scrub(rs010.getString("State ID"));

            String year050 = session;
            //1516 and 1617 send ststateid, padded to 10
            if (((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                ssn050 = StringUtil.scrub(rs010.getString("ststateid"));
                // Pads to 10 characters only. An ID longer than 10 is passed through at its full
                // length.
                if (ssn050 != null && ssn050.length() < 10) {
                    ssn050 = ssn050 + getBlanks(10 - ssn050.length());
                }
            }
            if (debug) {
                System.out.println("<size> " + stu050Vec);
            }

            HashMap prevRec = new HashMap();
            // Each distinct entry of stu050Vec writes one 050 line. Repeats are skipped through
            // prevRec, and the first occurrence sets the output order.
            if (stu050Vec.size() > 0) {
                for (int i = 0; i < stu050Vec.size(); i++) {
                    if (!prevRec.containsKey((String)stu050Vec.get(i))) {
                        prevRec.put((String)stu050Vec.get(i), true);
                        String temp = start + sidno050 + ssn050 + year050 + StringUtil.scrub((String)stu050Vec.get(i));
                        if (debug) {
                            System.out.println("<SIS050> " + temp);
                        }
                        outPutFile.write(temp);
                        writeln2SIS();
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (debug) {
            System.out.println("-----SIS050(" + sidno + ")<end>-----");
        }
    }

    /**
     * write student data to SISWEBFILE format
     */
    private void writeSIS120() {
        if (debug) {
            System.out.println("in writeSIS120");
        }
        try {
            String start = "SIS" + StringUtil.scrub(district) + "120";
            String sidno120 = StringUtil.rPad(rs010.getString("Local ID")," ",9);
            String ssn120 = StringUtil.scrub(rs010.getString("State ID"));

            String year120 = session;
            // Commas are turned into spaces before formatting. The result is padded to 50
            // characters.
            String address120 = StringUtil.rPad(StringUtil.sisAddressFormat(StringUtil.scrub(rs010.getString("staddress1911")).replace(",", " "))," ",50);
            String city120 = StringUtil.rPad(StringUtil.sisAddressFormat(StringUtil.scrub(rs010.getString("stcity911")))," ",25);
            String zip120 = StringUtil.rPad(StringUtil.scrub(rs010.getString("stzip911"))," ",9);
            String state120 = StringUtil.rPad(StringUtil.scrub(rs010.getString("ststate911"))," ",2);
            String tempdis = StringUtil.scrub(rs010.getString("stresdistrict"));
            // Keeps the last two characters of the resident district, e.g. "0012" becomes "12". A
            // shorter value is right-padded to two.
            if (tempdis.length() > 2)
                tempdis = tempdis.substring(tempdis.length()-2, tempdis.length());

            String district120 = StringUtil.rPad(tempdis," ",2);

            String military = "N";
            // The student is flagged "Y" when the 911 street address matches the father, mother or
            // guardian address and that person's federal-property flag is "Y". Checks stop at the
            // first match.
            if (StringUtil.scrub(rs010.getString("staddress1911")).equals(StringUtil.scrub(rs010.getString("stfaddress1")))
                    && StringUtil.scrub(rs010.getString("stflivesonfedprop")).equals("Y")) {
                military = "Y";
            }
            else if (StringUtil.scrub(rs010.getString("staddress1911")).equals(StringUtil.scrub(rs010.getString("stmaddress1")))
                    && StringUtil.scrub(rs010.getString("stmlivesonfedprop")).equals("Y")) {
                military = "Y";
            }
            else if (StringUtil.scrub(rs010.getString("staddress1911")).equals(StringUtil.scrub(rs010.getString("stgaddress1")))
                    && StringUtil.scrub(rs010.getString("stglivesonfedprop")).equals("Y")) {
                military = "Y";
            }

            //1516 and 1617 send ststateid, padded to 10
            if (((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                ssn120 = StringUtil.scrub(rs010.getString("ststateid"));
                if (ssn120 != null && ssn120.length() < 10) {
                    ssn120 = ssn120 + getBlanks(10 - ssn120.length());
                }
            }

            String temp = "";
            //1516 and 1617 blank out the street address and city
            if (((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                // For 1516 and 1617, 74 blanks replace the address and city. The 50+24 is one
                // short of the 50+25 used elsewhere, so every later field in these lines sits one
                // column earlier.
                temp = start + sidno120 + ssn120 + year120 + getBlanks(50+24) + zip120 + state120 + district120 + military;
            }
            else {
                temp = start + sidno120 + ssn120 + year120 + address120 + city120 + zip120 + state120 + district120 + military;
            }
            //1415, 1516 and 1617 add a column for the type of school that the presumed resident is attending
            if (((String)sisWebCBX.getSelectedItem()).equals("1415") || ((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                // Appends one more flag: "Y" or "N" from nonDistrictBLDG.
                temp += nonDistrictBLDG(StringUtil.scrub(rs010.getString("stdistrict")), StringUtil.scrub(rs010.getString("stschool")), StringUtil.scrub(rs010.getString("styear")));
            }
            if (debug) {
                System.out.println("<SIS120> " + temp);
            }
        //only send if there is an address...yes your address can be far away but it has to be somewhere
          if (!address120.trim().equals("") && !city120.trim().equals("") && !zip120.trim().equals("")) {
            outPutFile.write(temp);
            writeln2SIS();
          }
          else {
            taskOutput.append("ERROR: Student with missing/incomplete physical address:\n  " + sidno120 + " LEA: " + SET_UP_DISTRICT + rs010.getString("stschool") + "\n\n");
            //create a rowV for errorV
            rowV = new Vector(1,1);
            // These offsets read fixed positions from the blanks buffer, so they depend on that
            // buffer's layout.
            rowV.add(blanks.substring(10, 19));
            rowV.add(blanks.substring(27, 36));
            rowV.add(blanks.substring(45, 65));
            rowV.add(blanks.substring(65, 68));
            rowV.add(blanks.substring(68,83));
            rowV.add(blanks.substring(83,98));
            rowV.add(StringUtil.scrub(rs010.getString("stschool")));
            rowV.add("");
            rowV.add("Student with missing/incomplete address.");
            errorV.add(rowV);
            errorCount++;
          }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is student in a non district bldg, if so then send code: spfacilitytype containing 98
     * @param district String
     * @param school String
     * @param year String
     * @return String
     */
    private String nonDistrictBLDG(String district, String school, String year) {
        String nonB = "N";
        ResultSet rs = null;
        try {
            String sql = "select * from sponsor where spyear=? and spdistrict=? and spschool=?";
            PreparedStatement ps = dlink.prepareStatement(sql,false);
            ps.setString(1, year);
            ps.setString(2, district);
            ps.setString(3, school);
            rs = ps.executeQuery();
            // Only the first matching sponsor row is checked. No row, or any failure, returns "N".
            if (rs.first()) {
                String facType = StringUtil.scrub(rs.getString("spfacilitytype"));
                // A substring match, so any facility type containing "98" (e.g. "198") gives "Y".
                if (facType.contains("98")) {
                    nonB = "Y";
                }
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nonB;
    }

    private PreparedStatement createSIS130() throws Exception{
        // Rows are newest first: by numeric year, then IAP review, then exit date, then recnum,
        // all descending. Only the first row is used by writeSIS130.
        String sql = "select * from st504 where sfdistrict ='"+district+"' and sfsidno=? order by to_number(sfyear,'9999') desc,sfiapreview desc,sfexitdate desc,recnum desc";
        return dlink.prepareStatement(sql, false);
    }

    private void writeSIS130(String sidno, PreparedStatement stmt){
        try{
            stmt.setString(1, sidno);
            if (debug) {
                System.out.println("<writeSIS130> " + stmt.toString());
            }
            ResultSet rs = stmt.executeQuery();
            // Only the first row is written, so each student gets at most one 130 line.
            if( rs.first() ){
                try{
                    if (debug) {
                        System.out.println("<504 RECNUM> " + rs.getString("recnum"));
                    }
                    String start = "SIS" + StringUtil.scrub(district) + "130";
                    String sidno130 = StringUtil.rPad(rs010.getString("Local ID")," ",9);
                    String ssn130 = StringUtil.scrub(rs010.getString("State ID"));
                    String year130 = session;
                    String IAPDate = StringUtil.rPad(rs.getDate("sfiapreview")==null? "" : dateFormat.format(rs.getDate("sfiapreview"))," ",8);
                    Date lastEDate = rs.getDate("sfevaldate") == null ? rs.getDate("sfinitevaldate") : rs.getDate("sfevaldate");
                    java.sql.Date exitDate = rs.getDate("sfexitdate");
                    GregorianCalendar exitGC = new GregorianCalendar();
                    Integer startyr = 0;
                    try {
                        // Expects the session as two four-digit years, e.g. "20162017". If it is
                        // shorter, startyr stays 0 and every exit date counts as after the start.
                        String tempyr = session.substring(0, 4);
                        startyr = Integer.parseInt(tempyr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    GregorianCalendar startGC = new GregorianCalendar(startyr, 6, 1);
                    //if there is no exit code and there is an exit date use the default of 99
                    String exit504 = (rs.getString("sfexitcode") != null && !StringUtil.scrub(rs.getString("sfexitcode")).equals("")) || exitDate == null ? StringUtil.rPad(StringUtil.scrub(rs.getString("sfexitcode"))," ",2) : "99";
                    if (exitDate != null) {
                        exitGC.setTimeInMillis(exitDate.getTime());
                        //don't write if it was bad data and exit date is before start of school
                        if (exitGC.before(startGC)) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String msg = "<130> Not sending 504. Exit date before start of school: " + sdf.format(exitGC.getTime());
                            if (debug) {
                               System.out.println(msg);
                            }
                            return;
                        }
                    }
                    String lastEval = lastEDate == null ? "        " : StringUtil.rPad(dateFormat.format(lastEDate)," ", 8);
                    //if the last eval date is between 6/30/session and 7/1/session then blank out the IAPdate
                    Date startD = dateFormat.parse("0630" + session.substring(0, 4));
                    Date endD = dateFormat.parse("0701" + session.substring(4));

                    if (lastEDate == null || (lastEDate.after(startD) && lastEDate.before(endD))) {
                        if (debug) {
                            System.out.println("<130> changing IAP:" + IAPDate + " last eval:" + lastEval + " start:" + "0630" + session.substring(0, 4) + " end:" + "0701" + session.substring(4));
                        }
                        IAPDate = "        ";
                    }
                    String disabilities = StringUtil.scrub(rs.getString("sfdisabilities"));
                    if (debug) {
                        System.out.println("<504 DIS> " + disabilities);
                    }
                    String dis1 = "  "; String dis2 = "  "; String dis3 = "  ";
                    String dis4 = "  "; String dis5 = "  "; String dis6 = "  "; String dis7 = "  ";

                    StringTokenizer stz = new StringTokenizer(disabilities, ",");
                    if (debug) {
                        System.out.println("<504 tokenizer> " + stz.countTokens());
                    }
                    // nextToken throws once the tokens run out; the empty catch then leaves that
                    // slot as two blanks. Tokens past the seventh are ignored.
                    try {
                        dis1 = get504Code(stz.nextToken(), mmt504); //leftcode=rightcode
                    } catch (Exception e) {
                    }
                    try {
                        dis2 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }
                    try {
                        dis3 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }
                    try {
                        dis4 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }
                    try {
                        dis5 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }
                    try {
                        dis6 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }
                    try {
                        dis7 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }

                    // Seven two-digit codes fill at most 14 characters; fewer distinct codes are
                    // right-padded with blanks to keep the width fixed.
                    String temp = StringUtil.rPad(order504Codes(dis1, dis2, dis3, dis4, dis5, dis6, dis7)," ",14);
                    // Exit field is 10 characters: an 8-character MMddyyyy date plus the
                    // 2-character exit code, or 10 blanks when there is no exit date.
                    String exitT = exitDate == null ? "          " : df.format(exitGC.getTime()) + exit504;

                    //1516 and 1617 send ststateid, padded to 10
                    if (((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                        ssn130 = StringUtil.scrub(rs010.getString("ststateid"));
                        if (ssn130 != null && ssn130.length() < 10) {
                            ssn130 = ssn130 + getBlanks(10 - ssn130.length());
                        }
                    }
                    String totalLine = start + sidno130 + ssn130 + year130 + IAPDate + lastEval + temp + exitT;

                    //add mapping for accommodations
                    String accomodations = StringUtil.scrub(rs.getString("sfaccomodations"));

                    String[] accA = accomodations.split(",");
                    String acc1 = "N", acc2 = "N", acc3 = "N",acc4 = "N",acc5 = "N",acc6 = "N",acc7 = "N",acc8 = "N",acc9 = "N";

                    // Sorting changes only the loop order. Each later match overwrites the earlier
                    // value, so for a column with both "B" and "C" codes the one that sorts last
                    // wins.
                    if (accA != null && accA.length > 1) {
                        java.util.Arrays.sort(accA);
                    }
                    for (int i = 0; i < accA.length; i++) {
                        if (debug) {
                            System.out.println("Code["+i+"] " + accA[i]);
                        }
                        String code = accA[i];
                        if (code.equals("D13")) acc2 = "C";
                        if (code.equals("IA14") || code.equals("IB13") || code.equals("IC13") || code.equals("ID12")) acc2 = "B";
                        if (code.equals("E01") || code.equals("H02") || code.equals("H09")) acc3 = "C";
                        if (code.equals("IA34") || code.equals("IB33") || code.equals("IC37") || code.equals("ID32")) acc3 = "B";
                        if (code.equals("IA32") || code.equals("IB31") || code.equals("IC35") || code.equals("ID28")) acc4 = "B";
                        if (code.equals("IA33") || code.equals("IB32") || code.equals("IC36") || code.equals("ID29")) acc5 = "B";
                        if (code.equals("H28")) acc6 = "C";
                        if (code.equals("IA36") || code.equals("IB35") || code.equals("IC39") || code.equals("ID34")) acc6 = "B";
                        if (code.equals("H27")) acc7 = "C";
                        if (code.equals("IA37") || code.equals("IB36") || code.equals("IC40") || code.equals("ID35")) acc7 = "B";
                        if (code.equals("H15")) acc8 = "C";
                        if (code.equals("IA01") || code.equals("IA02") || code.equals("IC01") || code.equals("IC02") || code.equals("IB01") || code.equals("IB02") || code.equals("IB03") || code.equals("ID01")) acc8 = "B";
                        if (code.equals("H15")) acc9 = "C";
                        if (code.equals("IA03") || code.equals("IA04") || code.equals("IC01") || code.equals("IC02")) acc9 = "B";
                    }
                    String accLine = acc1 + acc2 + acc3 + acc4 + acc5 + acc6 + acc7 + acc8 + acc9;
                    // The nine accommodation flags are appended only for 1617.
                    totalLine += ((String)sisWebCBX.getSelectedItem()).equals("1617") ? accLine : "";

                    //only send those with disability codes
                    if (!temp.trim().equals("")) {
                        if (debug) {
                            System.out.println(totalLine);
                        }
                        outPutFile.write(totalLine);
                        writeln2SIS();
                    }


                  }catch (Exception e) {
                    e.printStackTrace();
                  }
              }
            else {
                if (debug) {
                    System.out.println("<writeSIS130> no results");
                }
            }
            try {
                rs.close();
                rs = null;
            } catch (Exception e) {
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * order codes - no dups, ascending order
     */
    private String order504Codes(String code1, String code2, String code3, String code4, String code5, String code6, String code7) {
        String temp = "";
        // Marks an empty or unparsable slot. After the ascending sort these slots come last and
        // are never written.
        int _TEMPVAL = 9999;
        //put codes in an array...sort...then create output
        int[] avec = new int[7];

        try {
            avec[0] = code1 != null && !StringUtil.scrub(code1).equals("") ? Integer.parseInt(code1) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[0] = _TEMPVAL;
        }
        try {
            avec[1] = code2 != null && !StringUtil.scrub(code2).equals("") ? Integer.parseInt(code2) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[1] = _TEMPVAL;
        }
        try {
            avec[2] = code3 != null && !StringUtil.scrub(code3).equals("") ? Integer.parseInt(code3) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[2] = _TEMPVAL;
        }
        try {
            avec[3] = code4 != null && !StringUtil.scrub(code4).equals("") ? Integer.parseInt(code4) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[3] = _TEMPVAL;
        }
        try {
            avec[4] = code5 != null && !StringUtil.scrub(code5).equals("") ? Integer.parseInt(code5) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[4] = _TEMPVAL;
        }
        try {
            avec[5] = code6 != null && !StringUtil.scrub(code6).equals("") ? Integer.parseInt(code6) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[5] = _TEMPVAL;
        }
        try {
            avec[6] = code7 != null && !StringUtil.scrub(code7).equals("") ? Integer.parseInt(code7) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[6] = _TEMPVAL;
        }

        Arrays.sort(avec);
        HashMap previous = new HashMap();

        for (int i = 0; i < avec.length; i++) {
            if (avec[i] != _TEMPVAL) {
                try {
                    // throws when the code has not been seen yet
                    ((Boolean)previous.get(avec[i]<10 ? "0" + avec[i] : "" + avec[i])).booleanValue();
                }
                catch (Exception e) {
                    // Codes below 10 get a leading zero, so 7 becomes "07" and every code is two
                    // characters wide.
                    temp += avec[i] < 10 ? "0" + avec[i] : "" + avec[i];
                    previous.put(avec[i] < 10 ? "0" + avec[i] : "" + avec[i], true);
                }

            }
        }
        if (debug) {
            System.out.println("<504 Sort> in="+code1 + code2 + code3 + code4 + code5 + code6 + code7 +" out="+temp);
        }

        return temp;
    }

    /**
     * get 504 code
     * @param code String
     * @param mmt miscManualTrans
     * @return String
     */
    private String get504Code(String code, miscManualTrans mmt) {
        String temp = "";

        try {
            String tCode = code;
            // A code longer than two characters is cut at the first ":" if it has one. Otherwise
            // its first two characters are kept, so "05 Hearing" becomes "05".
            if (code.length() > 2) {
                if (code.contains(":"))
                    tCode = code.split(":")[0];
                else
                    //get the 2 digit code
                    tCode = code.substring(0, 2);
                    
            }
            if (debug) {
                System.out.println("<get504Code IN> " + tCode);
            }

            String temp1 = StringUtil.scrub(mmt.getTranslatedCodeLeft(tCode));
            try {
                if (debug) {
                    System.out.println("<get504Code trans> " + temp1);
                }

                // A translation that does not parse as an integer returns "". This includes "XX",
                // so the "XX" check below never changes the result.
                Integer.parseInt(temp1);
            }
            catch (Exception e) {
                if (debug) {
                    System.out.println("<get504Code ERR1> " + e.getMessage());
                }
                return temp;
            }
            if (!temp1.equals("XX")) {

                temp = temp1;
            }
        }
        catch (Exception e) {
            if (debug) {
                System.out.println("<get504Code ERR2> " + e.getMessage());
            }
        }
        if (debug) {
            System.out.println("<get504Code OUT> " + temp);
        }
        return temp;
    }

    /**
     * build list of student ids with 504 data that have no exit date or exited after August 1 of the session's start year
     */
    private void build504HM() {
        // Picks students whose 504 record has no exit date or an exit date after August 1 of the
        // session's first year. Blank IDs are skipped when filling the map.
        String sql = "select distinct sfsidno from st504 where (sfsidno is not null or btrim(sfsidno) != '') and (sfexitdate > '" + session.substring(0, 4) + "-08-01' or sfexitdate is null)";
        if (debug) {
            System.out.println("<build504HM> " + sql);
        }
        try {
            ResultSet rs = dlink.executeQuery(sql,false);
            // first() is only used to check for rows; beforeFirst() resets the cursor so the while
            // loop also reads the first row.
            if (rs.first()) {
                rs.beforeFirst();

                while (rs.next()) {
                    String temp = StringUtil.scrub(rs.getString("sfsidno"));
                    if (!temp.equals("")) {
                        has504.put(temp, temp);
                    }
                }
            }
            rs.close();
            rs = null;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets grade or writes into blanks for one spec-code position, using the current rs040 row;
     * rs040 must already sit on a row and blanks must be long enough for the offsets used (up to
     * 225). The noSE1 argument is a copy, so the caller has to take the returned value to see it
     * cleared in case 24.
     */
    private boolean specCode (int index, boolean noSE1, int empId, boolean isSped, boolean jspedExists) throws Exception {
		// Cases can depend on what an earlier call left in the grade field: cases 12-23, 42 and 25
		// test for "201" or a "20"/"24" prefix, which case 24 sets. Changing the order in which
		// indexes are passed changes the result.
		switch(index)
		{
			 case 0:
                     if (!jspedExists){
                        // A grade of "-1" leaves grade unchanged here; otherwise a trailing "1" is
                        // appended, or "351" is used when noGrade35 is false.
                        if(!rs040.getString("grade").equals("-1")){
                            if(noGrade35){
                                grade = rs040.getString("grade")+"1";
                            }else{
                                grade = "351";
                            }
                        }
                     }else if(!rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")){
                        	if(noGrade35){
                                if(isSped) grade = rs040.getString("grade");
                                else grade = rs040.getString("grade")+" ";

                            }else{
                                if(isSped) grade = "351";
                                else grade = "35 ";
                            }
                     }
                    break;
            case 1:
                     if (!jspedExists){
                        // Unlike case 0, this branch does not test for "-1", so it yields "-11"
                        // for that grade.
                        grade=rs040.getString("grade")+"1";
                     }else{
                         if (!isSped){
                            if(!rs040.getString("stldate").trim().equals("")) grade=rs040.getString("grade")+" ";
                         }
                     }
                    break;

			case 2:
                     if (!jspedExists){
                        // Grade "00" maps to a fixed code here and in cases 3-9; other grades keep
                        // their two digits plus a suffix.
                        if (rs040.getString("grade").equals("00")) grade="252";
                        else{ if(!rs040.getString("grade").equals("-1")) grade=rs040.getString("grade")+"2";}
                     }else{
                         if (!isSped){
                             if (rs040.getString("grade").equals("00") && !rs040.getString("stldate").trim().equals("")) grade="25 ";
                             else{if(!rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")) grade=rs040.getString("grade")+" ";}
                         }
                     }
                    break;

			case 3:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
                     if (!jspedExists){
                        if (rs040.getString("grade").equals("00")) grade="251";
                        else{if(!rs040.getString("grade").equals("-1")) grade=rs040.getString("grade")+"1";}
                     }else{
                         if (!isSped){
                             if (rs040.getString("grade").equals("00")&& !rs040.getString("stldate").trim().equals("")) grade="25 ";
                             else{if(!rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")) grade=rs040.getString("grade")+" ";}
                         }
                     }
                    break;

            case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
            case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
            case 42:
                     if (!jspedExists){
                        if (rs040.getString("grade").equals("-1")){
                            // A "201" set earlier by case 24 is kept; any other grade becomes "24
                            // ".
                            if(!grade.equals("201")) grade="24 ";
                            // Columns 158-159 take "09" for index 42, otherwise characters 2 and 3
                            // of the spec code, so the stored code must be at least three
                            // characters long.
                            if(index==42) blanks.replace(158,160,"09");
                            else blanks.replace(158,160,ourSpecCodes.get(index).toString().substring(1,3));

                        }
                     }else{
                        if(isSped){
                            // For this path, blanks is written only when grade is already "201" or
                            // starts with "24".
                            if(grade.equals("201") || grade.startsWith("24")){
                                if(!grade.equals("201")){
                                    if(rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")){
                                        if(noSE1) grade="24 ";
                                    }
                                }
                                if(index==42) blanks.replace(158,160,"09");
                                else blanks.replace(158,160,ourSpecCodes.get(index).toString().substring(1,3));

                            }
                        }else{
                            if (rs040.getString("grade").equals("-1")){
                                if(noSE1 && !rs040.getString("stldate").trim().equals("")) grade="24 ";
                                else{if(!grade.equals("201"))grade="24 ";}
                                if(index==42) blanks.replace(158,160,"09");
                                else blanks.replace(158,160,ourSpecCodes.get(index).toString().substring(1,3));

                            }
                        }
                    }
                    break;
			case 24:
                     if (!jspedExists){
                        if (rs040.getString("grade").equals("-1")) grade="201";
                        else grade=rs040.getString("grade")+" ";
                     }else{
                         if(isSped){
                            if (rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")) grade="201";
                         }else{
                            if (rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")){
                                grade="201";
                                // Only this assignment changes noSE1; it reaches later calls
                                // solely through the return value.
                                noSE1 = false;
                            }else grade=rs040.getString("grade")+" ";
                         }
                    }
                    break;
			case 25:
                     if (!jspedExists){
                        if (rs040.getString("grade").equals("-1")) grade="151";
                        else grade=rs040.getString("grade")+" ";
                     }else{
                         if(isSped){
                             if (rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")) grade="151";
                         }else{
                             // Keeps a grade set by the 20x/24x cases and overwrites anything
                             // else.
                             if (!grade.startsWith("20") && !grade.startsWith("24")) grade="151";
                         }
                     }
                    break;
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("Op1")){
                    // Columns 206, 220-221 and 222-224 are shared by several cases, so when more
                    // than one applies, the last call wins.
                    if(rs040.getString("grade").startsWith("04") || rs040.getString("grade").startsWith("08")) blanks.replace(206,207,"1");
				}else{
                    if (ourSpecCodes.get(index).toString().equalsIgnoreCase("Op2")){
                    }
                }
				break;
            case 43:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM1")){
					//replace if grades are 9,10,11,12
					if (rs040.getString("grade").startsWith("09") ||
					    rs040.getString("grade").startsWith("10") ||
						rs040.getString("grade").startsWith("11") ||
						rs040.getString("grade").startsWith("12")){
						if (debug) System.out.println("Writing OM1 code");
						blanks.replace(206,207,"4");
					}
				}else{
					if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM2")){
                        //replace if grades are 9,10,11,12
						if (rs040.getString("grade").startsWith("09") ||
						    rs040.getString("grade").startsWith("10") ||
							rs040.getString("grade").startsWith("11") ||
							rs040.getString("grade").startsWith("12")){
							if (debug) System.out.println("Writing OM2 code");
							blanks.replace(206,207,"5");					
						}
					}
				}
				break;								
            case 44:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM2")){
                    //replace if grades are 9,10,11,12
					if (rs040.getString("grade").startsWith("09") ||
					    rs040.getString("grade").startsWith("10") ||
						rs040.getString("grade").startsWith("11") ||
						rs040.getString("grade").startsWith("12")){
						if (debug) System.out.println("Writing OM2 code");
						blanks.replace(206,207,"5");					
					}
				}
				break;
            case 45:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM3")){
                    //replace if grades are 08
					if (rs040.getString("grade").startsWith("08")){
						if (debug) System.out.println("Writing OM3 code");
						blanks.replace(206,207,"6");
					}
				}
				break;
            case 46:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM4")){
                    //replace if grades are 09-12
					if (rs040.getString("grade").startsWith("09") ||
					    rs040.getString("grade").startsWith("10") ||
						rs040.getString("grade").startsWith("11") ||
						rs040.getString("grade").startsWith("12")){
						if (debug) System.out.println("Writing OM4 code");
						blanks.replace(206,207,"7");					
					}
				}
				break;
            case 47:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K01")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K01 code");
						blanks.replace(220,222,"01");
					}
				}
				break;
            case 48:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K02")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K02 code");
						blanks.replace(220,222,"02");
					}
				}
				break;
            case 49:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K03")){
                    //replace if grade starts with 00 or 25
                    if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K03 code");
						blanks.replace(220,222,"03");
					}
				}
				break;
            case 50:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K04")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K04 code");
						blanks.replace(220,222,"04");
					}
				}
				break;
            case 51:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K05")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K05 code");
						blanks.replace(220,222,"05");
					}
				}
				break;
            case 52:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K06")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K06 code");
						blanks.replace(220,222,"06");
					}
				}
				break;
            case 53:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K07")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K07 code");
						blanks.replace(220,222,"07");
					}
				}
				break;
            case 54:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("EBG")){
                    // Flag written only when the selected item is not "1213" and _NEW_FORMAT is
                    // false; since _NEW_FORMAT starts true, the else branch blanks column 222
                    // unless it is changed.
                    if (
                            !((String)sisWebCBX.getSelectedItem()).equals("1213")
                        && !_NEW_FORMAT)
                    {
                        String gradeS = rs040.getString("grade");
                        // Shadows the grade field for the rest of this case; the field is not
                        // touched here.
                        int grade = -1;
                        try
                        {
                            // A non-numeric grade, such as a blank one, parses to -1 and so falls
                            // into the warning branch. "-1" does the same.
                            grade = Integer.parseInt(gradeS);
                        }
                        catch (Exception e)
                        {
                            grade = -1;
                        }
                        if (
                                (grade < 13 && grade > 5) 
                            )
                            {
                            if (debug) {
                              System.out.println ("Writing EGB code");
                              System.out.println (blanks.toString ());
                            }
                            blanks.replace (222,223,"Y");
                          }
                        else
                        {
    						// The warning is recorded in three places: the text area, warningV for
    						// the table, and the per-school count. Keep them together so the
    						// totals agree.
    						taskOutput.append ("WARNING: Grade "
    							               + rs040.getString ("grade")
    							               + " incorrectly assigned Everybody Graduates code(6-12). "
    							               + "EGB code not submitted to DOE.\n"
    							               + "  " + blanks.substring (10,84).trim () + "\n\n");
    						// A fresh Vector per warning, because warningV keeps a reference to
    						// each row.
    						rowV = new Vector (1,1);
    						// These substrings read fixed columns of blanks, which must already
    						// hold the student's identity fields.
    						rowV.add (blanks.substring (10,19));//SSN
    						rowV.add (blanks.substring (27,36));//SSID
    						rowV.add (blanks.substring (45,65));//Lname
    						rowV.add (blanks.substring (65,68));//Mname
    						rowV.add (blanks.substring (68,83));//Fname
    						rowV.add (blanks.substring (83,98));//Suffix
    						rowV.add (StringUtil.scrub
                            (rs040.getString ("stschool")));//School
    						// Empty column keeps the message in the same position as in the other
    						// warning rows.
    						rowV.add ("");
    						rowV.add ("Grade " + rs040.getString ("grade")
                            + " incorrectly assigned Everybody Graduates code(6-12).");
    						warningV.add (rowV);
    						warningCount++;
    						//Now for count of site of warnings
    						if (warningSiteRows.containsKey (rs040.getString ("stschool")))
                            {
                                // A new array is stored rather than incrementing in place, since
                                // the stored array may be the shared oneRow. For example, a count
                                // of 1 becomes a new array holding 2.
                                int[] tempRow = new int[1];
                                tempRow [0] =
                                (((int[])
                                (warningSiteRows.get
                                (rs040.getString ("stschool")))) [0]) + 1;
                                warningSiteRows.put
                                (rs040.getString ("stschool"),tempRow);
                            }
                            else
                            {
                                warningSiteRows.put
                                (rs040.getString ("stschool"),oneRow);
                            }
                        }
                    }else{
                        blanks.replace(222,223," ");
                    }
                }
				break;
            case 55:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("ASP")){
                    if (
                            !((String)sisWebCBX.getSelectedItem()).equals("1213")
                        && !_NEW_FORMAT)
                    {
                        String gradeS = rs040.getString("grade");
                        int grade = -1;
                        try
                        {
                            grade = Integer.parseInt(gradeS);
                        }
                        catch (Exception e)
                        {
                            grade = -1;
                        }
                        if (
                                (grade < 13 && grade > 8)
                            )
                            {
                            if (debug) {
                              System.out.println("Writing ASP code");
                              System.out.println(blanks.toString());
                            }
                            blanks.replace(223,224,"Y");
                          }
                        else
                        {
                            taskOutput.append(
                                       "WARNING: Grade "
                                       + rs040.getString("grade")
                                       + " incorrectly assigned ASAP(9-12)."
                            +" ASAP code not submitted to DOE.\n"
                            + "  " + blanks.substring(10, 84).trim() + "\n\n");
                            rowV = new Vector(1, 1);
                            rowV.add(blanks.substring(10, 19)); //SSN
                            rowV.add(blanks.substring(27, 36)); //SSID
                            rowV.add(blanks.substring(45, 65)); //Lname
                            rowV.add(blanks.substring(65, 68)); //Mname
                            rowV.add(blanks.substring(68, 83)); //Fname
                            rowV.add(blanks.substring(83, 98)); //Suffix
                            rowV.add(StringUtil.scrub
                                     (rs040.getString("stschool"))); //School
                            rowV.add("");
                            rowV.add("Grade " + rs040.getString("grade")
                                     + " incorrectly assigned ASAP code(9-12).");
                            warningV.add(rowV);
                            warningCount++;
                            //Now for count of site of warnings
                            if (warningSiteRows.containsKey(rs040.getString(
                                    "stschool")))
                            {
                                int[] tempRow = new int[1];
                                tempRow[0] = ( ( (int[])
                                                 (warningSiteRows.get(rs040.
                                        getString("stschool")))))[0] + 1;
                                warningSiteRows.put(rs040.getString("stschool"),
                                                    tempRow);
                            }
                            else
                            {
                                warningSiteRows.put(rs040.getString("stschool"),
                                                    oneRow);
                            }
                        }
                      }else{
                        blanks.replace(223,224," ");
                    }
                }
				break;
            case 56:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("JAG")){
                    if (
                            !((String)sisWebCBX.getSelectedItem()).equals("1213")
                        && !_NEW_FORMAT)
                    {
                        String gradeS = rs040.getString("grade");
                        int grade = -1;
                        try
                        {
                            grade = Integer.parseInt(gradeS);
                        }
                        catch (Exception e)
                        {
                            grade = -1;
                        }
                        if (
                                (grade < 13 && grade > 5)
                            )
                            {
                            if (debug) {
                              System.out.println("Writing JAG code");
                              System.out.println(blanks.toString());
                            }
                            blanks.replace(224,225,"Y");
                          }
                        else
                        {
                            taskOutput.append(
                                       "WARNING: Grade "
                                       + rs040.getString("grade")
                                       + " incorrectly assigned JAG (6-12)."
                            +" JAG code not submitted to DOE.\n"
                            + "  " + blanks.substring(10, 84).trim() + "\n\n");
                            rowV = new Vector(1, 1);
                            rowV.add(blanks.substring(10, 19)); //SSN
                            rowV.add(blanks.substring(27, 36)); //SSID
                            rowV.add(blanks.substring(45, 65)); //Lname
                            rowV.add(blanks.substring(65, 68)); //Mname
                            rowV.add(blanks.substring(68, 83)); //Fname
                            rowV.add(blanks.substring(83, 98)); //Suffix
                            rowV.add(StringUtil.scrub
                                     (rs040.getString("stschool"))); //School
                            rowV.add("");
                            rowV.add("Grade " + rs040.getString("grade")
                                     + " incorrectly assigned JAG code(6-12).");
                            warningV.add(rowV);
                            warningCount++;
                            //Now for count of site of warnings
                            if (warningSiteRows.containsKey(rs040.getString(
                                    "stschool")))
                            {
                                int[] tempRow = new int[1];
                                tempRow[0] = ( ( (int[])
                                                 (warningSiteRows.get(rs040.
                                        getString("stschool")))))[0] + 1;
                                warningSiteRows.put(rs040.getString("stschool"),
                                                    tempRow);
                            }
                            else
                            {
                                warningSiteRows.put(rs040.getString("stschool"),
                                                    oneRow);
                            }
                        }
                      }else{
                        blanks.replace(224,225," ");
                    }
                }
				break;
			case 57:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM5")){
					//replace if grades are 9,10,11,12
					if (rs040.getString("grade").startsWith("09") ||
						rs040.getString("grade").startsWith("10") ||
						rs040.getString("grade").startsWith("11") ||
						rs040.getString("grade").startsWith("12")){
						if (debug) System.out.println("Writing OM5 code");
						blanks.replace(206,207,"8");
					}else{
						taskOutput.append("WARNING: Grade "
											+rs040.getString("grade")
											+" incorrectly assigned Option Code 0M5(9-12). "
											+"Option code not submitted to DOE.\n"
											+"  "+blanks.substring(10,84).trim()+"\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10,19));//SSN
						rowV.add(blanks.substring(27,36));//SSID
						rowV.add(blanks.substring(45,65));//Lname
						rowV.add(blanks.substring(65,68));//Mname
						rowV.add(blanks.substring(68,83));//Fname
						rowV.add(blanks.substring(83,98));//Suffix
						rowV.add(StringUtil.scrub(rs040.getString("stschool")));//School
						rowV.add("");
						// This message text differs from the one appended to taskOutput, so
						// searches for one will not find the other.
						rowV.add("Grade "+rs040.getString("grade")+" incorrectly assigned Option '0M5'(9-12).");
						warningV.add(rowV);
						warningCount++;
						//Now for count of site of warnings
						if (warningSiteRows.containsKey(rs040.getString("stschool"))){
							int[] tempRow = new int[1];
							tempRow[0] = ((int[])(warningSiteRows.get(rs040.getString("stschool"))))[0] + 1;
							warningSiteRows.put(rs040.getString("stschool"),tempRow);
						}else warningSiteRows.put(rs040.getString("stschool"),oneRow);

					}
				}
				break;
            case 58:
				// Applies only to these three selected items; for any other, grade is left as it
				// is.
				if(
					((String)sisWebCBX.getSelectedItem()).equals("1415") ||
					((String)sisWebCBX.getSelectedItem()).equals("1516") ||
					((String)sisWebCBX.getSelectedItem()).equals("1617")
				){
					if (ourSpecCodes.get(index).toString().equalsIgnoreCase("TRA")){
						//replace if grades are 9
						if (rs040.getString("grade").startsWith("09")){
							// Replaces the whole grade value with a two-character code,
							// overwriting any suffix set by earlier cases.
							grade = "T9";
						}
					}
				}
				
				break;
			case 59:
				if(
					((String)sisWebCBX.getSelectedItem()).equals("1415") ||
					((String)sisWebCBX.getSelectedItem()).equals("1516") ||
					((String)sisWebCBX.getSelectedItem()).equals("1617")
				){
					//replace if grades are 9,10,11,12
					if (rs040.getString("grade").startsWith("09") ||
						rs040.getString("grade").startsWith("10") ||
						rs040.getString("grade").startsWith("11") ||
						rs040.getString("grade").startsWith("12")){
						if (debug) System.out.println("Writing COD code");
						// Writes the same value at column 206 as OM1 in case 43, but without
						// checking the spec code text.
						blanks.replace(206,207,"4");
					}
				}
				
				break;
		}
		// Unchanged unless case 24 cleared it on this call.
		return noSE1;

	}

/**
 * Returns false for null or empty input. Integer.parseInt accepts a leading sign and rejects
 * values outside the int range, so "+5" is true and "99999999999" is false.
 */
private boolean isNumbers (String s) {
    boolean isNum = false;
    if (debug) System.out.println ("<ISNUMBERS>*" + s + "*");
    if (s != null && !s.equals (""))
    {
        try
        {
            Integer.parseInt (s);
            isNum = true;
        }
        catch (Exception e)
        {
            isNum = false;
        }
    }
    if (debug) System.out.println ("<ISNUMBERS> ? " + isNum);
    return isNum;
}

/**
 * Both bounds count as inside: a result of 0 from dateCompare passes either test. The trace line
 * always prints, whatever the debug setting.
 */
private boolean falls_within_dates (String date, String being, String end) {
    System.out.println ("<DISC COMPARE> date=" + date + " being=" + being
                        + " end=" + end);
    if ( (dateCompare (date,being) > -1) && (dateCompare (date,end) < 1))
        return true;
    return false;
}

	 //////////////////////////////////////////////////////////////////
	// DATE COMPARISON METHOD
	 //////////////////////////////////////////////////////////////////
	private int dateCompare(String date1, String date2) {
		
		// An empty string on either side is treated as equal to anything, so callers cannot tell a
		// missing date from a matching one.
		if (!date1.equals("") && !date2.equals("")) {
			Date one = new Date();
			Date two = new Date();
			try {
				
				// date 1
				if (m.getJDBCVersion().equals("7.0")) {
					one = df.parse(date1);
				} else { // check to see what kind of date I have, MMDDYYYY
							// or YYYY-MM-DD
					if (date1.length() > 8) { // YYYY-MM-DD
						one = yyyymmdd.parse(date1);
						if (debug) System.out.println("<yyyymmdd> " + date1 + " " + one);
					} else { // MMDDYYYY
						one = df.parse(date1);
						if (debug) System.out.println("<df> " + date1 + " " + one);
					}
				}
				// date 2
				if (m.getJDBCVersion().equals("7.0")) {
					two = df.parse(date2);
				} else { // check to see what kind of date I have, MMDDYYYY
							// or YYYY-MM-DD
					if (date2.length() > 8) { // YYYY-MM-DD
						two = yyyymmdd.parse(date2);
						if (debug) System.out.println("<yyyymmdd> " + date2 + " " + two);
					} else { // MMDDYYYY
						two = df.parse(date2);
						if (debug) System.out.println("<df> " + date2 + " " + two);
					}
				}
			} catch (ParseException pe) {
				if (debug) System.out.println("------------------------");				
				if (debug) System.out.println("<ERROR> date1: " + date1 + ", date2: " + date2);
				if (debug) System.out.println("<ERROR> Unable to Parse the date. Probably a Null or Blank.");
				if (debug) System.out.println("------------------------");
				pe.printStackTrace();
			}
			// If either string fails to parse, the matching Date keeps its value of "now", so the
			// result compares a real date against the current time rather than signalling an
			// error.
			if (one.after(two)) {
				if (debug) System.out.println("date1: " + date1 + ", date2: " + date2 + ", 1 after 2");
				return 1; // 1 after 2
			} else if (one.before(two)) {
				if (debug) System.out.println("date1: " + date1 + ", date2: " + date2 + ", 1 before 2");
				return -1; // 1 before 2
			} else {
				if (debug) System.out.println("date1: " + date1 + ", date2: " + date2 + ", equal");
				return 0; // equal
			}
		} else {
			return 0; // equal
			}
	}

	 //////////////////////////////////////////////////////////////////
	// REPLACE CHARACTER
	 //////////////////////////////////////////////////////////////////
	/**
	 * Replace an unwanted character in a string with a replacement character.
	 */
	private String replaceCharacter(String temp, String unwantedCharacter,
									String replacementCharacter) {
		temp = String.valueOf(temp).trim();
		if (temp.equals("null")) temp = "";
		if (!temp.equals("")) {
			// Each pass rebuilds the string around the first match and skips one character after
			// it, so only single-character search strings are replaced correctly; if the
			// replacement contains the searched character, the loop never ends.
			while (temp.indexOf(unwantedCharacter) != -1) {
				try {
					temp = temp.substring(0, temp.indexOf(unwantedCharacter))
							+ replacementCharacter
							+ temp.substring(temp.indexOf(unwantedCharacter)
									+ 1);
				} catch (Exception ex) {
					System.out
							.println("An error occurred while replacing all unwanted '"
									+ unwantedCharacter
									+ "' in the string '"
									+ temp
									+ "', in replaceAllUnwantedCharacters(String, String, String)!");
					ex.printStackTrace();
				}
			}
			return temp.trim();
		} else {
			return temp;
		}
	}

	private boolean isNumber(String character) {
		character = String.valueOf(character).trim();
		// Check for Null
		if (character.equals("null")) character = "";
		// Start
		if (!character.equals("")) {
			for (int i = 0; i < character.length(); i++) {
				if (!Character.isDigit(character.charAt(i))) {
					if (debug) System.out.println("'" + character + "' is not a valid number!");
					return false;
				}
				// This return sits inside the loop, so only the first character is checked: "1a"
				// counts as a number, while "a1" does not.
				return true;
			}
		} else
			return false;
		return false;
	}

	private String getValues(ResultSet rs, String data) {
		String temp = "";
		try {
			// On error the empty string is returned, so callers cannot tell a failed read from a
			// blank column.
			temp = StringUtil.scrub( rs.getString(data) );
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("An error occurred while retrieving value for '"
							+ data + "', in getValues(ResultSet, String)!");
		}
		return temp;		
	}

	private String formatDate(String date, boolean withSlashes) {
		date = String.valueOf(date).trim();
		if (date.equals("null")) {
			date = "";
		}
		// Only dates with a separator at index 4 (yyyy-MM-dd or yyyy/MM/dd) are rearranged, e.g.
		// "2023-09-05" becomes "09/05/2023" or "09052023"; any other input is returned unchanged,
		// trimmed, and with "null" turned into "".
		if (date.indexOf("/") == 4 || date.indexOf("-") == 4) {
			if (withSlashes) {
				date = date.substring(5, 7) + "/" + date.substring(8) + "/"
						+ date.substring(0, 4);
			} else {
				date = date.substring(5, 7) + date.substring(8)
						+ date.substring(0, 4);
			}
		} // end if()
		return date;
	}

	// Check if there is SPED data. If there is, then create a mysped instance.
	public boolean jsped_exists() {
		DisplayMessage dm = new DisplayMessage("Gathering JSPED Data");
		String tempDist = StringUtil.scrub( (String) districtCBX.getSelectedItem());
		if (tempDist.equalsIgnoreCase("ALL")) {
			tempDist = "";
		}
		try {
			ResultSet rs = dlink.executeQuery("select * from specialed limit 1", false);
			// All three special-education tables must exist and hold at least one row; a missing
			// table or an empty one both lead to false.
			if (!rs.first()) {
				dm.dispose();
				return false;
			} else {
				try {
					ResultSet rs2 = dlink.executeQuery("select * from specialediep limit 1", false);
					if (!rs2.first()) {
						dm.dispose();
						return false;
					} else {
						try {
							ResultSet rs3 = dlink.executeQuery("select * from specialedeval limit 1", false);
							if (!rs3.first()) {
								dm.dispose();
								return false;
							}
						} catch (SQLException sql3) {
							System.out.println("no specialedEVAL table found: "+ sql3);
							dm.dispose();
							return false;
						}
					}
				} catch (SQLException sql2) {
					System.out
							.println("no specialedIEP table found: " + sql2);
					dm.dispose();
					return false;
				}
			}
		}

		catch (SQLException sql) {
			System.out.println("no specialED table found: " + sql);
			dm.dispose();
			return false;
		}

		// Lets go ahead and create the jsped object for later use
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		Date newDate = null;
		try {

			newDate = sdf.parse(asOfDate);
			if (debug) System.out.println("new date >" + newDate + " < ");
		} catch (Exception ec) {
			ec.printStackTrace();
			dm.dispose();
		}
		// If asOfDate is not in MM/dd/yyyy form, newDate stays null and is still passed on; the
		// message window is disposed a second time in that case.
		myJSped = new miscIsJsped(newDate,_Connection);
		if (myJSped == null) {
			System.out.println("******Could not create myjsped******");
		}
		dm.dispose();
		return true;
	}

	private void chckClassEnroll(String sidno) {

		SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

		// The list is rebuilt on every call, so it holds only the enrolment spans for the student
		// passed most recently, one [entry date, leave date] pair per row.
		BeginEnd = new Vector(1, 1);
		// quotes in the id are doubled so they stay inside the SQL literal
		String sql = " select stedate, stldate, stschool from stu0001 where stsidno = '"
				+ String.valueOf(sidno).replace("'", "''") + "' and styear = '" + year + "' ";
		try {

			ResultSet rs = dlink.executeQuery(sql, false);
			if (rs.first()) { // don't need to do this if it's empty, right away
								// we'll goto rs.next(), which will be false
				rs.beforeFirst();
			}

			while (rs.next()) {

				Vector row = new Vector(1, 1);

				String edate = getValues(rs,"stedate");
				String ldate = getValues(rs,"stldate");
				getValues(rs,"stschool");

				if (edate.equals("")) {

					// The calendar start and end dates come back as MMddyyyy and are rearranged
					// here to yyyy-MM-dd, e.g. "09052023" becomes "2023-09-05", so that pgf can
					// parse them.
					edate = getStartDate(calendarCode);
					edate = edate.substring(4) + "-" +
							edate.substring(0,2) + "-" +
							edate.substring(2,4);
				}

				if (ldate.equals("")) {

					ldate = getEndDate(calendarCode);
					ldate = ldate.substring(4) + "-" +
							ldate.substring(0,2) + "-" +
							ldate.substring(2,4);
				}

				Date Edate = pgf.parse(edate);

				Date Ldate = pgf.parse(ldate);

				row.addElement(Edate);
				row.addElement(Ldate);
				BeginEnd.add(row);

			}
			rs.close(); // clean up
			rs = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private String homelessCode(String code) {
		
		// Codes 48 to 52 map to 1 to 5; any other code is returned unchanged.
		if (code.equals("48")) {
			
			code = "1";
		}
		else if (code.equals("49")) {
			
			code = "2";
		}
		else if (code.equals("50")) {
			
			code = "3";
		}
		else if (code.equals("51")) {
			
			code = "4";
		}
		else if (code.equals("52")) {
			
			code = "5";
		}
		
		return code;

	}

	private void writeUnacc(String code) {
		
		if (code.equals("03")) {
			
			// The fixed-width record is edited in place, so blanks must already be at least 217
			// characters long; column 216 holds the unaccompanied flag, which is Y only for code
			// "03".
			blanks.replace(216,217,"Y");
			if (debug) System.out.println("<Y>" + blanks);
		}
		else {
			
			blanks.replace(216,217,"N");
			if (debug) System.out.println("<N>" + blanks);
		}
		
	}

	private void writeReason(String reason) {
		
		String temp = homelessEndCodes.getTranslatedCodeLeft(StringUtil.scrub(reason));
		if (debug) System.out.println("<REASON> " + reason + ":" + temp);
		// A blank translation or "XX" means the code has no mapping, and 99 is written into the
		// two-character reason field at columns 217 to 218.
		if (StringUtil.scrub(temp).equals("") || StringUtil.scrub(temp).equals("XX")) {
			// Invalid
			blanks.replace(217,219,"99");
		} else {
			// Valid
			blanks.replace(217,219,temp);
		}
	}

	private void writeServices(boolean services) {
		
		if (services) {
			
			// Column 219 holds the services flag.
			blanks.replace(219,220,"Y");
		}
		else {
			
			blanks.replace(219,220,"N");
		}
		
	}

	private void writeFosterCare(String care) {
		
		if (care.equals("06")) {
			
			// Column 225 holds the foster care flag, which is Y only for code "06".
			blanks.replace(225,226,"Y");
			if (debug) System.out.println("<Foster Y>" + blanks);
		}
		else {
			
			blanks.replace(225,226,"N");
			if (debug) System.out.println("<Foster N>" + blanks);
		}
		
	}

	/**
	 * Reads the student's latest program row and applies it to the record being built in blanks
	 * and to stu050Vec. Returns true when the student counts as migrant. The result can only be
	 * switched to true, never back to false. Callers must have rs040 on the current student row,
	 * and dlink, blanks and stu050Vec set up, before calling. edate and ldate bound the enrollment
	 * period; every program date is compared against them with dateCompare.
	 */
	private boolean getStuProg(String sidno, String school, String edate, String calCode, String ldate) {
		boolean _migrant = false;
		try {
			ResultSet rs = null;
			String code = "";
			String startDate = "";
			String endDate = "";
			// The migrant flag can already be set here from the student row, with no program row
			// at all. The checks below only ever add to it.
			if (rs040.getString("stsidno").trim().equals(sidno) && rs040.getString("stlepsource").trim().equals("03")) {
				_migrant = true;
			}
			// quotes are doubled so the values cannot end the SQL string literals
			 String query = " select *,pryear::int4 as theyear from programs where prsidno = '" + String.valueOf(sidno).replace("'", "''") + "' and prdistrict = '" + String.valueOf(district).replace("'", "''") + "' order by theyear asc" ;
			rs = dlink.executeQuery(query, false);
			
			// Only the last row is used. The query casts pryear to int4, so years sort as numbers
			// ("9" before "10") and the last row is the latest year. With no rows the whole block
			// is skipped, and only the flag from rs040 is returned. rs.last() needs a scrollable
			// result set from dlink.
			if (rs.last()) {
				// These calendar dates stand in for any program begin or end date that is NULL in
				// the row.
				String progStart = getStartDate(calCode);
				String progEnd = getEndDate(calCode);
				String progSchool = StringUtil.scrub(rs.getString("prschool"));
				String program0 = getValues(rs, "prprograms0");
				String programbeg0 = String.valueOf(rs.getString("prprogrambegdate0")).trim();
				// String.valueOf turns a SQL NULL into the text "null", which is how a missing
				// date is detected. The fallback runs before formatDate, so defaulted and stored
				// dates end up in the same format.
				if(programbeg0.equals("null")) { programbeg0 = progStart; }
				programbeg0 = formatDate(programbeg0,false);
				String programend0 = String.valueOf(rs.getString("prprogramenddate0")).trim();
				if(programend0.equals("null")) { programend0 = progEnd; }
				programend0 = formatDate(programend0,false);
				String progbeginT0 = StringUtil.scrub(rs.getString("prprogrambegtype0"));
				String progendT0 = StringUtil.scrub(rs.getString("prprogramendtype0"));
				// getBoolean reads SQL NULL as false, so a missing services flag counts as no
				// services.
				boolean progServices0 = rs.getBoolean("prservices0");
				String program1 = getValues(rs, "prprograms1");
				String programbeg1 = String.valueOf(rs.getString("prprogrambegdate1")).trim();
				if(programbeg1.equals("null")) { programbeg1 = progStart; }
				programbeg1 = formatDate(programbeg1,false);
				String programend1 = String.valueOf(rs.getString("prprogramenddate1")).trim();
				if(programend1.equals("null")) { programend1 = progEnd; }
				programend1 = formatDate(programend1,false);
				String progbeginT1 = StringUtil.scrub(rs.getString("prprogrambegtype1"));
				String progendT1 = StringUtil.scrub(rs.getString("prprogramendtype1"));
				boolean progServices1 = rs.getBoolean("prservices1");
				String program2 = getValues(rs, "prprograms2");
				String programbeg2 = String.valueOf(rs.getString("prprogrambegdate2")).trim();
				if(programbeg2.equals("null")) { programbeg2 = progStart; }
				programbeg2 = formatDate(programbeg2,false);
				String programend2 = String.valueOf(rs.getString("prprogramenddate2")).trim();
				if(programend2.equals("null")) { programend2 = progEnd; }
				programend2 = formatDate(programend2,false);
				String progbeginT2 = StringUtil.scrub(rs.getString("prprogrambegtype2"));
				String progendT2 = StringUtil.scrub(rs.getString("prprogramendtype2"));
				boolean progServices2 = rs.getBoolean("prservices2");
				String program3 = getValues(rs, "prprograms3");
				String programbeg3 = String.valueOf(rs.getString("prprogrambegdate3")).trim();
				if(programbeg3.equals("null")) { programbeg3 = progStart; }
				programbeg3 = formatDate(programbeg3,false);
				String programend3 = String.valueOf(rs.getString("prprogramenddate3")).trim();
				if(programend3.equals("null")) { programend3 = progEnd; }
				programend3 = formatDate(programend3,false);
				String progbeginT3 = StringUtil.scrub(rs.getString("prprogrambegtype3"));
				String progendT3 = StringUtil.scrub(rs.getString("prprogramendtype3"));
				boolean progServices3 = rs.getBoolean("prservices3");
				String program4 = getValues(rs, "prprograms4");
				String programbeg4 = String.valueOf(rs.getString("prprogrambegdate4")).trim();
				if(programbeg4.equals("null")) { programbeg4 = progStart; }
				programbeg4 = formatDate(programbeg4,false);
				String programend4 = String.valueOf(rs.getString("prprogramenddate4")).trim();
				if(programend4.equals("null")) { programend4 = progEnd; }
				programend4 = formatDate(programend4,false);
				String progbeginT4 = StringUtil.scrub(rs.getString("prprogrambegtype4"));
				String progendT4 = StringUtil.scrub(rs.getString("prprogramendtype4"));
				boolean progServices4 = rs.getBoolean("prservices4");
				String program5 = getValues(rs, "prprograms5");
				String programbeg5 = String.valueOf(rs.getString("prprogrambegdate5")).trim();
				if(programbeg5.equals("null")) { programbeg5 = progStart; }
				programbeg5 = formatDate(programbeg5,false);
				String programend5 = String.valueOf(rs.getString("prprogramenddate5")).trim();
				if(programend5.equals("null")) { programend5 = progEnd; }
				programend5 = formatDate(programend5,false);
				String progbeginT5 = StringUtil.scrub(rs.getString("prprogrambegtype5"));
				String progendT5 = StringUtil.scrub(rs.getString("prprogramendtype5"));
				boolean progServices5 = rs.getBoolean("prservices5");
				String program6 = getValues(rs, "prprograms6");
				String programbeg6 = String.valueOf(rs.getString("prprogrambegdate6")).trim();
				if(programbeg6.equals("null")) { programbeg6 = progStart; }
				programbeg6 = formatDate(programbeg6,false);
				String programend6 = String.valueOf(rs.getString("prprogramenddate6")).trim();
				if(programend6.equals("null")) { programend6 = progEnd; }
				programend6 = formatDate(programend6,false);
				String progbeginT6 = StringUtil.scrub(rs.getString("prprogrambegtype6"));
				String progendT6 = StringUtil.scrub(rs.getString("prprogramendtype6"));
				boolean progServices6 = rs.getBoolean("prservices6");
				String program7 = getValues(rs, "prprograms7");
				String programbeg7 = String.valueOf(rs.getString("prprogrambegdate7")).trim();
				if(programbeg7.equals("null")) { programbeg7 = progStart; }
				programbeg7 = formatDate(programbeg7,false);
				String programend7 = String.valueOf(rs.getString("prprogramenddate7")).trim();
				if(programend7.equals("null")) { programend7 = progEnd; }
				programend7 = formatDate(programend7,false);
				String progbeginT7 = StringUtil.scrub(rs.getString("prprogrambegtype7"));
				String progendT7 = StringUtil.scrub(rs.getString("prprogramendtype7"));
				boolean progServices7 = rs.getBoolean("prservices7");
				String program8 = getValues(rs, "prprograms8");
				String programbeg8 = String.valueOf(rs.getString("prprogrambegdate8")).trim();
				if(programbeg8.equals("null")) { programbeg8 = progStart; }
				programbeg8 = formatDate(programbeg8,false);
				String programend8 = String.valueOf(rs.getString("prprogramenddate8")).trim();
				if(programend8.equals("null")) { programend8 = progEnd; }
				programend8 = formatDate(programend8,false);
				String progbeginT8 = StringUtil.scrub(rs.getString("prprogrambegtype8"));
				String progendT8 = StringUtil.scrub(rs.getString("prprogramendtype8"));
				boolean progServices8 = rs.getBoolean("prservices8");
				String program9 = getValues(rs, "prprograms9");
				String programbeg9 = String.valueOf(rs.getString("prprogrambegdate9")).trim();
				if(programbeg9.equals("null")) { programbeg9 = progStart; }
				programbeg9 = formatDate(programbeg9,false);
				String programend9 = String.valueOf(rs.getString("prprogramenddate9")).trim();
				if(programend9.equals("null")) { programend9 = progEnd; }
				programend9 = formatDate(programend9,false);
				String progbeginT9 = StringUtil.scrub(rs.getString("prprogrambegtype9"));
				String progendT9 = StringUtil.scrub(rs.getString("prprogramendtype9"));
				boolean progServices9 = rs.getBoolean("prservices9");
				String program10 = getValues(rs, "prprograms10");
				String programbeg10 = String.valueOf(rs.getString("prprogrambegdate10")).trim();
				if(programbeg10.equals("null")) { programbeg10 = progStart; }
				programbeg10 = formatDate(programbeg10,false);
				String programend10 = String.valueOf(rs.getString("prprogramenddate10")).trim();
				if(programend10.equals("null")) { programend10 = progEnd; }
				programend10 = formatDate(programend10,false);
				String progbeginT10 = StringUtil.scrub(rs.getString("prprogrambegtype10"));
				String progendT10 = StringUtil.scrub(rs.getString("prprogramendtype10"));
				boolean progServices10 = rs.getBoolean("prservices10");
				String program11 = getValues(rs, "prprograms11");
				String programbeg11 = String.valueOf(rs.getString("prprogrambegdate11")).trim();
				if(programbeg11.equals("null")) { programbeg11 = progStart; }
				programbeg11 = formatDate(programbeg11,false);
				String programend11 = String.valueOf(rs.getString("prprogramenddate11")).trim();
				if(programend11.equals("null")) { programend11 = progEnd; }
				programend11 = formatDate(programend11,false);
				String progbeginT11 = StringUtil.scrub(rs.getString("prprogrambegtype11"));
				String progendT11 = StringUtil.scrub(rs.getString("prprogramendtype11"));
				boolean progServices11 = rs.getBoolean("prservices11");
				String program12 = getValues(rs, "prprograms12");
				String programbeg12 = String.valueOf(rs.getString("prprogrambegdate12")).trim();
				if(programbeg12.equals("null")) { programbeg12 = progStart; }
				programbeg12 = formatDate(programbeg12,false);
				String programend12 = String.valueOf(rs.getString("prprogramenddate12")).trim();
				if(programend12.equals("null")) { programend12 = progEnd; }
				programend12 = formatDate(programend12,false);
				String progbeginT12 = StringUtil.scrub(rs.getString("prprogrambegtype12"));
				String progendT12 = StringUtil.scrub(rs.getString("prprogramendtype12"));
				boolean progServices12 = rs.getBoolean("prservices12");
				String program13 = getValues(rs, "prprograms13");
				String programbeg13 = String.valueOf(rs.getString("prprogrambegdate13")).trim();
				if(programbeg13.equals("null")) { programbeg13 = progStart; }
				programbeg13 = formatDate(programbeg13,false);
				String programend13 = String.valueOf(rs.getString("prprogramenddate13")).trim();
				if(programend13.equals("null")) { programend13 = progEnd; }
				programend13 = formatDate(programend13,false);
				String progbeginT13 = StringUtil.scrub(rs.getString("prprogrambegtype13"));
				String progendT13 = StringUtil.scrub(rs.getString("prprogramendtype13"));
				boolean progServices13 = rs.getBoolean("prservices13");
				// homeless program codes active in the enrollment period
				if ((program0.equals("48") || program0.equals("49") || program0.equals("50") || program0.equals("51") || program0.equals("52")) && ((dateCompare(edate,programend0) <= 0) && (dateCompare(ldate,programbeg0) >= 0))) {
					program0 = homelessCode(program0);
					// The replaced span is as long as the converted code, starting at 209. A
					// one-character code covers only position 209. The next field in offset040
					// starts at 210.
					blanks.replace(offset040[22], offset040[22]+program0.length(), program0);
					writeUnacc(progbeginT0);
					writeReason(progendT0);
					writeServices(progServices0);
					// program0 has already been replaced by homelessCode's result, so this
					// compares the converted value, not the stored one.
					if (!program0.equals("52")) {
						writeFosterCare(progbeginT0);
					}
				}
				// Same steps as slot 0, for slot 1.
				if ((program1.equals("48") || program1.equals("49") || program1.equals("50") || program1.equals("51") || program1.equals("52")) && ((dateCompare(edate,programend1) <= 0) && (dateCompare(ldate,programbeg1) >= 0))) {
					program1 = homelessCode(program1);
					blanks.replace(offset040[22], offset040[22]+program1.length(), program1);
					writeUnacc(progbeginT1);
					writeReason(progendT1);
					writeServices(progServices1);
					if (!program1.equals("52")) {
						writeFosterCare(progbeginT1);
					}
				}
				if ((program2.equals("48") || program2.equals("49") || program2.equals("50") || program2.equals("51") || program2.equals("52")) && ((dateCompare(edate,programend2) <= 0) && (dateCompare(ldate,programbeg2) >= 0))) {
					program2 = homelessCode(program2);
					blanks.replace(offset040[22], offset040[22]+program2.length(), program2);
					writeUnacc(progbeginT2);
					writeReason(progendT2);
					writeServices(progServices2);
					if (!program2.equals("52")) {
						writeFosterCare(progbeginT2);
					}
				}
				if ((program3.equals("48") || program3.equals("49") || program3.equals("50") || program3.equals("51") || program3.equals("52")) && ((dateCompare(edate,programend3) <= 0) && (dateCompare(ldate,programbeg3) >= 0))) {
					program3 = homelessCode(program3);
					blanks.replace(offset040[22], offset040[22]+program3.length(), program3);
					writeUnacc(progbeginT3);
					writeReason(progendT3);
					writeServices(progServices3);
					if (!program3.equals("52")) {
						writeFosterCare(progbeginT3);
					}
				}
				if ((program4.equals("48") || program4.equals("49") || program4.equals("50") || program4.equals("51") || program4.equals("52")) && ((dateCompare(edate,programend4) <= 0) && (dateCompare(ldate,programbeg4) >= 0))) {
					program4 = homelessCode(program4);
					blanks.replace(offset040[22], offset040[22]+program4.length(), program4);
					writeUnacc(progbeginT4);
					writeReason(progendT4);
					writeServices(progServices4);
					if (!program4.equals("52")) {
						writeFosterCare(progbeginT4);
					}
				}
				if ((program5.equals("48") || program5.equals("49") || program5.equals("50") || program5.equals("51") || program5.equals("52")) && ((dateCompare(edate,programend5) <= 0) && (dateCompare(ldate,programbeg5) >= 0))) {
					program5 = homelessCode(program5);
					blanks.replace(offset040[22], offset040[22]+program5.length(), program5);
					writeUnacc(progbeginT5);
					writeReason(progendT5);
					writeServices(progServices5);
					if (!program5.equals("52")) {
						writeFosterCare(progbeginT5);
					}
				}
				if ((program6.equals("48") || program6.equals("49") || program6.equals("50") || program6.equals("51") || program6.equals("52")) && ((dateCompare(edate,programend6) <= 0) && (dateCompare(ldate,programbeg6) >= 0))) {
					program6 = homelessCode(program6);
					blanks.replace(offset040[22], offset040[22]+program6.length(), program6);
					writeUnacc(progbeginT6);
					writeReason(progendT6);
					writeServices(progServices6);
					if (!program6.equals("52")) {
						writeFosterCare(progbeginT6);
					}
				}
				if ((program7.equals("48") || program7.equals("49") || program7.equals("50") || program7.equals("51") || program7.equals("52")) && ((dateCompare(edate,programend7) <= 0) && (dateCompare(ldate,programbeg7) >= 0))) {
					program7 = homelessCode(program7);
					blanks.replace(offset040[22], offset040[22]+program7.length(), program7);
					writeUnacc(progbeginT7);
					writeReason(progendT7);
					writeServices(progServices7);
					if (!program7.equals("52")) {
						writeFosterCare(progbeginT7);
					}
				}
				if ((program8.equals("48") || program8.equals("49") || program8.equals("50") || program8.equals("51") || program8.equals("52")) && ((dateCompare(edate,programend8) <= 0) && (dateCompare(ldate,programbeg8) >= 0))) {
					program8 = homelessCode(program8);
					blanks.replace(offset040[22], offset040[22]+program8.length(), program8);
					writeUnacc(progbeginT8);
					writeReason(progendT8);
					writeServices(progServices8);
					if (!program8.equals("52")) {
						writeFosterCare(progbeginT8);
					}
				}
				if ((program9.equals("48") || program9.equals("49") || program9.equals("50") || program9.equals("51") || program9.equals("52")) && ((dateCompare(edate,programend9) <= 0) && (dateCompare(ldate,programbeg9) >= 0))) {
					program9 = homelessCode(program9);
					blanks.replace(offset040[22], offset040[22]+program9.length(), program9);
					writeUnacc(progbeginT9);
					writeReason(progendT9);
					writeServices(progServices9);
					if (!program9.equals("52")) {
						writeFosterCare(progbeginT9);
					}
				}
				if ((program10.equals("48") || program10.equals("49") || program10.equals("50") || program10.equals("51") || program10.equals("52")) && ((dateCompare(edate,programend10) <= 0) && (dateCompare(ldate,programbeg10) >= 0))) {
					program10 = homelessCode(program10);
					blanks.replace(offset040[22], offset040[22]+program10.length(), program10);
					writeUnacc(progbeginT10);
					writeReason(progendT10);
					writeServices(progServices10);
					if (!program10.equals("52")) {
						writeFosterCare(progbeginT10);
					}
				}
				if ((program11.equals("48") || program11.equals("49") || program11.equals("50") || program11.equals("51") || program11.equals("52")) && ((dateCompare(edate,programend11) <= 0) && (dateCompare(ldate,programbeg11) >= 0))) {
					program11 = homelessCode(program11);
					blanks.replace(offset040[22], offset040[22]+program11.length(), program11);
					writeUnacc(progbeginT11);
					writeReason(progendT11);
					writeServices(progServices11);
					if (!program11.equals("52")) {
						writeFosterCare(progbeginT11);
					}
				}
				if ((program12.equals("48") || program12.equals("49") || program12.equals("50") || program12.equals("51") || program12.equals("52")) && ((dateCompare(edate,programend12) <= 0) && (dateCompare(ldate,programbeg12) >= 0))) {
					program12 = homelessCode(program12);
					blanks.replace(offset040[22], offset040[22]+program12.length(), program12);
					writeUnacc(progbeginT12);
					writeReason(progendT12);
					writeServices(progServices12);
					if (!program12.equals("52")) {
						writeFosterCare(progbeginT12);
					}
				}
				if ((program13.equals("48") || program13.equals("49") || program13.equals("50") || program13.equals("51") || program13.equals("52")) && ((dateCompare(edate,programend13) <= 0) && (dateCompare(ldate,programbeg13) >= 0))) {
					program13 = homelessCode(program13);
					blanks.replace(offset040[22], offset040[22]+program13.length(), program13);
					writeUnacc(progbeginT13);
					writeReason(progendT13);
					writeServices(progServices13);
					if (!program13.equals("52")) {
						writeFosterCare(progbeginT13);
					}
				}
				// the first program slot holding code 26 or 21 decides the migrant flag
				if (!program0.equals("26") && !program0.equals("21")) {
					if (!program1.equals("26") && !program1.equals("21")) {
						if (!program2.equals("26") && !program2.equals("21")) {
							if (!program3.equals("26") && !program3.equals("21")) {
								if (!program4.equals("26") && !program4.equals("21")) {
									if (!program5.equals("26") && !program5.equals("21")) {
										if (!program6.equals("26") && !program6.equals("21")) {
											if (!program7.equals("26") && !program7.equals("21")) {
												if (!program8.equals("26") && !program8.equals("21")) {
													if (!program9.equals("26") && !program9.equals("21")) {
														if (!program10.equals("26") && !program10.equals("21")) {
															if (!program11.equals("26") && !program11.equals("21")) {
																if (!program12.equals("26") && !program12.equals("21")) {
																	// This is the last slot. It sets the flag only if it
																	// holds 26 or 21 and overlaps the enrollment period.
																	if ((program13.equals("26") || program13.equals("21")) && ((dateCompare(edate,programend13) <= 0) && (dateCompare(ldate,programbeg13) >= 0))) {
																		_migrant = true;
																	}
																} else {
																	if ((dateCompare(edate,programend12) <= 0) && (dateCompare(ldate,programbeg12) >= 0)) {
																		_migrant = true;
																	}
																}
															} else {
																if ((dateCompare(edate,programend11) <= 0) && (dateCompare(ldate,programbeg11) >= 0)) {
																	_migrant = true;
																}
															}
														} else {
															if ((dateCompare(edate,programend10) <= 0) && (dateCompare(ldate,programbeg10) >= 0)) {
																_migrant = true;
															}
														}
													} else {
														if ((dateCompare(edate,programend9) <= 0) && (dateCompare(ldate,programbeg9) >= 0)) {
															_migrant = true;
														}
													}
												} else {
													if ((dateCompare(edate,programend8) <= 0) && (dateCompare(ldate,programbeg8) >= 0)) {
														_migrant = true;
													}
												}
											} else {
												if ((dateCompare(edate,programend7) <= 0) && (dateCompare(ldate,programbeg7) >= 0)) {
													_migrant = true;
												}
											}
										} else {
											if ((dateCompare(edate,programend6) <= 0) && (dateCompare(ldate,programbeg6) >= 0)) {
												_migrant = true;
											}
										}
									} else {
										if ((dateCompare(edate,programend5) <= 0) && (dateCompare(ldate,programbeg5) >= 0)) {
											_migrant = true;
										}
									}
								} else {
									if ((dateCompare(edate,programend4) <= 0) && (dateCompare(ldate,programbeg4) >= 0)) {
										_migrant = true;
									}
								}
							} else {
								if ((dateCompare(edate,programend3) <= 0) && (dateCompare(ldate,programbeg3) >= 0)) {
									_migrant = true;
								}
							}
						} else {
							if ((dateCompare(edate,programend2) <= 0) && (dateCompare(ldate,programbeg2) >= 0)) {
								// Only this branch, for slot 2, also puts "1" at position 160, the
								// start of the field at offset040[15]. The other slots only set
								// the flag.
								blanks.replace(160, 161, "1");
								_migrant = true;
							}
						}
					} else {
						if ((dateCompare(edate,programend1) <= 0) && (dateCompare(ldate,programbeg1) >= 0)) {
							_migrant = true;
						}
					}
				} else {
					if ((dateCompare(edate,programend0) <= 0) && (dateCompare(ldate,programbeg0) >= 0)) {
						_migrant = true;
					}
				}
				// Codes starting with "P", except "PRO" itself, are converted to a state code and
				// added to stu050Vec at most once each. inProgV checks the state code, so two
				// slots that map to the same code add only one entry.
				if (program0.startsWith("P") && !program0.equals("PRO")) {
					String myProg = getStateProgramCode(program0);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							// Debug output only, comparing the program's school with the student's
							// school. Nothing is written when debug is false.
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						// Besides the overlap test, an enrollment that starts and ends on the same
						// date never adds a program entry.
						if((dateCompare(edate,programend0) <= 0) && (dateCompare(ldate,programbeg0) >= 0) && !edate.equals(ldate)) {
							// Each entry joins the district, school, state code and begin date
							// with no separator, so every part has to keep a fixed width for the
							// entry to be split later. The raw column date goes to formatProgDate,
							// with progStart passed for the case where it is NULL.
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg + this.formatProgDate(rs.getDate("prprogrambegdate0"),progStart));
						}
					}
				}
				// Slots 1 to 13 repeat the slot 0 steps. Earlier slots add first, so when two
				// slots map to the same state code the lower slot's begin date is the one kept.
				if (program1.startsWith("P") && !program1.equals("PRO")) {
					String myProg = getStateProgramCode(program1);
					if(!inProgV(stu050Vec,myProg)){
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend1) <= 0) && (dateCompare(ldate,programbeg1) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate1"),progStart));
						}
					}
				}
				if (program2.startsWith("P") && !program2.equals("PRO")) {
					String myProg = getStateProgramCode(program2);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend2) <= 0) && (dateCompare(ldate,programbeg2) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate2"),progStart));
						}
					}
				}
				if (program3.startsWith("P") && !program3.equals("PRO")) {
					String myProg = getStateProgramCode(program3);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend3) <= 0) && (dateCompare(ldate,programbeg3) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate3"),progStart));
						}
					}
				}
				if (program4.startsWith("P") && !program4.equals("PRO")) {
					String myProg = getStateProgramCode(program4);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend4) <= 0) && (dateCompare(ldate,programbeg4) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate4"),progStart));
						}
					}
				}
				if (program5.startsWith("P") && !program5.equals("PRO")) {
					String myProg = getStateProgramCode(program5);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend5) <= 0) && (dateCompare(ldate,programbeg5) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate5"),progStart));
						}
					}
				}
				if (program6.startsWith("P") && !program6.equals("PRO")) {
					String myProg = getStateProgramCode(program6);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend6) <= 0) && (dateCompare(ldate,programbeg6) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate6"),progStart));
						}
					}
				}
				if (program7.startsWith("P") && !program7.equals("PRO")) {
					String myProg = getStateProgramCode(program7);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend7) <= 0) && (dateCompare(ldate,programbeg7) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate7"),progStart));
						}
					}
				}
				if (program8.startsWith("P") && !program8.equals("PRO")) {
					String myProg = getStateProgramCode(program8);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend8) <= 0) && (dateCompare(ldate,programbeg8) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate8"),progStart));
						}
					}
				}
				if (program9.startsWith("P") && !program9.equals("PRO")) {
					String myProg = getStateProgramCode(program9);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend9) <= 0) && (dateCompare(ldate,programbeg9) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate9"),progStart));
						}
					}
				}
				if (program10.startsWith("P") && !program10.equals("PRO")) {
					String myProg = getStateProgramCode(program10);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend10) <= 0) && (dateCompare(ldate,programbeg10) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate10"),progStart));
						}
					}
				}
				if (program11.startsWith("P") && !program11.equals("PRO")) {
					String myProg = getStateProgramCode(program11);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend11) <= 0) && (dateCompare(ldate,programbeg11) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate11"),progStart));
						}
					}
				}
				if (program12.startsWith("P") && !program12.equals("PRO")) {
					String myProg = getStateProgramCode(program12);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend12) <= 0) && (dateCompare(ldate,programbeg12) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate12"),progStart));
						}
					}
				}
				if (program13.startsWith("P") && !program13.equals("PRO")) {
					String myProg = getStateProgramCode(program13);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend13) <= 0) && (dateCompare(ldate,programbeg13) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate13"),progStart));
						}
					}
				}
			}	
			// Only reached when no exception occurs. On an exception the result set is left open.
			rs.close();
			rs = null;
		} catch (Exception ex) {
			// Any failure, including a missing column or a null rs040, is printed, and the flag as
			// set so far is returned. Writes already made to blanks and stu050Vec remain.
			ex.printStackTrace();
		}
		return _migrant;
	}

    private boolean inProgV(Vector progV, String program){
      boolean result = false;
      try{
        for(int i=0; i< progV.size(); i++){
           String value = (String)progV.get(i);
           if(value.contains(program)) {
             result = true;
             break;
           }
        }// end for....
      }catch(Exception e){ e.printStackTrace(); }
      if(debug) System.out.println("ProgCheck["+program+"] in "+progV+" ::: "+result);
      return result;
    }

    private String formatProgDate(java.sql.Date adate, String calDate){
      String temp = "";
      try{
        SimpleDateFormat sdf = new SimpleDateFormat ("MMddyyyy");
        if(adate == null)
          temp = calDate;
        else{
          Date progStart = new Date(adate.getTime());
          Date calStart = sdf.parse(calDate);
          if(progStart.before(calStart))
             temp = sdf.format(calStart);
          else
             temp = sdf.format(progStart);
        }// else
      }catch(Exception e){ e.printStackTrace();}
      return temp;
    }

    private String getStateProgramCode(String code){
       String temp = code;
       if(code.equals("P01")) temp = "ASA001";
       if(code.equals("P02")) temp = "COA001";
       if(code.equals("P03")) temp = "CON001";
       if(code.equals("P04")) temp = "CON002";
       if(code.equals("P05")) temp = "CON003";
       if(code.equals("P06")) temp = "GED001";
       if(code.equals("P07")) temp = "JAG001";
       if(code.equals("P08")) temp = "LSW001";
       if(code.equals("P09")) temp = "NTP001";
       if(code.equals("P10")) temp = "SSC001";
       if(code.equals("P11")) temp = "WLI001";
       if(code.equals("P12")) temp = "WLI002";
       if(code.equals("P13")) temp = "WLI003";
       if(code.equals("P14")) temp = "DRP001";
       if(debug) System.out.println("Converting 050 - "+code+":"+temp);
       return temp;
    }

    /**
     *isMigrant as well as program code section.
     * ResultSet must be open.
     */
    private boolean isMigrant(String sidno, String school,String edate,String calCode,String ldate){
       boolean _migrant = false;
       String query;
       ResultSet rs;
      try{
        if(rs040.getString("stsidno").trim().equals(sidno) && rs040.getString("stlepsource").trim().equals("03") ){
          _migrant = true;
        }
        if(!_migrant){
          query = " select prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, "
           +" prprograms5, prprograms6, prprograms7, prprograms8, prprograms9, prprograms10, prprograms11, "
           +" prprograms12, prprograms13, prprogrambegdate0, prprogrambegdate1, prprogrambegdate2, "
           +" prprogrambegdate3, prprogrambegdate4, prprogrambegdate5, prprogrambegdate6, prprogrambegdate7, "
           +" prprogrambegdate8, prprogrambegdate9, prprogrambegdate10, prprogrambegdate11, "
           +" prprogrambegdate12, prprogrambegdate13, prprogramenddate0, prprogramenddate1, prprogramenddate2, "
           +" prprogramenddate3, prprogramenddate4, prprogramenddate5, prprogramenddate6, "
           +" prprogramenddate7, prprogramenddate8, prprogramenddate9, prprogramenddate10, "
           +" prprogramenddate11, prprogramenddate12, prprogramenddate13 "
           +" from programs where prsidno = '"+sidno+"' and prdistrict = '"+district+"' "
           +" order by pryear";
           rs= dlink.executeQuery(query, false);
           if(rs.last()){
             String progStart = getStartDate(calCode);
             String progEnd = getEndDate(calCode);

             String program0 = getValues(rs, "prprograms0");
             String programbeg0 = String.valueOf(rs.getString("prprogrambegdate0")).trim();
             if(programbeg0.equals("null")) programbeg0 = progStart;
             programbeg0 = formatDate(programbeg0 ,false);
             String programend0 = String.valueOf(rs.getString("prprogramenddate0")).trim();
             if(programend0.equals("null")) programend0 = progEnd;
             programend0 = formatDate(programend0 ,false);

             String program1 = getValues(rs, "prprograms1");
             String programbeg1 = String.valueOf(rs.getString("prprogrambegdate1")).trim();
             if(programbeg1.equals("null")) programbeg1 = progStart;
             programbeg1 = formatDate(programbeg1 ,false);
             String programend1 = String.valueOf(rs.getString("prprogramenddate1")).trim();
             if(programend1.equals("null")) programend1 = progEnd;
             programend1 = formatDate(programend1 ,false);

             String program2 = getValues(rs, "prprograms2");
             String programbeg2 = String.valueOf(rs.getString("prprogrambegdate2")).trim();
             if(programbeg2.equals("null")) programbeg2 = progStart;
             programbeg2 = formatDate(programbeg2 ,false);
             String programend2 = String.valueOf(rs.getString("prprogramenddate2")).trim();
             if(programend2.equals("null")) programend2 = progEnd;
             programend2 = formatDate(programend2 ,false);

             String program3 = getValues(rs, "prprograms3");
             String programbeg3 = String.valueOf(rs.getString("prprogrambegdate3")).trim();
             if(programbeg3.equals("null")) programbeg3 = progStart;
             programbeg3 = formatDate(programbeg3 ,false);
             String programend3 = String.valueOf(rs.getString("prprogramenddate3")).trim();
             if(programend3.equals("null")) programend3 = progEnd;
             programend3 = formatDate(programend3 ,false);

             String program4 = getValues(rs, "prprograms4");
             String programbeg4 = String.valueOf(rs.getString("prprogrambegdate4")).trim();
             if(programbeg4.equals("null")) programbeg4 = progStart;
             programbeg4 = formatDate(programbeg4 ,false);
             String programend4 = String.valueOf(rs.getString("prprogramenddate4")).trim();
             if(programend4.equals("null")) programend4 = progEnd;
             programend4 = formatDate(programend4 ,false);

             String program5 = getValues(rs, "prprograms5");
             String programbeg5 = String.valueOf(rs.getString("prprogrambegdate5")).trim();
             if(programbeg5.equals("null")) programbeg5 = progStart;
             programbeg5 = formatDate(programbeg5 ,false);
             String programend5 = String.valueOf(rs.getString("prprogramenddate5")).trim();
             if(programend5.equals("null")) programend5 = progEnd;
             programend5 = formatDate(programend5 ,false);

             String program6 = getValues(rs, "prprograms6");
             String programbeg6 = String.valueOf(rs.getString("prprogrambegdate6")).trim();
             if(programbeg6.equals("null")) programbeg6 = progStart;
             programbeg6 = formatDate(programbeg6 ,false);
             String programend6 = String.valueOf(rs.getString("prprogramenddate6")).trim();
             if(programend6.equals("null")) programend6 = progEnd;
             programend6 = formatDate(programend6 ,false);

             String program7 = getValues(rs, "prprograms7");
             String programbeg7 = String.valueOf(rs.getString("prprogrambegdate7")).trim();
             if(programbeg7.equals("null")) programbeg7 = progStart;
             programbeg7 = formatDate(programbeg7 ,false);
             String programend7 = String.valueOf(rs.getString("prprogramenddate7")).trim();
             if(programend7.equals("null")) programend7 = progEnd;
             programend7 = formatDate(programend7 ,false);

             String program8 = getValues(rs, "prprograms8");
             String programbeg8 = String.valueOf(rs.getString("prprogrambegdate8")).trim();
             if(programbeg8.equals("null")) programbeg8 = progStart;
             programbeg8 = formatDate(programbeg8 ,false);
             String programend8 = String.valueOf(rs.getString("prprogramenddate8")).trim();
             if(programend8.equals("null")) programend8 = progEnd;
             programend8 = formatDate(programend8 ,false);

             String program9 = getValues(rs, "prprograms9");
             String programbeg9 = String.valueOf(rs.getString("prprogrambegdate9")).trim();
             if(programbeg9.equals("null")) programbeg9 = progStart;
             programbeg9 = formatDate(programbeg9 ,false);
             String programend9 = String.valueOf(rs.getString("prprogramenddate9")).trim();
             if(programend9.equals("null")) programend9 = progEnd;
             programend9 = formatDate(programend9 ,false);

             String program10 = getValues(rs, "prprograms10");
             String programbeg10 = String.valueOf(rs.getString("prprogrambegdate10")).trim();
             if(programbeg10.equals("null")) programbeg10 = progStart;
             programbeg10 = formatDate(programbeg10 ,false);
             String programend10 = String.valueOf(rs.getString("prprogramenddate10")).trim();
             if(programend10.equals("null")) programend10 = progEnd;
             programend10 = formatDate(programend10 ,false);

             String program11 = getValues(rs, "prprograms11");
             String programbeg11 = String.valueOf(rs.getString("prprogrambegdate11")).trim();
             if(programbeg11.equals("null")) programbeg11 = progStart;
             programbeg11 = formatDate(programbeg11 ,false);
             String programend11 = String.valueOf(rs.getString("prprogramenddate11")).trim();
             if(programend11.equals("null")) programend11 = progEnd;
             programend11 = formatDate(programend11 ,false);

             String program12 = getValues(rs, "prprograms12");
             String programbeg12 = String.valueOf(rs.getString("prprogrambegdate12")).trim();
             if(programbeg12.equals("null")) programbeg12 = progStart;
             programbeg12 = formatDate(programbeg12 ,false);
             String programend12 = String.valueOf(rs.getString("prprogramenddate12")).trim();
             if(programend12.equals("null")) programend12 = progEnd;
             programend12 = formatDate(programend12 ,false);

             String program13 = getValues(rs, "prprograms13");
             String programbeg13 = String.valueOf(rs.getString("prprogrambegdate13")).trim();
             if(programbeg13.equals("null")) programbeg13 = progStart;
             programbeg13 = formatDate(programbeg13 ,false);
             String programend13 = String.valueOf(rs.getString("prprogramenddate13")).trim();
             if(programend13.equals("null")) programend13 = progEnd;
             programend13 = formatDate(programend13 ,false);

             if(program0.equals("26")) blanks.replace(160,161,"1");
             else if(program1.equals("26")) blanks.replace(160,161,"1");
             else if(program2.equals("26")) blanks.replace(160,161,"1");
             else if(program3.equals("26")) blanks.replace(160,161,"1");
             else if(program4.equals("26")) blanks.replace(160,161,"1");
             else if(program5.equals("26")) blanks.replace(160,161,"1");
             else if(program6.equals("26")) blanks.replace(160,161,"1");
             else if(program7.equals("26")) blanks.replace(160,161,"1");
             else if(program8.equals("26")) blanks.replace(160,161,"1");
             else if(program9.equals("26")) blanks.replace(160,161,"1");
             else if(program10.equals("26")) blanks.replace(160,161,"1");
             else if(program11.equals("26")) blanks.replace(160,161,"1");
             else if(program12.equals("26")) blanks.replace(160,161,"1");
             else if(program13.equals("26")) blanks.replace(160,161,"1");
           }// if program
           rs.close();
           rs = null;
        }// if not migrant.
       }catch(Exception e){
         try{
           int i = rs040.getMetaData().getColumnCount();
           for(int j=1; j <= i;j++)
              System.out.println(rs040.getMetaData().getColumnName(j));
         }catch(Exception ex){ ex.printStackTrace(); }
         e.printStackTrace();
       }
     return _migrant;
    }

     public void getNewSSN(String SIDNO){
      ResultSet newSSN = null;
      String sql;
      oSSN = "";
      nSSN = "";
       try{
           sql = " select stssn, stoldssn "+
                    " from stu0001 where stsidno = '"+SIDNO+"' "+
                    " and styear = '"+year+"'"+
                    " and to_date(strevssn, 'MMddYYYY') >= '"+SSNasOfDate+"' ";
           if(debug) System.out.println("newSSN "+sql);
           newSSN = dlink.executeQuery(sql, false);
           if(newSSN.first() ){
             nSSN = getValues(newSSN,"stssn");
             oSSN = getValues(newSSN,"stoldssn");
             if(!nSSN.equals("") && !oSSN.equals("")){
               blanks010.replace(offset[1],(offset[1]+oSSN.length()),oSSN);
               blanks010.replace(offset[2],(offset[2]+nSSN.length()),nSSN);
               replacedSSNV.add(SIDNO);
             }// !=""
           }// first
         newSSN.close();
         newSSN=null;

       }catch(SQLException ec){ ec.printStackTrace();
       JOptionPane.showMessageDialog(null, "Failed to Update SSN Numbers!\n"+ec, "SQL ERROR",JOptionPane.ERROR_MESSAGE);}
    }

    private void getAttendance(String sidno, String edate,  String ldate,String School, String Name, String Grade){
       myGrayBoxVector = null;
       if(debug) System.out.println("getAttendance["+sidno+"] "+edate+":"+ldate+"-"+School+Name+Grade);
       if(!StringUtil.scrub(edate).equals("") && StringUtil.scrub(edate).length() < 10)
            edate = edate.substring(0, 2)+"/"+edate.substring(2, 4)+"/"+edate.substring(4, 8);
       if(!StringUtil.scrub(ldate).equals("") && StringUtil.scrub(ldate).length() < 10)
            ldate = ldate.substring(0, 2)+"/"+ldate.substring(2, 4)+"/"+ldate.substring(4, 8);
       AtPopupGrayBox myGrayBox = new AtPopupGrayBox(Name, sidno, Grade, year, "P",false,true, m, edate, ldate, district, School, atndPrefs, _Connection);
       myGrayBoxVector = new Vector(1,1);
       try{
         if(!AtPopupGrayBox.atRptRowDataV.isEmpty()) myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
       }catch(Exception ex){ ex.printStackTrace(); System.out.println("No Attendance records found!");}

       myGrayBox = null;
    }

    //exphdate
    private void getExphdate(){
      try{
        ResultSet rsexphdate = null;
        String originalExphdate = getValues(rs090,"diexphdate");
        if(!originalExphdate.equals("")){
          //format original date
          originalExphdate = originalExphdate.substring(4,8)+"-"+originalExphdate.substring(0,2)+"-"+originalExphdate.substring(2,4);
          String sid = getValues(rs090,"disidno");
          String district = districtCBX.getSelectedItem().toString();
          String queryExphdate = " select distinct diexphdate "+
           " from discipline "+
           "where disidno = '"+sid+"' and (diisimport is null or diisimport = false) "+
           " and disisaction in ('3') and ('15' in (diadact1, diadact2, diadact3, diadact4) )"+
           " and diexphdate > '"+originalExphdate+"'"+
           " and didistrict = '"+district+"'";
          rsexphdate = dlink.executeQuery(queryExphdate,false);
          if(rsexphdate.first() ){
             String exphdate = getValues(rsexphdate,"diexphdate");
             if(!exphdate.equals("")){
               exphdate = formatDate(exphdate, false);
               blanks.replace(offset090[12],(offset090[12]+exphdate.trim().length()),exphdate.trim());
             }
          }// first
        }// exphdate not null
        if(rsexphdate != null) rsexphdate.close();
        rsexphdate = null;
      }catch(SQLException ec){ ec.printStackTrace();
      JOptionPane.showMessageDialog(null, "Failed to create Expulsion returndate Resultset!\n"+ec, "SQL ERROR",JOptionPane.ERROR_MESSAGE);}
    }

    // Returns "201" when the latest IEP meeting lies within 365 days before asOfDate, otherwise "24 ".
    private String getIEP(String Sidno){
      ResultSet rsIEP = null;
      ResultSet rsEval = null;
      String Grade = "24 ";
      int days = 0;
      try{
           String query = "select seextendedprimeexcept from specialedeval where sesidno = '"+Sidno+"' and "+
           "secomprptdisspvdate = (select max(secomprptdisspvdate) from specialedeval where sesidno = '"+Sidno+"' "+
           " and seextendedprimeexcept is not null and btrim(seextendedprimeexcept) != '' "+
           " and secomprptdisspvdate is not null and btrim(secomprptdisspvdate) != '' )";
           rsEval = dlink.executeQuery(query,false);
           if(rsEval.first()){
             String seextendedprimeexcept = getValues(rsEval,"seextendedprimeexcept");
             if(seextendedprimeexcept.startsWith("99") || seextendedprimeexcept.startsWith("24"))
               return Grade;
             //get date from specialediep for Sidno.
             String sql = "select max(seiepplccommeetdate) as seiepplccommeetdate from specialediep where sesidno  = '"+Sidno+"' ";
             String serviceSql = "select seservstartdate, seservterminationdate from specialedservices where sesidno = '"+Sidno+"' ";
             rsIEP = dlink.executeQuery(sql, false);
             if(rsIEP.first() ){
               String date = getValues(rsIEP,"seiepplccommeetdate");
               if(!date.equals(""))
               try{
                 date = formatDate(date, true);
                 SimpleDateFormat sdf1 = new SimpleDateFormat ("MM/dd/yyyy");
                 Date startDate = sdf1.parse(date);
                 Date endDate = sdf1.parse(asOfDate);
                 Calendar scal = Calendar.getInstance();
                 scal.setTime(startDate);
                 Calendar ecal = Calendar.getInstance();
                 ecal.setTime(endDate);
                 while(scal.getTime().before(ecal.getTime())){
                  scal.add(Calendar.DAY_OF_MONTH,1);
                  days+=1;
                  if(scal.getTime().compareTo(ecal.getTime()) == 0 && days <= 365){
                     Grade = "201";
                     return Grade;
                   }
                 if(days > 365){
                  Grade = "24 ";
                  return Grade;
                 }
                }// while
                 rsIEP.close();
                 rsIEP = null;
               }catch(Exception exc){ exc.printStackTrace(); }
             }// first
           }// first
           rsEval.close();
           rsEval = null;
      }catch(SQLException ec){ ec.printStackTrace();
      JOptionPane.showMessageDialog(null, "Failed to create IEP resultset!\n"+ec, "SQL ERROR",JOptionPane.ERROR_MESSAGE);}
      return Grade;
    }

// *********************************************************************
// * Methods to get sections for  110                                     *
// *********************************************************************
private void getSection( Vector progSites, String sisschool)
{
    // sisschool is the sisProgrammedSite name for this school
    // progSites is a Vector of district&school codes for all programmed sites

    ResultSet rs110Section = null;
    ResultSet rs110UpdateSection = null;
    try
    {
        String queryUpdateSection;
        String querySection =  " select distinct resection, restaffnum, regrade, resemester, resemester2, resemester3, " +
         "resemester4, revocschool, revocdistrict, reperiod from ";
        
        if(useOrigResoCB.isSelected())
          querySection += " resource ";   // uses the original resource table
        else
          querySection += " resourceoct ";
         
        querySection += "  where  resection = '"+ rs110.getString("scsec").trim() + "' and " +
                " reschool = '"+ rs110.getString("scschool").trim() + "' and " +
                " revocschool = '"+ rs110.getString("clvocschool").trim() + "' and " +
                " reyear = '"+ year + "' and " +
                " redistrict ='"+district+"'";

        rs110Section = dlink.executeQuery(querySection, false);
        if (rs110Section.first())
        {
           String section = getValues(rs110Section, "resection");
           String staffnum = getValues(rs110Section, "restaffnum");
           String grade = getValues(rs110Section, "regrade");
           String semester = getValues(rs110Section, "resemester");
           String semester2 = getValues(rs110Section, "resemester2");          
           String semester3 = getValues(rs110Section, "resemester3");
           String semester4 = getValues(rs110Section, "resemester4");
           String vocschool = getValues(rs110Section, "revocschool");
           String vocdistrict = getValues(rs110Section, "revocdistrict");
           String period = getValues(rs110Section, "reperiod");            

           // populate the 110 format vocational school with sisprogrammed site name
           
           queryUpdateSection = " select resection,revocschool,revocdistrict from ";
           
           if(useOrigResoCB.isSelected())
              queryUpdateSection += " resource ";   // uses the original resource table
            else
              queryUpdateSection += " resourceoct ";

           queryUpdateSection +=
                " where resection = '"+ section +"'" +
                " and reschool = '"+ vocschool +"'" +
                " and resemester = '"+ semester +"'" +
                " and resemester2 = '"+ semester2 +"'" +
                " and resemester3 = '"+ semester3 +"'" +
                " and resemester4 = '"+ semester4 +"'" +
                " and reperiod = '"+ period +"'" +
                " and regrade = '"+ grade +"'"+
                " and reyear = '"+ year +"'";
           if(debug) 
               System.out.println("rs110UpdateSection " + queryUpdateSection);
           try{rs110UpdateSection =
                   dlink.executeQuery(queryUpdateSection, false);
                    if( rs110UpdateSection.first())
                    {
                        String vsch = getValues(rs110UpdateSection,"revocschool");
                        String vdis = getValues(rs110UpdateSection,"revocdistrict");
                        if (progSites.contains(vdis+vsch) && useSisSchool.isSelected()) // programmed site and SIS school option selected
                        {// use the SIS school name
                            blanks.replace(offset110[9],offset110[9]+sisschool.length(), sisschool);
                        }
                        else
                        {  // use the vocational district and school codes
                           blanks.replace(offset110[9],offset110[9]+(vdis+vsch).length(), vdis+vsch);
                        }
                    }
                rs110UpdateSection.close(); rs110UpdateSection = null;                
           }    catch(Exception ex) { ex.printStackTrace(); }                         
        }//rs110Section.first
        rs110Section.close();
        rs110Section = null;
    }
    catch (SQLException ec)
    {
        ec.printStackTrace();
        JOptionPane.showMessageDialog(null, "Failed to create 110 UpdateSection Resultset!\n" + ec,
                "SQL ERROR", JOptionPane.ERROR_MESSAGE);
    }
}

// *********************************************************************
// * Methods to get maximum semester for  110                                     *
// *********************************************************************
private String getMaxSemester(String scsec, String school, String grade, String District)    
{
        try
        {
            ResultSet rs110Semester = null;
            String semester = "";
            String querySemester =  "select max(semester) as semester from studentclasses where section = '"+scsec+"' " +
                "and school = '"+school+"' "+
                "and district = '"+District+"' " +
                "and grade = '" +grade+"' ";
                
            rs110Semester = dlink.executeQuery(querySemester, false);
            if (rs110Semester.first())
            {
                semester = getValues(rs110Semester, "semester");
                return semester;
            }
            rs110Semester.close();
            rs110Semester = null;
            return semester;
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Failed to create 110 Max Semester Resultset!\n" + ex,
                "SQL ERROR", JOptionPane.ERROR_MESSAGE);
            return "";
        }
}

// *********************************************************************
// * Methods to get enrollments  110                                   *
// *********************************************************************
private int getEnrollments(String sidno)
{
    try
    {
        ResultSet rsEnroll = null;
        int enrollment = 0;

        String queryEnrollment =  "select count(stsidno) as enrollment from stu0001 where styear = '"+year+
                                  "' " +
                                  "and stsidno = '"+sidno+"' ";

            rsEnroll = dlink.executeQuery(queryEnrollment, false);
            if (rsEnroll.first())
            {
                enrollment = rsEnroll.getInt("enrollment");
                return enrollment;
            }
            rsEnroll.close();
            rsEnroll = null;
            return enrollment;
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Failed to create Enrollment Resultset!\n" + ex,
                "SQL ERROR", JOptionPane.ERROR_MESSAGE);
            return 0;
        }

}

// *********************************************************************
// * Methods to get expulsions date list and stldates for  041         *
// *********************************************************************
private void getExphdateStldate()
{
    diexpdateV = new Vector(1,1);
    String sql = "";

    String district = districtCBX.getSelectedItem().toString();

    sql = "select stsidno, stldate from stu0001, discipline where styear = '" +
    year + "' and (diisimport is null or diisimport = false) "+
    "and stlcode = '60' and stsidno = disidno and "+
    "stldate = diexphdate and didistrict = '"+district+"' "+
    "order by stsidno";

    try
    {
        diexpdate = dlink.executeQuery(sql, false);
        if (diexpdate.first())
        {
            diexpdate.beforeFirst();
            while (diexpdate.next())
            {
            String exphdate = getValues(diexpdate, "stldate");

                if (!exphdate.equals(""))
                {
                    exphdate = formatDate(exphdate,false);
                    String sidno = getValues(diexpdate, "stsidno");
                    diexpdateV.addElement(sidno+exphdate);
                }
            }
        }
        diexpdate.close();
        diexpdate = null;
    }
    catch(Exception e)
    {
            System.out.println("Error while gathering expulsion list: " + e);
            JOptionPane.showMessageDialog(null,
            "Error while reading discipline: "+e, "ERROR", JOptionPane.ERROR_MESSAGE);
    }
}

// *********************************************************************
// * Methods to get disposition date from the discipline table for 040 *
// *********************************************************************
private void getMatchExp()
{
    try
    {
        ResultSet rsExpLv = null;
        diexpdate2V = new Vector(1,1);
        String district = districtCBX.getSelectedItem().toString();
        String queryExpdate =  " select distinct disidno, diexphdate  from discipline where disidno = '"+rs040.getString("stsidno").trim()+
                               "' and (diisimport is null or diisimport = false) "+
                               " and disisaction in ('3','5','7') and didistrict = '"+district+"' "+
                               "order by diexphdate";

        rsExpLv = dlink.executeQuery( queryExpdate, false);
        if( debug ) System.out.println(queryExpdate);

        if (rsExpLv.first())
        {
            rsExpLv.beforeFirst();
            while (rsExpLv.next())
            {
                String exphdate2 = getValues(rsExpLv, "diexphdate");
                String expsid = getValues(rsExpLv, "disidno");

                if (!exphdate2.equals(""))
                {
                    exphdate2 = formatDate(exphdate2,false);
                    diexpdate2V.addElement(expsid+exphdate2.trim() );
                }
            }
        }
        rsExpLv.close();
        rsExpLv = null;
    }
    catch(SQLException ec)
    {               ec.printStackTrace();
                    JOptionPane.showMessageDialog(null,
                    "Failed to retrieve students expulsions result set!\n" + ec,
                    "SQL ERROR", JOptionPane.ERROR_MESSAGE);
    }
}

private void getNoStudentsCourseCodes(){
        Vector courseCodesVTR = new Vector(1,1);
        courseCodesVTR = mr.getVector("no_students_reqd_course_codes");
        int len = courseCodesVTR.size();
        noStuCourseCodes = "";
        for (int i = 0;i<len;i++){
            String tmp = (courseCodesVTR.get(i).toString());
            if(tmp.length()>5){
            if (noStuCourseCodes.equals("")){noStuCourseCodes = "'"+tmp.substring(0,6)+"'";}
            else{noStuCourseCodes = noStuCourseCodes+", '"+tmp.substring(0,6)+"'";}
            }  ///end of if
        } ///end of for
}

  private String getDistricts(){
        String DistrictName = "";
        int z = 0;
        Vector districtsVTR = new Vector(1,1);
        districtsVTR = mr.getVector("districts");
        int len =  districtsVTR.size();
        for (z=0;z<districtsVTR.size();z++)
        {
            if (districtsVTR.elementAt(z).toString().indexOf(district) > -1)
            {
                DistrictName = districtsVTR.elementAt(z).toString().substring(4);
            }

        }
        return DistrictName;
  }

	/*
	 * Writes the current discipline (090) record: checks its dates, reason
	 * codes and enrollment periods and reports errors and warnings.
	 */
	private boolean writeSIS090()
	{
		// Returns false when the row is filtered out by the includeDiscipline rules or when an
		// exception is caught; returns true otherwise, including when nothing is written.
		if(debug) System.out.println("--------------------in writeSIS090--------------------");
		String sisaction = "unset";
		String fromDate = " ";
		String toDate = " ";
		String diadact1 = " ";
		String diadact2 = " ";
		String diadact3 = " ";
		String diadact4 = " ";
		String dibus = " ";
		String disisaction1 = " ";
		String disisaction2 = " ";
		String diexpsystem = " ";
		String diexptransf = " ";
		Vector temp_vtr = null;
		int i = 0;
		try
		{
		try
		{
			// A row with the same recnum as the last one accepted is skipped. recnum is only
			// updated further down, after the date and includeDiscipline filters have passed.
			if(recnum == rs090.getInt("recnum"))
			{
				return true;
			}

			// Rows whose incident date places below 2 on the school's calendar are skipped without
			// any error message.
			if(placeDate(rs090.getString("diondate"), getCalendarCode(rs090.getString("dischool"), rs090.getString("digrade"))) < 2)
			{
				if(debug) System.out.println("date: " + rs090.getString("diondate"));
				return true;
			}
			else{
				if(debug) System.out.println("made it date: " + rs090.getString("diondate"));
			}
			
			diadact1 = getValues(rs090,"diadact1");
			diadact2 = getValues(rs090,"diadact2");
			diadact3 = getValues(rs090,"diadact3");
			diadact4 = getValues(rs090,"diadact4");
			dibus = getValues(rs090,"dibus");
			disisaction1 = getValues(rs090,"actionONE");
			disisaction2 = getValues(rs090,"actionTWO");
			school = rs090.getString("dischool");
			school = school != null ? school.trim() : "";
	     
			if(debug)System.out.println("disisaction1=" + disisaction1 + " disisaction2=" + disisaction2 + " recnum=" + recnum);
			// With discipline excluded, a row that has action code 15, is not a bus case, and does
			// not have both SIS actions equal to "1" is dropped. The exception is a non-empty
			// expulsion date that equals the leave date.
			if(!includeDiscipline
				&& (diadact1.equals("15") || diadact2.equals("15") || diadact3.equals("15") || diadact4.equals("15"))
				&& !dibus.equals("Y")
				&& (!disisaction1.equals("1") || !disisaction2.equals("1")))
			{
				String diexphdate = getValues(rs090, "diexphdate");
				if(diexphdate.equals("") || !diexphdate.equals(rs090.getString("stldate")))
				{
					return false;
				}
			}
		
			recnum = rs090.getInt("recnum");
			// Resets the working buffer to the blank 090 template, so no field from the previous
			// row carries over.
			blanks.replace(0, 501, blank090); 
			System.out.println("<90> " + blanks.toString());
	
			// Walks the 15 field offsets. Student fields are read from rs010 column j+2, and
			// discipline fields from rs090 column j+1, so offset090 must stay in step with both
			// result sets' column order.
			for(int j = 0; j < 15; j++)
			{
				if(offset090[j] == 45
					|| offset090[j] == 65
					|| offset090[j] == 68
					|| offset090[j] == 83  
					|| offset090[j] == 98
					|| offset090[j] == 106
					|| offset090[j] == 107)
				{
					//these fields come from the student record
					if(offset090[j] == 107)
					{
						//convert the ethnic code to the state's code
						for(i = 0; i < 5; i++)
						{
							if(usEthnicCodes[i].equals(rs010.getString(j + 2)))
							{
								break;
							}
						}
						blanks.replace(offset090[j], offset090[j] + themEthnicCodes[i].length(), themEthnicCodes[i]);
					}
					else if(rs010.getString(j + 2).trim().lastIndexOf(" OLD") > 0)
					{
						//drop the " OLD" suffix
						blanks.replace(offset090[j],
							offset090[j] + rs010.getString(j + 2).trim().substring(0, rs010.getString(j + 2).trim().lastIndexOf(" OLD") + 1).length(),
							rs010.getString(j + 2).trim().substring(0, rs010.getString(j + 2).trim().lastIndexOf(" OLD") + 1));
					}
					else
					{
						blanks.replace(offset090[j], offset090[j] + rs010.getString(j + 2).length(), rs010.getString(j + 2));
					}
				}
				else if(offset090[j] == 131) //start date, action code and end date
				{
					// The actions are tried in a fixed order: 3, 5, 6, 7, then the policy from/to
					// dates, then 2 and 4. The first match wins because every test requires
					// sisaction to still be "unset". Each match needs a start on or after
					// beginningDate, a start before the end, and a start no later than today.
					if(sisaction.equals("unset") && (disisaction1.equals("3") || disisaction2.equals("3")) && !(rs090.getString("diexphdate").trim().equals("")) 
							&& !(rs090.getString("diexprdate").trim().equals(""))
							&& dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
						{
							if(dateCompare(todayDate, rs090.getString("diexphdate")) > -1)
							{
								sisaction = "3";
								fromDate = rs090.getString("diexphdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("diexprdate");
							}
						}
						else
						{
							// When the start is not before the end, an error is counted and
							// sisaction stays "unset", so a later block can still pick the row up.
							errorMessage(rs090.getString("diexphdate"), rs090.getString("diexprdate"));
							errorCount++;
						}
					}
					
					if(sisaction.equals("unset") && (disisaction1.equals("5") || disisaction2.equals("5")) && !(rs090.getString("diexphdate").trim().equals("")) 
							&& !(rs090.getString("diexprdate").trim().equals(""))
							&& dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
						{
							if(dateCompare(todayDate, rs090.getString("diexphdate")) > -1)
							{
								sisaction = "5";
								fromDate = rs090.getString("diexphdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("diexprdate");
							}
						}
						else
						{
							errorMessage(rs090.getString("diexphdate"), rs090.getString("diexprdate"));
							errorCount++;
						}
					}
					if(sisaction.equals("unset") && (disisaction1.equals("6") || disisaction2.equals("6")) ) 
					{
						if(debug)System.out.println("<090-9>");
						if(!(rs090.getString("diexphdate").trim().equals("")) && !(rs090.getString("diexprdate").trim().equals("")) )
						{
							if(debug)System.out.println("<090-10>");
							if(dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
							{
								if(debug)System.out.println("<090-11>");
								if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
								{
									if(debug)System.out.println("<090-12>");
									if(dateCompare(todayDate, rs090.getString("diexphdate")) > -1)
									{
										if(debug)System.out.println("<090-13>");
										sisaction = "6";
										fromDate = rs090.getString("diexphdate");
										toDate = rs090.getString("diexprdate");
										if(debug)System.out.println("<090-14> adding alt suspension f:"+fromDate+" t:"+toDate+"s:"+sisaction);
									}
								}
								else
								{
									errorMessage(rs090.getString("diexphdate"), rs090.getString("diexprdate"));
									errorCount++;
								}
							}					
						}
					}

					if(sisaction.equals("unset") && (disisaction1.equals("7") || disisaction2.equals("7")) && !(rs090.getString("diexphdate").trim().equals("")) 
							&& !(rs090.getString("diexprdate").trim().equals(""))
							&& dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
						{
							if(dateCompare(todayDate, rs090.getString("diexphdate")) > -1)
							{
								sisaction = "7"; 
								fromDate = rs090.getString("diexphdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("diexprdate");
							}
						}
						else
						{
							errorMessage(rs090.getString("diexphdate"), rs090.getString("diexprdate"));
							errorCount++;
						}
					}
					
					//School's Policy Artifact
					if(sisaction.equals("unset") &&
							(disisaction1.equals("3") || disisaction1.equals("5") || disisaction2.equals("3") || disisaction2.equals("5") || 
							  disisaction1.equals("6") || disisaction2.equals("6") || disisaction1.equals("7") || disisaction2.equals("7"))						
						  && !(rs090.getString("difromdate").trim().equals("")) && !(rs090.getString("ditodate").trim().equals("")))
					{
						if(dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
						{
							if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
							{
								if(disisaction1.equals("3") || disisaction1.equals("5") || disisaction1.equals("6") || disisaction1.equals("7"))
								{
									sisaction = disisaction1;
								}
								else
								{
									if(debug) System.out.println("Set disisaction2 3");
									sisaction = disisaction2;
								}
								
								fromDate = rs090.getString("difromdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("ditodate");
							}
							else
							{
								errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
								errorCount++;
							}
						}
					}
					//end School's Policy Artifact
					//in house's artifact
					if(sisaction.equals("unset") && (disisaction1.equals("2") || disisaction2.equals("2")) && (!(rs090.getString("difromdate").trim().equals("")) && !(rs090.getString("ditodate").trim().equals("")) 
							 || !(rs090.getString("diofromdate").trim().equals("")) && !(rs090.getString("diotodate").trim().equals("")))
					  )
					{
						String isDate = getValues(rs090, "difromdate");
						String iseDate = getValues(rs090, "ditodate");
						String osDate = getValues(rs090, "diofromdate");
						String oseDate = getValues(rs090, "diotodate");
						String fDate = "";
						String feDate = "";
						if(!isDate.equals("") && !iseDate.equals(""))
						{
							fDate = isDate;
							feDate = iseDate;
						}
						else
						{
							fDate = osDate;
							feDate = oseDate;
						}
						if(!(rs090.getString("diexphdate").trim().equals("")) && !(rs090.getString("diexprdate").trim().equals(""))
								&& dateCompare(fDate, beginningDate) > -1 && dateCompare(fDate, feDate) < 0 &&
								 dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
						{
							if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
							{
								if(disisaction1.equals("2"))
								{
									sisaction = disisaction1; 
								}
								else
								{
									if(debug) System.out.println("Set disisaction2 4");
									sisaction = disisaction2;
								}
								fromDate = rs090.getString("diexphdate");
								if(debug) System.out.println("EXP FROM DATE " + fromDate);
								toDate = rs090.getString("diexprdate");
							}	
							else
							{
								errorMessage(fDate, feDate);
								errorCount++;
							}
						}	
					}
					if(sisaction.equals("unset") && (disisaction1.equals("4") || disisaction2.equals("4")) && (!(rs090.getString("difromdate").trim().equals("")) && !(rs090.getString("ditodate").trim().equals("")) 
							|| !(rs090.getString("diofromdate").trim().equals("")) && !(rs090.getString("diotodate").trim().equals(""))))
					{
						String isDate = getValues(rs090, "difromdate");
						String iseDate = getValues(rs090, "ditodate");
						String osDate = getValues(rs090, "diofromdate");
						String oseDate = getValues(rs090, "diotodate");
						String fDate = "";
						String feDate = "";
						if(!isDate.equals("") && !iseDate.equals(""))
						{
							fDate = isDate;
							feDate = iseDate;
						}
						else
						{
							fDate = osDate;
							feDate = oseDate;
						}

						if(!(rs090.getString("diexphdate").trim().equals("")) && !(rs090.getString("diexprdate").trim().equals(""))
								&& dateCompare(fDate, beginningDate) > -1 && dateCompare(fDate, feDate) < 0 && 
										dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
						{
							if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
							{
								if(disisaction1.equals("4"))
								{
									sisaction = disisaction1;
								}
								else
								{
									if(debug) System.out.println("Set disisaction2 5");
									sisaction = disisaction2;
								}
								fromDate = rs090.getString("diexphdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("diexprdate");
							}	
							else
							{
								errorMessage(fDate, feDate);
								errorCount++;
							}	
						}					
					}
					//end in house's artifact
					
					if(!sisaction.equals("unset") && placeDate(fromDate, getCalendarCode(rs090.getString("dischool"), rs090.getString("digrade"))) < 2) 
					{
						try{	
							taskOutput.append("ERROR: Discipline record with start date before first day of school.\n" +
								"  This record WILL NOT be sent to DOE. Please investigate:\n  "
								+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
								" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
								" End date-" + asOfDateFormat.format(df.parse(toDate))
								+ "\n\n");
							rowV = new Vector(1,1);
							rowV.add(blanks.substring(10, 18+1));
							rowV.add(blanks.substring(27, 35+1));
							rowV.add(blanks.substring(45, 64+1));
							rowV.add(blanks.substring(65, 67+1));
							rowV.add(blanks.substring(68, 82+1));
							rowV.add(blanks.substring(83, 97+1));
							rowV.add(StringUtil.scrub(rs090.getString("dischool")));
							rowV.add(rs090.getString("direfno"));
							rowV.add("Discipline start date before 1st school day.");
							errorV.add(rowV);
							sisaction = "unset";
							errorCount++;
							if(errorSiteRows.containsKey(rs090.getString("dischool")))
							{
								int[] tempRow = {0};
								tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
								errorSiteRows.put(rs090.getString("dischool"), tempRow);
							} else{
								errorSiteRows.put(rs090.getString("dischool"), oneRow);
							}
						}
						catch(java.text.ParseException pe)
						{
							pe.printStackTrace();
							System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
						}
					}
	        			
					// The reason code goes into the 2 characters at 148-149. Null, empty or
					// "blank" becomes "01", and anything above 21 is capped. For example, "35" is
					// written as "21". A non-numeric code makes parseInt throw, which is reported
					// as an invalid reason code.
					if(!sisaction.equals("unset")) //check for a valid 'incident'
					{
						if(debug) System.out.println("incident: " + rs090.getString("incident"));
						try
						{
							//check for null first
							if(rs090.getString("incident") == null)
							{
								if(debug) System.out.println("should replace the incident of null here with 01");
								blanks.replace(148, 150, "01");
							}
							else if(rs090.getString("incident").equals(""))
							{
								blanks.replace(148, 150, "01");
							}
							else if(rs090.getString("incident").equals("blank"))
							{
								taskOutput.append("WARNING: Blank Disciplinary Action Reason Code --01 Used:\n  "
									+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
									" SISaction-" + sisaction + "\n\n");
								rowV = new Vector(1,1);
								rowV.add(blanks.substring(10, 18+1));
								rowV.add(blanks.substring(27, 35+1));
								rowV.add(blanks.substring(45, 64+1));
								rowV.add(blanks.substring(65, 67+1));
								rowV.add(blanks.substring(68, 82+1));
								rowV.add(blanks.substring(83, 97+1));
								rowV.add(StringUtil.scrub(rs090.getString("dischool")));
								rowV.add(rs090.getString("direfno"));
								rowV.add("Blank Disciplinary Action Reason Cd - 01 Used.");
								warningV.add(rowV);
								warningCount++;
								if(warningSiteRows.containsKey(rs090.getString("dischool")))
								{
									int[] tempRow = {0};
									tempRow[0] = ((int[])warningSiteRows.get(rs090.getString("dischool")))[0]++;
									warningSiteRows.put(rs090.getString("dischool"), tempRow);
								} else{
									warningSiteRows.put(rs090.getString("dischool"), oneRow);
								}
							}
							else if(Integer.parseInt(rs090.getString("incident")) > 21)
							{
								blanks.replace(148, 150, "21");
							}
							else
							{
								blanks.replace(148,(148 + rs090.getString("incident").length()), rs090.getString("incident"));
							}
			       			
							// Incident 13 requires a weapon type; without one the row is logged as
							// an error but still goes on to be written.
							if(rs090.getString("incident") != null && rs090.getString("incident").equals("13")
								&&
								rs090.getString("weapon").trim().equals(""))
							{
								try{	
									taskOutput.append("ERROR: Must enter a Weapon Type for Incident Code 13.\n" + "  School-" + rs090.getString("dischool")
										+ ", Sidno-" + rs090.getString("disidno") + ", Name-" + (rs010.getString("first").trim() + " " + rs010.getString("last")).trim()
										+ ", referral-" + rs090.getString("direfno") + 
										"\n\n");
									rowV = new Vector(1,1);
									rowV.add(blanks.substring(10, 18+1));
									rowV.add(blanks.substring(27, 35+1));
									rowV.add(blanks.substring(45, 64+1));
									rowV.add(blanks.substring(65, 67+1));
									rowV.add(blanks.substring(68, 82+1));
									rowV.add(blanks.substring(83, 97+1));
									rowV.add(StringUtil.scrub(rs090.getString("dischool")));
									rowV.add(rs090.getString("direfno"));
									rowV.add("Must enter Weapon Type for Incident Code 13.");
									errorV.add(rowV);
									errorCount++;
									if(errorSiteRows.containsKey(rs090.getString("dischool")))
									{
										int[] tempRow = {0};
										tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
										errorSiteRows.put(rs090.getString("dischool"), tempRow);
									} else{
										errorSiteRows.put(rs090.getString("dischool"), oneRow);
									}
								}
								catch(Exception pe)
								{
									pe.printStackTrace();
									System.out.println("ParseException in Weapon Type error message: " + rs090.getString(j+1) + "\n" + pe);
								}
							}
							
							//check for incident = null
							if(rs090.getString("incident") == null)
							{
								if(debug) System.out.println("should replace the incident of null here with 01");
								blanks.replace(148, 150, "01");
							} else if(rs090.getString("incident").equals(""))
							{
								blanks.replace(148, 150, "01");
							} else if(rs090.getString("incident").equals("blank"))
							{
								blanks.replace(148, 150, "01");
								taskOutput.append("WARNING: Blank Disciplinary Action Reason Code --01 Used:\n  "
									+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
									" SISaction-" + sisaction + "\n\n");
								rowV = new Vector(1,1);
								rowV.add(blanks.substring(10, 18+1));
								rowV.add(blanks.substring(27, 35+1));
								rowV.add(blanks.substring(45, 64+1));
								rowV.add(blanks.substring(65, 67+1));
								rowV.add(blanks.substring(68, 82+1));
								rowV.add(blanks.substring(83, 97+1));
								rowV.add(StringUtil.scrub(rs090.getString("dischool")));
								rowV.add(rs090.getString("direfno"));
								rowV.add("Blank Disciplinary Action Reason Cd - 01 Used.");
								warningV.add(rowV);
								warningCount++;
								if(warningSiteRows.containsKey(rs090.getString("dischool")))
								{
									int[] tempRow = {0};
									tempRow[0] = ((int[])warningSiteRows.get(rs090.getString("dischool")))[0]++;
									warningSiteRows.put(rs090.getString("dischool"), tempRow);
								} else{
									warningSiteRows.put(rs090.getString("dischool"), oneRow);
								}
							}
							else if(Integer.parseInt(rs090.getString("incident")) > 21)
							{
								blanks.replace(148, 150, "21");
							} else if(rs090.getString("incident") == null 
									|| rs090.getString("incident").equals("") 
									|| rs090.getString("incident").equals("blank"))
							{
								try{	
									taskOutput.append("ERROR: Invalid Disciplinary Action Reason Code:\n  "
										+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
										" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
										" End date-" + asOfDateFormat.format(df.parse(toDate))
										+ "\n\n");
									rowV = new Vector(1,1);
									rowV.add(blanks.substring(10, 18+1));
									rowV.add(blanks.substring(27, 35+1));
									rowV.add(blanks.substring(45, 64+1));
									rowV.add(blanks.substring(65, 67+1));
									rowV.add(blanks.substring(68, 82+1));
									rowV.add(blanks.substring(83, 97+1));
									rowV.add(StringUtil.scrub(rs090.getString("dischool")));
									rowV.add(rs090.getString("direfno"));
									rowV.add("Invalid Disciplinary Action Reason Code.");
									errorV.add(rowV);
									errorCount++;
									if(errorSiteRows.containsKey(rs090.getString("dischool")))
									{
										int[] tempRow = {0};
										tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
										errorSiteRows.put(rs090.getString("dischool"), tempRow);
									}else{
										errorSiteRows.put(rs090.getString("dischool"), oneRow);
									}
								}
								catch(java.text.ParseException pe)
								{
									pe.printStackTrace();
									System.out.println("ParseException " +fromDate+", "+toDate+ ":\n" + pe);
								}			
							}
						}
						catch (NumberFormatException nfe)
						{
							System.out.println("Number Format Exception reached");
							nfe.printStackTrace(); 
							try{              			
								taskOutput.append("ERROR: Invalid Disciplinary Action Reason Code:\n  "
									+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code-" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
									" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
									" End date-" + asOfDateFormat.format(df.parse(toDate))
									+ "\n\n");
								rowV = new Vector(1,1);
								rowV.add(blanks.substring(10, 18+1));
								rowV.add(blanks.substring(27, 35+1));
								rowV.add(blanks.substring(45, 64+1));
								rowV.add(blanks.substring(65, 67+1));
								rowV.add(blanks.substring(68, 82+1));
								rowV.add(blanks.substring(83, 97+1));  
								rowV.add(StringUtil.scrub(rs090.getString("dischool")));
								rowV.add(rs090.getString("direfno"));
								rowV.add("Invalid Disciplinary Action Reason Code.");
								errorV.add(rowV);
								errorCount++;
								if(errorSiteRows.containsKey(rs090.getString("dischool")))
								{
									int[] tempRow = {0};
									tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
									errorSiteRows.put(rs090.getString("dischool"), tempRow);
								}
								else
								{
									errorSiteRows.put(rs090.getString("dischool"), oneRow);
								}
							}
							catch(java.text.ParseException pe)
							{
								pe.printStackTrace();
								System.out.println("ParseException " +fromDate+", "+toDate+ ":\n" + pe);
							}      			
						}
					}
					
					if(!sisaction.equals("unset"))
					{
						// Example: from "09052023", action "3" and to "09152023" give
						// "09052023309152023" at 131-147.
						blanks.replace(offset090[j], offset090[j]+ (fromDate + sisaction + toDate).length(), fromDate + sisaction + toDate);				
					}
				}
				else if(offset090[j] == 139 
						 || offset090[j] == 140
						 || offset090[j] == 148
						 )
				{
					//these positions are filled with the start date field above
				}
				else if(offset090[j] == 150) //Weapon Type
				{
					if(rs090.getString(j+1).trim().length() >= 2)
					{
						try
						{
							Integer.parseInt(rs090.getString(j+1));
							if(!rs090.getString("incident").equals("13") 
								&& !rs090.getString("weapon").equals(""))
							{
								blanks.replace(offset090[j], offset090[j]+ rs090.getString(j+1).length(), "  ");
							} else{
								blanks.replace(offset090[j], offset090[j]+ rs090.getString(j+1).length(), rs090.getString("weapon"));
							}
						}
						catch (NumberFormatException nfe)
						{
							try{              			
								taskOutput.append("ERROR: Invalid Weapon Type Code: " + rs090.getString(j+1).trim() + "\n  School-" + rs090.getString("dischool")
									+ ", Sidno-" + rs090.getString("disidno") + ", Name-" + (rs010.getString("first").trim() + " " + rs010.getString("last")).trim()
									+ ", referral-" + rs090.getString("direfno") + 
									"\n\n");
								rowV = new Vector(1,1);
								rowV.add(blanks.substring(10, 18+1));
								rowV.add(blanks.substring(27, 35+1));
								rowV.add(blanks.substring(45, 64+1));
								rowV.add(blanks.substring(65, 67+1));
								rowV.add(blanks.substring(68, 82+1));
								rowV.add(blanks.substring(83, 97+1));
								rowV.add(StringUtil.scrub(rs090.getString("dischool")));
								rowV.add(rs090.getString("direfno"));
								rowV.add("Invalid Weapon Type Code.");
								errorV.add(rowV);
								errorCount++;
								if(errorSiteRows.containsKey(rs090.getString("dischool")))
								{
									int[] tempRow = {0};
									tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
									errorSiteRows.put(rs090.getString("dischool"), tempRow);
								} else {
									errorSiteRows.put(rs090.getString("dischool"), oneRow);
								}
							}
							catch(Exception pe)
							{
								pe.printStackTrace();
								System.out.println("ParseException in Weapon Type error message: " + rs090.getString(j+1) + "\n" + pe);
							}
						}
					}//else do nothing, Weapon Type is some blank spaces
				}
				else
				{	
					String temp = StringUtil.scrub(rs090.getString(j+1));
					blanks.replace(offset090[j], offset090[j]+ temp.length(), temp);				
				}
			}

			if(debug) System.out.println("<DISC LEN> " + blanks.length());
			// The expected record length is 500; a mismatch is only printed in debug mode and does
			// not stop the write.
			if(blanks.length() != 500)
			{
				if(debug) System.out.println("rs090 Length Error. " + blanks.length() + "\n ");
			}
			// withinDateRange controls whether the first-pass record is written, so it must be
			// cleared for every row.
			withinDateRange = false;

			// Characters 125-130 hold the site code, which is the key for the student's entry and
			// exit dates.
			if(!sisaction.equals("unset") && entry_exit_dates_hmp.containsKey(blanks.substring(125, 131)))
			{
				temp_vtr = (Vector)entry_exit_dates_hmp.get(blanks.substring(125, 131));
				try 
				{ 
					rs040.beforeFirst();
					while(rs040.next())
					{
						// Blank enrollment dates default to the school year's bounds, built from
						// year. For year "2324", that gives entry "08012023" and leave "07012024".
						String entryD = StringUtil.scrub(rs040.getString("stedate")).equals("")?"080120" + year.substring(0,2):rs040.getString("stedate");
						String leaveD = StringUtil.scrub(rs040.getString("stldate")).equals("")?"070120" + year.substring(2,4):rs040.getString("stldate");
		    	     	  	
						if(debug) System.out.println("<COMPARE> 1:"+entryD+" 2:"+leaveD + " From:"+fromDate);
						// Matching any one enrollment row in rs040 is enough. rs040 is rewound
						// first because it is rescanned for every discipline row.
						withinDateRange = withinDateRange || (falls_within_dates(fromDate, entryD, leaveD));

						if(withinDateRange)
							break;
					}
				} catch (Exception e)
				{}  	
		
				if(!withinDateRange)
				{
					try{	
						taskOutput.append("ERROR: Discipline start date outside of enrollment period:\n" + 
							"This record WILL NOT be sent to DOE. Please investigate:\n  "
							+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
							" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
							" End date-" + asOfDateFormat.format(df.parse(toDate))
							+ "\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10, 18+1));
						rowV.add(blanks.substring(27, 35+1));
						rowV.add(blanks.substring(45, 64+1));
						rowV.add(blanks.substring(65, 67+1));
						rowV.add(blanks.substring(68, 82+1));
						rowV.add(blanks.substring(83, 97+1));
						rowV.add(StringUtil.scrub(rs090.getString("dischool")));
						rowV.add(rs090.getString("direfno"));
						rowV.add("Discipline starts outside of enroll period.");
						errorV.add(rowV);
						errorCount++;
						if(errorSiteRows.containsKey(rs090.getString("dischool")))
						{
							int[] tempRow = {0};
							tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
							errorSiteRows.put(rs090.getString("dischool"), tempRow);
						} else{
							errorSiteRows.put(rs090.getString("dischool"), oneRow);
						}
					}
					catch(java.text.ParseException pe)
					{
						pe.printStackTrace();
						System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
					}
				}
			}
			else if(!sisaction.equals("unset"))
			{
				try{	
					taskOutput.append("ERROR: Discipline record at site where student was never enrolled:\n" + 
						"This record WILL NOT be sent to DOE. Please investigate:\n  "
						+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
						" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
						" End date-" + asOfDateFormat.format(df.parse(toDate))
						+ "\n\n");
					rowV = new Vector(1,1);
					rowV.add(blanks.substring(10, 18+1));
					rowV.add(blanks.substring(27, 35+1));
					rowV.add(blanks.substring(45, 64+1));
					rowV.add(blanks.substring(65, 67+1));
					rowV.add(blanks.substring(68, 82+1));
					rowV.add(blanks.substring(83, 97+1));
					rowV.add(StringUtil.scrub(rs090.getString("dischool")));
					rowV.add(rs090.getString("direfno"));
					rowV.add("Discipline site where student never enrolled.");
					errorV.add(rowV);
					errorCount++;
					if(errorSiteRows.containsKey(rs090.getString("dischool")))
					{
						int[] tempRow = {0};
						tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
						errorSiteRows.put(rs090.getString("dischool"), tempRow);
					} else{
						errorSiteRows.put(rs090.getString("dischool"), oneRow);
					}
				}
				catch(java.text.ParseException pe)
				{
					pe.printStackTrace();
					System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
				}
			}
		
			if(!sisaction.equals("unset") && withinDateRange)
			{
				if(debug) System.out.println("<090-1> from:" + fromDate + " to:" + toDate + " sidno:" + rs090.getString("disidno") + " sisaction:" + sisaction);
				// The duplicate key is the from date, to date and student id. The same list is
				// shared with the second pass, so one period is written once per student across
				// both passes.
				if(!stopSubmittingDisciplineDups_vtr.contains(fromDate + toDate + rs090.getString("disidno")))
				{
					if(debug) System.out.println("<DISC090-Adding1> " + fromDate + toDate + rs090.getString("disidno"));
					stopSubmittingDisciplineDups_vtr.add(fromDate + toDate + rs090.getString("disidno"));

					// The overlap checker is cleared whenever the student changes, which assumes
					// rows arrive grouped by student.
					if(!blanks.substring(10,(18 + 1)).equals(lastDisciplineSidno.toString()))
					{
						lastDisciplineSidno.replace(0, lastDisciplineSidno.length(), 
							blanks.substring(10,(18 + 1)));
      
						disciplineOverlaps.clearDates();  
					}

					disciplineData.replace(0, disciplineData.length(),   
						blanks.substring(10,(18 + 1)) + " " + blanks.substring(45,(64 + 1)) + ", " + blanks.substring(68,(82 + 1)) + 
						" LEA: " + blanks.substring(125,131) + " Start Date: " + blanks.substring(131,139) +
						" End Date: " + blanks.substring(140,148));
					if(debug) System.out.println("disciplineData: " + disciplineData.toString());
					Date startD;
					try 
					{
						startD = dateFormat.parse(blanks.substring(131,139));
					} 
					catch (Exception ex)  
					{
						// An unparsable date falls back to the current time, so the overlap check
						// still gets a value.
						startD = new Date();
					}
					Date endD;
					try 
					{
						endD = dateFormat.parse(blanks.substring(140,148));
					} 
					catch (Exception ex2)  
					{
						endD = new Date();
					}

					// Actions 5 and 7 are left out of the overlap check.
					if(!(blanks.substring(139,(139 + 1)).equals("5") || blanks.substring(139,(139 + 1)).equals("7")))
					{
						disciplineOverlaps.addDates(startD, endD, disciplineData.toString(), "Discipline Start/End", rs090.getString("dischool"), rs090.getString("direfno"));
					}
					// An expulsion (action 3) needs a start date equal to one of the exit dates at
					// that site. Element [1] of each stored String[] holds the exit date; without
					// a match the row is not written.
					if(blanks.substring(139,(139 + 1)).equals("3")) // expulsion record
					{
						//check to make sure this expulsion start date matches an enrollment exit date
						temp_vtr = (Vector)entry_exit_dates_hmp.get(blanks.substring(125,131));
						boolean hasMatchingExitDate = false;
						int k= 0;
						while(k<temp_vtr.size() && !hasMatchingExitDate)
						{
							if(dateCompare(blanks.substring(131,139), ((String[])temp_vtr.get(k))[1]) == 0) //disc start dt matches student exit dt at site
							{
								hasMatchingExitDate = true;
							}
							k++;
						}
						if(!hasMatchingExitDate)
						{
							try{	
								taskOutput.append("ERROR: Discipline expulsion without matching type 60 enrollment exit date:\n" + 
									"This record WILL NOT be sent to DOE. Please investigate:\n  "
									+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
									" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
									" End date-" + asOfDateFormat.format(df.parse(toDate))
									+ "\n\n");
								rowV = new Vector(1,1);
								rowV.add(blanks.substring(10, 18+1));
								rowV.add(blanks.substring(27, 35+1));
								rowV.add(blanks.substring(45, 64+1));
								rowV.add(blanks.substring(65, 67+1));
								rowV.add(blanks.substring(68, 82+1));
								rowV.add(blanks.substring(83, 97+1));
								rowV.add(StringUtil.scrub(rs090.getString("dischool")));
								rowV.add(rs090.getString("direfno"));
								rowV.add("Expulsion without enrollment exit code 60.");
								errorV.add(rowV);
								errorCount++;
								if(errorSiteRows.containsKey(rs090.getString("dischool")))
								{
									int[] tempRow = {0};
									tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
									errorSiteRows.put(rs090.getString("dischool"), tempRow);
								} else{
									errorSiteRows.put(rs090.getString("dischool"), oneRow);
									withinDateRange = hasMatchingExitDate;
								}
							}
							catch(java.text.ParseException pe)
							{
								pe.printStackTrace();
								System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
							}
							withinDateRange = false;
						}
					}
					if(withinDateRange)
					{
						count090 += 1;
						runningCount++;
						if(!(disisaction1.equals("5"))
							&& !(disisaction2.equals("5"))
							&& !(disisaction1.equals("7"))
							&& (disisaction2.equals("7")))
						{
						}
	              
						// When the student's SSN was replaced during this run, the old SSN is
						// written back at 27-35 unless checkbox 2 is ticked.
						if(!checkBoxArray[2].isSelected()
							&& changeSSN
							&& replacedSSNV.indexOf(rs090.getString("disidno")) > -1 //only if the sidno was replaced
							&& !oSSN.equals("")
							&& !nSSN.equals("")
							&& !oSSN.equals(nSSN))
						{
							blanks.replace(27, 27+oSSN.length(), oSSN);            	 
						}
		     	          
						if(debug) System.out.println("<90> " + blanks.toString());        
		        
						// Both branches build the same 62-character line from source ranges 0-5,
						// 7-18, 27-35, 114-121 and 125-151. Chars 38-40 of the result, which came
						// from 128-130, are then replaced with the scrubbed school code.
						if(!((String)sisWebCBX.getSelectedItem()).equals("1011"))
						{
							String myNew090 = blanks.toString();
							myNew090 = myNew090.substring(0,6) + myNew090.substring(7,19) + myNew090.substring(27,36) + 
								myNew090.substring(114,122) + myNew090.substring(125,152);
							myNew090 = myNew090.substring(0,38) + StringUtil.scrub(rs090.getString("dischool")) + myNew090.substring(41);
							outPutFile.write(myNew090);
							myNew090 = null;
						}
						else if(((String)sisWebCBX.getSelectedItem()).equals("1011"))
						{
							String myNew090 = blanks.toString();
							myNew090 = myNew090.substring(0,6) + myNew090.substring(7,19) + myNew090.substring(27,36) + 
								myNew090.substring(114,122) + myNew090.substring(125,152);
							myNew090 = myNew090.substring(0,38) + StringUtil.scrub(rs090.getString("dischool")) + myNew090.substring(41);
							outPutFile.write(myNew090);
							myNew090 = null;
						}
						else{
							outPutFile.write(blanks.toString());			
						}
						// writeln2SIS is called after each written record, and the label then
						// shows the running total.
						writeln2SIS();
						recordsRunLBL.setText("Records processed: " + runningCount);
					}
				}
				else
				{
					try{
						taskOutput.append("ERROR: Duplicate Discipline Records:\n  "
							+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
							" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
							" End date-" + asOfDateFormat.format(df.parse(toDate))
							+ "\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10, 18+1));
						rowV.add(blanks.substring(27, 35+1));
						rowV.add(blanks.substring(45, 64+1));
						rowV.add(blanks.substring(65, 67+1));
						rowV.add(blanks.substring(68, 82+1));
						rowV.add(blanks.substring(83, 97+1));
						rowV.add(StringUtil.scrub(rs090.getString("dischool")));
						rowV.add(rs090.getString("direfno"));
						rowV.add("Duplicate Discipline Records.");
						errorV.add(rowV);
						errorCount++; 
						if(errorSiteRows.containsKey(rs090.getString("dischool")))
						{
							int[] tempRow = {0};
							tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
							errorSiteRows.put(rs090.getString("dischool"), tempRow);
						} else{
							errorSiteRows.put(rs090.getString("dischool"), oneRow);
						}
					}
					catch(java.text.ParseException pe)
					{
						pe.printStackTrace();
						System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
					}
				}
			}
			//END FIRST FORMAT DATE CHECKING
	      
			if(!includeDiscipline)
				return false;
  		
			// The second pass picks an action from the discipline action codes. It clears the
			// first pass's choice but keeps the buffer, so both passes can write a line for the
			// same row.
			sisaction = "unset";
			fromDate = "";	
			toDate = "";

			// For non-bus cases, 09 maps to action 2 using the out-of-school dates, and 10/11 map
			// to 4/6 using the in-school dates. diadact1 is checked before diadact2-4.
			if(dibus.equals("N"))
			{
				if(sisaction.equals("unset") && diadact1.startsWith("09") && !(rs090.getString("diofromdate").trim().equals("")) 
						&& !(rs090.getString("diotodate").trim().equals(""))
						&& dateCompare(rs090.getString("diofromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("diofromdate"), rs090.getString("diotodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("diotodate")) > -1)
						{
							sisaction = "2";
							fromDate = rs090.getString("diofromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("diotodate");
							// In this pass the end date is passed through checkToDate against
							// AS_OF_DATE before use. Here "today" is compared with the end date,
							// not the start.
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("diofromdate"), rs090.getString("diotodate"));
						errorCount++;
					}
				}
				if(sisaction.equals("unset") && (diadact1.startsWith("10") || diadact1.startsWith("11")))
				{
					if(debug)System.out.println("<090-3> Found additional suspension " + diadact1);
					if(!(rs090.getString("difromdate").trim().equals("")) 
						&& !(rs090.getString("ditodate").trim().equals(""))
						&& dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
						{
							if(dateCompare(todayDate, rs090.getString("ditodate")) > -1)
							{
								sisaction = "4";
								if(diadact1.startsWith("11"))
								{
									sisaction = "6";
								}
								fromDate = rs090.getString("difromdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("ditodate");
								toDate = checkToDate(toDate, AS_OF_DATE);
								if(debug)System.out.println("<090-6> adding suspension f:"+fromDate+" t:"+toDate+"s:"+sisaction);
							}
						}
						else
						{
							errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
							errorCount++;
						}
					}
				}
        
				if(sisaction.equals("unset") 
					&& (diadact2.startsWith("09") 
						|| diadact3.startsWith("09") 
						|| diadact4.startsWith("09")) 
					&& !(rs090.getString("diofromdate").trim().equals("")) 
					&& !(rs090.getString("diotodate").trim().equals(""))
					&& dateCompare(rs090.getString("diofromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("diofromdate"), rs090.getString("diotodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("diotodate")) > -1)
						{
							sisaction = "2";
							fromDate = rs090.getString("diofromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("diotodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("diofromdate"), rs090.getString("diotodate"));
						errorCount++;
					}
				}
				if(sisaction.equals("unset") 
						&& (diadact2.startsWith("10") 
								|| diadact2.startsWith("11") 
								|| diadact3.startsWith("10") 
								|| diadact3.startsWith("11") 
								|| diadact4.startsWith("10")
								|| diadact4.startsWith("11")))
				{
					if(debug) System.out.println("<090-4> Found additional suspension");
					if(!(rs090.getString("difromdate").trim().equals("")) 
						&& !(rs090.getString("ditodate").trim().equals(""))
						&& dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
						{
							if(dateCompare(todayDate, rs090.getString("ditodate")) > -1)
							{
								sisaction = "4";
								// Only diadact2 beginning with 11 gives action 6 here; an 11 in
								// diadact3 or diadact4 still yields 4.
								if(diadact2.startsWith("11"))
								{
									sisaction = "6";
								}
								fromDate = rs090.getString("difromdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("ditodate");
								toDate = checkToDate(toDate, AS_OF_DATE);
								if(debug)System.out.println("<090-7> adding suspension f:"+fromDate+" t:"+toDate+"s:"+sisaction);
							}
						}
						else
						{
							errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
							errorCount++;
						}
					}
				}
			} else if(dibus.equals("Y"))
			{
				if(sisaction.equals("unset") 
					&& diadact1.startsWith("08") 
					&& !(rs090.getString("diofromdate").trim().equals("")) 
					&& !(rs090.getString("diotodate").trim().equals(""))
					&& dateCompare(rs090.getString("diofromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("diofromdate"), rs090.getString("diotodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("diotodate")) > -1)
						{
							sisaction = "2";
							fromDate = rs090.getString("diofromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("diotodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("diofromdate"), rs090.getString("diotodate"));
						errorCount++;
					}
				}
				if(sisaction.equals("unset") 
						&& (diadact1.startsWith("09") 
						|| diadact1.startsWith("10")) 
						&& !(rs090.getString("difromdate").trim().equals("")) 
						&& !(rs090.getString("ditodate").trim().equals(""))
						&& dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("ditodate")) > -1)
						{
							sisaction = "4";
							fromDate = rs090.getString("difromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("ditodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
						errorCount++;
					}
				}
				if(sisaction.equals("unset") 
						&& (diadact2.startsWith("08") 
								|| diadact3.startsWith("08") 
								|| diadact4.startsWith("08")) 
								&& !(rs090.getString("diofromdate").trim().equals("")) 
								&& !(rs090.getString("diotodate").trim().equals(""))
								&& dateCompare(rs090.getString("diofromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("diofromdate"), rs090.getString("diotodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("diotodate")) > -1)
						{
							sisaction = "2";
							fromDate = rs090.getString("diofromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("diotodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("diofromdate"), rs090.getString("diotodate"));
						errorCount++;
					}
				}
				if(sisaction.equals("unset") 
						&& (diadact2.startsWith("09") 
								|| diadact2.startsWith("10") 
								|| diadact3.startsWith("09") 
								|| diadact3.startsWith("10") 
								|| diadact4.startsWith("09") 
								|| diadact4.startsWith("10")) 
								&& !(rs090.getString("difromdate").trim().equals("")) 
								&& !(rs090.getString("ditodate").trim().equals(""))
								&& dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("ditodate")) > -1)
						{
							sisaction = "4";
							fromDate = rs090.getString("difromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("ditodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
						errorCount++;
					}
				}
			}

			//in house's artifact
			if(sisaction.equals("unset") 
					&& (disisaction1.equals("2") || disisaction1.equals("4") || disisaction2.equals("2") || disisaction2.equals("4")))
			{
				if(!(rs090.getString("difromdate").trim().equals("")) && !(rs090.getString("ditodate").trim().equals("")))
				{
					if(dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
						{
							if(!(disisaction1.equals("2") || disisaction1.equals("4")))
							{
								if(debug) System.out.println("Set disisaction2 1");
								sisaction = disisaction2; 
							}
							else 
							{
								sisaction = disisaction1;
							}
							
							fromDate = rs090.getString("difromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("ditodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}	
						else
						{
							errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
							errorCount++;
						}
					}
				}
				else if(!(rs090.getString("diofromdate").trim().equals("")) && !(rs090.getString("diotodate").trim().equals(""))
						&& dateCompare(rs090.getString("diofromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("diofromdate"), rs090.getString("diotodate")) < 0)
					{
						if(!(disisaction1.equals("2") || disisaction1.equals("4")))
						{
							if(debug) System.out.println("Set disisaction2 2");
							sisaction = disisaction2;
						}
						else 
						{
							sisaction = disisaction1;
						}
						fromDate = rs090.getString("diofromdate");
						if(debug) System.out.println("FROM DATE " + fromDate);
						
						toDate = rs090.getString("diotodate");
						toDate = checkToDate(toDate, AS_OF_DATE);
					}	
					else
					{
						errorMessage(rs090.getString("diofromdate"), rs090.getString("diotodate"));
						errorCount++;
					}
				}
			}

			if(debug)System.out.println("<090-2> from:"+fromDate+" to:"+toDate+" sidno:"+rs090.getString("disidno")+" sisaction:"+sisaction);

			// Action "X" skips reason-code handling, but the record can still be written below.
			if(!sisaction.equals("unset") && !sisaction.equals("X"))
			{
				try
				{
					//check for null first
					if(rs090.getString("incident") == null)
					{
						blanks.replace(148, 150, "01");
					} else if(rs090.getString("incident").equals(""))
					{
						blanks.replace(148, 150, "01");
					} else if(rs090.getString("incident").equals("blank"))
					{
						blanks.replace(148, 150, "01");
					}
					else if(Integer.parseInt(rs090.getString("incident")) > 21)
					{
						blanks.replace(148, 150, "21");
					} else{
						blanks.replace(148,(148 + rs090.getString("incident").length()), rs090.getString("incident"));
					}
					if(rs090.getString("incident") != null && rs090.getString("incident").equals("13")
						&&
						rs090.getString("weapon").trim().equals(""))
					{
						try{	
							taskOutput.append("ERROR: Must enter a Weapon Type for Incident Code 13.\n" + "  School-" + rs090.getString("dischool")
								+ ", Sidno-" + rs090.getString("disidno") + ", Name-" + (rs010.getString("first").trim() + " " + rs010.getString("last")).trim()
								+ ", referral-" + rs090.getString("direfno") + 
								"\n\n");
							rowV = new Vector(1,1);
							rowV.add(blanks.substring(10, 18+1));
							rowV.add(blanks.substring(27, 35+1));
							rowV.add(blanks.substring(45, 64+1));
							rowV.add(blanks.substring(65, 67+1));
							rowV.add(blanks.substring(68, 82+1));
							rowV.add(blanks.substring(83, 97+1));
							rowV.add(StringUtil.scrub(rs090.getString("dischool")));
							rowV.add(rs090.getString("direfno"));
							rowV.add("Must enter a Weapon Type for Incident Code 13.");
							errorV.add(rowV);
							errorCount++;
							if(errorSiteRows.containsKey(rs090.getString("dischool")))
							{
								int[] tempRow = {0};
								tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
								errorSiteRows.put(rs090.getString("dischool"), tempRow);
							} else{
								errorSiteRows.put(rs090.getString("dischool"), oneRow);
							}
						}
						catch(Exception pe)
						{
							pe.printStackTrace();
							System.out.println("ParseException in Weapon Type error message: " + rs090.getString("weapon") + "\n" + pe);
						}
					}
					
					//check for incident = null
					if(rs090.getString("incident") == null)
					{
						if(debug) System.out.println("should replace the incident of null here with 01");
						blanks.replace(148, 150, "01");
					} else if(rs090.getString("incident").equals(""))
					{
						blanks.replace(148, 150, "01");
					} else if(rs090.getString("incident").equals("blank"))
					{
						taskOutput.append("WARNING: Blank Disciplinary Action Reason Code --01 Used:\n  "
							+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
							" SISaction-" + sisaction + "\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10, 18+1));
						rowV.add(blanks.substring(27, 35+1));
						rowV.add(blanks.substring(45, 64+1));
						rowV.add(blanks.substring(65, 67+1));
						rowV.add(blanks.substring(68, 82+1));
						rowV.add(blanks.substring(83, 97+1));
						rowV.add(StringUtil.scrub(rs090.getString("dischool")));
						rowV.add(rs090.getString("direfno"));
						rowV.add("Blank Disciplinary Action Reason Cd - 01 Used.");
						warningV.add(rowV);
						warningCount++;
						if(warningSiteRows.containsKey(rs090.getString("dischool")))
						{
							int[] tempRow = {0};
							tempRow[0] = ((int[])warningSiteRows.get(rs090.getString("dischool")))[0]++;
							warningSiteRows.put(rs090.getString("dischool"), tempRow);
						} else{
							warningSiteRows.put(rs090.getString("dischool"), oneRow);
						}
					}
					else if(Integer.parseInt(rs090.getString("incident")) > 21)
					{
						blanks.replace(148, 150, "21");
					} else if(rs090.getString("incident") == null 
							|| rs090.getString("incident").equals("") 
							|| rs090.getString("incident").equals("blank"))
					{
						try{	
							taskOutput.append("ERROR: Invalid Disciplinary Action Reason Code:\n  "
								+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code-" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
								" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
								" End date-" + asOfDateFormat.format(df.parse(toDate))
								+ "\n\n");
							rowV = new Vector(1,1);
							rowV.add(blanks.substring(10, 18+1));
							rowV.add(blanks.substring(27, 35+1));
							rowV.add(blanks.substring(45, 64+1));
							rowV.add(blanks.substring(65, 67+1));
							rowV.add(blanks.substring(68, 82+1));
							rowV.add(blanks.substring(83, 97+1));
							rowV.add(StringUtil.scrub(rs090.getString("dischool")));
							rowV.add(rs090.getString("direfno"));
							rowV.add("Invalid Disciplinary Action Reason Code.");
							errorV.add(rowV);
							errorCount++;
							if(errorSiteRows.containsKey(rs090.getString("dischool")))
							{
								int[] tempRow = {0};
								tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
								errorSiteRows.put(rs090.getString("dischool"), tempRow);
							}else{
								errorSiteRows.put(rs090.getString("dischool"), oneRow);
							}
						}
						catch(java.text.ParseException pe)
						{
							pe.printStackTrace();
							System.out.println("ParseException " +fromDate+", "+toDate+ ":\n" + pe);
						}			
					}
				}
				catch (NumberFormatException nfe) //the incident code is not a number
				{
					System.out.println("caught number format exception");
					nfe.printStackTrace(); 
					try{              			
						taskOutput.append("ERROR: Invalid Disciplinary Action Reason Code:\n  "
							+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code-" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
							" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
							" End date-" + asOfDateFormat.format(df.parse(toDate))
							+ "\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10, 18+1));
						rowV.add(blanks.substring(27, 35+1));
						rowV.add(blanks.substring(45, 64+1));
						rowV.add(blanks.substring(65, 67+1));
						rowV.add(blanks.substring(68, 82+1));
						rowV.add(blanks.substring(83, 97+1));  
						rowV.add(StringUtil.scrub(rs090.getString("dischool")));
						rowV.add(rs090.getString("direfno"));
						rowV.add("Invalid Disciplinary Action Reason Code.");
						errorV.add(rowV);
						errorCount++;
						if(errorSiteRows.containsKey(rs090.getString("dischool")))
						{
							int[] tempRow = {0};
							tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
							errorSiteRows.put(rs090.getString("dischool"), tempRow);
						}
						else
						{
							errorSiteRows.put(rs090.getString("dischool"), oneRow);
						}
					}
					catch(java.text.ParseException pe)
					{
						pe.printStackTrace();
						System.out.println("ParseException " +fromDate+", "+toDate+ ":\n" + pe);
					}        			
				}
			}
	
			if(debug) System.out.println("DISC sisaction = " + sisaction);
			if(!sisaction.equals("unset"))
			{
				// Writes the 17-character start/action/end run at the fixed position 131, matching
				// the first pass.
				blanks.replace(131, 131+ (fromDate + sisaction + toDate).length(), fromDate + sisaction + toDate);
				withinDateRange = false;
		
				if(entry_exit_dates_hmp.containsKey(blanks.substring(125, 131)))
				{
					temp_vtr = (Vector)entry_exit_dates_hmp.get(blanks.substring(125, 131));
         
					try 
					{ 	
						rs040.beforeFirst();
						while(rs040.next())
						{
							String startDate;
							String leaveDate;
     		
							startDate = StringUtil.scrub(rs040.getString("stedate"));
							leaveDate = StringUtil.scrub(rs040.getString("stldate"));
     			
							// Same school-year defaults for blank enrollment dates as in the first
							// pass.
							if(startDate == null || startDate.equals("")) startDate = "080120" + year.substring(0,2);
							if(leaveDate == null || leaveDate.equals("")) leaveDate = "070120" + year.substring(2,4);		
	   
							if(debug) System.out.println("<COMPARE2> 1:"+startDate+" 2:"+leaveDate + " From:"+fromDate);
							withinDateRange = withinDateRange || (falls_within_dates(fromDate, startDate, leaveDate));
     		   
							if(withinDateRange)
								break;
						}
					} catch (Exception e)
					{}
    	
					if(!withinDateRange)
					{
						try{	
							taskOutput.append("ERROR: Discipline start date outside of enrollment period:\n" + 
								"This record WILL NOT be sent to DOE. Please investigate:\n  "
								+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
								" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
								" End date-" + asOfDateFormat.format(df.parse(toDate))
								+ "\n\n");
							rowV = new Vector(1,1);
							rowV.add(blanks.substring(10, 18+1));
							rowV.add(blanks.substring(27, 35+1));
							rowV.add(blanks.substring(45, 64+1));
							rowV.add(blanks.substring(65, 67+1));
							rowV.add(blanks.substring(68, 82+1));
							rowV.add(blanks.substring(83, 97+1));
							rowV.add(StringUtil.scrub(rs090.getString("dischool")));
							rowV.add(rs090.getString("direfno"));
							rowV.add("Discipline start outside of enrollment period.");
							errorV.add(rowV);
							errorCount++;
							if(errorSiteRows.containsKey(rs090.getString("dischool")))
							{
								int[] tempRow = {0};
								tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
								errorSiteRows.put(rs090.getString("dischool"), tempRow);
							} else{
								errorSiteRows.put(rs090.getString("dischool"), oneRow);
							}
						}
						catch(java.text.ParseException pe)
						{
							pe.printStackTrace();
							System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
						}
					}
				}
				else{
					try{
						taskOutput.append("ERROR: Discipline record at site where student was never enrolled:\n" + 
							"This record WILL NOT be sent to DOE. Please investigate:\n  "
							+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
							" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
							" End date-" + asOfDateFormat.format(df.parse(toDate))
							+ "\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10, 18+1));
						rowV.add(blanks.substring(27, 35+1));
						rowV.add(blanks.substring(45, 64+1));
						rowV.add(blanks.substring(65, 67+1));
						rowV.add(blanks.substring(68, 82+1));
						rowV.add(blanks.substring(83, 97+1));
						rowV.add(StringUtil.scrub(rs090.getString("dischool")));
						rowV.add(rs090.getString("direfno"));
						rowV.add("Discipline site where student never enrolled.");
						errorV.add(rowV);
						errorCount++;
						if(errorSiteRows.containsKey(rs090.getString("dischool")))
						{
							int[] tempRow = {0};
							tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
							errorSiteRows.put(rs090.getString("dischool"), tempRow);
						} else{
							errorSiteRows.put(rs090.getString("dischool"), oneRow);
						}
					}
					catch(java.text.ParseException pe)
					{
						pe.printStackTrace();
						System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
					}
				}
	  
				if(debug)
				{
					System.out.println("<DISC> withinDateRange=" + withinDateRange);
				}
	  
				// Unlike the first pass, every action is added to the overlap check here,
				// including 5 and 7, and there is no expulsion exit-date test.
				if(withinDateRange)
				{
					if(!stopSubmittingDisciplineDups_vtr.contains(fromDate + toDate + rs090.getString("disidno")))
					{
						if(debug) System.out.println("<DISC090-Adding2> " + fromDate + toDate + rs090.getString("disidno"));
						stopSubmittingDisciplineDups_vtr.add(fromDate + toDate + rs090.getString("disidno"));

						if(!blanks.substring(10,(18 + 1)).equals(lastDisciplineSidno.toString()))
						{
							lastDisciplineSidno.replace(0, lastDisciplineSidno.length(), 
								blanks.substring(10,(18 + 1)));
      
							disciplineOverlaps.clearDates();  
						}

						disciplineData.replace(0, disciplineData.length(),   
							blanks.substring(10,(18 + 1)) + " " + blanks.substring(45,(64 + 1)) + ", " + blanks.substring(68,(82 + 1)) + 
							" LEA: " + blanks.substring(125,131) + " Start Date: " + blanks.substring(131,139) +
							" End Date: " + blanks.substring(140,148));
						if(debug) System.out.println(disciplineData.toString());
						Date startD;
						try 
						{
							startD = dateFormat.parse(blanks.substring(131,139));
						} 
						catch (Exception ex)  
						{
							startD = new Date();
						}
						Date endD;
						try 
						{
							endD = dateFormat.parse(blanks.substring(140,148));
						} 
						catch (Exception ex2)  
						{
							endD = new Date();
						}
						disciplineOverlaps.addDates(startD, endD, disciplineData.toString(), "Discipline Start/End", rs090.getString("dischool"), rs090.getString("direfno"));
		
						count090 += 1;
						runningCount++;
						if(!checkBoxArray[2].isSelected()
							&& changeSSN
							&& replacedSSNV.indexOf(rs090.getString("disidno")) > -1
							&& !oSSN.equals("")
							&& !nSSN.equals("")
							&& !oSSN.equals(nSSN))
						{
							blanks.replace(27, 27+oSSN.length(), oSSN);            	 
						}

						if(!((String)sisWebCBX.getSelectedItem()).equals("1011"))
						{
							String myNew090 = blanks.toString();
							System.out.println("<90> " + blanks.toString());
							myNew090 = myNew090.substring(0,6) + myNew090.substring(7,19) + myNew090.substring(27,36) + 
								myNew090.substring(114,122) + myNew090.substring(125,152);
							myNew090 = myNew090.substring(0,38) + StringUtil.scrub(rs090.getString("dischool")) + myNew090.substring(41);
        
							outPutFile.write(myNew090);
							myNew090 = null;
						}
						else if(((String)sisWebCBX.getSelectedItem()).equals("1011"))
						{
							String myNew090 = blanks.toString();
							myNew090 = myNew090.substring(0,6) + myNew090.substring(7,19) + myNew090.substring(27,36) + 
								myNew090.substring(114,122) + myNew090.substring(125,152);
							myNew090 = myNew090.substring(0,38) + StringUtil.scrub(rs090.getString("dischool")) + myNew090.substring(41);
							outPutFile.write(myNew090);
							myNew090 = null;
						}
						else{
							outPutFile.write(blanks.toString());			
						}
						writeln2SIS();
						recordsRunLBL.setText("Records processed: " + runningCount);
					}
					else
					{
						try{
							if(debug) System.out.println("<DISC090> Duplicate " + blanks.substring(10,(18 + 1)) + " ref = "  
								+ rs090.getString("direfno") + " " + fromDate + ":" + toDate);
							taskOutput.append("ERROR: Duplicate Discipline Records:\n  "
								+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
								" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
								" End date-" + asOfDateFormat.format(df.parse(toDate))
								+ "\n\n");
							rowV = new Vector(1,1);
							rowV.add(blanks.substring(10, 18+1));
							rowV.add(blanks.substring(27, 35+1));
							rowV.add(blanks.substring(45, 64+1));
							rowV.add(blanks.substring(65, 67+1));
							rowV.add(blanks.substring(68, 82+1));
							rowV.add(blanks.substring(83, 97+1));
							rowV.add(StringUtil.scrub(rs090.getString("dischool")));
							rowV.add(rs090.getString("direfno"));
							rowV.add("Duplicate Discipline Records.");
							errorV.add(rowV);
							errorCount++;
							if(errorSiteRows.containsKey(rs090.getString("dischool")))
							{
								int[] tempRow = {0};
								tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
								errorSiteRows.put(rs090.getString("dischool"), tempRow);
							} else{
								errorSiteRows.put(rs090.getString("dischool"), oneRow);
							}
						}
						catch(java.text.ParseException pe)
						{
							pe.printStackTrace();
							System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
						}
					}
				}
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("SQL Error in SIS090: " + e + "\n");
			JOptionPane.showMessageDialog(this, "SQL Error in writeSIS090 method!\n" + e, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		} 
		catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error writing SIS090 data" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		} 
	}

    /**
     * This checks if toDate is greater than asofdate and if it is then return asofdate else the toDate.
     * It also checks the school's calendar end date: a toDate later than the end date + 1 is
     * changed to the end date + 1 and reported.
     */
    private String checkToDate(String toDate, Date asofdate) {
        try {
            if (debug) {
                System.out.println("\n\ntoDate = " + toDate + "\n\n");
            }
            SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
            Date testDate = sdf.parse(toDate);
            // Step one caps the return date at the as-of date; the calendar check below still
            // compares the original testDate.
            if (testDate.after(asofdate)) {
                toDate = sdf.format(asofdate);
            }
            System.out.println("school = " + school);
                String clend = null;
                // Calendar end dates are keyed as school code + "end"; school must be set by the
                // caller before each call.
                clend = (String) calendarMap.get(school + "end");
                if (clend == null) {
                    // fall back to the 700 calendar
                    clend = (String) calendarMap.get("700end");
                }
                // clend may be null if no entry for it in the map, if so, set to ""
                clend = clend != null ? clend.trim() : "";
                System.out.println("Calendar End Date = " + clend);
                if (!clend.equals("")) {
                    SimpleDateFormat testFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date endDate = testFormat.parse(clend);
                    GregorianCalendar endDateCal = new GregorianCalendar();
                    endDateCal.setTime(endDate);
                    // The allowed limit is the calendar end plus one day. Example: clend
                    // "2024-05-31" allows up to 06012024 and clamps anything later to it.
                    endDateCal.add(GregorianCalendar.DATE, 1);
                    if (testDate.after(endDateCal.getTime())) {
                        toDate = sdf.format(endDateCal.getTime());
                        // Needs rs090 positioned on the current discipline row and blanks filled
                        // for the same student; any failure here is caught below, and the toDate
                        // returned is whatever was set before the failure.
                        taskOutput.append("ERROR: Discipline record with end date greater than the end of school + 1.  This record has been adjusted to the end date + 1. Please investigate:\n  "
                                + blanks.substring(10, 84).trim() + "\n  " + "School-" +
                                rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") + " " +
                                "End date-" + asOfDateFormat.format(testDate.getTime()) + "\n\n");
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error in method checkToDate");
        }
        if (debug) {
            System.out.println("New toDate: " + toDate);
        }
        return toDate;
    }

    /**
     * Reports a discipline record whose start date is before or equal to its return date
     * and adds it to the error list.
     */
    private void errorMessage(String theStart, String theEnd) {
        try {
                // Like checkToDate, this reads the current rs090 row and blanks, so it must be
                // called before either advances. Start and end strings must be MMddyyyy.
                taskOutput.append("ERROR: Discipline record with start date before or equal to return date.\n  This record WILL NOT be sent to DOE. Please investigate:\n  "+ blanks.substring(10, 84).trim()
                        + "\n  School-" +
                        rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") + " " +
                        "Start date-" + asOfDateFormat.format(df.parse(theStart)) + " " +
                        "End date-" + asOfDateFormat.format(df.parse(theEnd)) + "\n\n");

                // A new Vector per error is required because errorV keeps a reference to each row.
                rowV = new Vector(1, 1);
                rowV.add(blanks.substring(10, 19));
                rowV.add(blanks.substring(27, 36));
                rowV.add(blanks.substring(45, 65));
                rowV.add(blanks.substring(65, 68));
                rowV.add(blanks.substring(68, 83));
                rowV.add(blanks.substring(83, 98));
                rowV.add(rs090.getString("dischool"));
                rowV.add(rs090.getString("direfno"));
                rowV.add("Discipline start before or same as return date.");

                errorV.add(rowV);
                errorCount ++;
                if (errorSiteRows.containsKey(rs090.getString("dischool"))) {
                    int[] tempRow = new int[1];
                    // The count is stored as a fresh one-element array instead of mutating the
                    // stored one, because the first entry for every school is the shared oneRow
                    // array; incrementing that in place would change the count of every school
                    // that has only one error.
                    tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0] + 1;
                    errorSiteRows.put (rs090.getString("dischool"), tempRow);
                }else {
                    // Every school's first error shares this same array instance, so it must never
                    // be modified in place.
                    errorSiteRows.put (rs090.getString("dischool"), oneRow);
                }
        } catch (ParseException pe) {
            pe.printStackTrace();
            System.out.println("ParseException in errorMessage():" + theStart + ", " + theEnd + ":\n" + pe);
        } catch (SQLException se) {
            se.printStackTrace();
            System.out.println("SQL Error in errorMessage().\n" + se);
        }
      }

    private String getTodayDate () {
        Date today = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
        String todayStr = sdf.format(today);
        return todayStr;
    }

    private String getOnDate () {
        String onDate = "";
        ResultSet rsCal = null;

        try {
            // Earliest start of any type-10 calendar for the year, excluding codes starting 999
            // and schools 00 and 888. Returned as MMddyyyy.
            rsCal = dlink.executeQuery("select to_char( min( clstart ), 'mmddyyyy' ) as start from calendar where cltype = '10' and clyear = '" +
                    String.valueOf(year).replace("'", "''") + "' and clcode not like '999%' " +
                    "and clstart is not null and clschool not in ('00','888')", false);
            if (rsCal.first()) {
                onDate = rsCal.getString("start");
            }
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            System.out.println("SQL Error in getOnDate().\n" + ex);
            onDate = "";
        }
        finally {
            try {
                // rsCal is null if executeQuery threw; the empty catch absorbs the resulting
                // NullPointerException.
                rsCal.close();
            }catch (Exception e) {
            }
            rsCal = null;
        }
        if (onDate.equals("")) { // We had no start date in the calendar
            // for this year
            // We will get the month/year and base it off of that
            SimpleDateFormat df = new SimpleDateFormat ("MM/yyyy");
            String date = df.format(new Date());
            String year = date.substring (date.indexOf("/") + 1, date.length());
            String month = date.substring (0, date.indexOf("/"));

            // With no calendar start, the fallback is August 1: from August on it uses next year,
            // otherwise the current year. Example: in September 2023 onDate is 08012024; in March
            // 2023 it is 08012023.
            if (Integer.parseInt (month) > 7) {
                onDate = "0801" + String.valueOf(Integer.parseInt (year) + 1);
            }
            else {
                onDate = "0801" + String.valueOf(Integer.parseInt (year));
            }
        }
        if (debug) {
            System.out.println ("onDate: " + onDate);
        }
        return onDate;
    }

    /**
     * Overloaded windows event method. Clean up loose ends, i.e. stop the timer
     * and the LongTask, close result sets, output files and dialogs
     * @param e WindowEvent e
     */
    protected void processWindowEvent (WindowEvent e) {
        super.processWindowEvent(e);

        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            if (atimer.isRunning()) {
                atimer.stop();
            }
            // task is stopped after the timer so the timer cannot poll a task that has already
            // ended.
            task.stop();
            setVisible(false);

            try {
                if (rs040 != null) {rs040.close();}
                if (rs090 != null) {rs090.close();}
                if (rs010 != null) {rs010.close();}
                if (rs110 != null) {rs110.close();}
            } catch (SQLException sq) {
                sq.printStackTrace();
                System.out.println("Error closing resultSets: " + sq);
            }

            try {
                if (outPutFile != null) {
                        outPutFile.flush();
                        outPutFile.close();
                }

            } catch (IOException io) {
                io.printStackTrace();
                System.out.println ("outPutFile.close() error: " + io);
            }

            try {
                if (outPutEventFile != null && createEventCBX.isSelected()) {
                        outPutEventFile.flush();
                        outPutEventFile.close();
                }
                // The separate files are closed only when both exist and the box is still ticked;
                // unticking the box before closing leaves them open.
                if (outPut9192File != null && outPut110File != null && createSeperateFiles.isSelected()) {
                    outPut110File.flush();
                    outPut9192File.flush();
                    outPut110File.close();
                    outPut9192File.close();
                }

            } catch (IOException io) {
                io.printStackTrace();
                System.out.println ("outPutFile.close() error: " + io);
            }

            setupDLG.dispose();
            dispose();
        }
        return;
    }

    /**
     * Builds two statements reused for every student. Values are bound by position: discPS takes
     * (sidno, start date, end date), and prevYrPS takes (sidno, year).
     */
    private void setupStatements () {
        String sql = "";
            String district = districtCBX.getSelectedItem().toString();

                try {
           // Sums out-of-school suspension days where an action code is '09', or where the
           // incident is a bus incident with code '08'. Imported records and records dated after
           // asOfDate are excluded.
           sql = "select sum(didays)  from discipline  where didistrict = '" +
                    district.replace("'", "''") + "' and disidno = ? and diondate >= ? and diondate <= ? " +
                 " and diissoss = 'O' " + " and diondate <= '" + String.valueOf(asOfDate).replace("'", "''") +
           "' and (diisimport is null or diisimport = false) " + " and ('09' in (diadact1, diadact2, diadact3, diadact4)" +
           " or (dibus = 'Y' and ('08' in (diadact1, diadact2, diadact3, diadact4))))  ";

            discPS = dlink.prepareStatement(sql, false);
        }
        catch (Exception getPeSSNQuery) {
            getPeSSNQuery.printStackTrace();
            JOptionPane.showMessageDialog(this, "Unable to access discipline for suspensions", "ERROR", JOptionPane.ERROR_MESSAGE);
        }
        try {
            // Finds the student's record for the year if it has no leave date, or if the leave
            // date falls after the calendar end for that school and grade. When the school has no
            // calendar, school '700' supplies the end date.
            sql = "select recnum from stu0001 where stsidno = ?" +
                  " and styear = ?" +
                  " and (stldate is null" +
                  " or stldate > (case when (select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and" +
                  " (case when stgrade='00' then clgr0='Y'" +
                  " when stgrade='01' then clgr1='Y'" +
                  " when stgrade='02' then clgr2='Y'" +
                  " when stgrade='03' then clgr3='Y'" +
                  " when stgrade='04' then clgr4='Y' " +
                  " when stgrade='05' then clgr5='Y'" +
                  " when stgrade='06' then clgr6='Y'" +
                  " when stgrade='07' then clgr7='Y'" +
                  " when stgrade='08' then clgr8='Y'" +
                  " when stgrade='09' then clgr9='Y'" +
                  " when stgrade='10' then clgr10='Y'" +
                  " when stgrade='11' then clgr11='Y'" +
                  " when stgrade='12' then clgr12='Y'" +
                  " else clyear != null end)) is null then" +
                  " (select clend from calendar where cldistrict=stdistrict and clschool='700' and cltype='10' and clyear=styear and " +
                  "(case when stgrade='00' then clgr0='Y'"+
                  " when stgrade='01' then clgr1='Y'" +
                  " when stgrade='02' then clgr2='Y'" +
                  " when stgrade='03' then clgr3='Y'" +
                  " when stgrade='04' then clgr4='Y' " +
                  " when stgrade='05' then clgr5='Y'" +
                  " when stgrade='06' then clgr6='Y'" +
                  " when stgrade='07' then clgr7='Y'" +
                  " when stgrade='08' then clgr8='Y'" +
                  " when stgrade='09' then clgr9='Y'" +
                  " when stgrade='10' then clgr10='Y'" +
                  " when stgrade='11' then clgr11='Y'" +
                  " when stgrade='12' then clgr12='Y'" +
                  " else clyear != null end))" +
                  " else " +
                  "(select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and "+
                  "(case when stgrade='00' then clgr0='Y'"+
                  " when stgrade='01' then clgr1='Y'" +
                  " when stgrade='02' then clgr2='Y'" +
                  " when stgrade='03' then clgr3='Y'" +
                  " when stgrade='04' then clgr4='Y' " +
                  " when stgrade='05' then clgr5='Y'" +
                  " when stgrade='06' then clgr6='Y'" +
                  " when stgrade='07' then clgr7='Y'" +
                  " when stgrade='08' then clgr8='Y'" +
                  " when stgrade='09' then clgr9='Y'" +
                  " when stgrade='10' then clgr10='Y'" +
                  " when stgrade='11' then clgr11='Y'" +
                  " when stgrade='12' then clgr12='Y'" +
                  " else clyear != null end)) end)" +
                  ") ";

            prevYrPS = dlink.prepareStatement(sql, false);
    }
    catch (Exception getPeSSNQuery) {
            getPeSSNQuery.printStackTrace();
            JOptionPane.showMessageDialog(this, "Unable to access student master for previous year", "ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    private int calcAytd (String sidno, String startDate, String endDate) {
        ResultSet discRS = null;
        int aytd = 0;

    if (debug) {
        System.out.println("[ siSISState.calcAytd() ]");
    }

    try {
        // Accepts MMddyyyy or MM/dd/yyyy; a shorter string than 8 characters throws and the method
        // returns 0.
        if (endDate.length() < 10) {
            endDate = endDate.substring(0, 2) + "/" + endDate.substring(2, 4) + "/" + endDate.substring(4, 8);
        }

        if (startDate.length() < 10) {
            startDate = startDate.substring(0, 2) + "/" + startDate.substring(2, 4) + "/" + startDate.substring(4, 8);
        }
        if (debug) {
            System.out.println ("startDate = " + startDate);
        }

        if (debug) {
            System.out.println ("endDate   = " + endDate);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        java.util.Date startDated = sdf.parse ( startDate );
        java.util.Date endDated = sdf.parse ( endDate );
        java.sql.Date startDates = new java.sql.Date(startDated.getTime());
        java.sql.Date endDates = new java.sql.Date(endDated.getTime());

        discPS.setString(1, sidno);
        discPS.setDate(2, startDates);
        discPS.setDate(3, endDates);

        discRS = discPS.executeQuery();
        if (discRS.first()) {
          // SUM over no rows gives NULL, treated as 0 days.
          String didays = discRS.getString("sum") == null ?  "0" : discRS.getString("sum");
          boolean isNum = isNumber(didays);
          if (isNum) {
        aytd += Integer.parseInt( didays );
          }
        }
        discRS.close();
        discRS = null;
    }catch (Exception e) {
        e.printStackTrace();
    }
     return aytd;
    }

    // Counts the instructional days of a suspension when both dates lie within the calendar period
    private int AdjustSuspension( String startDate, String endDate,
                                  String school, String calCode) {
        SimpleDateFormat pgf = new SimpleDateFormat ("yyyy-MM-dd");
        int days = 0;
        if (endDate == null) {
            endDate = "";
        }
        else {
            endDate = endDate.trim();
        }
        if (startDate == null) {
            startDate = "";
        }
        else {
            startDate = startDate.trim();
        }

        if (!(endDate.equals("")) && !(startDate.equals("")) ) {

            try {
                Date sdate = pgf.parse ( startDate );
                Date edate = pgf.parse ( endDate );
                String begin = getStartDate (calCode);
                // getStartDate and getEndDate return MMddyyyy; this reorders to yyyy-MM-dd for
                // pgf. Example: "08152023" becomes "2023-08-15".
                begin = begin.substring (4) + "-" +  begin.substring (0, 2) + "-" + begin.substring ( 2, 4);
                String end = getEndDate (calCode);
                end = end.substring (4) + "-" +  end.substring (0, 2) + "-" + end.substring ( 2, 4);
                Date firstD = pgf.parse ( begin );
                Date endD = pgf.parse ( end );
                boolean startB = false;
                boolean endB = false;
                // Both dates must fall inside the calendar period, inclusive at both ends, or days
                // stays 0.
                if ( (sdate.after(firstD) || sdate.equals(firstD) ) && (sdate.before(endD) || sdate.equals(endD) )) {
                    startB = true;
           }
           if ( (edate.after(firstD) || edate.equals(firstD) ) && (edate.before(endD) || edate.equals(endD) )) {
                   endB = true;
           }
           if (startB && endB) {
               // Compares the trimmed strings, so a same-day suspension counts as 1 even if that
               // day is not instructional.
               if (startDate.equals(endDate)) {
                       days = 1;
               } else {
                   if (edate.after(sdate) ) {
                       long stime = sdate.getTime();
                       long etime = edate.getTime();
                        // Fixed 24-hour step; across a daylight-saving change the stepped time
                        // lands an hour off midnight, which matters only if checkDay compares by
                        // time as well as date.
                        int oneday = (24 * 60 * 60 * 1000);
                        // step back from the end date, counting one day per instructional day found
                        long testtime = etime;
                        // Walks backwards from the end date one instructional day per outer pass,
                        // so the count excludes the end date itself and includes the start date
                        // only if it is instructional. Example: start Monday, end Wednesday, no
                        // breaks, gives 2.
                        while (testtime > stime) {
                          // subtract one day at a time until an instructional day is reached
                            int check = 1;
                            // checkDay returning greater than 0 means the day is not
                            // instructional, so keep stepping back. A run of non-instructional
                            // days spanning the start date still adds one to days before the outer
                            // loop ends.
                            while (check > 0 ) {
                              testtime = testtime - oneday;
                              Date tdate = new Date (testtime);
                              GetInstructionalDay gid = new GetInstructionalDay ();
                              check = gid.checkDay (tdate, school, district, year);
                            }
                            days ++;
                        }
                   }
               }
           }
            }catch (Exception ex) {
                String message = "Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message,  "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println (message);
                ex.printStackTrace();
            }
            if (debug) {
                System.out.println("days = " + days);
            }
            return days;
        }else {
            return days;
        }
    }

    // Class for displaying the JTable
    public class siListModel extends AbstractTableModel {
        public siListModel(ResultSet aResultSet) {
            if (debug) {
                System.out.println("In setResultSet.");
            }
            rs = aResultSet;

            String lastSidno = "X";

            String headings[] = {"Select", "Local ID", "State ID", "Name"};
            ArrayList l = new ArrayList();
            l.addAll (Arrays.asList (headings));
            headingVector = new Vector(l);
            theTable = new Vector(1, 1);

            try {
                rs.beforeFirst();
                while (rs.next()) {
                        // stldate is assumed non-null here; rows whose leave date is blank or not
                        // before the cutoff checked by isbeforeSIX_ONE are kept.
                        if (rs.getString ("stldate").startsWith(" ") ||
                            !isbeforeSIX_ONE (rs.getString ("stldate"))) {
                            // Only consecutive duplicate Local IDs are collapsed, so the result
                            // set must be sorted by Local ID. This lastSidno shadows the outer
                            // field.
                            if (!rs.getString ("Local ID").equals (lastSidno)){
                                lastSidno = rs.getString ("Local ID");
                                theRows = new Vector(1, 1);
                                theRows.addElement(new Boolean(false));
                                theRows.addElement(rs.getString("Local ID"));
                                theRows.addElement(rs.getString("ststateid"));

                                theRows.addElement(rs.getString("last") + ", " +
                                                   rs.getString("first") + " " +
                                                   rs.getString("middle"));

                                theTable.addElement(theRows);
                            }
                        }
                }
                // The cursor is reset so the caller can reread the result set; it must be
                // scrollable.
                rs.beforeFirst();
            }catch (SQLException ex) {
                System.out.println("Error in making JTable: " + ex);
            }
            fireTableChanged(null);
        }

        public int getRowCount() {
            return theTable.size();
        }

        /**
         * This method will return a List of Strings that are the Local IDs of all selected students.
         *
         * @return List a List of Strings that are the Local IDs of all selected students.
         * @see List
         */
        public List getListOfSelected() {
            List l = new ArrayList();
            int tmpRows = getRowCount();
            Vector tmpV = null;

            for (int i = 0; i < tmpRows; i ++) {
                tmpV = (Vector)theTable.get(i);
                // Column 0 holds a Boolean, so its text form is compared with "true".
                if (tmpV.get(0).toString().equals("true")) {
                    l.add((String)tmpV.get(1));
                }
            }
            return l;
        }

        public Class getColumnClass(int c) {
            // Reads row 0, so calling this on an empty table throws; column 0 yields Boolean so it
            // renders as a checkbox.
            return getValueAt(0, c).getClass();
        }

        public Object getValueAt(int row, int col) {
            Vector tmp = (Vector)theTable.get(row);
            return tmp.get(col);
        }

        public boolean isCellEditable(int row, int col) {
            // Only the Select column (0) is editable.
            if (col < 1) {
                return true;
            }else {
                return false;
            }
        }

        public String getColumnName(int c) {
            return (String)headingVector.get(c);
        }

        public int getColumnCount() {
            return headingVector.size();
        }

        public void setValueAt(Object value, int row, int col) {
            Vector tmp = (Vector)theTable.get(row);
            tmp.set(col, value);
        }



        private Vector headingVector = null,
                theTable = new Vector(1, 1),
                theRows = null;
        private String Permit = "RW";
        private ResultSet rs = null;
    }

	public class LongTask {

		private int lengthOfTask;
		private int current = 0;
		private String statMessage = "";
		private String taskType;
		miscIsJsped _SPED = null;

		LongTask(String Type) {
			taskType = Type;
			if (debug)
				System.out.println("taskType is: " + taskType);
			if (!taskType.equals("QUERY")) {
				//set to worst case
				lengthOfTask = 100000;
				if (debug)
					System.out.println("Write lengthOfTask: " + lengthOfTask);
			}
		}

		LongTask(String Type, miscIsJsped aSped) {
			taskType = Type;
			_SPED = aSped;
			if (debug)
				System.out.println("taskType is: " + taskType);
			if (!taskType.equals("QUERY")) {
				//set to worst case
				lengthOfTask = 100000;
				if (debug)
					System.out.println("Write lengthOfTask: " + lengthOfTask);
			}
		}

		void go() {
			current = 0;
			studentsNotCounted = 0;
			taskOutput.append(statMessage + '\n');
			//Here we create the actual long task, this runs in a SwingWorker thread
			final SwingWorker worker = new SwingWorker() {
				@Override
				public Object construct() {
					return new ActualTask(taskType, _SPED);
				}
			};
			worker.start();
		}

		int getLengthOfTask() {
			return lengthOfTask;
		}

		void setLengthOfTask(int len) {
			progressBar.setMaximum(len);
			lengthOfTask = len;
		}

		int getCurrent() {
			return current;
		}

		void setCurrent(int newCurrent) {
			current = newCurrent;
		}

		String getMessage() {
			return statMessage;
		}

		void setMessage(String msg) {
			statMessage = msg;
		}

		void stop() {
			current = lengthOfTask;
		}

		boolean done() {
			if (current >= lengthOfTask)
				return true;
			else
				return false;
		}

		//The actual long running task.
		class ActualTask {

			ActualTask(String theTask, miscIsJsped theSped) {
				if (!theTask.equals("QUERY")) {
					boolean goodFile = false;
					if (_SPED == null)
						System.out.println("******myjsped is null******");
					if(exemptDistrict.contains(district))
					{
						isExempt = true;
					}
					if(lunchDistrict.contains(district))
					{
						isLunchDistrict = true;
					}
					
					
					
					if (createEventCBX.isSelected()) {
						goodFile = writeSISEvent(_SPED);
					}
					goodFile = writeSIS010();
					task.stop();

					//close all result sets
					try {
						if (jb != null)
							jb.setEnabled(false);
						if (rs040 != null)
							rs040.close();
						if (rs090 != null)
							rs090.close();
						if (rs010 != null)
							rs010.close();
						if (rs110 != null)
							rs110.close();
						if (diexpdate != null)
							diexpdate.close();

						try {
							outPutFile.close();

						} catch (IOException io) {
							System.out.println("outPutFile.close() error: " + io);
						}
					} catch (SQLException sq) {
						System.out.println("Error closing resultSets: " + sq);
					}

					if (goodFile) {
						taskOutput.append("SUCCESS - SIS file is Complete.");

						try {	
							Timestamp ts = new Timestamp(System.currentTimeMillis());
							System.out.println("The file completed it run at " + ts);
							
							System.out.println("SET_UP_SAVE: "+SET_UP_SAVE);
							String errfileName = SET_UP_SAVE + "_errors.txt";
							if (debug)
								System.out.println("SET_UP_SAVE = " + SET_UP_SAVE + " FILENAME=" + FILENAME);

							if (_FILE_COUNT == 1) {
								//zip it up without extensions
								misczipFile.zipNoExtensions(SET_UP_SAVE, FILENAME);
							}
							if(!lunch_homelessV.isEmpty())
							{
								printHomelessErr();
							}
							
							// error report
							ErrorsWarnings ew = new ErrorsWarnings(siSISState.this, warningCount, errorCount, errfileName);
							ew.setLocationRelativeTo(siSISState.this); // relative to frame center
							ew.setVisible(true);
							FileWriter myFile = new FileWriter(errfileName);
							File outPut = new File(errfileName);
							outPut.createNewFile();
							if (!outPut.isFile())
								System.out.println("Alert...FILE EXPORT FAILED");

							outPutFile = new BufferedWriter(myFile);
							taskOutput.write(outPutFile);
							outPutFile.close();

							String savedSetup = "year," + SET_UP_YEAR + "*" + "district," + SET_UP_DISTRICT + "*" + "jsped," + SET_UP_JSPED + "*" + "110,"
									+ SET_UP_110 + "*" + "path," + SET_UP_SAVE + "*" + "asof," + SET_UP_ASOF + "*" + "spedDB," + SET_UP_SPED_DB + "*"
									+ "useSchools," + SET_UP_USE_SCHOOLS + "*" + "classAsof," + SET_UP_CLASS_ASOF + "*" + "skip14," + SET_UP_SKIP14 + "*" + "SSNasof," + SET_UP_SSN_ASOF
									+ "*";
							setup_obj.saveSetUpData(SET_UP_PATH, savedSetup);
						} catch (IOException ex) {
							ex.printStackTrace();
							JOptionPane.showMessageDialog(null, "Error creating error outPutFile.\n" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
						}

						summaryBTN.setEnabled(true);
						summary1BTN.setEnabled(true);
						startButton.setEnabled(false);
						checkBoxArray[0].setEnabled(true);
						checkBoxArray[1].setEnabled(true);
						checkBoxArray[2].setEnabled(true);
					} else {
						task.setMessage("Creation of SIS file FAILED.\nAudit data and try again.");
					}
					if (debug)
						System.out.println("File status: " + goodFile);
				}
			}
		}
	}

	private class Overlap {
		private Vector<Vector<Object>> theDates = new Vector<Vector<Object>>(1, 1);
		private String theType = "";

		public void addDates(Date start_date, Date end_date, String data, String type, String site, String refno) {

			theType = type;
			for (int i = 0; i < theDates.size(); i++) {
				performOverlapCheck(i, start_date, end_date, data, site, refno);
			}
			
			Vector<Object> v = new Vector<Object>(1, 1);
			v.add(start_date);
			v.add(end_date);
			v.add(data);
			if (debug)
				System.out.println("<addDates> " + start_date + ":" + end_date + ":" + data);
			theDates.add(v);
		}

		public void clearDates() {
			theDates.clear();
		}

		public boolean checkActive(String sidno, String district, String school) {
			boolean answer = false;
			String mySchool = "";
			String sql = "select distinct stschool from stu0001 where styear='" + year + "' and stdistrict='" + district + "' and "
					+ "stsidno='" + sidno + "' and ((stedate is null or stedate <= '" + class_asOfDate + "') and (stldate is null or stldate > '" + class_asOfDate + "'))";

			try {
				if (debug)
					System.out.println("<checkActive> " + sql);
				ResultSet rs = dlink.executeQuery(sql, false);
				if (rs.first()) {
					mySchool = StringUtil.scrub(rs.getString("stschool"));
					if (debug)
						System.out.println("<checkActive> " + school + ":" + mySchool);
					if (mySchool.equals(school)) {//if current is us, then ok
						answer = true;
					}
				}
				rs.close();
				rs = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return answer;
		}

		public String[] getEntry_Exit_Dates(String sidno, String district, String school, String onDate) {
			//loop through the dates and find the one that goes with us
			String[] answer = new String[2];
			for (int i = 0; i < theDates.size(); i++) {
				//do we have the school info?
				if (theDates.get(i).get(2).toString().indexOf(district.trim() + school.trim()) > -1) {
					//do we go with the date?
					try {
						if (!((Date) theDates.get(i).get(0)).after(asOfDateFormat.parse(onDate))
								&& ((Date) theDates.get(i).get(1)).after(asOfDateFormat.parse(onDate))) {
							answer[0] = df.format((Date) theDates.get(i).get(0));
							answer[1] = df.format((Date) theDates.get(i).get(1));
							return answer;
						}
					} catch (ParseException e) {
						e.printStackTrace();
						System.out.println("Parse Error: " + onDate + e);
					}
				}
			}
			return answer;
		}

		private void performOverlapCheck(int position, Date start, Date end, String theStudentData, String site, String refno) {

			if ((start.before((Date) theDates.get(position).get(1)) && start.after((Date) theDates.get(position).get(0)))
					|| (end.after((Date) theDates.get(position).get(0)) && end.before((Date) theDates.get(position).get(1)))
					|| (start.before((Date) theDates.get(position).get(0)) && end.after((Date) theDates.get(position).get(0)))
					|| (start.before((Date) theDates.get(position).get(1)) && end.after((Date) theDates.get(position).get(1)))) {
				if (debug) {
					System.out.println("start:" + dateFormat.format(start) + ", end:" + dateFormat.format(end));
					System.out.println("vector start:" + dateFormat.format((Date) theDates.get(position).get(0)) + "vector end:" + dateFormat.format((Date) theDates.get(position).get(1))
							+ "vector data:" + theDates.get(position).get(2).toString());

					System.out.println("Enrollment Overlap: " + theStudentData);
					System.out.println("                                       " + theDates.get(position).get(2).toString());
				}
				taskOutput.append("ERROR: " + theType + " Date Overlap:\n" + theStudentData + "\n" + theDates.get(position).get(2).toString() + " ref:" + refno + "\n\n");
				//set up for table of errors and increment the error counts
				
				rowV = new Vector<Object>(1, 1);
				rowV.add(blanks.substring(10, 19));
				rowV.add(blanks.substring(27, 36));
				rowV.add(blanks.substring(45, 65));
				rowV.add(blanks.substring(65, 68));
				rowV.add(blanks.substring(68, 83));
				rowV.add(blanks.substring(83, 98));
				rowV.add(site);
				rowV.add(refno);
				rowV.add(theType + " Date Overlap.");
				errorV.add(rowV);
				errorCount++;
				if (errorSiteRows.containsKey(site)) {
					((int[]) errorSiteRows.get(site))[0]++;
				} else {
					// each site gets its own counter
					errorSiteRows.put(site, new int[] { 1 });
				}
			}
		}

	}//end overlap class

	private class spsisflagPrompt extends JDialog {

		private boolean okBtnSelected = false;

		public spsisflagPrompt(String schoolnumber, String schoolname) {
			Toolkit.getDefaultToolkit().getScreenSize();
			JTextArea spsisflagPromptTxt = new JTextArea();
			spsisflagPromptTxt.setEditable(false);
			spsisflagPromptTxt.setText("SIS will not be submitted for school " + schoolnumber + " " + schoolname + "\n" + "due to the Sponsor settings.  If you wish to submit SIS for this school,"
					+ "\n" + "check the 'Submitting SIS Batch Files?' box located on the Sponsor " + "\n" + "Site.  Do you wish to continue creating the SIS file?");

			final UIButton okBTN = new UIButton("Continue", PamsColor.COL_GREEN); 
			final UIButton cancelBTN = new UIButton("  Quit  ", PamsColor.CORAL); 
			okBTN.setBackground(Color.red);
			cancelBTN.setBackground(Color.red);
			okBTN.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent anEvent) {
					continueNoSIS = true;
					spsisflagPrompt.this.setVisible(false);
				}
			});
			cancelBTN.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent anEvent) {
					continueNoSIS = false;
					spsisflagPrompt.this.setVisible(false);
				}
			});
			spsisflagPromptTxt.setBackground(Color.red);
			spsisflagPromptTxt.setFont(new Font("Arial", Font.BOLD, 14));
			JPanel buttonPanel = new JPanel(new FlowLayout());
			buttonPanel.add(okBTN);
			buttonPanel.add(cancelBTN);
			buttonPanel.setBackground(Color.red);
			getContentPane().setLayout(new BorderLayout());
			getContentPane().add(spsisflagPromptTxt, BorderLayout.NORTH);
			getContentPane().add(buttonPanel, BorderLayout.SOUTH);
			setSize(600, 295);
			doLayout();
			pack();

			//bring it front and center 
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation((s.width - f.width) / 2, ((s.height - f.height) / 2) - 15);
			setModal(true);
			setTitle("SIS Flag");
			toFront();
			setVisible(true);

		}//end constructor
	}//end spsisflagPrompt

    private
    class  ErrorsWarnings extends JDialog {
        private JButton ok_btn 	   = new JButton("CONTINUE");
        private JButton print_btn  = new JButton("PRINT");
        private int warnings_int = 0, errors_int = 0;

        public
        ErrorsWarnings(JFrame owner, int warnings, int errors, String name) {
            super(owner, "Errors and Warnings", true);

            warnings_int = warnings;
            errors_int = errors;

            JPanel main_pnl = new JPanel(new BorderLayout());
            main_pnl.setBackground(yellowColor);
            main_pnl.setBorder(new EmptyBorder(10, 20, 10, 20));
            getContentPane().setBackground(yellowColor);

            JLabel heading = new JLabel("The SIS-to-DOE File has been created.", JLabel.CENTER);
            heading.setFont(new Font("Arial", Font.BOLD, 18));
            heading.setForeground(Color.blue);
            main_pnl.add(heading, BorderLayout.NORTH);

            JPanel message_pnl = new JPanel(new GridLayout(3, 1));
            message_pnl.setBackground(yellowColor);

            JLabel jl_one;

            if (warnings_int == 1 && errors_int == 1)
                jl_one = new JLabel("One warning and one error were detected.", JLabel.CENTER);
            else if (warnings_int == 1 && errors_int != 1)
                jl_one = new JLabel("One warning and " + errors_int + " errors were detected.", JLabel.CENTER);
            else if (warnings_int != 1 && errors_int == 1)
                jl_one = new JLabel(warnings_int + " warnings and one error were detected.", JLabel.CENTER);
            else
                jl_one = new JLabel(warnings_int + " warnings and " + errors_int + " errors were detected.", JLabel.CENTER);

            JLabel jl_two = new JLabel("The warnings/errors list has been saved to " + name + ".", JLabel.CENTER);

            JLabel jl_three = new JLabel("Select \"PRINT\" to print list now or "+
                              "\"CONTINUE\" to continue SIS-to-DOE process without printing list.", JLabel.CENTER);

            message_pnl.add(jl_one);
            message_pnl.add(jl_two);
            message_pnl.add(jl_three);

            main_pnl.add(message_pnl, BorderLayout.CENTER);

            JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,	30, 10));
            button_pnl.setBackground(yellowColor);

            ok_btn.setFocusPainted(false);
            ok_btn.setBackground(lightGreenColor);

            print_btn.setFocusPainted(false);
            print_btn.setBackground(lightGreenColor);

            ok_btn.addMouseListener(new MouseAdapter() {
                public void mouseEntered(MouseEvent e) {
                    ok_btn.setBackground(mediumGreen);
                }
                public void mouseExited(MouseEvent e) {
                    ok_btn.setBackground(lightGreenColor);
                }
            });

            print_btn.addMouseListener(new MouseAdapter() {
                public void mouseEntered(MouseEvent e) {
                    print_btn.setBackground(mediumGreen);
                }
                public void mouseExited(MouseEvent e) {
                    print_btn.setBackground(lightGreenColor);
                }
            });

            ok_btn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setVisible(false);
                    dispose();
                    siSISControlUtility utility = new siSISControlUtility(m, SET_UP_SAVE, true);
                }
            });

            print_btn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    boolean PAGEBreak = false;
                    String print= "print";

                    int response;
                    response=JOptionPane.showConfirmDialog(null, "Would you like to print Error/Warning report(s) with page breaks by school?\n" +
                                                        "Click \'YES\' to print with page breaks by school\n"+
                                                        "Click \'NO\' to print a consolidated report",
                                                        "Print With Page Breaks", JOptionPane.YES_NO_OPTION);

                    if (response==JOptionPane.YES_OPTION){
                        //print, with page breaks
                        PAGEBreak= true;
                    }
                    //report headers
                    String title    = "JPAMS SIS Warnings";    //report title
                    String subTitle = "as of " + asOfDate;    //sub-title

                    // table to print
                    if (warningV.size()> 0){
                        title    = "JPAMS SIS Warnings";    //report title

                        DefaultTableModel model = new DefaultTableModel(warningV, warningHeaderV);
                        JTable myTable= new JTable(model);

                        myTable.setAutoCreateRowSorter(true);

                        java.util.List <RowSorter.SortKey> sortKeys = new ArrayList <RowSorter.SortKey>();
                        sortKeys.add(new RowSorter.SortKey(6, SortOrder.ASCENDING));
                        sortKeys.add(new RowSorter.SortKey(2, SortOrder.ASCENDING));
                        sortKeys.add(new RowSorter.SortKey(4, SortOrder.ASCENDING));
                        myTable.getRowSorter().setSortKeys(sortKeys);

                        myTable.getColumnModel().getColumn(0).setWidth(60);
                        myTable.getColumnModel().getColumn(1).setWidth(70);
                        myTable.getColumnModel().getColumn(2).setWidth(150);
                        myTable.getColumnModel().getColumn(3).setWidth(35);
                        myTable.getColumnModel().getColumn(4).setWidth(150);
                        myTable.getColumnModel().getColumn(5).setWidth(75);
                        myTable.getColumnModel().getColumn(6).setWidth(35);
                        myTable.getColumnModel().getColumn(7).setWidth(35);
                        myTable.getColumnModel().getColumn(8).setWidth(250);

                        if (PAGEBreak == true){
                            miscPrintJasperReport pjr = new miscPrintJasperReport(myTable, 1, title, subTitle, "District: "+ district, "Year: "+ year,
                                                                                  "Warning Count: "+ warnings_int, getVersion(), "", "", "", "", 8, 8, 6) ;
                        }else{
                            miscPrintJasperReport pjr = new miscPrintJasperReport(myTable, 1, title, subTitle, "District: "+ district, "Year: "+ year,
                                                                                  "Warning Count: "+ warnings_int, getVersion(), "", "", "", "", 8, 8) ;
                        }
                    }

                    title    = "JPAMS SIS Errors";    //report title

                    JTable myTable= new JTable(errorV, errorHeaderV);
                    myTable.setAutoCreateRowSorter(true);

                    java.util.List <RowSorter.SortKey> sortKeys = new ArrayList <RowSorter.SortKey>();
                    sortKeys.add(new RowSorter.SortKey(6, SortOrder.ASCENDING));
                    sortKeys.add(new RowSorter.SortKey(2, SortOrder.ASCENDING));
                    sortKeys.add(new RowSorter.SortKey(4, SortOrder.ASCENDING));
                    myTable.getRowSorter().setSortKeys(sortKeys);

                    myTable.getColumnModel().getColumn(0).setWidth(60);
                    myTable.getColumnModel().getColumn(1).setWidth(70);
                    myTable.getColumnModel().getColumn(2).setWidth(150);
                    myTable.getColumnModel().getColumn(3).setWidth(35);
                    myTable.getColumnModel().getColumn(4).setWidth(150);
                    myTable.getColumnModel().getColumn(5).setWidth(75);
                    myTable.getColumnModel().getColumn(6).setWidth(35);
                    myTable.getColumnModel().getColumn(7).setWidth(35);
                    myTable.getColumnModel().getColumn(8).setWidth(250);
                    
                    if (PAGEBreak == true){
                        miscPrintJasperReport pjr =
                            new miscPrintJasperReport(myTable, 1, title, subTitle,
                                                      "District: "+ district, "Year: "+ year,
                                                      "Error Count: "+ errors_int,getVersion(), "", "", "", "", 8, 8, 6) ;
                    }else{
                        miscPrintJasperReport pjr =
                            new miscPrintJasperReport(myTable, 1, title, subTitle,
                                                      "District: "+ district, "Year: "+ year,
                                                      "Error Count: "+ errors_int,getVersion(), "", "", "", "", 8, 8) ;
                    }

                    setVisible(false);
                    dispose();
                    siSISControlUtility utility = new siSISControlUtility(m, SET_UP_SAVE, true);
                }
            });

            print_btn.setPreferredSize(new Dimension(105, 25));
            ok_btn.setPreferredSize(new Dimension(105, 25));
            button_pnl.add(print_btn);
            button_pnl.add(ok_btn);

            main_pnl.add(button_pnl, BorderLayout.SOUTH);
            getContentPane().add(main_pnl);
            pack();
        }
    }

    public
    class myProgressBar extends JDialog {
        public static final int ONE_SECOND = 100;
        private int increment = 0;
        private static final String scroll = "..................Gathering Student Information..................";
        private JProgressBar progressBar;
        private Timer timer2;

        public myProgressBar(JFrame  owner) {
            super(owner, "JPAMS-to-SIS Progress Bar", false);
            lbl.setFont(new Font("Dialog", Font.BOLD, 12));
            setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

            setSize(250, 80);
            setResizable(false);

            progressBar = new JProgressBar();
            progressBar.setStringPainted(true);
            progressBar.setForeground(PamsColor.BLACK);

            Container contentPane = getContentPane();
            contentPane.setBackground(greenColor);
            contentPane.setLayout(new GridLayout(2, 1));

            JPanel jp = new JPanel(new FlowLayout());
            JPanel jp2 = new JPanel(new FlowLayout());
            jp2.setBackground(greenColor);
            jp2.add(lbl);
            jp.setBackground(greenColor);
            jp.add(progressBar);
            contentPane.add(jp);
            contentPane.add(jp2);

            // scrolls the progress text and closes the dialog once the run has finished
            timer2 = new Timer(ONE_SECOND, new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    progressBar.setString(scroll.substring(increment, increment + 15));
                    if (++increment > 50)
                    increment = 0;
                    if (isRunning() == false) {
                        Toolkit.getDefaultToolkit().beep();
                        recordsRunLBL.setForeground(Color.yellow);
                        recordsRunLBL.setText("Click \"START\" to create file.");
                        timer2.stop();
                        setVisible(false);
                        dispose();
                    }
                }
            });

            siSISState.this.start();
            timer2.start();
            doLayout();
            setLocationRelativeTo(owner);
            setModal(action.equals("RESET") ? true : false);
            setVisible(true);
        }
    }

    private
    HashMap getCalendar10Recs(){
        String sql = "select clschool,clstart,clend "+
                     "from calendar "+
                     "where clyear = '"+year+"' "+
                     "and cldistrict = '"+district+"' "+
                     "and cltype='10' "+
                     "and clschool not in ('888') and clcode !='000'";

        HashMap hm = new HashMap();

        try{
            ResultSet rs= dlink.executeQuery(sql,false);

            String school=null;
            String clstart=null;
            String clend=null;

            while(rs.next()) {

               school= rs.getString("clschool");
               school= (school !=null)? school.trim() : "";

               clstart= rs.getString("clstart");
               clend= rs.getString("clend");
               clstart= (clstart !=null)? clstart.trim() : "";
               clend= (clend !=null)? clend.trim() : "";
               hm.put(school+"start",clstart);
               hm.put(school+"end",clend);
            }
        }catch(Exception e){
                e.printStackTrace();
        }
        return hm;
    }

    private class setupDialog extends JDialog {
        private ResultSet resultset 		    = null;
        private JTextField   asOfDateTXT;
        private miscDateTextField class_asOfDateTXT;
        private String       query;
        private JLabel		 ssnLBL = new JLabel("Re-Assign SSN's After: ");
        private JLabel		 spedDB_lbl = new JLabel("Select SPED database ");
        private miscDateTextField SSNasOfDateTXT;

    public setupDialog(JFrame owner, Master _MASTER) {
      super(owner, "SIS Transmission Setup");
      String setup_data = setup_obj.getSetUpData();
      // Setup data is a "*"-separated list of "key,value" tokens. Each key is matched by prefix,
      // so order matters for overlapping prefixes: "SSNasof" is checked after "asof" and never
      // clashes only because prefixes are case-sensitive. A token without a comma yields the whole
      // token as its value, since indexOf gives -1 and the substring starts at 0.
      StringTokenizer tk = new StringTokenizer(setup_data,"*");
      // The list is reset each time the dialog is built, so a reopened dialog does not carry
      // entries over from before.
      lunch_homelessV = new Vector();
      while(tk.hasMoreTokens()){
        String token = tk.nextToken();
        if (token.startsWith("year"))
          SET_UP_YEAR = token.substring(token.indexOf(",")+1, token.length());
        else if (token.startsWith("district"))
          SET_UP_DISTRICT = token.substring(token.indexOf(",")+1, token.length());
        else if (token.startsWith("jsped"))
          SET_UP_JSPED = token.substring(token.indexOf(",")+1, token.length());
        else if (token.startsWith("110")) {
          SET_UP_110 = token.substring(token.indexOf(",")+1, token.length());
        }
        else if (token.startsWith("path"))
          SET_UP_SAVE = token.substring(token.indexOf(",")+1, token.length());
        else if (token.startsWith("asof")){
          SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
          SET_UP_ASOF = displayf.format(new Date());
        }else if (token.startsWith("spedDB"))
          SET_UP_SPED_DB = token.substring(token.indexOf(",")+1, token.length());
        else if (token.startsWith("useSchools")) {
            SET_UP_USE_SCHOOLS=token.substring(token.indexOf(",")+1, token.length());
        }else if (token.startsWith("classAsof")) {
            SET_UP_CLASS_ASOF=token.substring(token.indexOf(",")+1, token.length());
        }
        else if (token.startsWith("skip14")) {
          SET_UP_SKIP14= token.substring(token.indexOf(",")+1, token.length());
        }
        else if (token.startsWith("SSNasof"))
        SET_UP_SSN_ASOF = token.substring(token.indexOf(",")+1, token.length());
      }


      // The close box does nothing, so the dialog is dismissed only by Continue or Cancel. That
      // way action or exit is always set before the caller resumes.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      setResizable(false);

      JPanel
        dialog_pnl    = new JPanel();
       dialog_pnl.setLayout(new BoxLayout(dialog_pnl, BoxLayout.Y_AXIS));
       dialog_pnl.setBorder(new EmptyBorder(15,20,15,20));
       dialog_pnl.setBackground(yellowColor);

      Dimension dim = new Dimension(95, 26); // Size of buttons

      JPanel
        panel_1     = new JPanel(new FlowLayout()),
        panel_2     = new JPanel(new FlowLayout()),
        panel_2b    = new JPanel(new GridLayout(1,1,15,1)),
        panel_2c    = new JPanel(new FlowLayout()),
            panel_2d    = new JPanel(new GridLayout(2,1)),
        panel_3     = new JPanel(new GridLayout(4,1,15,1)),
        panel_4     = new JPanel(new GridLayout(1,1,15,1)),
        panel_4a    = new JPanel(new GraphPaperLayout(new Dimension(2,1))),
        panel_5     = new JPanel(new GridLayout(2,1)),
        panel_6     = new JPanel(new FlowLayout()),
        panel_7     = new JPanel(new GridLayout(5,1,15,1)),
        panel_8     = new JPanel(new GridLayout(1,2));

      panel_6.setBorder(new EmptyBorder(15,1,10,1));
      Border etchedR = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
      panel_2d.setBorder(etchedR);
        panel_5.setBorder(etchedR);

      panel_1.setBackground(yellowColor);
      panel_2.setBackground(yellowColor);
      panel_2b.setBackground(yellowColor);
      panel_2c.setBackground(yellowColor);
      panel_2d.setBackground(PamsColor.MAIN_PANEL2);
      panel_3.setBackground(yellowColor);
      panel_4.setBackground(yellowColor);
      panel_4a.setBackground(yellowColor);
      panel_5.setBackground(PamsColor.PUMPKIN);
      panel_6.setBackground(yellowColor);
      panel_7.setBackground(yellowColor);
      panel_8.setBackground(yellowColor);

        JLabel dstrctLBL      = new JLabel("District"),
         yrLBL         = new JLabel("Year"),
         schLBL        = new JLabel("School"),
         grdLBL        = new JLabel("Grade"),
         asLBL         = new JLabel("Stu As-Of-Date"),
         webLBL        = new JLabel("Select Submission Format");

      webLBL.setHorizontalAlignment(SwingConstants.CENTER);
      webLBL.setFont(new Font("Dialog",Font.BOLD,15));

      reassignSSNCBX = new JCheckBox("Re-Assign Student SSN ");
            reassignSSNCBX.setBackground(yellowColor);
            reassignSSNCBX.setHorizontalAlignment(SwingConstants.LEFT);
      reassignSSNCBX.setFocusPainted(false);
      ssnLBL      = new JLabel("Re-Assign SSN's After: ");
            ssnLBL.setForeground(yellowColor);
            ssnLBL.setAlignmentX(JLabel.LEFT_ALIGNMENT);

      SSNasOfDateTXT = new miscDateTextField(10);
            SSNasOfDateTXT.setVisible(false);
      SSNasOfDateTXT.setHorizontalAlignment(SwingConstants.CENTER);



      JLabel asClass = new JLabel("Classes As-Of-Date:");
      asClass.setAlignmentX(JLabel.LEFT_ALIGNMENT);
      asClass.setForeground(Color.blue);

      spedDB_lbl.setAlignmentX(JLabel.LEFT_ALIGNMENT);
      spedDB_lbl.setForeground(yellowColor);

      classRecordsCBX = new JCheckBox("Check to include 110 Class Records.");
      sendVoc = new JCheckBox("Send Vocational after 10/1");
      includeAddressCBX = new JCheckBox("Include Address Records");
      enableDebug = new JCheckBox("Enable Debugging (slower)");
      includeDisciplineCBX = new JCheckBox("Include Discipline records (090)");
      homelessCBX = new JCheckBox("Send Homeless, Migrant Students as LU1");
      useOrigResoCB = new JCheckBox("Use Active Master Schedule",true);
        useOctResoCB = new JCheckBox("Use October Master Schedule",false);
      createEventCBX = new JCheckBox("Create Event Records (007,091,092,093,094)");
      useSisSchool = new JCheckBox("Use SIS school for reporting");
      createSeperateFiles = new JCheckBox("Create separate files for 91/92 & 110 records");
      breakFilesCBX = new JCheckBox("New SIS File every");
      E12C4CBX=new JCheckBox("Send E1 as C4");
      resoToUseGB=new ButtonGroup();

      // Both branches set the same blue colour, so toggling class records has no visible effect on
      // the label.
      classRecordsCBX.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e) {
          if (classRecordsCBX.isSelected())
            asClass.setForeground(Color.blue);
          else  asClass.setForeground(Color.blue);
        }
      });

      // The SSN date label and field are shown only while re-assignment is checked. Hiding is done
      // by painting the label in the background colour.
      reassignSSNCBX.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e) {
          if (reassignSSNCBX.isSelected()){
            ssnLBL.setForeground(Color.blue);
            SSNasOfDateTXT.setVisible(true);
          }
          else {
            ssnLBL.setForeground(yellowColor);
            SSNasOfDateTXT.setVisible(false);
          }

        }
      });


      spedDB = new JComboBox();
      spedDB.setBackground(Color.white);

      classRecordsCBX.setBackground(yellowColor);
      classRecordsCBX.setFocusPainted(false);


      sendVoc.setToolTipText("Send Vocational Courses regarless of when they were scheduled");
      sendVoc.setBackground(yellowColor);
      includeDisciplineCBX.setBackground(yellowColor);
      includeDisciplineCBX.setFocusPainted(false);
      includeDisciplineCBX.setToolTipText("Send 090 discipline records in the SIS file.");
      homelessCBX.setBackground(yellowColor);
      homelessCBX.setFocusPainted(false);
      homelessCBX.setSelected(true);
      homelessCBX.setToolTipText("Send the Homeless/LEP students as LU1 in the SIS file.");
      includeAddressCBX.setBackground(yellowColor);
      includeAddressCBX.setFocusPainted(false);
      includeAddressCBX.setSelected(false);
      includeAddressCBX.setToolTipText("Send address records in SIS file. All type 2 charters must do this.");
      createEventCBX.setBackground(yellowColor);
      createEventCBX.setFocusPainted(false);
      createEventCBX.setSelected(true);
      createEventCBX.setToolTipText("Send discipline event records and create Event file.");

      createSeperateFiles.setBackground(yellowColor);
      createSeperateFiles.setFocusPainted(false);
      createSeperateFiles.setToolTipText("Create sperate files for the 91/92 & 110 records in addition to the SIS File.");

      useSisSchool.setBackground(yellowColor);
      useSisSchool.setToolTipText("Make use of the SIS school field to send a different school for a student's enrollment record.");

      breakFilesCBX.setBackground(yellowColor);
      breakFilesCBX.setToolTipText("Create a new file after processing the specified number of records(Within 100 records, breaks on student).");

      E12C4CBX.setBackground(yellowColor);
      E12C4CBX.setToolTipText("Send E1 as C4. This is for schools whose district number has changed.");

      enableDebug.setBackground(yellowColor);
      enableDebug.setFocusPainted(false);
      enableDebug.setSelected(false);
      enableDebug.setToolTipText("Enable background debugging information for troubleshooting purposes");
      asOfDateTXT = new JTextField();
      asOfDateTXT.setColumns(10);
      asOfDateTXT.setHorizontalAlignment(SwingConstants.CENTER);
      // Picking the student as-of date also copies it into the class as-of date, so the two start
      // out equal. The user can then change the class date on its own.
      asOfDateTXT.addMouseListener(new MouseListener(){
        public void mousePressed (MouseEvent e) {
          showDate(asOfDateTXT);
          class_asOfDateTXT.setText(asOfDateTXT.getText());
        }
        public void mouseExited  (MouseEvent e) {}
        public void mouseEntered (MouseEvent e) {}
        public void mouseReleased(MouseEvent e) {}
        public void mouseClicked(MouseEvent e) {}
      });
      class_asOfDateTXT = new miscDateTextField(10);
     class_asOfDateTXT.setHorizontalAlignment(SwingConstants.CENTER);



      districtCBX  = new JComboBox();
      districtCBX.setBackground(Color.white);
      yearCBX   = new JComboBox();
      yearCBX.setBackground(Color.white);

      final UIButton
        continueBTN = new UIButton("Continue", PamsColor.REQUIRED),
        cancelBTN   = new UIButton(" Cancel ", PamsColor.REQUIRED);

      continueBTN.setFocusPainted(false);
      continueBTN.setPreferredSize(dim);
      continueBTN.setBackground(panel_6.getBackground());
      continueBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e) {
          continueBTN.setColor(mediumGreen);
          continueBTN.setBackground(yellowColor);
        }
        public void mouseExited(MouseEvent e) {
          continueBTN.setColor(PamsColor.REQUIRED);
          continueBTN.setBackground(yellowColor);
        }
      });

      cancelBTN.setFocusPainted(false);
      cancelBTN.setBackground(panel_6.getBackground());
      cancelBTN.setPreferredSize(dim);
      cancelBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e) {
          cancelBTN.setColor(mediumGreen);
          cancelBTN.setBackground(yellowColor);
        }
        public void mouseExited(MouseEvent e) {
          cancelBTN.setColor(PamsColor.REQUIRED);
          cancelBTN.setBackground(yellowColor);
        }
      });

      sisWebCBX.setToolTipText("Select format to build file for Leads Portal");
      sisWebCBX.setBackground(Color.white);

      useOrigResoCB.setToolTipText("select to use your normal master schedule");
      useOctResoCB.setToolTipText("select to use your saved OCTOBER master schedule");
            useOrigResoCB.setBackground(PamsColor.MAIN_PANEL2);
            useOctResoCB.setBackground(PamsColor.MAIN_PANEL2);
            resoToUseGB.add(useOrigResoCB);
            resoToUseGB.add(useOctResoCB);

      schoolTXT.setColumns(5);
      schoolTXT.setToolTipText("<html><p>Select a school send only students active in the school or not transferred within district.<p>Choose school 700 to send all students in the district.");
      schoolTXT.setEditable(false);

      gradeTXT.setColumns(5);
      gradeTXT.setToolTipText("<html><p>Select a grade to send only students enrolled in that grade<p>Choose school blank to send all students.");
      gradeTXT.setEditable(false);

      panel_1.add(dstrctLBL);
      panel_1.add(districtCBX);
      panel_1.add(yrLBL);
      panel_1.add(yearCBX);

      panel_2.add(schLBL);
      panel_2.add(schoolTXT);
      panel_2.add(grdLBL);
      panel_2.add(gradeTXT);
      panel_2.add(asLBL);
      panel_2.add(asOfDateTXT);


      panel_2b.add(classRecordsCBX);
      panel_2c.add(asClass);
      panel_2c.add(class_asOfDateTXT);
      panel_2c.add(sendVoc);

            panel_2d.add(useOrigResoCB);
            panel_2d.add(useOctResoCB);

      panel_3.add(includeDisciplineCBX);
      panel_3.add(createEventCBX);
      panel_3.add(createSeperateFiles);
      panel_3.add(homelessCBX);


      panel_4.add(reassignSSNCBX);
      panel_4a.add(ssnLBL, new Rectangle(0,0,1,1));
      panel_4a.add(SSNasOfDateTXT, new Rectangle(1,0,1,1));



      panel_5.add(webLBL);
      panel_5.add(sisWebCBX);

      panel_6.add(continueBTN);
      panel_6.add(cancelBTN);



      panel_7.add(includeAddressCBX);
      panel_7.add(enableDebug);
      panel_7.add(useSisSchool);
      panel_8.add(breakFilesCBX);
      panel_8.add(numRecordsTF);

      panel_7.add(panel_8);

      panel_7.add(E12C4CBX);

      dialog_pnl.add(panel_1);
      dialog_pnl.add(panel_2);
      dialog_pnl.add(panel_2b);
      dialog_pnl.add(panel_2c);
            dialog_pnl.add(panel_2d);
      dialog_pnl.add(panel_3);
        dialog_pnl.add(panel_7);
      dialog_pnl.add(panel_4);
      dialog_pnl.add(panel_4a);
      dialog_pnl.add(panel_5);
      dialog_pnl.add(panel_6);

      try{
        String disC = _MASTER.getSA().getDistrict();
        System.out.println("USER DISTRICT: " +disC);
        // District "900" is treated as able to see every district, so the list comes from the
        // sponsor table. Any other user sees only their own district.
        if(!disC.equals("900")) {
          districtCBX.addItem(disC);
        }else{
          query = "select distinct (spdistrict) from sponsor where spdistrict not like ' %' or spdistrict is not null order by spdistrict";
          resultset  = dlink.executeQuery(query,false);
          resultset.beforeFirst();
          while(resultset.next())
            districtCBX.addItem(resultset.getString("spdistrict").trim());
        }

        query = "select distinct (spyear) from sponsor where spyear not like ' %' or spyear is not null order by spyear DESC";
        resultset  = dlink.executeQuery(query,false);
        resultset.beforeFirst();
        while(resultset.next()){
          yearCBX.addItem(resultset.getString("spyear").trim());
        }

        // get the SPED database names this will determine if JSPED is installed
        try{
          query = "select distinct sedatabase from specialed where sedatabase is not null and btrim(sedatabase) != '' ";
          ResultSet rs = dlink.executeQuery(query, false);
          rs.beforeFirst();
          while (rs.next()){
            spedDB.addItem(rs.getString("sedatabase").trim());
          }
          rs.close();
        }catch(SQLException ex){
          System.out.println("SQL Error loading spedDB comboBox: "+ex);
          spedDB.addItem("JSPED is not installed");
        }
        resultset.close();
      }catch(SQLException ex){
        task.setMessage("Setup SQL Error:\n"+ex);
        JOptionPane.showMessageDialog(null, "<html>SQL Error in Setup method!</html>",
         "SQL ERROR",JOptionPane.ERROR_MESSAGE);
      }

      // Saved selections are applied only after the lists are filled. A saved value that is not in
      // the list is ignored by setSelectedItem.
      if(!SET_UP_DISTRICT.equals(""))
        districtCBX.setSelectedItem(SET_UP_DISTRICT);

      if(!SET_UP_YEAR.equals("")){
        yearCBX.setSelectedItem(SET_UP_YEAR);
      }

      schoolTXT.addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent evt) {
          System.out.println("<IN School Click>");
          // The school picker uses the current year and district selections. Both must be
          // non-null, or toString throws.
          PCLDataLink myLink = new PCLDataLink(_Connection);
          UIListPicker schList = new UIListPicker(siSISState.this, "Select School",
            SetupValue.getSchools(myLink, m.getSA(), (yearCBX.getSelectedItem()).toString(),
            (districtCBX.getSelectedItem()).toString()), true);

          schoolTXT.setText(schList.getString());
          myLink = null;
          schList = null;
        }
      });

      gradeTXT.addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent evt) {
          PCLDataLink myLink = new PCLDataLink(_Connection);
          UIListPicker grdList = new UIListPicker(siSISState.this, "Select Grade",
            SetupValue.getGrades(), true);

          gradeTXT.setText(grdList.getString());
          myLink = null;
          grdList = null;
        }
      });

      // Only a stored "true" (any case) selects class records. Any other non-empty value clears
      // the box, and an empty value leaves the default.
      if(!SET_UP_110.equals("")){
        if (SET_UP_110.equalsIgnoreCase("true"))
          classRecordsCBX.setSelected(true);
          else classRecordsCBX.setSelected(false);
      }

      if (SET_UP_ASOF.equals("")) {
        SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
        Date date = new Date();
        asOfDateTXT.setText(displayf.format(date));
      }
      else{
        asOfDateTXT.setText(SET_UP_ASOF);
      }


      // With no saved class date, it defaults to whatever the student as-of field holds at this
      // point.
      if (SET_UP_CLASS_ASOF.equals("")) {
        GregorianCalendar.getInstance();
        class_asOfDateTXT.setText(asOfDateTXT.getText());
      }
      else{
        class_asOfDateTXT.setText(SET_UP_CLASS_ASOF);
      }

      if(!SET_UP_SSN_ASOF.equals("")){
        SSNasOfDateTXT.setText(SET_UP_SSN_ASOF);
      }
      else{
         // Builds today's date as zero-padded MM/dd/yyyy. Calendar.MONTH is zero-based, hence the
         // +1, e.g. March 5 -> "03/05/2024".
         GregorianCalendar  dateToday = new GregorianCalendar();
         String dateYear=String.valueOf(dateToday.get(Calendar.YEAR));
         String dateMonth= String.valueOf(dateToday.get(Calendar.MONTH)+1);
         if(dateMonth.length()<2)
          dateMonth="0"+dateMonth;

         String dateDay=String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
         if(dateDay.length()<2)
          dateDay="0"+dateDay;

         String dateCur=dateMonth+"/"+dateDay+"/"+dateYear;
         SSNasOfDateTXT.setText(String.valueOf(dateCur));
      }

      if(!SET_UP_SPED_DB.equals(""))
        spedDB.setSelectedItem(SET_UP_SPED_DB);


      continueBTN.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent theEvent){
          // The dialog is hidden first so the modal show returns. The fields below are still
          // readable after hiding.
          setupDialog.this.setVisible(false);
          action = "GATHER";
          if(enableDebug.isSelected()){
            debug = true;
            System.out.println("------DEBUG ON------");
          }else{
            debug = false;
            System.out.println("------DEBUG OFF------");
          }

          recordsRunLBL.setForeground(Color.yellow);
          recordsRunLBL.setText("Gathering student information...please wait.");


          // Only the first four characters of the selected session are used. An item shorter than
          // four characters makes substring throw. With no item selected, getSelectedItem() is
          // null and the call fails.
          year      = yearCBX.getSelectedItem().toString().substring(0,4);

          // "9900" is special-cased because 9900 - 101 would give 9799, not the expected prior
          // session "9899". The second half rolls over from 00 to 99.
          if (year.equals("9900")){
            prevyear = "9899";
          }
          else{
            // Session codes hold two 2-digit years, so subtracting 101 steps both halves back by
            // one, e.g. "2324" - 101 = 2223. A result under 1000 loses its leading zero ("0102"
            // parses to 102, minus 101 gives 1), and the pad adds back only one zero.
            prevyear  = Integer.toString(Integer.parseInt(year) -  101);
            if(prevyear.length() < 4)
              prevyear = "0" + prevyear;
          }

          // The district code is taken as the first three characters of the selected entry. The
          // same length and null rules as the session apply.
          district  = districtCBX.getSelectedItem().toString().substring(0,3);
          asOfDate  = asOfDateTXT.getText().replace('-','/');
          class_asOfDate  = class_asOfDateTXT.getText().replace('-','/');
          SSNasOfDate=SSNasOfDateTXT.getText().replace('-','/');
          // Rebuilds the date as MMddyyyy by dropping the first and last slash, e.g. "09/15/2023"
          // -> "09152023". It assumes at least one slash. Text without a slash makes indexOf
          // return -1, and substring then throws before any setup value below is saved.
          asOfDate_noSlashes = asOfDate.substring(0,asOfDate.indexOf("/"))+asOfDate.substring(asOfDate.indexOf("/")+1,asOfDate.lastIndexOf("/"))+asOfDate.substring(asOfDate.lastIndexOf("/")+1,asOfDate.length());

          districtLBL.setText("District Code: " + district+" "+getDistricts());


          asOfLBL.setText("As-Of-Date: " + asOfDate);
          yearLBL.setText("Session: " + year);

          SET_UP_YEAR = year;
          SET_UP_DISTRICT = district;
          SET_UP_WEB = String.valueOf(true);
          SET_UP_110 = String.valueOf(classRecordsCBX.isSelected());

          SET_UP_ASOF = asOfDate;
          SET_UP_CLASS_ASOF = class_asOfDate;
          SET_UP_SEND_VOC = sendVoc.isSelected();
          SET_UP_SSN_ASOF=SSNasOfDate;

          if(spedDB.getSelectedItem() != null)
            SET_UP_SPED_DB = spedDB.getSelectedItem().toString().trim();

          includeDiscipline=includeDisciplineCBX.isSelected();
          changeSSN = reassignSSNCBX.isSelected();

          // send a message dialog to the user if the date is not within the school year date span
          // obtain the As-Of-Date from the Setup Dialog
          String asOfdateString = asOfDateTXT.getText();

          // obtain the start and end date of the school year
          SET_UP_YEAR.substring(0,2);
          SET_UP_YEAR.substring(2,4);
          String dateSpanFrom = "";
          String dateSpanTo = "";
          // Builds the school-year window as MMddyyyy strings from the session halves. Sessions
          // above 7000 are treated as 1900s years, e.g. "9798" -> 08011997 to 07301998. "9900"
          // spans the century, giving 08011999 to 07302000. Any other session is treated as 2000s,
          // e.g. "2324" -> 08012023 to 07302024.
          if(SET_UP_YEAR.equals("9900")){
            dateSpanFrom = "080119" + SET_UP_YEAR.substring(0,2);
            dateSpanTo   = "073020" + SET_UP_YEAR.substring(2,4);
          }
          else if(Integer.parseInt(SET_UP_YEAR) > 7000 && !SET_UP_YEAR.equals("9900")){
            dateSpanFrom = "080119" + SET_UP_YEAR.substring(0,2);
            dateSpanTo   = "073019" + SET_UP_YEAR.substring(2,4);
          }
          else {
            dateSpanFrom = "080120" + SET_UP_YEAR.substring(0,2);
            dateSpanTo   = "073020" + SET_UP_YEAR.substring(2,4);
          }

          // Pulls MM, dd and yyyy out of fixed positions in the typed as-of date, so the text must
          // be at least ten characters in MM/dd/yyyy form. A shorter entry throws here. This uses
          // the raw field text, not the slash-normalised asOfDate.
          String compareAsOfdate = asOfdateString.substring(0,2) + asOfdateString.substring(3,5) + asOfdateString.substring(6,10);

          // compare the dates (MMDDYYYY)
          if(dateCompare(compareAsOfdate,dateSpanFrom) < 0 || dateCompare(compareAsOfdate,dateSpanTo) > 0){
            int response = JOptionPane.showConfirmDialog(null,
              "The Set-Up As-Of-Date '"+asOfdateString+"' not within the specified Year '"+SET_UP_YEAR+"' !\n"+
              "Click 'OK' to continue the Build Process\nClick 'CANCEL' to return to Set-Up",
              "Setup Notification",JOptionPane.OK_CANCEL_OPTION);
            // Cancel re-shows the modal setup dialog, but the fields, labels and action were
            // already updated above. Those values stay in place until the user presses Continue
            // again.
            if(response == JOptionPane.CANCEL_OPTION){
              setupDLG.setVisible(true);
            }
          } // END iF for DATE COMPARE


         // The calendar map is refreshed only after a successful Continue, so it always matches
         // the district and session just chosen.
         calendarMap = getCalendar10Recs();
        }
      });

      cancelBTN.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent anEvent){
          // Cancel only sets the exit flag and hides the dialog. The caller is expected to check
          // exit after the modal call returns.
          exit=true;
          setupDialog.this.setVisible(false);
        }
      });

      // Modal, so whoever shows this dialog blocks until Continue or Cancel hides it.
      setModal(true);
      setContentPane(dialog_pnl);
      pack();
      setLocationRelativeTo(instructionPNL);

    }

    /**
     * Runs the field's text through GetADate and then FormatDate. A failure in either step is only
     * logged and leaves an empty string to format. makeDate then produces the xx/xx/xxxx text
     * written back to the field.
     */
    private void showDate(JTextField datetxt) {
      String curDateStr = datetxt.getText();
      //if curDateStr is null then there is nothing to format throw it to GetADate
      if (curDateStr != null)
        curDateStr = curDateStr.trim();

      String newDateStr = "";
      try {
        GetADate newDate = new GetADate(curDateStr);
        //get the date
        newDateStr = newDate.UsersInputDate;
      } catch (Exception e) {
        System.out.println("Couldn't get misc.GetADate class.\n" + e);
      }

      // GetADate may leave the date null (for example when the user cancels). An empty string
      // keeps FormatDate from receiving null.
      if (newDateStr == null)
        newDateStr = "";

      String formDateStr = "";
      try {
        FormatDate fd = new FormatDate(newDateStr);
        formDateStr = fd.returnFormattedDate;
      } catch (Exception e) {
        System.out.println("Could not find class FormatDate.\n" + e);
      }

      //the format now needs to be "xx/xx/xxxx so call makeDate()
      String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
      datetxt.setText(finDateStr);
    }
    }
}

package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scSchedprdRecordUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable {

  /**
   * This string is the version label carried by this screen. Change it whenever this class
   * changes.
   */
  private String VERSION = "v11.13.14.1 MLM";
  String commsmessageS = "";
  boolean printMessageBool = false;
  miscPreferences mp = null;
  private JFrame codesSelFrame;
  private JTable reqCodeSelTable = new JTable();
  /**
   * A Vector built with capacity 1 and increment 1 grows by one slot on each add past its size.
   * Large loads therefore reallocate often. The same pattern is used for the other vectors below.
   */
  private Vector specialSelCodesV = new Vector(1, 1);
  private Vector reqCodeSelTblHeadersV = new Vector(1, 1);
  Vector mcoursesV = new Vector(1, 1);
  private corReqSpecCodesTblModel reqCodeTblModel = null;
  private JPanel mschedCritTablePanel = new JPanel(new GridLayout(1, 1));
  private JScrollPane mschedCritTableSP = new JScrollPane();
  private TableSorter reqCodeTblSorter = null;
  private JCheckBox stuAltSchedMschedCritTblCBox = new JCheckBox();
  JRadioButton usestucodesRB;
  JRadioButton dontusestucodesRB;
  /**
   * Only radio buttons added to this group become mutually exclusive. A button that is never added
   * can stay selected alongside the others.
   */
  private javax.swing.ButtonGroup codeBG = new ButtonGroup();
  scUtility scu = null;
  Color ltBlueC = new Color(200, 250, 250);
  JRadioButton coursebyschRB = new JRadioButton("Use Course School No.",false);
  private DataLink dlink;
  /**
   * ToolTipManager.sharedInstance returns one manager for the whole application. Delays or
   * settings changed through it affect tooltips in every window, not just this one.
   */
  private ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
  PAMSComboBox stugdFromC = new PAMSComboBox();
  PAMSComboBox stugdToC = new PAMSComboBox();
  private JCheckBox checkSelReqTblChangeTo = new JCheckBox();
  private Vector requestedteasV = new Vector(1, 1);
  private JFrame teasellistF = new JFrame();
  JSplitPane splitPane;
  JRadioButton hroomRB = new JRadioButton("HRoom Order", false);
  /**
   * This is the only option radio button that starts selected, so alternates are added to credits
   * unless the user changes it.
   */
  JRadioButton incAltCrRB = new JRadioButton("Add Alternates To Credits", true);
  JRadioButton yr1RB = new JRadioButton();
  JRadioButton yr2RB = new JRadioButton();
  JRadioButton yr3RB = new JRadioButton();
  JRadioButton yr4RB = new JRadioButton();
  JRadioButton showrequonlyCB;
  JComboBox hroomBox = new JComboBox();
  int selrowI = 0;
  private boolean ModelOneSelected = false;
  private String prtstunameS = "";
  private String prtsidnoS = "";
  private String prthteanameS = "";
  private JDialog cancelDialogOne;
  /**
   * The printing thread object is created with each frame, even if nothing is ever printed. A
   * java.lang.Thread can be started only once, so printing more than once needs a new object.
   */
  private PrintingThreadOne printThread1 = new PrintingThreadOne();
  private selcourseModel myselcourseModel;
  private Vector selcoursesV = new Vector(1, 1);
  private int callcntI = 0;
  private JPanel selmainP;
  private JFrame loadF;
  private JScrollPane selcourseScrollPane;
  /**
   * Final so the reference cannot be reassigned, which also lets inner or anonymous listener
   * classes use it directly. The button's state can still change.
   */
  final JRadioButton selloadCB = new JRadioButton("Select Courses", false);
  private JPanel selcourseTablePanel = new JPanel(new GridLayout(1, 1));
  private String coursealtS = "";
  String myRptSchoolNameS = "";
  JComboBox fromstuCB;
  JComboBox tostuCB;
  Vector mystusV = new Vector(1, 1);
  Color panelbg = new Color(102, 153, 153);
  Color yellowColor = new Color(250, 251, 206);
  private Color ltGreen = new Color(204, 255, 204);
  private String yr1S = "";
  private String yr2S = "";
  PAMSComboBox yrC = null;
  PAMSComboBox distC = null;
  PAMSComboBox schoolC = null;
  private String getYrsS = "";
  String spedstusSidnos = "";
  private Color brightBlueColor = new Color(104, 255, 255);
  private Color lightpanelbg = new Color(204, 255, 204);
  /**
   * Static, so all instances share one Color object. Color is immutable, so sharing it has no side
   * effects.
   */
  private static Color brightpanelbg = new Color(0, 138, 138);
  private Vector courseBlankTable = new Vector(1, 1);
  Vector courseTableHeadersV = new Vector(1, 1);
  private Vector selcourseTableHeadersV = new Vector(1, 1);
  private Vector reqBlankTable = new Vector(1, 1);
  private Vector reqTableHeadersV = new Vector(1, 1);
  private int screenWidth;
  private int screenHeight;
  private Thread myThread;
  private JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private JLabel titleLabel = new JLabel("Load Student Requests");
  private JLabel dateLabel = new JLabel();
  private JLabel timeLabel = new JLabel();
  private JPanel mainPanel = new JPanel(new BorderLayout());
  private JPanel demoPanel = new JPanel();
  private JPanel tablePanel = new JPanel(new BorderLayout());
  private JPanel courseTgroupPanel = new JPanel(new GridLayout(1, 1));
  private JPanel courseScrollPanel = new JPanel(new GridLayout(1, 1));
  private JPanel courseTablePanel = new JPanel(new BorderLayout());
  private JPanel contcontrolPanel = new JPanel(new BorderLayout());
  private JPanel topPanel = new JPanel(new GridLayout(1, 1));
  private JPanel reqTablePanel = new JPanel(new GridLayout(1, 1));
  private JScrollPane reqScrollPane = new JScrollPane();
  private JScrollPane courseScrollPane = new JScrollPane();
  JTable reqTable = new JTable();
  JTable courseTable = new JTable();
  private JTable selCourseTable = new JTable();
  // Student Demographics
  private JTextField stugenderT = new JTextField();
  private JLabel nameL = new JLabel();
  JTextField nameT = new JTextField();
  private JLabel sidnoL = new JLabel();
  JTextField sidnoT = new JTextField();
  private JLabel stuSchoolL = new JLabel();
  JTextField stuSchoolT = new JTextField();
  private JLabel stuDistL = new JLabel();
  JTextField stuDistT = new JTextField();
  private JLabel gradeL = new JLabel();
  JTextField gradeT = new JTextField();
  private JLabel teamL = new JLabel();
  private JTextField teamT = new JTextField();
  // Panel to hold the request control buttons
  private JPanel reqControlPanel = new JPanel();
  private JPanel reqCP1Panel = new JPanel();
  private JPanel courseControlPanel = new JPanel(new GridLayout(2, 1));
  private TableSorter myTableSort;
  private TableSorter reqTableSorter;
  showDialog myDialog;
  private requestLoadModel requestModel;
  private courseLoadModel courseModel;
  private PAMSKeyButton PrintButton;
  private PAMSKeyButton SetupButton;
  private PAMSKeyButton ReviewButton;
  private PAMSKeyButton ClrSchButton;
  private PAMSKeyButton DelButton;
  private PAMSKeyButton prevButton;
  private PAMSKeyButton nextButton;
  private PAMSKeyButton rosterButton;
  private PAMSKeyButton helpButton;
  private PAMSKeyButton termsButton;
  private PAMSKeyButton ldgrButton;
  private PAMSKeyButton ldpristdButton;
  private PAMSKeyButton batchldButton = null;
  private PAMSKeyButton delLoadedButton;
  private PAMSKeyButton tscriptb = new PAMSKeyButton("T Script", "Click to show this students transcript");
  private PAMSKeyButton mastSchedb = new PAMSKeyButton("Mast Sch", "Click to run the master schedule maintenance program");
  private PAMSKeyButton coursesb = new PAMSKeyButton("Course Cat", "Click to run the course catalog program");
  private PAMSKeyButton studentb = new PAMSKeyButton("Student", "Click to run the student master program");
  private PAMSKeyButton QUITb = new PAMSKeyButton("QUIT", "Click to exit the Request Loading program");
  private PAMSKeyButton CLEARb = new PAMSKeyButton("  CLEAR  ");
  private PAMSKeyButton Dashb = new PAMSKeyButton("  -  ");
  private PAMSKeyButton N0b = new PAMSKeyButton(" 0 ");
  private PAMSKeyButton N1b = new PAMSKeyButton(" 1 ");
  private PAMSKeyButton N2b = new PAMSKeyButton(" 2 ");
  private PAMSKeyButton N3b = new PAMSKeyButton(" 3 ");
  private PAMSKeyButton N4b = new PAMSKeyButton(" 4 ");
  private PAMSKeyButton N5b = new PAMSKeyButton(" 5 ");
  private PAMSKeyButton N6b = new PAMSKeyButton(" 6 ");
  private PAMSKeyButton N7b = new PAMSKeyButton(" 7 ");
  private PAMSKeyButton N8b = new PAMSKeyButton(" 8 ");
  private PAMSKeyButton N9b = new PAMSKeyButton(" 9 ");
  private PAMSKeyButton Ab = new PAMSKeyButton(" A ");
  private PAMSKeyButton Bb = new PAMSKeyButton(" B ");
  private PAMSKeyButton Cb = new PAMSKeyButton(" C ");
  private PAMSKeyButton Db = new PAMSKeyButton(" D ");
  private PAMSKeyButton Eb = new PAMSKeyButton(" E ");
  private PAMSKeyButton Fb = new PAMSKeyButton(" F ");
  private PAMSKeyButton Gb = new PAMSKeyButton(" G ");
  private PAMSKeyButton Hb = new PAMSKeyButton(" H ");
  private PAMSKeyButton Ib = new PAMSKeyButton(" I ");
  private PAMSKeyButton Jb = new PAMSKeyButton(" J ");
  private PAMSKeyButton Kb = new PAMSKeyButton(" K ");
  private PAMSKeyButton Lb = new PAMSKeyButton(" L ");
  private PAMSKeyButton Mb = new PAMSKeyButton(" M ");
  private PAMSKeyButton Nb = new PAMSKeyButton(" N ");
  private PAMSKeyButton Ob = new PAMSKeyButton(" O ");
  private PAMSKeyButton Pb = new PAMSKeyButton(" P ");
  private PAMSKeyButton Qb = new PAMSKeyButton(" Q ");
  private PAMSKeyButton Rb = new PAMSKeyButton(" R ");
  private PAMSKeyButton Sb = new PAMSKeyButton(" S ");
  private PAMSKeyButton Tb = new PAMSKeyButton(" T ");
  private PAMSKeyButton Ub = new PAMSKeyButton(" U ");
  private PAMSKeyButton Vb = new PAMSKeyButton(" V ");
  private PAMSKeyButton Wb = new PAMSKeyButton(" W ");
  private PAMSKeyButton Xb = new PAMSKeyButton(" X ");
  private PAMSKeyButton Yb = new PAMSKeyButton(" Y ");
  private PAMSKeyButton Zb = new PAMSKeyButton(" Z ");
  private JPanel TopAlphaClick2 = new JPanel(new GridLayout(1, 24));
  private JPanel MidAlphaClick = new JPanel(new GridLayout(1, 13));
  private JPanel BtmAlphaClick2 = new JPanel(new GridLayout(1, 4));
  private JPanel bottAlpha = new JPanel(new GridLayout(1, 2));
  /**
   * Minus one marks "no position yet"; any code that indexes with it must check for that value
   * first.
   */
  int counter = -1;
  /**
   * Uses the same minus-one marker for "no start line set".
   */
  int StartLineB = -1;
  String BoxFormerCheck = "";
  int MultipleCount = 0;
  boolean justCleared = false;
  boolean firstSetBool = true;
  private boolean teamBool = false;
  private boolean Continue = false;
  private boolean CancelledOne = false;
  private boolean debugBool = false;
  private boolean useschnumBool = false;
  boolean useSpecCodesBool = false;
  boolean inclSpecEdB = false; // Flag to Include or Exclude Special Education Students
  boolean inclSpecEdOnlyB = false;
  /**
   * Leave students are included by default, and obsolete entries are skipped by default; these
   * defaults hold until a setting changes them.
   */
  boolean inclLeaveB = true;
  boolean skipObsB = true;
  boolean genCrsResoB = false;
  /**
   * Starts true, so only requests are shown until the user chooses otherwise.
   */
  boolean showrequestsonlyB = true;
  boolean delPressed = false;
  private boolean selloadBool = false;
  private boolean stdAllBool = false;
  private boolean stdFemBool = false;
  private boolean stdMaleBool = false;
  private boolean pri0to1Bool = false;
  private boolean pri2to5Bool = false;
  private boolean pri6to9Bool = false;
  private boolean resetLineBool = true;
  private boolean passLoadAllBool = false;
  private boolean hasKP = false;
  private boolean yearsetBool = false;
  boolean showcommsBool = false;
  private KeyWatcher kw = new KeyWatcher();
  private int maxRow = 0;
  Master master = null;
  /**
   * This field has the same name as its type. Java tells them apart by context, so the JList on
   * the next line still gets this model instance. Renaming either the field or the import changes
   * which one a bare DefaultListModel refers to.
   */
  private DefaultListModel DefaultListModel = new DefaultListModel();
  private JList Selection2 = new JList(DefaultListModel);
  Container thisPane;
  Frame thisFrame;
  JDialog setupDialog;
  private String schoolYear = "";
  private String districtS = "";
  String origSchoolS = "";
  private String origDistrictS = "";
  private JDialog showldpristdDialog;
  String savestuYrS = "";
  String saveYrS = "";
  private String saveYr1S = "";
  private String saveYr2S = "";
  private String saveYr3S = "";
  private String saveYr4S = "";
  private String saveYr5S = "";
  String saveDistS = "";
  String saveSchoolS = "";
  String saveStuGdFromS = "";
  String saveStuGdToS = "";
  String saveCourseGdFromS = "";
  String saveCourseGdToS = "";
  private String saveLnameS = "";
  private String saveFnameS = "";
  private String saveMidNameS = "";
  /**
   * Because this is static, the frame is shared by every scCorReq in the JVM rather than held per
   * window. Assigning it from one instance is visible to all of them.
   */
  private static JFrame fm = null;
  Vector coursesV;
  ResultSet stusRS = null;
  ResultSet prtstusRS = null;
  ResultSet schedulesRS = null;
  /**
   * The default of 2 names a column index that counts as last clicked before the user has clicked
   * any header. It must stay within the column count of the table it is used with.
   */
  int tableHeadLastClickedI = 2;
  private Color peach = new Color(255, 182, 150);
  private int selectedRow = 0;
  private String RecordS = "";
  private String CourseS = "";
  private progress pBar;
  private Color searchBackColor = new Color(250, 251, 215);
  private Vector honorsV = new Vector(1, 1);
  private int userselCntI = 0;
  private JScrollPane yrScroll;
  private JScrollPane loadYrScroll;
  private getYearDia getYrD = null;
  /**
   * Final for the same reason: inner classes can capture it, and its contents can still be
   * changed.
   */
  final JList yrList = new JList();
  private JList loadYrList = new JList();
  JList myYrsList = new JList();
  private String lastSelectYrS = "";
  private int userNumYrsI = 1;
  private int numYrsSelI = 0;
  private String halfFlgS = "";
  private String schoolNumberS = "";
  String schoolDistrictS = "";
  private String Permit = "";
  private String schoolNameS = "";
  private String delGdFromS = "";
  private String delGdToS = "";
  private isInCodeStore inSpec = null;
  private isInCodeStore inSpec2 = null;

  /**
   * The constructor builds no widgets; it only sets up data access and updates the period records.
   * Layout and the worker thread are left to other members, so every field initializer above has
   * already run by the time this body starts.
   */
  public scCorReq() {
    // The data link is created before the period update runs, so the link exists even if that
    // update throws. Any later database work in this frame goes through this link, which uses the
    // connection that PAMSFrame hands out.
    dlink = new DataLink(PAMSFrame.getConnection());

    // Bring the schedule period records up to date with any new elements
    try {
      scSchedprdRecordUtility sutil = new scSchedprdRecordUtility();
      // The same PAMSFrame connection is wrapped a second time, in the core library's PCLDataLink
      // type, because the utility takes that type rather than this package's DataLink. Both links
      // share one connection, so neither may close it while the other is still in use.
      sutil.addNewElements(true, new PCLDataLink(PAMSFrame.getConnection()));
    } catch (Exception addelems) {
      // A failure while adding schedule period elements is only printed here and never rethrown,
      // so the frame still gets built. The connection link set up just above stays usable, and
      // callers cannot tell from the constructor whether the period records were brought up to
      // date.
      addelems.printStackTrace();
    }

  }
}

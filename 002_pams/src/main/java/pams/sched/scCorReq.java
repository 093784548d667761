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
import PamsCoreLib.misc.miscJPAMSUtils;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import PamsCoreLib.misc.miscReadSponsorRecord;
import PamsCoreLib.sched.scGetSchedulingYear;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.sql.PreparedStatement;
import javax.swing.border.BevelBorder;
import pams.misc.GetCurrYear;
import pams.misc.manualReader;
import java.util.HashMap;
import pams.misc.DisplayMessage;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.border.TitledBorder;
import pams.misc.Functions;
import pams.ui.UIButton;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.BorderFactory;
import java.awt.Cursor;
import pams.misc.miscDoTerms;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sis.SchoolCalendar;
import java.util.Date;
import pams.misc.miscSpedDet;
import java.awt.Rectangle;
import javax.swing.JViewport;
import pams.resource.reMastEditor;
import pams.transcript.trTranscriptWorkstation;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.JTextArea;
import pams.misc.miscButton;
import java.awt.Component;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import java.util.Calendar;
import PamsCoreLib.sched.scCourseUtility;
import java.util.StringTokenizer;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import resource.ResourceManager;
import java.util.Collections;
import java.awt.TextArea;
import pams.misc.PAMSButton;
import javax.swing.table.AbstractTableModel;
import java.util.TimeZone;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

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
  JList yrList = new JList();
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

    /**
     * Builds the request-loading window for the school and district held by the given Master. If
     * keyed security is on and the user lacks "RW" access, it shows only a denial dialog and
     * returns before any form is built.
     */
    public scCorReq(Master m)
    {
        // These buttons, panels and flags are fields declared elsewhere in the class. They are
        // reset here in the body, so every one has a known value before the window is built by
        // jbInit().
        Vb = new PAMSKeyButton(" V ");
        Wb = new PAMSKeyButton(" W ");
        Xb = new PAMSKeyButton(" X ");
        Yb = new PAMSKeyButton(" Y ");
        Zb = new PAMSKeyButton(" Z ");
        TopAlphaClick2 = new JPanel(new GridLayout(1,24));
        MidAlphaClick = new JPanel(new GridLayout(1,13));
        BtmAlphaClick2 = new JPanel(new GridLayout(1,4));
        // -1 means no position has been chosen yet; this holds for both counter and StartLineB.
        counter = -1;
        StartLineB = -1;
        BoxFormerCheck = "";
        MultipleCount = 0;
        justCleared = false;
        firstSetBool = true;
        teamBool = false;
        Continue = false;
        CancelledOne = false;
        debugBool = false;
        useschnumBool = false;
        useSpecCodesBool = false;
        inclSpecEdB = false;
        inclSpecEdOnlyB = false;
        inclLeaveB = true;
        skipObsB = true;
        genCrsResoB = false;
        showrequestsonlyB = true;
        delPressed = false;
        selloadBool = false;
        stdAllBool = false;
        stdFemBool = false;
        stdMaleBool = false;
        pri0to1Bool = false;
        pri2to5Bool = false;
        pri6to9Bool = false;
        resetLineBool = true;
        passLoadAllBool = false;
        hasKP = false;
        yearsetBool = false;
        showcommsBool = false;
        kw = new KeyWatcher();
        maxRow = 0;
        DefaultListModel = new DefaultListModel();
        Selection2 = new JList(DefaultListModel);
        savestuYrS = "";
        saveYrS = "";
        saveYr1S = "";
        saveYr2S = "";
        saveYr3S = "";
        saveYr4S = "";
        saveYr5S = "";
        saveDistS = "";
        saveSchoolS = "";
        saveStuGdFromS = "";
        saveStuGdToS = "";
        saveCourseGdFromS = "";
        saveCourseGdToS = "";
        saveLnameS = "";
        saveFnameS = "";
        saveMidNameS = "";
        stusRS = null;
        prtstusRS = null;
        schedulesRS = null;
        // Column 2 starts as the default sort column for the table header.
        tableHeadLastClickedI = 2;
        peach = new Color(255,182,150);
        selectedRow = 0;
        ModelOneSelected = false;
        RecordS = "";
        CourseS = "";
        searchBackColor = new Color(250,251,215);
        honorsV = new Vector(1,1);
        userselCntI = 0;
        getYrD = null;
        yrList = new JList();
        loadYrList = new JList();
        myYrsList = new JList();
        lastSelectYrS = "";
        userNumYrsI = 1;
        numYrsSelI = 0;
        halfFlgS = "";
        schoolNumberS = "";
        schoolDistrictS = "";
        Permit = "";
        schoolNameS = "";
        delGdFromS = "";
        delGdToS = "";
        inSpec = null;
        inSpec2 = null;

        master = m;
        dlink = new DataLink(master);
        // Adds the new elements through scSchedprdRecordUtility before any screen is built. A
        // failure here is only printed, so the window still opens.
        try
        {
            scSchedprdRecordUtility sutil = new scSchedprdRecordUtility();
            sutil.addNewElements(true, new PCLDataLink(Master.getConnection()));
        }
        catch (Exception addelems)
        {
            addelems.printStackTrace();
        }
        thisPane = getContentPane();
        thisFrame = this;
        // If the Master lookup throws, a dialog reports it. Whatever fields were not read stay at
        // the "" they were given above, and construction goes on.
        try
        {
            schoolDistrictS = m.getDistrict();
            schoolNumberS = m.getSchool();
            schoolNameS = m.getSchoolName();
        }
        catch (Exception getSchInfoEx)
        {
            myDialog = new showDialog(thisPane,
                    "Unable to extract your school's information\n\nfrom the master.\n\nERROR:\n\n"
                    + getSchInfoEx.toString(), true);
        }
        // The Master may return null for any of these three values. Each is turned into "" and
        // trimmed, so the string compares later on never see null or stray spaces.
        if (schoolNumberS == null)
        {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();
        // saveSchoolS keeps the trimmed school number from the Master. It is overwritten again if
        // the security check below supplies a different school.
        saveSchoolS = schoolNumberS;
        if (schoolDistrictS == null)
        {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        if (schoolNameS == null)
        {
            schoolNameS = "";
        }
        schoolNameS = schoolNameS.trim();
        addWindowListener(new ScCorReqClosingWindowListener(this));
        String lognameS = "";
        // When m.pk is "Y", secadd decides the access level, school, district and login. Its
        // values replace the ones taken from the Master.
        if (m.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(m, "SCHEDULE", "Load Student Course Requests");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            saveSchoolS = schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            lognameS = thisAdd.login;
            // Only read/write access may use this program
            if (!Permit.equals("RW"))
            {
                // The denial is shown as its own JDialog, and jbInit() is never called, so this
                // frame is never made visible. Closing the dialog is handled by ScCorReqMessWindowListener.
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                        "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new ScCorReqMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                // Returning here leaves origSchoolS, origDistrictS and mp unset. Nothing later in
                // the constructor may assume they exist on this path.
                return;
            }
        }
        else
        {
            // Without keyed security every user gets read/write access.
            Permit = "RW";
        }
        // These keep the school and district in effect after the security check. Other code can
        // then compare against them or restore them if the selection changes.
        origSchoolS = schoolNumberS;
        origDistrictS = schoolDistrictS;
        // A login name is only filled in on the secadd path. Everyone else reaches here with ""
        // and gets a fixed label instead.
        if (lognameS == null)
        {
            lognameS = "";
        }
        lognameS = lognameS.trim();
        // The empty login is replaced with a fixed label, chosen by whether the school number is
        // 700.
        if (lognameS.equals(""))
        {
            // School number 700 is the central office
            if (schoolNumberS.equals("700"))
            {
                lognameS = "CENTRAL OFFICE";
            }
            else
            {
                lognameS = "LOCAL SCHOOL LOGIN";
            }
        }
        miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
        // Shortens the login name to 25 characters before it is used as the preferences key.
        lognameS = mu.trimData(lognameS, 25);
        mu = null;
        // Preferences are looked up by district, school and login name, so all three must be final
        // before this point. checkTable() runs before jbInit() so that the form can read from the
        // table.
        mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, Master.getConnection());
        mp.checkTable();
        // The third closure listener is added only here, after the permission check passes. A
        // denied user never gets it.
        try
        {
            addWindowListener(new ScCorReqOpenedWindowListener(this));
            // Any error from building the layout or showing the frame is only printed. The frame
            // may then be shown incomplete or not at all.
            jbInit();
            setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

	/**
	 * Builds and lays out the whole frame, and runs once the fields it touches exist. It probes
	 * for the team teaching column, resolves the school year and school, sizes the panels from the
	 * screen, wires the buttons and builds the table headers.
	 */
	private void jbInit() throws Exception {

		toolTipManager.setInitialDelay(2000);
		toolTipManager.setDismissDelay(15000);
		toolTipManager.setReshowDelay(3000);
		// test for team teaching field
		teamBool = false;
		ResultSet tmprs = null;
		// Only a successful run of this query sets teamBool. Any failure, such as a missing stteam
		// column, leaves it false, and the team teaching information is not displayed.
		try {
			PreparedStatement ps = null;
			String tmpqueryS = "select stteam from stu0001 limit 1";
			System.out
					.println("query to test for stu0001 field 'stteam':  "
							+ tmpqueryS);
			ps = dlink.prepareStatement(tmpqueryS, false);
			tmprs = ps.executeQuery();
			teamBool = true;
		} catch (Exception rsEx) {
			System.out.println("in 'jbInit()', Exception rsEx is:  " + rsEx);
			System.out
					.println("was testing stu0001 file for field 'stteam'");
			System.out
					.println("error found, so will NOT display any team teaching information");
		}

		// If prepare or execute threw, tmprs is still null, so this close throws too. The empty
		// catch absorbs that.
		try {
			tmprs.close();
			tmprs = null;
		} catch (Exception closetmprs) {
		}

		manualReader manRead = new manualReader();
		honorsV = manRead.getVector("honors");
		// Get actual screen height for Resize and set window covering whole
		// screen
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getWidth();
		setSize(screenWidth, screenHeight - 30);

		String title = "Load Student Requests";
		GetCurrYear gc = new GetCurrYear();

		// The calendar year from GetCurrYear is only the fallback. The scheduling year below
		// replaces it when that lookup succeeds.
		try {// Set school year - if not available use current calendar year
			schoolYear = gc.getDate();
		} catch (Exception getyr) {
			System.out.println("exception getyr is:  " + getyr);
		}

		gc = null;

		// This null check runs before trim, so an empty year, not a null pointer, reaches the rest
		// of the setup.
		if (schoolYear == null) {
			schoolYear = "";
		}
		schoolYear = schoolYear.trim();

		// get scheduling school year
		String saveyrS = schoolYear;
		try {
			scGetSchedulingYear sy = new scGetSchedulingYear(
					Master.getConnection());
			schoolYear = sy.getSchoolYear();
			sy = null;
		} catch (Exception getyr) {
			schoolYear = saveyrS;
			getyr.printStackTrace();
		}

		// getSchoolYear can still return null without throwing, so the year is normalized again
		// here.
		if (schoolYear == null) {
			schoolYear = "";
		}
		schoolYear = schoolYear.trim();

		if (saveSchoolS == null) {
			saveSchoolS = "";
		}
		saveSchoolS = saveSchoolS.trim();

		// default to the school number when no school is selected
		if (saveSchoolS.equals("")) {
			saveSchoolS = schoolNumberS;
		}
		// keep only the first space-delimited field
		int sLocI = -1;
		sLocI = saveSchoolS.indexOf(" ", 0);
		if (sLocI > -1) {
			saveSchoolS = saveSchoolS.substring(0, sLocI);
		}
		// Get Selected Sponsor name
		try {
			miscReadSponsorRecord ms = new miscReadSponsorRecord();
			ResultSet tmpRS = ms.fetchSponsorRecord(schoolYear,
					schoolDistrictS, saveSchoolS, Master.getConnection(),
					"spname", "");
			schoolNameS = tmpRS.getString("spname");
			tmpRS = null;
			ms = null;
		} catch (Exception getschname) {
			getschname.printStackTrace();
		}
		if (schoolNameS == null) {
			schoolNameS = "";
		}
		schoolNameS = schoolNameS.trim();

		districtS = master.getDistrict();
		if (districtS == null) {
			districtS = "";
		}
		districtS = districtS.trim();

		// Set All Save fields to current

		saveYrS = schoolYear;
		savestuYrS = schoolYear;
		saveYr1S = schoolYear;
		saveDistS = districtS;
		// With hasKP set, the school and district come from schoolNumberS and schoolDistrictS.
		// That replaces the value trimmed above, so the space is stripped again below.
		if (hasKP) {
			saveSchoolS = schoolNumberS;
			saveDistS = schoolDistrictS;
		}

		// keep only the first space-delimited field
		int spaceLocI = -1;
		spaceLocI = saveSchoolS.indexOf(" ", 0);
		if (spaceLocI > -1) {
			saveSchoolS = saveSchoolS.substring(0, spaceLocI);
		}

		// The title shows only the school number and sponsor name, for example "Load Student
		// Requests      12 Name   scCorReq " followed by the version.
		title = title + "      " + saveSchoolS + " " + schoolNameS
				+ "   scCorReq " + getVersion();// Set Title
		setTitle(title);

		// Make Panels Visible/Set SIZE
		topPanel.setPreferredSize(new Dimension(screenWidth, 60));
		topPanel.setBackground(panelbg);

		topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		demoPanel.setPreferredSize(new Dimension(screenWidth, 40));
		demoPanel.setBackground(panelbg);

		demoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// table panel height is based on a 768 high screen, adjusted by the
		// difference in actual screen height
		int defaultTblPanelHeightI = 600;
		int defaultscrnheightI = 768;
		// This comparison uses the literal 768, which must stay equal to defaultscrnheightI. At
		// exactly 768 the formula would yield 600 anyway.
		if (screenHeight != 768) {
			defaultTblPanelHeightI = defaultTblPanelHeightI
					- (defaultscrnheightI - screenHeight);
		}

		tablePanel.setPreferredSize(new Dimension(screenWidth,
				defaultTblPanelHeightI));

		tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		contcontrolPanel.setPreferredSize(new Dimension(screenWidth, 50));
		contcontrolPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		nameL.setPreferredSize(new Dimension(35, 18));
		nameL.setText("Name");
		nameT.setPreferredSize(new Dimension(170, 18));
		nameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		nameT.setEditable(false);
		nameT.setBackground(peach);
		sidnoL.setPreferredSize(new Dimension(35, 18));
		sidnoL.setText("Sidno");
		sidnoT.setPreferredSize(new Dimension(60, 18));
		sidnoT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		sidnoT.setEditable(false);
		sidnoT.setBackground(peach);
		stuSchoolL.setPreferredSize(new Dimension(45, 18));
		stuSchoolL.setText("School");
		stuSchoolT.setPreferredSize(new Dimension(30, 18));
		stuSchoolT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		stuSchoolT.setEditable(false);
		stuSchoolT.setBackground(peach);
		stuDistL.setPreferredSize(new Dimension(45, 18));
		stuDistL.setText("District");
		stuDistT.setPreferredSize(new Dimension(30, 18));
		stuDistT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		stuDistT.setEditable(false);
		stuDistT.setBackground(peach);
		// team teach field
		teamL.setPreferredSize(new Dimension(35, 18));
		teamL.setText("Team");
		teamT.setPreferredSize(new Dimension(120, 18));
		teamT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		teamT.setEditable(false);
		teamT.setBackground(peach);
		gradeL.setPreferredSize(new Dimension(40, 18));
		gradeL.setText("Grade");
		gradeT.setPreferredSize(new Dimension(25, 18));
		gradeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		gradeT.setEditable(false);
		gradeT.setBackground(peach);

		// The request side gets whatever width the 540 to 545 pixel course side leaves. On a 1280
		// wide screen that is 1280 - 555 = 725.
		reqTablePanel.setPreferredSize(new Dimension(screenWidth - 555, 400));

		courseTablePanel.setPreferredSize(new Dimension(540, 400));

		reqControlPanel.setLayout(new GridLayout(1, 1));
		reqControlPanel.setPreferredSize(new Dimension(screenWidth - 555, 400));

		reqControlPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		// The 2 by 7 grid holds exactly the fourteen buttons added below. Adding a button changes
		// the grid shape.
		reqCP1Panel.setLayout(new GridLayout(2, 7));
		reqCP1Panel.setPreferredSize(new Dimension(screenWidth - 555, 400));

		// create new panel for Alpha Search panel
		courseControlPanel.setPreferredSize(new Dimension(545, 400));

		courseControlPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		// Add Panels together in proper layout
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);

		// Layer Panels in Appropriate Hierarchy
		demoPanel.add(nameL, null);
		demoPanel.add(nameT, null);
		demoPanel.add(new JLabel(" "));
		demoPanel.add(gradeL, null);
		demoPanel.add(gradeT, null);
		demoPanel.add(new JLabel(" "));
		demoPanel.add(sidnoL, null);
		demoPanel.add(sidnoT, null);
		demoPanel.add(new JLabel(" "));
		demoPanel.add(stuSchoolL, null);
		demoPanel.add(stuSchoolT, null);
		demoPanel.add(new JLabel(" "));
		demoPanel.add(stuDistL, null);
		demoPanel.add(stuDistT, null);
		demoPanel.add(new JLabel("  "));
		// team teach fields
		demoPanel.add(teamL, null);
		demoPanel.add(teamT, null);
		topPanel.add(demoPanel, null);
		// Adding to the viewport makes each table the scrolled view of its pane.
		reqScrollPane.getViewport().add(reqTable, null);
		courseScrollPane.getViewport().add(courseTable, null);
		contcontrolPanel.add(reqControlPanel, BorderLayout.WEST);
		contcontrolPanel.add(courseControlPanel, BorderLayout.EAST);

		reqTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		reqTablePanel.add(reqScrollPane, null);
		courseTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		courseScrollPanel.add(courseScrollPane, null);

		courseTgroupPanel.add(new tgroupKeyboard(panelbg));

		courseTablePanel.add(courseTgroupPanel, BorderLayout.NORTH);
		courseTablePanel.add(courseScrollPanel, BorderLayout.CENTER);

		// The divider starts at a fixed 590 pixels whatever the screen width, so on narrow screens
		// it can sit left or right of the panels' preferred split.
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, reqTablePanel,
				courseTablePanel);
		splitPane.setDividerLocation(590);
		splitPane.setOneTouchExpandable(true);

		tablePanel.add(splitPane, BorderLayout.CENTER);
		mainPanel.add(topPanel, BorderLayout.NORTH);
		mainPanel.add(contcontrolPanel, BorderLayout.CENTER);
		mainPanel.add(tablePanel, BorderLayout.SOUTH);

		// Create Table Headers
		reqTableHeadersV = new Vector<String>(1, 1);
		reqTableHeadersV.addElement("STUDENT REQUEST");
		reqTableHeadersV.addElement("YR");
		reqTableHeadersV.addElement("COMMENT");
		reqTableHeadersV.addElement("CR");
		reqTableHeadersV.addElement("T");
		reqTableHeadersV.addElement("G");
		reqTableHeadersV.addElement("H");
		reqTableHeadersV.addElement("HON");
		reqTableHeadersV.addElement("S");
		reqTableHeadersV.addElement("P");
		reqTableHeadersV.addElement("ER");
		reqTableHeadersV.addElement("SIDNO");
		reqTableHeadersV.addElement("GRDPRD");
		reqTableHeadersV.addElement("CLSPRD");
		reqTableHeadersV.addElement("SCHTYPE");
		reqTableHeadersV.addElement("RECNUM");
		reqTableHeadersV.addElement("ALT");
		reqTableHeadersV.addElement("SECT");
		reqTableHeadersV.addElement("C");
		reqTableHeadersV.addElement("TEA");
		reqTableHeadersV.addElement("TEA ID");

		// Create Table Require/Request Buttons
		PrintButton = new PAMSKeyButton("PRTFRM",
				"PRTFRM - Print students' request form/demo verification forms - single or batch mode", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		SetupButton = new PAMSKeyButton("SETUP",
				"SETUP - Setup Operational Options",
				8, brightpanelbg, lightpanelbg, brightBlueColor);
		ReviewButton = new PAMSKeyButton(
				"REVIEW",
				"REVIEW - Show gray box for access to production history such as grades, transcripts, attendance, discipline, etc.",
				8, brightpanelbg, lightpanelbg,
				brightBlueColor);
		ClrSchButton = new PAMSKeyButton("CLRSCH", "CLRSCH - Deletes the requests on this screen from student's schedule", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		DelButton = new PAMSKeyButton("DELETE", "DELETE - Delete an individual item from the request box - click this button, then the request to delete", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		prevButton = new PAMSKeyButton("PREV", "PREV - Obtain Previous Active Student Schedule", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		nextButton = new PAMSKeyButton("NEXT", "NEXT - Obtain Next Active Student", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		rosterButton = new PAMSKeyButton("ROSTER", "ROSTER - Find Student By Alphabetical School Roster", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		helpButton = new PAMSKeyButton("HELP", "HELP - Help From Manual", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		termsButton = new PAMSKeyButton("TERMS", "TERMS - User terms for this program", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		ldgrButton = new PAMSKeyButton("LDGR",
				"LDGR - Load grade - same as LDPRISTD except this button processes complete active student body for given grade", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		ldpristdButton = new PAMSKeyButton("LDPRISTD",
				"LDPRISTD - Current student 1) Load standards '*', 'F', or 'M'  2) Load priorities: 1 elective 2-5 mandatory 6-9 must take", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		batchldButton = new PAMSKeyButton("BATLD",
				"BATLD - Perform a manual request batch load", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		delLoadedButton = new PAMSKeyButton("DELLOAD", "DELLOAD - Delete AUTO-LOADED requests by selecting years to delete",
				8, brightpanelbg, lightpanelbg, brightBlueColor);

		// *******ACTION BUTTONS****//
		ReviewButton.addActionListener(new ScCorReqReviewListener(
				this));
		DelButton.addActionListener(new ScCorReqDelListener(this));
		ClrSchButton.addActionListener(new ScCorReqClrSchListener(
				this));
		PrintButton.addActionListener(new ScCorReqPrintListener(
				this));
		ldgrButton.addActionListener(new ScCorReqLdgrListener(this));
		ldpristdButton.addActionListener(new ScCorReqLdPriStdListener(
				this));
		batchldButton.addActionListener(new ScCorReqBatchLdListener(
				this));
		delLoadedButton.addActionListener(new ScCorReqDelLoadedListener(
				this));
		helpButton.addActionListener(new ScCorReqHelpListener(this));
		termsButton.addActionListener(new ScCorReqTermsListener(this));
		SetupButton.addActionListener(new ScCorReqSetupListener(this));
		nextButton.addActionListener(new ScCorReqNextListener(this));
		prevButton.addActionListener(new ScCorReqPrevListener(this));
		rosterButton.addActionListener(new ScCorReqRosterListener(this));

		// Add Buttons
		reqCP1Panel.add(ldgrButton);
		reqCP1Panel.add(ldpristdButton);
		reqCP1Panel.add(batchldButton);
		reqCP1Panel.add(delLoadedButton);
		reqCP1Panel.add(ClrSchButton);
		reqCP1Panel.add(DelButton);
		reqCP1Panel.add(ReviewButton);
		reqCP1Panel.add(prevButton);
		reqCP1Panel.add(nextButton);
		reqCP1Panel.add(rosterButton);
		reqCP1Panel.add(PrintButton);
		reqCP1Panel.add(SetupButton);
		reqCP1Panel.add(helpButton);
		reqCP1Panel.add(termsButton);

		reqControlPanel.add(reqCP1Panel);

		// Create Course Table Headers
		courseTableHeadersV = new Vector<String>(1, 1);
		courseTableHeadersV.addElement("GD");
		courseTableHeadersV.addElement("COMMENTS");
		courseTableHeadersV.addElement("COURSE NAME");
		courseTableHeadersV.addElement("CR");
		courseTableHeadersV.addElement("HON");
		courseTableHeadersV.addElement("STD");
		courseTableHeadersV.addElement("SEM");
		courseTableHeadersV.addElement("PDS");
		courseTableHeadersV.addElement("GRP");
		courseTableHeadersV.addElement("PRI");
		courseTableHeadersV.addElement("SEQ");
		courseTableHeadersV.addElement("PR3");
		courseTableHeadersV.addElement("PR4");
		courseTableHeadersV.addElement("VC");
		courseTableHeadersV.addElement("ST CD");
		courseTableHeadersV.addElement("STATE COURSE");
		courseTableHeadersV.addElement("LOC NO");
		courseTableHeadersV.addElement("SCH");

		// Create Selected Course Table Headers
		selcourseTableHeadersV = new Vector<String>(1, 1);
		selcourseTableHeadersV.addElement("SEL");
		selcourseTableHeadersV.addElement("GD");
		selcourseTableHeadersV.addElement("COMMENTS");
		selcourseTableHeadersV.addElement("COURSE NAME");
		selcourseTableHeadersV.addElement("CR");
		selcourseTableHeadersV.addElement("HON");
		selcourseTableHeadersV.addElement("STD");
		selcourseTableHeadersV.addElement("SEM");
		selcourseTableHeadersV.addElement("PDS");
		selcourseTableHeadersV.addElement("GRP");
		selcourseTableHeadersV.addElement("PRI");
		selcourseTableHeadersV.addElement("SEQ");
		selcourseTableHeadersV.addElement("PR3");
		selcourseTableHeadersV.addElement("PR4");
		selcourseTableHeadersV.addElement("VC");
		selcourseTableHeadersV.addElement("ST CD");
		selcourseTableHeadersV.addElement("STATE COURSE");
		selcourseTableHeadersV.addElement("LOC NO");
		selcourseTableHeadersV.addElement("SCH");

		// build the alpha search panel
		AlphaLookBoxer();
		try {
			bottAlpha.add(BtmAlphaClick2);
			bottAlpha.add(MidAlphaClick);

			courseControlPanel.add(TopAlphaClick2);
			courseControlPanel.add(bottAlpha);
		} catch (Exception alphaAddEx) {
			System.out.println("exception alphaAddEx is:  " + alphaAddEx);
		}

		// Clear request and course tables
		clearReqScreen();
		clearCourseScreen();
	}

	// this fetches a list of all homeroom teachers for a passed year, district, and school
	Vector getHroomteas(String yrS, String distFS, String schFS)  {
		
		// The vector always starts with "" and "ALL", so every return path, including the error
		// paths, gives the caller at least those two choices.
		Vector returnV = new Vector(2, 1);
		
		// add the initial blank and ALL values to the vector
		returnV.addElement("");
		returnV.addElement("ALL");
		
		try {
				
			// A null year, district or school becomes "" and is trimmed, so the query binds only
			// non-null strings.
			if (yrS == null)  { yrS = ""; }
			yrS = yrS.trim();
			
			if (distFS == null)  { distFS = ""; }
			distFS = distFS.trim();	

			if (schFS == null)  { schFS = ""; }
			schFS = schFS.trim();	

			// now, fetch the homeroom teacher info and build the string vector of all homeroom teas
			String queryS = "";

			// distinct plus order by gives each homeroom once, in sorted order, after the two
			// fixed entries.
			queryS = "SELECT distinct sthomeroom from stu0001 " + 
									"where styear = ? " + 
									"and stdistrict = ? " + 
									"and stschool = ? " + 
									"order by sthomeroom" ;
								
			queryS = queryS.trim();
			
			PreparedStatement ps = null;			
			ResultSet hroomRS = null;	
			
			try {	
								
				ps = dlink.prepareStatement(queryS, false);
				ps.setString(1, yrS);
				ps.setString(2, distFS);
				ps.setString(3, schFS);

				System.out.println("query to fetch homeroom teachers, ps.queryS is:  " + ps.toString());

				hroomRS = ps.executeQuery();

				if (hroomRS == null)  {
					myDialog = new showDialog(this.getContentPane(), "No homeroom teachers were found for:\n\n" + 
																"Year:  " + yrS + "\n" + 
																"District:  " + distFS + "\n" + 
																"School:  " + schFS,
																true);
					
					return returnV;  
				}  else  {
					if (hroomRS.first())  {
						try  {
							
							do {

								String hteaS = hroomRS.getString("sthomeroom");
																							
								if (hteaS == null)  { hteaS = ""; }
								hteaS = hteaS.trim();
								
								// Blank homerooms are dropped, so no second "" entry follows the
								// leading blank.
								if (!hteaS.equals(""))  {
									returnV.addElement(hteaS);
								}

							}  while (hroomRS.next());
							
							return returnV;
							
						}  catch (Exception populatehteasvex)  {
							System.out.println("exception 'populatehteasvex' is:  " + populatehteasvex.toString());
							System.out.println("was trying to insert homeroom teas found into vector returnV");
							return returnV;
						}					
					}  else  {
						myDialog = new showDialog(this.getContentPane(), "No homeroom teachers were found for:\n\n" + 
								"Year:  " + yrS + "\n" + 
								"District:  " + distFS + "\n" + 
								"School:  " + schFS,
								true);

						return returnV;
					}
				}						
				
			}  catch (Exception gethteaEx)  {					

				myDialog = new showDialog(thisPane, "Unable to fetch homeroom teachers from student master.\n\n" + 
													"Contact your system administrator !!!\n\n" + 
													"ERROR:\n\n" + gethteaEx.toString(),
													true);

				System.out.println("exception gethteaEx is: " + gethteaEx.toString());
				System.out.println("queryS was: " + queryS);
				
				// hroomRS may still be null here if the failure came before executeQuery. The
				// resulting exception is caught and returnV is returned either way.
				try {
					hroomRS.close();
					hroomRS = null;
					return returnV;
				}  catch (Exception closecalrs)  {
					return returnV;
				}			
			}				
		}  catch (Exception buildhteasvectorex)  {			
			System.out.println("exception buildhteasvectorex is:  " + buildhteasvectorex);

			myDialog = new showDialog(thisPane, "Problem found while selecting homeroom teachers.\n\n" + 
					"ERROR:\n\n" + buildhteasvectorex.toString(),
					true);
			
			return returnV;
		}
	}

	// creates a vector of printable student ids and names off of the passed result set
	// returns the new vector
	Vector createstusvector(ResultSet prtstusRS, boolean hroomBool, String currsidnoS)  {
		
		// On every failure path this vector is replaced by an empty one, so the caller gets either
		// the full listing or nothing.
		Vector mystusV = new Vector(1, 1);

    	DisplayMessage dm = new DisplayMessage("Creating student listing, please wait...");
    	dm.setVisible(true);
    	
    	try {
			
			int currcntrI = 0;
			
			// selrowI is reset to 0 and stays 0 unless a row's id matches currsidnoS, so the first
			// row is selected by default.
			selrowI = 0;
			
			if (currsidnoS == null)  { currsidnoS = ""; }
			currsidnoS = currsidnoS.trim();  
			
			if (prtstusRS != null)   {
				
				try  {
				
					if (prtstusRS.first())  {
						
						try  {
							
							do {

								String sidS = prtstusRS.getString("stsidno");
								if (sidS == null)  { sidS = ""; }
								sidS = sidS.trim();
								
								String lnameS = prtstusRS.getString("stlname");
								if (lnameS == null)  { lnameS = ""; }
								lnameS = lnameS.trim();
								
								String fnameS = prtstusRS.getString("stfname");
								if (fnameS == null)  { fnameS = ""; }
								fnameS = fnameS.trim();
								
								String midnameS = prtstusRS.getString("stmidname");
								if (midnameS == null)  { midnameS = ""; }
								midnameS = midnameS.trim();
								
								// trim() removes the trailing space left when there is no middle
								// name, e.g. "Smith, John".
								String fullnameS = lnameS + ", " + fnameS + " " + midnameS;
								fullnameS = fullnameS.trim();								

								String hroomS = prtstusRS.getString("sthomeroom");
								if (hroomS == null)  { hroomS = ""; }
								hroomS = hroomS.trim();
								
								if (!hroomBool)  {
									mystusV.addElement(sidS + " " + fullnameS);					
								}  else  {
									// With hroomBool set, each entry becomes "id name **
									// homeroom". Without it, the entry is just "id name".
									mystusV.addElement(sidS + " " + fullnameS + " ** " + hroomS);
								}
								
								currcntrI = mystusV.size();
								
								// selrowI is the 0-based position of the matching student. If the
								// id appears more than once, the last match wins.
								if (currsidnoS.equals(sidS))  {
									selrowI = currcntrI - 1;
								}
								
							}  while (prtstusRS.next());																			
							
						}  catch (Exception insstuex)  {
							System.out.println("exception insstuex is:  " + insstuex);
							mystusV = new Vector(1, 1);
						}
					}  else  {
						myDialog = new showDialog(thisPane, "FIRST - No students found to populate the boxes",
								true);	
						mystusV = new Vector(1, 1);
					}
				} catch (Exception buildstusvecex)  {	
					System.out.println("in print action, exception buildstusvecex is:  " + buildstusvecex);		
					myDialog = new showDialog(thisPane, "No students found to populate the boxes.\n\n" + 
														"ERROR:\n\n" + buildstusvecex.toString(),
														true);
					mystusV = new Vector(1, 1);
				}
				
			}  else  {
				myDialog = new showDialog(thisPane, "No students were found to populate the boxes",
						true);
				mystusV = new Vector(1, 1);		
			}			
		}  catch (Exception creatprtvector)  {
			System.out.println("in createstusvector, exception creatprtvector is:  " + creatprtvector);		
			myDialog = new showDialog(thisPane, "Problem creating list of students to print.\n\n" + 
												"ERROR:\n\n" + creatprtvector.toString(),
												true);
			mystusV = new Vector(1, 1);	
		}
		
    	// The wait message is always hidden and disposed, whatever happened above. Errors while
    	// closing it are ignored.
    	try {
			dm.setVisible(false);  
			dm.dispose();
			dm = null;			
		}  catch (Exception closedm)  {
			
		}		
		
		return mystusV;
	}

	// adds up course credits by year and puts them in a format vector
	// first column is year, 2nd column is credits
	// if users choose to NOT include alternate course credits,
	// then any course/grade found in the year's alternates vector
	// is skipped so that its credits are not counted
	//
	// only those years contained in allowedyearsV are considered
	// in the compiling of credits
	Vector addtotalcredits(ResultSet myschedsRS, HashMap inalternatesHM,
										Vector allowedyearsV, HashMap coursesHM) {
		Vector creditsV = new Vector(1, 1);
		
		try {
			String lastYrS = "";
			String creditS = "";
			boolean firstBool = true;
			
			// keeps track of accumulating total for same year
			// last is just for the last year
			float lastcoCreditF = 0;
			float coCreditF = 0;
			
			// stores a single credit for a single course
			float savecoCreditF = 0;
			
			// keeps track of the number of courses taken in the same year
			// so that when a new year is hit, we know that we are starting
			// a new count
			int curryrcntrI = 0;

			// The loop reads the current row before calling next(), so the caller must pass a
			// result set already positioned on its first row. Rows must also arrive grouped by
			// year: only the previous row's year is checked, so a year that shows up again after
			// another year gets a second entry instead of adding to the first.
			do  {
				String yrS = myschedsRS.getString("scyear");
				if (yrS == null)  { yrS = ""; }
				yrS = yrS.trim();					
				
				if (!yrS.equals(""))  {
					
					try  {
						
						// If allowedyearsV is null, contains() throws and the catch below lets the
						// row through, so a null list counts every year. A skipped row goes
						// straight to next() without reaching the lastYrS update at the bottom, so
						// the next row is compared with the last year that was kept.
						if (allowedyearsV.contains(yrS))  {}
						else  {  continue;  }
						
					}  catch (Exception testallowyr)  {
						
					}

					String courseS = myschedsRS.getString("sccor");
					if (courseS == null)  { courseS = ""; }
					courseS = courseS.trim();	
					
					if (!courseS.equals(""))  {
						
						String sectionS = myschedsRS.getString("scsec");
						if (sectionS == null)  { sectionS = ""; }
						sectionS = sectionS.trim();	
						
						String gradeS = myschedsRS.getString("scgrade");
						if (gradeS == null)  { gradeS = ""; }
						gradeS = gradeS.trim();	
						
						String halfYrS = myschedsRS.getString("schalfyear");
						if (halfYrS == null)  { halfYrS = ""; }
						halfYrS = halfYrS.trim();										
						
						// if we have got to here, a course fetch was successful
						// however, before we go on to actually add it, see if credits
						// for alternate courses are supposed to be included or not
						if (!incAltCrRB.isSelected())  {
							
							// take course number and grade to see if it is an alternate
							String altkeyS = courseS + "$$$" + gradeS;
							altkeyS = altkeyS.trim();
								
							// get the vector of all alternates
							// for the passed year
							Vector altV = (Vector) inalternatesHM.get(yrS);
							
							// A year with no entry in the map has no alternates, so every course
							// in it is counted.
							if (altV == null)  {  altV = new Vector(1, 1);  }
							
							// if the alternate course/grade is in the vector of 
							// like possible alternates, then continue to the
							// next course in the list so that this alternate
							// is NOT added to totals
							try  {
								
								if (altV != null && altV.size() > 0)  {
								
									// if the vector DOES contain the altkeyS
									// meaning it IS an alternate, then continue
									// to the NEXT course so that this course
									// is NOT double counted for course credits
									if (altV.contains(altkeyS)) { continue; }
									
								}  
							}  catch (Exception testalternate)  {
								testalternate.printStackTrace();
								System.out.println("exception 'testalternate' is:  " + testalternate.toString());
							}
						}						
						
						coCreditF = 0;
						creditS = "0.00";
						
						// now, fetch the credits for the course
						// sending it the same course, section, and year
						try  {										

							String schS = myschedsRS.getString("scschool");
							if (schS == null)  { schS = ""; }
							schS = schS.trim();	

							// Any failure here counts the course as 0 credits instead of stopping
							// the whole total.
							coCreditF = computecrscreditfloatval(courseS, gradeS, sectionS, halfYrS, false, coursesHM, schS);
							
						}  catch (Exception chkconvcrfltex)  {
							
							System.out.println("in method 'addtotalcredits', exception chkconvcrfltex is:  " + chkconvcrfltex.toString());
							chkconvcrfltex.printStackTrace();							
							
							coCreditF = 0;
							creditS = "0.00";
						}			
						
						savecoCreditF = coCreditF;
										
						// now, add it to existing total for the same year
						// or create a new entry for year and course credit
						Vector colsV = new Vector(1, 1);
						
						if (!firstBool)  {
							
							// if we are on the same year as the previous time around in the
							// loop, then accumulte course credits
							if (yrS.equals(lastYrS))  {
								
								curryrcntrI++;

								// the year number is really in the first field of the
								// column vector in each column

								// now, retrive the matching yr info so that we can
								// increment the total credits for the year
								int tmprowI = 0;
								
								// The search walks every row but stops at the first one whose year
								// matches. If no row matches, the course credit is not added
								// anywhere.
								while(tmprowI < creditsV.size())  {

									// replace the existing column with a column that has an updated credit
									colsV = new Vector(1, 1);
									colsV = (Vector) creditsV.elementAt(tmprowI);

									String tmpyrS = colsV.elementAt(0).toString();
									if (tmpyrS == null)  { tmpyrS = ""; }
									tmpyrS = tmpyrS.trim();	

									String tmpcrS = colsV.elementAt(1).toString();
									if (tmpcrS == null)  { tmpcrS = ""; }
									tmpcrS = tmpcrS.trim();	
									// The stored credit string always comes from Float.toString or
									// the "0.00" fallback, so it parses back to a float.
									float tmpcrF = Float.parseFloat(tmpcrS);

									if (!tmpyrS.equals(""))  {
										if (tmpyrS.equals(yrS))  {

											// increment the year's total number of credits
											coCreditF = coCreditF + tmpcrF;

											// turn it into a string
											try  {
												creditS = Float.toString(coCreditF);
											}  catch (Exception convfltex1)  {
												System.out.println("exception convfltex1 is:  " + convfltex1);
												creditS = "";
											}
											if (creditS == null)  { creditS = ""; }
											creditS = creditS.trim();
											if (creditS.equals(""))  { creditS = "0.00"; }	

											// make a new column with the new total credit for the year
											colsV = new Vector(1, 1);
											colsV.addElement(yrS);
											colsV.addElement(creditS);

											// place the updated column back into the vector at the same row
											creditsV.setElementAt(colsV, tmprowI);												

											// stop searching for a match
											break;

										}
									}
									tmprowI++;

								}
							}  else  {

								// otherwise, reset the course counter to one
								curryrcntrI = 1;

								// turn it into a string
								try  {
									creditS = Float.toString(coCreditF);
								}  catch (Exception convfltex2)  {
									System.out.println("exception convfltex2 is:  " + convfltex2);
									creditS = "";
								}
								if (creditS == null)  { creditS = ""; }
								creditS = creditS.trim();
								if (creditS.equals(""))  { creditS = "0.00"; }	

								colsV.addElement(yrS);
								colsV.addElement(creditS);
								creditsV.addElement(colsV);
							}								

						}  else  {							

							// now, is no longer the first iteration -- next time around it will be the second record
							firstBool = false;

							// since we are on the first' course found in this totals computation,
							// increment the total number of courses taken for this year
							curryrcntrI++;

							// turn it into a string
							try  {
								creditS = Float.toString(coCreditF);
							}  catch (Exception convfltex1)  {
								System.out.println("exception convfltex1 is:  " + convfltex1);
								creditS = "";
							}
							if (creditS == null)  { creditS = ""; }
							creditS = creditS.trim();
							if (creditS.equals(""))  { creditS = "0.00"; }	

							colsV.addElement(yrS);
							colsV.addElement(creditS);
							creditsV.addElement(colsV);
						}								

					}  
				}

				// This runs for rows with a blank year or a blank course as well, so such a row
				// still becomes the previous year for the next row.
				lastYrS = yrS;
				lastcoCreditF = savecoCreditF;

			}  while (myschedsRS.next());										
						

		}  catch (Exception compttlcredex)  {
			// On an error, the totals built up so far are returned instead of an empty vector.
			System.out.println("in 'addtotalcredits()', exception compttlcredex is:  " + compttlcredex);
		}
		
		return creditsV;
	}

	/**
	 * Shows a modal dialog for choosing years and a student grade range, then deletes the matching
	 * auto-loaded request rows from schedprd for the saved district and school.
	 */
	void deleteLoadedStdPriority () {
		try {
			Vector delYrsV = new Vector(1,1);
			String tmpYrS = "";
			// An empty delete range falls back to the saved student grade range, so the combos
			// start from the student's grades the first time.
			if (delGdFromS.equals("")) {delGdFromS = saveStuGdFromS;}
			if (delGdToS.equals("")) {delGdToS = saveStuGdToS;}
			// Only non-blank entries of the main year list are offered, so an empty or all-blank
			// list ends in the "No years" message instead of the dialog.
			for (int x=0;x<yrList.getModel().getSize();x++) {
				tmpYrS = (String)yrList.getModel().getElementAt(x);
				if (tmpYrS == null) {tmpYrS = "";}
				tmpYrS = tmpYrS.trim();
				if (!tmpYrS.equals("")) {delYrsV.addElement(tmpYrS);}
			}
			if (delYrsV.size() > 0) {
				final JDialog delStdPriD = new JDialog(thisFrame,"Delete auto-loaded STD/PRI requests",true);
				delStdPriD.setLocation(380,200);
				delStdPriD.setSize(new Dimension(365,300));
				delStdPriD.setBackground(panelbg);
				
				JPanel listPanel = new JPanel();
				listPanel.setLayout(new GridLayout(1,1));
				listPanel.setBackground(panelbg);
				listPanel.setBorder(new TitledBorder(null,"Select Year(s) To Delete (use CTRL for multi selection)",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD,12),ltBlueC));
				
				JPanel buttonPanel = new JPanel();
				buttonPanel.setLayout(new GridLayout(2,4));
				buttonPanel.setBackground(panelbg);
				
				JPanel gdPanel = new JPanel();
				
				final JList delYrsList = new JList(delYrsV);
				JScrollPane delYrScroll = new JScrollPane(delYrsList,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				
				gdPanel.setLayout(new GridLayout(2,2));
				gdPanel.setBackground(panelbg);
				gdPanel.setBorder(new TitledBorder(null,"Select Student Grade Range",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD,12),ltBlueC));
				manualReader mread = new manualReader();
				Vector crsgradesV = new Vector(1,1);
				try {
					crsgradesV = mread.getVector("coursegrades");
					if (crsgradesV != null) {
						if (crsgradesV.size() > 0) {
							for (int tI=0;tI<crsgradesV.size();tI++) {
								String cgdS = crsgradesV.elementAt(tI).toString();
								if (cgdS == null) {cgdS = "";}
								cgdS = cgdS.trim();
								// Stepping tI back after a removal keeps the next element from
								// being skipped when blank grades sit next to each other.
								if (cgdS.equals("")) {crsgradesV.removeElementAt(tI); tI--;}
							}
						}
					}
				}
				catch (Exception getcrsgrades) {System.out.println("exception getcrsgrades is:  " + getcrsgrades.toString());}
				mread = null;
				

				// Both combos are built on the same vector, so the "from" and "to" choices are
				// always the same set of grades.
				final PAMSComboBox delstugdFromC = new PAMSComboBox(crsgradesV);
				final PAMSComboBox delstugdToC = new PAMSComboBox(crsgradesV);
				
				// firstSetBool is raised while the initial values are set, so the listeners ignore
				// those events and neither verify nor rewrite delGdFromS/delGdToS.
				firstSetBool = true;
				setComboValueFromFile(delstugdFromC,delGdFromS);
				setComboValueFromFile(delstugdToC,delGdToS);
				firstSetBool = false;
				
				delstugdFromC.setBorder(new BevelBorder(BevelBorder.RAISED));
				delstugdFromC.setToolTipText("Select starting student grade to delete");
				delstugdFromC.addActionListener(new ActionListener () {
					public void actionPerformed (ActionEvent e) {
						if (!firstSetBool) {
							verifyGrades(delstugdFromC,delstugdFromC,delstugdToC);
							String mygdS = "";
							mygdS = (String)delstugdFromC.getSelectedItem();
							if (mygdS == null) {mygdS = "";}
							mygdS = mygdS.trim();
							delGdFromS = mygdS;
							if (delGdFromS == null) {delGdFromS = "";}
							delGdFromS = delGdFromS.trim();
							if (!mygdS.equals("")) {
								// The grade code is the first two characters of the item; a
								// one-character item falls back to that single character, which is
								// then zero-padded, for example "7" gives "07".
								try {delGdFromS = mygdS.substring(0,2);}
								catch (Exception getgdfEx) {
									try {delGdFromS = mygdS.substring(0,1);}
									catch (Exception getgdf2Ex) {delGdFromS = "";}
								}
							}
							// Pads to two digits to match the '00' mask that to_number applies to
							// scgrade in the delete query.
							if (delGdFromS.length() < 2) {do {delGdFromS = "0" + delGdFromS;} while (delGdFromS.length() < 2);}
						}
					}
				});
				
				delstugdToC.setBorder(new BevelBorder(BevelBorder.RAISED));
				delstugdToC.setToolTipText("Select ending student grade to delete");
				delstugdToC.addActionListener(new ActionListener () {
					public void actionPerformed (ActionEvent e) {
						if (!firstSetBool) {
							verifyGrades(delstugdToC,delstugdFromC,delstugdToC);
							String mygdS = "";
							mygdS = (String)delstugdToC.getSelectedItem();
							if (mygdS == null) {mygdS = "";}
							mygdS = mygdS.trim();
							delGdToS = mygdS;
							if (delGdToS == null) {delGdToS = "";}
							delGdToS = delGdToS.trim();
							if (!mygdS.equals("")) {
								try {delGdToS = mygdS.substring(0,2);}
								catch (Exception getgdtEx) {
									try {delGdToS = mygdS.substring(0,1);}
									catch (Exception getgdt2Ex) {delGdToS = "";}
								}
							}
							if (delGdToS.length() < 2) {do {delGdToS = "0" + delGdToS;} while (delGdToS.length() < 2);}
						}
					}
				});
				
				UIButton delOkB = new UIButton("OK");
				delOkB.setBackground(panelbg);
				delOkB.setBorder(new BevelBorder(BevelBorder.RAISED));
				delOkB.addActionListener(new ActionListener () {
					public void actionPerformed(ActionEvent e) {
						// Nothing is deleted and the dialog stays open until at least one year is
						// selected.
						if (delYrsList.getSelectionModel().isSelectionEmpty()) {
							myDialog = new showDialog(thisPane,"You must select at least one year",true);
						}
						else {
							try {
								// Selected years are joined with a trailing space each, for
								// example "2021 2022 ", which the loop below splits up again.
								delPressed = false;
								ListModel dlm = delYrsList.getModel();
								String yearsS = "";
								String tmpYrS = "";
								for (int ndxI = 0; ndxI < dlm.getSize(); ndxI++) {
									if (delYrsList.isSelectedIndex(ndxI)) {
										tmpYrS = (String)dlm.getElementAt(ndxI);
										if (tmpYrS == null) {tmpYrS = "";}
										tmpYrS = tmpYrS.trim();
										if (!tmpYrS.equals("")) {
											yearsS += tmpYrS + " ";
										}
									}
								}
								String msg = "Are you sure you want to delete all\n";
								msg += "AUTO-LOADED requests for years:\n\n";
								msg += yearsS + "\n";
								msg += "and grade range: " + delGdFromS + " to " + delGdToS;
								int selectedValue = JOptionPane.showConfirmDialog(thisPane,msg,"Delete Prompt",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
								if (selectedValue == JOptionPane.OK_OPTION) {
									int spaceLocI = -1;
									boolean yrsFoundBool = true;
									String inyrlistS = "";
									// turn the space-separated years into a quoted list for the SQL "in" clause
									do {
										spaceLocI = -1;
										spaceLocI = yearsS.indexOf(" ",0);
										if (spaceLocI > -1) {
											try {
												tmpYrS = yearsS.substring(0,spaceLocI);
												if (tmpYrS == null) {tmpYrS = "";}
												tmpYrS = tmpYrS.trim();
											}
											catch (Exception getYrEx) {
												System.out.println("in 'deleteLoadedStdPriority', exception getYrEx is:  " + getYrEx);
												System.out.println("unable to properly extract year from yearsS to delete");
												tmpYrS = "";
											}
											// A blank piece does not shorten yearsS. This cannot
											// happen here, because yearsS is trimmed after every
											// cut, so its first space always follows a non-blank
											// year.
											if (!tmpYrS.equals("")) {
												if (inyrlistS.equals("")) {inyrlistS += "'" + tmpYrS + "'";}
												else {inyrlistS += ",'" + tmpYrS + "'";}
	 											yearsS = yearsS.substring(spaceLocI,yearsS.length());
												if (yearsS == null) {yearsS = "";}
												yearsS = yearsS.trim();
											}
										}
										else {
											yrsFoundBool = false;
											if (yearsS == null) {yearsS = "";}
											yearsS = yearsS.trim();
											if (!yearsS.equals("")) {if (inyrlistS.equals("")) {inyrlistS += "'" + yearsS + "'";} else {inyrlistS += ",'" + yearsS + "'";}}
										}
									} while (yrsFoundBool);
						 			// The return leaves the dialog open, because the hide and
						 			// dispose calls at the end of this handler are skipped.
						 			if (inyrlistS.equals("")) {myDialog = new showDialog(thisPane,"No schedule `years` were found to delete.\n",true); return;}
		 							inyrlistS = " (" + inyrlistS + ") ";
		 							String delS = "delete from schedprd where ";
		 							// The years are concatenated into the SQL text, not bound,
		 							// because the number of values in the "in" list varies.
		 							// District, school and grade bounds are bound parameters.
		 							delS += "scyear in " + inyrlistS;
		 							delS += " and scdistrict = ? and scschool = ? ";
		 							// Only rows with no section and school type 'R' are deleted.
		 							// These are taken to be the auto-loaded requests.
		 							delS += "and (scsec is null or scsec = '') ";
		 							// Grades are compared as numbers, not strings, so the range is
		 							// inclusive at both ends. Since ps.setInt binds the bounds,
		 							// "09" to "12" covers 9 through 12.
		 							delS += "and (to_number(scgrade,'00') >= ? "; 
		 							delS += " and to_number(scgrade,'00') <= ?) ";
		 							delS += "and scschtype = 'R' ";
		 							try {
		 								PreparedStatement ps = null;
		 								try {
			 								ps = dlink.prepareStatement(delS,false);
											ps.setString(1,saveDistS);
											ps.setString(2,saveSchoolS);
											ps.setInt(3,Functions.atoi(delGdFromS));
											ps.setInt(4,Functions.atoi(delGdToS));
											System.out.println("query to delete AUTO-LOADED REQUESTS:  " + ps.toString());
											int tmpokI = ps.executeUpdate();
											// The schedules and request table are reloaded for the
											// student in sidnoT only when at least one row was
											// deleted.
											if (tmpokI > 0) {
		 										String sidS = sidnoT.getText();
												if (sidS == null) {sidS = "";}
												sidS = sidS.trim();
		 										schedulesRS = getSchedules(sidS,false);
		 										updateRequestTable(sidS);
		 										myDialog = new showDialog(thisPane,"AUTO-LOADED requests for your year(s) are deleted!",true);
		 									}
		 									else {myDialog = new showDialog(thisPane,"No AUTO-LOADED requests were deleted.",true);}
		 								}
		 								catch (Exception delloadEx) {System.out.println("in 'deleteLoadedStdPriority()', exception delloadEx is:  " + delloadEx);
		 									myDialog = new showDialog(thisPane,"Problem deleting the records:\n\nERROR:\n\n" + delloadEx.toString(),true);
		 									// On a failed delete, return skips the dispose below,
		 									// so the dialog stays open for another try.
		 									return;
		 								}
		 							}
		 							catch (Exception deleteEx) {
		 								System.out.println("in 'delOkB' action, Exception deleteEx is:  " + deleteEx);
										System.out.println("query delS was:  " + delS);
									myDialog = new showDialog(thisPane,"Unable to delete the AUTO-LOADED requests.\nPossible problem with the 'delete' query.\n\nERROR:\n\n" + deleteEx.toString(),true);	
		 							}
		 						}
		 					}
		 					catch (Exception clrEx) {
		 						System.out.println("Exception clrEx is:  " + clrEx.toString());
		 						System.out.println("Unable to DELETE the AUTO-LOADED requests from 'schedprd'");
		 						myDialog = new showDialog(thisPane,"Unable to DELETE the AUTO-LOADED requests.\n\nERROR:\n\n" + clrEx.toString(),true);
		 					}
		 					// Reached after a successful delete, a cancelled confirmation, or an
		 					// outer exception, and closes the dialog in each case.
		 					delStdPriD.setVisible(false);
		 					delStdPriD.dispose();
		 				}
		 			}
				});
				
				UIButton delCancelB = new UIButton("CANCEL");
				delCancelB.setBackground(panelbg);
				delCancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
				delCancelB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						
						delStdPriD.setVisible (false);
						delStdPriD.dispose();
					}
				});

	 			delStdPriD.getContentPane().setLayout(new BorderLayout());
	 			delStdPriD.getContentPane().add(gdPanel, BorderLayout.NORTH);
				delStdPriD.getContentPane().add(listPanel,BorderLayout.CENTER);
				delStdPriD.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
	 				
	 			
	 			JLabel studelgdfromL = new JLabel("Stu Grade From");
				studelgdfromL.setForeground(yellowColor);
				JLabel studelgdtoL = new JLabel("Stu Grade To");
				studelgdtoL.setForeground(yellowColor);
	 			
	 			gdPanel.add(studelgdfromL);
	 			gdPanel.add(delstugdFromC);
	 			gdPanel.add(studelgdtoL);
	 			gdPanel.add(delstugdToC);
	 			
	 			listPanel.add(delYrScroll);
				// The buttonPanel grid is 2 rows by 4 columns. These five blank labels fill the
				// first row and the first cell of the second row, so OK and CANCEL land in the
				// middle two cells of the bottom row.
				buttonPanel.add(new JLabel(""));
				buttonPanel.add(new JLabel(""));
				buttonPanel.add(new JLabel(""));
				buttonPanel.add(new JLabel(""));
				buttonPanel.add(new JLabel(""));
			
				
	 			buttonPanel.add (delOkB);
				buttonPanel.add (delCancelB);
				buttonPanel.add(new JLabel(""));
	 			
				// The dialog is modal, so this call blocks until OK or CANCEL disposes it.
				delStdPriD.setVisible(true);
			}
			else { 
				myDialog = new showDialog(thisPane,"No years were found to select for deletion\nof AUTO-LOADED requests",true);
			}
		}
		catch (Exception delLoadedEx) {
			System.out.println("in 'deleteLoadedStPriority', exception delLoadedEx is:  " + delLoadedEx);
			myDialog = new showDialog(thisPane,"Problem deleting all of the auto-loaded requests.\n\nERROR:\n\n" + delLoadedEx.toString(),true);
		}
	}

  /**
   * Returns true only when the roster row with this record number is found and passes the
   * leave-date, grade-range and special ed rules; on every failure path it shows its own dialog
   * and returns false, so callers need not report anything.
   */
  boolean stuselectedOK(int recordI){
    try{
      // Record numbers below 1 are rejected before any query is built.
      if (recordI<1){
        return false;
      }
      boolean gradeOkBool = false, spedCheckOkBool = true;

      ResultSet studentsRS = null;
      String queryS = "select stsidno, stgrade, stdistrict, styear, stsidno, recnum, stldate "+
                      "from stu0001 "+
                      "where recnum = ? ";
      String mycurrdate = "";
      // With inclLeaveB set, the query adds a leave-date filter, so a student who left on or
      // before today is simply not returned and lands in the "unable to find" branch below.
      if (inclLeaveB){
       // only students without a leave date, or with a leave date after today
       SimpleDateFormat dateform = new SimpleDateFormat();
       String dateformat = "MM/dd/yyyy";
       GregorianCalendar realDate = new GregorianCalendar();
       dateform.applyPattern(dateformat);
       mycurrdate = dateform.format(realDate.getTime());
       // If today's date comes back empty, only the "stldate is null" half of the filter is added,
       // and the second bind parameter must then be skipped as well.
       if (mycurrdate == null){ mycurrdate = "";}
       mycurrdate = mycurrdate.trim();
       queryS = queryS +" and (stldate is null ";
       if (!mycurrdate.equals("")){
        queryS = queryS +" or stldate > to_date(?,'MM/DD/YYYY') ";
       }
       queryS = queryS +") ";
      }


      PreparedStatement ps = null;
      try{
        ps = dlink.prepareStatement(queryS, false);
        ps.setInt(1,recordI);
        // This condition must match the one that appended the placeholder above, or the statement
        // has a parameter count mismatch.
        if (inclLeaveB && !mycurrdate.equals("")){
         ps.setString(2,mycurrdate);
        }

System.out.println("query to verify selected student from roster, in 'stuselectedOK':  "+ps.toString());

        studentsRS =  ps.executeQuery();


      }catch(Exception getgdEx){
        System.out.println("EXCEPTION getgdEx is: "+getgdEx.toString()+" - in 'stuselectedOK'");
        System.out.println("student record number searched for was:  "+recordI);
        myDialog = new showDialog(thisPane,
                                  "Unable to get student records.\n"+
                                  "Possible problem with the query.\n"+
                                  "Contact your system administrator !!!\n\n"+
                                  "ERROR:\n\n"+getgdEx.toString(), true);
      // studentsRS is still null here if prepare or execute failed; the empty catch absorbs the
      // resulting exception.
      try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
        return false;
      }

      try{
        // first() needs a scrollable result set; any exception it throws is reported by the catch
        // below rather than treated as "not found".
        if ((studentsRS==null) || (!studentsRS.first())){
          String nofindS = "Unable to find selected student's record\n"+
                           "for verification.\n";
          if (inclLeaveB && !mycurrdate.equals("")){
           nofindS = nofindS +
                           "\nYou probably selected an inactive student.\n\n"+
                           "Verify the leave date for the selected\n"+
                           "student in your student master program.\n";
          }
          myDialog = new showDialog(thisPane,nofindS,true);
          try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
          return false;
        }
      }catch(Exception processRSEx){
       System.out.println("in method 'stuselectedOK', exception processRSEx is:  "+processRSEx.toString());
        myDialog = new showDialog(thisPane,
                                  "Problem finding the selected student's record\n"+
                                  "for verification.\n\n"+
                                  "ERROR:\n\n"+processRSEx.toString(), true);
      try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
        return false;      
      }
      //let's test the student selected and verify that their grade is within the user specified grade range
      // special ed is checked here too, through checkForSpecialEd
      String testGdS = "", testsidS = "", testldateS = "";
      try{
        testGdS = studentsRS.getString("stgrade");
        if (testGdS==null){testGdS="";}
        testGdS=testGdS.trim();
        testsidS = studentsRS.getString("stsidno");
        if (testsidS==null){testsidS="";}
        testsidS=testsidS.trim();
        testldateS = studentsRS.getString("stldate");
        if (testldateS==null){testldateS="";}
        testldateS=testldateS.trim();
        // Even when the query let a future leave date through, any non-empty leave date is
        // rejected here, so with inclLeaveB only students with no leave date at all pass.
        if (inclLeaveB && !testldateS.equals("")){
          String msg = "The student you selected does not match setup criteria.\n\n"+
                 "Please verify that the student is an active student\n"+
                 "in your student master program.\n";
          myDialog = new showDialog(thisPane,msg,true);
          try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
          return false;
        }else 
        if ((Functions.atoi(testGdS)< Functions.atoi(saveStuGdFromS)) || (Functions.atoi(testGdS)>Functions.atoi(saveStuGdToS))){
          String msg = "The student you selected does not match setup criteria.\n\n";
          msg = msg +"Please verify the grade for the student you selected:\n\n";
          msg = msg +"Student's grade:  "+testGdS+"\n\nUsing Grade Range:  "+saveStuGdFromS+"  to  "+saveStuGdToS+"\n";
          myDialog = new showDialog(thisPane,msg,true);
          try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
          return false;
        }
        gradeOkBool = true;
        // Special ed is checked only when it is excluded or required exclusively; when it is
        // included without the "only" flag, every student passes this step.
        if (!inclSpecEdB || inclSpecEdOnlyB){
          if (!inclSpecEdB){
            if (checkForSpecialEd(testsidS)){
              String msg = "The student you selected does not match setup criteria.\n\n";
              msg = msg +"Please verify that the student you selected\nis a special ed student\n\n";
              msg = msg +"You selected to NOT include special ed";
              myDialog = new showDialog(thisPane,msg,true);
              try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
              return false;
            }
          }else
          if (inclSpecEdOnlyB){
            if (!checkForSpecialEd(testsidS)){
              String msg = "The student you selected does not match setup criteria.\n\n";
              msg = msg +"Please verify that the student you selected\nis NOT a special ed student\n\n";
              msg = msg +"You select to include special ed students ONLY";
              myDialog = new showDialog(thisPane,msg,true);
              try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
              return false;
            }
          }
        }  // end if grade was ok but special ed wants to be checked too

// if we've gotten this far then both grade and special ed (if checked) are ok
        if (gradeOkBool && spedCheckOkBool){
          try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
          return true;
        }

      }catch(Exception gradeChkEx){
        myDialog = new showDialog(thisPane,
                                  "Unable to test student selected grade.\n\nERROR:\n\n"+gradeChkEx.toString(), true);
        System.out.println("Exception gradeChkEx is: "+gradeChkEx+" - in 'stuselectedOK'");
        System.out.println("student record number searched for was:  "+recordI);
      }

      // Reached only after an exception in the checks above; closes the result set and rejects the
      // student.
      try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
      return false;
    }catch(Exception allEx){
      myDialog = new showDialog(thisPane,"Unable to validate student's grade for display.\n\nERROR:\n\n"+allEx.toString(), true);
      return false;
    }
  }

  /**
   * Builds the modal dialog that collects standard codes, priority codes, manual course selection
   * and load years, then starts the load thread on Ok; loadAll picks between all students and the
   * current student only, and is carried into the thread through passLoadAllBool.
   */
  void showldpristdDialog(boolean loadAll){
    try{

      // Saved settings are read first so the radio buttons below are created from the current
      // field values.
      getStdPriSetupValuesFromFile();
      // callcntI guards the manual selection table so it opens once per check of the box.
      callcntI = 0;
      JPanel ldreqPanel = new JPanel(new BorderLayout());
      ldreqPanel.setBackground(panelbg);
      JPanel stdpriPanel = new JPanel(new BorderLayout());
      stdpriPanel.setBackground(panelbg);
      JPanel stdPanel = new JPanel(new GridLayout(3,1));
      stdPanel.setBackground(panelbg);
      stdPanel.setBorder( new TitledBorder( null, "Select All Applicable Standard Codes To Load",
                          TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Times", Font.BOLD, 12),
                          ltBlueC ) );
      JPanel priPanel = new JPanel(new GridLayout(3,1));
      priPanel.setBackground(panelbg);
      priPanel.setBorder( new TitledBorder( null, "Select All Applicable Priority Codes To Load",
                          TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Times", Font.BOLD, 12),
                          ltBlueC ) );
      JPanel crsyrPanel = new JPanel(new BorderLayout());
      crsyrPanel.setBackground(panelbg);
      JPanel selloadPanel = new JPanel(new GridLayout(1,1));
      selloadPanel.setBackground(panelbg);
      selloadPanel.setBorder( new TitledBorder( null, "Check Box Below To Manually Select Courses",
                              TitledBorder.DEFAULT_JUSTIFICATION,
                              TitledBorder.DEFAULT_POSITION,
                              new Font("Times", Font.BOLD, 12),
                              ltBlueC ) );
      JPanel yrscrollPanel = new JPanel(new GridLayout(1,1));
      yrscrollPanel.setBackground(panelbg);
      yrscrollPanel.setBorder( new TitledBorder( null, "Select Year(s) To Load (use CTRL for multi selection)",
                               TitledBorder.DEFAULT_JUSTIFICATION,
                               TitledBorder.DEFAULT_POSITION,
                               new Font("Times", Font.BOLD, 12),
                               ltBlueC ) );
      JPanel buttonPanel = new JPanel(new GridLayout(2,4));
      buttonPanel.setBackground(panelbg);
      // Only one of these dialogs is kept; an earlier one is closed and disposed before a new one
      // replaces it.
      if (showldpristdDialog!=null){
        showldpristdDialog.setVisible(false);
        showldpristdDialog.dispose();
        showldpristdDialog = null;
      }
      showldpristdDialog = new JDialog(this);
      showldpristdDialog.getContentPane().setBackground(panelbg);
      if (loadAll){
        showldpristdDialog.setTitle("Load requests for ALL students");
      }else{
        showldpristdDialog.setTitle("Load requests for CURRENT student ONLY");
      }
      // make sure the window close button closes loadF too
      showldpristdDialog.addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent we){
          try{
            if (loadF!=null){loadF.setVisible(false); loadF.dispose(); loadF = null;}
          }catch(Exception closeloadfex){
            System.out.println("exception closeloadfex is:  "+closeloadfex);
          }
        }
      });

      // selloadCB is a shared field, so each time the dialog is rebuilt another listener is added
      // to it; the callcntI guard keeps a single click from opening the table more than once.
      selloadCB.setSelected(false);
      selloadCB.setToolTipText("Click to select courses for the mass load");
      selloadCB.setBorder(BorderFactory.createLoweredBevelBorder());
      selloadCB.setBackground(panelbg);
      selloadCB.setForeground(Color.white);
      selloadCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae){
          // Unchecking the box resets the counter so the next check shows the table again.
          if (!selloadCB.isSelected()){
            callcntI = 0;
          }
          if (callcntI==0){
            callcntI++;
            if (selloadCB.isSelected()){
              String tmptitleS = "";
              if (loadAll){
                tmptitleS = "for ALL students";
              }else{
                tmptitleS = "for CURRENT student ONLY";
              }
              showselloadTable(showldpristdDialog.getContentPane(),tmptitleS);
            }else{
              // reset so the course table can be shown again when the box is checked again
              callcntI = 0;
            }
          }
        }
      });

      final JRadioButton stdAllCB = new JRadioButton("All",false);
      stdAllCB.setToolTipText("Check to load courses marked with '*'");
      stdAllCB.setBorder(BorderFactory.createLoweredBevelBorder());
      stdAllCB.setSelected(stdAllBool);
      stdAllCB.setBackground(panelbg);
      stdAllCB.setForeground(Color.white);
      final JRadioButton stdFemCB = new JRadioButton("Female",false);
      stdFemCB.setToolTipText("Check to load courses marked with 'F'");
      stdFemCB.setBorder(BorderFactory.createLoweredBevelBorder());
      stdFemCB.setSelected(stdFemBool);
      stdFemCB.setBackground(panelbg);
      stdFemCB.setForeground(Color.white);
      final JRadioButton stdMaleCB = new JRadioButton("Male", false);
      stdMaleCB.setToolTipText("Check to load courses marked with 'M'");
      stdMaleCB.setBorder(BorderFactory.createLoweredBevelBorder());
      stdMaleCB.setSelected(stdMaleBool);
      stdMaleCB.setBackground(panelbg);
      stdMaleCB.setForeground(Color.white);
      final JRadioButton pri0to1CB = new JRadioButton("1 Electives", false);
      pri0to1CB.setToolTipText("Check to load courses priority code 1 (electives)");
      pri0to1CB.setBorder(BorderFactory.createLoweredBevelBorder());
      pri0to1CB.setSelected(pri0to1Bool);
      pri0to1CB.setBackground(panelbg);
      pri0to1CB.setForeground(Color.white);
      final JRadioButton pri2to5CB = new JRadioButton("2-5 Mandatory group", false);
      pri2to5CB.setToolTipText("Check to load courses priority codes 2 through 5 (mandatory group)");
      pri2to5CB.setBorder(BorderFactory.createLoweredBevelBorder());
      pri2to5CB.setSelected(pri2to5Bool);
      pri2to5CB.setBackground(panelbg);
      pri2to5CB.setForeground(Color.white);
      final JRadioButton pri6to9CB = new JRadioButton("6-9 Must takes", false);
      pri6to9CB.setToolTipText("Check to load courses priority codes 6 through 9 (must take)");
      pri6to9CB.setBorder(BorderFactory.createLoweredBevelBorder());
      pri6to9CB.setSelected(pri6to9Bool);
      pri6to9CB.setBackground(panelbg);
      pri6to9CB.setForeground(Color.white);


      // numYrsSelI holds the size of the whole years list, not the number of entries the user
      // selected.
      numYrsSelI = 0;
      try{
        ListModel lm2 = myYrsList.getModel();
        numYrsSelI = lm2.getSize();
      }catch(Exception modelYrEx){
        System.out.println("exception modelYrEx is:  "+modelYrEx);
        myDialog = new showDialog(thisPane,"Unable to get number of years selected.\n\nERROR:\n\n"+modelYrEx.toString(), true);
      }

      loadYrList.setVisibleRowCount(4);
      loadYrList.setBorder(new BevelBorder(BevelBorder.LOWERED));
      loadYrList.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      loadYrScroll = new JScrollPane(loadYrList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      loadYrList.clearSelection();

// let's only populate it with the first four years of the list
      Vector tmpValsV = new Vector(1,1);
      String tmpYrS = "";
      for (int x=0; x<myYrsList.getModel().getSize(); x++){
        if (x<4){
          tmpYrS = (String)myYrsList.getModel().getElementAt(x);
          if (tmpYrS==null){tmpYrS = "";}
          tmpYrS = tmpYrS.trim();
          if (!tmpYrS.equals("")){
            tmpValsV.addElement(tmpYrS);
          }
        }
      }
      loadYrList.setListData(tmpValsV);

      UIButton ldpriokB = new UIButton("Ok");
      ldpriokB.setBackground(panelbg);
      ldpriokB.setBorder(new BevelBorder(BevelBorder.RAISED));
      ldpriokB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
          // At least one year must be selected; otherwise the dialog stays open and nothing is
          // loaded.
          if (loadYrList.getSelectionModel().isSelectionEmpty()){
            myDialog = new showDialog(thisPane,"You must select at least one year",true);
          }else{
            try{
              if (loadF!=null){loadF.setVisible(false); loadF.dispose(); loadF = null;}
            }catch(Exception closeloadfex1){
              System.out.println("exception closeloadfex1 is:  "+closeloadfex1);
            }
// keep the form display values in a file - need to do it before disposing objects too
            writeStdPriSetupToFile(stdAllCB, stdFemCB, stdMaleCB, pri0to1CB, pri2to5CB, pri6to9CB);

            // The load thread reads these fields rather than the controls, so they must all be
            // copied before start() is called.
            selloadBool = selloadCB.isSelected();
            stdAllBool = stdAllCB.isSelected();
            stdFemBool = stdFemCB.isSelected();
            stdMaleBool = stdMaleCB.isSelected();
            pri0to1Bool = pri0to1CB.isSelected();
            pri2to5Bool = pri2to5CB.isSelected();
            pri6to9Bool = pri6to9CB.isSelected();
            passLoadAllBool = loadAll;
            start();
            showldpristdDialog.setVisible(false);
            showldpristdDialog.dispose();
          }
        }
      });
      UIButton cancelB = new UIButton("Cancel");
      cancelB.setBackground(panelbg);
      cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
      cancelB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
          try{
            if (loadF!=null){loadF.setVisible(false); loadF.dispose(); loadF = null;}
          }catch(Exception closeloadfex2){
            // A NullPointerException is not logged here; the settings are still saved so the next
            // dialog opens with the same choices.
            if (closeloadfex2.toString().indexOf("java.lang.NullPointerException") <0) {
              System.out.println("exception closeloadfex2 is:  "+closeloadfex2.toString());
            }
            // go on and still write the display values for default reloads
          }
// keep the form display values in a file - need to do it even when 'cancel' is selected
          writeStdPriSetupToFile(stdAllCB, stdFemCB, stdMaleCB, pri0to1CB, pri2to5CB, pri6to9CB);
          showldpristdDialog.setVisible(false);
          showldpristdDialog.dispose();
        }
      });

      stdPanel.add(stdAllCB);
      stdPanel.add(stdFemCB);
      stdPanel.add(stdMaleCB);
      priPanel.add(pri0to1CB);
      priPanel.add(pri2to5CB);
      priPanel.add(pri6to9CB);
      selloadPanel.add(selloadCB);
      yrscrollPanel.add(loadYrScroll);
      // Blank labels pad the 2x4 grid so Ok and Cancel sit in the middle of the second row.
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(ldpriokB);
      buttonPanel.add(cancelB);
      buttonPanel.add(new JLabel(""));
      stdpriPanel.add(stdPanel, BorderLayout.NORTH);
      stdpriPanel.add(priPanel, BorderLayout.SOUTH);
      crsyrPanel.add(selloadPanel, BorderLayout.NORTH);
      crsyrPanel.add(yrscrollPanel, BorderLayout.SOUTH);
      ldreqPanel.add(stdpriPanel, BorderLayout.NORTH);
      ldreqPanel.add(crsyrPanel, BorderLayout.CENTER);
      ldreqPanel.add(buttonPanel, BorderLayout.SOUTH);
      showldpristdDialog.getContentPane().add(ldreqPanel);
      showldpristdDialog.setLocation(280, 100);
      showldpristdDialog.setSize(380,440);
      showldpristdDialog.setResizable(false);
      // Because the dialog is modal, setVisible(true) blocks until it is closed, so the calls
      // after it run only once it has been dismissed.
      showldpristdDialog.setModal(true);
      showldpristdDialog.setVisible(true);
      showldpristdDialog.toFront();
      showldpristdDialog.requestFocus();
      // make sure the display shows the last user settings
      updateStdPriControls(stdAllCB, stdFemCB, stdMaleCB, pri0to1CB, pri2to5CB, pri6to9CB);
    }catch(Exception showldpriEx){
      System.out.println("in 'showldpristdDialog', exception showldpriEx is:  "+showldpriEx);
        myDialog = new showDialog(thisPane,"Problem loading the standards/primary courses\n"+
                                       "No requests will be updated!\n\nERROR:\n\n"+showldpriEx.toString(), true);
    }
  }

  /**
   * Each call creates a new thread running this object's run(); any thread already running is not
   * stopped, only its reference is replaced.
   */
  public void start(){
    try{
      myThread = null;
      myThread = new Thread(this);
      myThread.start();
    }catch(Exception threadStartEx){
      System.out.println("in 'start()', exception threadStartEx is:  "+threadStartEx);
    }
  }

  /**
   * Closes the progress bar and drops the thread reference; the thread itself is not interrupted,
   * so any work still in progress may keep running.
   */
  public void reqStop(){
      try{
        if (pBar!=null){
          try{
            pBar.setVisible(false);
            pBar.dispose();
          }catch(Exception pbardisposeEx){
            System.out.println("inside of 'reqStop()', exception pbardisposeEx is:  "+pbardisposeEx);
            System.out.println("unable to dispose of the progress bar");
          }
        }
        if (myThread!=null){
          myThread = null;
        }
      }catch(Exception threadStopEx){
        System.out.println("in 'reqStop()', exception threadStopEx is:  "+threadStopEx);
        System.out.println("possible that the thread is still active");
      }
  }

	@Override
	public void run()
	{
		try
		{
			// The window listener below sets myThread to null, and the loop checks this field to
			// end early. A run that finds it already null does nothing.
			if (myThread == null) { return; }
			
			boolean singStuCrsAddedBool = false;			// true if any course was added
			String mySidnoS = sidnoT.getText();
			if (mySidnoS == null) { mySidnoS = ""; }
			mySidnoS = mySidnoS.trim();
			// A blank sidno is accepted only for the load-all pass. Single-student loading has to
			// match this sidno against the student rows.
			if (mySidnoS.equals("") && !passLoadAllBool)
			{
				myDialog = new showDialog(thisPane, "Either no student is currently active, or\n"
					+ "the active student has no sidno.\nNo requests can be loaded!", true);
				reqStop();
				return;
			}
			
			// resolve the course list for loading ...
			Vector testCoursesV = new Vector(1, 1);
			// With no select-list load, every course in mcoursesV is a candidate and the default
			// column positions below apply.
			if (!selloadCB.isSelected()) { testCoursesV = (Vector)mcoursesV.clone(); }
			else
			{
				Vector newV = new Vector(1, 1);
				if (selcoursesV.size() <= 0)
				{
					myDialog = new showDialog(thisPane, 
						"No courses found for mass load.", true);
					reqStop();
					return;
				}
				for (int nrowI=0; nrowI < selcoursesV.size(); nrowI++)
				{
					Vector myrowV = new Vector(1, 1);
					myrowV = (Vector)selcoursesV.elementAt(nrowI);
					String testselS = myrowV.elementAt(0).toString();
					if (testselS == null) { testselS = ""; }
					testselS = testselS.trim();
					// Only rows marked "X" in their first column are loaded. Rows with other text,
					// including blank or lowercase, are skipped.
					if (testselS.equals("X")) { newV.add(myrowV); }
				}				
				
				if (newV.size() <= 0)
				{
					myDialog = new showDialog(thisPane,
						"No courses were selected for mass load.", true);
					reqStop();
					return;
				}
				testCoursesV = (Vector)newV.clone();				
			}
			
			if (testCoursesV.size() < 1)
			{
				myDialog = new showDialog(thisPane, 
					"No courses have either a STANDARD or PRIORITY flag set!\n"
					+ "No requests will be generated.", true);
				reqStop();
				return;
			}
			
			ResultSet myStusRS;
			myStusRS = stusRS;
			int ttlNumOldRecsI = 0;
			try
			{
				// Moving to first and last needs a scrollable result set. A failure at first is
				// treated as "no students".
				myStusRS.first();
			}
			catch (Exception stufirstEx)
			{
				myDialog = new showDialog(thisPane, "No students are available to load requests.\n\n"
					+ "ERROR:\n\n" + stufirstEx.toString(), true);
				reqStop();
				return;
			}
			try
			{
				myStusRS.last();
				// On the last row, getRow gives the row count, which sizes the progress bar. If
				// this fails the count stays 0 and loading still goes on.
				ttlNumOldRecsI = myStusRS.getRow();
			}
			catch (Exception ttlEx) 
			{ 
				System.out.println("Exception ttlEx is:  " + ttlEx.toString()); 
				System.out.println("was getting total number of students"); 
			}

			try
			{
				// Moves back to the first row, because the do/while below reads the current row
				// before it calls next.
				myStusRS.first();
			}
			catch (Exception stufirstEx)
			{
				myDialog = new showDialog(thisPane, "No students are available to load requests.\n\n"
					+ "ERROR:\n\n" + stufirstEx.toString(), true);
				reqStop();
				return;
			}			
			String newSidS = "";
			String newLnameS = "";
			String newFnameS = "";
			String newMidnameS = "";
			String newGradeS = "";
			String stuGenderS = "";
			String crsStdS = "";
			String crsPriS = "";
			Vector myColsV = new Vector(1, 1);
			boolean crsInSched = false;				// true IF crs already in student's schedule
			String schedCourseS = "";
			String crsCourseS = "";
			String commentsS = "";
			String crsGradeS = "";
			String msg = "";
			ResultSet schRS = null;
			int numRecsI = 0;
			int newGradeI = 0;
			int gdCntrI = 0;
			String strGdS = "";
			ListModel lm = yrList.getModel();
			ListModel lm3 = loadYrList.getModel();
			String newSchedYrS = "";
			String tmpYrS = "";
			boolean gdNotFoundBool = true;
			boolean yrNotFoundBool = true;
			int gdYrCntrI = 0;
			int selYrndexI = 0;
			int nxtgdI = 0;
			int yrListndexI = 0;
			boolean catchAllErrorBool = false;	// true if error occurs in UPDATE and we
												// don't want to display any other msgs

			boolean stdOkBool = false;
			boolean priOkBool = false;
			
			// Load-all shows a determinate bar sized to the student count. A single student gets a
			// message-only window with the bar hidden.
			if (passLoadAllBool)
			{
				pBar = new progress(thisFrame, "Loading schedule(s)  "
					+ String.valueOf(ttlNumOldRecsI) + " student records", ttlNumOldRecsI, "0");
				pBar.bar.setVisible(true);
				pBar.setVisible(true);
				pBar.repaint();
			}
			else
			{
				String tnameS = "";
				try
				{
					tnameS = nameT.getText();
				}
				catch (Exception getstuname) 
				{ 
					System.out.println("exception getstuname is:  " + getstuname.toString());
					System.out.println("was trying to fetch name from textbox for mass load function");
				}
				if (tnameS == null) { tnameS = ""; }
				tnameS = tnameS.trim();
				String tmsgS = "Loading standard/priority courses ";
				if (!tnameS.equals("")) { tmsgS += "to schedule for:  " + tnameS; }

				pBar = new progress(thisFrame, tmsgS, 0, "Updating student's schedule, please wait...");
				pBar.bar.setVisible(false);
				pBar.setVisible(true);
				pBar.repaint();
			}
			pBar.addWindowListener(new WindowAdapter()
			{
		        // Closing the progress window cancels the run: clearing myThread makes the student
		        // loop return at its next check.
		        public void windowClosing(WindowEvent e)
		        {
		        	myThread = null;
		        	reqStop();
		        }
			});

			try
			{				
				int gdcolI 		= 0;
				int commscolI	= 1;
				int crscolI		= 2;
				int stdcolI		= 5;
				int pricolI		= 9;
				// If this has come from the "select_LOAD" screen, the column numbers
				// may be different, so we have to get them right -- we do this now:
				if (selloadCB.isSelected())
				{
					gdcolI 		= getCourseTableColNumber(false, "GD", selCourseTable, selcourseTableHeadersV);
					commscolI	= getCourseTableColNumber(false, "COMMENTS", selCourseTable, selcourseTableHeadersV);
					crscolI		= getCourseTableColNumber(false, "COURSE NAME", selCourseTable, selcourseTableHeadersV);
					stdcolI		= getCourseTableColNumber(false, "STD", selCourseTable, selcourseTableHeadersV);
					pricolI		= getCourseTableColNumber(false, "PRI", selCourseTable, selcourseTableHeadersV);
				}

				do
				{
					if (myThread == null) { return; }
					numRecsI++;
					
					if (passLoadAllBool)
					{
						try
						{
							pBar.bar.setValue(numRecsI);
							pBar.label.setText("Processing student number:  " 
								+ String.valueOf(numRecsI));
							pBar.repaint();
						}
						catch (Exception pbarEx) 
						{ 
							System.out.println("Exception pbarEx is:  " + pbarEx); 
							System.out.println("Unable to continually update the progress bar");
						}
					}
					
					newSidS = myStusRS.getString("stsidno");
					if (newSidS == null) { newSidS = ""; }
					newSidS = newSidS.trim();
					stuGenderS = myStusRS.getString("stgender");
					if (stuGenderS == null) { stuGenderS = ""; }
					stuGenderS = stuGenderS.trim();
					newLnameS = myStusRS.getString("stlname");
					if (newLnameS == null) { newLnameS = ""; }
					newLnameS = newLnameS.trim();
					newFnameS = myStusRS.getString("stfname");
					if (newFnameS == null) { newFnameS = ""; }
					newFnameS = newFnameS.trim();
					newMidnameS = myStusRS.getString("stmidname");
					if (newMidnameS == null) { newMidnameS = ""; }
					newMidnameS = newMidnameS.trim();
					// In single mode every student row is still visited, but only the row whose
					// sidno matches gets requests.
					if ((passLoadAllBool || (!passLoadAllBool && newSidS.equals(mySidnoS))))
					{
						newGradeS = myStusRS.getString("stgrade");
						if (newGradeS == null) { newGradeS = ""; }
						newGradeS = newGradeS.trim();
						newGradeI = Functions.atoi(newGradeS);
						
						// Determine the grades that correspond to the years selected
						// in the load year list (one grade per year, starting at the
						// student's current grade)
						Vector gradesV = new Vector(1, 1);
						
						gdYrCntrI = 0;
						nxtgdI = newGradeI;
						// Each entry in yrList stands for one more grade above the student's
						// current grade. nxtgdI goes up for every entry, but only the first four
						// are compared with the selected load years. For a student in grade 9
						// whose second and third years are selected, gradesV becomes ["10", "11"].
						for (int x=0; x < lm.getSize(); x++)
						{
							
							if (x < 4)
							{
								newSchedYrS = (String)lm.getElementAt(x);
								if (newSchedYrS == null) { newSchedYrS = ""; }
								newSchedYrS = newSchedYrS.trim();
								selYrndexI = 0;
								yrNotFoundBool = true;
								do
								{
									if (loadYrList.isSelectedIndex(selYrndexI))
									{
										tmpYrS = (String)lm3.getElementAt(selYrndexI);
										if (tmpYrS == null) { tmpYrS = ""; }
										tmpYrS = tmpYrS.trim();
										if (!tmpYrS.equals("") && !newSchedYrS.equals("") 
											&& tmpYrS.equals(newSchedYrS)) /* FOUND */
										{
											yrNotFoundBool = false;
											strGdS = "";
											strGdS += nxtgdI;
											// Grades are padded to two digits ("9" becomes "09")
											// because they are matched against the course GD text
											// as exact strings, so a course grade of "9" would not
											// match.
											if (strGdS.length() < 2)
											{
												do
												{
													strGdS = "0" + strGdS;
												} while (strGdS.length() < 2);
											}
											// Grades above 12 are never added, so no request is
											// made past grade 12.
											if (Functions.atoi(strGdS) < 13) { gradesV.addElement(strGdS); }
										}
									}
									selYrndexI++;
									if (selYrndexI >= lm3.getSize()) { yrNotFoundBool = false; }
								} while (yrNotFoundBool);
							}
							nxtgdI++;
						}
						
						for (int nextCrsCntI=0; nextCrsCntI < testCoursesV.size(); nextCrsCntI++)
						{
							myColsV = new Vector(1, 1);
							myColsV = (Vector)testCoursesV.elementAt(nextCrsCntI);
		
							crsStdS = (String)myColsV.elementAt(stdcolI);
							if (crsStdS == null) { crsStdS = ""; }
							crsStdS = crsStdS.trim();
							crsPriS = (String)myColsV.elementAt(pricolI);
							if (crsPriS == null) { crsPriS = ""; }
							crsPriS = crsPriS.trim();
							crsGradeS = (String)myColsV.elementAt(gdcolI);
							if (crsGradeS == null) { crsGradeS = ""; }
							crsGradeS = crsGradeS.trim();
							crsCourseS = (String)myColsV.elementAt(crscolI);
							if (crsCourseS == null) { crsCourseS = ""; }
							crsCourseS = crsCourseS.trim();
							commentsS = (String)myColsV.elementAt(commscolI);
							if (commentsS == null) { commentsS = ""; }
							commentsS = commentsS.trim();
							
							stdOkBool = false;
							priOkBool = false;
							if (!selloadCB.isSelected())
							{
								// Standard rule: "*" applies to everyone when stdAllBool is set.
								// "F" and "M" apply only to a student of that gender, and only
								// when that gender's option is on.
								if (((stdAllBool && crsStdS.equals("*"))
									|| (stdFemBool && crsStdS.equals("F") && stuGenderS.equals("F"))
									|| (stdMaleBool && crsStdS.equals("M") && stuGenderS.equals("M"))))
								{
									stdOkBool = true;
								}
								if (!stdOkBool)
								{
									// The priority check runs only when the standard rule failed,
									// and only when the course's gender flag is blank or matches
									// the student.
									if (((crsStdS.equals("F") && stuGenderS.equals("F")) || (crsStdS.equals("M") && stuGenderS.equals("M")) || (!crsStdS.equals("F") && !crsStdS.equals("M"))))
									{
										// Priority bands compare exact text. The 0-to-1 band
										// accepts only "1", so "0" or a two-digit value never
										// qualifies.
										if ((pri0to1Bool && crsPriS.equals("1"))
											|| (pri2to5Bool && (crsPriS.equals("2") || crsPriS.equals("3") || crsPriS.equals("4") || crsPriS.equals("5")))
											|| (pri6to9Bool && (crsPriS.equals("6") || crsPriS.equals("7") || crsPriS.equals("8") || crsPriS.equals("9"))))
										{
											priOkBool = true;
										}
									}
								}
							}
							else  // special SEL tab is in use
							{
								// From the select list, every chosen course qualifies unless its
								// gender flag conflicts with the student's gender.
								stdOkBool = true;   // initially force this, so we only check for the F vs. M clash on gender preference
								priOkBool = false;
								if ((crsStdS.equals("F") && !stuGenderS.equals("F"))
									|| (crsStdS.equals("M") && !stuGenderS.equals("M")))
								{
									stdOkBool = false;
								}
							}
							
							if (stdOkBool || priOkBool)
							{
								gdNotFoundBool = true;
								gdCntrI = 0;
								newSchedYrS = "";
								newGradeI = Functions.atoi(newGradeS);
								yrListndexI = 0;
								// A course is placed only if its grade is one of the grades
								// derived from the selected years. With no match it is skipped
								// quietly.
								if (gradesV.size() > 0)
								{
									do
									{
										strGdS = (String)gradesV.elementAt(gdCntrI);
										if (strGdS == null) { strGdS = ""; }
										strGdS = strGdS.trim();
										
										if (strGdS.equals(crsGradeS)) /* WE HAVE A MATCH!!!! */
										{
											gdNotFoundBool = false;
											// Counts the steps from the student's grade up to the
											// course grade to find the matching yrList entry. With
											// the student in 09 and the course in 11, the grade
											// goes 9, 10, 11 and the index ends at 2, so the third
											// year is used.
											if (Functions.atoi(newGradeS) != Functions.atoi(crsGradeS))
											{
												/*
												 * step from the student's grade up to the
												 * course grade; the number of steps is the
												 * index of the matching year in the year list
												 */
												yrListndexI = -1;
												// The grade is lowered first because the loop raises
												// it before its first test. This way a step count of
												// zero lands on index 0.
												newGradeI--;
												do
												{
													newGradeI++;
													yrListndexI++;
												} while (newGradeI < 13 && newGradeI < Functions.atoi(crsGradeS));

												try
												{
													newSchedYrS = (String)lm.getElementAt(yrListndexI);
												}
												catch (Exception getschedyrEx)
												{
													System.out.println("exception getschedyrEx is:  " 
														+ getschedyrEx);
													System.out.println("tried to get year from yrList "
														+ "at index:  " + yrListndexI);
													myDialog = new showDialog(thisPane, "Problem getting "
														+ "year from years list at index:  " + yrListndexI
														+ "\n\nERROR:\n\n" + getschedyrEx.toString(), true);
													newSchedYrS = "";
												}
											}
											else  // use the first year in the year list
											{
												// When the course grade equals the student's current
												// grade, the first listed year is used.
												newSchedYrS = (String)lm.getElementAt(0);
											}
											if (newSchedYrS == null) { newSchedYrS = ""; }
											newSchedYrS = newSchedYrS.trim();
										}
										gdCntrI++;
									} while (gdNotFoundBool && gdCntrI < gradesV.size());
								}
								
								if (!gdNotFoundBool && !newSchedYrS.equals(""))
								{
	
									/* OK FOR REQUEST LEVEL */
									crsInSched = false;
									try
									{
										
										// The student's schedule is read again for every course,
										// so a request added for an earlier course is seen before
										// the next course is checked.
										schRS = getSchedules(newSidS, false);
										
										if (schRS != null)
										{
											if (schRS.first())
											{
												do
												{
													schedCourseS = schRS.getString("sccor");
													if (schedCourseS == null) { schedCourseS = ""; }
													schedCourseS = schedCourseS.trim();
													
													if (!schedCourseS.equals(""))
													{
														// A course already in the schedule under any year is
														// not requested again.
														if (schedCourseS.equals(crsCourseS)) 
														{ 
															crsInSched = true;
															break;
														}
													}
												
												} while (schRS.next());
											}
										}		
									}
									catch (Exception noschedsEx) 
									{ 
										// If reading the schedule fails, the course counts as not
										// in the schedule, and the update is still tried.
										System.out.println("exception noschedsEx is:  " + noschedsEx.toString());
									}
									

									// Students above grade 12 never get requests.
									if ((!crsInSched && Functions.atoi(newGradeS) < 13))
									{
										if (!updateSchedprd(crsCourseS, crsGradeS, newSidS,  // sched record
											newLnameS, newFnameS, newMidnameS,  /* student name */
											newSchedYrS, saveDistS, saveSchoolS,   /* yr, dist, sch */
											true, 		/* loading std/pri courses */
											commentsS))
										{
											msg = "Unable to add a request to student's schedule:\n\n";
											msg += "Student:  " + newLnameS + ", " + newFnameS + " " + newMidnameS + "\n";
											msg += "Course:   " + crsCourseS + "\n";
											myDialog = new showDialog(thisPane, msg, true);
										}
										else { singStuCrsAddedBool = true; }
									}
								}
							}  /* end of list of courses to check for addition rules */
						}  /* end of courses list for each student */
					}  /* mysidno matches */
				} while (myStusRS.next());
			
				/* refresh the active student's requests */
				try
				{
					myStusRS.first();
					String currSidS = "";
					boolean notFound = true;
					do
					{
						currSidS = myStusRS.getString("stsidno");
						if (currSidS == null) { currSidS = ""; }
						currSidS = currSidS.trim();
						if (currSidS.equals(mySidnoS))
						{
							schedulesRS = getSchedules(mySidnoS, false);
							updateRequestTable(mySidnoS);	
							notFound = false;
						}
						else
						{
							try
							{
								myStusRS.next();
							}
							catch (Exception nextEx) { notFound = false; }
						}
					} while (notFound);				
				}
				catch (Exception findEx) 
				{ 
					System.out.println("in 'loadStdPriRequests', exception 'findEx' is: " 
						+ findEx); 
				}
				/* end of screen refresh */

			}
			catch (Exception updateSchedEx)
			{
				// After a failure here, the closing summary dialog is skipped so that only the
				// error dialog is shown.
				catchAllErrorBool = true;
				System.out.println("in 'loadStdPriRequests', exception 'updateSchedEx' is:  " 
					+ updateSchedEx);
				System.out.println("problem verify/adding courses to student schedule");
				if (!passLoadAllBool)
				{
					myDialog = new showDialog(thisPane, "Unable to load courses for sidno:  " 
						+ mySidnoS + ".\n\nMake sure you selected valid year(s)\nto load for the student.\n\nERROR:\n\n" 
						+ updateSchedEx.toString(), true);
				}
				else
				{
					myDialog = new showDialog(thisPane, "Unable to load courses for students.\n\n"
					  + "Make sure you selected valid year(s)\nto load for the students.\n\nERROR:\n\n" 
					  + updateSchedEx.toString(), true);		
				}
			}
			// The thread is marked finished before the summary dialog, so a close event from the
			// progress window no longer matters.
			myThread = null;
			try
			{
				pBar.setVisible(false);
				pBar.dispose();
			}
			catch (Exception closepbarEx) { }
			
			String msg2 = "Finished adding standard/priority courses to\n\n";
			if (passLoadAllBool) { msg2 += "ALL students\n"; }
			else
			{
				if (singStuCrsAddedBool) { msg2 += "Student: " 
					+ saveLnameS + ", " + saveFnameS + " " + saveMidNameS + "\n"; }
				else
				{
					msg2 = "No courses were found to add to student:\n\n";
					msg2 += saveLnameS + ", " + saveFnameS + " " + saveMidNameS + "\n";
					msg2 += "All courses are either loaded already, or no\n";
					msg2 += "courses were found matching your criteria";
				}
			}
			if (!catchAllErrorBool) { myDialog = new showDialog(thisPane, msg2, true); }
		}
		catch (Exception loadEx)
		{
			System.out.println("in 'loadStdPriRequests', Exception loadEx is:  " 
				+ loadEx.toString()); 
			myDialog = new showDialog(thisPane, "Unable to load any standards or priority "
				+ "groups", true);
		}
		myThread = null;
		reqStop();
	}

	// PROCESS STUDENT SCROLL BUTTONS
	void processStudentScroll(String typeS, int currRecnumI)
	{
		try
		{
			if (stusRS == null)
			{
				myDialog = new showDialog(getContentPane(), "No students exist for your setup", true);
				return;
			}

			String myRecnumS = "";
			boolean stuErrB = false;
			
		
			try
			{
				stusRS.first();
				boolean notFound = true;
				do
				{
					myRecnumS = stusRS.getString("recnum");
					if (myRecnumS == null) { myRecnumS = ""; }
					myRecnumS = myRecnumS.trim();
					if (Functions.atoi(myRecnumS) == currRecnumI) { notFound = false; }
					else
					{
						try
						{
							// When next returns false instead of throwing, the loop goes on to
							// read the after-last row. Reading there throws, and the error is
							// reported through getFirstStuEx.
							stusRS.next();
						}
						catch (Exception goNextStuEx) { notFound = false; stuErrB = true; }
					}
				} while (notFound);
			}
			catch (Exception getFirstStuEx)
			{
				System.out.println("in 'processStudentScroll', Exception getFirstStuEx is:  " 
					+ getFirstStuEx); 
				myDialog = new showDialog(getContentPane(), 
					"Unable to process your student scroll action.\n\nERROR:\n\n" 
					+ getFirstStuEx.toString(), true);
				return;
			}
			if (!stuErrB)
			{
				if (typeS.equals("next"))
				{
					try
					{
						// At the last row the cursor stays put, so "next" shows the same student
						// again. The isAfterLast check brings the cursor back onto the last row.
						if (!stusRS.isLast())
						{
							if (stusRS.isAfterLast()) { stusRS.last(); }
							else { stusRS.next(); }
						}
						myRecnumS = stusRS.getString("recnum");
						if (myRecnumS == null) { myRecnumS = ""; }
						myRecnumS = myRecnumS.trim();
						updateStudent(Functions.atoi(myRecnumS));
					}
					catch (Exception nextStuEx) 
					{ 
						System.out.println("in 'processStudentScroll', exception nextStuEx is:  " 
							+ nextStuEx);
					}
				}
				else
				{
					try
					{
						// At the first row the cursor stays put, so the first student is shown
						// again instead of wrapping around.
						if (!stusRS.isFirst())
						{
							if (stusRS.isBeforeFirst()) { stusRS.first(); }
							else { stusRS.previous(); }
						}
						myRecnumS = stusRS.getString("recnum");
						if (myRecnumS == null) { myRecnumS = ""; }
						myRecnumS = myRecnumS.trim();
						updateStudent(Functions.atoi(myRecnumS));
					}
					catch (Exception prevStuEx) 
					{ 
						System.out.println("in 'processStudentScroll', exception prevStuEx is:  " 
							+ prevStuEx);
					}
				}
			}
		}
		catch (Exception procStuScrollEx)
		{
			System.out.println("in 'processStudentScroll', exception procStuScrollEx is:  " 
				+ procStuScrollEx);
			myDialog = new showDialog(getContentPane(), "Unable to process your action.\n\n"
				+ "ERROR:\n\n" + procStuScrollEx.toString(), true);
		}
		
	}

   // ****************************************************************************************
   // method to update the student
   // ****************************************************************************************
   void updateStudent(int recordI) {

      try {

         if (stusRS == null) {
            String msg = "No students were found for:\n\n";
            msg += "Year:    " + savestuYrS + "\n";
            msg += "Dist:    " + saveDistS + "\n";
            msg += "School:  " + saveSchoolS + "\n";
            msg += "Grade Range:  " + saveStuGdFromS + "  to  " + saveStuGdToS + "\n";
            myDialog = new showDialog(thisPane, msg, true);
            return;
         }

         // Every lookup rewinds to the first row, so stusRS must be scrollable; on a forward-only
         // result set first() throws, and the outer catch shows the "Unable to update" dialog.
         stusRS.first();

         String recnumS = "";
         String mySidnoS = "";
         String stGdS = "";

         while (true) {
            recnumS = stusRS.getString("recnum");
            if (recnumS == null) {
               recnumS = "";
            }
            recnumS = recnumS.trim();
            // Record numbers are compared as integers, so a padded value such as " 0042" still
            // matches recordI 42; a blank or non-numeric recnum goes through Functions.atoi before
            // the compare.
            int recnumI = Functions.atoi(recnumS);
            if (recnumI == recordI) {
               mySidnoS = stusRS.getString("stsidno");
               if (mySidnoS == null) {
                  mySidnoS = "";
               }
               mySidnoS = mySidnoS.trim();
               // ====================================================
               // check if student is within the grade range
               // ====================================================
               stGdS = stusRS.getString("stgrade");
               if (stGdS == null) {
                  stGdS = "";
               }
               stGdS = stGdS.trim();
               // Grades are compared numerically against the saved bounds. With the range "9" to
               // "12", a grade of "10" passes, while a string comparison would put "10" before
               // "9".
               if (Functions.atoi(stGdS) < Functions.atoi(saveStuGdFromS) ||
                   Functions.atoi(stGdS) > Functions.atoi(saveStuGdToS)) {
                  myDialog = new showDialog(thisPane, "The student you selected is outside\n" +
                                                      "of your grade range:\n\n" +
                                                      "Grade From:  " + saveStuGdFromS + "  to  " + saveStuGdToS,
                                                      true);
                  return;
               }
               // ====================================================
               // student is within grade range, update the screen
               // ====================================================
               updateStuDemoPanel(mySidnoS, recnumS);
               // This replaces the schedules result set held by the class for whichever student is
               // on screen.
               schedulesRS = getSchedules(mySidnoS, true);
               updateRequestTable(mySidnoS);
               return;
            }
            // ====================================================
            // get the next record
            // ====================================================
            if (stusRS.next() == false) {
               break;
            }
         }
         // ====================================================
         // if no student found
         // ====================================================
         String msg = "The student you selected does not match setup criteria.\n";
         msg += "Please verify the grade for the student you selected,\n";
         msg += "and make sure the student is an active student\n\n";
         // useSpecCodesBool indicates that we are using special codes to get students
         if (useSpecCodesBool ) {
            msg += "Records limited on special codes !\n\n";
         }
         msg += "Year:    " + savestuYrS + "\n";
         msg += "Dist:    " + saveDistS + "\n";
         msg += "School:  " + saveSchoolS + "\n";
         msg += "Grade Range:  " + saveStuGdFromS + "  to  " + saveStuGdToS + "\n";
         myDialog = new showDialog(thisPane, msg, true);
      }
      catch(Exception stuUpEx2) {
         System.out.println("in 'updateStudent', exception stuUpEx2 is:  " + stuUpEx2);
         myDialog = new showDialog(getContentPane(),
                                   "Unable to update the screen for student\n" +
                                   "with record number:  " + recordI +
                                   "\n\nERROR:\n\n" + stuUpEx2.toString(),
                                   true);
      }
   }

   // ****************************************************************************************
   // method to update the student panel at the top
   // ****************************************************************************************
   void updateStuDemoPanel(String mySidnoS, String inrecnumS) {

      try {

         // ==========================================
         // initialize all JTextFields at top of screen
         // ==========================================
         nameT.setText("");
         gradeT.setText("");
         sidnoT.setText("");
         stuSchoolT.setText("");
         stuDistT.setText("");
         stugenderT.setText("");
         teamT.setText("");

         // ==========================================
         // log if student record number is empty
         // ==========================================
         if (
            inrecnumS == null) {
            inrecnumS = "";
         }
         inrecnumS = inrecnumS.trim();
         // An empty record number is only logged. The search still runs, and it can match only a
         // row whose recnum is also blank or null.
         if (inrecnumS.equals("")) {
            System.out.println("in method 'updateStuDemoPanel', " +
                               "returning b/c inrecnumS is empty");
         }

         // ========================================
         // if students ResultSet object is null, don't continue
         // ========================================
         if (stusRS == null) {
            return;
         }

         // ========================================
         // move back to first record in students ResultSet object
         // ========================================
         try {
            stusRS.first();
         }
         catch(Exception stuFirstEx) {
            System.out.println("in 'updateStuDemoPanel', Exception stuFirstEx is:  " + stuFirstEx);
            myDialog = new showDialog(getContentPane(),
                                      "No student records were found for your setup criteria",
                                      true);
            return;
         }

         // ========================================
         // find the student using sidno and record number
         // ========================================
         try {
            String lnameS="", fnameS="", midnameS="", gradeS="", sidnoS="",
                   strecnumS="", schS="", distS="", genderS="", teamS="", tmpnameS="";

            if (mySidnoS == null) {
               mySidnoS = "";
            }
            mySidnoS = mySidnoS.trim();

            while (true) {
               sidnoS = stusRS.getString("stsidno");
               if (sidnoS == null) {
                  sidnoS = "";
               }
               sidnoS = sidnoS.trim();

               strecnumS = stusRS.getString("recnum");
               if (
                  strecnumS == null) {
                  strecnumS = "";
               }
               strecnumS = strecnumS.trim();

               // Both values were trimmed and nulls were turned into "", so padded database values
               // still compare equal here.
               if (sidnoS.equals(mySidnoS) == true &&
                   strecnumS.equals(inrecnumS) == true) {
                  genderS = stusRS.getString("stgender");
                  if (genderS == null) {
                     genderS = "";
                  }
                  genderS = genderS.trim();
                  lnameS = stusRS.getString("stlname");
                  if (lnameS == null) {
                     lnameS = "";
                  }
                  lnameS = lnameS.trim();
                  // save in a class variable so to be used elsewhere
                  saveLnameS = lnameS;
                  fnameS = stusRS.getString("stfname");
                  if (fnameS == null) {
                     fnameS = "";
                  }
                  fnameS = fnameS.trim();
                  // save in a class variable so to be used elsewhere
                  saveFnameS = fnameS;
                  midnameS = stusRS.getString("stmidname");
                  if (midnameS == null) {
                     midnameS = "";
                  }
                  midnameS = midnameS.trim();
                  // save in a class variable so to be used elsewhere
                  saveMidNameS = midnameS;
                  gradeS = stusRS.getString("stgrade");
                  if (gradeS == null) {
                     gradeS = "";
                  }
                  gradeS = gradeS.trim();
                  schS = stusRS.getString("stschool");
                  if (schS == null) {
                     schS = "";
                  }
                  schS = schS.trim();
                  distS = stusRS.getString("stdistrict");
                  if (distS == null) {
                     distS = "";
                  }
                  distS = distS.trim();
                  // A failure reading stteam is ignored, so a result set without that column still
                  // fills the other fields, and the team is left as "".
                  try {
                     teamS = stusRS.getString("stteam");
                  }
                  catch (Exception getteamex) {}
                  if (teamS == null) {
                     teamS = "";
                  }
                  teamS = teamS.trim();
                  // ==========================================
                  // get student name
                  // ==========================================
                  tmpnameS = lnameS + ", " + fnameS + " " + midnameS;
                  if (tmpnameS == null) {
                     tmpnameS = "";
                  }
                  tmpnameS = tmpnameS.trim();
                  // don't want the name too long that it spills to next column
                  if (tmpnameS.length() > 20) {
                     tmpnameS = tmpnameS.substring(0,20);
                     tmpnameS = tmpnameS.trim();
                  }
                  // show the student information in the text fields
                  nameT.setText(tmpnameS);
                  gradeT.setText(gradeS);
                  sidnoT.setText(sidnoS);
                  stuSchoolT.setText(schS);
                  stuDistT.setText(distS);             
                  stugenderT.setText(genderS);
                  teamT.setText(teamS);
                  // The loop stops at the first row that matches; when nothing matches, the fields
                  // simply stay as they were cleared.
                  break;
               }
               if (stusRS.next() == false) {
                  break;
               }
            }
         }
         catch(Exception findStuEx) {
            System.out.println("in 'updateStuDemoPanel', Exception findStuEx is:  " + findStuEx);
            myDialog = new showDialog(getContentPane(),
                                      "Unable to find student with sidno:  " + mySidnoS +
                                      "\n\nERROR:\n\n" + findStuEx.toString(),
                                      true);
         }
      }
      catch(Exception studemoEx) {
         System.out.println("in 'updateStuDemoPanel', Exception studemoEx is:  " + studemoEx);
         myDialog = new showDialog(thisPane,
                                   "Unable to update student information fields at top\n" +
                                   "of this screen.  Contact PAMS\n\nERROR:\n\n" +
                                   studemoEx.toString(), true);
      }
   }

   // **************************************************************************
   // processes the TERMS button
   // **************************************************************************
   void TermsB_actionPerformed() {
      try {
         // The wait cursor is only reset on success. If miscDoTerms throws, the catch shows the
         // error but the cursor stays as the wait cursor.
         setCursor(new Cursor(Cursor.WAIT_CURSOR));

         // do the terms
         new miscDoTerms();

         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
      catch(Exception termEx) {
         termEx.printStackTrace();
         myDialog = new showDialog(thisPane,
                                   "Unable to process the terms system.\n\n" +
                                   "ERROR:\n\n" + termEx.toString(),
                                   true);
      }
   }

    /**
     * Builds and shows the setup dialog used for loading student requests.
     */
    void getSetup()
        {
        
        try
            {
            try
                {
                // If the utility cannot be created, scu stays null and the help-box step later
                // throws, which is caught there.
                scu = new scUtility();
                }
            catch( Exception initscu )
                {
                System.out.println( "in initDialog of getSetup, exception 'initscu' is:  " + initscu.toString() );
                }

        firstSetBool = true;
        // The year is taken from the current date first, and only when no year is set yet. The
        // scheduling year from the database then overrides it, and the date-based value is kept
        // only if that lookup throws.
        if( schoolYear == null )
            schoolYear = "";
        schoolYear = schoolYear.trim();            
        if( schoolYear.equals( "" ) )
            {
GetCurrYear gc = new GetCurrYear();          
try
    {
    schoolYear = gc.getDate();
    }
catch( Exception getyr )
    {
    System.out.println( "exception getyr is:  " + getyr );
    }
gc = null;
        // get the school year
        if( schoolYear == null )
            schoolYear = "";
        schoolYear = schoolYear.trim(); 
        String saveyrS = schoolYear;
        try
            {
            scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
            schoolYear = sy.getSchoolYear();          
            sy = null;
            }
        catch (Exception getyr )
            {
            // Falls back to the date-based year so a failed scheduling-year lookup still leaves a
            // usable default.
            schoolYear = saveyrS;
            getyr.printStackTrace();
            }
        if( schoolYear == null )
            schoolYear = "";
        schoolYear = schoolYear.trim();

            // All three saved year fields start from the same resolved year. This happens only in
            // this branch, so an existing schoolYear leaves them as they were.
            this.saveYrS = schoolYear;
            savestuYrS = schoolYear;
            saveYr1S = schoolYear;
            }        
        JPanel diaMainPanel = new JPanel(new GridLayout(1,1));
        diaMainPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );        
        diaMainPanel.setBackground( panelbg);
        JPanel choosersPanel = new JPanel(new GridLayout( 3, 1));
        choosersPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );        
        choosersPanel.setBackground( panelbg);
        JPanel setuptopPanel = new JPanel( new GridLayout(1,2) );
        setuptopPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );        
        setuptopPanel.setBackground( panelbg );
        
        JPanel yrSelPanel = new JPanel( new GridLayout(4,1) );
        yrSelPanel.setBackground( panelbg );
        
        JPanel loadYrPanel = new JPanel( new GridLayout(1,1) );
        loadYrPanel.setBackground( panelbg );
        
        JPanel midPanel = new JPanel(new GridLayout( 3, 4));
        midPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );
        midPanel.setBackground( panelbg);
        midPanel.setBorder( new TitledBorder( null, "", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), yellowColor ) );

        JPanel bottomPanel = new JPanel( new GridLayout(2,1));
        bottomPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );        
        bottomPanel.setBackground( panelbg);

        JPanel checkPanel = new JPanel( new GridLayout(5,2));
        checkPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );
        checkPanel.setBackground( panelbg);

        JPanel buttonPanel = new JPanel( new FlowLayout(FlowLayout.CENTER));        
        buttonPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );        
        buttonPanel.setBackground( panelbg);


        setupDialog = new JDialog( this );     
        setupDialog.setTitle( "Setup for Request Loading" );

        UIButton setupOkButton = new UIButton( "Ok" );        
        setupOkButton.setBackground( panelbg );
        setupOkButton.setBorder( new BevelBorder( BevelBorder.RAISED) );

        // Saved setup values have to be loaded before the combo boxes are built, because the
        // selections below come from saveSchoolS and schoolDistrictS.
        getSetupValuesFromFile();

        yrC = new PAMSComboBox(getStuYears());
        yrList.setListData( getSelYears() );
        yrC.setEditable( true );
        try
            {
            yrC.setSelectedItem( schoolYear );
            }
        catch( Exception setyr )
            {
            setyr.printStackTrace();
            }
        yrC.setBorder( new BevelBorder( BevelBorder.RAISED) );
        yrC.setToolTipText( "Select or enter existing year to copy from" );
        yrC.addActionListener( new ScCorReqYrListener(this));
            
        
        yrList.setVisibleRowCount(5);
        yrList.setBorder( new BevelBorder( BevelBorder.LOWERED) );
        yrList.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
        yrScroll = new JScrollPane(
        yrList, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
        yrList.addListSelectionListener(new ScCorReqYrListListSelectionListener(this));
            
        
        
        distC = new PAMSComboBox(getDists());
        distC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        distC.setToolTipText( "Select your district" );
        try
            {
            distC.setSelectedItem( schoolDistrictS);
            }
        catch (Exception setdistEx )
            {
            System.out.println( "exception setdistEx is:  " + setdistEx );
            }
        distC.addActionListener( new ScCorReqDistListener(this));
            
        schoolC = new PAMSComboBox( getSchools()  );
        schoolC.setEditable( true );
        schoolC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        schoolC.setToolTipText( "Select your school" );
        try
            {
            schoolC.setSelectedItem( saveSchoolS );
            }
        catch (Exception setschEx )
            {
            System.out.println( "exception setschEx is:  " + setschEx );
            }
        schoolC.addActionListener( new ScCorReqSchoolListener(this));
            
        // KP users outside school 700 / district 900 may not change school or district
        if( hasKP && !origSchoolS.equals( "700" ) )
            {
            schoolC.setEnabled( false );
            distC.setEnabled( false );
            }  
        if( hasKP && !origDistrictS.equals( "900" ) )
            {
            distC.setEnabled( false );    
            }  
            
        // saveSchoolS is replaced only after schoolC has been set from its earlier value, so the
        // combo shows the saved school while the sponsor lookup below uses schoolNumberS.
        saveSchoolS = schoolNumberS;
        try
            {
            miscReadSponsorRecord ms = new miscReadSponsorRecord();
            ResultSet tmpRS = ms.fetchSponsorRecord( saveYrS,
                             schoolDistrictS, saveSchoolS, master.getConnection(), "spname",  "" );
            // If the lookup throws, the school name keeps its previous value. It is then
            // normalised to a trimmed, non-null string below.
            myRptSchoolNameS = tmpRS.getString( "spname" );
            tmpRS = null;
            ms = null;
            }
        catch (Exception getschname )
            {
            getschname.printStackTrace();
            }
        if( myRptSchoolNameS == null )
            myRptSchoolNameS = "";
        myRptSchoolNameS = myRptSchoolNameS.trim();


        manualReader mread = new manualReader();
        Vector crsgradesV = new Vector(1,1);
        try
            {      
                // A failure here leaves the empty vector made above, so all four grade combo boxes
                // below are built empty rather than left null.
                crsgradesV = mread.getVector( "coursegrades" );
            // drop empty grade entries
            if( crsgradesV != null && crsgradesV.size() > 0 )
                {
                // The loop index steps back after each removal, so the element shifted into the
                // removed slot is checked too. With ["9", "", "", "10"], both blanks go and ["9",
                // "10"] is left.
                for( int tI=0; tI < crsgradesV.size(); tI++ )
                    {
                    String cgdS = crsgradesV.elementAt(tI).toString();
                    if( cgdS == null )
                        cgdS = "";
                    cgdS = cgdS.trim();
                    if( cgdS.equals("") )
                        {
                        crsgradesV.removeElementAt(tI);
                        tI--;
                        }
                    }                
                }
            }
        catch (Exception getcrsgrades )
            {
            System.out.println( "exception getcrsgrades is:  " + getcrsgrades.toString() );
            }
        mread = null;

        stugdFromC = new PAMSComboBox( crsgradesV  );
        stugdToC = new PAMSComboBox( crsgradesV  );

        stugdFromC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        stugdFromC.setToolTipText( "Select starting student grade to process" );
        stugdFromC.addActionListener( new ScCorReqStuGdFromListener(this));
            
        stugdToC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        stugdToC.setToolTipText( "Select ending student grade to process" );
        stugdToC.addActionListener( new ScCorReqStuGdToListener(this));
            

        PAMSComboBox coursegdFromC = new PAMSComboBox( crsgradesV  );
        PAMSComboBox coursegdToC = new PAMSComboBox( crsgradesV  );
        // This only drops the local reference. The four combo boxes were all built from this same
        // vector before it was released.
        crsgradesV = null;

        coursegdFromC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        coursegdFromC.setToolTipText( "Select starting course grade for selection" );
        coursegdFromC.addActionListener( new ScCorReqCourseGdFromListener(this,coursegdFromC, coursegdToC));
        coursegdToC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        coursegdToC.setToolTipText( "Select ending course grade for selection" );
        coursegdToC.addActionListener( new ScCorReqCourseGdToListener(this,coursegdToC, coursegdFromC));

        JRadioButton inclSpecEdCB = new JRadioButton( "Include Special Ed", false);
        inclSpecEdCB.setBackground(panelbg);
        inclSpecEdCB.setForeground(Color.white);
        JRadioButton inclSpecEdOnlyCB = new JRadioButton( "Include Special Ed ONLY", false);
        inclSpecEdOnlyCB.setBackground(panelbg);
        inclSpecEdOnlyCB.setForeground(Color.white);
        inclSpecEdCB.setToolTipText( "Check to include special ed students" );
        inclSpecEdCB.setBorder( BorderFactory.createLoweredBevelBorder());
        inclSpecEdCB.addActionListener( new ScCorReqInclSpecEdListener(this,inclSpecEdCB, inclSpecEdOnlyCB ) );

        inclSpecEdOnlyCB.setToolTipText( "Check to include special ed students ONLY" );
        inclSpecEdOnlyCB.setBorder( BorderFactory.createLoweredBevelBorder());
        inclSpecEdOnlyCB.addActionListener( new ScCorReqInclSpecEdOnlyListener(this,inclSpecEdOnlyCB, inclSpecEdCB ) );

        JRadioButton inclLeaveCB = new JRadioButton( "Active students only", true);
        inclLeaveCB.setBackground(panelbg);
        inclLeaveCB.setForeground(Color.white);
        String showactivetipS = "<html><body>Active Students Only:<br><br> Check to include only active students.<br>Uncheck to process active AND inactive<br>students.<br></body></html>";
        inclLeaveCB.setToolTipText( showactivetipS );
        inclLeaveCB.setBorder( BorderFactory.createLoweredBevelBorder());
        inclLeaveCB.addActionListener( new ScCorReqInclLeaveListener(this,inclLeaveCB ) );
		JRadioButton skipObsCB = new JRadioButton( "Skip obsolete courses", true );
        skipObsCB.setBackground(panelbg);
        skipObsCB.setForeground(Color.white);
        String showobstipS = "<html><body>Skip Obsolete Courses:<br><br> Check to skip obsolete courses in courses listing.<br>Uncheck to include obsolete courses in courses listing.<br></body></html>";
        skipObsCB.setToolTipText( showobstipS );
        skipObsCB.setBorder( BorderFactory.createLoweredBevelBorder());
        skipObsCB.addActionListener( new ScCorReqSkipObsListener(this,skipObsCB ) );
        usestucodesRB = new JRadioButton( "Special Codes");
        usestucodesRB.setBackground(panelbg);
        usestucodesRB.setForeground(Color.white);
        String showcdstipS = "<html><body>Select Student Codes:<br><br> Select this option to select special codes for limiting<br>students to process.  ONLY students with any one of the<br>selected codes will be available to load requests.<br>Un-select to not use the special codes to limit students.<br></body></html>";
        usestucodesRB.setToolTipText( showcdstipS );
        usestucodesRB.setBorder( BorderFactory.createLoweredBevelBorder());
        
        dontusestucodesRB = new JRadioButton( "Don't Use Special Codes");
        // Only the initial state is set here. Once the ButtonGroup below is in place, selecting
        // one of these buttons deselects the other.
        if( useSpecCodesBool )
            {
            usestucodesRB.setSelected( true );
            dontusestucodesRB.setSelected( false );
            }
        else
            {
            usestucodesRB.setSelected( false );
            dontusestucodesRB.setSelected( true );            
            }

        dontusestucodesRB.setBackground(panelbg);
        dontusestucodesRB.setForeground(Color.white);
        String shownocdstipS = "<html><body>Do not use student special codes:<br><br> Select this option if you do not wish to use student special codes<br>to limit the students available for scheduling.<br></body></html>";
        dontusestucodesRB.setToolTipText( shownocdstipS );
        dontusestucodesRB.setBorder( BorderFactory.createLoweredBevelBorder());
        
		codeBG = new ButtonGroup();
		codeBG.add(usestucodesRB);
		codeBG.add(dontusestucodesRB);
            
		usestucodesRB.addActionListener( new ScCorReqUseStuCodesListener( this) );
		dontusestucodesRB.addActionListener( new ScCorReqDontUseStuCodesListener( this) );
        JRadioButton genCrsesFromResoCB = new JRadioButton( "Create Courses From Master Schedule", true );
        genCrsesFromResoCB.setBackground(panelbg);
        genCrsesFromResoCB.setForeground(Color.white);
        String showmstipS = "<html><body>Create Courses From Master Schedule:<br><br> Select this option to create your course selection<br>list from the course/grade combination found in the<br>master schedule.  The program will display all courses<br>found in your master schedule for your selected year,<br>and the year prior to your selected year.<br><br>You DO NOT NORMALLY select this option.  If this option<br>is not selected, then the courses listing will show<br>courses found only in your course catalog.<br></body></html>";
        genCrsesFromResoCB.setToolTipText( showmstipS );
        genCrsesFromResoCB.setBorder( BorderFactory.createLoweredBevelBorder());
        JRadioButton showcommsCB = new JRadioButton( "Show Master Schedule Comments",
                                showcommsBool );
        showcommsCB.setBackground(panelbg);
        showcommsCB.setForeground(Color.white);
        showcommsCB.setToolTipText(
            "<html><body>Show MSched Comms:<br><br> Select to display the comments from the master schedule.<br></body></html>" );
        showcommsCB.setBorder( BorderFactory.createLoweredBevelBorder());

       // Master-schedule comments make sense only when courses come from the master schedule, so
       // the comments option is disabled and cleared whenever course generation is off.
       if( !genCrsesFromResoCB.isSelected() )
            {
            showcommsCB.setSelected( false );
            showcommsCB.setEnabled( false );
            }
        else
            {
            showcommsCB.setEnabled( true );
            }
        genCrsesFromResoCB.addActionListener( new ScCorReqGenCrsesFromResoListener(this,genCrsesFromResoCB,
                            showcommsCB ) );
 
       showrequonlyCB = new JRadioButton( "Show all scheduled requests?", false  );
       showrequonlyCB.setBackground(panelbg);
       showrequonlyCB.setForeground(Color.white);
       String showtipS = "<html><body>Show all scheduled requests?<br><br> Select to show scheduled and unscheduled<br>requests.<br><br>Leave this box unchecked to show unscheduled<br>requests only.<br></body></html>";
       showrequonlyCB.setToolTipText( showtipS );
       showrequonlyCB.setBorder( BorderFactory.createLoweredBevelBorder());
       showrequonlyCB.addActionListener( new ScCorReqShowRequOnlyListener(this ) );

        String coursetipS =
"<html><body>Use Crs Sch No.:<br><br> Select to limit courses by school number.<br>All course lookup processes will use<br>this option.</body></html>";
JLabel stusel1L = new JLabel( "Select student master set year below:" );
JLabel stusel2L = new JLabel( "Hold CTRL key to select up to 4 years" );
JLabel stusel3L = new JLabel( "to load in the list to the right:" );
stusel1L.setForeground(yellowColor);
stusel2L.setForeground(yellowColor);
stusel3L.setForeground(yellowColor);
yrSelPanel.add(stusel1L);
yrSelPanel.add(stusel2L);
yrSelPanel.add(stusel3L);
yrSelPanel.add(yrC);

loadYrPanel.add( yrScroll);

setuptopPanel.add(yrSelPanel);
setuptopPanel.add(loadYrPanel);



JLabel distL = new JLabel( "DISTRICT" );
distL.setForeground(yellowColor);

JLabel schL = new JLabel( "   SCHOOL" );
schL.setForeground(yellowColor);

JLabel stugdfromL = new JLabel( "Stu Grade From" );
stugdfromL.setForeground(yellowColor);

JLabel stugdtoL = new JLabel( "   Stu Grade To" );
stugdtoL.setForeground(yellowColor);

JLabel crsgdfromL = new JLabel( "Course Grade From" );
crsgdfromL.setForeground(yellowColor);

JLabel crsgdtoL = new JLabel( "   Course Grade To" );
crsgdtoL.setForeground(yellowColor);
 
midPanel.add( distL );
midPanel.add( distC );
midPanel.add( schL );
midPanel.add( schoolC );
midPanel.add( stugdfromL );
midPanel.add( stugdFromC );
midPanel.add( stugdtoL );
midPanel.add( stugdToC );
midPanel.add( crsgdfromL );
midPanel.add( coursegdFromC );
midPanel.add( crsgdtoL );
midPanel.add( coursegdToC );

checkPanel.add( inclSpecEdCB);
checkPanel.add( inclSpecEdOnlyCB);
checkPanel.add( inclLeaveCB );
checkPanel.add(genCrsesFromResoCB);
checkPanel.add( showrequonlyCB);
checkPanel.add(skipObsCB);
checkPanel.add( new JLabel() );
checkPanel.add(showcommsCB);
checkPanel.add(usestucodesRB);
checkPanel.add(dontusestucodesRB);

// buttons at bottom
buttonPanel.add(setupOkButton);

bottomPanel.add(checkPanel);
bottomPanel.add(buttonPanel);

choosersPanel.add( setuptopPanel);
choosersPanel.add( midPanel);
choosersPanel.add( bottomPanel );

diaMainPanel.add(choosersPanel);

setupDialog.getContentPane().add(diaMainPanel);

        
        setupOkButton.addActionListener( new ScCorReqSetupOkListener(this,showcommsCB, 
            genCrsesFromResoCB, coursegdFromC, coursegdToC, inclSpecEdCB,
                                inclLeaveCB, skipObsCB, inclSpecEdOnlyCB ));
        
        // set controls in setup options panels
        updateControls(yrC, yrList, distC, schoolC, stugdFromC, stugdToC,
                            coursegdFromC, coursegdToC, inclSpecEdCB, inclLeaveCB,
                            skipObsCB, inclSpecEdOnlyCB, genCrsesFromResoCB, showcommsCB  );
        firstSetBool = false;                            


// size and place the setup dialog

        setupDialog.setSize( 550, 495 );
        // This places the dialog at the bottom-right of the screen, with a 30-pixel margin at the
        // bottom, and clamps it to at least 2 pixels from the top-left on small screens. For
        // example, a 1024x768 screen gives (474, 243).
        int xposI = screenWidth - setupDialog.getWidth();
        int yposI = screenHeight - setupDialog.getHeight() - 30;
        if( xposI < 2 )
            xposI = 2;
        if( yposI < 2 )
            yposI = 2;
        setupDialog.setLocation( xposI , yposI  );

        try
            {
            String msg = scu.readFile("[helpscCorReq]" );
            scu.manualsetredBoxBool = true;
            // The help box width is the screen space left of the dialog. It is positioned by
            // subtracting that width from the dialog's x, so it sits flush against the dialog's
            // left edge.
            int redwidthI = screenWidth - setupDialog.getWidth();
            scu.xposI = setupDialog.getX() - redwidthI;
            scu.yposI = setupDialog.getY();
            scu.showRedBox( setupDialog, msg, "Load Student Requests  05/28/2007", redwidthI, setupDialog.getHeight(), false, true );
            }
        catch (Exception showseplaceredboxex )
            {
            System.out.println( "exception showseplaceredboxex is:  " + showseplaceredboxex.toString() );
            // Failing to show the help box does not abort setup; the dialog is still shown below.
            new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);        
            }

        setupDialog.addWindowListener( new ScCorReqSetupDialogWindowListener(this) );
        setupDialog.setVisible( true );

        }
    catch (Exception dooptEx)
        {
        // Any failure in building the dialog ends up here, and the dialog may then never become
        // visible.
        myDialog = new showDialog(getContentPane(), "Unable to show the options dialog.\n\nERROR:\n\n" + dooptEx.toString(), true);
        System.out.println( "Exception dooptEx is: " + dooptEx.toString() + " in 'getSetup'" );
        }
        }

        /**
         * Checks if current sidno is on special ed stus list
         */
boolean checkForSpecialEd( String tmpsidnoS )
    {
    try
        {
        // A null or empty list means no student is treated as special ed, so callers get false
        // rather than an exception.
        if( spedstusSidnos == null )
            return false;
        if( spedstusSidnos.length() < 1 )
            return false;
        String currsidS = "";
        boolean notEndB = true;
        int lastfposI = 0;
        int fquoteposI = 0;
        int equoteposI = 0;
        do
            {
            try
                {
                // Scans a list of single-quoted IDs such as 'A1','B2': each pass takes the text
                // between the next opening quote and its closing quote. If no opening quote
                // remains, indexOf returns -1 and the substring call throws; the inner catch
                // treats that as the end of the list.
                fquoteposI = spedstusSidnos.indexOf( "'", lastfposI );
                equoteposI = spedstusSidnos.indexOf( "'", fquoteposI + 1 );
                currsidS = spedstusSidnos.substring( fquoteposI + 1, equoteposI );
                if( currsidS == null ) currsidS = "";
                currsidS = currsidS.trim();
                // The match is exact and case-sensitive against the trimmed text between the
                // quotes, so the caller must pass an already trimmed ID.
                if( currsidS.equals( tmpsidnoS ) )
                    {
                    return true;
                    }
                // The next search starts just past the closing quote, so the comma or other
                // separator between entries is skipped by the next indexOf.
                lastfposI = equoteposI + 1;
                // For a list ending in a quote, this ends the loop once the closing quote of the
                // last entry has been passed, before the next search would fail.
                if( lastfposI >= spedstusSidnos.length() )
                    notEndB = false;
                }
            catch (Exception parsesped)
                {
                notEndB = false;
                }
            }
        while( notEndB );
        // Reached only when every quoted entry has been checked without a match, or when the list
        // is malformed.
        return false;
        }
    catch (Exception checkspedex)
        {
        System.out.println( "in 'checkForSpecialEd', exception checkspedex is:  " + checkspedex );
        return false;
        }
    }

		    void buildspedsidnolist() {
		        try {
		            spedstusSidnos = "";

		            PreparedStatement ps = null;
		            String sped1S = "select count(sesidno) as secnt from specialed";
		            java.sql.ResultSet spedtmpRS = null;
		            boolean spednotfoundBool = false;

		            try {
		                try {
		                	System.out.println("query to check for spec file, in 'buildspedsidnolist()':  "+sped1S);
		                
		                	ps = dlink.prepareStatement(sped1S,true);
		                	spedtmpRS = ps.executeQuery();
		                    
		                    if (spedtmpRS == null) {
		                        spednotfoundBool = true;
		                    }
		                    else {
		                        try {
		                            // The count query always returns one row, so a missing first
		                            // row here means the table could not be read. It does not mean
		                            // the table is empty; a zero count still leaves
		                            // spednotfoundBool false.
		                            if (!spedtmpRS.first()) spednotfoundBool = true;
		                        }catch (Exception spedchkfirstex) { 
		                        	System.out.println("exception spedchkfirstex is:  "+spedchkfirstex); 
		                        }
		                    }
		                }
		                catch (Exception getspedrsex) {
		                	System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " + getspedrsex);
		                	System.out.println("specialed file may not exist");
		                    spednotfoundBool = true;
		                }
		                // This runs whether or not the count query succeeded. It is wrapped
		                // because spedtmpRS may be null here.
		                try { spedtmpRS.close();  spedtmpRS = null; }catch (Exception closespedrsex) { }
		                java.sql.ResultSet tmprs = null;
		                String spedS = "select distinct stsidno, styear, stdistrict, stschool from stu0001 ";
		                spedS += "where stdistrict = ? ";
		                spedS += "and stschool = ? ";
		                spedS += "and styear = ? ";
		                try {
		                	System.out.println("query to get sped students, in 'buildspedsidnolist()':  "+spedS);
		                	System.out.println("about to use above query to select the special ed students");
		                	
		                	ps = dlink.prepareStatement(spedS,false);
		                	ps.setString(1, saveDistS);
		                	ps.setString(2, saveSchoolS);
		                	ps.setString(3, savestuYrS);
		                	tmprs = ps.executeQuery();
		                }
		                catch (Exception getspedrsex) {
		                	System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " + getspedrsex);
		                	myDialog = new showDialog(getContentPane(), 
		                            "Unable to get students to verify special ed.\n\nERROR:\n\n"+ getspedrsex.toString(), true);
		                    // tmprs is still null if prepare or execute threw, so this close
		                    // throws. The outer catch then logs the error.
		                    tmprs.close();  tmprs = null;
		                    return;
		                }
		                try {
		                    if (tmprs == null) return;
		                    if (!tmprs.first()) {
		                        tmprs.close();  tmprs = null;
		                        return;
		                    }
		                }
		                catch (Exception testspedEX) {
		                	System.out.println("problem checking sped resultset tmprs, no sped students can be verified");
		                    myDialog = new showDialog(getContentPane(), 
		                            "Unable to verify special ed students.\n\n"+ testspedEX.toString(), true);
		                    tmprs.close();  tmprs = null;
		                    return;
		                }
		                // These codes are handed to isInCodeStore as a ready-quoted SQL list, so
		                // each code must stay single-quoted and comma-separated.
		                String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
		                // Code membership is judged as of the school year's end date for the saved
		                // district, school and year.
		                SchoolCalendar sc = new SchoolCalendar( Master.getConnection(), saveDistS, saveSchoolS, savestuYrS );
		                Date asofDate = sc.getSchoolEndDate();
		                inSpec = new isInCodeStore( asofDate, Master.getConnection(), saveDistS, "SPEC", specList );
		                
		                // A do/while is used because first() above has already placed the cursor
		                // on row 1. A plain while(next()) would skip that row.
		                do {
		                    String tmpyrS = tmprs.getString("styear");
		                    if (tmpyrS == null) tmpyrS = "";
		                    tmpyrS = tmpyrS.trim();
		                    String tmpsidnoS = tmprs.getString("stsidno");
		                    if (tmpsidnoS == null) tmpsidnoS = "";
		                    tmpsidnoS = tmpsidnoS.trim();
		                    String tmpdistS = tmprs.getString("stdistrict");
		                    if (tmpdistS == null) tmpdistS = "";
		                    tmpdistS = tmpdistS.trim();
		                    String tmpschnumS = tmprs.getString("stschool");
		                    if (tmpschnumS == null) tmpschnumS = "";
		                    tmpschnumS = tmpschnumS.trim();


		                    //defaulting to 'no sped'
		                    System.out.println("checking spec ed for sidno:  "+tmpsidnoS);
		                    boolean isspedB = false;
		                    if (inSpec.isInCodeStore( tmpsidnoS ))
		                    	isspedB = true;
		                    
		                    // The miscSpedDet check on the other connection runs only when the
		                    // specialed table answered the count query and the code-store check
		                    // has not already marked the student.
		                    if (!spednotfoundBool  && !isspedB) {
		                        miscSpedDet msd = 
		                            new miscSpedDet(tmpsidnoS, tmpschnumS, tmpdistS, master.getCOConnection());
		                        isspedB = msd.checkSped();
		                    }
		                    try {
		                        if (isspedB) {
		                            if (spedstusSidnos.length() > 0) { 
		                                spedstusSidnos += ","+ sqlLiteral(tmpsidnoS);
		                            }
		                            else { 
		                                spedstusSidnos += sqlLiteral(tmpsidnoS);
		                            }
		                        }
		                    }
		                    catch (Exception addspedstuex) { 
		                    	System.out.println("exception addspedstuex is:  "+addspedstuex); 
		                    	System.out.println("was unable to add following sidno to special ed sidno list:  "+ tmpsidnoS);
		                    }
		                } while (tmprs.next());
		                tmprs.close();  tmprs = null;
		            }
		            catch (Exception checkfirstsspecedRS) { 
		            	System.out.println("in 'buildspedsidnolist', exception checkfirstsspecedRS is:  "+checkfirstsspecedRS);  
		            }
		        }
		        catch (Exception checkspecedex) {
		        	System.out.println("in 'buildspedsidnolist', exception checkspecedex is:  "+ checkspecedex.toString());
		        	myDialog = new showDialog(getContentPane(), 
		                    "Unable to quantify your special ed option.\n\nERROR:\n\n"+ checkspecedex.toString(), true);
		        }
		        // This yields a comma-separated list of quoted sidnos, or "" when no student
		        // qualifies or a step failed. getStudents treats "" as "no special ed filter".
		        if (spedstusSidnos != null) spedstusSidnos = spedstusSidnos.trim();
		    }

		    /**
		     * This quotes a value as an SQL string literal by doubling embedded single quotes, for
		     * example O'Neil becomes 'O''Neil'. valueS must not be null.
		     */
		    private static String sqlLiteral(String valueS) {
		        return "'" + valueS.replace("'", "''") + "'";
		    }

		    /**
		     * This re-selects list entries whose text matches one of the saved years, using
		     * saveYr1S = savestuYrS when nothing was saved. Only indexes 0 to 4 can be recorded,
		     * and unmatched slots stay -1 in the array passed to setSelectedIndices.
		     */
		    void setYrListSelectable() {
		        try {
		            String yrS = "";
		            int seleCntI = 0;
		            int yr1ndex=-1;
		            int yr2ndex=-1;
		            int yr3ndex=-1;
		            int yr4ndex=-1;
		            int yr5ndex=-1;
		            // saveYr1S must already be non-null; setmyYrListValues always assigns it at
		            // least "".
		            if (saveYr1S.equals("")) saveYr1S = savestuYrS;
		            for (int ndexI=0; ndexI<yrList.getModel().getSize(); ndexI++) {
		                yrS = (String)yrList.getModel().getElementAt(ndexI);
		                if (yrS == null) yrS = "";
		                yrS = yrS.trim();
		                if (yrS.equals("")) continue;
		                if (yrS.equals(saveYr1S) || yrS.equals(saveYr2S) || yrS.equals(saveYr3S) || 
		                        yrS.equals(saveYr4S) || yrS.equals(saveYr5S)) {
		                    seleCntI++;
		                    if (ndexI < 5) {
		                    	switch (ndexI) {
		                            case 0:
		                                yr1ndex = ndexI;
		                                break;
		                            case 1:
		                                yr2ndex = ndexI;
		                                break;
		                            case 2:
		                                yr3ndex = ndexI;
		                                break;
		                            // Case 3 has no break, so a match at index 3 sets both yr4ndex
		                            // and yr5ndex to 3.
		                            case 3:
		                                yr4ndex = ndexI;
		                                // falls through to case 4
		                            case 4:
		                                yr5ndex = ndexI;
		                                break;
		                        }
		                    }
		                }
		            }
		            int years[] = {yr1ndex, yr2ndex, yr3ndex, yr4ndex, yr5ndex};
		            yrList.setSelectedIndices(years);
		        }
		        catch (Exception setYrListEx) {
		        	System.out.println("in 'setYrListSelectable', exception setYrListEx is:  "+ setYrListEx);
		        	myDialog = new showDialog(thisPane, 
		                    "Unable to set selected years in yrList.\n\nERROR:\n\n"+ setYrListEx.toString(), true);
		        }
		    }

		    /**
		     * This returns the selected years in list order, up to five of them; any selection
		     * past the fifth is counted but not saved. An empty model defaults to savestuYrS as
		     * the single year.
		     */
		    Vector setmyYrListValues(JList myList) {
		    	// This starting value, holding a leading "", is replaced on every path below, so
		    	// callers never see that blank entry.
		    	Vector newYrsV = new Vector(1,1);
		    	newYrsV.addElement("");
		        userselCntI = 0;
		        saveYr1S = "";  saveYr2S = "";  saveYr3S = "";  saveYr4S = "";  saveYr5S = "";
		        try {
		            ListModel lm = myList.getModel();
		            if (myList.getModel().getSize() < 1) {
		                newYrsV = new Vector(1,1);
		                newYrsV.addElement(savestuYrS); 
		                saveYr1S = savestuYrS;  userselCntI = 1;
		            }
		            else {
		                newYrsV = new Vector(1,1);
		                for (int ndexI=0; ndexI<myList.getModel().getSize(); ndexI++) {
		                    if (myList.isSelectedIndex(ndexI)) {
		                        userselCntI++;
		                        if (userselCntI == 1) {
		                            saveYr1S = lm.getElementAt(ndexI).toString();
		                            if (saveYr1S == null) saveYr1S = "";
		                            saveYr1S = saveYr1S.trim();
		                            newYrsV.addElement(saveYr1S);
		                        }
		                        else if (userselCntI == 2) {
		                            saveYr2S = lm.getElementAt(ndexI).toString();
		                            if (saveYr2S == null) saveYr2S = "";
		                            saveYr2S = saveYr2S.trim();
		                            newYrsV.addElement(saveYr2S);
		                        }
		                        else if (userselCntI == 3) {
		                            saveYr3S = lm.getElementAt(ndexI).toString();
		                            if (saveYr3S == null) saveYr3S = "";
		                            saveYr3S = saveYr3S.trim();
		                            newYrsV.addElement(saveYr3S);
		                        }
		                        else if (userselCntI == 4) {
		                            saveYr4S = lm.getElementAt(ndexI).toString();
		                            if (saveYr4S == null) saveYr4S = "";
		                            saveYr4S = saveYr4S.trim();
		                            newYrsV.addElement(saveYr4S);
		                        }
		                        else if (userselCntI == 5) {
		                            saveYr5S = lm.getElementAt(ndexI).toString();
		                            if (saveYr5S == null) saveYr5S = "";
		                            saveYr5S = saveYr5S.trim();
		                            newYrsV.addElement(saveYr5S);
		                        }
		                    }
		                }
		            }
		        }
		        catch (Exception mymyListSetEx) {
		            	System.out.println("in 'setmymyListValues', exception mymyListSetEx is:  "+ mymyListSetEx.toString());
		            	myDialog = new showDialog(thisPane, 
		                        "Unable to set request year pick list with selected\n" +
		                        "values you selected, defaulting to student year!\n\n"
		                        +"ERROR:\n\n"+ mymyListSetEx.toString(), true);
		                // If the list read fails, this falls back to the student year alone. If
		                // even that fails, the count is zero and no year is saved.
		                userselCntI = 1;
		                try {
		                	newYrsV = new Vector(1,1);
		                	newYrsV.addElement(savestuYrS);
		                    saveYr1S = savestuYrS;
		                    userselCntI = 1;
		                }
		                catch (Exception addEx) { 
		                	System.out.println("in 'setmymyListValues', exception addEx is:  "+ addEx.toString());
		                	myDialog = new showDialog(thisPane, 
		                            "Unable to set request year pick list\n"+ " with selected values.\n\n"
		                            +"ERROR:\n\n"+ addEx.toString(), true);
		                    userselCntI = 0;
		                    saveYr1S = "";
		                }
		           }
		        return newYrsV;
		   }

		    /**
		     * This makes sure FROM does not exceed TO. gdComboCB is the box that changed, and the
		     * other box is moved to the same index so the range stays valid. Grades compare by
		     * their first two characters as numbers, for example "09 - Ninth" gives 9.
		     */
		    void verifyGrades(PAMSComboBox gdComboCB, 
                    PAMSComboBox gdFromCB, PAMSComboBox gdToCB) {
			    try {
			        String selFromGradeS = (String)gdFromCB.getSelectedItem();
			        if (selFromGradeS == null) selFromGradeS = "";
			        selFromGradeS = selFromGradeS.trim();
			        if (selFromGradeS.equals("")) {
			            myDialog = new showDialog(getContentPane(), 
			                    "Please select a valid 'FROM' grade\nResetting the grades.", true);
			            // This calls itself with the same arguments while the selection is still
			            // blank, so it re-enters this branch and shows the dialog again. The catch
			            // stops the recursion from escaping as an error.
			            try { verifyGrades(gdComboCB, gdFromCB, gdToCB); }catch (Exception setNdexEx) {}
			            gdFromCB.requestFocus();
			            return;
			        }
			        // A grade shorter than two characters throws here and lands in the catch
			        // below, so nothing is adjusted.
			        selFromGradeS = selFromGradeS.substring(0,2);
			        String selToGradeS = (String)gdToCB.getSelectedItem();
			        if (selToGradeS == null) selToGradeS = "";
			        selToGradeS = selToGradeS.trim();
			        if (selToGradeS.equals("")) {
			            myDialog = new showDialog(getContentPane(), 
			                    "Please select a valid 'TO' grade.\nResetting the grades.", true);
			            try { verifyGrades(gdComboCB, gdFromCB, gdToCB); }catch (Exception setNdexEx) {}
			            gdToCB.requestFocus();
			            return;
			        }
			        selToGradeS = selToGradeS.substring(0,2);
			        int fgdI = Functions.atoi(selFromGradeS);
			        int tgdI = Functions.atoi(selToGradeS);
			        if (fgdI > tgdI) {
			            if (gdComboCB == gdFromCB) {
			                gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
			            }
			            else  gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
			        }
			    }
			    catch (Exception grdEx) { 
			    	System.out.println("Exception grdEx is:  "+ grdEx); 
			    	System.out.println("Unable to validate the grades from and to combo boxes");
			    }
			}

		    /**
		     * This builds and runs the student query for the saved year, district and school,
		     * within the grade range fgdS..tgdS inclusive. It returns null on error or when no
		     * rows are found; otherwise the cursor is left after the last row.
		     */
		    ResultSet getStudents(boolean hteaorderBool, String fgdS, String tgdS) {
		        //using dlink
		        ResultSet studentsRS = null;
		        try {

		            // A null grade bound widens the range to -1..99. A non-numeric bound makes
		            // parseInt throw later, and the outer catch returns null.
		            if (fgdS == null) fgdS = "-1";
		            fgdS = fgdS.trim();
		            if (tgdS == null) tgdS = "99";
		            tgdS = tgdS.trim();
		            String queryS = "select styear,stschool,stdistrict,stsidno,stlname,";
		            queryS += "stfname,stmidname,stgrade,stgender,recnum,stcity,ststate,";
		            queryS += "stzip,stzip4,";
		            queryS += "stfhomeph,stfhomeph1,stmhomeph,stmhomeph1,";
		            queryS += "stghomeph,stghomeph1,stehomeph,stehomeph1,stmworkph,";
		            queryS += "stmworkph1,stfworkph,stfworkph1,";
		            queryS += "sthomeroom,stbirthdate,stethnic,stssn,staddress1,staddress2,";
		            queryS += "stflname,stffname,stmlname,stmfname,stglname,stgfname,";
		            queryS += "stelname,stefname,stfemp,stmemp,stcounselor ";
		            if (teamBool) queryS += ",stteam ";
		            queryS += "from stu0001 where styear=? and stdistrict=? ";
		            queryS += "and stschool=? ";
		            // to_number with format '00' compares grades numerically, so "9" sorts below
		            // "10".
		            queryS += "and (to_number(stgrade,'00')>=? ";
		            queryS += " and to_number(stgrade,'00')<=?) ";
		            boolean useldateBool = false;
		            String currdate = "";
		            // "Include leave" keeps students with no leave date or one after today.
		            // Today's date is formatted as MM/dd/yyyy to match the to_date mask below.
		            if (inclLeaveB) {
		                SimpleDateFormat dateform = new SimpleDateFormat();
		                String dateformat = "MM/dd/yyyy";
		                GregorianCalendar realDate = new GregorianCalendar();
		                dateform.applyPattern(dateformat);
		                currdate = dateform.format(realDate.getTime());
		                if (currdate == null) currdate = "";
		                currdate = currdate.trim();
		                queryS += "and (stldate is null ";
		                if (!currdate.equals("")) {
		                    queryS += "or stldate > to_date(?,'MM/DD/YYYY') ";
		                    useldateBool = true;
		                }
		                queryS += ") ";
		            }
		            //next check, handle whether or not to include the sped students
		            boolean usespedBool = false;
		            // The special ed filter is added only when the list is non-empty, because "in
		            // ()" is not valid SQL. If buildspedsidnolist found no students, no filter is
		            // applied, and "special ed only" then returns every student rather than none.
		            if ((!inclSpecEdB || inclSpecEdOnlyB) && !spedstusSidnos.equals("")) {
		                if (!inclSpecEdB) {
		                    // spedstusSidnos is spliced into the SQL text, not bound. It holds
		                    // only values quoted by sqlLiteral, for example 123,O'Neil becomes
		                    // '123','O''Neil'.
		                    queryS += "and stsidno not in ("+spedstusSidnos+") ";
		                }
		                else queryS += "and stsidno in ("+spedstusSidnos+") ";
		            }
		            //handle specified homeroom teacher
		            boolean usehteaBool = false;
		            String selhteaS = "";
		            if (hteaorderBool) {
		                try {
		                    selhteaS = hroomBox.getSelectedItem().toString();
		                    if (selhteaS == null) selhteaS = "";
		                    selhteaS = selhteaS.trim();
		                }
		                catch (Exception getselhtea) {
		                	System.out.println("in method 'getStudents()', exception getselhtea is:  "+ getselhtea);
		                }
		                // "ALL" adds no homeroom filter. A blank selection matches students with
		                // an empty or null homeroom, and that clause binds no parameter.
		                if (!selhteaS.equals("ALL")) {
		                    if (!selhteaS.equals("")) {
		                        queryS += "and sthomeroom = ? ";
		                    }
		                    else {
		                        queryS += "and (sthomeroom = '' or sthomeroom is null) ";
		                    }
		                    usehteaBool = true;
		                }
		            }
		            
		            String tempsid ="";
		            
		            //default so no students get deleted
		            String speclistS = "";
		            // Selected special codes do not filter in SQL. Rows whose sidno is not in the
		            // code store are deleted from the result set after it is fetched, and inSpec2
		            // is rebuilt on each call.
		            if (useSpecCodesBool && specialSelCodesV != null &&
		                    specialSelCodesV.size() > 0) {
		                for (int sI = 0; sI < specialSelCodesV.size(); sI++) {
		                    String scodeS = specialSelCodesV.elementAt(sI).toString();
		                    if (scodeS == null) scodeS = "";
		                    scodeS = scodeS.trim();
		                    if (scodeS.equals("")) continue;
		                    if (!speclistS.equals("")) { 
		                        speclistS += ","+ sqlLiteral(scodeS);
		                    }
		                    else speclistS = sqlLiteral(scodeS);
		                }
		                //handle filtering 'include' students
		                if (!speclistS.equals("")){
		                	 SchoolCalendar sc = new SchoolCalendar( Master.getConnection(), saveDistS, saveSchoolS, savestuYrS );
		            		 Date asofDate = sc.getSchoolEndDate();
		          		    inSpec2 = new isInCodeStore( asofDate, Master.getConnection(), saveDistS, "SPEC", speclistS );
		                }
		            }
		            if (!hteaorderBool) {
		                queryS += " order by stlname, stfname";
		            }
		            else {
		                queryS += " order by sthomeroom, stlname, stfname ";
		            }
		            queryS = queryS.trim();
		            
		            PreparedStatement ps = null;
		            // The wait message is disposed on both the success path and the error path
		            // before any result dialog is shown.
		            DisplayMessage dm = new DisplayMessage("Selecting students, please wait...");
		            dm.setVisible(true);
		            try {
		            	ps = dlink.prepareStatement(queryS,false);

						ps.setString(1, savestuYrS);
						ps.setString(2, saveDistS);
						int valI = 3;
						ps.setString(valI, saveSchoolS);
						valI++;
						// Parameters 1 to 5 (year, district, school, from grade, to grade) are
						// always bound; the leave-date and homeroom parameters are bound only when
						// their clauses were added above. The binding order must match the order
						// in which the clauses were appended to queryS.
						ps.setInt( valI, Integer.parseInt(fgdS));
						valI++;
						ps.setInt( valI, Integer.parseInt(tgdS ));
						valI++;
						// valI tracks the next parameter index, so the optional parameters stay
						// aligned with the optional clauses.
						if (useldateBool && !currdate.equals("")) {
							ps.setString(valI,currdate);
				            valI++;
				        }
				        if (usehteaBool && !selhteaS.equals("")) {
				            ps.setString(valI,selhteaS);
				        }
		            	if (debugBool)
		            		System.out.println("query to select students:  "+ps.toString());

		            	studentsRS = ps.executeQuery();
		            }
		            catch (Exception rsEx) {
		            	System.out.println("rsEx is: " + rsEx.toString() + " - in 'getStudents'");
		            	System.out.println("queryS is: " + queryS);
		            	myDialog = new showDialog(thisPane, 
		                        "Unable to get student records.\n" +
		                        "Problem with the query.\nContact your system administrator !\n\n"
		                        +"ERROR:\n\n"+ rsEx.toString(), true);
		                try {
		                	dm.setVisible(false);
		                	dm.dispose(); 
		                	dm = null;	
		                	return  null;
		                }
		                catch(Exception closedmex) { return  null; }
		            }
		            try { dm.setVisible(false); dm.dispose(); dm = null;}catch(Exception closedmex) {}
		            try {
		                // first() both tests for rows and positions the cursor for the deletion
		                // loop.
		                if (!studentsRS.first()) {
		                    String msg = "No students were found for:\n\n";
		                    msg += "Year:    "+ savestuYrS +"\n";
		                    msg += "Dist:    "+ saveDistS +"\n";
		                    msg += "School:  "+ saveSchoolS +"\n";
		                    msg += "Grade Range:  "+ fgdS +"  to  "+ tgdS +"\n";
		                    if (usehteaBool) {
		                        if (!selhteaS.equals(""))
		                            msg += "HRoom Tea:  "+ selhteaS +"\n";
		                        else {
		                            msg += "HRoom Tea:  "+ "No Homeroom Teacher\n";
		                        }
		                    }
		                    myDialog = new showDialog(thisPane, msg, true);
		                    studentsRS = null;
		                }
		                else {
		                	if ( !speclistS.equals("")) {
		                		//drop students not in the selected special codes
		                		studentsRS.first();
		                		do {
		                			tempsid = StringUtil.scrub(studentsRS.getString ("stsidno"));
		                			
				                    if( ! inSpec2.isInCodeStore( tempsid ) ) {
				                    	// Deleting rows needs an updatable ResultSet; the
				                    	// statement comes from
				                    	// dlink.prepareStatement(queryS,false), so whether
				                    	// deleteRow works depends on that flag. Any exception here
				                    	// goes to the catch below, which sets studentsRS to null
				                    	// and shows the error.
				                    	studentsRS.deleteRow();
				                    }
		                		} while ( studentsRS.next() );
		                	}
		                	
		                }
		            }
		            catch (Exception processRSEx) {
		                String msg = "Unable to verify that students were selected for:\n\n";
		                msg += "Year:    "+ savestuYrS +"\n";
		                msg += "Dist:    "+ saveDistS +"\n";
		                msg += "School:  "+ saveSchoolS +"\n";
		                msg += "Grade Range:  "+ fgdS +"  to  "+ tgdS +"\n";
		                if (usehteaBool) {
		                    if (!selhteaS.equals(""))
		                        msg += "HRoom Tea:  "+ selhteaS +"\n";
		                    else {
		                        msg += "HRoom Tea:  "+ "No Homeroom Teacher\n";
		                    }
		                }
		                msg += "\nERROR:\n\n"+ processRSEx.toString() +"\n";
		                myDialog = new showDialog(thisPane, msg, true);
		                studentsRS = null;
		            }
		        }
		        catch (Exception stuEx) {
		        	System.out.println("in 'getStudents', exception stuEx is:  "+ stuEx);
		        	myDialog = new showDialog(thisPane, 
		                    "Unable to retrieve the students," 
		                    + "\ncontact your system administrator !\n\nERROR:\n\n"
		                    + stuEx.toString(), true);
		            studentsRS = null;
		        }
		        return studentsRS;
		    }

    /**
     *
     * @param mySidnoS String
     * @param showErrMsgBool boolean
     * @return ResultSet
     */
    ResultSet getSchedules(String mySidnoS, boolean showErrMsgBool) {
        String queryS;
        ResultSet schedRS = null;

        if (mySidnoS == null) {
            mySidnoS = "";
        }
        mySidnoS = mySidnoS.trim();

        try {

            queryS = "select scsidno, sccor, scyear, scdistrict, scschool, ";
            queryS += "scgrade, scschtype, scscherr, scgrdprd, scclsprd, scsec, recnum, ";
            queryS += "schalfyear, scchar8, scchar5, sctea, scstaffnum, sccomments ";
            queryS += "from schedprd ";
            queryS += "where scdistrict = ? ";
            queryS += "and scschool = ? ";

            // The slots for years 1 to 4 are filled from yrList. getYr5S and useyr5Bool are never
            // set past their initial values, so any list entry beyond the fourth is ignored.
            String getYr1S = "";
            String getYr2S = "";
            String getYr3S = "";
            String getYr4S = "";
            String getYr5S = "";
            String testYrS = "";
            boolean useyr1Bool = false;
            boolean useyr2Bool = false;
            boolean useyr3Bool = false;
            boolean useyr4Bool = false;
            boolean useyr5Bool = false;

            // If reading the list throws, slots filled before the failure keep their values and
            // the query still runs with them.
            try {

                ListModel lm = yrList.getModel();
                for (int ndexI = 0;
                        ndexI < yrList.getModel().getSize(); ndexI++) {

                    testYrS = lm.getElementAt(ndexI).toString();
                    // A blank entry leaves its slot empty, and an empty slot adds no year test to
                    // the query.
                    if (testYrS == null) {
                        testYrS = "";
                    }
                    testYrS = testYrS.trim();
                    switch (ndexI) {
                        case 0:
                            getYr1S = testYrS;
                            break;
                        case 1:
                            getYr2S = testYrS;
                            break;
                        case 2:
                            getYr3S = testYrS;
                            break;
                        case 3:
                            getYr4S = testYrS;
                            break;

                        default:
                            break;

                    }
                }
            }
            catch (Exception setYrsAction) {
                System.out.println("in yrList value changed: "
                        + "Exception setYrsAction is:  "
                        + setYrsAction);
                System.out.println("in yrList value changed: "
                        + "unable to reset the 'setup years'");
            }

            // The first non-empty year opens "and (" and each later one adds "or". For example,
            // with only entries 0 and 2 set, the clause is "and (scyear = ? or scyear = ? )". If
            // no year is set, there is no year filter at all.
            int yrCntI = 0;
            if (!getYr1S.equals("")) {
                useyr1Bool = true;
                queryS += "and (scyear = ? ";
                yrCntI++;
            }
            if (!getYr2S.equals("")) {
                useyr2Bool = true;
                if (yrCntI > 0) {
                    queryS += "or scyear = ? ";
                }
                else {
                    queryS += "and (scyear = ? ";
                }
                yrCntI++;
            }
            if (!getYr3S.equals("")) {
                useyr3Bool = true;
                if (yrCntI > 0) {
                    queryS += "or scyear = ? ";
                }
                else {
                    queryS += "and (scyear = ? ";
                }
                yrCntI++;
            }
            if (!getYr4S.equals("")) {
                useyr4Bool = true;
                if (yrCntI > 0) {
                    queryS += "or scyear = ? ";
                }
                else {
                    queryS += "and (scyear = ? ";
                }
                yrCntI++;
            }

            // The closing parenthesis is only added when an opening one was written.
            if (yrCntI > 0) {
                queryS += ") ";
            }

            // When showrequonlyCB is not selected, only rows with a null or empty scsec are
            // returned.
            if (!showrequonlyCB.isSelected()) {
                queryS += "and (scsec is null or scsec = '') ";
            }
            // The sidno placeholder must stay last, because its bind index comes after every year
            // that was used.
            queryS += "and scsidno = ? ";
            queryS += "order by scyear, sccor, scgrade, scclsprd, scgrdprd";

            PreparedStatement ps = null;
            try {

                // Bind indexes must follow the placeholder order: district is 1, school is 2, then
                // one index per year used in slot order, then sidno. In the two-year example
                // above, sidno is bound at 5.
                ps = dlink.prepareStatement(queryS, false);
                ps.setString(1, saveDistS);
                int tndxI = 2;
                ps.setString(tndxI, saveSchoolS);
                tndxI++;
                if (useyr1Bool) {
                    ps.setString(tndxI, getYr1S);
                    tndxI++;
                }
                if (useyr2Bool) {
                    ps.setString(tndxI, getYr2S);
                    tndxI++;
                }
                if (useyr3Bool) {
                    ps.setString(tndxI, getYr3S);
                    tndxI++;
                }
                if (useyr4Bool) {
                    ps.setString(tndxI, getYr4S);
                    tndxI++;
                }
                ps.setString(tndxI, mySidnoS);

                // This prints the statement after binding so that the logged text shows the actual
                // values.
                System.out.println("query to select students from schedprd "
                        + "in 'getSchedules':  " + ps.toString());

                System.out.println("using above query to fetch student schedule records");
                System.out.println("for a real-time basis");
                schedRS = ps.executeQuery();
            }
            catch (Exception getschedEx) {
                System.out.println("in 'getSchedules', exception getschedEx is:  " + getschedEx);
                if (showErrMsgBool) {
                    myDialog = new showDialog(thisPane, "Unable to get schedule "
                            + "records for sidno: " + mySidnoS + ".\nProblem "
                            + "with the query.\nContact your system "
                            + "administrator !!!", true);
                }
                // Here schedRS is still null.
                return schedRS;
            }

        }
        catch (Exception schedEx) {
            System.out.println("in 'getSchedules', exception schedEx is:  " + schedEx.toString());
            if (showErrMsgBool) {
                myDialog = new showDialog(thisPane, "Unable to retrieve the schedule for sidno:  "
                        + mySidnoS + ",\ncontact your system administrator !\n\nERROR:\n\n"
                        + schedEx.toString(), true);
            }

        }

        return schedRS;
    }

    /**
     *
     * @param courseS String
     * @param gradeS String
     * @param sidnoS String
     * @param lNameS String
     * @param fNameS String
     * @param midNameS String
     * @param yearS String
     * @param districtS String
     * @param schoolS String
     * @param loadStdPriBool boolean
     * @param commentsS String
     * @return boolean
     */
    boolean updateSchedprd(String courseS, String gradeS, String sidnoS, String lNameS,
            String fNameS, String midNameS, String yearS,
            String districtS, String schoolS, boolean loadStdPriBool, String commentsS) {
        try {

            boolean loadstdpriBool = loadStdPriBool;
            String crsS = courseS;
            String gdS = gradeS;
            String sidS = sidnoS;
            String lnameS = lNameS;
            String fnameS = fNameS;
            String midnameS = midNameS;
            String yrS = yearS;
            String distS = districtS;
            String schS = schoolS;
            String commsS = commentsS;

            String insS = "insert into schedprd ";
            insS += "( scsidno, sclname, scfsname, scmidname, sccor, scgrade, ";
            insS += "scyear, scschool, scdistrict, scschtype, sccomments,scscheddate) values ";
            insS += "(?,?,?,?,?,?,?,?,?,?,?,current_date)";

            // Writing requires Permit to be exactly "RW". A null Permit throws here, which the
            // outer catch reports.
            if (!Permit.equals("RW")) {

                myDialog = new showDialog(thisPane, "You do not have permission "
                        + "to update the schedules", true);
                return false;
            }

            // Fields are shortened by truncstring to these widths before binding: sidno 9, names
            // 25, course 16, grade 2, year 4, school 9, district 6.
            sidS = truncstring(sidS, 9);
            lnameS = truncstring(lnameS, 25);
            fnameS = truncstring(fnameS, 25);
            midnameS = truncstring(midnameS, 25);
            crsS = truncstring(crsS, 16);
            gdS = truncstring(gdS, 2);
            yrS = truncstring(yrS, 4);
            schS = truncstring(schS, 9);
            distS = truncstring(distS, 6);

            PreparedStatement ps = null;
            try {
                ps = dlink.prepareStatement(insS, false);
                ps.setString(1, sidS);
                ps.setString(2, lnameS);
                ps.setString(3, fnameS);
                ps.setString(4, midnameS);
                ps.setString(5, crsS);
                ps.setString(6, gdS);
                ps.setString(7, yrS);
                ps.setString(8, schS);
                ps.setString(9, distS);
                // scschtype is "R" when loadStdPriBool is true and "L" otherwise.
                if (loadstdpriBool) {
                    ps.setString(10, "R");
                }
                else {
                    ps.setString(10, "L");
                }
                // scscheddate is filled by current_date inside the statement, so only 11 values
                // are bound.
                ps.setString(11, commsS);

                System.out.println(
                        "in 'updateSchedprd', query to update schedprd:  " + ps.toString());
                int insertcountI = ps.executeUpdate();
                if (insertcountI == 1) {
                    return true;
                }
                else {
                    myDialog = new showDialog(thisPane, "Unable to create new request "
                            + "record for\ncourse:  " + crsS, true);
                    return false;
                }
            }
            catch (Exception insertEx) {
                System.out.println("in 'updateSchedprd', Exception insertEx is:  " + insertEx.toString());
                System.out.println("query insS was:  " + insS);
                myDialog = new showDialog(thisPane, "Unable to create new request "
                        + "record for\ncourse:  " + crsS + "\n\nPossible problem "
                        + "with the insert statement.\n\nERROR:\n\n"
                        + insertEx.toString(), true);
                return false;
            }

        }
        catch (Exception writeSchedEx) {
            System.out.println("in 'updateSchedprd', Exception writeSchedEx is:  " + writeSchedEx.toString());
            // This outer dialog uses the original courseS, since crsS is not in scope here.
            myDialog = new showDialog(thisPane, "ERROR - Unable create new request "
                    + "record for\ncourse:  " + courseS + "\n\nERROR:\n\n"
                    + writeSchedEx.toString(), true);
            return false;
        }

    }

  /**
   * Rebuilds the request table from schedulesRS for the student in mySidnoS. The record set holds
   * rows for any student, so each row is filtered by scsidno. A null id is treated as an empty
   * string, so it matches only rows whose scsidno is blank or null.
   */
  void updateRequestTable(String mySidnoS) { //creating request table

    boolean hasschedRecsBool = false;
    Vector crsinfoV = new Vector(1, 1);

    //DATA OBJECTS

    Vector schedsV = new Vector(1, 1);
    Vector colV = new Vector(1, 1);

    if (mySidnoS == null) {
      mySidnoS = "";
    }
    mySidnoS = mySidnoS.trim();

    try {
      //check if there are any schedule records
      if (schedulesRS != null) {
        // first() both tests for rows and places the cursor on row one, which the do/while loop
        // below relies on: the first record is read before next() is ever called.
        if (schedulesRS.first()) {
          hasschedRecsBool = true;
        }
      } //end if record set not null
    }
    catch (Exception buildRSEx) {
      System.out.println("in method 'updateRequestTable', exception buildRSEx is:  " +
                         buildRSEx.toString());
      buildRSEx.printStackTrace();
      // If the cursor cannot be moved, the request grid is cleared rather than filled from a
      // record set in an unknown position.
      hasschedRecsBool = false;
      myDialog = new showDialog(getContentPane(),
                                "Problem checking for schedule records for student id:  " +
                                mySidnoS, true);
    } //end catch

    //set during processing
    String outcrS = "";
    String schedSidnoS = "";
    String schedErrS = "";

    //used in loop, and requestTable
    String schedTypeS = "";

    //used in loop, used to set course information, and requestTable
    String schedGrpS = "";
    String crsStdS = "";
    String crsPriS = "";
    String schedHonS = "";
    String outGrpS = "";
    String outStdS = "";
    String outPriS = "";
    String outHonS = "";
    //school and school year
    String schedYrS = "";
    String schedDistS = "";
    String schedSchS = "";
    String schedCourseNameS = "";
    String schedGdS = "";
    String schedGdPdS = "";
    String schedClsPrdS = "";
    String recnumS = "";
    String halfYrS = "";
    String lastSchedCourseS = "";
    String oldYrS = "";
    String altS = "";
    String sectionS = "";
    String schedTeaS = "";
    String schedTeaidS = "";

    String semesterS = "";

    String commsS = "";
    // Running credit total for the school year being listed. It is printed and reset each time
    // scyear changes.
    float ttlcreditsF = (float) 0.00;
    int tmpGdI = 0; //for fixing 2 digit grade

    // get schedule information from tables for this student
    if (hasschedRecsBool == true) {
      try {

        int ttlSchedRecsI = 0;

        if (mySidnoS == null) {
          mySidnoS = "";
        }
        mySidnoS = mySidnoS.trim();

        do { //loop over all schedsRS records

          schedSidnoS = schedulesRS.getString("scsidno");
          if (schedSidnoS == null) {
            schedSidnoS = "";
          }
          schedSidnoS = schedSidnoS.trim();
          schedCourseNameS = schedulesRS.getString("sccor");
          if (schedCourseNameS == null) {
            schedCourseNameS = "";
          }
          schedCourseNameS = schedCourseNameS.trim();

          if (schedSidnoS.equals(mySidnoS)) {

            ttlSchedRecsI++;
            //comments
            commsS = schedulesRS.getString("sccomments");
            if (commsS == null) {
              commsS = "";
            }
            commsS = commsS.trim();

            schedYrS = schedulesRS.getString("scyear");
            if (schedYrS == null) {
              schedYrS = "";
            }
            schedYrS = schedYrS.trim();

            //set district and school for display selected stu reqs
            schedDistS = schedulesRS.getString("scdistrict");
            if (schedDistS == null) {
              schedDistS = "";
            }
            schedDistS = schedDistS.trim();
            schedSchS = schedulesRS.getString("scschool");
            if (schedSchS == null) {
              schedSchS = "";
            }
            schedSchS = schedSchS.trim();

            schedGdS = schedulesRS.getString("scgrade");
            if (schedGdS == null) {
              schedGdS = "";
            }
            schedGdS = schedGdS.trim();
            tmpGdI = Functions.atoi(schedGdS);
            // Pads a one-digit grade to two digits, so "9" becomes "09". The course lookups key on
            // the padded grade, and getCoursesForPrinting pads cogdfrom the same way. Grades that
            // are already two characters, or that parse to 10 or more, are left alone.
            if ( (tmpGdI < 10) && (schedGdS.length() < 2)) {
              do {
                schedGdS = "0" + schedGdS;
              }
              while (schedGdS.length() < 2);
            }
            schedTypeS = schedulesRS.getString("scschtype");
            if (schedTypeS == null) {
              schedTypeS = "";
            }
            schedTypeS = schedTypeS.trim();
            // Only when scschtype is blank is scchar8 used as the schedule type.
            if (schedTypeS.equals("")) {
              //fall back to the scchar8 field
              schedTypeS = schedulesRS.getString("scchar8");
              if (schedTypeS == null) {
                schedTypeS = "";
              }
              schedTypeS = schedTypeS.trim();
            }
            schedErrS = schedulesRS.getString("scscherr");
            if (schedErrS == null) {
              schedErrS = "";
            }
            schedErrS = schedErrS.trim();

            schedGdPdS = schedulesRS.getString("scgrdprd");
            if (schedGdPdS == null) {
              schedGdPdS = "";
            }
            schedGdPdS = schedGdPdS.trim();

            schedClsPrdS = schedulesRS.getString("scclsprd");
            if (schedClsPrdS == null) {
              schedClsPrdS = "";
            }
            schedClsPrdS = schedClsPrdS.trim();
            recnumS = schedulesRS.getString("recnum");
            if (recnumS == null) {
              recnumS = "";
            }
            recnumS = recnumS.trim();

            halfYrS = schedulesRS.getString("schalfyear");
            if (halfYrS == null) {
              halfYrS = "";
            }
            halfYrS = halfYrS.trim();

            altS = schedulesRS.getString("scchar5");
            if (altS == null) {
              altS = "";
            }
            altS = altS.trim();

            sectionS = schedulesRS.getString("scsec");
            if (sectionS == null) {
              sectionS = "";
            }
            sectionS = sectionS.trim();
            // scgrdprd is read twice: once for GRDPRD and once for the C column, so both show the
            // same value.
            semesterS = schedulesRS.getString("scgrdprd");
            if (semesterS == null) {
              semesterS = "";
            }
            semesterS = semesterS.trim();

            schedTeaS = schedulesRS.getString("sctea");
            if (schedTeaS == null) {
              schedTeaS = "";
            }
            schedTeaS = schedTeaS.trim();

            schedTeaidS = schedulesRS.getString("scstaffnum");
            if (schedTeaidS == null) {
              schedTeaidS = "";
            }
            schedTeaidS = schedTeaidS.trim();

            // These values are cleared on every record so nothing carries over from the previous
            // student row. That includes the out* values that only fill when empty.
            schedGrpS = "";
            schedHonS = "";
            crsStdS = "";
            crsPriS = "";
            outGrpS = "";
            outStdS = "";
            outPriS = "";
            outHonS = "";

            outcrS = "";

            //get info
            try {
              //added error catch for credit conversion
              float tmpcrF = (float) 0.00;
              try {
                // Reads the credit from the on-screen course data (useCrsTableBool true), so the
                // map and school arguments are not used here. A failure counts as 0 credit instead
                // of dropping the row.
                tmpcrF = computecrscreditfloatval(schedCourseNameS, schedGdS,
                    sectionS, halfYrS, true,
                    null, "");
              }
              catch (Exception chkconvcrfltex2) {
                System.out.println(
                    "in method 'updateRequestTable', exception chkconvcrfltex2 is:  " +
                    chkconvcrfltex2.toString());
                tmpcrF = (float) 0.00;
              }
              outcrS = String.valueOf(tmpcrF);
              //leading 0
              if (!outcrS.equals("")) {
                // String.valueOf(float) normally contains a point already, for example "1.0" or
                // "0.5". The ".0" and leading-zero branches only cover shorter or unusual forms.
                if (outcrS.indexOf(".", 0) < 0) {
                  //add, no point
                  outcrS = outcrS = outcrS + ".0";
                }
                else { //2 digits
                  if (outcrS.length() < 3) {
                    outcrS = "0" + outcrS;
                  }
                }
              }
              //tally total credits by year
              if (schedYrS.equals(oldYrS) || oldYrS.equals("")) {
                ttlcreditsF += tmpcrF;
              } //end if year matches last year, or it hasn't been set - just add credit

              //fetch group, honors, standard and priority values in one call
              crsinfoV = new Vector(1, 1);
              try {
                crsinfoV = getcrsinfomation(schedCourseNameS, schedGdS);
              }
              catch (Exception vectorgetcrsinfoerr) {
                System.out.println(
                    "in method 'updateRequestTable', exception vectorgetcrsinfoerr is:  " +
                    vectorgetcrsinfoerr.toString());
                vectorgetcrsinfoerr.printStackTrace();
              }
              if (crsinfoV != null) { //has info

                // The four values are read by position: group, honors, standard, priority.
                if (crsinfoV.size() > 0) {
                  schedGrpS = crsinfoV.elementAt(0).toString();
                  if (schedGrpS == null) {
                    schedGrpS = "";
                  }
                  schedGrpS = schedGrpS.trim();
                  schedHonS = crsinfoV.elementAt(1).toString();
                  if (schedHonS == null) {
                    schedHonS = "";
                  }
                  schedHonS = schedHonS.trim();
                  crsStdS = crsinfoV.elementAt(2).toString();
                  if (crsStdS == null) {
                    crsStdS = "";
                  }
                  crsStdS = crsStdS.trim();
                  crsPriS = crsinfoV.elementAt(3).toString();
                  if (crsPriS == null) {
                    crsPriS = "";
                  }
                  crsPriS = crsPriS.trim();
                } //end check size

              } //end if has info
              crsinfoV = null;

              // Group and honors keep the first non-empty value. Standard and priority append each
              // new code only if the string does not already contain it.
              if (!schedGrpS.equals("")) {
                if (outGrpS.equals("")) {
                  outGrpS = schedGrpS;
                }
              }
              if (!schedHonS.equals("")) {
                if (outHonS.equals("")) {
                  outHonS = schedHonS;
                }
              }
              if (!crsStdS.equals("")) {
                if (outStdS.indexOf(crsStdS, 0) < 0) {
                  outStdS = outStdS + crsStdS;
                }
              }
              if (!crsPriS.equals("")) {
                if (outPriS.indexOf(crsPriS, 0) < 0) {
                  outPriS = outPriS + crsPriS;
                }
              }
            }
            catch (Exception getHonGrpEx) {
              System.out.println(
                  "in method 'updateRequestTable', exception getHonGrpEx is:  " +
                  getHonGrpEx.toString());
              getHonGrpEx.printStackTrace();
              System.out.println(
                  "Problem gathering course information out of courses table");
              schedGrpS = "";
              schedHonS = "";
              crsStdS = "";
              crsPriS = "";
              outGrpS = "";
              outStdS = "";
              outPriS = "";
              outHonS = "";
              outcrS = "";
            }

            // A year separator is written only between two non-blank years that differ. A record
            // with a blank year neither closes the previous year nor starts a new one. It does
            // replace oldYrS, though, so the next year change does not emit a total row.
            if (! (schedYrS.equals(oldYrS)) && (!schedYrS.equals("")) &&
                (!oldYrS.equals(""))) { //add ttl row if there have been items
              colV = new Vector(1, 1);
              //store line of data into individual columns
              for (int ii = 0; ii < reqTableHeadersV.size(); ii++) {
//*** *** add new school year separator and credit total to table

                if (! (ii == getRequestColNumByHeadName("CR"))) {
                  if (ii > 0) {
                    colV.addElement(" ");
                  }
                  else {
                    colV.addElement("       TTL YEAR:  " + oldYrS);
                  }
                }
                else { //CR credit column
                  String ttlcreditsS = "";
                  ttlcreditsS = ttlcreditsS + ttlcreditsF;
                  //leading 0
                  if (!ttlcreditsS.equals("")) {
                    if (ttlcreditsS.indexOf(".", 0) < 0) {
                      //add, no point
                      ttlcreditsS = ttlcreditsS = ttlcreditsS + ".0";
                    }
                    else { //2 digits
                      if (ttlcreditsS.length() < 3) {
                        ttlcreditsS = "0" + ttlcreditsS;
                      }
                    }
                  }

                  colV.addElement(ttlcreditsS);

                  //missing or old leading 0 fix
                  if (outcrS == null) {
                    outcrS = "";
                  }
                  outcrS = outcrS.trim();
                  if (!outcrS.equals("")) {
                    if (outcrS.indexOf(".", 0) < 0) {
                      //add, no point
                      outcrS = outcrS = outcrS + ".0";
                    }
                    else { //2 digits
                      if (outcrS.length() < 3) {
                        outcrS = "0" + outcrS;
                      }
                    }
                  }
                  float tmpcrF = (float) 0.00;
                  try {
                    // Reparses the current record's displayed credit so the new year's total
                    // starts from it. An unparseable value starts the total at 0.
                    tmpcrF = (Float.valueOf(outcrS)).floatValue();
                  }
                  catch (Exception chkconvcrfltex3) {
                    System.out.println(
                        "in method 'updateRequestTable', exception chkconvcrfltex3 is:  " +
                        chkconvcrfltex3.toString());
                    chkconvcrfltex3.printStackTrace();
                    tmpcrF = (float) 0.00;
                  }
                  //reset total, starting with the current record's credit
                  ttlcreditsF = 0;
                  ttlcreditsF += tmpcrF;
                } //end if current data (at end of year)
              }
              schedsV.addElement(colV);
              colV = null;

//^^^ ^^^ add new school year separator and credit total to table


            } //end if year has changed off and there have been items

            //set for last year off
            oldYrS = schedYrS;

            //Create new element at specified row.
            colV = new Vector(1, 1);

            // insertElementAt fails if the index is greater than the vector's current size. The
            // header positions must therefore let this insertion order build the row, with each
            // index no larger than the number of elements already inserted.
            colV.insertElementAt(schedCourseNameS,
                                 getRequestColNumByHeadName("STUDENT REQUEST"));
            colV.insertElementAt(schedYrS,
                                 getRequestColNumByHeadName("YR"));
            colV.insertElementAt(commsS,
                                 getRequestColNumByHeadName("COMMENT"));
            colV.insertElementAt(outcrS, getRequestColNumByHeadName("CR"));
            colV.insertElementAt(outGrpS, getRequestColNumByHeadName("T"));
            colV.insertElementAt(schedGdS, getRequestColNumByHeadName("G"));
            colV.insertElementAt(halfYrS, getRequestColNumByHeadName("H"));
            colV.insertElementAt(outHonS, getRequestColNumByHeadName("HON"));
            colV.insertElementAt(outStdS, getRequestColNumByHeadName("S"));
            colV.insertElementAt(outPriS, getRequestColNumByHeadName("P"));
            colV.insertElementAt(schedErrS, getRequestColNumByHeadName("ER"));
            colV.insertElementAt(schedSidnoS,
                                 getRequestColNumByHeadName("SIDNO"));
            colV.insertElementAt(schedGdPdS,
                                 getRequestColNumByHeadName("GRDPRD"));
            colV.insertElementAt(schedClsPrdS,
                                 getRequestColNumByHeadName("CLSPRD"));
            colV.insertElementAt(schedTypeS,
                                 getRequestColNumByHeadName("SCHTYPE"));
            colV.insertElementAt(recnumS, getRequestColNumByHeadName("RECNUM"));
            colV.insertElementAt(altS, getRequestColNumByHeadName("ALT"));
            colV.insertElementAt(sectionS, getRequestColNumByHeadName("SECT"));
            colV.insertElementAt(semesterS, getRequestColNumByHeadName("C"));
            colV.insertElementAt(schedTeaS, getRequestColNumByHeadName("TEA"));
            colV.insertElementAt(schedTeaidS,
                                 getRequestColNumByHeadName("TEA ID"));

            schedsV.addElement(colV);
            colV = null;
            lastSchedCourseS = schedCourseNameS;
          } //end is this record for the current student
          //go get the next server record
        } while (schedulesRS.next()); //end do/while loop for every schedsRS record

        //total row for the last school year
        colV = new Vector(1, 1);
        //store line of data into individual columns
        for (int ii = 0; ii < reqTableHeadersV.size(); ii++) {
//*** *** add new school year separator and credit total to table

          if (! (ii == getRequestColNumByHeadName("CR"))) {
            if (ii > 0) {
              colV.addElement(" ");
            }
            else {
              colV.addElement("       TTL YEAR:  " + schedYrS);
            }
          }
          else { //CR
            String ttlcreditsS = "";
            ttlcreditsS = ttlcreditsS + ttlcreditsF;
            //leading 0
            if (!ttlcreditsS.equals("")) {
              if (ttlcreditsS.indexOf(".", 0) < 0) {
                //add, no point
                ttlcreditsS = ttlcreditsS = ttlcreditsS + ".0";
              }
              else { //2 digits
                if (ttlcreditsS.length() < 3) {
                  ttlcreditsS = "0" + ttlcreditsS;
                } //end check for leading zero
              } //end check for need of .0
            } //end check for empty string

            colV.addElement(ttlcreditsS);
          } //end add total credits
        } //end for columns
        schedsV.addElement(colV);
        colV = null;

        //check to see if any records were found
        if (ttlSchedRecsI > 0) {
          // destroy and recreate table
          try {
            createRequestTable(schedsV);
          }
          catch (Exception upReqTableEx) {
            System.out.println("in 'updateRequestTable' Exception upReqTableEx is:  " + upReqTableEx.toString());
            myDialog = new showDialog(thisPane,
                                      "Unable to update the request table with\nstudent's requests!\n\nERROR:\n\n" +
                                      upReqTableEx.toString(), true);
          }
        }
        else {
          //  clear grid
          clearReqScreen();
        } //end else no records for this student, so clear grid

      } //end try
      catch (Exception getSchedEx) {
        System.out.println("in 'updateRequestTable', Exception getSchedEx is:  " +
                           getSchedEx.toString());
        myDialog = new showDialog(thisPane,
                                  "Error getting requests for sidno:  " +
                                  mySidnoS + "\nNo requests will be shown!\n\nERROR:\n\n" +
                                  getSchedEx.toString(), true);

        //CLEAR THE GRID
        clearReqScreen();

      }
    }
    else {
      //there were no records
      //CLEAR THE GRID
      clearReqScreen();
    } //end else no records where found in double check
  } //end load of this students request information

  /**
   * Returns the credit one schedule row is worth, or 0 when the course or grade is blank, no match
   * is found, or the credit is not positive. With a section, the credit is split across the
   * course's semesters. Example: 1.0 credit over 2 semesters gives 0.5. Without a section but with
   * a half-year flag, the credit is halved. Otherwise the full credit is returned.
   */
  float computecrscreditfloatval(String schedCourseNameS, String schedGdS,
                                 String sectionS, String halfYrS,
                                 boolean useCrsTableBool, HashMap coursesHM,
                                 String schoolS) {

    float newtmpcrF = (float) 0.00;
    try {

      if (schedCourseNameS == null) {
        schedCourseNameS = "";
      }
      schedCourseNameS = schedCourseNameS.trim();
      if (schedGdS == null) {
        schedGdS = "";
      }
      schedGdS = schedGdS.trim();
      if (schoolS == null) {
        schoolS = "";
      }
      schoolS = schoolS.trim();

      //minimal valid values are required here
      if (schedCourseNameS.equals("") || schedGdS.equals("")) {
        return newtmpcrF;
      }
      else { //has name and grade

        if (halfYrS == null) {
          halfYrS = "";
        }
        halfYrS = halfYrS.trim();
        if (sectionS == null) {
          sectionS = "";
        }
        sectionS = sectionS.trim();

        String outcrS = "";
        String numsemeS = "";
        if (useCrsTableBool == true) { //use the course table
          if (courseTable == null) {
            return newtmpcrF;
          }
          else { //has table
            // The row count comes from courseTable, but the search runs over mcoursesV. Row
            // positions used there: 0 is the grade, 2 is the course, 3 is the credit, 6 is the
            // number of semesters.
            if (courseTable.getRowCount() < 1) {
              return newtmpcrF;
            }
            else { //has rows
              //course table
              int nRowI = 0, maxrows = mcoursesV.size();
              Vector tmpV = null;
              String tmpCrsS = "", tmpGradeS = "";
              // iterate through rows
              for (; (nRowI < maxrows); nRowI++) {
                tmpV = (Vector) mcoursesV.elementAt(nRowI);
                if (tmpV == null) {
                  tmpV = new Vector(1, 1);
                }
                if (tmpV.size() >= 1) {
                  tmpCrsS = (String) tmpV.elementAt(2);
                  if (tmpCrsS == null) {
                    tmpCrsS = "";
                  }
                  tmpCrsS = tmpCrsS.trim();
                  // The first row matching both course and grade wins. Later duplicate rows are
                  // ignored.
                  if (tmpCrsS.equals(schedCourseNameS)) {
                    tmpGradeS = (String) tmpV.elementAt(0);
                    if (tmpGradeS == null) {
                      tmpGradeS = "";
                    }
                    tmpGradeS = tmpGradeS.trim();
                    if (tmpGradeS.equals(schedGdS)) {
                      //take credit and number of semesters, then stop
                      outcrS = (String) tmpV.elementAt(3);
                      numsemeS = (String) tmpV.elementAt(6);
                      break;
                    }
                  }
                } //end check dimensions of vector
              } //end loop over all courseTable rows
              //reset vector
              tmpV = null;
            } //end else has rows
          } //end else has table

        }
        else { //use the preloaded course map
          //falls back to school 700 when the given school has no entry

          try {
            Vector infoV = new Vector(1, 1);
            //try first of all at the most detailed level
            if (coursesHM.containsKey(schedGdS + schedCourseNameS + schoolS)) {
              infoV = (Vector) coursesHM.get(schedGdS + schedCourseNameS +
                                             schoolS);
            }
            else if (coursesHM.containsKey(schedGdS + schedCourseNameS + "700")) {
              //match on single gd/course/700 combo
              infoV = (Vector) coursesHM.get(schedGdS + schedCourseNameS + "700");
            }
            if (infoV == null) {
              infoV = new Vector(1, 1);
            }

            if (infoV.size() > 0) {
              outcrS = (String) infoV.elementAt(0);
              numsemeS = (String) infoV.elementAt(1);
            }
          }
          catch (Exception gethminfo) {
            gethminfo.printStackTrace();
          }
        }

        if (outcrS == null) {
          outcrS = "";
        }
        outcrS = outcrS.trim();
        //make sure there is a value
        if (outcrS.equals("")) {
          // A missing credit becomes "0.00", which then returns 0 below.
          outcrS = "0.00";
        }
        if (numsemeS == null) {
          numsemeS = "";
        }
        numsemeS = numsemeS.trim();
        float tmpcrF = (float) 0.00;

        //added error catch for credit conversion
        try {
          tmpcrF = (Float.valueOf(outcrS)).floatValue();
        }
        catch (Exception chkconvcrfltex2) {
          chkconvcrfltex2.printStackTrace();
          tmpcrF = (float) 0.00;
        }
        if (tmpcrF <= 0) {
          return (float) 0.00;
        }
        else {

          try {
            //by default we'll use what was passed in
            newtmpcrF = tmpcrF;
            if (!sectionS.equals("")) {
              //section value
              //convert number of semesters to a number
              int numsemeI = 0;
              // Without a semester count, a credit of 1.0 or more is taken as two semesters and
              // anything below as one. A non-numeric count, or a count of zero, leaves the unsplit
              // credit in newtmpcrF because the code before it runs first.
              if (!numsemeS.equals("")) {
                //number val
                numsemeI = Integer.parseInt(numsemeS);
              }
              else {
                //default is 2 semesters for full year (1.0+) or one semester 4 half year (<1.0)
                if (tmpcrF >= 1) {
                  numsemeI = 2;
                }
                else {
                  numsemeI = 1;
                }
              }
              //credit per semester
              newtmpcrF = tmpcrF / (float) numsemeI;
            }
            else if (!halfYrS.equals("")) { //half year flag
              newtmpcrF = tmpcrF * (float) 0.5;
            }
            else { //full year
              //leave it as is
            }

          }
          catch (Exception computesemehalfyrcr) {
            System.out.println(
                "in method 'computecrscreditfloatval', exception computesemehalfyrcr is:  " +
                computesemehalfyrcr.toString());
            computesemehalfyrcr.printStackTrace();

          }

        } //end check for zero courses value
      } //end check of valid values
    }
    catch (Exception computehlfyrcr) {
      System.out.println(
          "in method 'computecrscreditfloatval', exception computehlfyrcr is:  " +
          computehlfyrcr.toString());
      computehlfyrcr.printStackTrace();

    }

    return newtmpcrF;

  }

  //get course informations
  HashMap getCoursesForPrinting(String districtS) {
    HashMap cHM = new HashMap();

    try {
      ResultSet cRS = null;
      //escape quotes so the district value cannot alter the query
      String safeDistrictS = (districtS == null) ? null : districtS.replace("'", "''");
      String queryS = "select distinct cogdfrom, cocorlocal, " +
          "cocredit, coschool, cosemesters from courses where (codistrict='" +
          safeDistrictS +
          "' or codistrict is null or codistrict='') and (cocomm not like '%O%' or cocomm is null) ";
      cRS = dlink.executeQuery(queryS, false);

      if ( (cRS != null) && cRS.first()) { //have items in recordset then copy
        do {
          String gdS = cRS.getString("cogdfrom");
          String courseS = cRS.getString("cocorlocal");
          String schS = cRS.getString("coschool");
          String credS = cRS.getString("cocredit");
          String numsemestersS = cRS.getString("cosemesters");
          if (gdS == null) {
            gdS = "";
          }
          gdS = gdS.trim();
          if (!gdS.equals("")) {
            if (gdS.length() < 2) {
              gdS = "0" + gdS;
            }
          }
          if (courseS == null) {
            courseS = "";
          }
          courseS = courseS.trim();

          if (schS == null) {
            schS = "";
          }
          schS = schS.trim();

          if (credS == null) {
            credS = "";
          }
          credS = credS.trim();

          //store in an internal hash data structure for later
          Vector infoV = new Vector(1, 1);
          infoV.addElement(credS);
          // The semester count is stored untrimmed. computecrscreditfloatval trims it before use.
          infoV.addElement(numsemestersS);
          cHM.put(gdS + courseS + schS, infoV);
        } while (cRS.next());
      } //end loop over every record in the recordset
    }
    catch (Exception getcrs) {
      getcrs.printStackTrace();
    }
    return cHM;
  } //end load of course data for printing

//--------------------------------------------------------------------
  /**
   * finds course-related info (group, honors, standard and priority)
   * for a given course/grade combo in the loaded courses vector
   * <br><br>returns a Vector containing (in order) the group, honors,
   * standard and priority codes
   * @param schedCourseNameS  the name of the course
   * @param schedGdS  the grade for which to get info
   * @return  if found, the group, honors, standard and priority codes for the given course
   * and grade combo, otherwise an empty vector
   */
  Vector getcrsinfomation(String schedCourseNameS, String schedGdS)
  {
    Vector crsinfoV = new Vector(1,1);
    try
    {
      if (schedCourseNameS == null) schedCourseNameS = "";
      schedCourseNameS = schedCourseNameS.trim();
      if (schedGdS == null) schedGdS = "";
      schedGdS = schedGdS.trim();
      // Both the course name and the grade must be non-blank after trimming, or an empty vector is
      // returned.
      if (schedCourseNameS.equals("") || schedGdS.equals("")) return crsinfoV;
      
      // An empty or missing course table means nothing is loaded yet, so an empty vector comes
      // back even if mcoursesV still holds rows.
      if (courseTable == null || courseTable.getRowCount() < 1) return crsinfoV;

      // The indices read below follow the row layout getCourses builds in record order without a
      // selection column: 0 grade, 2 course name, 4 honors (cocomm), 5 standard, 8 group and 9
      // priority.
      for (int nRowI = 0; nRowI < mcoursesV.size(); nRowI++)
      {
        Vector tmpV = (Vector) mcoursesV.elementAt(nRowI);
        if (tmpV == null) tmpV = new Vector(1,1);
        if (tmpV.size() >= 1)
        {
          String tmpCrsS = (String) tmpV.elementAt(2); //course name
          if (tmpCrsS == null) tmpCrsS = "";
          tmpCrsS = tmpCrsS.trim();
          // Both sides are trimmed first, so padding in the stored name does not stop a match.
          if (tmpCrsS.equals(schedCourseNameS)) //found our course
          {
            String tmpGradeS = (String) tmpV.elementAt(0);
            if (tmpGradeS == null) tmpGradeS = "";
            tmpGradeS = tmpGradeS.trim();
            // The first row matching both course and grade wins, and later duplicates are ignored.
            if (tmpGradeS.equals(schedGdS)) //found our course-grade combo
            {
              String schedGrpS = (String) tmpV.elementAt(8);
              if (schedGrpS == null) schedGrpS = "";
              schedGrpS = schedGrpS.trim();
              String schedHonS = (String) tmpV.elementAt(4);
              if (schedHonS == null) schedHonS = "";
              schedHonS = schedHonS.trim();
              String crsStdS = (String) tmpV.elementAt(5);
              if (crsStdS == null) crsStdS = "";
              crsStdS = crsStdS.trim();
              String crsPriS = (String) tmpV.elementAt(9);
              if (crsPriS == null) crsPriS = "";
              crsPriS = crsPriS.trim();
              // The order added here (group, honors, standard, priority) is the order callers get
              // back, and it differs from the column order in the row.
              crsinfoV.addElement(schedGrpS);
              crsinfoV.addElement(schedHonS);
              crsinfoV.addElement(crsStdS);
              crsinfoV.addElement(crsPriS);
              return crsinfoV;
            }// end if found tmpGradeS
          } //end if found tmpCrsS
        } //end if tmpV.size >= 1
      } //end for nrowi loop - courses vector rows
    } //end try
    catch (Exception getcrsinfoerr)
    {
      System.out.println("in method 'getcrsinfomation', exception getcrsinfoerr is:  " + getcrsinfoerr.toString());
      getcrsinfoerr.printStackTrace();
    }
    return crsinfoV;
  } //end of getcrsinfomation method

//--------------------------------------------------------------------
/**
 * Filters and manipulates the courses vector based upon the other given
 * parameters; orders by a given orderS

 * @param orderS
 *            the order, from most important to least important
 * @param getStdPriBool
 *            filter out non-standard courses
 * @param limitByGroupBool
 *            whether to limit courses by group
 * @param usegroupS
 *            the group to use, if applicable
 * @param addSelColBool
 *            used to indicate that this table has a selection column
 * @return a Vector of all of the courses matching the set criteria
 * @param useorigordBool  if true, use the order that records are read in,
 * if false, put the data in the order indicated by the headers in the table
 * @param table  the table whose columns decide the data order
 * @param headersV  the column headers, used when the table model has no columns
 */
  public Vector getCourses(
     String orderS,
     boolean getStdPriBool,
     boolean limitByGroupBool,
     String usegroupS,
     boolean addSelColBool,
     boolean useorigordBool,
     JTable table,
     Vector headersV)
  {
    Vector myCoursesV = new Vector(1,1);
    try
    {
      if (usegroupS == null) usegroupS = "";
      usegroupS = usegroupS.trim();
      // resoOkB marks that the master schedule query returned rows. resook2B is cleared at the
      // first rewind failure so later courses skip matching.
      boolean resoOkB = false, resook2B = true;
      ResultSet tmpresoRS = null;
      String inlistS = "";
      String yr1S = "";
      
      //use the school and district from the combo boxes in the queries
      String tmpschS = "";
      tmpschS = schoolC.getSelectedItem().toString();
      if (tmpschS == null) tmpschS = "";
      tmpschS = tmpschS.trim();
      // Only the text before the first space in the school combo item is used as the school value.
      // For example, "123 Central" gives "123".
      if (tmpschS.indexOf(" ",0) > -1)
      {
        try
        {
          tmpschS = tmpschS.substring(0,tmpschS.indexOf(" ",0));
          if (tmpschS == null) tmpschS = "";
          tmpschS = tmpschS.trim();
        }
        catch (Exception extractschex)
        {
          System.out.println("in 'getCourses()', exception extractschex is:  " + extractschex);
          System.out.println("school number will NOT be used in master schedule fetch query");
          tmpschS = "";
        }
      }
          String tdistS = "";
          tdistS = distC.getSelectedItem().toString();
          if (tdistS == null) tdistS = "";
          tdistS = tdistS.trim();
          
      //fetch the master schedule records for the selected year, district and school;
      //the result set is walked again for each course further on
      if (genCrsResoB)
      {
        String getcrsesS = "";
        yr1S = yrC.getSelectedItem().toString();
        if (yr1S == null) yr1S = "";
        yr1S = yr1S.trim();
        // distinct stops the same course, grade and comment from being counted twice during
        // matching.
        getcrsesS = "select distinct recourse,regrade ";
        if (showcommsBool) getcrsesS += ",recomments ";
        getcrsesS += ("from resource where reyear=? and " +
                      "redistrict = ? and " +
                      "reschool = ? "
                      );
        // With comments shown, rows are grouped by comment first and then by course and grade.
        if (!showcommsBool) getcrsesS += "order by recourse,regrade";
        else getcrsesS += "order by recomments,recourse,regrade";

        PreparedStatement ps = null;
        try
        {
          System.out.println("query to get master schedule records, in 'getCourses()':  " + getcrsesS);
          ps = dlink.prepareStatement(getcrsesS,false);
          ps.setString(1, yr1S);
          ps.setString(2, tdistS);
          ps.setString(3, tmpschS);
          tmpresoRS = ps.executeQuery();
        }
        catch (Exception getresoEx)
        {
          System.out.println("exception getresoEx is: " + getresoEx + " - in 'getCourses()'");
          System.out.println("getcrsesS is: " + getcrsesS);
          myDialog = new showDialog(thisPane,
                 "Unable to get master schedule records.\nProblem with the query.\nContact your system administrator !\n\nERROR:\n\n" + getresoEx.toString(),
                 true);
        }
        if (tmpresoRS == null)
        {
          myDialog = new showDialog(getContentPane(),
                  "No master schedule records found for your setup\n\nUnable to create courses listing from master schedule",
                  true);
        }
        else
        {
            try
            {
              // A result set with no first row is treated the same as no records, and resoOkB
              // stays false so no master schedule matching is done.
              if (tmpresoRS.first() == false)
              {
                myDialog = new showDialog(getContentPane(),
                    "FIRST REC:  No master schedule records found for your setup\n\nUnable to create courses listing from master schedule",
                    true);
              }
              else resoOkB = true;
            }
            catch (Exception getfirstresoex)
            {
              System.out.println("exception getfirstresoex is:  " + getfirstresoex.toString());
              myDialog = new showDialog(getContentPane(),
                      "Problem getting first master schedule record found for your setup\n\nUnable to create courses listing from master schedule.\n\nERROR:\n\n" + getfirstresoex.toString(),
                      true);
            }
        } //end else - result set exists

      }//end if genCrsResoB true
    try
    {
      String queryS = "select cogdfrom, cocorlocal, cocredit, cocomm, costd, "
        + "cosemesters, coperiods, cocorcode, cocorstate, cocorlocalnum, "
        + "coprereq1, coprereq2, coprereq3, coprereq4, cocategory, "
          + "cogroup, coschool, coyear, codistrict ";
      queryS +=        ("from courses where (codistrict=? or codistrict is null or codistrict='') "
                      + "and (coschool = ? or coschool='700' or "
                      + "coschool is null or coschool='') "
                      + "and (cogdfrom >= ? "
                      + "and cogdfrom <= ?) ");
      //courses assigned to school 700 are selected as well
      
      if (getStdPriBool) //only standard courses or courses with a numeric priority
      {
        // Standard codes '*', 'F' and 'M' pass this filter, and so does a single-digit priority
        // held in coprereq1.
        queryS += ("and (costd in('*','F','M') or coprereq1 in('0','1','2','3','4','5','6','7','8','9')) ");
      }
      // A null cocomm is listed outright, because NOT LIKE on a null value would leave the row
      // out.
      if (skipObsB) queryS += ("and (cocomm not like '%O%' or cocomm is null) ");
      boolean useGroupParamBool = false;
      // "ALL" as the group turns the group filter off even when limitByGroupBool is set.
      if (limitByGroupBool && !usegroupS.equals("ALL"))
      {
        queryS += (" and cogroup = ? ");
        useGroupParamBool = true;
      }
      // With an empty orderS, rows are sorted by course name and then grade.
      if (orderS.equals("")) queryS += " order by cocorlocal, cogdfrom";
      else queryS += " order by " + orderS;
      ResultSet coursesRS = null;

      PreparedStatement ps = null;
      try
      {
        System.out.println("in 'getCourses', query to select courses:  " + queryS);
        System.out.println("about to use above query to fetch course master records");
        ps = dlink.prepareStatement(queryS,false);
        ps.setString(1, tdistS);
        ps.setString(2, tmpschS);
        // The grade range is inclusive at both ends and compared as numbers. A null bound is
        // passed through as an empty string.
        ps.setInt(3, Functions.atoi(saveCourseGdFromS == null ? "" : saveCourseGdFromS.trim()));
        ps.setInt(4, Functions.atoi(saveCourseGdToS == null ? "" : saveCourseGdToS.trim()));
        // The group value is only bound when its placeholder was added, and it is always the fifth
        // parameter.
        if (useGroupParamBool) ps.setString(5, usegroupS);
        coursesRS = ps.executeQuery();
      }
      catch (Exception rsEx)
      {
        System.out.println("rsEx is: " + rsEx + " - in 'getCourses'");
        System.out.println("queryS is: " + queryS);
        myDialog = new showDialog(thisPane,
                "Unable to get course records.\nProblem with the query.\nContact your system administrator !\n\nERROR:\n\n"
                    + rsEx.toString(),
                true);
        return myCoursesV;
      }

      String gdS = "", courseNameS = "", commS = "", credS = "", stdS = "", semeS = "",
             pdS = "", stCodeS = "", stNameS = "", locNumS = "", priorS = "", seqS = "";
      String pr3S = "", pr4S = "", vcS = "", groupS = "", schS = "", recommentsS = "";
      int recNctI = 0; //num recs found - used for msg later in case no recs found
      boolean addToVecB = false;
      int tmpGdI = 0; //pad grade to 2 digits, 7 should be 07
      Vector defvecV = new Vector(1,1);
      boolean useTblModelBool = false;
      
      // defvecV holds one empty cell per column and serves as the template for each row in column
      // order.
      if (table.getModel().getColumnCount() > 0)
      {
        useTblModelBool = true; //use data from model table vs orig order
        //one empty string per table column
        for (int hI = 0; hI < table.getModel().getColumnCount(); hI++)
        {
          defvecV.addElement("");
        } //end hi table columns - column count
      }
      else //one empty string per header in the headers vector
      {
          for (int hI = 0; hI < headersV.size(); hI++) //headersV.size is number of columns
          {
            defvecV.addElement("");
          } //end hi headersV.size() - number of columns
      } //end else - table has no columns
      // adderI shifts every column index by one when the table's first column is the selection
      // column.
      int adderI = 0;
      if (addSelColBool) //table has selection column
      {
        adderI = 1;
        defvecV.addElement("");
      } //end if table has selection checkbox column
      
      //this could be a long process, let the user know
      try
      {
      if (coursesRS != null && coursesRS.first() == true)
      {
        // The wait message is shown only when at least one course record exists, and it is closed
        // once the loop ends.
        DisplayMessage dm = new DisplayMessage("Generating courses, please wait...");
        dm.setVisible(true);
        int chkcntI = 0;
        do
        {
          gdS = coursesRS.getString("cogdfrom");
          if (gdS == null) gdS = "";
          gdS = gdS.trim();
          tmpGdI = Functions.atoi(gdS);
          // Single-digit grades are padded to two characters. For example, "7" becomes "07", so
          // grades sort and match the same way as two-digit ones.
          if (tmpGdI < 10 && gdS.length() < 2)
          {
            do
            {
              gdS = "0" + gdS;
            } while(gdS.length() < 2);
          }
          courseNameS = coursesRS.getString("cocorlocal");
          if (courseNameS == null) courseNameS = "";
          courseNameS = courseNameS.trim();
          credS = coursesRS.getString("cocredit");
          if (credS == null) credS = "";
          credS = credS.trim();
          commS = coursesRS.getString("cocomm");
          if (commS == null) commS = "";
          commS = commS.trim();
          stdS = coursesRS.getString("costd");
          if (stdS == null) stdS = "";
          stdS = stdS.trim();
          semeS = coursesRS.getString("cosemesters");
          if (semeS == null) semeS = "";
          semeS = semeS.trim();
          pdS = coursesRS.getString("coperiods");
          if (pdS == null) pdS = "";
          pdS = pdS.trim();
          stCodeS = coursesRS.getString("cocorcode");
          if (stCodeS == null) stCodeS = "";
          stCodeS = stCodeS.trim();
          stNameS = coursesRS.getString("cocorstate");
          if (stNameS == null) stNameS = "";
          stNameS = stNameS.trim();
          locNumS = coursesRS.getString("cocorlocalnum");
          if (locNumS == null) locNumS = "";
          locNumS = locNumS.trim();
          priorS = coursesRS.getString("coprereq1");
          if (priorS == null) priorS = "";
          priorS = priorS.trim();
          seqS = coursesRS.getString("coprereq2");
          if (seqS == null) seqS = "";
          seqS = seqS.trim();
          pr3S = coursesRS.getString("coprereq3");
          if (pr3S == null) pr3S = "";
          pr3S = pr3S.trim();
          pr4S = coursesRS.getString("coprereq4");
          if (pr4S == null) pr4S = "";
          pr4S = pr4S.trim();
          vcS = coursesRS.getString("cocategory");
          if (vcS == null) vcS = "";
          vcS = vcS.trim();
          groupS = coursesRS.getString("cogroup");
          if (groupS == null) groupS = "";
          groupS = groupS.trim();
          schS = coursesRS.getString("coschool");
          if (schS == null) schS = "";
          schS = schS.trim();
          
          //match master schedule records on course name and grade
          
          addToVecB = true;
          chkcntI++;
          Vector commentsV = new Vector(1,1);
          // With no master schedule check, this single entry gives the course exactly one row.
          // When comments are shown, that row's comment column holds the course name.
          commentsV.addElement(courseNameS); //place holder, used if no master schedule records are checked
          
          if (genCrsResoB && resoOkB && resook2B == true) //just make sure we got good resources before we start
          {
              //go back to the first master schedule record for each course
              try
              {
                // The inner loop below walks the master schedule result set to its end for every
                // course, so it has to be moved back to the first row before each course. first()
                // needs a scrollable result set.
                if (tmpresoRS != null) tmpresoRS.first();
                else
                {
                  resook2B = false;
                  // chkcntI counts courses, so this dialog only comes up while the first course is
                  // processed and not once for every course.
                  if (chkcntI < 2)
                  {
                    myDialog = new showDialog(getContentPane(),
                      "Problem getting master schedule records - NULL",
                      true);
                  }
                }
              }
              catch (Exception checkfirstresoex)
              {
                System.out.println("exception checkfirstresoex in method 'getCourses' is:  " + checkfirstresoex.toString());
                if (chkcntI < 2)
                {
                  myDialog = new showDialog(getContentPane(),
                      "Problem going to first master schedule record.\n\nERROR:\n\n" + checkfirstresoex.toString(),
                      true);
                }
                resook2B = false;
              }
            
            if (resook2B)
            {
              // Once master schedule records are in use, a course is listed only if a record with
              // the same course name and grade is found.
              addToVecB = false; //until proved otherwise
              String myresocrsS = "";
              String myresogdS = "";
              commentsV = new Vector(1,1);
              do
              {
                myresocrsS = tmpresoRS.getString("recourse");
                if (myresocrsS == null) myresocrsS = "";
                myresocrsS = myresocrsS.trim();
                myresogdS = tmpresoRS.getString("regrade");
                if (myresogdS == null) myresogdS = "";
                myresogdS = myresogdS.trim();
                // The grade compared here is the padded one, so a master schedule grade must be
                // stored as two digits, such as "07", to match.
                if (myresogdS.equals(gdS) && myresocrsS.equals(courseNameS))
                {
                  if (!showcommsBool)
                  {
                    commentsV.addElement(myresocrsS);
                    addToVecB = true;
                    // Without comments, one match is enough: the course gets a single row and the
                    // scan stops.
                    break;
                  } //end if showcommsBool false
                  else
                  {
                    //only add if not already added
                    recommentsS = tmpresoRS.getString("recomments");
                    if (recommentsS == null) recommentsS = "";
                    recommentsS = recommentsS.trim();
                    // With comments on, every distinct comment for this course and grade becomes
                    // its own row. Repeated comments are kept only once.
                    if (!commentsV.contains(recommentsS)) commentsV.addElement(recommentsS);
                    addToVecB = true;
                  } //end else - show comments true
                } //end if found resource match for this grade and course
                
                
              } while (tmpresoRS.next() == true);
            } //end if resook2B true
          } //end if genCrsResoB true
          
          //end get master schedule resources for this course
          
          if (addToVecB)
          {
            for (int cI = 0; cI < commentsV.size(); cI++)
            {
              recommentsS = "";
              if (showcommsBool)
              {
                recommentsS = (commentsV.elementAt(cI)).toString();
                if (recommentsS == null) recommentsS = "";
                recommentsS = recommentsS.trim();
              }
              // recNctI counts rows actually added, so it stays zero when every course was dropped
              // by the master schedule match.
              recNctI++;

              //one row per entry in commentsV
              Vector colV;
              if (useorigordBool) //use order that records are read in
              {
                colV = new Vector(1,1);
                // In record order, the selection cell comes first, then grade, comment and course
                // name, matching the indices used by getcrsinfomation.
                if (addSelColBool) colV.addElement("");
                colV.addElement(gdS);
                colV.addElement(recommentsS);
                colV.addElement(courseNameS);
                colV.addElement(credS);
                colV.addElement(commS);
                colV.addElement(stdS);
                colV.addElement(semeS);
                colV.addElement(pdS);
                colV.addElement(groupS);
                colV.addElement(priorS);
                colV.addElement(seqS);
                colV.addElement(pr3S);
                colV.addElement(pr4S);
                colV.addElement(vcS);
                colV.addElement(stCodeS);
                colV.addElement(stNameS);
                colV.addElement(locNumS);
                colV.addElement(schS);
              }
              else //use column data and order
              {
                // Cloning the template gives each row its own cells, and columns that no value is
                // placed in stay as empty strings.
                colV = (Vector) defvecV.clone();
                //place each value in the column found by getCourseTableColNumber
                colV.setElementAt(gdS,getCourseTableColNumber(useTblModelBool,"GD",table,headersV) + adderI);
                colV.setElementAt(recommentsS,getCourseTableColNumber(useTblModelBool,"COMMENTS",table,headersV) + adderI);
                colV.setElementAt(courseNameS,getCourseTableColNumber(useTblModelBool,"COURSE NAME",table,headersV) + adderI);
                colV.setElementAt(credS,getCourseTableColNumber(useTblModelBool,"CR",table,headersV) + adderI);
                colV.setElementAt(commS,getCourseTableColNumber(useTblModelBool,"HON",table,headersV) + adderI);
                colV.setElementAt(stdS,getCourseTableColNumber(useTblModelBool,"STD",table,headersV) + adderI);
                colV.setElementAt(semeS,getCourseTableColNumber(useTblModelBool,"SEM",table,headersV) + adderI);
                colV.setElementAt(pdS,getCourseTableColNumber(useTblModelBool,"PDS",table,headersV) + adderI);
                colV.setElementAt(groupS,getCourseTableColNumber(useTblModelBool,"GRP",table,headersV) + adderI);
                colV.setElementAt(priorS,getCourseTableColNumber(useTblModelBool,"PRI",table,headersV) + adderI);
                colV.setElementAt(seqS,getCourseTableColNumber(useTblModelBool,"SEQ",table,headersV) + adderI);
                colV.setElementAt(pr3S,getCourseTableColNumber(useTblModelBool,"PR3",table,headersV) + adderI);
                colV.setElementAt(pr4S,getCourseTableColNumber(useTblModelBool,"PR4",table,headersV) + adderI);
                colV.setElementAt(vcS,getCourseTableColNumber(useTblModelBool,"VC",table,headersV) + adderI);
                colV.setElementAt(stCodeS,getCourseTableColNumber(useTblModelBool,"ST CD",table,headersV) + adderI);
                colV.setElementAt(stNameS,getCourseTableColNumber(useTblModelBool,"STATE COURSE",table,headersV) + adderI);
                colV.setElementAt(locNumS,getCourseTableColNumber(useTblModelBool,"LOC NO",table,headersV) + adderI);
                colV.setElementAt(schS,getCourseTableColNumber(useTblModelBool,"SCH",table,headersV) + adderI);
              }
                // The row added to the result is a clone of colV.
                myCoursesV.addElement((Vector) colV.clone());
            } //end for cI commentsV loop
          } //end if add this course
        } while (coursesRS.next() == true);
        try
        {
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }
        catch (Exception closedmex) {}
        try
        {
          // The master schedule result set is only closed on this path, after all courses have
          // been walked.
          tmpresoRS.close();
          tmpresoRS = null;
        }
        catch (Exception closeresors) {}
        // This message also covers courses that were found but none matched a master schedule
        // record.
        if (recNctI < 1)
        {
          String msg = "No courses were found for:\n\n";
          msg += ("Grade Range:  " + saveCourseGdFromS + "  to  " + saveCourseGdToS + "\n");
          if (skipObsB) msg += "Skipped Obsolete courses\n";
          else msg += "Included Obsolete courses\n";
          myDialog = new showDialog(thisPane,
                  msg,
                  true);
        }
      } //end if coursesRS.first() - course records exist
      else //no course master records
      {
          String msg = "No courses were found for:\n\n";
          msg += ("Grade Range:  " + saveCourseGdFromS + "  to  " + saveCourseGdToS + "\n");
          if (skipObsB) msg += "Skipped Obsolete courses\n";
          else msg += "Included Obsolete courses\n";
          myDialog = new showDialog(thisPane,
                  msg,
                  true);
      } //end else - no course master records for these criteria
          
      } //end outer try
      catch (Exception processRSEx)
      {
        System.out.println("processRSEx is: " + processRSEx.toString() + " - in 'getSchools'");
        myDialog = new showDialog(thisPane,
                "Unable to get courses from course master.\nPossible problem with the query.\nContact your system administrator !\n\nERROR:\n\n" + processRSEx.toString());
      } //end outer try catch
    } //end try
    catch (Exception coursesEx)
    {
      System.out.println("in 'getCourses', exception coursesEx is:  " + coursesEx.toString());
        myDialog = new showDialog(thisPane,
               "Unable to retrieve the courses,\ncontact your system administrator !\n\nERROR:\n\n" + coursesEx.toString(), true);
    }
    //load selection list with courses
    Selection2.removeAll(); //remove stuff already in Selection2 GUI
    // Each list entry is a whole row vector.
    Selection2.setListData(myCoursesV);
    return myCoursesV;
  }
  catch (Exception getcoursesex)
  {
    System.out.println("in 'getCourses()', exception getcoursesex is:  " + getcoursesex.toString());
    myDialog = new showDialog(getContentPane(),
          "Problem generating courses listing.\n\nERROR:\n\n" + getcoursesex.toString(),
          true);
    return myCoursesV;
  }
  }

  /**
   * 'getSetupValuesFromFile' reads in the users preference from a file that was previously saved
   * to the mutli purpose file.
   */
  void getSetupValuesFromFile() {
    try {
      // userselCntI counts the non-empty year slots read below; it is reset on every call, so once
      // yearsetBool is true it stays 0 because the year block is skipped.
      userselCntI = 0;
      // Years are read only on the first call; yearsetBool stays true afterwards, so later calls
      // reload grades and flags but keep the year fields and userselCntI as they were set here.
      if (!yearsetBool) {
        try { savestuYrS = mp.getPreference("scCorReq","stuyear"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (savestuYrS == null) { savestuYrS = ""; }
        savestuYrS = savestuYrS.trim();
        String saveyrS = savestuYrS;
        // The scheduling year from the database overrides the saved "stuyear" preference; the
        // saved value is kept only as a fallback when that lookup throws.
        try {
        	scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
        	savestuYrS = sy.getSchoolYear();
        	sy = null;
        }
        catch (Exception getyr) { savestuYrS = saveyrS; getyr.printStackTrace();}
        if (savestuYrS == null) { savestuYrS = ""; }
        savestuYrS = savestuYrS.trim();

        try { saveYr1S = mp.getPreference("scCorReq","year1"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (saveYr1S == null) { saveYr1S = ""; }
        saveYr1S = saveYr1S.trim();
        // Only year1 falls back to the student year when nothing was saved, so a fresh setup
        // starts with one selected year; year2 to year5 stay empty.
        if (saveYr1S.equals("")) { saveYr1S = savestuYrS; }
        if (!saveYr1S.equals("")) { userselCntI++; }
        try { saveYr2S = mp.getPreference("scCorReq","year2"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (saveYr2S == null) { saveYr2S = ""; }
        saveYr2S = saveYr2S.trim();
        if (!saveYr2S.equals("")) { userselCntI++; }
        try { saveYr3S = mp.getPreference("scCorReq","year3"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (saveYr3S == null) { saveYr3S = ""; }
        saveYr3S = saveYr3S.trim();
        if (!saveYr3S.equals("")) { userselCntI++; }
        try { saveYr4S = mp.getPreference("scCorReq","year4"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (saveYr4S == null) { saveYr4S = ""; }
        saveYr4S = saveYr4S.trim();
        if (!saveYr4S.equals("")) { userselCntI++; }
        try { saveYr5S = mp.getPreference("scCorReq","year5"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (saveYr5S == null) { saveYr5S = ""; }
        saveYr5S = saveYr5S.trim();
        if (!saveYr5S.equals("")) { userselCntI++; }
      }
      yearsetBool = true;

      try { saveStuGdFromS = mp.getPreference("scCorReq","stugdfrom"); }
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (saveStuGdFromS == null) { saveStuGdFromS = ""; }
      saveStuGdFromS = saveStuGdFromS.trim();

      try { saveStuGdToS = mp.getPreference("scCorReq","stugdto"); }
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (saveStuGdToS == null) { saveStuGdToS = ""; }
      saveStuGdToS = saveStuGdToS.trim();

      try { saveCourseGdFromS = mp.getPreference("scCorReq","crsgdfrom"); }
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (saveCourseGdFromS == null) { saveCourseGdFromS = ""; }
      saveCourseGdFromS = saveCourseGdFromS.trim();

      try { saveCourseGdToS = mp.getPreference("scCorReq","crsgdto"); }
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (saveCourseGdToS == null) { saveCourseGdToS = ""; }
      saveCourseGdToS = saveCourseGdToS.trim();

      String myInclSpecS = "";
      try {myInclSpecS = mp.getPreference("scCorReq","inclspec");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (myInclSpecS == null) myInclSpecS = "";
      myInclSpecS = myInclSpecS.trim();
      // Missing or blank "inclspec" means include special ed; only a stored value other than
      // "true" turns it off.
      if (myInclSpecS.equals("")) myInclSpecS = "true";
      if (myInclSpecS.equals("true")) {
        inclSpecEdB = true;
      } else {
        inclSpecEdB = false;
      }

      String myInclLeaveS = "";
      try {myInclLeaveS = mp.getPreference("scCorReq","inclleave");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (myInclLeaveS == null) myInclLeaveS = "";
      myInclLeaveS = myInclLeaveS.trim();
      // Same default as "inclspec": leave students are included unless a non-"true" value was
      // saved.
      if (myInclLeaveS.equals("")) myInclLeaveS = "true";
      if (myInclLeaveS.equals("true")) {
        inclLeaveB = true;
      } else {
        inclLeaveB = false;
      }

      String mSkipObsS = "";
      try {mSkipObsS = mp.getPreference("scCorReq","skipobs");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      // Unlike the other flags, a null here already means "true", and an empty value is also
      // treated as "true", so skipping is on unless "false" or some other text was saved.
      if (mSkipObsS == null) mSkipObsS = "true";
      mSkipObsS = mSkipObsS.trim();
      if (mSkipObsS.equals("")) mSkipObsS = "true";
      if (mSkipObsS.equals("true")) {
        skipObsB = true;
      } else {
        skipObsB = false;
      }
      //Should we just show Special Education Students
      String myInclSpecOnlyS = "";
      try {myInclSpecOnlyS = mp.getPreference("scCorReq","inclspeconly");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (myInclSpecOnlyS == null) myInclSpecOnlyS = "";
      myInclSpecOnlyS = myInclSpecOnlyS.trim();
      // Here a missing value means false, since there is no blank-to-"true" default as on the
      // flags above.
      if (myInclSpecOnlyS.equals("true")) {
        inclSpecEdOnlyB = true;
      } else {
        inclSpecEdOnlyB = false;
      }
      // Special-ed-only is forced off whenever special ed is excluded, so a stored
      // "inclspeconly=true" can never survive alongside "inclspec=false".
      if (!inclSpecEdB) inclSpecEdOnlyB = false;

      //Should courses be generated from reso
      String myGenCrsesFromResoS = "";
      try {myGenCrsesFromResoS = mp.getPreference("scCorReq","coursefromreso");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (myGenCrsesFromResoS == null) myGenCrsesFromResoS = "";
      myGenCrsesFromResoS = myGenCrsesFromResoS.trim();
      // Defaults to false when the preference is absent or blank.
      if (myGenCrsesFromResoS.equals("true")) {
        genCrsResoB = true;
      } else {
        genCrsResoB = false;
      }

      //Should we just show the students with requests
      String showreqonlyS = "";
      try {showreqonlyS = mp.getPreference("scCorReq","showrequonly");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (showreqonlyS == null) showreqonlyS = "";
      showreqonlyS = showreqonlyS.trim();
      // Showing only students with requests defaults to on when nothing was saved.
      if (showreqonlyS.equals("")) { showreqonlyS = "true"; }
      if (showreqonlyS.equals("true")) {
        showrequestsonlyB = true;
      } else {
        showrequestsonlyB = false;
      }

      // The "useschnum" preference is written by writeSetupToFile but never read back here; the
      // flag is always reset to false.
      useschnumBool =  false;

  	  String showcommS = "";
	  try { showcommS = mp.getPreference("scCorReq","showmschedcomms"); }
	  catch (Exception getsetup) {  }
	  if (showcommS == null) { showcommS = ""; }
	  showcommS = showcommS.trim();
	  if (showcommS.equals("")) { showcommS = "false"; }
	  if (showcommS.equals("true")) { showcommsBool = true; }
	  else { showcommsBool = false; }
    }
    catch (Exception getSetupEx) {
    	  System.out.println("in 'getSetupValuesFromFile', Exception getSetupEx is:  " + getSetupEx);
      System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
    }
  }

  /**
   * "writeSetupToFile" saves the user selections to multi purpose preference file.
   *
   */
  void writeSetupToFile(PAMSComboBox yrC, JList myYrL, PAMSComboBox distC, PAMSComboBox schoolC,
		  PAMSComboBox stugdFromC, PAMSComboBox stugdToC, PAMSComboBox coursegdFromC, PAMSComboBox coursegdToC,
		  JRadioButton inclSpecEdCB, JRadioButton inclLeaveCB, JRadioButton skipObsCB,
      JRadioButton inclSpecEdOnlyCB, JRadioButton genCrsesFromResoCB, JRadioButton usecrsschnumCB) {
    // Every value is normalised to a trimmed, non-null string before saving, so
    // getSetupValuesFromFile reads back "" rather than null for empty selections.
    try {
      savestuYrS = (String)yrC.getSelectedItem();
      if (savestuYrS == null) { savestuYrS = ""; }
      savestuYrS = savestuYrS.trim();

      int listSizeI = myYrL.getModel().getSize();
      int selCntI = 0, ndexI;
      // All five slots are cleared first, so slots for years that were deselected are saved as ""
      // and not left over from an earlier save.
      saveYr1S = ""; saveYr2S = ""; saveYr3S = ""; saveYr4S = ""; saveYr5S = "";
      ListModel lm = myYrL.getModel();

      // Selected years fill slots 1 to 5 in list order; any selections after the fifth are
      // ignored.
      for (ndexI=0; ndexI<listSizeI; ndexI++) {
        if (myYrL.isSelectedIndex(ndexI)) {
          selCntI++;
          if (selCntI == 1) {
            saveYr1S = (lm.getElementAt(ndexI)).toString();
            if (saveYr1S == null) { saveYr1S = ""; }
            saveYr1S = saveYr1S.trim();
          }
          else if (selCntI == 2) {
            saveYr2S = (lm.getElementAt(ndexI)).toString();
            if (saveYr2S == null) { saveYr2S = ""; }
            saveYr2S = saveYr2S.trim();
          }
          else if (selCntI == 3) {
            saveYr3S = (lm.getElementAt(ndexI)).toString();
            if (saveYr3S == null) { saveYr3S = ""; }
            saveYr3S = saveYr3S.trim();
          }
          else if (selCntI == 4) {
            saveYr4S = (lm.getElementAt(ndexI)).toString();
            if (saveYr4S == null) { saveYr4S = ""; }
            saveYr4S = saveYr4S.trim();
          }
          else if (selCntI == 5) {
            saveYr5S = (lm.getElementAt(ndexI)).toString();
            if (saveYr5S == null) { saveYr5S = ""; }
            saveYr5S = saveYr5S.trim();
          }
        }
      }

      saveDistS = (String)distC.getSelectedItem();
      if (saveDistS == null) { saveDistS = ""; }
      saveDistS = saveDistS.trim();

      saveSchoolS = (String)schoolC.getSelectedItem();
      if (saveSchoolS == null) { saveSchoolS = ""; }
      saveSchoolS = saveSchoolS.trim();
      // Only the text before the first space is saved, so a combo entry such as "12 Central High"
      // is stored as "12".
      int spaceLocI = -1;
      spaceLocI = saveSchoolS.indexOf(" ",0);
      if (spaceLocI > -1) {
        saveSchoolS = saveSchoolS.substring(0, spaceLocI);
      }

      // The same "first word only" rule as for the school applies to all four grade values.
      saveStuGdFromS = "";
      try {
        // getSelectedItem() may return null, and then toString() throws; the catch logs it and the
        // field keeps the "" set just above.
        saveStuGdFromS = stugdFromC.getSelectedItem().toString();
        if (saveStuGdFromS == null) { saveStuGdFromS = ""; }
        saveStuGdFromS = saveStuGdFromS.trim();
        spaceLocI = -1;
        spaceLocI = saveStuGdFromS.indexOf(" ",0);
        if (spaceLocI > -1) {
          saveStuGdFromS = saveStuGdFromS.substring(0, spaceLocI);
        }
      }
      catch (Exception stufrgdEx) {
    	  System.out.println("in 'writeSetupToFile', Exception stufrgdEx is:  " + stufrgdEx);
        System.out.println("Unable to get FROM grade out of combo");
      }

      saveStuGdToS = "";
      try {
        saveStuGdToS = stugdToC.getSelectedItem().toString();
        if (saveStuGdToS == null) { saveStuGdToS = ""; }
        saveStuGdToS = saveStuGdToS.trim();
        spaceLocI = -1;
        spaceLocI = saveStuGdToS.indexOf(" ",0);
        if (spaceLocI > -1) {
          saveStuGdToS = saveStuGdToS.substring(0, spaceLocI);
        }
      }
      catch (Exception stutogdEx) {
    	  System.out.println("in 'writeSetupToFile', Exception stutogdEx is:  " + stutogdEx);
        System.out.println("Unable to get number of TO grade out of combo");
      }

      saveCourseGdFromS = "";
      try {
        saveCourseGdFromS = coursegdFromC.getSelectedItem().toString();
        if (saveCourseGdFromS == null) { saveCourseGdFromS = ""; }
        saveCourseGdFromS = saveCourseGdFromS.trim();
        spaceLocI = -1;
        spaceLocI = saveCourseGdFromS.indexOf(" ",0);
        if (spaceLocI > -1) {
          saveCourseGdFromS = saveCourseGdFromS.substring(0, spaceLocI);
        }
      }
      catch (Exception cfrgdEx) {
    	  System.out.println("in 'writeSetupToFile', Exception cfrgdEx is:  " + cfrgdEx);
        System.out.println("Unable to get FROM grade out of combo");
      }

      saveCourseGdToS = "";
      try {
        saveCourseGdToS = coursegdToC.getSelectedItem().toString();
        if (saveCourseGdToS == null) { saveCourseGdToS = ""; }
        saveCourseGdToS = saveCourseGdToS.trim();
        spaceLocI = -1;
        spaceLocI = saveCourseGdToS.indexOf(" ",0);
        if (spaceLocI > -1) {
          saveCourseGdToS = saveCourseGdToS.substring(0, spaceLocI);
        }
      }
      catch (Exception togdEx) {
    	  System.out.println("in 'writeSetupToFile', Exception togdEx is:  " + togdEx);
        System.out.println("Unable to get number of TO grade out of combo");
      }

      inclSpecEdB = inclSpecEdCB.isSelected();
      inclSpecEdOnlyB = inclSpecEdOnlyCB.isSelected();
      inclLeaveB = inclLeaveCB.isSelected();
      skipObsB = skipObsCB.isSelected();
      genCrsResoB = genCrsesFromResoCB.isSelected();
      // This reads the field showrequonlyCB, not a parameter, so that field must be set before
      // this call; usecrsschnumCB is used for the "useschnum" value instead.
      showrequestsonlyB = showrequonlyCB.isSelected();
      useschnumBool = usecrsschnumCB.isSelected();

      // A failure part way through this block leaves the earlier keys written and the later ones
      // unchanged.
      try {
        mp.setPreference("scCorReq","stuyear",savestuYrS);
        mp.setPreference("scCorReq","year1",saveYr1S);
        mp.setPreference("scCorReq","year2",saveYr2S);
        mp.setPreference("scCorReq","year3",saveYr3S);
        mp.setPreference("scCorReq","year4",saveYr4S);
        mp.setPreference("scCorReq","year5",saveYr5S);
        mp.setPreference("scCorReq","dist",saveDistS);
        mp.setPreference("scCorReq","school",saveSchoolS);
        mp.setPreference("scCorReq","stugdfrom",saveStuGdFromS);
        mp.setPreference("scCorReq","stugdto",saveStuGdToS);
        mp.setPreference("scCorReq","crsgdfrom",saveCourseGdFromS);
        mp.setPreference("scCorReq","crsgdto",saveCourseGdToS);
        mp.setPreference("scCorReq","inclspec",String.valueOf(inclSpecEdB));
        mp.setPreference("scCorReq","inclleave",String.valueOf(inclLeaveB));
        mp.setPreference("scCorReq","skipobs",String.valueOf(skipObsB));
        mp.setPreference("scCorReq","inclspeconly",String.valueOf(inclSpecEdOnlyB));
        mp.setPreference("scCorReq","coursefromreso",String.valueOf(genCrsResoB));
        mp.setPreference("scCorReq","showrequonly",String.valueOf(showrequestsonlyB));
        mp.setPreference("scCorReq","useschnum",String.valueOf(useschnumBool));
  	    // showcommsBool is not taken from any control here, so it saves whatever value was last
  	    // loaded or set elsewhere.
  	    mp.setPreference("scCorReq","showmschedcomms",String.valueOf(showcommsBool));
      }
      catch (Exception setcomp) { setcomp.printStackTrace(); }
    }
    catch (Exception saveInfoEx) {
    	System.out.println("in 'writeSetupToFile', Exception saveInfoEx is:  " + saveInfoEx);
    }
  }

  /**
   * "updateControls" takes in the users save preferences (from "getSetupValuesFromFile")
   * and sets them back in to the appropriate controls as saved by the user from the
   * option screen.  If no value, default to first one in list so we don't return NULL values.
   *
   */
  void updateControls(PAMSComboBox yrC, JList myYrL, PAMSComboBox distC, PAMSComboBox schoolC,
		  PAMSComboBox stugdFromC, PAMSComboBox stugdToC, PAMSComboBox coursegdFromC, PAMSComboBox coursegdToC,
		  JRadioButton inclSpecEdCB, JRadioButton inclLeaveCB, JRadioButton skipObsCB,
      JRadioButton inclSpecEdOnlyCB, JRadioButton genCrsesFromResoCB, JRadioButton showcommsCB) {
    try {
      // The year list is rebuilt and its selection cleared before other controls are restored.
      setYrListSelectable();
      myYrsList.clearSelection();
      myYrsList.setListData(setmyYrListValues(yrList));

      // A blank saved value selects the first entry, so the combo never stays with no selection;
      // setSelectedIndex(0) on an empty combo throws, which is caught and logged.
      if (!savestuYrS.equals("")) { setComboValueFromFile(yrC, savestuYrS); }
      else {
        try { yrC.setSelectedIndex(0); }
        catch (Exception stuyrSetEx) {
        	System.out.println("Exception stuyrSetEx is:  " + stuyrSetEx);
        }
      }

      if (!saveStuGdFromS.equals("")) { setComboValueFromFile(stugdFromC, saveStuGdFromS);}
      else {
        try { stugdFromC.setSelectedIndex(0); }
        catch (Exception stufromEx) { System.out.println("Exception stufromEx is:  " + stufromEx); }
      }

      if (!saveStuGdToS.equals("")) { setComboValueFromFile(stugdToC, saveStuGdToS); }
      else {
        try { stugdToC.setSelectedIndex(0); }
        catch (Exception stutoEx) {
        	System.out.println("Exception stutoEx is:  " + stutoEx);
        }
      }

      if (!saveCourseGdFromS.equals("")) { setComboValueFromFile(coursegdFromC, saveCourseGdFromS); }
      else {
        try { coursegdFromC.setSelectedIndex(0); }
        catch (Exception crsfromEx) { System.out.println("Exception crsfromEx is:  " + crsfromEx); }
      }

      if (!saveCourseGdToS.equals("")) { setComboValueFromFile(coursegdToC, saveCourseGdToS); }
      else {
        try { coursegdToC.setSelectedIndex(0); }
        catch (Exception crstoEx) { System.out.println("Exception crstoEx is:  " + crstoEx); }
      }

      if (inclSpecEdB) inclSpecEdCB.setSelected(true);
      else inclSpecEdCB.setSelected(false);

      if (inclSpecEdOnlyB) inclSpecEdOnlyCB.setSelected(true);
      else inclSpecEdOnlyCB.setSelected(false);

      if (inclLeaveB) inclLeaveCB.setSelected(true);
      else inclLeaveCB.setSelected(false);

      if (skipObsB) skipObsCB.setSelected(true);
      else skipObsCB.setSelected(false);

      if (genCrsResoB) genCrsesFromResoCB.setSelected(true);
      else genCrsesFromResoCB.setSelected(false);

      if (showrequestsonlyB) showrequonlyCB.setSelected(true);
      else showrequonlyCB.setSelected(false);

  	  // This must run before the reso check below, which may clear it again.
  	  if (showcommsBool) showcommsCB.setSelected(true);
	    else showcommsCB.setSelected(false);
  	  // Comments only apply when courses are generated from reso, so the box is cleared and
  	  // disabled whenever that option is off, overriding the restored value.
  	  if (!genCrsResoB) {
  		  showcommsCB.setSelected(false);
  		  showcommsCB.setEnabled(false);
  	  }
  	  else { showcommsCB.setEnabled(true); }
    }
    catch (Exception setOptionsEx) {
    	System.out.println("in 'updateControls', Exception setOptionsEx is:  " + setOptionsEx.toString());
      System.out.println("Unable to set the options from the file");
      myDialog = new showDialog(setupDialog.getContentPane(),
			 "Unable to update controls from setup.\n\nERROR:\n\n"+setOptionsEx.toString(), true);
    }
  }

  /**
   * Selects the combo entry whose leading token equals setValueS, falling back to index 0 when
   * nothing matches or an error occurs.
   */
  void setComboValueFromFile(PAMSComboBox myCombo, String setValueS) {
    //remember that the string in the combo may have a description
    //following the value separated by a space, so try to
    //account for this when checking for a match
    try {
      // Starts at -1 because the loop increments before testing, so the first item checked is
      // index 0.
      int nxtNdexI = -1;
      String tmpValS = "";
      boolean matchFoundBool = false;
      do {
        nxtNdexI++;
        // Items past the end stop the loop with no match; the index then equals the item count and
        // is reset to 0 below, so an unmatched value selects the first item.
        if (nxtNdexI < myCombo.getItemCount()) {
          //test the combo value
          tmpValS = (String) myCombo.getItemAt(nxtNdexI);
          if (tmpValS == null) {
            tmpValS = "";
          }
          tmpValS = tmpValS.trim();
          //see if there is a space in the value
          //if there is use the substring as the actual value for
          //matching
          int spaceLocI = -1;
          // Only the text before the first space is compared, so "A1 Algebra" matches setValueS
          // "A1". The match is exact and case sensitive.
          spaceLocI = tmpValS.indexOf(" ", 0);
          if (spaceLocI > -1) {
            //use the left substring ending just before the first space
            tmpValS = tmpValS.substring(0, spaceLocI);
          }
          //compare with setValueS
          if (tmpValS.equals(setValueS)) {
            matchFoundBool = true;
          }
        }
        else {
          //we went past the edge, no match really exists, just exit
          matchFoundBool = true;
        }
      }
      while (!matchFoundBool);

      //now we should know where to set the index, however, if some error occurred we
      //may not know, so make sure its not < 0 and not > item count -1 (final position)
      if (nxtNdexI < 0) {
        nxtNdexI = 0;
      }
      // Also covers an empty combo: the index becomes 0, and setSelectedIndex(0) on an empty combo
      // is left to the catch below.
      if (nxtNdexI > (myCombo.getItemCount() - 1)) {
        nxtNdexI = 0;
      }
      try {
        myCombo.setSelectedIndex(nxtNdexI);
      } catch (Exception setComboEx) {
        System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
        myCombo.setSelectedIndex(0);
      }
    } catch (Exception setComboEx) {
      try {
        myCombo.setSelectedIndex(0);
      } catch (Exception vendsetEx) {
        System.out.println("unable to correctly set the combo in the setup's combo box");
      }
    }
  }

  void getStdPriSetupValuesFromFile() {
    try {
      String selloadS = "";
      try {
        // Each key is read on its own, so one failed read leaves only that option false while the
        // rest still load. A missing key, null or any text other than "true" after trimming counts
        // as false.
        selloadS = mp.getPreference("scCorReq_stdprimary", "selcourse");
      } catch (Exception getpref) {
        // The stack trace is printed only when mp is null; other read errors are silently treated
        // as false.
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (selloadS == null) {
        selloadS = "";
      }
      selloadS = selloadS.trim();
      if (selloadS.equals("true")) {
        selloadBool = true;
      } else {
        selloadBool = false;
      }

      String stdAllS = "";
      try {
        stdAllS = mp.getPreference("scCorReq_stdprimary", "stdall");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (stdAllS == null) {
        stdAllS = "";
      }
      stdAllS = stdAllS.trim();
      if (stdAllS.equals("true")) {
        stdAllBool = true;
      } else {
        stdAllBool = false;
      }

      String stdFemS = "";
      try {
        stdFemS = mp.getPreference("scCorReq_stdprimary", "stdfem");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (stdFemS == null) {
        stdFemS = "";
      }
      stdFemS = stdFemS.trim();
      if (stdFemS.equals("true")) {
        stdFemBool = true;
      } else {
        stdFemBool = false;
      }

      String stdMaleS = "";
      try {
        stdMaleS = mp.getPreference("scCorReq_stdprimary", "stdmale");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (stdMaleS == null) {
        stdMaleS = "";
      }
      stdMaleS = stdMaleS.trim();
      if (stdMaleS.equals("true")) {
        stdMaleBool = true;
      } else {
        stdMaleBool = false;
      }

      String pri0to1S = "";
      try {
        pri0to1S = mp.getPreference("scCorReq_stdprimary", "pri0to1");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (pri0to1S == null) {
        pri0to1S = "";
      }
      pri0to1S = pri0to1S.trim();
      if (pri0to1S.equals("true")) {
        pri0to1Bool = true;
      } else {
        pri0to1Bool = false;
      }

      String pri2to5S = "";
      try {
        pri2to5S = mp.getPreference("scCorReq_stdprimary", "pri2to5");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (pri2to5S == null) {
        pri2to5S = "";
      }
      pri2to5S = pri2to5S.trim();
      if (pri2to5S.equals("true")) {
        pri2to5Bool = true;
      } else {
        pri2to5Bool = false;
      }

      String pri6to9S = "";
      try {
        pri6to9S = mp.getPreference("scCorReq_stdprimary", "pri6to9");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (pri6to9S == null) {
        pri6to9S = "";
      }
      pri6to9S = pri6to9S.trim();
      if (pri6to9S.equals("true")) {
        pri6to9Bool = true;
      } else {
        pri6to9Bool = false;
      }
    } catch (Exception getSetupEx) {
      System.out.println("in 'getStdPriSetupValuesFromFile', Exception getSetupEx is:  " + getSetupEx);
      System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
    }
  }

  void writeStdPriSetupToFile(JRadioButton stdAll,
                              JRadioButton stdFem,
                              JRadioButton stdMale,
                              JRadioButton pri0to1,
                              JRadioButton pri2to5,
                              JRadioButton pri6to9) {
    try {
      // The fields are updated from the buttons before saving, so they match the screen even if
      // the write fails. selloadBool is not taken from any button and is saved as it currently
      // stands.
      stdAllBool = stdAll.isSelected();
      stdFemBool = stdFem.isSelected();
      stdMaleBool = stdMale.isSelected();
      pri0to1Bool = pri0to1.isSelected();
      pri2to5Bool = pri2to5.isSelected();
      pri6to9Bool = pri6to9.isSelected();
      try {
        // Values are stored as "true" or "false", which is the form getStdPriSetupValuesFromFile
        // reads back.
        mp.setPreference("scCorReq_stdprimary", "selcourse", String.valueOf(selloadBool));
        mp.setPreference("scCorReq_stdprimary", "stdall", String.valueOf(stdAllBool));
        mp.setPreference("scCorReq_stdprimary", "stdfem", String.valueOf(stdFemBool));
        mp.setPreference("scCorReq_stdprimary", "stdmale", String.valueOf(stdMaleBool));
        mp.setPreference("scCorReq_stdprimary", "pri0to1", String.valueOf(pri0to1Bool));
        mp.setPreference("scCorReq_stdprimary", "pri2to5", String.valueOf(pri2to5Bool));
        mp.setPreference("scCorReq_stdprimary", "pri6to9", String.valueOf(pri6to9Bool));
      } catch (Exception writeEx) {
        System.out.println("in 'writeStdPriSetupToFile', Exception writeEx is:  " + writeEx);
      }
    } catch (Exception saveInfoEx) {
      System.out.println("in 'writeStdPriSetupToFile', Exception saveInfoEx is:  " + saveInfoEx);
    }
  }

  /**
   * Sets all six buttons from the fields loaded earlier. A null button ends the method at that
   * point, leaving later buttons unchanged, and opens a dialog on setupDialog, which must
   * therefore be non-null.
   */
  void updateStdPriControls(JRadioButton stdAll,
                            JRadioButton stdFem,
                            JRadioButton stdMale,
                            JRadioButton pri0to1,
                            JRadioButton pri2to5,
                            JRadioButton pri6to9) {
    try {
      if (stdAllBool) {
        stdAll.setSelected(true);
      } else {
        stdAll.setSelected(false);
      }
      if (stdFemBool) {
        stdFem.setSelected(true);
      } else {
        stdFem.setSelected(false);
      }
      if (stdMaleBool) {
        stdMale.setSelected(true);
      } else {
        stdMale.setSelected(false);
      }
      if (pri0to1Bool) {
        pri0to1.setSelected(true);
      } else {
        pri0to1.setSelected(false);
      }
      if (pri2to5Bool) {
        pri2to5.setSelected(true);
      } else {
        pri2to5.setSelected(false);
      }
      if (pri6to9Bool) {
        pri6to9.setSelected(true);
      } else {
        pri6to9.setSelected(false);
      }
    } catch (Exception setOptionsEx) {
      System.out.println("in 'updateStdPriControls', Exception setOptionsEx is:  " + setOptionsEx.toString());
      System.out.println("Unable to set the options from the file");
      myDialog = new showDialog(setupDialog.getContentPane(),
                                "Unable to update controls from setup.\n\nERROR:\n\n" + setOptionsEx.toString(),
                                true);
    }
  }

  /**
   * builds five consecutive school years (two two-digit years, e.g. "0708"),
   * starting one year before schoolYear, and remembers the year following
   * schoolYear in savestuYrS if that is still empty
   * @return Vector
   */
  Vector getStuYears() {
    // Returns five entries when schoolYear is well formed, e.g. "0910" gives "0809", "0910",
    // "1011", "1112", "1213". If schoolYear is null or shorter than two characters, the list is
    // empty and the error dialog is shown.
    Vector yrsV = new Vector(1, 1);
    try {
      boolean useNextYrBool = false;
      int lastyr = 0;

      // The first two digits of schoolYear give the starting year; values below 12 are lifted by
      // 100 so that years past 99 stay ordered after earlier ones, e.g. "0910" gives 109, and
      // minus one gives 108.
      lastyr = Integer.parseInt(schoolYear.substring(0, 2));
      if (lastyr < 12){
        lastyr = lastyr + 100;
      }
      //start a year earlier so that the valid entries wouldn't start with the one
      //from schoolYear
      lastyr = lastyr - 1;

      for (int yearIdx = 0; yearIdx < 5; yearIdx++) {
        // Wraps the two-digit year back into 0..99, so 108 becomes 8 and is padded below to "08",
        // and 99 followed by 100 becomes "99" then "00".
        if (lastyr >= 100){
          lastyr = lastyr - 100;
        }
        //with this value we append a leading zero(s)
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        //get to 2 digits long
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stuyear = "0" + stuyear;
        }
        //now the 'next' year part
        int nextyr = lastyr + 1;
        if (nextyr >= 100){
          nextyr = nextyr - 100;
        }
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        //get to 2 digits long
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;

        if (stuyear == null) {
          stuyear = "";
        }
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        // savestuYrS is set only once, from the entry directly after the one equal to schoolYear,
        // and only while it is still empty. If schoolYear is never matched, or is the last of the
        // five, it stays unchanged. A null savestuYrS throws here and ends the list early.
        if (useNextYrBool && savestuYrS.equals("")){
          savestuYrS = stuyear;
        }
        // The flag is set for the next pass only, so the entry after the match is what lands in
        // savestuYrS.
        if (stuyear.equals(this.schoolYear)){
          useNextYrBool = true;
        }
        else {
          useNextYrBool = false;
        }
        lastyr++;
      }
    } catch (Exception getstuyrserr) {
      System.out.println("in method 'getStuYears' of scCorReq.java, exception 'getstuyrserr' is:  " +
                         getstuyrserr.toString());
      myDialog = new showDialog(setupDialog.getContentPane(),
                                "Unable to create the list of years for the\nyear selection box.\n\nERROR:\n\n" +
                                getstuyrserr.toString());
    }
    return yrsV;
  }

  /**
   * this gets the years and then sets the text for the radio buttons
   * of the same name
   * @return Vector
   */
  Vector getSelYears() {
    Vector yrsV = new Vector(1, 1);
    try {
      // Starts from the year saved by getStuYears, so that method must have filled savestuYrS
      // first; if it is null or not numeric, no buttons are updated and the error dialog appears.
      int lastyr = Integer.parseInt(savestuYrS.substring(0, 2));
      if (lastyr < 12){
        lastyr = lastyr + 100;
      }

      // Exactly four years, one for each of yr1RB to yr4RB, all of which must be non-null. Only
      // the first is left selected.
      for (int yearIdx = 0; yearIdx < 4; yearIdx++) {
        if (lastyr >= 100){
          lastyr = lastyr - 100;
        }
        //with this value we append a leading zero(s)
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        //get to 2 digits long
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stuyear = "0" + stuyear;
        }
        //now the 'next' year part
        int nextyr = lastyr + 1;
        if (nextyr >= 100){
          nextyr = nextyr - 100;
        }
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        //get to 2 digits long
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;

        if (stuyear == null) {
          stuyear = "";
        }
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        String pyrS = "Print Year:  " + stuyear;
        if (yearIdx == 0) {
          this.yr1RB.setText(pyrS);
          this.yr1RB.setSelected(true);
        } else {
          if (yearIdx == 1) {
            this.yr2RB.setText(pyrS);
            this.yr2RB.setSelected(false);
          } else {
            if (yearIdx == 2) {
              this.yr3RB.setText(pyrS);
              this.yr3RB.setSelected(false);
            } else {
              if (yearIdx == 3) {
                this.yr4RB.setText(pyrS);
                this.yr4RB.setSelected(false);
              }
            }
          }
        }
        lastyr++;
      }
    } catch (Exception getselyrserr) {
      System.out.println("in method 'getSelYears' of scCorReq.java, " +
                         "exception 'getselyrserr' is:  " +
                         getselyrserr.toString());
      myDialog = new showDialog(setupDialog.getContentPane(),
                                "Unable to create selection years.\n\nERROR:\n\n" + getselyrserr.toString());
    }
    return yrsV;

  }

  /**
   * Wires each letter, digit and dash button to DoBottom with its own character, and wires the
   * navigation, quit and clear buttons. It then places the buttons in the keyboard rows. If
   * anything fails, a dialog reports that the keyboard could not be shown, and any listeners
   * already added stay in place.
   */
  private void AlphaLookBoxer() {
    /*
     * This method uses the action listener to define what the alphabet
     * and numeric buttons do (search the course list), and what the
     * transcript, master schedule, courses, quit and clear buttons do,
     * then adds the buttons to the keyboard rows.
     */
    try  { 
      Ab.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('A');
          }
        });


      Bb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('B');
          }
        });

      Cb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('C');
          }
        });

      Db.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('D');
          }
        });

      Eb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('E');
          }
        });

      Fb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('F');
          }
        });

      Gb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('G');
          }
        });

      Hb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('H');
          }
        });

      Ib.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('I');
          }
        });

      Jb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('J');
          }
        });

      Kb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('K');
          }
        });

      Lb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('L');
          }
        });

      Mb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('M');
          }
        });

      Nb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('N');
          }
        });

      Ob.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('O');
          }
        });

      Pb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('P');
          }
        });

      Qb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('Q');
          }
        });

      Rb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('R');
          }
        });

      Sb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('S');
          }
        });

      Tb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('T');
          }
        });

      Ub.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('U');
          }
        });

      Vb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('V');
          }
        });

      Wb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('W');
          }
        });

      Xb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('X');
          }
        });

      Yb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('Y');
          }
        });

      Zb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('Z');
          }
        });


      Dashb.addActionListener(
        new ActionListener() {  

          public void actionPerformed( ActionEvent ae)   {
            DoBottom('-');
          }
        });


      tscriptb.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            // Each field is null-checked and trimmed before the values are passed on to the
            // transcript workstation, together with the saved student year.
            String mydistS = scCorReq.this.stuDistT.getText();
            if(mydistS == null)mydistS = "";
            mydistS = mydistS.trim();

            String myschS = scCorReq.this.stuSchoolT.getText();
            if(myschS == null)myschS = "";
            myschS = myschS.trim();

            String mysidS = scCorReq.this.sidnoT.getText();
            if(mysidS == null)mysidS = "";
            mysidS = mysidS.trim();

            new trTranscriptWorkstation(scCorReq.this.master,mydistS,myschS,savestuYrS,mysidS,true);

          }
        });

      mastSchedb.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            try {
              String mydistS = scCorReq.this.stuDistT.getText();
              if(mydistS == null)mydistS = "";
              mydistS = mydistS.trim();

              String myschS = scCorReq.this.stuSchoolT.getText();
              if(myschS == null)myschS = "";
              myschS = myschS.trim();

              new reMastEditor(master,savestuYrS,mydistS,myschS,true);
            } catch (Exception mastSchedEx) {
              mastSchedEx.printStackTrace();
              System.out.println("unable to show master schedule program, exception mastSchedEx is:  " + mastSchedEx.toString());
              myDialog = new showDialog(thisPane   // parentcontainer
                                       ,"Unable to run the master schedule program!\n\nERROR:\n\n"+mastSchedEx.toString() //showS
                                       ,true);
            }
          }
        });

      coursesb.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
              
            try{
              new scCorCatalog(master);
              
            } catch (Exception corcatEx) {
              System.out.println("unable to show master schedule program, exception corcatEx is:  " + corcatEx.toString());
              myDialog = new showDialog(thisPane   // parentcontainer
                                       ,"Unable to run the course catalog program!\n\nERROR:\n\n"+corcatEx.toString() //showS
                                       ,true);
            }
          }
        });

      studentb.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
          }
        });


      QUITb.addActionListener(
        new ActionListener() {  

          // closeall() runs before the closing help box is shown, and the frame is hidden and
          // disposed only after that box returns or fails.
          public void actionPerformed( ActionEvent ae)   {
            closeall();
            scu = new scUtility();
            try {

              // A failure to read or show the closing help text is reported in a dialog but does
              // not stop the window from closing.
              String readin = scu.readFile("[helpscCorReqClosingStatements]");
              scu.showRedBox(this
                ,readin
                ,"Load Requests Post Information  02/28/2004"
                ,400 // default width pixels
                ,400 // default height pixels
                ,true
                ,true);
            } catch (Exception showseplaceredboxex) {
              System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
              new showDialog(thisPane,"Unable to show the 'red box' help screen.\n\nERROR:\n\n"+showseplaceredboxex.toString(),true);
            }

            try {
              scu = null;
            } catch (Exception closescu){ }

            thisFrame.setVisible(false);
            thisFrame.dispose();
          }
        });


      CLEARb.addActionListener(
        new ActionListener() {  

          // Puts the search back to its starting state: counter -1 and StartLineB -1 become 0 on
          // the next key, and the matched letters are emptied. It also shows the first row.
          public void actionPerformed( ActionEvent ae)   {
            counter = -1;
            StartLineB = -1;
            BoxFormerCheck = "";
            MultipleCount = 0;
            justCleared = true;
            scrollRowToTop(courseTable,0);
          }
       }
      );


      N0b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            // Unlike the other keys, an exception from the '0' key is swallowed here.
            try {
              DoBottom('0');
            } catch (Exception exc){ }
          }
        });


      N1b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('1');
          }
        });


      N2b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('2');
          }
        });

      N3b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('3');
          }
        });


      N4b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('4');
          }
        });


      N5b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('5');
          }
        });


      N6b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('6');
          }
        });


      N7b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('7');
          }
        });


      N8b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('8');
          }
        });


      N9b.addActionListener(
        new ActionListener() {  
          public void actionPerformed( ActionEvent ae)   {
            DoBottom('9');
          }
        });

      TopAlphaClick2.add(Ab);
      TopAlphaClick2.add(Bb);
      TopAlphaClick2.add(Cb);
      TopAlphaClick2.add(Db);
      TopAlphaClick2.add(Eb);
      TopAlphaClick2.add(Fb);
      TopAlphaClick2.add(Gb);
      TopAlphaClick2.add(Hb);
      TopAlphaClick2.add(Ib);
      TopAlphaClick2.add(Jb);
      TopAlphaClick2.add(Kb);
      TopAlphaClick2.add(Lb);
      TopAlphaClick2.add(Mb);
      TopAlphaClick2.add(Nb);
      TopAlphaClick2.add(Ob);
      TopAlphaClick2.add(Pb);
      TopAlphaClick2.add(Qb);
      TopAlphaClick2.add(Rb);
      TopAlphaClick2.add(Sb);
      TopAlphaClick2.add(Tb);
      TopAlphaClick2.add(Ub);
      TopAlphaClick2.add(Vb);
      TopAlphaClick2.add(Wb);
      TopAlphaClick2.add(Xb);

      // Y, Z, the dash and the digits go in the middle row, after A to X in the top row.
      MidAlphaClick.add(Yb);
      MidAlphaClick.add(Zb);
      MidAlphaClick.add(Dashb);
      MidAlphaClick.add(N0b);
      MidAlphaClick.add(N1b);
      MidAlphaClick.add(N2b);
      MidAlphaClick.add(N3b);
      MidAlphaClick.add(N4b);
      MidAlphaClick.add(N5b);
      MidAlphaClick.add(N6b);
      MidAlphaClick.add(N7b);
      MidAlphaClick.add(N8b);
      MidAlphaClick.add(N9b);

      // studentb and CLEARb get listeners but are not added to any keyboard row here.
      BtmAlphaClick2.add(tscriptb);
      BtmAlphaClick2.add(mastSchedb);
      BtmAlphaClick2.add(coursesb);

      BtmAlphaClick2.add(QUITb);

    } catch (Exception alphaEx) {
      System.out.println("in 'AlphaLookerBoxer', exception alphaEx is:  " + alphaEx);
      myDialog = new showDialog(getContentPane()                // parent
                               ,"Unable to display the courses alpha keyboard" // message
                               ,true);
    }

  }

  /**
   * Handles one keyboard key: finds the first course row whose searched column starts with the
   * typed character and scrolls that row to the top. CLEARb.doClick() runs first, so counter and
   * StartLineB are -1 and BoxFormerCheck is empty on entry. After counter++ and the StartLineB
   * loop, both start at 0, so the scan always begins at row 0 and compares character 0 of the
   * column.
   */
  public void DoBottom(char TargetLetter){
    char  Compared;
    String Compare;

    // ---------------------------------------------------------------------------
    Compared = ' ';
    Compare = "";

    boolean checked = false;
    CLEARb.doClick();

    // copy the course table rows into the selection list
    try {
      int rowCnt = this.courseTable.getRowCount();
      int colCnt = this.courseTable.getColumnCount();

      Vector rowsV = new Vector(1,1);
      for (int nextRowCntI = 0; nextRowCntI < rowCnt; nextRowCntI++){
        Vector colsV = new Vector(1,1);
        for (int nextColCntI = 0; nextColCntI < colCnt; nextColCntI++) {
          colsV.addElement((String)this.courseTable.getValueAt(nextRowCntI,nextColCntI));
        }
        rowsV.addElement(colsV);
      }
      // removeAll() only removes child components. setListData is what replaces the rows.
      Selection2.removeAll();
      Selection2.setListData(rowsV);

    } catch (Exception createCourseVectorEx){
      System.out.println("in 'DoBottom', Exception createCourseVectorEx is:  " + createCourseVectorEx);
      System.out.println("no rows will be in the vector");

    }
    // ---------------------------------------------------------------------------

    String Letter = TurnString(TargetLetter);
    counter++;
    while (StartLineB < 0){
      StartLineB++;
    }

    maxRow = Selection2.getModel().getSize();
    int firstCommaPosI = 0;
    int secondCommaPosI = 0;
    int currCommaIndexI = 0;
    int colPosFoundI = 0;
    int lastCommaPosI = 0;
    // Any negative column index falls back to column 2 as the searched column.
    if(this.tableHeadLastClickedI < 0){
      tableHeadLastClickedI = 2;
    }
    String colStringS = "";
    boolean commaPosNotFound = true;
    for( int i = StartLineB; i < maxRow; ++i ) {

      Selection2.setSelectedIndex( i );          // select row...

      Object temp = Selection2.getSelectedValue();
      if(temp != null){
        Compare = new String(temp.toString());      // get row as string

        colPosFoundI = -1;
        currCommaIndexI = Compare.indexOf(",",0);

        // pick out the text of the searched column from the row string
        if(currCommaIndexI > -1){
          currCommaIndexI = -1;
          commaPosNotFound = true;
          do{
            colPosFoundI++;
            firstCommaPosI = Compare.indexOf(",",currCommaIndexI + 1);
            if(tableHeadLastClickedI == colPosFoundI){//at the searched column now
              if(tableHeadLastClickedI > 0){
                if(lastCommaPosI > -1){
                  colStringS = Compare.substring(lastCommaPosI + 1,firstCommaPosI);
                }else{
                  colStringS = Compare.substring(1,Compare.length());
                }
              }else{
                colStringS = Compare.substring(1,firstCommaPosI);
              }
              commaPosNotFound = false;
            }else{
              currCommaIndexI = firstCommaPosI;
            }
            lastCommaPosI = firstCommaPosI;
          }while(commaPosNotFound);
        }else{
          // A row with no comma has a single column, so everything after the '[' is taken. For one
          // column this keeps the closing ']', which the ']' checks below skip over.
          colStringS = Compare.substring(1,Compare.length());
        }



        if(colStringS == null)colStringS = "";
        colStringS = colStringS.trim();

        // counter indexes the character being matched. When the column is exactly counter long,
        // the last character is compared instead. When its length differs in any other way, the
        // search stops without moving.
        if(colStringS.length() > counter){
          Compared = colStringS.charAt(counter);
        }else if(!colStringS.equals("")){
           if(colStringS.length() != counter)return; //diff length, i.e. first letter but diff letter to follow.
           if(counter == 0){
            Compared = colStringS.charAt(0);
           }else{
            Compared = colStringS.charAt(counter - 1);
           }

        }
        // '[', ']' and ',' come from the Vector's string form, not from course text, so they never
        // count as a match. Because the test is >=, the scan stops at the first row whose
        // character sorts at or after the key. That only finds the right place if the rows are in
        // ascending order on the searched column.
        if((Compared >= TargetLetter) && (Compared != '[') && (Compared != ']') && (Compared != ',')) {
          if(StartLineB > 0){
            // This branch needs StartLineB > 0, meaning a search that continues from an earlier
            // match. It extends the match only when the earlier letters still agree and the
            // current character equals the key exactly.
            if ((BoxFormerCheck.equals(colStringS.substring(0,counter))) && (Compared == TargetLetter)) {
              try{
                Selection2.setSelectedIndex( i );
                int k = i;
                if (k < maxRow) {
                  scrollRowToTop(courseTable,k);

                }else{
                  scrollRowToTop(courseTable,maxRow -16);
                }

              } catch (Exception exc){ }
              BoxFormerCheck = BoxFormerCheck + Letter;
              StartLineB = i;
              return;
            }else{
              try{
                if(counter > 0){
                  counter = 0;
                  BoxFormerCheck = Letter;
                  MultipleCount = 0;
                  // i-- together with continue makes the loop look at the same row again, now with
                  // counter 0, so the search restarts on the first character from this row.
                  i--;
                  StartLineB = i;
                  continue;

                }else{

                  try{//there is no match
                    Selection2.setSelectedIndex( i );
                    if(i < maxRow){

                      scrollRowToTop(courseTable,i);
                    }else{
                      scrollRowToTop(courseTable,maxRow - 16);
                    }
                  } catch (Exception exc){ }
                  StartLineB = i;
                  return;
                }
              } catch (Exception exc){
                System.out.println("problem searching for next row, resetting to top of courses list");
                System.out.println("exception 'exc' is:  " + exc);
                try{
                    Selection2.setSelectedIndex( 0 );
                    scrollRowToTop(courseTable,0);
                    continue;

                } catch (Exception exc2){
                  return;
                }

              }
            }
          }else{

            //keep searching till you find it or a match that is greater, finishing search either way
            try{
              int k = 0;
              // If the first such row already sorts past the key, no row starts with it. Clear is
              // clicked so the state resets and the list is left where it was, instead of jumping
              // to an unrelated row.
              if((Compared > TargetLetter) && (Compared != '[') && (Compared != ']') && (Compared != ',')) {
                CLEARb.doClick();
                return;

              }else{
                Selection2.setSelectedIndex( i );
                k = i;
                this.resetLineBool = true;
                if (k < maxRow) {
                  scrollRowToTop(courseTable,k);
                }else{
                  scrollRowToTop(courseTable,maxRow);
                }
              }


            } catch (Exception exc){ }


            // Only after a real match does the typed letter join BoxFormerCheck and StartLineB
            // move to the matched row, so the next key would continue from there.
            if(resetLineBool){
              BoxFormerCheck = BoxFormerCheck + Letter;
              Selection2.setSelectedIndex( i );
              StartLineB = i;
            }
            return;

          }
        }else{

          if((Compared  == '[') || (Compared  == ']') || (Compared  == ',')){
            // do nothing;
          }else{
            // Reaching the last row without a match resets every search field exactly as the clear
            // button does, and shows the top of the list.
            if(i >= maxRow-1){
                Selection2.setSelectedIndex( 0 );
                counter = -1;
                StartLineB = -1;
                BoxFormerCheck = "";
                MultipleCount = 0;
                justCleared = true;
                scrollRowToTop(courseTable,0);
                return;
            }else{


              // When the row no longer shares the letters matched so far, the search falls back to
              // the first character and looks at this row again.
              if(!(BoxFormerCheck.equals(colStringS.substring(0,counter)))){

                counter = 0;
                i--;
                StartLineB = i;
                BoxFormerCheck = "";
              }else{
                StartLineB = i;
              }
            }

          }

        }
      }
    }


  }

  /**
   * Scrolls the table so that row ends up at the top of the viewport. It first scrolls to a row
   * further down, at most the last row, and then back to row. The second scroll only needs to
   * bring row into view, which leaves it at the top edge. Scroll failures, such as a row outside
   * the table, are ignored.
   */
  private void scrollRowToTop(JTable table,int row){
    int rowsInTable = table.getRowCount();
    int r = row;
    // The table must sit directly inside a JViewport (a scroll pane). Any other parent makes this
    // cast throw ClassCastException.
    JViewport vp = (JViewport)courseTable.getParent();
    // This is the viewport height in pixels, and the line below uses it as the distance to
    // overshoot.
    int visRows = vp.getHeight();
    if(row + (visRows -1) > rowsInTable){
      r = rowsInTable -1;
    }else{
      r = row + (visRows -1);
    }

    try {
      makeRowVisible(table,r);
    } catch (Exception exc){ }
    try {
      makeRowVisible(table,row);
    } catch (Exception exc){ }
  }

  /**
   * Scrolls the table so that the row's first cell, including cell spacing, becomes visible.
   */
  private void makeRowVisible(JTable table,int row)
  {
    Rectangle cellRect = table.getCellRect(row, 0, true);
    if (cellRect != null)
    {
      table.scrollRectToVisible(cellRect);
    }
  }

	/**
	 * Digits, A to Z and space map to themselves, with lower-case letters folded to upper case, so
	 * 'b' and 'B' both give "B". Any other char gives "", which drops it when results are
	 * concatenated.
	 */
	String TurnString(char symbol)
	{
		String returnedString;
		
		switch(symbol)
		{
			case '1' : {returnedString = "1"; break;}
			case '2' : {returnedString = "2"; break;}
			case '3' : {returnedString = "3"; break;}
			case '4' : {returnedString = "4"; break;}
			case '5' : {returnedString = "5"; break;}
			case '6' : {returnedString = "6"; break;}
			case '7' : {returnedString = "7"; break;}
			case '8' : {returnedString = "8"; break;}
			case '9' : {returnedString = "9"; break;}
			case '0' : {returnedString = "0"; break;}
			
			case 'a' :
			case 'A' : {returnedString = "A"; break;}
		
			case 'b' :
			case 'B' : {returnedString = "B"; break;}
		
			case 'c' :
			case 'C' : {returnedString = "C"; break;}
			
			case 'd' :
			case 'D' : {returnedString = "D"; break;}
			
			case 'e' :
			case 'E' : {returnedString = "E"; break;}
			
			case 'f' :
			case 'F' : {returnedString = "F"; break;}
			
			case 'g' :
			case 'G' : {returnedString = "G"; break;}
			
			case 'h' :
			case 'H' : {returnedString = "H"; break;}
			
			case 'i' :
			case 'I' : {returnedString = "I"; break;}
			
			case 'j' :
			case 'J' : {returnedString = "J"; break;}
			
			case 'k' :
			case 'K' : {returnedString = "K"; break;}
			
			case 'l' :
			case 'L' : {returnedString = "L"; break;}
			
			case 'm' :
			case 'M' : {returnedString = "M"; break;}
			
			case 'n' :
			case 'N' : {returnedString = "N"; break;}
			
			case 'o' :
			case 'O' : {returnedString = "O"; break;}
			
			case 'p' :
			case 'P' : {returnedString = "P"; break;}
			
			case 'q' :
			case 'Q' : {returnedString = "Q"; break;}
			
			case 'r' :
			case 'R' : {returnedString = "R"; break;}
			
			case 's' :
			case 'S' : {returnedString = "S"; break;}
			
			case 't' :
			case 'T' : {returnedString = "T"; break;}
			
			case 'u' :
			case 'U' : {returnedString = "U"; break;}
			
			case 'v' :
			case 'V' : {returnedString = "V"; break;}
			
			case 'w' :
			case 'W' : {returnedString = "W"; break;}
			
			case 'x' :
			case 'X' : {returnedString = "X"; break;}
			
			case 'y' :
			case 'Y' : {returnedString = "Y"; break;}
			
			case 'z' :
			case 'Z' : {returnedString = "Z"; break;}
			
			case ' ' : {returnedString = " "; break;}
			
			default :
			{
				returnedString = "";
			}
		}
		
		return returnedString;
	}

	/**
	 * Returns the value of a single decimal digit, e.g. '7' gives 7. Any other char gives -1, so
	 * callers must check for a negative result.
	 */
	private int TurnNumber(char numberText)
	{
		int returnedNumber;
		
		switch(numberText)
		{
			case '1' : {returnedNumber = 1; break;}
			case '2' : {returnedNumber = 2; break;}
			case '3' : {returnedNumber = 3; break;}
			case '4' : {returnedNumber = 4; break;}
			case '5' : {returnedNumber = 5; break;}
			case '6' : {returnedNumber = 6; break;}
			case '7' : {returnedNumber = 7; break;}
			case '8' : {returnedNumber = 8; break;}
			case '9' : {returnedNumber = 9; break;}
			case '0' : {returnedNumber = 0; break;}
			
			default : {returnedNumber = -1; break;}				
		}
		
		return returnedNumber;
	}

	final void clearReqScreen()
	{
		try
		{
			// The wait cursor is only restored on success; if an exception reaches the catch, the
			// frame keeps the wait cursor.
			this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			// On the first call there is no scroll pane yet, so nothing is removed before the
			// table is built.
			if(reqScrollPane!=null)
			{
				reqTablePanel.remove(reqScrollPane);
			}

			// The blank table must be rebuilt before createRequestTable reads reqBlankTable.
			this.clearBlankReqTable();		  
			createRequestTable(reqBlankTable);
			
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		catch(Exception clearScnEx)
		{
			System.out.println("in 'clearReqScreen', Exception clearScnEx is:  " + clearScnEx);
		}
	}

	final void clearCourseScreen()
	{
		try
		{
			this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			if(courseScrollPane!=null)
			{
				courseScrollPanel.remove(courseScrollPane);
			}

			this.clearBlankCourseTable();		  
			createCourseTable(courseBlankTable);
			
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		catch(Exception clearScnEx)
		{
			System.out.println("in 'clearCourseScreen', Exception clearScnEx is:  " + clearScnEx);
		}
	}

	void clearBlankReqTable()
	{
		try
		{
			
		    // One blank row with a cell per header, so an empty header list gives a single row
		    // with no cells.
		    Vector dummyV = new Vector(1,1);
			
			int numCols = reqTableHeadersV.size();
			
			for(int ii=0; ii < numCols; ++ii)
			{
				dummyV.addElement(" ");
			}
			
			// A new Vector is made each time rather than cleared, so a table built from the old
			// one keeps its data.
			reqBlankTable = new Vector(1,1);
			reqBlankTable.addElement(dummyV);
		}
		catch(Exception clearEx)
		{
			System.out.println("in 'clearBlankReqTable', Exception clearEx is:  " + clearEx);
		}
	}

    void createRequestTable(Vector tablesInfoV) {
        try {
            //delete old version table
            if (reqScrollPane != null) {
                // Only the old scroll pane is removed; reqTablePanel must already exist, and on
                // the first call reqTable must already exist too, since it is cleared below.
                reqTablePanel.remove(reqScrollPane);
            }

            // The previous table's data is cleared before a new JTable with its own model takes
            // its place.
            reqTable.removeAll(); //remove old table data
            reqTablePanel.revalidate();
            reqTablePanel.repaint();

            //create new table model with 'reqTableHeadersV' as column
            //   names and 'tablesInfoV' as data
            requestModel = new requestLoadModel(tablesInfoV,
                        reqTableHeadersV, tablesInfoV.size(),
                        reqTableHeadersV.size());

            //use 'requestModel' for the new 'reqTable'
            reqTable = new JTable(requestModel);

            //columns that get tooltip renderers
            TableColumn creditCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("CR"));
            TableColumn nameCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("STUDENT REQUEST"));
            TableColumn yrCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("YR"));
            TableColumn commsCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("COMMENT"));
            TableColumn grpCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("T"));
            TableColumn gdCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("G"));
            TableColumn halfCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("H"));
            TableColumn honCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("HON"));
            TableColumn stdCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("S"));
            TableColumn priCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("P"));
            TableColumn errCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("ER"));
            TableColumn altCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("ALT"));
            TableColumn sectionCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("SECT"));
            TableColumn semesterCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("C"));
            TableColumn teaCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("TEA"));
            TableColumn teaidCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("TEA ID"));
            // tooltip descriptions for table columns
            DefaultTableCellRenderer commrend = new DefaultTableCellRenderer();
            commrend.setToolTipText("schedule records's comments value - sccomments");
            commsCol.setCellRenderer(commrend);
            DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
            rend1.setToolTipText("schedule records's course name - sccor");
            nameCol.setCellRenderer(rend1);
            DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
            rend2.setToolTipText("schedule record's grade (from courses master) - scgrade");
            gdCol.setCellRenderer(rend2);
            DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
            rend3.setToolTipText("schedule record's error code - scscherr");
            errCol.setCellRenderer(rend3);
            DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
            rend4.setToolTipText("schedule record's year - scyear");
            yrCol.setCellRenderer(rend4);
            DefaultTableCellRenderer rend5 = new DefaultTableCellRenderer();
            rend5.setToolTipText("schedule record's group code - CLICK to VIEW groups (from courses master) - cogroup");
            grpCol.setCellRenderer(rend5);
            DefaultTableCellRenderer rend6 = new DefaultTableCellRenderer();
            rend6.setToolTipText("schedule record's honors code - CLICK to VIEW codes (from courses master) - cocomm");
            honCol.setCellRenderer(rend6);
            DefaultTableCellRenderer rend7 = new DefaultTableCellRenderer();
            rend7.setToolTipText("schedule half year flag - CLICK to enter 1/2 YEAR FLAG - schalfyear");
            halfCol.setCellRenderer(rend7);
            DefaultTableCellRenderer rend8 = new DefaultTableCellRenderer();
            rend8.setToolTipText("courses standard code - (from courses master) - costd");
            stdCol.setCellRenderer(rend8);
            DefaultTableCellRenderer rend9 = new DefaultTableCellRenderer();
            rend9.setToolTipText("courses primary code - (from courses master) - copriority");
            priCol.setCellRenderer(rend9);
            DefaultTableCellRenderer rend10 = new DefaultTableCellRenderer();
            String alttipS = "<html><body>ALTERNATE COURSE CODE - <br><br> EXAMPLE:<br><br>Code the primary course as `A1`<br>Code the first alternate course as `A2`"
                    + "<br>Code the second altername course as 'A3`<br>(scchar5)"
                    + "<br></body></html>";
            rend10.setToolTipText(alttipS);
            altCol.setCellRenderer(rend10);
            DefaultTableCellRenderer rend11 = new DefaultTableCellRenderer();
            String secttipS = "<html><body>SCHEDULED REQUEST SECTION NUMBER- <br><br> Shows scheduled record`s section number<br>if this is a scheduled request - scsec"
                    + "<br></body></html>";
            rend11.setToolTipText(secttipS);
            sectionCol.setCellRenderer(rend11);
            DefaultTableCellRenderer semesterColrend = new DefaultTableCellRenderer();
            String semetipS = "<html><body>SCHEDULED REQUEST SEMESTER- <br><br> Shows scheduled record`s semester<br>if this is a scheduled request - scgrdprd"
                    + "<br></body></html>";
            semesterColrend.setToolTipText(semetipS);
            semesterCol.setCellRenderer(semesterColrend);
            //tooltips for teacher fields
            DefaultTableCellRenderer rend12 = new DefaultTableCellRenderer();
            String teaselS = "<html><body> TEACHER NAME - <br><br> Shows request's teacher name.  If this is a scheduled request,"
                    + "<br>then this record will also have a section number.  If this is"
                    + "<br>an unscheduled request, ie. no section number, then this teacher"
                    + "<br>was specifically requested for the course listed in this record."
                    + "<br>The `AUTO SCHEDULER` will attempt to schedule this student into"
                    + "<br>the course for the teacher listed, but ONLY if this is an unscheduled"
                    + "<br>request (sctea)."
                    + "<br></body></html>";
            rend12.setToolTipText(teaselS);
            teaCol.setCellRenderer(rend12);
            DefaultTableCellRenderer rend13 = new DefaultTableCellRenderer();
            String teaidselS = "<html><body> TEACHER ID - <br><br> Shows request's teacher staffid.  If this is a scheduled request,"
                    + "<br>then this record will also have a section number.  If this is"
                    + "<br>an unscheduled request, ie. no section number, then this teacher"
                    + "<br>was specifically requested for the course listed in this record."
                    + "<br>The `AUTO SCHEDULER` will attempt to schedule this student into"
                    + "<br>the course for the teacher listed, but ONLY if this is an unscheduled"
                    + "<br>request.  (REFER TO THE 'TEA' COLUMN) (scstaffnum) "
                    + "<br></body></html>";
            rend13.setToolTipText(teaidselS);
            teaidCol.setCellRenderer(rend13);
            DefaultTableCellRenderer rend14 = new DefaultTableCellRenderer();
            String crtipS = "<html><body> CR - <br><br> Credit value for the course. This is the credit value stored in"
                    + "<br>the course catalog for this course and grade combination."
                    + "<br><br>If the record is an `unscheduled request`, the credit value"
                    + "<br>displayed assumes the student will complete the course for"
                    + "<br>the whole year."
                    + "<br><br>If the course is a `scheduled request`, the credit value will"
                    + "<br>show credit earned for one semester based on the number of"
                    + "<br>credits from the course catalog divided by the number of semesters"
                    + "<br>the course will last from the course catalog. (cocredit) "
                    + "<br></body></html>";
            rend14.setToolTipText(crtipS);
            creditCol.setCellRenderer(rend14);

            //stop user from rearranging table columns
            reqTable.getTableHeader().setReorderingAllowed(false);

            reqTable.getColumnModel();

                reqTable.getSelectionModel();
                reqTable.getSelectionModel();

                // Single selection means each click acts on exactly one row.
                reqTable.getSelectionModel().
                        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                // The listener reads the row and column chosen by the press and acts on delete,
                // half-year, group, honors, alternate or teacher clicks; every action ends with a
                // return.
                reqTable.addMouseListener(new MouseAdapter() {
                    public void mousePressed(MouseEvent e) {
                        try {
                            int selectedRow = reqTable.getSelectedRow();

                            int colClickedI = reqTable.getSelectedColumn();

                            // -1 means no row is selected, and the click is ignored.
                            if (selectedRow <= -1) {
                                return;
                            }

                            String courseNameS = (String) reqTable.getModel().
                                    getValueAt(selectedRow,
                                    getRequestColNumByHeadName("STUDENT REQUEST"));

                            // Each cell read from the model below is treated the same way: null
                            // becomes "" and is trimmed before use.
                            if (courseNameS == null) {
                                courseNameS = "";
                            }

                            courseNameS = courseNameS.trim();

                            // Rows whose request name starts with "TTL YEAR:" are year total lines
                            // rather than schedule records, so clicks on them never delete, edit
                            // or open a dialog.
                            if (courseNameS.startsWith("TTL YEAR:")) {
                                return;
                            }

                            // The delete flag is consumed by the next row click: it is cleared
                            // before the prompt is shown, so one press of delete allows at most
                            // one confirmation, whatever the answer.
                            if (delPressed) {
                                delPressed = false;

                                //getting other info to make sure one more time
                                //that this is the record to 'nuke'
                                String tyrS = (String) reqTable.getModel().
                                        getValueAt(selectedRow,
                                        getRequestColNumByHeadName("YR"));

                                if (tyrS == null) {
                                    tyrS = "";
                                }

                                tyrS = tyrS.trim();

                                String tsectionS = (String) reqTable.
                                        getModel().
                                        getValueAt(selectedRow,
                                        getRequestColNumByHeadName("SECT"));

                                if (tsectionS == null) {
                                    tsectionS = "";
                                }

                                tsectionS = tsectionS.trim();

                                String tsemesterS = (String) reqTable.
                                        getModel().
                                        getValueAt(selectedRow,
                                        getRequestColNumByHeadName("C"));

                                if (tsemesterS == null) {
                                    tsemesterS = "";
                                }

                                tsemesterS = tsemesterS.trim();

                                //now building delete dialog message...
                                String tdelmsgS = "Are you sure you want to delete ";

                                // A non-empty section number is what marks a request as scheduled;
                                // the prompt says SCHEDULED and adds section and semester only in
                                // that case.
                                if (!tsectionS.equals("")) {
                                    tdelmsgS = tdelmsgS + "SCHEDULED ";
                                }

                                tdelmsgS = tdelmsgS + "\nrequest " +
                                        courseNameS + " from year:  " + tyrS;

                                //if we have a section number, then it's a scheduled
                                //request... we should put that info on the screen...
                                if (!tsectionS.equals("")) {
                                    tdelmsgS = tdelmsgS + "\n\nSection:  " +
                                            tsectionS + "\nSemester:  " +
                                            tsemesterS;
                                }

                                tdelmsgS = tdelmsgS + " ?";

                                int selectedValue = JOptionPane.
                                        showConfirmDialog(thisPane,
                                        tdelmsgS,
                                        "Delete Prompt",
                                        JOptionPane.OK_CANCEL_OPTION,
                                        JOptionPane.QUESTION_MESSAGE);
                                // OK_OPTION and YES_OPTION share the same value in JOptionPane, so
                                // pressing OK on this OK/Cancel dialog passes this test; Cancel or
                                // closing the dialog falls to the else branch and nothing is
                                // deleted.
                                if (selectedValue == JOptionPane.YES_OPTION) {
                                    //YES_ACTION... delete to happen here
                                    if (courseNameS.equals("")) {
                                        return;
                                    }

                                    String sidS = sidnoT.getText();

                                    if (sidS == null) {
                                        sidS = "";
                                    }

                                    sidS = sidS.trim();

                                    String recnumS = (String) reqTable.getModel().
                                            getValueAt(selectedRow,
                                            getRequestColNumByHeadName("RECNUM"));

                                    if (recnumS == null) {
                                        recnumS = "";
                                    }

                                    recnumS = recnumS.trim();

                                    String gdS = (String) reqTable.getModel().
                                            getValueAt(selectedRow,
                                            getRequestColNumByHeadName("G"));

                                    if (gdS == null) {
                                        gdS = "";
                                    }

                                    gdS = gdS.trim();

                                    // The table is reloaded only when the delete reports success,
                                    // so a failed delete leaves the rows as they were.
                                    if (deleteFromSchedprd(recnumS, sidS,
                                            courseNameS, gdS)) {
                                        // The schedule result set is fetched again before the
                                        // table is rebuilt so the table reflects the row just
                                        // removed.
                                        schedulesRS = getSchedules(sidS, false);

                                        //now have 'schedules' db to process
                                        updateRequestTable(sidS);
                                    }

                                    return;
                                } else {
                                    //NO_ACTION... no delete to happen here
                                    return;
                                }
                                
                            } else {
                                try {
                                    // Any click that is not a delete also clears the flag, so a
                                    // delete press followed by a click elsewhere does not carry
                                    // over to a later click.
                                    delPressed = false;
                                    // changing the half-year flag here
                                    if (((colClickedI == getRequestColNumByHeadName("H")) &&
                                            (selectedRow > -1))) {
                                        halfFlgS = "";
                                        //first... avoid scheduled requests
                                        // as if they are scheduled,
                                        // they already have cocredit values for
                                        // half and whole yr from courses master
                                        String reqsectS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("SECT"));

                                        if (reqsectS == null) {
                                            reqsectS = "";
                                        }
                                        reqsectS = reqsectS.trim();
                                        // Scheduled requests already carry half and whole year
                                        // credit values from the courses master, so only
                                        // unscheduled rows, with an empty section, may get a
                                        // half-year flag.
                                        if (!reqsectS.equals("")){
                                            myDialog = new showDialog(thisPane, "You can not change the half-year flag\nfor " +
                                                    "scheduled requests\n", true);
                                            return;
                                        }

                                        String reqcredvalS = (String) reqTable.getModel().
                                            getValueAt(selectedRow,
                                                getRequestColNumByHeadName("CR"));

                                        if (reqcredvalS == null) {
                                            reqcredvalS = "";
                                        }

                                        reqcredvalS = reqcredvalS.trim();

                                        // A blank credit cell is read as "0" so the float parse
                                        // below does not fail on an empty string.
                                        if (reqcredvalS.equals("")){
                                            reqcredvalS = "0";
                                        }

                                        float reqcredvalF = 0;

                                        try {
                                            reqcredvalF = Float.valueOf(reqcredvalS).floatValue();
                                        } catch (Exception convreqcredittoflt) {
                                            System.out.println("exception is:  " + convreqcredittoflt);
                                            reqcredvalF = 0;
                                        }

                                        // The dialog is expected to leave the user's choice in
                                        // halfFlgS; it was set to "" just before, so it stays
                                        // empty if the dialog sets nothing.
                                        showHalfYrDialog();

                                        if (halfFlgS == null) {
                                            halfFlgS = "";
                                        }

                                        halfFlgS =
                                                halfFlgS.trim();

                                        //now need to get the recnum from the current row
                                        //and use it to update the db...
                                        String courseGdS = (String) reqTable.getModel().
                                            getValueAt(selectedRow,
                                                getRequestColNumByHeadName("G"));

                                        if (courseGdS == null) {
                                            courseGdS = "";
                                        }

                                        courseGdS =
                                                courseGdS.trim();

                                        String recnumS = (String) reqTable.getModel().
                                                getValueAt(selectedRow,
                                                getRequestColNumByHeadName("RECNUM"));

                                        if (recnumS == null) {
                                            recnumS = "";
                                        }

                                        recnumS =
                                                recnumS.trim();

                                        String sidS = sidnoT.getText();

                                        if (sidS == null) {
                                            sidS = "";
                                        }

                                        sidS = sidS.trim();

                                        // The half-year flag is stored as a single character; a
                                        // longer entry keeps only its first character.
                                        halfFlgS = truncstring(halfFlgS, 1);

                                        String updateS =
                                                "update schedprd set schalfyear = ? ";
                                        updateS +=
                                                "where recnum = " + recnumS;
                                        // The student id is bound as a parameter together with the
                                        // record number, so the update only touches a row that
                                        // belongs to the student whose id is in the text field.
                                        updateS += " and scsidno = ? ";

                                        try {
                                            PreparedStatement ps = null;

                                            try {
                                                System.out.println(
                                                        "query to update schedprd, in " +
                                                        "'rowSM.addListSelectionListener':  " +
                                                        updateS);
                                                System.out.println(
                                                        "about to use above query to update half-yr flag in schedprd");
                                                ps = dlink.
                                                        prepareStatement(
                                                        updateS, false);
                                                ps.setString(1, halfFlgS);
                                                ps.setString(2, sidS);

                                                // Exactly one row must change; zero rows, for
                                                // example when the record number and student id do
                                                // not match, is shown to the user as a failed update
                                                // and the table is not reloaded.
                                                if (ps.executeUpdate() != 1) {
                                                    myDialog =
                                                            new showDialog(
                                                            thisPane,
                                                            "Unable to update schedule with\nhalf year flag:  " +
                                                            halfFlgS +
                                                            "\nfor sidno:  " +
                                                            sidS + ", recnum:  " +
                                                            recnumS, true);
                                                    return;
                                                }

                                                //now to get the resultset to reflect the change..
                                                try {
                                                    // After a successful update the schedules are read
                                                    // again and the table rebuilt, which replaces this
                                                    // table and its listener.
                                                    schedulesRS =
                                                            getSchedules(sidS,
                                                            false);

                                                    updateRequestTable(sidS);
                                                    return;
                                                } catch (Exception dispTableEx) {
                                                    System.out.println(
                                                            "in 'addListSelectionListener' for reqTable, dispTableEx is:  " +
                                                            dispTableEx);
                                                    System.out.println(
                                                            "unable to update schedprd and reqTable");
                                                    myDialog =
                                                            new showDialog(
                                                            thisPane,
                                                            "Unable to update screen with student's new schedule\nto show half year flag\nfor sidno:  " +
                                                            sidS, true);
                                                    return;
                                                }
                                            } catch (Exception rsEx) {
                                                System.out.println("rsEx is: " +
                                                        rsEx +
                                                        " - in 'addListSelectionListener' for reqTable,");
                                                System.out.println(
                                                        "updateS is: " +
                                                        updateS);
                                                myDialog =
                                                        new showDialog(thisPane,
                                                        "Possible problem updating schedprd with\nhalf year flag:  " +
                                                        halfFlgS + "\nfor sidno:  " +
                                                        sidS + ", recnum:  " + recnumS,
                                                        true);
                                                return;
                                            }
                                        } catch (Exception updateEx) {
                                            System.out.println("in 'addListSelectionListener'" +
                                                    " for reqTable updateEx is:  " +
                                                    updateEx);
                                            System.out.println("query updateS" +
                                                    " was:  " + updateS);
                                            myDialog = new showDialog(thisPane,
                                                    "Possible problem with update query:\n\nUnable to update schedule with\nhalf year flag:  " +
                                                    halfFlgS + "\nfor sidno:  " +
                                                    sidS + ", recnum:  " + recnumS,
                                                    true);
                                            return;
                                        }
                                    }
                                   // Clicking the group or honors column only opens a view and
                                   // never writes to the database.
                                   if ((colClickedI == getRequestColNumByHeadName("T")) &&
                                            (selectedRow > -1)) {
                                        //show groups here...
                                        showGroups();
                                        return;
                                    }
                                    if ((colClickedI == getRequestColNumByHeadName("HON")) &&
                                            (selectedRow > -1)) {
                                        //show honors here...
                                        showHonors();
                                        return;
                                    }
                                //alternate course code entry
                                if ((colClickedI == getRequestColNumByHeadName("ALT")) &&
                                            (selectedRow > -1)) {
                                    String reqsectS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("SECT"));

                                    if (reqsectS == null) {
                                        reqsectS = "";
                                    }
                                    reqsectS = reqsectS.trim();
                                    // Alternate codes, like the half-year flag, may only be
                                    // changed on unscheduled requests.
                                    if (!reqsectS.equals("")){
                                        myDialog = new showDialog(thisPane, "You can not change alternate codes for" +
                                                "\nscheduled requests.", true);
                                        return;
                                    }
                                    String mycrsS = reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("STUDENT REQUEST")).toString();
                                    if (mycrsS == null) {
                                        mycrsS = "";
                                    }
                                    mycrsS = mycrsS.trim();
                                    String mygdS = reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("G")).toString();
                                    if (mygdS == null) {
                                        mygdS = "";
                                    }
                                    mygdS = mygdS.trim();
                                    String myaltcdS = reqTable.getModel().getValueAt(selectedRow, colClickedI).toString();
                                    if (myaltcdS == null) {
                                        myaltcdS = "";
                                    }
                                    myaltcdS = myaltcdS.trim();
                                    String myaltyearS = reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("YR")).toString();
                                    if (myaltyearS == null) {
                                        myaltyearS = "";
                                    }
                                    myaltyearS = myaltyearS.trim();
                                    // coursealtS starts out as the cell's current code, so if the
                                    // dialog leaves it unchanged the same code is written back.
                                    coursealtS = myaltcdS; //put alt course code in here
                                    try {
                                        // show alternate course dialog here...
                                        showAltDialog(mycrsS, mygdS, myaltcdS, myaltyearS);
                                    } catch(Exception showaltdiaex) {
                                        System.out.println("exception showaltdiaex is:  " + showaltdiaex);
                                        myDialog = new showDialog(thisPane,"Problem found during alternate entry",true);
                                    }

                                    if (coursealtS == null) {
                                            coursealtS = "";
                                    }

                                    coursealtS =
                                                coursealtS.trim();

                                        //now need to get the recnum from the current row
                                        //and use it to update the db...
                                        String recnumS = (String) reqTable.getModel().
                                                getValueAt(selectedRow,
                                                getRequestColNumByHeadName("RECNUM"));

                                        if (recnumS == null) {
                                            recnumS = "";
                                        }

                                        recnumS =
                                                recnumS.trim();

                                        String sidS = sidnoT.getText();

                                        if (sidS == null) {
                                            sidS = "";
                                        }

                                        sidS = sidS.trim();

                                        // The alternate code is limited to 10 characters before it
                                        // is written to scchar5.
                                        coursealtS = truncstring(coursealtS, 10); // limit to 10 characters

                                        String updateS =
                                                "update schedprd set scchar5 = ? ";

                                        updateS +=
                                                "where recnum = " + recnumS;

                                        updateS += " and scsidno = ? ";

                                        try {
                                            PreparedStatement ps = null;

                                            try {
                                                System.out.println("query to update " +
                                                        "schedprd alt flag, in " +
                                                        "'rowSM.addListSelectionListener':  " +
                                                        updateS);
                                                System.out.println(
                                                        "about to use above query to update alternate course flag in schedprd");
                                                ps = dlink.
                                                        prepareStatement(
                                                        updateS, false);
                                                ps.setString(1, coursealtS);
                                                ps.setString(2, sidS);

                                                // As with the half-year flag, anything other than
                                                // exactly one updated row is reported and the table
                                                // is left as it was.
                                                if (ps.executeUpdate() != 1) {
                                                    myDialog = new showDialog(thisPane,
                                                            "Unable to update schedule with\nalternate value:  " + coursealtS + "\nfor sidno:  " +
                                                            sidS + ", recnum:  " + recnumS,
                                                            true);
                                                    return;
                                                }

                                                //now to get the resultset to reflect the change..
                                                try {
                                                    schedulesRS = getSchedules(sidS, false);

                                                    updateRequestTable(sidS);
                                                    return;
                                                } catch (Exception dispTableEx) {
                                                    System.out.println("in 'addListSelectionListener' for reqTable, dispTableEx is:  " +
                                                            dispTableEx);
                                                    System.out.println("unable to update schedprd and reqTable");
                                                    myDialog = new showDialog(thisPane,
                                                            "Unable to update screen with student's new schedule\nto show alternate flag\nfor sidno:  " +
                                                            sidS, true);
                                                    return;
                                                }
                                            } catch (Exception rsEx) {
                                                System.out.println("rsEx is: " +
                                                        rsEx +
                                                        " - in 'addListSelectionListener' for reqTable,");
                                                System.out.println("updateS is: " +
                                                        updateS);
                                                myDialog = new showDialog(thisPane,
                                                        "Possible problem updating schedprd with\nalternate course flag:  " +
                                                        coursealtS + "\nfor sidno:  " +
                                                        sidS + ", recnum:  " + recnumS,
                                                        true);
                                                return;
                                            }
                                        } catch (Exception updateEx) {
                                            System.out.println("in 'addListSelectionListener'" +
                                                    " for reqTable updateEx is:  " +
                                                    updateEx);
                                            System.out.println("query updateS" +
                                                    " was:  " + updateS);
                                            myDialog = new showDialog(thisPane,
                                                    "Possible problem with update query:\n\nUnable to update schedule with\nalternate course flag:  " +
                                                    coursealtS + "\nfor sidno:  " +
                                                    sidS + ", recnum:  " + recnumS,
                                                    true);
                                            return;
                                        }
                                    }

                                    // show the request teacher listing for the selected row
                                    if (((colClickedI == getRequestColNumByHeadName("TEA"))||  (colClickedI == getRequestColNumByHeadName("TEA ID"))) &&
                                            (selectedRow > -1)) {
                                        String courseGdS = "";
                                        String sectS = "";
                                        String currteaS = "";
                                        String curridS = "";
                                        String currYrS = "";
                                        try {
                                            currYrS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("YR"));
                                            if (currYrS == null) {
                                                currYrS = "";
                                            }
                                            currYrS = currYrS.trim();
                                                courseGdS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("G"));

                                            if (courseGdS == null) {
                                                courseGdS = "";
                                            }
                                            courseGdS = courseGdS.trim();
                                            sectS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("SECT"));
                                            if (sectS == null) {
                                                sectS = "";
                                            }
                                            sectS = sectS.trim();
                                            currteaS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("TEA"));
                                            if (currteaS == null) {
                                                currteaS = "";
                                            }
                                            currteaS = currteaS.trim();
                                            curridS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("TEA ID"));
                                            if (curridS == null) {
                                                curridS = "";
                                            }
                                            curridS = curridS.trim();
                                            if (saveDistS == null) {
                                                saveDistS = "";
                                            }
                                            saveDistS = saveDistS.trim();
                                            if (saveSchoolS == null) {
                                                saveSchoolS = "";
                                            }
                                            saveSchoolS = saveSchoolS.trim();
                                            // The district and school codes are set to "" when
                                            // null and trimmed before being handed to the teacher
                                            // listing, along with the row's year, grade, section
                                            // and course name.
                                            showResourceTeaList(currYrS, saveDistS, saveSchoolS, sectS, courseNameS, courseGdS, selectedRow);
                                        } catch (Exception reqteaactionerr) {
                                            System.out.println("exception reqteaactionerr is:  " + reqteaactionerr.toString());
                                            myDialog = new showDialog(thisPane,"Problem found while attempting to show the\nrequest teacher listing." +
                                                    "\n\nERROR:\n\n" + reqteaactionerr.toString(),true);
                                        }
                                    }

                            } catch (Exception reqShowEx) {
                                System.out.println("in valueChanged of reqTable, Exception reqShowEx is:  " +
                                        reqShowEx);
                                myDialog = new showDialog(thisPane,
                                        "Unable to show your descriptions!",
                                        true);

                                return;
                            }
                            }
                        } catch (Exception processreqclick) {
                            System.out.println("exception processreqclick is:  " + processreqclick.toString());
                        }

                        return;
                    }
                });
            // With auto resize off, the widths from setRequestColumnSizes are kept and the
            // horizontal scroll bar is used for wide tables.
            reqTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
            reqScrollPane = new JScrollPane(reqTable,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Only the height of 400 matters here; the width of 50 is overridden once the pane is
            // placed in the panel's layout.
            reqTable.setPreferredScrollableViewportSize(new Dimension(50, 400));

            //adjust column sizing
            setRequestColumnSizes();

            // The new pane is added back and the panel is revalidated so that the layout picks up
            // the replacement table.
            reqTablePanel.add(reqScrollPane);
            reqTablePanel.revalidate();

            reqTablePanel.repaint();
            reqTablePanel.setVisible(true);

            reqScrollPane.setVisible(true);

            reqTable.setVisible(true);
        } catch (Exception e) {
            // Any error while building the table leaves the panel without a table and shows this
            // message.
            myDialog = new showDialog(getContentPane(),
                    "Unable to create the (reqTable) in 'createRequestTable' of 'scCorReq'");
            System.out.println("Exception is: " + e);
        }
    }

   /**
    * Modal half-year picker. Choosing an entry leaves halfFlgS as "", "1" or "2". Closing the
    * window without choosing leaves halfFlgS as it was before the call.
    */
   void showHalfYrDialog() {
      try {
         final JDialog halfD = new JDialog(scCorReq.this,
                                   "Enter Half Year Flag", true);

         JPanel holdP = new JPanel(new GridLayout(2, 1));
         Vector halfV = new Vector(1, 1);
         final  JComboBox halfCB;
         halfV.addElement("");
         halfV.addElement("1 - 1st half");
         halfV.addElement("2 - 2nd half");
         halfCB = new JComboBox(halfV);
         // The index is set before the listener is attached, so this initial selection does not
         // fire the listener and close the dialog.
         halfCB.setSelectedIndex(0);
         halfCB.addActionListener(
            new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  // Reset first, so a failure in the cast below still leaves a non-null value for
                  // the space search.
                  halfFlgS = new String("");
                  try {
                     halfFlgS = (String)halfCB.getSelectedItem();
                     if (halfFlgS == null) halfFlgS = "";
                     halfFlgS = halfFlgS.trim();
                  }
                  catch(Exception getHalfValEx) {
                     System.out.println("in 'showHalfYrDialog', " +
                                        "exception getHalfValEx is:  " +
                                        getHalfValEx);
                     myDialog = new showDialog(halfD.getContentPane(),
                                               "Unable to process your selection", true);
                  }
                  // keep only the flag before the description
                  int spaceLocI = halfFlgS.indexOf(" ", 0);
                  // For example, "2 - 2nd half" becomes "2". The empty entry has no space and
                  // stays "".
                  if (spaceLocI > -1) {
                     halfFlgS = halfFlgS.substring(0, spaceLocI);
                  }
                  if (halfFlgS == null) halfFlgS = "";
                  halfFlgS = halfFlgS.trim();
                  // Disposing here ends the modal wait in setVisible below.
                  halfD.setVisible(false);
                  halfD.dispose();
               }
            }
         );
         halfD.getContentPane().add(halfCB);
         halfD.setSize(200, 50);
         halfD.setLocation(300, 225);
         halfD.setVisible(true);
      }
      catch(Exception halfAllEx) {
         System.out.println("in 'showHalfYrDialog', exception halfAllEx is:  " +
                            halfAllEx);
         myDialog = new showDialog(thisPane, "Unable to show the half year selection dialog.", true);
      }
      return;
   }

   /**
    * Modal editor for a request's alternate code. When it returns, coursealtS holds one of three
    * values: a validated code with its first letter upper-cased, "" when the user removed the
    * code, or curraltS when the dialog was cancelled or failed.
    */
   void showAltDialog(String crsS, String gdS, String curraltS, String inyrS) {
      try {

          final JDialog altD = new JDialog(scCorReq.this,
                                               "Enter Alternate Code for Course:  " + crsS +
                                               "   Grade:  " + gdS + "  Year:  " + inyrS, true);

          JPanel backP = new JPanel(new BorderLayout());
          JPanel topP = new JPanel(new GridLayout(1, 1));
          topP.setBorder(new BevelBorder(BevelBorder.LOWERED));
          JPanel midP = new JPanel(new GridLayout(1, 2));
          midP.setBorder(new BevelBorder(BevelBorder.LOWERED));
          JPanel botP = new JPanel(new GridLayout(1, 1));
          botP.setBorder(new BevelBorder(BevelBorder.LOWERED));

          String tmpmsgS = new String("ALTERNATE SCHEDULING FOR REQUESTS:\n\n" +
                                      "This is used to setup alternate courses for requests.\n\n" +
                                      "Enter your alternate code below.\n\n" +
                                      "Enter as an alpha plus numeric.\n\n" +
                                      "Example:  A1 for the parent course.\n" +
                                      "Example:  A2 for the alternate course.\n\n" +
                                      "Each paring should start with a different ALPHA value, ie. B1\n" +
                                      "and B2 for the next pairing.\n\n" +
                                      "To remove an existing value, delete the code in the box,\n" +
                                      "then click the `OK` button.");

          final JTextArea altmessageTA = new JTextArea();
          altmessageTA.setEditable(false);
          altmessageTA.setBorder(null);
          altmessageTA.setBackground(new Color(210, 255, 210));
          altmessageTA.setEditable(false);
          altmessageTA.setFont(new Font("Courier New", Font.BOLD, 12));
          altmessageTA.setText(tmpmsgS);
          JScrollPane messScrollPane = new JScrollPane(altmessageTA, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          messScrollPane.setPreferredSize(new Dimension(400, 250));
          messScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
          topP.add(messScrollPane);
          final JLabel altinputL = new JLabel("Alternate Code:");
          // The box starts with the current code, so pressing OK unchanged passes the duplicate
          // check further down.
          final JTextField altT = new JTextField(curraltS);
          altT.setToolTipText("enter alternate code here, then click OK");
          midP.add(altinputL);
          midP.add(altT);

          miscButton altokB = new miscButton("OK");
          altokB.setToolTipText("Click to return to request loading program");
          altokB.addActionListener(
             new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                   try {
                      coursealtS = altT.getText();
                   }
                   catch(Exception getaltex) {
                      System.out.println("exception getaltex is:  " + getaltex);
                      myDialog = new showDialog(altD.getContentPane(),
                                                "Unable to extract your code from the box", true);
                      coursealtS = curraltS;
                   }
                   if (coursealtS == null) coursealtS = "";
                   coursealtS = coursealtS.trim();
                   // An empty box means remove the code. It closes the dialog at once and skips
                   // every format and duplicate check.
                   if (coursealtS.equals("")) {
                      altD.setVisible(false);
                      altD.dispose();
                      return;
                   }
                   boolean errchkB = false;
                   boolean testerrB = false;
                   // The shortest accepted form is one letter plus one digit, for example "A1".
                   if (coursealtS.length() < 2) {
                      myDialog = new showDialog(altD.getContentPane(),
                                                "Your value must be a at least a length of 2 characters", true);
                      errchkB = true;
                   }
                   else {
                      try {
                         String tmpchkS = coursealtS.substring(0, 1);
                         tmpchkS = tmpchkS.toUpperCase();
                         // a non-zero number here means the first character is a digit
                         int test1I = Functions.atoi(tmpchkS);
                         if (test1I != 0) {
                            myDialog = new showDialog(altD.getContentPane(),
                                                "You MUST enter a non-zero ALPHA value\n" +
                                                "for the first character", true);
                            errchkB = true;
                         }
                         else {
                            // Only the first character is upper-cased, for example "b12" becomes
                            // "B12". The box is updated so the user sees the stored form.
                            coursealtS = tmpchkS + coursealtS.substring(1,
                                                                    coursealtS.length());
                            altT.setText(coursealtS);
                         }
                      }
                      catch(Exception convalpex) {
                         System.out.println("exception convalpex is:  " + convalpex);
                         System.out.println("coursealtS was:  " + coursealtS);
                         myDialog = new showDialog(altD.getContentPane(),
                                                   "Problem with first character\n\n" +
                                                   "Make sure you entered an ALPHA value\n" +
                                                   "for the first character", true);
                         errchkB = true;
                      }
                      // This check still runs when the first-character check has already failed.
                      // The user may then see two error dialogs in a row.
                      try {
                         String tmpnumS = coursealtS.substring(1, coursealtS.length());
                         // The rest of the code must convert to a non-zero number, so "A0" is
                         // rejected along with non-numeric text.
                         int testI = Functions.atoi(tmpnumS);
                         if (testI == 0) {
                            myDialog = new showDialog(altD.getContentPane(),
                                                   "Problem with 2nd to last character\n\n" +
                                                   "Make sure you entered non-zero numeric values\n" +
                                                   "for the 2nd to last character", true);
                            errchkB = true;
                         }
                      }
                      catch(Exception convnumpex) {
                         System.out.println("exception convnumpex is:  " + convnumpex);
                         System.out.println("coursealtS was:  " + coursealtS);
                         myDialog = new showDialog(altD.getContentPane(),
                                                   "Problem with numeric value\n\n" +
                                                   "Make sure you entered a NUMERIC value\n" +
                                                   "for the 2nd to last characters", true);
                         errchkB = true;
                      }
                   }
                   // Duplicate scan. A code may appear only once per student per year. A row whose
                   // code equals curraltS is skipped, so keeping the request's own code is not
                   // reported as a clash. Rows from other years may reuse the code.
                   if (errchkB == false && !coursealtS.equals("")) {
                      for(int rowI = 0; rowI < reqTable.getRowCount(); rowI++) {
                         // Values are read from the model by column header name, so the scan does
                         // not depend on the table's column order or on sorting.
                         String testaltS = reqTable.getModel().getValueAt(rowI,
                                                getRequestColNumByHeadName("ALT")).toString();
                         if (testaltS == null) testaltS = null;
                         testaltS = testaltS.trim();
                         String testaltyearS = reqTable.getModel().getValueAt(rowI,
                                                getRequestColNumByHeadName("YR")).toString();
                         if (testaltyearS == null) testaltyearS = null;
                         testaltyearS = testaltyearS.trim();
                         if (testaltS.equals(coursealtS) && !testaltS.equals(curraltS) &&
                             testaltyearS.equals(inyrS)) {
                            String testcrsS = reqTable.getModel().getValueAt(rowI,
                                               getRequestColNumByHeadName("STUDENT REQUEST")).toString();
                            if (testcrsS == null) testcrsS = null;
                            testcrsS = testcrsS.trim();
                            String testgdS = reqTable.getModel().getValueAt(rowI,
                                               getRequestColNumByHeadName("G")).toString();
                            if (testgdS == null) testgdS = null;
                            testgdS = testgdS.trim();
                            myDialog = new showDialog(altD.getContentPane(),
                                                            "Code:  " + coursealtS +
                                                            " already exists for this student for:\n\n" +
                                                            "Year:  " + inyrS + "\n" +
                                                            "Course: " + testcrsS +
                                                            "\nGrade:  " + testgdS +
                                                            "\n\nPlease enter a new code", true);
                            testerrB = true;
                            // Only the first clash is reported.
                            break;
                         }
                      }
                   }
                   // On any error the box and coursealtS go back to the current code, and the
                   // dialog stays open for another try.
                   if (testerrB == true || errchkB == true) {
                      coursealtS = curraltS;
                      altT.setText(coursealtS);
                   }
                   else {
                      altD.setVisible(false);
                      altD.dispose();
                   }
                }
             }
          );
          botP.add(altokB);
          backP.add(topP, "North");
          backP.add(midP, "Center");
          backP.add(botP, "South");
          altD.addWindowListener(
             new WindowAdapter() {
                // Closing the window counts as a cancel: the existing code is kept.
                public void windowClosing(WindowEvent we) {
                   coursealtS = curraltS;
                   altD.setVisible(false);
                   altD.dispose();
                }
             }
          );
          altD.getContentPane().add(backP);
          final int  dwidthI = 470;
          final int  dheightI = 340;
          altD.setSize(dwidthI, dheightI);
          int xposI = 250;
          int yposI = 175;
          // The dialog is lined up with the request table's left edge and the bottom of the frame.
          // The defaults are kept if either lookup throws.
          try {
             xposI = reqTablePanel.getX() + 1;
          }
          catch(Exception compy) {
             compy.printStackTrace();
          }
          try {
             yposI = getHeight() - dheightI;
          }
          catch(Exception compy) {
             compy.printStackTrace();
          }
          // The position is clamped so the dialog never starts left of x=1 or above y=175.
          if (xposI < 1) xposI = 1;
          if (yposI < 175) yposI = 175;
          altD.setLocation(xposI, yposI);
          altD.setVisible(true);
          // Because the dialog is modal, this line runs only after the dialog has been closed.
          altT.requestFocus();
      }
      catch(Exception allAllEx) {
         System.out.println("in 'showAltDialog', exception allAllEx is:  " +
                            allAllEx);
         myDialog = new showDialog(thisPane, "Unable to show the alternate course selection dialog.", true);
         // On failure the caller still receives the unchanged code.
         coursealtS = curraltS;
      }
      return;
   }

   /**
    * Shows the "groupcode" list read through manualReader in a modal, sortable one-column table.
    */
   void showGroups() {
      final JDialog grpD = new JDialog(scCorReq.this,
                                       "Course Groups", true);
      try {
         JPanel tableP = new JPanel(new GridLayout(1, 1));
         Vector groupsV = new Vector(1, 1);
         manualReader manRead = new manualReader();
         groupsV = manRead.getVector("groupcode");
         Vector groupsHeaderV = new Vector (1, 1);
         groupsHeaderV.addElement("Group");
         groupsModel grpModel = new
                     groupsModel(groupsV, groupsHeaderV,
                                 groupsV.size(), groupsHeaderV.size());
         // This replaces the frame's shared myTableSort field with a sorter for this dialog's
         // table.
         myTableSort = new TableSorter(grpModel);
         JTable grpTbl = new JTable(myTableSort);
         myTableSort.addMouseListenerToHeaderInTable(grpTbl);
         grpTbl.getTableHeader().setReorderingAllowed(false);
         JScrollPane grpSP = new JScrollPane(grpTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         tableP.add(grpSP, null);
         // The dialog is created outside the try block, but only a fully built one is shown.
         grpD.getContentPane().add(tableP);
         grpD.setSize(200, 250);
         grpD.setLocation(545, 225);
         grpD.setVisible(true);
      }
      catch(Exception groupAllEx) {
         System.out.println("in 'showGroups', Exception groupAllEx is:  " +
                            groupAllEx);
         myDialog = new showDialog(thisPane,
            "Unable to show the groups and desriptions", true);
      }
      return;
   }

   /**
    * Shows the "honors" list in a modal, sortable one-column table, in the same way as showGroups.
    */
   void showHonors() {
      final JDialog honorD = new JDialog(scCorReq.this,
                                       "Course Honor/Comm Codes", true);
      try {
         JPanel tableP = new JPanel(new GridLayout(1, 1));
         // This local variable hides the honorsV field, so the field is not changed by this
         // method.
         Vector honorsV = new Vector(1, 1);
         manualReader manRead = new manualReader();
         honorsV = manRead.getVector("honors");
         Vector honorsHeaderV = new Vector (1, 1);
         honorsHeaderV.addElement("Honors/Comm");
         honorsModel honModel = new
                     honorsModel(honorsV, honorsHeaderV,
                                 honorsV.size(), honorsHeaderV.size());
         // As in showGroups, the shared myTableSort field now refers to this dialog's sorter.
         myTableSort = new TableSorter(honModel);
         JTable honTbl = new JTable(myTableSort);
         myTableSort.addMouseListenerToHeaderInTable(honTbl);
         honTbl.getTableHeader().setReorderingAllowed(false);
         JScrollPane honSP = new JScrollPane(honTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         tableP.add(honSP, null);
         honorD.getContentPane().add(tableP);
         honorD.setSize(350, 350);
         honorD.setLocation(400, 205);
         honorD.setVisible(true);
      }
      catch(Exception groupAllEx) {
         // The text of this error message repeats the one used in showGroups.
         System.out.println("in 'showHonors', Exception groupAllEx is:  " +
                            groupAllEx);
         myDialog = new showDialog(thisPane,
            "Unable to show the groups and desriptions", true);
      }
      return;
   }

/**
 * Rebuilds the request table without the rows that match recnoS, courseS and gradeS after
 * trimming. Every matching row is dropped, not just the first. It returns true even when nothing
 * matched. An empty table is left as it is.
 */
boolean removeFromReqTable(String recnoS, String courseS, String gradeS) {
	
	try {
	if (recnoS == null) recnoS = "";
		recnoS = recnoS.trim();
	if (courseS == null) courseS = "";
		courseS = courseS.trim();
	if (gradeS == null) gradeS = "";
		gradeS = gradeS.trim();
		
	// The row count is read once, so the table must not change while the loop runs.
	int numreqRowsI = reqTable.getRowCount();
	// Starts at -1 because the loop adds one before each read, so the first row read is 0.
	int rowCntI = -1;
	
	boolean courseExists = false;
	String myCourseS = "";
	String myGradeS = "";
	String myGrpS = "";
	String myHonS = "";
	String crsStdS = "";
	String crsPriS = "";
	String myYrS = "";
	String myErrS = "";
	String mySidnoS = "";
	String myGrdPrdS = "";
	String myClsPrdS = "";
	String mySchTypeS = "";
	String myRecnoS = "";
	String myHalfYrS = "";
	String myaltS = "";
	String mysectionS = "";
	String myteaS = "";
	String myteaidS = "";
	String mycrsCrS = "";
	String mysemeS = "";
	String myCommsS = "";
	
	Vector colsV = new Vector(1, 1);
	Vector rowsV = new Vector(1, 1);
	
	if (numreqRowsI >= 1) {
		do {
			courseExists = false;
			rowCntI = rowCntI + 1;
			if (rowCntI < numreqRowsI) {
				// Each cell is cast to String. A cell holding any other type throws, and the catch
				// below returns false with the table unchanged.
				myCourseS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("STUDENT REQUEST"));
				if (myCourseS == null) myCourseS = "";
				myCourseS = myCourseS.trim();

				myCommsS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("COMMENT"));
				if (myCommsS == null) myCommsS = "";
				myCommsS = myCommsS.trim();
				
				myYrS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("YR"));
				if (myYrS == null) myYrS = "";
				myYrS = myYrS.trim();
				
				mycrsCrS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("CR"));
				if (mycrsCrS == null) mycrsCrS = "";
				mycrsCrS = mycrsCrS.trim();
				
				myGrpS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("T"));
				if (myGrpS == null) myGrpS = "";
				myGrpS = myGrpS.trim();
				
				myGradeS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("G"));
				if (myGradeS == null) myGradeS = "";
				myGradeS = myGradeS.trim();
					
				myHalfYrS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("H"));
				if (myHalfYrS == null) myHalfYrS = "";
				myHalfYrS = myHalfYrS.trim();

				myHonS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("HON"));
				if (myHonS == null) myHonS = "";
				myHonS = myHonS.trim();
				
				crsStdS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("S"));
				if (crsStdS == null) crsStdS = "";
				crsStdS = crsStdS.trim();

				crsPriS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("P"));
				if (crsPriS == null) crsPriS = "";
				crsPriS = crsPriS.trim();
				
				myErrS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("ER"));
				if (myErrS == null) myErrS = "";
				myErrS = myErrS.trim();
				
				mySidnoS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("SIDNO"));
				if (mySidnoS == null) mySidnoS = "";
				mySidnoS = mySidnoS.trim();
				
				myGrdPrdS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("GRDPRD"));
				if (myGrdPrdS == null) myGrdPrdS = "";
				myGrdPrdS = myGrdPrdS.trim();
				
				myClsPrdS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("CLSPRD"));
				if (myClsPrdS == null) myClsPrdS = "";
				myClsPrdS = myClsPrdS.trim();
				
				mySchTypeS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("SCHTYPE"));
				if (mySchTypeS == null) mySchTypeS = "";
				mySchTypeS = mySchTypeS.trim();
				
				myRecnoS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("RECNUM"));
				if (myRecnoS == null) myRecnoS = "";
				myRecnoS = myRecnoS.trim();

				myaltS = (String) reqTable.getModel().getValueAt(rowCntI, getRequestColNumByHeadName("ALT"));
				if (myaltS == null) myaltS = "";
				myaltS = myaltS.trim();

				mysectionS = (String) reqTable.getModel().getValueAt(rowCntI, getRequestColNumByHeadName("SECT"));
				if (mysectionS == null) mysectionS = "";
				mysectionS = mysectionS.trim();

				mysemeS = (String) reqTable.getModel().getValueAt(rowCntI, getRequestColNumByHeadName("C"));
				if (mysemeS == null) mysemeS = "";
				mysemeS = mysemeS.trim();

				myteaS = (String) reqTable.getModel().getValueAt(rowCntI, getRequestColNumByHeadName("TEA"));
				if (myteaS == null) myteaS = "";
				myteaS = myteaS.trim();

				myteaidS = (String) reqTable.getModel().getValueAt(rowCntI, getRequestColNumByHeadName("TEA ID"));
				if (myteaidS == null) myteaidS = "";
				myteaidS = myteaidS.trim();
			
				// A row with a blank RECNUM never matches, even when recnoS is also blank, so such
				// rows are always kept.
				if (!myRecnoS.equals("")
						&& myRecnoS.equals(recnoS) && myCourseS.equals(courseS)
						&& myGradeS.equals(gradeS)) {
					// this is the row that the user wants to delete
					// so we're just going to reformat the table
					// without this record.
					courseExists = true;
				}
				if (courseExists) {
				} else {
					colsV = new Vector(1, 1);
					// insertElementAt needs each index to be no larger than the vector's current
					// size. The order of these inserts only works if each column's index fits at
					// the point it is inserted; reordering the lines or the table headers can
					// throw.
					colsV.insertElementAt(myCourseS, getRequestColNumByHeadName("STUDENT REQUEST"));
					colsV.insertElementAt(myYrS, getRequestColNumByHeadName("YR"));
					colsV.insertElementAt(myCommsS, getRequestColNumByHeadName("COMMENT"));
					colsV.insertElementAt(mycrsCrS, getRequestColNumByHeadName("CR"));
					colsV.insertElementAt(myGrpS, getRequestColNumByHeadName("T"));
					colsV.insertElementAt(myGradeS, getRequestColNumByHeadName("G"));
					colsV.insertElementAt(myHalfYrS, getRequestColNumByHeadName("H"));
					colsV.insertElementAt(myHonS, getRequestColNumByHeadName("HON"));
					colsV.insertElementAt(crsStdS, getRequestColNumByHeadName("S"));
					colsV.insertElementAt(crsPriS, getRequestColNumByHeadName("P"));
					colsV.insertElementAt(myErrS, getRequestColNumByHeadName("ER"));
					colsV.insertElementAt(mySidnoS, getRequestColNumByHeadName("SIDNO"));
					colsV.insertElementAt(myGrdPrdS, getRequestColNumByHeadName("GRDPRD"));
					colsV.insertElementAt(myClsPrdS, getRequestColNumByHeadName("CLSPRD"));
					colsV.insertElementAt(mySchTypeS, getRequestColNumByHeadName("SCHTYPE"));
					colsV.insertElementAt(myRecnoS, getRequestColNumByHeadName("RECNUM"));
					colsV.insertElementAt(myaltS, getRequestColNumByHeadName("ALT"));
					colsV.insertElementAt(mysectionS, getRequestColNumByHeadName("SECT"));
					colsV.insertElementAt(mysemeS, getRequestColNumByHeadName("C"));
					colsV.insertElementAt(myteaS, getRequestColNumByHeadName("TEA"));
					colsV.insertElementAt(myteaidS, getRequestColNumByHeadName("TEA ID"));
					// Only the kept rows are collected here. The table is rebuilt from them in one
					// call after the loop.
					rowsV.addElement(colsV);
					colsV = null;
				}
			} // end 'if not at end of table'
		} while (rowCntI < numreqRowsI);
		
		createRequestTable(rowsV);
	} // end 'if there are rows in the request table'

	return true;
	
	} catch (Exception removeEx) {
		System.out.println("in 'removeFromReqTable', Exception removeEx is:  " + removeEx);
		myDialog = new showDialog(thisPane, "Unable to remove the request from the request table\n"
				+ "on the screen!", true);
		return false;
	}
}

/**
 * Finds the schedule row in schedulesRS that matches recno, sidno, course and grade plus the saved
 * district and school. It deletes that row from schedprd and, when the row had a section, takes
 * one off that section's count. Returns false if no row matches or anything fails.
 */
boolean deleteFromSchedprd(String recnoS, String sidS, String courseS, String gdS) {
		
	try {
		if (sidS == null) sidS = "";
		sidS = sidS.trim();
		
		ResultSet schRS = schedulesRS;
		if (schRS == null) return false;
		// The scan always starts from the first row, whatever the cursor position was. An empty
		// result set returns false.
		if (!schRS.first()) return false;

		boolean notFound = true;
		boolean recFoundB = false;
		String myRecnumS = "";
		String mySidS = "";
		String myCrsS = "";
		String myGdS = "";
		String myYrS = "";
		String myDistrictS = "";
		String mySchoolS = "";
		String mysectionS = "";
		String mysemeS = "";
		int tmpGdI = 0;
				
		do {
			myRecnumS = schRS.getString("recnum");
			if (myRecnumS == null) myRecnumS = "";
			myRecnumS = myRecnumS.trim();

			myYrS = schRS.getString("scyear");
			if (myYrS == null) myYrS = "";
			myYrS = myYrS.trim();
			
			myDistrictS = schRS.getString("scdistrict");
			if (myDistrictS == null) myDistrictS = "";
			myDistrictS = myDistrictS.trim();
			
			mySchoolS = schRS.getString("scschool");
			if (mySchoolS == null) mySchoolS = "";
			mySchoolS = mySchoolS.trim();
			
			mySidS = schRS.getString("scsidno");
			if (mySidS == null) mySidS = "";
			mySidS = mySidS.trim();

			myCrsS = schRS.getString("sccor");
			if (myCrsS == null) myCrsS = "";
			myCrsS = myCrsS.trim();

			myGdS = schRS.getString("scgrade");
			if (myGdS == null) myGdS = "";
			myGdS = myGdS.trim();
			tmpGdI = Functions.atoi(myGdS);
			// Grades below 10 are left-padded to two digits, so "7" becomes "07". The caller's gdS
			// must use the same two-digit form or it will never match.
			if (tmpGdI < 10) {
				if (myGdS.length() < 2) {
					do {
						myGdS = "0" + myGdS;
					} while (myGdS.length() < 2);
				}
			}
				
			// On a match the cursor stays on that row, so the section and grading period read next
			// belong to the same record.
			if ((myRecnumS.equals(recnoS) && (mySidS.equals(sidS)) && (myCrsS.equals(courseS)) && 
					(myGdS.equals(gdS)) && 
					(myDistrictS.equals(saveDistS))) && 
					(mySchoolS.equals(saveSchoolS))) {
				mysectionS = schRS.getString("scsec");
				if (mysectionS == null) mysectionS = "";
				mysectionS = mysectionS.trim();

				mysemeS = schRS.getString("scgrdprd");
				if (mysemeS == null) mysemeS = "";
				mysemeS = mysemeS.trim();
				
				notFound = false;
				recFoundB = true;
			} else {
				try {
				if (schRS.next()) {
					// move on
				} else {
					notFound = false;
				}
				} catch (Exception goNextSchEx) {
					notFound = false;
				}
			}
		} while (notFound);
		
		if (!recFoundB) return false;
		 
		String delS = "delete from schedprd where recnum = ? and "
				+ "scyear = ? and scdistrict = ? and "
				+ "scschool = ? and scsidno = ? and sccor = ? ";
		PreparedStatement ps = null;
	
		try {
			ps = dlink.prepareStatement(delS, false);
			// parseInt throws on a non-numeric recnum. The inner catch then reports a failed
			// delete.
			ps.setInt(1, Integer.parseInt(myRecnumS));
			ps.setString(2, myYrS);
			ps.setString(3, saveDistS);
			ps.setString(4, saveSchoolS);
			ps.setString(5, mySidS);
			ps.setString(6, myCrsS);

			System.out.println("in 'deleteFromSchedprd', query to delete schedprd request record:  " + ps.toString());

			// copy the scheduled record before it is deleted
			try{
				if (isAfterFirstDay(myYrS, saveDistS, saveSchoolS)) {	
					if (!mysectionS.equals("")) {

						ScheduleChangeUtility.copyRecord2(PAMSFrame.getConnection(), myRecnumS, master);
					}	
				}
			} catch(Exception writesched) {
				writesched.printStackTrace();
			}

			// Anything other than exactly one deleted row counts as failure, and the resource
			// count is then left untouched.
			if (ps.executeUpdate() == 1) {} else {
				myDialog = new showDialog(thisPane, "Unable to delete the request record for\n"
						+ "course:  " + courseS, true); 
				return false;
			}
					
			if (mysectionS == null) mysectionS = "";
			mysectionS = mysectionS.trim();
			if (!mysectionS.equals("")) {
				String ts1S = "";
				String ts2S = "";
				String ts3S = "";
				String ts4S = "";
				if (mysemeS == null) mysemeS = "";
				mysemeS = mysemeS.trim();
				// Only one of ts1S to ts4S is set, from the grading period of the deleted row. Any
				// value other than 1 to 4 leaves all four blank, and updateresocnts then changes
				// nothing.
				if (mysemeS.equals("1")) {
					ts1S = "1";
				} else {
					if (mysemeS.equals("2")) {
						ts2S = "2";
					} else { 
						if (mysemeS.equals("3")) {
							ts3S = "3";
						} else {
							if (mysemeS.equals("4")) {
								ts4S = "4";
							}
						}
					}
				}
				// -1 takes one off the count for the freed section.
				updateresocnts(mysectionS, ts1S, ts2S, ts3S, ts4S, -1, saveDistS, saveSchoolS, myYrS);
			} // end 'if there is a section'

			return true;
		} catch (Exception deleteEx) {
			System.out.println("in 'deleteFromSchedprd', Exception deleteEx is:  " + deleteEx);
			System.out.println("query delS was:  " + delS);
			myDialog = new showDialog(thisPane, "Unable to delete the request record for\n"
					+ "course:  " + courseS + "\n\n"
					+ "Possible problem with the 'delete' statement", true);
			return false;
		}
	} catch (Exception delEx) {
		System.out.println("in 'deleteFromSchedprd', exception delEx is:  " + delEx);
		String msg = "Unable to delete your selected record from\n"
			+ "the schedule file.\n";
		msg = msg + "Someone else may have already deleted it,\n";
		msg = msg + "or these is a problem with the system.\n\n";
		msg = msg + "Course was:  " + courseS + "\n";
		msg = msg + "Grade was:   " + gdS + "\n";
		msg = msg + "Sidno was:   " + sidS + "\n";
		msg = msg + "Schedule record number was:  " + recnoS + "\n\n";
		msg = msg + "ERROR:\n\n" + delEx.toString() + "\n";
		myDialog = new showDialog(thisPane, msg, true);
		return false;
	}
}

/**
 * Adds upcntI to the regp column named by the period flags for one section. It returns quietly
 * when no flag is valid or when the section, district, school or count is blank or zero. Errors
 * are shown in a dialog, not thrown.
 */
void updateresocnts(String insectS, String inseme1S, String inseme2S, 
				String inseme3S, String inseme4S, 
				int upcntI, String indistS, String inschS, String inyrS) {
	PreparedStatement ps = null;
	
	try {
		if (inyrS == null) inyrS = "";
		inyrS = inyrS.trim();
		
		if (inseme1S == null) inseme1S = "";
		inseme1S = inseme1S.trim();
		// A flag counts only when it holds its own number, so "1" is valid for inseme1S but "2" is
		// not.
		if (!inseme1S.equals("1")) {
			inseme1S = ""; 
		}
		if (inseme2S == null) inseme2S = ""; 
		inseme2S = inseme2S.trim();
		if (!inseme2S.equals("2")) {
			inseme2S = ""; 
		}
		if (inseme3S == null) inseme3S = ""; 
		inseme3S = inseme3S.trim();
		if (!inseme3S.equals("3")) {
			inseme3S = ""; 
		}
		if (inseme4S == null) inseme4S = ""; 
		inseme4S = inseme4S.trim();
		if (!inseme4S.equals("4")) {
			inseme4S = ""; 
		}
		if (inseme1S.equals("") && inseme2S.equals("") && 
				inseme3S.equals("") && inseme4S.equals("")) {
			return;
		}
		if (insectS == null) insectS = ""; 
		insectS = insectS.trim();
		if (insectS.equals("")) {
			return;
		}
		if (upcntI == 0) {
			return;
		}
		if (indistS == null) indistS = ""; 
		indistS = indistS.trim();
		if (indistS.equals("")) {
			return;
		}
		if (inschS == null) inschS = ""; 
		inschS = inschS.trim();
		if (inschS.equals("")) {
			return;
		}

		String upcntS = "update ";
		if (inseme1S.equals("1")) {
			// The first column chosen starts the set clause. Any later ones are appended with a
			// comma, which the "resource" check detects.
			upcntS = upcntS + "resource set regp1 = regp1 + ? ";
		} 
		if (inseme2S.equals("2")) {
			if (upcntS.indexOf("resource") > -1) {
				upcntS = upcntS + ", regp2 = regp2 + ? ";
			} else {
				upcntS = upcntS + "resource set regp2 = regp2 + ? ";
			}
		} 
		if (inseme3S.equals("3")) {
			if (upcntS.indexOf("resource") > -1) {
				upcntS = upcntS + ", regp3 = regp3 + ? ";
			} else {
				upcntS = upcntS + "resource set regp3 = regp3 + ? ";
			}
		} 
		if (inseme4S.equals("4")) {
			if (upcntS.indexOf("resource") > -1) {
				upcntS = upcntS + ", regp4 = regp4 + ? ";
			} else {
				upcntS = upcntS + "resource set regp4 = regp4 + ? ";
			}
		} 
		upcntS = upcntS + " where reyear = ? and redistrict = ? "
			+ "and reschool = ? and resection = ? ";
		// For a decrement, a condition on the first column in the statement keeps the count from
		// going below zero. A row already at 0 is simply not updated.
		if (upcntI < 0) {
			if (upcntS.indexOf("regp1") > -1) upcntS = upcntS + "and regp1 > 0";
			else if (upcntS.indexOf("regp2") > -1) upcntS = upcntS + "and regp2 > 0";
			else if (upcntS.indexOf("regp3") > -1) upcntS = upcntS + "and regp3 > 0";
			else if (upcntS.indexOf("regp4") > -1) upcntS = upcntS + "and regp4 > 0";
		}
		upcntS = upcntS.trim();
		// The bindings assume one increment placeholder followed by the four where values. So
		// exactly one period flag is expected per call, as deleteFromSchedprd supplies.
		if (upcntS.indexOf("resource set") > -1) {
			ps = dlink.prepareStatement(upcntS, false);

			ps.setInt(1, upcntI);
			ps.setString(2, inyrS);
			ps.setString(3, indistS);
			ps.setString(4, inschS);
			ps.setString(5, insectS);

			System.out.println("query to update a reso count is:  " + ps.toString());
			ps.executeUpdate();
		}
	} catch (Exception upresocnts) {
		System.out.println("in method 'updateresocnts', exception upresocnts is:  " 
				+ upresocnts);
		new showDialog(thisPane, "Problem updating master schedule counts.\n\n"
				+ "ERROR:\n\n" + upresocnts, true);
	}
}

	   // sizes the course table columns, using saved widths when any are given
	   void setCourseColumnSizes(HashMap widthsHM)
	   {
		  try {
			 TableColumn column = null;
			 java.awt.Component comp = null;
			 int headerWidth = 0;
			 int cellWidth = 0;
			 int prevcolwI = 0;
			 // The loop runs over the model's column count but fetches columns by view index. If
			 // the view has fewer columns than the model, getColumn throws, and the catch ends
			 // sizing for the remaining columns. Matching uses getModelIndex, so reordered view
			 // columns still get their own widths.
			 int numCols = courseTable.getModel().getColumnCount();
			 // This runs before the per-column widths, so the widths set in the loop are the ones
			 // left in place.
			 courseTable.sizeColumnsToFit(0);
			 for (int ii=0; ii < numCols; ii++)
			 {
				column = courseTable.getColumnModel().getColumn(ii);
				 if(column != null) {
					if(column.getModelIndex() == getCourseTableColNumber(true, "GD", courseTable, courseTableHeadersV))
					{
					   // A non-empty widthsHM must hold every key looked up below. A missing key
					   // makes get return null, and toString then throws. A value that is not an
					   // integer makes parseInt throw. Either exception jumps to the catch at the
					   // end, so every column after this one keeps its old width. Only an empty
					   // map selects the built-in defaults.
					   if ( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("GD").toString());
					   else {prevcolwI = 25;}
					   // Order matters: setPreferredWidth and setWidth are clamped into the
					   // min..max range. Bounds must be set first, or a saved width of 120 would
					   // be cut to the previous maximum.
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   // A saved width larger than the maximum is clamped. For example, a saved GD
					   // width of 250 becomes 100.
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "COMMENTS", courseTable, courseTableHeadersV)) {
					   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("COMMENTS").toString());
					   else {prevcolwI = 100;}
					   // When comments are off, the column is kept but squeezed to zero width.
					   // Setting max to 0 before preferred and actual width keeps the user from
					   // dragging it open. The saved width is still read above, so a non-empty map
					   // without a COMMENTS key fails even when the column is hidden.
					   if ( showcommsBool ) {
					   column.setMinWidth(0);
					   column.setMaxWidth(300);
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					   }
								 else {
					   column.setMinWidth(0);
					   // Max goes to 0 first so the 0 preferred width and width are not clamped
					   // back up by an older limit.
					   column.setMaxWidth(0);
					   column.setPreferredWidth(0);
					   column.setWidth(0);
					   }
					}

					else if(column.getModelIndex() == getCourseTableColNumber(true, "COURSE NAME", courseTable, courseTableHeadersV)) {
								   // The same rule applies to each named column: a non-empty map
								   // must hold this key, and an empty map gives the fixed default.
								   if( ! widthsHM.isEmpty() ) {
					   prevcolwI = Integer.parseInt(widthsHM.get("COURSE NAME").toString());
					   }
					   else {prevcolwI = 100;}
					   column.setMinWidth(0);
					   column.setMaxWidth(300);
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "CR", courseTable, courseTableHeadersV)) {
								  if( ! widthsHM.isEmpty() ) {
					   prevcolwI = Integer.parseInt(widthsHM.get("CR").toString());
					   }
					   else {prevcolwI = 25;}
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "HON", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) {
					   prevcolwI = Integer.parseInt(widthsHM.get("HON").toString());
					   }
					   else {prevcolwI = 50;}
					   column.setMinWidth(0);
					   column.setMaxWidth(150);
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "STD", courseTable, courseTableHeadersV)) {
					   if( ! widthsHM.isEmpty() ) {
					   prevcolwI = Integer.parseInt(widthsHM.get("STD").toString());
					   }
					   else {prevcolwI = 30;}
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "SEM", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("SEM").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "PDS", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("PDS").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "PRI", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("PRI").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "SEQ", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("SEQ").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "PR3", courseTable, courseTableHeadersV)) {
								  if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("PR3").toString());
								  else {prevcolwI = 30;}
								  column.setMinWidth(0);
								  column.setMaxWidth(100);
								  column.setPreferredWidth(prevcolwI);
								  column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "PR4", courseTable, courseTableHeadersV)) {
								  if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("PR4").toString());
								  else {prevcolwI = 30;}
								  column.setMinWidth(0);
								  column.setMaxWidth(100);
								  column.setPreferredWidth(prevcolwI);
								  column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "VC", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("VC").toString());
								   else {prevcolwI = 25;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "GRP", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("GRP").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "ST CD", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("ST CD").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(150);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "STATE COURSE", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("STATE COURSE").toString());
								   else {prevcolwI = 150;}
								   column.setMinWidth(0);
								   column.setMaxWidth(300);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "LOC NO", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("LOC NO").toString());
								   else {prevcolwI = 50;}
								   column.setMinWidth(0);
								   column.setMaxWidth(150);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "SCH", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("SCH").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else
					{
					   // Any model column not matched by name gets 30 of at most 100. This also
					   // covers columns added to the headers later without a case here.
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					}
				 }

			  } // end for

		  }
		  catch(Exception e){System.out.println("in 'setCourseColumnSizes' for courseTable, Exception e is: " + e); }

	   } // end setCourseColumnSizes()

	   // sizes the selected-course table columns and gives each a tooltip renderer
	   void setselCourseColumnSizesTips()
	   {
		  try {
			 TableColumn column = null;
			 java.awt.Component comp = null;
			 int headerWidth = 0;
			 int cellWidth = 0;
			 // As in setCourseColumnSizes, a view with fewer columns than the model throws in
			 // getColumn. The catch then stops the loop, so later columns keep their old renderer
			 // and width.
			 int numCols = selCourseTable.getModel().getColumnCount();
			 selCourseTable.sizeColumnsToFit(0);
			 for (int ii=0; ii < numCols; ii++)
			 {
				column = selCourseTable.getColumnModel().getColumn(ii);
				 if(column != null) {
					// A fresh renderer per column is needed because the tooltip belongs to the
					// renderer instance. One shared renderer would show the last tooltip set in
					// every column.
					DefaultTableCellRenderer rend = new DefaultTableCellRenderer();
					if(column.getModelIndex() == getCourseTableColNumber(false, "SEL", selCourseTable, selcourseTableHeadersV))
					{
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(25);
					   column.setWidth(25);
					   rend.setToolTipText("click to add course to mass loader");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "GD", selCourseTable, selcourseTableHeadersV))
					{
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(25);
					   column.setWidth(25);
					   rend.setToolTipText("course grade - cogdfrom");
					   column.setCellRenderer(rend);
					}
										else if(column.getModelIndex() == getCourseTableColNumber(false, "COMMENTS", selCourseTable, selcourseTableHeadersV)) {
										   // With comments shown, the preferred width 150 exceeds
										   // the max of 100, so the column opens at 100, not 150.
										   if ( showcommsBool ) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(150);
					   column.setWidth(150);
					   }
										else
										{
						   // Hidden the same way as in the course table, with max 0 set before the
						   // widths. The tooltip renderer below is still attached, even when the
						   // width is 0.
						   column.setMinWidth(0);
						   column.setMaxWidth(0);
						   column.setPreferredWidth(0);
						   column.setWidth(0);
						}
					   rend.setToolTipText("comments from the master schedule");
					   column.setCellRenderer(rend);
					}

					else if(column.getModelIndex() == getCourseTableColNumber(false, "COURSE NAME", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(300);
					   column.setPreferredWidth(150);
					   column.setWidth(150);
					   rend.setToolTipText("course name - cocorlocal");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "CR", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(25);
					   column.setWidth(25);
					   rend.setToolTipText("course credit - cocredit");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "HON", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(150);
					   column.setPreferredWidth(50);
					   column.setWidth(50);
					   rend.setToolTipText("course honors/comm - cocomm");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "STD", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course standard field - costd");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "SEM", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course number of semesters - cosemesters");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "PDS", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course number of periods - coperiods");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "GRP", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course group code - cogroup");
					   column.setCellRenderer(rend);
					}

					else if(column.getModelIndex() == getCourseTableColNumber(false, "PRI", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course priority code - coprereq1");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "SEQ", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course sequence code - coprereq2");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "PR3", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course prerequisite 3 - coprereq3");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "PR4", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course prerequisite 4 - coprereq4");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "VC", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(25);
					   column.setWidth(25);
					   rend.setToolTipText("course category - cocategory");
					   column.setCellRenderer(rend);
					}

					else if(column.getModelIndex() == getCourseTableColNumber(false, "ST CD", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(150);
					   column.setPreferredWidth(50);
					   column.setWidth(50);
					   rend.setToolTipText("course state code - cocorcode");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "STATE COURSE", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(300);
					   column.setPreferredWidth(150);
					   column.setWidth(150);
					   rend.setToolTipText("course state course name - cocorstate");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "LOC NO", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(150);
					   column.setPreferredWidth(50);
					   column.setWidth(50);
					   rend.setToolTipText("course local number - cocorlocalnum");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "SCH", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course school number - coschool");
					   column.setCellRenderer(rend);
					}
					else
					{
					   // Unmatched columns still get a renderer, so every column shows some
					   // tooltip.
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("undefined column");
					   column.setCellRenderer(rend);
					}
				 }

			  } // end for

		  }
		  catch(Exception e){System.out.println("in 'setselCourseColumnSizesTips' for selCourseTable, Exception e is: " + e); }

	   } // end setselCourseColumnSizesTips()

//SET REQUEST COLUMN SIZES
    void setRequestColumnSizes () {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;

            int numCols = reqTable.getModel().getColumnCount();

            // Auto-resize is turned off first so the widths set below are kept as given and not
            // spread back across the table.
            reqTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            for (int ii = 0; ii < numCols; ii++){
                column = reqTable.getColumnModel().getColumn(ii);
                // Stops at the first missing column and leaves the rest at their old widths.
                if (column == null) return;

                // Columns are matched by header name through getRequestColNumByHeadName, not by
                // position, so reordering the request model keeps these widths. Any header not
                // listed here falls to the last branch and is collapsed to zero width.
                if (column.getModelIndex() == getRequestColNumByHeadName("STUDENT REQUEST")){
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(130);
                    column.setWidth(130);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("YR")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(31);
                    column.setWidth(31);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("COMMENT")){
                    // COMMENT is shown at 130 only when showcommsBool is set; otherwise min, max,
                    // preferred and width are all zero, which hides the column while leaving it in
                    // the model.
                    if (showcommsBool){
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(130);
                        column.setWidth(130);
                    }else{
                        column.setMinWidth(0);
                        column.setMaxWidth(0);
                        column.setPreferredWidth(0);
                        column.setWidth(0);
                    }
                }else if (column.getModelIndex() == getRequestColNumByHeadName("CR")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("T")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(10);
                    column.setWidth(10);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("G")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(17);
                    column.setWidth(17);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("H")){
                    // H has a max of 15 but setWidth asks for 50; a TableColumn clamps width to
                    // its min/max range, so this column ends up 15 wide, not 50.
                    column.setMinWidth(0);
                    column.setMaxWidth(15);
                    column.setPreferredWidth(15);
                    column.setWidth(50);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("HON")){
                    column.setMinWidth(0);
                    column.setMaxWidth(150);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("S")){
                    column.setMinWidth(0);
                    column.setMaxWidth(150);
                    column.setPreferredWidth(15);
                    column.setWidth(15);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("P")){
                    column.setMinWidth(0);
                    column.setMaxWidth(150);
                    column.setPreferredWidth(15);
                    column.setWidth(15);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("ER")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(20);
                    column.setWidth(20);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("ALT")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("SECT")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(45);
                    column.setWidth(45);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("C")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(15);
                    column.setWidth(15);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("TEA")){
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(110);
                    column.setWidth(110);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("TEA ID")){
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(47);
                    column.setWidth(47);
                }else{
                    // Headers with no match are collapsed to zero width, so a new request column
                    // stays invisible until it gets its own branch here.
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                }//if (column.getModelIndex()
            }//for (int ii = 0; ii < numCols; ii++){

        }catch (Exception e) {
            System.out.println("in 'setRequestColumnSizes' for reqTable, Exception e is: " + e);
        }//try

    }//setRequestColumnSizes () {

//SET TRANSCRIPT COLUMN SIZES
    void setTransColumnSizes (JTable transTable) {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;

            int numCols = transTable.getModel().getColumnCount();

            transTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            // Unlike the request table, transcript columns are matched by model index 0 to 3;
            // every later column is collapsed to zero width. Changing the column order of the
            // transcript model changes which columns are visible.
            for (int ii = 0; ii < numCols; ii++){
                column = transTable.getColumnModel().getColumn(ii);
                if (column == null) return;

                if (column.getModelIndex() == 0){
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(150);
                    column.setWidth(150);
                }else if (column.getModelIndex() == 1){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(80);
                    column.setWidth(80);
                }else if (column.getModelIndex() == 2){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(60);
                    column.setWidth(60);
                }else if (column.getModelIndex() == 3){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(20);
                    column.setWidth(20);
                }else{
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                }//if (column.getModelIndex()
            }//for (int ii = 0; ii < numCols; ii++){

        }catch (Exception e) {
            System.out.println("in 'setTransColumnSizes' for transTable, Exception e is: " + e);
        }//try

    }//setTransColumnSizes () {

//COURSE BLANK TABLE CREATION
    void clearBlankCourseTable(){
        // Builds a one-row placeholder with a single blank string per course header, so the row
        // always has the same width as courseTableHeadersV. Example: 5 headers give one row of 5 "
        // " cells.
        try{
            Vector dummyV = new Vector (1,1);
            // courseTableHeadersV must already be set; if it is null the exception is only printed
            // and courseBlankTable keeps its old value.
            int numCols = courseTableHeadersV.size();
            for (int ii = 0; ii < numCols; ii++){
                dummyV.addElement(" ");
            }//for (int ii = 0; ii < numCols; ii++)
            courseBlankTable = new Vector (1,1);
            courseBlankTable.addElement(dummyV);

        }catch(Exception clearEx){
            System.out.println("in 'clearBlankCourseTable', Exception clearEx is:  " + clearEx);
        }//try
    }//clearBlankCourseTable

//CREATE COURSE LIST TABLE
    void createCourseTable(Vector tablesInfoV){
        // Rebuilds the course listing from tablesInfoV. The old table's column widths are saved
        // first and passed on to setCourseColumnSizes, so a rebuild keeps what the user resized.
        try{

//GET WIDTHS OF COLUMNS
            HashMap widthsHM = new HashMap();
            if (courseTable != null){
                try{
                    int numCols = (courseTable.getModel().getColumnCount());
                    for (int ii = 0; ii < numCols; ii++) {
                        // COMMENTS gets a special width: when comments are shown and the column
                        // was hidden (width under 1), it reopens at 100; when they are hidden it
                        // is saved as 0, so the setting wins over the old width.
                        if (courseTable.getColumnName(ii).trim().equals("COMMENTS")){
                            if (showcommsBool){
                                if (courseTable.getColumnModel().getColumn(ii).getWidth() < 1){
                                    widthsHM.put(courseTable.getColumnName(ii),100);
                                }else{
                                    widthsHM.put(courseTable.getColumnName(ii),courseTable.getColumnModel().getColumn(ii).getWidth());
                                }
                            }else {
                                widthsHM.put(courseTable.getColumnName(ii),0);
                            }
                        }else {
                            widthsHM.put(courseTable.getColumnName(ii),courseTable.getColumnModel().getColumn(ii).getWidth());
                        }
                    }
                }catch(Exception getwidths){
                    getwidths.printStackTrace();
                }//try
            }//if (courseTable != null){

//SET UP
            if (courseScrollPane != null) courseScrollPanel.remove(courseScrollPane);
            // courseTable is used without a null check here, so this method expects a table to
            // already exist; the first table must be built elsewhere.
            courseTable.removeAll();
            courseScrollPanel.revalidate();
            courseScrollPanel.repaint();

//SET UP A VECTOR OF HEADERS FOR THE TABLE THAT IS SAME SIZE AS TABLE
            if (courseTable.getModel().getColumnCount() > 0){
                courseTableHeadersV = new Vector (1,1);
                for (int hI = 0; hI < courseTable.getModel().getColumnCount(); hI++){
                    String newheadS = courseTable.getColumnName(hI);
                    if (newheadS == null) newheadS = "";
                    newheadS = newheadS.trim();
                    courseTableHeadersV.addElement(newheadS);
                }//for (int hI = 0; hI < courseTable.getModel().getColumnCount(); hI++){
            }//if (courseTable.getModel().getColumnCount() > 0){

            // The new model is sized from the row count of tablesInfoV and the header count, so
            // every row of tablesInfoV is expected to have one value per header.
            courseModel = new courseLoadModel(tablesInfoV,courseTableHeadersV,
                                               tablesInfoV.size(),courseTableHeadersV.size());
            myTableSort = new TableSorter(courseModel);
            // A new JTable is made over the sorter each time, so the listeners below are attached
            // again on every rebuild and the old table is dropped with its own listeners.
            courseTable = new JTable(myTableSort);

//ADD ON MOUSE LISTENER TO SORT THE TABLE BY COLUMNS
            myTableSort.addMouseListenerToHeaderInTable(courseTable);

//DO STUFF IF TABLE HEADER CLICKED
            myTableSort.addTableModelListener(new TableModelListener(){
                public void tableChanged(TableModelEvent e){
                    //GET THE LAST SORTED TABLE COLUMN
                    Object source = e.getSource();
                    // Column -1 marks a change to the whole table, as sent after a header-click
                    // sort; the sort column is saved and CLEARb is clicked to reset the form after
                    // the reorder.
                    if (e.getColumn() == -1){
                        tableHeadLastClickedI = myTableSort.getSortColNum();
                        CLEARb.doClick();
                    }//if (e.getColumn() == -1){
                }//public void tableChanged(TableModelEvent e){
            });//myTableSort.addTableModelListener(new TableModelListener(){

//EVENT LISTENER FOR COURSE TABLE -- ADD SELECTED COURSE TO REQUESTS
            courseTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(final MouseEvent e) {
                    // This local selectedRow shadows the field of the same name; the field is not
                    // updated here.
                    int selectedRow = courseTable.getSelectedRow();
                    delPressed = false;
//confirm selection of an obsolete course
                    if (selectedRow > -1){
                        // A value in HON containing the letter O marks an inactive course; the
                        // user must press OK to go on, and any other answer, closing the dialog
                        // included, stops the add.
                        String chkhonorS = (String)courseTable.getValueAt(selectedRow,
                                                        getCourseTableColNumber(true, "HON", courseTable, courseTableHeadersV));
                        if (chkhonorS == null) chkhonorS = "";
                        chkhonorS = chkhonorS.trim();
                        if (chkhonorS.indexOf("O") > -1){
                            int selectedValue = JOptionPane.showConfirmDialog(thisPane,
                             "You selected an obsolete (inactive) course.  Continue?","INACTIVE COURSE SELECTED",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
                            if(selectedValue != JOptionPane.OK_OPTION) return;
                        }//if (chkhonorS.indexOf("O") > -1){

//VERIFY COURSE NAME, STUDENT NAME AND SIDNO EXIST
                        String courseNameS = (String) courseTable.getValueAt(selectedRow,
                                                        getCourseTableColNumber(true, "COURSE NAME", courseTable, courseTableHeadersV));
                        if (courseNameS == null) courseNameS = "";
                        courseNameS = courseNameS.trim();
                        // A row with an empty course name, such as the blank placeholder row, is
                        // ignored without a message.
                        if (!courseNameS.equals("")) {

                            String testNameS = nameT.getText();
                            if (testNameS == null) testNameS= "";
                            testNameS = testNameS.trim();

                            String testSidnoS = sidnoT.getText();
                            if (testSidnoS == null) testSidnoS= "";
                            testSidnoS = testSidnoS.trim();

                            // A request is only added when both a student name and a sidno are
                            // present.
                            if (testNameS.equals("") || testSidnoS.equals("")) {
                                String msg = "ERROR:  You are trying to add a request to an\n";
                                msg += "invalid student. Please make sure you have a\n";
                                msg += "student record active.\n";
                                myDialog = new showDialog(thisPane, msg, true);

                            }else{
//GET COURSE GRADE, STANDARD AND COMMENT, STUDENT GENDER AND GRADE
                                String gdS =  (String) courseTable.getValueAt(selectedRow,
                                                        getCourseTableColNumber(true, "GD", courseTable, courseTableHeadersV));
                                if (gdS == null) gdS = "";
                                gdS = gdS.trim();

                                String stdS =  (String) courseTable.getValueAt(selectedRow,
                                                        getCourseTableColNumber(true, "STD", courseTable, courseTableHeadersV));
                                if (stdS == null) stdS = "";
                                stdS = stdS.trim();

                                String commentS =  (String) courseTable.getValueAt(selectedRow,
                                                        getCourseTableColNumber(true, "COMMENTS", courseTable, courseTableHeadersV));
                                if (commentS == null) commentS = "";
                                commentS = commentS.trim();

                                String stugenderS = stugenderT.getText();
                                if (stugenderS == null) stugenderS = "";
                                stugenderS = stugenderS.trim();

                                String stugdS = gradeT.getText();
                                if (stugdS == null) stugdS = "";
                                stugdS = stugdS.trim();

//TEST COURSE GRADE VS STUDENT GRADE
                                int stugdI = -99;
                                int crsgdI = -99;
                                try{
                                    stugdI = Functions.atoi(stugdS);
                                    crsgdI = Functions.atoi(gdS);
                                    // Grades 8 and below and grades 9 and above are treated as two
                                    // bands; a course and student in different bands bring up a
                                    // warning. Example: course grade 9 with student grade 8 warns,
                                    // 10 with 12 does not. This is a warning only and the add
                                    // still goes ahead.
                                    if ( (crsgdI < 9 && stugdI > 8) ||
                                         (crsgdI > 8 && stugdI < 9) ){
                                        scu = new scUtility();
                                        try{
                                            String msg = scu.readFile("[helpscCorReqGradeValidCheck]");
                                            scu.showRedBox(this,msg,"Invalid Student/Course Grade Selection  06/22/2004",425,300,true,true);
                                        }catch(Exception showseplaceredboxex){
                                            System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
                                            new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
                                        }
                                        try{
                                            // scu is dropped after the warning; a new scUtility is
                                            // made each time one is needed.
                                            scu = null;
                                        }catch(Exception closescu){}

                                    }//if ( (crsgdI < 9 && stugdI > 8) ||
                                }catch(Exception validgrades){
                                    System.out.println("exception validgrades is:  " + validgrades);
                                }//try

//GET TRANSCRIPT GRADES FOR TRAN TABLE
                                if (getTranscriptGrade(courseNameS,testSidnoS,saveDistS)){
//GET POSSIBLE GRADE TABLE
                                    if (getGrades(courseNameS,testSidnoS,gdS,saveDistS,saveSchoolS)){
//ADD COURSE TO REQUEST TABLE
                                        addCourseToReqTable(courseNameS,gdS,stdS,stugenderS,commentS);
                                    }//if (getGrades(...)){
                                }//if (getTranscriptGrade(...)){
                            }//if (testNameS.equals("") || testSidnoS.equals("")) {
                        }//if (!courseNameS.equals("")) {
                    }//if (selectedRow > -1){
                }//public void mousePressed(final MouseEvent e) {
            });//courseTable.addMouseListener(new MouseAdapter() {

//EVENT LISTENER FOR COURSE TABLE ENDING

            courseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            courseScrollPane = new JScrollPane(courseTable,
                                javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

//GET COLUMN NUMBERS TO ADD TOOL TIP TEXT
            TableColumn commsCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"COMMENTS",courseTable,courseTableHeadersV));
            TableColumn gdCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"GD",courseTable,courseTableHeadersV));
            TableColumn nameCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"COURSE NAME",courseTable,courseTableHeadersV));
            TableColumn creditCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"CR",courseTable,courseTableHeadersV));
            TableColumn honorCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"HON",courseTable,courseTableHeadersV));
            TableColumn stdCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"STD",courseTable,courseTableHeadersV));
            TableColumn semeCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"SEM",courseTable,courseTableHeadersV));
            TableColumn pdsCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"PDS",courseTable,courseTableHeadersV));
            TableColumn grpCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"GRP",courseTable,courseTableHeadersV));
            TableColumn priorCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"PRI",courseTable,courseTableHeadersV));
            TableColumn seqCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"SEQ",courseTable,courseTableHeadersV));
            TableColumn pr3Col = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"PR3",courseTable,courseTableHeadersV));
            TableColumn pr4Col = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"PR4",courseTable,courseTableHeadersV));
            TableColumn vcCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"VC",courseTable,courseTableHeadersV));
            TableColumn statecdCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"ST CD",courseTable,courseTableHeadersV));
            TableColumn statecrsCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"STATE COURSE",courseTable,courseTableHeadersV));
            TableColumn locnumCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"LOC NO",courseTable,courseTableHeadersV));
            TableColumn schCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"SCH",courseTable,courseTableHeadersV));

//COMMENTS RECOMMENTS
            DefaultTableCellRenderer commsrend = new DefaultTableCellRenderer();
            commsrend.setToolTipText("comments from master schedule - recomments");
            commsCol.setCellRenderer(commsrend);

//COURSE GRADE COGDFROM
            DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
            rend1.setToolTipText("course grade - cogdfrom");
            gdCol.setCellRenderer(rend1);

//COURSE NAME - LOCAL NAME COCORLOCAL
            DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
            rend2.setToolTipText("course name - cocorlocal");
            nameCol.setCellRenderer(rend2);
//COURSE CREDIT COCREDIT
            DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
            rend3.setToolTipText("course credit - cocredit");
            creditCol.setCellRenderer(rend3);
//COURSE HONORS COCOMM
            DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
            rend4.setToolTipText("course honors/comm - cocomm");
            honorCol.setCellRenderer(rend4);
//COURSE STANDARD COSTD
            DefaultTableCellRenderer rend5 = new DefaultTableCellRenderer();
            rend5.setToolTipText("course standard field - costd");
            stdCol.setCellRenderer(rend5);
//NUMBER OF SEMESTERS COSEMESTERS
            DefaultTableCellRenderer rend6 = new DefaultTableCellRenderer();
            rend6.setToolTipText("course number of semesters - cosemesters");
            semeCol.setCellRenderer(rend6);
//NUMBER OF PERIODS COPERIODS
            DefaultTableCellRenderer rend7 = new DefaultTableCellRenderer();
            rend7.setToolTipText("course number of periods - coperiods");
            pdsCol.setCellRenderer(rend7);

//STATE COURSE CODE COCORCODE
            DefaultTableCellRenderer rend8 = new DefaultTableCellRenderer();
            rend8.setToolTipText("course state code - cocorcode");
            statecdCol.setCellRenderer(rend8);
//STATE COURSE NAME COCORSTATE
            DefaultTableCellRenderer rend9 = new DefaultTableCellRenderer();
            rend9.setToolTipText("course state course name - cocorstate");
            statecrsCol.setCellRenderer(rend9);

//SCHOOL LOCAL NUMBER COCORLOCALNUM
            DefaultTableCellRenderer rend10 = new DefaultTableCellRenderer();
            rend10.setToolTipText("course local number - cocorlocalnum");
            locnumCol.setCellRenderer(rend10);
//COURSE PRIORITY CODE COPREREQ1
            DefaultTableCellRenderer rend11 = new DefaultTableCellRenderer();
            rend11.setToolTipText("course priority code - coprereq1");
            priorCol.setCellRenderer(rend11);
//COURSE SEQUENCE CODE COPREREQ2
            DefaultTableCellRenderer rend12 = new DefaultTableCellRenderer();
            rend12.setToolTipText("course sequence code - coprereq2");
            seqCol.setCellRenderer(rend12);
//COURSE PREREQUISITE CODE COPREREQ3
            DefaultTableCellRenderer rend13 = new DefaultTableCellRenderer();
            rend13.setToolTipText("course prerequisite 3 - coprereq3");
            pr3Col.setCellRenderer(rend13);
//COURSE PREREQUISITE CODE COPREREQ4
            DefaultTableCellRenderer rend14 = new DefaultTableCellRenderer();
            rend14.setToolTipText("course prerequisite 4 - coprereq4");
            pr4Col.setCellRenderer(rend14);
//COURSE CATEGORY CODE COCATEGORY
            DefaultTableCellRenderer rend15 = new DefaultTableCellRenderer();
            rend15.setToolTipText("course category - cocategory");
            vcCol.setCellRenderer(rend15);

//GROUP CODE COGROUP
            DefaultTableCellRenderer rend16 = new DefaultTableCellRenderer();
            rend16.setToolTipText("course group code - cogroup");
            grpCol.setCellRenderer(rend16);

//SCHOOL NUMBER COSCHOOL
            DefaultTableCellRenderer rend17 = new DefaultTableCellRenderer();
            rend17.setToolTipText("course school number - coschool");
            schCol.setCellRenderer(rend17);

//SET COLUMN SIZES
            setCourseColumnSizes(widthsHM);
            courseScrollPanel.add(courseScrollPane);
            courseScrollPanel.revalidate();
            courseScrollPanel.repaint();
            courseScrollPanel.setVisible(true);
            courseScrollPane.setVisible(true);
            courseTable.setVisible(true);

        }catch (Exception e) {
            System.out.println("Exception is: " + e);
            String crserrmsgS = "Unable to create the course listing.\n\nERROR:\n\n" + e.toString();
            myDialog = new showDialog(thisPane, crserrmsgS, true);
        }//try
    }//void createCourseTable(Vector tablesInfoV){

  /**
   * Returns the index of the column whose trimmed name equals the trimmed headerS, or -1 when
   * headerS is blank or null, nothing matches, or an error occurs. With usetblmodelBool the bound
   * is jtable's model, but the names are read from courseTable. Otherwise the names come from
   * headV.
   */
  int getCourseTableColNumber(boolean usetblmodelBool, String headerS, JTable jtable, Vector headV) {
    try {
      if (headerS == null) {
        headerS = "";
      }
      headerS = headerS.trim();
      if (headerS.equals("")) {
        return -1;
      }
      try {
        if (usetblmodelBool) {
          if (jtable.getModel().getColumnCount() > 0) {
            int nextColI = 0;
            String nextHeaderS = "";
            for (nextColI = 0; nextColI < jtable.getModel().getColumnCount(); nextColI++) {
              nextHeaderS = courseTable.getColumnName(nextColI);
              if (nextHeaderS == null) {
                nextHeaderS = "";
              }
              nextHeaderS = nextHeaderS.trim();
              if (nextHeaderS.equals(headerS)) {
                return nextColI;
              }
            }
            return -1;
          } 
          return -1;
        } 
        if (headV != null && headV.size() > 0) {
          int nextColI = 0;
          String nextHeaderS = "";
          for (nextColI = 0; nextColI < headV.size(); nextColI++) {
            nextHeaderS = headV.elementAt(nextColI).toString();
            if (nextHeaderS == null) {
              nextHeaderS = "";
            }
            nextHeaderS = nextHeaderS.trim();
            if (nextHeaderS.equals(headerS)) {
              return nextColI;
            }
          } 
          return -1;
        } 
        return -1;
      } catch (Exception ee1) {
        return -1;
      } 
    } catch (Exception getresocol) {
      getresocol.printStackTrace();
      return -1;
    } 
  }

  void showselloadTable(Container myCont, String titleaddS) {
    try {
      // Any earlier mass load frame is closed first, so only one exists at a time.
      if (loadF != null) {
        loadF.setVisible(false);
        loadF.dispose();
        loadF = null;
      } 
      // The calling dialog is hidden while this frame is open. Every way of closing the frame
      // shows it again.
      showldpristdDialog.setVisible(false);
      loadF = new JFrame("Mass Load Course Selection " + titleaddS);
      loadF.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
              // Closing the window and CANCEL reset callcntI to 0, but OK leaves it as it is.
              callcntI = 0;
              if (loadF != null) {
                loadF.setVisible(false);
                loadF.dispose();
                loadF = null;
              } 
              try {
                showldpristdDialog.setVisible(true);
              } catch (Exception showdial) {
                showdial.printStackTrace();
              } 
            }
          });
      selmainP = new JPanel(new BorderLayout());
      JPanel topP = new JPanel();
      JPanel botP = new JPanel();
      // BevelBorder type 1 is LOWERED. The transcript buttons use 0, which is RAISED.
      topP.setBorder(new BevelBorder(1));
      selcourseTablePanel.setBorder(new BevelBorder(1));
      botP.setBorder(new BevelBorder(1));
      loadF.getContentPane().add(selmainP, null);
      selmainP.setBackground(panelbg);
      topP.setBackground(panelbg);
      selcourseTablePanel.setBackground(panelbg);
      botP.setBackground(panelbg);
      selmainP.add(topP, "North");
      selmainP.add(selcourseTablePanel, "Center");
      selmainP.add(botP, "South");
      PAMSLabel seldescL = new PAMSLabel("Click on the row(s) to select courses for your mass load");
      seldescL.setForeground(yellowColor);
      topP.add(seldescL);
      miscButton selokB = new miscButton("OK", "Click to return");
      selokB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              if (loadF != null) {
                loadF.setVisible(false);
                loadF.dispose();
                loadF = null;
              } 
              try {
                showldpristdDialog.setVisible(true);
              } catch (Exception showdial) {
                showdial.printStackTrace();
              } 
            }
          });
      miscButton selcancelB = new miscButton("CANCEL", "Click to abort");
      selcancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              callcntI = 0;
              if (loadF != null) {
                loadF.setVisible(false);
                loadF.dispose();
                loadF = null;
              } 
              try {
                showldpristdDialog.setVisible(true);
              } catch (Exception showdial) {
                showdial.printStackTrace();
              } 
            }
          });
      botP.add(selokB, null);
      botP.add(selcancelB, null);
      loadF.setVisible(true);
      // The size is reduced by 30 pixels in height from the stored screen size.
      loadF.setSize(screenWidth, screenHeight - 30);
      // The old contents are cleared, and then the field is replaced by the result of getCourses.
      // A null result is reported separately from an empty one.
      selcoursesV.removeAllElements();
      selcoursesV = getCourses("", false, false, "ALL", true, false, courseTable, courseTableHeadersV);
      if (selcoursesV != null) {
        if (selcoursesV.size() > 0) {
          createSelCourseTable(selcoursesV, loadF.getContentPane());
        } else {
          this.myDialog = new showDialog(loadF.getContentPane(), "No courses found to display", true);
        } 
      } else {
        this.myDialog = new showDialog(loadF.getContentPane(), "NULL - No courses found to display", true);
      } 
    } catch (Exception showselloadex) {
      System.out.println("in method 'showselloadTable', exception showselloadex is:  " + showselloadex);
      this.myDialog = new showDialog(myCont, "Unable to show the selection table\n\nError: \n" + showselloadex.getMessage(), true);
    } 
  }

  void createSelCourseTable(Vector tablesInfoV, Container inPane) {
    try {
      // Any earlier scroll pane is removed first, so repeated loads do not stack tables in the
      // panel.
      if (selcourseScrollPane != null) {
        selcourseTablePanel.remove(selcourseScrollPane);
      } 
      selCourseTable.removeAll();
      selcourseTablePanel.revalidate();
      selcourseTablePanel.repaint();
      String newheadS = "";
      // the selection column comes first, followed by the course table's columns
      Vector headersV = new Vector(1, 1);
      headersV.addElement("SEL");
      for (int hI = 0; hI < courseTable.getModel().getColumnCount(); hI++) {
        newheadS = courseTable.getColumnName(hI);
        if (newheadS == null) {
          newheadS = "";
        }
        newheadS = newheadS.trim();
        headersV.addElement(newheadS);
      } 
      // The header list is cloned, so later changes to headersV do not alter the names that
      // getCourseTableColNumber searches.
      selcourseTableHeadersV = (Vector)headersV.clone();
      // This JTable exists only to wrap tablesInfoV in a model. It is replaced right away by a
      // table over the sorter, so later listeners refer to the sorted view.
      selCourseTable = new JTable(tablesInfoV, selcourseTableHeadersV);
      final TableSorter selmyTableSort = new TableSorter(selCourseTable.getModel());
      selCourseTable = new JTable(selmyTableSort);
      // The change listener turns sorter editing on when the box is checked. The header mouse
      // listener below turns it off again on a header press.
      checkSelReqTblChangeTo.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
              if (checkSelReqTblChangeTo.isSelected()) {
                selmyTableSort.editing = true;
              } 
            }
          });
      selmyTableSort.addMouseListenerToHeaderInTable(selCourseTable, checkSelReqTblChangeTo);
      JTableHeader aHeader = selCourseTable.getTableHeader();
      aHeader.setReorderingAllowed(false);
      aHeader.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              selmyTableSort.editing = false;
            }
          });
      selCourseTable.getTableHeader().setReorderingAllowed(false);
      selCourseTable.setCellSelectionEnabled(true);
      // Mode 1 is SINGLE_INTERVAL_SELECTION.
      selCourseTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      // clicking a row toggles the "X" mark in its SEL column
      selCourseTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
              try {
                int selectedRowI = selCourseTable.getSelectedRow();
                if (selectedRowI > -1) {
                  try {
                    selCourseTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                  } catch (Exception selrowEx) {}
                  // The SEL column is looked up by name in selcourseTableHeadersV. It is index 0
                  // because headersV adds "SEL" first. A missing name gives -1.
                  Object tmpObj = selCourseTable.getValueAt(selectedRowI, getCourseTableColNumber(false, "SEL", selCourseTable, selcourseTableHeadersV));
                  if (tmpObj != null) {
                    String tmpS = tmpObj.toString();
                    // A blank SEL cell gets an "X", and any other value is cleared, so each click
                    // flips the mark.
                    if (tmpS.trim().equals("")) {
                      selCourseTable.setValueAt("X", selectedRowI, getCourseTableColNumber(false, "SEL", selCourseTable, selcourseTableHeadersV));
                      selCourseTable.repaint();
                      selCourseTable.revalidate();
                      String chkhonorS = 
                        (String)selCourseTable.getValueAt(selectedRowI, getCourseTableColNumber(false, "HON", selCourseTable, selcourseTableHeadersV));
                      if (chkhonorS == null) {
                        chkhonorS = "";
                      }
                      chkhonorS = chkhonorS.trim();
                      // An "O" anywhere in the HON value marks the course as obsolete. Only a
                      // newly set "X" is checked, never a cleared one.
                      if (chkhonorS.indexOf("O") > -1) {
                        // The option type 2 is OK_CANCEL_OPTION and the message type 3 is
                        // QUESTION_MESSAGE. The call blocks until answered, and only a result of 0
                        // (OK) keeps the "X".
                        int selectedValue = JOptionPane.showConfirmDialog(inPane, "You selected an obsolete (inactive) course.  Continue?", "INACTIVE COURSE SELECTED", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                        // Any answer other than OK, including closing the dialog, clears the mark
                        // again and leaves the row selected.
                        if (selectedValue != 0) {
                          selCourseTable.setValueAt("", selectedRowI, getCourseTableColNumber(false, "SEL", selCourseTable, selcourseTableHeadersV));
                          selCourseTable.repaint();
                          selCourseTable.revalidate();
                          return;
                        } 
                      } 
                    } else {
                      selCourseTable.setValueAt("", selectedRowI, getCourseTableColNumber(false, "SEL", selCourseTable, selcourseTableHeadersV));
                    } 
                  } else {
                    System.out.println("tmpObj was null when selected in selCourseTable mouse listener");
                  } 
                  try {
                    // The row highlight is cleared after the toggle so that the next click on the
                    // same row fires a fresh selection.
                    selCourseTable.getSelectionModel().clearSelection();
                  } catch (Exception clrrowEx) {}
                  selCourseTable.repaint();
                  selCourseTable.revalidate();
                } 
              } catch (Exception togglecheckex) {
                System.out.println("exception togglecheckex is:  " + togglecheckex);
                myDialog = new showDialog(inPane, "Unable to toggle your selection", true);
              } 
            }
          });
      // Mode 0 is AUTO_RESIZE_OFF, so the columns keep their own widths and the view scrolls
      // sideways.
      selCourseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      // 20 and 30 are VERTICAL_SCROLLBAR_AS_NEEDED and HORIZONTAL_SCROLLBAR_AS_NEEDED.
      selcourseScrollPane = new JScrollPane(selCourseTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      selCourseTable.setPreferredScrollableViewportSize(new Dimension(730, 380));
      selCourseTable.getTableHeader().setReorderingAllowed(false);
      setselCourseColumnSizesTips();
      selcourseTablePanel.add(selcourseScrollPane, null);
      selcourseTablePanel.revalidate();
      selcourseTablePanel.repaint();
      selcourseTablePanel.setVisible(true);
      selcourseScrollPane.setVisible(true);
      selcourseScrollPane.repaint();
      selcourseScrollPane.revalidate();
      selCourseTable.setVisible(true);
      selmainP.repaint();
      selmainP.revalidate();
      loadF.repaint();
      loadF.setVisible(true);
    } catch (Exception e) {
      this.myDialog = new showDialog(inPane, "Unable to create the (selcourseTable)in 'createSelCourseTable' of 'scCorReq'", true);
      System.out.println("Exception is: " + e);
    } 
  }

  // Returns true when the course may be added: no transcript record found, an error occurred, or OK was clicked.
  boolean getTranscriptGrade(String courseS, String mySidnoS, String indistrictS) {
    try {
      ResultSet transRS = null;
      // Rows are sorted newest school year first, then newest record date. The dialog lists them
      // in that order.
      String queryS = 
        "select trsidno,trcorlocal,trschyear,trmark,trgrade, btrim(trrectype||trrecperiod) as period, trrecdate from transcpt where trsidno=? and trcorlocal=? and trdistrict=? order by trschyear desc, trrecdate desc";
      PreparedStatement ps = null;
      try {
        ps = this.dlink.prepareStatement(queryS, false);
        ps.setString(1, mySidnoS);
        ps.setString(2, courseS);
        ps.setString(3, indistrictS);
        System.out.println("query to verify transcript information, in 'getTranscriptGrade':  " + ps.toString());
        transRS = ps.executeQuery();
      } catch (Exception rsEx) {
        this.myDialog = new showDialog(this.thisPane, "Unable to get transcript records.\nProblem with the query.\nContact your system administrator !!!", true);
        System.out.println("exception rsEx is: " + rsEx + " - in 'getTranscriptGrade'");
        System.out.println("queryS is: " + queryS);
        // A query failure still returns true, so errors never block adding the request.
        return true;
      } 
      try {
        // first() needs a result set that can scroll. A false result means no transcript row
        // exists, and the course is allowed.
        if (transRS == null || !transRS.first()) {
          return true;
        }
      } catch (Exception processRSEx) {
        System.out.println("in 'getTranscriptGrade', exception processRSEx is:  " + processRSEx);
        System.out.println("tried to go to the first record in the transcript result set");
        return true;
      } 
      transDialog td = new transDialog(this.thisFrame, transRS);
      // The transDialog is modal, so its constructor returns only after OK, Cancel or a window
      // close. wasOkClicked is therefore final here, and it stays false unless OK was pressed.
      return td.wasOkClicked;
    } catch (Exception transAllEx) {
      System.out.println("in 'getTranscriptGrade', exception transAllEx is:  " + transAllEx);
      this.myDialog = new showDialog(this.thisPane, "Unable to validate course:  " + courseS + "\nagainst transcripts!", true);
      return true;
    } 
  }

  /**
   * This is a modal warning that lists the transcript rows for the course. OK sets wasOkClicked,
   * while Cancel and closing the window leave it false.
   */
  class transDialog extends JDialog {
    int transscrnwidthI = 550;
    int transscrnheightI = 300;
    public boolean wasOkClicked = false;
    boolean showErr = false;
    JPanel transmainP = new JPanel(new BorderLayout());
    JPanel transbotP = new JPanel();
    JPanel transtableP = new JPanel(new GridLayout(1, 1));
    JPanel transbuttonP = new JPanel(new GridLayout(1, 2));
    miscButton okB = new miscButton("Ok");
    miscButton cancelB = new miscButton("Cancel");
    Vector transV = new Vector(1, 1);
    Vector transHeaderV = new Vector(1, 1);
    JTable transTbl;
    JScrollPane transSP;
    ResultSet tRS = null;
    public transDialog(Frame myFrame, ResultSet myTransRS) {
      super(myFrame, "WARNING: Course found in student's transcript - click OK to add the request", true);
      this.tRS = myTransRS;
      initDialog();
      setLocation(200, 250);
      setSize(new Dimension(this.transscrnwidthI, this.transscrnheightI));
      // When initDialog hit an error, the dialog is disposed without being shown, and wasOkClicked
      // stays false.
      if (!this.showErr) {
        setVisible(true);
      } else {
        setVisible(false);
        dispose();
      } 
    }
    void initDialog() {
      try {
        this.transHeaderV = new Vector(1, 1);
        this.transHeaderV.addElement("Course");
        this.transHeaderV.addElement("Stu Gd");
        this.transHeaderV.addElement("Gd Earned");
        this.transHeaderV.addElement("Rec Period");
        this.transHeaderV.addElement("Rec Date");
        this.transHeaderV.addElement("Yr");
        if (this.tRS != null) {
          try {
            this.tRS.first();
            String tcourseS = "";
            String tstugdS = "";
            String tgdearnedS = "";
            String tyrearnedS = "";
            String trperiodS = "";
            String trdateS = "";
            // A do-while is used because first() already put the cursor on row one. A plain
            // while(next()) would skip that row.
            do {
              tcourseS = this.tRS.getString("trcorlocal");
              if (tcourseS == null) {
                tcourseS = "";
              }
              tcourseS = tcourseS.trim();
              tstugdS = this.tRS.getString("trgrade");
              if (tstugdS == null) {
                tstugdS = "";
              }
              tstugdS = tstugdS.trim();
              tgdearnedS = this.tRS.getString("trmark");
              if (tgdearnedS == null) {
                tgdearnedS = "";
              }
              tgdearnedS = tgdearnedS.trim();
              tyrearnedS = this.tRS.getString("trschyear");
              if (tyrearnedS == null) {
                tyrearnedS = "";
              }
              tyrearnedS = tyrearnedS.trim();
              trperiodS = this.tRS.getString("period");
              if (trperiodS == null) {
                trperiodS = "";
              }
              trperiodS = trperiodS.trim();
              trdateS = this.tRS.getString("trrecdate");
              if (trdateS == null) {
                trdateS = "";
              }
              trdateS = trdateS.trim();
              Vector colsV = new Vector(1, 1);
              // The column order here must match transHeaderV: course, student grade, mark,
              // period, date, year.
              colsV.addElement(tcourseS);
              colsV.addElement(tstugdS);
              colsV.addElement(tgdearnedS);
              colsV.addElement(trperiodS);
              colsV.addElement(trdateS);
              colsV.addElement(tyrearnedS);
              this.transV.addElement(colsV);
            } while (this.tRS.next());
          } catch (Exception goFirstEx) {
            System.out.println("in 'transDialog', exception goFirstEx is:  " + goFirstEx.toString());
            scCorReq.this.myDialog = new showDialog(scCorReq.this.thisPane, "Problem accessing transcripts.\n\nUnable to show the transcript dialog", true);
            this.showErr = true;
          } 
        } else {
          this.showErr = true;
        } 
        // The first JTable only supplies a model for the TableSorter. The table that is shown is
        // the one built over the sorter.
        this.transTbl = new JTable(this.transV, this.transHeaderV);
        // This replaces the outer class's shared myTableSort with the sorter for the transcript
        // table.
        scCorReq.this.myTableSort = new TableSorter(this.transTbl.getModel());
        this.transTbl = new JTable(scCorReq.this.myTableSort);
        scCorReq.this.myTableSort.addMouseListenerToHeaderInTable(this.transTbl);
        this.transTbl.getTableHeader().setReorderingAllowed(false);
        this.transSP = new JScrollPane(this.transTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // 90 pixels of the dialog height are kept back for the title bar and the button row.
        this.transTbl.setPreferredScrollableViewportSize(new Dimension(this.transscrnwidthI, this.transscrnheightI - 90));
        addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent e) {
                setVisible(false);
                dispose();
              }
            });
        this.okB.setBorder(new BevelBorder(0));
        this.okB.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                scCorReq.transDialog.this.wasOkClicked = true;
                setVisible(false);
                dispose();
              }
            });
        this.cancelB.setBorder(new BevelBorder(0));
        this.cancelB.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                setVisible(false);
                dispose();
              }
            });
        this.transtableP.add(this.transSP);
        this.transbuttonP.add(this.okB);
        this.transbuttonP.add(this.cancelB);
        this.transbotP.add(this.transbuttonP);
        this.transmainP.setBackground(panelbg);
        this.transtableP.setBackground(panelbg);
        this.transbotP.setBackground(panelbg);
        this.transbuttonP.setBackground(new Color(210, 255, 210));
        this.transmainP.add(this.transtableP, "North");
        this.transmainP.add(this.transbotP, "Center");
        getContentPane().add(this.transmainP);
      } catch (Exception transAllEx) {
        System.out.println("in 'transDialog', Exception transAllEx is:  " + transAllEx.toString());
        scCorReq.this.myDialog = new showDialog(scCorReq.this.thisPane, "Problem accessing transcripts,\nunable to show the transcript dialog", true);
        this.showErr = true;
      } 
    }
  }

	/**
	 * Checks whether the student already has this course in the grades table and, if so, asks the
	 * user to confirm. Returns true when the caller may go on adding the request. Every failure
	 * path also returns true, so a query or database problem never blocks the add. Null arguments
	 * are treated as empty strings and all are trimmed before binding.
	 */
	boolean getGrades(String courseNameS, String sidnoS, String gdS, String distS, String schNumS) {
		try {
			if(courseNameS == null) {courseNameS = "";} courseNameS = courseNameS.trim();
			if(sidnoS == null) {sidnoS = "";} sidnoS = sidnoS.trim();
			if(gdS == null) {gdS = "";} gdS = gdS.trim();
			if(distS == null) {distS = "";} distS = distS.trim();
			if(schNumS == null) {schNumS = "";} schNumS = schNumS.trim();
			ResultSet gradesRS = null;
			String queryS = "select btrim(grrectype||grrecperiod) as period,grrecdate,grgrade,grcorlocal,grschyear,grmark from grades where grdistrict=? and grschool=? and grsidno=? and grcorlocal=? order by grschyear desc, grrecdate desc";
			PreparedStatement ps = null;
			try {
				// The bound values are the same ones in the same order as the four placeholders:
				// district, school, student id, course. Reordering the setString calls would
				// silently match the wrong columns.
				ps = dlink.prepareStatement(queryS,false);
				ps.setString(1,distS);
				ps.setString(2,schNumS);
				ps.setString(3,sidnoS);
				ps.setString(4,courseNameS);
				System.out.println("query to find course in grades file, in 'getGrades()':  " + ps.toString());
				gradesRS = ps.executeQuery();
			} catch(Exception rsEx) {
				myDialog = new showDialog(thisPane, "Unable to get verify grades records.\nProblem with the query.\nContact your system administrator !!!", true);
				System.out.println("exception rsEx is: " + rsEx + " - in 'getGrades()'");
				System.out.println("queryS is: " + queryS);
				return true;
			}
			try {
				if(gradesRS != null) {
					// No prior grade for this course means nothing to warn about, so the add
					// proceeds without showing the dialog.
					if ( !(gradesRS.first()) ) {
						return true;
					}
				} else {
					return true;
				}
			} catch (Exception processRSEx) {
				System.out.println("in 'getGrades()', exception processRSEx is:  "+processRSEx);
				System.out.println("tried to go to the first record in the grades result set");  
				return true;
			}
			// The dialog is modal, so this constructor blocks until the user closes it.
			// gradesOkClicked is only true if Ok was pressed; Cancel or the window close button
			// leaves it false and the add is refused.
			gradesDialog gd = new gradesDialog(thisFrame,gradesRS);
			return gd.gradesOkClicked;
		} catch (Exception checkgradesex) {
			System.out.println("exception checkgradesex is:  " + checkgradesex);
			return true;
		}
	}

	/**
	 * Modal warning listing the grade rows found for the course. It is built from the result set
	 * handed in, which must already be positioned on a valid row. If building the table fails,
	 * showErr keeps the dialog from being shown and gradesOkClicked stays false.
	 */
	class gradesDialog extends JDialog {
		public boolean gradesOkClicked = false;
		boolean showErr = false;
		int gdscrnwidthI = 550;
		int gdscrnheightI = 300;
		JPanel gradesmainP = new JPanel(new BorderLayout());
		JPanel gradesbotP = new JPanel();
		JPanel gradestableP = new JPanel(new GridLayout(1,1));
		JPanel gradesbuttonP = new JPanel(new GridLayout(1,2));
		miscButton okB = new miscButton("Ok");
		miscButton cancelB = new miscButton("Cancel");
		Vector gradesV = new Vector(1,1);
		Vector gradesHeaderV = new Vector(1,1);
		JTable gradesTbl;
		JScrollPane gradesSP;
		ResultSet gdsRS = null;

		public gradesDialog(Frame myFrame, ResultSet myGradesRS) {
			super(myFrame,"WARNING: Course found in grades - click OK to add the request", true);
			gdsRS = myGradesRS;
			initDialog();
			setLocation(200,250);
			setSize(new Dimension(gdscrnwidthI,gdscrnheightI));
			// Because setVisible on a modal dialog blocks, the caller reads gradesOkClicked only
			// after the user has answered.
			if(!showErr) {
				setVisible(true);
			} else {
				setVisible(false);
				dispose();
			}
		}

		void initDialog() {
			try {
				gradesHeaderV.addElement("Course");
				gradesHeaderV.addElement("Stu Gd");
				gradesHeaderV.addElement("Gd Earned");
				gradesHeaderV.addElement("Rec Period");
				gradesHeaderV.addElement("Rec Date");
				gradesHeaderV.addElement("Year");
				//use the result set to produce our vector for the table
				if(gdsRS != null) {
					try {
						// The row cursor is rewound here because getGrades already moved it with
						// first(). The do/while then relies on that first row existing, which
						// getGrades checked.
						gdsRS.first();
						String gdcourseS="",gdstugdS="",gdmarkS="",gdrecperiodS="",gdrecdateS="",gdyearS="";
						do {
							gdcourseS = gdsRS.getString("grcorlocal");if(gdcourseS == null) {gdcourseS = "";} gdcourseS = gdcourseS.trim();
							gdstugdS = gdsRS.getString("grgrade");if(gdstugdS == null) {gdstugdS = "";} gdstugdS = gdstugdS.trim();
							gdmarkS = gdsRS.getString("grmark");if(gdmarkS == null) {gdmarkS = "";} gdmarkS = gdmarkS.trim();
							gdrecperiodS = gdsRS.getString("period");if(gdrecperiodS == null) {gdrecperiodS = "";} gdrecperiodS = gdrecperiodS.trim();
							gdrecdateS = gdsRS.getString("grrecdate");if(gdrecdateS == null) {gdrecdateS = "";} gdrecdateS = gdrecdateS.trim();
							gdyearS = gdsRS.getString("grschyear");if(gdyearS == null) {gdyearS = "";} gdyearS = gdyearS.trim();
							Vector colsV = new Vector(1,1);
							colsV.addElement(gdcourseS);
							colsV.addElement(gdstugdS);
							colsV.addElement(gdmarkS);
							colsV.addElement(gdrecperiodS);
							colsV.addElement(gdrecdateS);
							colsV.addElement(gdyearS);
							gradesV.addElement(colsV);
						} while (gdsRS.next());
					} catch(Exception goFirstEx) {
						System.out.println("in 'gradesDialog', exception goFirstEx is:  " + goFirstEx);
						myDialog = new showDialog(thisPane, "Problem accessing grades,\nunable to show the grades dialog", true);
						showErr = true;
					}
				} else {
					showErr = true;
				}
				gradesTbl = new JTable(gradesV,gradesHeaderV);
				//sort the table data
				myTableSort = new TableSorter(gradesTbl.getModel());
				gradesTbl = new JTable(myTableSort); //recreate the table, with the sort model
				myTableSort.addMouseListenerToHeaderInTable(gradesTbl);
				gradesTbl.getTableHeader().setReorderingAllowed(false);
				gradesSP = new JScrollPane(gradesTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						setVisible(false);
						dispose();
					}
				});
				okB.setBorder(new BevelBorder(BevelBorder.RAISED));
				okB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						gradesOkClicked = true;
						setVisible(false);
						dispose();
					}
				});

				cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
				cancelB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setVisible(false);
						dispose();
					}
				});

				//set table scroll pane into jpanel and then set jpanel dimensions and main dialog buttons
				gradestableP.add(gradesSP);
				// The table viewport is 90 pixels shorter than the dialog, leaving room for the
				// button row and the window frame. With the 550 by 300 default that gives 550 by
				// 210.
				gradesTbl.setPreferredScrollableViewportSize(new Dimension(gdscrnwidthI,(gdscrnheightI-90)));
				gradesbuttonP.add(okB);
				gradesbuttonP.add(cancelB);
				gradesbotP.add(gradesbuttonP);
				gradesmainP.setBackground(panelbg);
				gradestableP.setBackground(panelbg);
				gradesbotP.setBackground(panelbg);
				gradesbuttonP.setBackground(new Color(210,255,210));
				gradesmainP.add(gradestableP,BorderLayout.NORTH);
				gradesmainP.add(gradesbotP,BorderLayout.CENTER);
				getContentPane().add(gradesmainP);

			} catch(Exception gdsAllEx) {
				System.out.println("in 'gradesDialog', Exception gdsAllEx is:  "+gdsAllEx.toString());
				myDialog = new showDialog(thisPane, "Problem accessing the grades records,\nUnable to show the grades display screen", true);
				showErr = true;
			}
		}
	} //end of class 'gradesDialog'

	/**
	 * Adds a course request for the student currently shown. First it warns about a duplicate
	 * course already in the request table. Then it rejects a gender standard code that does not
	 * match the student. Next it picks the year, either from a dialog or from the year list. Only
	 * after all of that does it write the row and refresh the table.
	 */
	void addCourseToReqTable(String crsNameS,String gradeS,String standardS,String genderS,String commentS) {
		try {
			String cNameS = crsNameS;
			String gdS = gradeS;
			// test that this course does not already exist, then test the course for valid standards with the student's gender
			String mSidnoS = sidnoT.getText();
			if(mSidnoS == null) {mSidnoS = "";} mSidnoS = mSidnoS.trim();
			String schedYrS="", schedCourseS="";
			boolean courseExists = false;
			try {
				if(reqTable != null) {
					if(reqTable.getModel().getRowCount() > 0) {
						for(int nI=0;nI<reqTable.getModel().getRowCount();nI++) {
							String existcrsS = reqTable.getModel().getValueAt(nI,0).toString();
							if(existcrsS == null) {existcrsS = "";} existcrsS = existcrsS.trim();
							// Blank rows and "TTL YEAR:" total rows are summary lines in the
							// request table, not courses, so they are skipped in the duplicate
							// check.
							if((existcrsS.equals("")) || (existcrsS.startsWith("TTL YEAR:")) ) {

							} else {
								if(existcrsS.equals(cNameS)) {
									courseExists = true;
								}
							}
						} //end of for scrolling through all rows in current schedule table
					}
				}
			} catch(Exception testtblforcrs) {
				System.out.println("in method 'addCourseToReqTable' of scCorReq.java, exception 'testtblforcrs' is:  " + testtblforcrs.toString());
				myDialog = new showDialog(thisPane, "Problem testing the student's schedule table for the course\nto see if it already exists.\n\nERROR:\n\n"+testtblforcrs.toString(), true);
			}
			boolean addB = true;
			if(courseExists) {
				addB = false;
				String msg = "Course:  " + cNameS + "\nalready exists in the students schedule\n\n";
				msg = msg + "Click 'Ok' to continue to add it or 'Cancel' to abort";
				int selectedValue = JOptionPane.showConfirmDialog(thisPane,msg, "Add Course Prompt",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
				// A return of 0 is JOptionPane.OK_OPTION. Cancel or closing the prompt leaves addB
				// false and the method returns.
				if(selectedValue == 0) {
					addB = true;
				}
			}

			if(!addB) {return;}

			String useYearS = savestuYrS;

			// Blank and "*" standard codes are allowed for anyone. Any other code is refused
			// unless it is "M" or "F" and equals the student's gender, so a code such as "X" is
			// always refused.
			if ( ( (!standardS.equals(genderS)) || ((!(standardS.equals("M"))) && (!(standardS.equals("F")))) )
					&& (!(standardS.equals(""))) && (!(standardS.equals("*"))) ) {
				if((!(standardS.equals("*"))) && (!(standardS.equals(""))) ) {
					String msg = "You are trying to load a request with an\n";
					msg = msg + "incorrect standard code:\n\n";
					msg = msg + "Course standard code:  " + standardS +"\n";
					msg = msg + "Student's gender:      " + genderS + "\n\n";
					msg = msg + "Only FEMALES can request courses with an 'F'\n";
					msg = msg + "for the standard code, and only MALES can\n";
					msg = msg + "request courses with an 'M' for the standard\n";
					msg = msg + "code!\n";
					myDialog = new showDialog(thisPane, msg, true);
				}
				return;
			}

			boolean myxClickedBool = false;
			// When the user has more than one year to choose from, a modal year dialog is shown.
			// Otherwise the year is taken from the selection in yrList, falling back to the
			// student year.
			if(userselCntI > 1) {
				//show the year selection screen
				try {
					getYrD = new getYearDia(thisFrame,cNameS);
					try {
						// These reads happen after the modal dialog has closed. returnYrS starts
						// as the student year, so it is never left unset.
						useYearS = getYrD.returnYrS;
						myxClickedBool = getYrD.xClickedBool;
						lastSelectYrS = useYearS; //save this as the default when user re-opens the dialog
					} catch(Exception getyrEx) {
						System.out.println("in 'addCOurseToReqTable', exception getyrEx is:  " + getyrEx);
						myDialog = new showDialog(thisPane, "Unable to get your selected year for the request.\nUsing selected student year for this requested course!", true);
						lastSelectYrS = savestuYrS;
					}
				} catch(Exception showYearsEx) {
					System.out.println("in 'addCourseToReqTable', exception showYearsEx is:  " + showYearsEx);
					myDialog = new showDialog(thisPane, "Unable to show screen to select year for request.\nUsing selected student year for this request!", true);
					lastSelectYrS = savestuYrS;
				}
			} else {
				try {
					ListModel lm = yrList.getModel();
					// useYearS still holds savestuYrS at this point. An empty list therefore keeps
					// the student year.
					if(yrList.getModel().getSize() < 1) { //year list is empty, so just use the student year
						lastSelectYrS = useYearS;
					} else {
						String tmpYrS = "";
						for(int ndexI=0;ndexI<yrList.getModel().getSize();ndexI++) {
							if (yrList.isSelectedIndex(ndexI)) { //see if this is selected
								tmpYrS = lm.getElementAt(ndexI).toString();
								if(tmpYrS == null) {tmpYrS = "";} tmpYrS = tmpYrS.trim();
								if(tmpYrS.equals("")) {tmpYrS = "";} else {
									useYearS = tmpYrS;
									lastSelectYrS = useYearS;
									// Setting the index to the size ends the loop, so the first
									// non-blank selected year wins.
									ndexI = yrList.getModel().getSize(); //exit the for, we found our selection
								}
							}
						}
						// This fallback only runs when useYearS is empty, meaning savestuYrS was
						// empty and nothing was selected. In that case the first year in the list
						// is used.
						if(useYearS.equals("")) {try {
								useYearS = lm.getElementAt(0).toString();
								if(useYearS == null) {useYearS = "";} useYearS = useYearS.trim();
								lastSelectYrS = useYearS;
							} catch (Exception getYrEx) {
								System.out.println("in 'addCourseToReqTable', exception getYrEx is:  "+getYrEx);
								System.out.println("defaulting to use student year:  " + savestuYrS);
								myDialog = new showDialog(thisPane, "Unable to get year for the request.\nUsing selected student year for this requested course!", true);
								useYearS = savestuYrS;
								lastSelectYrS = useYearS;
							}
						}
					}
				} catch(Exception myYrListSetEx) {
					System.out.println("in 'setmyYrListValues', exception myYrListSetEx is:  "+myYrListSetEx);
					myDialog = new showDialog(thisPane, "Unable to set request year pick list with selected\nvalues you selected, defaulting to student year!", true);
					useYearS = savestuYrS;
					lastSelectYrS = useYearS;
				}
			}

			// Closing the year dialog with the window's X button cancels the whole add.
			if (myxClickedBool) {
				return;
			}

			String sidS = sidnoT.getText();if(sidS == null) {sidS = "";} sidS = sidS.trim();
			// An empty year means no valid target year was found. No row is written, and
			// lastSelectYrS is cleared so the next dialog defaults to the first list entry.
			if (!useYearS.equals("")) {
				boolean updateOK = updateSchedprd(cNameS, gdS, sidS, saveLnameS, saveFnameS, saveMidNameS, useYearS, saveDistS, saveSchoolS, false,commentS);
				if(updateOK) {
					// The schedules are re-read after a successful write so the request table
					// reflects what was actually stored.
					schedulesRS = getSchedules(sidS,true);
					updateRequestTable(sidS);
				}
			} else {
				lastSelectYrS = "";
				myDialog = new showDialog(thisPane, "Problem getting default year\nto place course in. No course will be added.", true);
			}
		} catch (Exception addcourseEx) {
			System.out.println("in 'addCourseToReqTable', Exception addcourseEx is:  " + addcourseEx);
			myDialog = new showDialog(thisPane, "Unable to add course:  " + crsNameS + "\nto the student's requests", true);
			return;
		}
	} //end of method 'addCourseToReqTable'

	/**
	 * Modal single-choice year picker. Pressing the mouse on a year closes it with that year in
	 * returnYrS. Closing the window sets xClickedBool, which tells the caller to abort.
	 */
	class getYearDia extends JDialog {
		public String returnYrS;
		public boolean xClickedBool = false;
		JPanel mainP = new JPanel(new GridLayout(1,1));

		public getYearDia(Frame myFrame,String delcrsnameS) {
			super(myFrame,"Select Year For Course:  " + delcrsnameS, true);
			initDialog();
			setBackground(panelbg);
			setLocation(400,250);
			setSize(new Dimension(300,130));
			setVisible(true);
		}

		void initDialog() {
			returnYrS = savestuYrS; //the student year, in case user doesn't tell us a different year to use
			try {
				myYrsList = new JList();
				myYrsList.clearSelection();
				// The year choices come from setmyYrListValues applied to yrList.
				myYrsList.setListData(setmyYrListValues(yrList));
				myYrsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				final ListModel lm = myYrsList.getModel();
				myYrsList.setVisibleRowCount(lm.getSize());
				JScrollPane myyrScroll = new JScrollPane(myYrsList,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				// lastSelectYrS must not be null here, or the equals call throws and the whole
				// dialog falls into the outer catch. Its preselection carries the previous choice
				// forward. If that year is no longer in the list, the first entry is selected
				// instead.
				if (!lastSelectYrS.equals("")) {  //select the last year we set/used earlier, no need to change it again
					try {
						String tmpYrS="";
						boolean yrFoundBool = false;
						for(int ndexI=0;ndexI<lm.getSize();ndexI++) {
							tmpYrS = lm.getElementAt(ndexI).toString();
							if(tmpYrS.equals(lastSelectYrS)) {
								myYrsList.setSelectedIndex(ndexI);
								yrFoundBool = true;
							}
						}
						if(!yrFoundBool) {
							if(myYrsList.getModel().getSize() > 0) {
								try {
									myYrsList.setSelectedIndex(0);
								} catch (Exception setYrsAction3) {
									System.out.println("in myYrsList valueChanged: Exception setYrsAction3 is:  "+setYrsAction3);
									System.out.println("in myYrsList valueChanged: unable to select selected year, defaulting to first year in list");
								}
							}
						}
					} catch (Exception setYrsAction) {
						System.out.println("in myYrsList valueChanged: Exception setYrsAction is:  "+setYrsAction);
						System.out.println("in myYrsList valueChanged: unable to select selected year, defaulting to student year selected");
					}
				} else {
					if(myYrsList.getModel().getSize() > 0) {
						try {
							myYrsList.setSelectedIndex(0);
						} catch (Exception setYrsAction2) {
							System.out.println("in myYrsList valueChanged: Exception setYrsAction2 is:  "+setYrsAction2);
							System.out.println("in myYrsList valueChanged: unable to select selected year, defaulting to first year in list");
						}
					}
				}
				// The selection is read on mousePressed, after the JList has updated it from the
				// same press, and the dialog closes right away. So one click both chooses and
				// confirms. A blank choice falls back to the student year.
				myYrsList.addMouseListener( new MouseAdapter() {
					public void mousePressed(MouseEvent e) {
						try {
							for(int ndexI=0;ndexI<myYrsList.getModel().getSize();ndexI++) {
								if (myYrsList.isSelectedIndex(ndexI)) { //see if this is selected
									returnYrS = lm.getElementAt(ndexI).toString();
									lastSelectYrS = returnYrS;
								}
							}
						} catch (Exception setYrsAction) {
							System.out.println("in myYrsList mousePressed: Exception setYrsAction is:  "+setYrsAction);
							System.out.println("in myYrsList mousePressed: unable to select selected year, defaulting to student year selected");
						}
						if(returnYrS == null) {returnYrS = "";}
						returnYrS = returnYrS.trim();
						if(returnYrS.equals("")) {
							returnYrS = savestuYrS;
							lastSelectYrS = returnYrS;
							myDialog = new showDialog(thisPane, "Using current year, your selected year was blank!", true);
						}
						setVisible(false);
						dispose();
					}
				});

				addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						xClickedBool = true;
						setVisible(false);
						dispose();
					}
				});

				mainP.add(myyrScroll);
				getContentPane().add(mainP);

			} catch(Exception showYrSelEx) {
				System.out.println("in 'showYrSelDialog', Exception showYrSelEx is:  "+showYrSelEx);
				myDialog = new showDialog(thisPane, "Unable to show dialog to ask for year, using year:  "+saveYrS, true);
			}
		}

	} //end of class 'getYearDia'

  /**
   * Builds the report header: a date/time line with the school name, then a title centered in 80
   * columns that names the session year. On any failure, a dialog is shown and "" is returned.
   */
  public String BuildStuDemoHeader(){
		String header = null;

		try {
		  String colName = null;
		  String longname = null;
		  String repdate = null;
		  String reptime = null;

      // Get current date & time
      SimpleDateFormat dateform = new SimpleDateFormat(); // formats the date
      SimpleDateFormat timeform = new SimpleDateFormat(); // formats the time
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm ";
      String currtime = null;
      String currdate = null;
    	GregorianCalendar realDate = new GregorianCalendar();
    	// add three seconds to the current time
    	realDate.add(Calendar.SECOND,3);
    	dateform.applyPattern(dateformat);
    	currdate = dateform.format(realDate.getTime());
    	timeform.applyPattern(timeformat);
    	currtime = timeform.format(realDate.getTime());

    	repdate  = "Date: " + currdate+" "+currtime;

    	String blank = "";
    	String schnameS = saveSchoolS+" "+this.myRptSchoolNameS;

    	// School names longer than 25 characters are cut to their first 24 before centering.
    	if (schnameS.length() > 25) {
    	  try {
    	    schnameS = schnameS.substring(0, 24);
    	  } catch (Exception truncschex) {
  		    System.out.println("exception truncschex is:  "+truncschex);
    		  System.out.println("was trying to truncate school to 25 chars");
    	  }

    	}

    	// Centers the school name in what is left of a 40-column line after the date text. For
    	// example, a 22-character date string and a 10-character school name leave (40-22-10)/2 =
    	// 4 spaces. When the two strings are already 40 or more characters, the count is zero or
    	// negative and no spaces are added.
    	for (int add = 0; add < (40-repdate.length()-schnameS.length()) / 2; add++)
    		 blank = blank + " ";
    	longname = repdate + blank + schnameS;

    	header = "\n"+longname+" \n\n";

    	String rptHeader = "Student Demographics Review For Session Year ";
    	rptHeader = rptHeader + " " + this.savestuYrS;

    	blank = "";
    	// Centers the title in 80 columns. For example, a 50-character title gets (80-50)/2 = 15
    	// leading spaces.
    	for (int add = 0; add < (80-rptHeader.length()) / 2; add++)
    		 blank = blank + " ";

    	header = header + blank + rptHeader + "\n\n";
		} catch (Exception demoheadEx) {
  	  this.myDialog = new showDialog(this.thisPane,
			"Unable to create header for demographics report");
  	  System.out.println("exception demoheadEx is: "+demoheadEx);
   	  header = "";
	  } // end catch on create header

		return header;
	} // end BuildStuDemoHeader()

	/**
	 * Builds one student's correction-request form as fixed-width 80-column text. It reads from
	 * the current row of prtstusRS, so the cursor must already be on the student's record. The
	 * name and ID come from the parameters; every other field comes from that row.
	 */
	public String BuildStuDemoMessage(String result, String stunameS, String sidnoS) {
		String streetS = null;
		String cityS = null;
		String stateS = null;
		String zipS = null;
		String ssnS  = null;
		String fhomephS = null;
		String mohomePhS = null;
		String guhomePhS = null;
		String homteaS  = null;
		String bdateS = null;
		String genderS = null;
		String ethnicS = null;
		String nextyrgradeS = null;
		String flnameS = null;
		String ffnameS = null;
		String fnameS = null;
		String mlnameS = null;
		String mfnameS = null;
		String mnameS  = null;
		String glnameS = null;
		String gfnameS = null;
		String gnameS  = null;
		String elnameS = null;
		String efnameS = null;
		String enameS  = null;
		String fempS = null;
		String mempS = null;

		String fawkPhS = null;
		String mowkPhS = null;
		String emPhS = null;
		int addSpacesI = 0;

		// now let's get some data for student
 		try {
 			// The form is appended to whatever text the caller passes in. That lets the caller
 			// stack several students' forms in one string.
 			result = result+"To the Parents of:\n\n";

 			// student name
 			if(stunameS == null) stunameS = "";
 			// Null names become "", so the later length checks and padding never see null.
 			stunameS = stunameS.trim();

 			// student homeroom
 			try {
 			  // Every single-field read falls back to "" on any error. One missing column
 			  // therefore blanks only that field, while the rest of the form is still built.
 			  homteaS = this.prtstusRS.getString("sthomeroom");
 			  if(homteaS == null) homteaS = "";
 			  homteaS = homteaS.trim();
 			} catch(Exception getRecEx) {
 			  homteaS = "";
 			} // end catch on homeroom

			// student address1 (street)
			try {
 			  streetS = this.prtstusRS.getString("staddress1");
 			  if(streetS == null) streetS = "";
 			  streetS = streetS.trim();
 			} catch(Exception getRecEx) {
 			  streetS = "";
 			} // end catch on street

			// stucity (city)
			try {
 			  cityS = this.prtstusRS.getString("stcity");
 			  if(cityS == null) cityS = "";
 			  cityS = cityS.trim();
 			} catch(Exception getRecEx) {
 			  cityS = "";
 			} // end catch on city

			// ststate (state)
			try {
 			  stateS = this.prtstusRS.getString("ststate");
 			  if(stateS == null) stateS = "";
 			  stateS = stateS.trim();
 			} catch(Exception getRecEx) {
 			  stateS = "";
 			} // end catch on ststate (state)

			// zip
			String zip1S = "";
			String zip2S = "";
			zipS   = "";
			try {
 			  zip1S = this.prtstusRS.getString("stzip");
 			  if(zip1S == null) zip1S = "";
 			  zip1S = zip1S.trim();

 			  zip2S = this.prtstusRS.getString("stzip4");
 			  if(zip2S == null) zip2S = "";
 			  zip2S = zip2S.trim();

 			  // Zip and zip+4 are joined with no separator, for example "12345" + "6789" =
 			  // "123456789". That fits the 9-character limit applied on the third line.
 			  zipS = zip1S+zip2S;
 			} catch(Exception getRecEx) {
 			  zipS = "";
 			} // end catch on stuzip (zip)

 			// student id no
 			if(sidnoS == null) sidnoS = "";
 			sidnoS = sidnoS.trim();
 			// pad out studentId to 9 chars for typical ID number (cor req)
 			if(sidnoS.length() < 9) {
 			  do {
 			    sidnoS = " "+sidnoS;
 			  } while(sidnoS.length() < 9);
 			} // end gonna fill

 			// if length > 9, cut it down -- otherwise form is messed up
 			if(sidnoS.length() > 9) {
 			  try {
 			    sidnoS = sidnoS.substring(0,8);
 			  } catch (Exception cutSidEx) {
 			    // don't do anything -- let the SID be > 9 chars
 			  } // end catch on cut SID down
 			} // end gonna cut down SID if > 9 chars

 			// student ssn
 			ssnS = "";
 			try {
 			  ssnS = this.prtstusRS.getString("stssn");
 			  if(ssnS == null) ssnS = "";
 			  ssnS = ssnS.trim();
 			} catch(Exception getRecEx) {
 			  ssnS = "";
 			} // end catch on student's ssn

 			// father's home phone
 			String fahomePh1S = "";
 			String fahomePh2S = "";
 			fhomephS   = "";
 			try {
 			  fahomePh1S = this.prtstusRS.getString("stfhomeph");
 			  if(fahomePh1S == null) fahomePh1S = "";
 			  fahomePh1S = fahomePh1S.trim();

 			  // if fahomePh1S is less than 3, then pad it out with spaces
 			  if(fahomePh1S.length() < 3) {
 			    do {
 			      fahomePh1S = " "+fahomePh1S;
 			    } while(fahomePh1S.length() < 3);
 			  } // end gonna fill out fahomePh1S

 			  fahomePh2S = this.prtstusRS.getString("stfhomeph1");
 			  if(fahomePh2S == null) fahomePh2S = "";
 			  fahomePh2S = fahomePh2S.trim();

 			  fhomephS = fahomePh1S+"-"+fahomePh2S;

 			} catch(Exception getRecEx) {
 			  fhomephS = "";
 			} // end catch on father's home phone

 			// any length > just truncate
 			if(fhomephS.length() > 11) {
 			  fhomephS = fhomephS.substring(0,10);
 			} // end gonna cut homePh if > 11 chars

 			// mother's home phone
 			String mohomePh1S = "";
 			String mohomePh2S = "";
 			mohomePhS  = "";
 			try {
 			  mohomePh1S = this.prtstusRS.getString("stmhomeph");
 			  if(mohomePh1S == null) mohomePh1S = "";
 			  mohomePh1S = mohomePh1S.trim();

 			  // if mohomePh1S is less than 3, then pad it out with spaces
 			  if(mohomePh1S.length() < 3) {
 			    do {
 			      mohomePh1S = " "+mohomePh1S;
 			    } while(mohomePh1S.length() < 3);
 			  } // end gonna fill out mohomePh1S

 			  mohomePh2S = this.prtstusRS.getString("stmhomeph1");
 			  if(mohomePh2S == null) mohomePh2S = "";
 			  mohomePh2S = mohomePh2S.trim();

 			  mohomePhS = mohomePh1S+"-"+mohomePh2S;
 			} catch(Exception getRecEx) {
 			  mohomePhS = "";
 			} // end catch on mother's home phone

     	// any length > just truncate
 			if(mohomePhS.length() > 11) {
 			  mohomePhS = mohomePhS.substring(0,10);
 			} // end gonna cut homePh if > 11 chars

 			// guardian's home phone
 			String guhomePh1S = "";
 			String guhomePh2S = "";
 			guhomePhS  = "";
 			try {
 			  guhomePh1S = this.prtstusRS.getString("stghomeph");
 			  if(guhomePh1S == null) guhomePh1S = "";
 			  guhomePh1S = guhomePh1S.trim();

 			  // if guhomePh1S is less than 3, then pad it out with spaces
 			  if(guhomePh1S.length() < 3) {
 			    do {
 			      guhomePh1S = " "+guhomePh1S;
 			    } while(guhomePh1S.length() < 3);
 			  } // end gonna fill out guhomePh1S

 			  guhomePh2S = this.prtstusRS.getString("stghomeph1");
 			  if(guhomePh2S == null) guhomePh2S = "";
 			  guhomePh2S = guhomePh2S.trim();

 			  guhomePhS = guhomePh1S+"-"+guhomePh2S;
 			} catch(Exception getRecEx) {
 			  guhomePhS = "";
 			} // end catch on guardian's home phone

     	// any length > just truncate
 			if(guhomePhS.length() > 11) {
 			  guhomePhS = guhomePhS.substring(0,10);
 			} // end gonna cut homePh if > 11 chars

			// emergency's home phone
 			String emPh1S = "";
 			String emPh2S = "";
 			emPhS  = "";
 			try {
 			  emPh1S = this.prtstusRS.getString("stehomeph");
 			  if(emPh1S == null) emPh1S = "";
 			  emPh1S = emPh1S.trim();

 			  // if emPh1S is less than 3, then pad it out with spaces
 			  if(emPh1S.length() < 3) {
 			    do {
 			      emPh1S = " "+emPh1S;
 			    } while(emPh1S.length() < 3);
 			  } // end gonna fill out emPh1S

 			  emPh2S = this.prtstusRS.getString("stehomeph1");
 			  if(emPh2S == null) emPh2S = "";
 			  emPh2S = emPh2S.trim();

 			  emPhS = emPh1S+"-"+emPh2S;
 			} catch(Exception getRecEx) {
 			  emPhS = "";
 			} // end catch on emergency's home phone

     	// any length > just truncate
 			if(emPhS.length() > 11) {
 			  emPhS = emPhS.substring(0,10);
 			} // end gonna cut homePh if > 11 chars

     	// father's work phone
 			String fawkPh1S = "";
 			String fawkPh2S = "";
 			fawkPhS  = "";
 			try {
 			  fawkPh1S = this.prtstusRS.getString("stfworkph");
 			  if(fawkPh1S == null) fawkPh1S = "";
 			  fawkPh1S = fawkPh1S.trim();

 			  // if fawkPh1S is less than 3, then pad it out with spaces
 			  if(fawkPh1S.length() < 3) {
 			    do {
 			      fawkPh1S = " "+fawkPh1S;
 			    } while(fawkPh1S.length() < 3);
 			  } // end gonna fill out fawkPh1S

 			  fawkPh2S = this.prtstusRS.getString("stfworkph1");
 			  if(fawkPh2S == null) fawkPh2S = "";
 			  fawkPh2S = fawkPh2S.trim();

 			  fawkPhS = fawkPh1S+"-"+fawkPh2S;
 			} catch(Exception getRecEx) {
 			  fawkPhS = "";
 			} // end catch on father's work phone

     	// any length > just truncate
 			if(fawkPhS.length() > 11) {
 			  fawkPhS = fawkPhS.substring(0,10);
 			} // end gonna cut workPh if > 11 chars

     	// mother's work phone
 			String mowkPh1S = "";
 			String mowkPh2S = "";
 			mowkPhS  = "";
 			try {
 			  mowkPh1S = this.prtstusRS.getString("stmworkph");
 			  if(mowkPh1S == null) mowkPh1S = "";
 			  mowkPh1S = mowkPh1S.trim();

 			  // if mowkPh1S is less than 3, then pad it out with spaces
 			  if(mowkPh1S.length() < 3) {
 			    do {
 			      mowkPh1S = " "+mowkPh1S;
 			    } while(mowkPh1S.length() < 3);
 			  } // end gonna fill out mowkPh1S

 			  mowkPh2S = this.prtstusRS.getString("stmworkph1");
 			  if(mowkPh2S == null) mowkPh2S = "";
 			  mowkPh2S = mowkPh2S.trim();

 			  mowkPhS = mowkPh1S+"-"+mowkPh2S;
 			} catch(Exception getRecEx) {
 			  mowkPhS = "";
 			} // end catch on mother's work phone

     	// any length > just truncate
 			if(mowkPhS.length() > 11) {
 			  mowkPhS = mowkPhS.substring(0,10);
 			} // end gonna cut workPh if > 11 chars

 			// student birthdate
 			bdateS = "";
 			try {
 			  bdateS = this.prtstusRS.getString("stbirthdate");
 			  if(bdateS == null) bdateS  = "";
 			  bdateS = bdateS.trim();
 			 try {
 			  // convert yyyy-mm-dd into mm/dd/yyyy
 			  String monthPart = "";
 			  String dayPart = "";
 			  String yearPart = "";

 			  // Expects yyyy-mm-dd, for example "2009-04-17" becomes "04/17/2009". Any string
 			  // shorter than 10 characters throws here and falls back to "00/00/0000". So an empty
 			  // birthdate from the database prints as zeros, not blank.
 			  monthPart = monthPart+bdateS.substring(5,7);
 			  dayPart = dayPart+bdateS.substring(8,10);
 			  yearPart =  yearPart+bdateS.substring(0,4);

 			  bdateS = monthPart+"/"+dayPart+"/"+yearPart;

 			 } catch(Exception parseDateEx) {
 			  System.out.println("trying to convert student's birthdate");
 			  System.out.println("exception parseDateEx is:  "+parseDateEx);
 			  System.out.println("unable to parse the birthdate:  "+bdateS);

 			  bdateS = "00/00/0000";
 			 } // end catch on parsing birthdate format
 			} catch(Exception getRecEx) {
 			  bdateS = "";
 			} // end catch on student's birthdate

 			// student gender
 			genderS = "";
 			try {
 			  genderS = this.prtstusRS.getString("stgender");
 			  if(genderS == null) genderS  = "";
 			  genderS = genderS.trim();
 			} catch(Exception getRecEx) {
 			  genderS = "";
 			} // end catch on student's gender

 			// student's ethnicity
 			ethnicS = "";
 			final String manualString = "ethnic";
 			try {

       manualReader manRead = new manualReader();
       Vector ethV = new Vector(1,1);
       ethV = manRead.getVector(manualString);

 			  ethnicS = this.prtstusRS.getString("stethnic");
 			  if(ethnicS == null) ethnicS  = "";
 			  ethnicS = ethnicS.trim();

  			// lets see if we can find the ethnicity code
  			int ethSizeI = ethV.size();
  			// The size check must come first, because the do/while below always reads element 0 at
  			// least once.
  			if(ethSizeI > 0) {
 				  boolean ethNotFoundBool = true;

  				String ethS = "";
  				String ethNumS = "";
  				int ndexI = 0;
          int spaceLocI = -1;

  				// Linear scan of the "ethnic" manual list. Each entry is a code, optionally
  				// followed by a space and a description. The first entry whose code equals the
  				// stored value replaces ethnicS with the whole entry. The loop stops on a match or
  				// at the end of the list. If nothing matches, the raw code stays.
  				do {
  					ethS = (String)(ethV.elementAt(ndexI));
  					if(ethS == null) ethS  = "";
  					ethS = ethS.trim();

  					// need to get only the ethnic number
  					spaceLocI = ethS.indexOf(" ",0);
  				  if(spaceLocI > -1) {
  				    ethNumS = ethS.substring(0,spaceLocI);
  				  } else {
  				    ethNumS = ethS;
  				  } // end else -- get ethnic number

  				  if(ethNumS == null) ethNumS  = "";
  				  ethNumS = ethNumS.trim();

 				  if(ethNumS.equals(ethnicS) == true) {
  					ethNotFoundBool = false;
  					ethnicS = ethS;
  				  } // end gonna put ethnicity description into display

  				  ndexI++;
  				  if(ndexI >= ethSizeI) ethNotFoundBool = false;
  		       } while(ethNotFoundBool == true);
  		      } // end gonna search for ethnic


 			} catch(Exception getRecEx) {
 			  // keep whatever ethnicity was read so far
 			} // end catch on student's ethnicity

 			// student's next year grade
 			nextyrgradeS = this.prtstusRS.getString("stgrade");
 			if(nextyrgradeS == null) nextyrgradeS  = "";
 			nextyrgradeS = nextyrgradeS.trim();
 			if(nextyrgradeS.equals("") != true) {
 		 		// Grades above 12 are blanked, so the form leaves the field empty rather than
 		 		// printing an impossible grade.
 		 		if(Functions.atoi(nextyrgradeS) > 12) nextyrgradeS = "";
 			  // make sure next year's grade isn't 13 or more
 			} // end gonna test for next year's grade

 		// father's name
 			try {
 			  flnameS = this.prtstusRS.getString("stflname");
 			  if(flnameS == null) flnameS  = "";
 			  flnameS = flnameS.trim();

 		 	  ffnameS = this.prtstusRS.getString("stffname");
 		 	  if(ffnameS == null) ffnameS  = "";
 		 	  ffnameS = ffnameS.trim();

 			  // The comma is used only when both parts exist, so a lone last or first name prints
 			  // without a dangling ", ".
 			  if(flnameS.equals("") != true && ffnameS.equals("") != true)
 			    fnameS = flnameS+", "+ffnameS;
 			  else
 			    fnameS = flnameS+ffnameS;
 			} catch(Exception getRecEx) {
 			  fnameS = "";
 			} // end catch on father's name

 			// if too long > 20 -- cut it down
 			if(fnameS.length() > 20) {
 			  fnameS = fnameS.substring(0,19);
 			} // end gonna cut fnameS if > 20 chars

 			// mother's name
 			try {
 			  mlnameS = this.prtstusRS.getString("stmlname");
 			  if(mlnameS == null) mlnameS  = "";
 			  mlnameS = mlnameS.trim();

 		 	  mfnameS = this.prtstusRS.getString("stmfname");
 		 	  if(mfnameS == null) mfnameS  = "";
 		 	  mfnameS = mfnameS.trim();

 			  if(mlnameS.equals("") != true && mfnameS.equals("") != true)
 			    mnameS = mlnameS+", "+mfnameS;
 			  else
 			    mnameS = mlnameS+mfnameS;
 			} catch(Exception getRecEx) {
 			  mnameS = "";
 			} // end catch on mother's name

 			// if too long > 20 -- cut it down
 			if(mnameS.length() > 20) {
 			  mnameS = mnameS.substring(0,19);
 			} // end gonna cut mnameS if > 20 chars

 			// guardian's name
 			try {
 			  glnameS = this.prtstusRS.getString("stglname");
 			  if(glnameS == null) glnameS  = "";
 			  glnameS = glnameS.trim();

 		 	  gfnameS = this.prtstusRS.getString("stgfname");
 		 	  if(gfnameS == null) gfnameS  = "";
 		 	  gfnameS = gfnameS.trim();

 			  // This value is always overwritten by the if/else below. There, a comma appears only
 			  // when both name parts are present.
 			  gnameS = glnameS+", "+gfnameS;

 			  if(glnameS.equals("") != true && gfnameS.equals("") != true)
 			    gnameS = glnameS+", "+gfnameS;
 			  else
 			    gnameS = glnameS+gfnameS;
 			} catch(Exception getRecEx) {
 			  gnameS = "";
 			} // end catch on guardian's name

 			// if too long > 20 -- cut it down
 			if(gnameS.length() > 20) {
 			  gnameS = gnameS.substring(0,19);
 			} // end gonna cut gnameS if > 20 chars

 			// emergency name
 			try {
 			  elnameS = this.prtstusRS.getString("stelname");
 			  if(elnameS == null) elnameS  = "";
 			  elnameS = elnameS.trim();

 		 	  efnameS = this.prtstusRS.getString("stefname");
 		 	  if(efnameS == null) efnameS  = "";
 		 	  efnameS = efnameS.trim();

 			  if(elnameS.equals("") != true && efnameS.equals("") != true)
 			    enameS = elnameS+", "+efnameS;
 			  else
 			    enameS = elnameS+efnameS;
 			} catch(Exception getRecEx) {
 			  enameS = "";
 			} // end catch on emergency name

 			// if too long > 20 -- cut it down
 			if(enameS.length() > 20) {
 			  enameS = enameS.substring(0,19);
 			} // end gonna cut enameS if > 20 chars


 			// father's employer
 			try {
 			  fempS = this.prtstusRS.getString("stfemp");
 			  if(fempS == null) fempS  = "";
 			  fempS = fempS.trim();
 			} catch(Exception getRecEx) {
 			  fempS = "";
 			} // end catch on StFEmp

 			// gonna cut employer's name down if > 20
 			if(fempS.length() > 20) {
 			  fempS = fempS.substring(0,19);
 			} // end gonna cut fempS if > 20 chars

 			// mother's employer
 			try {
 			  mempS = this.prtstusRS.getString("stmemp");
 			  if(mempS == null) mempS  = "";
 			  mempS = mempS.trim();
 			} catch(Exception getRecEx) {
 			  mempS = "";
 			} // end catch on StMEmp

 			// gonna cut employer's name down if > 20
 			if(mempS.length() > 20) {
 			  mempS = mempS.substring(0,19);
 			} // end gonna cut mempS if > 20 chars

      // make all fields from the database fit where they need to

			addSpacesI = 0;

			// lets handle first line

			if(stunameS.length() > 40) {
			  stunameS = stunameS.substring(0,39);
			} // end gonna cut stunameS if > 40 chars

 			// pad after the student's name so the student ID label starts at column 52
 			addSpacesI = 80-(stunameS.length()+28);
 			addSpacesI = Math.abs(addSpacesI);
 			result = result+stunameS+this.fixedLenRptStr(addSpacesI);
			result = result+"STUDENT ID:  "+sidnoS+"\n";

			// lets handle second line

			if(streetS.length() > 40) {
			  streetS = streetS.substring(0,39);
			} // end gonna cut streetS if > 40 chars

			// pad after the address so the student SSN label starts at column 51
			addSpacesI = 80 - (streetS.length()+29);
			addSpacesI = Math.abs(addSpacesI);
			result = result+streetS+this.fixedLenRptStr(addSpacesI);
			result = result+"STUDENT SSN:  "+ssnS+"\n";

			// gonna move onto city, state & zip

			if(cityS.length() > 20) {
			  cityS = cityS.substring(0,19);
			} // end gonna cut cityS if > 20 chars

			// Longer states keep only their first character.
			if(stateS.length() > 2) {
			  stateS = stateS.substring(0,1);
			} // end gonna cut stateS if > 2 chars

			// Longer zips keep their first 8 characters, and homerooms longer than 12 keep 11.
			if(zipS.length() > 9) {
			  zipS = zipS.substring(0,8);
		  } // end gonna cut zipS if > 9 chars

		  if(homteaS.length() > 12) {
			  homteaS = homteaS.substring(0,11);
	    } // end gonna cut homteaS if > 12 chars

			// let's start the third line

			// pad after city/state/zip so the homeroom label starts at column 54
			addSpacesI = 80 - (cityS.length()+stateS.length()+zipS.length()+3+27);
			addSpacesI = Math.abs(addSpacesI);
			result = result + cityS+", "+stateS+"  "+zipS+this.fixedLenRptStr(addSpacesI);
			result = result+"HOMEROOM:  "+homteaS+"\n\n\n";

			result = result + "ADDRESS:  ___________________________     ZIP CODE:  _______-______\n\n";

      // need to pad out names to 20 characters
      result = result+"FATHER:      "+fnameS+this.fixedLenRptStr(Math.abs(20-fnameS.length()))+
                      "__________________ HOME PHONE:"+fhomephS+"\n\n";
      result = result+"MOTHER:      "+mnameS+this.fixedLenRptStr(Math.abs(20-mnameS.length()))+
                      "__________________ HOME PHONE:"+mohomePhS+"\n\n";
      result = result + "GUARDIAN:    "+gnameS+this.fixedLenRptStr(Math.abs(20-gnameS.length()))+
                        "__________________ HOME PHONE:"+guhomePhS+"\n\n";
      result = result + "EMERGENCY:   "+enameS+this.fixedLenRptStr(Math.abs(20-enameS.length()))+
                        "__________________ HOME PHONE:"+emPhS+"\n\n";

      result = result + "FATHERS EMP: "+fempS+this.fixedLenRptStr(Math.abs(20-fempS.length()))+"__________________ F/WK PHONE:"+fawkPhS+"\n\n";
      result = result + "MOTHERS EMP: "+mempS+this.fixedLenRptStr(Math.abs(20-mempS.length()))+"__________________ M/WK PHONE:"+mowkPhS+"\n\n";

      // Keeps the birth date column a fixed 10 characters, so the gender label after it stays
      // aligned.
      if(bdateS.length() < 10) bdateS = "00/00/0000"; // cannot be < 10 characters
      // The fixed pads here and before the ethnic label are not worked out from field widths. They
      // only look aligned when the birth date is exactly 10 characters and the grade is at most 2.
      result = result + "STUDENT BIRTH DATE:  "+bdateS+this.fixedLenRptStr(12);
      result = result + "STUDENT GENDER:  "+genderS+"\n";

      // Grades longer than 2 characters keep only the first character.
      if(nextyrgradeS.length() > 2) {
	      nextyrgradeS = nextyrgradeS.substring(0,1);
      } // end gonna cut nextyrgrade if > 2 chars


      result = result + "GRADE NEXT YEAR:  "+nextyrgradeS+this.fixedLenRptStr(23);

      // Ethnic descriptions longer than 16 characters keep the first 15.
      if(ethnicS.length() > 16) {
	      ethnicS = ethnicS.substring(0,15);
      } // end gonna cut ethnicS if > 16 chars

      result = result + "STUDENT ETHNIC:  "+ethnicS+"\n\n";

     // let's print Internet Forms
       result = result + "***************************** INTERNET *************************************\n\n";

     // internet permission and password choices
       result = result +"Do you give the school permission to offer your student's data available to\n"+
			"you over the Internet with Password Protection?    YES [  ]     NO  [  ]\n\n";

       result = result + "Check items to use as Passwords:\n\n";


       result = result + "Last Name  [  ]      Student ID  [  ]      Date of Birth  [  ]\n"+
		      "SSN  [  ]      Other  [  ]  ___________________\n\n";

       result = result + "FATHER'S EMAIL:  ______________________ @ ________________________\n";
       result = result + "MOTHER'S EMAIL:  ______________________ @ ________________________\n\n";

       result = result + "****************************************************************************\n\n";

       result = result + "PARENT/GUARDIAN:  Please make any corrections above and return this form to the school office within 14 days.\n\n\n\n\n";

       result = result +
      	 "__________________________                       ___________________________\n";

       result = result +
      	 "STUDENT'S SIGNATURE                              PARENT'S SIGNATURE\n\n";

         result = result + "____________                                     ____________\n";
         result = result + "DATE                                             DATE";
        } catch(Exception printEx) {
          // Any uncaught failure replaces the whole result with "". That also discards the text
          // the caller passed in, not just this student's part.
          this.myDialog = new showDialog(this.thisPane,
			     "Unable to access student demographics.\nNo demographics will be printed");
  	      System.out.println("printEx is: "+printEx);
 	   		 result = "";
 	   	} // end catch on print

      return result;
		} // end BuildStuDemoMessage

	/**
	 * Returns a string of len spaces. For zero or a negative len it returns "", because the loop
	 * never runs.
	 */
	private String fixedLenRptStr(int len) {

		// remember len is the len == size of 'stfixed'
		String stfixed = " ";
		try {

			stfixed = "";

			// build a string of 'len' spaces
			for (int add=1; add<=len; add++) {
				 stfixed = stfixed + " ";

			} // end gonna add spaces for loop
		} catch (Exception addspacesEx) {
			System.out.println("in 'fixedLenRptStr(int len)', exception addspacesEx is:  "+addspacesEx);
			System.out.println("unable to properly add correct number of spaces");
		} // end catch on add spaces

   	return stfixed;
	} // end fixedLenRptStr(int len)

	String BuildStuRequestHeader()
	 {
		String longname = null;
		try
	    { 
		
	    String colName = null;
	    String repdate = null;
	    String reptime = null;   
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		// The clock is moved three seconds ahead before the date and the hh:mm time are formatted.
		// A time a few seconds before a minute boundary therefore shows the next minute.
		realDate.add(GregorianCalendar.SECOND,3); // shift the time by 3 extra seconds
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		 
		repdate = "Date: " + currdate + " " + currtime; 
		String blank = "";
		
		
		String schnameS = saveSchoolS + " " + myRptSchoolNameS ;
		// A name longer than 30 characters is cut to 24, not 30. A name shorter than 30 is padded
		// on the left to exactly 30, so the rest of the title starts in a fixed column.
		if (schnameS.length() > 30)
		{
			try 
		    { schnameS = schnameS.substring(0, 24); }
			catch (Exception truncschex)
		    { 
				System.out.println("in stu req print section exception truncschex is:  " +
			                        truncschex);
				System.out.println("in stu req print section was trying to truncate school to " +
		                           "25 chars");
		    }
	    }
		// if less than 30 characters, pad them on the left to center them roughly
		else if (schnameS.length() < 30)
	    {
			do
		    { 
		      schnameS = " " + schnameS; 
		    } 
			while (schnameS.length() < 30);
	    }
		schnameS = schnameS + "   Student Courses Plan";
		schnameS = schnameS + "  Session Year " + savestuYrS;
		
		// add in the student's grade as two digits
		String stuGradeS = prtstusRS.getString("stgrade");
		if (stuGradeS == null) stuGradeS = "";
		stuGradeS = stuGradeS.trim();
		if (stuGradeS.length() < 2)
	    {
     	  // Pads the grade with leading zeros to two digits, so "7" becomes "07" and an empty or
     	  // null grade becomes "00". A longer grade is cut to its first two characters below.
     	  do
     	   {
     	    stuGradeS = "0" + stuGradeS;
     	   }
     	  while (stuGradeS.length() < 2); 
	    }
		if (stuGradeS.length() > 2) 
		{ 
			try {stuGradeS = stuGradeS.substring(0,2); }
			catch (Exception cutgdEx) {}
		}
		stuGradeS = " Gd:  " + stuGradeS;
		schnameS = schnameS + stuGradeS;
		
		// Centers the title in an 80-column line: half of what is left after the date and title
		// becomes the gap. If the two already fill 80 columns or more, the loop never runs and no
		// gap is added.
		for (int add=0 ; add<(80 - repdate.length() - schnameS.length()) / 2; add++) 
		{
		  blank = blank + " ";
		}
		longname = repdate + blank + schnameS;
		
	      longname = "\n" + longname + " \n\n";
	      
	     }
        catch (Exception reqheadEx) 
          { 
            myDialog = new showDialog(thisPane, "Unable to create header for requests report");
            System.out.println("exception reqheadEx is: " + reqheadEx);
            longname = "";
          }
        
        return longname;
	 }

	String formatFloatForOutput(float myFloatF)
	{
	 String outAmtS = "";
	 try
	   {
		 outAmtS = outAmtS + myFloatF;
	   }
	 catch (Exception storeEx) 
	       { System.out.println("Unable to convert this amount to a string: " + myFloatF +
		                        " - returning 'unk' in method 'formatDaysForOutput'"); return "0.00"; }
	  
	  try // to get .00 on the end if not there
	   {
		// The float's own toString is the input, so 3.0f arrives as "3.0" and becomes "3.00".
		// Extra digits are dropped, not rounded, so "2.567" becomes "2.56". A value in exponent
		// form, such as "1.0E7", is cut to "1.0E" by the substring below.
		int decLocI = outAmtS.indexOf(".");
	    if (decLocI < 0) // no dot - add a dot and zeroes at end
	    	outAmtS = outAmtS + ".00";
	    else // dot found
	    {
	    	String remS = "";
	    	try {remS = outAmtS.substring(decLocI + 1, decLocI + 3);}
	         catch (Exception rEx)
	        {
	    	    try {remS = outAmtS.substring(decLocI + 1, decLocI + 2);}
	    	       catch (Exception rEx2)
	    	       { remS = "00"; }
	    	}
	    	if (remS == null) remS = "";
	    	remS = remS.trim();
	    	if (remS.length() < 2)
	    	{
	    		do
              { remS = remS + "0"; }
	    		while (remS.length() < 2);
	    	}
	    	outAmtS = outAmtS.substring(0, decLocI + 1) + remS;
	    }
   } 
   catch (Exception formatDayAllEx) {return "0.00";}
	  
	  
	  if (outAmtS == null) outAmtS = "0.00";
	
	  outAmtS = outAmtS.trim();
	  // Pads on the left with zeros to at least four characters. "3.00" is already four long, so
	  // the padding only changes shorter strings.
	  if (outAmtS.length() < 4) // pad on the left to at least four characters
	  {
		 do 
		  {outAmtS = "0" + outAmtS;}
		 while (outAmtS.length() < 4);		  
	  }
	
	  return outAmtS;
	}

	/**
	 * Pads printValS on the right with spaces to the width of column colNumberI. Values already at
	 * or above that width come back unchanged and are not cut. A null value is returned as null
	 * after the catch logs it.
	 */
	String setFieldSizes(int colNumberI, String printValS)
	{
	 try
	  {	
	   // left adjust all values
	   int fieldSize;
	   switch (colNumberI)
	    {
	     case 0: fieldSize = 20; break;
	     case 1: fieldSize = 10; break;
	     case 2: fieldSize = 10; break;
	     case 3: fieldSize = 12; break;
	     case 4: fieldSize = 11; break;
	     case 5: fieldSize = 5; break;
	     case 6: fieldSize = 7; break;
	     case 7: fieldSize = 11; break;
	     case 8: fieldSize = 10; break;
	     case 9: fieldSize = 5; break;
	     case 10: fieldSize = 4; break;
	     default: fieldSize = 10; break;
	    }	  
	   int currFieldSize = printValS.length();
	   if (currFieldSize < fieldSize)
	    {
		 do
	      {
		   printValS = printValS + " ";
	      }
		 while (printValS.length() < fieldSize);
	    }
	   
	  }
	 catch (Exception eee)
	   { System.out.println("Exception eee is: " + eee + " - in 'setFieldSizes'");
		 System.out.println("Unable to set field size for column number: " + colNumberI);
	   }
	 return printValS;
	}

	  /**
	   * CancelledOne starts false, so the first call starts whatever printThread1 holds. Every
	   * later call creates a new PrintingThreadOne, because a Thread object can only be started
	   * once.
	   */
	  void FullPrintJob1() 
	   {
	    try 
	      {     
	       Continue = true;
	       if (CancelledOne)
	         printThread1 = new PrintingThreadOne();
	       else // first time: reuse the current thread
	         CancelledOne = true;   
	    
	       printThread1.start();
	      }
		  catch (Exception exc)
		   { System.out.println("inside of 'FullPrintJob1', exception exc is:  " + exc); }
      cancelDialogOne = new JDialog();
      cancelDialogOne.setTitle("Currently Processing Printing... Please Wait");
       
      PAMSLabel waitLabel =  new PAMSLabel("Please Wait...", 
			                  "This may take a few minutes depending on the size of the print job.",            
			                  true, false); 
      miscButton cancelButton = new miscButton("  Cancel  Print  Job", "Stops Processing Print Job");
      
      Container tempPane = cancelDialogOne.getContentPane();
      tempPane.setLayout(new GridLayout(2,1));
	  tempPane.setBackground(new Color(102, 153, 153)); 
      tempPane.add(waitLabel);
      
      JPanel bpan = new JPanel(new FlowLayout(FlowLayout.CENTER));
      bpan.setBackground(new Color(102, 153, 153));
      bpan.add(cancelButton);
      tempPane.add(bpan);
      
      // Continue is set true again before the dialog is shown. The cancel button clears it, and
      // run() checks it only once before it starts printing.
      Continue = true;
      
      cancelButton.addActionListener(new ActionListener()
       {
    	 public void actionPerformed(ActionEvent ae)
           { cancelDialogOne.setVisible(false);
             cancelDialogOne.dispose();
             Continue = false;
           }
       }
      ); 
      cancelDialogOne.setBounds(1,260,350,100);
      cancelDialogOne.toFront();
      cancelDialogOne.setVisible(true);
      }

	  class PrintingThreadOne extends Thread
	   {
		 /**
		  * Returns at once if no thread object has been set or if the job was cancelled before it
		  * began.
		  */
		 public void run() 
		   { // first ensure a thread is available (again).
           try
            {
             if (printThread1 == null) return;
    	     if (Continue != true) return;
    	     // note any progress bar from a previous run will still be there - so need to get rid of it here
    	     try                      
    	      {
    	       // Any progress window left from an earlier run is disposed first, so that two
    	       // progress windows are never open together.
    	       if (pBar != null)
    	        {
    	         pBar.setVisible(false); 
                 pBar.dispose(); 
                }
    	      }
    		  catch (Exception pbardisposeEx)
    		    {
    			 System.out.println("inside of 'run()', exception pbardisposeEx is:  " +
    			    		         pbardisposeEx);
    			 System.out.println("unable to dispose of the progress bar");
    		    }
	    
	         pBar = new progress(thisFrame,"Processing, please wait",0,"0"); 
	    
	         pBar.setSize(400,80); 
	         pBar.setLocation(50,250); 
	         pBar.label.setText("Wait..."); 
	         pBar.bar.setVisible(false);  
	         pBar.setVisible(true);     
	         pBar.repaint();
             pBar.addWindowListener(new WindowAdapter()
	         {
              public void windowClosing(WindowEvent e)
              { e.getWindow().dispose(); }
             }
            ); 
             printReports(false);
             
	        }
		    catch (Exception runAllEx)
		      {
	    	   System.out.println("in 'run()' of PrintingThreadOne, exception runAllEx is:  " +
			               runAllEx);
		      }
           // Closes the cancel dialog and the progress window whether printing finished or threw.
           // Setting pBar to null lets the next run skip disposing it again.
           try 
            {
             cancelDialogOne.dispose();
    		} 
            catch (Exception closeCanEx) {}
            try 
    	  	 {
    		  pBar.setVisible(false); 
              pBar.dispose(); 
              pBar = null;
    	 	 } 
    	   catch (Exception closePbarEx) {}
		   }
	   }

	/**
	 * Builds the course request report for every student between the two combo box selections,
	 * inclusive. Each request row has the columns named in headsV and holds up to three
	 * course/credit pairs. An electives table follows, and both tables feed the Jasper report.
	 * Every failure ends in a dialog or a console message; nothing is thrown to the caller.
	 */
	void printReports(boolean printDemoBool)
	{
		// print a students course requests

		int cI, stundxI, startI, endI, crscntrI, sgdI, yearsNdexI;
		String studentnameS, lineS, stuGradeS, reqCourseS, reqYearS, reqGdS, halfYrS, sectionS, schedsemeS,
				tstugdS, ttlCreditsLineS, alternatelineS, prthteaS, tmpsidS, testsidS, tgdS, altvecndxS;
		boolean prtstuB, notFoundB, reqYrInListBool, yrNotFoundBool, newyrBool,
		  somethingtoprintB, donePrintingB, gdprintedBool, newstuBool;
		float coCreditF;
		String creditS, origlS, oldYrS;

		String testsidnoS, tmpYrS;

		try
		{//try
			somethingtoprintB = false;
			donePrintingB = false;
			newstuBool = true;

			startI = fromstuCB.getSelectedIndex();
			endI = tostuCB.getSelectedIndex();

			if (startI < 0 || endI < 0)
			{
				myDialog = new showDialog(getContentPane(), "Unable to print the request(s)." +
							  "\n\nAn invalid selection has been found.", true);
				return;
			}

			if (prtstusRS == null)
			{
				myDialog = new showDialog(getContentPane(), "Unable to print request(s).  Problem found" +
					"\nwhile going to the first student record.\n\nResult set is null.", true);
				return;
			}

			HashMap coursesHM = getCoursesForPrinting(schoolDistrictS);

			String schoolS = "";
			// The order of these names fixes the column positions of every row built below. The
			// code writes course/credit pairs by index (3/4 is coursename2/credit2, 5/6 is
			// coursename3/credit3), and the full rows are built with addElement in this same
			// order, so any change here must be matched in every row builder.
			Vector headsV = new Vector(1, 1);
			headsV.addElement("schedyear");
			headsV.addElement("coursename1");
			headsV.addElement("credit1");
			headsV.addElement("coursename2");
			headsV.addElement("credit2");
			headsV.addElement("coursename3");
			headsV.addElement("credit3");
			headsV.addElement("stuname");
			headsV.addElement("grade");
			headsV.addElement("stuaddr1");
			headsV.addElement("stuaddr2");
			headsV.addElement("stucity");
			headsV.addElement("stustate");
			headsV.addElement("stuzip");
			headsV.addElement("sidno");
			headsV.addElement("counselor");
			headsV.addElement("homeroom");
			headsV.addElement("ttlcredits");
			int loopcntrI = 0;
			Vector printVectorV = new Vector(1, 1), colsV;
			HashMap stugdsHM = new HashMap();
			Vector stusidnosV = new Vector(1, 1);
			HashMap stusToPrintHM = new HashMap(), alternatesHM, sectionsHM, halfyearHM;
			Vector stuinfoV, alternatesV, gcolsV;
			int altcntrI, stuGradeI, numYrsToShowI;

			gdprintedBool = false;
			for (stundxI = startI; stundxI <= endI; stundxI++)
			{//for selected students
				newstuBool = true;
				lineS = fromstuCB.getItemAt(stundxI).toString();

				if (lineS == null)
				{
					lineS = "";
				}
				lineS = lineS.trim();
				prthteaS = "";

				origlS = "";
				// A combo item reads "sidno name**homeroom teacher". Everything after "**" becomes
				// the teacher name. For example "1234 A B**C" gives lineS "1234 A B" and prthteaS
				// "C".
				int starlocI = lineS.indexOf("**", 0);
				if (starlocI > -1)
				{//we have homeroom info
					try
					{//try
						origlS = lineS;
						lineS = lineS.substring(0, starlocI);
						prthteaS = origlS.substring(starlocI + 2, origlS.length());
					}//try
					catch (Exception delhroomtea)
					{//catch
						System.out.println("exception delhroomtea is:  " + delhroomtea);
					}//catch
				}//we have homeroom info
				lineS = lineS.trim();
				if (prthteaS == null)
				{
					prthteaS = "";
				}
				prthteaS = prthteaS.trim();

				// student selected from combo box:
				// sidno followed by student name
				
				// extract sidno/student name
				tmpsidS = studentnameS = "";
				if (!lineS.equals(""))
				{//go on
					// The sidno is the text before the first space. If the line has no space,
					// tmpsidS stays empty and the student is skipped.
					if (lineS.indexOf (" ", 0) >= 0)
					{//find sidno
						tmpsidS = lineS.substring(0, lineS.indexOf(" ", 0));

						if (tmpsidS == null)
						{
							tmpsidS = "";
						}
						tmpsidS = tmpsidS.trim();
						studentnameS = lineS.substring(lineS.indexOf(" ", 0) + 1, lineS.length());

						if (studentnameS == null)
						{
							studentnameS = "";
						}
						studentnameS = studentnameS.trim();
					}//find sidno
					if (! tmpsidS.equals(""))
					{//ok to go on
						//see if in student table
						prtstuB = false;
						try
						{
							// This scans the student result set from the first row and stops on
							// the row whose stsidno matches. The cursor is left on that row so the
							// getString calls below read this student. If no row matches, the loop
							// runs past the last row and prtstuB stays false.
							prtstusRS.first();
							prtstuB = true;
						}
						catch (Exception checkfirstex)
						{
							System.out.println("checking prtstuRS.first, exception checkfirstex is:  " + checkfirstex);
							myDialog = new showDialog(getContentPane(), "Unable to print request(s).  Problem found" +
								"\nwhile going to the first student record", true);
							prtstuB = false;
						}
						
						if (prtstuB)
						{//can read the students
							// note - first ensure student is in student table
							prtstuB = false;
							notFoundB = true;

							do
							{//read stu table
								testsidS = "";
								try
								{
									testsidS = prtstusRS.getString("stsidno");
								}
								catch (Exception gettestsidex)
								{
									System.out.println("exception gettestsidex is:  " + gettestsidex);
									System.out.println("testsidS was:  " + testsidS);
								}
								if (testsidS == null)
								{
									testsidS = "";
								}
								testsidS = testsidS.trim();

								if (testsidS.equals(tmpsidS))
								{
									notFoundB = false;
									prtstuB = true;
								}
							}//read stu table
							while (notFoundB && prtstusRS.next());
						}//can read the students
						
						if (prtstuB)
						{//we have the student record for this sidno
							stugdsHM = new HashMap();
							gdprintedBool = false;

							// From the second printed student on, a separator row goes in first.
							// It carries the new student's sidno and a null schedyear; every other
							// column is blank.
							if (printVectorV != null && printVectorV.size() > 0)
							{//go ahead and add a line
								colsV = new Vector(1, 1);
								for (cI = 0; cI < headsV.size(); cI++)
								{//add to colsV
									if (headsV.elementAt(cI).toString().equals("sidno"))
									{//sidno
										colsV.addElement(prtsidnoS);
									}//sidno
									else if (headsV.elementAt(cI).toString().equals("schedyear"))
									{//grade year - will get for each year
										colsV.addElement(null);
									}//grade year - will get for each year
									else
									{//all other field
										colsV.addElement("");										
									}//all other fields
								}//add to colsV

								printVectorV.addElement(colsV);
								colsV = null;
							}//go ahead and add a line

							prtsidnoS = tmpsidS;
							prtstunameS = studentnameS;
							prthteanameS = prthteaS;

							String counselorS = prtstusRS.getString("stcounselor");
							if (counselorS == null)
							{
								counselorS = "";
							}
							counselorS = counselorS.trim();

							stuGradeS = prtstusRS.getString("stgrade");
							if (stuGradeS == null)
							{
								stuGradeS = "";
							}
							stuGradeS = stuGradeS.trim();

							// The grade is forced to exactly two characters: "9" becomes "09" and
							// "123" becomes "12". The later per-year grade lookups depend on this
							// form.
							if (stuGradeS.length() < 2)
							{
								do
								{
									stuGradeS = "0" + stuGradeS;
								}
								while (stuGradeS.length() < 2);
							}
							if (stuGradeS.length() > 2)
							{
								try
								{
									stuGradeS = stuGradeS.substring(0, 2);
								}
								catch (Exception cutgdEx)
								{}
							}

							String streetS = "";
							try
							{
								streetS = prtstusRS.getString("staddress1");
								if (streetS == null)
								{
									streetS = "";
								}
								streetS = streetS.trim();
							}
							catch (Exception getRecEx)
							{}
							String street2S = "";
							try
							{
								street2S = prtstusRS.getString("staddress2");
								if (street2S == null)
								{
									street2S = "";
								}
								street2S = street2S.trim();
							}
							catch (Exception getRecEx)
							{}
							String cityS = "";
							try
							{
								cityS = prtstusRS.getString("stcity");
								if (cityS == null)
								{
									cityS = "";
								}
								cityS = cityS.trim();
							}
							catch (Exception getRecEx)
							{}
							String stateS = "";
							try
							{
								stateS = prtstusRS.getString("ststate");
								if (stateS == null)
								{
									stateS = "";
								}
								stateS = stateS.trim();
							}
							catch (Exception getRecEx)
							{}
							String zip1S = "";
							String zip2S = "";
							String zipS = "";
							try
							{
								zip1S = prtstusRS.getString("stzip");
								if (zip1S == null)
								{
									zip1S = "";
								}
								zip1S = zip1S.trim();

								zip2S = prtstusRS.getString("stzip4");
								if (zip2S == null)
								{
									zip2S = "";
								}
								zip2S = zip2S.trim();

								// The ZIP and ZIP+4 are joined with no separator.
								zipS = zip1S + zip2S;
							}
							catch (Exception getRecEx)
							{}

							// The schedules are fetched per student and replace the previous
							// result set. They are then read three times: once for the years, once
							// for the credits, and once for the requests.
							schedulesRS = getSchedules(prtsidnoS, false);
							
							alternatesHM = getAlternates(prtsidnoS);
							
							if (alternatesHM == null)
							{
								alternatesHM = new HashMap();
							}
							sectionsHM = new HashMap();
							halfyearHM = new HashMap();

							String selyr1S = "";
							String selyr2S = "";
							String selyr3S = "";
							String selyr4S = "";

							try
							{
								schedulesRS.first();
							}
							catch (Exception gosched1stex)
							{
								System.out.println("did have sched recs, now unable to access, exception gosched1stex is:  " + gosched1stex);
								return;
							}
							
							try
							{//try
								if (yr1RB.isSelected())
								{//yr1RB					
									selyr1S = yr1RB.getText();
									if (selyr1S == null)
									{
										selyr1S = "";
									}
									selyr1S = selyr1S.trim();
									// The last four characters of the radio button text are the
									// year key. Text shorter than four characters throws here, the
									// exception is caught, and that year stays empty.
									selyr1S = selyr1S.substring(selyr1S.length() - 4);
								}//yr1RB
							}//try
							catch (Exception getselyr1)
							{
								getselyr1.printStackTrace();
							}
							try
							{//try
								if (yr2RB.isSelected())
								{//yr2RB					
									selyr2S = yr2RB.getText();
									if (selyr2S == null)
									{
										selyr2S = "";
									}
									selyr2S = selyr2S.trim();
									selyr2S = selyr2S.substring(selyr2S.length() - 4);
								}//yr2RB
							}//try
							catch (Exception getselyr2)
							{
								getselyr2.printStackTrace();
							}
							try
							{//try
								if (yr3RB.isSelected())
								{//yr3RB					
									selyr3S = yr3RB.getText();
									if (selyr3S == null)
									{
										selyr3S = "";
									}
									selyr3S = selyr3S.trim();
									selyr3S = selyr3S.substring(selyr3S.length() - 4);
								}//yr3RB
							}//try
							catch (Exception getselyr3)
							{
								getselyr3.printStackTrace();
							}
							try
							{//try
								if (yr4RB.isSelected())
								{//yr4RB					
									selyr4S = yr4RB.getText();
									if (selyr4S == null)
									{
										selyr4S = "";
									}
									selyr4S = selyr4S.trim();
									selyr4S = selyr4S.substring(selyr4S.length() - 4);
								}//yr4RB
							}//try
							catch (Exception getselyr4)
							{
								getselyr4.printStackTrace();
							}
							
							try
							{//try
								// The first button gets the current grade, and each later button
								// gets one more. The counter moves forward even when a button is
								// not selected. Grade "09" with buttons 1 and 3 selected gives
								// "09" and "11". A grade that does not parse leaves the map empty.
								sgdI = Integer.parseInt(stuGradeS);
								if (! selyr1S.equals(""))
								{
									tgdS = String.valueOf(sgdI);
									if (tgdS.length() < 2)
									{
										tgdS = "0" + tgdS;
									}
									stugdsHM.put(selyr1S, tgdS);
								}	
								sgdI++;
								if (! selyr2S.equals(""))
								{
									tgdS = String.valueOf(sgdI);
									if (tgdS.length() < 2)
									{
										tgdS = "0" + tgdS;
									}
									stugdsHM.put(selyr2S, tgdS);
								}
								sgdI++;
								if (! selyr3S.equals(""))
								{
									tgdS = String.valueOf(sgdI);
									if (tgdS.length() < 2)
									{
										tgdS = "0" + tgdS;
									}
									stugdsHM.put(selyr3S, tgdS);
								}
								sgdI++;
								if (! selyr4S.equals(""))
								{
									tgdS = String.valueOf(sgdI);
									if (tgdS.length() < 2)
									{
										tgdS = "0" + tgdS;
									}
									stugdsHM.put(selyr4S, tgdS);
								}
							}//try
							catch (Exception stugds)
							{
								stugds.printStackTrace();
							}

							// "99" marks that no year has been seen yet.
							oldYrS = "99";
							testsidnoS = "";
							tmpYrS = "";
							Vector useYearsV = new Vector(1, 1);
							try
							{//try
								// Collects the selected years found among this student's schedule
								// rows, in the order they appear. Only consecutive repeats are
								// skipped, so a year whose rows are not contiguous is listed
								// again.
								do
								{//loop
									testsidnoS = "";
									try
									{
										testsidnoS = schedulesRS.getString("scsidno");
									}
									catch (Exception getsidex)
									{
										testsidnoS = "";
									}
									if (testsidnoS == null)
									{
										testsidnoS = "";
									}
									testsidnoS = testsidnoS.trim();

									if (testsidnoS.equals(prtsidnoS))
									{//we have one of the right schedules
										tmpYrS = "";
										try
										{
											tmpYrS = schedulesRS.getString("scyear");
										}
										catch (Exception getyrex)
										{
											tmpYrS = "";
										}
										if (tmpYrS == null)
										{
											tmpYrS = "";
										}
										tmpYrS = tmpYrS.trim();

										if (! tmpYrS.equals(oldYrS))
										{//year has changed
											if ((! tmpYrS.equals(""))&& (selyr1S.equals(tmpYrS) || 
												selyr2S.equals(tmpYrS) || selyr3S.equals(tmpYrS) ||
												selyr4S.equals(tmpYrS)))
											{//yr is one of the selected years
												useYearsV.addElement(tmpYrS);
											}//yr is one of the selected years
											oldYrS = tmpYrS;
										}//year has changed
									}//we have one of the right schedules
								}//loop
								while (schedulesRS.next());
							}//try
							catch (Exception procschedex)
							{
								System.out.println("exception procschedex is:  " + procschedex);
							}

							oldYrS = "99";
							stuGradeI = Functions.atoi(stuGradeS);
							numYrsToShowI = 1;
							// Grade 9 gives 4 years, 10 gives 3, 11 gives 2; any other grade gives
							// 1.
							if (stuGradeI > 8 && stuGradeI < 13)
							{//yrs to show
								switch (stuGradeI)
								{//switch
									case 9:
										numYrsToShowI = 4;
										break;
									case 10:
										numYrsToShowI = 3;
										break;
									case 11:
										numYrsToShowI = 2;
										break;
								}//switch
							}//yrs to show
							
							Vector creditsV = new Vector(1, 1);
							
							try
							{
								if (schedulesRS != null && schedulesRS.first())
								{
									Vector allowedyearsV = new Vector(1, 1);
									if (! selyr1S.equals(""))
									{
										allowedyearsV.addElement(selyr1S);
									}
									if (! selyr2S.equals(""))
									{
										allowedyearsV.addElement(selyr2S);
									}
									if (! selyr3S.equals(""))
									{
										allowedyearsV.addElement(selyr3S);
									}
									if (! selyr4S.equals(""))
									{
										allowedyearsV.addElement(selyr4S);
									}
									
									// Each element of creditsV is a row: element 0 is the year,
									// element 1 its total credits. Only the first four rows are
									// used below.
									creditsV = addtotalcredits(schedulesRS, alternatesHM, allowedyearsV, coursesHM);
								}
							}
							catch (Exception firstschedex)
							{
								System.out.println("trying to compute ttl credits, exception firstschedex is:  " + firstschedex.toString());
								System.out.println("was unable to get first schedule record for");
								System.out.println("student:  " + prtstunameS);
							}
							
							String yr1S = "";
							String yr2S = "";
							String yr3S = "";
							String yr4S = "";
							String yr1crS = "";
							String yr2crS = "";
							String yr3crS = "";
							String yr4crS = "";				

							try
							{
								if (creditsV.size() > 0)
								{
									for (int myrowI = 0; myrowI < creditsV.size(); myrowI++)
									{
										colsV = new Vector(1,1);
										colsV = (Vector) creditsV.elementAt(myrowI);
										
										switch (myrowI)
										{//row switch
											case 0:
												yr1S = colsV.elementAt(0).toString();
												if (yr1S == null)
												{
													yr1S = "";
												}
												yr1S = yr1S.trim();
												yr1S = fixFieldLen(yr1S, 4, false);

												yr1crS = colsV.elementAt(1).toString();
												if (yr1crS == null)
												{
													yr1crS = "";
												}
												yr1crS = yr1crS.trim();
												break;
											case 1:
												yr2S = colsV.elementAt(0).toString();
												if (yr2S == null)
												{
													yr2S = "";
												}
												yr2S = yr2S.trim();
												yr2S = fixFieldLen(yr2S, 4, false);

												yr2crS = colsV.elementAt(1).toString();
												if (yr2crS == null)
												{
													yr2crS = "";
												}
												yr2crS = yr2crS.trim();

												break;
											case 2:
												yr3S = colsV.elementAt(0).toString();
												if (yr3S == null)
												{
													yr3S = "";
												}
												yr3S = yr3S.trim();
												yr3S = fixFieldLen(yr3S, 4, false);

												yr3crS = colsV.elementAt(1).toString();
												if (yr3crS == null)
												{
													yr3crS = "";
												}
												yr3crS = yr3crS.trim();

												break;
											case 3:
												yr4S = colsV.elementAt(0).toString();
												if (yr4S == null)
												{
													yr4S = "";
												}
												yr4S = yr4S.trim();
												yr4S = fixFieldLen(yr4S, 4, false);

												yr4crS = colsV.elementAt(1).toString();
												if (yr4crS == null)
												{
													yr4crS = "";
												}
												yr4crS = yr4crS.trim();

												break;
										}//row switch
									}
								}
							}//try
							catch (Exception prtyrscreditsex)
							{
								System.out.println("exception prtyrscreditsex is:  " + prtyrscreditsex);
								System.out.println("was trying to extract the total credits to print from vector creditsV");
							}

							ttlCreditsLineS = "";

							// The result joins "year - credits" pairs with three spaces. The same
							// line is repeated on every row of the student.
							if (! yr1S.equals(""))
							{
								ttlCreditsLineS = yr1S + " - " + yr1crS;
							}
							if (! yr2S.equals(""))
							{
								if (ttlCreditsLineS.equals(""))
								{
									ttlCreditsLineS = yr2S + " - " + yr2crS;
								}
								else
								{
									ttlCreditsLineS = ttlCreditsLineS + "   " + yr2S + " - " + yr2crS;
								}
							}
							if (! yr3S.equals(""))
							{
								if (ttlCreditsLineS.equals(""))
								{
									ttlCreditsLineS = yr3S + " - " + yr3crS;
								}
								else
								{
									ttlCreditsLineS = ttlCreditsLineS + "   " + yr3S + " - " + yr3crS;
								}
							}
							if (! yr4S.equals(""))
							{
								if (ttlCreditsLineS.equals(""))
								{
									ttlCreditsLineS = yr4S + " - " + yr4crS;
								}
								else
								{
									ttlCreditsLineS = ttlCreditsLineS + "   " + yr4S + " - " + yr4crS;
								}
							}

							//now for requests
							try
							{//try
								try
								{
									schedulesRS.first();
								}
								catch (Exception gosched1stex)
								{
									gosched1stex.printStackTrace();
									System.out.println("did have sched recs, now unable to access, exception gosched1stex is:  " + gosched1stex);
									return;
								}
								alternatelineS = "";
								crscntrI = 0;
								// This is the school code used if no schedule row supplies one.
								// Each processed row overwrites it with scschool.
								schoolS = "700";

								if (schedulesRS != null && schedulesRS.first())
								{//down sched data
									do
									{
										try
										{//try										
											tmpsidS = schedulesRS.getString("scsidno");
											if (tmpsidS == null)
											{
												tmpsidS = "";
											}
											tmpsidS = tmpsidS.trim();

											if (tmpsidS.equals(prtsidnoS))
											{//process it
												// note - add the student to the vector with sidnos
												if (!stusidnosV.contains(prtsidnoS))
												{
													stusidnosV.addElement(prtsidnoS);
												}
												alternatelineS = "";
												reqCourseS = schedulesRS.getString("sccor");
												if (reqCourseS == null)
												{
													reqCourseS = "";
												}
												reqCourseS = reqCourseS.trim();

												reqYearS = schedulesRS.getString("scyear");
												if (reqYearS == null)
												{
													reqYearS = "";
												}
												reqYearS = reqYearS.trim();

												reqGdS = schedulesRS.getString("scgrade");
												if (reqGdS == null)
												{
													reqGdS = "";
												}
												reqGdS = reqGdS.trim();

												halfYrS = schedulesRS.getString("schalfyear");
												if (halfYrS == null)
												{
													halfYrS = "";
												}
												halfYrS = halfYrS.trim();

												sectionS = schedulesRS.getString("scsec");
												if (sectionS == null)
												{
													sectionS = "";
												}
												sectionS = sectionS.trim();

												schedsemeS = schedulesRS.getString("scgrdprd");
												if (schedsemeS == null)
												{
													schedsemeS = "";
												}
												schedsemeS = schedsemeS.trim();

												schoolS = schedulesRS.getString("scschool");
												if (schoolS == null)
												{
													schoolS = "";
												}
												schoolS = schoolS.trim();
												
												// note - make sure request year is in list to prt
												reqYrInListBool = false;
												yrNotFoundBool = true;
												yearsNdexI = 0;

												// Sets reqYrInListBool only when the request's year
												// is one of the collected years. Rows for unselected
												// years are then ignored.
												do
												{//get yrs loop
													tmpYrS = (String) useYearsV.elementAt(yearsNdexI);
													if (tmpYrS == null)
													{
														tmpYrS = "";
													}
													tmpYrS = tmpYrS.trim();
													
													if (reqYearS.equals(tmpYrS))
													{
														reqYrInListBool = true;
														yrNotFoundBool = false;
													}
													else
													{
														yearsNdexI++;
														if (yearsNdexI >= useYearsV.size())
														{
															yrNotFoundBool = false;
														}
													}
												}//get yrs loop
												while (yrNotFoundBool);


												if (! reqCourseS.equals("") && ! reqYearS.equals("") &&
													reqYrInListBool)
												{//have what we need
													alternatesV = (Vector) alternatesHM.get(reqYearS);
													if (alternatesV == null)
													{
														alternatesV = new Vector(1, 1);
													}

													// The alternates map holds, for each year, the keys
													// "course$$$grade". The request key is built the
													// same way.
													altvecndxS = reqCourseS + "$$$" + reqGdS;
													if (altvecndxS == null)
													{
														altvecndxS = "";
													}
													altvecndxS = altvecndxS.trim();

													if (alternatesV.contains(altvecndxS))
													{//yes, it is an alternate
														// note - if this course is an alternate, put it in data so we can list
														// it on proper line
														sectionsHM.put(reqYearS + reqCourseS + reqGdS, sectionS);
														halfyearHM.put(reqYearS + reqCourseS + reqGdS, halfYrS);
														// skips the reset of newstuBool for this record
														continue;
													}//yes, it is an alternate
													else
													{//not an alternate, process it
														coCreditF = 0;
														creditS = "0.00";

														try
														{
															coCreditF = computecrscreditfloatval(reqCourseS, reqGdS,
																sectionS, halfYrS, false, coursesHM, schoolS);
														}
														catch (Exception chkconvcrfltexprt)
														{
															System.out.println("in method 'printReports', exception chkconvcrfltexprt is:  " +
																chkconvcrfltexprt.toString());
															chkconvcrfltexprt.printStackTrace();
															coCreditF = 0;
														}

														creditS = "";
														creditS = formatFloatForOutput(coCreditF);

														if (creditS == null)
														{
															creditS = "";
														}
														creditS = creditS.trim();

														if (reqCourseS.length() > 16)
														{
															reqCourseS = reqCourseS.substring(0, 15);
														}
														if (! halfYrS.equals(""))
														{
															// A half-year course is marked, for example "ENGLISH
															// (H1)".
															reqCourseS = reqCourseS + " (H" + halfYrS + ")";
														}

														newyrBool = false;
														// A change of year resets the column counter so the
														// new year starts a new row. When a previous year
														// exists, its grade row is added if it was not
														// printed yet, followed by its alternates.
														if (! reqYearS.equals(oldYrS))
														{
															crscntrI = 0;
															newyrBool = true;
															if (! oldYrS.equals("99"))
															{//not first time
																if (! gdprintedBool)
																{//did not print grade yet
																	tstugdS = "";								
																	try
																	{
																		if (stugdsHM.containsKey(oldYrS))
																		{
																			tstugdS = stugdsHM.get(oldYrS).toString();
																		}
																	}
																	catch (Exception getsgd)
																	{
																		getsgd.printStackTrace();
																	}

																	gcolsV = new Vector(1, 1);
																	for (cI = 0; cI < headsV.size(); cI++)
																	{//add to gcolsV
																		if (headsV.elementAt(cI).toString().equals("sidno"))
																		{//sidno
																			gcolsV.addElement(prtsidnoS);
																		}//sidno
																		else if (headsV.elementAt(cI).toString().equals("schedyear"))
																		{//grade year - will get for each year
																			gcolsV.addElement(tstugdS);
																		}//grade year - will get for each year
																		else
																		{//all other field
																			gcolsV.addElement("");

																		}//all other fields
																	}//add to gcolsV
																	printVectorV.addElement(gcolsV);
																}//did not print grade yet
																try
																{//getting alternate course(s) for this year in the list
																	alternatelineS = getalternateline(alternatesHM,
																		oldYrS, sectionsHM, halfyearHM, coursesHM, schoolS);
																	if (alternatelineS == null)
																	{
																		alternatelineS = "";
																	}
																	alternatelineS = alternatelineS.trim();

																	if (! alternatelineS.equals(""))
																	{//traverse alternates
																		// Each of the characters x, y and z is a separate
																		// delimiter, not the string "xyz".
																		StringTokenizer atok = new StringTokenizer(alternatelineS,
																			"xyz");
																		int numaltsI = atok.countTokens();
																		if (numaltsI > 0)
																		{//traverse
																			altcntrI = 0;
																			for (int aI = 0; aI < numaltsI; aI++)
																			{//tokens
																				String altcrsS = atok.nextToken();
																				if (altcrsS == null)
																				{
																					altcrsS = "";
																				}
																				altcrsS = altcrsS.trim();

																				if (! altcrsS.equals(""))
																				{//enter in array
																					altcntrI++;
																					// Alternates are packed three to a row, into column
																					// pairs 1, 3/4 and 5/6. Only the first alternate row
																					// is labelled " *ALTS".
																					if (altcntrI > 3)
																					{
																						altcntrI = 1;
																					}

																					switch (altcntrI)
																					{//alts
																						case 1:
																							colsV = new Vector(1, 1);
																							if (aI > 0)
																							{//not first
																								colsV.addElement("");																									
																							}//not first
																							else
																							{//first
																								colsV.addElement(" *ALTS");
																							}//first
																							colsV.addElement(altcrsS);
																							colsV.addElement("");
																							colsV.addElement("");
																							colsV.addElement("");
																							colsV.addElement("");
																							colsV.addElement("");
																							colsV.addElement(prtstunameS);
																							colsV.addElement(stuGradeS);
																							colsV.addElement(streetS);
																							colsV.addElement(street2S);
																							colsV.addElement(cityS);
																							colsV.addElement(stateS);
																							colsV.addElement(zipS);
																							colsV.addElement(prtsidnoS);
																							colsV.addElement(counselorS);
																							colsV.addElement(prthteanameS);
																							colsV.addElement(ttlCreditsLineS);

																							printVectorV.addElement(colsV);
																							colsV = null;
																							break;
																						case 2:
																							colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
																							// This updates the last row added, which is the row
																							// that the case 1 branch just created.
																							colsV.setElementAt(altcrsS, 3);
																							colsV.setElementAt("", 4);
																							printVectorV.setElementAt(colsV, printVectorV.size() - 1);
																							break;
																						case 3:
																							colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
																							colsV.setElementAt(altcrsS, 5);
																							colsV.setElementAt("", 6);
																							printVectorV.setElementAt(colsV, printVectorV.size() - 1);
																							break;
																					}//alts
																				}//enter in array
																			}//tokens
																		}//traverse
																	}//traverse alternates
																}//getting alternate course(s) for this year in the list
																catch (Exception addalts)
																{
																	addalts.printStackTrace();
																}
															}//not first time
														}

														// The counter cycles 1, 2, 3 to pick the column
														// pair, so every fourth course starts a new row.
														crscntrI++;

														if (crscntrI > 3)
														{
															crscntrI = 1;
														}
														colsV = new Vector(1, 1);
														
														// An empty print vector means this is the very first
														// course of the whole report. That row starts with
														// the year and gets no separator.
														if (printVectorV.size() > 0)
														{//do not doll up courses
															// note - if new year and not a new student,
															// add year
															if (newyrBool && ! newstuBool)
															{//add year line with sidno
																colsV = new Vector(1, 1);
																for (cI = 0; cI < headsV.size(); cI++)
																{//add to colsV
																	if (headsV.elementAt(cI).toString().equals("sidno"))
																	{//sidno
																		colsV.addElement(prtsidnoS);
																	}//sidno
																	else if (headsV.elementAt(cI).toString().equals("schedyear"))
																	{//grade year - will get for each year
																		colsV.addElement(null);
																	}//grade year - will get for each year
																	else
																	{//all other field
																		colsV.addElement("");
																	}//all other fields
																}//add to colsV
																
																printVectorV.addElement(colsV);
															}//add year line with sidno
															
															colsV = new Vector(1, 1);

															tstugdS = "";
															try
															{
																if (stugdsHM.containsKey(reqYearS))
																{
																	tstugdS = stugdsHM.get(reqYearS).toString();
																}
															}
															catch (Exception getsgd)
															{
																getsgd.printStackTrace();
															}

															switch (crscntrI)
															{//switch
																case 1:
																	// The first row of a year shows the year in
																	// schedyear. The next row shows the grade for that
																	// year, and the grade is removed from the map so it
																	// prints only once.
																	if (newyrBool)
																	{//first line for new year
																		gdprintedBool = false;
																		colsV.addElement(reqYearS);
																		alternatelineS = "";
																	}//first line for new year
																	else
																	{//not first line for new year
																		colsV.addElement(tstugdS);
																		gdprintedBool = true;
																		try
																		{
																			stugdsHM.remove(reqYearS);
																		}
																		catch (Exception remogd)
																		{}
																	}//not first line for new year
																	colsV.addElement(reqCourseS);
																	colsV.addElement(creditS);
																	colsV.addElement("");
																	colsV.addElement("");																		
																	colsV.addElement("");
																	colsV.addElement("");
																	colsV.addElement(prtstunameS);
																	colsV.addElement(stuGradeS);
																	colsV.addElement(streetS);
																	colsV.addElement(street2S);
																	colsV.addElement(cityS);
																	colsV.addElement(stateS);
																	colsV.addElement(zipS);
																	colsV.addElement(prtsidnoS);
																	colsV.addElement(counselorS);
																	colsV.addElement(prthteanameS);
																	colsV.addElement(ttlCreditsLineS);

																	printVectorV.addElement(colsV);
																	colsV = null;
																	break;
																case 2:
																	colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
																	colsV.setElementAt(reqCourseS, 3);
																	colsV.setElementAt(creditS, 4);																		
																	printVectorV.setElementAt(colsV, printVectorV.size() - 1);
																	break;
																case 3:
																	colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
																	colsV.setElementAt(reqCourseS, 5);
																	colsV.setElementAt(creditS, 6);
																	printVectorV.setElementAt(colsV, printVectorV.size() - 1);
																	break;
															}//switch
														}//do not doll up courses
														else
														{//doll up courses, print at once - add headers
															alternatelineS = "";
															
															colsV.addElement(reqYearS);
															colsV.addElement(reqCourseS);
															colsV.addElement(creditS);
															colsV.addElement("");
															colsV.addElement("");
															colsV.addElement("");
															colsV.addElement("");
															colsV.addElement(prtstunameS);
															colsV.addElement(stuGradeS);
															colsV.addElement(streetS);
															colsV.addElement(street2S);
															colsV.addElement(cityS);
															colsV.addElement(stateS);
															colsV.addElement(zipS);
															colsV.addElement(prtsidnoS);
															colsV.addElement(counselorS);
															colsV.addElement(prthteanameS);
															colsV.addElement(ttlCreditsLineS);

															printVectorV.addElement(colsV);
															colsV = null;
														}//doll up courses
														
														oldYrS = reqYearS;
														// Each student's identity and address go in once,
														// keyed by sidno.
														if (! stusToPrintHM.containsKey(prtsidnoS))
														{
															stuinfoV = new Vector(1, 1);
															stuinfoV.addElement(prtsidnoS);
															stuinfoV.addElement(prtstunameS);
															stuinfoV.addElement(stuGradeS);
															stuinfoV.addElement(streetS);
															stuinfoV.addElement(street2S);
															stuinfoV.addElement(cityS);
															stuinfoV.addElement(stateS);
															stuinfoV.addElement(zipS);
															stuinfoV.addElement(counselorS);
															stuinfoV.addElement(prthteanameS);
															stusToPrintHM.put(prtsidnoS, (Vector) stuinfoV.clone());
															stuinfoV = null;
														}
													}//not an alternate, process it
												}//have what we need

											}//process it
										}//try										
										catch (Exception getValsFromTableEx)
										{
											System.out.println("error in getting values, the student most likely has no schedule records");
											getValsFromTableEx.printStackTrace();
											System.out.println("in 'printReports', Exception getValsFromTableEx is:  " + getValsFromTableEx);
										}
										newstuBool = false;
									}
									while (schedulesRS.next());
								}//down sched data
								else
								{//no sched recs
									// A student with no schedule rows still gets one row with
									// identity and credit line but no courses.
									colsV = new Vector(1, 1);
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement(prtstunameS);
									colsV.addElement(stuGradeS);
									colsV.addElement(streetS);
									colsV.addElement(street2S);
									colsV.addElement(cityS);
									colsV.addElement(stateS);
									colsV.addElement(zipS);
									colsV.addElement(prtsidnoS);
									colsV.addElement(counselorS);
									colsV.addElement(prthteanameS);
									colsV.addElement(ttlCreditsLineS);
									
									printVectorV.addElement(colsV);
									colsV = null;
								}//no sched recs
								
								// After the last schedule row, the final year is closed out the
								// same way a year change does it: grade row if needed, then
								// alternates.
								if (! gdprintedBool)
								{//did not print grade yet
									tstugdS = "";								
									try
									{
										if (stugdsHM.containsKey(oldYrS))
										{
											tstugdS = stugdsHM.get(oldYrS).toString();
										}
									}
									catch (Exception getsgd)
									{
										getsgd.printStackTrace();
									}

									gcolsV = new Vector(1, 1);
									for (cI = 0; cI < headsV.size(); cI++)
									{//add to gcolsV
										if (headsV.elementAt(cI).toString().equals("sidno"))
										{//sidno
											gcolsV.addElement(prtsidnoS);
										}//sidno
										else if (headsV.elementAt(cI).toString().equals("schedyear"))
										{//grade year - will get for each year
											gcolsV.addElement(tstugdS);
										}//grade year - will get for each year
										else
										{//all other field
											gcolsV.addElement("");												
										}//all other fields
									}//add to gcolsV
									
									printVectorV.addElement(gcolsV);
								}//did not print grade yet
								
								try
								{//getting alternate course(s) for this year in the list
									alternatelineS = getalternateline(alternatesHM, oldYrS, sectionsHM, halfyearHM, coursesHM, schoolS);
									if (alternatelineS == null)
									{
										alternatelineS = "";
									}
									alternatelineS = alternatelineS.trim();

									if (! alternatelineS.equals(""))
									{//traverse alternates
										StringTokenizer atok = new StringTokenizer(alternatelineS, "xyz");
										int numaltsI = atok.countTokens();
										if (numaltsI > 0)
										{//traverse
											altcntrI = 0;
											for (int aI = 0; aI < numaltsI; aI++)
											{//tokens
												String altcrsS = atok.nextToken();
												if (altcrsS == null)
												{
													altcrsS = "";
												}
												altcrsS = altcrsS.trim();

												altcntrI++;
												if (altcntrI > 3)
												{
													altcntrI = 1;
												}

												switch (altcntrI)
												{//alts
													case 1:
														colsV = new Vector(1, 1);
														if (aI > 0)
														{//not first
															colsV.addElement("");																	
														}//not first
														else
														{//first
															colsV.addElement(" *ALTS");
														}//first
														colsV.addElement(altcrsS);
														colsV.addElement("");
														colsV.addElement("");
														colsV.addElement("");
														colsV.addElement("");
														colsV.addElement("");
														colsV.addElement(prtstunameS);
														colsV.addElement(stuGradeS);
														colsV.addElement(streetS);
														colsV.addElement(street2S);
														colsV.addElement(cityS);
														colsV.addElement(stateS);
														colsV.addElement(zipS);
														colsV.addElement(prtsidnoS);
														colsV.addElement(counselorS);
														colsV.addElement(prthteanameS);
														colsV.addElement(ttlCreditsLineS);

														printVectorV.addElement(colsV);
														colsV = null;
														break;
													case 2:
														colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
														colsV.setElementAt(altcrsS, 3);
														colsV.setElementAt("", 4);
														printVectorV.setElementAt(colsV, printVectorV.size() - 1);
														break;
													case 3:
														colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
														colsV.setElementAt(altcrsS, 5);
														colsV.setElementAt("", 6);
														printVectorV.setElementAt(colsV, printVectorV.size() - 1);
														break;
												}//alts
											}//tokens
										}//traverse
									}//traverse alternates
								}//getting alternate course(s) for this year in the list
								catch (Exception addalts)
								{
									addalts.printStackTrace();
								}
							}//try
							catch (Exception processschedex)
							{
								processschedex.printStackTrace();
								System.out.println("in 'printReports()', exception processschedex is:  " + processschedex);
								myDialog = new showDialog(getContentPane(), "Problem processing schedules for printing" +
									"\n\nERROR:\n\n" + processschedex.getMessage(), true);
							}

						}//we have the student record for this sidno

					}//ok to go on
				}//go on
			}////for selected students

			try
			{//great finale
				if (printVectorV != null && printVectorV.size() > 0)
				{//add totals line
					// Closing row: column 0 is null, the sidno column holds the last printed
					// student, and the rest are blank.
					colsV = new Vector(1, 1);
					for (cI = 0; cI < headsV.size(); cI++)
					{//add to colsV
						if (cI > 0)
						{
							if (headsV.elementAt(cI).toString().equals("sidno"))
							{//sidno
								colsV.addElement(prtsidnoS);
							}//sidno
							else
							{//all other field
								colsV.addElement("");
							}//all other fields
						}
						else
						{
							colsV.addElement(null);
						}
					}//add to colsV

					printVectorV.addElement(colsV);
					colsV = null;

					Vector electcoursesV = new Vector(1,1), electiveHeadersV = new Vector(1, 1),
						insV, inscrsV, tmpV;
					boolean showgrpBool;
					String crsnameS, credS, grpS, showgrpS, lastTgroupS, insgrpS;
					int crscredCntrI, insI;

					electiveHeadersV.addElement("tgrp");
					electiveHeadersV.addElement("coursename1");
					electiveHeadersV.addElement("credit1");
					electiveHeadersV.addElement("coursename2");
					electiveHeadersV.addElement("credit2");
					electiveHeadersV.addElement("coursename3");
					electiveHeadersV.addElement("credit3");
					electiveHeadersV.addElement("coursename4");
					electiveHeadersV.addElement("credit4");

					try
					{
						scCourseUtility cu = new scCourseUtility();
						// Electives are courses with a group above zero whose costd is not '*',
						// ordered by group and then by course name. Each element holds name,
						// credit and group.
						Vector coursesV = cu.getCourseElements(saveYrS, saveDistS,
							saveSchoolS, true, Master.getConnection(),
							"cocorlocal,cocredit,cogroup", "",
							"cogroup,cocorlocal", "",
							" and (costd <> '*' or costd is null) and (cogroup is not null and cogroup > 0) ");
						cu = null;
						if (coursesV == null)
						{
							coursesV = new Vector(1, 1);
						}
						
						if (coursesV.size() > 0)
						{
							lastTgroupS = "";
							crscredCntrI = -1;
							insV = initreqinsVector(electiveHeadersV.size());
							
							inscrsV = new Vector(1, 1);
							
							for (cI = 0; cI < coursesV.size(); cI++)
							{//down courses
								crscredCntrI++;
								
								Vector tmpcrsV = (Vector) coursesV.elementAt(cI);
								crsnameS = tmpcrsV.elementAt(0).toString();
								credS = tmpcrsV.elementAt(1).toString();
								grpS = tmpcrsV.elementAt(2).toString();
								
								if (crsnameS == null)
								{
									crsnameS = "";
								}
								crsnameS = crsnameS.trim();
								
								// A course name already placed is skipped, so a name listed in
								// more than one group appears once.
								if (! inscrsV.contains(crsnameS))
								{//ok to process
									if (credS.equals(""))
									{
										credS = "0";
									}
									coCreditF = 0;
									try
									{
										coCreditF = Float.parseFloat(credS);
									}
									catch (Exception convf)
									{}
									credS = formatFloatForOutput(coCreditF);
									if (credS == null)
									{
										credS = "";
									}
									credS = credS.trim();

									inscrsV.addElement(crsnameS);
									
									if (credS == null)
									{
										credS = "";
									}
									credS = credS.trim();

									if (grpS == null)
									{
										grpS = "";
									}
									grpS = grpS.trim();
									showgrpBool = false;
									
									// testelectrow returns, in order: the show-group flag as
									// "true"/"false", the electives rows, the updated column
									// counter and the row being filled. All four replace the local
									// values.
									tmpV = testelectrow(grpS, lastTgroupS, crscredCntrI, coursesV, cI,
										insV, electcoursesV, electiveHeadersV);
									showgrpS = tmpV.elementAt(0).toString();
									electcoursesV = (Vector) tmpV.elementAt(1);
									crscredCntrI = Integer.parseInt(tmpV.elementAt(2).toString());
									insV = (Vector) tmpV.elementAt(3);
									
									if (showgrpS.equals("true"))
									{
										showgrpBool = true;
									}
									// note - the last course is evaluated once more so
									// the last row, too, gets inserted
									if (cI == coursesV.size() - 1)
									{
										tmpV = testelectrow(grpS, lastTgroupS, crscredCntrI, coursesV, cI,
											insV, electcoursesV, electiveHeadersV);
										showgrpS = tmpV.elementAt(0).toString();
										electcoursesV = (Vector) tmpV.elementAt(1);
										crscredCntrI = Integer.parseInt(tmpV.elementAt(2).toString());
										insV = (Vector) tmpV.elementAt(3);

										if (showgrpS.equals("true"))
										{
											showgrpBool = true;
										}
									}

									insgrpS = "";
									if (showgrpBool)
									{
										// A group change after the first course adds an all-blank
										// row with a null first column, then starts a fresh row
										// that carries the group number.
										if (cI > 0)
										{										
												// first, add a blank separator row
												// then start a new row for the group
											insV = initreqinsVector(electiveHeadersV.size());
											for (insI = 0; insI < electiveHeadersV.size(); insI++)
											{
												if (insI > 0)
												{
													insV.setElementAt("", insI);
												}
												else
												{
													insV.setElementAt(null, 0);
												}
											}
											electcoursesV.add(insV);
											insV = initreqinsVector(electiveHeadersV.size());
										}
										insgrpS = grpS;
									}
									
									// Counter values 1 to 4 pick the four name/credit pairs. Only
									// pair 1 writes the group column.
									switch (crscredCntrI)
									{
										case 1:
											insV.setElementAt(insgrpS, 0);
											insV.setElementAt(crsnameS, 1);
											insV.setElementAt(credS, 2);
											break;
										case 2:
											insV.setElementAt(crsnameS, 3);
											insV.setElementAt(credS, 4);
											break;
										case 3:
											insV.setElementAt(crsnameS, 5);
											insV.setElementAt(credS, 6);
											break;
										case 4:
											insV.setElementAt(crsnameS, 7);
											insV.setElementAt(credS, 8);
											break;
									}
									lastTgroupS = grpS;									
									
									// The last course pushes the partly filled row and ends the
									// loop.
									if (cI == coursesV.size() - 1)
									{
										electcoursesV.add(insV);
										break;
									}
								}//ok to process
							}//down courses
						
							inscrsV = new Vector(1, 1);
							
							// and lastly, insert a blank row
							colsV = new Vector(1, 1);
							for (cI = 0; cI < electiveHeadersV.size(); cI++)
							{									
								if (cI > 0)
								{
									colsV.addElement("");									
								}
								else if (cI == 0)
								{
									colsV.addElement(null);									
								}									

							}
							electcoursesV.addElement(colsV);
							colsV = null;
						}
					}
					catch (Exception getelecs)
					{
						getelecs.printStackTrace();
					}

					HashMap jasperHM = new HashMap();
					jasperHM.put("REPORT_CONNECTION", PAMSFrame.getConnection());

					String centS = "", sessyrS = "";
					String sS = "", fS = "";

					try
					{//get date and setup yr
						SimpleDateFormat dateform = new SimpleDateFormat();
						String dateformat = "MM/dd/yyyy";

						GregorianCalendar realDate = new GregorianCalendar();
						dateform.applyPattern(dateformat);
						String currdate = dateform.format(realDate.getTime());
						if (currdate == null)
						{
							currdate = "";
						}
						currdate = currdate.trim();

						// Characters 7–8 of MM/dd/yyyy are the first two digits of the current
						// year. These are prefixed to the two-digit halves of savestuYrS, so
						// "abcd" becomes "CCab - CCcd".
						centS = currdate.substring(6, 8);

						String selyrS = savestuYrS;

						if (selyrS == null)
						{
							selyrS = "";
						}
						selyrS = selyrS.trim();

						if (! selyrS.equals(""))
						{//got sched yr
							fS = selyrS.substring(0, 2);
							sS = selyrS.substring(2);

							fS = fS.trim();
							sS =  sS.trim();

							sessyrS = centS + fS + " - " + centS + sS;
						}//got sched yr
						else
						{//use saved yr
							// With no stored year, or if any step above throws, saveYrS is shown
							// as it is.
							sessyrS = saveYrS;
						}//use saved yr
					}//get date and setup yr
					catch (Exception getyr)
					{
						System.out.println("exception getyr is:  " + getyr.toString());
						sessyrS = saveYrS;
					}
					if (sessyrS == null)
					{
						sessyrS = "";
					}
					sessyrS = sessyrS.trim();

					//get school name, address and phone from sponsor table
					String schaddrS = "", schcityS = "", schstateS = "", schzipS = "", schphoneS = "";

					try
					{//get sponsor values
						miscReadSponsorRecord ms = new miscReadSponsorRecord();
						ResultSet tmpRS = ms.fetchSponsorRecord(schoolYear, schoolDistrictS, saveSchoolS, Master.getConnection(), "spname,sppaddress1,sppaddress2,sppcity,sppzip,sppzip4,spstate,spphone1,spphone2", "");

						schoolNameS = tmpRS.getString("spname");
						String addr1S = tmpRS.getString("sppaddress1");
						String addr2S = tmpRS.getString("sppaddress2");

						String zipS = tmpRS.getString("sppzip");
						String zip4S = tmpRS.getString("sppzip4");
						String phone1S = tmpRS.getString("spphone1");
						String phone2S = tmpRS.getString("spphone2");
						schcityS = tmpRS.getString("sppcity");
						schstateS = tmpRS.getString("spstate");

						if (addr1S == null)
						{
							addr1S = "";
						}
						addr1S = addr1S.trim();
						if (addr2S == null)
						{
							addr2S = "";
						}
						addr2S = addr2S.trim();

						if (schcityS == null)
						{
							schcityS = "";
						}
						schcityS = schcityS.trim();
						if (zipS == null)
						{
							zipS = "";
						}
						zipS = zipS.trim();
						if (zip4S == null)
						{
							zip4S = "";
						}
						zip4S = zip4S.trim();
						if (schstateS == null)
						{
							schstateS = "";
						}
						schstateS = schstateS.trim();

						if (phone1S == null)
						{
							phone1S = "";
						}
						phone1S = phone1S.trim();
						if (phone2S == null)
						{
							phone2S = "";
						}
						phone2S = phone2S.trim();

						schaddrS = addr1S;
						if (! addr2S.equals(""))
						{
							schaddrS = schaddrS + " " + addr2S;
						}

						schzipS = zipS;
						if (! zip4S.equals(""))
						{
							schzipS = schzipS + zip4S;
						}

						schphoneS = phone1S;
						if (! phone2S.equals(""))
						{
							// A seven-digit second phone gets a dash after its third digit, for
							// example "5551234" becomes "555-1234". It is then joined to the first
							// phone with another dash.
							if (phone2S.length() == 7)
							{
								try
								{
									phone2S = phone2S.substring(0, 3) + "-" + phone2S.substring(3);
								}
								catch (Exception parsephone)
								{
									parsephone.printStackTrace();
								}
							}
							if (! schphoneS.equals(""))
							{
								schphoneS = schphoneS + "-" + phone2S;
							}
							else
							{
								schphoneS = phone2S;
							}
						}

						tmpRS = null;
						ms = null;
					}//get sponsor values
					catch (Exception getschname)
					{
						getschname.printStackTrace();
					}

					if (schoolNameS == null)
					{
						schoolNameS = "";
					}
					schoolNameS = schoolNameS.trim();

					jasperHM.put("SUBREPORT_DIR", "jasper/");
					jasperHM.put("sessionyear", sessyrS);
					jasperHM.put("district", origDistrictS);
					jasperHM.put("SCHOOLNAME", schoolNameS);
					jasperHM.put("ADDRESS", schaddrS);
					jasperHM.put("CITYSTATEZIP", schcityS + ", " + schstateS + " " +
						schzipS);
					jasperHM.put("PHONE", schphoneS);
					jasperHM.put("MESSAGETOSTU", commsmessageS);
					jasperHM.put("PRINTMESSAGE", String.valueOf(printMessageBool));

					ResourceManager rm = new ResourceManager();

					JTable requestTable = new JTable(printVectorV, headsV);
					JTable electivesTable = new JTable(electcoursesV, electiveHeadersV);
					
					// The request table is passed both as a parameter and as the main data source
					// of the fill below. The electives reach the report only as a parameter.
					jasperHM.put("REQUIREDTABLE", new JRTableModelDataSource(requestTable.getModel()));
					jasperHM.put("ELECTIVESTABLE", new JRTableModelDataSource(electivesTable.getModel()));

					JasperPrint print = JasperFillManager.fillReport(rm.getClass().
						getResourceAsStream("/jasper/scStuCourseRequestReport.jasper"), jasperHM,
						new JRTableModelDataSource(requestTable.getModel()));

					// The false argument keeps closing the viewer from exiting the application.
					JasperViewer.viewReport(print, false);
				}//add totals line
				else
				{//no schedule records
					// This is reached when no student produced a row, for example when no selected
					// sidno is found in the student table.
					myDialog = new showDialog(getContentPane(), "No records were found to print", true);
					return;
				}//no schedule records
			}//great finale
			catch (Exception printjasper)
			{
				printjasper.printStackTrace();
				myDialog = new showDialog(getContentPane(), "Problem previewing/printing the schedules." +
					"\n\nERROR:\n\n" + printjasper.getMessage(), true);
				return;
			}
		}//try
		catch (Exception printreportsex)
		{
			System.out.println("in 'scCorReq.java', method 'printReports', exception printreportsex is:  " + printreportsex);
			myDialog = new showDialog(getContentPane(), "Problem found while trying to print:\n\n" + printreportsex.getMessage(), true);
			return;
		}
	}//printReports

    // Decides whether a new group header starts at this request row.
    // 1st return value is "true" when the group changed, "false" otherwise
    // 2nd return value is the new version of ecoursesV
    // 3rd return value is the new version of the course credit counter
    // 4th return value is the new version of parameter 'insV'
    Vector testelectrow(String grpS, String lastTgroupS, int crscredCntrI, Vector incoursesV, int loopcntrI, Vector insV, Vector ecoursesV, Vector eHeadsV)
    {
        // The caller reads results by position 0 to 3, so all four slots are filled up front and
        // only overwritten when something changes.
        Vector returnV = new Vector(1,1);

        returnV.addElement("false"); //return setting for 1st return value
        returnV.addElement(ecoursesV); //in case it's not changed
        returnV.addElement(crscredCntrI); //in case it's not changed
        returnV.addElement(insV); //in case it's not changed

        boolean showgrpBool = false;
        try
        {
            // Any of three triggers enters this block: group change, credit count of 5 or more, or
            // the last index of incoursesV.
            if (!(grpS.equals(lastTgroupS)) || crscredCntrI >= 5
            || loopcntrI == (incoursesV.size() - 1))
            {
                // The pending row is flushed when the group changes after the first row (loopcntrI
                // 0 has nothing built yet) or when the credit counter reaches 5.
                if ((!(grpS.equals(lastTgroupS)) && loopcntrI > 0) || crscredCntrI >= 5)
                {
                    ecoursesV.addElement(insV);
                    returnV.setElementAt(ecoursesV, 1);
                }
                // On the last row the current row is kept rather than replaced, unless the counter
                // has also hit 5, so the caller can still fill and flush it.
                if (loopcntrI < (incoursesV.size() - 1) || crscredCntrI >= 5)
                {
                    // The fresh row has one empty string per entry in eHeadsV, one cell per header
                    // column.
                    insV = initreqinsVector(eHeadsV.size());
                    // The counter restarts at 1, not 0, because the row that caused the reset is
                    // counted in the new group.
                    returnV.setElementAt(1, 2);
                }
                returnV.setElementAt(insV, 3);
                // Returning "true" only on an actual group change, so hitting the credit limit of
                // 5 or the last row flushes and resets without signalling a new header.
                if (!(grpS.equals(lastTgroupS)))
                    returnV.setElementAt("true", 0);
            }

        }
        catch(Exception trow)
        {
            trow.printStackTrace();
        }
        return returnV;
    }

    // Routine initializes empty string values in the Vector passed in for
    // string values
    Vector initreqinsVector(int vectorsizeI)
    {
        // With vectorsizeI 0 the result is an empty Vector.
        Vector retV = new Vector(vectorsizeI,1);
        try
        {
            for(int vI=0;vI<vectorsizeI;vI++)
            {
                retV.addElement("");
            }
        }
        catch(Exception initvec)
        {
            initvec.printStackTrace();
        }
        return retV;
    }

    // Allows you to fetch an 'alternate line' from a pre-loaded HashMap
    // containing possible 'alternates' for a student 'request' course
    // Inputs:  1st - HashMap of alternates - correct student and past
    //          EC year for it only containing the 'alternative code'
    //          where it exists and having the course and grade stored in
    //          the 'hold' position within the Vector
    //          2nd - 'past EC year' this is the year for which we want
    //          to fetch the alternate line (note that 'req's are always
    //          loaded for calendar year, but alternates are loaded for
    //          the past EC year)
    //          3rd - section HashMap for this request
    //          4th - Halfyear HashMap for this request
    //          5th - map of courses used to look up credits
    //          6th - school
    // Output:  Complete 'alternate course line'
    String getalternateline(HashMap inaltHM, String inoldyrS, HashMap insectionsHM, HashMap inhalfyearHM, HashMap coursesHM, String schoolS)
    {
        String retlineS = "";
        try
        {
            Vector alternatelinesV = new Vector(1,1);

            if(inoldyrS == null)
                inoldyrS = "";
            inoldyrS = inoldyrS.trim();

            Vector alterV = (Vector)inaltHM.get(inoldyrS);
            if(alterV == null)
                alterV = new Vector(1,1);

            // Sorting changes the order of the Vector stored in inaltHM itself, so the caller's
            // map sees the sorted order afterwards.
            Collections.sort(alterV); //sort for this old EC year!!!
            for(int aI=0;aI<alterV.size();aI++)
            {
                String alineS = alterV.elementAt(aI).toString();
                if(alineS == null)
                    alineS = "";
                alineS = alineS.trim();
                //break out course and grade
                    //test for null string
                    if(!(alineS.equals("")))
                    {
                        // StringTokenizer treats "$$$" as a set of delimiter characters, so a
                        // course or grade containing "$" would be split further; a line with only
                        // one token throws and abandons the remaining alternates for this year.
                        StringTokenizer atok = new StringTokenizer(alineS,"$$$");
                        String acrsnameS = atok.nextToken();
                        String acrsgdS = atok.nextToken();
                        if(acrsnameS == null)
                            acrsnameS = "";
                        acrsnameS = acrsnameS.trim();
                        if(acrsgdS == null)
                            acrsgdS = "";
                        acrsgdS = acrsgdS.trim();

                        //break out section for this alternate line item
                        String tsectionS = (String)insectionsHM.get(inoldyrS + acrsnameS + acrsgdS);
                        if(tsectionS == null)
                            tsectionS = "";
                        tsectionS = tsectionS.trim();

                        //break out half-year for this alternate line item
                        String thalfyearS = (String)inhalfyearHM.get(inoldyrS + acrsnameS + acrsgdS);
                        if(thalfyearS == null)
                            thalfyearS = "";
                        thalfyearS = thalfyearS.trim();

                        //fetch course credits
                       float acoCreditF = 0;
                       String acreditS = "0.00";
                       try
                       {
                           // A failed credit lookup falls back to 0 credits instead of dropping
                           // the alternate.
                           acoCreditF= computecrscreditfloatval(acrsnameS, acrsgdS, tsectionS, thalfyearS, false, coursesHM, schoolS);
                       }
                       catch(Exception chkconvcrfltexprt)
                        {
                            System.out.println("in method 'printReports', exception chkconvcrfltexprt is:  "+chkconvcrfltexprt.toString());
                            chkconvcrfltexprt.printStackTrace();
                            acoCreditF = 0;
                        }

                        acreditS = "";
                        acreditS = formatFloatForOutput(acoCreditF);
                        if(acreditS == null)
                            acreditS = "";
                        acreditS = acreditS.trim();

                        //add half-year if it's set...
                        if(!(thalfyearS.equals("")))
                            acrsnameS = acrsnameS + " (H" + thalfyearS + ")";

                        //now paste the data together
                        String altlineS = acrsnameS + " (" + acreditS + " cr)";

                        try
                        {
                            // On the first alternate alternatelinesV is empty and this throws;
                            // retlineS keeps its previous value, which is "" at that point.
                            retlineS = (alternatelinesV.elementAt((alternatelinesV.size() - 1))).toString();
                        }
                        catch(Exception getaline)
                        {
                            //do nothing - just means that one has to be added...
                        }

                        if(retlineS.equals(""))
                            retlineS = altlineS;
                        else
                            retlineS = retlineS + "xyz" + altlineS;

                        //now store the appended value back to the 'alternate lines'
                        try
                        {
                            // alternatelinesV only ever holds one element, the running joined
                            // line, which is overwritten each pass.
                            if(alternatelinesV.size() > 0)
                                alternatelinesV.setElementAt(retlineS, (alternatelinesV.size() - 1));
                            else
                                alternatelinesV.addElement(retlineS);
                        }
                        catch(Exception setaline)
                        {
                            setaline.printStackTrace();
                        }
                    }
            }
        }
        catch(Exception getaline)
        {
            getaline.printStackTrace();
        }

        if(retlineS == null)
            retlineS = "";
        retlineS = retlineS.trim();
        // Returns "" when the year has no alternates or inaltHM has no entry for it.
        return retlineS;
    }

    // Allows you to fetch a HashMap containing EC year(as key)/Vector of
    // 'course$$$grade' for a particular year for this student
    // Input:  studentID number (fetch only those for this student)
    // Output:  Vector of String 'coursename$$$coursegrade' for each EC year
    HashMap getAlternates(String mySidnoS)
    {
	// Keys are EC years; each value lists only the alternate rows, as "course$$$grade", in query
	// order.
	HashMap returnHM = new HashMap();
	if(mySidnoS == null)
		   mySidnoS = "";
	   mySidnoS = mySidnoS.trim();

	try
	{
            //select if not blank.  (null also).
            String queryS=
            "select sccor,scgrade,scyear,scchar5 "+
            "from schedprd "+
            "where scdistrict = ? "+
            "and scschool = ? "+
            "and (scchar5 is not null and scchar5 <> '') ";

            String getYr1S = "";
            String getYr2S = "";
            String getYr3S = "";
            String getYr4S = "";
            String testYrS = "";
            boolean useyr1Bool = false;
            boolean useyr2Bool = false;
            boolean useyr3Bool = false;
            boolean useyr4Bool = false;
            boolean useyr5Bool = false;


            try
            {
                ListModel lm = yrList.getModel();

                // Only the first four entries of the year list are used; further entries fall to
                // the default case and are ignored.
                for (int ndexI = 0; ndexI < yrList.getModel().getSize(); ndexI++)
                {
                    testYrS = lm.getElementAt(ndexI).toString();
                    if (testYrS == null)
                        testYrS = "";
                    testYrS = testYrS.trim();
                    switch (ndexI)
                    {
                        case 0:
                            getYr1S = testYrS;
                            break;
                        case 1:
                            getYr2S = testYrS;
                            break;
                        case 2:
                            getYr3S = testYrS;
                            break;
                        case 3:
                            getYr4S = testYrS;
                            break;
                        default:
                            break;
                    }
                }

            }
            catch (Exception setYrsAction)
            {
                System.out.println("in yrList value changed: Exception setYrsAction is:  " + setYrsAction);
                System.out.println("in yrList value changed: unable to reset the 'setup years'");
            }

            int yrCntI = 0;
            // The first non-blank year opens the parenthesised OR group and later ones append
            // "or"; if all four are blank no year filter is added at all.
            if(!(getYr1S.equals("")))
            {
               useyr1Bool = true;
                queryS = queryS +
                "and (scyear = ? ";
               yrCntI++;
            }
            if(!(getYr2S.equals("")))
            {
               useyr2Bool = true;
               if(yrCntI > 0)
                queryS = queryS +
                "or scyear = ? ";
               else
                   queryS = queryS +
                "and (scyear = ? ";
               yrCntI++;
            }
            if(!(getYr3S.equals("")))
            {
               useyr3Bool = true;
               if(yrCntI > 0)
                queryS = queryS +
                "or scyear = ? ";
               else
                   queryS = queryS +
                "and (scyear = ? ";
               yrCntI++;
            }
            if(!(getYr4S.equals("")))
            {
               useyr4Bool = true;
               if(yrCntI > 0)
                queryS = queryS +
                "or scyear = ? ";
               else
                   queryS = queryS +
                "and (scyear = ? ";
               yrCntI++;
            }

            if(yrCntI > 0)
                queryS = queryS +
                ") ";

            // When requests-only is not selected, only rows with no section are returned.
            if (!(showrequonlyCB.isSelected()))
            {
                queryS = queryS +
                "and (scsec is null or scsec = '') ";
            }

            queryS = queryS +
            "and scsidno = ? ";

            // Ordering by year then scchar5 is what keeps related alternate codes adjacent, which
            // the previous-row comparison depends on.
            queryS = queryS + "order by scyear, scchar5";

            PreparedStatement ps = null;
	    try
	    {
                ps = dlink.prepareStatement(queryS,false);

                ps.setString(1,saveDistS);
               // Parameters must be bound in the same order the placeholders were appended:
               // district, school, each non-blank year in list order, then the student ID. With
               // years 1 and 3 set, the student ID goes to index 5.
               int tndxI=2;
               ps.setString(tndxI,saveSchoolS);
               tndxI++;
               if(useyr1Bool)
               {
                   ps.setString(tndxI,getYr1S);
                   tndxI++;
               }
               if(useyr2Bool)
               {
                   ps.setString(tndxI,getYr2S);
                   tndxI++;
               }
               if(useyr3Bool)
               {
                   ps.setString(tndxI,getYr3S);
                   tndxI++;
               }
               if(useyr4Bool)
               {
                   ps.setString(tndxI,getYr4S);
                   tndxI++;
               }

               ps.setString(tndxI,mySidnoS);

                System.out.println("query to select students from schedprd in 'getSchedules':  " + ps.toString());
                System.out.println("using above query to fetch student schedule records");
                System.out.println("for a real-time basis");
                ResultSet mschedRS = ps.executeQuery();
                String lastyrS = "";
                String lastaltcodeS = "";
		    if(mschedRS != null)
		   {
                // first() needs a scrollable result set; an empty set skips the loop and yields an
                // empty map.
                if(mschedRS.first()) //isn't empty
                {
                     do //loop through result set
                     {
                        String crsS = mschedRS.getString("sccor");
                        if (crsS == null)
                            crsS = "";
                        crsS = crsS.trim();

                        String gdS = mschedRS.getString("scgrade");
                        if (gdS == null)
                            gdS = "";
                        gdS = gdS.trim();

                        String altcdS = mschedRS.getString("scchar5");
                        if (altcdS == null)
                            altcdS = "";
                        altcdS = altcdS.trim();

                        String syrS = mschedRS.getString("scyear");
                        if (syrS == null)
                            syrS = "";
                        syrS = syrS.trim();

                        //a row is an alternate when it has the same EC year as the
                        //previous row and its alternate code starts with the same letter
                        if(!(lastaltcodeS.equals("")) && !(lastyrS.equals("")))
                        {
                            try
                            {
                                // An empty altcdS makes substring(0,1) throw; the catch keeps the
                                // loop going, and that row is simply not treated as an alternate.
                                if (altcdS.substring(0, 1).equals(lastaltcodeS.substring(0, 1)) && lastyrS.equals(syrS))
                                {
                                    if(returnHM.size() > 0 && returnHM.containsKey(syrS))
                                    {
                                        Vector altV = (Vector)returnHM.get(syrS);
                                        if(altV == null)
                                            altV = new Vector(1,1);
                                        altV.addElement(crsS + "$$$" + gdS);
                                        returnHM.put(syrS,altV);
                                    }
                                    else
                                    {
                                        Vector altV = new Vector(1,1);
                                        altV.addElement(crsS + "$$$" + gdS);
                                        returnHM.put(syrS,altV);
                                    }
                                }
                            }
                             catch (Exception testcodes)
                             {
                                 testcodes.printStackTrace();
                                 System.out.println("exception 'testcodes' is:  "+testcodes.toString());
                             }
                        }
                        // These are updated for every row, so the comparison is always against the
                        // immediately preceding row, not the first row of the run.
                        lastaltcodeS = altcdS;
                        lastyrS = syrS;
                     } while (mschedRS.next());
                 }
                 mschedRS = null;
			   }
           }
	    catch(Exception getschedEx)
	    {
                System.out.println("in 'getSchedules', exception getschedEx is:  "+getschedEx);
	    }
        }
        catch(Exception schedEx)
        {
            System.out.println("in 'getSchedules', exception schedEx is:  "+schedEx.toString());
        }

        if(returnHM == null)
            returnHM = new HashMap();

        return returnHM;
    }

    /**
     * Pads a string as necessary so that it has an assured length on the right or left.  It will also truncate a string if it is too long.
     *
     * @param valS The string to be padded
     * @param lenI the desired string length
     * @param right Switch as to whether to pad on the right side of string or left side.  True = right, False = left
     */
   String fixFieldLen(String valS, int lenI, boolean right)
   {
       String returnStrS = "";
       if(valS == null)
           valS = "";
       valS = valS.trim();
       try
       {
           returnStrS = valS;
           // The input is trimmed first, so the result is measured against the trimmed length;
           // surrounding spaces are never kept.
           if(!(returnStrS.length() == lenI))
           {
               if(returnStrS.length() < lenI)
               {
                    // Pads one space at a time on the chosen side until exactly lenI characters.
                    do
                    {
                        if(right)
                            returnStrS = returnStrS + " ";
                        else
                            returnStrS = " " + returnStrS;
                    }
                    while (returnStrS.length() < lenI);
               }
               else
               {
                   try
                   {
                       // Truncation always keeps the leftmost lenI characters, whichever side was
                       // chosen for padding.
                       returnStrS = returnStrS.substring(0,lenI);
                   }
                   catch(Exception extValEx)
                   {
                       System.out.println("in 'fixFieldLen', exception extValEx is:  "+extValEx);
                       System.out.println("valS was:  "+valS+", lenI was:  "+lenI);
                       returnStrS = "";
                        // A negative lenI makes substring throw; this loop then runs once, so the
                        // result is a single space.
                        do
                        {
                            returnStrS = returnStrS + " ";
                        }
                        while (returnStrS.length() < lenI);
                   }
               }
           }
       }
       catch(Exception fixLenEx)
       {
           System.out.println("in 'fixFieldLen', exception fixLenEx is:  "+fixLenEx);
           do
           {
               returnStrS = returnStrS + " ";
           }
           while (returnStrS.length() < lenI);
       }
       return returnStrS;
   }

	/**
	 * method which displays a scrollable list of teacher names using
	 * records from the master schedule, which match the arguments
	 * passed into the method.  If the user clicks on a teacher name in the list,
	 * then the selected request's schedule record is updated with that teacher.
	 *
	 */
	void showResourceTeaList(String inyrS, String indistS, String inschoolS, String insectS, String incrsnameS, String incrsgdS, int inrowI)
	{
		try
		{
			// Every input is turned from null into "" and trimmed. The checks below can then
			// compare against "" alone.
			if(inyrS == null){inyrS = "";}
				inyrS = inyrS.trim();

			if(indistS == null){indistS = "";}
				indistS = indistS.trim();

			if(inschoolS == null){inschoolS = "";}
				inschoolS = inschoolS.trim();

			if(insectS == null){insectS = "";}
				insectS = insectS.trim();

			if(incrsnameS == null){incrsnameS = "";}
				incrsnameS = incrsnameS.trim();

			if(incrsgdS == null){incrsgdS = "";}
				incrsgdS = incrsgdS.trim();

			// A non-blank section means the request is already scheduled. A teacher can be
			// requested only for unscheduled requests.
			if(!insectS.equals(""))
			{
				/**
				 * A section number was found, the request is already scheduled
				 */
				new showDialog(getContentPane(), "You can not request a teacher for a\nscheduled request.  The record you\nselected has section number:  " + insectS + "\n", true);
				return;  //bail
			}

				// Course and grade are both query keys, so a blank in either would match no
				// resource rows.
				if(incrsnameS.equals(""))
				{
					new showDialog(getContentPane(), "You can not request a teacher for a\nblank course.\n", true);
					return;  //bail
				}
				if(incrsgdS.equals(""))
				{
					new showDialog(getContentPane(), "You can not request a teacher for a\nblank grade.\n", true);
					return;  //bail
				}

				// Year, district and school narrow the resource records. All three must be present
				// before any query runs.
				if(inyrS.equals(""))
				{
					new showDialog(getContentPane(), "No year was found to use to select the\nmaster schedule records.  No teachers\ncan be listed.\n", true);
					return; //bail
				}
				if(indistS.equals(""))
				{
					new showDialog(getContentPane(), "No district was found to use to select the\nmaster schedule records.  No teachers\ncan be listed.\n", true);
					return; //bail
				}
				if(inschoolS.equals(""))
				{
					new showDialog(getContentPane(), "No school number was found to use to\nselect the master schedule records.  No\nteachers can be listed.\n", true);
					return; //bail
				}
					/**
					 * So far, the year, district, and school for the criteria to use for the query
					 * are not blank.
					 */
					DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
					dm.setVisible(true);

					PreparedStatement resoselPS = null;
					ResultSet mteaRS = null;
					try
					{
						/**
						 * Select the distinct teacher names and staff ids
						 * from the resource records
						 */
						String teaselS = "select distinct reteacher,restaffnum from resource where reyear = ? and redistrict = ? and reschool = ? and recourse = ? and regrade = ? order by reteacher,restaffnum";

						resoselPS = dlink.prepareStatement(teaselS, false);

						resoselPS.setString(1, inyrS);
						resoselPS.setString(2, indistS);
						resoselPS.setString(3, inschoolS);
						resoselPS.setString(4, incrsnameS);
						resoselPS.setString(5, incrsgdS);
						System.out.println("in method 'showResourceTeaList', query to fetch msched records");
						System.out.println("for requesting a teacher is (resoselPS):  " + resoselPS.toString());

						mteaRS = resoselPS.executeQuery();
					}
					catch(Exception readresoreqerr)
					{
						// The wait dialog is closed before any error message, so it is not left
						// behind the modal dialog.
						try{dm.setVisible(false);dm.dispose();dm = null;}
							catch(Exception closedm){}

						try{mteaRS.close();mteaRS = null;}
							catch(Exception closemteaRS){}

						System.out.println("in method 'showResourceTeaList' ,exception readresoreqerr is:  "+readresoreqerr.toString());
						new showDialog(getContentPane(), "Problem creating the teacher listing.\n\nERROR:\n\n" + readresoreqerr.toString(), true);
						return;	//bail
					}

					/**
					 * If we got resource records, then those records hold the teacher
					 * names and staff ids which match the year, district, school,
					 * course and grade.
					 */
					try
					{
						// first() moves the cursor onto row one. The do/while below reads that row
						// before calling next(), so no record is skipped. An empty result shows
						// the not-found message and builds no list.
						if(mteaRS != null && mteaRS.first() == true)
						{
							//allow loop of the mteaRS to be performed later on
						}
						else
						{
							// No rows for these keys is reported with the exact values used, so
							// the user can see which key missed.
							try{dm.setVisible(false);dm.dispose();dm = null;}
								catch(Exception closedm){}

							String fndmsgS = "No master schedule records were found for:\n\n"
											  + "Year:  " + inyrS + "\n"
											  + "District:  " + indistS + "\n"
											  + "School:  " + inschoolS + "\n"
											  + "Course:  " + incrsnameS + "\n"
											  + "Grade:  " + incrsgdS + "\n";
											  new showDialog(getContentPane(), fndmsgS, true);
											  return;  //bail
						}
					}
					catch(Exception checkresorecs)
					{
						try{dm.setVisible(false);dm.dispose();dm = null;}
							catch(Exception closedm){}

						System.out.println("in method 'showResourceTeaList' ,exception checkresorecs is:  "+checkresorecs.toString());
						new showDialog(getContentPane(), "Problem checking for master schedule records.\n\nERROR:\n\n" + checkresorecs.toString(), true);
						return;  //bail
					}

					//////////////////////////////////////////////////////////////
					//If we get here, then we've found resource records and
					//now we build and display the teacher's name pick list
					//////////////////////////////////////////////////////////////
					Vector teasV = new Vector(1, 1);
						Vector tV = new Vector(1, 1);
						// This blank first row is what the on-screen text means by "CLICK ON THE
						// BLANK ROW". Picking it sends an empty name and staff id, which clears
						// the requested teacher.
						tV.addElement("");
						tV.addElement("");
						teasV.addElement(tV);
						tV = null;

					try
					{
						do
						{
							String tnameS = "";
							String tidS = "";
							tnameS = mteaRS.getString("reteacher");
							tidS = mteaRS.getString("restaffnum");

							//validate the data
							if(tnameS == null){tnameS = "";}
								tnameS = tnameS.trim();

							if(tidS == null){tidS = "";}
								tidS = tidS.trim();

							// Resource rows with a blank teacher name are left out. A blank staff
							// id is kept as long as the name is present.
							if(!tnameS.equals(""))
							{
								Vector t2V = new Vector(1, 1);
								t2V.addElement(tnameS);
								t2V.addElement(tidS);
								teasV.addElement(t2V);
							}
						}while(mteaRS.next());
					}
					catch(Exception buildteaserr)
					{
						System.out.println("in method 'showResourceTeaList', exception buildteaserr is:  "+buildteaserr.toString());
						new showDialog(getContentPane(), "Problem building the teacher list.\n\nERROR:\n\n" + buildteaserr.toString(), true);
						return;  //bail
					}

					/**
					 * Close the hourglass dialog
					 */
					try{dm.setVisible(false);dm.dispose();dm = null;}
						catch(Exception closedm){}

					/**
					 * We have the table data, lets display the teacher names
					 * using the teasV vector.
					 */
					try
					{
						/**
						 * Let's first destroy the old form if it exists
						 */
						try
						{
							// Only one teacher pick list exists at a time. Opening a new one
							// disposes of the previous window first.
							if(teasellistF != null)
							{
								teasellistF.setVisible(false);
								teasellistF.dispose();
								teasellistF = null;
							}
						}
						catch(Exception closeoldfrm){System.out.println("exception closeoldfrm is:  "+closeoldfrm);}

						teasellistF = new JFrame("TEACHER REQUEST");
						teasellistF.setSize(new Dimension(365, 500));
						teasellistF.setLocation(10, 10);

						Vector reqteaV = new Vector(1, 1);
						reqteaV.addElement("TEA NAME");
						reqteaV.addElement("STAFF ID");
						// The row count passed here is teasV.size(), so it includes the blank row.
						// For example, three teachers give four rows.
						scCorReqTeaPickModel reqtealoadM = new scCorReqTeaPickModel(teasV, reqteaV,(teasV.size()), reqteaV.size());
							teasV = null;
						TableSorter reqselteaSorter = new TableSorter(reqtealoadM);
						JTable reqteaTable = new JTable(reqselteaSorter);
						/**
						 * allow the rows of the table to be sorted
						 * by clicking on the column header
						 */
						final JCheckBox reqteaChangeBox = new JCheckBox();
						// The sorter's editing flag is set true only when this checkbox becomes
						// selected. A press on the header resets it to false, below.
						reqteaChangeBox.addChangeListener(new ChangeListener(){public void stateChanged(ChangeEvent e){if(reqteaChangeBox.isSelected()){reqselteaSorter.editing = true;}}});
						reqselteaSorter.addMouseListenerToHeaderInTable(reqteaTable, reqteaChangeBox);
						reqteaTable.getTableHeader().setReorderingAllowed(false);
						reqteaTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
						JScrollPane reqteatblScrollPane = new JScrollPane(reqteaTable,
					  									JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					  									JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
						// The preferred viewport size is small. The GridLayout centre panel
						// stretches the table to fill the frame.
						reqteaTable.setPreferredScrollableViewportSize(new Dimension(100, 100));

						JTableHeader aHeader = reqteaTable.getTableHeader();
							aHeader.setReorderingAllowed(false);

							aHeader.addMouseListener(new MouseAdapter()
													{
														public void mousePressed(MouseEvent me)
														{
															reqselteaSorter.editing = false;
														}
							});


						//capture a click on a row
						reqteaTable.addMouseListener(new MouseAdapter()
													{
														public void mousePressed(MouseEvent e)
														{
															try
															{
																int selectedRowI = reqteaTable.getSelectedRow();
																int colClickedI = reqteaTable.getSelectedColumn();

																if(selectedRowI > -1 && colClickedI > -1)
																{
																	/**
																	 * Get the teacher's name and staffid of the selected row,
																	 * the recnum from reqTable by header name
																	 * and the sidno from sidnoT text component directly.
																	 * Use the information to perform an update of schedprd
																	 * to include the teacher's name and staffid.
																	 */
																	String selteaS = reqteaTable.getModel().getValueAt(selectedRowI, 0).toString();
																	if(selteaS == null){selteaS = "";}
																		selteaS = selteaS.trim();
																	String selstaffidS = reqteaTable.getModel().getValueAt(selectedRowI, 1).toString();
																	if(selstaffidS == null){selstaffidS = "";}
																		selstaffidS = selstaffidS.trim();
																	System.out.println("");
																	System.out.println("user selected tea name of:  " + selteaS);
																	System.out.println("with a staffid of:  " + selstaffidS);
																	System.out.println("");
																	/**
																	 * If the selected teacher name is not blank,
																	 * then add a "T" for "teacher" into the SCCHAR3
																	 * field of the schedprd record.  The recnum and
																	 * section are read from the "RECNUM" and
																	 * "SECT" columns by name.  SCSIDNO from schedprd
																	 * must also match sidnoT.
																	 */
																	try
																	{
																		String recnumS = "";
																		// The record number is read only for a real row
																		// index. A negative inrowI leaves recnumS blank,
																		// which later fails the recI < 1 check.
																		if(inrowI > -1)
																		{
																			recnumS = (String)reqTable.getModel().getValueAt(inrowI, getRequestColNumByHeadName("RECNUM"));
																		}
																		if(recnumS == null){recnumS = "";}
																			recnumS = recnumS.trim();

																		// The section is read from the request row at inrowI
																		// through the "SECT" header. A column missing from
																		// reqTable gives -1 here.
																		String sectS = (String)reqTable.getModel().getValueAt(inrowI, getRequestColNumByHeadName("SECT"));
																		if(sectS == null){sectS = "";}
																			sectS = sectS.trim();

																		String sidS = sidnoT.getText();
																		if(sidS == null){sidS = "";}
																			sidS = sidS.trim();

																		boolean upreqteaBool = false;
																		// A blank name means removal. It is allowed only
																		// when the request has no section, because a
																		// scheduled request keeps its teacher.
																		if(selteaS.equals(""))
																		{
																			if(!sectS.equals(""))
																			{
																				/**
																				 * If the user is trying to remove a teacher's
																				 * name from a scheduled class, then display message
																				 * and bail.
																				 */
																				new showDialog(teasellistF.getContentPane(), "You can not remove a teacher from a\nscheduled request.\n", true);
																			}
																			else
																			{
																				/**
																				 * Removing a teacher's name from an
																				 * unscheduled request is allowed.
																				 */
																				upreqteaBool = true;
																			}
																		}
																		else
																		{
																			upreqteaBool = true;
																		}

																		// -10 stays in place if atoi throws. That keeps the
																		// value below 1 and blocks the update.
																		int recI = -10;
																		try
																		{
																			//convert string to integer
																			recI = Functions.atoi(recnumS);
																		}
																		catch(Exception convrecserr){System.out.println("exception convrecserr is:  "+convrecserr.toString());}

																		// Any record number below 1, including 0 from a
																		// blank recnum, cancels the update even when the
																		// teacher choice was accepted.
																		if(recI < 1)
																		{
																			new showDialog(teasellistF.getContentPane(), "No record number was found to perform\nthe teacher name update.\n", true);
																			upreqteaBool = false;
																		}

																		if(upreqteaBool)
																		{
																			/**
																			 * Update the schedprd record matching recnum and sidno with
																			 * the new requested teacher.
																			 */
																			PreparedStatement reqteaPS = null;
																			DisplayMessage dm = new DisplayMessage("Updating student schedule, please wait...");
																			dm.setVisible(true);
																			try
																			{
																				// "T" in scchar3 marks the request as having a
																				// requested teacher. Clearing the teacher also
																				// clears the mark.
																				String rtcodeS = "T";
																				if(selteaS.equals("")){rtcodeS = "";}
																				/**
																				 * truncate values if necessary
																				 */
																				selteaS = truncstring(selteaS, 25);
																				selstaffidS = truncstring(selstaffidS, 9);
																				rtcodeS = truncstring(rtcodeS, 10);

																				String reqteaupS = "update schedprd set sctea = ?, scstaffnum = ?, scchar3 = ? where recnum = ? and scsidno = ? ";
																				reqteaPS = dlink.prepareStatement(reqteaupS, false);

																				reqteaPS.setString(1, selteaS);
																				reqteaPS.setString(2, selstaffidS);
																				reqteaPS.setString(3, rtcodeS);
																				// recnumS already parsed through atoi above;
																				// parseInt here throws on a value atoi accepted
																				// differently, and that lands in the catch below.
																				reqteaPS.setInt(4, (Integer.parseInt(recnumS)));
																				reqteaPS.setString(5, sidS);
																				System.out.println("query to update schedprd requested teacher, in 'reqTable mouse pressed event':  "+reqteaPS.toString());
																				// Exactly one schedprd row must match the recnum and
																				// the sidno. Zero rows, or more than one, is
																				// reported rather than treated as success.
																				if(reqteaPS.executeUpdate() != 1)
																				{
																					try{dm.setVisible(false);dm.dispose();dm = null;}
																						catch(Exception closedm){}
																					myDialog = new showDialog(teasellistF.getContentPane(), "Unable to update schedule with\nteacher name and id for sidno:  " + sidS + ",\nusing recnum:  " + recnumS, true);
																				}
																				else
																				{
																					/**
																					 * Update the reqTable to show the new requested teacher
																					 */
																					try
																					{
																						/**
																						 * Try and get the student's schedule info from schedprd
																						 * including any scheduled classes, into the 'schedulesRS'
																						 * ResultSet Object.
																						 */
																						schedulesRS = getSchedules(sidS, false);

																						/**
																						 * Show updated schedule request in reqTable
																						 */
																						updateRequestTable(sidS);
																					}
																					catch(Exception dispTableEx2)
																					{
																						try{dm.setVisible(false);dm.dispose();dm = null;}
																							catch(Exception closedm){}

																						System.out.println("in 'addListSelectionListener' for reqTable, dispTableEx2 is:  "+dispTableEx2.toString());
																						System.out.println("unable to update schedprd and reqTable");
																						myDialog = new showDialog(teasellistF.getContentPane(), "Unable to update screen with student's new schedule\nto show requested teacher\nfor sidno:  " + sidS, true);
																					}
																				}//end-else

																				// The wait dialog is closed again on every path.
																				// Each close is wrapped in its own try, so repeating
																				// it has no effect beyond the first.
																				try{dm.setVisible(false);dm.dispose();dm = null;}
																					catch(Exception closedm){}
																			}
																			catch(Exception upreqteaerr1)
																			{
																				try{dm.setVisible(false);dm.dispose();dm = null;}
																					catch(Exception closedm){}

																				System.out.println("upreqteaerr1 is: "+upreqteaerr1.toString()+" - in 'addListSelectionListener' for reqTable,");
																				myDialog = new showDialog(teasellistF.getContentPane(), "Possible problem updating schedprd with\nrequested teacher name\nfor sidno:  " + sidS + ",\nusing recnum:  " + recnumS, true);
																			}

																			try{dm.setVisible(false);dm.dispose();dm = null;}
																				catch(Exception closedm){}
																		}
																	}
																	catch(Exception updatereqteaerr)
																	{
																		System.out.println("exception updatereqteaerr is:  "+updatereqteaerr.toString());
																		System.out.println("was trying to process selected, requested teacher");
																		myDialog = new showDialog(teasellistF.getContentPane(), "Problem found while attempting to\nupdate the schedule for a requested\nteacher.\n\nERROR:\n\n" + updatereqteaerr.toString(), true);
																	}
																}

																/**
																 * Close the teacher pick list
																 */

																teasellistF.setVisible(false);
																teasellistF.dispose();
																teasellistF = null;
															}
															catch(Exception valChEx)
															{
																System.out.println("in 'mouseListener' for reqteaTable, Exception valChEx is:  " + valChEx);
															}
														}
						});

						/** 
						 * Set column properties and renderers for the JTable component
						 */
						TableColumn selteaCol = reqteaTable.getColumnModel().getColumn(0);
						TableColumn selteaidCol = reqteaTable.getColumnModel().getColumn(1);

						DefaultTableCellRenderer teareqrend1 = new DefaultTableCellRenderer();  //reteacher
						teareqrend1.setToolTipText("master schedule teacher's name - reteacher");
						selteaCol.setCellRenderer(teareqrend1);
						// Widths are in pixels. The name column starts at 250 and the staff id at
						// 100, which together fit the 365-wide frame.
						selteaCol.setMinWidth(0);
						selteaCol.setMaxWidth(300);
						selteaCol.setPreferredWidth(250);
						selteaCol.setWidth(250);

						DefaultTableCellRenderer teareqrend2 = new DefaultTableCellRenderer();  //restaffnum
						teareqrend2.setToolTipText("master schedule teacher's staffid - restaffnum");
						selteaidCol.setCellRenderer(teareqrend2);
						selteaidCol.setMinWidth(0);
						selteaidCol.setMaxWidth(300);
						selteaidCol.setPreferredWidth(100);
						selteaidCol.setWidth(100);

						JPanel reqteamainP = new JPanel(new BorderLayout());
						reqteamainP.setBackground(panelbg);

						JPanel reqteatopP = new JPanel();
						reqteatopP.setBackground(panelbg);

						JPanel reqteamidP = new JPanel(new GridLayout(1,1));
						reqteamidP.setBackground(panelbg);

							JTextArea messageTA = new JTextArea();
							messageTA.setEditable(false);
   							messageTA.setBorder(null);
							messageTA.setBackground(new Color(210, 255, 210));

							messageTA.setEditable(false);
							messageTA.setFont(new Font("Courier New", Font.BOLD, 12));
							String tstunameS = "";
							String tstusidS = "";
							try
							{
								tstunameS = nameT.getText();
								tstusidS = sidnoT.getText();
							}
							catch(Exception getstuinfoerr)
							{
								System.out.println("exception getstuinfoerr is:  "+getstuinfoerr.toString());
							}
							if(tstunameS == null){tstunameS = "";}
								tstunameS = tstunameS.trim();
							if(tstusidS == null){tstusidS = "";}
								tstusidS = tstusidS.trim();
							// The header text repeats the student and the query keys, so the user
							// can confirm which request is being changed.
							String tmpmsgS = "ADD/CHANGE TEACHER:  CLICK ON A TEACHER`S NAME\n\n"
											  + "REMOVE EXISTING TEACHER:  CLICK ON THE BLANK ROW\n\n"
											  + "STUDENT:  " + tstunameS + "\n"
											  + "SIDNO:  " + tstusidS + "\n\n"
											  + "YEAR:  " + inyrS + "   DIST:  " + indistS + "   SCHOOL:  " + inschoolS + "\n\n"
											  + "COURSE:  " + incrsnameS + "\n"
											  + "GRADE:   " + incrsgdS + "\n" ;
							messageTA.setText(tmpmsgS);

							JScrollPane messScrollPane = new JScrollPane(messageTA,
						  													JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						  													JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
							messScrollPane.setPreferredSize(new Dimension(355, 180));
							messScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

							reqteatopP.add(messScrollPane);

						teasellistF.getContentPane().add(reqteamainP);
								reqteamainP.add(reqteatopP, "North");

								reqteamainP.add(reqteamidP, "Center");
									reqteamidP.add(reqteatblScrollPane, "Center");
										reqteatblScrollPane.getViewport().add(reqteaTable, null);
						reqteamainP.revalidate();
						reqteamainP.repaint();
						teasellistF.setVisible(true);
					}
					catch(Exception buildteapicktbl)
					{
						System.out.println("in method 'showResourceTeaList', exception buildteapicktbl is:  "+buildteapicktbl.toString());
						new showDialog(getContentPane(), "Problem creating the teacher list.\n\nERROR:\n\n" + buildteapicktbl.toString(), true);
						return;  //bail
					}
		}
		catch(Exception showresotealisterr)
		{
			System.out.println("in method 'showResourceTeaList', exception showresotealisterr is:  "+showresotealisterr.toString());
			new showDialog(getContentPane(), "Problem showing the teacher selection list.\n\nERROR:\n\n" + showresotealisterr.toString(), true);
		}
	}

/**
 * method which returns the value of a matching column header
 * which is found in the reqTable (JTABLE).  Returns -1 if no matching
 * column header is found or if any error occurs.
 * @parameters  headerS, String Object
 * @returns column number of matching column header or -1 if no match.
 */
int getRequestColNumByHeadName(String headerS)
{
	try
	{
		// A null or blank header returns -1 without scanning the columns.
		if(headerS == null){headerS = "";}
			headerS = headerS.trim();

		if(!headerS.equals(""))
		{
			try
			{
				if(reqTable.getModel().getColumnCount() > 0)
				{
					// The first column whose trimmed name equals headerS exactly wins. The match
					// is case-sensitive.
					for(int nextCol = 0; nextCol < reqTable.getModel().getColumnCount(); ++nextCol)
					{
						String nextHeaderS = reqTable.getModel().getColumnName(nextCol);
						if(nextHeaderS == null){nextHeaderS = "";}
							nextHeaderS = nextHeaderS.trim();

						if(nextHeaderS.equals(headerS))
						{
							return nextCol;
						}
					}//end for each
					// -1 means no match. A caller that passes it straight to getValueAt needs its
					// own exception handling.
					System.out.println("No matching column was found in method 'getRequestColNumByHeadName' of 'scBlockQuickLoad', returning -1:");
					return -1;  //bail
				}
				else
				{
					return -1;  //bail
				}
			}
			catch(Exception ee1)
			{
				System.out.println("Unable to process the HeaderTable in method 'getRequestColNumByHeadName' of 'scBlockQuickLoad', returning -1:\n exception is: \n"+ee1);
				return -1;  //bail
			}
		}
		else
		{
			return -1;  //bail
		}
	}
	catch(Exception ee)
	{
		System.out.println("Unable to get the column number in method 'getRequestColNumByHeadName' of 'scBlockQuickLoad', returning -1:\n exception is: \n"+ee);
		return -1;  //bail
	}
}//end method getRequestColNumByHeadName

/*
 * method which trims the string and, if it is longer than
 * maxlenI, truncates it to maxlenI characters.
 */
String truncstring(String invalS, int maxlenI)
{
	// Null becomes "" and the value is trimmed before its length is measured. For example, "
	// Smith  " with maxlenI 3 becomes "Smi".
	String stringS = invalS;
		if(stringS == null){stringS = "";}
			stringS = stringS.trim();

	if(!stringS.equals(""))
	{
		try
		{
			// Strings already within maxlenI come back trimmed but not cut.
			if(stringS.length() > maxlenI)
			{
				stringS = stringS.substring(0, maxlenI);
			}
		}
		catch(Exception trunstringerr)
		{
			// A negative maxlenI makes substring throw. The exception is logged, and the trimmed
			// string is returned uncut.
			trunstringerr.printStackTrace();
			System.out.println("in method truncstrings, exception 'trunstringerr' is:  " + trunstringerr.toString());
		}
	}
	return stringS;
}//end method truncstring

    /**
     * Drops every reference this frame holds so it can be collected once closed. After this runs,
     * any field used by a later call, listener or thread is null, so call it only when nothing
     * else will touch the frame.
     */
    void closeall() {
        System.out.println("in method closeall()");
        try {

          // Each result set is closed in its own try so a failure or a null set does not stop the
          // remaining closes or the field clearing below.
          try {
            // Throws when stusRS is already null. The empty catch swallows that, so the method can
            // run twice.
            stusRS.close();
            stusRS = null;
           }
          catch (Exception closestuRS) {}

          try {
            prtstusRS.close();
            prtstusRS = null;
           }
          catch (Exception closesprtstusRS) {}

          try {
            schedulesRS.close();
            schedulesRS = null;
           }
          catch (Exception closeschedulesRS) {}

          ltBlueC = null;
          toolTipManager = null;

          stugdFromC = null;
          stugdToC = null;
          checkSelReqTblChangeTo = null;
          requestedteasV = null;
          teasellistF = null;
          splitPane = null;
          hroomRB = null;
          showrequonlyCB = null;
          hroomBox = null;
          prtstunameS = null;
          prtsidnoS = null;
          prthteanameS = null;
          cancelDialogOne = null;
          printThread1 = null;
          myselcourseModel = null;
          selcoursesV = null;
          selmainP = null;
          loadF = null;
          selcourseScrollPane = null;
          selcourseTablePanel = null;
          coursealtS = null;
          myRptSchoolNameS = null;
          fromstuCB = null;
          tostuCB = null;
          mystusV = null;
          panelbg = null;
          yellowColor = null;
          ltGreen = null;
          yr1S = null;
          yr2S = null;
          yrC = null;
          distC = null;
          schoolC = null;
          getYrsS = null;
          spedstusSidnos = null;
          brightBlueColor = null;
          lightpanelbg = null;
          // brightpanelbg is static, so clearing it here clears it for every instance of this
          // class, including frames still open or opened later.
          brightpanelbg = null;
          courseBlankTable = null;
          courseTableHeadersV = null;
          selcourseTableHeadersV = null;
          reqBlankTable = null;
          reqTableHeadersV = null;

          master = null;
          schoolYear = null;
          districtS = null;
          myThread = null;
          datePanel = null;
          titleLabel = null;
          dateLabel = null;
          timeLabel = null;
          mainPanel = null;
          demoPanel = null;
          tablePanel = null;
          reqTablePanel = null;
          courseTablePanel = null;
          contcontrolPanel = null;
          courseScrollPanel = null;
          topPanel = null;
          reqScrollPane = null;
          courseScrollPane = null;
          reqTable = null;
          courseTable = null;
          selCourseTable = null;
          stugenderT = null;
          nameL = null;
          nameT = null;
          sidnoL = null;
          sidnoT = null;
          stuSchoolL = null;
          stuSchoolT = null;
          stuDistL = null;
          stuDistT = null;
          gradeL = null;
          gradeT = null;
          teamL = null;
          teamT = null;
          reqControlPanel = null;
          reqCP1Panel = null;
          courseControlPanel = null;
          myTableSort = null;

          myDialog = null;

          requestModel = null;
          courseModel = null;

          PrintButton = null ;
          SetupButton = null ;
          ReviewButton = null ;
          ClrSchButton = null ;
          DelButton = null ;
          prevButton = null ;
          nextButton = null ;
          rosterButton = null ;
          helpButton = null ;
          termsButton = null ;
          ldgrButton = null ;
          ldpristdButton = null ;
          delLoadedButton = null ;
          tscriptb = null ;
          batchldButton = null;

          mastSchedb = null ;
          coursesb = null ;
          studentb = null ;
          QUITb = null ;
          CLEARb = null ;
          Dashb = null ;

          N0b = null ;
          N1b = null ;
          N2b = null ;
          N3b = null ;
          N4b = null ;
          N5b = null ;
          N6b = null ;
          N7b = null ;
          N8b = null ;
          N9b = null ;

          Ab = null ;
          Bb = null ;
          Cb = null ;
          Db = null ;
          Eb = null ;
          Fb = null ;
          Gb = null ;
          Hb = null ;
          Ib = null ;
          Jb = null ;
          Kb = null ;
          Lb = null ;
          Mb = null ;
          Nb = null ;
          Ob = null ;
          Pb = null ;
          Qb = null ;
          Rb = null ;
          Sb = null ;
          Tb = null ;
          Ub = null ;
          Vb = null ;
          Wb = null ;
          Xb = null ;
          Yb = null ;
          Zb = null ;

          TopAlphaClick2 = null;
          MidAlphaClick = null;
          BtmAlphaClick2 = null;
          bottAlpha = null;

          BoxFormerCheck = null;

         kw = null;

         DefaultListModel = null;

         Selection2 = null;
         thisPane = null;

        setupDialog = null;
        showldpristdDialog = null;
        savestuYrS = null;
        saveYrS = null;
        saveYr1S = null;
        saveYr2S = null;
        saveYr3S = null;
        saveYr4S = null;
        saveYr5S = null;
        saveDistS = null;
        saveSchoolS = null;
        saveStuGdFromS = null;
        saveStuGdToS = null;
        saveCourseGdFromS = null;
        saveCourseGdToS = null;
        saveLnameS = null;
        saveFnameS = null;
        saveMidNameS = null;
        fm = null;
        coursesV = null;
        peach = null;
        RecordS = null;
        CourseS = null;
        pBar = null;
        searchBackColor = null;
        honorsV = null;
        yrScroll = null;
        loadYrScroll = null;
        getYrD = null;
        loadYrList = null;
        myYrsList = null;
        lastSelectYrS = null;
        halfFlgS = null;
        schoolNumberS = null;
        schoolDistrictS = null;
        Permit = null;
        schoolNameS = null;
        delGdFromS = null;
        delGdToS = null;

        }
        catch (Exception closeallerr) {
          System.out.println("exception closeallerr is:  " + closeallerr.toString());
        }
    }  //  closeall()

   /**
    * Builds and shows the frame for choosing special codes from the "sped1" manual section. Only
    * students with one of the chosen codes are offered for scheduling. The picks are saved in
    * specialSelCodesV when OK is pressed. Closing the frame or pressing Cancel turns code
    * filtering off.
    */
   void getStuLimitSpecCodes(Container inpane) {

	    try {

			  // The header order SEL, CODE, DESC must match the row vectors built below, with the
			  // Boolean at index 0, the code at 1 and the description at 2.
			  reqCodeSelTblHeadersV = new Vector(1,1);
			  reqCodeSelTblHeadersV.addElement("SEL");
			  reqCodeSelTblHeadersV.addElement("CODE");
			  reqCodeSelTblHeadersV.addElement("DESC");

	        manualReader mr = new manualReader();

            Vector codesV = mr.getVector("sped1");
            // A null result from the manual is treated as empty, so the size check and loop below
            // never see null.
            if (codesV == null) {
              codesV = new Vector(1,1);
           }
            // An empty list only warns, and the warning sits on setupDialog's content pane, so
            // setupDialog must already exist. The frame is still built, and with no rows the blank
            // criteria table is shown.
            if (codesV.size() < 1) {
              new showDialog(setupDialog.getContentPane(),
                  "Unable to read in the special codes from the manual",true);
           }   // if

	    // keep only the non-blank lines that do not start with '>'

	    Vector parsedcodesV = new Vector(1,1);

	    for (int cI=0; cI < codesV.size(); cI++) {

		  String lineS = codesV.elementAt(cI).toString();
		  // toString() never returns null here, but the guard keeps the following trim safe.
		  if (lineS == null) lineS = "";
          lineS = lineS.trim();

          // Blank lines and lines beginning with '>' are never offered as codes.
          if (lineS.equals("") || lineS.startsWith(">")) {}
          else {
	          parsedcodesV.addElement(lineS);
          }

	   }  // for cI

      //  set up frame, buttons etc.

      try {
        // Any frame left from an earlier call is hidden and disposed before the new one replaces
        // it. If none exists, the exception is ignored on purpose.
        codesSelFrame.setVisible(false);
        codesSelFrame.dispose();
        codesSelFrame = null;
       }
      catch (Exception closeoldf) {}

      codesSelFrame = new JFrame("SELECT STUDENT SPECIAL CODES   " + getVersion());
      // The height follows the screen less 40 pixels, so the frame fits below its top offset of
      // 10.
      codesSelFrame.setSize(new Dimension(450,(screenHeight-40)));
      codesSelFrame.setLocation(80,10);

      JPanel critMainPanel = new JPanel(new BorderLayout());
      JPanel critTopPanel = new JPanel();
      JPanel critMidPanel = new JPanel(new GridLayout(1,1));
      JPanel critBotPanel = new JPanel(new BorderLayout());
      JPanel critButtonPanel = new JPanel(new GridLayout(1,4));

      critMainPanel.setBackground(panelbg);
      critTopPanel.setBackground(panelbg);
      critMidPanel.setBackground(panelbg);
      critBotPanel.setBackground(panelbg);
      critButtonPanel.setBackground(panelbg);

      String crittoplabelS = "SELECT STUDENT SPECIAL CODES TO PROCESS";
      JLabel crittopinfoL = new JLabel(crittoplabelS);
      crittopinfoL.setForeground(Color.black);
      critTopPanel.add(crittopinfoL);

      codesSelFrame.getContentPane().add(critMainPanel);
      critMainPanel.add(critTopPanel,BorderLayout.NORTH);
      critMainPanel.add(critMidPanel,BorderLayout.CENTER);
      critMainPanel.add(critBotPanel,BorderLayout.SOUTH);

      // put the instructions panel on the codes selection frame

      JPanel tgroupPanel = new JPanel();
      tgroupPanel.setBackground(panelbg);
      String textS = "  Select any combination of special codes to limit the students to process, then\n  click the 'OK' button.  ONLY students with any one of the selected special\n  codes will be available to schedule.";
      // The area is created with 5 rows, then set to 3 rows to shrink its preferred height. 60
      // columns fit the longest instruction line.
      TextArea tgroupLegendTA = new TextArea(textS,5,60,TextArea.SCROLLBARS_NONE);
      tgroupLegendTA.setBackground(panelbg);
      tgroupLegendTA.setRows(3);
      tgroupLegendTA.setColumns(60);

      tgroupPanel.add(tgroupLegendTA);

      critBotPanel.add(critButtonPanel,BorderLayout.NORTH);
      critBotPanel.add(tgroupPanel,BorderLayout.SOUTH);

      // The shared criteria panel, scroll pane and reqCodeSelTable are reused across calls and
      // reparented into this new frame.
      mschedCritTablePanel.add(mschedCritTableSP, null);
      mschedCritTableSP.getViewport().add(reqCodeSelTable, null);
      critMidPanel.add(mschedCritTablePanel);

      PAMSButton selallAcceptB = new PAMSButton("SELECT ALL","Select ALL special codes");
      selallAcceptB.setPreferredSize(new Dimension(190,22));
      PAMSButton deselAcceptB = new PAMSButton("DESELECT ALL","Un-select all special codes");
      deselAcceptB.setPreferredSize(new Dimension(190,22));
      PAMSButton critokButton = new PAMSButton("Ok","Click to use your selected codes.");
      PAMSButton critcancelButton = new PAMSButton("Cancel","Cancel and close this selection screen");

      critButtonPanel.add(selallAcceptB);
      critButtonPanel.add(deselAcceptB);
      critButtonPanel.add(critokButton);
      critButtonPanel.add(critcancelButton);

      // closing the frame turns the use of special codes off
      codesSelFrame.addWindowListener(new WindowAdapter() {
        // Closing with the window control works like Cancel: filtering is turned off and the radio
        // buttons are reset.
        public void windowClosing(WindowEvent we) {
         try {
           useSpecCodesBool = false;
           // The radio buttons may not exist yet. Their failure is caught alone so the frame is
           // still disposed.
           try {
              usestucodesRB.setSelected(false);
              dontusestucodesRB.setSelected(true);
           }
           catch (Exception resetcodesrb) {}
       	   codesSelFrame.setVisible(false);
       	   codesSelFrame.dispose();
         }
         catch (Exception closecritF) {}

          // Cleared outside the try so the frame reference goes even if dispose throws.
          codesSelFrame = null;
        }
      });  // new windowAdapter()

      // add action listener for select all button button
      selallAcceptB.addActionListener(new ActionListener() {

         public void actionPerformed (ActionEvent ae) {
          try {

            if (reqCodeSelTable.getModel().getRowCount() > 0) {
          	 // The row count is read from the model on each pass. Only column 0, the SEL flag, is
          	 // changed.
          	 for (int mrowI=0; mrowI<reqCodeSelTable.getModel().getRowCount(); mrowI++) {
          		 // for each row, set the value in the first column to True
          		 reqCodeSelTable.getModel().setValueAt(new Boolean(true),mrowI,0);
          	  }   // for mrowI
              // Repaint and revalidate make the new check states show right away.
              reqCodeSelTable.repaint();
              reqCodeSelTable.revalidate();

            } // if reqCodeSelTable.getModel().getRowCount() > 0
          } // try
          catch (Exception selallaccepterr) {
            System.out.println("exception selallaccepterr is:  " + selallaccepterr.toString());
            myDialog = new showDialog(codesSelFrame.getContentPane(),
                 "Problem selecting all SEL sections.\n\nERROR:\n\n" + selallaccepterr.toString(),true);
           }
         }  // method actionPerformed()
       });  // select all addActionListener()

      // add action listener for DE-select all button button
      deselAcceptB.addActionListener(new ActionListener() {

         public void actionPerformed (ActionEvent ae) {
          try {

            if (reqCodeSelTable.getModel().getRowCount() > 0) {
          	 // Same as SELECT ALL but clears column 0 on every row.
          	 for (int mrowI=0; mrowI<reqCodeSelTable.getModel().getRowCount(); mrowI++) {
          		 // for each row, set the value in the first column to False
          		 reqCodeSelTable.getModel().setValueAt(new Boolean(false),mrowI,0);
          	  }   // for mrowI
              reqCodeSelTable.repaint();
              reqCodeSelTable.revalidate();

            } // if reqCodeSelTable.getModel().getRowCount() > 0
          } // try
          catch (Exception unselallaccepterr) {
            System.out.println("exception unselallaccepterr is:  " + unselallaccepterr.toString());
            myDialog = new showDialog(codesSelFrame.getContentPane(),
                 "Problem de-selecting all SEL sections.\n\nERROR:\n\n" + unselallaccepterr.toString(),true);
           }
         }  // method actionPerformed()
       });  // de-select all addActionListener()

      // add action listener for critokButton button
      critokButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {

        try {

          boolean selectedBool = false;

    	  // Starts a new vector on each OK, so earlier picks are replaced, not merged.
    	  specialSelCodesV = new Vector(1,1);
    	  for (int tI=0; tI<reqCodeSelTable.getModel().getRowCount(); tI++) {
    		  // The SEL cell holds a Boolean, and its toString() gives "true" for a checked row,
    		  // which is what this compares against.
    		  String selS = reqCodeSelTable.getModel().getValueAt(tI,0).toString();
    		  if (selS == null) selS = "";
    		  selS = selS.trim();
    		  if (selS.equals("true")) {
    			  // this row is 'checked', so put the code in the special list
      		      String codeS = reqCodeSelTable.getModel().getValueAt(tI,1).toString();
        	      if (codeS == null) codeS = "";
        	      codeS = codeS.trim();
        	      // Codes are stored trimmed, to match the trimmed codes built into the table rows
        	      // below.
        	      specialSelCodesV.addElement(codeS);
        	      selectedBool = true;
    		  }   // if selS.equals("true")

    	  }   // for tI

          // With nothing checked, the user confirms. A No answer returns and leaves the frame open
          // with specialSelCodesV empty. A Yes answer turns filtering off instead of filtering by
          // an empty list.
          if (!selectedBool) {
        	    String contaccS = "WARNING:  No codes are selected, continue ?";
                int cI = JOptionPane.showConfirmDialog(codesSelFrame,contaccS,"NO SPECIAL CODES SELECTED",JOptionPane.YES_NO_OPTION);
                // 0 is JOptionPane.YES_OPTION, so any other answer, including closing the dialog,
                // cancels.
                if (cI != 0 ) return;

                // use of special codes is now OFF, SO RESET THAT BUTTON
                useSpecCodesBool = false;
	            // Unlike the Cancel and window-close paths, these calls are not wrapped alone. If
	            // a button is null, the exception skips the frame close below and is only printed.
	            usestucodesRB.setSelected(false);
		        dontusestucodesRB.setSelected(true);

          }   // if !selectedBool


	      // Close this frame
	     codesSelFrame.setVisible(false);
	     codesSelFrame.dispose();
	     codesSelFrame = null;

       }   //  try
       catch (Exception procmschedcrit) {
        System.out.println("exception procmschedcrit is:  " + procmschedcrit.toString());
       }   // catch
      }    // method just:  critokButton.addActionListener(new ActionListener()
     });

      // add action listener for critcancelButton button
      critcancelButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
	     try {
        	 // Cancel drops filtering no matter what is checked. specialSelCodesV is left as it
        	 // was, so only useSpecCodesBool turns the filter off.
        	 useSpecCodesBool = false;
        	 try {
                 usestucodesRB.setSelected(false);
    	         dontusestucodesRB.setSelected(true);
        	 }
        	 catch (Exception resetcodesrb) {}
             codesSelFrame.setVisible(false);
             codesSelFrame.dispose();
	     }   // try
	     catch (Exception closecritFrame) {}
         // Nulled even if dispose failed, so the next call builds a fresh frame.
         codesSelFrame = null;
	    }  // method just:  public void actionPerformed()
      });   // addActionListener(new ActionListener()

      // fill listV
      try {

    	try {

    	  Vector listV = new Vector(1,1);

    	  // Each parsed line becomes one table row.
    	  for (int lI=0; lI<parsedcodesV.size(); lI++) {
    		  String lineS = parsedcodesV.elementAt(lI).toString();
    		  if (lineS == null) lineS = "";
              lineS = lineS.trim();
              if (lineS.equals("")) {continue;}    // skip lines that are just spaces
        	  // each line contains codes, then a space, then the description
        	  String scodeS = "";
        	  String sdescS = "";
        	  // find the space in the line
        	  int spclocI = lineS.indexOf(" ",0);
        	  // A line with no space has no description and is skipped, so a code on its own line
        	  // never appears.
        	  if (spclocI > -1) {

        		  scodeS = lineS.substring(0,spclocI);
        		  sdescS = lineS.substring(spclocI);
      	          scodeS = scodeS.trim();
        	      sdescS = sdescS.trim();

        	      Vector colsV = new Vector(1,1);
        	      boolean selitBool = false;
        	      // The previous OK selection is kept: codes already in specialSelCodesV start out
        	      // checked. On the first call the list may be null, so every row starts
        	      // unchecked.
        	      if (specialSelCodesV != null && specialSelCodesV.contains(scodeS)) {
        	    	  selitBool = true;
        	      }
        	      colsV.addElement(new Boolean(selitBool));
        	      colsV.addElement(scodeS);
        	      colsV.addElement(sdescS);
        	      listV.addElement(colsV);
        	      colsV = null;

        	  }  //if (spclocI > -1)
    	  }  //  for lI

          // If every line was skipped, a blank table is shown so the frame still has a table in
          // the middle.
          if (listV != null && listV.size() > 0) {
          	  showCodesSelTable(listV);
          }
          else {
            createblankmschedcriteriatable();
          }
        }  //try it
    	catch (Exception setcodestbl) {
   	      setcodestbl.printStackTrace();
          System.out.println("in critokButton button action, exception firstEx is:  " + setcodestbl.toString());
          myDialog = new showDialog(codesSelFrame.getContentPane(),
                "Problem displaying the codes selection\ntable.\n\nERROR:\n\n" + setcodestbl.getMessage(),true);
    	}  // catch

      } // try
      catch (Exception getinfo) {
        getinfo.printStackTrace();
        System.out.println("exception getinfo is:  " + getinfo.toString());
    	System.out.println("unable to populate the student selection table");
      }

      // The frame is shown even when building the table failed, so the user can still cancel and
      // reset the filter.
      codesSelFrame.setVisible(true);
      codesSelFrame.toFront();

	   }    // try it
	   catch (Exception getmschedcriterr) {
	    System.out.println("in 'getStuLimitSpecCodes()', exception getmschedcriterr is:  " + getmschedcriterr.toString());
	    new showDialog(inpane,"Problem generating the master schedule criteria screen.",true);
	   }   // catch (Exception getmschedcriterr)

	  }  // method getStuLimitSpecCodes

    void createblankmschedcriteriatable(){
        try{
            Vector colsV = new Vector(1,1);
            Vector blankTableV = new Vector(1,1);
            colsV = new Vector(1,1);
            for(int y = 0 ; y < reqCodeSelTblHeadersV.size() ; y++){
                // The first two columns start as false flags and the rest as empty strings.
                // getColumnClass treats only column 0 as Boolean, so column 1 shows its Boolean as
                // text.
                if(y > (2-1)){colsV.addElement("");}
                else{
                    colsV.addElement(new Boolean(false));
                }
            }//end of for loop
            // This builds a single placeholder row whose width follows the header count.
            blankTableV.addElement(colsV);
            showCodesSelTable(blankTableV);
        }
        catch(Exception clearScnEx){System.out.println("in 'createblankmschedcriteriatable', Exception clearScnEx is:  "+clearScnEx.toString());}
    }//end of method createblankmschedcriteriatable

    void showCodesSelTable(Vector tablesInfoV){
        try{
            // The old scroll pane may not be in the panel yet on the first call, so a failed
            // removal is ignored.
            try{mschedCritTablePanel.remove(mschedCritTableSP);}
            catch(Exception scrollRmEx){}
            reqCodeSelTable.removeAll();
            mschedCritTablePanel.revalidate();//tell the container that it's contents have changed	
            mschedCritTablePanel.repaint();//display the new jtable with its new contents

            // The row and column counts are fixed when the model is built. Later changes in the
            // size of tablesInfoV are not reflected until this method runs again.
            reqCodeTblModel = new corReqSpecCodesTblModel(tablesInfoV,reqCodeSelTblHeadersV,tablesInfoV.size(),reqCodeSelTblHeadersV.size());
            reqCodeTblSorter = new TableSorter(reqCodeTblModel);
            reqCodeSelTable = new JTable(reqCodeTblSorter);
            
            //put one change listener on the CheckBox to get changes in the box into the table
            stuAltSchedMschedCritTblCBox.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    //tell the sorter that editing is on when the checkbox is checked
                    if(stuAltSchedMschedCritTblCBox.isSelected()){
                         reqCodeTblSorter.editing = true;
                    }//end of if box is now checked
                }//end of stateChanged for checkbox
            });//end of changeListener for the checkbox
            //tell the sorter which table to use
		reqCodeTblSorter.addMouseListenerToHeaderInTable(reqCodeSelTable, stuAltSchedMschedCritTblCBox);

            reqCodeSelTable.getTableHeader().setReorderingAllowed(false);
            reqCodeSelTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            reqCodeSelTable.setCellSelectionEnabled(true);
            reqCodeSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // Create the scroll pane and add the table to it.
            mschedCritTableSP = new JScrollPane(reqCodeSelTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            reqCodeSelTable.setPreferredScrollableViewportSize(new Dimension(490,375));
            JTableHeader aHeader = reqCodeSelTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            // Pressing a header always clears the sorter's editing flag. Header clicks therefore
            // sort without being treated as edits.
            aHeader.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent me){
                reqCodeTblSorter.editing = false;
            }});

            // Clicking a row flips its column-0 flag through the model, bypassing isCellEditable,
            // which always returns false. The selection is then cleared so the same row can be
            // toggled again by another click.
            reqCodeSelTable.addMouseListener(new MouseAdapter(){
                @Override
                    public void mousePressed(MouseEvent e){
                    try{
                        int selectedRowI = reqCodeSelTable.getSelectedRow();
                        if(selectedRowI > -1){
                            // getSelectedRow is a view index but is used here directly on the
                            // model. The two only line up while the sorter keeps rows in model
                            // order.
                            String tmpS = reqCodeSelTable.getModel().getValueAt(selectedRowI, 0).toString();
                            if(tmpS == null){tmpS = "";}
                            if(tmpS.trim().equals("false")){reqCodeSelTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);}
                            else{reqCodeSelTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);}
                            reqCodeSelTable.getSelectionModel().clearSelection();
                        }//end of if a row's selected

                    }
                    catch(Exception valChEx){System.out.println("in 'mouseListener' for reqCodeSelTable, Exception valChEx is:  "+valChEx.toString());}
                }
            });
              
           //set the column sizes and tool tip displays for the code selection table
            setCodeSelSizesTips();

            mschedCritTablePanel.add(mschedCritTableSP);
            mschedCritTablePanel.revalidate();//tell the container that it's contents have changed	
            mschedCritTablePanel.repaint();//display the new jtable with its new contents
        }
        catch(Exception allEx){
            System.out.println("in 'showCodesSelTable', exception allEx is: "+allEx.toString());
            myDialog = new showDialog(getContentPane() ,"Problem creating the master schedule criteria selection table.",true);
        }
    }//end of method showCodesSelTable

    //this asigns the column sizes required for the table columns
    void setCodeSelSizesTips(){
        try{
            TableColumn column = null;
            // Widths are set by model index, so they follow the right column even if the view
            // order differs. Columns beyond index 2 keep their default width.
            int numCols = reqCodeSelTable.getModel().getColumnCount();
            reqCodeSelTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for(int ii=0;ii < numCols;ii++){
                column = reqCodeSelTable.getColumnModel().getColumn(ii);
                // A fresh renderer is made for each column so each tooltip stays with its own
                // column. Column 0 keeps the default Boolean checkbox renderer.
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                if (column != null){
                    if(column.getModelIndex() == 0){
                        column.setMinWidth(0);//allows dragging to
                        column.setMaxWidth(600);
                        column.setPreferredWidth(40);
                        column.setWidth(40);
                    }//end of if column index is 0
                    else if(column.getModelIndex() == 1){//"Code"
                        column.setMinWidth(0);//allows dragging to
                        column.setMaxWidth(600);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Special code from the manual");
                        column.setCellRenderer(renderer);
                    }//end of if column index is 1
                    else if(column.getModelIndex() == 2){//"Description"
                        column.setMinWidth(0);//allows dragging to
                        column.setMaxWidth(600);
                        column.setPreferredWidth(250);
                        column.setWidth(250);
                        renderer.setToolTipText("Description for this special code");
                        column.setCellRenderer(renderer);
                    }//end of if column index is 2
                }//end of if column isn't null (for renderer)
            }//end of for loop
        }
        catch(Exception e){
            System.out.println("In 'setCodeSelSizesTips' Exception e is:'"+e.toString());
        System.out.println("Table's columns will NOT be sized");return;}
    }//end of method setCodeSelSizeTips

    /**
     * A read-only model over a Vector of row Vectors. getValueAt assumes every row has at least
     * numColsI elements.
     */
    class corReqSpecCodesTblModel extends AbstractTableModel {
        public corReqSpecCodesTblModel(Vector dataSource,Vector headers,int numTableRows,int numTableCols){
            obj = dataSource;//source of data
            h = headers;//column headers
            numRowsI = numTableRows;//number of rows in table
            numColsI = numTableCols;//number of columns in table
        }
        public boolean isCellEditable(int row,int col){
            return false;
        }//end of override isCellEditabe
        public int getRowCount(){
            return numRowsI;
        }//end of override getRowCount
        public int getColumnCount(){
            return numColsI;
        }//end of override getColumnCount
        public Object getValueAt(int row,int col){
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }//end of override getValueAt

        public void setValueAt(Object tblObj,int myRowI,int myColI){
            try{
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if(tmpObj != null){tmpS = tmpObj.toString();}
                else{tmpS = "";}
                if(tmpS == null){tmpS = "";}
                tmpS = tmpS.trim();
                // Column 0 always stores a Boolean: only the trimmed text "true" gives true, and
                // anything else, including null, gives false. Other columns store the trimmed
                // string.
                if(myColI == 0){//change check box, so put in the correct type of object
                    if(!tmpS.equals("true")){tmpS = "false";}
                    if(tmpS.equals("false")){tmpObj = new Boolean(false);}
                    else{tmpObj = new Boolean(true);}
                }
                else{tmpObj = tmpS;}//not changing check box
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                // The row Vector is changed in place, so the caller's tablesInfoV sees the edit
                // too.
                tmpV.setElementAt(tmpObj,myColI);
                obj.setElementAt(tmpV,myRowI);
                try{fireTableCellUpdated(myRowI,myColI);}
                catch(Exception e){
                    System.out.println(e);
                    System.out.println("MSCHED CRITERIA SELECTION TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
                }
            }
            catch(Exception setValueEx){
                System.out.println("MSCHED CRITERIA SELECTION TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx.toString());
            }
        }//end of override setValueAt

        public Class getColumnClass(int col) {            
            Class returnClass = String.class;
            if (col == 0){returnClass = Boolean.class;}
            return returnClass;
        }//end of override getColumnClass
        public String getColumnName(int col){
            // Throws ClassCastException if a header is not a String.
            String s = (String)h.get(col);
            if (s == null) s = "";
            s = s.trim();
            return s;
        }//end of override getColumnName
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    }//end of corReqSpecCodesTblModel

    Vector getDists(){
        Vector distV = new Vector(1,1);//district numbers
        try{
            // The year is read here but not used in the district query, which lists every district
            // in sponsor.
            String myyrS = ""; try{myyrS = yrC.getSelectedItem().toString();}catch(Exception getselyr){}
            if(myyrS == null){myyrS = "";}
            myyrS = myyrS.trim();
            String nextSchNumS = "";
            String nextSchNameS = "";
            String mDistS = "";
            String queryS = "select distinct spdistrict from sponsor order by spdistrict";
            
            ResultSet resSysfileRS = null;
            try{resSysfileRS = dlink.executeQuery(queryS,false);}
            catch(Exception rsEx){
                myDialog = new showDialog(thisPane,"Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
                System.out.println("queryS is: "+queryS);
                return distV;
            }
            try{
                if(resSysfileRS != null && resSysfileRS.first()){
                    do{
                        mDistS = resSysfileRS.getString("spdistrict");
                        if(mDistS == null){mDistS = "";}
                        mDistS = mDistS.trim();
                        // Unless the original school is "700", only the original district is kept.
                        // This means a non-"700" user sees at most their own district.
                        if(!origSchoolS.equals("700")){
                            if(mDistS.equals(origDistrictS)){distV.addElement(mDistS);}//only add if the correct district
                        }
                        else{distV.addElement(mDistS);}
                    }while(resSysfileRS.next());
                }
            }
            catch(Exception processRSEx){
                myDialog = new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
            }
        }
        catch(Exception e){
            myDialog = new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: "+e+" in - getDists");
        }
        return distV;
    }//end of method getDists

    Vector getSchools(){
        Vector schoolsV = new Vector(1,1);//school numbers
        try{
            String yrS = ""; try{yrS = yrC.getSelectedItem().toString();}catch(Exception getselyr){}
            String distfS = ""; try{distfS = distC.getSelectedItem().toString();}catch(Exception getselfdist){}
            if(yrS == null){yrS = "";}
            yrS = yrS.trim();
            if(distfS == null){distfS = "";}
            distfS = distfS.trim();
            String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
            // Single quotes are doubled before the year and district are put into the SQL text.
            // Each filter is added only when its combo value is non-empty, and the second filter
            // is joined with "and" if a "where" is already present.
            if(!yrS.equals("")){queryS = queryS + "where spyear = '"+yrS.replace("'","''")+"' ";}
            if(!distfS.equals("")){
                if(queryS.contains("where")){queryS = queryS +"and ";}
                else{queryS = queryS +"where ";}
                queryS = queryS + "spdistrict = '"+distfS.replace("'","''")+"' ";
            }
            queryS = queryS + " order by spschool";
            ResultSet resSponsorRdbRS = null;
            try{resSponsorRdbRS = dlink.executeQuery(queryS,false);}
            catch(Exception rsEx){
                myDialog = new showDialog(setupDialog.getContentPane(),"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
                System.out.println("queryS is: "+queryS);
                return schoolsV;
            }
            String nextSchNumS = "";
            String nextSchNameS = "";
            String ndistS = "";
            try{
                if(resSponsorRdbRS != null && resSponsorRdbRS.first()){
                    do{
                        ndistS = resSponsorRdbRS.getString("spdistrict");
                        if(ndistS == null){ndistS = "";}
                        ndistS = ndistS.trim();
                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if(nextSchNumS == null){nextSchNumS = "";}
                        nextSchNumS = nextSchNumS.trim();
                        nextSchNameS = resSponsorRdbRS.getString("spname");
                        if(nextSchNameS == null){nextSchNameS = "";}
                        nextSchNameS = nextSchNameS.trim();
                        // Rows with an empty school number or name are skipped. With a non-"700"
                        // original school, a row is kept only when both district and school match
                        // the originals.
                        if(!nextSchNumS.equals("") && !nextSchNameS.equals("")){
                            if(!origSchoolS.equals("700")){
                                if(nextSchNumS.equals(origSchoolS) && ndistS.equals(origDistrictS)){//got it if right district and school
                                    schoolsV.addElement(nextSchNumS);
                                }
                            }
                            else{schoolsV.addElement(nextSchNumS);}
                        }
                    }while(resSponsorRdbRS.next());
                }
            }
            catch(Exception processRSEx){
                myDialog = new showDialog(setupDialog.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
            }
        }
        catch(Exception e){
            myDialog = new showDialog(setupDialog.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: "+e+" in - getSchools");
        }
        return schoolsV;
    }//end of method getSchools

    void refreshdistcombos(){
        try{
            Vector distsV = getDists();
            if(distsV == null){distsV = new Vector(1,1);}
            if(distC != null){
                try{
                    distC.removeAllItems();
                }
                catch(Exception clearoldboxlist){System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  "+clearoldboxlist.toString());}
            }
            for(int tI = 0;tI < distsV.size();tI++){
                String distnoS = distsV.elementAt(tI).toString();
                if(distnoS == null){distnoS = "";}
                distnoS = distnoS.trim();
                if(!distnoS.equals("")){
                    // This repeats the district filter from getDists, so the combo also holds up
                    // if the vector came from elsewhere.
                    if(origSchoolS.equals("700") || distnoS.equals(origDistrictS)){//show them all
                        distC.addItem(distnoS);
                    }
                }
            }//end of for loop
            try{
               // An empty original district selects the first entry instead. If the combo is
               // empty, that call throws and is only logged.
               if(!origDistrictS.equals("")){distC.setSelectedItem(origDistrictS);}
               else{distC.setSelectedIndex(0);}
            }catch(Exception seldefnew){System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  "+seldefnew.toString());}
            distC.repaint();
        }
        catch(Exception refredstbox){System.out.println("in method 'refreshdistcombos', exception refredstbox is:  "+refredstbox.toString());}
    }//end of method refreshdistcombos

    void refreshschcombos(){
        try{
            Vector tschsV = new Vector(1,1);
            tschsV = getSchools();
            if(tschsV == null){tschsV = new Vector(1,1);}
            // An empty list gets one "" entry so the loop runs once. That entry is then dropped
            // because its number is empty, and an empty combo makes setSelectedIndex(0) throw,
            // which is caught.
            if(tschsV.size() < 1){tschsV.addElement("");}
            
            if(schoolC != null){
                try{
                    schoolC.removeAllItems();
                }
                catch(Exception clearoldboxlist){System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  "+clearoldboxlist.toString());}
            }
            String selschnonameS = "";
            for(int tI = 0;tI < tschsV.size();tI++){
                // Each entry is trimmed, and the school number is the text before the first space.
                // Entries whose number is empty are skipped, including the "" placeholder added
                // for an empty result.
                String schnonameS = tschsV.elementAt(tI).toString();
                if(schnonameS == null){schnonameS = "";}
                schnonameS = schnonameS.trim();
                String schnoS = schnonameS;
                int spaceLocI = schnonameS.indexOf(" ",0);
                if(spaceLocI > -1){schnoS = schnoS.substring(0,spaceLocI);}
               if(!schnoS.equals("")){
                    // When the original school is "700", every school is listed and the "700"
                    // entry is preselected. For any other school, only that school is listed and
                    // it becomes the selection.
                    if(origSchoolS.equals("700") || schnoS.equals(origSchoolS)){
                 schoolC.addItem(schnonameS);
                    if(origSchoolS.equals("700") && schnoS.equals("700")){selschnonameS = schnonameS;}
                    else if(!origSchoolS.equals("700")){selschnonameS = schnonameS;}
            }
               }}//end of for loop, went through schools
          try{if(!selschnonameS.equals("")){setComboValue(schoolC,selschnonameS);}
        else{schoolC.setSelectedIndex(0);}
          }catch(Exception seldefnew){System.out.println("in method 'refreshschcombos, exception seldefnew is:  "+seldefnew.toString());}
        schoolC.repaint();
        }
        catch(Exception refreschbox){System.out.println("in method 'refreshschcombos', exception refreschbox is:  "+refreschbox.toString());
        System.out.println("was trying to fresh the school box since the user");                    System.out.println("changed the year or district");}
    }//end of method refreshschcombos

    void setComboValue(PAMSComboBox myCombo,String setValueS){
        try{
            int nxtNdexI = -1;
            String tmpValS = "";
            boolean matchFoundBool = false;
            // The do-while leaves nxtNdexI on the first matching item, or on getItemCount() when
            // nothing matches. The clamp below turns that overflow into index 0, so an unmatched
            // value selects the first item.
            do{
                nxtNdexI++;
                if(nxtNdexI < myCombo.getItemCount()){
                    tmpValS = (String)myCombo.getItemAt(nxtNdexI);
                    if(tmpValS == null){tmpValS = "";}
                    tmpValS = tmpValS.trim();
                    int spaceLocI = -1;
                    spaceLocI = tmpValS.indexOf(" ",0);
                    if(spaceLocI > -1){tmpValS = tmpValS.substring(0,spaceLocI);}
                    if(tmpValS.equals(setValueS)){matchFoundBool = true;}//found match, so stop checking
                }//end of if more records in combo box
                else{matchFoundBool = true;}//no match found, so quit checking
            }while(!matchFoundBool);
            if(nxtNdexI < 0){nxtNdexI = 0;}
            // An empty combo yields index 0 here too, and setSelectedIndex(0) then throws. The
            // catch below tries index 0 again and only logs the failure.
            if(nxtNdexI > (myCombo.getItemCount()-1)){nxtNdexI = 0;}//no match, so choose first item
            try{myCombo.setSelectedIndex(nxtNdexI);}
            catch(Exception setComboEx){System.out.println("setting combo error nxtNdexI is:  "+nxtNdexI); myCombo.setSelectedIndex(0);}
        }
        catch(Exception setComboEx){
            try{myCombo.setSelectedIndex(0);}
            catch(Exception vendsetEx){System.out.println("unable to correctly set the combo in the setup's combo box");}
        }
    }//end of method setComboValue

    /**
     * Returns true unless a first-day date is found and today is before it. A missing calendar
     * row, an empty current date or any error all leave the answer true, so callers treat
     * "unknown" as already after the first day. Null arguments are treated as empty strings and
     * all arguments are trimmed.
     */
    boolean isAfterFirstDay(String inyrS, String indistS, String inschS) {
        boolean isAfterBool = true;
        try {
            if (inyrS == null) inyrS = "";
            inyrS=inyrS.trim();
            if (indistS == null) indistS = "";
            indistS=indistS.trim();
            if (inschS == null) inschS = "";
            inschS=inschS.trim();
            String tcurrDateS = "";
            // Formatted in the default time zone so that "today" matches the local school day
            // rather than UTC.
            try { // trying to get current system date
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(TimeZone.getDefault());
                tcurrDateS = sdf.format (cal.getTime());
            } catch (Exception getcurdateerr){ 
                getcurdateerr.printStackTrace();
                System.out.println("exception getcurdateerr is:  " + getcurdateerr);
                System.out.println("was trying to get current system date in method 'isAfterFirstDay'");
            }
            if (tcurrDateS == null)
                tcurrDateS = "";
            tcurrDateS = tcurrDateS.trim();
            PreparedStatement calPS = null;
            ResultSet calRS = null;
            boolean calFoundB = false;
            try {
                // A school-specific calendar row, a '700' row or a row with no school all count as
                // the start date; cltype '10' limits the match to one kind of calendar entry.
                String calqS = "SELECT distinct clstart,clschool from calendar " +
                    "where clyear = ? and cldistrict = ? " +
                    "and (clschool = ? or clschool = '700' or clschool is null or clschool = '') " + 
                    "and cltype = '10' " ;
                calPS = dlink.prepareStatement(calqS,false); 
                calPS.setString(1,inyrS) ;
                calPS.setString(2,indistS) ;
                calPS.setString(3,inschS) ;
                calRS = calPS.executeQuery();
            } catch (Exception getcalfday) {
                System.out.println("in method 'isAfterFirstDay', of scOneStu.java, exception getcalfday is:  " + getcalfday.getMessage());
            }

            String calsdateS = "";
            try {
                // Only the first row is used, even though the query can match the school's own
                // row, the '700' row and blank-school rows, and no ORDER BY picks which of them
                // comes first.
                if (calRS != null && calRS.first()) {
                    calsdateS = calRS.getString("clstart");
                    if (calsdateS == null) 
                        calsdateS = "";
                    calsdateS = calsdateS.trim();
                    String calschS = calRS.getString("clschool");
                    if (calschS == null) 
                        calschS = "";
                    calschS = calschS.trim();
                } // end found calendar
            }catch (Exception getsdate) {
                System.out.println("in method 'isAfterFirstDay', of scOneStu.java, exception getsdate is:  " + getsdate);
            }
            
            // A failed query leaves calRS null, so the close throws and is silently ignored here.
            try { // trying to close last calendar result set
                calRS.close();
                calRS = null;
            } catch (Exception closecalRS){ } // trying to close last calendar result set
                        
            // Both dates must be present; otherwise the comparison is skipped and true is
            // returned.
            if (!calsdateS.equals("") && !tcurrDateS.equals("")) { // found start date and cur date
                GregorianCalendar startC = null;
                GregorianCalendar currdateC = null;


                    try { // trying to create current GregCal object
                        try{
                            // The current date was formatted as MM/dd/yyyy, so this yyyy-mm-dd
                            // attempt throws on "MM/d" and the mm/dd/yyyy branch below builds it,
                            // e.g. "09/05/2024" gives year 2024, month 8, day 5.
                            currdateC = new GregorianCalendar(
                                Integer.parseInt(tcurrDateS.trim().substring(0,4)),
                                Integer.parseInt(tcurrDateS.trim().substring(5,7))-1,
                                Integer.parseInt(tcurrDateS.trim().substring(8)));
                        }catch (Exception createStartcalEx) {
                            // Months are zero-based in GregorianCalendar, hence the minus one on
                            // the month field.
                            currdateC = new GregorianCalendar(
                                Integer.parseInt(tcurrDateS.trim().substring(6)),
                                Integer.parseInt(tcurrDateS.trim().substring(0,2))-1,
                                Integer.parseInt(tcurrDateS.trim().substring(3,5)));
                        } // trying to create current GregCal object
                    } catch (Exception createcurrdate) {
                        System.out.println("isAfterFirstDay, exception createcurrdate is:  " + createcurrdate);
                    }
                    try { // trying to create start GregCal object
                        try{
                            // The stored start date may come back as yyyy-mm-dd, e.g. "2024-08-26"
                            // gives year 2024, month 7, day 26; anything else falls through to the
                            // mm/dd/yyyy parse.
                            startC = new GregorianCalendar(
                                Integer.parseInt(calsdateS.trim().substring(0,4)),
                                Integer.parseInt(calsdateS.trim().substring(5,7))-1,
                                Integer.parseInt(calsdateS.trim().substring(8)));
                                //if any then calsdateS will have fields in yyyy-mm-dd format
                        }catch (Exception createStartcalEx) {
                            startC = new GregorianCalendar(
                                Integer.parseInt(calsdateS.trim().substring(6)),
                                Integer.parseInt(calsdateS.trim().substring(0,2))-1,
                                Integer.parseInt(calsdateS.trim().substring(3,5)));
                                //if any then calsdateS will have fields in mm/dd/yyyy format
                        } // trying to create start GregCal object
                    } catch (Exception createStartcalEx2) {
                        System.out.println("isAfterFirstDay, exception createStartcalEx2 is:  " + createStartcalEx2);
                    }

                    // If either date failed to parse, a null calendar makes this line throw; the
                    // outer catch then leaves the result true, so only a parsed current date
                    // before a parsed start date gives false.
                    if (currdateC.before(startC)) isAfterBool = false;

            } // found start date and cur date

        } catch (Exception afterfirst) {
            afterfirst.printStackTrace();
        }
        return isAfterBool;
    } // end method isAfterFirstDay

    /**
     * A combo box UI whose popup can be wider than the box itself, so that long entries are not
     * cut off.
     */
    public class scCorReqSteppedComboBoxUI extends MetalComboBoxUI {
        int widthI = 100;
        public scCorReqSteppedComboBoxUI (int inwidthI ) { //constructor 
            widthI = inwidthI;
        } // end constructor for scCorReqSteppedComboBoxUI

        protected ComboPopup createPopup() {
            BasicComboPopup popup = new BasicComboPopup( comboBox ) {
                public void show() {
                    Dimension popupSize = comboBox.getSize();
                    // The popup is the box width plus widthI, capped at 800 pixels; e.g. a
                    // 750-pixel box plus 100 gives 800, not 850.
                    popupSize.width+=widthI;
                    if (popupSize.width > 800) { 
                        popupSize.width = 800;
                    }

                    popupSize.setSize( popupSize.width,
                        getPopupHeightForRowCount( comboBox.getMaximumRowCount() ) );
                    Rectangle popupBounds = computePopupBounds( 
                        0, comboBox.getBounds().height, popupSize.width, popupSize.height);
                    // Minimum, preferred and maximum sizes are all pinned to the computed bounds
                    // so the scroller cannot grow back to the list's own width.
                    scroller.setMaximumSize( popupBounds.getSize() );
                    scroller.setPreferredSize( popupBounds.getSize() );
                    scroller.setMinimumSize( popupBounds.getSize() );
                    list.invalidate();
                    int selectedIndex = comboBox.getSelectedIndex();
                    // No selection (-1) clears the list instead of passing -1 to setSelectedIndex.
                    if ( selectedIndex == -1 ) {
                        list.clearSelection();
                    } else {
                        list.setSelectedIndex( selectedIndex );
                    }
                    list.ensureIndexIsVisible( list.getSelectedIndex() );
                    // Follows the combo box's own lightweight setting so the popup draws correctly
                    // over heavyweight components.
                    setLightWeightPopupEnabled( comboBox.isLightWeightPopupEnabled() );
                    show( comboBox, popupBounds.x, popupBounds.y );
                } // end show method
            }; // end anonymous popup class
            // Sets the combo box as accessible parent so assistive tools see the popup as part of
            // it.
            popup.getAccessibleContext().setAccessibleParent(comboBox);
            return popup;
        } // end createPopup method
    } // end main inner class scCorReqSteppedComboBoxUI

    /**
     * A two-row panel of course-group buttons; each button reloads the course table filtered to
     * its group.
     */
    class tgroupKeyboard extends JPanel {
        PAMSKeyButton t1b = new PAMSKeyButton(" 1 ENGL "),
        t2b = new PAMSKeyButton(" 2 COMP "),
        t3b = new PAMSKeyButton(" 3 MATH "),
        t4b = new PAMSKeyButton(" 4 SOCS "),
        t5b = new PAMSKeyButton(" 5 SCI "),
        t6b = new PAMSKeyButton(" 6 H/PE "),
        t7b = new PAMSKeyButton(" 7 F LANG "),
        t8b = new PAMSKeyButton(" 8 VOC ED "),
        t9b = new PAMSKeyButton(" 9 REG ED "),
        tallb = new PAMSKeyButton(" ALL GRPS ");
        
        JPanel topbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER)),
        botbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER)),
        grpbuttonsP = new JPanel(new BorderLayout());

        public tgroupKeyboard (Color panelbg) {
            initPanel(panelbg);
            initGroupButtons();
        } // end constructor tgroupKeyboard

        void initPanel (Color panelbg) {
            try {
                topbuttonP.setBackground(panelbg);
                botbuttonP.setBackground(panelbg);
                grpbuttonsP.setBackground(panelbg);
                this.setBackground(panelbg);
                // The top row holds ALL plus groups 1 to 4, the bottom row groups 5 to 9.
                topbuttonP.add(tallb); 
                topbuttonP.add(t1b); 
                topbuttonP.add(t2b); 
                topbuttonP.add(t3b); 
                topbuttonP.add(t4b); 
                
                botbuttonP.add(t5b); 
                botbuttonP.add(t6b); 
                botbuttonP.add(t7b); 
                botbuttonP.add(t8b); 
                botbuttonP.add(t9b); 


                grpbuttonsP.add(topbuttonP,BorderLayout.NORTH);
                grpbuttonsP.add(botbuttonP,BorderLayout.SOUTH);
                this.add(grpbuttonsP);
                this.setVisible(true);
            } catch (Exception ipanel) {
                ipanel.printStackTrace();
            }
        } // end initPanel method

        void initGroupButtons () {
            try {
                // This array must list every button; any button left out gets no tooltip, size or
                // listener.
                Object[] buttons = { tallb, t1b, t2b, t3b, t4b, 
                    t5b, t6b, t7b, t8b, t9b} ;
                for ( int bI = 0 ; bI < buttons.length ; bI++ ) {
                    // Declared final so the anonymous listener can capture it and compare it with
                    // each group button.
                    final PAMSKeyButton tbutton = 
                        (PAMSKeyButton) buttons[bI];
                    tbutton.setToolTipText(
                        "Click to limit course listing by this group");
                    tbutton.setPreferredSize(new Dimension(70,20));
                    tbutton.addActionListener(
                        new ActionListener () {
                            public void actionPerformed(ActionEvent ae) {
                                // Any button not matched below, which is only tallb, asks for all
                                // groups.
                                String tgrpS = "ALL";
                                if (tbutton == t1b) 
                                    tgrpS = "1";
                                else if (tbutton == t2b) 
                                    tgrpS = "2";
                                else if (tbutton == t3b) 
                                    tgrpS = "3";
                                else if (tbutton == t4b) 
                                    tgrpS = "4";
                                else if (tbutton == t5b) 
                                    tgrpS = "5";
                                else if (tbutton == t6b) 
                                    tgrpS = "6";
                                else if (tbutton == t7b) 
                                    tgrpS = "7";
                                else if (tbutton == t8b) 
                                    tgrpS = "8";
                                else if (tbutton == t9b) 
                                    tgrpS = "9";
                                // This local Vector hides the outer coursesV field, which is not
                                // updated here.
                                Vector coursesV = 
                                    getCourses("",false,true,tgrpS,false,false,
                                        courseTable,courseTableHeadersV);
                                // An empty or null result leaves the current table as it is
                                // instead of showing an empty table.
                                if (coursesV != null && coursesV.size() > 0)
                                    createCourseTable(coursesV);
                            } // end actionPerformed method for ActionListener for button
                        } // end ActionListener subclass for tbutton
                    );
                } // end for each button
            } catch (Exception ibuttons) {
                ibuttons.printStackTrace();
            }
        } // end initGroupButtons method
    } // end class tgroupKeyboard

    public String getVersion() {
        return VERSION;
    }
}

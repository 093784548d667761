package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscLoadDisplay;
import pams.misc.miscStudList;
import pams.misc.showDialog;

/**
 * Frame for working on a schedule block's area. The constructor initialises its
 * state from the passed block header values and loads the block-area data.
 */
public class scBlockArea extends JFrame {

  /**
   * Copies the caller's block header values into fields, normalises the text ones, then loads the
   * block-area data. Several parameters (passStatement, doublers, hteaid's companions like
   * school/district vectors) are only stored or unused here; SetupAllData runs last so every field
   * it reads is already set.
   */
  public scBlockArea(JDialog parentDial, Master m, String key, JCheckBox passedChangeBox, Statement passStatement,
                     String homeroomtea, String ingrade, String year, String school, String district, Vector yearV,
                     Vector schoolVector, Vector districtVector, boolean doublers, String username,
                     String homeroomteaid, boolean inshowcommsBool, String inhrroomnumS, String inblockName,
                     String inblockNotesS) {
    super();
    master = m;
    dl = new DataLink(master);
    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    showcommsBool = inshowcommsBool;
    schoolV = schoolVector;
    districtV = districtVector;
    oblockGrade = ingrade;
    htea = homeroomtea;
    hteaid = homeroomteaid;
    HRoom = inhrroomnumS;
    blname = inblockName;
    blockNotesS = inblockNotesS;

    // Null notes become "" and are trimmed so later code can compare and concatenate without null
    // checks; " abc " ends up as "abc".
    if (blockNotesS == null) {
      blockNotesS = "";
    }
    blockNotesS = blockNotesS.trim();

    // Same rule for the homeroom number: null becomes "", surrounding blanks are dropped.
    if (HRoom == null) {
      HRoom = "";
    }
    HRoom = HRoom.trim();

    parent = parentDial;
    loadBlocksBox = passedChangeBox;

    // The grade is kept twice: oblockGrade holds the raw passed value (possibly null, untrimmed),
    // while headgdS is the null-safe trimmed copy.
    headgdS = ingrade;
    if (headgdS == null) {
      headgdS = "";
    }
    headgdS = headgdS.trim();

    // The year is normalised before the blank check below, so a year of only spaces counts as
    // blank.
    UniversalYear = year;
    if (UniversalYear == null) {
      UniversalYear = "";
    }
    UniversalYear = UniversalYear.trim();

    // A blank year only triggers a console line and a dialog; construction carries on and
    // SetupAllData still runs with an empty year.
    if (UniversalYear.equals("")) {
      System.out.println("in scBlockArea.java, UniversalYear is blank");
      new showDialog(getContentPane(), "Year passed to block area is empty", true);
    }

    UniversalDistrict = district;
    UniversalSchool = school;
    yearVector = yearV;
    KEY = key;
    // Preferences are scoped by district, school and user; checkTable runs before SetupAllData so
    // the preference table is in place before any data loading reads it.
    mp = new miscPreferences(district, school, username, Master.getConnection());
    mp.checkTable();

    // Must stay the last step: it depends on every field assigned above, including mp, dl and
    // mutil.
    SetupAllData(m);
  }

  private boolean justRan = false;
  private boolean alreadyChecked = false;
  private boolean didnewrooms = false;
  Vector teacherV = new Vector(1, 1);
  private boolean half = false;
  miscPreferences mp = null;
  DataLink dl = null;
  miscJPAMSUtils mutil = null;
  private String htea = "";
  private String hteaid = "";
  String headgdS = "";
  scShowQuery thisQuery;

  private String lastSchoolNumber = "";
  private boolean newblock = false;

  /**
   * Current table number; tables are numbered from 1 to match schedTable1 to schedTable4, and
   * OriginalTable uses -1 to mean none yet.
   */
  private int Table = 1;
  private int OriginalTable = -1;
  private int dialwidthI = 630;

  String updatedCount = "";
  String Period = "";
  String Teacher = "";
  String Room = "";
  String Course = "";
  String Section = "";
  String Dow = "";
  String lastSection = "";
  String lastRoom = "";
  String lastPeriods = "";
  String gGrade = "";
  private boolean Inserted = false;
  private boolean Insert = false;
  private boolean showcommsBool = false;
  private boolean resetblknoBool = false;
  private boolean hasHeaderRecordBool = false;
  /**
   * -1 means no row is marked for replacement.
   */
  private int ReplaceRow = -1;
  private String PrintingString1 = "";
  private String PrintingString2 = "";
  private String PrintingString3 = "";
  private String PrintingString4 = "";
  private String origblocknoS = "";
  private Vector schoolV = new Vector(1, 1);
  private Vector districtV = new Vector(1, 1);

  private JCheckBox yesCheckA = new JCheckBox("YES");
  private JCheckBox noCheckA = new JCheckBox("NO");
  private JCheckBox yesCheckB = new JCheckBox("YES");
  private JCheckBox noCheckB = new JCheckBox("NO");
  private boolean addingCor = false;
  private JCheckBox yesCheckC = new JCheckBox("YES");
  private JCheckBox noCheckC = new JCheckBox("NO");
  private JCheckBox yesCheckD = new JCheckBox("YES");
  private JCheckBox noCheckD = new JCheckBox("NO");
  private boolean ThirdChoice = true;
  private boolean FourthChoice = true;

  /**
   * Default choices for the four yes/no option pairs: A and D start as yes, B and C as no.
   */
  private boolean ACond = true, BCond = false, CCond = false, DCond = true;

  private Master master = null;
  scTeaGrid resourceDialog = null;

  private miscLoadDisplay originalDisplay = null;
  private miscStudList studList;

  private manualReader mr = new manualReader();

  private JDialog optionsDialog = new JDialog();
  private JDialog newDialog = null;

  private JPanel TablePanel = new JPanel(new GridLayout(2, 2));
  private JPanel ButtonPanel = new JPanel(new GridLayout(1, 9));
  private JPanel GeneralPanel = new JPanel(new GridLayout(3, 1));
  public Color panelbg = new Color(102, 153, 153);
  private Color yellowColor = new Color(250, 251, 206);
  private Color lightBlueColor = new Color(204, 255, 255);
  private Color lightGreenColor = new Color(204, 255, 204);
  public static Color brightpanelbg = new Color(0, 138, 138);
  public Color brightBlueColor = new Color(104, 255, 255);
  private Color lightpanelbg = new Color(204, 255, 204);

  private JTable schedTable1;
  private JTable schedTable2;
  private JTable schedTable3;
  private JTable schedTable4;

  private JScrollPane TableScroll1;
  private JScrollPane TableScroll2;
  private JScrollPane TableScroll3;
  private JScrollPane TableScroll4;
  private Vector schedColHeadersV;
  private Vector schedRowDataV;
  private Vector schedRowV;
  private Vector extraRowsV;
  private Vector extraRowV;
  private Vector orgVector1 = new Vector(1, 1);
  private Vector orgVector2 = new Vector(1, 1);
  private Vector orgVector3 = new Vector(1, 1);
  private Vector orgVector4 = new Vector(1, 1);

  private ResultSet NoQuery = null;
  private ResultSet rs = null;
  private ResultSet CentralQuery = null;
  private ResultSet CentralQuery2 = null;

  private boolean justDeleted = false;
  private boolean InsertingRotation = false;

  private String KEY = "";
  private String oblockName = "";
  private String oblockGrade = "";
  private String oHRTea = "";
  private String oHRoom = "";
  private String blname = "";
  private String blockGrade = "";
  private String HRTea = "";
  private String HRoom = "";
  private String HRTeaIDS = "";
  private String blockNotesS = "";
  private String Order = "";
  private String oldSection = "";

  private int spot = 0;
  private int row = 0;
  private int schedrowCnt = 0;
  private int schedcolCnt = 0;
  private int schedMaxCol = 0;
  /**
   * -1 means no period seen yet, so the first period read never matches it.
   */
  private int lastPeriod = -1;
  private int repeatCount = 0;
  private int FinalRepeatCount = 0;
  private int repeatCount1 = 0;
  private int repeatCount2 = 0;
  private int repeatCount3 = 0;
  private int repeatCount4 = 0;
  private int rotatingRow = 0;
  private int ComparedSpot = 0;

  private String blockNumber = "";

  /**
   * Copying GP1 to GP2 defaults to on, matching copyGP1GP2 below.
   */
  private JCheckBox yesCopyGP1GP2CB = new JCheckBox("YES", true);
  private JCheckBox noCopyGP1GP2CB = new JCheckBox("NO", false);

  private JCheckBox yesShowOnlyGradeCB = new JCheckBox("YES");
  private JCheckBox noShowOnlyGradeCB = new JCheckBox("NO");
  private JCheckBox yesShowAnyGPCB = new JCheckBox("YES");
  private JCheckBox noShowAnyGPCB = new JCheckBox("NO");
  private JCheckBox yesSkipLCodesCB = new JCheckBox("YES");
  private JCheckBox noSkipLCodesCB = new JCheckBox("NO");
  private JCheckBox yesSchoolCB = new JCheckBox("YES");
  private JCheckBox noSchoolCB = new JCheckBox("NO");

  private Vector yearVector = new Vector(1, 1);
  private PAMSComboBox gradeFieldC = new PAMSComboBox();
  private PAMSComboBox periodFieldC = new PAMSComboBox();
  private PAMSComboBox GPFieldC = new PAMSComboBox();
  private JCheckBox autoCarryOver = new JCheckBox("AUTOMATICALLY USE IN ALL FUTURE YEARS: ");
  private JTextField NameField = new JTextField();
  private JTextField writerField = new JTextField();

  private JTextField roomField = new JTextField();
  private JTextField teaField = new JTextField();
  private JTextField hrteaidField = new JTextField();

  private JTextArea CommentsArea = new JTextArea();
  private JScrollPane ListScroll = new JScrollPane();
  private JList Selection3 = new JList();
  private JList Selection4 = new JList();
  private JDialog teaDial = null;
  private JDialog roomsDial = new JDialog();

  private DefaultListModel StaffIDModel = new DefaultListModel();
  private DefaultListModel TeacherModel = new DefaultListModel();
  private DefaultListModel roomsModel = new DefaultListModel();

  private JPanel bothScroll = new JPanel();

  private boolean calledRooms;
  private boolean RecordChanged = false;
  private boolean loadingRooms = false;
  private boolean teaLoaded = false;
  private String mainTeaID = "";

  private JList roomsList = new JList();

  private JTextField NewAdditionT = new JTextField();

  private ResultSet resEmpsubRS = null;
  private JCheckBox loadBlocksBox = new JCheckBox();

  /**
   * Block size counter built with 36 and false.
   */
  private TimeCounter blockSizeTC = new TimeCounter(36, false);

  String UniversalBlockNo = "";
  String UniversalSchool = "";
  String UniversalDistrict = "";
  String UniversalYear = "";
  JDialog blockDeDial = new JDialog();

  /**
   * -1 means no spot has been selected yet.
   */
  private int lastspot = -1;

  private boolean firstCourse = false;
  boolean SecondAction = false;
  private String rowSpot = "";
  private String period = "";
  private String room = "";
  private String course = "";
  private String section = "";
  private String teacher = "";
  private String ChangingBlockNo = "";
  private String load = "";
  private String load2 = "";
  private String dow = "";
  private String grade = "";
  boolean FirstAct = true;
  boolean FirstAction = false;

  boolean copyGP1GP2 = true;
  boolean doubleWidth = false;
  boolean onlyGradeMast = false;
  boolean anyGPMast = false;
  boolean skipLCodes = true;
  boolean showingNext = false;
  boolean ThirdFourthChoice = true;
  boolean yesSchoolCBBool = true;

  /**
   * -1 until a real table number is chosen.
   */
  private int trueTable = -1;

  JCheckBox ChangeResourceCB = new JCheckBox();
  private JCheckBox ChangeHeaderCB = new JCheckBox();
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private schedTableModel schedModel1;
  private schedTableModel schedModel2;
  private schedTableModel schedModel3;
  private schedTableModel schedModel4;

  private JDialog fillDialog = new JDialog();
  /**
   * univTable starts at the first table; univRow and firstRow use -1 for no row selected.
   */
  private int univTable = 1;
  private int univRow = -1;
  private int firstRow = -1;

  boolean finished = false;

  private boolean wasRotated = false;
  private boolean wasGPed = false;

  private JCheckBox insertNew = new JCheckBox();
  private JCheckBox replaceOld = new JCheckBox();

  private PAMSComboBox schoolC;
  private PAMSComboBox districtC;

  private String univSec = "";
  private String univTea = "";
  private String univCor = "";
  private String univRoom = "";
  private String univPerd = "";
  private String univStu = "";

  private String originalPeriod = "";
  private String mainName = "";
  private String count = "";
  private String univDow = "";
  /**
   * Taken from scBlockSched's static Permit when this frame is built, so later changes there are
   * not seen by this instance.
   */
  private String Permit = scBlockSched.Permit;

  private String ChangeYear = "";
  private String ChangeSchool = "";
  private String ChangeDistrict = "";

  private String duperBlockNo = "";

  private JDialog parent = null;

  private String schoolNumberS = "";
  private String schoolDistrictS = "";

  Vector rooms = new Vector(1, 1);
  private int OriginalRow = 0;
  private boolean roomFilled = false;
  private Vector roomsV = new Vector(1, 1);

}

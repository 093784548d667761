package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.Color;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;

/**
 * Block scheduling window: a frame that can also run as a thread body and be printed. Most state
 * lives in fields that the constructor and field initializers set up.
 */
public class scBlockSched extends javax.swing.JFrame implements java.lang.Runnable,java.awt.print.Printable{	

  private String VERSION = "v12.17.14.1 GEG";
  private JFrame thisFrame;
  private JDialog blockProgram = null;
  private miscPreferences mp = null;
  private JCheckBox checkReschedBlockChangeTo = new JCheckBox();  
  private boolean isafterfirstdayBool = true;
  private PCLDataLink dlink = null;
  private miscJPAMSUtils mutil = null;
  private boolean resoErrContinueBool = true;
  private manualReader mr = new manualReader();
  private Date startdateSQL = null;
  private String selschoolNameS = "";
  private String userasofdateS = "";
  private String gp = "";
  private String cp = "";
  private String rm = "";
  private String hrtea = "";
  private String course = "";
  private String teas = "";
  private String cosec = "";
  private String coday = "";
  private String hrteaid = "";
  private String startdateS = "";
  private String lognameS = "NOLOGIN";
  private String currdate = "";
  private String savemydistS = "";
  private String savemyschS = "";
  private String savemyyrS = "";
  private String title = "";
  private String schoolYearS = "";
  private String schoolNumberS = "";
  private String origYearS = "";
  private String origSchS = "";
  private String origdistS = "";
  private String schoolDistrictS = "";
  private String schoolNameS = "";
  private String dateVariable = "";
  private String LowestGrade = "";
  private String HighestGrade = "";
  private String rollS = "roll";
  private String removeS = "remove";
  private boolean oneSaved = false, addingCor = false;
  private javax.swing.JTextField asofsetupT = new javax.swing.JTextField();
  private javax.swing.JTextField startdateT = new javax.swing.JTextField();
  private javax.swing.JCheckBox activeCB = new javax.swing.JCheckBox("Active",true);
  private boolean startupBool = true;
  private boolean testBool = false;
  /**
   * Only created here, not started. Starting it is left to later code.
   */
  private alignThread alignT = new alignThread();
  private boolean stopautoschedBool = false;
  private boolean alreadycheckedBool = false;
  private ResultSet chkresoRS = null;
  
  private boolean schremovedokB = false;
  private boolean myupcntsB = false;
  private boolean cntupdatedB = false;
  /**
   * Static but not final, so any instance can reassign it and the change is seen by every
   * instance.
   */
  private static String EMPTY_STRING = "";
  
  private boolean debug = false;
  private Master master = null;
  private java.awt.Dimension screen = null;
  private java.awt.Container pane = null;

  private JPanel titlePanel = new JPanel();
  private JPanel jPanel1 = new JPanel();
  private JPanel southPanel = new JPanel(new java.awt.BorderLayout());
  private JPanel buttonPanelH = null;
  private JPanel buttonPanelV = null;
  private JPanel buttonPanelV2 = null;
    
  private JDialog setupDialog = null;
  private JDialog codePickDialog = null;
  /**
   * The colour fields must stay declared above the check boxes that use them. Field initializers
   * run in textual order, so moving a colour below its user would pass null to the check box.
   */
  private Color lightBlueColor = new java.awt.Color(204,255,255);
  public Color panelbg = new java.awt.Color(102,153,153);
  private Color yellowColor = new java.awt.Color(250,251,206);
  private Color lightGreenColor = new java.awt.Color(204,255,204);
  private Color bBlueColor = new java.awt.Color(0,255,255);
  private Color peachColor = new java.awt.Color(255,222,190);
  private boolean showcommentsBool = false;
  /**
   * Built in a field initializer from yellowColor, panelbg and lightBlueColor, which are declared
   * earlier and so are already set.
   */
  private PAMSCheckBox showcommsCB = new PAMSCheckBox(
  	"SHOW COMMENTS IN MASTER SCHED LOAD SCREEN",
  	"<html><body>SHOW COMMENTS IN BLOCK MASTER SCHEDULE LOADING SCREEN - <br>"+
  	"<br>"+
  	" Select this option to display the comments field information<br>"+
  	"from the master schedule on the master schedule selection<br>"+
  	"screen for the blocks schedule screen.<br>"+
  	"<br>"+
  	"</body></html>",true,yellowColor,panelbg,lightBlueColor);

  private Object[] absentCodes = null;
  private java.sql.ResultSet CentralQuery = null,CentralQuery2 = null, CentralQuery3 = null;
  /**
   * These four initializers call instance methods before the constructor body runs. At that point
   * dlink and mutil are still null, so these methods must not depend on them.
   */
  private String nowLast = getNowLDate();
  private String nowDate = getSLDate();
  private String startLast = getLastLDate();
  private String startNow = getLastCurLDate();
  private String percentName = "Qty";
  private String percentTip = "Show Quantities instead of Percentage %";
  private JCheckBox studBlockSched = new JCheckBox("Schedule Students");
  private JCheckBox alterBlockSched = new JCheckBox("Load/Alter Custom Block Schedules");
  private JCheckBox printBlockSched = new JCheckBox("Print Block Schedules");
  private JCheckBox printPolicyC = new JCheckBox();
  private JCheckBox printHistoryC = new JCheckBox();
  private JCheckBox alphaBlockC = new JCheckBox("Alpha");
  private JCheckBox gradeNumC = new JCheckBox("Grade/BlockNum");
  private JCheckBox gradeHomeC = new JCheckBox("Grade/Homeroom");
  JCheckBox alphaStuC = new JCheckBox("Alpha");
  JCheckBox alphaGradeC = new JCheckBox("Alpha/Grade");
  JCheckBox HRalphaC = new JCheckBox("HR/Alpha");
  private JTextField skipCodesT = new JTextField();
  private TimeCounter daysFrom = null, daysTo = null, days1 = null, days2 = null, days3 = null, days4 = null, days5 = null;
  private JTextField fromDateT = new JTextField();
  private JTextField toDateT = new JTextField();
  /**
   * Default sort is by last, first, then middle name of stu0001. It is kept as a bare column list
   * with no ORDER BY keyword.
   */
  private String Order = "stu0001.stlname, stu0001.stfname, stu0001.stmidname";
  private String Directory = "txt/";
  private int Time = 0, StarNumber = 0, coMin = 0, coHr = 0, ciMin = 0, ciHr = 0;
  /**
   * Comma-separated header lists. Each entry's position must match the column order of the data it
   * labels.
   */
  private String HeadersArrayS = "GD, BLKNO, LD, HMRM, YEAR, SCHOOL, DISTRICT, BLK NAME & NUM, GD, HRM#, BLOCK DESCRIPTION, TEAID";
  private String fileHeaders = "FILE NAME, FILE DATE, USER, DESCRIPTION, VERSION";
  private String stuHeaders = "STUDENT NAME, SC, GD, HMRM, SIDNO";
  
  /**
   * Vector(1,1) starts with room for one element and grows by one slot at a time. Large lists are
   * therefore reallocated on nearly every append.
   */
  private Vector headers = new Vector(1,1), headers2 = new Vector(1,1),
  				 blocksV = new Vector(1,1), studentsV = new Vector(1,1),
  				 autoheaders = new Vector(1,1), autoheaders2 = new Vector(1,1);
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private defTableModel model = null, model2 = null,
  												automodel = null, automodel2 = null;
  private TableSorter sorter = null, sorter2 = null,
  						autosorter = null, autosorter2 = null;
  JTable blocksHTbl = null;
  private JTable stuTable = null, autoTable = null,
  				 autoTable2 = null;
  private JScrollPane TableScroll = null, TableScroll2 = null,
  						AutoScroll = null, AutoScroll2 = null;
  private String addedFields = "";
  /**
   * The leading space lets this be appended directly to a query string without a separator.
   */
  String OrderS = " ORDER BY blhrgrade, blhrtea";
  private String CurrentDistrict = "", CurrentSchoolName = "", CurrentSchool = "", schoolS = "",
  				districtS = "", lastTitle = "", lastTitle2 = "";
  javax.swing.JDialog selectDialog2 = null, selectDialog = null;
  private javax.swing.JFrame setupDial = new javax.swing.JFrame();
  public JCheckBox changeBox = new JCheckBox(), changeBox2 = new JCheckBox();
  private String hrroomnumS = "", blocknotesS = "";
  private JCheckBox loadBlockTableCB = new JCheckBox("Load Block List");
  private JCheckBox loadStuTableCB = new JCheckBox("Load Student List");
  	
  private javax.swing.JCheckBox doublingC = new javax.swing.JCheckBox("Normal Scheduling/Block Areas");
  /**
   * Like showcommsCB, this depends on the colour fields declared above it.
   */
  private PAMSCheckBox clearStudentC = new PAMSCheckBox(
  														"CLEAR AND REPLACE STUDENT SCHEDULES WITH BLOCKS",
  														"Clear and Replace Student Schedules",
  														true,
  														yellowColor,
  														panelbg,
  														lightBlueColor);
  private PAMSCheckBox maintStudentC = new PAMSCheckBox("ADD BLOCKS TO STUDENT SCHEDULES",
  																			"Add New Block Schedule to Existing Schedules",
  																			true,
  																			yellowColor,
  																			panelbg,
  																			lightBlueColor);
  /**
   * The tip must be declared before manSchedCB. Otherwise the initializer below would receive null
   * as its tooltip text.
   */
  private String manschedtipS = "<html><body>SAVE SCHEDULES AS MANUALLY SCHEDULED - <br>"+
  				 "<br>"+
  				 " Select this option to store new schedule records as manually scheduled.<br>"+
  				 "Selecting this option will 'lock' in any newly scheduled records as<br>"+
  				 "manually scheduled, so that the JPAMS Automatic Scheduler will NOT<br>"+
  				 "reschedule them when the option to `Reschedule Hand Scheduled Items`<br>"+
  				 "is NOT selected.  The block records will be skipped during the schedule<br>"+
  				 "run.<br>"+
  				 "</body></html>";
  /**
   * Uses manschedtipS and the colour fields, which are all initialized earlier in textual order.
   */
  private PAMSCheckBox manSchedCB = new PAMSCheckBox("SAVE SCHEDULES AS MANUALLY SCHEDULED",
  																			manschedtipS,
  																			true,
  																			yellowColor,
  																			panelbg,
  																			lightBlueColor);

  public scBlockSched() {
    // initial state of the scheduling, statistics and capacity fields
    doubleSchedArea = true;
    clickedStu = false;
    blockRowSet = false;
    trueBlockRowSet = false;
    trueClickedStu = false;
    setmanschedBool = false;
    sturow = 0;
    gotoSpot = 0;
    schedRS = null;
    chosenGrade = EMPTY_STRING;
    stublock = EMPTY_STRING;
    gradesV = new Vector(1,1);
    scBlocks = null;
    thisSched = null;
    firstGlance = true;
    stuVector = null;
    teaVector = null;
    stuAlphaVector = null;
    blockVector = null;
    SidnosVector = null;
    alphaSidnosVector = null;
    AutoGrade = EMPTY_STRING;
    AutoYear = EMPTY_STRING;
    AutoSchool = EMPTY_STRING;
    FullAutoSchool = EMPTY_STRING;
    AutoDistrict = EMPTY_STRING;
    FormerTitle = EMPTY_STRING;
    schedStatsDial = null;
    schedStatsDial2 = null;
    AutoCourseCount = 0;
    AutoTeacherCount = 0;
    AutoSidnoCount = 0;
    AutoStuCount = 0;
    AutoStuAlphaCount = 0;
    StuPerBlock = 0;
    alters = false;
    seqs = false;
    caps = false;
    // Values are assigned here in the constructor, after every field initializer has run. Anything
    // set earlier under the same names is overwritten.
    APoint = 3.5F;
    BPoint = 2.5F;
    CPoint = 1.5F;
    DPoint = 0.5F;
    ACount = 0;
    BCount = 0;
    CCount = 0;
    DCount = 0;
    FCount = 0;
    StuCount = 0;
    headCapVector = null;
    BFstus = new Vector(1,1);
    BFAstus = new Vector(1,1);
    BFBstus = new Vector(1,1);
    BFCstus = new Vector(1,1);
    BFDstus = new Vector(1,1);
    BFFstus = new Vector(1,1);
    BMstus = new Vector(1,1);
    BMAstus = new Vector(1,1);
    BMBstus = new Vector(1,1);
    BMCstus = new Vector(1,1);
    BMDstus = new Vector(1,1);
    BMFstus = new Vector(1,1);
    WFstus = new Vector(1,1);
    WFAstus = new Vector(1,1);
    WFBstus = new Vector(1,1);
    WFCstus = new Vector(1,1);
    WFDstus = new Vector(1,1);
    WFFstus = new Vector(1,1);
    WMstus = new Vector(1,1);
    WMAstus = new Vector(1,1);
    WMBstus = new Vector(1,1);
    WMCstus = new Vector(1,1);
    WMDstus = new Vector(1,1);
    WMFstus = new Vector(1,1);
    OFstus = new Vector(1,1);
    OFAstus = new Vector(1,1);
    OFBstus = new Vector(1,1);
    OFCstus = new Vector(1,1);
    OFDstus = new Vector(1,1);
    OFFstus = new Vector(1,1);
    OMstus = new Vector(1,1);
    OMAstus = new Vector(1,1);
    OMBstus = new Vector(1,1);
    OMCstus = new Vector(1,1);
    OMDstus = new Vector(1,1);
    OMFstus = new Vector(1,1);
    FAstus = new Vector(1,1);
    MAstus = new Vector(1,1);
    Failstus = new Vector(1,1);
    Astus = new Vector(1,1);
    Bstus = new Vector(1,1);
    Cstus = new Vector(1,1);
    Dstus = new Vector(1,1);
    FBstus = new Vector(1,1);
    MBstus = new Vector(1,1);
    FCstus = new Vector(1,1);
    MCstus = new Vector(1,1);
    FDstus = new Vector(1,1);
    MDstus = new Vector(1,1);
    FFstus = new Vector(1,1);
    MFstus = new Vector(1,1);
    Fstus = new Vector(1,1);
    Mstus = new Vector(1,1);
    W0stus = new Vector(1,1);
    B1stus = new Vector(1,1);
    O3stus = new Vector(1,1);
    transcriptValid = false;
    transcriptChecked = true;
    keySet = false;
    globalKey = EMPTY_STRING;
    Spare = EMPTY_STRING;
    stuSaved = EMPTY_STRING;
    stuLSidno = EMPTY_STRING;
    progressDial = null;
    questDialog = null;
    addcorDialog = null;
    printVector = null;
    resourceSet = null;
    progressStream = null;
    maxBFA = 0;
    maxBMA = 0;
    maxWFA = 0;
    maxWMA = 0;
    longestPoint = 0;
    maxOFA = 0;
    maxOMA = 0;
    maxBFB = 0;
    maxBMB = 0;
    maxWFB = 0;
    maxWMB = 0;
    maxOFB = 0;
    maxOMB = 0;
    maxBFC = 0;
    maxBMC = 0;
    maxWFC = 0;
    maxWMC = 0;
    maxOFC = 0;
    maxOMC = 0;
    maxBFD = 0;
    maxBMD = 0;
    maxWFD = 0;
    maxWMD = 0;
    maxOFD = 0;
    maxOMD = 0;
    maxBFF = 0;
    maxBMF = 0;
    maxWFF = 0;
    maxWMF = 0;
    maxOFF = 0;
    maxOMF = 0;
    aCheck = null;
    bCheck = null;
    cCheck = null;
    dCheck = null;
    eCheck = null;
    gradesC2 = null;
    genderC = null;
    spedC = null;
    clubsC = null;
    sportsC = null;
    CapTableScroll = null;
    MainCapScroll = null;
    gradesValid = true;
    gradesChecked = true;
    // The capacity thread object is only created, not started. stopThread starts false, so a later
    // start runs until something sets it.
    capThread = new autoCapThread();
    stopThread = false;
    regular = true;
    curgroup = 0;
    doJ = 0;
    didSched = new Vector(1,1);
    sl1 = new JSlider();
    sl2 = new JSlider();
    progressFrame = new JFrame();
    marker = 0;
    speedometer = 0;
    // The alter and sequence workers are only created here. Nothing starts them in the
    // constructor.
    byAltersT = new byAltering();
    bySeqsT = new bySequence();
    actionBox = null;
    newFind = null;
    Timer = null;
    FoundSpot = 0;
    schoolV = new Vector(1,1);
    districtV = new Vector(1,1);
    yearV = new Vector(1,1);
    noPlace = false;
    tableTotal = 0;
    groupCount = 6;
    totalBlockers = new Vector(1,1);
    spotBlocks = new Vector(1,1);
    updateblock = false;
    // Both message labels are built after all field initializers. Code running during field
    // initialization cannot rely on them.
    messageLabel = new PAMSLabel("RUNTIME MESSAGE AREA",
  																			 "Messages are placed on this label as required. ",
  																			 true,
  																			 false);
    capTable = null;
    CapTitle = EMPTY_STRING;
    printWidths = null;
    messageL2 = new PAMSLabel("RUNTIME AUTO SCHEDULE MESSAGE AREA",
	 																	EMPTY_STRING,
	 																	true,
	 																	false);
    // Stores a reference to this frame so code outside the constructor can refer to the window
    // through a field.
    thisFrame = this;
    // The two connections are opened in separate try blocks, so a failure in the first does not
    // skip the second. On failure the exception is only printed and the field stays null. The
    // frame is still constructed, so later users of dlink must handle a null value.
    try {
      dlink = new PCLDataLink(PAMSFrame.getConnection());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // As with dlink, a failure here leaves mutil null. It does not abort construction.
    try {
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

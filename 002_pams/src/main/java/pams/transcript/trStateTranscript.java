package pams.transcript;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scCourseRecord;
import PamsCoreLib.sped.isSped;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.Printable;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSCheckBox;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.sched.scSetupFileReader;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.sched.scUtility;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.text.DecimalFormat;
import pams.personnel.pePersonnelFunctions;
import PamsCoreLib.grades.grQualityPoint;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Component;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.RepaintManager;
import pams.misc.PAMSComboBox;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import pams.misc.miscButton;
import PamsCoreLib.misc.SetupValue;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.miscHelpBox;
import pams.ui.UIListPicker;
import PamsCoreLib.misc.PCLCheckParam;
import PamsCoreLib.sis.SchoolCalendar;
import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.studentRecord;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FileInputStream;
import java.io.InputStream;
import pams.misc.GetCurrYear;
import PamsCoreLib.stumaster.webStuMaster;
import com.belbetec.PamsDataTypes.Types.vocationalRecord;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.TableSorter;
import pams.misc.showDialog;

@SuppressWarnings({
    "unchecked", "unused"
 })
 public class trStateTranscript
   implements Printable {

   private HashMap stsschoolconvMap = new HashMap();
   private HashMap schoolNameMap = new HashMap();
   private HashMap experienceCreditMap = new HashMap();
   private HashMap siteNameMap = new HashMap();
   private HashMap qualityPointMap = new HashMap();
   private HashMap schedTypeMap = new HashMap();

  private Graphics gr = null;
  private int lMargin = 45;
  private int tMargin = 20;
  // The right margin is 45 + 525 = 570 points. columnOffsets reads this value, so rMargin must
  // stay declared above it.
  private int rMargin = lMargin + 525;
  private int bMargin = 740;
  private int yOffset = 45;
  private static String VERSION = "06.06.17JM";
  private static final boolean DEBUG = false;
  private final boolean _PROFILE = false;

  // Normal font to be used throughout certificate
  private Font font1 = new Font("Courier", Font.BOLD, 8);
   private Font font2 = new Font("Courier", Font.BOLD, 7);
  private Font font3 = new Font("Courier", Font.BOLD, 6);

  int counter = 0;
  String newState = "";
  String newCityState = "";
  boolean comingFromWorkstation = false;
  private String titleL = "CERTIFICATE OF HIGH SCHOOL CREDIT FOR STATE-APPROVED HIGH SCHOOLS";
  // This initializer sees newState as "", giving "STATE OF  DEPARTMENT OF EDUCATION". The
  // constructor overwrites it.
  private String title2L = "STATE OF "+newState+" DEPARTMENT OF EDUCATION";
  private String title3L = newCityState;

  private String gradingL = "Grading Scale";
  private String gpaL = "G.P.A. Scale";
  private String nameL = "NAME OF STUDENT";
  private String ssnL = "SOCIAL SECURITY #";
  private String dateBL = "DATE OF BIRTH";
  private String dateGL = "DATE OF GRADUATION";
  private String schoolL = "NAME OF SCHOOL";
  private String districtL = "PARISH OR SCHOOL SYSTEM";
  private String addressL = "ADDRESS";
  private String telephoneL = "TELEPHONE";
  private String courseL = "Course Code";
  private String subjectL = "Subject Title";
  private String yearL = "Year";
  private String markL = "S1     S2     F  ";
  private String unitL = "Unit";
  private String remarkL = "Grade Source/Remark";
  private boolean doRound = true;
  private boolean standAlone = false;
  //username variables
  private String lname = "";
  private String fname = "";
  private String midname = "";
  private String suffixname = "";

  // sped code vector
  private static Vector spedCodes = new Vector();

  // Value rates for grading scale
  private String grading1 = "A = 94.00 100.00";
  private String grading2 = "B = 87.00  93.99";
  private String grading3 = "C = 77.00  86.99";
  private String grading4 = "D = 70.00  76.99";
  private String grading5 = "F =  0.00  69.99";
  private String gpa1 = "A = 4";
  private String gpa2 = "B = 3";
  private String gpa3 = "C = 2";
  private String gpa4 = "D = 1";
  private String gpa5 = "F = 0";

  private String altGrading1 = "";
  private String altGrading2 = "";
  private String altGrading3 = "";
  private String altGrading4 = "";
  private String altGrading5 = "";
  private String altGpa1 = "";
  private String altGpa2 = "";
  private String altGpa3 = "";
  private String altGpa4 = "";
  private String altGpa5 = "";

  private String name = "Doe, John Richard";
  private String ssn = "405-35-3535";
  private String dateB = "";
  private String grade = "12";
  private String dateG = "";
  private String schoolN = "Imaginary Secondary";
  private String districtN = "Unreal District";
  private String sppcity = "";
  private String spstate = "";
  private String spmzip = "";
  private String address = "2837 No Place Blvd.";
  private String telephone =  "301 ";
  private String telephone1 = "";

  private float alp_li = 0;
  private float alp_lr = 0;

  private float num_li = 0;
  private float num_lr = 0;

  private float alp_rawi = 0;
  private float alp_rawr = 0;

  private float alp_ui = 0;
  private float alp_ur = 0;

  private float num_ui = 0;
  private float num_ur = 0;

  private float alp_poss = 0;
  private float num_poss = 0;

  private String doePath = "";
  private int rank = 0;
  private int totstu= 0;
  public boolean showRank = true;
  public boolean showSource = false;

  private float gpa = 0;
  private float gpaPoss = 0;
  private String tunits = "";

  private String year9 = "1998";

  private String cgpa = "";

  private Date dateB1 ;
  private Master master = null;
  private String district = "";
  private String school = "";
  private String year = "";
  // Example dates: sdf gives 06/05/98, sdf2 gives 06051998 and sdf3 gives Jun 5, 1998.
  private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
  private SimpleDateFormat sdf2 = new SimpleDateFormat("MMddyyyy");
  private SimpleDateFormat sdf3 = new SimpleDateFormat("MMM d, yyyy");
  private String schname = "";
  private String disname = "";
  // This is a run of spaces that serves as a blank placeholder where no date string is available.
  private String dateString ="                                                                  ";
  private String cityString = "";
  private String stateString = "";
  private boolean showF = true;
  private boolean allowPart = true;
  private boolean doReplace = true;
  private boolean showLCode = false;
  private boolean errorSeen = false;
  private boolean showStarCode = false;
  private boolean printSignature = true;
  private boolean showAttemptedGpa = false;
  private boolean showReplaced = false;
  private boolean hideZeroBoolean = false;
  public boolean prtStar = false;
  private String[] isPostAlphaAry = null;
  String gpaType = "";
  boolean showCurrent = true;
  boolean showOnlyFinal = true;
  private Vector mainSIDVec = new Vector();
  private boolean isListBuilt = false;
  private String sidno = "";
  private String gradExams = "NO"; //what type of exit exams this school will print
  private String gradeFrom = "";
  private String gradeTo = "";
  private String gradeClause = ""; //final generated clause to be put into sql string

  // Setup options
  private String[] setupOptions = {"","","","","","","","",""};
  // Student grades &c. repackaged temporary storage
  trTranscriptWorkstation t = null;
  private boolean hasKP = false;
  private boolean printGraphics = true;
  boolean continueDoe = true;
  private boolean shownTelError = false;
  private Vector sidList = new Vector();
  private Vector sidListSel = new Vector();
  // A capacity of 1 and an increment of 1 make these vectors grow one element at a time.
  private Vector mySidList = new Vector(1,1);
  private Vector mySidListSel = new Vector(1,1);

  public static final Color panelbg = new Color( 102, 153, 153 );
  public static final Color yellowColor = new Color( 250, 251, 206 );
  public static final Color brightpanelbg = new Color( 0, 138, 138 );
  public static final Color brightBlueColor = new Color( 104, 255, 255 );
  public static final Color lightpanelbg = new Color( 204, 255, 204 );
  public static final Color lightBlueColor = new Color( 204, 255, 255 );
  public static final Color finalColor = new Color( 195, 180, 150 );
  public static final Color purpleColor = new Color( 254, 82, 212 );
  public static final Color lightGreen = new Color( 139, 229, 184 );
  public static final Color lightGreen2 = new Color( 230, 255, 232 );
  public static final Color ltBlue = new Color(204,255,255);
  public static final Color yellow = new Color(250,251,206);
  public static final Color ltGreen = new Color(204,255,204);
  public static final Color hiltBlue = new Color(0,155,255);
  public static final Color red = new Color (255,0,0);
  static Color defaultColor = new JLabel().getForeground();

  private String Permit = "";

  private secadd thisAdd = null;

  // These boxes read the static defaultColor and lightGreen while each instance is being created,
  // so the static colors must be assigned before the first instance exists.
  private PAMSCheckBox showFBox = new PAMSCheckBox("Show/transmit F's", "", true, defaultColor, lightGreen, Color.black);
  private PAMSCheckBox replaceBox = new PAMSCheckBox("Replace grades","",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox roundBox = new PAMSCheckBox("Round GPA","Select to round GPS at fourth decimal place.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox omitStuLCode = new PAMSCheckBox("Print/transmit students with leave code","Select to print/transmit students with a leave code.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox starCode = new PAMSCheckBox("Print asterisk by accelerated courses","Select to print asterisks by accelerated courses.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox showSignature = new PAMSCheckBox("Print Signature Block","Select to print the Signature Affadivit",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox attemptedGpa = new PAMSCheckBox("Show Attempted GPA","Select to show the attempted gpa",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox omitGradDate = new PAMSCheckBox("Transmit only special grad dates (DOE)","If selected, transmission will only send a graduation date if in student master record.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox omitGradDate2 = new PAMSCheckBox("Send graduation dates (DOE)","If not selected, NO graduation dates will be sent at all.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox includeCOA = new PAMSCheckBox("Print/transmit students with COA code","If not selected, no COA students will be printed, or transmitted.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox includeOP3 = new PAMSCheckBox("Print/transmit students with Option 3 code","If not selected, no Option 3 students will be printed, or transmitted.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox stateSignature = new PAMSCheckBox("State","Will print State Assistant Superintendent Signature Line.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox districtSignature = new PAMSCheckBox("District","If selected, will print District Superintendent Signature Line.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox includeRetained = new PAMSCheckBox("Print/transmit students with Retained SBLC code","If not selected, no retained students will be printed, or transmitted.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox schoolCourse = new PAMSCheckBox("Search course catalog by school (Central Office)","Select this so that Course Master records are retrieved by individual school.",true,Color.red,lightGreen,Color.red);
  private PAMSCheckBox noFinalZero = new PAMSCheckBox("Print/transmit courses with no final grade ","If not selected, a course with no final recorded will not be printed/transmitted.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox hideZero = new PAMSCheckBox("Hide course with zero credit earned.","Any course earning no credit will not be sent.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox includeSped = new PAMSCheckBox("Print/transmit Leap/Iowa tested sped students","If not selected, no SPED students will be printed, or transmitted.  Central Office only.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox include100Sped = new PAMSCheckBox("Print/transmit 100% sped students","If not selected, no SPED students will be printed, or transmitted.  Central Office only.",true,defaultColor,lightGreen,Color.black);
  // When only one semester is posted, a one-credit course is credited 0.5, even if a final is
  // posted.
  private PAMSCheckBox halfBox = new PAMSCheckBox("0.5 credit to 1 credit course if only one sem posted.","0.5 credit to 1 credit course if only one sem posted, even if fin posted.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox useState = new PAMSCheckBox("Print/Transmit State Course Descriptions","If selected State Course Descriptions will be used in place of local ones.",true,defaultColor,lightGreen,Color.black);

  private PAMSCheckBox tranLocal = new PAMSCheckBox("Send Local Descriptions for electives(DOE)","If selected local course descriptions will be sent for all electives.",true,defaultColor,lightGreen,Color.black);

  private JTextField includeSpecialCodeTF = new JTextField();
  private JTextField excludeSpecialCodeTF = new JTextField();
  private JTextField groupTF = new JTextField();

  private JPanel stsPanel = new JPanel();
  // The three file types are numbered 1 to 3 in their labels.
  private PAMSCheckBox partialCheckBox = new PAMSCheckBox("Partial (1)","Creates a partial file.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox entireCheckBox = new PAMSCheckBox("Entire (2)","Creates a file consisting of all records.",true,defaultColor,lightGreen,Color.black);
  private PAMSCheckBox deleteCheckBox = new PAMSCheckBox("Delete/Replace File (3)","Deletes current records and replaces with newly sent.",true,defaultColor,lightGreen,Color.black);
  private ButtonGroup boxGroup = new ButtonGroup();
  private ButtonGroup formatGroup = new ButtonGroup();
  private double cueTotal = 0.0;
  SetupDialog dlg = null;
  private String[] schedTypes = {"6","6","6","6","6","6","6","6","6","6","6","6"};
    private Vector errorHead = new Vector();
    private Vector studentHead = new Vector();
    boolean omitGrad = false;
    boolean omitGrad2  = false;
    boolean includeCOAboolean = true;
    boolean includeOP3boolean = true;
    boolean stateSignatureboolean = false;
    boolean districtSignatureboolean = true;
    boolean includeRetainedboolean = true;
    boolean schoolCourseboolean = false;
    boolean noFinalBoolean = true;
    boolean includeSpedboolean = false;
    boolean include100Spedboolean = false;
    boolean halfBoxboolean = true;
    boolean useStateboolean = false;
    boolean tranLocalElec = false;
    private String schedType;
  int courseCounter = 1;
  String oldCourse = "";
  // Column x positions run left to right, and the last one is the right margin of 570.
  int[] columnOffsets = {70,120,280,310,380,425,rMargin};
  boolean[] print2 = {false,false,false,false,false,false,false,false,false,false};
  static int cutOff = 640;
  public static int MAX_ERROR_COUNT = 100;
  private int errorCount = 0;
  private int studentCount = 0;
  private StringBuffer errorSB = new StringBuffer();
  private Vector sidnoUsed = new Vector();
    private isSped isSped ;
    private isInCodeStore inSpec ;
    private isInCodeStore inSpedCodes;
  private boolean is100Sped = false;
  private Hashtable errorDataHash = new Hashtable();
  private Hashtable studentDataHash = new Hashtable();
  private Vector errorData;
  private Vector studentData;
  private trExitExam myExitExam;
  private manualReader boxLoader = new manualReader();
  // boxLoader is declared above these fields, so it already exists when their initializers run.
  private Vector repeatV = boxLoader.getVector("repeatable_courses");
  private Vector electiveV = boxLoader.getVector("course_electives");
private Vector assessmentprogramV = boxLoader.getVector("assessmentprogram");
private String gradELAFlag = blank(1);
private String gradMATHFlag	= blank(1);
private String gradSCIFlag = blank(1);
private String gradSOCFlag = blank(1);

    // Red Window Mechanism
  private JDialog redBoxD;
  private JLabel lblGather;
  private JProgressBar swsPbar;
  // Setup variables for red Window
  private Properties setupProperties = new Properties();
  private String workstationShownumeric = "";
  private String workstationTrantype = "";
  private String workstationExitexams = "";
  private String workstationErrorbox = "";
  private String workstationCurrentsched = "";
  private String workstationSemdetail = "";
  private String workstationAttndbox = "";
  private String workstationDiscbox = "";
  private String workstationPrintatnd = "";
  private String workstationPrintatnddetail = "";
  private String workstationPrintdiscdetail = "";


  private DataLink dlink;


   private JDialog redWindow;
   private scCourseRecord courseWrapper;
   private miscPreferences myPreferences;

    // These course codes are built in as a fixed list of six-digit strings.
    private Vector repeatable = new Vector(Arrays.asList(new String[]{ "030302",
                                                                       "030303",
                                                                       "030304",
                                                                       "030312",
                                                                       "030313",
                                                                       "030322",
                                                                       "030360",
                                                                       "030360",
                                                                       "030363",
                                                                       "030611",
                                                                       "030711",
                                                                       "030721"}));


  // Field initializers run before this body, so title2L and title3L were first built while
  // newState and newCityState were still empty. They are rebuilt here once the state and capitol
  // lookups have run. Any other field derived from those two values needs the same treatment.
  public trStateTranscript(Master master) {
        try{


    this.master = master;
        dlink = new  DataLink(this.master);
        newState = state_search();
        newCityState = capitol_search();

        title2L = "STATE OF "+newState+" DEPARTMENT OF EDUCATION";
        title3L = newCityState;
    
        // When the security check fails, nothing below runs. The object keeps its field defaults,
        // and t, myPreferences and the table headers stay unset.
        if (!checkSecurity())    {

        } else {
          boolean showRed = deleteStateSetup();
          includeSped.setSelected(true);
          include100Sped.setSelected(false);
          standAlone = true;
          include100Sped.setToolTipText("<html><em><b>Print/transmit 100% sped students</em></b><P><FONT SIZE ='+2'>I</FONT>ncludes <b>Full Time</b> Special Education Students.<LI TYPE=disc> Students Having a Code Of <b>'SE'</b>.<LI TYPE=disc> Students Listed As <b>'Alternate Assessment'</b>.<LI TYPE=disc> Giftet & Talented Students Are Always Included In Print/Transmit.</html>");
          includeSped.setToolTipText("<html><em><b>Print/transmit Leap/Iowa tested sped students</em></b><P><FONT SIZE ='+2'>I</FONT>ncludes <b>Diploma Bound</b> Special Education Students.<LI TYPE=disc> Students <u>Not</u> Having A Code Of <b>'SE'</b>.<LI TYPE=disc> Students Listed As <b>'Leap/Iowa Tested'</B>.<LI TYPE=disc> Gifted & Talented Students Are Always Included In Print/Transmit.</html>");
          getSchool gs = new getSchool();
          // School number "700" turns on the per-school course catalog search. schoolCourseboolean
          // is read from the box afterwards, so whichever branch ran decides the value handed on
          // to t.
          if (gs.getSchoolNum().equals("700")){
            schoolCourse.setSelected(true);
          } else {
            schoolCourse.setSelected(false);
          }
          schoolCourseboolean = schoolCourse.isSelected();
          setupOptions[0] = "SHOW";
          // loadSetup and checkTable run before t is built because district, school, year and
          // setupOptions are passed to its constructor by value at that point. Changing them later
          // does not reach t unless its own fields are set again.
          loadSetup();
          checkTable();
          allowPart = allowPartial("12");
        t = new trTranscriptWorkstation(master,district,school,year,setupOptions,true,allowPart,doReplace);

        // These flags are copied onto t after construction. The order matters: a flag set before
        // the constructor call would not be seen here.
        t.schoolCourse = schoolCourseboolean;
        t.noFinalDisplayZero = noFinalZero.isSelected();
        t.showCurrent = showCurrent;
        t.showCurrent2 = false;
        // The graduation date comes from t, so it is only meaningful once t exists.
        dateG = t.gradDate;
          secadd thisSecurity = new secadd(master,"Transcripts", "Transcript Workstation");
          // String.valueOf on a null field yields the text "null". That text is mapped back to an
          // empty string so the preference lookup gets "" and not the word null.
          String securityDistrict = String.valueOf(thisSecurity.schoolDistrictS).trim();
          if(securityDistrict.equals("null")) securityDistrict = "";
          String securitySchool = String.valueOf(thisSecurity.schoolNumberS).trim();
          if(securitySchool.equals("null")) securitySchool = "";
          String securityLogin = String.valueOf(thisSecurity.login).trim();
          if(securityLogin.equals("null")) securityLogin = "";

          myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"trstatedoe",Master.getConnection());

          // The DOE path preference is tried first. A missing value becomes "" and never null.
          try {
               doePath = myPreferences.getPreference("Path");
                doePath = doePath != null ? doePath : "";
          } catch (Exception prefError){
                // fall back to the setup file and store the path as a preference
                try {
                    // If reading the preference throws, the path is read from trstatedoe.txt and
                    // written back as a preference, so later runs can find it there. If this
                    // fallback also fails, doePath keeps whatever it held before, which is "" from
                    // its initializer.
                    scSetupFileReader s = new scSetupFileReader("trstatedoe.txt");
                    s.addAttribute("doePath");
                    doePath = s.getAttributeValue("doePath");
                    doePath = doePath != null ? doePath : "";
                    myPreferences.setPreference("Path",doePath);
                } catch (Exception e) {
                }
          }
          // The header order sets the column order of the error and student tables, and the data
          // rows have to follow the same order. The headers are filled before init and
          // addColumnsToTable run.
          errorHead.addElement("Number");
          errorHead.addElement("Name");
          errorHead.addElement("Sidno");
          errorHead.addElement("Error");
          errorHead.addElement("Data");
          studentHead.addElement("Number");
          studentHead.addElement("Name");
          studentHead.addElement("Sidno");
          studentHead.addElement("Grad Date");
          studentHead.addElement("AE");
          studentHead.addElement("CE");
          init(showRed);
          create_red_box();
          loadSchedTypeMap();
          // A school with no entry in schedTypeMap falls back to schedule type "6", the same value
          // used in every slot of schedTypes.
          schedType = (String)schedTypeMap.get(school);
          if (schedType == null){ schedType = "6"; }
          addColumnsToTable();
       }//end {else}

        }//end (try)
        catch (ArithmeticException e) {
                        System.out.println(e.toString());
        }
        catch (Exception e) {
                        e.printStackTrace();
        }
      }

    // This constructor runs no security check, loadSetup or checkTable. district, school and year
    // are therefore still "" when t is built, and schoolCourseboolean keeps its field default of
    // false.
    public trStateTranscript(Master master, boolean showSetup) {

        try{


    this.master = master;
        dlink = new  DataLink(this.master);
          newState = state_search();
          newCityState = capitol_search();

        title2L = "STATE OF "+newState+" DEPARTMENT OF EDUCATION";
        title3L = newCityState;

          setupOptions[0] = "SHOW";
          allowPart = allowPartial("12");
          t = new trTranscriptWorkstation(master,district,school,year,setupOptions,true,allowPart,doReplace);

          t.schoolCourse = schoolCourseboolean;
          t.showCurrent = showCurrent;
          t.noFinalDisplayZero = noFinalZero.isSelected();
          dateG = t.gradDate;

          // The setup dialog is built and hidden, and its properties are saved without the user
          // ever seeing it.
          dlg = new SetupDialog(master,this);
          dlg.hide();
          dlg.save_setup_properties();
          loadSchedTypeMap();
          schedType = (String)schedTypeMap.get(school);
          if (schedType == null){ schedType = "6"; }
       }//end {main}
       catch (ArithmeticException e) {
                        System.out.println(e.toString());
       }
       catch (Exception e) {
                        // The stack trace is written into sw and also printed to standard error.
                        // The text in sw is not kept after this block.
                        StringWriter sw = new StringWriter();
                        PrintWriter p = new PrintWriter(sw);
                        e.printStackTrace(p);
                        e.printStackTrace();
       }
  }

/**
 *  Constructor
 */
    public trStateTranscript( Master master, String district,
                             String school, String year,
                             String [] setupOptions, boolean showF, boolean allowPart,
                             boolean doReplace) {

        this.master = master;
        dlink = new DataLink(this.master);
    	// State and capital lookups run before checkSecurity, so the title strings are built even
    	// when access is later denied and the constructor returns early.
    	newState = state_search();
		newCityState = capitol_search();

		// The field initializers for title2L and title3L ran while newState and newCityState were
		// still empty, so both titles must be rebuilt here after the lookups.
		title2L = "STATE OF " + newState + " DEPARTMENT OF EDUCATION";
		title3L = newCityState;
        // On denial the constructor returns before t, dlg and schedType are set, leaving them
        // null; callers must not use this object afterward.
        if ( !checkSecurity() )
            return;

        // These assignments overwrite the year, school and district that checkSecurity just
        // derived, so the constructor arguments win for everything that follows.
        this.district  = district;
        this.year      = year;
        this.school    = school;

        gr             = gr;
        this.setupOptions = setupOptions;
        this.showF     = showF;
        this.allowPart = allowPart;
        this.doReplace = doReplace;

        // showF is not passed through here; the workstation is always built with true in that
        // position.
        t = new trTranscriptWorkstation( master, district, school, year, setupOptions,
                                              true, allowPart, doReplace);
        t.schoolCourse = schoolCourseboolean;
        t.showCurrent = showCurrent;
        t.noFinalDisplayZero = noFinalZero.isSelected();
        dlg = new SetupDialog(master, this);

		loadSchedTypeMap();

		// The map is keyed by trimmed school number; when the school has no matching switches row,
		// schedType falls back to "6".
		schedType = (String) (schedTypeMap.get(school));
		if (schedType == null){
			schedType = "6";
		}
    }

    private void create_red_box() {
        redWindow = new JDialog(dlg, "Print State Approved Transcripts", false);
        redWindow.getContentPane().setBackground(PamsColors.red);
        redWindow.setSize(400,300);
        redWindow.setLocation(300,150);

        JPanel redButton = new JPanel();
        redButton.setLayout(new FlowLayout());
        redButton.setBackground(PamsColors.red);

        redButton.setBorder(BorderFactory.createEtchedBorder() );

        final JLabel   redLabel = new JLabel();

        redLabel.setText("<HTML><FONT COLOR ='#000000' SIZE = '4'><B><P>THIS SYSTEM IS DESIGNED TO SUBMIT "
	+ "STUDENT TRANSCRIPT DATA TO DOE AND "
	+ "TO PRINT A STATE FORMAT.  SOME DISTRICTS USE THIS FORMAT TO SATISFY "
	+ "OUT OF STATE REQUESTS FOR STUDENT DATA.  THE SETUP CRITERIA IS STORED "
	+ "ON THE WORK STATION EXECUTING THE PROGRAM FROM THE GRADES COMMAND CENTER "
	+ "PRINT STATE APPROVED TRANSCRIPTS OPTION ONLY.  THE SETUP IS VERY "
	+ "DETAILED AND THE USER SHOULD BE VERY AWARE OF DISTRICT POLICY AS SPELLED "
	+ "OUT IN THE DISTRICT PUPIL PROGRESSION PLAN.</B></FONT></HTML>");

        JButton cmdRedOk = new JButton("OK");
        cmdRedOk.setBackground(PamsColors.red);
        cmdRedOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                redWindow.dispose();
            }
        });

        redButton.add(cmdRedOk);

        redWindow.getContentPane().add(redLabel,"North");
        redWindow.getContentPane().add(redButton,"South");

        redWindow.setVisible(true);
    }

	/**
	 * Builds school number to schedule type from switches rows of record type 03 for the current
	 * year whose grade-through value is 12.
	 */
	private void loadSchedTypeMap(){
		schedTypeMap = new HashMap();
	        String schedType = "6";
		String sch = "";
        	String sql = "select swgpschedtype, swschool from switches where swdistrict ='" +
                 district + "'";
        	sql += " and swrectype ='03' and swyear ='" + year +"'";

		// The two-digit format mask turns a value such as "12" into the number 12 before the
		// comparison.
		sql += " and to_number(swgpgdthru,'00') ='12'";

        	// School "700" gets rows for every school in the district; any other school gets only
        	// its own row.
        	if (!school.equals("700"))
            		sql +=  " and swschool ='" + school + "'";

                try {
                        ResultSet rs = dlink.executeQuery(sql,false);
                        // first() is used as an emptiness test; beforeFirst() then rewinds so the
                        // while loop sees the first row too.
                        if ( rs.first() ) {
                                rs.beforeFirst();
                                while ( rs.next() ) {
					try{
                                    		// String.valueOf turns a null column into the text
                                    		// "null", which is why the next test compares against
                                    		// "null" rather than null.
                                    		schedType = String.valueOf(rs.getString("swgpschedtype")).trim();
						if (schedType.equals("null")){
							schedType = "6";
						}
						else{
							schedType = schedType.trim(); 
						}
						// A null school number is stored under the empty-string key.
						sch = rs.getString("swschool");
						if (sch == null){
							sch = "";
						}
						else {
							sch = sch.trim();
						}
						schedTypeMap.put(sch, schedType);
					}
					catch (NullPointerException e){
						schedTypeMap.put(sch, schedType);
					}
                                }
                        }

                        // On SQLException, rs.close() is skipped and the map is left empty or
                        // partly filled.
                        rs.close();
                }
                catch ( SQLException sqle ) {
                        System.out.println("Error encountered at loadSchedTypeMap");
                        sqle.printStackTrace();
                }
	}

    /**
     * Returns false only when the secadd permission is "NA"; in every other case it returns true
     * with district forced to "900" and Permit forced to "RW".
     */
    private boolean checkSecurity()
    {

        getSchool gs = new getSchool();
		try{
		// A NullPointerException here leaves the earlier year, school and district values in
		// place, shows the config error, and continues the checks.
		year = scUtility.getCurrYear();

		school = gs.getSchoolNum();
		district = gs.getDistNum();
		}
		catch (NullPointerException e){
		   error("CONFIG ERROR: Please call central office and have them ensure that\n sysfile and sponsor file are correctly configured for your school");
		}

        // When the flag is "Y", the school and district come from the secadd lookup; otherwise the
        // school is forced to "700".
        if ( master.pk.equalsIgnoreCase("Y") ) {
            hasKP = true;

            String dash = "";
            // The dashboard name selects which security area secadd checks, "Transcripts" or
            // "Grades".
            if ( master.DashType.equalsIgnoreCase("pams.dash.transcripts" ) )
                dash = "Transcripts";
            else
                dash = "Grades";

            thisAdd = new secadd(master, dash, "Transcript Workstation");
            Permit = thisAdd.passType;
	    school = thisAdd.schoolNumberS;
	    district = thisAdd.schoolDistrictS;

	    if (Permit.equals("NA"))
	    {
			JDialog messWindow=new JDialog();

			Container tempCon = messWindow.getContentPane();

			tempCon.setLayout(new GridLayout(1,1));

			tempCon.setBackground(Color.lightGray);

			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, "
                            + "Please Contact Administrator.",
    			"", true, false);

			tempCon.add(WarningMessage);


			messWindow.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent we)
						{
							// the setup dialog is not yet created when access is denied
							if (dlg != null)
								dlg.dispose();
						}
					});

			messWindow.setBounds(150, 250, 500, 50);

			// The window is non-modal, so false is returned at once without waiting for it to
			// close.
			messWindow.show();

			return false;
	    }
        }
        else {
	    school = "700";
        }

        // This runs after both branches, so any district set above, including the secadd district,
        // is replaced with "900".
        district = "900";
        Permit = "RW";

        return true;
    }

    /**
     * Reads only line 18 of the setup file, skipping the first 17, into setupOptions[1]. A missing
     * file leaves the options unchanged.
     */
    public void loadSetup()
    {

        FileReader fr = null;
        BufferedReader br = null;

        try {
            fr = new FileReader("txt/trTranscriptWorkstationSetup.txt");
        }
        catch (FileNotFoundException e) {
            return;
        }

        br = new BufferedReader(fr);

        try {
            // If the file has fewer than 18 lines, readLine returns null and setupOptions[1]
            // becomes null.
            for (int i=0; i<17; i++) {
                br.readLine();
            }

            // The readers are not closed on any path.
            setupOptions[1] = br.readLine();
        }
        catch (IOException e) {
            System.out.println("IO Exception");
        }
    }

    /**
     * createDoc is ignored; this does the same as init().
     */
    public void init(boolean createDoc) {
        dlg = new SetupDialog(master, this);
        dlg.show();
    }

    public void init() {
		dlg = new SetupDialog(master, this);
        dlg.show();
    }

    String block = "ENGLISH";

    /**
     * Each block takes the y position where the previous one ended and returns its own end, so the
     * order of these calls sets their vertical order on the page.
     */
    public void createAll(Graphics g, String sidno) {

        int y = createHeader(g, yOffset);
        y = createEnglishBlock(g, y);
        y = createComputerBlock(g, y);
        y = createMathBlock(g, y);
        y = createSocialStudiesBlock(g, y);
        y = createScienceBlock(g, y);
        y = createHealthBlock(g, y);
        y = createLangBlock(g, y);
        y = createVocElecBlock(g, y);
        y = createOthElecBlock(g, y);
        createSummaryBlock(g, y);

    }

    /**
     * Blank grades count as failing. Grades starting with F or I, in either case, are failing, and
     * any other first character passes. A null grade would throw NullPointerException, which this
     * catch does not handle.
     */
    protected boolean isPassingGrade(String grade) {

        char c = ' ';
        try {
            c = grade.charAt(0);

            switch (c) {
                case 'F':
                case 'I':
                case 'f':
                case 'i':
                    return false;

                default:
                    return true;
            }
        }
        catch (StringIndexOutOfBoundsException e) {
            return false;
        }
    }

	/**
	 * public int createHeader(Graphics g, int yOffset)
	 * This method creates the header portion of the report card and returns
	 * the yOffset value after printing
	 */

    public int createHeader(Graphics g, int yOffset) {

        g.setFont(font1);
        // Create Report Borders
        if (printGraphics)
            g.drawRect(lMargin,yOffset,525,159);

        if (printGraphics) {
            //horizontal lines
            g.drawLine(lMargin, yOffset + 20, rMargin, yOffset + 20);

            g.drawLine(lMargin, yOffset + 40, lMargin + 120, yOffset + 40);
            g.drawLine(rMargin, yOffset + 40, rMargin - 120, yOffset + 40);
            g.drawLine(lMargin, yOffset + 65, rMargin, yOffset + 65);

            g.drawLine(lMargin, yOffset + 81, rMargin, yOffset + 81);

            g.drawLine(lMargin, yOffset + 110, rMargin, yOffset + 110);
            g.drawLine(lMargin, yOffset + 126, rMargin, yOffset + 126);
            g.drawLine(lMargin, yOffset + 145, rMargin, yOffset + 145);
            //vertical lines

            g.drawLine(lMargin + 120, yOffset + 20, lMargin + 120, yOffset + 65);
            g.drawLine(rMargin - 120, yOffset + 20, rMargin - 120, yOffset + 65);

            g.drawLine(rMargin - 80, yOffset + 65, rMargin - 80, yOffset + 145);
            // The page midline is (45 + 570) / 2 = 307, using integer division. The SSN column
            // runs from 307 to 397.
            g.drawLine( (rMargin + lMargin) / 2, yOffset + 65,  (rMargin + lMargin) / 2, yOffset + 145);

            g.drawLine(90 + (rMargin + lMargin) / 2, yOffset + 65, 90 + (rMargin + lMargin) / 2, yOffset + 110);

            g.drawLine(lMargin + 135, yOffset + 110, lMargin + 135, yOffset + 145);



            //Course Table vertical lines
            for (int i = 0; i < 7; i++) {
               g.drawLine(lMargin + columnOffsets[i], yOffset + 145, lMargin + columnOffsets[i], yOffset + 175);
            }
        }

        //Print Title text
        int length = titleL.length();
        // getCenterX is given the text length and a per-character width, 5 for font1 and 4 for
        // font2, to center text between the two x bounds.
        int xpos = getCenterX(length, lMargin , rMargin , 5);
        g.drawString(titleL, xpos + 12, yOffset + 15);

        length = title2L.length();
        xpos = getCenterX(length, lMargin , rMargin , 5);
        g.drawString(title2L, xpos, yOffset + 35);

        length = title3L.length();
        xpos = getCenterX(length, lMargin , rMargin , 5);
        g.drawString(title3L, xpos , yOffset + 50);

        //Print Grading Info
        g.setFont(font2);

        length = gradingL.length();
        xpos = getCenterX(length, lMargin, lMargin + 120, 4);
        g.drawString(gradingL, xpos, yOffset + 35);

        length = gpaL.length();
        xpos = getCenterX(length, rMargin - 120, rMargin, 4);
        g.drawString(gpaL, xpos, yOffset + 35);

        //Print Student Info
        length = nameL.length();
        xpos = getCenterX(length, lMargin, (lMargin + rMargin) / 2, 4);
        g.drawString(nameL, xpos, yOffset + 77);

        length = ssnL.length();
        xpos = getCenterX(length, (lMargin + rMargin) / 2, 90 + (rMargin + lMargin) / 2, 4);
        g.drawString(ssnL, xpos, yOffset + 77);

        length = dateBL.length();
        xpos = getCenterX(length, 90 + (lMargin + rMargin) / 2, rMargin - 80, 4);
        g.drawString(dateBL, xpos, yOffset + 77);

        length = dateGL.length();
        xpos = getCenterX(length, rMargin - 80, rMargin, 4);
        g.drawString(dateGL, xpos, yOffset + 77);

        //Print School Info
        length = schoolL.length();
        xpos = getCenterX(length, lMargin, lMargin + 135, 4);
        g.drawString(schoolL, xpos, yOffset + 120);

        length = districtL.length();
        xpos = getCenterX(length, lMargin + 135, (rMargin + lMargin) / 2, 4);
        g.drawString(districtL, xpos, yOffset + 120);

        length = addressL.length();
        xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
        g.drawString(addressL, xpos, yOffset + 120);

        length = telephoneL.length();
        xpos = getCenterX(length, rMargin - 80, rMargin, 4);
        g.drawString(telephoneL, xpos, yOffset + 120);

        //Print Course Table Headers
        length = courseL.length();
        // Without graphics, each header is left-aligned 3 pixels inside its column instead of
        // centered.
        if (printGraphics)
        	xpos = getCenterX(length, lMargin + columnOffsets[0], lMargin + columnOffsets[1], 4);
        else
        	xpos = lMargin + columnOffsets[0] + 3;
        g.drawString(courseL, xpos, yOffset + 153);

        length = subjectL.length();
        if (printGraphics)
            xpos = getCenterX(length, lMargin + columnOffsets[1], lMargin + columnOffsets[2], 4);
        else
        	xpos = lMargin + columnOffsets[1] + 3;
        g.drawString(subjectL, xpos, yOffset + 153);

        length = yearL.length();
        if (printGraphics)
            xpos = getCenterX(length, lMargin + columnOffsets[2], lMargin + columnOffsets[3], 4);
        else
        	xpos = lMargin + columnOffsets[2] + 3;
        g.drawString(yearL, xpos, yOffset + 153);

    // This replaces the markL field, so the heading follows the current value of showOnlyFinal
    // each time the header is printed.
    if ( showOnlyFinal )
        markL = "      Mark       ";
    else
        markL = "S1     S2     F  ";
        length = markL.length();
       if (printGraphics)
            xpos = getCenterX(length, lMargin + columnOffsets[3], lMargin + columnOffsets[4], 4);
       else
        	xpos = lMargin + columnOffsets[3] + 3;
        g.drawString(markL, xpos, yOffset + 153);

        length = unitL.length();
        if (printGraphics)
            xpos = getCenterX(length, lMargin + columnOffsets[4], lMargin + columnOffsets[5], 4);
        else
       		 xpos = lMargin + columnOffsets[4] + 3;

        g.drawString(unitL, xpos, yOffset + 153);

        length = remarkL.length();
        if (printGraphics)
            xpos = getCenterX(length, lMargin + columnOffsets[5], rMargin , 4);
        else
        	xpos = lMargin + columnOffsets[5] + 3;
        g.drawString(remarkL, xpos, yOffset + 153);

	// These calls must come before the text below is drawn, because it reads the grading, gpa,
	// student and school fields that they set.
	setGPA();
	setHeader(sidno);

	// honors scale text, built but not printed
	new StringBuilder().append("HON GRADING SCALE: ").append(altGrading1).append("   ").append(altGrading2)
                .append("   ").append(altGrading3).append("   ").append(altGrading4).append("\n")
                .append("HON GPA SCALE:     ").append(altGpa1).append("   ").append(altGpa2).append("   ")
                .append(altGpa3).append("   ").append(altGpa4).append("\n").toString();

//  put scale information in the open colomns
      //Print Grading Info
        length = grading1.length();
        // Only four rows fit between yOffset + 40 and yOffset + 65, so grading5 and gpa5 are
        // measured but never drawn.
        xpos = lMargin+ 3 ;
        g.drawString(grading1, xpos, yOffset + 48);
        length = grading2.length();
        g.drawString(grading2, xpos, yOffset + 53);
        length = grading3.length();
        g.drawString(grading3, xpos, yOffset + 58);
        length = grading4.length();
        g.drawString(grading4, xpos, yOffset + 63);
        length = grading5.length();

        length = gpa1.length();
        xpos = rMargin - 117 ;
        g.drawString(gpa1, xpos, yOffset + 48);
        length = gpa2.length();
        g.drawString(gpa2, xpos, yOffset + 53);
        length = gpa3.length();
        g.drawString(gpa3, xpos, yOffset + 58);
        length = gpa4.length();
        g.drawString(gpa4, xpos, yOffset + 63);
        length = gpa5.length();

	//Print Student Info
         length = name.length();
        xpos = getCenterX(length, lMargin, (lMargin + rMargin) / 2, 4);
        g.drawString(name, xpos, yOffset + 97);

        length = ssn.length();
        xpos = getCenterX(length, (lMargin + rMargin) / 2, 90 + (rMargin + lMargin) / 2, 4);
        g.drawString(ssn, xpos, yOffset + 97);

        length = dateB.length();
        xpos = getCenterX(length, 90 + (lMargin + rMargin) / 2, rMargin - 80, 4);
        g.drawString(dateB, xpos, yOffset + 97);

	// The graduation date is looked up again each time the header is printed.
	dateG = find_grad_date();

	length = dateG.length();
        xpos = getCenterX(length, rMargin - 80, rMargin, 4);
        g.drawString(dateG, xpos, yOffset + 97);

	// print school info

        length = schname.length();
        xpos = getCenterX(length, lMargin, lMargin + 135, 4);
        g.drawString(schname, xpos, yOffset + 137);

        length = disname.length();
        xpos = getCenterX(length, lMargin + 135, (rMargin + lMargin) / 2, 4);
        g.drawString(disname, xpos, yOffset + 137);

        length = address.length();
        xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
        // The street line sits at yOffset + 136 and the city, state and zip line at yOffset + 142,
        // so both fit inside the row that ends at yOffset + 145.
        g.drawString(address, xpos, yOffset + 136);

	String address1 = sppcity + ", " + spstate + " " + spmzip;

        length = address1.length();
        xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
        g.drawString(address1, xpos, yOffset + 142);

        // The phone number is printed as the two parts joined together, and the centering uses
        // their combined length.
        length = telephone.length() + telephone1.length();
        xpos = getCenterX(length, rMargin - 80, rMargin, 4);
        g.drawString(telephone + telephone1, xpos, yOffset + 137);

        return (yOffset + 159);
    }

    	String errorMsg = "";

    public int createBlock(Graphics g, int yOffset, String groupName, String groupNum) {
        int n = 0;
        int rowHeight = 12;
        try {
            int size = t.orderedDisplayVector.size();
            g.setFont(font2);
            cueTotal = 0;
            for (int i = 0; i < size; i++) {
                // Records are changed in place in t.orderedDisplayVector, so every rewrite below
                // (cleared flags, blanked marks, grades mapped to F or P) carries over into later
                // calls for other groups and later printings.
                Object[] rec = (Object[]) t.orderedDisplayVector.elementAt(i);

                // When both showF and showReplaced are set, the three flags are reset to "false"
                // before they are read. The marks they would blank are kept, and the reset is
                // written back into the shared record.
                if (showF && showReplaced) {
                    if (rec[6].toString().equals("true")) {
                        rec[6] = "false";
                    }

                    if (rec[10].toString().equals("true")) {
                        rec[10] = "false";
                    }

                    if (rec[14].toString().equals("true")) {
                        rec[14] = "false";
                    }
                }

                // Each "true" flag blanks its mark slot: rec[6] clears rec[4], rec[10] clears
                // rec[8], and rec[14] clears rec[12].
                if (rec[6].toString().equals("true")) {
                    rec[4] = "";
                }

                if (rec[10].toString().equals("true")) {
                    rec[8] = "";
                }

                if (rec[14].toString().equals("true")) {
                    rec[12] = "";
                }

                // The row is dropped for the listed combinations in which each of the three mark
                // slots is either flagged or empty. Blanking happens first, so a flagged slot also
                // reads as "".
                if (rec[6].toString().equals("true") && rec[10].toString().equals("true")
                        && rec[14].toString().equals("true")) {
                    continue;
                }
                if (rec[6].toString().equals("true") && rec[8].toString().equals("") && rec[14].toString().equals("true")) {
                    continue;
                }
                if (rec[4].toString().equals("") && rec[10].toString().equals("true") && rec[14].toString().equals("true")) {
                    continue;
                }
                if (rec[4].toString().equals("") && rec[10].toString().equals("true") && rec[12].toString().equals("")) {
                    continue;
                }
                if (rec[6].toString().equals("true") && rec[8].toString().equals("") && rec[12].toString().equals("")) {
                    continue;
                }
                if (rec[6].toString().equals("true") && rec[10].toString().equals("true") && rec[12].toString().equals("")) {
                    continue;
                }
                if (rec[4].toString().equals("") && rec[8].toString().equals("") && rec[14].toString().equals("true")) {
                    continue;
                }

                String group = rec[1].toString();

                // a "*" in rec[17] marks an honors course
                String hon = "";
                hon = (rec[17].equals("*") ? " - H" : "");

                // Grade mapping: "I", or any mark containing "#", "*" or "@", becomes "F". Then a
                // mark containing "S" or "N" becomes "P", and one containing "U" becomes "F". Each
                // check sees the results of the earlier ones. Neither "F" nor "P" contains a later
                // test letter, so the first match decides.
                if (rec[4].toString().equalsIgnoreCase("I")) {
                    rec[4] = "F";
                }

                if (rec[8].toString().equalsIgnoreCase("I")) {
                    rec[8] = "F";
                }

                if (rec[12].toString().equalsIgnoreCase("I")) {
                    rec[12] = "F";
                }

                if (rec[4].toString().indexOf("#") > -1) {
                    rec[4] = "F";
                }

                if (rec[8].toString().indexOf("#") > -1) {
                    rec[8] = "F";
                }

                if (rec[12].toString().indexOf("#") > -1) {
                    rec[12] = "F";
                }

                if (rec[4].toString().indexOf("*") > -1) {
                    rec[4] = "F";
                }

                if (rec[8].toString().indexOf("*") > -1) {
                    rec[8] = "F";
                }

                if (rec[12].toString().indexOf("*") > -1) {
                    rec[12] = "F";
                }

                if (rec[4].toString().indexOf("@") > -1) {
                    rec[4] = "F";
                }

                if (rec[8].toString().indexOf("@") > -1) {
                    rec[8] = "F";
                }

                if (rec[12].toString().indexOf("@") > -1) {
                    rec[12] = "F";
                }
                if (rec[4].toString().indexOf("S") > -1) {
                    rec[4] = "P";
                }

                if (rec[8].toString().indexOf("S") > -1) {
                    rec[8] = "P";
                }

                if (rec[12].toString().indexOf("S") > -1) {
                    rec[12] = "P";
                }

                if (rec[4].toString().indexOf("N") > -1) {
                    rec[4] = "P";
                }

                if (rec[8].toString().indexOf("N") > -1) {
                    rec[8] = "P";
                }

                if (rec[12].toString().indexOf("N") > -1) {
                    rec[12] = "P";
                }

                if (rec[4].toString().indexOf("U") > -1) {
                    rec[4] = "F";
                }

                if (rec[8].toString().indexOf("U") > -1) {
                    rec[8] = "F";
                }

                if (rec[12].toString().indexOf("U") > -1) {
                    rec[12] = "F";
                }

                String marks1 = rec[4].toString();
                String marks2 = rec[8].toString();
                String markf = rec[12].toString();
                String cue = rec[16].toString();

                // This is an exact text match: "0.0" hides the row, but "0" or "0.00" does not.
                if (hideZeroBoolean) {
                    if (cue.equals("0.0")) {
                        continue;
                    }
                }

                String markString = "";

                String slash = " / ";

                // The marks are saved here so the blanking of failing marks below only affects
                // markString. They are restored afterwards so credits are worked out from the real
                // marks.
                String temps1 = marks1;
                String temps2 = marks2;

                boolean adjustPos = false;
                if (!showF) {
                    if (isPassingGrade(marks1) && isPassingGrade(marks2)) {
                        slash = " / ";
                    } else {
                        slash = "";
                    }

                    if (!isPassingGrade(marks1)) {
                        marks1 = "";
                    }

                    if (!isPassingGrade(marks2)) {
                        marks2 = "";
                    }

                }

                // The final mark is shown whenever there is one, unless it is an F that is hidden.
                // Otherwise the semester marks are joined, with " / " only when both are present.
                if (markf.equals("") || (markf.equalsIgnoreCase("F") && !showF)) {
                    if (marks1.equals("") || marks2.equals("")) {
                        markString = marks1 + marks2;
                    } else {
                        markString = marks1 + slash + marks2;
                    }
                } else {
                    markString = markf;
                }

                marks1 = temps1;
                marks2 = temps2;

                String cues1 = "0";
                String cues2 = "0";
                String cuef = rec[16].toString();
                String cupf = rec[15].toString();
                String cuString = "";

                // When showF is false, a row whose final credit is exactly "0.0" gets no credit
                // text and adds nothing to cueTotal.
                if (showF || !cuef.equals("0.0")) {
                    // An empty course credit counts as 1.0.
                    if (cupf.equals("")) {
                        cupf = "1.0";
                    }

                    // Credits are split by semester only when no final mark is being shown. A
                    // passing semester earns the full credit if the other semester is empty and
                    // not flagged, and half otherwise. Example: cupf "1.0", marks "A" and "B"
                    // gives "0.5 / 0.5" and adds 1.0 to cueTotal. "A" with an empty, unflagged
                    // second semester gives "1.0".
                    if (!markString.equals(markf)) {
                        double c1 = Double.parseDouble(cupf);
                        String corlocal = rec[2].toString();
                        t.getNumSemesters(corlocal);

                        if (isPassingGrade(marks1)) {
                            if (marks2.equals("") && !rec[10].toString().equals("true")) {
                                cues1 = "" + c1;
                            } else {
                                cues1 = "" + (c1 / 2.0);
                            }
                        } else {
                            cues1 = "0.0";
                        }

                        double c2 = Double.parseDouble(cupf);
                        if (isPassingGrade(marks2)) {
                            if (marks1.equals("") && !rec[6].toString().equals("true")) {
                                cues2 = "" + c2;
                            } else {
                                cues2 = "" + (c2 / 2.0);
                            }
                        } else {
                            cues2 = "0.0";
                        }

                        // An empty mark shows no credit here, but it is turned back into "0.0"
                        // further down so parseFloat gets a number.
                        if (marks1.equals("")) {
                            cues1 = "";
                        }

                        if (marks2.equals("")) {
                            cues2 = "";
                        }

                        slash = " / ";

                        temps1 = marks1;
                        temps2 = marks2;

                        // With showF off, failing semesters show no credit, and the slash only
                        // appears when both semesters pass.
                        if (!showF) {
                            if (isPassingGrade(marks1) && isPassingGrade(marks2)) {
                                slash = " / ";
                            } else {
                                slash = "";
                            }

                            if (!isPassingGrade(marks1)) {
                                cues1 = "";
                            }

                            if (!isPassingGrade(marks2)) {
                                cues2 = "";
                            }
                        }
                        if (cues1.equals("") || cues2.equals("")) {
                            cuString = cues1 + cues2;
                        } else {
                            cuString = cues1 + slash + cues2;
                            // A two-part credit string is wider, so it is drawn further left in
                            // the column.
                            adjustPos = true;
                        }

                        if (cues1.equals("")) {
                            cues1 = "0.0";
                        }

                        if (cues2.equals("")) {
                            cues2 = "0.0";
                        }

                        scUtility.parseInt(groupNum);
                        scUtility.parseInt(group);

                        // cueTotal adds up every row that gets past the filters, before the group
                        // test below. It is reset at the start of each createBlock call, so it
                        // covers only the last call.
                        cueTotal += scUtility.parseFloat(cues1);
                        cueTotal += scUtility.parseFloat(cues2);

                    } else {
                        cuString = cuef;

                        scUtility.parseInt(groupNum);
                        scUtility.parseInt(group);
                        cueTotal += scUtility.parseFloat(cuef);

                    }

                    if (halfBox.isSelected()) {
                        if (!markf.equals("")) {
                            if (marks1.equals("") && !marks2.equals("") || !marks1.equals("") && marks2.equals("")) {
                                if (!isPassingGrade(marks1) && isPassingGrade(marks2)) {

                                }
                            }
                        }
                    }

                    int iGroupNum = scUtility.parseInt(groupNum);
                    int iGroup = scUtility.parseInt(group);

                    // group 9 also collects courses without a group in 1..9
                    if (group.equals(groupNum) || (iGroupNum == 9 && (iGroup < 1 || iGroup > 9))) {

                        // The row frame and column dividers use the first six offsets. The right
                        // edge comes from rMargin.
                        if (printGraphics) {
                            g.drawRect(lMargin + columnOffsets[0], yOffset + n * rowHeight, rMargin - lMargin
                                    - columnOffsets[0], rowHeight);

                            for (int j = 0; j < 6; j++) {
                                g.drawLine(lMargin + columnOffsets[j], yOffset + n * rowHeight, lMargin + columnOffsets[j],
                                        yOffset + n * rowHeight + rowHeight);
                            }
                        }

                        // The year comes from the final slot first, then the second semester, then
                        // the first.
                        String year = rec[13].toString();
                        if (year.trim().equals("")) {
                            year = rec[9].toString();
                        }

                        if (year.trim().equals("")) {
                            year = rec[5].toString();
                        }

                        // These are the restored marks. With showF off, any mark starting with 'F'
                        // is blanked for the separate-column layout.
                        if (!showF) {

                            if (marks1.length() > 0) {
                                marks1 = (marks1.charAt(0) != 'F' ? marks1 : "");
                            }

                            if (marks2.length() > 0) {
                                marks2 = (marks2.charAt(0) != 'F' ? marks2 : "");
                            }

                            if (markf.length() > 0) {
                                markf = (markf.charAt(0) != 'F' ? markf : "");
                            }
                        }

                        String code = rec[20].toString();

                        String tempName;

                        // The state description replaces the local course name. The star marker is
                        // only added to the local name.
                        if (useState.isSelected()) {
                            tempName = getCoursesStateDes(rec[2].toString(), code);
                        } else {
                            tempName = rec[2].toString();

                            if (showStarCode) {
                                String star = "";
                                try {
                                    // single quotes are doubled so the values stay inside their SQL literals
                                    String sql = "select cocomm from courses where " + "cocorlocal ='"
                                            + rec[2].toString().trim().replace("'", "''") + "' " + "and (codistrict='"
                                            + district.replace("'", "''")
                                            + "' or codistrict is null or codistrict='')" + " order by recnum DESC";
                                    // Only the row with the highest recnum is read. If the query
                                    // fails, the error is logged and the name is printed without
                                    // the marker.
                                    ResultSet rs = dlink.executeQuery(sql, false);

                                    if (rs.first()) {
                                        rs.beforeFirst();
                                        rs.first();
                                        star = String.valueOf(rs.getString("cocomm")).trim();
                                        if (star.equals("null")) {
                                            star = "";
                                        }

                                        rs.close();
                                    } else {
                                        rs.close();
                                    }
                                } catch (Exception sqle) {
                                    System.out.println("getCoursesStateDesComm " + sqle);
                                    sqle.printStackTrace();
                                }

                                // A cocomm containing "A" adds " *" to the course name.
                                int index = star.trim().indexOf("A");
                                if (index > -1) {
                                    tempName += " *";
                                }
                            }
                        }

                        // The name is cut to 35 characters to fit its column.
                        tempName = scUtility.truncate(tempName, 35);

                        g.drawString(rec[20].toString() + hon, lMargin + columnOffsets[0] + 3, yOffset + n * rowHeight + 8); // code

                        g.drawString(tempName, lMargin + columnOffsets[1] + 3, yOffset + n * rowHeight + 8);
                        g.drawString(year, lMargin + columnOffsets[2] + 10, yOffset + n * rowHeight + 8);

                        // showOnlyFinal prints the combined mark and credit strings. Otherwise the
                        // first, second and final marks get separate columns, and the raw rec[16]
                        // credit is printed.
                        if (showOnlyFinal) {
                            g.drawString(markString, lMargin + columnOffsets[3] + 30, yOffset + n * rowHeight + 8);
                            if (!adjustPos) {
                                g.drawString(cuString.toString(), lMargin + columnOffsets[4] + 14, yOffset + n * rowHeight + 8);
                            } else {
                                g.drawString(cuString.toString(), lMargin + columnOffsets[4] + 2, yOffset + n * rowHeight + 8);
                            }
                        } else {
                            g.drawString(marks1, lMargin + columnOffsets[3] + 3, yOffset + n * rowHeight + 8);
                            g.drawString(marks2, lMargin + columnOffsets[3] + 30, yOffset + n * rowHeight + 8);
                            g.drawString(markf, lMargin + columnOffsets[3] + 57, yOffset + n * rowHeight + 8);
                            g.drawString(rec[16].toString(), lMargin + columnOffsets[4] + 3, yOffset + n * rowHeight + 8);
                        }

                        g.drawString(rec[21].toString(), lMargin + columnOffsets[5] + 3, yOffset + n * rowHeight + 8);

                        n++;
                    }
                }
            }
            // The group label and its left box are drawn only if at least one row was printed.
            // Their height matches the rows.
            if (n > 0) {
                if (printGraphics) {
                    g.drawRect(lMargin, yOffset, columnOffsets[0], n * rowHeight);
                }
                g.drawString(groupName, lMargin + 3, yOffset + 8);
            }
        } catch (ArithmeticException e) {
            System.out.println(e.toString());
        }

        // The return value is the y offset where the next block starts: the rows printed times 12.
        return yOffset + (n * rowHeight);

    }

    /**
     * The English block has no cutOff check, so it is always drawn at the given offset.
     */
    public int createEnglishBlock(Graphics g, int yOffset) {
        return createBlock(g, yOffset, "ENGLISH", "1");
    }

    public int createMathBlock(Graphics g, int yOffset) {
        // If the page is already at cutOff, the block is not drawn. Its print2 slot is set and
        // cutOff is returned, so later blocks also stop. The print2 index is not the group number:
        // computer is 1 and math is 2, while their group numbers are "2" and "3".
        if (yOffset >= cutOff) {
            print2[2] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "MATH", "3");
    }

    public int createComputerBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[1] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "COMPUTER ED", "2");
    }

    public int createSocialStudiesBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[3] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "SOCIAL STUDIES", "4");
    }

    public int createScienceBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[4] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "SCIENCE", "5");
    }

    public int createHealthBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[5] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "HEALTH & P.E.", "6");
    }

    public int createLangBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[6] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "FOREIGN LANGUAGE", "7");
    }

    public int createVocElecBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[7] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "VOC ELECTIVES", "8");
    }

    public int createOthElecBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[8] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "OTHER ELECTIVES", "9");
    }

    public  void createSummaryBlock(Graphics g, int yOffset)
    {
    if (yOffset>=cutOff)
      {
      print2[9]=true;
      return;
      }
    int xpos=0;
    g.setFont(font2);

    if (printGraphics){
      g.drawRect(lMargin,yOffset,rMargin-lMargin,40);
      g.drawLine(lMargin,yOffset+20,lMargin+columnOffsets[5],yOffset+20);
      for (int j=0;j<7;j++)
        if (!(j==1 || j==3))
          g.drawLine(lMargin+columnOffsets[j],yOffset,lMargin+columnOffsets[j],yOffset+40);

      g.drawLine(lMargin+columnOffsets[1]+50,yOffset,lMargin+columnOffsets[1]+50,yOffset+40);
    }

    // YEAR 9 ENTERED # // CUMULATIVE GPA

    String str="Year Entered Grade 9";
    int length = str.length();
    xpos=getCenterX( length,  columnOffsets[0]-10,  columnOffsets[2]-20, 4)  ;
    g.drawString(str,xpos,yOffset+10);
    length=year9.length();
    xpos=getCenterX( length,  columnOffsets[0]-40,  columnOffsets[2]+20, 4)  ;
    g.drawString(year9,xpos,yOffset+35);


    if(showAttemptedGpa)
      str="Cumulative/Attempted GPA";
    else
      str="Cumulative GPA";
    length=str.length();

    xpos=getCenterX( length,  columnOffsets[2]-70,  columnOffsets[2]+42, 4)  ;
    g.drawString(str,xpos,yOffset+10);
    DecimalFormat df;
    if (doRound)
      df=new DecimalFormat("0.00000");
    else
      df=new DecimalFormat("0.0000");
    String sGpa=df.format(gpa);
    sGpa=sGpa.substring(0,6);
    String sGpaPoss=df.format(gpaPoss);
    sGpaPoss=sGpaPoss.substring(0,6);
    if(showAttemptedGpa)
      {
      sGpa=sGpa+" / "+sGpaPoss;
      }

    System.out.println("Non-rounded"+ sGpa);
    length=sGpa.length();
    xpos=getCenterX( length,  columnOffsets[2]-53,  columnOffsets[2]+20, 4)  ;
    g.drawString(sGpa,xpos,yOffset+35);
    // CLASS RANK
    str="Class Rank";
    length=str.length();
    xpos=getCenterX( length,  lMargin+columnOffsets[2],  lMargin+columnOffsets[4], 4)  ;

    if(showRank) g.drawString(str,xpos,yOffset+10);
    String sRank=""+rank+"/"+totstu;
    length=sRank.length();
    xpos=getCenterX( length,  lMargin+columnOffsets[2],  lMargin+columnOffsets[4], 4)  ;

    if(showRank) g.drawString(sRank,xpos,yOffset+35);


    // TOTAL UNITS
    str="Total";
    length=str.length();
    xpos=getCenterX( length,  lMargin+columnOffsets[4],  lMargin+columnOffsets[5], 4)  ;

    g.drawString(str,xpos,yOffset+10);
    str="Units";
    length=str.length();
    xpos=getCenterX( length,  lMargin+columnOffsets[4],  lMargin+columnOffsets[5], 4)  ;

    g.drawString(str,xpos,yOffset+15);
    length=tunits.length();
    xpos=getCenterX( length,  lMargin+columnOffsets[4],  lMargin+columnOffsets[5], 4)  ;

    g.drawString(tunits,xpos,yOffset+35);

    // GRAD EXAM

    String str1="The above named";
    String str2="student has passed";
    String str3="all required components";
    String str4="of the Graduation Test: ";
    g.drawString(str1,lMargin+columnOffsets[5]+3,yOffset+10);
    g.drawString(str2,lMargin+columnOffsets[5]+3,yOffset+15);
    g.drawString(str3,lMargin+columnOffsets[5]+3,yOffset+20);
    g.drawString(str4,lMargin+columnOffsets[5]+3,yOffset+25);

    g.setFont(font1);
    g.drawString(gradExams,lMargin+columnOffsets[5]+3,yOffset+35);
    g.setFont(font3);

    if (printSignature)
      {
      if (printGraphics) g.drawRect(lMargin,yOffset+40,rMargin-lMargin,30);
      g.drawString("I hereby certify that the above named student has successfully completed the requirements prescribed by the ",lMargin+5,yOffset+50);
      g.drawString("State Board of Elementary and Secondary Education for receipt of the above specified transcript from a State-Approved",lMargin+5,yOffset+55);
      g.drawString("High School. On file in the school office is this student's cumulative record and/or GED test results.",lMargin+5,yOffset+60);
      if (printGraphics) g.drawRect(lMargin,yOffset+70,rMargin-lMargin,20);
      dateString = find_grad_date();
      g.drawString("SUBSCRIBED TO THIS "+dateString+" AT "+sppcity+", "+spstate,lMargin+5,yOffset+85);
      if (showStarCode) {
        g.drawString("* - denotes accelerated course",58+(rMargin-lMargin)/2,yOffset+85);
        }
      if (printGraphics)
        {
        g.drawRect(lMargin,yOffset+90,rMargin-lMargin,40);
        g.drawLine(55+(rMargin-lMargin)/2,yOffset+90,55+(rMargin-lMargin)/2,yOffset+130);
        }
      if (districtSignature.isSelected())
        {
        if (printGraphics)
          {
          g.drawString("SIGNATURE OF DISTRICT SUPERINTENDENT",lMargin+5,yOffset+100);
          g.drawString("SIGNATURE OF SCHOOL PRINCIPAL",58+(rMargin-lMargin)/2,yOffset+100);
          }
        else
          {
          g.setFont(font2);
          g.drawString("SIGNATURE OF DISTRICT SUPERINTENDENT",lMargin+5,yOffset+100);
          g.drawString("SIGNATURE OF SCHOOL PRINCIPAL",58+(rMargin-lMargin)/2,yOffset+100);
          }
        }
      else
        {
        if (printGraphics)
          {
          g.drawString("OFFICIAL TRANSCRIPT RECEIVED: ASSISTANT SUPERINTENDENT",lMargin+5,yOffset+100);
          g.drawString("OFFICE OF STUDENT AND SCHOOL PERFORMANCE",lMargin+5,yOffset+105);
          g.drawString("SIGNATURE OF SCHOOL PRINCIPAL",58+(rMargin-lMargin)/2,yOffset+100);
          }
        else
          {
          g.setFont(font2);
          g.drawString("OFFICIAL TRANSCRIPT RECEIVED: ASSISTANT SUPERINTENDENT",lMargin+5,yOffset+100);
          g.drawString("OFFICE OF STUDENT AND SCHOOL PERFORMANCE",lMargin+5,yOffset+108);
          g.drawString("SIGNATURE OF SCHOOL PRINCIPAL",58+(rMargin-lMargin)/2,yOffset+100);
          }
        }
      }
    }

  private void setTotalUnits()
    {
    tunits=t.getCuETotal();
    }

  protected int convertYear(String year)
    {
    if (year.equals("")) return 3000;
    String sys=year;
    int iSys=0;
    int ival=0;
    try
      {
      sys=sys.substring(0,2);
      iSys=Integer.parseInt(sys);
      }
    catch (StringIndexOutOfBoundsException e)
      {
      return 3000;
      }
    catch (NumberFormatException e)
      {
      iSys=0;
      }
    if (iSys<50)
      ival=2000+iSys;
    else
      ival=1900+iSys;
    return ival;
    }

  /** Set the year entered grade 9
   *
   * Uses entryYear when it is given, otherwise derives it from the transcript records.
   * @param entryYear
   * */
  protected void set9thYear(String entryYear)
    {
    ResultSet rs=null;
// get year entered grade from params
    if ((!entryYear.equals(""))  && (!entryYear.equals("----")) ) {
      year9=entryYear;
      return;
    }

    if (grade.contains("9"))
      {
    // check for TRA spec code
      if (inSpec.isInCodeStore(sidno))
        {
        String specialcodes = inSpec.getCodes(sidno) ;
        if (specialcodes.contains("TRA"))
          {
          year9= "" + (convertYear(year) + 1);
          return;
          }
        }
      }

    String sql="select trschyear from transcpt where "+
                "trdistrict='"+district+"' and trsidno='"+sidno+"' and "+
                "((to_number(trgrade,'99') >='09' and to_number(trgrade,'99') <='12') or "+
                "(trgrade is null)) and "+
                "((trcomm !~ 'P' and trcomm !~ 'F') or trcomm is null )"+
                " order by trschyear";
    String val="";
    String lowestYear="4849";
    try
      {
       rs = dlink.executeQuery(sql,false);

       if (rs.first()) {
        do {
          val=rs.getString("trschyear").trim();
          if (convertYear(val)<convertYear(lowestYear)) lowestYear=val;
        } while (rs.next()) ;
      }

      rs.close();
      }
    catch (SQLException e)
      {
      System.out.println("#1 SQL error: " + e + "\n" + sql);
      e.printStackTrace();
      }
    catch (NullPointerException e)
      {
      System.out.println("NullPointer error: "+e+"No 9th grade course found.\n Using current year"+sql);
      val="";
      }

    year9=""+convertYear(lowestYear);
    if (inSpec != null)
      {
      boolean hasTRA = false;
      PamsData traPD = inSpec.getAllSpecCodesSingle(new PCLDataLink(Master.getConnection()), district, sidno);
      try
        {
        if (traPD.last())
          {
          traPD.beforeFirst();
          while (traPD.next())
            {
            String cscode = traPD.getString("cscode");
            if (cscode.contains("TRA"))
              {
              hasTRA = true;
              break;
              }
            }
          }
        }
      catch (Exception e)
        {
        // keep year9 as computed above
        }
      if (hasTRA)
        year9=""+(convertYear(lowestYear)+1);
      }
    if (( year9.equals("3000")) || (val.equals(""))) year9=""+convertYear(year);


    }

  private void setDate()
    {
    dateG=t.gradDate;
    }

  private String find_grad_date()
    {
    String[] stuInfo=getStuInfo(district,school,year,sidno);
    String studentSchool=stuInfo[12];

    int iGd=scUtility.parseInt(grade);
    if (iGd<12) return "";

    String gradDate2 = dlg.gradText.getText();
    gradDate2 = (gradDate2 != null) ? gradDate2 : "";
    if (gradDate2.length()<8)
      {
      SimpleDateFormat fmtYYYYMMDD=new SimpleDateFormat("MMddyyyy");
      gradDate2=String.valueOf(new Date());
      }


    is_early_grad(stuInfo[27],stuInfo[11]);

    String gradDate=(iGd==12) ? getGradDate(district,studentSchool,year,sidno, gradDate2, iGd,false) : "";
    gradDate = (gradDate != null) ? gradDate : "";
    String myFullDate ="";
    if (gradDate.length()>0)
      myFullDate= pePersonnelFunctions.getMonthString(gradDate).substring(0,3)+ " " +pePersonnelFunctions.getDayString(gradDate)+", "+pePersonnelFunctions.getYearString(gradDate);

    return myFullDate;
    }

    private void setSchoolInfo() {
    }

        private String getTwoDecimalFloat (float f)
    {
    String val="0.00";
        if ((int)f==f)
            val=f+".00";
        else val=""+f;
    return val;
    }

  private void setHonGradingScale()
    {
    ResultSet rs=null;
    String   sql="select swgsgdfrom, swgsgdthru, "+
        "swgsnumafrom, swgsnumathru,"+
        "swgsnumbfrom, swgsnumbthru, "+
        "swgsnumcfrom, swgsnumcthru,"+
        "swgsnumdfrom, swgsnumdthru, "+
        "swgsnumffrom, swgsnumfthru,"+
        "swgsalpafrom, swgsalpathru, "+
        "swgsalpbfrom, swgsalpbthru,"+
        "swgsalpcfrom, swgsalpcthru, "+
        "swgsalpdfrom, swgsalpdthru,"+
        "swgsalpffrom, swgsalpfthru "+
        "from switches where swdistrict='"+district+"'";
    if(!school.equals("700")) sql=sql+" and swschool='"+school+"'";
    sql=sql+" and swyear='"+year+"'"+
        " and swgsgdfrom <='"+grade+"'"+
        " and swgsgdthru >='"+grade+"'"+
        " and swrectype='01'"+
        " and swgsaltscale='Y'";
    try
      {
      rs = dlink.executeQuery(sql,false);

      if (rs.first())
        {
        float naf=rs.getFloat(3);
        float nat=rs.getFloat(4);
        float nbf=rs.getFloat(5);
        float nbt=rs.getFloat(6);
        float ncf=rs.getFloat(7);
        float nct=rs.getFloat(8);
        float ndf=rs.getFloat(9);
        float ndt=rs.getFloat(10);
        float nff=rs.getFloat(11);
        float nft=rs.getFloat(12);
        float aaf=rs.getFloat(13);
        float aat=rs.getFloat(14);
        float abf=rs.getFloat(15);
        float abt=rs.getFloat(16);
        float acf=rs.getFloat(17);
        float act=rs.getFloat(18);
        float adf=rs.getFloat(19);
        float adt=rs.getFloat(20);
        float aff=rs.getFloat(21);
        float aft=rs.getFloat(22);
        int SCALE_WIDTH=16;
        DecimalFormat df = new DecimalFormat("0.000");
        String spc=" ";
        while (altGrading1.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGrading1="A = "+df.format(naf)+spc+df.format(nat) ;
          }
        spc=" ";
        while (altGrading2.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGrading2="B = "+df.format(nbf)+spc+df.format(nbt) ;
          }
        spc=" ";
        while (altGrading3.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGrading3="C = "+df.format(ncf)+spc+df.format(nct) ;
          }
        spc=" ";
        while (altGrading4.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGrading4="D = "+df.format(ndf)+spc+df.format(ndt) ;
          }
        spc=" ";
        while (altGrading5.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGrading5="F = "+df.format(nff)+spc+df.format(nft) ;
          }
        spc=" ";
        while (altGpa1.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGpa1="A = "+df.format(aaf)+spc+df.format(aat) ;
          }
        spc=" ";
        while (altGpa2.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGpa2="B = "+df.format(abf)+spc+df.format(abt) ;
          }
        spc=" ";
        while (altGpa3.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGpa3="C = "+df.format(acf)+spc+df.format(act) ;
          }
        spc=" ";
        while (altGpa4.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGpa4="D = "+df.format(adf)+spc+df.format(adt) ;
          }
        spc=" ";
        while (altGpa5.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGpa5="F = "+df.format(aff)+spc+df.format(aft) ;
          }

        }
      rs.close();
      }
    catch (SQLException e)
      {
      System.out.println("#2 SQL error: " + sql + "  " +e);
      e.printStackTrace();
      }
    catch (NullPointerException e)
      {
      System.out.println("NullPointer error: " + sql  );
      }
    }

  private void setGradingScale()
    {
    ResultSet rs=null;
    String   sql="select swgsgdfrom, swgsgdthru, "+
        "swgsnumafrom, swgsnumathru,"+
        "swgsnumbfrom, swgsnumbthru, "+
        "swgsnumcfrom, swgsnumcthru,"+
        "swgsnumdfrom, swgsnumdthru, "+
        "swgsnumffrom, swgsnumfthru,"+
        "swgsalpafrom, swgsalpathru, "+
        "swgsalpbfrom, swgsalpbthru,"+
        "swgsalpcfrom, swgsalpcthru, "+
        "swgsalpdfrom, swgsalpdthru,"+
        "swgsalpffrom, swgsalpfthru "+
        "from switches where swdistrict='"+district+"'";
    if(!school.equals("700")) sql=sql+" and swschool='"+school+"'";
    sql=sql+" and swyear='"+year+"'"+
        " and swgsgdfrom <='"+grade+"'"+
        " and swgsgdthru >='"+grade+"'"+
        " and swrectype='01'"+
        " and swgsaltscale !='Y'";
    try
      {
      rs = dlink.executeQuery(sql,false);


      if (rs.first())
        {
        float naf=rs.getFloat(3);
        float nat=rs.getFloat(4);
        float nbf=rs.getFloat(5);
        float nbt=rs.getFloat(6);
        float ncf=rs.getFloat(7);
        float nct=rs.getFloat(8);
        float ndf=rs.getFloat(9);
        float ndt=rs.getFloat(10);
        float nff=rs.getFloat(11);
        float nft=rs.getFloat(12);
        float aaf=rs.getFloat(13);
        float aat=rs.getFloat(14);
        float abf=rs.getFloat(15);
        float abt=rs.getFloat(16);
        float acf=rs.getFloat(17);
        float act=rs.getFloat(18);
        float adf=rs.getFloat(19);
        float adt=rs.getFloat(20);
        float aff=rs.getFloat(21);
        float aft=rs.getFloat(22);
        int SCALE_WIDTH=27;

        DecimalFormat df = new DecimalFormat("0.000");

        String spc=" ";
        while (grading1.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          grading1="A = "+df.format(naf)+spc+df.format(nat) ;
          }
        spc=" ";
        while (grading2.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          grading2="B = "+df.format(nbf)+spc+df.format(nbt) ;
          }
        spc=" ";
        while (grading3.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          grading3="C = "+df.format(ncf)+spc+df.format(nct) ;
          }
        spc=" ";
        while (grading4.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          grading4="D = "+df.format(ndf)+spc+df.format(ndt) ;
          }
        spc=" ";
        while (grading5.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          grading5="F = "+df.format(nff)+spc+df.format(nft) ;
          }
        spc=" ";
        while (gpa1.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          gpa1="A = "+df.format(aaf)+spc+df.format(aat) ;
          }
        spc=" ";
        while (gpa2.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          gpa2="B = "+df.format(abf)+spc+df.format(abt) ;
          }
        spc=" ";
        while (gpa3.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          gpa3="C = "+df.format(acf)+spc+df.format(act) ;
          }
        spc=" ";
        while (gpa4.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          gpa4="D = "+df.format(adf)+spc+df.format(adt) ;
          }
        spc=" ";
        while (gpa5.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          gpa5="F = "+df.format(aff)+spc+df.format(aft) ;
          }


        }
      rs.close();
      }
    catch (SQLException e)
      {
      System.out.println("#3 SQL error: " + sql + "  " +e);
      }
    catch (NullPointerException e)
      {
      System.out.println("NullPointer error: " + sql  );
      }
    }

  public void error(String msg) {
    try {
      JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
    } catch (Exception e) {
      System.out.println(e);
    }

  }

 /**
  * Prints the transcript for sidno. The workstation is refreshed first so it works on this
  * student.
  */
 public void print() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    t.sidno = sidno;
    // cueTotal is reset before each job so totals do not carry over from an earlier print.
    cueTotal = 0;

    t.completeRefresh(false);
    printJob.setPrintable(this);
    try {
      printJob.print();
    } catch (ArithmeticException e2) {
      System.out.println(e2);
    } catch (Exception e1) {
      StringWriter sw = new StringWriter();
      PrintWriter p = new PrintWriter(sw);
      e1.printStackTrace(p);
      scUtility.textPane(this, sw.getBuffer().toString());
    }
    // If the first pass flagged any block in print2 for a continuation, both page flags are
    // cleared and a second job is run. The flags stay false, so that second call cannot start a
    // third job. print2 is not cleared here.
    if (page2) {
      for (int i = 0; i < 10; i++) {
        if (print2[i] == true) {
          page1 = false;
          page2 = false;
          print();
          return;
        }
      }
    }
  }

  /**
   * page1 selects the full layout in print(Graphics, ...). page2 allows one continuation job.
   */
  boolean page1 = true;

  boolean page2 = true;

  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
    try {
      // The clip and the imageable area are set on every call, so both passes of print() draw into
      // the same fixed area of 850 by 1250.
      g.setClip(1, 1, 880, 1250);
      Paper p = new Paper();
      p.setImageableArea(1, 1, 850, 1250);
      pageFormat.setPaper(p);
      // Only page index 0 is ever drawn, so each PrinterJob yields one sheet. A second sheet comes
      // from print() starting a second job.
      if (pageIndex > 0) { /* We have only one page, and 'page' is zero-based */
        return NO_SUCH_PAGE;
      }

      // On the first job the whole transcript is drawn by createAll. On a later job only the
      // blocks flagged in print2 are drawn, from the top margin down.
      if (page1) {
        createAll(g, sidno);
      } else {
        // Each block returns the y just below itself, and the next block starts there. Reordering
        // these calls reorders the sheet. The summary block is last, so its return value is not
        // kept.
        int y = tMargin;
         if (print2[0]) {
          y = createEnglishBlock(g, y);
        }
        if (print2[1]) {
          y = createComputerBlock(g, y);
        }
        if (print2[2]) {
          y = createMathBlock(g, y);
        }
        if (print2[3]) {
          y = createSocialStudiesBlock(g, y);
        }
        if (print2[4]) {
          y = createScienceBlock(g, y);
        }
        if (print2[5]) {
          y = createHealthBlock(g, y);
        }
        if (print2[6]) {
          y = createLangBlock(g, y);
        }
        if (print2[7]) {
          y = createVocElecBlock(g, y);
        }
        if (print2[8]) {
          y = createOthElecBlock(g, y);
        }
       if (print2[9]) {
          createSummaryBlock(g, y);
        }

      }
    } catch (ArithmeticException e2) { // arithmatic error?
      System.out.println(e2.toString());
      e2.printStackTrace();
    } catch (Exception e1) {
      StringWriter sw = new StringWriter();
      PrintWriter p = new PrintWriter(sw);
      e1.printStackTrace(p);
      System.out.println(sw.getBuffer().toString());
    }

    /* tell the caller that this page is part of the printed document */
    return PAGE_EXISTS;
  }

  /**
   * disableDoubleBuffering
   *
   * @param c Component
   */
  public static void disableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
  }

  /**
   * enableDoubleBuffering
   *
   * @param c Component
   */
  public static void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

  /**
   * Loads the header fields for sidno: name, birth date, ID fields, grade, GPA, sponsor address
   * and phone. It then runs the loaders for record, units, dates and grading scales.
   */
  private void setHeader(String sidno) {
     String[] stuInfo = getStuInfo(district, school, year, sidno);
    // Element 12 of the student info is the student's own school. Both queries below use it
    // instead of the selected school.
    String stuSch = stuInfo[12];
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    String sql = "select stlname, stfname, stgrade, stsuffix, stmidname, stssn,stgrade, stgender, stethnic, stbirthdate, stsuffix, stentryyear from stu0001 where stdistrict=?";
    sql += " and stschool=?";
    sql += " and styear=? and stsidno=? and (stold <> 'Y' or stold is null)";
    String stfname = "";
    String stlname = "";
    String stmidname = "";
    String suffix = "";
    String tempEntryyear = "";
    // Until a birth date is read, the current date is used, so dateB is never built from null.
    dateB1 = new Date();
    try {
      pstmt = dlink.prepareStatement(sql, false);
      pstmt.setString(1, district);
      pstmt.setString(2, stuSch);
      pstmt.setString(3, year);
      pstmt.setString(4, sidno);
      rs = pstmt.executeQuery();
      // Only the first matching row is used. A null column becomes "" through the caught
      // NullPointerException.
      if (rs.first()) {
        try {
          stlname = rs.getString("stlname").trim();
        } catch (NullPointerException npe) {
          stlname = "";
        }

        try {
          stfname = rs.getString("stfname").trim();
        } catch (NullPointerException npe) {
          stfname = "";
        }
        try {
          stmidname = rs.getString("stmidname").trim();
        } catch (NullPointerException npe) {
          stmidname = "";
        }
        try {

          dateB1 = rs.getDate("stbirthdate");
          if (dateB1 == null) {
            dateB1 = new Date();
          }
        } catch (NullPointerException npe) {
          dateB1 = new Date();
        }
        try {

          ssn = rs.getString("stssn");
        } catch (NullPointerException npe) {
          ssn = "";
        }
        try {

          grade = rs.getString("stgrade");
        } catch (NullPointerException npe) {
          grade = "";
        }
        try {
          suffix = rs.getString("stsuffix").trim();
        } catch (NullPointerException npe) {
          suffix = "";
        }
        try {
          tempEntryyear = StringUtil.scrub(rs.getString("stentryyear"));
        } catch (NullPointerException npe) {
          tempEntryyear = "";
        }

        int iGrade = 0;
        try {
          iGrade = Integer.parseInt(grade);
        } catch (NumberFormatException nfe) {
          iGrade = 0;
        }

        // doReplace picks the "r" columns (replaced courses counted) over the "i" columns. Alpha
        // types pair with alp_poss and numeric types with num_poss. An unknown gpaType leaves gpa
        // unchanged.
        if (doReplace) {
          if (gpaType.equals("ALPHA RAW")) {
            gpa = alp_rawr;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA BASIC")) {
            gpa = alp_ur;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA LOADED")) {
            gpa = alp_lr;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("NUMERIC BASIC")) {
            gpa = num_ur;
            gpaPoss = num_poss;
          } else if (gpaType.equals("NUMERIC LOADED")) {
            gpa = num_lr;
            gpaPoss = num_poss;
          }
        } else {
          if (gpaType.equals("ALPHA RAW")) {
           gpa = alp_rawi;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA BASIC")) {
            gpa = alp_ui;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA LOADED")) {
            gpa = alp_li;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("NUMERIC BASIC")) {
            gpa = num_ui;
            gpaPoss = num_poss;
          } else if (gpaType.equals("NUMERIC LOADED")) {
            gpa = num_li;
            gpaPoss = num_poss;
          }
        }
      }
      rs.close();
      pstmt.close();
    } catch (SQLException e) {
      System.out.println("#4 SQL error: " + sql + e);
    } catch (NullPointerException npe) {}
    dateB = sdf.format(dateB1);
    // Example: last "Doe", suffix "Jr", first "John", middle "R" gives "Doe Jr, John R". Without a
    // suffix this gives "Doe, John R".
    if (suffix.length() > 0) {
      name = stlname + " " + suffix + ", " + stfname + " " + stmidname;
    } else {
      name = stlname + ", " + stfname + " " + stmidname;
   }
    // get school address, etc.
    // QUERY FOR STATE AND ZIP
    rs = null;
    sql =
        "select sppcity, spstate, sppzip, spmaddress1,spphone1,spphone2 from sponsor where spdistrict=?";
    sql += " and spschool=?";
    sql += " and spyear=?";

    try {
      pstmt = dlink.prepareStatement(sql, false);
      pstmt.setString(1, district);
      pstmt.setString(2, stuSch);
      pstmt.setString(3, year);
      rs = pstmt.executeQuery();
      if (rs.first()) {
        // When several sponsor rows match, the values come from the last one.
        rs.last();
        try {
          sppcity = rs.getString("sppcity").trim();
        } catch (NullPointerException npe) {
          sppcity = "";
        }
        try {
          address = rs.getString("spmaddress1").trim();
        } catch (NullPointerException npe) {
          address = "";
        }
        try {
          spstate = rs.getString("spstate").trim();
        } catch (NullPointerException npe) {
          spstate = "";
     }
        try {
          spmzip = rs.getString("sppzip").trim();
        } catch (NullPointerException npe) {
          spmzip = "";
        }
        try {
          telephone = rs.getString("spphone1").trim();
        } catch (NullPointerException npe) {
          telephone = "";
        }
        try {
          telephone1 = rs.getString("spphone2").trim();
        } catch (NullPointerException npe) {
          telephone1 = "";
        }
        // The warning is shown at most once per instance, when the second phone number has 3 or
        // fewer characters.
        if (telephone1.length() <= 3 && (shownTelError == false)) {
          error("The database does not have a value for the telephone number.");
          shownTelError = true;
        }
      }
      rs.close();
      pstmt.close();
    } catch (SQLException e) {
      System.out.println("#5 SQL error: " + sql + e);
      e.printStackTrace();
    } catch (NullPointerException npe) {}

   // These run after the student and sponsor fields are set, because they use grade, the entry
   // year and the student's school.
   loadRecord(sidno);
    set9thYear(tempEntryyear);
    getSchoolName(stuSch, district);
    disname = getDistrictName(district);

   setTotalUnits();
    setDate();
    setSchoolInfo();
   setGradingScale();
    setHonGradingScale();
  }

  /**
   * Reads the cumulative GPA columns and the class rank for the current student.
   */
  private void setGPA() {
    ResultSet rs = null;
    String sql =
        "select gpcumgparawi, gpcumgparawr, gpcumgpaalpui, gpcumgpaalpur, gpcumgpaalpli, gpcumgpaalplr, gpcumgpanumui, gpcumgpanumur, gpcumgpanumli, gpcumgpanumlr,gpcumgpaalpposs,gpcumgpanumposs,gprankinclass,gpnuminclass, gpfloat0 from stugpa where gpdistrict=? ";
    // School "700" queries across all schools of the district. The parameter indexes move by one
    // when the school clause is left out.
    boolean bySchool = !school.equals("700");
    if (bySchool) {
      sql += " and gpschool=? ";
    }
    // Rows for school "700" are always excluded, even when no school is given.
    sql += " and gpschool != '700' and gpyear=? and gpsidno=?";

    try {

      PreparedStatement pstmt = dlink.prepareStatement(sql, false);
      int idx = 1;
      pstmt.setString(idx++, district);
      if (bySchool) {
        pstmt.setString(idx++, school);
      }
      pstmt.setString(idx++, year);
      pstmt.setString(idx++, sidno);
      rs = pstmt.executeQuery();
      if (rs.first()) {
        alp_li = rs.getFloat("gpcumgpaalpli");
        alp_lr = rs.getFloat("gpcumgpaalplr");
        num_li = rs.getFloat("gpcumgpanumli");
        num_lr = rs.getFloat("gpcumgpanumlr");
        alp_rawi = rs.getFloat("gpcumgparawi");
        alp_rawr = rs.getFloat("gpcumgparawr");
        alp_ui = rs.getFloat("gpcumgpaalpui");
        alp_ur = rs.getFloat("gpcumgpaalpur");
        num_ui = rs.getFloat("gpcumgpanumui");
        num_ur = rs.getFloat("gpcumgpanumur");
        alp_poss = rs.getFloat("gpcumgpaalpposs");
        num_poss = rs.getFloat("gpcumgpanumposs");
        rank = rs.getInt("gprankinclass");
        // The class size comes from gpfloat0, not from gpnuminclass.
        totstu = rs.getInt("gpfloat0");

        // When parseInt returns -1 for the grade, 13 is used instead.
        int gd = (parseInt(grade) != -1) ? parseInt(grade) : 13;

        // The same gpa and gpaPoss choice as in setHeader. Whichever of the two runs later decides
        // the value.
        if (doReplace) {
          if (gpaType.equals("ALPHA RAW")) {
            gpa = alp_rawr;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA BASIC")) {
            gpa = alp_ur;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA LOADED")) {
            gpa = alp_lr;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("NUMERIC BASIC")) {
            gpa = num_ur;
            gpaPoss = num_poss;
          } else if (gpaType.equals("NUMERIC LOADED")) {
            gpa = num_lr;
            gpaPoss = num_poss;
          }
        } else {
          if (gpaType.equals("ALPHA RAW")) {
            gpa = alp_rawi;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA BASIC")) {
            gpa = alp_ui;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA LOADED")) {
            gpa = alp_li;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("NUMERIC BASIC")) {
            gpa = num_ui;
            gpaPoss = num_poss;
          } else if (gpaType.equals("NUMERIC LOADED")) {
            gpa = num_li;
            gpaPoss = num_poss;
          }
        }
      }
      rs.close();
      pstmt.close();
    } catch (SQLException e) {
      System.out.println("#6 SQL error: " + sql + " " + e);
      e.printStackTrace();
  }catch (NullPointerException npe) {
      System.out.println("NullPointer error: " + sql);

    }
  }

  //**********************************************************************************************
  public String getSchoolName(String schoolnum, String district) {
    ResultSet rs = null;
     String tmpName = (String) schoolNameMap.get(
        schoolnum + "|" + district + "|" + year);
    if (tmpName == null) {
      String sql =
          "select spname from sponsor where spschool=? and spdistrict = ? and spyear=?";

      try {

        PreparedStatement pstmt = dlink.prepareStatement(sql, false);
        pstmt.setString(1, schoolnum);
        pstmt.setString(2, district);
        pstmt.setString(3, year);
        rs = pstmt.executeQuery();

        if (rs.first()) {
          tmpName = rs.getString("spname").trim();
          schoolNameMap.put(schoolnum + "|" + district + "|" + year, tmpName);
        }
        rs.close();
        pstmt.close();
      } catch (SQLException e) {
        System.out.println("#7 SQL error: " + e);
        e.printStackTrace();
      }catch (NullPointerException npe) {npe.printStackTrace();}

    }
    schname = tmpName;
    return schname;
  }

  /**
   * One quality point object is built per district, school, year, grade and local course code,
   * then reused from qualityPointMap.
   */
  private grQualityPoint getQualityPoint(String district, String school, String year, String grade,
                                         scCourseRecord courseWrapper) {
    grQualityPoint qualityPoint = (grQualityPoint) qualityPointMap.get(district + "|" + school + "|" + year + "|" + grade + "|" + courseWrapper.getCocorlocal());
    if (qualityPoint == null) {
      HashMap param = new HashMap();
      param.put("district",district);
      param.put("school", school);
      param.put("year", year);
      param.put("grade", grade);
      param.put("course", courseWrapper);
      // The alpharaw flag is passed only for the ALPHA RAW GPA type.
      if (gpaType.equals("ALPHA RAW")) { // add grade override parameter
        param.put("alpharaw",new Boolean(true));
      }
      qualityPoint = new grQualityPoint(Master.getConnection(), param, master.getSA());
      qualityPointMap.put(district + "|" + school + "|" + year + "|" + grade + "|" +
                          courseWrapper.getCocorlocal(), qualityPoint);


    }
    return qualityPoint;
  }

  /**
   * Same lookup as the two-argument version, but for any year. It returns "" instead of null and
   * does not touch schname.
   */
  public String getSchoolName(String schoolnum, String district, String year) {
    ResultSet rs = null;

   String tmpName = (String) schoolNameMap.get(schoolnum + "|" + district + "|" + year);
    if (tmpName == null) {
      String sql = "select spname from sponsor where spschool=? and spdistrict = ? and spyear=?";

      try {
 System.out.println("getSchoolName: "+sql);
        PreparedStatement pstmt = dlink.prepareStatement(sql, false);
        pstmt.setString(1, schoolnum);
        pstmt.setString(2, district);
        pstmt.setString(3, year);
        rs = pstmt.executeQuery();

        if (rs.first()) {
          tmpName = rs.getString("spname").trim();
           schoolNameMap.put(schoolnum + "|" + district + "|" + year, tmpName);
        }
        rs.close();
        pstmt.close();
      } catch (SQLException e) {
        System.out.println("#7 SQL error: " + e);
        e.printStackTrace();
      }catch (NullPointerException npe) {npe.printStackTrace();}

    }
    return (tmpName == null) ? "" : tmpName;
  }

  /**
   * The code is scrubbed before the lookup, to match the keys written by loadSiteNames.
   */
  public String get_sitename_from_sitecodes(String sitecode) {
    String site = StringUtil.scrub(sitecode);

    String siteName = (String) siteNameMap.get(site);

    return StringUtil.truncate(siteName, 25);
  }

  /**
   * Fills experienceCreditMap with the scrubbed codes flagged as experience-only credit. Later
   * duplicates overwrite the same key.
   */
  private void loadExperienceCreditCodes() {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String sql = "select cocode from coursestate where coexponlycredit = 'true'";
    try {
      pstmt = dlink.prepareStatement(sql, false);
      rs = pstmt.executeQuery();
      while (rs.next()) {

        String cocode = StringUtil.scrub(rs.getString("cocode"));
        experienceCreditMap.put(cocode, cocode);
      }
    } catch (SQLException sqle) {
      System.out.println("sql error: " + sql);
   } finally {
      if (rs != null) {
        try {
          rs.close();
          rs = null;
        } catch (Exception ignore) {
          rs = null;
        }
      }
      if (pstmt != null) {
        try {
          pstmt.close();
          pstmt = null;
        } catch (Exception ignore) {
          pstmt = null;
        }
      }
    }
  }

  /**
   * Maps each scrubbed site code to its code followed by its name, cut to 25 characters. Example:
   * "0123" and a 30-character name give "0123" plus the first 21 name characters.
   */
  private void loadSiteNames() {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String sql = "select school, schoolname from sitecodes";
    try {
      pstmt = dlink.prepareStatement(sql, false);
      rs = pstmt.executeQuery();
      while (rs.next()) {

        String name = StringUtil.scrub(rs.getString("schoolname"));
        String site = StringUtil.scrub(rs.getString("school"));
        siteNameMap.put(site, StringUtil.truncate(site + name, 25));
      }
    } catch (SQLException sqle) {
      System.out.println("sql error: " + sql);
     } finally {
      if (rs != null) {
        try {
          rs.close();
          rs = null;
        } catch (Exception ignore) {
          rs = null;
        }
      }

      if (pstmt != null) {
        try {
          pstmt.close();
          pstmt = null;
        } catch (Exception ignore) {
          pstmt = null;
        }
      }
    }
  }

  public String getDistrictName(String district) {
             return scUtility.getDistrictName(district);
  }

  // x position that centers text of the given length (in characters of pix width) between the margins
  private int getCenterX(int length, int lMargin, int rMargin, int pix) {
    int pixLength = length * pix;
    int pageWidth = rMargin - lMargin;
    int spaceNeeded = (pageWidth - pixLength) / 2;
    return lMargin + spaceNeeded;
  }

  /**
   * Options window for school, district, year, grade range, graduation date and GPA type.
   */
  class SetupDialog extends JFrame {
    //declarations for user interface

    protected JLabel schoolLabel = new JLabel("School:");

    protected JLabel districtLabel = new JLabel("District:");

    protected JLabel yearLabel = new JLabel("Year:");

    protected JLabel grade1Label = new JLabel("From Grade:");
    protected JLabel grade2Label = new JLabel("To:");

    protected JLabel gradLabel = new JLabel(
        "<html><FONT COLOR='red'>**<U>Default</U></FONT> Graduation Date:</html>");

    protected JLabel gpaLabel = new JLabel("GPA Type:");

    protected JTextField gradText = new JTextField();

    public PAMSComboBox schoolCombo = null;

    public PAMSComboBox districtCombo = null;

    public PAMSComboBox yearCombo = null;

    public PAMSComboBox grade1Combo = null;

    public PAMSComboBox grade2Combo = null;

    public PAMSComboBox gpaCombo = null;

    public PAMSCheckBox printGraphics = new PAMSCheckBox("Print Graphics",
        "Select to pring optional graphic lines on transcript",
        true,
        defaultColor,
        lightGreen,
        Color.black);

    /**
     * Matches doReplace: when checked, replaced courses count toward the GPA.
     */
    protected PAMSCheckBox replaceBox = new PAMSCheckBox(
        "Count replaced courses in GPA",
        "Select to include all grades within GPA", true, defaultColor, lightGreen, Color.black);

		/**
		 * Every check box is built with defaultColor and lightGreen. The static colours must
		 * therefore be set before any SetupDialog is created.
		 */
		protected PAMSCheckBox	transmitReplaced 	= new PAMSCheckBox("Transmit courses marked Replaced", "Select this option to build replaced courses in sts file", true, defaultColor, lightGreen, Color.black);

		protected PAMSCheckBox	showF 				= new PAMSCheckBox("Show F's", "Select to show F's on transcript", true, defaultColor, lightGreen, Color.black);

		protected PAMSCheckBox	showOnlyFinal 		= new PAMSCheckBox("Show Final Only", "Select to show only final grades.  Semesters will be shown if no final is  available", true, defaultColor, lightGreen, Color.black);

		protected PAMSCheckBox	showCurrent			= new PAMSCheckBox("Show/Transmit current year grades", "Shows current year grades on transcript", true, defaultColor, lightGreen, Color.black);

		protected PAMSCheckBox	showRank			= new PAMSCheckBox("Show rank", "Shows student rank on printed transcript.", true, defaultColor, lightGreen, Color.black);

		protected PAMSCheckBox	showSource			= new PAMSCheckBox("Show source for all grades", "Shows student rank on printed transcript.", true, defaultColor, lightGreen, Color.black);

		protected PAMSCheckBox	chkPeParts			= new PAMSCheckBox("Assign part number by course code for PE             ", "Select to assign part numbers to PE courses by course code rather than by course name", true, defaultColor, lightGreen, Color.black);

		protected PAMSCheckBox	chkAllGroups		= new PAMSCheckBox("Assign pt number by cor code only for all cor grps", "Select to assign part numbers to all courses by course code rather than by course name", true, defaultColor, lightGreen, Color.black);

		//DOE Format
		protected PAMSCheckBox	publicFormat		= new PAMSCheckBox("Public Format", "Select to transmit using the public school format. (Public Schools Only)", true, defaultColor, lightGreen, Color.black);

		protected PAMSCheckBox	privateFormat		= new PAMSCheckBox("Non Public Format", "Select to transmit using the non public format. (Private Schools Only)", true, defaultColor, lightGreen, Color.black);

		private Font font = new Font("Dialog", Font.BOLD, 10);

		private scUtility.scButton	okButton			= new scUtility.scButton("PRINT MULTIPLE", "Prints all  transcripts withing the specified grade range", font);

		private scUtility.scButton	printButton			= new scUtility.scButton("PRINT STUDENT", "Prints an individual student transcript", font);

		scUtility.scButton  doeButton				= new scUtility.scButton("DOE", "Creates a file to be sent to DOE electronically of all transcripts within grade range", font);

		private scUtility.scButton	helpButton			= new scUtility.scButton("HELP", "Read help file concerning this program.", font);

		private scUtility.scButton	cancelButton		= new scUtility.scButton("CLOSE", "Close the program", font);

		private scUtility.scButton	stateButton			= new scUtility.scButton("STS DOCs", "Open official state STS documentation.", font);

		private scUtility.scButton  selectButton			= new scUtility.scButton("SELECT STUDENTS", "From this menu you can select individual students to print/transmit.  Press Print multiple or DOE after hitting 'OK'", font);

		protected trStateTranscript sc					= null;

		private String transcriptWorkstationNoFinalZero;

		private String transcriptWorkstationShowF;

		private String transcriptWorkstationShowCurrent;

		/**
		 * Shows a modal notice that the Delete/Replace file type wipes the school's earlier DOE
		 * transcript data.
		 */
		private void show_delete_warning(){
			JDialog deleteBox = new JDialog(this, "Important notice for Delete/Replace file type", true);
			deleteBox.getContentPane().setBackground(PamsColors.red);
			deleteBox.setSize(new Dimension(400,150));
			deleteBox.setLocation(100,200);

			JPanel warningPnl = new JPanel();
			warningPnl.setBackground(PamsColors.red);
			JLabel lblWarning = new JLabel();
			// The school name is read when the warning is built, so schoolCombo must already be
			// set or this line throws.
			lblWarning.setText("<html><em><b><font size='+1'>Delete/Replace file (3)</font></b></em><p>By selecting the 'Delete/Replace file' option, all transcript data previously transmitted to DOE for school: "+schoolCombo.getSelectedItem()+" will be deleted from the DOE database and replaced with the data in" +
				" the current file.</html>");

			deleteBox.getContentPane().add(lblWarning,BorderLayout.NORTH);
			// The dialog is modal, so the caller waits here until the user closes the window. This
			// box has no button of its own.
			deleteBox.setVisible(true);
		}

		/**
		 * Warns that graduation dates must be right in the school calendar. It shows the search
		 * order (Student Master, then Calendar, then Setup) next to the dates for calendarYear.
		 */
		private void showRedBox(String calendarYear){
			redBoxD = new JDialog(this, "Important Notice For Send Graduation Dates (DOE)",true);
			// The window close box does nothing. The OK button is the only way to dismiss this
			// modal dialog.
			redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			Container rbd = redBoxD.getContentPane();
			rbd.setBackground(yellow);
			rbd.setLayout(new BorderLayout());
			JPanel msgPanel = new JPanel();
			// The date list is queried once, when the dialog is built. Later calendar edits do not
			// show up until the dialog is opened again.
			JTextArea calendarTextArea = new JTextArea(getSchoolGradDates(calendarYear));
			calendarTextArea.setFont(new Font("Courier New",Font.BOLD,14));
			calendarTextArea.setEditable(false);
			JScrollPane calendarPane = new JScrollPane(calendarTextArea);
			calendarPane.setPreferredSize(new Dimension(260,285));
			JPanel calendarPanel = new JPanel();
			calendarPanel.add(calendarPane);
			msgPanel.setBackground(red);
			calendarPanel.setBackground(ltGreen);
			calendarPanel.setPreferredSize(new Dimension(275,300));
			miscButton okRedBox = new miscButton("OK");
			JLabel msgLabel = new
				JLabel("<html><FONT SIZE='+1'><em><b>Graduation Dates <u>Must</u> <u>Be</u> <u>Correct</u> In School Calendar.</b></em></FONT><P>"+
				"<FONT SIZE='+2'>G</FONT>raduation Dates being printed follow these guidelines:<LI TYPE=disc><b>First</b>, the program looks to the Student Master to find a graduation date<P>on the exceptions.  If a graduation date is found in the Student Master, <P>the program will use that date. This includes early graduates.<LI TYPE=disc><b>Second</b>, If no exceptional graduation date is entered in the Student Master,<P>the program then searches the Calendar file for a graduation date. If a date<P>is found in the Calendar file, the program will use that date.<LI TYPE=disc><b>Third</b>, If a graduation date is not posted in the Student Master <b>nor</b> in the<P>Calendar, the program will then use the Graduation Date entered on this Setup.</html>");

			msgPanel.add(msgLabel);
			rbd.add(msgPanel, BorderLayout.CENTER);
			rbd.add(calendarPanel, BorderLayout.EAST);
			rbd.add(okRedBox, BorderLayout.SOUTH);
			redBoxD.setSize(new Dimension(775,350));
			okRedBox.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					redBoxD.dispose();
				}
			});
			// The dialog is modal, so this call blocks the caller until OK disposes of it.
			redBoxD.show();
		}

		//Lists the graduation date of each school for the given calendar year
		private String getSchoolGradDates(String calendarYear){
			String TAB = "     ";
			String NEWLINE = "\n";
			String DASHLINE = "------------------------------";

			StringBuffer DATA = new StringBuffer("SCH"+TAB+"GRADUATION FOR "+calendarYear+NEWLINE+DASHLINE+NEWLINE);

			try{
				// district starts out as "", so this matches only rows whose cldistrict equals the
				// current value of that field.
				PreparedStatement pstmt = dlink.prepareStatement("SELECT clschool, clgraduation from calendar where clyear = ? and cltype = '10' and cldistrict = ? ORDER BY CLSCHOOL",false);
				pstmt.setString(1, calendarYear);
				pstmt.setString(2, district);
				ResultSet calRs = pstmt.executeQuery();
				// first() followed by beforeFirst() only works when dlink returns a scrollable
				// result set. If the result is empty, first() is false and the loop is skipped, so
				// only the header is returned.
				if(calRs.first()){
					calRs.beforeFirst();
					while(calRs.next()){
						// Rows with a null school are skipped. The graduation value is appended as
						// it is, so a null date shows up as the text "null".
						if(calRs.getString("clschool")!= null){
							DATA.append(calRs.getString("clschool").trim()+TAB+calRs.getString("clgraduation")+NEWLINE);
						}
					}
				}
				calRs.close();
				calRs = null;
				pstmt.close();
				pstmt = null;
			}catch(SQLException e){
				// On a database error the header built so far is still returned, so the dialog
				// opens with an empty list.
				e.printStackTrace();
			}

			return DATA.toString();
		}

		/**
		 * Resolves one school's graduation date in three steps. First it takes the calendar row
		 * for this school, then the row for school code "700", and then today's date as
		 * yyyy-MM-dd. It never returns null or an empty string.
		 */
		private String getSchoolGradDates2(String calendarYear, String school){
			String myDate = "";
			//get gr12 grad for current school
			try{
				PreparedStatement pstmt = dlink.prepareStatement("SELECT clschool, clgraduation from calendar where clyear = ? and clschool =? and cltype = '10' and clgr12 = 'Y' and cldistrict = ?",false);
				pstmt.setString(1, calendarYear);
				pstmt.setString(2, school);
				pstmt.setString(3, district);
				ResultSet calRs = pstmt.executeQuery();
				if(calRs.first()){
					calRs.beforeFirst();
					while(calRs.next()){
						// If several rows match, the last one read wins. String.valueOf turns a
						// null clgraduation into the text "null", which is why the checks below
						// test for "null" as well as "".
						myDate = String.valueOf(calRs.getString("clgraduation")).trim();
					}
				}
				calRs.close();
				calRs = null;
				pstmt.close();
				pstmt = null;
			}catch(SQLException e){
				// A failed query leaves myDate empty, so the code goes on to the school "700"
				// lookup instead of giving up.
				e.printStackTrace();
			}
			//if no current date, get default gr12
			if(myDate.equals("") || myDate.equals("null")){
				try{
					PreparedStatement pstmt = dlink.prepareStatement("SELECT clschool, clgraduation from calendar where clyear = ? and clschool =? and cltype = '10' and clgr12 = 'Y' and cldistrict = ?",false);
					pstmt.setString(1, calendarYear);
					pstmt.setString(2, "700");
					pstmt.setString(3, district);
					ResultSet calRs = pstmt.executeQuery();
					if(calRs.first()){
						calRs.beforeFirst();
						while(calRs.next()){
							myDate = String.valueOf(calRs.getString("clgraduation")).trim();
						}
					}

					calRs.close();
					calRs = null;
					pstmt.close();
					pstmt = null;
				}catch(SQLException e){
					e.printStackTrace();
				}
			}
			//if no default grad date enter todays date
			if(myDate.equals("") || myDate.equals("null")){
				GregorianCalendar dateToday = new GregorianCalendar();
				String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
				// Calendar.MONTH counts from zero, so January is 0 and needs the +1.
				String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
				// Pad the month and day to two digits to keep the yyyy-MM-dd width. For example,
				// month 3 and day 5 become "03" and "05".
				if(dateMonth.length()<2) dateMonth = "0"+dateMonth;
				String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
				if(dateDay.length()<2) dateDay = "0"+dateDay;
				String dateCur = dateYear+"-"+dateMonth+"-"+dateDay;
				myDate = dateCur;
			}
			return myDate;
		}

		public SetupDialog(Master m, trStateTranscript sc) {
			super("Print State-Approved Transcripts  " + VERSION);
			this.sc = sc;
			Container c = getContentPane();
			Vector sVector = new Vector(1,1);
			String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spyear = '"
				+ year + "' and spdistrict = '" + district + "' ORDER BY spschool;";
			try {
				ResultSet rs = dlink.executeQuery(qry,false); // Execute query
				String school = "", name = "";
				if(rs.first()) {
					boolean skip;
					getSchool gs = new getSchool();
					String tempSchool = gs.getSchoolNum();
					do{
						skip = false;
						try{
							school = rs.getString("spschool").trim();
						} catch(NullPointerException e){
							skip = true;
						}
						try{
							name = rs.getString("spname").trim();
						} catch(NullPointerException e){
							skip = true;
						}
						if(!tempSchool.equals("700") && !tempSchool.equals(school) && sc.hasKP)
							skip = true;
						if(!skip)
							sVector.addElement(school + " " + name);
					} while(rs.next());
				}
				rs.close(); // Close ResultSet
			} catch(SQLException sqle) {
				System.out.println(sqle.getMessage());
				sqle.printStackTrace();
			}
			Vector schoolHeaders = new Vector();
			schoolHeaders.addElement("Sel");
			schoolHeaders.addElement("School");
			Vector dVector = new Vector(1,1);
			qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear = '"
				+ year + "' ";
			try {
				ResultSet rs = dlink.executeQuery(qry,false); // Execute query
				String dist = "";
				if(rs.first()) {
					boolean skip;
					do{
						skip = false;
						try{
							dist = rs.getString("spdistrict").trim();
						} catch(NullPointerException e){
							skip = true;
						}
						if(!skip)
							dVector.addElement(dist);
					} while(rs.next());
				}
				rs.close(); // Close ResultSet
			} catch(SQLException sqle) {
				System.out.println(sqle.getMessage());
				sqle.printStackTrace();
			}
			districtCombo = new PAMSComboBox(dVector);
			districtCombo.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					district = districtCombo.getSelectedItem().toString();
					schoolCombo.setModel((new PAMSComboBox(scUtility.getAllSchools(hasKP, district, school, year))).getModel());
				}
			});
			yearCombo = getYears();
			schoolCombo = new PAMSComboBox(scUtility.getAllSchools(hasKP, master.getSA().getDistrict().equals("900")?(String)districtCombo.getSelectedItem():district, school, (String)yearCombo.getSelectedItem()));
			gpaCombo = new PAMSComboBox();
			gpaCombo.addItem("ALPHA BASIC");
			gpaCombo.addItem("ALPHA LOADED");
			gpaCombo.addItem("ALPHA RAW");
			gpaCombo.addItem("NUMERIC BASIC");
			gpaCombo.addItem("NUMERIC LOADED");

			grade1Combo = getValidGradeLevelsCombo();
			grade2Combo = getValidGradeLevelsCombo();
			schoolLabel.setPreferredSize(new Dimension(50,15));
			districtLabel.setPreferredSize(new Dimension(52,15));
			yearLabel.setPreferredSize(new Dimension(40,15));
			grade1Label.setPreferredSize(new Dimension(75,15));
			grade2Label.setPreferredSize(new Dimension(20,15));
			yearCombo.setEditable(true);
			yearCombo.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					schoolCombo.setModel((new PAMSComboBox(scUtility.getAllSchools(hasKP, master.getSA().getDistrict().equals("900")?(String)districtCombo.getSelectedItem():district, school, (String)yearCombo.getSelectedItem()))).getModel());
				}
			});

			schoolCombo.setPreferredSize(new Dimension(140, 20));
			districtCombo.setPreferredSize(new Dimension(55, 20));
			yearCombo.setPreferredSize(new Dimension(60,20));
			grade1Combo.setPreferredSize(new Dimension(47,20));
			grade2Combo.setPreferredSize(new Dimension(47,20));

			JPanel tmpPanel = new JPanel(new FlowLayout());
			tmpPanel.setPreferredSize(new Dimension(440,160));
			tmpPanel.setOpaque(false);
			JPanel tmpPanel2 = new JPanel(new FlowLayout());
			tmpPanel2.setPreferredSize(new Dimension(450,35));
			tmpPanel2.setOpaque(false);
			JPanel tmpPanel3 = new JPanel(new FlowLayout());
			tmpPanel3.setPreferredSize(new Dimension(450,300));
			tmpPanel3.setOpaque(false);
			JPanel tmpPanel4 = new JPanel(new FlowLayout());
			tmpPanel4.setBackground(yellowColor);
			tmpPanel4.setPreferredSize(new Dimension(470,30));
			tmpPanel4.setBorder(null);
			c.setLayout(new BorderLayout());
			tmpPanel.setLayout(new GraphPaperLayout(new Dimension(7,26)));
			tmpPanel.add(districtLabel, new Rectangle(0,0,1,1));
			tmpPanel.add(districtCombo, new Rectangle(1,0,2,1));
			tmpPanel.add(schoolLabel, new Rectangle(3,0,1,1));
			tmpPanel.add(schoolCombo, new Rectangle(4,0,3,1));

			tmpPanel.add(yearLabel, new Rectangle(0,1,1,1));
			tmpPanel.add(yearCombo, new Rectangle(1,1,2,1));
			tmpPanel.add(gpaLabel, new Rectangle(3,1,1,1));
			tmpPanel.add(gpaCombo, new Rectangle(4,1,3,1));

			tmpPanel.add(grade1Label, new Rectangle(0,2,2,1));
			tmpPanel.add(grade1Combo, new Rectangle(1,2,1,1));
			tmpPanel.add(grade2Label, new Rectangle(2,2,1,1));
			tmpPanel.add(grade2Combo, new Rectangle(3,2,1,1));

			tmpPanel.add(schoolCourse, new Rectangle(0,3,4,1));
			tmpPanel.add(useState, new Rectangle(0,4,4,1));
			tmpPanel.add(halfBox, new Rectangle(0,5,4,1));
			tmpPanel.add(printGraphics, new Rectangle(0,6,2,1));

			tmpPanel.add(showCurrent, new Rectangle(0,7,3,1));
			tmpPanel.add(showSource, new Rectangle(0,8,2,1));
			tmpPanel.add(showRank, new Rectangle(0,9,2,1));
			tmpPanel.add(showF, new Rectangle(0,10,2,1));
			tmpPanel.add(noFinalZero, new Rectangle(0,11,3,1));
			tmpPanel.add(replaceBox, new Rectangle(0,12,2,1));
			tmpPanel.add(transmitReplaced, new Rectangle(0,13,3,1));
			tmpPanel.add(roundBox, new Rectangle(0,14,2,1));
			tmpPanel.add(showOnlyFinal, new Rectangle(0,15, 2, 1));


			tmpPanel.add(hideZero, new Rectangle(0,16, 2, 1));

			JLabel excludeSpecialCode =new JLabel("Exclude students with special codes");
			excludeSpecialCode.setToolTipText("If a special code is selected, no students having the special code will be printed, or transmitted.");
			excludeSpecialCodeTF.setEditable(false);
			excludeSpecialCodeTF.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					SetupValue sv = new SetupValue();
					PamsData codes = SetupValue.getSpecialCodes();
					HashMap selected = new HashMap();
					if(!excludeSpecialCodeTF.getText().isEmpty()){
						StringTokenizer stringTokenizer = new StringTokenizer(excludeSpecialCodeTF.getText(),",");
						while (stringTokenizer.hasMoreTokens()) {
							String token = String.valueOf(stringTokenizer.nextToken()).trim();
							if(!token.equals("null")){
								selected.put(token,token);
							}
						}
					}
					UIListPicker lp = new UIListPicker(SetupDialog.this,"Special Code Selection",codes,selected,false,true);
					excludeSpecialCodeTF.setText(lp.getString());
				}
			});
			tmpPanel.add(excludeSpecialCode, new Rectangle(0, 17, 3, 1));
			tmpPanel.add(excludeSpecialCodeTF, new Rectangle(0, 18, 3, 1));

			JLabel includeSpecialCode =new JLabel("Include only students with special codes");
			includeSpecialCode.setToolTipText("If a special code is selected, only students having the special code will be printed, or transmitted.");
			includeSpecialCodeTF.setEditable(false);
			includeSpecialCodeTF.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					SetupValue sv = new SetupValue();
					PamsData codes = SetupValue.getSpecialCodes();
					HashMap selected = new HashMap();
					if(!includeSpecialCodeTF.getText().isEmpty()){
						StringTokenizer stringTokenizer = new StringTokenizer(includeSpecialCodeTF.getText(),",");
						while (stringTokenizer.hasMoreTokens()) {
							String token = String.valueOf(stringTokenizer.nextToken()).trim();
							if(!token.equals("null")){
								selected.put(token,token);
							}
						}
					}
					UIListPicker lp = new UIListPicker(SetupDialog.this,"Special Code Selection",codes,selected,false,true);
					includeSpecialCodeTF.setText(lp.getString());
				}
			});
			tmpPanel.add(includeSpecialCode, new Rectangle(0, 19, 3, 1));
			tmpPanel.add(includeSpecialCodeTF, new Rectangle(0, 20, 3, 1));

			JPanel sigPanel=new JPanel();
			sigPanel.setBackground(lightGreen);
			sigPanel.add(new JLabel("Superintendent Line:"));
			ButtonGroup buttonGroup=new ButtonGroup();
			buttonGroup.add(stateSignature);
			buttonGroup.add(districtSignature);
			districtSignature.setSelected(true);
			sigPanel.add(stateSignature);
			sigPanel.add(districtSignature);
			tmpPanel.add(sigPanel,new Rectangle(3,19, 3, 2));
			tmpPanel.add(includeRetained, new Rectangle(0,21, 3, 1));

			tmpPanel.add(include100Sped, new Rectangle(0,22, 3, 1));
			tmpPanel.add(includeSped, new Rectangle(0,23,4,1));
			tmpPanel.add(omitStuLCode, new Rectangle(0,24, 3, 1));
			tmpPanel.add(starCode, new Rectangle(0,25, 3, 1));
			tmpPanel.add(showSignature, new Rectangle(3,21, 3, 1));
			tmpPanel.add(attemptedGpa, new Rectangle(3,22, 3, 1));
			gradLabel.setHorizontalAlignment(gradLabel.RIGHT);
			tmpPanel.add(gradLabel, new Rectangle(4, 2, 2, 1));
			tmpPanel.add(gradText, new Rectangle(6, 2, 1, 1));
			String s = "Select STS Transmission Type (DOE)";

			stsPanel.setBorder(new TitledBorder(new EtchedBorder(), s, TitledBorder.LEADING, TitledBorder.TOP,
							   new Font("Dialog", Font.PLAIN, 12), Color.black));
			partialCheckBox.setPreferredSize(new Dimension(90, 20));
			deleteCheckBox.setPreferredSize(new Dimension(150, 20));
			boxGroup.add(partialCheckBox);
			boxGroup.add(deleteCheckBox);
			stsPanel.add(partialCheckBox);
			stsPanel.add(deleteCheckBox);

			JPanel sts2Panel = new JPanel(new FlowLayout());

			s = "DOE File Creation";
			sts2Panel.setBorder(new TitledBorder(new EtchedBorder(), s, TitledBorder.LEADING, TitledBorder.TOP,
							    new Font("Dialog", Font.PLAIN, 12), Color.black));
			omitGradDate2.setPreferredSize(new Dimension(300,18));
			omitGradDate.setPreferredSize(new Dimension(300,18));
			tranLocal.setPreferredSize(new Dimension(300,18));

			JLabel sendLocal = new JLabel("Send Local Descriptions for: ");
			sendLocal.setToolTipText("Local course descriptions will be sent for all courses if in the selected groups.");
			groupTF.setEditable(false);
			groupTF.setPreferredSize(new Dimension(140,18));
			groupTF.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					SetupValue sv = new SetupValue();
					PamsData codes = SetupValue.getTranscriptGroupCodes();
					HashMap selected = new HashMap();
					if(!groupTF.getText().isEmpty()){
						StringTokenizer stringTokenizer = new StringTokenizer(groupTF.getText(),",");
						while (stringTokenizer.hasMoreTokens()) {
							String token = String.valueOf(stringTokenizer.nextToken()).trim();
							if(!token.equals("null")){
								selected.put(token,token);
							}
						}
					}
					UIListPicker lp = new UIListPicker(SetupDialog.this,"Transcript Group Code Selection",codes,selected,false,true);
					groupTF.setText(lp.getString());
				}
			});
			deleteCheckBox.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					if (deleteCheckBox.isSelected()){
						show_delete_warning();
					}
				}
			});
			omitGradDate2.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					if (omitGradDate2.isSelected()){
						showRedBox(yearCombo.getSelectedItem().toString());
					}
				}
			});
			sts2Panel.add(omitGradDate2);
			sts2Panel.add(sendLocal);
			sts2Panel.add(groupTF);
			sts2Panel.add(stsPanel);
			chkPeParts.setToolTipText("<html><em><b>Assign part number by course code for PE</em></b>" +
									  "<P><FONT SIZE ='+2'>A</FONT>ssign part numbers based upon course code numbers" +
									  "<br>for courses with Phys ed. group number (6).</html>");
			chkAllGroups.setToolTipText("<html><em><b>Assign part number by course code for all groups</em></b>" +
										"<P><FONT SIZE ='+2'>A</FONT>ssign part numbers based upon course code number" +
										"<br>for all course groups (1 - 9).</html>");
			sts2Panel.add(chkPeParts);
			sts2Panel.add(chkAllGroups);
			formatGroup.add(publicFormat);
			formatGroup.add(privateFormat);
			sts2Panel.add(publicFormat);
			sts2Panel.add(privateFormat);

			stsPanel.setPreferredSize(new Dimension(300,60));
			stsPanel.setOpaque(false);
			sts2Panel.setOpaque(false);
			tmpPanel.add(sts2Panel, new Rectangle(3,8, 4, 11));
			showOnlyFinal.setOpaque(true);
			showFBox.setOpaque(false);
			hideZero.setOpaque(false);
			showCurrent.setOpaque(false);
			showRank.setOpaque(false);
			showSource.setOpaque(false);
			tmpPanel.add(showFBox);

			showF.setToolTipText("Select to show F's on transcript");
			showOnlyFinal.setToolTipText("Select to show only Final grades, or unselect to show all grades.");
			showCurrent.setToolTipText("Select to show current year grades on transcript");
			replaceBox.setToolTipText("Select to count replaced courses in GPA.");
			roundBox.setToolTipText("Select to round GPA to 4 decimal places, unselect to truncate at 4 decimal places.");
			printGraphics.setToolTipText("Select to print graphics, unselect to print plain text.");
			printButton.setToolTipText("Print a single student.");
			okButton.setToolTipText("Prints multiple students either by grade or selection.");
			printGraphics.setBackground(lightGreen);
			printGraphics.setSelected(true);
			replaceBox.setBackground(lightGreen);
			replaceBox.setSelected(true);
			roundBox.setBackground(lightGreen);
			roundBox.setSelected(true);
			showOnlyFinal.setBackground(lightGreen);
			showOnlyFinal.setSelected(true);
			showF.setBackground(lightGreen);
			showF.setSelected(true);
			showRank.setSelected(true);
			showSource.setSelected(false);

			c.add(tmpPanel, BorderLayout.CENTER);
			Font f = new Font("Dialog", Font.BOLD, 10);
			tmpPanel4.setLayout(new GridLayout(1,4));
			tmpPanel4.add(okButton);
			tmpPanel4.add(printButton);
			tmpPanel4.add(doeButton);
			tmpPanel4.add(helpButton);
			tmpPanel4.add(stateButton);
			tmpPanel4.add(selectButton);
			tmpPanel4.add(cancelButton);
			c.add(tmpPanel4, BorderLayout.SOUTH);
			tmpPanel4.setBackground(scUtility.panelbg);
			okButton.setPreferredSize(new Dimension(90,30));
			printButton.setPreferredSize(new Dimension(90,30));
			cancelButton.setPreferredSize(new Dimension(90,30));
			doeButton.setPreferredSize(new Dimension(90,30));
			helpButton.setPreferredSize(new Dimension(90,30));
			stateButton.setPreferredSize(new Dimension(90,30));
			selectButton.setPreferredSize(new Dimension(90,30));
			c.setBackground(lightGreen);
			this.setSize(800, 600);
			this.setLocation(0,0);
			helpButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					new miscHelpBox(new JFrame(), "State Transcript/DOE [helptrstatetranscript]", "[helptrstatetranscript]", "trstatehelp.txt", true, 500, 570);
				}
			});
			stateButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
					   Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE www.doe.state.la.us/lde/pair/1216.html");
					}catch (IOException e1){
						scUtility.error(e1);
					}
				}
			});

			selectButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					SelectionDialog dlg1 = new SelectionDialog();
					district = (String)districtCombo.getSelectedItem();
					StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
					year = (String)yearCombo.getSelectedItem();
					school = st.nextToken();
					gradeFrom = grade1Combo.getSelectedItem().toString();
					gradeTo = grade2Combo.getSelectedItem().toString();
					Vector v = dlg1.showSelectionDialog(dlg, district, school, year, gradeFrom, gradeTo, sc.omitStuLCode.isSelected(),  "by last name");
					if(v.size()>0) {
						sidListSel = v;
						sidList = v;
					}
					else {
						sidListSel = new Vector();
					}
				}
			});
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						int n = confirm("Do you wish to print?");
						shownTelError = false;
						if(n != 0) return;
						sc.district = (String)districtCombo.getSelectedItem();
						StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
						if(replaceBox.isSelected())
							showReplaced = true;
						sc.year = (String)yearCombo.getSelectedItem();
						sc.school = st.nextToken();
						sc.gradeFrom = grade1Combo.getSelectedItem().toString();
						sc.gradeTo = grade2Combo.getSelectedItem().toString();
						sc.gradeClause = " and to_number(stgrade,'00') >='" + sc.gradeFrom +
									  "' and to_number(stgrade,'00') <='" + sc.gradeTo + "'";
						sc.printGraphics = printGraphics.isSelected();
						sc.doReplace = !replaceBox.isSelected();
						sc.doRound = !roundBox.isSelected();
						sc.showF = showF.isSelected();
						sc.showOnlyFinal = showOnlyFinal.isSelected();
						sc.showCurrent=showCurrent.isSelected();
						sc.showRank = showRank.isSelected();
						sc.showSource = showSource.isSelected();
						sc.gpaType = gpaCombo.getSelectedItem().toString();
						sc.showLCode = sc.omitStuLCode.isSelected();
						sc.showStarCode = sc.starCode.isSelected();
						sc.printSignature=sc.showSignature.isSelected();
						sc.showAttemptedGpa=sc.attemptedGpa.isSelected();
						sc.omitGrad = sc.omitGradDate.isSelected();
						sc.omitGrad2 = sc.omitGradDate2.isSelected();
						sc.includeRetainedboolean = sc.includeRetained.isSelected();
						sc.includeCOAboolean = sc.includeCOA.isSelected();
						sc.includeOP3boolean = sc.includeOP3.isSelected();
						sc.stateSignatureboolean = sc.stateSignature.isSelected();
						sc.districtSignatureboolean = sc.districtSignature.isSelected();
						sc.noFinalBoolean = sc.noFinalZero.isSelected();
						sc.hideZeroBoolean = sc.hideZero.isSelected();
						includeSpedboolean = includeSped.isSelected();
						include100Spedboolean = include100Sped.isSelected();
						schoolCourseboolean = schoolCourse.isSelected();
						t.schoolCourse = schoolCourseboolean;
						t.halfTrick = halfBox.isSelected();
						useStateboolean = useState.isSelected();

						tranLocalElec = tranLocal.isSelected();
						t.district = district;
						t.school = school;
						t.year = year;
						t.noFinalDisplayZero = noFinalZero.isSelected();
						t.gradeClause = gradeClause;
						t.allowPart = allowPart;
						t.showF = true;
						t.showCurrent=showCurrent.isSelected();
						t.showRank=showRank.isSelected();
						t.showSource=showSource.isSelected();
						t.gpaType=gpaCombo.getSelectedItem().toString();
						t.showF = true;
						t.gpaType = gpaCombo.getSelectedItem().toString();
						Vector codes = new Vector();
						if(!excludeSpecialCodeTF.getText().isEmpty()){
							StringTokenizer stringTokenizer = new StringTokenizer(excludeSpecialCodeTF.getText(),",");
							while (stringTokenizer.hasMoreTokens()) {
								String token = String.valueOf(stringTokenizer.nextToken()).trim();
								if(!token.equals("null")){
									codes.addElement(token);
								}
							}
						}
						Vector includecodes = new Vector();
						if(!includeSpecialCodeTF.getText().isEmpty()){
							StringTokenizer stringTokenizer = new StringTokenizer(includeSpecialCodeTF.getText(),",");
							while (stringTokenizer.hasMoreTokens()) {
								String token = String.valueOf(stringTokenizer.nextToken()).trim();
								if(!token.equals("null")){
									includecodes.addElement(token);
								}
							}
						}
						save_setup_properties();
						buildSIDList(codes,includecodes, includeRetainedboolean);
						sc.printGrade();
						page1 = true; //reset value

					} catch(Exception e2) {
						StringWriter sw = new StringWriter();
						scUtility.info("Uncaught Error:" + e2);
						PrintWriter p = new PrintWriter(sw);
						e2.printStackTrace(p);
						scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error",true);
					}
					sidListSel.clear();
				}
			});
			gradText.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					scUtility.showDate(dlg, gradText, "MMM d, yyyy");
				}
			});
			gradText.setToolTipText("<html><em><b>Graduation Date</em></b><P><FONT SIZE='+2'>G</FONT>raduation Dates being printed follow these guidelines:<LI TYPE=disc><b>First</b>, the program looks to the Student Master to find a graduation date<P>on the exceptions.  If a graduation date is found in the Student Master, <P>the program will use that date. This includes early graduates.<LI TYPE=disc><b>Second</b>, If no exceptional graduation date is entered in the Student Master,<P>the program then searches the Calendar file for a graduation date. If a date<P>is found in the Calendar file, the program will use that date.<LI TYPE=disc><b>Third</b>, If a graduation date is not posted in the Student Master <b>nor</b> in the<P>Calendar, the program will then use the Graduation Date entered on this Setup.</html>");
			printButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						shownTelError = false;
						schoolCourseboolean = schoolCourse.isSelected();

						useStateboolean = useState.isSelected();
						if(replaceBox.isSelected())
							showReplaced = true;
						printSingle();
					} catch(Exception e2) {
						StringWriter sw = new StringWriter();
						scUtility.info("Uncaught Error:" + e2);
						PrintWriter p = new PrintWriter(sw);
						e2.printStackTrace(p);
						scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error",true);
					}
					sidListSel.clear();
				}
			}

			);

			doeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (deleteCheckBox.isSelected()){
					show_delete_warning();
					}
					continueDoe = true;
					sc.district = (String)districtCombo.getSelectedItem();
					sc.showLCode = sc.omitStuLCode.isSelected();
					StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
					sc.year = (String)yearCombo.getSelectedItem();
					sc.school = st.nextToken();
					sc.gradeFrom = grade1Combo.getSelectedItem().toString();
					sc.gradeTo = grade2Combo.getSelectedItem().toString();
					sc.gradeClause = " and to_number(stgrade,'00') >='" + sc.gradeFrom +
								  "' and to_number(stgrade,'00') <='" + sc.gradeTo + "'";
					sc.printGraphics = printGraphics.isSelected();
					sc.doReplace = !replaceBox.isSelected();
					sc.doRound = !roundBox.isSelected();
					sc.showF = showF.isSelected();
					sc.showOnlyFinal = showOnlyFinal.isSelected();
					sc.showCurrent=showCurrent.isSelected();
					sc.showRank=showRank.isSelected();
					sc.showSource=showSource.isSelected();
					sc.gpaType=gpaCombo.getSelectedItem().toString();
					sc.omitGrad = sc.omitGradDate.isSelected();
					sc.omitGrad2=sc.omitGradDate2.isSelected();
					sc.includeCOAboolean = sc.includeCOA.isSelected();
					sc.includeOP3boolean = sc.includeOP3.isSelected();
					sc.stateSignatureboolean = sc.stateSignature.isSelected();
					sc.districtSignatureboolean = sc.districtSignature.isSelected();
					sc.includeRetainedboolean = sc.includeRetained.isSelected();
					sc.noFinalBoolean = sc.noFinalZero.isSelected();
					sc.hideZeroBoolean = sc.hideZero.isSelected();
					includeSpedboolean = includeSped.isSelected();
					include100Spedboolean = include100Sped.isSelected();

					tranLocalElec = tranLocal.isSelected();
					schoolCourseboolean = schoolCourse.isSelected();
					t.schoolCourse = schoolCourseboolean;
					t.district = district;
					t.school = school;
					t.year = year;
					t.gradeClause = gradeClause;
					t.allowPart = allowPart;
					t.showF = true;
					t.showCurrent=showCurrent.isSelected();
					t.showRank=showRank.isSelected();
					t.showSource=showSource.isSelected();
					t.gpaType=gpaCombo.getSelectedItem().toString();
					t.halfTrick=halfBox.isSelected();
					useStateboolean = useState.isSelected();
					save_setup_properties();
					t.gpaType = gpaCombo.getSelectedItem().toString();
					new DOEThread().start();
				}

			});

			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					continueDoe = false;
					dispose();
					sidListSel.clear();
				}
			});

		load_setup_properties();

		this.addWindowListener(new WindowAdapter(){
					 public void windowClosing(WindowEvent e) {
					dispose();
					 }
					 }
					 );

	}

		class DOEThread extends Thread{
			public void run() {
				try{
					doDoe();
					doeButton.setEnabled(true);
					sidListSel.clear();
				}
				catch (Exception e){
					e.printStackTrace();
					StringWriter sw = new StringWriter();
					scUtility.info("Uncaught Error:" + e);
					PrintWriter p = new PrintWriter(sw);
					e.printStackTrace(p);
					scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error - Please report this to PAMS");
				}
			}
		}

		/**
		 * Reads transcript data from database and compiles it into a DOE file.
		 */
		private void doDoe() {
			// Disabled for the whole run so a second click cannot start a parallel build. It is
			// re-enabled on each early return.
			doeButton.setEnabled(false);
			int recordCounter = 0;
			SimpleDateFormat temp = new SimpleDateFormat("MMddyy");
			SimpleDateFormat temp2 = new SimpleDateFormat("MMddyyyy");
			String date = temp.format(new Date());

			scSetupFileReader s = null;

			errorSB = new StringBuffer();
			errorCount = 0;
			studentCount = 0;
			int[] widths = { 35, 150, 55, 195, 165 };
			int[] stuWidths = { 35, 150, 55, 70, 35, 35 };
			Color[] colors = { scUtility.yellowColor, Color.white, scUtility.ltBlue, Color.white,
					scUtility.yellowColor };
			Color[] stuColors = { scUtility.yellowColor, Color.white, scUtility.ltBlue,
					Color.white, scUtility.yellowColor, Color.white };
			String[] toolTips = { "Error #", "Student Name",
					"Student ID Number", "Error Description",
					"Data in question" };
			String[] stuToolTips = { "Error #", "Student Name",
					"Student ID Number", "Graduation Date",
					"Academic Endorsement", "Career/Tech Endorsement" };

			PCLCheckParam checkParam = null;

			// One of the two file types must be ticked. The choice decides both the header type
			// digit and the PAR/DEL part of the file name.
			if (partialCheckBox.isSelected() == false
					&& deleteCheckBox.isSelected() == false) {
				info("Please choose an STS file type.");
				doeButton.setEnabled(true);
				return;
			}

			// checks if processing prior to graduation date.
			if (omitGradDate2.isSelected()) {
				// The graduation date string is read by position as yyyy?mm?dd: year from
				// characters 0-3, month from 5-6, day from 8-9. Shorter text throws here.
				String dates = getSchoolGradDates2(yearCombo
						.getSelectedItem().toString(), schoolCombo
						.getSelectedItem().toString().substring(0, 3));

				GregorianCalendar dateToday = new GregorianCalendar();
				GregorianCalendar graduation = new GregorianCalendar();
				// Calendar months are zero-based, hence the minus one on the parsed month.
				graduation.set(Integer.parseInt(dates.substring(0, 4)),
						Integer.parseInt((dates.substring(5, 7))) - 1,
						Integer.parseInt(dates.substring(8, 10)));
				// Only when today is more than 14 days before graduation is the user asked to
				// continue. Answering yes unticks the option, which later blanks every graduation
				// date in the file.
				if (dateToday.before(graduation)) {
					dateToday.add(GregorianCalendar.DATE, 14);
					if (dateToday.before(graduation)) {
						System.out
								.println("current date is at least 14 days prior to grad date. "
										+ dates);
						int confirm = JOptionPane
								.showConfirmDialog(
										this,
										"Current Date is more than 14 days prior to graduation.\n"
												+ "Graduation Dates will not be built into this file.\n"
												+ "Do you wish to build file anyway?",
										"Confirm",
										JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE);
						// Every early exit re-enables the button disabled at the top of the
						// method.
						if (confirm == javax.swing.JOptionPane.NO_OPTION) {
							doeButton.setEnabled(true);
							return;
						} else {
							omitGradDate2.setSelected(false);
						}
					}
				}
			}

			String saveHeader = "sts";
			String saveDistrict = district;
			String saveSchool = schoolCombo.getSelectedItem().toString()
					.trim();
			// The first four characters of the selected school entry are taken, so the combo text
			// must be at least four characters long. A code that trims to three characters gets
			// one leading zero, e.g. "123 " becomes "0123".
			saveSchool = saveSchool.substring(0, 4).trim();
			if (saveSchool.length() < 4) {
				saveSchool = "0" + saveSchool;
			}
			String saveType = partialCheckBox.isSelected() ? "PAR" : "DEL";
			// date is MMddyy, so its first four characters are month and day.
			String saveDate = date.substring(0, 4);
			GregorianCalendar dateToday = new GregorianCalendar();

			String saveHour = String.valueOf(dateToday
					.get(GregorianCalendar.HOUR_OF_DAY));
			// Hour and minute are zero-padded to two digits, so 9:05 becomes "0905".
			saveHour = saveHour.length() < 2 ? "0" + saveHour : saveHour;
			String saveMin = String
					.valueOf(dateToday.get(GregorianCalendar.MINUTE));
			saveMin = saveMin.length() < 2 ? "0" + saveMin : saveMin;

			String saveTime = saveHour + saveMin;

			// The file name is sts + district + school + "-" + MMdd + "-" + HHmm + "-" + PAR or
			// DEL. For example, district "006", school "0123", 3 May at 09:05, partial gives
			// "sts0060123-0503-0905-PAR".
			String saveFile = saveHeader + saveDistrict + saveSchool + "-"
					+ saveDate + "-" + saveTime + "-" + saveType;

			String doePath2 = doePath;
			File file = scUtility.showFileSave(this, doePath + "/" + saveFile
					+ ".txt");
			if (file == null) {
				doeButton.setEnabled(true);
				return;
			}
			errorDataHash.clear();
			studentDataHash.clear();

			secadd thisSecurity = new secadd(master, "Transcripts",
					"Transcript Workstation");

			String securityDistrict = String.valueOf(
					thisSecurity.schoolDistrictS).trim();
			// String.valueOf of a null reference yields "null", so that text is mapped back to
			// empty before building preferences.
			if (securityDistrict.equals("null")) {
				securityDistrict = "";
			}
			String securitySchool = String.valueOf(
					thisSecurity.schoolNumberS).trim();
			if (securitySchool.equals("null")) {
				securitySchool = "";
			}
			String securityLogin = String.valueOf(thisSecurity.login).trim();
			if (securityLogin.equals("null")) {
				securityLogin = "";
			}

			myPreferences = new miscPreferences(securityDistrict,
					securitySchool, securityLogin, "trstatedoe", Master
							.getConnection());
			// The chosen path is stored as a user preference first. If that throws, it is written
			// to the local setup file instead, and a failure there is ignored.
			try {
				doePath = file.getAbsolutePath();
				myPreferences.setPreference("Path", doePath);
			} catch (Exception prefError) {
				try {
					s = new scSetupFileReader("trstatedoe.txt");
					s.addAttribute("doePath");
					doePath = file.getAbsolutePath();
					s.editAttribute("doePath", doePath);
					s.writeAttributes();
				} catch (Exception e) {
				}
			}
			save_setup_properties();

			final String REC_STRING = "Processing: ";
			final String GD_STRING = "GD: ";
			JProgressBar pbar = new JProgressBar();
			JLabel text = new JLabel(REC_STRING);
			JLabel text2 = new JLabel(GD_STRING);

			JDialog dlg = new JDialog(this, "Writing Student Records -- Please Wait...");
			dlg.setLocation(250, 250);
			dlg.setSize(300, 100);
			dlg.addWindowListener(new TrStateTranscriptSetupDialogWritingWindowListener(this));
			Container c = dlg.getContentPane();

			c.setLayout(new BorderLayout());
			c.add(pbar, BorderLayout.CENTER);
			JPanel tempP = new JPanel(new FlowLayout());
			text.setPreferredSize(new Dimension(230, 15));
			text2.setPreferredSize(new Dimension(40, 15));
			tempP.add(text);
			tempP.add(text2);
			c.add(tempP, BorderLayout.SOUTH);

			JDialog gatherD;

			// build student data record
			gatherD = new JDialog(this, "Building Student List...", false);
			gatherD.getContentPane().setLayout(new BorderLayout());
			gatherD.setSize(new Dimension(300, 100));
			gatherD.setLocation(250, 250);
			gatherD.addWindowListener(new TrStateTranscriptSetupDialogGatherWindowListener(this));
			JPanel gatherP = new JPanel();
			gatherP.setLayout(new FlowLayout());
			lblGather = new JLabel("Building Student List...");
			lblGather.setMinimumSize(new Dimension(290, 15));
			gatherP.add(lblGather);
			swsPbar = new JProgressBar();

			gatherD.getContentPane().add(gatherP, BorderLayout.SOUTH);
			gatherD.getContentPane().add(swsPbar, BorderLayout.CENTER);
			gatherD.setVisible(true);
			Vector codes = new Vector();

			if (!excludeSpecialCodeTF.getText().isEmpty()) {
				StringTokenizer stringTokenizer = new StringTokenizer(
						excludeSpecialCodeTF.getText(), ",");
				while (stringTokenizer.hasMoreTokens()) {
					// Comma-separated special codes are trimmed; "null" tokens are dropped and
					// empty fields are skipped by the tokenizer.
					String token = String.valueOf(stringTokenizer.nextToken()).trim();
					if (!token.equals("null")) {
						codes.addElement(token);
					}
				}
			}
			Vector includecodes = new Vector();
			if (!includeSpecialCodeTF.getText().isEmpty()) {
				StringTokenizer stringTokenizer = new StringTokenizer(
						includeSpecialCodeTF.getText(), ",");
				while (stringTokenizer.hasMoreTokens()) {
					String token = String.valueOf(stringTokenizer.nextToken()).trim();
					if (!token.equals("null")) {
						includecodes.addElement(token);
					}
				}
			}

			boolean includeRetained = includeRetainedboolean;

			checkParam = new PCLCheckParam(new PCLDataLink(
					Master.getConnection()));
			String stsschoolconv = checkParam.checkParam(district, 
					"trstatedoe", "stsschoolconv");
			if (!stsschoolconv.isEmpty()) {
				// The stsschoolconv parameter is a comma list of from=to pairs. A pair without "="
				// throws ArrayIndexOutOfBoundsException here.
				String[] sites = stsschoolconv.split(",");
				for (int siteIndex = 0; siteIndex < sites.length; siteIndex++) {
					String[] site = sites[siteIndex].split("=");
					// Keys are three-character school numbers matched against a site code's school
					// part. The value "XXX" means substitute the student's own school.
					stsschoolconvMap.put(site[0], site[1]);
				}
			}

			// find list of students to process...
			buildSIDList(codes, includecodes, includeRetained);

			StringBuffer sidnoList = new StringBuffer();
			// With an explicit selection the ids come straight from sidList. Otherwise each
			// mySidList entry is a row vector whose element 0 is the sidno.
			if (sidListSel.size() != 0) {
				for (int sidIndex = 0; sidIndex < sidList.size(); sidIndex++) {
					sidnoList
							.append(sidnoList.length() > 0 ? ","
									+ sidList.elementAt(sidIndex).toString()
									: sidList.elementAt(sidIndex).toString());
				}
			} else {
				for (int sidIndex = 0; sidIndex < mySidList.size(); sidIndex++) {
					Vector tempSidV = (Vector) mySidList.get(sidIndex);
					sidnoList
							.append(sidnoList.length() > 0 ? ","
									+ tempSidV.get(0).toString() : tempSidV
									.get(0).toString());
				}
			}

			loadExperienceCreditCodes();
			loadSiteNames();
			loadSchedTypeMap();

			SchoolCalendar cal = new SchoolCalendar(Master.getConnection(), 
					district, school, year, "12");
			System.out.println("<cal.getSchoolEndDate()>"
					+ cal.getSchoolEndDate());

			// The sped and special-code lookups are built once from the comma-joined id list, so
			// every later per-student check is a lookup against that set.
			isSped = new isSped(new Date(), Master.getConnection(), sidnoList
					.toString(), district);

			// Diploma-pathway and experience-credit codes are looked up inside the school-year
			// date range from the calendar.
			inSpec = new isInCodeStore(cal.getSchoolStartDate(), cal
					.getSchoolEndDate(), Master.getConnection(), district,
					"SPEC",
					sidnoList.toString(),
					"'COD','COJ','CO4','COB','CT4','CTU','CON','TRA','CJA','AC8','ACS','CCA'");

			// Separate lookup used only to detect the OL code passed on to the workstation.
			inSpedCodes = new isInCodeStore(cal.getSchoolStartDate(), cal
					.getSchoolEndDate(), Master.getConnection(), district,
					"SPEC", sidnoList.toString(),
					"'SE','SE1','SE2','HB','RA','RC','RE','RI','RS','OL'");

			gatherD.dispose();

			dlg.show();

			// open the output file
			// write format and set date -- show progress...
			// while processing, build error structure.

			int size = sidList.size();
			pbar.setMaximum(size);
			int index = 0;
			pbar.setStringPainted(true);
			FileWriter fw = null;
			BufferedWriter bw = null;
			try {
				fw = new FileWriter(file);
				bw = new BufferedWriter(fw);

				// Create header for the file
				recordCounter++;
				// Header record: STS010 + kpYear + district + type digit (1 partial, 3
				// delete/replace) + 186 blanks.
				bw.write("STS010");
				String kpYear = String
						.valueOf(scUtility.convertYear(year) - 1);
				bw.write(kpYear);
				bw.write(district);
				if (partialCheckBox.isSelected()) {
					bw.write("1");
				} else if (deleteCheckBox.isSelected()) {
					bw.write("3");
				}

				bw.write(blank(186)); // filler
				bw.write("\n");

				String[] stuInfo;

				studentData = new Vector();
				// loop by student
				for (int stuIndex = 0; stuIndex < size && continueDoe; stuIndex++) {
					// A garbage collection is requested every 20 students to bound memory during
					// long runs.
					if (stuIndex % 20 == 0) {
						System.gc();
					}
					stuInfo = new String[50];
					// build student record
					if (sidListSel.size() != 0) {
						sidno = sidList.elementAt(stuIndex).toString();
						stuInfo = getStuInfo(district, school, year, sidno);
						name = stuInfo[1] + ", " + stuInfo[2] + ' '
								+ stuInfo[3];
						grade = stuInfo[5];
						ssn = stuInfo[8];
					} else {
						// Row layout from the student list: 0 sidno, 1 name, 2 grade, 3 school, 4
						// ssn, then the remaining columns feed the stuInfo slots below. The slots
						// match those filled by getStuInfo.
						Vector tempSidV = (Vector) mySidList.get(stuIndex);
						sidno = tempSidV.get(0).toString();
						name = tempSidV.get(1).toString();
						grade = tempSidV.get(2).toString();
						ssn = tempSidV.get(4).toString();
						stuInfo[8] = tempSidV.get(4).toString();
						stuInfo[12] = tempSidV.get(3).toString();
						stuInfo[1] = tempSidV.get(5).toString();
						stuInfo[2] = tempSidV.get(6).toString();
						stuInfo[3] = tempSidV.get(7).toString();
						stuInfo[4] = tempSidV.get(8).toString();
						stuInfo[9] = tempSidV.get(9).toString();
						stuInfo[6] = tempSidV.get(10).toString();
						stuInfo[7] = tempSidV.get(11).toString();
						stuInfo[36] = tempSidV.get(12).toString();
						stuInfo[37] = tempSidV.get(13).toString();
						stuInfo[38] = tempSidV.get(14).toString();
						stuInfo[27] = tempSidV.get(15).toString();
						stuInfo[35] = tempSidV.get(16).toString();
						stuInfo[11] = tempSidV.get(17).toString();
						stuInfo[39] = tempSidV.get(18).toString();

						// normalize data to actual values
						for (int fieldIndex = 0; fieldIndex < stuInfo.length; fieldIndex++) {
							stuInfo[fieldIndex] = stuInfo[fieldIndex] != null ? stuInfo[fieldIndex]
									.trim()
									: "";
						}

					}
					// Schedule type is looked up by the student's school. Schools without an entry
					// are treated as type 6.
					schedType = (String) schedTypeMap.get(stuInfo[12]);
					if (schedType == null) {
						schedType = "6";
					}
					// Four combinations of the two options. Both on passes everyone, both off
					// drops every sped or special-code student. Sped-only drops the 100% cases,
					// and 100%-only keeps just the 100% cases.
					if (includeSpedboolean & include100Spedboolean) {
						;// pass all sped students
					} else if (!includeSpedboolean & !include100Spedboolean) {
						// don't pass any sped students
						if (isSped.isSpedStudent(sidno) || hasSpecCode()) {
							continue;
						}
					} else if (includeSpedboolean & !include100Spedboolean) {
						// pass SPED students who don't have 100% SPED
						if (isSped.isSpedStudent(sidno)
								& isSped.is100percent(sidno)) {
							System.out.println(district + " - " + sidno
									+ " Is 100% JSPED " + grade);
							continue;
						}
						if (hasSpecCode() & is100Sped()) {
							System.out.println(district + " " + school + " "
									+ year + " - " + sidno + " Is 100% SPED "
									+ grade);
							continue;
						}
					} else if (!includeSpedboolean & include100Spedboolean) {
						// pass all 100% SPED students
						if (isSped.isSpedStudent(sidno)
								& !isSped.is100percent(sidno)) {
							continue;
						} else if (hasSpecCode() & !is100Sped()) {
							continue;
						}
					}

					errorData = new Vector();
					// Errors are grouped per school in errorDataHash. Students of the same school
					// append to one shared vector used for the per-school report.
					if (!errorDataHash.containsKey(stuInfo[12])) {
						errorDataHash.put(stuInfo[12], errorData);
					} else {
						errorData = (Vector) errorDataHash.get(stuInfo[12]);
					}
					// The student report counter restarts whenever the school differs from the
					// school of the last report row.
					if (studentData.size() > 0) {
						Vector schoolNumV = (Vector) studentData.get(studentData
								.size() - 1);
						if (!schoolNumV.elementAt(1).toString().equals(
								stuInfo[12])) {
							studentCount = 0;
						}
					}

					// if duplicate n occurrence of sidno
					for (int priorIndex = 0; priorIndex < stuIndex; priorIndex++) {
						String sidnoTemp = sidList.elementAt(priorIndex).toString();
						if (sidnoTemp.equalsIgnoreCase(sidno)) {
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row.addElement("Duplicate Transcript Entry for Sidno: ");
							row.addElement("ssn: " + ssn);
							errorData.addElement(row);
						}
					} // end work out n-occurrence
					// get STS transcript data for current student from workstation

					if (t == null) {
						t = new trTranscriptWorkstation(master, district,
								stuInfo[12], year, setupOptions, true, allowPart,
								doReplace);
					}
					t.noFinalDisplayZero = noFinalZero.isSelected();
					t.schoolCourse = schoolCourseboolean;
					t.school = stuInfo[12];
					t.studentSchool = stuInfo[12];
					t.studentSisSchool = stuInfo[37];
					t.showCurrent = showCurrent.isSelected();
					t.showRank = showRank.isSelected();
					t.showSource = showSource.isSelected();
					t.sidno = sidno;
					t.stgrade = grade;
					// The code list always starts with one empty entry. OL is added only when the
					// sped code lookup holds it for this student.
					t.specCodesV = new Vector(Arrays.asList(""));
					if (inSpedCodes.isInCodeStore(sidno)) {
						String specialcodes = inSpedCodes.getCodesForSTS(sidno);
						if (specialcodes.contains("OL")) {
							t.specCodesV.addElement("OL");
						}
					}
					t.completeRefresh(false, true);
					
					int size2 = t.orderedDisplayVector.size();
					String gradDate = "";
					
					// CJA students have experience-credit courses forced to 1.0 pursued and
					// earned. The same override is reapplied at each later pass over the records
					// because the records are rebuilt or edited in between.
					boolean useExperienceCredits = false;
					if (inSpec.isInCodeStore(sidno)) {
						String specialcodes = inSpec.getCodesForSTS(sidno);
						if (specialcodes.contains("CJA")) {
							useExperienceCredits = true;
						}
					}
					
					// check if the student has pursued any credits;
					// all students must pursue at least .5 credits
					Object[] rec;
					float attempted = 0;
					// Pursued credits are summed across all records. A record whose value does not
					// parse is skipped rather than stopping the student.
					for (int creditIndex = 0; creditIndex < size2; creditIndex++) {
						rec = (Object[]) t.orderedDisplayVector.elementAt(creditIndex);
						try {
							if (useExperienceCredits
									&& experienceCreditMap.containsKey(rec[20]
											.toString())) {
								rec[15] = "1.0";
								rec[16] = "1.0";
							}
							attempted += Float.parseFloat(rec[15].toString());
						} catch (Exception e) { // SKIP
							e.printStackTrace();
						}
					}
					// Under 0.5 credits pursued, nothing is written for the student and only an
					// error row is kept.
					if (attempted < .5) {
						errorCount++;
						Vector row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Student not submitted: ");
						row.addElement("Zero Credit Pursued");
						errorData.addElement(row);
						continue;
					}

					// The LA DOE format needs the state unique id in stuInfo[38]. Without it the
					// student is skipped entirely.
					if (!privateFormat.isSelected()
							&& (stuInfo[38].length() < 1)) {
						errorCount++;
						Vector row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Student not submitted: ");
						row.addElement("Student Unique ID not found");
						errorData.addElement(row);
						continue;
					}

					if (size2 != 0) {

						recordCounter++;
						String scd;
						bw.write("STS020"); // Record header
						bw.write(kpYear); // knowledge pak year
						bw.write(district);

						// Private format identifies the student by ssn, or by sidno when ssn is
						// empty, in 9 characters. LA DOE uses the 10-character unique id. This
						// one-character difference shifts every later fixed position.
						if (privateFormat.isSelected()) {
							if (ssn == null) {
								ssn = "";
							} else {
								ssn = ssn.trim();
							}
							if (ssn.length() == 0) {
								bw.write(scUtility.truncate(sidno, 9));
							} else {
								bw.write(scUtility.truncate(ssn, 9));
							}
						} else { // LA DOE
							bw.write(scUtility.truncate(stuInfo[38], 10));
						}
						bw.write(scUtility.truncate(sidno, 9));
						scd = stuInfo[37].isEmpty() ? district + stuInfo[12] : district
								+ stuInfo[37];
						bw.write(scUtility.truncate(scd, 6));

						lname = (scUtility.truncate(stuInfo[1], 20))
								.replaceAll("`", "'");
						fname = (scUtility.truncate(stuInfo[2], 15))
								.replaceAll("`", "'");
						midname = (scUtility.truncate(stuInfo[3], 15))
								.replaceAll("`", "'");
						suffixname = (scUtility.truncate(stuInfo[4], 3))
								.replaceAll("`", "'");
						String birthdate = StringUtil.scrub(stuInfo[9]);
						// A blank first character in a name is reported, but the record is still
						// written.
						if (lname.charAt(0) == ' ') {
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row.addElement("Invalid student last name: ");
							row.addElement(lname);
							errorData.addElement(row);
						}
						if (fname.charAt(0) == ' ') {
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row.addElement("Invalid student first name: ");
							row.addElement(fname);
							errorData.addElement(row);
						}
						if (privateFormat.isSelected()) {
							bw.write(fname);
							bw.write(midname);
							bw.write(lname);
							bw.write(suffixname);
							bw.write(scUtility.truncate(birthdate, 8)); // yyyymmdd
							// stethnic here
							int iEth = scUtility.parseInt(stuInfo[6]);
							iEth = scUtility.convertJPAMSEthnicToState(iEth);
							bw.write(String.valueOf(iEth));
							
						} else {
							// LA DOE sends only the first initial and the first three letters of
							// the last name, each padded into a fixed block.
							fname = (scUtility.truncate(stuInfo[2], 1))
									.replaceAll("`", "'");
							lname = (scUtility.truncate(stuInfo[1], 3))
									.replaceAll("`", "'");
							bw.write(fname);
							bw.write(blank(28));
							bw.write(lname);
							bw.write(blank(22));
							// Only characters 3-4 of the birth date are sent, e.g. "20050317"
							// gives "05".
							birthdate = (birthdate.length() >= 4) ? birthdate
									.substring(2, 4) : birthdate;
							bw.write(scUtility.truncate(birthdate, 2));
							bw.write(blank(5));
						}
						
						bw.write(stuInfo[7].trim());
						bw.write(get_gradeLevel(district, stuInfo[12], year,
								sidno));

						set9thYear(stuInfo[39]);
						int iGd = scUtility.parseInt(grade);
						// The ninth-grade year is sent only for grade 9 and up; lower grades get
						// four blanks.
						if(iGd < 9){
							bw.write(blank(4));
						}else{
							bw.write(scUtility.truncate(year9, 4));
						}						
						
						String gradDate2 = gradText.getText();
						gradDate2 = (gradDate2 != null) ? gradDate2 : "";
						// Text shorter than eight characters is replaced by the current date's
						// toString form before being passed to getGradDate.
						if (gradDate2.length() < 8) {
							SimpleDateFormat temp3 = new SimpleDateFormat(
									"MMddyyyy");
							gradDate2 = String.valueOf(new Date());
						}
						boolean earlyGrad = is_early_grad(stuInfo[27],
								stuInfo[11]);
						// Only grade 12 students can carry a graduation date.
						gradDate = (iGd == 12) ? getGradDate(district, stuInfo[12],
								year, sidno, gradDate2, iGd, false) : "";
						gradDate = (gradDate != null) ? gradDate : "";
						// Retained grade 12 students lose the date unless they are early
						// graduates.
						if (omitGradDate2.isSelected() & iGd == 12) {
							if (is_retained(district, stuInfo[12], year, sidno,
									grade)
									&& !earlyGrad) {
								gradDate = ""; // student is from prior year -->
								// no graduation date
							}
						}
						// no graduation date in file if omit grad date is set.
						if (!omitGradDate2.isSelected() && !earlyGrad) {
							gradDate = "";
						}
						bw.write(scUtility.truncate(gradDate, 8));

						// diploma pathway and references
						String diplomaPathway = "ND";
						String consentFlag = "N";
						if (inSpec.isInCodeStore(sidno)) {
							String specialcodes = inSpec.getCodesForSTS(sidno);
							// The first matching code in this chain picks the pathway, so order
							// matters. CON sets consent independently of the pathway.
							if (specialcodes.contains("COD")
									|| specialcodes.contains("COJ")) {
								if (specialcodes.contains("TRA")) {
									// These year lists use String.contains, so year9 "2015"
									// matches "2014,2015". Any substring of the list also matches.
									if (year.equals("1415")
											&& !"2014,2015".contains(year9)) {
										diplomaPathway = "CD";
									} else if (year.equals("1516")
											&& !"2014,2015, 2016"
													.contains(year9)) {
										diplomaPathway = "CD";
									} else if (year.equals("1617")
											&& !"2014,2015,2016,2017"
													.contains(year9)) {
										diplomaPathway = "CD";
									} else {
										diplomaPathway = "CA";
									}
								} else {
									if (year.equals("1415")
											&& !"2014".contains(year9)) {
										diplomaPathway = "CD";
									} else if (year.equals("1516")
											&& !"2014,2015".contains(year9)) {
										diplomaPathway = "CD";
									} else if (year.equals("1617")
											&& !"2014,2015,2016"
													.contains(year9)) {
										diplomaPathway = "CD";
									} else {
										diplomaPathway = "CA";
									}
								}
							} else if (specialcodes.contains("CCA")) {
								diplomaPathway = "CA";
							} else if (specialcodes.contains("CO4")) {
								diplomaPathway = "C4";
							} else if (specialcodes.contains("COB")) {
								diplomaPathway = "C5";
							} else if (specialcodes.contains("CT4")) {
								diplomaPathway = "C6";
							} else if (specialcodes.contains("CTU")) {
								diplomaPathway = "TU";
							} else if (specialcodes.contains("CJA")) {
									diplomaPathway = "L1";
							}
							if (specialcodes.contains("CON")) {
								consentFlag = "Y";
							}
						}
						String careerOption = find_vocationalCode(sidno,
								district, stuInfo[12], year, diplomaPathway);
						// C5, C6 and CA require a career option and are only reported when it is
						// blank. C4, TU and ND must not send one, so it is reported and then
						// blanked before writing.
						if (("C5,C6,CA".contains(diplomaPathway))
								&& (careerOption.equals(blank(3)))) {
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row
									.addElement("Career option is required for diploma path: "
											+ diplomaPathway);
							row.addElement(careerOption);
							errorData.addElement(row);
						}
						if (("C4,TU,ND".contains(diplomaPathway))
								&& (!careerOption.equals(blank(3)))) {

							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row
									.addElement("Career option not sent for diploma path: "
											+ diplomaPathway);
							row.addElement(careerOption);
							errorData.addElement(row);
							careerOption = blank(3);
						}
						bw.write(careerOption);

						String _Endorsements = "";
						// if the student has graduation date; get the endorsements
						if (!gradDate.equals("")) {
							_Endorsements = get_diplomaEndorsement(sidno, district,
									stuInfo[12], year);
						}
						if (!gradDate.equals("")) {
							// "02" is reported but still falls through to the A-code checks below.
							if (_Endorsements.equals("02")) {
								errorCount++;
								Vector row = new Vector();
								row.addElement(new Integer(errorCount));
								row.addElement(name);
								row.addElement(sidno);
								row
										.addElement("Obs. Acad Endorsement: use A1,A2,A3,A4");
								row.addElement(_Endorsements);
								errorData.addElement(row);
							}
							// The first listed code found wins, so a student holding A1 and A3
							// sends A1.
							if (_Endorsements.contains("A1")) {
								bw.write(scUtility.truncate("A1", 2)); // academic endorsement
							} else if (_Endorsements.contains("A2")) {
								bw.write(scUtility.truncate("A2", 2));
							} else if (_Endorsements.contains("A3")) {
								bw.write(scUtility.truncate("A3", 2));
							} else if (_Endorsements.contains("A4")) {
								bw.write(scUtility.truncate("A4", 2));
							} else {
								bw.write(blank(2));
							}
						} else {
							bw.write(blank(2));
						}

						if (!gradDate.equals("")) { // career/ technical endorsement
							if (_Endorsements.contains("B1")) {
								bw.write(scUtility.truncate("B1", 2));
							} else if (_Endorsements.contains("B2")) {
								bw.write(scUtility.truncate("B2", 2));
							} else if (_Endorsements.contains("J1")) {
								bw.write(scUtility.truncate("J1", 2));
							} else if (_Endorsements.contains("J2")) {
								bw.write(scUtility.truncate("J2", 2));
							} else if (_Endorsements.contains("J3")) {
								bw.write(scUtility.truncate("J3", 2));
							} else if (_Endorsements.contains("J4")) {
								bw.write(scUtility.truncate("J4", 2));
							} else {
								bw.write(blank(2));
							}
						} else {
							bw.write(blank(2));
						}

						// Reset for each student so flags from the previous student are never
						// written in the LA DOE trailer at 1039.
						gradELAFlag = blank(1);
						gradMATHFlag = blank(1);
						gradSCIFlag = blank(1);
						gradSOCFlag = blank(1); // assessment meet grad index flags

						// throwing graduation flags..
						if (privateFormat.isSelected()) {
							bw.write(blank(1));
						} else if (!gradDate.equals("")) {
							bw.write(getGraduationFlag(sidno));
						} else {
							bw.write(blank(1));
						}

						setGPA();

						DecimalFormat df;
						if (doRound) {
							df = new DecimalFormat("0.00000");
						} else {
							df = new DecimalFormat("0.0000");
						}
						String sGpa = df.format(gpa);
						// With rounding on, the five-decimal text is cut back to six characters,
						// so 3.456789 becomes "3.45679" and then "3.4567". The value is truncated
						// at four decimals rather than rounded. With rounding off, "0.0000"
						// already yields six characters for a one-digit GPA.
						if (sGpa.length() > 5) {
							sGpa = sGpa.substring(0, 6);
						}
						bw.write(scUtility.truncate(String.valueOf(sGpa), 8)); // transcript
						// GPA
						// reconstruct rank --
						String myRank = String.valueOf(rank);
						String mySize = String.valueOf(totstu);
						// Rank and class size are left-padded to four digits, e.g. rank 7 of 250
						// becomes "0007" and "0250".
						for (int pos = myRank.length(); pos < 4; pos++) {
							myRank = "0" + myRank;
						}
						for (int pos = mySize.length(); pos < 4; pos++) {
							mySize = "0" + mySize;
						}
						// A rank larger than the class size is clamped to the class size, so the
						// pair written is never rank > size.
						if (Integer.parseInt(myRank) > Integer.parseInt(mySize)) {
							myRank = mySize;
						}

						if (!gradDate.equals("")) {
							// The field is four digits wide, so a rank of 1000 or more sends
							// blanks for both rank and size. A record without a graduation date
							// also sends blanks.
							if (rank < 1000) {
								bw.write(scUtility.truncate(String.valueOf(myRank),
										4));
							} else {
								bw.write(scUtility.truncate(String.valueOf(""), 4));
							} // 4 digit restrictions
						} else {
							bw.write(scUtility.truncate(String.valueOf(""), 4));
						}

						if (!gradDate.equals("")) {
							if (rank < 1000) {
								bw.write(scUtility.truncate(String.valueOf(mySize),
										4));
							} else {
								bw.write(scUtility.truncate(String.valueOf(""), 4));
							} // 4 digit restrictions
						} else {
							bw.write(scUtility.truncate(String.valueOf(""), 4));
						}

						studentRecord stuRecord = new studentRecord();
						stuRecord.setStethnic(stuInfo[6]);
						stuRecord.setStsethnic(stuInfo[36]);

						String laDoeRace = stuRecord.getLADOERace();

						bw.write(laDoeRace);

						bw.write(diplomaPathway);
						bw.write(consentFlag);

						// Private format ends the record with 53 blanks. LA DOE instead writes 1
						// blank, C and D endorsements, four flags and 44 blanks.
						if (privateFormat.isSelected()) {
							bw.write(blank(53));
						} else {
							bw.write(blank(1));
							if (!gradDate.equals("")) {
								if (_Endorsements.contains("C1")) {
									bw.write(scUtility.truncate("C1", 2));
								} else {
									bw.write(blank(2));
								}
							} else {
								bw.write(blank(2));
							}

							if (!gradDate.equals("")) {
								if (_Endorsements.contains("D1")) {
									bw.write(scUtility.truncate("D1", 2));
								} else if (_Endorsements.contains("D2")) {
									bw.write(scUtility.truncate("D2", 2));
								} else if (_Endorsements.contains("D3")) {
									bw.write(scUtility.truncate("D3", 2));
								} else if (_Endorsements.contains("D4")) {
									bw.write(scUtility.truncate("D4", 2));
								} else if (_Endorsements.contains("D5")) {
									bw.write(scUtility.truncate("D5", 2));
								} else if (_Endorsements.contains("D6")) {
									bw.write(scUtility.truncate("D6", 2));
								} else {
									bw.write(blank(2));
								}
							} else {
								bw.write(blank(2));
							}
							bw.write(gradELAFlag);
							bw.write(gradMATHFlag);
							bw.write(gradSCIFlag);
							bw.write(gradSOCFlag);
							bw.write(blank(44));
						}
						bw.write("\n");

						// if grade = 12 && omit grad date
						// create data for student report discrepancies
						String academicEndorsement = _Endorsements; // for
						// student's
						// error
						// report
						String careerEndorsement = _Endorsements; // for student's error report
						// Report rows are built only for grade 12 when graduation dates are being
						// sent. The endorsement text is reduced to one A code and one B code.
						if ((iGd == 12) && (omitGradDate2.isSelected())) {
							if (academicEndorsement.indexOf("A1") > -1) {
								academicEndorsement = "A1";
							} else if (academicEndorsement.indexOf("A2") > -1) {
								academicEndorsement = "A2";
							} else if (academicEndorsement.indexOf("A3") > -1) {
								academicEndorsement = "A3";
							} else if (academicEndorsement.indexOf("A4") > -1) {
								academicEndorsement = "A4";
							} else {
								academicEndorsement = "";
							}
							if (careerEndorsement.indexOf("B1") > -1) {
								careerEndorsement = "B1";
							} else if (careerEndorsement.indexOf("B2") > -1) {
								careerEndorsement = "B2";
							} else {
								careerEndorsement = "";
							}

							// MMddyyyy becomes MM/dd/yyyy for display, e.g. "05222015" becomes
							// "05/22/2015".
							if (gradDate.length() == 8) {
								gradDate = gradDate.substring(0, 2) + "/"
										+ gradDate.substring(2, 4) + "/"
										+ gradDate.substring(4, 8);
							}

							studentCount++;
							Vector row = new Vector();
							row.addElement(new Integer(studentCount));

							row.addElement(stuInfo[12]);
							row.addElement(name);
							row.addElement(sidno);
							row.addElement(gradDate);
							row.addElement(academicEndorsement);
							row.addElement(careerEndorsement);
							studentData.addElement(row);
						}
					} // end if transcript size is not 0

					// With replaced courses transmitted, replaced flags are cleared so the courses
					// are written. A replaced F in both semesters and the final marks both
					// semesters F. A replaced course with 0.0 earned and no F final is dropped.
					for (int rep = 0; rep < t.orderedDisplayVector.size(); rep++) {
						rec = (Object[]) t.orderedDisplayVector.elementAt(rep);
						if (transmitReplaced.isSelected()) {
							if ((rec[6].toString().equals("true"))
									&& (rec[10].toString().equals("true"))
									&& (rec[14].toString().equals("true"))
									&& (rec[12].toString().indexOf("F") > -1)) {
								rec[4] = "F";
								rec[8] = "F";
							}
							if ((rec[14].toString().equals("true"))
									&& (rec[16].toString().equals("0.0"))
									&& (rec[12].toString().indexOf("F") == -1)) {
								continue;
							}
							if (rec[6].toString().equals("true")) {
								rec[6] = new Boolean(false);
							}
							if (rec[10].toString().equals("true")) {
								rec[10] = new Boolean(false);
							}
							if (rec[14].toString().equals("true")) {
								rec[14] = new Boolean(false);
							}
						}
						if (useExperienceCredits
								&& experienceCreditMap.containsKey(rec[20]
										.toString())) {
							rec[15] = "1.0";
							rec[16] = "1.0";
						}
						t.orderedDisplayVector.setElementAt(rec, rep);
					}

					// Earned credits are recalculated after the replaced flags change.
					if (transmitReplaced.isSelected()) {
						t.calculateAllCuE();
					}
					if (grade.equals("12") && (!gradDate.equals(""))) {
						float totalCE = 0;
						for (int totalIndex = 0; totalIndex < t.orderedDisplayVector
								.size(); totalIndex++) {
							Object[] rec1 = (Object[]) t.orderedDisplayVector.elementAt(totalIndex);
							try {
								totalCE += Float.parseFloat(rec1[16].toString());
							} catch (Exception e) {
							}
						}

						// Graduates with fewer than 24 earned credits are reported, but their
						// records are still written.
						if (totalCE < 24f) { // Graduate with less than 24 credits..
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row.addElement("Insuf. Credits for Reg Graduation: ");
							row.addElement(totalCE + " Earned");
							errorData.addElement(row);
						}
					}
					find_duplicateGrades();
					if (chkAllGroups.isSelected()) {
						find_duplicateGrades2();
					}
					if (schedType == null || schedType.equals("")) {
						schedType = "6";
					}
					// Block codes are assigned only for schedule types 4 and 8.
					if (schedType.equals("4") || schedType.equals("8")) {
						assign_blockCodes();
					}

					PamsBucket repeatableBucket = new PamsBucket();

					size2 = t.orderedDisplayVector.size();// writes third record for
					// each course
					for (int rowIndex = 0; rowIndex < size2; rowIndex++) {
						Vector row = new Vector();
						int[] length = { 0, 0 };
						String mark = "";
						String myGrade = "";
						grQualityPoint qualityPoint = null;
						rec = (Object[]) t.orderedDisplayVector.elementAt(rowIndex);
						rec[4] = StringUtil.btrim(rec[4].toString());
						rec[8] = StringUtil.btrim(rec[8].toString());
						rec[12] = StringUtil.btrim(rec[12].toString());
						
						if (useExperienceCredits
								&& experienceCreditMap.containsKey(rec[20]
										.toString())) {
							rec[15] = "1.0";
							rec[16] = "1.0";
						}
						courseWrapper = new scCourseRecord();
						courseWrapper = (scCourseRecord) rec[26];

						// Course skips in order: cumulative all-year courses with no final,
						// zero-earned courses when hiding zeros, then zero-pursued courses, which
						// are also reported.
						if (courseWrapper.isCumulativeAllYearCourse()
								&& rec[12].toString().isEmpty()) {
							continue; // exclude cum year without grades
						} else if (hideZeroBoolean
								&& rec[16].toString().equals("0.0")) {
							continue; // exclude only courses with CUE = 0
						} else if (rec[15].toString().equals("0.0")) {
							errorCount++;
							Vector rowE = new Vector();
							rowE.addElement(new Integer(errorCount));
							rowE.addElement(name);
							rowE.addElement(sidno);
							rowE.addElement("Zero pursued not submitted: ");
							rowE.addElement(courseWrapper.getCocorlocal());
							errorData.addElement(rowE);
							continue; // exclude only courses with CUP =0.
						} else { // valid course to process
							// check for "replaced"
							if (rec[6].toString().equals("true")) {
								rec[4] = "";
							}
							if (rec[10].toString().equals("true")) {
								rec[8] = "";
							}
							// A final on a course where pursued differs from earned becomes F
							// unless it is E. E then zeroes both credits.
							if (!rec[12].equals("")) {
								if (!rec[15].toString().equals(
										rec[16].toString())) {
									rec[12] = rec[12].equals("E") ? "E" : "F";
								}
								if (rec[12].equals("E")) {
									rec[15] = "0.0";
									rec[16] = "0.0";
								}
							}
							// F in both semesters and the final forces earned credit to 0.0.
							if (rec[4].toString().equals("F")
									&& rec[8].toString().equals("F")
									&& rec[12].toString().equals("F")) {
								rec[16] = "0.0";
							}
							boolean has2Parts = partNumberRequired(sidno, rec[20]
									.toString().trim(), showCurrent
									.isSelected());
							if (rec[19].toString().equals("D")) {
								has2Parts = false;
							}
							boolean peParts = false;
							float swsCup = scUtility.parseFloat(rec[15].toString());
							String swsFinal = String.valueOf(rec[12]).trim();
							if (swsFinal.equals("null")) {
								swsFinal = "";
							}
							// PE part numbers apply only to group "6" half-credit courses when
							// either option is ticked. Drop courses ("D") never get them.
							if (rec[1].toString().indexOf("6") > -1
									&& (chkPeParts.isSelected() || chkAllGroups
											.isSelected()) && swsCup == 0.5f) {
								peParts = pePartNumberRequired(sidno, rec[20]
										.toString(), showCurrent.isSelected());
								if (rec[19].toString().equals("D")) {
									peParts = false;
								}
							}
							// Marks are mapped to the state set: I, #, *, @ and U become F, and S
							// and N become P. These use contains, so any mark holding the
							// character is replaced whole.
							if (rec[4].toString().equalsIgnoreCase("I")) {
								rec[4] = "F";
							}
							if (rec[8].toString().equalsIgnoreCase("I")) {
								rec[8] = "F";
							}
							if (rec[12].toString().equalsIgnoreCase("I")) {
								rec[12] = "F";
							}
							if (rec[4].toString().indexOf("#") > -1) {
								rec[4] = "F";
							}
							if (rec[8].toString().indexOf("#") > -1) {
								rec[8] = "F";
							}
							if (rec[12].toString().indexOf("#") > -1) {
								rec[12] = "F";
							}
							if (rec[4].toString().indexOf("*") > -1) {
								rec[4] = "F";
							}
							if (rec[8].toString().indexOf("*") > -1) {
								rec[8] = "F";
							}
							if (rec[12].toString().indexOf("*") > -1) {
								rec[12] = "F";
							}
							if (rec[4].toString().indexOf("@") > -1) {
								rec[4] = "F";
							}
							if (rec[8].toString().indexOf("@") > -1) {
								rec[8] = "F";
							}
							if (rec[12].toString().indexOf("@") > -1) {
								rec[12] = "F";
							}
							if (rec[4].toString().indexOf("S") > -1) {
								rec[4] = "P";
							}
							if (rec[8].toString().indexOf("S") > -1) {
								rec[8] = "P";
							}
							if (rec[12].toString().indexOf("S") > -1) {
								rec[12] = "P";
							}
							if (rec[4].toString().indexOf("N") > -1) {
								rec[4] = "P";
							}
							if (rec[8].toString().indexOf("N") > -1) {
								rec[8] = "P";
							}
							if (rec[12].toString().indexOf("N") > -1) {
								rec[12] = "P";
							}
							if (rec[4].toString().indexOf("U") > -1) {
								rec[4] = "F";
							}
							if (rec[8].toString().indexOf("U") > -1) {
								rec[8] = "F";
							}
							if (rec[12].toString().indexOf("U") > -1) {
								rec[12] = "F";
							}
							// Pass/fail semester marks never carry part numbers.
							if ((rec[4].toString().equals("P"))
									|| (rec[8].toString().equals("P"))) {
								has2Parts = false;
								peParts = false;
							}
							// A code missing from the course file that is not six characters, or
							// is 000000, is reported and replaced. A code that is only the wrong
							// length is looked up by local course number instead.
							if (found_in_courses(rec) == false
									&& (rec[20].toString().trim().length() != 6 || rec[20]
											.toString().equals("000000"))) {
								// invalid course -- substitute local
								// translation
								errorCount++;
								row = new Vector();
								row
										.addElement(new Integer(
												errorCount));
								row.addElement(name);
								row.addElement(sidno);
								row.addElement("Invalid Course File Record: ");
								row.addElement(rec[2].toString() + " ('"
										+ rec[20].toString() + "')");
								errorData.addElement(row);
								rec[20] = replace_invalid_corcode(rec);
							} else if (rec[20].toString().length() != 6) {
								rec[20] = scUtility.getCocorcode(rec[2].toString(),
										stuInfo[12]);
							}
							// A code still invalid after lookup is reported a second time and
							// replaced again.
							if ((rec[20].toString().trim().length() != 6)
									|| (rec[20].toString().equals("000000"))) {
								errorCount++;
								row = new Vector();
								row
										.addElement(new Integer(
												errorCount));
								row.addElement(name);
								row.addElement(sidno);
								row
										.addElement("Invalid Course Code: ");
								row.addElement(rec[2].toString() + " ('"
										+ rec[20].toString() + "')");
								errorData.addElement(row);
								rec[20] = replace_invalid_corcode(rec);
							}

							// among remaining, test for grades & if some grades exist
							if (rec[12].equals("")) {
								String rec1 = createTranRecord(rec, 1, has2Parts, useExperienceCredits, errorData,
										stuInfo);
								String rec2 = createTranRecord(rec, 2, has2Parts, useExperienceCredits, errorData,
										stuInfo);
								if (rec1 != null) {
									bw.write(rec1);
								}
								if (rec2 != null) {
									bw.write(rec2);
								}
							} else if ((rec[12].toString().charAt(0) == 'F')
									&& !rec[16].equals("0.0")
									|| (rec[14].toString().equals("true"))
									&& !rec[16].equals("0.0")) {
								String rec1 = createTranRecord(rec, 1, has2Parts, useExperienceCredits, errorData,
										stuInfo);
								String rec2 = createTranRecord(rec, 2, has2Parts, useExperienceCredits, errorData,
										stuInfo);
								if (rec1 != null) {
									bw.write(rec1);
								}
								if (rec2 != null) {
									bw.write(rec2);
								}
							} else {
								// Remaining replaced courses and code 999999 are not written.
								boolean replaced = ((Boolean) rec[14])
										.booleanValue();
								if (replaced) {
									continue;
								}
								if (rec[20].toString().equals("999999")) {
									continue;
								}
								// The course's semester count decides S1/S2 versus Y1 below and
								// must parse as an integer.
								length[0] = Integer.parseInt(courseWrapper
										.getSemesters());
								recordCounter++;
								StringBuffer output = new StringBuffer();
								output.append("STS030");
								output.append(kpYear);
								output.append(district);

								if (privateFormat.isSelected()) {
									if (ssn.length() == 0) {
										output.append(scUtility.truncate(
												sidno, 9));
									} else {
										output.append(scUtility.truncate(
												ssn, 9));
									}
								} else { // LA DOE
									output.append(scUtility.truncate(
											stuInfo[38], 10));
								}

								String yearFromRec = String.valueOf(
										rec[13]).trim();
								if (yearFromRec.equals("null")) {
									yearFromRec = "";
								}
								if (yearFromRec.equals("")) {
									errorCount++;
									row = new Vector();
									row
											.addElement(new Integer(
													errorCount));
									row.addElement(name);
									row.addElement(sidno);
									row
											.addElement("Invalid School Year: ");
									row.addElement(rec[2].toString()
											+ "(" + rec[20].toString()
											+ ")" + "(" + yearFromRec
											+ ")");
									errorData.addElement(row);
								}
								String twoYr = (rec[13])
										.toString();

								String forYrS = "";
								String forGrdS = "";
								// A course record with no year falls back to the last two digits
								// of the selected year, e.g. year "1516" gives "16".
								if (twoYr.equals("")) {
									twoYr = year.substring(2, 4);
								}
								int tempI1 = scUtility.parseInt(twoYr);
								int tempI2 = tempI1 - 1;
								// The prior year wraps at the century, so a two-digit year of "00"
								// gives 99. For example, twoYr "15" builds forYrS "1415", and "00"
								// builds "9900".
								tempI2 = tempI2 == -1 ? tempI2 = 99 : tempI2;
								String tempS1 = tempI1 < 10 ? "0" + tempI1
										: String.valueOf(tempI1);
								String tempS2 = tempI2 < 10 ? "0" + tempI2
										: String.valueOf(tempI2);
								forYrS = tempS2 + tempS1;
								String ssYear = String.valueOf(scUtility
										.convertYear(forYrS) - 1);
								output.append(ssYear);
								
								convert_to_repeatable(rec, ssYear);
								String stCode = rec[20].toString();
								// Any code containing 160380 is sent as 160321.
								if (stCode.contains("160380")) {
									stCode = "160321";
								}
								output.append(scUtility.truncate(stCode,
										6));
								int partNoPos;
								// These offsets follow the fields appended above: 6+4+3+9+4+6 = 32
								// in private format and 6+4+3+10+4+6 = 33 in LA DOE format. Change
								// either whenever a field before the course code changes width.
								partNoPos = privateFormat.isSelected() ? 32
										: 33;
								
								boolean isRepeatable = false;
								// Repeatable codes are counted per year|code. A second year-long
								// occurrence in the same year goes out as S2 instead of S1.
								if (repeatable.contains(stCode)) {
									repeatableBucket.add(ssYear + "|"
											+ stCode);
									isRepeatable = true;
								}
								String taken = "";
								float cup = scUtility.parseFloat(rec[15]
										.toString());
								float cue = scUtility.parseFloat(rec[16]
										.toString());
								// force s1 to prevent y1 for e with 0 cup
								if (cup == 0) {
									rec[12] = "E";
								}
								if (rec[12].toString().equals("E")) {
									peParts = false;
									has2Parts = false;
								}
								String semCode = "";
								if (useExperienceCredits
										&& experienceCreditMap.containsKey(rec[20]
												.toString())) {
									// Experience-credit courses follow their own term rules.
									// Semester-length or half-credit courses send S1 or S2 by
									// which semester mark exists; otherwise Y1.
									if ((length[0] != 2 && length[0] != 4)
											|| rec[15].toString().equals(
													"0.5")) {
										if (rec[6].toString().equals("true")) {
											rec[4] = "";
										}
										if (rec[10].toString().equals("true")) {
											rec[8] = "";
										}
										if (!rec[4].equals("")
												&& rec[8].equals("")) {
											output.append(" S1");
											semCode = "S1";
											mark = rec[4].toString();
											if (sc.showOnlyFinal
													&& !rec[12].equals("")
													&& district.equals("006")) {
												mark = rec[12].toString();
											}
											if (!rec[12].equals("")) {
												mark = rec[12].toString();
											}
										} else if (rec[4].equals("")
												&& !rec[8].equals("")) {
											output.append(" S2");
											semCode = "S2";
											mark = rec[8].toString();
											if (sc.showOnlyFinal
													&& !rec[12].equals("")
													&& district.equals("006")) {
												mark = rec[12].toString();
											}
											if (!rec[12].equals("")) {
												mark = rec[12].toString();
											}
										} else {
											output.append(" S1");
											semCode = "S1";
											// With both semesters present, the record number
											// points to the final's raw record.
											rec[23] = rec[25];
											mark = rec[12].toString();
										}

									} else {
										if (rec[6].toString().equals("true")) {
											rec[4] = "";
										}
										if (rec[10].toString().equals("true")) {
											rec[8] = "";
										}
										if ((!rec[4].equals(""))
												&& (!rec[8].equals(""))
												|| rec[15].toString().equals(
														rec[16].toString())) {
											output.append(" Y1");
											semCode = "Y1";
											mark = rec[12].toString();
										} else if (!rec[4].equals("")
												&& rec[8].equals("")) {
											output.append(" S1");
											semCode = "S1";
											mark = rec[4].toString();
											if (sc.showOnlyFinal
													&& !rec[12].equals("")
													&& district.equals("006")) {
												mark = rec[12].toString();
											}
										} else if (rec[4].equals("")
												&& !rec[8].equals("")) {
											output.append(" S2");
											semCode = "S2";
											mark = rec[8].toString();
											if (sc.showOnlyFinal
													&& !rec[12].equals("")
													&& district.equals("006")) {
												mark = rec[12].toString();
											}
										} else {
											output.append(" Y1");
											semCode = "Y1";
											mark = rec[12].toString();
										}
									}
								} else if (!schedType.equals("6") && !schedType.equals("9")) {
									String remark = rec[21].toString();
									boolean isSummer = remark.indexOf("SUMMER") > 0;
									if (!rec[4].equals("")
											&& rec[8].equals("")) {
										Object[] rawRec = t
												.readFromRawRecs(rec[23]
														.toString());
										String GPNY = "";
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												GPNY = StringUtil
														.scrub((String) rawRec[31]);
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part
														.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										// A digit before the term code is the part number: 1 for
										// first semester, 2 for second, space when not split.
										if (CR
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append("1C1");
											}
										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part
														+ "Z1");
											} else {
												output.append("1Z1");
											}

										} else if (CR) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append(" Z1");
											}
										} else if (district.equals("052")) {
											if (rec[0].toString()
													.equals("Z1")) {
												if (forcePart) {
													output
															.append(part
																	+ "Z1");
												} else {
													output
															.append(" Z1");
												}
											} else if (peParts) {
												if (forcePart) {
													output
															.append(part
																	+ "S1");
												} else {
													output
															.append("1S1");
												}
											} else if (has2Parts) {
												if (forcePart) {
													output
															.append(part
																	+ "S1");
												} else {
													output
															.append("1S1");
												}
											} else if (forcePart) {
												output
														.append(part
																+ "S1");
											} else {
												output.append(" S1");
											}
										}

										else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("1")) {
											if (forcePart) {
												output.append(part
														+ "B1");
											} else {
												output.append(" B1");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("3")) {
											if (forcePart) {
												output.append(part
														+ "B3");
											} else {
												output.append(" B3");
											}

										} else if (peParts) {
											if (forcePart) {
												output.append(part
														+ "S1");
											} else {
												output.append("1S1");
											}
										} else if (has2Parts) {
											if (forcePart) {
												output.append(part
														+ "S1");
											} else {
												output.append("1S1");
											}
										} else if (forcePart) {
											output.append(part + "S1");
										} else {
											output.append(" S1");
										}
										semCode = "S1";
										mark = rec[4].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district
														.equals("006")) {
											mark = rec[12].toString();
										}
										if (!rec[12].equals("")) {
											mark = rec[12].toString();
										}
									} else if (rec[4].equals("")
											&& !rec[8].equals("")) {

										Object[] rawRec = t
												.readFromRawRecs(rec[24]
														.toString());
										String GPNY = "";
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												GPNY = StringUtil
														.scrub((String) rawRec[31]);
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part
														.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append("2C1");
											}
										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part
														+ "Z1");
											} else {
												output.append("2Z1");
											}

										} else if (CR) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part
														+ "Z1");
											} else {
												output.append(" Z1");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("2")) {
											if (forcePart) {
												output.append(part
														+ "B2");
											} else {
												output.append(" B2");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("4")) {
											if (forcePart) {
												output.append(part
														+ "B4");
											} else {
												output.append(" B4");
											}
										} else if (peParts) {
											if (forcePart) {
												output.append(part
														+ "S2");
											} else {
												output.append("2S2");
											}
										} else if (has2Parts) {
											if (forcePart) {
												output.append(part
														+ "S2");
											} else {
												output.append("2S2");
											}
										} else if (forcePart) {
											output.append(part + "S2");
										} else {
											output.append(" S2");
										}
										semCode = "S2";
										mark = rec[8].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district
														.equals("006")) {
											mark = rec[12].toString();
										}
										if (!rec[12].equals("")) {
											mark = rec[12].toString();
										}
									} else {
										Object[] rawRec = t
												.readFromRawRecs(rec[25]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part
														.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part
														+ "Z1");
											} else {
												output.append(" Z1");
											}

										} else if (rec[15].toString()
												.equals("0.5")) {
											if (forcePart) {
												output.append(part
														+ "S1");
											} else {
												output.append(" S1");
											}
											// A half-credit final is sent as S1 but recorded as Y1
											// for the record-number lookup.
											semCode = "Y1";
										} else if (isRepeatable) {
											if (repeatableBucket
													.getCount(ssYear
															+ "|"
															+ stCode) > 1) {
												if (forcePart) {
													output.append(part
															+ "S2");
												} else {
													output
															.append(" S2");
												}
											} else {
												if (forcePart) {
													output.append(part
															+ "S1");
												} else {
													output
															.append(" S1");
												}
											}

											semCode = "Y1";
										} else {
											if (forcePart) {
												output.append(part
														+ "Y1");
											} else {
												output.append(" Y1");
											}
											semCode = "Y1";
										}
										mark = rec[12].toString();
									}
								} else if ((length[0] != 2)
										&& (length[0] != 4)
										|| rec[15].toString().equals("0.5")) {
									if (rec[6].toString().equals("true")) {
										rec[4] = "";
									}
									if (rec[10].toString().equals("true")) {
										rec[8] = "";
									}
									if (!rec[4].equals("")
											&& rec[8].equals("")) {
										Object[] rawRec = t
												.readFromRawRecs(rec[23]
														.toString());
										String GPNY = "";
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												GPNY = StringUtil
														.scrub((String) rawRec[31]);
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR & (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append("1C1");
											}
										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append("1Z1");
											}
										} else if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (district.equals("052")) {
											if (rec[0].toString().equals(
													"Z1")) {
												if (forcePart) {
													output.append(part
															+ "Z1");
												} else {
													output.append(" Z1");
												}
											} else if (peParts) {
												if (forcePart) {
													output.append(part
															+ "S1");
												} else {
													output.append("1S1");
												}
											} else if (has2Parts) {
												if (forcePart) {
													output.append(part
															+ "S1");
												} else {
													output.append("1S1");
												}
											} else if (forcePart) {
												output.append(part + "S1");
											} else {
												output.append(" S1");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("3")) {
											if (forcePart) {
												output.append(part + "B1");
											} else {
												output.append(" B1");
											}
										}

										else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("")) {
											if (forcePart) {
												output.append(part + "B1");
											} else {
												output.append(" B3");
											}
										} else if (rec[0].toString()
												.equals("F3")) {
											if (forcePart) {
												output.append(part + "B3");
											} else {
												output.append(" B3");
											}
										} else if (rec[0].toString()
												.equals("Z1")) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (peParts) {
											if (forcePart) {
												output.append(part + "S1");
											} else {
												output.append("1S1");
											}
										} else if (has2Parts) {
											if (forcePart) {
												output.append(part + "S1");
											} else {
												output.append("1S1");
											}
										} else if (forcePart) {
											output.append(part + "S1");
										} else {
											output.append(" S1");
										}
										semCode = "S1";
										mark = rec[4].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district.equals("006")) {
											mark = rec[12].toString();
										}
										if (!rec[12].equals("")) {
											mark = rec[12].toString();
										}
									} else if (rec[4].equals("")
											&& !rec[8].equals("")) {
										Object[] rawRec = t
												.readFromRawRecs(rec[24]
														.toString());
										String GPNY = "";
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												GPNY = StringUtil
														.scrub((String) rawRec[31]);
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR & (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append("2C1");
											}
										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append("2Z1");
											}
										} else if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("6")) {
											if (forcePart) {
												output.append(part + "B2");
											} else {
												output.append(" B2");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("")) {
											if (forcePart) {
												output.append(part + "B4");
											} else {
												output.append(" B4");
											}
										} else if (rec[18].toString()
												.equals("F4")) {
											if (forcePart) {
												output.append(part + "B4");
											} else {
												output.append(" B4");
											}
										} else if (rec[18].toString()
												.equals("Z2")) {
											if (forcePart) {
												output.append(part + "Z2");
											} else {
												output.append(" Z2");
											}
										} else if (peParts) {
											if (forcePart) {
												output.append(part + "S2");
											} else {
												output.append("2S2");
											}
										} else if (has2Parts) {
											if (forcePart) {
												output.append(part + "S2");
											} else {
												output.append("2S2");
											}
										} else if (forcePart) {
											output.append(part + "S2");
										} else {
											output.append(" S2");
										}
										semCode = "S2";
										mark = rec[8].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district.equals("006")) {
											mark = rec[12].toString();
										}
										if (!rec[12].equals("")) {
											mark = rec[12].toString();
										}
									} else {
										Object[] rawRec = t
												.readFromRawRecs(rec[25]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (forcePart) {
											output.append(part + "S1");
										} else {
											output.append(" S1");
										}
										semCode = "S1";
										rec[23] = rec[25];
										mark = rec[12].toString();
									}
								} else {
									if (rec[6].toString().equals("true")) {
										rec[4] = "";
									}
									if (rec[10].toString().equals("true")) {
										rec[8] = "";
									}
									if (!rec[4].equals("")
											&& !rec[8].equals("")
											|| rec[15].toString().equals(
													rec[16].toString())) {
										Object[] rawRec = t
												.readFromRawRecs(rec[25]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (forcePart) {
											output.append(part + "Y1");
										} else {
											output.append(" Y1");
										}
										semCode = "Y1";
										mark = rec[12].toString();
									} else if (!rec[4].equals("")
											&& rec[8].equals("")) {
										Object[] rawRec = t
												.readFromRawRecs(rec[23]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append("1C1");
											}
										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append("1Z1");
											}
										} else if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {

											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (peParts) {
											if (forcePart) {
												output.append(part + "S1");
											} else {
												output.append("1S1");
											}

										} else if (has2Parts) {
											if (forcePart) {
												output.append(part + "S1");
											} else {
												output.append("1S1");
											}

										} else if (forcePart) {
											output.append(part + "S1");
										} else {
											output.append(" S1");
										}

										semCode = "S1";
										mark = rec[4].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district.equals("006")) {
											mark = rec[12].toString();
										}
									} else if (rec[4].equals("")
											&& !rec[8].equals("")) {
										Object[] rawRec = t
												.readFromRawRecs(rec[24]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append("2C1");
											}

										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append("2Z1");
											}

										} else if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (peParts) {
											if (forcePart) {
												output.append(part + "S2");
											} else {
												output.append("2S2");
											}
										} else if (has2Parts) {
											if (forcePart) {
												output.append(part + "S2");
											} else {
												output.append("2S2");
											}
										} else if (forcePart) {
											output.append(part + "S2");
										} else {
											output.append(" S2");
										}
										semCode = "S2";
										mark = rec[8].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district.equals("006")) {
											mark = rec[12].toString();
										}
									} else {
										Object[] rawRec = t
												.readFromRawRecs(rec[25]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (forcePart) {
											output
													.append(part + "Y1");
										} else {
											output.append(" Y1");
										}
										semCode = "Y1";
										mark = rec[12].toString();
									}
								}
								
								// Only the first character of the final is kept, so "B+" is sent
								// as "B".
								if (rec[12] != null
										&& rec[12].toString().length() != 0)
									rec[12] = rec[12].toString().charAt(0)
											+ "";
								if (rec[12].toString().equalsIgnoreCase("I")) {
									rec[12] = "F";
								}

								// Grades outside A-F and P are reported but still written as they
								// are.
								if (!rec[12].toString().equalsIgnoreCase("A")
										&& !rec[12].toString().equalsIgnoreCase(
												"B")
										&& !rec[12].toString().equalsIgnoreCase(
												"C")
										&& !rec[12].toString().equalsIgnoreCase(
												"D")
										&& !rec[12].toString().equalsIgnoreCase(
												"E")
										&& !rec[12].toString().equalsIgnoreCase(
												"F")
										&& !rec[12].toString().equalsIgnoreCase(
												"P")
										&& rec[12].toString().trim().length() != 0) {
									errorCount++;
									row = new Vector();
									row
											.addElement(new Integer(errorCount));
									row.addElement(name);
									row.addElement(sidno);
									row.addElement("Invalid grade: ");
									row.addElement(rec[2] + "("
											+ rec[20].toString() + ")"
											+ " (" + rec[12] + ")");
									errorData.addElement(row);
								}
								// Quarter credits are only warned about; the record is still
								// written.
								if (cup == 0.25f) {
									errorCount++;
									row = new Vector();
									row
											.addElement(new Integer(errorCount));
									row.addElement(name);
									row.addElement(sidno);
									row.addElement("Possible Incorrect Credits Pursued: ");
									row.addElement(rec[2] + "("
											+ rec[20].toString() + ")" + " Cr. Pursed"
											+ cup);
									errorData.addElement(row);
								}
								if (cue == 0.25f) {
									errorCount++;
									row = new Vector();
									row
											.addElement(new Integer(errorCount));
									row.addElement(name);
									row.addElement(sidno);
									row.addElement("Possible Incorrect Credits Earned: ");
									row.addElement(rec[2] + "("
											+ rec[20].toString() + ")" + " Cr. Earned"
											+ cue);
									errorData.addElement(row);
								}
								output.append(scUtility.truncate(mark, 1));

								// No earned credit turns off the part split.
								if (rec[12].toString().equalsIgnoreCase("f")
										&& cue == 0) {
									has2Parts = false;
								}
								if (cue == 0) {
									has2Parts = false;
								}

								// Split courses send earned credit in both the pursued and earned
								// fields.
								if (has2Parts) {
									cup = cue;
								}
								output
										.append(scUtility.truncate(
												removeDecimal(cup), 3));
								// Experience-credit courses send pursued in both fields.
								if (useExperienceCredits
										&& experienceCreditMap.containsKey(rec[20]
												.toString())) {
									output
											.append(scUtility.truncate(
													removeDecimal(cup), 3));
								} else {
									output
											.append(scUtility.truncate(
													removeDecimal(cue), 3));
								}
								// Blanks the part-number character when the course carries a full
								// credit or more and earned equals pursued (or nothing was
								// earned). partNoPos is the first character after the course code.
								// STS030 (6) + kpYear (4) + district (3) + 9-character id + ssYear
								// (4) + code (6) puts it at index 32. The 10-character LA DOE id
								// moves it to 33.
								if (cup >= 1 && (cue == cup || cue == 0)) {
									output.setCharAt(partNoPos, ' ');
								}
								// get quality / grade points
								myGrade = !forGrdS.isEmpty() ? forGrdS
										: String.valueOf(courseWrapper
												.getGrade());
								if (myGrade.isEmpty()) {
									myGrade = String.valueOf(grade);
								}

								qualityPoint = getQualityPoint(district, stuInfo[12],
										forYrS, myGrade, courseWrapper);

								String max = qualityPoint
										.getAdjustedQualityPointMaximum();
								// District 052 sends a 400 maximum for D or F marks.
								if (district.equals("052")
										&& (mark.toUpperCase().contains("D") || mark
												.toUpperCase().contains("F"))) {
									max = "400";
								}
								output.append(max);

								if (privateFormat.isSelected()) {
									output.append(blank(1));
								}
								// "Y" is sent for E finals or zero pursued; every other course
								// sends "N".
								if (!rec[12].equals("E") && cup != 0) {
									output.append("N");
								} else {
									output.append("Y");
								}

								// The record number follows the term code, falling back to the
								// first non-empty of S1, S2 and Y1.
								String recnum = "";
								if (semCode.equals("S1")) {
									recnum = rec[23].toString();
								}
								if (semCode.equals("S2")) {
									recnum = rec[24].toString();
								}
								if (semCode.equals("Y1")) {
									recnum = rec[25].toString();
								}
								if (recnum.equals("")) {
									recnum = rec[23].toString();
								}
								if (recnum.equals("")) {
									recnum = rec[24].toString();
								}
								if (recnum.equals("")) {
									recnum = rec[25].toString();
								}
								String[] siteInfo = siteInfo(stuInfo, district, school,
										forYrS, sidno, recnum);
								String distTemp;
								String schoolTemp;
								// A site shorter than six characters leaves both parts empty.
								try {
									distTemp = siteInfo[1].substring(0, 3);
									schoolTemp = siteInfo[1].substring(3, 6);
								} catch (StringIndexOutOfBoundsException soe) {
									distTemp = "";
									schoolTemp = "";
								}
								// School 700 discards the site lookup.
								if (school.equals("700")) {
									siteInfo[0] = "";
									siteInfo[1] = "";
								}
								
								String sitecode = distTemp + schoolTemp;
								String scd = stuInfo[37].isEmpty() ? district + stuInfo[12] 
										: district + stuInfo[37];
								
								
								String schoolSiteName = siteInfo[2];
								
								// Site codes must be exactly six characters and not all zeros.
								// Longer ones are cut to six and dropped if characters 2-6 are not
								// numeric.
								if (sitecode.length() < 6) {
									sitecode = "";
								}
								if (sitecode.length() > 6) {
									sitecode = sitecode.substring(0, 6);
									try {
										int iTemp = Integer.parseInt(sitecode.substring(1,
												6));
									} catch (Exception e) {
										sitecode = "";
									}
								}

								if (sitecode.equals("000000")) {
									sitecode = "";
								}
								
								// A site name that starts with six characters containing a digit
								// supplies the code. For example, "123456 Central" gives code
								// "123456" and name " Central".
								if (!schoolSiteName.equals("")
										&& (siteInfo[0].isEmpty() || siteInfo[0]
												.equals("LA"))) {
									String tmpSiteCode = sitecode;
									String tmpSiteName = schoolSiteName;
									if (schoolSiteName.length() > 5) {
										sitecode = schoolSiteName.substring(0, 6);
										if (sitecode.matches(".*\\d.*")) {
											schoolSiteName = schoolSiteName.substring(
													6, schoolSiteName.length());
										} else {
											sitecode = tmpSiteCode;
											schoolSiteName = tmpSiteName;
										}
									}
								}
								
								if (!sitecode.equals("")) {
									String dis = sitecode.substring(0, 3);
									String sch = sitecode.substring(3, 6);
									// A mapped school replaces the school part, and "XXX" means
									// the student's own school. Names are looked up before the
									// replacement.
									String altSchool = (String) stsschoolconvMap.get(sch);
									if (altSchool != null) {
										if (schoolSiteName.equals("")) {
											schoolSiteName = getSchoolName(sch, dis,
													forYrS);
										}
										if (altSchool.equalsIgnoreCase("XXX")) {
											sch = stuInfo[37].isEmpty() ? stuInfo[12] 
													: stuInfo[37];
										} else {
											sch = altSchool;
										}
									}
									sitecode = dis + sch;
								}
								// With no name, the student's own district and school are used as
								// the site for the lookup.
								if (schoolSiteName.equals("")) {
									if (sitecode.equals("")) {
										sitecode = scd;
									}
									schoolSiteName = get_sitename_from_sitecodes(sitecode);
								}
								
								String[] distLearn = get_DistanceCorType(sidno,
										rec[2].toString(), recnum, district, stuInfo[12], forYrS);
								
								// Distance type 04 sends the institution code from distLearn[1] in
								// place of the site.
								if (distLearn[0].equals("04") && !distLearn[1].isEmpty()) {
									output.append(distLearn[1].substring(0, 3));
									output.append(distLearn[1]);
									output.append(blank(46));
									
								} else if (!sitecode.equals("")
										&& !schoolSiteName.equals("")) {
									if (schoolSiteName.length() > 5) {
										if (sitecode.equals(schoolSiteName.substring(0, 6)))
											schoolSiteName = schoolSiteName.substring(6,
													schoolSiteName.length());
									}
									output.append(sitecode.substring(0, 3));
									output.append(sitecode);
									output
											.append(scUtility.truncate(schoolSiteName, 46));
								} else if (!sitecode.equals("")) {
									output.append(sitecode.substring(0, 3));
									output.append(sitecode);
									output.append(blank(46));
								} else if (!schoolSiteName.equals("")) {
									output.append("   ");
									output.append("      ");
									output
											.append(scUtility.truncate(schoolSiteName, 46));
								} else if (siteInfo[1].trim().length() == 0) {
									// No secondary site: use current district and school
									output.append(district);
									output.append(scUtility.truncate(scd, 6));
									output.append(blank(46));
								} else if (siteInfo[1].trim().length() == 0
										&& siteInfo[0].trim().length() != 0) {
									output.append("   ");
									output.append("      ");
									output
											.append(scUtility.truncate(schoolSiteName, 46));
								} else if (siteInfo[1].trim().length() != 0
										&& siteInfo[0].trim().length() != 0) {
									output.append(district);
									output.append(scUtility.truncate(scd, 6));
									output.append(blank(46));
								} else if (siteInfo[1].trim().length() != 0
										&& siteInfo[0].trim().length() == 0) {
									// Use Site code
									output.append(scUtility
											.truncate(distTemp, 3));
									output.append(scUtility.truncate(
											sitecode, 6));
									output.append(blank(46));
								}
								
								Vector nonpublicPE = new Vector();
								nonpublicPE.addElement("190101");
								nonpublicPE.addElement("190102");
								nonpublicPE.addElement("190103");
								nonpublicPE.addElement("190104");
								
								if (sitecode.equals("")) {
									sitecode = scd;
								}
								if (sitecode.equals("")) {
									
								}
								// Codes 190101-190104 at a site below 400000 are reported. The
								// site code must parse as an integer here.
								if (!sitecode.equals("")
										&& nonpublicPE.contains(rec[20]
												.toString())
										&& Integer.parseInt(sitecode) < 400000) {
									errorCount++;
									row = new Vector();
									row
											.addElement(new Integer(errorCount));
									row.addElement(name);
									row.addElement(sidno);
									row
											.addElement("Invalid Code for Public Course: ");
									row.addElement(rec[2] + "("
											+ rec[20].toString() + ") " + " Nonpublic code");
									errorData.addElement(row);
								}
								boolean isElective = isElective(stCode);
								String corType = get_CourseTypeCode(courseWrapper);
								String groups = groupTF.getText();
								// When group text is set, courses in a listed group, courses
								// flagged elective and SE courses also send their name. Otherwise
								// 60 blanks are sent.
								if (!groups.isEmpty() && stCode.length() >= 2) {
									stCode.substring(0, 2);
									String grp = rec[1].toString();
									if (!grp.isEmpty() && groups.contains(grp)) {
										isElective = true;
									}
									if (check_CourseElect(courseWrapper)) {
										isElective = true;
									}
									if (corType.equals("SE")) {
										isElective = true;
									}
									
								}
								if (isElective) {
									output.append(scUtility.truncate(
											rec[2].toString(), 60)); // course
									// name
								} else {
									output.append(blank(60));// course name
								}
								output.append(qualityPoint.getAdjustedQualityPointAwarded(mark));
								output.append(corType);
								output.append(distLearn[0]);
								// Only DE, DA and DI courses carry hours and a post-secondary
								// site. A missing hours value or site is reported, and the block
								// is still written.
								if (!corType.equals("DE")
										&& !corType.equals("DA")
										&& !corType.equals("DI")) {
									output.append(blank(31));
								} else {
									Object[] rawRec = t
										.readFromRawRecs(recnum);
									float hours = 0;
									String dist = rawRec != null
											&& rawRec[69] != null ? rawRec[69]
											.toString().trim()
											: "   ";
									String sch = rawRec != null
											&& rawRec[70] != null ? rawRec[70]
											.toString().trim()
											: "   ";
									// A secondary school equal to the student's school is replaced
									// by the SIS school when one exists, then mapped through the
									// conversion table.
									if (!stuInfo[37].isEmpty() && sch.equals(stuInfo[12])){
										sch = stuInfo[37];
									}
									String altSchool = (String) stsschoolconvMap.get(sch);
									if (altSchool != null) {
										if (altSchool.equalsIgnoreCase("XXX")) {
											sch = stuInfo[37].isEmpty() ? stuInfo[12] 
													: stuInfo[37];
										} else {
											sch = altSchool;
										}
									}
									try {
										hours = scUtility
												.parseFloat(rawRec[71].toString());
									} catch (Exception e) {
										errorCount++;
										row = new Vector();
										row
												.addElement(new Integer(
														errorCount));
										row.addElement(name);
										row.addElement(sidno);
										row
												.addElement("Invalid post-secondary hours for DE course: ");
										row.addElement(rec[2] + "("
												+ rec[20].toString() + ") ");
										errorData.addElement(row);
									}
									if (dist.isEmpty() || sch.isEmpty()) {
										errorCount++;
										row = new Vector();
										row
												.addElement(new Integer(errorCount));
										row.addElement(name);
										row.addElement(sidno);
										row
												.addElement("Invalid secondary site for DE course: ");
										row.addElement(rec[2] + "("
												+ rec[20].toString() + ") " + "site: "
												+ dist + sch);
										errorData.addElement(row);
									}
									// The post-secondary block is 6 blanks + 4 hours + 6 site + 15
									// blanks = 31 characters, the same width as the blank(31)
									// written for other course types.
									output.append(blank(6));
									// Hours are prefixed with "0" before truncation to four
									// characters, so a value that removeDecimal turns into "300"
									// is sent as "0300".
									output.append(scUtility.truncate(
											"0" + removeDecimal(hours), 4));
									output.append(scUtility.truncate(dist + sch, 6));
									output.append(blank(15));
								}
								output.append("\n");
								bw.write(output.toString());
							}
						}
					}

					pbar.setValue(stuIndex);
					text.setText(REC_STRING
							+ scUtility.truncate(name, 25));
					text2.setText(GD_STRING + grade);
				}
				bw.flush();
			} catch (IOException ioe) {
				System.out.println("IO Exception " + ioe);
			} finally {
				// Both writers are closed in finally whether or not writing failed. An IOException
				// is only printed, and the success message still follows.
				try {
					if (fw != null) {
						fw.close();
					}
					fw = null;
					if (bw != null) {
						bw.close();
					}
					bw = null;
				} catch (IOException ioe) {
					System.out.println("IO Exception " + ioe);
				}
			}

			dlg.dispose();

			scUtility.info("\"" + file.getAbsolutePath()
					+ "\" and Error Files Successfully Created.");
			String path = file.getParent();

			// A separator is appended unless the parent path is exactly three characters long.
			if (path.length() != 3) {
				path += "/";
			}

			// The error pane receives the per-school errors and student rows, and the error file
			// name is built from this path.
			trMultiTablePane errorPane = new trMultiTablePane(this, errorDataHash,
					errorHead, widths, colors, toolTips, 600, 400,
					"Unofficial STS Error Report", district, school, year,
					path + "sts0001.err.", 1, false, false, studentData);
		}

      /**
       * Returns the outer field as last set by hasSpecCode, so call that first for a current
       * value.
       */
      private boolean is100Sped()
      {
         return is100Sped;
      }

      /**
       * Recomputes is100Sped on every call, so it is reset to false before the lookup and only set
       * again by an SE-family code.
       */
      private boolean hasSpecCode() {
         boolean spedFlag = false;
         is100Sped = false;
         // A student absent from the code store yields false with is100Sped left false.
         if (inSpedCodes.isInCodeStore(sidno)) {
            String specialcodes = inSpedCodes.getCodesForSTS(sidno);
            // contains() is a substring test, so "SE" already matches "SE1" and "SE2"; any code
            // string containing "SE" anywhere sets both flags.
            if (specialcodes.contains("SE")) {
               is100Sped = true;
               spedFlag = true;
            }
            if (specialcodes.contains("SE1")) {
               is100Sped = true;
               spedFlag = true;
            }
            if (specialcodes.contains("SE2")) {
               is100Sped = true;
               spedFlag = true;
            }
            // These codes set only the returned flag, not is100Sped.
            if (specialcodes.contains("HB")) {
               spedFlag = true;
            }
            if (specialcodes.contains("RA")) {
               spedFlag = true;
            }
            if (specialcodes.contains("RC")) {
               spedFlag = true;
            }
            if (specialcodes.contains("RE")) {
               spedFlag = true;
            }
            if (specialcodes.contains("RI")) {
               spedFlag = true;
            }
            if (specialcodes.contains("RS")) {
               spedFlag = true;
            }
         }
         return spedFlag;
      }

        /**
         * Counts rows whose column 20 matches sCode (trimmed, case-insensitive) and returns true
         * only when more than one graded part qualifies. sidno and checkGrades are not read here.
         */
        private boolean partNumberRequired(String sidno, String sCode,
                boolean checkGrades)
        {
            int count = 0;
      for ( int j=0; j<t.orderedDisplayVector.size(); j++){
      	// Each row is mutated in place, so the grade normalisation below persists in
      	// t.orderedDisplayVector for later readers.
      	Object testrec[] = (Object[])t.orderedDisplayVector.elementAt(j);
                           if (testrec[4].toString().equalsIgnoreCase("I")) {
                               testrec[4] = "F";
                           }
                           if (testrec[8].toString().equalsIgnoreCase("I")) {
                               testrec[8] = "F";
                           }
                           if (testrec[12].toString().equalsIgnoreCase("I")) {
                               testrec[12] = "F";
                           }
                           if (testrec[4].toString().indexOf("#") > -1) {
                               testrec[4] = "F";
                           }
                           if (testrec[8].toString().indexOf("#") > -1) {
                               testrec[8] = "F";
                           }
                           if (testrec[12].toString().indexOf("#") > -1) {
                               testrec[12] = "F";
                           }
                           if (testrec[4].toString().indexOf("*") > -1) {
                               testrec[4] = "F";
                           }
                           if (testrec[8].toString().indexOf("*") > -1) {
                               testrec[8] = "F";
                           }
                           if (testrec[12].toString().indexOf("*") > -1) {
                               testrec[12] = "F";
                           }
                           if (testrec[4].toString().indexOf("@") > -1) {
                               testrec[4] = "F";
                           }
                           if (testrec[8].toString().indexOf("@") > -1) {
                               testrec[8] = "F";
                           }
                           if (testrec[12].toString().indexOf("@") > -1) {
                               testrec[12] = "F";
                           }
                           // Order matters: a grade already rewritten to "F" or "P" by an earlier
                           // check can be caught by a later one, e.g. "S#" becomes "F" and stays
                           // "F" because "F" has no "S".
                           if (testrec[4].toString().indexOf("S") > -1) {
                               testrec[4] = "P";
                           }
                           if (testrec[8].toString().indexOf("S") > -1) {
                               testrec[8] = "P";
                           }
                           if (testrec[12].toString().indexOf("S") > -1) {
                               testrec[12] = "P";
                           }
                           if (testrec[4].toString().indexOf("N") > -1) {
                               testrec[4] = "P";
                           }
                           if (testrec[8].toString().indexOf("N") > -1) {
                               testrec[8] = "P";
                           }
                           if (testrec[12].toString().indexOf("N") > -1) {
                               testrec[12] = "P";
                           }
                           // Grade columns 4, 8 and 12 end up as "F", "P", or their original value
                           // when no marker matched.
                           if (testrec[4].toString().indexOf("U") > -1) {
                               testrec[4] = "F";
                           }
                           if (testrec[8].toString().indexOf("U") > -1) {
                               testrec[8] = "F";
                           }
                           if (testrec[12].toString().indexOf("U") > -1) {
                               testrec[12] = "F";
                           }
         // A null or short row throws here; every row is assumed to have at least 26 columns.
         if (testrec[20].toString().trim().equalsIgnoreCase(sCode.trim())){
            // count each graded part that is not flagged and differs from column 25
            if(   !(testrec[4].equals(""))
        	  &(!testrec[6].toString().equalsIgnoreCase("true"))
        	  &(!testrec[23].toString().equals(testrec[25].toString())))
            	{
					count++;
	            }

            if(   !(testrec[8].equals(""))
        	  &(!testrec[10].toString().equalsIgnoreCase("true"))
        	  &(!testrec[24].toString().equals(testrec[25].toString())))
            {
               count++;
            }
         }
      }
      // Two qualifying parts are needed, e.g. columns 4 and 8 both graded and unflagged on one row
      // gives count 2 and true.
      if (count>1)
      	return true;
      else
      	return false;
      }

    /**
     * Builds one fixed-width transcript line for semester sem (1 or 2) of course row rec, or
     * returns null when the row is replaced, coded 999999, or has no grade for that semester.
     * Problems are appended to errorData as rows of count, name, sidno, label and detail, and
     * errorCount keeps rising across calls.
     */
    private String createTranRecord(Object rec[], int sem, boolean includePartNumber, boolean useExperienceCredits, Vector errorData, String stuInfo[]) {
        grQualityPoint qualityPoint;
        // The part-number column sits one character earlier in the non-public format. Every later
        // setCharAt(partNoPos, ...) depends on the exact widths appended before it, so changing
        // any earlier field width moves this position.
        int partNoPos = privateFormat.isSelected() ? 32 : 33;

        // A NullPointerException here, such as from a missing raw record, is swallowed, and the
        // comments are left unchanged.
        try {
            //copy the raw record's comments onto the course when field 28 is set
            Object[] jmRec = null;
            if (sem == 1) {
                jmRec = t.readFromRawRecs(rec[23].toString());
            } else {
                jmRec = t.readFromRawRecs(rec[24].toString());
            }
            if (!jmRec[28].toString().isEmpty()) {
                courseWrapper.setComments(jmRec[66].toString());
            }
        } catch (NullPointerException npe) {
        }
        // Each semester takes four slots in rec, starting at 4*sem. The grade is at 4*sem, the
        // year at 4*sem+1 and the replaced flag at 4*sem+2, so sem 1 reads slots 4, 5 and 6 and
        // sem 2 reads slots 8, 9 and 10.
        boolean replaced = (Boolean) rec[sem * 4 + 2];


        if (replaced) {
            return null;
        }
        if (rec[20].toString().equals("999999")) {
            return null;
        }
        StringBuffer output = new StringBuffer();
        // An empty grade for this semester means there is nothing to transmit.
        if (rec[4 * sem].equals("")) {
            return null;
        }


        //get the number of semesters for this course.
        int[] length = new int[2];
        // This throws NumberFormatException if the course's semester count is not numeric.
        // length[1] is never read.
        length[0] = Integer.parseInt(courseWrapper.getSemesters());

        output.append("STS030");

        // The header year is one less than the converted working year.
        output.append(scUtility.convertYear(year) - 1);

        output.append(district);
        if (privateFormat.isSelected()) {
            if (ssn.length() == 0) {
                output.append(scUtility.truncate(sidno, 9));
            } else {
                output.append(scUtility.truncate(ssn, 9));
            }
        } else {
            output.append(scUtility.truncate(stuInfo[38], 10));
        }

        // String.valueOf turns a null slot into the text "null", and the next check maps that back
        // to empty before the school year is validated.
        String yearFromRec = String.valueOf(rec[5 + (sem - 1) * 4]).trim();

        if (yearFromRec.equals("null")) {
            yearFromRec = "";
        }
        if (yearFromRec.equals("")) {
            errorCount++;
            Vector row = new Vector();
            row.addElement(new Integer(errorCount));
            row.addElement(name);
            row.addElement(sidno);
            row.addElement("Invalid School Year: ");
            row.addElement(rec[2].toString() + "(" + rec[20].toString() + ")" + "(" + yearFromRec + ")");
            errorData.addElement(row);
        }
        // This calls toString on the same slot directly, so it throws if the slot is null even
        // after the check above. When the slot is empty, the two-digit year falls back to
        // characters 2 to 3 of year.
        String twoYr = rec[5 + (sem - 1) * 4].toString();
        String forYrS = "";
        String forGrdS = "";
        if(twoYr.equals("")){
            twoYr = year.substring(2, 4);
        }
        // Builds the four-digit span "prior year + this year" from a two-digit year. For example,
        // "05" becomes "0405", and "00" wraps to "9900".
        int tempI1 = scUtility.parseInt(twoYr);
        int tempI2 = tempI1 - 1;
        if (tempI2 == -1) {
            tempI2 = 99;
        }
        String tempS1 = (tempI1 < 10) ? "0" + tempI1 : String.valueOf(tempI1);
        String tempS2 = (tempI2 < 10) ? "0" + tempI2 : String.valueOf(tempI2);
        forYrS = tempS2 + tempS1;


        // The same minus-one rule as the header year, applied to the span built above. The result
        // is the value handed to convert_to_repeatable.
        String ssYear = String.valueOf(scUtility.convertYear(forYrS) - 1);
        output.append(ssYear);
        
        convert_to_repeatable(rec, ssYear);

        // An explicit state code in rec[20] takes priority. Otherwise the code is looked up by
        // course and school.
        String stCode = (rec[20].toString().isEmpty()) ? scUtility.getCocorcode(rec[2].toString(), stuInfo[12]) : rec[20].toString();
        // Any state code containing 160380 is transmitted as 160321.
        if (stCode.contains("160380")) {
            stCode = "160321";
        }
        output.append(scUtility.truncate(stCode, 6));

        // Credits pursued are the full rec[15] when either semester is missing and not replaced,
        // or when rec[19] is "D". Otherwise the course spans both semesters and each semester
        // carries half. For example, 1.0 becomes 0.5 per semester.
        float cup = 0;
        if ((rec[4].equals("") && !rec[6].toString().equals("true"))
                || (rec[8].equals("")&& !rec[10].toString().equals("true"))
                || rec[19].toString().equals("D")) {
            cup = scUtility.parseFloat(rec[15].toString());
        } else {
            cup = scUtility.parseFloat(rec[15].toString()) / 2;
        }
        // A zero-credit semester is forced to grade E. This affects the grade letter and the Y/N
        // flag written later.
        if (cup == 0) {
            rec[4 * sem] = "E";
        }
        // For a half-credit course where one semester is E, the E semester gets 0 and the other
        // gets the full 0.5 instead of half of it.
        if (rec[15].toString().equals("0.5") && (rec[4].toString().equals("E") || rec[8].toString().equals("E"))) {
            if (rec[4 * sem].toString().equals("E")) {
                cup = 0;
            } else {
                cup = scUtility.parseFloat(rec[15].toString());
            }
        }
        
        boolean peParts = false;  //assign pe parts selected by course code
        float swsCup = scUtility.parseFloat(rec[15].toString());
        float swsCue = scUtility.parseFloat(rec[16].toString());
        // The PE part rule applies only when the group contains a 6, one of the part-by-code
        // options is set, and the course is worth exactly half a credit.
        if (rec[1].toString().indexOf("6") > -1 && (chkPeParts.isSelected() | chkAllGroups.isSelected()) && swsCup == .5) {
            peParts = pePartNumberRequired(sidno, rec[20].toString(), showCurrent.isSelected());
        }

        // The branches below write the single part-number character at partNoPos. P and E grades
        // never carry a part number, and the flags are cleared so the later term-code logic cannot
        // set one.
        if (rec[4 * sem].equals("P") || rec[4 * sem].equals("E")) {
            output.append(" ");
            includePartNumber = false;
            peParts = false;
        } else if ((rec[0].toString()).equals("F")) {
            output.append(sem + "");
        } else if ((rec[0].toString()).equals("S")) {
            output.append(sem + "");
        } else if (includePartNumber) {
            output.append(sem + "");
        } else if (peParts) {
            output.append("" + sem);
        } else {
            output.append(" ");
        }
        //no part number when rec[25] is set and the course carries a full credit or more
        if (!rec[25].toString().isEmpty() && swsCup >= 1 && (swsCue == swsCup || swsCue == 0)) {
            output.setCharAt(partNoPos, ' ');
        }

        // Each branch below appends a two-character term code and may overwrite the part number at
        // partNoPos to match it. Experience-credit courses always use S1 or S2.
        if (useExperienceCredits && experienceCreditMap.containsKey(rec[20].toString())) {
            if (sem == 1) {
                output.append("S1");
            } else {
                output.append("S2");
            }
        } else if (!schedType.equals("6") && !schedType.equals("9")) {
            if (sem == 1) {
                Object tmpObj[] = t.readFromRawRecs(rec[23].toString());
                String GPNY = "";
                boolean CR = false;
                boolean SS = false;
                if(tmpObj != null){
                    // A raw-record field of the wrong type leaves the remaining defaults in place.
                    // The field order matters: a failing cast on tmpObj[31] skips CR, SS and
                    // forGrdS as well.
                    try{
                        GPNY = StringUtil.scrub((String)tmpObj[31]);
                        CR = (Boolean)tmpObj[67];
                        SS = (Boolean)tmpObj[68];
                        forGrdS = tmpObj[11].toString();
                    } catch (ClassCastException ex) { }
                }                
                if (CR) {
                    output.append("C1");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'1');
                    }
                } else if (SS) {
                    output.append("Z1");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'1');
                    }
                } else if ((rec[0].toString()).equals("F1")) {
                    output.append("B1");
                    output.setCharAt(partNoPos,' ');
                } else if ((rec[0].toString()).equals("F3")) {
                    output.append("B3");
                    output.setCharAt(partNoPos, ' ');
                } else if ((rec[0].toString()).equals("Z1")) {
                    output.append("Z1");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'1');
                    }
                } else if ((rec[0].toString()).equals("F") || (GPNY.equals("1") && length[0] == 1)) {
                    output.append("B1");
                    if (length[0] == 1) {
                        output.setCharAt(partNoPos, ' ');
                    }
                } else if ((rec[0].toString()).equals("S") || (GPNY.equals("3") && length[0] == 1)) {
                    output.append("B3");
                    if (length[0] == 1) {
                        output.setCharAt(partNoPos, ' ');
                    }
                } else {
                    output.append("S1");
                }
            } else if (sem == 2) {
                Object tmpObj[] = t.readFromRawRecs(rec[24].toString());
                String GPNY = "";
                boolean CR = false;
                boolean SS = false;
                if(tmpObj != null){
                    try{
                        GPNY = StringUtil.scrub((String)tmpObj[31]);
                        CR = (Boolean)tmpObj[67];
                        SS = (Boolean)tmpObj[68];
                        forGrdS = tmpObj[11].toString();
                    } catch (ClassCastException ex) { }
                }
                if (CR) {
                    // In the second semester, the C and Z codes fall back to the first-semester
                    // form when the row has no first-semester raw record in rec[23].
                    output.append(rec[23].toString().isEmpty() ? "C1" :"C2");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'2');
                    }
                } else if (SS) {
                    output.append(rec[23].toString().isEmpty() ? "Z1":"Z2");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'2');
                    }
                } else if ((rec[18].toString()).equals("F2")) {
                    output.append("B2");
                    output.setCharAt(partNoPos,' ');
                } else if ((rec[18].toString()).equals("F4")) {
                    output.append("B4");
                    output.setCharAt(partNoPos, ' ');
                } else if ((rec[18].toString()).equals("Z2")) {
                    output.append("Z2");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'2');
                    }
                } else if ((rec[0].toString()).equals("F") || (GPNY.equals("2")&& length[0] == 1)) {
                    output.append("B2");
                    if (length[0] == 1) { //1/2 yrs
                        output.setCharAt(partNoPos, ' ');
                    }
                } else if ((rec[0].toString()).equals("S") || (GPNY.equals("4") && length[0] == 1)) {
                    output.append("B4");
                    if (length[0] == 1) {
                        output.setCharAt(partNoPos,' ');
                    }
                } else {
                    output.append("S2");
                }
            }
        } else {
            if (sem == 1) {
                Object tmpObj[] = t.readFromRawRecs(rec[23].toString());
                String GPNY = "";
                boolean CR = false;
                boolean SS = false;
                if(tmpObj != null){
                    try{
                        GPNY = StringUtil.scrub((String)tmpObj[31]);
                        CR = (Boolean)tmpObj[67];
                        SS = (Boolean)tmpObj[68];
                        forGrdS = tmpObj[11].toString();
                    } catch (ClassCastException ex) { }
                }
                if (CR) {
                    output.append("C1");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'1');
                    }
                } else if (SS) {
                    output.append("Z1");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'1');
                    }
                } else if (district.equals("052")){
                    if ((rec[0].toString()).equals("F1")) {
                        output.append("S1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'1');
                        }
                    } else if ((rec[0].toString()).equals("F3")) {
                        output.append("S1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos, '1');
                        }
                    } else if ((rec[0].toString()).equals("Z1")) {
                        output.append("Z1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'1');
                        }
                    } else if ((rec[0].toString()).equals("F") || (GPNY.equals("3")&& length[0] == 1)) {
                        output.append("S1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'1');
                        }
                    } else if ((rec[0].toString()).equals("S") || (GPNY.equals("")&& length[0] == 1)) {
                        output.append("S1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'1');
                        }
                    } else {
                        output.append("S1");
                    }
                } else {
                    if ((rec[0].toString()).equals("F1")) {
                        output.append("B1");
                        output.setCharAt(partNoPos,' ');//start where the part number is                
                    } else if ((rec[0].toString()).equals("F3")) {
                        output.append("B3");
                        output.setCharAt(partNoPos, ' ');
                    } else if ((rec[0].toString()).equals("Z1")) {
                        output.append("Z1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'1');
                        }
                    } else if ((rec[0].toString()).equals("F") || (GPNY.equals("3")&& length[0] == 1)) {
                        output.append("B1");
                        if (length[0] == 1) {
                            output.setCharAt(partNoPos,' ');
                        }
                    } else if ((rec[0].toString()).equals("S") || (GPNY.equals("")&& length[0] == 1)) {
                        output.append("B3");
                        if (length[0] == 1) {
                            output.setCharAt(partNoPos, ' ');
                        }
                    } else {
                        output.append("S1");
                    }
                }
            }
            if (sem == 2) {
                Object tmpObj[] = t.readFromRawRecs(rec[24].toString());
                String GPNY = "";
                boolean CR = false;
                boolean SS = false;
                if(tmpObj != null){
                    try{
                        GPNY = StringUtil.scrub((String)tmpObj[31]);
                        CR = (Boolean)tmpObj[67];
                        SS = (Boolean)tmpObj[68];
                        forGrdS = tmpObj[11].toString();
                    } catch (ClassCastException ex) { }
                }
                if (CR) {
                    output.append(rec[23].toString().isEmpty() ? "C1" :"C2");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'2');
                    }
                } else if (SS) {
                    output.append(rec[23].toString().isEmpty() ? "Z1":"Z2");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'2');
                    }
                } else if (district.equals("052")) {
                    if ((rec[18].toString()).equals("F2")) {
                        output.append("S2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else if ((rec[18].toString()).equals("F4")) {
                        output.append("S2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else if ((rec[18].toString()).equals("Z2")) {
                        output.append("Z2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else if ((rec[0].toString()).equals("F") || (GPNY.equals("6") && length[0] == 1)) {
                        output.append("S2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else if ((rec[0].toString()).equals("S") || (GPNY.equals("") && length[0] == 1)) {
                        output.append("S2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else {
                        output.append("S2");
                    }
                } else {
                    if ((rec[18].toString()).equals("F2")) {
                        output.append("B2");
                        output.setCharAt(partNoPos,' ');
                    } else if ((rec[18].toString()).equals("F4")) {
                        output.append("B4");
                        output.setCharAt(partNoPos, ' ');
                    } else if ((rec[18].toString()).equals("Z2")) {
                        output.append("Z2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else if ((rec[0].toString()).equals("F") || (GPNY.equals("6") && length[0] == 1)) {
                        output.append("B2");
                        if (length[0] == 1) { //1/2 yrs
                            output.setCharAt(partNoPos,' ');
                        }
                    } else if ((rec[0].toString()).equals("S") || (GPNY.equals("") && length[0] == 1)) {
                        output.append("B4");
                        if (length[0] == 1) {
                            output.setCharAt(partNoPos,' ');
                        }
                    } else {
                        output.append("S2");
                    }
                }
            }
            // District 052 only: when both semesters are graded and rec[18] contains G, a
            // one-semester course's own part letter replaces the part number. Failures are printed
            // and then ignored.
            if (district.equals("052")){
                try {
                   if (((String)rec[18]).contains("G") && !((String)rec[4]).equals("")&& !((String)rec[8]).equals("")) {
                       scCourseRecord corRec = (scCourseRecord)rec[26];
                       if (corRec.getCosemesters().equals("1") && corRec.getCopart() != null && corRec.getCopart().length() > 0) {
                          char coPart = corRec.getCopart().charAt(0);
                          output.setCharAt(partNoPos, coPart);
                       }
                   }
                } catch(Exception e) {
                  e.printStackTrace();
                }
            }
        }

        //Errors like a-f
        if (rec[4 * sem] != null && rec[4 * sem].toString().length() != 0) {
            rec[4 * sem] = rec[4 * sem].toString().charAt(0) + "";
        }
        if (!rec[4 * sem].toString().equalsIgnoreCase("A") && !rec[4 * sem].toString().equalsIgnoreCase("B") && !rec[4 * sem].toString().equalsIgnoreCase("C") && !rec[4 * sem].toString().equalsIgnoreCase("D") && !rec[4 * sem].toString().equalsIgnoreCase("E") && !rec[4 * sem].toString().equalsIgnoreCase("F") && !rec[4 * sem].toString().equalsIgnoreCase("P") && rec[4 * sem].toString().trim().length() != 0) {
            Vector row = new Vector();
            errorCount++;
            row.addElement(new Integer(errorCount));
            row.addElement(name);
            row.addElement(sidno);
            row.addElement("Invalid grade: ");
            row.addElement(rec[2] + "(" + rec[20].toString() + ")"+ " (" + rec[4 * sem] + ")");
            errorData.addElement(row);
        }
        if (rec[4 * sem].toString().equalsIgnoreCase("I")) {
            rec[4 * sem] = "F";
        }
        boolean useFinal= false;
        // District 006 with show-final-only uses the final grade in rec[12] when one exists.
        // useFinal also exempts the row from the zero-credits-earned rule below.
        if (sc.showOnlyFinal && !(rec[12].equals("")) && district.equals("006")){
            output.append(scUtility.truncate(rec[12].toString(), 1));
            useFinal = true;
        } else{
            output.append(scUtility.truncate(rec[4 * sem].toString(), 1));
        }

        // A quarter credit is flagged but still transmitted.
        if (cup == 0.25f) {
            errorCount++;
            Vector row = new Vector();
            row.addElement(new Integer(errorCount));
            row.addElement(name);
            row.addElement(sidno);
            row.addElement("Possible Incorrect Credits Pursued:");
            row.addElement(rec[2] + "(" + rec[20].toString() + ")"+" Cr. Pursed"+cup);
            errorData.addElement(row);
        }

        // Credits pursued occupy 3 characters. Earned credits are 000 for a failing grade, equal
        // pursued credits when rec[15] and rec[16] match or the course is an experience credit,
        // and otherwise come from rec[16] directly, with 000 if it does not parse.
        output.append(scUtility.truncate(removeDecimal(cup), 3));
        if (!isPassingGrade(rec[4 * sem].toString()) && !useFinal) {
            output.append("000");
        } else if (rec[15].toString().equals(rec[16].toString()) || ((useExperienceCredits && experienceCreditMap.containsKey(rec[20].toString())))) {
            output.append(scUtility.truncate(removeDecimal(cup), 3));
        } else {
            try {
                output.append(scUtility.truncate(removeDecimal(Float.parseFloat(rec[16].toString())), 3));
            } catch (Exception x) {
                output.append("000");
            }
        }
        // The grade level used for quality points comes from the raw record first, then from the
        // course, then from the student's grade.
        String myGrade = (!forGrdS.isEmpty()) ? forGrdS : String.valueOf(courseWrapper.getGrade());
        if (myGrade.isEmpty()) {
            myGrade = String.valueOf(grade);
        }

        qualityPoint = getQualityPoint(district, stuInfo[12], forYrS, myGrade, courseWrapper);
        String max = qualityPoint.getAdjustedQualityPointMaximum();
        // District 052 forces the maximum to 400 for grades containing D or F.
        if (district.equals("052") && (rec[4 * sem].toString().toUpperCase().contains("D") || rec[4 * sem].toString().toUpperCase().contains("F"))) {
            max = "400";
        }
        output.append(max);
        if (privateFormat.isSelected()) {
            output.append(" ");
        }

        // N is written only for a non-E grade with nonzero credits. Everything else is written as
        // Y.
        if (!rec[4 * sem].equals("E") && cup != 0) {
            output.append("N");
        } else {
            output.append("Y");
        }

        //site info
        String recnum = "";
        // Picks the raw-record number for site lookup from this semester's slot, falling back to
        // the other semester and then to rec[25].
        if (sem == 1) {
            recnum = rec[23].toString();
        }
        if (sem == 2) {
            recnum = rec[24].toString();
        }
        if (recnum.equals("")) {
            recnum = rec[23].toString();
        }
        if (recnum.equals("")) {
            recnum = rec[24].toString();
        }
        if (recnum.equals("")) {
            recnum = rec[25].toString();
        }

        String siteInfo[] = siteInfo(stuInfo, district, school, year, sidno, recnum);
        String distTemp;
        String schoolTemp;
        // The site code is the first six characters of siteInfo[1], split into district and
        // school. If the string is shorter than 6, both parts become empty.
        try {
            distTemp = siteInfo[1].substring(0, 3);
            schoolTemp = siteInfo[1].substring(3, 6);
        } catch (java.lang.StringIndexOutOfBoundsException e) {
            schoolTemp = "";
            distTemp = "";
        }
        String schoolSiteName = siteInfo[2];
        if (school.equals("700")) {
           siteInfo[0] = "";
        }
        // siteInfo[1] is cleared here, so the siteInfo[1].length() tests below always see 0 and
        // take the district-plus-scd branch.
        siteInfo[1] = "";
        String sitecode = distTemp + schoolTemp;
        // The home code uses stuInfo[37] when it is set, and otherwise the school in stuInfo[12].
        String scd = (stuInfo[37].isEmpty()) ? district+stuInfo[12] : district+stuInfo[37];
        // This cannot be longer than 6, because it is built from two 3-character substrings. Only
        // the empty case triggers in practice.
        if (sitecode.length() < 6) {
            sitecode = "";
        }
        if (sitecode.length() > 6) {
          sitecode =  sitecode.substring(0,6);
          try{
            Integer.parseInt(sitecode.substring(1, 6));
          } catch (Exception ex) {
            sitecode = "";
          }
        }
        
        if (sitecode.equals("000000")) {
          sitecode = "";
        }
        
        //if the site name starts with a code, split it into site code and site name
        if(!schoolSiteName.equals("") && (siteInfo[0].isEmpty() || siteInfo[0].equals("LA"))) {
            String tmpSiteName = schoolSiteName;
            String tmpSiteCode = sitecode;
            if (schoolSiteName.length() > 5) {
                sitecode = schoolSiteName.substring(0, 6);
                if(sitecode.matches(".*\\d.*")){
                    schoolSiteName = schoolSiteName.substring(6,schoolSiteName.length());
                } else {
                    sitecode = tmpSiteCode;
                    schoolSiteName = tmpSiteName; 
                }
            }
        }
        
        if (! sitecode.equals("")) {
            String dis = sitecode.substring(0,3);
            String sch = sitecode.substring(3,6);
            // School conversion map: XXX means substitute the student's own school, and any other
            // value replaces the school code.
            String altSchool = (String)stsschoolconvMap.get(sch);
            if (altSchool != null) {
                //need to change the site info
                if (schoolSiteName.equals("")) {
                    schoolSiteName = getSchoolName(sch, dis, forYrS);
                }
                if (altSchool.equalsIgnoreCase("XXX")) {
                    sch = (stuInfo[37].isEmpty()) ? stuInfo[12] : stuInfo[37];
                } else {
                    sch = altSchool;
                }
            }
            sitecode = dis+sch;
        }
        
        if (schoolSiteName.equals("")) {
            if (sitecode.equals("")) sitecode = scd;
            schoolSiteName = get_sitename_from_sitecodes(sitecode);
        }

        // Verify Distance Learning Course
        String distLearn[] = get_DistanceCorType(sidno, rec[2].toString(), recnum, district, stuInfo[12], forYrS);
        // A distance-learning type 04 with a site code overrides the normal site fields. Both
        // branches write district (3) + site (6) + name (46).
        if (distLearn[0].equals("04") && !distLearn[1].isEmpty()) {
            output.append(distLearn[1].substring(0,3));
            output.append(distLearn[1]);
            output.append(blank(46));
        } else {
            if (sitecode.equals("") || schoolSiteName.equals("")) {
                if (!sitecode.equals("")) {
                    output.append(sitecode.substring(0, 3));
                    output.append(sitecode);
                    output.append(blank(46));
                } else if (!schoolSiteName.equals("")) {
                    output.append("   ");
                    output.append("      ");
                    output.append(scUtility.truncate(schoolSiteName, 46));
                } else if (siteInfo[1].length() == 0) {
                    output.append(district);
                    output.append(scd);
                    output.append(blank(46));
                } else if (siteInfo[1].length() == 0 && siteInfo[0].length() != 0) {
                    output.append("   ");
                    output.append("      ");
                    output.append(scUtility.truncate(rec[21].toString(), 46));
                } else if (siteInfo[1].length() != 0 && siteInfo[0].length() != 0) {
                    output.append(district);
                    output.append(scd);//home code
                    output.append(blank(46));
                }
            } else {
                if (schoolSiteName.length()> 5 && sitecode.equals(schoolSiteName.substring(0,6)) ) {
                    schoolSiteName = schoolSiteName.substring(6, schoolSiteName.length());
                }
                output.append(sitecode.substring(0, 3));
                output.append(sitecode);
                output.append(scUtility.truncate(schoolSiteName, 46));
            }
        }
        Vector nonpublicPE = new Vector();
        nonpublicPE.addElement("190101");
        nonpublicPE.addElement("190102");
        nonpublicPE.addElement("190103");
        nonpublicPE.addElement("190104");

        // From here on, an empty site code falls back to the home code, which the nonpublic check
        // below relies on.
        if (sitecode.equals("")) sitecode = scd;

        // Integer.parseInt throws if the site code is non-numeric. Sites below 400000 may not use
        // these course codes.
        if (!sitecode.equals("") && nonpublicPE.contains(rec[20].toString()) && Integer.parseInt(sitecode) < 400000) {
            errorCount++;
            Vector row = new Vector();
            row.addElement(new Integer(errorCount));
            row.addElement(name);
            row.addElement(sidno);
            row.addElement("Invalid Code for Public Course: ");
            row.addElement(rec[2] + "(" + rec[20].toString() + ") "+" Nonpublic code");
            errorData.addElement(row);
        }
        //end site info
        
        boolean isElective = isElective(stCode);
        String corType = get_CourseTypeCode(courseWrapper);
        String groups = groupTF.getText();
        // A group listed in groupTF, a course marked elective, or the SE type each force the
        // course title to be written. The title field is 60 characters.
        if (!groups.isEmpty() && stCode.length() >= 2) {
                String grp = rec[1].toString();
                if (!grp.isEmpty() && groups.contains(grp)) {
                    isElective = true;
                }
                if (check_CourseElect(courseWrapper)) {
                    isElective = true;
                }
                if (corType.equals("SE")) {
                    isElective = true;
                }

        }

        if (isElective) {
            output.append(scUtility.truncate(rec[2].toString(), 60));
        } else {
            output.append(blank(60));
        }
        if(useFinal){
            output.append(qualityPoint.getAdjustedQualityPointAwarded(rec[12].toString().trim()));
        }  else {
            output.append(qualityPoint.getAdjustedQualityPointAwarded(rec[4 * sem].toString().trim()));
        }
        output.append(corType);
        output.append(distLearn[0]);
        // Dual-enrollment types need the post-secondary hours and secondary site taken from the
        // raw record. rawRec is not null-checked here.
        if (corType.equals("DE") || corType.equals("DA")  || corType.equals("DI")) {
            Object[] rawRec = t.readFromRawRecs(recnum);
            float hours = 0;
            String dist = rawRec[69] != null ? rawRec[69].toString().trim() : "   ";
            String sch = rawRec[70] != null ? rawRec[70].toString().trim() : "   ";
            if (!stuInfo[37].isEmpty() && sch.equals(stuInfo[12])) {
                sch = stuInfo[37];
            }
            String altSchool = (String)stsschoolconvMap.get(sch);
            if (altSchool != null) {
                if (altSchool.equalsIgnoreCase("XXX")) {
                    sch = (stuInfo[37].isEmpty()) ? stuInfo[12] : stuInfo[37];
                } else {
                    sch = altSchool;
                }
            }                
            try {
                hours = scUtility.parseFloat(rawRec[71].toString());
            } catch (Exception e) {
                errorCount++;
                Vector row = new Vector();
                row.addElement(new Integer(errorCount));
                row.addElement(name);
                row.addElement(sidno);
                row.addElement("Invalid post-secondary hours for DE course: ");
                row.addElement(rec[2] + "(" + rec[20].toString() + ") ");
                errorData.addElement(row);
            }
            if (dist.isEmpty() ||  sch.isEmpty()) {
                errorCount++;
                Vector row = new Vector();
                row.addElement(new Integer(errorCount));
                row.addElement(name);
                row.addElement(sidno);
                row.addElement("Invalid secondary site for DE course: ");
                row.addElement(rec[2] + "(" + rec[20].toString() + ") "+ "site: " + dist + sch);
                errorData.addElement(row);
            }
            output.append(blank(6));
            // Hours are written as 4 characters with a leading 0. For example, 3 hours becomes
            // "03" after removeDecimal, assuming that function returns "3".
            output.append(scUtility.truncate("0" + removeDecimal(hours), 4));
            output.append(scUtility.truncate(dist + sch, 6));
            output.append(blank(15));
        } else {
            output.append(blank(31));
        }
        output.append('\n');
        if (!rec[4 * sem].equals("P") && !rec[4 * sem].equals("E")) {
            try {
                Object[] rawRec = null;
                if (sem == 1) {
                    rawRec = t.readFromRawRecs(rec[23].toString());
                } else if (sem == 2) {
                    rawRec = t.readFromRawRecs(rec[24].toString());
                }
                if (rawRec != null && rawRec[72] != null && rawRec[72].toString().length() > 0) {
                    // This overwrites position 33 rather than partNoPos, which in the non-public
                    // format is a different column. It runs only for graded, non-P, non-E rows
                    // whose raw record supplies field 72.
                    output.setCharAt(33, rawRec[72].toString().charAt(0));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return output.toString();
    }

        // Formats a credit value as a three-digit string without the decimal point.
        private String removeDecimal(float value) {
            // Exact float comparisons are used, so only credit values that are exactly
            // representable match a case. Examples are 1, 2 and the quarter steps listed below.
            // Any other value that is 5.0 or less, such as 0.3, falls through to "000".
            if (value == (float) 1)
                return "100";
            else if (value == (float) 2)
                return "200";
            else if (value == 0.5)
                return "050";
            else if (value == 0.75)
                return "075";
            else if (value == 1.25)
                return "125";
            else if (value == 1.5)
                return "150";
            else if (value == 2.25)
                return "225";
            else if (value == 2.5)
                return "250";
            else if (value == 3.0)
                return "300";
            else if (value == 3.5)
                return "350";
            else if (value == 4.0)
                return "400";
            else if (value == 4.5)
                return "450";
            else if (value == 5.0)
                return "500";
            else if (value > 5.0) {
                // Above 5.0 the text form of the float is used. The decimal point is removed and
                // zeros are appended until the length is at least 3. For example, 5.5 gives "5.5",
                // then "55", then "550". There is no upper cap: 12.5 gives "125", which is the
                // same result as 1.25.
                String val = String.valueOf(value);
                val = val.replace(".", "");
                while (val.length()<3)
                    val += "0";
                return val;
            }
            else if (value == 0.25)
                return "025";
            // Zero, negative values, and unlisted fractions at or below 5.0 all give "000".
            return "000";
        }

        /**
         * Prints one transcript for a given student id using the dialog's current checkbox state.
         * The outer object and the workstation object t are both updated. If sid is empty, nothing
         * is printed.
         */
        public void printSingle(String sid) {
            page1 = true;
            page2 = true;
            sc.printGraphics = true;
            // The "Round GPA" box is inverted: a selected box stores doRound as false. The same
            // inversion applies to doReplace below. Both outer and inner checkboxes with these
            // names exist, and this line reads the inner ones.
            sc.doRound = !roundBox.isSelected();
            sc.showF = showF.isSelected();
            sc.showOnlyFinal = showOnlyFinal.isSelected();
            sc.showCurrent = showCurrent.isSelected();
            sc.showRank = showRank.isSelected();
            sc.showSource = showSource.isSelected();
            sc.doReplace = !replaceBox.isSelected();
            useStateboolean = useState.isSelected();
            t.district = district;
            t.school = school;
            t.year = year;
            t.gradeClause = gradeClause;
            t.noFinalDisplayZero = noFinalZero.isSelected();
            sidno = sid;
            t.sidno = sid;
            // loadRecord runs after t.sidno is set. The fields copied to t afterwards (allowPart,
            // showF and the rest) take the values that exist after loading.
            loadRecord(sidno);
            t.allowPart = allowPart;
            // t.showF is always forced to true here, whatever the "Show F's" box says. Only
            // sc.showF follows the box.
            t.showF = true;
            t.showCurrent = showCurrent.isSelected();
            t.showRank = showRank.isSelected();
            t.showSource = showSource.isSelected();
            // The GPA combo must have a selection. A null selected item would throw here, before
            // the empty-id check.
            t.gpaType = gpaCombo.getSelectedItem().toString();
            if (!sidno.equals(""))
                sc.print();
        }

        /**
         * Variant used when printing for another caller. The showRank parameter is not read. Rank
         * and source visibility come from the outer class fields instead of the dialog boxes.
         */
        public void printSingle2(String sid, boolean showRank) {
            page1 = true;
            page2 = true;
            // Clears all ten print2 flags, so that a previous run's choices cannot carry into this
            // print.
            for (int j = 0; j < 10; j++) {
                print2[j] = false;
            }
            // Saved setup properties are loaded only when the call comes from the workstation, and
            // they load before the checkbox states are read below.
            if (comingFromWorkstation)
                load_setup_properties();
            sc.printGraphics = true;
            sc.doRound = !roundBox.isSelected();
            sc.showF = showF.isSelected();
            sc.showOnlyFinal = showOnlyFinal.isSelected();
            sc.showCurrent = showCurrent.isSelected();
            sc.doReplace = !replaceBox.isSelected();
            useStateboolean = useState.isSelected();
            t.district = district;
            t.school = school;
            t.year = year;
            t.gradeClause = gradeClause;
            t.showCurrent = sc.showCurrent;
            // When the call is not from the workstation, noFinalDisplayZero comes from the stored
            // noFinalBoolean. For workstation calls, t keeps whatever value it already had.
            if (!comingFromWorkstation)
                t.noFinalDisplayZero = noFinalBoolean;
            if (comingFromWorkstation) {
                sc.showStarCode = prtStar;
                // Printing star codes also forces state course descriptions on. It does this in
                // both the flag and the visible checkbox.
                if (prtStar) {
                    useStateboolean = true;
                    useState.setSelected(true);
                }
            }
            sidno = sid;
            t.sidno = sid;
            loadRecord(sidno);
            t.allowPart = allowPart;
            t.schoolCourse = schoolCourseboolean;
            t.showRank = trStateTranscript.this.showRank;
            t.showSource = trStateTranscript.this.showSource;
            t.gpaType = gpaType;
            if (!sidno.equals("")) {
                sc.print();
            }
            // The red status window is disposed whether or not a transcript was printed.
            if (sc.redWindow != null) {
                sc.redWindow.dispose();
            }
        }

        /**
         * Prints using the selections made in the setup dialog. It takes the first token of the
         * school combo as the school code, builds the grade-range clause, and saves the settings.
         * It then lets the workstation's find action choose the student id.
         */
        public void printSingle() {
            page1 = true;
            page2 = true;
            sc.district = (String) districtCombo.getSelectedItem();
            // The school combo item must be non-empty. A blank selection makes nextToken throw
            // NoSuchElementException.
            StringTokenizer st = new StringTokenizer((String) schoolCombo.getSelectedItem());
            sc.year = (String) yearCombo.getSelectedItem();
            sc.school = st.nextToken();
            sc.gradeFrom = grade1Combo.getSelectedItem().toString();
            sc.gradeTo = grade2Combo.getSelectedItem().toString();
            // This builds a SQL fragment that compares to_number(stgrade,'00') against quoted
            // grade values. With grades 09 and 12 the result is " and to_number(stgrade,'00')
            // >='09' and to_number(stgrade,'00') <='12'". The values come straight from the grade
            // combos.
            sc.gradeClause = " and to_number(stgrade,'00') >='" + sc.gradeFrom + "' and to_number(stgrade,'00') <='" + sc.gradeTo + "'";
            sc.printGraphics = printGraphics.isSelected();
            sc.doRound = !roundBox.isSelected();
            sc.showF = showF.isSelected();
            sc.showOnlyFinal = showOnlyFinal.isSelected();
            sc.showCurrent = showCurrent.isSelected();
            sc.showRank = showRank.isSelected();
            sc.showSource = showSource.isSelected();
            sc.doReplace = !replaceBox.isSelected();
            sc.hideZeroBoolean = hideZero.isSelected();
            sc.showStarCode = sc.starCode.isSelected();
            sc.printSignature = sc.showSignature.isSelected();
            sc.showAttemptedGpa = sc.attemptedGpa.isSelected();
            sc.gpaType = gpaCombo.getSelectedItem().toString();
            t.schoolCourse = schoolCourseboolean;
            useStateboolean = useState.isSelected();
            // Settings are saved before the student search runs. They are kept even if no student
            // is found.
            save_setup_properties();
            t.noFinalDisplayZero = noFinalZero.isSelected();
            // These copy the outer district, school and year fields into t. Those fields are the
            // same ones just set through sc above only when sc refers to this outer instance.
            t.district = district;
            t.school = school;
            t.year = year;
            t.gradeClause = gradeClause;
            t.gradeFrom = sc.gradeFrom;
            t.gradeTo = sc.gradeTo;
            // The find action runs synchronously here, and t.sidno is read straight after it. If
            // the search produces no id and leaves t.sidno empty, the empty-id check below skips
            // printing.
            t.findButton_actionPerformed(new ActionEvent(this, 5, ""));
            sidno = t.sidno;
            loadRecord(sidno);
            t.allowPart = allowPart;
            t.showF = true;
            t.showCurrent = showCurrent.isSelected();
            t.showRank = showRank.isSelected();
            t.showSource = showSource.isSelected();
            t.gpaType = gpaCombo.getSelectedItem().toString();
            if (!sidno.equals(""))
                sc.print();
        }

        /**
         * Reads the setup file one line per setting, in a fixed order. That order has to match the
         * order the file is written in, so inserting or removing a line shifts every later
         * setting.
         */
        private void get_transcriptWorkstation_setup() {
            try {
                try {
                    StringBuffer captureFile = new StringBuffer("");
                    File defaultFile = new File("txt/trTranscriptWorkstationSetup.txt");
                    // If the file is missing, the method does nothing and every setting keeps its
                    // current value.
                    if (defaultFile.exists()) {
                        FileReader input = new FileReader(defaultFile);
                        BufferedReader input2 = new BufferedReader(input);
                        // Past the end of the file, readLine returns null and append adds the text
                        // "null". Each line is therefore compared with "null" and mapped to an
                        // empty string. An actual line containing the word null is treated the
                        // same way.
                        captureFile.append(input2.readLine());
                        String district = String.valueOf(captureFile).trim();
                        if (district.equals("null"))
                            district = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String school = String.valueOf(captureFile).trim();
                        if (school.equals("null"))
                            school = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String year = String.valueOf(captureFile).trim();
                        if (year.equals("null"))
                            year = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String showNumeric = String.valueOf(captureFile).trim();
                        if (showNumeric.equals("null"))
                            showNumeric = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        // Only transcriptWorkstationShowF, transcriptWorkstationShowCurrent and
                        // transcriptWorkstationNoFinalZero are stored outside this method. Every
                        // other value read here lives in a local variable that shadows a field of
                        // the same name.
                        transcriptWorkstationShowF = String.valueOf(captureFile).trim();
                        if (transcriptWorkstationShowF.equals("null"))
                            transcriptWorkstationShowF = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String tranType = String.valueOf(captureFile).trim();
                        if (tranType.equals("null"))
                            tranType = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String vocText = String.valueOf(captureFile).trim();
                        if (vocText.equals("null"))
                            vocText = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String uniText = String.valueOf(captureFile).trim();
                        if (uniText.equals("null"))
                            uniText = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String certText = String.valueOf(captureFile).trim();
                        if (certText.equals("null"))
                            certText = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String gedText = String.valueOf(captureFile).trim();
                        if (gedText.equals("null"))
                            gedText = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String armText = String.valueOf(captureFile).trim();
                        if (armText.equals("null"))
                            armText = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String gradeCombo = String.valueOf(captureFile).trim();
                        if (gradeCombo.equals("null"))
                            gradeCombo = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String grade1Combo = String.valueOf(captureFile).trim();
                        if (grade1Combo.equals("null"))
                            grade1Combo = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String grade2Combo = String.valueOf(captureFile).trim();
                        if (grade2Combo.equals("null"))
                            grade2Combo = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        transcriptWorkstationShowCurrent = String.valueOf(captureFile).trim();
                        if (transcriptWorkstationShowCurrent.equals("null"))
                            transcriptWorkstationShowCurrent = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String exitTest = String.valueOf(captureFile).trim();
                        if (exitTest.equals("null"))
                            exitTest = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String errorBox = String.valueOf(captureFile).trim();
                        if (errorBox.equals("null"))
                            errorBox = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String gpaCombo = String.valueOf(captureFile).trim();
                        if (gpaCombo.equals("null"))
                            gpaCombo = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String halfBox = String.valueOf(captureFile).trim();
                        if (halfBox.equals("null"))
                            halfBox = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String currentSched = String.valueOf(captureFile).trim();
                        if (currentSched.equals("null"))
                            currentSched = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String replace = String.valueOf(captureFile).trim();
                        if (replace.equals("null"))
                            replace = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String round = String.valueOf(captureFile).trim();
                        if (round.equals("null"))
                            round = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String semDetail = String.valueOf(captureFile).trim();
                        if (semDetail.equals("null"))
                            semDetail = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String attndBox = String.valueOf(captureFile).trim();
                        if (attndBox.equals("null"))
                            attndBox = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String discBox = String.valueOf(captureFile).trim();
                        if (discBox.equals("null"))
                            discBox = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String schCor = String.valueOf(captureFile).trim();
                        if (schCor.equals("null"))
                            schCor = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String showRank = String.valueOf(captureFile).trim();
                        if (showRank.equals("null"))
                            showRank = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String printAtnd = String.valueOf(captureFile).trim();
                        if (printAtnd.equals("null"))
                            printAtnd = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String printAtndDetail = String.valueOf(captureFile).trim();
                        if (printAtndDetail.equals("null"))
                            printAtndDetail = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String printDiscDetail = String.valueOf(captureFile).trim();
                        if (printDiscDetail.equals("null"))
                            printDiscDetail = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        transcriptWorkstationNoFinalZero = String.valueOf(captureFile).trim();
                        if (transcriptWorkstationNoFinalZero.equals("null"))
                            transcriptWorkstationNoFinalZero = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String chkStar = String.valueOf(captureFile).trim();
                        if (chkStar.equals("null"))
                            chkStar = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String showSignature = String.valueOf(captureFile).trim();
                        if (showSignature.equals("null"))
                            showSignature = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String showAttemptedGpa = String.valueOf(captureFile).trim();
                        if (showAttemptedGpa.equals("null"))
                            showAttemptedGpa = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String showSource = String.valueOf(captureFile).trim();
                        if (showSource.equals("null"))
                            showSource = "";
                        captureFile.delete(0, captureFile.length());
                        // The readers are closed only on the success path. An IOException thrown
                        // partway through skips these closes.
                        input.close();
                        input2.close();
                    }
                } catch (FileNotFoundException fnfe) {
                    System.err.println(fnfe);
                }
            } catch (IOException ex) {
                System.err.println(ex);
            }
        }

        public void info(String msg) {
            try {
                JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception e) {
                System.out.println(e);
            }
        }

        /**
         * Returns the JOptionPane answer. If the dialog throws, it returns 0, which equals
         * OK_OPTION, so a failure reads as a confirmation.
         */
        public int confirm(String msg) {
            int answer = 0;
            try {
                answer = JOptionPane.showConfirmDialog(null, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            } catch (Exception e) {
                System.out.println(e);
            }
            return answer;
        }

        /**
         * Saves the current options under the district, school and login of the "Transcripts" /
         * "Transcript Workstation" security record, so each login at each school keeps its own
         * set.
         */
        private void save_setup_properties() {
            secadd thisSecurity = new secadd(trStateTranscript.this.master, "Transcripts",
                    "Transcript Workstation");
            // String.valueOf turns a null field into the text "null"; that text is mapped to an
            // empty string so it is never stored as a key part.
            String securityDistrict = String.valueOf(thisSecurity.schoolDistrictS).trim();
            if (securityDistrict.equals("null")) {
                securityDistrict = "";
            }
            String securitySchool = String.valueOf(thisSecurity.schoolNumberS).trim();
            if (securitySchool.equals("null")) {
                securitySchool = "";
            }
            String securityLogin = String.valueOf(thisSecurity.login).trim();
            if (securityLogin.equals("null")) {
                securityLogin = "";
            }
            trStateTranscript transcript = trStateTranscript.this;
            Master master = trStateTranscript.this.master;
            // A new preferences object is built on every save, replacing whatever the outer class
            // held before.
            transcript.myPreferences = new miscPreferences(securityDistrict, securitySchool,
                    securityLogin, "trTranscriptSetupProperties", Master.getConnection());
            // Each key is written in turn; if one call throws, the rest are skipped but the keys
            // already written stay stored.
            try {
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.district",
                        districtCombo.getSelectedItem().toString());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.school",
                        schoolCombo.getSelectedItem().toString());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.year",
                        yearCombo.getSelectedItem().toString());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.gradefrom",
                        grade1Combo.getSelectedItem().toString());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.gradeto",
                        grade2Combo.getSelectedItem().toString());
                // Boolean options are stored as the literal strings "true" and "false", the same
                // text loadSetup compares against.
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.printgraphics",
                        printGraphics.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.showf",
                        showF.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.graddate",
                        gradText.getText());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.gpatype",
                        gpaCombo.getSelectedItem().toString());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.showcurrent",
                        showCurrent.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.doround",
                        trStateTranscript.this.roundBox.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.showfinalonly",
                        showOnlyFinal.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.omitleavers", trStateTranscript.this.omitStuLCode.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.omitgraddate", trStateTranscript.this.omitGradDate.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.omitgraddate2", trStateTranscript.this.omitGradDate2.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.includecoa", trStateTranscript.this.includeCOA.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.includeop3",
                        trStateTranscript.this.includeOP3.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.includeretained",
                        trStateTranscript.this.includeRetained.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.schoolcourse", trStateTranscript.this.schoolCourse.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.nofinalzero",
                        trStateTranscript.this.noFinalZero.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.hidezero",
                        trStateTranscript.this.hideZero.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.halfbox",
                        trStateTranscript.this.halfBox.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.usestate",
                        trStateTranscript.this.useState.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.showrank",
                        showRank.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.showsource",
                        showSource.isSelected() ? "true" : "false");

                trStateTranscript.this.myPreferences.setPreference("transcriptprint.replaced",
                        replaceBox.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.transmitReplaced", transmitReplaced.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.peparts",
                        chkPeParts.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.allsped",
                        trStateTranscript.this.include100Sped.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.chkstar",
                        trStateTranscript.this.starCode.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.showSignature", trStateTranscript.this.showSignature.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.showAttemptedGpa",
                        trStateTranscript.this.attemptedGpa.isSelected() ? "true" : "false");
                // Written from the same box as "transcriptprint.omitgraddate2", so the two keys
                // always hold the same value.
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.includegrads", trStateTranscript.this.omitGradDate2.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.allgroups",
                        chkAllGroups.isSelected() ? "true" : "false");
                // Written from the same box as "transcriptprint.privateformat", so the two keys
                // always hold the same value.
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.sendssn",
                        privateFormat.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.tranlocal",
                        trStateTranscript.this.tranLocal.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.partialfile", trStateTranscript.this.partialCheckBox.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.deletefile", trStateTranscript.this.deleteCheckBox.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.publicformat",
                        publicFormat.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.privateformat",
                        privateFormat.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.partialsped", trStateTranscript.this.includeSped.isSelected()
                            ? "true" : "false");

                // The workstation values are stored as they stand and are not read from any
                // control in this dialog.
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.shownumeric",
                        trStateTranscript.this.workstationShownumeric);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.trantype",
                        trStateTranscript.this.workstationTrantype);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.errorbox",
                        trStateTranscript.this.workstationErrorbox);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.currentsched",
                        trStateTranscript.this.workstationCurrentsched);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.semdetail",
                        trStateTranscript.this.workstationSemdetail);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.attndbox",
                        trStateTranscript.this.workstationAttndbox);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.discbox",
                        trStateTranscript.this.workstationDiscbox);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.printatnd",
                        trStateTranscript.this.workstationPrintatnd);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.printatnddetail",
                        trStateTranscript.this.workstationPrintatnddetail);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.printdiscdetail",
                        trStateTranscript.this.workstationPrintdiscdetail);
                // The exclude list is stored under the key "codesTF".
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.codesTF",
                        trStateTranscript.this.excludeSpecialCodeTF.getText());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.includeSpecialCodeTF",
                        trStateTranscript.this.includeSpecialCodeTF.getText());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.groupTF",
                        trStateTranscript.this.groupTF.getText());
            } catch (Exception prefError) {
                prefError.printStackTrace();
            }
        }

        // Reads the setup file line by line; each line holds one option in a fixed order.
        public void loadSetup() {
            FileReader fr = null;
            BufferedReader br = null;
            try {
                // The path is relative to the working directory.
                fr = new FileReader("txt/trStateSetup.txt");
            } catch (FileNotFoundException e) {
                // With no setup file only these two options are set; every other control keeps its
                // current state.
                trStateTranscript.this.tranLocal.setSelected(true);
                trStateTranscript.this.includeSped.setSelected(true);
                return;
            }
            br = new BufferedReader(fr);
            try {
                String schoolNumber = "";
                String schoolName = "";
                // Setting a combo to a value it does not list leaves its selection as it was.
                districtCombo.setSelectedItem(br.readLine());
                // The school number is held here and applied later, after district, year, grades
                // and GPA type have been set.
                schoolNumber = br.readLine();
                yearCombo.setSelectedItem(br.readLine());
                grade1Combo.setSelectedItem(br.readLine());
                grade2Combo.setSelectedItem(br.readLine());
                boolean pg = false;
                boolean shF = true;
                // readLine returns null at end of file, so equals throws NullPointerException;
                // each catch turns a short or missing line into that option's default.
                try {
                    pg = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    pg = false;
                }
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                printGraphics.setSelected(pg);
                showF.setSelected(shF);
                gradText.setText(br.readLine());
                gpaCombo.setSelectedItem(br.readLine());
                // Uses the school number read from the second line.
                schoolCombo.setSelectedItem(schoolNumber);
                boolean shC = false;
                try {
                    shC = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shC = false;
                }
                showCurrent.setSelected(shC);
                boolean rpC = false;
                try {
                    rpC = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    rpC = false;
                }
                trStateTranscript.this.roundBox.setSelected(rpC);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                printGraphics.setSelected(pg);
                showOnlyFinal.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.omitStuLCode.setSelected(shF);
                // Only the last of these three lines sets the COA option.
                try {
                    // Three lines are read here so the lines that follow stay in step with the
                    // file.
                    shF = br.readLine().equals("true");
                    shF = br.readLine().equals("true");
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.includeCOA.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.includeOP3.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.includeRetained.setSelected(shF);
                try {
                    // This line is read so the following lines stay aligned; the school-course
                    // option below comes from the school number, not from the file.
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                getSchool gs = new getSchool();
                // School "700" always searches the course catalog by school, whatever the file
                // says.
                if (gs.getSchoolNum().equals("700")) {
                    trStateTranscript.this.schoolCourse.setSelected(true);
                } else {
                    trStateTranscript.this.schoolCourse.setSelected(false);
                }
                // Copies the new selection into sc's schoolCourseboolean so it matches the box.
                sc.schoolCourseboolean = sc.schoolCourse.isSelected();
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.noFinalZero.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.hideZero.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.halfBox.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.useState.setSelected(shF);
                boolean shR = false;
                try {
                    shR = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shR = false;
                }
                showRank.setSelected(shR);
                boolean shReplaced = false;
                try {
                    shReplaced = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shReplaced = false;
                }
                replaceBox.setSelected(shReplaced);
                boolean shPe = false;
                try {
                    shPe = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shPe = false;
                }
                chkPeParts.setSelected(shPe);
                boolean shAllSp = false;
                try {
                    shAllSp = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shAllSp = false;
                }
                trStateTranscript.this.include100Sped.setSelected(shAllSp);

                boolean shStar = false;
                try {
                    shStar = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shStar = false;
                }
                trStateTranscript.this.starCode.setSelected(shStar);

                boolean shSignature = false;
                // A missing line turns the signature block on, unlike most options here, which
                // turn off.
                try {
                    shSignature = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shSignature = true;
                }
                trStateTranscript.this.showSignature.setSelected(shSignature);

                boolean shAttempted = false;
                try {
                    shAttempted = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shAttempted = false;
                }
                trStateTranscript.this.attemptedGpa.setSelected(shAttempted);

                boolean shGradDates = false;
                try {
                    shGradDates = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shGradDates = false;
                }
                trStateTranscript.this.omitGradDate2.setSelected(shGradDates);

                boolean shAllGroups = false;
                try {
                    shAllGroups = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shAllGroups = false;
                }
                chkAllGroups.setSelected(shAllGroups);

                boolean shTranLocal = false;
                try {
                    // A missing line turns tranLocal on, the same state used when the file does
                    // not exist.
                    shTranLocal = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shTranLocal = true;
                }
                trStateTranscript.this.tranLocal.setSelected(shTranLocal);

                boolean shPartialFile = false;
                try {
                    shPartialFile = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shPartialFile = false;
                }
                trStateTranscript.this.partialCheckBox.setSelected(shPartialFile);

                boolean shDeleteFile = false;
                try {
                    shDeleteFile = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shDeleteFile = false;
                }
                trStateTranscript.this.deleteCheckBox.setSelected(shDeleteFile);

                boolean shIncludeSped = false;
                try {
                    // A missing line turns includeSped on, the same state used when the file does
                    // not exist.
                    shIncludeSped = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shIncludeSped = true;
                }
                trStateTranscript.this.includeSped.setSelected(shIncludeSped);
                boolean shS = false;
                try {
                    shS = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shS = false;
                }
                showSource.setSelected(shS);
                // This is always turned on at load; no line of the file is read for it.
                trStateTranscript.this.omitGradDate.setSelected(true);
                // The default exclude codes are EX, OL1 to OL6 and COA, written as a
                // comma-separated list.
                String code = "EX, OL1, OL2, OL3, OL4, OL5, OL6, COA";
                try {
                    code = br.readLine();
                } catch (NullPointerException e) {
                    code = "EX, OL1, OL2, OL3, OL4, OL5, OL6, COA";
                }
                trStateTranscript.this.excludeSpecialCodeTF.setText(code);

                // The default groups are "08" and "09".
                String group = "08, 09";
                try {
                    group = br.readLine();
                } catch (NullPointerException e) {
                    group = "08, 09";
                }
                trStateTranscript.this.groupTF.setText(group);

                // One line picks between the two formats: "true" selects public, any other text
                // selects private, and a missing line selects public.
                boolean formatOption = true;
                try {
                    formatOption = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    formatOption = true;
                }
                publicFormat.setSelected(formatOption);
                // The private box is always the opposite of the public box, so exactly one format
                // is selected after loading.
                privateFormat.setSelected(!formatOption);
            } catch (IOException e) {
                System.out.println("IO Exception");
            }
        }

  /*
   * Loads the setup from the saved preferences; if that fails, from the setup
   * file (saving the result as preferences), and otherwise falls back to defaults.
   */
  public void load_setup_properties(){

        secadd thisSecurity = new secadd(master, "Transcripts", "Transcript Workstation");
        // String.valueOf on a null field yields the text "null", so that text is mapped to an
        // empty string to keep it out of the preference key.
        String securityDistrict = String.valueOf(thisSecurity.schoolDistrictS).trim();
        if(securityDistrict.equals("null"))securityDistrict="";

        String securitySchool = String.valueOf(thisSecurity.schoolNumberS).trim();
        if(securitySchool.equals("null"))securitySchool="";

        String securityLogin = String.valueOf(thisSecurity.login).trim();
        if(securityLogin.equals("null"))securityLogin = "";

        // Preferences are scoped by district, school and login, so each user at each school keeps
        // a separate transcript setup under this name.
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "trTranscriptSetupProperties", Master.getConnection());
        // Any exception in this block sends control to the setup-file fallback below. Settings
        // applied before the failure stay in place until the fallback overwrites them.
        try{
        districtCombo.setSelectedItem(myPreferences.getPreference("transcriptprint.district"));
        schoolCombo.setSelectedItem(myPreferences.getPreference("transcriptprint.school"));
        yearCombo.setSelectedItem(myPreferences.getPreference("transcriptprint.year"));
        grade1Combo.setSelectedItem(myPreferences.getPreference("transcriptprint.gradefrom"));
        grade2Combo.setSelectedItem(myPreferences.getPreference("transcriptprint.gradeto"));
        // A checkbox is selected only when the stored text is exactly "true". Any other value,
        // including "True" or an empty string, leaves it cleared.
        printGraphics.setSelected(myPreferences.getPreference("transcriptprint.printgraphics").equals("true"));
        showF.setSelected(myPreferences.getPreference("transcriptprint.showf").equals("true"));
        gradText.setText(myPreferences.getPreference("transcriptprint.graddate"));
        gpaCombo.setSelectedItem(myPreferences.getPreference("transcriptprint.gpatype"));
        showCurrent.setSelected(myPreferences.getPreference("transcriptprint.showcurrent").equals("true"));
        roundBox.setSelected(myPreferences.getPreference("transcriptprint.doround").equals("true"));
        showOnlyFinal.setSelected(myPreferences.getPreference("transcriptprint.showfinalonly").equals("true"));
        omitStuLCode.setSelected(myPreferences.getPreference("transcriptprint.omitleavers").equals("true"));
        omitGradDate2.setSelected(myPreferences.getPreference("transcriptprint.omitgraddate2").equals("true"));
        includeCOA.setSelected(myPreferences.getPreference("transcriptprint.includecoa").equals("true"));
        includeOP3.setSelected(myPreferences.getPreference("transcriptprint.includeop3").equals("true"));
        includeRetained.setSelected(myPreferences.getPreference("transcriptprint.includeretained").equals("true"));
        schoolCourse.setSelected(myPreferences.getPreference("transcriptprint.schoolcourse").equals("true"));
        noFinalZero.setSelected(myPreferences.getPreference("transcriptprint.nofinalzero").equals("true"));
        hideZero.setSelected(myPreferences.getPreference("transcriptprint.hidezero").equals("true"));
        halfBox.setSelected(myPreferences.getPreference("transcriptprint.halfbox").equals("true"));
        useState.setSelected(myPreferences.getPreference("transcriptprint.usestate").equals("true"));
        showRank.setSelected(myPreferences.getPreference("transcriptprint.showrank").equals("true"));
        showSource.setSelected(myPreferences.getPreference("transcriptprint.showsource").equals("true"));
        replaceBox.setSelected(myPreferences.getPreference("transcriptprint.replaced").equals("true"));
        transmitReplaced.setSelected(myPreferences.getPreference("transcriptprint.transmitReplaced").equals("true"));
        chkPeParts.setSelected(myPreferences.getPreference("transcriptprint.peparts").equals("true"));
        include100Sped.setSelected(myPreferences.getPreference("transcriptprint.allsped").equals("true"));
        starCode.setSelected(myPreferences.getPreference("transcriptprint.chkstar").equals("true"));
        showSignature.setSelected(myPreferences.getPreference("transcriptprint.showSignature").equals("true"));
        attemptedGpa.setSelected(myPreferences.getPreference("transcriptprint.showAttemptedGpa").equals("true"));
        omitGradDate2.setSelected(myPreferences.getPreference("transcriptprint.includegrads").equals("true"));
        chkAllGroups.setSelected(myPreferences.getPreference("transcriptprint.allgroups").equals("true"));
        privateFormat.setSelected(myPreferences.getPreference("transcriptprint.sendssn").equals("true"));
        // This option is always forced on, whatever was stored.
        tranLocal.setSelected(true);
        partialCheckBox.setSelected(myPreferences.getPreference("transcriptprint.partialfile").equals("true"));
        deleteCheckBox.setSelected(myPreferences.getPreference("transcriptprint.deletefile").equals("true"));
        publicFormat.setSelected(myPreferences.getPreference("transcriptprint.publicformat").equals("true"));
        privateFormat.setSelected(myPreferences.getPreference("transcriptprint.privateformat").equals("true"));
        // Public and private formats must be mutually exclusive. If both or neither are stored as
        // selected, public format wins.
        if ( publicFormat.isSelected() == privateFormat.isSelected() ) {
           publicFormat.setSelected(true);
           privateFormat.setSelected(false);
        }
        includeSped.setSelected(myPreferences.getPreference("transcriptprint.partialsped").equals("true"));
        // These workstation values are kept as raw strings and written back unchanged when the
        // setup is saved.
        workstationShownumeric = myPreferences.getPreference("transcriptprint.shownumeric").toString();
        workstationTrantype = myPreferences.getPreference("transcriptprint.trantype").toString();
        workstationErrorbox = myPreferences.getPreference("transcriptprint.errorbox").toString();
        workstationCurrentsched = myPreferences.getPreference("transcriptprint.currentsched").toString();
        workstationSemdetail = myPreferences.getPreference("transcriptprint.semdetail").toString();
        workstationAttndbox = myPreferences.getPreference("transcriptprint.attndbox").toString();
        workstationDiscbox = myPreferences.getPreference("transcriptprint.discbox").toString();
        workstationPrintatnd = myPreferences.getPreference("transcriptprint.printatnd").toString();
        workstationPrintatnddetail = myPreferences.getPreference("transcriptprint.printatnddetail").toString();
        workstationPrintdiscdetail = myPreferences.getPreference("transcriptprint.printdiscdetail").toString();

        // This default applies only if reading the key throws SQLException. Any other exception
        // falls through to the outer catch and the file fallback.
        String code = "EX, OL1, OL2, OL3, OL4, OL5, OL6, COA";

        try{
          code = myPreferences.getPreference("transcriptprint.codesTF").toString();
        }catch(SQLException nogood){
          code = "EX, OL1, OL2, OL3, OL4, OL5, OL6, COA";
        }

        String includecode = "";

        // An unreadable include list becomes empty, which means no special codes are
        // force-included.
        try{
          includecode = myPreferences.getPreference("transcriptprint.includeSpecialCodeTF").toString();
        }catch(SQLException nogood){
          includecode = "";
        }

        excludeSpecialCodeTF.setText(code);
        includeSpecialCodeTF.setText(includecode);

        String group = "08, 09";

        // Same pattern as the code lists: on SQLException the group list falls back to "08, 09".
        try{
          group = myPreferences.getPreference("transcriptprint.groupTF").toString();
        }catch(SQLException nogood){
          group = "08, 09";
        }

        groupTF.setText(group);


        }catch(Exception prefError){
          // Fallback path: read the setup file from the working directory, then save what was
          // loaded as preferences so the next load takes the first path.
          try{


          InputStream is = new FileInputStream("txt/trTranscriptSetupProperties.txt");
          setupProperties.load(is);
          // When the user's district is "900", the district comes from the file. Otherwise the
          // user's own district is selected, so a stored value cannot move a user to another
          // district.
          if(master.getSA().getDistrict().equals("900")){
          districtCombo.setSelectedItem(setupProperties.getProperty("transcriptprint.district"));
          }else{
          districtCombo.setSelectedItem(master.getSA().getDistrict());
          }
          // Same rule for schools, keyed on "700".
          if(master.getSA().getSchool().equals("700")){
          schoolCombo.setSelectedItem(setupProperties.getProperty("transcriptprint.school"));
          }else{
          schoolCombo.setSelectedItem(master.getSA().getSchool());
          }
          yearCombo.setSelectedItem(setupProperties.getProperty("transcriptprint.year"));
          grade1Combo.setSelectedItem(setupProperties.getProperty("transcriptprint.gradefrom"));
          grade2Combo.setSelectedItem(setupProperties.getProperty("transcriptprint.gradeto"));
          printGraphics.setSelected(setupProperties.getProperty("transcriptprint.printgraphics").equals("true"));
          showF.setSelected(setupProperties.getProperty("transcriptprint.showf").equals("true"));
          gradText.setText(setupProperties.getProperty("transcriptprint.graddate"));
          gpaCombo.setSelectedItem(setupProperties.getProperty("transcriptprint.gpatype"));
          showCurrent.setSelected(setupProperties.getProperty("transcriptprint.showcurrent").equals("true"));
          roundBox.setSelected(setupProperties.getProperty("transcriptprint.doround").equals("true"));
          showOnlyFinal.setSelected(setupProperties.getProperty("transcriptprint.showfinalonly").equals("true"));
          omitStuLCode.setSelected(setupProperties.getProperty("transcriptprint.omitleavers").equals("true"));
          omitGradDate2.setSelected(setupProperties.getProperty("transcriptprint.omitgraddate2").equals("true"));
          includeCOA.setSelected(setupProperties.getProperty("transcriptprint.includecoa").equals("true"));
          includeOP3.setSelected(setupProperties.getProperty("transcriptprint.includeop3").equals("true"));
          includeRetained.setSelected(setupProperties.getProperty("transcriptprint.includeretained").equals("true"));
          schoolCourse.setSelected(setupProperties.getProperty("transcriptprint.schoolcourse").equals("true"));
          noFinalZero.setSelected(setupProperties.getProperty("transcriptprint.nofinalzero").equals("true"));
          hideZero.setSelected(setupProperties.getProperty("transcriptprint.hidezero").equals("true"));
          halfBox.setSelected(setupProperties.getProperty("transcriptprint.halfbox").equals("true"));
          useState.setSelected(setupProperties.getProperty("transcriptprint.usestate").equals("true"));
          showRank.setSelected(setupProperties.getProperty("transcriptprint.showrank").equals("true"));
          showSource.setSelected(setupProperties.getProperty("transcriptprint.showsource").equals("true"));
          replaceBox.setSelected(setupProperties.getProperty("transcriptprint.replaced").equals("true"));
          transmitReplaced.setSelected(setupProperties.getProperty("transcriptprint.transmitReplaced").equals("true"));
          chkPeParts.setSelected(setupProperties.getProperty("transcriptprint.peparts").equals("true"));
          include100Sped.setSelected(setupProperties.getProperty("transcriptprint.allsped").equals("true"));
          starCode.setSelected(setupProperties.getProperty("transcriptprint.chkstar").equals("true"));
          showSignature.setSelected(setupProperties.getProperty("transcriptprint.showSignature").equals("true"));
          attemptedGpa.setSelected(setupProperties.getProperty("transcriptprint.showAttemptedGpa").equals("true"));
          omitGradDate2.setSelected(setupProperties.getProperty("transcriptprint.includegrads").equals("true"));
          chkAllGroups.setSelected(setupProperties.getProperty("transcriptprint.allgroups").equals("true"));
          privateFormat.setSelected(setupProperties.getProperty("transcriptprint.sendssn").equals("true"));
          tranLocal.setSelected(true);
          partialCheckBox.setSelected(setupProperties.getProperty("transcriptprint.partialfile").equals("true"));
          deleteCheckBox.setSelected(setupProperties.getProperty("transcriptprint.deletefile").equals("true"));
          publicFormat.setSelected(myPreferences.getPreference("transcriptprint.publicformat").equals("true"));
          privateFormat.setSelected(myPreferences.getPreference("transcriptprint.privateformat").equals("true"));
          if ( publicFormat.isSelected() == privateFormat.isSelected() ) {
             publicFormat.setSelected(true);
             privateFormat.setSelected(false);
          }
          includeSped.setSelected(setupProperties.getProperty("transcriptprint.partialsped").equals("true"));
          workstationShownumeric = setupProperties.getProperty("transcriptprint.shownumeric").toString();
          workstationTrantype = setupProperties.getProperty("transcriptprint.trantype").toString();
          workstationErrorbox = setupProperties.getProperty("transcriptprint.errorbox").toString();
          workstationCurrentsched = setupProperties.getProperty("transcriptprint.currentsched").toString();
          workstationSemdetail = setupProperties.getProperty("transcriptprint.semdetail").toString();
          workstationAttndbox = setupProperties.getProperty("transcriptprint.attndbox").toString();
          workstationDiscbox = setupProperties.getProperty("transcriptprint.discbox").toString();
          workstationPrintatnd = setupProperties.getProperty("transcriptprint.printatnd").toString();
          workstationPrintatnddetail = setupProperties.getProperty("transcriptprint.printatnddetail").toString();
          workstationPrintdiscdetail = setupProperties.getProperty("transcriptprint.printdiscdetail").toString();

          // The file path always starts with the built-in exclude list and an empty include list.
          // No code lists are read from the file here.
          String code = "EX, OL1, OL2, OL3, OL4, OL5, OL6, COA";


          excludeSpecialCodeTF.setText(code);
          includeSpecialCodeTF.setText("");

          is.close();
          // Each value is written back in the same key form the first path reads, so a round trip
          // restores the same setup. Booleans are stored as "true" or "false".
          myPreferences.setPreference("transcriptprint.district",  districtCombo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.school", schoolCombo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.year", yearCombo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.gradefrom", grade1Combo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.gradeto", grade2Combo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.printgraphics", printGraphics.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showf", showF.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.graddate", gradText.getText());
          myPreferences.setPreference("transcriptprint.gpatype", gpaCombo.getSelectedItem().toString());
          myPreferences.setPreference("transcriptprint.showcurrent", showCurrent.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.doround", roundBox.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showfinalonly", showOnlyFinal.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.omitleavers", omitStuLCode.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.omitgraddate2", omitGradDate2.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.includecoa", includeCOA.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.includeop3", includeOP3.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.includeretained", includeRetained.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.schoolcourse", schoolCourse.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.nofinalzero", noFinalZero.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.halfbox", halfBox.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.usestate", useState.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showrank", showRank.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showsource", showSource.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.replaced", replaceBox.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.transmitReplaced", transmitReplaced.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.peparts", chkPeParts.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.allsped", include100Sped.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.chkstar", starCode.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showSignature", showSignature.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.showAttemptedGpa", attemptedGpa.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.includegrads", omitGradDate2.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.allgroups", chkAllGroups.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.sendssn", privateFormat.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.partialfile", partialCheckBox.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.deletefile", deleteCheckBox.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.publicformat", publicFormat.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.privateformat", privateFormat.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.partialsped", includeSped.isSelected() ? "true" : "false");
          myPreferences.setPreference("transcriptprint.shownumeric", workstationShownumeric);
          myPreferences.setPreference("transcriptprint.trantype", workstationTrantype);
          myPreferences.setPreference("transcriptprint.errorbox", workstationErrorbox);
          myPreferences.setPreference("transcriptprint.currentsched", workstationCurrentsched);
          myPreferences.setPreference("transcriptprint.semdetail", workstationSemdetail);
          myPreferences.setPreference("transcriptprint.attndbox", workstationAttndbox);
          myPreferences.setPreference("transcriptprint.discbox", workstationDiscbox);
          myPreferences.setPreference("transcriptprint.printatnd", workstationPrintatnd);
          myPreferences.setPreference("transcriptprint.printatnddetail", workstationPrintatnddetail);
          myPreferences.setPreference("transcriptprint.printdiscdetail", workstationPrintdiscdetail);

          // This key holds the exclude list even though its name says "codes"; the first path
          // reads it into the exclude field.
          myPreferences.setPreference("transcriptprint.codesTF",  excludeSpecialCodeTF.getText());

          myPreferences.setPreference("transcriptprint.includeSpecialCodeTF",  includeSpecialCodeTF.getText());

          myPreferences.setPreference("transcriptprint.groupTF",  groupTF.getText());

          }catch(Exception e){
        System.out.println("error at pams.transcript.trStateTranscript.load_setup_properties()");
        e.printStackTrace();

    // loadSetup runs first, so every default set below overrides whatever it chose for the same
    // control.
    loadSetup();
      tranLocal.setSelected(true);
        showCurrent.setSelected(false);
        includeSped.setSelected(true);
        showOnlyFinal.setSelected(false);
        printGraphics.setSelected(true);
        omitGradDate2.setSelected(false);
        showF.setSelected(true);
        includeCOA.setSelected(false);
        roundBox.setSelected(true);
        includeOP3.setSelected(false);
        halfBox.setSelected(true);
        includeRetained.setSelected(false);
        replaceBox.setSelected(true);
        schoolCourse.setSelected(false);
        chkPeParts.setSelected(true);
        noFinalZero.setSelected(false);
        chkAllGroups.setSelected(true);
        // Keeps the public/private exclusivity rule on the default path as well.
        publicFormat.setSelected(true);
        privateFormat.setSelected(false);
        hideZero.setSelected(false);
        tranLocal.setSelected(true);
        useState.setSelected(false);
        includeSped.setSelected(true);
        showRank.setSelected(false);
        transmitReplaced.setSelected(false);
        showSource.setSelected(false);
        include100Sped.setSelected(false);
        starCode.setSelected(false);
        showSignature.setSelected(true);
        attemptedGpa.setSelected(false);
        omitGradDate2.setSelected(false);

        // Same built-in lists as the preference path uses when its keys cannot be read.
        excludeSpecialCodeTF.setText("EX, OL1, OL2, OL3, OL4, OL5, OL6, COA");
          includeSpecialCodeTF.setText("");
          groupTF.setText("08, 09");

          }
        }

      }

		private PAMSComboBox getYears() {
			PAMSComboBox tempBox = new PAMSComboBox();
			GetCurrYear getCurrYear = new GetCurrYear();
			String currentYear = getCurrYear.getDate();
			// The current year is a four-character span such as "2324". Only its first two digits
			// are used, as a two-digit start year.
			int lastyr = Integer.parseInt(currentYear.substring(0, 2));
			// Adding 100 before subtracting 12 keeps the value from going negative. For example,
			// "05" gives 105 - 12 = 93.
			if (lastyr < 12)
				lastyr = lastyr + 100;
			// The list starts twelve years back and runs 15 entries, so it reaches two years past
			// the current year. For example, "23" gives spans from "1112" to "2526".
			lastyr = lastyr - 12;

			for (int a = 0; a < 15; a++) {
				// The start year wraps at 100 so that "99" is followed by "00". Without this,
				// Integer.toString would produce three digits.
				if (lastyr >= 100)
					lastyr = lastyr - 100;
				String stuyear = Integer.toString(lastyr);
				int b, yearLen = stuyear.length();
				// This left-pads to two digits, so 5 becomes "05".
				for (b = yearLen; b < 2; b++)
					stuyear = "0" + stuyear;

				int nextyr = lastyr + 1;
				if (nextyr >= 100)
					nextyr = nextyr - 100;
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for (b = yearLen; b < 2; b++)
					stunyear = "0" + stunyear;
				stuyear = stuyear + stunyear;

				tempBox.addItem(stuyear);
				lastyr++;
			}
			PAMSComboBox tempBox2 = new PAMSComboBox();
			int num = tempBox.getItemCount();
			num--;
			// The loop copies the list in reverse, newest first. It stops at a > 0, so the oldest
			// span at index 0 is never copied.
			for (int a = num; a > 0; a--) {
				tempBox.setSelectedIndex(a);
				tempBox2.addItem(tempBox.getSelectedItem());
			}
			// The current span is preselected. If it is not in the list, the selection is left
			// unchanged.
			tempBox2.setSelectedItem(currentYear);
			return tempBox2;
		}
  }

	protected PAMSComboBox getValidGradeLevelsCombo() {
		PAMSComboBox jc = new PAMSComboBox();
		// The grades run from -1 through 12. Every value except -1 is padded to two digits, so the
		// items are "-1", "00", "01" and so on up to "12".
		for (int i = -1; i <= 12; i++) {
			int gd = i;
			if (gd < 10 && gd != -1)
				jc.addItem("0" + gd);
			else
				jc.addItem("" + gd);
		}
		return jc;
	}

	public int confirm(String msg) {
		int a = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
		                                      JOptionPane.OK_CANCEL_OPTION,
		                                      JOptionPane.QUESTION_MESSAGE);
		return a;
	}

	/**
	 * Prints the transcript of every student in the current student list.
	 */
	public void printGrade() {
		int size = sidList.size();
		for (int i = 0; i < size; i++) {
			sidno = sidList.elementAt(i).toString();
			// The page flags are cleared before each student so that pages printed for one student
			// do not carry over to the next.
			for (int j = 0; j < 10; j++)
				print2[j] = false;
			page1 = true;
			page2 = true;

			print();
		}
	}

	public boolean check_grad_date(String myYear, String myDate) {
		boolean preGrad = false;
		int targetDate = 0;
		int gradDate = 0;

		// Anything shorter than a "yyyy-mm-dd" date counts as not pre-graduation.
		if (myDate.length() < 10)
			return preGrad;

		// convert the date to yyyymmdd

		myDate = myDate.substring(0, 4) +
		         myDate.substring(5, 7) +
		         myDate.substring(8, 10);

		try {
			gradDate = Integer.parseInt(myDate);
		} catch (NumberFormatException nfe) {
			System.out.println("no value for gradDate");
		}
		int year2 = 0;
		String value = "";
		try {
			// The school-year span is read by its first two digits only. If they do not parse,
			// year2 stays 0, which maps to 2000.
			year2 = Integer.parseInt(myYear.substring(0, 2));
		} catch (NumberFormatException nfe) {
			System.out.println("no value for year2");
		}

		// Two-digit years below 50 map to the 2000s and the rest to the 1900s. For example, "11"
		// gives a cutoff of 20110901, and "95" gives 19950901.
		if (year2 < 50) {
			if (year2 < 10) {
				// means year < 2010
				value = "200" + year2;
			} else {
				// means year >= 10 <=49
				value = "20" + year2;
			}
		} else {
			// means year 1950 or later
			value = "19" + year2;
		}
		value = value + "0901";
		try {
			targetDate = Integer.parseInt(value);
		} catch (NumberFormatException nfe) {
			System.out.println("no value for gradDate");
		}
		// A graduation date before September 1 of the span's start year counts as pre-graduation.
		// If the date fails to parse, gradDate is 0, which also counts as pre-graduation.
		if (gradDate < targetDate) {
			preGrad = true;
		}
			return preGrad;

	}

	// rebuild our student ID list after a parameter change.
	// also set the maximum value for the progress bar.
	protected void buildSIDList() {
		// This overload applies no code vectors and includes retained students.
		buildSIDList(null, null, true);
	}

	protected void buildSIDList(Vector codes, Vector includecodes, boolean includeRetained) {

		isInCodeStore excludeSpec = null;
		isInCodeStore includeSpec = null;

		// When students were picked by hand, that selection replaces the query. In that case
		// mySidList and the progress bar are left untouched.
		if (sidListSel.size() != 0) {
			sidList = sidListSel;
			return;
		}

		isListBuilt = true;

		ResultSet rs = null;
		mainSIDVec = new Vector(1, 1);
		sidList = new Vector(1, 1);
		mySidList = new Vector(1, 1);

		// DISTINCT ON keeps one row per grade, name and SID. Combined with "stldate desc" in the
		// ORDER BY, the kept row is the one with the latest leave date. The ORDER BY must start
		// with the DISTINCT ON columns.
		String sql = "select distinct on(stgrade,stlname,stfname,stsidno) " +
		             "stschool, stgrade, stlname, stfname, stmidname, stsuffix, stsidno, stgender, stethnic, stsethnic, stbirthdate, stssn, " +
		             "stlcode, stldate, stsisschool, ststateid, stfcode, stgraduationdate, stentryyear " +
		             "from stu0001 " +
		             "where ((stecode is null or stecode = '') or (stecode != 'EV' and stecode != 'NR')) " +
		             "and stdistrict=? and styear=?" + gradeClause +
		             " and (stold is null or stold <> 'Y')";
		// School "700" means every school in the district, so no school parameters are bound.
		boolean filterSchool = !school.equals("700");
		if (filterSchool)
			sql += " and (stschool=? or stsisschool=?)";
		if (!showLCode) {

			String osfaBeginYear = convertYear(year) + "-09-01";
			// convertYear(year) + 1 is an int addition done before the string concatenation. For a
			// start year of 2011, the window runs from 2011-09-01 to 2012-08-31.
			String osfaEndYear = convertYear(year) + 1 + "-08-31";

			// no leave code, or "71" or "80" regardless of date,
			// and "61" or "70" only if the leave date is within the school year
			sql += " and (stlcode is null or stlcode = '' or stlcode = '71' or stlcode = '80' or ((stlcode = '61' or stlcode = '70') and (stldate is null or (stldate >= '" + osfaBeginYear + "' and stldate <= '" + osfaEndYear + "'))))";
		}

		if (!includeRetained) {
			sql += " and (not stfcode in('A', 'B', 'D', 'E', 'F', 'H', 'L', 'T', 'V', 'X', 'Z') or stfcode is null or stfcode = '')";
		}

		// The order also decides the order in which transcripts are printed.
		sql += " order by stgrade,stlname,stfname,stsidno,stldate desc";

		System.out.println("sql " + sql);
		try {

			PreparedStatement pstmt = dlink.prepareStatement(sql, false);
			pstmt.setString(1, district);
			pstmt.setString(2, year);
			// Parameters 3 and 4 exist only when the school filter was appended. The binding must
			// follow the same condition that built the SQL.
			if (filterSchool) {
				pstmt.setString(3, school);
				pstmt.setString(4, school);
			}
			rs = pstmt.executeQuery();
			// Moving to the last row gives the row count for the progress bar. This requires a
			// scrollable result set, and the cursor is rewound afterwards.
			rs.last();
			final int swsRowCount = rs.getRow();

			if (swsPbar != null) {
				swsPbar.setMaximum(swsRowCount);
				swsPbar.setStringPainted(true);
			}
			rs.beforeFirst();

			StringBuffer sidnos = new StringBuffer();

			// Walk result set to collect the SID numbers of the selected students
			while (rs.next()) {
				sidnos.append(StringUtil.scrub(rs.getString("stsidno")));
				sidnos.append(",");
			}
			// This drops the trailing comma, leaving a comma-separated SID list for the code
			// lookups.
			if(sidnos.length() > 0)
				sidnos.deleteCharAt(sidnos.length()-1);


			SchoolCalendar cal =
					new SchoolCalendar(Master.getConnection(),
							district,school,year,"12");

			// Do we have special exclusion criteria?
			String exclude = "''";
			if (!excludeSpecialCodeTF.getText().isEmpty()) {
				exclude = StringUtil.formatCSV(excludeSpecialCodeTF.getText());
			}

			// "''" marks "no codes entered". The lookups are built only when codes are given, so
			// excludeSpec and includeSpec are null otherwise, and the checks below test the same
			// marker first.
			if(!exclude.equals("''")){
				Date schoolStartDate = cal.getSchoolStartDate();
				Date schoolEndDate = cal.getSchoolEndDate();
				excludeSpec = new isInCodeStore(schoolStartDate, schoolEndDate, Master.getConnection(), district, "SPEC", sidnos.toString(), exclude);
			}

			// Do we have special inclusion criteria?
			String include = "''";
			if (!includeSpecialCodeTF.getText().isEmpty()) {
				include = StringUtil.formatCSV(includeSpecialCodeTF.getText());
			}

			if(!include.equals("''")){
				Date schoolStartDate = cal.getSchoolStartDate();
				Date schoolEndDate = cal.getSchoolEndDate();
				includeSpec = new isInCodeStore(schoolStartDate, schoolEndDate, Master.getConnection(), district, "SPEC", sidnos.toString(), include);
			}

			rs.beforeFirst();
			while (rs.next()) {
				String sidno = StringUtil.scrub(rs.getString("stsidno"));
				// A student is skipped when they hold an excluded special code. When inclusion
				// codes are given, a student is also skipped unless they hold one of them.
				if ( (!exclude.equals("''") && excludeSpec.isInCodeStore(sidno)) || (!include.equals("''") && !includeSpec.isInCodeStore(sidno)) ) {
					continue;
				}
				String lcode = StringUtil.scrub(rs.getString("stlcode"));
				String fcode = StringUtil.scrub(rs.getString("stfcode"));
				StringUtil.scrub(rs.getString("stldate"));

				String sch = StringUtil.scrub(rs.getString("stschool"));
				String sissch = StringUtil.scrub(rs.getString("stsisschool"));
				String lname = StringUtil.scrub(rs.getString("stlname"));
				String fname = StringUtil.scrub(rs.getString("stfname"));
				String mname = StringUtil.scrub(rs.getString("stmidname"));
				String sname = StringUtil.scrub(rs.getString("stsuffix"));
				String nm = lname + ", " + fname + " " + mname;
				String gr = StringUtil.scrub(rs.getString("stgrade"));
				String tempSSN = StringUtil.scrub(rs.getString("stssn"));
				String tempGender = StringUtil.scrub(rs.getString("stgender"));
				String tempEthnic = StringUtil.scrub(rs.getString("stethnic"));
				String tempEthnic2 = StringUtil.scrub(rs.getString("stsethnic"));
				String tempBdate = StringUtil.scrub(rs.getString("stbirthdate"));
				if (!tempBdate.equals("")) {
					// This reorders a "yyyy-mm-dd" birth date to mmddyyyy. For example,
					// "2001-03-07" becomes "03072001".
					tempBdate = tempBdate.substring(5, 7) + tempBdate.substring(8, 10) + tempBdate.substring(0, 4);
				} else {
					tempBdate = "";
				}
				String tempStateId = StringUtil.scrub(rs.getString("ststateid"));
				String graduationdate = StringUtil.scrub(rs.getString("stgraduationdate"));
				String entryyear = StringUtil.scrub(rs.getString("stentryyear"));

				if (swsPbar != null) {
					swsPbar.setValue(rs.getRow());
					lblGather.setText("Student Name: " + fname + " " + lname + " " + sidno);
				}

				sidList.addElement(sidno);
				// Column positions in rowV are fixed, and readers of mySidList index into them.
				// Append new fields at the end.
				Vector rowV = new Vector(1, 1);
				rowV.addElement(sidno);
				rowV.addElement(nm);
				rowV.addElement(gr);
				rowV.addElement(sch);
				rowV.addElement(tempSSN);
				rowV.addElement(lname);
				rowV.addElement(fname);
				rowV.addElement(mname); //7
				rowV.addElement(sname);
				rowV.addElement(tempBdate);
				rowV.addElement(tempEthnic);
				rowV.addElement(tempGender);
				rowV.addElement(tempEthnic2); //12
				rowV.addElement(sissch);
				rowV.addElement(tempStateId);
				rowV.addElement(lcode);
				rowV.addElement(fcode);
				rowV.addElement(graduationdate); //17
				rowV.addElement(entryyear);
				mySidList.add(rowV);
			}
			rs.close();
			pstmt.close();

		} catch (SQLException e1) {
			System.out.println("#8 SQL error: " + e1.getMessage());
			e1.printStackTrace();
		} catch (Exception e1) {
			System.out.println("error: " + e1.getMessage());
			e1.printStackTrace();
		}
	}

	public int parseInt(String sint) {
		int i = 0;
		try {
			// Input that does not parse yields 0 rather than an exception.
			i = Integer.parseInt(sint);
		} catch (NumberFormatException e) {
			i = 0;
		}
		return i;
	}

	private boolean checkForAct833(String sidno) {
		boolean isAct833 = false;
		if (inSpec.isInCodeStore(sidno)) {
			String specialcodes = inSpec.getCodesForSTS(sidno);
			// A special code containing "AC8" or "ACS" marks the student as Act 833. This uses the
			// inSpec lookup, which must already be built.
			if (specialcodes.contains("AC8") || specialcodes.contains("ACS"))
				isAct833 = true;
		}
		return isAct833;
	}

	private boolean isElective(String statecode) {
		boolean isElective = false;
		for (int a = 0; a < electiveV.size(); a++) {
			String code = StringUtil.scrub((String) electiveV.elementAt(a));
			// Code-table entries read "code description". Only the part before the first space is
			// compared.
			if (code.indexOf(" ") >= 0)
				code = code.substring(0, code.indexOf(" "));
			code = code.trim();
			if (code.equals(statecode)) {
				isElective = true;
				break;
			}
		}
		return isElective;
	}

	private boolean checkForLAA1(String sidno) {
		boolean isLAA1 = false;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {

			// Get the most recent referral from the specialed table to determine if this a SER EOC student.
			pstmt =
					dlink.prepareStatement("select seassesscode from specialed where sedatabase = 'CURRENT' and sedistrict = ? and sesidno = ? and sejurisenddate is null order by serefernum desc", false);
			pstmt.setString(1, district);
			pstmt.setString(2, sidno);
			rs = pstmt.executeQuery();

			if (rs.first()) {
				String assessCode = StringUtil.scrub(rs.getString("seassesscode"));
				if (!assessCode.isEmpty()) {
					String description = "";
					// The loop finds the description for the assessment code. The description is
					// reset on every miss, so it stays set only when a match breaks out of the
					// loop.
					for (int a = 0; a < assessmentprogramV.size(); a++) {
						String code = StringUtil.scrub((String) assessmentprogramV.elementAt(a));
						if (code.indexOf(" ") >= 0) {
							description = code.substring(code.indexOf(" ") + 1, code.length());
							code = code.substring(0, code.indexOf(" "));
						}
						code = code.trim();
						if (code.equals(assessCode)) {
							break;
						} else {
							description = "";
						}
					}
					if (description.contains("LAA1")) {
						System.out.println(sidno + " is EOC SER student whose test type is LAA1");
						isLAA1 = true;
					}
				}
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		} finally {
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (SQLException sqle2) {
				}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
					pstmt = null;
				} catch (SQLException sqle2) {
				}
			}
		}
		return isLAA1;
	}

	private String getGraduationFlag(String sidno) {
		String gradFlag = blank(1);

		// Act 833 takes priority over LAA1, which takes priority over the exit exam. If no check
		// applies, the flag stays a single blank.
		if (checkForAct833(sidno))
			gradFlag = getAct833GradFlag(sidno);
		else if (checkForLAA1(sidno))
			gradFlag = getLAA1GradFlag(sidno);
		else {
			Boolean exitExamCheck = PamsCoreLib.transcripts.trExitExam.exam_check(new PCLDataLink(Master.getConnection()), master.getSA(), district, sidno);
			if (exitExamCheck)
				gradFlag = "Y";
		}
		return gradFlag;
	}

	private String getAct833GradFlag(String sidno)
	{
		boolean DEBUG = false;
		
		String gradFlag = blank(1);
		String EOC_UUID = "859b5e6b-e93a-42f7-ba0e-314f8af8930d"; //Test Type UUID
		String EOC_LEVEL_UUID = "aef4053a-32c0-4032-a481-491d049d2c44"; //Test Definition UUID
		boolean CATEGORY1 = false;
		boolean CATEGORY2 = false;
		boolean CATEGORY3 = false;
		boolean EXEMPT1 = false;
		boolean EXEMPT2 = false;
		boolean EXEMPT3 = false;
		boolean EXEMPT4 = false;
		boolean EXEMPT5 = false;
		boolean EXEMPT6 = false;
		
		ResultSet rs = null;
		String sql = "select tscourse, tsvalue from testscore where tscountry = '" + master.getSA().getCountry() + 
				"' and tsstate = '" + master.getSA().getState() + "' and tsdistrict = '" + district + "' " +
				"and tstypeuuid = '" + EOC_UUID + "' and tsdefinitionuuid = '" + EOC_LEVEL_UUID + 
				"' and tssidno = '" + sidno + "'";
		try{
			if(DEBUG)System.out.println("getAct833GradFlag: " + sql);
			rs = dlink.executeQuery(sql, false);
			while(rs.next()){
				String course = formatData(rs.getString("tscourse"),"");
				String statecourse = formatData(rs.getString("tscourse"),"");
				String achievement = formatData(rs.getString("tsvalue"),"");

				//Category 1 - English II & English III
				if(course.contains("ENGLISH III") || statecourse.contains("ENGLISH III")){
					if(didPassAct833(achievement)){
						CATEGORY1 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradELAFlag = "A"; //alt
						}
						else{
							this.gradELAFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT1 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
							" Category1:"+CATEGORY1 + " EXEMPT1:"+EXEMPT1);
				}
				else if(course.contains("ENGLISH II") || statecourse.contains("ENGLISH II")){
					if(didPassAct833(achievement)){
						CATEGORY1 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradELAFlag = "A"; //alt
						}
						else{
							this.gradELAFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT2 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
							" Category1:"+CATEGORY1 + " EXEMPT2:"+EXEMPT2);
				}
				//Category 2 - Algebra & Geometry
				else if(course.contains("ALGEBRA") || statecourse.contains("ALGEBRA")){
					if(didPassAct833(achievement)){
						CATEGORY2 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradMATHFlag = "A"; //alt
						}
						else{
							this.gradMATHFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT3 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
							" Category2:"+CATEGORY2+ " EXEMPT3:"+EXEMPT3);
				}
				else if(course.contains("GEOMETRY") || statecourse.contains("GEOMETRY")){
					if(didPassAct833(achievement)){
						CATEGORY2 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradMATHFlag = "A"; //alt
						}
						else{
							this.gradMATHFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT4 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
							" Category2:"+CATEGORY2+ " EXEMPT4:"+EXEMPT4);
				}
				//Category 3 - Biology & History
				else if(course.contains("BIOLOGY") || statecourse.contains("BIOLOGY")){
					if(didPassAct833(achievement)){
						CATEGORY3 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradSCIFlag = "A"; //alt
						}
						else{
							this.gradSCIFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT5 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+
							achievement+" Category3:"+CATEGORY3+ " EXEMPT5:"+EXEMPT5);
				}
				else if(course.contains("HISTORY") || statecourse.contains("HISTORY")){
					if(didPassAct833(achievement)){
						CATEGORY3 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradSOCFlag = "A"; //alt
						}
						else{
							this.gradSOCFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT6 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+
							achievement+" Category3:"+CATEGORY3+ " EXEMPT6:"+EXEMPT6);
				}
			}
			rs.close();
		} catch(SQLException e){
			e.printStackTrace();
		} finally{
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (SQLException ignore) {
					rs = null;
				}
			}
		}
		if(DEBUG)System.out.println("PASSING EOC CATEGORIES - CATEGORY1:"+(CATEGORY1 || (EXEMPT1 && EXEMPT2)) + 
				" CATEGORY2:"+(CATEGORY2 || (EXEMPT3 && EXEMPT4)) + " CATEGORY3:"+(CATEGORY3 || (EXEMPT5 && EXEMPT6)));
		if((CATEGORY1 || (EXEMPT1 && EXEMPT2)) && 
		 (CATEGORY2 || (EXEMPT3 && EXEMPT4)) && (CATEGORY3 || (EXEMPT5 && EXEMPT6))) {
			gradFlag = "Y";
			if(this.gradELAFlag.contains("A") || this.gradMATHFlag.contains("A") || 
					this.gradSCIFlag.contains("A") || this.gradSOCFlag.contains("A")) {
				gradFlag = "A";
			}
			if(EXEMPT1 && EXEMPT2 && EXEMPT3 && EXEMPT4 && EXEMPT5 && EXEMPT6) {
				gradFlag = "Y";
			}
		}
		if(gradFlag.contains("Y")){
			this.gradELAFlag = blank(1); 
			this.gradMATHFlag = blank(1); 
			this.gradSCIFlag = blank(1); 
			this.gradSOCFlag = blank(1); 
		}
		if(DEBUG) System.out.println("trExitExam.exam_check_EOC() passed "+gradFlag);
		return gradFlag;	
	}

	private String getLAA1GradFlag(String sidno)
	{
		boolean DEBUG = false;
		String EOC_UUID = "859b5e6b-e93a-42f7-ba0e-314f8af8930d"; //Test Type UUID
		String EOC_LEVEL_UUID = "aef4053a-32c0-4032-a481-491d049d2c44"; //Test Definition UUID
		String gradFlag = blank(1);
		boolean CATEGORY1 = false;
		boolean CATEGORY2 = false;
		boolean EXEMPT1 = false;
		boolean EXEMPT2 = false;
		boolean EXEMPT3 = false;
		boolean EXEMPT4 = false;
		ResultSet rs = null;
		String sql = "select tscourse, tsvalue from testscore where tscountry = '" + master.getSA().getCountry() +
				"' and tsstate = '" + master.getSA().getState() + "' and tsdistrict = '" + district + "' " +
				"and tstypeuuid = '" + EOC_UUID + "' and tsdefinitionuuid = '" + EOC_LEVEL_UUID +
				"' and tssidno = '" + sidno + "'";
		try{
			if(DEBUG)System.out.println("getAct833GradFlag: " + sql);
			rs = dlink.executeQuery(sql, false);
			while(rs.next()){
			String course = formatData(rs.getString("tscourse"),"");
			String statecourse = formatData(rs.getString("tscourse"),"");
			String achievement = formatData(rs.getString("tsvalue"),"");
			//Category 1 - English II & English III
			if(course.contains("ENGLISH III") || statecourse.contains("ENGLISH III")){
				if(didPassLAA1(achievement)){
					CATEGORY1 = true;
					if(achievement.contains("GROWTH")){
						this.gradELAFlag = "G"; //g(rowth)
					}
					else{
						this.gradELAFlag = "P"; //pass
					}
				}
				else if(achievement.contains("EXEMPT")){
					EXEMPT1 = true;
				}
				if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
						" Category1:"+CATEGORY1 + " EXEMPT1:"+EXEMPT1);
			}
			else if(course.contains("ENGLISH II") || statecourse.contains("ENGLISH II")){
				if(didPassLAA1(achievement)){
					CATEGORY1 = true;
					if(achievement.contains("GROWTH")){
						this.gradELAFlag = "G"; //g(rowth)
					}
					else{
						this.gradELAFlag = "P"; //pass
					}
				}
				else if(achievement.contains("EXEMPT")){
					EXEMPT2 = true;
				}
				if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
						" Category1:"+CATEGORY1 + " EXEMPT2:"+EXEMPT2);
			}
			//Category 2 - Algebra & Geometry
			else if(course.contains("ALGEBRA") || statecourse.contains("ALGEBRA")){
				if(didPassLAA1(achievement)){
					CATEGORY2 = true;
					if(achievement.contains("GROWTH")){
						this.gradMATHFlag = "G"; //g(rowth)
					}
					else{
						this.gradMATHFlag = "P"; //pass
					}
				}
				else if(achievement.contains("EXEMPT")){
					EXEMPT3 = true;
				}
				if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
						" Category2:"+CATEGORY2+ " EXEMPT3:"+EXEMPT3);
			}
			else if(course.contains("GEOMETRY") || statecourse.contains("GEOMETRY")){
				if(didPassLAA1(achievement)){
					CATEGORY2 = true;
					if(achievement.contains("GROWTH")){
						this.gradMATHFlag = "G"; //g(rowth)
						}
						else{
							this.gradMATHFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT4 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
							" Category2:"+CATEGORY2+ " EXEMPT4:"+EXEMPT4);
			}
			}
			rs.close();
		} catch(SQLException e){
			e.printStackTrace();
		} finally{
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (SQLException ignore) {
					rs = null;
				}
			}
		}
		if(DEBUG)System.out.println("PASSING EOC CATEGORIES - CATEGORY1:"+(CATEGORY1 || (EXEMPT1 && EXEMPT2)) + 
				" CATEGORY2:"+(CATEGORY2 || (EXEMPT3 && EXEMPT4)) );
		if((CATEGORY1 || (EXEMPT1 && EXEMPT2)) && (CATEGORY2 || (EXEMPT3 && EXEMPT4)) ) {
			gradFlag = "Y";
			if(this.gradELAFlag.contains("G") || this.gradMATHFlag.contains("G")) {
				gradFlag = "G";
			}
		}		
		if(gradFlag.contains("Y")){
			this.gradELAFlag = blank(1); 
			this.gradMATHFlag = blank(1); 
		}
		if(DEBUG) System.out.println("trExitExam.exam_check_EOC() passed "+gradFlag);
		return gradFlag;	
	}

	private boolean didPassAct833(String achievement)
	{
		boolean isPass = false;
		
		if(achievement.contains("EXCELLENT") ||
			achievement.contains("GOOD") ||
			achievement.contains("FAIR") ||
			achievement.contains("ALTERNATE")){
			isPass = true;
		}
		
		return isPass;
	}

	private boolean didPassLAA1(String achievement)
	{
		boolean isPass = false;
		
		if(achievement.contains("EXCELLENT") ||
			achievement.contains("GOOD") ||
			achievement.contains("FAIR") ||
			achievement.contains("GROWTH")){
			isPass = true;
		}
		
		return isPass;
	}

    private String blank(int spaces) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < spaces; i++)
			sb.append(" ");
		return sb.toString();
	}

	private String formatData(Object object, Object sub) {
		String value = (object != null ? object.toString().toUpperCase().trim() : sub.toString().trim());
        return StringUtil.scrub(value);
	}

	private void loadRecord(String sidno) {
		Master master = this.master;
		Boolean exitExamCheck = PamsCoreLib.transcripts.trExitExam.exam_check(new PCLDataLink(Master.getConnection()),district, sidno);
		try {
			gradExams = (exitExamCheck) ? "YES" : "NO";
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    protected boolean allowPartial(String grade) {
		ResultSet rs = null;
		String BLANK_STRING = "";
		String sql = "select swtrpartcredit, swtrgdfrom, swtrgdthru from switches where swdistrict='" + this.district + "'";
		if (!this.school.equals("700")) {
			sql += " and swschool='" + this.school + "'";
		}
		sql += " and swyear='" + this.year + "' and swrectype='13'";
		String allowSwitches = BLANK_STRING;
		String gdfm = BLANK_STRING;
		String gdto = BLANK_STRING;
		try {
			rs = dlink.executeQuery(sql, false);
			if (rs.first()) {
				do {
					try {
						allowSwitches = rs.getString("swtrpartcredit").trim();
					} catch (NullPointerException e) {
						allowSwitches = BLANK_STRING;
					}
					try {
						gdfm = rs.getString("swtrgdfrom").trim();
					} catch (NullPointerException e) {
						gdfm = BLANK_STRING;
					}
					try {
						gdto = rs.getString("swtrgdthru").trim();
					} catch (NullPointerException e) {
						gdto = BLANK_STRING;
					}
					int iGdfm = parseInt(gdfm);
					int iGdto = parseInt(gdto);
					if (parseInt(grade) >= iGdfm && parseInt(grade) <= iGdto) {
						return allowSwitches.equals("Y");
					}
				} while (rs.next());
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("#9 SQL error: " + e);
			e.printStackTrace();
		}

		return !(allowSwitches.equals("N")) && (allowSwitches.length() != 0);
	}

	public void setParams(boolean showF, boolean showCb, boolean retakeb) {
        this.showF = showF;
		showCurrent = showCb;
		doRound = retakeb;
	}

    public void setSchoolInfo(String district, String school, String year) {
		this.district = district;
        this.school = school;
		this.year = year;
	}

	private void addColumnsToTable()
	{
		String sql = "";
		try { // make sure it exists
			sql = "select trsitecode from transcpt limit 1";
			ResultSet rs = dlink.executeQuery(sql, false);
			rs.close();
		} catch (SQLException sqle) {
			if (sqle.toString().indexOf("trsitecode") >= 0) {
				try {
					dlink.execute("alter table transcpt add column trsitecode char(7)", false);
				} catch (SQLException e) {
				}
			}
		}

		try { // make sure it exists
			sql = "select trstate from transcpt limit 1";
			ResultSet rs = dlink.executeQuery(sql, false);
			rs.close();
		} catch (SQLException sqle) {
			if (sqle.toString().indexOf("trstate") >= 0) {
				try {
					dlink.execute("alter table transcpt add column trstate char(20)", false);
				} catch (SQLException e) {
				}
			}
		}
		// 2 letter state column
		try {
			sql = "select trstate2letter from transcpt limit 1";
			ResultSet rs = dlink.executeQuery(sql, false);
			rs.close();
		} catch (SQLException sqle) {
			if (sqle.toString().indexOf("trstate2letter") >= 0) {
				try {
					dlink.execute("ALTER TABLE transcpt ADD column trstate2letter char(2)", false);
				} catch (SQLException e) {
				}
			}
		}
	}

	public boolean deleteStateSetup() {
		try {
			scSetupFileReader s = new scSetupFileReader("txt/delstate.txt");
			s.addAttribute("done");

			String val = s.getAttributeValue("done");

			if (val.equalsIgnoreCase("Y"))
				return false;

			try {
				File f = new File("txt/trStateSetup.txt");
				f.delete();
				s.editAttribute("done", "Y");
				s.writeAttributes();
			} catch (Exception e) {
			}

			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public String state_search() {
		String sql = "select systate from sysfile";
		String state = "";
		String name = "";
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
			if (rs.last()) {
				state = String.valueOf(rs.getString("systate")).trim();
				if (state.equals("null"))
					state = "LA";
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("state_search " + sqle);
			sqle.printStackTrace();
		}
		if (state.equals("LA"))
			name = "LOUISIANA";
		else if (state.equals("MS"))
			name = "MISSISSIPPI";
		return name;
	}

	public String get_diplomaEndorsement(String mySidno, String myDistrict, String mySchool, String myYear) {
		String diploma = "";
		String value;
		String sql = "select vodiploma_end2 from vocational where vodistrict ='" + myDistrict + "' and voyear ='"
				+ myYear + "' and" + " vosidno ='" + mySidno + "' limit 1";
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
			if (rs.first()) {
				value = String.valueOf(rs.getString("vodiploma_end2")).trim();
				if (value.equals("null"))
					value = "";
				diploma = value;
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("error at get_diplomaEndorsement " + sqle);
			sqle.printStackTrace();
		}
		return diploma;
	}

	public String find_vocationalCode(String mySidno, String myDistrict, String mySchool, String myYear,
			String diplomaPathway) {
		String voCode = "";
		PamsData vocationPD;
		HashMap params = new HashMap();
		params.put("district", myDistrict);
		params.put("year", myYear);
		params.put("sidno", mySidno);
		Master master = this.master;
		vocationPD = webStuMaster.loadVocationData(Master.getConnection(), params, this.master.getSA());
		vocationalRecord voRecord = new vocationalRecord();

		try {
			if (vocationPD.first())
				voRecord = (vocationalRecord) vocationPD.getRow(0).elementAt(0);
			else
				voRecord = new vocationalRecord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String voCode1 = voRecord.getVovotype1();
		String voCode2 = voRecord.getVovotype2();
		String voCode3 = voRecord.getVovotype3();
		String voCode4 = voRecord.getVovotype4();
		String voCareer = voRecord.getVocareeroption();
		if (!voCode1.isEmpty()) {
			voCode1 = "0" + voCode1;
		} else {
			voCode1 = "   ";
		}
		if (!voCode2.isEmpty()) {
			voCode2 = "0" + voCode2;
		} else {
			voCode2 = "   ";
		}
		if (!voCode3.isEmpty()) {
			voCode3 = "0" + voCode3;
		} else {
			voCode3 = "   ";
		}
		if (!voCode4.isEmpty()) {
			voCode4 = "0" + voCode4;
		} else {
			voCode4 = "   ";
		}
		if (!voCode1.equals("   ")) {
			voCode = voCode1;
		} else if (!voCode2.equals("   ")) {
			voCode = voCode2;
		} else if (!voCode3.equals("   ")) {
			voCode = voCode3;
		} else if (!voCode4.equals("   ")) {
			voCode = voCode4;
		}
		if (voCode.length() < 3) {
			voCode = "   ";
		}
		if (diplomaPathway.equals("C6") || diplomaPathway.equals("CA")) {
			voCode = (voCareer.isEmpty()) ? "   " : voCareer;

			while (voCode.length() < 3) {
				voCode = " " + voCode;
			}
		}
		if (diplomaPathway.equals("CD")) {
			voCode = (voCareer.isEmpty()) ? "   " : voCareer;
			if (!voCareer.contains("CDV"))
				voCode = "   ";
			while (voCode.length() < 3) {
				voCode = " " + voCode;
			}
		}
		return voCode;
	}

	/**
	 * Get CourseTypeCode
	 *
	 * Derives the state course type from the course comments, the state category
	 * and the first two characters of the course code.
	 */
	public String get_CourseTypeCode(scCourseRecord container){
		String corType = container.getComments();
		String corCat = container.getStatecategory();
		String corCode = container.getCourseCode();
		// A one-character code is kept whole, so it can never equal "50" or "60". An empty code is
		// also kept, but a null code throws here.
		if(corCode.length()>1) {
			corCode = corCode.substring(0,2);
		}

		// These checks run top to bottom and the first match wins. Codes starting "50" or "60" are
		// decided here, before the comment letters are looked at, so a comment of "D" on a course
		// code "50..." still yields SE.
		if(corType.equals("") && corCat.equals("SPCE") && corCode.equals("50")){
			corType = "SE";
		}else if (corType.equals("") && corCat.equals("SPCE") && corCode.equals("60")){
			corType = "GT";
		}else if (corCode.equals("50")){
			corType = "SE";
		}else if (corCode.equals("60")){
			corType = "GT";
		}else if (corType.equals("") && corCat.equals("SPCE")){
			corType = "SE";
		}else if (corType.equals("")){
			corType = "RG";
		}else if(corType.indexOf("D") > -1){
			corType = "DE";
		}else if(corType.indexOf("J") > -1){
			corType = "DA";
		}else if(corType.indexOf("K") > -1){
			corType = "DI";
		}else if(corType.indexOf("5") > -1){
			corType = "TA";
		}else if(corType.indexOf("3") > -1){
			corType = "GT";
		}else if((corType.indexOf("V") > -1) || (corType.indexOf("4") > -1) || (corType.indexOf("4") > -1)){
			corType = "AP";
		}else if(corType.indexOf("6") > -1){
			corType = "IB";
		}else if(corType.indexOf("1") > -1){
			corType = "SE";
		}else if(corType.indexOf("H") > -1 || corType.indexOf("C") > -1){
			corType = "HR";
		} else if (corType.indexOf("7") > -1){
			corType = "HR";
		}else {
			corType = "RG";
		}

		return corType;
	}

	/**
	 * <b>Summary:</b> Determines the distance learning type for a section.
	 * Here are the ways that distance learning is determined for each section, in order:
	 * <ul>
	 * <li>Find the section's distance learning code in the raw records, if not found go to the next step</li>
	 * <li>Find the section's distance learning code in the Resource table, if not found go to the next step</li>
	 * <li>Assume that the section is not distance learning (type is two blanks)</li>
	 * </ul>
	 * @param sidno student id number
	 * @param courseName course name
	 * @param recnum record number
	 * @param myDistrict district number
	 * @param mySchool school number
	 * @param myYear school year in 4 digit number
	 * @return an array where [0] is the distance learning type and [1] is the distance learning site
	 * Type Codes are: 01 - Individual study, 02 - Telelearning/video-based, 03 - Online/web-based, 04 - Instructor not located in the
	 * classroom with the students, but students partipate simultaneously as the instructor is teaching the class, 05 - Other forms of
	 * both traditional and distant learning
	 */
	public String[] get_DistanceCorType(String sidno, String courseName, String recnum, String myDistrict, String mySchool, String myYear){


		String value[] = new String[2];

		// Prepare for recovering the section and distLearn from the raw records
		String sectionNum = "";
		String distLearn = "  ";
		String distSite = "";
		
		// Index 39 of the raw record holds the section and index 45 holds the distance learning
		// flag. Both are scrubbed before they are compared with "".
		Object rawRec[] = t.readFromRawRecs(recnum);
		// First, get the section from the raw records
		String trsection = StringUtil.scrub((String)rawRec[39]);
		String dLearn = StringUtil.scrub((String)rawRec[45]);
		
		// get the section num
		if(!trsection.equals("")){
			sectionNum = trsection;
		}

        // The following is the mapping of the distance learn code to the 2 char code
        // 1 - individual study = 01
        // 2 - telelearning/video-based = 02
        // 3 - online/web-based = 03
        // 4 - instructor not located in classroom with students = 04
        // 5 - other forms of both trad and distance learning = 05
        if(!dLearn.equals("")){
        	// The lowest digit found wins. For example, "35" maps to 03.
        	if(dLearn.contains("1")){
        		distLearn = "01";
        	}
        	else if(dLearn.contains("2")){
        		distLearn = "02";
        	}
        	else if(dLearn.contains("3")){
        		distLearn = "03";
        	}
        	else if(dLearn.contains("4")){
        		distLearn = "04";
        	}
        	else if(dLearn.contains("5")){
        		distLearn = "05";
        	}else {
        		distLearn = "  ";
        	}
        }

		// The raw record takes precedence. The resource table is only consulted when the raw
		// record gives no code, and a code from the raw record always comes with an empty site.
		if(!distLearn.equals("  ")){
			value[0] = distLearn;
			value[1] = distSite;
			return value;
		}
		
		// second, get the distance learning code from resource
		String sql = "";
		// Without a section there is nothing to look up, so the result stays two blanks.
		if(!sectionNum.equals("")) {
			sql = "select redistlearn, revocdistrict, revocschool from resource where redistrict ='" + String.valueOf(myDistrict).replace("'", "''") + "'";
			// School 700 is not filtered by school, so any school in the district can match. Only
			// the first row returned is used.
			if(!mySchool.equals("700")){
				sql += " and reschool ='" + String.valueOf(mySchool).replace("'", "''") +"'";
			}
			sql += " and reyear ='" + String.valueOf(myYear).replace("'", "''") +"' and resection ='" + sectionNum.replace("'", "''") + "'";
			try {
				ResultSet reRS = dlink.executeQuery(sql, false);
				if(reRS.first()){
					// String.valueOf turns a null column into the text "null", which then falls to
					// the two-blank branch.
					distLearn = String.valueOf(reRS.getString("redistlearn")).trim();
					String dDistrict = StringUtil.scrub(reRS.getString("revocdistrict"));
					String dSchool = StringUtil.scrub(reRS.getString("revocschool"));
					if(distLearn.equals("Y")) {
						distLearn = "03";
					}else if(distLearn.equals("1")) {
						distLearn = "01";
					}else if(distLearn.equals("2")) {
						distLearn = "02";
					}else if(distLearn.equals("3")) {
						distLearn = "03";
					}else if(distLearn.contains("4")) {
						distLearn = "04";
						distSite = dDistrict + dSchool;
					}else if(distLearn.contains("5")) {
						distLearn = "05";
					}else {
						distLearn = "  ";
					}
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		// third, the last resort!
		value[0] = distLearn;
		value[1] = distSite;
		return value;
	}

	/**
	 * Returns true when the leave code contains one of the listed codes, or when the graduation
	 * date is not empty. Null for either argument throws.
	 */
	public boolean is_early_grad(String lcode, String graduationdate){
		boolean isGrad = false;
		// leave codes 61, 70, 71 and 80 or any graduation date count as an early graduation
		if(lcode.contains("61") || lcode.contains("70") || lcode.contains("71") || lcode.contains("80")){
			isGrad = true;
		}
		if(!graduationdate.isEmpty()) {
			isGrad = true;
		}
		return isGrad;
	}

	/**
	 * Rewrites the course code in record[20] in place: each code in a known list is replaced by
	 * the one code for that subject. If the year cannot be parsed it stays 0, which counts as
	 * before 2011 for theatre.
	 */
	public void convert_to_repeatable(Object record[], String tmpyear){

		int year = 0;
		try{
			year = scUtility.parseInt(tmpyear);
		} catch (Exception ignore){
			// year stays 0
		}

		// These are the bad codes, each mapped to the good one
		String goodBand = "030302";
		Vector badBand = new Vector(Arrays.asList("030402", "030403","030404","030405","030406","030407","030408"));

		String goodWEnsemble = "030303";
		Vector badWEnsemble = new Vector(Arrays.asList("030412", "030413","030414","030415","030416","030417","030418"));

		String goodJEnsemble = "030304";
		Vector badJEnsemble = new Vector(Arrays.asList("030422", "030423","030424","030425","030426","030427","030428"));

		String goodChoir = "030312";
		Vector badChoir = new Vector(Arrays.asList("030432", "030433","030434","030435","030436","030437","030438"));

		String goodVEnsemble = "030313";
		Vector badVEnsemble = new Vector(Arrays.asList("030442", "030443","030444","030445","030446","030447","030448"));

		String goodOrchestra = "030322";
		Vector badOrchestra = new Vector(Arrays.asList("030452", "030453","030454","030455","030456","030457","030458"));

		String goodMusic = "030360";
		Vector badMusic = new Vector(Arrays.asList("030462", "030463","030464","030465","030466","030467","030468"));

		String goodPiano = "030363";
		Vector badPiano = new Vector(Arrays.asList("030472", "030473","030474","030475","030476","030477","030478"));

		String goodDance = "030611";
		Vector badDance = new Vector(Arrays.asList("030612", "030613","030614","030615","030616","030617","030618"));

		// Before 2011 theatre maps to 030711; from 2011 it maps to 030721.
		String goodTheatre = (year < 2011)? "030711" : "030721" ;
		Vector badTheatre = new Vector(Arrays.asList("030712", "030713","030714","030715","030716","030717","030718"));
		// from 2014 on, no theatre codes are remapped
		if (year >= 2014) {
			// From 2014 the theatre list holds only a placeholder that is never a real six-digit
			// code, so no theatre code is remapped.
			badTheatre = new Vector(new Vector(Arrays.asList("------")));
		}

		// The lists do not overlap and no replacement code appears in any list, so each code is
		// changed at most once and the order of these checks does not matter.
		if(badBand.contains(record[20].toString())){
			record[20] = goodBand;
		}

		if(badWEnsemble.contains(record[20].toString())){
			record[20] = goodWEnsemble;
		}

		if(badJEnsemble.contains(record[20].toString())){
			record[20] = goodJEnsemble;
		}

		if(badChoir.contains(record[20].toString())){
			record[20] = goodChoir;
		}

		if(badVEnsemble.contains(record[20].toString())){
			record[20] = goodVEnsemble;
		}

		if(badOrchestra.contains(record[20].toString())){
			record[20] = goodOrchestra;
		}

		if(badMusic.contains(record[20].toString())){
			record[20] = goodMusic;
		}

		if(badPiano.contains(record[20].toString())){
			record[20] = goodPiano;
		}

		if(badDance.contains(record[20].toString())){
			record[20] = goodDance;
		}

		if(badTheatre.contains(record[20].toString())){
			record[20] = goodTheatre;
		}

	}

	/**
	 * Find out if a student was retained in the same grade (i.e. repeated the grade)
	 * @param myDistrict - the district number
	 * @param mySchool - the school number
	 * @param myYear - the year
	 * @param mySid - the student id number
	 * @param myGrade - the grade
	 * @return true - student did repeat the grade
	 */
	public boolean is_retained(String myDistrict, String mySchool, String myYear, String mySid, String myGrade){
		boolean isRetained = false;
		String sql = "";
		// only the requested year is checked, not previous years
		sql = "select stsidno from stu0001 where stdistrict ='" + String.valueOf(myDistrict).replace("'", "''") + "' and stschool ='"  + String.valueOf(mySchool).replace("'", "''") +"' and styear ='" + String.valueOf(myYear).replace("'", "''") +"'";
		sql += " and stsidno ='" + String.valueOf(mySid).replace("'", "''") + "' and to_number(stgrade,'00') ='" + String.valueOf(myGrade).replace("'", "''") + "'";
		sql += " and (stfcode in('A', 'B', 'D', 'E', 'F', 'H','J','N', 'L', 'T', 'V','W', 'X','Y','Z','1'))";
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
			if(rs.first()){
				isRetained = true;
			}
			rs.close();
		}catch(SQLException sqle){
			System.out.println("error at is_retained " + sqle);
			sqle.printStackTrace();
		}
		return isRetained;
	}

	/**
	 *  Counts the passing, non-exempt semester grades of the displayed
	 *  records with the given course code; more than 1 requires a part number.
	 *
	 * @param sidno - the students id number
	 * @param sCode - the course code
	 * @param checkGrades - whether grades are checked
	 * @return - true if a part number is required
	 */
	public boolean pePartNumberRequired(String sidno, String sCode, boolean checkGrades){

		boolean hass1 = false;
		boolean hass2 = false;

		String semester = "";


		int count = 0;


		for(int j = 0; j < t.orderedDisplayVector.size(); j++){
			Object testrec[] = (Object[]) t.orderedDisplayVector.elementAt(j);

			// normalize the grades to P or F
			if(testrec[4].toString().equalsIgnoreCase("I")) testrec[4] = "F";
			if(testrec[8].toString().equalsIgnoreCase("I")) testrec[8] = "F";
			if(testrec[12].toString().equalsIgnoreCase("I")) testrec[12] = "F";
			if(testrec[4].toString().indexOf("#") > -1) testrec[4] = "F";
			if(testrec[8].toString().indexOf("#") > -1) testrec[8] = "F";
			if(testrec[12].toString().indexOf("#") > -1) testrec[12] = "F";
			if(testrec[4].toString().indexOf("*") > -1) testrec[4] = "F";
			if(testrec[8].toString().indexOf("*") > -1) testrec[8] = "F";
			if(testrec[12].toString().indexOf("*") > -1) testrec[12] = "F";
			if(testrec[4].toString().indexOf("@") > -1) testrec[4] = "F";
			if(testrec[8].toString().indexOf("@") > -1) testrec[8] = "F";
			if(testrec[12].toString().indexOf("@") > -1) testrec[12] = "F";
			if(testrec[4].toString().indexOf("S") > -1) testrec[4] = "P";
			if(testrec[8].toString().indexOf("S") > -1) testrec[8] = "P";
			if(testrec[12].toString().indexOf("S") > -1) testrec[12] = "P";
			if(testrec[4].toString().indexOf("N") > -1) testrec[4] = "P";
			if(testrec[8].toString().indexOf("N") > -1) testrec[8] = "P";
			if(testrec[12].toString().indexOf("N") > -1) testrec[12] = "P";
			if(testrec[4].toString().indexOf("U") > -1) testrec[4] = "F";
			if(testrec[8].toString().indexOf("U") > -1) testrec[8] = "F";
			if(testrec[12].toString().indexOf("U") > -1) testrec[12] = "F";

			if( testrec[20].toString().trim().equalsIgnoreCase(sCode.trim())){
				// Only the first two semesters count, grades in columns 4 and 8, each skipped when
				// its exempt flag in column 6 or 10 is "true". Empty or F grades are skipped. Two
				// passing semesters across any matching rows give true.
				if((!testrec[4].toString().equalsIgnoreCase("f") & !testrec[4].equals("") & !testrec[4].toString().equalsIgnoreCase("I")
						& (!testrec[6].toString().equalsIgnoreCase("true")))){
					count++;
				}

				if((!testrec[8].toString().equalsIgnoreCase("f") & !testrec[8].equals("") & !testrec[8].toString().equalsIgnoreCase("I")
						& (!testrec[10].toString().equalsIgnoreCase("true")))){
					count++;
				}
			}
		}
		return (count > 1);
	}

	/**
	 * Parses the first run of digits anywhere in the string. For example, "ab12c34" gives 12 and
	 * "abc" gives 0. Sign characters are ignored, and a run longer than int range throws
	 * NumberFormatException.
	 */
	public static int parseFirstInt(String intString) {  
	    char[] chars = intString.toCharArray();  
	    int value = 0;  
	    int start = -1;  
	    int end = -1;  

	    for (int j = 0; j < chars.length; ++j) {  
	        if (start < 0) {  
	            // Haven't found any digits yet.  
	            if (Character.isDigit(chars[j])) start = j;  
	        } else {  
	            // We've already found digits.  
	            if (!Character.isDigit(chars[j])) {  
	                end = j;  
	                break;  
	            }  
	        }  
	    }  

	    if (start < 0) {  
	        // No digits found.  
	        return value;  
	    }  

	    if (end < 0) end = chars.length;  
	    return Integer.parseInt(intString.substring(start, end));  
	}

	/**
	 * Get's the special semester code
	 * @return C for recovery, Z for summer or zero credits, otherwise F
	 */
	private String get_special_semester_code(String recordNumber){
		String special = "F";
		
		// if we don't find a special semester code, it's fall, f
		String sql = "select trtotxtrpts, trsummer, trrecovery from transcpt where recnum ='" + String.valueOf(recordNumber).replace("'", "''") + "'";
		try{
			ResultSet rs = dlink.executeQuery(sql, false);
			if(rs.first()){
				// null credits count as 0
				String ce = (rs.getString("trtotxtrpts") != null)? rs.getString("trtotxtrpts").trim() : "0";
				boolean isSummer = rs.getBoolean("trsummer");
				boolean isRecovery = rs.getBoolean("trrecovery");
				if(isRecovery) {
					special = "C";
				}else if(isSummer) {
					special = "Z";
				}else if(ce.equals("0")) {
					special = "Z";
				}else if(ce.equals("0.5")) {
					special = "F";
				}
			}
		}catch(SQLException sqle){
			System.out.println(sql);
			sqle.printStackTrace();
		}
		return special;
	}

/**
 * Compares each row with every later row of t.orderedDisplayVector, so each unordered pair is seen
 * once, with rowA always the earlier row. Pairs must match on both course (index 2) and state code
 * (index 20). Rows are changed in place, so later pairs see slots already moved by earlier pairs.
 */
public void find_duplicateGrades()
 {
  int  tSize = t.orderedDisplayVector.size();
  int rowIndexA, rowIndexB;
  String  rowA_Course = "", rowB_Course = "";
  String  rowA_Code = "", rowB_Code = "";
  String  rowA_S1 = "", rowB_S1 = "";
  String  rowA_S2 = "", rowB_S2 = "";
  String  rowA_F1 = "", rowB_F1 = "";
  String  rowA_Year = "", rowB_Year = "";
  // Failing grades are found with indexOf on this string, so any substring matches: "F", "F#", "I"
  // and also "" all count as failing. Callers must not rely on an empty F1 being treated as
  // passing.
  String  FAILING = "F#F*F@I";

  for (rowIndexA = 0; rowIndexA < tSize; rowIndexA++)
    {
      Object[] rowA = (Object[])t.orderedDisplayVector.elementAt(rowIndexA);
//		index 8=S2_Grade, 10=S2_chkbx, 12=F1_grade,14=F1_chkbx, 16=EarnCred, 18=Option
      rowA_Course = rowA[2].toString().trim();
      rowA_Code =  rowA[20].toString().trim();
      // A grade counts only when its checkbox column holds "false"; any other value, including
      // "true", leaves the slot empty, so checked grades are ignored for matching.
      rowA_S1 = (rowA[6].toString().equalsIgnoreCase("false")) ? rowA[4].toString().trim() : "";
      rowA_S2 = (rowA[10].toString().equalsIgnoreCase("false")) ? rowA[8].toString().trim() : "";
      rowA_F1 = (rowA[14].toString().equalsIgnoreCase("false")) ? rowA[12].toString().trim() : "";
      // The year is taken from the last non-empty slot in S1, S2, F1 order, so F1's year wins when
      // several are set. rowA_Year is not reset per row, so a row with no grades keeps the
      // previous row's year until it is skipped below.
      if(!rowA_S1.equals("")) rowA_Year = rowA[5].toString();
      if(!rowA_S2.equals("")) rowA_Year = rowA[9].toString();
      if(!rowA_F1.equals("")) rowA_Year = rowA[13].toString();
      if( rowA_S1.equals("") && rowA_S2.equals("") && rowA_F1.equals("") ) continue;

      for (rowIndexB = rowIndexA+1; rowIndexB < tSize; rowIndexB++)
      {
        Object[] rowB = (Object[])t.orderedDisplayVector.elementAt(rowIndexB);
//		index 8=S2_Grade, 10=S2_chkbx, 12=F1_grade,14=F1_chkbx,5=S1_yr,9=S2_yr,13=F1_yr
        rowB_Course = rowB[2].toString().trim();
	rowB_Code = rowB[20].toString().trim();
        rowB_S1 = (rowB[6].toString().equalsIgnoreCase("false")) ? rowB[4].toString().trim() : "";
        rowB_S2 = (rowB[10].toString().equalsIgnoreCase("false")) ? rowB[8].toString().trim() : "";
        rowB_F1 = (rowB[14].toString().equalsIgnoreCase("false")) ? rowB[12].toString().trim() : "";
        // rowB_Year is never cleared between inner iterations; a row whose slots are all empty
        // keeps the year of the previous rowB.
        if(!rowB_S1.equals("")) rowB_Year = rowB[5].toString();
        if(!rowB_S2.equals("")) rowB_Year = rowB[9].toString();
        if(!rowB_F1.equals("")) rowB_Year = rowB[13].toString();

	if( !rowB_Course.equals(rowA_Course) || !rowB_Code.equals(rowA_Code) ) continue;
	if( rowA_Year.equals(rowB_Year) )
	{			//same year: normalize the semester slots
	// With all three slots set, the F1 grade is collapsed into S1 for rowA (and into S2 for rowB
	// below) when it fails with 0.0 earned credits, or when it passes and earned credits (16)
	// equal index 15. After the first branch F1 is empty, which the second test then sees as
	// failing, so the two branches never both fire.
	if( !rowA_S1.equals("") && !rowA_S2.equals("") && !rowA_F1.equals("") )
	  {
           //if has failing grades and 0 earned credits then dont count it
           if( FAILING.indexOf(rowA_F1)>-1 && rowA[16].toString().equals("0.0") )
             {
		rowA_S1 = rowA_F1;
                rowA[4] = rowA[12];
		rowA_F1 = ""; rowA[12] = "";
		rowA_S2 = ""; rowA[8] = "";
             }
	   if( FAILING.indexOf(rowA_F1)==-1 && rowA[16].toString().equals(rowA[15].toString()))
	     {
		rowA_S1 = rowA_F1;
                rowA[4] = rowA[12];
		rowA_F1 = ""; rowA[12] = "";
		rowA_S2 = ""; rowA[8] = "";
	     }
	  }
	if( !rowB_S1.equals("") && !rowB_S2.equals("") && !rowB_F1.equals("") )
	  {
	   if( FAILING.indexOf(rowB_F1)>-1 && rowB[16].toString().equals("0.0") )
             {
		rowB_S2 = rowB_F1;
                rowB[8] = rowB[12];
		rowB_F1 = ""; rowB[12] = "";
		rowB_S1 = ""; rowB[4] = "";
             }
	   if( FAILING.indexOf(rowB_F1)==-1 && rowB[16].toString().equals(rowB[15].toString()))
	     {
		rowB_S2 = rowB_F1;
                rowB[8] = rowB[12];
		rowB_F1 = ""; rowB[12] = "";
		rowB_S1 = ""; rowB[4] = "";
	     }
	  }
        // A lone F1 is moved into S1 for rowA and into S2 for rowB, carrying its raw-record key
        // (25 to 23 or 24) and year, but only when flag 67 of its raw record is false. The Boolean
        // cast throws if that entry is null or not a Boolean.
        if(!rowA_F1.equals("") && rowA_S1.equals("") && rowA_S2.equals(""))
          {	//only F1 is set. move to s1
	   Object[] rawRecA = t.readFromRawRecs(rowA[25].toString());
	   if( !(Boolean) rawRecA[67] )
	     {
              rowA[12] = ""; rowA[4] = rowA_F1; rowA[23] = rowA[25]; rowA_S1 = rowA_F1;
	      rowA_F1 = ""; rowA[5] = rowA[13];
	     }
          }
        if(!rowB_F1.equals("") && rowB_S1.equals("") && rowB_S2.equals(""))
          {		//only F1 is set. move to s2
	   Object[] rawRecB = t.readFromRawRecs(rowB[25].toString());
	   if( !(Boolean) rawRecB[67] )
	     {
              rowB[12] = ""; rowB[8] = rowB_F1; rowB[24] = rowB[25]; rowB_S2 = rowB_F1;
	      rowB_F1 = ""; rowB[9] = rowB[13];
	     }
          }
        // When both rows hold only S1, rowB's grade, year and key move to S2 so the pair fills one
        // year's two semesters. This happens only when both raw records agree on flag 67.
        if( !rowA_S1.equals("") && rowA_S2.equals("") && rowA_F1.equals("") && !rowB_S1.equals("") && rowB_S2.equals("") && rowB_F1.equals("") )
          {		//both only have S1. move one of them to S2
	   Object[] rawRecA = t.readFromRawRecs(rowA[23].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[23].toString());
	   if( (Boolean) rawRecA[67] == (Boolean) rawRecB[67] )
	     {		//from same source
              rowB_S2 = rowB_S1;  rowB[8] = rowB[4];
              rowB_S1 = "";  rowB[4] = "";

              rowB[9] = rowB[5];  rowB[5] = "";
	      rowB[24] = rowB[23];
	     }
          }
        // The mirror case moves rowA from S2 to S1, so the earlier row becomes the first semester.
        if( rowA_S1.equals("") && !rowA_S2.equals("") && rowA_F1.equals("") && rowB_S1.equals("") && !rowB_S2.equals("") && rowB_F1.equals("") )
          {            //both only have S2. move one of them to S1
	   Object[] rawRecA = t.readFromRawRecs(rowA[24].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[24].toString());
	   if( (Boolean) rawRecA[67] == (Boolean) rawRecB[67] )
	     {	//from same source
              rowA_S1 = rowA_S2;  rowA[4] = rowA[8];
              rowA_S2 = "";  rowA[8] = "";
              rowA[5] = rowA[9];  rowA[9] = "";
	      rowA[23] = rowA[24];
	     }
          }
	}
        if( !rowA_S1.equals("") && !rowB_S1.equals("") )
          {	//Poss dups, both have s1 entry
	   Object[] rawRecA = t.readFromRawRecs(rowA[23].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[23].toString());
	   // Non-short-circuit & is used, so every cast runs; a null flag 67 or 68 throws even when
	   // the years already differ.
	   if( rowA_Year.equals(rowB_Year) & (Boolean) rawRecA[67]==(Boolean) rawRecB[67]
	       & (Boolean) rawRecA[68]==(Boolean) rawRecB[68] )
	     {
	      errorCount++;

              // Each error row is counter, name, sidno, message and detail, in that order;
              // errorData must be non-null before this method runs.
              Vector row = new Vector();
              row.addElement(new Integer(errorCount));
              row.addElement(this.name);
              row.addElement(this.sidno);
              row.addElement("Poss Dup Course & State Code For S1: ");
              row.addElement( rowA_Course+"("+rowA_Code+")"+" ("+rowA_Year+")"+rawRecA[68]+"/"+rawRecB[68] );
              errorData.addElement(row);
              		//replace so that orig class is marked as poss early credit
              rowB[0] = get_special_semester_code(rowB[23].toString());
              if( rowB[0].toString().equals("F") ) rowB[0] = "F3";
              if( rowB[0].toString().equals("Z") ) rowB[0] = "Z1";
              if( rowB[0].toString().equals("F3") )
                {
                 rowA[0]  = "F1";
                 if(!rowA_S2.equals("")) rowA[18] = "F2";
                 if(!rowB_S2.equals("")) rowB[18] = "F4";
                }
              // This rechecks rowB[18] against rowA[0], whereas the S2 block below compares the
              // two index-18 values.
              if( rowB[18].toString().equals("Z1") && rowA[0].toString().equals("Z1") ) rowB[18] = "F4";
  	     }
	  }
        if( !rowA_S2.equals("") && !rowB_S2.equals("") )
          {	//Poss dups, both have s2 entry
	   Object[] rawRecA = t.readFromRawRecs(rowA[24].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[24].toString());
	   if( rowA_Year.equals(rowB_Year) & (Boolean) rawRecA[67]==(Boolean) rawRecB[67]
	       & (Boolean) rawRecA[68]==(Boolean) rawRecB[68] )
	     {
	      errorCount++;
              Vector row = new Vector();
              row.addElement(new Integer(errorCount));
              row.addElement(this.name);
              row.addElement(this.sidno);
              row.addElement("Poss Dup Course & State Code For S2: ");
              row.addElement( rowA_Course+"("+rowA_Code+")"+" ("+rowA_Year+")" );
              errorData.addElement(row);
              		//replace so that orig class is marked as poss early credit
		rowB[18] = get_special_semester_code(rowB[24].toString());
              if( rowB[18].toString().equals("F") ) rowB[18] = "F4";
              if( rowB[18].toString().equals("Z") ) rowB[18] = "Z2";
              if( rowB[18].toString().equals("F4") )
                {
	         rowA[0]  = "F1";
                 if(!rowA_S2.equals("")) rowA[18] = "F2";
                 if(!rowB_S2.equals("")) rowB[0]  = "F3";
		}
              if( rowB[18].toString().equals("Z2") && rowA[18].toString().equals("Z2") ) rowB[18] = "F4";
  	     }
	  }
       // Writes both arrays back even though they were changed in place; this is harmless and
       // keeps the vector consistent if elementAt returns a copy.
       t.orderedDisplayVector.setElementAt(rowA,rowIndexA);
       t.orderedDisplayVector.setElementAt(rowB,rowIndexB);
      }
     }
 }

/**
 * Same pass as find_duplicateGrades, but pairs only need the same state code. The duplicate
 * reports are raised only when the course numbers differ, so same-course pairs are still
 * normalized and left to the first method.
 */
public void find_duplicateGrades2()
 //same state code under different course numbers
 {
  int  tSize = t.orderedDisplayVector.size();
  int rowIndexA, rowIndexB;
  String  rowA_Course = "", rowB_Course = "";
  String  rowA_Code = "", rowB_Code = "";
  String  rowA_S1 = "", rowB_S1 = "";
  String  rowA_S2 = "", rowB_S2 = "";
  String  rowA_F1 = "", rowB_F1 = "";
  String  rowA_Year = "", rowB_Year = "";
  String  FAILING = "F#F*F@I";

  for (rowIndexA = 0; rowIndexA < tSize; rowIndexA++)
    {
      Object[] rowA = (Object[])t.orderedDisplayVector.elementAt(rowIndexA);
//		index 8=S2_Grade, 10=S2_chkbx, 12=F1_grade,14=F1_chkbx, 16=EarnCred, 18=Option
      rowA_Course = rowA[2].toString().trim();
      rowA_Code =  rowA[20].toString().trim();
      rowA_S1 = (rowA[6].toString().equalsIgnoreCase("false")) ? rowA[4].toString().trim() : "";
      rowA_S2 = (rowA[10].toString().equalsIgnoreCase("false")) ? rowA[8].toString().trim() : "";
      rowA_F1 = (rowA[14].toString().equalsIgnoreCase("false")) ? rowA[12].toString().trim() : "";
      if(!rowA_S1.equals("")) rowA_Year = rowA[5].toString();
      if(!rowA_S2.equals("")) rowA_Year = rowA[9].toString();
      if(!rowA_F1.equals("")) rowA_Year = rowA[13].toString();
      if( rowA_S1.equals("") && rowA_S2.equals("") && rowA_F1.equals("") ) continue;

      for (rowIndexB = rowIndexA+1; rowIndexB < tSize; rowIndexB++)
      {
        Object[] rowB = (Object[])t.orderedDisplayVector.elementAt(rowIndexB);
//		index 8=S2_Grade, 10=S2_chkbx, 12=F1_grade,14=F1_chkbx,5=S1_yr,9=S2_yr,13=F1_yr
        rowB_Course = rowB[2].toString().trim();
	rowB_Code = rowB[20].toString().trim();
        rowB_S1 = (rowB[6].toString().equalsIgnoreCase("false")) ? rowB[4].toString().trim() : "";
        rowB_S2 = (rowB[10].toString().equalsIgnoreCase("false")) ? rowB[8].toString().trim() : "";
        rowB_F1 = (rowB[14].toString().equalsIgnoreCase("false")) ? rowB[12].toString().trim() : "";
        if(!rowB_S1.equals("")) rowB_Year = rowB[5].toString();
        if(!rowB_S2.equals("")) rowB_Year = rowB[9].toString();
        if(!rowB_F1.equals("")) rowB_Year = rowB[13].toString();

	if( !rowB_Code.equals(rowA_Code) ) continue;
	if( rowA_Year.equals(rowB_Year) )
	{			//same year: normalize the semester slots
	if( !rowA_S1.equals("") && !rowA_S2.equals("") && !rowA_F1.equals("") )
	  {
           //if has failing grades and 0 earned credits then dont count it
           if( FAILING.indexOf(rowA_F1)>-1 && rowA[16].toString().equals("0.0") )
             {
		rowA_S1 = rowA_F1;
                rowA[4] = rowA[12];
		rowA_F1 = ""; rowA[12] = "";
		rowA_S2 = ""; rowA[8] = "";
             }
	   if( FAILING.indexOf(rowA_F1)==-1 && rowA[16].toString().equals(rowA[15].toString()))
	     {
		rowA_S1 = rowA_F1;
                rowA[4] = rowA[12];
		rowA_F1 = ""; rowA[12] = "";
		rowA_S2 = ""; rowA[8] = "";
	     }
	  }
	if( !rowB_S1.equals("") && !rowB_S2.equals("") && !rowB_F1.equals("") )
	  {
	   if( FAILING.indexOf(rowB_F1)>-1 && rowB[16].toString().equals("0.0") )
             {
		rowB_S2 = rowB_F1;
                rowB[8] = rowB[12];
		rowB_F1 = ""; rowB[12] = "";
		rowB_S1 = ""; rowB[4] = "";
             }
	   if( FAILING.indexOf(rowB_F1)==-1 && rowB[16].toString().equals(rowB[15].toString()))
	     {
		rowB_S2 = rowB_F1;
                rowB[8] = rowB[12];
		rowB_F1 = ""; rowB[12] = "";
		rowB_S1 = ""; rowB[4] = "";
	     }
	  }
        if(!rowA_F1.equals("") && rowA_S1.equals("") && rowA_S2.equals(""))
          {	//only F1 is set. move to s1
	   Object[] rawRecA = t.readFromRawRecs(rowA[25].toString());
	   if( !(Boolean) rawRecA[67] )
	     {
              rowA[12] = ""; rowA[4] = rowA_F1; rowA[23] = rowA[25]; rowA_S1 = rowA_F1;
	      rowA_F1 = ""; rowA[5] = rowA[13];
	     }
          }
        if(!rowB_F1.equals("") && rowB_S1.equals("") && rowB_S2.equals(""))
          {		//only F1 is set. move to s2
	   Object[] rawRecB = t.readFromRawRecs(rowB[25].toString());
	   if( !(Boolean) rawRecB[67] )
	     {
              rowB[12] = ""; rowB[8] = rowB_F1; rowB[24] = rowB[25]; rowB_S2 = rowB_F1;
	      rowB_F1 = ""; rowB[9] = rowB[13];
	     }
          }
        // Here the S1/S2 split does not look at flag 67, and it is skipped entirely for district
        // "052", as are both duplicate reports.
        if( !rowA_S1.equals("") && rowA_S2.equals("") && rowA_F1.equals("") && !rowB_S1.equals("") && rowB_S2.equals("") && rowB_F1.equals("") && !district.equals("052"))
          {		//both only have S1. move one of them to S2
              rowB_S2 = rowB_S1;  rowB[8] = rowB[4];
              rowB_S1 = "";  rowB[4] = "";
              rowB[9] = rowB[5];  rowB[5] = "";
	      rowB[24] = rowB[23];
          }
        if( rowA_S1.equals("") && !rowA_S2.equals("") && rowA_F1.equals("") && rowB_S1.equals("") && !rowB_S2.equals("") && rowB_F1.equals("") && !district.equals("052") )
          {            //both only have S2. move one of them to S1
              rowA_S1 = rowA_S2;  rowA[4] = rowA[8];
              rowA_S2 = "";  rowA[8] = "";
              rowA[5] = rowA[9];  rowA[9] = "";
	      rowA[23] = rowA[24];
          }
	}
        if( !rowA_S1.equals("") && !rowB_S1.equals("") && !district.equals("052") && !rowB_Course.equals(rowA_Course) )
          {	//Poss dups, both have s1 entry
	   Object[] rawRecA = t.readFromRawRecs(rowA[23].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[23].toString());
	   if( rowA_Year.equals(rowB_Year) & (Boolean) rawRecA[67]==(Boolean) rawRecB[67]
	       & (Boolean) rawRecA[68]==(Boolean) rawRecB[68] )
	     {
	      errorCount++;

              Vector row = new Vector();
              row.addElement(new Integer(errorCount));
              row.addElement(this.name);
              row.addElement(this.sidno);
              row.addElement("Poss Dup State Code For S1: ");
              // Unlike the S1 message in the first method, the raw-record flag 68 values are not
              // appended here.
              row.addElement( rowA_Course+"("+rowA_Code+")"+" ("+rowA_Year+")" );
              errorData.addElement(row);
              		//replace so that orig class is marked as poss early credit
              rowB[0] = get_special_semester_code(rowB[23].toString());
              if( rowB[0].toString().equals("F") ) rowB[0] = "F3";
              if( rowB[0].toString().equals("Z") ) rowB[0] = "Z1";
              if( rowB[0].toString().equals("F3") )
                {
                 rowA[0]  = "F1";
                 if(!rowA_S2.equals("")) rowA[18] = "F2";
                 if(!rowB_S2.equals("")) rowB[18] = "F4";
                }
              // Sets "F3" on index 18 when both rows hold "Z1" there, which differs from the first
              // method's F4 rule.
              if( rowB[18].toString().equals("Z1") && rowA[18].toString().equals("Z1") ) rowB[18] = "F3";
  	     }
	  }
        if( !rowA_S2.equals("") && !rowB_S2.equals("") && !district.equals("052") && !rowB_Course.equals(rowA_Course) )
          {	//Poss dups, both have s2 entry
	   Object[] rawRecA = t.readFromRawRecs(rowA[24].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[24].toString());
	   if( rowA_Year.equals(rowB_Year) & (Boolean) rawRecA[67]==(Boolean) rawRecB[67]
	       & (Boolean) rawRecA[68]==(Boolean) rawRecB[68] )
	     {
	      errorCount++;
              Vector row = new Vector();
              row.addElement(new Integer(errorCount));
              row.addElement(this.name);
              row.addElement(this.sidno);
              row.addElement("Poss Dup State Code For S2: ");
              row.addElement( rowA_Course+"("+rowA_Code+")"+" ("+rowA_Year+")" );
              errorData.addElement(row);
              		//replace so that orig class is marked as poss early credit
		rowB[18] = get_special_semester_code(rowB[24].toString());
              if( rowB[18].toString().equals("F") ) rowB[18] = "F4";
              if( rowB[18].toString().equals("Z") ) rowB[18] = "Z2";
              if( rowB[18].toString().equals("F4") )
                {
	         rowA[0]  = "F1";
                 if(!rowA_S2.equals("")) rowA[18] = "F2";
                 if(!rowB_S2.equals("")) rowB[0]  = "F3";
		}
              if( rowB[18].toString().equals("Z2") && rowA[18].toString().equals("Z2") ) rowB[18] = "F4";
  	     }
	  }
       t.orderedDisplayVector.setElementAt(rowA,rowIndexA);
       t.orderedDisplayVector.setElementAt(rowB,rowIndexB);
      }
     }
 }

  // special education codes
  static {
    spedCodes.addElement("SE");
    spedCodes.addElement("AS");
    spedCodes.addElement("HB");
    spedCodes.addElement("HS");
    spedCodes.addElement("RA");
    spedCodes.addElement("RE");
    spedCodes.addElement("RI");
    spedCodes.addElement("RS");
    spedCodes.addElement("AD1");
    spedCodes.addElement("AD2");
  }

	public void assign_blockCodes(){	
		int tSize = t.orderedDisplayVector.size();
		int skipCode = 0;
		int repeatCode = 0;
		
		String rowA_Course = "",rowB_Course = "",rowA_Code = "",rowB_Code = "";
		String rowA_S1 = "",rowB_S1 = "",rowA_S2 = "",rowB_S2 = "",rowA_F1 = "",rowB_F1 = "",rowA_Year ="",rowB_Year = "";	
		String FAILING="F#F*F@I";
		
		for(int rowIndexA = 0; rowIndexA < tSize;rowIndexA++){
			// pick one row at a time
			Object[] rowA = (Object[])t.orderedDisplayVector.elementAt(rowIndexA);
			
			try{
				if(!rowA[20].toString().equals("")) skipCode = Integer.parseInt(rowA[20].toString());
			}catch(Exception e){
				System.out.println("error at assign_block parsing int " + e);
			}
			
			// skip block 0, they are exempt from duplication proccess
			for(int s = 1;s<repeatV.size();s++){
				if(!repeatV.elementAt(s).toString().equals("")) repeatCode = Integer.parseInt(repeatV.elementAt(s).toString());
				if(skipCode == repeatCode) break;
			}
			
			if (skipCode != repeatCode){
				rowA_Course = rowA[2].toString().trim();
				rowA_Code = rowA[20].toString().trim();
				rowA_S1 = rowA[6].toString().equalsIgnoreCase("false") ? rowA[4].toString().trim():"";
				rowA_S2 = rowA[10].toString().equalsIgnoreCase("false") ? rowA[8].toString().trim():"";
				rowA_F1 = rowA[14].toString().equalsIgnoreCase("false") ? rowA[12].toString().trim():"";
				
				if(!rowA_S1.equals("")) rowA_Year = rowA[5].toString().trim();
				else if(!rowA_S2.equals("")) rowA_Year = rowA[9].toString().trim();
				else rowA_Year = rowA[13].toString().trim();
				
				if(!rowA_S1.equals("") || !rowA_S2.equals("") || !rowA_F1.equals("")){
					for (int rowIndexB = rowIndexA + 1; rowIndexB < tSize; rowIndexB++){
						Object[] rowB = (Object[])t.orderedDisplayVector.elementAt(rowIndexB);
						rowB_Course = rowB[2].toString().trim();
						rowB_Code = rowB[20].toString().trim();
						
						rowB_S1 = rowB[6].toString().equalsIgnoreCase("false") ? rowB[4].toString().trim():"";
						rowB_S2 = rowB[10].toString().equalsIgnoreCase("false") ? rowB[8].toString().trim():"";
						rowB_F1 = rowB[14].toString().equalsIgnoreCase("false") ? rowB[12].toString().trim():"";
						
						if(!rowB_S1.equals("")) rowB_Year = rowB[5].toString().trim();
						else if(!rowB_S2.equals("")) rowB_Year = rowB[9].toString().trim();
						else rowB_Year = rowB[13].toString().trim();
						
						if(!rowB_S1.equals("") || !rowB_S2.equals("") || !rowB_F1.equals("")){
							if(rowB_Code.equals(rowA_Code)){
								if(rowB_Year.equals(rowA_Year)){
									if(!rowA_F1.equals("") && !rowA_S1.equals("") && !rowA_S2.equals("")){
										
										if(FAILING.indexOf(rowA_F1) >-1 && rowA[16].toString().equals("0.0")){
											rowA_S1 = rowA_F1;
											rowA[4] = rowA[12];
											rowA_F1="";
											rowA[12] = "";
											rowA_S2="";
											rowA[8]="";	
										}
										if (FAILING.indexOf(rowA_F1) == -1 && rowA[16].toString().equals(rowA[15].toString())){
											rowA_S1= rowA_F1;
											rowA[4] = rowA[12];
											rowA_F1="";
											rowA[12] = "";
											rowA_S2="";
											rowA[8]="";
										}
										
									}
									// this section will do a comparison to see if F1 matched with one of the S1,S2 or not, look up original recs
									if(!rowA_F1.equals("") && rowA_S1.equals("") && rowA_S2.equals("") ){
										// check the raw record before re-assigning
										Object[] rawRecA = t.readFromRawRecs(rowA[25].toString());

										if(!(Boolean)rawRecA[67]){
											rowA[3] = rowA[11].toString();
											rowA[4] = rowA[12].toString();
											rowA[5] = rowA[13].toString();		
											
											rowA[7] = rowA[11].toString();
											rowA[8] = rowA[12].toString();
											rowA[9] = rowA[13].toString();										
											rowA[23] = rowA[25].toString();
											rowA[14] = Boolean.TRUE;
										}
									}

									if(!rowB_F1.equals("") && !rowB_S1.equals("") && !rowB_S2.equals("")){
										
										if(FAILING.indexOf(rowB_F1) >-1 && rowB[16].toString().equals("0.0")){
											rowB_S2 = rowB_F1;
											rowB[8] = rowB[12];
											rowB_F1="";
											rowB[12] = "";
											rowB_S1="";
											rowB[4] = "";	
										}
										if (FAILING.indexOf(rowB_F1) ==-1 && rowB[16].toString().equals(rowB[15].toString())){
											rowB_S2 = rowB_F1;
											rowB[8] = rowB[12];
											rowB_F1="";
											rowB[12] = "";
											rowB_S1="";
											rowB[4] = "";
										}
										
									}
									// this section will do a comparison to see if F1 matched with one of the S1,S2 or not, look up original recs
									if(!rowB_F1.equals("") && rowB_S1.equals("") && rowB_S2.equals("") ){
										Object[] rawRecB = t.readFromRawRecs(rowB[25].toString());										
										
										if(!(Boolean)rawRecB[67]){
											rowB[3] = rowB[11].toString();
											rowB[4] = rowB[12].toString();
											rowB[5] = rowB[13].toString();	
											
											rowB[7] = rowB[11].toString();
											rowB[8] = rowB[12].toString();
											rowB[9] = rowB[13].toString();
											// equate the rawrec
											rowB[24] = rowB[25].toString();
											rowB[14] = Boolean.TRUE;
										}
									}
									t.orderedDisplayVector.setElementAt(rowA,rowIndexA);
									t.orderedDisplayVector.setElementAt(rowB,rowIndexB);
								}
							}							
						}
					}
				}
			}  // end not skip 			
		}
	}

	public String replace_invalid_corcode(Object[] record){
		String newCode = "";
		String[] EngGroup = {"120399","120400","120401","120402"};
		String[] MathGroup = {"160399","160397","160396","160395"};
		String[] SocGroup = {"220099","220095","220096","220097"};
		String[] PhyGroup = {"190199","190197","190196","190195"};
		String[] ForGroup = {"124001","124002","124003","124004"};
		String[] GenGroup = {"400099","400100","400101","400102","400103","400104","400105","400106"};
		String[] TargetGroup = GenGroup;
		String RecGroup = String.valueOf(record[1]).trim();
		
		if(RecGroup.equals("null") || RecGroup.equals("")) RecGroup = "0";
		
		if(RecGroup.equals("1")) TargetGroup = EngGroup;
		if(RecGroup.equals("3")) TargetGroup = MathGroup;
		if(RecGroup.equals("4")) TargetGroup = SocGroup;
		if(RecGroup.equals("6")) TargetGroup = PhyGroup;
		if(RecGroup.equals("7")) TargetGroup = ForGroup;
		
		for (int i = 0; i<TargetGroup.length; i++ ){
			boolean corMatch = false;
			for(int j = 0; j<t.orderedDisplayVector.size();j++){
				Object[] row = (Object[])t.orderedDisplayVector.elementAt(j);
				String code = row[20].toString();
				if(code.equals(TargetGroup[i].toString())){
					corMatch = true;
					break;
				}					
			}
			if(corMatch==false) return TargetGroup[i].toString();
		}
		
		return newCode;
	}

  private HashMap foundInCoursesMap = new HashMap();

  /**
   * Used to compare course numbers to find if the checked record already exists in courses.
   * @param  record an Object array of record data.
   * @return true if the course exists.
   */
  public boolean found_in_courses(Object[] record){
    
    boolean inCourses = false;
    String sql;
    String course = String.valueOf(record[2]).trim();
    if (course.equals("null")) {
      course = "";
    }
    String tmpCourse = StringUtil.scrub((String) foundInCoursesMap.get(district + "|" + course));
    if (!tmpCourse.isEmpty())
      inCourses = true;
    else {
    
			sql = "select * from courses where " +
			"(cocorlocal ='" + course + "'" +
			" and (codistrict='" + district + "' or codistrict is null or codistrict='')" +
			" and cogdfrom >='9') or " +
			"(cocorlocal ='" + course  + "'" +
			" and cogdfrom >='8' and (cocomm like '%F%' or cocomm like '%P%'))" + 
			" limit 1";     
			
			try {
				ResultSet rs = dlink.executeQuery(sql, false);
				if (rs.first()) {
					inCourses = true;
					foundInCoursesMap.put(district + "|" + course, course);
				}
			} 
			catch (SQLException sqle) {
				System.out.println(sql);
				sqle.printStackTrace();
			}
    }
    return inCourses;
  }

  // s i t e   i n f o   (((((((((((((((((((
  private String[] siteInfo(String[] stu, String district, String school, String year, String sidno, String recnum)
  {
    String[] tmp = {"", "", ""};
    
    String sql = "select trdistrict,trschool,trsitecode,trstate,trstate2letter,trremark from transcpt " +
                 "where recnum ='" + recnum + "' and trsidno = '" + sidno + "'";
    try {
      ResultSet rs = dlink.executeQuery(sql,  false);
      if (rs.first()) {
        tmp[0] = rs.getString("trstate2letter") != null ? rs.getString("trstate2letter").trim() : "";
        tmp[1] = rs.getString("trsitecode") != null ? rs.getString("trsitecode").trim() : "";
        tmp[2] = rs.getString("trremark") != null ? rs.getString("trremark").trim() : "";

        String origDistrict = rs.getString("trdistrict") != null ? rs.getString("trdistrict").trim() : "";
        String origSchool = rs.getString("trschool") != null ? rs.getString("trschool").trim() : "";
        
        if (!origSchool.equals(school) && tmp[0].isEmpty() && tmp[1].isEmpty() && tmp[2].isEmpty()) {
          tmp[1] = stu[37].isEmpty() ? origDistrict + origSchool : origDistrict + stu[37];
        }
      } 
      else {
        // no transcript record, fall back to the raw record's site
        Object[] rawRec = t.readFromRawRecs(recnum);
        tmp[1] = StringUtil.scrub((String) rawRec[65]);
      } 
    } 
    catch (SQLException sqle) {
      System.out.println(sql);
      sqle.printStackTrace();
    }
    
    return tmp;
  }

  // g e t   g r a d   d a t e   (((((((((((((((((((((((((((((((((
  private String getGradDate(String district, String school, String year, String sidno, String given, int iGd, boolean omitGrad)
  {
    SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
    boolean hasGraduated = false;
    boolean DEBUG_GRAD_DATE = false;
    
    try {
      Date lastDay = null;
      Date defaultDate = new Date();
      Date rec = null;
      Date givenDate = new Date(given);
      
      String sql = "SELECT clgraduation,clend from calendar where cldistrict ='" + district + "' and clschool ='" + school + "' " +
                   "and clyear ='" + year + "' and cltype = '10' and clgr12 = 'Y'";
                   
      try {
        ResultSet rs = dlink.executeQuery(sql, false);
        
        String[] info = getStuInfo(district, school, year, sidno);
        
        if (info[35] != null) {
          String fcode = "ABDEFHJNLTVWXYZ1";
          if (!info[35].isEmpty() && fcode.indexOf(info[35]) > -1) {
            System.out.println("fcode[ABDEFHJNLTVWXYZ1] & stuInfo[35] = " + info[35]);
            return ("");
          }
        }
        if (info[27] != null) {
          String lcode = "61,70";
          if (!info[27].isEmpty() && lcode.indexOf(info[27]) < 0) {
            System.out.println("lcode[61,70] & stuInfo[27] = " + info[27]);
            return "";
          }
        }

        StringTokenizer st = new StringTokenizer("");
        try {
          if (DEBUG_GRAD_DATE) System.out.println("info[11] = " + info[11]);
          st = new StringTokenizer(info[11], "-");
        } catch (NullPointerException e) {
          try {
            if (DEBUG_GRAD_DATE) System.out.println("grad date is null so look at leave date info[28] = " + info[28]);
            st = new StringTokenizer(info[28], "-");
          } catch (NullPointerException e1) {}
        }
        if (st.countTokens() == 0) {
          try {
            if (DEBUG_GRAD_DATE) System.out.println("token count is zero so look at leave date info[28] = " + info[28]);
            st = new StringTokenizer(info[28], "-");
          } catch (NullPointerException e) {}
        }

        int iYear = 0;
        int iMonth = 0;
        int iDay = 0;
        try {
          String temp = st.nextToken();
          iYear = parseInt(temp);
          temp = st.nextToken();
          iMonth = parseInt(temp);
          temp = st.nextToken();
          iDay = parseInt(temp);
        } 
        catch (Exception e) {}
        String sYear = ("" + iYear);
        String sMonth = (iMonth >= 10 ? ("" + iMonth) : ("0" + iMonth));
        String sDay = (iDay >= 10 ? ("" + iDay) : ("0" + iDay));

        if (iYear != 0) {
          if (DEBUG_GRAD_DATE) System.out.println("iYear != 0: returning: " + sMonth + sDay + sYear);
          return (sMonth + sDay + sYear);
        }
        if (omitGrad) {
          if (DEBUG_GRAD_DATE) System.out.println("omitGrad returning: ");
          return "";
        }

        Date tempDate1 = givenDate;
        s.format(tempDate1);
        Date tempDate2 = new Date();
        tempDate2.setYear(tempDate1.getYear() + (12 - iGd));
        tempDate2.setMonth(tempDate1.getMonth());
        tempDate2.setDate(tempDate1.getDate());
        rs.last();
        rs.getMetaData().getColumnCount();
        try {
          lastDay = rs.getDate("clend");
        } catch (Exception e) {}
        if (tempDate2.toString().equals(defaultDate.toString()) && lastDay != null) {
          tempDate2 = lastDay;
        }
        if (rs.first()) {
          try {
            rec = rs.getDate("clgraduation");
            if (rec == null) {
              if (DEBUG_GRAD_DATE) System.out.println("clgraduation is null: returning: " + s.format(tempDate2));
              return (s.format(tempDate2));
            }
          } 
          catch (NullPointerException e) {
            if (DEBUG_GRAD_DATE) System.out.println("clgraduation is null: returning: " + s.format(tempDate2));
            return (s.format(tempDate2));
          }
        }     
        rs.close();
      } 
      catch (SQLException e) {
        error("scUtility.getGradDate(): " + e.toString());
        e.printStackTrace();
      }
      
      if (rec == null) {
        if (DEBUG_GRAD_DATE) System.out.println("calling get_700_grad_date()");
        rec = get_700_grad_date(district, year);
      }
      
      return (rec == null ? "" : s.format(rec));
    } 
    catch (IllegalArgumentException e) {
      System.out.println("Invalid date, please ensure that any dates on the setup are of valid syntax.");
      return (s.format(new Date()));
    }
  }

  private Date get_700_grad_date(String district, String year)
  {
    Date rec = null;
    String sql = "SELECT clgraduation,clend from calendar where cldistrict ='" + district + "' and clschool ='700' and clyear ='" + year + "' and cltype = '10' and clgr12 = 'Y'";
    try {
      ResultSet rs = dlink.executeQuery(sql, false);
      if (rs.first()) rec = rs.getDate("clgraduation");
    } 
    catch (SQLException sqle) {
      sqle.printStackTrace();
    }
    return rec;
  }

  // g e t   s t u   i n f o   (((((((((((((((((((((((((((((((((((((
  private String[] getStuInfo(String DISTRICT, String SCHOOL, String YEAR, String SIDNO)
  {
    int NUM_ELEMENTS = 50;
    String[] temp = new String[NUM_ELEMENTS];
    temp[0] = "NA";

    String sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, " +
                 "stspec6, stspec7, stspec8, stspec9, staddress1, ststate, stcity, stzip, stlcode, stldate, stadvisor, " +
                 "stcounselor, stmidname, stgrade, stedate, stethnic, stsethnic, stgender, stsuffix, stgender, stbirthdate, " +
                 "stschool, sthomeroom, stecode,stfcode,stsisschool, ststateid, stentryyear FROM stu0001 " +
                 "WHERE stdistrict ='" + DISTRICT + "' and styear ='" + YEAR + "'";
    if (!SCHOOL.equals("700")) {
      sql += " and (stschool ='" + SCHOOL + "' OR stsisschool ='" + SCHOOL + "')";
    }
    
    sql += " and stsidno ='" + SIDNO + "' and ( stold <> 'Y' or stold is null )";

    // this sort order will attempt to return with the prioritized record
    sql += " ORDER BY STLDATE DESC, STEDATE DESC";

    try {
      ResultSet rs = dlink.executeQuery(sql,  false);
      if (rs.first()) {
        temp[0] = sidno;
        temp[1] = rs.getString("stlname");
        temp[2] = rs.getString("stfname");
        temp[3] = rs.getString("stmidname");
        temp[4] = rs.getString("stsuffix");
        temp[5] = rs.getString("stgrade");
        temp[6] = rs.getString("stethnic");
        temp[7] = rs.getString("stgender");
        temp[8] = rs.getString("stssn");
        java.util.Date tempD = rs.getDate("stbirthdate");
        SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
        if (tempD != null) temp[9] = s.format(tempD);
        else temp[9] = "";
       
        temp[10] = rs.getString("stteam");
        temp[11] = rs.getString("stgraduationdate");
        temp[12] = rs.getString("stschool");
        temp[13] = rs.getString("stspec0");
        temp[14] = rs.getString("stspec1");
        temp[15] = rs.getString("stspec2");
        temp[16] = rs.getString("stspec3");
        temp[17] = rs.getString("stspec4");
        temp[18] = rs.getString("stspec5");
        temp[19] = rs.getString("stspec6");
        temp[20] = rs.getString("stspec7");
        temp[21] = rs.getString("stspec8");
        temp[22] = rs.getString("stspec9");
        temp[23] = rs.getString("staddress1");
        temp[24] = rs.getString("stcity");
        temp[25] = rs.getString("ststate");
        temp[26] = rs.getString("stzip");
        temp[27] = rs.getString("stlcode");
        temp[28] = rs.getString("stldate");
        temp[29] = rs.getString("sthomeroom");
        temp[30] = rs.getString("stecode");
        temp[31] = rs.getString("stedate");
        temp[32] = rs.getString("stteam");
        temp[33] = rs.getString("stadvisor");
        temp[34] = rs.getString("stcounselor");
        temp[35] = rs.getString("stfcode");
        temp[36] = rs.getString("stsethnic");
        temp[37] = rs.getString("stsisschool");
        temp[38] = rs.getString("ststateid");
        temp[39] = rs.getString("stentryyear");
        for (int i = 0; i < NUM_ELEMENTS; i++) {
          temp[i] = temp[i] != null ? temp[i].trim() : "";
        }
      }
      
      rs.close();
    }
    catch (SQLException sqle) {
      System.out.println("error at getStuInfo " + sqle);
      sqle.printStackTrace();
    }
    
    for (int i = 0; i < NUM_ELEMENTS; i++) {
      temp[i] = temp[i] != null ? temp[i].trim() : "";
    }
    return temp;
  }

  // returns the student's special codes (fields 13 to 22 of the student info) that appear in codes, or null if none
  public Vector isStudentSpecial(String DISTRICT, String SCHOOL, String YEAR, String SIDNO, Vector codes)
  {
    int NUM_SPECIAL_CODES = 10;
    String [] stuInfo = getStuInfo(DISTRICT, SCHOOL, YEAR, SIDNO);
    Vector satisfyCode = null;

    if (stuInfo == null)
      return null;
    int size = codes.size();
    for (int i=0; i < size; i++)
    {
      String srchCode = codes.elementAt(i).toString().trim();
      // Special codes occupy the ten fields 13 through 22 of the student info array.
      for (int j=13; j < 13+NUM_SPECIAL_CODES; j++)
      {
        String stuCode = StringUtil.scrub(stuInfo[j]);
        if (stuCode.equalsIgnoreCase(srchCode))
        {
          if (satisfyCode == null)
            satisfyCode = new Vector();
          // A student code matching several entries in codes is added once per match, so
          // duplicates can appear.
          satisfyCode.addElement(stuCode);
        }
      }
    }

    return satisfyCode;
  }

  //chooses word to be printed in area of transcript where grade should be printed.
  //Returns the grade, or "T9" for a 9th grader whose special codes contain TRA.
  public String get_gradeLevel(String myDistrict,String mySchool,String myYear,String mySidno)
  {
		String value = grade;
		// The check uses the sidno and grade fields, not the parameters passed in.
		if(value.contains("9") && inSpec.isInCodeStore(sidno)){
		  String specialcodes = inSpec.getCodes(sidno);
			if(specialcodes.contains("TRA"))
				value = "T9";
		 }

		return value;
	}

  public String getCoursesStateDes(String localName,String code)
  {
    String des = "";
    // Single quotes are doubled before being spliced in so a code or district containing an
    // apostrophe stays inside the SQL literal.
    String sql = "select cocorstate from coursestate where cocode ='" + code.replace("'", "''") + "' and (codistrict='" + district.replace("'", "''") + "'" + " or codistrict is null " + "or codistrict=''" + ")";

    ResultSet rs;
    try
    {
      rs = dlink.executeQuery(sql, false);
    	if(rs.first())
    	{
        rs.beforeFirst();
        rs.first();
        // String.valueOf turns a SQL NULL column into the text "null", so the check below maps
        // that back to an empty description.
        des = (String.valueOf(rs.getString("cocorstate"))).trim();

        if(des.equals("null"))
          des = "";

        rs.close();
    	}
    	else
    	{
        // Falls back to the courses table only when coursestate has no row for this code in the
        // current district or in a district-free row.
        sql = "select cocorstate from courses where cocorcode ='" + code.replace("'", "''") + "' and (codistrict='" + district.replace("'", "''") + "'" + " or codistrict is null or codistrict=''" + ")";
        rs = dlink.executeQuery(sql, false);

        if(rs.first())
    		{
          rs.beforeFirst();
          rs.first();
          des = (String.valueOf(rs.getString("cocorstate"))).trim();

          if(des.equals("null"))
            des = "";

          rs.close();
        }
        else
          rs.close();
    	}
    }
    catch(SQLException sqle)
    {
      System.out.println("getCoursesStateDes " + sqle);
      sqle.printStackTrace();
    }

    // With no state description found, or after a SQL error, the local course name is shown
    // instead.
    if (des.equals(""))
      des = localName;

    if (showStarCode)
    {
      String star = "";
      try
      {
        // Newest row wins: ordered by recnum descending and only the first row is read, so older
        // duplicates of the local name are ignored.
        sql = "select cocomm from courses where cocorlocal ='" + localName.replace("'", "''") + "' and (codistrict='" + district.replace("'", "''") + "'" + " or codistrict is null " + "or codistrict=''" + ")"+
          " order by recnum DESC";
        rs = dlink.executeQuery(sql, false);
        if(rs.first())
        {
          rs.beforeFirst();
          rs.first();
          star = (String.valueOf(rs.getString("cocomm"))).trim();
          if(star.equals("null"))
            star = "";
          rs.close();
        }
        else rs.close();
      }
      catch(Exception sqle)
      {
        System.out.println("getCoursesStateDesComm " + sqle);
        sqle.printStackTrace();
      }
      // Any "A" anywhere in the comment field marks the course with a trailing " *".
      int index = star.trim().indexOf("A");
      if (index > -1)
      {
        System.out.println("ADDING STAR");
        des += " *";
      }
    }

    return des;
  }

  public boolean check_CourseElect(scCourseRecord container)
  {
  	boolean value  = false;


  	// Any state description containing "ELECTIVE" counts, wherever it appears.
  	if((container.getStatedescription()).indexOf("ELECTIVE") > -1)
  			value = true;

  	return value;
	}

	public void setCourseLocation(boolean schoolCourse)
	{
		schoolCourseboolean = schoolCourse;
	}

	public String capitol_search()
	{
    String sql = "select systate from sysfile";
    ResultSet rs;
    String state = "";
    String name = "";
    try
    {
      rs = dlink.executeQuery(sql, false);
      // Only the last sysfile row is read; an empty table leaves state blank and the capital
      // blank.
      if (rs.last()){
        state = String.valueOf(rs.getString("systate")).trim();
        // A NULL state column is treated as Louisiana.
        if(state.equals("null"))
          state = "LA";
      }
      rs.close();
    }
    catch(SQLException sqle)
    {
      System.out.println("state_search " + sqle);
      sqle.printStackTrace();
    }

    if (state.equals("LA"))
      name = "BATON ROUGE, LOUISIANA";
    else if (state.equals("MS"))
      name = "JACKSON, MISSISSIPPI";

    return name;
	}

	public final class SelectionDialog {
		String EMPTY_STRING = "";
		String district = EMPTY_STRING;
		String school = EMPTY_STRING;
		String year = EMPTY_STRING;
		String gdFrom = EMPTY_STRING;
		String gdTo = EMPTY_STRING;
		boolean includeLeaveCodes = false;
		String order = EMPTY_STRING;

		private JDialog dlg;
		private DataLink dlink = null;
		public JTable selectionTable;
		public Vector selectionVector;
		public TableSorter selectionSorter;
		public trStateTranscript.SelectionDialog.CheckBoxRenderer checkBoxRenderer = new trStateTranscript.SelectionDialog.CheckBoxRenderer(
				ltBlue);
		public TableCellEditor checkBoxEditor;
		public JTextField kbInputBox;

		public Vector showSelectionDialog(Object owner, String district,
				String school, String year, String gdFrom, String gdTo,
				boolean includeLeaveCodes, String order) {
			JCheckBox jc = new JCheckBox();
			jc.setHorizontalAlignment(JCheckBox.CENTER);
			checkBoxEditor = new DefaultCellEditor(jc);
			if (dlg == null) {
				if (owner instanceof JFrame) {
					dlg = new JDialog((JFrame) owner, "Select students.", true);
				} else {
					dlg = new JDialog((JDialog) owner, "Select students.", true);
				}
			}

			// The dialog is rebuilt only when the filter changes. District, school and year
			// compare ignoring case, but gdFrom and gdTo compare by reference, so an equal grade
			// string held in a different object still forces a rebuild and drops the current check
			// marks.
			if (!district.equalsIgnoreCase(this.district)
					|| !school.equalsIgnoreCase(this.school)
					|| !year.equalsIgnoreCase(this.year) || gdFrom != this.gdFrom
					|| gdTo != this.gdTo
					|| includeLeaveCodes != this.includeLeaveCodes) {
				selectionSorter = getSelectionSorter(district, school, year, gdFrom,
						gdTo, "A", "ZZ", includeLeaveCodes, order);
				selectionTable = new JTable(selectionSorter);
				selectionSorter.addMouseListenerToHeaderInTable(selectionTable);
				selectionVector = new Vector();

				if (owner instanceof JFrame) {
					dlg = new JDialog((JFrame) owner, "Student Selection", true);
				} else {
					dlg = new JDialog((JDialog) owner, "Student Selection", true);
				}

				Container c = dlg.getContentPane();
				c.setLayout(new BorderLayout());

				int[] widths = { 50, 55, 75, 75, 85, 50, 70, 85 };
				// 0, 1, 2, 3, 4, 5, 6, 7
				Color[] color = { scUtility.ltBlue, scUtility.yellow,
						Color.white, Color.white, Color.white, scUtility.yellow,
						scUtility.ltGreen, scUtility.ltGreen };
				// 0, 1, 2, 3, 4, 5, 6, 7
				String[] toolTips = { "Click to select the student on the row.",
						"Consent", "Last name.", "First name.", "Middle name.",
						"Student Grade", "Student ID number", "State Assigned ID" };
				applyFormat(widths, color, toolTips, selectionTable);

				TableColumnModel tcm = selectionTable.getColumnModel();
				TableColumn tc = tcm.getColumn(0);

				tc.setCellRenderer(checkBoxRenderer);
				tc.setCellEditor(checkBoxEditor);

				JButton okB = new JButton("OK");
				JButton cancelB = new JButton("Cancel");
				JButton clearAll = new JButton("Un-check All");
				JButton checkAll = new JButton("Check All");

				okB.setToolTipText("Press to use the selected students for processing.");
				cancelB
						.setToolTipText("Press to close and not use selected students solely.");
				clearAll.setToolTipText("Press to un-check every checked item");
				checkAll.setToolTipText("Press to check all students");

				JPanel temp = new JPanel(new GridLayout(1, 4));
				temp.add(checkAll);
				temp.add(clearAll);
				temp.add(okB);
				temp.add(cancelB);

				selectionTable.setPreferredScrollableViewportSize(new Dimension(
						580, 400));
				JScrollPane scroll = new JScrollPane(selectionTable);

				JPanel tempPanel = new JPanel(new GraphPaperLayout(new Dimension(7,
						1)));

				kbInputBox = new JTextField();
				kbInputBox.setName("Search");
				kbInputBox.requestFocus();
				kbInputBox.setVisible(true);
				kbInputBox.addKeyListener(new KeyListener() {

					public void keyTyped(KeyEvent ae) {
					}

					public void keyPressed(KeyEvent ae) {
					}

					// Searching matches the typed prefix in uppercase against the current sort
					// column and goes to the first match. Rows are read from the model in model
					// order, but that index is used for the view's cell rectangle and selection,
					// so a hit may land on another row when the view order differs. The text turns
					// red when nothing matches.
					public void keyReleased(KeyEvent ae) {
						try {
							String inputValue = formatData(kbInputBox.getText(), "")
									.toUpperCase();
							if (!inputValue.equals("")) {
								boolean found = false;
								int col = selectionSorter.getSortColNum();
								int rowHeight = selectionTable.getRowHeight();
								for (int row = 0; row < selectionTable.getModel()
										.getRowCount(); row++) {
									String value = "";
									try {
										value = formatData(
												selectionTable.getModel()
														.getValueAt(row, col)
														.toString(), "");
									} catch (Exception gettblvalue) {
										System.out.println("in method 'DoBottom' of "
												+ "trStateTranscript.java, "
												+ "exception 'gettblvalue' is:  "
												+ gettblvalue.toString());
									}
									if (value.startsWith(inputValue)) {
										found = true;
										Rectangle cellRect = null;
										try {
											cellRect = selectionTable.getCellRect(
													row, col, true);
										} catch (Exception getkbrect) {
											System.out.println("in method 'DoBottom' of "
															+ "trStateTranscript.java, "
															+ "exception 'getkbrect' is:  "
															+ getkbrect.toString());
										}
										if (cellRect != null) {
											JViewport vp = (JViewport) selectionTable
													.getParent();
											try {
												// The scroll offset assumes every row has the same
												// height, so row 10 at height 16 scrolls to y = 160.
												vp.setViewPosition(new Point(0,
														row * rowHeight));
												try {
													selectionTable
															.setRowSelectionInterval(
																	row, row);
												} catch (Exception selrow) {
													System.out
															.println("in method 'DoBottom' of "
																	+ "trStateTranscript.java, "
																	+ "exception 'selrow' is:  "
																	+ selrow
																			.toString());
												}
											} catch (Exception setview) {
												System.out.println("in method 'DoBottom' of "
																+ "trStateTranscript.java, "
																+ "exception 'setview' is:  "
																+ setview
																		.toString());
												new showDialog(
														null,
														"Found a match, but unable to scroll to the record."
																+ "\n\n"
																+ "ERROR:\n\n"
																+ setview
																		.toString(),
														true);
											}
										}
										kbInputBox.setForeground(Color.black);
										break;
									}
								}
								if (!found) {
									kbInputBox.setForeground(red);
								}
							}
						} catch (Exception perfboxsearch) {
							System.out.println("in method setupkbInputBox, "
									+ "of trStateTranscript.java, "
									+ "exception 'perfboxsearch' is:  "
									+ perfboxsearch.toString());
						}
					}
				});

				PAMSKeyButton clearButton = new PAMSKeyButton("Clear", 12,
						Color.white, Color.red, Color.blue, Color.white);
				clearButton.setToolTipText("Click to start new search");
				clearButton.setMnemonic('C');
				clearButton.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent ae) {
						// counter is set back to -1 when a new search starts, and the sort goes
						// back to last name.
						counter = -1;
						try {
							kbInputBox.setText("");
							kbInputBox.setForeground(Color.black);
							kbInputBox.requestFocus();
							selectionSorter.sortByColumn(2);
							selectionSorter.setSortColNum(2);
						} catch (Exception resetinputboxfoc) {
							System.out.println("inside of trStateTranscript.java, "
									+ "method AlphaLookGeneral, exception "
									+ "'resetinputboxfoc' is:  "
									+ resetinputboxfoc.toString());
						}
					}
				});
				JLabel searchLabel = new JLabel("Search:");
				searchLabel.setPreferredSize(new Dimension(52,15));
				tempPanel.add(searchLabel, new Rectangle(0, 0, 1, 1));
				tempPanel.add(kbInputBox, new Rectangle(1, 0, 4, 1));
				tempPanel.add(clearButton, new Rectangle(5, 0, 1, 1));
				int width = 613;
				tempPanel.setPreferredSize(new Dimension(width,20));

				JPanel tempPanel2 = new JPanel(new FlowLayout());
				tempPanel2.add(tempPanel);
				tempPanel2.add(scroll);

				c.add(tempPanel2, BorderLayout.CENTER);
				c.add(temp, BorderLayout.SOUTH);

				dlg.setSize(625, 500);
				dlg.setLocation(175, 90);

				clearAll.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int size = selectionTable.getRowCount();
						for (int i = 0; i < size; i++)
							selectionTable.setValueAt(new Boolean(false), i, 0);
						selectionTable.repaint();
					}
				});

				checkAll.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int size = selectionTable.getRowCount();
						for (int i = 0; i < size; i++)
							selectionTable.setValueAt(new Boolean(true), i, 0);
						selectionTable.repaint();
					}
				});

				// Any change to the model sets the sorter's editing flag, and each mouse release
				// on the table clears it again.
				selectionSorter.getModel().addTableModelListener(
						new TableModelListener() {
							public void tableChanged(TableModelEvent e) {
								selectionSorter.editing = true;

							}
						});

				selectionTable.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int row = selectionTable.getSelectedRow();
						int col = selectionTable.getSelectedColumn();
						selectionSorter.editing = false;
						// A click on the checkbox column is left to the cell editor. A click
						// anywhere else on the row flips that row's check mark, so the user can
						// select a student by clicking the name.
						if (col == 0)
							return;
						boolean b = ((Boolean) selectionTable.getValueAt(row, 0))
								.booleanValue();
						Boolean b1 = new Boolean(!b);
						selectionTable.setValueAt(b1, row, 0);
					}
				});

				okB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int size = selectionTable.getRowCount();
						selectionVector.clear();
						// The OK button re-sorts by last name and then by grade before reading the
						// rows, so the returned IDs come out in that order. Column 6 holds the
						// local student ID.
						selectionSorter.sortByColumn(2);
						selectionSorter.sortByColumn(5, false);
						for (int i = 0; i < size; i++) {
							String isSelected = selectionTable.getValueAt(i, 0)
									.toString();
							if (isSelected.equals("true")) {
								String sidno = selectionTable.getValueAt(i, 6)
										.toString();
								selectionVector.addElement(sidno);
							}
						}
						dlg.dispose();
					}
				});

				cancelB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Cancel empties the shared vector, so the caller gets an empty list back,
						// not the earlier choice.
						selectionVector.clear();
						dlg.dispose();
					}
				});
			}

			// The filter is remembered only after it has been used, so the next call can compare
			// against it and reuse the built dialog and its check marks.
			this.district = district;
			this.school = school;
			this.year = year;
			this.gdFrom = gdFrom;
			this.gdTo = gdTo;
			this.includeLeaveCodes = includeLeaveCodes;
			// The dialog is modal, so this call blocks until OK or Cancel disposes it. Closing it
			// with the window control leaves the vector with whatever it held before.
			dlg.show();
			return selectionVector;
		}
		
		/**
		 * The widths, colors and tool tips arrays must have at least as many entries as the table
		 * has columns. A null array skips that setting.
		 */
		public void applyFormat(int[] widths, Color[] colors, String[] toolTips,
				JTable table) {
			DefaultTableCellRenderer tcr = null;
			TableColumnModel tcm = table.getColumnModel();
			TableColumn tc = null;

			int size = table.getColumnCount();
			for (int j = 0; j < size; j++) {
				tc = ((DefaultTableColumnModel) tcm).getColumn(j);
				tcr = new DefaultTableCellRenderer();
				if (colors != null)
					tcr.setBackground(colors[j]);
				if (widths != null)
					tc.setPreferredWidth(widths[j]);
				if (toolTips != null)
					tcr.setToolTipText(toolTips[j]);
				tc.setCellRenderer(tcr);
			}
		}
		
		public synchronized TableSorter getSelectionSorter(String district,
				String school, String year, String gdFrom, String gdTo,
				String nmFrom, String nmTo, boolean includeLeaveCodes,
				String order) {
			Vector vec = new Vector();
			Vector head = new Vector();
			// Empty bounds fall back to grades -1 through 12 and names "aa" through "ZZ". The
			// caller passes "A" and "ZZ", so names starting with a lowercase letter or sorting
			// after "ZZ" are not listed.
			gdFrom = (gdFrom.trim().length() == 0) ? "-1" : gdFrom;
			gdTo = (gdTo.trim().length() == 0) ? "12" : gdTo;
			nmFrom = (nmFrom.trim().length() == 0) ? "aa" : nmFrom;
			nmTo = (nmTo.trim().length() == 0) ? "ZZ" : nmTo;

			String[] headings = { "Select", "Consent", "Last Name",
					"First Name", "Middle Name", "Grade", "Local ID", "State ID" };

			for (int i = 0; i < headings.length; i++) {
				head.addElement(headings[i]);
			}

			String sql = "";
			Vector params = new Vector();
			sql = "SELECT distinct stteam, stlname, stfname, stmidname, stgrade, stsidno, ststateid";
			sql += " FROM stu0001 where stdistrict=? ";
			params.addElement(district);
			// School "700" drops the school filter, so every school in the district is listed.
			if (!school.equals("700")) {
				sql += " and (stschool=? or stsisschool=?)";
				params.addElement(school);
				params.addElement(school);
			}
			// When the lower grade is "-1", rows stored with grade '-1' are also kept, since they
			// may not convert under to_number. The bound comes from gradeValue, so "09" is sent as
			// the number 9 and a non-numeric grade is sent as text.
			if (!gdFrom.equals("-1"))
				sql += " and styear=? and to_number(stgrade,'00') >= ?";
			else
				sql += " and styear=? and (to_number(stgrade,'00') >= ? or stgrade = '-1') ";
			// Parameters must be added in the same order as the '?' marks in the SQL: district,
			// then school twice unless the school is "700", then year, lower grade, upper grade if
			// present, and the two name bounds.
			params.addElement(year);
			params.addElement(gradeValue(gdFrom));
			if (!gdTo.equals("-1")) {
				sql += " and to_number(stgrade,'00') <= ? ";
				params.addElement(gradeValue(gdTo));
			}
			else
				sql += " and (to_number(stgrade,'00') <= 99 or stgrade = '-1') ";
			sql += " and stlname >=? and stlname <=? ";
			params.addElement(nmFrom);
			params.addElement(nmTo);
			if (!includeLeaveCodes)
				sql += " and (stlcode is null or stlcode = '') ";
			sql += " and ( stold <>'Y' or stold is null )";
			if (order.equalsIgnoreCase("by last name"))
				sql += "  order by stlname, stfname, stgrade";
			else
				sql += "  order by stgrade, stlname, stfname";

			try
			{
				dlink = new DataLink(PAMSFrame.getConnection());
			}
			catch (Exception insdl)
			{
				insdl.printStackTrace();
				System.out.println("exception insdl is:  " + insdl.toString());
			}

			try
			{
				PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql,
						ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				for (int p = 0; p < params.size(); p++)
					ps.setObject(p + 1, params.elementAt(p));
				ResultSet rs = ps.executeQuery();
				//populate specialt code info for student identified for use in transcript select window
		  		rs.beforeFirst();
		  		StringBuffer sidnoList = new StringBuffer();
		  		while (rs.next())
		  		{
					sidnoList.append((sidnoList.length() > 0? ",":"") + rs.getString("stsidno"));
		  		}
		  		Master master = trStateTranscript.this.master;
		  		SchoolCalendar cal = new SchoolCalendar(Master.getConnection(), district, school, year, gdTo);
		  		
		  		Date schoolStartDate = cal.getSchoolStartDate();
		  		Date schoolEndDate = cal.getSchoolEndDate();
	  			master = trStateTranscript.this.master;
	  			// Consent is looked up once for all listed students, using code 'CON' in the SPEC
	  			// store within this school year's start and end dates, instead of one query per
	  			// row.
	  			isInCodeStore inSpec = new isInCodeStore(schoolStartDate, schoolEndDate, Master.getConnection(), district, "SPEC", sidnoList.toString(), "'CON'");
		  		rs.beforeFirst();
				while (rs.next())
				{
					String midname = formatData(rs.getString("stmidname"), "");
					String sidno = formatData(rs.getString("stsidno"), "");
					String sasid = formatData(rs.getString("ststateid"), "");
					String lname = formatData(rs.getString("stlname"), "");
					String fname = formatData(rs.getString("stfname"), "");
					String grade = formatData(rs.getString("stgrade"), "");

					Vector row = new Vector();
					row.addElement(new Boolean(false));
					//does student have special code (consent - CON) in specialt?
					if (inSpec.isInCodeStore(sidno))
						row.addElement("Yes");
					else
						row.addElement("No");
					
					row.addElement(lname);
					row.addElement(fname);
					row.addElement(midname);
					
					row.addElement(grade);
					row.addElement(sidno);
					row.addElement(sasid);
					vec.addElement(row);
				}
				rs.close();
				ps.close();
			}
			catch (SQLException e)
			{
				JOptionPane.showMessageDialog(null, "getSelectionModel-"
						+ e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(e.toString());
			}
			TableModel model = new DefaultTableModel(vec, head);
			TableSorter sorter = new TableSorter(model);
			// Column 2 is last name, and it is also the column the search box matches against
			// after a reset.
			sorter.sortByColumn(2); // default sort on 3rd column visible on form
			sorter.setSortColNum(2);
			return sorter;
		}

		public final class CheckBoxRenderer extends JCheckBox implements
				TableCellRenderer {
			private Color selColor = null;
			private Color unSelColor = null;

			public CheckBoxRenderer(Color selColor) {
				super();
				setBackground(Color.white);
				this.selColor = selColor;

			}

			public CheckBoxRenderer() {

			}

			/**
			 * The background is also kept as the unselected color, so it can be restored after a
			 * row is no longer selected.
			 */
			@Override
			public void setBackground(Color c) {
				super.setBackground(c);
				unSelColor = c;
			}

			/**
			 * When the row is selected, the table's selection color is set through super so the
			 * stored unselected color is kept. Any value whose text is not "false" shows as
			 * checked.
			 */
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus, int row,
					int column) {
				setBorder(null);

				Color selColor = table.getSelectionBackground();

				if (isSelected) {
					super.setBackground(selColor);
				} else if (unSelColor != null) {
					this.setBackground(unSelColor);
				}
				setHorizontalAlignment(JLabel.CENTER);
				if (value != null && !value.toString().equalsIgnoreCase("false")) {
					this.setSelected(true);
				} else {
					this.setSelected(false);
				}
				return this;
			}
		}

	}

	/**
	 * A grade that parses is sent as a BigDecimal so it compares as a number in SQL. Any other
	 * grade is sent as text as it stands.
	 */
	private Object gradeValue(String grade) {
		try {
			return new BigDecimal(grade.trim());
		} catch (NumberFormatException e) {
			return grade;
		}
	}

	/**
	 * Null becomes the trimmed fallback text, or "" when that is null too. A non-null value is
	 * cast to String, so any other type throws ClassCastException.
	 */
	private String formatData(Object obj, String sub) {
		return obj != null ? StringUtil.scrub((String) obj) : sub != null ? sub
				.trim() : "";

	}

	public void checkTable()  {
		//check for a field in a table - if it doesn't exist add it
		Master master = this.master;
		 miscJPAMSUtils mju = new miscJPAMSUtils(Master.getConnection());
		 // Adds the vocational column to vocareeroption when it is not there already.
		 mju.checkElement("vocareeroption", "vocational", "varchar(3)");
	}
}

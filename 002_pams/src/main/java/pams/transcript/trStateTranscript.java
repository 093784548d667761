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

  public static final Color panelbg;
  public static final Color yellowColor;
  public static final Color brightpanelbg;
  public static final Color brightBlueColor;
  public static final Color lightpanelbg;
  public static final Color lightBlueColor;
  public static final Color finalColor;
  public static final Color purpleColor;
  public static final Color lightGreen;
  public static final Color lightGreen2;
  public static final Color ltBlue;
  public static final Color yellow;
  public static final Color ltGreen;
  public static final Color hiltBlue;
  public static final Color red;
  static Color defaultColor;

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
  static int cutOff;
  public static int MAX_ERROR_COUNT;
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

}

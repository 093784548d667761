package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadSchedprdRecord;
import PamsCoreLib.sched.scGetSchedulingYear;
import PamsCoreLib.sched.scParentRequestUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.sql.PreparedStatement;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Audit screen for request validity. It is a JFrame and also Runnable, so the same object can
 * serve as the body of a thread.
 */
public class scRequestAudit
extends JFrame
implements Runnable
{

static PamsData cpPD=null;

    JCheckBox checkStuBlockChangeTo=new JCheckBox();

    /**
     * Each count field starts as "0" so it shows a number before any audit has run.
     */
    JTextField ttlstusTF=new JTextField("0");
    JTextField stusschedTF=new JTextField("0");
    JTextField stusunschedTF=new JTextField("0");

    scParentRequestUtility sru=null;
    miscReadSchedprdRecord schedrec=null;

    miscPreferences mp=null;

    DataLink dlink=null;
    
    PreparedStatement schedPS=null;
    
    public boolean userselBool=false;
    public boolean showPReqExistsBool=true;
    public boolean inclopt3Bool=true;
    public boolean opt3onlyBool=false;
              
    JProgressBar pbar=null;
    javax.swing.JDialog processDialog=null;
    javax.swing.JPanel processPanel=null;
    javax.swing.JPanel processPanel2=null;
    JLabel processLabel=null;
    Color panelbg=new Color(102,153,153);
    Color greenColor=new Color(204, 255, 204);
    Color yellowColor=new Color(250, 251, 206);
    JDialog cancelMainPrtDialog = null; 
    
    /**
     * Starts at -1 so that no row index counts as already printed.
     */
    int lastRowPrintedI=-1;
    int PageCount=0;
    /**
     * Upper bound on rows per printed page, used together with lastRowPrintedI and PageCount.
     */
    int maxRowPrintI=48;
    static String[] names;
    static String[] gds;
    static String[] t1;
    static String[] t2;
    static String[] t3;
    static String[] t4;
    static String[] t5;
    static String[] t6;
    static String[] t7;
    static String[] t8;
    static String[] t9;
    static String[] tc;
    static String[] cr;
    static String[] el;
    static String[] ps;
    static String[] po;
    static String[] tp;
    static String[] ha;
    static String[] ob;
    static String[] du;
    static String[] un;
    static String[] tr;
    static String[] nc;
    static String[] ms;
    static String[] rt;
    static String[] gdl;
    
    public String Permit = "";

    public Container thisPane;
    JPanel mainPanelP = new JPanel(new BorderLayout());
    JPanel midPanel =new JPanel(new BorderLayout());
    JPanel tablePanel = new JPanel(new GridLayout(1, 1));
    JPanel stuCountPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

    TitledBorder titledBorder1;
    JScrollPane reqScrollPane= new JScrollPane();
    JTable reqTable= new JTable();
    requestAuditModel requestModel;
    Border border1;
    TableSorter myTableSort;
    showDialog myDialog;
    Vector reqTableHeadersV;

    int reqTableColModel_WIDTH=755;
    int reqTableColModel_HEIGHT=450;
    Vector blankTable = new Vector(1,1);
    UIButton setupB = new UIButton("Setup");
    UIButton printScrnB = new UIButton("Print");
    UIButton setrequestB = new UIButton("Convert Parent Requests");
    UIButton selallB = new UIButton("Select All");
    UIButton unselallB = new UIButton("Un-Select All");
    UIButton quitB = new UIButton("Quit");
    UIButton helpB=new UIButton("Help");
    UIButton termsB=new UIButton("Terms");
    UIButton noStuMastB=new UIButton("No Stu Mast");
    JPanel buttonPanel = new JPanel((new FlowLayout(FlowLayout.CENTER)));
    JPanel bottomPanel = new JPanel(new GridLayout(1, 1));
    static JFrame fm = null;
    Frame myFrame = null;
 
    Master myMaster = null;
    String myDistS = "", mySchoolS = "", myYearS = "", mySchoolNameS = "";
    JFrame thisFrame;
    String header = "";
    String origSchS="", origDistS="";
    
    Vector coreGroupsV = new Vector(1, 1);               // Storage for the number of cores for this student grade level
    String userYrS = "", userDistS = "", userSchoolS = "", userGdPdS = "", userNumPdS = "",
                           userSpedS = "", userFrGdS = "", userToGdS = "";
                           
    boolean okBool = false;

    boolean firstRecBool = true;              // Flag for the first student record

    boolean closeclickBool = false;           // False - close button not clicked
                                              // True - close button was clicked

    int stuRecCntI = 0, totalStuRecsI=0;      // The counter for total number of students in sreq
    
    int psI=0;                                // Counter Preparation Schedules
    int noHalfCrRequestsI=0;                  // Counter Requests without Half a Credit

    int obCntI=0;                             // Counter for out of build students
    int duCntI = 0;                           // Counter for duplicate Requests
    int singledupCntI=0;                      // Tracks an instance of only one (of two or more possible) duplicate request for a student
    int trCntI=0;                              // Counter for Not Requested Courses
    int unCntI = 0;                           // Counter for Unbuildable Courses
    int ncCntI = 0;                           // Counter for No Status Courses
    int msCntI = 0;                           // Counter for Missing Schedule Records
    int rtCntI = 0;                           // Counter for Request Errors
    int ttlSchedRecsI = 0;                    // Counter for ALL schedule records (good and BAD) for a student
    int gdlCntI=0;                            // Counter for Grade Level Limits


    /** Variables for storing the count of cores */
    float grp1cntF = 0;
    float grp2cntF = 0;
    float grp3cntF = 0;
    float grp4cntF = 0;
    float grp5cntF = 0;
    float grp6cntF = 0;
    float grp7cntF = 0;
    float grp8cntF = 0;
    float grp9cntF = 0;

    /**. All of the neccessary student elements */
    String stuSidnoS = "", stuYrS = "", stuDistS = "", stuSchS = "";
    String stuLnameS = "", stuFnameS = "", stuGradeS = "";

    String schedSidnoS = "", schedLnameS = "", schedFnameS = "";
    String schedYrS = "", schedDistS = "", schedSchS = "", manSchedS = "", schedCourseNameS = "", schedGdS = "";
    String schedGdPdS = "", schedClsPrdS = "";

    /**. More neccessary student elements */
    String lastFnameS = "", lastLnameS = "", lastCourseNameS = "";
    String lastStuGradeS = "", lastGradeS = "", lastSidnoS = "", lastRecnumS = "", lastYearS = "", lastDistS = "", lastSchS = "";

    /** More variables for storing the count of cores */
    String grp1S = "", grp2S = "", grp3S = "", grp4S = "", grp5S = "", grp6S = "", grp7S = "", grp8S = "", grp9S = "";

    /**. Counter Variables  */
    String psS="", poS="", noHalfS="", obS="", duS = "", trS = "", unS = "", ncS = "", msS = "", rtS = "", ttlCrCoreCoursesS = "",
           ttlCrAllCoursesS = "", ttlCrElecCoursesS = "", ttlCrTopsS = "", gdlS="";

    /** Variables to determine the total allowable credits */
    float ttlCrCoreCoursesF = 0, ttlCrAllCoursesF = 0, ttlCrElecCoursesF = 0, ttlCrTopsF = 0;

    /**. Vectors to hold courses which have their information changed. */
    Vector obsCoursesV = new Vector(1, 1);
    Vector invalidCoursesV = new Vector(1, 1);                          // For courses which are not valid for the student.
    Vector dupReqV = new Vector(1, 1);                                  // For duplicate requests
    Vector msCoursesV = new Vector(1, 1);                               // For missing schedules
    Vector rtCoursesV = new Vector(1, 1);                               // For reqsched invalid requests
    Vector gdlCoursesV=new Vector(1, 1);                               // Vector to hold course data for GDL history print file

    boolean calledCSC = false;
    /**
     * True means the setup screen is shown to the user.
     */
    boolean screenBool = true;            // Indicates whether the setup screen should be visible or not.
    setupDialog sd = null;               // The setup dialog
    /**
     * True for a run over one building, false for an "All" buildings run.
     */
    boolean distinctBool = true;          // Determines whether this is a distinct or "All" building run.
    boolean manSchedBool = false;             // Determines whether we are looking at L or C coded schedules only
                                          // or if manual schedule are in use should they (only) be used.
    boolean hasKP = false;                // True when the master's pk flag is set

    Thread myThread;
    progress pBar;
    scRequestNoStuMastAudit rnsma = null;
    int screenWidth, screenHeight;
    String schoolNumberS = "", schoolDistrictS = "";
    popUpDialog errDialog;

    boolean errorWasDeletedBool = false;                                    // False = error is still active
    public int newErrorValueI = 0;

    String optcodelistS = "";                                               // Handed in from setup screen
    String inS = "";                                                        // String to hold codes we are looking for
    isInCodeStore inSpec = null;                                            // Opt Code List
    isInCodeStore inSpecO = null;                                           // Opt Code List for Objectives

    /**
     * The no-argument form sets up nothing. It has no Master, no DataLink, no preferences, no
     * window listener and builds no screen.
     */
    public scRequestAudit()
    {
    }

    public scRequestAudit(Master m)
    {
        super();

        myMaster = m;
        dlink=new DataLink(myMaster);
        thisFrame = this;
        thisPane = this.getContentPane();
    
        // The four fields are read in order. If one call throws, the fields read before it keep
        // their values and the rest stay at their initial values. The trims below then normalise
        // whatever was set.
        try
        {
            myDistS = m.getDistrict();
            mySchoolS = m.getSchool();
            GetCurrYear gc = new GetCurrYear();
            myYearS = gc.getDate();
            mySchoolNameS = m.getSchoolName();
        }
        catch (Exception getSchInfoEx)
        {
            myDialog = new showDialog(getContentPane(), "Unable to extract your school's information\nfrom the system file, " +
            "these values\n will default to 'ALL;.", true);
        }

        if(myDistS == null) myDistS = "";
        myDistS = myDistS.trim();

        if(mySchoolS == null) mySchoolS = "";
        mySchoolS = mySchoolS.trim();

        if(myYearS == null) myYearS = "";
        myYearS = myYearS.trim();

        // The school name falls back to "UNKNOWN" rather than "", so a label always has text to
        // show.
        if(mySchoolNameS == null) mySchoolNameS = "UNKNOWN";
        mySchoolNameS = mySchoolNameS.trim();


        // Keep the year from GetCurrYear. If the scheduling-year lookup throws, the audit falls
        // back to the calendar-based year instead of losing it.
        String saveyrS=myYearS;
        try
        {
            scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection()); //throws Exception
            myYearS=sy.getSchoolYear();
            sy=null;
        }
        catch(Exception getyr)
        {
            myYearS=saveyrS;
            getyr.printStackTrace();
        }
        
        // The lookup can succeed and still return null. Normalise it here, because later code
        // relies on a non-null, trimmed year.
        if(myYearS == null)
        {    
            myYearS = "";
        }
            
        myYearS = myYearS.trim();


        String lognameS="";
        // With the pk flag set, the district and school chosen through secadd replace the ones
        // read from Master. They are trimmed again because secadd may hand back null or padded
        // values.
        if (m.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(m ,"Schedule", "Audit Requests Validity");
            Permit = thisAdd.passType;  //get the Permit type
            mySchoolS = thisAdd.schoolNumberS;   //get selected schoolid
            myDistS = thisAdd.schoolDistrictS;
            
            if(myDistS == null) myDistS = "";
            myDistS = myDistS.trim();

            if(mySchoolS == null) mySchoolS = "";
            mySchoolS = mySchoolS.trim();

            lognameS=thisAdd.login;

            // With a permit of "NA" the constructor stops here. Preferences, the original district
            // and school, the frame's own window listener and the screen are never set up. Only
            // the message window carries a listener, tied back to this frame.
            if (Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog() ;
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(Color.lightGray);

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If " +
                    "You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);

                messWindow.addWindowListener(new ScRequestAuditClosure(this));
                // The message window gets fixed bounds and no pack, so it is sized for one line of
                // text.
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }

        }    //end of if pk
        else // end of pk check
        {
            // Without the pk flag there is no permission lookup, and every user gets read/write
            // access.
            Permit = "RW";
        }
        
        if(lognameS == null)  lognameS = "";
        lognameS = lognameS.trim();
        // An empty login is replaced by a label that depends on the school. School "700" maps to
        // "CENTRAL OFFICE" and any other school to "LOCAL SCHOOL LOGIN". This covers both the
        // non-pk path, where lognameS is never assigned, and a pk login that came back blank.
        if(lognameS.equals(""))
        {
            if(mySchoolS.equals("700"))
            {
                lognameS="CENTRAL OFFICE";
            }
            else
            {
                lognameS="LOCAL SCHOOL LOGIN";
            }
        }

        try
        {
            // Cut the login to at most 25 characters before it is passed to miscPreferences. For
            // example, a 30-character login keeps its first 25. If the trim throws, the name goes
            // on at its full length.
            miscJPAMSUtils mutil=new miscJPAMSUtils(PAMSFrame.getConnection());
            lognameS=mutil.trimData(lognameS, 25);
        }
        catch(Exception trunclog)
        {
          //do nothing
        }
        
        // The preferences are built from the final district, school and login. On the pk path this
        // means the values selected through secadd. checkTable runs before the screen exists.
        mp=new miscPreferences(myDistS, mySchoolS, lognameS, Master.getConnection());
        mp.checkTable();
        
        // This repeats the earlier normalisation, so the values saved below are non-null and
        // trimmed on both the pk and non-pk paths.
        if(myDistS == null) myDistS = "";
        myDistS = myDistS.trim();

        if(mySchoolS == null) mySchoolS = "";
        mySchoolS = mySchoolS.trim();

        // Keep the district and school as they stood after the permission step. Later changes to
        // myDistS and mySchoolS can then be compared with, or reset to, these values.
        origDistS = myDistS;
        origSchS = mySchoolS;

        // The frame's closing behaviour is attached only after a permitted start. A denied start
        // never reaches this line.
        addWindowListener(new ScRequestAuditClosure2(this));

        try
        {
            // myFrame is assigned before createScreen runs. A failure while building the screen is
            // only printed, and the frame object still exists even if its screen is incomplete.
            myFrame = this;
            createScreen();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
  }

}

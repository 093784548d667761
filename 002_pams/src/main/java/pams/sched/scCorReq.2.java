package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scSchedprdRecordUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable
{
   private String VERSION = "v11.13.14.1 MLM";

          String commsmessageS = "";
   boolean printMessageBool = false;
   
   miscPreferences mp = null;

   
    private JTable reqCodeSelTable = new JTable();
    private Vector specialSelCodesV = new Vector(1,1);
    private Vector reqCodeSelTblHeadersV = new Vector(1,1);

   Vector mcoursesV = new Vector(1,1);

    private corReqSpecCodesTblModel reqCodeTblModel = null;
    private JPanel mschedCritTablePanel = new JPanel (new GridLayout(1,1));
    private JScrollPane mschedCritTableSP = new JScrollPane();

    private TableSorter reqCodeTblSorter = null;

    private JCheckBox stuAltSchedMschedCritTblCBox = new JCheckBox(); 

    private ButtonGroup codeBG = new ButtonGroup();

    private DataLink dlink;
    scUtility scu = null;
    
    Color ltBlueC = new Color(200,250,250);

    JRadioButton coursebyschRB = new JRadioButton("Use Course School No.",false);

    private ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	PAMSComboBox stugdFromC = new PAMSComboBox();
	PAMSComboBox stugdToC = new PAMSComboBox();

    private JCheckBox checkSelReqTblChangeTo = new JCheckBox();

    private Vector requestedteasV = new Vector(1,1);

    private JFrame teasellistF = new JFrame();

    JRadioButton hroomRB = new JRadioButton("HRoom Order",false);
    JRadioButton incAltCrRB = new JRadioButton("Add Alternates To Credits",true);
    JRadioButton yr1RB = new JRadioButton();
    JRadioButton yr2RB = new JRadioButton();
    JRadioButton yr3RB = new JRadioButton();
    JRadioButton yr4RB = new JRadioButton();

    JComboBox hroomBox = new JComboBox();

    int selrowI = 0;

    private String prtstunameS = "";
    private String prtsidnoS = "";
    private String prthteanameS = "";

   private PrintingThreadOne printThread1 = new PrintingThreadOne();

    private Vector selcoursesV = new Vector(1,1);
    private int callcntI = 0;

    final JRadioButton selloadCB = new JRadioButton("Select Courses",false);
	private JPanel selcourseTablePanel = new JPanel (new GridLayout(1,1));
    private String coursealtS = "";
    String myRptSchoolNameS = "";


    Vector mystusV = new Vector(1,1);

   
    Color panelbg = new Color(102,153,153);
    Color yellowColor = new Color(250,251,206);
    private Color ltGreen = new Color(204,255,204);
    private String yr1S = "";
    private String yr2S = "";
    PAMSComboBox yrC = null;
    PAMSComboBox distC = null;
    PAMSComboBox schoolC = null;
    private String getYrsS = "";
   


    String spedstusSidnos = "";

    private Color brightBlueColor = new Color(104,255,255);


   private Color lightpanelbg = new Color (204,255,204);

    private Vector courseBlankTable = new Vector(1,1);
    Vector courseTableHeadersV = new Vector(1,1);

    private Vector selcourseTableHeadersV = new Vector(1,1);

    private Vector reqBlankTable = new Vector(1,1);
    private Vector reqTableHeadersV = new Vector(1,1);

    Master master = null;

    private String schoolYear = "";
    private String districtS = "";
    String origSchoolS = "";
    private String origDistrictS = "";

    private JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private JLabel titleLabel = new JLabel("Load Student Requests");
    private JLabel dateLabel = new JLabel();
    private JLabel timeLabel = new JLabel();

    private JPanel mainPanel = new JPanel(new BorderLayout());
    private JPanel demoPanel = new JPanel();
    private JPanel tablePanel = new JPanel(new BorderLayout());
    private JPanel courseTgroupPanel = new JPanel(new GridLayout(1,1));
    private JPanel courseScrollPanel =  new JPanel(new GridLayout(1,1));
    private JPanel courseTablePanel = new JPanel(new BorderLayout());

    private JPanel contcontrolPanel = new JPanel(new BorderLayout());
    private JPanel topPanel = new JPanel(new GridLayout(1,1));

    private JPanel reqTablePanel = new JPanel(new GridLayout(1,1));
    private JScrollPane reqScrollPane = new JScrollPane();
    private JScrollPane courseScrollPane =  new JScrollPane();

    JTable reqTable = new JTable();
    JTable courseTable = new JTable();
    private JTable selCourseTable =  new JTable();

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
    private JLabel teamL =  new JLabel();
    private JTextField teamT = new JTextField();
    private JPanel reqControlPanel =  new JPanel();

    private JPanel reqCP1Panel =  new JPanel();

    private JPanel courseControlPanel =  new JPanel(new GridLayout(2,1));


    showDialog myDialog;



private PAMSKeyButton batchldButton = null;
private PAMSKeyButton tscriptb = new PAMSKeyButton("T Script","Click to show this students transcript");

private PAMSKeyButton mastSchedb = new PAMSKeyButton("Mast Sch","Click to run the master schedule maintenance program");
private PAMSKeyButton coursesb = new PAMSKeyButton("Course Cat","Click to run the course catalog program");
private PAMSKeyButton studentb = new PAMSKeyButton("Student","Click to run the student master program");

private PAMSKeyButton QUITb = new PAMSKeyButton("QUIT","Click to exit the Request Loading program");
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

private JPanel bottAlpha = new JPanel(new GridLayout(1,2));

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
        addWindowListener(new ScCorReqClosure(this));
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
                // frame is never made visible. Closing the dialog is handled by ScCorReqClosure2.
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                        "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new ScCorReqClosure2(this));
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
            addWindowListener(new ScCorReqClosure3(this));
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

}

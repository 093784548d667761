package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Frame for posting vision and hearing screening results. The constructor does all setup:
 * permission check, preferences, current year, then the table and setup dialog.
 */
public class hePostVisionScreening extends JFrame {
    private String VERSION = "03.20.13";
    private String SOURCE = "hePostVisionScreening";
    private GetDefaultsPanel gdp;
    private String TEACH = "";
    private String SEMESTER = "";
    private String GRADE = "01";
    private Color panelbg = new Color(102, 153, 153);
    private Color butter = new Color(250, 251, 206);
    private Color white = new Color(255, 255, 255);
    private Color lgtyellow = new Color(250, 251, 206);
    private Color aqua = new Color(204, 255, 255);
    private Color peach = new Color(255, 204, 153);
    private Color lgtgreen = new Color(204, 255, 204);
    private Color lgtpink = new Color(255, 204, 204);
    private Color GoldYellow = new Color(255, 255, 0);
    private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private Color[] COLORS;
    private Vector printVector;
    private ResourceManager rm = new ResourceManager();

    private JDialog SETUPBOX;
    private JDialog INFOBOX;
    private JDialog USERDIALOG;
    private JDialog popupDialog;

    private miscTableHide thisModel;
    private boolean columnsVisible[];

    private String YEAR;
    private String SCHOOL;
    private String DISTRICT;
    private String ORDERBY;
    private String SCHOOLNAME;
    private String SELECT;
    private String NURSE;
    private String TYPEORDER;
    private String UPDATE;
    private String TITLE = "UPDATE VISION/HEARING SCREENINGS";
    private String NURSES;
    private String SELECTstu;
    private String SELECTvis;
    private String SELECThea;
    private String SELECTsched;
    private String sGradeF;
    private String sGradeT;
    private String sType;
    private String sPeriod;
    private String sSchool;
    private String sDate;
    private String sHDate;
    private String PostDate;
    private String PostHearingDate;
    private int whereX;
    private int whereY;
    private String ACR = "";
    private String ACL = "";
    private String MF = "";
    private String MB = "";
    private String CV = "";
    private String PN = "";
    private String GL = "";
    private String TOOL = "";
    private String HR1 = "";
    private String HL1 = "";
    private String HR2 = "";
    private String HL2 = "";
    private String HR4 = "";
    private String HL4 = "";
    private String PL = "";
    private String VNR = "";
    private String VNL = "";
    private String HR500 = "";
    private String HL500 = "";

    private JScrollPane tableScroll;

    private int CURRENTROW = 0;
    private int CURRENTCOLUMN = 0;
    private int nQType = 0;
    private int nSize = 0;
    private int[] nSortType;

    private Connection mycoconn = null;

    private Date SCREENINGDATE = new Date();
    private Date HEARINGSCREENINGDATE = new Date();

    private SimpleDateFormat displayDate = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd");

    private String globalAppointmentDate = "";
    private String globalAppointmentDateHearing = "";

    private Vector GRADEVECTOR;
    private Vector HEADERVECTOR = new Vector();

    private Vector WIDTHS = new Vector();
    private Vector TIPS = new Vector();
    private Vector vColor = new Vector();
    private Vector vTypes = new Vector(1, 1);

    private Vector vSIDNO = new Vector(1, 1);
    private Vector vSTU = new Vector(1, 1);
    private Vector vVIS = new Vector(1, 1);
    private Vector vHEA = new Vector(1, 1);
    private Vector vSCHED = new Vector(1, 1);
    private String[] sSIDNO;
    private String[][] sStuData;
    private Object[][] oData;
    private Vector vecData;

    private boolean letters = false;
    private boolean email = false;
    private boolean telephone = false;
    private boolean POSTED = false;

    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

    private JTable masterTable;
    private TableSorter listSorter;
    private Toolkit tk = Toolkit.getDefaultToolkit();

    private JTextField setupDateJTF;
    private JTextField userJTF;
    private JTextField setupHearingDateJTF;

    private PAMSComboBox HomeRoomOrPeriodPCB;
    private PAMSComboBox yearPCB;
    private PAMSComboBox districtPCB;
    private PAMSComboBox schoolPCB;
    private PAMSComboBox TeachersOrCoursesPCB;
    private PAMSComboBox pcbNurses;
    private PAMSComboBox pcbGradeFrom;
    private PAMSComboBox pcbGradeTo;

    private JLabel HomeroomOrPeriodLabel;
    private JLabel processLabel;
    private JRadioButton PostBoth;
    private JRadioButton PostVision;
    private JRadioButton PostHearing;
    private JCheckBox lettersJCB;
    private JCheckBox telephoneJCB;
    private JCheckBox blankJCB;
    private JCheckBox finanJCB;
    private UIButton cancelButton;
    private UIButton okayButton;
    private UIButton printButton;
    private UIButton setupButton;
    private UIButton quitButton;
    private UIButton postButton;
    private UIButton helpButton;
    private UIButton termsButton;
    private UIButton userCancelButton;
    private UIButton userOkayButton;
    private UIButton defaultButton;
    private UIButton deleteButton;
    private UIButton selectB;

    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit = "";
    private String userLogin = "NOLOGIN";
    private String SELECTEDGRADES = "";
    private String valueString = "";

    private miscPreferences Preference;
    private miscPreferences Defaults;

    private Master master;
    private Master MASTER;
    private PCLDataLink dLink = null;
    private Statement stmt;
    private ResultSet rs;
    private Container tempCon;
    private String NurseName = "";

    private JDialog processDialog = null;
    private JPanel processPanel;
    private JPanel processPanel2;
    private JProgressBar pbar;

    private KeyWatcher kw = new KeyWatcher();

    private Font FONT10 = new Font("Times", Font.BOLD, 10);
    private Font FONT9 = new Font("Times", Font.BOLD, 9);
    private manualReader mr = new manualReader();

    /**
     * These pick-list dialogs are non-modal and owned by this frame, so disposing the frame
     * disposes them too.
     */
    private JDialog jdPF = new JDialog(this, "Pass - Fail", false);
    private JList jlPF;
    private JPanel jpPF = new JPanel();
    private final Vector vPF = new Vector(1, 1);

    private JDialog jdYesNo = new JDialog(this, "Yes - No", false);
    private JList jlYesNo;
    private JPanel jpYesNo = new JPanel();
    private final Vector vYesNo = new Vector(1, 1);

    private JDialog jdScreen = new JDialog(this, "Yes - No", false);
    private JList jlScreen;
    private JPanel jpScreen = new JPanel();
    private final Vector vScreen = new Vector(1, 1);

    private JDialog jdAcu = new JDialog(this, "Vision Acuity", false);
    private JList jlAcu;
    private JPanel jpAcu = new JPanel();
    private final Vector vAcu = new Vector(1, 1);

    private JDialog jdMus = new JDialog(this, "Muscle Balance", false);
    private JList jlMus;
    private JPanel jpMus = new JPanel();
    private final Vector vMus = new Vector(1, 1);

    private JDialog jdScr = new JDialog(this, "Screening Tools", false);
    private JList jlScr;
    private JPanel jpScr = new JPanel();
    private final Vector vScr = new Vector(1, 1);

    private JDialog jdHear = new JDialog(this, "Hearing Results", false);
    private JList jlHear;
    private JPanel jpHear = new JPanel();
    private final Vector vHear = new Vector(1, 1);

    /**
     * This dialog's title matches the hearing results dialog, so the two can only be told apart by
     * their list contents.
     */
    private JDialog jdNurse = new JDialog(this, "Hearing Results", false);
    private JList jlNurse;
    private JPanel jpNurse = new JPanel();
    private final Vector vNurse = new Vector(1, 1);

    public discUtil du;

    private boolean LETTERS = false;
    private boolean TELEPHONE = false;
    private boolean FINANCE = false;
    private boolean ToolTest = false;
    private boolean DefaultTest = true;
    private boolean AbsentTest = true;

    /**
     * Column positions of each screening field in the table model. Vision fields take columns 6 to
     * 18 and hearing fields 19 to 26; if the table columns are reordered, every index here must
     * change with them.
     */
    int ACRIndex = 7;
    int ACLIndex = 8;
    int MFIndex = 9;
    int MBIndex = 10;
    int CVIndex = 11;
    int NRIndex = 12;
    int NLIndex = 13;
    int PNIndex = 14;
    int GLIndex = 15;
    int ToolIndex = 16;
    int PLIndex = 17;
    int VSuspCondIndex = 6;
    int VPostDateIndex = 18;
    /**
     * The 500 Hz hearing indexes are 0, the same as the first column, so any code writing through
     * them lands in column 0.
     */
    int HR500Index = 0;
    int HL500Index = 0;
    int HR1Index = 20;
    int HL1Index = 21;
    int HR2Index = 22;
    int HL2Index = 23;
    int HR4Index = 24;
    int HL4Index = 25;
    int HSuspCondIndex = 19;
    int HPostDateIndex = 26;

    public hePostVisionScreening(String year, String district, String school,
            String schoolName, Master m) {
        System.out.println(SOURCE + "begins");
        this.master = m;
        du = new discUtil(m);

        // Only when the "pk" flag is "Y" does the security lookup set the permission, login,
        // school and nurse name fields. Otherwise permission defaults to read-write and userLogin
        // stays "NOLOGIN".
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(master, "Health", TITLE);
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            userLogin = thisAdd.login;
            NurseName = thisAdd.useName;
            // The logged-in name can come back null, so it is normalised to a trimmed, non-null
            // string before later use.
            if (NurseName == null) {
                NurseName = "";
            }
            NurseName = NurseName.trim();
            System.out.println(" name of the person logged in: " + NurseName);
            // A permission of "NA" shows a small empty message window and returns early. The frame
            // is then left without preferences, defaults, table or setup dialog, so nothing after
            // this point may assume they exist.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(Color.lightGray);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        } else {
            Permit = "RW";
        }

        // A second security lookup runs on every path, including when "pk" is not "Y". Its login,
        // district and school key the preference rows, separately from the fields filled above.
        secadd thisAdd = new secadd(master, "Health", TITLE);
        String login = thisAdd.login;
        String schoolDistrict = thisAdd.schoolDistrictS;
        String schoolNumber = thisAdd.schoolNumberS;
        // An empty login is mapped to "NOLOGIN" so preferences are always stored under a non-empty
        // key.
        if (login.equals("")) {
            login = "NOLOGIN";
        }
        dLink = new PCLDataLink(Master.getConnection());
        // Two preference sets share the same district, school and login. One is keyed by this
        // class name and holds window state; the other is keyed "VisionHearingDefaults" and holds
        // screening defaults.
        Preference = new miscPreferences(schoolDistrict, schoolNumber, login,
                SOURCE, Master.getConnection());
        Defaults = new miscPreferences(schoolDistrict, schoolNumber, login,
                "VisionHearingDefaults", Master.getConnection());
        // YEAR comes from the database's current year, not the year argument, so the year passed
        // to the constructor is never stored.
        getCurrYear CurYear = new getCurrYear(Master.getConnection());
        YEAR = CurYear.getDate();
        DISTRICT = district;
        SCHOOL = school;
        SCHOOLNAME = schoolName;
        setTitle(TITLE + "    " + SOURCE + " " + VERSION);
        
        // The Medicaid and vision/hearing tests run before readDefaults and buildThis, so any
        // flags they set are already in place when the defaults and the table are built.
        execMedicaidTest();

        execVisionHearingTest();

        addWindowListener();

        // Defaults must be read before buildThis builds the table and buildSetup fills the setup
        // dialog from them.
        readDefaults();

        buildThis(true);

        buildSetup();
    }// end of constructor

    /**
     * Disposes the open dialogs, then this frame, then closes the last result set. Each dialog is
     * null-checked because it may never have been created.
     */
    private void closeAll() {
        System.out.println(SOURCE + ".closeAll");
        if (SETUPBOX != null) {
            SETUPBOX.dispose();
        }
        if (INFOBOX != null) {
            INFOBOX.dispose();
        }
        if (USERDIALOG != null) {
            USERDIALOG.dispose();
        }
        // "this" is never null here, so the frame is always disposed.
        if (this != null) {
            this.dispose();
        }
        // Only the result set is closed here; the statement and connection fields are left as they
        // are. A close failure is logged and does not stop shutdown.
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException sqle) {
                System.out.println(
                        "In closeAll() of hePostVisionScreening: " + sqle);
            }
        }
    }
} // end of public class hePostVisionScreening

package pams.health;

import PamsCoreLib.health.heStudent;
import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.is504;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.disc.discUtil;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.PictureTest;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.seFrameLoader;
import pams.ui.UIButton;

import resource.ResourceManager;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

    public String progN = "heHealthSystem";
    public String verN = "07.31.2014 BES";
    public String defaultDXCode = "99999";
    public String defaultDXReason = "No Code (Consultation that has no diagnosis).";
    private String NURSE = "";    
    
    private boolean useNewSaveAllMethod = true;
    
    //DEBUG
    public boolean USEDHHFILE = true;
    public boolean DEBUG20071231 = false;
    public boolean DEBUG20080104 = false;
    
    //IMMUNIZATION DATE STRING FOR LOCATOR METHOD
    private String GLOBALIMMUNIZATIONDATE = "";
    private String GLOBALUTDIMMREASON = "";
    private Vector GLOBALLOCATORIMMUNIZATION = new Vector();    
    
    private AtPopupGrayBox apgb;
    
    private int tableClick = 0;

    private Vector EVECTOR;
    private JDialog EDIALOG;
    private JDialog popupDialog;
    private JDialog USERDIALOG;
    private JDialog IMMDIALOG;
    private JDialog ConsultPopDialog;

    private JDialog linksSetupDialog;
    private UIButton cancelLinksSetup;
    private UIButton okayLinksSetup = new UIButton();
    private JTextField linksUserJTF = new JTextField();
    private JPasswordField linksPWJTF = new JPasswordField();
    private String LINKSUSER = "";
    private String LINKSPW = "";
    private TableSorter sorter1;

    private Toolkit tk = Toolkit.getDefaultToolkit();
    private int screenHeight = (int) tk.getScreenSize().getHeight();
    private int screenWidth = (int) tk.getScreenSize().getWidth();

    private Vector EMERGENCYPLANTYPES;
    private ResourceManager rm;
    private JTable eTable;
    private healthTableModel medModel;
    private miscTable2 medTable;
    
    //LOGIN
    private String PASS = "";
    private String STAFFID = "";

    private JList diagnosisList = new JList();
    private seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
    private Vector diagnosisVector = new Vector();
    private String[] selections;
    
    //DISC LINK METHOD
    public discUtil du;
    private DataLink dLink = null;

    private int whereX;
    private int whereY;
    private String GLOBALMEDNUM;
    private String guardlnameS = "",
            guardfnameS = "",
            guardmidnameS = "";
    private String addy2 = "";
    private String motherMaiden = "";
    
    private String linksMother = "";
    private String linksFather = "";
    private String linksGuardian = "";
    private String linksGuardianSocial = "";
    private String linksFatherSocial = "";
    private String linksMotherSocial = "";
    private String linksMRNumber = "";
    private String linksCity = "";
    private String linksState = "";
    private String linksZip = "";
    private String linksAC= "";
    private String linksPhone = "";
    private String linksAddy= "";
    private String linksDOB= "";
    private String linksPatientFirst= "";
    private String linksPatientLast= "";
    private String linksPatientMiddle= "";
    private String linksPatientSuffix= "";
    private String linksPatientSSN= "";
    
    private String linksFFName= "";
    private String linksFMidName= "";
    private String linksFLName= "";
    private String linksFSuffix= "";
    private String linksFSSN= "";
    
    private String linksMFName= "";
    private String linksMMidName= "";
    private String linksMLName= "";
    private String linksMSuffix= "";
    private String linksMSSN= "";
    
    private String linksBirthState= "";
    
    
    private String PFNAME = "";
    private String PLNAME = "";
    private String PMIDNAME = "";
    private String PSUFFIX = "";
    private String PSSN = "";

    //PRINTING VECTORS
    private Vector PRINTVECTORVISION, PRINTHEADERVISION;
    private Vector PRINTVECTORHEARING, PRINTHEADERHEARING;
    
    //TEXT JCOMPONENTS 1
    private JLabel defaultLabel = new JLabel("");
    private JCheckBox immUTDjcb = new JCheckBox("Are immunizations up to date?");
    private JTextField immUTDReasonjtf = new JTextField();
    
    private JTextField CalDate1 = new JTextField();
    private JTextField CalDate2 = new JTextField();
    private JTextField CalDate3 = new JTextField();
    private JTextField CalDate4 = new JTextField();
    private JTextField CalDate5 = new JTextField();
    private JTextField CalDate6 = new JTextField();
    private JTextField CalDate7 = new JTextField();
    private JTextField CalDate8 = new JTextField();
    private JTextField CalDate9 = new JTextField();
    private JTextField CalDate10 = new JTextField();
    private JTextField CalDate11 = new JTextField();
    private JTextField CalDate12 = new JTextField();
    private JTextField CalDate13 = new JTextField();
    private JTextField CalDate14 = new JTextField();
    private JTextField CalDate15 = new JTextField();
    private JTextField CalDate16 = new JTextField();
    private JTextField CalDate17 = new JTextField();
    private JTextField CalDate18 = new JTextField();
    private JTextField CalDate19 = new JTextField();
    private JTextField CalDate20 = new JTextField();
    private JTextField CalDate21 = new JTextField();
    private JTextField CalDate22 = new JTextField();
    private JTextField CalDate23 = new JTextField();
    

    //MAIN STUDENT IMAGE
    private  PictureTest pc;
    private boolean picLocal = true;
    private boolean hasKP = false;
    private String schoolNumberS = "";
    //GENERAL STUDENT DATA
    private String Permit = "",
            LAST = "",
            FIRST = "",
            MIDDLE = "",
            SUFFIX = "",
            SSN = "",
            SCHOOL = "",
            LUNCH = "";

 
    private DavTimer davTimer;
    
     private Icon pic = null;

    private Image picture;

    //COLORS
    private Color white = new Color(255, 255, 255);
       private Color lgtyellow = new Color(250, 251, 206);
       private Color lgtgreen = new Color(204, 255, 204);
    private Color black = Color.black;

    //DATABASE VARIABLES

    private ResultSet rs, medRs;   //RESULT SETS
    private PreparedStatement updateEmgPS,  insertEmgPS, emergencyEmgPS;
    private PreparedStatement emergencyMasterPS, clearEmergencyMasterPS;
    private Statement stmt;
    private Connection con, mycoconn = null;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    
    
    
    private Master master;
    
    private String setupYear = "";
    private String setupSchoolNum = "";
    private String setupSchoolName = "";
    private String setupDistrict = "";
    private String setupGradeF = "";
    private String setupGradeT = "";
    
    private boolean alphaFind = false;
    private boolean normalFind = true;
    private int currec = 0; //curent record pointer
    
    

    private heStudent CurrentStudent;
    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat linksDate = new SimpleDateFormat("yyyyMMdd");
    
    private ResultSet stuRs = null, recnumRs = null;
    private Statement stustmt = null;
    private ResultSet attendRS = null;

    private boolean change = true;
    private JOptionPane opt = null;
    private JDialog msg = null;
    private Color panelbg = PamsColor.MAIN_PANEL2;
    private Color Titlebg = new Color(102, 153, 153);
    private Color butter = new Color(250, 251, 206);
    private Color SelectionColor = Color.red;
    private Color green = new Color(139, 229, 184);
    //CURRENT STUDENT FACTS
    private String MorningBus = "";
    private String EveningBus = "";
    private boolean HIDESSN = false;
    
    //EMERGENCY ADDY STRINGS
    private String emerHome = "", emerCell = "",emerAdd1 = "",emerAdd2 = "",emerCSZ = "";
    
    
    //table sizing variables

    private int alterI = 0;

    private int colu2I = 5;

    private int alterV = 0;

    private int colu2V = 5;

    private int alterH = 0;

    private int colu2H = 5;

    private int alterS = 0;

    private int colu2S = 5;

    private int alterW = 0;

    private int colu2W = 5;

    private int alterM = 0;

    private int colu2M = 5;
    
    private int tempM = 0;
    private int tempcolM = 5;

    private int alterFS = 0;

    private int colu2FS = 5;

    private int alterC = 0;

    private int colu2C = 5;

    private boolean ALLOW_COLUMN_SELECTION = true;

    private boolean ALLOW_ROW_SELECTION = true;
    private JTable tTableI = null;
    private JTable tTableV = null;
    private JTable tTableH = null;
    private JTable tTableC = null;
    private JTable tTableD = null;
    private JTable tTableS = null;
    private JTable tTableW = null;
    private JTable tTableFS = null;
    private JTable tTableM = null;
    private JTable logTable = null;
    
    //EPLAN
    private String EPLANCOMBOSELECTION = "";
    private String EPLANPLAN = "";
    private Color red = Color.red;
    private Color brightgreen = Color.green;
    private JComboBox jcmbbxEmergencyPlan = new JComboBox();
    private String emergencyPlanSetOn = "";
    
    private boolean justSaved = false;
    
    private String beforeRec = "";
    private HashMap ttext = new HashMap();
    private HashMap ttextarea = new HashMap();
    private HashMap tboxes = new HashMap();
    private HashMap tckboxes = new HashMap();
    private HashMap tradio = new HashMap();
    

    //ACCESS CONTROL
    private boolean logLogin = false;
    private Passport passport = null;
    
    //SPED
    boolean isSPED = false;
    private UIButton spedB = new UIButton("Sped");
    
    //504
    private HashMap is504 = new HashMap();
    private UIButton st504B = new UIButton("504");
    private is504 Check504 = null;
    
    private UIButton Setup = new UIButton();
    private UIButton Last = new UIButton();
    private UIButton Clear = new UIButton();
    private UIButton First = new UIButton();
    private UIButton Find2 = new UIButton();
    private UIButton Find1 = new UIButton();
    private UIButton Prev = new UIButton();
    private UIButton Help = new UIButton();
    private UIButton Next = new UIButton();
    private UIButton Delete = new UIButton("Delete", UIButton.DELETE_TYPE);
    private UIButton Save = new UIButton("Save", UIButton.SAVE_TYPE);
    private UIButton Letters = new UIButton();
    private UIButton Refresh = new UIButton();
        
    
    
    //LOG VARIABLES
    private JPopupMenu popupLog = null;
    private JPopupMenu popupImm = null;
    
    private JMenuItem addLog = null;
    private JMenuItem editLog = null;
    private JMenuItem closeLog = null;
    
    //USER INFORMATION
    private String userLogin = "NOLOGIN";
    private String userIP = "";
    
    // VISUAL COMPONNETS
    private JTabbedPane jTabbedPane1 = new JTabbedPane(SwingConstants.BOTTOM, 1);
    private JTabbedPane HistoryTabPane = new JTabbedPane(SwingConstants.TOP, 1);
    private JTabbedPane IHPTabPane = new JTabbedPane(SwingConstants.TOP, 1);
    private JPanel HealthPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private JPanel bottomPanel = new JPanel();
    private JPanel buttonTopPanel = new JPanel();
    private JPanel buttonLowPanel = new JPanel();
    private JPanel Hearing = new JPanel();
    private JPanel Consultation = new JPanel();
    private JPanel Addresses = new JPanel();
    private JPanel Weight = new JPanel();
    private JPanel Vision = new JPanel();
    private JPanel Scoliosis = new JPanel();
    private JPanel DentalPanel = new JPanel();
    private JPanel centerPanel = new JPanel();
    private JPanel Demographic = new JPanel();
    private JPanel AsthmaTab = new JPanel();
    private heAsthmaTab AsthmaClass = null;
    private heIHPTab IHPClass = null;
    private heHomeMedTab HomeMedClass = null;
    private JPanel HealthHistory = new JPanel();
    private JPanel Immunization = new JPanel();
    private JPanel SpaceHead = new JPanel();
    private JPanel headerPanel = new JPanel();
    private JPanel headerTextPanel = new JPanel();
    private JPanel StudentAdd = new JPanel();
    private JPanel PhysicalAdd = new JPanel();
    private JPanel EmergencyAdd = new JPanel();
    private JPanel MotherAdd = new JPanel();
    private JPanel FatherAdd = new JPanel();
    private JPanel GuardianAdd = new JPanel();
    private JPanel Immune1Panel = new JPanel();
    private JPanel Immune2Panel = new JPanel();
    private JPanel Immune3Panel = new JPanel();
    private JPanel Immune4Panel = new JPanel();
    private JPanel Vision2Panel = new JPanel();
    private JPanel Vision3Panel = new JPanel();
    private JPanel Hearing2Panel = new JPanel();
    private JPanel Hearing3Panel = new JPanel();
    private JPanel Consultation2Panel = new JPanel();
    
    private JPanel Scoliosis2Panel = new JPanel();
    private JPanel Scoliosis3Panel = new JPanel();
    private JPanel ScoliosisSpace = new JPanel();
    
    private JPanel Dental2Panel = new JPanel();
    private JPanel Dental3Panel = new JPanel();
    private JPanel Weight2Panel = new JPanel();
    private JPanel Weight3Panel = new JPanel();
    private JPanel History2Panel = new JPanel();
    private JPanel historyPanel3 = new JPanel();
    private JPanel historyHolderPanel = new JPanel();
    private JPanel History1 = new JPanel();
    private JPanel History2 = new JPanel();
    private JPanel HistoryBPanel = new JPanel();
    private JPanel FamilyHistoryPanel = new JPanel();
    private JPanel FamilyPanel1 = new JPanel();
    private JPanel FamilyPanel2 = new JPanel();
    private JPanel FamilyPanel3 = new JPanel();
    private JPanel FamilyPanel3Right = new JPanel();
    private JPanel FamilyPanel3Left = new JPanel();
    private JPanel PediatricPanel = new JPanel();
    private JPanel PediatricPanel1 = new JPanel();
    private JPanel PediatricPanel2 = new JPanel();
    private JPanel Log = new JPanel();
    private JPanel Emergency = new JPanel();
    private JPanel Medication2Panel = new JPanel();
    private JPanel Medication3Panel = new JPanel();
    private JPanel MedicationPanel = new JPanel();
    private JPanel Medication1Panel = new JPanel();
    private JPanel Allergies1Panel = new JPanel();
    private JPanel AllergiesPanel = new JPanel();
    private JPanel Allergies2Panel = new JPanel();
    private JPanel Diet2Panel = new JPanel();
    private JPanel Diet1Panel = new JPanel();
    private JPanel DietPanel = new JPanel();
    private JPanel History2OtherPanel = new JPanel();
    private JPanel History2CheckPanel = new JPanel();
    private JPanel OfficeVisit = new JPanel();
    private JPanel LocationPanel = new JPanel();
    private JPanel Office1PanelB = new JPanel();
    private JPanel Office1PanelA = new JPanel();
    private JPanel ReferralPanel = new JPanel();
    private JPanel Office1PanelBLeft = new JPanel();
    private JPanel ExaminerPanel = new JPanel();
    private JPanel Office1PanelBRight = new JPanel();
    private JPanel Office1Panel = new JPanel();
    private JPanel Office2Panel = new JPanel();
    private JPanel column1Panel = new JPanel();
    private JPanel column1PanelA = new JPanel();
    private JPanel column2Panel = new JPanel();
    private JPanel PhotoPanel = new JPanel();
    private JPanel column3APanel = new JPanel();
    private JPanel column3Panel = new JPanel();
    private JPanel column3BPanel = new JPanel();
    private JPanel column1PanelB = new JPanel();
    private JPanel column2PanelA = new JPanel();
    private JPanel column2PanelB = new JPanel();
    private JPanel BehaviorHistoryPanel = new JPanel();
    private JPanel BehaviorPanel1 = new JPanel();
    private JPanel BehaviorPanel2 = new JPanel();
    private JPanel BehaviorPanel3 = new JPanel();
    private JLabel Name = new JLabel();
    private JLabel BirthDayHeader = new JLabel();
    private JLabel ImmuneHistory = new JLabel();
    private JLabel ImmuneDue = new JLabel();
    private JLabel jLabel1 = new JLabel();
    private JLabel AllergiesDesc = new JLabel();
    private JLabel DietDesc = new JLabel();
    private JLabel OtherHealthProblems = new JLabel();
    private JLabel ReferralNumber = new JLabel();
    private JLabel Location = new JLabel();
    private JLabel OfficeTreatment = new JLabel();
    private JLabel Examiner = new JLabel();
    private JLabel OfficeExamination = new JLabel();
    private JLabel Referral = new JLabel();
    private JLabel Father = new JLabel();
    private JLabel Mother = new JLabel();
    private JLabel Clubs = new JLabel();
    private JLabel Emerg = new JLabel();
    private JLabel StudentName = new JLabel();
    private JLabel Resides = new JLabel();
    private JLabel Counselor = new JLabel();
    private JLabel Guardian = new JLabel();
    private JLabel Alarm = new JLabel();
    private JLabel SpecCodes = new JLabel();
    private JLabel Homeroom = new JLabel();
    private JLabel SBLC = new JLabel();
    private JLabel USEntry = new JLabel();
    private JLabel EntryDate = new JLabel();
    private JLabel LeaveDate = new JLabel();
    private JLabel SchoolID = new JLabel();
    private JLabel Year = new JLabel();
    private JLabel DistrictID = new JLabel();
    private JLabel Comments = new JLabel();
    private JLabel Sidno = new JLabel();
    
    private JLabel Transportation = new JLabel();
    
    private JLabel Physician = new JLabel();
    private JLabel Dentist = new JLabel();
    private JLabel MedicalCard = new JLabel();
    private JLabel IHPDate = new JLabel();
    private JLabel BseTse = new JLabel();

    private JLabel Gender = new JLabel();
    private JLabel PhysicianPhone = new JLabel();
    private JLabel DentistPhone = new JLabel();
    private JLabel BirthDate = new JLabel();
    private JLabel Ssn = new JLabel();
    private JLabel Race = new JLabel();
    private JLabel Grade = new JLabel();
    private JLabel ChangeDateLabel = new JLabel();
    private JLabel ChangeDate = new JLabel();
    private JLabel FreeLunchLabel = new JLabel();
    private JLabel FreeLunch = new JLabel();
    private JTextArea CommentsField = new JTextArea();
    private JTextArea StudentAddText = new JTextArea(8, 1);
    private JTextArea PhysicalAddText = new JTextArea(8, 1);
    private JTextArea EmergAddText = new JTextArea(8, 1);
    private JTextArea MotherAddText = new JTextArea(8, 1);
    private JTextArea FatherAddText = new JTextArea(8, 1);
    private JTextArea GuardianAddText = new JTextArea(8, 1);
    private JTextArea ImmuneCommentsField = new JTextArea();
    private JTextArea VisionCommentsField = new JTextArea();
    private JTextArea HearingCommentsField = new JTextArea();
    private JTextArea ScoliosisCommentsField = new JTextArea();
    private JTextArea DentalCommentsField = new JTextArea();
    private JTextArea WeightCommentsField = new JTextArea();
    private JTextArea OtherHealthComments = new JTextArea();
    private JTextArea HealthConditionDetail = new JTextArea();
    private JTextArea AllergiesField = new JTextArea();
    private JTextArea OtherAllergiesField = new JTextArea();
    private JTextArea MedAllergicField = new JTextArea();
    private JTextArea TreatmentField = new JTextArea();
    private JTextArea DietField = new JTextArea();
    private JTextArea OfficeExaminationField = new JTextArea();
    private JTextArea OfficeTreatmentField = new JTextArea();
    private JTextArea LogField = new JTextArea();
    private JTextArea FamilyDetails = new JTextArea();
    private JTextArea BehaviorDetails = new JTextArea();
    private JTextArea EmergencyPlanField = new JTextArea();
    private JScrollPane EmergencyPlanScroll = null;
    private JScrollPane BehaviorHistoryScroll = null;
    private JScrollPane PediatricScroll = null;
    private JScrollPane BehaviorScroll = null;
    private JScrollPane FamilyScroll = null;
    private JScrollPane ImmuneScroll = null;
    private JScrollPane VisionScroll = null;
    private JScrollPane HearingScroll = null;
    
    private JScrollPane ScoliosisScroll = null;
    
    private JScrollPane DentalScroll = null;
    private JScrollPane WeightScroll = null;
    private JScrollPane TreatmentScroll = null;
    private JScrollPane MedAllergicScroll = null;
    private JScrollPane AllergiesScroll = null;
    private JScrollPane DietScroll = null;
    private JScrollPane OfficeExaminationScroll = null;
    private JScrollPane OfficeTreatmentScroll = null;
    private JScrollPane OtherHealthScroll = null;
    private JScrollPane LogScroll = null;
    private JScrollPane CommentsFieldScroll = null;
    private JScrollPane HealthScroll = null;
    private JButton picHolder = new JButton(pic);

    //LAYOUTS
    private GridLayout gridLayout1 = new GridLayout();
    private GridLayout gridLayout2 = new GridLayout();
    private GridLayout gridLayout3 = new GridLayout();
    private GridLayout gridLayout4 = new GridLayout();
    private GridLayout gridLayout5 = new GridLayout();
    private GridLayout gridLayout6 = new GridLayout();
    private GridLayout gridLayout8 = new GridLayout();
    private GridLayout gridLayout9 = new GridLayout();
    private GridLayout gridLayout10 = new GridLayout();
    private GridLayout gridLayout11 = new GridLayout();
    private GridLayout gridLayout12 = new GridLayout();
    private GridLayout gridLayout13 = new GridLayout();
    private GridLayout gridLayout14 = new GridLayout();
    private GridLayout gridLayout16 = new GridLayout();
    private GridLayout gridLayout17 = new GridLayout();
    private GridLayout gridLayout18 = new GridLayout();
    private GridLayout gridLayout20 = new GridLayout();
    private GridLayout gridLayout21 = new GridLayout();
    private JTextField EntryDateField = new JTextField();
    private JTextField LeaveDateField = new JTextField();

}

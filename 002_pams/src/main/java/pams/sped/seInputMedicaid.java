package pams.sped;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;

/**
 * The frame also registers itself for mouse and popup-menu events, so it must implement every
 * MouseListener and PopupMenuListener callback, even ones it leaves empty.
 */
public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener
{
    /**
     * Keep this false outside testing, or test strings will be written into live fields.
     */
    private boolean _TestDebug = false;   //when true inserts test strings in fields automatically
    /**
     * When true, no Medicaid files are produced, so a transmit run does not create its output.
     */
    private boolean _TestNoFile = false;   //when false writes medicaid files, when true no files are written

    //////change this one to distinguish between different versions of this file ////////////////////
    private String version = "seInputMedicaid 12.10.15 - rdt";

    /**
     * Both insert-debug flags only control printing. They do not change what is inserted.
     */
    private boolean DebugMedicaidInsert = false;   //when true prints insert statement for medicaid table
    private boolean DebugMedicaidServiceInsert = false;   //when true prints insert statement for medicaid table
    private String DHHFILE = "";
    private DataLink dLink = null;
    private String changeSSN = "";
    /**
     * The array has exactly twelve slots, indexes 0 to 11. Any index of 12 or more throws
     * ArrayIndexOutOfBoundsException. Empty slots stay null until they are filled.
     */
    private String[] defaultClaimS = new String[12];  //holds the default field values for Claim records

    private JTable masterTable2;
    private int x = 0;
    private int y = 0;

    //used to make sure we only add flu records to the service panel
    public boolean flu = false;
    public boolean vision = false;
    public boolean hearing = false;
    public boolean adjust = false;

    /**
     * This is public like the flags above.
     */
    public boolean voidThis = false;



    //*************** for coloring screen elements   ***********************************************//
    public Color beigeC = new Color(255,255,240);
    public Color lightC = new Color(232,240,235);
    public Color mediumC = new Color(208,225,215);
    public Color darkC = new Color(133,177,152);
    public Color pinkC = new Color(221,160,173);
    //********** lookup boxes use this to load their objects ****************************************//
    public pams.misc.manualReader boxLoader = new pams.misc.manualReader();

    miscPreferences Preference;

    //*****************************************************************
    //FORMATS DATES ON MEDICAID SCREEN
    public java.text.SimpleDateFormat displayf = new java.text.SimpleDateFormat("MM/dd/yyyy");  //display format
    /**
     * These two formats convert dates between screen text and database text. For example, pgf
     * reads "2015-07-01" and displayf writes that date as "07/01/2015". SimpleDateFormat keeps
     * internal state while parsing, so these shared instances should be used from one thread only,
     * such as the Swing event thread.
     */
    public java.text.SimpleDateFormat pgf = new java.text.SimpleDateFormat("yyyy-MM-dd");  //database format
    private StringBuffer warningMsg;
    private StringBuffer warningMsgService;  //used to collect multiple warning messages when a required field is empty
    /**
     * The starting window size is 800 by 600.
     */
    private int ScreenHeight = 600;
    private int ScreenWidth = 800;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * The map is a raw HashMap. Keys and values come back as Object and must be cast by the
     * caller.
     */
    private HashMap CPTValueMap = new HashMap(); //maps CPT code values to CPT billing amts. keys are "espent_cpt" and "12_12"
    /**
     * The map is a raw HashMap, so its values need a cast to be used as strings.
     */
    private HashMap StaffSSNMap = new HashMap();    //maps staffID to SSN
    /**
     * The map is a raw HashMap, so its values need a cast to be used as strings.
     */
    private HashMap CurrentIEPMap = new HashMap();    //maps IEP_recid to start IEP date
    private Vector consultVec = new Vector();
    private Vector visionVec = new Vector();
    /**
     * An empty string means no override is set.
     */
    private String VISIONHEARINGIMPORTDATE = "";   //** only for testing when you don't want it to default yesterday's date
    /**
     * This is the end of the override range and pairs with VISIONHEARINGIMPORTDATE. An empty
     * string means it is not set.
     */
    private String VISIONHEARINGIMPORTDATETO = "";   //** only for testing when you don't want it to default yesterday's date

    /**
     * This value stays "NOLOGIN" until a real login is assigned. Records saved before that happens
     * carry this value.
     */
    private String userLogin = "NOLOGIN";  //used for keeping track of who added/changed a medicaid record
    /**
     * This date is kept in the database pattern yyyy-MM-dd. In that pattern, comparing the plain
     * strings gives the same order as comparing the dates, so "2015-06-30" sorts before
     * "2015-07-01". Any new limit has to keep this pattern for that to hold.
     */
    private String ReimbursementDateLimit = "2015-07-01";   //this is the date when the reimbursement rates changed
    private String YEAR = "";
    private String SCHOOL = "";
    private String DISTRICT = "";
    private String SIDNO = "";
    private String BILLNO = "";
    private String LASTNAME = "";
    private String FIRSTNAME = "";
    private String SSNNUMBER = "";
    private String PATSCHOOL = "";
    private String visionMessage = "";
    private String consultMessage = "";
    /**
     * empDatabase starts true and perDatabase starts false. Check them together when changing
     * which database is used.
     */
    private boolean empDatabase = true;
    private boolean perDatabase = false;
    private boolean useKidmedNumber = false;   //this is set to true if want to export kidmed number
    private boolean useDHHFile = false;   //this is set to true to import the DHH file
    private JRadioButton PostVision;
    private JRadioButton PostHearing;    //post hearing screenings
    private JRadioButton PostBoth;    //post both vision and hearing
    private String schoolNumberS = "";   //the school number of the student
    private String schoolDistrictS = "";   //the district of the student
    private String Permit = "";   //the SPED or ESPE permit of the student
    private boolean hasKP = false;   //will be true if opened record has a KidMed tracker record
    //***************************************************************************//
    //  ** VARIABLES FOR SETTING IF EDITABLE TABLE IS SELECTABLE  **//
    //***************************************************************************//
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    /**
     * alter, tempcol and temprow hold selection state for tTable, the editable table.
     */
    private int alter = 0;
    private int tempcol = 0;
    private int temprow = 0;
    private JTable tTable;

    //***************************************************************************//
    //  ** VARIABLES FOR SETTING IF MASTER TABLE IS SELECTABLE  **//
    //***************************************************************************//
    private int alter2 = 0;
    private int tempcol2 = 0;
    private int temprow2 = 0;
    private JTable tTable2;

    /**
     * While this is true, the screen is treated as a new record rather than an edit of an existing
     * one.
     */
    private boolean newRecordB = false;   //true when adding a new record
    /**
     * The format always shows two decimals, so 12.5 becomes "12.50" and 7 becomes "7.00". Ties
     * round half-even by default, so 0.125 becomes "0.12".
     */
    private DecimalFormat dFormat = new DecimalFormat( "0.00" );	//get two decimal places on the float value

    /**
     * The dialog, progress bar and panel are created once with the frame and are reused rather
     * than rebuilt.
     */
    private JDialog jd = new JDialog();
    private JProgressBar jb = new JProgressBar();
    private JPanel panel = new JPanel();

    /**
     * This is the platform's line separator, "\r\n" on Windows and "\n" elsewhere. Text built with
     * it will end lines differently depending on the machine it runs on.
     */
    private String returnValue = System.getProperties().getProperty("line.separator");

    //**************************************************************************//
    //  ** GLOBAL VARIABLES DEFINED IN THIS SECTION   **//
    //**************************************************************************//

    private JMenuBar MedicaidMenuBar = new JMenuBar();
    private JMenuItem jmenuNew = new JMenuItem("New");
    private JMenuItem jmenuAdjust = new JMenuItem("Adjust");
    private JMenuItem jmenuVoid = new JMenuItem("Void");
    private JMenuItem jmenuSave = new JMenuItem("Save");
    private JMenuItem jmenuPrint = new JMenuItem("Print");
    private JMenuItem jmenuQuit = new JMenuItem("Quit");
    private JMenu jfile = new JMenu("File");
    private JMenu jedit = new JMenu("Edit");
    private JMenu jtask = new JMenu("Tasks");
    private JMenu jtransmit = new JMenu("Transmit");
    private JMenu jhelp = new JMenu("Help");
    private JMenuItem jmenuConsult = new JMenuItem("Import Health Consultations");
    private JMenuItem jmenuFlu = new JMenuItem("Import Flu Vaccinations");
    private JMenuItem jmenuV = new JMenuItem("Import Vision & Hearing Screenings");
    private JMenuItem jmenuTransmit = new JMenuItem("Transmit");
    private JMenuItem jmenuHelp = new JMenuItem("Help");
    private JMenuItem jmenuTerms = new JMenuItem("Terms");
    private JMenu jmenuDefaults = new JMenu("Defaults");
    private JMenuItem jmenuDefaultSubmit = new JMenuItem("Default Submit/Receive");
    private JMenuItem jmenuDefaultClaim = new JMenuItem("Default Claim Info");
    private JMenuItem jmenuNumberFinder = new JMenuItem("Medicaid File Name");
    /**
     * The Defaults menu, declared above, is the only JMenu among these items. It holds the two
     * Default entries as sub-items.
     */
    private JMenuItem jmenuSetup = new JMenuItem("Setup");

    private DavTimer davTimer;
    private JPopupMenu popup = null;
    private JMenuItem showRecord = null;
    private JMenuItem closeRecord = null;
    private Vector GLOBALVEC;
    private String PSSN = "";
    private String PLNAME = "";
    private String PMIDNAME = "";
    private String PFNAME = "";
    private String PSUFFIX = "";

    miscPreferences ReferralPreference;
    miscPreferences GRPPreference;

    //**************************************************************************//
    //  ** PRIVATE VARIABLES USED TO CREATE ALL OF THE PANELS ON THIS FORM **//
    //**************************************************************************//

    private JTabbedPane jTabbedPane1 = new JTabbedPane();

    private JPanel headerPanel = new JPanel();
    private JLabel headerRec = new JLabel();
    private JLabel headerName = new JLabel();
    private JLabel headerBilling = new JLabel();

    private JPanel SubscriberPanel = new JPanel();
    private JPanel SubscriberPanel1R = new JPanel();
    private JPanel SubscriberPanel1L = new JPanel();
    private JPanel SubscriberPanel2R = new JPanel();
    private JPanel SubscriberPanel2L = new JPanel();
    private JPanel SubscriberPanel3R = new JPanel();
    private JPanel SubscriberPanel3L = new JPanel();
    private JPanel SubscriberPanel4R = new JPanel();
    private JPanel SubscriberPanel4L = new JPanel();
    private JPanel SubscriberPanel5R = new JPanel();
    private JPanel SubscriberPanel5L = new JPanel();
    private JPanel SubscriberPanel6R = new JPanel();
    private JPanel SubscriberPanel6L = new JPanel();
    private JPanel SubscriberPanel7R = new JPanel();
    private JPanel SubscriberPanel7L = new JPanel();
    private JPanel SubscriberPanel8R = new JPanel();
    private JPanel SubscriberPanel8L = new JPanel();
    private JPanel SubscriberPanel9R = new JPanel();
    private JPanel SubscriberPanel9L = new JPanel();
    private JPanel SubscriberPanel10R = new JPanel();
    private JPanel SubscriberPanel10L = new JPanel();
    private JPanel SubscriberPanel11R = new JPanel();
    private JPanel SubscriberPanel11L = new JPanel();
    private JPanel SubscriberPanel12R = new JPanel();
    private JPanel SubscriberPanel12L = new JPanel();
    private JPanel SubscriberPanel13R = new JPanel();
    private JPanel SubscriberPanel13L = new JPanel();
    private JPanel SubscriberPanel14R = new JPanel();
    private JPanel SubscriberPanel14L = new JPanel();
    private JPanel SubscriberPanel15R = new JPanel();
    private JPanel SubscriberPanel15L = new JPanel();
    private JPanel SubscriberPanel16R = new JPanel();
    private JPanel SubscriberPanel16L = new JPanel();
    private JPanel SubscriberPanel17R = new JPanel();
    private JPanel SubscriberPanel17L = new JPanel();
    private JPanel SubscriberPanelSaveButton = new JPanel();
    private JLabel SubscriberSection1Label = new JLabel();
    private JLabel SubscriberSection2Label = new JLabel();
    private JLabel SubscriberSection3Label = new JLabel();
    private JLabel SubscriberSection4Label = new JLabel();
    private JLabel SubscriberSection5Label = new JLabel();

    private JLabel sub1Label = new JLabel();
    private JTextField sub1Field = new JTextField();
    private JLabel sub2Label = new JLabel();
    private JTextField sub2Field = new JTextField();
    private JLabel sub3Label = new JLabel();
    private JTextField sub3Field = new JTextField();
    private JLabel sub4Label = new JLabel();
    private JTextField sub4Field = new JTextField();
    private JLabel sub5Label = new JLabel();
    private JTextField sub5Field = new JTextField();
    private JLabel sub6Label = new JLabel();
    private JTextField sub6Field = new JTextField();
    private JLabel sub7Label = new JLabel();
    private JTextField sub7Field = new JTextField();
    private JLabel sub8Label = new JLabel();
    private JTextField sub8Field = new JTextField();
    private JLabel sub9Label = new JLabel();
    private JTextField sub9Field = new JTextField();
    private JLabel sub10Label = new JLabel();
    private JTextField sub10Field = new JTextField();
    private JLabel sub11Label = new JLabel();
    private JTextField sub11Field = new JTextField();
    private JLabel sub12Label = new JLabel();
    private JTextField sub12Field = new JTextField();
    private JLabel sub13Label = new JLabel();
    private JTextField sub13Field = new JTextField();
    private JLabel sub14Label = new JLabel();
    private JTextField sub14Field = new JTextField();

    private JLabel sub15Label = new JLabel();
    private JTextField sub15Field = new JTextField();
    private JLabel sub16Label = new JLabel();
    private JTextField sub16Field = new JTextField();

    private JLabel sub17Label = new JLabel();
    private JTextField sub17Field = new JTextField();
    /**
     * Together with sub17Field, these give three text fields under one label, sub17Label.
     */
    private JTextField sub17Field2 = new JTextField();
    private JTextField sub17Field3 = new JTextField();

    private JPanel SubRecPanel = new JPanel();
    private JPanel SubRecPanel1R = new JPanel();
    private JPanel SubRecPanel1L = new JPanel();
    private JPanel SubRecPanel2R = new JPanel();
    private JPanel SubRecPanel2L = new JPanel();
    private JPanel SubRecPanel3R = new JPanel();
    private JPanel SubRecPanel3L = new JPanel();
    private JPanel SubRecPanel4R = new JPanel();
    private JPanel SubRecPanel4L = new JPanel();
    private JPanel SubRecPanel5R = new JPanel();
    private JPanel SubRecPanel5L = new JPanel();
    private JPanel SubRecPanel6R = new JPanel();
    private JPanel SubRecPanel6L = new JPanel();
    private JPanel SubRecPanel7R = new JPanel();
    private JPanel SubRecPanel7L = new JPanel();
    private JPanel SubRecPanel8R = new JPanel();
    private JPanel SubRecPanel8L = new JPanel();
    private JPanel SubRecPanel14R = new JPanel();
    private JPanel SubRecPanel14L = new JPanel();
    private JPanel SubRecPanel15R = new JPanel();
    private JPanel SubRecPanel15L = new JPanel();
    private JPanel SubRecPanel16R = new JPanel();
    private JPanel SubRecPanel16L = new JPanel();
    private JLabel SubRecSection1Label = new JLabel();
    private JLabel SubRecSection2Label = new JLabel();
    private JLabel SubRecSection4Label = new JLabel();

    private JLabel subrec1Label = new JLabel();
    private JTextField subrec1Field = new JTextField();
    private JLabel subrec2Label = new JLabel();
    private JTextField subrec2Field = new JTextField();
    private JLabel subrec3Label = new JLabel();
    private JTextField subrec3Field = new JTextField();
    private JLabel subrec4Label = new JLabel();
    private JTextField subrec4Field = new JTextField();
    /**
     * subrec4Field and these two fields are three inputs under one label.
     */
    private JTextField subrec4Field2 = new JTextField();
    private JTextField subrec4Field3 = new JTextField();
    private JLabel subrec5Label = new JLabel();
    private JTextField subrec5Field = new JTextField();
    private JLabel subrec6Label = new JLabel();
    private JTextField subrec6Field = new JTextField();
    /**
     * subrec6Field and these two fields are three inputs under one label.
     */
    private JTextField subrec6Field2 = new JTextField();
    private JTextField subrec6Field3 = new JTextField();
    private JLabel subrec7Label = new JLabel();
    private JTextField subrec7Field = new JTextField();
    private JLabel subrec8Label = new JLabel();
    private JTextField subrec8Field = new JTextField();
    private JLabel subrec14Label = new JLabel();
    private JTextField subrec14Field = new JTextField();
    private JLabel subrec15Label = new JLabel();
    private JTextField subrec15Field = new JTextField();
    private JLabel subrec16Label = new JLabel();
    private JTextField subrec16Field = new JTextField();

    private JPanel ProviderPanel1R = new JPanel();
    private JPanel ProviderPanel1L = new JPanel();
    private JPanel ProviderPanel2R = new JPanel();
    private JPanel ProviderPanel2L = new JPanel();
    private JPanel ProviderPanel3R = new JPanel();
    private JPanel ProviderPanel3L = new JPanel();
    private JPanel ProviderPanel3aR = new JPanel();
    private JPanel ProviderPanel3aL = new JPanel();
    private JPanel ProviderPanel4R = new JPanel();
    private JPanel ProviderPanel4L = new JPanel();
    private JPanel ProviderPanel5R = new JPanel();
    private JPanel ProviderPanel5L = new JPanel();
    private JPanel ProviderPanel6R = new JPanel();
    private JPanel ProviderPanel6L = new JPanel();
    private JPanel ProviderPanel7R = new JPanel();
    private JPanel ProviderPanel7L = new JPanel();
    private JPanel ProviderPanel8R = new JPanel();
    private JPanel ProviderPanel8L = new JPanel();
    private JPanel ProviderPanel9Ra = new JPanel();
    private JPanel ProviderPanel9La = new JPanel();
    private JPanel ProviderPanel9Rb = new JPanel();
    private JPanel ProviderPanel9Lb = new JPanel();
    private JPanel ProviderPanel9R = new JPanel();
    private JPanel ProviderPanel9L = new JPanel();
    private JPanel ProviderPanel10R = new JPanel();
    private JPanel ProviderPanel10L = new JPanel();
    private JPanel ProviderPanel11R = new JPanel();
    private JPanel ProviderPanel11L = new JPanel();
    private JPanel ProviderPanel12R = new JPanel();
    private JPanel ProviderPanel12L = new JPanel();
    private JPanel ProviderPanel13R = new JPanel();
    private JPanel ProviderPanel13L = new JPanel();
    private JLabel ProviderSection1Label = new JLabel();
    private JLabel ProviderSection2Label = new JLabel();

    private JLabel provider2Label = new JLabel();
    private JTextField provider2Field = new JTextField();
    private JLabel provider3Label = new JLabel();
    private JComboBox provider3Combo = new JComboBox();
    private JLabel provider3aLabel = new JLabel();
    private JTextField provider3aField = new JTextField();
    private JLabel provider4Label = new JLabel();
    private JTextField provider4Field = new JTextField();
    private JLabel provider5Label = new JLabel();
    private JTextField provider5Field = new JTextField();
    private JLabel provider6Label = new JLabel();
    private JTextField provider6Field = new JTextField();
    private JLabel provider7Label = new JLabel();
    private JTextField provider7Field = new JTextField();
    private JLabel provider8Label = new JLabel();
    private JTextField provider8Field = new JTextField();
    private JLabel provider9Labela = new JLabel();
    private JTextField provider9Fielda = new JTextField();
    private JLabel provider9Labelb = new JLabel();
    private JTextField provider9Fieldb = new JTextField();
    private JLabel provider9Label = new JLabel();
    private JTextField provider9Field = new JTextField();
    private JLabel provider10Label = new JLabel();
    private JTextField provider10Field = new JTextField();
    private JLabel provider11Label = new JLabel();
    private JTextField provider11Field = new JTextField();
    private JLabel provider12Label = new JLabel();
    private JTextField provider12Field = new JTextField();
    private JLabel provider13Label = new JLabel();
    private JTextField provider13Field = new JTextField();

    private JPanel ClaimPanel = new JPanel();
    private JPanel ClaimPanel1R = new JPanel();
    private JPanel ClaimPanel1L = new JPanel();
    private JPanel ClaimPanel2R = new JPanel();
    private JPanel ClaimPanel2L = new JPanel();
    private JPanel ClaimPanel3R = new JPanel();
    private JPanel ClaimPanel3L = new JPanel();
    private JPanel ClaimPanel4R = new JPanel();
    private JPanel ClaimPanel4L = new JPanel();
    private JPanel ClaimPanel4aR = new JPanel();
    private JPanel ClaimPanel4aL = new JPanel();
    private JPanel ClaimPanel5R = new JPanel();
    private JPanel ClaimPanel5L = new JPanel();
    private JPanel ClaimPanel6R = new JPanel();
    private JPanel ClaimPanel6L = new JPanel();
    private JPanel ClaimPanel6aR = new JPanel();
    private JPanel ClaimPanel6aL = new JPanel();
    private JPanel ClaimPanel7R = new JPanel();
    private JPanel ClaimPanel7L = new JPanel();
    private JPanel ClaimPanel8R = new JPanel();
    private JPanel ClaimPanel8L = new JPanel();
    private JPanel ClaimPanel11R = new JPanel();
    private JPanel ClaimPanel11L = new JPanel();
    private JPanel ClaimPanel12R = new JPanel();
    private JPanel ClaimPanel12L = new JPanel();
    private JPanel ClaimPanel13R = new JPanel();
    private JPanel ClaimPanel13L = new JPanel();
    private JPanel ClaimPanel14R = new JPanel();
    private JPanel ClaimPanel14L = new JPanel();
    private JPanel ClaimPanel15R = new JPanel();
    private JPanel ClaimPanel15L = new JPanel();
    private JPanel ClaimPanel16R = new JPanel();
    private JPanel ClaimPanel16L = new JPanel();
    private JPanel ClaimPanel17R = new JPanel();
    private JPanel ClaimPanel17L = new JPanel();
    private JPanel ClaimPanel18R = new JPanel();
    private JPanel ClaimPanel18L = new JPanel();
    private JPanel ClaimPanel19R = new JPanel();
    private JPanel ClaimPanel19L = new JPanel();
    private JLabel ClaimSection1Label = new JLabel();

    private JLabel claim1Label = new JLabel();
    private JTextField claim1Field = new JTextField();
    private JLabel claim2Label = new JLabel();
    private JTextField claim2Field = new JTextField();
    private JLabel claim3Label = new JLabel();
    private JComboBox claim3Combo = new JComboBox();
    private JLabel claim4Label = new JLabel();
    private JComboBox claim4Combo = new JComboBox();
    private JLabel claim4aLabel = new JLabel();
    private JComboBox claim4aCombo = new JComboBox();
    private JLabel claim5Label = new JLabel();
    private JComboBox claim5Combo = new JComboBox();
    private JLabel claim6Label = new JLabel();
    private JComboBox claim6Combo = new JComboBox();
    private JLabel claim6aLabel = new JLabel();
    private JComboBox claim6aCombo = new JComboBox();
    private JLabel claim7Label = new JLabel();
    private JComboBox claim7Combo = new JComboBox();
    private JLabel claim8Label = new JLabel();
    private JComboBox claim8Combo = new JComboBox();
    private JLabel claim12Label = new JLabel();
    private JComboBox claim12Combo = new JComboBox();
    private JLabel claim13Label = new JLabel();
    private JTextField claim13Field = new JTextField();
    private JLabel claim14Label = new JLabel();
    private JComboBox claim14Combo = new JComboBox();
    //these are the major variables defined around the diagnosis codes,
    //the date change from ICD9 to ICD10 is Oct 1st 2015
    private JLabel claim15Label = new JLabel();
    private JComboBox claim15Combo = new JComboBox();
    /**
     * Unlike ReimbursementDateLimit, this date is in the display pattern MM/dd/yyyy. Comparing it
     * as a string does not give date order: "12/31/2014" sorts after "10/01/2015". Parse it with
     * displayf before comparing.
     */
    private String DxCodeChangeDate = "10/01/2015";
    /**
     * The manual entry name and the current table name hold the same text. If one changes, check
     * whether the other must follow.
     */
    private String DxCodeManualEntryName = "medicaid_icd10_diagnosis_codes";
    private String DxCodeTableName = "medicaid_icd10_diagnosis_codes";
    /**
     * This is kept apart from DxCodeTableName so that claims dated before DxCodeChangeDate can
     * still be matched against the older code table.
     */
    private String oldDxCodeTableName = "medicaid_diagnosis_codes";		//table of the old diagnosis codes
    private JLabel claim16Label = new JLabel();
    private JComboBox claim16Combo = new JComboBox();
    /**
     * Each diagnosis slot from 16 to 19 has both a combo box and a text field. Keep the pairs
     * together when adding or removing a slot.
     */
    private JTextField claim16Text = new JTextField();
    private JLabel claim17Label = new JLabel();
    private JComboBox claim17Combo = new JComboBox();
    private JTextField claim17Text = new JTextField();
    private JLabel claim18Label = new JLabel();
    private JComboBox claim18Combo = new JComboBox();
    private JTextField claim18Text = new JTextField();
    private JLabel claim19Label = new JLabel();
    private JComboBox claim19Combo = new JComboBox();
    private JTextField claim19Text = new JTextField();

    private JPanel ServicePanel1R = new JPanel();
    private JPanel ServicePanel1L = new JPanel();
    private JPanel ServicePanel2R = new JPanel();
    private JPanel ServicePanel2L = new JPanel();
    private JPanel ServicePanel3R = new JPanel();
    private JPanel ServicePanel3L = new JPanel();
    private JPanel ServicePanel3aR = new JPanel();
    private JPanel ServicePanel3aL = new JPanel();
    private JPanel ServicePanel4R = new JPanel();
    private JPanel ServicePanel4L = new JPanel();
    private JPanel ServicePanel5R = new JPanel();
    private JPanel ServicePanel5L = new JPanel();
    private JPanel ServicePanel6R = new JPanel();
    private JPanel ServicePanel6L = new JPanel();
    private JPanel ServicePanel7R = new JPanel();
    private JPanel ServicePanel7L = new JPanel();
    private JPanel ServicePanel8R = new JPanel();
    private JPanel ServicePanel8L = new JPanel();
    private JPanel ServicePanelSaveButton = new JPanel();
    private JLabel ServiceSection1Label = new JLabel();

    private JLabel service1Label = new JLabel();
    private JTextField service1Field = new JTextField();
    private JLabel service2Label = new JLabel();
    private JComboBox service2Combo = new JComboBox();
    private JLabel service3aLabel = new JLabel();
    private JComboBox service3aCombo = new JComboBox();
    private JComboBox service3bCombo = new JComboBox();
    private JComboBox service3cCombo = new JComboBox();
    private JComboBox service3dCombo = new JComboBox();
    private JLabel service3Label = new JLabel();
}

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
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.event.PopupMenuEvent;
import pams.Master;
import pams.health.heCheckTables;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.personnel.pePersonnelFunctions;
import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;
import javax.swing.SwingConstants;
import pams.misc.DisplayMessage;
import pams.misc.PAMSTokenizer;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import java.awt.Font;
import javax.swing.JTextArea;
import java.awt.event.MouseAdapter;
import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;
import java.text.ParseException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;
import javax.swing.table.TableColumn;
import pams.misc.miscPrintJasperReport;
import PamsCoreLib.sped.isSped;
import java.awt.Cursor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.text.NumberFormat;
import javax.swing.ScrollPaneConstants;
import pams.misc.TableSorter;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.border.BevelBorder;
import pams.misc.stFindBox;
import com.belbetec.PamsDataTypes.Types.PamsData;
import pams.misc.Translate;
import javax.swing.table.AbstractTableModel;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import javax.swing.DefaultCellEditor;
import javax.swing.table.DefaultTableCellRenderer;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PrintPrep;
import java.awt.Toolkit;
import java.io.FileWriter;
import java.io.PrintWriter;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;
import java.awt.Component;
import javax.swing.JCheckBox;
import javax.swing.table.TableCellRenderer;
import pams.misc.seFrameLoader;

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

  private JComboBox service3Combo = new JComboBox<>();

  private JLabel service4Label = new JLabel();

  private JTextField service4Field = new JTextField();

  private JLabel service5Label = new JLabel();

  private JComboBox service5Combo = new JComboBox<>();

  private JLabel service6Label = new JLabel();

  private JTextField service6Field = new JTextField();

  private JLabel service7Label = new JLabel();

  private JComboBox service7Combo = new JComboBox<>();

  private JLabel service8Label = new JLabel();

  private JComboBox service8Combo = new JComboBox<>();

  private JButton serviceSaveButton = new JButton(" SAVE SERVICE ");

  private JButton serviceClearButton = new JButton(" CLEAR SERVICE ");

  private JPanel ServiceTablePanel = new JPanel();

  private JPanel ServiceTableAllPanel = new JPanel();

  private JLabel ViewAllTableLabel = new JLabel();

  private JPanel ViewAllTablePanel = new JPanel();

  private JPanel ViewAllPanel = new JPanel();

  private Master master;

  private String transactcodeS = "";

  private String recordNumS = "";

  private JButton patientSaveButton = new JButton("   SAVE PATIENT   ");

  private ActionListener printListener;

  private GetNumberFinderPanel gnfp;

  public seInputMedicaid(Master m) {

    try {


      master = m;

      //check for main data access permission
    //uses shared code to set permission

    if (master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Medicaid", "Medicaid Input Billing");
      Permit = thisAdd.passType;


      schoolNumberS = thisAdd.schoolNumberS; //get district/school number
      schoolDistrictS = thisAdd.schoolDistrictS;
      userLogin = thisAdd.login;

      // On NA the constructor returns before any table check, connection or layout, so the frame
      // is left empty and is never built.
      if (Permit.equals("NA")) {
        //open a message box with message and quit
        // create jdialog message window displaying above message
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel(
            "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
            "", true, false);
        tempCon.add(WarningMessage);
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }

    }
	else {
      //don't check permission, set permission type RW to run program
        Permit = "RW";
    }

      warningMsg = new StringBuffer("");
      warningMsgService = new StringBuffer("");

     // Initialize defaultClaimS
     int cntDefault = 12;

     // Every default slot starts as an empty string, so later reads never see null even if loading
     // the defaults finds no row.
     for(int d = 0;d < cntDefault;d++){

        defaultClaimS[d] = "";
     }

	 // The table checks and creation run before the enrollment checks and the layout, because
	 // those later steps query these tables.
	 new heCheckTables(m);
      testMedicaid();
      // Check for KIDMED Enrollment Number
      checkForKIDMEDNumber();
      checkForNPINumber();
      jbInit();
      getDefaultClaimValues();
      DHHFILE = readDHHFileName();
	  System.out.println("DHHFILE = " + DHHFILE);
    } catch (Exception ex) {
      ex.printStackTrace();
      String message = ex.getMessage();
      System.out.println(message);
    }
  }

/**************************************************/
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

/**************************************************/

// MouseListener implementation

  public void mouseEntered(MouseEvent event) {}

  public void mouseExited(MouseEvent event) {}

  public void mouseReleased(MouseEvent event) {}

  public void mousePressed(MouseEvent event) {}

  public void mouseDragged(MouseEvent event) {}

  public void mouseClicked(MouseEvent event) {
    String valueS = "";
    System.out.println("Mouse Clicked");
    System.out.println(event.getSource());
    if (event.getSource() == masterTable2) {
      x = event.getX();
      y = event.getY();
      System.out.println("x,y = " + x + "," + y);
      int rowValue = masterTable2.getSelectedRow();
      // A click in column 3 builds the popup from the value in column 4 of the selected row and
      // opens it at the click point.
      if (masterTable2.getSelectedColumn() == 3) {
        valueS = masterTable2.getValueAt(rowValue, 4).toString();
        popupSetup(valueS);
        popup.show(masterTable2, x, y);
      }

    }
    int clicks = event.getClickCount();
    // Date and SSN pickers open only on a double-click; single clicks on these fields do nothing
    // here.
    if (clicks > 1) {
      if (event.getSource() == service1Field) {
        showDate(service1Field);
      }
      if (event.getSource() == provider3aField) {
        showDate(provider3aField);
      }
      if (event.getSource() == sub11Field) {
        showDate(sub11Field);
      }
      if (event.getSource() == provider2Field) {
        pickSSN(provider2Field);

        // The SSN is read back after the picker closes and unformatted so it matches the stored
        // provider SSN column.
        String provS = makeString(unformatSSN(provider2Field.getText().
                                              toString()));
        try {
          // Get next available claim number
          String claimQuery =
              "SELECT max(mcclaimsubid) from medicaidservice where mcservdistrict = ?";

          if (dLink == null) {
            getConnection();
          }
          ResultSet claimRs = queryWithParams(claimQuery, DISTRICT);
          claimRs.beforeFirst();
          int claimNum = 100;

          // The aggregate always returns exactly one row. When the district has no claims, the SQL
          // max is NULL, which getInt reads as 0, so the next number becomes 1. The 100 is only
          // kept if the loop body never runs.
          while (claimRs.next()) {
            claimNum = claimRs.getInt(1) + 1;
            if (claimNum == 0) {
              claimNum = 100;
            }
          }
          System.out.println("claimNum = " + claimNum);

          // Get any pending claim for same provider
          claimQuery =
              "SELECT max(mcclaimsubid) from medicaidservice WHERE mcservsidno = " +
              "? AND mcprovssn = ? " +
              "AND mcservbillno = CAST(? AS integer) AND mcservtransactcode = '1' " +
              "AND (mcservsent is null or mcservsent = '') and mcservdistrict = ?";
          if (dLink == null)
            getConnection();
          claimRs = queryWithParams(claimQuery, SIDNO, provS, BILLNO, DISTRICT);
          claimRs.beforeFirst();

          // This reuses the provider's still-unsent claim (transact code 1, empty or null sent
          // flag) for this student and bill, so new service lines join it. When no such claim
          // exists, the NULL max reads as 0 and the fresh number from above is used instead.
          int specClaimNum = claimNum;
          while (claimRs.next()) {
            specClaimNum = claimRs.getInt(1);
            if (specClaimNum == 0)
              specClaimNum = claimNum;
          }
          System.out.println("specClaimNum = " + specClaimNum);

          String claimS = "" + specClaimNum;
          claim1Field.setText(claimS);

          // This sums every service line already stored under the chosen claim number in this
          // district. A brand-new number matches nothing, so the total shown stays 0.0.
          claimQuery =
              "SELECT mcservamount from medicaidservice WHERE mcclaimsubid = " +
              "'" + specClaimNum + "' and mcservdistrict = ?";
          if (dLink == null) {
            getConnection();
          }
          claimRs = queryWithParams(claimQuery, DISTRICT);
          claimRs.beforeFirst();
          double amount = 0;
          while (claimRs.next()) {
            String temp = claimRs.getString(1);
            // drop the leading currency symbol of the money column
            temp = temp.substring(1);
            // Example: a stored value of "$12.50" becomes "12.50" after the substring and then
            // 12.5 here. A value with thousands separators would not parse and falls to the
            // generic error dialog.
            double tempAmt = Double.parseDouble(temp);
            amount += tempAmt;
          }
          System.out.println("amount = " + amount);
          String amountS = "" + amount;
          claim2Field.setText(amountS);

          // The onset date is refreshed for the newly picked provider after the claim number and
          // total are filled in.
          showOnsetDate();

        } //END TRY
        catch (SQLException se) {
          String message = "SQL Error: " + se;
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
          String message = "Error: " + ex;
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }
    }
  }

      /**
       * This creates the medicaid, medicaiddefaults and medicaidservice tables and their sequences
       * if they are missing. It does nothing when the statement cannot be created.
       */
      private void testMedicaid() {
        if (dLink == null) {
          getConnection();
        }

        Statement myStatement = null;
        try {
          myStatement = dLink.createStatement();
        } catch (Exception ex) {
          System.out.println(
              "An error occurred while creating statement, in testMedicaid() in heHealthSystem!");
          ex.printStackTrace();
        }

        if (myStatement != null) {
          String createTable =
              "create table medicaid(recnum int DEFAULT nextval('medicaid_recnum_seq'::text) NOT NULL, mcsidno char(9) NOT NULL, mcbillno int NOT NULL, mcpatlname char(60) NOT NULL, mcpatfname char(35), mcpatmidname char(25), mcpatsuffix char(10), mcpatmedicaidnum char(13), mcpatadd1 char(55), mcpatadd2 char(55), mcpatcity char(30), mcpatstate char(2), mcpatzip char(15), mcpatbirthdate date , mcpatgender char(1), mcpatssn char(9), mcsuborgname char(60), mcsubidnum char(7), mcsubconname char(60), mcsubcontelarea char(3), mcsubcontelprefix char(3), mcsubcontelephone char(4), mcsubconemail char(256), mcsubconfaxarea char(3), mcsubconfaxprefix char(3), mcsubconfaxphone char(4), mcrecorgname char(60), mcreccode char(80), mcprovbilladd1 char(55), mcprovbilladd2 char(55), mcprovbillcity char(30), mcprovbillstate char(2), mcprovbillzip char(15), mctransactcode int, mcsent char(1), mctransmitdate timestamp, mcsavedate timestamp, mcpatguardlname char(60), mcpatguardfname char(35), mcpatguardmidname char(25), mcprovidnum char(9), mcempid char(50), mcpatphonearea char(3), mcpatphoneprefix char(3), mcpatphonenumber char(4), mcschool char(6)); create sequence medicaid_recnum_seq start 1";
          pePersonnelFunctions.checkDatabaseTable("medicaid", createTable,
              myStatement);
          createTable =
              "create table medicaiddefaults(recnum int DEFAULT nextval('medicaiddefaults_recnum_seq'::text) NOT NULL, mdsuborgname char(60), mdsubidnum char(7), mdsubconname char(60), mdsubcontelarea char(3), mdsubcontelprefix char(3), mdsubcontelephone char(4), mdsubconemail char(256), mdsubconfaxarea char(3), mdsubconfaxprefix char(3), mdsubconfaxphone char(4), mdsubrecorgname char(60), mdsubreccode char(80), mdprovbilladd1 char(55), mdprovbilladd2 char(55), mdprovbillcity char(30), mdprovbillstate char(2), mdprovbillzip char(15), mdempid char(50), mdprovidnum char(9), mdclaimfacility char(2), mdclaimprovsign char(1), mdclaimprovaccept char(1), mdclaimbenefits char(1), mdclaimrelease char(1), mdclaimpatientsign char(1), mdclaimprogram char(3), mdclaimepsdt char(1), mdclaimcond char(2), mdservprodqual char(2), mdservunit char(2), mdservepsdt char(1)); create sequence medicaiddefaults_recnum_seq start 1";
          pePersonnelFunctions.checkDatabaseTable("medicaiddefaults",
              createTable, myStatement);
          createTable =
              "create table medicaidservice(recnum int DEFAULT nextval('medicaidservice_recnum_seq'::text) NOT NULL, mcservsidno char(9) NOT NULL, mcservbillno int NOT NULL, mcservlname char(60) NOT NULL, mcservfname char(35), mcservmidname char(25), mcservsuffix char(10), mcservmedicaidnum char(13), mcservssn char(9), mcservprodqual char(2), mcservprodid char(48), mcservamount money, mcservunit char(2), mcservquantity double precision, mcservespdt char(1), mcservfamily char(1), mcservdate date, mcprovcode char(2), mcprovrefidcode char(50), mcprovlname char(60), mcprovfname char(35), mcprovmidname char(25), mcprovsuffix char(10), mcprovssn char(9), mcclaimsubid int, mcclaimtotalcharges money, mcclaimfacility char(2), mcclaimprovsign char(1), mcclaimbenefits char(1), mcclaimrelease char(1), mcclaimprogram char(3), mcclaimdelay char(2), mcclaiminitialdate date, mcclaimlastseendate date, mcclaimservauthor char(1), mcclaimpriorauthor char(50), mcclaimepsdt char(1), mcclaimcond char(2), mcclaimhealthcarecode char(10), mcservchangedate timestamp, mcservtransactcode int, mcservsent char(1), mcservtransmitdate timestamp, mcservepsdt char(1), mcclaimprovaccept char(1), mcclaimpatientsign char(1), mcclaimhealthcarecode2 char(10), mcclaimhealthcarecode3 char(10), mcclaimhealthcarecode4 char(10), mcservdiagnosisref char(1), mcservdiagnosisref2 char(1), mcservdiagnosisref3 char(1), mcservdiagnosisref4 char(1)); create sequence medicaidservice_recnum_seq start 1";
          pePersonnelFunctions.checkDatabaseTable("medicaidservice",
              createTable, myStatement);
        }
      }

      /*****************************************************/

      private void addmouselisteners() {
        // These fields react through mouseClicked. A field not registered here gets no date or SSN
        // picker.
        service1Field.addMouseListener(this);
        sub11Field.addMouseListener(this);
        provider2Field.addMouseListener(this);

        provider3aField.addMouseListener(this);

        masterTable2.addMouseListener(this);

      }

      /**
       * This fills the onset field with the supplementary-service start date whose provider number
       * in any of the six slots equals the picked provider, for the current record of this student
       * and district.
       */
      private void showOnsetDate() {
        try {
          Date onsetD = null;
          String startQuery = "";
          String provS = makeString(unformatSSN(provider2Field.getText().
                                                toString()));

          startQuery = "SELECT sesupservstartdate1 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum1 = ? UNION " +
              "SELECT sesupservstartdate2 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum2 = ? UNION " +
              "SELECT sesupservstartdate3 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum3 = ? UNION " +
              "SELECT sesupservstartdate4 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum4 = ? UNION " +
              "SELECT sesupservstartdate5 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum5 = ? UNION " +
              "SELECT sesupservstartdate6 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum6 = ?";
          System.out.println("startQuery  = " + startQuery);
          // There are eighteen placeholders: six UNION branches, each taking student, district and
          // provider in that order. Loop pass i fills slots 3i to 3i+2, e.g. i = 2 fills 6, 7 and
          // 8 for the third start-date column.
          String[] startParams = new String[18];
          for (int i = 0; i < 6; i++) {
            startParams[i * 3] = SIDNO;
            startParams[i * 3 + 1] = DISTRICT;
            startParams[i * 3 + 2] = provS;
          }
          if (dLink == null) {
            getConnection();
          }
          ResultSet startRs = queryWithParams(startQuery, startParams);
          startRs.beforeFirst();
          // UNION drops duplicate dates but sets no order, so the date kept is whichever row comes
          // last. If no column matches this provider, onsetD stays null and the field is cleared.
          while (startRs.next()) {
            onsetD = startRs.getDate(1);
            System.out.println(onsetD);
          }
          String onsetS = "";
          if (onsetD != null) {
            onsetS = displayf.format(onsetD);
          } else {
            onsetS = "";
          }
          provider3aField.setText(onsetS);
        } catch (SQLException se) {
          String message = "SQL Error: " + se;
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
          String message = "Error: " + ex;
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }

      /**
       * The connection is opened lazily. Callers may pass any number of values, and that number
       * must equal the placeholder count.
       */
      private ResultSet queryWithParams(String sql, String... params) throws Exception {
        if (dLink == null) {
          getConnection();
        }
        // A scroll-insensitive result set is needed because every caller runs beforeFirst() before
        // iterating, and a forward-only cursor may reject that call.
        PreparedStatement ps = dLink.createStatement().getConnection().prepareStatement(
            sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        // Parameters are bound by position, 1-based, all as strings; casts such as the bill number
        // one are done inside the SQL.
        for (int i = 0; i < params.length; i++) {
          ps.setString(i + 1, params[i]);
        }
        return ps.executeQuery();
      }

      public void showDate(JTextField datetxt) {

        String curDateStr = "";
        String newDateStr = "";
        String formDateStr = "";
        String finDateStr = "";

        curDateStr = datetxt.getText();
        if (curDateStr != null) {
          curDateStr = curDateStr.trim();
        }

        // Collect User Input Date (Receive as MMDDYYYY)
        try {
          GetADate newDate = new GetADate(curDateStr);
          newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
          String message = "Could not find class GetADate";
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }

        // Format Date (Convert to MM/DD/YYYY string)
        if (newDateStr == null) newDateStr = "";
        try {
          FormatDate fd = new FormatDate(newDateStr);
          formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
          String message = "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }

        // Make Date (pad the date parts with leading 0's)
        finDateStr = MiscFunctions.makeDate(formDateStr,  "/",  11,  8,  9);

        // Insert Current date into the appropriate field
        if (datetxt == service1Field) {
          // Need to check to see if 10/1/2015 or later and change to ICD10 coding
          checkForCurrentDxCode(finDateStr);
        }

        datetxt.setText(finDateStr);
      }

      private void checkForCurrentDxCode(String newServiceDate) {
        // Check for new ICD10 codes coding changes
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        try {
          Date newAsOfDate = sdf.parse(newServiceDate);
          Date DxCodeTestDate = sdf.parse(DxCodeChangeDate);
          String testValue1 = StringUtil.scrub(claim16Text.getText());
          String testValue2 = StringUtil.scrub(claim17Text.getText());
          String testValue3 = StringUtil.scrub(claim18Text.getText());
          String testValue4 = StringUtil.scrub(claim19Text.getText());
          boolean warnUser = false;

          if (!testValue1.equals("")
              || !testValue2.equals("")
              || !testValue3.equals("")
              || !testValue4.equals("")) {
            warnUser = true;
          }

          // Only a date strictly before the change date selects the old code table; the change
          // date itself counts as the new coding.
          if (!(newAsOfDate.equals(DxCodeTestDate)) &&
              !((newAsOfDate.after(DxCodeTestDate)))) {
            // Before 10/1/2015
            if (!DxCodeManualEntryName.equals(oldDxCodeTableName) && warnUser)
            {
              claim16Text.setText("");
              claim17Text.setText("");
              claim18Text.setText("");
              claim19Text.setText("");
              String message = "Please reselect the Diagnosis Codes.";
              JOptionPane.showMessageDialog(null,
                                            message, "Error",
                                            JOptionPane.WARNING_MESSAGE);
            }
            // This is set even when nothing was entered, so the code picker follows the latest
            // service date.
            DxCodeManualEntryName = oldDxCodeTableName;
          } else {
            // On or after 10/1/2015
            if (!DxCodeManualEntryName.equals(DxCodeTableName) && warnUser) {
              claim16Text.setText("");
              claim17Text.setText("");
              claim18Text.setText("");
              claim19Text.setText("");
              String message = "Please reselect the Diagnosis Codes.";
              JOptionPane.showMessageDialog(null,
                                            message, "Error",
                                            JOptionPane.WARNING_MESSAGE);
            }
            DxCodeManualEntryName = DxCodeTableName;
          }
        } catch (Exception ex) {
          String message = "Error validating the correct Dx Codes to use: " +
              ex.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
          System.out.println(message);
          ex.printStackTrace();
        }
      }

    public void pickSSN (JTextField fldname)
    {
    // Bring up the window to pick an employee SSN and fill the
    // provider fields from the chosen employee
		String newSSN = (makeString(fldname.toString()));
		String empSSN[] = null;
		boolean EmpSub = false;
		int empCounter = 0;
		String empquery= "SELECT pessn, penpinumber, pelastname, pefirstname, pemiddlename " +
              "from personalinfo WHERE pessn is not null AND pefirstname is not null " +
              "AND pelastname is not null and " +
              "pedistrict = '" + DISTRICT + "' " +
              "ORDER BY pelastname, pefirstname";

      try
      {
             ResultSet rsEmp = null;
             System.out.println("getting here - a");
            if (dLink == null)
                getConnection ();
            rsEmp = dLink.executeQuery(empquery, true);

            if (rsEmp == null)
            {
                String message = "The table 'personalinfo' not found. " +
                "Contact database administrator.";

                System.out.println(message);

                 JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                 return;
            }

            if (! rsEmp.next())
            {

                String message = "The table 'personalinfo' is empty. " +
                "Contact database administrator.";
                  JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);

                 System.out.println(message);
                return;
            }

            rsEmp.last();  // moves cursor to the last row
            int numRows = rsEmp.getRow(); // Get row number
            String ssn = "";
            String lastssn = "";
            EmpSub = true;
            rsEmp.first();
            empSSN = new String[numRows];
            for (int i = 0; i < numRows; i++)
            {
                System.out.println("STARTING FOR LOOP");
                ssn = "";
                ssn = rsEmp.getString("pessn");
                if ( ssn != null && ssn.length()>0)
                {
                    ssn = ssn.trim();
                    int len = ssn.length();
                    ssn = rsEmp.getString("pessn");
                    String ssndashes = "000000000";
                    if (!ssn.equals(lastssn) && len >= 9 )
                    {
                        ssndashes = ssn.substring(0,3) + "-" +
                                  ssn.substring(3,5) + "-" +
                                  ssn.substring(5,9);
                        String midname = makeString(rsEmp.getString("pemiddlename"));
                        String fname = makeString(rsEmp.getString("pefirstname"));
                        empSSN[empCounter] = ssndashes + " "
                            + rsEmp.getString("pelastname").trim() + " "
                            + fname + " " + midname;
                         empCounter++;
                    }
                }
               lastssn = ssn;
               rsEmp.next();
            } // for


      if (!EmpSub)
      {
         String message = "Could not find personnel database. " +
                "Contact database administrator.";
          JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
          System.out.println(message);
      }
      else
       {
            seSSNList ssnPick = new seSSNList(empSSN, fldname, empCounter, this);
              ssnPick.setSize (400, 300);
              ssnPick.show();
              System.out.println("ssnPick length is " + ssnPick.ssn.length());
              System.out.println("ssnPick is " + ssnPick.ssn);
              String test = "";
              test = ssnPick.ssn.substring(3,4);
              System.out.println("test = " + test);
              // info returned may be in nnn-nn-nnnn form;
              // use it in nnnnnnnnn form
              if (test.equals("-"))
                newSSN = unformatSSN(ssnPick.ssn);
              else
                newSSN = ssnPick.ssn.trim();

          String employee = "SELECT pessn, pelastname, pefirstname, pemiddlename from personalinfo " +
              "WHERE pessn = '" + newSSN + "' and " +
              "pedistrict = '" + DISTRICT + "'";

              System.out.println(employee);
              System.out.println("ssn = " + newSSN);

              if (dLink == null)
                  getConnection ();
                rsEmp = dLink.executeQuery(employee, true);
              if (rsEmp != null)
              {
                if (rsEmp.last())
                {
                    String lname = makeString(rsEmp.getString("pelastname"));
                    String fname = makeString(rsEmp.getString("pefirstname"));
                    String mname = makeString(rsEmp.getString("pemiddlename"));
          		    provider2Field.setText(newSSN);
                    provider4Field.setText(lname);
                    provider5Field.setText(fname);
                    provider6Field.setText(mname);
                }
              }
         }
          rsEmp.close();
          } // try
          catch (SQLException e) {
             SQLException ex = e;
               while (ex != null) {
                     String message = "SQL Exception: "+ex.getMessage ();
                     JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                     ex = ex.getNextException();
                     System.out.println (message);
                  }
                  e.printStackTrace ();
          }
          catch (Exception e) {
                  String message = "Exception: "+e;
                  JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }
  }

    private String formatSSN(String toformat)
    {
        // convert nnnnnnnnn to nnn-nn-nnnn format
        if (toformat != null)
        {
            String formatted = toformat.trim();
            int slen = formatted.length();
            if (slen == 9)
            {
              formatted = formatted.substring(0,3) + "-" + formatted.substring(3,5) +
              "-" + formatted.substring(5,9);
            }
            return formatted;
        }
        return toformat;
    }

    private String unformatSSN(String formatted)
    {
        // convert nnn-nn-nnnn to nnnnnnnnn
        if (formatted != null)
        {
            String unformat = formatted.trim();
            int slen = unformat.length();
            if (slen == 11)
            {
              unformat = unformat.substring(0,3) + unformat.substring(4,6) +
                unformat.substring(7,11);
            }
            return unformat;
        }
        return formatted;
    }

  private void jbInit() throws Exception {

    setTitle("Professional Input Billing      " + version);
    ScreenHeight = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    ScreenWidth = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    setSize(ScreenWidth, ScreenHeight);
    menuBarSetup();
    headerRec.setBackground(Color.white);
    headerRec.setForeground(darkC);
    headerRec.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
    headerName.setBackground(Color.white);
    headerName.setForeground(darkC);
    headerName.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
    headerName.setHorizontalAlignment(SwingConstants.CENTER);
    headerBilling.setBackground(Color.white);
    headerBilling.setForeground(darkC);
    headerBilling.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
    headerPanel.setBackground(Color.white);
    headerPanel.setLayout(new BorderLayout());

    headerPanel.add(headerRec, BorderLayout.WEST);
    headerPanel.add(headerName, BorderLayout.CENTER);
    headerPanel.add(headerBilling, BorderLayout.EAST);

    CPTValueMap = buildPriceMapForCPTCodes();

    getContentPane().add(headerPanel, BorderLayout.NORTH);
    getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

    getContentPane().setBackground(Color.white);
    setJMenuBar(MedicaidMenuBar);
    this.setVisible(true);
    this.toFront();
    makeSubscriberPanel();
    headerBilling.setText("BILLING GROUP: ");
    doSetup();
    headerBilling.setText("BILLING GROUP: " + BILLNO);
    makeSubRecPanel();
    makeClaimPanel();
    makeViewAllPanel();
    jTabbedPane1.setBackground(lightC);
    addmouselisteners();

  }

  public String readDHHFile(String ssnToMatch)
  {
      DisplayMessage dm = new DisplayMessage("Searching for Medicaid number...please wait");
      String medicaidnum = "";
      File file = new File(DHHFILE);

      String line = "";

         // read only the first line
         try
         {
             FileReader fr = new FileReader(file);
             BufferedReader br = new BufferedReader(fr);
             line = br.readLine();
         }

         catch (Exception e) {
              e.printStackTrace();
              System.out.println("No DHH File Present!");
              }

         PAMSTokenizer pamst = new PAMSTokenizer(line, "~");
         String tmpmedicaidnum = "";

         while (pamst.hasMoreTokens())
         {
            String testssn = "";
            String sequence = pamst.nextToken();
            if (sequence.startsWith("NM1"))
            {
                 // Medicaid number is the last 13 characters
                 try
                 {
                    tmpmedicaidnum = sequence.substring(sequence.length()-13, sequence.length());

                    System.out.println("tmpmedicaidnum = " + tmpmedicaidnum);
                 }
                 catch (Exception e)
                 {}
            }

            if (sequence.startsWith("REF"))
            {

                 System.out.println (sequence);
                 try
                 {
                    testssn = sequence.substring(sequence.length()-9, sequence.length());
                }
                catch (Exception e)
                {}

             }


            if (testssn.equals(ssnToMatch))
            {
                medicaidnum = tmpmedicaidnum;
                dm.dispose();
                return medicaidnum;
            }
          }

          dm.dispose();

          // fall back to the older file format
          if (medicaidnum.equals(""))
          {
             medicaidnum = readDHHFile_old(ssnToMatch);
          }

          return medicaidnum;
    }

  public String readDHHFile_old(String ssnToMatch)
  {
      String mNum = "";
     String returnString = "";

     if (!DHHFILE.equals(""))
     {
         try
         {
        		File file = new File(DHHFILE);
         }
         catch (Exception e)
         {
  	          System.out.println("NO DHH FILE PRESENT");
			        return returnString;
		  }

        try
        {
            BufferedReader br = new BufferedReader( new FileReader(DHHFILE) );
            boolean eof = false;
            Vector textFV = new Vector(1,1);
            String approvedSSN = "";
            int count = 0;

            while(eof == false)
            {
                    String line = br.readLine();

                    if (line == null) // EOF
                    {
                        eof = true;
                        returnString = "";
                        break;
                    }

                    StringTokenizer strT = new StringTokenizer(line, "|");

                    String garbageToss = strT.nextToken();
                    mNum = strT.nextToken();
                    garbageToss = strT.nextToken();
                    garbageToss = strT.nextToken();
                    garbageToss = strT.nextToken();
                    garbageToss = strT.nextToken();
                    approvedSSN = strT.nextToken();

                    if (approvedSSN.equals(ssnToMatch))
                    {
                        returnString = mNum;
                        break;
                    }

                count ++; // Finished With Line

            } // end of While Loop

            br.close();
            return returnString;

        }

        catch (Exception fileEx)
        {
            return returnString;
        }
     }
     else // no DHH file name set
     {
        returnString = "";
        return returnString;
     }

  }

  public String readDHHFileName()
  {
      String returnString = "";

      try
      {
        File file = new File("commtxt/dhhFile.txt");
      }
      catch (Exception e)
      {
         System.out.println("no file present");
         returnString = "";
         return returnString;
      }

      try
      {
        BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
        String line = br.readLine();
        StringTokenizer st = new StringTokenizer( line, "," );

        if (!st.hasMoreTokens()) {
            returnString = "";
        } else if (st.hasMoreTokens()) {
            returnString = st.nextToken().trim();
            System.out.println("In readDHHFile " + returnString);
        }

        br.close();
        return returnString;

      } catch (Exception fileEx) {
        return returnString;
      }

  }

  private void doSetup()
  {
        JDialog selectDialog = new JDialog();
        seInputMedicaidSetup setup = new seInputMedicaidSetup(selectDialog, "", master);

        YEAR = setup.YEAR;
        DISTRICT = setup.DISTRICT;
        SCHOOL = setup.SCHOOLNUM;
        BILLNO = setup.BILL;
        empDatabase = setup.empDatabase;
        perDatabase = setup.perDatabase;

        useDHHFile = setup.useDHHFile;
        useKidmedNumber = setup.kidmedNumber;

        System.out.println("SETUP INFO: " + YEAR + ", " + DISTRICT + ", "+ SCHOOL +
                    ", " + BILLNO + ".");

      // make sure medicaiddefaults has the mdservepsdt column; add it if missing
      String testSQL = "select mdservepsdt from medicaiddefaults limit 1";
      try
      {
         if (dLink == null)
          getConnection ();
        ResultSet testRs = dLink.executeQuery(testSQL, true);
        testRs.close();
        testRs = null;
      }
      catch (SQLException e)
      {
         System.out.println(e.getMessage());
         if (e.getMessage().indexOf("mdservepsdt") >= 0)
          {
              try
              {
                  if (dLink == null)
                  getConnection ();
                  dLink.execute("alter table medicaiddefaults add column mdservepsdt CHAR(1)",true);
                }
                catch (SQLException sqle)
                {
                   sqle.printStackTrace();
                   JOptionPane.showMessageDialog(null, "Error " +sqle+ " while trying to add mdservepsdt into medicaiddefaults",
                    "Error", JOptionPane.ERROR_MESSAGE);
                 }
          }
          else
            System.out.println(e.getMessage());

      }


  }

  //------------------end subscriber panel ------------

  private void makeSubscriberPanel() {

    // text field size
	int tfHeight = 21;
	// Used for the long name and address fields. Shorter fields such as the middle name, suffix
	// and city pass their own width (400, 200 or 300).
	int tfWidth  = 600;

	//#1 Subscriber Name
    SubscriberPanel.setBackground(darkC);
    // Grid of 6 columns by 26 rows. Rows 0 to 23 are used below, with the save button filling rows
    // 22 and 23. Every Rectangle passed to add is in grid cells (x, y, width, height), not pixels,
    // so a new row must use a free y value and stay below 26.
    SubscriberPanel.setLayout(new GraphPaperLayout(new Dimension(6, 26)));

    SubscriberSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
    SubscriberSection1Label.setBackground(darkC);
    SubscriberSection1Label.setText("Subscriber / Patient Name");
    // Style 1 is Font.BOLD, at 16 points.
    SubscriberSection1Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    SubscriberSection1Label.setForeground(beigeC);
    SubscriberSection1Label.setBorder(new LineBorder(Color.black));
    //#1.1 Last Name
    sub1Label.setHorizontalAlignment(SwingConstants.RIGHT);
    // The trailing space keeps the right-aligned caption from touching the cell border. The other
    // captions follow the same pattern.
    sub1Label.setText("Last Name ");
    sub1Label.setForeground(Color.black);
    // The text after the dash in each tooltip is shown to the user as is. Keep it in step with the
    // field it describes.
    sub1Label.setToolTipText("Last Name - mcpatlname");
    SubscriberPanel1L.setBorder(new LineBorder(Color.black));
    SubscriberPanel1L.setBackground(mediumC);
    // BorderLayout CENTER stretches the label over the whole cell, so RIGHT alignment places the
    // caption next to the field column.
    SubscriberPanel1L.setLayout(new BorderLayout());
    SubscriberPanel1L.add(sub1Label, BorderLayout.CENTER);

    sub1Field.setToolTipText("Last Name - mcpatlname");
    sub1Field.setBackground(beigeC);
    sub1Field.setPreferredSize(new Dimension(tfWidth, tfHeight));
    SubscriberPanel1R.setBorder(new LineBorder(Color.black));
    SubscriberPanel1R.setBackground(lightC);
    SubscriberPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel1R.add(sub1Field);

    //#1.2 First Name
    sub2Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub2Label.setText("First Name ");
    sub2Label.setForeground(Color.black);
    sub2Label.setToolTipText("First Name - mcpatfname");
    SubscriberPanel2L.setBorder(new LineBorder(Color.black));
    SubscriberPanel2L.setBackground(mediumC);
    SubscriberPanel2L.setLayout(new BorderLayout());
    SubscriberPanel2L.add(sub2Label, BorderLayout.CENTER);

    sub2Field.setToolTipText("First Name - mcpatfname");
    sub2Field.setBackground(beigeC);
    sub2Field.setPreferredSize(new Dimension(tfWidth, tfHeight));
    SubscriberPanel2R.setBorder(new LineBorder(Color.black));
    SubscriberPanel2R.setBackground(lightC);
    SubscriberPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel2R.add(sub2Field);

    //#1.3 Middle Name
    sub3Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub3Label.setText("Middle Name ");
    sub3Label.setForeground(Color.black);
    sub3Label.setToolTipText("Middle Name - mcpatmidname");
    SubscriberPanel3L.setBorder(new LineBorder(Color.black));
    SubscriberPanel3L.setBackground(mediumC);
    SubscriberPanel3L.setLayout(new BorderLayout());
    SubscriberPanel3L.add(sub3Label, BorderLayout.CENTER);

    sub3Field.setToolTipText("Middle Name - mcpatmidname");
    sub3Field.setBackground(beigeC);
    sub3Field.setPreferredSize(new Dimension(400, tfHeight));
    SubscriberPanel3R.setBorder(new LineBorder(Color.black));
    SubscriberPanel3R.setBackground(lightC);
    SubscriberPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel3R.add(sub3Field);

    //#1.4 Suffix
    sub4Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub4Label.setText("Suffix ");
    sub4Label.setForeground(Color.black);
    sub4Label.setToolTipText("Suffix - mcpatsuffix");
    SubscriberPanel4L.setBorder(new LineBorder(Color.black));
    SubscriberPanel4L.setBackground(mediumC);
    SubscriberPanel4L.setLayout(new BorderLayout());
    SubscriberPanel4L.add(sub4Label, BorderLayout.CENTER);

    sub4Field.setToolTipText("Suffix - mcpatsuffix");
    sub4Field.setBackground(beigeC);
    sub4Field.setPreferredSize(new Dimension(200, tfHeight));
    SubscriberPanel4R.setBorder(new LineBorder(Color.black));
    SubscriberPanel4R.setBackground(lightC);
    SubscriberPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel4R.add(sub4Field);

    //#1.5 Medicaid #
    sub5Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub5Label.setText("Medicaid # ");
    sub5Label.setForeground(Color.black);
    // The tooltip states 13 digits, but this field itself does not restrict or check its input.
    sub5Label.setToolTipText("Medicaid # (13 digits) - mcpatmedicaidnum");
    SubscriberPanel5L.setBorder(new LineBorder(Color.black));
    SubscriberPanel5L.setBackground(mediumC);
    SubscriberPanel5L.setLayout(new BorderLayout());
    SubscriberPanel5L.add(sub5Label, BorderLayout.CENTER);

    sub5Field.setToolTipText("Medicaid # (13 digits) - mcpatmedicaidnum");
    sub5Field.setBackground(beigeC);
    sub5Field.setPreferredSize(new Dimension(200, tfHeight));
    SubscriberPanel5R.setBorder(new LineBorder(Color.black));
    SubscriberPanel5R.setBackground(lightC);
    SubscriberPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel5R.add(sub5Field);

    //#2 Address
    SubscriberSection2Label.setHorizontalAlignment(SwingConstants.CENTER);
    SubscriberSection2Label.setBackground(darkC);
    SubscriberSection2Label.setText("Subscriber / Patient Address");
    SubscriberSection2Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    SubscriberSection2Label.setForeground(beigeC);
    SubscriberSection2Label.setBorder(new LineBorder(Color.black));
    //#2.1 Street Address Line 1
    sub6Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub6Label.setText("Address Line 1 ");
    sub6Label.setForeground(Color.black);
    sub6Label.setToolTipText("Address Line 1 - mcpatadd1");
    SubscriberPanel6L.setBorder(new LineBorder(Color.black));
    SubscriberPanel6L.setBackground(mediumC);
    SubscriberPanel6L.setLayout(new BorderLayout());
    SubscriberPanel6L.add(sub6Label, BorderLayout.CENTER);

    sub6Field.setToolTipText("Address Line 1 - mcpatadd1");
    sub6Field.setBackground(beigeC);
    sub6Field.setPreferredSize(new Dimension(tfWidth, tfHeight));
    SubscriberPanel6R.setBorder(new LineBorder(Color.black));
    SubscriberPanel6R.setBackground(lightC);
    SubscriberPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel6R.add(sub6Field);

    //#2.2 Street Address Line 2
    sub7Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub7Label.setText("Address Line 2 ");
    sub7Label.setForeground(Color.black);
    sub7Label.setToolTipText("Address Line 2 - mcpatadd2");
    SubscriberPanel7L.setBorder(new LineBorder(Color.black));
    SubscriberPanel7L.setBackground(mediumC);
    SubscriberPanel7L.setLayout(new BorderLayout());
    SubscriberPanel7L.add(sub7Label, BorderLayout.CENTER);

    sub7Field.setToolTipText("Address Line 2 - mcpatadd2");
    sub7Field.setBackground(beigeC);
    sub7Field.setPreferredSize(new Dimension(tfWidth, tfHeight));
    SubscriberPanel7R.setBorder(new LineBorder(Color.black));
    SubscriberPanel7R.setBackground(lightC);
    SubscriberPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel7R.add(sub7Field);

    //#2.3 City
    sub8Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub8Label.setText("City ");
    sub8Label.setForeground(Color.black);
    sub8Label.setToolTipText("City - mcpatcity");
    SubscriberPanel8L.setBorder(new LineBorder(Color.black));
    SubscriberPanel8L.setBackground(mediumC);
    SubscriberPanel8L.setLayout(new BorderLayout());
    SubscriberPanel8L.add(sub8Label, BorderLayout.CENTER);

    sub8Field.setToolTipText("City - mcpatcity");
    sub8Field.setBackground(beigeC);
    sub8Field.setPreferredSize(new Dimension(300, tfHeight));
    SubscriberPanel8R.setBorder(new LineBorder(Color.black));
    SubscriberPanel8R.setBackground(lightC);
    SubscriberPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel8R.add(sub8Field);


    //#2.4 State
    sub9Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub9Label.setText("State ");
    sub9Label.setForeground(Color.black);
    sub9Label.setToolTipText("State - mcpatstate");
    SubscriberPanel9L.setBorder(new LineBorder(Color.black));
    SubscriberPanel9L.setBackground(mediumC);
    SubscriberPanel9L.setLayout(new BorderLayout());
    SubscriberPanel9L.add(sub9Label, BorderLayout.CENTER);

    sub9Field.setToolTipText("State - mcpatstate");
    sub9Field.setBackground(beigeC);
    sub9Field.setPreferredSize(new Dimension(200, tfHeight));
    SubscriberPanel9R.setBorder(new LineBorder(Color.black));
    SubscriberPanel9R.setBackground(lightC);
    SubscriberPanel9R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel9R.add(sub9Field);

    //#2.5 Zip Code
    sub10Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub10Label.setText("Zip Code ");
    sub10Label.setForeground(Color.black);
    sub10Label.setToolTipText("Zip Code - mcpatzip");
    SubscriberPanel10L.setBorder(new LineBorder(Color.black));
    SubscriberPanel10L.setBackground(mediumC);
    SubscriberPanel10L.setLayout(new BorderLayout());
    SubscriberPanel10L.add(sub10Label, BorderLayout.CENTER);

    sub10Field.setToolTipText("Zip Code - mcpatzip");
    sub10Field.setBackground(beigeC);
    sub10Field.setPreferredSize(new Dimension(200, tfHeight));
    SubscriberPanel10R.setBorder(new LineBorder(Color.black));
    SubscriberPanel10R.setBackground(lightC);
    SubscriberPanel10R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel10R.add(sub10Field);


    //#3 Subscriber Info
    SubscriberSection3Label.setHorizontalAlignment(SwingConstants.CENTER);
    SubscriberSection3Label.setBackground(darkC);
    SubscriberSection3Label.setText("Subscriber / Patient Information");
    SubscriberSection3Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    SubscriberSection3Label.setForeground(beigeC);
    SubscriberSection3Label.setBorder(new LineBorder(Color.black));
    //#4.1 Date of Birth
    sub11Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub11Label.setText("Date of Birth ");
    sub11Label.setForeground(Color.black);
    sub11Label.setToolTipText("Date of Birth - mcpatbirthdate");
    SubscriberPanel11L.setBorder(new LineBorder(Color.black));
    SubscriberPanel11L.setBackground(mediumC);
    SubscriberPanel11L.setLayout(new BorderLayout());
    SubscriberPanel11L.add(sub11Label, BorderLayout.CENTER);

    sub11Field.setToolTipText("Date of Birth - mcpatbirthdate");
    sub11Field.setBackground(beigeC);
    sub11Field.setPreferredSize(new Dimension(200, tfHeight));
    SubscriberPanel11R.setBorder(new LineBorder(Color.black));
    SubscriberPanel11R.setBackground(lightC);
    SubscriberPanel11R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel11R.add(sub11Field);

    //#4.2 Gender
    sub12Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub12Label.setText("Gender ");
    sub12Label.setForeground(Color.black);
    sub12Label.setToolTipText("Gender - mcpatgender");
    SubscriberPanel12L.setBorder(new LineBorder(Color.black));
    SubscriberPanel12L.setBackground(mediumC);
    SubscriberPanel12L.setLayout(new BorderLayout());
    SubscriberPanel12L.add(sub12Label, BorderLayout.CENTER);

    sub12Field.setToolTipText("Gender - mcpatgender");
    sub12Field.setBackground(beigeC);
    sub12Field.setPreferredSize(new Dimension(200, tfHeight));
    SubscriberPanel12R.setBorder(new LineBorder(Color.black));
    SubscriberPanel12R.setBackground(lightC);
    SubscriberPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel12R.add(sub12Field);

    //#4.3 SSN
    sub13Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub13Label.setText("Social Security Number ");
    sub13Label.setForeground(Color.black);
    sub13Label.setToolTipText("Social Security Number - mcpatssn");
    SubscriberPanel13L.setBorder(new LineBorder(Color.black));
    SubscriberPanel13L.setBackground(mediumC);
    SubscriberPanel13L.setLayout(new BorderLayout());
    SubscriberPanel13L.add(sub13Label, BorderLayout.CENTER);

    sub13Field.setToolTipText("Social Security Number - mcpatssn");
    sub13Field.setBackground(beigeC);
    sub13Field.setPreferredSize(new Dimension(200, tfHeight));
    SubscriberPanel13R.setBorder(new LineBorder(Color.black));
    SubscriberPanel13R.setBackground(lightC);
    SubscriberPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel13R.add(sub13Field);

    //#5 Responsible Party
    SubscriberSection4Label.setHorizontalAlignment(SwingConstants.CENTER);
    SubscriberSection4Label.setBackground(darkC);
    SubscriberSection4Label.setText("Subscriber / Patient Responsible Party Name");
    SubscriberSection4Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    SubscriberSection4Label.setForeground(beigeC);
    SubscriberSection4Label.setBorder(new LineBorder(Color.black));
    //#5.1 Last Name
    sub14Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub14Label.setText("Last Name ");
    sub14Label.setForeground(Color.black);
    sub14Label.setToolTipText("Last Name - mcpatguardlname");
    SubscriberPanel14L.setBorder(new LineBorder(Color.black));
    SubscriberPanel14L.setBackground(mediumC);
    SubscriberPanel14L.setLayout(new BorderLayout());
    SubscriberPanel14L.add(sub14Label, BorderLayout.CENTER);

    sub14Field.setToolTipText("Last Name - mcpatguardlname");
    sub14Field.setBackground(beigeC);
    sub14Field.setPreferredSize(new Dimension(tfWidth,tfHeight));
    SubscriberPanel14R.setBorder(new LineBorder(Color.black));
    SubscriberPanel14R.setBackground(lightC);
    SubscriberPanel14R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel14R.add(sub14Field);

    //#5.2 First Name
    sub15Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub15Label.setText("First Name ");
    sub15Label.setForeground(Color.black);
    sub15Label.setToolTipText("First Name - mcpatguardfname");
    SubscriberPanel15L.setBorder(new LineBorder(Color.black));
    SubscriberPanel15L.setBackground(mediumC);
    SubscriberPanel15L.setLayout(new BorderLayout());
    SubscriberPanel15L.add(sub15Label, BorderLayout.CENTER);

    sub15Field.setToolTipText("First Name - mcpatguardfname");
    sub15Field.setBackground(beigeC);
    sub15Field.setPreferredSize(new Dimension(tfWidth,tfHeight));
    SubscriberPanel15R.setBorder(new LineBorder(Color.black));
    SubscriberPanel15R.setBackground(lightC);
    SubscriberPanel15R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel15R.add(sub15Field);

    //#5.3 Middle Name
    sub16Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub16Label.setText("Middle Name ");
    sub16Label.setForeground(Color.black);
    sub16Label.setToolTipText("Middle Name - mcpatguardmidname");
    SubscriberPanel16L.setBorder(new LineBorder(Color.black));
    SubscriberPanel16L.setBackground(mediumC);
    SubscriberPanel16L.setLayout(new BorderLayout());
    SubscriberPanel16L.add(sub16Label, BorderLayout.CENTER);

    sub16Field.setToolTipText("Middle Name - mcpatguardmidname");
    sub16Field.setBackground(beigeC);
    sub16Field.setPreferredSize(new Dimension(400, tfHeight));
    SubscriberPanel16R.setBorder(new LineBorder(Color.black));
    SubscriberPanel16R.setBackground(lightC);
    SubscriberPanel16R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SubscriberPanel16R.add(sub16Field);

    //#6 Phone Number
    SubscriberSection5Label.setHorizontalAlignment(SwingConstants.CENTER);
    SubscriberSection5Label.setBackground(darkC);
    SubscriberSection5Label.setText("Subscriber / Patient Phone Number");
    SubscriberSection5Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    SubscriberSection5Label.setForeground(beigeC);
    SubscriberSection5Label.setBorder(new LineBorder(Color.black));
    //#6.1 Phone Number
    sub17Label.setHorizontalAlignment(SwingConstants.RIGHT);
    sub17Label.setText("Patient Phone Number ");
    sub17Label.setForeground(Color.black);
    // Unlike the other captions, this tooltip has no dash suffix. The three phone fields carry
    // their own suffixes.
    sub17Label.setToolTipText("Patient Phone Number");
    SubscriberPanel17L.setBorder(new LineBorder(Color.black));
    SubscriberPanel17L.setBackground(mediumC);
    SubscriberPanel17L.setLayout(new BorderLayout());
    SubscriberPanel17L.add(sub17Label, BorderLayout.CENTER);

   	// The punctuation labels are local because only their text is needed. Added in order to the
   	// FlowLayout, they display as "( area ) - prefix - number".
   	JLabel sub17Label1 = new JLabel(" ( ");
	sub17Label1.setBackground(lightC);
	sub17Label1.setForeground(Color.black);

    SubscriberPanel17R.setBorder(new LineBorder(Color.black));
    SubscriberPanel17R.setBackground(lightC);
    SubscriberPanel17R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubscriberPanel17R.add(sub17Label1);

    sub17Field.setToolTipText("Patient Area Code - mcpatphonearea");
    sub17Field.setBackground(beigeC);
    // Area code and prefix get 50 pixels each, and the number gets 138. Together with the
    // punctuation labels the row stays within the four field columns at typical widths.
    sub17Field.setPreferredSize(new Dimension(50, tfHeight));
    SubscriberPanel17R.add(sub17Field);

   	JLabel sub17Label2 = new JLabel(" ) - ");
	sub17Label2.setBackground(lightC);
	sub17Label2.setForeground(Color.black);
    SubscriberPanel17R.add(sub17Label2);

    sub17Field2.setToolTipText("Patient Telephone Prefix - mcpatphoneprefix");
    sub17Field2.setBackground(beigeC);
    sub17Field2.setPreferredSize(new Dimension(50, tfHeight));
    SubscriberPanel17R.add(sub17Field2);

   	JLabel sub17Label3 = new JLabel(" - ");
	sub17Label3.setBackground(lightC);
	sub17Label3.setForeground(Color.black);
    SubscriberPanel17R.add(sub17Label3);

    sub17Field3.setToolTipText("Patient Telephone Number - mcpatphonenumber");
    sub17Field3.setBackground(beigeC);
    sub17Field3.setPreferredSize(new Dimension(138, tfHeight));
    SubscriberPanel17R.add(sub17Field3);

    // --------- Save Patient Button -------
    SubscriberPanelSaveButton.setBackground(darkC);
    // The button is added to its panel before the listener is attached. Order does not matter
    // here, since no events arrive until the frame is shown.
    SubscriberPanelSaveButton.add(patientSaveButton); // add it to the screen

    // A click passes the event straight to Save_actionPerformed. This code reads no field values
    // and does no checking itself.
    patientSaveButton.addActionListener (new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Save_actionPerformed(e);
      }
    });

    //------------------------ panel stuff ------------------------------
    SubscriberPanel.setToolTipText("<html><em><b>Subscriber/Patient Information</em></b><P>Contains the student's name, address, and demographic information. <br><br>Select File->New and select a student name from the list to fill in the <BR>fields on the screen from information stored in the student master.<BR> <br>The medicaid number will have to be filled in as it is not stored <BR>in the student master.</P></html>");

    // Layout order: a section header on its own row, then label and field rows beneath it. Moving
    // a row means shifting the y value of every row after it.
    SubscriberPanel.add(SubscriberSection1Label,new Rectangle(0, 0, 6, 1));
    SubscriberPanel.add(SubscriberPanel1L,      new Rectangle(0, 1, 2, 1));
    SubscriberPanel.add(SubscriberPanel1R,      new Rectangle(2, 1, 4, 1));
    SubscriberPanel.add(SubscriberPanel2L,      new Rectangle(0, 2, 2, 1));
    SubscriberPanel.add(SubscriberPanel2R,      new Rectangle(2, 2, 4, 1));
    SubscriberPanel.add(SubscriberPanel3L,      new Rectangle(0, 3, 2, 1));
    SubscriberPanel.add(SubscriberPanel3R,      new Rectangle(2, 3, 4, 1));
    SubscriberPanel.add(SubscriberPanel4L,      new Rectangle(0, 4, 2, 1));
    SubscriberPanel.add(SubscriberPanel4R,      new Rectangle(2, 4, 4, 1));
    SubscriberPanel.add(SubscriberPanel5L,      new Rectangle(0, 5, 2, 1));
    SubscriberPanel.add(SubscriberPanel5R,      new Rectangle(2, 5, 4, 1));

    SubscriberPanel.add(SubscriberSection2Label, new Rectangle(0, 6, 6, 1));
    SubscriberPanel.add(SubscriberPanel6L,      new Rectangle(0, 7, 2, 1));
    SubscriberPanel.add(SubscriberPanel6R,      new Rectangle(2, 7, 4, 1));
    SubscriberPanel.add(SubscriberPanel7L,      new Rectangle(0, 8, 2, 1));
    SubscriberPanel.add(SubscriberPanel7R,      new Rectangle(2, 8, 4, 1));
    SubscriberPanel.add(SubscriberPanel8L,      new Rectangle(0, 9, 2, 1));
    SubscriberPanel.add(SubscriberPanel8R,      new Rectangle(2, 9, 4, 1));
    SubscriberPanel.add(SubscriberPanel9L,      new Rectangle(0, 10, 2, 1));
    SubscriberPanel.add(SubscriberPanel9R,      new Rectangle(2, 10, 4, 1));
    SubscriberPanel.add(SubscriberPanel10L,     new Rectangle(0, 11, 2, 1));
    SubscriberPanel.add(SubscriberPanel10R,     new Rectangle(2, 11, 4, 1));

    SubscriberPanel.add(SubscriberSection3Label, new Rectangle(0, 12, 6, 1));
    SubscriberPanel.add(SubscriberPanel11L,     new Rectangle(0, 13, 2, 1));
    SubscriberPanel.add(SubscriberPanel11R,     new Rectangle(2, 13, 4, 1));
    SubscriberPanel.add(SubscriberPanel12L,     new Rectangle(0, 14, 2, 1));
    SubscriberPanel.add(SubscriberPanel12R,     new Rectangle(2, 14, 4, 1));
    // 14+1 is simply row 15, which follows the gender row and comes before the header at row 16.
    SubscriberPanel.add(SubscriberPanel13L,     new Rectangle(0, 14+1, 2, 1));
    SubscriberPanel.add(SubscriberPanel13R,     new Rectangle(2, 14+1, 4, 1));

    SubscriberPanel.add(SubscriberSection4Label, new Rectangle(0, 16, 6, 1));
    SubscriberPanel.add(SubscriberPanel14L,     new Rectangle(0, 17, 2, 1));
    SubscriberPanel.add(SubscriberPanel14R,     new Rectangle(2, 17, 4, 1));
    SubscriberPanel.add(SubscriberPanel15L,     new Rectangle(0, 18, 2, 1));
    SubscriberPanel.add(SubscriberPanel15R,     new Rectangle(2, 18, 4, 1));
    SubscriberPanel.add(SubscriberPanel16L,     new Rectangle(0, 19, 2, 1));
    SubscriberPanel.add(SubscriberPanel16R,     new Rectangle(2, 19, 4, 1));

    SubscriberPanel.add(SubscriberSection5Label, new Rectangle(0, 20, 6, 1));
    SubscriberPanel.add(SubscriberPanel17L,     new Rectangle(0, 21, 2, 1));
    SubscriberPanel.add(SubscriberPanel17R,     new Rectangle(2, 21, 4, 1));

    // Height 2 gives the button panel rows 22 and 23, leaving rows 24 and 25 of the 26 row grid
    // empty.
    SubscriberPanel.add(SubscriberPanelSaveButton, new Rectangle(0, 22, 6, 2));

    // tab for the subscriber panel

    JScrollPane jscrlpnSubscriber = new JScrollPane();
    jscrlpnSubscriber.setViewportView(SubscriberPanel);
    jTabbedPane1.add("Subscriber / Patient",jscrlpnSubscriber); // add the tab to the screen
    // Makes this the tab shown first. A later call to setSelectedComponent or setSelectedIndex
    // would override it.
    jTabbedPane1.setSelectedComponent(jscrlpnSubscriber); // set the default tab

    //------------------ finished with subscriber panel ------------------

  }

    // ---------------------------------------------------------------------------
    // Private Instance Methods - Make a Panel
    // ---------------------------------------------------------------------------
    
    private void makeSubRecPanel() {
        // One panel holds every section on a 6-column by 26-row GraphPaperLayout grid; each child
        // is placed later by a Rectangle of (column, row, width, height) in grid cells.
        SubRecPanel.setBackground(darkC);
	// The colours come from the shared fields above, so a change to those fields restyles every
	// section.
	SubRecPanel.setLayout(new GraphPaperLayout(new Dimension(6,26)));
	
        SubRecSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
	// As with the other labels, the heading is not opaque, so this background does not show and
	// the darkC colour seen comes from SubRecPanel.
	SubRecSection1Label.setBackground(darkC);
	SubRecSection1Label.setText("Submitter Information");
	SubRecSection1Label.setFont(new Font("Arial", Font.BOLD, 16));
	SubRecSection1Label.setForeground(beigeC);
	SubRecSection1Label.setBorder(new LineBorder(Color.black));
	subrec1Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec1Label.setText("Organization Name ");
	subrec1Label.setForeground(Color.black);
	// The tooltip puts the label text with the name of the value shown after the dash; the field
	// below uses the same text.
	subrec1Label.setToolTipText("Organization Name - mcsuborgname");
	SubRecPanel1L.setBorder(new LineBorder(Color.black));
	SubRecPanel1L.setBackground(mediumC);
	// BorderLayout.CENTER stretches the label across its cell, so with right alignment the text
	// sits against the field column.
	SubRecPanel1L.setLayout( new BorderLayout());
        SubRecPanel1L.add(subrec1Label, BorderLayout.CENTER);	
	// Left read-only because the instructions below say this screen is filled in when the record
	// is built in the transmit file.
	subrec1Field.setEditable(false);
	subrec1Field.setToolTipText("Organization Name - mcsuborgname");	
	subrec1Field.setBackground(beigeC);
	// The preferred width takes effect because the parent uses FlowLayout, which keeps it; inside
	// a BorderLayout centre the field would be stretched instead.
	subrec1Field.setPreferredSize(new Dimension(600, 21));
    	SubRecPanel1R.setBorder(new LineBorder(Color.black));
        SubRecPanel1R.setBackground(lightC);
	SubRecPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel1R.add(subrec1Field);

	subrec2Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec2Label.setText("Submitter ID# ");
	subrec2Label.setForeground(Color.black);
	subrec2Label.setToolTipText("Submitter ID# - mcsubidnum");
	SubRecPanel2L.setBorder(new LineBorder(Color.black));
	SubRecPanel2L.setBackground(mediumC);
	SubRecPanel2L.setLayout( new BorderLayout());
        SubRecPanel2L.add(subrec2Label, BorderLayout.CENTER);	
	subrec2Field.setEditable(false);
	subrec2Field.setToolTipText("Submitter ID# - mcsubidnum");	
	subrec2Field.setBackground(beigeC);
	subrec2Field.setPreferredSize(new Dimension(300, 21));
    	SubRecPanel2R.setBorder(new LineBorder(Color.black));
        SubRecPanel2R.setBackground(lightC);
	SubRecPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel2R.add(subrec2Field);

	subrec3Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec3Label.setText("Contact Name ");
	subrec3Label.setForeground(Color.black);
	subrec3Label.setToolTipText("Contact Name - mcsubconname");
	SubRecPanel3L.setBorder(new LineBorder(Color.black));
	SubRecPanel3L.setBackground(mediumC);
	SubRecPanel3L.setLayout( new BorderLayout());
        SubRecPanel3L.add(subrec3Label, BorderLayout.CENTER);	
	subrec3Field.setEditable(false);
	subrec3Field.setToolTipText("Contact Name - mcsubconname");	
	subrec3Field.setBackground(beigeC);
	subrec3Field.setPreferredSize(new Dimension(600, 21));
    	SubRecPanel3R.setBorder(new LineBorder(Color.black));
        SubRecPanel3R.setBackground(lightC);
	SubRecPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel3R.add(subrec3Field);
	
	subrec4Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec4Label.setText("Contact Telephone ");
	subrec4Label.setForeground(Color.black);
	subrec4Label.setToolTipText("Contact Telephone");
	SubRecPanel4L.setBorder(new LineBorder(Color.black));
	SubRecPanel4L.setBackground(mediumC);
	SubRecPanel4L.setLayout( new BorderLayout());
        SubRecPanel4L.add(subrec4Label, BorderLayout.CENTER);	
        // The telephone row puts a "(" label, the area code, a ") -" label, the prefix, a "-"
        // label and the number in a left-aligned FlowLayout, so their order on screen is the order
        // in which they are added.
        JLabel subrec4L1 = new JLabel(" ( ");
	// The background is set, but JLabel is not opaque by default, so the parent panel's colour
	// shows through; the same holds for the separator labels below.
	subrec4L1.setBackground(lightC);
	subrec4L1.setForeground(Color.black);
	SubRecPanel4R.setBorder(new LineBorder(Color.black));
        SubRecPanel4R.setBackground(lightC);
	SubRecPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel4R.add(subrec4L1);
	subrec4Field.setEditable(false);
	subrec4Field.setToolTipText("Contact Area Code - mcsubcontelarea");	
	subrec4Field.setBackground(beigeC);
	// Area code and prefix are 50 pixels wide and the number is 138 pixels; with the separator
	// labels and FlowLayout gaps, the row comes out about as wide as the 300-pixel fields.
	subrec4Field.setPreferredSize(new Dimension(50, 21));
	SubRecPanel4R.add(subrec4Field);	
        JLabel subrec4L2 = new JLabel(" ) - ");
	subrec4L2.setBackground(lightC);
	subrec4L2.setForeground(Color.black);
	SubRecPanel4R.add(subrec4L2);
	subrec4Field2.setEditable(false);
	subrec4Field2.setToolTipText("Contact Telephone Prefix - mcsubcontelprefix");	
	subrec4Field2.setBackground(beigeC);
	subrec4Field2.setPreferredSize(new Dimension(50, 21));
	SubRecPanel4R.add(subrec4Field2);
    	JLabel subrec4L3 = new JLabel(" - ");
	subrec4L3.setBackground(lightC);
	subrec4L3.setForeground(Color.black);
	SubRecPanel4R.add(subrec4L3);
	subrec4Field3.setEditable(false);
	subrec4Field3.setToolTipText("Contact Telephone Number - mcsubcontelephone");	
	subrec4Field3.setBackground(beigeC);
	subrec4Field3.setPreferredSize(new Dimension(138, 21));
	SubRecPanel4R.add(subrec4Field3);

	subrec5Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec5Label.setText("Contact Email ");
	subrec5Label.setForeground(Color.black);
	subrec5Label.setToolTipText("Contact Email - mcsubconemail");
	SubRecPanel5L.setBorder(new LineBorder(Color.black));
	SubRecPanel5L.setBackground(mediumC);
	SubRecPanel5L.setLayout( new BorderLayout());
        SubRecPanel5L.add(subrec5Label, BorderLayout.CENTER);	
	subrec5Field.setEditable(false);
	subrec5Field.setToolTipText("Contact Email - mcsubconemail");	
	subrec5Field.setBackground(beigeC);
	subrec5Field.setPreferredSize(new Dimension(300, 21));
    	SubRecPanel5R.setBorder(new LineBorder(Color.black));
        SubRecPanel5R.setBackground(lightC);
	SubRecPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel5R.add(subrec5Field);	

	subrec6Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec6Label.setText("Contact Fax ");
	subrec6Label.setForeground(Color.black);
	subrec6Label.setToolTipText("Contact Fax");
	SubRecPanel6L.setBorder(new LineBorder(Color.black));
	SubRecPanel6L.setBackground(mediumC);
	SubRecPanel6L.setLayout( new BorderLayout());
        SubRecPanel6L.add(subrec6Label, BorderLayout.CENTER);	
	// The fax row is built the same way as the telephone row, with the same piece widths, so the
	// two line up one above the other.
	JLabel subrec6L1 = new JLabel(" ( ");
	subrec6L1.setBackground(lightC);
	subrec6L1.setForeground(Color.black);
	SubRecPanel6R.setBorder(new LineBorder(Color.black));
        SubRecPanel6R.setBackground(lightC);
	SubRecPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel6R.add(subrec6L1);
	subrec6Field.setEditable(false);
	subrec6Field.setToolTipText("Contact Fax Area Code - mcsubconfaxarea");	
	subrec6Field.setBackground(beigeC);
	subrec6Field.setPreferredSize(new Dimension(50, 21));
	SubRecPanel6R.add(subrec6Field);	
        JLabel subrec6L2 = new JLabel(" ) - ");
	subrec6L2.setBackground(lightC);
	subrec6L2.setForeground(Color.black);
	SubRecPanel6R.add(subrec6L2);
	subrec6Field2.setEditable(false);
	subrec6Field2.setToolTipText("Contact Fax Prefix - mcsubconfaxprefix");	
	subrec6Field2.setBackground(beigeC);
	subrec6Field2.setPreferredSize(new Dimension(50, 21));
	SubRecPanel6R.add(subrec6Field2);
    	JLabel subrec6L3 = new JLabel(" - ");
	subrec6L3.setBackground(lightC);
	subrec6L3.setForeground(Color.black);
	SubRecPanel6R.add(subrec6L3);
	subrec6Field3.setEditable(false);
	subrec6Field3.setToolTipText("Contact Fax Number - mcsubconfaxphone");	
	subrec6Field3.setBackground(beigeC);
	subrec6Field3.setPreferredSize(new Dimension(138, 21));
	SubRecPanel6R.add(subrec6Field3);
	
        SubRecSection2Label.setHorizontalAlignment(SwingConstants.CENTER);
	SubRecSection2Label.setBackground(darkC);
	SubRecSection2Label.setText("Receiver Information");
	SubRecSection2Label.setFont(new Font("Arial", Font.BOLD, 16));
	SubRecSection2Label.setForeground(beigeC);
	SubRecSection2Label.setBorder(new LineBorder(Color.black));
	subrec7Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec7Label.setText("Organization Name ");
	subrec7Label.setForeground(Color.black);
	subrec7Label.setToolTipText("Organization Name - mcrecorgname");
	SubRecPanel7L.setBorder(new LineBorder(Color.black));
	SubRecPanel7L.setBackground(mediumC);
	SubRecPanel7L.setLayout( new BorderLayout());
        SubRecPanel7L.add(subrec7Label, BorderLayout.CENTER);	
	subrec7Field.setEditable(false);
	subrec7Field.setToolTipText("Organization Name - mcrecorgname");	
	subrec7Field.setBackground(beigeC);
	subrec7Field.setPreferredSize(new Dimension(600, 21));
    	SubRecPanel7R.setBorder(new LineBorder(Color.black));
        SubRecPanel7R.setBackground(lightC);
	SubRecPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel7R.add(subrec7Field);

	subrec8Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec8Label.setText("Receiver Code ");
	subrec8Label.setForeground(Color.black);
	subrec8Label.setToolTipText("Receiver Code - mcreccode");
	SubRecPanel8L.setBorder(new LineBorder(Color.black));
	SubRecPanel8L.setBackground(mediumC);
	SubRecPanel8L.setLayout( new BorderLayout());
        SubRecPanel8L.add(subrec8Label, BorderLayout.CENTER);	
	subrec8Field.setEditable(false);
	subrec8Field.setToolTipText("Receiver Code - mcreccode");	
	subrec8Field.setBackground(beigeC);
	subrec8Field.setPreferredSize(new Dimension(300, 21));
    	SubRecPanel8R.setBorder(new LineBorder(Color.black));
        SubRecPanel8R.setBackground(lightC);
	SubRecPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel8R.add(subrec8Field);

        //Provider Panel Create Start
        ProviderSection2Label.setHorizontalAlignment(SwingConstants.CENTER);
	ProviderSection2Label.setBackground(darkC);
	ProviderSection2Label.setText("Billing Provider Information");
	ProviderSection2Label.setFont(new Font("Arial", Font.BOLD, 16));
	ProviderSection2Label.setForeground(beigeC);
	ProviderSection2Label.setBorder(new LineBorder(Color.black));
        // Provider ID# and Employer ID# tooltips name no backing value, unlike the other rows.
        provider9Labela.setText("Provider ID# ");
        provider9Labela.setHorizontalAlignment(SwingConstants.RIGHT);
	provider9Labela.setForeground(Color.black);
	provider9Labela.setToolTipText("Provider ID#");
	ProviderPanel9La.setBorder(new LineBorder(Color.black));
	ProviderPanel9La.setBackground(mediumC);
	ProviderPanel9La.setLayout( new BorderLayout());
        ProviderPanel9La.add(provider9Labela, BorderLayout.CENTER);	
	provider9Fielda.setEditable(false);
	provider9Fielda.setToolTipText("Provider ID#");	
	provider9Fielda.setBackground(beigeC);
	// These two fields are 20 pixels high while the other fields are 21.
	provider9Fielda.setPreferredSize(new Dimension(300, 20));
    	ProviderPanel9Ra.setBorder(new LineBorder(Color.black));
        ProviderPanel9Ra.setBackground(lightC);
	ProviderPanel9Ra.setLayout(new FlowLayout(FlowLayout.LEFT));
	ProviderPanel9Ra.add(provider9Fielda);

        provider9Labelb.setText("Employer ID# ");
        provider9Labelb.setHorizontalAlignment(SwingConstants.RIGHT);
	provider9Labelb.setForeground(Color.black);
	provider9Labelb.setToolTipText("Employer ID#");
	ProviderPanel9Lb.setBorder(new LineBorder(Color.black));
	ProviderPanel9Lb.setBackground(mediumC);
	ProviderPanel9Lb.setLayout( new BorderLayout());
        ProviderPanel9Lb.add(provider9Labelb, BorderLayout.CENTER);	
	provider9Fieldb.setEditable(false);
	provider9Fieldb.setToolTipText("Employer ID#");	
	provider9Fieldb.setBackground(beigeC);
	provider9Fieldb.setPreferredSize(new Dimension(300, 20));
    	ProviderPanel9Rb.setBorder(new LineBorder(Color.black));
        ProviderPanel9Rb.setBackground(lightC);
	ProviderPanel9Rb.setLayout(new FlowLayout(FlowLayout.LEFT));
	ProviderPanel9Rb.add(provider9Fieldb);
        
	
        provider9Label.setHorizontalAlignment(SwingConstants.RIGHT);
	provider9Label.setText("Address Line 1 ");
	provider9Label.setForeground(Color.black);
	provider9Label.setToolTipText("Address Line 1 - mcprovbilladd1");
	ProviderPanel9L.setBorder(new LineBorder(Color.black));
	ProviderPanel9L.setBackground(mediumC);
	ProviderPanel9L.setLayout( new BorderLayout());
        ProviderPanel9L.add(provider9Label, BorderLayout.CENTER);	
	provider9Field.setEditable(false);
	provider9Field.setToolTipText("Address Line 1 - mcprovbilladd1");	
	provider9Field.setBackground(beigeC);
	provider9Field.setPreferredSize(new Dimension(600, 21));
    	ProviderPanel9R.setBorder(new LineBorder(Color.black));
        ProviderPanel9R.setBackground(lightC);
	ProviderPanel9R.setLayout(new FlowLayout(FlowLayout.LEFT));
	ProviderPanel9R.add(provider9Field);

	provider10Label.setHorizontalAlignment(SwingConstants.RIGHT);
	provider10Label.setText("Address Line 2 ");
	provider10Label.setForeground(Color.black);
	provider10Label.setToolTipText("Address Line 2 - mcprovbilladd2");
	ProviderPanel10L.setBorder(new LineBorder(Color.black));
	ProviderPanel10L.setBackground(mediumC);
	ProviderPanel10L.setLayout( new BorderLayout());
        ProviderPanel10L.add(provider10Label, BorderLayout.CENTER);	
	provider10Field.setEditable(false);
	provider10Field.setToolTipText("Address Line 2 - mcprovbilladd2");	
	provider10Field.setBackground(beigeC);
	provider10Field.setPreferredSize(new Dimension(600, 21));
    	ProviderPanel10R.setBorder(new LineBorder(Color.black));
        ProviderPanel10R.setBackground(lightC);
	ProviderPanel10R.setLayout(new FlowLayout(FlowLayout.LEFT));
	ProviderPanel10R.add(provider10Field);

	provider11Label.setHorizontalAlignment(SwingConstants.RIGHT);
	provider11Label.setText("City ");
	provider11Label.setForeground(Color.black);
	provider11Label.setToolTipText("City - mcprovbillcity");
	ProviderPanel11L.setBorder(new LineBorder(Color.black));
	ProviderPanel11L.setBackground(mediumC);
	ProviderPanel11L.setLayout( new BorderLayout());
        ProviderPanel11L.add(provider11Label, BorderLayout.CENTER);	
	provider11Field.setEditable(false);
	provider11Field.setToolTipText("City - mcprovbillcity");	
	provider11Field.setBackground(beigeC);
	provider11Field.setPreferredSize(new Dimension(300, 21));
    	ProviderPanel11R.setBorder(new LineBorder(Color.black));
        ProviderPanel11R.setBackground(lightC);
	ProviderPanel11R.setLayout(new FlowLayout(FlowLayout.LEFT));
	ProviderPanel11R.add(provider11Field);

	provider12Label.setHorizontalAlignment(SwingConstants.RIGHT);
	provider12Label.setText("State ");
	provider12Label.setForeground(Color.black);
	provider12Label.setToolTipText("State - mcprovbillstate");
	ProviderPanel12L.setBorder(new LineBorder(Color.black));
	ProviderPanel12L.setBackground(mediumC);
	ProviderPanel12L.setLayout( new BorderLayout());
        ProviderPanel12L.add(provider12Label, BorderLayout.CENTER);	
	provider12Field.setEditable(false);
	provider12Field.setToolTipText("State - mcprovbillstate");	
	provider12Field.setBackground(beigeC);
	provider12Field.setPreferredSize(new Dimension(200, 21));
    	ProviderPanel12R.setBorder(new LineBorder(Color.black));
        ProviderPanel12R.setBackground(lightC);
	ProviderPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
	ProviderPanel12R.add(provider12Field);
    
	provider13Label.setHorizontalAlignment(SwingConstants.RIGHT);
	provider13Label.setText("Zip Code ");
	provider13Label.setForeground(Color.black);
	provider13Label.setToolTipText("Zip Code - mcprovbillzip");
	ProviderPanel13L.setBorder(new LineBorder(Color.black));
	ProviderPanel13L.setBackground(mediumC);
	ProviderPanel13L.setLayout( new BorderLayout());
        ProviderPanel13L.add(provider13Label, BorderLayout.CENTER);	
	provider13Field.setEditable(false);
	provider13Field.setToolTipText("Zip Code - mcprovbillzip");	
	provider13Field.setBackground(beigeC);
	provider13Field.setPreferredSize(new Dimension(200, 21));
    	ProviderPanel13R.setBorder(new LineBorder(Color.black));
        ProviderPanel13R.setBackground(lightC);
	ProviderPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
	ProviderPanel13R.add(provider13Field);
    

        // Section4 Panel
         SubRecSection4Label.setHorizontalAlignment(SwingConstants.CENTER);
	SubRecSection4Label.setBackground(darkC);
	SubRecSection4Label.setText("Transaction Information");
	SubRecSection4Label.setFont(new Font("Arial", Font.BOLD, 16));
	SubRecSection4Label.setForeground(beigeC);
	SubRecSection4Label.setBorder(new LineBorder(Color.black));
	subrec14Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec14Label.setText("Billing Group ");
	subrec14Label.setForeground(Color.black);
	subrec14Label.setToolTipText("Billing Group - mcbillno");
	SubRecPanel14L.setBorder(new LineBorder(Color.black));
	SubRecPanel14L.setBackground(mediumC);
	SubRecPanel14L.setLayout( new BorderLayout());
        SubRecPanel14L.add(subrec14Label, BorderLayout.CENTER);	
	subrec14Field.setEditable(false);
	subrec14Field.setToolTipText("Billing Group - mcbillno");	
	subrec14Field.setBackground(beigeC);
	subrec14Field.setPreferredSize(new Dimension(300, 21));
    	SubRecPanel14R.setBorder(new LineBorder(Color.black));
        SubRecPanel14R.setBackground(lightC);
	SubRecPanel14R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel14R.add(subrec14Field);
	
	subrec15Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec15Label.setText("Transaction Code ");
	subrec15Label.setForeground(Color.black);
	subrec15Label.setToolTipText("Transaction Code - mctransactcode");
	SubRecPanel15L.setBorder(new LineBorder(Color.black));
	SubRecPanel15L.setBackground(mediumC);
	SubRecPanel15L.setLayout( new BorderLayout());
        SubRecPanel15L.add(subrec15Label, BorderLayout.CENTER);	
	subrec15Field.setEditable(false);
	subrec15Field.setToolTipText("Transaction Code - mctransactcode");	
	subrec15Field.setBackground(beigeC);
	subrec15Field.setPreferredSize(new Dimension(300, 21));
    	SubRecPanel15R.setBorder(new LineBorder(Color.black));
        SubRecPanel15R.setBackground(lightC);
	SubRecPanel15R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel15R.add(subrec15Field);

	subrec16Label.setHorizontalAlignment(SwingConstants.RIGHT);
	subrec16Label.setText("Date Sent ");
	subrec16Label.setForeground(Color.black);
	subrec16Label.setToolTipText("Date Sent - mctransmitdate");
	SubRecPanel16L.setBorder(new LineBorder(Color.black));
	SubRecPanel16L.setBackground(mediumC);
	SubRecPanel16L.setLayout( new BorderLayout());
        SubRecPanel16L.add(subrec16Label, BorderLayout.CENTER);	
	subrec16Field.setEditable(false);
	subrec16Field.setToolTipText("Date Sent - mctransmitdate");	
	subrec16Field.setBackground(beigeC);
	subrec16Field.setPreferredSize(new Dimension(300, 21));
    	SubRecPanel16R.setBorder(new LineBorder(Color.black));
        SubRecPanel16R.setBackground(lightC);
	SubRecPanel16R.setLayout(new FlowLayout(FlowLayout.LEFT));
	SubRecPanel16R.add(subrec16Field);
	
	/*Instructions Panel Create Start*/
	JPanel SubRecInstPanel   = new JPanel(new GridLayout(1, 1));
	JTextArea SubRecInstTA   = new JTextArea();
	StringBuffer instructions  = new StringBuffer();
	instructions.append("\nThis screen is not editable. The information will be filled in ");
	instructions.append("when this record is built in the transmit file. ");
	instructions.append("Please make sure to set default settings before transmitting. ");
	instructions.append("To do so go to 'Edit' -> 'Defaults' on the Menu Bar ");
	instructions.append("at the top of the page. A screen will appear for you to ");
	instructions.append("enter default information.");
	SubRecInstTA.setText(instructions.toString());
	// Wrapping at word boundaries keeps the paragraph within the 6-column width instead of one
	// long line.
	SubRecInstTA.setWrapStyleWord(true);
	SubRecInstTA.setLineWrap(true);
	SubRecInstPanel.setBackground(pinkC);
	SubRecInstPanel.setForeground(Color.black);
	SubRecInstTA.setBackground(pinkC);
	SubRecInstTA.setForeground(Color.black);
	SubRecInstTA.setFont(new Font("Dialog", Font.BOLD, 14));
	SubRecInstTA.setEditable(false);
	SubRecInstPanel.add(SubRecInstTA);      

        // Swing shows tooltip text that starts with <html> as HTML.
        SubRecPanel.setToolTipText("<html><em><b>Submitter/Receiver Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains information about who sent and received this record.</P></html>");
	// Headings span all 6 columns; each data row puts its label panel in columns 0-1 (width 2) and
	// its field panel in columns 2-5 (width 4), so the two widths always add up to 6.
	SubRecPanel.add(SubRecSection1Label,new Rectangle(0,0,6,1));
	SubRecPanel.add(SubRecPanel1L, new Rectangle(0,1,2,1));
	SubRecPanel.add(SubRecPanel1R, new Rectangle(2,1,4,1));
        SubRecPanel.add(SubRecPanel2L, new Rectangle(0,2,2,1));
	SubRecPanel.add(SubRecPanel2R, new Rectangle(2,2,4,1));
        SubRecPanel.add(SubRecPanel3L, new Rectangle(0,3,2,1));
	SubRecPanel.add(SubRecPanel3R, new Rectangle(2,3,4,1));
        SubRecPanel.add(SubRecPanel4L, new Rectangle(0,4,2,1));
	SubRecPanel.add(SubRecPanel4R, new Rectangle(2,4,4,1));	    
        SubRecPanel.add(SubRecPanel5L, new Rectangle(0,5,2,1));
	SubRecPanel.add(SubRecPanel5R, new Rectangle(2,5,4,1));
        SubRecPanel.add(SubRecPanel6L, new Rectangle(0,6,2,1));
	SubRecPanel.add(SubRecPanel6R, new Rectangle(2,6,4,1));

	// Receiver rows follow straight after the submitter block, which ends at row 6.
	SubRecPanel.add(SubRecSection2Label,new Rectangle(0,7,6,1));
        SubRecPanel.add(SubRecPanel7L, new Rectangle(0,8,2,1));
	SubRecPanel.add(SubRecPanel7R, new Rectangle(2,8,4,1));
        SubRecPanel.add(SubRecPanel8L, new Rectangle(0,9,2,1));
	SubRecPanel.add(SubRecPanel8R, new Rectangle(2,9,4,1));
        
	//Provider Addition
	SubRecPanel.add(ProviderSection2Label,new Rectangle(0,10,6,1));
        SubRecPanel.add(ProviderPanel9La, new Rectangle(0,11,2,1));
	SubRecPanel.add(ProviderPanel9Ra, new Rectangle(2,11,4,1));
        SubRecPanel.add(ProviderPanel9Lb, new Rectangle(0,12,2,1));
	SubRecPanel.add(ProviderPanel9Rb, new Rectangle(2,12,4,1));
        SubRecPanel.add(ProviderPanel9L, new Rectangle(0,13,2,1));
	SubRecPanel.add(ProviderPanel9R, new Rectangle(2,13,4,1));	    
        SubRecPanel.add(ProviderPanel10L, new Rectangle(0,14,2,1));
	SubRecPanel.add(ProviderPanel10R, new Rectangle(2,14,4,1));
        SubRecPanel.add(ProviderPanel11L, new Rectangle(0,15,2,1));
	SubRecPanel.add(ProviderPanel11R, new Rectangle(2,15,4,1));
        SubRecPanel.add(ProviderPanel12L, new Rectangle(0,16,2,1));
	SubRecPanel.add(ProviderPanel12R, new Rectangle(2,16,4,1));	
	// Zip Code sits at row 19, not row 17, so rows 17 and 18 are left empty between State and Zip
	// Code; moving it to 17 would close that gap.
	SubRecPanel.add(ProviderPanel13L, new Rectangle(0,19,2,1));
	SubRecPanel.add(ProviderPanel13R, new Rectangle(2,19,4,1));


	// The Transaction Information heading at row 20 depends on the provider block ending at row
	// 19; if the Zip Code row moves, these rows must move with it.
	SubRecPanel.add(SubRecSection4Label,new Rectangle(0,20,6,1));
        SubRecPanel.add(SubRecPanel14L, new Rectangle(0,21,2,1));
	SubRecPanel.add(SubRecPanel14R, new Rectangle(2,21,4,1));
        SubRecPanel.add(SubRecPanel15L, new Rectangle(0,22,2,1));
	SubRecPanel.add(SubRecPanel15R, new Rectangle(2,22,4,1));
        SubRecPanel.add(SubRecPanel16L, new Rectangle(0,23,2,1));
	SubRecPanel.add(SubRecPanel16R, new Rectangle(2,23,4,1));	
	// The instructions panel starts at row 25 and is 4 rows tall, so it reaches row 28, past the
	// 26 rows declared for the grid; any rows added below must take this into account.
	SubRecPanel.add(SubRecInstPanel,new Rectangle(0,25,6,4));
	
        // The grid panel goes in a scroll pane so rows can still be reached when the window is
        // shorter than the grid.
        JScrollPane jscrlpnSubRec = new JScrollPane();
        jscrlpnSubRec.setViewportView(SubRecPanel);
        // This tab is reachable through the jTabbedPane1 field; the method adds a new tab each
        // time it is called, so it should run only once.
        jTabbedPane1.add("Submit/Receive",jscrlpnSubRec);
    }// end record panel setup.

	/*************************************************************************************************************************
	 *Medicaid Section *
	 *************************************************************************************************************************/

	private void makeClaimPanel()       {

		ClaimPanel.setBackground(darkC);
		// The grid is 6 columns by 63 rows. Each form row puts its label in columns 0-1 and its
		// value in columns 2-5, and section headers span all 6. Rows 0-58 are used, so adding a
		// form row means shifting every later y and checking the total still fits in 63.
		ClaimPanel.setLayout(new GraphPaperLayout(new Dimension(6,63))); //(columns, rows)

		ProviderSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
		ProviderSection1Label.setBackground(darkC);
		ProviderSection1Label.setText("Provider Information");
		ProviderSection1Label.setFont(new Font("Arial", Font.BOLD, 16));
		ProviderSection1Label.setForeground(beigeC);
		ProviderSection1Label.setBorder(new LineBorder(Color.black));
		// The HTML tooltip shows the section help. Its instructions about double clicking and
		// filling fields are text only and are not enforced here.
		ProviderSection1Label.setToolTipText("<html><em><b>Provider Information</em></b><P>" +
				"<FONT SIZE='+2'>C</FONT>ontains information on who is providing a service to the selected student." +
				"<LI TYPE=disc>Double click in the Provider SSN field to display a list " +
				" of employee names. <BR>Select a name from the list and the ssn field and name fields will fill in." +
				"<BR><LI TYPE=disc>Fill in the Reference Identification Code with a taxonomy code from the <BR>drop down list or " +
				"type one in the field.</P></html>");

		provider2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider2Label.setText("Provider SSN *");
		provider2Label.setForeground(Color.black);
		provider2Label.setToolTipText("Provider Social Security Number - mcprovssn");

		ProviderPanel2L.setBorder(new LineBorder(Color.black));
		ProviderPanel2L.setBackground(mediumC);
		ProviderPanel2L.setLayout(new BorderLayout());
		ProviderPanel2L.add(provider2Label, BorderLayout.CENTER);

		provider2Field.setToolTipText("Provider Social Security Number - mcprovssn");
		provider2Field.setBackground(beigeC);
		// The 21 pixel height matches the other single-line fields. Only the width varies with the
		// expected length of the value.
		provider2Field.setPreferredSize(new Dimension(300, 21));

		ProviderPanel2R.setBorder(new LineBorder(Color.black));
		ProviderPanel2R.setBackground(lightC);
		ProviderPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel2R.add(provider2Field);


		provider3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider3Label.setText("Reference Identification Code *");
		provider3Label.setForeground(Color.black);
		provider3Label.setToolTipText("Reference Identification Code - mcprovrefidcode");

		ProviderPanel3L.setBorder(new LineBorder(Color.black));
		ProviderPanel3L.setBackground(mediumC);
		ProviderPanel3L.setLayout(new BorderLayout());
		ProviderPanel3L.add(provider3Label, BorderLayout.CENTER);

		// The combo is editable so a taxonomy code not in the loaded list can be typed in, as the
		// section tooltip describes.
		provider3Combo.setEditable(true);
		provider3Combo.setToolTipText("Reference Identification Code - mcprovrefidcode");
		provider3Combo.setPreferredSize(new Dimension(300, 21));
		// The options come from the "medicaid_taxonomy" list through boxLoader. Several other
		// combos below load their options the same way, each from its own named list.
		provider3Combo=boxLoader.getBox("medicaid_taxonomy",true);

		ProviderPanel3R.setBorder(new LineBorder(Color.black));
		ProviderPanel3R.setBackground(lightC);
		ProviderPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel3R.add(provider3Combo);

		provider3aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		provider3aLabel.setText("Date of Onset ");
		provider3aLabel.setForeground(Color.black);
		provider3aLabel.setToolTipText("Service Start Date - mcclaiminitialdate");

		ProviderPanel3aL.setBorder(new LineBorder(Color.black));
		ProviderPanel3aL.setBackground(mediumC);
		ProviderPanel3aL.setLayout(new BorderLayout());
		ProviderPanel3aL.add(provider3aLabel, BorderLayout.CENTER);

		provider3aField.setToolTipText("Service Start Date - mcclaiminitialdate");
		provider3aField.setBackground(beigeC);
		provider3aField.setPreferredSize(new Dimension(200, 21));

		ProviderPanel3aR.setBorder(new LineBorder(Color.black));
		ProviderPanel3aR.setBackground(lightC);
		ProviderPanel3aR.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel3aR.add(provider3aField);

		provider4Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider4Label.setText("Provider Org. Name or Last Name ");
		provider4Label.setForeground(Color.black);
		provider4Label.setToolTipText("Provider Org. Name or Last Name - mcprovlname");

		ProviderPanel4L.setBorder(new LineBorder(Color.black));
		ProviderPanel4L.setBackground(mediumC);
		ProviderPanel4L.setLayout(new BorderLayout());
		ProviderPanel4L.add(provider4Label, BorderLayout.CENTER);

		provider4Field.setToolTipText("Provider Org. Name or Last Name - mcprovlname");
		provider4Field.setBackground(beigeC);
		provider4Field.setPreferredSize(new Dimension(600, 21));

		ProviderPanel4R.setBorder(new LineBorder(Color.black));
		ProviderPanel4R.setBackground(lightC);
		ProviderPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel4R.add(provider4Field);

		provider5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider5Label.setText("Provider First Name ");
		provider5Label.setForeground(Color.black);
		provider5Label.setToolTipText("Provider First Name - mcprovfname");

		ProviderPanel5L.setBorder(new LineBorder(Color.black));
		ProviderPanel5L.setBackground(mediumC);
		ProviderPanel5L.setLayout(new BorderLayout());
		ProviderPanel5L.add(provider5Label, BorderLayout.CENTER);

		provider5Field.setToolTipText("Provider First Name - mcprovfname");
		provider5Field.setBackground(beigeC);
		provider5Field.setPreferredSize(new Dimension(600, 21));

		ProviderPanel5R.setBorder(new LineBorder(Color.black));
		ProviderPanel5R.setBackground(lightC);
		ProviderPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel5R.add(provider5Field);

		provider6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider6Label.setText("Provider Middle Name ");
		provider6Label.setForeground(Color.black);
		provider6Label.setToolTipText("Provider Middle Name - mcprovmidname");

		ProviderPanel6L.setBorder(new LineBorder(Color.black));
		ProviderPanel6L.setBackground(mediumC);
		ProviderPanel6L.setLayout(new BorderLayout());
		ProviderPanel6L.add(provider6Label, BorderLayout.CENTER);

		provider6Field.setToolTipText("Provider Middle Name - mcprovmidname");
		provider6Field.setBackground(beigeC);
		provider6Field.setPreferredSize(new Dimension(400, 21));

		ProviderPanel6R.setBorder(new LineBorder(Color.black));
		ProviderPanel6R.setBackground(lightC);
		ProviderPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel6R.add(provider6Field);

		provider7Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider7Label.setText("Provider Suffix ");
		provider7Label.setForeground(Color.black);
		provider7Label.setToolTipText("Provider Suffix - mcprovsuffix");

		ProviderPanel7L.setBorder(new LineBorder(Color.black));
		ProviderPanel7L.setBackground(mediumC);
		ProviderPanel7L.setLayout(new BorderLayout());
		ProviderPanel7L.add(provider7Label, BorderLayout.CENTER);

		provider7Field.setToolTipText("Provider Suffix - mcprovsuffix");
		provider7Field.setBackground(beigeC);
		provider7Field.setPreferredSize(new Dimension(200, 21));

		ProviderPanel7R.setBorder(new LineBorder(Color.black));
		ProviderPanel7R.setBackground(lightC);
		ProviderPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel7R.add(provider7Field);

		ClaimSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
		ClaimSection1Label.setBackground(darkC);
		ClaimSection1Label.setText("Claim Information");
		ClaimSection1Label.setFont(new Font("Arial", Font.BOLD, 16));
		ClaimSection1Label.setForeground(beigeC);
		ClaimSection1Label.setBorder(new LineBorder(Color.black));
		// Section help for the claim fields, explaining why two of them cannot be edited.
		ClaimSection1Label.setToolTipText("<html><em><b>Claim Information</em></b><P>" +
				"<FONT SIZE='+2'>C</FONT>ontains information about the claim being filed." +
				"<LI TYPE=disc>The claim submitter's identifier field is an uneditable field." +
				"<BR>It is generated once a provider ssn is selected from the employee list." +
				"<BR><LI TYPE=disc>The total claim charges is also an uneditable field." +
				"<BR>It is calculated once the 'SAVE SERVICE' button is pressed.</P></html>");

		claim1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim1Label.setText("Claim Submitter's Identifier ");
		claim1Label.setForeground(Color.black);
		claim1Label.setToolTipText("Claim Submitter's Identifier (unique up to 20 char) - mcclaimsubid");

		ClaimPanel1L.setBorder(new LineBorder(Color.black));
		ClaimPanel1L.setBackground(mediumC);
		ClaimPanel1L.setLayout(new BorderLayout());
		ClaimPanel1L.add(claim1Label, BorderLayout.CENTER);

		claim1Field.setToolTipText("Claim Submitter's Id# (unique up to 20 char) generated " +
				"once provider ssn selected.- mcclaimsubid");
		claim1Field.setBackground(beigeC);
		// The identifier is read-only here. The section tooltip says it is generated once a
		// provider SSN is picked from the employee list.
		claim1Field.setEditable(false);
		claim1Field.setPreferredSize(new Dimension(300, 21));

		ClaimPanel1R.setBorder(new LineBorder(Color.black));
		ClaimPanel1R.setBackground(lightC);
		ClaimPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel1R.add(claim1Field);

		claim2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim2Label.setText("Total Claim Charges ");
		claim2Label.setForeground(Color.black);
		claim2Label.setToolTipText("Total Claim Charges - mcclaimtotalcharges");

		ClaimPanel2L.setBorder(new LineBorder(Color.black));
		ClaimPanel2L.setBackground(mediumC);
		ClaimPanel2L.setLayout(new BorderLayout());
		ClaimPanel2L.add(claim2Label, BorderLayout.CENTER);

		claim2Field.setToolTipText("Total Claim Charges - mcclaimtotalcharges");
		claim2Field.setBackground(beigeC);
		// The total is read-only. Per the section tooltip, it is filled in when the service is
		// saved rather than typed.
		claim2Field.setEditable(false);
		claim2Field.setPreferredSize(new Dimension(300, 21));

		ClaimPanel2R.setBorder(new LineBorder(Color.black));
		ClaimPanel2R.setBackground(lightC);
		ClaimPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel2R.add(claim2Field);

		claim3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim3Label.setText("Facility Code ");
		claim3Label.setForeground(Color.black);
		claim3Label.setToolTipText("Facility Code - Place of Service - mcclaimfacility");

		ClaimPanel3L.setBorder(new LineBorder(Color.black));
		ClaimPanel3L.setBackground(mediumC);
		ClaimPanel3L.setLayout(new BorderLayout());
		ClaimPanel3L.add(claim3Label, BorderLayout.CENTER);

		claim3Combo.setToolTipText("Facility Code - Place of Service - mcclaimfacility");
		claim3Combo.setPreferredSize(new Dimension(400, 21));
		claim3Combo=boxLoader.getBox("medicaid_facility",true);

		ClaimPanel3R.setBorder(new LineBorder(Color.black));
		ClaimPanel3R.setBackground(lightC);
		ClaimPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel3R.add(claim3Combo);

		claim4Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim4Label.setText("Provider Signature on File? ");
		claim4Label.setForeground(java.awt.Color.black);
		claim4Label.setToolTipText("Provider Signature on File? - (Y or N) - mcclaimprovsign");

		ClaimPanel4L.setBorder(new LineBorder(Color.black));
		ClaimPanel4L.setBackground(mediumC);
		ClaimPanel4L.setLayout(new BorderLayout());
		ClaimPanel4L.add(claim4Label, BorderLayout.CENTER);

		claim4Combo.setToolTipText("Provider Signature on File? - (Y or N) - mcclaimprovsign");
		claim4Combo.setPreferredSize(new Dimension(200, 21));
		// The "medicaid_yesno" list is shared by every Y/N question on this form, so changing that
		// list changes all of them.
		claim4Combo=boxLoader.getBox("medicaid_yesno",true);

		ClaimPanel4R.setBorder(new LineBorder(Color.black));
		ClaimPanel4R.setBackground(lightC);
		ClaimPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel4R.add(claim4Combo);

		claim4aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		claim4aLabel.setText("Provider Accept Assignment Code ");
		claim4aLabel.setForeground(Color.black);
		claim4aLabel.setToolTipText("Provider Accept Assignment Code - mcclaimprovaccept");

		ClaimPanel4aL.setBorder(new LineBorder(Color.black));
		ClaimPanel4aL.setBackground(mediumC);
		ClaimPanel4aL.setLayout(new BorderLayout());
		ClaimPanel4aL.add(claim4aLabel, BorderLayout.CENTER);

		claim4aCombo.setToolTipText("Provider Accept Assignment Code - mcclaimprovaccept");
		claim4aCombo.setPreferredSize(new Dimension(400, 21));
		claim4aCombo=boxLoader.getBox("medicaid_provider_accept",true);

		ClaimPanel4aR.setBorder(new LineBorder(Color.black));
		ClaimPanel4aR.setBackground(lightC);
		ClaimPanel4aR.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel4aR.add(claim4aCombo);

		claim5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim5Label.setText("Assignment of Benefits Indicator ");
		claim5Label.setForeground(Color.black);
		claim5Label.setToolTipText("Assignment of Benefits Indicator - (Y or N) - mcclaimbenefits");

		ClaimPanel5L.setBorder(new LineBorder(Color.black));
		ClaimPanel5L.setBackground(mediumC);
		ClaimPanel5L.setLayout(new BorderLayout());
		ClaimPanel5L.add(claim5Label, BorderLayout.CENTER);

		claim5Combo.setToolTipText("Assignment of Benefits Indicator - (Y or N) - mcclaimbenefits");
		claim5Combo.setPreferredSize(new Dimension(200, 21));
		claim5Combo=boxLoader.getBox("medicaid_yesno",true);

		ClaimPanel5R.setBorder(new LineBorder(Color.black));
		ClaimPanel5R.setBackground(lightC);
		ClaimPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel5R.add(claim5Combo);

		claim6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim6Label.setText("Release of Information ");
		claim6Label.setForeground(Color.black);
		claim6Label.setToolTipText("Release of Information - mcclaimrelease");

		ClaimPanel6L.setBorder(new LineBorder(Color.black));
		ClaimPanel6L.setBackground(mediumC);
		ClaimPanel6L.setLayout(new BorderLayout());
		ClaimPanel6L.add(claim6Label, BorderLayout.CENTER);

		claim6Combo.setToolTipText("Release of Information - mcclaimrelease");
		claim6Combo.setPreferredSize(new Dimension(600, 21));
		claim6Combo=boxLoader.getBox("medicaid_release",true);

		ClaimPanel6R.setBorder(new LineBorder(Color.black));
		ClaimPanel6R.setBackground(lightC);
		ClaimPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel6R.add(claim6Combo);

		claim6aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		claim6aLabel.setText("Patient Signature Source Code ");
		claim6aLabel.setForeground(Color.black);
		claim6aLabel.setToolTipText("Patient Signature Source Code - mcclaimpatientsign");

		ClaimPanel6aL.setBorder(new LineBorder(Color.black));
		ClaimPanel6aL.setBackground(mediumC);
		ClaimPanel6aL.setLayout(new BorderLayout());
		ClaimPanel6aL.add(claim6aLabel, BorderLayout.CENTER);

		claim6aCombo.setToolTipText("Patient Signature Source Code - mcclaimpatientsign");
		claim6aCombo.setPreferredSize(new Dimension(600, 21));
		claim6aCombo=boxLoader.getBox("medicaid_patient_sign",true);

		ClaimPanel6aR.setBorder(new LineBorder(Color.black));
		ClaimPanel6aR.setBackground(lightC);
		ClaimPanel6aR.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel6aR.add(claim6aCombo);

		claim7Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim7Label.setText("Special Program Code ");
		claim7Label.setForeground(Color.black);
		claim7Label.setToolTipText("Special Program Code - mcclaimprogram");

		ClaimPanel7L.setBorder(new LineBorder(Color.black));
		ClaimPanel7L.setBackground(mediumC);
		ClaimPanel7L.setLayout(new BorderLayout());
		ClaimPanel7L.add(claim7Label, BorderLayout.CENTER);

		claim7Combo.setToolTipText("Special Program Code - mcclaimprogram");
		claim7Combo.setPreferredSize(new Dimension(400, 21));
		claim7Combo=boxLoader.getBox("medicaid_programcode",true);

		ClaimPanel7R.setBorder(new LineBorder(Color.black));
		ClaimPanel7R.setBackground(lightC);
		ClaimPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel7R.add(claim7Combo);

		claim8Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim8Label.setText("Delay Reasons? ");
		claim8Label.setForeground(Color.black);
		claim8Label.setToolTipText("Delay Reasons - Select a number if YES. - mcclaimdelay");

		ClaimPanel8L.setBorder(new LineBorder(Color.black));
		ClaimPanel8L.setBackground(mediumC);
		ClaimPanel8L.setLayout(new BorderLayout());
		ClaimPanel8L.add(claim8Label, BorderLayout.CENTER);

		claim8Combo.setToolTipText("Delay Reasons - Select a number if YES. - mcclaimdelay");
		claim8Combo.setPreferredSize(new Dimension(400, 21));
		claim8Combo=boxLoader.getBox("medicaid_delay",true);

		ClaimPanel8R.setBorder(new LineBorder(Color.black));
		ClaimPanel8R.setBackground(lightC);
		ClaimPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel8R.add(claim8Combo);

		claim12Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim12Label.setText("Service Authorization Exception Code ");
		claim12Label.setForeground(Color.black);
		claim12Label.setToolTipText("Service Authorization Exception Code (1-7)  - mcclaimservauthor");

		ClaimPanel12L.setBorder(new LineBorder(Color.black));
		ClaimPanel12L.setBackground(mediumC);
		ClaimPanel12L.setLayout(new BorderLayout());
		ClaimPanel12L.add(claim12Label, BorderLayout.CENTER);

		claim12Combo.setToolTipText("Service Authorization Exception Code (1-7) - mcclaimservauthor");
		claim12Combo.setPreferredSize(new Dimension(400, 21));
		claim12Combo=boxLoader.getBox("medicaid_authorizationexcept",true);

		ClaimPanel12R.setBorder(new LineBorder(Color.black));
		ClaimPanel12R.setBackground(lightC);
		ClaimPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel12R.add(claim12Combo);

		claim13Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim13Label.setText("Prior Authorization Number (unisys assigned) ");
		claim13Label.setForeground(Color.black);
		claim13Label.setToolTipText("Prior Authorization Number (unisys assigned) - mcclaimpriorauthor");

		ClaimPanel13L.setBorder(new LineBorder(Color.black));
		ClaimPanel13L.setBackground(mediumC);
		ClaimPanel13L.setLayout(new BorderLayout());
		ClaimPanel13L.add(claim13Label, BorderLayout.CENTER);

		claim13Field.setToolTipText("Prior Authorization Number (unisys assigned) - mcclaimpriorauthor");
		claim13Field.setBackground(beigeC);
		claim13Field.setPreferredSize(new Dimension(300, 21));

		ClaimPanel13R.setBorder(new LineBorder(Color.black));
		ClaimPanel13R.setBackground(lightC);
		ClaimPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel13R.add(claim13Field);

		claim14Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim14Label.setText("Was an EPSDT referral given to the patient? ");
		claim14Label.setForeground(Color.black);
		claim14Label.setToolTipText("Was an EPSDT referral given to the patient? (Y or N) - mcclaimepsdt");

		ClaimPanel14L.setBorder(new LineBorder(Color.black));
		ClaimPanel14L.setBackground(mediumC);
		ClaimPanel14L.setLayout(new BorderLayout());
		ClaimPanel14L.add(claim14Label, BorderLayout.CENTER);

		claim14Combo.setToolTipText("Was an EPSDT referral given to the patient? (Y or N) - mcclaimepsdt");
		claim14Combo.setPreferredSize(new Dimension(500, 21));
		claim14Combo=boxLoader.getBox("medicaid_yesno",true);

		ClaimPanel14R.setBorder(new LineBorder(Color.black));
		ClaimPanel14R.setBackground(lightC);
		ClaimPanel14R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel14R.add(claim14Combo);

		claim15Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim15Label.setText("EPSDT Condition Indicator ");
		claim15Label.setForeground(Color.black);
		claim15Label.setToolTipText("EPSDT Condition Indicator (NU, S2, ST) - mcclaimcond");

		ClaimPanel15L.setBorder(new LineBorder(Color.black));
		ClaimPanel15L.setBackground(mediumC);
		ClaimPanel15L.setLayout(new BorderLayout());
		ClaimPanel15L.add(claim15Label, BorderLayout.CENTER);

		claim15Combo.setToolTipText("EPSDT Condition Indicator (NU, S2, ST) - mcclaimcond");
		claim15Combo.setPreferredSize(new Dimension(500, 21));
		claim15Combo = boxLoader.getBox("medicaid_prov_cond",true);

		ClaimPanel15R.setBorder(new LineBorder(Color.black));
		ClaimPanel15R.setBackground(lightC);
		ClaimPanel15R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel15R.add(claim15Combo);

		claim16Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim16Label.setText("Health Care Diagnosis Code 1 *");
		claim16Label.setForeground(Color.black);
		claim16Label.setToolTipText("Health Care Diagnosis Code 1 (ICD-9-CM Code Set) - mcclaimhealthcarecode");

		ClaimPanel16L.setBorder(new LineBorder(Color.black));
		ClaimPanel16L.setBackground(mediumC);
		ClaimPanel16L.setLayout(new BorderLayout());
		ClaimPanel16L.add(claim16Label, BorderLayout.CENTER);

		// The field ends up read-only because of the later setEditable(false). A diagnosis code
		// reaches it only through the lookup opened by the click handler below.
		claim16Text.setEditable(true);
		claim16Text.setToolTipText("Health Care Diagnosis Code 1 (ICD-9-CM Code Set) - mcclaimhealthcarecode");
		claim16Text.setPreferredSize(new Dimension(500, 21));
		claim16Text.setBorder(new LineBorder(Color.black));
		claim16Text.setBackground(lightC);
		claim16Text.setEditable(false);

		ClaimPanel16R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel16R.add(claim16Text);
		// clicking the field opens the diagnosis code lookup
		claim16Text.addMouseListener(new java.awt.event.MouseAdapter()  {
			public void mouseClicked(MouseEvent evt)    {
				seNumericAlphaFind senaf=new seNumericAlphaFind(master,DxCodeManualEntryName);
				claim16Text.setText(senaf.getData());
			                              }
		                             });

		claim17Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim17Label.setText("Health Care Diagnosis Code 2 *");
		claim17Label.setForeground(Color.black);
		claim17Label.setToolTipText("Health Care Diagnosis Code 2 (ICD-9-CM Code Set) - mcclaimhealthcarecode");

		ClaimPanel17L.setBorder(new LineBorder(Color.black));
		ClaimPanel17L.setBackground(mediumC);
		ClaimPanel17L.setLayout(new BorderLayout());
		ClaimPanel17L.add(claim17Label, BorderLayout.CENTER);

		claim17Text.setEditable(true);
		claim17Text.setToolTipText("Health Care Diagnosis Code 2 (ICD-9-CM Code Set) - mcclaimhealthcarecode");
		claim17Text.setPreferredSize(new Dimension(500, 21));
		claim17Text.setBorder(new LineBorder(Color.black));
		claim17Text.setBackground(lightC);
		claim17Text.setEditable(false);

		ClaimPanel17R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel17R.add(claim17Text);
		// This handler matches diagnosis code 1 but writes into field 2. Keep the four handlers in
		// step if the lookup call changes.
		claim17Text.addMouseListener(new java.awt.event.MouseAdapter()  {
			public void mouseClicked(MouseEvent evt)    {
				seNumericAlphaFind senaf=new seNumericAlphaFind(master,DxCodeManualEntryName);
				claim17Text.setText(senaf.getData());
			                              }
		                             });

		claim18Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim18Label.setText("Health Care Diagnosis Code 3 *");
		claim18Label.setForeground(Color.black);
		claim18Label.setToolTipText("Health Care Diagnosis Code 3 (ICD-9-CM Code Set) - mcclaimhealthcarecode");

		ClaimPanel18L.setBorder(new LineBorder(Color.black));
		ClaimPanel18L.setBackground(mediumC);
		ClaimPanel18L.setLayout(new BorderLayout());
		ClaimPanel18L.add(claim18Label, BorderLayout.CENTER);

		claim18Text.setEditable(true);
		claim18Text.setToolTipText("Health Care Diagnosis Code 3 (ICD-9-CM Code Set) - mcclaimhealthcarecode");
		claim18Text.setPreferredSize(new Dimension(500, 21));
		claim18Text.setBorder(new LineBorder(Color.black));
		claim18Text.setBackground(lightC);
		claim18Text.setEditable(false);

		ClaimPanel18R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel18R.add(claim18Text);
		claim18Text.addMouseListener(new java.awt.event.MouseAdapter()  {
			public void mouseClicked(MouseEvent evt)    {
				seNumericAlphaFind senaf=new seNumericAlphaFind(master,DxCodeManualEntryName);
				claim18Text.setText(senaf.getData());
			                              }
		                             });

		claim19Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim19Label.setText("Health Care Diagnosis Code 4 *");
		claim19Label.setForeground(Color.black);
		claim19Label.setToolTipText("Health Care Diagnosis Code 4 (ICD-9-CM Code Set) - mcclaimhealthcarecode");

		ClaimPanel19L.setBorder(new LineBorder(Color.black));
		ClaimPanel19L.setBackground(mediumC);
		ClaimPanel19L.setLayout(new BorderLayout());
		ClaimPanel19L.add(claim19Label, BorderLayout.CENTER);

		claim19Text.setEditable(true);
		claim19Text.setToolTipText("Health Care Diagnosis Code 4 (ICD-9-CM Code Set) - mcclaimhealthcarecode");
		claim19Text.setPreferredSize(new Dimension(500, 21));
		claim19Text.setBorder(new LineBorder(Color.black));
		claim19Text.setBackground(lightC);
		claim19Text.setEditable(false);

		ClaimPanel19R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel19R.add(claim19Text);
		claim19Text.addMouseListener(new java.awt.event.MouseAdapter()  {
			public void mouseClicked(MouseEvent evt)    {
				seNumericAlphaFind senaf=new seNumericAlphaFind(master,DxCodeManualEntryName);
				claim19Text.setText(senaf.getData());
			                              }
		                             });

		ServiceSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
		ServiceSection1Label.setBackground(darkC);
		ServiceSection1Label.setText("Service Information");
		ServiceSection1Label.setFont(new Font("Arial", Font.BOLD, 16));
		ServiceSection1Label.setForeground(beigeC);
		ServiceSection1Label.setBorder(new LineBorder(Color.black));
		// Section help for the service fields. It notes that the Product/Service ID should come
		// from the source chosen in the qualifier combo above.
		ServiceSection1Label.setToolTipText("<html><em><b>Service Information</em></b><P>" +
				"<FONT SIZE='+2'>C</FONT>ontains information about when, what, and how much of a service " +
				"was provided to a student." +
				"<LI TYPE=disc>Double click on the Date of Service field for a pop-up calendar " +
				"and select the date <BR>that the service was provided." +
				"<BR><LI TYPE=disc>The Product/Service ID field is an identifying number for a product or service. <BR>" +
				"It should come from the code source selected in Product/Service ID Qualifier.</P></html>");

		service1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service1Label.setText("Date of Service* ");
		service1Label.setForeground(Color.black);
		service1Label.setToolTipText("Date of Service - mcservdate");

		ServicePanel1L.setBorder(new LineBorder(Color.black));
		ServicePanel1L.setBackground(mediumC);
		ServicePanel1L.setLayout(new BorderLayout());
		ServicePanel1L.add(service1Label, BorderLayout.CENTER);

		service1Field.setToolTipText("Date of Service - mcservdate");
		service1Field.setBackground(beigeC);
		service1Field.setPreferredSize(new Dimension(300, 21));
		// The date is read-only, so it can only come from the pop-up calendar mentioned in the
		// section tooltip.
		service1Field.setEditable(false);
		ServicePanel1R.setBorder(new LineBorder(Color.black));
		ServicePanel1R.setBackground(lightC);
		ServicePanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel1R.add(service1Field);

		service2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service2Label.setText("Product / Service ID Qualifier *");
		service2Label.setForeground(Color.black);
		service2Label.setToolTipText("Product / Service ID Qualifier - mcservprodqual");

		ServicePanel2L.setBorder(new LineBorder(Color.black));
		ServicePanel2L.setBackground(mediumC);
		ServicePanel2L.setLayout(new BorderLayout());
		ServicePanel2L.add(service2Label, BorderLayout.CENTER);

		service2Combo.setToolTipText("Code Identifying the type/source of the descriptive " +
				"number used in Product/Service ID. - mcservprodqual");
		service2Combo.setPreferredSize(new Dimension(400, 21));
		service2Combo=boxLoader.getBox("medicaid_serviceproductqualifier",true);

		ServicePanel2R.setBorder(new LineBorder(Color.black));
		ServicePanel2R.setBackground(lightC);
		ServicePanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel2R.add(service2Combo);

		service3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service3Label.setText("Product / Service ID *");
		service3Label.setForeground(Color.black);
		service3Label.setToolTipText("Product / Service ID - mcservprodid");

		ServicePanel3L.setBorder(new LineBorder(Color.black));
		ServicePanel3L.setBackground(mediumC);
		ServicePanel3L.setLayout(new BorderLayout());
		ServicePanel3L.add(service3Label, BorderLayout.CENTER);

		// Editable so that a procedure code missing from the loaded list can still be entered. A
		// typed entry also triggers the price update registered below.
		service3Combo.setEditable(true);
		service3Combo.setToolTipText("Identifying number for a product or service. Procedure Code. - mcservprodid");
		service3Combo.setPreferredSize(new Dimension(500, 21));
		service3Combo = boxLoader.getBox("medicaid_proc_codes",true);

		ServicePanel3R.setBorder(new LineBorder(Color.black));
		ServicePanel3R.setBackground(lightC);
		ServicePanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel3R.add(service3Combo);
		// The action fires when an item is picked from the list and when typed text is committed,
		// because the combo is editable. Either way the price is recalculated from the chosen
		// procedure code.
		service3Combo.addActionListener(new java.awt.event.ActionListener()  {
			public void actionPerformed(ActionEvent evt) {
				setPrice();     }    });

		service3aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		service3aLabel.setText("Health Care Diagnosis Code Reference Number *");
		service3aLabel.setForeground(Color.black);
		service3aLabel.setToolTipText("Health Care Diagnosis Code Reference Number");

		ServicePanel3aL.setBorder(new LineBorder(Color.black));
		ServicePanel3aL.setBackground(mediumC);
		ServicePanel3aL.setLayout(new BorderLayout());
		ServicePanel3aL.add(service3aLabel, BorderLayout.CENTER);

		// Reference numbers 1-4 point at the four diagnosis code fields above. The blank entry
		// lets a slot stay unused.
		service3aCombo.setToolTipText("Health Care Diagnosis Code Reference Number");
		service3aCombo.setPreferredSize(new Dimension(150, 21));
		service3aCombo.addItem("");
		service3aCombo.addItem("1");
		service3aCombo.addItem("2");
		service3aCombo.addItem("3");
		service3aCombo.addItem("4");
		// The first reference defaults to diagnosis 1, so a service always points at at least one
		// code unless the user blanks it.
		service3aCombo.setSelectedItem("1");

		ServicePanel3aR.setBorder(new LineBorder(Color.black));
		ServicePanel3aR.setBackground(lightC);
		ServicePanel3aR.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel3aR.add(service3aCombo);

		service3bCombo.setToolTipText("Health Care Diagnosis Code Reference Number");
		service3bCombo.setPreferredSize(new Dimension(150, 21));
		service3bCombo.addItem("");
		service3bCombo.addItem("1");
		service3bCombo.addItem("2");
		service3bCombo.addItem("3");
		service3bCombo.addItem("4");
		// Extra references start blank, so only the diagnoses the user adds are linked.
		service3bCombo.setSelectedItem("");
		ServicePanel3aR.add(service3bCombo);

		service3cCombo.setToolTipText("Health Care Diagnosis Code Reference Number");
		service3cCombo.setPreferredSize(new Dimension(150, 21));
		service3cCombo.addItem("");
		service3cCombo.addItem("1");
		service3cCombo.addItem("2");
		service3cCombo.addItem("3");
		service3cCombo.addItem("4");
		service3cCombo.setSelectedItem("");
		ServicePanel3aR.add(service3cCombo);

		service3dCombo.setToolTipText("Health Care Diagnosis Code Reference Number");
		service3dCombo.setPreferredSize(new Dimension(150, 21));
		service3dCombo.addItem("");
		service3dCombo.addItem("1");
		service3dCombo.addItem("2");
		service3dCombo.addItem("3");
		service3dCombo.addItem("4");
		service3dCombo.setSelectedItem("");
		ServicePanel3aR.add(service3dCombo);

		service4Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service4Label.setText("Submitted Charge Amount ");
		service4Label.setForeground(Color.black);
		service4Label.setToolTipText("Submitted Charge Amount - mcservamount");

		ServicePanel4L.setBorder(new LineBorder(Color.black));
		ServicePanel4L.setBackground(mediumC);
		ServicePanel4L.setLayout(new BorderLayout());
		ServicePanel4L.add(service4Label, BorderLayout.CENTER);

		service4Field.setToolTipText("Submitted Charge Amount - mcservamount");
		service4Field.setBackground(beigeC);
		service4Field.setPreferredSize(new Dimension(300, 21));

		ServicePanel4R.setBorder(new LineBorder(Color.black));
		ServicePanel4R.setBackground(lightC);
		ServicePanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel4R.add(service4Field);

		service5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service5Label.setText("Unit or Basis for Measurement Code ");
		service5Label.setForeground(Color.black);
		service5Label.setToolTipText("Unit or Basis for Measurement Code - (MJ or UN) - mcservunit");

		ServicePanel5L.setBorder(new LineBorder(Color.black));
		ServicePanel5L.setBackground(mediumC);
		ServicePanel5L.setLayout(new BorderLayout());
		ServicePanel5L.add(service5Label, BorderLayout.CENTER);

		service5Combo.setToolTipText("Unit for Basis for Measurement Code - (MJ or UN) - mcservunit");
		service5Combo.setPreferredSize(new Dimension(300, 21));
		service5Combo=boxLoader.getBox("medicaid_serviceunit",true);

		ServicePanel5R.setBorder(new LineBorder(Color.black));
		ServicePanel5R.setBackground(lightC);
		ServicePanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel5R.add(service5Combo);

		service6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service6Label.setText("Quantity  *");
		service6Label.setForeground(Color.black);
		service6Label.setToolTipText("Quantity - mcservquantity");

		ServicePanel6L.setBorder(new LineBorder(Color.black));
		ServicePanel6L.setBackground(mediumC);
		ServicePanel6L.setLayout(new BorderLayout());
		ServicePanel6L.add(service6Label, BorderLayout.CENTER);

		service6Field.setToolTipText("Numeric value of quantity. - mcservquantity");
		service6Field.setBackground(beigeC);
		service6Field.setPreferredSize(new Dimension(300, 21));

		ServicePanel6R.setBorder(new LineBorder(Color.black));
		ServicePanel6R.setBackground(lightC);
		ServicePanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel6R.add(service6Field);

		service7Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service7Label.setText("EPSDT involvement?");
		service7Label.setForeground(Color.black);
		service7Label.setToolTipText("EPSDT involvement? - (Y or N) - mcservepsdt");

		ServicePanel7L.setBorder(new LineBorder(Color.black));
		ServicePanel7L.setBackground(mediumC);
		ServicePanel7L.setLayout(new BorderLayout());
		ServicePanel7L.add(service7Label, BorderLayout.CENTER);

		service7Combo.setToolTipText("EPSDT involvement? - (Y or N) - mcservepsdt");
		service7Combo.setPreferredSize(new Dimension(300, 21));
		service7Combo = boxLoader.getBox("medicaid_yesno",true);

		ServicePanel7R.setBorder(new LineBorder(Color.black));
		ServicePanel7R.setBackground(lightC);
		ServicePanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel7R.add(service7Combo);

		service8Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service8Label.setText("Family planning services involvement? ");
		service8Label.setForeground(Color.black);
		service8Label.setToolTipText("Family planning services involvement? - (Y or N) - mcservfamily");

		ServicePanel8L.setBorder(new LineBorder(Color.black));
		ServicePanel8L.setBackground(mediumC);
		ServicePanel8L.setLayout(new BorderLayout());
		ServicePanel8L.add(service8Label, BorderLayout.CENTER);

		service8Combo.setToolTipText("Family planning services involvement? - (Y or N) - mcservfamily");
		service8Combo.setPreferredSize(new Dimension(300, 21));
		service8Combo=boxLoader.getBox("medicaid_yesno",true);

		ServicePanel8R.setBorder(new LineBorder(Color.black));
		ServicePanel8R.setBackground(lightC);
		ServicePanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel8R.add(service8Combo);

		// The clear and save buttons share one strip panel. Their order of adding puts clear to
		// the left of save.
		ServicePanelSaveButton.setBackground(darkC);
		ServicePanelSaveButton.add(serviceClearButton);
		serviceClearButton.addActionListener(new ActionListener()
		{public void actionPerformed(ActionEvent e) {ServiceClear_actionPerformed(e);}});

		ServicePanelSaveButton.setBackground(darkC);
		ServicePanelSaveButton.add(serviceSaveButton);
		serviceSaveButton.addActionListener(new ActionListener()
		{public void actionPerformed(ActionEvent e) {ServiceSave_actionPerformed(e);}});

		ServiceTablePanel.setLayout(new BorderLayout());
		// The table is built before the border and the grid placement are applied, so the panel
		// already holds its content when it is laid out.
		ServiceTableSetup();            //build service table
		ServiceTablePanel.setBackground(darkC);
		ServiceTablePanel.setBorder( new TitledBorder(BorderFactory.createLineBorder(Color.black,2)
				," New Services ",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog",Font.BOLD,16)
				,Color.black));

		ServiceTableAllPanel.setLayout(new BorderLayout());
		ServiceTableAllSetup();            //build service table
		ServiceTableAllPanel.setBackground(darkC);
		ServiceTableAllPanel.setBorder( new TitledBorder(BorderFactory.createLineBorder(Color.black,2)
				," All Services ",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog",Font.BOLD,16)
				,Color.black));

		// Each Rectangle is (column, row, width, height) in grid cells, not pixels. Two pieces
		// given the same row will overlap rather than push each other down, so when inserting a
		// row, renumber everything below it.
		ClaimPanel.add(ProviderSection1Label,    new Rectangle(0, 0, 6, 1));
		ClaimPanel.add(ProviderPanel2L,    new Rectangle(0, 1, 2, 1));
		ClaimPanel.add(ProviderPanel2R,   new Rectangle(2, 1, 4, 1));
		ClaimPanel.add(ProviderPanel3L,    new Rectangle(0, 2, 2, 1));
		ClaimPanel.add(ProviderPanel3R,   new Rectangle(2, 2, 4, 1));
		ClaimPanel.add(ProviderPanel3aL,    new Rectangle(0, 3, 2, 1));
		ClaimPanel.add(ProviderPanel3aR,   new Rectangle(2, 3, 4, 1));
		ClaimPanel.add(ProviderPanel4L,    new Rectangle(0, 4, 2, 1));
		ClaimPanel.add(ProviderPanel4R,   new Rectangle(2, 4, 4, 1));
		ClaimPanel.add(ProviderPanel5L,    new Rectangle(0, 5, 2, 1));
		ClaimPanel.add(ProviderPanel5R,   new Rectangle(2, 5, 4, 1));
		ClaimPanel.add(ProviderPanel6L,    new Rectangle(0, 6, 2, 1));
		ClaimPanel.add(ProviderPanel6R,   new Rectangle(2, 6, 4, 1));
		ClaimPanel.add(ProviderPanel7L,    new Rectangle(0, 7, 2, 1));
		ClaimPanel.add(ProviderPanel7R,   new Rectangle(2, 7, 4, 1));
		ClaimPanel.add(ClaimSection1Label,    new Rectangle(0, 8, 6, 1));
		ClaimPanel.add(ClaimPanel1L,    new Rectangle(0, 9, 2, 1));
		ClaimPanel.add(ClaimPanel1R,   new Rectangle(2, 9, 4, 1));
		ClaimPanel.add(ClaimPanel2L,    new Rectangle(0, 10, 2, 1));
		ClaimPanel.add(ClaimPanel2R,   new Rectangle(2, 10, 4, 1));
		ClaimPanel.add(ClaimPanel3L,    new Rectangle(0, 11, 2, 1));
		ClaimPanel.add(ClaimPanel3R,   new Rectangle(2, 11, 4, 1));
		ClaimPanel.add(ClaimPanel4L,    new Rectangle(0, 12, 2, 1));
		ClaimPanel.add(ClaimPanel4R,   new Rectangle(2, 12, 4, 1));
		ClaimPanel.add(ClaimPanel4aL,    new Rectangle(0, 13, 2, 1));
		ClaimPanel.add(ClaimPanel4aR,   new Rectangle(2, 13, 4, 1));
		ClaimPanel.add(ClaimPanel5L,    new Rectangle(0, 14, 2, 1));
		ClaimPanel.add(ClaimPanel5R,   new Rectangle(2, 14, 4, 1));
		ClaimPanel.add(ClaimPanel6L,    new Rectangle(0, 15, 2, 1));
		ClaimPanel.add(ClaimPanel6R,   new Rectangle(2, 15, 4, 1));
		ClaimPanel.add(ClaimPanel6aL,    new Rectangle(0, 16, 2, 1));
		ClaimPanel.add(ClaimPanel6aR,   new Rectangle(2, 16, 4, 1));
		ClaimPanel.add(ClaimPanel7L,    new Rectangle(0, 17, 2, 1));
		ClaimPanel.add(ClaimPanel7R,   new Rectangle(2, 17, 4, 1));
		ClaimPanel.add(ClaimPanel8L,    new Rectangle(0, 18, 2, 1));
		ClaimPanel.add(ClaimPanel8R,   new Rectangle(2, 18, 4, 1));
		ClaimPanel.add(ClaimPanel12L,    new Rectangle(0, 19, 2, 1));
		ClaimPanel.add(ClaimPanel12R,   new Rectangle(2, 19, 4, 1));
		ClaimPanel.add(ClaimPanel13L,    new Rectangle(0, 20, 2, 1));
		ClaimPanel.add(ClaimPanel13R,   new Rectangle(2, 20, 4, 1));
		ClaimPanel.add(ClaimPanel14L,    new Rectangle(0, 21, 2, 1));
		ClaimPanel.add(ClaimPanel14R,   new Rectangle(2, 21, 4, 1));
		ClaimPanel.add(ClaimPanel15L,    new Rectangle(0, 22, 2, 1));
		ClaimPanel.add(ClaimPanel15R,   new Rectangle(2, 22, 4, 1));
		ClaimPanel.add(ClaimPanel16L,    new Rectangle(0, 23, 2, 1));
		ClaimPanel.add(ClaimPanel16R,   new Rectangle(2, 23, 4, 1));
		ClaimPanel.add(ClaimPanel17L,    new Rectangle(0, 24, 2, 1));
		ClaimPanel.add(ClaimPanel17R,   new Rectangle(2, 24, 4, 1));
		ClaimPanel.add(ClaimPanel18L,    new Rectangle(0, 25, 2, 1));
		ClaimPanel.add(ClaimPanel18R,   new Rectangle(2, 25, 4, 1));
		ClaimPanel.add(ClaimPanel19L,    new Rectangle(0, 26, 2, 1));
		ClaimPanel.add(ClaimPanel19R,   new Rectangle(2, 26, 4, 1));
		ClaimPanel.add(ServiceSection1Label,    new Rectangle(0, 27, 6, 1));
		ClaimPanel.add(ServicePanel1L,    new Rectangle(0, 28, 2, 1));
		ClaimPanel.add(ServicePanel1R,   new Rectangle(2, 28, 4, 1));
		ClaimPanel.add(ServicePanel2L,    new Rectangle(0, 29, 2, 1));
		ClaimPanel.add(ServicePanel2R,   new Rectangle(2, 29, 4, 1));
		ClaimPanel.add(ServicePanel3L,    new Rectangle(0, 30, 2, 1));
		ClaimPanel.add(ServicePanel3R,   new Rectangle(2, 30, 4, 1));
		ClaimPanel.add(ServicePanel3aL,    new Rectangle(0, 31, 2, 1));
		ClaimPanel.add(ServicePanel3aR,   new Rectangle(2, 31, 4, 1));
		ClaimPanel.add(ServicePanel4L,    new Rectangle(0, 32, 2, 1));
		ClaimPanel.add(ServicePanel4R,   new Rectangle(2, 32, 4, 1));
		ClaimPanel.add(ServicePanel5L,    new Rectangle(0, 33, 2, 1));
		ClaimPanel.add(ServicePanel5R,   new Rectangle(2, 33, 4, 1));
		ClaimPanel.add(ServicePanel6L,    new Rectangle(0, 34, 2, 1));
		ClaimPanel.add(ServicePanel6R,   new Rectangle(2, 34, 4, 1));
		ClaimPanel.add(ServicePanel7L,    new Rectangle(0, 35, 2, 1));
		ClaimPanel.add(ServicePanel7R,   new Rectangle(2, 35, 4, 1));
		ClaimPanel.add(ServicePanel8L,    new Rectangle(0, 36, 2, 1));
		ClaimPanel.add(ServicePanel8R,   new Rectangle(2, 36, 4, 1));
		// The button strip takes two rows (37-38), so the "New Services" table starts at row 39.
		ClaimPanel.add(ServicePanelSaveButton,    new Rectangle(0, 37, 6, 2));
		// Both tables are 9 rows high: "New Services" covers rows 39-47 and "All Services" covers
		// rows 50-58. Rows 48-49 stay empty as a gap between them.
		ClaimPanel.add(ServiceTablePanel, new Rectangle(0, 39, 6, 9));
		ClaimPanel.add(ServiceTableAllPanel, new Rectangle(0, 50, 6, 9));

		// Only the scroll pane goes into the tab, so the 59 used rows can run taller than the
		// window and still be reached.
		JScrollPane jscrlpnClaim = new JScrollPane();
		jscrlpnClaim.setViewportView(ClaimPanel);

		jTabbedPane1.add("Claim Information",jscrlpnClaim);
	}

  private void makeViewAllPanel()
  {
    ViewAllPanel.setBackground(darkC);
    ViewAllPanel.setLayout(new GraphPaperLayout( new Dimension(20, 20)));

    ViewAllTablePanel.setLayout(new BorderLayout());
    ViewAllTableSetup();

    ViewAllTablePanel.setBackground(darkC);
    ViewAllTableLabel.setBackground(darkC);
    ViewAllTableLabel.setForeground(Color.blue);
    ViewAllTableLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));

    ViewAllPanel.add(ViewAllTableLabel, new Rectangle(1, 1, 18, 1));
    ViewAllPanel.add(ViewAllTablePanel, new Rectangle(1, 2, 18, 17));

    jTabbedPane1.add("View All Claims",ViewAllPanel);
  }

  /****************************************************************************************************************
    this function splits the comma separated header string and adds the trimmed headers to the given vector
  */
  public Vector createTableHeaders(String stHeaders, Vector headers)
  {
    StringTokenizer str = new StringTokenizer(stHeaders,",");
    int len = str.countTokens();
    for(int ii = 0; ii<len; ii++) {
          String s = str.nextToken();
          if(MiscFunctions.isEmptyOrNull(s)) {
            s = "";
          }
          else {
            s = s.trim();
          }
          headers.addElement(s);
      }
    return headers;
  }

  private void ServiceTableSetup()
  {
     String stHeaders = "D, ID CODE, PROV SSN, PROV LNAME, PROV FNAME, PROV MNAME, PROV SUFFIX, CLAIM ID, TOTAL, FACILITY, PROV SIGN, BENEFITS, RELEASE INFO, SP CODE, DELAY, AUTH EXCEPT, PRIOR AUTH, DIAGNOSIS CODE, SERV DATE, PROD QUAL, PROD ID, AMOUNT, UNIT, QUANTITY, S, RECNUM";
     String stTooltip = "DELETE, PROVIDER REFERENCE ID CODE, PROVIDER SSN, PROVIDER LAST NAME, PROVIDER FIRST NAME, PROVIDER MIDDLE NAME, PROVIDER SUFFIX, CLAIM ID, TOTAL CLAIM CHARGES, FACILITY CODE, PROVIDER SIGNATURE, ASSIGNMENT OF BENEFITS, RELEASE OF INFORMATION, SPECIAL PROGRAM CODE, DELAY REASONS, AUTHORIZATION EXCEPTION CODE, PRIOR AUTHORIZATION NUMBER, DIAGNOSIS CODE, DATE OF SERVICE, PRODUCT QUALIFIER, PRODUCT IDENTIFIER, AMOUNT, UNIT, QUANTITY, SAVE UPDATE, RECORD NUMBER";
     Vector headerV = new Vector(1,1);
     headerV = createTableHeaders(stHeaders,headerV);
     Vector tipsV = new Vector(1,1);
     tipsV = createTableHeaders(stTooltip,tipsV);

      int w = getWidth();
      int m = 7;
      if(w > 800) m = 9;

      int[] widths = { 4*m,9*m,9*m,9*m,9*m,7*m,3*m,7*m,7*m,4*m,4*m,4*m,4*m,4*m,4*m,4*m,7*m,7*m,9*m,7*m,7*m,7*m, 4*m, 4*m, 4*m, 4*m};
      Color[] colors = { Color.red,beigeC,beigeC,beigeC,beigeC, beigeC,beigeC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,beigeC,beigeC,beigeC,beigeC,beigeC,beigeC, Color.green,beigeC};

     Vector dataV = new Vector(1,1);

     try {

          String[] provS = new String[6];
          String[] claimS = new String[11];
          for(int i=0; i< 6; i++) provS[i] = "";
          for(int i=0; i< 11; i++) claimS[i] = "";

          String servD = "";
          String prodQual = "";
          String prodID = "";
          String amount = "";
          String unit = "";
          String quantity = "";
          String recnum = "";

          System.out.println(SIDNO + ", " + BILLNO);
          if(!SIDNO.equals("") && !BILLNO.equals("")) {
             // single quotes are doubled so the values cannot break out of the SQL literals
             String servQuery = "SELECT * from medicaidservice where mcservsidno = '"+SIDNO.replace("'", "''")+"' AND mcservbillno = '"+BILLNO.replace("'", "''")+"' and mcservdistrict = '"+DISTRICT.replace("'", "''")+"'";
             System.out.println("servQuery = "+servQuery);

             ResultSet servRs = null;
             if(dLink == null) getConnection();
             servRs = dLink.executeQuery(servQuery,true);
             servRs.beforeFirst();

             while(servRs.next()) {
                  provS[0] = makeString(servRs.getString("mcprovrefidcode"));
                  provS[1] = makeString(servRs.getString("mcprovlname"));
                  provS[2] = makeString(servRs.getString("mcprovfname"));
                  provS[3] = makeString(servRs.getString("mcprovmidname"));
                  provS[4] = makeString(servRs.getString("mcprovsuffix"));
                  provS[5] = makeString(servRs.getString("mcprovssn"));

                  claimS[0] = makeString(servRs.getString("mcclaimsubid"));
                  claimS[1] = makeString(servRs.getString("mcclaimtotalcharges"));
                  claimS[2] = makeString(servRs.getString("mcclaimfacility"));
                  claimS[3] = makeString(servRs.getString("mcclaimprovsign"));
                  claimS[4] = makeString(servRs.getString("mcclaimbenefits"));
                  claimS[5] = makeString(servRs.getString("mcclaimrelease"));
                  claimS[6] = makeString(servRs.getString("mcclaimprogram"));
                  claimS[7] = makeString(servRs.getString("mcclaimdelay"));
                  claimS[8] = makeString(servRs.getString("mcclaimservauthor"));
                  claimS[9] = makeString(servRs.getString("mcclaimpriorauthor"));
                  claimS[10] = makeString(servRs.getString("mcclaimhealthcarecode"));

                  java.util.Date serviceDate = servRs.getDate("mcservdate");
                  prodQual = makeString(servRs.getString("mcservprodqual"));
                  prodID = makeString(servRs.getString("mcservprodid"));
                  amount = makeString(servRs.getString("mcservamount"));
                  unit = makeString(servRs.getString("mcservunit"));
                  quantity = makeString(servRs.getString("mcservquantity"));
                  recnum = makeString(servRs.getString("recnum"));
                  if(serviceDate != null) {
                      servD = displayf.format(serviceDate);
                  }
                  else {
                     servD = "";
                  }


                  Vector rowV = new Vector(1,1);
                  rowV.addElement("");
                  rowV.addElement(provS[0]);
                  rowV.addElement(provS[5]);
                  for(int k=1; k< 5; k++) rowV.addElement(provS[k]);
                  for(int k=0; k< 11; k++) rowV.addElement(claimS[k]);
                  rowV.addElement(servD);
                  rowV.addElement(prodQual);
                  rowV.addElement(prodID);
                  rowV.addElement(amount);
                  rowV.addElement(unit);
                  rowV.addElement(quantity);
                  rowV.addElement("");
                  rowV.addElement(recnum);

                  dataV.addElement(rowV);
             }
          }
          else {
            System.out.println("Error: The sidno or the bill number is empty and the program cannot continue.");
            System.out.println("Error: Sidno = " + SIDNO);
            System.out.println("Error: Bill number = " + BILLNO);
            Vector row = new Vector();

            for (int i=0; i<headerV.size();i++) row.addElement("");
            dataV.addElement(row);
          }
      }
      catch ( Exception e ) {
          e.printStackTrace();
          System.out.println("Error in ServiceTableSetup");
          String message  = "Exception in ServiceTableSetup: "+e.getMessage()+"\n" +
              " Couldn't find students matching the setup information.";
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

      try {
        jmenuPrint.removeActionListener(printListener);
      } catch(Exception e) {
        System.out.println("can not remove actionListener");
      }
      BuildTable(dataV, headerV, tipsV, widths, colors,ServiceTablePanel,"ServiceTableSetup");

  } //end of ServiceTableSetup()

  private void ServiceTableAllSetup()
  {
     String stHeaders = "BILL NO, SIDNO, STUDENT NAME, TRANS CODE, SENT, TRANS DATE, ID CODE, PROV SSN, PROV LNAME, PROV FNAME, PROV MNAME, PROV SUFFIX, CLAIM ID, TOTAL, FACILITY, PROV SIGN, BENEFITS, RELEASE INFO, SP CODE, DELAY, AUTH EXCEPT, PRIOR AUTH, DIAGNOSIS CODE, SERV DATE, PROD QUAL, PROD ID, AMOUNT, UNIT, QUANTITY, RECNUM";
     String stTooltip = "BILLING GROUP NUMBER, SIDNO, STUDENT NAME, TRANSACTION CODE, HAS THE RECORD BEEN SENT, TRANSMIT DATE, REFERENCE ID CODE, PROVIDER SSN, PROVIDER LAST NAME, PROVIDER FIRST NAME, PROVIDER MIDDLE NAME, PROVIDER SUFFIX, CLAIM ID, TOTAL CLAIM CHARGES, FACILITY CODE, PROVIDER SIGNATURE, ASSIGNMENT OF BENEFITS, RELEASE OF INFORMATION, SPECIAL PROGRAM CODE, DELAY REASONS, AUTHORIZATION EXCEPTION CODE, PRIOR AUTHORIZATION NUMBER, DIAGNOSIS CODE, DATE OF SERVICE, PRODUCT QUALIFIER, PRODUCT IDENTIFIER, AMOUNT, UNIT, QUANTITY, RECORD NUMBER";
     Vector headerV = new Vector(1,1);
     headerV = createTableHeaders(stHeaders,headerV);
     Vector tipsV = new Vector(1,1);
     tipsV = createTableHeaders(stTooltip,tipsV);

      int w = getWidth();
      int m = 7;
      if(w > 800) m = 9;

      int[] widths = { 4*m,7*m,20*m,4*m,4*m, 9*m,9*m,9*m,9*m,9*m,  7*m,3*m,7*m,7*m,4*m,4*m,4*m,4*m,4*m,4*m,4*m,7*m,7*m,9*m,7*m,7*m,7*m, 4*m, 4*m, 4*m};
      Color[] colors = { lightC,lightC,lightC,lightC,lightC,lightC, beigeC,beigeC,beigeC,beigeC,beigeC,beigeC,  mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,beigeC,beigeC,beigeC,beigeC,beigeC,beigeC,beigeC};

     Vector dataV = new Vector(1,1);

     try {

          String[] provS = new String[6];
          String[] claimS = new String[11];
          for(int i=0; i< 6; i++) provS[i] = "";
          for(int i=0; i< 11; i++) claimS[i] = "";

          String servD = "";
          String prodQual = "";
          String prodID = "";
          String amount = "";
          String unit = "";
          String quantity = "";
          String recnum = "";
          String billno = "";
          String name = "";
          String code = "";
          String sent = "";
          String tdate = "";

          System.out.println(SIDNO);
          if(SIDNO.equals("")) {
            System.out.println("Error: The sidno is empty and the program cannot continue.");
            System.out.println("Error: Sidno = " + SIDNO);
            Vector row = new Vector();

            for (int i=0; i<headerV.size();i++) row.addElement("");
            dataV.addElement(row);
          }
          else {
             // single quotes are doubled so the values cannot break out of the SQL literals
             String servQuery = "SELECT * from medicaidservice where mcservsidno = '"+SIDNO.replace("'", "''")+"' and mcservdistrict = '"+DISTRICT.replace("'", "''")+"'";
             System.out.println("servQuery = "+servQuery);

             ResultSet servRs = null;
             if(dLink == null) getConnection();
             servRs = dLink.executeQuery(servQuery,true);
             servRs.beforeFirst();

             while(servRs.next()) {
                  provS[0] = makeString(servRs.getString("mcprovrefidcode"));
                  provS[1] = makeString(servRs.getString("mcprovlname"));
                  provS[2] = makeString(servRs.getString("mcprovfname"));
                  provS[3] = makeString(servRs.getString("mcprovmidname"));
                  provS[4] = makeString(servRs.getString("mcprovsuffix"));
                  provS[5] = makeString(servRs.getString("mcprovssn"));

                  claimS[0] = makeString(servRs.getString("mcclaimsubid"));
                  claimS[1] = makeString(servRs.getString("mcclaimtotalcharges"));
                  claimS[2] = makeString(servRs.getString("mcclaimfacility"));
                  claimS[3] = makeString(servRs.getString("mcclaimprovsign"));
                  claimS[4] = makeString(servRs.getString("mcclaimbenefits"));
                  claimS[5] = makeString(servRs.getString("mcclaimrelease"));
                  claimS[6] = makeString(servRs.getString("mcclaimprogram"));
                  claimS[7] = makeString(servRs.getString("mcclaimdelay"));
                  claimS[8] = makeString(servRs.getString("mcclaimservauthor"));
                  claimS[9] = makeString(servRs.getString("mcclaimpriorauthor"));
                  claimS[10] = makeString(servRs.getString("mcclaimhealthcarecode"));

                  java.util.Date serviceDate = servRs.getDate("mcservdate");
                  prodQual = makeString(servRs.getString("mcservprodqual"));
                  prodID = makeString(servRs.getString("mcservprodid"));
                  amount = makeString(servRs.getString("mcservamount"));
                  unit = makeString(servRs.getString("mcservunit"));
                  quantity = makeString(servRs.getString("mcservquantity"));
                  recnum = makeString(servRs.getString("recnum"));
                  billno = makeString(servRs.getString("mcservbillno"));
                  name = MiscFunctions.getFormattedName(servRs.getString("mcservfname"),servRs.getString("mcservlname"),servRs.getString("mcservmidname"),servRs.getString("mcservsuffix"));
                  code = makeString(servRs.getString("mcservtransactcode"));
                  sent = makeString(servRs.getString("mcservsent"));
                  tdate = makeString(servRs.getString("mcservtransmitdate"));
                  if(serviceDate != null) {
                      servD = displayf.format(serviceDate);
                  }
                  else {
                     servD = "";
                  }


                  Vector rowV = new Vector(1,1);
                  rowV.addElement(billno);
                  rowV.addElement(SIDNO);
                  rowV.addElement(name);
                  rowV.addElement(code);
                  rowV.addElement(sent);
                  rowV.addElement(tdate);
                  rowV.addElement(provS[0]);
                  rowV.addElement(provS[5]);
                  for(int k=1; k< 5; k++) rowV.addElement(provS[k]);
                  for(int k=0; k< 11; k++) rowV.addElement(claimS[k]);
                  rowV.addElement(servD);
                  rowV.addElement(prodQual);
                  rowV.addElement(prodID);
                  rowV.addElement(amount);
                  rowV.addElement(unit);
                  rowV.addElement(quantity);
                  rowV.addElement(recnum);
                  dataV.addElement(rowV);
             }

          }

      }
      catch ( Exception e ) {
          e.printStackTrace();
          System.out.println("Error in ServiceTableAllSetup");
          String message  = "Exception in ServiceTableAllSetup: "+e.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

      try {
        jmenuPrint.removeActionListener(printListener);
      } catch(Exception e) {
        System.out.println("can not remove actionListener");
      }
      BuildTable1(dataV, headerV, tipsV, widths, colors, ServiceTableAllPanel,"ServiceTableAllSetup");

  } //end of ServiceTableAllSetup()

    private void getConsults(Vector vec) {
        Date todayD = new Date();
        System.out.println(" getConsults Start at  = " + todayD);
        boolean print = true;
        GLOBALVEC = new Vector();
        if (vec.size() > 0) {
            for (int i = 0; i < vec.size(); i++) {
                Vector insideVec = new Vector();

                insideVec = (Vector) vec.elementAt(i);
                String sid = makeString(insideVec.elementAt(0).toString());
                String lName = makeString(insideVec.elementAt(1).toString());
                String fName = makeString(insideVec.elementAt(2).toString());
                String midName = makeString(insideVec.elementAt(3).toString());
                String suffix = makeString(insideVec.elementAt(4).toString());
                String school = makeString(insideVec.elementAt(5).toString());

                String grade = makeString(insideVec.elementAt(6).toString());
                String gender = makeString(insideVec.elementAt(7).toString());
                String ssn = makeString(insideVec.elementAt(8).toString());
                String medNum = makeString(insideVec.elementAt(9).toString());
                String bDay = makeString(insideVec.elementAt(10).toString());
                String addy = makeString(insideVec.elementAt(11).toString());
                String addy1 = makeString(insideVec.elementAt(12).toString());
                String city = makeString(insideVec.elementAt(13).toString());
                String state = makeString(insideVec.elementAt(14).toString());
                String zip = makeString(insideVec.elementAt(15).toString());
                String ac = makeString(insideVec.elementAt(16).toString());
                String pre = makeString(insideVec.elementAt(17).toString());
                String phone = makeString(insideVec.elementAt(18).toString());
                String respFName = makeString(insideVec.elementAt(19).toString());
                String respMidName = makeString(insideVec.elementAt(20).toString());
                String respLName = makeString(insideVec.elementAt(21).toString());
                String query = "";
                String addOn = "";
                if (flu) {
                    addOn += "and (codxcode = '4871' or codxcode = 'V06') " ;
                } else {
                    addOn += "and ((codxcode is not null or codxcode <> '') OR (cocptcode in ('T1018', 'T1502', 'T1002', 'T1001'))) and (codxcode != '4871' and codxcode != 'V06') " ;
                }
                
                if(print) {
                    System.out.println(addOn);
                    print = false;
                }
                
                if (DISTRICT.equals("396")) {
                    query = "SELECT * from consultation where cosidno = '" + sid + "' and codistrict = '" + DISTRICT + "' " + addOn + "and (conurse is not null or conurse <> '') "
                            + "and cotransmitdate is null and coscreendate >= '" + ReimbursementDateLimit + "' " + "ORDER BY cosidno, coscreendate LIMIT 50";
                } else {
                    query = "SELECT * from consultation where cosidno = '" + sid + "' and codistrict = '" + DISTRICT + "' " + addOn + "and (conurse is not null or conurse <> '') "
                            + "and cotransmitdate is null and coscreendate >= '" + ReimbursementDateLimit + "' " + "order by cosidno, coscreendate LIMIT 50";
                }
                if (dLink == null) {
                    getConnection();
                }
                
                try {
                    if(_TestDebug) System.out.println(query);
                    ResultSet rs = dLink.executeQuery(query, true);
                    if (rs.first()) {
                        rs.beforeFirst();
                        while (rs.next()) {
                            Vector theVec = new Vector();
                            theVec.add(makeString(sid));
                            theVec.add(makeString(lName));
                            theVec.add(makeString(fName));
                            theVec.add(makeString(midName));
                            theVec.add(makeString(suffix));
                            theVec.add(makeString(school));
                            theVec.add(makeString(grade));
                            theVec.add(makeString(gender));
                            theVec.add(makeString(ssn));
                            theVec.add(makeString(medNum));
                            theVec.add(makeString(bDay));
                            theVec.add(makeString(addy));
                            theVec.add(makeString(addy1));
                            theVec.add(makeString(city));
                            theVec.add(makeString(state));
                            theVec.add(makeString(zip));
                            theVec.add(makeString(ac));
                            theVec.add(makeString(pre));
                            theVec.add(makeString(phone));
                            theVec.add(makeString(respFName));
                            theVec.add(makeString(respMidName));
                            theVec.add(makeString(respLName));
                            String coScreenDate = makeString(rs.getString("coscreendate"));
                            theVec.add(coScreenDate);
                            String dxCode = makeString(rs.getString("codxcode"));
                            theVec.add(dxCode);
                            theVec.add(makeString(rs.getString("coreason")));  // add the reason

                            String testNurse = makeString(rs.getString("conurse"));
                            // nurse details are cached per nurse id
                            if (StaffSSNMap.containsKey(testNurse)) {
                                Vector nurseRowV = (Vector) StaffSSNMap.get(testNurse);
                                PLNAME = makeString((String) nurseRowV.elementAt(0));
                                PFNAME = makeString((String) nurseRowV.elementAt(1));
                                PMIDNAME = makeString((String) nurseRowV.elementAt(2));
                                PSUFFIX = makeString((String) nurseRowV.elementAt(3));
                                PSSN = makeString((String) nurseRowV.elementAt(4));
                            } else {
                                getNurseName(testNurse);
                                Vector nurseRowV = new Vector();
                                nurseRowV.addElement(PLNAME);
                                nurseRowV.addElement(PFNAME);
                                nurseRowV.addElement(PMIDNAME);
                                nurseRowV.addElement(PSUFFIX);
                                nurseRowV.addElement(PSSN);
                                StaffSSNMap.put(testNurse, nurseRowV);
                            }

                            theVec.add(PLNAME);
                            theVec.add(PFNAME);
                            theVec.add(PMIDNAME);
                            theVec.add(PSUFFIX);
                            theVec.add(PSSN);
                            
                            if (!flu) {
                                String key = sid + "_" + coScreenDate;
                                if (!CurrentIEPMap.containsKey(key)) {
                                    continue;  // skip consultations without a matching IEP entry
                                }
                            }
                            
                            theVec.add(makeString(rs.getString("recnum")));
                            
                            theVec.addElement(makeString(rs.getString("cocptcode")));
                            theVec.addElement(makeString(rs.getString("counit")));

                            if (!dxCode.equals("") && !PSSN.equals("") && !dxCode.equals("99999")) {  // then add to GLOBALVEC
                                if (!city.equals("")) {
                                    if (!state.equals("")) {
                                        if (!zip.equals("")) {
                                            if (!addy.equals(""))
                                            {
                                                if (zip.length() == 5) {
                                                    GLOBALVEC.add(theVec);
                                                } else {
                                                    consultMessage += "ZIP CODE NOT LONG ENOUGH, " + theVec.elementAt(1).toString() + ", " + theVec.elementAt(2).toString() + " " + theVec.elementAt(3).toString() + returnValue;
                                                    Vector innerVec = new Vector();
                                                    innerVec.add(DISTRICT);
                                                    innerVec.add(school);
                                                    innerVec.add(sid);
                                                    innerVec.add(theVec.elementAt(1).toString());
                                                    innerVec.add(theVec.elementAt(2).toString());
                                                    innerVec.add(theVec.elementAt(3).toString());
                                                    innerVec.add("Consultation");
                                                    innerVec.add("ZIP CODE LENGTH ERROR");
                                                    consultVec.add(innerVec);
                                                }
                                            } else {
                                                consultMessage += "NO ADDRESS FOUND, " + theVec.elementAt(1).toString() + ", " + theVec.elementAt(2).toString() + " " + theVec.elementAt(3).toString() + returnValue;
                                                Vector innerVec = new Vector();
                                                innerVec.add(DISTRICT);
                                                innerVec.add(school);
                                                innerVec.add(sid);
                                                innerVec.add(theVec.elementAt(1).toString());
                                                innerVec.add(theVec.elementAt(2).toString());
                                                innerVec.add(theVec.elementAt(3).toString());
                                                innerVec.add("Consultation");
                                                innerVec.add("NO ADDRESS FOUND");
                                                consultVec.add(innerVec);
                                            }
                                        } else {
                                            consultMessage += "NO ZIP FOUND, " + theVec.elementAt(1).toString() + ", " + theVec.elementAt(2).toString() + " " + theVec.elementAt(3).toString() + returnValue;
                                            Vector innerVec = new Vector();
                                            innerVec.add(DISTRICT);
                                            innerVec.add(school);
                                            innerVec.add(sid);
                                            innerVec.add(theVec.elementAt(1).toString());
                                            innerVec.add(theVec.elementAt(2).toString());
                                            innerVec.add(theVec.elementAt(3).toString());
                                            innerVec.add("Consultation");
                                            innerVec.add("NO ZIP FOUND");
                                            consultVec.add(innerVec);
                                        }
                                    } else {
                                        consultMessage += "NO STATE FOUND, " + theVec.elementAt(1).toString() + ", " + theVec.elementAt(2).toString() + " " + theVec.elementAt(3).toString() + returnValue;
                                        Vector innerVec = new Vector();
                                        innerVec.add(DISTRICT);
                                        innerVec.add(school);
                                        innerVec.add(sid);
                                        innerVec.add(theVec.elementAt(1).toString());
                                        innerVec.add(theVec.elementAt(2).toString());
                                        innerVec.add(theVec.elementAt(3).toString());
                                        innerVec.add("Consultation");
                                        innerVec.add("NO STATE FOUND");
                                        consultVec.add(innerVec);
                                    }
                                } else {
                                    consultMessage += "NO CITY FOUND, " + theVec.elementAt(1).toString() + ", " + theVec.elementAt(2).toString() + " " + theVec.elementAt(3).toString() + returnValue;
                                    Vector innerVec = new Vector();
                                    innerVec.add(DISTRICT);
                                    innerVec.add(school);
                                    innerVec.add(sid);
                                    innerVec.add(theVec.elementAt(1).toString());
                                    innerVec.add(theVec.elementAt(2).toString());
                                    innerVec.add(theVec.elementAt(3).toString());
                                    innerVec.add("Consultation");
                                    innerVec.add("NO CITY FOUND");
                                    consultVec.add(innerVec);
                                }
                            }
                        }
                    }
                } catch (Exception se) {
                    System.out.println("In getConsults and" + se);
                    se.printStackTrace();
                }
            }
        }
        
        Date todayD2 = new Date();
        SimpleDateFormat medicaidTimef2 = new SimpleDateFormat("HHmm");
        String timeS2 = medicaidTimef2.format(todayD2);
        System.out.println(" getConsults END at  = " + todayD2 + " at " + timeS2);
        if (GLOBALVEC.size() > 0) {
            makePatients();
        } else {
            System.out.println("GLOBALE VEC empty");
        }
    }

    private void saveScreenDate(String recnum, String element, Date date) {
        String query = "";
        if (element.startsWith("v")) {
            query = "UPDATE vision set viapptdate = '" + date + "' where recnum = " + recnum;
        } else {
            query = "UPDATE hearing set hrapptdate = '" + date + "' where recnum = " + recnum;
        }
        if (dLink == null) {
            getConnection();
        }         
        try {
            dLink.executeUpdate(query, true);
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }
    }

    // Reads the vision and hearing screenings of the given students, checks each record for
    // the required fields and collects the complete ones in GLOBALVEC for patient creation.
    private void getScreenings(Vector vec) throws ParseException{
        // The preferences are read under the current district, school and login, so DISTRICT,
        // SCHOOL and userLogin must be set before this runs.
        GRPPreference = new miscPreferences(DISTRICT, SCHOOL, userLogin, "GetReferralPanel", Master.getConnection());

        System.out.println(DISTRICT + " " + SCHOOL + " " + userLogin);
        System.out.println(PostBoth.isSelected() + " = Post Both");
        System.out.println(PostVision.isSelected() + " = Post Vision");
        System.out.println(PostHearing.isSelected() + " = Post Hearing");

        // checkTable runs before any getPreference call, so the preference table is checked before
        // the doctor settings are read.
        GRPPreference.checkTable();
        if (dLink == null)
            dLink = new DataLink(master);
        String visionFName = "";
        String visionLName = "";
        String visionAC = "";
        String visionPrefix = "";
        String visionPhone = "";

        String hearingFName = "";
        String hearingLName = "";
        String hearingAC = "";
        String hearingPrefix = "";
        String hearingPhone = "";

        // The range limits are held as MM/dd/yyyy strings and rewritten as yyyy-MM-dd for the SQL
        // text. For example, "03/15/2016" becomes "2016-03-15". A bad string throws ParseException
        // out of this method before any preference or screening is read.
        String sdate = checkDateStr(VISIONHEARINGIMPORTDATE);
        Date ndate = this.displayf.parse(sdate);
        String mydate = this.pgf.format(ndate);

        // The upper limit is converted the same way. The query compares against it with <=, so
        // screenings on that date are included.
        String sdate2 = checkDateStr(VISIONHEARINGIMPORTDATETO);
        Date ndate2 = this.displayf.parse(sdate2);
        String mydate2 = this.pgf.format(ndate2);

        // The configured referral doctors for vision and for hearing are copied into every claim
        // row of that type, so both must be set before anything is imported.
        try {
            visionFName = makeString(GRPPreference.getPreference("drFNameVision"));
            visionLName = makeString(GRPPreference.getPreference("drLNameVision"));
            visionAC = makeString(GRPPreference.getPreference("drACVision"));
            visionPrefix = makeString(GRPPreference.getPreference("drPrefixVision"));
            visionPhone = makeString(GRPPreference.getPreference("drPhoneVision"));

            hearingFName = makeString(GRPPreference.getPreference("drFNameHearing"));
            hearingLName = makeString(GRPPreference.getPreference("drLNameHearing"));
            hearingAC = makeString(GRPPreference.getPreference("drACHearing"));
            hearingPrefix = makeString(GRPPreference.getPreference("drPrefixHearing"));
            hearingPhone = makeString(GRPPreference.getPreference("drPhoneHearing"));
            
            System.out.println("visionLName "+ visionLName);
            System.out.println("hearingLName "+ hearingLName);
            // A blank last name stops the whole import, even when only the other screening type is
            // selected.
            if (visionLName.equals("")) {
                showErrorDlg("The doctor for vision referrals \n needs to be set up in the Health Module before \n importation of vision and hearing screenings.");
                return;
            }
            if (hearingLName.equals("")) {
                showErrorDlg("The doctor for  hearing referrals \n needs to be set up in the Health Module before \n importation of vision and hearing screenings.");
                return;
            }
        } catch (Exception oops) {
            System.out.println(oops.getMessage());
            // A "not positioned properly" error does not abort the import. Processing continues
            // with whatever doctor fields were read before the error, and any unread fields stay
            // "". Every other exception shows the setup dialog and stops the import.
            if (oops.getMessage().indexOf("not positioned properly") >= 0){
                System.out.println("not positioned properly");
                System.out.println("visionLName "+ visionLName);
                System.out.println("hearingLName "+ hearingLName);
            }else{
                System.out.println("In exception" + oops);
                showErrorDlg("The doctors for vision and hearing referrals \n need to be set up in the Health Module before \n importation of vision and hearing screenings.");
                System.out.println("visionLName "+ visionLName);
                System.out.println("hearingLName "+ hearingLName);
                return;
            }
        }
        Date todayD =  new java.util.Date();
        System.out.println(" getScreenings Start at  = " + todayD );
        String lastYear = subtractAYear(todayD);
        
        System.out.println(todayD + " " + lastYear);
        String query = "";
        ResultSet rs = null;

        // GLOBALVEC is rebuilt on every call. visionVec and visionMessage are not reset in this
        // method, so their entries keep building up across calls.
        GLOBALVEC = new Vector();
        // Both flags are plain booleans, so the non-short-circuit | gives the same result as ||.
        // The vision pass runs when Both or Vision is selected.
        if (PostBoth.isSelected() | PostVision.isSelected()){
            System.out.println("getting vision screenings");
            //now query the Vision table
            String sid = "";
            String lName = "";
            String fName = "";
            String midName = "";
            String suffix = "";
            String school = "";
            String grade = "";
            String gender = "";
            String ssn = "";
            String medNum = "";
            String bDay = "";
            String addy = "";
            String addy1 = "";
            String city = "";
            String state = "";
            String zip = "";
            String ac = "";
            String pre = "";
            String phone = "";
            String respFName = "";
            String respMidName = "";
            String respLName = "";

            if (vec.size() > 0 ){
                // One query is run per student. A failure for one student is logged and the loop
                // moves on to the next student.
                for (int i = 0;i < vec.size();i++){
                    Vector insideVec = new Vector();
                    insideVec = (Vector)vec.elementAt(i);
                    // Positions 0 to 21 of each student vector are copied into positions 0 to 21
                    // of every claim row, so the order here must match the order used when the
                    // rows are built.
                    sid = makeString(insideVec.elementAt(0).toString());
                    lName = makeString(insideVec.elementAt(1).toString());
                    fName = makeString(insideVec.elementAt(2).toString());
                    midName = makeString(insideVec.elementAt(3).toString());
                    suffix = makeString(insideVec.elementAt(4).toString());
                    school = makeString(insideVec.elementAt(5).toString());
                    grade = makeString(insideVec.elementAt(6).toString());
                    gender = makeString(insideVec.elementAt(7).toString());
                    ssn = makeString(insideVec.elementAt(8).toString());
                    medNum = makeString(insideVec.elementAt(9).toString());
                    bDay = makeString(insideVec.elementAt(10).toString());
                    addy = makeString(insideVec.elementAt(11).toString());
                    addy1 = makeString(insideVec.elementAt(12).toString());
                    city = makeString(insideVec.elementAt(13).toString());
                    state = makeString(insideVec.elementAt(14).toString());
                    zip = makeString(insideVec.elementAt(15).toString());
                    ac = makeString(insideVec.elementAt(16).toString());
                    pre = makeString(insideVec.elementAt(17).toString());
                    phone = makeString(insideVec.elementAt(18).toString());
                    respFName = makeString(insideVec.elementAt(19).toString());
                    respMidName = makeString(insideVec.elementAt(20).toString());
                    respLName = makeString(insideVec.elementAt(21).toString());
                    // Only unsent screenings (vimedsent null) with a nurse and at least one
                    // recorded result are selected. The screening date must be on or after
                    // ReimbursementDateLimit and inside the chosen range. Because the dates are
                    // ISO yyyy-MM-dd strings, text order matches date order. Single quotes in the
                    // id and district are doubled so they stay inside the SQL literals. At most 50
                    // rows are taken per student.
                    query = "SELECT * from vision where visidno = '" + String.valueOf(sid).replace("'", "''") + "' " +
                        "and (vinurse is not null or vinurse <> '') " +
                        "and vimedsent is null " +
                        "and (vimb = 'P' or vimb = 'F' or vimb = '1' or vimb = '2' or vimb = '3' or vimb = '4' or vimb = 'A' or "+
                        "vicv = 'P' or vicv = 'F' or vicv = 'A' or "+
                        "vimf = 'P' or vimf = 'F' or vimf = 'A' or "+
                        "viacr = 'P' or viacr = 'F' or viacr like 'F%' or viacr like 'P%' or viacr = 'A' or "+
                        "viacl = 'P' or viacl = 'F' or viacl like 'F%' or viacl like 'P%' or viacl = 'A' or "+
                        "vipl = 'P' or vipl = 'F' or vipl = 'A') and viscreendate >= '"+ReimbursementDateLimit+"' "+
                        "and (viscreendate >= '"+mydate+"' and viscreendate <= '"+mydate2+"') " +
                        "and vidistrict = '"+String.valueOf(DISTRICT).replace("'", "''")+"' " +
                        "ORDER BY visidno, viscreendate LIMIT 50";

                    Date screenDate;
                    // The unconditional break at the end means this loop body runs exactly once
                    // per student.
                    while (true){
                        if (dLink == null)
                            getConnection();
                        try {
                            rs = dLink.executeQuery(query, true);
                            // first() tests whether any row came back, and beforeFirst() rewinds
                            // the cursor. Without the rewind, the while (rs.next()) loop would
                            // skip the first screening.
                            if (rs.first()){
                                rs.beforeFirst();
                                while (rs.next()){
                                    // Each claim row has 43 entries: 0-21 student, 22 screen date,
                                    // 23 procedure code, 24 blank, 25-29 nurse last, first,
                                    // middle, suffix and ssn, 30 recnum, 31-34 screening details,
                                    // 35-39 referral doctor, 40-41 immediate-care fields, and 42
                                    // appointment date. Any consumer of GLOBALVEC reads these
                                    // positions.
                                    Vector theVec = new Vector();
                                    theVec.add(makeString(sid));
                                    theVec.add(makeString(lName));
                                    theVec.add(makeString(fName));
                                    theVec.add(makeString(midName));
                                    theVec.add(makeString(suffix));
                                    theVec.add(makeString(school));
                                    theVec.add(makeString(grade));
                                    theVec.add(makeString(gender));
                                    theVec.add(makeString(ssn));
                                    theVec.add(makeString(medNum));
                                    theVec.add(makeString(bDay));
                                    theVec.add(makeString(addy));
                                    theVec.add(makeString(addy1));
                                    theVec.add(makeString(city));
                                    theVec.add(makeString(state));
                                    theVec.add(makeString(zip));
                                    theVec.add(makeString(ac));
                                    theVec.add(makeString(pre));
                                    theVec.add(makeString(phone));
                                    theVec.add(makeString(respFName));
                                    theVec.add(makeString(respMidName));
                                    theVec.add(makeString(respLName));

                                    screenDate = new java.util.Date();
                                    screenDate = rs.getDate("viscreendate");
                                    theVec.add(screenDate);
                                    // The vision rows carry this procedure code at position 23.
                                    // The hearing rows use their own code in the same slot.
                                    theVec.add("99173");
                                    theVec.add("");
                                    String testNurse = makeString(rs.getString("vinurse"));
                                    // getNurseName fills the P* fields that are read next, so it
                                    // must run first. Otherwise the row would carry the previous
                                    // nurse's name and ssn.
                                    getNurseName(testNurse);
                                    theVec.add(PLNAME);
                                    theVec.add(PFNAME);
                                    theVec.add(PMIDNAME);
                                    theVec.add(PSUFFIX);
                                    theVec.add(PSSN);
                                    String recnum = makeString(rs.getString("recnum"));
                                    theVec.add(recnum);
                                    theVec.add(makeString(rs.getString("visc")));
                                    theVec.add(makeString(rs.getString("visuspcond")));
                                    theVec.add(makeString(rs.getString("visuspcondcare")));
                                    theVec.add(makeString(rs.getString("virefreason")));
                                    
                                    theVec.add(makeString(visionFName));
                                    theVec.add(makeString(visionLName));
                                    theVec.add(makeString(visionAC));
                                    theVec.add(makeString(visionPrefix));
                                    theVec.add(makeString(visionPhone));
                                    theVec.add(makeString(rs.getString("viimmcomp")));
                                    theVec.add(makeString(rs.getString("viimmcompreason")));
                                    Date apptDate = new java.util.Date();
                                    apptDate = rs.getDate("viapptdate");
                                    // A missing appointment date is filled with the screening date
                                    // plus thirty days. addThirty returns a yyyy-MM-dd string,
                                    // which is why pgf parses it. The value is written back to
                                    // viapptdate so later runs read the stored date instead of
                                    // computing it again. If the parse fails, the screening date
                                    // itself is used and saved. If the screening date is null too,
                                    // the appointment stays null and nothing is saved.
                                    if (apptDate == null){
                                        apptDate = screenDate;
                                        if (screenDate != null){
                                            String newApptDate = addThirty(screenDate);
                                            try{
                                                apptDate = pgf.parse(newApptDate);
                                            }catch(java.text.ParseException pe){
                                                System.out.println(pe);
                                            }
                                            saveScreenDate(recnum, "viapptdate", apptDate);
                                        }
                                    }
                                    theVec.add(apptDate);
                                    // A row with no nurse ssn is never posted, and it is not added
                                    // to the error list either. It is only logged.
                                    if (!PSSN.equals("")){
                                        if (!screenDate.equals("")){
                                            if (!apptDate.equals("")){
                                                // The checks run in a fixed order, and only the
                                                // first missing field is reported for each row:
                                                // responsible party, zip, state, city, then address.
                                                if (!respLName.equals("")){
                                                    if (!zip.equals("")){
                                                        if (!state.equals("")){
                                                            if (!city.equals("")){
                                                                if (!addy.equals("")){
                                                                    // The zip must be exactly five characters. A ZIP+4
                                                                    // such as "12345-6789" (10 characters) is rejected
                                                                    // as a length error.
                                                                    if (zip.length() == 5){
                                                                        GLOBALVEC.add(theVec);
                                                                    } else {
                                                                        visionMessage += "ZIP CODE NOT LONG ENOUGH, " + theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue;
                                                                        // Each error entry has 8 fields: district, school,
                                                                        // student id, last, first and middle name, screening
                                                                        // type, and reason. The names come from positions 1
                                                                        // to 3 of the claim row.
                                                                        Vector innerVec = new Vector();
                                                                        innerVec.add(DISTRICT);
                                                                        innerVec.add(school);
                                                                        innerVec.add(sid);
                                                                        innerVec.add(theVec.elementAt(1).toString());
                                                                        innerVec.add(theVec.elementAt(2).toString() );
                                                                        innerVec.add(theVec.elementAt(3).toString());
                                                                        innerVec.add("Vision");
                                                                        innerVec.add("ZIP CODE LENGTH ERROR");
                                                                        visionVec.add(innerVec);
                                                                    }
                                                                } else{
                                                                    visionMessage += "NO ADDRESS FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                                    Vector innerVec = new Vector();
                                                                    innerVec.add(DISTRICT);
                                                                    innerVec.add(school);
                                                                    innerVec.add(sid);
                                                                    innerVec.add(theVec.elementAt(1).toString());
                                                                    innerVec.add(theVec.elementAt(2).toString());
                                                                    innerVec.add(theVec.elementAt(3).toString());
                                                                    innerVec.add("Vision");
                                                                    innerVec.add("NO ADDRESS FOUND");
                                                                    visionVec.add(innerVec);
                                                                }
                                                            } else{
                                                                visionMessage += "NO CITY FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                                Vector innerVec = new Vector();
                                                                innerVec.add(DISTRICT);
                                                                innerVec.add(school);
                                                                innerVec.add(sid);
                                                                innerVec.add(theVec.elementAt(1).toString());
                                                                innerVec.add(theVec.elementAt(2).toString());
                                                                innerVec.add(theVec.elementAt(3).toString());
                                                                innerVec.add("Vision");
                                                                innerVec.add("NO CITY FOUND");
                                                                visionVec.add(innerVec);
                                                            }
                                                        } else{
                                                            visionMessage += "NO STATE FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                            Vector innerVec = new Vector();
                                                            innerVec.add(DISTRICT);
                                                            innerVec.add(school);
                                                            innerVec.add(sid);
                                                            innerVec.add(theVec.elementAt(1).toString());
                                                            innerVec.add(theVec.elementAt(2).toString());
                                                            innerVec.add(theVec.elementAt(3).toString());
                                                            innerVec.add("Vision");
                                                            innerVec.add("NO STATE FOUND");
                                                            visionVec.add(innerVec);
                                                        }
                                                    } else{
                                                        visionMessage += "NO ZIP FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                        Vector innerVec = new Vector();
                                                        innerVec.add(DISTRICT);
                                                        innerVec.add(school);
                                                        innerVec.add(sid);
                                                        innerVec.add(theVec.elementAt(1).toString());
                                                        innerVec.add(theVec.elementAt(2).toString());
                                                        innerVec.add(theVec.elementAt(3).toString());
                                                        innerVec.add("Vision");
                                                        innerVec.add("NO ZIP FOUND");
                                                        visionVec.add(innerVec);
                                                    }
                                                } else{
                                                    visionMessage += "NO RESPONSIBLE PARTY FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                    Vector innerVec = new Vector();
                                                    innerVec.add(DISTRICT);
                                                    innerVec.add(school);
                                                    innerVec.add(sid);
                                                    innerVec.add(theVec.elementAt(1).toString());
                                                    innerVec.add(theVec.elementAt(2).toString());
                                                    innerVec.add(theVec.elementAt(3).toString());
                                                    innerVec.add("Vision");
                                                    innerVec.add("NO RESPONSIBLE PARTY FOUND");
                                                    visionVec.add(innerVec);
                                                }
                                            } else{
                                                System.out.println("appt date blank vision");
                                            }
                                        } else{
                                            System.out.println("screening date blank vision");
                                        }
                                    }else {
                                        System.out.println("PSSN is not a valid entry");
                                    }
                                }
                            } else{
                                // A student with no matching unsent screenings is only logged.
                                // That student adds nothing to GLOBALVEC or to the error list.
                                System.out.println("no vision records for "+ lName + ", "+fName);
                            }
                        } catch (java.sql.SQLException se) {
                            System.out.println("In getScreenings and"+ se);
                            se.printStackTrace();
                        }
                        break; //exit while loop
                    }
                }
            }
        }

        // The hearing pass runs after the vision pass, so when Both is selected a student can add
        // rows of both types to GLOBALVEC.
        if (PostBoth.isSelected() | PostHearing.isSelected()){
            System.out.println("getting hearing screenings");
            //now query the hearing table
            String sid = "";
            String lName = "";
            String fName = "";
            String midName = "";
            String suffix = "";
            String school = "";
            String grade = "";
            String gender = "";
            String ssn = "";
            String medNum = "";
            String bDay = "";
            String addy = "";
            String addy1 = "";
            String city = "";
            String state = "";
            String zip = "";
            String ac = "";
            String pre = "";
            String phone = "";
            String respFName = "";
            String respMidName = "";
            String respLName = "";

            if (vec.size() > 0){
                for (int i = 0;i < vec.size();i++){
                    Vector insideVec = new Vector();
                    insideVec = (Vector)vec.elementAt(i);
                    sid = makeString(insideVec.elementAt(0).toString());
                    lName  = makeString(insideVec.elementAt(1).toString());
                    fName = makeString(insideVec.elementAt(2).toString());
                    midName = makeString(insideVec.elementAt(3).toString());
                    suffix = makeString(insideVec.elementAt(4).toString());
                    school = makeString(insideVec.elementAt(5).toString());
                    grade = makeString(insideVec.elementAt(6).toString());
                    gender = makeString(insideVec.elementAt(7).toString());
                    ssn = makeString(insideVec.elementAt(8).toString());
                    medNum = makeString(insideVec.elementAt(9).toString());
                    bDay = makeString(insideVec.elementAt(10).toString());
                    addy = makeString(insideVec.elementAt(11).toString());
                    addy1 = makeString(insideVec.elementAt(12).toString());
                    city = makeString(insideVec.elementAt(13).toString());
                    state = makeString(insideVec.elementAt(14).toString());
                    zip = makeString(insideVec.elementAt(15).toString());
                    ac = makeString(insideVec.elementAt(16).toString());
                    pre = makeString(insideVec.elementAt(17).toString());
                    phone = makeString(insideVec.elementAt(18).toString());
                    respFName = makeString(insideVec.elementAt(19).toString());
                    respMidName = makeString(insideVec.elementAt(20).toString());
                    respLName = makeString(insideVec.elementAt(21).toString());

                    // This uses the same filters as the vision query: unsent, nurse present, at
                    // least one ear or frequency result recorded, on or after
                    // ReimbursementDateLimit, inside the range, and in this district. It returns
                    // at most 50 rows per student.
                    query = "SELECT * from hearing where hrsidno = '"+String.valueOf(sid).replace("'", "''")+"' "+
                        "and (hrnurse is not null or hrnurse <> '') "+
                        "and hrmedsent is null "+
                        "and (hrr1 = 'P' or hrr1 = 'F' or hrr1 like 'F%' or hrr1 = 'A' or "+
                        "hrr2 = 'P' or hrr2 = 'F' or hrr2 like 'F%' or hrr2 = 'A' or "+
                        "hrr4 = 'P' or hrr4 = 'F' or hrr4 like 'F%' or hrr4 = 'A' or "+
                        "hrl1 = 'P' or hrl1 = 'F' or hrl1 like 'F%' or hrl1 = 'A' or "+
                        "hrl2 = 'P' or hrl2 = 'F' or hrl2 like 'F%' or hrl2 = 'A' or "+
                        "hrl500 = 'P' or hrl500 = 'F' or hrl500 like 'F%' or hrl500 = 'A' or "+
                        "hrr500 = 'P' or hrr500 = 'F' or hrr500 like 'F%' or hrr500 = 'A' or "+
                        "hrl4 = 'P' or hrl4 = 'F' or hrl4 like 'F%' or hrl4 = 'A') and hrscreendate >= '"+ReimbursementDateLimit+"' "+
                        "and (hrscreendate >= '"+mydate+"' and hrscreendate <= '"+mydate2+"') " +
                        "and hrdistrict = '"+String.valueOf(DISTRICT).replace("'", "''")+"' " +
                        "ORDER BY hrsidno, hrscreendate LIMIT 50";

                    Date hrscreenDate;
                    while (true){
                        if (dLink == null)
                            getConnection();
                        try {
                            rs = dLink.executeQuery(query, true);
                            // The rewind after first() keeps the first hearing row from being
                            // skipped.
                            if (rs.first()){
                                rs.beforeFirst();
                                while (rs.next()){
                                    Vector theVec = new Vector();
                                    theVec.add(makeString(sid));
                                    theVec.add(makeString(lName));
                                    theVec.add(makeString(fName));
                                    theVec.add(makeString(midName));
                                    theVec.add(makeString(suffix));
                                    theVec.add(makeString(school));
                                    theVec.add(makeString(grade));
                                    theVec.add(makeString(gender));
                                    theVec.add(makeString(ssn));
                                    theVec.add(makeString(medNum));
                                    theVec.add(makeString(bDay));
                                    theVec.add(makeString(addy));
                                    theVec.add(makeString(addy1));
                                    theVec.add(makeString(city));
                                    theVec.add(makeString(state));
                                    theVec.add(makeString(zip));
                                    theVec.add(makeString(ac));
                                    theVec.add(makeString(pre));
                                    theVec.add(makeString(phone));
                                    theVec.add(makeString(respFName));
                                    theVec.add(makeString(respMidName));
                                    theVec.add(makeString(respLName));

                                    hrscreenDate = new java.util.Date();
                                    hrscreenDate = rs.getDate("hrscreendate");
                                    theVec.add(hrscreenDate);
                                    // Hearing rows put their procedure code in slot 23. Every
                                    // other position matches the vision row layout, so both kinds
                                    // can be handled the same way downstream.
                                    theVec.add("92551");
                                    theVec.add("");
                                    String testNurse = makeString(rs.getString("hrnurse"));
                                    getNurseName(testNurse);
                                    theVec.add(PLNAME);
                                    theVec.add(PFNAME);
                                    theVec.add(PMIDNAME);
                                    theVec.add(PSUFFIX);
                                    theVec.add(PSSN);
                                    String recnum = makeString(rs.getString("recnum"));
                                    theVec.add(recnum);
                                    theVec.add(makeString(rs.getString("hrsc")));
                                    theVec.add(makeString(rs.getString("hrsuspcond")));
                                    theVec.add(makeString(rs.getString("hrsuspcondcare")));
                                    theVec.add(makeString(rs.getString("hrrefreason")));
                                    
                                    theVec.add(makeString(hearingFName));
                                    theVec.add(makeString(hearingLName));
                                    theVec.add(makeString(hearingAC));
                                    theVec.add(makeString(hearingPrefix));
                                    theVec.add(makeString(hearingPhone));
                                    theVec.add(makeString(rs.getString("hrimmcomp")));
                                    theVec.add(makeString(rs.getString("hrimmcompreason")));
                                    java.util.Date hrapptDate = new java.util.Date();
                                    hrapptDate = rs.getDate("hrapptdate");
                                    // This follows the same rule as vision: screening date plus
                                    // thirty days, saved to hrapptdate. If the screening date is
                                    // null, nothing is saved.
                                    if (hrapptDate == null){
                                        hrapptDate = hrscreenDate;
                                        if (hrscreenDate != null){
                                            String newApptDate ="";
                                            newApptDate = addThirty(hrscreenDate);
                                            try{
                                                hrapptDate = pgf.parse(newApptDate);
                                            }catch(java.text.ParseException pe){
                                                System.out.println(pe);
                                            }
                                            saveScreenDate(recnum, "hrapptdate", hrapptDate);
                                        }
                                    }
                                    theVec.add(hrapptDate);
                                    // As in the vision pass, a blank nurse ssn drops the row
                                    // without adding an error entry.
                                    if (!PSSN.equals("")){
                                        if (!hrscreenDate.equals("")){
                                            if (!hrapptDate.equals("")){
                                                if (!respLName.equals("")){
                                                    if (!zip.equals("")){
                                                        if (!state.equals("")){
                                                            if (!city.equals("")){
                                                                if (!addy.equals("")){
                                                                    if (zip.length() == 5){
                                                                        GLOBALVEC.add(theVec);
                                                                    } else {
                                                                        // Hearing errors go into the same visionMessage and
                                                                        // visionVec as vision errors. The "Hearing" tag in
                                                                        // field 7 is the only way to tell them apart.
                                                                        visionMessage += "ZIP CODE NOT LONG ENOUGH, " + theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue;
                                                                        Vector innerVec = new Vector();
                                                                        innerVec.add(DISTRICT);
                                                                        innerVec.add(school);
                                                                        innerVec.add(sid);
                                                                        innerVec.add(theVec.elementAt(1).toString());
                                                                        innerVec.add(theVec.elementAt(2).toString() );
                                                                        innerVec.add(theVec.elementAt(3).toString());
                                                                        innerVec.add("Hearing");
                                                                        innerVec.add("ZIP CODE LENGTH ERROR");
                                                                        visionVec.add(innerVec);
                                                                    }
                                                                } else{
                                                                    visionMessage += "NO ADDRESS FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                                    Vector innerVec = new Vector();
                                                                    innerVec.add(DISTRICT);
                                                                    innerVec.add(school);
                                                                    innerVec.add(sid);
                                                                    innerVec.add(theVec.elementAt(1).toString());
                                                                    innerVec.add(theVec.elementAt(2).toString());
                                                                    innerVec.add(theVec.elementAt(3).toString());
                                                                    innerVec.add("Hearing");
                                                                    innerVec.add("NO ADDRESS FOUND");
                                                                    visionVec.add(innerVec);
                                                                }
                                                            } else{
                                                                visionMessage += "NO CITY FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue;
                                                                Vector innerVec = new Vector();
                                                                innerVec.add(DISTRICT);
                                                                innerVec.add(school);
                                                                innerVec.add(sid);
                                                                innerVec.add(theVec.elementAt(1).toString());
                                                                innerVec.add(theVec.elementAt(2).toString());
                                                                innerVec.add(theVec.elementAt(3).toString());
                                                                innerVec.add("Hearing");
                                                                innerVec.add("NO CITY FOUND");
                                                                visionVec.add(innerVec);
                                                            }
                                                        } else{
                                                            visionMessage += "NO STATE FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue;
                                                            Vector innerVec = new Vector();
                                                            innerVec.add(DISTRICT);
                                                            innerVec.add(school);
                                                            innerVec.add(sid);
                                                            innerVec.add(theVec.elementAt(1).toString());
                                                            innerVec.add(theVec.elementAt(2).toString());
                                                            innerVec.add(theVec.elementAt(3).toString());
                                                            innerVec.add("Hearing");
                                                            innerVec.add("NO STATE FOUND");
                                                            visionVec.add(innerVec);
                                                        }
                                                    } else{
                                                        visionMessage += "NO ZIP FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue;
                                                        Vector innerVec = new Vector();
                                                        innerVec.add(DISTRICT);
                                                        innerVec.add(school);
                                                        innerVec.add(sid);
                                                        innerVec.add(theVec.elementAt(1).toString());
                                                        innerVec.add(theVec.elementAt(2).toString());
                                                        innerVec.add(theVec.elementAt(3).toString());
                                                        innerVec.add("Hearing");
                                                        innerVec.add("NO ZIP FOUND");
                                                        visionVec.addElement(innerVec);
                                                    }
                                                } else{
                                                    visionMessage += "NO RESPONSIBLE PARTY FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                    Vector innerVec = new Vector();
                                                    innerVec.add(DISTRICT);
                                                    innerVec.add(school);
                                                    innerVec.add(sid);
                                                    innerVec.add(theVec.elementAt(1).toString());
                                                    innerVec.add(theVec.elementAt(2).toString());
                                                    innerVec.add(theVec.elementAt(3).toString());
                                                    innerVec.add("Hearing");
                                                    innerVec.add("NO RESPONSIBLE PARTY FOUND");
                                                    visionVec.add(innerVec);
                                                }
                                            } else{
                                                System.out.println("appt date blank hearing");
                                            }
                                        } else{
                                            System.out.println("screening date blank hearing");
                                        }
                                    }
                                }
                            } else{
                                System.out.println("no hearing records for "+ lName + ", "+fName);
                            }
                        } catch (java.sql.SQLException se) {
                            System.out.println("In getScreenings and"+ se);
                            se.printStackTrace();
                        }
                        break; //exit while loop
                    }
                }
            }
        }
        Date todayD2 =  new java.util.Date();
        SimpleDateFormat medicaidTimef2 = new SimpleDateFormat("HHmm");
        // HHmm gives a four-digit clock time. For example, 14:05 becomes "1405".
        String timeS2 = medicaidTimef2.format(todayD2);
        System.out.println(" getScreenings END at  = " + todayD2 + " at "+ timeS2);
        // Patients are created only when at least one screening passed every check.
        if (GLOBALVEC.size() > 0){
            makePatients();
        } else{
            System.out.println("GLOBALE VEC empty");
        }
    }

    private String addThirty(Date startC)
    {
        Calendar endC = new GregorianCalendar();
        endC.setTime(startC);
        endC.add(Calendar.DATE, 30);
        // a result falling on a weekend is moved to the following Monday
        int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SATURDAY)
        {
            endC.add(Calendar.DATE, 2);
        } else
        {
            if (dayOfWeek == Calendar.SUNDAY)
            {
                endC.add(Calendar.DATE, 1);
            }
        }

        Date returnDate = new Date(endC.getTime().getTime());
        return pgf.format(returnDate);
    }

    private String subtractAYear(Date startC)
    {
        Calendar endC = new GregorianCalendar();
        endC.setTime(startC);
        endC.roll(Calendar.YEAR, false);

        Date returnDate = new Date(endC.getTime().getTime());
        return pgf.format(returnDate);

    }

    public void makePatients()
    {

        System.out.println("In makePatients() " + GLOBALVEC.size());
        if (dLink == null)
        {
            getConnection();
        }
         for (int i = 0; i < GLOBALVEC.size(); i++)
        {
            jb.setValue(i);
            jb.setStringPainted(true);
             jb.paint(this.getGraphics());
            panel.repaint();
            jd.repaint();
            Vector insideVec = new Vector();
            insideVec = (Vector) GLOBALVEC.elementAt(i);

            String sid = makeString(insideVec.elementAt(0).toString());
            String lName = makeString(insideVec.elementAt(1).toString());
            String fName = makeString(insideVec.elementAt(2).toString());
            String midName = makeString(insideVec.elementAt(3).toString());
            String suffix = makeString(insideVec.elementAt(4).toString());

            String school = makeString(insideVec.elementAt(5).toString());
            makeString(insideVec.elementAt(6).toString());

            String gender = makeString(insideVec.elementAt(7).toString());
            String ssn = makeString(insideVec.elementAt(8).toString());
            String medNum = makeString(insideVec.elementAt(9).toString());

            String bDay = makeString(insideVec.elementAt(10).toString());

            String addy = makeString(insideVec.elementAt(11).toString());
            String addy1 = makeString(insideVec.elementAt(12).toString());
            String city = makeString(insideVec.elementAt(13).toString());
            String state = makeString(insideVec.elementAt(14).toString());
            String zip = makeString(insideVec.elementAt(15).toString());

            String ac = makeString(insideVec.elementAt(16).toString());
            String pre = makeString(insideVec.elementAt(17).toString());
            String phone = makeString(insideVec.elementAt(18).toString());

            String respFName = makeString(insideVec.elementAt(19).toString());
            String respMidName = makeString(insideVec.elementAt(20).toString());
            String respLName = makeString(insideVec.elementAt(21).toString());

            String screendate = makeString(insideVec.elementAt(22).toString());
            String dx = makeString(insideVec.elementAt(23).toString());
            String reason = makeString(insideVec.elementAt(24).toString());

            String nurseLName = makeString(insideVec.elementAt(25).toString());
            String nurseFName = makeString(insideVec.elementAt(26).toString());
            String nurseMidName = makeString(insideVec.elementAt(27).toString());
            String nurseSuffix = makeString(insideVec.elementAt(28).toString());
            String nurseSSN = makeString(insideVec.elementAt(29).toString());

            String recnum = makeString(insideVec.elementAt(30).toString());
            String cptCode = "";
            String timeUnit = "";

            String sc = "";
            String suspCond = "";
            String suspCondCare = "";
            String refReason = "";
            String drFName = "";
            String drLName = "";
            String drAC = "";
            String drPrefix = "";
            String drPhone = "";
            String immComp = "";
            String immCompReason = "";

            String apptDate = "";
            if (vision)
            {
                sc = makeString(insideVec.elementAt(31).toString());
                suspCond = makeString(insideVec.elementAt(32).toString());
                suspCondCare = makeString(insideVec.elementAt(33).toString());
                refReason = makeString(insideVec.elementAt(34).toString());
                drFName = makeString(insideVec.elementAt(35).toString());
                drLName = makeString(insideVec.elementAt(36).toString());
                drAC = makeString(insideVec.elementAt(37).toString());
                drPrefix = makeString(insideVec.elementAt(38).toString());
                drPhone = makeString(insideVec.elementAt(39).toString());
                immComp = makeString(insideVec.elementAt(40).toString());
                immCompReason = makeString(insideVec.elementAt(41).toString());
                apptDate = makeString(insideVec.elementAt(42).toString());
            } else
            {
                cptCode = makeString((String) insideVec.elementAt(31));
                timeUnit = makeString((String) insideVec.elementAt(32));
            }

            try
            {
                String query = "SELECT * from medicaid where mcbillno = '" + BILLNO + "' and mcsidno = '" + sid + "' and mcdistrict = '" + DISTRICT + "'";
                ResultSet rs = dLink.executeQuery(query, true);

                if (rs.first())
                {
                    Vector claimVec = new Vector();
                    claimVec.add(sid);
                    claimVec.add(lName);
                    claimVec.add(fName);
                    claimVec.add(midName);
                    claimVec.add(suffix);

                    claimVec.add(ssn);
                    claimVec.add(screendate);
                    claimVec.add(dx);
                    claimVec.add(reason);
                    claimVec.add(nurseLName);

                    claimVec.add(nurseFName);
                    claimVec.add(nurseMidName);
                    claimVec.add(nurseSuffix);
                    claimVec.add(nurseSSN);
                    claimVec.add(recnum);

                    claimVec.add(medNum);
                    if (vision)
                    {
                        claimVec.add(sc);
                        claimVec.add(suspCond);
                        claimVec.add(suspCondCare);
                        claimVec.add(refReason);
                        claimVec.add(drFName);

                        claimVec.add(drLName);
                        claimVec.add(drAC);
                        claimVec.add(drPrefix);
                        claimVec.add(drPhone);
                        claimVec.add(immComp);

                        claimVec.add(immCompReason);
                        claimVec.add(apptDate);
                    } else
                    {
                        claimVec.add(cptCode);
                        claimVec.add(timeUnit);
                    }

                    if (!nurseSSN.equals(""))
                    {
                        if (vision)
                        {
                            saveScreeningService(claimVec);
                        } else
                        {
                            saveConsultService(claimVec);
                        }
                    } else
                    {
                        System.out.println(" no nurse for the record: " + sid + " on " + screendate);
                    }


                } else
                {
                    query = "INSERT INTO medicaid (mcsidno, mcbillno, mcpatlname, mcpatfname, mcpatmidname, " +
                            "mcpatsuffix, mcpatssn, mcpatgender, mcpatmedicaidnum, mcpatbirthdate, " +
                            "mcpatadd1, mcpatadd2, mcpatcity, mcpatstate, mcpatzip, " +
                            "mcpatguardlname, mcpatguardfname, mcpatguardmidname, mcpatphonearea, mcpatphoneprefix, " +
                            "mcpatphonenumber, mcschool, mctransactcode, mcdistrict) " +
                            " VALUES('" + StringUtil.truncate(sid, 9) + "', " +
                            "'" + BILLNO + "', '" +
                            StringUtil.truncate(lName, 60) + "', '" +
                            StringUtil.truncate(fName, 35) + "', '" +
                            StringUtil.truncate(midName, 25) + "', '" +
                            StringUtil.truncate(suffix, 10) + "', '" +
                            StringUtil.truncate(ssn, 9) + "', '" +
                            StringUtil.truncate(gender, 1) + "', '" +
                            StringUtil.truncate(medNum, 13) + "', '" +
                            bDay + "', '" +
                            StringUtil.truncate(addy, 55) + "', '" +
                            StringUtil.truncate(addy1, 55) + "', '" +
                            StringUtil.truncate(city, 30) + "', '" +
                            StringUtil.truncate(state, 2) + "', '" +
                            StringUtil.truncate(zip, 15) + "', '" +
                            StringUtil.truncate(respLName, 60) + "', '" +
                            StringUtil.truncate(respFName, 35) + "', '" +
                            StringUtil.truncate(respMidName, 25) + "', '" +
                            StringUtil.truncate(ac, 3) + "', '" +
                            StringUtil.truncate(pre, 3) + "', '" +
                            StringUtil.truncate(phone, 4) + "', '" +
                            StringUtil.truncate(school, 6) + "', '" +
                            "1" + "', '" +
                            DISTRICT + "')";

                    try
                    {
                        if (DebugMedicaidInsert)
                        {
                            System.out.println("Run Medicaid insert A: " + query);
                        }
                        if (dLink == null)
                        {
                            getConnection();
                        }
                        dLink.executeUpdate(query, true);
                        Vector claimVec = new Vector();
                        claimVec.add(sid);
                        claimVec.add(lName);
                        claimVec.add(fName);
                        claimVec.add(midName);
                        claimVec.add(suffix);

                        claimVec.add(ssn);
                        claimVec.add(screendate);
                        claimVec.add(dx);
                        claimVec.add(reason);
                        claimVec.add(nurseLName);

                        claimVec.add(nurseFName);
                        claimVec.add(nurseMidName);
                        claimVec.add(nurseSuffix);
                        claimVec.add(nurseSSN);
                        claimVec.add(recnum);

                        claimVec.add(medNum);
                        if (vision)
                        {
                            claimVec.add(sc);
                            claimVec.add(suspCond);
                            claimVec.add(suspCondCare);
                            claimVec.add(refReason);
                            claimVec.add(drFName);

                            claimVec.add(drLName);
                            claimVec.add(drAC);
                            claimVec.add(drPrefix);
                            claimVec.add(drPhone);
                            claimVec.add(immComp);

                            claimVec.add(immCompReason);
                            claimVec.add(apptDate);
                        } else
                        {
                            claimVec.add(cptCode);
                            claimVec.add(timeUnit);
                        }

                        if (!nurseSSN.equals(""))
                        {
                            if (vision)
                            {
                                saveScreeningService(claimVec);
                            } else
                            {
                                saveConsultService(claimVec);
                            }
                        } else
                        {
                            System.out.println(" no nurse for the record: " + sid + " on " + screendate);
                        }

                    } catch (java.sql.SQLException se)
                    {
                        System.out.println("In makePatients() and " + se);
                        se.printStackTrace();
                    }
                }
            } catch (SQLException sq)
            {
                System.out.println("In makePatients() and " + sq);
                sq.printStackTrace();
            }
        }

        Vector headerVec = new Vector();
        headerVec.add("DISTRICT");
        headerVec.add("SCHOOL");
        headerVec.add("SIDNO");
        headerVec.add("LAST NAME");
        headerVec.add("FIRST NAME");
        headerVec.add("MIDDLE NAME");
        headerVec.add("SCREENING TYPE");
        headerVec.add("REASON   ");

        if (consultVec.size() > 0)
        {
            showErrorDlg("The following students' consultations were not \n" +
                    "imported because of missing information in the student master:\n" + consultMessage);

            JTable conTable = new JTable(consultVec, headerVec);
            conTable = printSpacing(conTable);
            new miscPrintJasperReport(conTable, 2, "ERROR REPORT", "",
                    "YEAR: " + YEAR, "CONSULTATIONS", "", "heInputMedicaid", version, "", "", "", 7, 7);
        } else
        {
            System.out.println(" consult vec is empty");
        }
        if (visionVec.size() > 0)
        {
            showErrorDlg("The following students' vision and/or hearing screenings were not \n" +
                    "imported because of missing information in the student master:\n" + visionMessage);

            JTable visTable = new JTable(visionVec, headerVec);
            visTable = printSpacing(visTable);
            new miscPrintJasperReport(visTable, 2, "ERROR REPORT", "",
                    "YEAR: " + YEAR, "VISION/HEARING SCREENINGS", "", "heInputMedicaid", version, "", "", "", 7, 7);
        } else
        {
            System.out.println(" vision vec is empty");
        }
        flu = false;
        vision = false;
        consultVec = new Vector();
        visionVec = new Vector();
        consultMessage = "";
        visionMessage = "";
        jd.getContentPane().setVisible(false);
    }

    private JTable printSpacing(JTable Printing)
    {
        String name = "";
        for (int A = 0; A < Printing.getColumnCount(); A++)
        {

            name = Printing.getColumnName(A).trim();
            if (A < 3)
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(55);
                    tc.setWidth(55);
                } catch (Exception setcolsize)
                {
                    setcolsize.printStackTrace();
                }
            } else if (name.contains("NAME"))
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(85);
                    tc.setWidth(85);
                } catch (Exception setcolsize)
                {
                    setcolsize.printStackTrace();
                }
            } else if (name.contains("TYPE"))
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(100);
                    tc.setWidth(100);
                } catch (Exception setcolsize)
                {
                    setcolsize.printStackTrace();
                }
            } else
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(160);
                    tc.setWidth(160);
                } catch (Exception setcolsize)
                {
                    setcolsize.printStackTrace();
                }
            }
        }
        return Printing;
    }

    public String readUnisysFile(String ssnToMatch, String unisysFile)
    {
        String returnString = "";
        int notEligibleCount = 0;




        if (!unisysFile.equals(""))
        {

            File ELIGIBLE = null;
            try
            {
                ELIGIBLE = new File(unisysFile);
            } catch (Exception e)
            {
                System.out.println("NO UNISYS FILE PRESENT");
                return returnString;
            }

            Vector ssnVec = new Vector(1, 1);
            String line = "";
            StringTokenizer strT = null;
            String approvedSSN = "";
            String mNum = "";
            String test;
            String testM;
            String testS;
            try
            {
                line = readTextFile(unisysFile);
            } catch (Exception fe)
            {
                System.out.println("In readUnisysFile and " + fe);
            }
            String[] result = line.split(Pattern.quote("NM1*IL*1"));

            for (int i = 0; i < result.length; i++)
            {
                String temp = result[i].toString();
                if (!temp.contains("AAA") && !temp.contains("EB*6*"))
                {
                    strT = new StringTokenizer(temp, "*");
                    while (strT.hasMoreTokens()) {
                        test = strT.nextToken().toString();
                        if (test.equals("MI"))
                        {
                            if (strT.hasMoreTokens()) {
                                testM = strT.nextToken().toString();
                                if (testM.length() > 12) {
                                    mNum = testM.substring(0, 13);
                                }
                            }
                        }
                        else if (test.equals("SY"))
                        {
                            if (strT.hasMoreTokens()) {
                                testS = strT.nextToken().toString();
                                if (testS.length() > 9) {
                                    approvedSSN = testS.substring(0, 9);
                                    if (approvedSSN.equals(ssnToMatch))
                                    {
                                        returnString = mNum;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        System.out.println("not eligible count = " + notEligibleCount);
        return returnString;
    }

    private String readTextFile(String fullPathFilename) throws IOException
    {
        BufferedReader reader = new BufferedReader( new FileReader (fullPathFilename));
        String returnString = "";

            returnString = reader.readLine();

            reader.close();

        return returnString;
    }

    private void readDHHForConsults(String fileName) throws java.text.ParseException
    {
        Vector ssnVec = new Vector();
        if (!fileName.equals(""))
        {
            BufferedReader br = null;
            try
            {
                br = new BufferedReader(new FileReader(fileName));
            } catch (FileNotFoundException fn)
            {
                System.out.println("In readDHHForConsults and " + fn);
                return;
            } catch (Exception fn)
            {
                System.out.println("In readDHHForConsults and " + fn);
                fn.printStackTrace();
                return;
            }
            String line;
            StringTokenizer strT = null;
            boolean eof = false;
            String approvedSSN = "";
            String mNum = "";

            int count = 0;
            while (!eof)
            {
                try
                {
                    line = br.readLine();
                    if (line == null)
                    {
                        eof = true;
                        continue;
                    } else
                    {
                        strT = new StringTokenizer(line, "|");
                        strT.nextToken();
                        mNum = strT.nextToken();
                        strT.nextToken();
                        strT.nextToken();
                        strT.nextToken();
                        strT.nextToken();
                        approvedSSN = strT.nextToken();

                        Vector insideVec = new Vector();

                        insideVec.add(approvedSSN);
                        insideVec.add(mNum);
                        insideVec.add("");
                        insideVec.add("");
                        insideVec.add("");
                        insideVec.add("");
                        insideVec.add("");
                        ssnVec.add(insideVec);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    if (e.toString().startsWith("java.util.NoSuchElement"))
                    {
                        showWarningDlg("Please select to use Unisys file on Setup Box!");
                        return;
                    } else
                    {
                        System.out.println("In readDHHForConsults " + e);
                    }
                }
            }
        }
        if (_TestNoFile)
        {
            ssnVec = buildTestingStudentList();
        }
        if(ssnVec.size() > 0)
        {
            getStudentInfo(ssnVec);
        }

    }

    public void readUnisysFile(String unisysFile) throws ParseException
    {
        File theFile = new File("commtxt/UNISYSUNELIGIBLES.txt");
        File theFileWithPCP = new File("commtxt/EligibilesByPCP.txt");

        FileOutputStream fos = null;
        FileOutputStream fos2 = null;
        try {
            fos = new FileOutputStream(theFile);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
        }
        try {
            fos2 = new FileOutputStream(theFileWithPCP);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
        }
        PrintStream ps = new PrintStream(fos);
        StringBuffer fileB = new StringBuffer();
        
        PrintStream ps2 = new PrintStream(fos2);
        StringBuffer fileB2 = new StringBuffer();
        
        Vector ssnVec = new Vector(); // this will store the ssn and medicaidnumber

        if (!unisysFile.equals("")) {
            try {
                new File(unisysFile);
            } catch (Exception e) {
                System.out.println("In readUnisysFile and NO UNISYS FILE PRESENT");
            }

            new Vector(1, 1);
            String approvedSSN = "";

            String mNum = "";
            String line = "";
            String name = "";
            String ssn = "";

            try{
                line = readTextFile(unisysFile);
            }catch(Exception fe){
                System.out.println("In readUnisysFile and " + fe);
            }
            String segmentTag = "NM1*IL*1";
            String[] result = line.split(Pattern.quote(segmentTag));
            for(int i =0; i < result.length; i++){
                String temp = result[i].toString();
                if(temp.contains("AAA")){
                    System.out.println("contains AAA");
                    fileB.append("AAA CODE: " + temp);
                }else{
                    if(temp.contains("EB*6*")){
                        fileB.append("EB6 CODE: " + temp);
                    }else{
                       if(temp.contains("MI")){
                           String delims = "\\*";
                           String[] inner = temp.split(delims);
                           String lName = "";
                           String fName = "";
                           String midName = "";
                           String other = "";
                           String suffix = "";
                           String pcp = "";
                           String dob = "";
                           for(int h = 0; h < inner.length; h++){
                               String current = inner[h].toString();
                               if(h == 1){
                                   lName = current;
                               }
                               if(h == 2){
                                   fName = current;
                               }
                               if(h == 3){
                                   midName = current;
                               }
                               if(h == 4){
                                   other = current;
                               }
                               if(h == 5){
                                   suffix = current;
                               }
                               if(h == 7){
                                   if(current.length() > 13){
                                        mNum = current.substring(0, 13);
                                   }else{
                                       mNum = current;
                                   }
                               }
                               if(h == 9){
                                   if(current.length() > 9){
                                       ssn = current.substring(0, 9);
                                   }else{
                                       ssn = current;
                                   }
                                   Vector aVec = new Vector();
                                   aVec.add(ssn);
                                   aVec.add(mNum);
                                   aVec.add(lName);
                                   aVec.add(fName);
                                   aVec.add(midName);
                                   aVec.add(other);
                                   aVec.add(suffix);
                                   ssnVec.add(aVec);
                               }
                               if(h == 11){
                                   dob = current;
                                   if(dob.endsWith("~EB")){
                                       dob = dob.substring(0, dob.length() - 3);
                                   }
                               }
                               if(current.equals("2120~NM1")){
                                   h += 3;
                                   pcp = inner[h].toString();
                                   
                                   pcp = pcp + " " + inner[h+1].toString();
                                   
                                   if(pcp.endsWith("~PER IC")){
                                       pcp = pcp.substring(0, pcp.length() - 7);
                                   }
                               }
                           }
                           if(!pcp.equals("")){
                               fileB2.append(pcp + ", " + lName + ", " + fName + ", " + mNum + ", " + dob + returnValue);
                           }
                           
                           ssn = "";
                           mNum = "";
                           lName = "";
                           fName = "";
                           midName = "";
                           suffix = "";
                           other = "";
                           dob = "";
                           pcp = "";
                       }
                    }
                }
            }
        }

        if(_TestNoFile){
            ssnVec = buildTestingStudentList();
        }
        
        if (ssnVec.size() > 0) {
            System.out.println("about to get studentinfo after readUnisysFile");
            ps.print(fileB.toString());
            ps.flush();
            ps.close();
            
            ps2.print(fileB2.toString());
            ps2.flush();
            ps2.close();
            
            getStudentInfo(ssnVec);
        } 
    }

    private Vector buildTestingStudentList(){
        Vector listV = new Vector();
        try{
        String consultSection = "select distinct cossn from consultation where cosidno in " +
        "(select distinct stsidno from stu0001 where stdistrict = '" + DISTRICT +
        "' and styear = '" + YEAR + "') " +
        "and coscreendate >= '2015-08-01'";
        String query = "SELECT distinct stlname, stfname, stmidname, stsuffix, stsidno, stssn from stu0001 where stssn in (" + consultSection + ") and " +
                "(staddress1 is not null or staddress1 <> '') and " +
                "(stcity is not null or stcity <> '') and " +
                "(stzip is not null or stzip <> '') and " +
                "(stbirthdate is not null) and " +
                "(stgender is not null) and stdistrict = '" + DISTRICT +
                "' and styear = '" + YEAR + "' " +
                "order by stlname, stfname desc";
        ResultSet rs = dLink.executeQuery(query, true);
        System.out.println(query);

           if(rs.first()){
                   rs.beforeFirst();
                   String testInt = "10000000000";
                   int mNum = 55;
                   while (rs.next()) {
                        mNum++;
                        Vector aVec = new Vector();
                        aVec.add(makeString(rs.getString("stssn")));
                        aVec.add(testInt + mNum);
                        aVec.add(makeString(rs.getString("stlname")));
                        aVec.add(makeString(rs.getString("stfname")));
                        aVec.add(makeString(rs.getString("stmidname")));
                        aVec.add("");
                        aVec.add(makeString(rs.getString("stsuffix")));
                        listV.add(aVec);
                   } 

           }
        }catch(Exception e){
            e.printStackTrace();
        }
        return listV;
    }

    private void getStudentInfo(Vector vect) throws ParseException
    {
        System.out.println("getting student info: " + vect.size());
        File theFile = new File("commtxt/SOCIALREPORT.txt");
        
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(theFile);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
        }
        PrintStream ps = new PrintStream(fos);
        StringBuffer fileB = new StringBuffer();
        
        jd = new JDialog();
        panel = new JPanel();
        jb = new JProgressBar();
        panel.add(jb);
        JLabel label = new JLabel();
        label.setText("Writing Consults");

        jd.getContentPane().add(label, BorderLayout.NORTH);
        jd.getContentPane().add(panel, BorderLayout.CENTER);
        jd.setSize(200,100);
        jd.getContentPane().setVisible(true);

        Date todayD = new Date();
        java.text.SimpleDateFormat medicaidTimef = new java.text.SimpleDateFormat("HHmm");
        medicaidTimef.format(todayD);

        StringBuilder sidnoListBuilder = new StringBuilder("");
        ArrayList al = new ArrayList();

        Vector studentVec = new Vector();
        for (int i = 0; i < vect.size(); i++) {
            boolean go = true;

            Vector vec = new Vector();
            vec = (Vector) vect.elementAt(i);
            String ssn = makeString(vec.elementAt(0).toString());
            if(!al.isEmpty() && al.contains(ssn)){
                go = false;
            }
            al.add(ssn);
            String medNum = makeString(vec.elementAt(1).toString());
            String lName = makeString(vec.elementAt(2).toString());
            String fName = makeString(vec.elementAt(3).toString());
            String midName = makeString(vec.elementAt(4).toString());
            String other = makeString(vec.elementAt(5).toString());
            String suffix = makeString(vec.elementAt(6).toString());
            String query = "";
            if (go) {
                if (medNum.length() == 13) {
                    String ssnLiteral = escapeSqlLiteral(ssn);
                    if(DISTRICT.equals("396")){
                        query = "SELECT * from stu0001 where stssn = '" + ssnLiteral + "' and " +
                        "(staddress1 is not null or staddress1 <> '') and " +
                        "(stcity is not null or stcity <> '') and " +
                        "(stzip is not null or stzip <> '') and " +
                        "(stbirthdate is not null) and " +
                        "(stgender is not null) and stdistrict = '" + DISTRICT +
                        "' and styear = '" + YEAR + "' order by styear desc limit 1";
                    }else{
                        query = "SELECT * from stu0001 where stssn = '" + ssnLiteral + "' and " +
                        "(stbirthdate is not null) and " +
                        "(stgender is not null) and stdistrict = '" + DISTRICT +
                        "' and styear = '" + YEAR + "' order by styear desc limit 1";
                    }
                   
                       if(_TestDebug){
                           System.out.println(query);
                       }
                    
                    if (dLink == null) {
                        getConnection();
                    }

                    try{
                        ResultSet rs = dLink.executeQuery(query, true);
                        if(rs.first()) {
                            rs.last();
                            Vector theVec = new Vector();
                            if(useDHHFile){
                                // if this is turned on, the student names come from the school district data instead of the input file
                                lName = makeString(rs.getString("stlname"));
                                fName = makeString(rs.getString("stfname"));
                                midName = makeString(rs.getString("stmidname"));
                                suffix = makeString(rs.getString("stsuffix"));
                            }
                            String sidno = makeString(rs.getString("stsidno")); // always comes from the district
                            
                            theVec.add(sidno);
                            theVec.add(lName);
                            theVec.add(fName);
                            theVec.add(midName);
                            theVec.add(suffix);
                            theVec.add(makeString(rs.getString("stschool")));
                            theVec.add(makeString(rs.getString("stgrade")));
                            theVec.add(makeString(rs.getString("stgender")));
                            theVec.add(makeString(ssn));
                            System.out.println(theVec);
                            theVec.add(makeString(medNum));
                            theVec.add(makeString(rs.getString("stbirthdate")));
                            theVec.add(makeString(rs.getString("staddress1")));
                            theVec.add(makeString(rs.getString("staddress2")));
                            theVec.add(makeString(rs.getString("stcity")));
                            theVec.add(makeString(rs.getString("ststate")));
                            theVec.add(makeString(rs.getString("stzip")));

                            String ac = makeString(rs.getString("sthphone"));
                            String phone = makeString(rs.getString("sthphone1"));
                            String pre = "";
                            String phoneNumber = "";

                            if(phone.length() == 7){
                                pre = makeString(phone.substring(0, 3));
                                phoneNumber = makeString(phone.substring(3));
                            }

                            theVec.add(ac);
                            theVec.add(pre);
                            theVec.add(phoneNumber);
                            
                            String respFName = "";
                            String respMidName = "";
                            String respLName = "";
                            
                            String guardianFName = makeString(rs.getString("stgfname"));
                            String fatherFName = makeString(rs.getString("stffname"));
                            String motherFName = makeString(rs.getString("stmfname"));
                            
                            if(!guardianFName.equals("")){
                                respFName = makeString(rs.getString("stgfname"));
                                respMidName = makeString(rs.getString("stgmidname"));
                                respLName = makeString(rs.getString("stglname"));
                            }else{
                                if(!fatherFName.equals("")){
                                    respFName = makeString(rs.getString("stffname"));
                                    respMidName = makeString(rs.getString("stfmidname"));
                                    respLName = makeString(rs.getString("stflname"));
                                }else{
                                    if(!motherFName.equals("")){
                                        respFName = makeString(rs.getString("stmfname"));
                                        respMidName = makeString(rs.getString("stmmidname"));
                                        respLName = makeString(rs.getString("stmlname"));
                                    }
                                }
                            }
                            theVec.add(respFName);
                            theVec.add(respMidName);
                            theVec.add(respLName);
                            
                            studentVec.add(theVec);
                            if(studentVec.size() > 1){
                                sidnoListBuilder.append(",").append(sidno);
                            }else{
                                sidnoListBuilder.append(sidno);
                            }
                            fileB.append(makeString(rs.getString("stlname")) + ", " + makeString(rs.getString("stfname")) + " " + ssn + " " + medNum);
                            fileB.append(returnValue);

                    } // end first if
                }catch(SQLException se){
                    System.out.println("In getStudentInfo and" + se);
                    se.printStackTrace();
                }
            }else{
              if(_TestDebug){
                  System.out.println("    skip student: " + medNum);
              }
                
            } // end else
        }

        }//end for

        Date todayD2 = new Date();
        String timeS2 = medicaidTimef.format(todayD2);
        System.out.println(" getStudent Info END at  = " + todayD2 + " at " + timeS2);


        System.out.println("studentVec size = " + studentVec.size());
        if (studentVec.size() > 0) {
            ps.print(fileB.toString());
            ps.flush();
            ps.close();
                
            System.out.println("Vision = " + vision);
            if(vision){
                System.out.println("in getStudentInfo and going to get Screenings()");
                getScreenings(studentVec);
            }else{
                if(!flu){
                    String sidnoListS = sidnoListBuilder.toString();
                    buildCurrentIEPMap(sidnoListS);
                }
                System.out.println("in getStudentInfo and going to get consults()");
                getConsults(studentVec);
            }
        }
    }

    private static String escapeSqlLiteral(String value){
        return value.replace("\\", "\\\\").replace("'", "''");
    }

     private void buildCurrentIEPMap(String sidnoListS){
        CurrentIEPMap.clear();
        CurrentIEPMap = new HashMap();
        try{
            String query = "select distinct coscreendate from consultation where cosidno in (" + 
                    StringUtil.formatCSV(sidnoListS) +
                        ") and codistrict = '" + DISTRICT + 
                        "' and (conurse is not null or conurse <> '') and coscreendate >= '" + 
                        ReimbursementDateLimit + 
                        "' and cotransmitdate is null order by coscreendate";

                if(dLink == null){
                    this.getConnection();
                }
                if(_TestDebug){
                    System.out.println(query);
                }

                ResultSet rs = dLink.executeQuery(query, true);
            
                if(rs.first()){
                    rs.beforeFirst();
                    
                    java.util.Date date = new Date();
                    isSped checkIEP = new isSped(date, Master.getConnection());
                    
                    while(rs.next()){
                        java.util.Date checkDate = rs.getDate("coscreendate");
                        HashMap tempMap = checkIEP.isIEPCurrent(sidnoListS, checkDate);
                        if(!tempMap.isEmpty()){
                            CurrentIEPMap.putAll(tempMap);
                        }
                    }

                }

            }catch(Exception e){
                e.printStackTrace();
            }
    }

    private void getNurseName(String name){
        String firstName = "";
        String lastName = "";
        String recnum = "";
        boolean initial = false;
        if(!name.equals("")){
        if(name.indexOf(",") != -1){
            StringTokenizer st = new StringTokenizer(name, ",");
            if (!st.hasMoreTokens()) {
                lastName = "";
            } else if (st.hasMoreTokens()) {
                lastName = st.nextToken().trim();
            }

            if (!st.hasMoreTokens()) {
                firstName = "";
            } else if (st.hasMoreTokens()) {
                firstName = st.nextToken().trim();
            }
        }else{
            initial = true;
            firstName = name.substring(0, 1);
            lastName = name.substring(1);
        }
        }else{
            firstName = "";
            lastName = "";
        }

        if(!lastName.equals("")){
     try {
            String secPI = "";
            if(dLink == null){
                dLink = new DataLink(master);
            }
            // escape quotes so names like O'Brien don't break the query
            String safeLastName = lastName.replace("'", "''");
            String safeFirstName = firstName.replace("'", "''");
            secPI = "Select pelastname, pefirstname, pessn, pegensuffix, pemiddlename,recnum from personalinfo ";
        if(initial){secPI = secPI + 
                "where pelastname = '" + safeLastName + "' and pefirstname  LIKE '" + safeFirstName + "%' and pedistrict = '" + DISTRICT + "' limit 1";
        }else{
            secPI = secPI + "where pelastname = '" + safeLastName + "' and pefirstname = '" + safeFirstName + "' and pedistrict = '" + DISTRICT + "' limit 1";
        }
            if(_TestDebug){
                System.out.println(secPI);
            }
            ResultSet secRS = dLink.executeQuery(secPI, true);

            if (secRS.first()) {
                recnum = makeString(secRS.getString("recnum"));
                String fxnCode = isANurse(recnum);
                if(!fxnCode.equals("")){
                    PFNAME = makeString(secRS.getString("pefirstname"));
                    PLNAME = makeString(secRS.getString("pelastname"));
                    PMIDNAME = makeString(secRS.getString("pemiddlename"));
                    PSUFFIX = makeString(secRS.getString("pegensuffix"));
                    PSSN = makeString(secRS.getString("pessn"));
                }else{
                    PFNAME = "";
                    PLNAME = "";
                    PMIDNAME = "";
                    PSUFFIX = "";
                    PSSN = "";
                }
            }else{
                PFNAME = "";
                PLNAME = "";
                PMIDNAME = "";
                PSUFFIX = "";
                PSSN = "";
            }
            secRS.close();
      } catch (SQLException sqle) {
           System.out.println("In getNurseName and error: " + sqle);
           sqle.printStackTrace();
      } // end catch
        }else{
            PFNAME = "";
            PLNAME = "";
            PMIDNAME = "";
            PSUFFIX = "";
            PSSN = "";
        } // end else
    }

    private String isANurse(String recordNumber){
       String returnString = "";
       try {
            if(dLink == null){
                dLink = new DataLink(master);
            }
            String funcCodeCheck = "";
            if(!flu && !vision){
                
                String yearStart = makeString(YEAR.substring(0, 2));
                String currentHRYear = "20" + yearStart;
                funcCodeCheck = " and schoolyr = '" + currentHRYear + "' and obj = '118' and func = '2134'"; // for consults
            }
            String secPI = "Select func from pesitpos where ref = '" + recordNumber + "'" + funcCodeCheck;
            ResultSet secRS = dLink.executeQuery(secPI, true);
            if (secRS.first()) {
                returnString = makeString(secRS.getString("func"));
            }else{
                returnString = "";
            }
            secRS.close();
            return returnString;
      } catch (SQLException sqle) {
        System.out.println("In isANurse and error: " + sqle);
        sqle.printStackTrace();
        returnString = "";
        return returnString;
      } // end catch
   }

   private boolean checkBillNoForNurseConsultType(String billnumber){
        boolean returnBoo = false;
        
        String query = "SELECT mcservprodid from medicaidservice where " + 
                "mcservbillno = '" + billnumber + "' and mcservdistrict = '" + DISTRICT + "' limit 1";
        System.out.println(query);      
        if (dLink == null) {
            getConnection();
        }

         try {
            ResultSet rs = dLink.executeQuery(query, true);
            if(rs.first()){
                String temp = makeString(rs.getString("mcservprodid"));
                if(temp.equals("T1001") || temp.equals("T1018") || temp.equals("T1502") || temp.equals("T1002") || 
                        temp.equals("90473") || temp.equals("90660")){
                    returnBoo = true;
                }else{
                    if(temp.equals("99173") || temp.equals("92551")){
                        showErrorDlg("The billing group number chosen on the setup box \n "
                                + "has services saved for hearing and vision screenings and cannot be used"
                                + " \nfor consults.  \n\nPlease transmit the current billing group number for \n"
                                + "hearing and vision screenings first.");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                    }else{
                        showErrorDlg("The billing group number chosen on the setup box \n "
                                + "has services saved for therapies and cannot be used"
                                + " \nfor consults.  \n\nPlease either transmit the current billing group number for \n"
                                + "professional/therapy claims or enter other professional\n/therapy claims.");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } // end else
                } // end else
            }else{
                returnBoo = true; // there is nothing saved for this bill number so it is clear for use
            } // end else
         }catch(Exception ex){
             System.out.println("In checkBillNoForNurseConsultType and " + ex);
             ex.printStackTrace();
         }
        return returnBoo;
   }

   private boolean checkBillNoForVisionHearingType(String billnumber){
         boolean returnBoo = false;

        String query = "SELECT mcservprodid from medicaidservice where " +
                "mcservbillno = '" + billnumber + "' and mcservdistrict = '" + DISTRICT + "' limit 1";
        System.out.println(query);
        if (dLink == null) {
            getConnection();
        }

        try {
            ResultSet rs = dLink.executeQuery(query, true);
            if(rs.first()){
                String temp = makeString(rs.getString("mcservprodid"));
                if(temp.equals("T1001") || temp.equals("T1018") || temp.equals("T1502") || temp.equals("T1002") || 
                        temp.equals("90473") || temp.equals("90660")){
                    showErrorDlg("The billing group number chosen on the setup box \n"
                                + " has services saved for consultations and cannot be used \n"
                                + "for vision and hearing screenings.  \n\n"
                                + "Please transmit the current billing group number for \n"
                                + "consultations first.");
                                
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }else{
                    if(temp.equals("99173") || temp.equals("92551")){
                        returnBoo = true;
                    }else{
                        showErrorDlg("The billing group number chosen on the setup box \n "
                                + "has services saved for therapies and cannot be used \n"
                                + "for vision and hearing screenings.  \n\n"
                            + "Please transmit the current billing group number for \n"
                                + "professional/therapy claims first.");
                        
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } // end else
                } // end else
            }else{
                returnBoo = true; // there is nothing saved for this bill number so it is clear for use
            } // end else
        }catch(Exception ex){
             System.out.println("In checkBillNoForVisionHearingType and " + ex);
             ex.printStackTrace();
        }

        return returnBoo;
   }

  private boolean checkBillNoForProfessionalType(String billnumber) {

    boolean returnBoo = false;
    String query = "SELECT mcservprodid from medicaidservice where " +
                   "mcservbillno = '" + billnumber +
                   "' and mcservdistrict = '" + DISTRICT + "' limit 1";
    System.out.println(query);
    if (dLink == null) {
      getConnection();
    }
    try {
      ResultSet rs = dLink.executeQuery(query, true);
      if (rs.first()) {
        String temp = makeString(rs.getString("mcservprodid"));
        if (temp.equals("T1001") || temp.equals("T1018") ||
            temp.equals("T1502") || temp.equals("T1002") ||
            temp.equals("90473") || temp.equals("90660")) {
          showErrorDlg(
              "The billing group number chosen on the setup box \n has services saved for nurse consultation claims and cannot be used \n" +
              "for professional claims.  \n\nPlease transmit the current billing group number for \n" +
              "nurse consultation claims first.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else if (temp.equals("99173") || temp.equals("92551")) {
          showErrorDlg(
              "The billing group number chosen on the setup box \n has services saved for vision and hearing claims and cannot be used \n" +
              "for professional claims.  \n\nPlease transmit the current billing group number for \n" +
              "vision and hearing claims first.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else {
          returnBoo = true;
        }
      } //end of check to see that there were records to continue
      else {
        returnBoo = true;
      }
    }
    catch (Exception ex) {
      System.out.println("In checkBillNoForProfessionalType and " + ex);
      ex.printStackTrace();
    }
    return returnBoo;
  }

  private boolean checkBillNoForExistingClaimsVsNewClaim(String billnumber) {

    boolean returnBoo = true;
    String query = "SELECT mcservprodid from medicaidservice where " +
                   "mcservbillno = '" + billnumber +
                   "' and mcservdistrict = '" + DISTRICT + "' limit 1";
    System.out.println(query);
    if (dLink == null) {
      getConnection();
    }
    try {
      boolean isConsultClaim = false;
      boolean isVisionHearingClaim = false;
      boolean isServiceClaim = false;
      ResultSet rs = dLink.executeQuery(query, true);
      if (rs.first()) {
        String temp = makeString(rs.getString("mcservprodid"));
        if (temp.equals("T1001") || temp.equals("T1018") ||
            temp.equals("T1502") || temp.equals("T1002") ||
            temp.equals("90473") || temp.equals("90660")) {
          isConsultClaim = true;
        }
        else if (temp.equals("99173") || temp.equals("92551")) {
          isVisionHearingClaim = true;
        }
        else {
          isServiceClaim = true;
        }

        //Now check with box to see if it is new claim attempting to be put with existing claims
        Object test = service3Combo.getSelectedItem();
        if(test == null) {test = "";}
        String productServiceIDS = makeString(test.toString());
        if (productServiceIDS.length() > 5) {
          productServiceIDS = productServiceIDS.substring(0,
              5).trim();
        }
        if (isConsultClaim && !productServiceIDS.equals("T1001") &&
            !productServiceIDS.equals("T1018") &&
            !productServiceIDS.equals("T1502") &&
            !productServiceIDS.equals("T1002") &&
            !productServiceIDS.equals("90473") &&
            !productServiceIDS.equals("90660")) {
          //existing claims are consult claims, new one is not
          returnBoo = false;
          showErrorDlg(
              "The billing group number chosen on the setup box \n" +
              "has services saved for nurse consultation claims and cannot be used \n" +
              "for other claim types.  \n\nPlease transmit the current billing group number for \n" +
              "nurse consultation claims first.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else if (isVisionHearingClaim && !productServiceIDS.equals("99173") &&
                 !productServiceIDS.equals("92551")) {
          //existing claims are vision/hearing claims, new one is not
          returnBoo = false;
          showErrorDlg(
              "The billing group number chosen on the setup box \n" +
              "has services saved for vision and hearing claims and cannot be used \n" +
              "for other claim types.  \n\nPlease transmit the current billing group number for \n" +
              "vision and hearing claims first.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else if (isServiceClaim &&
                 (productServiceIDS.equals("T1001") ||
                  productServiceIDS.equals("T1018") ||
                  productServiceIDS.equals("T1502") ||
                  productServiceIDS.equals("T1002") ||
                  productServiceIDS.equals("90473") ||
                  productServiceIDS.equals("90660") ||
                  productServiceIDS.equals("99173") ||
                  productServiceIDS.equals("92551"))) {
          //existing claims are therapy claims, new one is consult or vision/hearing
          returnBoo = false;
          showErrorDlg("The billing group number chosen on the setup box \n" +
                    "has services saved for therapies and cannot be used \n" +
                    "for other claim types.  \n\nPlease transmit the current billing group number for \n" +
                    "professional/therapy claims first.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        }

      } //end of check to see that there were records to continue

    }
    catch (Exception ex) {
      System.out.println("In checkBillNoForExistingClaimsVsNewClaim and " + ex);
      ex.printStackTrace();
    }

    return returnBoo;
  }

  private String checkBillNo() {
    String query = "SELECT max(mcbillno) from medicaid where mcsent ='Y' and mcdistrict = '" +
        DISTRICT + "'";
    int maxBill = 1;
    String maxBillS = "1";
    if (dLink == null) {
      getConnection();
    }
    try {
      ResultSet rs = dLink.executeQuery(query, true);
      if (rs.first()) {
        System.out.println("going to if as rs.first()");
        rs.last();
        maxBill = rs.getInt(1);
        System.out.println(maxBill);
        maxBill++;
        System.out.println(maxBill);
        maxBillS = "" + maxBill;
      }
      else {
        System.out.println("else getting maxbillno");
        query = "SELECT max(mcbillno) from medicaid  where mcdistrict = '" +
            DISTRICT + "'";
        if (dLink == null) {
          getConnection();
        }
        try {
          rs = dLink.executeQuery(query, true);
          if (rs.first()) {
            rs.last();
            maxBill = rs.getInt(1);
            maxBillS = "" + maxBill;
          }
        }
        catch (Exception ex) {
          System.out.println("In checkBillNo and " + ex);
          ex.printStackTrace();
        }
      }
    }
    catch (Exception e) {
      System.out.println("In checkBillNo() and " + e);
      e.printStackTrace();
    }
    if (maxBillS.equals("0")) {
      maxBillS = "1";
    }
    return maxBillS;
  }

  private void ViewAllTableSetup() {
    System.out.println("billno compare " + checkBillNo() +
                       " " + BILLNO);
    String stHeaders =
        "D, BILL, SENT, STUDENT NAME, SIDNO, SSN, MEDICAID NUM, SCH, CLAIM ID, PROVIDER NAME, CHARGES, SVC DATE, TOTAL";
    String stTooltip =
        "DELETE RECORD, BILLING GROUP NUMBER, RECORD HAS BEEN SENT, STUDENT NAME, SIDNO, SSN, MEDICAID NUM, SCH, CLAIM ID, PROVIDER NAME, CHARGES, SERVICE DATE, TOTAL";
    Vector headerV = new Vector(1, 1);
    headerV = createTableHeaders(stHeaders, headerV);
    Vector tipsV = new Vector(1, 1);
    tipsV = createTableHeaders(stTooltip, tipsV);

    int w = getWidth();
    int m = 7;
    if (w > 800) {
      m = 9;
    }
    int[] widths = {
        3 * m, 5 * m, 5 * m, 20 * m, 9 * m, 12 * m, 15 * m, 5 * m, 7 * m, 12 * m, 10 * m, 10 * m, 5 * m}
    ;
    Color[] colors = {
        Color.red, beigeC, beigeC, lightC, beigeC, beigeC, beigeC, beigeC, mediumC, mediumC, mediumC, lightC, beigeC}
    ;
    Vector dataV = new Vector(1, 1);
    try {
      String name = "";
      String ssn = "";
      String medNum = "";
      String sid = "";
      String sent = "";
      String sch = "";
      String prov = "";
      String claim = "";
      String charges = "";
      String total = "";
      String entered = "";
      String svcdate = "";
      int counter = 0;
      double sumOfCharges = 0.0;
      String medQuery = "SELECT * from medicaid where mcbillno = '"
          + BILLNO + "' and mcdistrict = '" + DISTRICT + "'";
      System.out.println("medQuery = " + medQuery);
      ResultSet medRs = null;
      if (dLink == null) {
        getConnection();
      }
      System.out.println("Find students in medicaid for the current bill number: " +
                         medQuery);
      medRs = dLink.executeQuery(medQuery, true);
      medRs.beforeFirst();
      while (medRs.next()) {
        counter++;
        name = MiscFunctions.getFormattedName(medRs.getString("mcpatfname"),
                                              medRs.getString("mcpatlname"),
                                              medRs.getString("mcpatmidname"),
                                              medRs.getString("mcpatsuffix"));
        sid = makeString(medRs.getString("mcsidno"));
        ssn = makeString(medRs.getString("mcpatssn"));
        medNum = makeString(medRs.getString("mcpatmedicaidnum"));
        sent = makeString(medRs.getString("mcsent"));
        sch = makeString(medRs.getString("mcschool"));
        total = "" + counter;
        String servQuery =
            "SELECT distinct mcprovfname, mcprovlname, mcprovmidname, " +
            "mcprovsuffix, mcprovssn, mcclaimsubid, " +
            "mcclaimtotalcharges, mcservdate, mcservamount " +
            "FROM medicaidservice where mcservsidno = '"
            + sid + "' AND mcservbillno = '" + BILLNO
            + "' and mcservdistrict = '" + DISTRICT + "'";
        System.out.println("servQuery = " + servQuery);
        ResultSet servRs = null;
        if (dLink == null) {
          getConnection();
        }
        servRs = dLink.executeQuery(servQuery, true);
        if (!servRs.first()) { //populate vector with student info only
          prov = "";
          claim = "";
          charges = "";
          Vector rowV = new Vector(1, 1);
          rowV.addElement("");//0
          rowV.addElement(BILLNO);//1
          rowV.addElement(sent);//2
          rowV.addElement(name);//3
          rowV.addElement(sid);//4
          rowV.addElement(ssn);//5
          rowV.addElement(medNum);//6
          rowV.addElement(sch);//7
          rowV.addElement(claim);//8
          rowV.addElement(prov);//9
          rowV.addElement(charges);//10
          rowV.addElement(svcdate);//11
          rowV.addElement(total);//12
          dataV.addElement(rowV);
        }
        else { //populate vector with student info and mcservice info
          servRs.beforeFirst();
          while (servRs.next()) {
            prov = makeString(MiscFunctions.getFormattedName(servRs.getString(
                "mcprovfname"), servRs.getString("mcprovlname"),
                servRs.getString("mcprovmidname"),
                servRs.getString("mcprovsuffix")));
            if (prov.equals("")) {
              prov = makeString(servRs.getString("mcprovssn"));
            }

            svcdate = makeString(servRs.getString("mcservdate"));
            claim = makeString(servRs.getString("mcclaimsubid"));
            charges = makeString(servRs.getString("mcservamount"));
            // drop the leading currency sign and a thousands comma
            String tempCharges = charges.substring(1);
            if (tempCharges.length() > 6) {
              int where = tempCharges.indexOf(",");
              if (where == 1) {
                System.out.println("comma is a thousand.");
                tempCharges = tempCharges.substring(0, 1) +
                    tempCharges.substring(2);
              }
            }
            double tempAmt = Double.parseDouble(tempCharges);
            sumOfCharges += tempAmt;
            Vector rowV = new Vector(1, 1);
            rowV.addElement("");//0
            rowV.addElement(BILLNO);//1
            rowV.addElement(sent);//2
            rowV.addElement(name);//3
            rowV.addElement(sid);//4
            rowV.addElement(ssn);//5
            rowV.addElement(medNum);//6
            rowV.addElement(sch);//7
            rowV.addElement(claim);//8
            rowV.addElement(prov);//9
            rowV.addElement(charges);//10
            rowV.addElement(svcdate);//11
            rowV.addElement(total);//12
            dataV.addElement(rowV);
          }
        }
      } //end of check on medRS and making vector
      NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits( 2);
      String st = nf.format(sumOfCharges);
      String sumLabel = "" + st;
      int len = sumLabel.length();
      int index = sumLabel.indexOf(".");
      // pad with zeros up to two decimal places
      while ( (len - index) < 3) {
        sumLabel += "0";
        len = sumLabel.length();
        index = sumLabel.indexOf(".");
      }
      ViewAllTableLabel.setText("TOTAL CHARGES FOR BILLING GROUP " +
                                BILLNO + " = $" + sumLabel);

    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println("Error in ViewAllTableSetup");
      String message = "Exception in ServiceTableSetup: " + e.getMessage();
      message += "\n Couldn't find students matching the setup information.";
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    try {
      jmenuPrint.removeActionListener(printListener);
    }
    catch (Exception e) {
      System.out.println("can not remove actionListener");
    }
    BuildTable2(dataV, headerV, tipsV, widths, colors, ViewAllTablePanel,
                "ViewAllTableSetup");

  }

  private void BuildTable(Vector dataV, Vector headerV, Vector tipsV,
                          int[] width, Color[] colors,
                          JPanel tempPanel, String tableName)
  {
    miscTable2 table = new miscTable2();
    int[] widths = width;
    medicaidTableModel model1 = null;
    TableSorter sorter1 = null;
    JTable masterTable;
    JScrollPane tScroll = null;
    VOV2MDObjectArray objArray = this.objArray;
    Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
    model1 = new medicaidTableModel(obj, headerV);
    sorter1 = new TableSorter(model1);
    masterTable = new JTable(sorter1);
    sorter1.addMouseListenerToHeaderInTable(masterTable);
    tScroll = new JScrollPane(masterTable, ScrollPaneConstants.
                              VERTICAL_SCROLLBAR_ALWAYS,
                              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    table.setColumns(masterTable, tipsV, widths, colors);
    int w = getWidth();
    int h = getHeight();
    tScroll.setPreferredSize(new Dimension(w - 50, h / 3) );
    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tempPanel.add(tScroll, BorderLayout.CENTER);
    TableListenUpdate(masterTable);

    masterTable.getTableHeader().setReorderingAllowed(false);

    jmenuPrint.addActionListener(printListener = new java.awt.event.
                                 ActionListener() {

      public void actionPerformed(ActionEvent e) {
        int count = jTabbedPane1.getSelectedIndex();
        if (count == 3) {
          try {
            int[] rowPrint = masterTable.getSelectedRows();
            boolean row = true;
            int lastCount = masterTable.getSelectedRowCount();
            if (rowPrint.length == 0) {
              for (int i = 0; i < lastCount; i++) {
                rowPrint[i] = i;
              }
              row = false;
            }
            String districtYear = "District: " + DISTRICT + "  Year: " +
                YEAR;
            String summary = ViewAllTableLabel.getText().toString();
            sePrintSPED po = new sePrintSPED(masterTable, rowPrint, row,
                "BILLING SUMMARY", "", summary, districtYear,
                "seInputMedicaid", "", false);
          }
          catch (Exception ee) {
            ee.printStackTrace();
            String message = "Print Action Error: " + ee;
            JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
          }
        }
      }
    });

  }

  private void BuildTable1(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors,
                          JPanel tempPanel, String tableName) {
    miscTable2 table = new miscTable2();
    int[] widths = width;
    medicaidTableModel model1 = null;
    TableSorter sorter1 = null;
    JTable masterTable;
    JScrollPane tScroll = null;
    VOV2MDObjectArray objArray = this.objArray;
    Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
    model1 = new medicaidTableModel(obj, headerV);
    sorter1 = new TableSorter(model1);
    masterTable = new JTable(sorter1);

    sorter1.addMouseListenerToHeaderInTable(masterTable);
    tScroll = new JScrollPane(masterTable, ScrollPaneConstants.
                              VERTICAL_SCROLLBAR_ALWAYS,
                              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    table.setColumns(masterTable, tipsV, widths, colors);
    int w = getWidth();
    int h = getHeight();
    tScroll.setPreferredSize(new Dimension(w - 50, h / 3));
    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable.getTableHeader().setReorderingAllowed(true);
    tempPanel.add(tScroll, BorderLayout.CENTER);

    jmenuPrint.addActionListener(printListener = new java.awt.event.
                                 ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int count = jTabbedPane1.getSelectedIndex();
        if (count == 3) {
          try {
            int[] rowPrint = masterTable.getSelectedRows();
            boolean row = true;
            int lastCount = masterTable.getSelectedRowCount();
            if (rowPrint.length == 0) {
              for (int i = 0; i < lastCount; i++) {
                rowPrint[i] = i;
              }
              row = false;
            }
            String districtYear = "District: " + DISTRICT + "  Year: " +
                YEAR;
            String summary = ViewAllTableLabel.getText().toString();
            sePrintSPED po = new sePrintSPED(masterTable, rowPrint, row,
                "BILLING SUMMARY", "", summary, districtYear,
                "seInputMedicaid", "", false);
          }
          catch (Exception ee) {
            ee.printStackTrace();
            String message = "Print Action Error: " + ee;
            JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
          }
        }
      }
    });

  }

  private void BuildTable2(Vector dataV, Vector headerV, Vector tipsV,
                           int[] width, Color[] colors,
                           JPanel tempPanel, String tableName)
  {
    miscTable2 table = new miscTable2();
    int[] widths = width;
    medicaidTableModel model1 = null;
    TableSorter sorter1 = null;
    JScrollPane tScroll = null;
    VOV2MDObjectArray objArray = this.objArray;
    Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
    model1 = new medicaidTableModel(obj, headerV);
    sorter1 = new TableSorter(model1);
    masterTable2 = new JTable(sorter1);
    sorter1.addMouseListenerToHeaderInTable(masterTable2);
    tScroll = new JScrollPane(masterTable2, ScrollPaneConstants.
                              VERTICAL_SCROLLBAR_ALWAYS,
                              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    table.setColumns(masterTable2, tipsV, widths, colors);
    int w = getWidth();
    int h = getHeight();
    tScroll.setPreferredSize(new Dimension(w - 50, h / 3) );
    masterTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable2.getTableHeader().setReorderingAllowed(false);
    tempPanel.add(tScroll, BorderLayout.CENTER);
    this.masterTable2.addMouseListener(this);
    TableListenUpdateViewAll(masterTable2);


    jmenuPrint.addActionListener(printListener = new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e){
          int count = jTabbedPane1.getSelectedIndex();
          if(count == 3) {
            try{
              int[] rowPrint = masterTable2.getSelectedRows();
              boolean row = true;
              int lastCount = masterTable2.getSelectedRowCount();
              if(rowPrint.length == 0) {
                for(int i = 0; i < lastCount; i++) { rowPrint[i] = i; }
                row = false;
              }
              String districtYear = "District: " + DISTRICT + "  Year: " + YEAR;
              String summary = ViewAllTableLabel.getText().toString();
              pams.sped.sePrintSPED po = new pams.sped.sePrintSPED(masterTable2, rowPrint, row,
                      "BILLING SUMMARY", "", summary,  districtYear, "seInputMedicaid", "", false);
            }catch(Exception ee){
              ee.printStackTrace();
              String message = "Print Action Error: " + ee;
              JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            }
          }
        }
    });

  }

	private void TableListenUpdate (JTable getAnotherTable) {

		tTable = new JTable();
		tTable = getAnotherTable;
		
		tTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (ALLOW_ROW_SELECTION) { // true by default
            ListSelectionModel rowSM = tTable.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;
                    ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected");
                    } else {
                        int selectedRow = lsm.getMinSelectionIndex();
                        System.out.println("Row " + selectedRow
                            + " is now selected");
                        tTable.setRowSelectionAllowed(true);
                		int col = tTable.getSelectedColumn();
                        int row = tTable.getSelectedRow();
                        tTable.setEditingRow(row);
      					String recnumS = "";
      					String claimID = "";
      					String ssnBefore = "";
      					int i = alter;
             			System.out.println("row, col= "+row+","+col);
             			if (row !=-1) {
            				/// check which column was selected to update changes to 
            				/// specific table and column in table.
            				Object rec = tTable.getValueAt(row,25);
           					recnumS = rec.toString();
         					rec = tTable.getValueAt(row,7);
         					claimID = rec.toString();
         					rec = tTable.getValueAt(row,2);
         					ssnBefore = rec.toString();
             				}
           				else if (col == 1) {
           					Object temp = tTable.getValueAt(row,col);
           					String idcodeS = temp.toString();
           					String idcodeQ = "mcprovrefidcode = '"+idcodeS+"'";
              				String UpdateS="UPDATE medicaidservice set "+idcodeQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
           				else if (col == 2) {
          					Object tempS = tTable.getValueAt(row,col);
           					String ssnS = tempS.toString();
           					String ssnQ = "mcprovssn = '"+ssnS+"'";
              				String UpdateS="";
      						try {
      							System.out.println("check for different ssn: "+changeSSN+", "+ssnS);
      							changeSSN = ssnBefore;
      				 	          	
          						if (changeSSN.equals(ssnS) == false) {
              						/// generate a new claim number
              						System.out.println("put some code in here to generate a new claim number");
        							String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice where mcservdistrict = '"+DISTRICT+"'";
                					System.out.println(claimQuery);
        							if (dLink == null) {
        								getConnection();
        								}
        							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
        							claimRs.beforeFirst();
        							int claimNum = 100;
        							while (claimRs.next()) {
        	        						claimNum = claimRs.getInt(1)+1;
        	        						if (claimNum == 0) {
        	        							claimNum = 100;
        	        							}
        									}
       							System.out.println("claimNum = "+claimNum);
        						claimQuery = "SELECT max(mcclaimsubid) from medicaidservice WHERE mcservsidno = '"+SIDNO+"' AND mcprovssn = '"+ssnS+"' "+
   							        "AND mcservbillno = '"+BILLNO+"' AND mcservtransactcode = '1' "+
   								    "AND (mcservsent is null or mcservsent = '') AND mcclaimsubid != '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
        						System.out.println(claimQuery);
        						if (dLink == null) {
        							getConnection();
        							}
        						claimRs = dLink.executeQuery(claimQuery,true);
        						int specClaimNum = claimNum;
        						if (claimRs.first()) {
        							claimRs.beforeFirst();
            						while (claimRs.next()) {
            								specClaimNum = claimRs.getInt(1);
            								if (specClaimNum == 0) {
            	        						specClaimNum = claimNum;
            	        						}
            								}
       								}
       							System.out.println("specClaimNum = "+specClaimNum);
   								String claimS = ""+specClaimNum;
			   					Date today = new Date();
              					UpdateS="UPDATE medicaidservice set mcclaimsubid = '"+claimS+"', "+
   		  		  				"mcservchangedate = '"+today+"' WHERE recnum = '"+recnumS+"'";;
               					Update(UpdateS);
   							  	/// the previous moves the original row to the new claim number
               					/// the next task is to calc the sums for original claim
     							claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
     								"' and mcservdistrict = '"+DISTRICT+"'";
     							System.out.println(claimQuery);
     							if (dLink == null) {
     								getConnection();
     								}
     							claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
      							double quan = 0;
      							double amount = 0;
     							while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						
     							claimRs.close();
  
     							System.out.println("amount = "+amount);
       				 				
       							String amountS = ""+amount;
     
               					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+
    		  							"' and mcservdistrict = '"+DISTRICT+"'";
   			  				
       		  					Update(UpdateS);
						   			  	/// update original row
       		  					UpdateS="UPDATE medicaidservice set "+ssnQ+" WHERE recnum = '"+recnumS+"'";
       		  					Update(UpdateS);
 								/// the next task is to calc the sums for the new claim
     							claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimS+
     								"' and mcservdistrict = '"+DISTRICT+"'";
     							if (dLink == null) {
     								getConnection();
     								}
     							claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
      							quan = 0;
      							amount = 0;
     							while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						
     							claimRs.close();
     							System.out.println("amount = "+amount);
       				 				
       							amountS = ""+amount;
     
               					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimS+
    		  							"' and mcservdistrict = '"+DISTRICT+"'";
   			  				
       		  					Update(UpdateS);
                                }
	             				}
        	        	  	catch (SQLException se) {
    							String message = "SQL Error: "+se;
    							JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                    			}
                    		catch (Exception ex) {
    							String message = "Error: "+ex;
    							JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                    			}
                    		}
            			else if (col == 3) {
           					Object temp = tTable.getValueAt(row,col);
           					String lnameS = temp.toString();
           					String lnameQ = "mcprovlname = '"+lnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+lnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 4) {
           					Object temp = tTable.getValueAt(row,col);
           					String fnameS = temp.toString();
           					String fnameQ = "mcprovfname = '"+fnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+fnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 6) {
           					Object temp = tTable.getValueAt(row,col);
           					String mnameS = temp.toString();
           					String mnameQ = "mcprovmidname = '"+mnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+mnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 6) {
           					Object temp = tTable.getValueAt(row,col);
           					String suffixS = temp.toString();
           					String suffixQ = "mcprovsuffix = '"+suffixS+"'";
              				String UpdateS="UPDATE medicaidservice set "+suffixQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
         	   			else if (col == 7) {
         	   				/// the claim id column is not updated here
         	   				}
            			else if (col == 8) {
          					String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
        					try {
         						if (dLink == null) {
     								getConnection();
     								}
       						ResultSet claimRs = dLink.executeQuery(claimQuery,true);
       						claimRs.beforeFirst();
      						double quan = 0;
      						double amount = 0;
       						while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						claimRs.close();
       						System.out.println("amount = "+amount);
               				String amountS = ""+amount;
     
               				Date today = new Date();
               				String UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
   		  					Update(UpdateS);
        							}
        					catch (Exception exc) {
        						}
           					}
            			else if (col == 9) {
          					Object temp = tTable.getValueAt(row,col);
           					String facilityS = temp.toString();
           					String facilityQ = "mcclaimfacility = '"+facilityS+"'";
              				String UpdateS="UPDATE medicaidservice set "+facilityQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 10) {
          					Object temp = tTable.getValueAt(row,col);
           					String signS = temp.toString();
           					String signQ = "mcclaimprovsign = '"+signS+"'";
              				String UpdateS="UPDATE medicaidservice set "+signQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 11) {
         					Object temp = tTable.getValueAt(row,col);
           					String benefitsS = temp.toString();
           					String benefitsQ = "mcclaimbenefits = '"+benefitsS+"'";
              				String UpdateS="UPDATE medicaidservice set "+benefitsQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
             			else if (col == 12) {
            				Object temp = tTable.getValueAt(row,col);
           					String releaseS = temp.toString();
           					String releaseQ = "mcclaimrelease = '"+releaseS+"'";
              				String UpdateS="UPDATE medicaidservice set "+releaseQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 13) {
            				Object temp = tTable.getValueAt(row,col);
        					String programS = temp.toString();
           					String programQ = "mcclaimprogram = '"+programS+"'";
              				String UpdateS="UPDATE medicaidservice set "+programQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          			else if (col == 14) {
                     			Object temp = tTable.getValueAt(row,col);
           					String delayS = temp.toString();
           					String delayQ = "mcclaimdelay = '"+delayS+"'";
              				String UpdateS="UPDATE medicaidservice set "+delayQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        			else if (col == 15) {
         						Object temp = tTable.getValueAt(row,col);
           					String authorS = temp.toString();
           					String authorQ = "mcclaimservauthor = '"+authorS+"'";
              				String UpdateS="UPDATE medicaidservice set "+authorQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        			else if (col == 16) {
               				Object temp = tTable.getValueAt(row,col);
           					String priorS = temp.toString();
           					String priorQ = "mcclaimpriorauthor = '"+priorS+"'";
              				String UpdateS="UPDATE medicaidservice set "+priorQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          			else if (col == 17) {
             				Object temp = tTable.getValueAt(row,col);
           					String hcodeS = temp.toString();
           					String hcodeQ = "mcclaimhealthcarecode = '"+hcodeS+"'";
              				String UpdateS="UPDATE medicaidservice set "+hcodeQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}	
          			else if (col == 18) {
             				Object temp = tTable.getValueAt(row,col);
             				String serviceS = temp.toString();
              				String serviceQ = "";
              				if (!(serviceS.equals(""))) {
      							Date sdate = new Date (serviceS);
      							serviceS = pgf.format(sdate).toString();
      							}
             				if (serviceS.equals("")) {
                 				serviceQ = " mcservdate = null ";
                 				}
             				else {
                 				serviceQ = " mcservdate = '"+serviceS+"' ";
                 				}
              				String UpdateS="UPDATE medicaidservice set "+serviceQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
            					System.out.println(exc);
              					}
           					}
           	  		   	else if (col == 19) {
             				Object temp = tTable.getValueAt(row,col);
           					String prodQualS = temp.toString();
           					String prodQualQ = "mcservprodqual = '"+prodQualS+"'";
              				String UpdateS="UPDATE medicaidservice set "+prodQualQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
                      else if (col == 20) {
                			Object temp = tTable.getValueAt(row,col);
           					String prodidS = temp.toString();
           					String prodidQ = "mcservprodid = '"+prodidS+"'";
              				String UpdateS="UPDATE medicaidservice set "+prodidQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
         	   			else if (col == 21) {
      							Object tempA = tTable.getValueAt(row,col);
      							String amountS = tempA.toString();
      							int checkI = amountS.indexOf("$");
      							if (checkI > 0) {
      								amountS = amountS.substring(checkI+1);
      								}
         	   				String amountQ = "mcservamount = '"+amountS+"'";
              				String UpdateS="UPDATE medicaidservice set "+amountQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
          						String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
                				if (dLink == null) {
             						getConnection();
             						}
      							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
       							claimRs.beforeFirst();
      							double quan = 0;
      							double amount = 0;
       							while (claimRs.next()) {
        								String temp = claimRs.getString(1);
        								temp = temp.substring(1);
        								double tempAmt = Double.parseDouble(temp);
       	        						temp = claimRs.getString(2);
    									quan = Double.parseDouble(temp);
										amount = amount + tempAmt;
										}
      							claimRs.close();
       							System.out.println("amount = "+amount);
               					amountS = ""+amount;
     
               					Date today = new Date();
               					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
	        	  					Update(UpdateS);
               					}
       						catch (Exception exc) {
       							}
           					}
        			else if (col == 22) {
            				Object temp = tTable.getValueAt(row,col);
           					String unitS = temp.toString();
           					String unitQ = "mcservunit = '"+unitS+"'";
              				String UpdateS="UPDATE medicaidservice set "+unitQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          			else if (col == 23) {
            				Object tempQ = tTable.getValueAt(row,col);
           					String quantityS = tempQ.toString();
           					String quantityQ = "mcservquantity = '"+quantityS+"'";
              				String UpdateS="UPDATE medicaidservice set "+quantityQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					
          						String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
          							"' and mcservdistrict = '"+DISTRICT+"'";
                				if (dLink == null) {
     								getConnection();
     								}
      							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
       							claimRs.beforeFirst();
      							double quan = 0;
      							double amount = 0;
       							while (claimRs.next()) {
        								String temp = claimRs.getString(1);
        								temp = temp.substring(1);
        								double tempAmt = Double.parseDouble(temp);
       	        						temp = claimRs.getString(2);
    									quan = Double.parseDouble(temp);
										amount = amount + tempAmt;
										}
      							claimRs.close();
       							System.out.println("amount = "+amount);
               					String amountS = ""+amount;
     
               					Date today = new Date();
               					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
           			  		  	Update(UpdateS);
              					}
              				catch (Exception exc) {
       							}
           					}		
          			else if (col == 24) {
       							int servcount = ServiceTablePanel.getComponentCount();
       	            			if (servcount > 0) {
       								ServiceTablePanel.remove(0);
       								ServiceTablePanel.repaint();
       								}
       							int serv2count = ServiceTableAllPanel.getComponentCount();
       	            			if (serv2count > 0) {
       								ServiceTableAllPanel.remove(0);
       								ServiceTableAllPanel.repaint();
       								}
       							int serv3count = ViewAllTablePanel.getComponentCount();
       							System.out.println("table update serv3count = "+serv3count);
       	            			if (serv3count > 0) {
       								ViewAllTablePanel.remove(0);
       								ViewAllTablePanel.repaint();
       								}
     					    	ServiceTableSetup();
          	            		ServiceTableAllSetup();
         	            		ViewAllTableSetup();
           	            		}
       					else {
            	    	  			}
             		tempcol = col;
            		temprow = row;
             				} 
            		}
        		});
            } 
            else {
            	tTable.setRowSelectionAllowed(false);
            	}
        if (ALLOW_COLUMN_SELECTION) { // true by default
            if (ALLOW_ROW_SELECTION) {
                //We allow both row and column selection, which
                //implies that we *really* want to allow individual
                //cell selection.
            	tTable.setCellSelectionEnabled(true);
            	}
        	tTable.setColumnSelectionAllowed(true);
            ListSelectionModel colSM =
                tTable.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;
                    ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No columns are selected");
                    } else {
                        int selectedCol = lsm.getMinSelectionIndex();
                        System.out.println("Column " + selectedCol
                            + " is now selected.");
                        
                        	//update code goes here
                        tTable.setRowSelectionAllowed(true);
                		int col = tTable.getSelectedColumn();
                        int row = tTable.getSelectedRow();
                        tTable.setEditingRow(row);
     					String recnumS = "";
      					String claimID = "";
      					String ssnBefore = "";
             			System.out.println("row, col= "+row+","+col);
             			System.out.println("temprow, tempcol= "+temprow+","+tempcol);
             			if (temprow != -1) {
            				/// check which column was selected to update changes to 
            				/// specific table and column in table.
            				Object rec = tTable.getValueAt(temprow,25);
           					recnumS = rec.toString();
         					rec = tTable.getValueAt(temprow,7);
         					claimID = rec.toString();
         					rec = tTable.getValueAt(row,2);
         					ssnBefore = rec.toString();
             				}
             			if (col == 0) {
      			     		boolean checkgrades = false;
     	     				System.out.println("row = "+row+"    temp row = "+temprow);
     	     				String sidMore = tTable.getValueAt(row,1).toString();
      						if (sidMore.equals("") == false) {
      							sidMore = sidMore.trim();
      							}
      						/// Question-message
      						int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this record?"
           							, "Student Medicaid Service Information", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
      						if (response == 0) {
      							try {
      								String UpdateS = "DELETE from medicaidservice WHERE recnum = '"+recnumS+"'";
         							Update(UpdateS);
      							/// the next task is to calc the sums for original claim
 								String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
 									"' and mcservdistrict = '"+DISTRICT+"'";
    							if (dLink == null) {
    								getConnection();
    								}
    							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
    							claimRs.beforeFirst();
    							double quan = 0;
    							double amount = 0;
    							while (claimRs.next()) {
    								String temp = claimRs.getString(1);
    								temp = temp.substring(1);
    								double tempAmt = Double.parseDouble(temp);
      	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
    								amount = amount + tempAmt;
    								}
      						
    							claimRs.close();
    							System.out.println("amount = "+amount);
      				 				
      							String amountS = ""+amount;
      							 				
              					Date today = new Date();
              					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
   		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+
   		  							"' and mcservdistrict = '"+DISTRICT+"'";
     		  					Update(UpdateS);
      							}
      						catch (Exception exc) {
      							String exceptionMessage = "Exception deleting record.";
      							System.out.println(exceptionMessage);
      							}
      						
      						}
    		                int servcount = ServiceTablePanel.getComponentCount();
    		    			if (servcount > 0) {
    		    				ServiceTablePanel.remove(0);
    		    				ServiceTablePanel.repaint();
    		    				}
   					
    		    			int serv2count = ServiceTableAllPanel.getComponentCount();
    		    			if (serv2count > 0) {
    		    				ServiceTableAllPanel.remove(0);
    		    				ServiceTableAllPanel.repaint();
    		    				}
    		    			int serv3count = ViewAllTablePanel.getComponentCount();
    		    			System.out.println("table update serv3count = "+serv3count);
    		    			if (serv3count > 0) {
    		    				ViewAllTablePanel.remove(0);
    		    				ViewAllTablePanel.repaint();
    		    				}
    					   	ServiceTableSetup();
    				    	ServiceTableAllSetup();
    				    	ViewAllTableSetup();
    		    			}
            			else if (tempcol == 1) {
         					Object temp = tTable.getValueAt(temprow,tempcol);
           					String idcodeS = temp.toString();
           					String idcodeQ = "mcprovrefidcode = '"+idcodeS+"'";
              				String UpdateS="UPDATE medicaidservice set "+idcodeQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
          					}
        	   			else if (tempcol == 2) {
        					Object tempS = tTable.getValueAt(temprow,tempcol);
         					String ssnS = tempS.toString();
         					String ssnQ = "mcprovssn = '"+ssnS+"'";
              				String UpdateS="";
      						try {
      							System.out.println("check for different ssn: "+changeSSN+", "+ssnS);
      							if (changeSSN.equals(ssnS) == false) {
              						/// generate a new claim number
              						System.out.println("put some code in here to generate a new claim number");
        							String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice where mcservdistrict = '"+DISTRICT+"'";
                					System.out.println(claimQuery);
        							if (dLink == null) {
        								getConnection();
        								}
        							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
        							claimRs.beforeFirst();
        							int claimNum = 100;
        							while (claimRs.next()) {
        	        						claimNum = claimRs.getInt(1)+1;
        	        						if (claimNum == 0) {
        	        							claimNum = 100;
        	        							}
        									}
       							System.out.println("claimNum = "+claimNum);
        						claimQuery = "SELECT max(mcclaimsubid) from medicaidservice WHERE mcservsidno = '"+SIDNO+"' AND mcprovssn = '"+ssnS+"' "+
        							"AND mcservbillno = '"+BILLNO+"' AND mcservtransactcode = '1' "+
 		  					        "AND (mcservsent is null or mcservsent = '') AND mcclaimsubid != '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
        						System.out.println(claimQuery);
        						if (dLink == null) {
        							getConnection();
        							}
        						claimRs = dLink.executeQuery(claimQuery,true);
        						int specClaimNum = claimNum;
        						if (claimRs.first()) {
        							claimRs.beforeFirst();
            						while (claimRs.next()) {
            								specClaimNum = claimRs.getInt(1);
            								if (specClaimNum == 0) {
            	        						specClaimNum = claimNum;
            	        						}
            								}
       								}
       							System.out.println("specClaimNum = "+specClaimNum);
   								String claimS = ""+specClaimNum;
			   					Date today = new Date();
              					UpdateS="UPDATE medicaidservice set mcclaimsubid = '"+claimS+"', "+
   		  				   		"mcservchangedate = '"+today+"' WHERE recnum = '"+recnumS+"'";;
               					Update(UpdateS);
   							  	/// the previous moves the original row to the new claim number
               					/// the next task is to calc the sums for original claim
     							claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
   							      "' and mcservdistrict = '"+DISTRICT+"'";
     							System.out.println(claimQuery);
     							if (dLink == null) {
     								getConnection();
     								}
     							claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
      							double quan = 0;
      							double amount = 0;
     							while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						
     							claimRs.close();
  
     							System.out.println("amount = "+amount);
       				 				
       							String amountS = ""+amount;
     
          						UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		                            "mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+
      							        "' and mcservdistrict = '"+DISTRICT+"'";
       		  					Update(UpdateS);
						   			  	/// update original row
       		  					UpdateS="UPDATE medicaidservice set "+ssnQ+" WHERE recnum = '"+recnumS+"'";
       		  					Update(UpdateS);
 								/// the next task is to calc the sums for the new claim
     							claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimS+
     								"' and mcservdistrict = '"+DISTRICT+"'";
     							if (dLink == null) {
     								getConnection();
     								}
     							claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
      							quan = 0;
      							amount = 0;
     							while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						
     							claimRs.close();
     							System.out.println("amount = "+amount);
       				 				
       							amountS = ""+amount;
     
               					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimS+
    		  							"' and mcservdistrict = '"+DISTRICT+"'";
   			  				
       		  					Update(UpdateS);
                                }
      							changeSSN = ssnBefore;
	             				}
        	        	  	catch (SQLException se) {
        						String message = "SQL Error: "+se;
        						JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                    			}
                    		catch (Exception ex) {
        						String message = "Error: "+ex;
        						JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                    			}
                    		}
            			else if (tempcol == 3) {
        					Object temp = tTable.getValueAt(temprow,tempcol);
           					String lnameS = temp.toString();
           					String lnameQ = "mcprovlname = '"+lnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+lnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        			else if (tempcol == 4) {
         					Object temp = tTable.getValueAt(temprow,tempcol);
           					String fnameS = temp.toString();
           					String fnameQ = "mcprovfname = '"+fnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+fnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
         					else if (tempcol == 5) {
         						Object temp = tTable.getValueAt(temprow,tempcol);
           					String mnameS = temp.toString();
           					String mnameQ = "mcprovmidname = '"+mnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+mnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          					else if (tempcol == 6) {
         						Object temp = tTable.getValueAt(temprow,tempcol);
           					String suffixS = temp.toString();
           					String suffixQ = "mcprovsuffix = '"+suffixS+"'";
              				String UpdateS="UPDATE medicaidservice set "+suffixQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
           				else if (tempcol == 7) {
           					/// the claim id column is not updated here
           					}
         				else if (tempcol == 8) {
           					String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
      							"' and mcservdistrict = '"+DISTRICT+"'";
        					try {
         						if (dLink == null) {
     								getConnection();
     								}
       						ResultSet claimRs = dLink.executeQuery(claimQuery,true);
       						claimRs.beforeFirst();
      						double quan = 0;
      						double amount = 0;
       						while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						claimRs.close();
       						System.out.println("amount = "+amount);
               				String amountS = ""+amount;
     
               				Date today = new Date();
               				String UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
   		  					Update(UpdateS);
        							}
        					catch (Exception exc) {
        						}
           					}
            			else if (tempcol == 9) {
         					Object temp = tTable.getValueAt(temprow,tempcol);
           					String facilityS = temp.toString();
           					String facilityQ = "mcclaimfacility = '"+facilityS+"'";
              				String UpdateS="UPDATE medicaidservice set "+facilityQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (tempcol == 10) {
         					Object temp = tTable.getValueAt(temprow,tempcol);
           					String signS = temp.toString();
           					String signQ = "mcclaimprovsign = '"+signS+"'";
              				String UpdateS="UPDATE medicaidservice set "+signQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
           			else if (tempcol == 11) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
           					String benefitsS = temp.toString();
           					String benefitsQ = "mcclaimbenefits = '"+benefitsS+"'";
              				String UpdateS="UPDATE medicaidservice set "+benefitsQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
              			else if (tempcol == 12) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
           					String releaseS = temp.toString();
           					String releaseQ = "mcclaimrelease = '"+releaseS+"'";
              				String UpdateS="UPDATE medicaidservice set "+releaseQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            					else if (tempcol == 13) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
        					String programS = temp.toString();
           					String programQ = "mcclaimprogram = '"+programS+"'";
              				String UpdateS="UPDATE medicaidservice set "+programQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
           					else if (tempcol == 14) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
           					String delayS = temp.toString();
           					String delayQ = "mcclaimdelay = '"+delayS+"'";
              				String UpdateS="UPDATE medicaidservice set "+delayQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        					else if (tempcol == 15) {
         					Object temp = tTable.getValueAt(temprow,tempcol);
           					String authorS = temp.toString();
           					String authorQ = "mcclaimservauthor = '"+authorS+"'";
              				String UpdateS="UPDATE medicaidservice set "+authorQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        					else if (tempcol == 16) {
               				Object temp = tTable.getValueAt(temprow,tempcol);
           					String priorS = temp.toString();
           					String priorQ = "mcclaimpriorauthor = '"+priorS+"'";
              				String UpdateS="UPDATE medicaidservice set "+priorQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          					else if (tempcol == 17) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
           					String hcodeS = temp.toString();
           					String hcodeQ = "mcclaimhealthcarecode = '"+hcodeS+"'";
              				String UpdateS="UPDATE medicaidservice set "+hcodeQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}	
           			else if (tempcol == 18) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
             				String serviceS = temp.toString();
              				String serviceQ = "";
              				if (!(serviceS.equals(""))) {
     							Date sdate = new Date (serviceS);
     							serviceS = pgf.format(sdate).toString();
     							}
             				if (serviceS.equals("")) {
                 				serviceQ = " mcservdate = null ";
                 				}
             				else {
                 				serviceQ = " mcservdate = '"+serviceS+"' ";
                 				}
              				String UpdateS="UPDATE medicaidservice set "+serviceQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					System.out.println(exc);
              					}
           					}
           				else if (tempcol == 19) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
           					String prodQualS = temp.toString();
           					String prodQualQ = "mcservprodqual = '"+prodQualS+"'";
              				String UpdateS="UPDATE medicaidservice set "+prodQualQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
              			else if (tempcol == 20) {
                			Object temp = tTable.getValueAt(temprow,tempcol);
           					String prodidS = temp.toString();
           					String prodidQ = "mcservprodid = '"+prodidS+"'";
              				String UpdateS="UPDATE medicaidservice set "+prodidQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        					else if (tempcol == 21) {
         						Object tempA = tTable.getValueAt(temprow,tempcol);
         						String amountS = tempA.toString();
         						int checkI = amountS.indexOf("$");
         						if (checkI > 0) {
         							amountS = amountS.substring(checkI+1);
         							}
         					String amountQ = "mcservamount = '"+amountS+"'";
              				String UpdateS="UPDATE medicaidservice set "+amountQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
         						String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
         							"' and mcservdistrict = '"+DISTRICT+"'";
               				if (dLink == null) {
    								getConnection();
    								}
     							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
     							double quan = 0;
     							double amount = 0;
     							while (claimRs.next()) {
     								String temp = claimRs.getString(1);
     								temp = temp.substring(1);
     								double tempAmt = Double.parseDouble(temp);
      	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
    								amount = amount + tempAmt;
    								}
     							claimRs.close();
    							System.out.println("amount = "+amount);
              					amountS = ""+amount;
    
              					Date today = new Date();
              					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
  		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
	        	  				Update(UpdateS);
             					}
      						catch (Exception exc) {
      							}
          					}
        					else if (tempcol == 22) {
        						Object temp = tTable.getValueAt(temprow,tempcol);
           					String unitS = temp.toString();
           					String unitQ = "mcservunit = '"+unitS+"'";
              				String UpdateS="UPDATE medicaidservice set "+unitQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          					else if (tempcol == 23) {
        						Object tempQ = tTable.getValueAt(temprow,tempcol);
           					String quantityS = tempQ.toString();
           					String quantityQ = "mcservquantity = '"+quantityS+"'";
              				String UpdateS="UPDATE medicaidservice set "+quantityQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					
          						String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
          							"' and mcservdistrict = '"+DISTRICT+"'";
               				if (dLink == null) {
    								getConnection();
    								}
     							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
     							double quan = 0;
     							double amount = 0;
     							while (claimRs.next()) {
     								String temp = claimRs.getString(1);
     								temp = temp.substring(1);
     								double tempAmt = Double.parseDouble(temp);
      	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
    								amount = amount + tempAmt;
    								}
     							claimRs.close();
    							System.out.println("amount = "+amount);
              					String amountS = ""+amount;
    
              					Date today = new Date();
              					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
  		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
	        	  				Update(UpdateS);
	        	  				}
      						catch (Exception exc) {
      							}
          					}		
          					else if (tempcol == 24) {
       							/// remove previous panels
       							int servcount = ServiceTablePanel.getComponentCount();
       	            			if (servcount > 0) {
       								ServiceTablePanel.remove(0);
       								ServiceTablePanel.repaint();
       								}
       							int serv2count = ServiceTableAllPanel.getComponentCount();
       	            			if (serv2count > 0) {
       								ServiceTableAllPanel.remove(0);
       								ServiceTableAllPanel.repaint();
       								}
       							int serv3count = ViewAllTablePanel.getComponentCount();
       							System.out.println("table update serv3count = "+serv3count);
       	            			if (serv3count > 0) {
       								ViewAllTablePanel.remove(0);
       								ViewAllTablePanel.repaint();
       								}
     					    	ServiceTableSetup();
          	            		ServiceTableAllSetup();
         	            		ViewAllTableSetup();
           	            		}
       					else {
            	    	  			}
             		tempcol = col;
            		temprow = row;
             				} 
            		}
        		});
            }
        }

  /* Adds row and column selection listeners to the view-all table.     *
   * Selecting a cell in column 0 offers to delete that student's records. */

  private void TableListenUpdateViewAll(JTable getTable){
  

      tTable2 = new JTable();
      tTable2 = getTable;
      tTable2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

// ROWLISTENER
        if (ALLOW_ROW_SELECTION) { // true by default
            ListSelectionModel rowSM = tTable2.getSelectionModel();// get the row selection from table
            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;

                    ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected");
                    } else {
                        int selectedRow = lsm.getMinSelectionIndex();
                        System.out.println("Row " + selectedRow
                                           + " is now selected");

                  tTable2.setRowSelectionAllowed(true);

                    int col = tTable2.getSelectedColumn();
                    int row = tTable2.getSelectedRow();
                    tTable2.setEditingRow(row);
               

         String sidS = "";
            int i = alter2;

            System.out.println("row, col= " + row + "," + col);
            if (row != -1){
                Object sid = tTable2.getValueAt(row, 4);
                sidS = sid.toString();
            }


                tempcol2 = col;
                temprow2 = row;

                    }
                }
            });
        } else {
            tTable2.setRowSelectionAllowed(false);
        }


// COLUMNLISTENER


        if (ALLOW_COLUMN_SELECTION) { // true by default
            if (ALLOW_ROW_SELECTION) { // true by default
                //We allow both row and column selection, which
                //implies that we *really* want to allow individual
                //cell selection.
                tTable2.setCellSelectionEnabled(true);
            }
            tTable2.setColumnSelectionAllowed(true);
            ListSelectionModel colSM =
                tTable2.getColumnModel().getSelectionModel();// get the column selection from table
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;

                    ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No columns are selected");
                        
                    } else {
                        int selectedCol = lsm.getMinSelectionIndex();
                        System.out.println("Column " + selectedCol
                                           + " is now selected.");
            
                        int col = tTable2.getSelectedColumn();
                        int row = tTable2.getSelectedRow();
                        tTable2.setEditingRow(row);
            String sidS = "";


                        System.out.println("row, col= " + row + "," + col);
                        System.out.println("temprow2, tempcol2= " + temprow2 + "," + tempcol2);
            if (temprow2 != -1){
                Object sid = tTable2.getValueAt(temprow2, 4);
                sidS = sid.toString();
            }

            if (col == 0){
		boolean checkgrades = false;

                System.out.println("row = " + row + "    temprow2 = " + temprow2);
                String sidMore = tTable2.getValueAt(row, 1).toString();
                if (!sidMore.equals(""))
			sidMore = sidMore.trim();

// DELETE CODE WITH CONFIRMATION

  		
  			int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this record?", "Student Medicaid Information",
                                                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
  			if (response == JOptionPane.YES_OPTION) {

  				String UpdateS = "DELETE from medicaidservice WHERE mcservbillno = " + "'" + BILLNO + "'" +
		     		   		 " AND mcservsidno = " + "'" + sidS + "'" + " and mcservdistrict = " + "'" + DISTRICT + "'";
  				try {
  					Update(UpdateS);
  					UpdateS = "DELETE from medicaid WHERE mcbillno = " + "'" + BILLNO + "'" +
		     		   			 " AND mcsidno = " + "'" + sidS + "'" + " and mcdistrict = " + "'" + DISTRICT + "'";
  					Update(UpdateS);
  				}
  				catch (Exception exc) {System.out.println("Exception deleting record.");}

                        }

            int medcount = ViewAllTablePanel.getComponentCount();
            if (medcount > 0) {
                ViewAllTablePanel.remove(0);
                ViewAllTablePanel.repaint();
                jmenuPrint.removeActionListener(printListener);
            }
            ViewAllTableSetup();

            }

                    tempcol2 = col;
                    temprow2 = row;

                    }
                }
            });
        }
    }

    //end TableListenUpdateViewAll


    /*
     * Builds the popup menu for showing the given student record
     * or closing the popup.
     */
  private void popupSetup(final String currec) {

      //Create the popup menu.
      popup = new JPopupMenu();
      showRecord = new JMenuItem("Show Student Record");
      closeRecord = new JMenuItem("Close");
      popup.addPopupMenuListener(this);
      popup.add(showRecord);
      popup.addSeparator();
      popup.add(closeRecord);
      popup.setVisible(true);

      showRecord.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          setPatientFields2(currec);
          ServiceClear_actionPerformed(e);
          System.out.println("show record");
        }
      });

      closeRecord.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          System.out.println("close selected");
          popup.setVisible(false);
        }
      });


        } // end popupSetup

	//Runs an update statement, getting a connection first if there is none.
  private void Update(String UpdateS) {


  	try
  	{
  		if (dLink == null) {
                  getConnection();
          }
  		dLink.executeUpdate( UpdateS, true );
  		System.out.println( "UpdateS= " + UpdateS );
  	}
  	catch( java.sql.SQLException e )  {
  		SQLException ex = e;
  		while (ex != null)
  		{
  			String message3 = "SQL Exception: " + "Update " + ex.getMessage();
  			ex = ex.getNextException();
  			System.out.println( message3 );
  		}
  	}
  }

    /*
			 *   This method sets up the menu bar for the window.
			 */
    private void menuBarSetup() {

      // Add listeners
      jmenuNew.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          New_actionPerformed(e);
        }
      });
      jmenuAdjust.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Adjust_actionPerformed(e);
        }
      });
      jmenuVoid.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Void_actionPerformed(e);
        }
      });
      jmenuSave.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Save_actionPerformed(e);
        }
      });
      jmenuQuit.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Quit_actionPerformed(e);
        }
      });

      // Add the items to the file menu
      jfile.add(jmenuNew);
      jfile.add(jmenuAdjust);
      jfile.add(jmenuVoid);
      jfile.addSeparator();
      jfile.add(jmenuPrint);
      jfile.addSeparator();
      jfile.add(jmenuSave);
      jfile.add(jmenuQuit);

      jmenuDefaultSubmit.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          DefaultSubmit_actionPerformed(e);
        }
      });
      jmenuDefaultClaim.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          DefaultClaim_actionPerformed(e);
        }
      });

      // Add defaults menu to edit menu
      jmenuDefaults.add(jmenuDefaultSubmit);
      jmenuDefaults.add(jmenuDefaultClaim);

      // Add the items to the edit menu
      
      jmenuSetup.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          doSetup();
      int viewCount = ViewAllTablePanel.getComponentCount();
            if (viewCount > 0) {
                 ViewAllTablePanel.remove(0);
                 ViewAllTablePanel.repaint();
                 jmenuPrint.removeActionListener(printListener);
            }
ViewAllTableSetup();
        }
      });

      jmenuNumberFinder.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          GetNumberFinderPanel nnPanel = new GetNumberFinderPanel();
        }
      });

      jedit.add(jmenuDefaults);
      jedit.add(jmenuSetup);
      jedit.add(jmenuNumberFinder);


      jmenuTransmit.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Transmit_actionPerformed(e);
        }
      });
      // Add items to the transmit menu
      jtransmit.add(jmenuTransmit);

      // Add items to the task menu
      jtask.add(jmenuConsult);
      jtask.add(jmenuV);
      jtask.add(jmenuFlu);
      jmenuConsult.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          flu = false;
          vision = false;
          try{
            doConsults();
          }catch(ParseException ex){
            Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
          }
        }
      });
      jmenuFlu.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            flu = true;
            vision = false;
            try{
            doConsults();
          }catch(ParseException ex){
            Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
          }
        }
      });
      jmenuV.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          flu = false;
          vision = true;
          GetVHPanel vhPanel = new GetVHPanel();
        }

      });
      jmenuTerms.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Terms_actionPerformed(e);
        }
      });
      jmenuHelp.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          HelpButton_actionPerformed(e);
        }
      });
      // Add items to the help menu
      jhelp.add(jmenuHelp);
      jhelp.add(jmenuTerms);

      // Add menus to the menu bar
      MedicaidMenuBar.add(jfile);
      MedicaidMenuBar.add(jedit);
      MedicaidMenuBar.add(jtask);
      MedicaidMenuBar.add(jtransmit);
      MedicaidMenuBar.add(jhelp);

            // Add Time & Date to MenuBar.
            JPanel jpnlTime = new JPanel();
            JLabel DateLabel = new JLabel();
            JLabel TimeLabel = new JLabel();
            DateLabel.setForeground(Color.black);
            TimeLabel.setForeground(Color.black);
            davTimer = new DavTimer(DateLabel,TimeLabel);
            davTimer.start();
            jpnlTime.add(DateLabel);
            jpnlTime.add(TimeLabel);
            JPanel jpnlTimer = new JPanel();
            jpnlTimer.setLayout(new BorderLayout());
            jpnlTimer.add(jpnlTime,"East");
            MedicaidMenuBar.add(jpnlTimer);

            MedicaidMenuBar.setBorder(new BevelBorder(BevelBorder.RAISED));
    }

    /* **************************************
     * Method that goes through all the methods for
     * importing consultations from the DHH or Unisys file.
     *
     */
    private void doConsults() throws ParseException, ParseException{
           
           this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

           consultMessage = "";
           if (useKidmedNumber) {
                System.out.println("usekidmednumber");

            // Checks to be sure you selected the right service bill number.
            if (BILLNO.equals(checkBillNo())) {
                if (!checkBillNoForNurseConsultType(BILLNO)) {
                    System.out.println("bill no not equal");
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
            } else {
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }

          System.out.println("check bill no for consult type is good");


          System.out.println(" file Name for loading Consultations: " + readDHHFileName());

          if (!useDHHFile) {

            readUnisysFile(readDHHFileName());
            int serv3count = ViewAllTablePanel.getComponentCount();
            System.out.println("new serv3count = " + serv3count );
            if (serv3count > 0) {
                    ViewAllTablePanel.remove(0);
                    ViewAllTablePanel.repaint();
            }
            ViewAllTableSetup();

            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          else {
	    
            readDHHForConsults(readDHHFileName());

	    int serv3count = ViewAllTablePanel.getComponentCount();
	    System.out.println("new serv3count = " + serv3count );
	    if (serv3count > 0) {
	    	ViewAllTablePanel.remove(0);
	    	ViewAllTablePanel.repaint();
            }
          ViewAllTableSetup();

          this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }
           }
           else {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            showErrorDlg("You do not have \"Use Kidmed Number\" selected on\nthe setup box.  You must have this selected in order\nto file Nurse Consultations.");
              		return;
           }


    } // end doConsults

    // Methods to handle vision and hearing screenings.
    private void doScreenings() throws ParseException, ParseException{
      
           this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
           
           visionMessage = "";


           if (useKidmedNumber) {
                System.out.println("usekidmednumber");

            // Checks to be sure you selected the right service bill number.
            if (BILLNO.equals(checkBillNo())) {
                if (!checkBillNoForVisionHearingType(BILLNO)) {
                    System.out.println("bill no not equal");
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
            } else {
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }

          System.out.println("check bill no for hearing vision type is good");

          if (!useDHHFile) {

            readUnisysFile(readDHHFileName());
            int serv3count = ViewAllTablePanel.getComponentCount();
            if (serv3count > 0) {
                    ViewAllTablePanel.remove(0);
                    ViewAllTablePanel.repaint();
            }
            ViewAllTableSetup();

            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          else {

            readDHHForConsults(readDHHFileName());

	    int serv3count = ViewAllTablePanel.getComponentCount();
	    if (serv3count > 0) {
	    	ViewAllTablePanel.remove(0);
	    	ViewAllTablePanel.repaint();
            }
          ViewAllTableSetup();

          this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

          }


           }
           else {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            showErrorDlg("You do not have \"Use Kidmed Number\" selected on\nthe setup box.  You must have this selected in order\nto file Vision and Hearing screenings.");
              		return;
           }


    } // end doScreenings

    /* Opens the stFindBox student list and loads the      *
     * chosen student into the patient fields.             *
    */
   private void New_actionPerformed(ActionEvent e){

        try{

            stFindBox findBox = new stFindBox(master, "Student List", YEAR, SCHOOL, DISTRICT, this);

                String currec = "" + findBox.getList();

                setPatientFields(currec);
          ServiceClear_actionPerformed(e);   

        } catch(Exception ee){
             ee.printStackTrace();
            String message = "Find 1 Error: " + ee + " while trying to open stFindBox";

            JOptionPane.showMessageDialog(null,
                                          message,
                                         "Error",
                                         JOptionPane.ERROR_MESSAGE);
        } // end try

    } // end New_actionPerformed

    /* If field is not null it trims blank space    *
     * if null sets value to empty string.          *
     * used as an inside check for fields           *
     */
    private String makeString(String temp) {
            if (temp == null) { temp = ""; }
            else {temp = temp.trim(); }
            
            return temp;
    }

    private String makeStringNullIfBlank(String temp) {
    System.out.println("In makeStringNullIfBlank");
            if (temp != null)
                temp = temp.trim();

            return temp;
    }

    private String makeString(String temp, String warning) {
            if (temp == null)
            { temp = ""; }
            else
            {  temp = temp.trim(); }
            if (temp.equals("") && !warning.equals(""))
            {  warningMsgService.append(warning + "is a required field. Please enter information and select Save Service again.\n"); }
            return temp;
    }

    /* Copies the price part (from the "$" on) of the selected service into the price field. */
    private void setPrice(){
        try{
          Object itemSelected = service3Combo.getSelectedItem();
            if (itemSelected != null) {
              String price = itemSelected.toString();
              int position = price.indexOf("$");
              if (position > 0) {
                price = price.substring(position);
                service4Field.setText(price);
              }

            }

        }
        catch(Exception pe){
           System.out.println("Price Exception: " + pe.getMessage());
          }
    }

  //Get a Patient from the Student Table Using the Student Record Number
  private void setPatientFields(String currec) {
    try {

          String lnameS = "";
          String fnameS = "";
          String midnameS = "";
          String suffixS = "";
          String add1S = "";
          String add2S = "";
          String cityS = "";
          String stateS = "";
          String zipS = "";
          String birthdateS = "";
          String genderS = "";
          String ssnS = "";
          String guardlnameS = "";
          String guardfnameS = "";
          String guardmidnameS = "";
          String sidnoS = "";
          String phoneAreaS = "";
          String phonePrefixS = "";
          String phoneNumberS = "";
          String schoolS = "";

          SIDNO = sidnoS;
          newRecordB = true;
          LASTNAME = lnameS;
          FIRSTNAME = fnameS;
          SSNNUMBER = ssnS;
          PATSCHOOL = schoolS;
          Date birthdate = new Date();

          String sentS = "";

          String stuQuery = "SELECT * from stu0001 where recnum = "+currec;

          ResultSet stuRs = null;
          stuRs = dLink.executeQuery(stuQuery, true);

          if(stuRs.first()) {

            lnameS = makeString(stuRs.getString("stlname"));
            fnameS = makeString(stuRs.getString("stfname"));
            midnameS = makeString(stuRs.getString("stmidname"));
            suffixS = makeString(stuRs.getString("stsuffix"));
            add1S = makeString(stuRs.getString("staddress1"));
            add2S = makeString(stuRs.getString("staddress2"));
            cityS = makeString(stuRs.getString("stcity"));
            stateS = makeString(stuRs.getString("ststate"));
            zipS = makeString(stuRs.getString("stzip"));
            birthdateS = makeString(stuRs.getString("stbirthdate"));
            genderS = makeString(stuRs.getString("stgender"));
            ssnS = makeString(stuRs.getString("stssn"));
            schoolS = makeString(stuRs.getString("stschool"));

            PamsData PhonePD = buildStudentContactData(stuRs);

            //Get the Phone Numbers
            if(PhonePD.first()) {
              phoneAreaS = makeString(PhonePD.getString("Area"));
              phonePrefixS  = makeString(PhonePD.getString("Phone"));

              if(phonePrefixS.length() > 3)
                phonePrefixS = phonePrefixS.substring(0,3);

              phoneNumberS   = makeString(PhonePD.getString("Phone"));

              if(phoneNumberS.length() > 3)
                phoneNumberS = phoneNumberS.substring(3,7);
            }

            if(phonePrefixS.equals("") || phoneNumberS.equals("")) {
              phoneAreaS = makeString(stuRs.getString("sthphone"));
              phonePrefixS = makeString(stuRs.getString("sthphone1"));

              if(phonePrefixS.length() > 3)
                phonePrefixS = phonePrefixS.substring(0,3);

              phoneNumberS = makeString(stuRs.getString("sthphone1"));

              if(phoneNumberS.length() > 3)
                phoneNumberS = phoneNumberS.substring(3,7);
            }

            sidnoS = makeString(stuRs.getString("stsidno"));
            guardlnameS = makeString(stuRs.getString("stglname"));
            guardfnameS = makeString(stuRs.getString("stgfname"));
            guardmidnameS = makeString(stuRs.getString("stgmidname"));

            if(guardlnameS.equals("")) {
              guardlnameS = makeString(stuRs.getString("stflname"));
              guardfnameS = makeString(stuRs.getString("stffname"));
              guardmidnameS = makeString(stuRs.getString("stfmidname"));

              if(guardlnameS.equals("")) {
                guardlnameS = makeString(stuRs.getString("stmlname"));
                guardfnameS = makeString(stuRs.getString("stmfname"));
                guardmidnameS = makeString(stuRs.getString("stmmidname"));
              }
            }

            SIDNO = sidnoS;
            newRecordB = true;
            birthdate = stuRs.getDate("stbirthdate");
            LASTNAME = lnameS;
            FIRSTNAME = fnameS;
            SSNNUMBER = ssnS;
            PATSCHOOL = schoolS;
          }

          stuRs.close();

          //Get the medicaid number from the imported file,
          //then from a previously saved record if one matches
          String medicaidNum = "";

          //Get the name of the imported DHH File.
          DHHFILE = readDHHFileName();

          if(useDHHFile)
            medicaidNum = readDHHFile_old(unformatSSN(SSNNUMBER));
          else
            medicaidNum = readUnisysFile(unformatSSN(SSNNUMBER), DHHFILE);

          //Set Defaults
          String[] defaultS = new String[19];

          for(int i = 0; i < 19; i++)
            defaultS[i] = "";

          try {
            //Get The Medicaid Number From Other Medicaid Records If There Is A Match
            String checkQuery = "SELECT * from medicaid where mcpatssn = '"+ssnS+"' and mcdistrict = '"+DISTRICT+"'";

            ResultSet checkRs = null;


            if(dLink == null) getConnection();

            checkRs = dLink.executeQuery(checkQuery, true);

            if(checkRs.next())
              medicaidNum = makeString(checkRs.getString("mcpatmedicaidnum"));

          } catch(Exception e) {
            e.printStackTrace();
            String message = "Error Checking For Medicaid Number: "+e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }

          //Check for existing records of this patient in the transmit file and let the user pick one
          try {
            //Check For Multiple Records
            String checkQuery = "SELECT * from medicaid where mcpatssn = '"+ssnS+"' and mcbillno = '"+BILLNO+"' and mcdistrict = '"+DISTRICT+"'";

            ResultSet checkRs = null;


            if(dLink == null) getConnection();

            checkRs = dLink.executeQuery(checkQuery, true);
            checkRs.last();
            int medRecCount = checkRs.getRow();

            if(medRecCount > 0) {

              String recnumS = "";

              Vector recordV = new Vector(1,1);
              checkRs.beforeFirst();
              int count = 0;
              while(checkRs.next()) {
                recnumS = makeString(checkRs.getString("recnum"));
                recordV.add(recnumS);
                count++;
              }

              Object[] choices = new Object[count];

              for(int i = 0; i < count; i++)
                choices[i] = recordV.get(i);

              Object inputMessage = "This student already has a record in this transmit file. Would you like to use it?";
              String input = (String)JOptionPane.showInputDialog(null, inputMessage, "Select Record", JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);

              System.out.println("input = "+input);

              if(input != null) {

                //Use the record the user selected
                recnumS = input;

                checkQuery = "SELECT * from medicaid where recnum = '"+recnumS+"' and mcbillno = '"+BILLNO+"'";

                recordNumS = recnumS;
                headerRec.setText("Record Number: "+recordNumS);

                checkRs = null;


                if(dLink == null) getConnection();

                checkRs = dLink.executeQuery(checkQuery, true);
                checkRs.last();

                //Check if the record has been transmitted
                sentS = makeString(checkRs.getString("mctransmitdate"));

                transactcodeS = makeString(checkRs.getString("mctransactcode"));

                lnameS = makeString(checkRs.getString("mcpatlname"));
                fnameS = makeString(checkRs.getString("mcpatfname"));
                midnameS = makeString(checkRs.getString("mcpatmidname"));
                suffixS = makeString(checkRs.getString("mcpatsuffix"));
                medicaidNum = makeString(checkRs.getString("mcpatmedicaidnum"));
                add1S = makeString(checkRs.getString("mcpatadd1"));
                add2S = makeString(checkRs.getString("mcpatadd2"));
                cityS = makeString(checkRs.getString("mcpatcity"));
                stateS = makeString(checkRs.getString("mcpatstate"));
                zipS = makeString(checkRs.getString("mcpatzip"));
                birthdateS = makeString(checkRs.getString("mcpatbirthdate"));
                genderS = makeString(checkRs.getString("mcpatgender"));
                ssnS = makeString(checkRs.getString("mcpatssn"));

                phoneAreaS  = makeString(checkRs.getString("mcpatphonearea"));
                phonePrefixS = makeString(checkRs.getString("mcpatphoneprefix"));
                phoneNumberS = makeString(checkRs.getString("mcpatphonenumber"));
                sidnoS = makeString(checkRs.getString("mcsidno"));
                guardlnameS = makeString(checkRs.getString("mcpatguardlname"));
                guardfnameS = makeString(checkRs.getString("mcpatguardfname"));
                guardmidnameS  = makeString(checkRs.getString("mcpatguardmidname"));

                SIDNO = sidnoS;
                LASTNAME = lnameS;
                FIRSTNAME = fnameS;
                SSNNUMBER = ssnS;
                PATSCHOOL = schoolS;

                recordNumS = makeString(checkRs.getString("recnum"));

                birthdate = checkRs.getDate("mcpatbirthdate");

                for(int k = 0; k < 17; k++) {
                  int place = k+17;
                  defaultS[k] = makeString(checkRs.getString(place));
                }
                defaultS[17] = makeString(checkRs.getString("mcprovidnum"));
                defaultS[18] = makeString(checkRs.getString("mcempid"));

                headerName.setText(lnameS+", "+fnameS+" "+midnameS+" "+suffixS);
                headerRec.setText("Record Number: "+recordNumS);

                checkRs.close();

                newRecordB = false;

                } else {

                  newRecordB = true;

                }
              }

          } catch(Exception e) {
            e.printStackTrace();
            String message = "Error Checking Medicaid Records: "+e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }

          SIDNO = sidnoS;
          LASTNAME = lnameS;
          FIRSTNAME = fnameS;
          SSNNUMBER = ssnS;
          PATSCHOOL = schoolS;

          if(birthdate != null)
            sub11Field.setText(displayf.format(birthdate));
          else
            sub11Field.setText("");

          headerName.setText(lnameS+", "+fnameS+" "+midnameS+" "+suffixS);
          sub1Field.setText(lnameS);
          sub2Field.setText(fnameS);
          sub3Field.setText(midnameS);
          sub4Field.setText(suffixS);
          sub5Field.setText(medicaidNum);

          sub6Field.setText(add1S);
          sub7Field.setText(add2S);
          sub8Field.setText(cityS);
          sub9Field.setText(stateS);
          sub10Field.setText(zipS);

          sub12Field.setText(genderS);
          sub13Field.setText(formatSSN(ssnS));
          sub14Field.setText(guardlnameS);
          sub15Field.setText(guardfnameS);
          sub16Field.setText(guardmidnameS);

          sub17Field.setText(phoneAreaS);
          sub17Field2.setText(phonePrefixS);
          sub17Field3.setText(phoneNumberS);

          //Transaction Info
          if(!sentS.equals("") || transactcodeS.equals("0")) {

            subrec1Field.setText(defaultS[0]);
            subrec2Field.setText(defaultS[1]);
            subrec3Field.setText(defaultS[2]);
            subrec4Field.setText(defaultS[3]);
            subrec4Field2.setText(defaultS[4]);
            subrec4Field3.setText(defaultS[5]);
            subrec5Field.setText(defaultS[6]);
            subrec6Field.setText(defaultS[7]);
            subrec6Field2.setText(defaultS[8]);
            subrec6Field3.setText(defaultS[9]);
            subrec7Field.setText(defaultS[10]);
            subrec8Field.setText(defaultS[11]);
            provider9Fielda.setText(defaultS[17]);
            provider9Fielda.setText(defaultS[18]);
            provider9Field.setText(defaultS[12]);
            provider10Field.setText(defaultS[13]);
            provider11Field.setText(defaultS[14]);
            provider12Field.setText(defaultS[15]);
            provider13Field.setText(defaultS[16]);

            subrec14Field.setText(BILLNO);
            subrec15Field.setText(transactcodeS);
            subrec16Field.setText(sentS);

          }

          claim1Field.setText("");

          int servcount = ServiceTablePanel.getComponentCount();

          if(servcount > 0)  {       //If Service Table Exist Remove it
            ServiceTablePanel.remove(0);
            ServiceTablePanel.repaint();
          }

          int serv2count = ServiceTableAllPanel.getComponentCount();

          if(serv2count > 0)  {       //If Service Table Exist Remove it
            ServiceTableAllPanel.remove(0);
            ServiceTableAllPanel.repaint();
          }

          int serv3count = ViewAllTablePanel.getComponentCount();
          System.out.println("pat1 serv3count = "+serv3count);

          if(serv3count > 0)  {       //If Service Table Exist Remove it
            ViewAllTablePanel.remove(0);
            ViewAllTablePanel.repaint();
          }

          ServiceTableSetup(); //Load Services For This Patient
          ServiceTableAllSetup(); //Load ALl Services Since Patient Create
          ViewAllTableSetup();  //Load ALl Service Codes and Date Range

        } catch(Exception ex) {
          ex.printStackTrace();

          String message = "Error Setting Patient Fields: "+ex;
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
   }

  //Build the Phone Numbers for Student or Guardian
  private PamsData buildStudentContactData(ResultSet stuRS) {
    PamsData contactPD = new PamsData();

    Vector header = new Vector();
    header.addElement("Area");
    header.addElement("Phone");
    header.addElement("Ext");

    contactPD.set_HEADER(header);

    Vector row = new Vector();

    try {  // get the records

      if(stuRS.first()) {

        if(!StringUtil.scrub(stuRS.getString("sthphone1")).equals("")) {
          row.addElement(StringUtil.scrub(stuRS.getString("sthphone")));
          row.addElement(StringUtil.scrub(stuRS.getString("sthphone1")));
          row.addElement(StringUtil.scrub(stuRS.getString("sthphoneext")));
        } else {
          if(!StringUtil.scrub(stuRS.getString("stghomeph1")).equals("")) {
            row.addElement(StringUtil.scrub(stuRS.getString("stghomeph")));
            row.addElement(StringUtil.scrub(stuRS.getString("stghomeph1")));
            row.addElement(StringUtil.scrub(stuRS.getString("stghomephext")));
          } else {
            if(!StringUtil.scrub(stuRS.getString("stgcellph1")).equals("")) {
              row.addElement(StringUtil.scrub(stuRS.getString("stgcellph")));
              row.addElement(StringUtil.scrub(stuRS.getString("stgcellph1")));
              row.addElement("");
            } else {
              if(!StringUtil.scrub(stuRS.getString("stgworkph1")).equals("")) {
                row.addElement(StringUtil.scrub(stuRS.getString("stgworkph")));
                row.addElement(StringUtil.scrub(stuRS.getString("stgworkph1")));
                row.addElement(StringUtil.scrub(stuRS.getString("stgworkphext")));
              } else {
                if(!StringUtil.scrub(stuRS.getString("stfhomeph1")).equals("")) {
                  row.addElement(StringUtil.scrub(stuRS.getString("stfhomeph")));
                  row.addElement(StringUtil.scrub(stuRS.getString("stfhomeph1")));
                  row.addElement(StringUtil.scrub(stuRS.getString("stfhomephext")));
                } else {
                  if(!StringUtil.scrub(stuRS.getString("stfcellph1")).equals("")) {
                    row.addElement(StringUtil.scrub(stuRS.getString("stfcellph")));
                    row.addElement(StringUtil.scrub(stuRS.getString("stfcellph1")));
                    row.addElement("");
                  } else {
                    if(!StringUtil.scrub(stuRS.getString("stfworkph1")).equals("")) {
                      row.addElement(StringUtil.scrub(stuRS.getString("stfworkph")));
                      row.addElement(StringUtil.scrub(stuRS.getString("stfworkph1")));
                      row.addElement(StringUtil.scrub(stuRS.getString("stfworkphext")));
                    } else {
                      if(!StringUtil.scrub(stuRS.getString("stmhomeph1")).equals("")) {
                        row.addElement(StringUtil.scrub(stuRS.getString("stmhomeph")));
                        row.addElement(StringUtil.scrub(stuRS.getString("stmhomeph1")));
                        row.addElement(StringUtil.scrub(stuRS.getString("stmhomephext")));
                      } else {
                        if(!StringUtil.scrub(stuRS.getString("stmcellph1")).equals("")) {
                          row.addElement(StringUtil.scrub(stuRS.getString("stmcellph")));
                          row.addElement(StringUtil.scrub(stuRS.getString("stmcellph1")));
                          row.addElement("");
                        } else {
                          if(!StringUtil.scrub(stuRS.getString("stmworkph1")).equals("")) {
                            row.addElement(StringUtil.scrub(stuRS.getString("stmworkph")));
                            row.addElement(StringUtil.scrub(stuRS.getString("stmworkph1")));
                            row.addElement(StringUtil.scrub(stuRS.getString("stmworkphext")));
                          } else {
                            if(!StringUtil.scrub(stuRS.getString("stehomeph1")).equals("")) {
                              row.addElement(StringUtil.scrub(stuRS.getString("stehomeph")));
                              row.addElement(StringUtil.scrub(stuRS.getString("stehomeph1")));
                              row.addElement(StringUtil.scrub(stuRS.getString("stehomephext")));
                            } else {
                              if(!StringUtil.scrub(stuRS.getString("stecellph1")).equals("")) {
                                row.addElement(StringUtil.scrub(stuRS.getString("stecellph")));
                                row.addElement(StringUtil.scrub(stuRS.getString("stecellph1")));
                                row.addElement("");
                              } else {
                                if(!StringUtil.scrub(stuRS.getString("steworkph1")).equals("")) {
                                  row.addElement(StringUtil.scrub(stuRS.getString("steworkph")));
                                  row.addElement(StringUtil.scrub(stuRS.getString("steworkph1")));
                                  row.addElement(StringUtil.scrub(stuRS.getString("steworkphext")));
                                } else {
                                  row.addElement("");
                                  row.addElement("");
                                  row.addElement("");
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    } catch(Exception ex) {
      ex.printStackTrace();
    }

    try {
      contactPD.addRow(row);
    } catch(Exception es) { }

    return contactPD;
  }

    /**
     * Loads the medicaid row for the given SIDNO together with the current bill number and
     * district. It fills the patient fields, the Medicaid number from the DHH or Unisys file, and
     * the defaults. It then rebuilds the three service tables.
     */
    private void setPatientFields2(String currec){
    try{
        //load from Database
        String lnameS ="";
        String fnameS="";
        String midnameS="";
        String suffixS="";
        String add1S = "";
        String add2S = "";
        String cityS = "";
        String stateS = "";
        String zipS = "";
        String birthdateS = "";
        String genderS = "";
        String ssnS = "";
        String guardlnameS = "";
        String guardfnameS = "";
        String guardmidnameS = "";
        String sidnoS = "";
        String phoneAreaS = "";
        String phonePrefixS = "";
        String phoneNumberS = "";
        String schoolS = "";
        SIDNO = sidnoS;

        newRecordB = false;
        LASTNAME = lnameS;
        FIRSTNAME = fnameS;
        SSNNUMBER = ssnS;
        PATSCHOOL = schoolS;

        java.util.Date birthdate = new Date();
        String medicaidNum = "";
        String sentS = "";

        String[] defaultS = new String[19];
        for(int i=0; i<19; i++){
            defaultS[i] = "";
        }

        String checkQuery = "SELECT * from medicaid where mcsidno = '"+quoteText(currec)+"' AND mcbillno = '"+quoteText(BILLNO)+"' and mcdistrict = '"+quoteText(DISTRICT)+"'";

        ResultSet checkRs = null;
        if(dLink == null)
            getConnection();
            checkRs = dLink.executeQuery(checkQuery, true);
            // The last matching row is used, so the result set must be scrollable. If no row
            // matches, the column reads below throw and the catch at the end reports the error.
            checkRs.last();

            //load data from database to fields
            recordNumS = makeString(checkRs.getString("recnum"));
            headerRec.setText("Record Number: "+recordNumS);
            sentS = makeString(checkRs.getString("mctransmitdate"));
            transactcodeS = makeString(checkRs.getString("mctransactcode"));
            lnameS = makeString(checkRs.getString("mcpatlname"));
            fnameS = makeString(checkRs.getString("mcpatfname"));
            midnameS = makeString(checkRs.getString("mcpatmidname"));
            suffixS = makeString(checkRs.getString("mcpatsuffix"));
            add1S = makeString(checkRs.getString("mcpatadd1"));
            add2S = makeString(checkRs.getString("mcpatadd2"));
            cityS = makeString(checkRs.getString("mcpatcity"));
            stateS = makeString(checkRs.getString("mcpatstate"));
            zipS = makeString(checkRs.getString("mcpatzip"));
            birthdateS = makeString(checkRs.getString("mcpatbirthdate"));
            genderS = makeString(checkRs.getString("mcpatgender"));

            ssnS = makeString(checkRs.getString("mcpatssn"));
            SSNNUMBER = ssnS;

            // The DHH file name is read before choosing a reader. useDHHFile selects the older
            // reader, which takes only the SSN. Otherwise the named file is searched for the SSN.
            DHHFILE = readDHHFileName();
            if(useDHHFile){
                medicaidNum = readDHHFile_old(SSNNUMBER);
            }else{
                medicaidNum = readUnisysFile(SSNNUMBER,DHHFILE);
            }
            
            phoneAreaS = makeString(checkRs.getString("mcpatphonearea"));
            phonePrefixS = makeString(checkRs.getString("mcpatphoneprefix"));
            phoneNumberS = makeString(checkRs.getString("mcpatphonenumber"));
            sidnoS = currec;
            guardlnameS = makeString(checkRs.getString("mcpatguardlname"));
            guardfnameS = makeString(checkRs.getString("mcpatguardfname"));
            guardmidnameS = makeString(checkRs.getString("mcpatguardmidname"));

            SIDNO = sidnoS;
            LASTNAME = lnameS;
            FIRSTNAME = fnameS;
            SSNNUMBER = ssnS;
            PATSCHOOL = schoolS;

            recordNumS = makeString(checkRs.getString("recnum"));
            birthdate = checkRs.getDate("mcpatbirthdate");

            // Result columns 17 through 33, read by position, fill defaultS[0] to defaultS[16].
            // This depends on the column order of the medicaid table, so adding or reordering
            // columns there shifts every provider and default field.
            for(int k=0; k<17; k++){
                int place = k + 17;
                defaultS[k] = makeString(checkRs.getString(place));
            }
            defaultS[17] = makeString(checkRs.getString("mcprovidnum"));
            defaultS[18] = makeString(checkRs.getString("mcempid"));

            headerName.setText(lnameS+", "+fnameS+" "+midnameS+" "+suffixS);
            headerRec.setText("Record Number: "+recordNumS);

            checkRs.close();

            SIDNO = sidnoS;
            LASTNAME = lnameS;
            FIRSTNAME = fnameS;
            SSNNUMBER = ssnS;
            PATSCHOOL = schoolS;

            // A null birth date clears the field instead of showing a stale value.
            if(birthdate != null){
                sub11Field.setText(displayf.format(birthdate));
            }else{
                sub11Field.setText("");
            }

            headerName.setText(lnameS+", "+fnameS+" "+midnameS+" "+suffixS);
            sub1Field.setText(lnameS);
            sub2Field.setText(fnameS);
            sub3Field.setText(midnameS);
            sub4Field.setText(suffixS);
            sub5Field.setText(medicaidNum);
            sub6Field.setText(add1S);
            sub7Field.setText(add2S);
            sub8Field.setText(cityS);
            sub9Field.setText(stateS);
            sub10Field.setText(zipS);

            sub12Field.setText(genderS);

            sub13Field.setText(formatSSN(ssnS));
            sub14Field.setText(guardlnameS);
            sub15Field.setText(guardfnameS);
            sub16Field.setText(guardmidnameS);
            sub17Field.setText(phoneAreaS);
            sub17Field2.setText(phonePrefixS);
            sub17Field3.setText(phoneNumberS);

            // Stored defaults are copied into the screen only when the record has a transmit date
            // or a transaction code of "0". Otherwise those fields keep whatever they held before.
            if(((!sentS.equals(""))) || (transactcodeS.equals("0"))){
                subrec1Field.setText(defaultS[0]);
                subrec2Field.setText(defaultS[1]);
                subrec3Field.setText(defaultS[2]);
                subrec4Field.setText(defaultS[3]);
                subrec4Field2.setText(defaultS[4]);
                subrec4Field3.setText(defaultS[5]);
                subrec5Field.setText(defaultS[6]);
                subrec6Field.setText(defaultS[7]);
                subrec6Field2.setText(defaultS[8]);
                subrec6Field3.setText(defaultS[9]);
                subrec7Field.setText(defaultS[10]);
                subrec8Field.setText(defaultS[11]);

                provider9Fielda.setText(defaultS[17]);
                provider9Fielda.setText(defaultS[18]);
                provider9Field.setText(defaultS[12]);
                provider10Field.setText(defaultS[13]);
                provider11Field.setText(defaultS[14]);
                provider12Field.setText(defaultS[15]);
                provider13Field.setText(defaultS[16]);

                subrec14Field.setText(BILLNO);
                subrec15Field.setText(transactcodeS);
                subrec16Field.setText(sentS);
            }
            claim1Field.setText("");
            // Only the first child of each panel is removed, which assumes each panel holds at
            // most one table. The Setup calls below then add a fresh table.
            int servcount = ServiceTablePanel.getComponentCount();
            if(servcount >0){
               ServiceTablePanel.remove(0);
               ServiceTablePanel.repaint();
            }
            int serv2count = ServiceTableAllPanel.getComponentCount();
            if(serv2count >0){
               ServiceTableAllPanel.remove(0);
               ServiceTableAllPanel.repaint();
            }

            int serv3count = ViewAllTablePanel.getComponentCount();
            System.out.println("pat2 serv3count = "+serv3count);
            if(serv3count >0){
               ViewAllTablePanel.remove(0);
               ViewAllTablePanel.repaint();
            }

            ServiceTableSetup();
            ServiceTableAllSetup();
            ViewAllTableSetup();
        }catch (Exception ex){
          ex.printStackTrace();
          String message = "Error Setting Patient Fields: " + ex; 
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

 //called when the adjustment button is pressed; adjustments are not available yet
    private void Adjust_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        showWarningDlg("Adjustment Claims is currently Under Construction.");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

  //called when the void button is pressed; voiding is not available yet
    private void Void_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        showWarningDlg("Voiding Claims is currently Under Construction.");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

   //function to add 30 days to the input date, moved past a weekend
    private Calendar addThirty(Calendar startC){
        Calendar endC = new GregorianCalendar();
        int dayOfWeek = Calendar.THURSDAY;
        // endC is the same object as startC, so the caller's calendar is advanced as well as
        // returned.
        endC = startC;

        // Example: a Thursday plus 30 days lands on a Saturday, so 2 more days are added to reach
        // Monday. A Sunday result gets 1 day, and weekdays are left as they are.
        endC.add(Calendar.DATE, 30);//add 30 calendar days
        dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
        if(dayOfWeek == Calendar.SATURDAY)
            endC.add(Calendar.DATE, 2);
        else if(dayOfWeek == Calendar.SUNDAY)
            endC.add(Calendar.DATE, 1);
        return endC;
    }

    //doubles single quotes so the value can be placed inside a quoted SQL literal
    private String quoteText(String value){
        // Null comes back as an empty string, so callers can always build a quoted literal.
        if(value == null)
            return "";
        return value.replace("'", "''");
    }

    /* Helper functions for Save Button*/
    private String saveString(String tname, String dbfield,  String update, String warning){
    //take the fieldS and check for errors then concatenates them to the update query
        String temp = tname;
        // Each call adds a leading ", column = 'value'" pair. The first piece of the SET list must
        // therefore already be in place before the first call.
        update += ", "+dbfield+" = '"+temp.replace("'", "''")+"'";
        // An empty warning label marks the field as optional, so an empty value is saved without a
        // message.
        if(temp.equals("") && !warning.equals(""))//if there is no value and warning field isn't blank
            warningMsg.append(warning+"is a required field. Please enter information and select Save again.\n");
        // The medicaid number is truncated to 13 before this call. Longer input therefore passes
        // this check after being cut, and only shorter input is flagged.
        if(dbfield.equals("mcpatmedicaidnum"))
            if(temp.length() != 13)
                warningMsg.append(warning+"is not 13 digits. Please correct information and select Save again.\n");
        return update;
    }

    // adds the columns below if the test query fails
    private void checkForKIDMEDNumber() {
        System.out.println("in checkForKIDMEDNumber");
        //add mdkidmedid to medicaiddefaults
        try {
        if(dLink == null)
            getConnection();
        String testQ = "Select mdkidmedid from medicaiddefaults limit 1";
        dLink.executeQuery(testQ, true);
        } catch (Exception ex) {
                try {
                    if(dLink == null)
                        getConnection();
                        String qry = "alter table medicaiddefaults add column mdkidmedid char(9)";
                        dLink.execute(qry, true);
                } catch (Exception exe) {
                    System.out.println("In CheckForKIDMEDNumber - Error creating columns: "+exe);
                }
        }
        //add mcservprovidernum to medicaidservice
        System.out.println("about to check for col mcservprovidernum");
        try {
            if(dLink == null)
                getConnection();

            String testQ = "Select mcservprovidernum from medicaidservice limit 1";
            dLink.executeQuery(testQ, true);

        } catch (Exception ex) {
            try {
                if(dLink == null)
                    getConnection();

                String qry = "alter table medicaidservice add column mcservprovidernum char(9)";
                dLink.execute(qry, true);

            } catch (Exception exe) {
                System.out.println("In CheckForKIDMEDNumber - Error creating columns: "+exe);
            }
        }
    }

// adds the columns below if the test query fails
    private void checkForNPINumber() {

        System.out.println("in checkForNPINumber");
        //add penpinumber to personalinfo
        try {
        if(dLink == null)
            getConnection();
        String testQ = "Select penpinumber from personalinfo limit 1";
        dLink.executeQuery(testQ, true);

        } catch (Exception ex) {
                try {
                    if(dLink == null)
                        getConnection();
                        String qry = "alter table personalinfo add column penpinumber bigint";
                        dLink.execute(qry, true);
                } catch (Exception exe) {
                    System.out.println("In CheckForNPINumber - Error creating columns: "+exe);
                }
        }
        //add mdnpinumber to medicaiddefaults
        System.out.println("in checkForNPINumber in medicaiddefaults");
        try {
        if(dLink == null)
            getConnection();
        String testQ = "Select mdnpinumber from medicaiddefaults limit 1";
        dLink.executeQuery(testQ, true);

        } catch (Exception ex) {
                try {
                    if(dLink == null)
                        getConnection();
                        String qry = "alter table medicaiddefaults add column mdnpinumber bigint";
                        dLink.execute(qry, true);
                } catch (Exception exe) {
                    System.out.println("In CheckForNPINumber - Error creating columns: "+exe);
                }
        }        
    }

    /**
     * Normalises a typed date to MM/dd/yyyy. Dashes are removed first, and slashes are inserted
     * only when neither slash sits at position 2. Example: "01-05-99" becomes "010599", then
     * "01/05/99", then "01/05/1999". The input must have at least 4 characters after trimming, or
     * substring throws. A null input returns "".
     */
    private String checkDateStr(String st) {
        String s = st;
        if (s != null) {
            s = s.trim();
            // remove dashes
            int idx = s.indexOf('-');
            while (idx != -1) {
               s = s.substring(0, idx) + s.substring(idx + 1);
               idx = s.indexOf('-');
            }
            idx  = s.indexOf('/');
            // The second slash is looked for after skipping the first three characters. For
            // "01/05/1999" that leaves "05/1999", with its slash at index 2.
            String str2 = s.substring(3);
            int idx2 = str2.indexOf('/');
            if((idx != 2) && (idx2 != 2))
                // no slashes/dashes exist so add slashes
                s = s.substring(0, 2) + "/" + s.substring(2, 4) + "/" + s.substring(4);
            // refresh length of s
            int len = s.length();
            // Eight characters means MM/dd/yy. A year of 50 or more becomes 19xx, so "50" gives
            // 1950 and "49" gives 2049.
            if (len == 8) {
                // then the year part has only two digits
                String syear = s.substring(6);
                try {
                    int dyear = Integer.parseInt(syear);
                    // two-digit years above 49 become 19xx, the rest 20xx
                    if (dyear > 49)
                        s = s.substring(0, 6) + "19" + s.substring(6);
                    else
                        s = s.substring(0, 6) + "20" + s.substring(6);
                }
                catch (Exception e) {
                    String message = "NumberFormatException: " + e.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        else
            return "";
        return s;    
    }

    /**
     * Appends the birth date to the SET list. A blank field writes NULL and queues a
     * required-field warning. A date that fails to parse shows an error and also writes NULL.
     */
    private String saveDate(JTextField tname, String dbfield, String update, String warning){
    //sets the date
        String sdate = tname.getText();
        if(makeString(sdate).equals("")){
            warningMsg.append(warning+"is a required field. Please enter information and select Save again.\n");
        }
        if (sdate != null) {
            sdate = sdate.trim();
            if (sdate.equals("")) {
                update += ", "+dbfield+" = NULL";
                return update;
            }
            try {
                sdate = checkDateStr(sdate);
                // Parsing with displayf and then round-tripping through pgf keeps only the day,
                // dropping any time part.
                java.util.Date ndate = displayf.parse(sdate);
                String strndate = pgf.format(ndate);
                java.util.Date mydate = pgf.parse(strndate);
                // The Date is concatenated through its toString form, so the database receives
                // that text, not the yyyy-MM-dd string.
                update = update+", "+dbfield+" = '"+mydate+"'";
                return update;
            }
            catch (ParseException pe) {
                String message = "Parse Exception: (bad date)="+sdate+" " + pe.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        update = update+", "+dbfield+" = NULL";
        return update;
    }

    /* end functions for save button help*/

    private void Save_actionPerformed(ActionEvent e){
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Only the "RW" permit may save. Every other value gets the not-authorized message and
        // nothing is written.
        if(Permit.equals("RW")){
            String update1 = "";
            java.util.Date today = new Date();//sets date to now
            try{
                System.out.println("newRecordB before insert = "+newRecordB);
                // A new record is first inserted with transaction code '1' and the key fields.
                // This gives the UPDATE below a row to target.
                if(newRecordB){

                    String makeStu = "INSERT INTO medicaid (mcsidno, mcbillno, mcpatlname, mcpatfname, mcpatssn, mcschool, mctransactcode, mcdistrict) "+
                                 " VALUES('"+quoteText(StringUtil.truncate(SIDNO,9))+"', '"+quoteText(BILLNO)+"', '"+StringUtil.truncate(LASTNAME,60).replace("'", "''")+"', '"+StringUtil.truncate(FIRSTNAME,35).replace("'", "''")+"', '"+quoteText(StringUtil.truncate(SSNNUMBER,9))+"', '"+quoteText(StringUtil.truncate(PATSCHOOL,6))+"', '1', '"+quoteText(DISTRICT)+"')";
                    if(dLink == null)
                    getConnection();
                        dLink.executeUpdate(makeStu, true);
                        System.out.println("make new Stu = "+makeStu);
                    
                try{
                    // The new row's recnum is looked up by SSN, bill number and district. If
                    // several rows match, the last one is taken. If none match, recordNumS stays
                    // empty.
                    String recQuery = "SELECT recnum from medicaid where mcpatssn = '"+quoteText(SSNNUMBER)+"' and mcbillno = '"+quoteText(BILLNO)+"' and mcdistrict = '"+quoteText(DISTRICT)+"'";
                    System.out.println(recQuery);
                    ResultSet recRs = null;
                    if(dLink == null){
                          getConnection();
                    }

                        recRs = dLink.executeQuery(recQuery, true);

                        recordNumS = "";
                        if(recRs.last()){
                            recordNumS = makeString(recRs.getString("recnum"));                            
                        }
                        headerRec.setText("Record Number: "+recordNumS);
                        recRs.close();
                }//end try
                catch (Exception newS) {
                    newS.printStackTrace();
                    String message = "Error Displaying Record Number: " + newS;
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                }
                    // The flag is cleared so later saves update this row instead of inserting
                    // another.
                    newRecordB = false;
                }
                // This has no leading comma because it is the first item in the SET list. Every
                // helper after it prepends ", ".
                update1 += " mcsavedate = '"+today+"'";
                update1 +=", mcschool = '"+quoteText(PATSCHOOL)+"'";
                // Each field is truncated to its column width before quoting. The warning label,
                // when given, marks the field as required.
                update1 = saveString(StringUtil.truncate(sub1Field.getText(),60), "mcpatlname", update1, "Patient Last Name ");
                update1 = saveString(StringUtil.truncate(sub2Field.getText(),35), "mcpatfname", update1, "Patient First Name ");
                update1 = saveString(StringUtil.truncate(sub3Field.getText(),25), "mcpatmidname", update1, "");
                update1 = saveString(StringUtil.truncate(sub4Field.getText(),10), "mcpatsuffix", update1, "");
                update1 = saveString(StringUtil.truncate(sub5Field.getText(),13), "mcpatmedicaidnum", update1, "Patient Medicaid Number ");
                update1 = saveString(StringUtil.truncate(sub6Field.getText(),55), "mcpatadd1", update1, "Patient Address 1 ");
                update1 = saveString(StringUtil.truncate(sub7Field.getText(),55), "mcpatadd2", update1, "");
                update1 = saveString(StringUtil.truncate(sub8Field.getText(),30), "mcpatcity", update1,"Patient City ");
                update1 = saveString(StringUtil.truncate(sub9Field.getText(),2), "mcpatstate", update1, "Patient State ");
                update1 = saveString(StringUtil.truncate(sub10Field.getText(),15), "mcpatzip", update1, "Patient Zip Code ");

                update1 = saveDate(sub11Field, "mcpatbirthdate", update1, "Patient Birth Date ");

                update1 = saveString(StringUtil.truncate(sub12Field.getText(),1), "mcpatgender", update1, "Patient Gender ");

                update1 = saveString(StringUtil.truncate(sub14Field.getText(),60), "mcpatguardlname", update1, "Responsible Party Last Name ");
                update1 = saveString(StringUtil.truncate(sub15Field.getText(),35), "mcpatguardfname", update1, "Responsible Party First Name ");
                update1 = saveString(StringUtil.truncate(sub16Field.getText(),25), "mcpatguardmidname", update1,"");
                update1 = saveString(StringUtil.truncate(sub17Field.getText(),3), "mcpatphonearea", update1, "Patient Area Code ");
                update1 = saveString(StringUtil.truncate(sub17Field2.getText(),3), "mcpatphoneprefix", update1, "Patient Phone Number Prefix");
                update1 = saveString(StringUtil.truncate(sub17Field3.getText(),4), "mcpatphonenumber", update1, "Patient Phone Number");

                //update patient Social Security Number
                String ssn = unformatSSN(makeString(sub13Field.getText()));
                update1 += ", "+"mcpatssn = '"+quoteText(ssn)+"'";
                if(ssn.equals(""))
                    warningMsg.append("Patient SSN is a required field. Please enter information and select Save again.\n");

                String testMsg = makeString(warningMsg.toString());
                // Collected warnings are shown once and the buffer is reset, but the update below
                // still runs with the values as entered.
                if(!testMsg.equals("")){
                    showWarningDlg(warningMsg.toString());
                warningMsg = new StringBuffer("");
                }

                // The UPDATE targets the row by recnum, so recordNumS must already hold the value
                // from loading or from the insert step.
                update1 += " WHERE recnum = "+recordNumS;
                String saveStr = "UPDATE medicaid SET "+update1;

                System.out.println(saveStr);
                if(dLink == null)
                    getConnection();
                    dLink.executeUpdate(saveStr, true);

            }
            catch (Exception se) {
                String message = "Exception: " + se.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                se.printStackTrace();
            }
        JOptionPane.showMessageDialog(null, "Record saved!", "Saved!", JOptionPane.INFORMATION_MESSAGE);
        }else{
            String message = "According to security, you are not authorized to make changes.\n"+
                             "If you feel this is incorrect please contact your database administrator.";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /* Display warning dialog */
    public void showWarningDlg(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /* Display info dialog */
    public void showInfoDlg(String msg) {
        JOptionPane.showMessageDialog(null, msg, "New Information!", JOptionPane.INFORMATION_MESSAGE);
    }

    public void saveConsultService(Vector vec) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        Date today = new Date();
        try {
            SIDNO = makeString(vec.elementAt(0).toString());
            String LNAME = makeString(vec.elementAt(1).toString());
            String FNAME = makeString(vec.elementAt(2).toString());
            String MIDNAME = makeString(vec.elementAt(3).toString());
            String SUFFIX = makeString(vec.elementAt(4).toString());
            String SSN = unformatSSN(makeString(vec.elementAt(5).toString()));
            String MEDICAIDNUM = makeString(vec.elementAt(15).toString());
           
            String cptCode = makeString((String)vec.elementAt(16));
            String timeUnit = makeString((String)vec.elementAt(17));

            String s1 = makeString(vec.elementAt(6).toString());
            String s2 = makeString("HC");
            String s3 = "";
			if( flu ){
                if( makeString(vec.elementAt(7).toString()).equals("4871") ){
                    s3 = "90473";
                }else if (makeString(vec.elementAt(7).toString()).equals("V06")) {
                    s3 = "90660";
                } else {
                    s3 = makeString("T1001");
                }
            }else{
                if( cptCode.equals("")){
                    s3 = makeString("T1001");
                }else{
                    s3 = makeString(cptCode);
                }
            }
          
            String s3a = makeString("1");
            String s3b = makeString("");
            String s3c = makeString("");
            String s3d = makeString("");
           String moneyTestS = "";
           if( CPTValueMap.containsKey( s3) ){
            moneyTestS = makeString( (String)CPTValueMap.get(s3));
           }
           if( s3.equals("90660") ){
            moneyTestS = "$00.00";
           }
           int position = moneyTestS.indexOf("$");
           if( position >= 0){
            moneyTestS = moneyTestS.substring( position + 1);
           }
           
            String s4 = makeString(moneyTestS);
            String s5 = makeString("UN");
            String s6 = "";
            if( timeUnit.equals("") ||  timeUnit.equals("0")){
                s6 = makeString("1");
            }else{
                s6 = timeUnit;
            }
          
            String s7 = makeString("Y");
            String s8 = makeString("");
           
            String s10 = makeString(vec.elementAt(13).toString());
            if (s10.length() == 11) {
                unformatSSN(s10);
            }
           
            String s11 = makeString("163WS0200X");
            String s11a = makeString(vec.elementAt(6).toString());
           
            String s12 = makeString(vec.elementAt(9).toString());
            String s13 = makeString(vec.elementAt(10).toString());
            String s14 = makeString(vec.elementAt(11).toString());
            String s15 = makeString(vec.elementAt(12).toString());
            String recnum = makeString(vec.elementAt(14).toString());
           
            // next free claim number in this district
            int claimNum = 100;
            String claimS = "";
            try {
                String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice where mcservdistrict = '" + DISTRICT + "'";
                if (dLink == null) {
                    getConnection();
                }
                ResultSet claimRs = dLink.executeQuery(claimQuery, true);
                claimRs.beforeFirst();
                while (claimRs.next()) {
                    claimNum = claimRs.getInt(1);
                    claimNum += 1;
                    if (claimNum == 0) {
                        claimNum = 100;
                    }

                }

            } catch (SQLException c) {
                System.out.println("In saveConsultService and " + c);
            }

            // reuse an open, unsent claim of this student and provider if there is one
            try {
                String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice WHERE mcservsidno = '" +
                         SIDNO + "' AND mcprovssn = '" + vec.elementAt(13).toString() +
                         "' AND mcservbillno = '" + BILLNO + "' AND mcservtransactcode = '1' " + 
                         "AND (mcservsent is null or mcservsent = '') and mcservdistrict = '" + DISTRICT + "'" ;
                if (dLink == null) {
                    getConnection();
                }
                ResultSet claimRs = dLink.executeQuery(claimQuery, true);
                claimRs.beforeFirst();
                int specClaimNum = claimNum;
                while (claimRs.next()) {
                    specClaimNum = claimRs.getInt(1);
                    if (specClaimNum == 0) {
                        specClaimNum = claimNum;
                    }
                }
                claimS = "" + specClaimNum;

            } catch (SQLException s) {
                System.out.println("in saveConsultService() and " + s);
            }
            String s16 = makeString(claimS);
            makeString("");
            String s18 = makeString("03");

            String s19 = makeString("Y");
            String s19a = makeString("A");
            String s20 = makeString("Y");
            String s21 = makeString("Y");
            String s21a = makeString("");
            String s22 = makeString("");
            String s23 = makeString("");
            String s26 = makeString("");
            String s27 = makeString("");
            String s28 = makeString("Y");
            String s29 = makeString("S2");
            String s30 = makeString(vec.elementAt(7).toString());
            String s31 = makeString("");
            String s32 = makeString("");
            String s33 = makeString("");
            if (s1.equals("")) {
                s1 = null;
            } else if (s1.equals("null")) {
                s1 = null;
            } else {
                s1 = "'" + s1 + "'";
            }
            if (s11a.equals("")) {
                s11a = null;
            } else if (s11a.equals("null")) {
                s11a = null;
            } else {
                s11a = "'" + s11a + "'";
            }

            //now do medicaidquery for totalcharges field
            String claimQuery = "SELECT mcservamount, mcservquantity from medicaidservice WHERE mcclaimsubid = '" + s16 + "' and mcservdistrict = '" + DISTRICT + "'";
            if (dLink == null) {
                getConnection();
            }
            ResultSet claimRs = dLink.executeQuery(claimQuery, true);
            claimRs.beforeFirst();
            double quan = Double.parseDouble(s6);
            double amount = Double.parseDouble(s4) * quan;

            System.out.println( "quan, amount= " + quan + ", " + amount + "  cptCode: " + s3);
            s4 = "" + amount;
			 
            while (claimRs.next()) {
                String temp = claimRs.getString(1);
                temp = temp.substring(1);
                double tempAmt = Double.parseDouble(temp);
                temp = claimRs.getString(2);
                quan = Double.parseDouble(temp);
                amount += tempAmt;
            }
            claimRs.close();
            String amountS = dFormat.format(amount);

            String makeStu = "INSERT INTO medicaidservice (mcservsidno, mcservbillno, mcservlname, "
                    + "mcservfname, mcservmidname, mcservsuffix, mcservssn, mcservmedicaidnum, "
                    + "mcservdate, mcservprodqual, mcservprodid, mcservdiagnosisref, mcservdiagnosisref2, "
                    + "mcservdiagnosisref3, mcservdiagnosisref4, mcservamount, mcservunit, mcservquantity, "
                    + "mcservepsdt, mcservfamily, mcprovssn, mcclaiminitialdate, mcprovrefidcode, "
                    + "mcprovlname, mcprovfname, mcprovmidname, mcprovsuffix, mcclaimsubid, mcclaimtotalcharges, "
                    + "mcclaimfacility, mcclaimprovsign, mcclaimprovaccept, mcclaimbenefits, mcclaimrelease, "
                    + "mcclaimpatientsign, mcclaimprogram, mcclaimdelay, mcclaimservauthor, mcclaimpriorauthor, "
                    + "mcclaimepsdt, mcclaimcond, mcclaimhealthcarecode, mcclaimhealthcarecode2, "
                    + "mcclaimhealthcarecode3, mcclaimhealthcarecode4, mcservtransactcode, mcservchangedate,mcservhealthrecnum, mcservdistrict) VALUES('" + StringUtil.truncate(SIDNO, 9) + "', '" + BILLNO + "', '"
                    + StringUtil.truncate(LNAME, 60) + "', '" + StringUtil.truncate(FNAME, 35) + "', '" + StringUtil.truncate(MIDNAME, 25) + "', '" + StringUtil.truncate(SUFFIX, 10) + "', '" + StringUtil.truncate(SSN, 9) + "', '" + StringUtil.truncate(MEDICAIDNUM, 13) + "', "
                    + s1 + ", '" + StringUtil.truncate(s2, 2) + "', '" + StringUtil.truncate(s3, 48)
                    + "', '" + StringUtil.truncate(s3a, 1) + "', '" + StringUtil.truncate(s3b, 1) + "', '" + StringUtil.truncate(s3c, 1) + "', '" + StringUtil.truncate(s3d, 1)
                    + "', '" + s4 + "', '" + StringUtil.truncate(s5, 2) + "', '" + s6 + "', '" + StringUtil.truncate(s7, 1) + "', '" + StringUtil.truncate(s8, 1)
                    + "', '" + StringUtil.truncate(s10, 9) + "', " + s11a + ", '" + StringUtil.truncate(s11, 50) + "', '" + StringUtil.truncate(s12, 60) + "', '" + StringUtil.truncate(s13, 35)
                    + "', '" + StringUtil.truncate(s14, 25) + "', '" + StringUtil.truncate(s15, 10) + "', '" + s16 + "', '" + amountS + "', '" + StringUtil.truncate(s18, 2) + "', '" + StringUtil.truncate(s19, 1)
                    + "', '" + StringUtil.truncate(s19a, 1) + "', '" + StringUtil.truncate(s20, 1) + "', '" + StringUtil.truncate(s21, 1) + "', '" + StringUtil.truncate(s21a, 1)
                    + "', '" + StringUtil.truncate(s22, 3) + "', '" + StringUtil.truncate(s23, 2) + "', '" + StringUtil.truncate(s26, 1) + "', '" + StringUtil.truncate(s27, 50) + "', '" + StringUtil.truncate(s28, 1)
                    + "', '" + StringUtil.truncate(s29, 2) + "', '" + StringUtil.truncate(s30, 10) + "', '" + StringUtil.truncate(s31, 10) + "', '" + StringUtil.truncate(s32, 10) + "', '" 
                    + StringUtil.truncate(s33, 10) + "', '1', '" + today + "', " + "'" + recnum + "', '" + DISTRICT + "')";

            if (dLink == null) {
                getConnection();
            }
            if (DebugMedicaidServiceInsert) {
                System.out.println("Run Medicaid Service insert A: " + makeStu);
            }

            dLink.executeUpdate(makeStu, true);

            //now update totalcharges in medicaidservice
            String updateQuery = "UPDATE medicaidservice set mcclaimtotalcharges = '" + amountS + "' WHERE mcclaimsubid = '" + s16 + "' and mcservdistrict = '" + DISTRICT + "'";
            if (dLink == null) {
                getConnection();
            }
            dLink.executeUpdate(updateQuery, true);

            updateQuery = "UPDATE consultation set cotransmitdate = '" + today +
                    "' WHERE recnum = '" + recnum + "'";
            if (dLink == null) {
                getConnection();
            }

            dLink.executeUpdate(updateQuery, true);


        } catch (Exception newS) {
            newS.printStackTrace();
            String message = "In saveConsultService" + newS;
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public HashMap buildPriceMapForCPTCodes(){
        HashMap priceMap = new HashMap();
        try{
            
            String infoS = "";
            String filename = "Manual.txt";
            Translate transLoad = new Translate(filename);
            int sizeS = 0;
            int numRows = transLoad.getTableSize("medicaid_proc_codes");
            String[][] testValueS = transLoad.getArray("medicaid_proc_codes");
            for( int i = 0; i < numRows; i++ ){
                String value = makeString(   testValueS[i][0]);
                String descr = makeString(  testValueS[i][1]);
                if( descr.contains("$")){
                    String money = makeString(  descr.substring( descr.indexOf("$")));
                    if( money.contains( " ")){
                        money = makeString(  money.substring(0,  money.indexOf( " " )));
                    }
                    priceMap.put(  value, money);
                }
            }
         
        }catch( Exception e){
            e.printStackTrace();
            
        }
        return priceMap;
    }

    public void saveScreeningService(Vector vec) {

        System.out.println("vision = " + vision);

        this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));


        java.util.Date today = new java.util.Date();
        try {
            // variable declerations
            SIDNO = makeString(vec.elementAt(0).toString()); // Student ID
            String LNAME = makeString(vec.elementAt(1).toString()); // Student
            // LASTNAME
            String FNAME = makeString(vec.elementAt(2).toString()); // Student
            // FIRSTNAME
            String MIDNAME = makeString(vec.elementAt(3).toString()); // Student
            // MIDDLEINITIAL
            String SUFFIX = makeString(vec.elementAt(4).toString());// Student
            // SUFFIX
            String SSN = unformatSSN(makeString(vec.elementAt(5).toString())); // Student SSN
            String MEDICAIDNUM = makeString(vec.elementAt(15).toString()); // Medicaid number

            String s1 = makeString(vec.elementAt(6).toString()); // Service
            // Date
            String s2 = makeString("HC"); // Product Qualifier Ref. ID
            String s3 = makeString(vec.elementAt(7).toString()); // Product ID
            String s3a = makeString("1"); // Diagnosis Ref. Code
            String s3b = makeString(""); // Diagnosis Ref. Code
            String s3c = makeString(""); // Diagnosis Ref. Code
            String s3d = makeString(""); // Diagnosis Ref. Code
            String moneyTestS = "";
            java.util.Date tests1 = new java.util.Date();
            tests1 = pgf.parse(vec.elementAt(6).toString());
            java.util.Date sdate = new java.util.Date();
            sdate = pgf.parse("2010-01-22");
            Date newEffectiveDate = new Date();
            newEffectiveDate = pgf.parse("2015-07-01");

            if (tests1.before(newEffectiveDate)) {
                if (tests1.before(sdate)) {

                    if (s3.equals("92551")) {
                        moneyTestS = "$03.60";
                    } else {
                        moneyTestS = "$04.00";
                    }
                } else {
                    if (s3.equals("92551")) {
                        moneyTestS = "$08.27";
                    } else {
                        moneyTestS = "$02.00";
                    }

                }
            } else {
                if (s3.equals("92551")) {
                    moneyTestS = "$10.00";
                } else {
                    moneyTestS = "$10.00";
                }
            }

            int position = moneyTestS.indexOf("$");
            if (position >= 0) {
                moneyTestS = moneyTestS.substring(position + 1);
            }

            String s4 = makeString(moneyTestS); // mcservamount
            String s5 = makeString("UN"); // MeasurementUnitCode
            String s6 = makeString("1"); // Service Unit Count
            String s7 = makeString("Y"); // EPSDT
            String s8 = makeString(""); // Family Planning

            String s10 = makeString(vec.elementAt(13).toString()); // Provider
                                                                                                             // Identification
                                                                                                             // Number
            if (s10.length() == 11) {
                s10 = unformatSSN(s10);
            }
            String s11 = makeString("163WS0200X"); // Provider reference ID code
            String s11a = makeString(vec.elementAt(6).toString()); // Claim initial date

            String s12 = makeString(vec.elementAt(9).toString()); // Provider last name
            String s13 = makeString(vec.elementAt(10).toString()); // Provider first name
            String s14 = makeString(vec.elementAt(11).toString()); // Provider middle name
            String s15 = makeString(vec.elementAt(12).toString()); // Provider suffix
            
            
            String recnum = makeString(vec.elementAt(14).toString()); // Record Number (db)
            
            String sc = makeString(vec.elementAt(16).toString());
            String suspCond = makeString(vec.elementAt(17).toString());
            String suspCondCare = makeString(vec.elementAt(18).toString());
            String refReason = makeString(vec.elementAt(19).toString());
            
            String drFName = makeString(vec.elementAt(20).toString())   ;
            String drLName = makeString(vec.elementAt(21).toString())   ;
            String drAC = makeString(vec.elementAt(22).toString())      ;
            String drPrefix = makeString(vec.elementAt(23).toString())  ;
            String drPhone = makeString(vec.elementAt(24).toString())   ;
            String immComp = makeString(vec.elementAt(25).toString())   ;
            if (immComp.equals(""))
            {
                immComp = "Y";
            }
            String immCompReason = makeString(vec.elementAt(26).toString());
            String apptDate = makeString(vec.elementAt(27).toString());
        

            // hard code
            makeString("");
            String s18 = makeString("03"); // Claim facility code
            String s19 = makeString("Y"); // Provider signature
            String s19a = makeString("A"); // Provider accepts assignment
            String s20 = makeString("Y"); // Benefits assignment
            String s21 = makeString("Y"); // Release of info
            String s21a = makeString(""); // Patient signature
            String s22 = makeString(""); // Claim program
            String s23 = makeString(""); // Claim delay
            String s26 = makeString(""); // Service authorization
            String s27 = makeString(""); // Prior authorization
            String s28 = makeString("Y"); // Claim EPSDT
            String s29 = makeString("S2"); // Claim condition
            String s30 = makeString(vec.elementAt(7).toString()); // Health care code
            String s31 = makeString(""); // Health care code 2
            String s32 = makeString(""); // Health care code 3
            String s33 = makeString(""); // Health care code 4

            int claimNum = 100;
            String claimS = "";
            // calc claim number
            try {
                String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice where mcservdistrict = '" + DISTRICT + "'";
                if (dLink == null) {
                    getConnection();
                }
                ResultSet claimRs = dLink.executeQuery(claimQuery, true);
                claimRs.beforeFirst();
                while (claimRs.next()) {

                    claimNum = claimRs.getInt(1) + 1;
                    if (claimNum == 0) {
                        claimNum = 100;
                    }
                }

            } catch (SQLException c) {
                System.out.println("In saveScreeningService and " + c);
                c.printStackTrace();
            }
            try {

                String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice WHERE mcservsidno = '" + SIDNO
                        + "' AND mcprovssn = '" + vec.elementAt(13).toString() + "' "
                        + "AND mcservbillno = '" + BILLNO + "' AND mcservtransactcode = '1' "
                        + "AND (mcservsent is null or mcservsent = '') and mcservdistrict = '" + DISTRICT + "'";
                if (dLink == null) {
                    getConnection();
                }
                ResultSet claimRs = dLink.executeQuery(claimQuery, true);
                claimRs.beforeFirst();

                int specClaimNum  = claimNum;
                while (claimRs.next()) {
                    specClaimNum = claimRs.getInt(1);
                    if (specClaimNum == 0) {
                        specClaimNum = claimNum;
                    }
                }
                claimS = specClaimNum  + "";

            } catch (SQLException s) {
                System.out.println("in saveScreeningService() and " + s);
                s.printStackTrace();
            }


            String s16 = makeString(claimS); // Claim Sub Counter Number

            // build insert statement
            if (s1.equals("")) {
                s1 = null;
            } else if (s1.equals("null")) {
                s1 = null;
            } else {
                s1 = "'" + s1 + "'";
            }

            if (s11a.equals("")) {
                s11a = null;
            } else if (s11a.equals("null")) {
                s11a = null;
            } else {
                s11a = "'" + s11a + "'";
            }

            //navigate through the services already in medicaid
            String claimQuery = "SELECT mcservamount, mcservquantity from medicaidservice WHERE mcclaimsubid = '" + s16
                    + "' and mcservdistrict = '" + DISTRICT + "'";
            if (dLink == null) {
                getConnection();
            }
            ResultSet claimRs = dLink.executeQuery(claimQuery, true);
            claimRs.beforeFirst();

            double tempAmt = 0.0;
            double quan = Double.parseDouble(s6);
            double amount = Double.parseDouble(s4) * quan;
            s4 = "" + amount;
            while (claimRs.next()) {
                String temp = claimRs.getString(1);
                temp = temp.substring(1);
                tempAmt = Double.parseDouble(temp);
                temp = claimRs.getString(2);
                quan = Double.parseDouble(temp);
                amount += tempAmt;

            }
            claimRs.close();
            String amountS = dFormat.format(amount);


            String makeStu = "INSERT INTO medicaidservice (mcservsidno, mcservbillno, "
                   + "mcservlname, mcservfname, mcservmidname, mcservsuffix, mcservssn, "
                    + "mcservmedicaidnum, "
                    + "mcservdate, "
                    + "mcservprodqual, "
                    + "mcservprodid, mcservdiagnosisref, mcservdiagnosisref2, "
                    + "mcservdiagnosisref3, mcservdiagnosisref4, mcservamount, mcservunit, "
                    + "mcservquantity, mcservepsdt, mcservfamily, mcprovssn, "
                    + "mcclaiminitialdate, mcprovrefidcode, mcprovlname, mcprovfname, "
                    + "mcprovmidname, mcprovsuffix, mcclaimsubid, mcclaimtotalcharges, "
                    + "mcclaimfacility, "
                    + "mcclaimprovsign, mcclaimprovaccept, mcclaimbenefits, "
                    + "mcclaimrelease, mcclaimpatientsign, mcclaimprogram, "
                    + "mcclaimdelay, mcclaimservauthor, mcclaimpriorauthor, "
                    + "mcclaimepsdt, mcclaimcond, mcclaimhealthcarecode, "
                    + "mcclaimhealthcarecode2, mcclaimhealthcarecode3, "
                    + "mcclaimhealthcarecode4, mcservtransactcode, mcservchangedate,"
                    + "mcservhealthrecnum,"
                    + "mcservrefdrfname, mcservrefdrlname, mcservrefdrac, mcservrefdrprefix,"
                    + "mcservrefdrphone, mcservsc, mcservsuspcond, mcservsuspcondcare,"
                    + "mcservrefreason, mcservimmuptodate,"
                    + "mcservimmuptodatereas, mcservapptdate, mcservdistrict) "
                    + "VALUES('" + StringUtil.truncate(SIDNO, 9) + "', '" + BILLNO + "', '"
                    + StringUtil.truncate(LNAME, 60) + "', '" + StringUtil.truncate(FNAME, 35) + "', '"
                    + StringUtil.truncate(MIDNAME, 25) + "', '" + StringUtil.truncate(SUFFIX, 10) + "', '"
                    + StringUtil.truncate(SSN, 9) + "', '" + StringUtil.truncate(MEDICAIDNUM, 13) + "', "
                    + s1 + ", '" + StringUtil.truncate(s2, 2) + "', '"
                    + StringUtil.truncate(s3, 48) + "', '" + StringUtil.truncate(s3a, 1) + "', '"
                    + StringUtil.truncate(s3b, 1) + "', '" + StringUtil.truncate(s3c, 1) + "', '"
                    + StringUtil.truncate(s3d, 1) + "', '" + (s4) + "', '"
                    + StringUtil.truncate(s5, 2) + "', '" + (s6) + "', '"
                    + StringUtil.truncate(s7, 1) + "', '" + StringUtil.truncate(s8, 1) + "', '"
                    + StringUtil.truncate(s10, 9) + "', " + s11a + ", '"
                    + StringUtil.truncate(s11, 50) + "', '" + StringUtil.truncate(s12, 60) + "', '"
                    + StringUtil.truncate(s13, 35) + "', '" + StringUtil.truncate(s14, 25) + "', '"
                    + StringUtil.truncate(s15, 10) + "', '" + s16 + "', '"
                    + amountS + "', '" 
                    + StringUtil.truncate(s18, 2) + "', '"
                    + StringUtil.truncate(s19, 1) + "', '" + StringUtil.truncate(s19a, 1) + "', '"
                    + StringUtil.truncate(s20, 1) + "', '" + StringUtil.truncate(s21, 1) + "', '"
                    + StringUtil.truncate(s21a, 1) + "', '"
                    + StringUtil.truncate(s22, 3) + "', '"
                    + StringUtil.truncate(s23, 2) + "', '" + StringUtil.truncate(s26, 1) + "', '"
                    + StringUtil.truncate(s27, 50) + "', '" + StringUtil.truncate(s28, 1) + "', '"
                    + StringUtil.truncate(s29, 2) + "', '" + StringUtil.truncate(s30, 10) + "', '"
                    + StringUtil.truncate(s31, 10) + "', '" + StringUtil.truncate(s32, 10) + "', '"
                    + StringUtil.truncate(s33, 10) + "', '1'" + ", '" + today + "', "
                    + "'" + recnum + "', '" + StringUtil.truncate(drFName, 25) + "', "
                    + "'" + StringUtil.truncate(drLName, 25) + "', "
                    + "'" + StringUtil.truncate(drAC, 3) + "', "
                    + "'" + StringUtil.truncate(drPrefix, 3) + "', "
                    + "'" + StringUtil.truncate(drPhone, 4) + "', "
                    + "'" + StringUtil.truncate(sc, 1) + "', "
                    + "'" + StringUtil.truncate(suspCond, 4) + "', "
                    + "'" + StringUtil.truncate(suspCondCare, 1) + "', "
                    + "'" + StringUtil.truncate(refReason, 4) + "', "
                    + "'" + StringUtil.truncate(immComp, 1) + "', "
                    + "'" + StringUtil.truncate(immCompReason, 1) + "', "
                    + "'" + apptDate + "', '" + DISTRICT + "')";


            if (dLink == null) {
                getConnection();
            }

            if (DebugMedicaidServiceInsert) {
                System.out.println("Run Medicaid Service insert B: " + makeStu);
            }

            dLink.executeUpdate(makeStu, true);

            String updateQuery = "UPDATE medicaidservice set mcclaimtotalcharges = '" + amountS + "' "
                    + "WHERE mcclaimsubid = '" + s16 + "' and mcservdistrict = '" + DISTRICT + "'";
            if (dLink == null) {
                getConnection();
            }

            dLink.executeUpdate(updateQuery, true);


  
            if(s3.equals("92551")){
                updateQuery = "UPDATE hearing set hrmedsent = '" + today + "' "
                    + "WHERE recnum = '" + recnum + "'";
    
                if (dLink == null) {
                    getConnection();
                }
    
                dLink.executeUpdate(updateQuery, true);
            }
            else{
                updateQuery = "UPDATE vision set vimedsent = '" + today + "' "
                    + "WHERE recnum = '" + recnum + "'";
    
                if (dLink == null) {
                    getConnection();
                }
    
                dLink.executeUpdate(updateQuery, true);
    
            }

            
        } catch (Exception newS) {
            newS.printStackTrace();
            String message = "In saveScreeningService" + newS;
        }
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    /**
     * Saves one service line for the current claim. Only users whose Permit is "RW" may save; a
     * student must be selected and the bill number must pass the existing-claims check first. On
     * every path the cursor is put back to the default before returning.
     */
    private void ServiceSave_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        if (Permit.equals("RW")) {
            if (SIDNO.equals("")){
                String message="Error: Please select a student before trying to enter Service Information.";
                showWarningDlg(message);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }
            boolean billNoOk = true;
            // A false result stops the save before any field is read, so nothing is inserted for
            // this bill number.
            billNoOk = checkBillNoForExistingClaimsVsNewClaim(BILLNO);
            if(!billNoOk){
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }
            Date today = new Date();
            try{
                Object test=null;
                // The two-argument makeString calls take a label for the field; warningMsgService
                // is checked further down, and the insert runs only when that buffer is empty.
                String MEDICAIDNUM=makeString(sub5Field.getText().toString(),"Patient Medicaid Number ");
                String LNAME=makeString(sub1Field.getText().toString(),"Patient Last Name ");
                String FNAME=makeString(sub2Field.getText().toString(),"Patient First Name ");
                String MIDNAME=makeString(sub3Field.getText().toString());
                String SUFFIX=makeString(sub4Field.getText().toString());
                String SSN=unformatSSN(makeString(sub13Field.getText().toString(),"Patient SSN "));
                String serviceDate = makeString(service1Field.getText().toString(),"Date of Service Field ");
                test=service2Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                // Combo items are cut to their leading code characters. For example, an item whose
                // text starts with a two-character qualifier keeps just those two characters.
                String prodQualifier=makeString(test.toString(),"Product / Service ID Qualifier Field ");
                if(prodQualifier.length() > 2){
                    prodQualifier = prodQualifier.substring(0, 2);
                }
                test=service3Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                // Only the first five characters are kept. Every later comparison against codes
                // such as "99173", "92551" or "T1001" uses this cut value, so a longer list entry
                // still matches.
                String productServiceIDS=makeString(test.toString(),"Product / Service ID Field ");
                if(productServiceIDS.length() > 5){
                    productServiceIDS = productServiceIDS.substring(0, 5);
                }
                // The currency sign and anything from "(" onward are removed before parsing. For
                // example, "$12.50 (per unit)" becomes "12.50 ", and the surrounding spaces are
                // dropped later through makeString.
                String moneyTestS = service4Field.getText().toString();
                int position = moneyTestS.indexOf("$");
                if(position >= 0){
                    moneyTestS = moneyTestS.substring(position + 1);
                }
                if(moneyTestS.contains("(")){
                    moneyTestS = moneyTestS.substring(0, moneyTestS.indexOf("("));
                }
                String chargeAmount=makeString(moneyTestS,"Service Charge Amount ");
                test=service5Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String unitCode=makeString(test.toString(),"Service Unit Code ");
                if(unitCode.length() > 2){
                    unitCode = unitCode.substring(0, 2);
                }
                String quantity=makeString(service6Field.getText().toString(),"Service Quantity ");
                test=service7Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String serviceEpsdt=makeString(test.toString());
                test=service8Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String serviceFamily=makeString(test.toString());
                String provSsn=makeString(provider2Field.getText().toString(),"Provider SSN ");
                // Only an 11-character SSN, the formatted nine digits with two separators, is
                // unformatted. Other lengths are stored as typed and then cut to 9 characters in
                // the insert.
                if (provSsn.length()==11){
                    provSsn=unformatSSN(provSsn);
                }
                test=provider3Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String provRefCode=makeString(test.toString(),"Provider Reference Identification Code ");
                if(provRefCode.length() > 10){
                    provRefCode = provRefCode.substring(0, 10);
                }
                String claimInitialDate = makeString(provider3aField.getText().toString());
                String provLName=makeString(provider4Field.getText().toString(),"Provider Last Name ");
                String provFName=makeString(provider5Field.getText().toString(),"Provider First Name ");
                String provMidName=makeString(provider6Field.getText().toString());
                String provSuffix=makeString(provider7Field.getText().toString());
                String claimSubId=makeString(claim1Field.getText().toString(),"Claim Submitter's ID ");
                // Only checked for a warning; the total is recalculated below
                makeString(claim2Field.getText().toString(),"Claim Total Charges ");
                test=claim3Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimFacility = makeString(test.toString(),"Claim Facility Code ");
                if(claimFacility.length() > 2){
                    claimFacility = claimFacility.substring(0, 2);
                }
                test=claim4Combo.getSelectedItem();
                if (test==null){
                    test="";
                }
                String provSign = makeString(test.toString(),"Claim Provider Signature on File ");
                if(provSign.length() > 1){
                    provSign = provSign.substring(0, 1);
                }
                test=claim4aCombo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String provAccept=makeString(test.toString(),"Provider Accept Assignment Code ");
                if(provAccept.length() > 1){
                    provAccept = provAccept.substring(0, 1);
                }
                test=claim5Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimBenefits = makeString(test.toString(),"Claim Assignment of Benefits ");
                if(claimBenefits.length() > 1){
                    claimBenefits = claimBenefits.substring(0, 1);
                }
                test=claim6Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimRelease=makeString(test.toString(),"Claim Release of Information ");
                if(claimRelease.length() > 1){
                    claimRelease = claimRelease.substring(0, 1);
                }
                test=claim6aCombo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimPatientSign = "";
                claimPatientSign = makeString(test.toString());
                if(claimPatientSign.length() > 1){
                    claimPatientSign = claimPatientSign.substring(0, 1);
                }
                test=claim7Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimProgram = makeString(test.toString());
                if(claimProgram.length() > 2){
                    claimProgram = claimProgram.substring(0, 2);
                }
                test=claim8Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimDelay=makeString(test.toString());
                if(claimDelay.length() > 1){
                    claimDelay = claimDelay.substring(0, 1);
                }
                test=claim12Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimServAuthor = makeString(test.toString());
                if(claimServAuthor.length() > 1){
                    claimServAuthor = claimServAuthor.substring(0, 1);
                }
                String claimPriorAuthor = makeString(claim13Field.getText().toString());
                test=claim14Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimEpsdt = makeString(test.toString(),"Was an EPSDT referral given ");
                if(claimEpsdt.length() > 1){
                    claimEpsdt = claimEpsdt.substring(0, 1);
                }
                test=claim15Combo.getSelectedItem();
                if (test==null){
                    test="";
                }
                String claimCond = makeString(test.toString(),"EPSDT condition indicator ");
                if(claimCond.length() > 2){
                    claimCond = claimCond.substring(0, 2);
                }
                test=claim16Text.getText();
                if (test==null){
                    test="";
                } 
                String healthCare1 = "";
                // For the screening codes 99173 and 92551 the diagnosis code is optional. When it
                // is left empty, the product code itself is stored as diagnosis code 1.
                if(productServiceIDS.equals("99173") ||
                        productServiceIDS.equals("92551")){
                    healthCare1 = makeString(test.toString());
                }else{
                    healthCare1 = makeString(test.toString(),"Claim Health Care Diagnosis Code 1 ");
                }
                // Diagnosis codes are cut to 8 characters here, although the insert allows 10.
                if(healthCare1.length() > 8){
                    healthCare1 = healthCare1.substring(0, 8);
                }
                healthCare1 = makeString(healthCare1);

                if(healthCare1.equals("") &&
                        (productServiceIDS.equals("99173") ||
                        productServiceIDS.equals("92551"))){
                    healthCare1 = productServiceIDS;
                }
                test=claim17Text.getText();
                if (test==null){
                    test="";
                } 
                String healthCare2 = makeString(test.toString());
                if(healthCare2.length() > 8){
                    healthCare2 = healthCare2.substring(0, 8);
                }
                healthCare2 = makeString(healthCare2);
                test=claim18Text.getText();
                if (test==null){
                    test="";
                } 
                String healthCare3 = makeString(test.toString());
                if(healthCare3.length() > 8){
                    healthCare3 = healthCare3.substring(0, 8);
                }
                healthCare3 = makeString(healthCare3);
                test=claim19Text.getText();
                if (test==null){
                    test="";
                } 
                String healthCare4 = makeString(test.toString());
                if(healthCare4.length() > 8){
                    healthCare4 = healthCare4.substring(0, 8);
                }
                healthCare4 = makeString(healthCare4);
                test=service3aCombo.getSelectedItem();
                if (test==null){
                    test="";
                }
                String diagRef1 = "";
                // The same exemption applies to the diagnosis pointer. For 99173 or 92551 an empty
                // reference defaults to "1", so it points at the diagnosis code filled in above.
                if(productServiceIDS.equals("99173") ||
                        productServiceIDS.equals("92551")){
                    diagRef1 = makeString(test.toString());
                }else{
                    diagRef1 = makeString(test.toString(),"Health Care Diagnosis Code Reference Number ");
                }
                if(diagRef1.equals("") &&
                        (productServiceIDS.equals("99173") ||
                        productServiceIDS.equals("92551"))){
                    diagRef1 = "1";
                }
                test=service3bCombo.getSelectedItem();
                // Unlike the earlier combos, these three are not guarded against null before
                // toString is called. A combo with no selection therefore throws, and the catch
                // block reports the error.
                String diagRef2 = makeString(test.toString());
                test=service3cCombo.getSelectedItem();
                String diagRef3 = makeString(test.toString());
                test=service3dCombo.getSelectedItem();
                String diagRef4 = makeString(test.toString());
                // Dates are parsed with the deprecated Date(String) constructor, then rewritten as
                // yyyy-MM-dd through pgf. For example, "3/5/2020" becomes '2020-03-05'. Text that
                // cannot be parsed throws IllegalArgumentException into the catch block.
                if (!serviceDate.equals("")){
                    Date sdate = new Date(serviceDate);
                    serviceDate = pgf.format(sdate).toString();
                }
                // An empty date becomes the Java null, and string concatenation writes that as a
                // bare SQL NULL. A filled date is quoted here because the insert places these two
                // values without quotes of their own.
                if (serviceDate.equals("")){
                    serviceDate = null ;
                }else{
                    serviceDate = "'"+serviceDate+"'";
                }
                if (!claimInitialDate.equals("")){
                    Date sdate = new Date(claimInitialDate);
                    claimInitialDate = pgf.format(sdate).toString();
                }
                if (claimInitialDate.equals("")){
                    claimInitialDate = null ;
                }else{
                    claimInitialDate = "'"+claimInitialDate+"'";
                }
                System.out.println(productServiceIDS+" with useKidmedNumber: "+useKidmedNumber);
                // The listed codes may be billed only under the kidmed number, and every other
                // code only without it. A mismatch in either direction aborts the save with
                // nothing written. Both lists must be changed together.
                if(useKidmedNumber){
                    System.out.println("getting here");
                    if(!productServiceIDS.equals("T1001") &&
                            !productServiceIDS.equals("T1018") &&
                            !productServiceIDS.equals("T1502") &&
                            !productServiceIDS.equals("T1002") &&
                            !productServiceIDS.equals("90473") && 
                            !productServiceIDS.equals("90660") &&
                            !productServiceIDS.equals("99173") &&
                            !productServiceIDS.equals("92551")){
                        String message = "You have the kidmed number selected but are not .\n"+
                                "submitting \"T1001\", \"99173\", or \"92551\" claims.  To file these claims, \n"+
                                "you will need to select to \"Use Medicaid Number\".";
                        showErrorDlg(message);
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        return;
                    }
                }else if(productServiceIDS.equals("T1001") ||
                        productServiceIDS.equals("T1018") ||
                        productServiceIDS.equals("T1502") ||
                        productServiceIDS.equals("T1002") ||
                        productServiceIDS.equals("90473") ||
                        productServiceIDS.equals("90660") ||
                        productServiceIDS.equals("99173") ||
                        productServiceIDS.equals("92551")){
                    String message = "You are trying to submit \"T1001\", \"99173\", or \"92551\" claims when you have not\n"+
                            "selected to use the kidmed number.  Please select to use the\n"+
                            "kidmed number.\n";
                    showErrorDlg(message);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                // Each makeString call that has a label records a missing required field in
                // warningMsgService. Only an empty buffer lets the claim be written.
                String testMsg = makeString(warningMsgService.toString());
                System.out.println("testMsg = "+testMsg);
                if (testMsg.equals("")){
                    // The claim total covers every row in this district that shares the claim
                    // submitter ID, so the existing rows are read before the new one is inserted.
                    String claimQuery = "SELECT mcservamount, mcservquantity from medicaidservice "+
                            "WHERE mcclaimsubid = '"+sqlText(claimSubId)+"' and mcservdistrict = '"+sqlText(DISTRICT)+"'";
                    if (dLink==null){
                        getConnection();
                    }
                    ResultSet claimRs = dLink.executeQuery(claimQuery,true);
                    claimRs.beforeFirst();
                    // The stored service amount is the unit charge times the quantity. For
                    // example, a charge of 12.50 with quantity 4 is stored as "50.0". A
                    // non-numeric charge or quantity throws NumberFormatException into the catch
                    // block.
                    double quan = Double.parseDouble(quantity);
                    double amount = Double.parseDouble(chargeAmount) * quan;
                    System.out.println("quan, amount= "+quan+", "+amount);
                    chargeAmount = ""+amount;
                    System.out.println("amount = "+amount);
                    // Add the amounts already saved for this claim to get the claim total
                    while (claimRs.next()){
                        String temp = claimRs.getString(1);
                        temp = temp.substring(1);
                        double tempAmt = Double.parseDouble(temp);
                        temp = claimRs.getString(2);
                        quan = Double.parseDouble(temp);
                        amount = amount+tempAmt;
                    }
                    claimRs.close();
                    System.out.println("amount = "+amount);
                    // The total is rounded to two decimals and shown in the Claim Total Charges
                    // field. For example, existing rows of 30.00 and 20.00 plus a new 50.0 give
                    // "100.00".
                    String amountS = dFormat.format(amount);
                    claim2Field.setText(amountS);
                    // Each truncate limit is meant to match the width of its column. Single quotes
                    // are doubled by sqlText, and date values come in already quoted or as NULL.
                    // The transaction code is always '1', and the change date is today's Date
                    // written with its toString form.
                    String makeStu="INSERT INTO medicaidservice (" +
                            "mcservsidno, mcservbillno, mcservlname, mcservfname, mcservmidname, mcservsuffix, mcservmedicaidnum, " +
                            "mcservssn, mcservdate, mcservprodqual, mcservprodid, mcservdiagnosisref, " +
                            "mcservdiagnosisref2, mcservdiagnosisref3, mcservdiagnosisref4, " +
                            "mcservamount, mcservunit, mcservquantity, mcservepsdt, " +
                            "mcservfamily, mcprovssn, mcclaiminitialdate, " +
                            "mcprovrefidcode, mcprovlname, mcprovfname, mcprovmidname, " +
                            "mcprovsuffix, mcclaimsubid, mcclaimtotalcharges, mcclaimfacility, mcclaimprovsign, " +
                            "mcclaimprovaccept, mcclaimbenefits, mcclaimrelease, mcclaimpatientsign, mcclaimprogram, " +
                            "mcclaimdelay, mcclaimservauthor, mcclaimpriorauthor, " +
                            "mcclaimepsdt, mcclaimcond, mcclaimhealthcarecode, mcclaimhealthcarecode2, " +
                            "mcclaimhealthcarecode3, mcclaimhealthcarecode4, " +
                            "mcservtransactcode, mcservchangedate, " +
                            "mcservdistrict" +
                            ") " +
                            "VALUES(" +
                            "'" + sqlText(StringUtil.truncate(SIDNO, 9)) + "', '"+sqlText(BILLNO)+"', "+
                            "'" + sqlText(StringUtil.truncate(LNAME, 60)) + "', '" +
                            sqlText(StringUtil.truncate(FNAME, 35)) + "', '"+sqlText(StringUtil.truncate(MIDNAME, 25))+"', '"+
                            sqlText(StringUtil.truncate(SUFFIX, 10))+"', "+
                            "'" + sqlText(StringUtil.truncate(MEDICAIDNUM, 13)) + "', '" +
                            sqlText(StringUtil.truncate(SSN, 9)) + "', " +
                            serviceDate + ", '"+
                            sqlText(StringUtil.truncate(prodQualifier, 2)) + "', '" +
                            sqlText(StringUtil.truncate(productServiceIDS, 48)) + "', '" +
                            sqlText(StringUtil.truncate(diagRef1, 1)) + "', '" +
                            sqlText(StringUtil.truncate(diagRef2, 1)) + "', '" +
                            sqlText(StringUtil.truncate(diagRef3, 1)) + "', '" +
                            sqlText(StringUtil.truncate(diagRef4, 1)) + "', '"+
                            sqlText(chargeAmount)+"', '"+
                            sqlText(StringUtil.truncate(unitCode, 2)) + "', '" +
                            sqlText(quantity) + "', '" +
                            sqlText(StringUtil.truncate(serviceEpsdt, 1)) + "', '" +
                            sqlText(StringUtil.truncate(serviceFamily, 1)) + "', '" +
                            sqlText(StringUtil.truncate(provSsn, 9)) + "', " +
                            claimInitialDate + ", '"+
                            sqlText(StringUtil.truncate(provRefCode, 50)) + "', '" +
                            sqlText(StringUtil.truncate(provLName, 60)) + "', '" +
                            sqlText(StringUtil.truncate(provFName, 35)) + "', '" +
                            sqlText(StringUtil.truncate(provMidName, 25)) + "', '" +
                            sqlText(StringUtil.truncate(provSuffix, 10)) + "', '" +
                            sqlText(claimSubId) + "', '" +
                            sqlText(amountS) + "', '" +
                            sqlText(StringUtil.truncate(claimFacility, 2)) + "', '" +
                            sqlText(StringUtil.truncate(provSign, 1)) + "', '" +
                            sqlText(StringUtil.truncate(provAccept, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimBenefits, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimRelease, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimPatientSign, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimProgram, 3)) + "', '" +
                            sqlText(StringUtil.truncate(claimDelay, 2)) + "', '" +
                            sqlText(StringUtil.truncate(claimServAuthor, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimPriorAuthor, 50)) + "', '" +
                            sqlText(StringUtil.truncate(claimEpsdt, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimCond, 2)) + "', '" +
                            sqlText(StringUtil.truncate(healthCare1, 10)) + "', '" +
                            sqlText(StringUtil.truncate(healthCare2, 10)) + "', '" +
                            sqlText(StringUtil.truncate(healthCare3, 10)) + "', '" +
                            sqlText(StringUtil.truncate(healthCare4, 10)) + "', " +
                            "'1', '"+
                            today+"', '"+
                            sqlText(DISTRICT)+"'"+
                            ")";
                    if (dLink==null){
                        getConnection();
                    }
                    if (DebugMedicaidServiceInsert) {
                        System.out.println("Run Medicaid Service insert C: "+makeStu);
                    }
                    dLink.executeUpdate(makeStu,true);
                    // After the insert, every row of the claim, including older ones, is given the
                    // same new total, so all lines of a claim agree on mcclaimtotalcharges.
                    String updateQuery = "UPDATE medicaidservice " +
                            "set mcclaimtotalcharges = '"+sqlText(amountS)+"' "+
                            "WHERE mcclaimsubid = '"+sqlText(claimSubId)+"' and mcservdistrict = '"+sqlText(DISTRICT)+"'";
                    if (dLink==null){
                        getConnection();
                    }
                    dLink.executeUpdate(updateQuery,true);
                    System.out.println("updateQuery = " +
                            ""+updateQuery);
                    // Each panel holds a single table component. It is removed first so that the
                    // Setup calls below replace the table with one rebuilt from the updated data,
                    // rather than stacking a second one.
                    int servcount=ServiceTablePanel.getComponentCount();
                    if ( servcount > 0) {
                        ServiceTablePanel.remove(0);
                        ServiceTablePanel.repaint();
                    }
                    int serv2count=ServiceTableAllPanel.getComponentCount();
                    if ( serv2count > 0) {
                        ServiceTableAllPanel.remove(0);
                        ServiceTableAllPanel.repaint();
                    }
                    int serv3count=ViewAllTablePanel.getComponentCount();
                    System.out.println("new serv3count = "+serv3count);
                    if ( serv3count > 0) {
                        ViewAllTablePanel.remove(0);
                        ViewAllTablePanel.repaint();
                    }
                    ServiceTableSetup();
                    ServiceTableAllSetup();
                    ViewAllTableSetup();
                } 
                else {
                    // The missing-field messages are shown once, and the buffer is then reset so
                    // the next save attempt starts with an empty list.
                    showWarningDlg(warningMsgService.toString());
                    warningMsgService = new StringBuffer("");
                }
            }
            catch(Exception ex){
                ex.printStackTrace();
                // Any parse, date or database error ends up here. The message text refers to
                // creating a student, even though this path saves a service line.
                String message="Error Creating New Student: "+ex;
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
            }
        } 
        else {
            String message = "According to security, you are not authorized to make changes.\nIf you feel this is incorrect please contact your database administrator.";
            JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal. A null is returned as
     * null, and concatenation would then write it as the text null inside the quotes.
     */
    private static String sqlText(String value) {
        return value == null ? null : value.replace("'", "''");
    }

  /**
   * Blanks every service, provider and claim field, then reapplies the district defaults. The
   * order matters: fields with no default end up empty, and defaulted combos end up preselected.
   */
  private void ServiceClear_actionPerformed(ActionEvent e) {

    try {
      service1Field.setText("");
      service2Combo.setSelectedItem("");
      service3Combo.setSelectedItem("");
      service3aCombo.setSelectedItem("");
      service3bCombo.setSelectedItem("");
      service3cCombo.setSelectedItem("");
      service3dCombo.setSelectedItem("");
      service4Field.setText("");
      service5Combo.setSelectedItem("");
      service6Field.setText("");
      service7Combo.setSelectedItem("");
      service8Combo.setSelectedItem("");
      provider2Field.setText("");
      provider3Combo.setSelectedItem("");
      provider3aField.setText("");
      provider4Field.setText("");
      provider5Field.setText("");
      provider6Field.setText("");
      provider7Field.setText("");
      claim1Field.setText("");
      claim2Field.setText("");
      claim3Combo.setSelectedItem("");
      claim4Combo.setSelectedItem("");
      claim4aCombo.setSelectedItem("");
      claim5Combo.setSelectedItem("");
      claim6Combo.setSelectedItem("");
      claim6aCombo.setSelectedItem("");
      claim7Combo.setSelectedItem("");
      claim8Combo.setSelectedItem("");
      claim12Combo.setSelectedItem("");
      claim13Field.setText("");
      claim14Combo.setSelectedItem("");
      claim15Combo.setSelectedItem("");
      claim16Text.setText("");
      claim17Text.setText("");
      claim18Text.setText("");
      claim18Text.setText("");

      System.out.println(defaultClaimS);
      // The array order here must match the index order used in getDefaultClaimValues, or defaults
      // land in the wrong combos.
      claim3Combo.setSelectedItem(defaultClaimS[0]);
      claim4Combo.setSelectedItem(defaultClaimS[1]);
      claim4aCombo.setSelectedItem(defaultClaimS[2]);
      claim5Combo.setSelectedItem(defaultClaimS[3]);
      claim6Combo.setSelectedItem(defaultClaimS[4]);
      claim6aCombo.setSelectedItem(defaultClaimS[5]);
      claim7Combo.setSelectedItem(defaultClaimS[6]);
      claim14Combo.setSelectedItem(defaultClaimS[7]);
      claim15Combo.setSelectedItem(defaultClaimS[8]);
      service2Combo.setSelectedItem(defaultClaimS[9]);
      service5Combo.setSelectedItem(defaultClaimS[10]);
      service7Combo.setSelectedItem(defaultClaimS[11]);
    }catch(Exception cl){
      cl.printStackTrace();
      String message = "Error Clearing Service Screen: "+cl;
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  // Loads the district's default claim values, each paired with its description from the translation tables
  private void getDefaultClaimValues(){
    try{
      // Single quotes in the district are doubled so the value stays inside one SQL string
      // literal.
      String setquery = "SELECT * FROM medicaiddefaults" +
          " where mddistrict = '"+
          String.valueOf(DISTRICT).replace("'", "''")+"'";
      // The connection is opened only on first use and is reused after that.
      if(dLink == null){
        getConnection();
      }
      ResultSet setRs = dLink.executeQuery(setquery, true);

      // If the district has no row, defaultClaimS keeps whatever it held before. On a first load
      // that means nulls.
      if (setRs.first()) {
        String infoS = "";
        String filename = "Manual.txt";
        Translate transLoad = new Translate(filename);
        int sizeS = 0;
        // This allocation is replaced by the array getArray returns, so the loop bound comes from
        // the returned array's length.
        String[][] testValueS = new String[transLoad.getTableSize(
            "medicaid_facility")][2];
        testValueS = transLoad.getArray("medicaid_facility");
        infoS = makeString(setRs.getString("mdclaimfacility"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          // On a match, the stored value becomes code, space, description: code "Y" with
          // description "Yes" gives "Y Yes". With no match, the raw column value is kept as it is,
          // and an empty column stays empty.
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[0] = infoS;

        // The same yes/no table is reused for the provider signature, benefits and both EPSDT
        // defaults.
        testValueS = new String[transLoad.getTableSize(
            "medicaid_yesno")][2];
        testValueS = transLoad.getArray("medicaid_yesno");
        infoS = makeString(setRs.getString("mdclaimprovsign"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[1] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_provider_accept")][2];
        testValueS = transLoad.getArray("medicaid_provider_accept");
        infoS = makeString(setRs.getString("mdclaimprovaccept"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[2] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_yesno")][2];
        testValueS = transLoad.getArray("medicaid_yesno");
        infoS = makeString(setRs.getString("mdclaimbenefits"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[3] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_release")][2];
        testValueS = transLoad.getArray("medicaid_release");
        infoS = makeString(setRs.getString("mdclaimrelease"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[4] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_patient_sign")][2];
        testValueS = transLoad.getArray("medicaid_patient_sign");
        infoS = makeString(setRs.getString("mdclaimpatientsign"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[5] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_programcode")][2];
        testValueS = transLoad.getArray("medicaid_programcode");
        infoS = makeString(setRs.getString("mdclaimprogram"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[6] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_yesno")][2];
        testValueS = transLoad.getArray("medicaid_yesno");
        infoS = makeString(setRs.getString("mdclaimepsdt"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[7] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_prov_cond")][2];
        testValueS = transLoad.getArray("medicaid_prov_cond");
        infoS = makeString(setRs.getString("mdclaimcond"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[8] = infoS;
        // Indices 9-11 are service-line defaults, not claim defaults, but they share the same
        // array.
        testValueS = new String[transLoad.getTableSize(
            "medicaid_serviceproductqualifier")][2];
        testValueS = transLoad.getArray(
            "medicaid_serviceproductqualifier");
        infoS = makeString(setRs.getString("mdservprodqual"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[9] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_serviceunit")][2];
        testValueS = transLoad.getArray("medicaid_serviceunit");
        infoS = makeString(setRs.getString("mdservunit"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[10] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_yesno")][2];
        testValueS = transLoad.getArray("medicaid_yesno");
        infoS = makeString(setRs.getString("mdservepsdt"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[11] = infoS;
      }
      // The result set is closed only when no exception was thrown before this point.
      setRs.close();
    } catch (Exception se) {
      String message = "Exception: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      se.printStackTrace();
      System.out.println("SQL Exception in get Default Claim values");
    }
  }

  private void Quit_actionPerformed(ActionEvent e) {
    dispose();
  }

  private void HelpButton_actionPerformed(ActionEvent e) {
    // The wait cursor is shown while the help box is built and is restored afterwards.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    new miscHelpBox(this, "Medicaid", "[helpMedicaidInput]",
                    "seInputMedicaidHelperr.txt", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  private void Terms_actionPerformed(ActionEvent e) {
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new miscDoTerms();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (NullPointerException ee) {}
    catch (Exception ee) {
      ee.printStackTrace();
      String message = "Terms Error: "+ee;
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("in 'termsB_actionPerformed', Exception is:  " + ee);
      System.out.println("Unable to run program 'miscDoTerms'");
    }
  }

  private void DefaultSubmit_actionPerformed(ActionEvent e) {
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // Opens the defaults window for this district. Here the third argument is true; the claim
      // variant below passes false.
      new seInputMedicaidDefaults(this,
                                  "Set Default Submit/Receive Values", true,
                                  DISTRICT);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (NullPointerException ee) {}
    catch (Exception ee) {
      ee.printStackTrace();
      String message = "Default Setup Error: "+ee;
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("in 'Defaults_actionPerformed', Exception is:  " + ee);
    }
  }

  private void DefaultClaim_actionPerformed(ActionEvent e) {
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new seInputMedicaidDefaults(this, "Set Default Claim Values", false,
                                  DISTRICT);
      // Reloads the defaults after the defaults window has been constructed, so the next clear
      // applies the values just edited.
      getDefaultClaimValues();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (NullPointerException ee) {}
    catch (Exception ee) {
      ee.printStackTrace();
      String message = "Default Setup Error: "+ee;
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("in 'Defaults_actionPerformed', Exception is:  " + ee);
    }
  }

  private void Transmit_actionPerformed(ActionEvent e) {
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // A new, unrelated dialog is created as the owner of the transmit window, instead of this
      // frame.
      JDialog selectDialog = new JDialog();
      new seInputMedicaidTransmit5010(selectDialog, "Transmit File", master, useKidmedNumber);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (NullPointerException ee) {}
    catch (Exception ee) {
      ee.printStackTrace();
      String message = "Transmit Error: "+ee;
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("in 'Transmit_actionPerformed', Exception is:  " + ee);
    }
  }

  public void showErrorDlg(String msg) {
    JOptionPane.showMessageDialog(null,msg,"Error", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Table model over a fixed two-dimensional array. Column names and the column count come from
   * the header vector.
   */
  class medicaidTableModel extends AbstractTableModel {
     private Object[][] data=null;
     private Vector headers=null;
     public medicaidTableModel(Object[][] obj, Vector head) {
        data = obj;
        headers = head;
     }
     /**
      * Null data is reported as zero rows instead of throwing.
      */
     public int getRowCount() {
       int rowlength = 0;
       try{
        rowlength = data.length;
       } catch(NullPointerException npe){
         System.out.println("Ran into a null pointer exception in getRowCount()");
       }
       return rowlength;
     }
     public int getColumnCount() {
        // The column count follows the headers, so every data row needs at least that many
        // entries.
        return headers.size();
     }
     public Object getValueAt(int row, int col) {
      return data[row][col];
     }

     public String getColumnName(int col) {
      // A null or empty header is shown as an empty column name.
      String s = (String)headers.get(col);
      if(MiscFunctions.isEmptyOrNull(s)){
        s="";
      }
      return s;
     }

    @Override
    public Class getColumnClass(int c) {
      // The column type is taken from row 0. This requires at least one row and a non-null value
      // in that column.
      return getValueAt(0, c).getClass();
    }


    @Override
    public boolean isCellEditable(int row, int col) {
      //Note that the data/cell address is constant,
      //no matter where the cell appears onscreen.
      if (getColumnName(col).trim().equals("DIAGNOSIS CODE")) {
        return false;
      } else {
        return true;
      }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
      // Edits are written straight into the shared array, and listeners are notified for that one
      // cell.
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }
  }

    //--Table stuff
    class miscTable2
    {
        private Color lightBlueColor = new Color (204,255,255);
        public Color panelbg = new Color (102,153,153);
        private Color yellowColor = new Color (250,251,206);
        private Color lightGreenColor = new Color (204, 255, 204);
        public Vector tipsV = new Vector(1,1);
        /**
         * Preferred widths by column index in pixels. The first column is 150 and the rest are 50;
         * columns past the array's end keep the JTable default width.
         */
        public int columnwidths[] = {150,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50};
        /**
         * Background per column index: the first column is yellow, later ones light blue. There
         * are 19 entries against 24 widths, so columns 19 and up keep the default renderer
         * background.
         */
        public Color colors[] = {yellowColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,
                lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,
                lightBlueColor,lightBlueColor,lightBlueColor,
                lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,
                lightBlueColor,lightBlueColor,lightBlueColor};

        public JDialog selectDialog = null;
        public Vector headV = null;
        private defTableModel model = null;
        private TableSorter sorter = null;
        public JTable tempTable = null;
        public JScrollPane TableScroll = null;
        public String GlobalHelp = "miscTable";

//-- Constructors
        public miscTable2() {
        }
        /**
         * Header names also become the tooltip source, so tipsV and headV are the same Vector
         * object.
         */
        public miscTable2(Vector tableData, Vector HeaderNamesV) {
            headV = HeaderNamesV;
            tipsV = HeaderNamesV;
            SetTable(tableData);
        }
//--Builds the sortable table and its scroll pane
        private Vector tableV = new Vector(1,1);

        private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
        void SetTable(Vector listVector) {
            int TableStartLeft = 10;
            int TableStartTop = 10;
            int TableWidth = 700;
            int TableHeight = 400;
            try {
                // The rows are packed into a rectangular array sized by row count and header
                // count, so headV must be set before this call.
                Object[][] obj = objArray.fixVector(listVector, listVector.size(), headV.size() );
                model = new defTableModel(obj,headV);
                sorter = new TableSorter(model);
                tempTable = new JTable(sorter);
                sorter.addMouseListenerToHeaderInTable(tempTable);
                tempTable.setSelectionBackground(lightBlueColor);
                tempTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                TableScroll = new JScrollPane(tempTable,
                        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
                tempTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight  ));
                tempTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                tempTable.setFont(new Font ("Times", Font.PLAIN, 10));
                // A double-click on the header scrolls the view back to the first row after the
                // user has re-sorted.
                tempTable.getTableHeader().addMouseListener(new MouseAdapter() {
                     public void mousePressed(MouseEvent me) {
                         if (me.getClickCount() > 1) {
                             scrollRowToTop(tempTable,0);
                         }
                     }
                });
                tempTable.addMouseListener(new MouseAdapter() {
                    public void mouseReleased(MouseEvent me) {
                    }
                });
            } catch (ArrayIndexOutOfBoundsException aioobe)
            {}
            // These run outside the try. If the build above failed before tempTable or sorter was
            // assigned, these calls throw NullPointerException here.
            setColumns(tempTable);
            // The default sort is on column index 1, not the first column, so a table with a
            // single column would sort on a column that does not exist.
            sorter.sortByColumn(1);
            scrollRowToTop(tempTable,0);
        }

    Vector widths = new Vector(1,1);

    public void setColumns(JTable tempTable)
        {
            try {
                TableColumn column = null;
                tempTable.setRowHeight(17);
                JTextField UneditableTextField = new JTextField();
                UneditableTextField.setEditable(false);
                tempTable.setCellSelectionEnabled(false);
                tempTable.setRowSelectionAllowed(true);
                int lastSize = tempTable.getColumnCount();
                int thin = 30;
                int small = 43;
                int normal = 60;
                int wide = 65;
                int extrawide = 120;
                widths = new Vector(1,1);
                // Each step is guarded separately, so a short widths, tips or colors array only
                // skips that one setting and the column still gets its editor and renderer.
                for (int i = 0; i < lastSize; i++)
                {
                    try
                    {
                        column = tempTable.getColumnModel().getColumn(i);
                        DefaultTableCellRenderer renderer =
                        new DefaultTableCellRenderer();
                        try
                        {
                            // widths is refilled on every call and printTable reads it later, so
                            // printing uses whichever setColumns ran last.
                            widths.addElement(new Integer(columnwidths[i]));
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        try
                        {
                            column.setPreferredWidth(columnwidths[i]);
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        // All columns share one non-editable text field as their editor, so cells
                        // cannot be typed into even though the model reports them as editable.
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        try
                        {
                            renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        try
                        {
                            renderer.setBackground(colors[i]);
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        column.setCellRenderer(renderer);
                    }catch (ArrayIndexOutOfBoundsException aioobe){}
                }
            }catch (NullPointerException npe){}


        }

    /**
     * Same as the variant above, but the caller supplies tips, widths and colors, and the shared
     * editor field can be edited.
     */
    public void setColumns(JTable tempTable, Vector tipsV, int widths2[], Color colors[])
        {
            try {
                TableColumn column = null;
                tempTable.setRowHeight(17);
                JTextField EditableTextField = new JTextField();
                EditableTextField.setEditable(true);
                tempTable.setCellSelectionEnabled(false);
                tempTable.setRowSelectionAllowed(true);
                int lastSize = tempTable.getColumnCount();
                int thin = 30;
                int small = 43;
                int normal = 60;
                int wide = 65;
                int extrawide = 120;
                widths = new Vector(1,1);
                for (int i = 0; i < lastSize; i++)
                {
                    try
                    {
                        column = tempTable.getColumnModel().getColumn(i);
                        DefaultTableCellRenderer renderer =
                        new DefaultTableCellRenderer();
                        try
                        {
                            widths.addElement(new Integer(widths2[i]));
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        try
                        {
                            column.setPreferredWidth(widths2[i]);
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        column.setCellEditor(new DefaultCellEditor(EditableTextField));
                        try
                        {
                            renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        try
                        {
                            renderer.setBackground(colors[i]);
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        column.setCellRenderer(renderer);
                    }catch (ArrayIndexOutOfBoundsException aioobe){}
                }
            }catch (NullPointerException npe){}


        }



    public String assignToolTip(String dtVarName)
    {
        String tt = "";
        String dtQuery = null;
        // single quotes are doubled so the name cannot end the SQL literal
        String safeName = dtVarName == null ? null : dtVarName.replace("'", "''");
        dtQuery = "select element,desc1,desc2 from datatab where element = '"
                + safeName
                + "' limit 1";

        try
        {

            // The result set must be scrollable, because first() and getRow() are used to detect
            // an empty result.
            ResultSet dtrs = dLink.executeQuery(
                    dtQuery, true);
           dtrs.first();
           int rows = dtrs.getRow(); 
            // No matching row leaves the tooltip as the empty string.
            if (rows == 0)
            {
            }
            else {
                // Tooltip format is "desc1 desc2 - element"; null parts are skipped. For example,
                // desc1 "Age", desc2 "yrs" and element "AGE" give "Age yrs - AGE".
                if (dtrs.getString("desc1") != null) {
                    tt = dtrs.getString("desc1").trim();
                }
                if (dtrs.getString("desc2") != null) {
                    tt = tt + " " + dtrs.getString("desc2").trim();
                }
                if (dtrs.getString("element") != null) {
                    tt = tt + " - " + dtrs.getString("element").trim();

                 }
            }//end of else for if rows

        }
        catch(SQLException e)
        {
            // SQL errors are shown to the user and an empty tooltip is returned; they are not
            // rethrown.
            String message = "SQL Error: " + e ;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        return tt;
    }

    Vector headers = new Vector(1,1);

    public void createTableHeaders(String HeadersArrayS)
    {

            headers = new Vector(1,1);

            // Splits a comma list. StringTokenizer skips empty fields, so "a,,b" yields only two
            // headers.
            StringTokenizer tokenizer = new StringTokenizer(HeadersArrayS,",");
            int len = tokenizer.countTokens();
            String s = "";
            for (int ii = 0; ii < len; ii++) {
                 s = tokenizer.nextToken();
                if (MiscFunctions.isEmptyOrNull(s))
                {
                    s = "";
                } else
                {
                    s = s.trim();
                }
                headers.addElement(s);
            }

    }

    //--Table model
    class defTableModel extends AbstractTableModel {
        public defTableModel(Object [][] obj, Vector head)
        {
            data= obj;
            headers = head;
        }
        public int getRowCount() {
            int rowlength = 0;
            try
            {
                // A null data array is reported as zero rows instead of throwing.
                rowlength = data.length;
            } catch (NullPointerException npe)
            {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }
            return rowlength;
        }
        public int getColumnCount() { return headers.size();  }

        public Object getValueAt(int row, int col) { return data[row][col]; }
        public String getColumnName(int col) {
            String s = (String) headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s))
               {
                  s = "";
               }
            return s;
        }
        /**
         * The column class is taken from row 0, so this throws on an empty table or when row 0
         * holds a null in that column.
         */
        public Class getColumnClass(int c) { return getValueAt(0, c).getClass(); }
        public boolean isCellEditable(int row, int col) { return true; }
        public void setValueAt(Object value, int row, int col) {
            data[row][col] = value;
            fireTableCellUpdated(row,col);
        }
        private Object data[][] = null;
        private Vector headers = null;
    }

//--Misc methods

    private void scrollRowToTop(JTable finalAtTable, int row)
    {
        int r = row;
        int maxRow = finalAtTable.getRowCount();
        // First scrolls down to 17 rows past the target, or to the last row, then back to the
        // target. This leaves the target row near the top of the viewport instead of the bottom.
        // For example, with row 0 in 100 rows, it scrolls to 17 and then to 0.
        if ((row + 17) > maxRow) {
            r = maxRow - 1;
        } else {
            r = row + 17;
        }
        try {
            makeRowVisible(finalAtTable, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        }
        try {
            makeRowVisible(finalAtTable, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        }
    } // end scrollRowToTop method
     private void makeRowVisible(JTable table, int row) {
      // Scrolls using the cell in the current sort column, so the horizontal scroll position
      // follows that column.
      int elementSort = sorter.getSortColNum();
      Rectangle cellRect = table.getCellRect(row, elementSort, true);
      if (cellRect != null) {
                    table.scrollRectToVisible(cellRect);
                   }
            } // end makeRowVisible method

    private void doHelpDialog() {
        new ApplicationHelpScreen(GlobalHelp);
    } // end doHelpDialog()

    /**
     * Pads with spaces or truncates to exactly width characters after trimming. For example,
     * ("ab", 4) gives "ab  ". A null input gives "".
     */
    private String CutLineR(String Field, int width)
         {
            String value = Field;
            try {
                value = value.trim();
                int i = 0;
                while(value.length() < width)
                {
                    value = value + " ";
                    i++;
                }
                if (value.length() > width)
                {
                    value = value.substring(0,width);
                }
            }catch (NullPointerException npe)
            {
                value = "";
            }
            return value;
         }

        private void printTable(JTable tempTable, String Header)
        {
                    String Message = "";
                    String temp = "";
                    int max = tempTable.getColumnCount();
                    int widthSize = widths.size();
                    int width[] = new int[widthSize];
                    for (int idx = 0; idx < widthSize;idx++)
                    {
                        try {
                            try
                            {
                                 // Pixel width divided by 7 gives the character count, roughly one
                                 // character per 7 pixels. For example, 150 gives 21 and 50 gives
                                 // 7.
                                 width[idx] = Integer.parseInt(widths.elementAt(idx).toString())/7;
                                 Header = Header + CutLineR(tempTable.getColumnName(idx),width[idx]) + "|";
                            }catch (NumberFormatException nfe){
                            }
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                    }
                    int widthi = 0;
                    int maxRow = tempTable.getRowCount();
                    int last = maxRow;
                    int rowcount = 0;
                    widthi = 5;
                    // Pages hold at most 45 rows. Each pass of the do-loop sends one page to
                    // PrintPrep.
                    if (maxRow > 45)
                    {
                        last = 45;
                    }
                    do {
                        // j restarts at 0 on every page, so each page reads rows from the top of
                        // the table while rowcount tracks progress. Setting j to last ends the
                        // inner loop once all rows have been counted.
                        for (int j = 0; j < last; j++) {
                            if (rowcount == maxRow)
                            {
                                j = last;
                            }
                            rowcount++;
                            for (int k = 0; k < max; k++) {
                                temp = " ";
                                try
                                {
                                    try
                                    {
                                        try
                                        {
                                            temp = tempTable.getValueAt(j, k).toString().trim();
                                        }catch (NullPointerException npe){}
                                    } catch (ArrayIndexOutOfBoundsException aioobee)
                                    {
                                    }
                                    // A column without a width entry reuses the previous column's
                                    // width, which starts at 5.
                                    widthi = width[k];
                                    Message = Message + CutLineR(temp, widthi) + "|";
                                } catch (ArrayIndexOutOfBoundsException aioobe)
                                {
                                    Message = Message + CutLineR(temp, widthi) + "|";
                                }
                            }
                            Message = Message + "\n";
                        }
                        Message = "\n" + Message;
                        try
                        {
                            String layout = "l";
                            // Each page is passed with the header prepended. Message is cleared
                            // afterwards so the next page starts empty.
                            PrintPrep printPreps = new PrintPrep(Header + Message, maxRow + 10, Header, layout, 8);
                            Message = "";
                            printPreps.dispose();
                        } catch (Exception se)
                        {
                            String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
                            System.out.println(message3);
                        }
                    }while (rowcount < maxRow);
    } // end printTable method

    }//-- end miscTable2 class

    /**
     * Creates the DataLink only once and reuses it on later calls.
     */
    private void getConnection() {
        if (dLink == null) {
            dLink = new DataLink(master);
        }
    }

    /**
     * Dialog that asks for the import type and a start and end date. Building it also shows it, so
     * constructing one is enough to open it. It is not modal, so the constructor returns while it
     * is still open.
     */
    class GetVHPanel extends JDialog {

        JPanel jp = new JPanel();
        JPanel jp2To = new JPanel();
        JPanel jp2 = new JPanel();
        JPanel jpButton = new JPanel();
        JLabel jlTo = new JLabel();
        JTextField jtfVHBTo = new JTextField();
        JLabel jl = new JLabel();
        JTextField jtfVHB = new JTextField();
        private miscButton jbSave = new miscButton("   IMPORT   ");
        private miscButton jbClose = new miscButton("    CLOSE   ");

        public GetVHPanel() {
            buildVHPanel();
        }

        void buildVHPanel() {
            setTitle("IMPORT TYPE: ");

            JLabel title = new JLabel("CHOOSE WHICH TO IMPORT:");
            title.setBackground(mediumC);
            title.setHorizontalAlignment(JLabel.CENTER);

            jp = new JPanel();
            jp.setLayout(new GraphPaperLayout(new Dimension(5, 5)));
            jp.setBackground(darkC);
            jp.setBorder(new LineBorder(Color.black));

            JLabel PostingTypeLabel = new JLabel(" Import: ");
            PostingTypeLabel.setToolTipText("Select the type of record that you are importing.");
            PostingTypeLabel.setBackground(mediumC);

            ButtonGroup grp = new ButtonGroup();

            PostBoth = new JRadioButton();
            PostBoth.setText("Both");
            PostBoth.setBackground(darkC);

            PostVision = new JRadioButton();
            PostVision.setText("Vision Only");
            PostVision.setBackground(darkC);

            PostHearing = new JRadioButton();
            PostHearing.setText("Hearing Only");
            PostHearing.setBackground(darkC);

            grp.add(PostBoth);
            grp.add(PostVision);
            grp.add(PostHearing);
            // Both is preselected, so one of the three choices is always set.
            PostBoth.setSelected(true);


            JPanel PostingTypePanel = new JPanel(new GridLayout(1, 4));
            PostingTypePanel.setBackground(darkC);
            PostingTypePanel.add(PostingTypeLabel);
            PostingTypePanel.add(PostBoth);
            PostingTypePanel.add(PostVision);
            PostingTypePanel.add(PostHearing);

            jl = new JLabel(" Date Start: ");
            jl.setHorizontalAlignment(JLabel.CENTER);
            jl.setBackground(darkC);
            jl.setFont(new Font("Arial", Font.BOLD, 12));
            jl.setForeground(Color.black);
            jl.setToolTipText(" Date From: ");

            // This initial text is replaced when setPreferences finds a stored row. setPreferences
            // runs only after jtfVHBTo exists, because it writes to both fields.
            jtfVHB = new JTextField(VISIONHEARINGIMPORTDATE);
            jtfVHB.setBackground(beigeC);
            jtfVHB.setToolTipText("Date to Start Importing Screenings From.  (must be on or after 07/01/2015)");
            jtfVHB.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent me) {
                    showDate(jtfVHB);
                }
            });

            jp2 = new JPanel();
            jp2.setBackground(darkC);
            jp2.setLayout(new GridLayout(1, 2));
            jp2.add(jl);
            jp2.add(jtfVHB);
            jp2.setBorder(new LineBorder(Color.black));

            jlTo = new JLabel(" Date To: ");
            jlTo.setHorizontalAlignment(JLabel.CENTER);
            jlTo.setBackground(darkC);
            jlTo.setFont(new Font("Arial", Font.BOLD, 12));
            jlTo.setForeground(Color.black);
            jlTo.setToolTipText(" Date To: ");

            // load the saved start and end dates into both fields
            jtfVHBTo = new JTextField(VISIONHEARINGIMPORTDATETO); setPreferences();
            jtfVHBTo.setBackground(beigeC);
            jtfVHBTo.setToolTipText("Date to Start Importing Screenings To. (must be on or after 07/01/2015)");
            jtfVHBTo.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent me) {
                    showDate(jtfVHBTo);
                }
            });

            jp2To = new JPanel();
            jp2To.setBackground(darkC);
            jp2To.setLayout(new GridLayout(1, 2));
            jp2To.add(jlTo);
            jp2To.add(jtfVHBTo);
            jp2To.setBorder(new LineBorder(Color.black));

            jbSave.setBackground(mediumC);
            jbSave.setToolTipText("Import these Screenings");
            jbSave.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        vhbSave_actionPerformed(e);
                    } catch (ParseException ex) {
                        Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            });

            jbClose.setBackground(mediumC);
            jbClose.setToolTipText("Close this box");
            jbClose.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    vhbClose_actionPerformed(e);
                }
            });

            jpButton.setBackground(pinkC);
            jpButton.setLayout(new GridLayout(1, 2));
            jpButton.setBorder(new LineBorder(Color.black));
            jpButton.add(jbSave);
            jpButton.add(jbClose);

            jp.add(title, new Rectangle(0,0,5,1));
            jp.add(PostingTypePanel, new Rectangle(0, 1, 5, 1));
            jp.add(jp2, new Rectangle(0, 2, 5, 1));
            jp.add(jp2To, new Rectangle(0,3,5,1));
            jp.add(jpButton, new Rectangle(0, 4, 5, 1));

            getContentPane().add(jp);
            setSize(new Dimension(450, 200));
            setResizable(false);
            // The dialog is placed at one third of the screen width and height, for example at
            // 640,360 on a 1920x1080 screen.
            setLocation(Toolkit.getDefaultToolkit().getScreenSize().width/3,
                    (Toolkit.getDefaultToolkit().getScreenSize().height/3));
            setVisible(true);
            getContentPane().requestFocus();

        }

        /**
         * Reads both fields, checks them against ReimbursementDateLimit, and only then stores them
         * and runs the import. The strings from checkDateStr must be in MM/dd/yyyy form, or
         * displayf.parse throws. The button listener catches that ParseException and logs it.
         */
        void vhbSave_actionPerformed(ActionEvent ae) throws ParseException {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            VISIONHEARINGIMPORTDATE = makeString(jtfVHB.getText());
            VISIONHEARINGIMPORTDATETO = makeString(jtfVHBTo.getText());

            // Every call parses the limit, so it is midnight of that day. Dates parsed from
            // MM/dd/yyyy are also at midnight, which lets equals match the boundary day.
            Date limitDate = pgf.parse(ReimbursementDateLimit);

            String sdate = checkDateStr(VISIONHEARINGIMPORTDATE);
            Date ndate = displayf.parse(sdate);

            String sdate2 = checkDateStr(VISIONHEARINGIMPORTDATETO);
            Date ndate2 = displayf.parse(sdate2);

            String message = "The Start and End Dates selected must be on or after 07/01/2015 \n" +
                    "for Medicaid billing purposes.  Please reselect the Start and End Dates.";
                // This accepts dates on or after the limit. For example, 07/01/2015 passes through
                // equals and 06/30/2015 is rejected. The end date is checked the same way, but
                // nothing requires it to be after the start date.
                if (!(ndate.after(limitDate)||(ndate.equals(limitDate)))){
                    // The cursor is reset before returning so the dialog stays usable for another
                    // try.
                    showErrorDlg(message);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                if (!(ndate2.after(limitDate)||(ndate2.equals(limitDate)))){
                    showErrorDlg(message);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                // Preferences are saved only after both dates pass, so a rejected date is never
                // stored. They are saved before doScreenings, so the dates stay stored even if the
                // import does not finish.
                savePreferences();
                doScreenings();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                // The dialog closes only after doScreenings returns.
                dispose();

        }

        void vhbClose_actionPerformed(ActionEvent ae) {
            dispose();
        }

        /**
         * Builds today's date in the same MM/dd/yyyy shape as displayf. Calendar.MONTH counts from
         * zero, hence the +1. Month and day are padded to two digits, so month 3 and day 5 give
         * "03/05/" followed by the year.
         */
        private String getToday() {
            String returnDay = "";

            // Method to get current date
            NumberFormat.getInstance();
            Calendar date = Calendar.getInstance();

            int Month = date.get(Calendar.MONTH) + 1;
            int Day = date.get(Calendar.DAY_OF_MONTH);
            int Year = date.get(Calendar.YEAR);

            String stringMonth = String.valueOf(Month);
            if (Month < 10) {
                stringMonth = "0" + String.valueOf(Month);
            }

            String stringDay = String.valueOf(Day);
            if (Day < 10) {
                stringDay = "0" + String.valueOf(Day);
            }

            returnDay = stringMonth + "/" + stringDay + "/" + Year;
            return returnDay;
        }

        /**
         * Loads the last used dates for this district, school and login under the key
         * "seInputMedicaidVHB". If no row exists, the fields keep their initial text.
         */
        void setPreferences() {
            try {
                Preference = new miscPreferences(DISTRICT, SCHOOL, userLogin, "seInputMedicaidVHB", Master.getConnection());
                Preference.checkTable();
                Preference.getAllPreference("seInputMedicaidVHB");
                String line = "";
                // The fields change only when a stored row is found. Otherwise they keep the empty
                // strings they started with.
                if (Preference.getAllPreference().first()) {
                    VISIONHEARINGIMPORTDATE = Preference.getPreference("VHB");
                    jtfVHB.setText(VISIONHEARINGIMPORTDATE);
                    VISIONHEARINGIMPORTDATETO = Preference.getPreference("VHBTo");
                    jtfVHBTo.setText(VISIONHEARINGIMPORTDATETO);
                }
            } catch (Exception ioe) {
                ioe.printStackTrace();
                saveItAll();
            }
        }

        /**
         * Both keys get today's date. The fields on screen are left as they are.
         */
        void saveItAll() {
            try {
                Preference.setPreference("VHB", makeString(getToday()));
                Preference.setPreference("VHBTo", makeString(getToday()));
            } catch (Exception ex) {
                Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        /**
         * A fresh miscPreferences is built on every save, with the same key as setPreferences, so
         * both methods share one stored row. Failures are only printed, and the import still goes
         * ahead.
         */
        void savePreferences() {
            try {
                Preference = new miscPreferences(DISTRICT, SCHOOL, userLogin, "seInputMedicaidVHB", Master.getConnection());
                Preference.checkTable();
                Preference.setPreference("VHB", makeString(jtfVHB.getText()));
                Preference.setPreference("VHBTo", makeString(jtfVHBTo.getText()));
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Dialog that picks a file path and keeps it as the first line of commtxt/dhhFile.txt.
     */
    class GetNumberFinderPanel extends JDialog {

        private JDialog jd = new JDialog();
        private JTextField jtf = new JTextField();
        private JPanel jp = new JPanel();
        private JPanel jp2 = new JPanel();
        private JPanel jpButton = new JPanel();
        private JPanel jpTitle = new JPanel();
        private JLabel jl = new JLabel("FILE NAME");
        private JLabel jl2 = new JLabel("File Location: ");
        private miscButton jbSave = new miscButton("    SAVE    ");
        private miscButton jbClose = new miscButton("    CLOSE   ");
        private JFileChooser jfc;

        public GetNumberFinderPanel() {
            buildPanel();
        }

        void buildPanel() {
            setTitle("FILE NAME");

            jp.setLayout(new GraphPaperLayout(new Dimension(5, 4)));
            jp.setBackground(darkC);
            jp.setBorder(new LineBorder(Color.black));

            jl.setHorizontalAlignment(JLabel.CENTER);
            jl.setBackground(darkC);
            jl.setFont(new Font("Arial", Font.BOLD, 14));
            jl.setForeground(Color.black);


            jl2.setHorizontalAlignment(JLabel.CENTER);
            jl2.setBackground(mediumC);
            jl2.setFont(new Font("Arial", Font.BOLD, 12));
            jl2.setForeground(Color.black);
            jl2.setToolTipText("Location of File");

            jtf.setBackground(beigeC);
            jtf.setToolTipText("Double click to locate file");
            jtf.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent me) {
                    // Only a double click opens the chooser. A single click does nothing.
                    int clicks = me.getClickCount();
                    if (clicks > 1) {
                        if (me.getSource() == jtf) {
                            String temp = "";

                            jfc = new JFileChooser();

                            int choice = -1;

                            // A save dialog is used so that a file that does not exist yet can be
                            // chosen. A cancelled or blank choice leaves the field unchanged.
                            int savechoice = jfc.showSaveDialog(jtf);
                            if (savechoice == JFileChooser.APPROVE_OPTION) {
                                temp = jfc.getSelectedFile().getAbsolutePath();
                                if (temp != null) {
                                    temp = temp.trim();
                                    if (temp.length() > 0) {
                                        jtf.setText(temp);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            jp2.setBackground(mediumC);
            jp2.setLayout(new GridLayout(1, 2));
            jp2.add(jl2);
            jp2.add(jtf);
            jp2.setBorder(new LineBorder(Color.black));

            jbSave.setBackground(mediumC);
            jbSave.setToolTipText("Save location of file");
            jbSave.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    dhhSave_actionPerformed(e);
                }
            });

            jbClose.setBackground(mediumC);
            jbClose.setToolTipText("Close this box");
            jbClose.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    dhhClose_actionPerformed(e);
                }
            });

            jpButton.setBackground(pinkC);
            jpButton.setLayout(new GridLayout(1, 2));
            jpButton.setBorder(new LineBorder(Color.black));
            jpButton.add(jbSave);
            jpButton.add(jbClose);

            jp.add(jl, new Rectangle(0, 0, 5, 1));

            jp.add(jp2, new Rectangle(0, 1, 5, 1));
            jp.add(jpButton, new Rectangle(0, 3, 5, 1));

            // The stored path is read before the dialog is shown, so the field appears already
            // filled in.
            readFile();

            getContentPane().add(jp);
            setSize(new Dimension(400, 150));
            setResizable(false);
            setLocation(Toolkit.getDefaultToolkit().getScreenSize().width/3,
                    (Toolkit.getDefaultToolkit().getScreenSize().height/3));
            show();
            getContentPane().requestFocus();
        }

        /**
         * writeFile and dispose run whatever checkFileIntegrity reports. Its message boxes do not
         * stop the save.
         */
        void dhhSave_actionPerformed(ActionEvent ae) {
            checkFileIntegrity();
            writeFile();
            dispose();
        }

        void dhhClose_actionPerformed(ActionEvent ae) {
            dispose();
        }

        /**
         * An empty field gets a message. Creating a File object does not touch the disk, so a
         * non-empty path gets no further check here.
         */
        void checkFileIntegrity() {
            if (!"".equals(jtf.getText())) {
                try {
                    File file = new File(jtf.getText().toString());
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, "Invalid File!", "Invalid File", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(this, "Please choose a file name!", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
            }
        }

        void writeFile() {

            try {

                // This path is relative to the working directory, and the file is overwritten each
                // time. An empty field writes an empty file.
                FileWriter fw = new FileWriter("commtxt/dhhFile.txt");
                PrintWriter pw = new PrintWriter(fw);

                pw.print(jtf.getText().toString());

                pw.close();
                fw.close();
            } catch (Exception fileEx) {
                JOptionPane.showMessageDialog(this, "File-write Error with dhhFile.txt! File not saved!", "File-Write Error", JOptionPane.ERROR_MESSAGE);
            }
        }

        void readFile() {
            File file = null;
            try {
                file = new File("commtxt/dhhFile.txt");
            } catch (Exception e) {
                System.out.println("no file present");
                return;
            }

            try {
                // Only the first line is read, and only the text before its first comma is used,
                // after trimming. If the file is missing, or its first line is null, the exception
                // is swallowed and the field keeps its current text.
                BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
                String line = br.readLine();
                StringTokenizer st = new StringTokenizer(line, ",");
                // A blank first line, or one made only of commas, yields no tokens and clears the
                // field.
                if (st.hasMoreTokens() == false) {
                    jtf.setText("");
                } else if (st.hasMoreTokens() == true) {
                    jtf.setText(st.nextToken().trim().toString());
                }
                br.close();

            } catch (Exception fileEx) {
            }
        }
    }

//    End of GetNumberFinderPanel class

    class AdjustThis extends JDialog  {

        private JDialog jd = new JDialog();
        private JTextField jtf = new JTextField();
        private JTextField tableCalendar = new JTextField();
        private JTextField tableCalendar2 = new JTextField();
        private JPanel jp = new JPanel();
        private JPanel jp2 = new JPanel();
        private JPanel jpButton = new JPanel();
        private JPanel jpTitle = new JPanel();
        private JPanel buttonPanel = new JPanel();
        private JLabel jl = new JLabel("BILLING GROUP NUMBER TO ADJUST");
        private JLabel jl2 = new JLabel("Billing Group Number: ");
        private PAMSComboBox PCB = new PAMSComboBox();
        private miscButton jbOK = new miscButton("    OK    ");
        private miscButton jbClose = new miscButton("    CLOSE   ");
        private miscButton submitButton = new miscButton("  SUBMIT  ");
        private miscButton closeButton = new miscButton("    CLOSE   ");
        private miscButton printButton = new miscButton("    PRINT   ");
        private String ADJUSTBILLNO = "";
        private JPanel adjustTablePanel = new JPanel();
        private JTable masterTableAdjust = new JTable();
        private JDialog adjustDialog = new JDialog();
        private JDialog popupDialog = new JDialog();
        private JDialog moneyDialog = new JDialog();

        /**
         * Building the dialog happens in the constructor, as in the other dialogs.
         */
        public AdjustThis() {
            buildPanel();
        }

		/**
		 * Lays out the title, the billing group chooser and the OK/CLOSE buttons on a 6 by 4 grid,
		 * then shows the dialog at one third of the screen width and height. The box is filled
		 * from the database before the dialog is shown.
		 */
		void buildPanel() {
			this.setTitle("BILLING GROUP NUMBER TO ADJUST");
			jp.setLayout(new GraphPaperLayout(new Dimension(6, 4)));

			jp.setBackground(darkC);
			jp.setBorder(new LineBorder(Color.black));

			jl.setHorizontalAlignment(JLabel.CENTER);
			jl.setBackground(darkC);
			jl.setFont(new Font("Arial", Font.BOLD, 14));
			jl.setForeground(Color.black);

			jl2.setHorizontalAlignment(JLabel.CENTER);
			jl2.setBackground(mediumC);
			jl2.setFont(new Font("Arial", Font.BOLD, 12));
			jl2.setForeground(Color.black);
			jl2.setToolTipText("Select billing group number to adjust");

			PCB = getBillingGroup();
			PCB.setPreferredSize(new Dimension(60, 20));
			PCB.setToolTipText("This Billing Group ONLY");

			jp2.setBackground(mediumC);
			jp2.setLayout(new GridLayout(1, 2));
			jp2.add(jl2);
			jp2.add(PCB);
			jp2.setBorder(new LineBorder(Color.black));

			jbOK.setBackground(mediumC);
			jbOK.setMnemonic('K');
			jbOK.setToolTipText("Get Billing Group");
			jbOK.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jbOK_actionPerformed(e);
				}
			});

			jbClose.setBackground(mediumC);
			jbClose.setMnemonic('C');
			jbClose.setToolTipText("Close this box");
			jbClose.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dhhClose_actionPerformed(e);
				}
			});

			jpButton.setBackground(pinkC);
			jpButton.setLayout(new GridLayout(1, 2));
			jpButton.setBorder(new LineBorder(Color.black));
			jpButton.add(jbOK);
			jpButton.add(jbClose);

			jp.add(jl, new Rectangle(0, 0, 6, 1));
			jp.add(jp2, new Rectangle(0, 1, 6, 1));
			jp.add(jpButton, new Rectangle(0, 3, 6, 1));
			getContentPane().add(jp);
			setSize(new Dimension(400, 150));
			this.setResizable(false);

			this.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 3,
					Toolkit.getDefaultToolkit().getScreenSize().height / 3);
			setVisible(true);
			getContentPane().requestFocus();
		}

		// Doubles single quotes so a value can be placed inside a quoted SQL literal.
		private String escapeSql(String value) {
			return value == null ? null : value.replace("'", "''");
		}

		/**
		 * Builds the billing group box for DISTRICT from the distinct mcbillno values in medicaid
		 * and preselects the highest one. SQL errors are only printed, so the box may come back
		 * partly filled or empty.
		 */
		private PAMSComboBox getBillingGroup() {
			PAMSComboBox tempBox = new PAMSComboBox();

			ResultSet billRS = null;
			ResultSet groupRs = null;

			int maxBill = 0;
			int testCounter = 0;

			// DISTRICT and ADJUSTBILLNO go into quoted SQL literals through escapeSql. Keep that
			// call on any value concatenated into these queries.
			String selectBill = "SELECT DISTINCT mcbillno FROM medicaid where mcdistrict = '" + escapeSql(DISTRICT)
					+ "'";
			String billQuery = "";
			String maxBillS = "";

			try {
				// dLink is shared with the outer frame and is created on first use with the master
				// reference.
				if (dLink == null) {
					dLink = new DataLink(master);
				}
				billRS = dLink.executeQuery(selectBill, true);

				billRS.beforeFirst();
				while (billRS.next()) {
					String billGroupS = makeString(billRS.getString(1));
					System.out.println("billGroupS => " + billGroupS);
					tempBox.addItem(billGroupS);
					testCounter++;
				}
				billQuery = "SELECT max(mcbillno) from medicaid where mcdistrict = '" + escapeSql(DISTRICT) + "'";
				if (dLink == null) {
					dLink = new DataLink(master);
				}
				groupRs = dLink.executeQuery(billQuery, true);
				// A max() query yields a single row, so last() places the cursor on it before it
				// is read. When the district has no rows, max is SQL NULL and getInt returns 0.
				// maxBill is then 0 and the box selects "0".
				groupRs.last();
				maxBill = groupRs.getInt(1);
				maxBillS = "" + maxBill;
				tempBox.setSelectedItem(maxBillS);
				// When the district has no billing groups, the box offers "1" and becomes editable
				// so another number can be typed.
				if (testCounter == 0) {
					String billGroupS = "1";
					tempBox.addItem(billGroupS);
					tempBox.setEditable(true);
					tempBox.setSelectedItem(billGroupS);
				}

				// Offer the number after the highest sent billing group if it is
				// greater than every existing one.
				billQuery = "SELECT max(mcbillno) FROM medicaid WHERE mcsent = 'Y' and mcdistrict = '"
						+ escapeSql(DISTRICT) + "'";
				if (dLink == null) {
					dLink = new DataLink(master);
				}
				groupRs = dLink.executeQuery(billQuery, true);
				groupRs.beforeFirst();
				while (groupRs.next()) {
					String testMax = makeString(groupRs.getString(1));
					// An empty testMax means no row for this district has mcsent = 'Y', and then
					// no new number is offered.
					if (!testMax.equals("")) {
						int maxNum = groupRs.getInt(1);
						maxNum++;// next number after the highest sent one
						// Adds the next number only if it exceeds every existing group. For
						// example, with sent groups up to 4 and existing groups up to 5, maxNum is
						// 5, which is not greater than 5, so nothing is added. With both at 5, "6"
						// is added and selected.
						if (maxNum > maxBill) {// maxBill is the greatest existing number
							String newGroupS = "" + maxNum;
							tempBox.addItem(newGroupS);
							tempBox.setSelectedItem(newGroupS);
						}
					}
				}
				groupRs.close();

			} catch (SQLException sqle) {
				System.out.println("SQLException: " + sqle);
			}
			catch (Exception e) {
				System.out.println("Exception: " + e);
				e.printStackTrace();
			}
			return tempBox;
		} // getBillingGroup

		/**
		 * Takes the billing group that is selected, or typed when the box is editable, loads its
		 * service rows into the adjust table, and then closes this dialog.
		 */
		void jbOK_actionPerformed(ActionEvent ae) {
			ADJUSTBILLNO = PCB.getSelectedItem().toString();
			AdjustTableSetup();
			this.dispose();
		}

		void dhhClose_actionPerformed(ActionEvent ae) {
			this.dispose();
		}

		/**
		 * Loads every medicaidservice row for ADJUSTBILLNO in DISTRICT and passes the header,
		 * tooltip, width and color arrays to BuildTableAdjust. Header and tooltip strings are
		 * split by createTableHeaders, so the tooltip list should keep one entry per header.
		 */
		private void AdjustTableSetup() {

			String stHeaders = "SEL, NAME, SID, MED NO, SSN, TC, S, ICN, DATE, TOTAL CHARGES, CLAIM ID, PROD QUAL, AMOUNT, QUAN"
					+ ", PROV CODE, REF ID CODE"
					+ ", PROV NAME, PROV SSN, INITIAL DATE, LAST DATE"
					+ ", CLAIM COND, DX CD, DX CD 2, DX CD 3, DX CD 4, SC"
					+ ", SUSP COND, REF REASON, REF DR NAME, REF DR PHONE, APPT DATE, RECNUM";
			String stTooltip = "SELECT STUDENT FOR ADJUSTING, STUDENT NAME, STUDENT IDENTIFICATION NUMBER"
					+ ", MEDICAID NUMBER, SOCIAL SECURITY NUMBER, TRANSACTION CODE, SENT, INTERCHANGE CONTROL NUMBER, DATE OF SERVICE"
					+ ", TOTAL CHARGES" + "FOR THE BILLING GROUP, SUBSCRIBER CLAIM ID, PRODUCT QUALIFIER"
					+ ", AMOUNT, QUANTITY, PROVIDER CODE, PROVIDER REFERENCE ID CODE"
					+ ", PROVIDER NAME, PROVIDER SSN, INITIAL SEEN DATE, LAST SEEN DATE"
					+ ", CLAIM CONDITION, DIAGNOSIS CODE, DIAGNOSIS CODE 2, DIAGNOSIS CODE 3, DIAGNOSIS CODE 4, WAS A CONDITION SUSPECTED"
					+ ", SUSPECTED CONDITION, REFERRAL REASON, REFERRAL DOCTOR NAME, REFERRAL DOCTOR PHONE"
					+ ", DATE OF APPOINTMENT, RECORD NUMBER";

			Vector headerV = new Vector<>(1, 1);
			headerV = createTableHeaders(stHeaders, headerV);

			Vector tipsV = new Vector<>(1, 1);
			tipsV = createTableHeaders(stTooltip, tipsV);

			// Column widths scale with the dialog width: m is 7, or 9 when the dialog is wider
			// than 800 pixels. For example, the NAME column at 18 * m is 126 pixels when m is 7
			// and 162 when m is 9.
			int w = getWidth();
			int m = 7;
			if (w > 800) {
				m = 9;
			}
			// Holds one width per header in stHeaders, 32 in all, in the same order as the row
			// vectors built below. The trailing numbers count the entries so far. A column added
			// to the headers needs a width here, a color in colors and an element in each row at
			// the same position.
			int[] widths = { 4 * m, 18 * m, 11 * m, 15 * m, 12 * m, 4 * m // 6
					, 4 * m, 10 * m, 12 * m, 8 * m, 5 * m // 11
					, 9 * m, 9 * m, 9 * m, 10 * m, 10 * m, 18 * m, 12 * m // 18
					, 10 * m, 10 * m, 8 * m, 10 * m, 10 * m, 10 * m, 10 * m // 25
					, 4 * m, 10 * m, 8 * m, 15 * m, 11 * m, 10 * m, 8 * m }; // 32

			// Holds one background color per column in header order. The SEL column is white and
			// the rest alternate in groups of mediumC and beigeC. The trailing numbers count the
			// entries so far.
			Color[] colors = { Color.white, mediumC, // 1
					mediumC, mediumC, mediumC, beigeC, // 5
					beigeC, beigeC, beigeC, beigeC, beigeC, // 10
					beigeC, beigeC, beigeC, mediumC, mediumC, // 15
					mediumC, mediumC, beigeC, beigeC, // 19
					mediumC, mediumC, mediumC, mediumC, mediumC, // 24
					beigeC, beigeC, beigeC, beigeC, // 28
					beigeC, beigeC, mediumC };

			Vector dataV = new Vector<>(1, 1);

			try {
				String studentName = "";
				String sidNo = "";
				String medicaidNo = "";
				String ssn = "";
				String icn = "";
				String prodQual = "";
				String prodID = "";
				String amount = "";
				String unit = "";
				String quantity = "";
				String epsdt = "";
				String family = "";
				String servDate = "";
				String provCode = "";
				String provRefIDCode = "";
				String provName = "";
				String provSSN = "";
				String claimSubID = "";
				String claimTotalCharges = "";
				String claimFacility = "";
				String claimProvSign = "";
				String claimBenefits = "";
				String claimRelease = "";
				String claimProgram = "";
				String claimDelay = "";
				String claimInitialDate = "";
				String claimLastSeenDate = "";
				String claimPatientSign = "";
				String claimServAuthor = "";
				String claimPriorAuthor = "";
				String claimEPSDT = "";
				String claimProvAccept = "";
				String claimCond = "";
				String claimHealthCareCode = "";
				String claimHealthCareCode2 = "";
				String claimHealthCareCode3 = "";
				String claimHealthCareCode4 = "";
				int servTransCode = 0;
				String servSent = "";
				String date = "";
				String servEPSDT = "";
				String servSC = "";
				String servSuspCond = "";
				String servRefReason = "";
				String servRefDrName = "";
				String servDrPhone = "";

				Date dateOfService = new Date();
				String dateOfServiceS = "";
				Date servApptDate = new Date();
				String servApptDateS = "";
				Date initialSeenDate = new Date();
				String initialSeenDateS = "";
				Date lastSeenDate = new Date();
				String lastSeenDateS = "";

				Date tDate = new Date();
				String tDateS = "";
				String recnum = "";
				String servQuery = "SELECT * from medicaidservice where mcservbillno = '" + escapeSql(ADJUSTBILLNO)
						+ "' and mcservdistrict = '" + escapeSql(DISTRICT) + "'";

				ResultSet servRs = null;
				if (dLink == null) {
					getConnection();
				}
				servRs = dLink.executeQuery(servQuery, true);
				// first() returning false means the billing group has no service rows for this
				// district. The dialog reports it and returns without building the table.
				// beforeFirst() then rewinds the cursor so the loop below starts with the first
				// row.
				if (servRs.first() == false) {
					showErrorDlg("There are no records for billing group '" + ADJUSTBILLNO + "!");
					return;
				}
				servRs.beforeFirst();

				// Each row is rebuilt from the current record. The formatted date strings are only
				// assigned when the date is not null, so a null date keeps the previous row's
				// text, or "" on the first row.
				while (servRs.next()) {
					studentName = makeName(makeString(servRs.getString("mcservlname")),
							makeString(servRs.getString("mcservfname")), makeString(servRs.getString("mcservmidname")));
					sidNo = makeString(servRs.getString("mcservsidno"));
					medicaidNo = makeString(servRs.getString("mcservmedicaidnum"));
					ssn = makeString(servRs.getString("mcservssn"));
					icn = makeString(servRs.getString("mcservicn"));
					dateOfService = servRs.getDate("mcservdate");
					prodQual = makeString(servRs.getString("mcservprodqual"));
					prodID = makeString(servRs.getString("mcservprodid"));
					amount = makeString(servRs.getString("mcservamount"));
					quantity = makeString(servRs.getString("mcservquantity"));
					epsdt = makeString(servRs.getString("mcservepsdt"));
					family = makeString(servRs.getString("mcservfamily"));
					provCode = makeString(servRs.getString("mcprovcode"));
					provRefIDCode = makeString(servRs.getString("mcprovrefidcode"));
					provName = makeName(makeString(servRs.getString("mcprovlname")),
							makeString(servRs.getString("mcprovfname")), makeString(servRs.getString("mcprovmidname")));
					provSSN = makeString(makeString(servRs.getString("mcprovssn")));
					claimSubID = makeString(makeString(servRs.getString("mcclaimsubid")));
					claimTotalCharges = makeString(servRs.getString("mcclaimtotalcharges"));
					claimFacility = makeString(servRs.getString("mcclaimfacility"));
					claimProvSign = makeString(servRs.getString("mcclaimprovsign"));
					claimBenefits = makeString(servRs.getString("mcclaimbenefits"));
					claimRelease = makeString(servRs.getString("mcclaimrelease"));
					claimProgram = makeString(servRs.getString("mcclaimprogram"));
					claimDelay = makeString(servRs.getString("mcclaimdelay"));
					initialSeenDate = servRs.getDate("mcclaiminitialdate");
					lastSeenDate = servRs.getDate("mcclaimlastseendate");
					servTransCode = servRs.getInt("mcservtransactcode");
					servSent = makeString(servRs.getString("mcservsent"));
					tDate = servRs.getDate("mcservtransmitdate");
					servEPSDT = makeString(servRs.getString("mcservepsdt"));
					claimProvAccept = makeString(servRs.getString("mcclaimprovaccept"));
					claimPatientSign = makeString(servRs.getString("mcclaimpatientsign"));
					claimHealthCareCode = makeString(servRs.getString("mcclaimhealthcarecode"));
					claimHealthCareCode2 = makeString(servRs.getString("mcclaimhealthcarecode2"));
					claimHealthCareCode3 = makeString(servRs.getString("mcclaimhealthcarecode3"));
					claimHealthCareCode4 = makeString(servRs.getString("mcclaimhealthcarecode4"));
					claimCond = makeString(servRs.getString("mcclaimcond"));
					servSC = makeString(servRs.getString("mcservsc"));
					servSuspCond = makeString(servRs.getString("mcservsuspcond"));
					servRefReason = makeString(servRs.getString("mcservrefreason"));
					servRefDrName = makeName(makeString(servRs.getString("mcservrefdrlname")),
							makeString(servRs.getString("mcservrefdrfname")), "");
					// The area code, prefix and number are joined with no separator, so 555, 123
					// and 4567 give "5551234567".
					servDrPhone = (makeString(servRs.getString("mcservrefdrac")) + ""
							+ makeString(servRs.getString("mcservrefdrprefix")) + ""
							+ makeString(servRs.getString("mcservrefdrphone")));
					servApptDate = servRs.getDate("mcservapptdate");
					recnum = servRs.getString("recnum");
					String whatType = "";

					if (claimHealthCareCode.equals("")) {
					}
					if (dateOfService != null) {
						dateOfServiceS = displayf.format(dateOfService);
					}
					if (servApptDate != null) {
						servApptDateS = displayf.format(servApptDate);
					}
					if (initialSeenDate != null) {
						initialSeenDateS = displayf.format(initialSeenDate);
					}
					if (lastSeenDate != null) {
						lastSeenDateS = displayf.format(lastSeenDate);
					}
					if (tDate != null) {
						tDateS = displayf.format(tDate);
					}

					// Element order must match stHeaders, widths and colors. The numbered comments
					// give each element's 1-based column position. Element 1 is Boolean.FALSE so
					// the SEL column starts unticked.
					Vector rowV = new Vector<>(1, 1);
					// 1 SELECT
					rowV.addElement(Boolean.FALSE);
					// 2 NAME
					rowV.addElement(studentName);
					// 3 SIDNO
					rowV.addElement(sidNo);
					// 4 MED NO
					rowV.addElement(medicaidNo);

					// 5 SSN
					rowV.addElement(ssn);
					// 6 TRANSACTION CODE
					rowV.addElement(servTransCode);
					// 7 SENT
					rowV.addElement(servSent);
					// 8 ICN
					rowV.addElement(icn);
					// 9 DATE OF SERVICE
					rowV.addElement(dateOfServiceS);

					// 10 TOTAL CHARGES
					rowV.addElement(claimTotalCharges);
					// 11 CLAIM ID
					rowV.addElement(claimSubID);
					// 12 PROD QUAL
					rowV.addElement(prodQual);
					// 13 AMOUNT
					rowV.addElement(amount);
					// 14 QUANTITY
					rowV.addElement(quantity);
					// 15 PROV CODE
					rowV.addElement(provCode);
					// 16 REF ID CODE
					rowV.addElement(provRefIDCode);
					// 17 PROV NAME
					rowV.addElement(provName);
					// 18 PROV SSN
					rowV.addElement(provSSN);
					// 19 INITIAL SEEN DATE
					rowV.addElement(initialSeenDateS);
					// 20 LAST SEEN DATE
					rowV.addElement(lastSeenDateS);

					// 21 CLAIM COND
					rowV.addElement(claimCond);
					// 22 DX CODE
					rowV.addElement(claimHealthCareCode);
					// 23 DX CODE 2
					rowV.addElement(claimHealthCareCode2);
					// 24 DX CODE 3
					rowV.addElement(claimHealthCareCode3);
					// 25 DX CODE 4
					rowV.addElement(claimHealthCareCode4);
					// 26 SC
					rowV.addElement(servSC);
					// 27 SUSP COND
					rowV.addElement(servSuspCond);
					// 28 REF REASON
					rowV.addElement(servRefReason);
					// 29 REF DR
					rowV.addElement(servRefDrName);
					// 30 REF DR PHONE
					rowV.addElement(servDrPhone);
					// 31 APPT DATE
					rowV.addElement(servApptDateS);
					// 32 RECORD
					rowV.addElement(recnum);
					dataV.addElement(rowV);

				} // while
			} // try
			catch (Exception e) {
				e.printStackTrace();
				System.out.println("Error in AdjustTableSetup");
				String message = "Exception in AdjustTableSetup: " + e.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			// Drops the current print listener from jmenuPrint before the adjust table is built. A
			// failure here is only logged, so the table is still built.
			try {
				jmenuPrint.removeActionListener(printListener);
			} catch (Exception e) {
				System.out.println("can not remove actionListener");
			}
			// Runs even when the query above threw. In that case dataV holds the rows read before
			// the failure, or none.
			BuildTableAdjust(dataV, headerV, tipsV, widths, colors, adjustTablePanel, "AdjustTableSetup", adjustDialog,
					ADJUSTBILLNO);
		}// AdjustTableSetup

		/**
		 * Formats a name as "last, first mid". An empty middle name leaves a trailing space.
		 */
		private String makeName(String last, String first, String mid) {
			String returnString = "";
			returnString = last + ", " + first + " " + mid;
			return (returnString);
		}

       // Builds and shows the adjust table dialog
       private void BuildTableAdjust(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName,
             JDialog jd, String BGNo)
       {
           // Helper that applies tooltips, widths and colours per column; it is called twice
           // below, before and after the date field listeners are attached.
           miscTable2 table = new miscTable2();
          int[] widths = width;

          medicaidTableModel model1 = null;
          TableSorter sorter1 = null;
          JScrollPane tScroll = null;

          // Title
           JLabel jl = new JLabel("ADJUSTING BILLING GROUP NUMBER: " + BGNo, SwingConstants.CENTER);
           jl.setBorder(new LineBorder(Color.black));
           jl.setFont(new Font("Dialog", Font.BOLD, 16));
           jl.setForeground(darkC);
           jl.setBackground(beigeC);

           // setup dialog panel
           buttonPanel = new JPanel();
           buttonPanel.setBackground(darkC);
           buttonPanel.setLayout(new BorderLayout());
           buttonPanel.setBorder(new LineBorder(Color.black));

           // Print Button
           printButton.setBackground(mediumC);
           printButton.setMnemonic('P');
           printButton.setToolTipText("Print This Table");
           printButton.addActionListener(new ActionListener()
           {
             public void actionPerformed(ActionEvent e)
             {
               printButton_actionPerformed();
             }
           });

           // Close Button
           closeButton.setBackground(mediumC);
           closeButton.setMnemonic('C');
           closeButton.setToolTipText("Close");
           closeButton.addActionListener(new ActionListener()
           {
             public void actionPerformed(ActionEvent e)
             {
               closeButton_actionPerformed();
             }
           });

           // Submit Button
           submitButton.setBackground(mediumC);
           submitButton.setMnemonic('S');
           submitButton.setToolTipText("Submit Changes");
           submitButton.addActionListener(new ActionListener()
           {
             public void actionPerformed(ActionEvent e)
             {
               submitButton_actionPerformed();

             }
           });

           // Panel that holds buttons
           JPanel subPanel = new JPanel();
           subPanel.setBackground(darkC);
           subPanel.setLayout(new GridLayout(1, 3));

           subPanel.add(submitButton);
           subPanel.add(printButton);
           subPanel.add(closeButton);


           // Add subPanel to buttonPanel
           buttonPanel.add(subPanel, BorderLayout.CENTER);

             // fixVector turns the row vector into a rows-by-columns array sized from dataV and
             // headerV, so every data row should have as many entries as there are headers.
             VOV2MDObjectArray array = objArray;
             Object[][] obj = array.fixVector(dataV, (dataV.size()), (headerV.size()));
           // The sorter wraps the model and the JTable sees only the sorter, so row indices from
           // the table follow the sorted order.
           model1 = new medicaidTableModel(obj, headerV);
           sorter1 = new TableSorter(model1);

           masterTableAdjust = new JTable(sorter1);
           sorter1.addMouseListenerToHeaderInTable(masterTableAdjust);

           // Both scroll bars always show, because auto-resize is turned off further down and wide
           // tables need horizontal scrolling.
           tScroll = new JScrollPane(masterTableAdjust, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);


           table.setColumns(masterTableAdjust, tipsV, widths, colors);

           TableColumn tc = null;


           // Column 0 is the SEL check box column; this renderer expects a Boolean value there.
           tc = masterTableAdjust.getColumnModel().getColumn(0);
           tc.setCellRenderer(new MyTableCellRenderer());


           tableCalendar.addMouseListener(new java.awt.event.MouseListener()
           {
                       public void mousePressed(MouseEvent me)
                       {
                          //get user input date
                          showDate(tableCalendar);
                       }
                       public void mouseClicked(MouseEvent e) {}
                       public void mouseReleased(MouseEvent e) {}
                       public void mouseEntered(MouseEvent e) {}
                       public void mouseExited(MouseEvent e) {}
           });
           tableCalendar2.addMouseListener(new java.awt.event.MouseListener()
           {
                       public void mousePressed(MouseEvent me)
                       {
                          //get user input date
                          showDate(tableCalendar2);
                       }
                       public void mouseClicked(MouseEvent e) {}
                       public void mouseReleased(MouseEvent e) {}
                       public void mouseEntered(MouseEvent e) {}
                       public void mouseExited(MouseEvent e) {}
           });

           table.setColumns(masterTableAdjust, tipsV, widths, colors);

            getWidth();
            getHeight();

           // need to set the size
           Dimension d = new Dimension();
           // Leaves a 10-pixel margin inside the dialog, e.g. 790 x 590 for the default 800 x 600
           // screen.
           d.setSize(ScreenWidth-10, ScreenHeight-10);
           tScroll.setPreferredSize(d);

           // SINGLE_INTERVAL_SELECTION allows only one contiguous block of rows to be selected at
           // a time.
           masterTableAdjust.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

           JCheckBox jcb = new JCheckBox();
           // A check box editor lets the SEL cell be toggled in place; getColumn looks the column
           // up by header name, so the headers must include "SEL" and "DATE".
           masterTableAdjust.getColumn("SEL").setCellEditor(new DefaultCellEditor(jcb));

           // Editing a DATE cell uses tableCalendar, so pressing in the cell opens the date
           // picker.
           masterTableAdjust.getColumn("DATE").setCellEditor(new DefaultCellEditor(tableCalendar));

           masterTableAdjust.getColumn("SEL").setCellRenderer(new MyTableCellRenderer());


           // Clicks on date and money columns open pickers instead of plain text editing.
           masterTableAdjust.addMouseListener(new java.awt.event.MouseListener()
           {
                       public void mousePressed(MouseEvent me)
                       {

                       }
                       public void mouseClicked(MouseEvent me)
                       {
                            // Indices come from the current selection, which the click has just
                            // set; selected column and row are view indices.
                            masterTableAdjust.setRowSelectionAllowed(true);
                          int col = masterTableAdjust.getSelectedColumn();
                          int row = masterTableAdjust.getSelectedRow();

                          me.getClickCount();

                          masterTableAdjust.setEditingRow(row);

                            // date clicked
                            if ( (col == 7) || (col == 17) )
                            {
                               // Columns 7 and 17 hold dates. With column dragging allowed, these
                               // indices refer to the current view order, so a moved column
                               // changes what the numbers point to.
                               String curDate = masterTableAdjust.getValueAt(row,col).toString();
                               String newDate = showDate(curDate);
                               masterTableAdjust.setValueAt(newDate, row, col);
                            }
                            if (col==8)
                            {
                            //money clicked
                            moneyPopup(masterTableAdjust, row, col);
                            }
                       }
                       public void mouseReleased(MouseEvent me)
                       {
                       }
                       public void mouseExited(MouseEvent me)
                       {
                       }
                       public void mouseEntered(MouseEvent me)
                       {
                       }
           });


           // Auto-resize is off so the widths set by setColumns are kept rather than squeezed to
           // fit the viewport.
           masterTableAdjust.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

           // drag the columns
           masterTableAdjust.getTableHeader().setReorderingAllowed(true);

           // set dialog panel
           adjustDialog.setSize(ScreenWidth, ScreenHeight);

           //add panel to dialog
           adjustDialog.getContentPane().add(jl, BorderLayout.NORTH);
           adjustDialog.getContentPane().add(tScroll, BorderLayout.CENTER);
           adjustDialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

           adjustDialog.setVisible(true);
       }

       /**
        * Draws a check box for column 0 showing the cell's Boolean value; any other column gets
        * this shared, unconfigured component.
        */
       public class MyTableCellRenderer extends JCheckBox implements TableCellRenderer
       {

           private Color lightBlueColor = new Color(204,255,255);
           public Color panelbg = new Color(102, 153, 153);
           private Color yellowColor = new Color(250,251,206);
           private Color lightGreenColor = new Color(204,255,204);

             public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                               boolean hasFocus, int rowIndex, int vColIndex)
             {

                 if (vColIndex==0)
                 {
                   // Unboxing requires a non-null Boolean; a null or non-Boolean value in column 0
                   // throws here.
                   boolean marked = (Boolean)value;
                   // A new check box for each cell keeps one row's state from leaking into
                   // another's rendering.
                   JCheckBox jcb = new JCheckBox();
                    if (marked)
                    {
                        jcb.setSelected(true);
                    }
                   return  jcb;
                 }
                 return this;
           }
       }

      /**
       * Lets the user pick a date, starting from the given one, and returns it formatted
       *
       * @return the formatted date
       * @param  dateString the current date
       *
       */

      public String showDate(String dateString)
      {
        String newDateStr = "";
        String curDateStr = dateString;

        // Trims only when there is text; a null current date is passed to GetADate as null.
        if (curDateStr != null)
        {
          curDateStr = curDateStr.trim();
        }

        // Calendar popup to get users date
        try
        {
          GetADate newDate = new GetADate(curDateStr);
          newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class GetADate";
          JOptionPane.showMessageDialog(null, message,
                                        "Error", JOptionPane.ERROR_MESSAGE);
        }

        // A cancelled picker can leave UsersInputDate null; an empty string is used so FormatDate
        // gets text.
        if (newDateStr == null)
        {
          newDateStr = "";
        }

        String formDateStr = "";

        try
        {
          FormatDate newFormDate = new FormatDate(newDateStr);
          formDateStr = newFormDate.returnFormattedDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message,
                                        "Error", JOptionPane.ERROR_MESSAGE);
        }

        // makeDate rebuilds the formatted date with "/" as the separator; the three numbers are
        // passed to it unchanged.
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8,
                                                   9);

        return finDateStr;
      }

      /**
       * Same date pipeline as above, but writes the result straight into the given text field.
       */
      public void showDate(JTextField datetxt)
      {

        String curDateStr = datetxt.getText();

        if (curDateStr != null)
        {
          curDateStr = curDateStr.trim();
        }


        String newDateStr = "";

        // Calendar popup to get users date
        try
        {
          GetADate newDate = new GetADate(curDateStr);
          newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class GetADate";
          JOptionPane.showMessageDialog(null, message,
                                        "Error", JOptionPane.ERROR_MESSAGE);
        }

        if (newDateStr == null)
        {
          newDateStr = "";
        }

        String formDateStr = "";

        try
        {
          FormatDate newFormDate = new FormatDate(newDateStr);
          formDateStr = newFormDate.returnFormattedDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message,
                                        "Error", JOptionPane.ERROR_MESSAGE);
        }

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        datetxt.setText(finDateStr);
      }

       /**
        * Dispose frees the dialog; pressing the button again is not expected after this.
        */
       void closeButton_actionPerformed()
       {
           adjustDialog.dispose();
       }

       void printButton_actionPerformed()
       {
       }

       /**
        * Acts only when the focused cell is in column 0 and its value parses as true; any other
        * column or an unchecked box does nothing.
        */
       void submitButton_actionPerformed()
       {
              int col = masterTableAdjust.getSelectedColumn();
              int row = masterTableAdjust.getSelectedRow();
              // Boolean.parseBoolean accepts "true" in any case; every other string, including
              // empty, gives false.
              String value = makeString(masterTableAdjust.getValueAt(row,col).toString());

              if (col==0)
              {
               boolean testBoo = Boolean.parseBoolean(value);
               if (testBoo)
               {
                 checkBillingGroup();
                 System.out.println(testBoo);
                 getAllInfo(row);
               }
             }
       }

       // return T/F on able to process billing set
       private boolean checkBillingGroup()
       {
          // Starts false and is returned unchanged on every path through the method.
          boolean returnBoo = false;
          int maxInt = 0;
          // DISTRICT is joined straight into the SQL text, so it must not contain quote
          // characters.
          String billQuery = "SELECT max(mcbillno) FROM medicaid WHERE mcsent = 'Y' and mcdistrict = '"+DISTRICT+"'";

          // The connection is opened lazily on first use.
          if (dLink==null)
          {
            getConnection();
          }

          try
          {
            ResultSet groupRs = dLink.executeQuery(billQuery, true);

            if (groupRs == null)
            {
              return returnBoo;
            }

          // Moves the cursor before the first row ahead of the getString reads that follow.
          groupRs.beforeFirst();

           // get first record
           String test = groupRs.getString(1);

           // if first record is empty
           if (test.equals(""))
           {
             return returnBoo;
           }

              // get max sent number
              maxInt = groupRs.getInt(1);

              // The first result set is closed before the same variable is reused for the second
              // query.
              groupRs.close();
              // get max NOT sent number
              billQuery = "SELECT max(mcbillno) FROM medicaid where mcsent <> 'Y' and mcdistrict = '"+DISTRICT+"'";
          try
          {
            groupRs = dLink.executeQuery(billQuery, true);
          if (groupRs != null)
          {
           // get first record

            test = groupRs.getString(1);


                // if first record is empty
           if (!test.equals(""))
           {
              groupRs.getInt(1);
           }
          }
          }
          catch (SQLException se)
           {
             System.out.println(se);
             se.printStackTrace();
           }

              // Drains whatever result set is current at this point; the loop body is empty.
              while (groupRs.next())
              {

              }
        }
           catch (SQLException sq)
           {
             System.out.println(sq);
             sq.printStackTrace();
           }

        return returnBoo;
       }

       void getAllInfo(int rowNumber)
       {
       }

         // Popup on click to choose money amounts
         private JDialog moneyPopup(JTable theTable, int theRow, int theCol)
         {
             // Builds a two-part picker, whole dollars and cents, that writes each choice straight
             // into the clicked cell.
             Vector dollarVec = new Vector();
             Vector centsVec = new Vector();

             // Required for methods varaible scope
             int row = theRow;
             int col = theCol;
             final JTable table = theTable;
             // Only one money dialog is kept; an earlier one is disposed before a new one is
             // built.
             if (moneyDialog != null)
             {
                moneyDialog.dispose();
             }
             moneyDialog = new JDialog();


             // Whole dollars 0 through 100 inclusive, 101 entries, stored as Integers.
             for (int dollars = 0; dollars<101; dollars++)
             {
                 dollarVec.add(dollars);
             }

             // Cents 0 through 99; values under 10 get a leading zero, e.g. 5 becomes "05", so
             // both digits always show.
             for (int cents = 0; cents<100; cents++)
             {
                 if (cents<10)
                 {
                   centsVec.add("0"+cents);
                 }
                 else
                 {
                  // Cents of 10 and up are added as Integers, so this list mixes Strings and
                  // Integers; toString gives the same text for both.
                  centsVec.add(cents);
                 }
             }

             final PAMSComboBox pcbDollar = new PAMSComboBox(dollarVec);

             pcbDollar.addActionListener(new ActionListener()
             {
                  public void actionPerformed(ActionEvent ae)
                  {

                     String valueString = makeString(pcbDollar.getSelectedItem().toString());

                     // The dollar and cents boxes each write their own selection to the same cell,
                     // so the cell holds whichever was changed last, not a combined amount.
                     table.getModel().setValueAt(valueString, row, col);
                     table.validate();


                  }
             });

             final PAMSComboBox pcbCents = new PAMSComboBox(centsVec);

             pcbCents.addActionListener(new ActionListener()
             {
                  public void actionPerformed(ActionEvent ae)
                  {
                     String valueString = makeString(pcbCents.getSelectedItem().toString());

                     table.getModel().setValueAt(valueString, row, col);
                     table.validate();
                  }
             });


             JPanel moneyPanel = new JPanel();
             moneyPanel.setBackground(mediumC);
             moneyPanel.setLayout(new GridLayout(1, 4));
             JLabel dollarLabel = new JLabel(" $ ");
             dollarLabel.setBackground(mediumC);
             dollarLabel.setForeground(darkC);
             JLabel moneyLabel = new JLabel(" : ");
             moneyLabel.setBackground(mediumC);
             moneyLabel.setForeground(darkC);
             moneyPanel.add(dollarLabel);
             moneyPanel.add(pcbDollar);
             moneyPanel.add(moneyLabel);
             moneyPanel.add(pcbCents);

             moneyDialog.getContentPane().add(moneyPanel);

             moneyDialog.setTitle("Change money amount");
             moneyDialog.setSize(200, 70);
             // Uses the enclosing dialog's size: for 800 x 600 the popup appears at (400, 150).
             int w = getWidth();
             int h = getHeight();
             moneyDialog.setLocation(w/2, h/4);
             moneyDialog.setVisible(true);

             return moneyDialog;
         }

         // build a popup with a combo box of choices for a table cell
         private JDialog buildPopup(JTable thetable, String whichOne, int therow, int thecol, String title)
         {
           Vector tempVec = new Vector();
           // Loads "Manual.txt" through seFrameLoader each time a popup is built.
           new seFrameLoader("Manual.txt");
           JPanel returnPanel = new JPanel();
           returnPanel.setBackground(mediumC);

           // valid for method

           final int row = therow;
           final int col = thecol;
           final JTable table = thetable;
           // As with the money dialog, only one popup stays alive at a time.
           if (popupDialog != null)
           {
             popupDialog.dispose();
           }
           popupDialog = new JDialog();
           JComboBox jcb;


           // Only "ACR" has a list of choices; any other key gives an empty combo box with no
           // listener.
           if (whichOne.equals("ACR"))
           {
                   tempVec.add("");
                   tempVec.add("Pass");
                   tempVec.add("Fail");
                   tempVec.add("Fail - 25");
                   tempVec.add("Fail - 30");
                   tempVec.add("Fail - 40");
                   tempVec.add("Fail - 50");
                   tempVec.add("Fail - 60");
                   tempVec.add("Fail - 70");
                   tempVec.add("Fail - 80");
                   tempVec.add("Fail - 100");
                   tempVec.add("Fail - 200");
                   tempVec.add("Pass - 20");
                   tempVec.add("Pass - 25");
                   tempVec.add("Pass - 30");
                   tempVec.add("Attempted");
                   tempVec.add("Not Tested");

                    jcb = new JComboBox(tempVec);

                   jcb.addActionListener(new ActionListener()
                   {
                        public void actionPerformed(ActionEvent e)
                        {
                               // Index 0 is the blank entry, so picking it leaves the cell
                               // unchanged while still closing the popup.
                               if (jcb.getSelectedIndex() >0)
                               {
                                   // write the chosen value into the table cell
                                   String valueString = makeString(jcb.getSelectedItem().toString());

                                   table.getModel().setValueAt(valueString, row, col);
                                   table.validate();
                               }
                            // Closes the popup after any selection, including the blank one.
                            popupDialog.dispose();
                        }
                   });
              }
              else
              {
                jcb = new JComboBox(tempVec);

              }
                returnPanel.add(jcb);
                returnPanel.setSize(200,70);
                popupDialog.getContentPane().add(returnPanel);

                popupDialog.setTitle(title);
                popupDialog.setSize(200, 70);
                int w = getWidth();
                int h = getHeight();
                popupDialog.setLocation(w/2, h/4);
                popupDialog.setVisible(true);

                return popupDialog;
         }
    }
}

package pams.sped;
import java.awt.Color;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.PAMSComboBox;
import pams.misc.VOV2MDObjectArray;
import pams.misc.seFrameLoader;

/**
 * The frame is its own mouse and popup-menu listener, so it must implement all five MouseListener
 * callbacks and all three PopupMenuListener callbacks, even those it leaves empty.
 */
public class seInputKIDMED extends javax.swing.JFrame implements MouseListener, PopupMenuListener {

   /**
    * This is a fixed version tag shown or logged by the frame. It is not derived from anything at
    * run time.
    */
   private String VERSION = "08.08.08.1235 lah";
   /**
    * The user and password start as empty strings, not null, until the frame is given real values.
    */
   private String USER = "";
   private String PASS = "";
   
   //Combo boxes
   private PAMSComboBox km3Combo = new PAMSComboBox();
   /**
    * Each input below is built from the same pieces: the control, an outer panel, an inner "2"
    * panel, and a label. Keep all four when adding or removing a field so the layout code still
    * finds its panels.
    */
   private javax.swing.JPanel km3Panel = new javax.swing.JPanel();
   private javax.swing.JLabel km3Label = new javax.swing.JLabel();
   private javax.swing.JLabel serviceInformationLabel = new javax.swing.JLabel();
   
   // For data source for data look up...
   private DataLink dLink = null;
   
   private PAMSComboBox typeClaimCombo = new PAMSComboBox();
   private javax.swing.JPanel typePanel = new javax.swing.JPanel();
   private javax.swing.JPanel typePanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel typeLabel = new javax.swing.JLabel();
   
   private PAMSComboBox reasonCombo = new PAMSComboBox();
   private javax.swing.JPanel km3ReasonPanel = new javax.swing.JPanel();
   private javax.swing.JPanel km3ReasonPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel km3ReasonLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField adjustmentICNJTF = new javax.swing.JTextField();
   private javax.swing.JPanel adjustmentPanel = new javax.swing.JPanel();
   private javax.swing.JPanel adjustmentPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel adjustmentLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField billingProviderNumberJTF = new javax.swing.JTextField();
   private javax.swing.JPanel bpNumberPanel = new javax.swing.JPanel();
   private javax.swing.JPanel bpNumberPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel bpNumberLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField billingProviderNameJTF = new javax.swing.JTextField();
   private javax.swing.JPanel bpNamePanel = new javax.swing.JPanel();
   private javax.swing.JPanel bpNamePanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel bpNameLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField siteNumberJTF = new javax.swing.JTextField();
   private javax.swing.JPanel siteNumberPanel = new javax.swing.JPanel();
   private javax.swing.JPanel siteNumberPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel siteNumberLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField referProviderNumberJTF = new javax.swing.JTextField();
   private javax.swing.JPanel rpNumberPanel = new javax.swing.JPanel();
   private javax.swing.JPanel rpNumberPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel rpNumberLabel = new javax.swing.JLabel();
   
   private PAMSComboBox typeServiceCombo = new PAMSComboBox();
   private javax.swing.JPanel typeServicePanel = new javax.swing.JPanel();
   private javax.swing.JPanel typeServicePanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel typeServiceLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField screeningDateJTF = new javax.swing.JTextField();
   private javax.swing.JPanel screeningDatePanel = new javax.swing.JPanel();
   private javax.swing.JPanel screeningDatePanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel screeningDateLabel = new javax.swing.JLabel();
   
   private PAMSComboBox billedChargeCombo = new PAMSComboBox();
   private javax.swing.JPanel billedChargePanel = new javax.swing.JPanel();
   private javax.swing.JPanel billedChargePanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel billedChargeLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField  nextScreeningDateJTF = new javax.swing.JTextField();
   private javax.swing.JPanel nsDatePanel = new javax.swing.JPanel();
   private javax.swing.JPanel nsDatePanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel nsDateLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField  timeNextScreeningJTF = new javax.swing.JTextField();
   private javax.swing.JPanel nsTimePanel = new javax.swing.JPanel();
   private javax.swing.JPanel nsTimePanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel nsTimeLabel = new javax.swing.JLabel();
   
   private PAMSComboBox immunizationStatusCombo = new PAMSComboBox();
   private javax.swing.JPanel immunizationStatusPanel = new javax.swing.JPanel();
   private javax.swing.JPanel immunizationStatusPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel immunizationStatusLabel = new javax.swing.JLabel();
   
   private PAMSComboBox immReasonCombo = new PAMSComboBox();
   private javax.swing.JPanel immReasonPanel = new javax.swing.JPanel();
   private javax.swing.JPanel immReasonPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel immReasonLabel = new javax.swing.JLabel();
   
   private PAMSComboBox suspectedConditionsCombo = new PAMSComboBox();
   private javax.swing.JPanel suspectedConditionsPanel = new javax.swing.JPanel();
   private javax.swing.JPanel suspectedConditionsPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel suspectedConditionsLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField natureSuspectedConditionsJTF = new javax.swing.JTextField();
   private javax.swing.JPanel natureSuspectedConditionsPanel = new javax.swing.JPanel();
   private javax.swing.JPanel natureSuspectedConditionsPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel natureSuspectedConditionsLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField suspectedConditionReferralJTF = new javax.swing.JTextField();
   private javax.swing.JPanel scReferralPanel = new javax.swing.JPanel();
   private javax.swing.JPanel scReferralPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel scReferralLabel = new javax.swing.JLabel();
   
   private javax.swing.JPanel suspectedConditionsInfoPanel = new javax.swing.JPanel();
   private javax.swing.JLabel suspectedConditionsInfoLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField  referralAppointmentDateJTF = new javax.swing.JTextField();
   private javax.swing.JPanel referralDatePanel = new javax.swing.JPanel();
   private javax.swing.JPanel referralDatePanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel  referralDateLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField  referralAppointmentTimeJTF = new javax.swing.JTextField();
   private javax.swing.JPanel referralTimePanel = new javax.swing.JPanel();
   private javax.swing.JPanel referralTimePanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel  referralTimeLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField  referralReasonJTF = new javax.swing.JTextField();
   private javax.swing.JPanel referralReasonPanel = new javax.swing.JPanel();
   private javax.swing.JPanel referralReasonPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel  referralReasonLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField  referredToJTF = new javax.swing.JTextField();
   private javax.swing.JPanel referredToPanel = new javax.swing.JPanel();
   private javax.swing.JPanel referredToPanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel  referredToLabel = new javax.swing.JLabel();
   
   private javax.swing.JTextField referredToPhoneJTF = new javax.swing.JTextField();
   private javax.swing.JPanel referredToPhonePanel = new javax.swing.JPanel();
   private javax.swing.JPanel referredToPhonePanel2 = new javax.swing.JPanel();
   private javax.swing.JLabel referredToPhoneLabel = new javax.swing.JLabel();
   
   /**
    * This starts empty rather than null, so string comparisons on it work before any value is
    * assigned.
    */
   private String changeSSN = "";
   /**
    * This array holds exactly 12 default claim values, indices 0 to 11. Any code filling or
    * reading it must stay within that range.
    */
   private String [] defaultClaimS = new String[12];
   
   private JTable masterTable2;
   
   private int x = 0;
   private int y = 0;
   
   //Color Utilities
   public Color beigeC = new Color(255,255,240);
   public Color lightC = new Color(232,240,235);
   public Color mediumC = new Color(145,203,234);
   public Color darkC = new Color(105, 147,244);
   public Color pinkC = new Color(221, 160,173);
      
   //For loading files from disk
   public seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
   
   //Date formats for display and database

   public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
   /**
    * This is the storage-side pattern, while displayf is the on-screen one. A date typed as
    * MM/dd/yyyy is parsed with displayf and written back with pgf, so "03/07/2009" becomes
    * "2009-03-07". Both formatters are per-instance SimpleDateFormat objects, which keep mutable
    * state, so use them only from the Swing event thread.
    */
   public SimpleDateFormat pgf      = new SimpleDateFormat("yyyy-MM-dd");
   
   /**
    * Both warning buffers start null. They must be created before any append, or the append throws
    * a NullPointerException.
    */
   private StringBuffer warningMsg;
   private StringBuffer warningMsgService;
   
   //Size of Component
   private int ScreenHeight = 600;
   /**
    * The default frame size is 800 by 600 pixels, with width and height held separately.
    */
   private int ScreenWidth  = 800;
   
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

   /**
    * The fields identifying the current student and claim all start as empty strings rather than
    * null.
    */
   private String YEAR = "";
   private String SCHOOL = "";
   private String DISTRICT = "";
   private String SIDNO = "";
   private String BILLNO = "";
   private String LASTNAME = "";
   private String FIRSTNAME = "";
   private String SSNNUMBER = "";
   private String PATSCHOOL = "";
   
   /**
    * The two database flags start opposite: the employee source is on and the personnel source is
    * off.
    */
   private boolean empDatabase = true;
   private boolean perDatabase = false;
   private String schoolNumberS = "";
   private String schoolDistrictS = "";
   private String Permit = "";
   /**
    * This starts false until a KP entry is found for the current record.
    */
   private boolean hasKP = false;
   
   
   /**
    * Both row and column selection start enabled. With both on, a JTable selects single cells
    * rather than whole rows or columns.
    */
   private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;

  /**
   * These are the selection-tracking state for tTable: a toggle counter plus the last clicked
   * column and row.
   */
  private int alter = 0;
  private int tempcol = 0;
  private int temprow = 0;

  private javax.swing.JTable tTable;

  /**
   * This is a second, independent copy of the same selection state for tTable2. Keep the two sets
   * apart so a click in one table does not disturb the other.
   */
  private int alter2 = 0;
  private int tempcol2 = 0;
  private int temprow2 = 0;

  private javax.swing.JTable tTable2;

  /**
   * This stays false until a new record is started. Save logic can use it to tell inserting a new
   * record from changing an existing one.
   */
  private boolean newRecordB = false;
  // Menu bar object

  private javax.swing.JMenuBar MedicaidMenuBar = new javax.swing.JMenuBar();

  // Menu Items
  private javax.swing.JMenuItem jmenuNew = new javax.swing.JMenuItem("New");
  private javax.swing.JMenuItem jmenuUpdate = new javax.swing.JMenuItem("Adjust");
  private javax.swing.JMenuItem jmenuVoid = new javax.swing.JMenuItem("Void");
  private javax.swing.JMenuItem jmenuSave = new javax.swing.JMenuItem("Save");
  private javax.swing.JMenuItem jmenuPrint = new javax.swing.JMenuItem("Print");
  private javax.swing.JMenuItem jmenuQuit = new javax.swing.JMenuItem("Quit");

  private javax.swing.JMenu jfile = new javax.swing.JMenu("File");
  private javax.swing.JMenu jedit = new javax.swing.JMenu("Edit");
  private javax.swing.JMenu jtransmit = new javax.swing.JMenu("Transmit");
  private javax.swing.JMenu jhelp = new javax.swing.JMenu("Help");
  private javax.swing.JMenuItem jmenuTransmit = new javax.swing.JMenuItem("Transmit");
  private javax.swing.JMenuItem jmenuHelp = new javax.swing.JMenuItem("Help");
  private javax.swing.JMenuItem jmenuTerms = new javax.swing.JMenuItem("Terms");
  /**
   * This is a JMenu rather than a JMenuItem, so it opens the Default Submit/Receive and Default
   * Claim Info items as a nested menu.
   */
  private javax.swing.JMenu jmenuDefaults = new javax.swing.JMenu("Defaults"); 
  private javax.swing.JMenuItem jmenuDefaultSubmit = new javax.swing.JMenuItem("Default Submit/Receive"); 
  private javax.swing.JMenuItem jmenuDefaultClaim = new javax.swing.JMenuItem("Default Claim Info"); 
  private javax.swing.JMenuItem jmenuSetup = new javax.swing.JMenuItem("Setup");
  
  

  /**
   * This is unassigned here and stays null until a timer is created.
   */
  private DavTimer davTimer;

  /**
   * The popup and its two items stay null until the menu is built. Mouse handlers must not show
   * the popup before then.
   */
  private JPopupMenu popup = null;
  private JMenuItem showRecord = null;
  private JMenuItem closeRecord = null;


   //*********Tabbed panels************
   private JTabbedPane jTabbedPane1 = new JTabbedPane();
     //<<<<<<<<<<<<<<<<<<<<<<HEADER PANEL>>>>>>>>>>>>>>>>>>>>>
     private JPanel headerPanel    = new JPanel();
     /**
      * These three header labels are shared across tabs, so they keep record, name and billing
      * visible whichever tab is open.
      */
     private JLabel headerRec      = new JLabel();
     private JLabel headerName     = new JLabel();
     private JLabel headerBilling  = new JLabel();
     
     
    //*******************************1. Subscriber Panel*****************************
    private JPanel SubscriberPanel          = new JPanel();
    private JPanel SubscriberPanel1R        = new JPanel();
    private JPanel SubscriberPanel1L        = new JPanel();
    private JPanel SubscriberPanel2R        = new JPanel();
    private JPanel SubscriberPanel2L        = new JPanel();
    private JPanel SubscriberPanel3R        = new JPanel();
    private JPanel SubscriberPanel3L        = new JPanel();
    private JPanel SubscriberPanel4R        = new JPanel();
    private JPanel SubscriberPanel4L        = new JPanel();
    private JPanel SubscriberPanel5R        = new JPanel();
    private JPanel SubscriberPanel5L        = new JPanel();
    private JPanel SubscriberPanel6R        = new JPanel();
    private JPanel SubscriberPanel6L        = new JPanel();
    private JPanel SubscriberPanel7R        = new JPanel();
    private JPanel SubscriberPanel7L        = new JPanel();
    private JPanel SubscriberPanel8R        = new JPanel();
    private JPanel SubscriberPanel8L        = new JPanel();
    private JPanel SubscriberPanel9R        = new JPanel();
    private JPanel SubscriberPanel9L        = new JPanel();
    private JPanel SubscriberPanel10R       = new JPanel();
    private JPanel SubscriberPanel10L       = new JPanel();
    private JPanel SubscriberPanel11R       = new JPanel();
    private JPanel SubscriberPanel11L       = new JPanel();
    private JPanel SubscriberPanel12R       = new JPanel();
    private JPanel SubscriberPanel12L       = new JPanel();
    private JPanel SubscriberPanel13R       = new JPanel();
    private JPanel SubscriberPanel13L       = new JPanel();
    private JPanel SubscriberPanel14R       = new JPanel();
    private JPanel SubscriberPanel14L       = new JPanel();
    private JPanel SubscriberPanel15R       = new JPanel();
    private JPanel SubscriberPanel15L       = new JPanel();
    private JPanel SubscriberPanel16R       = new JPanel();
    private JPanel SubscriberPanel16L       = new JPanel();
    private JPanel SubscriberPanel17R       = new JPanel();
    private JPanel SubscriberPanel17L       = new JPanel();
    private JPanel SubscriberPanelSaveButton = new JPanel();
    
    private JLabel SubscriberSection1Label  = new JLabel();
    private JLabel SubscriberSection2Label  = new JLabel();
    private JLabel SubscriberSection3Label  = new JLabel();
    private JLabel SubscriberSection4Label  = new JLabel();
    private JLabel SubscriberSection5Label  = new JLabel();
    
    private JLabel sub1Label     = new JLabel();
    private JTextField sub1Field = new JTextField();
    private JLabel sub2Label     = new JLabel();
    private JTextField sub2Field = new JTextField();
    private JLabel sub3Label     = new JLabel();
    private JTextField sub3Field = new JTextField();
    private JLabel sub4Label     = new JLabel();
    private JTextField sub4Field = new JTextField();
    private JLabel sub5Label     = new JLabel();
    private JTextField sub5Field = new JTextField();
    private JLabel sub6Label     = new JLabel();
    private JTextField sub6Field = new JTextField();
    private JLabel sub7Label     = new JLabel();
    private JTextField sub7Field = new JTextField();
    private JLabel sub8Label     = new JLabel();
    private JTextField sub8Field = new JTextField();
    private JLabel sub9Label     = new JLabel();
    private JTextField sub9Field = new JTextField();
    private JLabel sub10Label    = new JLabel();
    private JTextField sub10Field = new JTextField();
    private JLabel sub11Label    = new JLabel();
    private JTextField sub11Field = new JTextField();
    private JLabel sub12Label    = new JLabel();
    private JTextField sub12Field = new JTextField();
    private JLabel sub13Label    = new JLabel();
    private JTextField sub13Field = new JTextField();
    private JLabel sub14Label    = new JLabel();
    private JTextField sub14Field = new JTextField();
    private JLabel sub15Label    = new JLabel();
    private JTextField sub15Field = new JTextField();
    private JLabel sub16Label    = new JLabel();
    private JTextField sub16Field = new JTextField();
    private JLabel sub17Label    = new JLabel();
    private JTextField sub17Field = new JTextField();
    /**
     * Three fields share the sub17 label, so code reading or clearing that row must handle all
     * three.
     */
    private JTextField sub17Field2 = new JTextField();
    private JTextField sub17Field3 = new JTextField();
    
    //********************************************************************************
    
    
     //*******************************2. Subscriber Recipient Panel*****************************
    private JPanel SubRecPanel          = new JPanel();
    private JPanel SubRecPanel1R        = new JPanel();
    private JPanel SubRecPanel1L        = new JPanel();
    private JPanel SubRecPanel2R        = new JPanel();
    private JPanel SubRecPanel2L        = new JPanel();
    private JPanel SubRecPanel3R        = new JPanel();
    private JPanel SubRecPanel3L        = new JPanel();
    private JPanel SubRecPanel4R        = new JPanel();
    private JPanel SubRecPanel4L        = new JPanel();
    private JPanel SubRecPanel5R        = new JPanel();
    private JPanel SubRecPanel5L        = new JPanel();
    private JPanel SubRecPanel6R        = new JPanel();
    private JPanel SubRecPanel6L        = new JPanel();
    private JPanel SubRecPanel7R        = new JPanel();
    private JPanel SubRecPanel7L        = new JPanel();
    private JPanel SubRecPanel8R        = new JPanel();
    private JPanel SubRecPanel8L        = new JPanel();
    private JPanel SubRecPanel14R       = new JPanel();
    private JPanel SubRecPanel14L       = new JPanel();
    private JPanel SubRecPanel15R       = new JPanel();
    private JPanel SubRecPanel15L       = new JPanel();
    private JPanel SubRecPanel16R       = new JPanel();
    private JPanel SubRecPanel16L       = new JPanel();
    
    private JLabel SubRecSection1Label  = new JLabel();
    private JLabel SubRecSection2Label  = new JLabel();
    private JLabel SubRecSection4Label  = new JLabel();
    
    private JLabel subrec1Label     = new JLabel();
    private JTextField subrec1Field = new JTextField();
    private JLabel subrec2Label     = new JLabel();
    private JTextField subrec2Field = new JTextField();
    private JLabel subrec3Label     = new JLabel();
    private JTextField subrec3Field = new JTextField();
    private JLabel subrec4Label     = new JLabel();
    private JTextField subrec4Field = new JTextField();
    /**
     * subrec4 and subrec6 each have three fields under one label. Every other subrec row has one.
     */
    private JTextField subrec4Field2 = new JTextField();
    private JTextField subrec4Field3 = new JTextField();
    private JLabel subrec5Label     = new JLabel();
    private JTextField subrec5Field = new JTextField();
    private JLabel subrec6Label     = new JLabel();
    private JTextField subrec6Field = new JTextField();
    private JTextField subrec6Field2 = new JTextField();
    private JTextField subrec6Field3 = new JTextField();
    private JLabel subrec7Label     = new JLabel();
    private JTextField subrec7Field = new JTextField();
    private JLabel subrec8Label     = new JLabel();
    private JTextField subrec8Field = new JTextField();
    private JLabel subrec14Label    = new JLabel();
    private JTextField subrec14Field = new JTextField();
    private JLabel subrec15Label    = new JLabel();
    private JTextField subrec15Field = new JTextField();
    private JLabel subrec16Label    = new JLabel();
    private JTextField subrec16Field = new JTextField();
    
    
    //***********************************3. Providing Physican, Principal, Supervisor *********************************
    private JPanel ProviderPanel1R        = new JPanel();
    private JPanel ProviderPanel1L        = new JPanel();
    private JPanel ProviderPanel2R        = new JPanel();
    private JPanel ProviderPanel2L        = new JPanel();
    private JPanel ProviderPanel3R        = new JPanel();
    private JPanel ProviderPanel3L        = new JPanel();
    private JPanel ProviderPanel3aR        = new JPanel();
    private JPanel ProviderPanel3aL        = new JPanel();
    private JPanel ProviderPanel4R        = new JPanel();
    private JPanel ProviderPanel4L        = new JPanel();
    private JPanel ProviderPanel5R        = new JPanel();
    private JPanel ProviderPanel5L        = new JPanel();
    private JPanel ProviderPanel6R        = new JPanel();
    private JPanel ProviderPanel6L        = new JPanel();
    private JPanel ProviderPanel7R        = new JPanel();
    private JPanel ProviderPanel7L        = new JPanel();
    private JPanel ProviderPanel8R        = new JPanel();
    private JPanel ProviderPanel8L        = new JPanel();
    private JPanel ProviderPanel9Ra        = new JPanel();
    private JPanel ProviderPanel9La        = new JPanel();
     private JPanel ProviderPanel9Rb        = new JPanel();
    private JPanel ProviderPanel9Lb        = new JPanel();
     private JPanel ProviderPanel9R        = new JPanel();
    private JPanel ProviderPanel9L        = new JPanel();
    private JPanel ProviderPanel10R        = new JPanel();
    private JPanel ProviderPanel10L        = new JPanel();
}

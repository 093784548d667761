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
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.event.PopupMenuEvent;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.ui.UIButton;
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.Date;
import javax.swing.SwingConstants;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import javax.swing.JTextArea;
import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;
import pams.ui.UISteppedComboList;
import java.util.StringTokenizer;
import java.util.Vector;
import pams.misc.TableSorter;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.border.BevelBorder;
import pams.misc.stFindBox;
import java.awt.Cursor;
import java.text.ParseException;
import javax.swing.table.AbstractTableModel;
import pams.misc.Translate;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import java.awt.event.MouseAdapter;
import java.sql.PreparedStatement;
import java.sql.Statement;
import javax.swing.DefaultCellEditor;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PrintPrep;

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

  // methods implemented for MouseListener
  public void mouseEntered(MouseEvent event) {
  }

  public void mouseExited(MouseEvent event) {
  }

  public void mouseReleased(MouseEvent event) {
  }

  public void mousePressed(MouseEvent event) {
  }

  public void mouseDragged(MouseEvent event) {
  }

  public void mouseClicked(MouseEvent event) {

    System.out.println("Mouse Clicked");
    System.out.println(event.getSource());
    // Clicking the table's column 3 opens a popup built from the value in column 4 of the selected
    // row, shown at the click point.
    if (event.getSource() == masterTable2) {
      x = event.getX();
      y = event.getY();
      System.out.println("x,y = " + x + "," + y);
      int rowValue = masterTable2.getSelectedRow();

      // Uses the selected row, not the row under the click point; if nothing is selected
      // getSelectedRow is -1 and getValueAt throws.
      if (masterTable2.getSelectedColumn() == 3) { // makes the popup menu
                                                   // appear
        String valueS = masterTable2.getValueAt(rowValue, 4).toString();
        popupSetup(valueS);
        popup.show(masterTable2, x, y);
      }
    }

    // Double clicks open a date picker on the date fields and a provider picker on provider2Field;
    // single clicks on these fields do nothing.
    int clicks = event.getClickCount();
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
        // After a provider is picked, the claim id and running claim amount are filled in for that
        // provider.
        pickSSN(provider2Field);
        String provS = makeString(unformatSSN(provider2Field.getText()
            .toString()));
        try {
          // next free claim id, unless this provider already has an unsent claim on this bill
          int claimNum = 0;
          // First free claim id: highest mcclaimsubid plus one, never below 100 when the table is
          // empty (max is NULL, getInt gives 0, so 0 + 1 = 1 is what lands here, not 0).
          String claimQuery = "SELECT max(mcclaimsubid) from kidmedservice";
          // The data link is created lazily on first use and then kept for later queries.
          if (dLink == null)
            dLink = new DataLink(master);
          ResultSet claimRs = dLink.executeQuery(claimQuery, true);
          claimRs.beforeFirst();
          // Starting value when the query returns no row at all; an aggregate without GROUP BY
          // normally returns exactly one row, so the loop below usually overwrites it.
          claimNum = 100;
          while (claimRs.next()) {
            claimNum = claimRs.getInt(1) + 1;
            // Only a stored maximum of -1 makes claimNum 0 here; a NULL maximum gives 1, not 100.
            if (claimNum == 0)
              claimNum = 100;
          }
          System.out.println("claimNum = " + claimNum);
          // Looks for an open claim already started for this student, provider and bill:
          // transaction code '1' and not yet sent (sent is NULL or empty). Single quotes are
          // doubled so the values stay inside their SQL string literals.
          claimQuery = "SELECT max(kmclaimsubid) from kidmedservice WHERE kmservsidno = '"
              + SIDNO.replace("'", "''")
              + "' AND kmprovssn = '"
              + provS.replace("'", "''")
              + "' "
              + "AND kmservbillno = '"
              + BILLNO.replace("'", "''")
              + "' AND kmservtransactcode = '1' "
              + "AND (kmservsent is null or kmservsent = '')";
          if (dLink == null)
            dLink = new DataLink(master);
          claimRs = dLink.executeQuery(claimQuery, true);
          claimRs.beforeFirst();
          // Falls back to the fresh id from the first query when no open claim matches, since
          // max() over no rows reads back as 0.
          int specClaimNum = claimNum;
          while (claimRs.next()) {
            specClaimNum = claimRs.getInt(1);
            if (specClaimNum == 0)
              specClaimNum = claimNum;
          }
          System.out.println("specClaimNum = " + specClaimNum);
          // The chosen claim id is shown in claim1Field and also used as the key for summing that
          // claim's service amounts.
          String claimS = "" + specClaimNum;
          claim1Field.setText(claimS);
          // Totals every service line already filed under this claim id, whichever provider or
          // bill it belongs to.
          claimQuery = "SELECT kmservamount from kidmedservice WHERE kmclaimsubid = '"
              + claimS + "'";
          if (dLink == null)
            dLink = new DataLink(master);
          claimRs = dLink.executeQuery(claimQuery, true);
          claimRs.beforeFirst();
          double amount = 0.00;
          while (claimRs.next()) {
            String temp = claimRs.getString(1);
            // Drops the first character of each stored amount before parsing, so a value such as
            // "$25.50" becomes 25.5; a NULL amount throws here and lands in the generic Exception
            // handler.
            temp = temp.substring(1);
            double tempAmt = Double.parseDouble(temp);
            // Summed as a double, so totals like 10.10 + 20.20 may show extra decimal digits when
            // written to claim2Field.
            amount = amount + tempAmt;
          }
          System.out.println("amount = " + amount);
          String amountS = "" + amount;
          claim2Field.setText(amountS);
          showOnsetDate();
        }
        catch (SQLException se) {
          String message = "SQL Error: " + se;
          JOptionPane.showMessageDialog(null, message, "Error",
              JOptionPane.ERROR_MESSAGE);
          return;
        }
        catch (Exception ex) {
          String message = "Error: " + ex;
          JOptionPane.showMessageDialog(null, message, "Error",
              JOptionPane.ERROR_MESSAGE);
          return;
        }
      }
    }

  }

  /**
   * Registers this frame as the mouse listener for every component mouseClicked tests; a field
   * left out here never reaches that handler.
   */
  private void addmouselisteners() {
    service1Field.addMouseListener(this);
    sub11Field.addMouseListener(this);
    provider2Field.addMouseListener(this);
    provider3aField.addMouseListener(this);
    masterTable2.addMouseListener(this);
  }

  // methods implemented for PopupMenuListener
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }

  public void popupMenuCanceled(PopupMenuEvent e) {
  }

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

  private JLabel claim15Label = new JLabel();

  private JComboBox claim15Combo = new JComboBox();

  private JLabel claim16Label = new JLabel();

  private JComboBox claim16Combo = new JComboBox();

  private JLabel claim17Label = new JLabel();

  private JComboBox claim17Combo = new JComboBox();

  private JLabel claim18Label = new JLabel();

  private JComboBox claim18Combo = new JComboBox();

  private JLabel claim19Label = new JLabel();

  private JComboBox claim19Combo = new JComboBox();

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

  private JComboBox service3Combo = new JComboBox();

  private JLabel service4Label = new JLabel();

  private JTextField service4Field = new JTextField();

  private JLabel service5Label = new JLabel();

  private JComboBox service5Combo = new JComboBox();

  private JLabel service6Label = new JLabel();

  private JTextField service6Field = new JTextField();

  private JLabel service7Label = new JLabel();

  private JComboBox service7Combo = new JComboBox();

  private JLabel service8Label = new JLabel();

  private JComboBox service8Combo = new JComboBox();

  private UIButton serviceSaveButton = new UIButton("SAVE SERVICE",
      "Save Service");

  private UIButton serviceClearButton = new UIButton("CLEAR SERVICE",
      "Clear Patient");

  private JPanel ServiceTablePanel = new JPanel();

  private JPanel ServiceTableAllPanel = new JPanel();

  private JLabel ViewAllTableLabel = new JLabel();

  private JPanel ViewAllTablePanel = new JPanel();

  private JPanel ViewAllPanel = new JPanel();

  private Master master = null;

  private String transactcodeS = "";

  private String recordNumS = "";

  private UIButton patientSaveButton = new UIButton("SAVE PATIENT",
      "Save Patient");

  private ActionListener printListener;

  /**
   * Builds the KIDMED input window. With master.pk set to "Y" the user's permission, school and
   * login come from secadd; otherwise full read/write access is assumed.
   */
  public seInputKIDMED(Master m) {
    try {
      master = m;
      if (master.pk.equalsIgnoreCase("Y")) {
        hasKP = true;

        secadd thisAdd = new secadd(m, "Medicaid", "Kidmed Input Billing");
        Permit = thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS;
        schoolDistrictS = thisAdd.schoolDistrictS;
        USER = thisAdd.login;
        PASS = thisAdd.password;
        // Permission "NA" shows a denial dialog and returns before jbInit, so the frame's
        // components are never laid out or loaded with defaults.
        if (Permit.equals("NA")) {
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1, 1));
          tempCon.setBackground(Color.lightGray);
          PAMSLabel WarningMessage = new PAMSLabel(
              "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
              "", true, false);
          tempCon.add(WarningMessage);
          // Fixed size and position for the denial message dialog.
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.show();
          return;
        }
      }
      else
        Permit = "RW";
      warningMsg = new StringBuffer("");
      warningMsgService = new StringBuffer("");
      // Every default claim value starts as an empty string, so getDefaultClaimValues only has to
      // set the ones it finds.
      for (int i = 0; i < 12; i++) {
        defaultClaimS[i] = "";
      }
      // Components are built before the defaults are loaded, since loading may write into those
      // components.
      jbInit();
      getDefaultClaimValues();

    }
    catch (Exception ex) {
      ex.printStackTrace();
      String message = ex.getMessage();
      System.out.println(message);
    }
  }

    /**
     * Fills provider3aField with the start date of the provider number in provider2Field for
     * student SIDNO. It checks all six numbered provider slots of the CURRENT specialed record.
     * The date is shown as MM/dd/yyyy, or the field is left blank when nothing matches.
     */
    private void showOnsetDate() {
        try {
            // The provider number may be typed with dashes. unformatSSN turns "123-45-6789" into
            // "123456789" so it matches the stored digits.
            String provS = makeString(unformatSSN(provider2Field.getText().toString()));
            // escape quotes so the provider number cannot break out of the SQL literal
            if (provS != null)
                provS = provS.replace("'", "''");
            // Quotes are doubled here as well, so the student id stays inside its SQL literal.
            String sidS = sqlText(SIDNO);

            // There is one SELECT per slot, because the provider number can sit in any of the six
            // slots. UNION drops duplicate rows, so the same date found in two slots comes back
            // once.
            String startQuery = "SELECT sesupservstartdate1 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum1 = '" + provS + "' UNION " +
                "SELECT sesupservstartdate2 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum2 = '" + provS + "' UNION " +
                "SELECT sesupservstartdate3 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum3 = '" + provS + "' UNION " +
                "SELECT sesupservstartdate4 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum4 = '" + provS + "' UNION " +
                "SELECT sesupservstartdate5 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum5 = '" + provS + "' UNION " +
                "SELECT sesupservstartdate6 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum6 = '" + provS + "'";
            System.out.println("startQuery  = " + startQuery);

            if (dLink == null)
                dLink = new DataLink(master);
            ResultSet startRs = dLink.executeQuery(startQuery,true);
            // beforeFirst needs a scrollable result set. It puts the cursor before the first row
            // so the loop reads every row.
            startRs.beforeFirst();
            Date onsetD = null;
            // Only the date from the last row read is kept. When several slots match, the row
            // order returned by the database decides which date is shown.
            while (startRs.next())
            {
                onsetD = (Date) startRs.getDate(1);
                System.out.println(onsetD);
            }
            String onsetS = "";
            // When no date is found, the field is cleared rather than left holding the previous
            // student's date.
            if (onsetD != null)
                onsetS = displayf.format(onsetD);
            else
                onsetS = "";
            provider3aField.setText(onsetS);
        }
        catch (SQLException se)
        {
            String message = "SQL Error: " + se;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        catch (Exception ex)
        {
            String message = "Error: " + ex;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Lets the user choose a date starting from the text in datetxt, then writes the formatted
     * result back into datetxt. If either helper fails, a message is shown and the work goes on
     * with an empty string, so the field is still overwritten.
     */
    public void showDate(javax.swing.JTextField datetxt)
    {
        // get info from class GetADate
        String curDateStr = datetxt.getText();
        if (curDateStr != null)
            curDateStr = curDateStr.trim();
        String newDateStr = "";
        try
        {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        // Keeps FormatDate from receiving null when the chooser returns no date.
        if (newDateStr == null)
            newDateStr = "";

        // get formatted date from String
        String formDateStr = "";
        try
        {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        }
        catch (Exception e)
        {
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

        // set date to datetxt String
        datetxt.setText(finDateStr);        
    }

    /**
     * Lets the user pick a person from a list and fills the name fields (provider4Field to
     * provider7Field) for the chosen SSN. empDatabase selects the empsub table, and otherwise the
     * personalinfo table is used. doSetup sets empDatabase to false, so after jbInit has run the
     * personalinfo branch is the one taken.
     */
    public void pickSSN(javax.swing.JTextField fldname) {
        if (empDatabase) {
            String newSSN = makeString(fldname.toString());

            String empquery ="SELECT esssn, eslname, esfname, esmidname, essuffix from empsub " +
                    "WHERE esssn is not null AND eslname is not null AND esfname is not null ORDER BY eslname, esfname";
            int empCounter = 0;
            String [] empSSN = null;

            boolean EmpSub = false;
            try {
                if (dLink == null)
                    dLink = new DataLink(master);
                java.sql.ResultSet rsEmp = dLink.executeQuery(empquery,true);
                if (rsEmp == null) {
                    String message = "The table 'empsub' not found. Contact database administrator.";
                    System.out.println(message);
                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // next() confirms there is at least one row. last() and getRow() then count the
                // rows, which needs a scrollable result set, and first() moves back to the start.
                if (rsEmp.next()) {
                    rsEmp.last();
                    int numRows = rsEmp.getRow();
                    String lastssn = "";
                    EmpSub = true;
                    rsEmp.first();
                    // The array is sized to the full row count. Skipped rows leave empty slots at
                    // the end, so empCounter, not the array length, tells seSSNList how many
                    // entries are filled.
                    empSSN = new String[numRows];
                    for (int i = 0; i < (numRows); i++) {
                        String ssn = rsEmp.getString("esssn");
                        String ssndashes = "000000000";
                        if (ssn != null) {
                            ssn = ssn.trim();
                            int len = ssn.length();

                            // Only an SSN equal to the one on the row just before is skipped. The
                            // query sorts by name, so the same SSN under different names can
                            // appear more than once.
                            if (!(ssn.equals(lastssn)))
                                if (len >= 9) {
                                    ssndashes = ssn.substring(0,3) + "-" + ssn.substring(3,5) + "-" + ssn.substring(5,9);
                                    String midname = makeString(rsEmp.getString("esmidname"));
                                    String suffix = makeString(rsEmp.getString("essuffix"));
                                    String fname = makeString(rsEmp.getString("esfname"));
                                    empSSN[empCounter] = ssndashes + " " + (rsEmp.getString("eslname")).trim() + " " +
                                            fname + " " + midname + " " + suffix;
                                    empCounter++;
                                }

                            lastssn = ssn;
                            rsEmp.next();
                        }
                    }
                    if (!EmpSub) {
                        String message = "Could not find employee database. " +
                                "Contact database administrator.";
                        JOptionPane.showMessageDialog(null, message,
                                "Warning", JOptionPane.WARNING_MESSAGE);
                        System.out.println(message);
                    }
                    else {
                        seSSNList ssnPick = new seSSNList(empSSN, fldname, empCounter, this);
                        ssnPick.setSize(400,300);
                        // ssnPick.ssn is read right after show(), so the user's pick must be
                        // complete by the time show() returns.
                        ssnPick.show();

                        newSSN = unformatSSN(ssnPick.ssn);
                        // The picked SSN has its dashes removed and its quotes doubled before it
                        // goes into the query.
                        String employee = "SELECT esssn, eslname, esfname, esmidname, essuffix from empsub WHERE esssn = '" + sqlText(newSSN) + "'";
                        if (dLink == null)
                            dLink = new DataLink(master);
                        rsEmp = dLink.executeQuery(employee,true);
                        if (rsEmp != null) {
                            // If several rows share the SSN, the names are taken from the last
                            // one.
                            rsEmp.last();
                            String lname = makeString(rsEmp.getString("eslname"));
                            String fname = makeString(rsEmp.getString("esfname"));
                            String mname = makeString(rsEmp.getString("esmidname"));
                            String sname = makeString(rsEmp.getString("essuffix"));
                            provider4Field.setText(lname);
                            provider5Field.setText(fname);
                            provider6Field.setText(mname);
                            provider7Field.setText(sname);
                        }
                    }
                    rsEmp.close();
                    return;
                }
                else {
                    String message = "The table 'empsub' is empty."+
                            " Contact database administrator.";
                    JOptionPane.showMessageDialog(null, message,
                            "Warning", JOptionPane.WARNING_MESSAGE);
                    System.out.println(message);
                    return;
                }
            } catch (SQLException e) {
                // Goes through the chain of SQL exceptions and shows a message for each one, not
                // only the first.
                SQLException ex = e;
                while (ex != null) {
                    String message = "SQL Exception: " + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message,
                            "Error", JOptionPane.ERROR_MESSAGE);
                    ex = ex.getNextException();
                    System.out.println(message);
                }
                return;
            } catch (Exception e) {
                String message = "Exception: " + e.getMessage();
                JOptionPane.showMessageDialog(null, message,
                        "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

        } else {
            String newSSN = makeString(fldname.toString());

            // This list has no suffix column, so provider7Field is not changed when the
            // personalinfo branch is used.
            String empquery ="SELECT pessn, pelastname, pefirstname, pemiddlename from personalinfo " +
                    "WHERE pessn is not null AND pefirstname is not null AND pelastname is not null ORDER BY pelastname, " +
                    "pefirstname";
            int empCounter = 0;
            String [] empSSN = null;

            boolean EmpSub = false;
            try {
                if (dLink == null)
                    dLink = new DataLink(master);
                java.sql.ResultSet rsEmp = dLink.executeQuery(empquery,true);
                if (rsEmp == null) {
                    String message = "The table 'personalinfo' not found. Contact database administrator.";
                    System.out.println(message);
                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                if (rsEmp.next()) {
                    rsEmp.last();
                    int numRows = rsEmp.getRow();
                    String lastssn = "";
                    EmpSub = true;
                    rsEmp.first();
                    empSSN = new String[numRows];
                    for (int i = 0; i < (numRows); i++) {
                        String ssn = rsEmp.getString("pessn");
                        String ssndashes = "000000000";
                        if (ssn != null) {
                            ssn = ssn.trim();
                            int len = ssn.length();

                            if (!(ssn.equals(lastssn)))
                                if (len >= 9) {
                                    ssndashes = ssn.substring(0,3) + "-" + ssn.substring(3,5) + "-" + ssn.substring(5,9);
                                    String midname = makeString(rsEmp.getString("pemiddlename"));
                                    String fname = makeString(rsEmp.getString("pefirstname"));
                                    empSSN[empCounter] = ssndashes + " " + (rsEmp.getString("pelastname")).trim() + " " + fname + " " + midname;
                                    empCounter++;
                                }

                            lastssn = ssn;
                            rsEmp.next();
                        }
                    }
                    if (!EmpSub) {
                        String message = "Could not find personnel database. " +
                                "Contact database administrator.";
                        JOptionPane.showMessageDialog(null, message,
                                "Warning", JOptionPane.WARNING_MESSAGE);
                        System.out.println(message);
                    }
                    else {
                        seSSNList ssnPick = new seSSNList(empSSN, fldname, empCounter, this);
                        ssnPick.setSize(400,300);
                        ssnPick.show();

                        newSSN = unformatSSN(ssnPick.ssn);
                        String employee = "SELECT pessn, pelastname, pefirstname, pemiddlename from personalinfo WHERE pessn = '" + sqlText(newSSN) + "'";
                        if (dLink == null)
                            dLink = new DataLink(master);
                        rsEmp = dLink.executeQuery(employee,true);
                        if (rsEmp != null) {
                            rsEmp.last();
                            String lname = makeString(rsEmp.getString("pelastname"));
                            String fname = makeString(rsEmp.getString("pefirstname"));
                            String mname = makeString(rsEmp.getString("pemiddlename"));
                            provider4Field.setText(lname);
                            provider5Field.setText(fname);
                            provider6Field.setText(mname);
                        }
                    }
                    rsEmp.close();
                    return;
                }
                else {
                    String message = "The table 'personalinfo' is empty."+
                            " Contact database administrator.";
                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                    System.out.println(message);
                    return;
                }
            } catch (SQLException e) {
                SQLException ex = e;
                while (ex != null) {
                    String message = "SQL Exception: " + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    ex = ex.getNextException();
                    System.out.println(message);
                }
                return;
            } catch (Exception e) {
                String message = "Exception: " + e.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
    }

    /**
     * A trimmed nine-character value gets dashes, so "123456789" becomes "123-45-6789". Any other
     * length comes back trimmed but otherwise unchanged, and null comes back as null.
     */
    private String formatSSN(String toformat) {
        if (toformat != null) {
            String formatted = toformat.trim();
            int slen = formatted.length();
            if (slen == 9) {
                formatted = formatted.substring(0,3) + "-" + formatted.substring(3,5) + "-" + formatted.substring(5,9);
            }
            return formatted;
        }
        return toformat;
    }

    /**
     * A trimmed eleven-character value loses the characters at positions 3 and 7, whatever they
     * are. For example "123-45-6789" becomes "123456789". Other lengths come back trimmed, and
     * null comes back as null.
     */
    private String unformatSSN(String formatted) {
        if (formatted != null) {
            String unformat = formatted.trim();
            int slen = unformat.length();
            if (slen == 11) {
                unformat = unformat.substring(0,3) + unformat.substring(4,6) + unformat.substring(7,11);
            }
            return unformat;
        }
        return formatted;
    }

    /**
     * Doubles single quotes so the value stays inside a quoted SQL literal, for example "O'Neil"
     * becomes "O''Neil". Null passes through as null.
     */
    private String sqlText(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds the frame at full screen size and lays out the header, tabs and menu bar. The order
     * matters. The subscriber panel is built before setup. The billing label is shown without a
     * number until doSetup returns, and the remaining panels are built only after YEAR, DISTRICT,
     * SCHOOL and BILLNO are set.
     */
    private void jbInit() throws Exception {

        this.setTitle("Kidmed Input Billing " + VERSION);

        // Screen size replaces the 800x600 defaults, so the frame covers the whole screen.
        ScreenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight());
        ScreenWidth = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth());
        this.setSize(ScreenWidth, ScreenHeight);

        menuBarSetup();

        headerRec.setBackground(Color.white);
        headerRec.setForeground(darkC);
        headerRec.setFont(new Font("Dialog", Font.BOLD, 16));

        headerName.setBackground(Color.white);
        headerName.setForeground(darkC);
        headerName.setFont(new Font("Dialog", Font.BOLD, 16));
        headerName.setHorizontalAlignment(SwingConstants.CENTER);

        headerBilling.setBackground(Color.white);
        headerBilling.setForeground(darkC);
        headerBilling.setFont(new Font("Dialog", Font.BOLD, 16));

        headerPanel.setBackground(Color.white);
        headerPanel.setLayout(new BorderLayout());

        headerPanel.add(headerRec,"West");
        headerPanel.add(headerName,"Center");
        headerPanel.add(headerBilling,"East");
        this.getContentPane().add(headerPanel,"North");

        this.getContentPane().add(jTabbedPane1,"Center");
        this.getContentPane().setBackground(Color.white);

        this.setJMenuBar(MedicaidMenuBar);

        this.setVisible(true);
        this.toFront();

        makeSubscriberPanel();
        headerBilling.setText("BILLING GROUP: ");
        doSetup();
        headerBilling.setText("BILLING GROUP: " + BILLNO);
        makeSubRecPanel();
        makeKM3Panel();
        makeViewAllPanel();
        jTabbedPane1.setBackground(lightC);
        
       addmouselisteners();
    }

    /**
     * The selections are read from the setup object right after it is constructed, so its
     * constructor has to wait until the user finishes choosing. This method also switches SSN
     * lookups to personalinfo.
     */
    private void doSetup() {
        JDialog selectDialog = new JDialog();
        seInputKidmedSetup setup = new seInputKidmedSetup(selectDialog, "", master);
        YEAR = setup.YEAR;
        DISTRICT = setup.DISTRICT;
        SCHOOL = setup.SCHOOLNUM;
        BILLNO = setup.BILL;
        empDatabase = false;
        perDatabase = true;
        System.out.println("SETUP INFO: " + YEAR + ", " + DISTRICT + ", " + SCHOOL + ", " + BILLNO + ".");
    }

	/**
	 * subscriber/patient
	 */
	private void makeSubscriberPanel() {

		SubscriberPanel.setBackground(darkC);
		// The grid is 6 columns by 25 rows. Every component below is placed with a Rectangle(x, y,
		// width, height) in these cells. Rows 0 to 23 are used and row 24 stays empty, so adding a
		// row means raising the 25 or the last rows will not fit.
		SubscriberPanel.setLayout(new GraphPaperLayout(new Dimension(6, 25)));

		SubscriberSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
		// A JLabel is not opaque by default, so this background is not painted. The heading shows
		// the darkC of the panel behind it, which is the same color.
		SubscriberSection1Label.setBackground(darkC);
		SubscriberSection1Label.setText("Subscriber / Patient Name");
		// Style 1 is Font.BOLD, at 16 points. The same font is used for all five section headings.
		SubscriberSection1Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
		SubscriberSection1Label.setForeground(beigeC);
		SubscriberSection1Label.setBorder(new LineBorder(Color.black));

		sub1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub1Label.setText("Last Name ");
		sub1Label.setForeground(Color.black);
		// The tooltip text pairs the visible caption with the storage column name, here
		// kmpatlname. The label and its field carry the same text, so keep both in sync when
		// renaming a column.
		sub1Label.setToolTipText("Last Name - kmpatlname");
		SubscriberPanel1L.setBorder(new LineBorder(Color.black));
		SubscriberPanel1L.setBackground(mediumC);
		// BorderLayout CENTER stretches the label across its cell. The RIGHT alignment then puts
		// the caption against the field column.
		SubscriberPanel1L.setLayout(new BorderLayout());
		SubscriberPanel1L.add(sub1Label, BorderLayout.CENTER);

		sub1Field.setToolTipText("Last Name - kmpatlname");
		sub1Field.setBackground(beigeC);
		// The preferred width sets how wide the field looks. Widths vary by expected length: 600
		// for names and address lines, 400 for middle names, 300 for city and 200 for short codes.
		// FlowLayout honors the preferred size instead of stretching the field.
		sub1Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel1R.setBorder(new LineBorder(Color.black));
		SubscriberPanel1R.setBackground(lightC);
		// FlowLayout.LEFT keeps the field against the left edge of its cell, next to the caption.
		SubscriberPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel1R.add(sub1Field);


		sub2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub2Label.setText("First Name ");
		sub2Label.setForeground(Color.black);
		sub2Label.setToolTipText("First Name - kmpatfname");
		SubscriberPanel2L.setBorder(new LineBorder(Color.black));
		SubscriberPanel2L.setBackground(mediumC);
		SubscriberPanel2L.setLayout(new BorderLayout());
		SubscriberPanel2L.add(sub2Label, BorderLayout.CENTER);

		sub2Field.setToolTipText("First Name - kmpatfname");
		sub2Field.setBackground(beigeC);
		sub2Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel2R.setBorder(new LineBorder(Color.black));
		SubscriberPanel2R.setBackground(lightC);
		SubscriberPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel2R.add(sub2Field);


		sub3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub3Label.setText("Middle Name ");
		sub3Label.setForeground(Color.black);
		sub3Label.setToolTipText("Middle Name - kmpatmidname");
		SubscriberPanel3L.setBorder(new LineBorder(Color.black));
		SubscriberPanel3L.setBackground(mediumC);
		SubscriberPanel3L.setLayout(new BorderLayout());
		SubscriberPanel3L.add(sub3Label, BorderLayout.CENTER);

		sub3Field.setToolTipText("Middle Name - kmpatmidname");
		sub3Field.setBackground(beigeC);
		sub3Field.setPreferredSize(new Dimension(400, 21));
		SubscriberPanel3R.setBorder(new LineBorder(Color.black));
		SubscriberPanel3R.setBackground(lightC);
		SubscriberPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel3R.add(sub3Field);


		sub4Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub4Label.setText("Suffix ");
		sub4Label.setForeground(Color.black);
		sub4Label.setToolTipText("Suffix - kmpatsuffix");
		SubscriberPanel4L.setBorder(new LineBorder(Color.black));
		SubscriberPanel4L.setBackground(mediumC);
		SubscriberPanel4L.setLayout(new BorderLayout());
		SubscriberPanel4L.add(sub4Label, BorderLayout.CENTER);

		sub4Field.setToolTipText("Suffix - kmpatsuffix");
		sub4Field.setBackground(beigeC);
		sub4Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel4R.setBorder(new LineBorder(Color.black));
		SubscriberPanel4R.setBackground(lightC);
		SubscriberPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel4R.add(sub4Field);


		sub5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub5Label.setText("Medicaid # ");
		sub5Label.setForeground(Color.black);
		// The 13-digit length appears only in the tooltip. Nothing in this method limits or checks
		// what is typed.
		sub5Label.setToolTipText("Medicaid # (13 digits) - kmpatmedicaidnum");
		SubscriberPanel5L.setBorder(new LineBorder(Color.black));
		SubscriberPanel5L.setBackground(mediumC);
		SubscriberPanel5L.setLayout(new BorderLayout());
		SubscriberPanel5L.add(sub5Label, BorderLayout.CENTER);

		sub5Field.setToolTipText("Medicaid # (13 digits) - kmpatmedicaidnum");
		sub5Field.setBackground(beigeC);
		sub5Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel5R.setBorder(new LineBorder(Color.black));
		SubscriberPanel5R.setBackground(lightC);
		SubscriberPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel5R.add(sub5Field);


		SubscriberSection2Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubscriberSection2Label.setBackground(darkC);
		SubscriberSection2Label.setText("Subscriber / Patient Address");
		SubscriberSection2Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
		SubscriberSection2Label.setForeground(beigeC);
		SubscriberSection2Label.setBorder(new LineBorder(Color.black));

		sub6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub6Label.setText("Address Line 1 ");
		sub6Label.setForeground(Color.black);
		// The name fields above use kmpat* columns, while the address and later fields use mcpat*
		// columns, as the tooltips show.
		sub6Label.setToolTipText("Address Line 1 - mcpatadd1");
		SubscriberPanel6L.setBorder(new LineBorder(Color.black));
		SubscriberPanel6L.setBackground(mediumC);
		SubscriberPanel6L.setLayout(new BorderLayout());
		SubscriberPanel6L.add(sub6Label, BorderLayout.CENTER);

		sub6Field.setToolTipText("Address Line 1 - mcpatadd1");
		sub6Field.setBackground(beigeC);
		sub6Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel6R.setBorder(new LineBorder(Color.black));
		SubscriberPanel6R.setBackground(lightC);
		SubscriberPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel6R.add(sub6Field);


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
		sub7Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel7R.setBorder(new LineBorder(Color.black));
		SubscriberPanel7R.setBackground(lightC);
		SubscriberPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel7R.add(sub7Field);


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
		sub8Field.setPreferredSize(new Dimension(300, 21));
		SubscriberPanel8R.setBorder(new LineBorder(Color.black));
		SubscriberPanel8R.setBackground(lightC);
		SubscriberPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel8R.add(sub8Field);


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
		sub9Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel9R.setBorder(new LineBorder(Color.black));
		SubscriberPanel9R.setBackground(lightC);
		SubscriberPanel9R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel9R.add(sub9Field);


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
		sub10Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel10R.setBorder(new LineBorder(Color.black));
		SubscriberPanel10R.setBackground(lightC);
		SubscriberPanel10R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel10R.add(sub10Field);


		SubscriberSection3Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubscriberSection3Label.setBackground(darkC);
		SubscriberSection3Label.setText("Subscriber / Patient Information");
		SubscriberSection3Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
		SubscriberSection3Label.setForeground(beigeC);
		SubscriberSection3Label.setBorder(new LineBorder(Color.black));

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
		sub11Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel11R.setBorder(new LineBorder(Color.black));
		SubscriberPanel11R.setBackground(lightC);
		SubscriberPanel11R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel11R.add(sub11Field);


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
		sub12Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel12R.setBorder(new LineBorder(Color.black));
		SubscriberPanel12R.setBackground(lightC);
		SubscriberPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel12R.add(sub12Field);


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
		sub13Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel13R.setBorder(new LineBorder(Color.black));
		SubscriberPanel13R.setBackground(lightC);
		SubscriberPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel13R.add(sub13Field);


		SubscriberSection4Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubscriberSection4Label.setBackground(darkC);
		SubscriberSection4Label.setText("Subscriber / Patient Responsible Party Name");
		SubscriberSection4Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
		SubscriberSection4Label.setForeground(beigeC);
		SubscriberSection4Label.setBorder(new LineBorder(Color.black));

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
		sub14Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel14R.setBorder(new LineBorder(Color.black));
		SubscriberPanel14R.setBackground(lightC);
		SubscriberPanel14R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel14R.add(sub14Field);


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
		sub15Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel15R.setBorder(new LineBorder(Color.black));
		SubscriberPanel15R.setBackground(lightC);
		SubscriberPanel15R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel15R.add(sub15Field);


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
		sub16Field.setPreferredSize(new Dimension(400, 21));
		SubscriberPanel16R.setBorder(new LineBorder(Color.black));
		SubscriberPanel16R.setBackground(lightC);
		SubscriberPanel16R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel16R.add(sub16Field);

		// section five phone number
		SubscriberSection5Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubscriberSection5Label.setBackground(darkC);
		SubscriberSection5Label.setText("Subscriber / Patient Phone Number");
		SubscriberSection5Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
		SubscriberSection5Label.setForeground(beigeC);
		SubscriberSection5Label.setBorder(new LineBorder(Color.black));


		sub17Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub17Label.setText("Patient Phone Number ");
		sub17Label.setForeground(Color.black);
		// Unlike the other captions, this tooltip names no column, because the number is split
		// across three fields.
		sub17Label.setToolTipText("Patient Phone Number");
		SubscriberPanel17L.setBorder(new LineBorder(Color.black));
		SubscriberPanel17L.setBackground(mediumC);
		SubscriberPanel17L.setLayout(new BorderLayout());
		SubscriberPanel17L.add(sub17Label, BorderLayout.CENTER);


		// The phone row is built from label and field pieces in one FlowLayout panel. Their add
		// order, "(", area, ") -", prefix, "-", number, is the order they appear on screen, so the
		// pieces must be added in this sequence.
		JLabel sub17Label1 = new JLabel(" ( ");
		sub17Label1.setBackground(lightC);
		sub17Label1.setForeground(Color.black);
		SubscriberPanel17R.setBorder(new LineBorder(Color.black));
		SubscriberPanel17R.setBackground(lightC);
		SubscriberPanel17R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel17R.add(sub17Label1);

		sub17Field.setToolTipText("Patient Area Code - mcpatphonearea");
		sub17Field.setBackground(beigeC);
		// A width of 50 fits a short area code or prefix. The last part is 138 wide.
		sub17Field.setPreferredSize(new Dimension(50, 21));
		SubscriberPanel17R.add(sub17Field);


		JLabel sub17Label2 = new JLabel(" ) - ");
		sub17Label2.setBackground(lightC);
		sub17Label2.setForeground(Color.black);
		SubscriberPanel17R.add(sub17Label2);

		sub17Field2.setToolTipText("Patient Telephone Prefix - mcpatphoneprefix");
		sub17Field2.setBackground(beigeC);
		sub17Field2.setPreferredSize(new Dimension(50, 21));
		SubscriberPanel17R.add(sub17Field2);


		JLabel sub17Label3 = new JLabel(" - ");
		sub17Label3.setBackground(lightC);
		sub17Label3.setForeground(Color.black);
		SubscriberPanel17R.add(sub17Label3);

		sub17Field3.setToolTipText("Patient Telephone Number - mcpatphonenumber");
		sub17Field3.setBackground(beigeC);
		sub17Field3.setPreferredSize(new Dimension(138, 21));
		SubscriberPanel17R.add(sub17Field3);


		SubscriberPanelSaveButton.setBackground(lightC);
		SubscriberPanelSaveButton.add(patientSaveButton);
		// The button only forwards its event to Save_actionPerformed. All saving is done there,
		// not in this listener.
		patientSaveButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Save_actionPerformed(e);
			}
		});

		// The tooltip is HTML, so the <html> prefix is what makes Swing render the markup instead
		// of showing it as text. It tells the user that File->New fills the fields from the
		// student master, but the Medicaid number is always typed by hand.
		SubscriberPanel.setToolTipText(
			"<html><em><b>Subscriber/Patient Information</em></b><P>" +
		 "<FONT SIZE='+2'>C</FONT>ontains the student's name, address, and demographic information. " +
		"<LI TYPE=disc>Select File->New and select a student name from the list to fill in the " +
			"<BR>fields on the screen from information stored in the student master.<BR> " +
			"<LI TYPE=disc>The medicaid number will have to be filled in as it is not stored " +
			"<BR>in the student master.</P></html>");
		// Section headings span all 6 columns. Each field row puts its label panel in columns 0-1
		// and its field panel in columns 2-5. The y values must stay unique and in order, or rows
		// overlap on screen.
		SubscriberPanel.add(SubscriberSection1Label,new Rectangle(0,0,6,1));
		SubscriberPanel.add(SubscriberPanel1L,new Rectangle(0,1,2,1));
		SubscriberPanel.add(SubscriberPanel1R,new Rectangle(2,1,4,1));
		SubscriberPanel.add(SubscriberPanel2L,new Rectangle(0,2,2,1));
		SubscriberPanel.add(SubscriberPanel2R,new Rectangle(2,2,4,1));
		SubscriberPanel.add(SubscriberPanel3L,new Rectangle(0,3,2,1));
		SubscriberPanel.add(SubscriberPanel3R,new Rectangle(2,3,4,1));
		SubscriberPanel.add(SubscriberPanel4L,new Rectangle(0,4,2,1));
		SubscriberPanel.add(SubscriberPanel4R,new Rectangle(2,4,4,1));
		SubscriberPanel.add(SubscriberPanel5L,new Rectangle(0,5,2,1));
		SubscriberPanel.add(SubscriberPanel5R,new Rectangle(2,5,4,1));
		SubscriberPanel.add(SubscriberSection2Label,new Rectangle(0,6,6,1));
		SubscriberPanel.add(SubscriberPanel6L,new Rectangle(0,7,2,1));
		SubscriberPanel.add(SubscriberPanel6R,new Rectangle(2,7,4,1));
		SubscriberPanel.add(SubscriberPanel7L,new Rectangle(0,8,2,1));
		SubscriberPanel.add(SubscriberPanel7R,new Rectangle(2,8,4,1));
		SubscriberPanel.add(SubscriberPanel8L,new Rectangle(0,9,2,1));
		SubscriberPanel.add(SubscriberPanel8R,new Rectangle(2,9,4,1));
		SubscriberPanel.add(SubscriberPanel9L,new Rectangle(0,10,2,1));
		SubscriberPanel.add(SubscriberPanel9R,new Rectangle(2,10,4,1));
		SubscriberPanel.add(SubscriberPanel10L,new Rectangle(0,11,2,1));
		SubscriberPanel.add(SubscriberPanel10R,new Rectangle(2,11,4,1));
		SubscriberPanel.add(SubscriberSection3Label,new Rectangle(0,12,6,1));
		SubscriberPanel.add(SubscriberPanel11L,new Rectangle(0,13,2,1));
		SubscriberPanel.add(SubscriberPanel11R,new Rectangle(2,13,4,1));
		SubscriberPanel.add(SubscriberPanel12L,new Rectangle(0,14,2,1));
		SubscriberPanel.add(SubscriberPanel12R,new Rectangle(2,14,4,1));
		SubscriberPanel.add(SubscriberPanel13L,new Rectangle(0,15,2,1));
		SubscriberPanel.add(SubscriberPanel13R,new Rectangle(2,15,4,1));
		SubscriberPanel.add(SubscriberSection4Label,new Rectangle(0,16,6,1));
		SubscriberPanel.add(SubscriberPanel14L,new Rectangle(0,17,2,1));
		SubscriberPanel.add(SubscriberPanel14R,new Rectangle(2,17,4,1));
		SubscriberPanel.add(SubscriberPanel15L,new Rectangle(0,18,2,1));
		SubscriberPanel.add(SubscriberPanel15R,new Rectangle(2,18,4,1));
		SubscriberPanel.add(SubscriberPanel16L,new Rectangle(0,19,2,1));
		SubscriberPanel.add(SubscriberPanel16R,new Rectangle(2,19,4,1));
		SubscriberPanel.add(SubscriberSection5Label,new Rectangle(0,20,6,1));
		SubscriberPanel.add(SubscriberPanel17L,new Rectangle(0,21,2,1));
		SubscriberPanel.add(SubscriberPanel17R,new Rectangle(2,21,4,1));
		// The save panel is two rows tall (rows 22 and 23), giving the button more height than a
		// single field row.
		SubscriberPanel.add(SubscriberPanelSaveButton,new Rectangle(0,22,6,2));

		// setup the subscriber tab
		// the tab holds a scroll pane
		//   which contains the panel
		JScrollPane jscrlpnSubscriber = new JScrollPane();
		// The panel goes in a scroll pane so the 25-row grid stays reachable when the window is
		// shorter than the form.
		jscrlpnSubscriber.setViewportView(SubscriberPanel);
		jTabbedPane1.add("Subscriber / Patient", jscrlpnSubscriber);
		// Selecting the new tab makes this form the one shown first.
		jTabbedPane1.setSelectedComponent(jscrlpnSubscriber);
	}

	/**
	 * Builds the Submit/Receive tab on a 6 by 27 GraphPaperLayout and adds it to jTabbedPane1
	 * inside a scroll pane. Every labelled row pairs an L caption cell, 2 columns wide, with an R
	 * field cell, 4 columns wide, so each row covers all 6 columns. Calling this a second time
	 * would add a second tab holding the same components.
	 */
	private void makeSubRecPanel() {

		SubRecPanel.setBackground(darkC);
		// The grid is 6 columns by 27 rows. Rows 0 to 21 hold sections and fields, row 22 is left
		// empty as a gap, and rows 23 to 26 hold the instruction box, so 27 is the smallest height
		// that still contains it. Adding a row means moving everything below it and growing this
		// height to match.
		SubRecPanel.setLayout(new GraphPaperLayout(new Dimension(6, 27)));

		SubRecSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubRecSection1Label.setBackground(darkC);
		SubRecSection1Label.setText("Submitter Information");
		// Style 1 is Font.BOLD. All four section titles use this same Arial bold 16.
		SubRecSection1Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
		SubRecSection1Label.setForeground(beigeC);
		SubRecSection1Label.setBorder(new LineBorder(Color.black));

		// SubRec1 full organization name for submitter ID
		subrec1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec1Label.setText("Organization Name ");
		subrec1Label.setForeground(Color.black);
		subrec1Label.setToolTipText("Organization Name - "
								+ "mcsuborgname");

		SubRecPanel1L.setBorder(new LineBorder(Color.black));
		SubRecPanel1L.setBackground(mediumC);
		SubRecPanel1L.setLayout(new BorderLayout());
		SubRecPanel1L.add(subrec1Label, BorderLayout.CENTER);

		// Every field is display only. The values come from the transmit build, not from typing
		// here, which matches the instruction text added below.
		subrec1Field.setEditable(false);
		subrec1Field.setToolTipText("Organization Name - "
								+ "mcsuborgname");
		subrec1Field.setBackground(beigeC);
		// The R cells use a left-aligned FlowLayout, which sizes each field from its preferred
		// size. This width therefore sets how wide the field looks, rather than the width of the
		// grid cell. Full-width text uses 600, IDs and codes use 300, and state and zip use 200.
		subrec1Field.setPreferredSize(new Dimension(600, 21));

		SubRecPanel1R.setBorder(new LineBorder(Color.black));
		SubRecPanel1R.setBackground(lightC);
		SubRecPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel1R.add(subrec1Field);

		// SubRec2 Submitter ID

		subrec2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec2Label.setText("Submitter ID# ");
		subrec2Label.setForeground(Color.black);
		subrec2Label.setToolTipText("Submitter ID# - "
								+ "mcsubidnum");

		SubRecPanel2L.setBorder(new LineBorder(Color.black));
		SubRecPanel2L.setBackground(mediumC);
		SubRecPanel2L.setLayout(new BorderLayout());
		SubRecPanel2L.add(subrec2Label, BorderLayout.CENTER);

		subrec2Field.setEditable(false);
		subrec2Field.setToolTipText("Submitter ID# - "
								+ "mcsubidnum");
		subrec2Field.setBackground(beigeC);
		subrec2Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel2R.setBorder(new LineBorder(Color.black));
		SubRecPanel2R.setBackground(lightC);
		SubRecPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel2R.add(subrec2Field);

		// SubRec3 Contact Name

		subrec3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec3Label.setText("Contact Name ");
		subrec3Label.setForeground(Color.black);
		subrec3Label.setToolTipText("Contact Name - "
								+ "mcsubconname");

		SubRecPanel3L.setBorder(new LineBorder(Color.black));
		SubRecPanel3L.setBackground(mediumC);
		SubRecPanel3L.setLayout(new BorderLayout());
		SubRecPanel3L.add(subrec3Label, BorderLayout.CENTER);

		subrec3Field.setEditable(false);
		subrec3Field.setToolTipText("Contact Name - "
								+ "mcsubconname");
		subrec3Field.setBackground(beigeC);
		subrec3Field.setPreferredSize(new Dimension(600, 21));

		SubRecPanel3R.setBorder(new LineBorder(Color.black));
		SubRecPanel3R.setBackground(lightC);
		SubRecPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel3R.add(subrec3Field);

		// Contact Telephone - area code, prefix and number fields
		subrec4Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec4Label.setText("Contact Telephone ");
		subrec4Label.setForeground(Color.black);
		subrec4Label.setToolTipText("Contact Telephone");

		SubRecPanel4L.setBorder(new LineBorder(Color.black));
		SubRecPanel4L.setBackground(mediumC);
		SubRecPanel4L.setLayout(new BorderLayout());
		SubRecPanel4L.add(subrec4Label, BorderLayout.CENTER);

		// The telephone row is built as "(", area code, ") -", prefix, "-", number, added left to
		// right into one FlowLayout cell. The order of the add calls is the order shown on screen,
		// so moving one changes how the number reads.
		JLabel subrec4L1 = new JLabel(" ( ");
		subrec4L1.setBackground(lightC);
		subrec4L1.setForeground(Color.black);

		SubRecPanel4R.setBorder(new LineBorder(Color.black));
		SubRecPanel4R.setBackground(lightC);
		SubRecPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel4R.add(subrec4L1);

		subrec4Field.setEditable(false);
		subrec4Field.setToolTipText("Contact Area Code - "
								+ "mcsubcontelarea");
		subrec4Field.setBackground(beigeC);
		// The area code and prefix boxes are 50 wide and the number box is 138. Together with the
		// punctuation labels, the row stays within the space of one 600-wide field.
		subrec4Field.setPreferredSize(new Dimension(50, 21));

		SubRecPanel4R.add(subrec4Field);

		JLabel subrec4L2 = new JLabel(" ) - ");
		subrec4L2.setBackground(lightC);
		subrec4L2.setForeground(Color.black);
		SubRecPanel4R.add(subrec4L2);

		subrec4Field2.setEditable(false);
		subrec4Field2.setToolTipText("Contact Telephone Prefix - "
								+ "mcsubcontelprefix");
		subrec4Field2.setBackground(beigeC);
		subrec4Field2.setPreferredSize(new Dimension(50, 21));

		SubRecPanel4R.add(subrec4Field2);

		JLabel subrec4L3 = new JLabel(" - ");
		subrec4L3.setBackground(lightC);
		subrec4L3.setForeground(Color.black);
		SubRecPanel4R.add(subrec4L3);

		subrec4Field3.setEditable(false);
		subrec4Field3.setToolTipText("Contact Telephone Number - "
								+ "mcsubcontelephone");
		subrec4Field3.setBackground(beigeC);
		subrec4Field3.setPreferredSize(new Dimension(138, 21));

		SubRecPanel4R.add(subrec4Field3);

		// SubRec5 Contact Email

		subrec5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec5Label.setText("Contact Email ");
		subrec5Label.setForeground(Color.black);
		subrec5Label.setToolTipText("Contact Email - "
								+ "mcsubconemail");

		SubRecPanel5L.setBorder(new LineBorder(Color.black));
		SubRecPanel5L.setBackground(mediumC);
		SubRecPanel5L.setLayout(new BorderLayout());
		SubRecPanel5L.add(subrec5Label, BorderLayout.CENTER);

		subrec5Field.setEditable(false);
		subrec5Field.setToolTipText("Contact Email - "
								+ "mcsubconemail");
		subrec5Field.setBackground(beigeC);
		subrec5Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel5R.setBorder(new LineBorder(Color.black));
		SubRecPanel5R.setBackground(lightC);
		SubRecPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel5R.add(subrec5Field);

		// Contact Fax
		subrec6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec6Label.setText("Contact Fax ");
		subrec6Label.setForeground(Color.black);
		subrec6Label.setToolTipText("Contact Fax");

		SubRecPanel6L.setBorder(new LineBorder(Color.black));
		SubRecPanel6L.setBackground(mediumC);
		SubRecPanel6L.setLayout(new BorderLayout());
		SubRecPanel6L.add(subrec6Label, BorderLayout.CENTER);

		// The fax row repeats the telephone row's layout and widths, so the two rows line up.
		JLabel subrec6L1 = new JLabel(" ( ");
		subrec6L1.setBackground(lightC);
		subrec6L1.setForeground(Color.black);

		SubRecPanel6R.setBorder(new LineBorder(Color.black));
		SubRecPanel6R.setBackground(lightC);
		SubRecPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel6R.add(subrec6L1);

		subrec6Field.setEditable(false);
		subrec6Field.setToolTipText("Contact Fax Area Code - "
								+ "mcsubconfaxarea");
		subrec6Field.setBackground(beigeC);
		subrec6Field.setPreferredSize(new Dimension(50, 21));

		SubRecPanel6R.add(subrec6Field);

		JLabel subrec6L2 = new JLabel(" ) - ");
		subrec6L2.setBackground(lightC);
		subrec6L2.setForeground(Color.black);
		SubRecPanel6R.add(subrec6L2);

		subrec6Field2.setEditable(false);
		subrec6Field2.setToolTipText("Contact Fax Prefix - "
								+ "mcsubconfaxprefix");
		subrec6Field2.setBackground(beigeC);
		subrec6Field2.setPreferredSize(new Dimension(50, 21));

		SubRecPanel6R.add(subrec6Field2);

		JLabel subrec6L3 = new JLabel(" - ");
		subrec6L3.setBackground(lightC);
		subrec6L3.setForeground(Color.black);
		SubRecPanel6R.add(subrec6L3);

		subrec6Field3.setEditable(false);
		subrec6Field3.setToolTipText("Contact Fax Number - "
								+ "mcsubconfaxphone");
		subrec6Field3.setBackground(beigeC);
		subrec6Field3.setPreferredSize(new Dimension(138, 21));

		SubRecPanel6R.add(subrec6Field3);

		// Receiver Section
		SubRecSection2Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubRecSection2Label.setBackground(darkC);
		SubRecSection2Label.setText("Receiver Information");
		SubRecSection2Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
		SubRecSection2Label.setForeground(beigeC);
		SubRecSection2Label.setBorder(new LineBorder(Color.black));

		// Organization Name for Receiver
		subrec7Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec7Label.setText("Organization Name ");
		subrec7Label.setForeground(Color.black);
		subrec7Label.setToolTipText("Organization Name - "
								+ "mcrecorgname");

		SubRecPanel7L.setBorder(new LineBorder(Color.black));
		SubRecPanel7L.setBackground(mediumC);
		SubRecPanel7L.setLayout(new BorderLayout());
		SubRecPanel7L.add(subrec7Label, BorderLayout.CENTER);

		subrec7Field.setEditable(false);
		subrec7Field.setToolTipText("Organization Name - "
								+ "mcrecorgname");
		subrec7Field.setBackground(beigeC);
		subrec7Field.setPreferredSize(new Dimension(600, 21));

		SubRecPanel7R.setBorder(new LineBorder(Color.black));
		SubRecPanel7R.setBackground(lightC);
		SubRecPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel7R.add(subrec7Field);

		// Receiver SubRec8 Receiver Code

		subrec8Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec8Label.setText("Receiver Code ");
		subrec8Label.setForeground(Color.black);
		subrec8Label.setToolTipText("Receiver Code - "
								+ "mcreccode");

		SubRecPanel8L.setBorder(new LineBorder(Color.black));
		SubRecPanel8L.setBackground(mediumC);
		SubRecPanel8L.setLayout(new BorderLayout());
		SubRecPanel8L.add(subrec8Label, BorderLayout.CENTER);

		subrec8Field.setEditable(false);
		subrec8Field.setToolTipText("Receiver Code - "
								+ "mcreccode");
		subrec8Field.setBackground(beigeC);
		subrec8Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel8R.setBorder(new LineBorder(Color.black));
		SubRecPanel8R.setBackground(lightC);
		SubRecPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel8R.add(subrec8Field);

		ProviderSection2Label.setHorizontalAlignment(SwingConstants.CENTER);
		ProviderSection2Label.setBackground(darkC);

		ProviderSection2Label.setText("Billing Provider Information");

		ProviderSection2Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
		ProviderSection2Label.setForeground(beigeC);

		ProviderSection2Label.setBorder(new LineBorder(Color.black));

		// Provider9Panels provider ID# and employer ID#
		provider9Labela.setText("Provider ID# ");
		provider9Labela.setHorizontalAlignment(SwingConstants.RIGHT);
		provider9Labela.setForeground(Color.black);
		provider9Labela.setToolTipText("Provider ID#");

		ProviderPanel9La.setBorder(new LineBorder(Color.black));
		ProviderPanel9La.setBackground(mediumC);
		ProviderPanel9La.setLayout(new BorderLayout());
		ProviderPanel9La.add(provider9Labela, BorderLayout.CENTER);

		provider9Fielda.setEditable(false);
		provider9Fielda.setToolTipText("Provider ID#");
		provider9Fielda.setBackground(beigeC);
		// Both provider ID rows use a height of 20, while every other field uses 21.
		provider9Fielda.setPreferredSize(new Dimension(300, 20));

		ProviderPanel9Ra.setBorder(new LineBorder(Color.black));
		ProviderPanel9Ra.setBackground(lightC);
		ProviderPanel9Ra.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel9Ra.add(provider9Fielda);

		provider9Labelb.setText("Employer ID# ");
		provider9Labelb.setHorizontalAlignment(SwingConstants.RIGHT);
		provider9Labelb.setForeground(Color.black);
		provider9Labelb.setToolTipText(
				"Employer ID#");

		ProviderPanel9Lb.setBorder(new LineBorder(Color.black));
		ProviderPanel9Lb.setBackground(mediumC);
		ProviderPanel9Lb.setLayout(new BorderLayout());
		ProviderPanel9Lb.add(provider9Labelb, BorderLayout.CENTER);

		provider9Fieldb.setEditable(false);
		provider9Fieldb.setToolTipText("Employer ID#");
		provider9Fieldb.setBackground(beigeC);
		provider9Fieldb.setPreferredSize(new Dimension(300, 20));

		ProviderPanel9Rb.setBorder(new LineBorder(Color.black));
		ProviderPanel9Rb.setBackground(lightC);
		ProviderPanel9Rb.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel9Rb.add(provider9Fieldb);

		// ProviderPanel9 Provider Address Line 1

		provider9Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider9Label.setText("Address Line 1 ");
		provider9Label.setForeground(Color.black);
		provider9Label.setToolTipText("Address Line 1 - "
								+ "mcprovbilladd1");

		ProviderPanel9L.setBorder(new LineBorder(Color.black));
		ProviderPanel9L.setBackground(mediumC);
		ProviderPanel9L.setLayout(new BorderLayout());
		ProviderPanel9L.add(provider9Label, BorderLayout.CENTER);

		provider9Field.setEditable(false);
		provider9Field.setToolTipText("Address Line 1 - "
								+ "mcprovbilladd1");
		provider9Field.setBackground(beigeC);
		provider9Field.setPreferredSize(new Dimension(600, 21));

		ProviderPanel9R.setBorder(new LineBorder(Color.black));
		ProviderPanel9R.setBackground(lightC);
		ProviderPanel9R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel9R.add(provider9Field);

		// ProviderPanel10 Provider Address Line 2

		provider10Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider10Label.setText("Address Line 2 ");
		provider10Label.setForeground(Color.black);
		provider10Label.setToolTipText("Address Line 2 - "
								+ "mcprovbilladd2");

		ProviderPanel10L.setBorder(new LineBorder(Color.black));
		ProviderPanel10L.setBackground(mediumC);
		ProviderPanel10L.setLayout(new BorderLayout());
		ProviderPanel10L.add(provider10Label, BorderLayout.CENTER);

		provider10Field.setEditable(false);
		provider10Field.setToolTipText("Address Line 2 - "
								+ "mcprovbilladd2");
		provider10Field.setBackground(beigeC);
		provider10Field.setPreferredSize(new Dimension(600, 21));

		ProviderPanel10R.setBorder(new LineBorder(Color.black));
		ProviderPanel10R.setBackground(lightC);
		ProviderPanel10R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel10R.add(provider10Field);

		// ProviderPanel11 Provider City

		provider11Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider11Label.setText("City ");
		provider11Label.setForeground(Color.black);
		provider11Label.setToolTipText("City - "
								+ "mcprovbillcity");

		ProviderPanel11L.setBorder(new LineBorder(Color.black));
		ProviderPanel11L.setBackground(mediumC);
		ProviderPanel11L.setLayout(new BorderLayout());
		ProviderPanel11L.add(provider11Label, BorderLayout.CENTER);

		provider11Field.setEditable(false);
		provider11Field.setToolTipText("City - "
								+ "mcprovbillcity");
		provider11Field.setBackground(beigeC);
		provider11Field.setPreferredSize(new Dimension(300, 21));

		ProviderPanel11R.setBorder(new LineBorder(Color.black));
		ProviderPanel11R.setBackground(lightC);
		ProviderPanel11R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel11R.add(provider11Field);

		// ProviderPanel12 Provider State

		provider12Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider12Label.setText("State ");
		provider12Label.setForeground(Color.black);
		provider12Label.setToolTipText("State - "
								+ "mcprovbillstate");

		ProviderPanel12L.setBorder(new LineBorder(Color.black));
		ProviderPanel12L.setBackground(mediumC);
		ProviderPanel12L.setLayout(new BorderLayout());
		ProviderPanel12L.add(provider12Label, BorderLayout.CENTER);

		provider12Field.setEditable(false);
		provider12Field.setToolTipText("State - "
								+ "mcprovbillstate");
		provider12Field.setBackground(beigeC);
		provider12Field.setPreferredSize(new Dimension(200, 21));

		ProviderPanel12R.setBorder(new LineBorder(Color.black));
		ProviderPanel12R.setBackground(lightC);
		ProviderPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel12R.add(provider12Field);

		// ProviderPanel13 Provider Zip Code

		provider13Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider13Label.setText("Zip Code ");
		provider13Label.setForeground(Color.black);
		provider13Label.setToolTipText("Zip Code - "
								+ "mcprovbillzip");

		ProviderPanel13L.setBorder(new LineBorder(Color.black));
		ProviderPanel13L.setBackground(mediumC);
		ProviderPanel13L.setLayout(new BorderLayout());
		ProviderPanel13L.add(provider13Label, BorderLayout.CENTER);

		provider13Field.setEditable(false);
		provider13Field.setToolTipText("Zip Code - "
								+ "mcprovbillzip");
		provider13Field.setBackground(beigeC);
		provider13Field.setPreferredSize(new Dimension(200, 21));

		ProviderPanel13R.setBorder(new LineBorder(Color.black));
		ProviderPanel13R.setBackground(lightC);
		ProviderPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel13R.add(provider13Field);

		// TransactionPanel SubRec14 BILLING GROUPS

		SubRecSection4Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubRecSection4Label.setBackground(darkC);
		SubRecSection4Label.setText("Transaction Information");
		SubRecSection4Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
		SubRecSection4Label.setForeground(beigeC);
		SubRecSection4Label.setBorder(new LineBorder(Color.black));

		subrec14Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec14Label.setText("Billing Group ");
		subrec14Label.setForeground(Color.black);
		subrec14Label.setToolTipText("Billing Group - "
								+ "mcbillno");

		SubRecPanel14L.setBorder(new LineBorder(Color.black));
		SubRecPanel14L.setBackground(mediumC);
		SubRecPanel14L.setLayout(new BorderLayout());
		SubRecPanel14L.add(subrec14Label, BorderLayout.CENTER);

		subrec14Field.setEditable(false);
		subrec14Field.setToolTipText("Billing Group - "
								+ "mcbillno");
		subrec14Field.setBackground(beigeC);
		subrec14Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel14R.setBorder(new LineBorder(Color.black));
		SubRecPanel14R.setBackground(lightC);
		SubRecPanel14R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel14R.add(subrec14Field);

		// TransactionPanel SubRec15 Trans Code

		subrec15Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec15Label.setText("Transaction Code ");
		subrec15Label.setForeground(Color.black);
		subrec15Label.setToolTipText("Transaction Code - "
								+ "mctransactcode");

		SubRecPanel15L.setBorder(new LineBorder(Color.black));
		SubRecPanel15L.setBackground(mediumC);
		SubRecPanel15L.setLayout(new BorderLayout());
		SubRecPanel15L.add(subrec15Label, BorderLayout.CENTER);

		subrec15Field.setEditable(false);
		subrec15Field.setToolTipText("Transaction Code - "
								+ "mctransactcode");
		subrec15Field.setBackground(beigeC);
		subrec15Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel15R.setBorder(new LineBorder(Color.black));
		SubRecPanel15R.setBackground(lightC);
		SubRecPanel15R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel15R.add(subrec15Field);

		// TransactionPanel mctransmitdate

		subrec16Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec16Label.setText("Date Sent ");
		subrec16Label.setForeground(Color.black);
		subrec16Label.setToolTipText("Date Sent - "
								+ "mctransmitdate");

		SubRecPanel16L.setBorder(new LineBorder(Color.black));
		SubRecPanel16L.setBackground(mediumC);
		SubRecPanel16L.setLayout(new BorderLayout());
		SubRecPanel16L.add(subrec16Label, BorderLayout.CENTER);

		subrec16Field.setEditable(false);
		subrec16Field.setToolTipText("Date Sent - "
								+ "mctransmitdate");
		subrec16Field.setBackground(beigeC);
		subrec16Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel16R.setBorder(new LineBorder(Color.black));
		SubRecPanel16R.setBackground(lightC);
		SubRecPanel16R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel16R.add(subrec16Field);

		// A 1 by 1 GridLayout makes the text area fill the whole panel. That panel in turn fills
		// its 6 by 4 block of the graph-paper grid.
		JPanel SubRecInstPanel = new JPanel(new GridLayout(1, 1));
		JTextArea SubRecInstTA = new JTextArea();
		StringBuffer instructions = new StringBuffer();

		instructions.append(
				"\nThis screen is not editable. The information will be filled in ");
		instructions.append("when this record is built in the transmit file. ");
		instructions.append(
				"Please make sure to set default settings before transmitting. ");
		instructions.append(
				"To do so go to 'Edit' -> 'Defaults' on the Menu Bar ");
		instructions.append("at the top of the page. A screen will appear for you to ");
		instructions.append("enter default information.");
		SubRecInstTA.setText(instructions.toString());
		SubRecInstTA.setWrapStyleWord(true);
		// Word wrap is needed because the text is one long line apart from its leading newline.
		// Without wrapping, the text area's preferred width would grow to fit that line and widen
		// the scroll pane's view.
		SubRecInstTA.setLineWrap(true);
		SubRecInstPanel.setBackground(pinkC);
		SubRecInstPanel.setForeground(Color.black);
		SubRecInstTA.setBackground(pinkC);
		SubRecInstTA.setForeground(Color.black);
		SubRecInstTA.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		// The instruction text is read-only like the fields. The pink background sets it apart
		// from the data rows.
		SubRecInstTA.setEditable(false);
		SubRecInstPanel.add(SubRecInstTA);

		SubRecPanel.setToolTipText("<html><em><b>"
								+ "Submitter/Receiver Information"
								+ "</em></b><P>" + "<FONT SIZE='+2'>C</FONT>" + "ontains information about who"
								+ " sent and received this record."
								+ "</P></html>");

		// Add subrec labels and fields to panel
		SubRecPanel.add(SubRecSection1Label, new Rectangle(0, 0, 6, 1));
		// Each Rectangle is (column, row, width, height) in grid cells. Section titles span 6
		// columns; captions start at column 0 with width 2, and fields start at column 2 with
		// width 4. Two components must not be given overlapping cells.
		SubRecPanel.add(SubRecPanel1L, new Rectangle(0, 1, 2, 1));
		SubRecPanel.add(SubRecPanel1R, new Rectangle(2, 1, 4, 1));
		SubRecPanel.add(SubRecPanel2L, new Rectangle(0, 2, 2, 1));
		SubRecPanel.add(SubRecPanel2R, new Rectangle(2, 2, 4, 1));
		SubRecPanel.add(SubRecPanel3L, new Rectangle(0, 3, 2, 1));
		SubRecPanel.add(SubRecPanel3R, new Rectangle(2, 3, 4, 1));
		SubRecPanel.add(SubRecPanel4L, new Rectangle(0, 4, 2, 1));
		SubRecPanel.add(SubRecPanel4R, new Rectangle(2, 4, 4, 1));
		SubRecPanel.add(SubRecPanel5L, new Rectangle(0, 5, 2, 1));
		SubRecPanel.add(SubRecPanel5R, new Rectangle(2, 5, 4, 1));
		SubRecPanel.add(SubRecPanel6L, new Rectangle(0, 6, 2, 1));
		SubRecPanel.add(SubRecPanel6R, new Rectangle(2, 6, 4, 1));

		// The receiver section starts at row 7, right after the last submitter row, which is the
		// fax row at row 6.
		SubRecPanel.add(SubRecSection2Label, new Rectangle(0, 7, 6, 1));
		SubRecPanel.add(SubRecPanel7L, new Rectangle(0, 8, 2, 1));
		SubRecPanel.add(SubRecPanel7R, new Rectangle(2, 8, 4, 1));
		SubRecPanel.add(SubRecPanel8L, new Rectangle(0, 9, 2, 1));
		SubRecPanel.add(SubRecPanel8R, new Rectangle(2, 9, 4, 1));
		// The billing provider section takes rows 10 to 17. That is the title plus seven rows:
		// provider ID, employer ID, address 1, address 2, city, state and zip.
		SubRecPanel.add(ProviderSection2Label, new Rectangle(0, 10, 6, 1));
		SubRecPanel.add(ProviderPanel9La, new Rectangle(0, 11, 2, 1));
		SubRecPanel.add(ProviderPanel9Ra, new Rectangle(2, 11, 4, 1));
		SubRecPanel.add(ProviderPanel9Lb, new Rectangle(0, 12, 2, 1));
		SubRecPanel.add(ProviderPanel9Rb, new Rectangle(2, 12, 4, 1));
		SubRecPanel.add(ProviderPanel9L, new Rectangle(0, 13, 2, 1));
		SubRecPanel.add(ProviderPanel9R, new Rectangle(2, 13, 4, 1));
		SubRecPanel.add(ProviderPanel10L, new Rectangle(0, 14, 2, 1));
		SubRecPanel.add(ProviderPanel10R, new Rectangle(2, 14, 4, 1));
		SubRecPanel.add(ProviderPanel11L, new Rectangle(0, 15, 2, 1));
		SubRecPanel.add(ProviderPanel11R, new Rectangle(2, 15, 4, 1));
		SubRecPanel.add(ProviderPanel12L, new Rectangle(0, 16, 2, 1));
		SubRecPanel.add(ProviderPanel12R, new Rectangle(2, 16, 4, 1));
		SubRecPanel.add(ProviderPanel13L, new Rectangle(0, 17, 2, 1));
		SubRecPanel.add(ProviderPanel13R, new Rectangle(2, 17, 4, 1));

		// The transaction section takes rows 18 to 21. Row 22 is the only unused row before the
		// instruction box.
		SubRecPanel.add(SubRecSection4Label, new Rectangle(0, 18, 6, 1));
		SubRecPanel.add(SubRecPanel14L, new Rectangle(0, 19, 2, 1));
		SubRecPanel.add(SubRecPanel14R, new Rectangle(2, 19, 4, 1));
		SubRecPanel.add(SubRecPanel15L, new Rectangle(0, 20, 2, 1));
		SubRecPanel.add(SubRecPanel15R, new Rectangle(2, 20, 4, 1));
		SubRecPanel.add(SubRecPanel16L, new Rectangle(0, 21, 2, 1));
		SubRecPanel.add(SubRecPanel16R, new Rectangle(2, 21, 4, 1));

		// The instruction block starts at row 23 and is 4 rows tall, ending at row 26, the last
		// row of the 27-row grid.
		SubRecPanel.add(SubRecInstPanel, new Rectangle(0, 23, 6, 4));

		// The scroll pane lets the grid be scrolled when the frame is shorter or narrower than the
		// fixed preferred field widths need.
		JScrollPane jscrlpnSubRec = new javax.swing.JScrollPane();
		jscrlpnSubRec.setViewportView(SubRecPanel);
		// The tab title "Submit/Receive" is what the user sees on the tab.
		jTabbedPane1.add("Submit/Receive", jscrlpnSubRec);
	}

  // Builds the KM3 tab: provider, claim, KM3 and service sections laid out on a 6-column grid.
  private void makeKM3Panel(){
    km3Panel.setBackground(darkC);
    // The grid is 6 columns by 75 rows. Each label cell spans columns 0-1 and each input cell
    // spans columns 2-5, so one field takes one row. Section headers span all 6 columns. The last
    // table ends at row 71, so any rows added must stay below 75.
    km3Panel.setLayout(new GraphPaperLayout(new Dimension(6,75)));

    ProviderSection1Label.setHorizontalAlignment(JLabel.CENTER);
    ProviderSection1Label.setBackground(darkC);
    ProviderSection1Label.setText("Provider Information");
    ProviderSection1Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    ProviderSection1Label.setForeground(beigeC);
    ProviderSection1Label.setBorder(new LineBorder(Color.black));
    ProviderSection1Label.setToolTipText("<html><em><b>Provider Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains "+
    "information on who is providing a service to the selected student.<LI TYPE=disc>Double click in the "+
    "Provider SSN field to display a list  of employee names. <BR>Select a name from the list and the ssn "+
    "field and name fields will fill in.<BR><LI TYPE=disc>Fill in the Reference Identification Code with a "+
    "taxonomy code from the <BR>drop down list or type one in the field.</P></html>");

    provider2Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider2Label.setText("Provider SSN ");
    provider2Label.setForeground(Color.black);
    provider2Label.setToolTipText("Provider Social Security Number - kmservprovssn");
    ProviderPanel2L.setBorder(new LineBorder(Color.black));
    ProviderPanel2L.setBackground(mediumC);
    ProviderPanel2L.setLayout(new BorderLayout());
    ProviderPanel2L.add(provider2Label,BorderLayout.CENTER);
    provider2Field.setToolTipText("Provider Social Security Number - kmservprovssn");
    provider2Field.setBackground(beigeC);
    provider2Field.setPreferredSize(new Dimension(300,21));
    ProviderPanel2R.setBorder(new LineBorder(Color.black));
    ProviderPanel2R.setBackground(lightC);
    ProviderPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel2R.add(provider2Field);

    provider3Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider3Label.setText("Reference Identification Code ");
    provider3Label.setForeground(Color.black);
    provider3Label.setToolTipText("Reference Identification Code - kmservprovrefidcode");
    ProviderPanel3L.setBorder(new LineBorder(Color.black));
    ProviderPanel3L.setBackground(mediumC);
    ProviderPanel3L.setLayout(new BorderLayout());
    ProviderPanel3L.add(provider3Label,BorderLayout.CENTER);
    // The combo is editable so a code missing from the loaded list can be typed in, as the section
    // tooltip says.
    provider3Combo.setEditable(true);
    provider3Combo.setToolTipText("Reference Identification Code - kmservprovrefidcode");
    provider3Combo.setPreferredSize(new Dimension(300,21));
    // The entries come from the "medicaid_taxonomy" list through boxLoader. Rename that key only
    // together with the list it reads.
    boxLoader.loadBox(provider3Combo,"medicaid_taxonomy");
    ProviderPanel3R.setBorder(new LineBorder(Color.black));
    ProviderPanel3R.setBackground(lightC);
    ProviderPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel3R.add(provider3Combo);

    provider3aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    provider3aLabel.setText("Date of Onset ");
    provider3aLabel.setForeground(Color.black);
    provider3aLabel.setToolTipText("Service Start Date - kmservclaiminitialdate");
    ProviderPanel3aL.setBorder(new LineBorder(Color.black));
    ProviderPanel3aL.setBackground(mediumC);
    ProviderPanel3aL.setLayout(new BorderLayout());
    ProviderPanel3aL.add(provider3aLabel,BorderLayout.CENTER);
    provider3aField.setToolTipText("Service Start Date - kmservclaiminitialdate");
    provider3aField.setBackground(beigeC);
    provider3aField.setPreferredSize(new Dimension(200,21));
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
    ProviderPanel4L.add(provider4Label,BorderLayout.CENTER);
    provider4Field.setToolTipText("Provider Org. Name or Last Name - kmservprovlname");
    provider4Field.setBackground(beigeC);
    provider4Field.setPreferredSize(new Dimension(600,21));
    ProviderPanel4R.setBorder(new LineBorder(Color.black));
    ProviderPanel4R.setBackground(lightC);
    ProviderPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel4R.add(provider4Field);

    provider5Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider5Label.setText("Provider First Name ");
    provider5Label.setForeground(Color.black);
    provider5Label.setToolTipText("Provider First Name - kmservprovfname");
    ProviderPanel5L.setBorder(new LineBorder(Color.black));
    ProviderPanel5L.setBackground(mediumC);
    ProviderPanel5L.setLayout(new BorderLayout());
    ProviderPanel5L.add(provider5Label,BorderLayout.CENTER);
    provider5Field.setToolTipText("Provider First Name - kmservprovfname");
    provider5Field.setBackground(beigeC);
    provider5Field.setPreferredSize(new Dimension(600,21));
    ProviderPanel5R.setBorder(new LineBorder(Color.black));
    ProviderPanel5R.setBackground(lightC);
    ProviderPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel5R.add(provider5Field);

    provider6Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider6Label.setText("Provider Middle Name ");
    provider6Label.setForeground(Color.black);
    provider6Label.setToolTipText("Provider Middle Name - kmservprovmidname");
    ProviderPanel6L.setBorder(new LineBorder(Color.black));
    ProviderPanel6L.setBackground(mediumC);
    ProviderPanel6L.setLayout(new BorderLayout());
    ProviderPanel6L.add(provider6Label,BorderLayout.CENTER);
    provider6Field.setToolTipText("Provider Middle Name - kmservprovmidname");
    provider6Field.setBackground(beigeC);
    provider6Field.setPreferredSize(new Dimension(400,21));
    ProviderPanel6R.setBorder(new LineBorder(Color.black));
    ProviderPanel6R.setBackground(lightC);
    ProviderPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel6R.add(provider6Field);

    provider7Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider7Label.setText("Provider Suffix ");
    provider7Label.setForeground(Color.black);
    provider7Label.setToolTipText("Provider Suffix - kmservprovsuffix");
    ProviderPanel7L.setBorder(new LineBorder(Color.black));
    ProviderPanel7L.setBackground(mediumC);
    ProviderPanel7L.setLayout(new BorderLayout());
    ProviderPanel7L.add(provider7Label,BorderLayout.CENTER);
    provider7Field.setToolTipText("Provider Suffix - kmservprovsuffix");
    provider7Field.setBackground(beigeC);
    provider7Field.setPreferredSize(new Dimension(200,21));
    ProviderPanel7R.setBorder(new LineBorder(Color.black));
    ProviderPanel7R.setBackground(lightC);
    ProviderPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel7R.add(provider7Field);

    ClaimSection1Label.setHorizontalAlignment(JLabel.CENTER);
    ClaimSection1Label.setBackground(darkC);
    ClaimSection1Label.setText("Claim Information");
    ClaimSection1Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    ClaimSection1Label.setForeground(beigeC);
    ClaimSection1Label.setBorder(new LineBorder(Color.black));
    ClaimSection1Label.setToolTipText("<html><em><b>Claim Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains "+
    "information about the claim being filed.<LI TYPE=disc>The claim submitter's identifier field is an uneditable field."+
    "<BR>It is generated once a provider ssn is selected from the employee list.<BR><LI TYPE=disc>The total claim charges is also an"+
    " uneditable field.<BR>It is calculated once the 'SAVE SERVICE' button is pressed.</P></html>");

    claim1Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim1Label.setText("Claim Submitter's Identifier ");
    claim1Label.setForeground(Color.black);
    claim1Label.setToolTipText("Claim Submitter's Identifier (unique up to 20 char) - kmservclaimsubid");
    ClaimPanel1L.setBorder(new LineBorder(Color.black));
    ClaimPanel1L.setBackground(mediumC);
    ClaimPanel1L.setLayout(new BorderLayout());
    ClaimPanel1L.add(claim1Label,BorderLayout.CENTER);
    claim1Field.setToolTipText("Claim Submitter's Id# (unique up to 20 char) generated once provider ssn selected.- kmservclaimsubid");
    claim1Field.setBackground(beigeC);
    // The submitter identifier cannot be edited here. The claim tooltip says it is generated when
    // a provider SSN is picked from the employee list.
    claim1Field.setEditable(false);
    claim1Field.setPreferredSize(new Dimension(300,21));
    ClaimPanel1R.setBorder(new LineBorder(Color.black));
    ClaimPanel1R.setBackground(lightC);
    ClaimPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel1R.add(claim1Field);

    claim2Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim2Label.setText("Total Claim Charges ");
    claim2Label.setForeground(Color.black);
    claim2Label.setToolTipText("Total Claim Charges - kmservclaimtotalcharges");
    ClaimPanel2L.setBorder(new LineBorder(Color.black));
    ClaimPanel2L.setBackground(mediumC);
    ClaimPanel2L.setLayout(new BorderLayout());
    ClaimPanel2L.add(claim2Label,BorderLayout.CENTER);
    claim2Field.setToolTipText("Total Claim Charges - kmservclaimtotalcharges");
    claim2Field.setBackground(beigeC);
    // Read-only, because the claim tooltip says this total is calculated when the save-service
    // button is pressed.
    claim2Field.setEditable(false);
    claim2Field.setPreferredSize(new Dimension(300,21));
    ClaimPanel2R.setBorder(new LineBorder(Color.black));
    ClaimPanel2R.setBackground(lightC);
    ClaimPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel2R.add(claim2Field);

    claim3Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim3Label.setText("Facility Code ");
    claim3Label.setForeground(Color.black);
    claim3Label.setToolTipText("Facility Code - Place of Service - kmservclaimfacility");
    ClaimPanel3L.setBorder(new LineBorder(Color.black));
    ClaimPanel3L.setBackground(mediumC);
    ClaimPanel3L.setLayout(new BorderLayout());
    ClaimPanel3L.add(claim3Label,BorderLayout.CENTER);
    claim3Combo.setToolTipText("Facility Code - Place of Service - kmservclaimfacility");
    claim3Combo.setPreferredSize(new Dimension(400,21));
    boxLoader.loadBox(claim3Combo,"medicaid_facility");
    ClaimPanel3R.setBorder(new LineBorder(Color.black));
    ClaimPanel3R.setBackground(lightC);
    ClaimPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel3R.add(claim3Combo);

    claim4Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim4Label.setText("Provider Signature on File? ");
    claim4Label.setForeground(Color.black);
    claim4Label.setToolTipText("Provider Signature on File? - (Y or N) - kmsrvclaimprovsign");
    ClaimPanel4L.setBorder(new LineBorder(Color.black));
    ClaimPanel4L.setBackground(mediumC);
    ClaimPanel4L.setLayout(new BorderLayout());
    ClaimPanel4L.add(claim4Label,BorderLayout.CENTER);
    claim4Combo.setToolTipText("Provider Signature on File? - (Y or N) - kmservclaimprovsign");
    claim4Combo.setPreferredSize(new Dimension(200,21));
    // Several combos share the "medicaid_yesno" list, so changing that list changes all of them.
    boxLoader.loadBox(claim4Combo,"medicaid_yesno");
    ClaimPanel4R.setBorder(new LineBorder(Color.black));
    ClaimPanel4R.setBackground(lightC);
    ClaimPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel4R.add(claim4Combo);

    claim4aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    claim4aLabel.setText("Provider Accept Assignment Code ");
    claim4aLabel.setForeground(Color.black);
    claim4aLabel.setToolTipText("Provider Accept Assignment Code - kmservclaimprovaccept");
    ClaimPanel4aL.setBorder(new LineBorder(Color.black));
    ClaimPanel4aL.setBackground(mediumC);
    ClaimPanel4aL.setLayout(new BorderLayout());
    ClaimPanel4aL.add(claim4aLabel,BorderLayout.CENTER);
    claim4aCombo.setToolTipText("Provider Accept Assignment Code - kmservclaimprovaccept");
    claim4aCombo.setPreferredSize(new Dimension(400,21));
    boxLoader.loadBox(claim4aCombo,"medicaid_provider_accept");
    ClaimPanel4aR.setBorder(new LineBorder(Color.black));
    ClaimPanel4aR.setBackground(lightC);
    ClaimPanel4aR.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel4aR.add(claim4aCombo);

    claim5Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim5Label.setText("Assignment of Benefits Indicator ");
    claim5Label.setForeground(Color.black);
    claim5Label.setToolTipText("Assignment of Benefits Indicator - (Y or N) - kmservclaimbenefits");
    ClaimPanel5L.setBorder(new LineBorder(Color.black));
    ClaimPanel5L.setBackground(mediumC);
    ClaimPanel5L.setLayout(new BorderLayout());
    ClaimPanel5L.add(claim5Label,BorderLayout.CENTER);
    claim5Combo.setToolTipText("Assignment of Benefits Indicator - (Y or N) - kmservclaimbenefits");
    claim5Combo.setPreferredSize(new Dimension(200,21));
    boxLoader.loadBox(claim5Combo,"medicaid_yesno");
    ClaimPanel5R.setBorder(new LineBorder(Color.black));
    ClaimPanel5R.setBackground(lightC);
    ClaimPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel5R.add(claim5Combo);

    claim6Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim6Label.setText("Release of Information ");
    claim6Label.setForeground(Color.black);
    claim6Label.setToolTipText("Release of Information - kmservclaimrelease");
    ClaimPanel6L.setBorder(new LineBorder(Color.black));
    ClaimPanel6L.setBackground(mediumC);
    ClaimPanel6L.setLayout(new BorderLayout());
    ClaimPanel6L.add(claim6Label,BorderLayout.CENTER);
    claim6Combo.setToolTipText("Release of Information - kmservclaimrelease");
    claim6Combo.setPreferredSize(new Dimension(600,21));
    boxLoader.loadBox(claim6Combo,"medicaid_release");
    ClaimPanel6R.setBorder(new LineBorder(Color.black));
    ClaimPanel6R.setBackground(lightC);
    ClaimPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel6R.add(claim6Combo);

    claim6aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    claim6aLabel.setText("Patient Signature Source Code ");
    claim6aLabel.setForeground(Color.black);
    claim6aLabel.setToolTipText("Patient Signature Source Code - kmservclaimpatientsign");
    ClaimPanel6aL.setBorder(new LineBorder(Color.black));
    ClaimPanel6aL.setBackground(mediumC);
    ClaimPanel6aL.setLayout(new BorderLayout());
    ClaimPanel6aL.add(claim6aLabel,BorderLayout.CENTER);
    claim6aCombo.setToolTipText("Patient Signature Source Code - kmservclaimpatientsign");
    claim6aCombo.setPreferredSize(new Dimension(600,21));
    boxLoader.loadBox(claim6aCombo,"medicaid_patient_sign");
    ClaimPanel6aR.setBorder(new LineBorder(Color.black));
    ClaimPanel6aR.setBackground(lightC);
    ClaimPanel6aR.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel6aR.add(claim6aCombo);

    claim7Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim7Label.setText("Special Program Code ");
    claim7Label.setForeground(Color.black);
    claim7Label.setToolTipText("Special Program Code - kmservclaimprogram");
    ClaimPanel7L.setBorder(new LineBorder(Color.black));
    ClaimPanel7L.setBackground(mediumC);
    ClaimPanel7L.setLayout(new BorderLayout());
    ClaimPanel7L.add(claim7Label,BorderLayout.CENTER);
    claim7Combo.setToolTipText("Special Program Code - kmservclaimprogram");
    claim7Combo.setPreferredSize(new Dimension(400,21));
    boxLoader.loadBox(claim7Combo,"medicaid_programcode");
    ClaimPanel7R.setBorder(new LineBorder(Color.black));
    ClaimPanel7R.setBackground(lightC);
    ClaimPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel7R.add(claim7Combo);

    claim8Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim8Label.setText("Delay Reasons? ");
    claim8Label.setForeground(Color.black);
    claim8Label.setToolTipText("Delay Reasons - Select a number if YES. - kmservclaimdelay");
    ClaimPanel8L.setBorder(new LineBorder(Color.black));
    ClaimPanel8L.setBackground(mediumC);
    ClaimPanel8L.setLayout(new BorderLayout());
    ClaimPanel8L.add(claim8Label,BorderLayout.CENTER);
    claim8Combo.setToolTipText("Delay Reasons - Select a number if YES. - kmservclaimdelay");
    claim8Combo.setPreferredSize(new Dimension(400,21));
    boxLoader.loadBox(claim8Combo,"medicaid_delay");
    ClaimPanel8R.setBorder(new LineBorder(Color.black));
    ClaimPanel8R.setBackground(lightC);
    ClaimPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel8R.add(claim8Combo);

    claim12Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim12Label.setText("Service Authorization Exception Code ");
    claim12Label.setForeground(Color.black);
    claim12Label.setToolTipText("Service Authorization Exception Code (1-7)  - kmservclaimservauthor");
    ClaimPanel12L.setBorder(new LineBorder(Color.black));
    ClaimPanel12L.setBackground(mediumC);
    ClaimPanel12L.setLayout(new BorderLayout());
    ClaimPanel12L.add(claim12Label,BorderLayout.CENTER);
    claim12Combo.setToolTipText("Service Authorization Exception Code (1-7) - kmservclaimservauthor");
    claim12Combo.setPreferredSize(new Dimension(400,21));
    boxLoader.loadBox(claim12Combo,"medicaid_authorizationexcept");
    ClaimPanel12R.setBorder(new LineBorder(Color.black));
    ClaimPanel12R.setBackground(lightC);
    ClaimPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel12R.add(claim12Combo);

    claim13Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim13Label.setText("Prior Authorization Number (unisys assigned) ");
    claim13Label.setForeground(Color.black);
    claim13Label.setToolTipText("Prior Authorization Number (unisys assigned) - kmservclaimpriorauthor");
    ClaimPanel13L.setBorder(new LineBorder(Color.black));
    ClaimPanel13L.setBackground(mediumC);
    ClaimPanel13L.setLayout(new BorderLayout());
    ClaimPanel13L.add(claim13Label,BorderLayout.CENTER);
    claim13Field.setToolTipText("Prior Authorization Number (unisys assigned) - kmservclaimpriorauthor");
    claim13Field.setBackground(beigeC);
    claim13Field.setPreferredSize(new Dimension(300,21));
    ClaimPanel13R.setBorder(new LineBorder(Color.black));
    ClaimPanel13R.setBackground(lightC);
    ClaimPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel13R.add(claim13Field);

    claim14Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim14Label.setText("Was an EPSDT referral given to the patient? ");
    claim14Label.setForeground(Color.black);
    claim14Label.setToolTipText("Was an EPSDT referral given to the patient? (Y or N) - kmservclaimepsdt");
    ClaimPanel14L.setBorder(new LineBorder(Color.black));
    ClaimPanel14L.setBackground(mediumC);
    ClaimPanel14L.setLayout(new BorderLayout());
    ClaimPanel14L.add(claim14Label,BorderLayout.CENTER);
    claim14Combo.setToolTipText("Was an EPSDT referral given to the patient? (Y or N) - kmservclaimepsdt");
    claim14Combo.setPreferredSize(new Dimension(300,21));
    boxLoader.loadBox(claim14Combo,"medicaid_yesno");
    ClaimPanel14R.setBorder(new LineBorder(Color.black));
    ClaimPanel14R.setBackground(lightC);
    ClaimPanel14R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel14R.add(claim14Combo);

    claim15Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim15Label.setText("EPSDT Condition Indicator ");
    claim15Label.setForeground(Color.black);
    claim15Label.setToolTipText("EPSDT Condition Indicator (NU, S2, ST) - kmservclaimcond");
    ClaimPanel15L.setBorder(new LineBorder(Color.black));
    ClaimPanel15L.setBackground(mediumC);
    ClaimPanel15L.setLayout(new BorderLayout());
    ClaimPanel15L.add(claim15Label,BorderLayout.CENTER);
    claim15Combo.setToolTipText("EPSDT Condition Indicator (NU, S2, ST) - kmservclaimcond");
    claim15Combo.setPreferredSize(new Dimension(300,21));
    boxLoader.loadBox(claim15Combo,"medicaid_prov_cond");
    ClaimPanel15R.setBorder(new LineBorder(Color.black));
    ClaimPanel15R.setBackground(lightC);
    ClaimPanel15R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel15R.add(claim15Combo);

    km3Label.setHorizontalAlignment(JLabel.CENTER);
    km3Label.setBackground(darkC);
    km3Label.setText("KM3");
    km3Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    km3Label.setForeground(beigeC);
    km3Label.setBorder(new LineBorder(Color.black));
    km3Label.setToolTipText("<html><em><b>KM3</em></b> <p><font size='+2'>C</font>ontains information "
    +"needed on the KM3 form.</p></html>");

    typeLabel.setText("Type of Claim ");
    typeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    typeLabel.setForeground(Color.black);
    typeLabel.setToolTipText("Type of claim (Original, Adjustment or Void)");
    typePanel.setBorder(new LineBorder(Color.black));
    typePanel.setBackground(mediumC);
    typePanel.setLayout(new BorderLayout());
    typePanel.add(typeLabel,BorderLayout.CENTER);
    // A leading empty item lets the form show no selection. Without it the combo would always show
    // a claim type.
    typeClaimCombo.addItem("");
    typeClaimCombo.addItem("Original");
    typeClaimCombo.addItem("Adjustment");
    typeClaimCombo.addItem("Void");
    // Defaults to "Original". The string must match the added item exactly, otherwise
    // setSelectedItem leaves the selection unchanged.
    typeClaimCombo.setSelectedItem("Original");
    typeClaimCombo.setToolTipText("Type of claim (Original, Adjustment or Void)");
    typeClaimCombo.setBackground(beigeC);
    typeClaimCombo.setPreferredSize(new Dimension(300,21));
    typePanel2.setBorder(new LineBorder(Color.black));
    typePanel2.setBackground(lightC);
    typePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    typePanel2.add(typeClaimCombo);

    bpNumberLabel.setText("Billing Provider Number ");
    bpNumberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    bpNumberLabel.setForeground(Color.black);
    bpNumberLabel.setToolTipText("Billing Provider Number");
    bpNumberPanel.setBorder(new LineBorder(Color.black));
    bpNumberPanel.setBackground(mediumC);
    bpNumberPanel.setLayout(new BorderLayout());
    bpNumberPanel.add(bpNumberLabel,BorderLayout.CENTER);
    billingProviderNumberJTF.setToolTipText("Billing Provider Number");
    billingProviderNumberJTF.setBackground(beigeC);
    billingProviderNumberJTF.setPreferredSize(new Dimension(300,21));
    bpNumberPanel2.setBorder(new LineBorder(Color.black));
    bpNumberPanel2.setBackground(lightC);
    bpNumberPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    bpNumberPanel2.add(billingProviderNumberJTF);

    bpNameLabel.setText("Billing Provider Name ");
    bpNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    bpNameLabel.setForeground(Color.black);
    bpNameLabel.setToolTipText("Billing Provider Name");
    bpNamePanel.setBorder(new LineBorder(Color.black));
    bpNamePanel.setBackground(mediumC);
    bpNamePanel.setLayout(new BorderLayout());
    bpNamePanel.add(bpNameLabel,BorderLayout.CENTER);
    billingProviderNameJTF.setToolTipText("Billing Provider Name ");
    billingProviderNameJTF.setBackground(beigeC);
    billingProviderNameJTF.setPreferredSize(new Dimension(300,21));
    bpNamePanel2.setBorder(new LineBorder(Color.black));
    bpNamePanel2.setBackground(lightC);
    bpNamePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    bpNamePanel2.add(billingProviderNameJTF);

    siteNumberLabel.setText("Site Number ");
    siteNumberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    siteNumberLabel.setForeground(Color.black);
    siteNumberLabel.setToolTipText("Site Number");
    siteNumberPanel.setBorder(new LineBorder(Color.black));
    siteNumberPanel.setBackground(mediumC);
    siteNumberPanel.setLayout(new BorderLayout());
    siteNumberPanel.add(siteNumberLabel,BorderLayout.CENTER);
    siteNumberJTF.setToolTipText("Site Number (3 digit number) ");
    siteNumberJTF.setBackground(beigeC);
    siteNumberJTF.setPreferredSize(new Dimension(150,21));
    siteNumberPanel2.setBorder(new LineBorder(Color.black));
    siteNumberPanel2.setBackground(lightC);
    siteNumberPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    siteNumberPanel2.add(siteNumberJTF);

    rpNumberLabel.setText("Referral Provider Number ");
    rpNumberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    rpNumberLabel.setForeground(Color.black);
    rpNumberLabel.setToolTipText("Referral Provider Number");
    rpNumberPanel.setBorder(new LineBorder(Color.black));
    rpNumberPanel.setBackground(mediumC);
    rpNumberPanel.setLayout(new BorderLayout());
    rpNumberPanel.add(rpNumberLabel,BorderLayout.CENTER);
    referProviderNumberJTF.setToolTipText("Referral Provider Number ");
    referProviderNumberJTF.setBackground(beigeC);
    referProviderNumberJTF.setPreferredSize(new Dimension(300,21));
    rpNumberPanel2.setBorder(new LineBorder(Color.black));
    rpNumberPanel2.setBackground(lightC);
    rpNumberPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    rpNumberPanel2.add(referProviderNumberJTF);

    typeServiceLabel.setText("Type of Screening ");
    typeServiceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    typeServiceLabel.setForeground(Color.black);
    typeServiceLabel.setToolTipText("Type of screening ");
    typeServicePanel.setBorder(new LineBorder(Color.black));
    typeServicePanel.setBackground(mediumC);
    typeServicePanel.setLayout(new BorderLayout());
    typeServicePanel.add(typeServiceLabel,BorderLayout.CENTER);
      // The custom UI is set before the items are loaded, and this is the only combo given
      // UISteppedComboList. No preferred size is set, so its width follows its content.
      typeServiceCombo.setUI(new UISteppedComboList());
      boxLoader.loadBox(typeServiceCombo, "kidmed_type_service");
    typeServiceCombo.setToolTipText("Type of screening");
    typeServiceCombo.setBackground(beigeC);
    typeServicePanel2.setBorder(new LineBorder(Color.black));
    typeServicePanel2.setBackground(lightC);
    typeServicePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    typeServicePanel2.add(typeServiceCombo);

    screeningDateLabel.setText("Date of Screening ");
    screeningDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    screeningDateLabel.setForeground(Color.black);
    screeningDateLabel.setToolTipText("Date of screening");
    screeningDatePanel.setBorder(new LineBorder(Color.black));
    screeningDatePanel.setBackground(mediumC);
    screeningDatePanel.setLayout(new BorderLayout());
    screeningDatePanel.add(screeningDateLabel,BorderLayout.CENTER);
    screeningDateJTF.setToolTipText("Date of screening ");
    screeningDateJTF.setBackground(beigeC);
    screeningDateJTF.setPreferredSize(new Dimension(150,21));
    screeningDatePanel2.setBorder(new LineBorder(Color.black));
    screeningDatePanel2.setBackground(lightC);
    screeningDatePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    screeningDatePanel2.add(screeningDateJTF);

    billedChargeLabel.setText("Charge ");
    billedChargeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    billedChargeLabel.setForeground(Color.black);
    billedChargeLabel.setToolTipText("Charge for above service ");
    billedChargePanel.setBorder(new LineBorder(Color.black));
    billedChargePanel.setBackground(mediumC);
    billedChargePanel.setLayout(new BorderLayout());
    billedChargePanel.add(billedChargeLabel,BorderLayout.CENTER);
    boxLoader.loadBox(billedChargeCombo,"kidmed_billed_charges");
    billedChargeCombo.setToolTipText("Charges for screening");
    billedChargeCombo.setBackground(beigeC);
    billedChargeCombo.setPreferredSize(new Dimension(300,21));
    billedChargePanel2.setBorder(new LineBorder(Color.black));
    billedChargePanel2.setBackground(lightC);
    billedChargePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    billedChargePanel2.add(billedChargeCombo);

    nsDateLabel.setText("Date of Next Screening ");
    nsDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    nsDateLabel.setForeground(Color.black);
    nsDateLabel.setToolTipText("Date of next screening");
    nsDatePanel.setBorder(new LineBorder(Color.black));
    nsDatePanel.setBackground(mediumC);
    nsDatePanel.setLayout(new BorderLayout());
    nsDatePanel.add(nsDateLabel,BorderLayout.CENTER);
    nextScreeningDateJTF.setToolTipText("Date of next screening ");
    nextScreeningDateJTF.setBackground(beigeC);
    nextScreeningDateJTF.setPreferredSize(new Dimension(150,21));
    nsDatePanel2.setBorder(new LineBorder(Color.black));
    nsDatePanel2.setBackground(lightC);
    nsDatePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    nsDatePanel2.add(nextScreeningDateJTF);

    nsTimeLabel.setText("Time of Next Screening ");
    nsTimeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    nsTimeLabel.setForeground(Color.black);
    nsTimeLabel.setToolTipText("Time of next screening");
    nsTimePanel.setBorder(new LineBorder(Color.black));
    nsTimePanel.setBackground(mediumC);
    nsTimePanel.setLayout(new BorderLayout());
    nsTimePanel.add(nsTimeLabel,BorderLayout.CENTER);
    timeNextScreeningJTF.setToolTipText("Time of next screening ");
    timeNextScreeningJTF.setBackground(beigeC);
    timeNextScreeningJTF.setPreferredSize(new Dimension(300,21));
    nsTimePanel2.setBorder(new LineBorder(Color.black));
    nsTimePanel2.setBackground(lightC);
    nsTimePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    nsTimePanel2.add(timeNextScreeningJTF);

    immunizationStatusLabel.setText("Immunizations Up-To-Date? ");
    immunizationStatusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    immunizationStatusLabel.setForeground(Color.black);
    immunizationStatusLabel.setToolTipText("Answer only if medical screening.");
    immunizationStatusPanel.setBorder(new LineBorder(Color.black));
    immunizationStatusPanel.setBackground(mediumC);
    immunizationStatusPanel.setLayout(new BorderLayout());
    immunizationStatusPanel.add(immunizationStatusLabel,BorderLayout.CENTER);
    // The blank first item stands for "not answered". The tooltip says this question applies only
    // to medical screenings.
    immunizationStatusCombo.addItem("");
    immunizationStatusCombo.addItem("Yes");
    immunizationStatusCombo.addItem("No");
    immunizationStatusCombo.setToolTipText("Answer only if medical screening.");
    immunizationStatusCombo.setBackground(beigeC);
    immunizationStatusCombo.setPreferredSize(new Dimension(300,21));
    immunizationStatusPanel2.setBorder(new LineBorder(Color.black));
    immunizationStatusPanel2.setBackground(lightC);
    immunizationStatusPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    immunizationStatusPanel2.add(immunizationStatusCombo);

    immReasonLabel.setText("Reason if NOT Up-To-Date ");
    immReasonLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    immReasonLabel.setForeground(Color.black);
    immReasonLabel.setToolTipText("Answer only if immunizations are not up-to-date.");
    immReasonPanel.setBorder(new LineBorder(Color.black));
    immReasonPanel.setBackground(mediumC);
    immReasonPanel.setLayout(new BorderLayout());
    immReasonPanel.add(immReasonLabel,BorderLayout.CENTER);
    // The reason list is loaded unconditionally. The tooltip says it is answered only when
    // immunizations are not up to date, and nothing here enforces that.
    boxLoader.loadBox(immReasonCombo,"kidmed_immunization_reasons");
    immReasonCombo.setToolTipText("Answer only if immunizations are not up-to-date.");
    immReasonCombo.setBackground(beigeC);
    immReasonCombo.setPreferredSize(new Dimension(300,21));
    immReasonPanel2.setBorder(new LineBorder(Color.black));
    immReasonPanel2.setBackground(lightC);
    immReasonPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    immReasonPanel2.add(immReasonCombo);

    suspectedConditionsInfoLabel.setText("Suspected Conditions");
    suspectedConditionsInfoLabel.setHorizontalAlignment(JLabel.CENTER);
    suspectedConditionsInfoLabel.setBackground(darkC);
    suspectedConditionsInfoLabel.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    suspectedConditionsInfoLabel.setForeground(beigeC);
    suspectedConditionsInfoLabel.setBorder(new LineBorder(Color.black));
    suspectedConditionsInfoLabel.setToolTipText("<html><em><b>Suspected Conditions</em></b> <p><font size='+2'>T</font>his section is for documenting the suspected <br>conditions found at screening.</p></html>");

    suspectedConditionsLabel.setText("Suspected Conditions ");
    suspectedConditionsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    suspectedConditionsLabel.setForeground(Color.black);
    suspectedConditionsLabel.setToolTipText("Suspected conditions");
    suspectedConditionsPanel.setBorder(new LineBorder(Color.black));
    suspectedConditionsPanel.setBackground(mediumC);
    suspectedConditionsPanel.setLayout(new BorderLayout());
    suspectedConditionsPanel.add(suspectedConditionsLabel,BorderLayout.CENTER);
    // The blank item comes first, but line 733 preselects "No", so a new form starts as "No"
    // rather than blank.
    suspectedConditionsCombo.addItem("");
    suspectedConditionsCombo.addItem("Yes");
    suspectedConditionsCombo.addItem("No");
    // Must match the "No" item text exactly to take effect.
    suspectedConditionsCombo.setSelectedItem("No");
    suspectedConditionsCombo.setToolTipText("Suspected conditions.");
    suspectedConditionsCombo.setBackground(beigeC);
    suspectedConditionsCombo.setPreferredSize(new Dimension(300,21));
    suspectedConditionsPanel2.setBorder(new LineBorder(Color.black));
    suspectedConditionsPanel2.setBackground(lightC);
    suspectedConditionsPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    suspectedConditionsPanel2.add(suspectedConditionsCombo);

    natureSuspectedConditionsLabel.setText("Nature of Suspected Conditions ");
    natureSuspectedConditionsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    natureSuspectedConditionsLabel.setForeground(Color.black);
    natureSuspectedConditionsLabel.setToolTipText("Nature of suspected conditions");
    natureSuspectedConditionsPanel.setBorder(new LineBorder(Color.black));
    natureSuspectedConditionsPanel.setBackground(mediumC);
    natureSuspectedConditionsPanel.setLayout(new BorderLayout());
    natureSuspectedConditionsPanel.add(natureSuspectedConditionsLabel,BorderLayout.CENTER);
    natureSuspectedConditionsJTF.setToolTipText("Nature of suspected conditions ");
    natureSuspectedConditionsJTF.setBackground(beigeC);
    natureSuspectedConditionsJTF.setPreferredSize(new Dimension(300,21));
    natureSuspectedConditionsPanel2.setBorder(new LineBorder(Color.black));
    natureSuspectedConditionsPanel2.setBackground(lightC);
    natureSuspectedConditionsPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    natureSuspectedConditionsPanel2.add(natureSuspectedConditionsJTF);

    scReferralLabel.setText("Suspected Condition Referral ");
    scReferralLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    scReferralLabel.setForeground(Color.black);
    scReferralLabel.setToolTipText("Suspected condition referral");
    scReferralPanel.setBorder(new LineBorder(Color.black));
    scReferralPanel.setBackground(mediumC);
    scReferralPanel.setLayout(new BorderLayout());
    scReferralPanel.add(scReferralLabel,BorderLayout.CENTER);
    suspectedConditionReferralJTF.setToolTipText("Suspected condition referral ");
    suspectedConditionReferralJTF.setBackground(beigeC);
    suspectedConditionReferralJTF.setPreferredSize(new Dimension(300,21));
    scReferralPanel2.setBorder(new LineBorder(Color.black));
    scReferralPanel2.setBackground(lightC);
    scReferralPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    scReferralPanel2.add(suspectedConditionReferralJTF);

    referralDateLabel.setText("Appointment Date of Referral ");
    referralDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    referralDateLabel.setForeground(Color.black);
    referralDateLabel.setToolTipText("Appointment date of referral");
    referralDatePanel.setBorder(new LineBorder(Color.black));
    referralDatePanel.setBackground(mediumC);
    referralDatePanel.setLayout(new BorderLayout());
    referralDatePanel.add(referralDateLabel,BorderLayout.CENTER);
    referralAppointmentDateJTF.setToolTipText("Appointment date of referral ");
    referralAppointmentDateJTF.setBackground(beigeC);
    referralAppointmentDateJTF.setPreferredSize(new Dimension(150,21));
    referralDatePanel2.setBorder(new LineBorder(Color.black));
    referralDatePanel2.setBackground(lightC);
    referralDatePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    referralDatePanel2.add(referralAppointmentDateJTF);

    referralTimeLabel.setText("Appointment Time of Referral ");
    referralTimeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    referralTimeLabel.setForeground(Color.black);
    referralTimeLabel.setToolTipText("Appointment time of referral");
    referralTimePanel.setBorder(new LineBorder(Color.black));
    referralTimePanel.setBackground(mediumC);
    referralTimePanel.setLayout(new BorderLayout());
    referralTimePanel.add(referralTimeLabel,BorderLayout.CENTER);
    referralAppointmentTimeJTF.setToolTipText("Appointment time of referral ");
    referralAppointmentTimeJTF.setBackground(beigeC);
    referralAppointmentTimeJTF.setPreferredSize(new Dimension(300,21));
    referralTimePanel2.setBorder(new LineBorder(Color.black));
    referralTimePanel2.setBackground(lightC);
    referralTimePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    referralTimePanel2.add(referralAppointmentTimeJTF);

    referralReasonLabel.setText("Reason for referral ");
    referralReasonLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    referralReasonLabel.setForeground(Color.black);
    referralReasonLabel.setToolTipText("Reason for referral or ICD-9 diagnostic code");
    referralReasonPanel.setBorder(new LineBorder(Color.black));
    referralReasonPanel.setBackground(mediumC);
    referralReasonPanel.setLayout(new BorderLayout());
    referralReasonPanel.add(referralReasonLabel,BorderLayout.CENTER);
    referralReasonJTF.setToolTipText("Reason for referral or ICD-9 diagnostic code ");
    referralReasonJTF.setBackground(beigeC);
    referralReasonJTF.setPreferredSize(new Dimension(300,21));
    referralReasonPanel2.setBorder(new LineBorder(Color.black));
    referralReasonPanel2.setBackground(lightC);
    referralReasonPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    referralReasonPanel2.add(referralReasonJTF);

    referredToLabel.setText("Referred To ");
    referredToLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    referredToLabel.setForeground(Color.black);
    referredToLabel.setToolTipText("Referred to whom");
    referredToPanel.setBorder(new LineBorder(Color.black));
    referredToPanel.setBackground(mediumC);
    referredToPanel.setLayout(new BorderLayout());
    referredToPanel.add(referredToLabel,BorderLayout.CENTER);
    referredToJTF.setToolTipText("Referred to whom ");
    referredToJTF.setBackground(beigeC);
    referredToJTF.setPreferredSize(new Dimension(300,21));
    referredToPanel2.setBorder(new LineBorder(Color.black));
    referredToPanel2.setBackground(lightC);
    referredToPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    referredToPanel2.add(referredToJTF);

    referredToPhoneLabel.setText("Phone Number ");
    referredToPhoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    referredToPhoneLabel.setForeground(Color.black);
    referredToPhoneLabel.setToolTipText("Phone number");
    referredToPhonePanel.setBorder(new LineBorder(Color.black));
    referredToPhonePanel.setBackground(mediumC);
    referredToPhonePanel.setLayout(new BorderLayout());
    referredToPhonePanel.add(referredToPhoneLabel,BorderLayout.CENTER);
    referredToPhoneJTF.setToolTipText("Phone number");
    referredToPhoneJTF.setBackground(beigeC);
    referredToPhoneJTF.setPreferredSize(new Dimension(300,21));
    referredToPhonePanel2.setBorder(new LineBorder(Color.black));
    referredToPhonePanel2.setBackground(lightC);
    referredToPhonePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    referredToPhonePanel2.add(referredToPhoneJTF);

    ServiceSection1Label.setHorizontalAlignment(JLabel.CENTER);
    ServiceSection1Label.setBackground(darkC);
    ServiceSection1Label.setText("Service Information");
    ServiceSection1Label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    ServiceSection1Label.setForeground(beigeC);
    ServiceSection1Label.setBorder(new LineBorder(Color.black));
    ServiceSection1Label.setToolTipText("<html><em><b>Service Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains "+
    "information about when, what, and how much of a service was provided to a student.<LI TYPE=disc>"+
    "Double click on the Date of Service field for a pop-up calendar and select the date <BR>that the "+
    "service was provided.<BR><LI TYPE=disc>The Product/Service ID field is an identifying number for a "+
    "product or service. <BR>It should come from the code source selected in Product/Service ID Qualifier.</P></html>");

    service4Label.setHorizontalAlignment(SwingConstants.RIGHT);
    service4Label.setText("Submitted Charge Amount ");
    service4Label.setForeground(Color.black);
    service4Label.setToolTipText("Submitted Charge Amount - kmservamount");
    ServicePanel4L.setBorder(new LineBorder(Color.black));
    ServicePanel4L.setBackground(mediumC);
    ServicePanel4L.setLayout(new BorderLayout());
    ServicePanel4L.add(service4Label,BorderLayout.CENTER);
    service4Field.setToolTipText("Submitted Charge Amount - kmservamount");
    service4Field.setBackground(beigeC);
    service4Field.setPreferredSize(new Dimension(300,21));
    ServicePanel4R.setBorder(new LineBorder(Color.black));
    ServicePanel4R.setBackground(lightC);
    ServicePanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ServicePanel4R.add(service4Field);

    service5Label.setHorizontalAlignment(SwingConstants.RIGHT);
    service5Label.setText("Unit or Basis for Measurement Code ");
    service5Label.setForeground(Color.black);
    service5Label.setToolTipText("Unit or Basis for Measurement Code - (MJ or UN) - kmservunit");
    ServicePanel5L.setBorder(new LineBorder(Color.black));
    ServicePanel5L.setBackground(mediumC);
    ServicePanel5L.setLayout(new BorderLayout());
    ServicePanel5L.add(service5Label,BorderLayout.CENTER);
    service5Combo.setToolTipText("Unit for Basis for Measurement Code - (MJ or UN) - kmservunit");
    service5Combo.setPreferredSize(new Dimension(300,21));
    boxLoader.loadBox(service5Combo,"medicaid_serviceunit");
    ServicePanel5R.setBorder(new LineBorder(Color.black));
    ServicePanel5R.setBackground(lightC);
    ServicePanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ServicePanel5R.add(service5Combo);

    service6Label.setHorizontalAlignment(SwingConstants.RIGHT);
    service6Label.setText("Quantity ");
    service6Label.setForeground(Color.black);
    service6Label.setToolTipText("Quantity - kmservquantity");
    ServicePanel6L.setBorder(new LineBorder(Color.black));
    ServicePanel6L.setBackground(mediumC);
    ServicePanel6L.setLayout(new BorderLayout());
    ServicePanel6L.add(service6Label,BorderLayout.CENTER);
    service6Field.setToolTipText("Numeric value of quantity. - kmservquantity");
    service6Field.setBackground(beigeC);
    service6Field.setPreferredSize(new Dimension(300,21));
    ServicePanel6R.setBorder(new LineBorder(Color.black));
    ServicePanel6R.setBackground(lightC);
    ServicePanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ServicePanel6R.add(service6Field);

    service7Label.setHorizontalAlignment(SwingConstants.RIGHT);
    service7Label.setText("EPSDT involvement?");
    service7Label.setForeground(Color.black);
    service7Label.setToolTipText("EPSDT involvement? - (Y or N) - kmservepsdt");
    ServicePanel7L.setBorder(new LineBorder(Color.black));
    ServicePanel7L.setBackground(mediumC);
    ServicePanel7L.setLayout(new BorderLayout());
    ServicePanel7L.add(service7Label,BorderLayout.CENTER);
    service7Combo.setToolTipText("EPSDT involvement? - (Y or N) - kmservepsdt");
    service7Combo.setPreferredSize(new Dimension(300,21));
    boxLoader.loadBox(service7Combo,"medicaid_yesno");
    ServicePanel7R.setBorder(new LineBorder(Color.black));
    ServicePanel7R.setBackground(lightC);
    ServicePanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ServicePanel7R.add(service7Combo);

    service8Label.setHorizontalAlignment(SwingConstants.RIGHT);
    service8Label.setText("Family planning services involvement? ");
    service8Label.setForeground(Color.black);
    service8Label.setToolTipText("Family planning services involvement? - (Y or N) - kmservfamily");
    ServicePanel8L.setBorder(new LineBorder(Color.black));
    ServicePanel8L.setBackground(mediumC);
    ServicePanel8L.setLayout(new BorderLayout());
    ServicePanel8L.add(service8Label,BorderLayout.CENTER);
    service8Combo.setToolTipText("Family planning services involvement? - (Y or N) - kmservfamily");
    service8Combo.setPreferredSize(new Dimension(300,21));
    boxLoader.loadBox(service8Combo,"medicaid_yesno");
    ServicePanel8R.setBorder(new LineBorder(Color.black));
    ServicePanel8R.setBackground(lightC);
    ServicePanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ServicePanel8R.add(service8Combo);

    ServicePanelSaveButton.setBackground(lightC);
    ServicePanelSaveButton.add(serviceClearButton);
    // Clear and save are both added to one container. Their order here sets their left-to-right
    // order on screen.
    serviceClearButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
            ServiceClear_actionPerformed(e);
        }
    });
    ServicePanelSaveButton.add(serviceSaveButton);
    serviceSaveButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ServiceSave_actionPerformed(e);
      }
    });

    ServiceTablePanel.setLayout(new BorderLayout());
    // The table is set up before the border and background are applied, so the panel is already
    // populated when it is styled.
    ServiceTableSetup();
    ServiceTablePanel.setBackground(darkC);
    ServiceTablePanel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black,2), " New Services ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 16), Color.black));

    ServiceTableAllPanel.setLayout(new BorderLayout());
    ServiceTableAllSetup();
    ServiceTableAllPanel.setBackground(darkC);
    ServiceTableAllPanel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black,2), " All Services ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 16), Color.black));

        // Row indices below must not overlap. Each L/R pair shares a row, and section headers take
        // a full row at 0, 8, 23 and 44.
        km3Panel.add(ProviderSection1Label, new Rectangle(0,0,6,1));
        km3Panel.add(ProviderPanel2L, new Rectangle(0,1,2,1));
        km3Panel.add(ProviderPanel2R, new Rectangle(2,1,4,1));
        km3Panel.add(ProviderPanel3L, new Rectangle(0,2,2,1));
        km3Panel.add(ProviderPanel3R, new Rectangle(2,2,4,1));
        km3Panel.add(ProviderPanel3aL, new Rectangle(0,3,2,1));
        km3Panel.add(ProviderPanel3aR, new Rectangle(2,3,4,1));
        km3Panel.add(ProviderPanel4L, new Rectangle(0,4,2,1));
        km3Panel.add(ProviderPanel4R, new Rectangle(2,4,4,1));
        km3Panel.add(ProviderPanel5L, new Rectangle(0,5,2,1));
        km3Panel.add(ProviderPanel5R, new Rectangle(2,5,4,1));
        km3Panel.add(ProviderPanel6L, new Rectangle(0,6,2,1));
        km3Panel.add(ProviderPanel6R, new Rectangle(2,6,4,1));
        km3Panel.add(ProviderPanel7L, new Rectangle(0,7,2,1));
        km3Panel.add(ProviderPanel7R, new Rectangle(2,7,4,1));

        km3Panel.add(ClaimSection1Label, new Rectangle(0,8,6,1));
        km3Panel.add(ClaimPanel1L, new Rectangle(0,9,2,1));
        km3Panel.add(ClaimPanel1R, new Rectangle(2,9,4,1));
        km3Panel.add(ClaimPanel2L, new Rectangle(0,10,2,1));
        km3Panel.add(ClaimPanel2R, new Rectangle(2,10,4,1));
        km3Panel.add(ClaimPanel3L, new Rectangle(0,11,2,1));
        km3Panel.add(ClaimPanel3R, new Rectangle(2,11,4,1));
        km3Panel.add(ClaimPanel4L, new Rectangle(0,12,2,1));
        km3Panel.add(ClaimPanel4R, new Rectangle(2,12,4,1));
        km3Panel.add(ClaimPanel4aL, new Rectangle(0,13,2,1));
        km3Panel.add(ClaimPanel4aR, new Rectangle(2,13,4,1));
        km3Panel.add(ClaimPanel5L, new Rectangle(0,14,2,1));
        km3Panel.add(ClaimPanel5R, new Rectangle(2,14,4,1));
        km3Panel.add(ClaimPanel6L, new Rectangle(0,15,2,1));
        km3Panel.add(ClaimPanel6R, new Rectangle(2,15,4,1));
        km3Panel.add(ClaimPanel6aL, new Rectangle(0,16,2,1));
        km3Panel.add(ClaimPanel6aR, new Rectangle(2,16,4,1));
        km3Panel.add(ClaimPanel7L, new Rectangle(0,17,2,1));
        km3Panel.add(ClaimPanel7R, new Rectangle(2,17,4,1));
        km3Panel.add(ClaimPanel8L, new Rectangle(0,18,2,1));
        km3Panel.add(ClaimPanel8R, new Rectangle(2,18,4,1));
        km3Panel.add(ClaimPanel12L, new Rectangle(0,19,2,1));
        km3Panel.add(ClaimPanel12R, new Rectangle(2,19,4,1));
        km3Panel.add(ClaimPanel13L, new Rectangle(0,20,2,1));
        km3Panel.add(ClaimPanel13R, new Rectangle(2,20,4,1));
        km3Panel.add(ClaimPanel14L, new Rectangle(0,21,2,1));
        km3Panel.add(ClaimPanel14R, new Rectangle(2,21,4,1));
        km3Panel.add(ClaimPanel15L, new Rectangle(0,22,2,1));
        km3Panel.add(ClaimPanel15R, new Rectangle(2,22,4,1));

        km3Panel.add(km3Label, new Rectangle(0,23,6,1));
        km3Panel.add(typePanel, new Rectangle(0,24,2,1));
        km3Panel.add(typePanel2, new Rectangle(2,24,4,1));
        km3Panel.add(bpNumberPanel, new Rectangle(0,25,2,1));
        km3Panel.add(bpNumberPanel2, new Rectangle(2,25,4,1));
        km3Panel.add(bpNamePanel, new Rectangle(0,26,2,1));
        km3Panel.add(bpNamePanel2, new Rectangle(2,26,4,1));
        km3Panel.add(siteNumberPanel, new Rectangle(0,27,2,1));
        km3Panel.add(siteNumberPanel2, new Rectangle(2,27,4,1));
        km3Panel.add(rpNumberPanel, new Rectangle(0,28,2,1));
        km3Panel.add(rpNumberPanel2, new Rectangle(2,28,4,1));
        km3Panel.add(typeServicePanel, new Rectangle(0,29,2,1));
        km3Panel.add(typeServicePanel2, new Rectangle(2,29,4,1));
        km3Panel.add(screeningDatePanel, new Rectangle(0,30,2,1));
        km3Panel.add(screeningDatePanel2, new Rectangle(2,30,4,1));
        km3Panel.add(billedChargePanel, new Rectangle(0,31,2,1));
        km3Panel.add(billedChargePanel2, new Rectangle(2,31,4,1));
        km3Panel.add(nsDatePanel, new Rectangle(0,32,2,1));
        km3Panel.add(nsDatePanel2, new Rectangle(2,32,4,1));
        km3Panel.add(nsTimePanel, new Rectangle(0,33,2,1));
        km3Panel.add(nsTimePanel2, new Rectangle(2,33,4,1));
        km3Panel.add(immunizationStatusPanel, new Rectangle(0,34,2,1));
        km3Panel.add(immunizationStatusPanel2, new Rectangle(2,34,4,1));
        km3Panel.add(immReasonPanel, new Rectangle(0,35,2,1));
        km3Panel.add(immReasonPanel2, new Rectangle(2,35,4,1));

        km3Panel.add(suspectedConditionsPanel, new Rectangle(0,36,2,1));
        km3Panel.add(suspectedConditionsPanel2, new Rectangle(2,36,4,1));
        km3Panel.add(natureSuspectedConditionsPanel, new Rectangle(0,37,2,1));
        km3Panel.add(natureSuspectedConditionsPanel2, new Rectangle(2,37,4,1));
        km3Panel.add(scReferralPanel, new Rectangle(0,38,2,1));
        km3Panel.add(scReferralPanel2, new Rectangle(2,38,4,1));
        km3Panel.add(referralDatePanel, new Rectangle(0,39,2,1));
        km3Panel.add(referralDatePanel2, new Rectangle(2,39,4,1));
        km3Panel.add(referralTimePanel, new Rectangle(0,40,2,1));
        km3Panel.add(referralTimePanel2, new Rectangle(2,40,4,1));
        km3Panel.add(referralReasonPanel, new Rectangle(0,41,2,1));
        km3Panel.add(referralReasonPanel2, new Rectangle(2,41,4,1));
        km3Panel.add(referredToPanel, new Rectangle(0,42,2,1));
        km3Panel.add(referredToPanel2, new Rectangle(2,42,4,1));
        km3Panel.add(referredToPhonePanel, new Rectangle(0,43,2,1));
        km3Panel.add(referredToPhonePanel2, new Rectangle(2,43,4,1));

        km3Panel.add(ServiceSection1Label, new Rectangle(0,44,6,1));
        km3Panel.add(ServicePanel4L, new Rectangle(0,45,2,1));
        km3Panel.add(ServicePanel4R, new Rectangle(2,45,4,1));
        km3Panel.add(ServicePanel5L, new Rectangle(0,46,2,1));
        km3Panel.add(ServicePanel5R, new Rectangle(2,46,4,1));
        km3Panel.add(ServicePanel6L, new Rectangle(0,47,2,1));
        km3Panel.add(ServicePanel6R, new Rectangle(2,47,4,1));
        km3Panel.add(ServicePanel7L, new Rectangle(0,48,2,1));
        km3Panel.add(ServicePanel7R, new Rectangle(2,48,4,1));
        km3Panel.add(ServicePanel8L, new Rectangle(0,49,2,1));
        km3Panel.add(ServicePanel8R, new Rectangle(2,49,4,1));
        // The button strip is two rows tall, starting at row 50.
        km3Panel.add(ServicePanelSaveButton, new Rectangle(0,50,6,2));
        // The "New Services" table spans 9 rows from row 51.
        km3Panel.add(ServiceTablePanel, new Rectangle(0,51,6,9));
        // The "All Services" table spans 9 rows from row 63, ending at row 71 of the 75-row grid.
        km3Panel.add(ServiceTableAllPanel, new Rectangle(0,63,6,9));

    // The grid is tall (75 rows), so the panel is wrapped in a scroll pane to stay usable on a
    // small window.
    JScrollPane km3Scroll = new JScrollPane();
    km3Scroll.setViewportView(km3Panel);
    // The tab title "KM3" is the key the tabbed pane shows. The scroll pane, not km3Panel, is the
    // tab's component.
    jTabbedPane1.add("KM3", km3Scroll);
  }

  private void makeViewAllPanel(){
	ViewAllPanel.setBackground(darkC);
        ViewAllPanel.setLayout(new GraphPaperLayout(new Dimension(20,20)));
        ViewAllTablePanel.setLayout(new BorderLayout());
        ViewAllTableSetup();
        ViewAllTablePanel.setBackground(darkC);
	ViewAllTableLabel.setBackground(darkC);
	ViewAllTableLabel.setForeground(Color.blue);
	ViewAllTableLabel.setFont(new Font("Dialog",Font.BOLD,16));
        ViewAllPanel.add(ViewAllTableLabel, new Rectangle(1,1,18,1));
        ViewAllPanel.add(ViewAllTablePanel, new Rectangle(1,2,18,17));
	jTabbedPane1.add("View All Claims", ViewAllPanel);	
  }

  public Vector createTableHeaders(String stHeaders, Vector headers) {
      StringTokenizer str = new StringTokenizer(stHeaders,",");
      int len = str.countTokens();
      for(int ii = 0; ii < len; ii++) {
        String s = str.nextToken();
        if(MiscFunctions.isEmptyOrNull(s)) {
          s = "";
        } else {
          s = s.trim();
        }
        headers.addElement(s);
      }
      return headers;
  }

  private void ServiceTableSetup(){
      String stHeaders = "D, ID CODE, PROV SSN, PROV LNAME, PROV FNAME, PROV MNAME, PROV SUFFIX, CLAIM ID, TOTAL, " +
			        "FACILITY, PROV SIGN, BENEFITS, RELEASE INFO, SP CODE, DELAY, AUTH EXCEPT, PRIOR AUTH, " +
                                "DIAGNOSIS CODE, SERV DATE, PROD QUAL, PROD ID, AMOUNT, UNIT, QUANTITY, S, RECNUM";

      String stTooltip = "DELETE, PROVIDER REFERENCE ID CODE, PROVIDER SSN, PROVIDER LAST NAME, PROVIDER FIRST NAME, PROVIDER MIDDLE NAME, PROVIDER SUFFIX, CLAIM ID, " +
                             "TOTAL CLAIM CHARGES, FACILITY CODE, PROVIDER SIGNATURE, ASSIGNMENT OF BENEFITS, RELEASE OF INFORMATION, SPECIAL PROGRAM CODE, DELAY REASONS, " +
                             "AUTHORIZATION EXCEPTION CODE, PRIOR AUTHORIZATION NUMBER, DIAGNOSIS CODE, DATE OF SERVICE, PRODUCT QUALIFIER, PRODUCT IDENTIFIER, AMOUNT, UNIT, " +
                             "QUANTITY, SAVE UPDATE, RECORD NUMBER";
      
      Vector headerV = new Vector(1,1);
      headerV = createTableHeaders(stHeaders, headerV);

      Vector tipsV = new Vector(1,1);
      tipsV = createTableHeaders(stTooltip, tipsV);

      int w = getWidth();
      int m = 7;
      if (w > 800) m = 9;

      int[] widths = {4*m, 9*m, 9*m, 9*m, 9*m, 7*m, 3*m, 7*m, 7*m, 4*m, 4*m, 4*m, 4*m, 4*m, 4*m, 4*m, 7*m, 7*m, 9*m, 7*m, 7*m, 7*m, 4*m, 4*m, 4*m, 4*m};
      Color[] colors = {Color.red, beigeC, beigeC, beigeC, beigeC, beigeC, beigeC, mediumC, mediumC, mediumC, mediumC, mediumC, mediumC, mediumC, mediumC, mediumC, mediumC,
			mediumC, beigeC, beigeC, beigeC, beigeC, beigeC, beigeC, Color.green, beigeC};
      
      Vector dataV = new Vector(1,1);

      try {
	  String[] provS = new String[6];
          String[] claimS = new String[11];
          for(int i = 0; i < 6; i++)provS[i] = "";
          for(int i = 0; i < 11; i++)claimS[i] = "";
          String servD = ""; 
          String prodQual = "";
          String prodID = "";
          String amount = "";
          String unit = "";
          String quantity = "";
          String recnum = "";

          System.out.println(SIDNO+", "+BILLNO);

          String servQuery = "SELECT * from medicaidservice where mcservsidno = '"+SIDNO+"' AND mcservbillno = '" +BILLNO+"'";
          System.out.println("servQuery = "+servQuery);
          ResultSet servRs = null;
          if(dLink == null)
                dLink = new DataLink(master);
          servRs = dLink.executeQuery(servQuery,true);
          servRs.beforeFirst();

          while(servRs.next()){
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
      
             Date serviceDate = servRs.getDate("mcservdate");
             prodQual = makeString(servRs.getString("mcservprodqual"));
             prodID = makeString(servRs.getString("mcservprodid"));
             amount = makeString(servRs.getString("mcservamount"));
             unit = makeString(servRs.getString("mcservunit"));
             quantity = makeString(servRs.getString("mcservquantity"));
             recnum = makeString(servRs.getString("recnum"));
           
             if (serviceDate != null)
                 servD = displayf.format(serviceDate);
             else
                 servD = "";

             Vector rowV = new Vector(1,1);
             rowV.addElement("");  //delete button
             rowV.addElement(provS[0]);
             rowV.addElement(provS[5]);
             for (int k=1;k<5;k++) {
	        rowV.addElement(provS[k]);
	     }
             for (int k=0;k<11;k++) {
	        rowV.addElement(claimS[k]);
	     }
             rowV.addElement(servD);
             rowV.addElement(prodQual);
             rowV.addElement(prodID);
             rowV.addElement(amount);
             rowV.addElement(unit);
             rowV.addElement(quantity);
             rowV.addElement("");  //button
             rowV.addElement(recnum);
             dataV.addElement(rowV);
          } //end while loop
	}catch (Exception e)
	{
	     e.printStackTrace();
	     System.out.println("Error in ServiceTableSetup");
	     String message = "Exception in ServiceTableSetup: "+e.getMessage();
	     JOptionPane.showMessageDialog(null, message,"Error",
	                                   JOptionPane.ERROR_MESSAGE); 
	}
        
      //remove the current actionlistener from the print option
        try {
          jmenuPrint.removeActionListener(printListener);
        } catch(Exception e) {
          System.out.println("can not remove actionListener");
        }

      BuildTable(dataV, headerV, tipsV, widths, colors, ServiceTablePanel,"ServiceTableSetup");
  }

  private void ServiceTableAllSetup(){

    String stHeaders = "BILL NO, SIDNO, STUDENT NAME, TRANS CODE, SENT, TRANS DATE, ID CODE, PROV SSN, PROV LNAME, PROV FNAME, PROV MNAME, PROV SUFFIX, " +
                           "CLAIM ID, TOTAL, FACILITY, PROV SIGN, BENEFITS, RELEASE INFO, SP CODE, DELAY, AUTH EXCEPT, PRIOR AUTH, " +
                           "DIAGNOSIS CODE, SERV DATE, PROD QUAL, PROD ID, AMOUNT, UNIT, QUANTITY, RECNUM";

    String stTooltip = "BILLING GROUP NUMBER, SIDNO, STUDENT NAME, TRANSACTION CODE, HAS THE RECORD BEEN SENT, TRANSMIT DATE, REFERENCE ID CODE, PROVIDER SSN, " +
                           "PROVIDER LAST NAME, PROVIDER FIRST NAME, PROVIDER MIDDLE NAME, PROVIDER SUFFIX, CLAIM ID, " +
                           "TOTAL CLAIM CHARGES, FACILITY CODE, PROVIDER SIGNATURE, ASSIGNMENT OF BENEFITS, RELEASE OF INFORMATION, " +
                           "SPECIAL PROGRAM CODE, DELAY REASONS, AUTHORIZATION EXCEPTION CODE, PRIOR AUTHORIZATION NUMBER, " +
                           "DIAGNOSIS CODE, DATE OF SERVICE, PRODUCT QUALIFIER, PRODUCT IDENTIFIER, AMOUNT, UNIT, QUANTITY, RECORD NUMBER";

      Vector headerV = new Vector(1,1);
      headerV = createTableHeaders(stHeaders, headerV);
      Vector tipsV = new Vector(1,1);
      tipsV = createTableHeaders(stTooltip, tipsV);

      int w = getWidth();

      int m = 7;
      if (w > 800) m = 9;

      int[] widths = {4*m, 7*m, 20*m, 4*m, 4*m, 9*m, 9*m, 9*m, 9*m, 9*m, 7*m, 3*m, 7*m, 7*m, 4*m, 4*m, 4*m, 4*m, 4*m, 4*m, 4*m, 7*m, 7*m, 9*m, 7*m, 7*m, 7*m, 4*m, 4*m, 4*m};
      Color[] colors = {lightC, lightC, lightC, lightC, lightC, lightC, beigeC, beigeC, beigeC, beigeC, beigeC, beigeC, mediumC, 
                             mediumC, mediumC, mediumC, mediumC, mediumC, mediumC, mediumC, mediumC, mediumC, mediumC, beigeC, beigeC, beigeC, beigeC, beigeC, beigeC, beigeC};
      Vector dataV = new Vector(1,1);

      try {
          String[] provS = new String[6];
          String[] claimS = new String[11];
          for(int i = 0; i < 6; i++)provS[i] = "";
          for(int i = 0; i < 11; i++)claimS[i] = "";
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

          String servQuery = "SELECT * from medicaidservice where mcservsidno = '"+SIDNO+"'";
          System.out.println("servQuery = "+servQuery);
          ResultSet servRs = null;
          if(dLink == null){
            dLink = new DataLink(master);
          }
          servRs = dLink.executeQuery(servQuery,true);
          servRs.beforeFirst();

          while(servRs.next()){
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

            Date serviceDate = servRs.getDate("mcservdate");
            prodQual = makeString(servRs.getString("mcservprodqual"));
            prodID = makeString(servRs.getString("mcservprodid"));
            amount = makeString(servRs.getString("mcservamount"));
            unit = makeString(servRs.getString("mcservunit"));
            quantity = makeString(servRs.getString("mcservquantity"));
            recnum = makeString(servRs.getString("recnum"));
            billno = makeString(servRs.getString("mcservbillno"));
            name = MiscFunctions.getFormattedName(servRs.getString("mcservfname"), servRs.getString("mcservlname"), servRs.getString("mcservmidname"), servRs.getString("mcservsuffix"));
            code = makeString(servRs.getString("mcservtransactcode"));
            sent = makeString(servRs.getString("mcservsent"));
            tdate = makeString(servRs.getString("mcservtransmitdate"));

            if (serviceDate != null) servD = displayf.format(serviceDate);
            else servD = "";

            Vector rowV = new Vector(1,1);

            rowV.addElement(billno);
            rowV.addElement(SIDNO);
            rowV.addElement(name);
            rowV.addElement(code);
            rowV.addElement(sent);
            rowV.addElement(tdate);

            rowV.addElement(provS[0]);
            rowV.addElement(provS[5]);
            for (int k=1;k<5;k++) {
                 rowV.addElement(provS[k]);
            }
            for (int k=0;k<11;k++) {
                 rowV.addElement(claimS[k]);
            }
            rowV.addElement(servD);
            rowV.addElement(prodQual);
            rowV.addElement(prodID);
            rowV.addElement(amount);
            rowV.addElement(unit);
            rowV.addElement(quantity);
            rowV.addElement(recnum);
            dataV.addElement(rowV);
          } //end while loop
      }catch (Exception e){
          e.printStackTrace();
          System.out.println("Error in ServiceTableAllSetup");
          String message = "Exception in ServiceTableAllSetup: "+e.getMessage();
          JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      }

      //remove the current actionlistener from the print option
      try {
          jmenuPrint.removeActionListener(printListener);
      } catch(Exception e) {
          System.out.println("can not remove actionListener");
      }

      BuildTable1(dataV, headerV, tipsV, widths, colors, ServiceTableAllPanel,"ServiceTableAllSetup");
  }

    /**
     * Loads every medicaid record for BILLNO together with its services, sets the total charges
     * label, and builds the view-all table on ViewAllTablePanel. If a query or parse fails, an
     * error dialog is shown, and the table is still built from whatever rows were gathered.
     */
    private void ViewAllTableSetup()
    {

      String stHeaders = "D, BILL, SENT, STUDENT NAME, SIDNO, SSN, MEDICAID NUM, SCH, CLAIM ID, PROVIDER NAME, CHARGES, TOTAL";
      String stTooltip = "DELETE RECORD, BILLING GROUP NUMBER, RECORD HAS BEEN SENT, STUDENT NAME, SIDNO, SSN, MEDICAID NUM, SCH, CLAIM ID, PROVIDER NAME, CHARGES, TOTAL";


      // The header and tooltip strings are split into vectors of the same length, so tooltip i
      // belongs to header i.
      Vector headerV = new Vector(1,1);
      headerV = createTableHeaders(stHeaders, headerV);



      Vector tipsV = new Vector(1,1);
      tipsV = createTableHeaders(stTooltip, tipsV);



      // Column widths scale with the frame. Above 800 px wide each unit is 9 px, otherwise 7 px,
      // so the name column is 180 or 140 px.
      int w = getWidth();
      int m = 7;
      if (w > 800)
        m = 9;

      // widths and colors must have one entry per header, in header order (twelve columns).
      int[] widths = {3*m, 5*m, 5*m, 20*m, 9*m, 12*m, 15*m, 5*m, 5*m, 10*m, 7*m, 5*m};
       Color[] colors = {Color.red, beigeC, beigeC,lightC, beigeC, beigeC, beigeC, beigeC, mediumC, mediumC, mediumC, beigeC};

      Vector dataV = new Vector(1,1);

      try
      {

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
        int counter = 0;
        // Sums the charges of every service row across all students in this billing group.
        // Students with no services add nothing.
        double sumOfCharges = 0;

        // Doubling single quotes keeps a quote inside BILLNO from ending the SQL string literal.
        String medQuery = "SELECT * from medicaid where mcbillno = '" + BILLNO.replace("'", "''") + "'";
        System.out.println("medQuery = " + medQuery);
        ResultSet medRs = null;
        // The connection is created on first use and then reused for every later query.
        if (dLink == null)
             dLink = new DataLink(master);
        medRs = dLink.executeQuery(medQuery, true);
        medRs.beforeFirst();
        while (medRs.next())
        {
            counter++;

            name = MiscFunctions.getFormattedName(medRs.getString("mcpatfname"), medRs.getString("mcpatlname"), medRs.getString("mcpatmidname"), medRs.getString("mcpatsuffix"));
            sid = makeString(medRs.getString("mcsidno"));
            ssn = makeString(medRs.getString("mcpatssn"));
            medNum = makeString(medRs.getString("mcpatmedicaidnum"));
            sent = makeString(medRs.getString("mcsent"));
            sch = makeString(medRs.getString("mcschool"));
            // The TOTAL column holds the running student count. Every service row of one student
            // shows the same number.
            total = "" + counter;

            // Services are matched on both the student id and the billing number, so services from
            // other billing groups are not listed.
            String servQuery = "SELECT distinct mcprovfname, mcprovlname, mcprovmidname, mcprovsuffix, mcprovssn, mcclaimsubid, mcclaimtotalcharges FROM medicaidservice where mcservsidno = '" + sid.replace("'", "''") + "' AND mcservbillno = '" + BILLNO.replace("'", "''") + "'";
            ResultSet servRs = null;
            if (dLink == null)
                 dLink = new DataLink(master);

            servRs = dLink.executeQuery(servQuery, true);
            // first() is false when the student has no service rows. The student still gets one
            // row, with blank claim, provider and charges columns.
            if (!servRs.first())  // if the student has no services
            {
                prov = "";
                claim = "";
                charges = "";

                Vector rowV = new Vector(1,1);
                rowV.addElement("");
                rowV.addElement(BILLNO);
                rowV.addElement(sent);
                rowV.addElement(name);
                rowV.addElement(sid);
                rowV.addElement(ssn);
                rowV.addElement(medNum);
                rowV.addElement(sch);
                rowV.addElement(claim);
                rowV.addElement(prov);
                rowV.addElement(charges);
                rowV.addElement(total);
                dataV.addElement(rowV);
            }
            else
            {
                // first() moved the cursor onto the first row, so rewind it or the loop would skip
                // that row.
                servRs.beforeFirst();
                while (servRs.next())
                {
                    prov = makeString(MiscFunctions.getFormattedName(servRs.getString("mcprovfname"), servRs.getString("mcprovlname"), servRs.getString("mcprovmidname"), servRs.getString("mcprovsuffix")));
                    // If the formatted provider name is empty, the provider SSN is shown instead.
                    if (prov.equals(""))
                        prov = makeString(servRs.getString("mcprovssn"));
                    claim = makeString(servRs.getString("mcclaimsubid"));
                    charges = makeString(servRs.getString("mcclaimtotalcharges"));
                    // The first character of the charge text is dropped before parsing, so
                    // "$12.50" becomes 12.5. An empty charge string throws here, and the catch
                    // below then skips the rest of the load and the total label.
                    String tempCharges = charges.substring(1);
                    double tempAmt = Double.parseDouble(tempCharges);
                    sumOfCharges += tempAmt;

                    Vector rowV = new Vector(1,1);
                    rowV.addElement("");
                    rowV.addElement(BILLNO);
                    rowV.addElement(sent);
                    rowV.addElement(name);
                    rowV.addElement(sid);
                    rowV.addElement(ssn);
                    rowV.addElement(medNum);
                    rowV.addElement(sch);
                    rowV.addElement(claim);
                    rowV.addElement(prov);
                    rowV.addElement(charges);
                    rowV.addElement(total);
                    dataV.addElement(rowV);
                }
            }
        }

        // The label is set only after every row has loaded without an exception.
        String sumLabel = "" + sumOfCharges;
        int len = sumLabel.length();
        int index = sumLabel.indexOf(".");
        // Pads the sum to two decimals. For example, 12.5 becomes "12.50" and 12.0 becomes
        // "12.00". Values that already have two or more decimals are left as they are.
        while ((len - index) < 3)
        {
            sumLabel += "0";
            len = sumLabel.length();
            index = sumLabel.indexOf(".");
        }
        ViewAllTableLabel.setText("TOTAL CHARGES FOR BILLING GROUP " + BILLNO + " = $" + sumLabel);


      }
      catch (Exception e)
      {
        e.printStackTrace();
        System.out.println("Error in ViewAllTableSetup");
        String message = "Exception in ServiceTableSetup: " + e.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

     try
     {

        // Drops the listener left by an earlier build before BuildTable2 adds a new one, so one
        // Print click runs only one print action.
        jmenuPrint.removeActionListener(printListener);

     }
     catch (Exception e)
     {
        System.out.println("can not remove actionListener");

     }

     BuildTable2(dataV, headerV, tipsV, widths, colors, ViewAllTablePanel, "ViewAllTableSetup");


    }

// table with column reordering disabled
  private void BuildTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName)
  {
      miscTable2 table = new miscTable2();


      int[] widths = width;
      medicaidTableModel model1 = null;
      TableSorter sorter1 = null;
      JScrollPane tScroll = null;

      VOV2MDObjectArray objArray = this.objArray;
      Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

      model1 = new medicaidTableModel(obj, headerV);

      sorter1 = new TableSorter(model1);
      JTable masterTable = new JTable(sorter1);

      sorter1.addMouseListenerToHeaderInTable(masterTable);

      tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

      table.setColumns(masterTable, tipsV, widths, colors);

      int w = getWidth();
      int h = getHeight();
      // The scroll pane is sized from the frame. A 1000x600 frame gives a 950x200 viewport.
      tScroll.setPreferredSize(new Dimension(w - 50, h/3));

      masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      tempPanel.add(tScroll, BorderLayout.CENTER);
      TableListenUpdate(masterTable);

      masterTable.getTableHeader().setReorderingAllowed(false);


      //>>>  Print menu action, used when the fourth tab is selected

      printListener = new ActionListener() {
      	public void actionPerformed(ActionEvent e) {
      		int count = jTabbedPane1.getSelectedIndex();
      		// Printing happens only while the tab at index 3 is selected. On any other tab the
      		// click does nothing.
      		if (count ==3) {
      			try {
      		     	      	int[] rowPrint = masterTable.getSelectedRows();
      		     	 		boolean row = true;
      						int lastCount = masterTable.getSelectedRowCount();
      				    if(rowPrint.length==0)
      				    {
      				    	for(int i=0; i < lastCount; i++)
      					   {
      					       rowPrint[i]=i;
      					   }
      					    row = false;
      					   }
      				    String districtYear = "District: "+DISTRICT+"  Year: "+YEAR;
      				    String summary = ViewAllTableLabel.getText().toString();
      		     	        new sePrintSPED(masterTable , rowPrint, row, "BILLING SUMMARY", "", summary, districtYear, "seInputKIDMED", "", false);

      			  } catch (Exception ee) {
      			  	ee.printStackTrace();
      				String message = "Print Action Error: " + ee;
                  	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      			  }
      		}
      	}
      };

      // Each build adds one more listener to jmenuPrint. Only ViewAllTableSetup removes the
      // previous one first.
      jmenuPrint.addActionListener(printListener);


  }

  //enables column dragging in table
  private void BuildTable1(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName)
  {
    miscTable2 table = new miscTable2();


    int[] widths = width;
    medicaidTableModel model1 = null;
    TableSorter sorter1 = null;
    JScrollPane tScroll = null;

    VOV2MDObjectArray objArray = this.objArray;
    Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

    model1 = new medicaidTableModel(obj, headerV);

    sorter1 = new TableSorter(model1);
    JTable masterTable = new JTable(sorter1);

    sorter1.addMouseListenerToHeaderInTable(masterTable);

    tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

    table.setColumns(masterTable, tipsV, widths, colors);

    int w = getWidth();
    int h = getHeight();
    tScroll.setPreferredSize(new Dimension(w - 50, h/3));

    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable.getTableHeader().setReorderingAllowed(true);
    tempPanel.add(tScroll, BorderLayout.CENTER);
    printListener = new ActionListener() {
  	public void actionPerformed(ActionEvent e) {
  		int count = jTabbedPane1.getSelectedIndex();
  		if (count ==3) {
  			try {
  		     	      	int[] rowPrint = masterTable.getSelectedRows();
  		     	 		boolean row = true;
  						int lastCount = masterTable.getSelectedRowCount();
  				    if(rowPrint.length==0)
  				    {
  				    	for(int i=0; i < lastCount; i++)
  					   {
  					       rowPrint[i]=i;
  					   }
  					    row = false;
  					   }
  				    String districtYear = "District: "+DISTRICT+"  Year: "+YEAR;
  				    String summary = ViewAllTableLabel.getText().toString();
  		     	        new sePrintSPED(masterTable , rowPrint, row, "BILLING SUMMARY", "", summary, districtYear, "seInputKIDMED", "", false);

  			  } catch (Exception ee) {
  			  	ee.printStackTrace();
  				String message = "Print Action Error: " + ee;
              	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  			  }
  		}
  	}
    };
    jmenuPrint.addActionListener(printListener);

  }

  //>>> view-all table, kept in masterTable2
  private void BuildTable2(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName)
  {
      miscTable2 table = new miscTable2();


      int[] widths = width;
      medicaidTableModel model1 = null;
      TableSorter sorter1 = null;
      JScrollPane tScroll = null;

      VOV2MDObjectArray objArray = this.objArray;
      Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

      model1 = new medicaidTableModel(obj, headerV);

      sorter1 = new TableSorter(model1);
      masterTable2 = new JTable(sorter1);

      sorter1.addMouseListenerToHeaderInTable(masterTable2);

      tScroll = new JScrollPane(masterTable2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

      table.setColumns(masterTable2, tipsV, widths, colors);

      int w = getWidth();
      int h = getHeight();
      tScroll.setPreferredSize(new Dimension(w - 50, h/3));

      masterTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      // Column order stays fixed, so model column indexes keep matching the on-screen positions.
      masterTable2.getTableHeader().setReorderingAllowed(false);
      tempPanel.add(tScroll, BorderLayout.CENTER);
      // Mouse clicks on the rows go to this frame's MouseListener methods.
      masterTable2.addMouseListener(this);
      TableListenUpdateViewAll(masterTable2);

      printListener = new ActionListener() {
    	  	public void actionPerformed(ActionEvent e) {
    	  		int count = jTabbedPane1.getSelectedIndex();
    	  		if (count ==3) {
    	  			try {
    	  		     	      	int[] rowPrint = masterTable2.getSelectedRows();
    	  		     	 		boolean row = true;
    	  						int lastCount = masterTable2.getSelectedRowCount();
    	  				    // With no rows selected, row is set to false before the call to
    	  				    // sePrintSPED.
    	  				    if(rowPrint.length==0)
    	  				    {
    	  				    	for(int i=0; i < lastCount; i++)
    	  					   {
    	  					       rowPrint[i]=i;
    	  					   }
    	  					    row = false;
    	  					   }
    	  				    String districtYear = "District: "+DISTRICT+"  Year: "+YEAR;
    	  				    String summary = ViewAllTableLabel.getText().toString();
    	  		     	        new sePrintSPED(masterTable2 , rowPrint, row, "BILLING SUMMARY", "", summary, districtYear, "seInputKIDMED", "", false);

    	  			  } catch (Exception ee) {
    	  			  	ee.printStackTrace();
    	  				String message = "Print Action Error: " + ee;
    	              	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    	  			  }
    	  		}
    	  	}
        };
      jmenuPrint.addActionListener(printListener);



  }

	//Deleting and updating records
	private void TableListenUpdate(javax.swing.JTable getAnotherTable) {

		//********************************************************************//
		//This routine listens for a user selection of a row or column
		//and enables the asscoiated editing of that cell and value of that row and/or column
		tTable = new JTable();
		tTable = getAnotherTable;
		// Ask to be notified of selection changes.
		tTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		if (ALLOW_ROW_SELECTION) { // true by default
			ListSelectionModel rowSM = tTable.getSelectionModel();
			rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting())
						return;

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
						int alterValue = alter;
						System.out.println("row, col= " + row + "," + col);
						//recnumS is key field accessible from table for the selected row
						if (row != -1) {
							Object rec = tTable.getValueAt(row, 25);
							recnumS = rec.toString();
							rec = tTable.getValueAt(row, 7);
							claimID = rec.toString();
							rec = tTable.getValueAt(row, 2);
							ssnBefore = rec.toString();
						} else if (col == 1) {
							Object temp = tTable.getValueAt(row, col);
							String idcodeS = temp.toString();
							String idcodeQ =
								"mcprovrefidcode = '"
								+ idcodeS
								+ "'";
							String UpdateS =
								"UPDATE medicaidservice set "
								+ idcodeQ
								+ " WHERE recnum = '"
								+ recnumS
								+ "'";
							try {
								Update(UpdateS);
							}
							catch (Exception exc) {
							}
						} else if (col == 2) {
							Object tempS = tTable.getValueAt(row, col);
							String ssnS = tempS.toString();
							String ssnQ = "mcprovssn = '" + ssnS + "'";
							String UpdateS = "";
							try {
								System.out.println("check for different ssn: "+changeSSN+", "+ssnS);
								changeSSN = ssnBefore;
								if (!(changeSSN.equals(ssnS))){
									//if not equal time to get a new claim number
									System.out.println("put some code in here to generate a new claim number");
									String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice";
									System.out.println(claimQuery);
									ResultSet claimRs;
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
									claimRs.beforeFirst();
									int claimNum = 100;
									while (claimRs.next()) {
										claimNum =
											claimRs.getInt(1) + 1;
										if (claimNum == 0)
											claimNum = 100;
									}
									System.out.println("claimNum = "+claimNum);
									claimQuery = "SELECT max(mcclaimsubid) from medicaidservice "+
									"WHERE mcservsidno = '"+SIDNO+"'"+" AND "+
									"mcprovssn = '"+ssnS+"' "+
									"AND mcservbillno = '"+BILLNO+"' "+
									"AND mcservtransactcode = '1' AND "+
									"(mcservsent is null or mcservsent = '') "+
									"AND mcclaimsubid != '"+claimID+"'";
									System.out.println(claimQuery);
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);

									int specClaimNum = claimNum;
									if(claimRs.first()){
										claimRs.beforeFirst();
										while (claimRs.next()) {
											specClaimNum = claimRs.getInt(1);
											if(specClaimNum == 0) {
												specClaimNum = claimNum;
											}
										}
									}
									System.out.println("specClaimNum = "+specClaimNum);
									//Claim service details have been moved to another claim, so the totals
									//of both claims are recalculated.
									String claimS = ""+specClaimNum;
									java.util.Date today = new java.util.Date ();
									UpdateS =
										"UPDATE medicaidservice set "
										+ "mcclaimsubid = '"+claimS+"', "
										+ "mcservchangedate = '"+today+"'"
										+ " WHERE recnum = '"
										+ recnumS
										+ "'";
									Update(UpdateS);

									//New total for the former claim
									claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimID+"'";
									System.out.println(claimQuery);
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"'";
									Update(UpdateS);

									UpdateS =
										"UPDATE medicaidservice set "
										+ ssnQ
										+ " WHERE recnum = '"
										+ recnumS
										+ "'";
									Update(UpdateS);
									//New total for the new claim
									claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimS+"'";
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimS+"'";
									Update(UpdateS);
								}
							}
							catch (SQLException se) {
								String message = "SQL Error: " + se;
								JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
							}
							catch (Exception ex) {
								String message =
									"Error: " + ex;
								JOptionPane.showMessageDialog(
									null,
									message,
									"Error",
									JOptionPane.ERROR_MESSAGE);
							}
						} else if (col == 3) {
							Object temp = tTable.getValueAt(row, col);
							String lnameS = temp.toString();
							String lnameQ =
								"mcprovlname = '"
								+ lnameS
								+ "'";
							String UpdateS =
								"UPDATE medicaidservice set "
								+ lnameQ
								+ " WHERE recnum = '"
								+ recnumS
								+ "'";
							try {
								Update(UpdateS);
							}
							catch (Exception exc) {
							}
						} else if (col == 4) {
							Object temp = tTable.getValueAt(row, col);
							String fnameS = temp.toString();
							String fnameQ =
								"mcprovfname = '"
								+ fnameS
								+ "'";
							String UpdateS =
								"UPDATE medicaidservice set "
								+ fnameQ
								+ " WHERE recnum = '"
								+ recnumS
								+ "'";
							try {
								Update(UpdateS);
							}
							catch (Exception exc) {
							}
						} else if (col == 6) {
							Object temp = tTable.getValueAt(row, col);
							String mnameS = temp.toString();
							String mnameQ =
								"mcprovmidname = '"
								+ mnameS
								+ "'";
							String UpdateS =
								"UPDATE medicaidservice set "
								+ mnameQ
								+ " WHERE recnum = '"
								+ recnumS
								+ "'";
							try {
								Update(UpdateS);
							}
							catch (Exception exc) {
							}
						} else if (col == 6) {
							Object temp = tTable.getValueAt(row, col);
							String suffixS = temp.toString();
							String suffixQ =
								"mcprovsuffix = '"
								+ suffixS
								+ "'";
							String UpdateS =
								"UPDATE medicaidservice set "
								+ suffixQ
								+ " WHERE recnum = '"
								+ recnumS
								+ "'";
							try {
								Update(UpdateS);
							}
							catch (Exception exc) {
							}
						} else if (col != 7) {
							if (col == 8) {
								try {
									//New total for the claim using the same claim id
									String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimID+"'";
									ResultSet claimRs;
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									java.util.Date today = new java.util.Date ();
									String UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"'";
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 9) {
								Object temp = tTable.getValueAt(row, col);
								String facilityS = temp.toString();
								String facilityQ =
									"mcclaimfacility = '"
									+ facilityS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ facilityQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 10) {
								Object temp = tTable.getValueAt(row, col);
								String signS = temp.toString();
								String signQ =
									"mcclaimprovsign = '"
									+ signS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ signQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 11) {
								Object temp = tTable.getValueAt(row, col);
								String benefitsS = temp.toString();
								String benefitsQ =
									"mcclaimbenefits = '"
									+ benefitsS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ benefitsQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 12) {
								Object temp = tTable.getValueAt(row, col);
								String releaseS = temp.toString();
								String releaseQ =
									"mcclaimrelease = '"
									+ releaseS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ releaseQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 13) {
								Object temp = tTable.getValueAt(row, col);
								String programS = temp.toString();
								String programQ =
									"mcclaimprogram = '"
									+ programS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ programQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 14) {
								Object temp = tTable.getValueAt(row, col);
								String delayS = temp.toString();
								String delayQ =
									"mcclaimdelay = '"
									+ delayS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ delayQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 15) {
								Object temp = tTable.getValueAt(row, col);
								String authorS = temp.toString();
								String authorQ =
									"mcclaimservauthor = '"
									+ authorS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ authorQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 16) {
								Object temp = tTable.getValueAt(row, col);
								String priorS = temp.toString();
								String priorQ =
									"mcclaimpriorauthor = '"
									+ priorS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ priorQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 17) {
								Object temp = tTable.getValueAt(row, col);
								String hcodeS = temp.toString();
								String hcodeQ =
									"mcclaimhealthcarecode = '"
									+ hcodeS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ hcodeQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 18) {
								Object temp = tTable.getValueAt(row, col);
								String serviceS = temp.toString();
								String serviceQ = "";
								if (!(serviceS.equals(""))) {
									java.util.Date sdate =
										new java.util.Date(serviceS);
									serviceS = pgf.format(sdate).toString();
								}
								if (serviceS.equals(""))
									serviceQ = " mcservdate = null ";
								else
									serviceQ =
										" mcservdate = '" + serviceS + "' ";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ serviceQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
									System.out.println(exc);
								}
							} else if (col == 19) {
								Object temp = tTable.getValueAt(row, col);
								String prodQualS = temp.toString();
								String prodQualQ =
									"mcservprodqual = '"
									+ prodQualS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ prodQualQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 20) {
								Object temp = tTable.getValueAt(row, col);
								String prodidS = temp.toString();
								String prodidQ =
									"mcservprodid = '"
									+ prodidS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ prodidQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 21) {
								Object tempA = tTable.getValueAt(row, col);
								String amountS = tempA.toString();
								int checkI = amountS.indexOf("$");
								if (checkI > 0) {
									amountS = amountS.substring(checkI + 1);
								}
								String amountQ =
									"mcservamount = '"
									+ amountS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ amountQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);

									//New total for the claim using the same claim id
									String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimID+"'";
									ResultSet claimRs;
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									java.util.Date today = new java.util.Date ();
									UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"'";
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 22) {
								Object temp = tTable.getValueAt(row, col);
								String unitS = temp.toString();
								String unitQ =
									"mcservunit = '"
									+ unitS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ unitQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 23) {
								Object tempQ = tTable.getValueAt(row, col);
								String quantityS = tempQ.toString();
								String quantityQ =
									"mcservquantity = '"
									+ quantityS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ quantityQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);

									//New total for the claim using the same claim id
									String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimID+"'";
									ResultSet claimRs;
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									java.util.Date today = new java.util.Date ();
									UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"'";
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (col == 24) {
								//Rebuild the tables
								int servcount =
									ServiceTablePanel.getComponentCount();
								if (servcount > 0) {
									ServiceTablePanel.remove(0);
									ServiceTablePanel.repaint();
								}
								int serv2count =
									ServiceTableAllPanel.getComponentCount();
								if (serv2count > 0) {
									ServiceTableAllPanel.remove(0);
									ServiceTableAllPanel.repaint();
								}
								int serv3count =
									ViewAllTablePanel.getComponentCount();
								System.out.println(
									"table update serv3count = "
									+ serv3count);
								if (serv3count > 0) {
									ViewAllTablePanel.remove(0);
									ViewAllTablePanel.repaint();
								}

								ServiceTableSetup();
								ServiceTableAllSetup();
								ViewAllTableSetup();
							}
						}
						tempcol = col;
						temprow = row;
					}
				}

			});
		} else {
			tTable.setRowSelectionAllowed(false);
		}
		if (ALLOW_COLUMN_SELECTION) {
			if (ALLOW_ROW_SELECTION) {
				tTable.setCellSelectionEnabled(true);
			}
			tTable.setColumnSelectionAllowed(true);

			ListSelectionModel colSM =
				tTable.getColumnModel().getSelectionModel();
			colSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {

					//Ignore extra messages.
					if (e.getValueIsAdjusting())
						return;

					ListSelectionModel lsm =
						(ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No columns are selected");
					} else {
						int selectedCol = lsm.getMinSelectionIndex();
						System.out.println("Column " + selectedCol + " is now selected.");
						tTable.setRowSelectionAllowed(true);
						int col = tTable.getSelectedColumn();
						int row = tTable.getSelectedRow();
						tTable.setEditingRow(row);
						String recnumS = "";
						String claimID = "";
						String ssnBefore = "";
						//A click in column 0 deletes the record; otherwise the cell edited
						//at the previous selection is written back using the record key.
						System.out.println(
							"row, col= " + row + "," + col);
						System.out.println(
							"temprow, tempcol= "
								+ temprow
								+ ","
								+ tempcol);
						//key value of the previously selected row
						if (temprow != -1) {
							Object rec = tTable.getValueAt(temprow, 25);
							recnumS = rec.toString();
							rec = tTable.getValueAt(temprow, 7);
							claimID = rec.toString();
							rec = tTable.getValueAt(row, 2);
							ssnBefore = rec.toString();
						}

						if (col == 0) {
							//it is deleted
							boolean checkgrades = false;
							System.out.println("row = " + row + "    temp row = " + temprow);
							String sidMore = tTable.getValueAt(row, 1).toString();
							if (!(sidMore.equals(""))) {
								sidMore = sidMore.trim();
							}
							int response =
								JOptionPane.showConfirmDialog(
									null,
									"Do you really want to delete this record?",
									"Student Medicaid Service Information",
									JOptionPane.YES_NO_OPTION,
									JOptionPane.QUESTION_MESSAGE);
							if (response == JOptionPane.YES_OPTION) {
								try {
									String UpdateS =
										"DELETE from medicaidservice WHERE recnum = '"
										+ recnumS
										+ "'";
									Update(UpdateS);

									//New total for the claim of the deleted record
									String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimID+"'";
									ResultSet claimRs;
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									java.util.Date today = new java.util.Date ();
									UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"'";
									Update(UpdateS);
								}
								catch (Exception exc) {
									System.out.println("Exception deleting record.");
								}
							}
							//Rebuild the tables
							int servcount =
								ServiceTablePanel.getComponentCount();
							if (servcount > 0) {
								ServiceTablePanel.remove(0);
								ServiceTablePanel.repaint();
							}
							int serv2count =
								ServiceTableAllPanel.getComponentCount();
							if (serv2count > 0) {
								ServiceTableAllPanel.remove(0);
								ServiceTableAllPanel.repaint();
							}
							int serv3count =
								ViewAllTablePanel.getComponentCount();
							System.out.println(
								"table update serv3count = "
								+ serv3count);
							if (serv3count > 0) {
								ViewAllTablePanel.remove(0);
								ViewAllTablePanel.repaint();
							}

							ServiceTableSetup();
							ServiceTableAllSetup();
							ViewAllTableSetup();
						} else if (tempcol == 1) {
							Object temp = tTable.getValueAt(temprow, tempcol);
							String idcodeS = temp.toString();
							String idcodeQ =
								"mcprovrefidcode = '"
								+ idcodeS
								+ "'";
							String UpdateS =
								"UPDATE medicaidservice set "
								+ idcodeQ
								+ " WHERE recnum = '"
								+ recnumS
								+ "'";
							try {
								Update(UpdateS);
							}
							catch (Exception exc) {
							}
						} else if (tempcol == 2) {

							Object tempS = tTable.getValueAt(temprow, tempcol);
							String ssnS = tempS.toString();
							String ssnQ = "mcprovssn = '" + ssnS + "'";
							String UpdateS = "";
							try {
								System.out.println("check for different ssn: "+changeSSN+", "+ssnS);
								if (!(changeSSN.equals(ssnS))){
									//if not equal time to get a new claim number
									System.out.println("put some code in here to generate a new claim number");
									String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice";
									System.out.println(claimQuery);
									ResultSet claimRs;
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
									claimRs.beforeFirst();
									int claimNum = 100;
									while (claimRs.next()) {
										claimNum =
											claimRs.getInt(1) + 1;
										if (claimNum == 0)
											claimNum = 100;
									}
									System.out.println("claimNum = "+claimNum);
									claimQuery = "SELECT max(mcclaimsubid) from medicaidservice "+
									"WHERE mcservsidno = '"+SIDNO+"'"+" AND "+
									"mcprovssn = '"+ssnS+"' "+
									"AND mcservbillno = '"+BILLNO+"' "+
									"AND mcservtransactcode = '1' AND "+
									"(mcservsent is null or mcservsent = '') "+
									"AND mcclaimsubid != '"+claimID+"'";
									System.out.println(claimQuery);
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);

									int specClaimNum = claimNum;
									if(claimRs.first()){
										claimRs.beforeFirst();
										while (claimRs.next()) {
											specClaimNum = claimRs.getInt(1);
											if(specClaimNum == 0) {
												specClaimNum = claimNum;
											}
										}
									}
									System.out.println("specClaimNum = "+specClaimNum);
									//Claim service details have been moved to another claim, so the totals
									//of both claims are recalculated.
									String claimS = ""+specClaimNum;
									java.util.Date today = new java.util.Date ();
									UpdateS =
										"UPDATE medicaidservice set "
										+ "mcclaimsubid = '"+claimS+"', "
										+ "mcservchangedate = '"+today+"'"
										+ " WHERE recnum = '"
										+ recnumS
										+ "'";
									Update(UpdateS);

									//New total for the former claim
									claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimID+"'";
									System.out.println(claimQuery);
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"'";
									Update(UpdateS);

									UpdateS =
										"UPDATE medicaidservice set "
										+ ssnQ
										+ " WHERE recnum = '"
										+ recnumS
										+ "'";
									Update(UpdateS);
									//New total for the new claim
									claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimS+"'";
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimS+"'";
									Update(UpdateS);
								}//end not equals
								changeSSN = ssnBefore;
							}
							catch (SQLException se) {
								String message = "SQL Error: " + se;
								JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
							}
							catch (Exception ex) {
								String message =
									"Error: " + ex;
								JOptionPane.showMessageDialog(
									null,
									message,
									"Error",
									JOptionPane.ERROR_MESSAGE);
							}
						} else if (tempcol == 3) {
							Object temp = tTable.getValueAt(temprow, tempcol);
							String lnameS = temp.toString();
							String lnameQ =
								"mcprovlname = '"
								+ lnameS
								+ "'";
							String UpdateS =
								"UPDATE medicaidservice set "
								+ lnameQ
								+ " WHERE recnum = '"
								+ recnumS
								+ "'";
							try {
								Update(UpdateS);
							}
							catch (Exception exc) {
							}
						} else if (tempcol == 4) {
							Object temp = tTable.getValueAt(temprow, tempcol);
							String fnameS = temp.toString();
							String fnameQ =
								"mcprovfname = '"
								+ fnameS
								+ "'";
							String UpdateS =
								"UPDATE medicaidservice set "
								+ fnameQ
								+ " WHERE recnum = '"
								+ recnumS
								+ "'";
							try {
								Update(UpdateS);
							}
							catch (Exception exc) {
							}
						} else if (tempcol == 5) {
							Object temp = tTable.getValueAt(temprow, tempcol);
							String mnameS = temp.toString();
							String mnameQ =
								"mcprovmidname = '"
								+ mnameS
								+ "'";
							String UpdateS =
								"UPDATE medicaidservice set "
								+ mnameQ
								+ " WHERE recnum = '"
								+ recnumS
								+ "'";
							try {
								Update(UpdateS);
							}
							catch (Exception exc) {
							}
						} else if (tempcol == 6) {
							Object temp = tTable.getValueAt(temprow, tempcol);
							String suffixS = temp.toString();
							String suffixQ =
								"mcprovsuffix = '"
								+ suffixS
								+ "'";
							String UpdateS =
								"UPDATE medicaidservice set "
								+ suffixQ
								+ " WHERE recnum = '"
								+ recnumS
								+ "'";
							try {
								Update(UpdateS);
							}
							catch (Exception exc) {
							}
						} else if (tempcol != 7) {
							if (tempcol == 8) {
								try {
									//New total for the claim using the same claim id
									String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimID+"'";
									ResultSet claimRs;
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									java.util.Date today = new java.util.Date ();
									String UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"'";
									Update(UpdateS);
								}
								catch(Exception exc){
								}
							} else if (tempcol == 9) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String facilityS = temp.toString();
								String facilityQ =
									"mcclaimfacility = '"
									+ facilityS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ facilityQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								//	update based on key field
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 10) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String signS = temp.toString();
								String signQ =
									"mcclaimprovsign = '"
									+ signS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ signQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								//	update based on key field
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 11) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String benefitsS = temp.toString();
								String benefitsQ =
									"mcclaimbenefits = '"
									+ benefitsS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ benefitsQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 12) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String releaseS = temp.toString();
								String releaseQ =
									"mcclaimrelease = '"
									+ releaseS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ releaseQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 13) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String programS = temp.toString();
								String programQ =
									"mcclaimprogram = '"
									+ programS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ programQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 14) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String delayS = temp.toString();
								String delayQ =
									"mcclaimdelay = '"
									+ delayS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ delayQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 15) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String authorS = temp.toString();
								String authorQ =
									"mcclaimservauthor = '"
									+ authorS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ authorQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 16) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String priorS = temp.toString();
								String priorQ =
									"mcclaimpriorauthor = '"
									+ priorS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ priorQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 17) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String hcodeS = temp.toString();
								String hcodeQ =
									"mcclaimhealthcarecode = '"
									+ hcodeS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ hcodeQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 18) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String serviceS = temp.toString();
								String serviceQ = "";

								if (!(serviceS.equals(""))) {

									java.util.Date sdate =
										new java.util.Date(serviceS);
									serviceS = pgf.format(sdate).toString();

								}
								if (serviceS.equals(""))
									serviceQ = " mcservdate = null ";
								else
									serviceQ = " mcservdate = '" + serviceS + "' ";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ serviceQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
									System.out.println(exc);
								}
							} else if (tempcol == 19) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String prodQualS = temp.toString();
								String prodQualQ =
									"mcservprodqual = '"
									+ prodQualS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ prodQualQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 20) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String prodidS = temp.toString();
								String prodidQ =
									"mcservprodid = '"
									+ prodidS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ prodidQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 21) {
								Object tempA = tTable.getValueAt(temprow, tempcol);
								String amountS = tempA.toString();
								int checkI = amountS.indexOf("$");
								if (checkI > 0) {
									amountS = amountS.substring(checkI + 1);
								}
								String amountQ =
									"mcservamount = '"
									+ amountS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ amountQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);

									//New total for the claim using the same claim id
									String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimID+"'";
									ResultSet claimRs;
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									java.util.Date today = new java.util.Date ();
									UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"'";
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 22) {
								Object temp = tTable.getValueAt(temprow, tempcol);
								String unitS = temp.toString();
								String unitQ =
									"mcservunit = '"
									+ unitS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ unitQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 23) {
								Object tempQ = tTable.getValueAt(temprow, tempcol);
								String quantityS = tempQ.toString();
								String quantityQ =
									"mcservquantity = '"
									+ quantityS
									+ "'";
								String UpdateS =
									"UPDATE medicaidservice set "
									+ quantityQ
									+ " WHERE recnum = '"
									+ recnumS
									+ "'";
								try {
									Update(UpdateS);

									//New total for the claim using the same claim id
									String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '" + claimID+"'";
									ResultSet claimRs;
									if (dLink == null) {
										dLink = new DataLink(master);
									}
									claimRs =
										dLink.executeQuery(claimQuery, true);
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
									java.util.Date today = new java.util.Date ();
									UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
									"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"'";
									Update(UpdateS);
								}
								catch (Exception exc) {
								}
							} else if (tempcol == 24) {
								//Rebuild the tables
								int servcount =  ServiceTablePanel.getComponentCount();
								if (servcount > 0) {
									ServiceTablePanel.remove(0);
									ServiceTablePanel.repaint();
								}
								int serv2count =  ServiceTableAllPanel.getComponentCount();
								if (serv2count > 0) {
									ServiceTableAllPanel.remove(0);
									ServiceTableAllPanel.repaint();
								}

								int serv3count =  ViewAllTablePanel.getComponentCount();
								System.out.println("table update serv3count = "	+ serv3count);
								if (serv3count > 0) {
									ViewAllTablePanel.remove(0);
									ViewAllTablePanel.repaint();
								}

								ServiceTableSetup();
								ServiceTableAllSetup();
								ViewAllTableSetup();
							}
						}
						tempcol = col;
						temprow = row;
					}
				}
			});
		}
	}

/** Adds row and column selection listeners to the view-all table; selecting column 0 offers to delete the record. */
    private void TableListenUpdateViewAll(JTable getTable) {
    	tTable2 = new JTable();
    	tTable2 = getTable;
    	tTable2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    	tTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Listen for row selection changes.
        if (ALLOW_ROW_SELECTION) { 
            ListSelectionModel rowSM = tTable2.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;
                    ListSelectionModel lsm =(ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected");
                    } else {
                        int selectedRow = lsm.getMinSelectionIndex();
                        System.out.println("Row " + selectedRow + " is now selected");
                        // Find out which indexes are selected.
                        tTable2.setRowSelectionAllowed(true);
          
                        int col = tTable2.getSelectedColumn();
                        int row = tTable2.getSelectedRow();
                        tTable2.setEditingRow(row);
                        String sidS = "";
                        int i = alter2;
                        System.out.println("row, col= " + row + "," + col);
                        if (row != -1) {
                        	Object sid = tTable2.getValueAt(row,4);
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

            // Listen for column selection changes.
        if (ALLOW_COLUMN_SELECTION) { 
            if (ALLOW_ROW_SELECTION) {
                // If allowing both row and column selection,
                // allow specification of that using just
                // one option.
                tTable2.setCellSelectionEnabled(true);
            }
            tTable2.setColumnSelectionAllowed(true);
            ListSelectionModel colSM = tTable2.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;
                    ListSelectionModel lsm =(ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No columns are selected");
                    } else {
                        int selectedCol = lsm.getMinSelectionIndex();
                        System.out.println("Column " + selectedCol + " is now selected.");
                        //Find out which indexes are selected.
                        tTable2.setRowSelectionAllowed(true);
                        int col = tTable2.getSelectedColumn();
                        int row = tTable2.getSelectedRow();
                        tTable2.setEditingRow(row);
                        String sidS = "";
                        System.out.println("row, col= " + row + "," + col);
                        System.out.println("temprow2, tempcol2= " + temprow2 + "," + tempcol2);
                        if (temprow2 != -1) {
                        	Object sid = tTable2.getValueAt(temprow2,4);
                        	sidS = sid.toString();
                        }
                        if (col == 0) {
                        	boolean checkgrades = false;
                        	System.out.println("row = " + row + "    temprow2 = " + temprow2);
                        	String sidMore = tTable2.getValueAt(row, 1).toString();
                        	if (!sidMore.equals("")) {	
                        			sidMore = sidMore.trim();
                        	}	
                			int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this record?",
                					              "Student Medicaid Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                			if (response == JOptionPane.YES_OPTION) {
                				// Quotes are doubled so the values stay inside the SQL literals
                				String billS = BILLNO.replace("'", "''");
                				String sidSafe = sidS.replace("'", "''");
                				String UpdateS = "DELETE from medicaidservice WHERE mcservbillno = '" + billS + "'" + " AND mcservsidno = '" + sidSafe + "'";
    							try {
    								Update(UpdateS);
    								UpdateS = "DELETE from medicaid WHERE mcbillno = '" + billS + "'" + " AND mcsidno = '" + sidSafe + "'";
    									Update(UpdateS);
    							}
    							catch (Exception exc) { 
    								System.out.println("Exception deleting record.");
    							}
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

    private void popupSetup(String currec) {
    	popup = new JPopupMenu();
	    showRecord = new JMenuItem("Show Student Record");
	    closeRecord = new JMenuItem("Close");
	    popup.addPopupMenuListener(this);
	    popup.add(showRecord);
	    popup.addSeparator();
	    popup.add(closeRecord);
	    popup.setVisible(true);
	    showRecord.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		setPatientFields2(currec);
	    		ServiceClear_actionPerformed(e);
	    		System.out.println("show record");
	    	}
	    });
	    closeRecord.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		System.out.println("close selected");
	    		popup.setVisible(false);
	    	}
	    });

     	return;
    }

	private void Update(String UpdateS) {
		try {
				if(dLink == null) 
					dLink = new DataLink(master);
				dLink.executeUpdate(UpdateS,true);
				System.out.println("UpdateS= " + UpdateS);
			}
			catch (SQLException e) {
				SQLException ex = e;
   				while(ex  != null) {
        			String message3 = "SQL Exception: Update " + ex.getMessage();
        			ex = ex.getNextException();
        			System.out.println(message3);
   				}
			}
	}

	/** Sets up the menu bar */
	private void menuBarSetup()
	{
		// Connect the listeners
		jmenuNew.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ New_actionPerformed(e); }
		});	
		jmenuUpdate.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Update_actionPerformed(e); }
		});	
		jmenuVoid.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Void_actionPerformed(e); }
		});	
		jmenuSave.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Save_actionPerformed(e); }
		});
		jmenuQuit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Quit_actionPerformed(e); }
		});

		jfile.add(jmenuNew);
		jfile.add(jmenuUpdate);
		jfile.add(jmenuVoid);
		jfile.addSeparator();
		jfile.add(jmenuPrint);
		jfile.addSeparator();
		jfile.add(jmenuSave);
		jfile.add(jmenuQuit);
		
		jmenuDefaultSubmit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ DefaultSubmit_actionPerformed(e); }
		});
		jmenuDefaultClaim.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ DefaultClaim_actionPerformed(e); }
		});	
		
		jmenuDefaults.add(jmenuDefaultSubmit);
		jmenuDefaults.add(jmenuDefaultClaim);	
		
		jmenuSetup.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ 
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
		
		jedit.add(jmenuDefaults);
		jedit.add(jmenuSetup);
		
		
		jmenuTransmit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Transmit_actionPerformed(e); }
		});
		
		jtransmit.add(jmenuTransmit);
		
		jmenuTerms.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Terms_actionPerformed(e); }
		});	
		jmenuHelp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ HelpButton_actionPerformed(e); }
		});	
		
		jhelp.add(jmenuHelp);	
		jhelp.add(jmenuTerms);
		
		MedicaidMenuBar.add(jfile);
		MedicaidMenuBar.add(jedit);
		MedicaidMenuBar.add(jtransmit);
		MedicaidMenuBar.add(jhelp);
		
		// Add a Clock on the right edge of the menu bar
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
		jpnlTimer.add(jpnlTime, BorderLayout.EAST);
		MedicaidMenuBar.add(jpnlTimer);

		// Raised border around MedicaidMenuBar
		MedicaidMenuBar.setBorder(new BevelBorder(BevelBorder.RAISED));
	}

	/** Picks a student from the list and fills in the fields for a new record */
	private void New_actionPerformed(ActionEvent e)
	{
		try
		{
			stFindBox findBox = new stFindBox(master,"Student List",YEAR,SCHOOL,DISTRICT,this);
			
			// Set text fields based on found student
			String currec = findBox.getList() + "";
			setPatientFields(currec);
			ServiceClear_actionPerformed(e);
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
			String message = "Find 1 Error: " + ee + " while trying to open stFindBox";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}		
	}

	private String makeString(String temp) {
		if (temp == null) 
			temp = "";
		else
			temp = temp.trim();
		return (temp);
	}

	private String makeString(String temp, String warning) {
		if (temp == null) 
			temp = "";
		else
			temp = temp.trim();
		if (temp.equals("") && !warning.equals("")) {
			warningMsgService.append(warning + "is a required field. " +
			"Please enter information and select Save Service again.\n");
		}
		return (temp);
	}

	private void setPrice() {
    	try {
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
    	catch (Exception pe) {
    		System.out.println("Price Exception: " + pe.getMessage());
    	}
    }

    /**
     * Loads one student's patient data into the form. Student table values come first, then a
     * matching medicaid record in the current bill can replace them. Errors are shown in a dialog
     * and the form keeps whatever was set before the failure.
     */
    private void setPatientFields(String currec)
    {
        try
        {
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

            // Reset the patient globals and the new-record flag first, so a student not found
            // leaves them blank instead of holding the previous student's values.
            SIDNO = sidnoS;
            newRecordB = true;
            LASTNAME = lnameS;
            FIRSTNAME = fnameS;
            SSNNUMBER = ssnS;
            PATSCHOOL = schoolS;

            // The birth date starts as today and keeps that value when no student row is found. A
            // row with a null date gives a blank field below.
            Date birthdate = new java.util.Date();
            String medicaidNum = "";
            String sentS = "";

            //taken straight from Student Table
            String stuQuery = "SELECT * from stu0001 where recnum = '" + String.valueOf(currec).replace("'", "''") + "'";
            System.out.println(stuQuery);

            ResultSet stuRs = null;
            if (dLink == null)
                dLink = new DataLink(master);

            stuRs = dLink.executeQuery(stuQuery, true);

            // Only the first row is used. With no row, every value stays an empty string.
            if (stuRs.first())
            {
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
                phoneAreaS = makeString(stuRs.getString("sthphone"));
                phonePrefixS = makeString(stuRs.getString("sthphone1"));
                // The prefix is the first three characters of the stored number.
                if (phonePrefixS.length() > 3)
                    phonePrefixS = phonePrefixS.substring(0, 3);
                phoneNumberS = makeString(stuRs.getString("sthphone1"));
                if (phoneNumberS.length() > 3)
                    phoneNumberS = phoneNumberS.substring(3, 7);
                sidnoS = makeString(stuRs.getString("stsidno"));
                guardlnameS =
                        makeString(stuRs.getString("stglname"));
                guardfnameS =
                        makeString(stuRs.getString("stgfname"));
                guardmidnameS =
                        makeString(stuRs.getString("stgmidname"));
                // A blank guardian last name falls back to the stflname/stffname/stfmidname
                // columns.
                if (guardlnameS.equals(""))
                {
                    guardlnameS =
                            makeString(stuRs.getString("stflname"));
                    guardfnameS =
                            makeString(stuRs.getString("stffname"));
                    guardmidnameS =
                            makeString(stuRs.getString("stfmidname"));
                    if (guardlnameS.equals(""))
                    {
                        guardlnameS =
                                makeString(stuRs.getString("stflname"));
                        guardfnameS =
                                makeString(stuRs.getString("stffname"));
                        guardmidnameS =
                                makeString(stuRs.getString("stfmidname"));
                    }
                }
                SIDNO = sidnoS;
                newRecordB = true;
                // The date comes from the typed column, not the string read above, so the display
                // format below applies.
                birthdate = stuRs.getDate("stbirthdate");
                medicaidNum = "";

                LASTNAME = lnameS;
                FIRSTNAME = fnameS;
                SSNNUMBER = ssnS;
                PATSCHOOL = schoolS;
            }
            stuRs.close();

            //check for:
            //existing medicaid number for student
            //if student already has a record in current transmit file, use existing or create new.

            String[] defaultS = new String[19]; //for loading of provider##
            //if have medicaid record, use provider## values, if not blank.
            for (int i = 0; i < 19; i++)
            {
                defaultS[i] = "";
            }

            //does this student have a medicaid number in the medicaid table? by ssn
            try
            {
                // The lookup uses the SSN from the student row. With no student row, it matches
                // records whose SSN is empty.
                String checkQuery =
                        "SELECT * from medicaid where mcpatssn = '" + String.valueOf(ssnS).replace("'", "''") + "'";
                System.out.println(checkQuery);
                ResultSet checkRs = null;
                if (dLink == null)
                    dLink = new DataLink(master);

                checkRs = dLink.executeQuery(checkQuery, true);

                // Only the first row's medicaid number is used when the same SSN appears more than
                // once.
                if (checkRs.next())
                //will only match 1st record if multiple instances of a ssn.
                {
                    medicaidNum = makeString(checkRs.getString("mcpatmedicaidnum"));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                String message = "Error Checking For Medicaid Number: " + e;
                JOptionPane.showMessageDialog(null, message, "Error",
                        JOptionPane.ERROR_MESSAGE);
            }

            //does student have a record in the current transmit file
            //by looking up ssn and bill number
            try
            {
                // A match needs both the SSN and the current bill number, which limits it to the
                // current transmit file.
                String checkQuery =
                        "SELECT * from medicaid where mcpatssn = '" + String.valueOf(ssnS).replace("'", "''")
                        + "' and mcbillno = '" + String.valueOf(BILLNO).replace("'", "''") + "'";
                System.out.println(checkQuery);
                ResultSet checkRs = null;

                if (dLink == null)
                    dLink = new DataLink(master);

                checkRs = dLink.executeQuery(checkQuery, true);
                // The row count comes from jumping to the last row. getRow gives 0 when nothing
                // matched, so the chooser is skipped.
                checkRs.last();
                int medRecCount = checkRs.getRow();

                System.out.println("medRecCount= " + medRecCount);

                if (medRecCount > 0)
                {
                    String recnumS = "";
                    Vector recordV = new Vector(1, 1);
                    // Rewind so the loop below sees every matching record number, including the
                    // first.
                    checkRs.beforeFirst();
                    int count = 0;
                    while (checkRs.next())
                    {
                        recnumS = makeString(checkRs.getString("recnum"));
                        recordV.add(recnumS);
                        count++;
                    }
                    Object[] choices = new Object[count];
                    for (int i = 0; i < count; i++)
                    {
                        choices[i] = recordV.get(i);
                    }
                    Object inputMessage = ("This student already has a record in this transmit file."
                            + " Would you like to use it?");
                    String input = (String) JOptionPane.showInputDialog(null,
                            inputMessage, "Select Record", JOptionPane.QUESTION_MESSAGE,
                            null, choices, choices[0]);
                    System.out.println("input = " + input);
                    // A cancelled dialog returns null, and the form then treats this as a new
                    // record.
                    if ((input != null))
                    {
                        recnumS = input;
                        checkQuery = "SELECT * from medicaid where recnum = '" + String.valueOf(recnumS).replace("'", "''") + "'";
                        recordNumS = recnumS;
                        headerRec.setText("Record Number: " + recordNumS);
                        System.out.println(checkQuery);
                        checkRs = null;
                        if (dLink == null)
                            dLink = new DataLink(master);

                        checkRs = dLink.executeQuery(checkQuery, true);
                        // If the record number matched more than one row, values come from the
                        // last one.
                        checkRs.last(); //should only find 1!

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
                        phoneAreaS = makeString(checkRs.getString("mcpatphonearea"));
                        phonePrefixS = makeString(checkRs.getString("mcpatphoneprefix"));
                        phoneNumberS = makeString(checkRs.getString("mcpatphonenumber"));
                        sidnoS = makeString(checkRs.getString("mcsidno"));
                        guardlnameS = makeString(checkRs.getString("mcpatguardlname"));
                        guardfnameS = makeString(checkRs.getString("mcpatguardfname"));
                        guardmidnameS = makeString(checkRs.getString("mcpatguardmidname"));

                        SIDNO = sidnoS;
                        LASTNAME = lnameS;
                        FIRSTNAME = fnameS;
                        SSNNUMBER = ssnS;
                        // The medicaid row has no school column, so the school from the student
                        // table is kept.
                        PATSCHOOL = schoolS;

                        // The record number is re-read from the row itself, replacing the chosen
                        // string.
                        recordNumS = makeString(checkRs.getString("recnum"));
                        birthdate = checkRs.getDate("mcpatbirthdate");
                        // Provider values are read by column position, not name. The medicaid
                        // table's column order must stay fixed for this to work: k=0 reads column
                        // 17 and k=16 reads column 33.
                        for (int k = 0; k < 17; k++)
                        { //load provid# from columns 17 to 33
                            int place = k + 17;
                            defaultS[k] = makeString(checkRs.getString(place));
                        }

                        defaultS[17] = makeString(checkRs.getString("mcprovidnum"));
                        defaultS[18] = makeString(checkRs.getString("mcempid"));

                        headerName.setText(lnameS + ", " + fnameS + " " + midnameS + " " + suffixS);
                        headerRec.setText("Record Number: " + recordNumS);
                        checkRs.close();

                        // Editing an existing record, so a later save must not create a new one.
                        newRecordB = false;
                    }
                    else
                    {
                        newRecordB = true;
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                String message = "Error Checking Medicaid Records: " + e;
                JOptionPane.showMessageDialog(null, message, "Error",
                        JOptionPane.ERROR_MESSAGE);
            }



            // Set again after both lookups, so the globals hold whichever source supplied the
            // shown values.
            SIDNO = sidnoS;
            LASTNAME = lnameS;
            FIRSTNAME = fnameS;
            SSNNUMBER = ssnS;
            PATSCHOOL = schoolS;

            // getDate returns null for an SQL NULL, and formatting null would throw.
            if (birthdate != null)
            {
                sub11Field.setText(displayf.format(birthdate));
            }
            else
            {
                sub11Field.setText("");
            }

            headerName.setText(lnameS + ", " + fnameS + " " +
                    midnameS + " " + suffixS);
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
            // The SSN is shown through formatSSN, while the raw value stays in SSNNUMBER.
            sub13Field.setText(formatSSN(ssnS));
            sub14Field.setText(guardlnameS);
            sub15Field.setText(guardfnameS);
            sub16Field.setText(guardmidnameS);
            sub17Field.setText(phoneAreaS);
            sub17Field2.setText(phonePrefixS);
            sub17Field3.setText(phoneNumberS);

            // Provider and receipt fields are filled only for a record already sent or with
            // transact code "0". Otherwise they keep what they showed before this call.
            if (!sentS.equals("") || transactcodeS.equals("0"))
            {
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
            // The claim field is cleared for every patient load, new or existing.
            claim1Field.setText("");
            //refresh/reload service tables
            int servcount = ServiceTablePanel.getComponentCount();
            if (servcount > 0)
            {
                ServiceTablePanel.remove(0);
                ServiceTablePanel.repaint();
            }
            int serv2count = ServiceTableAllPanel.getComponentCount();
            if (serv2count > 0)
            {
                ServiceTableAllPanel.remove(0);
                ServiceTableAllPanel.repaint();
            }
            int serv3count = ViewAllTablePanel.getComponentCount();
            System.out.println("pat1 serv3count = " + serv3count);
            if (serv3count > 0)
            {
                ViewAllTablePanel.remove(0);
                ViewAllTablePanel.repaint();
            }
            // The setup calls run after SIDNO and the other globals are final, so the tables
            // reflect this patient.
            ServiceTableSetup();
            ServiceTableAllSetup();
            ViewAllTableSetup();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            String message = "Error Setting Patient Fields: " + ex;
            JOptionPane.showMessageDialog(null, message, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

  private void setPatientFields2(String currec) {
    try {
      String sidnoS = "";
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
      java.util.Date birthdate = new java.util.Date();
      String medicaidNum = "";
      String sentS = "";
      String[] defaultS = new String[19];
      for(int i = 0; i < 19; i++) {
        defaultS[i] = "";
      } //for(int i = 0; i < 19; i++)
      String checkQuery = ("SELECT * from medicaid where mcsidno = '" + sqlText(currec) + "' AND mcbillno = '" + sqlText(BILLNO) + "'");
      System.out.println(checkQuery);
      ResultSet checkRs = null;
      if(dLink == null) { dLink = new DataLink(master); }
      checkRs = dLink.executeQuery(checkQuery,true);
      // The cursor moves to the last matching row, so if several rows share the same mcsidno and
      // mcbillno, the last one wins. If there is no row, last() returns false and the getString
      // calls that follow throw, so the catch block shows the error dialog.
      checkRs.last();
      recordNumS = makeString(checkRs.getString("recnum"));
      headerRec.setText("Record Number: " + recordNumS);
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
      // schoolS is never assigned from the row, so PATSCHOOL is always reset to "" here. The Save
      // action then writes that empty value to mcschool.
      PATSCHOOL = schoolS;
      recordNumS = makeString(checkRs.getString("recnum"));
      birthdate = checkRs.getDate("mcpatbirthdate");
      // columns 17 through 33 hold the record's default values
      for(int k = 0; k < 17; k++) {
        // Result-set column indexes are 1-based, so k = 0..16 reads columns 17..33 into
        // defaultS[0..16]. This depends on the medicaid table's column order, because the query
        // uses SELECT *.
        int place = k + 17;
        defaultS[k] = makeString(checkRs.getString(place));
      } //for(int k = 0; k < 17; k++)
      defaultS[17] = makeString(checkRs.getString("mcprovidnum"));
      defaultS[18] = makeString(checkRs.getString("mcempid"));
      headerName.setText(lnameS + ", " + fnameS + " " + midnameS + " " + suffixS);
      headerRec.setText("Record Number: " + recordNumS);
      checkRs.close();
      SIDNO = sidnoS;
      LASTNAME = lnameS;
      FIRSTNAME = fnameS;
      SSNNUMBER = ssnS;
      PATSCHOOL = schoolS;
      if(birthdate != null) {
        sub11Field.setText(displayf.format(birthdate));
      } else {
        sub11Field.setText("");
      } //if(birthdate != null) ... else
      headerName.setText(lnameS + ", " + fnameS + " " + midnameS + " " + suffixS);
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
      // The subrec and provider fields are filled only when the record has a transmit date or its
      // transaction code is "0". Otherwise they keep whatever text they already had.
      if(sentS.equals("") && !transactcodeS.equals("0")) {
      } else {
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
        // Both lines write to the same field, so provider9Fielda ends up holding mcempid, and
        // mcprovidnum is never shown.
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
      } //if(sentS.equals("") && !transactcodeS.equals("0")) ... else
      claim1Field.setText("");
      // Only the first child of each table panel is removed before the Setup calls, so each panel
      // is expected to hold at most one table at a time.
      int servcount = ServiceTablePanel.getComponentCount();
      if(servcount > 0) {
        ServiceTablePanel.remove(0);
        ServiceTablePanel.repaint();
      } //if(servcount > 0)
      int serv2count = ServiceTableAllPanel.getComponentCount();
      if(serv2count > 0) {
        ServiceTableAllPanel.remove(0);
        ServiceTableAllPanel.repaint();
      } //if(serv2count > 0)
      int serv3count = ViewAllTablePanel.getComponentCount();
      System.out.println("pat2 serv3count = " + serv3count);
      if(serv3count > 0) {
        ViewAllTablePanel.remove(0);
        ViewAllTablePanel.repaint();
      } //if(serv3count > 0)
      ServiceTableSetup();
      ServiceTableAllSetup();
      ViewAllTableSetup();
    } catch(Exception ex) {
      ex.printStackTrace();
      String message = "Error Setting Patient Fields: " + ex;
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    } //try ... catch
  } //private void setPatientFields2(String currec)

    // ---------------------------------------------------------------------------------------------
  private void Update_actionPerformed(ActionEvent e) {
    // Update and Void only show an under-construction notice and do not touch the database.
    setCursor( new Cursor(Cursor.WAIT_CURSOR) );
    showWarningDlg("Adjustment Claims is currently Under Construction.");
    setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
  } //private void Update_actionPerformed(ActionEvent e)

  // ---------------------------------------------------------------------------------------------
  private void Void_actionPerformed(ActionEvent e) {
    setCursor( new Cursor(Cursor.WAIT_CURSOR) );
    showWarningDlg("Voiding Claims is currently Under Construction.");
    setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
  } //private void Void_actionPerformed(ActionEvent e)

  // ---------------------------------------------------------------------------------------------
  private String saveString(JTextField tname, String dbfield, String update, String warning) {
    String temp = makeString(tname.getText());
    update += (", " + dbfield + " = '" + sqlText(temp) + "'");
    if(temp.equals("") && !warning.equals("")) {
      warningMsg.append(warning + "is a required field. Please enter information and select Save again.\n");
    } //if(temp.equals(""))
    // The Medicaid number is checked for length only, so 13 characters of any kind pass this test.
    // An empty value produces both the required-field message and this one.
    if(dbfield.equals("mcpatmedicaidnum") && temp.length() != 13) {
      warningMsg.append(warning + "is not 13 digits. Please correct information and select Save again.\n");
    } //if(dbfield.equals("mcpatmedicaidnum") && temp.length() != 13)
    return update;
  } //private String saveString(JTextField tname, String dbfield, String update, String warning)

  // ---------------------------------------------------------------------------------------------
  private String checkDateStr(String st) {
    String s = st;
    if(s != null) {
      int idx;
      int len;
      int idx2;
      String syear;
      int dyear;
      s = s.trim();
      idx = s.indexOf('-');
      while(idx != -1) {
        s = s.substring(0,idx) + s.substring(idx + 1);
        idx = s.indexOf('-');
      } //while(idx != -1)
      idx = s.indexOf('/');
      // When the first slash is not at index 2, the code looks for a second slash in the text
      // after the first three characters. An input shorter than 3 characters throws
      // StringIndexOutOfBoundsException here, and this method does not catch it.
      if(idx != 2) {
        String str2 = s.substring(3);
        idx2 = str2.indexOf('/');
      } else {
        idx2 = -1;
      } //if(idx != 2) ... else
      // Slashes are inserted only if neither check found one at index 2. An input shorter than 4
      // characters then throws when substring(2,4) runs.
      if(idx != 2 && idx2 != 2) {
        s = s.substring(0,2) + "/" + s.substring(2,4) + "/" + s.substring(4); // no slashes, so insert
      } //if(idx != 2 && idx2 != 2)
      len = s.length(); // update len because slashes may have been inserted
      if(len == 8) {
        // 11/12/34, format as 11/12/1934
        syear = s.substring(6);
        try {
        dyear = Integer.parseInt(syear); // two-digit year
        // The pivot is 49, so two-digit years 50..99 become 19xx and 00..49 become 20xx. For
        // example, 11/12/49 becomes 11/12/2049 and 11/12/50 becomes 11/12/1950.
        if(dyear > 49) {
          s = s.substring(0,6) + "19" + s.substring(6); // add 19 before pivot year
        } else {
          s = s.substring(0,6) + "20" + s.substring(6); // add 20 after pivot year
        } //if(dyear > 49) ... else
        } catch(Exception e) {
          String message = "NumberFormatException: " + e.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        } //try ... catch
      } //if(len == 8)
      return s;
    } //if ( s != null)
    return "";
  } //private String checkDateStr(String st)

  // ---------------------------------------------------------------------------------------------
  private String saveDate(JTextField tname, String dbfield, String update, String warning) {
    java.util.Date ndate;
    String strndate;
    java.util.Date mydate;
    String sdate = tname.getText();
    if(makeString(sdate).equals("")) { warningMsg.append(warning + "is a required field. Please enter information and select Save again.\n"); }
    if(sdate != null) {
      sdate = sdate.trim();
      if(sdate.equals("")) {
        update = update + (", " + dbfield + " = NULL");
        return update;
      } else {
        try {
          sdate = checkDateStr(sdate);
          // displayf is lenient by default, so an out-of-range value such as 13/45/2000 rolls over
          // into a later date instead of throwing ParseException.
          ndate  = displayf.parse(sdate);
          strndate = pgf.format(ndate);
          mydate = pgf.parse(strndate);
          // The value is concatenated through Date.toString() rather than through pgf, so the SQL
          // literal has a form like "Mon Jan 01 00:00:00 EST 2001". The database must be able to
          // parse that form.
          update = update + (", " + dbfield + " = '" + mydate + "'");
          return update;
        } catch(ParseException pe) {
      String message = "Parse Exception: (bad date)=" + sdate + " " + pe.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        } //try ... catch
      } //if(sdate.equals("")) ... else
    } //if(sdate != null)
    update = update + (", " + dbfield + " = NULL");
    return update;
  } //private String saveDate(JTextField tname, String dbfield, String update, String warning)

  // ---------------------------------------------------------------------------------------------
  private void Save_actionPerformed(ActionEvent e) {
    setCursor( new Cursor(Cursor.WAIT_CURSOR) );
    if(Permit.equals("RW")) {
      String update1 = "";
      java.util.Date today = new java.util.Date();
      try {
        System.out.println("newRecordB before insert = " + newRecordB);
        if(newRecordB == true) {
          String makeStu = "INSERT INTO medicaid (mcsidno, mcbillno, mcpatlname, mcpatfname, mcpatssn, mcschool, mctransactcode) "
                  + " VALUES('" + sqlText(SIDNO) + "', '" + sqlText(BILLNO) + "', '" + sqlText(LASTNAME) + "', '" + sqlText(FIRSTNAME) + "', '" + sqlText(SSNNUMBER)
                  + "', '" + sqlText(PATSCHOOL) + "', '1')";
          if(dLink == null) { dLink = new DataLink(master); }
          dLink.executeUpdate(makeStu,true);
          System.out.println("make new Stu = " + makeStu);
          try { // retrieve Record number
            // The new row is found by SSN and bill number, not by mcsidno. If several rows match,
            // last() picks the final one, and if none match, recordNumS stays "".
            String recQuery = "SELECT recnum from medicaid where mcpatssn = '" + sqlText(SSNNUMBER)
                    + "' and mcbillno = '" + sqlText(BILLNO) + "'";
            System.out.println(recQuery);
            ResultSet recRs = null;
            if(dLink == null) { dLink = new DataLink(master); }
            recRs = dLink.executeQuery(recQuery,true);
            recordNumS = "";
            if(recRs.last()) {
              recordNumS = makeString(recRs.getString("recnum"));
            } //if(recRs.last())
            headerRec.setText("Record Number: " + recordNumS);
            recRs.close();
          } catch (Exception newS) {
            newS.printStackTrace();
            String message = "Error Displaying Record Number: " + newS;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
          } //try ... catch
          newRecordB = false;
        } //if(newRecordB == true)
        // update1 starts with no leading comma, so this must be the first assignment. Every
        // saveString and saveDate call after it begins its text with ", ".
        update1 = update1 + " mcsavedate = '" + today + "'";
        update1 = update1 + ", mcschool = '" + sqlText(PATSCHOOL) + "'";
        update1 = saveString(sub1Field, "mcpatlname", update1, "Patient Last Name ");
        update1 = saveString(sub2Field, "mcpatfname", update1, "Patient First Name ");
        update1 = saveString(sub3Field, "mcpatmidname", update1, "");
        update1 = saveString(sub4Field, "mcpatsuffix", update1, "");
        update1 = saveString(sub5Field, "mcpatmedicaidnum", update1, "Patient Medicaid Number ");
        update1 = saveString(sub6Field, "mcpatadd1", update1, "Patient Address 1 ");
        update1 = saveString(sub7Field, "mcpatadd2", update1, "");
        update1 = saveString(sub8Field, "mcpatcity", update1, "Patient City ");
        update1 = saveString(sub9Field, "mcpatstate", update1, "Patient State ");
        update1 = saveString(sub10Field, "mcpatzip", update1, "Patient Zip Code ");
        update1 = saveDate(sub11Field, "mcpatbirthdate", update1, "Patient Birth Date ");
        update1 = saveString(sub12Field, "mcpatgender", update1, "Patient Gender ");
        // The guardian fields reuse the patient-name warning labels, so a blank guardian name
        // shows a message that says "Patient Last Name" or "Patient First Name".
        update1 = saveString(sub14Field, "mcpatguardlname", update1, "Patient Last Name ");
        update1 = saveString(sub15Field, "mcpatguardfname", update1, "Patient First Name ");
        update1 = saveString(sub16Field, "mcpatguardmidname", update1, "");
        update1 = saveString(sub17Field, "mcpatphonearea", update1, "Patient Area Code");
        update1 = saveString(sub17Field2, "mcpatphoneprefix", update1, "Patient Phone Number Prefix");
        update1 = saveString(sub17Field3, "mcpatphonenumber", update1, "Patient Phone Number");
        String ssn = unformatSSN(makeString(sub13Field.getText()));
        update1 = update1 + ", " + "mcpatssn = '" + sqlText(ssn) + "'";
        if(ssn.equals("")) {
          warningMsg.append("Patient SSN is a required field. Please enter information and select Save again.\n");
        } //if(ssn.equals(""))
        // Warnings are only displayed, and the buffer is then cleared. The UPDATE still runs
        // afterwards, so required fields left blank are saved as empty strings.
        String testMsg =  makeString(warningMsg.toString());
        if(!testMsg.equals("")) {
          showWarningDlg(warningMsg.toString());
          warningMsg = new StringBuffer("");
        } //if(!testMsg.equals(""))
        // recnum is concatenated without quotes. An empty recordNumS leaves "WHERE recnum = " with
        // nothing after it, the statement fails, and the catch block reports the error.
        update1 = update1 + " WHERE recnum = " + recordNumS;
        String saveStr = "UPDATE medicaid SET " + update1;
        System.out.println(saveStr);
        if(dLink == null) { dLink = new DataLink(master); }
        dLink.executeUpdate(saveStr,true);
        } catch(Exception se) {
      String message = "Exception: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
      se.printStackTrace();
    } //try ... catch
      // This confirmation appears even when the try block above failed and showed an error dialog.
      JOptionPane.showMessageDialog(null,"Record saved!","Saved!",JOptionPane.INFORMATION_MESSAGE);
      } else {
        String message = "According to security, you are not authorized to make changes.\n"
        + "If you feel this is incorrect please contact your database administrator.";
        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
      } //if(Permit.equals("RW")) ... else
    setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
  } //private void Save_actionPerformed(ActionEvent e)

  public void showWarningDlg(String msg) {
    JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
  }

  // Doubles single quotes so a value can sit inside a quoted SQL literal.
  private static String escapeSql(String value) {
    if (value == null) return null;
    return value.replace("'", "''");
  }

  private void ServiceSave_actionPerformed(ActionEvent e) {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    if(Permit.equals("RW")){
      if (SIDNO.equals("")) {
          showWarningDlg("Error: Please select a student before trying to enter Service Information.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          return;
      }
      java.util.Date today = new java.util.Date();
      try {
        String MEDICAIDNUM = makeString(sub5Field.getText().toString(), "Patient Medicaid Number ");
        String LNAME = makeString(sub1Field.getText().toString(), "Patient Last Name ");
        String FNAME = makeString(sub2Field.getText().toString(), "Patient First Name ");
        String MIDNAME = makeString(sub3Field.getText().toString());
        String SUFFIX = makeString(sub4Field.getText().toString());
        String SSN = unformatSSN(makeString(sub13Field.getText().toString(), "Patient SSN "));

        String s1 = makeString(service1Field.getText().toString(), "Date of Service Field ");
        java.lang.Object test = service2Combo.getSelectedItem();
        if (test == null) test = "";
        String s2 = makeString(test.toString(), "Product / Service ID Qualifier Field ");
        test = service3Combo.getSelectedItem();
        if (test == null) test = "";
        String s3 = makeString(test.toString(), "Product / Service ID Field ");
        if (s3.length() > 5) s3 = s3.substring(0, 5);
        String moneyTestS = service4Field.getText().toString();
        int position = moneyTestS.indexOf("$");
        if (position >= 0) moneyTestS = moneyTestS.substring(position + 1);
        String s4 = makeString(moneyTestS, "Service Charge Amount ");
        test = service5Combo.getSelectedItem();
        if (test == null) test = "";
        String s5 = makeString(test.toString(), "Service Unit Code ");
        String s6 = makeString(service6Field.getText().toString(), "Service Quantity ");
        test = service7Combo.getSelectedItem();
        if (test == null) test = "";
        String s7 = makeString(test.toString());
        test = service8Combo.getSelectedItem();
        if (test == null) test = "";
        String s8 = makeString(test.toString());
        String s10 = makeString(unformatSSN(provider2Field.getText().toString()), "Provider SSN ");
        test = provider3Combo.getSelectedItem();
        if (test == null) test = "";
        String s11 = makeString(test.toString(), "Provider Reference Identification Code ");
        if (s11.length() > 10) s11 = s11.substring(0, 10);
        String s11a = makeString(provider3aField.getText().toString());
        String s12 = makeString(provider4Field.getText().toString(), "Provider Last Name ");
        String s13 = makeString(provider5Field.getText().toString(), "Provider First Name ");
        String s14 = makeString(provider6Field.getText().toString());
        String s15 = makeString(provider7Field.getText().toString());
        String s16 = makeString(claim1Field.getText().toString(), "Claim Submitter's ID ");
        makeString(claim2Field.getText().toString(), "Claim Total Charges ");
        test = claim3Combo.getSelectedItem();
        if (test == null) test = "";
        String s18 = makeString(test.toString(), "Claim Facility Code ");
        if (s18.length() > 2) s18 = s18.substring(0, 2);
        test = claim4Combo.getSelectedItem();
        if (test == null) test = "";
        String s19 = makeString(test.toString(), "Claim Provider Signature on File ");
        if (s19.length() > 1) s19 = s19.substring(0, 1);
        test = claim4aCombo.getSelectedItem();
        if (test == null) test = "";
        String s19a = makeString(test.toString(), "Provider Accept Assignment Code ");
        if (s19a.length() > 1) s19a = s19a.substring(0, 1);
        test = claim5Combo.getSelectedItem();
        if (test == null) test = "";
        String s20 = makeString(test.toString(), "Claim Assignment of Benefits ");
        if (s20.length() > 1) s20 = s20.substring(0, 1);
        test = claim6Combo.getSelectedItem();
        if (test == null) test = "";
        String s21 = makeString(test.toString(), "Claim Release of Information ");
        if (s21.length() > 1) s21 = s21.substring(0, 1);

        test = claim6aCombo.getSelectedItem();
        if (test == null) test = "";
        String s21a = "";
        if (s21.equals("N")) {
          s21a = makeString(test.toString());
        }
        else {
          s21a = makeString(test.toString(), "Patient Signature Source Code ");
        }
        if (s21a.length() > 1) s21a = s21a.substring(0, 1);

        test = claim7Combo.getSelectedItem();
        if (test == null) test = "";
        String s22 = makeString(test.toString());
        if (s22.length() > 2) s22 = s22.substring(0, 2);
        test = claim8Combo.getSelectedItem();
        if (test == null) test = "";
        String s23 = makeString(test.toString());
        if (s23.length() > 1) s23 = s23.substring(0, 1);

        test = claim12Combo.getSelectedItem();
        if (test == null) test = "";
        String s26 = makeString(test.toString());
        if (s26.length() > 1) s26 = s26.substring(0, 1);
        String s27 = makeString(claim13Field.getText().toString());

        test = claim14Combo.getSelectedItem();
        if (test == null) test = "";
        String s28 = makeString(test.toString(), "Was an EPSDT referral given ");
        if (s28.length() > 1) s28 = s28.substring(0, 1);
        test = claim15Combo.getSelectedItem();
        if (test == null) test = "";
        String s29 = makeString(test.toString(), "EPSDT condition indicator ");
        if (s29.length() > 2) s29 = s29.substring(0, 2);
        test = claim16Combo.getSelectedItem();
        if (test == null) test = "";
        String s30 = makeString(test.toString(), "Claim Health Care Diagnosis Code 1 ");
        if (s30.length() > 8) s30 = s30.substring(0, 8);
        s30 = makeString(s30);
        test = claim17Combo.getSelectedItem();
        if (test == null) test = "";
        String s31 = makeString(test.toString());
        if (s31.length() > 8) s31 = s31.substring(0, 8);
        s31 = makeString(s31);
        test = claim18Combo.getSelectedItem();
        if (test == null) test = "";
        String s32 = makeString(test.toString());
        if (s32.length() > 8) s32 = s32.substring(0, 8);
        s32 = makeString(s32);
        test = claim19Combo.getSelectedItem();
        if (test == null) test = "";
        String s33 = makeString(test.toString());
        if (s33.length() > 8) s33 = s33.substring(0, 8);
        s33 = makeString(s33);

        test = service3aCombo.getSelectedItem();
        if (test == null) test = "";
        String s3a = makeString(test.toString(), "Health Care Diagnosis Code Reference Number ");
        test = service3bCombo.getSelectedItem();
        String s3b = makeString(test.toString());
        test = service3cCombo.getSelectedItem();
        String s3c = makeString(test.toString());
        test = service3dCombo.getSelectedItem();
        String s3d = makeString(test.toString());

        if (!s1.equals("")) {
          java.util.Date sdate = new java.util.Date(s1);
          s1 = pgf.format(sdate).toString();
        }
        if (s1.equals("")) {
          s1 = null;
        }
        else {
          s1 = "'" + s1 + "'";
        }
        if (!s11a.equals("")) {
          java.util.Date sdate = new java.util.Date(s11a);
          s11a = pgf.format(sdate).toString();
        }
        if (s11a.equals("")) {
          s11a = null;
        }
        else {
          s11a = "'" + s11a + "'";
        }
        String testMsg = makeString(warningMsgService.toString());

System.out.println("testMsg = " + testMsg);

        if (testMsg.equals("")) {
String claimQuery = "SELECT mcservamount, mcservquantity from medicaidservice WHERE mcclaimsubid = '" + escapeSql(s16) + "'";
          if (dLink == null) {
            dLink = new DataLink(master);
          }
          ResultSet claimRs = dLink.executeQuery(claimQuery,true);
claimRs.beforeFirst();
double quan = Double.parseDouble(s6);
double amount = (Double.parseDouble(s4)) * quan;

System.out.println("quan, amount= " + quan + ", " + amount);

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

System.out.println("amount = " + amount);

String amountS =  ""+ amount;
claim2Field.setText(amountS);

          String makeStu = "INSERT INTO medicaidservice (mcservsidno, mcservbillno, mcservlname, mcservfname, mcservmidname, mcservsuffix, mcservmedicaidnum, mcservssn, mcservdate, mcservprodqual, mcservprodid, mcservdiagnosisref, mcservdiagnosisref2, mcservdiagnosisref3, mcservdiagnosisref4, mcservamount, mcservunit, mcservquantity, mcservepsdt, mcservfamily, mcprovssn, mcclaiminitialdate, mcprovrefidcode, mcprovlname, mcprovfname, mcprovmidname, mcprovsuffix, mcclaimsubid, mcclaimtotalcharges, mcclaimfacility, mcclaimprovsign, mcclaimprovaccept, mcclaimbenefits, mcclaimrelease, mcclaimpatientsign, mcclaimprogram, mcclaimdelay, mcclaimservauthor, mcclaimpriorauthor, mcclaimepsdt, mcclaimcond, mcclaimhealthcarecode, mcclaimhealthcarecode2, mcclaimhealthcarecode3, mcclaimhealthcarecode4, mcservtransactcode, mcservchangedate) VALUES('" + escapeSql(SIDNO) + "', '" + escapeSql(BILLNO) + "', '" + escapeSql(LNAME) + "', '" + escapeSql(FNAME) + "', '" + escapeSql(MIDNAME) + "', '" + escapeSql(SUFFIX) + "', '" + escapeSql(MEDICAIDNUM) + "', '" + escapeSql(SSN) + "', " + s1 + ", '" + escapeSql(s2) + "', '" + escapeSql(s3) + "', '" + escapeSql(s3a) + "', '" + escapeSql(s3b) + "', '" + escapeSql(s3c) + "', '" + escapeSql(s3d) + "', '" + s4 + "', '" + escapeSql(s5) + "', '" + escapeSql(s6) + "', '" + escapeSql(s7) + "', '" + escapeSql(s8) + "', '" + escapeSql(s10) + "', " + s11a + ", '" + escapeSql(s11) + "', '" + escapeSql(s12) + "', '" + escapeSql(s13) + "', '" + escapeSql(s14) + "', '" + escapeSql(s15) + "', '" + escapeSql(s16) + "', '" + amountS + "', '" + escapeSql(s18) + "', '" + escapeSql(s19) + "', '" + escapeSql(s19a) + "', '" + escapeSql(s20) + "', '" + escapeSql(s21) + "', '" + escapeSql(s21a) + "', '" + escapeSql(s22) + "', '" + escapeSql(s23) + "', '" + escapeSql(s26) + "', '" + escapeSql(s27) + "', '" + escapeSql(s28) + "', '" + escapeSql(s29) + "', '" + escapeSql(s30) + "', '" + escapeSql(s31) + "', '" + escapeSql(s32) + "', '" + escapeSql(s33) + "', '1', '" + today + "')";
          if (dLink == null) {
            dLink = new DataLink(master);
          }
          dLink.executeUpdate(makeStu,true);

System.out.println("make new Stu = " + makeStu);

String updateQuery = "UPDATE medicaidservice set mcclaimtotalcharges = '" + amountS + "' WHERE mcclaimsubid = '" + escapeSql(s16) + "'";
          if (dLink == null) {
            dLink = new DataLink(master);
          }
          dLink.executeUpdate(updateQuery,true);

System.out.println("updateQuery = " + updateQuery);


          int servcount = ServiceTablePanel.getComponentCount();
          if ( servcount > 0 ) {
           ServiceTablePanel.remove(0);
           ServiceTablePanel.repaint();
          }

          int serv2count = ServiceTableAllPanel.getComponentCount();
          if ( serv2count > 0 ) {
           ServiceTableAllPanel.remove(0);
           ServiceTableAllPanel.repaint();
          }

          int serv3count = ViewAllTablePanel.getComponentCount();

System.out.println("new serv3count = " + serv3count);

          if ( serv3count > 0 ) {
           ViewAllTablePanel.remove(0);
           ViewAllTablePanel.repaint();
          }


          ServiceTableSetup();
          ServiceTableAllSetup();
          ViewAllTableSetup();

        }
        else {
          showWarningDlg(warningMsgService.toString());
          warningMsgService = new StringBuffer("");
        }
      }
      catch (Exception newS) {
        newS.printStackTrace();
        String message = "Error Creating New Student: " + newS;
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    else{
      String message = "According to security, you are not authorized to make changes.\nIf you feel this is incorrect please contact your database administrator.";
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

    /**
     * A table model over a caller-supplied row array and header Vector. Every cell can be edited,
     * and edits are written straight into that same array.
     */
    class medicaidTableModel extends AbstractTableModel
    {
        public medicaidTableModel(Object[][] obj, Vector head)
        {
            data = obj;
            headers = head;
        }

        /**
         * A null data array counts as zero rows instead of throwing. headers has no such guard, so
         * getColumnCount throws if it is null.
         */
        public int getRowCount()
        {
            int rowlength = 0;

            try
            {
                rowlength = data.length;
            }
            catch (NullPointerException npe)
            {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }

            return rowlength;
        }

        public int getColumnCount()
        {
            return headers.size();
        }

        public Object getValueAt(int row, int col)
        {
            return data[row][col];
        }

        /**
         * A null or empty header name is returned as "", so no column shows a null title.
         */
        public String getColumnName(int col)
        {
            String s = (String)headers.get(col);
            if(MiscFunctions.isEmptyOrNull(s))
                s = "";
            return s;
        }

        /**
         * The column class comes from row 0. An empty array or a null cell in row 0 throws here.
         */
        public Class getColumnClass(int c)
        {
            return getValueAt(0, c).getClass();
        }

        public boolean isCellEditable(int row, int col)
        {
            return true;
        }

        public void setValueAt(Object value, int row, int col)
        {
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }

        private Object[][] data = null;
        private Vector headers = null;
    }

    /**
     * Resets the provider, claim and service inputs together, then restores the stored defaults.
     * Any failure is shown in an error dialog instead of being thrown.
     */
    private void ServiceClear_actionPerformed(ActionEvent e)
    {
        try
        {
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
            claim16Combo.setSelectedItem("");
            claim17Combo.setSelectedItem("");
            claim18Combo.setSelectedItem("");
            claim19Combo.setSelectedItem("");
          
            // Defaults are applied after every combo has been blanked. Combos with a default end
            // on that value. Combos without one (claim 8, 12 and 16 to 19, service 3 and 3a to 3d,
            // and service 8) stay blank.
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
        }
        catch (Exception cl)
        {
            cl.printStackTrace();
            String message = "Error Clearing Service Screen: "+cl;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    private void getDefaultClaimValues()
    {
        try
        {
            ResultSet setRs = null;
            String setquery = "SELECT * FROM medicaiddefaults";
            if (dLink == null)
                dLink = new DataLink(master);
            // Only the first row of medicaiddefaults is read. If the table is empty, every
            // defaultClaimS slot keeps its prior value, which is null on first use, and
            // ServiceClear then selects null in those combos.
            setRs = dLink.executeQuery(setquery, true);
            if (setRs.first())
            {
                String filename = "";
                Translate transLoad = null;
                String infoS = "";
                String[][] testValueS;
                int sizeS = 0;

                filename = "Manual.txt";
                transLoad = new Translate(filename);

                // The array allocated here is replaced on the next line by the one getArray
                // returns, so only that returned table's length drives the loop below.
                testValueS = new String[transLoad.getTableSize("medicaid_facility")][2];
                testValueS = transLoad.getArray("medicaid_facility");
                // The stored code is matched against column 0 of the lookup table. On a match it
                // is widened to "code description" so it equals a combo entry. Say the row holds
                // "1" and the table has {"1","Office"}: the result is "1 Office". Without a match
                // the raw code is kept unchanged.
                infoS = makeString(setRs.getString("mdclaimfacility"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                // Slot order is fixed and must match ServiceClear_actionPerformed. Slots 0 to 8
                // feed the claim combos 3, 4, 4a, 5, 6, 6a, 7, 14 and 15. Slots 9 to 11 feed the
                // service combos 2, 5 and 7. Moving a slot here without moving its use there puts
                // a default into the wrong combo.
                defaultClaimS[0] = infoS;

                // medicaid_yesno is reloaded for each yes/no column: provsign, benefits, claim
                // epsdt and service epsdt. All four are matched against the same table.
                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdclaimprovsign"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[1] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_provider_accept")][2];
                testValueS = transLoad.getArray("medicaid_provider_accept");
                infoS = makeString(setRs.getString("mdclaimprovaccept"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[2] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdclaimbenefits"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[3] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_release")][2];
                testValueS = transLoad.getArray("medicaid_release");
                infoS = makeString(setRs.getString("mdclaimrelease"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[4] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_patient_sign")][2];
                testValueS = transLoad.getArray("medicaid_patient_sign");
                infoS = makeString(setRs.getString("mdclaimpatientsign"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[5] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_programcode")][2];
                testValueS = transLoad.getArray("medicaid_programcode");
                infoS = makeString(setRs.getString("mdclaimprogram"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[6] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdclaimepsdt"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[7] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_prov_cond")][2];
                testValueS = transLoad.getArray("medicaid_prov_cond");
                infoS = makeString(setRs.getString("mdclaimcond"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[8] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_serviceproductqualifier")][2];
                testValueS = transLoad.getArray("medicaid_serviceproductqualifier");
                infoS = makeString(setRs.getString("mdservprodqual"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[9] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_serviceunit")][2];
                testValueS = transLoad.getArray("medicaid_serviceunit");
                infoS = makeString(setRs.getString("mdservunit"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[10] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdservepsdt"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[11] = infoS;

            }
            // This close only runs when the query itself succeeded. Any exception above skips it
            // and jumps to the dialog below.
            setRs.close();
        }
        catch (Exception se)
        {
            String message = "Exception: "+se.getMessage();
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            se.printStackTrace();
            System.out.println("SQL Exception in get Default Claim values");
        }
    }

    /**
     * Close this window.
     */
    private void Quit_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    private void HelpButton_actionPerformed(ActionEvent e)
    {
        // The cursor is set back right after the help box is built. A wait cursor therefore covers
        // only the construction time.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        miscHelpBox helpPage = new miscHelpBox(this, "Medicaid", "[helpMedicaidInput]","seInputMedicaidHelperr.txt",true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void Terms_actionPerformed(ActionEvent e)
    {
        miscDoTerms termsPage = null;
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            termsPage = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (NullPointerException ee)
        {
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
            String message = "Terms Error: "+ee;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            System.out.println("in 'termsB_actionPerformed', Exception is:  " + ee);
            System.out.println("Unable to run program 'miscDoTerms'");
        }
    }

    private void DefaultSubmit_actionPerformed(ActionEvent e)
    {
        seInputKIDMEDDefaults mDefaults = null;
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The boolean passed to seInputKIDMEDDefaults is true here for submit/receive values
            // and false in DefaultClaim_actionPerformed for claim values.
            mDefaults = new seInputKIDMEDDefaults(this, "Set Default Submit/Receive Values", true, USER);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (NullPointerException ee)
        {
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
            String message = "Default Setup Error: "+ee;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            System.out.println("in 'Defaults_actionPerformed', Exception is:  " + ee);
        }
    }

    private void DefaultClaim_actionPerformed(ActionEvent e)
    {
        seInputKIDMEDDefaults mDefaults = null;
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            mDefaults = new seInputKIDMEDDefaults(this, "Set Default Claim Values", false, USER);
            // The defaults are reread right after the dialog is built, so a change saved there
            // shows up on the next clear. This only happens if the dialog has already closed when
            // its constructor returns.
            getDefaultClaimValues();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (NullPointerException ee)
        {
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
            String message = "Default Setup Error: "+ee;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            System.out.println("in 'Defaults_actionPerformed', Exception is:  " + ee);
        }
    }

    private void Transmit_actionPerformed(ActionEvent e)
    {
        seInputKIDMEDTransmit transmitDisplay = null;
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // An ownerless JDialog is created here as the parent, so the transmit window is not
            // owned by this frame.
            JDialog selectDialog = new JDialog();
            transmitDisplay = new seInputKIDMEDTransmit(selectDialog, "Transmit File", master, true);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (NullPointerException ee)
        {
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
            String message = "Transmit Error: "+ee;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            System.out.println("in 'Transmit_actionPerformed', Exception is:  " + ee);
        }
    }

	class miscTable2 {
		private Color lightBlueColor = new Color(204, 255, 255);
		
		
		public Color panelbg = new Color(102, 153, 153);
		
		private Color yellowColor = new Color(250, 251, 206);

		private Color lightGreenColor = new Color(204, 255, 204);

		/**
		 * colors holds 19 entries while columnwidths holds 24, so columns 19 to 23 keep the
		 * default background.
		 */
		public Vector tipsV = new Vector( 1, 1 );
		// This is the column widths used.
		public int[] columnwidths = {150, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
		// This determines the colors of each column.
		public Color[] colors = {yellowColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
				lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, 
				lightBlueColor, lightBlueColor};

		public JDialog selectDialog = null;

		public Vector headV = null;

		private defTableModel model = null;

		private TableSorter sorter = null;

		public JTable tempTable = null;

		public JScrollPane TableScroll = null;

		// Help topic name passed to the help screen; this should be the actual table name.
		public String GlobalHelp = "miscTable";

		public miscTable2() {
		}

		public miscTable2( Vector tableData, Vector HeaderNamesV ) {

			headV = HeaderNamesV;
			// Tooltips and headers share the same Vector, so changing one changes the other.
			tipsV = HeaderNamesV;

			SetTable( tableData );

		}

		private Vector tableV = new Vector( 1, 1 );

		private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

		void SetTable( Vector listVector ) {

			int TableStartLeft = 10;
			int TableStartTop = 10;
			int TableWidth = 700;
			int TableHeight = 400;

			try {

				// Converts the vector-of-vectors into a rectangular array sized rows by header
				// count; an out-of-bounds here is swallowed, leaving model, sorter and tempTable
				// unset, which makes the calls after the try fail.
				Object[][] obj = objArray.fixVector( listVector, listVector.size(), headV.size() );

				//  Create a new table model
				model = new defTableModel( obj, headV );

				// Sort the values
				sorter = new TableSorter( model );

				// Create a new JTable
				tempTable = new JTable( sorter );

				// Set the sorter to this table
				sorter.addMouseListenerToHeaderInTable( tempTable );

				// Fix the color of the selection
				tempTable.setSelectionBackground( lightBlueColor );
				// Single-row selection only; setColumns further limits selection to whole rows.
				tempTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
				// Table Scroll Pane
				TableScroll = new JScrollPane( tempTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS
						);

				TableScroll.setBounds( TableStartLeft, TableStartTop, TableWidth, TableHeight );

				// Set the viewport size
				tempTable.setPreferredScrollableViewportSize( new Dimension( TableWidth, TableHeight ) );

				// set this to off
				tempTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

				tempTable.setFont( new Font( "Times", Font.PLAIN, 10 ) );

				// Double click on the header scrolls back to the top
				tempTable.getTableHeader().addMouseListener( new MouseAdapter() {
					public void mousePressed( MouseEvent me ) {

						if ( me.getClickCount() > 1 ) {

							scrollRowToTop( tempTable, 0 );

						}
					}
				} );

				tempTable.addMouseListener( new MouseAdapter() {
					public void mouseReleased( MouseEvent me ) {

					}
				} );

			} catch ( ArrayIndexOutOfBoundsException aioobe ) {

			}

			setColumns( tempTable );

			// Sorts by column 1, so the table needs at least two columns.
			sorter.sortByColumn( 1 );

			scrollRowToTop( tempTable, 0 );

		}

		Vector widths = new Vector( 1, 1 );

		/**
		 * Sets row height, widths, tooltips and colors from this class's arrays. The editor's text
		 * field cannot be edited, even though isCellEditable always returns true. Columns past the
		 * end of an array just skip that setting.
		 */
		public void setColumns( JTable tempTable ) {

			try {

				TableColumn column = null;

				tempTable.setRowHeight( 17 );
				// Set the size of the output.
				JTextField UneditableTextField = new JTextField();
				UneditableTextField.setEditable( false );
				tempTable.setCellSelectionEnabled( false );
				tempTable.setRowSelectionAllowed( true );
				int lastSize = tempTable.getColumnCount();
				int thin = 30;
				int small = 43;
				int normal = 60;
				int wide = 65;
				int extrawide = 120;

				widths = new Vector( 1, 1 );

				for ( int i = 0; i < lastSize; i++ ) {
					try {
						column = tempTable.getColumnModel().getColumn( i );

						// Set the default renderer. I need to to do this in order to get
						// the tool tips.
						DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

						// get the widths and set it.
						try {

							// widths records each column's pixel width in column order for
							// printTable; columns past the columnwidths array get no entry.
							widths.addElement( new Integer( columnwidths[ i ] ) );

						} catch ( ArrayIndexOutOfBoundsException aioobe ) {

						}
						try {

							column.setPreferredWidth( columnwidths[ i ] );

						} catch ( ArrayIndexOutOfBoundsException aioobe ) {
						}

						column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );

						try {
							// Tooltip text comes from the header names that the constructor stored
							// in tipsV.
							renderer.setToolTipText( tipsV.elementAt( i ).toString().trim() );
						} catch ( ArrayIndexOutOfBoundsException aioobe ) {}

						// Set the background color of the column
						try {
							renderer.setBackground( colors[ i ] );
						} catch ( ArrayIndexOutOfBoundsException aioobe ) {}

						column.setCellRenderer( renderer );
					} catch ( ArrayIndexOutOfBoundsException aioobe ) {}
				}

			} catch ( NullPointerException npe ) {
			}

		}

		/**
		 * Same as setColumns(JTable), but uses the given tooltips, widths and colors, and an
		 * editable field for every column.
		 */
		public void setColumns( JTable tempTable, Vector tipsV, int[] widths2, Color[] colors ) {

			try {

				TableColumn column = null;

				tempTable.setRowHeight( 17 );
				// Set the size of the output.
				JTextField EditableTextField = new JTextField();
				EditableTextField.setEditable( true );
				tempTable.setCellSelectionEnabled( false );
				tempTable.setRowSelectionAllowed( true );
				int lastSize = tempTable.getColumnCount();
				int thin = 30;
				int small = 43;
				int normal = 60;
				int wide = 65;
				int extrawide = 120;

				widths = new Vector( 1, 1 );

				for ( int i = 0; i < lastSize; i++ ) {
					try {
						column = tempTable.getColumnModel().getColumn( i );

						// Set the default renderer. I need to to do this in order to get
						// the tool tips.
						DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

						// get the widths and set it.
						try {

							widths.addElement( new Integer( widths2[ i ] ) );

						} catch ( ArrayIndexOutOfBoundsException aioobe ) {

						}
						try {

							column.setPreferredWidth( widths2[ i ] );

						} catch ( ArrayIndexOutOfBoundsException aioobe ) {
						}

						column.setCellEditor( new DefaultCellEditor( EditableTextField ) );

						try {
							renderer.setToolTipText( tipsV.elementAt( i ).toString().trim() );
						} catch ( ArrayIndexOutOfBoundsException aioobe ) {}

						// Set the background color of the column
						try {
							renderer.setBackground( colors[ i ] );
						} catch ( ArrayIndexOutOfBoundsException aioobe ) {}

						column.setCellRenderer( renderer );
					} catch ( ArrayIndexOutOfBoundsException aioobe ) {}
				}

			} catch ( NullPointerException npe ) {
			}

		}

		private Statement stmt = null;

		/**
		 * Builds the tooltip as "desc1 desc2 - element" from the first matching datatab row. SQL
		 * errors are shown in a dialog and give the text built so far.
		 */
		public String assignToolTip( String dtVarName ) {
			String tt = "";
			String dtQuery = null;

			dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
			try {
				// Prepares the query with the same result-set type and concurrency as stmt, so
				// first() and getRow() only work if stmt is scrollable. stmt is never assigned
				// here, so this call needs it set first.
				PreparedStatement ps = stmt.getConnection().prepareStatement( dtQuery, stmt.getResultSetType(), stmt.getResultSetConcurrency() );
				ps.setString( 1, dtVarName );
				ResultSet dtrs = ps.executeQuery();
				dtrs.first();
				// Row number is 0 when there is no result
				int rows = dtrs.getRow();

				if ( rows == 0 ) {
					return tt;
				}

				if ( dtrs.getString( "desc1" ) != null ) {
					tt = dtrs.getString( "desc1" ).trim();
				}
				if ( dtrs.getString( "desc2" ) != null ) {
					tt = tt + " " + dtrs.getString( "desc2" ).trim();
				}
				if ( dtrs.getString( "element" ) != null ) {
					tt = tt + " - " + dtrs.getString( "element" ).trim();
				}

			} catch ( SQLException e ) {
				String message = "SQL Error: " + e;
				JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}

			return tt;

		}

		Vector headers = new Vector( 1, 1 );

		public void createTableHeaders( String HeadersArrayS ) {
			// create the column headers
			headers = new Vector( 1, 1 );

			// Commas split the headers, and empty tokens between adjacent commas are dropped, not
			// kept as blanks.
			StringTokenizer tokenizer = new StringTokenizer( HeadersArrayS, "," );
			int len = tokenizer.countTokens();

			for ( int ii = 0; ii < len; ii++ ) {
				String s = tokenizer.nextToken();

				if ( MiscFunctions.isEmptyOrNull( s ) ) {
					s = "";
				} else {
					s = s.trim();
				}
				headers.addElement( s );
			}

		}

		class defTableModel extends AbstractTableModel {
			public defTableModel( Object[][] obj, Vector head ) {
				data = obj;
				headers = head;
			}

			public int getRowCount() {
				int rowlength = 0;
				try {
					rowlength = data.length;
				} catch ( NullPointerException npe ) {
					System.out.println( "Ran into a null pointer exception in getRowCount()" );
				}
				return rowlength;
			}

			public int getColumnCount() {
				return headers.size();
			}

			public Object getValueAt( int row, int col ) {
				return data[ row ][ col ];
			}

			public String getColumnName( int col ) {

				String s = ( String ) headers.get( col );

				if ( MiscFunctions.isEmptyOrNull( s ) ) {
					s = "";
				}

				return s;
			}

			/**
			 * Returns the class of row 0's value, so it throws on an empty table or a null first
			 * cell; the value must be non-null in every row for per-class rendering to work.
			 */
			public Class getColumnClass( int c ) {
				return getValueAt( 0, c ).getClass();
			}

			public boolean isCellEditable( int row, int col ) {

				return true;
			}

			public void setValueAt( Object value, int row, int col ) {

				data[ row ][ col ] = value;
				fireTableCellUpdated( row, col );

			}

			private Object[][] data = ( Object[][] ) null;

			private Vector headers = null;
		}

		/**
		 * With zero rows, r becomes -1; getCellRect returns an empty rectangle for it, so both
		 * scroll calls do nothing.
		 */
		private void scrollRowToTop( JTable finalAtTable, int row ) {

			int r = row;

			int maxRow = finalAtTable.getRowCount();

			// Scroll down first so the requested row ends up at the top
			if ( ( row + 17 ) > maxRow ) r = maxRow - 1;
			else
				r = row + 17;

			try {
				makeRowVisible( finalAtTable, r );
			} catch ( Exception exc ) {
				System.out.println( "Scroll Row To Top: make row visible 1" );
			}

			try {
				makeRowVisible( finalAtTable, row );
			} catch ( Exception exc ) {
				System.out.println( "Scroll Row To Top: make row visible 2" );
			}

		}

		private void makeRowVisible( JTable table, int row ) {

			// Scrolls to the cell in the current sort column, so the horizontal position follows
			// the sorted column.
			int elementSort = sorter.getSortColNum();
			Rectangle cellRect = table.getCellRect( row, elementSort, true );

			if ( cellRect != null ) {
				table.scrollRectToVisible( cellRect );
			}
		}

		// This is the required help method.
		private void doHelpDialog() {
			// This brings up the help window. See the value below...
			new ApplicationHelpScreen( GlobalHelp );

		}

		/**
		 * Trims the text, then pads or cuts it to exactly width characters; null gives "". For
		 * example, ("ab", 4) becomes "ab  ".
		 */
		private String CutLineR( String Field, int width ) {
			String value = Field;
			try {
				value = value.trim();

				int i = 0;
				while ( value.length() < width ) {
					value += " ";
					i++;
				}
				if ( value.length() > width ) value = value.substring( 0, width );
			} catch ( NullPointerException npe ) {
				value = "";
			}
			return value;
		}

		private void printTable( JTable tempTable, String Header ) {
			String Message = "";

			String temp = "";

			int max = tempTable.getColumnCount();

			// get each column widths
			int widthSize = widths.size();
			// Only columns with a recorded width get a print width. Other columns fall back to the
			// last widthi used, which starts at 5.
			int[] width = new int[ widthSize ];

			for ( int a = 0; a < widthSize; a++ ) {
				try {
					try {
						// The printed character width is the pixel width divided by 7. For
						// example, 150 px becomes 21 characters and 50 px becomes 7.
						width[ a ] = Integer.parseInt( widths.elementAt( a ).toString() ) / 7;

						Header += CutLineR( tempTable.getColumnName( a ), width[ a ] ) + "|";
					} catch ( NumberFormatException nfe ) {

					}
				} catch ( ArrayIndexOutOfBoundsException aioobe ) {

				}

			}

			int maxRow = tempTable.getRowCount();

			int last = maxRow;
			int rowcount = 0;
			int widthi = 5;

			if ( maxRow > 45 ) {
				last = 45;
			}

			// Prints in pages of at most 45 rows. For example, 100 rows print as 45, 45 and then
			// 10. Each page reads rows 0 to last-1 through j, so every page repeats the top rows
			// of the table. rowcount stops the loop once maxRow rows have been counted.
			do {

				for ( int j = 0; j < last; j++ ) {

					// On the final short page, j is set to last to end the loop once every row has
					// been counted.
					if ( rowcount == maxRow ) {
						j = last;
					}
					rowcount++;

					for ( int k = 0; k < max; k++ ) {

						temp = " ";
						try {
							try {
								try {
									temp = tempTable.getValueAt( j, k ).toString().trim();
								} catch ( NullPointerException npe ) {

								}
							} catch ( ArrayIndexOutOfBoundsException aioobee ) {}

							widthi = width[ k ];

							Message += CutLineR( temp, widthi ) + "|";

						} catch ( ArrayIndexOutOfBoundsException aioobe ) {
							Message += CutLineR( temp, widthi ) + "|";
						}

					}
					Message += "\n";
				}
				Message = "\n" + Message;

				try {
					String layout = "l";

					PrintPrep printPreps = new PrintPrep( Header + Message, ( maxRow + 10 ), Header, layout, 8 );
					Message = "";

					printPreps.dispose();

				} catch ( java.lang.Exception se ) {
					String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
					System.out.println( message3 );
				}

			} while ( rowcount < maxRow );

		}

	}
}

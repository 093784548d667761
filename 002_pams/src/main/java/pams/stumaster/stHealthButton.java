/*
 * Shows one student's health records in a tabbed window: health alerts, asthma, IHP, emergency
 * plan, hearing history and vision history. The constructor stores the student's identifiers,
 * creates the DataLink and the asthma and IHP helpers, and calls jbInit, which sizes the frame,
 * builds the button bar and then calls setup to query the health, emergency and asthma rows and
 * build every tab in turn. specialList flattens the health row into the positional sped Vector,
 * and makeEmergencyPanel fills GuardContact through GetPlanContactData; the tab builders and every
 * print method read both by index. HearingSetup and VisionSetup turn stored screening codes into
 * display text and pass the rows to BuildTable, which builds the visible tables and the hidden
 * copies kept for printing. The Print button reads the selected tab's title and fills the matching
 * JasperReports report from that shared state.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.health.heAsthmaTab;
import pams.health.heIHPTab;
import pams.misc.DataLink;
import pams.misc.MultiLineTable;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscGetCoIp;
import pams.misc.showDialog;
import pams.ui.UIButton;

import resource.ResourceManager;
import java.awt.Rectangle;
import java.sql.SQLException;
import javax.swing.ScrollPaneConstants;
import pams.misc.GraphPaperLayout;
import javax.swing.JOptionPane;
import pams.misc.manualReader;
import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import javax.swing.DefaultCellEditor;
import javax.swing.ListSelectionModel;
import pams.misc.miscTable;
import pams.misc.miscTableHide;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.EventObject;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import javax.swing.JCheckBox;
import javax.swing.border.BevelBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.miscDoTerms;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import pams.misc.PAMSComboBox;
import pams.misc.stButton;
import java.util.HashMap;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import pams.misc.PAMSFrame;
import pams.misc.getSchool;
import pams.misc.miscPrintJasperReport;
import PamsCoreLib.misc.is504;
import PamsCoreLib.sped.isSped;
import java.io.InputStream;
import javax.swing.table.TableColumn;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;
import pams.misc.miscAgeCalc;
import java.awt.event.MouseAdapter;
import java.util.Enumeration;
import pams.personnel.pePersonnelFunctions;

/**
 * The frame registers itself as the MouseListener of its own buttons, but the listener methods at
 * the end of the class are empty. All button behaviour therefore comes from the action listeners
 * attached in setButtons and setPrintAction.
 */
public class stHealthButton extends JFrame implements MouseListener {

  private String _CLASS = "sthealthButton";
  private String _VERSION = "8.20.2013";

  /**
   * HearingSetup and VisionSetup read and trim this field's text but do not keep the result, and
   * the emergency combo listener copies it into a local. The student id that the queries actually
   * use always comes from the sidno field.
   */
  private JTextField SidnoField = new JTextField();
  /**
   * Filled only by getConnectionE, with a connection for the current personnel year. The queries
   * in this class run through dlink and do not read this field.
   */
  private Connection mycoconn = null;

  /**
   * Display form for every date this frame shows. A stored 2024-03-05 is shown as 03/05/2024.
   * FormatDate and checkDateStr2 also use it to parse typed dates back.
   */
  private SimpleDateFormat displayf =
    new SimpleDateFormat("MM/dd/yyyy");

  /**
   * fixVector turns a Vector of row Vectors into the Object[][] that healthTableModel wraps. The
   * array is sized as rows by header count, so a short row still yields a full-width array row.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * Reassigned by every BuildTable call. Hearing is built before vision, so after setup this holds
   * the vision table's sorter, and setButtonsPrint wraps that sorter in a new JTable.
   */
  private TableSorter sorter1;

  /**
   * Text fields used as the components of date cell editors. BuildTable gives CalDate8 to
   * CalDate10 to the three vision date columns and CalDate11 to CalDate13 to the three hearing
   * date columns, one field per column.
   */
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

  private Vector GLOBALLOCATORIMMUNIZATION = new Vector();
  private int tableClick = 0;

  /**
   * tTableH and tTableV share sorter1 with the visible hearing and vision tables and are the
   * sources for getHearingTableForPrint and getVisionTableForPrint. HearingTable and VisionTable
   * wrap their own miscTableHide copies, and the Print button sends those for the two history
   * tabs.
   */
  private JTable tTableI = null;
  private JTable tTableV = null;
  private JTable tTableH = null;
  private JTable VisionTable = null;
  private JTable HearingTable = null;
  private MultiLineTable tTableC = null;
  private JTable tTableS = null;
  private JTable tTableW = null;
  private JTable tTableFS = null;
  private JTable tTableM = null;

  private JPanel Vision2Panel = new JPanel();
  private JPanel Vision3Panel = new JPanel();
  private JPanel Hearing2Panel = new JPanel();
  private JPanel Hearing3Panel = new JPanel();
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
  /**
   * Database form yyyy-MM-dd. FormatDate converts between this and displayf in both directions.
   */
  private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
  SimpleDateFormat linksDate = new SimpleDateFormat("yyyyMMdd");

  private ResultSet stuRs = null;

  private JDialog EDIALOG;
  /**
   * Holds the value popup from buildPopup. Each new call disposes the one held here first, so only
   * one value popup is open at a time.
   */
  private JDialog popupDialog;
  /**
   * Holds the comments dialog from getUserPopup, so that opening a new one first disposes the old
   * one.
   */
  private JDialog USERDIALOG;
  /**
   * Point recorded by getTheLocation and used as the position of both popups. Both stay 0 until a
   * mouse event has been recorded.
   */
  private int whereX;
  private int whereY;
  private boolean ALLOW_ROW_SELECTION = true;
  /**
   * Host panels for the hearing and vision tables. BuildTable adds the scroll pane it builds to
   * whichever of these is passed in as tempPanel.
   */
  private JPanel fiveB;
  private JPanel fiveC;

  public discUtil du;

  private JTable masterTableP;
  /**
   * One Vector per stored emergency plan, set by makeEmergencyPanel from fillEmergencyPlanVector.
   * The combo listener reads element index-1, because combo item 0 is the header line.
   */
  private Vector EVECTOR;
  /**
   * Holds the header item followed by one "TYPE - date" entry per stored plan.
   * getDefaultEmergencyPlan may later replace all items with the single type picked from the New
   * Plan menu.
   */
  private JComboBox jcmbbxEmergencyPlan = new JComboBox();

  private JPanel Emergency = new JPanel();
  /**
   * Read-only text of the plan picked in the combo, or the default plan text filled in from the
   * New Plan menu.
   */
  private JTextArea EmergencyPlanField = new JTextArea();
  /**
   * The default plan text last chosen from the New Plan menu, set together with the text shown in
   * EmergencyPlanField.
   */
  private String EPLANPLAN = "";
  /**
   * Both date fields hold MM/dd/yyyy text. The Print branch for the emergency tab reads
   * effectiveDateField and passes its text through FormatDate.
   */
  private JTextField effectiveDateField = new JTextField(8);
  private JTextField nextEffectiveDateField = new JTextField(8);
  private JScrollPane EmergencyPlanScroll = null;

  private boolean DEBUG = false;
  /**
   * Type of the plan last picked in the combo, set by its listener from element 0 of the plan
   * vector.
   */
  private String EPLANCOMBOSELECTION = "";
  /**
   * Prepared on the first getPlanFromEmgTable call and reused for every later lookup by record
   * number.
   */
  private PreparedStatement emergencyEmgPS;

  Toolkit toolKitTK = Toolkit.getDefaultToolkit();
  /**
   * Set by getConnection. The Close button and the window listener drop both references without
   * closing them.
   */
  Connection central = null;
  Connection local = null;

  JPanel contentPane;

  /**
   * Passed to DataLink, heIHPTab and miscGetCoIp. Every query in this class runs through dlink,
   * which is built from it.
   */
  Master master;

  //from Resource Manager
  private ResourceManager rm = new ResourceManager();

  //internal
  Frame thisFrame;
  /**
   * thisFrame, declared just above, and thisPane are set in the constructor to this frame and its
   * content pane. The Close button hides and disposes the window through thisFrame.
   */
  Container thisPane;
  boolean hasKP;
  String Permit;
  String schoolNumberS;
  String schoolDistrictS;
  /**
   * Seventeen strings per student built by specialList, read by position: 0 name, 1 sidno, 2
   * conditions, 3 other problems, 4 asthma severity, 5 medication flag, 6 medication, 7 allergies,
   * 8 allergy description, 9 diet, 10 diet description, 11 plan type, 12 plan text, 13 physician,
   * 14 physician phone, 15 condition details, 16 other allergies.
   */
  Vector sped;
  /**
   * Nine contact strings from GetPlanContactData, set when makeEmergencyPanel runs: 0 guardian
   * name, 1 and 2 address lines, 3 city, state and zip, 4 home phone, 5 work phone, 6 emergency
   * contact, 7 and 8 that contact's home and work phones. The print methods read all nine by
   * index, so printing depends on setup having built the emergency tab.
   */
  Vector GuardContact = new Vector();

  JDialog setupDial;
  showDialog myDialog;
  /**
   * greenColor backs every tab body, panelbg backs the content pane and the popups, and
   * yellowColor backs the button bar and the input fields.
   */
  Color greenColor = new Color(204, 255, 204);
  Color red = new Color(255, 0, 0);
  private Color SelectionColor = Color.red;
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102,153,153);
  Color pinkColor = new Color(254, 82, 212);
  Color blueColor = new Color(204, 255, 255);
  Color white = new Color(255,255,255);
    Color black = new Color(0,0,0);
    Color brightgreen = new Color(0,204,51);
    Color green = new Color(102,153,153);
    Color lgtyellow = new Color(250, 251, 206);
    Color aqua = new Color(204,255,255);
    Color lgtgreen = new Color(204, 255, 204);
  private Statement stmt;

  /**
   * All four are built by setButtons. printB gets its behaviour from setPrintAction.
   */
  UIButton quitB, printB,  helpB, termsB;
  JPanel myTablePanel = new JPanel();
  JPanel myEmergencyPanel = new JPanel();
  JPanel myHearingPanel = new JPanel();
  JPanel myVisionPanel = new JPanel();
  /**
   * Holds the six tabs in the order setup adds them. Several methods find a tab by a word in its
   * title rather than by its index, so the titles carry meaning.
   */
  JTabbedPane jtp = new JTabbedPane();
  JPanel myButtonPanel = new JPanel();

  /**
   * Identifiers of the student shown. The constructor sets all of them except centralIP and
   * localIP, which only getConnection fills.
   */
  String sidno,school,district,grade,year,centralIP,localIP;

  /**
   * birthDate and Transport are set by GetPlanContactData only when a student row is found.
   * PrintIHP reads both, and replaces a null birthDate with today.
   */
  Date birthDate = null;
  String Transport = "";
  /**
   * Set by setup from slot 0 of sped. It decides whether the red no-record labels are used.
   */
  boolean NoFlag;
  /**
   * Created in setup, then replaced in BuildTable by the scroll pane that holds the hearing or
   * vision table.
   */
  private JScrollPane fiveLeftPaneB;
  private JScrollPane fiveLeftPaneC;
  private JTable hearingTable;

  /**
   * Both helpers are created in the constructor before jbInit runs, because setup builds the
   * asthma and IHP tabs from them.
   */
  private heAsthmaTab AsthmaClass = null;
  private heIHPTab IHPClass = null;
  /**
   * Inner tabs for the IHP cover form and care plan. The scroll tab layout keeps the tab headers
   * on a single row.
   */
  JTabbedPane IHPTabPane = new JTabbedPane(JTabbedPane.TOP,
                                              JTabbedPane.SCROLL_TAB_LAYOUT);

  /**
   * Window size computed in jbInit before setup runs. setup reuses it for the preferred sizes of
   * the tab bodies.
   */
  private int ScreenWidth = 0;
  private int ScreenHeight = 0;


  /**
   * Created in the constructor. Every query in HearingSetup, VisionSetup, GetPlanContactData and
   * the emergency lookups goes through it, and the boolean argument chooses between the two sides
   * that getStus and getStusCentral use.
   */
  private DataLink dlink = null;
  /**Construct the frame*/
  public stHealthButton(Master m,
			String sid,
			String school,
			String district,
			String grade,
			String year) {
    // The Close button reads thisFrame, so it is set before anything else is built.
    thisFrame = this;
    thisPane = this.getContentPane();
    sidno = sid;
    this.school = school;
    this.district = district;
    this.grade = grade;
    this.year = year;
    master = m;
    // dlink has to exist before jbInit, because jbInit calls setup and setup queries through it.
    dlink = new DataLink(master);

   
    // The false argument is passed to both helpers. Their panels are built later, in setup.
    AsthmaClass = new heAsthmaTab(false);
    IHPClass = new heIHPTab(false,master);
    // The IHP helper gets its green panel and red selection colours here. The asthma helper gets
    // its colours inside setup.
    IHPClass.SetPanelColor(greenColor);
    IHPClass.SetSelectColor(SelectionColor);
      
    // jbInit sizes the frame, adds the buttons, builds all tabs and shows the window, so the
    // constructor returns a visible frame. An exception is only printed, which can leave a partly
    // built window on screen.
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
 
  }
  /**Looks up the sponsor ips and opens the central and local connections*/
  public void getConnection() {
    // Selects the sponsor rows for this district and year whose school is 700, blank or the
    // current school, sorted by school so that getIPList sees them in a fixed order. For school
    // 045 the condition reads spschool = '700' or spschool = '' or spschool = '045'.
    String query = " select sppamsisite, spschool from sponsor where spdistrict = '" +
        district +
        "' and (";
    query = query + "spschool = '700' or spschool = '' or spschool = '" +
        school + "') and spyear = '" + year + "' order by spschool ";

    //Get the list of ip addresses for a school district.
    ResultSet ips = getStus(query);

    if (DEBUG) {
		System.out.println(query);
    }

    // getIPList returns one-element Vectors: index 0 for the current school and index 1 for school
    // 700. When the result set is null it returns a single Vector holding two blanks.
    Vector ipVector = getIPList(ips);
    if (DEBUG) {
	System.out.println(ipVector);
    }

    // toString of a one-element Vector wraps its value in square brackets, so the leading [ and
    // trailing ] are removed below to leave the bare site value.
    localIP = ipVector.elementAt(0).toString().trim();

    if (localIP.endsWith("]")) {
      localIP = localIP.substring(0, localIP.length() - 1);
    }

    if (localIP.startsWith("[")) {
      localIP = localIP.substring(1);
    }

    // When getIPList gave only one entry, index 1 does not exist. The catch then reuses entry 0,
    // so the central and local values end up the same.
    try {
      centralIP = ipVector.elementAt(1).toString().trim();
    }
    catch (Exception io) {
      centralIP = ipVector.elementAt(0).toString().trim();
    }

    // Same bracket stripping as for localIP.
    if (centralIP.endsWith("]")) {
      centralIP = centralIP.substring(0, centralIP.length() - 1);
    }

    if (centralIP.startsWith("[")) {
      centralIP = centralIP.substring(1);
    }

    if (DEBUG)
      System.out.println(centralIP + " " + localIP);

    //Get the connection to Central Office and Local ips
    //This will take time and we want the user to know what is
    //happening.
      if (central == null) {
          // A plain non-modal dialog used only as a wait notice. Its title carries the message,
          // and nothing is added to its content.
          JDialog getcoDia = new JDialog();

          getcoDia.setTitle(
                  "Testing Central Office Connection...Please Wait");
          getcoDia.setSize(new Dimension(375, 30));
          int sHeight = (int) toolKitTK.getScreenSize().getHeight();
          int sWidth = (int) toolKitTK.getScreenSize().getWidth();

          // Places the notice toward the lower right of the screen. On a 1920 by 1080 screen it
          // lands at x 1920-525 = 1395 and y 1080-305 = 775.
          getcoDia.setLocation(sWidth - 500 - 25, sHeight - 250 - 55);
          getcoDia.repaint();
          getcoDia.setVisible(true);
          // makeConnection returns the connection, or null when it cannot connect. The null is
          // tested further down, inside the local block.
          miscGetCoIp mgcip = new miscGetCoIp(year, master, false,false);
          central = mgcip.makeConnection(centralIP);
          mgcip = null;
          getcoDia.setVisible(false);
          getcoDia.dispose();
          getcoDia = null;
      }

    // The local connection attempt and the retry dialog both sit inside this block. A failed
    // central connection is therefore offered for correction only when local was also null on
    // entry.
    if (local == null) {
      JDialog getloDia = new JDialog();

      getloDia.setTitle("Testing Local Connection...Please Wait");
      getloDia.setSize(new Dimension(375, 30));
      int sHeight = (int) toolKitTK.getScreenSize().getHeight();
      int sWidth = (int) toolKitTK.getScreenSize().getWidth();

      getloDia.setLocation(sWidth - 500 - 25, sHeight - 250 - 55);
      getloDia.setVisible(true);
      miscGetCoIp mgcip = new miscGetCoIp(year, master, false,false);
      local = mgcip.makeConnection(localIP);
      mgcip = null;
      //if connection failed allow user to correct IPs.
      if (local == null || central == null) {
        try {

          JDialog setupDial1;
          // Modal, so show() at the end blocks until one of the two buttons disposes it.
          setupDial1 = new JDialog(this,
                                   "Change Local IP", true);
          setupDial1.setBackground(panelbg);

          Container tempCon = setupDial1.getContentPane();
          tempCon.setBackground(panelbg);
          tempCon.setLayout(new BorderLayout());
          setupDial1.setBackground(panelbg);

          JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
          JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
          JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
          JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
          JPanel gPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
          JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
          bPanel.setBackground(panelbg);
          cPanel.setBackground(panelbg);
          dPanel.setBackground(panelbg);
          ePanel.setBackground(panelbg);
          fPanel.setBackground(panelbg);
          gPanel.setBackground(panelbg);

          // The password field starts empty. The two IP fields are prefilled with the values that
          // failed, so the user only edits what is wrong.
          JPasswordField passTF = new JPasswordField(12);
          JTextField iplTF = new JTextField(12);
          JTextField ipcTF = new JTextField(12);
          passTF.setBackground(yellowColor);
          iplTF.setBackground(yellowColor);
          ipcTF.setBackground(yellowColor);

          String pass = "";
          String ipl = "";
          String ipc = "";

          passTF.setText(pass);
          ipcTF.setText(centralIP);
          iplTF.setText(localIP);
          PAMSLabel passLabel = new PAMSLabel("PASSWORD:", "Password to change ips", true, false);
          PAMSLabel locLabel = new PAMSLabel("LOCAL IP:", "local ip number", true, false);
          PAMSLabel cenLabel = new PAMSLabel("CENTRAL IP:", "central ip number", true, false);
          bPanel.add(passLabel);
          bPanel.add(passTF);
          cPanel.add(cenLabel);
          cPanel.add(ipcTF);
          dPanel.add(locLabel);
          dPanel.add(iplTF);

          JLabel ipd = new JLabel("IP ADDRESS IN SPONSOR FILE FAILED TO MAKE A CONNECTION.");
          ipd.setForeground(yellowColor);
          JLabel che = new JLabel("PLEASE CHECK IP ADDRESSES BELOW, IF INCORRECT, ENTER");
          che.setForeground(yellowColor);
          JLabel passd = new JLabel("PASSWORD AND ALTER IP ADDRESSES OR CONTACT SYSTEM ADMINSTRATOR.");
          passd.setForeground(yellowColor);
          ePanel.add(ipd);
          fPanel.add(che);
          gPanel.add(passd);

          JPanel midPanel = new JPanel();
          // Six rows: three message lines, then the password, central and local entries.
          midPanel.setLayout(new GridLayout(6, 1));
          midPanel.setBackground(panelbg);
          JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
          southPanel.setBackground(panelbg);
          midPanel.add(ePanel);
          midPanel.add(fPanel);
          midPanel.add(gPanel);
          midPanel.add(bPanel);


          midPanel.add(cPanel);
          midPanel.add(dPanel);

          tempCon.add(midPanel, BorderLayout.CENTER);

          PAMSButton okButton = new PAMSButton("ENTER NEW IP",
              "Checks password and alters the ip address if password is legal.");
          southPanel.add(okButton);
          PAMSButton canButton = new PAMSButton("CANCEL", "Cancels the search");
          southPanel.add(canButton);

          tempCon.add(southPanel, BorderLayout.SOUTH);
          tempCon.setBackground(panelbg);
          // Absolute bounds in screen pixels, independent of the parent frame.
          setupDial1.setBounds(200, 225, 480, 240);
          okButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            String password = passTF.getText();
            password = password.trim();
            // The typed password is trimmed and compared with two fixed spellings. Any other text
            // shows an error and leaves the dialog open with the IPs unchanged.
            if (!password.equals("PASSWD") && !password.equals("passwd")) {
              new showDialog(tempCon,
                             "Password incorrect, please make sure your caps lock is turn on.",
                             true);
            }
            //ok password is correct
            else {
              // The new values replace the fields, but this method opens no new connection with
              // them.
              localIP = iplTF.getText().trim();
              centralIP =  ipcTF.getText().trim();

              try {
                // Writes central, then local, each followed by a newline, to ipData.doc in the
                // working directory and overwrites any earlier file. A write failure is only
                // printed.
                DataOutputStream out = new DataOutputStream(new FileOutputStream("ipData.doc"));
                out.writeBytes(centralIP + "\n" + localIP + "\n");
                out.close();
              }
              catch (Exception ire) {
                System.out.println("stHealthButton ip file not created");
              }
              setupDial1.dispose();
              setupDial1.dispose();
            }
          }
          });

          // Cancel closes the dialog and keeps the values that failed.
          canButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial1.dispose();
              setupDial1.dispose();
            }
          });
          // Blocks here until the dialog is disposed, because it is modal.
          setupDial1.show();

        }
        catch (Exception setupEx) {
          System.out.println("stHealthButton Unable to show the setup dialog screen");
          myDialog = new showDialog(this.getContentPane(),
                                    "Unable to show the password screen. \n 13Error: " + setupEx, true);
        }
      }

      // Runs only after the modal dialog has closed, so the wait notice stays up behind it the
      // whole time.
      getloDia.dispose();
      getloDia.setVisible(false);

      getloDia = null;

    }
  }

    /**
     * Builds every tab from the current district, sidno and grade, then shows the frame.
     * AsthmaClass and IHPClass are dereferenced below, so they must be set before this runs.
     */
    public void setup() {

        // escape quotes in values placed into SQL literals
        String districtSql = String.valueOf(district).replace("'", "''");
        // Doubling single quotes keeps a quote in district or sidno from closing the SQL literal
        // early. String.valueOf turns a null into the text "null" instead of throwing.
        String sidnoSql = String.valueOf(sidno).replace("'", "''");
        // Each CASE maps NULL to '' so that no column comes back null. Each 'Y' flag adds its
        // label plus ", ", so a student with asthma and diabetes gets "ASTHMA, DIABETES, " with a
        // trailing comma. The asthma severity labels have no separator, so two flags set at once
        // read as "MILDSEVERE".
        String query = "SELECT recnum,hesidno,helname,hefname,hemidname,hesuffix,hephysician,hephysicianphone,"
                + "heprobdetails,case when heemergencyplantype is not null then heemergencyplantype else '' end as heemergencyplantype, "
                + "case when heemergencyplan is not null then heemergencyplan else '' end as heemergencyplan, "
                + "case when headdadhd = 'Y' then 'ADD/ADHD, ' else '' end || case when heanemia = 'Y' then 'ANEMIA, ' else '' "
                + "end || case when heasthma = 'Y' then 'ASTHMA, ' else '' end || case when hebonedisease = 'Y' then "
                + "'BONE DISEASE, ' else '' end || case when hebreathprob = 'Y' then 'BREATHING PROBLEMS, ' else '' end || "
                + "case when hecancer = 'Y' then 'CANCER, ' else '' end || case when hechickenpox = 'Y' then 'CHICKEN POX, ' "
                + "else '' end || case when hecerebralpalsy = 'Y' then 'CEREBRAL PALSY, ' else '' end || case when heclumsiness "
                + "= 'Y' then 'CLUMSINESS, ' else '' end || case when hecmv = 'Y' then 'CMV, ' else '' end || case when hecochlear "
                + "= 'Y' then 'COCHLEAR IMPLANT, ' else '' end || case when hecolorblind = 'Y' then 'COLOR BLINDNESS, ' else '' "
                + "end || case when heconvulsions = 'Y' then 'CONVULSIONS, ' else '' end || case when hecysticfibrosis = 'Y' then "
                + "'CYSTIC FIBROSIS, ' else '' end || case when hedentalprob = 'Y' then 'DENTAL PROBLEMS, ' else '' end || case when hedepression = 'Y' "
                + "then 'DEPRESSION, ' else '' end || case when hediabetes = 'Y' then 'DIABETES, ' else '' end || case when hedigestivedisorder = 'Y' "
                + "then 'DIGESTIVE DISORDER, ' else '' end || case when heeczema = 'Y' then 'ECZEMA, ' else '' end || case when "
                + "heemotionalpsychological = 'Y' then 'EMOTIONAL/PSYCHOLOGICAL, ' else '' end || case when hefainting = 'Y' then "
                + "'FAINTING, ' else '' end || case when hefeedingtube = 'Y' then 'FEEDING TUBE, ' else '' end || case when hefreqcolds "
                + "= 'Y' then 'FREQUENT COLDS, ' else '' end || case when hefreqear = 'Y' then 'FREQUENT EAR ACHES, ' else '' end || "
                + "case when hefreqhead = 'Y' then 'FREQUENT HEAD ACHES, ' else '' end || case when hefreqnose = 'Y' then "
                + "'FREQUENT NOSE PROBLEMS, ' else '' end || case when hefreqthroat = 'Y' then 'FREQUENT SORE THROAT, ' else '' "
                + "end || case when hefrequrination = 'Y' then 'FREQUENT URINATION, ' else '' end || case when hehayfever = 'Y' "
                + "then 'HAY FEVER, ' else '' end || case when hehearingproblems = 'Y' then 'HEARING PROBLEMS, ' else '' end || "
                + "case when heheartdisease = 'Y' then 'HEART CONDITION, ' else '' end || case when hehemophilia = 'Y' then 'HEMOPHILIA, "
                + "' else '' end || case when hemeningitis = 'Y' then 'MENINGITIS, ' else '' end || case when hemouthbreather = 'Y' then 'MOUTH "
                + "BREATHER, ' else '' end || case when hepneumonia = 'Y' then 'PNEUMONIA, ' else '' end || case when hepoorappetite = 'Y' then "
                + "'POOR APPETITE, ' else '' end || case when heprostheticeye = 'Y' then 'PROSTHETIC EYE, ' else '' end || case when herheumaticfever "
                + "= 'Y' then 'RHEUMATIC FEVER, ' else '' end || case when heseizures = 'Y' then 'SEIZURES, ' else '' end || case when heshunt = 'Y' "
                + "then 'SHUNT, ' else '' end || case when hesicklecell = 'Y' then 'SICKLE CELL, ' else '' end || case when heskinproblems = 'Y' then 'SKIN PROBLEMS, ' "
                + "else '' end || case when hetireseasily = 'Y' then 'TIRES EASILY, ' else '' end || case when hetonsillitis = 'Y' then 'TONSILLITIS, '"
                + " else '' end || case when hetracheostomy = 'Y' then 'TRACHEOSTOMY, ' else '' end || case when hetuberculosis = 'Y' then 'TUBERCULOSIS, ' else '' end || "
                + "case when hetubesinears = 'Y' then 'TUBES IN EARS, ' else '' end || case when heushers = 'Y' then 'USHERS, ' else '' end || case when "
                + "hevisionproblems = 'Y' then 'VISION PROBLEMS, ' else '' end || case when heother = 'Y' then 'OTHER, ' "
                + "else '' end as alerts, case when heotherproblems is not null then heotherproblems else '' end as other,"
                + " case when heasthmamild = 'Y' then 'MILD' else '' end || case when heasthmamoderate = 'Y' then "
                + "'MODERATE' else '' end || case when heasthmasevere = 'Y' then 'SEVERE' else '' end"
                + " as asthma, case when heasthmamedication is not null then heasthmamedication else '' "
                + "end as medication, case when heasthmamedicationy = 'Y' then 'DOES' else '' end as "
                + "medy, case when heallergiesinsect = 'Y' then 'INSECTS, ' else '' end || case when "
                + "heallergiesdrugs = 'Y' then 'DRUGS, ' else '' end || case when heallergiesfoods = "
                + "'Y' then 'FOODS, ' else '' end || case when heallergiesplants = 'Y' then 'PLANTS,"
                + " ' else '' end || case when heallergiesanimals = 'Y' then 'ANIMALS, ' else '' end"
                + " || case when heallergiesother = 'Y' then 'OTHER, ' else '' end as allergies, case "
                + "when heallergiesdescription is not null then heallergiesdescription else '' end as "
                + "allergydesc, case when heallergiesotherdesc is not null then heallergiesotherdesc else '' end as allergyotherdesc, "
                + "case when hedietblended = 'Y' then 'BLENDED, ' else '' end || case when hedietsoft "
                + "= 'Y' then 'SOFT, ' else '' end || case when hedietlowsalt = 'Y' then 'LOW SALT, ' else '' end "
                + "|| case when hedietlowfat = 'Y' then 'LOW FAT, ' else '' end || case when hedietliquid "
                + "= 'Y' then 'LIQUID, ' else '' end || case when hedietsupplement = 'Y' then 'SUPPLEMENT, ' else '' end as "
                + "diet, case when hedietdescription is not null then hedietdescription else '' end as dietdesc "
                
                + "FROM health WHERE hedistrict = '" + districtSql + "' and hesidno = '" + sidnoSql + "'";



        // Uses the same escaped district and sidno as the health query, so all three result sets
        // describe the same student.
        String emergsql = "select * from emergency where emdistrict = '" + districtSql + "' and emsidno = '" + sidnoSql + "'";
        // Reads only the asthma columns for the same student. This result set feeds the asthma tab
        // and its tint test.
        String asthmasql = "SELECT heasthma, heasthmamild, heasthmamoderate, heasthmasevere, heasthmamedication, heasthmamedicationy, "
                + "heasthmaexercise, heasthmatrigenviro, heasthmatrigchempest, heasthmatrigother FROM health WHERE hedistrict = '" + districtSql + "' and hesidno = '" + sidnoSql + "'";
        // All three queries go through getStusCentral, which returns null when a query fails or
        // finds no rows, and otherwise a set already on its first row.
        ResultSet emer = getStusCentral(emergsql);
        ResultSet temp = getStusCentral(query);
        ResultSet asthmaRS = getStusCentral(asthmasql);
        // From here on, sped is read by position. Slot 0 is the full name, 1 the sidno, 2 the
        // conditions, 3 the other problems, 7 and 8 the allergies and their description, 9 and 10
        // the diet and its description, 15 the condition details and 16 the other-allergy text.
        // The slots must stay in this order.
        sped = specialList(temp, emer);
        NoFlag = false;//set no health flag false
            if (DEBUG) {
                System.out.println("stHealthButton Line 423 -0- " + sped.get(0) + " -1- " + sped.get(1) + " -2- " + sped.get(2) + " -3- " + sped.get(3) + " -4- " + sped.get(4) + " -5- " + sped.get(5) + " -6- " + sped.get(6) + " -7- " + sped.get(7) + " -8- " + sped.get(8) + " -9- " + sped.get(9) + " -10- " + sped.get(10) + " -11- " + sped.get(11) + " -12- " + sped.get(12));
            }

        String spedg = sped.get(0).toString();//full name
        // "NO STU" in slot 0 marks a student with no health row. The panels are still built, and
        // the red "no health record" labels are shown.
        if (spedg.equals("NO STU")) {
            NoFlag = true;
        }
        
        // Grid of 5 columns by 22 rows. The Rectangle constraints below are given in these cells,
        // as (x, y, width, height).
        myTablePanel.setLayout(new GraphPaperLayout(new Dimension(5,22)));

        JPanel one = new JPanel(new GridLayout(1, 1));
        one.setBackground(greenColor);
        JLabel date = new JLabel(" DATE:  " + getLDate() + "     ");
        one.add(date);

        // Title strip, placed in grid rows 0 and 1 further down.
        JPanel three = new JPanel();
        three.setBackground(greenColor);
        JLabel Report = new JLabel("HEALTH ALERTS");
        Report.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        Report.setForeground(java.awt.Color.blue);
        three.add(Report);

        // Name, sidno and grade line. The name and sidno come from slots 0 and 1 of sped.
        JPanel two = new JPanel(new GridLayout(1, 3));
        two.setBackground(greenColor);
        JLabel for2 = new JLabel(" Report for : " + spedg);
        JLabel sid = new JLabel(" Sidno : " + sped.get(1).toString());
        JLabel grad = new JLabel("Grade: " + grade);
        two.add(for2);
        two.add(sid);
        two.add(grad);

        // A single column: the conditions pair on top and the condition details below, each taking
        // half the height.
        JPanel five = new JPanel(new GridLayout(0, 1));
        five.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black), " CONDITIONS ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 14), java.awt.Color.blue));
        five.setBackground(greenColor);
        // Slot 2, the joined conditions list, whose trailing separator specialList has already
        // cut.
        JTextArea fiveLeftText = new JTextArea(sped.get(2).toString());
        fiveLeftText.setWrapStyleWord(true);
        fiveLeftText.setLineWrap(true);
        fiveLeftText.setEditable(false);
        // Wrapping is on and the horizontal bar is never shown, so long lists flow downward and
        // scroll vertically. Every text area on this tab is set up the same way.
        JScrollPane fiveLeftPane = new JScrollPane(fiveLeftText, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        fiveLeftPane.setBackground(greenColor);
        JPanel fiveLeft = new JPanel(new BorderLayout());
        fiveLeft.setBackground(greenColor);
        fiveLeft.add(new JLabel("<html><em><b>Student has the following conditions: </em></b></html>"), BorderLayout.NORTH);
        fiveLeft.add(fiveLeftPane, BorderLayout.CENTER);
        // Slot 3, the free-text other problems.
        JTextArea fiveRightText = new JTextArea(sped.get(3).toString());
        fiveRightText.setWrapStyleWord(true);
        fiveRightText.setLineWrap(true);
        fiveRightText.setEditable(false);
        JScrollPane fiveRightPane = new JScrollPane(fiveRightText, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        fiveRightPane.setBackground(greenColor);
        JPanel fiveRight = new JPanel(new BorderLayout());
        fiveRight.setBackground(greenColor);
        fiveRight.add(new JLabel("<html><em><b>Other health problems: </em></b></html>"), BorderLayout.NORTH);
        fiveRight.add(fiveRightPane, BorderLayout.CENTER);
        // Conditions and other problems are placed side by side, 10 pixels apart with a 5-pixel
        // vertical gap.
        JPanel conditionsP = new JPanel(new GridLayout(1, 2, 10, 5));
        conditionsP.setBackground(greenColor);
        conditionsP.add(fiveLeft);
        conditionsP.add(fiveRight);
        
        JPanel DescriptionP = new JPanel(new BorderLayout());
        JLabel DescripL = new JLabel("<html><em><b>Condition Details: </em></b></html>");
        DescripL.setBackground(greenColor);
        DescriptionP.add(DescripL,BorderLayout.NORTH);
        DescriptionP.setBackground(greenColor);
        // Slot 15, the condition details column.
        JTextArea DescF = new JTextArea(sped.get(15).toString());
        DescF.setWrapStyleWord(true);
        DescF.setLineWrap(true);
        DescF.setEditable(false);
        JScrollPane DescScroll = new JScrollPane(DescF, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        DescScroll.setBackground(greenColor);
        DescriptionP.add(DescScroll,BorderLayout.CENTER);
        
        five.add(conditionsP);
        five.add(DescriptionP);

        JPanel six = new JPanel(new GridLayout(1, 3));
        six.setBackground(greenColor);

        JLabel source, source2;
        if (NoFlag) {
            source = new JLabel("           NO HEALTH RECORD FOUND ");
            source2 = new JLabel(" IN HEALTH TABLE ");
            source.setForeground(Color.red);
            source2.setForeground(Color.red);
        } else {
            source = new JLabel("  ");
            source2 = new JLabel("   ");
        }
        six.add(source);
        six.add(source2);

        // Slots 7, 8 and 16: the allergy list, the allergy description and the other allergies.
        // Each is trimmed again by makeString.
        String allergies = makeString(sped.get(7).toString());
        String allergyDesc = makeString(sped.get(8).toString());
        String otherAllergy = makeString(sped.get(16).toString());
        JPanel nine = new JPanel(new GridLayout(1, 1));
        nine.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black), " ALLERGY INFORMATION ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 14), java.awt.Color.blue));
        nine.setBackground(greenColor);
        if (allergies.equals("")) {
            allergies = "NONE";
        }
        // The allergy list, or NONE, is shown in red inside the bold label.
        JLabel iep = new JLabel("<html><em><b>Student has the following ALLERGIES: </em><font color=#ff0000>" + allergies + "</b>");

        JTextArea nineText = new JTextArea(allergyDesc);
        nineText.setWrapStyleWord(true);
        nineText.setLineWrap(true);
        nineText.setEditable(false);
        JScrollPane ninePane = new JScrollPane(nineText, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        ninePane.setBackground(greenColor);
        JPanel nine2 = new JPanel(new BorderLayout());
        nine2.setBackground(greenColor);
        JLabel lbl2 = new JLabel("<html><em><b>Description:  </b></em></html>");
        lbl2.setBackground(greenColor);
        nine2.add(lbl2, BorderLayout.NORTH);
        nine2.add(ninePane,BorderLayout.CENTER);
        
        
        JTextArea nineText2 = new JTextArea(otherAllergy);
        nineText2.setWrapStyleWord(true);
        nineText2.setLineWrap(true);
        nineText2.setEditable(false);
        JScrollPane ninePane2 = new JScrollPane(nineText2, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        ninePane2.setBackground(greenColor);
        JPanel nine3 = new JPanel(new BorderLayout());
        nine3.setBackground(greenColor);
        
        JLabel OtherAllergyL = new JLabel("<html><em><b>Other Allergies:  </b></em></html>");
        OtherAllergyL.setBackground(greenColor);
        nine3.add(OtherAllergyL, BorderLayout.NORTH);
        nine3.add(ninePane2,BorderLayout.CENTER);
        
        // Description above and other allergies below, in equal halves.
        JPanel GridAllergy = new JPanel(new GridLayout(0,1));
        GridAllergy.setBackground(greenColor);
        GridAllergy.add(nine2);
        GridAllergy.add(nine3);
        JPanel allergyP = new JPanel(new BorderLayout());  
        allergyP.setBackground(greenColor);
        allergyP.add(iep, BorderLayout.NORTH);
        allergyP.add(GridAllergy, BorderLayout.CENTER);
        nine.add(allergyP);

        // Slots 9 and 10: the diet list and the diet description.
        String diet = sped.get(9).toString();
        String dietDesc = sped.get(10).toString();
        JPanel twenty = new JPanel(new GridLayout(1, 1));
        twenty.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black), " DIET INFORMATION ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 14), java.awt.Color.blue));
        twenty.setBackground(greenColor);
        // Only the blank test goes through makeString. A non-blank diet is shown exactly as the
        // query returned it.
        if (makeString(diet).equals("")) {
            diet = "NONE";//if empty string set field to 'none'
        }
        // Same red-highlight label form as the allergy line.
        JLabel inStart = new JLabel("<html><em><b>Student has the following SPECIAL DIET: </em><font color=#ff0000>" + diet + "</b>");

        JTextArea twentyText = new JTextArea(dietDesc);
        twentyText.setWrapStyleWord(true);
        twentyText.setLineWrap(true);
        twentyText.setEditable(false);
        JScrollPane twentyPane = new JScrollPane(twentyText, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        twentyPane.setBackground(greenColor);
        JPanel twenty2 = new JPanel(new BorderLayout());
        twenty2.setBackground(greenColor);
        JLabel lbl3 = new JLabel("<html><em><b>Description:  </b></em></html>");
        lbl3.setBackground(greenColor);
        twenty2.add(lbl3, BorderLayout.NORTH);
        twenty2.add(twentyPane,BorderLayout.CENTER);
        JPanel dietP = new JPanel(new BorderLayout());  
        dietP.setBackground(greenColor);
        dietP.add(inStart, BorderLayout.NORTH);
        dietP.add(twenty2, BorderLayout.CENTER);
        twenty.add(dietP);

        // 150 pixels shorter than the window, so that the tab strip and the button bar still fit.
        myTablePanel.setPreferredSize(new Dimension(ScreenWidth,ScreenHeight-150));
        // Rows stack top to bottom: title at 0, name line at 2, conditions at 4, allergies at 11
        // and diet at 18.
        myTablePanel.add(three, new Rectangle(0, 0, 5, 2));
        myTablePanel.add(two, new Rectangle(0, 2, 5, 2));
        myTablePanel.add(five, new Rectangle(0, 4, 5, 7));
        myTablePanel.add(nine, new Rectangle(0, 11, 5, 7));
        myTablePanel.add(twenty, new Rectangle(0, 18, 5, 5));
        

        // Wrapper that makes the grid panel fill the centre of the tab.
        JPanel TempLayout = new JPanel(new BorderLayout());

        TempLayout.setBackground(greenColor);
    
        TempLayout.add(myTablePanel, BorderLayout.CENTER);

        // Added first, so this tab shows unless the emergency or asthma rule at the end selects
        // another one.
        jtp.add(TempLayout, "HEALTH INFO");

        //Start Asthma Tab
        boolean hasAsthma = false;
        // Bordered with the student name from slot 0.
        JPanel AsthmaB = new JPanel(new GridLayout(1, 1));
        AsthmaB.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black), sped.get(0).toString(), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 14), java.awt.Color.blue));
        AsthmaB.setBackground(greenColor);
        //check for asthma information
        String test = "";
        try {
            // first() needs a scrollable result set. When there is no row, test stays "" and the
            // asthma tab is not tinted.
            if (asthmaRS.first()) {
                System.out.println(" found first element in asthma set");
                test = makeString(asthmaRS.getString("heasthma"));
            } else {
                System.out.println(" no first element in asthma set");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The asthma panel is built and filled even when the student has no asthma, so the tab
        // always exists.
        AsthmaClass.SetPanelColor(greenColor);
        AsthmaClass.SetSelectColor(Color.black);
        // The panel is built at 720 by 550 before SetData fills it from asthmaRS. asthmaRS is null
        // when getStusCentral found no row.
        JPanel AsthmaP = AsthmaClass.makeAsthmaPanel(720,550);
        AsthmaClass.SetData(asthmaRS);
        AsthmaB.add(AsthmaP);

        jtp.add(AsthmaB, "ASTHMA INFO");

        // Tabs are found by title. Renaming the tab so it no longer contains "ASTHMA" would stop
        // the red tint.
        if (test.equals("Y")) {//if asthma information exists
            hasAsthma = true;
            //loop through tabs
            for (int A = 0; A < jtp.getTabCount(); A++) {
                String TabTitle = jtp.getTitleAt(A);
                if (TabTitle.contains("ASTHMA")) {
                    jtp.setBackgroundAt(A, java.awt.Color.red);//color code
                }
            }
        }


        //Start IHP Tab
        JPanel IHPB = new JPanel(new GridLayout(1, 1));
        IHPB.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black), sped.get(0).toString(), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 14), java.awt.Color.blue));
        IHPB.setBackground(greenColor);

        // Replacing the layout drops the GridLayout given in the constructor. The titled border
        // set above is kept.
        IHPB.setLayout(new BorderLayout());
        IHPB.add(IHPTabPane, BorderLayout.CENTER);
        // One left-aligned FlowLayout is shared by both IHP form panels, so each form keeps its
        // own size inside its scroll pane.
        FlowLayout flow3 = new FlowLayout();
        flow3.setAlignment(FlowLayout.LEFT);
        JPanel tempTab = new JPanel();
        tempTab.setBackground(greenColor);
        tempTab.setLayout(flow3);
        // The cover form is built at 1000 by 900 inside a left-flow panel, so the scroll pane
        // shows it at full size and scrolls rather than squeezing it.
        tempTab.add(IHPClass.makeIHPPanel(1000, 900));
        JScrollPane FormScroll = new JScrollPane(tempTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        JPanel tempTab2 = new JPanel();
        tempTab2.setBackground(greenColor);
        tempTab2.setLayout(flow3);
        // The care plan is built the same way and at the same size.
        tempTab2.add(IHPClass.makePlanPanel(1000, 900));

        JScrollPane PlanScroll = new JScrollPane(tempTab2, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // Defaults are applied after both IHP panels exist and before getIHPquery loads the stored
        // data.
        IHPClass.setDefault();
        // The cover form tab is added first and is selected below.
        IHPTabPane.add("Cover Form", FormScroll);
        IHPTabPane.add("Care Plan", PlanScroll);
        IHPTabPane.setBackground(greenColor);
        IHPTabPane.setTabPlacement(JTabbedPane.TOP);
        IHPTabPane.setSelectedComponent(FormScroll);
        // Third top-level tab.
        jtp.add(IHPB, "IHP");
        // Must run before the care-plan count below, or the IHP tab is never tinted.
        getIHPquery();
        //check for IHP information
        if (IHPClass.getNumberofCarePlans() > 0) {
            //loop through tabs
            for (int A = 0; A < jtp.getTabCount(); A++) {
                String TabTitle = jtp.getTitleAt(A);
                if (TabTitle.contains("IHP")) {
                    jtp.setBackgroundAt(A, java.awt.Color.red);//color code
                }
            }
        }


        // Set when at least one stored plan exists. It decides which tab opens first.
        boolean hasEmergencyPlan = false;

        // Same 5 by 22 grid as the health info tab.
        myEmergencyPanel.setLayout(new GraphPaperLayout(new Dimension(5, 22)));

        JPanel threeA = new JPanel();
        threeA.setBackground(greenColor);
        JLabel ReportA = new JLabel("EMERGENCY PLAN");
        ReportA.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        ReportA.setForeground(java.awt.Color.blue);
        threeA.add(ReportA);

            if (DEBUG) {
                System.out.println("stHealthButton/sidno " + sidno);
            }

        // One-cell panel that stretches the Emergency panel across its whole grid area.
        JPanel fiveA = new JPanel(new GridLayout(1, 1));
            
        // Title takes row 0, and the emergency panel fills rows 1 to 21.
        myEmergencyPanel.add(threeA, new Rectangle(0, 0, 5, 1));

            // EVECTOR is read after this call, at the size check and in the combo listener, so it
            // must be set by this point.
            makeEmergencyPanel();//special method to make emergency panel
            
            fiveA.add(Emergency);

        myEmergencyPanel.add(fiveA, new Rectangle(0, 1, 5, 21));

        // Fourth tab.
        jtp.add(myEmergencyPanel, "EMERGENCY PLAN");

        // Combo index 0 is a placeholder. Item i maps to EVECTOR element i-1. The fields are
        // unlocked only while they are refilled and are locked again at the end.
        jcmbbxEmergencyPlan.addActionListener(new java.awt.event.ActionListener() {//listener for emergency plans combo
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));//Sets the cursor image to a specified cursor.
                String sidno = SidnoField.getText().toString();
                sidno = sidno != null ? sidno.trim() : "";
                EmergencyPlanField.setEditable(true);
                effectiveDateField.setEditable(true);
                nextEffectiveDateField.setEditable(true);
                EmergencyPlanField.setText("");
                effectiveDateField.setText("");
                nextEffectiveDateField.setText("");

                // Index 0 is the header item. Selecting it leaves the fields that were just
                // cleared blank.
                int userSelection = jcmbbxEmergencyPlan.getSelectedIndex();
                if (userSelection > 0)//if item selected
                {
                    userSelection = userSelection - 1; //decrement user selection by 1
                    // Each plan vector holds the plan type at 0, the effective date at 2, the next
                    // effective date at 3 and the record number at 4.
                    Vector tempVec = (Vector) EVECTOR.elementAt(userSelection);
                    String tempType = tempVec.elementAt(0).toString();
                    String tempDate = tempVec.elementAt(2).toString();
                    String tempDate2 = tempVec.elementAt(3).toString();
                    String recNum = tempVec.elementAt(4).toString();
                    EPLANCOMBOSELECTION = tempType;
                    String[] info = null;
                    // The deprecated Date(String) constructor parses the stored text. The result
                    // is shown as MM/dd/yyyy, so a stored 2024-03-05 value that parses would
                    // display as 03/05/2024.
                    Date aDate = new Date(tempDate);
                    Date aDate2 = new Date(tempDate2);
                    try {
                        System.out.println("About to get plan from emg table");
                        // The plan text is fetched again by record number from the emergency table
                        // rather than taken from the plan vector.
                        info = getPlanFromEmgTable(recNum);
                    } catch (SQLException sqle) {
                        System.out.println("in getQueryHealth EXCEPTION: " + sqle);
                    }
                    EmergencyPlanField.setText(info[0]);
                    // Elements 2 and 3 were written by fillEmergencyPlanVector in displayf form,
                    // so 03/05/2024 goes through the Date round trip and comes back as 03/05/2024.
                    effectiveDateField.setText(displayf.format(aDate));
                    nextEffectiveDateField.setText(displayf.format(aDate2));
                }
                // The cursor is reset and the fields are locked whether or not a plan was chosen.
                setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                EmergencyPlanField.setEditable(false);
                effectiveDateField.setEditable(false);
                nextEffectiveDateField.setEditable(false);
            }
        });

        System.out.println(" EVECTOR: " + EVECTOR);
        if (EVECTOR.size() >= 1) {
            hasEmergencyPlan = true;
            // The listener is already registered, so moving the selection to index 1 fires it and
            // loads the first plan without a click. Registering the listener after this line would
            // leave the fields blank.
            jcmbbxEmergencyPlan.setSelectedIndex(1);
            //loop through tabs
            for (int A = 0; A < jtp.getTabCount(); A++) {
                String TabTitle = jtp.getTitleAt(A);
                // Matched by title, like the asthma and IHP tabs.
                if (TabTitle.contains("EMERGENCY")) {
                    jtp.setBackgroundAt(A, java.awt.Color.red);//color code
                }
            }
        }

        // Hearing tab: title in row 0 and the records in rows 1 to 21.
        myHearingPanel.setLayout(new GraphPaperLayout(new Dimension(5, 22)));

        JPanel threeB = new JPanel();
        threeB.setBackground(greenColor);
        JLabel ReportB = new JLabel("HISTORY");
        ReportB.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        ReportB.setForeground(java.awt.Color.blue);
        threeB.add(ReportB);

        // HearingSetup passes this panel to BuildTable, so it has to exist before that call.
        fiveB = new JPanel(new GridLayout(1, 1));
        fiveB.setBorder(new javax.swing.border.TitledBorder(
                javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black),
                " History Records: " + sped.get(0).toString() + " ",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 14), java.awt.Color.blue));
        fiveB.setBackground(greenColor);

        // Created before HearingSetup so the pane exists when that method runs. Its background is
        // set afterwards.
        fiveLeftPaneB = new JScrollPane();

        HearingSetup(); //method to populate hearing info

        fiveLeftPaneB.setBackground(greenColor);

        // 100 pixels shorter than the screen, against 150 for the health info tab.
        myHearingPanel.setPreferredSize(new Dimension(ScreenWidth,ScreenHeight-100));

        myHearingPanel.add(threeB, new Rectangle(0, 0, 5, 1));
        myHearingPanel.add(fiveB, new Rectangle(0, 1, 5, 21));

        // Fifth tab.
        jtp.add(myHearingPanel, "HEARING HISTORY");

        // Vision tab, laid out the same way as the hearing tab.
        myVisionPanel.setLayout(new GraphPaperLayout(new Dimension(5, 22)));

        JPanel threeC = new JPanel();
        threeC.setBackground(greenColor);
        JLabel ReportC = new JLabel("HISTORY");
        ReportC.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        ReportC.setForeground(java.awt.Color.blue);
        threeC.add(ReportC);

        // VisionSetup passes this panel to BuildTable.
        fiveC = new JPanel(new GridLayout(1, 1));
        fiveC.setBorder(new javax.swing.border.TitledBorder(
                javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black),
                " History Records: " + sped.get(0).toString() + " ",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 14), java.awt.Color.blue));
        fiveC.setBackground(greenColor);

        // Created before VisionSetup, like the hearing pane above.
        fiveLeftPaneC = new JScrollPane();

        VisionSetup(); //method to populate vision info

        fiveLeftPaneC.setBackground(greenColor);

        myVisionPanel.setPreferredSize(new Dimension(ScreenWidth,ScreenHeight-100));

        myVisionPanel.add(threeC, new Rectangle(0, 0, 5, 1));
        myVisionPanel.add(fiveC, new Rectangle(0, 1, 5, 21));

        // Sixth and last tab.
        jtp.add(myVisionPanel, "VISION HISTORY");

        // The tab opened first follows this priority: emergency plan, then asthma, and otherwise
        // the health info tab that was added first.
        if (hasEmergencyPlan) {
            // An emergency plan takes priority over asthma.
            jtp.setSelectedComponent(myEmergencyPanel);
        } else if (hasAsthma) {
            jtp.setSelectedComponent(AsthmaB);
        }

        // Shown only after every tab is built, so the window never appears half filled.
        setVisible(true);
    }

    // HEARING SETUP
    
    private void HearingSetup() {
        
        // HEADERS
        String stHeaders="GR, DATE, KM, HR 0.5, HR 1, HR 2, HR 4, HL 0.5, HL 1, HL 2, HL 4, R, L, R IM, L IM, RF, COMMENTS, NURSE, F-UP 1, F-UP 2, RECNUM";
        // The tooltips pair by position with the 21 headers above.
        String stTooltip="GRADE,  SCREEN DATE, -, Right 0.5khz, Right 1khz, Right 2khz, Right 4khz, Left  0.5khz, Left  1khz, Left 2khz, Left 4khz, Right Ear, Left Ear, RIGHT IMPEDENCE, LEFT IMPEDENCE, REFFERRED TO PHYSICIAN, COMMENTS, NURSE, FOLLOW UP DATE 1, FOLLOW UP DATE 2, RECNUM";
                        
        // Table headers
        Vector headerV = new Vector(1,1);
        // createTableHeaders appends to the Vector it is given, so each new empty Vector comes
        // back holding one trimmed entry per comma-separated name.
        headerV=createTableHeaders(stHeaders,headerV);

        Vector tipsV = new Vector(1,1);
        tipsV=createTableHeaders(stTooltip,tipsV);

        // column widths
        int w=this.getWidth();
        // Width unit of 7 pixels, or 9 when the frame is wider than 800. setup runs after the
        // setSize call in jbInit, so on a 1920-wide screen the frame is 960 wide and m is 9.
        int m=7;
        if (w>800)m=9;
        // 21 widths in header order. At m=9, DATE gets 99 pixels, COMMENTS 180 and each follow-up
        // date 99.
        int[] widths={4*m,11*m,4*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,4*m,20*m,11*m,11*m,11*m,4*m};
        // Yellow for grade, date and KM, white for the test results and RF, green for comments and
        // nurse, yellow for the two follow-up dates, and white for RECNUM.
        Color[] colors={lgtyellow,lgtyellow,lgtyellow,white,white,white,white,white,white,white,white,white,white,white,white, white,lgtgreen,lgtgreen,lgtyellow,lgtyellow,white};
        
        
        
        // DATA
        Vector dataV = new Vector(1,1);
        
        // GET DATA FROM DATABASE
        ResultSet hrRs = null;
        
        // Get Data or Initialize Table
        try {
            if (DEBUG) System.out.println("stHealthButton/HearingSetup # 01 sidno= " + sidno);
            
            // The field's text is read and trimmed but the result is not kept. The query below
            // uses the sidno field.
            SidnoField.getText().toString().trim();
            // quotes are doubled so the values stay inside their SQL literals
            String districtQ = district == null ? null : replaceAll(district, "'", "''");
            String sidnoQ = sidno == null ? null : replaceAll(sidno, "'", "''");
            String hrQuery = "SELECT * FROM hearing where hrdistrict = '" + districtQ + "' and hrsidno = '" + sidnoQ + "' ";
            // Rows come back with the oldest screening first.
            hrQuery = hrQuery +  "ORDER BY hrscreendate";
            // The false flag selects the same DataLink side that getStus uses.
            hrRs = dlink.executeQuery(hrQuery,false);
            
            // first() only tests whether a row exists. Its screen date is read only for the debug
            // print.
            if (hrRs != null && hrRs.first()) {
                String hrscreendateS="";
                hrscreendateS = makeString(hrRs.getString("hrscreendate"));
                if (DEBUG) System.out.println("stHealthButton/HearingSetup # 02 " + hrscreendateS);

               
                String deleteS="", gradeS="", dateS="", fup="", fup2="", comments="", referred="", medicaid="", saveS="", recnum="";
                String hr500="", hr1="", hr2="", hr4="", hl500="", hl1="", hl2="", hl4="", hrright="", hrleft="", nurse="",
                        hrrightimped="", hrleftimped="";
                Vector rowV = new Vector(1,1);
                // Rewinds, so that next() below starts on the first row.
                hrRs.beforeFirst();
                while (hrRs.next()) {
                    // Get Data From Result Set
                    gradeS = makeString(hrRs.getString("hrgrade"));
                    // A null screen date shows as an empty cell.
                    java.util.Date tempDate = hrRs.getDate("hrscreendate");
                    if (tempDate !=null){
                        dateS = displayf.format(tempDate);
                    }else{
                        dateS="";
                    }
                    dateS=makeString(dateS);
                    // KM is read here and read again below, where it is reduced to * or blank.
                    medicaid = makeString(hrRs.getString("hrimpedkm"));

                    // Each right and left frequency goes through translateHearing, so F40 shows as
                    // Fail - 40db and an unknown or empty code shows as Not Tested.
                    String temp = makeString(hrRs.getString("hrr1"));
                    
                    hr1 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrr2"));
                    hr2 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrr4"));
                    hr4 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrr500"));
                    hr500 = translateHearing(temp);

                    temp = makeString(hrRs.getString("hrl1"));
                    hl1 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrl2"));
                    hl2 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrl4"));
                    hl4 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrl500"));
                    hl500 = translateHearing(temp);
                    
                    hrright = makeString(hrRs.getString("hrright"));
                    // Matching ignores case. P or passed shows Pass, F or failed shows Fail, and
                    // any other value, blank included, shows Not Tested. The left ear and both
                    // impedance columns use the same mapping.
                    if (hrright.equalsIgnoreCase("P")) hrright = "Pass";
                    else if (hrright.equalsIgnoreCase("F")) hrright ="Fail";
                    else if (hrright.equalsIgnoreCase("passed")) hrright = "Pass";
                    else if (hrright.equalsIgnoreCase("failed")) hrright ="Fail";
                    else if (hrright.equalsIgnoreCase("N")) hrright = "Not Tested";
                    else if (hrright.equalsIgnoreCase("")) hrright ="Not Tested";
                    else hrright ="Not Tested";
                    
                    hrleft = makeString(hrRs.getString("hrleft"));
                    if (hrleft.equalsIgnoreCase("P")) hrleft = "Pass";
                    else if (hrleft.equalsIgnoreCase("F")) hrleft ="Fail";
                    else if (hrleft.equalsIgnoreCase("passed")) hrleft = "Pass";
                    else if (hrleft.equalsIgnoreCase("failed")) hrleft ="Fail";
                    else if (hrleft.equalsIgnoreCase("N")) hrleft = "Not Tested";
                    else if (hrleft.equalsIgnoreCase("")) hrleft ="Not Tested";
                    else hrleft ="Not Tested";
                    
                    hrrightimped = makeString(hrRs.getString("hrimpedr"));
                    if (hrrightimped.equalsIgnoreCase("P")) hrrightimped = "Pass";
                    else if (hrrightimped.equalsIgnoreCase("F")) hrrightimped ="Fail";
                    else if (hrrightimped.equalsIgnoreCase("passed")) hrrightimped = "Pass";
                    else if (hrrightimped.equalsIgnoreCase("failed")) hrrightimped ="Fail";
                    else if (hrrightimped.equalsIgnoreCase("N")) hrrightimped = "Not Tested";
                    else if (hrrightimped.equalsIgnoreCase("")) hrrightimped ="Not Tested";
                    else hrrightimped ="Not Tested";
                    
                    hrleftimped = makeString(hrRs.getString("hrimpedl"));
                    if (hrleftimped.equalsIgnoreCase("P")) hrleftimped = "Pass";
                    else if (hrleftimped.equalsIgnoreCase("F")) hrleftimped ="Fail";
                    else if (hrleftimped.equalsIgnoreCase("passed")) hrleftimped = "Pass";
                    else if (hrleftimped.equalsIgnoreCase("failed")) hrleftimped ="Fail";
                    else if (hrleftimped.equalsIgnoreCase("N")) hrleftimped = "Not Tested";
                    else if (hrleftimped.equalsIgnoreCase("")) hrleftimped ="Not Tested";
                    else hrleftimped ="Not Tested";
                    
                    // Only Y shows Yes. Anything else, blank included, shows No.
                    referred = makeString(hrRs.getString("hrimpedrf"));
                    if (referred.equalsIgnoreCase("Y")) referred ="Yes";
                    else if (referred.equalsIgnoreCase("N")) referred ="No";
                    else if (referred.equalsIgnoreCase("")) referred ="No";
                    else referred ="No";
                    
                    medicaid = makeString(hrRs.getString("hrimpedkm"));
                    // Only * is kept. Any other value shows as blank.
                    if(discUtil.isStringEq(medicaid, "*",true)) {medicaid="*";}
                    else if(discUtil.isStringEq(medicaid, "",true)) {medicaid="";}
                    else if(discUtil.isStringEq(medicaid, "N",true)) {medicaid="";}
                    else {medicaid="";}
                    
                    comments = makeString(hrRs.getString("hrcomments"));
                    // Single quotes become backquotes, so don't shows as don`t.
                    comments = replaceAll(comments,"'","`");
                    
                    nurse = makeString(hrRs.getString("hrnurse"));
                    // Follow-up dates are formatted like the screen date and are blank when null.
                    tempDate = hrRs.getDate("hrfollowdate1");
                    if (tempDate !=null){
                        fup = displayf.format(tempDate);
                    }else{
                        fup="";
                    }
                    fup=makeString(fup);
                    tempDate = hrRs.getDate("hrfollowdate2");
                    if (tempDate !=null){
                        fup2 = displayf.format(tempDate);
                    }else{
                        fup2="";
                    }
                    fup2=makeString(fup2);
                    // The record number goes into the last column, RECNUM.
                    recnum = makeString(hrRs.getString("recnum"));
                    
                    // A new row for each record, filled in header order from GR through RECNUM.
                    rowV = new Vector(1,1);
                    rowV.addElement(gradeS);
                    rowV.addElement(dateS);
                    rowV.addElement(medicaid);
                    rowV.addElement(hr500);
                    rowV.addElement(hr1);
                    rowV.addElement(hr2);
                    rowV.addElement(hr4);
                    rowV.addElement(hl500);
                    rowV.addElement(hl1);
                    rowV.addElement(hl2);
                    rowV.addElement(hl4);
                    rowV.addElement(hrright);
                    rowV.addElement(hrleft);
                    rowV.addElement(hrrightimped);
                    rowV.addElement(hrleftimped);
                    rowV.addElement(referred);
                    rowV.addElement(comments);
                    rowV.addElement(nurse);
                    rowV.addElement(fup);
                    rowV.addElement(fup2);
                    rowV.addElement(recnum);

                    dataV.addElement(rowV);
                }  // END WHILE
            } // END IF
            else { 
                // No data yet, initialize the table with one empty row
                Vector tmpV = new Vector(1,1);
                // One empty cell per header, 21 in all, so the table still gets one row of full
                // width.
                for(int tI=0; tI < headerV.size(); tI++){
                   tmpV.addElement("");
                }
                dataV.addElement(tmpV);
                tmpV=null;
            } // END ELSE
        } catch (Exception se) {
            se.printStackTrace();
            System.out.println("Error in HearingSetup()");
            String message = "Exception in HearingSetup(): " + se.toString();
            // The error is shown and the method carries on. BuildTable still runs with the rows
            // gathered so far.
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        } // END CATCH
        
        // BUILD TABLE
        BuildTable(dataV,headerV,tipsV,widths,colors,fiveB,"Hearing");
        
    } // END HearingSetup()

	// Builds the vision screening table: reads the vision records, turns coded
	// results into display text and hands the rows to BuildTable.
	private void VisionSetup()
	{
		// 22 headers. BuildTable looks up GR, DATE, FOLLOW UP and FOLLOW UP 2 by name, so those
		// spellings must not change.
		String stHeaders = "GR, DATE, -, AC-R, AC-L, MF, MB, CV, N-R, N-L, PN, GL, TOOL, PL, R, L,  COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, RECNUM";

		// The tooltips pair by position with the headers.
		String stTooltip = "GRADE, DATE, -, AC-R, AC-L, MUSCLE FUSION, MUSCLE BALANCE, COLOR VISION, NEAR RIGHT, NEAR LEFT, PRESCRIPTION, GLASSES WORN, SCREENING TOOL USED, PLUS LENS, RIGHT, LEFT, VISION COMMENTS, NURSE, REFERRED, FOLLOW UP DATE, SECOND FOLLOW UP DATE, RECORD NUMBER ";

		//Create the Header for the Table
		Vector headerV = new Vector      ( 1,  // initial capacity
				1); // size adjust
		headerV=createTableHeaders(stHeaders,headerV);

		//Create the ToolTip for the Header in the Table
		Vector tipsV = new Vector      ( 1,  // initial capacity
				1); // size adjust
		tipsV=createTableHeaders(stTooltip,tipsV);

		//adjusts the width of the table columns based on screen width
		int w = getWidth();
		// The width unit is 7 on narrow frames and 9 when the frame is wider than 800 pixels. It
		// is read from getWidth() at setup time, so the columns are not resized later.
		int m=7;
		if(w>800) {    
			m = 9;
		}

		// Each width lines up by position with a header in stHeaders, so all 22 entries must stay
		// in the same order as the headers. With m=9, DATE is 11*9 = 99 pixels wide. RECNUM gets
		// width 0, which keeps the record number in the row without taking up space.
		int[] widths =  { 4*m     , 11*m   , 4*m     , 6*m    , 6*m     , 6*m  , 
				6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 15*m, 6*m, 6*m, 
				6*m, 20*m, 16*m, 4*m, 11*m, 11*m, 0*m};    

		//This specifies the background color of each column in the table
		Color[] colors = {
				lgtyellow,lgtyellow,lgtyellow,white,white,
				white, white, white, white, white,
				white, white, white, white, white,
				white, white, lgtgreen,lgtgreen,lgtyellow,lgtyellow,
				white}; 

		// Rows are collected here, one Vector per record.
		Vector dataV   = new Vector      ( 1,  // initial capacity
				1); // size adjust
		ResultSet viRs = null;
		String viQuery;

		try {
			if (DEBUG) System.out.println("stHealthButton/VisionSetup # 01 sidno= "+ sidno);
			/* look for a record in the database with this id */
			SidnoField.getText().toString().trim();
			// quotes are doubled so the values cannot break out of the SQL literals
			viQuery = "SELECT * FROM vision where vidistrict = '"+String.valueOf(district).replace("'", "''")+"' and visidno = '"+String.valueOf(sidno).replace("'", "''")+"' " +
					"ORDER BY viscreendate"; 

			// Same DataLink side as HearingSetup, sorted by screen date.
			viRs = dlink.executeQuery( viQuery, false );     // ask database for data

			// first() is used only to check that at least one row exists. beforeFirst() below
			// rewinds the cursor so the while loop does not skip the first record.
			if(viRs!=null && viRs.first())
			{
				String  viscreendateS    = "";
				// Read only for the debug print.
				viscreendateS = (makeString(viRs.getString("viscreendate")));
				if (DEBUG) System.out.println("stHealthButton/VisionSetup # 02 "+ viscreendateS);

				String delete = "";
				String grade = "";
				String date = "";
				String medicaid = "";
				String acr = "";
				String acl = "";
				String mf = "";
				String mb = "";
				String cv = "";
				String nearRight = "";
				String nearLeft = "";
				String pn = "";
				String gl = "";
				String tool = "";
				String pl = "";
				String right = "";
				String left = "";
				String comments = "";
				String nurse="";
				String referred = "";
				String followup = "";
				String followup2 = "";
				String save = "";
				String recnum = "";

				Vector rowV = new Vector(1, 1);
				// Without this rewind, next() would start at the second row.
				viRs.beforeFirst();
				while (viRs.next())                   // populate using the Vector pointer
				{ 
					// Grade as stored, trimmed.
					grade=makeString(viRs.getString("vigrade"));   
					// A null date becomes an empty string rather than a formatted value. The
					// follow-up dates below are handled the same way.
					java.util.Date tempDate=viRs.getDate("viscreendate");
					if(tempDate!=null)
					{
						date=displayf.format(tempDate);
					}else{
						date="";
					}
					date = makeString(date);
					// get the value of each field as a String
					medicaid=makeString(viRs.getString("vikm"));

					acr = makeString(viRs.getString("viacr")); 

					// Any code that is not listed here is shown as stored. The same mapping is
					// repeated for acl, nearRight and nearLeft, so a new code has to be added to
					// all four chains.
					if(du.isStringEq("P",acr,true)){
						acr="Pass";
					}else if(du.isStringEq("F",acr,true)){
						acr="Fail";
					}else if(du.isStringEq("F0025",acr,true)){
						acr="Fail - 25";
					}else if(du.isStringEq("F0030",acr,true)){
						acr="Fail - 30";
					}else if(du.isStringEq("F0040",acr,true)){
						acr="Fail - 40";
					}else if(du.isStringEq("F0050",acr,true)){
						acr="Fail - 50";
					}else if(du.isStringEq("F0060",acr,true)){
						acr="Fail - 60";
					}else if(du.isStringEq("F0070",acr,true)){
						acr="Fail - 70";
					}else if(du.isStringEq("F0080",acr,true)){
						acr="Fail - 80";
					}else if(du.isStringEq("F0100",acr,true)){
						acr="Fail - 100";
					}else if(du.isStringEq("F2200",acr,true)){
						acr="Fail - 200";
					}else if(du.isStringEq("P2020",acr,true)){
						acr="Pass - 20";
					}else if(du.isStringEq("P2025",acr,true)){
						acr="Pass - 25";
					}else if(du.isStringEq("P2030",acr,true)){
						acr="Pass - 30";
					}else if(du.isStringEq("N",acr,true)){
						acr="Not Tested";
					}else if(du.isStringEq("A",acr,true)){
						acr="Attempted";
					}

					// The left eye uses the same codes as the right.
					acl = makeString(viRs.getString("viacl")); 
					if(du.isStringEq("P",acl,true)){
						acl="Pass";
					}else if(du.isStringEq("F",acl,true)){
						acl="Fail";
					}else if(du.isStringEq("F0025",acl,true)){
						acl="Fail - 25";
					}else if(du.isStringEq("F0030",acl,true)){
						acl="Fail - 30";
					}else if(du.isStringEq("F0040",acl,true)){
						acl="Fail - 40";
					}else if(du.isStringEq("F0050",acl,true)){
						acl="Fail - 50";
					}else if(du.isStringEq("F0060",acl,true)){
						acl="Fail - 60";
					}else if(du.isStringEq("F0070",acl,true)){
						acl="Fail - 70";
					}else if(du.isStringEq("F0080",acl,true)){
						acl="Fail - 80";
					}else if(du.isStringEq("F0100",acl,true)){
						acl="Fail - 100";
					}else if(du.isStringEq("F2200",acl,true)){
						acl="Fail - 200";
					}else if(du.isStringEq("P2020",acl,true)){
						acl="Pass - 20";
					}else if(du.isStringEq("P2025",acl,true)){
						acl="Pass - 25";
					}else if(du.isStringEq("P2030",acl,true)){
						acl="Pass - 30";
					}else if(du.isStringEq("N",acl,true)){
						acl="Not Tested";
					}else if(du.isStringEq("A",acl,true)){
						acl="Attempted";
					}

					nearRight = makeString(viRs.getString("vinearright")); 
					if(du.isStringEq("P",nearRight,true)){
						nearRight="Pass";
					}else if(du.isStringEq("F",nearRight,true)){
						nearRight="Fail";
					}else if(du.isStringEq("F0025",nearRight,true)){
						nearRight="Fail - 25";
					}else if(du.isStringEq("F0030",nearRight,true)){
						nearRight="Fail - 30";
					}else if(du.isStringEq("F0040",nearRight,true)){
						nearRight="Fail - 40";
					}else if(du.isStringEq("F0050",nearRight,true)){
						nearRight="Fail - 50";
					}else if(du.isStringEq("F0060",nearRight,true)){
						nearRight="Fail - 60";
					}else if(du.isStringEq("F0070",nearRight,true)){
						nearRight="Fail - 70";
					}else if(du.isStringEq("F0080",nearRight,true)){
						nearRight="Fail - 80";
					}else if(du.isStringEq("F0100",nearRight,true)){
						nearRight="Fail - 100";
					}else if(du.isStringEq("F2200",nearRight,true)){
						nearRight="Fail - 200";
					}else if(du.isStringEq("P2020",nearRight,true)){
						nearRight="Pass - 20";
					}else if(du.isStringEq("P2025",nearRight,true)){
						nearRight="Pass - 25";
					}else if(du.isStringEq("P2030",nearRight,true)){
						nearRight="Pass - 30";
					}else if(du.isStringEq("N",nearRight,true)){
						nearRight="Not Tested";
					}else if(du.isStringEq("A",nearRight,true)){
						nearRight="Attempted";
					}
					nearLeft = makeString(viRs.getString("vinearleft")); 
					if(du.isStringEq("P",nearLeft,true)){
						nearLeft="Pass";
					}else if(du.isStringEq("F",nearLeft,true)){
						nearLeft="Fail";
					}else if(du.isStringEq("F0025",nearLeft,true)){
						nearLeft="Fail - 25";
					}else if(du.isStringEq("F0030",nearLeft,true)){
						nearLeft="Fail - 30";
					}else if(du.isStringEq("F0040",nearLeft,true)){
						nearLeft="Fail - 40";
					}else if(du.isStringEq("F0050",nearLeft,true)){
						nearLeft="Fail - 50";
					}else if(du.isStringEq("F0060",nearLeft,true)){
						nearLeft="Fail - 60";
					}else if(du.isStringEq("F0070",nearLeft,true)){
						nearLeft="Fail - 70";
					}else if(du.isStringEq("F0080",nearLeft,true)){
						nearLeft="Fail - 80";
					}else if(du.isStringEq("F0100",nearLeft,true)){
						nearLeft="Fail - 100";
					}else if(du.isStringEq("F2200",nearLeft,true)){
						nearLeft="Fail - 200";
					}else if(du.isStringEq("P2020",nearLeft,true)){
						nearLeft="Pass - 20";
					}else if(du.isStringEq("P2025",nearLeft,true)){
						nearLeft="Pass - 25";
					}else if(du.isStringEq("P2030",nearLeft,true)){
						nearLeft="Pass - 30";
					}else if(du.isStringEq("N",nearLeft,true)){
						nearLeft="Not Tested";
					}else if(du.isStringEq("A",nearLeft,true)){
						nearLeft="Attempted";
					}
					// Muscle fusion, color vision and plus lens use P, F and N. Any other code is
					// shown as stored.
					mf = makeString(viRs.getString("vimf")); 
					if(du.isStringEq("P",mf,true)){
						mf="Pass";
					}else if(du.isStringEq("F",mf,true)){
						mf="Fail";
					}else if(du.isStringEq("N",mf,true)){
						mf="Not Tested";
					}

					mb = makeString(viRs.getString("vimb")); 
					// Here muscle balance uses numeric codes, where 1 means Pass and 2 means Fail.
					// This is not the P/F letter scheme used by the other tests.
					if(du.isStringEq("N",mb,true)){
						mb="Not Tested";
					}else if(du.isStringEq("1",mb,true)){
						mb="Pass";
					}else if(du.isStringEq("2",mb,true)){
						mb="Fail";
					}else if(du.isStringEq("3",mb,true)){
						mb="Near Pass / Far Fail";
					}else if(du.isStringEq("4",mb,true)){
						mb="Far Pass / Near Fail";
					}
					cv = makeString(viRs.getString("vicv")); 
					if(du.isStringEq("P",cv,true)){
						cv="Pass";
					}else if(du.isStringEq("F",cv,true)){
						cv="Fail";
					}else if(du.isStringEq("N",cv,true)){
						cv="Not Tested";
					}

					pn = makeString(viRs.getString("viprescrip")); 
					// For prescription and glasses, "*" is the code that means not tested, while N
					// means No.
					if(du.isStringEq("Y",pn,true)){
						pn="Yes";
					}else if(du.isStringEq("N",pn,true)){
						pn="No";
					}else if(du.isStringEq("*",pn,true)){
						pn="Not Tested";
					}
					gl = makeString(viRs.getString("viglasses")); 
					if(du.isStringEq("Y",gl,true)){
						gl="Yes";
					}else if(du.isStringEq("N",gl,true)){
						gl="No";
					}else if(du.isStringEq("*",gl,true)){
						gl="Not Tested";
					}
					pl = makeString(viRs.getString("vipl")); 
					if(du.isStringEq("P",pl,true)){
						pl="Pass";
					}else if(du.isStringEq("F",pl,true)){
						pl="Fail";
					}else if(du.isStringEq("N",pl,true)){
						pl="Not Tested";
					}

					// Right, left and the tool code are read as stored. The tool code is replaced
					// below when the manual list has a matching entry.
					right = makeString(viRs.getString("viright"));
					left = makeString(viRs.getString("vileft"));
					tool = makeString(viRs.getString("viscntool"));

					// converts tool code to text
					manualReader mr    = new manualReader();      // instance with local data
					// A new reader and a new list are fetched for every record.
					Vector       vTemp = mr.getVector("vision_screen_tools");

					// If no entry matches, tool keeps its raw stored code.
					for(int j=0;j<vTemp.size();j++)                              // for each item in list
					{
						if(du.isBlank(du.noNull((String)vTemp.elementAt(j)))==false)  // must have a description 
						{          

							// This takes the first two characters of each list entry as its code.
							// The description starts at index 3, which assumes entries are laid
							// out as code, one separator, then text. An entry shorter than two
							// characters throws StringIndexOutOfBoundsException, and the catch
							// below then shows the error dialog.
							String sTemp = (du.noNull((String)vTemp.elementAt(j))).substring(0,2);
							if( du.isStringEq(sTemp,tool,true) )
							{                                          
								tool=vTemp.elementAt(j).toString().substring(3); 
								break;
							}      
							else if(du.isStringEq(" T",tool,true))
							{
								tool="NOT TESTED";
								break;
							}
						}  
					}  

					// Unlike the other fields, this value is not passed through makeString. Any
					// value other than Y or N, including null, ends up as an empty cell.
					referred = viRs.getString("virf");

					if(du.isStringEq("Y",referred,true))
					{
						referred="Yes";
					}
					else if(du.isStringEq("N",referred,true))
					{
						referred="No";
					}
					else
					{
						referred="";
					}

					// Follow-up dates become empty text when null, like the screen date.
					tempDate = viRs.getDate("vifollowdate1");
					if(tempDate!=null)
					{
						followup=displayf.format(tempDate);
					}else{
						followup="";
					}
					followup = makeString(followup);

					tempDate = viRs.getDate("vifollowdate2");
					if(tempDate!=null)
					{
						followup2=displayf.format(tempDate);
					}else{
						followup2="";
					}
					followup2 = makeString(followup2);

					// Unlike HearingSetup, comments here do not have their quotes replaced.
					comments = makeString(viRs.getString("vicomments"));  
					nurse = makeString(viRs.getString("vinurse"));  
					recnum = makeString(viRs.getString("recnum"));

					// A new Vector is created for each record. Reusing one would make every row in
					// dataV point to the same last record.
					rowV = new Vector(1, 1); //reset rowV

					// The order in which elements are added must match the header order, because
					// the table maps cells to columns by position.
					rowV.addElement(grade);
					rowV.addElement(date);
					rowV.addElement(medicaid);
					rowV.addElement(acr);
					rowV.addElement(acl);
					rowV.addElement(mf);
					rowV.addElement(mb);
					rowV.addElement(cv);
					rowV.addElement(nearRight);
					rowV.addElement(nearLeft);
					rowV.addElement(pn);
					rowV.addElement(gl);
					rowV.addElement(tool);
					rowV.addElement(pl);
					rowV.addElement(right);
					rowV.addElement(left);
					rowV.addElement(comments);
					rowV.addElement(nurse);
					rowV.addElement(referred);
					rowV.addElement(followup);
					rowV.addElement(followup2);
					rowV.addElement(recnum);

					dataV.addElement(rowV);                    // add each row to the data

				}                                              //end, while


			} else {
				// no records: show one empty row
				Vector tmpV = new Vector(1, 1);
				// The placeholder row has one empty cell per header, so that BuildTable still gets
				// a row of the right width when there is no data.
				for(int tI=0;tI<headerV.size();tI++)
					tmpV.addElement("");
				dataV.addElement(tmpV);
				tmpV=null;
			}
		} //end, try	   
		catch( Exception e ) {
			e.printStackTrace();
			if(DEBUG)
				System.out.println("Error in VisionSetup");
			String message = "Exception in VisionSetup: "+e.getMessage() ;
			// The error is shown with the exception message, and execution then continues to
			// BuildTable.
			javax.swing.JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		// This runs even after an exception. An error partway through can therefore produce a
		// table with only some rows, or with none at all.
		BuildTable(dataV,headerV,tipsV,widths,colors,fiveC,"Vision");
	} //end, VisionSetup

						/**
						// The BuildTable routine builds a table in a table tab,
						//		putting all the items,  1. Data, 2. Headers, 3. tool tip help array
						//	4. Column width array, 5. Column pref color array, and 6. jpanel desired
					*/
	private void BuildTable( Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName)
	{
		// miscTable applies the tooltips, widths and colours to the finished table.
		miscTable table = new miscTable();

		int[] widths = width;

		healthTableModel model1 = null;
		// Reset here and reassigned below, so sorter1 always ends up as the sorter of the last
		// table built.
		sorter1 = null;
		TableSorter sorterC = null;

		JScrollPane fivePane1Middle;
		if ( tableName.equals("Hearing") )
				fivePane1Middle = new JScrollPane();
		if ( tableName.equals("Vision") )
				fivePane1Middle = new JScrollPane();


		JTable masterTable;
// convert the data vector to a two-dimensional array
			Object[][] obj = objArray.fixVector(dataV,dataV.size(),headerV.size());
			// Both callers pass Hearing or Vision, so this branch always runs for them.
			if (!tableName.equals("Consultation"))
			{
				// The model wraps the array and the sorter wraps the model. The visible table and
				// tTableH or tTableV all read through this one sorter.
				model1 = new healthTableModel(obj,headerV);
				sorter1 = new TableSorter(model1);
				if ( DEBUG )System.out.println ( "just made sorter" );

				// The visible table is disabled for editing.
				masterTable = new JTable(sorter1);
				if ( tableName.equals("Hearing") )
				{ masterTable.setEnabled(false);
					// tTableH and tTableV share sorter1 with the visible table, so they see the
					// same sort order and data.
					tTableH = new JTable(sorter1);
					// A separate miscTableHide copy over the same array backs the hidden table
					// used for printing. Its sorting is independent of the visible table's.
					miscTableHide model = new miscTableHide(obj, headerV);
					TableSorter sorter = new TableSorter(model);
					HearingTable = new JTable(sorter);
				}
				if ( tableName.equals("Vision") )
				{ masterTable.setEnabled(false);
					tTableV = new JTable(sorter1);
					miscTableHide model = new miscTableHide(obj, headerV);
					TableSorter sorter = new TableSorter(model);
					VisionTable = new JTable(sorter);
				}

 				// Replaces the pane created in setup with one that holds the table, with both
 				// scrollbars always shown.
 				if ( tableName.equals("Hearing") )
					{fiveLeftPaneB = new JScrollPane(masterTable,
				                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS); }
				if ( tableName.equals("Vision") )
					{fiveLeftPaneC = new JScrollPane(masterTable,
				                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS); }

				// widths, tipsV and colors pair with the headers by column position.
				table.setColumns(masterTable, tipsV, widths, colors);

				// The frame size at build time. jbInit has already called setSize, so this is the
				// computed window size.
				int w = this.getWidth();
				int h = this.getHeight();

				// The pane's preferred height is one third of the frame's current height, e.g. 900
				// gives 300. If the frame is not yet sized, this is 0.
				if ( tableName.equals("Hearing") )	fiveLeftPaneB.setPreferredSize(new Dimension(w,h/3));
				if ( tableName.equals("Vision") )		fiveLeftPaneC.setPreferredSize(new Dimension(w,h/3));

				// Auto-resize is off so the widths set by setColumns are kept, and the horizontal
				// scrollbar is used instead.
				masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				// Both callers pass names other than Immunizations, so this branch runs for them.
				if (!tableName.equals("Immunizations"))
				{
					if (tableName.equals("Vision"))
					{
						// The user can select one run of adjacent rows.
						masterTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
						// The header names "GR", "DATE", "FOLLOW UP" and the others must match
						// headerV exactly, otherwise getColumn throws IllegalArgumentException.
						masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
						masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
						// Each date column gets its own text field, because one editor component
						// cannot safely serve two columns at once.
						masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate8));
						masterTable.getColumn("FOLLOW UP").setCellEditor(new DefaultCellEditor(CalDate9));
						masterTable.getColumn("FOLLOW UP 2").setCellEditor(new DefaultCellEditor(CalDate10));
					}
					else if (tableName.equals("Hearing"))
					{
						// Hearing gets the same grade renderer and editor as vision, with its own
						// three date fields.
						masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
						masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
						masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate11));
						masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate12));
						masterTable.getColumn("F-UP 2").setCellEditor(new DefaultCellEditor(CalDate13));
					}
					else if ((tableName.equals("Scoliosis"))||(tableName.equals("Weight"))||(tableName.equals("Medication"))||(tableName.equals("Family Sibling")))
					{

					} // not needed
				}
			}

		// Added only for Hearing and Vision, the only names that create these panes.
		if ( tableName.equals("Hearing") )			tempPanel.add(fiveLeftPaneB);
		if ( tableName.equals("Vision") )				tempPanel.add(fiveLeftPaneC);
	}

	/**
	////////////////////////////////////////////////////////////////////////////////
	//   getIHPquery
	//	   passes the current student's identifiers to the IHP tab
	////////////////////////////////////////////////////////////////////////////////
	//
	*/
		private void getIHPquery()
		{
		try
		{

			Date f2Date = new Date();

			// clear the data fields
			String fnameS ="";
			String lnameS ="";
			String midnameS = "";

			// PamsData holds a header Vector and a Vector of rows. One row is built here.
			PamsData pd = new PamsData();
			Vector head = new Vector();

			// Seven column names that pair by position with the seven values added to row below.
			head.addElement("stlname");
			head.addElement("stfname");
			head.addElement("stmidname");
			head.addElement("styear");
			head.addElement("stdistrict");
			head.addElement("stschool");
			head.addElement("stsidno");

			Vector data = new Vector();
			Vector row = new Vector();
			// The name fields stay empty. Only year, district, school and sidno identify the
			// student.
			row.addElement(lnameS);
			row.addElement(fnameS);
			row.addElement(midnameS);
			row.addElement(year);
			row.addElement(district);
			row.addElement(school);
			row.addElement(sidno);
			// The row is cloned before it is added, so the stored copy keeps its own list of
			// elements.
			data.addElement(row.clone());
			pd.set_HEADER(head);
			pd.set_ROWS(data);
			// setup calls this after the IHP panels and their defaults exist, and counts care
			// plans only after it returns.
			IHPClass.SetData(pd);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	////////////////////////////////////////////////////////////////////////////////
	//   makeString
	//	   trims and scrubs a string; null becomes an empty string
	////////////////////////////////////////////////////////////////////////////////
    //
	*/
	private String makeString(String temp)
	{
		// A null becomes an empty string, so callers can call equals or length on the result
		// without their own null test.
		if ( temp == null )
				temp = "";
		else
				temp = temp.trim();
		// Every value this frame shows or prints passes through StringUtil.scrub after the trim.
		temp = StringUtil.scrub(temp);

		return temp;
	}

	/**
	////////////////////////////////////////////////////////////////////////////////
	//   specialList
	//	   retrieves the data needed to create the special needs list
	////////////////////////////////////////////////////////////////////////////////
   //
	*/
	Vector specialList(ResultSet stusRS, ResultSet emerRs)
	{
		// Grows by 17 entries for each health row read, in the slot order that setup and the print
		// methods use.
		Vector colsV = new Vector(1,1);

		try
		{
			// A null result set, which is what getStusCentral returns when there are no rows,
			// takes the else branch. That branch adds a placeholder group of 17 entries with NO
			// STU in slot 0 and single spaces elsewhere, so reads by slot stay in range.
			if (stusRS != null)
			{
				try {

					// If positioning fails, or the result set is empty, an empty vector is
					// returned with no placeholder row.
					stusRS.first();
				} catch (Exception convertFirstEx){
					System.out.println("stHealthButton Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
					return colsV;
				}
				if (!stusRS.first())   //Either an empty result set or error
				{
					return colsV;
				}

				//Now loop through stusRS and convert all records to string

				String last;
				String first;
				String mid;
				String date;
				String other;
				String eval;
				String exit;
				String dec;
				String pri;
				String all;
				String screen;
				String dietdesc;
				String sidno2 = "";

				String emergency = "";
				String planType = "";

				String physician = "";
				String physicianPhone = "";

				String probDetails = "";
                                String otherAllergies = "";

				// A do-while is used because first() above has already put the cursor on row one.
				// One 17-entry group is added per row, and callers read only the first group.
				do
				{

					// hesidno becomes slot 1.
					sidno2 = makeString(stusRS.getString("hesidno"));
					last = makeString(stusRS.getString("helname"));
					first = makeString(stusRS.getString("hefname"));
					mid = makeString(stusRS.getString("hemidname"));
					// A middle name longer than one character shrinks to its initial, e.g. "Marie"
					// becomes "M.". A one-letter name is kept without a period.
					if ( mid.length() > 1 )
						{	mid = mid.substring(0,1);
							mid += ".";
						}
					// The alerts, allergies and diet columns have their final character removed by
					// CutLastChar before use.
					date = CutLastChar(makeString(stusRS.getString("alerts")));   /* medical alerts/conditions */
					other = makeString(stusRS.getString("other"));
					eval = makeString(stusRS.getString("asthma"));
					exit = makeString(stusRS.getString("medy"));        /* medication */
					dec = makeString(stusRS.getString("medication"));  /* medication desc*/
					pri = CutLastChar(makeString(stusRS.getString("allergies"))) ;  /* allergies */
					all = makeString(stusRS.getString("allergydesc")); /* allergy desc */
					screen = CutLastChar(makeString(stusRS.getString("diet")));   /* diet */
					dietdesc = makeString(stusRS.getString("dietdesc")); /* diet desc */
					// Slot 15, the condition details.
					probDetails = makeString(stusRS.getString("heprobdetails"));
                                        otherAllergies = makeString(stusRS.getString("allergyotherdesc"));

					// emerRs is null when the emergency query found nothing, and plan type and
					// plan text are then blank.
					if (emerRs != null)
					{
						// The emergency result set is rewound to its first row for every student,
						// so each student gets that same first plan.
						emerRs.first();
						planType = makeString(emerRs.getString("emtype"));  /* plan */
						emergency = makeString(emerRs.getString("emplan"));
						if (DEBUG)System.out.println ("stHealthButton  Line 833 planType " + planType + " emergency " + emergency);
					}
					else
					{
						planType = "";
						emergency = "";
					}
					// Slots 13 and 14, which the emergency panel and every print also read.
					physician = makeString(stusRS.getString("hephysician"));
					physicianPhone = makeString(stusRS.getString("hephysicianphone"));

					// Slot 0, the full name as last, first, then middle initial, for example Doe
					// Ann M.
					colsV.addElement(last + " " + first + " " + mid);
					colsV.addElement(sidno2);
					colsV.addElement(date);
					colsV.addElement(other);
					colsV.addElement(eval);
					colsV.addElement(exit);
					colsV.addElement(dec);
					colsV.addElement(pri);
					colsV.addElement(all);
					colsV.addElement(screen);
					colsV.addElement(dietdesc);
					colsV.addElement(planType);
					colsV.addElement(emergency);
					colsV.addElement(physician);
					colsV.addElement(physicianPhone);
					colsV.addElement(probDetails);
                                        colsV.addElement(otherAllergies);


				}
				while ( stusRS.next() );
			}
			else
			{
				// there's nothing listed for this student

				colsV.addElement("NO STU ");	 colsV.addElement(" ");    colsV.addElement(" ");   	colsV.addElement(" ");  colsV.addElement(" ");
				colsV.addElement(" ");    			colsV.addElement(" ");   			 colsV.addElement(" ");  colsV.addElement(" ");
				colsV.addElement(" ");    			colsV.addElement(" ");     	 colsV.addElement(" ");	 colsV.addElement(" ");
				colsV.addElement(" ");				colsV.addElement(" ");				colsV.addElement(" ");	 colsV.addElement(" ");
			}
		}
		catch(Exception convertRSEx)
		{
			convertRSEx.printStackTrace();
			System.out.println("stHealthButton Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
			// On failure the vector may hold a partial group, so its length may not be a multiple
			// of 17.
			myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
		}
		// An empty Vector comes back when the cursor could not reach a first row.
		return colsV;
	}

	/**
	////////////////////////////////////////////////////////////////////////////////
	//   CutLastChar
	//	   drops the last character of strings longer than one character
	////////////////////////////////////////////////////////////////////////////////
	 //
	*/

		private String CutLastChar(String temp)
	{
		// Removes the separator left by the query's trailing comma. makeString trims "ASTHMA,
		// DIABETES, " to "ASTHMA, DIABETES,", and this returns "ASTHMA, DIABETES". A single
		// character is kept as it is, and the argument must not be null.
		if (temp.length() > 1)
			temp = temp.substring(0,temp.length()-1);
		// The shortened text is scrubbed again.
		temp = StringUtil.scrub(temp);
		return temp;
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil. A null stays null, and concatenating it puts the text null into the query.
	 */
	private static String quoteLiteral(String value)
	{
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

		/**
		 * Returns the guardian contact row as exactly nine strings, in the order listed below, or
		 * nine blanks when no student matches. On the found path it also sets birthDate and
		 * Transport as side effects. An exception partway through is only printed, so the caller
		 * may get fewer than nine elements.
		 */
		private Vector GetPlanContactData()
		{
	    // Holds nine strings on both normal paths.
	    Vector data = new Vector();
	    // Only a current row counts: stold is not Y, there is no leave date, the entry date is
	    // before today, and year, district, school, grade and sidno all match. Today is compared
	    // as yyyy-MM-dd text from getLDate.
	    String Stuquery =	"SELECT * FROM stu0001 WHERE stold != 'Y' AND stldate"
	    			+ " is null AND stedate < '"
	    			+ getLDate()
	    			+ "' AND styear ='" + quoteLiteral(year) + "' AND stdistrict = '" + quoteLiteral(district) +	"'"
				+ " and stschool = '" + quoteLiteral(school) + "' and stgrade = '" + quoteLiteral(grade) + "' and stsidno = '" + quoteLiteral(sidno) + "' "
				+ " ORDER BY stlname, stfname";
	    try
	     {
			String guardName = "";
			String guardAddy = "";
			String guardAddy2 = "";
			String AddyCity = "";
			String tempArea = "";
			String tempPhone = "";
			String tempExt = "";
			String guardPhone = "";
			String tempWArea = "";
			String tempWPhone = "";
			String tempWExt = "";
			String guardWorkPhone = "";
    	    System.out.println (" Guardian contact query: " + Stuquery);
			// The false flag selects the same side as getStus.
			ResultSet rs = dlink.executeQuery (Stuquery, false);
				if (rs.first())
				{
					// Contact precedence: the "g" guardian fields if stglname is set, else the "f"
					// fields if stflname is set, else the "m" fields if stmlname is set, else the
					// "e" fields. A blank last name moves the choice to the next group.
					if (makeString(rs.getString("stglname")).equals(""))
					{
						if (makeString(rs.getString("stflname")).equals(""))
						{
							if (makeString(rs.getString("stmlname")).equals(""))
							{
								// Last fallback, the e fields. The emergency contact below is
								// always taken from the same group.
								guardName = makeString(rs.getString("stefname")) + " " + makeString(rs.getString("stelname"));
								guardAddy = makeString(rs.getString("steaddress1"));
								guardAddy2 = makeString(rs.getString("steaddress2"));
								AddyCity = makeString(rs.getString("stecity")) + ", " + makeString(rs.getString("stestate")) + " " + makeString(rs.getString("stezip"));
								tempArea = makeString(rs.getString("stehomeph"));
								if (!tempArea.equals("")) tempArea += "-";
								tempPhone = makeString(rs.getString("stehomeph"));
								tempExt = makeString(rs.getString("stehomephext"));
								// formatPhone joins the three parts before formatting them.
								guardPhone = formatPhone(tempArea, tempPhone, tempExt);
								tempWArea = makeString(rs.getString("steworkph"));
								tempWPhone = makeString(rs.getString("steworkph1"));
								tempWExt = makeString(rs.getString("steworkphext"));
								guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);
							} else {
								// The m fields, used when both the g and f last names are blank.
								guardName = makeString(rs.getString("stmfname")) + " " + makeString(rs.getString("stmlname"));
								guardAddy = makeString(rs.getString("stmaddress1"));
								guardAddy2 = makeString(rs.getString("stmaddress2"));
								AddyCity = makeString(rs.getString("stmcity")) + ", " + makeString(rs.getString("stmstate")) + " " + makeString(rs.getString("stmzip"));
							tempArea = makeString(rs.getString("stmhomeph"));
							tempPhone = makeString(rs.getString("stmhomeph1"));
							tempExt = makeString(rs.getString("stmhomephext"));
							guardPhone = formatPhone(tempArea, tempPhone, tempExt);
							tempWArea = makeString(rs.getString("stmworkph"));
							tempWPhone = makeString(rs.getString("stmworkph1"));
							tempWExt = makeString(rs.getString("stmworkphext"));
							guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);
							}

						} else {
							// The f fields, used when the g last name is blank.
							guardName = makeString(rs.getString("stffname")) + " " + makeString(rs.getString("stflname"));
							guardAddy = makeString(rs.getString("stfaddress1"));
							guardAddy2 = makeString(rs.getString("stfaddress2"));
							AddyCity = makeString(rs.getString("stfcity")) + ", " + makeString(rs.getString("stfstate")) + " " + makeString(rs.getString("stfzip"));
							tempArea = makeString(rs.getString("stfhomeph"));
							tempPhone = makeString(rs.getString("stfhomeph1"));
							tempExt = makeString(rs.getString("stfhomephext"));
							guardPhone = formatPhone(tempArea, tempPhone, tempExt);
							tempWArea = makeString(rs.getString("stfworkph"));
							tempWPhone = makeString(rs.getString("stfworkph1"));
							tempWExt = makeString(rs.getString("stfworkphext"));
							guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);
						}
					} else {
						// The g fields, chosen first whenever stglname has text.
						guardName = makeString(rs.getString("stgfname")) + " " + makeString(rs.getString("stglname"));
						guardAddy = makeString(rs.getString("stgaddress1"));
						guardAddy2 = makeString(rs.getString("stgaddress2"));
						AddyCity = makeString(rs.getString("stgcity")) + ", " + makeString(rs.getString("stgstate")) + " " + makeString(rs.getString("stgzip"));
						tempArea = makeString(rs.getString("stghomeph"));
						tempPhone = makeString(rs.getString("stghomeph1"));
						tempExt = makeString(rs.getString("stghomephext"));
						guardPhone = formatPhone(tempArea, tempPhone, tempExt);
						tempWArea = makeString(rs.getString("stgworkph"));
						tempWPhone = makeString(rs.getString("stgworkph1"));
						tempWExt = makeString(rs.getString("stgworkphext"));
						guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);
					}
					// The emergency contact always comes from the "e" fields, whichever guardian
					// was chosen above.
					String emergencyName = "";
					String emergencyPhone = "";
					String emergencyWorkPhone = "";
					emergencyName = makeString(rs.getString("stefname")) + " " + makeString(rs.getString("stelname"));
                    String tempEArea = "";
                    String tempEPhone = "";
                    String tempEExt = "";
                    String tempEWArea = "";
                    String tempEWPhone = "";
                    String tempEWExt = "";
					tempEArea = makeString(rs.getString("stehomeph"));
					tempEPhone = makeString(rs.getString("stehomeph1"));
					tempEExt = makeString(rs.getString("stehomephext"));
					emergencyPhone = formatPhone(tempEArea, tempEPhone, tempEExt);
					tempEWArea = makeString(rs.getString("steworkph"));
					tempEWPhone = makeString(rs.getString("steworkph1"));
					tempEWExt = makeString(rs.getString("steworkphext"));
					emergencyWorkPhone = formatPhone(tempEWArea, tempEWPhone, tempEWExt);

				// Nine entries, in the order the print methods and makeEmergencyPanel read them.
				data.addElement(guardName);
				data.addElement(guardAddy);
				data.addElement(guardAddy2);
				data.addElement(AddyCity);
				data.addElement(guardPhone);
				data.addElement(guardWorkPhone);
				data.addElement(emergencyName);
				data.addElement(emergencyPhone);
				data.addElement(emergencyWorkPhone);
				birthDate = rs.getDate("stbirthdate");
				// Morning and evening bus are joined with a slash, e.g. "12/14". An empty side
				// still leaves the slash.
				Transport = makeString(rs.getString("stmorningbus")) + "/" + makeString(rs.getString("steveningbus"));
				}
			else {
				System.out.println(" no guardian contact data found");
				// Nine blanks keep callers that index by position aligned with the found-row
				// layout.
				for (int i = 0; i < 9; i++)
					data.addElement("");   // maintain column size
				//data appears like :  guardName, guardAddy, guardAddy2, guardAddyCity, guardPhone, guardWorkPhone,
				//						emergencyName, emergencyPhone, emergencyWorkPhone
			}
	     } catch (Exception Exc) {
			System.out.println(" Error trying to get the parent/guardian information:");
			Exc.printStackTrace();
		 }
	     return data;
  }

    /**
     * Returns two one-element Vectors: the site IP for the current school, then the site IP for
     * school 700. If the result set is null, it returns a single Vector holding two blanks. If the
     * cursor cannot move to the first row, it returns an empty Vector, so callers must check the
     * size before indexing.
     */
    Vector getIPList (ResultSet stusRS){
        //Returns two one-element Vectors: the site IP for the current school and the site IP for school 700

        Vector returnV = new Vector(1,1);

        try {
            if(stusRS !=null) {
                try {
                    // This first() call runs only so that a cursor failure can end the method
                    // early with an empty result. The if below calls first() again to test whether
                    // any row exists.
                    stusRS.first();
                }
                catch(Exception convertFirstEx){
                    System.out.println("stHealthButton Error 38: in 'ipList', exception convertFirstEx is:  "+convertFirstEx);
                    return returnV;
                }
                // Reads at most three rows. Each row supplies a site IP from "sppamsisite" and a
                // school from "spschool". A null column becomes "" and every value is trimmed.
                // Rows that are not read keep the default "0".
                if (stusRS.first())	{

                    // Defaults for rows that do not exist. With fewer than three rows, a lookup
                    // that misses falls through to the third-row branch and returns this 0 as the
                    // IP.
                    String ip2="0";
                    String school2="0";
                    String ip3="0";
                    String school3="0";

                    Vector colsV = new Vector(1,1);
                    // Site and school from row one.
                    String ip = stusRS.getString("sppamsisite");
                    // The == "" test compares references, not contents, so only null is dependably
                    // replaced here. Other blank values are handled by the trim that follows.
                    if(ip ==null || ip == "") ip = "";
                    ip = ip.trim();
                    if (DEBUG) System.out.println(ip + " yt");

                    String school1 = stusRS.getString("spschool");
                    if(school1 ==null || school1 == "") school1 = "";
                    school1 = school1.trim();

					// Row two, if there is one.
					if(stusRS.next()){
						ip2 = stusRS.getString("sppamsisite");
						if(ip2==null || ip2 == "") ip2 = "";
						ip2 = ip2.trim();
						System.out.println(ip2 + " yt");

						school2 =stusRS.getString("spschool");
						if(school2==null || school2 == "") school2 = "";
						school2 = school2.trim();

						// Row three, if there is one. Any further rows are never read.
						if (stusRS.next()){
							ip3 = stusRS.getString("sppamsisite");
							if(ip3==null || ip3== "") ip3 = "";
							ip3 = ip3.trim();

							school3 = stusRS.getString("spschool");
							if(school3==null || school3 == "") school3 = "";
							school3= school3.trim();

						}
					}

                    // First entry: the IP of the row whose school equals the current school,
                    // checked in row order. If rows one and two miss, row three's IP is used
                    // whether or not it matches.
                    colsV = new Vector(1,1);

					// Precondition: school must be non-null, or this line throws. The exception is
					// caught below, which shows an error dialog and returns whatever has been
					// collected so far. When school is "700", a row whose school is "700" or a
					// single space counts as a match. Values have already been trimmed, so in
					// practice only "700" matches.
					if(school.equals("700")) {
						if(school1.equals("700") || (school1.equals(" "))) {
							colsV.addElement(ip);
						} else {
							if(school2.equals("700") || (school2.equals(" ")))
								colsV.addElement(ip2);
							else
								colsV.addElement(ip3);
						}
					}
					else if(school1.equals(school)) {
						colsV.addElement(ip);
					} else {
						if(school2.equals(school))
							colsV.addElement(ip2);
						else
							colsV.addElement(ip3);
					}
                    returnV.addElement(colsV);

                    // The second entry is always the school-700 IP, whatever the current school
                    // is. It uses the same first-match order as above.
                    colsV = new Vector(1,1);

					if((school1.equals("700") || (school1.equals(" ")))) {
						colsV.addElement(ip);
					} else {
							if(school2.equals("700") || (school2.equals(" ")))
								colsV.addElement(ip2);
							else
								colsV.addElement(ip3);
					}
                    returnV.addElement(colsV);

                }
            }
            else {
                //there is no result set

                Vector colsV = new Vector(1,1);
                // Two blanks in one Vector. getConnection then finds only index 0 and uses it for
                // both sides.
                colsV.addElement(" ");
                colsV.addElement(" ");
                returnV.addElement(colsV);

            }

            //a final catch

        }
        catch(Exception convertRSEx){
            System.out.println("stHealthButton Error 39: in 'specialList', exception convertRSEx is:  "+convertRSEx);
            // The dialog is shown, and the partly filled list is still returned.
            myDialog = new showDialog(getContentPane(),"Unable to convert list information. 3Error: "+convertRSEx,true);
        }
        //return the list
        return returnV;
    }

  /**
   * Runs the query through dlink with the false flag, which is the non-central counterpart of
   * getStusCentral. Returns the result set positioned on its first row. Returns null when the
   * query fails or finds no rows.
   */
  ResultSet getStus(String query){
    // Stays null unless the query returns a result set.
    ResultSet myRS = null;
    try{

      String newQuery = query;

      //will hold the search results.

      try{
        myRS = dlink.executeQuery(newQuery,false);
        System.out.println("stHealthButton queryS is: "+newQuery);
      }
      catch(Exception rsEx){
        System.out.println("stHealthButton Error 9: in 'getStusRS', rsEx is: "+rsEx);
        System.out.println("stHealthButton queryS is: "+newQuery);
        return null;
      }
      //get to the first record
      try{
        // If first() returns false, execution falls through to the null return at the end without
        // showing any dialog. A dialog appears only if first() throws. That dialog is attached to
        // setupDial, so setupDial must not be null at this point.
        if(myRS.first()){
          // The returned set is already on row one, so callers either read it directly or rewind
          // it with beforeFirst.
          return myRS;
        }
      }
      catch(Exception processRSEx){
        System.out.println("stHealthButton  Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(),msg,true);
        return null;
      }
    }
    catch(Exception RSEx){
      System.out.println("stHealthButton in 'getStus', exception RSEx is:  "+RSEx);
      myDialog = new showDialog(setupDial.getContentPane(),"Unable to complete query. \n 27Error: "+RSEx,true);
      // After an outer failure the result set as read so far is returned, which may be null.
      return myRS;
    }


    String msg = "No records were found for:\n\n";
    return null;
  }

  /**
   * Identical to getStus except that it passes true to executeQuery. Keep the two methods in step
   * when changing either one.
   */
  ResultSet getStusCentral(String query){
    ResultSet myRS = null;
    try{

      String newQuery = query;

      //will hold the search results.

      try{
        // true selects the side used by setup's health, emergency and asthma queries.
        myRS = dlink.executeQuery(newQuery,true);
        System.out.println("stHealthButton queryS is: "+newQuery);
      }
      catch(Exception rsEx){
        System.out.println("stHealthButton Error 9: in 'getStusRS', rsEx is: "+rsEx);
        System.out.println("stHealthButton queryS is: "+newQuery);
        return null;
      }
      //get to the first record
      try{
        // Same first-row rule as getStus: no rows gives null.
        if(myRS.first()){
          return myRS;
        }
      }
      catch(Exception processRSEx){
        System.out.println("stHealthButton  Error 17: in 'getStusCentral', exception processRSEx is:  "+processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(),msg,true);
        return null;
      }
    }
    catch(Exception RSEx){
      System.out.println("stHealthButton in 'getStusCentral', exception RSEx is:  "+RSEx);
      myDialog = new showDialog(setupDial.getContentPane(),"Unable to complete query. \n 27Error: "+RSEx,true);
      return myRS;
    }


    String msg = "No records were found for:\n\n";
    return null;
  }

  /**
   * Today's date as yyyy-MM-dd in the default time zone, for example 2024-03-05. It is used in the
   * window title.
   */
  private String getLDate(){
    String repdate=null;
    // A new formatter is made on every call, and the pattern is applied before formatting.
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate= null;
    // The current date and time in the default time zone.
    GregorianCalendar realDate = new GregorianCalendar();

    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  /**
   * Sizes the window to two-thirds of the screen height, after reserving 40 pixels, and half of
   * the screen width, with a floor of 600 by 720. For example, on a 1920x1080 screen:
   * (1080-40)*2/3 = 693 and 1920/2 = 960.
   */
  private void jbInit() throws Exception{
    int h= (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight()-40);
    int w= (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    h=h*2/3;
    w=w/2;
    if(h<600)
      h=600;
    if(w<720)
      w=720;
    ScreenWidth = w;
    ScreenHeight = h;
    // Applied before setup, so the table code that reads getWidth and getHeight sees these sizes.
    setSize(ScreenWidth,ScreenHeight);
    // Placed at the top of the screen, 50 pixels in from the left.
    setLocation(50,0);

    getContentPane().setBackground(panelbg);
    //begin making the table panel
    getContentPane().add(jtp,BorderLayout.CENTER);
    getContentPane().add(myButtonPanel,BorderLayout.SOUTH);
    // Creates printB and attaches its action before any tab exists. The action reads the tabs only
    // when it is pressed.
    setButtons();


    myTablePanel.setBackground(panelbg);
    // The green background set here overrides the panelbg value set on the line above.
    myTablePanel.setBackground(greenColor);
    // The lowered bevel frames the health info grid. The button bar's border is set here and set
    // again in setButtons.
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));


    String dateOut = getLDate();
    // The title shows today's date and the value returned by version().
    setTitle("Health Alerts                         Date: "+ dateOut + "        Version:"+version()+"   stHealthButton");

    // setup() runs only after the panels and buttons exist. Reordering this call could leave it
    // without those components.
    setup( );

    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e) {
        // Closing only drops the connection references and disposes the frame. The connections are
        // not closed here.
        local = null;
        central = null;
        dispose();
      };
     }
    );//end of window adapter.
  }//end jbInit

  /**
   * The version string starts with a space because it is concatenated directly after "Version:" in
   * the title.
   */
  private String version(){
    String ver = " 2011.12.14";
    return ver;
  }

 //set up the buttons that will run the program.
  public void setButtons(){

    // Each button gets this frame as its mouse listener. It also gets its own action listener,
    // except Print, whose action is set by setPrintAction().
    printB  = new UIButton(" Print ", "Print Health Screens Hearing History");
    myButtonPanel.add(printB);
    printB.addMouseListener(this);
    setPrintAction();
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // The button bar has a fixed height of 40 pixels.
    myButtonPanel.setPreferredSize(new Dimension(600,40));


    helpB = new UIButton("  Help  " , "Press Help to view the help manual");
    myButtonPanel.add(helpB);
    helpB.addMouseListener(this);
	helpB.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e) {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // Opens the help screen for the helpHealth key, with the wait cursor shown while it is
      // built.
      new ApplicationHelpScreen("helpHealth");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }});
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


    termsB = new UIButton("  Terms  " , "Press Terms to the program terms and conditions");
    myButtonPanel.add(termsB);
    termsB.addMouseListener(this);
	termsB.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e) {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new miscDoTerms();		//term of use and copyright
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

     }});
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


    quitB = new UIButton(" Close " , "Close health screen");
    myButtonPanel.add(quitB);
    quitB.addMouseListener(this);
	quitB.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e) {
      // The connection references are dropped before the frame goes, the same as in the window
      // listener.
      local = null;
      central = null;

      // Hides and disposes thisFrame, not this window. Precondition: thisFrame must be set before
      // Close is pressed, otherwise this throws NullPointerException.
      thisFrame.setVisible(false);
      thisFrame.dispose();
     }});
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


  }

  //ASSUMPTION:   EVERY COLUMN HAS THE SAME NUMBER OF ROWS

  class healthTableModel extends AbstractTableModel {
    /**
     * Wraps the caller's array and header Vector by reference, so later changes to either show
     * through. All rows must have at least headers.size() columns.
     */
    public healthTableModel( Object[][] obj,Vector head){
      data = obj; headers = head;
    }

    public int getRowCount(){

       int rowlength=0;
       // A null data array reports zero rows instead of throwing.
       try{
         rowlength = data.length;
       }
       catch(NullPointerException npe){
         System.out.println("Ran into a null pointer exception in getRowCount()");
       }

      return rowlength;
    }

    public int getColumnCount(){
      // The column count comes from the headers, not from the row arrays.
      return headers.size();
    }

    public Object getValueAt(int row, int col){
      // Indexes the array directly, so row and column must be in range.
      return data[row][col];
    }

    public String getColumnName(int col){
      // A null or empty header name is shown as an empty string.
      String s = (String)headers.get(col);
      if ( MiscFunctions.isEmptyOrNull(s) ) {
        s = "";
      }
      return s;
    }


    /**
     * The class is taken from row 0. This throws if the table is empty or that cell is null. Every
     * cell in a column is expected to share the type of its row-0 cell.
     */
    public Class getColumnClass(int c) {
      return getValueAt(0, c).getClass();
    }
    public boolean isCellEditable(int row, int col){
      // Every cell reports itself as editable. BuildTable disables the visible tables, so whether
      // editing happens depends on the table, not on the model.
      return true;
    }

    public void setValueAt(Object value, int row, int col){
      // Writes into the shared array, so every table over this model sees the new value once the
      // update event fires.
      data[row][col] = value;
      fireTableCellUpdated(row,col);
    }

    private Object[][] data = null;
    private Vector headers = null;
  }//end tableModel

  class MultiRenderer extends DefaultTableCellRenderer {
   /**
    * One checkbox and one combo box are created per renderer and reused for every cell it draws.
    */
   JCheckBox checkBox;
   JComboBox comboBox;

   public MultiRenderer() {
     checkBox = new JCheckBox();
     comboBox = new JComboBox();
   }

    /**
     * Boolean cells are drawn with one shared checkbox, with a tooltip chosen by column name.
     * Other cells render as text, with null shown as "". The tooltip set on this renderer is not
     * cleared for columns that are not listed, so it can carry over from an earlier cell.
     */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,//cell data
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column) {
      String colName = table.getColumnName(column);
      if (value instanceof Boolean) {
        if(colName.equals("RF"))
						checkBox.setToolTipText("REFERRED TO PHYSICIAN");
					else if(colName.equals("KM")){
							checkBox.setToolTipText("KID MED");
					} else if(colName.equals("PI")){
							checkBox.setToolTipText("PROJECT INSIGHT");
					} else if(colName.equals("M")){
							checkBox.setToolTipText("MONDAY");
					} else if(colName.equals("T")){
							checkBox.setToolTipText("TUESDAY");
					} else if(colName.equals("W")){
							checkBox.setToolTipText("WEDNESDAY");
					} else if(colName.equals("TH")){
							checkBox.setToolTipText("THURSDAY");
					} else if(colName.equals("F")){
							checkBox.setToolTipText("FRIDAY");
					} else if(colName.equals("EXEMPT")){
							checkBox.setToolTipText("EXEMPT");
					} else if(colName.equals("COMPLETE")){
							checkBox.setToolTipText("IMMUNIZATION COMPLETE");
					} else if(colName.equals("GL")){
							checkBox.setToolTipText("GLASSES");
					}  else if(colName.equals("PASS")){
							checkBox.setToolTipText("PASS");
					}

        // The shared checkbox takes its state from the cell value on every call, so only its
        // tooltip can carry over from one cell to the next.
        checkBox.setSelected(((Boolean)value).booleanValue());
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        checkBox.setBackground(Color.white);
        return checkBox;
      }else {
        if(colName.equals("VACCINE")){
        setToolTipText(colName);
        }else if(colName.equals("GRADE")){
        setToolTipText(colName);
        }else if(colName.equals("GR")){
        setToolTipText("GRADE");
        }else if(colName.equals("SEX")){
        setToolTipText(colName);
        }
        // Values that are not Boolean are rendered as text through the default renderer.
        String str = (value==null) ? "" : value.toString();
        return super.getTableCellRendererComponent(table,str,isSelected,hasFocus,row,column);
      }
    }//getTableCellRendererComponent
  }//MultiRenderer

  /**
   * Chooses the editor from the type of the cell value: ComboString, Boolean or String. flg
   * records which editor is active. It starts at NUM_EDITOR, which is outside the array, so the
   * delegating methods below throw if they are called before any editing has started.
   */
  class MultiEditor implements TableCellEditor {
    /**
     * These constants index cellEditors, and NUM_EDITOR is also the size of that array.
     */
    private final static int COMBO = 0;
    private final static int BOOLEAN = 1;
    private final static int STRING = 2;
    private final static int NUM_EDITOR = 3;
    /**
     * Created for every MultiEditor instance, even though no other code in this class uses it.
     */
    seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
    DefaultCellEditor[] cellEditors;
     JComboBox comboBox ;
    int flg;
    public MultiEditor(String columnName) {
      cellEditors = new DefaultCellEditor[NUM_EDITOR];

      comboBox = new JComboBox();
      // The column name given to the constructor becomes the combo's tooltip, for example GRADE
      // for the GR columns.
      comboBox.setToolTipText(columnName);

      cellEditors[COMBO] = new DefaultCellEditor(comboBox);

      JCheckBox checkBox = new JCheckBox();
      checkBox.setHorizontalAlignment(JLabel.CENTER);
      cellEditors[BOOLEAN] = new DefaultCellEditor(checkBox);

      JTextField textField = new JTextField();
      cellEditors[STRING] = new DefaultCellEditor(textField);

      flg = NUM_EDITOR ;
    }
    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected, int row, int column)  {
      // instanceof is false for null, so a null cell falls through to the last branch.
      if(value instanceof ComboString) {
        flg = COMBO;
        String str = (value==null) ? "" : value.toString();
        return cellEditors[COMBO].getTableCellEditorComponent
          (table, str, isSelected, row, column);
      } else if(value instanceof Boolean) {
        flg = BOOLEAN;
        return cellEditors[BOOLEAN].getTableCellEditorComponent
          (table, value, isSelected, row, column);
      } else if(value instanceof String) {
        flg = STRING;
        return cellEditors[STRING].getTableCellEditorComponent
          (table, value, isSelected, row, column);
      } else {
       // A value of any other type gets no editor component, and flg keeps the value from the
       // previous edit.
       return null;
      }
    }
    public Object getCellEditorValue() {
      switch(flg) {
        case COMBO:
          // A combo edit is rewrapped as ComboString so the cell still selects the combo editor
          // the next time it is edited.
          String str = (String)comboBox.getSelectedItem();
          return new ComboString(str);
        case BOOLEAN:
        case STRING:
          // Boolean and String edits return the value held by the delegate editor.
          return cellEditors[flg].getCellEditorValue();
      }
      // Reached only when flg is NUM_EDITOR.
      return null;
    }
    /**
     * This method and the ones after it forward to the editor chosen by the last
     * getTableCellEditorComponent call.
     */
    public Component getComponent()
    { return cellEditors[flg].getComponent(); }
    public boolean stopCellEditing()
    { return cellEditors[flg].stopCellEditing(); }
    public void cancelCellEditing()
    { cellEditors[flg].cancelCellEditing(); }
    public boolean isCellEditable(EventObject anEvent)
    { return true; }
    public boolean shouldSelectCell(EventObject anEvent)
    { return cellEditors[flg].shouldSelectCell(anEvent); }
    /**
     * Listeners are attached only to the editor active at the time of the call. If flg changes
     * later, they stay on the old editor.
     */
    public void addCellEditorListener(CellEditorListener l)
    { cellEditors[flg].addCellEditorListener(l); }
    public void removeCellEditorListener(CellEditorListener l)
    { cellEditors[flg].removeCellEditorListener(l); }
    public void setClickCountToStart(int n)
    { cellEditors[flg].setClickCountToStart(n); }
    public int getClickCountToStart()
    { return cellEditors[flg].getClickCountToStart(); }
  }//

  /**
   * Marker type: wrapping a string as ComboString makes MultiEditor use the combo box instead of a
   * text field.
   */
  class ComboString {
    String str;
    ComboString(String str) {
      this.str = str;
    }
    public String toString() {
      // toString returns the wrapped text, so renderers and the combo editor show it unchanged.
      return str;
    }
  }

//pass the string to this call to show it in a user-friendly manner.
  public String showDate(String dateString) {

  // Stays empty if GetADate fails.
  String newDateStr = "";
  String curDateStr = dateString;

  // Trimmed only when not null. Otherwise GetADate receives the null as it is.
  if (curDateStr != null) curDateStr = curDateStr.trim();

  try {
	GetADate newDate = new GetADate(curDateStr);
	// UsersInputDate is the converted date text from GetADate.
	newDateStr = newDate.UsersInputDate;
  } catch (Exception e) {
	String message = "Could not find class GetADate";
	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }
  // A null result from GetADate becomes an empty string before FormatDate receives it.
  if (newDateStr == null) newDateStr = "";

  String formDateStr = "";
  try {
	FormatDate fd = new FormatDate(newDateStr);
	// This FormatDate is the pams.misc class, not the FormatDate method of this frame.
	formDateStr = fd.returnFormattedDate;
  } catch (Exception e) {
	String message = "Could not find class FormatDate";
  	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }

  // MiscFunctions.makeDate builds the final text from the formatted date, using the slash
  // separator and the three position arguments as given.
  String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11,8,9 );

  return finDateStr;
}

/**
 * Splits a comma-separated list and appends each trimmed name to the Vector passed in, which is
 * changed in place and also returned. Empty fields between commas are skipped by StringTokenizer,
 * so "A,,B" adds only A and B.
 */
public Vector createTableHeaders(String stHeaders , Vector headers){

    StringTokenizer str = new StringTokenizer(stHeaders,",");
    // The token count is taken once, before any tokens are consumed.
    int len = str.countTokens();
    for ( int ii =0; ii < len; ii++) {
      String s = str.nextToken();
      // Names are trimmed, so " DATE" is stored as DATE, which lets BuildTable find columns by
      // their exact name.
      if ( MiscFunctions.isEmptyOrNull(s) ) {
        s = "";
      } else {
        s = s.trim();
      }
      headers.addElement(s);
    }


    return headers;
  }

   /**
    * Maps a stored hearing code to its display label; this is the inverse of retranslateHearing,
    * so a code added to one needs a matching entry in the other. Any value that matches no code,
    * including an unknown one, comes back as "Not Tested".
    */
   private String translateHearing(String sField)
  {
    // With this default, an empty field maps to Not Tested.
    String sReturn = "Not Tested";
    // Each branch compares the fixed code against the field through du.isStringEq, in the same way
    // for every code.
    if (du.isStringEq("P",sField,true)) {
        sReturn = "Pass";
    } else if (du.isStringEq("F",sField,true)) { sReturn = "Fail";
    } else if (du.isStringEq("F25",sField,true)) { sReturn = "Fail - 25db";
    } else if (du.isStringEq("F30",sField,true)) { sReturn = "Fail - 30db";
    } else if (du.isStringEq("F35",sField,true)) { sReturn = "Fail - 35db";
    } else if (du.isStringEq("F40",sField,true)) { sReturn = "Fail - 40db";
    } else if (du.isStringEq("F45",sField,true)) { sReturn = "Fail - 45db";
    } else if (du.isStringEq("F50",sField,true)) { sReturn = "Fail - 50db";
    } else if (du.isStringEq("F55",sField,true)) { sReturn = "Fail - 55db";
    } else if (du.isStringEq("F60",sField,true)) { sReturn = "Fail - 60db";
    } else if (du.isStringEq("F65",sField,true)) { sReturn = "Fail - 65db";
    } else if (du.isStringEq("F70",sField,true)) { sReturn = "Fail - 70db";
    } else if (du.isStringEq("F75",sField,true)) { sReturn = "Fail - 75db";
    } else if (du.isStringEq("F80",sField,true)) { sReturn = "Fail - 80db";
    } else if (du.isStringEq("A",sField,true)) { sReturn = "Attempted";
    } else if (du.isStringEq("N",sField,true)) { sReturn = "Not Tested"; }
    return sReturn;
  }

/**
 * A method for replacing every instance of the second string in the first read-in string with the third read-in string.
 * @param origstr A string.
 * @param strtoreplace A string representing the substring in a string you wish to replace.
 * @param strtoreplacewith Another string representing a string you wish to replace for your chosen substring.
 * */
  private String replaceAll(String origstr, String strtoreplace, String strtoreplacewith) {
    // A null search string is treated as empty, so origstr comes back unchanged. For example,
    // replacing ' with '' turns O'Neil into O''Neil.
    if (strtoreplace == null) strtoreplace = "";
    // an empty search string leaves the text unchanged
    if (strtoreplace.length() == 0) return origstr;

    // The inserted text is not searched again, so a replacement that holds strtoreplace (a quote
    // doubled) is not matched again.
    return origstr.replace(strtoreplace, strtoreplacewith);
  }

    /**
     * Builds a small popup dialog for choosing a value from a list and puts the chosen value into the table cell.
     * @param whichOne A string to determine what kind of popup will be built.
     * @param therow An int to announce what row you are currently working in.
     * @param thecol An int to announce what column you are current working in.
     * @param title A string to describe the popup you wish to build.
     * @return popupDialog The constructed popup dialog window.
     */
    private JDialog buildPopup(final JTable thetable, String whichOne, int therow, int thecol, String title){
      // Holds the fixed choices for the list that is selected.
      Vector tempVec = new Vector();
      // Reads the lists in Manual.txt. Only the TOOL branch uses it.
      seFrameLoader boxLoader = new seFrameLoader("Manual.txt");

      final PAMSComboBox jcb;
      JPanel returnPanel = new JPanel();
      returnPanel.setBackground(panelbg);
      // Final copies, so that the anonymous listeners below can use them.
      final int row=therow;
      final int col=thecol;
      final JTable table=thetable;

      // Only one value popup exists at a time; opening a new one closes the one before it.
      if(popupDialog!=null){
        popupDialog.dispose();
      }
      // The dialog has no owner frame and is not modal.
      popupDialog = new JDialog();


      // whichOne selects the list of choices: ACR, MB, PF, YN, TOOL, HR and MED each have their
      // own list, and any other key gives a single empty choice.
      if(whichOne.equals("ACR")){
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Attempted");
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
        tempVec.add("Not Tested");
        // Built from the filled list. The same listener pattern repeats in every branch.
        jcb = new PAMSComboBox(tempVec);
        // Picking an entry writes the value straight into the table model at row and col, then
        // closes the popup.
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            // The chosen item is trimmed through makeString before it is stored.
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("MB")){
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Attempted");
        tempVec.add("Near Pass / Far Fail");
        tempVec.add("Far Pass / Near Fail");
        tempVec.add("Not Tested");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("PF")){
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Attempted");
        tempVec.add("Not Tested");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("YN")){
        tempVec.add("No");
        tempVec.add("Yes");
        tempVec.add("Not Tested");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("TOOL")){
        jcb = new PAMSComboBox();
        // The TOOL list is filled from the "vision_screen_tools" box of the loader's file, not
        // from fixed strings.
        boxLoader.loadBox(jcb, "vision_screen_tools");
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            // Only the text from the fourth character onward is stored, so the first three
            // characters of each TOOL entry never reach the table.
            table.getModel().setValueAt(valueString.substring(3), row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("HR")){
        // These labels line up with translateHearing, so a picked value can be turned back into a
        // stored code by retranslateHearing. "Fail - 75db" is left out of this list.
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Attempted");
        tempVec.add("Fail - 25db");
        tempVec.add("Fail - 30db");
        tempVec.add("Fail - 35db");
        tempVec.add("Fail - 40db");
        tempVec.add("Fail - 45db");
        tempVec.add("Fail - 50db");
        tempVec.add("Fail - 55db");
        tempVec.add("Fail - 60db");
        tempVec.add("Fail - 65db");
        tempVec.add("Fail - 70db");
        tempVec.add("Fail - 80db");
        tempVec.add("Not Tested");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("MED")){
        tempVec.add("*");
        tempVec.add(" ");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else{
        tempVec.add("");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            // Unlike the other branches, this one writes through the JTable itself, so row and col
            // are taken as view indices rather than model indices.
            table.setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }
      // The combo goes into a panel sized 200 by 70, the same size as the dialog.
      returnPanel.add(jcb);
      returnPanel.setSize(200, 70);
      popupDialog.getContentPane().add(returnPanel);
      popupDialog.setTitle(title);
      popupDialog.setSize(200, 70);
      // The dialog is shown before it is moved, so it can appear briefly at its default position.
      popupDialog.setVisible(true);
      // whereX and whereY are whatever getTheLocation last recorded, or 0,0 if no mouse event has
      // been seen yet.
      popupDialog.setLocation(whereX, whereY);
      return popupDialog;
    }

  /**
   * Checks a typed date and returns it as MM/dd/yyyy, or "" for blank or bad input. The year
   * length comes from where the second delimiter sits. For example, "03/15/24" has length 8 and
   * its second slash at index 5, which is 8-3, so it is parsed as a two-digit year; "03/15/2024"
   * has length 10 with that slash at 10-5, so it is parsed as a four-digit year. Hyphens are
   * handled the same way.
   */
  private String checkDateStr2(String st){
    // Four fixed patterns: slash or hyphen, each with a two-digit or four-digit year.
    SimpleDateFormat twodigityear = new SimpleDateFormat("MM/dd/yy");
    SimpleDateFormat fourdigityear = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat hyphtwoyear = new SimpleDateFormat("MM-dd-yy");
    SimpleDateFormat hyphfourdigityear = new SimpleDateFormat("MM-dd-yyyy");
    String message = "";
    try{
      String s = st;
      // A null argument throws here, and the catch returns an empty string.
      s = s.trim();
      System.out.println("checkDateStr2(): Starting with - " + s);
      // Blank input gives "" without an error dialog.
      if(s == null || s.equals("")){
        System.out.println("CheckDateStr2-test.java -- ended with: NULL");
        return "";
      }
      Date temp = null;
      if(s.indexOf("/") != -1){
      //Slash-delimmited dates:
        if(s.indexOf("/", s.indexOf("/") + 1) == s.length() - 3){
          temp = twodigityear.parse(s);
        }else if(s.indexOf("/", s.indexOf("/") + 1) == s.length() - 5){
          temp = fourdigityear.parse(s);
        }else{
          // After this dialog temp stays null, so the format call below throws, the catch block
          // runs, and the result is "".
          message = "You have entered this date incorrectly." +
            "  The correct format is dd / MM / yyyy (Day/Month/4-digit Year).";
          JOptionPane.showMessageDialog(null,message,"Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }else if(s.indexOf("-") != -1){
      //Hyphen-delimmited dates:
        if(s.indexOf("-", s.indexOf("-") + 1) == s.length() - 3){
          temp = hyphtwoyear.parse(s);
        }else if(s.indexOf("-", s.indexOf("-") + 1) == s.length() - 5){
          temp = hyphfourdigityear.parse(s);
        }else{
          message = "You have entered this date incorrectly." +
          "  The correct format is dd / MM / yyyy (Day/Month/4-digit Year).";
          JOptionPane.showMessageDialog(null,message,"Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }else{
        message = "You have entered this date incorrectly." +
            "  The correct format is dd / MM / yyyy (Day/Month/4-digit Year).";
        JOptionPane.showMessageDialog(null,message,"Error",
                                      JOptionPane.ERROR_MESSAGE);
      }
      // temp is null when no pattern matched, so this print throws and the catch returns an empty
      // string.
      System.out.println("CheckDateStr2-test.java -- ended with: " +
                         displayf.format(temp));
      // Every accepted input comes back in the single displayf form, whatever delimiter or year
      // length was typed.
      return displayf.format(temp);
    }catch(Exception e){
      e.printStackTrace();
      return "";
    }
  }

  /**
   * The coordinates are relative to the component that fired the event, not to the screen. Both
   * popups are later placed at this point.
   */
  private void getTheLocation(MouseEvent me){
    whereX = me.getX();
    whereY = me.getY();
  }

    /**
     * Opens a non-modal comments dialog owned by this frame; the OK button writes the typed text
     * into the model at row and col. Only one comments dialog exists at a time.
     */
    private void getUserPopup(final JTable aTable, final int theRow, final int theCol){
       final JTable theTable = aTable;
       final int row=theRow;
       final int col=theCol;
       // Closes any earlier comments dialog first.
       if (USERDIALOG != null) USERDIALOG.dispose();
       USERDIALOG = new JDialog(this, "Comments:", false);
       // Three rows, of which two are filled: a spacer label and the text field.
       final JPanel jp = new JPanel(new GridLayout(3,1));
       int width = 375;
       int height = 125;
       jp.setBackground(panelbg); jp.setForeground(lgtyellow);

       // Starts empty. The cell's current comment is not copied in.
       final JTextField userJTF = new JTextField();
       userJTF.setToolTipText("Enter comments regarding this screening");
       JLabel dummyLabel = new JLabel("");
       dummyLabel.setBackground(panelbg);
       dummyLabel.setForeground(lgtyellow);
       jp.add(dummyLabel);
       jp.add(userJTF);

       JPanel userButtonPanel = new JPanel(new GridLayout(1,2));
       userButtonPanel.setBackground(panelbg);
       userButtonPanel.setForeground(lgtyellow);

       stButton userCancelButton = new stButton("Cancel");
       userCancelButton.setToolTipText("Cancel");
       userCancelButton.setMnemonic('C');
       userCancelButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae){ if (USERDIALOG != null) USERDIALOG.dispose();}
       });
       // Any key typed while Cancel has focus closes the dialog, the same as clicking it.
       userCancelButton.addKeyListener(new KeyAdapter(){
          public void keyTyped(KeyEvent ke){
            if (USERDIALOG != null) USERDIALOG.dispose();
          }
        });

       stButton userOkayButton = new stButton("OK");
       userOkayButton.setToolTipText("Okay");
       userOkayButton.setMnemonic('K');
       userOkayButton.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            String valueString = makeString(userJTF.getText().toString());
            // Writes through the model at the given indices, then closes the dialog.
            theTable.getModel().setValueAt(valueString,row,col);
            theTable.validate(); USERDIALOG.dispose();
          }
       });
       // Typing a key on OK does nothing; only a click or the mnemonic stores the comment.
       userOkayButton.addKeyListener(new KeyAdapter(){
        public void keyTyped(KeyEvent ke){
        }});



       // OK is placed to the left of Cancel.
       userButtonPanel.add(userOkayButton); userButtonPanel.add(userCancelButton);

       JPanel main = new JPanel(new BorderLayout());
       main.add(jp, BorderLayout.CENTER); main.add(userButtonPanel, BorderLayout.SOUTH);
       USERDIALOG.getContentPane().add(main);
       USERDIALOG.setSize(width, height);
       java.awt.Toolkit tk = java.awt.Toolkit.getDefaultToolkit();
       int ScreenHeight = (int) tk.getScreenSize().getHeight();
       int ScreenWidth = (int) tk.getScreenSize().getWidth();
       // Uses the point last recorded by getTheLocation.
       USERDIALOG.setLocation(whereX, whereY);
       USERDIALOG.show();
    }

  /**
   * Maps a display label back to its stored code. Any label that matches none, including an empty
   * one, becomes "N".
   */
  private String retranslateHearing(String sField)
  {
    String sReturn = "N";
    // Each label is compared through du.isStringEq, as in translateHearing. For example, Fail -
    // 25db gives F25.
    if (du.isStringEq("Pass",sField,true)) { sReturn = "P";
    } else if (du.isStringEq("Fail",sField,true)) { sReturn = "F";
    } else if (du.isStringEq("Fail - 25db",sField,true)) { sReturn = "F25";
    } else if (du.isStringEq("Fail - 30db",sField,true)) { sReturn = "F30";
    } else if (du.isStringEq("Fail - 35db",sField,true)) { sReturn = "F35";
    } else if (du.isStringEq("Fail - 40db",sField,true)) { sReturn = "F40";
    } else if (du.isStringEq("Fail - 45db",sField,true)) { sReturn = "F45";
    } else if (du.isStringEq("Fail - 50db",sField,true)) { sReturn = "F50";
    } else if (du.isStringEq("Fail - 55db",sField,true)) { sReturn = "F55";
    } else if (du.isStringEq("Fail - 60db",sField,true)) { sReturn = "F60";
    } else if (du.isStringEq("Fail - 65db",sField,true)) { sReturn = "F65";
    } else if (du.isStringEq("Fail - 70db",sField,true)) { sReturn = "F70";
    } else if (du.isStringEq("Fail - 75db",sField,true)) { sReturn = "F75";
    } else if (du.isStringEq("Fail - 80db",sField,true)) { sReturn = "F80";
    } else if (du.isStringEq("Attempted",sField,true)) { sReturn = "A";
    } else if (du.isStringEq("Not Tested",sField,true)) { sReturn = "N"; }
    return sReturn;
  }

    public void setButtonsPrint() {
        System.out.println("stHealthButton/setButtonsPrint: " + this.sidno + " -- " + year );
        // Adds another listener to printB. setButtons wires only setPrintAction, so this one is
        // attached only if some caller runs this method.
        this.printB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                System.out.println("stHealthButton/setButtonsPrint 00");
                // A new table over sorter1, which after setup is the vision table's sorter.
                masterTableP = new JTable(sorter1);
                PAMSFrame.getConnection();
                Vector selectedRows = new Vector();
                for (int i = 0; i < masterTableP.getRowCount(); i++) {
                    // Column 0 holds the check box value, and a row counts as ticked only when its
                    // string form is exactly "true".
                    if (masterTableP.getValueAt(i, 0).toString().equals("true")) {
                        // The index is stored as a String and parsed back to an int when rowPrint
                        // is filled.
                        selectedRows.addElement(String.valueOf(i));
                    }
                }
                // Ticked row indices, converted back from their String form.
                int rowPrint[] = new int[selectedRows.size()];
                for (int i = 0; i < selectedRows.size(); i++) {
                    rowPrint[i] =
                            Integer.parseInt(selectedRows.elementAt(i).toString());
                }

                // true when at least one row was ticked.
                boolean row = true;
                int lastCount = masterTableP.getSelectedRowCount();
                if (rowPrint.length == 0) {
                    for (int i = 0; i < lastCount; i++) {
                        rowPrint[i] = i;
                    }
                    row = false;
                }
                String stnameyes = "", styearyes = "", stsidnoyes = "", stgradeyes = "",
                        stschoolyes =
                        "", sthomeroomyes = "";
                Vector styesV = new Vector(1, 1);
                // Report column names, in the same order the values are added to rowVstu.
                Vector headerV = new Vector(1, 1);
                headerV.add("stsidno");
                headerV.add("sthomeroom");
                headerV.add("stgrade");
                headerV.add("stschool");
                headerV.add("styear");
                headerV.add("stuName");

                int rowCount = 0;
                // When rows were ticked, the query runs once per ticked row. Otherwise it runs
                // once per table row.
                if (row) {
                    rowCount = rowPrint.length;
                } else {
                    rowCount = masterTableP.getRowCount();
                }
                // Every pass runs the same query with the same district, sidno and year. The loop
                // index does not enter the query, so each pass reads the same student row.
                for (int z = 0; z < rowCount; z++) {
                    java.sql.ResultSet addRs = null;

                    // The values are bound below as parameters rather than joined into the text.
                    String addquery =
                        "SELECT stsidno, sthomeroom, stgrade, stschool, styear, stlname, stfname FROM stu0001 WHERE stdistrict = ?" +
                        " and stsidno = ? and styear = ?" +
                        " ORDER BY stsidno";

                    JTable mth = null;
                    java.sql.PreparedStatement addPs = null;
                    try {
                        // The result set is scroll-insensitive because first(), last() and
                        // beforeFirst() are called on it. A forward-only result set would throw on
                        // those calls.
                        addPs = Master.getConnection().prepareStatement(addquery,
                                java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
                                java.sql.ResultSet.CONCUR_READ_ONLY);
                        addPs.setString(1, district);
                        addPs.setString(2, sidno);
                        addPs.setString(3, year);
                        addRs = addPs.executeQuery();
                        // first() returns false on an empty result. In that case no row is added
                        // and the six "yes" fields keep the empty strings set above, so the report
                        // gets blank header values.
                        if (addRs.first()) {
                            // last() and getRow() move to the end and read the row number without
                            // keeping it. beforeFirst() then rewinds for the loop.
                            addRs.last();
                            addRs.getRow();
                            addRs.beforeFirst();
                            while (addRs.next()) {
                                // last() jumps the cursor to the final row and returns true, so
                                // the loop body runs once and next() then ends the loop. Only the
                                // final row of the result is kept, and the ORDER BY decides which
                                // row that is.
                                if (addRs.last()) {
                                    stsidnoyes = makeString(addRs.getString("stsidno"));
                                    sthomeroomyes =
                                            makeString(addRs.getString("sthomeroom"));
                                    stgradeyes = makeString(addRs.getString("stgrade"));
                                    stschoolyes = makeString(addRs.getString("stschool"));
                                    styearyes = makeString(addRs.getString("styear"));
                                    // The name is built as "last,first", and each part is trimmed.
                                    // For example, "Doe " and " Ann" give "Doe,Ann".
                                    stnameyes =
                                            makeString(addRs.getString("stlname")).trim() +
                                            "," + makeString(addRs.getString("stfname")).trim();
                                    Vector rowVstu = new Vector(1, 1);
                                    rowVstu.add(stsidnoyes);
                                    rowVstu.add(sthomeroomyes);
                                    rowVstu.add(stgradeyes);
                                    rowVstu.add(stschoolyes);
                                    rowVstu.add(styearyes);
                                    rowVstu.add(stnameyes);
                                    // A clone is added because rowVstu is cleared on the next
                                    // line. Without the copy, the stored row would be emptied too.
                                    styesV.addElement(rowVstu.clone());
                                    rowVstu.clear();
                                }
                            }
                        }
                    } catch (SQLException D) {
                        D.printStackTrace();
                    } finally {
                        // The statement is closed in finally whether or not the query failed.
                        if (addPs != null) {
                            try {
                                addPs.close();
                            } catch (SQLException closeEx) {
                                closeEx.printStackTrace();
                            }
                        }
                    }
                }
                // Report parameters, filled after the loop from the last student row read.
                HashMap hm = new HashMap();
                // The header order must match the order the values are added to rowVstu: sidno,
                // homeroom, grade, school, year, name.
                JTable mth = new JTable(styesV, headerV);
                for (int i = 0; i < mth.getRowCount(); i++) {
                    for (int j = 0; j < 6; j++) {
                        System.out.println("stHealthButton/setButtonsPrint/01 " +
                                           mth.getValueAt(i, j));
                    }
                }
                for (int i = 0; i < headerV.size(); i++) {
                }
                // Wraps the student table as the report's main rows.
                JRTableModelDataSource jrtmdsFred = new JRTableModelDataSource(mth.getModel());
                // The vision and hearing tables use the sidno from the last row read. If no row
                // was found, that value is an empty string.
                JRTableModelDataSource Vision = new JRTableModelDataSource(getVisionTableForPrint(stsidnoyes).getModel());
                JRTableModelDataSource Hearing = new JRTableModelDataSource(getHearingTableForPrint(stsidnoyes).getModel());
                hm.put("SUBREPORT_DIR", "jasper/");
                // TBLYES is the same data source that is passed to fillReport as the main source
                // below.
                hm.put("TBLYES", jrtmdsFred);
                hm.put("SIDNO", stsidnoyes);
                hm.put("HOMEROOM", sthomeroomyes);
                hm.put("GRADE", stgradeyes);
                hm.put("SCHOOL", stschoolyes);
                hm.put("YEAR", styearyes);
                hm.put("FULLNAME", stnameyes);
                hm.put("VisionTable", Vision);
                hm.put("HearingTable", Hearing);
                // REPORT_CON hands the open connection to the report, and SUBREPORT_DIR gives the
                // path the subreports are loaded from.
                hm.put("REPORT_CON", Master.getConnection());
                try {
                    if (DEBUG) {
                        System.out.println("stHealthButton/setButtonsPrint/02 " +
                                           hm);
                    }
                    // getResourceAsStream returns null when the compiled report is not on the
                    // classpath. The fill then fails with a JRException, which is printed.
                    java.io.InputStream reportFile 
                        = rm.getClass().getResourceAsStream("/jasper/heYESReport.jasper");
                    // fillReport takes the compiled report stream, the parameter map and the main
                    // data source.
                    net.sf.jasperreports.engine.JasperPrint print = 
                        net.sf.jasperreports.engine.JasperFillManager.fillReport(reportFile, 
                                                                                 hm, jrtmdsFred);
                    // Passing false means closing the viewer window does not exit the application.
                    net.sf.jasperreports.view.JasperViewer.viewReport(print, 
                                                                      false);
                } catch (JRException ex) {
                    ex.printStackTrace();
                }


            }

        });
    }

    public void setPrintAction() {
        System.out.println("stHealthButton/setPrintAction: " + this.sidno + " -- " + year );
        // Registered once, from setButtons. Each press decides what to print from the tab showing
        // at that moment.
        this.printB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int currentTab = -1;
                // The selected tab decides what is printed. getSelectedIndex returns -1 when there
                // are no tabs, and getTitleAt(-1) would then throw.
                currentTab = jtp.getSelectedIndex();
                String curTitle = "";
                curTitle =
                        makeString(jtp.getTitleAt(currentTab));
                // Titles are matched with contains, tested in this order. A title holding two of
                // the keywords is handled by the first branch that matches.
                if (curTitle.contains("HEALTH")) {
                    try {
                        // 23 report field names, in the order PrintHeathAlerts fills them.
                        Vector Head = new Vector();
                        Head.add("school");
                        Head.add("stuName");
                        Head.add("sidno");
                        Head.add("grade");
                        Head.add("parent");
                        Head.add("address1");
                        Head.add("address2");
                        Head.add("citystatezip");
                        Head.add("Hphone");
                        Head.add("Wphone");
                        Head.add("Acontact");
                        Head.add("AHphone");
                        Head.add("AWphone");
                        Head.add("physician");
                        Head.add("Pphone");
                        Head.add("HealthConditions");
                        Head.add("OtherProblems");
                        Head.add("ConditionDesc");
                        Head.add("allergies");
                        Head.add("OtherAllergy");
                        Head.add("AllergyDescription");
                        Head.add("diet");
                        Head.add("DietDescription");
                        Vector data = PrintHeathAlerts();
                        // No report parameters are passed for this report.
                        HashMap map = new HashMap();
                        java.io.InputStream reportFile 
                            = rm.getClass().getResourceAsStream("/jasper/HealthAlerts.jasper");
                        // The column names must match the field names in HealthAlerts.jasper. The
                        // 23 names here line up one to one with the 23 values PrintHeathAlerts
                        // adds.
                        JTable table = new JTable(data, Head);
                        net.sf.jasperreports.engine.JasperPrint jasperPrint = 
                            net.sf.jasperreports.engine.JasperFillManager.fillReport(reportFile, 
                                                                                     map, 
                                                                                     new JRTableModelDataSource(table.getModel()));
                        net.sf.jasperreports.view.JasperViewer.viewReport(jasperPrint, 
                                                                          false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (curTitle.contains("ASTHMA")) {
                    // The asthma columns are appended after the 15 shared contact columns.
                    // PrintAsthma appends getAsthmaPrintData in the same position, so the header
                    // and data lengths must agree.
                    Vector aHead =
                            AsthmaClass.getAsthmaPrintHeader();
                    // The 15 contact column names shared with the health alerts report.
                    Vector Head = new Vector();
                    Head.add("school");
                    Head.add("stuName");
                    Head.add("sidno");
                    Head.add("grade");
                    Head.add("parent");
                    Head.add("address1");
                    Head.add("address2");
                    Head.add("citystatezip");
                    Head.add("Hphone");
                    Head.add("Wphone");
                    Head.add("Acontact");
                    Head.add("AHphone");
                    Head.add("AWphone");
                    Head.add("physician");
                    Head.add("Pphone");
                    // Followed by the asthma helper's own print headers.
                    for (int i = 0; i < aHead.size(); i++) {
                        Head.addElement(aHead.elementAt(i).toString());
                    }
                    Vector data = PrintAsthma();
                    try {
                        HashMap map = new HashMap();
                        JTable table = new JTable(data, Head);
                        // A fresh ResourceManager is assigned to the field. Later prints on other
                        // tabs use this new instance.
                        rm = new ResourceManager();
                        java.io.InputStream reportFile 
                            = rm.getClass().getResourceAsStream("/jasper/heAsthmaPrint.jasper");
                        net.sf.jasperreports.engine.JasperPrint jasperPrint = 
                            net.sf.jasperreports.engine.JasperFillManager.fillReport(reportFile, 
                                                                                     map, 
                                                                                     new JRTableModelDataSource(table.getModel()));
                        net.sf.jasperreports.view.JasperViewer.viewReport(jasperPrint, 
                                                                          false);
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                } else if (curTitle.contains("HEARING")) {
                    // printSpacing is applied to the table before it is handed to the report
                    // builder.
                    printSpacing(HearingTable);
                    // The report heading is the student name from slot 0.
                    String headerS =
                            makeString(sped.elementAt(0).toString());
                    // The tab title, for example HEARING HISTORY, becomes the subheading.
                    String subheaderS = curTitle;
                    String left1S =
                            "Year:  " + year + "  District: " + district;
                    String left2S = "School: " + school;
                    String left3S = "Grade: " + grade;
                    // This text is printed in the top right of the report.
                    String right1S = "stHealthButton";
                    String right2S = "";
                    String footleft1S = "";
                    String footleft2S = "";
                    String footright1S = "";
                    // Builds and shows the report from HearingTable with the header and footer
                    // strings above. The empty strings leave those positions blank.
                    miscPrintJasperReport mtp =
                        new miscPrintJasperReport(HearingTable, 1, headerS, 
                                                  subheaderS, left1S, 
                                                  left2S, left3S, 
                                                  right1S, right2S, 
                                                  footleft1S, 
                                                  footleft2S, 
                                                  footright1S, 7, 7);
                } else if (curTitle.contains("VISION")) {
                    // Same layout as the hearing print, built from VisionTable.
                    printSpacing(VisionTable);
                    String headerS =
                            makeString(sped.elementAt(0).toString());
                    String subheaderS = curTitle;
                    String left1S =
                            "Year:  " + year + "  District: " + district;
                    String left2S = "School: " + school;
                    String left3S = "Grade: " + grade;
                    String right1S = "stHealthButton";
                    String right2S = "";
                    String footleft1S = "";
                    String footleft2S = "";
                    String footright1S = "";
                    miscPrintJasperReport mtp =
                        new miscPrintJasperReport(VisionTable, 1, headerS, 
                                                  subheaderS, left1S, 
                                                  left2S, left3S, 
                                                  right1S, right2S, 
                                                  footleft1S, 
                                                  footleft2S, 
                                                  footright1S, 7, 7);
                } else if (curTitle.contains("IHP")) {
                    // PrintIHP fills and shows both IHP reports itself.
                    PrintIHP();

                } else if (curTitle.contains("EMERGENCY")) {
                    Vector emePrintData = new Vector();
                    // The record number passed to PrintActionEmergency is always "555" here.
                    String recnum = "555";
                    String eplanType = "";
                    String EffectiveDate = "";
                    String Eplan = "";
                    // The selected combo text. For example, ASTHMA - 03/05/2024 gives the type
                    // ASTHMA below.
                    String planTitle =
                            makeString(jcmbbxEmergencyPlan.getSelectedItem().toString());
                    // the plan type is the part of the title before " -"
                    if (planTitle.contains(" -")) {
                        eplanType =
                                makeString(planTitle.substring(0, planTitle.indexOf(" -")));
                    } else {
                        eplanType = planTitle;
                    }

                    // The effective date is passed through FormatDate before it goes into the plan
                    // row.
                    EffectiveDate =
                            FormatDate(makeString(effectiveDateField.getText()));
                    Eplan =
                            makeString(EmergencyPlanField.getText());

                    // Plan text of 5 characters or fewer prints nothing, and no report is opened.
                    if (Eplan.length() > 5) {
                        // One row per parsed plan section, each starting with the same 15 contact
                        // columns.
                        Vector data =
                                PrintActionEmergency(recnum, eplanType, EffectiveDate, 
                                                     Eplan);
                        System.out.println(data);

                        try {
                            Vector Head = new Vector();
                            Head.add("school");
                            Head.add("stuName");
                            Head.add("sidno");
                            Head.add("grade");
                            Head.add("parent");
                            Head.add("address1");
                            Head.add("address2");
                            Head.add("citystatezip");
                            Head.add("Hphone");
                            Head.add("Wphone");
                            Head.add("Acontact");
                            Head.add("AHphone");
                            Head.add("AWphone");
                            Head.add("physician");
                            Head.add("Pphone");
                            // The last five names must match the extra values PrintActionEmergency
                            // returns after the shared contact columns.
                            Head.add("erecnum");
                            Head.add("effectDate");
                            Head.add("EType");
                            Head.add("Eplanhead");
                            Head.add("Eplanthis");
                            HashMap map = new HashMap();
                            java.io.InputStream reportFile 
                                = rm.getClass().getResourceAsStream("/jasper/EmergencyPlan.jasper");
                            // Column names and row data are paired by position.
                            JTable table = new JTable(data, Head);
                            net.sf.jasperreports.engine.JasperPrint jasperPrint = 
                                net.sf.jasperreports.engine.JasperFillManager.fillReport(reportFile, 
                                                                                         map, 
                                                                                         new JRTableModelDataSource(table.getModel()));
                            net.sf.jasperreports.view.JasperViewer.viewReport(jasperPrint, 
                                                                              false);
                        } catch (Exception jRE) {
                            jRE.printStackTrace();
                        }


                    }

                }

            }

        });
    }

    /**
     * Builds a one-row Vector for the health alerts report, in the column order named in
     * setPrintAction. If any lookup throws, the partly built row is still returned, so the table
     * can have fewer cells than headers.
     */
    public Vector PrintHeathAlerts() {
        // Holds the single report row.
        Vector data = new Vector();
        Vector row = new Vector();
        try {
            String dist = district;
            String school2 = "";
            // school must have at least 3 characters, and the first three are used as the school
            // id. Otherwise substring throws and the row stays empty.
            String schid = school.substring(0, 3);
            getSchool gs = new getSchool();
            // The school name is looked up from the three-character id.
            String schoolName = gs.getSchoolName(schid);
            school2 = schid + " " + schoolName;
            // The district and school id are joined with no separator. For example, district "12",
            // id "045" and name "Lincoln" give "12045 Lincoln".
            row.add(dist + school2);
            // Slot 0, the student name.
            row.add(makeString(sped.get(0).toString()));
            row.add(makeString(sidno));
            row.add(makeString(grade));
            // GuardContact must hold at least 9 entries, read here in order 0 to 8 as parent
            // through alternate work phone.
            row.add(makeString(GuardContact.elementAt(0).toString()));
            row.add(makeString(GuardContact.elementAt(1).toString()));
            row.add(makeString(GuardContact.elementAt(2).toString()));
            row.add(makeString(GuardContact.elementAt(3).toString()));
            row.add(makeString(GuardContact.elementAt(4).toString()));
            row.add(makeString(GuardContact.elementAt(5).toString()));
            row.add(makeString(GuardContact.elementAt(6).toString()));
            row.add(makeString(GuardContact.elementAt(7).toString()));
            row.add(makeString(GuardContact.elementAt(8).toString()));
            // sped must hold at least 17 entries. Indexes 13 and 14 fill the physician columns, 2,
            // 3 and 15 the condition columns, 7, 16 and 8 the allergy columns, and 9 and 10 the
            // diet columns.
            row.add(makeString(sped.elementAt(13).toString()));
            row.add(makeString(sped.elementAt(14).toString()));
            row.add(makeString(sped.elementAt(2).toString()));
            row.add(makeString(sped.elementAt(3).toString()));
            row.addElement(makeString(sped.elementAt(15).toString()));
            String allergies = makeString(sped.elementAt(7).toString());
            // An empty allergy entry prints as "NONE" so the report never shows a blank there. The
            // diet entry below follows the same rule.
            if (allergies.equals("")) {
                allergies = "NONE";
            }
            row.add(allergies);
            row.addElement(makeString(sped.elementAt(16).toString()));
            row.add(makeString(sped.elementAt(8).toString()));
            String diet = makeString(sped.elementAt(9).toString());
            if (diet.equals("")) {
                diet = "NONE";
            }
            row.add(diet);
            row.add(makeString(sped.elementAt(10).toString()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row is added even when it is only partly filled.
        data.addElement(row);
        return data;
    }

    /**
     * Builds a one-row Vector for the asthma report: the same 15 contact columns as the health
     * alerts row, followed by every value from getAsthmaPrintData. If an exception occurs, the row
     * is returned as far as it got.
     */
    public Vector PrintAsthma() {
        Vector data = new Vector();
        Vector row = new Vector();
        try {
            String dist = district;
            String school2 = "";
            // The same rule applies here: school must be at least 3 characters, with its first
            // three taken as the id.
            String schid = school.substring(0, 3);
            getSchool gs = new getSchool();
            String schoolName = gs.getSchoolName(schid);
            school2 = schid + " " + schoolName;
            // Same school text rule as in the health alerts row, for example 12045 Lincoln.
            row.add(dist + school2);
            row.add(makeString(sped.get(0).toString()));
            row.add(makeString(sidno));
            row.add(makeString(grade));
            row.add(makeString(GuardContact.elementAt(0).toString()));
            row.add(makeString(GuardContact.elementAt(1).toString()));
            row.add(makeString(GuardContact.elementAt(2).toString()));
            row.add(makeString(GuardContact.elementAt(3).toString()));
            row.add(makeString(GuardContact.elementAt(4).toString()));
            row.add(makeString(GuardContact.elementAt(5).toString()));
            row.add(makeString(GuardContact.elementAt(6).toString()));
            row.add(makeString(GuardContact.elementAt(7).toString()));
            row.add(makeString(GuardContact.elementAt(8).toString()));
            row.add(makeString(sped.elementAt(13).toString()));
            row.add(makeString(sped.elementAt(14).toString()));
            // Each asthma value is passed through makeString, and these values must follow the
            // order of getAsthmaPrintHeader.
            Vector temp = AsthmaClass.getAsthmaPrintData();
            for (int i = 0; i < temp.size(); i++) {
                row.addElement(makeString(temp.elementAt(i).toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.addElement(row);
        return data;
    }

    /**
     * Fills and shows two Jasper reports from the IHP tab data: the cover form, then the plan
     * form, sharing one parameter map; any exception is printed and the cursor is still reset at
     * the end.
     */
    private void PrintIHP() {

        // The wait cursor is shown for the whole print, and the last line resets it.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // Gathers the cover and plan data from the IHP tab into one PamsData record.
        PamsData pd = IHPClass.gatherPrintData();
        // One map serves both reports. Values added after the cover is filled reach only the plan.
        HashMap map = new HashMap();
        try {
            String name = sped.get(0).toString();
            String birth = "";
            try {
                // A null or unformattable birth date leaves the printed birthdate blank instead of
                // stopping the print.
                birth = displayf.format(birthDate);
            } catch (Exception e) {
            }
            String emergency = "";
            String physician = "";
            String physicianphone = "";
            String parent = "";
            String parentHome = "";
            String parentWork = "";
            String EmergencyPhone = "";
            String age = "";
            miscAgeCalc ager = null;
            try {
                // A missing birth date is replaced with today, so the printed age becomes 0 and
                // the field stays set for later calls.
                if (birthDate == null) {
                    birthDate = new Date();
                }
                // The age is computed from birthDate up to the current moment.
                ager = new miscAgeCalc(birthDate, new Date());
            } catch (Exception pe) {
                System.out.println(pe);
            }
            // If miscAgeCalc threw above, ager is still null here and this throws, skipping both
            // reports via the outer catch.
            int theage = ager.getAge();
            age = String.valueOf(theage);

            String districtS = district;

            // GuardContact slots 0, 4, 5, 6 and 7: the guardian name, home phone, work phone,
            // emergency contact and that contact's home phone.
            parent = makeString(
                    GuardContact.elementAt(0).toString());
            parentHome = makeString(
                    GuardContact.elementAt(4).toString());
            parentWork = makeString(
                    GuardContact.elementAt(5).toString());
            emergency = makeString(
                    GuardContact.elementAt(6).toString());
            EmergencyPhone = makeString(
                    GuardContact.elementAt(7).toString());
            // Slots 13 and 14 of sped hold the physician name and phone; slot 0 holds the student
            // name.
            physician = makeString(
                    sped.elementAt(13).toString());
            physicianphone = makeString(
                    sped.elementAt(14).toString());

            String tempSchool = "";
            // A null school is stored back as "" and no lookup is made, so the printed school name
            // stays blank.
            if (school == null) {
                // The school field itself is replaced, so later prints see the trimmed or emptied
                // value.
                school = "";
            } else {
                school = school.trim();
                // Looks up the sponsor name for this school and district and keeps only the first
                // row.
                try {
                    // adding the district to the query so as to identify the correct school.
                    String schQuery = "SELECT spname from sponsor where spschool = '"
                            + school.replace("'", "''") + "' and spdistrict = '"
                            + (districtS == null ? null : districtS.replace("'", "''")) + "' limit 1";
                    // The DataLink is created on first use and reused by later prints.
                    if (dlink == null) {
                        dlink = new DataLink(master);
                    }
                    ResultSet schRs = dlink.executeQuery(schQuery, true);
                    System.out.println(schQuery);
                    if (schRs == null) {
                        System.out.println("Sponsor Error while trying to get school name- schQuery");
                    }
                    // When the query returns null, the message is printed and this line throws a
                    // NullPointerException, which the outer catch handles, so no report is shown.
                    schRs.first();
                    tempSchool = schRs.getString("spname");
                    tempSchool = tempSchool.trim();
                } catch (SQLException se) {
                    se.printStackTrace();
                    String message = "SQL Error: " + se + "while trying to get school name";
                    JOptionPane.showMessageDialog(this, message,
                            "Error", JOptionPane.ERROR_MESSAGE);
                }
            }

            // Parameters available to the cover form: name, grade, school name, sidno and birth
            // date.
            map.put("Name", name);
            map.put("grade", grade);
            map.put("school", tempSchool);
            map.put("sidno", sidno);
            map.put("birthdate", birth);
            Date date = new Date();
            // Both status checks use the current date and the shared master connection; each flag
            // prints as a label or as an empty string.
            is504 Check504 = new is504(date, Master.getConnection(), sidno);
            Date date1 = new Date();
            isSped isSPED = new isSped(date1, Master.getConnection(), sidno);
            // st504 prints 504 only when the check returns true.
            if (Check504.is504(sidno)) {
                map.put("st504", "504");
            } else {
                map.put("st504", "");
            }
            if (isSPED.isSpedStudent(sidno)) {
                map.put("sped", "Sped");

            } else {
                map.put("sped", "");
            }

            // Nothing is printed when the gathered data has no first row.
            if (pd.first()) {

                // The cover form's rows and header.
                PamsData Cover = (PamsData) pd.getObject("cover");
                try {
                    rm = new ResourceManager();
                    JTable jasperTable = new JTable(Cover.get_ROWS(), Cover.get_HEADER());
                    InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/IHPCoverForm.jasper");

                    JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
                            map, new JRTableModelDataSource(jasperTable.getModel()));

                    JasperViewer.viewReport(jasperPrint, false);
                } catch (JRException jRE) {
                    System.out.println("Error during the demographic print.");
                    jRE.printStackTrace();
                }
                // The care plan's rows and header.
                PamsData Plan = (PamsData) pd.getObject("plan");
                // These parameters are added only after the cover report is filled, so the cover
                // form never sees them; only the plan form does.
                map.put("age", age);

                map.put("parent", parent);
                map.put("Phome", parentHome);
                map.put("Pwork", parentWork);
                map.put("Econtact", emergency);
                map.put("EPhone", EmergencyPhone);
                map.put("physician", physician);
                map.put("DrPhone", physicianphone);
                // Fax and hospital are always passed as empty strings.
                map.put("DrFax", "");
                map.put("Hospital", "");
                // Transport is the morning and evening bus text from GetPlanContactData, for
                // example 12/14.
                map.put("Transportation", Transport);
                // The plan title comes from the item currently selected in the IHP tab's plan
                // combo box.
                String title = StringUtil.scrub((String) IHPClass.jcmbbxIHPPlan.getSelectedItem());
                map.put("Title", title);

                try {
                    rm = new ResourceManager();
                    JTable jasperTable = new JTable(Plan.get_ROWS(), Plan.get_HEADER());
                    InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/IHPPlanForm.jasper");
                    JasperPrint jasperPrint = JasperFillManager.fillReport(
                            reportFile, map, new JRTableModelDataSource(jasperTable.getModel()));

                    JasperViewer.viewReport(jasperPrint, false);
                } catch (JRException jRE) {
                    System.out.println("Error during the demographic print.");
                    jRE.printStackTrace();
                }

            } else {
                System.out.println(" the print data has no first element");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even after a caught exception, so the cursor is always reset.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Builds one print row per parsed plan section: 15 student and contact columns, then the five
     * ParsePlan fields. If a lookup fails early, the prefix row is left short but the plan rows
     * are still added.
     */
    public Vector PrintActionEmergency(String erecnum, String type, String effective, String emplan) {
        // One entry per plan section.
        Vector data = new Vector();
        // The 15-column prefix that every output row shares.
        Vector row = new Vector();
        try {


            String dist = district;
            String school2 = "";

            // Expects a school code of at least three characters; a shorter or null one throws and
            // leaves the row prefix empty.
            String schid = school.substring(0, 3);
            getSchool gs = new getSchool();
            String schoolName = gs.getSchoolName(schid);

            school2 = schid + " " + schoolName;

            // The district and school are joined with no separator, e.g. "12" and "034 Main" give
            // "12034 Main".
            row.add(dist + school2); //School Name
            row.add(makeString(
                    sped.get(0).toString())); //Name
            row.add(makeString(
                    sidno));     //SID Number
            row.add(makeString(
                    grade)); //Grade

            row.add(makeString(
                    GuardContact.elementAt(0).toString()));    //Name
            row.add(makeString(
                    GuardContact.elementAt(1).toString()));    //Relation
            row.add(makeString(
                    GuardContact.elementAt(2).toString()));    //Address
            row.add(makeString(
                    GuardContact.elementAt(3).toString()));    //Cityzip
            row.add(makeString(
                    GuardContact.elementAt(4).toString()));    //HomePhone
            row.add(makeString(
                    GuardContact.elementAt(5).toString()));    //WorkPhone
            row.add(makeString(
                    GuardContact.elementAt(6).toString()));    //EConPhone
            row.add(makeString(
                    GuardContact.elementAt(7).toString()));    //EConPhone2
            row.add(makeString(
                    GuardContact.elementAt(8).toString()));    //Fax
            row.add(makeString(
                    sped.elementAt(13).toString()));    //DrName
            row.add(makeString(
                    sped.elementAt(14).toString()));    //DRPhone

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The indicator is always empty, so the branch below is never taken and plan parsing
        // always runs.
        String indicator = "";
        if (indicator.equalsIgnoreCase("N")) {
            System.out.println(" skipping the work function");
        } else {
            try {
                // ParsePlan returns two rows per IF THIS HAPPENS section.
                Vector tempVec = ParsePlan(erecnum, type, effective, emplan);
                int I = tempVec.size();
                Vector placeHold = new Vector();
                Vector EPlanText = new Vector();
                // Moves every section into EPlanText, keeping their order.
                for (int x = 0; x < I; x++) {
                    // Removing index 0 each pass moves every section into EPlanText in order and
                    // leaves tempVec empty.
                    Vector temp = (Vector) tempVec.remove(0);
                    EPlanText.add(temp);

                }
                if (EPlanText.size() >= 1) {


                    // Each output row starts as a shallow copy of the shared prefix, so every plan
                    // section repeats the student columns.
                    placeHold = (Vector) row.clone();
                    Vector temp = new Vector();
                    I = EPlanText.size();
                    for (int i = 0; i < I; i++) {
                        temp = (Vector) EPlanText.remove(0);
                        // Five plan fields follow the prefix: record number, effective date, type,
                        // label and text.
                        placeHold.add(makeString(
                                temp.elementAt(0).toString()));
                        placeHold.add(makeString(
                                temp.elementAt(1).toString()));


                        placeHold.add(makeString(
                                temp.elementAt(2).toString()));
                        placeHold.add(makeString(
                                temp.elementAt(3).toString()));
                        placeHold.add(makeString(
                                temp.elementAt(4).toString()));


                        // The finished row is stored, and a fresh copy of the prefix is made for
                        // the next section.
                        data.add(placeHold);
                        placeHold = new Vector();//clear out the old vector
                        temp = new Vector();//clear out the old vector
                        placeHold = (Vector) row.clone();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        row = new Vector(); //To clear out the last row
        // Empty only when ParsePlan returned no sections.
        return (data);
    }

    /**
     * Splits plan text into "IF THIS HAPPENS:" / "DO THIS:" pairs. Each pass adds two 5-field
     * rows: recnum, date, type, label, text. For "IF THIS HAPPENS: fever DO THIS: call", the
     * first row has label "IF THIS HAPPENS:" and text " fever ", and the second has label
     * "DO THIS:" and text " call". A null plan is caught and gives an empty result.
     */
    public Vector ParsePlan(String recnum, String Type, String effectiveDate, String plan) {
        // Collects the five-field rows in plan order.
        Vector thisPlan = new Vector();
        Vector temp = new Vector();
        Vector temp2 = new Vector();
        try {

            //parsing plan

            int i = 0;
            int end = 0;
            // Text with neither label gives a single pass. "call nurse" yields one row with an
            // empty label and the text call nurse, then a second row with an empty label and empty
            // text.
            while (i < plan.length()) {

                int tempDo = 0;
                int firstlabel = 0;
                int secondlabel = i;
                //taking do this: out of plan
                // A "DO THIS:" counts only if it lies within this section, before the next
                // "IF THIS HAPPENS:".
                tempDo = plan.indexOf("DO THIS:", i);
                // Searching from i + 1 skips an IF THIS HAPPENS label that sits exactly at i.
                int nextIf = plan.indexOf("IF THIS HAPPENS:", i + 1);
                if (tempDo >= 0 && (nextIf < 0 || tempDo < nextIf)) {
                    firstlabel = tempDo;
                } else {
                    // Without one, the whole section becomes the first part and the second part
                    // is empty.
                    tempDo = (nextIf < 0) ? plan.length() : nextIf;
                    firstlabel = -1;
                }

                // The section ends at the next IF THIS HAPPENS after its DO THIS, or at the end of
                // the text.
                end = plan.indexOf("IF THIS HAPPENS:", tempDo);

                if (end < 0) {//end of the plan
                    end = plan.length();
                    secondlabel = -1;
                }

                String labelA = "";
                String first = "";
                String labelB = "";
                String second = "";



                //parsing out the label for the first one
                if (firstlabel >= 0) {
                    //the label of the first part
                    labelA = plan.substring(i, plan.indexOf(":", i) + 1);

                    //removing the label for the parse.
                    i = plan.indexOf(":", i) + 1;
                    //the text of the first part
                    first = plan.substring(i, tempDo);
                } else {

                    // With no DO THIS, the text is taken from i, and any IF THIS HAPPENS label
                    // there stays inside the text. For example, "IF THIS HAPPENS: rash" gives an
                    // empty label and the text IF THIS HAPPENS: rash.
                    labelA = "";
                    first = plan.substring(i, tempDo);
                }


                //parsing out the label for the second one
                if (firstlabel >= 0) {//if the first label existed

                    //colon index of the first part
                    labelB = plan.substring(tempDo, plan.indexOf(":", tempDo) + 1);
                    //removing the label for the parse.
                    tempDo = plan.indexOf(":", tempDo) + 1;
                    //parsing out the second section
                    second = plan.substring(tempDo, end);
                } else {//no label existed
                    // Without a DO THIS, the second part runs from tempDo to end, which is empty
                    // when tempDo has already reached the end of the section.
                    labelB = "";
                    second = plan.substring(tempDo, end);
                }

                // First row: the IF part.
                temp.add(recnum);                                               //recnum
                temp.add(effectiveDate);                                        //Active Date
                temp.add(Type);// emplan text Type
                temp.addElement(labelA);
                temp.add(makeString(
                        first));                    //Plan for First part
                thisPlan.add(temp);





                // Second row: the DO part, added even when its label and text are empty.
                temp2 = new Vector();
                temp2.add(recnum);                                               //recnum
                temp2.add(effectiveDate);                                        //Active Date
                temp2.add(Type);// emplan text Type
                temp2.addElement(labelB);
                temp2.add(makeString(
                        second));                      //Plan for second part
                thisPlan.add(temp2);
                // Moving i to end makes each later pass start at the next "IF THIS HAPPENS:"
                // label, which then gets read as labelA.
                i = end;

                temp = new Vector();//reset vector
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return thisPlan;
    }

    /**
     * Width rules are applied in order, and a later matching rule overrides an earlier one; D, S
     * and RECNUM are collapsed to width 0, hiding them.
     */
    private void printSpacing(JTable Printing) {

        String stHeaders1 = "D, GR, DATE, -, AC-R, AC-L, MF, MB, CV, PN, GL, TOOL, PL, R, L,  COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, S, RECNUM";
        String stHeaders2 = "D, GR, DATE, KM, HR 1, HR 2, HR 4, HL 1, HL 2, HL 4, R, L, R IM, L IM, RF, COMMENTS, NURSE, F-UP 1, F-UP 2, S, RECNUM";
        String name = "";
        // Every column first gets the 35-pixel default, and the name rules below may then replace
        // it.
        for (int A = 0; A < Printing.getColumnCount(); A++) {
            name = Printing.getColumnName(A);
            name = name.trim();
            try {
                final TableColumn tc = Printing.getColumnModel().getColumn(A);
                tc.setMinWidth(20);
                tc.setMaxWidth(100);
                tc.setPreferredWidth(35);
                tc.setWidth(35);

            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }
            // Nurse and comments get the widest setting, 160 pixels.
            if (name.equals("NURSE") || name.equals("COMMENTS")) {
                try {
                    final TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(160);
                    tc.setWidth(160);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            // The "UP" and "DATE" names are matched by containment, so FOLLOW UP and FOLLOW UP 2
            // take this width too.
            if (name.contains("UP") || name.contains("DATE") || name.contains("IM") || name.equals("TOOL")) {
                try {
                    final TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(65);
                    tc.setWidth(65);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            // Test-result columns get 55 pixels. HR, HL and AC are matched by containment and the
            // rest by exact name.
            if (name.contains("HR") || name.contains("HL") || name.contains("AC") || name.equals("MF") || name.equals("MB") || name.equals("CV") || name.equals("N-R") || name.equals("N-L") || name.equals("GL") || name.equals("PN") || name.equals("PL") || name.equals("L") || name.equals("R")) {
                try {
                    final TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(20);
                    tc.setMaxWidth(100);
                    tc.setPreferredWidth(55);
                    tc.setWidth(55);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            // The - column shrinks to 5 pixels.
            if (name.equals("-")) {
                try {
                    final TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(0);
                    tc.setMaxWidth(15);
                    tc.setPreferredWidth(5);
                    tc.setWidth(5);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equals("D") || name.equals("S") || name.equals("RECNUM")) {
                try {
                    final TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(0);
                    tc.setMaxWidth(0);
                    tc.setPreferredWidth(0);
                    tc.setWidth(0);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }

        }

    }

    /**
     * The format is chosen by separator: "/" converts to ISO, "-" converts to display, and
     * anything else, or a failed parse, returns the input unchanged.
     */
    private String FormatDate(String date) { //date - a string date in either display or postgres format

        // Starts as the input, so an unmatched or failed case returns it unchanged. For example,
        // 03/05/2024 gives 2024-03-05, and 2024-03-05 gives 03/05/2024.
        String formatedDate = date;
        Date tDate;
        try {
            if (date.contains("/")) { //Display format
                tDate = displayf.parse(date);
                formatedDate = pgf.format(tDate);
            } else if (date.contains("-")) { //postgres format
                tDate = pgf.parse(date);
                formatedDate = displayf.format(tDate);
            } else {
                formatedDate = date;
            }
        } catch (Exception parseE) {
            // A null date throws in contains and lands here, which returns null.
            formatedDate = date;
        }

        return formatedDate;
    }

    /**
     * Copies the vision table into a print table. Each row is the sidno, then every source column
     * with column 1 blanked, then a trailing "". The header has 24 names, so the row width only
     * matches when the source has 22 columns.
     */
    private JTable getVisionTableForPrint(String sidno) {
        // Replaced at the end by the table built from the collected rows.
        JTable Vision = new JTable();

        Vector data = new Vector();
        Vector header = new Vector();
        String stHeaders = "D, GR, DATE, -, AC-R, AC-L, MF, MB, CV, PN, GL, TOOL, PL, R, L,  COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, S, RECNUM";
        // 24 column names: sidno first, then the screen columns, then viboth.
        header.addElement("visidno");
        header.addElement("delete");
        header.addElement("vigrade");
        header.addElement("viscreendate");
        header.addElement("vikm");
        header.addElement("viacr");
        header.addElement("viacl");
        header.addElement("vimf");
        header.addElement("vimb");
        header.addElement("vicv");
        header.addElement("viprescrip");
        header.addElement("viglasses");
        header.addElement("viscntool");
        header.addElement("vipl");
        header.addElement("viright");
        header.addElement("vileft");
        header.addElement("vicomments");
        header.addElement("vinurse");
        header.addElement("virf");
        header.addElement("vifollowdate1");
        header.addElement("vifollowdate2");
        header.addElement("save");
        header.addElement("recnum");
        header.addElement("viboth");

        int r = 0;
        int c = 0;


        // Starts at 1, so the first model row is never printed. tTableV must be set before this is
        // called, or it throws.
        for (r = 1; r < tTableV.getModel().getRowCount(); r++) {

            Vector row = new Vector();
            // Every row starts with the sidno argument, which shifts the screen columns one place
            // to the right.
            row.addElement(sidno);

            try {

                for (c = 0; c < tTableV.getColumnCount(); c++) {

                    // Source column 1 is written as an empty string instead of its value.
                    if (c == 1) {
                        row.addElement("");
                    } else {
                        // A non-String cell throws ClassCastException here, and that row keeps
                        // only the columns read before it.
                        String temp = (String) tTableV.getModel().getValueAt(r, c);

                        temp = makeString(temp);

                        row.addElement(temp);//vision Table 

                    }
                }
            } catch (Exception e) {
                System.out.println(" Error trying to get element at : " + r + " : " + c);
                e.printStackTrace();
            }
            // Every row ends with an empty cell.
            row.addElement("");
            System.out.println("Row size: " + row.size() + " : " + row);
            data.addElement(row);
        }


        System.out.println("Data size: " + data.size() + "  Header size: " + header.size());
        // The JTable takes the row Vectors and the header names directly.
        Vision = new JTable(data, header);



        return Vision;

    }

//	 builds a table of hearing test results for printing
    private JTable getHearingTableForPrint( String sidno )
    {
    	JTable Hearing = new JTable();
    	Vector data = new Vector(), header = new Vector();
    	String stHeaders = "D, GR, DATE, KM, HR 1, HR 2, HR 4, HL 1, HL 2, HL 4, R, L, R IM, L IM, RF, COMMENTS, NURSE, F-UP 1, F-UP 2, S, RECNUM";

    	// 22 names: sidno, a delete column, then the hearing fields.
    	header.addElement( "hrsidno" );
    	header.addElement( "delete" );
    	header.addElement( "hrgrade" );
    	header.addElement( "hrscreendate" );
    	header.addElement( "hrimpedkm" );
    	header.addElement( "hrr1" );
    	header.addElement( "hrr2" );
    	header.addElement( "hrr4" );

    	header.addElement( "hrl1" );
    	header.addElement( "hrl2" );
    	header.addElement( "hrl4" );
    	header.addElement( "hrright" );
    	header.addElement( "hrleft" );
    	header.addElement( "hrimpedr" );
    	header.addElement( "hrimpedl" );
    	header.addElement( "hrimpedrf" );

    	header.addElement( "hrcomments" );
    	header.addElement( "hrnurse" );
    	header.addElement( "hrfollowdate1" );
    	header.addElement( "hrfollowdate2" );

    	header.addElement( "save" );
    	header.addElement( "recnum" );

    	int r=0, c=0;

    	// Row 0 of tTableH is skipped, so the print table holds only rows 1 and up; every printed
    	// row starts with sidno, so its columns sit one place right of the screen table's columns.
    	for( r = 1; r < tTableH.getModel().getRowCount(); r++ )
    	{
    		Vector row = new Vector();
    		row.addElement( sidno );

    		try{
    			for( c = 0; c < tTableH.getColumnCount(); c++ )
    			{
    				// Screen column 1 is the delete control, so it is written as an empty string
    				// rather than read from the model; every other cell is cast to String, and a
    				// non-String value lands in the catch below and leaves the row short.
    				if( c == 1 ) // no delete column
    					row.addElement( "" );
    				else
    				{
    					String temp = makeString( (String) tTableH.getModel().getValueAt( r, c ));
    					row.addElement( temp );
    				}
    			}
    		}catch( Exception e )
    		{
    			System.out.println( " Error trying to get element at : " + r + " : " + c );
    			e.printStackTrace();
    		}
    		System.out.println( "Row size: " + row.size() + " : " + row );
    		data.addElement( row );
    	} // r - row

    	System.out.println( "Data size: " + data.size()  + "  Header size: " + header.size() );
    	// The array is sized from header.size(), which is 22 names, so each row has to supply
    	// sidno plus 21 screen columns to fill it; stHeaders holds the matching display captions
    	// but is never used here.
    	Object [][] obj = objArray.fixVector( data, data.size(), header.size() );
    	// Wrapped in the same model and sorter types as the screen tables.
    	healthTableModel model = new healthTableModel( obj, header );
        TableSorter sort = new TableSorter( model );
        Hearing = new JTable( sort );
        
        return Hearing;
    } // getHearingTableForPrint

    /**
     * fillEmergencyPlanVector(String sidno):  Method that sets up the combo box in the 
     * Emergency panel to show what plans are available, along with the Effective 
     * date of the plan, in format "TYPE - DATE".  Then after that sets up the return
     * vector containing PLAN type, Emergency Plan text, as well as effective, 
     * expiration and recnum correlating to the emergency record.
     * 
     * @param sidno
     * @return Vector -contains one vector per plan, with these fields:
     * type, plan text, effective date, expire date, recnum
     */
    private Vector fillEmergencyPlanVector(String sidno)
    {
        if (DEBUG)
            System.out.println("stHealthButton/fillEmergencyPlanVector/3548 = "+sidno);
        // One five-element Vector per plan: type, plan text, effective date, expire date and
        // record number.
        Vector returnVec = new Vector(1,1);
        // The combo is rebuilt from scratch on every call, so earlier plans never pile up.
        this.jcmbbxEmergencyPlan.removeAllItems();
        this.jcmbbxEmergencyPlan.addItem("EXISTING PLANS:");
        this.jcmbbxEmergencyPlan.setSelectedItem("EXISTING PLANS:");
        
        // Filters by sidno only and sorts by type, then by effective date.
        String emergencyQuery = "SELECT * FROM emergency WHERE emsidno = ? ORDER BY emtype, emeffdate";
        if (DEBUG)
            System.out.println("stHealthButton/fillEmergencyPlanVector/3554  emergencyQuery = "+emergencyQuery);
        // With an empty id no query is run and a single row of five empty strings comes back, so
        // callers can always read element 0 with five fields; a null sidno throws here.
        if (!sidno.equals(""))
        {
            try
            {
                System.out.println("In fillEmergencyPlanVector of heHealthSystem- 1");
                System.out.println("In fillEmergencyPlanVector of heHealthSystem- 2");
                // true selects the same side that getStusCentral uses.
                java.sql.PreparedStatement emergencyPs = dlink.prepareStatement(emergencyQuery, true);
                emergencyPs.setString(1, sidno);
                java.sql.ResultSet emergencyRs = emergencyPs.executeQuery();
                if(emergencyRs == null)
                {
                    System.out.println("In fillEmergencyPlanVector of heHealthSystem- 3");
                    System.out.println("In fillEmergencyPlanVector of heHealthSystem- Could not find emergency DB");
                }
                
                // first() is only used to test for at least one row; beforeFirst() then rewinds
                // the cursor so the while loop also reads the first row, which means the statement
                // must be scrollable.
                if(emergencyRs != null && emergencyRs.first())
                {
                    System.out.println("In fillEmergencyPlanVector of heHealthSystem- 4");
                    emergencyRs.beforeFirst();
                    Vector tempVec = new Vector(1,1);
                    String tempPlan = "";
                    String tempType = "";
                    java.util.Date theDate;
                    java.util.Date theDate2;
                    
                    while(emergencyRs.next())
                    {                    
                        // Plan text and type are trimmed and scrubbed.
                        tempPlan = this.makeString(emergencyRs.getString("emplan"));
                        tempType = this.makeString(emergencyRs.getString("emtype"));
                        // A null emeffdate or emexpiredate makes displayf.format throw a
                        // NullPointerException, which the SQLException catch does not handle.
                        theDate = (java.util.Date)emergencyRs.getDate("emeffdate");
                        theDate2 = (java.util.Date)emergencyRs.getDate("emexpiredate");
                        tempVec = new Vector();
                        tempVec.add(tempType);
                        tempVec.add(tempPlan);
                        // The dates are stored as MM/dd/yyyy text, for example 03/05/2024.
                        tempVec.add(this.makeString(displayf.format(theDate)));
                        tempVec.add(this.makeString(displayf.format(theDate2)));
                        tempVec.add(this.makeString(emergencyRs.getString("recnum")));
                        returnVec.add(tempVec);
                        // Combo entries are added in the same order as returnVec, ORDER BY emtype
                        // then emeffdate, so combo index minus one, for the "EXISTING PLANS:"
                        // header, matches the index in returnVec.
                        this.jcmbbxEmergencyPlan.addItem(tempType+" - "+displayf.format(theDate));
                    }
                }
            }
            catch(java.sql.SQLException sqle)
            {
                // On a database error the method still returns whatever rows were read before the
                // failure, possibly none.
                System.out.println("stHealthButton/fillEmergencyPlanVector/3595    EXCEPTION sqle:  "+sqle);
            }
        }
        else
        {
            System.out.println("In fillEmergencyPlanVector of heHealthSystem- NO SID NO 5");
            Vector tempVec = new Vector(1,1);
            // Five empty strings, matching the field count of a real plan.
            tempVec.add("");
            tempVec.add("");
            tempVec.add("");
            tempVec.add("");
            tempVec.add("");
            returnVec.add(tempVec);
        }
        this.jcmbbxEmergencyPlan.repaint();
        return returnVec;
    }

    /**
     * mycoconn is opened for the current year from pePersonnelFunctions; the queries in this class
     * go through dlink instead.
     */
    private void getConnectionE()
    {
        mycoconn = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
    }

    private void makeEmergencyPanel()
    {

    	Emergency.setBackground( greenColor);
        Emergency.setToolTipText("Emergency Plan");
        // sped must already be loaded before this panel is built, because element 0 supplies the
        // border title and elements 13 and 14 supply the physician name and phone.
        Emergency.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.black)," "+sped.get(0).toString()+" ",javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 16),java.awt.Color.blue));
        // The contact and date bar go on top, and the plan text fills the centre.
        Emergency.setLayout(new java.awt.BorderLayout());
        
        //Absolute Top
        javax.swing.JPanel AbsoluteTop = new javax.swing.JPanel(new java.awt.BorderLayout());
        AbsoluteTop.setBackground( greenColor );
        
        ///Contact Panel
        GuardContact = GetPlanContactData();
        // Guardian contact on the left; alternate contact and physician on the right.
        javax.swing.JPanel ContactPanel = new javax.swing.JPanel(new java.awt.GridLayout(1,2));
        javax.swing.JPanel NormContactPanel = new javax.swing.JPanel(new java.awt.GridLayout(6,2));
        javax.swing.JPanel HealthContactPanel = new javax.swing.JPanel(new java.awt.GridLayout(6,2));
        ContactPanel.setBackground( greenColor );
        // Transparent, so the green of ContactPanel shows through.
        NormContactPanel.setOpaque(false);
        HealthContactPanel.setOpaque(false);

        //Labels for First Panel
        JLabel ParentL = new JLabel("Parent/Guardian:");
        // The values come from GuardContact slots 0 to 8 and sped slots 13 and 14, each trimmed.
        JLabel ParentNL = new JLabel(this.makeString(GuardContact.elementAt(0).toString()));
        JLabel AddressAL = new JLabel("Address1:");
        JLabel AddressNAL = new JLabel(this.makeString(GuardContact.elementAt(1).toString()));
        JLabel AddressBL = new JLabel("Address2:");
        JLabel AddressNBL = new JLabel(this.makeString(GuardContact.elementAt(2).toString()));
        JLabel CityStateZipL = new JLabel("City, State Zip:");
        JLabel CityStateZipNL = new JLabel(this.makeString(GuardContact.elementAt(3).toString()));

        JLabel HomePhoneL = new JLabel("Home Phone:");
        JLabel HomePhoneNL = new JLabel(this.makeString(GuardContact.elementAt(4).toString()));
        JLabel WorkPhoneL = new JLabel("Work Phone:");
        JLabel WorkPhoneNL = new JLabel(this.makeString(GuardContact.elementAt(5).toString()));
//Set 2
        JLabel AlternateContactL = new JLabel("Alternate Contact:");
        JLabel AlternateContactNL = new JLabel(this.makeString(GuardContact.elementAt(6).toString()));
        JLabel AltHomePhoneL = new JLabel("Home Phone:");
        JLabel AltHomePhoneNL = new JLabel(this.makeString(GuardContact.elementAt(7).toString()));
        JLabel AltWorkPhoneL = new JLabel("Work Phone:");
        JLabel AltWorkPhoneNL = new JLabel(this.makeString(GuardContact.elementAt(8).toString()));
        JLabel PhysicianL = new JLabel("Physician:");
        JLabel PhysicianNL = new JLabel(this.makeString(sped.elementAt(13).toString()));
        JLabel PhysicianPhoneL = new JLabel("Physician Phone:");
        JLabel PhysicianPhoneNL = new JLabel(this.makeString(sped.elementAt(14).toString()));
        JLabel Empty = new JLabel("");
        JLabel Empty2 = new JLabel("");
        // Six label and value pairs fill the 6 by 2 grid row by row.
        NormContactPanel.add(ParentL);
        NormContactPanel.add(ParentNL);
        NormContactPanel.add(AddressAL);
        NormContactPanel.add(AddressNAL);
        NormContactPanel.add(AddressBL);
        NormContactPanel.add(AddressNBL);
        NormContactPanel.add(CityStateZipL);
        NormContactPanel.add(CityStateZipNL);
        NormContactPanel.add(HomePhoneL);
        NormContactPanel.add(HomePhoneNL);
        NormContactPanel.add(WorkPhoneL);
        NormContactPanel.add(WorkPhoneNL);
        
        HealthContactPanel.add(AlternateContactL);
        HealthContactPanel.add(AlternateContactNL);
        HealthContactPanel.add(AltHomePhoneL);
        HealthContactPanel.add(AltHomePhoneNL);
        HealthContactPanel.add(AltWorkPhoneL);
        HealthContactPanel.add(AltWorkPhoneNL);
        // The two empty labels fill a grid row so the physician lines line up with the last two
        // rows of the left-hand panel, keeping both 6 by 2 grids the same height.
        HealthContactPanel.add(Empty);
        HealthContactPanel.add(Empty2);
        HealthContactPanel.add(PhysicianL);
        HealthContactPanel.add(PhysicianNL);
        HealthContactPanel.add(PhysicianPhoneL);
        HealthContactPanel.add(PhysicianPhoneNL);
        
        ContactPanel.add(NormContactPanel);
        ContactPanel.add(HealthContactPanel);
        //End Contact Panel
        
        ///TOP PANEL = Menu / Date Panel
        javax.swing.JPanel topPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
        // The combo goes on the left and the dates on the right.
        javax.swing.JPanel topPanel1 = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        javax.swing.JPanel topPanel2 = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
            ///Make Backgrounds of each panel not painted
        topPanel.setBackground( greenColor );
        topPanel1.setOpaque(false);
        topPanel2.setOpaque(false);
        
        ////Get Current emergency vector
        if (DEBUG)
            System.out.println("stHealthButton/ makeEmergencyPanel/3637 sidno = "+sidno);
        // This call also fills jcmbbxEmergencyPlan, so it has to run before the combo is added to
        // topPanel1.
        EVECTOR = this.fillEmergencyPlanVector(sidno);
        if (DEBUG)
            System.out.println("stHealthButton/ makeEmergencyPanel/3640 and EVECTOR = "+EVECTOR);
        if (DEBUG)
            System.out.println("stHealthButton/ makeEmergencyPanel/3641 = "+jcmbbxEmergencyPlan);
        // Added after fillEmergencyPlanVector has filled it.
        topPanel1.add(jcmbbxEmergencyPlan);
        
        manualReader mr = new manualReader();
        // The plan types offered in the New Plan menu come from the health_emergency_plan list.
        Vector ehspvec = mr.getVector("health_emergency_plan");
        javax.swing.JPopupMenu newPlanMenu = new javax.swing.JPopupMenu();
        
        for( int i = 0; i < ehspvec.size(); i++ )
        {
            String temp = ehspvec.get(i).toString();
            // Blank entries from the manual list are skipped so they never show up as empty menu
            // items.
            temp = ( temp != null ) ? temp.trim() : "";
            
            if( !temp.equals("") ){
            javax.swing.JMenuItem newPlanMenuItem = new javax.swing.JMenuItem( temp );
            newPlanMenuItem.addActionListener( new java.awt.event.ActionListener()
            {

                public void actionPerformed(java.awt.event.ActionEvent ae)
                {
                    String selection = ((javax.swing.JMenuItem)ae.getSource()).getText();
                    // Picking a plan type also narrows the combo box to that single type and
                    // disables it, as done in getDefaultEmergencyPlan.
                    String planText = getDefaultEmergencyPlan(selection);
                    EPLANPLAN = planText;
                    EmergencyPlanField.setText(planText);
                    // set date
                    java.util.Date theDate = new java.util.Date();
                    effectiveDateField.setText(displayf.format(theDate));
                    // theDate2 is the same object as theDate, so setYear changes both; the
                    // effective date field is filled first for that reason and must stay ahead of
                    // this line.
                    java.util.Date theDate2 = theDate;
                    // Date.setYear takes years since 1900, so adding 1 to getYear() moves the date
                    // one calendar year on, for example 03/15/2024 becomes 03/15/2025.
                    int yy = theDate.getYear()+1;
                    theDate2.setYear(yy);
                    nextEffectiveDateField.setText(displayf.format(theDate2));
                    
                }
            } );
            newPlanMenu.add(newPlanMenuItem);
            }
        }
        // The New Plan button opens the menu at the pointer position within the button.
        PAMSButton newEmergencyPlan = new PAMSButton("New Plan");
        newEmergencyPlan.addMouseListener(new MouseAdapter()
        {
            // The popup is shown on both press and release so it opens whichever event the
            // platform treats as the trigger.
            public void mousePressed(MouseEvent e)
            {
                newPlanMenu.show(e.getComponent(), e.getX(), e.getY());
            }
            public void mouseReleased(MouseEvent e)
            {
                newPlanMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        });
        topPanel.add(topPanel1, BorderLayout.WEST);
        javax.swing.JLabel effectiveDateLabel = new JLabel("Effective Date  ");
        effectiveDateLabel.setBackground(this.greenColor);
        effectiveDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        topPanel2.add(effectiveDateLabel);
        topPanel2.add(this.effectiveDateField);
        JLabel nextEffectiveDateLabel = new JLabel("Next Effective Date  ");

        nextEffectiveDateLabel.setBackground(this.greenColor);
        nextEffectiveDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        topPanel2.add(nextEffectiveDateLabel);
        // This editable setting is overridden at the end of the method, where both date fields are
        // made read-only.
        this.nextEffectiveDateField.setEditable(true);
        topPanel2.add(this.nextEffectiveDateField);
            ////Add topPanel2 to the topPanel
        topPanel.add(topPanel2, BorderLayout.EAST);
        
        //Add Top panel to absolute top
		AbsoluteTop.add( ContactPanel, BorderLayout.NORTH );        
        AbsoluteTop.add( topPanel, BorderLayout.SOUTH );
        Emergency.add( AbsoluteTop, BorderLayout.NORTH );
        // Ten rows by ten columns sets the preferred size. The scroll pane and line wrap handle
        // longer text.
        this.EmergencyPlanField.setRows(10);
        this.EmergencyPlanField.setColumns(10);
        this.EmergencyPlanField.setWrapStyleWord(true);
        this.EmergencyPlanField.setLineWrap(true);
        EmergencyPlanField.setToolTipText("Emergency Plan");
        EmergencyPlanField.setBackground(lgtgreen);
        // The vertical bar is always shown and the horizontal bar never is.
        EmergencyPlanScroll = new javax.swing.JScrollPane(EmergencyPlanField,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        Emergency.add(this.EmergencyPlanScroll,BorderLayout.CENTER);
        //Plan text and dates are read-only
        this.EmergencyPlanField.setEditable(false);
        this.effectiveDateField.setEditable(false);
        this.nextEffectiveDateField.setEditable(false);
    }

    private String getDefaultEmergencyPlan(String emergencyChoice)
    {
        // show only the chosen plan type in the combo box
        
        if( !emergencyChoice.equals("") )
        {
            // The combo is cleared, refilled with only the chosen type and disabled through the
            // deprecated disable call. These changes fire the combo listener, which clears the
            // plan and date fields. The menu handler fills those fields only after this method
            // returns, so that order has to stay.
            this.jcmbbxEmergencyPlan.removeAllItems();
            this.jcmbbxEmergencyPlan.addItem(emergencyChoice);
            this.jcmbbxEmergencyPlan.setSelectedItem(emergencyChoice);
            this.jcmbbxEmergencyPlan.disable();
        }
        
        // Collects the chosen list line by line.
        StringBuffer info = new StringBuffer();
        
        manualReader mReader = new manualReader();

        // Each known type reads its own manual list from index 1; a type that is not in this chain
        // gets an empty plan text.
        if (emergencyChoice.equals("ASTHMA"))
        {
        	
        	// Reads the health_asthma list from index 1, and each line is added with a newline
        	// after it. The other known types follow the same pattern with their own lists.
        	Vector vec = mReader.getVector( "health_asthma", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals("DIABETES"))
        {
        	Vector vec = mReader.getVector( "health_diabetes", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals("SEIZURES"))
        {
        	Vector vec = mReader.getVector( "health_seizures", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals("TRACHS"))
        {
        	Vector vec = mReader.getVector( "health_trachs", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals("V-P SHUNT"))
        {
        	Vector vec = mReader.getVector( "health_vpshunt", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals("OTHER"))
        {
        	Vector vec = mReader.getVector( "health_other", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals(""))
        {
            info.append("");
        }
        // A type that is not listed returns an empty string.
        return info.toString();
    }

    private String[] getPlanFromEmgTable( String recNum ) throws java.sql.SQLException
    {
    	// Stays null when no row matches.
    	String[] plan = null;    	
    	// The statement is prepared once and kept in emergencyEmgPS, then reused with a new
    	// parameter on each call.
    	if( emergencyEmgPS == null ) {
	    	String sql = "select * from emergency where recnum = ? ";
        	emergencyEmgPS = dlink.prepareStatement(sql, true);
    	}
    	
    	// recNum must parse as an integer, or a NumberFormatException is thrown before any query
    	// runs.
    	emergencyEmgPS.setInt( 1, Integer.parseInt(recNum));
    	java.sql.ResultSet rs = emergencyEmgPS.executeQuery();
    	// Rewinds before reading. The statement comes from dlink with the true flag.
    	rs.beforeFirst();
    	
    	// If several rows match, the last one wins; with no match, null is returned.
    	while( rs.next() ) {
    		plan = new String[2];
    		// Slot 0 is the plan text, which the combo listener shows. Slot 1 is the effective
    		// date text.
    		plan[ 0 ] = rs.getString("emplan");
    		plan[ 1 ] = rs.getString("emeffdate");
    	}
    	
    	return plan;
    }

    private String formatPhone(String area, String pNumber, String exten)
    {
        // The three parts are joined with no separator before formatting, so any null part shows
        // up as the text "null".
        String phoneNumber = area + pNumber + exten;
        // An area part, a number and an empty extension are joined into one string before
        // StringUtil.formatPhone formats it.
        return  com.belbetec.PamsDataTypes.Util.StringUtil.formatPhone(phoneNumber);
    }

    /**
     * These empty handlers exist only to satisfy MouseListener.
     */
    public void mouseClicked(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) { 
    }

    public void mouseEntered(MouseEvent e) {
    }
}

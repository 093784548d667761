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

public class stHealthButton extends JFrame implements MouseListener {

  private String _CLASS = "sthealthButton";
  private String _VERSION = "8.20.2013";

  private JTextField SidnoField = new JTextField();
  private Connection mycoconn = null;

  private SimpleDateFormat displayf =
    new SimpleDateFormat("MM/dd/yyyy");

  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private TableSorter sorter1;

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
  private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
  SimpleDateFormat linksDate = new SimpleDateFormat("yyyyMMdd");

  private ResultSet stuRs = null;

  private JDialog EDIALOG;
  private JDialog popupDialog;
  private JDialog USERDIALOG;
  private int whereX;
  private int whereY;
  private boolean ALLOW_ROW_SELECTION = true;
  private JPanel fiveB;
  private JPanel fiveC;

  public discUtil du;

  private JTable masterTableP;
  private Vector EVECTOR;
  private JComboBox jcmbbxEmergencyPlan = new JComboBox();

  private JPanel Emergency = new JPanel();
  private JTextArea EmergencyPlanField = new JTextArea();
  private String EPLANPLAN = "";
  private JTextField effectiveDateField = new JTextField(8);
  private JTextField nextEffectiveDateField = new JTextField(8);
  private JScrollPane EmergencyPlanScroll = null;

  private boolean DEBUG = false;
  private String EPLANCOMBOSELECTION = "";
  private PreparedStatement emergencyEmgPS;

  Toolkit toolKitTK = Toolkit.getDefaultToolkit();
  Connection central = null;
  Connection local = null;

  JPanel contentPane;

  Master master;

  //from Resource Manager
  private ResourceManager rm = new ResourceManager();

  //internal
  Frame thisFrame;
  Container thisPane;
  boolean hasKP;
  String Permit;
  String schoolNumberS;
  String schoolDistrictS;
  Vector sped;
  Vector GuardContact = new Vector();

  JDialog setupDial;
  showDialog myDialog;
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

  UIButton quitB, printB,  helpB, termsB;
  JPanel myTablePanel = new JPanel();
  JPanel myEmergencyPanel = new JPanel();
  JPanel myHearingPanel = new JPanel();
  JPanel myVisionPanel = new JPanel();
  JTabbedPane jtp = new JTabbedPane();
  JPanel myButtonPanel = new JPanel();

  String sidno,school,district,grade,year,centralIP,localIP;

  Date birthDate = null;
  String Transport = "";
  boolean NoFlag;
  private JScrollPane fiveLeftPaneB;
  private JScrollPane fiveLeftPaneC;
  private JTable hearingTable;

  private heAsthmaTab AsthmaClass = null;
  private heIHPTab IHPClass = null;
  JTabbedPane IHPTabPane = new JTabbedPane(JTabbedPane.TOP,
                                              JTabbedPane.SCROLL_TAB_LAYOUT);

  private int ScreenWidth = 0;
  private int ScreenHeight = 0;


  private DataLink dlink = null;
  /**Construct the frame*/
  public stHealthButton(Master m,
			String sid,
			String school,
			String district,
			String grade,
			String year) {
    thisFrame = this;
    thisPane = this.getContentPane();
    sidno = sid;
    this.school = school;
    this.district = district;
    this.grade = grade;
    this.year = year;
    master = m;
    dlink = new DataLink(master);

   
    AsthmaClass = new heAsthmaTab(false);
    IHPClass = new heIHPTab(false,master);
    IHPClass.SetPanelColor(greenColor);
    IHPClass.SetSelectColor(SelectionColor);
      
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
 
  }
  /**Looks up the sponsor ips and opens the central and local connections*/
  public void getConnection() {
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

    Vector ipVector = getIPList(ips);
    if (DEBUG) {
	System.out.println(ipVector);
    }

    localIP = ipVector.elementAt(0).toString().trim();

    if (localIP.endsWith("]")) {
      localIP = localIP.substring(0, localIP.length() - 1);
    }

    if (localIP.startsWith("[")) {
      localIP = localIP.substring(1);
    }

    try {
      centralIP = ipVector.elementAt(1).toString().trim();
    }
    catch (Exception io) {
      centralIP = ipVector.elementAt(0).toString().trim();
    }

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
          JDialog getcoDia = new JDialog();

          getcoDia.setTitle(
                  "Testing Central Office Connection...Please Wait");
          getcoDia.setSize(new Dimension(375, 30));
          int sHeight = (int) toolKitTK.getScreenSize().getHeight();
          int sWidth = (int) toolKitTK.getScreenSize().getWidth();

          getcoDia.setLocation(sWidth - 500 - 25, sHeight - 250 - 55);
          getcoDia.repaint();
          getcoDia.setVisible(true);
          miscGetCoIp mgcip = new miscGetCoIp(year, master, false,false);
          central = mgcip.makeConnection(centralIP);
          mgcip = null;
          getcoDia.setVisible(false);
          getcoDia.dispose();
          getcoDia = null;
      }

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
          midPanel.setLayout(new GridLayout(6, 1));
          midPanel.setBackground(panelbg);
          JPanel southPanel = new JPanel(new FlowLayout(1));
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
          setupDial1.setBounds(200, 225, 480, 240);
          okButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            String password = passTF.getText();
            password = password.trim();
            if (!password.equals("PASSWD") && !password.equals("passwd")) {
              new showDialog(tempCon,
                             "Password incorrect, please make sure your caps lock is turn on.",
                             true);
            }
            //ok password is correct
            else {
              localIP = iplTF.getText().trim();
              centralIP =  ipcTF.getText().trim();

              try {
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

          canButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial1.dispose();
              setupDial1.dispose();
            }
          });
          setupDial1.show();

        }
        catch (Exception setupEx) {
          System.out.println("stHealthButton Unable to show the setup dialog screen");
          myDialog = new showDialog(this.getContentPane(),
                                    "Unable to show the password screen. \n 13Error: " + setupEx, true);
        }
      }

      getloDia.dispose();
      getloDia.setVisible(false);

      getloDia = null;

    }
  }

}

package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scGetSchedulingYear;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scMoveScheduledStus extends JFrame implements Runnable {

  private String VERSION = "v11.13.14.1 MLM";
  private String lognameS = "";
  private JCheckBox stuSelectionCBox = new JCheckBox();
  private JCheckBox stuFromCBox = new JCheckBox();
  private JCheckBox stuToCBox = new JCheckBox();
  private PCLDataLink dlink = null;
  private miscJPAMSUtils mutil = null;
  private JComboBox yrCombo;
  private JComboBox distCombo;
  private JComboBox schoolCombo;
  private JDialog setupDial;
  private JSplitPane splitPane = null;
  private String currDateS = "";
  private String startdateS = "";
  private Thread myThread;
  private progress pBar;
  private boolean mymoveSchedsB = false;
  private boolean gpF1RB = false;
  private boolean gpF2RB = false;
  private boolean gpF3RB = false;
  private boolean gpF4RB = false;
  private boolean gpT1RB = false;
  private boolean gpT2RB = false;
  private boolean gpT3RB = false;
  private boolean gpT4RB = false;
  private boolean mymoveStusB = false;
  private ResultSet forHolderSaveRS = null;
  private String holderSecS = "999999999999";
  private ResultSet scheduledRS = null;
  private String fromSecS = "";
  private String toSecS = "";
  private String fromTeaS = "";
  private String toTeaS = "";
  private String fromCrsS = "";
  private String toCrsS = "";
  private String setupFileNameS = "txt/scMoveScheduledStusSetup.txt";
  private String Permit = "";
  private boolean firstSetBool = true;
  private JLabel fromLabel;
  private JLabel toLabel;
  private moveSchedModel moveFromM;
  private moveSchedModel moveToM;
  private TableSorter fromtableSorter;
  private TableSorter totableSorter;
  private TableSorter stuselfromtableSorter;
  private boolean resetAlreadyBool = false;
  private JScrollPane fromTblScroll = new JScrollPane();
  private JScrollPane toTblScroll = new JScrollPane();
  private Master myMaster;
  private Container thisPane = null;
  JFrame thisFrame = null;
  private String schoolDistrictS = "";
  private String schoolNameS = "";
  private String schoolNumberS = "";
  private String usergdFromS = "-1";
  private String usergdToS = "99";
  private String schoolYearS = "";
  private String saveYrS = "";
  private String SchoolS = "";
  private String origSchoolS = "";
  private String origDistrictS = "";
  private boolean hasKP = false;
  private showDialog myDialog;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private int screenWidth = 0;
  private int screenHeight = 0;
  private Color panelbg = new Color(102, 153, 153);
  private Color yellowColor = new Color(250, 251, 206);
  private Color greenColor = new Color(102, 153, 153);
  private Color ltGreen = new Color(204, 255, 204);
  private Vector fromHeadersV;
  private Vector toHeadersV;
  private Vector fromStusV = new Vector(1, 1);
  private Vector selFromStusV = new Vector(1, 1);
  private JPanel mainPanel;
  private JPanel topPanel;
  private JPanel midPanel;
  private JPanel botPanel;
  private JPanel myTablePanel;
  private JPanel fromTablePanel;
  private JPanel toTablePanel;
  private JPanel printButtonPanel;
  private JPanel fromLabelPanel;
  private JPanel toLabelPanel;
  private JTable fromTable = new JTable();
  private JTable toTable = new JTable();
  private JTable stuSelectionTable = new JTable();
  private UIButton setupB = new UIButton("Setup", "Show the setup screen");
  private UIButton moveB = new UIButton("Move Students", "Perform move/copy of selected sections");
  private UIButton initB = new UIButton("Init", "Re-initialize master schedule load counts");
  private UIButton helpB = new UIButton("Help", "Show help for this program");
  private UIButton termsB = new UIButton("Terms", "Terms of use");
  private UIButton quitB = new UIButton("Quit", "Quit this program");
  private JTextField startdateT = new JTextField();

  public scMoveScheduledStus(Master m) {
    super();
    myMaster = m;
    try {
      schoolDistrictS = myMaster.getDistrict();
      schoolNumberS = myMaster.getSchool();
    } catch (Exception getSchInfoEx) {
      myDialog = new showDialog(getContentPane(), "Unable to extract your school's " + "information\n\nfrom the master.", true);
    }

    // Key security is on only when the master's pk flag is "Y" (any case); otherwise Permit is set
    // to "RW" below with no secadd check.
    if (myMaster.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new pams.misc.secadd(m, "SCHEDULE", "Move Scheduled Students");
      // secadd also supplies the school number, district and login here, replacing the values read
      // from the master above.
      Permit = StringUtil.scrub(thisAdd.passType);
      schoolNumberS = StringUtil.scrub(thisAdd.schoolNumberS);
      schoolDistrictS = StringUtil.scrub(thisAdd.schoolDistrictS);
      lognameS = StringUtil.scrub(thisAdd.login);
      // Anything other than exactly "RW" is refused: the denial window is shown and the
      // constructor returns before any data link, screen or setup is built.
      if (!Permit.equals("RW")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This " + "Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);
        // Closing the denial window goes through this listener, since this frame itself is never
        // made visible on that path.
        messWindow.addWindowListener(new ScMoveScheduledStusClosure(this));
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }
    } else {
      Permit = "RW"; // no key security check: full access
    }
    // A failed data link or util is only printed; dlink or mutil then stays null and construction
    // goes on.
    try {
      dlink = new PCLDataLink(PAMSFrame.getConnection());
    } catch (Exception setdl) {
      setdl.printStackTrace();
    }
    try {
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    } catch (Exception setmu) {
      setmu.printStackTrace();
    }

    thisPane = this.getContentPane();
    thisFrame = (JFrame) this;
    // The district and school settled above are kept as the originals, so later switches of
    // district or school can be compared against or restored from them.
    origDistrictS = schoolDistrictS;
    origSchoolS = schoolNumberS;
    GetCurrYear gcy = new GetCurrYear();
    schoolYearS = StringUtil.scrub(gcy.getDate());
    gcy = null;
    // The calendar school year is held so it can stand in if the scheduling year lookup throws.
    String tmpyrS = schoolYearS;
    try {
      scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());
      schoolYearS = StringUtil.scrub(sy.getSchoolYear());
      sy = null;
    } catch (Exception getyr) {
      // fall back to the current calendar school year
      schoolYearS = tmpyrS;
      getyr.printStackTrace();
    }
    // saveYrS keeps the year in force at start-up, separate from schoolYearS, which may change
    // later.
    saveYrS = schoolYearS;
    schoolNameS = getschoolname(schoolYearS, schoolDistrictS, schoolNumberS);
    // A school that is not found yields null; it becomes "" so SchoolS is still "number " rather
    // than containing "null".
    if (schoolNameS == null) {
      schoolNameS = "";
    }
    schoolNameS = schoolNameS.trim();
    SchoolS = (schoolNumberS + " " + schoolNameS);

    // An empty login (no key security, or a blank one from secadd) is shown as "NOLOGIN".
    if (lognameS.equals("")) {
      lognameS = "NOLOGIN";
    }

    this.addWindowListener(new ScMoveScheduledStusClosure2(this));
    // The current date is formatted as MM/dd/yyyy in the default zone, e.g. "03/07/2024", for
    // display and as a date default.
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    sdf.setTimeZone(TimeZone.getDefault());
    currDateS = sdf.format(cal.getTime());
    currDateS = currDateS.trim();
    // The screen must be built and shown before getSetup runs, so that setup can fill in widgets
    // that already exist.
    createScreen();
    this.setVisible(true);
    getSetup();
  }

  /**
   * This form takes the year, district and school from the caller; null arguments become "" and
   * all are trimmed. It skips the scheduling year lookup and the login default.
   */
  public scMoveScheduledStus(Master m, String inyearS, String indistrictS, String inschnumS) {
    super();
    // Any exception during construction is caught below and only printed, leaving a partly built
    // frame that may not be shown.
    try {
      myMaster = m;
      try {
        dlink = new PCLDataLink(PAMSFrame.getConnection());
      } catch (Exception setdl) {
        setdl.printStackTrace();
      }
      try {
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
      } catch (Exception setmu) {
        setmu.printStackTrace();
      }
      if (inyearS == null) {
        inyearS = "";
      }
      inyearS = inyearS.trim();
      if (indistrictS == null) {
        indistrictS = "";
      }
      indistrictS = indistrictS.trim();
      if (inschnumS == null) {
        inschnumS = "";
      }
      inschnumS = inschnumS.trim();
      schoolDistrictS = indistrictS;
      schoolNumberS = inschnumS;
      schoolYearS = inyearS;
      saveYrS = inyearS;
      thisPane = this.getContentPane();
      thisFrame = (JFrame) this;
      if (myMaster.pk.equalsIgnoreCase("Y")) {
        hasKP = true;
        secadd thisAdd = new pams.misc.secadd(m, "SCHEDULE", "Move Scheduled Students");
        // Unlike the other constructor, passType is not scrubbed here, so surrounding spaces or a
        // null would make the "RW" test refuse access or throw.
        this.Permit = thisAdd.passType;
        if (!Permit.equals("RW")) {
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1, 1));
          tempCon.setBackground(Color.lightGray);
          PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This " + "Is Incorrect, Please Contact Administrator.", "", true, false);
          tempCon.add(WarningMessage);
          messWindow.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
              // This closes this frame rather than the denial window that has the listener.
              dispose();
            }
          });
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.setVisible(true);
          return;
        }
      } else {
        Permit = "RW";
      }
      // The caller's district and school become the originals, as in the other constructor.
      origDistrictS = schoolDistrictS;
      origSchoolS = schoolNumberS;
      schoolNameS = getschoolname(schoolYearS, schoolDistrictS, schoolNumberS);
      if (schoolNameS == null) {
        schoolNameS = "";
      }
      schoolNameS = schoolNameS.trim();
      SchoolS = (schoolNumberS + " " + schoolNameS);

      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      createScreen();
      this.setVisible(true);
      getSetup();
    } catch (Exception constructerr) {
      System.out.println("in constructor of scMoveScheduledStus.java, exception " + "'constructerr' is:  " + constructerr.toString());
    }
  }

}

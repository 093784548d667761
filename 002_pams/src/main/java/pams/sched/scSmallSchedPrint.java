package pams.sched;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.beans.PropertyChangeListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSFrame;
import pams.misc.miscComboBox;
import pams.misc.miscHelpBox;
import pams.misc.secadd;

public class scSmallSchedPrint extends JFrame implements ActionListener,
    MouseListener, PropertyChangeListener, Printable,Pageable {
  public Font headFont2 = new Font("Ariel", Font.ITALIC, 10), headFont = new Font("Courier", Font.BOLD, 10),
      bodyFont = new Font("Courier", Font.PLAIN, 10);
  HashMap sidnoMaxClassPdsHM=new HashMap();

  miscPreferences mp=null;

  String lognameS = "";

  miscJPAMSUtils mutil; // PAMS Utilities for sorting this and that.

  boolean type8msgBool = false;

  DataLink dlink = null;

  String prtsptclbValS = "";

  boolean sprtclbrelBool = false;

  boolean printsportclubBool = false;

  Vector sportclubsidnoV = new Vector(1, 1);

  Vector namessidV = new Vector(1, 1);

  private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);

  private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

  Font nameFont = new Font("Ariel", Font.BOLD, 12);

  Font schoolFont = new Font("Ariel", Font.BOLD, 6);

  Font homeFont = new Font("Ariel", Font.BOLD, 10);

  Font homeFont2 = new Font("Ariel", Font.BOLD, 8);

  Font page2homeFont2 = new Font("Ariel", Font.BOLD, 8);

  private Master master;

  private String Permit;

  private secadd thisAdd;

  private boolean hasKP;

  private boolean hasJSped;

  private String district;

  private String school;

  private String year;

  private String schoolName;

  private String districtName;

  private String gradeFrom;

  private String gradeTo;

  private String nameFrom;

  private String nameTo;

  private String order;

  private boolean includeLeaveCode;

  private boolean showUnsched, onlyUnsched, showLoad;

  private boolean hasSped, noGT_;

  private static final int SPED_ONLY = 1;

  private static final int NON_SPED = 2;

  private static final int ALL = 3;

  private int spedType = ALL;

  private PreparedStatement teamPS;

  private static String EMPTY_STRING = "";

  private static String BLANK_STRING = " ";

  // determines what type of constructor was instantiated
  public static final int EXT_VECTOR = 0; // input is vector with sidnos

  public static final int NORMAL = 1; // called from menu

  private int type = NORMAL;

  private String asOfDate;

  private miscComboBox districtComboBox;

  private miscComboBox schoolComboBox;

  private miscComboBox yearComboBox;

  private miscComboBox gradeFromComboBox;

  private miscComboBox gradeToComboBox;

  private miscComboBox nameFromComboBox;

  private miscComboBox nameToComboBox;

  private miscComboBox orderComboBox;

  private miscComboBox perPageComboBox;

  private miscComboBox sportsComboBox;

  private miscComboBox clubsComboBox;

  private miscComboBox termToPrintComboBox;

  private JPanel spedPanel;

  private JRadioButton spedOnlyRadioButton;

  private JRadioButton nonSpedRadioButton;

  private JRadioButton allRadioButton;

  private ButtonGroup spedGroup;

  private JCheckBox spedCheckBox;

  private JCheckBox noGT;

  JPanel sportclubPanel;

  private JTextField asOfTextField;

  private PAMSCheckBox includeLeaveCheckBox = new PAMSCheckBox("Include Students With Leave Codes",
      "Select to include all students in database, even ones with a leave code.", true, scUtility.yellowColor,
      scUtility.panelbg, scUtility.yellowColor);

  private PAMSCheckBox onlyUnschedBox = new PAMSCheckBox("Only show students with unscheduled items.",
      "Only show students with unscheduled items.", true, scUtility.yellowColor, scUtility.panelbg,
      scUtility.yellowColor);

  private PAMSCheckBox showLoadCountsBox = new PAMSCheckBox("Show section load counts.",
      "Show section load counts. Uncheck for improved speed.", true, scUtility.yellowColor, scUtility.panelbg,
      scUtility.yellowColor);

  private PAMSCheckBox showUnschedCheckBox = new PAMSCheckBox("Show Unscheduled Items",
      "Select to show requests that have not been scheduled for each student.", true, scUtility.yellowColor,
      scUtility.panelbg, scUtility.yellowColor);

  Vector sidnoVector = new Vector();

  Vector lnameVector = new Vector();

  private PreparedStatement checkGT;

  String sidno, grade;

  scUtility.scButton printButton = new scUtility.scButton("PRINT", "Press to print schedules.");

  scUtility.scButton cancelButton = new scUtility.scButton("CANCEL", "Press to cancel printing.");

  scUtility.scButton helpButton = new scUtility.scButton("HELP", "Press to access help system.");

  // added for selecting sidnos
  JButton selectButton = new scUtility.scButton("Select students to print", "Allows user to pick specific students to print");

  private boolean isTrueEvent = true;

  private boolean isSelectPrint = false;

  private int index = 0;

  private String[] schedTypeAry;

  private String schedType = "6"; // default 6 pd/day, may change when

  // opening a district

  private Vector selectionVector = new Vector();

  private JTable selectionTable;

  private boolean continuePrinting = true;

  int STU_PER_PAGE = 8;

  private JDialog dlg;

  private miscHelpBox helpBox = null;

  PreparedStatement unschedPS;

  isInCodeStore inSpec = null, inSpec2 = null, inClubs = null, inSports = null;

  private static PreparedStatement spedPS;

  private static int lMargin = 40;

  private static int tMargin = 50;

  private static int rMargin = 70;

  private static int bMargin = 70;

  private static int PAPER_WIDTH = 620;

  private static int fontsize1 = 10;

  private static int lineSpacing = 5;

  private static int standardLineSpacing = 5;

  // all the header constants
  private static int[] widths = { 4, 20, 5, 8, 20, 6 };

  private static int RIGHT_COLUMN = 268;

  private static final String PD_STRING = scUtility.truncate("PD", widths[0]);

  private static final String COURSE_STRING = scUtility.truncate("COURSE", widths[1]);

  private static final String ROOM_STRING = scUtility.truncate("ROOM", widths[2]);

  private static final String SECTION_STRING = scUtility.truncate("SECTION", widths[3]);

  private static final String TEA_STRING = scUtility.truncate("TEA", widths[4]);

  private static final String DOW_STRING = scUtility.truncate("DOW", widths[5]);

  /**
   * Opens the print setup window for the district, school and year granted by
   * the security check.
   *
   * @param m
   */
  public scSmallSchedPrint(Master m) {
    try {
      master = m;
      try {
        dlink = new DataLink(master);
      } catch (Exception setdl) {
        setdl.printStackTrace();
      }
      try {
        mutil=new miscJPAMSUtils(PAMSFrame.getConnection());
      } catch (Exception setmu) {
        setmu.printStackTrace();
      }
      // Looks up the team of a section within the district, school and year this window works on;
      // prepared once here and reused by getTeam for every section printed.
      String s = "select reteam from resource where redistrict=? and reschool=? and reyear=? and resection=?";
      teamPS = dlink.prepareStatement(s, false);
      setTitle("Condensed Schedule Printing scSmallSchedPrint " + getVersion());
      helpBox = new miscHelpBox(this, "Condensed Schedule Print", "[helpscsmallschedprint]", "scSmallSched.txt", true, 400, 500, 100);
      Object info[] = new Object[7];
      // info is filled by the security check: district, school and year in slots 0 to 2, the
      // security record in slot 3, the permit in slot 4 and a Boolean in slot 5. When the check
      // refuses, the window is disposed and nothing else is set up.
      boolean continu = scUtility.checkSecurity(master, "Schedule", "Condensed Schedule Print", true, info);
      if (!continu) {
        dispose();
        return;
      }
      district = info[0].toString();
      school = info[1].toString();
      year = info[2].toString();
      thisAdd = (secadd) info[3];
      Permit = info[4].toString();
      hasKP = ((Boolean) info[5]).booleanValue();
      
      // Blank-safe district and school, since both are compared as strings and passed to the
      // preferences store below.
      if(district==null){ district="";}
      district=district.trim();
      if(school==null){ school="";}
      school=school.trim();
      
      lognameS=thisAdd.login;
      if(lognameS==null){ lognameS="";}
      lognameS=lognameS.trim();
      // A blank login is replaced by a fixed label so preferences are still keyed to something;
      // school "700" gets the central office label, any other school the local one.
      if(lognameS.equals("")){
        if(school.equals("700")){
          lognameS="CENTRAL OFFICE";
        }else{
          lognameS="LOCAL SCHOOL LOGIN";
        }
      }
      // Preferences are stored per district, school and login name, with the login cut to 25
      // characters.
      lognameS=mutil.trimData(lognameS,25);
      mp=new miscPreferences(district, school, lognameS,Master.getConnection());
      mp.checkTable();
      scUtility.out("District name for:" + district + "  " + scUtility.getDistrictName(district));
      schedTypeAry = scUtility.createSchedTypes(district, school, year);
      // Order matters: the special-ed query must be prepared before the display and setup file are
      // loaded, and the schedule types must be known before the display is built.
      initPS();
      initDisplay();
      initSetupFile();
      setVisible(true);
    } catch (Exception e) { // catch any errors not caught in main pgm
      StringWriter sw = new StringWriter();
      scUtility.info("Uncaught Error:" + e);
      PrintWriter p = new PrintWriter(sw);
      e.printStackTrace(p);
      scUtility.textPane(this, sw.getBuffer().toString());
    }

    // Added outside the try, so the closing handler is attached even when setup failed part way.
    addWindowListener(new ScSmallSchedPrintClosure(this));
  }

  /**
   *
   * Constructor 2, extended vector constructor: prints the schedules of the
   * given student ids for the given district, school and year right away.
   *
   */
  public scSmallSchedPrint(String district, String school, String year, Vector v) {
    try {

      try {
        dlink = new DataLink(PAMSFrame.getConnection());
      } catch (Exception setdl) {
        setdl.printStackTrace();
      }
      try {
        mutil=new miscJPAMSUtils(PAMSFrame.getConnection());
      } catch (Exception setmu) {
        setmu.printStackTrace();
      }
      Object info[] = new Object[7];
      // Here master is still unset when the security check runs, since this constructor never
      // assigns it. Only the security record is taken from info; district, school and year come
      // from the arguments.
      boolean continu = scUtility.checkSecurity(master, "Schedule", "Condensed Schedule Print", true, info);
      if (!continu) {
        dispose();
        return;
      }
      thisAdd = (secadd) info[3];
      
      // These are the parameters, not the fields, so the trimmed values are what get stored in the
      // fields further down.
      if(district==null){ district="";}
      district=district.trim();
      if(school==null){ school="";}
      school=school.trim();
      
      lognameS=thisAdd.login;
      if(lognameS==null){ lognameS="";}
      lognameS=lognameS.trim();
      if(lognameS.equals("")){
        if(school.equals("700")){
          lognameS="CENTRAL OFFICE";
        }else{
          lognameS="LOCAL SCHOOL LOGIN";
        }
      }
      lognameS=mutil.trimData(lognameS,25);
      mp=new miscPreferences(district, school, lognameS,Master.getConnection());
      mp.checkTable();
      
      // The caller's vector of student ids is kept as is, not copied, and is read by the print
      // thread.
      sidnoVector = v;
      this.district = district;

      this.school = school;
      this.year = year;

      // Printing from an id list always includes unscheduled items and skips the setup window;
      // printing starts on a separate thread right away.
      showUnsched = true;
      type = EXT_VECTOR;
      initPS();
      schedTypeAry = scUtility.createSchedTypes(district, school, year);
      PrintThread pt = new PrintThread();
      pt.start();
    } catch (Exception e) {
      StringWriter sw = new StringWriter();
      scUtility.info("Uncaught Error:" + e);
      PrintWriter p = new PrintWriter(sw);
      e.printStackTrace(p);
      scUtility.textPane(this, sw.getBuffer().toString());
    }

  }

  /**
   * Constructor 3, keeps the given vector of student ids and prepares the
   * query for their unscheduled requests.
   *
   */
  public scSmallSchedPrint(Vector v) {
    try {
      try {
        dlink = new DataLink(PAMSFrame.getConnection());
      } catch (Exception setdl) {
        setdl.printStackTrace();
      }
      try {
        mutil=new miscJPAMSUtils(PAMSFrame.getConnection());
      } catch (Exception setmu) {
        setmu.printStackTrace();
      }
      Object info[] = new Object[7];
      // master is not assigned in this constructor either, so the security check receives null.
      boolean continu = scUtility.checkSecurity(master, "Schedule", "Condensed Schedule Print", true, info);
      if (!continu) {
        dispose();
        return;
      }
      thisAdd = (secadd) info[3];
      
      // district and school are the fields here and have not been set yet in this constructor, so
      // both become empty strings.
      if(district==null){ district="";}
      district=district.trim();
      if(school==null){ school="";}
      school=school.trim();

      lognameS=thisAdd.login;
      if(lognameS==null){lognameS="";}
      lognameS=lognameS.trim();
      if(lognameS.equals("")){
        if(school.equals("700")){
          lognameS="CENTRAL OFFICE";
        }else{
          lognameS="LOCAL SCHOOL LOGIN";
        }
      }
      lognameS=mutil.trimData(lognameS,25);
      mp=new miscPreferences(district, school, lognameS,Master.getConnection());
      mp.checkTable();
      
      setTitle("Condensed Schedule Printing scSmallSchedPrint  " + getVersion());
      sidnoVector = v;
      // select requests missing a section, grading period or class period
      String sql = "select distinct sccor, schalfyear from schedprd where scdistrict = '" + district + "' ";
      // School "700" leaves out the school filter, so requests from every school in the district
      // are matched.
      if (!school.equals("700")) {
        sql = sql + " and scschool = '" + school + "' ";
      }
      // A request counts as unscheduled when its section, grading period or class period is null
      // or blank.
      sql = sql
          + " and scsidno = ? and scyear = ? and (scsec is null " + " or scsec = '' or scgrdprd is null or scgrdprd = '' or scclsprd is null or scclsprd = '')";
      try {
        unschedPS = dlink.prepareStatement(sql, false);
      } catch (SQLException e) {
        scUtility.error("constructor(): " + e);
      }

      // This constructor registers a different closing handler from the menu constructor.
      addWindowListener(new ScSmallSchedPrintClosure2(this));
    } catch (Exception e) { // catch any errors not caught in main pgm
      StringWriter sw = new StringWriter();
      scUtility.info("Uncaught Error:" + e);
      PrintWriter p = new PrintWriter(sw);
      e.printStackTrace(p);
      scUtility.textPane(this, sw.getBuffer().toString());
    }

  }

  // returns the team of the given section, or an empty string
  public String getTeam(String section) {
    String team = null;
    try {
      teamPS.setString(1, district);
      teamPS.setString(2, school);
      teamPS.setString(3, year);
      teamPS.setString(4, section);
      ResultSet rs = teamPS.executeQuery();
      while (rs.next()) {
        team = rs.getString("reteam");
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return (team == null ? "" : team.trim());
  }

  private void initPS() {
    try {
      // Reads the extended exception code of a student's current special-ed record in this
      // district or one with no district, ignoring programs already exited as of today.
      String s = "select seextendedprimeexcept from specialed where "
          + "sedatabase = 'CURRENT' and (sedistrict=? or sedistrict is null or sedistrict='') and "
          + "(seprogexitdate is null or seprogexitdate>(select current_date)) " + "and sesidno = ?";

      checkGT = dlink.prepareStatement(s, true);
    } catch (Exception e) {
      e.getMessage();
    }
  }

  /**
   * Returns the first matching code. It may be null when the column is null, and is empty when
   * there is no row or the query fails.
   */
  private String getExcept(String sidno, String district) {
    String code = "";
    try {
      checkGT.setString(1, district);
      checkGT.setString(2, sidno);
      ResultSet rs = checkGT.executeQuery();
      // Rewinds the cursor before reading; checkGT was prepared with true, so the result set is
      // expected to allow this.
      rs.beforeFirst();
      if (rs.next()) {
        code = rs.getString("seextendedprimeexcept");
      }
      rs.close();
    } catch (Exception e) {
      e.getMessage();
    }
    return code;
  }

  /**
   * Also closes the help window, which would otherwise stay open after this frame is gone.
   */
  public void dispose() {
    super.dispose();
    if (helpBox != null) {
      helpBox.dispose();
    }
  }

  /**
   * Only checks that the specialed table can be queried; true means any single-row select worked,
   * whether or not a row exists.
   */
  public boolean hasJSped_() {
    try {
      String sql = "select * from specialed limit 1";
      dlink.executeQuery(sql, true);
      return true;
    } catch (SQLException e) {
      return false;
    }
  }

}

/*
 * Presents a setup window for printing condensed student schedules, saves its choices as per-user
 * preferences, and turns them into an ordered list of student ids in sidnoVector, which a
 * background PrintThread then filters and prints. The setup boxes feed saveSetup and
 * getSidnoVector, or the sport and club lookup in getSportClubStus; cullSped and the
 * unscheduled-only pass then shrink the list, and the thread picks homeroom or team grouping,
 * sport-by-grade printing or plain print(). print() either sends one or two students per sheet to
 * ColorPrintUtil through standardPrint and standardPrint2, or runs a PrinterJob that calls back
 * print(Graphics, PageFormat, int) for several students per page. The printing paths share
 * sidnoVector, sidnoMaxClassPdsHM, the lazily prepared unschedPS and the static
 * scUtility.numberPeriods, which each student's code sets just before the printOneSem calls that
 * read it. The second constructor builds no window and prints a given id list at once.
 */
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
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JLabel;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.manualReader;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.StringTokenizer;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.misc.miscSpedDet;
import pams.misc.showDialog;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeEvent;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import pams.misc.Functions;
import pams.misc.ColorPrintUtil;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import pams.misc.PrintUtil;
import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;
import java.util.Collections;

/**
 * Acts as its own window, control listener and Printable/Pageable source, so the page callback
 * reads the same fields the setup controls fill; sidnoVector, STU_PER_PAGE and the print flags
 * must be in place before a PrinterJob is started on this object.
 */
public class scSmallSchedPrint extends JFrame implements ActionListener,
    MouseListener, PropertyChangeListener, Printable,Pageable {
  /**
   * Italic font for the semester headings and Courier fonts for the table header and body rows of
   * the ColorPrintUtil layouts; Courier is a fixed-width face, so columns built by character count
   * line up on paper.
   */
  public Font headFont2 = new Font("Ariel", Font.ITALIC, 10), headFont = new Font("Courier", Font.BOLD, 10),
      bodyFont = new Font("Courier", Font.PLAIN, 10);
  /**
   * Maps each student id to the highest class period in schedprd for the chosen year, district and
   * school, as text. getstusClassPeriods fills it when PRINT is pressed and every print path reads
   * it to set scUtility.numberPeriods; an id with no entry gets 4 periods for schedule type 4 and
   * 8 otherwise.
   */
  HashMap sidnoMaxClassPdsHM=new HashMap();

  /**
   * Per-user preference store keyed by district, school and login name; initSetupFile reads and
   * saveSetup writes the scSmallSchedPrint settings through it.
   */
  miscPreferences mp=null;

  /**
   * Login name used as part of the preference key; a blank login is replaced by one of two fixed
   * labels chosen by school code, and trimData caps the result at 25 characters.
   */
  String lognameS = "";

  miscJPAMSUtils mutil; // PAMS Utilities for sorting this and that.

  boolean type8msgBool = false;

  DataLink dlink = null;

  /**
   * Label such as "SPORT: name" or "CLUB: name", at most 25 characters, which the page callback
   * draws under the date line when printsportclubBool is set.
   */
  String prtsptclbValS = "";

  /**
   * Set while code clears one of the sport or club boxes, so the boxes' action listeners skip
   * reloading the name lists for that change; the listeners clear it again when they finish.
   */
  boolean sprtclbrelBool = false;

  /**
   * True when the current print run came from a sport or club choice rather than the grade and
   * name query; it switches the homeroom, team and grade printers to their sport or club branches
   * and adds the sport label to the page header.
   */
  boolean printsportclubBool = false;

  /**
   * Rows of [student id, grouping key] built by getSportClubStus, where the key is the homeroom,
   * team or grade according to the order chosen at that time; the sport and club printers filter
   * it against sidnoVector and group or sort by the key.
   */
  Vector sportclubsidnoV = new Vector(1, 1);

  /**
   * Rows of ["LAST, FIRST MID", student id] for the chosen sport or club, sorted by name with
   * sortvector; printButtonAction keeps the ids whose name falls inside the chosen name range.
   */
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

  /**
   * Setup switches saved as preferences: print unscheduled items under each schedule, keep only
   * students that have unscheduled items, and the load-count option.
   */
  private boolean showUnsched, onlyUnsched, showLoad;

  /**
   * hasSped is saved from the JSPED checkbox; noGT_ makes the SPED-only filter in cullSped drop
   * students found to be GT instead of counting them as special ed.
   */
  private boolean hasSped, noGT_;

  /**
   * Values of spedType, matching the three radio buttons and the number saved in preferences;
   * cullSped returns at once for ALL.
   */
  private static final int SPED_ONLY = 1;

  private static final int NON_SPED = 2;

  private static final int ALL = 3;

  private int spedType = ALL;

  /**
   * Prepared once by the menu constructor; getTeam binds the district, school and year fields to
   * it on every call.
   */
  private PreparedStatement teamPS;

  /**
   * EMPTY_STRING fills the cells of blank period rows and BLANK_STRING pads the left of filled
   * cells in the ColorPrintUtil table rows.
   */
  private static String EMPTY_STRING = "";

  private static String BLANK_STRING = " ";

  // determines what type of constructor was instantiated
  public static final int EXT_VECTOR = 0; // input is vector with sidnos

  public static final int NORMAL = 1; // called from menu

  /**
   * Compared with 0 (EXT_VECTOR) by the page callback, which then blanks the grade and name range
   * texts that do not apply to a caller-supplied list.
   */
  private int type = NORMAL;

  /**
   * As-of date text in MM/dd/yyyy, set to today when the window is built and updated when the date
   * picker closes; getSidnoVector and getSidnoVectorByElement build their leave and entry date
   * filters from this field.
   */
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

  /**
   * Sport picker; only the first word of the chosen entry is used as the code looked up in the
   * code store, and picking a sport clears the club box.
   */
  private miscComboBox sportsComboBox;

  /**
   * Club picker, handled like the sport picker; picking a club clears the sport box.
   */
  private miscComboBox clubsComboBox;

  /**
   * No. Semes picker: USE SPONSOR keeps each grade's schedule type, while 2 SEMESTERS or 4
   * SEMESTERS forces the type to the choice's leading digit in every print path.
   */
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

  /**
   * Ordered student ids for the current print run. getSidnoVector, the selection dialog, the sport
   * and club path or a caller fills it, and cullSped, the unscheduled-only pass and the group
   * printers replace or shrink it in place before print() reads it.
   */
  Vector sidnoVector = new Vector();

  Vector lnameVector = new Vector();

  /**
   * Finds a student's extended primary exception codes in the current special ed record; prepared
   * in initPS and run by getExcept.
   */
  private PreparedStatement checkGT;

  /**
   * sidno is overwritten by the page callback for each student it draws.
   */
  String sidno, grade;

  scUtility.scButton printButton = new scUtility.scButton("PRINT", "Press to print schedules.");

  scUtility.scButton cancelButton = new scUtility.scButton("CANCEL", "Press to cancel printing.");

  scUtility.scButton helpButton = new scUtility.scButton("HELP", "Press to access help system.");

  // added for selecting sidnos
  JButton selectButton = new scUtility.scButton("Select students to print", "Allows user to pick specific students to print");

  /**
   * Gate for resetNameCombos: the reload runs only while this is true and clears it, so each
   * caller sets it back to true afterwards.
   */
  private boolean isTrueEvent = true;

  /**
   * True while printing from the selection dialog; printButtonAction then keeps the chosen ids as
   * they are, and the page header leaves out the grade and name range lines.
   */
  private boolean isSelectPrint = false;

  /**
   * Advanced by STU_PER_PAGE after each page the callback draws and reset to 0 before each
   * PrinterJob starts.
   */
  private int index = 0;

  /**
   * Schedule type per grade from scUtility.createSchedTypes, indexed by the parsed grade; rebuilt
   * by saveSetup and read by the page callback when the term picker is USE SPONSOR.
   */
  private String[] schedTypeAry;

  /**
   * Schedule type last worked out by the page callback; there "8" is folded into "4" and a blank
   * value becomes "2".
   */
  private String schedType = "6"; // default 6 pd/day, may change when

  // opening a district

  private Vector selectionVector = new Vector();

  /**
   * Student picker table: column 0 holds the checkbox state and column 5 the student id.
   */
  private JTable selectionTable;

  /**
   * Cleared by CANCEL; the page callback then answers NO_SUCH_PAGE, which ends a PrinterJob that
   * is still asking for pages. PRINT sets it back to true.
   */
  private boolean continuePrinting = true;

  /**
   * Students per page in the PrinterJob path, read from the Per Page box when print() starts;
   * getNumberOfPages and the page callback both divide by it, so they must see the same value.
   * Values 1 and 2 go to the ColorPrintUtil paths instead.
   */
  int STU_PER_PAGE = 8;

  private JDialog dlg;

  private miscHelpBox helpBox = null;

  /**
   * Finds a student's requests that lack a section, grading period or class period. Student id (1)
   * and year (2) are bound on each call; district and school are bound or written into the SQL
   * when it is prepared.
   */
  PreparedStatement unschedPS;

  /**
   * Code stores filled by cullSped (the SPEC codes, and GT alone) and by getSportClubStus (the
   * chosen sport or club code); each answers whether a student id holds its codes as of a date.
   */
  isInCodeStore inSpec = null, inSpec2 = null, inClubs = null, inSports = null;

  private static PreparedStatement spedPS;

  /**
   * Layout in points for the PrinterJob path: margins, the paper width used to place centred and
   * right-hand header text, the font size used in those offsets, and the step between student
   * rows.
   */
  private static int lMargin = 40;

  private static int tMargin = 50;

  private static int rMargin = 70;

  private static int bMargin = 70;

  private static int PAPER_WIDTH = 620;

  private static int fontsize1 = 10;

  private static int lineSpacing = 5;

  /**
   * Step used for the page header block; lineSpacing steps the rows of each student's tables.
   */
  private static int standardLineSpacing = 5;

  // all the header constants
  private static int[] widths = { 4, 20, 5, 8, 20, 6 };

  /**
   * X offset of the second schedule column: term 2, and term 4 for type 4, are drawn this far
   * right of terms 1 and 3.
   */
  private static int RIGHT_COLUMN = 268;

  /**
   * Header labels are fitted by scUtility.truncate to the widths array, the same widths
   * printOneSem(Graphics) uses for its cells, so each label sits over its column.
   */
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
    // Any exception during setup is shown as a stack trace in a text pane instead of ending
    // construction; when it comes before setVisible the window is not shown.
    try {
      master = m;
      try {
        // DataLink and the utility object are each created in their own try, so a failure there is
        // only logged; a later call on the missing object ends in the outer catch.
        dlink = new DataLink(master);
      } catch (Exception setdl) {
        setdl.printStackTrace();
      }
      try {
        mutil=new miscJPAMSUtils(PAMSFrame.getConnection());
      } catch (Exception setmu) {
        setmu.printStackTrace();
      }
      // Team lookup for a section; prepared once here and reused by getTeam.
      String s = "select reteam from resource where redistrict=? and reschool=? and reyear=? and resection=?";
      teamPS = dlink.prepareStatement(s, false);
      setTitle("Condensed Schedule Printing scSmallSchedPrint " + getVersion());
      helpBox = new miscHelpBox(this, "Condensed Schedule Print", "[helpscsmallschedprint]", "scSmallSched.txt", true, 400, 500, 100);
      // The security check fills info: [0] district, [1] school, [2] year, [3] the secadd record,
      // [4] the permission text, [5] a Boolean; a false result closes the window before anything
      // else is built.
      Object info[] = new Object[7];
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
      
      if(district==null){ district="";}
      district=district.trim();
      if(school==null){ school="";}
      school=school.trim();
      
      // Preferences are stored per login; a blank login falls back to one of two fixed labels,
      // chosen by whether the school code is 700, and trimData caps it at 25 characters.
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
      // checkTable runs on the store before initSetupFile reads any preference from it.
      mp=new miscPreferences(district, school, lognameS,Master.getConnection());
      mp.checkTable();
      scUtility.out("District name for:" + district + "  " + scUtility.getDistrictName(district));
      schedTypeAry = scUtility.createSchedTypes(district, school, year);
      // The order matters: initPS prepares checkGT, initDisplay creates every control, and
      // initSetupFile then selects saved values in those controls, so it cannot run earlier.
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

    // Added after the try, so it is attached even when setup failed partway; a denied security
    // check returns before reaching it.
    addWindowListener(new ScSmallSchedPrintWindowListener(this));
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
      // Same security gate as the menu constructor; only the secadd record is used from info,
      // since district, school and year come from the arguments.
      Object info[] = new Object[7];
      boolean continu = scUtility.checkSecurity(master, "Schedule", "Condensed Schedule Print", true, info);
      if (!continu) {
        dispose();
        return;
      }
      thisAdd = (secadd) info[3];
      
      // These checks clean the argument values used for the preference key; the fields are set
      // from the same arguments below.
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
      
      sidnoVector = v;
      this.district = district;

      this.school = school;
      this.year = year;

      // With no setup window, fixed settings are used: unscheduled items shown, grade order, and
      // type EXT_VECTOR so the page header omits the range lines.
      showUnsched = true;
      order = "by grade";
      type = EXT_VECTOR;
      initPS();
      schedTypeAry = scUtility.createSchedTypes(district, school, year);
      // The thread starts at once. print() finds no Per Page box and falls back to 8 per page, and
      // sidnoMaxClassPdsHM stays empty, so each student gets the 4 or 8 period default.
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
      boolean continu = scUtility.checkSecurity(master, "Schedule", "Condensed Schedule Print", true, info);
      if (!continu) {
        dispose();
        return;
      }
      thisAdd = (secadd) info[3];
      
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
      
      // Only the id list and the unscheduled query are prepared here; no controls are built and
      // nothing is printed from this constructor.
      setTitle("Condensed Schedule Printing scSmallSchedPrint  " + getVersion());
      sidnoVector = v;
      // select requests missing a section, grading period or class period
      String sql = "select distinct sccor, schalfyear from schedprd where scdistrict = '" + district + "' ";
      if (!school.equals("700")) {
        sql = sql + " and scschool = '" + school + "' ";
      }
      sql = sql
          + " and scsidno = ? and scyear = ? and (scsec is null " + " or scsec = '' or scgrdprd is null or scgrdprd = '' or scclsprd is null or scclsprd = '')";
      try {
        unschedPS = dlink.prepareStatement(sql, false);
      } catch (SQLException e) {
        scUtility.error("constructor(): " + e);
      }

      addWindowListener(new ScSmallSchedPrintStudentsWindowListener(this));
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
    // Binds the four key fields on each call; when several rows match the last one read wins, and
    // a missing row or a failed query yields an empty string.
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
      // Prepares checkGT for the current special ed record whose district is the given one or
      // blank and whose program exit date is missing or still ahead; parameter 1 is the district
      // and 2 the student id.
      String s = "select seextendedprimeexcept from specialed where "
          + "sedatabase = 'CURRENT' and (sedistrict=? or sedistrict is null or sedistrict='') and "
          + "(seprogexitdate is null or seprogexitdate>(select current_date)) " + "and sesidno = ?";

      checkGT = dlink.prepareStatement(s, true);
    } catch (Exception e) {
      e.getMessage();
    }
  }

  private String getExcept(String sidno, String district) {
    // Returns the exception code text of the first matching row, or an empty string when there is
    // no row or the query fails; cullSped splits the result on semicolons.
    String code = "";
    try {
      checkGT.setString(1, district);
      checkGT.setString(2, sidno);
      ResultSet rs = checkGT.executeQuery();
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

  public void dispose() {
    // Also closes the help window, which is a separate window and would otherwise stay open after
    // this frame goes.
    super.dispose();
    if (helpBox != null) {
      helpBox.dispose();
    }
  }

  public boolean hasJSped_() {
    try {
      // Reports whether a one-row query on specialed succeeds, that is, whether the table can be
      // reached.
      String sql = "select * from specialed limit 1";
      dlink.executeQuery(sql, true);
      return true;
    } catch (SQLException e) {
      return false;
    }
  }

    private void initDisplay() {
        // Lays the controls on a 4 by 20 grid where each Rectangle gives column, row, width and
        // height in cells; initSpedPanel and initCombos run first because the panels and boxes
        // they create are added here.
        Container c = getContentPane();
        setSize(450,500);
        setLocation(400,0);
        c.setBackground(scUtility.panelbg);
        c.setLayout(new GraphPaperLayout(new Dimension(4,20)));
        // build out sped panel
        initSpedPanel();
        // add controls to dialog
        initCombos();
        // initSportsClubsPanel uses the sport and club boxes that initCombos created, so it must
        // follow it.
        initSportsClubsPanel();
        // The As of box starts at today's date; releasing the mouse on it opens the date picker
        // and copies the result into asOfDate, which the student queries read.
        SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy");
        asOfDate = s.format(new Date());
        asOfTextField = new JTextField(asOfDate);
        asOfTextField.addMouseListener(new MouseAdapter() {
             public void mouseReleased(MouseEvent e) {
                 scUtility.showDate(scSmallSchedPrint.this, asOfTextField, "MM/dd/yyyy");
                 asOfDate = asOfTextField.getText();
             }
        });
        JPanel p = new JPanel(new FlowLayout());
        p.setOpaque(false);
        JLabel l = new JLabel("As of: ");
        l.setForeground(scUtility.yellowColor);
        p.add(l);
        p.add(asOfTextField);
        c.add(printButton,new Rectangle(0,19,2,1));
        c.add(cancelButton,new Rectangle(2,19,2,1));
        printButton.addActionListener(this);
        cancelButton.addActionListener(this);
        selectButton.addActionListener(this);
        c.add(districtComboBox, new Rectangle(0,0,4,1));
        c.add(schoolComboBox, new Rectangle(0,1,4,1));
        c.add(yearComboBox, new Rectangle(0, 2, 4,1));
        c.add(gradeFromComboBox, new Rectangle(0, 3, 2, 1));
        c.add(gradeToComboBox, new Rectangle(2, 3, 2,  1));
        c.add(nameFromComboBox, new Rectangle(0, 4, 2, 1));
        c.add(nameToComboBox, new Rectangle(2, 4, 2, 1));
        c.add(perPageComboBox, new Rectangle(0, 5, 2, 1));
        c.add(termToPrintComboBox, new Rectangle(2, 5, 2, 1));
        c.add(orderComboBox, new Rectangle(0, 6, 2, 1));
        c.add(selectButton, new Rectangle(0, 15, 2, 1));
        c.add(p, new Rectangle(2, 6, 2, 1));
        c.add(showUnschedCheckBox, new Rectangle(0, 7, 4, 1));
        c.add(onlyUnschedBox, new Rectangle(0, 8, 4, 1));
        c.add(spedPanel, new Rectangle(0, 9, 4, 4));
        c.add(sportclubPanel, new Rectangle(0, 13, 4, 2));
        // hasJSped records whether the specialed table answers a query.
        hasJSped = hasJSped_();
    }

    private void initCombos() {
        // Builds every picker, then selects the current year, the district and the school, each in
        // its own try so a failure only leaves that box unselected.
        Vector distVec = scUtility.getAllDistricts();
        // The school list is read with the year field as it is now, before the current year is
        // looked up below.
        Vector schVec = getschools(year, district);
        Vector yrVec = scUtility.getYears();
        Vector gdVec = scUtility.getGrades(false);
        districtComboBox = new miscComboBox("District", distVec, "District Number", 
                                       "District Number");
        schoolComboBox = new miscComboBox("School", schVec, "School Number", 
                                       "School Number");
        yearComboBox = new miscComboBox("Year", yrVec, "Current School Year", 
                                       "Current School Year");
        // The year box is editable so a year not in the list can be typed.
        yearComboBox.getCombo().setEditable(true);
        gradeFromComboBox = new miscComboBox("Grade From", gdVec, "Grade Range From", "Grade Range From", 0.5f);
        gradeToComboBox = new miscComboBox("Grade To", gdVec, "Grade Range To", "Grade Range To", 0.5f);
        nameToComboBox = new miscComboBox("Name To", null, "Name Range To", "Name Range To", 2.0f);
        
        nameFromComboBox = new miscComboBox("Name From", null, "Name Range From", "Name Range From", 2.0f);
        
        orderComboBox = new miscComboBox("Order", null, 
            "Order, either Alphabetical, By Grade, Homeroom, or Team", 
            "Order, By Grade, Homeroom, or Team", 2f);
        perPageComboBox = new miscComboBox("Per Page", null, 
            "Number of students to be printed on each page.  The fewer the students the bigger the font.", 
            "Number of students to be printed on each page.  The fewer the students the bigger the font.", 2f);
        try {
            // The current year from GetCurrYear replaces the year field and is selected in the box
            // when not blank.
            GetCurrYear gc = new GetCurrYear();
            year = gc.getDate();
            gc = null;
            if (year == null) year = "";
            year = year.trim();
            if (!year.equals("")) {
                yearComboBox.setSelectedItem(year);
            }
        } catch (Exception setyrcombo) {
            setyrcombo.printStackTrace();
            System.out.println("exception setyrcombo is:  "+setyrcombo.toString());
        }
        try {
            if (district == null) district = "";
            district = district.trim();
            districtComboBox.setSelectedItem(district);
        } catch (Exception setdstcombo) {
            setdstcombo.printStackTrace();
            System.out.println("exception setdstcombo is:  "+setdstcombo.toString());
        }
        try {
            if (school == null) school = "";
            school = school.trim();
            String schnameS = getschoolname(year, district, school);
            if (schnameS == null) schnameS = "";
            schnameS = schnameS.trim();
            // School entries read "number name", so the selection is rebuilt in that form from the
            // name getschoolname returns.
            schoolComboBox.setSelectedItem(school + " " + schnameS);
        } catch (Exception setschcombo) {
            setschcombo.printStackTrace();
            System.out.println("exception setschcombo is:  "+setschcombo.toString());
        }
        // Term choices; the print paths read the first digit of 2 or 4 SEMESTERS as the schedule
        // type, while USE SPONSOR keeps each grade's type.
        Vector termVec = new Vector(1,1);
        termVec.addElement("USE SPONSOR");
        termVec.addElement("2 SEMESTERS");
        termVec.addElement("4 SEMESTERS");
        termToPrintComboBox = new miscComboBox("No. Semes", termVec, 
            "Select the terms you would like to print schedules for", 
            "Select the terms you would like to print schedules for");
        termVec = null;
        termToPrintComboBox.setSelectedIndex(0);
        // Per Page choices: 1 and 2 print through ColorPrintUtil, any other value through the
        // PrinterJob layout; 8 is selected by default.
        perPageComboBox.addItem(new Integer(1));
        perPageComboBox.addItem(new Integer(2));
        perPageComboBox.addItem(new Integer(4));
        perPageComboBox.addItem(new Integer(5));
        perPageComboBox.addItem(new Integer(6));
        perPageComboBox.addItem(new Integer(7));
        perPageComboBox.addItem(new Integer(8));
        perPageComboBox.setSelectedItem(new Integer(8));
        // Order labels; the printing code compares them without regard to case to choose grouping
        // and query order.
        orderComboBox.addItem("BY LAST NAME");
        orderComboBox.addItem("BY GRADE");
        orderComboBox.addItem("BY HOMEROOM");
        orderComboBox.addItem("BY TEAM");

        // Sport and club lists come from manualReader; a null list is replaced with an empty one.
        manualReader mr = new manualReader();
        Vector sportsV = new Vector(1,1);
        try {
            sportsV = mr.getVector("sports");
        } catch (Exception getsports) {
            System.out.println("exception \'getsports\' is:  "+getsports.toString());
        }
        if (sportsV == null) sportsV = new Vector(1,1);
        sportsV.addElement("");
        Vector clubsV = new Vector(1,1);
        clubsV.addElement("");
        try {
            clubsV = mr.getVector("clubs");
        } catch (Exception getclubs) {
            System.out.println("exception \'getclubs\' is:  "+getclubs.toString());
        }
        if (clubsV == null) clubsV = new Vector(1,1);
        clubsV.addElement("");
        // sortvector drops blank entries while sorting, so a single blank choice is put back at
        // the top to mean no sport.
        sportsV = sortvector(sportsV, false);
        try {
            sportsV.insertElementAt("", 0);
        } catch (Exception insblanksprt) {
            System.out.println("exception insblanksprt is:  "+insblanksprt.toString());
        }
        // Same handling for clubs: sorted, then one blank choice inserted first.
        clubsV = sortvector(clubsV, false);
        try {
            clubsV.insertElementAt("", 0);
        } catch (Exception insblankclub) {
            System.out.println("exception insblankclub is:  "+insblankclub.toString());
        }
        sportsComboBox = new miscComboBox("Sports", sportsV, "Select a sport to print", 
            "Select a sport to print");
        clubsComboBox = new miscComboBox("     Clubs", clubsV, "Select a club to print", 
            "Select a club to print");
        sportsV = null;
        clubsV = null;
        mr = null;
        // Picking a sport clears the club box with sprtclbrelBool set, so the club listener skips
        // its reload; this listener then reloads the name lists once for the new choice. A change
        // to blank also reloads.
        sportsComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    String sportS = sportsComboBox.getSelectedItem().toString();
                    if (sportS == null) sportS ="";
                    sportS = sportS.trim();
                    if (!sportS.equals("")) {
                        sprtclbrelBool = true;
                        clubsComboBox.setSelectedItem("");
                        sprtclbrelBool = false;
                    }
                    if (!sprtclbrelBool) {
                        showUnsched = showUnschedCheckBox.isSelected();
                        resetNameCombos();
                        isTrueEvent = true;
                    }
                } catch (Exception sportselaction) {
                    System.out.println("exception sportselaction is:  "+sportselaction.toString());
                    System.out.println("user selected new item in the sports combobox");
                }
                // Cleared on every path, failures included, so the next change to either box is
                // handled normally.
                sprtclbrelBool = false;
            }
        });
        // Mirror of the sport listener: a club choice clears the sport box without a second
        // reload.
        clubsComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    String clubS = clubsComboBox.getSelectedItem().toString();
                    if (clubS == null) clubS ="";
                    clubS = clubS.trim();
                    if (!clubS.equals("")) {
                        sprtclbrelBool = true;
                        sportsComboBox.setSelectedItem("");
                        sprtclbrelBool = false;
                    }
                    if (!sprtclbrelBool) {
                        showUnsched = showUnschedCheckBox.isSelected();
                        resetNameCombos();
                        isTrueEvent = true;
                    }
                } catch (Exception clubselaction) {
                    System.out.println("exception clubselaction is:  "+clubselaction.toString());
                    System.out.println("user selected new item in the clubs combobox");
                }
                sprtclbrelBool = false;
            }
        });
        // Box and checkbox events all go to actionPerformed, which sorts them by source.
        districtComboBox.addActionListener(this);
        schoolComboBox.addActionListener(this);
        yearComboBox.addActionListener(this);
        gradeFromComboBox.addActionListener(this);
        includeLeaveCheckBox.addActionListener(this);
        gradeToComboBox.addActionListener(this);
        nameToComboBox.addActionListener(this);
        nameFromComboBox.addActionListener(this);
        perPageComboBox.addActionListener(this);
        termToPrintComboBox.addActionListener(this);
        orderComboBox.addActionListener(this);
        districtComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        schoolComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        yearComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        gradeFromComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        gradeToComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        includeLeaveCheckBox.setForeground(scUtility.yellowColor);
        nameFromComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        nameToComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        perPageComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        orderComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        termToPrintComboBox.getLabelObject().setForeground(scUtility.yellowColor);
    }

    Vector sortvector(Vector mytmpV, boolean dblvectorBool) {
        // dblvectorBool means a vector of Vectors is passed, sorted on element 0 of each Vector
        if (mytmpV.size() < 2) return mytmpV;
        // Builds a new list sorted by String.compareTo, case-sensitive, walking the growing result
        // and inserting each trimmed entry before the first larger one. Blank entries are dropped
        // and an entry equal to one already placed replaces it. E.g. C, A, B gives [C], then [A,
        // C], then B goes in before C for [A, B, C]. In two-column mode each row is a Vector of
        // name then id and only the name is compared.
        Vector newV = new Vector(1,1);
        try {
            int insertndxI = 0;
            for (int myndxI=0; myndxI < mytmpV.size(); myndxI++) {
                String myinsnameS = "";
                String mysidnoS = "";
                if (!dblvectorBool) myinsnameS = mytmpV.elementAt(myndxI).toString();
                else {
                    Vector tV = new Vector(1,1);
                    tV = (Vector)(mytmpV.elementAt(myndxI));
                    myinsnameS = tV.elementAt(0).toString();
                    mysidnoS = tV.elementAt(1).toString();
                    tV = null;
                }
                if (myinsnameS == null) myinsnameS = null;
                myinsnameS = myinsnameS.trim();
                if (mysidnoS == null) mysidnoS = "";
                mysidnoS = mysidnoS.trim();
                // build the dblvectorBool vector to insert in newV if necessary
                Vector tnsV = new Vector(1,1);
                // In two-column mode the row put into the result holds the trimmed name and id.
                if (dblvectorBool) {
                    tnsV.addElement(myinsnameS);
                    tnsV.addElement(mysidnoS);
                }
                // Blank names are skipped here, which is how blanks leave the result.
                if (!myinsnameS.equals("")) {
                    // check if first record to be processed
                    if (newV.size() > 0) {
                        int newndxI = 0;
                        while (newndxI < newV.size()) {
                            String mycompnameS = "";
                            String mycompsidnoS = "";
                            if (!dblvectorBool) mycompnameS = newV.elementAt(newndxI).toString();
                            else {
                                Vector uV = new Vector(1,1);
                                uV = (Vector)(newV.elementAt(newndxI));
                                mycompnameS = uV.elementAt(0).toString();
                                mycompsidnoS = uV.elementAt(1).toString();
                                uV = null;
                            }
                            if (mycompnameS == null) mycompnameS = "";
                            mycompnameS = mycompnameS.trim();
                            if (mycompsidnoS == null) mycompsidnoS = "";
                            mycompsidnoS = mycompsidnoS.trim();
                            // A larger entry ends the walk: the new one is inserted at that
                            // position, which at index 0 is the front.
                            if (mycompnameS.compareTo(myinsnameS) > 0) {
                                // insert item in vector, check to the left of current position
                                if (!dblvectorBool) {
                                    if (newndxI-1 > -1) {
                                        newV.insertElementAt(myinsnameS, newndxI);
                                        break;
                                    } else {
                                        newV.insertElementAt(myinsnameS, 0);
                                        break;
                                    }
                                } else {
                                    if (newndxI-1 > -1) {
                                        newV.insertElementAt(tnsV, newndxI);
                                        break;
                                    } else {
                                        newV.insertElementAt(tnsV, 0);
                                        break;
                                    }
                                }
                            } else if (mycompnameS.compareTo(myinsnameS) < 0) {
                                // A smaller entry moves the walk on; when it is the last entry the
                                // new one is appended, and in a one-entry list it is appended at
                                // once.
                                if (newV.size() > 1) {
                                    String nextstuS = "";
                                    try {
                                        if (newndxI + 1 >= newV.size()) {
                                            if (!dblvectorBool) newV.addElement(myinsnameS);
                                            else newV.addElement(tnsV);
                                            break;
                                        }
                                        if (!dblvectorBool) nextstuS = newV.elementAt(newndxI).toString();
                                        else {
                                            Vector compnewV = new Vector(1,1);
                                            compnewV = (Vector)(newV.elementAt(newndxI));
                                            nextstuS = compnewV.elementAt(0).toString();
                                            compnewV = null;
                                        }
                                        if (nextstuS == null) nextstuS = "";
                                        nextstuS = nextstuS.trim();
                                        if (!nextstuS.equals("")) {
                                            if (nextstuS.compareTo(myinsnameS) > 0) {
                                                if (!dblvectorBool) newV.insertElementAt(myinsnameS, newndxI + 1);
                                                else newV.insertElementAt(tnsV, newndxI + 1);
                                                break;
                                            }
                                        }
                                    } catch (Exception getnextteaex) {
                                        System.out.println("exception getnextteaex is:  "+getnextteaex);
                                    }
                                    newndxI++;
                                } else {
                                    if (!dblvectorBool) newV.addElement(myinsnameS);
                                    else newV.addElement(tnsV);
                                    break;
                                }
                            } else {
                                // Equal names: the later entry overwrites the earlier, so
                                // duplicate names collapse to one row.
                                if (!dblvectorBool) newV.setElementAt(myinsnameS, newndxI); 
                                else newV.setElementAt(tnsV, newndxI);
                                break;
                            }
                        }
                    } else {
                        // this is first instance
                        if (!dblvectorBool) newV.addElement(myinsnameS);
                        else newV.addElement(tnsV);
                    }
                }
            }
            return newV;
        } catch (Exception sortvex) {
            // On any failure the input list is returned unsorted.
            System.out.println("exception sortvex is:  "+sortvex);
            return mytmpV;
        }
    }

    private static String[] spedAry = {"SE","GT","HB","RA","RC","RE","RI","RS"};

   public void actionPerformed(ActionEvent e)
    {
      try
      {
        // Routes each event by source: PRINT validates, saves and prints; CANCEL asks to exit; the
        // select button opens the picker; range and order changes reload the name lists; Per Page
        // and term changes check their combination. Any uncaught exception is shown in a text
        // pane.
        Object o = e.getSource();  // get source of event
        //----------------
        if (o == printButton)
          {
            // The year text is kept apart for getstusClassPeriods below.
            String uyrS = "";

            try
            {
              String tdistS = "";
              String tschS = "";
              String tyrS = "";
              String tgdfS = "";
              String tgdtS = "";
              String tnamefS = "";
              String tnametS = "";
              // Each box is read in its own try, so an empty box gives a blank value rather than
              // aborting validation.
              try
              {
                tdistS = districtComboBox.getSelectedItem().toString();
              }
              catch (Exception getdist)
              {
              }
              try
              {
                tschS = schoolComboBox.getSelectedItem().toString();
              }
              catch (Exception getsch)
              {
              }
              try
              {
                tyrS = yearComboBox.getSelectedItem().toString();
                uyrS = tyrS;
              }
              catch (Exception getyr)
              {
              }
              try
              {
                tgdfS = gradeFromComboBox.getSelectedItem().toString();
              }
              catch (Exception getgdf)
              {
              }
              try
              {
                tgdtS = gradeToComboBox.getSelectedItem().toString();
              }
              catch (Exception getgdto)
              {
              }
              try
              {
                tnamefS = nameFromComboBox.getSelectedItem().toString();
              }
              catch (Exception getfname)
              {
              }
              try
              {
                tnametS = nameToComboBox.getSelectedItem().toString();
              }
              catch (Exception gettoname)
              {
              }

              // make sure values are set before building sidno Vector
              if (tdistS == null)
              {
                tdistS = "";
              }
              tdistS = tdistS.trim();
              if (tschS == null)
              {
                tschS = "";
              }
              tschS = tschS.trim();
              if (tyrS == null)
              {
                tyrS = "";
              }
              tyrS = tyrS.trim();
              if (tgdfS == null)
              {
                tgdfS = "";
              }
              tgdfS = tgdfS.trim();
              if (tgdtS == null)
              {
                tgdtS = "";
              }
              tgdtS = tgdtS.trim();
              if (tnamefS == null)
              {
                tnamefS = "";
              }
              tnamefS = tnamefS.trim();
              if (tnametS == null)
              {
                tnametS = "";
              }
              tnametS = tnametS.trim();
            // validate selection
            String msgS = "";
            // Every missing value adds a line, so one dialog lists them all; e.g. no district and
            // no year gives "Please select a district" and then "Please select a year".
            if (tdistS.equals(""))
            {
              msgS = "Please select a district\n";
            }
            if (tschS.equals(""))
            {
              msgS = msgS + "Please select a school\n";
            }
            if (tyrS.equals(""))
            {
              msgS = msgS + "Please select a year\n";
            }
            if (tgdfS.equals("") || tgdtS.equals(""))
            {
              msgS = msgS + "Please select a grade range\n";
            }
            if (tnamefS.equals("") || tnametS.equals(""))
            {
              msgS = msgS + "Please select a name range";
            }
            if (!msgS.equals(""))
            {
              new showDialog(this.getContentPane(), msgS, true);
              return;
            }
            }
          catch (Exception validsetup)
          {
            validsetup.printStackTrace();
            new showDialog(this.getContentPane(), "Problem validating the setup\n\nERROR:\n\n"
            + validsetup.getMessage(), true);
            return;
          }

            // The checkbox is read and isSelectPrint cleared so this run uses the setup ranges
            // rather than a dialog selection.
            showUnsched = showUnschedCheckBox.isSelected();
            isSelectPrint = false;
            // saveSetup must run first: it copies district, school, year and the ranges from the
            // boxes into the fields that the unscheduled query and the student query use.
            saveSetup();
            
            // Resets the flag a previous CANCEL may have cleared.
            continuePrinting = true;

            // construct prepared statement to check for this student

            String sql = "select distinct sccor, schalfyear from schedprd where scsidno = ? and scyear = ? "
            + " and scdistrict = ? ";

            // School code 700 drops the school filter, so the statement has three parameters
            // instead of four.
            boolean bySchoolBool = !school.equals("700");
            if (bySchoolBool)
            {
              sql = sql + " and scschool = ? ";
            }

            sql = sql + " "
            +
            // section, grdprd and clsprd are mandatory
            "and (scsec is null "
            + " or scsec = '' "
            + "or scgrdprd is null "
            + "or scgrdprd = '' "
            + "or scclsprd is null "
            + "or scclsprd = '')";
          
            try
            {
              // District and school are bound once here; getUnsched binds the student id and year
              // for each student.
              unschedPS = dlink.prepareStatement(sql, false);
              unschedPS.setString(3, district);
              if (bySchoolBool)
              {
                unschedPS.setString(4, school);
              }
            }
            catch (SQLException e1)
            {
              scUtility.error("constructor(): " + e1);
            }

            if (uyrS == null)
            {
              uyrS = "";
            }
            uyrS = uyrS.trim();
            // Highest class period per student for the chosen year, district and school, read
            // before printing so each schedule gets that many period rows.
            sidnoMaxClassPdsHM = getstusClassPeriods(uyrS, district, school);
            printButtonAction(e);
          }
        
        // cancel -----------
        else if (o == cancelButton)
        {
            cancelButtonAction(e);
        }
        
        // select -------------------
        else if (o == selectButton)
          {
              // clear sportsclubs
              try
              {
                // Both boxes are cleared with sprtclbrelBool set so their listeners skip the name
                // reload; the picker works on the grade range only.
                sprtclbrelBool = true;
                sportsComboBox.setSelectedItem("");
                sprtclbrelBool = true;
                clubsComboBox.setSelectedItem("");
              }
              catch (Exception removsprtclb)
              {
                System.out.println("exception removsprtclb is:  " + removsprtclb.toString());
              }
              sprtclbrelBool = false;

            showUnsched = showUnschedCheckBox.isSelected();
            // selectButtonAction opens a modal dialog and returns only after it closes, so
            // saveSetup and the isSelectPrint flag below run after any print started from the
            // dialog has been launched.
            selectButtonAction(e);
            saveSetup();
            isSelectPrint = true;
          }
        
        // if district, school, year, gradeFrom, gradeTo, nameFrom, nameTo, leave code or order is changed, refresh
        else if (o == districtComboBox || o == schoolComboBox || o == yearComboBox
             || o == gradeFromComboBox || o == gradeToComboBox || o == nameToComboBox
            || o == nameFromComboBox || o == includeLeaveCheckBox || o == orderComboBox)
          {
            //-------------------------
            boolean getstusBool = true;
            // A new order needs the name lists reloaded only when a sport or club is picked, since
            // getSportClubStus stores the order's grouping key; otherwise getstusBool stays false.
            if (o == orderComboBox)
            {
              String selsportS = "";
              String selclubS = "";

              try
              {
                selsportS = sportsComboBox.getSelectedItem().toString();
              }
              catch (Exception getselsporterr2)
              {
                System.out.println("exception getselsporterr2 is:  " + getselsporterr2.toString());
              }
              try
              {
                selclubS = clubsComboBox.getSelectedItem().toString();
              }
              catch (Exception getselcluberr2)
              {
                System.out.println("exception getselcluberr2 is:  " + getselcluberr2.toString());
              }

              if (selsportS == null)
              {
                selsportS = "";
              }
              selsportS = selsportS.trim();
              if (selclubS == null)
              {
                selclubS = "";
              }
              selclubS = selclubS.trim();
              if (selsportS.equals("") && selclubS.equals(""))
              {
                getstusBool = false;
              }
            }
            //-------------------------
            // year
            else if (o == yearComboBox)
            {
              // A new year refreshes the district list with the current district kept selected as
              // "number name", then the school list for the district now shown.
              try
              {
                year = yearComboBox.getSelectedItem().toString();
                if (year == null)
                {
                  year = "";
                }
                year = year.trim();

                String defdistS = district;
                if (defdistS == null)
                {
                  defdistS = "";
                }
                defdistS = defdistS.trim();
                if (defdistS.equals(""))
                  defdistS = district;
                String tdistnameS = scUtility.getDistrictName(defdistS);
                if (tdistnameS == null)
                {
                  tdistnameS = "";
                }
                tdistnameS = tdistnameS.trim();
                String distnonameS = (defdistS + " " + tdistnameS);
                distnonameS = distnonameS.trim();

                refreshdistcombo(year, distnonameS);

                // set default school district to new value
                String tdistS = districtComboBox.getSelectedItem().toString();
                if (tdistS == null)
                {
                  tdistS = "";
                }
                tdistS = tdistS.trim();
                // Only the district number before the first space is passed to the school lookup.
                tdistS = scUtility.getToken(tdistS, " ", 0);

                String defschS = school;
                if (defschS == null)
                {
                  defschS = "";
                }
                defschS = defschS.trim();
                if (defschS.equals(""))
                  defschS = school;

                // set default school to new value
                String defnameS = getschoolname(year, tdistS, defschS);
                if (defnameS == null)
                {
                  defnameS = "";
                }
                defnameS = defnameS.trim();

                refreshschcombo(year, tdistS, defschS + " " + defnameS);
              }
              catch (Exception getnewyrex)
              {
                System.out.println("exception getnewyrex is:  " + getnewyrex);
              }
            }
            //-------------------------
            // district
            else if (o == districtComboBox)
            {
              try
              {
                // A new district refreshes the school list for the selected year, keeping the
                // current school number selected when it exists there.
                String tyear = yearComboBox.getSelectedItem().toString();
                if (tyear == null)
                {
                  tyear = "";
                }
                tyear = tyear.trim();
                String districtS = districtComboBox.getSelectedItem().toString();
                if (districtS == null)
                {
                  districtS = "";
                }
                districtS = districtS.trim();
                district = scUtility.getToken(districtS, " ", 0);

                String schnoS = school;
                if (schnoS == null)
                {
                  schnoS = "";
                }
                schnoS = schnoS.trim();
                // The school field can hold "number name"; only the number is kept.
                if (schnoS.indexOf(" ", 0) > -1)
                {
                  schnoS = schnoS.substring(0, schnoS.indexOf(" ", 0));
                }
                String defnameS = getschoolname(tyear, district, schnoS);
                if (defnameS == null)
                {
                  defnameS = "";
                }
                defnameS = defnameS.trim();

                refreshschcombo(tyear, district, schnoS + " " + defnameS);
              }
              catch (Exception getnewdstex)
              {
                getnewdstex.printStackTrace();
                System.out.println("exception getnewdstex is:  " + getnewdstex);
              }
            }
            //-------------------------
            // grades
            else if (o == gradeFromComboBox || o == gradeToComboBox)
            {
              try
              {
                // Grade bounds are copied into the fields here; resetNameCombos reads them again
                // from the boxes.
                gradeFrom = gradeFromComboBox.getSelectedItem().toString();
              }
              catch (Exception getgdfrom)
              {
                getgdfrom.printStackTrace();
              }
              try
              {
                gradeTo = gradeToComboBox.getSelectedItem().toString();
              }
              catch (Exception getgdto)
              {
                getgdto.printStackTrace();
              }
            }
            //-------------------------
           // refresh
            if (getstusBool)
            {
              // Shared reload for all of these changes; isTrueEvent is set back after
              // resetNameCombos clears it.
              showUnsched = showUnschedCheckBox.isSelected();
              resetNameCombos();
              isTrueEvent = true;
            }
          }
        else if (o == perPageComboBox || o == termToPrintComboBox)
          {
            // determine schedtype from default
            String[] schedTypes = scUtility.createSchedTypes(district, school, year);
            // Schedule type for the upper grade, with 8 folded into 4, then replaced by the term
            // box's leading digit unless it reads USE SPONSOR.
            String schedType = schedTypes[scUtility.parseInt(gradeTo)];
            if (schedType.equals("8"))
              schedType = "4";
            String numsemeS = "";

            try
            {
              numsemeS = termToPrintComboBox.getSelectedItem().toString();
              if (!numsemeS.equals("") && !numsemeS.equals("USE SPONSOR"))
              {
                schedType = numsemeS.substring(0, 1);
              }
            }
            catch (Exception getselsem)
            {
              getselsem.printStackTrace();
            }

            if (schedType == null)
            {
              schedType = "";
            }
            schedType = schedType.trim();

            // CHECK IF NOT 8 PERIOD SIZE
            int numberPeriods = schedType.equals("4") ? 4 : 8;

            // multiple students per page only applies
            // to 8-period schedules
            int i = ((Integer) perPageComboBox.getSelectedItem()).intValue();

            // Two students per page is not offered for type 4, so the box is put back to 8 with a
            // warning.
            if (i == 2 && schedType.equals("4"))
            {
              String msg = "Printing 2 schedules per page for a 4 semester schedule\ntype has not been implemented.";
              scUtility.warning(this, msg);
              perPageComboBox.setSelectedItem(new Integer(8));
            }
          }
      }
      catch (Exception ex)
      {
         StringWriter sw = new StringWriter();
         scUtility.info("Uncaught Error:" + ex);
         PrintWriter p = new PrintWriter(sw);
         ex.printStackTrace(p);

        // replace returns with spaces so text fits for the most part
        StringBuffer sb = sw.getBuffer();
        // Carriage returns become spaces in place; each replace swaps one character for one, so
        // the length and the loop bound stay valid.
        int length = sb.length();

        for (int i = 0; i < length; i++)
        {
          char c = sb.charAt(i);
          if (c == '\r')
          {
            sb.replace(i, i + 1, " ");
          }
        }

        scUtility.textPane(this, sb.toString());
      }
    }

    private void selectButtonAction(ActionEvent e)
    {
       // Loads every student in the grade range (names A to ZZ) into a table whose first column is
       // an editable checkbox; the grade fields must already hold values, which initSetupFile or
       // resetNameCombos sets.
       selectionTable = scUtility.getSelectionTable(
           district, school, year,
           gradeFrom, gradeTo, "A", "ZZ",
           includeLeaveCode,
           orderComboBox.getSelectedItem().toString());

       int[] widths = {55, 55, 55, 55, 55, 55};
       Color[] color = {scUtility.ltBlue, Color.white, Color.white, Color.white, scUtility.yellow, scUtility.ltGreen};
       String[] toolTips = {"Click to select the student on the row.", "Last name.", "First name.", "Middle name.", "Student Grade", "Student ID number"};
       // Six columns in order: select, last, first, middle name, grade, id; widths, colours and
       // tips follow that order.
       scUtility.applyFormat(widths, color, toolTips, selectionTable);

       dlg = new JDialog(this, "Select schedules to print", true);

       Container c = dlg.getContentPane();
       c.setLayout(new BorderLayout());

       TableColumnModel tcm = selectionTable.getColumnModel();
       TableColumn tc = tcm.getColumn(0);

       // add column 0 (selection column) checkbox renderer
       tc.setCellRenderer(scUtility.checkBoxRenderer);
       // Column 0 shows and edits checkboxes; the print handler reads each cell's string form,
       // "true" when checked.
       tc.setCellEditor(scUtility.checkBoxEditor);

       JButton printB = new JButton("Print");
       JButton cancelB = new JButton("Cancel");

       JPanel temp = new JPanel(new GridLayout(1, 2));
       temp.add(printB);
       temp.add(cancelB);

       JScrollPane scroll = new JScrollPane(selectionTable);

       c.add(scroll, BorderLayout.CENTER);
       c.add(temp, BorderLayout.SOUTH);

       dlg.setSize(500, 500);
       dlg.setLocation(250, 100);

       // Collects the ids of checked rows, makes them the print list and prints them with
       // isSelectPrint set, so the name and sport filters in printButtonAction are not applied.
       printB.addActionListener(new ActionListener()
       {
          public void actionPerformed(ActionEvent e)
          {
             type8msgBool = false;
             int size = selectionTable.getRowCount();
             
             
             // sidnoVector ends up sharing this list object, which the next use of the dialog
             // clears.
             selectionVector.clear();
             String isSelected = "";
             String sidno = "";
             for (int i = 0; i < size; i++)
             {
               isSelected = selectionTable.getValueAt(i, 0).toString();
               if (isSelected.equals("true"))
               {
                 sidno = selectionTable.getValueAt(i, 5).toString();
                 selectionVector.addElement(sidno);
               }
             }

             // The dialog closes before printing starts; sidnoMaxClassPdsHM is not rebuilt on this
             // path, so the map from the last PRINT applies and missing ids take the 4 or 8
             // default.
             dlg.dispose();
             isSelectPrint = true;
             sidnoVector = selectionVector;
             printButtonAction();
             isSelectPrint = false;
          }

       });

       cancelB.addActionListener(new ActionListener()
       {
          public void actionPerformed(ActionEvent e)
          {
             dlg.dispose();
             isSelectPrint = false;
          }
       });

       dlg.setVisible(true);
    }

    private void printButtonAction()
    {
       // Lets the dialog start a print without a real event.
       printButtonAction(new ActionEvent(this, 0, " "));
    }

    // cull special ed students from sidnoVector according to spedType
    private void cullSped()
    {
        // ALL keeps the list as it is and skips the special ed lookups.
        if (spedType == 3)
        {
            return;
        }

        // prefetch special ed data for speed
        
        setCursor(waitc);

        // Code list for the SPEC store; GT has its own store so it can be counted or dropped
        // according to noGT_.
        String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";

        // Codes are checked as of the school year's end date from the school calendar.
        SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), district, school, year);
        Date asofDate = sc.getSchoolEndDate();
        inSpec = new isInCodeStore(asofDate, Master.getConnection(),
            district, "SPEC", specList);
        
        inSpec2 = new isInCodeStore(asofDate, Master.getConnection(),
            district, "SPEC", "'GT'");
        
        ResultSet sRS = null;
        try
        {
            // A count query returns one row whenever it runs, so the flag below is set whenever
            // the specialed table can be queried; it enables the per-student miscSpedDet check.
            sRS = dlink.executeQuery("select count(sesidno) as secnt from specialed", true);
        }
        catch (Exception testsped)
        {
            testsped.printStackTrace();
        }
        
        boolean spedexistsBool = false;
        try
        {
            if ((sRS != null) && sRS.first())
            {
               spedexistsBool = true;
            }
            
        }
        catch (Exception testrs)
        {
            testrs.printStackTrace();
        }
        
        int size = sidnoVector.size();
        
        for (int i = 0; i < size; i++)
        {
             
            String sidno = (String) sidnoVector.get(i);
            if (sidno == null)
            {
                sidno = "";
            }
            sidno = sidno.trim();
             
            
            // Students not found in the SPEC store are checked again with miscSpedDet when the
            // table can be read.
            boolean isspedB = inSpec.isInCodeStore(sidno);
            if (spedexistsBool && (!isspedB))
            {
                miscSpedDet msd = new miscSpedDet(sidno, school,
                    district, Master.getCOConnection());

                isspedB = msd.checkSped();
            }
             
            // GT comes from the GT code store or, failing that, from a semicolon list of exception
            // codes where any token starting with 27 or 32 counts; e.g. "10;3205" is GT at its
            // second token.
            boolean isGTstuBool = false;
            if (inSpec2.isInCodeStore(sidno))
            {
               isGTstuBool = true;
            }
            // roll thru exception codes and treat those starting with 27 or 32 as gt
            else
            {
                
                String primeexceptS = getExcept(sidno, district);
              
                if (primeexceptS == null)
                {
                  primeexceptS = "";
                }
                primeexceptS = primeexceptS.trim();
                
                StringTokenizer tok = new StringTokenizer(primeexceptS, ";");
                
                if (tok.countTokens() > 0)
                {
                  String valS = "";
                  do
                  {
                    valS = tok.nextToken();
                    if (valS == null)
                    {
                      valS = "";
                    }
                    valS = valS.trim();
                    if (valS.startsWith("27") || valS.startsWith("32"))
                    {
                      isGTstuBool = true;
                      break;
                    }
                    
                  }
                  while (tok.hasMoreTokens());
                }
               
           }
            
            // For SPED only, GT students are removed when noGT_ is set and counted as special ed
            // otherwise.
            if (spedType == 1)
            {
              if (noGT_)
              {
                if (isGTstuBool)
                {
                  isspedB = false;
                }
              }
              else
              {
                
                 if (isGTstuBool)
                {
                  isspedB = true;
                } 
                
              }
            }
             
            // Removing at i and stepping i and size back keeps the loop on the next id; e.g.
            // removing index 2 of 5 leaves i at 2 for the entry that moved down and size at 4.
            if (spedType == 2 && isspedB)
            {
                sidnoVector.remove(i);
                i--;
                size--;
            }
            else if (spedType == 1 && !isspedB)
            {
                sidnoVector.remove(i);
                i--;
                size--;
            }
        }
        
        // Restores the cursor set to wait at the start.
        setCursor(defc);
    }

    private void printButtonAction(ActionEvent e)
    {
        
        
        // Fixes the id list for this run, then shows the wait dialog and starts PrintThread, which
        // filters and prints off the event thread.
        try
        {
            // A missing name range means the name lists did not load for the chosen district,
            // school or year.
            nameFrom = nameFromComboBox.getSelectedItem().toString();
            nameTo = nameToComboBox.getSelectedItem().toString();
        }
        catch (NullPointerException e2)
        {
            scUtility.warning(this, "Please verify that district, school, and year\nare correct.");
            return;
        }
        
        printsportclubBool = false;
        prtsptclbValS = "";
        // From the selection dialog sidnoVector already holds the chosen ids and is used as it is.
        if (!isSelectPrint)
        {
            String sportS = sportsComboBox.getSelectedItem().toString();
            if (sportS == null)
            {
              sportS = "";
            }
            sportS = sportS.trim();
            String clubS = clubsComboBox.getSelectedItem().toString();
            if (clubS == null)
            {
              clubS = "";
            }
            clubS = clubS.trim();
            // A picked sport wins over a club for the label; e.g. sport "BASKETBALL" gives "SPORT:
            // BASKETBALL", and any label past 25 characters is cut to 25.
            if ((!sportS.equals("")) || (!clubS.equals("")))
            {
              printsportclubBool = true;
              if (!sportS.equals(""))
              {
                prtsptclbValS = "SPORT: " + sportS;
              }
              else
              {
                prtsptclbValS = "CLUB: " + clubS;
              }
              if (prtsptclbValS == null)
              {
                prtsptclbValS = "";
              }
              prtsptclbValS = prtsptclbValS.trim();
               try
               {
                 if (prtsptclbValS.length() > 25)
                 {
                   prtsptclbValS = prtsptclbValS.substring(0,25);
                 }
               }
               catch (Exception cutprtval)
               {
                 System.out.println("exception cutprtval is:  " + cutprtval.toString());
               }

            }

           if (!printsportclubBool)
            {
            // Without a sport or club the ids come from the database query over the saved ranges,
            // as-of date and order.
            sidnoVector = getSidnoVector(district, school, year, gradeFrom, gradeTo, nameFrom,
               nameTo, asOfDate, orderComboBox.getSelectedItem().toString());
            }
            else
            {
        
            // With a sport or club the ids come from namessidV, built by resetNameCombos; an id is
            // kept when its "LAST, FIRST MID" name lies between nameFrom and nameTo inclusive by
            // String.compareTo, and both bounds are names from that same list.
            sidnoVector = new Vector(1,1);
            try
            {
                if (namessidV != null && namessidV.size() > 0)
                {
                for (int mI = 0; mI < namessidV.size(); mI++)
                  {
                    String fullnameS = "";
                    String mycurrsidnoS = "";

                    Vector cV = new Vector(1,1);
                    cV = (Vector)namessidV.elementAt(mI);
                    fullnameS = cV.elementAt(0).toString();
                    mycurrsidnoS = cV.elementAt(1).toString();
                    if (fullnameS == null)
                    {
                      fullnameS = "";
                    }
                    fullnameS = fullnameS.trim();
                    if (mycurrsidnoS == null)
                    {
                      mycurrsidnoS = "";
                    }
                    mycurrsidnoS = mycurrsidnoS.trim();
                    //rebuild vector
                    if (!fullnameS.equals(""))
                    {
                    int complowI = fullnameS.compareTo(nameFrom);
                    int comphighI = fullnameS.compareTo(nameTo);
                    if (complowI >= 0 && comphighI <= 0)
                      {
                         sidnoVector.addElement(mycurrsidnoS);
                      }
                    } // not fullnamesS empty

                  }
                }

            }
            catch (Exception rebuildnamevec)
            {
                System.out.println("exception rebuildnamevec is:  " + rebuildnamevec.toString());
            }
            
            
            }
        }

        try
        {
            // The print paths hide the wait dialog when they finish.
            scUtility.showWaitDialog(this);
            PrintThread pt = new PrintThread();
            pt.start();
        }
        catch (Exception ex)
        {
            StringWriter sw = new StringWriter();
            scUtility.info("Uncaught Error:" + ex);
            PrintWriter p = new PrintWriter(sw);
            ex.printStackTrace(p);
            scUtility.textPane(this, sw.getBuffer().toString());
        }
    }

    /**
     * Runs the filtering and printing away from the event thread, reading the fields set before it
     * started.
     */
    final class PrintThread extends Thread {

        public void run() {
            // Homeroom and team orders skip the cull here because their printers cull each group
            // they print.
            if (!order.equalsIgnoreCase("by homeroom") &&
                    !order.equalsIgnoreCase("BY TEAM")) {
                cullSped();
            }
            
            if (onlyUnsched) {
                int counter = sidnoVector.size();
                try {
                    // Loops with no bound and stops on the ArrayIndexOutOfBoundsException that
                    // elementAt throws past the end; remove(i--) keeps i on the element that moved
                    // into the freed slot.
                    for (int i = 0; ; i++) {
                        String id = sidnoVector.elementAt(i).toString();
                        Vector un = getUnsched(id, year);
                        if (un.size() == 0) {
                            sidnoVector.remove(i--);
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException ex) { // stop
                }
            }
            // Homeroom and team orders print one batch per group; grade order with a sport or club
            // prints in the sport list's grade order; every other case prints the whole list once.
            if (order.equalsIgnoreCase("by homeroom")) {
                printByHomeroom(sidnoVector);
            } else if (order.equalsIgnoreCase("BY TEAM")) {
                printByTeam(sidnoVector);
            } else if (printsportclubBool &&
                    order.equalsIgnoreCase("by grade")) {
                // print sports lists by grade
                printsportclubByGrade();
            } else {
                print();
            }
        }
    }

    private void cancelButtonAction(ActionEvent e) {
        // Stops a running PrinterJob at its next page request even when the user then chooses not
        // to exit.
        continuePrinting = false;
        int confirm = scUtility.confirmYN("Exit program?");
        if (confirm == JOptionPane.OK_OPTION) {
            dispose();
        }
    }

    public void propertyChange(PropertyChangeEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    private void resetNameCombos() {
        // Rebuilds the Name From and Name To boxes for the current district, school, year, grades
        // and sport or club choice. The guard lets it run once per user change; callers set
        // isTrueEvent back to true afterwards.
        if (!isTrueEvent) // if user is scrolling thru combo
        {
            return;
        } else // update combo's
        {
            isTrueEvent = false;
            repaint();
        }

        // District and school boxes hold "number name"; only the number before the first space is
        // kept in the fields.
        district = districtComboBox.getSelectedItem().toString();
        district = scUtility.getToken(district, " ", 0);
        try {
            school = schoolComboBox.getSelectedItem().toString();
        } catch (Exception getselsch) {
        }
        school = scUtility.getToken(school, " ", 0);
        year = yearComboBox.getSelectedItem().toString();
        gradeFrom = gradeFromComboBox.getSelectedItem().toString();
        gradeTo = gradeToComboBox.getSelectedItem().toString();
        String selsportS = "";
        String selclubS = "";
        try {
            selsportS = sportsComboBox.getSelectedItem().toString();
        } catch (Exception getselsporterr) {
            System.out.println("exception getselsporterr is:  " +
                    getselsporterr.toString() );
        }
        try {
            selclubS = clubsComboBox.getSelectedItem().toString();
        } catch (Exception getselcluberr) {
            System.out.println("exception getselcluberr is:  " +
                    getselcluberr.toString() );
        }
        if (selsportS == null) { selsportS = ""; }
        selsportS = selsportS.trim();
        if (selclubS == null) { selclubS = ""; }
        selclubS = selclubS.trim();
        Vector lnameVec = new Vector(1, 1);
        // user selected Sport or Club ?
        if (selsportS.equals("") && selclubS.equals("")) {
            // Without a sport or club, names come from scUtility.getLnameVector for the grade
            // range and leave-code setting.
            lnameVec = scUtility.
                    getLnameVector(district,
                    school,
                    year,
                    gradeFrom,
                    gradeTo,
                    includeLeaveCode);
        } else {
            // With one, the sport box is used when not blank, otherwise the club box; namessidV is
            // rebuilt and sorted by name, and its non-blank names fill both boxes.
            boolean sportsBool = true;
            String varvalS = selsportS;
            if (selsportS.equals("")) {
                sportsBool = false;
                varvalS = selclubS;
            }
            if (varvalS == null) { varvalS = ""; }
            varvalS = varvalS.trim();
            namessidV = new Vector(1,1);
            namessidV = getSportClubStus(sportsBool, varvalS, district,
                school, year, gradeFrom, gradeTo);
            namessidV = sortvector(namessidV, true);
            lnameVec = new Vector(1,1);
            try {
                if (namessidV != null && namessidV.size() > 0) {
                    for (int mI=0; mI<namessidV.size(); mI++) {
                        String fullnameS = "";
                        Vector cV = new Vector(1,1);
                        cV = (Vector) namessidV.elementAt(mI);
                        fullnameS = cV.elementAt(0).toString();
                        if (fullnameS == null) { fullnameS = ""; }
                        fullnameS = fullnameS.trim();
                        if (!fullnameS.equals("")) {
                            lnameVec.addElement(fullnameS);
                        }
                    }
                }
            } //try
            catch (Exception rebuildnamevec) {
                System.out.println("exception rebuildnamevec is:  " +
                    rebuildnamevec.toString() );
            } //catch
        }

        Container c = getContentPane();
        // The old boxes are kept so they can be removed after new ones are placed in the same grid
        // cells, row 4, columns 0 and 2.
        JComponent temp = nameFromComboBox,
                temp1 = nameToComboBox;
        repaint();
        nameFromComboBox = new miscComboBox("Name From",
                lnameVec,
                "Name Range From",
                "Name Range From",
                2.0F);
        nameToComboBox = new miscComboBox("Name To",
                lnameVec,
                "Name Range To",
                "Name Range To",
                2.0F);

        nameFromComboBox.getLabelObject().
                setForeground(scUtility.yellowColor);
        nameToComboBox.getLabelObject().
                setForeground(scUtility.yellowColor);

        c.add(nameFromComboBox, new Rectangle(0, 4, 2, 1));

        c.add(nameToComboBox, new Rectangle(2, 4, 2, 1));

        c.repaint();
        try {
            remove(temp);
        } catch (Exception removetempbox) {
            removetempbox.printStackTrace();
        }
        try {
            remove(temp1);
        } catch (Exception removetempbox1) {
            removetempbox1.printStackTrace();
        }

        // Makes the frame show the swapped boxes.
        setVisible(true);
    }

    // returns Vector of Vector's, first is namestring, 2nd is sidno string
    Vector getSportClubStus(boolean sportsBool,
            String selsprtclubvalS,
            String district,
            String school,
            String year,
            String gradeFrom,
            String gradeTo) {
        // Returns name and id rows of students holding the chosen sport or club code and, for
        // homeroom, team or grade orders, fills sportclubsidnoV with [id, key] rows in query
        // order. sidnoVector is reset to an empty list here.
        Vector returnV = new Vector(1, 1); // the scrollable box of names

        sportclubsidnoV = new Vector(1,1);
        sidnoVector = new Vector(1, 1);
        try {
            String asofdateS = asOfTextField.getText();
            if (asofdateS == null) { asofdateS = ""; }
            asofdateS = asofdateS.trim();
            if (selsprtclubvalS == null) { selsprtclubvalS = ""; }
            selsprtclubvalS = selsprtclubvalS.trim();
            String errsprtclbS = selsprtclubvalS;
            // Only the first word of the chosen entry is used as the code; e.g. "BB BASKETBALL"
            // gives "BB". The full text is kept for the no-students message.
            int spclocI = selsprtclubvalS.indexOf(" ", 0);
            if (spclocI > -1) {
                try {
                    selsprtclubvalS = selsprtclubvalS.substring(0, spclocI);
                } catch (Exception extsprtclbval) {
                    System.out.println("exception extsprtclbval is:  " +
                            extsprtclbval.toString() );
                }
            }
            if (selsprtclubvalS == null) { selsprtclubvalS = ""; }
            selsprtclubvalS = selsprtclubvalS.trim();
            if (district == null) { district = ""; }
            district = district.trim();
            if (school == null) { school = ""; }
            school = school.trim();
            if (year == null) { year = ""; }
            year = year.trim();
            if (gradeFrom == null) { gradeFrom = ""; }
            gradeFrom = gradeFrom.trim();
            if (gradeTo == null) { gradeTo = ""; }
            gradeTo = gradeTo.trim();
            // if grades don't look right, reverse them
            int tgdfI = -10; // temp grade from
            int tgdtI = -10; // temp grade to
            tgdfI = Functions.atoi(gradeFrom);
            tgdtI = Functions.atoi(gradeTo);
            // A reversed range is swapped; e.g. from 12 to 9 becomes 9 to 12.
            if (tgdfI > tgdtI) { // reverse values
                String tS = gradeFrom;
                gradeFrom = gradeTo;
                gradeTo = tS;
                tS = null;
            }
            PreparedStatement scPS = null;
            ResultSet scRS = null;
            boolean hroomorderBool = false;
            boolean gradeorderBool = false;
            boolean teamorderBool = false;

            try {
                String orderS = "";
                try {
                    orderS = orderComboBox.getSelectedItem().toString();
                } catch (Exception getuserorder) {
                    System.out.println("exception getuserorder is:  " +
                           getuserorder.toString() );
                }
                if (orderS == null) { orderS = ""; }
                orderS = orderS.trim();
                Vector stuparmsV = new Vector(1, 1);
                // Parameters are collected in the order their clauses are added, so positions
                // match the placeholders: year, district, school unless 700, the as-of date when
                // given, then the two grades.
                String stuselS =
                        "select distinct stlname, stfname, stmidname, "
                        + "stsidno, sthomeroom, stgrade, stteam from stu0001 "
                        + "where styear = ? "
                        + "and stdistrict = ? ";
                stuparmsV.addElement(year);
                stuparmsV.addElement(district);

                if (!school.equals("700")) {
                    stuselS = stuselS + "and stschool = ? ";
                    stuparmsV.addElement(school);
                }
                if (!asofdateS.equals("")) {
                    stuselS = stuselS + "and (stldate is null " +
                            "or stldate > to_date(? ," +
                            "'MM/DD/YYYY')) ";
                    stuparmsV.addElement(asofdateS);
                }
                stuselS = stuselS + "and (to_number(stgrade,'00') >= ? "
                        + "and to_number(stgrade,'00') <= ?) ";
                stuparmsV.addElement(gradeFrom);
                stuparmsV.addElement(gradeTo);
                // The order clause also decides which key goes into sportclubsidnoV; last-name
                // order stores none.
                if (orderS.equals("BY LAST NAME")) {
                    stuselS = stuselS
                            + "order by stlname, stfname, stmidname";
                } else if (orderS.equals("BY GRADE")) {
                    gradeorderBool = true;
                    stuselS = stuselS
                            + "order by stgrade, stlname, stfname, "
                                 + "stmidname";
                } else if (orderS.equals("BY HOMEROOM")) {
                    hroomorderBool = true;
                    stuselS = stuselS
                            + "order by sthomeroom, stlname, stfname, "
                                 + "stmidname";
                } else if (orderS.equals("BY TEAM")) {
                    teamorderBool = true;
                    stuselS = stuselS
                            + "order by stteam, stlname, stfname, stmidname";
                }
                // The as-of text is parsed with Date(String); if it cannot be parsed, this try
                // ends with scRS null and the no-students message is shown.
                Date asofDate = new Date(asOfTextField.getText());
                String tempVal="'"+selsprtclubvalS+"'";
                // The code store holds just the selected code; each student row is tested against
                // it below.
                if (sportsBool) {
                    inSports = new isInCodeStore(asofDate,
                    Master.getConnection(),
                    district,
                    "SPORTS",
                    tempVal);
                } else {
                    inClubs = new isInCodeStore(asofDate,
                    Master.getConnection(),
                    district,
                    "CLUBS",
                    tempVal);
                }

                System.out.println("in 'getSportClubStus', query to fetch" +
                 " stus is:  " + stuselS.toString() );
                scPS = dlink.prepareStatement(stuselS, false);
                for (int pI = 0; pI < stuparmsV.size(); pI++) {
                    scPS.setString(pI + 1, stuparmsV.elementAt(pI).toString());
                }
                scRS = scPS.executeQuery();
            } catch (Exception fetchsprtclbstuserr) {
                System.out.println("exception fetchsprtclbstuserr is:  " +
                 fetchsprtclbstuserr.toString() );
            }
            // first() moves to the first row and reports whether there is one, so the do-while
            // reads from there on.
            if (scRS == null || !scRS.first()) { // no stus?
                String stumsgS = "No students were found using your" +
                    " input for:\n\n";
                if (sportsBool) {
                    stumsgS += "SPORT selection:  " +
                        errsprtclbS + "\n";
                } else {
                    stumsgS += "CLUB selection:  " +
                        errsprtclbS + "\n";
                }
                new showDialog(getContentPane(),
                        stumsgS,
                        true);
                return returnV;
            } else { // stus found, add to vectors
                do {
                    boolean use = true;
                    String msidnoS = scRS.getString("stsidno");
                    if (msidnoS == null) { msidnoS = ""; }
                    msidnoS = msidnoS.trim();
                    if (sportsBool) {
                        if (!inSports.isInCodeStore(msidnoS)){
                            use = false;
                        }
                    } else {
                        if(!inClubs.isInCodeStore(msidnoS)) {
                            use = false;
                        }
                    }
                    if (use) {
                        String slnameS = scRS.getString("stlname");
                        if (slnameS == null) { slnameS = ""; }
                        slnameS = slnameS.trim();
                        String sfnameS = scRS.getString("stfname");
                        if (sfnameS == null) { sfnameS = ""; }
                        sfnameS = sfnameS.trim();
                        String smidnameS = scRS.getString("stmidname");
                        if (smidnameS == null) { smidnameS = ""; }
                        smidnameS = smidnameS.trim();
                        String mhroomS = scRS.getString("sthomeroom");
                        if (mhroomS == null) { mhroomS = ""; }
                        mhroomS = mhroomS.trim();
                        String mgradeS = scRS.getString("stgrade");
                        if (mgradeS == null) { mgradeS = ""; }
                        mgradeS = mgradeS.trim();
                        String mteamS = scRS.getString("stteam");
                        if (mteamS == null) { mteamS = ""; }
                        mteamS = mteamS.trim();
                        // Students with no name parts are left out of both lists.
                        if (!slnameS.equals("") || !sfnameS.equals("") ||
                                !smidnameS.equals("")) {
                            Vector nV = new Vector(1, 1);
                            nV.addElement(slnameS + ", " +
                                    sfnameS +
                                    " " + smidnameS);
                            nV.addElement(msidnoS);
                            returnV.addElement(nV);
                            nV = null;
                            // keep sidno with its homeroom, team or grade
                            // key for ordered printing
                            if (hroomorderBool || gradeorderBool ||
                                    teamorderBool) {
                                // The key kept with each id is the homeroom, team or grade,
                                // matching the order the rows were sorted by.
                                Vector cV = new Vector(1, 1);
                                cV.addElement(msidnoS);
                                if (hroomorderBool) {
                                    cV.addElement(mhroomS);
                                } else if (teamorderBool) {
                                    cV.addElement(mteamS);
                                } else {
                                    cV.addElement(mgradeS);
                                }
                                sportclubsidnoV.addElement(cV);
                                cV = null;
                            }
                        }
                    }
                } while (scRS.next());
            }
        } catch (Exception readsportclubstus) {
            System.out.println("exception readsportclubstus is:  " +
                    readsportclubstus.toString() );
            new showDialog(getContentPane(),
                    "Problem reading in student names.\n\nERROR:\n\n" +
                    readsportclubstus.toString(),
                    true);
        }
        return returnV;
    }

  private Vector getUnsched(String sidno, String year){
    // Returns the courses in a student's requests that lack a section, grading period or class
    // period; rows with a blank course are skipped.
    Vector temp = new Vector();
    // Prepared on first use when no other path has done so; district and school are bound once and
    // stay bound for later calls.
    if(unschedPS == null){
      String sql = "select distinct sccor, schalfyear from schedprd where scsidno = ? "+
          " and scyear = ? and scdistrict = ? ";
      boolean useSchool = !school.equals("700");
      if(useSchool){
        sql += " and scschool = ? ";
      }
      sql += " and (scsec is null "+
          " or scsec = '' or scgrdprd is null or scgrdprd = '' or "+
          "scclsprd is null or scclsprd = '')";
      try{
        unschedPS = dlink.prepareStatement(sql, false);
        unschedPS.setString(3, district);
        if(useSchool){
          unschedPS.setString(4, school);
        }
      }catch(SQLException e){scUtility.error("constructor(): "+e);}
    }

    try{
      // Only the student id and year change between calls.
      unschedPS.setString(1, sidno);
      unschedPS.setString(2, year);
      ResultSet rs = unschedPS.executeQuery();
      rs.beforeFirst();
      while(rs.next()){
        String s = rs.getString("sccor");
        String s2 = rs.getString("schalfyear");
        if(s == null) s = "";
        s = s.trim();
        if(s2 == null) s2 = "";
        s2 = s2.trim();
        // A half-year value is appended in brackets; e.g. course "ENG1" with half year "1" gives
        // "ENG1(1 sem)", and with none just "ENG1".
        if(!s2.equals("") ) s2 = "(" + s2.trim() + " sem)";
        if(!s.equals("")) temp.addElement(s.trim() + s2);
      }
    }catch(SQLException e){
      scUtility.error("getUnsched(): " + e);
    }
    return temp;
  }

    public void print() {
        // Prints sidnoVector in the layout chosen by Per Page: one ColorPrintUtil job per student
        // for 1, paired students for 2, and a PrinterJob over this object's page callback
        // otherwise. With no setup window the box is null and 8 is used.
        try {
            STU_PER_PAGE = ( (Integer) perPageComboBox.getSelectedItem() ).
                    intValue();
        } catch (NullPointerException e) { // just in case
            STU_PER_PAGE = 8;
        }

        switch (STU_PER_PAGE) {
            case 1: {
                int size = sidnoVector.size();
                for (int i1 = 0; i1 < size; i1++) {
                    String sidno = sidnoVector.elementAt(i1).toString();
                    try {
                        standardPrint(sidno);
                    } //try
                    catch (Exception e) {
                        System.out.println(e + ": while printing: " + sidno);
                    } //catch
                }
                scUtility.hideWaitDialog();
                break;
            } //case 1

            // Two per page skips students whose type is 4 and shows that notice once per batch; a
            // 4 SEMESTERS choice in the term box stops the batch before anything prints.
            case 2: { // print 2 schedules per page
                int size = sidnoVector.size(), i = 0;
                boolean msgShownBool = false;
                String[] schedTypes = scUtility.createSchedTypes(
                        district, school, year);
                String numsemeS = termToPrintComboBox.getSelectedItem().
                        toString();
                if (numsemeS == null) { numsemeS = ""; }
                numsemeS = numsemeS.trim();
                if (numsemeS.startsWith("4")) {
                    new showDialog(getContentPane(),
                        "You can not print 2 schedules per page using\n" +
                        "schedule type of 4 semesters.  Please select\n" +
                        "either '2 SEMESTERS' or 'USE SPONSOR' for\n" +
                        "the 'No. Semesters' value.",
                        true);
                    return;
                }

                try {
                    // determine whether to print last sid only or two sids
                    for (i = 0; i < size; i++) {
                        // The loop index is advanced inside the body as students are taken, then
                        // once more by the for; e.g. ids A, B, C all type 2 print A with B, then C
                        // alone, because reading the missing second id throws and sidno2 becomes
                        // null.
                        int lastiI = i;
                        String sidno1 = sidnoVector.elementAt( i ).
                                            toString(),
                            sidno2 = null;
                        if (sidno1 == null) { sidno1 = ""; }
                        sidno1 = sidno1.trim();
                        try {
                            // see if sidno1 is 4x4, if so, get another one
                            String schedType1 = "";
                            // A forced term choice gives the type from its first character;
                            // otherwise the student's grade decides through getStuSchedType.
                            if ((numsemeS.equals("") ||
                                    numsemeS.equals("USE SPONSOR")) == false) {
                                schedType1 = numsemeS.substring(0,1);
                            } else {
                                schedType1 = getStuSchedType(
                                    sidno1,
                                    schedTypes );
                            }
                            if (schedType1 == null) { schedType1 = ""; }
                            schedType1 = schedType1.trim();
                            boolean is4x4Bool = true;
                            // A type 4 first student moves the index on to the next student of
                            // another type; running out sets both ids to null.
                            if (schedType1.equals("4")) {
                                // skip this one
                                while (is4x4Bool) {
                                    i = i + 1;
                                    if (i >= sidnoVector.size()) {
                                        sidno1 = null; sidno2 = null;
                                        break;
                                    }
                                    sidno1 = sidnoVector.elementAt(i).toString();
                                    if ((numsemeS.equals("") ||
                                            numsemeS.equals("USE SPONSOR")) ==
                                            false) {
                                        schedType1 = numsemeS.substring(0,1);
                                    } else {
                                       schedType1 = getStuSchedType(
                                        sidno1,
                                        schedTypes );
                                    }
                                    if (schedType1 == null) {
                                        schedType1 = "";
                                    }
                                    schedType1 = schedType1.trim();
                                    if (schedType1.equals("4") == false) {
                                        is4x4Bool = false;
                                        i = i + 1;
                                    } else if (!msgShownBool) {
                                        msgShownBool = true;
                                        new showDialog(getContentPane(),
                                         "This program does not print 4X4 " +
                                         "schedules; 2 per page.\n\n" +
                                         "Students with this schedule type " +
                                         "can not be printed." +
                                         "\n\nThis message will not be " +
                                         "displayed again this batch",
                                         true);
                                    }
                                } //while
                            } else {
                                i = i + 1;
                            }

                            // The second id is read at the index the first step left, then skipped
                            // forward past type 4 students in the same way.
                            if (sidno1 != null) {
                                try {
                                    // see if sidno2 is 4x4, if so, get another
                                    // one
                                    sidno2 = sidnoVector.elementAt(i).toString();
                                    String schedType2 = "";
                                    if ((numsemeS.equals("") ||
                                            numsemeS.equals("USE SPONSOR")) ==
                                            false) {
                                        schedType2 = numsemeS.substring(0,1);
                                    } else {
                                        schedType2 = getStuSchedType(
                                            sidno2,
                                            schedTypes );
                                    }
                                    if (schedType2 == null) { schedType2 = ""; }
                                    schedType2 = schedType2.trim();
                                    is4x4Bool = true;
                                    if (schedType2.equals("4")) {
                                        // skip this one
                                        while (is4x4Bool) {
                                            i = i + 1;
                                            // if no more, set sid2 = null, and
                                            // break
                                            if (i >= sidnoVector.size()) {
                                                sidno2 = null;
                                                break;
                                            }
                                            sidno2 = sidnoVector.elementAt(i).
                                                toString();
                                            if ((numsemeS.equals("") ||
                                              numsemeS.equals("USE SPONSOR")) ==
                                              false) {
                                                schedType2 = numsemeS.
                                                    substring(0,1);
                                            } else {
                                                schedType2 = getStuSchedType(
                                                    sidno2,
                                                    schedTypes );
                                            }
                                            if (schedType2 == null) {
                                                schedType2 = "";
                                            }
                                                schedType2 = schedType2.trim();
                                            if (schedType2.equals("4")
                                                == false) {
                                                is4x4Bool = false;
                                            } else if (!msgShownBool) {
                                                msgShownBool = true;
                                                new showDialog(
                                                  getContentPane(),
                                                  "This program does not " +
                                                  "print 4X4 schedules; " +
                                                  "2 per page.\n\nStudents " +
                                                  "with this schedule type " +
                                                  "can not be printed." +
                                                  "\n\nThis message will not " +
                                                  "be displayed again this " +
                                                  "batch",
                                                  true);
                                            }
                                        } //while
                                    } //if
                                } //try
                                catch (Exception e) { sidno2 = null; }
                            } //if
                            // When the skip ran out both ids are null and nothing prints;
                            // otherwise sidno1 is set, and the first equals test decides.
                            if ( ( (sidno1 != null) || (sidno2 != null)) &&
                                ( ( (sidno1.equals("")) == false) ||
                                ( (sidno2.equals("")) == false))) {
                                standardPrint2(sidno1, sidno2);
                            }
                        } //try
                        catch (Exception e) {
                            e.printStackTrace();
                            System.out.println(e +
                                               ": while printing (sidno1): " +
                                               sidno1);
                            System.out.println(e +
                                               ": while printing (sidno2): " +
                                               sidno2);
                        }
                    } //for
                    // Hidden after the last pair, once all jobs have been sent.
                    scUtility.hideWaitDialog();
                } //try
                catch (Exception print2) {
                    print2.printStackTrace();
                    System.out.println(
                        "Problem printing 2 schedules per page, exception " +
                        "print2 is:  " +
                        print2.toString());
                }
                break;
            } //case 2

            default: {
                // The PrinterJob asks this object for each page through print(Graphics,
                // PageFormat, int) until it answers NO_SUCH_PAGE; no print dialog is shown first.
                PrinterJob printJob = PrinterJob.getPrinterJob();
                PageFormat format = new PageFormat();
                format.setOrientation(PageFormat.
                                      PORTRAIT);
                printJob.setPrintable(this, format);
                index = 0;
                try {
                    printJob.print();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            } //default
        } //switch (stuPerPage)
    }//print()

  String getStuSchedType(String insidnoS, String[] inschedTypes)
  {
    // Returns the schedule type for a student's grade from the given per-grade array, or an empty
    // string for a blank id or when the lookup fails; info[5] of getStuInfo is the grade.
    String schedtypeS = "";
    try
    {
      if (insidnoS == null)
      {
        insidnoS = "";
      }
      insidnoS = insidnoS.trim();
      if (insidnoS.equals(""))
      {
        return "";
      }
      String[] info = scUtility.getStuInfo(district, school, year, insidnoS);
      String grade = info[5];
      if (grade == null)
      {
        grade = "";
      }
      grade = grade.trim();
      schedtypeS = inschedTypes[scUtility.parseInt(grade)];
      if (schedtypeS == null)
      {
        schedtypeS = "";
      }
      schedtypeS = schedtypeS.trim();
    }
    catch (Exception getstuschedtype)
    {
      getstuschedtype.printStackTrace();
      System.out.println(
          "in method 'getStuSchedType', exception 'getstuschedtype' is:  " +
          getstuschedtype.getMessage());
    }
    if (schedtypeS == null)
    {
      schedtypeS = "";
    }
    schedtypeS = schedtypeS.trim();
    return schedtypeS;
  }

  public void standardPrint2(String sidno1, String sidno2) throws Exception
  {
    // Prints two students on one ColorPrintUtil page: the first through the header calls at the
    // top, the second painted further down in the body flow, each with term tables and, when
    // enabled, unscheduled items. A null or blank second id prints the first alone.
    int w;
    String[] info = scUtility.getStuInfo(district, school, year, sidno1);
    String mid = "";
    // The middle name becomes an initial such as " J."; with none, info[3] is set to a space and
    // no initial is added.
    if (info[3].length() > 0)
    {
      mid = " " + info[3].charAt(0) + ".";
      if (info[3].length() == 0)
      {
        info[3] = " ";
        mid = "";
      }
    }
    else
    {
      info[3] = " ";
      mid = "";
    }
    String name = info[1] + " " + info[2] + " " + mid;
    String schoolName = scUtility.getNameOfSchool(district, school, year);
    String sessionString = "SESSION: " + year;
    String grade = info[5];
    // Header position, margins and page height here differ from standardPrint for this two-student
    // layout.
    ColorPrintUtil p = new ColorPrintUtil(false, 1);
    p.headerCursor = 38;
    p.absoluteTop = 35;
    p.PAGE_HEIGHT = p.PAGE_HEIGHT + 40;
    p.lMargin = 70;
    p.rMargin = 90;
    String prtHroomTeaS = info[29];
    String prtAdvisorS = info[33];
    String prtCounselorS = info[34];
    String prtTeamS = info[10];
    if (prtHroomTeaS == null)
    {
      prtHroomTeaS = "";
    }
    prtHroomTeaS = prtHroomTeaS.trim();
    if (prtAdvisorS == null)
    {
      prtAdvisorS = "";
    }
    prtAdvisorS = prtAdvisorS.trim();
    if (prtCounselorS == null)
    {
      prtCounselorS = "";
    }
    prtCounselorS = prtCounselorS.trim();
    if (prtTeamS == null)
    {
      prtTeamS = "";
    }
    prtTeamS = prtTeamS.trim();
    // Staff names are cut to a first word and one initial within 12 or 11 characters, and the team
    // to 10 characters; see fixname.
    prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
    prtAdvisorS = fixname(prtAdvisorS, 12, true);
    prtCounselorS = fixname(prtCounselorS, 11, true);
    prtTeamS = fixname(prtTeamS, 10, false);
    String homeroom = "HOMEROOM: " + prtHroomTeaS;
    String advisor = "ADVISOR: " + prtAdvisorS;
    String counselor = "COUNSELOR: " + prtCounselorS;
    String gradeString = "GRADE: " + info[5];
    // Date and time printed at the top right of the header.
    String dateString = new SimpleDateFormat("MM/dd/yyyy hh:mm").format(new
        Date());
    String teamS = "TEAM: " + prtTeamS;
    p.drawHeaderString(name, nameFont, "CENTER");

    p.drawHeaderString(schoolName, schoolFont, p.lMargin - 5,
                       p.absoluteTop + 3);

    p.drawHeaderString(sessionString, schoolFont,
                       (p.PAGE_WIDTH - p.rMargin) - 50, p.absoluteTop + 3);
    p.currentColor = Color.blue;
    p.drawHeaderString(gradeString, homeFont, "CENTER");

    p.paintString(homeroom
                  + "    " + advisor
                  + "    " + counselor
                  + "    " + teamS,
                  page2homeFont2, p.lMargin + 8,
                  ( (p.cursor + 3)), "", 0);

    p.drawHeaderString(dateString, homeFont,
                       (p.PAGE_WIDTH - p.rMargin) - 115,
                       p.absoluteTop + 22);

    // No header border here, unlike the one-student layout.
    p.drawHeaderBorder = false;
    String[] schedTypes = scUtility.createSchedTypes(district, school, year);
    // Schedule type for the first student's grade, replaced by the term box's leading digit unless
    // it reads USE SPONSOR. This type is also used for the second student, and 8 is not folded
    // into 4 on this path.
    String schedType = schedTypes[scUtility.parseInt(grade)];
    String numsemeS = "";
    try
    {
      numsemeS = termToPrintComboBox.getSelectedItem().toString();
      // a selected term overrides the grade's schedule type
      if ( ( (numsemeS.equals("")) || (numsemeS.equals("USE SPONSOR"))))
      {
      }
      else
      {
        schedType = numsemeS.substring(0, 1);
      }
    }
    catch (Exception getselsem)
    {
      getselsem.printStackTrace();
    }
    if (schedType == null)
    {
      schedType = "";
    }
    schedType = schedType.trim();
    Vector sched = scUtility.getSemSched(district, school, year, sidno1, false,
                                         true);
    Vector gp1 = scUtility.getSemSched(sched, 1);
    Vector gp2 = scUtility.getSemSched(sched, 2);
    Vector gp3 = scUtility.getSemSched(sched, 3);
    Vector gp4 = scUtility.getSemSched(sched, 4);
    String maxclspdS = "";
    try
    {
      // The highest class period sets how many period rows printOneSem draws; with no map entry, 4
      // is used for type 4 and 8 otherwise.
      maxclspdS = sidnoMaxClassPdsHM.get(sidno1).toString();
    }
    catch (Exception getmxpds)
    {
      if (sidnoMaxClassPdsHM == null)
      {
        System.out.println(
            "in 'standardPrint2 var 'sidnoMaxClassPdsHM' is null - no records for a sidno");
      }
      if (sidno1 == null)
      {
        System.out.println(
            "in 'standardPrint2 var 'sidno1' is null - no records for a sidno");
      }
      else
      {
        System.out.println(
            "in 'standardPrint2 var 'sidno1' is NOT null - it is:  " + sidno1);
      }
      if ( (sidnoMaxClassPdsHM != null) && (sidno1 != null))
      {
        getmxpds.printStackTrace();
      }
    }
    if (maxclspdS == null)
    {
      maxclspdS = "";
    }
    maxclspdS = maxclspdS.trim();
    if (maxclspdS.equals(""))
    {
      maxclspdS = schedType.equals("4") ? "4" : "8";
    }
    // Copied to scUtility.numberPeriods on the next line, which printOneSem reads rather than
    // taking a parameter, so it must be set before those calls.
    int numberPeriods = Integer.parseInt(maxclspdS);
    //send below # of peds
    scUtility.numberPeriods = numberPeriods;
    //print all the info and the homeroom teacher info for the student
    if (schedType.equals("4"))
    {
      // Type 4 prints four term tables; any other type prints fall and spring.
      p.currentColor = Color.black;
      printOneSem(schedType, p, 1, sched,
                  "FALL SEMESTER 1 SCHEDULE", district, school, grade);
      printOneSem(schedType, p, 2, sched,
                  "FALL SEMESTER 2 SCHEDULE", district, school, grade);
      printOneSem(schedType, p, 3, sched,
                  "SPRING SEMESTER 1 SCHEDULE", district, school, grade);
      printOneSem(schedType, p, 4, sched,
                  "SPRING SEMESTER 2 SCHEDULE", district, school, grade);
    }
    else
    {
      p.currentColor = Color.black;
      printOneSem(schedType, p, 1, sched,
                  "FALL SEMESTER SCHEDULE", district, school, grade);
      printOneSem(schedType, p, 2, sched,
                  "SPRING SEMESTER SCHEDULE", district, school, grade);
    }
    //SHOW UNSCHEDULED
    Vector unsched = getUnsched(sidno1, year);
    // Unscheduled items go three per line for the first nine and the rest on a fourth line; e.g.
    // five items give "A, B, C, " and "D, E".
    StringBuffer unschedSB = new StringBuffer("Unscheduled Items: ");
    StringBuffer unschedSB2 = new StringBuffer("                   ");
    StringBuffer unschedSB3 = new StringBuffer("                   ");
    StringBuffer unschedSB4 = new StringBuffer("                   ");
    int tempSize = unsched.size();
    for (w = 0; w < tempSize; w++)
    {
      if (w < 3)
      {
        if (w < (tempSize - 1))
        {
          unschedSB.append(unsched.elementAt(w) + ", ");
        }
        else
        {
          unschedSB.append(unsched.elementAt(w));
        }
      }
      else
      {
        if (w < 6)
        {
          if (w < (tempSize - 1))
          {
            unschedSB2.append(unsched.elementAt(w) + ", ");
          }
          else
          {
            unschedSB2.append(unsched.elementAt(w));
          }
        }
        else
        {
          if (w < 9)
          {
            if (w < (tempSize - 1))
            {
              unschedSB3.append(unsched.elementAt(w) + ", ");
            }
            else
            {
              unschedSB3.append(unsched.elementAt(w));
            }
          }
          else
          {
            if (w < (tempSize - 1))
            {
              unschedSB4.append(unsched.elementAt(w) + ", ");
            }
            else
            {
              unschedSB4.append(unsched.elementAt(w));
            }
          }
        }
      }
    } //end for
    // All four lines are painted, blank ones included, when unscheduled items are shown.
    if (showUnsched)
    {
      p.paintString(unschedSB.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB2.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB3.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB4.toString(), bodyFont, "LEFT");
    }
    // The second student starts two blank lines below, with name, school and session painted
    // relative to the moving cursor rather than the fixed header.
    if ( (sidno2 != null) && (!sidno2.equals("")))
    {
      info = scUtility.getStuInfo(district, school, year, sidno2);
      mid = "";
      if (info[3].length() > 0)
      {
        mid = " " + info[3].charAt(0) + ".";
        if (info[3].length() == 0)
        {
          info[3] = " ";
          mid = "";
        }
      }
      else
      {
        info[3] = " ";
        mid = "";
      }
      name = info[1] + " " + info[2] + mid;
      schoolName = scUtility.getNameOfSchool(district, school, year);
      sessionString = "SESSION: " + year;
      grade = info[5];
      prtHroomTeaS = info[29];
      prtAdvisorS = info[33];
      prtCounselorS = info[34];
      prtTeamS = info[10];
      if (prtHroomTeaS == null)
      {
        prtHroomTeaS = "";
      }
      prtHroomTeaS = prtHroomTeaS.trim();
      if (prtAdvisorS == null)
      {
        prtAdvisorS = "";
      }
      prtAdvisorS = prtAdvisorS.trim();
      if (prtCounselorS == null)
      {
        prtCounselorS = "";
      }
      prtCounselorS = prtCounselorS.trim();
      if (prtTeamS == null)
      {
        prtTeamS = "";
      }
      prtTeamS = prtTeamS.trim();
      prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
      prtAdvisorS = fixname(prtAdvisorS, 12, true);
      prtCounselorS = fixname(prtCounselorS, 11, true);
      prtTeamS = fixname(prtTeamS, 10, false);
      advisor = "ADVISOR: " + prtAdvisorS;
      counselor = "COUNSELOR: " + prtCounselorS;
      homeroom = "HOMEROOM: " + prtHroomTeaS;
      teamS = "TEAM: " + prtTeamS;
      gradeString = "GRADE: " + info[5];
      dateString = new SimpleDateFormat("MM/dd/yyyy hh:mm").format(new Date());
      // Two blank lines separate the two students.
      p.paintString("", homeFont, "CENTER");
      p.paintString("", homeFont, "CENTER");
      p.paintString(name, nameFont, "CENTER");
      p.cursor = p.cursor + 5;
      p.paintString(schoolName, schoolFont, p.lMargin - 5,
                    (p.cursor - 12), "", 0);
      p.paintString(sessionString, schoolFont,
                    (p.PAGE_WIDTH - p.rMargin) - 50,
                    (p.cursor - 12), "",
                    0);
      p.currentColor = Color.blue;
      p.paintString(gradeString, homeFont, "CENTER");
      p.paintString(homeroom
                    + "    " + advisor
                    + "    " + counselor
                    + "    " + teamS,
                    page2homeFont2,
                    (p.lMargin - 5), ( (p.cursor + 13)),
                    "", 0);
      p.paintString(dateString, homeFont,
                    (p.PAGE_WIDTH - p.rMargin) - 115,
                    p.cursor - 1,
                    "", 0);
      p.paintString("", homeFont, "CENTER");
      p.paintString("", homeFont, "CENTER");
      //end printheader
      sched = scUtility.getSemSched(district, school, year, sidno2, false,
                                    true);
      gp1 = scUtility.getSemSched(sched, 1);
      gp2 = scUtility.getSemSched(sched, 2);
      gp3 = scUtility.getSemSched(sched, 3);
      gp4 = scUtility.getSemSched(sched, 4);
      maxclspdS = "";
      try
      {
        maxclspdS = sidnoMaxClassPdsHM.get(sidno2).toString();
      }
      catch (Exception getmxpds)
      {
        if (sidnoMaxClassPdsHM == null)
        {
          System.out.println(
              "in 'standardPrint2 var 'sidnoMaxClassPdsHM' is null - no records for a sidno");
        }
        if (sidno2 == null)
        {
          System.out.println(
              "in 'standardPrint2 var 'sidno2' is null - no records for a sidno");
        }
        else
        {
          System.out.println(
              "in 'standardPrint2 var 'sidno2' is NOT null - it is:  " + sidno2);
        }
        if ( (sidnoMaxClassPdsHM != null) && (sidno2 != null))
        {
          getmxpds.printStackTrace();
        }
      }
      if (maxclspdS == null)
      {
        maxclspdS = "";
      }
      maxclspdS = maxclspdS.trim();
      if (maxclspdS.equals(""))
      {
        maxclspdS = schedType.equals("4") ? "4" : "8";
      }
      numberPeriods = Integer.parseInt(maxclspdS);
      //send below # of peds
      scUtility.numberPeriods = numberPeriods;
      if (schedType.equals("4"))
      {
        p.currentColor = Color.black;
        printOneSem(schedType, p, 1, sched,
                    "FALL SEMESTER 1 SCHEDULE", district, school, grade);
        printOneSem(schedType, p, 2, sched,
                    "FALL SEMESTER 2 SCHEDULE", district, school, grade);
        printOneSem(schedType, p, 3, sched,
                    "SPRING SEMESTER 1 SCHEDULE", district, school, grade);
        printOneSem(schedType, p, 4, sched,
                    "SPRING SEMESTER 2 SCHEDULE", district, school, grade);
      }
      else
      {
        p.currentColor = Color.black;
        printOneSem(schedType, p, 1, sched,
                    "FALL SEMESTER SCHEDULE", district, school, grade);
        printOneSem(schedType, p, 2, sched,
                    "SPRING SEMESTER SCHEDULE", district, school, grade);
      }
      //PRINT UNSCHEDULED ITEMS
      unsched = getUnsched(sidno2, year);
      unschedSB = new StringBuffer("Unscheduled Items: ");
      unschedSB2 = new StringBuffer("                   ");
      unschedSB3 = new StringBuffer("                   ");
      unschedSB4 = new StringBuffer("                   ");
      tempSize = unsched.size();
      for (w = 0; w < tempSize; w++)
      {
        if (w < 3)
        {
          if (w < (tempSize - 1))
          {
            unschedSB.append(unsched.elementAt(w) + ", ");
          }
          else
          {
            unschedSB.append(unsched.elementAt(w));
          }
        }
        else
        {
          if (w < 6)
          {
            if (w < (tempSize - 1))
            {
              unschedSB2.append(unsched.elementAt(w) + ", ");
            }
            else
            {
              unschedSB2.append(unsched.elementAt(w));
            }
          }
          else
          {
            if (w < 9)
            {
              if (w < (tempSize - 1))
              {
                unschedSB3.append(unsched.elementAt(w) + ", ");
              }
              else
              {
                unschedSB3.append(unsched.elementAt(w));
              }
            }
            else
            {
              if (w < (tempSize - 1))
              {
                unschedSB4.append(unsched.elementAt(w) + ", ");
              }
              else
              {
                unschedSB4.append(unsched.elementAt(w));
              }
            }
          }
        }
      } //end for
      if (showUnsched)
      {
        p.paintString(unschedSB.toString(), bodyFont, "LEFT");
        p.paintString(unschedSB2.toString(), bodyFont, "LEFT");
        p.paintString(unschedSB3.toString(), bodyFont, "LEFT");
        p.paintString(unschedSB4.toString(), bodyFont, "LEFT");
      } //end if
    } //end if
    // One print call sends the whole page, both students included.
    p.print();
  }

  public void standardPrint(String sidno) throws Exception
  {
    // Prints one student's schedule on its own ColorPrintUtil page: a header with name, school,
    // grade, date, session and staff, then two or four term tables and the unscheduled items.
    int w = 0;
    String[] info = scUtility.getStuInfo(district, school, year, sidno);
    // A blank middle name becomes a space; otherwise its first letter is added to the name as an
    // initial, e.g. "SMITH ANN M.".
    if (info[3].length() == 0)
    {
      info[3] = " ";
    }
    String name = info[1] + " " + info[2];
    //get name of school
    String schoolName = scUtility.getNameOfSchool(district, school, year);
    String sessionString = "SESSION: " + year;
    String grade = info[5];
    if (name == null)
    {
      name = "";
    }
    name = name.trim();
    if (info[3] == null ||
        info[3].trim().length() == 0)
    {
    }
    else
    {
      name = name + " " + info[3].charAt(0) + ".";
    }
    name = name.trim();
    // The local fonts shadow the fields of the same name for this page.
    ColorPrintUtil p = new ColorPrintUtil(false, 1);
    Font nameFont = new Font("Ariel", Font.BOLD, 12);
    Font schoolFont = new Font("Ariel", Font.BOLD, 6);
    Font homeFont = new Font("Ariel", Font.BOLD, 10);
    p.headerCursor = 60;
    p.absoluteTop = 55;
    p.lMargin = 70;
    p.rMargin = 90;
    String gradeString = "GRADE: " + info[5];
    String dateString = new SimpleDateFormat("MM/dd/yyyy hh:mm").format(new
        Date());
    String prtHroomTeaS = info[29];
    String prtAdvisorS = info[33];
    String prtCounselorS = info[34];
    String prtTeamS = info[10];
    if (prtHroomTeaS == null)
    {
      prtHroomTeaS = "";
    }
    prtHroomTeaS = prtHroomTeaS.trim();
    if (prtAdvisorS == null)
    {
      prtAdvisorS = "";
    }
    prtAdvisorS = prtAdvisorS.trim();
    if (prtCounselorS == null)
    {
      prtCounselorS = "";
    }
    prtCounselorS = prtCounselorS.trim();
    if (prtTeamS == null)
    {
      prtTeamS = "";
    }
    prtTeamS = prtTeamS.trim();
    prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
    prtAdvisorS = fixname(prtAdvisorS, 12, true);
    prtCounselorS = fixname(prtCounselorS, 11, true);
    prtTeamS = fixname(prtTeamS, 10, false);
    String advisor = "ADVISOR: " + prtAdvisorS;
    String counselor = "COUNSELOR: " + prtCounselorS;
    String homeroom = "HOMEROOM: " + prtHroomTeaS;
    String teamS = "TEAM: " + prtTeamS;
    p.drawHeaderString(name, nameFont, "CENTER");
    p.drawHeaderString(schoolName + "   " + gradeString, schoolFont,
                       p.lMargin + 5, p.absoluteTop + 3);
    p.drawHeaderString(dateString + "  " + sessionString, schoolFont,
                       (p.PAGE_WIDTH - p.rMargin) - 100, p.absoluteTop + 3);
    p.currentColor = Color.blue;
    p.drawHeaderString(homeroom
                       + "    " + advisor
                       + "    " + counselor
                       + "    " + teamS, page2homeFont2, p.lMargin + 5,
                       p.absoluteTop + 22);
    // A bordered header frames the name, school, date and staff lines.
    p.drawHeaderBorder = true;
    // Here the type comes from createSchedTypesByGrade for the grade, then the term box, and 8 is
    // folded into 4.
    String schedType = scUtility.createSchedTypesByGrade(year, district,
        school, grade);
    String numsemeS = "";
    try
    {
      numsemeS = termToPrintComboBox.getSelectedItem().toString();
      // a selected term overrides the grade's schedule type
      if ( ( (numsemeS.equals("")) || (numsemeS.equals("USE SPONSOR"))))
      {
      }
      else
      {
        schedType = numsemeS.substring(0, 1);
      }
    }
    catch (Exception getselsem)
    {
      getselsem.printStackTrace();
    }
    if (schedType == null)
    {
      schedType = "";
    }
    schedType = schedType.trim();
    if (schedType.equals("8"))
    {
      schedType = "4";
    }
    String maxclspdS = "";
    try
    {
      maxclspdS = sidnoMaxClassPdsHM.get(sidno).toString();
    }
    catch (Exception getmxpds)
    {
      if (sidnoMaxClassPdsHM == null)
      {
        System.out.println(
            "in 'standardPrint var 'sidnoMaxClassPdsHM' is null - no records for a sidno");
      }
      if (sidno == null)
      {
        System.out.println(
            "in 'standardPrint var 'sidno' is null - no records for a sidno");
      }
      else
      {
        System.out.println(
            "in 'standardPrint var 'sidno' is NOT null - it is:  " + sidno);
      }
      if ( (sidnoMaxClassPdsHM != null) && (sidno != null))
      {
        getmxpds.printStackTrace();
      }
    }
    if (maxclspdS == null)
    {
      maxclspdS = "";
    }
    maxclspdS = maxclspdS.trim();
    if (maxclspdS.equals(""))
    {
      maxclspdS = schedType.equals("4") ? "4" : "8";
    }
    // Copied to scUtility.numberPeriods before any printOneSem call reads it.
    int numberPeriods = Integer.parseInt(maxclspdS);
    //send below # of peds
    scUtility.numberPeriods = numberPeriods;
    // Full schedule for the student, which printOneSem splits by term.
    Vector sched = scUtility.getSemSched(district, school, year, sidno, false,
                                         true);
    Vector gp1 = scUtility.getSemSched(sched, 1);
    Vector gp2 = scUtility.getSemSched(sched, 2);
    Vector gp3 = scUtility.getSemSched(sched, 3);
    Vector gp4 = scUtility.getSemSched(sched, 4);
    if (schedType.equals("4"))
    {
      p.currentColor = Color.black;
      printOneSem(schedType, p, 1, sched, "FALL SEMESTER 1 SCHEDULE",
                  district, school, grade);
      printOneSem(schedType, p, 2, sched, "FALL SEMESTER 2 SCHEDULE",
                  district, school, grade);
      printOneSem(schedType, p, 3, sched, "SPRING SEMESTER 1 SCHEDULE",
                  district, school, grade);
      printOneSem(schedType, p, 4, sched, "SPRING SEMESTER 2 SCHEDULE",
                  district, school, grade);
    }
    else
    {
      p.currentColor = Color.black;
      printOneSem(schedType, p, 1, sched, "FALL SEMESTER SCHEDULE",
                  district, school, grade);
      printOneSem(schedType, p, 2, sched, "SPRING SEMESTER SCHEDULE",
                  district, school, grade);
    }
    //PRINT UNSCHEDULED ITEMS
    Vector unsched = getUnsched(sidno, year);
    StringBuffer unschedSB = new StringBuffer("Unscheduled Items: ");
    StringBuffer unschedSB2 = new StringBuffer("                   ");
    StringBuffer unschedSB3 = new StringBuffer("                   ");
    StringBuffer unschedSB4 = new StringBuffer("                   ");
    int tempSize = unsched.size();
    for (w = 0; w < tempSize; w++)
    {
      if (w < 3)
      {
        if (w < (tempSize - 1))
        {
          unschedSB.append(unsched.elementAt(w) + ", ");
        }
        else
        {
          unschedSB.append(unsched.elementAt(w));
        }
      }
      else
      {
        if (w < 6)
        {
          if (w < (tempSize - 1))
          {
            unschedSB2.append(unsched.elementAt(w) + ", ");
          }
          else
          {
            unschedSB2.append(unsched.elementAt(w));
          }
        }
        else
        {
          if (w < 9)
          {
            if (w < (tempSize - 1))
            {
              unschedSB3.append(unsched.elementAt(w) + ", ");
            }
            else
            {
              unschedSB3.append(unsched.elementAt(w));
            }
          }
          else
          {
            if (w < (tempSize - 1))
            {
              unschedSB4.append(unsched.elementAt(w) + ", ");
            }
            else
            {
              unschedSB4.append(unsched.elementAt(w));
            }
          }
        }
      }
    } //end for
    // The four unscheduled lines are painted only when that option is on.
    if (showUnsched)
    {
      p.paintString(unschedSB.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB2.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB3.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB4.toString(), bodyFont, "LEFT");
    }
    p.currentColor = Color.blue;
    // Sends the page for this student.
    p.print();
  }

    private void printOneSem(String schedType, PrintUtil p, int gp, Vector gps, String semHead, 
                                String district, String school, String grade)
    {
        // Header labels and cell widths in characters, in the order period, room, course, teacher,
        // section, days; cells are joined with "|".
        String tableHeads[] = {"PERIOD", "ROOM", "COURSE NAME", "COURSE INSTRUCTOR", "SECTION", "DOW"};
        int widths[] = {8, 6, 20, 20, 11, 7};
        StringBuffer tabHead = new StringBuffer();

        for ( int i = 0; i < tableHeads.length; i++ )
        {
            if ( i != 0 )
                tabHead.append( scUtility.truncate( "" + BLANK_STRING + tableHeads[i], widths[i] ) + "|" );
            else
                tabHead.append( scUtility.truncate( "" + tableHeads[i], widths[i] ) + "|" );
        }

        // sem is this term's list of records [period, room, course, teacher, days, section];
        // removing printed records keeps a class from printing twice.
        Vector sem = scUtility.getSemSched(gps, gp);
        int gpSize = sem.size(), i, j;
        int numberPeriods = scUtility.numberPeriods;

        p.paintString( semHead, headFont2, "CENTER" );
        p.paintString( tabHead.toString(), headFont, "LEFT" );
        StringBuffer row;

        // Four passes over slots 1 to numberPeriods: each slot takes the first remaining class
        // whose period is at or below it, so later passes print only classes left over from the
        // first.
        for ( int k = 0; k < 4; k++ )
        {
            row = new StringBuffer();  
            for ( i = 1; i <= numberPeriods; i++ )
            {
                boolean courseFound = false;
                for ( j = 0; j < gpSize; j++ )
                {

                    String rec1[] = (String[]) sem.elementAt(j),
                           period = rec1[ 0 ],
                           room = rec1[ 1 ],
                           cor = rec1[ 2 ],
                           tea = rec1[ 3 ],
                           dow = rec1[ 4 ],
                           sec = rec1[ 5 ];
                           
                    int pd = scUtility.parseInt( period );
                    // Classes for a later period wait for their slot. A second class in the same
                    // period is taken by the next slot and keeps its own period number; e.g.
                    // classes in periods 1, 3 and 3 print as 01, blank 02, 03, 03, with no blank
                    // 04.
                    if ( pd > i ) 
                    {
                        continue;
                    }

                    row = new StringBuffer();
                    
                    String outpdS = String.valueOf(pd);
                    outpdS = outpdS.trim();
                    // Single-digit periods get a leading zero, e.g. 3 becomes "03".
                    if(outpdS.length() < 2)
                        outpdS = "0" + outpdS;

                    row.append( scUtility.truncate( outpdS, widths[0] ) + "|" );
                    row.append( scUtility.truncate( "" + BLANK_STRING + room, widths[1] ) + "|" );
                    row.append( scUtility.truncate( "" + BLANK_STRING + cor, widths[2] ) + "|" );
                    row.append( scUtility.truncate( "" + BLANK_STRING + tea, widths[3] ) + "|" );
                    row.append( scUtility.truncate( "" + BLANK_STRING + sec, widths[4] ) + "|" );
                    row.append( scUtility.truncate( "" + BLANK_STRING + dow, widths[5] ) + "|" );
                    p.paintString( row.toString(), bodyFont, "LEFT" );
                    sem.removeElementAt( j );
                    gpSize--;
                    courseFound = true;
                    break;
                }


                if ( !courseFound )
                {
                    // Empty period rows are painted only on the first pass, for periods 1 to 8
                    if ( k == 0 && i < 9 )
                    {
                        String outpdS = String.valueOf(i);
                        outpdS = outpdS.trim();
                        if(outpdS.length() < 2)
                            outpdS = "0" + outpdS;
                            
                        row = new StringBuffer();
                        row.append( scUtility.truncate( outpdS, widths[0] ) + "|" );
                        // Fill in the empty schedules
                        row.append( scUtility.truncate( EMPTY_STRING, widths[1] ) + "|" );
                        row.append( scUtility.truncate( EMPTY_STRING, widths[2] ) + "|" );
                        row.append( scUtility.truncate( EMPTY_STRING, widths[3] ) + "|" );
                        row.append( scUtility.truncate( EMPTY_STRING, widths[4] ) + "|" );
                        row.append( scUtility.truncate( EMPTY_STRING, widths[5] ) + "|" );
                        p.paintString( row.toString(), bodyFont, "LEFT" );
                    }
                }
            }
        } // For k
        // A blank line separates this table from the next.
        p.paintString( EMPTY_STRING, bodyFont, "LEFT" );
    }

    public int print(Graphics g, PageFormat pf, int page) throws PrinterException
    {
        // Draws one page of the PrinterJob layout: a header with date, time, ranges and page
        // count, then up to STU_PER_PAGE students from sidnoVector, each with a name line, a staff
        // line and two side-by-side term tables. Which students appear depends on the page number,
        // so a page asked for twice comes out the same.
        miscSpedDet out = new miscSpedDet();

        // After CANCEL the job is told there are no more pages.
        if(!continuePrinting)
            return NO_SUCH_PAGE;

        int offset = 5; // left margin offset

        // set the starting y point
        int y = tMargin;

        // Drawing area and paper imageable area are set to fixed sizes in points.
        g.setClip(0, 0, 1000, 1050);   

        Paper p = new Paper();
        p.setImageableArea(0, 0, 1000, 1000);
        pf.setPaper(p);

        // Past the last page the wait dialog is hidden and the job stops; with an empty list page
        // 0 is already past the end.
        int numPages = getNumberOfPages();
        if(page >= numPages)
        {
            scUtility.hideWaitDialog();
            return NO_SUCH_PAGE;
        }

        long t1 = System.currentTimeMillis();
        boolean printSelected = false;

        // School and year header text; null is treated as blank.
        String Header = scUtility.createHeader(school, year);
        if(Header == null)
            Header = "";
            
        Header = Header.trim();

        //header add
        Font h1f = new Font("helvetica", Font.BOLD, 10);
        FontMetrics fontMetrics = g.getFontMetrics(h1f);
        g.setFont(h1f);
        int headerLength = fontMetrics.stringWidth(Header);
        // The header is centred by an estimate of 10 points per character; e.g. 20 characters
        // start at 294 - 100 + 30 = 224.
        g.drawString(Header, 294 - ((Header.length()*10)/2) + 30, y);

        //next line
        y = y + standardLineSpacing * 2;
        g.setFont(new Font("Courier", Font.BOLD, 10));

        //date string added
        Date d = new Date(); 
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy"); 
        String dateString = "Date: " + sdf.format(d);
        
        String classString = "Schedules, Grades:" + gradeFrom + " - " + gradeTo;
        String nameString = "Names:" + nameFrom + " - " + nameTo;
        String temp = "Scheduling Dashboard, Item #32";
        // For a caller-supplied list the grade and name range texts are blank.
        if(type == 0)
        {
            nameString = ""; classString = "";
        }
        
        if (page == 1) {
            sdf = new SimpleDateFormat("h:mm a");
        }
        // The time is always formatted as hh:mm:ss.
        sdf = new SimpleDateFormat("hh:mm:ss");
        String timeString = "Time: " + sdf.format(d);

        g.drawString( dateString, lMargin + offset, y);
        if(!isSelectPrint)
            g.drawString( classString, (PAPER_WIDTH/2) - ((classString.length()*10)/2) + 30, y);
        // The time sits at 620 - 190 + 30 = 460, the same x as the page count.
        g.drawString( timeString, (PAPER_WIDTH) - 19 * fontsize1 + 30, y);

        //next line
        y = y + standardLineSpacing * 2;

        // Sport or club label, when printing from one, on the second header line.
        if( printsportclubBool && !prtsptclbValS.equals("") )
        {
            g.drawString( prtsptclbValS, lMargin + offset, y);
        }

        // The name range is placed with the grade range text's length, so both lines start at the
        // same x.
        if(!isSelectPrint)
            g.drawString( nameString, (PAPER_WIDTH/2) - ((classString.length()*10)/2) + 30, y);

        
        //next line
        y = y + standardLineSpacing;

        // Page count on the top header row, e.g. "Page: 2 of 3" for page index 1 of 17 students at
        // 8 per page.
        g.drawString( "Page: " + (page + 1) + 
                        " of " + numPages, 
            PAPER_WIDTH - 19 * fontsize1 + 30, tMargin);
        
        // Fixed report label, drawn 15 points above the page count.
        g.drawString( temp, PAPER_WIDTH - 19 * fontsize1 - 15, tMargin - 15);

        //top line
        y = y - standardLineSpacing;
        // With tMargin 50 the y value here is 70, so the rule runs at 73 from x 40 to 600, and
        // after the next step the first name line lands at 83.
        g.drawLine(lMargin, y + 3, 600, y + 3);

        //space between header stuff and text
        y = y + standardLineSpacing * 4;

        int start = 0;

        g.setFont(scUtility.BodyFont);

        int size = sidnoVector.size();

        // Students on this page are indices page*STU_PER_PAGE up to the next multiple or the end
        // of the list; e.g. page 1 at 8 per page draws indices 8 to 15.
        for ( int i = page*STU_PER_PAGE; i < page*STU_PER_PAGE+STU_PER_PAGE && i < size; i++ )
        {
            sidno = sidnoVector.elementAt(i).toString();
            // getStuInfo fields used here: 1 last, 2 first, 3 middle, 4 suffix, 5 grade, 7 gender,
            // 29 homeroom, 32 team, 33 advisor, 34 counselor.
            String[] stuInfo = scUtility.getStuInfo(district, school, year, sidno);
            String lname = stuInfo[1];
            String fname = stuInfo[2];
            String midname = stuInfo[3];
            String suffix = stuInfo[4];
            String grade = stuInfo[5];
            String ethnic = stuInfo[6];
            String gender = stuInfo[7];

            String team = stuInfo[32];

            String hr = stuInfo[29];
            String adv = stuInfo[33];
            String couns = stuInfo[34];

            // A grade that parses to -1 reads slot 13 of schedTypeAry instead.
            int iGd = scUtility.parseInt(grade);
            iGd = (iGd == -1) ? 13 : iGd;

            try
            {
                // A forced term choice gives the type from the text before its first space, e.g.
                // "2 SEMESTERS" gives "2"; USE SPONSOR or a blank result uses the grade's type.
                String tmptypeS = termToPrintComboBox.getSelectedItem().toString();
                if(tmptypeS == null)
                    tmptypeS = "";
                    
                tmptypeS = tmptypeS.trim();
                    
                if(!tmptypeS.equals("") && !tmptypeS.equals("USE SPONSOR"))
                {
                    schedType = tmptypeS;
                    int spclocI = schedType.indexOf(" ", 0);
                    if(spclocI > -1)
                        schedType = schedType.substring(0, spclocI);
                    else
                        schedType = "";
                }    
                else
                    schedType = schedTypeAry[iGd];
                
                if(schedType.equals(""))
                    schedType = schedTypeAry[iGd];
                
                    tmptypeS = null;
            }
            catch(Exception getschtype)
            {
                System.out.println("in method print(), of scSmallSchedPrint.java, exception 'getschtype' is:  " + getschtype.toString());
            }

            String numsemeS = "";

            try
            {
                // A forced choice's first character is applied again, which for the listed choices
                // gives the same digit.
                numsemeS = termToPrintComboBox.getSelectedItem().toString();
                
                if(!numsemeS.equals("") && !numsemeS.equals("USE SPONSOR"))
                    schedType = numsemeS.substring(0, 1);
            }
            catch(Exception getselsem)
            {
                getselsem.printStackTrace();
            }
                
            if(schedType == null)
                schedType = "";
            
            schedType = schedType.trim();
            
            // When no type can be found, 2 is used and a notice is logged.
            if(schedType.equals(""))
            {
                System.out.println();
                System.out.println("UNABLE TO DETERMINE SCHEDULE TYPE, DEFAULTING TO 2");
                System.out.println();

                schedType = "2";
            }

            // Read all of student's classes
            Vector all = scUtility.getSemSched( district, school, year, sidno );
            
            Vector sem3 = null, sem4 = null;

            // 8 is folded into 4; only type 4 draws the third and fourth terms.
            if( schedType.equals( "8" ) )
                schedType = "4";
           
            if( schedType.equals( "4" ) )
            {
                sem3 = scUtility.getSemSched(all, 3);
                sem4 = scUtility.getSemSched(all, 4);
            }

            String spec = "";

            g.setFont(scUtility.BodyBold);
            StringBuffer tempSb = new StringBuffer();
            if(order == null)
                order = "by grade";
            
            // Last-name order puts the name first on the line; every other order leads with the
            // grade.
            if(order.equalsIgnoreCase("by last name"))
            {
                tempSb.append(lname);
                tempSb.append(", ");
                tempSb.append(fname);
                tempSb.append(' ');
                tempSb.append(midname);
                tempSb.append(' ');
                tempSb.append(suffix);
                tempSb.append(' ');
                tempSb.append("Grade: ");
                tempSb.append(grade);
            }
            else
            {
                tempSb.append("Grade: ");
                tempSb.append(grade);
                tempSb.append(' ');
                tempSb.append(lname);
                tempSb.append(", ");
                tempSb.append(fname);
                tempSb.append(' ');
                tempSb.append(midname);
                tempSb.append(' ');
                tempSb.append(suffix);
            }
            tempSb.append(' ');
            tempSb.append("Gender: ");
            tempSb.append(gender);
            tempSb.append(' ');
            tempSb.append("SIDNO: ");
            tempSb.append(sidno);

            g.drawString( tempSb.toString(), lMargin, y - 7);

            tempSb = new StringBuffer();

            // Staff names get 20 characters cut to a first word and initial; the team is cut to
            // 10.
            String prtHroomTeaS = fixname(hr, 20, true);
            String prtAdvisorS = fixname(adv, 20, true);
            String prtCounselorS = fixname(couns, 20, true);
            String prtTeamS = fixname(team, 10, false);


            tempSb.append("Homeroom: ");
            tempSb.append(prtHroomTeaS);
            tempSb.append(' ');

            tempSb.append("Advisor: ");
            tempSb.append(prtAdvisorS);
            tempSb.append(' ');
            
            tempSb.append("Counselor: ");
            tempSb.append(prtCounselorS);
            
            tempSb.append(' ');
            
            tempSb.append("TEAM: ");
            tempSb.append(prtTeamS);

            g.drawString( tempSb.toString(), lMargin, y - 2);

            g.setColor( Color.red );
            g.drawString( spec, lMargin + 260, y );
            g.setColor( Color.black );

            // Increase Y
            y += lineSpacing;
            
            tempSb = new StringBuffer();
            
            tempSb.append(PD_STRING);
            tempSb.append(COURSE_STRING);
            tempSb.append(ROOM_STRING);
            tempSb.append(SECTION_STRING);
            tempSb.append(TEA_STRING);
            tempSb.append(DOW_STRING);

            // The same column header is drawn over both term columns, RIGHT_COLUMN apart.
            g.drawString( tempSb.toString(), lMargin, y);
            g.drawString( tempSb.toString(), lMargin + RIGHT_COLUMN, y );

            g.setFont(scUtility.BodyFont);
            // The first table row starts 9 points below the column header.
            y += lineSpacing + 4;

            // get the unscheduled items
            Vector unsched = getUnsched(sidno, year);
            StringBuffer unschedSB = new StringBuffer("Unscheduled Items: ");
            StringBuffer unschedSB2 = 
                new StringBuffer("                   ");

            String maxclspdS = "";

            int tempSize = unsched.size();
            // The first seven unscheduled items go on one line and the rest on a second; only the
            // last item has no trailing comma.
            for(int w = 0; w < tempSize; w++)
            {
                if(w < 7)
                    if(w < tempSize-1)
                        unschedSB.append(unsched.elementAt(w) + ", ");
                    else
                        unschedSB.append(unsched.elementAt(w));
                else
                {
                    if(w < tempSize-1)
                        unschedSB2.append(unsched.elementAt(w) + ", ");
                    else
                        unschedSB2.append(unsched.elementAt(w));
                }
            }
            
            
            // Get the max number of class periods from the HashMap
            
            try
            {    
                // A missing map entry falls back to 4 periods for type 4 and 8 otherwise.
                maxclspdS = sidnoMaxClassPdsHM.get(sidno).toString();
            }
            catch(Exception getmxpds)
            {
                if(sidnoMaxClassPdsHM == null)
                    System.out.println("in 'print(...) var 'sidnoMaxClassPdsHM' is null - no records for a sidno");
                if(sidno == null)
                    System.out.println("in 'print(...) var 'sidno' is null - no records for a sidno");
                else
                    System.out.println("in 'print(...) var 'sidno' is NOT null - it is:  " + sidno);
                
                    
                if((sidnoMaxClassPdsHM != null) && (sidno != null))
                    getmxpds.printStackTrace();
            }

            if(maxclspdS == null)
                maxclspdS = "";
                
            maxclspdS = maxclspdS.trim();
            
            if(maxclspdS.equals(""))
            {
                if(schedType.equals("4"))
                    maxclspdS = "4";
                else
                    maxclspdS = "8";
            }

            // Set before printOneSem, which reads it.
            scUtility.numberPeriods = Integer.parseInt(maxclspdS);

            // Terms 1 and 2 start at the same y; only the right column's returned y is kept, so
            // the next block starts below that column, with terms 3 and 4 drawn the same way.
            printOneSem(g, schedType, 1, all, y, lMargin, grade);
            y = printOneSem(g, schedType, 2, all, y, lMargin + RIGHT_COLUMN, grade);
            
            if( schedType.equals( "4" ) )
            {
                printOneSem(g, schedType, 3, all, y, lMargin, grade);
                y = printOneSem(g, schedType, 4, all, y, lMargin + RIGHT_COLUMN, grade);
            }
            
            // The block grows by 15 points with the unscheduled lines and by 20 without them.
            if(showUnsched)
            {    
                g.drawString(unschedSB.toString(), 
                        lMargin, y - 3);
    
                y += lineSpacing;
    
                g.drawString(unschedSB2.toString(), 
                        lMargin, y - 3);
                
                y += lineSpacing + lineSpacing;
            }
            else
                y += lineSpacing*3 + lineSpacing;

        }
        
        // Counts students drawn so far in this job.
        index += STU_PER_PAGE;

        long t2 = System.currentTimeMillis();
        scUtility.out((t2-t1)/1000 + ": Time for page" + page);

        return PAGE_EXISTS;

    }

    int getCenter(int textWidth, int lMargin, int width)
    {                 
        // Start x that centres text of textWidth in a span of width offset by lMargin; e.g. width
        // 620, lMargin 40 and textWidth 100 give 280.
        return (width + lMargin - textWidth)/2;
    }

    public int getNumberOfPages()
    {
        // Rounds up: 17 students at 8 per page give 3 pages, 16 give 2, and none gives 0.
        int count = sidnoVector.size();
        if(count % STU_PER_PAGE == 0)
            return count / STU_PER_PAGE;

        return (count / STU_PER_PAGE) + 1;
    }

    public PageFormat getPageFormat(int pageIndex) {
        // No format is supplied per page.
        return null;
    }

    public Printable getPrintable(int pageIndex) {
        // Every page is drawn by this object's print method.
        return this;
    }

    /** Init the setup save file (If exists). */
    private void initSetupFile () {

        // Loads saved choices into the controls initDisplay built; when a preference read throws,
        // the value set in its catch is used.
        try {
            districtName = mp.getPreference("scSmallSchedPrint","districtName");
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
        }

        if (districtName == null) {districtName = "";}
        districtName = districtName.trim();
        if (districtName.equals("Invalid")) {districtName = "";}

        // Grade from - defaults to -1

        try {
            // The grade range falls back to -1 through 12 when nothing is stored.
            gradeFrom = mp.getPreference("scSmallSchedPrint","gradeFrom");
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            gradeFrom = "-1";
        }
        if (gradeFrom == null) {gradeFrom = "";}
        gradeFrom = gradeFrom.trim();
        if (gradeFrom.equals("")) {gradeFrom = "-1";}
        try {
            gradeFromComboBox.setSelectedItem(gradeFrom);
        } catch (Exception setgdfcombo) {setgdfcombo.printStackTrace();}

        // Grade to - defaults to 12

        try {
            gradeTo = mp.getPreference("scSmallSchedPrint","gradeTo");
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            gradeTo = "12";
        }
        if (gradeTo == null) {gradeTo = "";}
        gradeTo = gradeTo.trim();
        if (gradeTo.equals("")){gradeTo = "12";}

        try {
            gradeToComboBox.setSelectedItem(gradeTo);

        } catch (ArrayIndexOutOfBoundsException selerr) {
            selerr.printStackTrace();
        } catch (Exception setgdtocombo) {setgdtocombo.printStackTrace();}

        // Current name from

        try {
            int nfromsizeI = 0;
            try { nfromsizeI = nameFromComboBox.getComboModel().getSize();
            } catch (Exception getfboxsize) {getfboxsize.printStackTrace();}
            // Name From is put on the first name and Name To on the last, so the starting range
            // covers everyone listed.
            nameFromComboBox.setSelectedIndex(-1);
          if (nfromsizeI > 0) {nameFromComboBox.setSelectedIndex(0);} // top, yes
        } catch (Exception selfirstnameerr) {System.out.println("exception selfirstnameerr is:  " + selfirstnameerr.toString());}

        try {
            int ntosizeI = 0;
            try {ntosizeI = nameToComboBox.getComboModel().getSize();
            } catch (Exception gettboxsize) {}
            nameToComboBox.setSelectedIndex(-1);
          if (ntosizeI > 0){nameToComboBox.setSelectedIndex(ntosizeI - 1);} // bottom, yes
        } catch (Exception seltonameerr) {System.out.println("exception seltonameerr is:  " + seltonameerr.toString());}

        try {
            order = mp.getPreference("scSmallSchedPrint","order");
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
        }
        if (order == null) {order = "";}
        order = order.trim();
        orderComboBox.setSelectedItem(order);
        // Students with leave codes are always included, whatever was stored.
        includeLeaveCode = true;

        try {
            // Boolean.parseBoolean turns anything but "true" in any case, null included, into
            // false; the defaults in the catch blocks apply only when the read throws.
            showUnsched = (Boolean.parseBoolean(mp.getPreference("scSmallSchedPrint","showUnsched")));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            showUnsched = true;
        }
        showUnschedCheckBox.setSelected(showUnsched);
        try {
            onlyUnsched = (Boolean.parseBoolean(mp.getPreference("scSmallSchedPrint","onlyUnsched")));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            onlyUnsched = false;
        }
        onlyUnschedBox.setSelected(onlyUnsched);
        try {
            showLoad = (Boolean.parseBoolean(mp.getPreference("scSmallSchedPrint","showLoad")));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            showLoad = true;
        }
        showLoadCountsBox.setSelected(showLoad);
         try {
            hasSped = (Boolean.parseBoolean(mp.getPreference("scSmallSchedPrint","hasSped")));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            hasSped = true;
        }
        try {
            noGT_ = (Boolean.parseBoolean(mp.getPreference("scSmallSchedPrint","noGT")));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            noGT_ = false;
        }
        spedCheckBox.setSelected(hasSped);
        noGT.setSelected(noGT_);
        try {
          // The radio buttons show 1 as SPED only, 2 as non-SPED and anything else as ALL;
          // saveSetup recomputes spedType from the buttons before each print.
          spedType = scUtility.parseInt(mp.getPreference("scSmallSchedPrint","spedType"));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            spedType = 3; // ALL
        }
        switch (spedType) {
            case 1: spedOnlyRadioButton.setSelected(true);
                break;
            case 2: nonSpedRadioButton.setSelected(true);
                break;
            default: allRadioButton.setSelected(true);
        }
        showLoadCountsBox.setSelected(showLoad);
     }

    /** Method: saveSetup
     * Public Parameters: none
     * Private Parameters: None
     * Returns: Nothing
     * Reads the selections made in the setup controls, stores them as preferences
     *  and then builds the schedule types for the selected district, school and year.
     */
    final void saveSetup(){

        // Names are rebuilt from the box texts each time, so they start empty.
        districtName = "";
        schoolName = "";

        try {
            String distTemp = districtComboBox.getSelectedItem().toString();
            String schoolTemp = schoolComboBox.getSelectedItem().toString();


            //Parsing out the needed data
            district = scUtility.getToken(distTemp, " ", 0);
            // Box text "number name words" splits into the number and the name words, each
            // followed by a space; e.g. "12 CENTRAL HIGH" gives school "12" and name "CENTRAL HIGH
            // ".
            int size = scUtility.countTokens(distTemp, " ");
            for (int i = 1; i < size; i++) {
                districtName = districtName + scUtility.getToken(distTemp, " ", i) + ' ';
            }

            school = scUtility.getToken( schoolTemp, " ", 0 );
            size = scUtility.countTokens( schoolTemp, " ");
            for ( int i = 1; i < size; i++ ) {
                schoolName = schoolName + scUtility.getToken( schoolTemp, " ", i ) + ' ';
            }

            year = yearComboBox.getSelectedItem().toString();
            gradeTo = gradeToComboBox.getSelectedItem().toString();
            gradeFrom = gradeFromComboBox.getSelectedItem().toString();
            nameTo = nameToComboBox.getSelectedItem().toString();
            nameFrom = nameFromComboBox.getSelectedItem().toString();
            order = orderComboBox.getSelectedItem().toString();

            //Kludge here, auto include leave code
            includeLeaveCode = true;
            // Checkbox states are copied into the fields the print thread reads.
            showUnsched = showUnschedCheckBox.isSelected();
            onlyUnsched = onlyUnschedBox.isSelected();
            showLoad = showLoadCountsBox.isSelected();

            try {
                mp.setPreference("scSmallSchedPrint", "district", district);
                mp.setPreference("scSmallSchedPrint", "districtName", districtName);
                mp.setPreference("scSmallSchedPrint", "school", school);
                mp.setPreference("scSmallSchedPrint", "schoolName", schoolName);
                mp.setPreference("scSmallSchedPrint", "year", year);
                mp.setPreference("scSmallSchedPrint", "gradeFrom", gradeFrom);
                mp.setPreference("scSmallSchedPrint", "gradeTo", gradeTo);
                mp.setPreference("scSmallSchedPrint", "nameFrom", nameFrom);
                mp.setPreference("scSmallSchedPrint", "nameTo", nameTo);
                mp.setPreference("scSmallSchedPrint", "order", order);
                mp.setPreference("scSmallSchedPrint", "leavecode", String.valueOf(includeLeaveCode));
                mp.setPreference("scSmallSchedPrint", "showUnsched", String.valueOf(showUnsched));
                mp.setPreference("scSmallSchedPrint", "onlyUnsched", String.valueOf(onlyUnsched));
                mp.setPreference("scSmallSchedPrint", "showLoad", String.valueOf(showLoad));
            } catch (Exception setpref) {
                if(mp == null) {setpref.printStackTrace();}
            }

            // The chosen radio button becomes spedType 1, 2 or 3, which is saved too.
            if (spedOnlyRadioButton.isSelected()) {
                spedType = 1; // SPED ONLY 
            } else if (nonSpedRadioButton.isSelected()){
                spedType = 2; // No SPED
            } else {
                spedType = 3; // All
            }

            try {
                mp.setPreference("scSmallSchedPrint", "spedType", String.valueOf(spedType));
            } catch (Exception setpref) {
                if(mp == null) {setpref.printStackTrace();}
            }                   

            // The JSPED and GT checkboxes are copied to their fields and saved.
            hasSped = spedCheckBox.isSelected();
            noGT_ = noGT.isSelected();
            
            try {
                mp.setPreference("scSmallSchedPrint", "hasSped", String.valueOf(hasSped));
            } catch (Exception setpref) {
                if(mp == null) {setpref.printStackTrace();}
            }
            try {
                mp.setPreference("scSmallSchedPrint", "noGT", String.valueOf(noGT_));
            } catch (Exception setpref) {
                if(mp == null) {setpref.printStackTrace();}
            }        

        }catch(NullPointerException e) {
            // Setup controls not available
            scUtility.out("Null Pointer - setup not saved.");
        }
        // Runs even when reading the controls failed, so the per-grade types match whatever
        // district, school and year the fields hold.
        schedTypeAry = scUtility.createSchedTypes(district,school,year);
    }

    private int printOneSem (Graphics g, String schedType, int gp, Vector gps, int offset, int xoffset, String grade) {

        // Draws one term's table at x xoffset from y offset and returns the y below it. Passes and
        // slot rules match the ColorPrintUtil version, but columns run period, course, room,
        // section, teacher, days with no separators, each row lineSpacing lower.
        int [] widths = {4,20,5, 8, 20, 6};

        StringBuffer row = new StringBuffer();
        Vector sem = scUtility.getSemSched(gps,gp);    
        int gpSize = sem.size();

        String period;
        String room;
        String cor;
        String tea;
        String dow;
        String sec;
        String [] rec1;

        int numberPeriods = scUtility.numberPeriods;

        for (int k = 0; k < 4; k++) { // 4 terms
            row = new StringBuffer();
            for (int i = 1; i <= numberPeriods; i++) { // one term
                boolean courseFound = false;
                int j = 0;
                // Records for a later period are passed over with j++ so the scan reaches the
                // rest; the first fitting record is drawn and removed.
                while (j < gpSize) {
                    rec1 = (String [])sem.elementAt(j);
                    period = rec1[0];
                    room = rec1[1];
                    cor = rec1[2];
                    tea = rec1[3];
                    dow = rec1[4];
                    sec = rec1[5];
                    int pd = scUtility.parseInt(period);
                    if (pd > i) {
                         j++;
                         continue;
                    }
                    String outpdS = String.valueOf(pd); // single period
                    outpdS = outpdS.trim();
                    if (outpdS.length() < 2) {outpdS = "0" + outpdS; } 
                    row = new StringBuffer();
                    row.append(scUtility.truncate(outpdS,widths[0]));
                    row.append(scUtility.truncate(cor,widths[1]));
                    row.append(scUtility.truncate(room,widths[2]));
                    row.append(scUtility.truncate(sec,widths[3]));
                    row.append(scUtility.truncate(tea,widths[4]));
                    row.append(scUtility.truncate(dow,widths[5]));
        
                    g.drawString(row.toString(),xoffset, offset);
                    offset += lineSpacing;
                    sem.removeElementAt(j);
                    gpSize --;
                    courseFound = true;
                    break;
                } //while j
                if (!courseFound) {
                    // Blank rows appear only on the first pass and only for slots 1 to 8, so a
                    // student with 8 periods and no classes still gets eight numbered rows.
                    if (k == 0 && i < 9) {
                        String outpdS = String.valueOf(i); // single period
                        outpdS = outpdS.trim();
                        if (outpdS.length() < 2) {outpdS = "0" + outpdS; } 
                        row = new StringBuffer();
                        row.append(scUtility.truncate(outpdS,widths[0]));
                        row.append(scUtility.truncate("",widths[1]));
                        row.append(scUtility.truncate("",widths[2]));
                        row.append(scUtility.truncate("",widths[3]));
                        row.append(scUtility.truncate("",widths[4]));
                        row.append(scUtility.truncate("",widths[5]));
            
                        g.drawString(row.toString(),xoffset, offset);
                        offset += lineSpacing;
                    }
                }
            } //for i
        } //for k term
        // One extra step separates this table from what follows.
        offset += lineSpacing;
        g.drawString("",xoffset,offset);
        return offset;
    }

    private void initSpedPanel() {
        // Builds the SPED Options panel; the three radio buttons share one ButtonGroup, so only
        // one filter is on at a time.
        spedPanel = new javax.swing.JPanel( new java.awt.GridLayout(4,1));
        javax.swing.border.TitledBorder b  = 
                javax.swing.BorderFactory.createTitledBorder("SPED Options");
        b.setTitleColor(scUtility.yellowColor);
        spedOnlyRadioButton = new javax.swing.JRadioButton("SPED Only");
        nonSpedRadioButton = new javax.swing.JRadioButton("NON-SPED Only");
        allRadioButton   = new javax.swing.JRadioButton("ALL");
        spedCheckBox = new javax.swing.JCheckBox("Is JSPED installed?");
        noGT = new javax.swing.JCheckBox("Do not show GT(Applies if vieiwng sped only)");
        spedGroup = new javax.swing.ButtonGroup();
        spedCheckBox.setForeground(scUtility.yellowColor);
        noGT.setForeground(scUtility.yellowColor);
        spedOnlyRadioButton.setForeground(scUtility.yellowColor);
        nonSpedRadioButton.setForeground(scUtility.yellowColor);
        allRadioButton.setForeground(scUtility.yellowColor);
        spedOnlyRadioButton.setToolTipText("Select if only special ed is to be printed.");
        nonSpedRadioButton.setToolTipText("Select is only NON special ed is to be printed.");
        allRadioButton.setToolTipText("Select if BOTH student types are to be printed.");
        spedCheckBox.setToolTipText("Select if JSPED is installed on your system");
        noGT.setToolTipText("Select to hide GT when showing only SPED");

        // The two checkboxes come first, then the three filter choices.
        spedPanel.add(noGT);
        spedPanel.add(spedCheckBox);
        spedPanel.add(spedOnlyRadioButton);
        spedPanel.add(nonSpedRadioButton);
        spedPanel.add(allRadioButton);
        spedGroup.add(spedOnlyRadioButton);
        spedGroup.add(nonSpedRadioButton);
        spedGroup.add(allRadioButton);
        spedOnlyRadioButton.setOpaque(false);
        nonSpedRadioButton.setOpaque(false);
        allRadioButton.setOpaque(false);
        spedCheckBox.setOpaque(false);
        noGT.setOpaque(false);
        spedPanel.setOpaque(false);
        spedPanel.setBorder(b);
    }

    void initSportsClubsPanel() {
        try {
            
            // Wraps the sport and club boxes from initCombos in a titled panel; it must run after
            // initCombos.
            sportclubPanel = new javax.swing.JPanel(
                new java.awt.GridLayout(1,2));
            
            String scTitleS = "Print By Sport or Club - Select only one sport OR club";
            javax.swing.border.TitledBorder b  = 
                javax.swing.BorderFactory.createTitledBorder(scTitleS);
            b.setTitleColor(scUtility.yellowColor);
            sportsComboBox.getLabelObject().setForeground(scUtility.yellowColor);
            clubsComboBox.getLabelObject().setForeground(scUtility.yellowColor);
    
            sportclubPanel.add(sportsComboBox);
            sportclubPanel.add(clubsComboBox);
            sportsComboBox.setOpaque(false);
            clubsComboBox.setOpaque(false);
            sportclubPanel.setOpaque(false);
            sportclubPanel.setBorder(b);
        } catch (Exception initsportclubpanelerr) {
            System.out.println("exception initsportclubpanelerr is:  " + initsportclubpanelerr.toString());
            new showDialog(getContentPane(), 
                "Problem initializing the sports/clubs screen.\n\nERROR:\n\n" + 
                    initsportclubpanelerr.toString(), 
                true);            
        }
    }

    /** Method: getSidnoVector
     *  Parameters: district, school, year, grade range, last name range, as-of date and sort order.
     *  Returns: A Vector with all the SIDNO's of the selected students
     *
     *  Queries the database using the parameters retrieved from the Setup Dialog
     *
     */
    public Vector getSidnoVector(String district, String school, String year, String gdFrom, String gdTo, String nmFrom, String nmTo, String asOf, String order) {
        // Returns student ids for the district, school (unless 700), year, numeric grade range,
        // last-name range and as-of date, sorted for the chosen order.
        Vector vec = new Vector();

        // Blank bounds widen to the whole range: grades -1 to 12 and names "aa" to "ZZ".
        gdFrom = (gdFrom.trim().length() == 0) ? "-1" : gdFrom;
        gdTo = (gdTo.trim().length() == 0) ? "12" : gdTo;
        nmFrom = (nmFrom.trim().length() == 0) ? "aa" : nmFrom;
        nmTo = (nmTo.trim().length() == 0) ? "ZZ" : nmTo;
        // quotes in names must be doubled inside SQL literals
        nmFrom = nmFrom.replace("'", "''");
        nmTo = nmTo.replace("'", "''");
        year = year.replace("'", "''");

        String sql = "SELECT stsidno FROM stu0001 where stdistrict='" + district + "' ";

        if (!school.equals("700")) {
            sql += " and stschool='" + school + "' ";
        }
        // Grades compare as numbers through to_number, names as text; e.g. names "B" to "D"
        // include "BAKER" and "CARTER" but not "DAVIS", which sorts after "D".
        sql += " and styear='" + year + "' and to_number(stgrade,'00') >=" + gdFrom + " and to_number(stgrade,'00') <=" + gdTo + " " +
                " and stlname >='" + nmFrom + "' and stlname <='" + nmTo + "' ";

        // When a date is set, students are kept only with no leave date or one after it, and no
        // entry date or one on or before it.
        if (asOfDate != null && asOfDate.length() != 0) {
            sql += " and (stldate is null  or stldate > to_date( '" + asOfDate + "', 'MM/dd/yyyy') ) ";

            //Added checker in case stedate is null
            sql += " and ( stedate is null or stedate <= to_date( '" + asOfDate + "', 'MM/dd/yyyy' ) )";
        }
        // The four order labels map to ORDER BY clauses, matched without case; any other text is
        // appended as given.
        if (order.equalsIgnoreCase("by last name")) {    // Last Name

            sql += "  order by stlname, stfname, stgrade";

        } else if (order.equalsIgnoreCase("by homeroom")) {    // Homeroom

            sql += "  order by sthomeroom, stgrade, stlname, stfname";

        } else if (order.equalsIgnoreCase("BY TEAM")) {    // By team

            sql += "  order by stteam, stgrade, stlname, stfname";

        } else if (order.equalsIgnoreCase("by grade")) {     // By grade

            sql += "  order by stgrade, stlname, stfname";
        } else {
            sql += "  " + order;
        }

        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.beforeFirst();
            // Ids are trimmed, and a null id becomes an empty string in the list.
            while (rs.next()) {
                String sidno = rs.getString("stsidno");
                if (sidno == null) {
                    sidno = "";
                }
                sidno = sidno.trim();
                vec.addElement(sidno);
            }
            rs.close();
        } catch (SQLException e) {
            scUtility.error("scUtility.getSidnoVector-" + e.toString());
            scUtility.out(e.toString());

        }

        return vec;
    }

    /** Method: getSidnoVectorByElement
     *  Parameters: as getSidnoVector, plus the column fetchElemeS and the value elemValueS it must match.
     *  Returns: A Vector with all the SIDNO's of the selected students
     * Input: elemValueS - sport/club selected on sports screen     
     *
     *  Queries the database using the parameters retrieved from the Setup Dialog
     *
     */
    public Vector getSidnoVectorByElement( String district, String school, String year, String gdFrom, String gdTo, String nmFrom,
        String nmTo, String asOf, String order, String elemValueS, String fetchElemeS ) {
        // Same query as getSidnoVector plus an equality test on the column named by fetchElemeS;
        // the group printers use it to fetch one homeroom or team at a time.
        Vector vec = new Vector();

        gdFrom = (gdFrom.trim().length() == 0) ? "-1" : gdFrom;
        gdTo = (gdTo.trim().length() == 0) ? "12" : gdTo;
        nmFrom = (nmFrom.trim().length() == 0) ? "aa" : nmFrom;
        nmTo = (nmTo.trim().length() == 0) ? "ZZ" : nmTo;
        // quotes in names must be doubled inside SQL literals
        nmFrom = nmFrom.replace("'", "''");
        nmTo = nmTo.replace("'", "''");
        // String.valueOf turns a null value into "null" before quotes are doubled.
        elemValueS = String.valueOf(elemValueS).replace("'", "''");

        String sql = "SELECT stsidno FROM stu0001 where stdistrict='" + district + "' ";

        if (!school.equals("700")) {
            sql += " and stschool='" + school + "' ";
        }
        // Unlike getSidnoVector there is no entry date filter here.
        sql += " and styear='" + year + "' and to_number(stgrade,'00') >=" + gdFrom + " and to_number(stgrade,'00') <=" + gdTo + " " +
                " and stlname >='" + nmFrom + "' and stlname <='" + nmTo + "' and " + fetchElemeS + 
                    " = '" + elemValueS + "' ";

        if (asOfDate != null && asOfDate.length() != 0) {
            sql += " and (stldate is null  or stldate > to_date( '" + asOfDate + "', 'MM/dd/yyyy') ) ";
        }
        // Only last-name order is kept; any other order sorts by grade.
        if (order.equalsIgnoreCase("by last name")) {    // Last Name

            sql += "  order by stlname, stfname, stgrade";

        } else {
            sql += "  order by stgrade, stlname, stfname";
        }

        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.beforeFirst();
            while (rs.next()) {
                String sidno = rs.getString("stsidno");
                if (sidno == null) {
                    sidno = "";
                }
                sidno = sidno.trim();
                vec.addElement(sidno);
            }
            rs.close();
        } catch (SQLException e) {
            scUtility.error("scUtility.getSidnoVector-" + e.toString());
            scUtility.out(e.toString());
        }
        return vec;
    }

    private void printByHomeroom(Vector v) {
        // Prints one batch per homeroom. Without a sport or club it collects the distinct
        // homerooms of the given ids, sorts them, queries each homeroom's students over the saved
        // ranges, culls them and prints them. With one it keeps the rows of sportclubsidnoV whose
        // ids are still in sidnoVector and prints each run of equal homerooms.
        if (!printsportclubBool) {
            Vector hrV = new Vector();
            int size = v.size();
            for (int i = 0; i < size; i++) {
                String sid = (String) v.get(i);
                String[] rec = scUtility.getStuInfo(district, school, year, sid);
                // Field 29 of getStuInfo is the homeroom used to group.
                String hr = rec[29];
                if (!hrV.contains(hr))
                    hrV.add(hr);
            }
            // Homerooms are sorted as text, so their batches print in that order.
            Collections.sort(hrV);
            size = hrV.size();
            for (int i = 0; i < size; i++) {
                String hr = hrV.get(i).toString();
                // Each homeroom's list replaces sidnoVector before cullSped and print, which both
                // read it.
                sidnoVector = getSidnoVectorByElement(district, school, year, gradeFrom, gradeTo, nameFrom, nameTo,
                        asOfDate, orderComboBox.getSelectedItem().toString(), hr, "sthomeroom");
                cullSped();
                print();
            }
        } else if ((sportclubsidnoV != null) && (sportclubsidnoV.size() > 0)) {
            // Linear search keeps only ids still present after the earlier filters, in
            // sportclubsidnoV's homeroom order.
            Vector newhroomV = new Vector(1, 1);
            for (int eI = 0; eI < sportclubsidnoV.size(); eI++) {
                Vector mtV = new Vector(1, 1);
                mtV = (Vector) sportclubsidnoV.elementAt(eI);
                String tsidS = mtV.elementAt(0).toString();
                String throomS = mtV.elementAt(1).toString();

                if (tsidS == null)
                    tsidS = "";
                tsidS = tsidS.trim();

                if (throomS == null)
                    throomS = "";
                throomS = throomS.trim();

                boolean foundBool = false;
                for (int sI = 0; sI < sidnoVector.size(); sI++) {
                    String tusidnoS = sidnoVector.elementAt(sI).toString();
                    if (tusidnoS == null)
                        tusidnoS = "";
                    tusidnoS = tusidnoS.trim();
                    if (tusidnoS.equals(tsidS)) {
                        foundBool = true;
                        break;
                    }
                }

                if (foundBool) {
                    Vector aV = new Vector(1, 1);
                    aV.addElement(tsidS);
                    aV.addElement(throomS);
                    newhroomV.addElement(aV);
                    aV = null;
                } // if (foundBool)
            }

            sportclubsidnoV = newhroomV;

            // now have a sportclubsidnoV holding only the selected students
            String lasthroomS = "X";
            String currhroomS = "";
            String currsidnoS = "";
            sidnoVector = new Vector(1, 1);

            // "X" marks that no row has been read yet. A change of homeroom prints the gathered
            // ids and starts a new batch, and the extra pass at the end prints the last one; e.g.
            // (A,101), (B,101), (C,102) prints [A, B] then [C].
            for (int hI = 0; hI <= sportclubsidnoV.size(); hI++) {
                if (hI == sportclubsidnoV.size()) {
                    cullSped();
                    print();
                    return;
                }
                Vector hV = new Vector(1, 1);
                hV = (Vector) sportclubsidnoV.elementAt(hI);
                currsidnoS = hV.elementAt(0).toString();
                currhroomS = hV.elementAt(1).toString();

                if (currsidnoS == null)
                    currsidnoS = "";
                currsidnoS = currsidnoS.trim();

                if (currhroomS == null)
                    currhroomS = "";
                currhroomS = currhroomS.trim();

                if ((!lasthroomS.equals(currhroomS)) && (!lasthroomS.equals("X"))) {
                    cullSped();
                    print();
                    sidnoVector = new Vector(1, 1);
                    sidnoVector.addElement(currsidnoS);
                } else {
                    sidnoVector.addElement(currsidnoS);
                } // if not same as lasthroomS

                lasthroomS = currhroomS;
            } // for hI, cycle thru sportclubs
        } // if printsportclubBool
    }

    private void printByTeam(Vector v) {
        // Same grouping as printByHomeroom, keyed by team: field 10 of getStuInfo when ids come
        // from the query, or the team key in sportclubsidnoV for a sport or club.
        if (!printsportclubBool) {
            Vector teamV = new Vector();
            int size = v.size();
            for (int i = 0; i < size; i++) {
                String sid = (String) v.get(i);
                String[] rec = scUtility.getStuInfo(district, school, year, sid);
                String teamS = rec[10];
                if (!teamV.contains(teamS))
                    teamV.add(teamS);
            }
            Collections.sort(teamV);
            size = teamV.size();
            for (int i = 0; i < size; i++) {
                String teamS = teamV.get(i).toString();
                sidnoVector = getSidnoVectorByElement(district, school, year, gradeFrom, gradeTo, nameFrom, nameTo,
                        asOfDate, orderComboBox.getSelectedItem().toString(), teamS, "stteam");
                cullSped();
                print();
            }
        } else if ((sportclubsidnoV != null) && (sportclubsidnoV.size() > 0)) {
            Vector newteamV = new Vector(1, 1);
            for (int eI = 0; eI < sportclubsidnoV.size(); eI++) {
                Vector mtV = new Vector(1, 1);
                mtV = (Vector) sportclubsidnoV.elementAt(eI);
                String tsidS = mtV.elementAt(0).toString();
                String teamS = mtV.elementAt(1).toString();

                if (tsidS == null)
                    tsidS = "";
                tsidS = tsidS.trim();

                if (teamS == null)
                    teamS = "";
                teamS = teamS.trim();

                boolean foundBool = false;
                for (int sI = 0; sI < sidnoVector.size(); sI++) {
                    String tusidnoS = sidnoVector.elementAt(sI).toString();
                    if (tusidnoS == null)
                        tusidnoS = "";
                    tusidnoS = tusidnoS.trim();
                    if (tusidnoS.equals(tsidS)) {
                        foundBool = true;
                        break;
                    }
                }

                if (foundBool) {
                    Vector aV = new Vector(1, 1);
                    aV.addElement(tsidS);
                    aV.addElement(teamS);
                    newteamV.addElement(aV);
                    aV = null;
                } // if (foundBool)
            }

            sportclubsidnoV = newteamV;
            // now have a sportclubsidnoV holding only the selected students
            String lastteamS = "X";
            String currteamS = "";
            String currsidnoS = "";
            sidnoVector = new Vector(1, 1);

            // Same start marker and end pass as the homeroom version.
            for (int hI = 0; hI <= sportclubsidnoV.size(); hI++) {
                if (hI == sportclubsidnoV.size()) {
                    cullSped();
                    print();
                    return;
                }
                Vector hV = new Vector(1, 1);
                hV = (Vector) sportclubsidnoV.elementAt(hI);
                currsidnoS = hV.elementAt(0).toString();
                currteamS = hV.elementAt(1).toString();

                if (currsidnoS == null)
                    currsidnoS = "";
                currsidnoS = currsidnoS.trim();

                if (currteamS == null)
                    currteamS = "";
                currteamS = currteamS.trim();

                if ((!lastteamS.equals(currteamS)) && (!lastteamS.equals("X"))) {
                    cullSped();
                    print();
                    sidnoVector = new Vector(1, 1);
                    sidnoVector.addElement(currsidnoS);
                } else {
                    sidnoVector.addElement(currsidnoS);
                } // if not same as lastteamS

                lastteamS = currteamS;
            } // for hI, cycle thru sportclubs
        } // if printsportclubBool
    }

    void printsportclubByGrade() {
        // Prints the sport or club list from sportclubsidnoV in grade order: rows still in
        // sidnoVector are kept, those whose grade converts to -1 move to the front, and the rest
        // follow in their query order; the ids then become sidnoVector and print() runs once.
        try {
            // With an empty sportclubsidnoV nothing prints and the wait dialog is left as it is.
            if ((sportclubsidnoV != null) && (sportclubsidnoV.size() > 0)) {
                Vector newgradesV = new Vector(1, 1);
                for (int eI = 0; eI < sportclubsidnoV.size(); eI++) {
                    Vector mtV = new Vector(1, 1);
                    mtV = (Vector) sportclubsidnoV.elementAt(eI);
                    String tsidS = mtV.elementAt(0).toString();
                    String tgradeS = mtV.elementAt(1).toString();

                    if (tsidS == null)
                        tsidS = "";
                    tsidS = tsidS.trim();

                    if (tgradeS == null)
                        tgradeS = "";
                    tgradeS = tgradeS.trim();

                    boolean foundBool = false;
                    for (int sI = 0; sI < sidnoVector.size(); sI++) {
                        String tusidnoS = sidnoVector.elementAt(sI).toString();
                        if (tusidnoS == null)
                            tusidnoS = "";
                        tusidnoS = tusidnoS.trim();
                        if (tusidnoS.equals(tsidS)) {
                            foundBool = true;
                            break;
                        }
                    }

                    if (foundBool) {
                        Vector aV = new Vector(1, 1);
                        aV.addElement(tsidS);
                        aV.addElement(tgradeS);
                        newgradesV.addElement(aV);
                        aV = null;
                    } // if (foundBool)
                } // for eI

                sportclubsidnoV = new Vector(1, 1);

                // Loop through and add all students whose grade converts to -1
                for (int hI = 0; hI < newgradesV.size(); hI++) {
                    Vector hV = new Vector(1, 1);
                    hV = (Vector) newgradesV.elementAt(hI);

                    String mycsidnoS = hV.elementAt(0).toString();
                    if (mycsidnoS == null)
                        mycsidnoS = "";
                    mycsidnoS = mycsidnoS.trim();

                    String mygdS = hV.elementAt(1).toString();
                    if (mygdS == null)
                        mygdS = "";
                    mygdS = mygdS.trim();

                    // -100 marks a grade that could not be converted, so it is not taken for -1.
                    int cgdI = -100;

                    try {
                        cgdI = Functions.atoi(mygdS);
                    } catch (Exception convgdtest) {
                        System.out.println("exception convgdtest is:  " + convgdtest.toString());
                    } // catch //try

                    Vector tV = new Vector(1, 1);
                    tV.addElement(mycsidnoS);
                    tV.addElement(mygdS);

                    if (cgdI == -1) {
                        sportclubsidnoV.addElement(tV);
                    } // if grade is -1
                    tV = null;
                } // for hI

                // Loop through and add all remaining students
                for (int hI = 0; hI < newgradesV.size(); hI++) {
                    Vector hV = new Vector(1, 1);
                    hV = (Vector) newgradesV.elementAt(hI);

                    String mycsidnoS = hV.elementAt(0).toString();
                    if (mycsidnoS == null)
                        mycsidnoS = "";
                    mycsidnoS = mycsidnoS.trim();

                    String mygdS = hV.elementAt(1).toString();
                    if (mygdS == null)
                        mygdS = "";
                    mygdS = mygdS.trim();

                    int cgdI = -100;

                    try {
                        cgdI = Functions.atoi(mygdS);
                    } catch (Exception convgdtest) {
                        System.out.println("exception convgdtest is:  " + convgdtest.toString());
                    } // catch //try

                    Vector tV = new Vector(1, 1);
                    tV.addElement(mycsidnoS);
                    tV.addElement(mygdS);

                    // Second pass: every grade other than -1, in the order the query returned.
                    if (cgdI != -1) {
                        sportclubsidnoV.addElement(tV);
                    } // if grade is not -1
                    tV = null;
                } // for hI

                // now have a sportclubsidnoV ordered by grade
                String currsidnoS = "";
                sidnoVector = new Vector(1, 1);

                for (int hI = 0; hI < sportclubsidnoV.size(); hI++) {
                    Vector hV = new Vector(1, 1);
                    hV = (Vector) sportclubsidnoV.elementAt(hI);
                    currsidnoS = hV.elementAt(0).toString();

                    if (currsidnoS == null)
                        currsidnoS = "";
                    currsidnoS = currsidnoS.trim();

                    sidnoVector.addElement(currsidnoS);
                } // for hI

                print();
            } // if have sportclub students
        } catch (Exception printsprtclbbygradeallerr) {
            System.out.println(
                    "in method 'printsportclubByGrade', exception " + "printsprtclbbygradeallerr is:  "
                            + printsprtclbbygradeallerr.toString());
            new showDialog(getContentPane(),
                    "Problem found while trying to print by grade.\n\n" + "ERROR:\n\n"
                            + printsprtclbbygradeallerr.toString(),
                    true);
        } // catch
    }

    String fixname(String innameS, int maxlenI, boolean fixnameBool) {
        // Trims a name, cuts it to maxlenI characters when maxlenI is positive, and with
        // fixnameBool keeps only the first word, the space and the next character; e.g. "SMITH
        // JOHN" with 12 gives "SMITH J", and a single word stays whole. A null or blank name gives
        // an empty string.
        String newvalS = "";
        try {
            // trims and truncates the name; with fixnameBool, keeps only
            // the first word plus the next character
            if (innameS == null)
                innameS = "";
            innameS = innameS.trim();

            if (innameS.equals(""))
                return "";

            if ((maxlenI > 0) && (innameS.length() > maxlenI))
                innameS = innameS.substring(0, maxlenI);

            if (innameS == null)
                innameS = "";
            innameS = innameS.trim();

            if (fixnameBool) {
                if (innameS.indexOf(" ", 0) > -1) {
                    try {
                        // The name is trimmed, so the first space is never its last character and
                        // the cut two places past it stays in range.
                        newvalS = innameS.substring(0, innameS.indexOf(" ", 0) + 2);
                    } catch (Exception trunspaces) {
                    } // catch
                } else {
                    newvalS = innameS;
                } // if have a space
            } else {
                newvalS = innameS;
            } // name field
        } // try
        catch (Exception fixnameerr) {
            System.out.println("in method 'fixname', of miscPrintSchedules, " + "exception fixnameerr is:  "
                    + fixnameerr.toString());
        } // catch

        if (newvalS == null)
            newvalS = "";
        newvalS = newvalS.trim();
        return newvalS;
    }

    void refreshdistcombo(String myyrS, String defdistS) {
        // Reloads the district box with the districts for the given year and selects defdistS, or
        // the first entry when it is blank; an empty district list leaves the box untouched.
        try {
            if (myyrS == null)
                myyrS = "";
            myyrS = myyrS.trim();

            if (defdistS == null)
                defdistS = "";
            defdistS = defdistS.trim();

            Vector distsV = scUtility.getAllDistricts(myyrS);
            if ((distsV == null) || (distsV.size() < 1))
                return;
            if (districtComboBox == null) {
                System.out.println("in method 'refreshdistcombo', unable to refresh");
                System.out.println("the combobox b/c it is null");
                return;
            } // if null

            try {
                districtComboBox.getCombo().removeAllItems();
            } // try
            catch (Exception clearoldboxlist) {
                System.out.println("in method 'refreshdistcombo()', exception " + "clearoldboxlist is:  "
                        + clearoldboxlist.toString());
            } // catch

            for (int tI = 0; tI < distsV.size(); tI++) {
                String distnoS = distsV.elementAt(tI).toString();
                if (distnoS == null)
                    distnoS = "";
                distnoS = distnoS.trim();

                if (!distnoS.equals(""))
                    districtComboBox.addItem(distnoS);
            } // for tI

            // A blank default selects the first district.
            try {
                if (!defdistS.equals("")) {
                    districtComboBox.setSelectedItem(defdistS);
                } // have def dist
                else {
                    districtComboBox.setSelectedIndex(0);
                } // no def dist
            } // try
            catch (Exception seldefnew) {
                System.out.println("in method 'refreshdistcombo(), exception " + "seldefnew is:  "
                        + seldefnew.toString());
            } // catch

            districtComboBox.repaint();
            districtComboBox.revalidate();
        } // try
        catch (Exception refredstbox) {
            System.out.println(
                    "in method 'refreshdistcombo', exception " + "refredstbox is:  " + refredstbox.toString());
        } // catch
    }

    void refreshschcombo(String myyrS, String mydistS, String defSchnumNameS) {
        // Reloads the school box with "number name" entries from getschools for the year and
        // district and selects defSchnumNameS, or the first entry when it is blank; blank entries
        // are not added.
        try {
            if (myyrS == null)
                myyrS = "";
            myyrS = myyrS.trim();

            if (mydistS == null)
                mydistS = "";
            mydistS = mydistS.trim();

            if (defSchnumNameS == null)
                defSchnumNameS = "";
            defSchnumNameS = defSchnumNameS.trim();

            Vector tschsV = new Vector(1, 1);
            tschsV = getschools(myyrS, mydistS);
            if (tschsV == null)
                tschsV = new Vector(1, 1);
            if (tschsV.size() < 1)
                tschsV.addElement("");

            if (schoolComboBox == null) {
                System.out.println("in method 'refreshschcombo', unable to refresh");
                System.out.println("the combobox b/c it is null");
                return;
            } // if null

            try {
                schoolComboBox.getCombo().removeAllItems();
            } // try
            catch (Exception clearoldboxlist) {
                System.out.println("in method 'refreshschcombo()', exception " + "clearoldboxlist is:  "
                        + clearoldboxlist.toString());
                System.out.println("was trying to remove all " + "school combobox list items");
            } // catch

            for (int tI = 0; tI < tschsV.size(); tI++) {
                String schnoNameS = tschsV.elementAt(tI).toString();
                if (schnoNameS == null)
                    schnoNameS = "";
                schnoNameS = schnoNameS.trim();

                if (!schnoNameS.equals(""))
                    schoolComboBox.addItem(schnoNameS);
            } // for tI

            try {
                if (!defSchnumNameS.equals("")) {
                    schoolComboBox.setSelectedItem(defSchnumNameS);
                } // have def school
                else {
                    schoolComboBox.setSelectedIndex(0);
                } // no def school
            } // try
            catch (Exception seldefnewgd) {
                System.out.println("in method 'refreshschcombo(), exception " + "seldefnewgd is:  "
                        + seldefnewgd.toString());
            } // catch

            schoolComboBox.repaint();
            schoolComboBox.revalidate();
        } // try
        catch (Exception refreschbox) {
            System.out.println(
                    "in method 'refreshschcombo', exception " + "refreschbox is:  " + refreschbox.toString());
            System.out.println("was trying to fresh the school box since " + "the user");
            System.out.println("changed the year or district");
        } // catch
    }

    Vector getschools(String inyrS, String indistS) {
        // Returns "number name" entries for each school in sponsor for the year and district,
        // ordered by number then name.
        Vector rV = new Vector(1, 1);
        try {
            if (inyrS == null)
                inyrS = "";
            inyrS = inyrS.trim();

            if (indistS == null)
                indistS = "";
            indistS = indistS.trim();

            String selS = "select distinct spschool,spname " + "from sponsor where spyear=? and spdistrict=? "
                    + "order by spschool,spname";

            PreparedStatement sPS = dlink.prepareStatement(selS, false);
            sPS.setString(1, inyrS);
            sPS.setString(2, indistS);
            ResultSet sRS = sPS.executeQuery();

            if ((sRS != null) && (sRS.first())) {
                do {
                    String schnumS = sRS.getString("spschool");
                    String nameS = sRS.getString("spname");

                    if (schnumS == null)
                        schnumS = "";
                    schnumS = schnumS.trim();

                    if (nameS == null)
                        nameS = "";
                    nameS = nameS.trim();

                    rV.addElement(schnumS + " " + nameS);
                } while (sRS.next());
            } // if more recs

            sRS = null;
            sPS = null;
        } // try
        catch (Exception getschools) {
            System.out.println("in method 'getschools', exception " + "getschools is:  " + getschools.toString());
        } // catch

        if (rV == null)
            rV = new Vector(1, 1);
        // An empty result or a failed query yields a list holding one blank entry.
        if (rV.size() < 1)
            rV.addElement("");

        return rV;
    }

    String getschoolname(String inyrS, String indistS, String inschnumS) {
        // Returns the trimmed sponsor name for the year, district and school, or an empty string
        // when there is no row or the query fails.
        String rS = "";
        try {
            if (inyrS == null)
                inyrS = "";
            inyrS = inyrS.trim();

            if (indistS == null)
                indistS = "";
            indistS = indistS.trim();

            if (inschnumS == null)
                inschnumS = "";
            inschnumS = inschnumS.trim();

            String selS = "select spname from sponsor where " + "spyear=? and spdistrict=? and spschool=?";

            PreparedStatement sPS = dlink.prepareStatement(selS, false);
            sPS.setString(1, inyrS);
            sPS.setString(2, indistS);
            sPS.setString(3, inschnumS);
            ResultSet sRS = sPS.executeQuery();

            if ((sRS != null) && (sRS.first()))
                rS = sRS.getString("spname");
            sRS = null;
            sPS = null;
        } // try
        catch (Exception getschoolnameerr) {
            System.out.println("in method 'getschoolname', exception " + "getschoolnameerr is:  "
                    + getschoolnameerr.toString());
        } // catch

        if (rS == null)
            rS = "";
        rS = rS.trim();
        return rS;
    }

    HashMap getstusClassPeriods(String inyrS, String indistS, String inschS) {
        // Maps each student id to the highest class period in that student's schedprd rows for the
        // year, district and school; rows with a blank id are skipped, and a failed query leaves
        // the map empty, so printing falls back to 4 or 8 periods.
        HashMap rHM = new HashMap();
        try {
            if (inyrS == null)
                inyrS = "";
            inyrS = inyrS.trim();

            if (indistS == null)
                indistS = "";
            indistS = indistS.trim();

            if (inschS == null)
                inschS = "";
            inschS = inschS.trim();

            // One row per student, with the highest period returned as mcp.
            String cselS = "select distinct scsidno,max(scclsprd) " + "as mcp from schedprd where scyear=? "
                    + "and scdistrict=? and scschool=? group by scsidno";

            PreparedStatement cPS = dlink.prepareStatement(cselS, false);
            cPS.setString(1, inyrS);
            cPS.setString(2, indistS);
            cPS.setString(3, inschS);
            ResultSet cRS = cPS.executeQuery();

            if ((cRS != null) && (cRS.first())) {
                do {
                    String sidnoS = cRS.getString("scsidno");
                    String maxcpS = cRS.getString("mcp");

                    if (sidnoS == null)
                        sidnoS = "";
                    sidnoS = sidnoS.trim();

                    if (maxcpS == null)
                        maxcpS = "";
                    maxcpS = maxcpS.trim();

                    if (!sidnoS.equals(""))
                        rHM.put(sidnoS, maxcpS);
                } while (cRS.next());
            } // if have recs
        } // try
        catch (Exception getstuscpds) {
            getstuscpds.printStackTrace();
        } // catch

        if (rHM == null)
            rHM = new HashMap();
        return rHM;
    }

    String getVersion() {
        // Version text shown in the window titles.
        return "v08.04.2014 QRT";
    }
}

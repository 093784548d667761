/*
 * Shows, for each course and grade in the resource table for a chosen year, district, school and
 * grade range, how many students are scheduled in each class period of each semester. The
 * constructor checks access and opens the preference store. jbInit builds the frame around a blank
 * table. The Setup button runs doOptionsDialog, whose Ok handler saves the choices, calls
 * createResourceRS, turns its rows into table rows with createResoVector and shows them with
 * createConflictTable. Fields such as saveYrS, saveSchoolS and twoSemesB carry the setup into the
 * queries, and confTableHeadersV must match the row width: 20 cells for two semesters, 22 for four
 * blocks.
 */
package pams.sched;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.resource.reMastEditor;
import pams.ui.UIButton;

/**
 * doOptionsDialog registers the frame as column-model, selection and model listener of the
 * transcript group table. The handlers for those interfaces near the end of the class are empty,
 * so the table's own mouse listener does all the work there.
 */
public class scConflictsTest
    extends JFrame
    implements
    TableColumnModelListener,
    ListSelectionListener,
    TableModelListener {
  /*
          Shows, for each master schedule course and grade, how many students
          are scheduled in each period and semester
   */

  PAMSComboBox yrC;
  /**
   * Setup dialog combos for district and school, with yrC for year. doOptionsDialog creates new
   * instances each time it runs, and the refresh methods and writeSetupToFile read whichever
   * instances are current.
   */
  PAMSComboBox distC;
  PAMSComboBox schoolC;
  /**
   * Preference store for this district, school and login, created in the constructor, which calls
   * checkTable before any read. Every setup value is read and written under the section name
   * scConflictsTest.
   */
  miscPreferences mp = null;
  DataLink dl = null;
  miscJPAMSUtils mutil = null;

  Color panelbg = new Color(102,153,153);
  Color greenColor  = new Color(204, 255, 204);
  Color yellowColor = new Color(250, 251, 206);
  Color peachColor = new Color(255,222,190);

  showDialog myDialog;

  boolean coreValCalledBool = false;

  /**
   * Result set from the last Ok press, produced by createResourceRS and passed straight to
   * createResoVector; it is null when the query failed or found nothing.
   */
  ResultSet resourceRS = null;

  /**
   * Transcript group codes ticked Yes in the group table, filled by getCoreGroupsFromTable on Ok.
   * createResoVector keeps a course row only if its group is in this list, unless the list is as
   * long as the group table.
   */
  Vector myCoreGroupsV = new Vector(1,1);

  /**
   * True while doOptionsDialog builds and presets its controls, so the combo and checkbox
   * listeners ignore selections made by code. It is set false after updateControls, just before
   * the dialog is shown.
   */
  boolean firstSetBool = true;

  /**
   * Lets only the first getSetupValuesFromFile call in this frame's life replace the saved year
   * with the current scheduling year. Later Setup runs keep the year stored in preferences.
   */
  boolean justStartedBool = true;

  static JFrame fm = null;

  /**
   * Model of the setup dialog's transcript group table, with rows of a Yes/No flag and a
   * description. It sits under myTableSort, which is what coreCatTable shows and what the mouse
   * handler and getCoreGroupsFromTable read through getModel().
   */
  coreGroupsModel cgModel;
  TableSorter myTableSort;
  JTable coreCatTable;

  /**
   * Layout flags kept opposite by the checkbox listeners, getSetupValuesFromFile and
   * writeSetupToFile. twoSemesB alone picks the row builder, model class, colours and column
   * widths; the click handler in createConflictTable also tests fourSemesB.
   */
  boolean twoSemesB  = true;
  boolean fourSemesB = false;

  /**
   * Set when master.pk is Y, which also routes the login through secadd. getDists then offers only
   * the login's district unless that district is 900.
   */
  boolean hasKP = false;

  JDialog setupDialog;
  Container thisPane;
  Frame thisFrame;
  JPanel mainPanel        = new JPanel();
  JPanel topPanel         = new JPanel();
  JPanel mainbuttonPanel  = new JPanel();
  JPanel confTablePanel   = new JPanel();
  JPanel progPanel        = new JPanel(new FlowLayout(FlowLayout.CENTER));
  /**
   * Scroll pane holding confTable. It is null until the first createConflictTable call, then
   * removed and replaced on every rebuild.
   */
  JScrollPane confScroll = null;
  JScrollPane groupScroll;

  /**
   * Replaced by a new JTable on each createConflictTable call, so renderers, widths and the click
   * listener are attached anew to every instance.
   */
  JTable confTable = new JTable();
  Master master;
  TableSorter confTableSorter;
  /**
   * Single row of blank cells, one per current header, that clearConfTable shows while no results
   * are loaded.
   */
  Vector confBlankTableV       = new Vector(1, 1);
  /**
   * Headers of the result table: a clone of twoByHeadersV or fourByHeadersV, chosen by the
   * semester checkboxes and by updateControls. Its size sets the column count of the models built
   * in createConflictTable and of the blank row.
   */
  Vector confTableHeadersV     = new Vector(1, 1);
  Vector twoByHeadersV         = new Vector(1, 1);
  Vector fourByHeadersV        = new Vector(1, 1);
  resoConflictModelTwo  confModelTwo;
  resoConflictModelFour confModelFour;
  boolean dontCallValueChanged = false;
  /**
   * Defaults only; jbInit overwrites both with the screen size before they are used for layout.
   */
  int screenWidth = 800;
  int screenHeight = 600;

  String schoolName = "";
  String school   = "";
  String schoolYear = "";
  String districtS = "";

  DavTimer davTimer;
  JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  JLabel titleLabel = new JLabel("Master Schedule Conflicts Test");
  JLabel dateLabel  = new JLabel();
  JLabel timeLabel  = new JLabel();
  /**
   * Current setup choices, filled from preferences and from the dialog on Ok. School and grades
   * hold only the text before the first space of a combo item. These values are bound into the
   * resource, count and group queries and into titles.
   */
  String saveYrS    = "";
  String saveDistS  = "";
  String saveSchoolS = "";
  String savesemTypeS = "";
  /**
   * Grade range defaults, used only until getSetupValuesFromFile runs; a blank stored to-grade is
   * later replaced by 12 again.
   */
  String saveGdFromS = "-1";
  String saveGdToS = "12";
  /**
   * Pass type returned by secadd; the value NA makes the constructor close the frame.
   */
  String Permit = "";
  private static PreparedStatement schPS;

  /**
   * Login school and district from master, possibly replaced by secadd, then trimmed. They seed
   * the preference store and the frame title, and getStudentList binds schoolDistrictS.
   */
  String schoolNumberS  = "";
  String schoolDistrictS = "";
  /**
   * Login school and district after trimming, kept apart from the dialog choices. getSchools lists
   * every school only when origSchS is 700, and getDists filters on origDistS.
   */
  String origSchS = "";
  String origDistS = "";
  Map map = new HashMap();

  /**
   * Opens the data link and utility helper on the shared connection only. It builds no frame,
   * checks no access and creates no preference store; a failure in either step is printed and
   * leaves that field null.
   */
  public scConflictsTest() {
    try {
      dl = new DataLink(PAMSFrame.getConnection());
    } catch (Exception setupdatalink) {
      setupdatalink.printStackTrace();
      System.out.println(
          "in scConflictsTest, exception 'setupdatalink' is:  " +
          setupdatalink.getMessage());
    }
    try {
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    } catch (Exception setupmutil) {
      setupmutil.printStackTrace();
      System.out.println(
          "in scConflictsTest, exception 'setupmutil' is:  " +
          setupmutil.getMessage());
    }
  }

  /**
   * Full start-up: reads the login's district and school from master, applies the access check
   * when master.pk is Y, and normalises the values. It then opens the preferences and builds the
   * frame with jbInit.
   */
  public scConflictsTest(Master m) {
    this.master = m;

    try {
      dl = new DataLink(this.master);
    } catch (Exception setupdatalink2) {
      setupdatalink2.printStackTrace();
      System.out.println(
          "in scConflictsTest, exception 'setupdatalink2' is:  " +
          setupdatalink2.getMessage());
    }
    try {
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    } catch (Exception setupmutil2) {
      setupmutil2.printStackTrace();
      System.out.println(
          "in scConflictsTest, exception 'setupmutil' is:  " +
          setupmutil2.getMessage());
    }

    // If master cannot supply the school data, a dialog is shown and both values keep their empty
    // initial text, which the checks below normalise.
    try {
      schoolDistrictS = this.master.getDistrict();
      schoolNumberS = this.master.getSchool();
    } catch (Exception getSchInfoEx) {
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to extract your school's information\n" +
                                "\nfrom the master.", true);
    }

    if (schoolNumberS == null) {
      schoolNumberS = "";
    }
    // Seeds saveSchoolS with the trimmed login school for the case where no access check follows.
    schoolNumberS = schoolNumberS.trim();
    saveSchoolS = schoolNumberS;

    if (schoolDistrictS == null) {
      schoolDistrictS = "";
    }
    schoolDistrictS = schoolDistrictS.trim();
    String lognameS = "";
    // The secadd result replaces school and district, and its login name is used to key the
    // preference store.
    if (this.master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;

      secadd thisAdd = new secadd( m, "Schedule", "Resource Conflicts Test" );
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;

      lognameS = thisAdd.login;
      // An NA pass disposes the frame and returns before mp, the window listener and jbInit are
      // set up, so no window is built.
      if(Permit.equals("NA")){
        dispose();
        JOptionPane.showMessageDialog(this,"Permission Denied. Please See Your Administrator If You Feel this is Incorrect.", "PERMISSIONS BLOCK",
                                      JOptionPane.INFORMATION_MESSAGE);
        return;
      }
    }

    // Normalised again because secadd may have replaced the values. origSchS and origDistS are
    // fixed here from the final values.
    if (schoolNumberS == null) {
      schoolNumberS = "";
    }
    schoolNumberS = schoolNumberS.trim();
    saveSchoolS = schoolNumberS;
    origSchS = saveSchoolS;

    if (schoolDistrictS == null) {
      schoolDistrictS = "";
    }
    schoolDistrictS = schoolDistrictS.trim();
    origDistS = schoolDistrictS;

    if (lognameS == null) {
      lognameS = "";
    }
    lognameS = lognameS.trim();
    // With no login name a label is used instead: school 700 gives CENTRAL OFFICE, and any other
    // school gives LOCAL SCHOOL LOGIN.
    if (lognameS.equals("")) {
      if (schoolNumberS.equals("700")) {
        lognameS = "CENTRAL OFFICE";
      } else {
        lognameS = "LOCAL SCHOOL LOGIN";
      }
    }
    // Passed through trimData with a limit of 25 before it keys the preference store.
    lognameS = mutil.trimData(lognameS, 25);

    mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS,
                             master.getConnection());
    // checkTable runs once here, before getSetupValuesFromFile or writeSetupToFile use the store.
    mp.checkTable();

    thisFrame = this;

    thisPane = getContentPane();
    addWindowListener(new ScConflictsTestOptionsWindowListener(this));

    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sizes the frame to the screen, sets the title and clock, builds both header lists, adds the
   * button bar and shows a blank two-semester table. Any exception shows a dialog, then hides and
   * disposes the frame.
   */
  private void jbInit() throws Exception {
    try {
      Color color1 = new Color(250, 251, 215);
      Color color2 = new Color(104, 255, 255);
      Color keyForeColor = Color.black;
      Color keyBackColor = new Color(250, 251, 206);
      int FontSize = 12;

      screenHeight     = (int) Toolkit.getDefaultToolkit().getScreenSize().
          getHeight();
      screenWidth      = (int) Toolkit.getDefaultToolkit().getScreenSize().
          getWidth();
      // The frame takes the full screen width and the screen height less 30 pixels.
      this.setSize(screenWidth, screenHeight - 30);

      String title = "Master Schedule Conflict Testing";
      getSchool gs = new
          getSchool();

      school = schoolNumberS;
      if (school == null) {
        school = "";
      }

      school = school.trim();
      origSchS = school;

      // schoolYear comes from GetCurrYear and is the base for getYears and for the first school
      // list in the setup dialog.
      GetCurrYear gc = new GetCurrYear();
      schoolYear = gc.getDate();
      gc = null;
      if (schoolYear == null) {
        schoolYear = "";
      }
      schoolYear = schoolYear.trim();

      districtS = schoolDistrictS;
      if (districtS == null) {
        districtS = "";
      }
      districtS = districtS.trim();

      // The year is left empty here; it is filled from preferences when Setup is pressed.
      saveYrS    = "";
      saveDistS  = districtS;
      saveSchoolS = school;

      // Keeps only the text before the first space, so a school value such as 123 Main yields 123
      // for queries.
      int spaceLocI = -1;
      spaceLocI = saveSchoolS.indexOf(" ", 0);
      if (spaceLocI > -1) {
        saveSchoolS = saveSchoolS.substring(0, spaceLocI);
      }

      String version = "scConflictsTest " + this.getVersion();

      title = title + "                  " + school + "                  " +
          version;

      this.setTitle(title);

      titleLabel.setForeground(new Color(250, 251, 206));
      titleLabel.setFont(new Font("Sans-Serif", Font.BOLD, 14));

      // DavTimer gets both labels, and it is started only after they are placed in datePanel.
      davTimer = new DavTimer(dateLabel, timeLabel);
      datePanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
      datePanel.add(dateLabel);
      datePanel.add(timeLabel);
      datePanel.setBackground(new Color(102, 153, 153));
      dateLabel.setBackground(new Color(102, 153, 153));
      timeLabel.setBackground(new Color(102, 153, 153));
      dateLabel.setForeground(Color.black);
      timeLabel.setForeground(Color.black);

      davTimer.start();

      progPanel.add(datePanel);
      progPanel.setPreferredSize( (new Dimension(screenWidth, 40)));
      progPanel.setLayout(new GridLayout(1, 1));
      progPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      // Two-semester layout with 20 headers: Course, GD and GRP at 0 to 2, fall periods F1 to F8
      // at 3 to 10, a blank divider at 11 and spring S1 to S8 at 12 to 19. createResoVector, the
      // click handler and setConflictColumnSizes all use these fixed indexes.
      twoByHeadersV = new Vector(1, 1);
      twoByHeadersV.addElement("Course");
      twoByHeadersV.addElement("GD");
      twoByHeadersV.addElement("GRP");
      twoByHeadersV.addElement("F1");
      twoByHeadersV.addElement("F2");
      twoByHeadersV.addElement("F3");
      twoByHeadersV.addElement("F4");
      twoByHeadersV.addElement("F5");
      twoByHeadersV.addElement("F6");
      twoByHeadersV.addElement("F7");
      twoByHeadersV.addElement("F8");
      twoByHeadersV.addElement("");
      twoByHeadersV.addElement("S1");
      twoByHeadersV.addElement("S2");
      twoByHeadersV.addElement("S3");
      twoByHeadersV.addElement("S4");
      twoByHeadersV.addElement("S5");
      twoByHeadersV.addElement("S6");
      twoByHeadersV.addElement("S7");
      twoByHeadersV.addElement("S8");
      // Cloned so that later header switches can replace confTableHeadersV without sharing the
      // list they came from.
      confTableHeadersV = (Vector) twoByHeadersV.clone();

      // Four-block layout with 22 headers: blocks of four periods at 3 to 6, 8 to 11, 13 to 16 and
      // 18 to 21, with blank dividers at 7, 12 and 17. Labels F1 to F4 and S1 to S4 each appear
      // twice, which matters where printTable matches columns by header text.
      fourByHeadersV = new Vector(1, 1);
      fourByHeadersV.addElement("Course");
      fourByHeadersV.addElement("GD");
      fourByHeadersV.addElement("GRP");
      fourByHeadersV.addElement("F1");
      fourByHeadersV.addElement("F2");
      fourByHeadersV.addElement("F3");
      fourByHeadersV.addElement("F4");
      fourByHeadersV.addElement("");
      fourByHeadersV.addElement("F1");
      fourByHeadersV.addElement("F2");
      fourByHeadersV.addElement("F3");
      fourByHeadersV.addElement("F4");
      fourByHeadersV.addElement("");
      fourByHeadersV.addElement("S1");
      fourByHeadersV.addElement("S2");
      fourByHeadersV.addElement("S3");
      fourByHeadersV.addElement("S4");
      fourByHeadersV.addElement("");
      fourByHeadersV.addElement("S1");
      fourByHeadersV.addElement("S2");
      fourByHeadersV.addElement("S3");
      fourByHeadersV.addElement("S4");

      mainPanel.setLayout(new BorderLayout());
      confTablePanel.setLayout(new BorderLayout());

      confTablePanel.setBackground(greenColor);

      getContentPane().add(mainPanel, BorderLayout.CENTER);
      topPanel.add(progPanel, null);
      mainPanel.add(topPanel, BorderLayout.NORTH);
      mainPanel.add(confTablePanel, BorderLayout.CENTER);
      mainPanel.add(mainbuttonPanel, BorderLayout.SOUTH);

      // Quit hides and disposes only this frame.
      UIButton quitB = new UIButton("Quit", "Click to exit program");
      quitB.setBackground(greenColor);
      quitB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {

          thisFrame.setVisible(false);
          thisFrame.dispose();
        }
      });

      UIButton printB = new UIButton("Print", "Click to print table");
      printB.setBackground(greenColor);
      printB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {

          printTable();
        }
      });

      UIButton helpB = new UIButton("Help", "Help for this program");
      helpB.setBackground(greenColor);
      helpB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {

          try {
            thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Opens the help screen keyed helpscConflictsTest under a wait cursor; a failure is
            // reported in a dialog.
            ApplicationHelpScreen ah = new ApplicationHelpScreen("helpscConflictsTest");
            thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception helpEx) {

            myDialog = new showDialog(thisPane,
                                      "Unable to process the help system", true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " +
                               helpEx);
            System.out.println("Unable to show the help program");
          }
        }
      });

      UIButton termsB = new UIButton("Terms", "Click to show JPAMS terms");
      termsB.setBackground(greenColor);
      termsB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {

          TermsB_actionPerformed();
        }
      });

      // Blanks the result table before opening the setup dialog, so when the Ok run finds no rows
      // the old results are not left on screen.
      UIButton setupB = new UIButton("Setup", "Click to change the setup options");
      setupB.setBackground(greenColor);
      setupB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {

          clearConfTable();
          doOptionsDialog();
        }
      });

      UIButton coursesB = new UIButton("Course Mast", "Click to run the course master program");
      coursesB.setBackground(greenColor);
      coursesB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {

          try {
            thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Opens scCorCatalog with the same master under a wait cursor; errors are reported in
            // a dialog.
            scCorCatalog cc = new scCorCatalog(master);
            thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception courseEx) {

            myDialog = new showDialog(thisPane,
                                      "Unable to run the course master program!",
                                      true);
            System.out.println("in 'coursesB_actionPerformed', Exception courseEx is:  " +
                               courseEx);
            System.out.println("Unable to run the course master program 'scCorCatalog'");
          }
        }
      });

      UIButton resoB = new UIButton("Mast Sched", "Click to run the master schedule program");
      resoB.setBackground(greenColor);
      resoB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {

          try {
            thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Opens reMastEditor with the current setup year, district and school. Before the
            // first Setup run, saveYrS is empty and the school comes from the login.
            reMastEditor msc = new reMastEditor(master, saveYrS,
                                                saveDistS, saveSchoolS, true);
            thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception resoEx) {

            myDialog = new showDialog(thisPane,
                                      "Unable to run the master schedule program!",
                                      true);
            System.out.println("in 'resoB_actionPerformed', Exception resoEx is:  " +
                               resoEx);
            System.out.println("Unable to run the master schedule change program 'reMastSchedChange'");
          }
        }
      });

      mainbuttonPanel.setLayout(new GridLayout(1, 1));
      JPanel buttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));
      buttonP.setBackground(greenColor);
      buttonP.setPreferredSize( (new Dimension(screenWidth, 30)));
      buttonP.add(setupB);
      buttonP.add(coursesB);
      buttonP.add(resoB);
      buttonP.add(quitB);
      buttonP.add(helpB);
      buttonP.add(printB);
      buttonP.add(termsB);
      mainbuttonPanel.add(buttonP);

      // Height left for the table: the screen height less the heights of the top and button panels
      // as read at this point.
      int centHI = screenHeight - topPanel.getHeight() - mainbuttonPanel.getHeight();

      confTablePanel.setPreferredSize( (new Dimension(screenWidth, centHI)));
      // Shows the blank table with the two-semester headers set above, so the frame never opens
      // without a table.
      clearConfTable();

      this.setVisible(true);
    } catch (Exception initEx) {
      System.out.println("in 'jbInit', exception initEx is:  " + initEx);
      System.out.println("unable to initialize the controls");

      // Any set-up failure ends with a dialog and the frame hidden and disposed.
      myDialog = new showDialog(thisPane,
                                "Unable to initialize the controls, contact PAMS",true);

      this.setVisible(false);
      this.dispose();
    }
  }

  /**
   * Builds a print copy of confTable without the hidden and divider columns and hands it to the
   * report printer. The wait message is hidden on both the error path and the success path.
   */
  void printTable() {
    try {
      DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
      try {

        String headerS = "MASTER SCHEDULE CONFLICT TESTING" + "  " +
            "DST:  " + saveDistS + "  " + "SCH:  " + saveSchoolS;
        String subheaderS = "";
        String left1S = "";
        String left2S = "";
        String left3S = "";
        String right1S = "";
        String right2S = "";
        String footleft1S = "F=Fall and S=Spring in the headers";
        String footleft2S = "";
        String footright1S = "";

        JTable prtTable = new JTable();
        Vector tblDataV = new Vector(1, 1);
        Vector pheadersV = new Vector(1, 1);

        try {
          Vector divColsV = new Vector(1, 1);
          Vector colsV = null;

          TableColumn column = null;

          for (int rI = 0; rI < confTable.getModel().getRowCount(); rI++) {
            colsV = new Vector(1, 1);

            for (int hI = 0; hI < confTable.getModel().getColumnCount(); hI++) {
              // Only columns with a maximum width above zero are copied.
              if (confTable.getColumnModel().getColumn(hI).getMaxWidth() > 0) { // ignore hidden columns

                boolean addvalBool = true;
                // Headers are collected on the first row only. A blank header marks a divider: its
                // index goes into divColsV and that column's cells are skipped on every row. Both
                // layouts print 19 columns, because the two-semester layout drops column 11 and
                // the four-block layout drops 7, 12 and 17.
                if (rI == 0) { // do header...
                  String headvalS = confTable.getColumnModel().getColumn(hI).
                      getHeaderValue().toString();

                  if (headvalS == null) {
                    headvalS = "";
                  }
                  headvalS = headvalS.trim();

                  if (!headvalS.equals("")) {
                    pheadersV.addElement(headvalS);
                  } else {
                    divColsV.addElement(hI);
                  }
                }

                if (!divColsV.contains(hI)) {
                  // Cell values are read through the sorter model and printed as trimmed strings.
                  String rvalS = confTable.getModel().getValueAt(rI, hI).
                      toString();

                  if (rvalS == null) {
                    rvalS = "";
                  }
                  rvalS = rvalS.trim();
                  colsV.addElement(rvalS);
                }
              }
            }
            tblDataV.addElement(colsV);
            colsV = null;
          }

          if (tblDataV == null) {
            tblDataV = new Vector(1, 1);
          }
          // With no data rows, a single row of blanks, one per printed header, is added so the
          // print table still has a body.
          if (tblDataV.size() < 1) {
            Vector cV = new Vector(1, 1);
            for (int hI = 0; hI < pheadersV.size(); hI++) {
              cV.addElement("");
            }
            tblDataV.addElement(cV);
          }

          // The print table gets its own model, built from the collected rows and headers.
          prtTable = new JTable(tblDataV, pheadersV);

          // Each print column copies the width limits of the screen column with the same header
          // text. When a label appears twice, as in the four-block layout, the last match wins;
          // those columns share the same 33-pixel widths.
          for (int hI = 0; hI < prtTable.getModel().getColumnCount(); hI++) {
            // get this header value...
            TableColumn ptc = prtTable.getColumnModel().getColumn(hI);
            String pheadvalS = ptc.getHeaderValue().toString();

            if (pheadvalS == null) {
              pheadvalS = "";
            }
            pheadvalS = pheadvalS.trim();

            for (int pI = 0; pI < confTable.getColumnModel().getColumnCount();
                 pI++) {
              // get the actual master table's matching header value, and set column options in table to return...
              TableColumn mtc = confTable.getColumnModel().getColumn(pI);
              String mheadvalS = mtc.getHeaderValue().
                  toString();

              if (mheadvalS == null) {
                mheadvalS = "";
              }
              mheadvalS = mheadvalS.trim();

              if (mheadvalS.equals(pheadvalS)) {
                ptc.setMaxWidth(mtc.getMaxWidth());
                ptc.setMinWidth(mtc.getMinWidth());
                ptc.setPreferredWidth(mtc.getPreferredWidth());
                ptc.setWidth(mtc.getWidth());
              }
            }
          }
        } catch (Exception buildprttbldata) {
          buildprttbldata.printStackTrace();
          System.out.println("exception buildprttbldata is:  " +
                             buildprttbldata.toString());
        }

        // The report title carries the setup district and school, and the footnote explains the F
        // and S header prefixes.
        miscPrintJasperReport mpm = new miscPrintJasperReport(prtTable,
            1,
            headerS, subheaderS, left1S, left2S, left3S,
            right1S, right2S, footleft1S, footleft2S, footright1S, 9, 9);
      } catch (Exception mainscrnprtactionerr) {
        // Closing the message is wrapped in its own try, so the second close after an error is
        // ignored.
        try{dm.setVisible(false);dm=null;}catch(Exception closedm){}
        System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " +
                           mainscrnprtactionerr.toString());
        mainscrnprtactionerr.printStackTrace();
        showDialog sd = new showDialog(getContentPane(),
                                       "Problem found while attempting to print.\n" +
                                       "\nERROR:\n\n" +
                                       mainscrnprtactionerr.toString(), true);
      }

      try{dm.setVisible(false);dm=null;}catch(Exception closedm){}
    } catch (Exception printtableerr) {
      System.out.println("Exception printtableerr in 'printTable' is:  " +
                         printtableerr.toString());
      printtableerr.printStackTrace();
      JOptionPane.showMessageDialog(this, "Error printing the information",
                                    "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Version text appended to the frame and setup dialog titles.
   */
  public String getVersion() {
    String versionS = "v07.31.11.1 QRS";
    return versionS;
  }

  /**
   * Builds and shows the modal setup dialog. Saved preferences are loaded first. The controls are
   * created and preset while firstSetBool is true, so their listeners stay quiet. The Ok button
   * then runs the whole query and table build before closing the dialog.
   */
  public void doOptionsDialog() {
    try {
      firstSetBool = true;

      JPanel diaMainPanel = new JPanel(new GridLayout(1, 1));
      diaMainPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      JPanel choosersPanel = new JPanel(new GridLayout(3, 1));
      choosersPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      JPanel setupTopPanel = new JPanel(new GridLayout(5, 4));
      setupTopPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      setupTopPanel.setBackground(panelbg);
      JPanel bottomPanel = new JPanel(new GridLayout(2, 1));
      bottomPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      bottomPanel.setBackground(panelbg);
      JPanel checkPanel = new JPanel(new GridLayout(2, 2));
      checkPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      checkPanel.setBackground(panelbg);
      JPanel buttonPanel = new JPanel(new GridLayout(2, 3));
      buttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonPanel.setBackground(panelbg);
      JPanel coreTablePanel = new JPanel(new GridLayout(1, 1));
      coreTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      coreTablePanel.setBackground(panelbg);

      // red box help...
      scUtility scu = new scUtility();

      setupDialog = new JDialog(this, "Setup for Conflicts Testing" + "  " +
                                getVersion(), true);
      setupDialog.setSize(550, 550);

      UIButton OkB = new UIButton("Ok");
      OkB.setBackground(panelbg);
      OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
      OkB.setToolTipText("Click 'Ok' process the information");
      // Loads the saved choices before the combos are built, because getDists uses saveYrS and
      // updateControls later preselects from these fields.
      getSetupValuesFromFile();
      yrC = new PAMSComboBox(getYears());
      // Editable, so a year that is not in the generated list can be typed in.
      yrC.setEditable(true);
      try {
        yrC.setSelectedItem(saveYrS);
      } catch (Exception setyrcombox) {
        System.out.println("exception setyrcombox is:  " + setyrcombox);
      }
      yrC.setBorder(new BevelBorder(BevelBorder.RAISED));
      yrC.setToolTipText("Select year to test");
      distC = new PAMSComboBox(getDists(saveYrS));
      distC.setBorder(new BevelBorder(BevelBorder.RAISED));
      distC.setToolTipText("Select your district");
      // A year change reloads the district list and then the school list; both refreshes select
      // their first item.
      yrC.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          if (!firstSetBool) {
            String yrS = (String) yrC.getSelectedItem();
            if(yrS==null)yrS="";
            yrS=yrS.trim();
            saveYrS = yrS;
            refreshdistcombo();
            refreshschcombo();
          }
        }
      });
      // A district change stores the district and reloads the schools for the current year and
      // this district.
      distC.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          if (!firstSetBool) {
            String mydistS="";
            try{
              mydistS = (String) distC.getSelectedItem();
            } catch (Exception gdist) {
              gdist.printStackTrace();
            }
            if(mydistS==null)mydistS="";
            mydistS=mydistS.trim();
            saveDistS = mydistS;

            // update schools...
            refreshschcombo();
          }
        }
      });

      // The first school list uses schoolYear, the current year from GetCurrYear, with the saved
      // district. Later refreshes use the year picked in yrC.
      schoolC = new PAMSComboBox(getSchools(schoolYear, saveDistS));
      schoolC.setBorder(new BevelBorder(BevelBorder.RAISED));
      schoolC.setToolTipText("Select your school");
      // Stores the picked school; writeSetupToFile later reads the combo again and cuts it at the
      // first space.
      schoolC.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          if (!firstSetBool) {
            String myschoolS = (String) schoolC.getSelectedItem();
            if(myschoolS==null)myschoolS="";
            myschoolS=myschoolS.trim();
            saveSchoolS = myschoolS;
          }
        }
      });

      Vector coreHeadersV = new Vector(1, 1);
      coreHeadersV.addElement("Select");
      coreHeadersV.addElement("Course Name (Transcript Group)");

      // Every transcript group starts ticked Yes. Row and column counts are fixed when the model
      // is built.
      Vector coreCatsV = getCategories();
      cgModel = new coreGroupsModel(coreCatsV,
                                    coreHeadersV, coreCatsV.size(),
                                    coreHeadersV.size());
      myTableSort = new TableSorter(cgModel);
      coreCatTable = new JTable(myTableSort);
      coreCatTable.getTableHeader().setReorderingAllowed(false);
      myTableSort.addMouseListenerToHeaderInTable(coreCatTable);
      // A press in the Select column flips that row between Yes and No.
      coreCatTable.addMouseListener(new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {

          try {

            int selectedRowI = coreCatTable.getSelectedRow();
            int colClickedI = coreCatTable.getSelectedColumn();
            if (selectedRowI > -1 && colClickedI == 0) {
              String seleValueS = (String)coreCatTable.getModel().getValueAt(selectedRowI,
                  0);

              // A missing or blank value counts as Yes, so the first click on it gives No.
              if (seleValueS == null) {
                seleValueS = "Yes";
              }
              seleValueS = seleValueS.trim();
              if (seleValueS.equals("")) {
                seleValueS = "Yes";
              }

              String coreDesc = (String)coreCatTable.getModel().getValueAt(selectedRowI,
                  1);

              if (coreDesc == null) {
                coreDesc = "";
              }
              coreDesc = coreDesc.trim();

              if (seleValueS.equals("Yes")) {
                seleValueS = "No";
              } else {
                seleValueS = "Yes";
              }

              // The model replaces the whole row with this new vector, which is why the
              // description is copied along with the new flag.
              Vector newV = new Vector(1, 1);
              newV.addElement(seleValueS);
              newV.addElement(coreDesc);
              coreCatTable.getModel().setValueAt(newV, selectedRowI, colClickedI);
              coreCatTable.revalidate();
              coreCatTable.repaint();
            } // endif selectedRowI > -1 && colClickedI = 0

          } catch (Exception setYrsAction) {
            System.out.println(
                "in myYrsList mousePressed: Exception setYrsAction is:  " +
                setYrsAction);
            System.out.println(
                "in myYrsList mousePressed: unable to select selected year, defaulting to student year selected");
          }
        }
      });

      TableColumnModel coreCatTableColModel = coreCatTable.getColumnModel();
      coreCatTableColModel.addColumnModelListener(this);
      ListSelectionModel cellSelectionModel = coreCatTable.getSelectionModel();
      cellSelectionModel.addListSelectionListener(this);
      coreCatTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      groupScroll = new JScrollPane(coreCatTable,
                                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      coreCatTable.getModel().addTableModelListener(this);
      setCoreColumnSizes();

      // Both grade combos come from the same coursegrades list, so verifyGrades can copy a
      // selected index from one to the other.
      manualReader createCombo = new manualReader();
      final PAMSComboBox gdFromC = createCombo.getBox("coursegrades");
      final PAMSComboBox gdToC = createCombo.getBox("coursegrades");
      // The to-grade is preset here and set again from the saved values in updateControls.
      setComboValue(gdToC, saveGdToS);

      gdFromC.setBorder(new BevelBorder(BevelBorder.RAISED));
      gdFromC.setToolTipText("Select starting master schedule grade to process");
      // Checks the range first, which may move the other combo, then stores the text of this one.
      gdFromC.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          if (!firstSetBool) {
            verifyGrades(gdFromC, gdFromC, gdToC);

            String mygdS = (String) gdFromC.getSelectedItem();
            if(mygdS==null)mygdS="";
            mygdS=mygdS.trim();
            saveGdFromS = mygdS;
          }
        }
      });

      gdToC.setBorder(new BevelBorder(BevelBorder.RAISED));
      gdToC.setToolTipText("Select ending master schedule grade to process");
      gdToC.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          if (!firstSetBool) {
            verifyGrades(gdToC, gdFromC, gdToC);
            String mygdS = (String) gdToC.getSelectedItem();
            if(mygdS==null)mygdS="";
            mygdS=mygdS.trim();
            saveGdToS = mygdS;
          }
        }
      });

      // The two checkboxes act as an exclusive pair: unticking one ticks the other, and each
      // change swaps confTableHeadersV to the matching header list. setSelected fires no action
      // event, so the partner's listener does not run. The layout takes effect on the next Ok.
      final JCheckBox twoSemesCB = new JCheckBox("2 X 8 Semes", false);
      twoSemesCB.setBackground(panelbg);
      final JCheckBox fourSemesCB = new JCheckBox("4 X 4 Semes", true);
      fourSemesCB.setBackground(panelbg);
      twoSemesCB.setToolTipText("Check if your school has 2 semesters per year");
      twoSemesCB.setBorder(BorderFactory.createLoweredBevelBorder());
      twoSemesCB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          if (!firstSetBool) {
            try {
              twoSemesB = twoSemesCB.isSelected();
              if (twoSemesB == true) {
                fourSemesCB.setSelected(false);
                confTableHeadersV = new Vector(1, 1);
                confTableHeadersV = (Vector) twoByHeadersV.clone();
              } else {
                fourSemesCB.setSelected(true);
                confTableHeadersV = new Vector(1, 1);
                confTableHeadersV = (Vector) fourByHeadersV.clone();
              }
            } catch (Exception e1) {
              System.out.println(
                  "Unable to process 'twoSemesCB.actionPerformed' in 'scCorReq.java'");
            }
          }
        }
      });
      fourSemesCB.setToolTipText("Check if your school has 4 semesters per year");
      fourSemesCB.setBorder(BorderFactory.createLoweredBevelBorder());
      fourSemesCB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          if (!firstSetBool) {
            try {
              fourSemesB = fourSemesCB.isSelected();
              if (fourSemesB == true) {
                twoSemesCB.setSelected(false);
                confTableHeadersV = new Vector(1, 1);
                confTableHeadersV = (Vector) fourByHeadersV.clone();
              } else {
                twoSemesCB.setSelected(true);
                confTableHeadersV = new Vector(1, 1);
                confTableHeadersV = (Vector) twoByHeadersV.clone();
              }
            } catch (Exception e3) {
              System.out.println(
                  "Unable to process 'fourSemesCB.actionPerformed' in 'scCorReq.java'");
            }
          }
        }
      });

      // These are initial ticks only; updateControls resets them from the saved layout before the
      // dialog is shown.
      twoSemesCB.setSelected(true);
      fourSemesCB.setSelected(false);

      groupScroll.setSize(new Dimension(20, 20));
      coreTablePanel.add(groupScroll);

      // The 5 by 4 grid fills cell by cell, so empty labels pad the first and last rows and place
      // year, district, school and grades in their cells.
      setupTopPanel.add(new JLabel(""));
      setupTopPanel.add(new JLabel(""));
      setupTopPanel.add(new JLabel(""));
      setupTopPanel.add(new JLabel(""));
      setupTopPanel.add(new JLabel("Select year:"));
      setupTopPanel.add(yrC);
      setupTopPanel.add(new JLabel(""));
      setupTopPanel.add(new JLabel(""));
      setupTopPanel.add(new JLabel("DISTRICT"));
      setupTopPanel.add(distC);
      setupTopPanel.add(new JLabel("SCHOOL"));
      setupTopPanel.add(schoolC);
      setupTopPanel.add(new JLabel("From Grade"));
      setupTopPanel.add(gdFromC);
      setupTopPanel.add(new JLabel("To Grade"));
      setupTopPanel.add(gdToC);
      setupTopPanel.add(new JLabel(""));
      setupTopPanel.add(new JLabel(""));
      setupTopPanel.add(new JLabel(""));
      setupTopPanel.add(new JLabel(""));

      checkPanel.add(new JLabel(
          "Select number of semesters your school has:"));
      checkPanel.add(new JLabel(""));
      checkPanel.add(twoSemesCB);
      checkPanel.add(fourSemesCB);

      buttonPanel.add(new JLabel("")); // Row 1
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel("")); // Row 2
      buttonPanel.add(OkB);
      buttonPanel.add(new JLabel(""));

      bottomPanel.add(checkPanel);
      bottomPanel.add(buttonPanel);

      choosersPanel.add(setupTopPanel);
      choosersPanel.add(coreTablePanel);
      choosersPanel.add(bottomPanel);
      diaMainPanel.add(choosersPanel);
      setupDialog.getContentPane().add(diaMainPanel);
      // Closing the dialog also closes the side help box.
      setupDialog.addWindowListener(new java.awt.event.WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent e) {
          try {
            scu.closeAll();
          } catch (Exception closeredbox) {
          }
        }
      });
      // Ok runs the full pipeline in order. It saves the dialog values into the fields the queries
      // bind, collects the ticked groups, fetches resource rows and builds table rows. The table
      // is replaced only when at least one row came back.
      OkB.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {

          try {
            scu.closeAll();
          } catch (Exception closeredbox) {
          }
          writeSetupToFile(yrC, distC, schoolC, gdFromC, gdToC, twoSemesCB, fourSemesCB);
          myCoreGroupsV = getCoreGroupsFromTable();
          DisplayMessage dm = new DisplayMessage("Processing the information, please wait...");
          // A null result set gives an empty row list from createResoVector, so the blank table
          // from the Setup click stays.
          resourceRS = createResourceRS();

          Vector resoV = new Vector(1, 1);
          resoV = createResoVector(resourceRS);
          if (resoV.size() > 0) {
            createConflictTable(resoV);
          }

          try{dm.setVisible(false);dm=null;}catch(Exception closedm){}
          // The dialog closes only after the table is built and the wait message is hidden.
          setupDialog.setVisible(false);
          setupDialog.dispose();
        }
      });

      // Preselects the controls from the saved values while firstSetBool is still true, then
      // enables the listeners.
      updateControls(yrC, distC, schoolC, gdFromC, gdToC, twoSemesCB, fourSemesCB);

      firstSetBool = false;

      // Places the dialog at the lower right, 10 pixels from the screen edge and above the button
      // bar.
      setupDialog.setLocation(screenWidth - setupDialog.getWidth() - 10,
                              screenHeight - 30 - setupDialog.getHeight() -
                              mainbuttonPanel.getHeight());

      // show red box...
      try {
        // The help text is read by key and shown in a box as tall as the dialog, filling the space
        // to its left. Failures are reported but do not stop the dialog.
        String msg = scUtility.readFile("[helpscConflictsTest]");

        scu.manualsetredBoxBool = true;
        int redwidthI = screenWidth - setupDialog.getWidth() - 20;
        scu.xposI = setupDialog.getX() - redwidthI;
        scu.yposI = setupDialog.getY();

        scu.showRedBox(setupDialog, msg,
                       "RESOURCE CONFLICT TEST  03/28/2007",
                       redwidthI, setupDialog.getHeight(), false,
                       true);
      } catch (Exception showredhelp) {
        System.out.println(
            "Exception showredhelp in 'doOptionsDialog' is:  " +
            showredhelp.toString());
        showredhelp.printStackTrace();
        JOptionPane.showMessageDialog(this,
                                      "ERROR displaying the 'red box' help screen.\n\nERROR:\n\n" +
                                      showredhelp.toString(), "Error",
                                      JOptionPane.ERROR_MESSAGE);
      }


      // The dialog is modal, so setVisible blocks here until Ok or a window close ends it.
      setupDialog.setModal(true);
      setupDialog.requestFocus();
      setupDialog.setVisible(true);

    } catch (Exception dooptEx) {
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to show the options dialog", true);

      System.out.println("Exception dooptEx is: " + dooptEx +
                         " in 'doOptionsDialog'");
    }
  }

  /**
   * Fetches the resource rows for the setup filters as a scrollable result set. It returns null
   * and shows a dialog when the query fails or finds no rows; createResoVector accepts the null.
   */
  ResultSet createResourceRS() {
    ResultSet myResoRS = null;
    try {

      // Grades are stored as text, so both sides are compared as numbers: with a range of 07 to
      // 12, grade 09 passes and 6 does not. Rows come sorted by course, grade and period, which
      // createResoVector relies on to merge rows into one line per course and grade.
      String queryS = "select resection, recourse, reperiod, regrade, remax, " +
          "resemester, resemester2, resemester3, resemester4, " +
          "reyear, regp1, regp2, regp3, regp4, " +
          "redistrict, reschool, renumperiods " +
          "from resource where reyear=? and redistrict=? and reschool=? " +
          "and (to_number(regrade,'00')>=cast(? as numeric) " +
          "and to_number(regrade,'00')<=cast(? as numeric)) " +
          "order by recourse, regrade, reperiod";

      try {
        myResoRS = executeBoundQuery(queryS, saveYrS, saveDistS, saveSchoolS,
                                     saveGdFromS, saveGdToS);
      } catch (Exception rsEx) {
        System.out.println("rsEx is: " + rsEx + " - in 'createResourceRS'");
        System.out.println("queryS is: " + queryS);
        myDialog = new showDialog(thisPane,
                                  "Unable to get resource records." +
                                  "\nProblem with the query." +
                                  "\nContact your system administrator !!!",
                                  true);
        return null;
      }
      try {
        // first() both tests for rows and moves the cursor. createResoVector calls first() again,
        // so the cursor position left here does not matter.
        if (myResoRS == null || !myResoRS.first()) {
          String msg =
              "No resource records were found for:\n\n";
          msg += "Year =        " + saveYrS + "\n";
          msg += "District =    " + saveDistS + "\n";
          msg += "School =      " + saveSchoolS + "\n";
          msg += "Grade range:  " + saveGdFromS + " to " + saveGdToS +
              "\n";
          myDialog = new showDialog(thisPane, msg, true);
          return null;
        }
      } catch (Exception processRSEx) {
        myDialog = new showDialog(thisPane,
                                  "Unable to find student's record selected" +
                                  "\nto test the student's grade.",
                                  true);
        return null;
      }
    } catch (Exception resoRSEx) {
      System.out.println("in 'createResourceRS', exception resoRSEx is:  " +
                         resoRSEx);
      myDialog = new showDialog(thisPane,
                                "Unable to retrieve the master schedule records!",
                                true);
    }

    return myResoRS;
  }

  /**
   * Turns the ordered resource rows into table rows, one per run of rows with the same course and
   * grade. On each new key it settles the previous row, runs a per-student count query and looks
   * up the course's transcript group. Each resource row then writes its period count into the
   * cells of its flagged semesters, spanning renumperiods periods. Rows are kept or dropped by
   * transcript group. Null input or an early failure returns an empty vector.
   */
  Vector createResoVector(ResultSet myResoRecsRS) {
    Vector returnV  = new Vector(1,1);
    try{
      if(myResoRecsRS!=null){
        try{myResoRecsRS.first();
        }catch(Exception resoConvertFirstEx){
          System.out.println("in 'createResoVector', exception resoConvertFirstEx is:  " + resoConvertFirstEx);
          return returnV;
        }

        String courseS = "";
        String groupS = "";
        String gradeS = "";
        String seme1S = "";
        String seme2S = "";
        String seme3S = "";
        String seme4S = "";
        String pdS = "";
        String maxS = "";
        String coperiodsS = "";
        int maxI = 0;
        ResultSet coursesRS = null;
        String tmpGrpS = "";
        // Number of ticked group codes, compared with the group table's row count to tell whether
        // every group was ticked.
        int coreSizeI = myCoreGroupsV.size();
        int coreNdexI = 0;
        int pdI = 0;
        int copdI = 0;
        int numAddedI = 0;
        boolean addResoRecBool = false;
        String courseSQL = "";
        int maxCol1I = 0;
        int maxCol2I = 0;
        int maxCol3I = 0;
        int maxCol4I = 0;
        int endPdI = 1;
        boolean newRowBool = false;
        boolean firstRecBool = true;
        boolean lastAddResoRecBool = false;

        Vector colsV = new Vector(1,1);
        String lastCourseS = "";
        String lastGradeS = "";
        String lastGroupS = "";
        String tmpMaxS = "";
        int tmpMaxI = 0;
        String vecGrpS = "";
        ResultSet tRS = null;

        // One pass per resource row; the cursor starts on the first row, and next() returning
        // false ends the loop.
        do{
          groupS = "";
          maxI = 0;
          coperiodsS = "";
          // Each column is read as text, trimmed, and null becomes an empty string, so the later
          // equals tests never see null.
          courseS = myResoRecsRS.getString("recourse");
          if(courseS==null)courseS="";
          courseS=courseS.trim();

          pdS = myResoRecsRS.getString("reperiod");
          if(pdS==null)pdS="";
          pdS=pdS.trim();

          gradeS = myResoRecsRS.getString("regrade");
          if(gradeS==null)gradeS="";
          gradeS=gradeS.trim();

          seme1S = myResoRecsRS.getString("resemester");
          if(seme1S==null)seme1S="";
          seme1S=seme1S.trim();
          seme2S = myResoRecsRS.getString("resemester2");
          if(seme2S==null)seme2S="";
          seme2S=seme2S.trim();
          seme3S = myResoRecsRS.getString("resemester3");
          if(seme3S==null)seme3S="";
          seme3S=seme3S.trim();
          seme4S = myResoRecsRS.getString("resemester4");
          if(seme4S==null)seme4S="";
          seme4S=seme4S.trim();

          coperiodsS = myResoRecsRS.getString("renumperiods");
          if(coperiodsS==null)coperiodsS="";
          coperiodsS=coperiodsS.trim();

          addResoRecBool = false;

          // A change of course or grade starts a new table row. Resource rows sharing both only
          // update cells of the row already being built.
          if(lastCourseS.equals(courseS) && lastGradeS.equals(gradeS) ){
            newRowBool = false;
          }else{
            newRowBool = true;

            // 1. get count of students on each schedule prd for this course...
            maxS = "";
            String selS = "";
            PreparedStatement schPS = null;
            tRS = null; // get list of students taking this course...
            try{
                // Groups by student, class period and grading period, so each result row stands
                // for one student in one period and semester. It is limited to students whose own
                // grade is in the setup range, and getloadcount counts these rows.
                selS = "select count(scsidno) as cnt,scsidno,scclsprd,scgrdprd from schedprd, stu0001 where scyear=? " +
                "and scdistrict=? " +
                "and scschool=? and sccor=? and " +
                "to_number(scgrade,'00')=cast(? as numeric) and " +
                "stsidno=scsidno and " +
                "styear=scyear and stdistrict=scdistrict and " +
                "stschool=scschool and " +
                "(to_number(stgrade,'00') >= cast(? as numeric) and " +
                "to_number(stgrade,'00') <= cast(? as numeric)) " +
                "group by scsidno,scclsprd,scgrdprd";

                // tRS is refreshed only on a new course and grade and is reused by every resource
                // row of that pair. If the query fails it stays null and the counts come back
                // empty.
                tRS = executeBoundQuery(selS, saveYrS, saveDistS, saveSchoolS, courseS,
                                        gradeS, saveGdFromS, saveGdToS);
              }catch(Exception readstus){System.out.println("exception 'readstus' is:  " + readstus.toString());}

              // Before the new row is built, the finished previous row is kept or dropped. If the
              // ticked list is as long as the group table, the row is kept. Otherwise, with some
              // groups ticked, it is kept only when its group code is in myCoreGroupsV; with none
              // ticked, only when it has no group. Example: with groups 10 and 20 ticked out of
              // five, a group 20 row is kept and a row with no group is dropped.
              if(!firstRecBool){ // check last vector of data to see if group needs to be displayed...
                vecGrpS = (String)colsV.elementAt(2);
                if(vecGrpS==null)vecGrpS="";
                vecGrpS=vecGrpS.trim();

                addResoRecBool = true;
                if(coreSizeI!=coreCatTable.getRowCount()){
                  if(coreSizeI>0){
                    addResoRecBool = false;
                  coreNdexI = 0;
                  if(!vecGrpS.equals("")){
                    // Linear search; setting coreNdexI to coreSizeI on a match ends the loop.
                    do{
                      tmpGrpS = (String)myCoreGroupsV.elementAt(coreNdexI);
                      if(tmpGrpS==null)tmpGrpS="";
                      tmpGrpS=tmpGrpS.trim();
                      if(tmpGrpS.equals(vecGrpS)){
                        addResoRecBool = true;
                        coreNdexI = coreSizeI;
                      }else{
                        coreNdexI++;
                      }
                    }while(coreNdexI<coreSizeI);
                  }else{
                    addResoRecBool = false;
                  }
                }else{
                  if(vecGrpS.equals("")){
                    addResoRecBool = true;
                  }else{
                    addResoRecBool = false;
                  }
                }
              } // endif coreSizeI!=coreCatTable.getRowCount()
              if(addResoRecBool){
                returnV.addElement(colsV);
              }
            } // endif !firstRecBool - just finished processing a course line...
          } // endelse for: if(lastCourseS.equals(courseS) && lastGradeS.equals(gradeS)...

          // Reads the course's transcript group once per new row. The grade is inlined as an
          // integer and the course code is bound. District and school also match blank or null
          // entries, and school 700 is accepted too. The first returned row supplies cogroup; no
          // match leaves the group empty.
          if(newRowBool){
            groupS = "";
            try{
              courseSQL = "select cogroup, cocredit, coperiods from courses where ";
              courseSQL += "cogdfrom = " + Functions.atoi(gradeS) + " ";
              courseSQL += "and cocorlocal = ? ";
              courseSQL += "and (codistrict=? or codistrict is null or codistrict='') " +
                                "and (coschool=? or coschool='700' or coschool is null or " +
                                 "coschool='') ";
              try{
                coursesRS = executeBoundQuery(courseSQL, courseS, saveDistS, saveSchoolS);
                if(coursesRS!=null){
                  try{if(coursesRS.first()){
                    groupS = coursesRS.getString("cogroup");
                    if(groupS==null)groupS="";
                    groupS=groupS.trim();
                  }
                }catch(Exception courseProcEx){
                  System.out.println("unable to go to first record in course RS");
                  System.out.println("exception courseProcEx is:  " + courseProcEx);
                  System.out.println("courseSQL is:  " + courseSQL);
                }
              }
            } catch (Exception crsEx) {
              System.out.println("in 'createResoVector' exception crsEx is: " +
                                 crsEx);
              System.out.println("courseSQL is: " + courseSQL);
            }
          }catch(Exception coursesFindEx){
            System.out.println("in 'createResoVector', exception coursesFindEx is:  " + coursesFindEx);
            System.out.println("unable to find course:  " + courseS + ", with grade:  " + gradeS);
          }
        } // endif newRowBool

        // Reset for each resource row; copdI defaults to one period.
        pdI = 0;
        copdI = 1;
        numAddedI = 0;
        // Two-semester layout: cells 3 to 10 are fall periods 1 to 8, cell 11 is the divider and
        // cells 12 to 19 are spring periods 1 to 8.
        if(twoSemesB){
          try{pdI = Functions.atoi(pdS);
          }catch(Exception pdConvertEx){
            System.out.println("exception pdConvertEx is:  " + pdConvertEx);
            System.out.println("unable to convert pdS:  " + pdS + ", to an int - leaving max blank for course:  " + courseS + ", grade:  " + gradeS);
            pdS = "";
        }
        // renumperiods is the number of consecutive periods the section spans; a failed conversion
        // leaves it at one.
        try{copdI = Functions.atoi(coperiodsS);}catch(Exception copdConvertEx){
            System.out.println("exception copdConvertEx is:  " + copdConvertEx);
            copdI = 1;
          }
          maxCol1I = 0;
          maxCol2I = 0;
          maxCol3I = 0;
          maxCol4I = 0;

          numAddedI = 0;
          // A new row starts with course, grade and group. firstRecBool is cleared so the next key
          // change settles this row.
          if(newRowBool){
            colsV = new Vector(20,1); // get max number of columns...
            colsV.addElement(courseS);
            colsV.addElement(gradeS);
            colsV.addElement(groupS);

            firstRecBool = false; // add the first record's number and set this false...
          }

          // With neither semester flagged Y, a new row is padded with blank cells.
          if (!seme1S.equals("Y") && !seme2S.equals("Y")) {
            // then this course is not on the schedule for either semester....
            if(newRowBool){
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
            }
          }else{
            // The period picks the first fall cell and the count for semester 1: period 3 gives
            // cell 5 and the number of students in period 03, semester 1.
            if(seme1S.equals("Y")){
              switch(pdI){
                case 1: maxCol1I = 3; maxS = getloadcount(tRS,"1","1");break;
                case 2: maxCol1I = 4; maxS = getloadcount(tRS,"2","1");break;
                case 3: maxCol1I = 5; maxS = getloadcount(tRS,"3","1");break;
                case 4: maxCol1I = 6; maxS = getloadcount(tRS,"4","1");break;
                case 5: maxCol1I = 7; maxS = getloadcount(tRS,"5","1");break;
                case 6: maxCol1I = 8; maxS = getloadcount(tRS,"6","1");break;
                case 7: maxCol1I = 9; maxS = getloadcount(tRS,"7","1");break;
                case 8: maxCol1I = 10; maxS = getloadcount(tRS,"8","1");break;
              }
              // The count fills every cell from the start period through the last spanned one,
              // capped at cell 10. Example: period 7 with renumperiods 3 gives cells 9 to 11,
              // capped to 9 and 10, so F7 and F8 show the count.
              endPdI = maxCol1I;
              if(copdI>1) endPdI = maxCol1I + copdI - 1;
              if(endPdI>10) endPdI = 10;
              for(int nextColNdexI=3; nextColNdexI <= 10; nextColNdexI++){
                // New rows are built by appending in cell order. For later rows of the same course
                // and grade the vector already exists, so only the matching cells are overwritten
                // by index and the other cells keep their earlier values.
                if(nextColNdexI >= maxCol1I && nextColNdexI <= endPdI){
                  if(newRowBool){
                    colsV.addElement(maxS);
                  }else{
                    colsV.setElementAt(maxS,nextColNdexI);
                  }
                }else{
                  if(newRowBool)colsV.addElement("");
                }
              }
              // Divider cell 11 after the fall block.
              if(newRowBool)colsV.addElement("");
            }else{
              // Nine blanks cover the eight fall cells and the divider when the course is not in
              // fall.
              if(newRowBool){
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
              }
            }
            // Spring mirrors fall with cells 12 to 19 and semester 2: period 1 gives cell 12.
            if(seme2S.equals("Y")){
              switch(pdI){
                case 1: maxCol2I = 12; maxS = getloadcount(tRS,"1","2");
                  break;
                case 2: maxCol2I = 13; maxS = getloadcount(tRS,"2","2");
                  break;
                case 3: maxCol2I = 14; maxS = getloadcount(tRS,"3","2");
                  break;
                case 4: maxCol2I = 15; maxS = getloadcount(tRS,"4","2") ;
                  break;
                case 5: maxCol2I = 16; maxS = getloadcount(tRS,"5","2");
                  break;
                case 6: maxCol2I = 17; maxS = getloadcount(tRS,"6","2");
                  break;
                case 7: maxCol2I = 18; maxS = getloadcount(tRS,"7","2");
                  break;
                case 8: maxCol2I = 19; maxS = getloadcount(tRS,"8","2");
                  break;
              }
              // Capped at cell 19; no divider follows the spring block.
              endPdI = maxCol2I;
              if(copdI>1) endPdI = maxCol2I + copdI - 1;
              if(endPdI>19) endPdI = 19;
              for(int nextColNdex2I=12; nextColNdex2I <= 19; nextColNdex2I++){
                if(nextColNdex2I >= maxCol2I && nextColNdex2I <= endPdI){
                  if(newRowBool){
                    colsV.addElement(maxS);
                  }else{
                    colsV.setElementAt(maxS,nextColNdex2I);
                  }
                }else{
                  if(newRowBool)colsV.addElement("");
                }
              }
            }else{
              // Eight blanks for a course not in spring.
              if(newRowBool){
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
              }
            }
          }
        }else{ // four by four schedule...
          // Four-block layout: semesters 1 to 4 each have four period cells, at 3 to 6, 8 to 11,
          // 13 to 16 and 18 to 21, with dividers at 7, 12 and 17. Periods outside 1 to 4 match no
          // switch case.
          try{pdI = Functions.atoi(pdS);
          }catch(Exception pdConvertEx){
            System.out.println("exception pdConvertEx is:  " + pdConvertEx);
            System.out.println("unable to convert pdS:  " + pdS + ", to an int - leaving max blank for course:  " + courseS + ", grade:  " + gradeS);
            pdS = "";
          }
          try{copdI = Functions.atoi(coperiodsS);}catch(Exception copdConvertEx){
            System.out.println("exception copdConvertEx is:  " + copdConvertEx);
          }
          maxCol1I = 0;
          maxCol2I = 0;
          maxCol3I = 0;
          maxCol4I = 0;

          if(newRowBool){
            // New rows are sized for 22 cells.
            colsV = new Vector(22,1); // get max number of columns...
            colsV.addElement(courseS);
            colsV.addElement(gradeS);
            colsV.addElement(groupS);

            firstRecBool = false; // add the first record's number and set this false...
          }

          // With all four semester flags unset, 19 blanks complete the 22-cell row.
          if (!seme1S.equals("Y") && !seme2S.equals("Y") && !seme3S.equals("Y") && !seme4S.equals("Y")) {
            // then this course is not on the schedule for any semester....
            if(newRowBool){
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
            }
          }else{
            // Semester 1 block: period 2 gives cell 4. The span is capped at cell 6, and a divider
            // follows.
            if(seme1S.equals("Y")){
              switch(pdI){
                case 1: maxCol1I = 3; maxS = getloadcount(tRS,"1","1"); break;
                case 2: maxCol1I = 4; maxS = getloadcount(tRS,"2","1");break;
                case 3: maxCol1I = 5; maxS = getloadcount(tRS,"3","1");break;
                case 4: maxCol1I = 6; maxS = getloadcount(tRS,"4","1");break;
              }
              endPdI = maxCol1I;
              if(copdI>1) endPdI = maxCol1I + copdI - 1;
              if(endPdI>6) endPdI = 6;
              for(int nextColNdexI=3; nextColNdexI <= 6; nextColNdexI++){
                if(nextColNdexI >= maxCol1I && nextColNdexI <= endPdI){
                  if(newRowBool){
                    colsV.addElement(maxS);
                  }else{
                    colsV.setElementAt(maxS,nextColNdexI);
                  }
                }else{
                  if(newRowBool)colsV.addElement("");
                }
              }
              if(newRowBool)colsV.addElement("");
            }else{
              // Five blanks stand for the four cells and the divider of a skipped block.
              if(newRowBool){
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
              }
            }
            // Semester 2 block, cells 8 to 11, capped at 11: period 4 with renumperiods 2 fills
            // only cell 11.
            if(seme2S.equals("Y")){
              switch(pdI){
                case 1: maxCol2I = 8; maxS = getloadcount(tRS,"1","2");break;
                case 2: maxCol2I = 9; maxS = getloadcount(tRS,"2","2");break;
                case 3: maxCol2I = 10; maxS = getloadcount(tRS,"3","2") ;break;
                case 4: maxCol2I = 11; maxS = getloadcount(tRS,"4","2") ;break;
              }

              endPdI = maxCol2I;
              if(copdI>1) endPdI = maxCol2I + copdI - 1;
              if(endPdI>11) endPdI = 11;
              for(int nextColNdex2I=8; nextColNdex2I <= 11; nextColNdex2I++){
                if(nextColNdex2I >= maxCol2I && nextColNdex2I <= endPdI){
                  if(newRowBool){
                    colsV.addElement(maxS);
                  }else{
                    colsV.setElementAt(maxS,nextColNdex2I);
                  }
                }else{
                  if(newRowBool)colsV.addElement("");
                }
              }
              if(newRowBool)colsV.addElement("");
            }else{
              if(newRowBool){
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
              }
            }
            // Semester 3 block, cells 13 to 16, counted from grading period 3.
            if(seme3S.equals("Y")){
              switch(pdI){
                case 1: maxCol3I = 13; maxS = getloadcount(tRS,"1","3") ;break;
                case 2: maxCol3I = 14; maxS = getloadcount(tRS,"2","3") ;break;
                case 3: maxCol3I = 15; maxS = getloadcount(tRS,"3","3") ;break;
                case 4: maxCol3I = 16; maxS = getloadcount(tRS,"4","3") ;break;
              }

              endPdI = maxCol3I;
              if(copdI>1) endPdI = maxCol3I + copdI - 1;
              if(endPdI>16) endPdI = 16;
              for(int nextColNdex3I=13; nextColNdex3I <= 16; nextColNdex3I++){
                if(nextColNdex3I >= maxCol3I && nextColNdex3I <= endPdI){
                  if(newRowBool){
                    colsV.addElement(maxS);
                  }else{
                    colsV.setElementAt(maxS,nextColNdex3I);
                  }
                }else{
                  if(newRowBool)colsV.addElement("");
                }
              }
              if(newRowBool)colsV.addElement("");
            }else{
              if(newRowBool){
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
              }
            }
            // Semester 4 block, cells 18 to 21. It is the last block, so no divider is added, and
            // a skipped block takes four blanks.
            if(seme4S.equals("Y")){
              switch(pdI){
                case 1: maxCol4I = 18; maxS = getloadcount(tRS,"1","4") ;break;
                case 2: maxCol4I = 19; maxS = getloadcount(tRS,"2","4")  ;break;
                case 3: maxCol4I = 20; maxS = getloadcount(tRS,"3","4") ;break;
                case 4: maxCol4I = 21; maxS = getloadcount(tRS,"4","4") ;break;
              }

              endPdI = maxCol4I;
              if(copdI>1) endPdI = maxCol4I + copdI - 1;
              if(endPdI>21) endPdI = 21;
              for(int nextColNdex4I=18; nextColNdex4I <= 21; nextColNdex4I++){
                if(nextColNdex4I >= maxCol4I && nextColNdex4I <= endPdI){
                  if(newRowBool){
                    colsV.addElement(maxS);
                  }else{
                    colsV.setElementAt(maxS,nextColNdex4I);
                  }
                }else{
                  if(newRowBool)colsV.addElement("");
                }
              }
            }else{
              if(newRowBool){
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
              }
            }
          }
        }

        // Keys of this row, compared with the next resource row to detect a new course and grade.
        lastCourseS = courseS;
        lastGradeS = gradeS;
        lastGroupS = groupS;
        }while(myResoRecsRS.next());

        // The loop settles a row only when a new key appears, so the last row is checked here with
        // the same group test.
        addResoRecBool = true; // get last record...
        // process last vector of data saved...
        try{
          vecGrpS = (String)colsV.elementAt(2);

          if(vecGrpS==null)vecGrpS="";
          vecGrpS=vecGrpS.trim();

          if(coreSizeI!=coreCatTable.getRowCount()){
            addResoRecBool = false;
            coreNdexI = 0;
            if(!vecGrpS.equals("")){
              do{
                tmpGrpS = (String)myCoreGroupsV.elementAt(coreNdexI);
                if(tmpGrpS==null)tmpGrpS="";
                tmpGrpS=tmpGrpS.trim();
                if(tmpGrpS.equals(vecGrpS)){
                  addResoRecBool = true;
                  coreNdexI = coreSizeI;
                }else{
                  coreNdexI++;
                }
              }while(coreNdexI<coreSizeI);
            }else{
              addResoRecBool = false;
            }
          } // endif every group selected from groups table...
        }catch(Exception lastGrpEx){
          System.out.println("lastGrpEx is:  " + lastGrpEx);
          System.out.println("adding group to conflict list anyway");
        }

        // The last row is added only when it has exactly the width of the active layout, 20 or 22
        // cells.
        if(twoSemesB){
          if(colsV.size()==20 && addResoRecBool){
            returnV.addElement(colsV);
          }
        }else{
          if(colsV.size()==22 && addResoRecBool){
            returnV.addElement(colsV);
          }
        }
      }  // myResoRecsRS != null
    }catch(Exception convertRSEx){
       // A failure while reading rows shows a dialog; the rows settled before the failure are
       // still returned.
       System.out.println("in 'createResoVector', exception convertRSEx is:  " + convertRSEx);
       myDialog = new showDialog(thisPane, "Unable to convert the resource records,\n" +
                          "the table will NOT be populated!", true );
    }

    return returnV;
  } // createResoVector(resultset)


  /**
   * Prepares the SQL on master's connection as a scrollable, read-only statement, binds every
   * parameter as a string in order and returns the result set. The scroll type lets callers use
   * first() and beforeFirst().
   */
  private ResultSet executeBoundQuery(String sql, String... params) throws SQLException {
      PreparedStatement ps = master.getConnection().prepareStatement(sql,
              ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      for (int i = 0; i < params.length; i++) {
          ps.setString(i + 1, params[i]);
      }
      return ps.executeQuery();
  }

  /**
   * Lists the students behind one count cell by course, class period, semester and course grade,
   * limited to the setup year, school and grade range. Rows hold grade, id, last, first and middle
   * name. No match shows a dialog and returns an empty vector.
   */
  private Vector getStudentList(String cor, String pd, String sem, String corgdS) throws SQLException {
      Vector v = new Vector();
      // DISTINCT ON keeps one row per grade, last name and first name in ORDER BY order, so two
      // students sharing all three appear once.
      String sql = "select distinct on( stgrade, stlname, stfname ) stgrade,scsidno,sclname,scfsname,scmidname" +
              " from schedprd, stu0001" +
              " where scyear=? and scdistrict=? " +
              "and scschool=? and " +
              "sccor=?" +
              " and scclsprd=? and scgrdprd=?" +
              " and " +
              "to_number(scgrade,'00')=cast(? as numeric) and " +
              "styear=scyear and stdistrict=scdistrict and " +
              "stschool=scschool and stsidno=scsidno and " +
              "(to_number(stgrade,'00') >= cast(? as numeric) and " +
              "to_number(stgrade,'00') <= cast(? as numeric)) " +
              "order by stgrade, stlname, stfname";

      // The period gets a leading zero, so 3 is bound as 03, the same form getloadcount compares
      // against scclsprd. The district bound is schoolDistrictS, the login's district.
      ResultSet rs = executeBoundQuery(sql, saveYrS, schoolDistrictS, saveSchoolS, cor,
              "0" + pd, sem, corgdS, saveGdFromS, saveGdToS);
      // first() tests for any row, then beforeFirst() rewinds so the while loop also reads the
      // first row.
      if (rs != null && rs.first()) {
          rs.beforeFirst();
          while (rs.next()) {
              Vector row = new Vector();
              row.add(rs.getString("stgrade"));
              row.add(rs.getString("scsidno"));
              row.add(rs.getString("sclname"));
              row.add(rs.getString("scfsname"));
              row.add(rs.getString("scmidname"));
              v.add(row);
          }
      } else {
          myDialog = new showDialog(thisPane,
                          "No students were found for this course, semester, and grade.\n" +
                          "\nPlease verify that this course last multiple class periods\n" +
                           "by looking under the `NP` column in the master schedule, and\n" +
                           "the `PD` column in the course catalog.\n",
                          true);
      }
      rs.close();
      return v;
  }


    /**
     * Collects the group codes of rows ticked Yes in the setup group table, taking each
     * description up to its first space; a ticked row whose description has no space adds nothing.
     * Example: a row reading Yes and 10 English gives 10. Rows are read through the sorter, so the
     * list follows the displayed order.
     */
    Vector getCoreGroupsFromTable(){
      Vector cGroupsV = new Vector(1,1);
      try{

        String selectedS = "";
        String grpNumS = "";
        int nextNdexI = 0;
        int numRowsInTableI = coreCatTable.getRowCount();
        int spaceLocI = 0;
        do{
          selectedS = (String)coreCatTable.getModel().getValueAt(nextNdexI,0);
          if(selectedS.equals("Yes")){
            grpNumS = (String)coreCatTable.getModel().getValueAt(nextNdexI,1);
            spaceLocI = grpNumS.indexOf(" ",0);
            if(spaceLocI>-1){
              try{
                grpNumS = grpNumS.substring(0,spaceLocI);
                cGroupsV.addElement(grpNumS);
              }catch(Exception getgrpEx){
                System.out.println("in 'getCoreGroupsFromTable', Exception getgrpEx is:  " + getgrpEx);
                System.out.println("Unable to get the group number from table for row:  " + nextNdexI);
              } // endtry
            } // endif space found
          }  // endif selectedS equals Yes
          nextNdexI++;
        }while(nextNdexI<numRowsInTableI);
      }catch(Exception coreEx){}

    return cGroupsV;
  }


  void TermsB_actionPerformed() {
    try {
      thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // Opens the terms screen under a wait cursor; errors are reported in a dialog.
      miscDoTerms terms = new miscDoTerms();
      thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } catch (Exception termEx) {
      myDialog = new showDialog(thisPane,
                                "Unable to process the terms system", true);
      System.out.println("in 'TermsB_actionPerformed', Exception termEx is:  " +
                         termEx);
      System.out.println("Unable to show the terms screen");
    }
  }

  /**
   * Gives the group table fixed widths, matched by model index: at most 75 pixels for Select and
   * 470 for the description, with preferred widths 70 and 450.
   */
  public void setCoreColumnSizes() {
    try {
      TableColumn column = null;
      Component comp = null;

      int headerWidth = 0;
      int cellWidth = 0;

      int numCols = coreCatTable.getModel().getColumnCount();

      coreCatTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      for (int ii = 0; ii < numCols; ii++) {

        column = coreCatTable.getColumnModel().getColumn(ii);
        if (column == null) {
          break;
        }

        if (column.getModelIndex() == 0) {
          column.setMinWidth(0);
          column.setMaxWidth(75);
          column.setPreferredWidth(70);
          column.setWidth(70);
        } else if (column.getModelIndex() == 1) {
          column.setMinWidth(0);
          column.setMaxWidth(470);
          column.setPreferredWidth(450);
          column.setWidth(450);
        }
      }
    } catch (Exception e) {
      System.out.println(
          "in setColumnSizes for coreCatTable, Exception e is: " + e);
    }
  }

  /**
   * Empty handlers for the listener interfaces the frame implements, so the registrations made in
   * doOptionsDialog trigger nothing.
   */
  @Override
  public void tableChanged(TableModelEvent e) {}

  @Override
  public void valueChanged(ListSelectionEvent e) {}

  @Override
  public void columnSelectionChanged(ListSelectionEvent e) {}

  @Override
  public void columnMoved(TableColumnModelEvent e) {}

  @Override
  public void columnRemoved(TableColumnModelEvent e) {}

  @Override
  public void columnMarginChanged(ChangeEvent e) {}

  @Override
  public void columnAdded(TableColumnModelEvent e) {}

  /**
   * Builds the group table rows from the cogroup code list returned by master's code reader, in
   * the TreeMap's key order. Each entry's value is a String array whose first element becomes the
   * description. Blank ones are skipped, and every row starts as Yes. A null map or an error
   * returns the rows gathered so far.
   */
  Vector getCategories() {
    Vector catsV = new Vector(1,1);

    try {
      TreeMap transGroupsTM = new TreeMap();
      transGroupsTM
          = master.getCodeReader().getCodes(
              master.getCodeReader().getDBCode("cogroup"), true);
      if (transGroupsTM == null) {
        System.out.println("employeeAbsenceCodesFor is null");
        return catsV;
      }

      Iterator it = transGroupsTM.keySet().iterator();
      while (it.hasNext()) {
        Object obj = new Object();
        obj = it.next();
        String tstr1[] = (String[]) transGroupsTM.get(obj);
        String tmp = tstr1[0];
        if (tmp == null) {
          tmp = "";
        }
        tmp = tmp.trim();
        if (!tmp.equals("")) {
          Vector vecV = new Vector(1, 1);
          vecV.addElement("Yes");
          vecV.addElement(tmp);
          catsV.addElement(vecV);
        }

      } // end while loop
      if (catsV == null) {
        catsV = new Vector(1, 1);
      }


    }

    catch (Exception ex) {
      myDialog = new showDialog(
          thisPane, "Unable to get course transcript groups", true);
      System.out.println("Exception is: " + ex +
                         " - unable to get transGroupsTM in 'getCategories'");
    }

    return catsV;
  }



    /**
     * Keeps the grade range ordered when either grade combo changes; gdComboCB is the combo just
     * changed. The first two characters of each item are compared as numbers, and if from is above
     * to, the other combo is moved to the changed combo's index. A blank selection resets that
     * combo to its first item and checks again.
     */
    void verifyGrades(PAMSComboBox gdComboCB, PAMSComboBox gdFromCB, PAMSComboBox gdToCB) {
    try {
      String selFromGradeS = (String) gdFromCB.getSelectedItem();

      if(selFromGradeS==null)selFromGradeS="";
      selFromGradeS=selFromGradeS.trim();
      if(selFromGradeS.equals("")){
        myDialog = new showDialog(this.getContentPane(),
                                  "Please select a valid 'FROM' grade\n" +
                                  "Resetting the grades.", true);
        try{
          gdFromCB.setSelectedIndex(0);
          verifyGrades(gdComboCB, gdFromCB, gdToCB);
        }catch(Exception setNdexEx){
        }
        gdFromCB.requestFocus();
        return;
      }

      // Only the first two characters count, so items must start with a two-character grade. A
      // shorter item makes substring throw, and the outer catch logs it.
      selFromGradeS = selFromGradeS.substring(0, 2);
      String selToGradeS = (String) gdToCB.getSelectedItem();
      if(selToGradeS==null)selToGradeS="";
      selToGradeS=selToGradeS.trim();

      if (!selToGradeS.equals("")) {
        selToGradeS = selToGradeS.substring(0, 2);
        int fgdI = Functions.atoi(selFromGradeS);
        int tgdI = Functions.atoi(selToGradeS);

        // Example: to is 08 and from is changed to 10, so to is set to from's index and reads 10
        // as well. Copying by index works because both combos share one item list. The new
        // selection fires the other combo's listener, which checks again and finds the range in
        // order.
        if (fgdI > tgdI) {
          if (gdComboCB == gdFromCB) {
            gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
          } else {
            gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
          }
        }
        return;
      }

      myDialog = new showDialog(this.getContentPane(),
                                "Please select a valid 'TO' grade.\n" +
                                "Resetting the grades.", true);
      try{
        gdToCB.setSelectedIndex(0);
        verifyGrades(gdComboCB, gdFromCB, gdToCB);
      }catch(Exception setNdexEx2){
      }
      gdToCB.requestFocus();
      return;


    } catch (Exception grdEx) {
      System.out.println("Exception grdEx is:  " + grdEx);
      System.out.println(
          "Unable to validate the grades from and to combo boxes");
    }
  }

  /**
   * Lists distinct school numbers from the sponsor table for a year and district. The central
   * office login, school 700, gets every school; any other login gets only its own school, if
   * present. Errors show a dialog on the setup dialog and return what was gathered.
   */
  Vector getSchools(String yrS, String distS) {
    Vector schoolsV = new Vector(1, 1);

    try {
      String queryS = "select distinct spschool from sponsor where spyear=? " +
                      "and spdistrict=? " +
                      "order by spschool";
      ResultSet spRS = null;
      String schnoS = "";
      try {
        System.out.println("getSchools,,,query is:  " + queryS);
        spRS = executeBoundQuery(queryS, yrS, distS);
      } catch (Exception rsEx) {
        myDialog = new showDialog(this.setupDialog.getContentPane(),
                                  "Unable to get school from sponsor file." +
                                  "\nProblem with the query." +
                                  "\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        return schoolsV;
      }
      try {
        if (spRS == null || !spRS.first()) {
          return schoolsV;
        }

        do {
          schnoS = spRS.getString("spschool");
          if (schnoS == null) {
            schnoS = "";
          }
          schnoS = schnoS.trim();
          if (!schnoS.equals("")) {
            if(origSchS.equals("700")){ // only the central office sees all the schools
              schoolsV.addElement(schnoS);
            }else if (origSchS.equals(schnoS)){
              schoolsV.addElement(schnoS);
            }
          }
        } while (spRS.next());
      } catch (Exception processRSEx) {
        myDialog = new showDialog(this.setupDialog.getContentPane(),
                                  "Unable to get schools for selection." +
                                  "\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx +
                           " - in 'getSchools'");
      }
    } catch (Exception e) {
      myDialog = new showDialog(this.setupDialog.getContentPane(),
                                "Unable to get school numbers." +
                                "\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }

    return schoolsV;
  }

  /**
   * Lists distinct district numbers from the sponsor table for a year. With hasKP set and a login
   * district other than 900, only the login's district is kept; otherwise every returned district
   * is listed, blanks included.
   */
  Vector getDists(String yrS) {
    Vector distV = new Vector(1, 1);
    try {
      String distnoS = "";
      String queryS = "select distinct spdistrict from sponsor where spyear=? " +
                      "order by spdistrict";
      ResultSet spRS = null;
      try {
        spRS = executeBoundQuery(queryS, yrS);
      } catch (Exception rsEx) {
        myDialog = new showDialog(thisPane,
                                  "Unable to get districts from the sponsor file." +
                                  "\nProblem with the query." +
                                  "\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        return distV;
      }
      try {
        if (spRS == null || !spRS.first()) {
          return distV;
        }

        do {
          distnoS = spRS.getString("spdistrict");
          if (distnoS == null) {
            distnoS = "";
          }
          distnoS = distnoS.trim();
          if (hasKP && !origDistS.equals("900")){
            if(distnoS.equals(origDistS))distV.addElement(distnoS);
          }else{
            distV.addElement(distnoS);
          }
        } while (spRS.next());
      } catch (Exception processRSEx) {
        myDialog = new showDialog(thisPane,
                                  "Unable to get districts for selection." +
                                  "\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx +
                           " - in 'getDists'");
      }
    } catch (Exception e) {
      myDialog = new showDialog(thisPane,
                                "Unable to get district numbers." +
                                "\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    return distV;
  } // gets Districts for populating 'distC'

  /**
   * Replaces the result table with a new one built on tablesInfoV, using the two-semester or
   * four-block model according to twoSemesB. It sets tooltips, block colours, fixed column widths
   * and a click handler that lists the students behind a cell. Each row of tablesInfoV must have
   * as many cells as confTableHeadersV.
   */
  void createConflictTable(Vector tablesInfoV) {
    try {
      // The old scroll pane is removed first; a failure to remove it is ignored.
      try{confTablePanel.remove(confScroll);}catch(Exception scrollRmEx){}
      confTable.removeAll();

      confTablePanel.revalidate();
      confTablePanel.repaint();

      if (twoSemesB == true) {
        confModelTwo = new resoConflictModelTwo(tablesInfoV,
                                                confTableHeadersV,
                                                tablesInfoV.size(),
                                                confTableHeadersV.size());
        confTableSorter = new TableSorter(confModelTwo);
      }
      else {
        confModelFour = new resoConflictModelFour(tablesInfoV,
                                                  confTableHeadersV,
                                                  tablesInfoV.size(),
                                                  confTableHeadersV.size());
        confTableSorter = new TableSorter(confModelFour);

      }
      // The table shows the sorter, so confTable.getModel() in this class returns the sorter
      // rather than the model class.
      confTable = new JTable(confTableSorter);

      confTable.getTableHeader().setReorderingAllowed(false);

      TableColumn courseCol = confTable.getColumnModel().getColumn(0);
      TableColumn grdCol = confTable.getColumnModel().getColumn(1);
      TableColumn grpCol = confTable.getColumnModel().getColumn(2);

      // Tooltips name the source fields of the first three columns.
      DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
      rend1.setToolTipText("course name from resource file - recourse");
      courseCol.setCellRenderer(rend1);
      DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
      rend2.setToolTipText("grade from resource file - regrade");
      grdCol.setCellRenderer(rend2);
      DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
      rend3.setToolTipText("group code from courses file - cogroup");
      grpCol.setCellRenderer(rend3);


      // Two semesters: fall cells 3 to 10 are green and spring cells 12 to 19 are yellow.
      if (twoSemesB) {
        // columns: Course, GD, GRP, F1-F8, divider, S1-S8

        TableColumn s1p1 = confTable.getColumnModel().getColumn(3);
        TableColumn s1p2 = confTable.getColumnModel().getColumn(4);
        TableColumn s1p3 = confTable.getColumnModel().getColumn(5);
        TableColumn s1p4 = confTable.getColumnModel().getColumn(6);
        TableColumn s1p5 = confTable.getColumnModel().getColumn(7);
        TableColumn s1p6 = confTable.getColumnModel().getColumn(8);
        TableColumn s1p7 = confTable.getColumnModel().getColumn(9);
        TableColumn s1p8 = confTable.getColumnModel().getColumn(10);

        TableColumn s2p1 = confTable.getColumnModel().getColumn(12);
        TableColumn s2p2 = confTable.getColumnModel().getColumn(13);
        TableColumn s2p3 = confTable.getColumnModel().getColumn(14);
        TableColumn s2p4 = confTable.getColumnModel().getColumn(15);
        TableColumn s2p5 = confTable.getColumnModel().getColumn(16);
        TableColumn s2p6 = confTable.getColumnModel().getColumn(17);
        TableColumn s2p7 = confTable.getColumnModel().getColumn(18);
        TableColumn s2p8 = confTable.getColumnModel().getColumn(19);


        DefaultTableCellRenderer rend6 = new DefaultTableCellRenderer();
        rend6.setBackground(greenColor);
        DefaultTableCellRenderer rend7 = new DefaultTableCellRenderer();
        rend7.setBackground(yellowColor);

        s1p1.setCellRenderer(rend6);
        s1p2.setCellRenderer(rend6);
        s1p3.setCellRenderer(rend6);
        s1p4.setCellRenderer(rend6);
        s1p5.setCellRenderer(rend6);
        s1p6.setCellRenderer(rend6);
        s1p7.setCellRenderer(rend6);
        s1p8.setCellRenderer(rend6);

        s2p1.setCellRenderer(rend7);
        s2p2.setCellRenderer(rend7);
        s2p3.setCellRenderer(rend7);
        s2p4.setCellRenderer(rend7);
        s2p5.setCellRenderer(rend7);
        s2p6.setCellRenderer(rend7);
        s2p7.setCellRenderer(rend7);
        s2p8.setCellRenderer(rend7);


      }
      else { // four by four periods...
        // columns: Course, GD, GRP, then four blocks of four periods split by dividers

        TableColumn s1p1 = confTable.getColumnModel().getColumn(3);
        TableColumn s1p2 = confTable.getColumnModel().getColumn(4);
        TableColumn s1p3 = confTable.getColumnModel().getColumn(5);
        TableColumn s1p4 = confTable.getColumnModel().getColumn(6);

        TableColumn s2p1 = confTable.getColumnModel().getColumn(8);
        TableColumn s2p2 = confTable.getColumnModel().getColumn(9);
        TableColumn s2p3 = confTable.getColumnModel().getColumn(10);
        TableColumn s2p4 = confTable.getColumnModel().getColumn(11);

        TableColumn s3p1 = confTable.getColumnModel().getColumn(13);
        TableColumn s3p2 = confTable.getColumnModel().getColumn(14);
        TableColumn s3p3 = confTable.getColumnModel().getColumn(15);
        TableColumn s3p4 = confTable.getColumnModel().getColumn(16);

        TableColumn s4p1 = confTable.getColumnModel().getColumn(18);
        TableColumn s4p2 = confTable.getColumnModel().getColumn(19);
        TableColumn s4p3 = confTable.getColumnModel().getColumn(20);
        TableColumn s4p4 = confTable.getColumnModel().getColumn(21);

        // The four blocks alternate colours: semesters 1 and 3 are green, and semesters 2 and 4
        // are yellow.
        DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
        rend4.setBackground(greenColor);
        DefaultTableCellRenderer rend5 = new DefaultTableCellRenderer();
        rend5.setBackground(yellowColor);

        s1p1.setCellRenderer(rend4);
        s1p2.setCellRenderer(rend4);
        s1p3.setCellRenderer(rend4);
        s1p4.setCellRenderer(rend4);

        s2p1.setCellRenderer(rend5);
        s2p2.setCellRenderer(rend5);
        s2p3.setCellRenderer(rend5);
        s2p4.setCellRenderer(rend5);

        s3p1.setCellRenderer(rend4);
        s3p2.setCellRenderer(rend4);
        s3p3.setCellRenderer(rend4);
        s3p4.setCellRenderer(rend4);

        s4p1.setCellRenderer(rend5);
        s4p2.setCellRenderer(rend5);
        s4p3.setCellRenderer(rend5);
        s4p4.setCellRenderer(rend5);
      }

      confTable.getTableHeader().setReorderingAllowed(false);

      // Clicks on the header sort the rows through the sorter.
      confTableSorter.addMouseListenerToHeaderInTable(confTable);

      TableColumnModel colModel = confTable.getColumnModel();
      ListSelectionModel rowSM = confTable.getSelectionModel();
      // Reads the selected row and column but does nothing else with them.
      rowSM.addListSelectionListener(new ListSelectionListener() {
        @Override
        public void valueChanged(ListSelectionEvent e) {
          ListSelectionModel lsm = (ListSelectionModel) e.getSource();
          int myrow = confTable.getSelectedRow();
          int mycol = confTable.getSelectedColumn();
        }
      });
      // Auto-resize is off, so the fixed widths from setConflictColumnSizes hold and the pane
      // scrolls sideways.
      confTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      confScroll = new JScrollPane(confTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      confTable.setPreferredScrollableViewportSize(new Dimension(confTablePanel.getHeight(),
          confTablePanel.getWidth()));
      confTable.getTableHeader().setReorderingAllowed(false);
      setConflictColumnSizes();

      confTablePanel.add(confScroll);
      confTablePanel.revalidate();
      confTablePanel.repaint();
    } // endtry for all
    catch (Exception allEx) {
      System.out.println("in 'createConflictTable', exception allEx is: " +
                         allEx);
      myDialog = new showDialog(this.getContentPane(),"Unable to create the conflicts table\n" +
                                "in 'createConflictTable' of 'scConflictsTest'");
    }
    // Attached after the try block. On release it maps the clicked column to a period and
    // semester, fetches the students with getStudentList and shows them in an scShowQuery listing.
    confTable.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseReleased(MouseEvent e) {
        int row = confTable.getSelectedRow();
        int col = confTable.getSelectedColumn();
        String course = confTable.getModel().getValueAt(row, 0).toString();
        String corgd = confTable.getModel().getValueAt(row, 1).toString();
        if (corgd == null) {
          corgd = "";
        }
        corgd = corgd.trim();
        String period = "";
        String sem = "";
        // Two semesters: columns 3 to 10 give periods 1 to 8 of semester 1, and columns 12 to 19
        // give periods 1 to 8 of semester 2. Column 5 gives period 3, and column 14 gives period 3
        // of semester 2.
        if (twoSemesB) {
          // the grade and group columns come before the periods
          if (col < 11) {
            period = "" + (col - 2);
            sem = "1";
          }
          else {
            period = "" + (col - 11);
            sem = "2";
          }
        }
        else if (fourSemesB) {
          // Four blocks: subtracting 2, 7, 12 or 17 turns the first cell of each block into period
          // 1. Column 9 gives period 2 of semester 2, and column 20 gives period 3 of semester 4.
          if (col < 7) {
            period = "" + (col - 2);
            sem = "1";
          }
          else if (col < 12) {
            period = "" + (col - 7);
            sem = "2";
          }
          else if (col < 17) {
            period = "" + (col - 12);
            sem = "3";
          }
          else {
            period = "" + (col - 17);
            sem = "4";
          }
        }
        try {
          // The listing receives the student rows and a five-column header. The arrays below give
          // one colour, screen width and print width per column.
          Vector d = getStudentList(course, period, sem, corgd);
          String headers = "GD,Sidno,Last Name,First Name,Middle Name";
          if (course == null) {
            course = "";
          }
          course = course.trim();
          scShowQuery thisQuery =
              new scShowQuery(master, "STUDENT LISTING", headers, d, true, true);

          thisQuery.addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {}
          });

          thisQuery.colors = new Color[] {
              Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE};
          thisQuery.columnwidths = new int[] {
              30, 60, 125, 125, 125};
          thisQuery.printwidths2 = new int[] {
              3, 10, 26, 26, 26};

          thisQuery.top = 50;
          thisQuery.left = 340;
          thisQuery.width = 500;
          thisQuery.height = 500;
          thisQuery.reccol = 0;
          thisQuery.landscapeBool = false;
          thisQuery.mincolI = 0;
          thisQuery.maxcolI = 5;

          // The course line is added to the print title only when both course and grade are known.
          // The count line shows how many students were found.
          if (!corgd.equals("") && !course.equals("")) {
            thisQuery.prttitle2S = "COURSE:  " + course + "  " + "[GRADE:  " +
                corgd + "]";
          }
          thisQuery.prttitle3S = "YEAR:  " + saveYrS + "  " +
              "DST:  " + saveDistS +
              "  " + "SCH:  " + saveSchoolS + "  " + "CNT:  " +
              d.size();
          thisQuery.getLoadCountList();
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      } // end mouseReleased()
    } // end new MouseAdapter()
        ); // end confTable.addMouseListener()
  } // end createConflictTable

  /**
   * Fixes every result column's width by model index: the course column is 171 pixels for two
   * semesters or 163 for four blocks, grade 19, group 28, dividers 4 with a red renderer and each
   * period cell 33. Min and max are set equal, so the widths cannot be dragged.
   */
  void setConflictColumnSizes() {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = confTable.getModel().getColumnCount();
      confTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      for (int ii = 0; ii < numCols; ii++) {
        column = confTable.getColumnModel().getColumn(ii);
        if (twoSemesB) {
          if (column == null) {
            break;
          }

          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

          if (column.getModelIndex() == 0) // Course Column...
          {
            column.setMinWidth(171);
            column.setMaxWidth(171);
            column.setPreferredWidth(171);
            column.setWidth(171);
          }
          else if (column.getModelIndex() == 1) // Grade Column...
          {
            column.setMinWidth(19);

            column.setMaxWidth(19);
            column.setPreferredWidth(19);
            column.setWidth(19);
          }
          else if (column.getModelIndex() == 2) // Group Column...
          {
            column.setMinWidth(28);
            column.setMaxWidth(28);
            column.setPreferredWidth(28);
            column.setWidth(28);
          }
          else if (column.getModelIndex() == 11) {
            column.setMinWidth(4);
            column.setMaxWidth(4);
            column.setPreferredWidth(4);
            column.setWidth(4);
            renderer.setBackground(Color.red);
            column.setCellRenderer(renderer);
          }
          else {
            column.setMinWidth(33);
            column.setMaxWidth(33);
            column.setPreferredWidth(33);
            column.setWidth(33);
          }

        }
        else // 4 by 4 periods
        {
          if (column == null) {
            break;
          }

          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

          if (column.getModelIndex() == 0) // Course Column...
          {
            column.setMinWidth(163);
            column.setMaxWidth(163);
            column.setPreferredWidth(163);
            column.setWidth(163);
          }
          else if (column.getModelIndex() == 1) // Grade Column...
          {
              column.setMinWidth(19);
              column.setMaxWidth(19);
              column.setPreferredWidth(19);
              column.setWidth(19);

          }
          else if (column.getModelIndex() == 2) // Group Column...
          {
            column.setMinWidth(28);
            column.setMaxWidth(28);
            column.setPreferredWidth(28);
            column.setWidth(28);
          }

          else if (column.getModelIndex() == 7 || column.getModelIndex() == 12 ||
                   column.getModelIndex() == 17) {
            column.setMinWidth(4);
            column.setMaxWidth(4);
            column.setPreferredWidth(4);
            column.setWidth(4);
            renderer.setBackground(Color.red);
            column.setCellRenderer(renderer);
          }
          else {
            column.setMinWidth(33);
            column.setMaxWidth(33);
            column.setPreferredWidth(33);
            column.setWidth(33);
          }

        } // endelse for 4 x 4
      } // end for loop
    }
    catch (Exception e) {
      System.out.println(
          "in 'setConflictColumnSizes' for confTable, Exception e is: " + e);
    }
  }

  /**
   * Shows a one-row table of blank cells, sized to the current headers, through
   * createConflictTable, then restores the default cursor.
   */
  void clearConfTable() {
    try {
      dontCallValueChanged = false;

      if (confScroll != null) {
        confTablePanel.remove(confScroll);
      }

      Vector dummyV = new Vector(1, 1);
      for (int ii = 0; ii < confTableHeadersV.size(); ii++) {
        dummyV.addElement(" ");
      }
      confBlankTableV = new Vector(1, 1);
      confBlankTableV.addElement(dummyV);
      createConflictTable(confBlankTableV);
      setCursor(java.awt.Cursor.getDefaultCursor());

    }
    catch (Exception clearScnEx) {
      System.out.println("in 'clearConfScreen', Exception clearScnEx is:  " +
                         clearScnEx);
    }
  }

  /**
   * Builds the year list around schoolYear through miscCreateYearVector with the arguments 3 and
   * 5. On failure or an empty list, the current school year alone is offered.
   */
  Vector getYears() {
    Vector yrsV = new Vector(1, 1);
    try {
      miscCreateYearVector yv = new miscCreateYearVector();
      yrsV = yv.getYears(schoolYear, 3, 5);
    }
    catch (Exception getyrs) {
      getyrs.printStackTrace();
    }

    if (yrsV == null) {
      yrsV = new Vector(1, 1);
    }

    if (yrsV.size() < 1) {
      // no years found, just add current year to box...
      yrsV.addElement(schoolYear);
    }

    return yrsV;
  }

  /**
   * Loads the saved setup from preferences into saveYrS, saveDistS, saveSchoolS, the grade fields
   * and the layout flags. Missing values become empty strings. A blank or two layout value means
   * two semesters, and any other text selects four blocks.
   */
  void getSetupValuesFromFile() {
    try {

      try {
        saveYrS = mp.getPreference("scConflictsTest", "year");
      } catch (Exception getpref) {
        getpref.printStackTrace();
      }
      if (saveYrS == null) {
        saveYrS = "";
      }

      // on first open default to the current scheduling year
      if (justStartedBool) {
        String saveorigyrS = saveYrS;
        try {
          scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
          saveYrS = sy.getSchoolYear();
          sy = null;
        }catch (Exception getyr) {
          saveYrS = saveorigyrS;
          getyr.printStackTrace();
        }
        if (saveYrS == null) saveYrS = "";
      }
      saveYrS = saveYrS.trim();

      justStartedBool = false;

      try {
        saveDistS = mp.getPreference("scConflictsTest", "dist");
      } catch (Exception getpref) {
        getpref.printStackTrace();
      }
      if (saveDistS == null) {
        saveDistS = "";
      }
      saveDistS = saveDistS.trim();

      try {
        saveSchoolS = mp.getPreference("scConflictsTest", "school");
      } catch (Exception getpref) {
        getpref.printStackTrace();
      }
      if (saveSchoolS == null) {
        saveSchoolS = "";
      }
      saveSchoolS = saveSchoolS.trim();

      try {
        saveGdFromS = mp.getPreference("scConflictsTest", "gdfrom");
      } catch (Exception getpref) {
        getpref.printStackTrace();
      }
      if (saveGdFromS == null) {
        saveGdFromS = "";
      }
      saveGdFromS = saveGdFromS.trim();

      try {
        saveGdToS = mp.getPreference("scConflictsTest", "gdto");
      } catch (Exception getpref) {
        getpref.printStackTrace();
      }
      if (saveGdToS == null) {
        saveGdToS = "";
      }
      saveGdToS = saveGdToS.trim();
      // A blank saved to-grade falls back to 12. A blank from-grade stays blank, and
      // updateControls then selects the first grade.
      if (saveGdToS.equals("")) {
        saveGdToS = "12";
      }

      String savesemTypeS = "";
      try {
        savesemTypeS = mp.getPreference("scConflictsTest", "twobyfourby");
      } catch (Exception getpref) {
        getpref.printStackTrace();
      }

      if (savesemTypeS == null) {
        savesemTypeS = "";
      }
      savesemTypeS = savesemTypeS.trim();
      if (savesemTypeS.equals("two") || savesemTypeS.equals("")) { // no save is default...
        twoSemesB = true;
        fourSemesB = false;
      }
      else {
        twoSemesB = false;
        fourSemesB = true;
      }
    }
    catch (Exception getSetupEx) {
      System.out.println("in 'getSetupValuesFromFile', Exception getSetupEx is:  " +
                         getSetupEx);
      System.out.println(
          "Unable to read in setup values from, file may not exist, will use defaults");
    }
  }

  /**
   * Copies the dialog's choices into the setup fields and stores them in preferences. School and
   * grades keep the text before the first space, so an item such as 09 Ninth is stored as 09; the
   * layout is stored as two or four. A failed write is printed, and the in-memory values are still
   * used by the queries that follow.
   */
  void writeSetupToFile(PAMSComboBox yrC, PAMSComboBox distC, PAMSComboBox schoolC,
                        JComboBox gdFromC, JComboBox gdToC,
                        JCheckBox twoSemesCB, JCheckBox fourSemesCB) {
    try {
      saveYrS = (String) yrC.getSelectedItem();
      if (saveYrS == null) {
        saveYrS = "";
      }
      saveYrS = saveYrS.trim();

      saveDistS = (String) distC.getSelectedItem();
      if (saveDistS == null) {
        saveDistS = "";
      }
      saveDistS = saveDistS.trim();

      saveSchoolS = (String) schoolC.getSelectedItem();
      if(saveSchoolS==null)saveSchoolS="";
      saveSchoolS=saveSchoolS.trim();
      System.out.println("SCHOOL: " + saveSchoolS);
      int spaceLocI = -1;
      spaceLocI = saveSchoolS.indexOf(" ", 0);
      if (spaceLocI > -1) {
        saveSchoolS = saveSchoolS.substring(0, spaceLocI);
      }

      saveGdFromS = "";
      try {
        saveGdFromS = gdFromC.getSelectedItem().toString();
        if(saveGdFromS==null)saveGdFromS = "";
        saveGdFromS=saveGdFromS.trim();
        spaceLocI = -1;
        spaceLocI = saveGdFromS.indexOf(" ", 0);
        if (spaceLocI > -1) {
          saveGdFromS = saveGdFromS.substring(0, spaceLocI);
        }
      }
      catch (Exception frgdEx) {
        System.out.println("in 'writeSetupToFile', Exception frgdEx is:  " +
                           frgdEx);
        System.out.println("Unable to get FROM grade out of combo");
      }

      saveGdToS = "";
      try {
        saveGdToS = gdToC.getSelectedItem().toString();
        if(saveGdToS==null)saveGdToS="";
        saveGdToS=saveGdToS.trim();
        spaceLocI = -1;
        spaceLocI = saveGdToS.indexOf(" ", 0);
        if (spaceLocI > -1) {
          saveGdToS = saveGdToS.substring(0, spaceLocI);
        }
      }
      catch (Exception togdEx) {
        System.out.println("in 'writeSetupToFile', Exception togdEx is:  " +
                           togdEx);
        System.out.println("Unable to get number of TO grade out of combo");
      }

      twoSemesB = twoSemesCB.isSelected();
      fourSemesB = fourSemesCB.isSelected();

      // All six values are written under scConflictsTest; the first failing write skips the rest
      // and is printed.
      try {
        String twofourS = "two";
        if(!twoSemesB){
          twofourS = "four";
        }
        mp.setPreference("scConflictsTest", "year", saveYrS);
        mp.setPreference("scConflictsTest", "dist", saveDistS);
        mp.setPreference("scConflictsTest", "school", saveSchoolS);
        mp.setPreference("scConflictsTest", "gdfrom", saveGdFromS);
        mp.setPreference("scConflictsTest", "gdto", saveGdToS);
        mp.setPreference("scConflictsTest", "twobyfourby", twofourS);
      }catch (Exception writeEx) {
        System.out.println("in 'writeSetupToFile', Exception writeEx is:  " + writeEx.toString());
        System.out.println("some values may not have been written to the weboptions dbase");
      }
    }
    catch (Exception saveInfoEx) {
      System.out.println("in 'writeSetupToFile', Exception saveInfoEx is:  " +
                         saveInfoEx);
      System.out.println(
          "some values may not have been written to the weboptions dbase");
    }
  }


  /**
   * Presets the dialog controls from the setup fields. Each control falls back to its first item
   * when there is no saved value. It also sets the header list for the saved layout. It runs while
   * firstSetBool is true, so the listeners do not react.
   */
  void updateControls(PAMSComboBox yrC, PAMSComboBox distC, PAMSComboBox schoolC,
                      PAMSComboBox gdFromC, PAMSComboBox gdToC,
                      JCheckBox twoSemesCB, JCheckBox fourSemesCB) {
    try {
      if (!saveYrS.equals("")) {
        setComboValue(yrC,saveYrS);
      }
      else {
        try {
          yrC.setSelectedIndex(0);
        }
        catch (Exception yrSetEx) {
          System.out.println("in 'updateControls' Exception yrSetEx is:  " +
                             yrSetEx);
        }
      }

      // School: the saved value; otherwise the login school cut at its first space, if it has one;
      // otherwise the first item.
      if (!saveSchoolS.equals("")) {
        setComboValue(schoolC,saveSchoolS);
      }
      else {
        int spaceLocI = school.indexOf(" ", 0);
        if (spaceLocI > -1) {
          String tmpSchS = school.substring(0, spaceLocI);
          if(tmpSchS==null)tmpSchS="";
          tmpSchS=tmpSchS.trim();
          setComboValue(schoolC,tmpSchS);
        }
        else {
          try {
            schoolC.setSelectedIndex(0);
          }
          catch (Exception schoolSetEx) {
            System.out.println("in 'updateControls', Exception schoolSetEx is:  " +
                               schoolSetEx);
          }
        }
      }

      // District: the saved value; otherwise the login district; otherwise the first item.
      if (!saveDistS.equals("")) {
        setComboValue(distC,saveDistS);
      }
      else if (!districtS.equals("")) {
        setComboValue(distC,districtS);
      }
      else {
        try {
          distC.setSelectedIndex(0);
        }
        catch (Exception distSetEx) {
          System.out.println("in 'updateControls', Exception distSetEx is:  " +
                             distSetEx);
        }
      }

      if (!saveGdFromS.equals("")) {
        setComboValue(gdFromC,saveGdFromS);
      }
      else {
        try {
          gdFromC.setSelectedIndex(0);
        }
        catch (Exception gdfromEx) {
          System.out.println("in 'updateControls', Exception gdfromEx is:  " +
                             gdfromEx);
        }
      }

      if (!saveGdToS.equals("")) {
        setComboValue(gdToC,saveGdToS);
      }
      else {
        try {
          gdToC.setSelectedIndex(0);
        }
        catch (Exception gdtoEx) {
          System.out.println("in 'updateControls', Exception gdtoEx is:  " +
                             gdtoEx);
        }
      }

      // The header list is set here as well as in the checkbox listeners, because those ignore
      // changes while firstSetBool is true.
      if (twoSemesB == true) {
        twoSemesCB.setSelected(true);
        fourSemesCB.setSelected(false);
        confTableHeadersV = new Vector(1, 1);
        confTableHeadersV = (Vector) twoByHeadersV.clone();
      }
      else {
        twoSemesCB.setSelected(false);
        fourSemesCB.setSelected(true);
        confTableHeadersV = new Vector(1, 1);
        confTableHeadersV = (Vector) fourByHeadersV.clone();
      }

    }
    catch (Exception setOptionsEx) {
      myDialog = new showDialog(
          this.setupDialog.getContentPane(),
          "Unable to update controls from setup",
          true);
      System.out.println("in 'updateControls', Exception setOptionsEx is:  " +
                         setOptionsEx);
      System.out.println("Unable to set the options from the file");
    }

  }
  /**
   * Selects the first item whose text before its first space equals setValueS; with no match, the
   * first item is selected. Example: the value 09 selects 09 Ninth. On an empty combo, every
   * fallback selection throws and only a message is printed.
   */
  void setComboValue(PAMSComboBox myCombo, String setValueS){
    try {
      // make sure that the combo gets set correctly...
      int nxtNdexI = -1;
      String tmpValS = "";
      boolean matchFoundBool = false;
      do{
        nxtNdexI++;
        if(nxtNdexI < myCombo.getItemCount()){
          tmpValS = (String)myCombo.getItemAt(nxtNdexI);
          if(tmpValS==null)tmpValS="";
          tmpValS=tmpValS.trim();
          int spaceLocI = -1;
          spaceLocI = tmpValS.indexOf(" ",0);
          if(spaceLocI>-1){
            tmpValS = tmpValS.substring(0,spaceLocI);
          }
          if (tmpValS.equals(setValueS)) {
            matchFoundBool = true;
          }
        }else{
          matchFoundBool = true;
        }
      }while(!matchFoundBool);
      // nxtNdexI equals the item count when nothing matched, which these checks turn into 0.
      if(nxtNdexI<0)nxtNdexI=0;
      if(nxtNdexI>myCombo.getItemCount()-1)nxtNdexI=0;
      try{
        myCombo.setSelectedIndex(nxtNdexI);
      }catch(Exception setComboEx){
        System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
        myCombo.setSelectedIndex(0);
      }
    }
    catch (Exception setComboEx) {
      try {
        myCombo.setSelectedIndex(0);
      }
      catch (Exception vendsetEx) {
        System.out.println(
            "unable to correctly set the combo in the setup's combo box");
      }
    }

  }

  /**
   * Table model for the transcript group table. It reads rows straight from the vector it was
   * given and keeps the row and column counts from construction, so the data must not grow or
   * shrink afterwards.
   */
  class coreGroupsModel
      extends AbstractTableModel {

    public coreGroupsModel(Vector dataSource, Vector headers,
                           int numTableRows, int numTableCols) {
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }

    int numRowsI;
    int numColsI;

    /**
     * No cell is editable; Select flags change only through the mouse handler in doOptionsDialog.
     */
    @Override
    public boolean isCellEditable(int row, int col) {
      return false;
    }

    @Override
    public int getRowCount() {
      return numRowsI;
    }

    @Override
    public int getColumnCount() {
      return numColsI;
    }

    /**
     * Reads from the row vector, so the column index must be 0 or 1 for the two-element rows built
     * by getCategories.
     */
    @Override
    public Object getValueAt(int row, int col) {
      return ( (Vector)obj.elementAt(row)).
          elementAt(col);
    }

    /**
     * Treats the value as a complete row vector and puts it at the row index, ignoring the column;
     * listeners are then told that row changed.
     */
    @Override
    public void setValueAt(Object myRowVectorV, int myRowI,
                           int myColI) {
      try {
        Vector myRowV = new Vector(1, 1);
        myRowV = (Vector) myRowVectorV;

        obj.setElementAt(myRowV, myRowI);
        try {
          fireTableRowsUpdated(myRowI, myRowI);
        }
        catch (Exception e) {
          System.out.println(e);
          System.out.println(
              "Exception in 'setValueAt' of 'scConflictsTest'. Unable to change core groups table");
        }
      }
      catch (Exception setValueEx) {
        System.out.println("in setvalue at, exception setValueEx is: " +
                           setValueEx);
      }
    }

    @Override
    public Class getColumnClass(int col) {
      return Object.class;
    }

    /**
     * Header names are fixed here; the stored header vector h is not consulted.
     */
    @Override
    public String getColumnName(int col) {
      switch (col) {
        case 0:
          return "Select";
        case 1:
          return "Course Name (Transcript Group)";


      }
      return null;
    }

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
  }

  /**
   * Counts the rows of a count-query result with the given class period and grading period,
   * returning the number as text. It returns an empty string for zero, a null or empty result, or
   * a blank period or semester. The cursor is rewound with first() on each call, so one result set
   * serves many calls.
   */
  String getloadcount(ResultSet inRS, String incpS, String insemeS) {
    int cntI = 0;

    try{
      if(inRS==null)return "";
      if(!inRS.first())return "";
      if(incpS==null)incpS="";
      incpS=incpS.trim();
      if(incpS.equals(""))return "";
      // Single-digit periods are padded to two characters to match scclsprd, so 4 becomes 04; the
      // semester is compared unpadded.
      if(incpS.length()<2)incpS="0" + incpS;

      if(insemeS==null)insemeS="";
      insemeS=insemeS.trim();
      if(insemeS.equals(""))return "";

      String tcpS = "";
      String tsemeS = "";
      do{
        tcpS = inRS.getString("scclsprd");
        if(tcpS==null)tcpS="";
        tcpS=tcpS.trim();
        if(tcpS.equals(incpS)){
          tsemeS = inRS.getString("scgrdprd");
          if(tsemeS==null)tsemeS="";
          tsemeS=tsemeS.trim();
          if(tsemeS.equals(insemeS)){
            cntI++;
          }
        }
      }while(inRS.next());


    }catch(Exception getldcnterr){
      System.out.println("in method 'getloadcount', exception 'getldcnterr' is:  " + getldcnterr.toString());
    }

    String cntS = String.valueOf(cntI);
    if(cntS==null)cntS="";

    cntS=cntS.trim();
    // Zero shows as an empty cell, so only periods with students display a number.
    if(cntS.equals("0")){
      cntS = "";
    }
    return cntS;
  }

  /**
   * Refills the district combo for the year in yrC, skipping blanks, and selects the first item.
   * That selection fires the district listener, which refreshes the schools once setup is no
   * longer being built.
   */
  void refreshdistcombo(){
    try{
      String yrS = (String)yrC.getSelectedItem();
      if(yrS==null)yrS="";
      yrS=yrS.trim();

      Vector distsV = getDists(yrS);
      if(distsV==null)distsV=new Vector(1,1);
      if(distC!=null){
        try{distC.removeAllItems();
        }catch(Exception clearoldboxlist){
          System.out.println("in method 'refreshdistcombo()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
        }
      }
      for(int tI=0; tI<distsV.size(); tI++){
        String distnoS = distsV.elementAt(tI).toString();
        if(distnoS==null)distnoS="";
        distnoS=distnoS.trim();
        if(!distnoS.equals("")){
          distC.addItem(distnoS);
        }
      }
      try{distC.setSelectedIndex(0);}catch(Exception seldefnew){
        System.out.println("in method 'refreshdistcombo(), exception seldefnew is:  " + seldefnew.toString());
      }
      distC.repaint();
    }catch(Exception refredstbox){
      System.out.println("in method 'refreshdistcombo', exception refredstbox is:  " + refredstbox.toString());
    }
  }



  /**
   * Refills the school combo for the selected year and district, skipping blanks, and selects the
   * first item. With no schools, a blank placeholder is added and then skipped, leaving the combo
   * empty; selecting index 0 then fails, and the failure is only printed.
   */
  void refreshschcombo(){
    try{
      String yrS = (String)yrC.getSelectedItem();
      if(yrS==null)yrS="";
      yrS=yrS.trim();

      String mydistS = (String)distC.getSelectedItem();
      if(mydistS==null)mydistS="";
      mydistS=mydistS.trim();

      Vector tschsV = getSchools(yrS,mydistS);
      if(tschsV==null)tschsV=new Vector(1,1);
      if(tschsV.size()<1){
        tschsV.addElement("");
      }
      if(schoolC!=null){
        try{schoolC.removeAllItems();
        }catch(Exception clearoldboxlist){
          System.out.println("in method 'refreshschcombo', exception clearoldboxlist is:  " + clearoldboxlist.toString());
        }
      }
      for(int tI=0; tI<tschsV.size(); tI++){
        String schnoS = tschsV.elementAt(tI).toString();
        if(schnoS==null)schnoS="";
        schnoS=schnoS.trim();
        if(!schnoS.equals("")){
          schoolC.addItem(schnoS);
        }
      }
      try{schoolC.setSelectedIndex(0);}catch(Exception seldefnew){
        System.out.println("in method 'refreshschcombo, exception seldefnew is:  " + seldefnew.toString());
      }
      schoolC.repaint();
    }catch(Exception refreschbox){
      System.out.println("in method 'refreshschcombo', exception refreschbox is:  " + refreschbox.toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year or district");
    }
  }

}

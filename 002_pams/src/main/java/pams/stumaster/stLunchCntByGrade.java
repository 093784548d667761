package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import javax.swing.ListSelectionModel;

public class stLunchCntByGrade extends JFrame implements Runnable
{
  /**
   * Database link opened in the constructor; getStuLunchCounts, getDists, getSchools and
   * showLunchStuDetail all prepare or run their SQL through it, and if opening it fails it stays
   * null and each of those queries falls into its own catch block.
   */
  DataLink dl = null;
  scUtility scu = new scUtility();
  /**
   * Hide-aware model behind the count table; createScreensTable builds a new one on every call, so
   * column visibility has to be pushed into it again each time, which the hide menu rebuild does.
   */
  miscTableHide model = null;
  /**
   * Model behind the roster table, rebuilt by showrostertable for every roster window, the same
   * way model is rebuilt for the count table.
   */
  miscTableHide stuModel = null;
  /**
   * One visibility flag per count header, indexed in myTblHeadersV order; createScreen sizes it
   * before the first table is built, because building the hide menu writes a flag for every header
   * and pushes the array into model.
   */
  boolean[] columnsVisible;
  /**
   * Roster counterpart of columnsVisible, indexed in myrostertableheadersV order and sized in
   * createScreen before any roster window can open.
   */
  boolean[] STUcolumnsVisible;
  /**
   * The count table's "Hide Cols" menu button; resethidefunctions removes the old one from
   * mainButtonPanel and adds a new one each time the table is rebuilt.
   */
  ComboMenuBar hideB = null;
  ComboMenuBar stuhideB = null;
  /**
   * Today's date as MM/dd/yyyy, recomputed each time the setup dialog opens and used as the
   * default as-of date.
   */
  String currDateS = "";
  /**
   * As-of date text bound into the queries through to_date(?,'MM/DD/YYYY'); the Ok button copies
   * it from asOfDateT, and an empty value turns the active-date filter off in both the count and
   * the roster queries.
   */
  String asOfDateS = "";
  /**
   * School number to process; after setup it holds only the text before the first space of the
   * combo item, so an entry such as "105 - NAME" is stored as "105", and "ALL" passes through
   * unchanged.
   */
  String schoolNumberS = "";
  String schoolYearS = "";
  String schoolDistrictS = "";
  String schoolNameS = "";
  /**
   * Year from GetCurrYear, kept apart from schoolYearS so the setup dialog does not change it;
   * getYears builds its choices from its first two characters and getSchools binds it as the
   * sponsor year.
   */
  String saveYrS = "";
  /**
   * School as it stood when the window opened, trimmed but not yet cut at a space; getSchools uses
   * it to decide whether "ALL" is offered and whether the school list is limited to that one
   * school.
   */
  String origSchoolS = "";
  String origDistrictS = "";
  /**
   * Access level: "RW" when the pk check is skipped, otherwise secadd's passType, where "NA" stops
   * the constructor before any screen is built.
   */
  String Permit = "";
  /**
   * Base caption for rosterLabel; the Ok button appends the chosen year and school to it, and
   * getSetup resets the label to this text.
   */
  String rostertextS = "FREE/REDUCED LUNCH COUNTS BY GRADE";
  /**
   * Grade range bounds; getStuLunchCounts widens them by one for its exclusive SQL comparison, and
   * both print methods copy them into their headers.
   */
  PAMSComboBox gdfromCB = null;
  PAMSComboBox gdtoCB = null;
  PAMSComboBox yrCombo = null;
  PAMSComboBox distCombo = null;
  PAMSComboBox schoolCombo = null;
  /**
   * Checkbox handed to the count table's TableSorter header listener; when it is selected its
   * change listener sets the sorter's editing flag, and pressing the header clears the flag again.
   */
  JCheckBox lunchCntChangeBox = new JCheckBox();
  JCheckBox lunchRosterChangeBox = new JCheckBox();
  Color ltBlueC = new Color(200, 250, 250);
  /**
   * Worker thread started by startselection to run the count query; setting this field to null
   * only drops the reference, the thread itself runs until run() returns.
   */
  Thread myThread;
  /**
   * Starts checked; its listener copies the state into activeOnlyB, which is what the queries
   * read, while the print methods read the box itself.
   */
  JCheckBox activeCB = new JCheckBox("Active Only:", true);
  TableSorter lunchCntSorter;
  TableSorter lunchRosterSorter;
  boolean dateCheck = false;
  /**
   * When true and asOfDateS is not empty, both queries keep only students entered on or before the
   * as-of date and not left by it.
   */
  boolean activeOnlyB = true;
  /**
   * As-of date field; pressing the mouse on it runs showDate, which rewrites its text in a
   * normalised form.
   */
  JTextField asOfDateT = new JTextField();
  boolean enteredGetADate = false;
  boolean hasKP = false;
  /**
   * Count table headers SCH, GD, CNT; their order is the column order of every row vector passed
   * to createScreensTable and the index into columnsVisible, stuschedtipsV and stuschedwidthsV.
   */
  Vector myTblHeadersV = null;
  /**
   * Roster headers; each row built in showLunchStuDetail holds school, student id, name, grade and
   * lunch code in exactly this order.
   */
  Vector myrostertableheadersV = new Vector(1, 1);
  /**
   * Header names listed here start unchecked and hidden whenever the count table's Hide Cols menu
   * is built.
   */
  Vector hiddencolsV = new Vector(1, 1);
  /**
   * One vector per recognised header holding name, tooltip, width text and String.class, built by
   * restructureschedtable; setschedTableColumns reads it by header position.
   */
  Vector rebuildstuschedV = new Vector(1, 1);
  /**
   * Headers in their original order; restructureschedtable uses a header's position here to find
   * its tooltip and width in the parallel vectors.
   */
  Vector stuschedorigheadV = new Vector(1, 1);
  /**
   * Header order the count rows were last laid out in; rebuildschedlistingtbl looks up each header
   * here to find which cell of an old row to copy.
   */
  Vector lastHeaderOrderV = new Vector(1, 1);
  /**
   * Tooltips parallel to myTblHeadersV: entry 0 for SCH, 1 for GD, 2 for CNT.
   */
  Vector stuschedtipsV = new Vector(1, 1);
  /**
   * Width texts parallel to myTblHeadersV, filled in createScreen and parsed with Integer.valueOf
   * when columns are sized.
   */
  Vector stuschedwidthsV = new Vector(1, 1);
  /**
   * Roster counterparts of the vectors above: hidden names, rebuilt column settings, original and
   * last header orders, tooltips and widths, all parallel to myrostertableheadersV.
   */
  Vector rosterhiddencolsV = new Vector(1, 1);
  Vector rosterrebuildstuschedV = new Vector(1, 1);
  Vector rosterstuschedorigheadV = new Vector(1, 1);
  Vector rosterlastHeaderOrderV = new Vector(1, 1);
  Vector rosterstuschedtipsV = new Vector(1, 1);
  Vector rosterstuschedwidthsV = new Vector(1, 1);
  Color panelbg = new Color(102, 153, 153);
  Color yellowColor = new Color(250, 251, 206);
  Color greenColor = new Color(204, 255, 204);
  /**
   * Screen size in pixels, read in createScreen; it sets the frame size, the count table's
   * viewport height and where the setup dialog and its help box are placed.
   */
  int screenWidth = 0;
  int screenHeight = 0;
  miscButton setupB = new miscButton("SETUP", "Change your setup options");
  miscButton helpB = new miscButton("HELP", "Get help for this program");
  miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
  miscButton quitB = new miscButton("QUIT", "Quit the roster program");
  miscButton printB = new miscButton("PRINT", "Print the results");
  /**
   * Centre panel of the current roster window; showsturostscreen replaces it for each window and
   * showrostertable swaps the roster scroll pane in and out of it.
   */
  JPanel rostmidP = new JPanel();
  /**
   * Holds the most recent showDialog message so the reference outlives the call that created it.
   */
  showDialog myDialog;
  /**
   * Set to this in the constructor so the anonymous listeners can reach the frame; the close
   * handlers null it after disposing the window.
   */
  JFrame thisFrame;
  /**
   * The single open roster window; showsturostscreen disposes any previous one before creating the
   * next.
   */
  JFrame sturostF;
  Container thisPane;
  Master master;
  /**
   * Scroll pane around the count table; createScreensTable removes it from myTablePanel and adds a
   * fresh one on each rebuild.
   */
  JScrollPane myTblScroll = new JScrollPane();
  JTable myTable = new JTable();
  /**
   * Field initialisers run in declaration order, so rostertextS already holds its caption when
   * this label is built.
   */
  JLabel rosterLabel = new JLabel(this.rostertextS);
  JScrollPane rosterSP = new JScrollPane();
  /**
   * Roster table; showrostertable replaces it with a new JTable over a new sorter for each roster
   * shown.
   */
  JTable rosterTbl = new JTable();
  JPanel mainPanel = new JPanel();
  JPanel topPanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JPanel botPanel = new JPanel();
  JPanel mainButtonPanel = new JPanel();
  JPanel mainsetupPanel = new JPanel();
  /**
   * Button row of the roster window; resetRosterhidefunctions adds the roster hide button to it,
   * so it must be created before showrostertable runs.
   */
  JPanel rebuttonP = new JPanel();
  JLabel yearLabel;
  JLabel distLabel;
  JLabel schoolLabel;

  /**
   * Sets up permissions and defaults, then builds the window and opens the setup dialog; the
   * counts are only queried after the user presses Ok there.
   */
  public stLunchCntByGrade(Master m)
  {
    // School and district default to the logged-in values held by Master.
    this.master = m;
    this.schoolNumberS = this.master.getSchool();
    this.schoolDistrictS = this.master.getDistrict();

    // With pk set to "Y", secadd decides the access level and may replace the school and district
    // with its own values.
    if (this.master.pk.equalsIgnoreCase("Y"))
    {
      this.hasKP = true;
      secadd thisAdd = new secadd(m, "TitleOne", "Free/Reduced Lunch Counts By Grade");

      this.Permit = thisAdd.passType;
      this.schoolNumberS = thisAdd.schoolNumberS;
      this.schoolDistrictS = thisAdd.schoolDistrictS;

      // On "NA" a small message window is shown and the constructor returns before the DataLink,
      // screen or setup dialog exist, so this frame is never made visible.
      if (this.Permit.equals("NA"))
      {
        JDialog messWindow = new JDialog();

        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(this.panelbg);

        JLabel WarningMessage = new JLabel("Permission Denied.");
        tempCon.add(WarningMessage);
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }

    }
    else
    {
      // Without the pk check the user gets read/write access.
      this.Permit = "RW";
    }

    // A failure to open the link is only printed; dl stays null and the later queries report their
    // own errors through their catch blocks.
    try
    {
      this.dl = new DataLink(m);
    } catch (Exception setdl) {
      setdl.printStackTrace();
    }
    // District and school are trimmed and saved as the original values here, before createScreen
    // cuts schoolNumberS at its first space, so origSchoolS keeps the full text.
    if (this.schoolDistrictS == null) this.schoolDistrictS = "";
    this.schoolDistrictS = this.schoolDistrictS.trim();
    this.origDistrictS = this.schoolDistrictS;

    if (this.schoolNumberS == null) this.schoolNumberS = "";
    this.schoolNumberS = this.schoolNumberS.trim();
    this.origSchoolS = this.schoolNumberS;

    // Closing the window by its title bar runs the same teardown as the QUIT button.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e) {
        stLunchCntByGrade.this.closeall();
        stLunchCntByGrade.this.thisFrame.setVisible(false);
        stLunchCntByGrade.this.thisFrame.dispose();
        stLunchCntByGrade.this.thisFrame = null;
      }
    });
    try
    {
      // thisFrame must be set before createScreen, whose listeners use it, and createScreen must
      // run before getSetup, because getSetup reads saveYrS and the screen size that createScreen
      // fills in.
      this.thisFrame = this;
      this.thisPane = getContentPane();
      createScreen();
      getSetup();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Fills the header, tooltip and width vectors for both tables, lays out the main frame, shows it
   * with an empty count table and wires the bottom buttons; any failure is reported in one dialog.
   */
  void createScreen() {
    try {
      this.screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      this.screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      // The default school year comes from GetCurrYear and is also kept in saveYrS, which the
      // setup dialog's year and school lists are built from.
      GetCurrYear gcy = new GetCurrYear();
      this.schoolYearS = gcy.getDate();
      gcy = null;
      if (this.schoolYearS == null) this.schoolYearS = "";
      this.schoolYearS = this.schoolYearS.trim();
      this.saveYrS = this.schoolYearS;
      if (this.schoolDistrictS == null) this.schoolDistrictS = "";
      this.schoolDistrictS = this.schoolDistrictS.trim();

      this.schoolNameS = this.master.getSchoolName();
      if (this.schoolNameS == null) this.schoolNameS = "";
      this.schoolNameS = this.schoolNameS.trim();

      // Keeps only the school number before the first space, so "105 ABC" becomes "105" for the
      // title and later queries.
      int spaceLocI = -1;
      spaceLocI = this.schoolNumberS.indexOf(" ", 0);
      if (spaceLocI > -1) this.schoolNumberS = this.schoolNumberS.substring(0, spaceLocI);

      this.myTblHeadersV = new Vector(1, 1);
      this.myTblHeadersV.addElement("SCH");
      this.myTblHeadersV.addElement("GD");
      this.myTblHeadersV.addElement("CNT");

      // Roster headers in the order showLunchStuDetail builds its rows: school, student id, name,
      // grade, lunch code.
      this.myrostertableheadersV = new Vector(1, 1);
      this.myrostertableheadersV.addElement("SCH");
      this.myrostertableheadersV.addElement("SIDNO");
      this.myrostertableheadersV.addElement("NAME");
      this.myrostertableheadersV.addElement("GD");
      this.myrostertableheadersV.addElement("LCD");

      // Widths for SCH, GD and CNT, kept as text and parsed when columns are sized.
      this.stuschedwidthsV.addElement("30");
      this.stuschedwidthsV.addElement("30");
      this.stuschedwidthsV.addElement("50");

      this.stuschedtipsV.addElement("School number");
      this.stuschedtipsV.addElement("Student grade level");
      this.stuschedtipsV.addElement("Count of LU1 AND LU2 students for this grade level");

      // The original and last header orders start as trimmed copies of the header list; they are
      // what later column lookups and row rebuilds index into.
      this.rebuildstuschedV = new Vector(1, 1);
      this.stuschedorigheadV = new Vector(1, 1);
      this.lastHeaderOrderV = new Vector(1, 1);
      int nhI;
      String hS;
      for (nhI = 0; nhI < this.myTblHeadersV.size(); nhI++) {
        hS = this.myTblHeadersV.elementAt(nhI).toString();
        if (hS == null) hS = "";
        hS = hS.trim();
        this.stuschedorigheadV.addElement(hS);
        this.lastHeaderOrderV.addElement(hS);
      }

      // Called with no rows and rebuild false, so it only fills rebuildstuschedV with name,
      // tooltip and width for each header and returns without touching the table.
      restructureschedtable(this.myTblHeadersV, null, false, getContentPane());

      // Must exist before createBlankTable below, since building the hide menu writes
      // columnsVisible[i] for every header.
      this.columnsVisible = new boolean[this.myTblHeadersV.size()];

      // Roster widths in header order: SCH 30, SIDNO 80, NAME 150, GD 30, LCD 30.
      this.rosterstuschedwidthsV.addElement("30");
      this.rosterstuschedwidthsV.addElement("80");
      this.rosterstuschedwidthsV.addElement("150");
      this.rosterstuschedwidthsV.addElement("30");
      this.rosterstuschedwidthsV.addElement("30");

      this.rosterstuschedtipsV.addElement("Student's school number");
      this.rosterstuschedtipsV.addElement("Student's sidno");
      this.rosterstuschedtipsV.addElement("Student's name");
      this.rosterstuschedtipsV.addElement("Student's grade");
      this.rosterstuschedtipsV.addElement("Student's lunch code");

      this.rosterrebuildstuschedV = new Vector(1, 1);
      this.rosterstuschedorigheadV = new Vector(1, 1);
      this.rosterlastHeaderOrderV = new Vector(1, 1);

      for (nhI = 0; nhI < this.myrostertableheadersV.size(); nhI++) {
        hS = this.myrostertableheadersV.elementAt(nhI).toString();
        if (hS == null) hS = "";
        hS = hS.trim();
        this.rosterstuschedorigheadV.addElement(hS);
        this.rosterlastHeaderOrderV.addElement(hS);
      }

      // Same as the count table call above: only fills rosterrebuildstuschedV, no table is built
      // yet.
      restructureRosterschedtable(this.myrostertableheadersV, null, false, getContentPane());

      // Sized now so the roster hide menu can write one flag per roster header when the first
      // roster window opens.
      this.STUcolumnsVisible = new boolean[this.myrostertableheadersV.size()];

      this.mainPanel.setLayout(new BorderLayout());

      this.mainsetupPanel = new JPanel();
      this.mainsetupPanel.setBackground(this.panelbg);
      this.topPanel.add(this.mainsetupPanel, null);
      this.mainsetupPanel.add(this.rosterLabel);
      this.mainsetupPanel.add(new JLabel("     "));

      // Placeholder scroll pane and table; createBlankTable below replaces both.
      this.myTablePanel.add(this.myTblScroll, null);
      this.myTblScroll.getViewport().add(this.myTable, null);

      this.mainButtonPanel.setBackground(this.panelbg);
      this.botPanel.add(this.mainButtonPanel, null);

      // Caption at the top, count table in the centre, buttons at the bottom of a BorderLayout.
      this.mainPanel.add(this.topPanel, "North");
      this.mainPanel.add(this.myTablePanel, "Center");
      this.mainPanel.add(this.botPanel, "South");

      this.mainPanel.setBackground(this.panelbg);
      this.topPanel.setBackground(this.panelbg);
      this.myTablePanel.setBackground(this.greenColor);
      this.botPanel.setBackground(this.yellowColor);

      this.topPanel.setBorder(new BevelBorder(1));
      this.myTablePanel.setBorder(new BevelBorder(1));
      this.botPanel.setBorder(new BevelBorder(1));

      getContentPane().add(this.mainPanel);
      getContentPane().setBackground(this.panelbg);

      // The frame takes the full screen width and the screen height less 30 pixels.
      setSize(this.screenWidth, this.screenHeight - 30);
      setVisible(true);
      setTitle("Free/Reduced Lunch Counts By Grade   Site:  " + this.schoolNumberS + " " + this.schoolNameS + "  stLunchCntByGrade.java    " + getVersion());
      // Builds the one-row empty count table and, through resethidefunctions, creates hideB and
      // adds it to mainButtonPanel; it must run before hideB is added below, otherwise hideB would
      // still be null.
      createBlankTable();

      this.mainButtonPanel.add(this.printB, null);
      this.mainButtonPanel.add(this.setupB, null);
      this.mainButtonPanel.add(this.helpB, null);
      this.mainButtonPanel.add(this.termsB, null);
      this.mainButtonPanel.add(this.quitB, null);
      // hideB is already in this panel from createBlankTable; adding it again moves it to the end,
      // after QUIT, because Swing removes a component from its parent before adding it.
      this.mainButtonPanel.add(this.hideB, null);

      // PRINT prints whatever the count table currently shows, with headers built from the current
      // setup selections.
      this.printB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          stLunchCntByGrade.this.printCountTable();
        }
      });
      // SETUP empties the count table before reopening the setup dialog, so old counts are not
      // left on screen if the user cancels.
      this.setupB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          stLunchCntByGrade.this.createBlankTable();
          stLunchCntByGrade.this.getSetup();
        }
      });
      // The help screen is built under a wait cursor; if it fails, a message dialog is shown and
      // the cursor is left as the wait cursor set before.
      this.helpB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          try {
            stLunchCntByGrade.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new ApplicationHelpScreen("helpstLunchCntByGrade");
            stLunchCntByGrade.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception helpEx)
          {
            stLunchCntByGrade.this.myDialog = new showDialog(stLunchCntByGrade.this.thisPane, "Unable to process the help system", true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
          }
        }
      });
      this.termsB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          try {
            stLunchCntByGrade.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            stLunchCntByGrade.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception termsEx)
          {
            stLunchCntByGrade.this.myDialog = new showDialog(stLunchCntByGrade.this.thisPane, "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        }
      });
      // QUIT first nulls the fields through closeall, then hides and disposes the frame and drops
      // thisFrame.
      this.quitB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          stLunchCntByGrade.this.closeall();
          stLunchCntByGrade.this.thisFrame.setVisible(false);
          stLunchCntByGrade.this.thisFrame.dispose();
          stLunchCntByGrade.this.thisFrame = null;
        }
      });
      return;
    }
    catch (Exception initEx) {
      System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
      this.myDialog = new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
    }
  }

  /**
   * Builds and shows the modal setup dialog for year, district, school, grade range, active-only
   * flag and as-of date; the call blocks until Ok, Cancel or closing the dialog disposes it.
   */
  void getSetup()
  {
    try {
      try {
        // A new scUtility is created each time setup opens; a failure is only printed.
        this.scu = new scUtility();
      } catch (Exception initscu) {
        initscu.printStackTrace();
        System.out.println("in initDialog of getSetup, exception 'initscu' is:  " + initscu.toString());
      }
      try
      {
        // Closes any help box opened earlier through scUtility.showRedBox before a new one is
        // opened below; any error is ignored.
        scUtility.closeAll();
      }
      catch (Exception closeredbox)
      {
      }

      JPanel setupPanel = new JPanel(new BorderLayout());

      // The caption goes back to its base text until Ok appends the new year and school.
      this.rosterLabel.setText(this.rostertextS);

      // Modal and owned by this frame, so once it is shown the main window cannot be used until it
      // is closed.
      final JDialog setupDial = new JDialog(this, "Free/Reduced Lunch Counts By Grade Setup", true);
      setupDial.getContentPane().add(setupPanel);
      setupDial.setSize(new Dimension(600, 200));
      setupDial.setLocation(200, 200);

      this.yearLabel = new JLabel("Year:");
      this.yearLabel.setForeground(Color.white);
      // The year list comes from getYears; the combo is editable, so a typed value is accepted,
      // and setComboValue preselects the current school year.
      this.yrCombo = new PAMSComboBox(getYears());
      this.yrCombo.setToolTipText("Select year to process");
      this.yrCombo.setEditable(true);
      this.yrCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(this.yrCombo, this.schoolYearS);
      // Keeps schoolYearS in step with the combo; an empty choice only shows a warning, and the Ok
      // handler reads the combo again anyway.
      this.yrCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          try {
            stLunchCntByGrade.this.schoolYearS = stLunchCntByGrade.this.yrCombo.getSelectedItem().toString();
            if (stLunchCntByGrade.this.schoolYearS == null) stLunchCntByGrade.this.schoolYearS = "";
            stLunchCntByGrade.this.schoolYearS = stLunchCntByGrade.this.schoolYearS.trim();
            if (!stLunchCntByGrade.this.schoolYearS.equals("")) return;
            new showDialog(stLunchCntByGrade.this.thisFrame.getContentPane(), "You MUST select a valid year", true);
          } catch (Exception getnewyrex) {
            System.out.println("exception getnewyrex is:  " + getnewyrex);
          }
        }
      });
      this.distLabel = new JLabel("Dist:");
      this.distLabel.setForeground(Color.white);
      // District choices are the distinct districts in sysfile; setComboValue then preselects the
      // current district.
      this.distCombo = new PAMSComboBox(getDists());
      this.distCombo.setToolTipText("Select district to process");
      this.distCombo.setEditable(true);
      this.distCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(this.distCombo, this.schoolDistrictS);
      if (!this.origSchoolS.equals("700"))
      {
        String testselS = this.distCombo.getSelectedItem().toString();
        if (testselS == null) testselS = "";
        testselS = testselS.trim();
      }
      // Keeps schoolDistrictS in step with the combo; an empty value shows a warning but does not
      // block Ok.
      this.distCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          try {
            stLunchCntByGrade.this.schoolDistrictS = stLunchCntByGrade.this.distCombo.getSelectedItem().toString();
            if (stLunchCntByGrade.this.schoolDistrictS == null) stLunchCntByGrade.this.schoolDistrictS = "";
            stLunchCntByGrade.this.schoolDistrictS = stLunchCntByGrade.this.schoolDistrictS.trim();
            if (!stLunchCntByGrade.this.schoolDistrictS.equals("")) return;
            new showDialog(stLunchCntByGrade.this.thisFrame.getContentPane(), "You MUST select a valid district number", true);
          } catch (Exception getnewyrex) {
            System.out.println("exception getnewyrex is:  " + getnewyrex);
          }
        }
      });
      this.schoolLabel = new JLabel("School:");
      this.schoolLabel.setForeground(Color.white);
      // School entries read "number - name", with "ALL" first when the original school was empty
      // or "700"; the list is built for saveYrS and the original district, not for later combo
      // changes.
      this.schoolCombo = new PAMSComboBox(getSchools(setupDial));
      this.schoolCombo.setToolTipText("Select school number to process");
      try {
        this.schoolCombo.setSelectedItem(this.schoolNumberS); } catch (Exception setsch) {
        System.out.println("exception setsch is:  " + setsch.toString());
      }this.schoolCombo.setEditable(true);
      this.schoolCombo.setPreferredSize(new Dimension(250, 25));
      // setComboValue compares only the text before each item's first space, so "105" selects "105
      // - NAME"; with no match it falls back to the first item.
      setComboValue(this.schoolCombo, this.schoolNumberS);
      if (!this.origSchoolS.equals("700"))
      {
        String testselS = this.schoolCombo.getSelectedItem().toString();
        if (testselS == null) testselS = "";
        testselS = testselS.trim();
      }
      // Stores only the text before the first space of the chosen school, e.g. "105 - NAME"
      // becomes "105", and warns when the result is empty.
      this.schoolCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          try {
            stLunchCntByGrade.this.schoolNumberS = stLunchCntByGrade.this.schoolCombo.getSelectedItem().toString();
            if (stLunchCntByGrade.this.schoolNumberS == null) stLunchCntByGrade.this.schoolNumberS = "";
            stLunchCntByGrade.this.schoolNumberS = stLunchCntByGrade.this.schoolNumberS.trim();
            int spclocI = -1;
            spclocI = stLunchCntByGrade.this.schoolNumberS.indexOf(" ", 0);
            if (spclocI > -1) stLunchCntByGrade.this.schoolNumberS = stLunchCntByGrade.this.schoolNumberS.substring(0, spclocI);
            if (!stLunchCntByGrade.this.schoolNumberS.equals("")) return;
            new showDialog(stLunchCntByGrade.this.thisFrame.getContentPane(), "You MUST select a valid school number", true);
          } catch (Exception getnewyrex) {
            System.out.println("exception getnewyrex is:  " + getnewyrex);
          }
        }
      });
      // Grade choices run from "-1" and "00" to "12" as text; getStuLunchCounts converts them with
      // Functions.atoi, and the defaults below select the whole range.
      Vector gdsV = new Vector(1, 1);
      gdsV.addElement("-1");
      gdsV.addElement("00");
      gdsV.addElement("01");
      gdsV.addElement("02");
      gdsV.addElement("03");
      gdsV.addElement("04");
      gdsV.addElement("05");
      gdsV.addElement("06");
      gdsV.addElement("07");
      gdsV.addElement("08");
      gdsV.addElement("09");
      gdsV.addElement("10");
      gdsV.addElement("11");
      gdsV.addElement("12");
      this.gdfromCB = new PAMSComboBox(gdsV);
      // Both grade combos are built from the same list of choices.
      this.gdtoCB = new PAMSComboBox(gdsV);
      this.gdfromCB.setPreferredSize(new Dimension(50, 25));
      this.gdtoCB.setPreferredSize(new Dimension(50, 25));
      gdsV = null;
      this.gdfromCB.setEditable(true);
      this.gdtoCB.setEditable(true);

      try
      {
        this.gdfromCB.setSelectedItem("-1");
      } catch (Exception setgdferr) {
        System.out.println("exception setgdferr is:  " + setgdferr);
      }
      try
      {
        this.gdtoCB.setSelectedItem("12");
      } catch (Exception setgdterr) {
        System.out.println("exception setgdterr is:  " + setgdterr);
      }
      JPanel setuptopPanel = new JPanel(new BorderLayout());
      JPanel setupmidPanel = new JPanel(new BorderLayout());
      JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel yeardistschPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel stucritPanel = new JPanel(new BorderLayout());
      JPanel stuactivePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel gdrangePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      // Titled border with a bold 12 point font and light blue title text around the grade and
      // active criteria.
      stucritPanel.setBorder(new TitledBorder(null, "Select Student Criteria", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), this.ltBlueC));

      setupPanel.add(setuptopPanel, "North");
      setupPanel.add(setupmidPanel, "Center");
      setupPanel.add(setbuttonPanel, "South");

      setbuttonPanel.setBorder(new BevelBorder(1));
      try
      {
        // The checkbox shows the active-only choice from the previous setup, true on first use.
        this.activeCB.setSelected(this.activeOnlyB);
      } catch (Exception setactivecberr) {
        System.out.println("exception setactivecberr is:  " + setactivecberr);
      }
      this.activeCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          stLunchCntByGrade.this.activeOnlyB = stLunchCntByGrade.this.activeCB.isSelected();
        }
      });
      this.activeCB.setBackground(this.panelbg);
      this.activeCB.setForeground(Color.white);
      this.activeCB.setToolTipText("Click to place checkmark in box to process active students only");
      JLabel asOfLabelL = new JLabel("   As Of Date:");
      asOfLabelL.setForeground(Color.white);
      this.asOfDateT.setPreferredSize(new Dimension(100, 22));
      this.asOfDateT.setToolTipText("Select an active 'as of' date for active students");

      // The as-of date defaults to today each time setup opens, formatted MM/dd/yyyy in the
      // default time zone, the same pattern the SQL to_date calls use.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      this.currDateS = sdf.format(cal.getTime());
      this.currDateS = this.currDateS.trim();
      try {
        this.asOfDateT.setText(this.currDateS);
        this.asOfDateS = this.currDateS;
      } catch (Exception setAsOfDateEx) {
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }
      // Pressing the mouse in the date field runs showDate, which reformats what was typed and
      // writes it back.
      this.asOfDateT.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me) {
          stLunchCntByGrade.this.showDate(stLunchCntByGrade.this.asOfDateT, setupDial);
        }
      });
      stuactivePanel.add(this.activeCB, null);
      stuactivePanel.add(new JLabel(""), null);
      stuactivePanel.add(asOfLabelL, null);
      stuactivePanel.add(this.asOfDateT, null);

      gdrangePanel.add(new JLabel("StuGD: "));
      gdrangePanel.add(this.gdfromCB);
      gdrangePanel.add(new JLabel(" TO "));
      gdrangePanel.add(this.gdtoCB);

      stucritPanel.add(gdrangePanel, "West");
      stucritPanel.add(stuactivePanel, "East");

      yeardistschPanel.add(this.yearLabel);
      yeardistschPanel.add(this.yrCombo);
      yeardistschPanel.add(this.distLabel);
      yeardistschPanel.add(this.distCombo);
      yeardistschPanel.add(this.schoolLabel);
      yeardistschPanel.add(this.schoolCombo);

      setuptopPanel.add(yeardistschPanel, "North");
      setupmidPanel.add(stucritPanel, "North");

      miscButton okButton = new miscButton("Ok", "Save settings and close");
      miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);
      // Reads the as-of date and the three combos into fields, cuts each at its first space, and
      // refuses blank values; only when all three are set does it close the dialog and start the
      // count thread.
      okButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          try {
            scUtility.closeAll();
          } catch (Exception closeredbox) {
          }
          try {
            // The previous worker reference is dropped here; startselection creates a new thread
            // for this run.
            if (stLunchCntByGrade.this.myThread != null)
            {
              stLunchCntByGrade.this.myThread = null;
            }
            try
            {
              // The as-of date is taken as typed, trimmed; its format is only checked by the
              // database when it is bound into to_date.
              stLunchCntByGrade.this.asOfDateS = stLunchCntByGrade.this.asOfDateT.getText();
              if (stLunchCntByGrade.this.asOfDateS == null) stLunchCntByGrade.this.asOfDateS = "";
              stLunchCntByGrade.this.asOfDateS = stLunchCntByGrade.this.asOfDateS.trim();
            }
            catch (Exception getAsOfDateEx) {
              System.out.println("exception getAsOfDateEx is:  " + getAsOfDateEx);
              System.out.println("unable to get as of date from textfield asOfDateT");
            }

            // Each field is cleared before it is read, so a failed read leaves it blank and the
            // check below rejects it.
            stLunchCntByGrade.this.schoolYearS = "";
            try {
              stLunchCntByGrade.this.schoolYearS = stLunchCntByGrade.this.yrCombo.getSelectedItem().toString(); } catch (Exception getschyrerr) {
              System.out.println("exception getschyrerr is:  " + getschyrerr);
            }
            int spaceLocI = -1;
            // Only the text before the first space of the year is kept.
            spaceLocI = stLunchCntByGrade.this.schoolYearS.indexOf(" ", 0);
            if (spaceLocI > -1) stLunchCntByGrade.this.schoolYearS = stLunchCntByGrade.this.schoolYearS.substring(0, spaceLocI);

            stLunchCntByGrade.this.schoolDistrictS = "";
            try {
              stLunchCntByGrade.this.schoolDistrictS = stLunchCntByGrade.this.distCombo.getSelectedItem().toString(); } catch (Exception getdisterr) {
              System.out.println("exception getdisterr is:  " + getdisterr);
            }
            spaceLocI = -1;
            spaceLocI = stLunchCntByGrade.this.schoolDistrictS.indexOf(" ", 0);
            if (spaceLocI > -1) stLunchCntByGrade.this.schoolDistrictS = stLunchCntByGrade.this.schoolDistrictS.substring(0, spaceLocI);

            stLunchCntByGrade.this.schoolNumberS = "";
            try {
              stLunchCntByGrade.this.schoolNumberS = stLunchCntByGrade.this.schoolCombo.getSelectedItem().toString(); } catch (Exception getschnumerr) {
              System.out.println("exception getschnumerr is:  " + getschnumerr);
            }
            spaceLocI = -1;
            spaceLocI = stLunchCntByGrade.this.schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1) stLunchCntByGrade.this.schoolNumberS = stLunchCntByGrade.this.schoolNumberS.substring(0, spaceLocI);
          }
          catch (Exception storeSetupEx)
          {
            System.out.println("exception storeSetupEx is:  " + storeSetupEx);
          }
          if (stLunchCntByGrade.this.schoolYearS == null) stLunchCntByGrade.this.schoolYearS = "";
          stLunchCntByGrade.this.schoolYearS = stLunchCntByGrade.this.schoolYearS.trim();
          if (stLunchCntByGrade.this.schoolDistrictS == null) stLunchCntByGrade.this.schoolDistrictS = "";
          stLunchCntByGrade.this.schoolDistrictS = stLunchCntByGrade.this.schoolDistrictS.trim();
          if (stLunchCntByGrade.this.schoolNumberS == null) stLunchCntByGrade.this.schoolNumberS = "";
          stLunchCntByGrade.this.schoolNumberS = stLunchCntByGrade.this.schoolNumberS.trim();

          // Any blank year, district or school shows a message and keeps the dialog open for
          // correction.
          if ((stLunchCntByGrade.this.schoolYearS.equals("")) || (stLunchCntByGrade.this.schoolDistrictS.equals("")) || (stLunchCntByGrade.this.schoolNumberS.equals("")))
          {
            stLunchCntByGrade.this.myDialog = new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup", true);
          }
          else
          {
            String lmsgS = stLunchCntByGrade.this.rostertextS + " FOR YEAR:  " + stLunchCntByGrade.this.schoolYearS + "     SCHOOL: " + stLunchCntByGrade.this.schoolNumberS;
            stLunchCntByGrade.this.rosterLabel.setText(lmsgS);
            try
            {
              // The dialog is disposed before the thread starts, which also lets the blocked
              // setVisible(true) call in getSetup return.
              setupDial.setVisible(false);
              setupDial.dispose();
              stLunchCntByGrade.this.startselection();
            }
            catch (Exception startEx)
            {
              System.out.println("in ok button action, exception startEx is:  " + startEx.toString());
            }
          } } } );
      // Cancel closes the help box and the dialog without reading any setting, so after SETUP the
      // count table stays blank.
      cancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          try {
            scUtility.closeAll();
          } catch (Exception closeredbox) {
          }
          try {
            setupDial.setVisible(false);
            setupDial.dispose();
          } catch (Exception closedial) {
          }
        } } );
      // Closing the dialog by its title bar behaves exactly like Cancel.
      setupDial.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e) {
          try {
            scUtility.closeAll();
          } catch (Exception closewin) {
          }
          try {
            setupDial.setVisible(false);
            setupDial.dispose();
          } catch (Exception closedial) {
          }
        } } );
      setupPanel.setBackground(this.panelbg);
      setuptopPanel.setBackground(this.panelbg);
      yeardistschPanel.setBackground(this.panelbg);
      stucritPanel.setBackground(this.panelbg);
      stuactivePanel.setBackground(this.panelbg);
      gdrangePanel.setBackground(this.panelbg);
      setupmidPanel.setBackground(this.panelbg);
      setbuttonPanel.setBackground(this.panelbg);
      setupDial.setBackground(this.panelbg);
      // Places the dialog at the bottom right of the screen, at least 2 pixels from the edge; on a
      // 1280x1024 screen the 600x200 dialog lands at x 680, y 794.
      int xposI = this.screenWidth - setupDial.getWidth();
      int yposI = this.screenHeight - setupDial.getHeight() - 30;
      if (xposI < 2) xposI = 2;
      if (yposI < 2) yposI = 2;
      setupDial.setLocation(xposI, yposI);

      try {
        // The help box position and the flag are set as static fields of scUtility, which
        // showRedBox uses.
        scUtility.manualsetredBoxBool = true;
        // The help box is 90% of the width left of the dialog, cut at the decimal point: (1280 -
        // 600) * 0.9 = 612.0 becomes "612", and its x is 680 - 612 = 68.
        double sizeDbl = (this.screenWidth - setupDial.getWidth()) * 0.9D;
        String sizeS = Double.toString(sizeDbl);
        if (sizeS == null) sizeS = "";
        sizeS = sizeS.trim();
        if (sizeS.equals("")) sizeS = "0";
        if (sizeS.indexOf(".", 0) > -1) sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
        // The help text is read by scUtility.readFile using this program's help key.
        String msg = scUtility.readFile("[helpstLunchCntByGrade]");
        int redwidthI = Integer.parseInt(sizeS);
        scUtility.xposI = (setupDial.getX() - redwidthI);
        scUtility.yposI = setupDial.getY();
        scUtility.showRedBox(setupDial, msg, "FREE/REDUCED LUNCH COUNTS BY GRADE    07/22/2008", redwidthI, setupDial.getHeight(), false, true);
      }
      catch (Exception showsetupDial) {
        System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
        new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
      }
      // Shown last, after the help box, so the blocking modal call happens once everything is in
      // place.
      setupDial.setModal(true);
      setupDial.setVisible(true);
    } catch (Exception getSetupAllEx) {
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
      System.out.println("unable to show the setup screen");
      this.myDialog = new showDialog(getContentPane(), "Unable to show the setup dialog", true);
    }
  }

  /**
   * Normalises the date text in datetxt: compact digit forms get slashes added, the result goes
   * through GetADate, FormatDate and MiscFunctions.makeDate, and the formatted text is written
   * back into the field.
   */
  public void showDate(JTextField datetxt, JDialog ownerDial)
  {
    String curDateStr = datetxt.getText();

    // Six characters are read as MMDDYY and become MM/DD/YY.
    if (curDateStr.length() == 6)
    {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);

      String year = curDateStr.substring(4, 6);
      curDateStr = month + "/" + day + "/" + year;
    }

    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
    {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);

      curDateStr = month + "/" + day + "/" + year;
    }

    if (curDateStr != null) curDateStr = curDateStr.trim();
    // GetADate receives the slashed text and its UsersInputDate result, empty if null, is
    // formatted by FormatDate.
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) newDateStr = "";
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;

    // makeDate builds the final text with "/" as separator from FormatDate's result.
    String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

    this.dateCheck = false;

    if (this.dateCheck)
    {
      int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
      int setDay = Integer.parseInt(finDateStr.substring(3, 5));
      int setYear = Integer.parseInt(finDateStr.substring(6, 10));

      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      today.get(Calendar.DAY_OF_WEEK);

      datetxt.setText(finDateStr);
    } else {
      datetxt.setText(finDateStr);
    }
  }

  /**
   * Builds and runs a grouped count query on stu0001 and returns one row [school, two-digit grade,
   * count] per school and grade; it returns null when the query cannot run, an empty Vector when
   * nothing is found or a row cannot be read, and the rows gathered so far if a later error is
   * caught.
   */
  Vector getStuLunchCounts()
  {
    ResultSet countsRS = null;
    PreparedStatement ps = null;
    Vector cntV = new Vector(1, 1);

    String selyrS = "";
    String seldistS = "";
    String selschnumS = "";
    String gdfromS = "";
    String gdtoS = "";
    try
    {
      // The school is read from the combo at query time and cut at its first space; "ALL" drops
      // the school condition from the query.
      selschnumS = this.schoolCombo.getSelectedItem().toString();
      if (selschnumS == null) selschnumS = "";
      selschnumS = selschnumS.trim();
      int spclocI = -1;
      spclocI = selschnumS.indexOf(" ", 0);
      if (spclocI > -1) selschnumS = selschnumS.substring(0, spclocI);

      // The grade bounds are taken as shown in the combos, including typed values.
      gdfromS = this.gdfromCB.getSelectedItem().toString();
      if (gdfromS == null) gdfromS = "";
      gdfromS = gdfromS.trim();
      gdtoS = this.gdtoCB.getSelectedItem().toString();
      if (gdtoS == null) gdtoS = "";
      gdtoS = gdtoS.trim();

      // stgrade is converted with to_number so grades are grouped and compared as numbers; the
      // alias gd is what the row reader below asks for.
      String selectS = "select stschool, to_number(stgrade,'00') as gd, count(recnum) as count from stu0001 where styear=? and stdistrict=? ";
      // Placeholders are appended in the same order they are bound below: year, district, optional
      // school, optional two dates, optional two grades.
      if (!selschnumS.equals("ALL")) selectS = selectS + "and stschool=? ";

      boolean usedateBool = false;
      // With active-only on and a date set, a student counts if entered on or before the date, or
      // with no entry date, and not left on or before it, or with no leave date.
      if ((this.activeOnlyB) && (!this.asOfDateS.equals("")))
      {
        selectS = selectS + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
        selectS = selectS + "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
        usedateBool = true;
      }

      String tgdfromS = gdfromS;
      String tgdtoS = gdtoS;
      if ((!gdfromS.equals("")) && (!gdtoS.equals("")))
      {
        // bounds are widened by one so the exclusive comparison keeps the selected grades
        selectS = selectS + "and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
        // With the defaults -1 to 12 the bounds become -2 and 13, so the exclusive test still
        // keeps every grade from -1 to 12.
        int gdfromI = -2;
        int gdtoI = -2;
        gdfromI = Functions.atoi(gdfromS);
        gdtoI = Functions.atoi(gdtoS);
        gdfromI--;
        gdtoI++;
        tgdfromS = "";
        tgdfromS = tgdfromS + gdfromI;
        tgdtoS = "";
        tgdtoS = tgdtoS + gdtoI;
      }

      // Only students whose stlunch is LU1 or LU2 are counted.
      selectS = selectS + "and stlunch in ('LU1','LU2') ";

      // Grouping by school and numeric grade yields one count row per grade of each school.
      selectS = selectS + "GROUP BY stschool, gd";
      selectS = selectS.trim();

      // Year and district come straight from the combos and are only trimmed, not cut at a space
      // as the school is.
      selyrS = this.yrCombo.getSelectedItem().toString();
      if (selyrS == null) selyrS = "";
      selyrS = selyrS.trim();

      seldistS = this.distCombo.getSelectedItem().toString();
      if (seldistS == null) seldistS = "";
      seldistS = seldistS.trim();

      // The wait message is hidden on both the failure path and the success path below.
      DisplayMessage dm = new DisplayMessage("Counting the lunch codes, please wait...");
      dm.setVisible(true);
      int nxtdxI;
      try {
        ps = this.dl.prepareStatement(selectS, false);

        ps.setString(1, selyrS);
        ps.setString(2, seldistS);
        // nxtdxI tracks the next placeholder, so with school "ALL", dates and grades the binding
        // is year 1, district 2, dates 3 and 4, grades 5 and 6.
        nxtdxI = 3;
        if (!selschnumS.equals("ALL"))
        {
          ps.setString(nxtdxI, selschnumS);
          nxtdxI++;
        }
        if (usedateBool) {
          ps.setString(nxtdxI, this.asOfDateS);
          nxtdxI++;
          ps.setString(nxtdxI, this.asOfDateS);
          nxtdxI++;
        }
        if ((!gdfromS.equals("")) && (!gdtoS.equals("")))
        {
          // The widened grade bounds are bound as integers; Integer.parseInt throws if atoi's
          // result text is not a number, which lands in the catch below.
          ps.setInt(nxtdxI, Integer.parseInt(tgdfromS));
          nxtdxI++;
          ps.setInt(nxtdxI, Integer.parseInt(tgdtoS));
          nxtdxI++;
        }
        countsRS = ps.executeQuery();
      }
      catch (Exception getschedEx)
      {
        System.out.println("in 'getStuLunchCounts', exception getschedEx is:  " + getschedEx);
        System.out.println("query in 'getStuLunchCounts' was:  " + selectS);

        String tmsgS = "Problem counting student lunch codes for:\n\nYear:  " + selyrS + "\n" + "District:  " + seldistS + "\n" + "School:  " + selschnumS + "\n";

        this.myDialog = new showDialog(getContentPane(), tmsgS, true);
        try {
          dm.setVisible(false);
          dm = null;
        } catch (Exception closedmex) {
        }
        try {
          ps.close();
          ps = null;
          return null;
        }
        catch (Exception closeps2) {
        }
        return null;
      }
      try {
        dm.setVisible(false);
        dm = null;
      } catch (Exception closedmex) {
      }
      // first() needs a result set that can move back to the first row; when there are no rows the
      // user gets a "No results" message and an empty Vector is returned.
      if ((countsRS != null) && (countsRS.first()))
      {
        dm = new DisplayMessage("Processing the information, please wait...");
        do
        {
          String schnumS = "";
          String gdS = "";
          String countS = "";

          try
          {
            // Values are read by the column labels stschool, gd and count from the SELECT list.
            schnumS = countsRS.getString("stschool");
            gdS = countsRS.getString("gd");
            countS = countsRS.getString("count");
          }
          catch (Exception getstucntsex) {
            try {
              dm.setVisible(false);
              dm = null;
            }
            catch (Exception closedm) {
            }
            System.out.println("in method 'getStuLunchCounts', exception getstucntsex is:  " + getstucntsex.toString());
            this.myDialog = new showDialog(getContentPane(), "Unable to get process the records.\n\nERROR:\n\n" + getstucntsex.toString(), true);

            countsRS = null;

            cntV = new Vector(1, 1);
            return cntV;
          }
          if (schnumS == null) schnumS = "";
          schnumS = schnumS.trim();

          if (gdS == null) gdS = "";
          gdS = gdS.trim();
          // Grades are padded to two digits, e.g. "5" becomes "05", because to_number returns the
          // grade without its leading zero.
          if ((!gdS.equals("")) && (gdS.length() < 2)) {
            do { gdS = "0" + gdS; } while (gdS.length() < 2);
          }
          if (countS == null) countS = "";
          countS = countS.trim();
          // A count of "0" is stored as empty text; the row click handler refuses rows with an
          // empty CNT cell.
          if (countS.equals("0")) countS = "";

          try
          {
            Vector colsV = new Vector(1, 1);
            colsV.addElement(schnumS);
            colsV.addElement(gdS);
            colsV.addElement(countS);
            cntV.addElement(colsV);
            colsV = null;
          } catch (Exception readcntrs) {
            System.out.println("exception readcntrs is:  " + readcntrs.toString());
          }
        }
        while (countsRS.next());
        try
        {
          dm.setVisible(false);
          dm = null;
        } catch (Exception closedm) {
        }
      } else {
        String tmsgS = "No results were found for:\n\nYear:  " + selyrS + "\n" + "District:  " + seldistS + "\n" + "School:  " + selschnumS + "\n";

        this.myDialog = new showDialog(getContentPane(), tmsgS, true);
      }
    } catch (Exception getStuscountserrEx) {
      System.out.println("in 'getStuLunchCounts', exception getStuscountserrEx is:  " + getStuscountserrEx.toString());

      String procerrS = "Problem found during processing:\n\nYear:  " + selyrS + "\n" + "District:  " + seldistS + "\n" + "School:  " + selschnumS + "\n";

      procerrS = procerrS + "\nERROR:\n\n" + getStuscountserrEx.toString();
      this.myDialog = new showDialog(getContentPane(), procerrS, true);
    }
    countsRS = null;

    return cntV;
  }

  /**
   * Returns the trimmed input with every comma removed, e.g. "1,234" becomes "1234"; null gives
   * "". A comma at index 0 is dropped by the substring branch below, since the first branch only
   * handles commas after the first character.
   */
  String removecommas(String invalS)
  {
    String retS = invalS;
    try {
      if (invalS == null) invalS = "";
      invalS = invalS.trim();
      if ((!invalS.equals("")) && (invalS.indexOf(",", 0) > -1)) {
        do {
          int commandxI = invalS.indexOf(",", 0);
          if (commandxI > 0) {
            String fS = invalS.substring(0, commandxI);
            String sS = invalS.substring(commandxI + 1, invalS.length());
            invalS = fS + sS; continue;
          }
          invalS = invalS.substring(1, invalS.length());
        }
        while (invalS.indexOf(",", 0) > -1);
        retS = invalS;
      }
    } catch (Exception removcommas) {
      System.out.println("in method 'removecommas', exception 'removecommas' is:  " + removcommas.toString());
    }
    if (retS == null) retS = "";
    retS = retS.trim();
    return retS;
  }

  /**
   * Shows a count table with one row of empty strings, one per header; used at start-up, by SETUP
   * and when a run finds no rows, and it also rebuilds the hide menu through createScreensTable.
   */
  void createBlankTable()
  {
    try
    {
      Vector colsV = new Vector(1, 1);
      Vector blankTableV = new Vector(1, 1);
      colsV = new Vector(1, 1);
      for (int y = 0; y < this.myTblHeadersV.size(); y++) {
        colsV.addElement("");
      }
      blankTableV.addElement(colsV);
      createScreensTable(blankTableV);
    } catch (Exception clearScnEx) {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx.toString());
    }
  }

  /**
   * Replaces the count table with a new JTable over a TableSorter wrapping a new miscTableHide
   * built from the given rows and myTblHeadersV; each row Vector must hold its values in header
   * order.
   */
  void createScreensTable(Vector tablesInfoV)
  {
    try {
      try {
        // The old scroll pane is removed before the new one is added; failures here are ignored so
        // a first call still works.
        this.myTablePanel.remove(this.myTblScroll); } catch (Exception scrollRmEx) {
      }
      this.myTable.removeAll();

      this.myTablePanel.revalidate();
      this.myTablePanel.repaint();

      // A new model means the hide settings are lost until resethidefunctions below pushes
      // columnsVisible into it again.
      this.model = new miscTableHide(tablesInfoV, this.myTblHeadersV);

      this.lunchCntSorter = new TableSorter(this.model);
      this.myTable = new JTable(this.lunchCntSorter);

      // The listener reads the lunchCntSorter field when it fires, so it always flags the sorter
      // that is current at that moment.
      this.lunchCntChangeBox.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e) {
          if (stLunchCntByGrade.this.lunchCntChangeBox.isSelected()) stLunchCntByGrade.this.lunchCntSorter.editing = true;
        }
      });
      // Header clicks on the new table are wired to the sorter, with lunchCntChangeBox passed
      // along.
      this.lunchCntSorter.addMouseListenerToHeaderInTable(this.myTable, this.lunchCntChangeBox);

      // Must follow the table replacement, because createMenus captures this.myTable and the hide
      // checkboxes fire structure changes on its model.
      resethidefunctions(this.myTblHeadersV);

      // Pressing the header clears the sorter's editing flag.
      this.myTable.getTableHeader().addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me) {
          stLunchCntByGrade.this.lunchCntSorter.editing = false;
        }
      });
      try {
        // The Excel adapter is attached to each new table; a failure shows a message but the table
        // is still built.
        new ExcelAdapter(this.myTable);
      } catch (Exception setexceladapter) {
        System.out.println("exception setexceladapter is:  " + setexceladapter);
        new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
      }

      this.myTable.getTableHeader().setReorderingAllowed(true);
      // Rows can only be selected as one contiguous range.
      this.myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      this.myTable.getColumnModel();
      this.myTable.getSelectionModel();
      this.myTable.getSelectionModel();

      // Auto resize is off so the widths set below hold, and the scroll pane shows a horizontal
      // bar when the columns are wider than the view.
      this.myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      this.myTblScroll = new JScrollPane(this.myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      // Clicking a row reads its SCH, GD and CNT cells and opens the matching roster; if a column
      // is hidden its lookup returns -1, getValueAt throws, the value stays empty and the user is
      // told to unhide the columns.
      this.myTable.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e) {
          try {
            int selectedRowI = stLunchCntByGrade.this.myTable.getSelectedRow();
            stLunchCntByGrade.this.myTable.getSelectedColumn();
            // getSelectedRow returns -1 when no row is selected, in which case nothing happens.
            if (selectedRowI > -1)
            {
              try
              {
                String selschS = "";
                try {
                  // The row and column are both view indexes and are read through the table;
                  // the column is looked up by header name so reordered columns still resolve.
                  selschS = stLunchCntByGrade.this.myTable.getValueAt(selectedRowI, stLunchCntByGrade.this.getColNumByHeadName("SCH", stLunchCntByGrade.this.myTable)).toString();
                }
                catch (Exception fetchscherr) {
                  System.out.println("in createScreensTable, exception fetchscherr is:  " + fetchscherr.toString());
                  System.out.println("user probably hid the sch column");
                }
                if (selschS == null) selschS = "";
                selschS = selschS.trim();

                String selgdS = "";
                try {
                  selgdS = stLunchCntByGrade.this.myTable.getValueAt(selectedRowI, stLunchCntByGrade.this.getColNumByHeadName("GD", stLunchCntByGrade.this.myTable)).toString();
                }
                catch (Exception fetchgderr) {
                  System.out.println("in createScreensTable, exception fetchgderr is:  " + fetchgderr.toString());
                  System.out.println("user probably hid the gd column");
                }
                if (selgdS == null) selgdS = "";
                selgdS = selgdS.trim();

                String selcntS = "";
                try {
                  selcntS = stLunchCntByGrade.this.myTable.getValueAt(selectedRowI, stLunchCntByGrade.this.getColNumByHeadName("CNT", stLunchCntByGrade.this.myTable)).toString();
                }
                catch (Exception fetchcnterr) {
                  System.out.println("in createScreensTable, exception fetchcnterr is:  " + fetchcnterr.toString());
                  System.out.println("user probably hid the cnt column");
                }
                if (selcntS == null) selcntS = "";
                selcntS = selcntS.trim();

                // Empty cells also come from the blank table and from zero counts, which get the
                // same message instead of a roster.
                if ((selschS.equals("")) || (selgdS.equals("")) || (selcntS.equals("")))
                {
                  stLunchCntByGrade.this.myDialog = new showDialog(stLunchCntByGrade.this.getContentPane(), "Unable to find any students for display.\n\nYou need to unhide the columns before\nattempting to display the student roster.\n", true); } else {
                  stLunchCntByGrade.this.showLunchStuDetail(selschS, selgdS, selcntS);
                }
              } catch (Exception showstudet) {
                System.out.println("exception showstudet is:  " + showstudet.toString());
                stLunchCntByGrade.this.myDialog = new showDialog(stLunchCntByGrade.this.getContentPane(), "Problem displaying the student listing.\n\nERROR:\n\n" + showstudet.toString(), true);
              }
            }
          }
          catch (Exception valChEx) {
            System.out.println("in 'mouseListener' for myTable, exception valChEx is:  " + valChEx.toString());
          }
        }
      });
      // Sets widths and tooltips for the new columns before the total width is measured below.
      setColumnSizesTips();

      // Sums the current column widths and uses at least 110 pixels as the viewport width.
      int colwidthsI = 0;
      try {
        for (int ncolI = 0; ncolI < this.myTable.getModel().getColumnCount(); ncolI++) {
          int wI = this.myTable.getColumnModel().getColumn(ncolI).getWidth();
          colwidthsI += wI;
        }
      } catch (Exception getcolwidths) {
        System.out.println("in method 'createScreensTable', exception 'getcolwidths' is:  " + getcolwidths.toString());
      }

      if (colwidthsI < 110) colwidthsI = 110;

      // The viewport height is the screen height minus the top and bottom panels and 100 pixels,
      // e.g. 1024 - 40 - 50 - 100 = 834.
      this.myTable.setPreferredScrollableViewportSize(new Dimension(colwidthsI, this.screenHeight - this.topPanel.getHeight() - this.botPanel.getHeight() - 100));
      this.myTablePanel.add(this.myTblScroll);

      this.myTablePanel.revalidate();
      this.myTablePanel.repaint();
    } catch (Exception allEx) {
      System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
      this.myDialog = new showDialog(getContentPane(), "Unable to show the class roster table", true);
    }
  }

  /**
   * Gives every count column a minimum width of 0 and a maximum of 300, and gives SCH, GD and CNT
   * a preferred width, a current width from stuschedwidthsV and a renderer carrying their tooltip
   * from stuschedtipsV.
   */
  void setColumnSizesTips()
  {
    try
    {
      TableColumn column = null;
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;

      int numCols = this.myTable.getModel().getColumnCount();
      // sizeColumnsToFit is run first; the widths set in the loop then override its result.
      this.myTable.sizeColumnsToFit(0);

      for (int ii = 0; ii < numCols; ii++) {
        column = this.myTable.getColumnModel().getColumn(ii);
        if (column != null)
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);

          // Each column gets its own renderer, so each can carry its own tooltip.
          renderer = new DefaultTableCellRenderer();
          if (column.getModelIndex() == getColNumByHeadName("SCH", this.myTable))
          {
            column.setPreferredWidth(30);
            column.setWidth(Integer.valueOf(this.stuschedwidthsV.elementAt(1).toString()).intValue());
            renderer.setToolTipText(this.stuschedtipsV.elementAt(0).toString());
            column.setCellRenderer(renderer); }
          else if (column.getModelIndex() == getColNumByHeadName("GD", this.myTable))
          {
            column.setPreferredWidth(30);
            column.setWidth(Integer.valueOf(this.stuschedwidthsV.elementAt(1).toString()).intValue());
            renderer.setToolTipText(this.stuschedtipsV.elementAt(1).toString());
            column.setCellRenderer(renderer); }
          else if (column.getModelIndex() == getColNumByHeadName("CNT", this.myTable))
          {
            column.setPreferredWidth(50);
            column.setWidth(Integer.valueOf(this.stuschedwidthsV.elementAt(2).toString()).intValue());
            renderer.setToolTipText(this.stuschedtipsV.elementAt(2).toString());
            column.setCellRenderer(renderer);
          }
        }
      }
    }
    catch (Exception e) {
      System.out.println("In 'setColumnSizes' Exception e is:' " + e.toString());
      System.out.println("Table's columns will NOT be sized");
    }
  }

  /**
   * Returns the view index of the first column whose trimmed name equals the trimmed header, so
   * columns dragged to a new place are still found; a blank header, a table with no columns, no
   * match or any exception gives -1.
   */
  int getColNumByHeadName(String headerS, JTable intable)
  {
    try {
      if (headerS == null) headerS = "";
      headerS = headerS.trim();
      if (!headerS.equals(""))
      {
        try {
          if (intable.getColumnCount() > 0) {
            for (int nextCol = 0; nextCol < intable.getColumnCount(); nextCol++) {
              String nextHeaderS = intable.getColumnName(nextCol);
              if (nextHeaderS == null) nextHeaderS = "";
              nextHeaderS = nextHeaderS.trim();
              if (nextHeaderS.equals(headerS)) {
                return nextCol;
              }
            }
            System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stLunchCntByGrade', returning -1:");
            return -1;
          }
          return -1;
        }
        catch (Exception ee1) {
          System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stLunchCntByGrade', returning -1:\nexception is:\n" + ee1.toString());

          return -1;
        }
      }
      return -1;
    }
    catch (Exception ee) {
      System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stLunchCntByGrade', returning -1:\n exception is: \n" + ee);
      return -1;
    }
  }

  /**
   * Builds four year labels of two two-digit years each, starting two years before saveYrS: "1415"
   * gives "1213", "1314", "1415" and "1516"; saveYrS must start with two digits or parsing throws
   * and getSetup reports that the setup dialog could not be shown.
   */
  Vector getYears() {
    Vector yrsV = new Vector(1, 1);

    boolean useNextYrBool = false;

    int lastyr = Integer.parseInt(this.saveYrS.substring(0, 2));
    // Values below 12 get 100 added so that subtracting 2 wraps instead of going negative: "0102"
    // gives 101 then 99, producing "9900", "0001", "0102" and "0203".
    if (lastyr < 12) lastyr += 100;
    lastyr -= 2;
    for (int a = 0; a < 4; a++) {
      if (lastyr >= 100) lastyr -= 100;
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      // Each half is left-padded to two digits, e.g. 5 becomes "05".
      for (int b = yearLen; b < 2; b++) stuyear = "0" + stuyear;
      int nextyr = lastyr + 1;
      if (nextyr >= 100) nextyr -= 100;
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int b = yearLen; b < 2; b++) stunyear = "0" + stunyear;
      stuyear = stuyear + stunyear;

      if (stuyear == null)
        stuyear = "";
      stuyear = stuyear.trim();

      yrsV.addElement(stuyear);

      lastyr++;
    }
    return yrsV;
  }

  /**
   * Returns the distinct districts in sysfile, trimmed, in the order returned; if the query fails
   * a message is shown and an empty list is returned.
   */
  Vector getDists() {
    Vector distV = new Vector(1, 1);
    try {
      String nextSchNumS = "";
      String nextSchNameS = "";
      ResultSet resSysfileRS = null;
      String mDistS = "";
      String queryS = "select distinct sydistrict from sysfile";
      try {
        resSysfileRS = this.dl.executeQuery(queryS, false);
      } catch (Exception rsEx) {
        this.myDialog = new showDialog(this.thisPane, "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        return distV;
      }
      try {
        if ((resSysfileRS != null) && (resSysfileRS.first()))
        {
          do {
            mDistS = resSysfileRS.getString("sydistrict");
            if (mDistS == null) mDistS = "";
            mDistS = mDistS.trim();
            distV.addElement(mDistS);
          }
          while (resSysfileRS.next());
        }
      }catch (Exception processRSEx) {
        this.myDialog = new showDialog(this.thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }
    } catch (Exception e) {
      this.myDialog = new showDialog(this.thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    return distV;
  }

  /**
   * Returns "number - name" entries from the sponsor table for saveYrS, limited to the original
   * district and, unless the original school is empty or "700", to that one school, ordered by
   * name; "ALL" comes first when the original school is empty or "700".
   */
  Vector getSchools(JDialog ownerDial)
  {
    Vector schoolsV = new Vector(1, 1);
    try
    {
      if ((this.origSchoolS.equals("")) || (this.origSchoolS.equals("700"))) schoolsV.addElement("ALL");

      // Conditions are appended in the order their values are bound below: year, then district,
      // then school.
      String queryS = "select distinct spschool, spname from sponsor where spyear = ? ";
      if (!this.origDistrictS.equals("")) queryS = queryS + "and spdistrict = ? ";
      if ((!this.origSchoolS.equals("")) && (!this.origSchoolS.equals("700"))) queryS = queryS + " and spschool=? ";
      queryS = queryS + " order by spname";

      String nextSchNumS = "";
      String nextSchNameS = "";
      ResultSet resSponsorRdbRS = null;
      try {
        System.out.println("query to get schools for schoolcombo is:  " + queryS);
        PreparedStatement schoolsPS = this.dl.prepareStatement(queryS, false);
        int nxtdxI = 1;
        // nxtdxI++ binds each optional value to the next placeholder, matching the order the
        // conditions were appended.
        schoolsPS.setString(nxtdxI++, this.saveYrS);
        if (!this.origDistrictS.equals("")) schoolsPS.setString(nxtdxI++, this.origDistrictS);
        if ((!this.origSchoolS.equals("")) && (!this.origSchoolS.equals("700"))) schoolsPS.setString(nxtdxI++, this.origSchoolS);
        resSponsorRdbRS = schoolsPS.executeQuery();
      }
      catch (Exception rsEx)
      {
        this.myDialog = new showDialog(getContentPane(), "Unable to get schools from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        return schoolsV;
      }
      try {
        resSponsorRdbRS.first();
         if (resSponsorRdbRS.first()) {
          do {
            nextSchNumS = resSponsorRdbRS.getString("spschool");
             if (nextSchNumS == null) nextSchNumS = "";
             nextSchNumS = nextSchNumS.trim();
             nextSchNameS = resSponsorRdbRS.getString("spname");
             if (nextSchNameS == null) nextSchNameS = "";
             nextSchNameS = nextSchNameS.trim();

             // Rows with a blank number or name are skipped; continue in a do-while jumps to the
             // while test, so next() still advances.
             if ((nextSchNumS.equals("")) || (nextSchNameS.equals(""))) continue; schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
          }
          while (resSponsorRdbRS.next());
        }
      }catch (Exception processRSEx) {
        // Errors while reading the rows are shown over the setup dialog that owns the school
        // combo.
        this.myDialog = new showDialog(ownerDial.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
      }
    } catch (Exception e) {
      this.myDialog = new showDialog(ownerDial.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
    return schoolsV;
  }

  /**
   * Scans the items in order and selects the first whose text before its first space equals
   * setValueS, e.g. "105" matches "105 - NAME"; with no match the index runs past the end and is
   * reset to 0. Items must be Strings, since each one is cast.
   */
  void setComboValue(PAMSComboBox myCombo, String setValueS)
  {
    try {
      int nxtNdexI = -1;
      String tmpValS = "";
      boolean matchFoundBool = false;
      do {
        nxtNdexI++;
        if (nxtNdexI < myCombo.getItemCount()) {
          tmpValS = (String)myCombo.getItemAt(nxtNdexI);
          if (tmpValS == null) tmpValS = "";
          tmpValS = tmpValS.trim();
          int spaceLocI = -1;
          spaceLocI = tmpValS.indexOf(" ", 0);
          if (spaceLocI > -1) tmpValS = tmpValS.substring(0, spaceLocI);
          if (tmpValS.equals(setValueS)) matchFoundBool = true;
        }
        else {
          matchFoundBool = true;
        }
      }
      while (matchFoundBool != true);
      // The index is clamped to 0 when it is out of range, which is what turns the no-match case
      // into selecting the first item.
      if (nxtNdexI < 0) nxtNdexI = 0;
      if (nxtNdexI > myCombo.getItemCount() - 1) nxtNdexI = 0;
      try {
        myCombo.setSelectedIndex(nxtNdexI);
      }
      catch (Exception setComboEx)
      {
        System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
        myCombo.setSelectedIndex(0);
      }
    } catch (Exception setComboEx) {
      try {
        myCombo.setSelectedIndex(0);
      } catch (Exception vendsetEx) {
        System.out.println("unable to correctly set the combo in the setup's combo box");
      }
    }
  }

  /**
   * Starts a new worker thread that runs run() off the Swing event thread; an earlier thread
   * reference is only dropped, not stopped.
   */
  public void startselection()
  {
    try {
      if (this.myThread != null)
      {
        try
        {
          this.myThread = null;
        } catch (Exception stopoldthreadex) {
        }
      }
      this.myThread = new Thread(this);
      this.myThread.start();
    } catch (Exception threadStartEx) {
      System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
    }
  }

  /**
   * Drops the worker reference at the end of run(); it does not interrupt anything.
   */
  public void stopselection() {
    try {
      this.myThread = null;
    } catch (Exception threadStopEx) {
      System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
      System.out.println("possible that the thread is still active");
    }
  }
  /**
   * Runs on the worker thread: query failure (null) or no rows gives a blank table, otherwise the
   * rows are loaded into the count table.
   */
  public void run() {
    try {
      Vector tmpV = getStuLunchCounts();
      if (tmpV != null) {
        if (tmpV.size() > 0) {
          createScreensTable(tmpV); } else {
          createBlankTable();
        }
      }
      else
      {
        createBlankTable(); }
    }
    catch (Exception selandprocex) {
      System.out.println("exception selandprocex is:  " + selandprocex);
      new showDialog(this.thisFrame.getContentPane(), "Problem processing.\n\nERROR:\n\n" + selandprocex, true);
    }
    stopselection();
  }

  /**
   * Prints the count table through miscPrintJasperReport with headers built from the current combo
   * and checkbox values; the wait message is hidden in every outcome by the block at the end.
   */
  void printCountTable()
  {
    DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");
    try {
      // Row selection is cleared before the table is handed to the report.
      this.myTable.getSelectionModel().clearSelection();
      String seldistS = "";
      String prtschS = "";
      String gdfromS = "";
      String gdtoS = "";

      prtschS = this.schoolCombo.getSelectedItem().toString();
      if (prtschS == null) prtschS = "";
      prtschS = prtschS.trim();
      int spclocI = -1;
      spclocI = prtschS.indexOf(" ", 0);
      if (spclocI > -1) prtschS = prtschS.substring(0, spclocI);
      // The printed school is padded to three digits, e.g. "5" becomes "005"; "ALL" stays as it
      // is.
      if ((!prtschS.equals("")) && (prtschS.length() < 3)) {
        do { prtschS = "0" + prtschS; } while (prtschS.length() < 3);
      }
      gdfromS = this.gdfromCB.getSelectedItem().toString();
      if (gdfromS == null) gdfromS = "";
      gdfromS = gdfromS.trim();
      gdtoS = this.gdtoCB.getSelectedItem().toString();
      if (gdtoS == null) gdtoS = "";
      gdtoS = gdtoS.trim();
      String headerS = "FREE/REDUCED LUNCH COUNTS";
      String subheaderS = "SCHOOL " + prtschS + "  GRADES " + gdfromS + " TO " + gdtoS;
      String programS = "stLunchCntByGrade";
      String left1S = "Year: " + this.schoolYearS + "  Dist: " + this.schoolDistrictS + "  Sch: " + prtschS;
      String left2S = "Grades From: " + gdfromS + " To: " + gdtoS;
      String left3S = "";
      String right1S = "Active Only: ";
      String right2S = "As Of Date: ";
      // The report shows "Active Only: YES" with the as-of date text, or "NO" with "N/A".
      if (this.activeCB.isSelected()) {
        right1S = right1S + "YES";
        String asofdateS = this.asOfDateT.getText();
        if (asofdateS == null) asofdateS = "";
        asofdateS = asofdateS.trim();
        right2S = right2S + asofdateS;
      } else {
        right1S = right1S + "NO";
        right2S = right2S + "N/A";
      }
      String footleft1S = "";
      String footleft2S = "";
      String footright1S = "";
      try {
        new miscPrintJasperReport(this.myTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S);  } catch (Exception prtmainrpterr) {
        try {
          dm.setVisible(false);
          dm = null; } catch (Exception closedm) {
        }
        System.out.println("in method 'printCountTable()', exception prtmainrpterr is:  " + prtmainrpterr.toString());
        prtmainrpterr.printStackTrace();
        this.myDialog = new showDialog(getContentPane(), "Problem with the printer driver in JPAMS.\n\nERROR:\n\n" + prtmainrpterr.toString(), true);
      }
    } catch (Exception printactionerr) {
      try {
        dm.setVisible(false);
        dm = null; } catch (Exception closedm) {
      }
      System.out.println("in method 'printCountTable()', exception printactionerr is:  " + printactionerr.toString());
      printactionerr.printStackTrace();
      this.myDialog = new showDialog(getContentPane(), "Problem printing the results.\n\nERROR:\n\n" + printactionerr.toString(), true);
    }
    try {
      dm.setVisible(false);
      dm = null; } catch (Exception closedm) {
    }
  }

  /**
   * Lists the students behind one count row: it queries that year, district, school and grade,
   * keeps those whose code from isInCodeStore is LU1 or LU2, and opens the roster window; any
   * blank argument or combo value makes it return quietly.
   */
  void showLunchStuDetail(String schnumS, String gdlvlS, String lunchcntS)
  {
    try {
      if (schnumS == null) schnumS = "";
      schnumS = schnumS.trim();
      if (gdlvlS == null) gdlvlS = "";
      gdlvlS = gdlvlS.trim();
      if (lunchcntS == null) lunchcntS = "";
      lunchcntS = lunchcntS.trim();

      // District and year are read from the combos at click time, so they follow any later change
      // in the setup dialog.
      String distnumS = this.distCombo.getSelectedItem().toString();
      if (distnumS == null) distnumS = "";
      distnumS = distnumS.trim();
      String selyrS = this.yrCombo.getSelectedItem().toString();
      if (selyrS == null) selyrS = "";
      selyrS = selyrS.trim();
      if ((schnumS.equals("")) || (gdlvlS.equals("")) || (lunchcntS.equals("")) || (distnumS.equals("")) || (selyrS.equals(""))) return;

      PreparedStatement lunchPS = null;
      ResultSet lunchRS = null;
      try
      {
        // The SQL has no lunch condition; lunch codes are checked per student below with
        // isInCodeStore.
        String restuS = "select distinct stsidno,stlname,stfname,stmidname, stgrade from stu0001 where styear = ? and stdistrict = ? and stschool = ? and to_number(stgrade,'00')=? ";
        boolean usedateBool = false;
        // Same active-date filter as the count query, bound at 5 and 6 only when used.
        if ((this.activeOnlyB) && (!this.asOfDateS.equals("")))
        {
          restuS = restuS + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
          usedateBool = true;
        }

        restuS = restuS + "order by stlname,stfname";

        lunchPS = this.dl.prepareStatement(restuS, false);
        lunchPS.setString(1, selyrS);
        lunchPS.setString(2, distnumS);
        lunchPS.setString(3, schnumS);
        // The grade text from the table is parsed as an integer, so "05" is bound as 5 and matches
        // to_number(stgrade,'00').
        lunchPS.setInt(4, Integer.parseInt(gdlvlS));
        if (usedateBool)
        {
          lunchPS.setString(5, this.asOfDateS);
          lunchPS.setString(6, this.asOfDateS);
        }

        lunchRS = lunchPS.executeQuery();
      } catch (Exception getblkstus) {
        System.out.println("in method 'showLunchStuDetail', exception getblkstus is:  " + getblkstus);
        new showDialog(getContentPane(), "Problem reading students for your selection.\n\nERROR:\n\n" + getblkstus.toString(), true);

        return;
      }

      // No matching students shows a message naming hidden columns as a possible cause and
      // returns.
      if ((lunchRS == null) || (!lunchRS.first()))
      {
        new showDialog(getContentPane(), "No students were found for your selection\n\nPlease make sure the school and grade\ncolumns are not 'hidden'", true);

        return;
      }

      Vector stusV = new Vector(1, 1);
      int mstucntI = 0;
      isInCodeStore inLunch = null;
      Date asofDate = null;
      // The as-of date is parsed as MM/dd/yyyy for the code lookup; if parsing fails, for example
      // on empty text, today's date is used instead.
      try {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        asofDate = sdf.parse(this.asOfDateS);
      }
      catch (Exception e) {
        asofDate = new Date();
      }
      // The lookup is built once for the district with the "LUNCH" key and the as-of date, then
      // asked once per student id.
      inLunch = new isInCodeStore(asofDate,Master.getConnection(), distnumS, "LUNCH", "");

      do
      {
        boolean use = true;
        String tsidnoS = "";
        String tlnameS = "";
        String tfnameS = "";
        String tmidnameS = "";
        String tgdS = "";
        tsidnoS = lunchRS.getString("stsidno");
        tlnameS = lunchRS.getString("stlname");
        tfnameS = lunchRS.getString("stfname");
        tmidnameS = lunchRS.getString("stmidname");
        tgdS = lunchRS.getString("stgrade");
        if (tsidnoS == null) tsidnoS = "";
        tsidnoS = tsidnoS.trim();
        if (tlnameS == null) tlnameS = "";
        tlnameS = tlnameS.trim();
        if (tfnameS == null) tfnameS = "";
        tfnameS = tfnameS.trim();
        if (tmidnameS == null) tmidnameS = "";
        tmidnameS = tmidnameS.trim();
        if (tgdS == null) tgdS = "";
        tgdS = tgdS.trim();

        // getCode's result is compared with equals, so it must not be null; only LU1 and LU2 rows
        // are kept.
        String lunch = inLunch.getCode(tsidnoS);
        if (lunch.equals("LU1"))
        {
          use = true;
        }
        else if (lunch.equals("LU2"))
        {
          use = true;
        }
        else
        {
          use = false;
        }

        if (use)
        {
          Vector colsV = new Vector(1, 1);
          colsV.addElement(schnumS);
          colsV.addElement(tsidnoS);
          // The name is "Last, First Middle"; with no middle name the text ends in a space, since
          // it is not trimmed again.
          colsV.addElement(tlnameS + ", " + tfnameS + " " + tmidnameS);
          colsV.addElement(tgdS);
          colsV.addElement(lunch);
          stusV.addElement(colsV);
          colsV = null;
          // mstucntI counts the kept students; it appears in the roster caption and the printed
          // subheader.
          mstucntI++;
        }
      }
      while (lunchRS.next());

      // If no student passes the lunch check, no window opens and no message is shown.
      if ((stusV != null) && (stusV.size() > 0)) {
        showsturostscreen(stusV, mstucntI, selyrS, distnumS, schnumS, gdlvlS);
      }
    } catch (Exception showrostall) {
      System.out.println("in method 'showLunchStuDetail', exception showrostall is:  " + showrostall);
      new showDialog(getContentPane(), "Problem found while displaying the roster.\n\nERROR:\n\n" + showrostall.toString(), true);
    }
  }

  /**
   * Opens one roster window for the given rows, with OK to close, PRINT to print and a hide menu;
   * the final parameters are captured by the PRINT listener.
   */
  void showsturostscreen(Vector instusV, final int mstucntI, final String yearS, final String distS, final String schS, final String gdS)
  {
    try {
      if ((instusV == null) || (instusV.size() < 1)) {
        return;
      }
      // Any previous roster window is hidden and disposed first, so only one is open at a time.
      if (this.sturostF != null)
      {
        try
        {
          this.sturostF.setVisible(false);
          this.sturostF.dispose();
          this.sturostF = null;
        }
        catch (Exception removeoldrost) {
          System.out.println("exception removeoldrost is:  " + removeoldrost.toString());
        }
      }

      this.sturostF = new JFrame();
      this.sturostF.setTitle("STUDENT ROSTER FOR BLOCK SCHOOL " + schS + " AND " + "GRADE " + gdS);
      this.sturostF.setSize(new Dimension(390, 515));

      this.sturostF.setLocation(60, 30);

      JPanel remainP = new JPanel(new BorderLayout());
      JPanel retopP = new JPanel();
      this.rostmidP = new JPanel();

      JPanel rebotP = new JPanel();
      // A new button panel is made before showrostertable runs, because resetRosterhidefunctions
      // adds the roster hide button to rebuttonP.
      this.rebuttonP = new JPanel();
      remainP.setBackground(this.panelbg);
      retopP.setBackground(this.panelbg);
      this.rostmidP.setBackground(this.panelbg);
      rebotP.setBackground(this.panelbg);
      this.rebuttonP.setBackground(this.panelbg);

      this.sturostF.getContentPane().add(remainP);

      rebotP.add(this.rebuttonP);

      remainP.add(retopP, "North");
      remainP.add(this.rostmidP, "Center");
      remainP.add(rebotP, "South");

      JLabel remsg = new JLabel();

      String remsgS = "Student Roster For School " + schS + " And Grade  " + gdS + " Count:  " + mstucntI;
      remsg.setBackground(this.panelbg);
      remsg.setText(remsgS);
      retopP.add(remsg);
      // The old roster scroll pane is placed in the new centre panel here and then replaced by
      // showrostertable.
      this.rostmidP.add(this.rosterSP, null);
      this.rosterSP.getViewport().add(this.rosterTbl, null);

      miscButton reokB = new miscButton("OK", "Click to close this screen");
      miscButton printsturosterB = new miscButton("PRINT", "Print the roster");
      reokB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae) {
          try {
            stLunchCntByGrade.this.sturostF.setVisible(false);
            stLunchCntByGrade.this.sturostF.dispose();
          } catch (Exception closerost) {
            System.out.println("EXCEPTION closerost is:  " + closerost);
          }
        }
      });
      printsturosterB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae) {
          try {
            stLunchCntByGrade.this.printStuRosterTable(mstucntI, yearS, distS, schS, gdS);
          } catch (Exception prtrost) {
            System.out.println("EXCEPTION prtrost is:  " + prtrost);
          }
        }
      });
      // Builds the roster table and its hide button, which resetRosterhidefunctions already adds
      // to rebuttonP; adding it again below moves it after OK and PRINT.
      showrostertable(instusV);

      this.rebuttonP.add(reokB);
      this.rebuttonP.add(printsturosterB);
      this.rebuttonP.add(this.stuhideB);

      this.sturostF.repaint();
      this.sturostF.setVisible(true);
      this.sturostF.toFront();
    } catch (Exception showsturostall) {
      System.out.println("in method 'showsturostscreen', exception showsturostall is:  " + showsturostall.toString());
    }
  }

  /**
   * Prints the roster table; the subheader uses the roster's own school, padded to three digits,
   * grade and student count, while the left header lines mix the passed year and district with the
   * school and grades currently selected in setup.
   */
  void printStuRosterTable(int mstucntI, String yearS, String distS, String schS, String gdS)
  {
    DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");
    try {
      this.rosterTbl.getSelectionModel().clearSelection();
      String selschS = "";
      String prtschS = "";
      String gdfromS = "";
      String gdtoS = "";

      selschS = this.schoolCombo.getSelectedItem().toString();
      if (selschS == null) selschS = "";
      selschS = selschS.trim();
      int spclocI = -1;
      spclocI = selschS.indexOf(" ", 0);
      if (spclocI > -1) selschS = selschS.substring(0, spclocI);

      // The roster's school is cut at its first space and padded to three digits, e.g. "5" becomes
      // "005".
      prtschS = schS;
      if (prtschS == null) prtschS = "";
      prtschS = prtschS.trim();
      spclocI = -1;
      spclocI = prtschS.indexOf(" ", 0);
      if (spclocI > -1) prtschS = prtschS.substring(0, spclocI);
      if ((!prtschS.equals("")) && (prtschS.length() < 3)) {
        do { prtschS = "0" + prtschS; } while (prtschS.length() < 3);
      }
      gdfromS = this.gdfromCB.getSelectedItem().toString();
      if (gdfromS == null) gdfromS = "";
      gdfromS = gdfromS.trim();
      gdtoS = this.gdtoCB.getSelectedItem().toString();
      if (gdtoS == null) gdtoS = "";
      gdtoS = gdtoS.trim();
      String headerS = "FREE/REDUCED LUNCH COUNTS";
      String cntS = "";
      cntS = cntS + mstucntI;
      String subheaderS = "SCHOOL " + prtschS + "  GRADE " + gdS + "  STU CNT  " + cntS;
      String programS = "stLunchCntByGrade";
      String left1S = "Year: " + yearS + "  Dist: " + distS + "  Sch: " + selschS;
      String left2S = "Grades From: " + gdfromS + " To: " + gdtoS;
      String left3S = "";
      String right1S = "Active Only: ";
      String right2S = "As Of Date: ";
      if (this.activeCB.isSelected()) {
        right1S = right1S + "YES";
        String asofdateS = this.asOfDateT.getText();
        if (asofdateS == null) asofdateS = "";
        asofdateS = asofdateS.trim();
        right2S = right2S + asofdateS;
      } else {
        right1S = right1S + "NO";
        right2S = right2S + "N/A";
      }
      String footleft1S = "";
      String footleft2S = "";
      String footright1S = "";
      try {
        new miscPrintJasperReport(this.rosterTbl, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S);  } catch (Exception prtmainrpterr) {
        try {
          dm.setVisible(false);
          dm = null; } catch (Exception closedm) {
        }
        System.out.println("in method 'printStuRosterTable()', exception prtmainrpterr is:  " + prtmainrpterr.toString());
        prtmainrpterr.printStackTrace();
        this.myDialog = new showDialog(getContentPane(), "Problem with the printer driver in JPAMS.\n\nERROR:\n\n" + prtmainrpterr.toString(), true);
      }
    } catch (Exception printactionerr) {
      try {
        dm.setVisible(false);
        dm = null; } catch (Exception closedm) {
      }
      System.out.println("in method 'printStuRosterTable()', exception printactionerr is:  " + printactionerr.toString());
      printactionerr.printStackTrace();
      this.myDialog = new showDialog(getContentPane(), "Problem printing the results.\n\nERROR:\n\n" + printactionerr.toString(), true);
    }
    try {
      dm.setVisible(false);
      dm = null; } catch (Exception closedm) {
    }
  }

  /**
   * Replaces the roster table with a new JTable over a TableSorter wrapping a new miscTableHide
   * built from the rows and myrostertableheadersV, then rebuilds its hide menu, widths and
   * tooltips.
   */
  void showrostertable(Vector tablesInfoV)
  {
    try {
      try {
        // The old scroll pane is removed first; errors are ignored so the first roster still
        // builds.
        this.rostmidP.remove(this.rosterSP); } catch (Exception scrollRmEx) {
      }
      this.rosterTbl.removeAll();

      this.rostmidP.revalidate();
      this.rostmidP.repaint();

      this.stuModel = new miscTableHide(tablesInfoV, this.myrostertableheadersV);

      this.lunchRosterSorter = new TableSorter(this.stuModel);
      this.rosterTbl = new JTable(this.lunchRosterSorter);

      // Reads the lunchRosterSorter field when fired, so it always flags the current roster
      // sorter.
      this.lunchRosterChangeBox.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e) {
          if (stLunchCntByGrade.this.lunchRosterChangeBox.isSelected()) stLunchCntByGrade.this.lunchRosterSorter.editing = true;
        }
      });
      this.lunchRosterSorter.addMouseListenerToHeaderInTable(this.rosterTbl, this.lunchRosterChangeBox);

      // Must run after the roster table is replaced, since the hide menu works on this.rosterTbl
      // and stuModel.
      resetRosterhidefunctions(this.myrostertableheadersV);

      this.rosterTbl.getTableHeader().setReorderingAllowed(true);

      // Whole rows are selected, shown in a light cyan.
      this.rosterTbl.setSelectionBackground(new Color(204, 255, 255));
      this.rosterTbl.setCellSelectionEnabled(false);
      this.rosterTbl.setRowSelectionAllowed(true);
      try {
        new ExcelAdapter(this.rosterTbl);
      } catch (Exception setexceladapter) {
        System.out.println("exception setexceladapter is:  " + setexceladapter);
        new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the\nrostertable.\n\nERROR:\n\n" + setexceladapter.toString(), true);
      }

      // Auto resize is off so the set widths hold; the 360 by 375 viewport fits inside the 390 by
      // 515 roster window.
      this.rosterTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      this.rosterSP = new JScrollPane(this.rosterTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      this.rosterTbl.setPreferredScrollableViewportSize(new Dimension(360, 375));

      JTableHeader aHeader = this.rosterTbl.getTableHeader();
      aHeader.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me) {
          // Pressing the roster header clears the roster sorter's editing flag.
          stLunchCntByGrade.this.lunchRosterSorter.editing = false;
        }
      });
      setrosterColumnSizesTips();
      this.rostmidP.add(this.rosterSP);

      this.rostmidP.revalidate();
      this.rostmidP.repaint();
    } catch (Exception allEx) {
      System.out.println("in 'showreschedtable', exception allEx is: " + allEx);
      new showDialog(getContentPane(), "Unable to show the student roster.", true);
    }
  }

  /**
   * For each roster column it finds which header sits at that view position and applies that
   * header's width and tooltip from the parallel roster vectors, e.g. SIDNO gets width 80 and the
   * "Student's sidno" tip; unknown columns get width 30.
   */
  void setrosterColumnSizesTips() {
    try {
      TableColumn column = null;

      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;

      int numCols = this.rosterTbl.getModel().getColumnCount();
      this.rosterTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < numCols; ii++) {
        column = this.rosterTbl.getColumnModel().getColumn(ii);
        if (column != null)
        {
          // Each column gets its own renderer so it can carry its own tooltip.
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

          if (ii == getColNumByHeadName("SCH", this.rosterTbl))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(Integer.valueOf(this.rosterstuschedwidthsV.elementAt(0).toString()).intValue());

            column.setWidth(Integer.valueOf(this.rosterstuschedwidthsV.elementAt(0).toString()).intValue());
            renderer.setToolTipText(this.rosterstuschedtipsV.elementAt(0).toString());
            column.setCellRenderer(renderer); }
          else if (ii == getColNumByHeadName("SIDNO", this.rosterTbl))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(Integer.valueOf(this.rosterstuschedwidthsV.elementAt(1).toString()).intValue());

            column.setWidth(Integer.valueOf(this.rosterstuschedwidthsV.elementAt(1).toString()).intValue());
            renderer.setToolTipText(this.rosterstuschedtipsV.elementAt(1).toString());
            column.setCellRenderer(renderer); }
          else if (ii == getColNumByHeadName("NAME", this.rosterTbl))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(Integer.valueOf(this.rosterstuschedwidthsV.elementAt(2).toString()).intValue());

            column.setWidth(Integer.valueOf(this.rosterstuschedwidthsV.elementAt(2).toString()).intValue());
            renderer.setToolTipText(this.rosterstuschedtipsV.elementAt(2).toString());
            column.setCellRenderer(renderer); }
          else if (ii == getColNumByHeadName("GD", this.rosterTbl))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(Integer.valueOf(this.rosterstuschedwidthsV.elementAt(3).toString()).intValue());

            column.setWidth(Integer.valueOf(this.rosterstuschedwidthsV.elementAt(3).toString()).intValue());
            renderer.setToolTipText(this.rosterstuschedtipsV.elementAt(3).toString());
            column.setCellRenderer(renderer); }
          else if (ii == getColNumByHeadName("LCD", this.rosterTbl))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(Integer.valueOf(this.rosterstuschedwidthsV.elementAt(4).toString()).intValue());

            column.setWidth(Integer.valueOf(this.rosterstuschedwidthsV.elementAt(4).toString()).intValue());
            renderer.setToolTipText(this.rosterstuschedtipsV.elementAt(4).toString());
            column.setCellRenderer(renderer);
          }
          else
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
          }
        }
      }
    }
    catch (Exception e) {
      System.out.println("In 'setrosterColumnSizesTips' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

  /**
   * Replaces the count table's hide button with one built from the current table and headers and
   * adds it to mainButtonPanel; errors removing the old one are ignored.
   */
  void resethidefunctions(Vector inheadersV)
  {
    try {
      try {
        this.mainButtonPanel.remove(this.hideB);
        this.hideB = null;
      }
      catch (Exception removeoldbutton) {
      }
      // The menu is built against this.myTable, so this must run after createScreensTable has
      // replaced the table.
      JMenu columnsMenu = createMenus(this.myTable, inheadersV);
      this.hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
      this.hideB.setPreferredSize(new Dimension(70, 26));
      this.hideB.setBorder(BorderFactory.createEtchedBorder());
      this.hideB.setToolTipText("Click to show menu to hide/unhide columns in the table above");
      try
      {
        this.mainButtonPanel.add(this.hideB, null);
        this.mainButtonPanel.repaint();
        this.mainButtonPanel.revalidate();
      }
      catch (Exception addhidebutton)
      {
      }
    } catch (Exception resethidefunctionserr) {
      System.out.println("in method 'resethidefunctions' of 'stLunchCntByGrade, exception resethidefunctionserr is:  " + resethidefunctionserr.toString());
      resethidefunctionserr.printStackTrace();
    }
  }

  /**
   * Builds a "Hide Cols" menu whose first entry is a plain title item, followed by one checkbox
   * per header in header order.
   */
  JMenu createMenus(JTable myTable, final Vector inheadersV) {
    JMenu columnsMenu = null;
    try {
      columnsMenu = new JMenu("Hide Cols");
      columnsMenu.add("Hide Cols");
      for (int i = 0; i < inheadersV.size(); i++)
        columnsMenu.add(createCheckboxMenuItem(inheadersV.get(i).toString(), i, myTable, columnsMenu, inheadersV));
    }
    catch (Exception createmenuserr)
    {
      System.out.println("in method 'createMenus' of 'stLunchCntByGrade, exception createmenuserr is:  " + createmenuserr.toString());
      createmenuserr.printStackTrace();
    }
    return columnsMenu;
  }

  /**
   * Builds the checkbox for header col: it starts checked unless the name is listed in
   * hiddencolsV, writes that state into columnsVisible, pushes the array into the model and fires
   * a structure change so the table rebuilds its columns.
   */
  JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu, final Vector inheadersV) {
    JCheckBox checkboxMenuItem = null;
    try {
      checkboxMenuItem = new JCheckBox(name);

      boolean ishiddenBool = false;
      try {
        if ((this.hiddencolsV != null) && (this.hiddencolsV.contains(name))) ishiddenBool = true;
      }
      catch (Exception testcolsviserr) {
        System.out.println("in method 'createCheckboxMenuItem', exception testcolsviserr is:  " + testcolsviserr.toString());
        testcolsviserr.printStackTrace();
      }
      checkboxMenuItem.setSelected(true);
      // Because this runs once per header while the menu is built, the model receives the full
      // visibility array again after each checkbox.
      this.columnsVisible[col] = true;
      if (ishiddenBool)
      {
        checkboxMenuItem.setSelected(false);
        this.columnsVisible[col] = false;
      }
      this.model.updateColumnsVisible(this.columnsVisible);
      ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();

      checkboxMenuItem.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          try {
            String event = e.getActionCommand();
            // A JCheckBox's action command defaults to its text, which is the header name, so the
            // header's position gives the column; with duplicate names the first one is used.
            int c = inheadersV.indexOf(event);
            if (c > -1)
            {
              // the menu's first entry is its title, so checkboxes start at index 1
              JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c + 1);
              stLunchCntByGrade.this.columnsVisible[c] = check.isSelected();

              stLunchCntByGrade.this.model.updateColumnsVisible(stLunchCntByGrade.this.columnsVisible);
              ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
              // A structure change makes the JTable recreate its columns from the model, so widths
              // and tooltips have to be set again here.
              stLunchCntByGrade.this.setschedTableColumns(inheadersV);
              try {
                myTable.repaint();
                myTable.revalidate();
              } catch (Exception redistbl) {
                System.out.println("in method 'createCheckboxMenuItem', exception 'redistbl' is:  " + redistbl.getMessage());
              }
            }
          }
          catch (Exception sethidemenuchecks)
          {
            System.out.println("in method 'createCheckboxMenuItem', exception 'sethidemenuchecks' is:  " + sethidemenuchecks.getMessage());
            sethidemenuchecks.printStackTrace();
          }
        }
      });
    }
    catch (Exception createmenuitemerr)
    {
      System.out.println("in method 'createCheckboxMenuItem' of 'stLunchCntByGrade, exception createmenuitemerr is:  " + createmenuitemerr.toString());
      createmenuitemerr.printStackTrace();
    }
    return checkboxMenuItem;
  }

  /**
   * For each visible header i it takes tooltip and width from rebuildstuschedV at i and applies
   * them to the visible column counted so far, e.g. with GD hidden, CNT at i = 2 is set on column
   * 1.
   */
  void setschedTableColumns(Vector inheadersV)
  {
    try {
      this.myTable.setRowHeight(17);
      this.myTable.setCellSelectionEnabled(false);
      this.myTable.setRowSelectionAllowed(true);
      TableColumn column = null;
      int numInvisCols = 0;
      for (int i = 0; i < inheadersV.size(); i++) {
        try {
          if (this.columnsVisible[i]) {
            String theadS = inheadersV.elementAt(i).toString();
            if (theadS == null) theadS = "";
            theadS = theadS.trim();
            // Defaults: preferred width 25, maximum 300, minimum 0; a missing entry or unreadable
            // width gives 20 instead.
            int pwI = 25;
            int maxwI = 300;
            int minwI = 0;
            String tipS = "";
            String colsizeS = "";
            try {
              Vector pV = new Vector(1, 1);
              pV = (Vector)this.rebuildstuschedV.elementAt(i);
              tipS = pV.elementAt(1).toString();
              colsizeS = pV.elementAt(2).toString();
              if (colsizeS == null) colsizeS = "0";
              colsizeS = colsizeS.trim();
              // A blank width text is treated as "0".
              if (colsizeS.equals("")) colsizeS = "0";
              try {
                pwI = Functions.atoi(colsizeS);
              } catch (Exception convsizetoint) {
                System.out.println("Ran into an exception in method 'setschedTableColumns', exception convsizetoint is:  " + convsizetoint.toString());
                convsizetoint.printStackTrace();
                pwI = 20;
              }
              pV = null;
            } catch (Exception getcoltipsizeerr) {
              System.out.println("Ran into an exception in method 'setschedTableColumns', exception getcoltipsizeerr is:  " + getcoltipsizeerr.toString());
              getcoltipsizeerr.printStackTrace();
              pwI = 20;
            }
            if (tipS == null) tipS = "";
            tipS = tipS.trim();

            // hidden columns are absent from the column model, so shift the index back
            column = this.myTable.getColumnModel().getColumn(i - numInvisCols);
            try {
              column.setMaxWidth(maxwI);
              column.setMinWidth(minwI);
              column.setPreferredWidth(pwI);
              column.setWidth(pwI);
            } catch (Exception setcolwerr) {
              System.out.println("Ran into an exception in method 'setschedTableColumns', exception setcolwerr is:  " + setcolwerr.toString());
              setcolwerr.printStackTrace();
            }

            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer = new DefaultTableCellRenderer();
            try {
              renderer.setToolTipText(tipS);
            } catch (Exception setschedtbltiperr) {
              System.out.println("Ran into an exception in method 'setschedTableColumns', exception setschedtbltiperr is:  " + setschedtbltiperr.toString());
              setschedtbltiperr.printStackTrace();
            }
            column.setCellRenderer(renderer); } else numInvisCols++;
        }
        catch (Exception loopschedtblcolserr) {
          System.out.println("in method 'setschedTableColumns' of stLunchCntByGrade.java, exception loopschedtblcolserr is:  " + loopschedtblcolserr.toString());
          loopschedtblcolserr.printStackTrace();
        }
      }
      try
      {
        ((AbstractTableModel)this.myTable.getModel()).fireTableDataChanged();
      } catch (Exception updatestuschedmodelerr) {
        System.out.println("in method 'setschedTableColumns', exception 'updatestuschedmodelerr' is:  " + updatestuschedmodelerr.toString());
        updatestuschedmodelerr.printStackTrace();
      }
    }
    catch (Exception npe)
    {
      System.out.println("in method 'setschedTableColumns' of stLunchCntByGrade.java, exception npe is:  " + npe.toString());
      npe.printStackTrace();
    }
  }

  /**
   * Rebuilds rebuildstuschedV from the given headers, finding each one's tooltip and width by its
   * position in stuschedorigheadV; blank or unknown headers are skipped. With the rebuild flag and
   * rows it re-lays out those rows, and with the flag but no rows, or after an error, it shows a
   * blank table.
   */
  void restructureschedtable(Vector intblheadersV, Vector inrowsV, boolean rebuildschedtblBool, Container inpane)
  {
    try
    {
      // With no headers there is nothing to rebuild; only the rebuild flag leads to a blank table.
      if ((intblheadersV == null) || (intblheadersV.size() < 1))
      {
        if (rebuildschedtblBool) {
          rebuildschedlistingtbl(null, inpane, this.myTblHeadersV);
        }
        return;
      }

      this.rebuildstuschedV = new Vector(1, 1);
      String newheadS;
      for (int nxthI = 0; nxthI < intblheadersV.size(); nxthI++) {
        newheadS = intblheadersV.elementAt(nxthI).toString();
        if (newheadS == null) newheadS = "";
        newheadS = newheadS.trim();
        if (!newheadS.equals(""))
        {
          int nxtcolI = -1;
          try {
            nxtcolI = this.stuschedorigheadV.indexOf(newheadS);
          }
          catch (Exception findoldheader)
          {
            System.out.println("in method 'restructureschedtable', exception 'findoldheader' is:  " + findoldheader.toString());
            findoldheader.printStackTrace();
          }

          if (nxtcolI > -1)
          {
            String tipS = this.stuschedtipsV.elementAt(nxtcolI).toString();

            String widthS = this.stuschedwidthsV.elementAt(nxtcolI).toString();

            // Every column is typed as String.
            Class typeclass = String.class;

            Vector tV = new Vector(1, 1);
            tV.addElement(newheadS);
            tV.addElement(tipS);
            tV.addElement(widthS);
            tV.addElement(typeclass);
            this.rebuildstuschedV.addElement(tV);
            tV = null;
          }
        }
      }
      if ((rebuildschedtblBool) && (inrowsV != null) && (inrowsV.size() > 0)) {
        rebuildschedlistingtbl(inrowsV, inpane, intblheadersV);
        return;
      }
    }
    catch (Exception rebuildstuschedvectorerr)
    {
      System.out.println("exception rebuildstuschedvectorerr is:  " + rebuildstuschedvectorerr.toString());
      rebuildstuschedvectorerr.printStackTrace();
      String message = "Problem rebuilding the student testing table parameters!\n\nERROR:\n\n" + rebuildstuschedvectorerr.getMessage() + "\n";
      JOptionPane.showMessageDialog(null, message, "CRITICAL ERROR", JOptionPane.ERROR_MESSAGE);
    }

    // Reached when the flag is set but no rows were given, or after an error above;
    // rebuildschedlistingtbl with null rows ends in createBlankTable.
    if (rebuildschedtblBool)
      rebuildschedlistingtbl(null, inpane, this.myTblHeadersV);
  }

  /**
   * Re-lays out old rows in a new header order: for each header it finds that header's position in
   * lastHeaderOrderV and copies that cell, so with last order [SCH, GD, CNT] and headers [CNT,
   * SCH] the row ["105", "05", "12"] becomes ["12", "105"]; headers other than SCH, GD and CNT are
   * dropped.
   */
  void rebuildschedlistingtbl(Vector oldrowsV, Container inpane, Vector inheadersV)
  {
    try
    {
      if ((oldrowsV != null) && (oldrowsV.size() > 0))
      {
        Vector newV = new Vector(1, 1);
        Vector tempV = new Vector(1, 1);
        boolean addheadBool = true;
        for (int nvI = 0; nvI < oldrowsV.size(); nvI++) {
          Vector torowsV = (Vector)oldrowsV.elementAt(nvI);
          tempV = new Vector(1, 1);

          for (int colndxI = 0; colndxI < inheadersV.size(); colndxI++) {
            String headerS = "";
            headerS = inheadersV.elementAt(colndxI).toString();
            if (headerS == null) headerS = "";
            headerS = headerS.trim();

            int oldndxI = -1;
            if ((this.lastHeaderOrderV != null) && (this.lastHeaderOrderV.size() > 0)) {
              oldndxI = this.lastHeaderOrderV.indexOf(headerS);
            }
            String valS = "";
            try {
              // A header missing from lastHeaderOrderV gives index -1, elementAt throws, and the
              // cell is stored as empty text.
              valS = torowsV.elementAt(oldndxI).toString();
            } catch (Exception getoldtblvalue) {
              System.out.println("in method 'rebuildschedlistingtbl', exception getoldtblvalue is:  " + getoldtblvalue.toString());
              getoldtblvalue.printStackTrace();
            }
            if (valS == null) valS = "";
            if (headerS.equals("SCH")) {
              tempV.addElement(valS);
            }
            else if (headerS.equals("GD")) {
              tempV.addElement(valS);
            }
            else if (headerS.equals("CNT")) {
              tempV.addElement(valS);
            }

          }

          newV.addElement(tempV);
          tempV = null;
          addheadBool = false;
        }

        if ((newV != null) && (newV.size() > 0)) {
          createScreensTable(newV);
          return;
        }
      }
    }
    catch (Exception rebuildschtbl)
    {
      System.out.println("in method 'rebuildschedlistingtbl', exception rebuildschtbl is:  " + rebuildschtbl.toString());
      rebuildschtbl.printStackTrace();
      String message = "Problem rebuilding the student testing table!\n\nERROR:\n\n" + rebuildschtbl.getMessage() + "\n";
      JOptionPane.showMessageDialog(null, message, "TABLE REBUILD ERROR", JOptionPane.ERROR_MESSAGE);
    }
    // Reached when there are no rows or an error was caught; a rebuild that succeeds returns
    // before this.
    createBlankTable();
  }

  /**
   * Roster counterpart of resethidefunctions: replaces the roster hide button in rebuttonP with
   * one built from rosterTbl and the roster headers.
   */
  void resetRosterhidefunctions(Vector inheadersV)
  {
    try
    {
      try {
        this.rebuttonP.remove(this.stuhideB);
        this.stuhideB = null;
      }
      catch (Exception removeoldbutton) {
      }
      // Built against this.rosterTbl, so it must follow the table replacement in showrostertable.
      JMenu columnsMenu = createRosterMenus(this.rosterTbl, inheadersV);
      this.stuhideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
      this.stuhideB.setPreferredSize(new Dimension(70, 26));
      this.stuhideB.setBorder(BorderFactory.createEtchedBorder());
      this.stuhideB.setToolTipText("Click to show menu to hide/unhide columns in the table above");
      try
      {
        this.rebuttonP.add(this.stuhideB, null);
        this.rebuttonP.repaint();
        this.rebuttonP.revalidate();
      }
      catch (Exception addhidebutton)
      {
      }
    } catch (Exception resethidefunctionserr) {
      System.out.println("in method 'resetRosterhidefunctions' of 'stLunchCntByGrade, exception resethidefunctionserr is:  " + resethidefunctionserr.toString());
      resethidefunctionserr.printStackTrace();
    }
  }

  /**
   * Builds the roster "Hide Cols" menu: a plain title item first, then one checkbox per roster
   * header, so header i sits at menu index i + 1.
   */
  JMenu createRosterMenus(JTable rosterTbl, final Vector inheadersV) {
    JMenu columnsMenu = null;
    try {
      columnsMenu = new JMenu("Hide Cols");
      columnsMenu.add("Hide Cols");
      for (int i = 0; i < inheadersV.size(); i++)
        columnsMenu.add(createRosterCheckboxMenuItem(inheadersV.get(i).toString(), i, rosterTbl, columnsMenu, inheadersV));
    }
    catch (Exception createmenuserr)
    {
      System.out.println("in method 'createRosterMenus' of 'stLunchCntByGrade, exception createmenuserr is:  " + createmenuserr.toString());
      createmenuserr.printStackTrace();
    }
    return columnsMenu;
  }

  /**
   * Roster counterpart of createCheckboxMenuItem: starts checked unless the name is in
   * rosterhiddencolsV, writes STUcolumnsVisible[col], pushes the array into stuModel and fires a
   * structure change.
   */
  JCheckBox createRosterCheckboxMenuItem(String name, final int col, final JTable rosterTbl, final JMenu columnsMenu, final Vector inheadersV) {
    JCheckBox checkboxMenuItem = null;
    try {
      checkboxMenuItem = new JCheckBox(name);

      boolean ishiddenBool = false;
      try {
        if ((this.rosterhiddencolsV != null) && (this.rosterhiddencolsV.contains(name))) ishiddenBool = true;
      }
      catch (Exception testcolsviserr) {
        System.out.println("in method 'createRosterCheckboxMenuItem', exception testcolsviserr is:  " + testcolsviserr.toString());
        testcolsviserr.printStackTrace();
      }
      checkboxMenuItem.setSelected(true);
      this.STUcolumnsVisible[col] = true;
      if (ishiddenBool)
      {
        checkboxMenuItem.setSelected(false);
        this.STUcolumnsVisible[col] = false;
      }
      this.stuModel.updateColumnsVisible(this.STUcolumnsVisible);
      ((AbstractTableModel)rosterTbl.getModel()).fireTableStructureChanged();

      checkboxMenuItem.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {
          try {
            String event = e.getActionCommand();
            // The checkbox text is the header name, so its position in the header list gives the
            // column to toggle.
            int c = inheadersV.indexOf(event);
            if (c > -1)
            {
              JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c + 1);
              stLunchCntByGrade.this.STUcolumnsVisible[c] = check.isSelected();

              stLunchCntByGrade.this.stuModel.updateColumnsVisible(stLunchCntByGrade.this.STUcolumnsVisible);
              ((AbstractTableModel)rosterTbl.getModel()).fireTableStructureChanged();
              // Widths and tooltips are reapplied because the structure change recreated the
              // roster columns.
              stLunchCntByGrade.this.setRosterschedTableColumns(inheadersV);
              try {
                rosterTbl.repaint();
                rosterTbl.revalidate();
              } catch (Exception redistbl) {
                System.out.println("in method 'createRosterCheckboxMenuItem', exception 'redistbl' is:  " + redistbl.getMessage());
              }
            }
          }
          catch (Exception sethidemenuchecks)
          {
            System.out.println("in method 'createRosterCheckboxMenuItem', exception 'sethidemenuchecks' is:  " + sethidemenuchecks.getMessage());
            sethidemenuchecks.printStackTrace();
          }
        }
      });
    }
    catch (Exception createmenuitemerr)
    {
      System.out.println("in method 'createRosterCheckboxMenuItem' of 'stLunchCntByGrade, exception createmenuitemerr is:  " + createmenuitemerr.toString());
      createmenuitemerr.printStackTrace();
    }
    return checkboxMenuItem;
  }

  /**
   * Roster counterpart of setschedTableColumns, reading tooltips and widths from
   * rosterrebuildstuschedV and skipping hidden columns when picking the column model index.
   */
  void setRosterschedTableColumns(Vector inheadersV)
  {
    try {
      this.rosterTbl.setRowHeight(17);
      this.rosterTbl.setCellSelectionEnabled(false);
      this.rosterTbl.setRowSelectionAllowed(true);
      TableColumn column = null;
      int numInvisCols = 0;
      for (int i = 0; i < inheadersV.size(); i++) {
        try {
          if (this.STUcolumnsVisible[i]) {
            String theadS = inheadersV.elementAt(i).toString();
            if (theadS == null) theadS = "";
            theadS = theadS.trim();
            // Same defaults as the count table: 25 preferred, 300 maximum, 0 minimum, and 20 when
            // the stored width cannot be read.
            int pwI = 25;
            int maxwI = 300;
            int minwI = 0;
            String tipS = "";

            String colsizeS = "";
            try {
              Vector pV = new Vector(1, 1);
              pV = (Vector)this.rosterrebuildstuschedV.elementAt(i);
              tipS = pV.elementAt(1).toString();

              colsizeS = pV.elementAt(2).toString();
              if (colsizeS == null) colsizeS = "0";
              colsizeS = colsizeS.trim();
              if (colsizeS.equals("")) colsizeS = "0";
              try {
                pwI = Functions.atoi(colsizeS);
              } catch (Exception convsizetoint) {
                System.out.println("Ran into an exception in method 'setRosterschedTableColumns', exception convsizetoint is:  " + convsizetoint.toString());
                convsizetoint.printStackTrace();
                pwI = 20;
              }
              pV = null;
            } catch (Exception getcoltipsizeerr) {
              System.out.println("Ran into an exception in method 'setRosterschedTableColumns', exception getcoltipsizeerr is:  " + getcoltipsizeerr.toString());
              getcoltipsizeerr.printStackTrace();
              pwI = 20;
            }
            if (tipS == null) tipS = "";
            tipS = tipS.trim();

            // Each hidden header before this one shifts the column index back by one, as hidden
            // columns are not in the column model.
            column = this.rosterTbl.getColumnModel().getColumn(i - numInvisCols);
            try {
              column.setMaxWidth(maxwI);
              column.setMinWidth(minwI);
              column.setPreferredWidth(pwI);
              column.setWidth(pwI);
            } catch (Exception setcolwerr) {
              System.out.println("Ran into an exception in method 'setRosterschedTableColumns', exception setcolwerr is:  " + setcolwerr.toString());
              setcolwerr.printStackTrace();
            }

            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer = new DefaultTableCellRenderer();
            try {
              renderer.setToolTipText(tipS);
            } catch (Exception setschedtbltiperr) {
              System.out.println("Ran into an exception in method 'setRosterschedTableColumns', exception setschedtbltiperr is:  " + setschedtbltiperr.toString());
              setschedtbltiperr.printStackTrace();
            }
            column.setCellRenderer(renderer); } else numInvisCols++;
        }
        catch (Exception loopschedtblcolserr) {
          System.out.println("in method 'setRosterschedTableColumns' of stLunchCntByGrade.java, exception loopschedtblcolserr is:  " + loopschedtblcolserr.toString());
          loopschedtblcolserr.printStackTrace();
        }
      }
      try
      {
        ((AbstractTableModel)this.rosterTbl.getModel()).fireTableDataChanged();
      } catch (Exception updatestuschedmodelerr) {
        System.out.println("in method 'setRosterschedTableColumns', exception 'updatestuschedmodelerr' is:  " + updatestuschedmodelerr.toString());
        updatestuschedmodelerr.printStackTrace();
      }
    }
    catch (Exception npe)
    {
      System.out.println("in method 'setRosterschedTableColumns' of stLunchCntByGrade.java, exception npe is:  " + npe.toString());
      npe.printStackTrace();
    }
  }

  /**
   * Roster counterpart of restructureschedtable: fills rosterrebuildstuschedV from the headers,
   * using positions in rosterstuschedorigheadV to find tooltips and widths, and re-lays out rows
   * only when asked to.
   */
  void restructureRosterschedtable(Vector intblheadersV, Vector inrowsV, boolean rebuildschedtblBool, Container inpane)
  {
    try
    {
      if ((intblheadersV == null) || (intblheadersV.size() < 1))
      {
        if (rebuildschedtblBool) {
          // With no headers, the rebuild is asked for with null rows, so no row is copied.
          rebuildRosterschedlistingtbl(null, inpane, intblheadersV);
        }
        return;
      }

      this.rosterrebuildstuschedV = new Vector(1, 1);
      String newheadS;
      for (int nxthI = 0; nxthI < intblheadersV.size(); nxthI++) {
        newheadS = intblheadersV.elementAt(nxthI).toString();
        if (newheadS == null) newheadS = "";
        newheadS = newheadS.trim();
        if (!newheadS.equals(""))
        {
          int nxtcolI = -1;
          try {
            nxtcolI = this.rosterstuschedorigheadV.indexOf(newheadS);
          }
          catch (Exception findoldheader)
          {
            System.out.println("in method 'restructureRosterschedtable', exception 'findoldheader' is:  " + findoldheader.toString());
            findoldheader.printStackTrace();
          }

          if (nxtcolI > -1)
          {
            String tipS = this.rosterstuschedtipsV.elementAt(nxtcolI).toString();
            String widthS = this.rosterstuschedwidthsV.elementAt(nxtcolI).toString();

            Class typeclass = String.class;

            Vector tV = new Vector(1, 1);
            tV.addElement(newheadS);
            tV.addElement(tipS);
            tV.addElement(widthS);
            tV.addElement(typeclass);
            this.rosterrebuildstuschedV.addElement(tV);
            tV = null;
          }
        }
      }
      // Rows are re-laid out only when the flag is set and there is at least one row.
      if ((rebuildschedtblBool) && (inrowsV != null) && (inrowsV.size() > 0)) {
        rebuildRosterschedlistingtbl(inrowsV, inpane, intblheadersV);
        return;
      }
    }
    catch (Exception rebuildstuschedvectorerr)
    {
      System.out.println("exception rebuildstuschedvectorerr is:  " + rebuildstuschedvectorerr.toString());
      rebuildstuschedvectorerr.printStackTrace();
      String message = "Problem rebuilding the student table parameters!\n\nERROR:\n\n" + rebuildstuschedvectorerr.getMessage() + "\n";
      JOptionPane.showMessageDialog(null, message, "CRITICAL ERROR", JOptionPane.ERROR_MESSAGE);
    }

    if (rebuildschedtblBool)
      rebuildRosterschedlistingtbl(null, inpane, this.myTblHeadersV);
  }

  /**
   * Roster counterpart of rebuildschedlistingtbl: copies each old row's cells into the new header
   * order using rosterlastHeaderOrderV, keeping only SCH, SIDNO, NAME, GD and LCD, and shows the
   * result with showrostertable.
   */
  void rebuildRosterschedlistingtbl(Vector oldrowsV, Container inpane, Vector inheadersV)
  {
    try
    {
      if ((oldrowsV != null) && (oldrowsV.size() > 0))
      {
        Vector newV = new Vector(1, 1);
        Vector tempV = new Vector(1, 1);
        boolean addheadBool = true;
        for (int nvI = 0; nvI < oldrowsV.size(); nvI++) {
          Vector torowsV = (Vector)oldrowsV.elementAt(nvI);
          tempV = new Vector(1, 1);

          for (int colndxI = 0; colndxI < inheadersV.size(); colndxI++) {
            String headerS = "";
            headerS = inheadersV.elementAt(colndxI).toString();
            if (headerS == null) headerS = "";
            headerS = headerS.trim();

            int oldndxI = -1;
            if ((this.rosterlastHeaderOrderV != null) && (this.rosterlastHeaderOrderV.size() > 0)) {
              oldndxI = this.rosterlastHeaderOrderV.indexOf(headerS);
            }
            String valS = "";
            try {
              // A header missing from rosterlastHeaderOrderV gives index -1; elementAt throws and
              // the cell is stored as empty text.
              valS = torowsV.elementAt(oldndxI).toString();
            } catch (Exception getoldtblvalue) {
              System.out.println("in method 'rebuildRosterschedlistingtbl', exception getoldtblvalue is:  " + getoldtblvalue.toString());
              getoldtblvalue.printStackTrace();
            }
            if (valS == null) valS = "";
            if (headerS.equals("SCH")) {
              tempV.addElement(valS);
            }
            else if (headerS.equals("SIDNO")) {
              tempV.addElement(valS);
            }
            else if (headerS.equals("NAME")) {
              tempV.addElement(valS);
            }
            else if (headerS.equals("GD")) {
              tempV.addElement(valS);
            }
            else if (headerS.equals("LCD")) {
              tempV.addElement(valS);
            }

          }

          newV.addElement(tempV);
          tempV = null;
          addheadBool = false;
        }

        if ((newV != null) && (newV.size() > 0)) {
          showrostertable(newV);
          return;
        }
      }
    }
    catch (Exception rebuildschtbl)
    {
      System.out.println("in method 'rebuildRosterschedlistingtbl', exception rebuildschtbl is:  " + rebuildschtbl.toString());
      rebuildschtbl.printStackTrace();
      String message = "Problem rebuilding the student testing table!\n\nERROR:\n\n" + rebuildschtbl.getMessage() + "\n";
      JOptionPane.showMessageDialog(null, message, "TABLE REBUILD ERROR", JOptionPane.ERROR_MESSAGE);
    }
    // When no rebuilt rows were shown, a Vector of the trimmed header names is passed to
    // showrostertable instead.
    if (inheadersV != null) {
      Vector colsV = new Vector(1, 1);
      for (int colndxI = 0; colndxI < inheadersV.size(); colndxI++) {
        String valS = inheadersV.elementAt(colndxI).toString();
        if (valS == null) valS = "";
        valS = valS.trim();
        colsV.addElement(valS);
      }
      showrostertable(colsV);
      colsV = null;
    }
  }

  /**
   * Version text shown in the window title.
   */
  String getVersion()
  {
    return "v07.09.2014 BES";
  }

  /**
   * Drops the references to the thread, models, components and settings, and resets the flags and
   * screen size; QUIT and the window close handler call it just before disposing the frame, after
   * which the fields it cleared can no longer be used.
   */
  void closeall() {
    try {
      try {
        System.out.println("killing the thread myThread");
        // Clearing the reference does not stop a count thread that is still running.
        this.myThread = null;
      }
      catch (Exception killmythreadex) {
      }
      this.model = null;
      this.stuModel = null;
      this.columnsVisible = null;
      this.STUcolumnsVisible = null;
      this.hideB = null;
      this.stuhideB = null;
      this.currDateS = null;
      this.asOfDateS = null;
      this.schoolNumberS = null;
      this.schoolYearS = null;
      this.schoolDistrictS = null;
      this.schoolNameS = null;
      this.saveYrS = null;
      this.origSchoolS = null;
      this.origDistrictS = null;
      this.Permit = null;
      this.rostertextS = null;
      this.gdfromCB = null;
      this.gdtoCB = null;
      this.yrCombo = null;
      this.distCombo = null;
      this.schoolCombo = null;
      this.lunchCntChangeBox = null;
      this.lunchRosterChangeBox = null;
      this.ltBlueC = null;
      this.myThread = null;
      this.activeCB = null;
      this.lunchCntSorter = null;
      this.lunchRosterSorter = null;
      this.dateCheck = false;
      // The active-only choice goes back to its starting value of true.
      this.activeOnlyB = true;
      this.asOfDateT = null;
      this.enteredGetADate = false;
      this.hasKP = false;
      this.myTblHeadersV = null;
      this.myrostertableheadersV = null;
      this.hiddencolsV = null;
      this.rebuildstuschedV = null;
      this.stuschedorigheadV = null;
      this.lastHeaderOrderV = null;
      this.stuschedtipsV = null;
      this.stuschedwidthsV = null;
      this.rosterhiddencolsV = null;
      this.rosterrebuildstuschedV = null;
      this.rosterstuschedorigheadV = null;
      this.rosterlastHeaderOrderV = null;
      this.rosterstuschedtipsV = null;
      this.rosterstuschedwidthsV = null;
      this.panelbg = null;
      this.yellowColor = null;
      this.greenColor = null;
      this.screenWidth = 0;
      this.screenHeight = 0;
      this.setupB = null;
      this.helpB = null;
      this.termsB = null;
      this.printB = null;
      this.rostmidP = null;
      this.myDialog = null;
      this.sturostF = null;
      this.thisPane = null;
      this.master = null;
      this.myTblScroll = null;
      this.myTable = null;
      this.rosterLabel = null;
      this.rosterSP = null;
      this.rosterTbl = null;
      this.mainPanel = null;
      this.topPanel = null;
      this.myTablePanel = null;
      this.botPanel = null;
      this.mainButtonPanel = null;
      this.mainsetupPanel = null;
      this.rebuttonP = null;
      this.yearLabel = null;
      this.distLabel = null;
      this.schoolLabel = null;
    }
    catch (Exception closeallobjectserr) {
      System.out.println("exception closeallobjectserr is:  " + closeallobjectserr.toString());
    }
  }
}

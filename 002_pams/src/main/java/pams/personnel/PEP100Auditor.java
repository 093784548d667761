/*
 * Audits staff demographic records for one district, school, year and as-of date. Each invalid
 * field is marked with a leading asterisk and its three-digit error code is collected into the
 * row's last column. The rows are shown in a sortable Swing table that can be printed, saved, or
 * have columns hidden. Every constructor first runs checkSecurityAndSalaryAccess, which leaves
 * coConnection null when permission, the connection or salary access fails; each constructor does
 * its remaining work only when coConnection is non-null. The user-opened constructor builds the
 * window and then a modal setupDialog, whose OK handler stores the choices in shared fields and
 * rebuilds the table through createTable and createTableVector. The other constructors take those
 * choices from the caller; the last one builds no visible window and reports through
 * errorDuringCreate.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.errorCodeList;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;

/** PEP 100 (Staff Demographic) Audit Report: audits PEP-100 (Staff Demographic) records and
 * displays the results in a table.*/

public class PEP100Auditor {
  /**
   * Set to true by createTableVector when the query fails, or in single-check mode when a row gets
   * an error code; callers of the windowless constructor read it afterwards.
   */
  public boolean errorDuringCreate = false;
  /**
   * "ALL", compared case-insensitively, audits every matching staff member. Any other value adds a
   * pessn filter to the query and also suppresses the wait message.
   */
  public String ssnToCheck = "ALL";
  /**
   * True only for the windowless constructor; it makes createTableVector stop at the first row
   * with an error, so errorDuringCreate gives a yes/no answer rather than a full report.
   */
  private boolean checkForErrorDuringCreate = false;
  private boolean debug = false;
  /**
   * Stays true while the window was opened by the user and setup has not yet been confirmed.
   * createTable runs the query only when this is false, and setup Cancel disposes the frame only
   * when it is true.
   */
  private boolean opening = true;
  /**
   * A null value means the security, connection or salary check failed; every constructor tests it
   * before doing any more work.
   */
  private Connection coConnection = null;
  private errorCodeList errorCodeListDLG;
  private JDialog hideColumnsMenu = null;
  private JFrame jframe = new JFrame(getVersion());
  private JMenuBar MenuBar = new JMenuBar();
  private JPanel mainPanel = new JPanel(new BorderLayout());
  private JPanel infoPanel = new JPanel();
  private JPanel buttonPanel = new JPanel();
  private JPanel hidePanel = null;
  private JScrollPane scroll = new JScrollPane();
  private JTable PEP100AuditTable = new JTable();
  private Master master;
  /**
   * Column-hiding model rebuilt by createTable; updateColumnVisibility passes it the
   * columnsVisible flags.
   */
  private miscTableHide dataTableModel;
  private DisplayMessage dm;
  private setupDialog setupDlg = null;
  private Statement coStmt;
  /**
   * These query inputs are shared by the constructors, the setup OK handler, createTableVector,
   * the info panel and the print headings; beginOrEnd "B" selects the beginning-of-year date rules
   * and any other value the end-of-year rules.
   */
  private String currentDistrict = "";
  private String currentSchool = "";
  private String schoolYr = "";
  private String asOfDate = "";
  private String beginOrEnd = "";
  /**
   * Wraps dataTableModel so that a header click sorts the rows; it is replaced on every
   * createTable call.
   */
  private TableSorter dataTableSorter = new TableSorter();
  /**
   * Print thread; a new print job starts only when no earlier job is still alive.
   */
  private Thread qt;
  /**
   * Rows built by createTableVector. Each row is a Vector of 30 values in colsArray order, with
   * the accumulated error codes last.
   */
  private Vector dataV;
  /**
   * Shown by the Error Code List button. The leading three digits are the codes that
   * createTableVector appends to a row's Err Cd cell.
   */
  private Vector errCodesV = new Vector(Arrays.asList(new String[] {
    "003 Invalid Beginning School Session Year",
    "011 Invalid Social Security Number",
    "100 Invalid Last Name",
    "102 Invalid Staff Name (suffix)",
    "104 Invalid First Name",
    "106 Invalid Middle Name",
    "108 Invalid Sex Code",
    "110 Invalid Ethnic Code",
    "115 Invalid Contract Day Count",
    "117 Invalid Data for Employee Status Code",
    "118 Invalid Workday Minute Count",
    "120 No Site-Position Record",
    "125 Invalid Employee Type Code",
    "130 Invalid Teaching Certificate Data",
    "131 Certificate Not Reported for Instructional Position",
    "132 Certificate Number Duplicated within LEA at site",
    "133 Years Experience Count Invalid for Certificate Type",
    "135 Certificate Does Not Match Name & SSN on Teacher Certification Database",
    "136 Certificate Not Found on Teacher Certification Database",
    "137 Certificate Does Not Match SSN on Teacher Certification Database",
    "138 Warning: Certificate Last Name Does Not Match Name on Teacher Certification Database",
    "139 Certification Number Incomplete: Suffix Missing",
    "150 Invalid Teaching Certificate Exception Code",
    "151 Teaching Certificate Exception Code Invalid for Non-Instructional Staff",
    "153 Teaching Certificate Exception Code Invalid with Certificate",
    "160 Invalid Educational Level Code",
    "161 Warning: Educational Level Does Not Match Level on Certificate",
    "162 Educational Level Less Than Bachelor for Instructional Position",
    "165 Invalid Allowed Years Experience Count",
    "167 Invalid Employee Status Code",
    "170 Invalid Retirement System Code",
    "175 Invalid Retiree Return to Work Code",
    "180 Invalid Sabbatical Status Code",
    "181 Sabbatical Status Code Invalid for Non-Instructional Position",
    "185 PIP Salary Amount Not Numeric",
    "186 PIP Salary Amount Invalid: No Certificate Reported",
    "187 PIP Salary Amount not between Minimum and Maximum Amounts Allowed",
    "190 Invalid Total Salary Amount",
    "191 Total Salary Amount Not Equal to the Sum of Salary Amounts on Site-Position records",
    "193 Total Salary < Minimum Wage for Non-Instructional Position",
    "195 Invalid Salary Reduction Code",
    "196 Salary Reduction Code Invalid for October 1 Data Collection",
    "197 No Employee Hire Date"}));

  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  /**
   * Column headings, in the exact order createTableVector appends values to each row. Adding,
   * removing or reordering an entry needs the same change there, in printTable's heading arrays,
   * and in the heading-name tests of setColumnWidths and printTable.
   */
  private String[] colsArray = new String[] {
    "Sys Ind",
    "Trans Cd",
    "Sess",
    "Sponsor",
    "SSN",
    "Last Name",
    "Name Suffix",
    "First Name",
    "Middle Name",
    "G",
    "Eth",
    "Cert Type",
    "Cert Num",
    "Cert Suffix",
    "Cert Except Cd",
    "Educ Lvl Cd",
    "Yrs Allwd for Sal Lvl",
    "Retire Sys Cd",
    "Retiree Rtn Work Cd",
    "Sabb",
    "PIP Amt",
    "Tot Sal Amt",
    "Sal Reduction Cd",
    "Emp Type",
    "Contract Day Cnt",
    "Workday Min Cnt",
    "Emp Status",
    "Hire Date",
    "Staff ID",
    "Err Cd"};

  /**
   * Tooltips reuse the headings and are looked up by model column index in setColumnWidths.
   */
  private String[] tooltips = colsArray;
  private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
  /**
   * One flag per column. The constructors and createMenus set every flag to true, and the whole
   * array is passed to the table model whenever a checkbox changes.
   */
  private boolean[] columnsVisible = new boolean[colNames.size()];
  /**
   * Relative file where the setup choices persist between runs; it is read when setupDialog opens
   * and written by its OK handler.
   */
  private final String SET_UP_PATH = "jpams/PEP100Auditor.txt";
  private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
  private boolean hasKP = false;
  /**
   * login, secDistrictS and secSchoolS are filled from security only when master.pk is "Y";
   * otherwise they stay empty. A secSchoolS of "" or "700" lets the caller's or the dialog's
   * school choice stand.
   */
  private String login = "";
  private String secDistrictS = "";
  private String secSchoolS = "";
  /**
   * Overwritten by the security pass type; the value "NA" blocks the program.
   */
  private String Permit = "RW";

  /** Constructor - gets initial data from user prompts
   *
   * @param m  The PAMS master control program*/

  public PEP100Auditor(Master m) {
    master = m;
    System.out.println("I'm running in PEP100Auditor.java!");
    // Must run first: it opens the Central Office connection and statement, or leaves coConnection
    // null so that the rest of the constructor is skipped.
    checkSecurityAndSalaryAccess();

    // opened by the user, opening is true.
    if (coConnection != null) {
      // Start with every column shown.
      for (int i = 0; i < colNames.size(); i++) {
        columnsVisible[i] = true;
      }

      // Fill the screen width and leave 30 pixels of height; for example, a 1024 x 768 screen
      // gives a 1024 x 738 frame.
      jframe.setSize(
        Toolkit.getDefaultToolkit().getScreenSize().width,
        Toolkit.getDefaultToolkit().getScreenSize().height - 30);
      jframe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      // With opening still true, createTable inside createMainPanel builds only a blank
      // placeholder row and does not query.
      createMainPanel();
      // The dialog is modal and shows itself at the end of its constructor, so this call does not
      // return until OK or Cancel hides it; OK is what fills the table.
      setupDlg = new setupDialog(jframe, coStmt);
    }
  }

  /** Constructor - parameters provided by calling program (not by user)
    *
    * @param m                PAMS master control program
    * @param districtS        current district selected by user
    * @param schoolS          current school selected by user
    * @param yearS            current year selected by user
    * @param asofdateS        as of date selected by user
    * @param beginEnd         "B" : beginning of year, if any other value, calls from end of year*/

  public PEP100Auditor(

    Master m,
    String districtS,
    String schoolS,
    String yearS,
    String asofdateS,
    String beginEnd) {
    master = m;
    System.out.println("I'm running in PEP100Auditor.java!");
    // Runs before any parameter is used, because the security district and school it sets can
    // override the caller's choices below.
    checkSecurityAndSalaryAccess();

    // parameters supplied by the caller, opening is false.
    if (coConnection != null) {
      jframe.setSize(
        Toolkit.getDefaultToolkit().getScreenSize().width,
        Toolkit.getDefaultToolkit().getScreenSize().height - 30);

      for (int i = 0; i < colNames.size(); i++) {
        columnsVisible[i] = true;
      }

      // Marks the parameters as already chosen, so createTable runs the query and a later setup
      // Cancel leaves the window open.
      opening = false;

      // A district bound to the security login always wins over the caller's district.
      if (!secDistrictS.equals("")) {
        currentDistrict = secDistrictS;
      } else {
        currentDistrict = districtS;
      }

      // The caller's school is used when security gives no school or gives "700"; any other
      // security school overrides it.
      if (secSchoolS.equals("") || secSchoolS.equals("700")) {
        currentSchool = schoolS;
      } else {
        currentSchool = secSchoolS;
      }

      schoolYr = yearS;
      asOfDate = asofdateS;
      // Trimmed, so a padded " B " still selects the beginning-of-year rules; null becomes "",
      // which is treated as end of year.
      beginOrEnd = (beginEnd == null ? "" : beginEnd.trim());
      System.out.println(
        "Security District: "
          + secDistrictS
          + ", School: "
          + secSchoolS
          + ", Year: "
          + schoolYr
          + ", As Of Date: "
          + asOfDate
          + " and PEP Submission: '"
          + beginOrEnd
          + "'");
      // createMainPanel already builds the table through createTable, which queries because
      // opening is false; the following createTable call repeats the query and replaces that
      // table.
      createMainPanel();
      createTable();
      jframe.validate();
    }
  }

  /** Constructor - parameters provided by calling program (not by user); no window is shown.
    *
    * @param m                PAMS master control program
    * @param districtS        current district selected by user
    * @param schoolS          current school selected by user
    * @param yearS            current year selected by user
    * @param asofdateS        as of date selected by user
    * @param ssnToCheckS      'ALL' (an SSN if checking a single record)
    * @param beginEnd         "B" : beginning of year, if any other value, calls from end of year*/

  public PEP100Auditor(

    Master m,
    String districtS,
    String schoolS,
    String yearS,
    String asofdateS,
    String ssnToCheckS,
    String beginEnd) {
    master = m;
    System.out.println("I'm running in PEP100Auditor.java!");
    checkSecurityAndSalaryAccess();

    // parameters supplied by the caller, opening is false.
    if (coConnection != null) {
      // Makes createTableVector stop at the first row with an error.
      checkForErrorDuringCreate = true;
      opening = false;

      if (!secDistrictS.equals("")) {
        currentDistrict = secDistrictS;
      } else {
        currentDistrict = districtS;
      }

      if (secSchoolS.equals("") || secSchoolS.equals("700")) {
        currentSchool = schoolS;
      } else {
        currentSchool = secSchoolS;
      }

      schoolYr = yearS;
      asOfDate = asofdateS;
      ssnToCheck = ssnToCheckS;
      beginOrEnd = (beginEnd == null ? "" : beginEnd.trim());
      System.out.println(
        "Security District: "
          + secDistrictS
          + ", School: "
          + secSchoolS
          + ", Year: "
          + schoolYr
          + ", As Of Date: "
          + asOfDate
          + ", SSN To Check: "
          + ssnToCheck
          + " and PEP Submission: '"
          + beginOrEnd
          + "'");

      // Only the all-staff case queries here. For a single SSN nothing runs, and errorDuringCreate
      // keeps its initial false until createTableVector is called. No panel is built, so the frame
      // is never shown.
      if (ssnToCheck.toUpperCase().equals("ALL")) {
        createTableVector();
      }
    }
  }

  /** This method starts the security session. */
  private void checkSecurityAndSalaryAccess() {

    if (master.pk.equalsIgnoreCase("Y")) // for keypath, the variable is Y
    {
      hasKP = true;

      // secadd supplies the pass type, the login, and the district and school the login is bound
      // to.
      secadd thisAdd = new secadd(master, "Staff", "PEP Station");

      Permit = thisAdd.passType;
      login = thisAdd.login;
      secSchoolS = thisAdd.schoolNumberS;
      secDistrictS = thisAdd.schoolDistrictS;

      System.out.println(
        "Security Mode Activated, Login Type: "
          + login
          + ", Permissions: "
          + Permit
          + ", District: "
          + secDistrictS
          + " and Security School: "
          + secSchoolS
          + ", in checkSecurityAndSalaryAccess() in PEP100Auditor!");

      // "NA" shows a notice and returns with coConnection null, so no connection is opened and the
      // calling constructor skips all setup.
      if (Permit.equals("NA")) {
        coConnection = null;

        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.getContentPane().setLayout(new GridLayout(
            1,
            1));
        messWindow.getContentPane().setBackground(new Color(
            102,
            153,
            153));
        messWindow.setBounds(
          150,
          250,
          500,
          50);

        PAMSLabel WarningMessage = new PAMSLabel(
          "Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
        WarningMessage.setForeground(new Color(
            250,
            251,
            206));
        messWindow.getContentPane().add(WarningMessage);
        // The notice is non-modal, so the constructor carries on and finishes without building
        // anything.
        messWindow.show();

        return;
      }
    }

    // When master.pk is not "Y", execution reaches this point with Permit still "RW" and with
    // login and secDistrictS empty.
    checkCOConnection();

    // Salary access is checked through the new statement using the login and the security
    // district. A refusal nulls coConnection but leaves coStmt set, which blocks the constructors
    // in the same way as a failed connection.
    if ((coConnection != null)
      && !peCheckSalaryAccess.hasSalaryAccess(
        login,
        secDistrictS,
        coStmt)) {
      coConnection = null;

      JDialog messWindow = new JDialog();
      messWindow.setTitle("PERMISSIONS BLOCK");
      messWindow.getContentPane().setLayout(new GridLayout(
          1,
          1));
      messWindow.getContentPane().setBackground(new Color(
          102,
          153,
          153));
      messWindow.setBounds(
        150,
        250,
        500,
        50);

      PAMSLabel WarningMessage = new PAMSLabel(
        "Permission Denied! You do not have access to salary data. Please See Your Administrator If You Feel this is Incorrect.");
      WarningMessage.setForeground(new Color(
          250,
          251,
          206));
      messWindow.getContentPane().add(WarningMessage);
      messWindow.show();

      return;
    }
  }

  /** Establish Central Office Connection and Central Office Statement if either one does not exist.*/

  public void checkCOConnection() {

    // An existing pair is reused. A new connection is made when either piece is missing, and any
    // failure leaves both pieces null, so callers need to test only coConnection.
    if ((coConnection == null) || (coStmt == null)) {
      // The connection is opened for the current year as reported by pePersonnelFunctions, not for
      // schoolYr.
      coConnection = pePersonnelFunctions.createCOConnection(
        pePersonnelFunctions.getCurrentYear());

      if (coConnection == null) {
        System.out.println(
          "An error occurred while establishing Central Office Connection, in checkCOConnection() in PEP100Auditor!");
        JOptionPane.showMessageDialog(
          null,
          "An error occurred while establishing Central Office Connection, in checkCOConnection() in PEP100Auditor!",
          "Central Office Connection Error",
          JOptionPane.ERROR_MESSAGE);
        coConnection = null;
        coStmt = null;

        return;
      }

      try {
        coStmt = coConnection.createStatement();
      } catch (Exception ex) {
        System.out.println(
          "An error occurred while creating Central Office Statement, in checkCOConnection() in PEP100Auditor!");
        ex.printStackTrace();
        JOptionPane.showMessageDialog(
          null,
          "An error occurred while creating Central Office Statement, in checkCOConnection() in PEP100Auditor!",
          "Central Office Connection Error",
          JOptionPane.ERROR_MESSAGE);
        coConnection = null;
        coStmt = null;

        return;
      }
    }
  }

  /** Creates the main panel that contains table for PEP 100 (Staff Demographic) Auditing Report*/

  private void createMainPanel() {
    Color SectionC = new Color(
      133,
      177,
      152);

    jframe.setIconImage(
      Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
    jframe.setBackground(SectionC);
    mainPanel.setBackground(SectionC);
    // The menu bar is built and attached before the table and buttons are laid out.
    createMenuBar();
    jframe.setJMenuBar(MenuBar);
    infoPanel.setBackground(SectionC);
    infoPanel.add(new JLabel(
        "District: ",
        SwingConstants.RIGHT));
    infoPanel.add(new JLabel(currentDistrict));
    infoPanel.add(new JLabel(
        "School: ",
        SwingConstants.RIGHT));
    infoPanel.add(new JLabel(currentSchool));
    infoPanel.add(new JLabel(
        "Year: ",
        SwingConstants.RIGHT));
    infoPanel.add(new JLabel(schoolYr));
    infoPanel.add(new JLabel("As Of Date"));
    infoPanel.add(new JLabel(asOfDate));

    mainPanel.add(
      infoPanel,
      BorderLayout.NORTH);
    // createTable must run before createButtonPanel, because createMenus, called from there,
    // checks that a table exists.
    createTable();
    createButtonPanel();
    mainPanel.add(
      buttonPanel,
      BorderLayout.SOUTH);
    jframe.getContentPane().add(mainPanel);
    jframe.validate();
    // The frame is shown only after all panels are added. In the user-opened constructor, the
    // modal setup dialog appears next.
    jframe.setVisible(true);
  }

  /** Creates the top Menu Bar on Application*/

  public void createMenuBar() {
    Color GoldC = new Color(
      250,
      251,
      206);
    Color SectionC = new Color(
      133,
      177,
      152);

    // build menu
    MenuBar.setBackground(SectionC.darker());

    JMenu jMnuFileMenu = new JMenu("File");
    jMnuFileMenu.setBackground(SectionC.darker());
    jMnuFileMenu.setForeground(GoldC);
    jMnuFileMenu.setFont(new Font(
        "Arial",
        Font.BOLD,
        14));
    jMnuFileMenu.setMnemonic('F');

    /**Setup Menu Item*/
    JMenuItem jMnuFileMenuItem1 = new JMenuItem("1. Setup");

    jMnuFileMenuItem1.addActionListener(new ActionListener() {

      // The dialog is reused once built. The first time, constructing it is enough, because its
      // constructor shows it.
      public void actionPerformed(ActionEvent e) {
        if (setupDlg != null) {
          setupDlg.setVisible(true);
        } else {
          setupDlg = new setupDialog(
              jframe,
              coStmt);
        }
      }
    });

    jMnuFileMenu.add(jMnuFileMenuItem1);

    /**Save Audit Report Menu Item*/
    JMenuItem jMnuFileMenuItem2 = new JMenuItem("2. Save Audit Report");

    jMnuFileMenuItem2.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // Saves whatever the current table holds, including any placeholder row.
        new saveTextFile(PEP100AuditTable);
      }
    });

    jMnuFileMenu.add(jMnuFileMenuItem2);

    /**Print Report Menu Item*/
    JMenuItem jMnuFileMenuItem3 = new JMenuItem("3. Print Entire Audit Report");

    jMnuFileMenuItem3.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // A null row list prints every table row.
        printTable(PEP100AuditTable, null);
      }
    });

    jMnuFileMenu.add(jMnuFileMenuItem3);

    /**PrintRow Menu Item*/
    JMenuItem jMnuFileMenuItem4 = new JMenuItem("4. Print Error Records Only");

    jMnuFileMenuItem4.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // Returns null when no Err Cd cell holds text; the user then gets a notice instead of an
        // empty report.
        int[] printRow = getErrorRowsOnly();

        if (printRow == null) {
          JOptionPane.showMessageDialog(
            null,
            "No errors were found to print!",
            "No Errors Found",
          JOptionPane.INFORMATION_MESSAGE);

          return;
        }

        printTable(PEP100AuditTable, printRow);
      }
    });

    jMnuFileMenu.add(jMnuFileMenuItem4);

    /** Exit (top menu bar) button*/
    JMenuItem jMnuFileMenuItem5 = new JMenuItem("5. Exit");

    jMnuFileMenuItem5.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // closeAction clears panels and fields before the frame is disposed.
        closeAction();

        jframe.dispose();
      }
    });

    jMnuFileMenu.add(jMnuFileMenuItem5);
    MenuBar.add(jMnuFileMenu);
  }

  /** create table to display audit records */
  private void createTable() {
    // The query runs only once parameters exist. While opening is true, the table stays blank
    // until setup OK.
    if (!opening) {
      createTableVector();
    }

    // With no rows, one row of 30 empty strings is added so the table still shows its headings.
    // getErrorRowsOnly finds no errors in such a row, because its Err Cd cell is empty.
    if ((dataV == null) || (dataV.size() == 0)) {
      dataV = new Vector(
          1,
          1);

      Vector colsV = new Vector(
          1,
          1);

      for (int i = 0; i < colNames.size(); i++) {
        colsV.add("");
      }

      dataV.add(colsV);
    }

    // Converted into the array form the table model takes, sized by the row count and
    // colNames.size().
    Object[][] obj =
      VOV2MDObjectArray.fixVector(dataV, dataV.size(), colNames.size());

    dataTableModel = new miscTableHide(obj, colNames);
    dataTableSorter = new TableSorter(dataTableModel);
    // A new JTable is made on each call, so the header listener, adapter, renderers and widths
    // below must be applied again every time.
    PEP100AuditTable = new JTable(dataTableSorter);
    PEP100AuditTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    PEP100AuditTable.getTableHeader().setBackground(new Color(
        204,
        255,
        255));
    // Header clicks sort through the sorter, so view row order can differ from dataV order.
    dataTableSorter.addMouseListenerToHeaderInTable(PEP100AuditTable);

    new ExcelAdapter(PEP100AuditTable);
    setColumnWidths();
    // The previous scroll pane is removed before the new one takes its place in the center.
    mainPanel.remove(scroll);
    scroll = new JScrollPane(PEP100AuditTable);
    scroll.getViewport().setBackground(new Color(
        250,
        251,
        206));
    mainPanel.add(
      scroll,
      BorderLayout.CENTER);
    mainPanel.validate();
  }

  /** Set Column Widths and Cell Contents for Audit Report Table*/

  private void setColumnWidths() {
    Color GoldC = new Color(
      250,
      251,
      206);

    DefaultTableCellRenderer[] renderer =
      new DefaultTableCellRenderer[PEP100AuditTable.getColumnCount()];
    TableColumn column = null;

    for (int i = 0; i < dataTableModel.getColumnCount(); i++) {
      renderer[i] = new DefaultTableCellRenderer();
      renderer[i].setToolTipText(tooltips[i]);

      // Even model indexes get gold and odd ones white, giving striped columns; for example, "Sys
      // Ind" at index 0 is gold and "Trans Cd" at index 1 is white.
      if ((i % 2) == 0) {
        renderer[i].setBackground(GoldC);
      } else {
        renderer[i].setBackground(Color.white);
      }

      column = PEP100AuditTable.getColumnModel().getColumn(i);
      column.setCellRenderer(renderer[i]);

      // Widths are chosen by heading text, so column order does not matter here. A heading matched
      // by no branch, such as "Hire Date", keeps the default width.
      if (column.getHeaderValue().equals("Sys Ind")) {
        column.setPreferredWidth(50);
      } else if (column.getHeaderValue().equals("Eth")) {
        column.setPreferredWidth(35);
      } else if (column.getHeaderValue().equals("G")) {
        column.setPreferredWidth(20);
      } else if (column.getHeaderValue().equals("Staff ID")) {
        column.setPreferredWidth(60);
      } else if (column.getHeaderValue().equals("Trans Cd")
        || column.getHeaderValue().equals("Sponsor")
        || column.getHeaderValue().equals("Cert Type")
        || column.getHeaderValue().equals("Cert Num")
        || column.getHeaderValue().equals("PIP Amt")) {
        column.setPreferredWidth(60);
      } else if (column.getHeaderValue().equals("Cert Suffix")
        || column.getHeaderValue().equals("Tot Sal Amt")
        || column.getHeaderValue().equals("Emp Type")) {
        column.setPreferredWidth(70);
      } else if (column.getHeaderValue().equals("Sabb")) {
        column.setPreferredWidth(35);
      } else if (column.getHeaderValue().equals("SSN")
        || column.getHeaderValue().equals("Emp Status")) {
        column.setPreferredWidth(75);
      } else if (column.getHeaderValue().equals("Name Suffix")
        || column.getHeaderValue().equals("Educ Lvl Cd")) {
        column.setPreferredWidth(80);
      } else if (column.getHeaderValue().equals("Cert Except Cd")) {
        column.setPreferredWidth(90);
      } else if (column.getHeaderValue().equals("Contract Day Cnt")) {
        column.setPreferredWidth(100);
      } else if (column.getHeaderValue().equals("Sess")) {
        column.setPreferredWidth(40);
      } else if (column.getHeaderValue().equals("Retire Sys Cd")
        || column.getHeaderValue().equals("Sal Reduction Cd")) {
        column.setPreferredWidth(110);
      } else if (column.getHeaderValue().equals("Workday Min Cnt")) {
        column.setPreferredWidth(115);
      } else if (column.getHeaderValue().equals("Yrs Allwd for Sal Lvl")) {
        column.setPreferredWidth(130);
      } else if (column.getHeaderValue().equals("Retiree Rtn Work Cd")) {
        column.setPreferredWidth(140);
      } else if (column.getHeaderValue().equals("Last Name")) {
        column.setPreferredWidth(160);
      } else if (column.getHeaderValue().equals("First Name")
        || column.getHeaderValue().equals("Middle Name")) {
        column.setPreferredWidth(130);
      } else if (column.getHeaderValue().equals("Err Cd")) {
        column.setPreferredWidth(80);
      }
    }
  }

  /** Creates the button panel that contains buttons Setup, Error Code List, Print, Show / Hide
    * Columns, Help and Terms*/

  public void createButtonPanel() {
    /** Set background color*/
    buttonPanel.setBackground(new Color(
        133,
        177,
        152));

    /** Setup Button*/
    stButton setupBTN = new stButton("Setup");
    setupBTN.setMnemonic('S');
    setupBTN.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent anEvent) {
        if (setupDlg != null) {
          setupDlg.setVisible(true);
        } else {
          setupDlg = new setupDialog(
              jframe,
              coStmt);
        }
      }
    });

    buttonPanel.add(setupBTN);

    /** Error Code List Button*/
    stButton errcdlistBTN = new stButton("Error Code List");
    errcdlistBTN.setPreferredSize(new Dimension(
        125,
        25));
    errcdlistBTN.setMnemonic('E');
    errcdlistBTN.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent anEvent) {
        if (errorCodeListDLG == null) {
          errorCodeListDLG = new errorCodeList(
              jframe,
              errCodesV,
              "PEP 100 (Staff Demographic) Audit");
        } else {
          errorCodeListDLG.errorCdListDLG.setVisible(true);
        }
      }
    });

    buttonPanel.add(errcdlistBTN);

    /**Print Button*/
    stButton printBTN = new stButton("Print");
    printBTN.setMnemonic('P');

    printBTN.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent anEvent) {
        String type = "District: " + currentDistrict;
        String opt1 = "School: " + currentSchool;
        String opt2 = "As Of Date: " + asOfDate;

        // Only one print job runs at a time; a click while a job is alive does nothing.
        if ((qt == null) || !qt.isAlive()) {
          Vector printV = new Vector(1, 1);

          // Selected rows are printed if there are any, otherwise all rows. Values come from the
          // view, so they follow the sorted order and include only the shown columns.
          if (PEP100AuditTable.getSelectedRows().length > 0) {
            int[] selectedRows = PEP100AuditTable.getSelectedRows();

            for (int row = 0; row < selectedRows.length; row++) {
              Vector rowV = new Vector(1, 1);

              for (int column = 0;
                  column < PEP100AuditTable.getColumnCount();
                  column++) {
                rowV.add(PEP100AuditTable.getValueAt(
                  selectedRows[row],
                  column));
              }

              printV.add(rowV);
            }
          } else {
            for (int row = 0; row < PEP100AuditTable.getRowCount(); row++) {
              Vector rowV = new Vector(1, 1);

              for (int column = 0;
                  column < PEP100AuditTable.getColumnCount();
                  column++) {
                rowV.add(PEP100AuditTable.getValueAt(row, column));
              }

              printV.add(rowV);
            }
          }

          Vector colsV = new Vector(1, 1);

          // Headings come from the shown columns, including SSN. printTable, by contrast, uses
          // fixed short headings and asks about SSN first.
          for (int col = 0; col < PEP100AuditTable.getColumnCount(); col++) {
            colsV.add(PEP100AuditTable.getColumnName(col));
          }

          DefaultTableModel dft = new DefaultTableModel(printV, new Vector(colsV));
          // Printing runs on its own thread rather than in this event handler.
          qt = new Thread(new miscPrintFromTable(
                dft,
                pePersonnelFunctions.getCurrentDateFromComputer("MM/dd/yyyy"),
                schoolYr,
                type,
                "PEP 100 (Staff Demographic) Audit",
                opt1,
                opt2,
                0,
                "LANDSCAPE"));
          qt.start();
        }
      }
    });

    buttonPanel.add(printBTN);

    /**create menus that contain Show / Hide Columns Data Tool*/
    createMenus();

    // createMenus has already run at this point, so hideColumnsMenu exists before this button can
    // show it.
    stButton cmdHide = new stButton("Show / Hide Cols");
    cmdHide.setMnemonic('C');
    cmdHide.setPreferredSize(new Dimension(
        125,
        26));
    cmdHide.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        hideColumnsMenu.show();
      }
    });

    buttonPanel.add(cmdHide);

    /**Help Button*/
    stButton helpBTN = new stButton("Help");
    helpBTN.setMnemonic('H');
    helpBTN.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent anEvent) {
        new ApplicationHelpScreen("helpPEP100Auditor");
      }
    });

    buttonPanel.add(helpBTN);

    /**Terms Button for Terms of Use.*/
    stButton termsBTN = new stButton("Terms");
    termsBTN.setMnemonic('T');

    termsBTN.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent anEvent) {
        new miscDoTerms();
      }
    });

    buttonPanel.add(termsBTN);
  }

  /** Creates menus that contain Show / Hide Columns Data Tool*/

  private void createMenus() {
    // Guards the dialog build; on a null table no column dialog is made.
    if (PEP100AuditTable == null) {
      JOptionPane.showMessageDialog(
        null,
        "Table is null",
        "Null Table",
        JOptionPane.ERROR_MESSAGE);

      return;
    }

    Color green = new Color(
      102,
      153,
      153);

    // Six checkboxes per grid row. The 30 columns give 5 rows with no overage; 31 columns would
    // give 6 rows, with 5 filler labels in the last row.
    int columns = 6;
    int rows = colNames.size() / columns;
    int overage = colNames.size() % columns;

    if (overage > 0) {
      rows++;
    }

    hideColumnsMenu = new JDialog(jframe, "Show / Hide Columns");
    hideColumnsMenu.setLocation(
      0,
      300);
    hideColumnsMenu.setSize(new Dimension(
        800,
        230));

    // A fresh array; each createCheckboxMenuItem call sets its flag true, matching the checkboxes,
    // which all start ticked.
    columnsVisible = new boolean[colNames.size()];

    hidePanel = new JPanel();
    hidePanel.setBackground(green);
    hidePanel.setLayout(new GridLayout(
        rows,
        columns));

    //add each column as a JCheckBox
    for (int i = 0; i < colNames.size(); i++) {
      // Checkboxes are added before any filler labels, so the checkbox for column i is component i
      // of hidePanel; the checkbox listener relies on this.
      hidePanel.add(createCheckboxMenuItem(
          colNames.get(i).toString(),
          i));
    }

    // Add empty labels to fill out grid layout, if required.
    if (overage > 0) {
      for (int j = overage; j < columns; j++) {
        hidePanel.add(new JLabel(""));
      }
    }

    hideColumnsMenu.getContentPane().add(
      hidePanel,
      BorderLayout.CENTER);

    JPanel buttPanel = new JPanel();
    buttPanel.setBackground(green);
    buttPanel.setLayout(new FlowLayout());

    PAMSButton OkayButton = new PAMSButton("    Okay    ");
    OkayButton.setMnemonic('O');

    OkayButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent ae) {
        // The dialog is only hidden and is shown again as is by the button.
        hideColumnsMenu.hide();
      }
    });

    buttPanel.add(OkayButton);
    hideColumnsMenu.getContentPane().add(
      buttPanel,
      BorderLayout.SOUTH);
  }

  /** Returns Check box for User GUI in show / hide tool
    *
    * @param name     Column name in string format
    * @param col      Column number as an int
    * @return         Checkbox */

  private JCheckBox createCheckboxMenuItem(String name, int col) {
    Color green = new Color(
      102,
      153,
      153);

    // Marks the column visible so the checkbox starts ticked.
    columnsVisible[col] = true;

    JCheckBox checkboxMenuItem = new JCheckBox(name);
    checkboxMenuItem.setSelected(columnsVisible[col]);
    checkboxMenuItem.setBackground(green);

    checkboxMenuItem.addActionListener(new ActionListener() {

      // The action command is the checkbox label. It is matched against colNames to find the
      // column index, and the checkbox at that index supplies the new state. A heading appearing
      // twice would toggle every match.
      public void actionPerformed(ActionEvent e) {
        try {
          System.out.println(
            "Hiding/Unhiding Column: '"
              + e.getActionCommand()
              + "',  in createCheckboxMenuItem() in PEP100Auditor!");

          for (int i = 0; i < colNames.size(); i++) {
            if (e.getActionCommand().equals(colNames.get(i).toString())) {
              JCheckBox check = (JCheckBox) hidePanel.getComponent(i);
              updateColumnVisibility(
                PEP100AuditTable,
                i,
                check.isSelected());
            }
          }
        } catch (Exception ecm) {
          System.out.println(
            "An error occurred while retrieving the Action Performed on Checkbox Menu Item, in createCheckboxMenuItem() in PEP100Auditor!");
          ecm.printStackTrace();
        }
      }
    });

    return checkboxMenuItem;
  }

  /** Updates Column Visibility of Table
    *
    * @param temp        The table which is getting is columns hidden / unhidden
    * @param index       The index of the column as it appears in the table
    * @param visible     user selected column visibility - enter as true if
    *                    visible, false if invisible*/

  public void updateColumnVisibility(JTable temp, int index, boolean visible) {
    // index is the position in colNames, whatever other columns are currently hidden.
    columnsVisible[index] = visible;
    dataTableModel.updateColumnsVisible(columnsVisible);
    ((AbstractTableModel) temp.getModel()).fireTableStructureChanged();
    // The structure change makes the table rebuild its columns, which drops the renderers and
    // widths, so they are set again here.
    setColumnWidths();
  }

  /** Returns the numbers of the rows that have errors, or null if there are none*/

  public int[] getErrorRowsOnly() {
    // Counts are taken from the view, so row indexes match what printTable later reads with
    // getValueAt.
    int row = PEP100AuditTable.getRowCount();
    int col = PEP100AuditTable.getColumnCount();
    Vector v = new Vector(1, 1);

    for (int i = 0; i < row; i++) {
      // Reads the last shown column, which is Err Cd as long as that column is visible.
      String error = PEP100AuditTable.getValueAt(i, col - 1).toString();

      if (!error.equals("")) {
        // Row indexes are stored as strings and parsed back below; for example, errors in view
        // rows 2 and 5 give {2, 5}.
        v.addElement("" + i);
      }
    }

    if (v.size() == 0) {
      return null;
    }

    int[] printRow = new int[v.size()];

    for (int i = 0; i < v.size(); i++) {
      printRow[i] = Integer.parseInt(v.get(i).toString());
    }

    return printRow;
  }

  /** Prints audit report
    *
    * @param table    audit report table
    * @param printRow array of rows with errors*/

  public void printTable(JTable table, int[] printRow) {
    // The answer decides the first heading and whether SSN cells are printed. Closing the dialog
    // counts as No.
    int response = JOptionPane.showConfirmDialog(
        jframe,
        "<html>Do you want to print Social Security Number?</html>",
        "Print Confirmation",
      JOptionPane.YES_NO_OPTION);

    String type = "District: " + currentDistrict;
    String opt1 = "School: " + currentSchool;
    String opt2 = "";
    Vector printV = new Vector(1, 1);
    String[] headerS;

    if (response == JOptionPane.YES_OPTION) {
      // 25 headings: SSN followed by the 24 columns left after dropping Sys Ind, Trans Cd, Sess,
      // Sponsor and Staff ID from the 30.
      headerS = new String[] {
        "SSN",
        "LName",
        "Suf",
        "FName",
        "MName",
        "Sex",
        "Eth",
        "CertT",
        "CertNo",
        "CSuf",
        "CEx",
        "EdLv",
        "Exp",
        "RSys",
        "Rtn",
        "Sab",
        "PIP",
        "TotSal",
        "SalRd",
        "EmpTyp",
        "Days",
        "Mins",
        "EmpSt",
        "HireDt",
        "Error"
      };
    } else {
      // The same 25 headings with StaffID first; here SSN is also dropped, and the Staff ID value
      // is prepended to each row instead.
      headerS = new String[] {
        "StaffID",
        "LName",
        "Suf",
        "FName",
        "MName",
        "Sex",
        "Eth",
        "CertT",
        "CertNo",
        "CSuf",
        "CEx",
        "EdLv",
        "Exp",
        "RSys",
        "Rtn",
        "Sab",
        "PIP",
        "TotSal",
        "SalRd",
        "EmpTyp",
        "Days",
        "Mins",
        "EmpSt",
        "HireDt",
        "Error"
      };
    }

    Vector headingsV = new Vector(new ArrayList(Arrays.asList(headerS)));

    int staffIdCol = -1;

    // Found by heading name in the shown columns; it stays -1 when the Staff ID column is hidden.
    for (int col = 0; col < table.getColumnCount(); col++) {
      if (table.getColumnName(col).equals("Staff ID")) {
        staffIdCol = col;
      }
    }

    int printLength;

    // printRow holds view row indexes from getErrorRowsOnly; null means every row.
    if (printRow != null) {
      printLength = printRow.length;
    } else {
      printLength = table.getRowCount();
    }

    for (int row = 0; row < printLength; row++) {
      Vector rowV = new Vector(
          1,
          1);

      int printRowNumber;

      if (printRow != null) {
        printRowNumber = printRow[row];
      } else {
        printRowNumber = row;
      }

      // Unless the answer is yes, Staff ID is added first so that it lines up under the "StaffID" heading.
      if (response != JOptionPane.YES_OPTION) {
        // Staff ID is read from its displayed column; a hidden Staff ID prints blank.
        rowV.add(
          (staffIdCol < 0)
            ? ""
            : table.getValueAt(printRowNumber, staffIdCol).toString());
      }

      for (int col = 0; col < table.getColumnCount(); col++) {
        // Identifier columns are skipped because they are either not printed or, for Staff ID,
        // were already added first.
        if (table.getColumnName(col).equals("Sys Ind")
          || table.getColumnName(col).equals("Trans Cd")
          || table.getColumnName(col).equals("Sess")
          || table.getColumnName(col).equals("Sponsor")
          || table.getColumnName(col).equals("Staff ID")
          || ((response != JOptionPane.YES_OPTION)
          && table.getColumnName(col).equals("SSN"))) {
          continue;
        } else if (table.getColumnName(col).equals("G")
          || table.getColumnName(col).equals("Eth")
          || table.getColumnName(col).equals("Educ Lvl Cd")) {
          // Sex, ethnic and education codes are converted through getDOECode before printing; all
          // other cells print as shown.
          rowV.add(
            pePersonnelFunctions.getDOECode(
              table.getValueAt(printRowNumber, col).toString()));
        } else {
          rowV.add(table.getValueAt(printRowNumber, col).toString());
        }
      }

      printV.add(rowV);
    }

    DefaultTableModel dft = new DefaultTableModel(printV, headingsV);

    // If a print thread is still alive, this report is built but not printed.
    if ((qt == null) || !qt.isAlive()) {
      qt = new Thread(new miscPrintFromTable(
            dft,
            pePersonnelFunctions.getCurrentDateFromComputer("MM/dd/yyyy"),
            schoolYr,
            type,
            "PEP 100 (Staff Demographic) Audit",
            opt1,
            opt2,
            0,
            "LANDSCAPE"));
      qt.start();
    }
  }

  /** Create table vector from queries*/

  public void createTableVector() {
    // Makes sure a connection and statement exist; if they cannot be made, the method returns with
    // dataV unchanged.
    checkCOConnection();

    if (coConnection == null) {
      return;
    }

    // The wait message appears only in all-staff mode; the same test at the end hides it.
    if (ssnToCheck.toUpperCase().equals("ALL")) {
      dm = new DisplayMessage("Auditing PEP100 data!  Please Wait...");
      dm.setVisible(true);
    }

    // Reset so that a result from an earlier run does not carry over.
    errorDuringCreate = false;

    Vector params = new Vector(1, 1);
    // The first placeholder is the district. Each clause appended later adds its values to params
    // in the same order, because parameters are bound by position.
    String SQL = "select distinct personalinfo.recnum, "
      + "pedistrict, pessn, pelastname, pegensuffix, pefirstname, pemiddlename, pesex, perace1, pecerttype, "
      + "pecertno, pecertsuffix, pecertexcept, pehighestedu, peretire, peretiree, peemployeestatuscode, "
      + "pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, pehqarea7, pehqarea8, pehqarea9, "
      + "pehqarea10, pehqarea11, pehqarea12, pehqarea13, pehqarea14, pejobclass, "
      + "pesid,pehiredate from personalinfo, "
      + "pesitpos where pedistrict = ? "
      + "and (pejobclass is null or btrim(pejobclass) != 'S') ";
    params.add(currentDistrict);

    // Earlier rows are discarded, so a failed run leaves only the rows added before the failure.
    dataV = new Vector(1, 1);

    if (!ssnToCheck.toUpperCase().equals("ALL")) {
      SQL = SQL + "and pessn = ? ";
      params.add(ssnToCheck);
    }

    // "B" requires that the person had not left by the as-of date, was hired by it, and has an
    // assignment that begins on or before and ends after it, which uses four copies of asOfDate.
    // Other values drop the leave-date and end-date tests against the as-of date and use two
    // copies.
    if (beginOrEnd.equals("B")) {
      SQL = SQL + "and (peleavedate is null or peleavedate > cast(? as date)) "
        + "and (peleavedate is null or peleavedate > begindate) "
        + "and (pehiredate is null or pehiredate <= cast(? as date)) "
        + "and begindate <= cast(? as date) "
        + "and enddate > cast(? as date) ";
      params.add(asOfDate);
      params.add(asOfDate);
      params.add(asOfDate);
      params.add(asOfDate);
    } else {
      SQL = SQL + "and (peleavedate is null or peleavedate > begindate) "
        + "and (pehiredate is null or pehiredate <= cast(? as date)) "
        + "and begindate <= cast(? as date) ";
      params.add(asOfDate);
      params.add(asOfDate);
    }

    // Opens a parenthesis that is closed near the end of the clause appended below, grouping the
    // year, site, object and salary code tests.
    SQL = SQL + "and personalinfo.recnum = pesitpos.ref "
      + "and (schoolyr = ? ";
    params.add(schoolYr);

    // A security school other than "" or "700" restricts the site to the security district plus
    // that school; for example, "12" + "345" gives "12345". Otherwise the current school is used
    // unless it is "ALL".
    if (!secSchoolS.equals("700")
        && !secSchoolS.equals("")) {
      SQL = SQL + "and site = ? ";
      params.add(secDistrictS + secSchoolS);
    } else if ((secSchoolS.equals("700")
          || secSchoolS.equals(""))
        && !currentSchool.toUpperCase().equals("ALL")) {
      SQL = SQL + "and site = ? ";
      params.add(currentDistrict + currentSchool);
    }

    // Assignments with obj '123' or with any salary code equal to '5' are excluded; the result is
    // ordered by name.
    SQL = SQL + "and obj != '123' and (salarycode1 is null or salarycode1 != '5') "
      + "and (salarycode2 is null or salarycode2 != '5') and (salarycode3 is null or salarycode3 != '5') "
      + "and (salarycode4 is null or salarycode4 != '5') and (salarycode5 is null or salarycode5 != '5')) "
      + "order by pelastname, pegensuffix, pefirstname, pemiddlename";

    System.out.println(
      "In createTableVector() in PEP100Auditor, SQL Query: " + SQL);

    ResultSet rs = null;
    ResultSet siteRS = null;
    ResultSet staffRS = null;
    PreparedStatement auditPS = null;
    PreparedStatement staffPS = null;
    PreparedStatement sitePS = null;

    try {
      // Scrollable and read-only, so that beforeFirst and first can reposition the cursor.
      auditPS = coConnection.prepareStatement(
          SQL,
          ResultSet.TYPE_SCROLL_INSENSITIVE,
          ResultSet.CONCUR_READ_ONLY);

      // Every parameter is bound as a string, in the order it was added.
      for (int i = 0; i < params.size(); i++) {
        auditPS.setString(i + 1, (String) params.get(i));
      }

      rs = auditPS.executeQuery();

      // staffPS and sitePS are prepared once and rebound for each row. Being scrollable lets
      // staffRS.first() be called twice per row below.
      staffPS = coConnection.prepareStatement(
          "select * from pestaff where personalrec = ? and schoolyr = ?",
          ResultSet.TYPE_SCROLL_INSENSITIVE,
          ResultSet.CONCUR_READ_ONLY);
      sitePS = coConnection.prepareStatement(
          "select sum(salary1) as salary1, sum(salary2) as salary2, sum(salary3) as salary3, "
          + "sum(salary4) as salary4, sum(salary5) as salary5 from pesitpos where schoolyr = ? and ref = ?",
          ResultSet.TYPE_SCROLL_INSENSITIVE,
          ResultSet.CONCUR_READ_ONLY);

      rs.beforeFirst();

      while (rs.next()) {
        if (debug) {
          System.out.println(
            "Processing ssn: " + pePersonnelFunctions.getValue(rs, "pessn"));
        }

        // Rows with a non-empty job class for which eliminateSubs returns true are skipped and add
        // nothing to dataV.
        if (!pePersonnelFunctions.getValue(rs, "pejobclass").equals("")
          && pePersonnelFunctions.eliminateSubs(
          pePersonnelFunctions.getValue(rs, "pejobclass"))) {
          continue;
        }

        // error accumulates codes through appendStrings. temp holds the value to display, prefixed
        // with "*" when it fails a check.
        String error = "";
        String temp;

        String peemployeestatuscode =
          pePersonnelFunctions.getValue(rs, "peemployeestatuscode");
        Vector rowV = new Vector(1, 1);
        // The first four cells fill Sys Ind, Trans Cd, Sess and Sponsor.
        rowV.add(new String("PEP"));
        rowV.add(new String("100"));

        // schoolYr is the same for every row, so an invalid year gives code 003 on every row.
        if (pePersonnelFunctions.isValidYear(schoolYr)) {
          rowV.add(schoolYr);
        } else {
          rowV.add("*" + schoolYr);
          error = pePersonnelFunctions.appendStrings(
              error,
              "003");
        }

        rowV.add(pePersonnelFunctions.getValue(rs, "pedistrict"));

        temp = pePersonnelFunctions.getValue(rs, "pessn");

        // SSNs are compared as strings. "123456789" passes. "800000000" compares greater than
        // "7999999999" because '8' > '7', so it gets 011 unless it starts with 998 or 999. A blank
        // SSN shows "*" and also gets 011.
        if (temp.equals("")) {
          temp = "*";
          error = pePersonnelFunctions.appendStrings(
              error,
              "011");
        } else if (
          ((temp.compareTo("000000001") < 0)
            || (temp.compareTo("7999999999") > 0))
            && !temp.startsWith("998") && !temp.startsWith("999")) {
          temp = "*" + temp;
          error = pePersonnelFunctions.appendStrings(
              error,
              "011");
        }

        rowV.add(temp);

        // Names are checked by isValidName. "Smith" fails because lowercase letters fall outside
        // 'A' to 'Z', so it shows as "*Smith" with code 100.
        temp = pePersonnelFunctions.getValue(rs, "pelastname");

        if (!isValidName(
              temp,
            "LAST")) {
          temp = "*" + temp;
          error = pePersonnelFunctions.appendStrings(
              error,
              "100");
        }

        rowV.add(temp);

        temp = pePersonnelFunctions.getValue(rs, "pegensuffix");

        if (!isValidName(
              temp,
            "SUFFIX")) {
          temp = "*" + temp;
          error = pePersonnelFunctions.appendStrings(
              error,
              "102");
        }

        rowV.add(temp);

        temp = pePersonnelFunctions.getValue(rs, "pefirstname");

        if (!isValidName(
              temp,
            "FIRST")) {
          temp = "*" + temp;
          error = pePersonnelFunctions.appendStrings(
              error,
              "104");
        }

        rowV.add(temp);

        temp = pePersonnelFunctions.getValue(rs, "pemiddlename");

        if (!isValidName(
              temp,
            "MIDDLE")) {
          temp = "*" + temp;
          error = pePersonnelFunctions.appendStrings(
              error,
              "106");
        }

        rowV.add(temp);

        temp = pePersonnelFunctions.getValue(rs, "pesex");

        // A missing sex code is an error only for status 01, 05 or 06; for other statuses it stays
        // blank without an error. The ethnic code below follows the same rule.
        if (temp.equals("")
          && (peemployeestatuscode.equals("01")
          || peemployeestatuscode.equals("05")
          || peemployeestatuscode.equals("06"))) {
          temp = "*";
          error = pePersonnelFunctions.appendStrings(
              error,
              "108");
        }

        rowV.add(temp);

        temp = pePersonnelFunctions.getValue(rs, "perace1");

        if (temp.equals("")
          && (peemployeestatuscode.equals("01")
          || peemployeestatuscode.equals("05")
          || peemployeestatuscode.equals("06"))) {
          temp = "*";
          error = pePersonnelFunctions.appendStrings(
              error,
              "110");
        }

        rowV.add(temp);

        // The four certificate fields are copied as they are and are not checked.
        temp = pePersonnelFunctions.getValue(rs, "pecerttype");
        rowV.add(temp);

        temp = pePersonnelFunctions.getValue(rs, "pecertno");
        rowV.add(temp);

        temp = pePersonnelFunctions.getValue(rs, "pecertsuffix");
        rowV.add(temp);

        temp = pePersonnelFunctions.getValue(rs, "pecertexcept");
        rowV.add(temp);

        // A missing education level is an error for every status except 02.
        temp = pePersonnelFunctions.getValue(rs, "pehighestedu");

        if (temp.equals("")
          && !peemployeestatuscode.equals("02")) {
          temp = "*";
          error = pePersonnelFunctions.appendStrings(
              error,
              "160");
        }

        rowV.add(temp);

        // Looks up the pestaff row for this person and year; recnum is bound as an object to keep
        // its SQL type.
        staffPS.setObject(1, rs.getObject("recnum"));
        staffPS.setString(2, schoolYr);
        staffRS = staffPS.executeQuery();

        // For Yrs Allwd, a missing staff row or a blank expYr shows blank for status 02, and "*"
        // with code 165 for any other status.
        if (!staffRS.first()) {
          if (peemployeestatuscode.equals("02")) {
            rowV.add("");
          } else {
            rowV.add("*");
            error = pePersonnelFunctions.appendStrings(
                error,
                "165");
          }
        } else if (
          pePersonnelFunctions.getValue(
              staffRS,
            "expYr").equals("")) {
          if (peemployeestatuscode.equals("02")) {
            rowV.add("");
          } else {
            rowV.add("*");
            error = pePersonnelFunctions.appendStrings(
                error,
                "165");
          }
        } else {
          rowV.add(
            pePersonnelFunctions.getValue(
                staffRS,
              "expYr"));
        }

        // Status 01, 05 and 06 must have a retirement code, so a blank gets 170. Other statuses
        // must not have one, so a non-blank value gets "*" and 170.
        if (pePersonnelFunctions.getValue(rs, "peretire").equals("")) {
          if (peemployeestatuscode.equals("01")
            || peemployeestatuscode.equals("05")
            || peemployeestatuscode.equals("06")) {
            rowV.add("*");
            error = pePersonnelFunctions.appendStrings(
                error,
                "170");
          } else {
            rowV.add("");
          }
        } else {
          if (peemployeestatuscode.equals("01")
            || peemployeestatuscode.equals("05")
            || peemployeestatuscode.equals("06")) {
            rowV.add(pePersonnelFunctions.getValue(rs, "peretire"));
          } else {
            rowV.add("*" + pePersonnelFunctions.getValue(rs, "peretire"));
            error = pePersonnelFunctions.appendStrings(
                error,
                "170");
          }
        }

        // The retiree return-to-work code is optional; when present, it is allowed only for status
        // 01, 05 or 06 and otherwise gets 175.
        if (pePersonnelFunctions.getValue(rs, "peretiree").equals("")) {
          rowV.add("");
        } else {
          if (peemployeestatuscode.equals("01")
            || peemployeestatuscode.equals("05")
            || peemployeestatuscode.equals("06")) {
            rowV.add(pePersonnelFunctions.getValue(rs, "peretiree"));
          } else {
            rowV.add("*" + pePersonnelFunctions.getValue(rs, "peretiree"));
            error = pePersonnelFunctions.appendStrings(
                error,
                "175");
          }
        }

        // Without a staff row, the seven staff-derived cells from Sabb to Workday Min Cnt get
        // placeholders. For 01, 05 and 06 these are "*" with codes 185, 190, 115 and 118; for
        // other statuses they are zero strings. Emp Type is always "*" with 125. Each branch adds
        // exactly seven cells, so the row stays aligned with colsArray.
        if (!staffRS.first()) {
          if (peemployeestatuscode.equals("01")
            || peemployeestatuscode.equals("05")
            || peemployeestatuscode.equals("06")) {
            rowV.add("");
            rowV.add("*");
            rowV.add("*");
            rowV.add("");
            error = pePersonnelFunctions.appendStrings(
                error,
                "185");
            error = pePersonnelFunctions.appendStrings(
                error,
                "190");
          } else {
            rowV.add("");
            rowV.add("000000");
            rowV.add("000000");
            rowV.add("");
          }

          rowV.add("*");
          error = pePersonnelFunctions.appendStrings(
              error,
              "125");

          if (peemployeestatuscode.equals("01")
            || peemployeestatuscode.equals("05")
            || peemployeestatuscode.equals("06")) {
            rowV.add("*");
            rowV.add("*");
            error = pePersonnelFunctions.appendStrings(
                error,
                "115");
            error = pePersonnelFunctions.appendStrings(
                error,
                "118");
          } else {
            rowV.add("00000");
            rowV.add("000");
          }
        } else {
          // A blank sabbatical code is always accepted; a non-blank one is allowed only for 01, 05
          // and 06 and otherwise gets 180.
          if (pePersonnelFunctions.getValue(
                staffRS,
              "sabbatical").equals("")) {
            rowV.add(
              pePersonnelFunctions.getValue(
                  staffRS,
                "sabbatical"));
          } else {
            if (peemployeestatuscode.equals("01")
              || peemployeestatuscode.equals("05")
              || peemployeestatuscode.equals("06")) {
              rowV.add(
                pePersonnelFunctions.getValue(
                    staffRS,
                  "sabbatical"));
            } else {
              rowV.add(
                "*" + pePersonnelFunctions.getValue(staffRS, "sabbatical"));
              error = pePersonnelFunctions.appendStrings(
                  error,
                "180");
            }
          }

          // A blank PIP amount gets 185 for every status. "0" is shown as "000000", and any other
          // value is allowed only for 01, 05 and 06.
          if (pePersonnelFunctions.getValue(staffRS, "PIP").equals("")) {
            rowV.add("*");
            error = pePersonnelFunctions.appendStrings(
                error,
                "185");
          } else if (
            pePersonnelFunctions.getValue(
                staffRS,
              "PIP").equals("0")) {
            rowV.add("000000");
          } else {
            if (peemployeestatuscode.equals("01")
              || peemployeestatuscode.equals("05")
              || peemployeestatuscode.equals("06")) {
              rowV.add(
                pePersonnelFunctions.getValue(
                    staffRS,
                  "PIP"));
            } else {
              rowV.add(
                "*"
                + pePersonnelFunctions.getValue(
                    staffRS,
                  "PIP"));
              error = pePersonnelFunctions.appendStrings(
                  error,
                "185");
            }
          }

          // getInt returns 0 for SQL NULL, so a missing total salary reads as 0.
          int salary = staffRS.getInt("totalSalary");

          sitePS.setString(1, schoolYr);
          // Column 1 of the main query is personalinfo.recnum, which matches pesitpos.ref. The
          // five salary sums are added, with NULL sums reading as 0.
          sitePS.setObject(2, rs.getObject(1));
          siteRS = sitePS.executeQuery();

          if (siteRS.first()) {
            int sum =
              siteRS.getInt("salary1")
              + siteRS.getInt("salary2")
              + siteRS.getInt("salary3")
              + siteRS.getInt("salary4")
              + siteRS.getInt("salary5");

            // For status 01, 05 or 06, a site sum of 0 gives 190. A total of 30000 against a sum
            // of 29000 shows "*30000" with 191. Equal amounts are shown as they are. Other
            // statuses always show "000000" with no error.
            if (sum == 0) {
              if (peemployeestatuscode.equals("01")
                || peemployeestatuscode.equals("05")
                || peemployeestatuscode.equals("06")) {
                rowV.add("*" + salary);
                error = pePersonnelFunctions.appendStrings(
                    error,
                  "190");
              } else {
                rowV.add("000000");
              }
            } else if (((sum > 0) && (salary != sum)) || ((sum == 0) && (salary > sum))) {
              if (peemployeestatuscode.equals("01")
                || peemployeestatuscode.equals("05")
                || peemployeestatuscode.equals("06")) {
                rowV.add("*" + salary);
                error = pePersonnelFunctions.appendStrings(
                    error,
                  "191");
              } else {
                rowV.add("000000");
              }
            } else {
              if (peemployeestatuscode.equals("01")
                || peemployeestatuscode.equals("05")
                || peemployeestatuscode.equals("06")) {
                rowV.add("" + salary);
              } else {
                rowV.add("000000");
              }
            }
          } else {
            // When the site query returns no row, the salary is shown with "*" and code 120.
            rowV.add("*" + salary);
            error = pePersonnelFunctions.appendStrings(
                error,
              "120");
          }

          // The salary reduction code is optional; a non-blank code is allowed only for 01, 05 and
          // 06 and otherwise gets 195.
          if (pePersonnelFunctions.getValue(staffRS, "salaryReductCode").equals("")) {
            rowV.add("");
          } else {
            if (peemployeestatuscode.equals("01")
              || peemployeestatuscode.equals("05")
              || peemployeestatuscode.equals("06")) {
              rowV.add(
                pePersonnelFunctions.getValue(
                    staffRS,
                  "salaryReductCode"));
            } else {
              rowV.add(
                "*"
                + pePersonnelFunctions.getValue(
                    staffRS,
                  "salaryReductCode"));
              error = pePersonnelFunctions.appendStrings(
                  error,
                "195");
            }
          }

          // An employee type is required for every status; a blank gets 125.
          if (pePersonnelFunctions.getValue(staffRS, "empType").equals("")) {
            rowV.add("*");
            error = pePersonnelFunctions.appendStrings(
                error,
              "125");
          } else {
            rowV.add(
              pePersonnelFunctions.getValue(
                  staffRS,
                "empType"));
          }

          // Status 01, 05 and 06 need a contract day count, so a blank gets 115. For other
          // statuses, blank, "0" and "00000" all show as "00000", and any other value gets "*" and
          // 115.
          if (pePersonnelFunctions.getValue(staffRS, "contractDay").equals("")) {
            if (peemployeestatuscode.equals("01")
              || peemployeestatuscode.equals("05")
              || peemployeestatuscode.equals("06")) {
              rowV.add("*");
              error = pePersonnelFunctions.appendStrings(
                  error,
                "115");
            } else {
              rowV.add("00000");
            }
          } else {
            if (peemployeestatuscode.equals("01")
              || peemployeestatuscode.equals("05")
              || peemployeestatuscode.equals("06")) {
              rowV.add(
                pePersonnelFunctions.getValue(
                    staffRS,
                  "contractDay"));
            } else {
              if (pePersonnelFunctions.getValue(staffRS, "contractDay").equals("0")
                || pePersonnelFunctions.getValue(staffRS, "contractDay").equals("00000")) {
                rowV.add("00000");
              } else {
                rowV.add(
                  "*" + pePersonnelFunctions.getValue(staffRS, "contractDay"));
                error = pePersonnelFunctions.appendStrings(
                    error,
                  "115");
              }
            }
          }

          // A blank workday minute count gets 118 for every status. For statuses other than 01, 05
          // and 06, only "0" or "000" is accepted, and both are shown as "000".
          if (pePersonnelFunctions.getValue(staffRS, "minute").equals("")) {
            rowV.add("*");
            error = pePersonnelFunctions.appendStrings(
                error,
              "118");
          } else {
            if (peemployeestatuscode.equals("01")
              || peemployeestatuscode.equals("05")
              || peemployeestatuscode.equals("06")) {
              rowV.add(
                pePersonnelFunctions.getValue(
                    staffRS,
                  "minute"));
            } else {
              if (pePersonnelFunctions.getValue(staffRS, "minute").equals("0")
                || pePersonnelFunctions.getValue(staffRS, "minute").equals("000")) {
                rowV.add("000");
              } else {
                rowV.add(
                  "*" + pePersonnelFunctions.getValue(staffRS, "minute"));
                error = pePersonnelFunctions.appendStrings(
                    error,
                  "118");
              }
            }
          }
        }

        // A blank employee status gets 167. Because the checks above compare against specific
        // codes, a blank status is treated like any status other than 01, 05, 06 and 02.
        if (peemployeestatuscode.equals("")) {
          rowV.add("*");
          error = pePersonnelFunctions.appendStrings(
              error,
            "167");
        } else
          rowV.add(peemployeestatuscode);

        // A null hire date shows eight asterisks and gets 197; otherwise the driver's string form
        // of the date is shown.
        if (rs.getDate("pehiredate") == null) {
          rowV.add("********");
          error = pePersonnelFunctions.appendStrings(
              error,
            "197");
        } else
          rowV.add(rs.getString("pehiredate"));

        rowV.add(pePersonnelFunctions.getValue(rs, "pesid"));

        // The Err Cd cell is the empty string for a row that passed every check; getErrorRowsOnly
        // relies on this.
        rowV.add(error);
        dataV.add(rowV);

        // In single-check mode the loop stops after the first row with errors; that row has
        // already been added to dataV.
        if (checkForErrorDuringCreate && !error.equals("")) {
          errorDuringCreate = true;
          break;
        }
      }
    } catch (Exception ex) {
      // Any exception, SQL or otherwise, counts as an error, and the rows added before it remain
      // in dataV.
      errorDuringCreate = true;
      System.out.println(
        "An error occurred while creating the Table Vector, in createTableVector() in PEP100Auditor, SQL: "
          + SQL);
      ex.printStackTrace();
      JOptionPane.showMessageDialog(
        null,
        "An error occurred while creating the Table Vector, in createTableVector() in PEP100Auditor!",
        "ERROR",
        JOptionPane.ERROR_MESSAGE);
    }

    // Closing happens after the try block, so it runs on both success and failure; closeStatement
    // skips statements that were never created.
    pePersonnelFunctions.closeResultSet(rs);
    pePersonnelFunctions.closeResultSet(siteRS);
    pePersonnelFunctions.closeResultSet(staffRS);
    closeStatement(auditPS);
    closeStatement(staffPS);
    closeStatement(sitePS);

    // Same test as at the start, and ssnToCheck has not changed since, so dm was created in this
    // call.
    if (ssnToCheck.toUpperCase().equals("ALL")) {
      dm.setVisible(false);
    }
  }

  /** Closes a statement if it was created.
    *
    * @param st The statement to close*/

  private void closeStatement(Statement st) {
    if (st != null) {
      try {
        // A failure to close is only printed, so the remaining closes still run.
        st.close();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /** This method validates the last name, suffix, first name and middle name.
    *
    * @param name The last name, suffix, first name and middle name.
    * @param nameType The name type: LAST, SUFFIX, FIRST or MIDDLE
    * @return true: valid last name, suffix, first name or middle name. false: invalid last name,
    *         suffix, first name or middle name.*/

  public boolean isValidName(String name, String nameType) {
    // Null and padding are normalized first, and a lowercase nameType is accepted.
    name = (name == null ? "" : name.trim());
    nameType = (nameType == null ? "" : nameType.toUpperCase().trim());

    // An empty value is invalid for FIRST and LAST and valid for SUFFIX, MIDDLE and any other
    // type.
    if (name.equals("")) {
      if (nameType.equals("FIRST") || nameType.equals("LAST")) {
        return false;
      }

      return true;
    }

    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);

      // A leading space fails the check.
      if ((c == ' ') && (i < 1)) {
        return false;
      }

      // Only uppercase A to Z, hyphen, backtick, space and period are allowed. "SMITH-JONES" and
      // "ST. JOHN" pass; "O'NEIL" fails on the apostrophe, and any digit fails.
      if (((c < 'A') || (c > 'Z'))
        && (c != '-')
        && (c != '`')
        && (c != ' ')
        && (c != '.')) {
        return false;
      }
    }

    return true;
  }

  /** Closes PEP 100 Auditor Program by clearing all objects*/

  private void closeAction() {
    // Removes child components and drops references; the frame itself is disposed by the caller.
    if (mainPanel != null) {
      mainPanel.removeAll();
    }

    if (infoPanel != null) {
      infoPanel.removeAll();
    }

    if (buttonPanel != null) {
      buttonPanel.removeAll();
    }

    if (PEP100AuditTable != null) {
      PEP100AuditTable.removeAll();
    }

    if (scroll != null) {
      scroll.removeAll();
    }

    if (errorCodeListDLG != null) {
      errorCodeListDLG = null;
    }

    // Both callers dispose the frame right after this returns.
    setup_obj = null;
    setupDlg = null;
    currentDistrict = null;
    secDistrictS = null;
    currentSchool = null;
    secSchoolS = null;
    schoolYr = null;
    mainPanel = null;
    infoPanel = null;
    scroll = null;
    buttonPanel = null;
    hideColumnsMenu = null;
    dataTableSorter = null;
    dataTableModel = null;
  }

  /** Gets current version of PEP 100 Auditor Program
    *
    * @return PEP 100 Auditor Version as String*/

  private String getVersion() {
    // Used for the frame title, which is why it is called while the fields are being initialized.
    return (
      "PEP 100 (Staff Demographic) Record Audit    Version: 07.23.13 XYZ   PEP100Auditor.java");
  }

  /** Setup Dialog for Audit program contains School Year, District, School, As of Date and
    * beginning / end of year selection*/

  private class setupDialog extends JDialog {
    private ButtonGroup beginOrEndGrp;
    private JComboBox districtCBX, yearCBX;
    private JRadioButton beginRBtn, endRBtn;
    private Master master = null;
    private miscDateTextField asOfDateTXT;
    private ResultSet resultset = null;
    private stButton cancelBTN, okButton;
    private SteppedComboBox stpdCbxSchool;

    /**
     * The coStmt parameter is the outer class's statement at creation time; the year, district and
     * school lists are loaded through it.
     */
    public setupDialog(JFrame owner, Statement coStmt) {
      super(owner, "PEP 100 (Staff Demographic) Record Audit Setup");
      setLocation(
        300,
        300);
      setSize(new Dimension(
          360,
          230));
      // Modal, so showing the dialog blocks its caller until it is hidden. DO_NOTHING_ON_CLOSE
      // ignores the window close button, leaving only OK and Cancel.
      setModal(true);
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      setResizable(false);

      Color SectionC = new Color(
        133,
        177,
        152);

      JPanel dialog_pnl = new JPanel();
      dialog_pnl.setLayout(new BorderLayout());
      dialog_pnl.setBackground(SectionC);

      // Five rows of two: year, district, school, as-of date, and the two begin/end radio buttons.
      JPanel panel = new JPanel(new GridLayout(
            5,
            2,
            15,
            5));
      panel.setBackground(SectionC);
      panel.setBorder(new EmptyBorder(
          10,
          15,
          10,
          15));

      JLabel yrLBL = new JLabel("Session Year");
      yrLBL.setBackground(SectionC);
      panel.add(yrLBL);

      yearCBX = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt);
      yearCBX.setBackground(PamsColors.butter);
      // "ALL" is removed because a single session year is required.
      yearCBX.removeItem("ALL");
      panel.add(yearCBX);

      JLabel dstrctLBL = new JLabel("District");
      dstrctLBL.setBackground(SectionC);
      panel.add(dstrctLBL);

      // A district bound to the security login gives a combo box with that one choice only.
      if (!secDistrictS.equals("")) {
        Vector districtV = new Vector(1, 1);
        districtV.add(secDistrictS);
        districtCBX = new JComboBox(districtV);
      } else {
        districtCBX = pePersonnelFunctions.initializeJComboDistrict(coStmt);
      }

      districtCBX.setBackground(PamsColors.butter);

      panel.add(districtCBX);

      JLabel schoolLBL = new JLabel("School");
      schoolLBL.setBackground(SectionC);
      panel.add(schoolLBL);
      // The school list is loaded for the year selected at this point, before the saved year is
      // restored below; no listener reloads it when the year changes.
      stpdCbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(
          secDistrictS,
          secSchoolS,
          pePersonnelFunctions.formatSchoolYear(
              yearCBX.getSelectedItem().toString()),
          coStmt);
      stpdCbxSchool.setBackground(PamsColors.butter);
      stpdCbxSchool.setPopupWidth(255);
      panel.add(stpdCbxSchool);

      JLabel asofLBL = new JLabel("As Of Date");
      asofLBL.setBackground(SectionC);
      panel.add(asofLBL);
      asOfDateTXT = new miscDateTextField(10);
      asOfDateTXT.setBackground(PamsColors.butter);

      asOfDateTXT.addMouseListener(new MouseAdapter() {

        public void mouseClicked(MouseEvent e) {
          // Clicking the date field opens a calendar that fills it.
          pePersonnelFunctions.showCalendar(
            asOfDateTXT,
            "CALENDAR",
            0,
            0,
            null);
        }
      });

      panel.add(asOfDateTXT);
      // The group makes the two buttons exclusive. Neither is selected until the saved setup
      // restores one.
      beginOrEndGrp = new ButtonGroup();

      beginRBtn = new JRadioButton("Beginning of Year");
      beginRBtn.setBackground(SectionC);
      beginOrEndGrp.add(beginRBtn);
      panel.add(beginRBtn);
      endRBtn = new JRadioButton("End of Year");
      endRBtn.setBackground(SectionC);
      beginOrEndGrp.add(endRBtn);
      panel.add(endRBtn);
      dialog_pnl.add(
        panel,
        BorderLayout.NORTH);

      JPanel buttonPnl = new JPanel(new FlowLayout());
      buttonPnl.setBackground(PamsColors.butter);

      okButton = new stButton("OK");
      okButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent theEvent) {
          // Hiding the dialog ends the modal block; the rest of the handler then runs.
          setupDialog.this.setVisible(false);
          // Marks setup as done, so createTable queries and a later Cancel no longer closes the
          // program.
          opening = false;
          schoolYr = yearCBX.getSelectedItem().toString();

          if (!secDistrictS.equals("")) {
            currentDistrict = secDistrictS;
          } else {
            currentDistrict = districtCBX.getSelectedItem().toString();
          }

          if (secSchoolS.equals("") || secSchoolS.equals("700")) {
            // The school number is cut from the display text; for example, "345 Central" gives
            // "345" and "3456" gives "345". "ALL" and values of two characters or fewer are kept
            // as they are.
            currentSchool = pePersonnelFunctions.getComboBoxSelection(
                stpdCbxSchool);

            if (!currentSchool.toUpperCase().equals("ALL")
              && (currentSchool.length() > 2)) {
              if (currentSchool.indexOf(" ") != -1) {
                currentSchool = currentSchool.substring(0, currentSchool.indexOf(" "));
              } else {
                currentSchool = currentSchool.substring(0, 3);
              }
            }
          } else {
            currentSchool = secSchoolS;
          }

          asOfDate = asOfDateTXT.getText();

          // If neither button is selected, "E" is used.
          if (beginRBtn.isSelected()) {
            beginOrEnd = "B";
          } else {
            beginOrEnd = "E";
          }

          // Saved as "^key*value" pairs; the loop below reads this format back the next time the
          // dialog is built.
          setup_obj.saveSetUpData(
            SET_UP_PATH,
            "^district*" + currentDistrict + "^school*" + currentSchool
            + "^year*" + schoolYr + "^beginorend*" + beginOrEnd
            + "^asof*" + asOfDate);

          // opening is now false, so createTable runs the query with the new choices.
          createTable();
          jframe.validate();
        }
      });
      buttonPnl.add(okButton);

      cancelBTN = new stButton("Cancel");
      cancelBTN.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent anEvent) {
          setupDialog.this.setVisible(false);

          // Before the first OK, Cancel closes the whole program; after it, Cancel only hides the
          // dialog.
          if (opening) {
            closeAction();
            jframe.dispose();
          }
        }
      });

      buttonPnl.add(cancelBTN);

      dialog_pnl.add(
        buttonPnl,
        BorderLayout.SOUTH);

      // The saved string is split on "^", and each token's value is the text after its first "*".
      // A blank year falls back to the current year from GetCurrYear, and other blank values keep
      // the defaults.
      String setup_data = setup_obj.getSetUpData();
      StringTokenizer tk = new StringTokenizer(
          setup_data,
        "^");

      while (tk.hasMoreTokens()) {
        String token = tk.nextToken();

        if (token.startsWith("year")) {
          if (!token.substring(
                token.indexOf("*") + 1,
                token.length()).equals("")) {
            yearCBX.setSelectedItem(
              token.substring(
                  token.indexOf("*") + 1,
                token.length()));
          } else {
            schoolYr = new GetCurrYear().getDate();
            yearCBX.setSelectedItem(schoolYr);
          }
        } else if (token.startsWith("district")) {
          if (!token.substring(
                token.indexOf("*") + 1,
                token.length()).equals("")) {
            // Because a non-editable JComboBox ignores items not in its list, a saved district is
            // not applied when the combo box holds only the security district and the values
            // differ.
            districtCBX.setSelectedItem(
              token.substring(
                  token.indexOf("*") + 1,
                token.length()));
          }
        } else if (token.startsWith("school")) {
          if (!token.substring(
                token.indexOf("*") + 1,
                token.length()).equals("")) {
            stpdCbxSchool.setSelectedItem(
              token.substring(
                  token.indexOf("*") + 1,
                token.length()));
          }
        } else if (token.startsWith("asof")) {
          if (!token.substring(
                token.indexOf("*") + 1,
                token.length()).equals("")) {
            asOfDateTXT.setText(
              token.substring(
                  token.indexOf("*") + 1,
                token.length()));
          }
        } else if (token.startsWith("beginorend")) {
          // Any non-empty value other than "B" selects End of Year.
          String temp = token.substring(
              token.indexOf("*") + 1,
            token.length());

          if (!temp.equals("")) {
            if (temp.equals("B")) {
              beginRBtn.setSelected(true);
              endRBtn.setSelected(false);
            } else {
              beginRBtn.setSelected(false);
              endRBtn.setSelected(true);
            }
          }
        }
      }

      setContentPane(dialog_pnl);
      // This is the last step, because showing a modal dialog blocks, so construction finishes
      // only after OK or Cancel hides it.
      setVisible(true);
    }
  }
}

/*
 * Builds a Swing window that lists staff education / CLU records matching a set of filters, shown
 * as a sortable table with columns the user can hide. The constructor reads the current year and
 * the caller's security scope, then createSetupPanel builds the filter column on the left and the
 * result area on the right. Start runs processQuery on a new thread. It finds employees, queries
 * their education rows and the course or non-course child rows, and builds one row Vector per
 * child through buildEducationVector and buildCourseData or buildNonCourseData. createTable then
 * shows those rows. buildStaffQuery writes the district, school and year fields as a side effect,
 * and later queries read them. myThread acts as the token that lets a newer Start run make an
 * older run stop.
 */
package pams.personnel;

import PamsCoreLib.misc.getCurrYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.sped.sePrintSPED;
import pams.sped.uJackSlider;
import pams.ui.UIButton;

/**
 * Registers itself as the MouseListener of the date fields and radio buttons; only clicks on the
 * two date fields do anything, the other four listener methods are empty.
 */
public class peCLUList extends JFrame implements MouseListener
{
  public boolean proceedB = true;
  public boolean reportStartedB = false;
  /**
   * Progress bar for processQuery. Its maximum is set to the number of employees and its value to
   * the 1-based employee index, so 40 employees move it from 1 to 40.
   */
  public uJackSlider jackBar;
  /**
   * One flag per entry of headerS, indexed by model column. It is filled by loadFile, changed by
   * the show/hide checkboxes and written back by saveFile.
   */
  private boolean[] columnsVisible;
  // Colors
  private Color aqua = new Color(204,255,255);
  private Color DataC = new Color(232,240,235);
  private Color GoldC = new Color(250,251,206);
  private Color green = new Color(102,153,153);
  private Color letterGreen = new Color(133,177,152);
  private Color lgtgreen = new Color(225,255,225);
  private Color lgtyellow = new Color(250,251,206);
  private Color myPink = new Color(255,191,223);
  private Color SectionC = new Color(133,177,152);

  /**
   * Created once per window from master and used for every query and statement in this class;
   * buildEducationVector and the build*Data methods fill blank cells instead of querying when it
   * is null.
   */
  private DataLink dlink = null;
  private JDialog hideColumnsMenu = null;
  private JPanel printPanel;
  private JScrollPane myTableScrollPane = null;
  private Container container;
  private int screenWidth;
  private int screenHeight;
  /**
   * Preferred pixel width per model column, filled by setColumnWidth with exactly one entry per
   * headerS element (68 for the course table, 67 for the non-course table).
   */
  private int[] widthS;
  private JComboBox jcmbbxDistrict;
  private JComboBox jcmbbxStatus;
  private JComboBox jcmbbxYear;
  private JLabel jlblHeader = new JLabel("Education / CLU List");
  private JLabel jlblRecInfo = new JLabel("");
  private JPanel centralPanel;
  private JPanel headerPanel;
  private JPanel hidePanel = null;
  private JPanel mainPanel;
  private JPanel recInfoPanel;
  private JPanel setUpPanel;
  private JPanel tablePanel;
  private JRadioButton courseCLU;
  private JRadioButton nonCourseCLU;
  private JRadioButton allCLU;
  private JSplitPane splitPane;
  private JTable myTable;
  private JTextField fromDateT;
  private JTextField toDateT;
  private Master master;
  private UIButton okButton = new UIButton("  Start  ");
  private UIButton printButton = new UIButton("  Print  ");
  private UIButton hideButton = new UIButton(" Show / Hide Cols ");

  /**
   * The current table's model, rebuilt by every createTable call; updateColumnVisibility passes it
   * the visibility flags so hidden columns drop out of the view.
   */
  private miscTableHide tableModel;

  // ComboBoxes
  private SteppedComboBox actRoleStpBx;
  private SteppedComboBox actFormatStpBx;
  private SteppedComboBox actCreditStpBx;
  private SteppedComboBox courseCodeStpBx;
  private SteppedComboBox courseCreditStpBx;
  private SteppedComboBox courseMediumStpBx;
  private SteppedComboBox courseSessionStpBx;
  private SteppedComboBox fundCompStpBx;
  private SteppedComboBox fundSrcStpBx;
  private SteppedComboBox fundSchedStpBx;
  private SteppedComboBox IDTypeStpBx;
  private SteppedComboBox instTypeStpBx;
  private SteppedComboBox progAntOutComeStpBx;
  private SteppedComboBox progJobRelStpBx;
  private SteppedComboBox progObjStpBx;
  private SteppedComboBox progSpecLevelStpBx;
  private SteppedComboBox progStatusStpBx;
  private SteppedComboBox progSubjectStpBx;
  private SteppedComboBox schoolStpBx;
  private SteppedComboBox staffStpBx;

  /**
   * Security scope as set by checkSecurityAccess. It is kept apart from district and school, which
   * buildStaffQuery later overwrites with whatever is selected in the combo boxes.
   */
  private String secSchoolS = "";
  private String secDistrictS = "";
  /**
   * Read by processQuery to limit the personalinfo lookup and by getSchoolSites to limit the site
   * prefix. Its value is the one last written by buildStaffQuery, or by checkSecurityAccess if
   * buildStaffQuery has not run yet.
   */
  private String district = "";
  private String school = "";
  private String employeeName = "";
  private String employeeSSN = "";
  /**
   * Upper-cased text of the selected year, written by buildStaffQuery and getSchoolSites just
   * before each use.
   */
  private String year;
  /**
   * Current year read at construction time, trimmed and never null. The school box falls back to
   * it whenever the year box reads "ALL" or blank.
   */
  private String origYearS = "";

  /**
   * tipS and headerS are parallel arrays replaced together in createTable. Index i in each,
   * together with widthS[i] and columnsVisible[i], describes model column i.
   */
  private String[] tipS;
  private String[] headerS = null;

  /**
   * Identifies the one processQuery run that may still publish results. It is volatile because the
   * event thread writes it and the worker thread reads it inside its loop.
   */
  private volatile Thread myThread = null;
  private Vector headerV;
  private Vector tipsV;

  /**
   * Set only when the security add-on path in checkSecurityAccess runs; it locks the district
   * combo box to the security district.
   */
  private boolean hasKP;
  private String login = "";
  /**
   * Permission type returned by secadd. "NA" stops both constructors before any window content is
   * built.
   */
  private String Permit = "";

  /**
   * Builds a full-screen window. The height is reduced by 30 pixels and the window is placed at
   * 0,0 after the year and security checks.
   */
  public peCLUList(Master masterLink)
  {
    master = masterLink;
    dlink = new DataLink(master);
    this.addWindowListener(new PeCLUListWindowListener(this));
    // Find the current year
    try
    {
      // The year comes from the shared connection; any failure is printed, and origYearS stays
      // empty, which the null and trim steps below also cover.
      getCurrYear gc = new getCurrYear(Master.getConnection());
      origYearS = gc.getDate();
      gc = null;
    }
    catch(Exception gyr)
    { gyr.printStackTrace(); }
    if(origYearS == null)
    { origYearS = ""; }
    origYearS = origYearS.trim();
    // Must run before createSetupPanel, because the setup boxes are filled from the district and
    // school that it sets.
    checkSecurityAccess();
    // When access is denied the constructor returns before createSetupPanel, so the frame is never
    // sized, filled or shown; only the denial dialog from checkSecurityAccess appears.
    if(Permit.equals("NA"))
    { return; }
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    screenWidth = screen.width;
    screenHeight = screen.height;
    createSetupPanel(screenWidth, screenHeight - 30, 0, 0);
    setVisible(true);
  }

  /**
   * Same start-up as the full-screen constructor, except the caller supplies size and position,
   * and the height is used as given with no 30-pixel reduction.
   */
  public peCLUList(Master masterLink, int screenW, int screenH, int locationX, int locationY)
  {
    master = masterLink;
    dlink = new DataLink(master);
    this.addWindowListener(new PeCLUListSizedWindowListener(this));
    // Find the current year
    try
    {
      getCurrYear gc = new getCurrYear(Master.getConnection());
      origYearS = gc.getDate();
      gc = null;
    }
    catch(Exception gyr)
    { gyr.printStackTrace(); }
    if(origYearS == null)
    { origYearS = ""; }
    origYearS = origYearS.trim();
    checkSecurityAccess();
    if(Permit.equals("NA"))
    { return; }
    screenWidth = screenW;
    screenHeight = screenH;
    createSetupPanel(screenWidth, screenHeight, locationX, locationY);
    setVisible(true);
  }

  /**
   * Sets the district and school scope from master, and replaces it with the values returned by
   * secadd when master.pk equals "Y" ignoring case. Afterwards all four scope strings are non-null
   * and trimmed, unless access is denied, in which case it returns before that clean-up and the
   * constructor stops right after.
   */
  private void checkSecurityAccess()
  {
    System.out.println("I'm running in peCLUList.java!");
    secSchoolS = master.getSchool();
    secDistrictS = master.getDistrict();
    district = secDistrictS;
    school = secSchoolS;
    // Check to see if security access is on.
    if(master.pk.equalsIgnoreCase("Y"))
    {
      // KP - Security add-on.
      hasKP = true;
      // secadd is built with the module and screen names; its passType, login, schoolNumberS and
      // schoolDistrictS fields supply the permission and the scope used from here on.
      secadd thisAdd = new secadd(master, "Staff", "Education / CLU List");
      Permit = thisAdd.passType;
      login = thisAdd.login;
      // Get district and school according to security.
      secSchoolS = thisAdd.schoolNumberS;
      secDistrictS = thisAdd.schoolDistrictS;
      district = secDistrictS;
      school = secSchoolS;
      System.out.println("Security Mode Activated, Login Type: " + login + ", Permissions: " + Permit + ", District: " + secDistrictS + " and Security School: " + secSchoolS + ", in checkSecurityAccess() in peCLUList!");
      // On denial a small dialog is shown, and closing it disposes this frame, which was never
      // made visible.
      if(Permit.equals("NA"))
      {
        // Security does not permit access to this module.
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.getContentPane().setLayout(new GridLayout(1, 1));
        messWindow.getContentPane().setBackground(new Color(102,153,153));
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.addWindowListener(new WindowAdapter()
        {
          public void windowClosing(WindowEvent we)
          {
            peCLUList.this.dispose();
          }
        });
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
        WarningMessage.setForeground(new Color(250,251,206));
        messWindow.getContentPane().add(WarningMessage);
        messWindow.setVisible(true);
        return;
      }
    }
    // Each scope string is made non-null and trimmed so later comparisons with "" and string
    // concatenation into SQL never see null.
    if(district == null)
    { district = ""; }
    district = district.trim();
    if(school == null)
    { school = ""; }
    school = school.trim();
    if(secDistrictS == null)
    { secDistrictS = ""; }
    secDistrictS = secDistrictS.trim();
    if(secSchoolS == null)
    { secSchoolS = ""; }
    secSchoolS = secSchoolS.trim();
  }

  /**
   * Lays out the 30 by 28 GraphPaperLayout filter panel (WEST) and the header, record count, table
   * area and button bar (EAST). The row counter puts each label in columns 0–9 and its box in
   * columns 10–29; the sub-options under each radio button are indented to columns 2 and 12. Rows
   * run from 0 (School Year) to 27 (progress bar), which is the last row of the 28-row grid.
   */
  private void createSetupPanel(int screenWidth, int screenHeight, int locationX, int locationY)
  {
    setSize(screenWidth, screenHeight);
    setLocation(locationX, locationY);
    setTitle("Education / CLU List                                            " + getVersion());
    container = getContentPane();

    // Create the setupPanel.
    setUpPanel = new JPanel();
    // The setup panel takes a quarter of the width; mainPanel below takes the other three
    // quarters, so the two fill the frame side by side.
    setUpPanel.setPreferredSize(new Dimension(screenWidth/4, screenHeight - 30));
    setUpPanel.setLayout(new GraphPaperLayout(new Dimension(30, 28)));
    setUpPanel.setBorder(new TitledBorder(BorderFactory.createLoweredBevelBorder(), "CLU List Set Up", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 14), letterGreen));
    setUpPanel.setBackground(Color.white);
    int row = 0;

    JLabel l = new JLabel("School Year");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    try
    { jcmbbxYear = pePersonnelFunctions.initializeJComboYearFromContracts(dlink.createCoStatement()); }
    catch(Exception initbox)
    { initbox.printStackTrace(); }
    // Changing the year rebuilds the school box, because initializeStpdCmbxSchool takes the year
    // as input. The old box is removed, a new one is created for the current district, security
    // school and year, and it is placed back at grid row 2 where the original sat.
    jcmbbxYear.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // School Box
        setUpPanel.remove(schoolStpBx);
        try
        {
          // If the district box does not exist yet (the year listener is attached before it is
          // created) or has no selection, the exception is swallowed and the security district is
          // used.
          String tdistS = secDistrictS;
          try { tdistS = jcmbbxDistrict.getSelectedItem().toString(); } catch(Exception getdist) { }
          if(tdistS == null)
          { tdistS = ""; }
          tdistS = tdistS.trim();
          if(tdistS.equals(""))
          { tdistS = secDistrictS; }
          // Only the text before the first space of the security school is passed on; for example
          // a value of "101 Main" is passed as "101".
          String tschS = secSchoolS;
          if(tschS == null)
          { tschS = ""; }
          tschS = tschS.trim();
          if(tschS.indexOf(" ",0) > -1)
          { tschS = tschS.substring(0, tschS.indexOf(" ",0)); }

          // "ALL" and blank years fall back to origYearS, and any other year is first passed
          // through formatSchoolYear. The school list therefore always gets one concrete year.
          String tyrS = origYearS;
          try
          {
            tyrS = jcmbbxYear.getSelectedItem().toString();
            if(tyrS == null)
            { tyrS = ""; }
            tyrS = tyrS.trim();
            if(!(tyrS.equals("ALL")))
            { tyrS = pePersonnelFunctions.formatSchoolYear(tyrS); }
          }
          catch(Exception getyr) { }
          if(tyrS == null) { tyrS = ""; }
          tyrS = tyrS.trim();
          if(tyrS.equals("") || tyrS.equals("ALL"))
          { tyrS = origYearS; }
          // The listener is attached before "ALL" is selected. JComboBox fires an action event
          // from setSelectedItem, so the selection below also refreshes the staff list through
          // adjustStaff.
          schoolStpBx = pePersonnelFunctions.initializeStpdCmbxSchool(tdistS, tschS, tyrS, dlink.createStatement());
          schoolStpBx.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            { adjustStaff(); }
          });
          schoolStpBx.setSelectedItem("ALL");
        }
        catch(Exception inischbox)
        { inischbox.printStackTrace(); }
        schoolStpBx.setBackground(lgtgreen);
        schoolStpBx.setPopupWidth(300);
        // Row 2 is hard-coded because the school box was first added at row 2 (year 0, district 1,
        // school 2); changing the row order above must change this value too.
        setUpPanel.add(schoolStpBx, new Rectangle(10, 2, 20, 1));
        setUpPanel.revalidate();
        setUpPanel.repaint();
      }
    });
    jcmbbxYear.setBackground(lgtgreen);
    jcmbbxYear.setToolTipText("School Year");
    setUpPanel.add(jcmbbxYear, new Rectangle(10, row++, 20, 1));
    l = new JLabel("District");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    try
    { jcmbbxDistrict = pePersonnelFunctions.initializeJComboDistrict(dlink.createCoStatement()); }
    catch(Exception ibox)
    { ibox.printStackTrace(); }
    // Make sure the District cannot be changed to something other than the
    // security district.
    if(hasKP)
    {
      // With the security add-on the district list is cut down to the single security district.
      // This is done before the district listener is attached, so these changes do not rebuild the
      // school box.
      try
      {
        jcmbbxDistrict.removeAllItems();
        jcmbbxDistrict.addItem(secDistrictS);
        jcmbbxDistrict.setSelectedItem(secDistrictS);
      }
      catch(Exception fixdist)
      { fixdist.printStackTrace(); }
    }
    // Repeats the year listener's rebuild of the school box, so either a district or a year change
    // produces a school list for the current pair.
    jcmbbxDistrict.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // School Box
        setUpPanel.remove(schoolStpBx);
        try
        {
          String tdistS = secDistrictS;
          try { tdistS = jcmbbxDistrict.getSelectedItem().toString(); } catch(Exception getdist) { }
          if(tdistS == null)
          { tdistS = ""; }
          tdistS = tdistS.trim();
          if(tdistS.equals(""))
          { tdistS = secDistrictS; }
          String tschS = secSchoolS;
          if(tschS == null)
          { tschS = ""; }
          tschS = tschS.trim();
          if(tschS.indexOf(" ",0) > -1)
          { tschS = tschS.substring(0, tschS.indexOf(" ",0)); }

          String tyrS = origYearS;
          try
          {
            tyrS = jcmbbxYear.getSelectedItem().toString();
            if(tyrS == null)
            { tyrS = ""; }
            tyrS = tyrS.trim();
            if(!(tyrS.equals("ALL")))
            { tyrS = pePersonnelFunctions.formatSchoolYear(tyrS); }
          }
          catch(Exception getyr) { }
          if(tyrS == null) { tyrS = ""; }
          tyrS = tyrS.trim();
          if(tyrS.equals("") || tyrS.equals("ALL"))
          { tyrS = origYearS; }
          schoolStpBx = pePersonnelFunctions.initializeStpdCmbxSchool(tdistS, tschS, tyrS, dlink.createStatement());
          schoolStpBx.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            { adjustStaff(); }
          });
          schoolStpBx.setSelectedItem("ALL");
        }
        catch(Exception inischbox)
        { inischbox.printStackTrace(); }
        schoolStpBx.setBackground(lgtgreen);
        schoolStpBx.setPopupWidth(300);
        setUpPanel.add(schoolStpBx, new Rectangle(10, 2, 20, 1));
        setUpPanel.revalidate();
        setUpPanel.repaint();
      }
    });
    jcmbbxDistrict.setBackground(lgtgreen);
    setUpPanel.add(jcmbbxDistrict, new Rectangle(10, row++, 20, 1));
    l = new JLabel("School");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    try
    {
      // The first school box uses the same year rule as the listeners (formatted year, or
      // origYearS for "ALL" or blank), but it passes the full security school string rather than
      // only its first word.
      String tyrS = origYearS;
      try
      {
        tyrS = jcmbbxYear.getSelectedItem().toString();
        if(tyrS == null)
        { tyrS = ""; }
        tyrS = tyrS.trim();
        if(!(tyrS.equals("ALL")))
        { tyrS = pePersonnelFunctions.formatSchoolYear(tyrS); }
      }
      catch(Exception getyr) { }
      if(tyrS == null) { tyrS = ""; }
      tyrS = tyrS.trim();
      if(tyrS.equals("") || tyrS.equals("ALL"))
      { tyrS = origYearS; }
      schoolStpBx = pePersonnelFunctions.initializeStpdCmbxSchool(secDistrictS, secSchoolS, tyrS, dlink.createStatement());
    }
    catch(Exception ischbox)
    { ischbox.printStackTrace(); }
    schoolStpBx.setBackground(lgtgreen);
    schoolStpBx.setPopupWidth(300);
    // Choosing a school reloads the staff list. Because this listener is attached after the box is
    // filled, the staff box keeps its initial contents until the user changes school, district,
    // year or status.
    schoolStpBx.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      { adjustStaff(); }
    });
    setUpPanel.add(schoolStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("Staff");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    // The staff box starts from initializeSteppedComboBox with no table name; adjustStaff later
    // fills it with "ALL" followed by one "last suffix, first middle ssn" entry per person.
    staffStpBx = pePersonnelFunctions.initializeSteppedComboBox("", 250, lgtgreen, "");
    setUpPanel.add(staffStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("Status");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    // Employment status only changes the staff list: adjustStaff passes it through buildStaffQuery
    // into addEmployeeStatus.
    jcmbbxStatus = new JComboBox();
    jcmbbxStatus.addItem("ALL");
    jcmbbxStatus.addItem("Active");
    jcmbbxStatus.addItem("Separated");
    jcmbbxStatus.setBackground(lgtgreen);
    jcmbbxStatus.setToolTipText("Employment Status");
    jcmbbxStatus.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      { adjustStaff(); }
    });
    setUpPanel.add(jcmbbxStatus, new Rectangle(10, row++, 20, 1));

    l = new JLabel("Inst Type");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    // Each of these boxes is filled from the table named in the first argument. processQuery sends
    // "ALL" through unchanged and turns any other choice into a code with
    // pePersonnelFunctions.getCode.
    instTypeStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_institutionType", 300, lgtgreen, "");
    instTypeStpBx.addMouseListener(this);
    setUpPanel.add(instTypeStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("Inst ID Type");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    IDTypeStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_institutionIDSys", 500, lgtgreen, "");
    setUpPanel.add(IDTypeStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("Purpose");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    progObjStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_programPurpose", 320, lgtgreen, "Participation purpose");
    setUpPanel.add(progObjStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("AntOutcome");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    progAntOutComeStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_programAnticipatedOutcome", 400, lgtgreen, "Anticipated Outcome");
    setUpPanel.add(progAntOutComeStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("PtStatus");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    progStatusStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_participationStatus", 200, lgtgreen, "participation status");
    setUpPanel.add(progStatusStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("Job Relevant");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    progJobRelStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_programRelevance", 300, lgtgreen, "Job Relevance");
    setUpPanel.add(progJobRelStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("SpecLevel");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    progSpecLevelStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_specializationLevel", 300, lgtgreen, "Program specialization level");
    setUpPanel.add(progSpecLevelStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("Subject");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    progSubjectStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_postsecondarySubject", 400, lgtgreen, "Program Subject");
    setUpPanel.add(progSubjectStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("Compensation");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    fundCompStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_programCompensation", 300, lgtgreen, "Program Compensation");
    setUpPanel.add(fundCompStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("Arrangement");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    fundSchedStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_programArrangement", 300, lgtgreen, "Program Arrangement");
    setUpPanel.add(fundSchedStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("FundingSrc");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    fundSrcStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_programFundingSource", 300, lgtgreen, "Funding Source");
    setUpPanel.add(fundSrcStpBx, new Rectangle(10, row++, 20, 1));

    l = new JLabel("From Date");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    // The two date fields bound the course or non-course end date in processQuery, inclusive at
    // both ends; an empty field removes that bound. Clicking either field opens a calendar through
    // mouseClicked.
    fromDateT = new JTextField("");
    fromDateT.setBackground(lgtgreen);
    fromDateT.setToolTipText("From Date (CLU Completion Date)");
    fromDateT.addMouseListener(this);
    setUpPanel.add(fromDateT, new Rectangle(10, row++, 20, 1));

    l = new JLabel("To Date");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(0, row, 10, 1));
    toDateT = new JTextField("");
    toDateT.setBackground(lgtgreen);
    toDateT.setToolTipText("To Date (CLU Completion Date)");
    toDateT.addMouseListener(this);
    setUpPanel.add(toDateT, new Rectangle(10, row++, 20, 1));

    // The button group makes the course and non-course modes exclusive. processQuery reads only
    // the sub-filters under the selected button, and the mode also decides which column set and
    // which saved column file are used.
    ButtonGroup bg = new ButtonGroup();
    courseCLU = new JRadioButton("Course Education / CLU");
    courseCLU.setBackground(Color.white);
    courseCLU.setForeground(letterGreen);
    courseCLU.addMouseListener(this);
    bg.add(courseCLU);
    setUpPanel.add(courseCLU, new Rectangle(0, row++, 30, 1));
    l = new JLabel("Session");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(2, row, 10, 1));
    courseSessionStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_sessionType", 300, lgtgreen, "Session Type");
    setUpPanel.add(courseSessionStpBx, new Rectangle(12, row++, 18, 1));
    l = new JLabel("Code System");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(2, row, 10, 1));
    courseCodeStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_courseCodeSys", 300, lgtgreen, "Course Code System");
    setUpPanel.add(courseCodeStpBx, new Rectangle(12, row++, 18, 1));
    l = new JLabel("Medium");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(2, row, 10, 1));
    courseMediumStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_medium", 300, lgtgreen, "Medium");
    setUpPanel.add(courseMediumStpBx, new Rectangle(12, row++, 18, 1));
    l = new JLabel("Credit");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(2, row, 10, 1));
    courseCreditStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_creditType", 300, lgtgreen, "Credit Type");
    setUpPanel.add(courseCreditStpBx, new Rectangle(12, row++, 18, 1));
    nonCourseCLU = new JRadioButton("Non Course Education / CLU");
    nonCourseCLU.setBackground(Color.white);
    nonCourseCLU.setForeground(letterGreen);
    // Non-course is the default mode, so a first Start without any change builds the 67-column
    // non-course table.
    nonCourseCLU.setSelected(true);
    nonCourseCLU.addMouseListener(this);
    bg.add(nonCourseCLU);
    setUpPanel.add(nonCourseCLU, new Rectangle(0, row++, 30, 1));
    l = new JLabel("Role");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(2, row, 10, 1));
    actRoleStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_roleInActivity", 300, lgtgreen, "Role in Activity");
    setUpPanel.add(actRoleStpBx, new Rectangle(12, row++, 18, 1));
    l = new JLabel("Format");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(2, row, 10, 1));
    actFormatStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_format", 300, lgtgreen, "Activity Format");
    setUpPanel.add(actFormatStpBx, new Rectangle(12, row++, 18, 1));
    l = new JLabel("Credit");
    l.setForeground(letterGreen);
    l.setFont(new Font("Dialog", Font.BOLD, 12));
    setUpPanel.add(l, new Rectangle(2, row, 10, 1));
    actCreditStpBx = pePersonnelFunctions.initializeSteppedComboBox("per_creditType", 300, lgtgreen, "Credit Type");
    setUpPanel.add(actCreditStpBx, new Rectangle(12, row++, 18, 1));

    // Setup the JackSlider (used as a progress bar)
    jackBar = new uJackSlider(3);
    // Range 0–100 is only the starting value; processQuery resets the maximum to the employee
    // count, and refreshScreen sets the value back to 0 before each run.
    jackBar.setForeground(GoldC);
    jackBar.setMinimum(0);
    jackBar.setMaximum(100);
    jackBar.setValue(0);
    // Row 27 here must match the row refreshScreen uses when it re-adds the bar.
    setUpPanel.add(jackBar, new Rectangle(3, row, 24, 1));
    container.add(setUpPanel, BorderLayout.WEST);

    // Create the mainPanel.
    mainPanel = new JPanel(new BorderLayout(5,5));
    mainPanel.setBackground(green);
    // Width is the frame width minus the setup panel's quarter. For example, a 1280-pixel frame
    // gives 320 to the setup panel and 960 here.
    mainPanel.setPreferredSize(new Dimension(screenWidth - (screenWidth/4), screenHeight - 30));
    // Create the header at top
    headerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    headerPanel.setBackground(lgtyellow);
    jlblHeader.setForeground(letterGreen);
    jlblHeader.setFont(new Font("Arial", Font.BOLD, 18));
    headerPanel.add(jlblHeader);
    mainPanel.add(headerPanel, BorderLayout.NORTH);

    // Create the centralPanel.
    centralPanel = new JPanel(new BorderLayout(5,0));
    centralPanel.setBackground(green);
    recInfoPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    recInfoPanel.setBackground(green);
    recInfoPanel.add(jlblRecInfo);
    centralPanel.add(recInfoPanel, BorderLayout.NORTH);
    tablePanel = new JPanel(new BorderLayout());
    tablePanel.setBackground(green);
    // The table area is three quarters of the frame width less 20 pixels, and three quarters of
    // the height; the empty east and west panels add green margins around the scroll pane.
    tablePanel.setPreferredSize(new Dimension((screenWidth*3/4)-20, screenHeight*3/4));
    JPanel tableEastPanel = new JPanel();
    tableEastPanel.setBackground(green);
    tablePanel.add(tableEastPanel, BorderLayout.EAST);
    JPanel tableWestPanel = new JPanel();
    tableWestPanel.setBackground(green);
    tablePanel.add(tableWestPanel, BorderLayout.WEST);
    centralPanel.add(tablePanel, BorderLayout.CENTER);
    mainPanel.add(centralPanel, BorderLayout.CENTER);

    // Create printPanel.
    printPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    printPanel.setBackground(lgtyellow);
    // Create the okButton and add it to the panel
    okButton.setMnemonic('S');
    // Each press clears the current token and starts a new thread that becomes myThread. An older
    // run still going sees myThread differ from itself, leaves its employee loop, and skips
    // createTable.
    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        killThreads();
        // processQuery runs off the event thread, so the window keeps repainting while the
        // per-employee queries run.
        myThread = new Thread()
        {
          public void run()
          {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            processQuery();
            // Only the newest run clears the token and restores the cursor; a superseded run
            // leaves both to the run that replaced it.
            if(myThread == this)
            {
              killThreads();
              setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
          }
        };
        myThread.start();
      }
    });
    printPanel.add(okButton);
    // Create the printButton and add it to the panel
    printButton.setMnemonic('P');
    printButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The selected rows are passed to the printer along with the table. The title depends on
        // which radio button is selected when Print is pressed.
        int[] rowPrint = myTable.getSelectedRows();
        if(courseCLU.isSelected())
        { new sePrintSPED(myTable, rowPrint, false, "Education / CLU Course List", "Human Resources System", "", "", getVersion(), ""); }
        else
        { new sePrintSPED(myTable, rowPrint, false, "Education / CLU Non-Course List", "Human Resources System", "", "", getVersion(), ""); }
      }
    });
    printPanel.add(printButton);
    mainPanel.add(printPanel, BorderLayout.SOUTH);
    container.add(mainPanel, BorderLayout.EAST);
  }

  /**
   * Clearing the token is how a run is stopped: processQuery checks myThread against its own
   * thread before each employee and again before building the table.
   */
  private void killThreads()
  { myThread = null; }

  /**
   * Removes the show/hide button, rebuilds the column dialog for the new table, and adds the same
   * button instance back at the end of the print bar.
   */
  private void createHideButton()
  {
    if(hideButton != null)
    { printPanel.remove(hideButton); }
    printPanel.revalidate();
    printPanel.repaint();
    // createMenus needs myTable and headerS, so this may only run after createTable has built the
    // new table.
    createMenus();
    // Create the hideButton and add it to the panel
    hideButton.setMnemonic('C');
    hideButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        hideColumnsMenu.setVisible(true);
      }
    });
    printPanel.add(hideButton);
    printPanel.revalidate();
    printPanel.repaint();
    container.repaint();
  }

  /**
   * Rebuilds the show/hide dialog from headerS. The dialog has one checkbox per column, five per
   * row, ticked from the saved visibility flags, and an Okay button that hides the dialog and
   * saves the flags.
   */
  private void createMenus()
  {
    // Shows an error and returns without creating a dialog when no table exists, which leaves
    // hideColumnsMenu at its previous value.
    if(myTable == null)
    {
      JOptionPane.showMessageDialog(null, "Table is null","Null Table", JOptionPane.ERROR_MESSAGE);
      return;
    }
    hideColumnsMenu = new JDialog(this, "Show/Hide Columns");
    hidePanel = new JPanel();
    hidePanel.setBackground(green);
    hideColumnsMenu.getContentPane().add(hidePanel, BorderLayout.CENTER);
    JPanel buttPanel = new JPanel();
    buttPanel.setBackground(green);
    buttPanel.setLayout(new FlowLayout());
    hideColumnsMenu.getContentPane().add(buttPanel,BorderLayout.SOUTH);

    // Configure JTable
    myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // A fresh array sized to the current header set, so switching between the 68-column and
    // 67-column tables never reuses flags of the wrong length.
    columnsVisible = new boolean[headerS.length];
    loadFile();
    // The grid is five columns wide, and rows are rounded up. With 68 course headers: 68/5 = 13
    // with remainder 3, so 14 rows and a 420-pixel-high dialog (14×25+70). With 67 non-course
    // headers: 14 rows and remainder 2.
    int columns = 5;
    int rows = headerS.length/columns;
    int overage = (headerS.length % columns);
    if(overage > 0)
    { rows++; }
    int rowheight = (rows * 25) + 70;
    hidePanel.setLayout(new GridLayout(rows,columns));
    // The dialog is 750 pixels wide, sits 25 pixels in from the right edge, and its bottom is 75
    // pixels above the bottom of the screen size this frame was given.
    hideColumnsMenu.setBounds(screenWidth - 775, screenHeight - (rowheight + 75), 750, rowheight);
    for(int i = 0; i < headerS.length; i++)
    { hidePanel.add(createCheckboxMenuItem(headerS[i], i)); }
    // Empty labels pad the last grid row. Remainder 3 adds two labels and remainder 2 adds three,
    // so every checkbox keeps its own cell.
    if(overage > 0)
    {
      for(int j = overage; j < columns; j++)
      { hidePanel.add(new JLabel("")); }
    }
    // Add the okay button to finalize the changes and save them as an IO file!
    PAMSButton OkayButton = new PAMSButton("    Okay    ", "Proceed and save the visible columns!");
    OkayButton.setMnemonic('O');
    OkayButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        hideColumnsMenu.setVisible(false);
        // Closing with Okay is the only path that writes the flags file; closing the dialog any
        // other way keeps the changes for this table but does not save them.
        saveFile();
      }
    });
    buttPanel.add(OkayButton);
  }

  /**
   * Each checkbox starts from columnsVisible[col]. Its listener finds the column by comparing the
   * checkbox text with headerS, so header texts must be unique within a table for the right column
   * to be toggled.
   */
  private JCheckBox createCheckboxMenuItem(String name, int col)
  {
    JCheckBox checkboxMenuItem = new JCheckBox(name);
    checkboxMenuItem.setSelected(columnsVisible[col]);
    checkboxMenuItem.setBackground(green);
    checkboxMenuItem.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          System.out.println("Hiding/Unhiding Column: '" + e.getActionCommand() + "',  in createCheckboxMenuItem() in peCLUList!");
          for(int i = 0; i < headerS.length; i++)
          {
            if(e.getActionCommand().equals(headerS[i]))
            {
              // Component i of hidePanel is the checkbox for header i because createMenus adds the
              // checkboxes in header order before any padding labels.
              JCheckBox check = (JCheckBox)hidePanel.getComponent(i);
              updateColumnVisibility(myTable, i, check.isSelected());
            }
          }
        }
        catch(Exception ex)
        {
          System.out.println("An error occurred while retrieving the Action Performed on Checkbox Menu Item, in createCheckboxMenuItem() in peCLUList!");
          ex.printStackTrace();
        }
      }
    });
    return checkboxMenuItem;
  }

  /**
   * Records the new flag, pushes all flags to the model, and fires a structure change so the
   * JTable rebuilds its columns. resetColumnWidths then runs, because that rebuild discards the
   * widths and renderers set earlier.
   */
  public void updateColumnVisibility(JTable temp, int index, boolean visible)
  {
    columnsVisible[index] = visible;
    tableModel.updateColumnsVisible(columnsVisible);
    ((AbstractTableModel)temp.getModel()).fireTableStructureChanged();
    resetColumnWidths();
  }

  /**
   * Re-applies width, tooltip and stripe colour to the columns still visible. The view index is
   * the model index minus the number of hidden columns before it. For example, with only column 1
   * hidden, model column 2 lands on view column 1. Stripes follow the model index (j mod 3), so a
   * column keeps its colour when others are hidden.
   */
  private void resetColumnWidths()
  {
    DefaultTableCellRenderer render = null;
    TableColumn column = null;
    int numInvisCols = 0;
    for(int j = 0; j < headerS.length; j++)
    {
      if(columnsVisible[j])
      {
        render = new DefaultTableCellRenderer();
        render.setToolTipText(tipS[j]);
        if(j % 3 == 0)
        { render.setBackground(DataC); }
        else if(j % 3 == 1)
        { render.setBackground(GoldC); }
        else if(j % 3 == 2)
        { render.setBackground(Color.white); }
        column = myTable.getColumnModel().getColumn(j - numInvisCols);
        column.setPreferredWidth(widthS[j]);
        column.setCellRenderer(render);
      }
      else
      { numInvisCols++; }
    }
  }

  /**
   * Reads the saved visibility string for the current mode: the non-course file when that button
   * is selected, otherwise the course file. Each character is one column, and '1' means visible.
   */
  private void loadFile()
  {
    try
    {
      BufferedReader in = null;
      if(nonCourseCLU.isSelected())
      { in = new BufferedReader(new FileReader("txt/hrCLUList_Non.dat")); }
      else
      { in = new BufferedReader(new FileReader("txt/hrCLUList_CLU.dat")); }

      // A missing file, an empty file (null line) or a line shorter than headerS all throw here or
      // in the loop. The catch below then shows only the first three columns: Name, sid and ssn.
      char[] tempStr = in.readLine().toCharArray();
      // Mark each column visible or hidden from the saved flags.
      for(int x = 0; x < headerS.length; x++)
      {
        if(tempStr[x] == '1')
        { columnsVisible[x] = true; }
        else
        { columnsVisible[x] = false; }
      }
      // close the streams.
      try{ in.close(); } catch(Exception ex)
      {
        System.out.println("An error occurred while closing input file, in loadFile() in peCLUList!");
        ex.printStackTrace();
      }
    }
    catch(Exception e)
    {
      // This fallback rewrites every flag, so a read that failed part way through leaves no flags
      // from the file.
      for(int y = 0; y < headerS.length; y++)
      {
        if(y == 0 || y == 1 || y == 2)
        { columnsVisible[y] = true; }
        else
        { columnsVisible[y] = false; }
      }
    }
  }

  /**
   * Writes one '1' or '0' per header to the file for the current mode. For example, showing only
   * the first three of 68 course columns writes "111" followed by 65 zeros. Failures are printed,
   * and the flags in memory are kept.
   */
  private void saveFile()
  {
    try
    {
      try
      {
        BufferedWriter out = null;
        if(nonCourseCLU.isSelected())
        { out = new BufferedWriter(new FileWriter("txt/hrCLUList_Non.dat")); }
        else
        { out = new BufferedWriter(new FileWriter("txt/hrCLUList_CLU.dat")); }
        // Write one visibility flag per column.
        String fileOut = "";
        for(int x = 0; x < headerS.length; x++)
        {
          if(columnsVisible[x] == true)
          { fileOut += "1"; }
          else
          { fileOut += "0"; }
        }
        out.write(fileOut);
        out.flush();
        out.close();
      }
      catch(FileNotFoundException fnfe)
      {
        System.out.println("An error occurred while saving Hidden Columns to a Setup File, File Not Found, in saveFile() in peCLUList!");
        fnfe.printStackTrace();
      }
    }
    catch(Exception ex)
    {
      System.out.println("An error occurred while saving Hidden Columns to a Setup File, in saveFile() in peCLUList!");
      ex.printStackTrace();
    }
  }

  /**
   * Runs on the Start thread. It turns the filter choices into codes, builds the list of names and
   * SSNs, and walks employees until the list ends or this run loses the token. For each employee
   * it gathers matching education rows and their course or non-course children. Only the run that
   * still holds the token ends by calling createTable.
   */
  private void processQuery()
  {
    refreshScreen();
    int i = 0;
    int lengthOfString = 0;
    int numEducationalRecordsFound = 0;
    int numEmployees = 0;
    // Each filter is "ALL" when "ALL" is selected, whatever the case, and otherwise the code
    // returned by getCode for the trimmed label; later checks compare with the exact string "ALL"
    // to decide whether to add an SQL condition.
    String institutionType = instTypeStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(instTypeStpBx.getSelectedItem().toString().trim());
    String institutionIDType = IDTypeStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(IDTypeStpBx.getSelectedItem().toString().trim());
    String programPurpose = progObjStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(progObjStpBx.getSelectedItem().toString().trim());
    String programAnticipatedOutcome = progAntOutComeStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(progAntOutComeStpBx.getSelectedItem().toString().trim());
    String programParticipationStatus = progStatusStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(progStatusStpBx.getSelectedItem().toString().trim());
    String programRelevance = progJobRelStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(progJobRelStpBx.getSelectedItem().toString().trim());
    String specializationLevel = progSpecLevelStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(progSpecLevelStpBx.getSelectedItem().toString().trim());
    String postSecondarySubject = progSubjectStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(progSubjectStpBx.getSelectedItem().toString().trim());
    String compensation = fundCompStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(fundCompStpBx.getSelectedItem().toString().trim());
    String arrangement = fundSchedStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(fundSchedStpBx.getSelectedItem().toString().trim());
    String fundingSource = fundSrcStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(fundSrcStpBx.getSelectedItem().toString().trim());
    // Typed dates go into SQL literals, so quotes are doubled.
    String fromDate = fromDateT.getText().trim().replace("'", "''");
    String toDate = toDateT.getText().trim().replace("'", "''");
    // Course filters and non-course filters start empty; only the set for the selected radio
    // button is filled below.
    String codeSystem = "";
    String courseMedium = "";
    String creditType = "";
    String programParticipationRole = "";
    String programFormat = "";
    String sessionType = "";
    String pecourseRecnum = "";
    String peeducationRecnum = "";
    String penoncourseRecnum = "";
    String personalinfoRecnum = "";
    String personalinfoStaffID = "";
    String SQL = "";
    Vector dataV = new Vector(1,1);
    Vector nameV = new Vector(1,1);
    Vector peeducationRecnumV = new Vector(1,1);
    Vector pecourseRecnumV = new Vector(1,1);
    Vector penoncourseRecnumV = new Vector(1,1);
    Vector ssnV = new Vector(1,1);
    Vector recnumV = new Vector(1,1);

    // Assign the employeeName from the staff box into the employeeName string
    employeeName = staffStpBx.getSelectedItem().toString() == null ? "" : staffStpBx.getSelectedItem().toString().trim();
    // A single staff choice must be longer than nine characters, because its last nine characters
    // are taken as the SSN and the rest, trimmed, as the name. For example, a 22-character entry
    // gives the SSN from index 13 on. Any shorter entry stops the run with an error.
    if(!employeeName.toUpperCase().equals("ALL"))
    {
      // Make sure employeeName has a valid name and SSN.
      lengthOfString = employeeName.length();
      if(lengthOfString <= 9)
      {
        JOptionPane.showMessageDialog(null, "An Invalid Staff Name or SSN was selected!", "Invalid Staff Name or SSN", JOptionPane.ERROR_MESSAGE);
        return;
      }
      // Parse out the employeeSSN from the employeeName - NOTE: ssn is 9 digits long.
      // SSN FORMAT
      employeeSSN = employeeName.substring(lengthOfString - 9).trim();
      // Name FORMAT
      employeeName = employeeName.substring(0, lengthOfString - 9).trim();
      // Take the selected employee and place it in a vector.
      nameV.addElement(employeeName);
      ssnV.addElement(employeeSSN);
    }
    else
    {
      // Get the entire employee list and add the names and SSNs to the vectors.
      numEmployees = staffStpBx.getItemCount();
      // With "ALL" selected, every other entry of the staff box is split the same way. Index 0 is
      // skipped because adjustStaff always puts "ALL" there; a single entry of nine characters or
      // fewer stops the whole run.
      for(i = 1; i < numEmployees; i++)
      {
        String tempName = staffStpBx.getItemAt(i).toString().trim();
        // Make sure employeeName has a valid name and SSN.
        lengthOfString = tempName.length();
        if(lengthOfString <= 9)
        {
          JOptionPane.showMessageDialog(null, "An Invalid Staff Name or SSN was selected!", "Invalid Staff Name or SSN", JOptionPane.ERROR_MESSAGE);
          return;
        }
        nameV.addElement(tempName.substring(0, lengthOfString - 9).trim());
        ssnV.addElement(tempName.substring(lengthOfString - 9).trim());
      }
    }
    // Set the course/non-course filters for the chosen radio button.
    if(nonCourseCLU.isSelected())
    {
      // The non-course sub-filters are read only in non-course mode, and the course sub-filters
      // only in course mode. Filters left at "" are never compared with "ALL" and add no
      // condition.
      programParticipationRole = actRoleStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(actRoleStpBx.getSelectedItem().toString().trim());
      programFormat = actFormatStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(actFormatStpBx.getSelectedItem().toString().trim());
      creditType = actCreditStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(actCreditStpBx.getSelectedItem().toString().trim());
    }
    else if(courseCLU.isSelected())
    {
      sessionType = courseSessionStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(courseSessionStpBx.getSelectedItem().toString().trim());
      codeSystem = courseCodeStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(courseCodeStpBx.getSelectedItem().toString().trim());
      courseMedium = courseMediumStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(courseMediumStpBx.getSelectedItem().toString().trim());
      creditType = courseCreditStpBx.getSelectedItem().toString().toUpperCase().equals("ALL") ? "ALL" : pePersonnelFunctions.getCode(courseCreditStpBx.getSelectedItem().toString().trim());
    }
    numEmployees = nameV.size();
    System.out.println("Number of Employees Selected: '" + numEmployees + "', in processQuery() in peCLUList!");
    // When "ALL" is chosen but the staff box holds nothing beyond "ALL", the staff list is loaded
    // straight from buildStaffQuery. That call also refreshes the district, school and year fields
    // used for the rest of this run.
    if(numEmployees == 0 && employeeName.toUpperCase().equals("ALL"))
    {
      // Get all employees for the school
      ResultSet rs = null;
      SQL = buildStaffQuery();
      try
      {
        rs = dlink.executeQuery(SQL, true);
        // last() followed by getRow() gives the row count, and beforeFirst() rewinds so every row
        // is read.
        if(rs.last())
        {
          numEmployees = rs.getRow();
          rs.beforeFirst();
          while(rs.next())
          {
            nameV.addElement(pePersonnelFunctions.getValue(rs,"pelastname") + " " + pePersonnelFunctions.getValue(rs,"pegensuffix") + ", " + pePersonnelFunctions.getValue(rs,"pefirstname") + " " + pePersonnelFunctions.getValue(rs,"pemiddlename"));
            ssnV.addElement(pePersonnelFunctions.getValue(rs,"pessn"));
          }
        }
      }
      catch(Exception ex)
      {
        System.out.println("An error occurred while retrieving all staff records, in processQuery() in peCLUList!");
        ex.printStackTrace();
      }
      System.out.println("Number of Employees Found: " + numEmployees + "', in processQuery() in peCLUList!");
      pePersonnelFunctions.closeResultSet(rs);
    }
    // A floor of 1 keeps the bar's range from being zero when no employees were found.
    jackBar.setMaximum(numEmployees > 0 ? numEmployees : 1);
    // The loop reads the token before each employee, so pressing Start again stops this run after
    // its current employee.
    Thread thisThread = Thread.currentThread();
    // Perform the sql queries by individual employees (listed by ssn).
    for(i = 0; i < numEmployees && myThread == thisThread; i++)
    {
      jackBar.setValue(i + 1);
      jackBar.setStringPainted(true);
      String name = nameV.get(i).toString().trim();
      String ssn = ssnV.get(i).toString().trim();
      // The record-number vectors are cleared for each employee because buildCourseData and
      // buildNonCourseData read them as that employee's matches only.
      peeducationRecnumV.removeAllElements();
      pecourseRecnumV.removeAllElements();
      penoncourseRecnumV.removeAllElements();
      // The person is found by SSN inside the current district, and only the first matching row is
      // used. Its recnum links to peeducation.ref, and pesid becomes the sid column.
      SQL = "select pesid, recnum from personalinfo where pessn = '" + ssn + "' ";
      SQL += " and pedistrict='" + district + "' ";
      try
      {
        ResultSet personalinfoRS = dlink.executeQuery(SQL, true);
        if(personalinfoRS.first())
        {
          personalinfoRecnum = pePersonnelFunctions.getValue(personalinfoRS, "recnum");
          personalinfoStaffID = pePersonnelFunctions.getValue(personalinfoRS, "pesid");
          // One condition is added for each education filter that is not "ALL". With every filter
          // at "ALL", all education rows of the person are returned.
          SQL = "select recnum from peeducation where ref = '" + personalinfoRecnum + "' ";
          if(!institutionType.equals("ALL"))
          { SQL = SQL + "and instType = '" + institutionType + "' "; }
          if(!institutionIDType.equals("ALL"))
          { SQL = SQL + "and instIDSys1 = '" + institutionIDType + "' "; }
          if(!programPurpose.equals("ALL"))
          { SQL = SQL + "and progPurpose = '" + programPurpose + "' "; }
          if(!programAnticipatedOutcome.equals("ALL"))
          { SQL = SQL + "and progAnticipatedOutcome = '" + programAnticipatedOutcome + "' "; }
          if(!programParticipationStatus.equals("ALL"))
          { SQL = SQL + "and progParticipation = '" + programParticipationStatus + "' "; }
          if(!programRelevance.equals("ALL"))
          { SQL = SQL + "and progRelevance = '" + programRelevance + "' "; }
          if(!specializationLevel.equals("ALL"))
          { SQL = SQL + "and specLevel = '" + specializationLevel + "' "; }
          if(!postSecondarySubject.equals("ALL"))
          { SQL = SQL + "and postSecSub = '" + postSecondarySubject + "' "; }
          if(!compensation.equals("ALL"))
          { SQL = SQL + "and progCompensation = '" + compensation + "' "; }
          if(!arrangement.equals("ALL"))
          { SQL = SQL + "and progArrangement = '" + arrangement + "' "; }
          if(!fundingSource.equals("ALL"))
          { SQL = SQL + "and fundingSource = '" + fundingSource + "' "; }
          ResultSet educationRS = dlink.executeQuery(SQL, true);
          // first() checks that at least one row exists and beforeFirst() rewinds for the loop. An
          // employee with no matching education row adds nothing to the table.
          if(educationRS.first())
          {
            educationRS.beforeFirst();
            while(educationRS.next())
            {
              // The child query is chosen again for each education row from the current radio
              // button, and it reuses the SQL variable, which is why the error message shows the
              // last query built.
              if(courseCLU.isSelected())
              {
                SQL = "select recnum, ref from pecourse where ref = '" + pePersonnelFunctions.getValue(educationRS, "recnum") + "'";
                if(!sessionType.equals("ALL"))
                { SQL += " and sessionType = '" + sessionType + "'"; }
                if(!codeSystem.equals("ALL"))
                { SQL += " and codeSystem = '" + codeSystem + "'"; }
                if(!courseMedium.equals("ALL"))
                { SQL += " and medium = '" + courseMedium + "'"; }
                if(!creditType.equals("ALL"))
                { SQL += " and creditType = '" + creditType + "'"; }
                // Both date bounds are inclusive; an empty bound adds no condition.
                if(!fromDate.equals(""))
                { SQL += " and to_date(endDate :: date, 'YYYY-MM-DD') >= '" + fromDate + "'"; }
                if(!toDate.equals(""))
                { SQL += " and to_date(endDate :: date, 'YYYY-MM-DD') <= '" + toDate + "'"; }

                ResultSet courseRS = dlink.executeQuery(SQL, true);
                if(courseRS.first())
                {
                  courseRS.beforeFirst();
                  while(courseRS.next())
                  {
                    // A child recnum and its education ref are added together, so the two vectors
                    // stay the same length and index i pairs a child row with its parent.
                    // buildCourseData checks this before use.
                    pecourseRecnumV.addElement(pePersonnelFunctions.getValue(courseRS, "recnum"));
                    peeducationRecnumV.addElement(pePersonnelFunctions.getValue(courseRS, "ref"));
                    System.out.println("Found Course Record!");
                  }
                }
                pePersonnelFunctions.closeResultSet(courseRS);
              }
              else if(nonCourseCLU.isSelected())
              {
                SQL = "select recnum, ref from penoncourse where ref = '" + pePersonnelFunctions.getValue(educationRS, "recnum") + "'";
                if(!programParticipationRole.equals("ALL"))
                { SQL += " and partRole = '" + programParticipationRole + "'"; }
                if(!programFormat.equals("ALL"))
                { SQL += " and format = '" + programFormat + "'"; }
                if(!creditType.equals("ALL"))
                { SQL += " and creditType = '" + creditType + "'"; }
                if(!fromDate.equals(""))
                { SQL += " and to_date(endDate :: date, 'YYYY-MM-DD') >= '" + fromDate + "'"; }
                if(!toDate.equals(""))
                { SQL += " and to_date(endDate :: date, 'YYYY-MM-DD') <= '" + toDate + "'"; }

                ResultSet nonCourseRS = dlink.executeQuery(SQL, true);
                if(nonCourseRS.first())
                {
                  nonCourseRS.beforeFirst();
                  while(nonCourseRS.next())
                  {
                    penoncourseRecnumV.addElement(pePersonnelFunctions.getValue(nonCourseRS, "recnum"));
                    peeducationRecnumV.addElement(pePersonnelFunctions.getValue(nonCourseRS, "ref"));
                    System.out.println("Found Non-Course Record!");
                  }
                }
                pePersonnelFunctions.closeResultSet(nonCourseRS);
              }
            }

            // Rows are built once per employee, after all of that employee's education rows have
            // been scanned, so dataV grows in employee order.
            if(courseCLU.isSelected())
            { buildCourseData(dataV, pecourseRecnumV, peeducationRecnumV, name, ssn, personalinfoRecnum, personalinfoStaffID); }
            else if(nonCourseCLU.isSelected())
            { buildNonCourseData(dataV, penoncourseRecnumV, peeducationRecnumV, name, ssn, personalinfoRecnum, personalinfoStaffID); }
          }
          pePersonnelFunctions.closeResultSet(educationRS);
        }
        pePersonnelFunctions.closeResultSet(personalinfoRS);
      }
      catch(Exception ex)
      {
        System.out.println("An error occurred while processing request, in processQuery() in peCLUList, SQL Query: " + SQL);
        ex.printStackTrace();
      }
    }
    // A run that lost the token leaves here, so an older result can never replace the table of a
    // newer run.
    if(myThread != thisThread)
    { return; }
    // Display the information in a nice fashion.
    if(courseCLU.isSelected())
    { createTable(dataV, "Course"); }
    else if(nonCourseCLU.isSelected())
    { createTable(dataV, "NonCourse"); }
  }

  /**
   * Resets the progress bar to 0 and re-adds it at grid row 27, the same cell createSetupPanel
   * gave it, before each run.
   */
  private void refreshScreen()
  {
    // Refresh the screen
    setUpPanel.remove(jackBar);
    jackBar.setValue(0);
    jackBar.setStringPainted(true);
    setUpPanel.add(jackBar, new Rectangle(3, 27, 24, 1));
    setUpPanel.revalidate();
    setUpPanel.repaint();
    container.repaint();
  }

  /**
   * Builds the first 40 cells of a table row: name, staff ID, SSN and school sites, then 36
   * peeducation fields in header order. If the record is missing, the query fails or there is no
   * DataLink, 36 blank cells are added instead, so later cells still land under the right headers.
   */
  private Vector buildEducationVector(String recnum, String name, String staffID, String ssn, String schoolSites)
  {
    ResultSet rs = null;
    String SQL = "select * from peeducation where recnum = '" + recnum + "'";
    Vector tempVector = new Vector(1,1);
    tempVector.addElement(name);
    tempVector.addElement(staffID);
    tempVector.addElement(ssn);
    tempVector.addElement(schoolSites);
    if(dlink != null)
    {
      try
      {
        rs = dlink.executeQuery(SQL, true);
        // Only the first matching row is used; since recnum is matched exactly, any further rows
        // are ignored.
        if(rs.first())
        {
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "instName"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "instType"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "instID1"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "instIDSys1"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "street1"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "street2"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "city"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "state"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "zipcode"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "country"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "no1"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "noType1"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "emailAddr1"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "emailType1"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "website"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "progTitle"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "progDescription"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "progParticipation"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "progEntryDate"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "progWithdrawalDate"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "progCompleteDate"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "progPurpose"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "progRelevance"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "specLevel"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "postSecSub"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "refname"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "degreeTitle"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "degreeType"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "certno"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "degreeDistinct"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "degreeConfDate"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "honor"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "gpa"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "outcomes"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "cerAuthDate"));
          tempVector.addElement(pePersonnelFunctions.getValue(rs, "certAuthSig"));
        }
        else
        { addBlankElementsToVector(36, tempVector); }
      }
      catch(Exception ex)
      {
        // The blank cells are added before the error dialog so the vector already has its full 40
        // cells when it is returned.
        addBlankElementsToVector(36, tempVector);
        System.out.println("An error occurred while retrieving education information, in buildEducationVector() in peCLUList, SQL Query: " + SQL);
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null, "An error occurred while retrieving education information, in buildEducationVector() in peCLUList!", "Error", JOptionPane.ERROR_MESSAGE);
      }
      pePersonnelFunctions.closeResultSet(rs);
    }
    else
    { addBlankElementsToVector(36, tempVector); }
    return tempVector;
  }

  /**
   * Adds one 68-cell row per course match to dataV. Each row holds 40 cells from
   * buildEducationVector, 26 pecourse fields (or 26 blanks when none is found), then the education
   * and course record numbers. The order here must match the course headerS, tipS and widthS
   * arrays in createTable and setColumnWidth.
   */
  private void buildCourseData(Vector dataV, Vector pecourseRecnumV, Vector peeducationRecnumV, String name, String ssn, String personalinfoRecNum, String staffID)
  {
    // Index i of the two vectors must describe the same course and its parent education row. If
    // the sizes differ, nothing is added for this employee and an error dialog is shown.
    if(pecourseRecnumV.size() != peeducationRecnumV.size())
    {
      JOptionPane.showMessageDialog(null, "Education Record Vector size is not equal to the Course Record Vector size, in buildCourseData() in peCLUList!", "Vector Size Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Education Record Vector size is not equal to the Course Record Vector size for " + name + ", in buildCourseData() in peCLUList!");
      return;
    }
    // Nothing is added when there are no matches, so employees without course rows leave no empty
    // line in the table.
    if(pecourseRecnumV.size() == 0)
    { return; }
    int size = pecourseRecnumV.size();
    ResultSet rs = null;
    // Create datav
    for(int i = 0; i < size; i++)
    {
      // getSchoolSites runs again for every row with the same person, so each row carries that
      // person's school list for the selected year.
      Vector rowV = buildEducationVector(peeducationRecnumV.get(i).toString().trim(), name, staffID, ssn, getSchoolSites(personalinfoRecNum));
      String SQL = "select * from pecourse where recnum = '" + pecourseRecnumV.get(i).toString().trim() + "'";
      if(dlink != null)
      {
        try
        {
          rs = dlink.executeQuery(SQL, true);
          if(rs.first())
          {
            rowV.addElement(pePersonnelFunctions.getValue(rs, "sessiontype"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "begindate"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "enddate"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "title"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "description"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "codesystem"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "code"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "medium"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "grade"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "credittype"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "credit"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "hour"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "requestdate"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "requestsig"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "reqauthdate"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "reqauthsig"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "fund"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "fundcomp"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "fundsched"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "funddate"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "fundsig"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "pts"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "hqpts"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "hqarea"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "ptdate"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "ptsig"));
          }
          else
          { addBlankElementsToVector(26, rowV); }
          // The last two cells are the education and course record numbers, shown as the eduRec
          // and coRec columns.
          rowV.addElement(peeducationRecnumV.get(i).toString().trim());
          rowV.addElement(pecourseRecnumV.get(i).toString().trim());
          dataV.addElement(rowV);
        }
        catch(Exception ex)
        {
          System.out.println("An error occurred while retrieving Course Data, in buildCourseData() in peCLUList, SQL Query: " + SQL);
          ex.printStackTrace();
          JOptionPane.showMessageDialog(null, "An error occurred while retrieving Course Data, in buildCourseData() in peCLUList!", "Error", JOptionPane.ERROR_MESSAGE);
        }
      }
      else
      { addBlankElementsToVector(26, rowV); }
    }
    pePersonnelFunctions.closeResultSet(rs);
  }

  /**
   * Non-course version of buildCourseData. It builds 67-cell rows: 40 education cells, 25
   * penoncourse fields (or 25 blanks), and the education and non-course record numbers, in the
   * order of the non-course headers.
   */
  private void buildNonCourseData(Vector dataV, Vector penoncourseRecnumV, Vector peeducationRecnumV, String name, String ssn, String personalinfoRecNum, String staffID)
  {
    // The two vectors are filled in pairs by processQuery; unequal sizes stop this employee's rows
    // with an error dialog.
    if(penoncourseRecnumV.size() != peeducationRecnumV.size())
    {
      JOptionPane.showMessageDialog(null, "Education Record Vector size is not equal to the Non-Course Record Vector size, in buildNonCourseData() in peCLUList!", "Vector Size Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Education Record Vector size is not equal to the Non-Course Record Vector size for " + name + ", in buildNonCourseData() in peCLUList!");
      return;
    }
    if(penoncourseRecnumV.size() == 0)
    { return; }
    int size = penoncourseRecnumV.size();
    ResultSet rs = null;
    // Create datav
    for(int i = 0; i < size; i++)
    {
      Vector rowV = buildEducationVector(peeducationRecnumV.get(i).toString().trim(), name, staffID, ssn, getSchoolSites(personalinfoRecNum));
      String SQL = "select * from penoncourse where recnum = '" + penoncourseRecnumV.get(i).toString().trim() + "'";
      if(dlink != null)
      {
        try
        {
          rs = dlink.executeQuery(SQL, true);
          if(rs.first())
          {
            rowV.addElement(pePersonnelFunctions.getValue(rs, "location"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "contacthr"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "partrole"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "grade"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "credit"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "credittype"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "format"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "involvement"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "intensity"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "frequency"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "duration"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "requestdate"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "requestsig"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "reqauthdate"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "reqauthsig"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "fund"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "fundcomp"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "fundsched"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "funddate"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "fundsig"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "pts"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "hqpts"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "hqarea"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "ptdate"));
            rowV.addElement(pePersonnelFunctions.getValue(rs, "ptsig"));
          }
          else
          { addBlankElementsToVector(25, rowV); }
          // These two record numbers become the eduRec and ncRec columns.
          rowV.addElement(peeducationRecnumV.get(i).toString().trim());
          rowV.addElement(penoncourseRecnumV.get(i).toString().trim());
          dataV.addElement(rowV);
        }
        catch(Exception ex)
        {
          System.out.println("An error occurred while retrieving Non-Course Data, in buildNonCourseData() in peCLUList, SQL Query: " + SQL);
          ex.printStackTrace();
          JOptionPane.showMessageDialog(null, "An error occurred while retrieving Non-Course Data, in buildNonCourseData() in peCLUList!", "Error", JOptionPane.ERROR_MESSAGE);
        }
      }
      else
      { addBlankElementsToVector(25, rowV); }
    }
    pePersonnelFunctions.closeResultSet(rs);
  }

  /**
   * Replaces the record count label and the table with new ones for the given mode. tipS and
   * headerS are filled with one entry per row cell (68 for "Course", 67 for "NonCourse"). The
   * rebuilt show/hide dialog reads them, as does setColumnWidth.
   */
  private void createTable(Vector dataV, String tableType)
  {
    if(tableType.equals("Course"))
    {
      // tipS gives the long tooltip text and headerS the short column title; both must stay in the
      // same order and length as the cells built by buildEducationVector and buildCourseData or
      // buildNonCourseData.
      tipS = new String[]{"Name", "sid", "ssn", "schools",
                          "Institution Name", "Institution Type", "Institution ID", "Institution ID Type", "Institution Street 1", "Institution Street 2", "Institution city", "Institution state", "Institution zipcode", "Institution country", "Institution Telephone No", "Institution Phone Type", "Email", "Email Type", "Institution website",
                          "Program Title", "Program Description", "Prgram Participation", "Program Entry Date", "Program Withdrawal Date", "Program Complete Date", "Program Purpose", "Program Relevance", "Specialization Level", "Post Secondary Subject", "RefName", "Degree/Cert Title", "Degree/Cert Type", "Degree/Cert No", "Degree/Cert Distinct", "Degree/Cert Confer Date", "Honor", "GPA", "outcomes", "Cert Auth Date", "Cert Auth Signature",
                          "Session Type", "Course Begin Date", "Course End Date", "Course Title", "Course Description", "Course Code System", "Course Code", "Course Medium", "Course Grade", "Course Credit Type", "Course Credit", "Course Hour", "Request Date", "Request Signature", "Request Auth Date", "Request Audth Signature", "Fund", "Fund Compensation", "Fund Arrangement", "Fund Auth Date", "Fund Auth Signature", "Points", "HQ Points", "HQ Area", "Point Auth Date", "Point Auth Signature",
                          "eduRec", "courseRec"};

      headerS = new String[]{"Name", "sid", "ssn", "schools",
                             "Inst Name", "InstTp", "Inst ID", "ID Tp", "Street 1", "Street 2", "city", "state", "zipcode", "country", "Phone No", "PhTp", "Email", "EmTp", "Inst Website",
                             "Program Title", "Program Description", "ProgPart", "Entry Date", "WithdrawDate", "CompDate", "Purpose", "Rlv", "SpLv", "Sub", "RefName", "Cert Title", "CerTp", "Cert No", "Cert Distinct", "CertDate", "Honor", "GPA", "outcomes", "Cert Auth Date", "Cert Auth Sig",
                             "STp", "Course Begin", "Course End", "Course Title", "Course Description", "CSys", "CoCode", "Medium", "Grade", "CrTp", "Credit", "Hour", "ReqDate", "Req Sig", "Req Auth Date", "Req Audth Signature", "Fund", "Cmpst", "FdScd", "Fund Auth Date", "Fund Auth Sig", "Points", "HQPts", "HQArea", "Pt Auth Date", "Pt Auth Sig",
                             "eduRec", "coRec"};
    }
    else if(tableType.equals("NonCourse"))
    {
      tipS = new String[]{"Name", "sid", "ssn", "schools",
                          "Institution Name", "Institution Type", "Institution ID", "Institution ID Type", "Institution Street 1", "Institution Street 2", "Institution city", "Institution state", "Institution zipcode", "Institution country", "Institution Telephone No", "Institution Phone Type", "Email", "Email Type", "Institution website",
                          "Program Title", "Program Description", "Prgram Participation", "Program Entry Date", "Program Withdrawal Date", "Program Complete Date", "Program Purpose", "Program Relevance", "Specializatino Level", "Post Secondary Subject", "RefName", "Degree/Cert Title", "Degree/Cert Type", "Degree/Cert No", "Degree/Cert Distinct", "Degree/Cert Confer Date", "Honor", "GPA", "outcomes", "Cert Auth Date", "Cert Auth Signature",
                          "Non Course Location", "Non Course Contact Hour", "Participation Role", "Grade", "Credit", "Credit Type", "Format", "individual involvement level: chairman, student enrolled, student auditing", "Intensity, total number of sessions", "Frequency, average number of sessions each month", "Duration, average number of hours", "Request Date", "Request Signature", "Request Auth Date", "Request Audth Signature", "Fund", "Fund Compensation", "Fund Arrangement", "Fund Auth Date", "Fund Auth Signature", "Points", "HQ Points", "HQ Area", "Point Auth Date", "Point Auth Signature",
                          "eduRec", "noncourseRec"};
      headerS = new String[]{"Name", "sid", "ssn", "schools",
                             "Inst Name", "InstTp", "Inst ID", "IDTp", "Street 1", "Street 2", "city", "state", "zipcode", "country", "Phone No", "PhTp", "Email", "EmTp", "Inst Website",
                             "Program Title", "Program Description", "ProgPart", "Entry Date", "WithdrawDate", "CompDate", "Purpose", "Rlv", "SpLv", "Sub", "RefName", "Cert Title", "CerTp", "Cert No", "Cert Distinct", "Cert Date", "Honor", "GPA", "outcomes", "Cert Auth Date", "Cert Auth Sig",
                             "Non Course Location", "CtHr", "Role", "Grade", "Credit", "CrTp", "Format", "Invlv", "Intens", "Freq", "Dur", "ReqDate", "ReqSig", "Req Auth Date", "Req Audth Sig", "Fund", "Cmpst", "FdSd", "Fund Auth Date", "Fund Auth Sig", "Pts", "HQPts", "HQ Area", "Pt Auth Date", "Pt Auth Sig",
                             "eduRec", "ncRec"};
    }
    // Update the recInfoPanel
    recInfoPanel.remove(0);
    // Index 0 of recInfoPanel holds the only label, so it is removed and replaced by a new one
    // showing the count, for example "12 Records Found", or "No Records Found".
    if(dataV.size() > 0)
    { jlblRecInfo = new JLabel("\t\t\t\t" + dataV.size() + " Records Found"); }
    else
    { jlblRecInfo = new JLabel("No Records Found"); }
    recInfoPanel.add(jlblRecInfo);
    recInfoPanel.revalidate();
    recInfoPanel.repaint();

    // Refresh the tablePanel
    if(myTableScrollPane != null)
    { tablePanel.remove(myTableScrollPane); }
    tablePanel.revalidate();
    tablePanel.repaint();
    centralPanel.revalidate();
    centralPanel.repaint();

    // Place the headerS into the headerV.
    Vector headerV = new Vector(1,1);
    // The model takes its column names as a Vector copied from headerS in the same order.
    for(int i = 0; i < headerS.length; i++)
    { headerV.addElement(headerS[i]); }

    // Set up the table
    tableModel = new miscTableHide(dataV, headerV);
    // The sorter wraps the model and the JTable shows the sorter; a listener on the table header
    // lets header clicks sort the view.
    TableSorter sorter = new TableSorter(tableModel);
    myTable = new JTable(sorter);
    myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    sorter.addMouseListenerToHeaderInTable(myTable);
    // setColumnWidth relies on headerS being set above and on every model column being visible at
    // this point.
    setColumnWidth(tableType);
    ExcelAdapter myExcelAdapter = new ExcelAdapter(myTable);
    myTableScrollPane = new JScrollPane(myTable);
    myTableScrollPane.setBackground(green);
    myTableScrollPane.repaint();
    // Called after myTable and headerS are set, since the dialog rebuild inside it needs both.
    createHideButton();
    tablePanel.add(myTableScrollPane);
    tablePanel.revalidate();
    tablePanel.repaint();
    container.repaint();
    // The empty table is still shown first, so the headers appear even when the dialog says
    // nothing was found.
    if(dataV.size() == 0)
    { displayNoRecordsFoundMessage(); }
  }

  /**
   * employeeName is either "ALL" or the name part left after processQuery cut off the
   * nine-character SSN, so the message names the chosen person without the SSN.
   */
  private void displayNoRecordsFoundMessage()
  {
    // Output a message indicating no records were found.
    if(employeeName.toUpperCase().equals("ALL"))
    { JOptionPane.showMessageDialog(null, "No records were found satisfying the selection criteria!", "No records were found", JOptionPane.INFORMATION_MESSAGE); }
    else
    { JOptionPane.showMessageDialog(null, "No records were found satisfying the selection criteria for " + employeeName + "!", "No records were found", JOptionPane.INFORMATION_MESSAGE); }
  }

  /**
   * Sets widths, tooltips and stripe colours for a newly built table in which every column is
   * visible. Colours cycle by column index: 0 DataC, 1 GoldC, 2 white. For example, column 4 gets
   * GoldC because 4 mod 3 = 1.
   */
  private void setColumnWidth(String tableType)
  {
    DefaultTableCellRenderer render = null;
    // Each widths array has one entry per header of its mode, 68 and 67 entries, so the loop below
    // never reads past widthS.
    if(tableType.equals("Course"))
    { widthS = new int[]{180,60,80,50,
                         100,50,60,40,150,100,80,40,60,60,100,40,120,40,120,
                         180,150,50,80,80,80,50,30,40,30,150,120,50,80,100,80,80,
                         50,120,80,120,30,100,80,150,150,
                         40,60,50,50,40,50,50,80,120,100,120,
                         50,60,50,100,120,50,50, 60, 100, 120, 50, 50}; }
    else if(tableType.equals("NonCourse"))
    { widthS = new int[]{180,60,80,50,
                         100,50,60,40,150,100,80,40,60,60,100,40,120,40,120,
                         180,150,50,80,80,80,50,30,40,30,150,120,50,80,100,80,80,
                         50,120,80,120,150,
                         40,30,50,40,30,50,80,40,40,30,
                         80, 120, 100, 120, 50, 50, 50, 100, 120, 50, 50, 60, 100, 120, 50, 50}; }
    TableColumn column = null;
    for(int i = 0; i < headerS.length; i++)
    {
      render = new DefaultTableCellRenderer();
      render.setToolTipText(tipS[i]);
      if(i % 3 == 0)
      { render.setBackground(DataC); }
      else if(i % 3 == 1)
      { render.setBackground(GoldC); }
      else if(i % 3 == 2)
      { render.setBackground(Color.white); }
      column = myTable.getColumnModel().getColumn(i);
      column.setPreferredWidth(widthS[i]);
      column.setCellRenderer(render);
    }
  }

  /**
   * Rebuilds the staff box from buildStaffQuery. "ALL" always sits at index 0, followed by one
   * entry per person in the form "last suffix, first middle ssn". processQuery relies on both the
   * leading "ALL" and the trailing nine-character SSN.
   */
  private void adjustStaff()
  {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResultSet rs = null;
    String SQL = buildStaffQuery();
    try
    {
      // The box is emptied and "ALL" added before the query runs, so a failed query still leaves
      // "ALL" as the only choice.
      staffStpBx.removeAllItems();
      staffStpBx.addItem("ALL");
      rs = dlink.executeQuery(SQL, true);
      int numRecordsFound = 0;
      // last() and getRow() give the count for the log line, and beforeFirst() rewinds for the
      // loop that adds the entries.
      if(rs.last())
      {
        numRecordsFound = rs.getRow();
        rs.beforeFirst();
        while(rs.next())
        { staffStpBx.addItem(pePersonnelFunctions.getValue(rs,"pelastname") + " " + pePersonnelFunctions.getValue(rs,"pegensuffix") + ", " + pePersonnelFunctions.getValue(rs,"pefirstname") + " " + pePersonnelFunctions.getValue(rs,"pemiddlename") + " " + pePersonnelFunctions.getValue(rs,"pessn")); }
      }
      System.out.println("Found '" + numRecordsFound + "' matching Staff Records, in adjustStaff() in peCLUList!");
    }
    catch(Exception ex)
    {
      System.out.println("An error occurred while retrieving Staff Names, in adjustStaff() in peCLUList, SQL Query: " + SQL);
      ex.printStackTrace();
    }
    pePersonnelFunctions.closeResultSet(rs);
    staffStpBx.repaint();
    staffStpBx.revalidate();
    setUpPanel.repaint();
    setUpPanel.revalidate();
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Builds the personalinfo query for the current district, school, year and status, storing the
   * first three in fields that processQuery and getSchoolSites read later. The status part from
   * addEmployeeStatus may already begin with "where", so every later clause begins with "and" when
   * status is Active or Separated, and with "where" otherwise.
   */
  private String buildStaffQuery()
  {
    // The school is kept with its label text here; the branches below turn it into a code with
    // getCode before it goes into SQL.
    district = jcmbbxDistrict.getSelectedItem().toString() == null ? "" : jcmbbxDistrict.getSelectedItem().toString().trim();
    school = schoolStpBx.getSelectedItem().toString() == null ? "" : schoolStpBx.getSelectedItem().toString().trim();
    year = jcmbbxYear.getSelectedItem().toString() == null ? "" : jcmbbxYear.getSelectedItem().toString().toUpperCase().trim();
    String status = jcmbbxStatus.getSelectedItem().toString() == null ? "" : jcmbbxStatus.getSelectedItem().toString().trim();
    String SQL = "select pelastname, pegensuffix, pefirstname, pemiddlename, pessn from personalinfo " + addEmployeeStatus(status);
    // With school "ALL" and year "ALL" or blank, only the district limits the list. With no
    // district as well, every person is returned, ordered by last, first and middle name.
    if(school.toUpperCase().equals("ALL") && (year.equals("ALL") || year.equals("")))
    {
      if(!district.equals(""))
      {
        if(!status.equals("") && !status.equals("ALL"))
        { SQL += "and pedistrict = '" + district + "' order by pelastname, pefirstname, pemiddlename"; }
        else
        { SQL += "where pedistrict = '" + district + "' order by pelastname, pefirstname, pemiddlename"; }
      }
      else
      { SQL += "order by pelastname, pefirstname, pemiddlename"; }
    }
    else if(!year.equals("ALL") && !year.equals(""))
    {
      // Specific year specified so use this year in the query, else use all years.
      if(!district.equals(""))
      {
        // With a specific year, people are kept only if they have a pesitpos row for that year;
        // the subquery stays open so the school condition below can close it.
        if(!status.equals("") && !status.equals("ALL"))
        { SQL += "and pedistrict = '" + district + "' and recnum in (select ref from pesitpos where schoolyr = '" + year + "' "; }
        else
        { SQL += "where pedistrict = '" + district + "' and recnum in (select ref from pesitpos where schoolyr = '" + year + "' "; }
      }
      else
      {
        if(!status.equals("") && !status.equals("ALL"))
        { SQL += "and recnum in (select ref from pesitpos where schoolyr = '" + year + "'"; }
        else
        { SQL += "where recnum in (select ref from pesitpos where schoolyr = '" + year + "'"; }
      }
      // For a specific school with a district, the site must equal district plus school code; for
      // example, district "12" and code "345" give site '12345'. With no district, the school is
      // compared with the end of the site: from character 4 for 6-character sites, from character
      // 5 otherwise. With school "ALL", the site only has to start with the district.
      if(!(school.toUpperCase().equals("ALL")))
      {
        school = pePersonnelFunctions.getCode(school);
        if(!district.equals(""))
        { SQL += " and site = '" + district + school + "') order by pelastname, pefirstname, pemiddlename"; }
        else
        { SQL += " and case when length(site)=6 then substring(site,4) else substring(site,5) end = '" + school + "') " + "order by pelastname, pefirstname, pemiddlename"; }
      }
      else
      { SQL += " and substr(site,1," + district.length() + ") = '" + district + "' ) order by pelastname, pefirstname, pemiddlename"; }
    }
    else
    {
      // Remaining case: year "ALL" or blank but a specific school. People are kept if they have a
      // pesitpos row for that site in any year, matched the same way as in the year branch.
      school = pePersonnelFunctions.getCode(school);
      if(!district.equals(""))
      {
        if(!status.equals("") && !status.equals("ALL"))
        { SQL += "and pedistrict = '" + district + "' and recnum in (select ref from pesitpos where site = '" + district + school + "') order by pelastname, pefirstname, pemiddlename"; }
        else
        { SQL += "where pedistrict = '" + district + "' and recnum in (select ref from pesitpos where site = '" + district + school + "') order by pelastname, pefirstname, pemiddlename"; }
      }
      else
      {
        if(!status.equals("") && !status.equals("ALL"))
        { SQL += "and recnum in (select ref from pesitpos where  case when length(site)=6 then substring(site,4) else substring(site,5) end =  '" + school + "') " + "order by pelastname, pefirstname, pemiddlename"; }
        else
        { SQL += "where recnum in (select ref from pesitpos where  case when length(site)=6 then substring(site,4) else substring(site,5) end = '" + school + "') " + "order by pelastname, pefirstname, pemiddlename"; }
      }
    }
    System.out.println("Building Staff List, in buildStaffQuery() in peCLUList, SQL Query: " + SQL);
    return SQL;
  }

  /**
   * Returns the opening WHERE clause for the status. "Active" means no leave date and no non-blank
   * leave reason; "Separated" means either one is present. Any other value, including "ALL",
   * returns "", which is why buildStaffQuery checks the status before choosing "and" or "where".
   */
  private String addEmployeeStatus(String status)
  {
    if(status.equals("Active"))
    { return "where peleavedate is null and (peleavereason is null or btrim(peleavereason) = '') "; }
    else if(status.equals("Separated"))
    { return "where (peleavedate is not null or (peleavereason is not null and btrim(peleavereason) != '')) "; }
    else
    { return ""; }
  }

  /**
   * Returns the person's distinct school codes within the current district, comma-joined, for
   * example "101, 205", limited to the selected year unless it is "ALL" or blank. It returns ""
   * when there are none or the query fails.
   */
  private String getSchoolSites(String recNum)
  {
    String schoolSites = "";
    ResultSet rs = null;
    year = jcmbbxYear.getSelectedItem().toString() == null ? "" : jcmbbxYear.getSelectedItem().toString().toUpperCase().trim();
    // The site prefix is compared over the length of district; an empty district compares zero
    // characters with '' and so does not limit the sites.
    String SQL = "select distinct " + " case when length(site)=6 then substring(site,4) else substring(site,5) end as school from pesitpos where ref = '" + recNum + "' " + "and substr(site,1," + district.length() + ")='" + district + "' ";
    if(!year.equals("ALL") && !year.equals(""))
    { SQL += "and schoolyr = '" + year + "' "; }
    try
    {
      rs = dlink.executeQuery(SQL, true);
      if(rs.first())
      {
        rs.beforeFirst();
        while(rs.next())
        {
          // The first code is stored alone and each later code is added after ", ", so the list
          // never starts with a separator.
          if(schoolSites.equals(""))
          { schoolSites = pePersonnelFunctions.getValue(rs, "school"); }
          else
          { schoolSites += ", " + pePersonnelFunctions.getValue(rs, "school"); }
        }
      }
    }
    catch(Exception ex)
    {
      System.out.println("An error occurred while retrieving school information, in getSchoolSites() in peCLUList, SQL Query: " + SQL);
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while retrieving school information, in getSchoolSites() in peCLUList!", "Error", JOptionPane.ERROR_MESSAGE);
    }
    pePersonnelFunctions.closeResultSet(rs);
    return schoolSites;
  }

  /**
   * Pads a row with empty strings so the cells that follow still line up with their headers when a
   * record is missing.
   */
  private void addBlankElementsToVector(int numBlankElements, Vector temp)
  {
    for(int i = 0; i < numBlankElements; i++)
    { temp.addElement(""); }
  }

  /**
   * Only the two date fields react; clicks on the other registered sources, such as the
   * institution type box and the radio buttons, do nothing here.
   */
  public void mouseClicked(MouseEvent e)
  {
    if(e.getSource() == fromDateT)
    { pePersonnelFunctions.showCalendar(fromDateT, "CALENDAR", 0, 0, null); }
    else if(e.getSource() == toDateT)
    { pePersonnelFunctions.showCalendar(toDateT, "CALENDAR", 0, 0, null); }
  }
  public void mouseEntered(MouseEvent e) { }
  public void mouseExited(MouseEvent e) { }
  public void mousePressed(MouseEvent e) { }
  public void mouseReleased(MouseEvent e) { }

  /**
   * Shown in the window title and passed to the print routine as the version text.
   */
  private String getVersion()
  { return "v07.17.10.1 RS peCLUList.java"; }
}

/*
 * Builds a full-screen Swing window that audits assignment grades by curriculum unit for course
 * sections. The constructor checks permissions, loads saved preferences, builds the title, table
 * and button panels, then opens a setup dialog whose combos cascade from content area to
 * curriculum manual to unit. Pressing Okay saves those choices and runs getTeacherList, which
 * leaves a section query open in resourceRS; setTablePanel(Box) walks it, loads each section's
 * assignments into a grSectionGLE tally and turns the per-unit letter grades into table cells. The
 * shared headers vector defines the column layout for the row data, the inner table model and the
 * tally arrays alike, and most query methods reuse the pstmt and rs fields, closing and nulling
 * them when done.
 */
package pams.grades;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.AttributiveCellRenderer;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJTable;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Acts as its own MouseListener, so one set of handlers serves both the buttons (status-bar hints)
 * and the table (row lookups on release).
 */
public class grCurUnitAssessment extends JFrame
    implements MouseListener {

  // String for Pams information database storage for UI and behavioral settings
  private static final String CATEGORY = "JGradebook";
  /**
   * PROGRAM is the title text of the window, setup dialog and help box, and is passed with
   * CATEGORY to secadd in security mode.
   */
  private static final String PROGRAM = "Curriculum Unit Assessment Audit";
  /**
   * SOURCE is the key for saved setup preferences and also names the help section and help file.
   */
  private static final String SOURCE = "grCurUnitAssessment";
  private static final String VERSION = "04.02.09JM";

	/**
	 * Carries district, school, year, login, permission and the database link; every query here
	 * reads its district and year from this object.
	 */
	private grContext context;
	private GetCurrYear getCurrYear = new GetCurrYear();

  private final boolean DEBUG = true;

	private static final Color DK_GREEN = new Color(102, 153, 153);
  private static final Color GREEN = new Color(116, 171, 171);
  private static final Color LT_GREEN = new Color(118, 184, 184);
	private static final Color BLACK = new Color(0, 0, 0);
  private static final Color WHITE = new Color(255, 255, 255);
	private static final Color YELLOW = new Color(250, 251, 206);
	private static final Color BLUE = new Color(198, 239, 247);
  private static final Color GRAY = new Color(204, 204, 204);
  /**
   * Indexed by model column number in setColumnWidth; only entries 1 through 7 are read there, and
   * entry 7 is shared by every unit and OTHER column.
   */
  private Color[] BACKGROUND = {WHITE, GRAY, LT_GREEN, LT_GREEN, YELLOW, YELLOW,
													BLUE, WHITE, BLUE, YELLOW, YELLOW, YELLOW, WHITE, WHITE, GRAY};
  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
  /**
   * Fetched from the code reader on the first assignToolTip call and reused for every later
   * tooltip.
   */
  private datatabDB datatab = null;

// Fonts that get used
	private Font f = new Font("Courier", Font.BOLD, 14);

	private stButton selectB, printB, setupB, quitB, helpB, termsB;
  private JButton butt1 = new JButton("OK");

  /**
   * All of these are created in setsetupFrame, so they are null until it runs; createTableHeaders
   * and assignToolTip both tolerate that state.
   */
  private JComboBox distFromC, distThruC, schFromC, schThruC, schToC, ManualC, ContentAreaC;
  private PAMSComboBox tmpCombo, setupYearC;
  private JComboBox UnitC;

  // strings to manage sorting, setups, and classes to print
  private String distFromSetup, distThruSetup, schFromSetup, schThruSetup,
  contentAreaSetup, manualSetup, unitSetup;
  /**
   * Holds setTablePanel(Box)'s return value, which okayB_actionPerformed uses as the title of the
   * table panel's border.
   */
  private String summaryString;

  private JScrollPane tableScroll;
  private JTable listTable;
  private grCurUnitAssessmentModel tableModel;
	/**
	 * Ordering flags set from the unit selection in okayB_actionPerformed; classroomOrder is only
	 * ever reset to false there.
	 */
	private boolean counselorOrder, homeroomOrder, clubsportOrder, classroomOrder;
  private String orderval;

  // dialog for user input
  private JDialog setupFrame = new JDialog(this);
  /**
   * Content pane of the setup dialog; setsetupFrame fills it once with an eight-row grid.
   */
  private Container dConPane = setupFrame.getContentPane();
  private JDialog jd;
  private miscDoTerms showTerms;
	private static JOptionPane opt = null;

  // main container window panels
  private JPanel titlePanel, southPanel;
  private JLabel titleLabelL2;
  private JPanel tablePanel = null;
	private Master master = null;
  /**
   * Shared by most query methods: each assigns it, closes it in a finally block and sets it back
   * to null, so these methods must not run nested inside one another.
   */
  private PreparedStatement pstmt = null;
  private ResultSet rs = null;
	/**
	 * Left open by getTeacherList or getStudList with its cursor on the last row;
	 * setTablePanel(Box) reads the row count from that position, rewinds, consumes it and closes
	 * it together with its statement.
	 */
	private ResultSet resourceRS;
  private TableColumn column;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  /**
   * Each element is one table row as a Vector whose cells line up with headers; displayTable
   * converts it into the model's two-dimensional array.
   */
  private Vector rows = new Vector(1,1);		// vector of vectors
  private Vector columns = new Vector(1,1);
  /**
   * headers and headerTooltips are parallel, index i of one describing index i of the other;
   * createTableHeaders always appends to both together.
   */
  private Vector headers = new Vector(1,1);
	private Vector headerTooltips = new Vector(1,1);
  /**
   * Toggle read by setsetupFrame: false means the dialog still has to be built.
   */
  private boolean setupOpen = false;
	private Box infoBox;
	private int screenHeight, screenWidth = 0;
	private boolean hasKP = false;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";

  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * Rows-by-columns copy of rows handed to the table model; replaced on every displayTable call.
   */
  private Object[][] obj;

  /**
   * Sits between the model and the JTable, so once sorted, view row indexes differ from model
   * indexes; sorter.modelIndex maps a view row back.
   */
  private grTableSorter sorter;
  protected TableCellRenderer tableCellRenderer;
  private JViewport jvp;
  private grStatusBar statusBar;
  private DecimalFormat dFormat = new DecimalFormat("0.00");
  /**
   * Parallel to ManualC's items: index i holds the ccfile of the manual whose ccname is item i,
   * with a blank entry for the blank item, so getTeacherList can turn the selected index into a
   * file code.
   */
  private Vector ManualVector = new Vector(1,1);

  private DavTimer davTimer;
  private ResourceManager rm;
  private miscPreferences Preference;
  /**
   * Built by getStudList; its five placeholders are bound to year, district range and school range
   * in that order.
   */
  private String studsidsSQL = "";

  // constructor begins here
  public grCurUnitAssessment(Master m) {
    master = m;
    context = new grContext(master, false, false, true);
    // When the master's pk flag is "Y" the login, permission, school and district come from
    // secadd; a permission of "NA" shows a blocking message and returns before any panel,
    // preference or table is built, so this frame stays empty and is never made visible.
    if (m.pk.equalsIgnoreCase("Y")) {
      System.out.println("Security Mode Activated");
      hasKP = true;
      // use the secadd object to get the user's login data
      secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
      context.setPermit(thisAdd.passType);
      context.setLogin(thisAdd.login);
      context.setSchool(thisAdd.schoolNumberS);
      context.setDistrict(thisAdd.schoolDistrictS);
      // set the current year
      context.setYear(getCurrYear.getDate());
      getSchoolName();

      if (context.getPermit().equals("NA")) {
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.addWindowListener(new GrCurUnitAssessmentMessWindowListener(this));
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied."
                + "   Please See Your Administrator If You Feel this is Incorrect.");
        WarningMessage.setForeground(new Color(250, 251, 206));
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(new Color(102, 153, 153));
        tempCon.add(WarningMessage);
        messWindow.setVisible(true);
        return;
      }
    }
    else {
      // Without security mode the user gets read-write permission under a constant login name, and
      // the school and district come from the sysfile table.
      context.setPermit("RW");
      context.setLogin("NOLOGIN");
      // Get district year from sysfile
      getSysfile();
    }
    rm = new ResourceManager();
    // Preferences are keyed by district, school and login, so this must follow the branch above
    // that fills those context values.
    Preference = new miscPreferences(context.getDistrict(), context.getSchool(), context.getLogin(), SOURCE, master.getConnection());
    Preference.checkTable();

    addWindowListener(new GrCurUnitAssessmentWindowListener(this));

    // Order matters: setScreenSize fills the sizes setsetupFrame uses to place its dialog, the
    // three panel builders must precede setConPane which adds their panels, and setToolTips runs
    // last because the setup combos it labels exist only after setsetupFrame.
    setScreenSize();
    setTitlePanel();
    setTablePanel();
    setButtonPanel();
    setConPane();
    setVisible(true);
    setsetupFrame();
    setToolTips();
  } // constructor ends

  public String getVersion() {
    return VERSION;
  }

	public void setScreenSize() {
		//get the screen size and set the window to that size before validating
		screenHeight = (int)tk.getScreenSize().getHeight();
		screenWidth = (int)tk.getScreenSize().getWidth();
    // Takes one twenty-fifth off the screen height with integer division, e.g. 1000 - 1000/25 =
    // 960.
    screenHeight -= (screenHeight / 25);
		setSize(screenWidth, screenHeight);
		// Images are located on the classpath through ResourceManager's class.
		setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
	}
	
  /**
   * Builds the title band: an image on the left, the program title and the setup-summary label in
   * the centre, and a live date and time on the right.
   */
  public void setTitlePanel() {

    titlePanel = new JPanel(new BorderLayout());	// window panel
    JLabel titleLabelL = new JLabel();				// application name label
    titleLabelL2 = new JLabel();
    JLabel logoLabelL = new JLabel();
    JPanel tradeMarkPanel = new JPanel(new GridLayout(3,1));
    JPanel logoPanel = new JPanel(new FlowLayout());
    JPanel dateTimePanel = new JPanel(new FlowLayout());
    JLabel DateLabelL = new JLabel();
    JLabel TimeLabelL = new JLabel();
    // The timer writes the current date and time into these two labels once started at the end of
    // this method; cleanup stops it.
    davTimer = new DavTimer(DateLabelL, TimeLabelL);

    titleLabelL.setText(PROGRAM);
    titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
    titleLabelL.setVerticalAlignment(SwingConstants.CENTER);
    titleLabelL.setHorizontalAlignment(SwingConstants.CENTER);
    titleLabelL.setForeground(YELLOW);

    titleLabelL2.setText("");
    titleLabelL2.setHorizontalTextPosition(SwingConstants.CENTER);
    titleLabelL2.setVerticalAlignment(SwingConstants.CENTER);
    titleLabelL2.setHorizontalAlignment(SwingConstants.CENTER);
    titleLabelL2.setForeground(YELLOW);

    // Scales the image to 45 pixels high; the -1 width keeps its aspect ratio.
    logoLabelL.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/BelbetecLogo.gif")).getScaledInstance(-1, 45, Image.SCALE_SMOOTH)));
    logoPanel.add(logoLabelL);
    logoPanel.setBackground(WHITE);
    logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

    DateLabelL.setForeground(YELLOW);
    TimeLabelL.setForeground(YELLOW);

    dateTimePanel.add(DateLabelL);
    dateTimePanel.add(TimeLabelL);
    dateTimePanel.setBackground(DK_GREEN);
    tradeMarkPanel.setBackground(DK_GREEN);
		// The empty first label pads the three-row grid so the title lands in the middle row and
		// the setup summary, filled by okayB_actionPerformed, in the bottom row.
		tradeMarkPanel.add(new JLabel());
    tradeMarkPanel.add(titleLabelL);
    tradeMarkPanel.add(titleLabelL2);

    titlePanel.setBackground(DK_GREEN);
    titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    titlePanel.add(logoPanel, BorderLayout.WEST);
    titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
    titlePanel.add(dateTimePanel, BorderLayout.EAST);

    davTimer.start();
  }

    // the table object
  private void setTablePanel() {    
    // Builds the startup table: one row of blank strings as wide as the headers, so the model has
    // a row 0 to report column classes from. The setup combos do not exist yet, so
    // createTableHeaders takes its NullPointerException path and queries with an empty area and
    // manual name.
    if (tablePanel == null)
      tablePanel = new JPanel();
    tablePanel.setLayout(new BorderLayout());
    createTableHeaders();
    rows = new Vector(1,1);

    int numCols = headers.size();
    Vector tempdata = new Vector(1,1);
    for(int ii = 0; ii < numCols; ii++) {
      tempdata.addElement("");
    }
    rows.addElement(tempdata);

    // displayTable calls createTableHeaders again, then builds the model, sorter and JTable from
    // rows and headers.
    displayTable();
  }

  /**
   * Rebuilds the whole table on each call: a new model, sorter, JTable, header and scroll pane
   * replace the old ones in tablePanel, so every listener, renderer and width of the previous
   * table is lost and set again here.
   */
  public void displayTable() {
    if (tablePanel == null)
      tablePanel = new JPanel(new BorderLayout());
    else
      tablePanel.removeAll();
    tablePanel.setBackground(GREEN);
    tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    createTableHeaders();
    // Converts the row vectors into a rows-by-headers array; rows built by either setTablePanel
    // method hold one cell per header.
    obj = objArray.fixVector(rows, rows.size(), headers.size());
    tableModel = new grCurUnitAssessmentModel(obj, headers);
    sorter = new grTableSorter(tableModel);
    listTable = new JTable(sorter);

    // The header subclass shows a tooltip per column taken from headerTooltips in the same order
    // as headers.
    grJTableHeaderToolTips jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
    int tooltipSize = headerTooltips.size();
    String[] tips = new String[tooltipSize];
    for (int i = 0; i < tooltipSize; i++)
      tips[i] = (String)headerTooltips.elementAt(i);
    jthtt.setToolTips(tips);
    listTable.setTableHeader(jthtt);

    JTableHeader tableHeader = listTable.getTableHeader();
    // Registering the header lets the sorter react to clicks on column titles.
    sorter.setTableHeader(tableHeader);
    // Default renderer for all cells; setColumnWidth replaces it on most columns.
    listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
    TableColumnModel tcm = listTable.getColumnModel();
    TableColumn tc = null;
    // Every column shares the sorter header's default renderer for its title.
    tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
    int count = tcm.getColumnCount();
    for (int i = 0; i < count; i++) {
      tc = tcm.getColumn(i);
      tc.setHeaderRenderer(tableCellRenderer);
    }
    // With automatic resizing off, the widths from setColumnWidth hold and a long unit list
    // scrolls horizontally.
    listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    listTable.addMouseListener(this);
    tableScroll = new JScrollPane(listTable);
    jvp = new JViewport();
    // Row-header view that numbers the rows beside the table.
    jvp.setView(new grRowNumberColumnHeader(listTable));
    tableScroll.setRowHeader(jvp);
    tableScroll.repaint();
    tableScroll.getViewport().setPreferredSize(new Dimension(490, 350));
    setColumnWidth();
    tableScroll.setBackground(GREEN);


    tablePanel.add(tableScroll, BorderLayout.CENTER);
    // Needed on every rebuild because the table header is a new object each time.
    addHeaderListener();
  }

    /**
     * A press on a column title selects that whole column in the table.
     */
    public void addHeaderListener() {
      listTable.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        JTableHeader header = (JTableHeader)event.getSource();
        int index = header.columnAtPoint(event.getPoint());
        index = listTable.convertColumnIndexToModel(index);
        listTable.setColumnSelectionInterval(index, index);
      }});
    }


  /**
   * Fills the table from resourceRS, which must be left on its last row so getRow gives the
   * section count, e.g. 25 sections give a progress range of 0 to 25. For each section it loads
   * that section's assignments for the chosen unit, tallies their grades per unit column and
   * appends one row, then closes resourceRS and its statement and redisplays the table.
   */
  private String setTablePanel(Box infoBox) {
    String str = "";

    if (tablePanel == null)
      tablePanel = new JPanel();
    // Vertical box layout stacks the table and the infoBox that okayB_actionPerformed adds
    // afterwards.
    tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));

    rows = new Vector(1,1);
    String course = "";
    String tmpCourse = "";
    createTableHeaders();
    int numCol = headers.size();

    String unit = String.valueOf(UnitC.getSelectedItem());
    // Unit items read "Unit " followed by the code, so dropping five characters leaves the code,
    // e.g. "Unit 03" gives "03"; the blank item gives "".
    unit = unit.length() > 5 ? unit.substring(5, unit.length()) : "";
    grAssignment assignment;
    Vector data;
		grSectionGLE SectionGLE;
    String section = "";
    try{
      statusBar.setMinimum(0);
      statusBar.setMaximum(resourceRS.getRow());
      statusBar.setVisible(true);

      int count = 0;
      int totalCount = resourceRS.getRow();

      statusBar.setText("Processing " + count + " of " + totalCount);
      resourceRS.beforeFirst();
      while(resourceRS.next()) {
        count++;
        statusBar.setText("Processing " + count + " of " + totalCount);
        statusBar.setValue(count);
				SectionGLE = new grSectionGLE(headers);

        data = new Vector(1, 1);
        // The print-select cell starts as the string "false"; the model turns column 0 into a
        // Boolean when it is read.
        data.addElement("false");
        // Cells follow header order: SCH, STUDENT, SIDNO, SUBJECT and SECTION receive school,
        // teacher, staff number, course and section, each trimmed, with null read as "".
        String sch = resourceRS.getString("reschool") != null ? resourceRS.getString("reschool").trim() : "";
        data.addElement(sch);
        data.addElement(resourceRS.getString("reteacher") != null ? resourceRS.getString("reteacher").trim() : "");
        data.addElement(resourceRS.getString("restaffnum") != null ? resourceRS.getString("restaffnum").trim() : "");
        data.addElement(resourceRS.getString("recourse") != null ? resourceRS.getString("recourse").trim() : "");
        section = resourceRS.getString("resection") != null ? resourceRS.getString("resection").trim() : "";
        data.addElement(section);
        try {
          // One ASSIGN query per section, matching the context district and year with this row's
          // school and section and the chosen unit code.
          pstmt = context.getDataLink().prepareStatement("SELECT * FROM ASSIGN " +
                                                         "WHERE DISTRICT = ? " +
                                                         "AND SCHOOL = ? " +
                                                         "AND YEAR = ? " +
                                                         "AND SECTION = ? " +
                                                         "AND CUNIT = ? " +
                                                         "ORDER BY ORDER_INDEX, " +
                                                         "NAME", false);
          // TODO: Need a bullet proof method for managing the checking for errors with
          // data input into preparedStatement queries
          pstmt.setString(1, context.getDistrict());
          pstmt.setString(2, sch);
          pstmt.setString(3, context.getYear());
          pstmt.setString(4, section);
          pstmt.setString(5, unit);
          System.out.println("1: " + pstmt.toString());
          context.debug(pstmt.toString(), 1);
          rs = pstmt.executeQuery();
          // last() is false on an empty result, so beforeFirst and the loop run only when at least
          // one assignment exists.
          if (rs.last()) {
            rs.beforeFirst();
            while (rs.next()) { // associate the core data with the assignment
              // The tally matches each assignment to unit columns by its GLE codes and adds its
              // grade rows.
              assignment = new grAssignment(context, rs);
              SectionGLE.addAssignment(assignment);
            }
          }

        } catch (SQLException e) {
          e.printStackTrace();
        } finally {
          // Closed per section, so the next iteration prepares a fresh statement.
          if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
          if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) {} }
        }

				// Appends one cell per header from index 6 (AVG) through OTHER, so the row ends as
				// wide as headers; with ten units that is 6 + 1 + 10 + 1 = 18 cells.
				for (int i = 6; i < headers.size(); i++) {
  		    data.addElement(SectionGLE.getGLEItem(i));
				}
				rows.addElement(data);
      }
      // The statement stays open after getTeacherList so this result set can be walked; it is
      // closed here once the walk is done.
      java.sql.Statement resourceStmt = resourceRS.getStatement();
      resourceRS.close();
      resourceRS = null;
      if (resourceStmt != null) resourceStmt.close();
    }catch(SQLException d){
      System.out.println(d.getMessage());
    }

    // Clears the progress text and hides the bar before the table is redisplayed.
    statusBar.setText(null);
    statusBar.setVisible(false);

    displayTable();
    return str.trim();
  }

  /**
   * Reorders a value of the form yyyy-mm-dd into mm/dd/yyyy: the first four characters become y,
   * characters five to nine become z, and the dash in z is turned into a slash. Values shorter
   * than ten characters come back only trimmed; a null value throws.
   */
  private String formatDate(String value) {
    value = value.trim();
    if (value.length() >= 10) {
      String y = value.substring(0, 4);
      String z = value.substring(5, 10);
      value = z + "/" + y;
      value = value.replace('-', '/');
    }
    return value;
  }


  /**
   * Rebuilds headers and headerTooltips in place: seven leading columns, one "Unit" column per
   * distinct ccunit of the chosen area and manual, and OTHER last. The table model holds this same
   * Vector, so a rebuild changes what an existing model reports.
   */
  public void createTableHeaders() {
    String value = "";
    String name  = "";
    String unit = "";

    try {
      // Before setsetupFrame creates the combos, this line throws a NullPointerException that the
      // catch below swallows, leaving value, name and unit as "".
      value = String.valueOf(ContentAreaC.getSelectedItem());
      // Maps the content-area name to its area code; the blank item and any other text pass
      // through unchanged.
      if (value.equals("English Language Arts"))
        value = "1";
      else
      if (value.equals("Mathematics"))
        value = "3";
      else
      if (value.equals("Social Studies"))
        value = "4";
      else
      if (value.equals("Science"))
        value = "5";

      name = String.valueOf(ManualC.getSelectedItem());
      unit = String.valueOf(UnitC.getSelectedItem());
      unit = unit.length() > 5 ? unit.substring(5, unit.length()) : "";
    }
    catch (java.lang.NullPointerException npe) {}
    headers.removeAllElements();
    headerTooltips.removeAllElements();

    // The leading columns P, SCH, STUDENT, SIDNO, SUBJECT, SECTION and AVG take indexes 0 to 6;
    // setTablePanel(Box) fills cells in this order, and grSectionGLE writes the average to slot 6
    // and units from slot 7.
    headers.addElement("P");
		headerTooltips.addElement("Select Rows To Print");

    headers.addElement("SCH");
		headerTooltips.addElement("School Site Number");

    headers.addElement("STUDENT");
		headerTooltips.addElement("Student Name");

    headers.addElement("SIDNO");
		headerTooltips.addElement("Student ID");

    headers.addElement("SUBJECT");
		headerTooltips.addElement("Course Name");

    headers.addElement("SECTION");
		headerTooltips.addElement("Course Section Number");

    headers.addElement("AVG");
		headerTooltips.addElement("Section`s Overall Average");

    try {
      pstmt = context.getDataLink().prepareStatement("select distinct ccunit,ccunitdesc from ccmanual where ccarea = ? and ccname = ? order by ccunit", false);
      pstmt.setString(1, value);
      pstmt.setString(2, name);
      System.out.println(pstmt.toString());
      rs = pstmt.executeQuery();
      while (rs.next()) {
        // The title is "Unit " plus the code, the form addAssignment strips back to a code; the
        // unit description becomes the tooltip.
        headers.addElement("Unit " + rs.getString(1));
        headerTooltips.addElement(rs.getString(2));
      }
      // last() is false when the query returned nothing, so ten numbered columns "Unit 1" to "Unit
      // 10" are added; the catch below adds the same ten on a database error.
      if (!rs.last()){
        for (int i = 0; i<10; i++){
         headers.addElement("Unit " + String.valueOf(i+1));
         headerTooltips.addElement(String.valueOf(i+1) + " Unit Description Not Located.");
        }
      }
    }
    catch (SQLException e) {
      for (int i = 0; i<10; i++){
         headers.addElement("Unit " + String.valueOf(i+1));
         headerTooltips.addElement(String.valueOf(i+1) + " Unit Description Not Located.");
        }
      e.printStackTrace();
    }
    finally {
      if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
      if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) {} }
    }
    // OTHER is always the final column, so addAssignment's search reaches it after every unit
    // column and credits it with codes no unit claims.
    headers.addElement("OTHER");
    headerTooltips.addElement("Unassigned or Unknown Units");
  }

	/**
	 * Lays six buttons in a one-by-eight grid with empty labels in the end cells to centre them;
	 * each button's action listener does the work while the frame, as mouse listener, shows a hint
	 * in the status bar.
	 */
	public void setButtonPanel() {
    southPanel = new JPanel(new BorderLayout());
    southPanel.setPreferredSize(new Dimension(0, 60));
    southPanel.setBackground(YELLOW);


    // The status bar doubles as a progress bar for the long loops in setTablePanel(Box) and
    // printB_actionPerformed.
    statusBar = new grStatusBar();
    JPanel buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
    buttonPanel.setSize(new Dimension(0, 35));
    buttonPanel.setBackground(YELLOW);
		southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    southPanel.add(statusBar, BorderLayout.SOUTH);
    southPanel.add(buttonPanel, BorderLayout.NORTH);
    selectB = new stButton("Select All");
    printB = new stButton("Print Selected");
    setupB = new stButton("Setup");
    quitB = new stButton("Quit");
    helpB = new stButton("Help");
    termsB = new stButton("Terms of Use");
    selectB.setBorder(new BevelBorder(BevelBorder.RAISED));
    selectB.addMouseListener(this);
    printB.setBorder(new BevelBorder(BevelBorder.RAISED));
    printB.addMouseListener(this);
    setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupB.addMouseListener(this);
    quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
    quitB.addMouseListener(this);
    helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
    helpB.addMouseListener(this);
    termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
    termsB.addMouseListener(this);
    selectB.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {selectB_actionPerformed(e);}
    });
    printB.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {printB_actionPerformed(e);}
    });
    setupB.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {setupB_actionPerformed(e);}
    });
    quitB.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {quitB_actionPerformed(e);}
    });
    helpB.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {helpB_actionPerformed(e);}
    });
    termsB.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {termsB_actionPerformed(e);}
    });
    buttonPanel.add(new JLabel(), null);
    buttonPanel.add(selectB, null);
    buttonPanel.add(printB, null);
    buttonPanel.add(setupB, null);
    buttonPanel.add(quitB, null);
    buttonPanel.add(helpB, null);
    buttonPanel.add(termsB, null);
    buttonPanel.add(new JLabel(), null);
  }

  /**
   * Called at startup and again after each Okay, re-adding tablePanel once it has been refilled.
   */
  public void setConPane() {
    Container conPane = null;
    conPane = getContentPane();
    conPane.setLayout(new BorderLayout());
    conPane.setBackground(DK_GREEN);
    conPane.add(titlePanel, BorderLayout.NORTH);
    conPane.add(tablePanel, BorderLayout.CENTER);
    conPane.add(southPanel, BorderLayout.SOUTH);
  }

  /**
   * Works as a toggle on setupOpen: the first call builds the eight-row dialog, fills the district
   * and school combos from SPONSOR, applies saved preferences and shows it; a call while setupOpen
   * is true disposes the dialog and clears the flag. Later reopening goes through setVisible
   * rather than this method.
   */
  public void setsetupFrame() {

		setupFrame.setTitle(PROGRAM + " Setup Options");
    setupFrame.setResizable(false);
    if (setupOpen == false) {
      setupOpen = true;
      // Rows are year; From and Through captions; district range; school range; content area;
      // manual; unit; Okay and Quit.
      int ROWS = 8;
      dConPane.setLayout(new GridLayout(ROWS, 1, 0, 5));
			dConPane.setBackground(DK_GREEN);

      for (int rowIndex = 0; rowIndex < ROWS; rowIndex++) {

 				JPanel panel = new JPanel();
				panel.setBackground(DK_GREEN);

        if (rowIndex == 0) { // the first panel to pick the year
					JLabel grYearL = new JLabel("School Year");
          grYearL.setForeground(YELLOW);
					grYearL.setHorizontalAlignment(SwingConstants.LEFT);
          // getYears returns school-year strings newest first with the current year selected.
          setupYearC = getYears();
					setupYearC.setEditable(true);
          setupYearC.setPreferredSize(new Dimension(60,20));
		      panel.add(grYearL, null);
		      panel.add(setupYearC, null);
        } // end if rowIndex == 0
        else if (rowIndex == 1) {
					panel.setLayout(new GridLayout(1, 5, 5, 0));
					JLabel GrdFromL = new JLabel("From");
					JLabel GrdToL = new JLabel("Through");
          GrdFromL.setForeground(YELLOW);
					GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
	        GrdToL.setForeground(YELLOW);
					GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
					// Two blank cells before the captions line them up over the third and fourth
					// cells, where rows 2 and 3 put their From and Through combos.
					panel.add(new JLabel(), null);
					panel.add(new JLabel(), null);
					panel.add(GrdFromL, null);
					panel.add(GrdToL, null);
					panel.add(new JLabel(), null);
				} // end if rowIndex == 1
        else if (rowIndex == 2) {
		      panel.setLayout(new GridLayout(1, 5, 5, 0));
		      JLabel districtL = new JLabel("District:");
          districtL.setForeground(YELLOW);
          districtL.setHorizontalAlignment(SwingConstants.RIGHT);
          distFromC = new JComboBox();
          distThruC = new JComboBox();
		      panel.add(new JLabel(), null); //spacer
          panel.add(districtL, null);
          panel.add(distFromC, null);
          panel.add(distThruC, null);
					panel.add(new JLabel(), null); //spacer
				} // end if rowIndex == 2
        else if (rowIndex == 3) {
		      panel.setLayout(new GridLayout(1, 5, 5, 0));
		      JLabel SchoolL = new JLabel("School:");
          SchoolL.setForeground(YELLOW);
          SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
          schFromC = new JComboBox();
          schThruC = new JComboBox();
		      panel.add(new JLabel(), null);  //spacer
          panel.add(SchoolL, null);
          panel.add(schFromC, null);
          panel.add(schThruC, null);
		      panel.add(new JLabel(), null); //spacer
				} // end if rowIndex == 3
        else if (rowIndex == 4) { // the content area listing box
 	        panel.setLayout(new GridLayout(1, 2, 10, 0));
		      JLabel ContentAreaL = new JLabel("Content Area:");
          ContentAreaL.setForeground(YELLOW);
          ContentAreaL.setHorizontalAlignment(SwingConstants.RIGHT);
          // Choosing an area reloads the manual list and clears the units; the blank first item
          // leaves both lists as they are.
          ContentAreaC = new JComboBox(new Object[]{"", "English Language Arts", "Mathematics", "Social Studies", "Science"});
          ContentAreaC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              ContentAreaC_actionPerformed(e);
            }
          });
          panel.add(ContentAreaL, null);
          panel.add(ContentAreaC, null);
        } // end if rowIndex == 4
      else
        if (rowIndex == 5) {
 	        panel.setLayout(new GridLayout(1, 2, 10, 0));
		      JLabel ManualL = new JLabel("Curriculum Manual:");
          ManualL.setForeground(YELLOW);
          ManualL.setHorizontalAlignment(SwingConstants.RIGHT);
			    // Starts with only a blank item and is filled once an area is chosen.
			    ManualC = new JComboBox(new Object[]{""});
          ManualC.setSelectedItem("");
          ManualC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              ManualC_actionPerformed(e);
            }
          });
          panel.add(ManualL, null);
          panel.add(ManualC, null);
        } // end if rowIndex == 5
      else
        if (rowIndex == 6) {
 	        panel.setLayout(new GridLayout(1, 2, 10, 0));
		      JLabel UnitL = new JLabel("Curriculum Unit:");
          UnitL.setForeground(YELLOW);
          UnitL.setHorizontalAlignment(SwingConstants.RIGHT);
          // Filled with "Unit" items once a manual is chosen.
          UnitC = new JComboBox(new Object[]{""});
          UnitC.setSelectedItem("");
          panel.add(UnitL, null);
          panel.add(UnitC, null);
        } // end if rowIndex == 6
      else if (rowIndex == 7) {
				panel.setBackground(YELLOW);
				panel.setLayout(new GridLayout(1, 2, 5, 0));
				UIButton okayB = new UIButton("Okay");
				okayB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
						okayB_actionPerformed(e);
          }
        });
				      // This local Quit closes the whole program, not only the dialog.
				      UIButton quitB = new UIButton("Quit");
				quitB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
						quitB_actionPerformed(e);
          }
        });
				      panel.add(okayB);
				panel.add(quitB);

			}                  // end if rowIndex == 7
				dConPane.add(panel, null);
			} // for rowIndex ends

    // In security mode with a district other than "900" the district range is pinned to the user's
    // own district; otherwise every district in SPONSOR for the context year is offered.
    if (!context.getDistrict().equals("900") && master.pk.equalsIgnoreCase("Y")) {
		  distFromC.addItem(context.getDistrict());
      distFromC.setSelectedItem(context.getDistrict());
      distThruC.addItem(context.getDistrict());
      distThruC.setSelectedItem(context.getDistrict());
		}
		else {
			//Set the Districts
      String schoolNumber2 = "";
      try {
				pstmt = context.getDataLink().prepareStatement(
				  "SELECT DISTINCT SPDISTRICT FROM SPONSOR " +
          "WHERE SPYEAR = ? ORDER BY SPDISTRICT"
          , false);
        pstmt.setString(1, context.getYear());
        System.out.println("SQL: " + pstmt.toString());
        rs = pstmt.executeQuery();
        while (rs.next()) {
          // A null district is shown as "000"; selecting each added item in the Thru combo leaves
          // it on the last, highest district, while From keeps its first item.
          schoolNumber2 = rs.getString("spdistrict") != null ? rs.getString("spdistrict").trim() : "000";
          distFromC.addItem(schoolNumber2);
          distThruC.addItem(schoolNumber2);
          distThruC.setSelectedItem(schoolNumber2);
        } // end while
			} // end try
      catch (SQLException e) {
        System.out.println("SQL Exception: " + e);
      } finally {
        if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
        if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) {} }
      }
    }

    // The school range follows the same rule: a restricted user at school "700" gets every SPONSOR
    // school inside the selected district range, any other restricted user only their own school,
    // and everyone else every school for the year.
    if (!context.getDistrict().equals("900") && master.pk.equalsIgnoreCase("Y")) {
      if (context.getSchool().equals("700")) {
        String schoolNumber2 = "";
        try {
          // Reads the district selections, so the district combos must be filled above before this
          // runs.
          String distFrom = distFromC.getSelectedItem().toString();
          String distThru = distThruC.getSelectedItem().toString();
          pstmt = context.getDataLink().prepareStatement(
            "SELECT SPSCHOOL FROM SPONSOR WHERE SPYEAR = ? " +
            "AND SPDISTRICT >= ? " +
            "AND SPDISTRICT <= ? " +
            "ORDER BY SPSCHOOL", false);
          pstmt.setString(1, context.getYear());
          pstmt.setString(2, distFrom);
          pstmt.setString(3, distThru);
          System.out.println("SQL: " + pstmt.toString());
          rs = pstmt.executeQuery();
          while (rs.next()) {
            schoolNumber2 = rs.getString("spschool");
            // Null school numbers are skipped rather than shown.
            if (schoolNumber2 == null) continue;
            schoolNumber2 = schoolNumber2.trim();
            schFromC.addItem(schoolNumber2);
            schThruC.addItem(schoolNumber2);
            schThruC.setSelectedItem(schoolNumber2);
          }
        }
        catch (SQLException e) {
          System.out.println("SQL Exception: " + e);
        } finally {
          if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
          if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) {} }
        }
      } else {
        schFromC.addItem(context.getSchool());
        schFromC.setSelectedItem(context.getSchool());
        schThruC.addItem(context.getSchool());
        schThruC.setSelectedItem(context.getSchool());
      }
    }
    else {
      String schoolNumber2 = "";
      try {
        pstmt = context.getDataLink().prepareStatement(
          "SELECT SPSCHOOL FROM SPONSOR " +
          "WHERE SPYEAR = ? " +
          "ORDER BY SPSCHOOL", false);
          pstmt.setString(1, context.getYear());
          System.out.println("SQL: " + pstmt.toString());
          rs = pstmt.executeQuery();
          while (rs.next()) {
            schoolNumber2 = rs.getString("spschool");
            if (schoolNumber2 == null) continue;
            schoolNumber2 = schoolNumber2.trim();
            schFromC.addItem(schoolNumber2);
            schThruC.addItem(schoolNumber2);
            schThruC.setSelectedItem(schoolNumber2);
          }
        }
        catch (SQLException e) {
          System.out.println("SQL Exception: " + e);
        } finally {
          if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
          if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) {} }
        }
		}

    // read the setup configuration from the preferences and populate the combos
    readSetup();
		// Places the 350-by-268 dialog near the bottom-right corner, e.g. with a 1920 screen width
		// and a 960 window height at x = 1920 - 375 = 1545 and y = 960 - 323 = 637.
		setupFrame.setBounds(screenWidth - 350 - 25,screenHeight - 268 - 55, 350, 268);

      setupFrame.setVisible(true);
    } else {
      setupOpen = false;
      setupFrame.dispose();
    } // end if setupOpen false
  } // end of setsetupFrame

  /**
   * Applies saved choices from the preference table, falling back to districts 000 to 999 and
   * schools 000 to 700 for keys not found; when no preference row exists it returns at once and
   * the combos keep what setsetupFrame put in them.
   */
  public void readSetup() {
    String distFromCS = "000";
    String distThruCS = "999";
    String schFromCS = "000";
    String schThruCS = "700";
    String ContentAreaCS = "";
    String ManualCS = "";
    String UnitCS = "";
    ResultSet rs = null;
    try {
      rs = Preference.getAllPreference(SOURCE);
      // rs.first() is false on an empty result, which triggers the early return; the finally block
      // still closes rs.
      if (!rs.first()) return; //if empty table then return
      rs.beforeFirst();
      while (rs.next()) {
        String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
        String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
        // Unknown keys are ignored, and a repeated key keeps the last value read.
        if (keyCode.equals("distFromCS")) { distFromCS = keyValue; continue; }
        if (keyCode.equals("distThruCS")) { distThruCS = keyValue; continue; }
        if (keyCode.equals("schFromCS")) { schFromCS = keyValue; continue; }
        if (keyCode.equals("schThruCS")) { schThruCS = keyValue; continue; }
        if (keyCode.equals("ContentAreaCS")) { ContentAreaCS = keyValue; continue; }
        if (keyCode.equals("ManualCS")) { ManualCS = keyValue; continue; }
        if (keyCode.equals("UnitCS")) { UnitCS = keyValue; continue; }
      } // end while
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    } catch (Exception ie) {
      System.out.println("preferences not found");
      ie.printStackTrace();
    } finally {
      if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
    }
    // A saved value missing from a combo's list leaves that combo's selection unchanged, since
    // these combos are not editable.
    distFromC.setSelectedItem(distFromCS);
    distThruC.setSelectedItem(distThruCS);
    schFromC.setSelectedItem(schFromCS);
    schThruC.setSelectedItem(schThruCS);
    // These three go in this order because setting the area fires its listener, which refills the
    // manual list, and setting the manual refills the unit list; in another order the saved manual
    // and unit would not yet be in their lists.
    ContentAreaC.setSelectedItem(ContentAreaCS);
    ManualC.setSelectedItem(ManualCS);
    UnitC.setSelectedItem(UnitCS);
  } // end of readSetup

  /**
   * Writes each selection to the preference table, then copies the selections into the setup
   * fields that getTeacherList binds. A null selection makes toString throw inside the try,
   * skipping the remaining preferences, while the field copies below still run.
   */
  public void saveSetup() {
    try {
      // Save the user's current form selections to be used during initialization
      Preference.setPreference("distFromCS", distFromC.getSelectedItem().toString().trim());
      Preference.setPreference("distThruCS", distThruC.getSelectedItem().toString().trim());
      Preference.setPreference("schFromCS", schFromC.getSelectedItem().toString().trim());
      Preference.setPreference("schThruCS", schThruC.getSelectedItem().toString().trim());
      Preference.setPreference("ContentAreaCS", ContentAreaC.getSelectedItem().toString().trim());
      Preference.setPreference("ManualCS", ManualC.getSelectedItem().toString().trim());
      Preference.setPreference("UnitCS", UnitC.getSelectedItem().toString().trim());
    } catch (Exception e) {
      System.out.println("preferences not set properly");
      e.printStackTrace();
    }
    distFromSetup = (String)distFromC.getSelectedItem();
    distThruSetup = (String)distThruC.getSelectedItem();
    schFromSetup = (String)schFromC.getSelectedItem();
    schThruSetup = (String)schThruC.getSelectedItem();
    contentAreaSetup = (String)ContentAreaC.getSelectedItem();
    manualSetup = (String)ManualC.getSelectedItem();
    unitSetup = (String)UnitC.getSelectedItem();
  } // end saveSetup

  /**
   * Returns the trimmed MANUALCODE of the first DATATAB row whose ELEMENT matches, or "" when none
   * matches or the column is null; a database error is shown in a dialog and also yields "".
   */
  private String getDatatabBook(String dtVarName) {
		String tt = "";
		try {
			pstmt = context.getDataLink().prepareStatement(
				"SELECT ELEMENT, MANUALCODE FROM DATATAB " +
				"WHERE ELEMENT = ? LIMIT 1", false);
			pstmt.setString(1, dtVarName);
			System.out.println("SQL: " + pstmt.toString());
			rs = pstmt.executeQuery();
			rs.first();
			// After first() on an empty result getRow returns 0, which serves as the no-match
			// test.
			int rows = rs.getRow();
			if (rows == 0)
				return tt;
			if (rs.getString("manualcode") != null)
			  tt = rs.getString("manualcode").trim();
		} catch (SQLException e) {
      String message = "SQL Error: " + e;
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		} finally {
      if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
      if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) {} }
    }
		return tt;
  }

  /**
   * Takes district and school from sysfile, then sets the year from GetCurrYear and puts the
   * school name in the title.
   */
  public void getSysfile(){
    try {
      // Rows are ordered by a computed year value in which values above 50 are shifted down by
      // 100, e.g. 98 becomes -2 and sorts before 05; the last row after sorting supplies school
      // and district.
      pstmt = context.getDataLink().prepareStatement(
      "SELECT CASE WHEN to_number(substr(btrim(syyear),1,3),'99')>50 THEN to_number(substr(btrim(syyear),1,3),'00')-100 " +
      "ELSE to_number(substr(btrim(syyear),1,3),'99') END AS value, btrim(syyear) AS syyear,syschool,sydistrict " +
      "FROM sysfile ORDER BY value", false);
      System.out.println("SQL: " + pstmt.toString());
      rs = pstmt.executeQuery();
      rs.last();
      if (rs.last()) {
        context.setSchool(rs.getString("syschool"));
        context.setDistrict(rs.getString("sydistrict"));
      }
    }
    catch (SQLException e) {
      System.out.println("SQL Exception: " + e);
    } finally {
      if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
      if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) {} }
    }
    context.setYear(getCurrYear.getDate());
    getSchoolName();
  }

  /**
   * The title shows program, site number and name, source and version, so it is set only after the
   * context school is known.
   */
  public void getSchoolName() {
    setTitle(PROGRAM + "                           Site:"
      + context.getSchool() + " " + context.getSchoolName()
      + "          " + SOURCE + " v" + VERSION);
  }

  // Method to set all the tooltips from the datatab database
  public void setToolTips() {
    // Each key names a DATATAB element; helpB gets a constant text with the version instead.
    assignToolTip(setupYearC,  "genyear");

		assignToolTip(setupB,                 "gensetup");
    assignToolTip(quitB,                  "genquit");
		helpB.setToolTipText("Application Help  " + VERSION);
		assignToolTip(termsB,                 "genterms");

		assignToolTip(distFromC,                "gendistfrom");
    assignToolTip(distThruC,                "gendistto");

		assignToolTip(schFromC,                 "genschfrom");
    assignToolTip(schThruC,                 "genschto");

		assignToolTip(ContentAreaC,             "gengender");
		assignToolTip(ManualC,                  "genethnic");

		assignToolTip(UnitC,                  "genorder");

		assignToolTip(printB,                 "genokaybutton");
  }

	/**
	 * Sets a tooltip of the DATATAB text plus "-" and the key, or "No tip available-" plus the key
	 * when there is no code reader, no DATATAB or no text; null arguments or a null master leave
	 * the tooltip untouched.
	 */
	public void assignToolTip(JComponent ob, String dbField) {
    if (ob == null || dbField == null || master == null) return;
    if (master.getCodeReader() == null) {
      ob.setToolTipText("No tip available-" + dbField); // if there`s no CodeReader then no need to process
      return;
    }
    if (datatab == null) {
			try {
        datatab = master.getCodeReader().getDataTabDB();
			} catch (Exception e) {
        JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        ob.setToolTipText("No tip available-" + dbField); // if no datatab then no need to process
				return;
      }
    }
    // at this point we have a connection to the datatab.
		String tip = datatab.getToolTip(dbField);
    if (tip != null) {
			ob.setToolTipText(tip + "-" + dbField);
    }
    else ob.setToolTipText("No tip available-" + dbField);
  }

  /**
   * Applies widths and per-column cell renderers by model column number: entries 0 to 6 cover the
   * leading columns and entry 7 every unit and OTHER column, all 60 wide. It must run after every
   * table rebuild or structure change, since new columns come with default widths.
   */
  public void setColumnWidth(){
    int[] minArray = {30, 40, 150, 60, 130, 70, 60, 60};
    int[] maxArray = {30, 40, 150, 60, 130, 70, 60, 60};
    int[] prefArray = {30, 40, 150, 60, 130, 70, 60, 60};

    int times = 7;

    DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[8];
    // Renderer 0 is never built, so the check column keeps the JTable's Boolean check-box
    // renderer; every renderer except STUDENT's centres its text.
    for (int x = 1; x<8; x++){
      defaultRenderer[x] = new DefaultTableCellRenderer();
      defaultRenderer[x].setBackground(BACKGROUND[x]);
      if ((x != 2))
        defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
    }
    times = tableModel.getColumnCount();
    for (int j = 0; j < times; j++) {
      // getNumber turns the view column into a model column, so while printing hides column 0,
      // view column 0 is sized as model column 1.
      int col = tableModel.getNumber(j);
      column = listTable.getColumnModel().getColumn(j);
      listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      if (j<7) {
        column.setMinWidth(minArray[col]);
        column.setMaxWidth(maxArray[col]);
        column.setPreferredWidth(prefArray[col]);
        column.setHeaderRenderer(tableCellRenderer);
        if (j != 0){
          column.setCellRenderer(defaultRenderer[col]);
        }
      }
      else {
        column.setMinWidth(minArray[7]);
        column.setMaxWidth(maxArray[7]);
        column.setPreferredWidth(prefArray[7]);
        column.setHeaderRenderer(tableCellRenderer);
        column.setCellRenderer(defaultRenderer[7]);
      }
    }
  }

	// scans the unit columns and highlights cells containing a "D" grade
  public void setNewAttributes() {
    int rows = tableModel.getRowCount();
    int cols = tableModel.getColumnCount();
    System.out.println("setAttributes() cols:" + cols);
    if (cols >= 7) {
      for (int row = 0; row < rows; row++) {
        for (int col = 7; col < cols; col++) {
          // Any cell whose text contains a D, such as "D / 3", gets a red background from its
          // column's renderer.
          String value = tableModel.getValueAt(row, col).toString();
          System.out.println(row + ":" + col + " value>" + value + "<");
          if (value.indexOf("D") >= 0) {
            listTable.getColumnModel().getColumn(col).getCellRenderer().
                    getTableCellRendererComponent(listTable, value, false, false, row, col).
                    setBackground(Color.red);
          } // end if
        }
      }
    } // end if
  }

  /*** The button functions****/
  void okayB_actionPerformed(ActionEvent e) {
		// Runs a search from the setup dialog under a wait cursor: it takes the year, shows the
		// choices under the title, saves the setup, loads sections with getTeacherList, builds
		// rows with setTablePanel(Box) and rebuilds the content pane.
		context.setYear(setupYearC.getSelectedItem().toString());
		
    // HTML is used so the &nbsp entities keep the gaps between the four values.
    titleLabelL2.setText("<html>" + setupYearC.getSelectedItem().toString() + 
            "&nbsp  " + ContentAreaC.getSelectedItem().toString() + 
            "&nbsp  " + ManualC.getSelectedItem().toString() + 
            "&nbsp  " + UnitC.getSelectedItem().toString() + "</html>");
    counselorOrder = false;
    homeroomOrder = false;
    clubsportOrder = false;
    classroomOrder = false;

    setCursor(wCURSOR);
    setupFrame.dispose();
    // Must precede getTeacherList, which binds the setup fields this fills.
    saveSetup();

    // Exactly one of counselorOrder, homeroomOrder and clubsportOrder ends true: "Counselor Order"
    // gives counselor, "Club/Sport" gives club/sport, and any other text gives homeroom.
    if (unitSetup.equals("Counselor Order")) {
      counselorOrder = true;                  }
		else {
			homeroomOrder = true;
		}

    if (unitSetup.equals("Club/Sport")) {
      clubsportOrder = true; homeroomOrder = false;
    }
    // Leaves resourceRS open on its last row for setTablePanel(Box) to consume.
    getTeacherList();
    infoBox = new Box(BoxLayout.Y_AXIS);
    summaryString = setTablePanel(infoBox);
    // infoBox is stacked under the table by the panel's vertical box layout.
    tablePanel.add(infoBox);
    tablePanel.setBorder(new TitledBorder(new EtchedBorder(), summaryString
                                                            , TitledBorder.LEADING, TitledBorder.TOP
                                                            , new Font("Dialog", Font.BOLD, 14), Color.yellow));
    setConPane();
    setCursor(dCURSOR);
	}

  // Sets up to exit the program
	void quitB_actionPerformed(ActionEvent e) {
    // Saves the setup before closing so the next start restores it, then stops the timer through
    // cleanup and disposes the frame.
    saveSetup();
    setupFrame.dispose();
    cleanup();
    dispose();
  }

  // Sets up the screen to present the setup with the defaults you chose previously
  void setupB_actionPerformed(ActionEvent e) {
    // Shows the existing dialog again with the selections last used.
    setupFrame.setVisible(true);
  }

  // Sets up the help screen
  void helpB_actionPerformed(ActionEvent e) {
    // Help is looked up under "[help" plus SOURCE plus "]" in the file named SOURCE plus ".txt".
    setCursor(wCURSOR);
    statusBar.setText("Please Wait, Loading Help Components...");
    new miscHelpBox(this, PROGRAM, "[help" + SOURCE + "]", SOURCE + ".txt", true);
    statusBar.setText(null);
    setCursor(dCURSOR);
  }

  // Sets up the "Terms of Use" help file
  void termsB_actionPerformed(ActionEvent e) {
    // The instance is kept in showTerms so cleanup can dispose it.
    setCursor(wCURSOR);
    statusBar.setText("Please Wait, Loading Terms Of Use Components...");
    showTerms = new miscDoTerms();
    statusBar.setText(null);
    setCursor(dCURSOR);
  }

  // Setup to print the selected rows of the table
  void printB_actionPerformed(ActionEvent e) {
    // Collects the view indexes of rows whose check box is on, hides the check column while the
    // print preview is built, and restores it afterwards. Two passes are needed: the first counts
    // checked rows to size rowPrint, the second fills it, e.g. with rows 1 and 3 checked out of 5,
    // rowPrint is {1, 3}.
    statusBar.setText("Please Wait, Loading Print Reporting Components...");
    int counter = 0;
    int selectedRows = 0;
    int currentRow;
    int totalRows = listTable.getRowCount();
    statusBar.setMinimum(0);
    statusBar.setMaximum(totalRows);
    statusBar.setVisible(true);

    for(currentRow = 0; currentRow < totalRows; currentRow++){
      statusBar.setText("Please Wait, Counting Selected Components To Print..." + currentRow + " of " + totalRows);
      statusBar.setValue(currentRow);
      // Read through the JTable, so the indexes are view rows in the current sort order.
      if(listTable.getValueAt(currentRow, 0).toString().equals("true"))
        selectedRows++;
    }

    int[] rowPrint = new int[selectedRows];

    for(currentRow = 0; currentRow < totalRows; currentRow++){
      statusBar.setText("Please Wait, Sorting Selected Components To Print..." + currentRow + " of " + totalRows);
      statusBar.setValue(currentRow);
      if(listTable.getValueAt(currentRow, 0).toString().equals("true")){
        rowPrint[counter] = currentRow;
        counter++;
      }
    }

    statusBar.setText("Please Wait, Formatting Report Heading Components...");

    String subHeader = "Analysis Report Of Test Scores & Differences";
    String left1 = "Districts From: "+ distFromC.getSelectedItem().toString() +
                   " To: "+ distThruC.getSelectedItem().toString() +
                   "  Schools From: "+ schFromC.getSelectedItem().toString() +
                   " To: " + schThruC.getSelectedItem().toString();
    String left2 = "Year: "+ setupYearC.getSelectedItem().toString();
    String left3 = "Content Area: " + ContentAreaC.getSelectedItem().toString()
                   + "  Ethnic: " + ManualC.getSelectedItem().toString();
    String right1 = "";
    String right2 = "";
    String right3 = "";

    statusBar.setText("Please Wait, Restructuring Table Model Components...");
    // Hiding column 0 changes the model's column count, so the structure event rebuilds the
    // columns and setColumnWidth must reapply widths and renderers; the same happens in reverse
    // after the print call.
    tableModel.setPrinting(true);
    ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
    setColumnWidth();

    statusBar.setText("Please Wait, Loading Print Reporting Components...");
    new miscPrintJTable(listTable, rowPrint, false, PROGRAM, SOURCE, PROGRAM, subHeader,
                        left1, left2, left3, right1, right2, right3, false, false);
    tableModel.setPrinting(false);
    ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
    setColumnWidth();
    statusBar.setText(null);
    statusBar.setVisible(false);
  }

  // Select and clear all procedures falling under this method
  void selectB_actionPerformed(ActionEvent e) {
    // Toggles every row's check box and flips the button label; with zero rows the label stays as
    // it was, because it is set inside the loops.
    int rowCount = listTable.getRowCount();
    int row = 0;
    if(selectB.getText().equals("Select All"))
    {
      for(row = 0; row<rowCount; row++)
      {
        listTable.setValueAt(Boolean.TRUE, row, 0);
        selectB.setText("Clear All");
      }
    }else if(selectB.getText().equals("Clear All"))
    {
      for(row = 0; row<rowCount; row++)
      {
        listTable.setValueAt(Boolean.FALSE, row, 0);
        selectB.setText("Select All");
      }
    }
    listTable.repaint();
  }

  // The method that executes the searches for teachers
  public void getTeacherList(){
    // Queries the distinct school, teacher, staff number, course and section for the chosen year,
    // district range and school range, limited to courses whose copdf matches the selected
    // manual's file code; to_number makes "7" and "007" compare equal. An empty result shows an
    // error, reopens the setup dialog and returns.
    String yearSetup = setupYearC.getSelectedItem().toString().trim();
    statusBar.setText("Please Wait, Executing Master Schedule Query...");
    int manualIndex = ManualC.getSelectedIndex();
    // The selected manual index picks its file code from ManualVector; an index outside it gives
    // "".
    String pdfName = manualIndex >= 0 && manualIndex < ManualVector.size() ? String.valueOf(ManualVector.elementAt(manualIndex)) : "";
    try {
      pstmt = context.getDataLink().prepareStatement("select distinct reschool, reteacher, restaffnum, "+
        "recourse, resection from resource, "+
        "courses where to_number(redistrict,'000000') >= to_number(?, '000000') "+
        "AND to_number(redistrict,'000000') <= to_number(?, '000000') "+
        "AND to_number(reschool,'000000') >= to_number(?, '000000') "+
        "AND to_number(reschool,'000000') <= to_number(?, '000000') "+
        "AND reyear = ? and recourse = cocorlocal " +
        "and copdf = ? " +
        "and (codistrict=? or " +
        "codistrict is null or codistrict='')",false);
      pstmt.setString(1, distFromSetup);
      pstmt.setString(2, distThruSetup);
      pstmt.setString(3, schFromSetup);
      pstmt.setString(4, schThruSetup);
      pstmt.setString(5, yearSetup);
      pstmt.setString(6, pdfName);
      // A course row qualifies when its district equals the start of the district range or is null
      // or blank.
      pstmt.setString(7, distFromSetup);
      System.out.println(pstmt.toString());
      resourceRS = pstmt.executeQuery();

      statusBar.setText(null);
      // last() both tests for rows and leaves the cursor on the last one, which setTablePanel(Box)
      // uses as the count.
      if (!resourceRS.last()) {
        showErrorDialog("No Teachers Located", "No Teachers Were Located Matching Search Criteria.\nPlease Check Your Setup Criteria And Try Again.");

        setupFrame.setVisible(true);
        return;
      }
    }
    catch (SQLException e) {
      e.printStackTrace();
    } finally {
      // The statement is closed here only when no result set was produced; otherwise it stays
      // open so resourceRS remains usable, and setTablePanel closes both.
      if (pstmt != null) { try { if (resourceRS == null) pstmt.close(); pstmt = null; } catch (Exception ignore) {} }
    }
		return;
	}


  /**
   * Builds and runs a student query for the chosen year, district range and school range, leaving
   * resourceRS open on its last row like getTeacherList. Only records with stold not 'Y', no leave
   * code, and an entry code outside the listed three or null qualify, and the grade is bounded to
   * 12 at both ends.
   */
  public void getStudList() {    
    String yearSetup = setupYearC.getSelectedItem().toString().trim();
    studsidsSQL = "SELECT STU0001.RECNUM, STSIDNO, STFNAME, STMIDNAME, STLNAME, "
            + "STSUFFIX, STGRADE, STGENDER, STETHNIC, STSPEC0, STSPEC1, STSPEC2, "
            + "STBIRTHDATE, STCOMMENTS, STSSN, STHPHONE, STHPHONE1, STADDRESS1, "
            + "STADDRESS2, STCITY, STSTATE, STZIP, STADDRESS1911, STADDRESS2911, "
            + "STCITY911, STSTATE911, STZIP911, STHOMEROOM, STEDATE, STECODE, "
            + "STLDATE, STLCODE, STMTITLE, STMFNAME, STMMIDNAME, STMLNAME, STMSUFFIX, "
            + "STMHOMEPH, STMHOMEPH1, STMWORKPH, STMWORKPH1, STFTITLE, STFFNAME, "
            + "STFMIDNAME, STFLNAME, STFSUFFIX, STFHOMEPH, STFHOMEPH1, STFWORKPH, "
            + "STFWORKPH1, STGTITLE, STGFNAME, STGMIDNAME, STGLNAME, STGSUFFIX, "
            + "STGHOMEPH, STGHOMEPH1, STGWORKPH, STGWORKPH1, STETITLE, STEFNAME, "
            + "STEMIDNAME, STELNAME, STESUFFIX, STEHOMEPH, STEHOMEPH1, STEWORKPH, "
            + "STEWORKPH1, STMEMAIL, STFEMAIL, STGEMAIL, stschool,"
            + "STENGLISHPROF, STMLANGUAGE, STFLANGUAGE, STGLANGUAGE,";
        // The last selected column is the counselor or the homeroom, depending on whether the unit
        // choice reads "Counselor Order".
        if (unitSetup.equals("Counselor Order")) {
            studsidsSQL += "stcounselor ";
        }
        else {
            studsidsSQL += "sthomeroom ";
        }
        studsidsSQL = studsidsSQL + "FROM " + "stu0001 "
                + "WHERE styear = ? ";
        studsidsSQL = studsidsSQL + "AND stold <> 'Y' "
                + "AND (stlcode is null or RTRIM(stlcode) = '') "
                + "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or stecode is null) "
                + "AND to_number(stdistrict,'000000') >= to_number(?, '000000')"
                + " AND to_number(stdistrict,'000000') <= to_number(?, '000000') "
                + "AND to_number(stschool,'000000') >= to_number(?, '000000')"
                + " AND to_number(stschool,'000000') <= to_number(?, '000000') ";
        // The grade bounds are written into the SQL text, so only five placeholders remain to bind
        // below.
        studsidsSQL += "AND to_number(stgrade,'00') >= '" + "12'"
                + " AND to_number(stgrade,'00') <= '" + "12' ";
        
        studsidsSQL += "ORDER BY stlname, stfname, stmidname";

        try {
            System.out.println("SQL: " + studsidsSQL);
            statusBar.setText("Please Wait, Executing Student Master Query...");
            pstmt = context.getDataLink().prepareStatement(studsidsSQL, false);
            pstmt.setString(1, yearSetup);
            pstmt.setString(2, distFromSetup);
            pstmt.setString(3, distThruSetup);
            pstmt.setString(4, schFromSetup);
            pstmt.setString(5, schThruSetup);
            resourceRS = pstmt.executeQuery();
            statusBar.setText(null);
            if (!resourceRS.last()) {
                System.out.println("resourceRS.last() = F  (resourceRS is empty)");
                showErrorDialog("No Students Located", "No Students Were Located Matching Search Criteria.\nPlease Check Your Setup Criteria And Try Again.");
                setupFrame.setVisible(true);
                return;
            }
        }
        catch (SQLException e) {
            // On an error the message is printed and resourceRS keeps whatever value it had
            // before.
            System.out.println("getting resourceRS " + e.getMessage());
            return;
        }
    } // end of getStudList

	/**
	 * Maps the chosen area name to its code and reloads the manual list from ccmanual; the blank
	 * item or any other text returns early, leaving the lists untouched. ManualC and ManualVector
	 * are cleared and refilled together, each starting with a blank, so their indexes stay paired.
	 */
	void ContentAreaC_actionPerformed(ActionEvent e) {

		String value = String.valueOf(ContentAreaC.getSelectedItem());
		if (value.equals("English Language Arts"))
      value = "1";
		else
		if (value.equals("Mathematics"))
      value = "3";
		else
		if (value.equals("Social Studies"))
      value = "4";
		else
		if (value.equals("Science"))
      value = "5";
		else
      return;
		ManualVector.clear();
    ManualC.removeAllItems();
		ManualC.addItem("");
		ManualVector.addElement("");
	  // Units depend on the manual, so the unit list drops to its blank item until a manual is
	  // picked.
	  UnitC.removeAllItems();
		UnitC.addItem("");
    try {
      pstmt = context.getDataLink().prepareStatement("select distinct ccfile, ccname from ccmanual where ccarea = ?", false);
      pstmt.setString(1, value);
      rs = pstmt.executeQuery();
			while (rs.next()) {
        ManualC.addItem(rs.getString(2));
				ManualVector.addElement(rs.getString(1));
			}
    }
    catch (SQLException ex) {
      ex.printStackTrace();
    } finally {
      if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
      if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) {} }

    }
	}

	/**
	 * Reloads the unit list for the chosen area and manual, prefixing each code with "Unit " as
	 * createTableHeaders does; a blank manual stops after clearing. Unlike
	 * ContentAreaC_actionPerformed, an unmapped area name is sent to the query unchanged.
	 */
	void ManualC_actionPerformed(ActionEvent e) {
		
		UnitC.removeAllItems();
		UnitC.addItem("");

		String area = String.valueOf(ContentAreaC.getSelectedItem());
		if (area.equals("English Language Arts"))
      area = "1";
		else
		if (area.equals("Mathematics"))
      area = "3";
		else
		if (area.equals("Social Studies"))
      area = "4";
		else
		if (area.equals("Science"))
      area = "5";
        	String name = String.valueOf(ManualC.getSelectedItem());
    if (name.equals(""))
		  return;

		try {
			pstmt = context.getDataLink().prepareStatement("select distinct ccunit from ccmanual " +
        "where ccarea = ? and ccname = ? ", false);
      pstmt.setString(1, area);
			pstmt.setString(2, name);
		    rs = pstmt.executeQuery();
			while (rs.next()) {
				UnitC.addItem("Unit " + rs.getString(1));
			}
    }
		catch (SQLException ex) {
      ex.printStackTrace();
		}
		finally {
      if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
      if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) {} }
		}
	}

  // Windows actions called as part of the constructor
  void mainProgram_windowClosing(WindowEvent we) {
    // On close this only stops the timer and disposes the terms and setup windows.
    cleanup();
  }

  /**
   * Minimizing the frame closes the setup dialog.
   */
  void mainProgram_windowIconified(WindowEvent we) {
    if(setupFrame != null) setupFrame.dispose();
  }

  /**
   * Opening the frame shows the setup dialog.
   */
  void mainProgram_windowOpened(WindowEvent we) {
		setupFrame.setVisible(true);
	}

  /**
   * Builds fifteen "YYZZ" school-year strings starting twelve years before the current one, then
   * copies them newest first into a second box. For a current year "0910": 9 is under 12 so
   * becomes 109, minus 12 gives 97; the loop yields "9798", "9899", "9900", then 100 wraps to 0
   * for "0001", and so on up to "1112". The copy runs from index 14 down to 1, giving fourteen
   * entries from "1112" to "9899".
   */
  private PAMSComboBox getYears() {
    PAMSComboBox tempBox = new PAMSComboBox();

    GetCurrYear getCurrYear = new GetCurrYear();
    String schoolYear = getCurrYear.getDate();
    // The first two characters of the current year must be digits, or parseInt throws.
    int lastyr = Integer.parseInt(schoolYear.substring(0,2));
    // Adding 100 before subtracting 12 keeps the start non-negative; values of 100 or more are
    // wrapped back in the loop.
    if (lastyr < 12)
      lastyr = lastyr + 100;

    lastyr = lastyr - 12;
    for(int a = 0; a < 15; a++) {
      if (lastyr >= 100)
        lastyr = lastyr - 100;
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      // Left-pads to two digits, e.g. 0 gives "00" and 5 gives "05".
      for(int b = yearLen; b < 2; b++){
        stuyear = "0" + stuyear;
      }
      int nextyr = lastyr + 1;
      if (nextyr >= 100)
        nextyr = nextyr -100;
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for(int b = yearLen; b < 2; b++){
        stunyear = "0" + stunyear;
      }
      stuyear = stuyear + stunyear;
      tempBox.addItem(stuyear);
      lastyr++;
    }
    PAMSComboBox tempBox2 = new PAMSComboBox();
    int num = tempBox.getItemCount();
    num--;
    for(int a = num; a >0; a--) {
      tempBox.setSelectedIndex(a);
      tempBox2.addItem(tempBox.getSelectedItem());
    }
    tempBox2.setSelectedItem(schoolYear);
    return tempBox2;
  }

  /**
   * Static, so it can be shown without an instance of the frame.
   */
  public static void showPermissionDialog() {
    JOptionPane.showMessageDialog(null,
                                  "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
           "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
  }

	//*****************
	// misc methods    *
	//*****************

  public void showDate(JTextField datetxt) {
    // Replaces the field's text with a normalized date: GetADate interprets the typed text,
    // FormatDate formats it and MiscFunctions.makeDate assembles the final "/"-separated string. A
    // failure in either of the first two steps shows the exception and continues with an empty
    // string.
    String curDateStr = datetxt.getText();
    if (curDateStr != null) curDateStr = curDateStr.trim();
    String newDateStr = "";
    try {
      GetADate newDate = new GetADate(curDateStr);
      newDateStr = newDate.UsersInputDate;
    }
    catch (Exception e) {
      JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
    }
    if (newDateStr == null) newDateStr = "";
    String formDateStr = "";
    try {
      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;
    }
    catch (Exception e) {
      JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
    }
    String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    datetxt.setText(finDateStr);
  } // end showDate

  /**
   * Parented to this frame, unlike the null-parented dialogs below.
   */
  private void showErrorDialog(String title, String message) {
    JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE );
  }

  public void showInfoDialog(String msg) {
    JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Returns JOptionPane.OK_OPTION, CANCEL_OPTION, or CLOSED_OPTION when the dialog is closed.
   */
  public int showWaitDialog(String msg) {
    int answer = JOptionPane.showConfirmDialog(null, msg, "Please Wait", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
    return answer;
  }

  /**
   * Shared by Quit and window closing; each part is null-checked because the terms window exists
   * only after Terms of Use has been pressed.
   */
  public void cleanup() {
    if (davTimer != null) davTimer.stoprun(); // HAS TO BE STOPPED
    if (showTerms != null) showTerms.dispose();
    if (setupFrame != null) setupFrame.dispose();
	}

  public void mouseClicked(MouseEvent e) {
  }
  /**
   * Shows a one-line hint for the button under the mouse; the select button's hint follows its
   * current label.
   */
  public void mouseEntered(MouseEvent e) {
    Object obj = e.getSource();

    if(obj == selectB){
      if(selectB.getText().equals("Select All"))
        statusBar.setText("Sets All Rows As Selected To Be Printed");
      else if(selectB.getText().equals("Clear All"))
        statusBar.setText("Clears All Rows Currently Selected To Be Printed");
    }

    else if(obj == printB)
      statusBar.setText("Displays Print Preview Of All Rows Currently Selected To Be Printed");
    else if(obj == setupB)
      statusBar.setText("Displays The Application's Setup Options Screen.");
    else if(obj == quitB)
      statusBar.setText("Quits And Exits This Application.");
    else if(obj == helpB)
      statusBar.setText("Displays Application Specific Help.");
    else if(obj == termsB)
      statusBar.setText("Displays Terms Of Use.");
  }
  public void mouseExited(MouseEvent e) {
    statusBar.setText(null);
  }
  public void mousePressed(MouseEvent e) {
  }
  /**
   * On a release over the table, finds the model indexes of the SCH, STUDENT and SIDNO columns and
   * of the selected column and row, and stops when more than one row is selected. getColumnIndex
   * throws IllegalArgumentException for a missing title, and createTableHeaders always adds these
   * three.
   */
  public void mouseReleased(MouseEvent e) {
    Object obj = e.getSource();

    if(obj == listTable){
      int column = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SCH"));
      int column2 = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("STUDENT"));
      int column3 = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SIDNO"));
      int col = listTable.convertColumnIndexToModel(listTable.getSelectedColumn());

      // Maps the view row through the sorter to its model row; when that gives -1 the raw view row
      // is used.
      int selectedRow = sorter.modelIndex(listTable.getSelectedRow());
      
      if(selectedRow == -1) selectedRow = listTable.getSelectedRow();

      if (listTable.getSelectedRowCount() > 1) return;
    }
  }

  /**
   * Table model over a given array of rows with a visibility flag per column; only column 0 is
   * ever hidden, through setPrinting, and every method translates view columns to data columns
   * with getNumber.
   */
  class grCurUnitAssessmentModel extends AbstractTableModel {

    private Object[][] data = null;
    /**
     * The same Vector object as the frame's headers field, so a later createTableHeaders run
     * changes the names reported here.
     */
    private Vector headers = null;
    private boolean[] columnsVisible = null;

    public grCurUnitAssessmentModel(Object[][] obj, Vector head) {
      super();
      data = obj;
      headers = head;
      columnsVisible = new boolean[headers.size()];
      for (int i = 0; i < headers.size(); i++)
        columnsVisible[i] = true;
    }
    public int getRowCount() {
      return data.length;
    }

    /**
     * Maps a visible column index to its data column by counting hidden columns before it. With
     * column 0 hidden, getNumber(0) returns 1 and getNumber(2) returns 3; with nothing hidden it
     * returns col unchanged.
     */
    public int getNumber(int col){
      int n = col;
      int i = 0;
      do {
        if (!columnsVisible[i])
          n++;
      }while (++i < n);

      while (!columnsVisible[n])
        n++;

      return n;
    }

    /**
     * Counts visible columns, e.g. 18 headers give 17 while printing.
     */
    public int getColumnCount() {
      int n = 0;
      for (int i = 0; i < headers.size(); i++) {
        if (columnsVisible[i])
          n++;
      }
      return n;
    }

    /**
     * Column 0 holds either the initial "false" string or a Boolean stored by setValueAt; both
     * print as "true" or "false", so Boolean.valueOf works on either. Every other cell comes back
     * in its String form.
     */
    public Object getValueAt(int row, int col) {
      if(getNumber(col) == 0){ // checkbox
        return Boolean.valueOf(data[row][getNumber(col)].toString());
      }
      return data[row][getNumber(col)].toString();
    }

    /**
     * Returns the stored cell object without string conversion.
     */
    public Object getObjectValueAt(int row, int col) {
      if(getNumber(col) == 3){
        return ((grStudent)data[row][getNumber(col)]);
      }
      return data[row][getNumber(col)];
    }

    public String getColumnName(int col) {
      String s = (String)headers.get(getNumber(col));
      if (MiscFunctions.isEmptyOrNull(s)) s = "";
      return s;
    }

    /**
     * Column 0 reports Boolean so the JTable draws a check box; the others take the class of row
     * 0's value, a String from getValueAt, so the model needs at least one row.
     */
    public Class getColumnClass(int c) {
      Class dataType = getValueAt(0, c).getClass();
      if (getNumber(c) == 0) dataType = java.lang.Boolean.class; // the rest are strings
      return dataType;
    }

    /**
     * Only the print check column can be edited.
     */
    public boolean isCellEditable(int row, int col) {
      return getNumber(col) <= 0;
    }

    /**
     * Stores into the data column, so the value survives column hiding.
     */
    public void setValueAt(Object value, int row, int col) {
      data[row][getNumber(col)] = value;
      fireTableCellUpdated(row, getNumber(col));
    }

    /**
     * Hides column 0 while true; callers must fire a structure change afterwards for the JTable to
     * pick it up.
     */
    public void setPrinting(boolean value) {
      columnsVisible[0] = !value;             // Don't print Print Column
    }
  }

	/**
	 * Per-section tally indexed like headers: slot 6 holds the section's overall figures and slots
	 * 7 onward one unit column each, ending with OTHER, while slots 0 to 5 stay zero. Each slot
	 * counts assignments and sums earned and possible grade points, and getGLEItem turns them into
	 * a cell.
	 */
	class grSectionGLE {
		int headerSize = 0;
		int sectionTotal = 0;
		Vector header = null;
    int[] gleCount;
    float[] gleEarned;
    float[] glePossible;

		public grSectionGLE(Vector headers) {
			header = headers;
			headerSize = header.size();
      gleCount = new int[headerSize];
      gleEarned = new float[headerSize];
      glePossible = new float[headerSize];
			for (int i = 0; i < headerSize; i++) {
        gleCount[i] = 0;
        gleEarned[i] = 0;
        glePossible[i] = 0;
			}
		}

		/**
		 * Counts the assignment toward slot 6, then credits its grades to the unit column of each
		 * comma-separated GLE code, e.g. codes "3,5" run setPoints once for "Unit 03" and once for
		 * "Unit 05".
		 */
		public void addAssignment(grAssignment assig) {
      sectionTotal++;
      // gleCount[6] becomes the number of assignments seen so far, so the AVG cell shows the
      // section's assignment count.
      gleCount[6] = sectionTotal;
			StringTokenizer str = new StringTokenizer(assig.getGLEs(), ",");
			int len = str.countTokens();
			for (int ii = 0; ii < len; ii++) {
        String s = str.nextToken();
        if (MiscFunctions.isEmptyOrNull(s)) s = ""; else s = s.trim();
				// Single-digit codes are zero-padded, e.g. "3" becomes "03", to compare with
				// two-character unit codes.
				if (s.length() == 1)
					s = "0" + s;
				for (int i = 7; i < headerSize; i++) {
          String col = (String)header.elementAt(i);
          col = col.trim();
					// Strips the "Unit" prefix and the space after it. For "Unit 03" that leaves
					// "03", which is compared with the zero-padded code.
					col = col.equals("OTHER") ? col : col.substring(4, col.length()).trim();
					// The search stops at the first match, so each code credits one column; a code
					// matching no unit falls through to OTHER, the last header.
					if (col.equals(s) | col.equals("OTHER")) {
						// get the alpha grades for the items and set them
						setPoints(assig, i);
						break;
					}
				} // end for
			} // end for ii
			str = null;
		} // end addAssignment

		/**
		 * Adds one possible point per graded, non-dropped row in ASSIGN_GRADE, and the letter's
		 * value as earned points, to the unit's slot and to the AVG slot, so the earned/possible
		 * ratio is a 0–4 grade-point mean.
		 */
		public void setPoints(grAssignment assig, int index) {
			// Counts the assignment toward this unit whether or not it has any graded rows.
			gleCount[index]++;
			// Local statement and result set, because setTablePanel(Box) is still iterating the
			// shared rs field while this runs.
			PreparedStatement pstmt = null;
			ResultSet rs = null;
			try {
				pstmt = context.getDataLink().prepareStatement("SELECT * FROM " +
                                                       "ASSIGN_GRADE " +
                                                       "WHERE ASSIGN_RECNUM = ? " +
                                                       "AND BASE_VALUE != '' " +
                                                       "AND DROPPED != 'D' " +
                                                       "AND AGDISTRICT = ?", false);
        pstmt.setInt(1, assig.getRecnum());
        pstmt.setString(2, assig.getDistrict());
        rs = pstmt.executeQuery();
        // the assignment grade record processing
        while (rs.next()) {
          // For example, three rows graded A, B and C add 4 + 3 + 2 = 9 earned and 3 possible to
          // both the unit slot and slot 6.
          float earned = getAlphaNumeric(rs.getString("ADJUSTED_VALUE"));
          gleEarned[index] += earned;
          glePossible[index] += 1;
          // the AVG slot takes each graded row once, whatever its unit
          gleEarned[6] += earned;
          glePossible[6] += 1;
        }

      } // end try
      catch (SQLException e) {
        e.printStackTrace();
      } finally {
        if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) {} }
        if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) {} }
      }
			
		}

		/**
		 * Converts a letter grade to points by the first letter found, testing A, then B, C and D:
		 * "B+" gives 3 and a value containing both A and C gives 4. Anything else, including a
		 * null value whose NullPointerException is caught, gives 0.
		 */
		public float getAlphaNumeric(String value) {
			float f = 0;
			try {
        if (value.indexOf("A") > -1)
          f = 4;
        else
        if (value.indexOf("B") > -1)
          f = 3;
        else
        if (value.indexOf("C") > -1)
          f = 2;
        else
        if (value.indexOf("D") > -1)
          f = 1;
        else
          f = 0;
      } catch (Exception nfe) {}
			return f;
		}

    /**
     * Rounds the mean earned/possible to a whole point and maps 4 to A, 3 to B, 2 to C, 1 to D and
     * lower to F, e.g. 11 / 4 = 2.75 rounds to 3 and gives "B". With possible below 1 it returns
     * "" instead; float division by zero does not throw.
     */
    public String getAlphaGrade(float earned, float possible) {
      String LETTER = "F";
			float f = 0f;
      try {
        f = earned / possible;
        f = Math.round(f);
  			if (f >= 4)
          LETTER = "A";
				else
        if (f >= 3)
          LETTER = "B";
				else
				if (f >= 2)
          LETTER = "C";
				else
				if (f >= 1)
          LETTER = "D";
				else
          LETTER = "F";
      }
      catch (NumberFormatException nfe) {}
			return possible < 1 ? "" : LETTER;
		}

		/**
		 * Formats a slot as letter, " / " and count, e.g. "B / 4"; a slot with count 0 is "", and
		 * a slot counted but with no graded rows shows " / " and the count with no letter.
		 */
		public String getGLEItem(int x) {
	    return gleCount[x] > 0 ? getAlphaGrade(gleEarned[x], glePossible[x]) + " / " + gleCount[x] : "";
	  }
	}
}

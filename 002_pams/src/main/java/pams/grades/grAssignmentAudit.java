/*
 * Shows a Swing window that counts, for each course section, the enrolled students, assignments,
 * posted grades and missing grades for a chosen year, district, school and term. The constructor
 * settles permissions and school and district, builds the title, table and button panels, shows
 * the frame, and then opens the modal setup dialog. The dialog's Ok button saves the choices as
 * preferences and fills the shared params map. It then calls loadTablePanel, which fetches rows
 * through grAssignmentAuditLogic and rebuilds the table in loadTable. Releasing the mouse on a
 * count cell adds drill-down keys to the same map and opens grAssignmentAuditSyllabus. Printing
 * swaps in print headers and widths around a miscPrintJasperReport call, then puts the screen ones
 * back.
 */
package pams.grades;

import PamsCoreLib.grades.grAssignmentAuditLogic;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.RadialCheckBox;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Main frame of the JGradebook Assignment Audit. It lists, per course section,
 * the enrolled students and the number of assignments, posted grades and
 * missing grades for the chosen term.
 */
public class grAssignmentAudit extends JFrame implements MouseListener {

    /**
     * Shared state for this screen and the drill-down windows: permit, school, district, year and
     * marking period, plus the course, teacher and section of the clicked row. It is handed to
     * grAssignmentAuditSyllabus as is.
     */
    private grContext context;

    private static final String CATEGORY = "JGradebook";
    private static final String PROGRAM = "JGradebook Assignment Audit";
    private static final String SOURCE = "grAssignmentAudit";
    /**
     * Appears in the frame title and in the footer text passed to the printed report.
     */
    private static final String VERSION = "12.08.11JM";
    /**
     * Placeholder for blank header names and for the text cells of the placeholder row.
     */
    private static final String EMPTY = "";

    private ResourceManager rm = new ResourceManager();
    private miscPreferences Preference;

    /**
     * Resolved through the class of rm, so the image path is looked up as a resource of
     * ResourceManager's class; setScreenSize installs it as the frame icon.
     */
    private final Image ICON = Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/grJGradebookIcon.gif"));

    /**
     * Screen colors variables
     */
    private static final Color GREEN = new Color(0x66, 0x99, 0x99);
    private static final Color YELLOW = new Color(250, 251, 206);
    private static final Color LTGREEN = new Color(139, 229, 184);
    private static final Color RED = new Color(255, 0, 0);
    private static final Color WHITE = new Color(255, 255, 255);
    private static final Color BLUE = new Color(0, 0, 255);
    private static final Color BLACK = new Color(0, 0, 0);

    /**
     * Model column positions shared by the table model and the renderer. Detail mode has 11
     * columns (0 to 10); summary mode has only 9 (0 to 8), so CATEGORIES and WEIGHT exist only in
     * detail mode.
     */
    public static final int DISTRICT = 0;
    public static final int SCHOOL = 1;
    public static final int TEACHER = 2;
    public static final int COURSE = 3;
    public static final int SECTION = 4;
    public static final int STUDENTS = 5;
    public static final int ASSIGNMENTS = 6;
    public static final int POSTED = 7;
    public static final int MISSING = 8;
    public static final int CATEGORIES = 9;
    public static final int WEIGHT = 10;

    /**
     * Source of the pk flag read in the constructor and of the getSA value passed to the count
     * query.
     */
    private Master master = null;
    private miscDoTerms showTerms;
    private miscHelpBox helpBox;
    private DisplayMessage dspMsg;

    /**
     * Helper whose fixVector call turns the row Vector into the Object[][] the table model needs.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    /**
     * Working result set and query text for the sysfile lookup in getSysfile.
     */
    private ResultSet rs = null;
    private String querystrSQL = "";

    /**
     * Set to true only when the constructor takes the security path. getSysfile then leaves school
     * and district as secadd set them, and setsetupFrame may narrow the school and district lists.
     */
    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";

    private String Permit = "RW";
    /**
     * Stays NOLOGIN unless secadd supplies a login; it is passed to miscPreferences together with
     * district, school and SOURCE.
     */
    private String Login = "NOLOGIN";

    private JPanel titlePanel;
    private JPanel tablePanel;
    private JPanel southPanel;

    /**
     * Drives the date and time labels in the title panel; cleanup stops it.
     */
    private DavTimer davTimer;

    /**
     * Modal setup dialog owned by this frame. setupOpen becomes true after the first build, so
     * later calls to setsetupFrame only move and reshow it.
     */
    private JDialog setupD = new JDialog(this, true);
    private boolean setupOpen = false;
    private JComboBox setupschC;
    private JComboBox setupdisC;
    /**
     * The three comparisons the user can apply to the assignment count; the choice goes into
     * params as countType and into the subheading text.
     */
    private JComboBox compareOperator = new JComboBox(new Object[]{"<=", ">=", "="});
    /**
     * Created only inside setsetupFrame, so it is still null while the constructor first builds
     * the table; loadTable falls back to "5" in that case.
     */
    private JTextField checkValue;
    private UIButton setupOkB = new UIButton("Ok");
    private UIButton setupCloseB = new UIButton("Close");
    /**
     * Its state is passed to the query as the Boolean exclude parameter.
     */
    private JCheckBox nonDisplayed = new JCheckBox("Exclude Non-Displayed Assignments");

    /**
     * Term-length choices, grouped in setsetupFrame so only one is on; each refills termCB through
     * getMarkingPeriods with 8, 4, 6 or 9. The 4.5 box maps to 8.
     */
    private RadialCheckBox eightBox = new RadialCheckBox("4.5", GREEN, Color.black);
    private RadialCheckBox fourBox = new RadialCheckBox("4x4", GREEN, Color.black);
    private RadialCheckBox sixBox = new RadialCheckBox("6 Week", GREEN, Color.black);
    private RadialCheckBox nineBox = new RadialCheckBox("9 Week", GREEN, Color.black);

    /**
     * Report type. When summaryBox is selected the 9-column headers are used; any other state,
     * including neither box selected, uses the 11-column detail headers.
     */
    private RadialCheckBox detailBox = new RadialCheckBox("Detailed", GREEN, Color.black);
    private RadialCheckBox summaryBox = new RadialCheckBox("Summary", GREEN, Color.black);

    /**
     * termCB is empty until getMarkingPeriods fills it. setupYearB is replaced in setsetupFrame by
     * the box that getYears builds.
     */
    private JComboBox termCB = new JComboBox();
    private JComboBox setupYearB = new JComboBox();

    private stButton setupB;
    private stButton quitB;
    private stButton helpB;
    private stButton termsB;
    private stButton printB;
    private stButton printSelectedB;

    /**
     * Swapped in while the help and terms windows load.
     */
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    /**
     * Header names shared by the table model, setColumnWidth and setPrintColumnWidth.
     * createTableHeaders and createPrintHeaders each assign a new Vector, so the model sees a
     * change only after setHeader.
     */
    private Vector headers = new Vector(1, 1);
    /**
     * Recreated on every loadTable. It shows the sorter rather than the model directly, so view
     * indices are converted to model indices before the code compares them with the column
     * constants.
     */
    private JTable listTable;
    private TableColumn column;
    private JScrollPane tableScroll = null;
    /**
     * Comma-separated lists in model column order. The screen versions carry line breaks for the
     * multi-line header renderer. mouseReleased looks columns up by these exact names, such as
     * "Section\nNumber" and "Category Assigned", so renaming a token breaks the drill-down.
     */
    public String detailPrintHeaders = "Dist,Sch,Teacher Name,Course Name,Section,Students,Assignments,Posted,Missing,Category,Wgt";
    public String summaryPrintHeaders = "Dist,Sch,Teacher Name,Course Name,Section,Students,Assignments,Posted,Missing";
    public String detailTableHeaders = "Dist,Sch,Teacher Name,Course Name,Section\nNumber,Students\nEnrolled,Number of\nAssignments,Number\nPosted,Number\nMissing,Category Assigned,Wgt";
    public String summaryTableHeaders = "Dist,Sch,Teacher Name,Course Name,Section\nNumber,Students\nEnrolled,Number of\nAssignments,Number\nPosted,Number\nMissing";
    /**
     * Replaced on every loadTable; the print handlers call setHeader on it to swap header sets.
     */
    public grAssignmentAuditListModel tableModel;

    /**
     * Subheading lines built in loadTable. selection2 is also reused as the printed report's
     * SUBHEADER.
     */
    private String selection1 = EMPTY;
    private String selection2 = EMPTY;

    /**
     * Header renderer that wraps the multi-line renderer with the sorter; the header mouse
     * listener calls columnSelected on it.
     */
    protected grSortedColumnHeaderRenderer renderer;
    /**
     * Cell under the last mouse release on the table, in view coordinates.
     */
    private int selectedColumn, selectedRow;
    private grStatusBar statusBar;

    /**
     * One map reused for every query. The setup Ok handler writes year, district, school, grade,
     * term, countType, count, reportType, exclude and mode "count". A drill-down switches mode to
     * "detail" and adds section, colName and category; those added keys stay in the map for later
     * calls.
     */
    private HashMap params = new HashMap();

    /**
     * Constructor for the JGradebook Assignment Audit
     *
     */
    public grAssignmentAudit(Master m) {
        // The constructor resolves permissions before anything is built, so a denied user never
        // gets a visible main frame.
        master = m;
        context = new grContext(master, false, false, true);
        // Security path: when the master's pk flag equals Y (ignoring case), a secadd for this
        // category and program supplies the permit, school, district and login.
        if (m.pk.equalsIgnoreCase("Y")) {
            System.out.println("Security Mode Activated");
            hasKP = true;
            secadd thisAdd = new secadd(m, "JGradebook", "JGradebook Assignment Audit");
            context.setPermit(thisAdd.passType);
            context.setSchool(thisAdd.schoolNumberS);
            context.setDistrict(thisAdd.schoolDistrictS);
            Login = thisAdd.login;
            // A permit of NA shows a small denial window and returns before any panel is built.
            // Closing that window disposes this frame, since dispose here refers to the enclosing
            // JFrame.
            if (context.getPermit().equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                }); // of MESSWINDOW

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(0x66, 0x99, 0x99));
                tempCon.add(WarningMessage);
                messWindow.setVisible(true);
                return;
            }
        } else {
            // Without security mode the user gets read-write permission, and getSysfile supplies
            // school and district.
            context.setPermit("RW");
        } // of else
        // Order matters. getSysfile must set school and district before getSchoolName builds the
        // title. The three panel builders must run before setConPane adds them. setsetupFrame runs
        // last, so the modal dialog opens over the visible frame, and the constructor does not
        // return until the dialog is hidden.
        getSysfile();
        getSchoolName();
        setScreenSize();
        setTitlePanel();
        setTablePanel();
        setButtonPanel();
        setConPane();
        setVisible(true);
        setsetupFrame();

    } // of JGradebook Assignment Audit Constructor

    /**
     * Get Version
     *
     * @return String
     */
    public String getVersion() {
        return VERSION;
    } // of getVersion

    /**
     * Get the SCHOOL and DISTRICT from the sysfile
     */
    public void getSysfile() {
        // The sysfile lookup runs only outside security mode. rs.last() takes the final row, and a
        // null column becomes an empty string. An SQLException is logged through grContext.debug
        // at level 2 and leaves school and district unchanged.
        if (!hasKP) {
            querystrSQL = "select sydistrict, syschool from sysfile";
            try {
                rs = context.getDataLink().executeQuery(querystrSQL, false);
                if (rs.last()) {
                    context.setSchool(rs
                            .getString("syschool") != null ? rs
                            .getString("syschool").trim()
                            : "");
                    context.setDistrict(rs
                            .getString("sydistrict") != null ? rs
                            .getString("sydistrict").trim()
                            : "");
                    rs.close();
                    rs = null;
                }
            } catch (SQLException e) {
                grContext.debug("SQL Exception: " + e.getMessage(), 2);
            }
        } // of if

        // Preferences are scoped by the district and school just resolved, the login and SOURCE.
        // checkTable runs before readSetupFile or writeSetupFile touch them.
        Preference = new miscPreferences(context.getDistrict(), context
                .getSchool(), Login, SOURCE, Master.getConnection());
        Preference.checkTable();

        // Starts with the current school year; getYears sets it again when the setup dialog is
        // first built.
        GetCurrYear getCurrYear = new GetCurrYear();
        context.setYear(getCurrYear.getDate());

        try {
            // The index on ASSIGN_GRADE(ASSIGN_RECNUM, BASE_VALUE) is attempted on every start. A
            // failure whose text contains "already exists" is expected after the first run and
            // ignored; any other failure is logged at level 2.
            context.getDataLink().execute("CREATE INDEX ASSIGN_GRADE_INDEX3 ON ASSIGN_GRADE(ASSIGN_RECNUM,BASE_VALUE)", false);
        } catch (Exception e) {
            String error = e + "";
            if (error.indexOf("already exists") < 0) {
                grContext.debug(e.getMessage(), 2);
            } // of if (errorindexOf)
        } // of catch

    } // of getSysfile

    /**
     * Puts the school number and name into the frame title
     */
    public void getSchoolName() {
        // Rebuilt after each setup Ok, because the chosen school and its name become part of the
        // title.
        setTitle(PROGRAM + " Site:" + context.getSchool() + " "
                + context.getSchoolName() + " " + SOURCE + " v" + VERSION);
    } // of getSchoolName

    /**
     * Gets the user's screen height and width, for setting our Jframe to maxi
     * mum
     */
    public void setScreenSize() {
        // Fills the screen width and most of its height. Removing one twenty-fifth leaves room for
        // a taskbar: a 1000-pixel-high screen gives 1000 - 40 = 960.
        int screenHeight = (int) Toolkit.getDefaultToolkit().
                getScreenSize().getHeight();
        int screenWidth = (int) Toolkit.getDefaultToolkit().
                getScreenSize().getWidth();

        // **** SPECIAL USER INTERFACE TWEAK FOR WINDOWS TYPE TASKBAR ***
        screenHeight -= (screenHeight / 25);

        // **** SET THE FRAME SIZE HERE ****
        setSize(screenWidth, screenHeight);

        setIconImage(ICON);

    } // of setScreenSize

    /**
     * Set the title of the application
     *
     * @see javax.swing.JPanel
     * @see javax.swing.JLabel
     * @see java.awt.BorderLayout
     * @see java.awt.FlowLayout
     * @see pams.misc.DavTimer
     */
    public void setTitlePanel() {
        // BorderLayout keeps the title centred and the clock on the east side. DavTimer receives
        // both labels to update, and start runs only after the labels are placed.
        titlePanel = new JPanel(new BorderLayout());
        JLabel titleLabelL = new JLabel();
        JPanel tradeMarkPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());
        JLabel DateLabelL = new JLabel();
        JLabel TimeLabelL = new JLabel();
        davTimer = new DavTimer(DateLabelL, TimeLabelL);

        titleLabelL.setText("Northwind - JGradebook Assignment Audit");
        titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
        titleLabelL.setForeground(YELLOW);
        DateLabelL.setForeground(YELLOW);
        TimeLabelL.setForeground(YELLOW);

        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);

        dateTimePanel.setBackground(GREEN);
        tradeMarkPanel.setBackground(GREEN);
        tradeMarkPanel.add(titleLabelL);

        titlePanel.setBackground(GREEN);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);

        davTimer.start();
    } // of setTitlePanel

    /**
     * Set up the table with a single placeholder row
     *
     * @see javax.swing.JPanel
     * @see javax.swing.JTable
     * @see javax.swing.JScrollPane
     * @see java.awt.BorderLayout
     */
    public void setTablePanel() {
        // Builds the headers first so the placeholder row has exactly one cell per column. Text
        // columns get EMPTY and count columns 5 to 8 get "0", because the model parses those four
        // columns as integers. In detail mode the row is five blanks, four zeros, then two blanks.
        createTableHeaders();
        int col = 0;
        int numCols = headers.size();
        Vector dummyv = new Vector(1, 1);

        for (col = 0; col < numCols; col++) {
            if (col < STUDENTS | col > MISSING) {
                dummyv.addElement(EMPTY);
            } else {
                dummyv.addElement("0");
            } // of else
        } // of for

        Vector temprows = new Vector(1, 1);
        temprows.addElement(dummyv);

        loadTable(temprows);
    } // setTablePanel

    /**
     * Load the data for the Table
     */
    public void loadTablePanel() {

        // The query result nests its rows: the first row of pd is itself a PamsData whose rows are
        // the table rows. Any exception, including an empty outer result, prints a trace and
        // leaves temprows empty, so loadTable shows an empty table.
        Vector temprows = new Vector(1, 1);
        PamsData p, pd = grAssignmentAuditLogic.getAssignmentCounts(Master.getConnection(), params, master.getSA());
        try {
            Vector v = pd.get_ROWS();
            p = (PamsData) v.get(0);
            temprows = p.get_ROWS();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadTable(temprows);
    }

    /**
     * Load the data for the Table
     */
    public void loadTable(Vector tempVector) {

        // The same tablePanel is reused because setConPane added it to the content pane once;
        // removeAll drops the previous scroll pane and selection panel before new ones are added.
        if (tablePanel == null) {
            tablePanel = new JPanel(new BorderLayout());
        } // of if
        else {
            tablePanel.removeAll();
        } // of else

        tablePanel.setBackground(GREEN);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // Headers are rebuilt here so that a report-type change made in setup changes the column
        // count and names before the model is created.
        createTableHeaders();
        Object[][] obj = objArray.fixVector(tempVector, tempVector.size(), headers.size());
        tableModel = new grAssignmentAuditListModel(obj, headers);
        // The JTable shows the sorter, which wraps the model, so sorting reorders view rows
        // without touching the model's array.
        grSortedTableModel sorter = new grSortedTableModel(tableModel);

        listTable = new JTable(sorter);
        TableColumnModel tcm = listTable.getColumnModel();
        TableColumn tc = null;
        // using custom multi line header renderer
        grMultiLineHeaderRenderer mlhr = new grMultiLineHeaderRenderer();
        renderer = new grSortedColumnHeaderRenderer(sorter, mlhr);

        // Every column gets the same sorting header renderer so the sort indicator and multi-line
        // text apply throughout.
        int count, i;
        count = tcm.getColumnCount();
        for (i = 0; i < count; i++) {
            tc = tcm.getColumn(i);
            tc.setHeaderRenderer(renderer);
        } // of for

        // employing custom header tooltips
        grJTableHeaderToolTips jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
        // Tooltip texts follow model column order; the array holds 11 entries even though summary
        // mode has only 9 columns.
        jthtt.setToolTips(new String[]{
            "<html><em><b><FONT SIZE='+2'>D</FONT></b>istrict number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>chool site number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>eacher's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>C</FONT></b>ourse Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>C</FONT></b>ourse Section Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudents enrolled in section</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Number of Assignments</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Assignment Grades Posted</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Assignment Grades Missing</em></html>",
                    "<html><em><b><FONT SIZE='+2'>C</FONT></b>ategory Assigned</em></html>",
                    "<html><em><b><FONT SIZE='+2'>W</FONT></b>eight Assigned</em></html>",});
        listTable.setTableHeader(jthtt);
        // end of custom header tooltips

        listTable.setDefaultRenderer(Integer.class, new grAssignmentAuditCellRenderer());

        // Turning off auto-resize keeps the widths from setColumnWidth and lets the scroll pane
        // scroll horizontally instead of squeezing columns.
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // This frame's mouseReleased turns a release on a count cell into a drill-down.
        listTable.addMouseListener(this);

        tableScroll = new JScrollPane(listTable);

        // A separate row-header viewport puts row numbers beside the table while it scrolls.
        JViewport jvp = new JViewport();
        jvp.setView(new grRowNumberColumnHeader(listTable));
        tableScroll.setRowHeader(jvp);

        tableScroll.repaint();

        tableScroll.getViewport().setPreferredSize(new Dimension(490, 350));

        setColumnWidth();

        tableScroll.setBackground(GREEN);
        tablePanel.add(tableScroll, BorderLayout.CENTER);
        addHeaderListener();

        JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
        SelectedPanel.setPreferredSize(new Dimension(0, 35));
        SelectedPanel.setBackground(YELLOW);
        JPanel s1Panel = new JPanel();
        JPanel s2Panel = new JPanel();
        GridLayout gLayout1 = new GridLayout();
        GridLayout gLayout2 = new GridLayout();
        s1Panel.setLayout(gLayout1);
        s2Panel.setLayout(gLayout2);
        s1Panel.setBackground(YELLOW);
        s2Panel.setBackground(YELLOW);
        // Each part falls back to a default while the setup widgets are not yet built or filled.
        // With the defaults the second line reads "   Detailed Reporting <= 5 Assignment(s) For
        // 1st Six Weeks [P111]".
        String reporter = summaryBox.isSelected() ? "   Summary Reporting " : "   Detailed Reporting ";
        String compareValue = (compareOperator.getSelectedItem().toString() != null ? compareOperator.getSelectedItem().toString().trim() : "<=");
        String term = (termCB.getSelectedItem() != null ? termCB.getSelectedItem().toString() : "1st Six Weeks [P111]");
        String check = (checkValue != null ? checkValue.getText() : "5");

        // First line of the subheading: year, district, school number and school name from the
        // context.
        selection1 = "   School Year: " + context.getYear()
                + "  District: " + context.getDistrict()
                + "  School: " + context.getSchool() + "  " + context.getSchoolName();

        selection2 = reporter + compareValue + " " + check + " Assignment(s) For " + term;

        s1Panel.add(new JLabel(selection1));
        s2Panel.add(new JLabel(selection2));
        SelectedPanel.add(s1Panel, null);
        SelectedPanel.add(s2Panel, null);
        JPanel FooterPanel = new JPanel();

        tablePanel.add(SelectedPanel, BorderLayout.NORTH);
        tablePanel.add(FooterPanel, BorderLayout.SOUTH);

    } // of loadTable

    /**
     * Add Listener for the Header Column Click
     */
    public void addHeaderListener() {
        // On a header press the view column is converted to a model column. If the model's class
        // for it directly declares Comparable, the renderer is told which column was chosen; the
        // column is then selected either way.
        listTable.getTableHeader().addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent event) {
                int index;
                JTableHeader header = (JTableHeader) event.getSource();

                index = header.columnAtPoint(event.getPoint());
                index = listTable.convertColumnIndexToModel(index);

                Class dataType = listTable.getModel().getColumnClass(index);
                Class[] interfaces = dataType.getInterfaces();

                for (int i = 0; i < interfaces.length; i++) {

                    if (interfaces[i].equals(Comparable.class)) {
                        renderer.columnSelected(index);
                        break;
                    } // of if

                } // of for
                listTable.setColumnSelectionInterval(index, index);
            } // of mousePressed

        }); // of table header
    } // of addHeaderListner

    /**
     * Create the Header for the table
     */
    public void createTableHeaders() {
        // Picks the summary or detail screen header string by the summary box and splits it on
        // commas. Each token is trimmed, and null or empty tokens become EMPTY. A new Vector
        // replaces headers, so an existing model keeps its old one until setHeader.
        String string = EMPTY;

        headers = new Vector(1, 1);

        int col = 0;
        StringTokenizer tokenizer;
        if (summaryBox.isSelected()) {
            tokenizer = new StringTokenizer(summaryTableHeaders, ",");
        } else {
            tokenizer = new StringTokenizer(detailTableHeaders, ",");
        }
        int len = tokenizer.countTokens();

        for (col = 0; col < len; col++) {
            string = tokenizer.nextToken();
            if (MiscFunctions.isEmptyOrNull(string)) {
                string = EMPTY;
            } else {
                string = string.trim();
            } // of else

            headers.addElement(string);
        } // of for
    } // of createTableHeaders

    /**
     * Set the column width so not to overrun the panel
     */
    public void setColumnWidth() {
        // The width arrays hold 11 entries, one per detail column, and the loop stops at the
        // header count, so summary mode uses the first 9. For example, Teacher Name starts at 150
        // pixels and can be stretched to at most 200.
        int j;
        int minArray[] = {40, 40, 150, 150, 65, 65, 80, 80, 80, 200, 60};
        int maxArray[] = {40, 40, 200, 200, 90, 80, 80, 80, 80, 200, 60};
        int prefArray[] = {40, 40, 150, 150, 65, 65, 80, 80, 80, 200, 60};

        for (j = 0; j < headers.size(); j++) {
            column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
        }

    } // of setColumnWidth

    /**
     * Create the Header for the printed report
     */
    public void createPrintHeaders() {
        // Same procedure as createTableHeaders but with the single-line print header strings,
        // which list the same columns in the same order.
        String string = EMPTY;

        headers = new Vector(1, 1);

        int col = 0;
        StringTokenizer tokenizer;
        if (summaryBox.isSelected()) {
            tokenizer = new StringTokenizer(summaryPrintHeaders, ",");
        } else {
            tokenizer = new StringTokenizer(detailPrintHeaders, ",");
        }
        int len = tokenizer.countTokens();

        for (col = 0; col < len; col++) {
            string = tokenizer.nextToken();
            if (MiscFunctions.isEmptyOrNull(string)) {
                string = EMPTY;
            } else {
                string = string.trim();
            } // of else

            headers.addElement(string);
        } // of for

    } // of createPrintHeaders

    /**
     * Set the column width so not to overrun the panel
     */
    public void setPrintColumnWidth() {
        // Same limits as setColumnWidth except the category column, which is held at 125 pixels
        // instead of 200 for the printed page.
        int j;
        int minArray[] = {40, 40, 150, 150, 65, 65, 80, 80, 80, 125, 60};
        int maxArray[] = {40, 40, 200, 200, 90, 80, 80, 80, 80, 125, 60};
        int prefArray[] = {40, 40, 150, 150, 65, 65, 80, 80, 80, 125, 60};

        for (j = 0; j < headers.size(); j++) {
            column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
        } // of for
    } // of setPrintColumnWidth

    /**
     * Set the button toolbar at the bottom of the screen
     *
     * @see javax.swing.JPanel
     * @see java.awt.BorderLayout
     * @see java.awt.GridLayout
     */
    public void setButtonPanel() {
        // The button row is a 1 by 8 grid: a blank label on each end keeps the six buttons
        // centred. Each button sends hover events to this frame for status-bar hints and clicks to
        // its own handler below.
        southPanel = new JPanel(new BorderLayout());
        southPanel.setPreferredSize(new Dimension(0, 60));

        // The status bar shows hover hints, wait messages and print progress; its text is cleared
        // with null after each action.
        statusBar = new grStatusBar();

        JPanel buttonPanel = new JPanel(new GridLayout(1, 8, 10, 0));
        buttonPanel.setPreferredSize(new Dimension(0, 30));
        buttonPanel.setBackground(YELLOW);
        southPanel.setBackground(YELLOW);
        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        southPanel.add(statusBar, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.NORTH);

        setupB = new stButton("Setup");
        quitB = new stButton("Quit");
        helpB = new stButton("Help");
        termsB = new stButton("Terms of Use");
        printB = new stButton("Print");
        printSelectedB = new stButton("Print Selected");

        setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
        quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        printB.setBorder(new BevelBorder(BevelBorder.RAISED));
        printSelectedB.setBorder(new BevelBorder(BevelBorder.RAISED));
        setupB.addMouseListener(this);
        quitB.addMouseListener(this);
        helpB.addMouseListener(this);
        termsB.addMouseListener(this);
        printB.addMouseListener(this);
        printSelectedB.addMouseListener(this);

        helpB.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            } // of HelpB Button Action Event
        }); // of HelpB Button Action Listener

        termsB.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            } // of TermsB Button Action Event
        }); // of TermsB Button Action Listener

        setupB.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                setupB_actionPerformed(e);
            } // of SetupB Button Action Event
        }); // of SetupB Button Action Listener

        quitB.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                quitB_actionPerformed(e);
            } // of QuitB Button Action Event
        }); // of QuitB Button Action Listener

        printB.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                printB_actionPerformed(e);
            } // of printB Button Action Event
        }); // of printB Button Action Listener
        printSelectedB.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                printSelectedB_actionPerformed(e);
            } // of printSelectedB Button Action Event
        }); // of printSelectedB Button Action Listener

        buttonPanel.add(new JLabel(), null);
        buttonPanel.add(setupB, null);
        buttonPanel.add(quitB, null);
        buttonPanel.add(printB, null);
        buttonPanel.add(printSelectedB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
        buttonPanel.add(new JLabel(), null);

    } // setButtonPanel

    /**
     * Set the information on the content Pane
     *
     * @see java.awt.Container
     * @see java.awt.BorderLayout
     */
    public void setConPane() {
        // Stacks the three panels built earlier: title on top, table in the centre, buttons and
        // status bar at the bottom.
        Container conPane = null;

        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(GREEN);

        conPane.add(titlePanel, BorderLayout.NORTH);

        conPane.add(tablePanel, BorderLayout.CENTER);

        conPane.add(southPanel, BorderLayout.SOUTH);

    } //of setConPane

    /**
     * Places the dialog at the frame's lower-right corner, 30 pixels above the bottom edge. For a
     * 1280 by 984 frame it sits at x = 1280 - 350 = 930 and y = 984 - 320 - 30 = 634.
     */
    public void setsetupFrame() {
        int height = 320;
        int width = 350;

        if (setupOpen) {
            this.setupD.setLocation(getSize().width - width, getSize().height - height - 30);
            this.setupD.setVisible(true);
            return;
        } // of if
        setupD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // getYears runs first because it resets the context year to the current one, and both
        // getDistricts and getSchools query sponsor rows for that year; getSchools also uses the
        // context district.
        setupYearB = getYears();
        setupYearB.setEditable(true);
        setupdisC = getDistricts();
        setupschC = getSchools();
        setupOpen = true;
        Container sd = this.setupD.getContentPane();

        sd.setLayout(new GridLayout(8, 1, 5, 5));
        sd.setBackground(GREEN);
        JPanel yearPanel = new JPanel(new GridLayout(1, 2, 5, 5));
        JPanel schdisPanel = new JPanel(new GridLayout(1, 4, 5, 5));

        JPanel termPanel = new JPanel();
        JPanel term2Panel = new JPanel();
        JPanel term3Panel = new JPanel();
        JPanel term4Panel = new JPanel();
        JPanel term5Panel = new JPanel();
        JPanel actionPanel = new JPanel();

        // In security mode, any school other than 700 reduces both lists to the one school and
        // district that secadd supplied. With school 700 the full lists stay and only the school
        // is preselected.
        if (hasKP) {

            if (!context.getSchool().equals("700")) {
                setupschC.removeAllItems();
                setupdisC.removeAllItems();
                setupschC.addItem(context.getSchool());
                setupdisC.addItem(context.getDistrict());
                setupschC.setSelectedItem(context.getSchool());
                setupdisC.setSelectedItem(context.getDistrict());
            } else {
                setupschC.setSelectedItem(context.getSchool());
            } // of else is allowed to do more than 1 school.
        } // end of if(hasKP)
        else {
            setupschC.setSelectedItem(context.getSchool());
        } // end of if(notKP)

        schdisPanel.add(new PAMSLabel("School"));
        schdisPanel.add(setupschC);
        schdisPanel.add(new PAMSLabel("District"));
        schdisPanel.add(setupdisC);
        yearPanel.setBackground(GREEN);

        setupD.setBackground(GREEN);
        schdisPanel.setBackground(GREEN);
        termPanel.setBackground(GREEN);
        term2Panel.setBackground(GREEN);
        term3Panel.setBackground(GREEN);
        term4Panel.setBackground(GREEN);
        term5Panel.setBackground(GREEN);
        actionPanel.setBackground(YELLOW);
        yearPanel.add(new PAMSLabel("Year to Search"));
        yearPanel.add(setupYearB);

        // Grouping lets only one term length be on. Each listener refills termCB, so the term list
        // always matches the chosen length.
        ButtonGroup bg = new ButtonGroup();
        bg.add(sixBox);
        bg.add(nineBox);
        bg.add(fourBox);
        bg.add(eightBox);
        eightBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                getMarkingPeriods(8);
            }
        });
        fourBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                getMarkingPeriods(4);
            }
        });
        sixBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                getMarkingPeriods(6);
            }
        });
        nineBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                getMarkingPeriods(9);
            }
        });
        termPanel.add(new PAMSLabel("Term: "));
        termPanel.add(sixBox);
        termPanel.add(nineBox);
        termPanel.add(fourBox);
        termPanel.add(eightBox);

        term2Panel.add(new PAMSLabel("Report "));
        compareOperator.setBackground(YELLOW);
        compareOperator.setPreferredSize(new Dimension(42, 20));
        term2Panel.add(compareOperator);
        // Created here, so readSetupFile and the Ok handler, which both use it, must run after
        // this point.
        checkValue = new JTextField();
        checkValue.setPreferredSize(new Dimension(30, 20));
        checkValue.setBackground(YELLOW);
        term2Panel.add(checkValue);
        term2Panel.add(new PAMSLabel(" Assignment(s)"));

        term3Panel.add(new PAMSLabel("For "));
        term3Panel.add(termCB);

        nonDisplayed.setBackground(GREEN);
        nonDisplayed.setForeground(Color.black);
        term4Panel.add(nonDisplayed);

        // Detail and summary are grouped so exactly one can be on once either has been selected.
        ButtonGroup bg2 = new ButtonGroup();
        bg2.add(detailBox);
        bg2.add(summaryBox);
        term5Panel.add(new PAMSLabel("Report Type: "));
        term5Panel.add(detailBox);
        term5Panel.add(summaryBox);

        actionPanel.add(setupOkB);
        // Rejects a count that Integer.parseInt cannot read. It shows an error quoting the
        // rejected text and returns, leaving the dialog open. A valid count hides the dialog,
        // copies year, school and district into the context, saves the preferences and fills
        // params, then reloads the table.
        setupOkB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    Integer.parseInt(checkValue.getText());
                } catch (NumberFormatException nfe) {
                    String reporter = summaryBox.isSelected() ? "   Summary Reporting " : "   Detailed Reporting ";
                    String compareValue = compareOperator.getSelectedItem().toString().trim();
                    String term = termCB.getSelectedItem().toString();
                    String check = checkValue.getText();
                    showErrorDialog("Not A Valid Number!", "<html><P><FONT SIZE='+2'>Y</FONT>ou Are Attempting To Report An Invalid Number Of Assignments."
                            + "<P>" + reporter + compareValue + " <FONT COLOR='red'><U>" + check + "</U></FONT> Assignment(s) For " + term
                            + "<LI TYPE=disc>Check Setup To Be Sure You Have A Valid Number Of Assignments To Report."
                            + "<LI TYPE=disc>Contact Your Administrator If The Number Of Assignments Is Valid.</html>");
                    return;
                }
                setupD.setVisible(false);
                // The year box is editable, so this may be a typed value rather than one of the
                // listed years.
                context.setYear(setupYearB.getSelectedItem().toString());

                context.setSchool((String) setupschC.getSelectedItem());
                context.setDistrict((String) setupdisC.getSelectedItem());
                statusBar.setText("Locating School Name and Saving Setup Criteria.");
                getSchoolName();
                // Preferences are saved before the query runs, so the choices persist even if
                // loading the table fails.
                writeSetupFile();

                statusBar.setText("Please Wait, Processing JGradebook assignment data...");

                // Each put sits in its own try so a failure on one value, such as a null
                // selection, skips only that key; scrub turns null into an empty string and trims
                // the rest.
                try {
                    params.put("year", scrub(setupYearB.getSelectedItem().toString()));
                } catch (Exception ex) {
                }
                try {
                    params.put("district", scrub((String) setupdisC.getSelectedItem()));
                } catch (Exception ex) {
                }
                try {
                    params.put("school", scrub((String) setupschC.getSelectedItem()));
                } catch (Exception ex) {
                }
                try {
                    params.put("grade", "");
                } catch (Exception ex) {
                }
                try {
                    // The chosen term text is stored in the context before being scrubbed into
                    // params, so drill-down windows can read it from the context.
                    context.setMarkingPeriod((String) termCB.getSelectedItem());
                    params.put("term", scrub(context.getMarkingPeriod()));
                } catch (Exception ex) {
                }
                try {
                    params.put("countType", scrub(compareOperator.getSelectedItem().toString()));
                } catch (Exception ex) {
                }
                try {
                    params.put("count", scrub(checkValue.getText()));
                } catch (Exception ex) {
                }
                try {
                    params.put("reportType", summaryBox.isSelected() ? "Summary" : "Detailed");
                } catch (Exception ex) {
                }
                try {
                    params.put("exclude", Boolean.valueOf(nonDisplayed.isSelected()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // Marks this run as a count query; a drill-down later replaces it with
                    // "detail" in the same map.
                    params.put("mode", "count");
                } catch (Exception ex) {
                }
                loadTablePanel();
                statusBar.setText(null);
            } // of actionPerformed for setupOkB
        });

        actionPanel.add(setupCloseB);
        // Close only hides the dialog; its widgets and their values stay for the next open.
        setupCloseB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                setupD.setVisible(false);
            } //of actionPerformed
        });

        // Eight grid rows, one per panel added below, fill the 350 by 320 dialog.
        setupD.setSize(new Dimension(width, height));
        setupD.setBackground(GREEN);
        setupD.setTitle(PROGRAM + " Setup");
        setupD.setLocation(getSize().width - width, getSize().height - height - 30);
        sd.add(yearPanel);
        sd.add(schdisPanel);
        sd.add(termPanel);
        sd.add(term2Panel);
        sd.add(term3Panel);
        sd.add(term4Panel);
        sd.add(term5Panel);
        sd.add(actionPanel);
        // Saved preferences are applied after every widget exists and the term boxes are grouped.
        // Showing the modal dialog blocks until Ok or Close hides it.
        readSetupFile();
        setupD.setVisible(true);

    } //of setsetupFrame

    /**
     * Null becomes an empty string and anything else is trimmed, so " 5 " becomes "5".
     */
    protected String scrub(String s) {
        String temp = s == null ? "" : s.trim();
        return temp;
    }

    ///////////////////////
    private void readSetupFile() {
        // Defaults used when a key is absent from the stored preferences. Rows are read as key and
        // value pairs from the first two columns, and unknown keys are skipped. With no rows at
        // all, writeNonExistentSetupFile stores and applies defaults and this method returns
        // early.
        String sixBoxS = "true";
        String nineBoxS = "false";
        String fourBoxS = "false";
        String eightBoxS = "false";
        String compareOperatorS = "<=";
        String checkValueS = "5";
        String termCBS = "1st Six Weeks [P111]";
        String detailBoxS = "true";
        String summaryBoxS = "false";
        String nonDisplayedS = "true";

        ResultSet rs = null;
        try {
            rs = Preference.getAllPreference("grAssignmentAudit");
            if (!rs.first()) {
                writeNonExistentSetupFile();
                return;
            }
            rs.beforeFirst();
            while (rs.next()) {
                String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
                String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
                if (keyCode.equals("sixBoxS")) {
                    sixBoxS = keyValue;
                } else if (keyCode.equals("nineBoxS")) {
                    nineBoxS = keyValue;
                } else if (keyCode.equals("fourBoxS")) {
                    fourBoxS = keyValue;
                } else if (keyCode.equals("eightBoxS")) {
                    eightBoxS = keyValue;
                } else if (keyCode.equals("compareOperatorS")) {
                    compareOperatorS = keyValue;
                } else if (keyCode.equals("checkValueS")) {
                    checkValueS = keyValue;
                } else if (keyCode.equals("termCBS")) {
                    termCBS = keyValue;
                } else if (keyCode.equals("detailBoxS")) {
                    detailBoxS = keyValue;
                } else if (keyCode.equals("summaryBoxS")) {
                    summaryBoxS = keyValue;
                } else if (keyCode.equals("nonDisplayedS")) {
                    nonDisplayedS = keyValue;
                }
            }

        } //try
        catch (SQLException sqle) {
            sqle.printStackTrace();
        } //catch
        catch (Exception ie) {
            System.out.println("preferences not found");
            ie.printStackTrace();
        } //catch
        finally {
            //close the ResultSet
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } //try
                catch (Exception ignore) {
                } //ignore
            } //if
        } //finally
        // Term boxes are set and termCB is refilled before the saved term is chosen, because a
        // non-editable JComboBox ignores setSelectedItem for an item not in its list. If the saved
        // term is not in the refilled list, the first entry stays selected.
        sixBox.setSelected(sixBoxS.equals("true"));
        nineBox.setSelected(nineBoxS.equals("true"));
        fourBox.setSelected(fourBoxS.equals("true"));
        eightBox.setSelected(eightBoxS.equals("true"));
        if (sixBox.isSelected()) {
            getMarkingPeriods(6);
        } else if (nineBox.isSelected()) {
            getMarkingPeriods(9);
        } else if (fourBox.isSelected()) {
            getMarkingPeriods(4);
        } else if (eightBox.isSelected()) {
            getMarkingPeriods(8);
        }
        compareOperator.setSelectedItem(compareOperatorS);
        checkValue.setText(checkValueS);
        termCB.setSelectedItem(termCBS);
        detailBox.setSelected(detailBoxS.equals("true"));
        summaryBox.setSelected(summaryBoxS.equals("true"));
        nonDisplayed.setSelected(nonDisplayedS.equals("true"));
    } //read

    /////////////////////
    private void writeSetupFile() {
        // Booleans are stored as the strings true and false that readSetupFile compares against.
        // All writes share one try, so a failure skips every key after it.
        try {
            Preference.setPreference("sixBoxS", sixBox.isSelected() ? "true" : "false");
            Preference.setPreference("nineBoxS", nineBox.isSelected() ? "true" : "false");
            Preference.setPreference("fourBoxS", fourBox.isSelected() ? "true" : "false");
            Preference.setPreference("eightBoxS", eightBox.isSelected() ? "true" : "false");
            Preference.setPreference("compareOperatorS", compareOperator.getSelectedItem().toString().trim());
            Preference.setPreference("checkValueS", checkValue.getText().trim());
            Preference.setPreference("termCBS", termCB.getSelectedItem().toString().trim());
            Preference.setPreference("detailBoxS", detailBox.isSelected() ? "true" : "false");
            Preference.setPreference("summaryBoxS", summaryBox.isSelected() ? "true" : "false");
            Preference.setPreference("nonDisplayedS", nonDisplayed.isSelected() ? "true" : "false");
        } //try
        catch (Exception e) {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        } //catch
    } //write

    ///////////////////////
    private void writeNonExistentSetupFile() {
        // Runs when no preferences exist. It stores the defaults, then selects the six-week box,
        // loads its terms, and picks the first operator, a count of 5 and the first term.
        try {
            Preference.setPreference("sixBoxS", "true");
            Preference.setPreference("nineBoxS", "false");
            Preference.setPreference("fourBoxS", "false");
            Preference.setPreference("eightBoxS", "false");
            Preference.setPreference("compareOperatorS", "<=");
            Preference.setPreference("checkValueS", "5");
            Preference.setPreference("termCBS", "1st Six Weeks [P111]");
            Preference.setPreference("detailBoxS", "true");
            Preference.setPreference("summaryBoxS", "false");
            Preference.setPreference("nonDisplayedS", "false");
        } //try
        catch (Exception e) {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        } //catch
        sixBox.setSelected(true);
        getMarkingPeriods(6);
        compareOperator.setSelectedIndex(0);
        checkValue.setText("5");
        termCB.setSelectedIndex(0);
        detailBox.setSelected(true);
        nonDisplayed.setSelected(true);
    } //writeNonExistant

    /**
     * Go through the database and collect all the values for district in the
     * year we are looking for.
     *
     * @return JComboBox
     */
    private JComboBox getDistricts() {
        // Distinct non-null districts from sponsor for the context year, in order. The do-while
        // reads the row that first() positioned before calling next. An SQLException is dropped,
        // and the box is returned with whatever items were added before it.
        JComboBox tempBox = new JComboBox();
        tempBox.setBackground(YELLOW);
        try {
            PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict", false);
            pstmt.setString(1, context.getYear());
            ResultSet rs = pstmt.executeQuery();
            rs.first();
            do {
                tempBox.addItem(rs.getString("spdistrict"));
            } while (rs.next());
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } //try
        catch (SQLException sqle) {
        } //catch

        return tempBox;
    } //getDistricts

    /**
     * Go through the database and collect all the values for school in the
     * year and district we are looking for.
     *
     * @return JComboBox
     */
    private JComboBox getSchools() {
        // Same pattern as getDistricts, narrowed to the context year and district; a null school
        // value is added as an empty string.
        JComboBox tempBox = new JComboBox();
        tempBox.setBackground(YELLOW);

        try {
            PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT DISTINCT spschool FROM sponsor "
                    + "WHERE spschool IS NOT NULL AND spyear = ? AND spdistrict = ? ORDER BY spschool", false);
            pstmt.setString(1, context.getYear());
            pstmt.setString(2, context.getDistrict());
            ResultSet rs = pstmt.executeQuery();
            rs.first();
            do {
                String tstr = rs.getString("spschool") != null ? rs.getString("spschool") : "";
                tempBox.addItem(tstr);
            } while (rs.next());
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } //try
        catch (SQLException sqle) {
        } //catch

        return tempBox;
    } //getSchools

    /**
     * Choose the right marking periods to use based on what type of grading
     * periods is being used.
     */
    private void getMarkingPeriods(int type) {
        // Clears termCB, then adds the terms for 4, 6, 8 or 9 periods; any other value gets the
        // six-week list. Adding to an empty combo box selects the first item, so a term is always
        // chosen after a refill.
        termCB.removeAllItems();
        switch (type) {
            case 4:
                termCB.addItem("1st 4x4 Term [P111]");
                termCB.addItem("2nd 4x4 Term [P222]");
                termCB.addItem("3rd 4x4 Term [P333]");
                termCB.addItem("4th 4x4 Term [P444]");
                termCB.addItem("1st Sem Exam [E111]");
                termCB.addItem("2nd Sem Exam [E222]");
                termCB.addItem("3rd Sem Exam [E333]");
                termCB.addItem("4th Sem Exam [E444]");
                break;
            case 6:
                termCB.addItem("1st Six Weeks [P111]");
                termCB.addItem("2nd Six Weeks [P212]");
                termCB.addItem("3rd Six Weeks [P313]");
                termCB.addItem("4th Six Weeks [P424]");
                termCB.addItem("5th Six Weeks [P525]");
                termCB.addItem("6th Six Weeks [P626]");
                termCB.addItem("1st Sem Exam  [E113]");
                termCB.addItem("2nd Sem Exam  [E226]");
                break;
            case 8:
                termCB.addItem("1st 4.5 Term [P111]");
                termCB.addItem("2nd 4.5 Term [P211]");
                termCB.addItem("3rd 4.5 Term [P322]");
                termCB.addItem("4th 4.5 Term [P422]");
                termCB.addItem("5th 4.5 Term [P533]");
                termCB.addItem("6th 4.5 Term [P633]");
                termCB.addItem("7th 4.5 Term [P744]");
                termCB.addItem("8th 4.5 Term [P844]");
                termCB.addItem("1st Sem Exam [E111]");
                termCB.addItem("2nd Sem Exam [E222]");
                termCB.addItem("3rd Sem Exam [E333]");
                termCB.addItem("4th Sem Exam [E444]");
                break;
            case 9:
                termCB.addItem("1st Nine Weeks [P111]");
                termCB.addItem("2nd Nine Weeks [P212]");
                termCB.addItem("3rd Nine Weeks [P424]");
                termCB.addItem("4th Nine Weeks [P525]");
                termCB.addItem("1st Sem Exam   [E113]");
                termCB.addItem("2nd Sem Exam   [E226]");
                break;
            default:
                termCB.addItem("1st Six Weeks [P111]");
                termCB.addItem("2nd Six Weeks [P212]");
                termCB.addItem("3rd Six Weeks [P313]");
                termCB.addItem("4th Six Weeks [P424]");
                termCB.addItem("5th Six Weeks [P525]");
                termCB.addItem("6th Six Weeks [P626]");
                termCB.addItem("1st Sem Exam  [E113]");
                termCB.addItem("2nd Sem Exam  [E226]");
                break;
        } //switch
        termCB.setBackground(YELLOW);
        termCB.setPreferredSize(new Dimension(170, 20));
    } //getMarkingPeriods

    /**
     * Build the list of school years around the current year, newest first,
     * and select the current year.
     *
     * @return JComboBox
     */
    private JComboBox getYears() {
        // The current year is two 2-digit years joined, such as 2324. From 23 the loop starts at
        // 11 and builds 15 labels, 1112 up to 2526, each half padded to two digits. Years below 12
        // borrow a century: for 0506, 5 becomes 105 then 93, giving 9394, then 9900 and 0001 after
        // wrapping. The second box is filled from the last index down to index 1, and the current
        // year is selected.
        JComboBox tempBox = new JComboBox();
        JComboBox tempBox2 = new JComboBox();

        int len, nextyr, lastyr;
        String stuyear, stunyear;
        GetCurrYear getCurrYear = new GetCurrYear();
        context.setYear(getCurrYear.getDate());

        //build up an array of years in ascending order
        lastyr = Integer.parseInt(context.getYear().substring(0, 2));
        if (lastyr < 12) {
            lastyr += 100;
        } //add a century because we look back 12 years
        lastyr -= 12; //start looking 12 years back

        for (int i = 0; i < 15; i++) {
            //15 consecutive school years
            if (lastyr >= 100) {
                lastyr -= 100;
            } //remove a century
            stuyear = Integer.toString(lastyr);
            len = stuyear.length();
            for (int pad = len; pad < 2; pad++) //pad with 0's until we have 2 digits in the year
            {
                stuyear = "0" + stuyear;
            } //of for
            nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr -= 100;
            } //remove a century
            stunyear = Integer.toString(nextyr);
            len = stunyear.length();
            for (int pad = len; pad < 2; pad++) //pad with 0's until we have 2 digits in the year
            {
                stunyear = "0" + stunyear;
            } //of for
            stuyear += stunyear;
            tempBox.addItem(stuyear);
            lastyr++;
        } //of for
        //reverse the order of the year combobox
        int num = tempBox.getItemCount() - 1;
        for (int i = num; i > 0; i--) {
            tempBox.setSelectedIndex(i);
            tempBox2.addItem(tempBox.getSelectedItem());
        } //of for
        tempBox2.setSelectedItem(context.getYear());

        return tempBox2;
    } //getYears

    /**
     * Take the user back to the change parameters menu
     */
    public void setupB_actionPerformed(ActionEvent e) {

        // Builds the dialog on first use; afterwards it only repositions and reshows it.
        setsetupFrame();
    } //setupB_actionPerformed

    /**
     * Quit button has been clicked. Process the quit code
     */
    public void quitB_actionPerformed(ActionEvent e) {
        // Stops the clock and disposes child windows before the frame itself goes.
        cleanup();
        dispose();
    } //quitB_actionPerformed

    /**
     * Selects every row so the table shows what is printed, and fills rowPrint with 0 to n-1 while
     * updating the progress bar. The print headers and widths are swapped in only for the report
     * call. The screen headers and widths are then rebuilt, since headers is shared with the
     * model.
     */
    public void printB_actionPerformed(ActionEvent e) {
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        String RIGHT1 = "",
                RIGHT2 = "",
                RIGHT3 = "";

        int totalRows = listTable.getRowCount();
        if (totalRows > 0) {
            listTable.setRowSelectionInterval(0, totalRows - 1);
        } //of if
        statusBar.setMinimum(0);
        statusBar.setMaximum(totalRows);
        statusBar.setVisible(true);
        int[] rowPrint = new int[totalRows];
        for (int currentRow = 0; currentRow < totalRows; currentRow++) {
            statusBar.setText("Please Wait, Sorting Selected Components To Print..." + currentRow + " of " + totalRows);
            statusBar.setValue(currentRow);
            rowPrint[currentRow] = currentRow;
        } //of for
        statusBar.setText("Please Wait, Formatting Report Heading Components...");
        String SUBHEADER = selection2;
        // Left header lines repeat the context year, district, school and school name; the right
        // header parts are all empty.
        String LEFT1 = "Year: " + context.getYear() + " District: " + context.getDistrict();
        String LEFT2 = "School: " + context.getSchool() + "  " + context.getSchoolName();
        String LEFT3 = "";

        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        createPrintHeaders();
        tableModel.setHeader(headers);

        setPrintColumnWidth();
        new miscPrintJasperReport(listTable, 1,
                PROGRAM, SUBHEADER, LEFT1, LEFT2,
                LEFT3, RIGHT1 + " " + RIGHT2, RIGHT3,
                SOURCE + " v." + VERSION,
                "", "",
                8, 8,
                999999,
                rowPrint);

        createTableHeaders();
        tableModel.setHeader(headers);
        setColumnWidth();

        statusBar.setText(null);
        statusBar.setVisible(false);

    } // of printB_actionPerformed

    /**
     * getSelectedRows returns view indices, so the printed rows follow the current sort. With
     * nothing selected, every row index is used, as in printB, but the table selection is left as
     * is.
     */
    public void printSelectedB_actionPerformed(ActionEvent e) {
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        String RIGHT1 = "",
                RIGHT2 = "",
                RIGHT3 = "";

        int totalRows = listTable.getSelectedRowCount();
        statusBar.setMinimum(0);
        statusBar.setMaximum(totalRows);
        statusBar.setVisible(true);
        int[] rowPrint = listTable.getSelectedRows();
        boolean row = true;
        if (rowPrint.length == 0) {
            // nothing selected: print every row
            totalRows = listTable.getRowCount();
            statusBar.setMaximum(totalRows);
            rowPrint = new int[totalRows];
            for (int currentRow = 0; currentRow < totalRows; currentRow++) {
                statusBar.setText("Please Wait, Sorting Selected Components To Print..." + currentRow + " of " + totalRows);
                statusBar.setValue(currentRow);
                rowPrint[currentRow] = currentRow;
            } //of for
            row = false;
        } //if
        statusBar.setText("Please Wait, Formatting Report Heading Components...");
        String SUBHEADER = selection2;
        String LEFT1 = "Year: " + context.getYear() + " District: " + context.getDistrict();
        String LEFT2 = "School: " + context.getSchool() + "  " + context.getSchoolName();
        String LEFT3 = "";

        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        createPrintHeaders();
        tableModel.setHeader(headers);

        setPrintColumnWidth();
        new miscPrintJasperReport(listTable, 1,
                PROGRAM, SUBHEADER, LEFT1, LEFT2,
                LEFT3, RIGHT1 + " " + RIGHT2, RIGHT3,
                SOURCE + " v." + VERSION,
                "", "",
                8, 8,
                999999,
                rowPrint);

        createTableHeaders();
        tableModel.setHeader(headers);
        setColumnWidth();

        statusBar.setText(null);
        statusBar.setVisible(false);
    } // of printSelectedB_actionPerformed

    /**
     * putout the Help Screen.
     */
    public void helpB_actionPerformed(ActionEvent e) {
        // A wait cursor and status text cover the construction of the help box; the box is kept so
        // cleanup can dispose it.
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Help Components...");
        helpBox = new miscHelpBox(this, PROGRAM, "[helpgrAssignmentAudit]", SOURCE + ".txt", true);
        statusBar.setText(null);
        setCursor(dCURSOR);

    } // of helpB_actionPerformed

    /**
     * putout the Terms of Use.
     */
    public void termsB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Terms Of Use Components...");

        // Kept in showTerms so cleanup can dispose it.
        showTerms = new miscDoTerms();
        statusBar.setText(null);
        setCursor(dCURSOR);
    } // of termsB_actionPerformed

    /**
     * Mouse Listener
     */
    public void mouseClicked(MouseEvent e) {
    }

    /**
     * Gives a hover hint for each button. The table also reports here through the same listener
     * but matches none of the branches, so it shows no hint.
     */
    public void mouseEntered(MouseEvent e) {
        Object obj = e.getSource();

        if (obj == setupB) {
            statusBar.setText("Displays The Application's Setup Options Screen.");
        } else if (obj == quitB) {
            statusBar.setText("Quits And Exits This Application.");
        } else if (obj == printB) {
            statusBar.setText("Print All Rows In Table");
        } else if (obj == printSelectedB) {
            statusBar.setText("Print Selected Rows In Table. You can select multiple rows by holding the Ctrl key while selecting.");
        } else if (obj == helpB) {
            statusBar.setText("Displays Application Specific Help.");
        } else if (obj == termsB) {
            statusBar.setText("Displays Terms Of Use.");
        } //if(obj==...)
    } // of mouseEntered

    /**
     * Clears any hint when the pointer leaves a button or the table.
     */
    public void mouseExited(MouseEvent e) {
        statusBar.setText(null);
    } // of mouseExited

    public void mousePressed(MouseEvent e) {
    }

    /**
     * Only releases on the table count. The released view column is converted to a model column,
     * and columns 5 to 8 open a drill-down for enrolled, assignments, posted or missing. Course,
     * teacher and section are read from the view row by header name, so they match the row as
     * sorted.
     */
    public void mouseReleased(MouseEvent e) {
        Object obj = e.getSource();
        if (obj == listTable) {
            selectedColumn = listTable.getSelectedColumn();
            selectedRow = listTable.getSelectedRow();

            int sortedColumn = listTable.convertColumnIndexToModel(selectedColumn);

            if (sortedColumn == 5) {
                String category = "";
                context.courseName = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Course Name")).toString();
                context.teacherName = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Teacher Name")).toString();
                context.section = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Section\nNumber")).toString();
                String title = "Enrolled Students for " + context.getCourseName() + " ["
                        + context.getSection() + "]";
                // Category exists only in detail mode; if its column lookup throws
                // ArrayIndexOutOfBoundsException the category stays empty.
                if (detailBox.isSelected()) {
                    try {
                        category = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Category Assigned")).toString();
                    } catch (ArrayIndexOutOfBoundsException oob) {
                    }
                }
                // The wait message stays up while the syllabus window is constructed and is
                // disposed after, even if construction throws.
                dspMsg = new DisplayMessage("Please Wait", "Processing JGradebook Assignment Syllabus data...", GREEN, YELLOW);
                try {
                    // Reuses the shared params, so the year, school, term and count filters from
                    // the last setup Ok travel with the drill-down keys.
                    params.put("mode", "detail");
                    params.put("section", context.getSection());
                    params.put("colName", "enrolled");
                    params.put("category", category);
                    new grAssignmentAuditSyllabus(this, context, title, sortedColumn, master, params);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } // of catch
                dspMsg.dispose();
            } else if (sortedColumn == 6) {
                String category = "";

                context.courseName = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Course Name")).toString();
                context.teacherName = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Teacher Name")).toString();
                context.section = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Section\nNumber")).toString();
                String title = "Assignment Syllabus for " + context.getCourseName() + " ["
                        + context.getSection() + "]";
                if (detailBox.isSelected()) {
                    try {
                        category = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Category Assigned")).toString();
                    } catch (ArrayIndexOutOfBoundsException oob) {
                    }
                }
                dspMsg = new DisplayMessage("Please Wait", "Processing JGradebook Assignment Syllabus data...", GREEN, YELLOW);
                try {
                    params.put("mode", "detail");
                    params.put("section", context.getSection());
                    params.put("colName", "assignments");
                    params.put("category", category);
                    new grAssignmentAuditSyllabus(this, context, title, sortedColumn,
                            master, params);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } // of catch
                dspMsg.dispose();
            } else if (sortedColumn == 7) {
                String category = "";
                context.courseName = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Course Name")).toString();
                context.teacherName = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Teacher Name")).toString();
                context.section = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Section\nNumber")).toString();
                String title = "Posted Assignment Grades for " + context.getCourseName() + " ["
                        + context.getSection() + "]";
                if (detailBox.isSelected()) {
                    try {
                        category = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Category Assigned")).toString();
                    } catch (ArrayIndexOutOfBoundsException oob) {
                    }
                }
                dspMsg = new DisplayMessage("Please Wait", "Processing JGradebook Posted Assignment Grades data...", GREEN, YELLOW);
                try {
                    params.put("mode", "detail");
                    params.put("section", context.getSection());
                    params.put("colName", "posted");
                    params.put("category", category);
                    new grAssignmentAuditSyllabus(this, context, title, sortedColumn, master, params);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } // of catch
                dspMsg.dispose();
            } else if (sortedColumn == 8) {
                String category = "";
                context.courseName = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Course Name")).toString();
                context.teacherName = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Teacher Name")).toString();
                context.section = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Section\nNumber")).toString();
                String title = "Missing Assignment Grades for " + context.getCourseName() + " ["
                        + context.getSection() + "]";
                if (detailBox.isSelected()) {
                    try {
                        category = listTable.getValueAt(selectedRow, listTable.getColumnModel().getColumnIndex("Category Assigned")).toString();
                    } catch (ArrayIndexOutOfBoundsException oob) {
                    }
                }
                dspMsg = new DisplayMessage("Please Wait", "Processing JGradebook Missing Assignment Grades data...", GREEN, YELLOW);
                try {
                    params.put("mode", "detail");
                    params.put("section", context.getSection());
                    params.put("colName", "missing");
                    params.put("category", category);
                    new grAssignmentAuditSyllabus(this, context, title, sortedColumn, master, params);
                }//try
                catch (Exception ex) {
                    ex.printStackTrace();
                } // of catch
                dspMsg.dispose();
            }

        } // of if obj == listTable
    } // of mouseReleased

    /**
     * Small holder for a title and the student, posted and missing counts.
     */
    class grCountItem {

        String title;
        int students;
        int posted;
        int missing;

        /**
         * Stores the four values as given.
         */
        public grCountItem(String title, int students, int posted, int missing) {
            this.title = title;
            this.students = students;
            this.posted = posted;
            this.missing = missing;

        }
    } // of grCountItem

    /**
     * Table model for the assignment audit list
     */
    class grAssignmentAuditListModel extends AbstractTableModel {

        /**
         * Shadows the outer constants with the same positions so the model can be read on its own.
         */
        public static final int DISTRICT = 0;
        public static final int SCHOOL = 1;
        public static final int TEACHER = 2;
        public static final int COURSE = 3;
        public static final int SECTION = 4;
        public static final int STUDENTS = 5;
        public static final int ASSIGNMENTS = 6;
        public static final int POSTED = 7;
        public static final int MISSING = 8;
        public static final int CATEGORY = 9;
        public static final int WEIGHT = 10;

        /**
         * Keeps the given array and header vector by reference; later setHeader calls replace only
         * the header vector.
         */
        public grAssignmentAuditListModel(Object[][] obj, Vector head) {
            data = obj;
            headers = head;
        } // of grAssignmentAuditListModel

        /**
         * One table row per outer array entry; an empty array gives an empty table.
         */
        public int getRowCount() {
            return data.length;
        } // of getRowCount()

        /**
         * The header vector decides whether the table has 9 or 11 columns.
         */
        public int getColumnCount() {
            return headers.size();
        } // of getColumnCount()

        /**
         * Count columns are parsed from their stored text, and an empty string gives 0. These
         * cells must hold a non-null value whose text is an integer; other text makes
         * Integer.parseInt throw NumberFormatException. Other columns return the stored object
         * unchanged.
         */
        public Object getValueAt(int row, int col) {
            if (col == STUDENTS || col == MISSING || col == POSTED || col == ASSIGNMENTS) {

                return (data[row][col].toString().isEmpty()) ? 0 : new Integer(Integer.parseInt(data[row][col].toString())).intValue();
            } else {
                return data[row][col];
            }
        } // of getValueAt(int row, int col)

        /**
         * A null or empty header name comes back as EMPTY.
         */
        public String getColumnName(int col) {
            String name = (String) headers.get(col);

            if (MiscFunctions.isEmptyOrNull(name)) {
                name = EMPTY;
            } // of if

            return name;
        } // of getColumnName(int col)

        /**
         * Count columns report Integer so JTable picks grAssignmentAuditCellRenderer for them;
         * every other column reports String, overriding the superclass result.
         */
        public Class getColumnClass(int c) {
            Class dataType = super.getColumnClass(c);
            if (c == STUDENTS || c == MISSING || c == POSTED || c == ASSIGNMENTS) {
                dataType = Integer.class;
            } else {
                dataType = String.class;
            }

            return dataType;
        } // of getColumnClass

        /**
         * Changes the names returned by getColumnName and the column count; the data array is
         * untouched.
         */
        public void setHeader(Vector head) {
            headers = head;

        } // of setHeader

        private Object[][] data = null;
        private Vector headers = null;

    } // of grAssignmentAuditListModel

    /**
     * Cell renderer for the count columns; zero counts are greyed and missing
     * grades are shown in red
     */
    class grAssignmentAuditCellRenderer extends DefaultTableCellRenderer {

        /**
         * Both stay null here, so getTableCellRendererComponent falls back to the table's own
         * foreground and background.
         */
        private Color unselectedForeground;
        private Color unselectedBackground;
        public static final int DISTRICT = 0;
        public static final int SCHOOL = 1;
        public static final int TEACHER = 2;
        public static final int COURSE = 3;
        public static final int SECTION = 4;
        public static final int STUDENTS = 5;
        public static final int ASSIGNMENTS = 6;
        public static final int POSTED = 7;
        public static final int MISSING = 8;
        public static final int CATEGORY = 9;
        public static final int WEIGHT = 10;

        public grAssignmentAuditCellRenderer() {
            super();
            setHorizontalAlignment(CENTER);
        } // of grAssignmentAuditCellRenderer

        /**
         * Formats numbers with the default locale's number format, so 1234 shows as "1,234" in a
         * US locale. In the Missing column a value above zero gets a red background. A zero in any
         * of the four count columns gets grey (204, 204, 204). Other values keep the colour set by
         * getTableCellRendererComponent.
         */
        public void setValue(Object value, int column) {
            Number numberValue;
            if (value != null && value instanceof Number) {
                numberValue = (Number) value;
                NumberFormat formatter = NumberFormat.getNumberInstance();
                value = formatter.format(numberValue.intValue());
                if (numberValue.intValue() > 0 & column == MISSING) {
                    super.setBackground(new Color(255, 0, 0));
                } else if (numberValue.intValue() == 0 & column == MISSING) {
                    super.setBackground(new Color(204, 204, 204));
                } else if (numberValue.intValue() == 0 & column == POSTED) {
                    super.setBackground(new Color(204, 204, 204));
                } else if (numberValue.intValue() == 0 & column == ASSIGNMENTS) {
                    super.setBackground(new Color(204, 204, 204));
                } else if (numberValue.intValue() == 0 & column == STUDENTS) {
                    super.setBackground(new Color(204, 204, 204));
                } // of elseif

            } // of if

            super.setValue(value);
        } // of setValue

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {

            // The view column is converted to a model column so the colour rules in setValue
            // follow the data column even after columns move.
            column = table.convertColumnIndexToModel(column);

            // Selection colours are set first; setValue may then replace the background for zero
            // or missing counts.
            if (isSelected) {
                super.setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            } // of if
            else {

                super.setForeground((unselectedForeground != null) ? unselectedForeground : table.getForeground());
                super.setBackground((unselectedBackground != null) ? unselectedBackground : table.getBackground());
            } // of else

            setFont(table.getFont());

            // A focused cell gets the look-and-feel focus border, plus focus colours only if the
            // cell is editable.
            if (hasFocus) {
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

                if (table.isCellEditable(row, column)) {
                    super.setForeground(UIManager.getColor("Table.focusCellForeground"));
                    super.setBackground(UIManager.getColor("Table.focusCellBackground"));
                } // of if

            } // of if
            else {
                setBorder(noFocusBorder);
            } // of else

            setValue(value, column);

            return this;
        } // of getTableCellRendererComponent

    } // of grAssignmentAuditCellRenderer

    /**
     * Display an error message on the screen for informational response
     *
     * @return void
     */
    private void showErrorDialog(String title, String message) {
        // A null parent makes the option pane use the default frame, so the dialog is not tied to
        // this window.
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
        return;
    } //showErrorDialog

    /**
     * Each window or timer is released only if it was created, since help, terms and the timer may
     * not exist yet.
     */
    public void cleanup() {
        //dispose of all running programs like the timer
        if (davTimer != null) {
            davTimer.stoprun(); // turn off the clock
        }
        if (setupD != null) {
            setupD.dispose();
        } //if
        if (showTerms != null) {
            showTerms.dispose();
        } //if
        if (helpBox != null) {
            helpBox.dispose();
        } //if
    } // of cleanup
} // of grAssignmentAudit

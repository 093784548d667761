/*
 * Builds a Swing window that lists students whose GPA moved by at least a chosen number of points
 * between two grading terms, and prints the rows the user ticks. The constructor settles
 * permissions and the shared context, loads saved preferences and builds the title, table and
 * button panels, then opens the setup dialog. Pressing Okay there saves the choices; getStudList
 * then runs the student query into the shared stulist result set. setTablePanel(Box) walks that
 * result set, fetches each student's term GPAs through getStudentGPA, keeps the rows that pass the
 * club, sport, special-education and difference tests, and hands them to displayTable, which
 * rebuilds the sorted table. Column hiding, printing and the row-click handlers all work from the
 * same headers, rows, columnsVisible and tableModel fields, and the shared rs and pstmt fields are
 * closed and set to null after every query.
 */
package pams.grades;

import PamsCoreLib.misc.isInCodeStore;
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
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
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
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.AttributiveCellRenderer;
import pams.misc.ComboMenuBar;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.RadialCheckBox;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The frame is its own MouseListener for the buttons, the Hide Columns menu and the table, so the
 * mouse methods near the end branch on the event source instead of using one listener per
 * component.
 */
public class grCurGpaAudit extends JFrame implements MouseListener {

    // Constants
    private static final String CATEGORY = "Grades";
    /**
     * PROGRAM is the window title text, the setup dialog title prefix, the report heading and the
     * program key that secadd checks permissions against.
     */
    private static final String PROGRAM = "Current GPA Difference Audit";
    /**
     * SOURCE keys the preference rows, names the last-run file in the user's jpams folder and the
     * help file, and appears in the window title and report footer.
     */
    private static final String SOURCE = "grCurGpaAudit";
    /**
     * Returned by getVersion for the title bar, the Help button tooltip and the printed report
     * footer.
     */
    private static final String VERSION = "08.11.2014 BES";

    // Application context
    private grContext context;
    /**
     * Supplies the current school year string that the constructor and getSysfile store in the
     * context and that getYears selects by default.
     */
    private GetCurrYear getCurrYear = new GetCurrYear();

    private final boolean DEBUG = false;

    // Color Constants
    private static final Color DK_GREEN = new Color(102, 153, 153);
    /**
     * Shades used by the panels; GREEN backs the table area, LT_GREEN the schedule and term rows
     * of the setup dialog, and DK_GREEN the title and setup backgrounds.
     */
    private static final Color GREEN = new Color(116, 171, 171);
    private static final Color LT_GREEN = new Color(118, 184, 184);
    private static final Color BT_GREEN = new Color(139, 229, 184);
    private static final Color BLACK = new Color(0, 0, 0);
    private static final Color WHITE = new Color(255, 255, 255);
    private static final Color YELLOW = new Color(250, 251, 206);
    private static final Color BLUE = new Color(198, 239, 247);
    private static final Color GRAY = new Color(204, 204, 204);

    /**
     * Hover colour for the Hide Columns menu, set in mouseEntered and reset to BT_GREEN in
     * mouseExited.
     */
    private static final Color PINK = new Color(254, 82, 212);

    /**
     * Indexed by model column number in setColumnWidth: column 0 white, 1 gray, 2 and 3 yellow, 4
     * gray, 5 LT_GREEN, 6 BT_GREEN, 7 blue; column 8 uses the percentage renderer, so only these
     * eight entries are read.
     */
    private Color[] BACKGROUND = new Color[]{WHITE, GRAY, YELLOW, YELLOW, GRAY, LT_GREEN, BT_GREEN, BLUE};

    // Limit Constants
    private static final int MAX = 100;
    /**
     * MIN and MAX are the value range given to the percentage renderer for the DIFFERENCE
     * PERCENTAGE column.
     */
    private static final int MIN = 0;

    // Formatting Vectors
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Rectangular copy of rows that fixVector produces for the table model, with one entry per
     * header column.
     */
    private Object[][] obj;

    // Sorted Table Model
    private grSortedTableModel sorter;
    /**
     * Table header that carries the per-column tooltips; it is replaced on every displayTable call
     * and its tips are recompacted by updateHeaderTooltips when columns are hidden.
     */
    private grJTableHeaderToolTips jthtt;

    // Adds Sorted Column Header Renderer
    protected grSortedColumnHeaderRenderer renderer;

    /**
     * Row-header viewport that shows row numbers beside the table; rebuilt with each new JTable.
     */
    private JViewport jvp;

    // RadialCheckBoxes
    private RadialCheckBox jspedCheck;
    /**
     * These three share one ButtonGroup in setup row 12, so at most one of Include, Exclude or
     * Only is chosen; jspedCheck is independent and decides which membership source the filter in
     * setTablePanel(Box) asks.
     */
    private RadialCheckBox includeJspedCheck;
    private RadialCheckBox excludeJspedCheck;
    private RadialCheckBox onlyJspedCheck;

    /**
     * The four schedule-type boxes share a ButtonGroup in setup row 13; the box labelled 4.5 loads
     * the list built by getMarkingPeriods(8), the others load 4, 6 and 9.
     */
    private RadialCheckBox eightBox = new RadialCheckBox("4.5", LT_GREEN, BLACK);
    private RadialCheckBox fourBox = new RadialCheckBox("4x4", LT_GREEN, BLACK);
    private RadialCheckBox sixBox = new RadialCheckBox("6 Week", LT_GREEN, BLACK);
    private RadialCheckBox nineBox = new RadialCheckBox("9 Week", LT_GREEN, BLACK);

    /**
     * Created only during a run in which jspedCheck is ticked and Include is not; the filter calls
     * it only in that same case.
     */
    private miscIsJsped mij = null;
    /**
     * Term lists whose entries end in a bracketed number; that number is the slot of the GPA array
     * returned by getStudentGPA, e.g. "2nd Six Weeks [1]" reads slot 1.
     */
    private PAMSComboBox termOneCB = new PAMSComboBox();
    private PAMSComboBox termTwoCB = new PAMSComboBox();
    /**
     * Index 0 ("<=") measures Term B minus Term A and index 1 (">=") measures Term A minus Term B;
     * both keep a student only when that difference reaches checkValue.
     */
    private JComboBox compareOperator = new JComboBox(new Object[]{"<=", ">="});
    /**
     * Points threshold typed by the user; okayB_actionPerformed refuses to run unless it parses as
     * a float.
     */
    private JTextField checkValue;
    private ComboMenuBar hideB;

    /**
     * Menu whose item 0 is the "Hide Columns" label and whose items 1 onward are one check item
     * per header, which is why createCheckboxMenuItem reads component c + 1.
     */
    private JMenu columnsMenu;
    private JPanel buttonPanel;
    /**
     * One flag per model column, rebuilt to all true by createTableHeaders; updateHeaderTooltips
     * and tableModel.updateColumnsVisible read it to know which columns are showing.
     */
    private boolean[] columnsVisible;
    private JLabel titleLabelL;

    /**
     * Sentence describing the chosen terms, operator and threshold, built in createTableHeaders,
     * shown in the title label and passed to the report as its sub-header.
     */
    private String reportTerms;

    /**
     * Four decimal places; paired with a 0.0005 offset and a cut after the third decimal to
     * produce the GPA and difference strings.
     */
    private DecimalFormat dFormat = new DecimalFormat("0.0000");

    /**
     * Progress and hint line at the bottom; setButtonPanel creates a new one each time it runs, so
     * callers always use the current instance.
     */
    private grStatusBar statusBar;
    private ResourceManager rm;
    /**
     * Per district, school, login and program preference store, read by readSetup and written by
     * saveSetup.
     */
    private miscPreferences Preference;
    /**
     * Membership lookups built by getStudList for each run; inClubs and inSports stay null when no
     * club or sport is chosen, which makes their tests pass for every student.
     */
    isInCodeStore inSpec = null;
    isInCodeStore inClubs = null;
    isInCodeStore inSports = null;
    /**
     * Holds the last student query text built by getStudList; its placeholders are bound from a
     * separate parameter list in the same order.
     */
    private String studsidsSQL = "";
    /**
     * Default and wait cursors swapped around the slow actions (Okay, Update GPA, Help, Terms of
     * Use).
     */
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    /**
     * Order matters here: the context must be filled before preferences load, the title panel must
     * exist before the table (createTableHeaders writes to titleLabelL), the table must exist
     * before the button panel (the Hide Columns menu reads its headers), and the frame is shown
     * before the setup dialog is built so the dialog can open over it.
     */
    public grCurGpaAudit(Master m) {
        this.master = m;

        // The three boolean flags are passed to grContext as they stand; their effect lies inside
        // grContext.
        context = new grContext(master, false, false, true);

        // When master.pk is "Y", secadd decides permission, login, school and district; otherwise
        // the frame runs read-write with no login and takes school and district from sysfile.
        if (this.master.pk.equalsIgnoreCase("Y")) {

            // Recorded for the frame but not read again in this class.
            hasKP = true;

            //Identify which program for Security to check (category/program) in secadd
            secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);

            //Set the permissions to the users context
            context.setPermit(thisAdd.passType);

            //Set the users login to the users context
            context.setLogin(thisAdd.login);

            //Set the site to the school the password was entered for
            context.setSchool(thisAdd.schoolNumberS);

            //Set the district to the site's school district
            context.setDistrict(thisAdd.schoolDistrictS);

            //Set the current year
            context.setYear(getCurrYear.getDate());

            //Set the window title
            getSchoolName();

            // -------------------------------------------------------------------------------------
            // If permissions = "NA" (not authorized) show a message and bypass the PAMS application.
            // -------------------------------------------------------------------------------------
            if (context.getPermit().equals("NA")) {

                // On "NA" a small dialog explains the refusal and the constructor returns at once,
                // so no preferences, panels or setup dialog are ever built for this frame.
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.setBounds(150, 250, 500, 50);

                // This listener handles the closing of the denial dialog.
                messWindow.addWindowListener(new GrCurGpaAuditMessWindowListener(this));

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));

                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));
                tempCon.add(WarningMessage);

                messWindow.show();
                return;
            }

        } else {

            // Without the pk path every user gets read-write access under the fixed login
            // "NOLOGIN", and getSysfile supplies school, district, year and the window title.
            context.setPermit("RW");
            context.setLogin("NOLOGIN");

            getSysfile();
        }

        // Used only for getClass().getResource so images load from the resource classpath.
        rm = new ResourceManager();

        // Load Preferences
        String district = context.getDistrict();
        String school = context.getSchool();
        String login = context.getLogin();
        // Preference rows are scoped to district, school and login as well as SOURCE, so two users
        // or sites keep separate setups.
        Preference = new miscPreferences(district, school, login, SOURCE, this.master.getConnection());
        // Called before any read or write of preferences.
        Preference.checkTable();

        // Routes window open, iconify and close events to the mainProgram_window methods, which
        // open the setup dialog on open and call cleanup on close.
        addWindowListener(new GrCurGpaAuditWindowListener(this));

        // The panels are built in this sequence because setTablePanel runs displayTable, which
        // itself calls setButtonPanel and clears the content pane; setConPane then puts the final
        // title, table and south panels back.
        setScreenSize();
        setTitlePanel();
        setTablePanel();
        setButtonPanel();
        setConPane();

        // The frame must already be visible before setsetupFrame, since the setup dialog is owned
        // by this frame and positioned from the screen size set above; setToolTips then runs again
        // so the setup combos, which did not exist at the first call, get their tips.
        setVisible(true);

        setsetupFrame();

        // Handle Help ToolTips
        setToolTips();
    }

    // Returns the application version
    public String getVersion() {
        // Single source of the version string shown in the title, help tooltip and report footer.
        return VERSION;
    }

    // Sets Window Size and Icon
    public void setScreenSize() {
        // Uses the full screen width and trims one twenty-fifth off the height; on a 1920 by 1080
        // screen, 1080 / 25 = 43, so the frame is 1920 by 1037.
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight = screenHeight - (screenHeight / 25);
        setSize(screenWidth, screenHeight);
        // The icon comes from the classpath through ResourceManager's class loader.
        setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
    }

    // Logo, Title, Date and Time Components
    public void setTitlePanel() {

        // Three-part title bar: logo on the west, program title in the centre, live date and time
        // on the east.
        titlePanel = new JPanel(new BorderLayout());
        titleLabelL = new JLabel();

        JLabel logoLabelL = new JLabel();

        JPanel tradeMarkPanel = new JPanel(new GridLayout(3, 1));
        JPanel logoPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());

        // Add Date and Time
        JLabel DateLabelL = new JLabel();
        JLabel TimeLabelL = new JLabel();
        // DavTimer keeps the two labels current; it is started at the end of this method and
        // stopped in cleanup.
        davTimer = new DavTimer(DateLabelL, TimeLabelL);

        // Starts as the program name; createTableHeaders overwrites it with reportTerms each time
        // headers are rebuilt.
        titleLabelL.setText(PROGRAM);
        titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
        titleLabelL.setVerticalAlignment(SwingConstants.CENTER);
        titleLabelL.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabelL.setForeground(YELLOW);
        // A width of -1 with a height of 45 scales the logo to 45 pixels tall while keeping its
        // aspect ratio.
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
        // Blank labels above and below the title in a three-row grid keep the title vertically
        // centred in the bar.
        tradeMarkPanel.add(new JLabel());
        tradeMarkPanel.add(titleLabelL);
        tradeMarkPanel.add(new JLabel());

        titlePanel.setBackground(DK_GREEN);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        titlePanel.add(logoPanel, BorderLayout.WEST);
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);

        // Started only after the labels are placed so the first tick has somewhere to draw.
        davTimer.start();
    }

    // Creates Table Panel, Headers, and Auto Sort Table/Columns
    private void setTablePanel() {

        // Builds the startup table before any run: headers from listTableHeaders and a single row
        // of empty strings so the grid shows its columns with one blank line.
        if (tablePanel == null) {
            tablePanel = new JPanel();
        }

        tablePanel.setLayout(new BorderLayout());

        // Create Headers
        createTableHeaders();

        // Create Initial Rows
        rows = new Vector<Object>(1, 1);

        // Create Initial (Empty) Row Column Cells
        int numCols = headers.size();

        // One empty string per header; fixVector therefore receives a row of the right width.
        Vector tempdata = new Vector<Object>(1, 1);
        for (int ii = 0; ii < numCols; ++ii) {
            tempdata.addElement("");
        }

        rows.addElement(tempdata);

        // Insert Rows And Columns
        displayTable();
    }

    // Displays Table (Rows, Columns)
    public void displayTable() {

        // Set Table Model
        getContentPane().removeAll();

        // Every call tears down the whole content pane and builds a new model, sorter and JTable
        // from rows; setConPane must run afterwards to put the panels back on screen.
        if (tablePanel == null) {
            tablePanel = new JPanel(new BorderLayout());
        } else {
            tablePanel.removeAll();
        }

        tablePanel.setBackground(GREEN);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // Create Headers
        createTableHeaders();

        // Insert Rows And Columns
        obj = objArray.fixVector(rows, rows.size(), headers.size());
        // The data flows model, then sorter, then JTable, so view rows are sorter positions and
        // must be mapped back through the sorter to reach model rows.
        tableModel = new grCurGpaAuditModel(obj, headers);
        sorter = new grSortedTableModel(tableModel);
        listTable = new JTable(sorter);

        TableColumnModel tcm = listTable.getColumnModel();
        TableColumn tc = null;
        grMultiLineHeaderRenderer mlhr = new grMultiLineHeaderRenderer();

        // Adds Sorted Column Header Renderer
        renderer = new grSortedColumnHeaderRenderer(sorter, mlhr);

        // Every column gets the sorting header renderer, which wraps the multi-line renderer so
        // the "\n" in header names shows as two lines.
        int count = tcm.getColumnCount();

        for (int i = 0; i < count; i++) {
            tc = tcm.getColumn(i);
            tc.setHeaderRenderer(renderer);
        }

        // Add Column ToolTips to Header
        jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
        // Tooltips are set in full model order here; updateHeaderTooltips later repacks them for
        // hidden columns.
        jthtt.setToolTips(loadHeaderTooltips());
        listTable.setTableHeader(jthtt);

        // AttributiveCellRenderer is the default for Object cells; setColumnWidth then puts
        // specific renderers on most columns.
        listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
        // With auto-resize off the fixed widths from setColumnWidth hold and the scroll pane
        // scrolls sideways when the window is narrow.
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // mouseReleased uses this registration to open grade or student-info windows from a
        // clicked cell.
        listTable.addMouseListener(this);
        tableScroll = new JScrollPane(listTable);

        jvp = new JViewport();
        // Row numbers are shown in a separate viewport beside the table rather than as a model
        // column.
        jvp.setView(new grRowNumberColumnHeader(listTable));
        tableScroll.setRowHeader(jvp);

        tableScroll.repaint();
        tableScroll.getViewport().setPreferredSize(new Dimension(490, 350));

        // setColumnWidth needs both tableModel and listTable from above; setButtonPanel then
        // rebuilds the south panel, status bar and Hide Columns menu for this new table.
        setColumnWidth();
        setButtonPanel();

        tableScroll.setBackground(GREEN);
        tablePanel.add(tableScroll, BorderLayout.CENTER);

        validate();
        repaint();
        tablePanel.repaint();

        // The header listener is attached to each new JTable, since the previous table and its
        // listener are dropped with the old content.
        addHeaderListener();
    }

    // Adds Column Sorting to Headers
    public void addHeaderListener() {
        // Marks a column as the sort column only when its class directly declares Comparable; the
        // column is selected either way.
        listTable.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent event) {
                JTableHeader header = (JTableHeader) event.getSource();
                int index = header.columnAtPoint(event.getPoint());
                // The header reports a view position, which must be converted to a model index
                // before asking the model for the column class or telling the renderer.
                index = listTable.convertColumnIndexToModel(index);
                Class dataType = listTable.getModel().getColumnClass(index);
                // getInterfaces returns only interfaces the class itself declares, so a class that
                // inherits Comparable from a superclass would not enable sorting here.
                Class[] interfaces = dataType.getInterfaces();
                for (int i = 0; i < interfaces.length; ++i) {
                    if (interfaces[i].equals(Comparable.class)) {
                        renderer.columnSelected(index);
                        break;
                    }
                }
                listTable.setColumnSelectionInterval(index, index);
            }
        });
    }

    // Creates JTableHeader Tool Tips For Columns
    private String[] loadHeaderTooltips() {
        // Nine tips in model column order, matching the nine comma-separated names in
        // listTableHeaders.
        String[] x = {"<html><em><b><FONT SIZE='+2'>P</FONT></b>rint Selected Rows</em></html>",
            "<html><em><b><FONT SIZE='+2'>S</FONT></b>chool Site Number</em></html>",
            "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID</em></html>",
            "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
            "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Grade Level</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm A GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm B GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>G</FONT></b>rade Point Average Difference</em></html>",
            "<html><em><b><FONT SIZE='+2'>D</FONT></b>ifference Percentage</em></html>"};

        return x;
    }

    // Updates Tool Tips For Columns When Columns Are Hidden
    private void updateHeaderTooltips() {
        // Copies only the tips of visible columns into the front of a new array; with SCH (1) and
        // GD (4) hidden, tips 0, 2, 3, 5, 6, 7 and 8 fill slots 0 to 6 and slots 7 and 8 stay
        // null.
        String[] reload = loadHeaderTooltips();
        final int rCount = reload.length;
        String[] newHeaderTooltips = new String[rCount];
        int nIndex = 0;
        for (int rIndex = 0; rIndex < rCount; ++rIndex) {
            if (columnsVisible[rIndex]) {
                newHeaderTooltips[nIndex] = reload[rIndex];
                ++nIndex;
            }
        }
        jthtt.setToolTips(newHeaderTooltips);
    }

    // Builds the rows of students whose GPA difference qualifies
    private String setTablePanel(Box infoBox) {
        // str is never assigned again in this method, so the method always returns an empty
        // string, which okayB_actionPerformed uses as the table border title.
        String str = "";

        if (tablePanel == null) {
            tablePanel = new JPanel();
        }

        // Switches the table panel to a vertical box layout; displayTable later clears it and sets
        // a BorderLayout again.
        tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));

        // Create Initial Rows
        rows = new Vector<Object>(1, 1);

        String course = "";
        String tmpCourse = "";
        try {
            // The bar runs from 0 to the row count; stulist.getRow() gives that count because
            // getStudList leaves the cursor on the last row.
            statusBar.setMinimum(0);
            statusBar.setMaximum(stulist.getRow());
            statusBar.setVisible(true);

            int count = 0;
            final int totalCount = stulist.getRow();
            statusBar.setText("Processing " + count + " of " + totalCount);

            // Only when JSped is ticked and Include is not chosen is the remote check built; if
            // construction fails, unticking jspedCheck sends every test in the loop to inSpec
            // instead.
            if (jspedCheck.isSelected() & !includeJspedCheck.isSelected()) {
                try {
                    Connection remoteCon = this.master.getCOConnection();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                    Date aod = null;
                    try {
                        // An unparseable as-of date leaves aod null and it is passed to
                        // miscIsJsped as null.
                        aod = sdf.parse(asofdateT.getText());
                    } catch (Exception ex) {
                    }
                    mij = new miscIsJsped(aod, remoteCon);
                } catch (Exception e) {
                    e.printStackTrace();
                    jspedCheck.setSelected(false);
                }
            }

            // Rewinds from the last row where getStudList left the cursor, so next() starts with
            // the first student.
            stulist.beforeFirst();

            // 0 selects "<=" and 1 selects ">=" in the switch below.
            int compareValue = compareOperator.getSelectedIndex();
            int termA = 0;
            int termB = 0;

            float check = 0.0f;
            try {
                // A threshold that will not parse leaves check at 0.0, so every non-negative
                // difference would qualify; okayB_actionPerformed checks the field before this
                // runs.
                check = Float.parseFloat(checkValue.getText());
            } catch (NumberFormatException nfe) {
                System.out.println("Error parsing value from checkValue");
            }

            try {
                // Takes the number between the brackets; "3rd Six Weeks [2]" gives "2" and termA =
                // 2. A failed parse leaves that term at slot 0.
                String a = termOneCB.getSelectedItem().toString();
                String b = termTwoCB.getSelectedItem().toString();

                a = a.substring(a.indexOf("[") + 1, a.indexOf("]"));
                b = b.substring(b.indexOf("[") + 1, b.indexOf("]"));

                termA = Integer.parseInt(a);
                termB = Integer.parseInt(b);
            } catch (NumberFormatException nfe) {
                System.out.println("Error parsing value from term selection");
            }

            // These are reset for every kept student below, so values from one student never carry
            // into the next.
            boolean notQualified = true;
            float gpaTermA = 0.0f;
            float gpaTermB = 0.0f;

            float difference = 0.0f;
            float differencePercent = 0.0f;

            String diff = "0";
            String diffPercent = "0";

            // One pass over the whole result set; every step updates the progress text and bar
            // before any filtering.
            while (stulist.next()) {
                ++count;
                statusBar.setText("Processing " + count + " of " + totalCount);
                statusBar.setValue(count);

                String sidno = stulist.getString("stsidno");
                String thisDistrct = stulist.getString("stdistrict");
                String thisSchool = stulist.getString("stschool");
                String thisYear = stulist.getString("styear");

                // A null lookup means no club or sport was chosen and the test passes; otherwise
                // the student must be listed in that code store.
                if (inClubs == null || (inClubs.isInCodeStore(sidno))) {
                    if (inSports == null || (inSports.isInCodeStore(sidno))) {
                        // Without Exclude: Include passes everyone, Only passes members. With
                        // Exclude: members are rejected. Membership comes from mij when jspedCheck
                        // is ticked and from inSpec otherwise.
                        if (!(excludeJspedCheck.isSelected())
                                ? ((!(onlyJspedCheck.isSelected())) ? true
                                        : ((!(jspedCheck.isSelected()))
                                        ? inSpec.isInCodeStore(sidno) : mij.isSpedStudent(sidno))) : ((!(jspedCheck.isSelected()))
                                ? !(inSpec.isInCodeStore(sidno)) : !mij.isSpedStudent(sidno))) {
                            // The order flags set in okayB_actionPerformed choose which column
                            // fills orderval; for Club/Sport it is the two chosen combo entries
                            // joined by four spaces.
                            if (counselorOrder) {
                                orderval = stulist.getString("stcounselor");
                            }

                            if (homeroomOrder) {
                                orderval = stulist.getString("sthomeroom");
                            }

                            if (clubsportOrder) {
                                orderval = teaFromC.getSelectedItem().toString().trim() + "    ";
                                orderval = orderval + teaToC.getSelectedItem().toString().trim();
                            }

                            // A null orderval becomes the text "null" so later code always has a
                            // string.
                            orderval = (orderval != null)
                                    ? orderval.trim() : "null";

                            // grStudent is built from the current stulist row, so it must be
                            // created before the cursor moves.
                            grStudent student = new grStudent(stulist);

                            // Trimmed year, district and school from the same row scope both GPA
                            // queries; each kept student costs two queries inside getStudentGPA.
                            String[] gpaArray = getStudentGPA(stulist.getString("styear").trim(), stulist.getString("stdistrict").trim(), stulist.getString("stschool").trim(), student);

                            notQualified = true;
                            gpaTermA = 0.0f;
                            gpaTermB = 0.0f;
                            difference = 0.0f;
                            differencePercent = 0.0f;
                            diff = "0";
                            diffPercent = "0";

                            try {
                                // Indexes the 18-slot array by the bracket numbers parsed above;
                                // gpaArray entries are already normalised strings like "3.250", so
                                // they parse cleanly.
                                gpaTermA = Float.parseFloat(gpaArray[termA]);
                                gpaTermB = Float.parseFloat(gpaArray[termB]);
                            } catch (NumberFormatException nfe) {
                                System.out.println("Error parsing value from gpa Array");
                            }

                            try {
                                // Example with Term A 3.0, Term B 3.6, threshold 0.5: "<=" gives
                                // 3.6 - 3.0 = 0.6, which reaches 0.5, so the student is kept; ">="
                                // gives -0.6 and the student is skipped.
                                switch (compareValue) {
                                    case 0:
                                        difference = gpaTermB - gpaTermA;
                                        notQualified = (difference >= check) ? false : true;

                                        // Percentage of the later-named term's GPA: 0.6 / 3.6 *
                                        // 100 is about 16.667. A zero divisor gives an infinite or
                                        // NaN float rather than an exception, so the catch below
                                        // does not see it.
                                        differencePercent = (difference / gpaTermB) * 100.0f;
                                        break;
                                    case 1:
                                        difference = gpaTermA - gpaTermB;
                                        notQualified = (difference >= check) ? false : true;

                                        differencePercent = (difference / gpaTermA) * 100.0f;
                                        break;
                                }

                                // Adding 0.0005 before formatting keeps a float just below a
                                // thousandth, such as 0.5999998, from reading one step low after
                                // the cut below.
                                difference = difference + 0.0005f;
                                differencePercent = differencePercent + 0.0005f;

                                diff = dFormat.format(difference);
                                diffPercent = dFormat.format(differencePercent);

                                // Keeps three decimals for the difference and one for the
                                // percentage: "0.6005" becomes "0.600" and "16.6672" becomes
                                // "16.6".
                                if (diff.length() > diff.indexOf(".") + 4) {
                                    diff = diff.substring(0, diff.indexOf(".") + 4);
                                }
                                if (diffPercent.length() > diffPercent.indexOf(".") + 2) {
                                    diffPercent = diffPercent.substring(0, diffPercent.indexOf(".") + 2);

                                }
                            } catch (NumberFormatException nfe) {
                                System.out.println("Error comparing values from gpa Array");
                            }

                            // Students whose difference falls short are dropped here, after the
                            // strings are built, so rows only ever holds qualifying students.
                            if (notQualified) {
                                continue;
                            }

                            // Row layout must match listTableHeaders: print flag, school, SIDNO,
                            // the grStudent object, grade, Term A GPA, Term B GPA, difference and
                            // percentage.
                            Vector data = new Vector(1, 1);
                            // Stored as the text "false"; printB_actionPerformed compares each
                            // cell's toString with "true", which matches both this text and
                            // Boolean.TRUE from Select All.
                            data.addElement("false");
                            data.addElement((stulist.getString("stschool") != null)
                                    ? stulist.getString("stschool").trim() : "");
                            data.addElement(student.getSidno());
                            // The whole grStudent goes in the STUDENT column so mouseReleased can
                            // read it back with getObjectValueAt.
                            data.addElement(student);
                            data.addElement(student.getGrade());
                            data.addElement(gpaArray[termA]);
                            data.addElement(gpaArray[termB]);
                            data.addElement(diff);
                            data.addElement(diffPercent);
                            rows.addElement(data);
                        }
                    }
                }
            }    // end while stulist.next

            // Closed and cleared here; a new run always starts from a fresh getStudList result.
            stulist.close();
            stulist = null;
        } catch (SQLException d) {
            // A database error stops the loop, but the rows gathered so far are still shown by
            // displayTable below.
            System.out.println(d.getMessage());
        }

        statusBar.setText(null);
        statusBar.setVisible(false);

        // Rebuilds the model, sorter and table from the new rows; the caller must run setConPane
        // afterwards because displayTable empties the content pane.
        displayTable();

        return str.trim();
    }

    // Converts a yyyy-mm-dd date to mm/dd/yyyy
    private String formatDate(String value) {
        // Rearranges a value of ten or more characters from YYYY-MM-DD into MM/DD/YYYY by moving
        // the year to the end and turning dashes into slashes; shorter values come back trimmed
        // but unchanged.
        value = value.trim();
        if (value.length() >= 10) {
            String y = value.substring(0, 4);
            String z = value.substring(5, 10);
            value = z + "/" + y;
            value = value.replace('-', '/');
        }

        return value;
    }

    // Creates Column Headers and Report Terms
    public void createTableHeaders() {

        // Splits listTableHeaders on commas into headers, replaces columns 5 and 6 with the chosen
        // term names, and rebuilds reportTerms and the title label from the current setup choices.
        StringTokenizer str = null;

        // The headers vector is reused and emptied each time, so every consumer sees the rebuilt
        // list.
        headers.removeAllElements();
        str = new StringTokenizer(listTableHeaders, ",");

        int len = str.countTokens();
        String s = "";

        // Resizes and resets the visibility flags to match the header count, so every rebuild
        // shows all columns again.
        columnsVisible = new boolean[len];
        reportTerms = "Current GPA Difference Audit";

        for (int ii = 0; ii < len; ++ii) {
            s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }

            // Example: Term A "2nd Six Weeks [1]", operator "<=", Term B "3rd Six Weeks [2]" and
            // threshold "0.5000" yield headers "TERM A GPA\n2nd Six Weeks" and "TERM B GPA\n3rd
            // Six Weeks" and reportTerms "Reporting 2nd Six Weeks <= 3rd Six Weeks By 0.5000
            // Point(s)".
            if (ii == 5) {

                try {
                    s = termOneCB.getSelectedItem().toString();
                    // At startup the term combos are still empty, so getSelectedItem returns null
                    // and the NullPointerException is caught; s keeps the plain token and
                    // reportTerms keeps "Current GPA Difference Audit".
                    reportTerms = "Reporting " + s.substring(0, s.indexOf("[")).trim() + " " + compareOperator.getSelectedItem().toString() + " ";
                    s = "TERM A GPA" + "\n" + s.substring(0, s.indexOf("[")).trim();
                } catch (NullPointerException npe) {
                }
                headers.addElement(s);
            } else if (ii == 6) {
                try {
                    s = termTwoCB.getSelectedItem().toString();
                    reportTerms = reportTerms + s.substring(0, s.indexOf("[")).trim() + " By " + checkValue.getText() + " Point(s)";
                    s = "TERM B GPA" + "\n" + s.substring(0, s.indexOf("[")).trim();
                } catch (NullPointerException npe) {
                }
                headers.addElement(s);
            } else {
                headers.addElement(s);
            }

            // Every column starts visible after a rebuild; the Hide Columns menu is rebuilt with
            // all items ticked to match.
            columnsVisible[ii] = true;
        }

        // titleLabelL must already exist, which is why setTitlePanel runs before the first
        // setTablePanel.
        titleLabelL.setText(reportTerms);
    }

    // Creates Buttons (Select All, Print Selected, Update GPA, Setup, Hide Columns, Quit, Help, Terms of Use)
    public void setButtonPanel() {

        // set south and buttonPanel
        southPanel = new JPanel(new BorderLayout());
        // Rebuilds the whole south area from scratch, including a new status bar and a new Hide
        // Columns menu for the current listTable and headers.
        southPanel.setPreferredSize(new Dimension(0, 60));

        // Replaces the previous status bar; any status text set before this call is lost with the
        // old one.
        statusBar = new grStatusBar();

        // One row of eight equal cells, one for each button including the Hide Columns menu bar.
        buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        southPanel.setBackground(YELLOW);
        buttonPanel.setBackground(YELLOW);

        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        southPanel.add(statusBar, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.NORTH);

        // Create Buttons
        selectB = new stButton("Select All");
        // Each stButton gets a raised border and this frame as its mouse listener so mouseEntered
        // can show a hint for it in the status bar.
        printB = new stButton("Print Selected");
        updateB = new stButton("Update GPA");
        setupB = new stButton("Setup");
        quitB = new stButton("Quit");
        helpB = new stButton("Help");
        termsB = new stButton("Terms of Use");

        // Set Button Borders
        selectB.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Mouse listeners only drive the hover hints; the clicks themselves go through the action
        // listeners added below.
        selectB.addMouseListener(this);

        printB.setBorder(new BevelBorder(BevelBorder.RAISED));
        printB.addMouseListener(this);

        updateB.setBorder(new BevelBorder(BevelBorder.RAISED));
        updateB.addMouseListener(this);

        setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
        setupB.addMouseListener(this);

        quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
        quitB.addMouseListener(this);

        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        helpB.addMouseListener(this);

        termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        termsB.addMouseListener(this);

        // Add Action Listeners For Buttons
        selectB.addActionListener(new java.awt.event.ActionListener() {
            // Each anonymous listener only forwards to the matching _actionPerformed method, where
            // the work is done.
            public void actionPerformed(ActionEvent e) {
                selectB_actionPerformed(e);
            }
        });

        printB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                printB_actionPerformed(e);
            }
        });

        setupB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setupB_actionPerformed(e);
            }
        });

        quitB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                quitB_actionPerformed(e);
            }
        });

        helpB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });

        termsB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });

        // Update GPA runs grCurrentGPA, which is separate from the audit run triggered by Okay.
        updateB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateB_actionPerformed(e);
            }
        });

        // Hide Columns menu button
        columnsMenu = createMenus(listTable);
        // The Hide Columns menu sits inside a ComboMenuBar so it can live in the button grid like
        // an ordinary button.
        hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
        hideB.setBackground(new Color(139, 229, 184));
        hideB.setForeground(new Color(0, 0, 0));
        hideB.setMargin(new Insets(0, 0, 0, 0));
        hideB.setPreferredSize(new Dimension(62, 27));
        hideB.setBorder(BorderFactory.createRaisedBevelBorder());

        // Add Buttons To Button Panel
        buttonPanel.add(selectB, null);
        // Add order sets the left-to-right order of the buttons in the grid.
        buttonPanel.add(printB, null);
        buttonPanel.add(updateB, null);
        buttonPanel.add(setupB, null);
        buttonPanel.add(hideB, null);
        buttonPanel.add(quitB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);

        // Set Tool Tips For Buttons
        setToolTips();
    }

    /**
     * Builds one ticked check item per current header; because item 0 is the label, column c sits
     * at menu component c + 1.
     */
    private JMenu createMenus(JTable myTable) {
        JMenu columnsMenu = new JMenu("Hide Columns");
        columnsMenu.setHorizontalAlignment(SwingConstants.CENTER);
        // This plain label occupies position 0 of the menu, which shifts every column item by one.
        columnsMenu.add("Hide Columns");

        for (int i = 0; i < headers.size(); i++) {
            columnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(), i, myTable, columnsMenu));
        }

        // Lets mouseEntered and mouseExited colour the menu and show its hint.
        columnsMenu.addMouseListener(this);

        return columnsMenu;
    }

    /**
     * Each item starts ticked and marks its column visible, matching the all-true state set in
     * createTableHeaders.
     */
    private RadialCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, final JMenu columnsMenu) {
        RadialCheckBox checkboxMenuItem = new RadialCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;
        checkboxMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                try {
                    // Finds the column by comparing the action command, which is the item's text,
                    // with each header name; two headers with the same text would both toggle.
                    String event = e.getActionCommand();
                    int cSize = headers.size();
                    for (int c = 0; c < cSize; ++c) {
                        String colName = headers.get(c).toString();
                        if (event.equals(colName)) {
                            // Reads the item at c + 1 to skip the "Hide Columns" label at position
                            // 0.
                            RadialCheckBox check = (RadialCheckBox) columnsMenu.getMenuComponent(c + 1);
                            columnsVisible[c] = (check.isSelected()) ? true : false;
                            // The model learns the new visible set first; firing a structure
                            // change then rebuilds the JTable columns, which drops widths and
                            // renderers, so setColumnWidth must run again.
                            tableModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                            setColumnWidth();
                        }
                    }
                } catch (Exception eio) {
                    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });

        return checkboxMenuItem;
    }

    // Adds Panels To Content Panel
    public void setConPane() {
        // Puts the title, table and south panels back after displayTable emptied the content pane;
        // it must be called after every displayTable to show the new table.
        Container conPane = null;
        conPane = this.getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(DK_GREEN);
        conPane.add(titlePanel, BorderLayout.NORTH);
        conPane.add(tablePanel, BorderLayout.CENTER);
        conPane.add(southPanel, BorderLayout.SOUTH);
    }

    // Sets Up Setup Panel
    public void setsetupFrame() {
        // set setupFrame
        setupFrame.setTitle(PROGRAM + " Setup Options");

        // Toggles: the first call builds and shows the dialog, a later call while setupOpen is
        // true disposes it. Other code only hides or shows the built dialog.
        if (!setupOpen) {

            setupOpen = true;
            JPanel panel;

            // Eighteen rows in a one-column grid, one panel per row, built in the order of the
            // rowIndex branches below.
            final int ROWS = 18;

            dConPane.setLayout(new GridLayout(ROWS, 1, 0, 0));
            dConPane.setBackground(DK_GREEN);

            for (int rowIndex = 0; rowIndex < ROWS; ++rowIndex) {
                panel = new JPanel();
                panel.setBackground(DK_GREEN);

                if (rowIndex == 0) {
                    JLabel grYearL = new JLabel("School Year");
                    grYearL.setForeground(YELLOW);
                    grYearL.setHorizontalAlignment(SwingConstants.LEFT);

                    // The year combo is editable, so a year outside the generated list can be
                    // typed and is used as typed.
                    setupYearC = getYears();
                    setupYearC.setEditable(true);
                    setupYearC.setPreferredSize(new Dimension(60, 20));

                    panel.add(grYearL, null);
                    panel.add(setupYearC, null);
                } else if (rowIndex == 1) {
                    // Blank cells on both sides keep the From and Through captions centred over
                    // the paired combos in rows 2 to 4.
                    panel.setLayout(new GridLayout(1, 6, 5, 3));

                    JLabel GrdFromL = new JLabel("From");
                    JLabel GrdToL = new JLabel("Through");

                    GrdFromL.setForeground(YELLOW);
                    GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);

                    GrdToL.setForeground(YELLOW);
                    GrdToL.setHorizontalAlignment(SwingConstants.CENTER);

                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                    panel.add(GrdFromL, null);
                    panel.add(GrdToL, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 2) {
                    panel.setLayout(new GridLayout(1, 6, 5, 3));

                    JLabel districtL = new JLabel("District:");
                    districtL.setForeground(YELLOW);
                    districtL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // Both district combos start empty and are filled after the loop from SPONSOR
                    // or from the context district.
                    distFromC = new JComboBox();
                    distThruC = new JComboBox();

                    panel.add(new JLabel(), null);
                    panel.add(districtL, null);
                    panel.add(distFromC, null);
                    panel.add(distThruC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 3) {
                    panel.setLayout(new GridLayout(1, 6, 5, 3));

                    JLabel SchoolL = new JLabel("School:");

                    SchoolL.setForeground(YELLOW);
                    SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);

                    schFromC = new JComboBox();
                    schThruC = new JComboBox();

                    panel.add(new JLabel(), null);
                    panel.add(SchoolL, null);
                    panel.add(schFromC, null);
                    panel.add(schThruC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 4) {
                    panel.setLayout(new GridLayout(1, 6, 5, 3));

                    JLabel GradeL = new JLabel("Grade:");
                    GradeL.setForeground(YELLOW);
                    GradeL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // Same list in both combos; the default range "-1" to "12" covers every grade
                    // value in the list.
                    gradeFromC = new JComboBox(new Object[]{"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"});
                    gradeToC = new JComboBox(new Object[]{"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"});
                    gradeFromC.setSelectedItem("-1");
                    gradeToC.setSelectedItem("12");

                    panel.add(new JLabel(), null);
                    panel.add(GradeL, null);
                    panel.add(gradeFromC, null);
                    panel.add(gradeToC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 5) {
                    panel.setLayout(new GridLayout(1, 3, 10, 3));

                    JLabel GenderL = new JLabel("Gender:");
                    GenderL.setForeground(YELLOW);
                    GenderL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // getStudList compares the chosen text exactly against "Female Only" and "Male
                    // Only"; any other choice adds no gender filter.
                    genderC = new JComboBox(new Object[]{"Male and Female", "Female Only", "Male Only"});
                    panel.add(GenderL, null);
                    panel.add(genderC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 6) {
                    panel.setLayout(new GridLayout(1, 3, 10, 3));

                    JLabel EthnicL = new JLabel("Ethnic:");
                    EthnicL.setForeground(YELLOW);
                    EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // Filled through manualReader; "Include All" is put first and selected, and
                    // the empty entry is taken out.
                    ethnicC = ComboLoader("ethnic");
                    ethnicC.insertItemAt("Include All", 0);
                    ethnicC.setSelectedItem("Include All");
                    // getStudList uses the first two characters of the choice; "Include All" gives
                    // "In", which means no ethnic filter.
                    ethnicC.removeItem("");

                    panel.add(EthnicL, null);
                    panel.add(ethnicC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 7) {
                    panel.setLayout(new GridLayout(1, 3, 10, 3));

                    JLabel OrderL = new JLabel("Order To List:");
                    OrderL.setForeground(YELLOW);
                    OrderL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // The chosen text drives the student query's filters and ORDER BY in
                    // getStudList and the order flags in okayB_actionPerformed, so these strings
                    // must match the ones tested there.
                    orderC = new JComboBox(new Object[]{"Alpha Order", "Grade Order", "Classroom", "Homeroom Order", "Counselor Order", "Club/Sport"});
                    // Changing the order reloads the start and end combos with homerooms,
                    // counselors or clubs and sports.
                    orderC.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            orderC_actionPerformed(e);
                        }
                    });

                    panel.add(OrderL, null);
                    panel.add(orderC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 8) {
                    panel.setLayout(new GridLayout(1, 2, 10, 3));

                    // loadClubs_Sports renames these labels, and orderC_actionPerformed sets them
                    // back; printB_actionPerformed prints whichever text they hold.
                    TeaFromL = new JLabel("Starting Teacher/Counselor");
                    TeaFromL.setForeground(YELLOW);
                    TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);

                    TeaToL = new JLabel("Ending Teacher/Counselor");
                    TeaToL.setForeground(YELLOW);
                    TeaToL.setHorizontalAlignment(SwingConstants.CENTER);

                    panel.add(TeaFromL, null);
                    panel.add(TeaToL, null);
                } else if (rowIndex == 9) {
                    panel.setLayout(new GridLayout(1, 2, 10, 3));

                    teaFromC = new PAMSComboBox();
                    teaToC = new PAMSComboBox();
                    // "" and "ZZZ" are the open start and end bounds; with an empty start,
                    // getStudList also lets in students with a null or blank homeroom or
                    // counselor.
                    teaFromC.addItem("");
                    teaToC.addItem("ZZZ");

                    panel.add(teaFromC, null);
                    panel.add(teaToC, null);
                } else if (rowIndex == 10) {
                    JLabel asofdateL = new JLabel("Omit Inactive Students As Of:");
                    asofdateL.setForeground(YELLOW);
                    asofdateL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // Starts with the context's current date; students whose STLDATE is on or
                    // before this date are left out.
                    asofdateT = new JTextField(context.getCurrentDate());

                    // Two or more clicks open the date picker through showDate.
                    asofdateT.addMouseListener(new MouseAdapter() {
                        public void mouseClicked(MouseEvent me) {
                            int clickCount = me.getClickCount();
                            if (clickCount > 1) {
                                showDate(asofdateT);
                            }
                        }
                    });
                    panel.add(asofdateL, null);
                    panel.add(asofdateT, null);
                } else if (rowIndex == 11) {
                    // Ticking this makes the special-education test use the remote check instead
                    // of the local code store.
                    jspedCheck = new RadialCheckBox("Is JSped Installed?", DK_GREEN, YELLOW);
                    panel.add(jspedCheck);
                } else if (rowIndex == 12) {
                    JLabel jspedLabel = new JLabel("Special Education Students:");
                    jspedLabel.setForeground(YELLOW);

                    includeJspedCheck = new RadialCheckBox("Include", DK_GREEN, YELLOW);
                    excludeJspedCheck = new RadialCheckBox("Exclude", DK_GREEN, YELLOW);
                    onlyJspedCheck = new RadialCheckBox("Only", DK_GREEN, YELLOW);

                    // The group keeps Include, Exclude and Only mutually exclusive; Include is the
                    // default.
                    ButtonGroup buttonGroup = new ButtonGroup();

                    buttonGroup.add(includeJspedCheck);
                    buttonGroup.add(excludeJspedCheck);
                    buttonGroup.add(onlyJspedCheck);

                    includeJspedCheck.setSelected(true);

                    panel.add(jspedLabel);
                    panel.add(includeJspedCheck);
                    panel.add(excludeJspedCheck);
                    panel.add(onlyJspedCheck);
                } else if (rowIndex == 13) {
                    panel.setLayout(new GridLayout(1, 5, 0, 0));
                    panel.setBackground(LT_GREEN);
                    panel.setBorder(new BevelBorder(BevelBorder.RAISED));

                    // The group keeps one schedule type chosen; each box's listener reloads both
                    // term lists for that type.
                    ButtonGroup bg = new ButtonGroup();
                    bg.add(sixBox);
                    bg.add(nineBox);
                    bg.add(fourBox);
                    bg.add(eightBox);

                    // Six-week terms are the initial default; readSetup or loadLastRan may pick
                    // another type afterwards.
                    sixBox.setSelected(true);
                    getMarkingPeriods(6);

                    fourBox.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            getMarkingPeriods(4);
                        }
                    });

                    eightBox.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            getMarkingPeriods(8);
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

                    JLabel typeL = new JLabel("Schedule Type: ");
                    typeL.setForeground(BLACK);
                    panel.add(typeL);
                    panel.add(sixBox);
                    panel.add(nineBox);
                    panel.add(fourBox);
                    panel.add(eightBox);
                } else if (rowIndex == 14) {
                    panel.setBackground(LT_GREEN);
                    panel.setLayout(new GridLayout(1, 2, 10, 0));

                    JLabel termAL = new JLabel("Term 'A'");
                    JLabel termBL = new JLabel("Term 'B'");
                    termAL.setHorizontalAlignment(SwingConstants.CENTER);
                    termBL.setHorizontalAlignment(SwingConstants.CENTER);
                    termAL.setForeground(BLACK);
                    termBL.setForeground(BLACK);

                    panel.add(termAL);
                    panel.add(termBL);
                } else if (rowIndex == 15) {
                    panel.setBackground(LT_GREEN);
                    panel.setLayout(new GridLayout(1, 2, 10, 0));

                    // The two term combos are the fields created at declaration, so their contents
                    // survive while getMarkingPeriods refills them.
                    panel.add(termOneCB);
                    panel.add(termTwoCB);
                } else if (rowIndex == 16) {
                    panel.setBackground(LT_GREEN);

                    JLabel aLabel = new JLabel("Report Term 'A' ");
                    aLabel.setForeground(BLACK);

                    JLabel bLabel = new JLabel("To Term 'B' By");
                    bLabel.setForeground(BLACK);

                    JLabel cLabel = new JLabel("Point(s)");
                    cLabel.setForeground(BLACK);

                    compareOperator.setBackground(YELLOW);
                    compareOperator.setPreferredSize(new Dimension(50, 20));

                    // Default threshold of half a point; readSetup may replace it with the saved
                    // value.
                    checkValue = new JTextField("0.5000");
                    checkValue.setPreferredSize(new Dimension(50, 20));

                    checkValue.setBackground(YELLOW);

                    panel.add(aLabel, null);
                    panel.add(compareOperator);
                    panel.add(bLabel, null);
                    panel.add(checkValue);
                    panel.add(cLabel, null);
                } else if (rowIndex == 17) {
                    panel.setLayout(new GridLayout(1, 2, 0, 0));
                    panel.setBackground(YELLOW);
                    panel.setBorder(new BevelBorder(BevelBorder.RAISED));

                    // Okay runs the audit; Close only hides the dialog, which setupB and window
                    // opening show again.
                    UIButton okayB = new UIButton("Okay");
                    okayB.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            okayB_actionPerformed(e);
                        }
                    });

                    UIButton closeB = new UIButton("Close");
                    closeB.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            closeB_actionPerformed(e);
                        }
                    });

                    panel.add(okayB);
                    panel.add(closeB);
                }

                // Panels are added in row order, which fixes their position in the grid.
                dConPane.add(panel, null);
            }

            // Load District Combos
            String schoolNumber2 = "";
            // District "900" or a frame without the pk path sees every district in SPONSOR for the
            // year; other users see only their own district.
            if (context.getDistrict().equals("900") || !this.master.pk.equalsIgnoreCase("Y")) {
                try {
                    // Distinct districts in ascending order; selecting each one in turn leaves the
                    // last, highest district selected in the end combo.
                    pstmt = context.getDataLink().prepareStatement("SELECT DISTINCT SPDISTRICT FROM SPONSOR WHERE SPYEAR = ? ORDER BY SPDISTRICT", false);

                    pstmt.setString(1, context.getYear());
                    rs = pstmt.executeQuery();

                    while (rs.next()) {
                        // A null district is listed as "000".
                        schoolNumber2 = (rs.getString("spdistrict") != null)
                                ? rs.getString("spdistrict").trim() : "000";
                        distFromC.addItem(schoolNumber2);
                        distThruC.addItem(schoolNumber2);
                        distThruC.setSelectedItem(schoolNumber2);
                    }

                } catch (SQLException e) {
                    System.out.println("SQL Exception: " + e);
                } finally {
                    if (rs != null) {
                        try {
                            rs.close();
                            rs = null;
                        } catch (Exception ignore) {
                        }
                    }
                    if (pstmt != null) {
                        try {
                            pstmt.close();
                            pstmt = null;
                        } catch (Exception ignore) {
                        }
                    }
                }
            } else {
                // A single-entry list, so the range is fixed to the user's own district.
                distFromC.addItem(context.getDistrict());
                distFromC.setSelectedItem(context.getDistrict());
                distThruC.addItem(context.getDistrict());
                distThruC.setSelectedItem(context.getDistrict());
            }

            // Load School Combos
            if (context.getDistrict().equals("900") || !this.master.pk.equalsIgnoreCase("Y")) {
                // Same rule as for districts: every school in SPONSOR for the year, with the end
                // combo left on the last school listed.
                try {
                    pstmt = context.getDataLink().prepareStatement("SELECT SPSCHOOL FROM SPONSOR WHERE SPYEAR = ? ORDER BY SPSCHOOL", false);

                    pstmt.setString(1, context.getYear());
                    rs = pstmt.executeQuery();

                    while (rs.next()) {
                        schoolNumber2 = rs.getString("spschool");
                        // Null schools are skipped rather than listed.
                        if (schoolNumber2 == null) continue;
                        schoolNumber2 = schoolNumber2.trim();
                        schFromC.addItem(schoolNumber2);
                        schThruC.addItem(schoolNumber2);
                        schThruC.setSelectedItem(schoolNumber2);
                    }
                } catch (SQLException e) {
                    System.out.println("SQL Exception: " + e);
                } finally {
                    if (rs != null) {
                        try {
                            rs.close();
                            rs = null;
                        } catch (Exception ignore) {
                        }
                    }
                    if (pstmt != null) {
                        try {
                            pstmt.close();
                            pstmt = null;
                        } catch (Exception ignore) {
                        }
                    }
                }
            } else if (context.getSchool().equals("700")) {
                // For school "700" the list is limited to the district range just selected above,
                // so the district combos must be filled first.
                try {
                    pstmt = context.getDataLink().prepareStatement("SELECT SPSCHOOL FROM SPONSOR WHERE SPYEAR = ? AND SPDISTRICT >= '" + distFromC.getSelectedItem().toString() + "' " + "AND SPDISTRICT <= '" + distThruC.getSelectedItem().toString() + "' ORDER BY SPSCHOOL", false);

                    pstmt.setString(1, context.getYear());
                    rs = pstmt.executeQuery();

                    while (rs.next()) {
                        schoolNumber2 = rs.getString("spschool");
                        if (schoolNumber2 == null) continue;
                        schoolNumber2 = schoolNumber2.trim();
                        schFromC.addItem(schoolNumber2);
                        schThruC.addItem(schoolNumber2);
                        schThruC.setSelectedItem(schoolNumber2);
                    }
                } catch (SQLException e) {
                    System.out.println("SQL Exception: " + e);
                } finally {
                    if (rs != null) {
                        try {
                            rs.close();
                            rs = null;
                        } catch (Exception ignore) {
                        }
                    }
                    if (pstmt != null) {
                        try {
                            pstmt.close();
                            pstmt = null;
                        } catch (Exception ignore) {
                        }
                    }
                }
            } else {
                // Single-entry list; the user can only report on the context school.
                schFromC.addItem(context.getSchool());
                schFromC.setSelectedItem(context.getSchool());
                schThruC.addItem(context.getSchool());
                schThruC.setSelectedItem(context.getSchool());
            }

            // Read and load preferences if they exist
            readSetup();

            // Anchors the 494 by 518 dialog near the lower right; on a 1920 by 1037 frame it sits
            // at x = 1920 - 519 = 1401 and y = 1037 - 573 = 464. readSetup has already restored
            // saved choices before it becomes visible.
            setupFrame.setBounds(screenWidth - 494 - 25, screenHeight - 518 - 55, 494, 518);
            setupFrame.setResizable(false);

            setupFrame.setVisible(true);
        } else {
            // Second call path: clears the flag and disposes the dialog instead of building it
            // again.
            setupOpen = false;
            setupFrame.dispose();
        }
    }

    // Set Grade/Term Ranges
    private void getMarkingPeriods(int type) {
        // Both lists are emptied and refilled for the chosen schedule type, which drops any
        // earlier selection; callers restore term choices only after calling this.
        termOneCB.removeAllItems();
        termTwoCB.removeAllItems();


        // Each entry ends in a bracketed GPA-array slot: period terms use low slots, semester
        // exams 8 to 11 and semesters 12 to 15. An unknown type falls to the six-week list.
        switch (type) {
            case 8:
                this.termOneCB.addItem("1st 4.5 P1 Term [0]");
                this.termOneCB.addItem("2nd 4.5 P2 Term [1]");
                this.termOneCB.addItem("3rd 4.5 P3 Term [2]");
                this.termOneCB.addItem("4th 4.5 P4 Term [3]");
                this.termOneCB.addItem("5th 4.5 P5 Term [4]");
                this.termOneCB.addItem("6th 4.5 P6 Term [5]");
                this.termOneCB.addItem("7th 4.5 P7 Term [6]");
                this.termOneCB.addItem("8th 4.5 P8 Term [7]");
                this.termOneCB.addItem("1st Sem Exam [8]");
                this.termOneCB.addItem("2nd Sem Exam [9]");
                this.termOneCB.addItem("3rd Sem Exam [10]");
                this.termOneCB.addItem("4th Sem Exam [11]");
                this.termOneCB.addItem("1st Semester [12]");
                this.termOneCB.addItem("2nd Semester [13]");
                this.termOneCB.addItem("3rd Semester [14]");
                this.termOneCB.addItem("4th Semester [15]");

                this.termTwoCB.addItem("1st 4.5 P1 Term [0]");
                this.termTwoCB.addItem("2nd 4.5 P2 Term [1]");
                this.termTwoCB.addItem("3rd 4.5 P3 Term [2]");
                this.termTwoCB.addItem("4th 4.5 P4 Term [3]");
                this.termTwoCB.addItem("5th 4.5 P5 Term [4]");
                this.termTwoCB.addItem("6th 4.5 P6 Term [5]");
                this.termTwoCB.addItem("7th 4.5 P7 Term [6]");
                this.termTwoCB.addItem("8th 4.5 P8 Term [7]");
                this.termTwoCB.addItem("1st Sem Exam [8]");
                this.termTwoCB.addItem("2nd Sem Exam [9]");
                this.termTwoCB.addItem("3rd Sem Exam [10]");
                this.termTwoCB.addItem("4th Sem Exam [11]");
                this.termTwoCB.addItem("1st Semester [12]");
                this.termTwoCB.addItem("2nd Semester [13]");
                this.termTwoCB.addItem("3rd Semester [14]");
                this.termTwoCB.addItem("4th Semester [15]");
                break;
            case 6:
                this.termOneCB.addItem("1st Six Weeks [0]");
                this.termOneCB.addItem("2nd Six Weeks [1]");
                this.termOneCB.addItem("3rd Six Weeks [2]");
                this.termOneCB.addItem("4th Six Weeks [3]");
                this.termOneCB.addItem("5th Six Weeks [4]");
                this.termOneCB.addItem("6th Six Weeks [5]");
                this.termOneCB.addItem("1st Sem Exam  [8]");
                this.termOneCB.addItem("2nd Sem Exam  [9]");
                this.termOneCB.addItem("1st Semester  [12]");
                this.termOneCB.addItem("2nd Semester  [13]");

                this.termTwoCB.addItem("1st Six Weeks [0]");
                this.termTwoCB.addItem("2nd Six Weeks [1]");
                this.termTwoCB.addItem("3rd Six Weeks [2]");
                this.termTwoCB.addItem("4th Six Weeks [3]");
                this.termTwoCB.addItem("5th Six Weeks [4]");
                this.termTwoCB.addItem("6th Six Weeks [5]");
                this.termTwoCB.addItem("1st Sem Exam  [8]");
                this.termTwoCB.addItem("2nd Sem Exam  [9]");
                this.termTwoCB.addItem("1st Semester  [12]");
                this.termTwoCB.addItem("2nd Semester  [13]");
                break;
            case 4:
                this.termOneCB.addItem("1st 4x4 P1 Term [0]");
                this.termOneCB.addItem("2nd 4x4 P2 Term [1]");
                this.termOneCB.addItem("3rd 4x4 P3 Term [2]");
                this.termOneCB.addItem("4th 4x4 P4 Term [3]");
                this.termOneCB.addItem("1st Sem Exam [8]");
                this.termOneCB.addItem("2nd Sem Exam [9]");
                this.termOneCB.addItem("3rd Sem Exam [10]");
                this.termOneCB.addItem("4th Sem Exam [11]");
                this.termOneCB.addItem("1st Semester [12]");
                this.termOneCB.addItem("2nd Semester [13]");
                this.termOneCB.addItem("3rd Semester [14]");
                this.termOneCB.addItem("4th Semester [15]");

                this.termTwoCB.addItem("1st 4x4 P1 Term [0]");
                this.termTwoCB.addItem("2nd 4x4 P2 Term [1]");
                this.termTwoCB.addItem("3rd 4x4 P3 Term [2]");
                this.termTwoCB.addItem("4th 4x4 P4 Term [3]");
                this.termTwoCB.addItem("1st Sem Exam [8]");
                this.termTwoCB.addItem("2nd Sem Exam [9]");
                this.termTwoCB.addItem("3rd Sem Exam [10]");
                this.termTwoCB.addItem("4th Sem Exam [11]");
                this.termTwoCB.addItem("1st Semester [12]");
                this.termTwoCB.addItem("2nd Semester [13]");
                this.termTwoCB.addItem("3rd Semester [14]");
                this.termTwoCB.addItem("4th Semester [15]");
                break;
            case 9:
                this.termOneCB.addItem("1st Nine Weeks [0]");
                this.termOneCB.addItem("2nd Nine Weeks [1]");
                this.termOneCB.addItem("3rd Nine Weeks [3]");
                this.termOneCB.addItem("4th Nine Weeks [4]");
                this.termOneCB.addItem("1st Sem Exam   [8]");
                this.termOneCB.addItem("2nd Sem Exam   [9]");
                this.termOneCB.addItem("1st Semester   [12]");
                this.termOneCB.addItem("2nd Semester   [13]");

                this.termTwoCB.addItem("1st Nine Weeks [0]");
                this.termTwoCB.addItem("2nd Nine Weeks [1]");
                this.termTwoCB.addItem("3rd Nine Weeks [3]");
                this.termTwoCB.addItem("4th Nine Weeks [4]");
                this.termTwoCB.addItem("1st Sem Exam   [8]");
                this.termTwoCB.addItem("2nd Sem Exam   [9]");
                this.termTwoCB.addItem("1st Semester   [12]");
                this.termTwoCB.addItem("2nd Semester   [13]");
                break;
            default:
                this.termOneCB.addItem("1st Six Weeks [0]");
                this.termOneCB.addItem("2nd Six Weeks [1]");
                this.termOneCB.addItem("3rd Six Weeks [2]");
                this.termOneCB.addItem("4th Six Weeks [3]");
                this.termOneCB.addItem("5th Six Weeks [4]");
                this.termOneCB.addItem("6th Six Weeks [5]");
                this.termOneCB.addItem("1st Sem Exam  [8]");
                this.termOneCB.addItem("2nd Sem Exam  [9]");
                this.termOneCB.addItem("1st Semester  [12]");
                this.termOneCB.addItem("2nd Semester  [13]");

                this.termTwoCB.addItem("1st Six Weeks [0]");
                this.termTwoCB.addItem("2nd Six Weeks [1]");
                this.termTwoCB.addItem("3rd Six Weeks [2]");
                this.termTwoCB.addItem("4th Six Weeks [3]");
                this.termTwoCB.addItem("5th Six Weeks [4]");
                this.termTwoCB.addItem("6th Six Weeks [5]");
                this.termTwoCB.addItem("1st Sem Exam  [8]");
                this.termTwoCB.addItem("2nd Sem Exam  [9]");
                this.termTwoCB.addItem("1st Semester  [12]");
                this.termTwoCB.addItem("2nd Semester  [13]");
                break;
        }
        // Colour and size are reapplied after every refill.
        termOneCB.setBackground(YELLOW);
        termOneCB.setPreferredSize(new Dimension(170, 20));

        termTwoCB.setBackground(YELLOW);
        termTwoCB.setPreferredSize(new Dimension(170, 20));
    }

    // Load Last Ran Parameters
    public void loadLastRan() {
        // Fallback used by readSetup when no preferences exist: reads one value per line from
        // jpams/grCurGpaAudit.txt in the user's home directory and returns quietly if that file is
        // absent.
        FileReader fr = null;
        BufferedReader br = null;
        // Backslashes are turned into forward slashes so the path joins the same way on every
        // platform.
        String path = System.getProperty("user.home");
        try {
            path = path.replace('\\', '/'); // convert \ to /
            String filename = path + "/jpams/" + SOURCE + ".txt";
            fr = new FileReader(filename);
        } catch (FileNotFoundException e) {
            return;
        }
        br = new BufferedReader(fr);
        try {
            // Line order is fixed: district range, school range, grade range, gender, ethnic,
            // order, teacher range, four special-education flags, four schedule flags, operator,
            // threshold, Term A, Term B.
            distFromC.setSelectedItem(br.readLine());   // District
            distThruC.setSelectedItem(br.readLine());   //      To
            schFromC.setSelectedItem(br.readLine());    // School
            schThruC.setSelectedItem(br.readLine());    //     To
            gradeFromC.setSelectedItem(br.readLine());   // Grade
            gradeToC.setSelectedItem(br.readLine());     //  To
            genderC.setSelectedItem(br.readLine());
            ethnicC.setSelectedItem(br.readLine());
            orderC.setSelectedItem(br.readLine());

            teaFromC.setSelectedItem(br.readLine());
            teaToC.setSelectedItem(br.readLine());


            // A line the file lacks reads as null and falls back to the default shown in the
            // ternary.
            String line = br.readLine();
            line = (line != null) ? line.trim() : "false";
            jspedCheck.setSelected(line.equals("true"));

            line = br.readLine();
            line = (line != null) ? line.trim() : "true";
            includeJspedCheck.setSelected(line.equals("true"));

            line = br.readLine();
            line = (line != null) ? line.trim() : "false";
            excludeJspedCheck.setSelected(line.equals("true"));

            line = br.readLine();
            line = (line != null) ? line.trim() : "false";
            onlyJspedCheck.setSelected(line.equals("true"));

            // Each schedule line that reads "true" selects its box and reloads the term lists, so
            // the last true one wins. If all four lines are absent, six, nine, 4x4 and 4.5 are
            // each selected in turn and the 4.5 list is left loaded.
            line = br.readLine();
            line = (line != null) ? line.trim() : "true";
            sixBox.setSelected(line.equals("true"));
            if (line.equals("true")) {
                getMarkingPeriods(6);
            }

            line = br.readLine();
            line = (line != null) ? line.trim() : "true";
            nineBox.setSelected(line.equals("true"));
            if (line.equals("true")) {
                getMarkingPeriods(9);
            }

            line = br.readLine();
            line = (line != null) ? line.trim() : "true";
            fourBox.setSelected(line.equals("true"));
            if (line.equals("true")) {
                getMarkingPeriods(4);
            }

            line = br.readLine();
            line = (line != null) ? line.trim() : "true";
            eightBox.setSelected(line.equals("true"));
            if (line.equals("true")) {
                getMarkingPeriods(8);
            }

            // Term choices are applied after the schedule lines so they select from the list just
            // loaded.
            compareOperator.setSelectedItem(br.readLine());
            checkValue.setText(br.readLine());
            termOneCB.setSelectedItem(br.readLine());
            termTwoCB.setSelectedItem(br.readLine());

        } catch (IOException e) {
            System.out.println("IO Exception");
        }

    }

    // Read Previous Setup Preferences
    public void readSetup() {

        // Defaults used for any key not found among the stored preferences.
        String distFromCS = "000";
        String distThruCS = "999";
        String schFromCS = "000";
        String schThruCS = "700";

        String gradeFromCS = "-1";
        String gradeToCS = "12";
        String genderCS = "Male and Female";
        String ethnicCS = "Include All";
        String orderCS = "Alpha Order";
        String teaFromCS = "";
        String teaToCS = "ZZZ";

        String sixBoxS = "true";
        String nineBoxS = "false";
        String fourBoxS = "false";
        String eightBoxS = "false";

        String jspedCheckS = "false";
        String includeJspedCheckS = "true";
        String excludeJspedCheckS = "false";
        String onlyJspedCheckS = "false";

        String compareOperatorS = "<=";
        String checkValueS = "0.5000";
        String termOneCBS = "1st Six Weeks [0]";
        String termTwoCBS = "1st Six Weeks [0]";

        ResultSet rs = null;

        try {
            // Reads every preference row for SOURCE; column 1 is the key and column 2 the value.
            rs = Preference.getAllPreference(SOURCE);

            // With no stored preference rows the text file is used instead and the defaults below
            // are never applied.
            if (!rs.first()) {
                loadLastRan();
                return;
            }

            // first() moved the cursor to row 1, so it is rewound before the loop reads every row.
            rs.beforeFirst();

            while (rs.next()) {
                // Null keys and values are read as empty strings, so an unknown or blank key is
                // simply ignored.
                String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
                String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";

                if (keyCode.equals("distFromCS")) {
                    distFromCS = keyValue;
                } else if (keyCode.equals("distThruCS")) {
                    distThruCS = keyValue;
                } else if (keyCode.equals("schFromCS")) {
                    schFromCS = keyValue;
                } else if (keyCode.equals("schThruCS")) {
                    schThruCS = keyValue;
                } else if (keyCode.equals("gradeFromCS")) {
                    gradeFromCS = keyValue;
                } else if (keyCode.equals("gradeToCS")) {
                    gradeToCS = keyValue;
                } else if (keyCode.equals("genderCS")) {
                    genderCS = keyValue;
                } else if (keyCode.equals("ethnicCS")) {
                    ethnicCS = keyValue;
                } else if (keyCode.equals("orderCS")) {
                    orderCS = keyValue;
                } else if (keyCode.equals("teaFromCS")) {
                    teaFromCS = keyValue;
                } else if (keyCode.equals("teaToCS")) {
                    teaToCS = keyValue;
                } else if (keyCode.equals("jspedCheckS")) {
                    jspedCheckS = keyValue;
                } else if (keyCode.equals("includeJspedCheckS")) {
                    includeJspedCheckS = keyValue;
                } else if (keyCode.equals("excludeJspedCheckS")) {
                    excludeJspedCheckS = keyValue;
                } else if (keyCode.equals("onlyJspedCheckS")) {
                    onlyJspedCheckS = keyValue;
                } else if (keyCode.equals("sixBoxS")) {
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
                } else if (keyCode.equals("termOneCBS")) {
                    termOneCBS = keyValue;
                } else if (keyCode.equals("termTwoCBS")) {
                    termTwoCBS = keyValue;
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } catch (Exception ie) {
            System.out.println("preferences not found");

            ie.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
        }


        // Set ComboBoxes and RadioButtons to the new settings

        distFromC.setSelectedItem(distFromCS);
        // A saved value that is not an entry of a non-editable combo leaves that combo's selection
        // as it was.
        distThruC.setSelectedItem(distThruCS);
        schFromC.setSelectedItem(schFromCS);
        schThruC.setSelectedItem(schThruCS);
        gradeFromC.setSelectedItem(gradeFromCS);
        gradeToC.setSelectedItem(gradeToCS);
        genderC.setSelectedItem(genderCS);
        ethnicC.setSelectedItem(ethnicCS);
        orderC.setSelectedItem(orderCS);
        teaFromC.setSelectedItem(teaFromCS);
        teaToC.setSelectedItem(teaToCS);

        // The stored flags are the strings "true" and "false" written by saveSetup.
        jspedCheck.setSelected(jspedCheckS.equals("true"));
        includeJspedCheck.setSelected(includeJspedCheckS.equals("true"));
        excludeJspedCheck.setSelected(excludeJspedCheckS.equals("true"));
        onlyJspedCheck.setSelected(onlyJspedCheckS.equals("true"));

        sixBox.setSelected(sixBoxS.equals("true"));
        nineBox.setSelected(nineBoxS.equals("true"));
        fourBox.setSelected(fourBoxS.equals("true"));
        eightBox.setSelected(eightBoxS.equals("true"));

        // Reloads the term lists for the restored schedule type before restoring the term choices,
        // because getMarkingPeriods empties them.
        if (sixBox.isSelected()) {
            getMarkingPeriods(6);
        } else if (nineBox.isSelected()) {
            getMarkingPeriods(9);
        } else if (fourBox.isSelected()) {
            getMarkingPeriods(4);
        } else if (eightBox.isSelected()) {
            getMarkingPeriods(8);
        }

        // Term values must match list entries exactly, including inner spacing such as "1st Sem
        // Exam  [8]" in the six-week list.
        compareOperator.setSelectedItem(compareOperatorS);
        checkValue.setText(checkValueS);
        termOneCB.setSelectedItem(termOneCBS);
        termTwoCB.setSelectedItem(termTwoCBS);
    }

    // Write Current Setup Preferences
    public void saveSetup() {
        // Writes every setup choice under the key names that readSetup reads, then copies the
        // selections into the *Setup fields that getStudList and okayB_actionPerformed use.
        try {
            Preference.setPreference("distFromCS", distFromC.getSelectedItem().toString().trim());
            Preference.setPreference("distThruCS", distThruC.getSelectedItem().toString().trim());

            Preference.setPreference("schFromCS", schFromC.getSelectedItem().toString().trim());
            Preference.setPreference("schThruCS", schThruC.getSelectedItem().toString().trim());
            Preference.setPreference("gradeFromCS", gradeFromC.getSelectedItem().toString().trim());
            Preference.setPreference("gradeToCS", gradeToC.getSelectedItem().toString().trim());
            Preference.setPreference("genderCS", genderC.getSelectedItem().toString().trim());
            Preference.setPreference("ethnicCS", ethnicC.getSelectedItem().toString().trim());
            // "Classroom" is saved as "Alpha Order", so a later session restores Alpha Order in
            // its place.
            Preference.setPreference("orderCS", (orderC.getSelectedItem().equals("Classroom"))
                    ? "Alpha Order" : orderC.getSelectedItem().toString().trim());
            Preference.setPreference("teaFromCS", teaFromC.getSelectedItem().toString().trim());
            Preference.setPreference("teaToCS", teaToC.getSelectedItem().toString().trim());

            Preference.setPreference("jspedCheckS", (jspedCheck.isSelected()) ? "true" : "false");
            Preference.setPreference("includeJspedCheckS", (includeJspedCheck.isSelected()) ? "true" : "false");
            Preference.setPreference("excludeJspedCheckS", (excludeJspedCheck.isSelected()) ? "true" : "false");
            Preference.setPreference("onlyJspedCheckS", (onlyJspedCheck.isSelected()) ? "true" : "false");

            Preference.setPreference("sixBoxS", (sixBox.isSelected()) ? "true" : "false");
            Preference.setPreference("nineBoxS", (nineBox.isSelected()) ? "true" : "false");
            Preference.setPreference("fourBoxS", (fourBox.isSelected()) ? "true" : "false");
            Preference.setPreference("eightBoxS", (eightBox.isSelected()) ? "true" : "false");

            Preference.setPreference("compareOperatorS", compareOperator.getSelectedItem().toString().trim());
            Preference.setPreference("checkValueS", checkValue.getText().trim());

            Preference.setPreference("termOneCBS", termOneCB.getSelectedItem().toString().trim());
            Preference.setPreference("termTwoCBS", termTwoCB.getSelectedItem().toString().trim());
        } catch (Exception e) {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        }

        // These copies are taken even if storing the preferences failed, so the run still uses the
        // current choices.
        distFromSetup = (String) distFromC.getSelectedItem();
        distThruSetup = (String) distThruC.getSelectedItem();
        schFromSetup = (String) schFromC.getSelectedItem();
        schThruSetup = (String) schThruC.getSelectedItem();
        grdFromSetup = (String) gradeFromC.getSelectedItem();
        grdThruSetup = (String) gradeToC.getSelectedItem();
        genderSetup = (String) genderC.getSelectedItem();
        ethnicSetup = (String) ethnicC.getSelectedItem();
        orderSetup = (String) orderC.getSelectedItem();
        teaFromSetup = (String) teaFromC.getSelectedItem();
        teaThruSetup = (String) teaToC.getSelectedItem();
    }

    // Load Homeroom Teacher Combos
    public void loadHomeTeaBoxes() {
        // Sets the context year from the year combo first, then lists distinct homerooms of
        // current students in the chosen district range, appending them after the "" and "ZZZ"
        // entries added by orderC_actionPerformed.
        String teacher = "";
        this.context.setYear(setupYearC.getSelectedItem().toString());
        try {
            pstmt = this.context.getDataLink().prepareStatement("SELECT DISTINCT STHOMEROOM FROM STU0001 WHERE STOLD <> 'Y' AND STYEAR = ? "
                    + "AND STDISTRICT >= '" + this.distFromC.getSelectedItem().toString() + "' "
                    + "AND STDISTRICT <= '" + this.distThruC.getSelectedItem().toString() + "' "
                    + "ORDER BY STHOMEROOM", false);

            pstmt.setString(1, this.context.getYear());
            rs = pstmt.executeQuery();

            //Load Combo Boxes
            while (rs.next()) {
                teacher = rs.getString("sthomeroom");
                // Null homerooms are skipped; blank ones still reach the combos as empty strings.
                if (teacher != null) {
                    teacher = teacher.trim();
                    this.teaFromC.addItem(teacher);
                    this.teaToC.addItem(teacher);
                }
            }

        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
    }

    // Load Counselor Combos
    public void loadCounselorBoxes() {
        // Same as loadHomeTeaBoxes but lists distinct counselors from STCOUNSELOR.
        String teacher = "";
        this.context.setYear(setupYearC.getSelectedItem().toString());
        try {
            pstmt = this.context.getDataLink().prepareStatement("SELECT DISTINCT STCOUNSELOR FROM STU0001 WHERE STOLD <> 'Y' AND STYEAR = ? "
                    + "AND STDISTRICT >= '" + this.distFromC.getSelectedItem().toString() + "' "
                    + "AND STDISTRICT <= '" + this.distThruC.getSelectedItem().toString() + "' "
                    + "ORDER BY STCOUNSELOR", false);

            pstmt.setString(1, this.context.getYear());
            rs = pstmt.executeQuery();

            //Load Combo Boxes
            while (rs.next()) {
                teacher = rs.getString("stcounselor");
                if (teacher != null) {
                    teacher = teacher.trim();
                    this.teaFromC.addItem(teacher);
                    this.teaToC.addItem(teacher);
                }
            }

        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
    }

    // Load Club/Sport Combos
    public void loadClubs_Sports() {
        // Relabels the range combos so the start combo holds clubs and the end combo holds sports,
        // each filled from the manual code list named by the DATATAB entry for "stclub0" or
        // "stsport0".
        TeaFromL.setText("School Clubs");
        TeaToL.setText("School Sports");
        teaFromC.removeAllItems();
        teaToC.removeAllItems();
        // getDatatabBook returns an empty code when the element is not found, and ComboLoader is
        // called with it anyway.
        tmpCombo = ComboLoader(getDatatabBook("stclub0"));

        int x = tmpCombo.getItemCount();
        for (int i = 0; i < x; i++) {
            teaFromC.addItem(tmpCombo.getItemAt(i));
        }

        // Leaves no club and no sport chosen, which getStudList treats as no club or sport filter.
        teaFromC.setSelectedItem("");

        tmpCombo = ComboLoader(getDatatabBook("stsport0"));

        int xx = tmpCombo.getItemCount();
        for (int ii = 0; ii < xx; ii++) {
            teaToC.addItem(tmpCombo.getItemAt(ii));
        }

        teaToC.setSelectedItem("");
    }

    // Get Book Number From Setup
    private String getDatatabBook(String dtVarName)
    {
        // Returns the trimmed MANUALCODE for a DATATAB element, or an empty string when there is
        // no row, the value is null or the query fails.
        String tt = "";
        try
        {    
            pstmt = this.context.getDataLink().prepareStatement("SELECT ELEMENT, MANUALCODE FROM DATATAB WHERE ELEMENT = ? LIMIT 1", false);
            pstmt.setString(1,dtVarName);
            rs = pstmt.executeQuery(); 
            // getRow is 0 when first() found no row, which is the empty-result test.
            rs.first();
                    
            int rows = rs.getRow();
            if (rows == 0) return tt;

            if (rs.getString("manualcode") != null) tt = rs.getString("manualcode").trim();
        }
        catch(SQLException e)
        {
            String message = "SQL Error: " + e;
            // A database error is shown in a dialog and the empty string is returned.
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            return tt;
        }
        finally
        {
            if (rs != null)
            {
                try { rs.close(); rs=null;} catch (Exception ignore) {}
            }
            if (pstmt != null)
            {
                try { pstmt.close(); pstmt=null;} catch (Exception ignore) {}
            }
        }
        return tt;
    }

    // Read Last/Current School Year
    public void getSysfile() {
        // Used on the non-pk path to take school and district from sysfile, then set the current
        // year and the window title.
        pstmt = null;

        try {
            // The CASE turns the first characters of syyear into a number, shifting values over 50
            // down by 100 so they sort before smaller ones; the last row in that order supplies
            // school and district.
            pstmt = context.getDataLink().prepareStatement(
                    "SELECT "
                    + "CASE "
                    + "WHEN to_number(substr(btrim(syyear),1,3),'99')>50 THEN to_number(substr(btrim(syyear),1,3),'00')-100 "
                    + "ELSE to_number(substr(btrim(syyear),1,3),'99') END AS value, "
                    + "btrim(syyear) AS syyear,"
                    + "syschool,"
                    + "sydistrict "
                    + "FROM sysfile ORDER BY value", false);


            rs = pstmt.executeQuery();
            rs.last();

            // If sysfile is empty the context keeps whatever school and district it already had.
            if (rs.last()) {
                context.setSchool(rs.getString("syschool"));
                context.setDistrict(rs.getString("sydistrict"));
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }

        context.setYear(getCurrYear.getDate());
        getSchoolName();
    }

    // Sets the window title with the school name and application version
    public void getSchoolName() {
        // The title combines program name, context school number and name, SOURCE and version;
        // mouseReleased calls this again after switching the context school.
        setTitle(PROGRAM + "                           Site:" + context.getSchool() + " " + context.getSchoolName() + "          " + SOURCE + " v" + this.getVersion());
    }

    // Setup Tool Tips For All Buttons
    public void setToolTips() {

        // Combos not built yet are null, and assignToolTip skips them, which is why this method
        // runs both before and after the setup dialog exists.
        assignToolTip(setupYearC, "genyear");

        assignToolTip(setupB, "gensetup");
        assignToolTip(quitB, "genquit");

        // Help gets a fixed tip with the version instead of a DATATAB lookup.
        this.helpB.setToolTipText("Application Help  " + this.getVersion());


        assignToolTip(termsB, "genterms");
        assignToolTip(distFromC, "gendistfrom");
        assignToolTip(distThruC, "gendistto");
        assignToolTip(schFromC, "genschfrom");
        assignToolTip(schThruC, "genschto");
        assignToolTip(gradeFromC, "gengradefrom");
        assignToolTip(gradeToC, "gengradeto");
        assignToolTip(genderC, "gengender");

        assignToolTip(ethnicC, "genethnic");

        assignToolTip(orderC, "genorder");
        assignToolTip(teaFromC, "grteafrom");
        assignToolTip(teaToC, "grteato");


        assignToolTip(printB, "genokaybutton");
    }

    // Handles Tool Tips
    public void assignToolTip(JComponent ob, String dbField) {
        // Null components, keys or master are skipped silently; otherwise the tip is looked up in
        // DATATAB and shown with the key appended after a dash.
        if (ob == null || dbField == null || this.master == null) {
            return;
        } else {
            // Is there a CodeReader
            if (this.master.getCodeReader() == null) {
                // Without a code reader every component gets the fallback text, which still names
                // the key.
                ob.setToolTipText("No tip available-" + dbField);
                return;
            }

            // Does the datatab exist
            if (this.datatab == null) {
                // The DATATAB reader is fetched once and cached in datatab for later calls.
                try {
                    this.datatab = this.master.getCodeReader().getDataTabDB();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
                    ob.setToolTipText("No tip available-" + dbField);
                    return;
                }
            }

            // A missing tip falls back to "No tip available-" plus the key.
            String tip = this.datatab.getToolTip(dbField);

            if (tip != null) {
                ob.setToolTipText(tip + '-' + dbField);
            } else {
                ob.setToolTipText("No tip available-" + dbField);
            }
        }
    }

    // Sets Column Width
    public void setColumnWidth() {

        // Width limits indexed by model column; min, max and preferred are equal, so every column
        // has a fixed width.
        int[] minArray = new int[]{30, 40, 60, 165, 30, 100, 100, 100, 100};
        int[] maxArray = new int[]{30, 40, 60, 165, 30, 100, 100, 100, 100};
        int[] prefArray = new int[]{30, 40, 60, 165, 30, 100, 100, 100, 100};

        // Eight plain renderers, one per model column 0 to 7, each coloured from BACKGROUND;
        // column 0 later keeps its existing renderer and column 8 gets the percentage one.
        DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[8];

        for (int x = 0; x < 8; ++x) {
            defaultRenderer[x] = new DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);

            // Everything but the student column (3) is centred.
            if (x != 3) {
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
            }
        }

        // Draws the percentage column within MIN to MAX with its value painted as text, on the
        // table's own background.
        grIndicatorCellRenderer percentRenderer = new grIndicatorCellRenderer(MIN, MAX);
        percentRenderer.setStringPainted(true);
        percentRenderer.setBackground(listTable.getBackground());

        // The integer keys and their colours are handed to the renderer as its limit table; how
        // they are applied lies in grIndicatorCellRenderer.
        Hashtable limitColors = new Hashtable();
        limitColors.put(new Integer(0), Color.blue);
        limitColors.put(new Integer(15), Color.cyan);
        limitColors.put(new Integer(20), Color.green);
        limitColors.put(new Integer(30), Color.yellow);
        limitColors.put(new Integer(49), Color.red);

        percentRenderer.setLimits(limitColors);

        // Sets the minimum, maximum and preferred width
        final int columnCount = tableModel.getColumnCount();
        // Walks visible columns only; getNumber maps each one back to its model column so the
        // width and renderer arrays stay aligned when columns are hidden.
        for (int j = 0; j < columnCount; ++j) {
            final int col = tableModel.getNumber(j);       // model column number of the visible column
            column = listTable.getColumnModel().getColumn(j);
            // Called once per column with auto-resize off; it does not change the fixed widths set
            // next.
            listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[col]);
            column.setMaxWidth(maxArray[col]);
            column.setPreferredWidth(prefArray[col]);
            // Each column gets the sorting header renderer again, since a structure change
            // rebuilds columns with fresh headers.
            column.setHeaderRenderer(renderer);

            // Column 0 keeps the table's own renderer and column 8 gets the percentage renderer;
            // all others use the coloured plain renderer.
            if (col != 0 && col != 8) {
                column.setCellRenderer(defaultRenderer[col]);
            }

            if (col == 8) {
                column.setCellRenderer(percentRenderer);
            }
        }

        // Repacks the header tooltips to the visible columns.
        updateHeaderTooltips();
    }

    // Handles Events
    void okayB_actionPerformed(ActionEvent e) {

        // Check For Proper Term Difference Setup
        try {
            // Parses the threshold only to validate it; on failure a dialog shows the bad value
            // and both terms, and the run stops before anything is saved.
            float check = Float.parseFloat(checkValue.getText());
        } catch (NumberFormatException nfe) {

            String termA = termOneCB.getSelectedItem().toString();
            String termB = termTwoCB.getSelectedItem().toString();
            String check = checkValue.getText();
            showErrorDialog("Not A Valid Number!", "<html><P><FONT SIZE='+2'>Y</FONT>ou Are Attempting To Report An Invalid Number For GPA Range.<P><FONT COLOR='red'><U>" + check + "</U></FONT> Point(s) Between " + termA + " And " + termB + "<LI TYPE=disc>Check Setup To Be Sure You Have A Valid Number Of Points To Report.<LI TYPE=disc>Contact Your Administrator If The Number Of Points Is Valid.</html>");
            return;
        }

        // The year combo may be typed into, so the context year is taken from it on every run.
        this.context.setYear(setupYearC.getSelectedItem().toString());
        // All order flags are cleared before the new order choice sets one or two of them.
        counselorOrder = false;
        homeroomOrder = false;
        clubsportOrder = false;
        classroomOrder = false;

        setCursor(wCURSOR);
        // saveSetup must run before getStudList and the order test below, because it fills
        // orderSetup and the other *Setup fields they read.
        saveSetup();

        // Every order except Counselor sets homeroomOrder; Club/Sport then swaps that for
        // clubsportOrder. These flags choose the orderval source in setTablePanel(Box).
        if (orderSetup.equals("Counselor Order")) {
            counselorOrder = true;
        } else {
            homeroomOrder = true;
        }

        if (orderSetup.equals("Club/Sport")) {
            clubsportOrder = true;
            homeroomOrder = false;
        }

        // The setup dialog is disposed before the query runs so it does not sit over the results.
        setupFrame.dispose();

        // Get All Appropriate Student SIDNO's
        getStudList();

        // Argument 1 is BoxLayout.Y_AXIS, so the box stacks vertically.
        infoBox = new Box(1);
        // Builds rows and redisplays the table; the returned string becomes the panel's border
        // title below.
        summaryString = setTablePanel(infoBox);

        // The box is added after displayTable rebuilt the panel, so it sits below the table in the
        // panel's BorderLayout center slot.
        tablePanel.add(infoBox);
        tablePanel.setBorder(new TitledBorder(new EtchedBorder(),
                summaryString,
                TitledBorder.LEADING,
                TitledBorder.TOP,
                new Font("Dialog", Font.BOLD, 14), Color.yellow));

        // Needed because displayTable emptied the content pane; without it the new table never
        // appears.
        setConPane();
        setCursor(dCURSOR);
    }

    /**
     * Only hides the dialog, so setupB can show it again with its choices intact.
     */
    void closeB_actionPerformed(ActionEvent e) {
        setupFrame.setVisible(false);
    }

    /**
     * Opens grCurrentGPA with the master; the cursor and status text only frame its construction.
     */
    void updateB_actionPerformed(ActionEvent e) {


        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Update Current Year GPA Components...");
        final grCurrentGPA updateGPA = new grCurrentGPA(this.master);
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    // Handles Events
    void quitB_actionPerformed(ActionEvent e) {
        // Saves the setup before closing so the next session restores it, then stops the timer and
        // disposes every window this frame opened.
        saveSetup();
        setupFrame.dispose();
        this.cleanup();
        this.dispose();
    }

    void setupB_actionPerformed(ActionEvent e) {
        // Shows the dialog built once by setsetupFrame, with its current selections.
        setupFrame.setVisible(true);
    }

    void helpB_actionPerformed(ActionEvent e) {

        setCursor(wCURSOR);

        // Display the Help Document
        statusBar.setText("Please Wait, Loading Help Components...");
        // Opens help under the "[help" + SOURCE + "]" key using the SOURCE.txt help file.
        miscHelpBox help = new miscHelpBox(this, "Current GPA Difference Audit", "[help" + SOURCE + "]", SOURCE + ".txt", true);
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    // Show Terms Of Use
    void termsB_actionPerformed(ActionEvent e) {

        setCursor(wCURSOR);

        // Display the Terms Of Use
        statusBar.setText("Please Wait, Loading Terms Of Use Components...");
        // Kept in showTerms so cleanup can dispose it later.
        showTerms = new miscDoTerms();
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    // Print Reports
    void printB_actionPerformed(ActionEvent e) {

        // Two passes over the view rows: the first counts rows marked "true", the second records
        // their view indices in an array of exactly that size for the report.
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        int counter = 0;
        int selectedRows = 0;
        final int totalRows = listTable.getRowCount();

        statusBar.setMinimum(0);
        statusBar.setMaximum(totalRows);
        statusBar.setVisible(true);

        // get counter
        for (int currentRow = 0; currentRow < totalRows; ++currentRow) {
            // Progress text and bar advance per row in both passes.
            statusBar.setText("Please Wait, Counting Selected Components To Print..." + currentRow + " of " + totalRows);
            statusBar.setValue(currentRow);

            // Matches both the text "true" and Boolean.TRUE, since their string forms are equal.
            if (listTable.getValueAt(currentRow, 0).toString().equals("true")) {
                ++selectedRows;
            }
        }

        // set int array to counter
        int[] rowPrint = new int[selectedRows];

        // Move through selected printables and insert into the int array
        for (int currentRow = 0; currentRow < totalRows; ++currentRow) {
            statusBar.setText("Please Wait, Sorting Selected Components To Print..." + currentRow + " of " + totalRows);
            statusBar.setValue(currentRow);

            if (listTable.getValueAt(currentRow, 0).toString().equals("true")) {
                // Indices are view rows, so the printed selection follows the table's current
                // sort.
                rowPrint[counter] = currentRow;
                ++counter;
            }
        }

        statusBar.setText("Please Wait, Formatting Report Heading Components...");

        // The sub-header is reportTerms, so it reflects the terms and threshold from the last
        // header build.
        final String subHeader = reportTerms;
        System.out.println("XXX:" + subHeader);
        // Heading lines come from the current combo selections, which may differ from the choices
        // used for the rows if setup changed without pressing Okay.
        final String left1 = "Districts From: " + distFromC.getSelectedItem().toString() + " To: " + distThruC.getSelectedItem().toString() + "  Schools From: " + schFromC.getSelectedItem().toString() + " To: " + schThruC.getSelectedItem().toString();
        final String left2 = "Year: " + setupYearC.getSelectedItem().toString() + "  Grades From: " + gradeFromC.getSelectedItem().toString() + " To: " + gradeToC.getSelectedItem().toString();
        final String left3 = "Gender: " + genderC.getSelectedItem().toString() + "  Ethnic: " + ethnicC.getSelectedItem().toString();
        final String right1 = TeaFromL.getText() + ": " + teaFromC.getSelectedItem().toString();
        final String right2 = TeaToL.getText() + ": " + teaToC.getSelectedItem().toString();
        final String right3 = "As Of Date: " + asofdateT.getText() + "  Order: " + orderC.getSelectedItem().toString();

        statusBar.setText("Please Wait, Restructuring Table Model Components...");
        // Printing mode is switched on and the structure rebuilt before the report reads the
        // table, then switched off and rebuilt again so the screen returns to normal.
        tableModel.setPrinting(true);
        ((AbstractTableModel) listTable.getModel()).fireTableStructureChanged();
        setColumnWidth();

        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        // The report reads listTable directly and prints only the rows listed in rowPrint.
        miscPrintJasperReport report = new miscPrintJasperReport(listTable, 1, PROGRAM, subHeader, left1, left2, left3, right1 + " " + right2, right3, SOURCE + " v." + getVersion(), "", "", 10, 9, 999999, rowPrint);

        tableModel.setPrinting(false);
        ((AbstractTableModel) listTable.getModel()).fireTableStructureChanged();
        setColumnWidth();

        statusBar.setText(null);
        statusBar.setVisible(false);
    }

    // Selects All Rows
    void selectB_actionPerformed(ActionEvent e) {
        // The button text is the state: "Select All" ticks every row and renames the button "Clear
        // All", which unticks them and renames it back. On an empty table the text stays as it is.
        int rowCount = listTable.getRowCount();
        int row = 0;

        if (selectB.getText().equals("Select All")) {
            for (row = 0; row < rowCount; ++row) {
                listTable.setValueAt(Boolean.TRUE, row, 0);
                selectB.setText("Clear All");
            }
        } else if (selectB.getText().equals("Clear All")) {
            for (row = 0; row < rowCount; ++row) {
                listTable.setValueAt(Boolean.FALSE, row, 0);
                selectB.setText("Select All");
            }
        }
        listTable.repaint();
    }

    // Load ResultSet stulist for data
    public void getStudList() {
        // Builds the student query and its parameter list side by side, builds the club, sport and
        // special-education lookups, then runs the query into stulist and leaves the cursor on the
        // last row for setTablePanel(Box) to count.
        String yearSetup = setupYearC.getSelectedItem().toString().trim();
        String asofDateSetup = asofdateT.getText();
        Vector<String> params = new Vector<String>();
        studsidsSQL = "SELECT STU0001.* " + "FROM stu0001 " + "WHERE styear = ? ";
        params.add(yearSetup);

        // Keeps only current students without the PP, NR or EV entry codes, still enrolled after
        // the as-of date, and within the district, school and grade ranges, compared numerically
        // through to_number.
        studsidsSQL = studsidsSQL + "AND stold <> 'Y' "
                + "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or stecode is null) "
                + "AND (STLDATE > ? OR STLDATE IS NULL) "
                + "AND to_number(stdistrict,'000000') >= ? "
                + "AND to_number(stdistrict,'000000') <= ? "
                + "AND to_number(stschool,'000000') >= ? "
                + "AND to_number(stschool,'000000') <= ? "
                + "AND to_number(stgrade,'00') >= ? "
                + "AND to_number(stgrade,'00') <= ? ";
        // Parameters are appended in the same order as the placeholders above; any change to the
        // SQL must keep this list in step.
        params.add(asofDateSetup);
        params.add(distFromSetup);
        params.add(distThruSetup);
        params.add(schFromSetup);
        params.add(schThruSetup);
        params.add(grdFromSetup);
        params.add(grdThruSetup);

        // The gender filter is literal text and adds no parameter.
        if (genderC.getSelectedItem().equals("Female Only")) {
            studsidsSQL = studsidsSQL + "AND stgender = 'F' ";
        } else if (genderC.getSelectedItem().equals("Male Only")) {
            studsidsSQL = studsidsSQL + "AND stgender = 'M' ";
        }

        // Uses the first two characters of the ethnic choice as the code; "Include All" gives "In"
        // and adds no filter or parameter.
        String s = (String) ethnicC.getSelectedItem();

        s = s.trim();
        String sub = s.substring(0, 2);
        sub = sub.trim();

        if (!sub.equals("In")) {
            studsidsSQL += "AND stethnic = ? ";
            params.add(sub);
        }

        // An empty start bound widens the homeroom test to include null and blank homerooms;
        // either way two parameters are added.
        if (orderSetup.equals("Homeroom Order")) {
            if (teaFromSetup.equals("")) {
                studsidsSQL = studsidsSQL + "AND ((sthomeroom >= ? "
                        + "AND sthomeroom <= ? ) or sthomeroom is null or sthomeroom = '') ";
            } else {
                studsidsSQL = studsidsSQL + "AND sthomeroom >= ? "
                        + "AND sthomeroom <= ? ";
            }
            params.add(teaFromSetup);
            params.add(teaThruSetup);
        }

        // Same rule as the homeroom filter, applied to counselors.
        if (orderSetup.equals("Counselor Order")) {
            if (teaFromSetup.equals("")) {
                studsidsSQL = studsidsSQL + "AND ((stcounselor >= ? "
                        + "AND stcounselor <= ? ) or stcounselor is null or stcounselor = '') ";
            } else {
                studsidsSQL = studsidsSQL + "AND stcounselor >= ? "
                        + "AND stcounselor <= ? ";
            }
            params.add(teaFromSetup);
            params.add(teaThruSetup);
        }

        String club = "";
        String sport = "";

        // Club and sport are reduced to the first three characters of each chosen entry; they
        // filter through code stores later, so the SQL is left unchanged.
        if (orderSetup.equals("Club/Sport")) {
            teaFromSetup = teaFromSetup.trim();
            teaThruSetup = teaThruSetup.trim();
            if (!teaFromSetup.equals("")) {
                club = teaFromSetup.substring(0, 3);
                club = club.trim();
            }

            if (!teaThruSetup.equals("")) {
                sport = teaThruSetup.substring(0, 3);
                sport = sport.trim();
            }
         // No SQL Modification
        }

        // Each order choice appends exactly one ORDER BY; Alpha, Classroom and Club/Sport all sort
        // by last, first and middle name.
        if (orderSetup.equals("Alpha Order")) {
            studsidsSQL += "ORDER BY stlname, stfname, stmidname";
        }

        if (orderSetup.equals("Grade Order")) {
            studsidsSQL += "ORDER BY to_number(stgrade,'00'), stlname, stfname, stmidname";
        }
        if (orderSetup.equals("Classroom")) {
            studsidsSQL += "ORDER BY stlname, stfname, stmidname";
        }

        if (orderSetup.equals("Homeroom Order")) {
            studsidsSQL += "ORDER BY sthomeroom, stlname, stfname, stmidname";
        }

        if (orderSetup.equals("Counselor Order")) {
            studsidsSQL += "ORDER BY stcounselor, stlname, stfname, stmidname";
        }

        if (orderSetup.equals("Club/Sport")) {
            studsidsSQL += "ORDER BY stlname, stfname, stmidname";
        }

        // Cleared so a run without a club or sport never reuses lookups from an earlier run.
        inClubs = null;
        inSports = null;
        // The code list for the SPEC store, passed as a ready quoted SQL list.
        final String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
        Date asofD = null;
        // An as-of date that will not parse as MM/dd/yyyy falls back to today for the code-store
        // lookups.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            asofD = sdf.parse(asofDateSetup);

        } catch (Exception e) {
            asofD = new Date();
        }

        // The code is wrapped in single quotes to form a one-item list for the code store.
        if (!club.equals("")) {
            club = "'" + club + "'";
            inClubs = new isInCodeStore(asofD, this.master.getConnection(), distFromSetup, "CLUBS", club);
        }

        if (!sport.equals("")) {
            sport = "'" + sport + "'";
            inSports = new isInCodeStore(asofD, this.master.getConnection(), distFromSetup, "SPORTS", sport);
        }

        // Built on every run, since the special-education filter may call it even when Include is
        // chosen and no JSped check is used.
        inSpec = new isInCodeStore(asofD, this.master.getConnection(), distFromSetup, "SPEC", specList);

        // Gets the results set that will be used for Students, grades and class
        try {
            // Every value is bound with Types.OTHER, leaving the text's type to be resolved
            // against the date and numeric comparisons in the query.
            PreparedStatement studentStmt = this.context.getDataLink().prepareStatement(studsidsSQL, false);
            for (int i = 0; i < params.size(); i++) {
                studentStmt.setObject(i + 1, params.get(i), Types.OTHER);
            }
            stulist = studentStmt.executeQuery();

            // A true result means at least one row; the cursor stays on the last row, which
            // setTablePanel(Box) relies on for its total.
            if (stulist.last()) {
                return;
            }

            // With no students the user is told and the setup dialog reopens; stulist is the empty
            // result, so the following table build shows no rows.
            showErrorDialog("No Students Located", "No Students Were Located Matching Search Criteria.\nPlease Check Your Setup Criteria And Try Again.");
            setupFrame.setVisible(true);
        } catch (SQLException e) {
            // On a query error stulist keeps its previous value and the error is only printed.
            System.out.println("getting stulist " + e.getMessage());
            return;
        }
    } // end getstudList

    // Loads Teacher/Counselor Box
    void orderC_actionPerformed(ActionEvent e) {
        // Resets both labels and combos to the teacher/counselor defaults, then reloads the lists
        // that belong to the new order choice.
        TeaFromL.setText("Starting Teacher/Counselor");
        TeaToL.setText("Ending Teacher/Counselor");

        teaFromC.removeAllItems();
        teaToC.removeAllItems();

        // "" and "ZZZ" are added first so the full range stays available whatever the loaders add.
        teaFromC.addItem("");
        teaToC.addItem("ZZZ");

        // Alpha, Grade and Classroom orders leave only the two default bounds in the combos.
        if (orderC.getSelectedItem().equals("Counselor Order")) {
            statusBar.setText("Loading Counselors...");
            loadCounselorBoxes();
            statusBar.setText(null);
        } else if (orderC.getSelectedItem().equals("Homeroom Order")) {
            statusBar.setText("Loading Homeroom Teachers...");
            loadHomeTeaBoxes();
            statusBar.setText(null);
        } else if (orderC.getSelectedItem().equals("Club/Sport")) {
            statusBar.setText("Loading Clubs and Sports...");
            loadClubs_Sports();
            statusBar.setText(null);
        }
    }

    // Handles Events
    void mainProgram_windowClosing(WindowEvent we) {
        // Closing the window stops the clock and disposes the setup and terms windows through
        // cleanup.
        cleanup();
    }

    void mainProgram_windowIconified(WindowEvent we) {
        // Minimising disposes the setup dialog; setupB later makes the same dialog visible again.
        if (setupFrame != null) {
            setupFrame.dispose();
        }

    }

    void mainProgram_windowOpened(WindowEvent we) {
        // Opening the main window shows the setup dialog so a run can be set up straight away.
        setupFrame.setVisible(true);
    }

    // Loads Combo Box
    private PAMSComboBox ComboLoader(String code) {
        // The box created first is replaced by the one manualReader builds for the given code.
        PAMSComboBox tempBox = new PAMSComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);

        return tempBox;
    }

    // Loads School Year Combo Box
    private PAMSComboBox getYears() {
        // Lists four-digit school years such as "1415" around the current one. For "1415", lastyr
        // starts at 14 - 12 = 2 and the loop makes "0203" through "1617"; the copy below reverses
        // them and leaves out "0203".
        PAMSComboBox tempBox = new PAMSComboBox();
        GetCurrYear getCurrYear = new GetCurrYear();
        String schoolYear = getCurrYear.getDate();
        // Years below 12 are lifted by 100 so the subtraction below cannot go negative; for
        // "0506", 5 becomes 105 and then 93.
        int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
        if (lastyr < 12) {
            lastyr += 100;
        }

        // The first entry is twelve years back; wrapping at 100 keeps two digits, so 99 is
        // followed by "9900" and then "0001".
        lastyr -= 12;
        for (int a = 0; a < 15; a++) {
            if (lastyr >= 100) {
                lastyr -= 100;
            }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            // Pads to two digits, so 2 becomes "02".
            for (int b = yearLen; b < 2; b++) {
                stuyear = "0" + stuyear;
            }

            int nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr -= 100;
            }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int b = yearLen; b < 2; b++) {
                stunyear = "0" + stunyear;
            }

            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr++;
        }

        PAMSComboBox tempBox2 = new PAMSComboBox();
        int num = tempBox.getItemCount();
        num--;
        // Copies from the last index down to 1, giving newest first and dropping index 0, so the
        // final list holds 14 years.
        for (int a = num; a > 0; a--) {
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }

        // The current school year is preselected; if it is not in the list the selection stays as
        // it was.
        tempBox2.setSelectedItem(schoolYear);

        return tempBox2;
    }

    // Loads Student GPA Information
    public String[] getStudentGPA(String year, String district, String school, grStudent student) {
        // Returns 18 GPA strings for one student and year: slots 0-7 from the p1-p8 columns, 8-11
        // from e1-e4, 12-15 from s1-s4 and 16-17 from f1-f2. Which column family is read depends
        // on the SWITCHES settings for the student's grade.
        String[] gpas = new String[18];
        // Defaults used when SWITCHES has no matching row: type "AB", semester "S", final "F".
        String[] gradeDisplay = {"AB", "S", "F"};

        try {
            // Record type '04' rows for the school and year whose grade range covers the student's
            // grade; the last matching row sets the three display codes.
            pstmt = this.context.getDataLink().prepareStatement("SELECT swrcgpatype,swrcsemestergpa,swrcfinalgpa FROM SWITCHES WHERE swrectype = '04' AND swyear = ? AND swschool = ? AND swdistrict = ? AND to_number(swrcgdfrom,'00') <= ? AND to_number(swrcgdthru,'00') >= ? ", false);

            pstmt.setString(1, year);
            pstmt.setString(2, school);
            pstmt.setString(3, district);
            pstmt.setString(4, student.getGrade());
            pstmt.setString(5, student.getGrade());
            rs = pstmt.executeQuery();
            rs.last();

            // Null codes become empty strings, and an empty type matches no branch below, which
            // leaves every slot at "0".
            if (rs.last()) {
                for (int i = 0; i < 3; i++) {
                    gradeDisplay[i] = rs.getString(i + 1);
                    gradeDisplay[i] = (gradeDisplay[i] != null)
                            ? gradeDisplay[i].trim() : "";
                }
            }
        } catch (SQLException e) {
            System.out.println("GradeDisplay " + e.getMessage());
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }

        try {
            // One stugpa row per student, school, district and year; if several match, the last is
            // read.
            pstmt = this.context.getDataLink().prepareStatement("SELECT * FROM stugpa WHERE gpyear = ? AND gpdistrict = ? AND gpschool = ? AND gpsidno = ? ", false);

            pstmt.setString(1, year);
            pstmt.setString(2, district);
            pstmt.setString(3, school);
            pstmt.setString(4, student.getSidno());

            rs = pstmt.executeQuery();
            rs.last();

            if (rs.last()) {
                // The type code picks the family: AB reads the gpgpaalp columns, NB gpgpanum, AL
                // gpgpaadjalp and NL gpgpaadjnum. Any other code reads nothing.
                if (gradeDisplay[0].equals("AB")) {
                    gpas[0] = rs.getString("gpgpaalpp1");
                    gpas[1] = rs.getString("gpgpaalpp2");
                    gpas[2] = rs.getString("gpgpaalpp3");
                    gpas[3] = rs.getString("gpgpaalpp4");
                    gpas[4] = rs.getString("gpgpaalpp5");
                    gpas[5] = rs.getString("gpgpaalpp6");
                    gpas[6] = rs.getString("gpgpaalpp7");
                    gpas[7] = rs.getString("gpgpaalpp8");
                    gpas[8] = rs.getString("gpgpaalpe1");
                    gpas[9] = rs.getString("gpgpaalpe2");
                    gpas[10] = rs.getString("gpgpaalpe3");
                    gpas[11] = rs.getString("gpgpaalpe4");

                    // Semester code "D" picks the d-suffixed semester columns; anything else picks
                    // the plain ones.
                    if (gradeDisplay[1].equals("D")) {
                        gpas[12] = rs.getString("gpgpaalps1d");
                        gpas[13] = rs.getString("gpgpaalps2d");
                        gpas[14] = rs.getString("gpgpaalps3d");
                        gpas[15] = rs.getString("gpgpaalps4d");
                    } else {
                        gpas[12] = rs.getString("gpgpaalps1");
                        gpas[13] = rs.getString("gpgpaalps2");
                        gpas[14] = rs.getString("gpgpaalps3");
                        gpas[15] = rs.getString("gpgpaalps4");
                    }

                    // Final code "D" picks the d columns, "S" the s columns, anything else the f
                    // columns.
                    if (gradeDisplay[2].trim().equals("D")) {
                        gpas[16] = rs.getString("gpgpaalpf1d");
                        gpas[17] = rs.getString("gpgpaalpf2d");
                    } else if (gradeDisplay[2].equals("S")) {
                        gpas[16] = rs.getString("gpgpaalpf1s");
                        gpas[17] = rs.getString("gpgpaalpf2s");
                    } else {
                        gpas[16] = rs.getString("gpgpaalpf1f");
                        gpas[17] = rs.getString("gpgpaalpf2f");
                    }
                } else if (gradeDisplay[0].equals("NB")) {
                    // Same slot layout as the AB branch, read from the gpgpanum columns.
                    gpas[0] = rs.getString("gpgpanump1");
                    gpas[1] = rs.getString("gpgpanump2");
                    gpas[2] = rs.getString("gpgpanump3");
                    gpas[3] = rs.getString("gpgpanump4");
                    gpas[4] = rs.getString("gpgpanump5");
                    gpas[5] = rs.getString("gpgpanump6");
                    gpas[6] = rs.getString("gpgpanump7");
                    gpas[7] = rs.getString("gpgpanump8");
                    gpas[8] = rs.getString("gpgpanume1");
                    gpas[9] = rs.getString("gpgpanume2");
                    gpas[10] = rs.getString("gpgpanume3");
                    gpas[11] = rs.getString("gpgpanume4");

                    if (gradeDisplay[1].equals("D")) {
                        gpas[12] = rs.getString("gpgpanums1d");
                        gpas[13] = rs.getString("gpgpanums2d");
                        gpas[14] = rs.getString("gpgpanums3d");
                        gpas[15] = rs.getString("gpgpanums4d");
                    } else {
                        gpas[12] = rs.getString("gpgpanums1");
                        gpas[13] = rs.getString("gpgpanums2");
                        gpas[14] = rs.getString("gpgpanums3");
                        gpas[15] = rs.getString("gpgpanums4");
                    }

                    if (gradeDisplay[2].equals("D")) {
                        gpas[16] = rs.getString("gpgpanumf1d");
                        gpas[17] = rs.getString("gpgpanumf2d");
                    } else if (gradeDisplay[2].equals("S")) {
                        gpas[16] = rs.getString("gpgpanumf1s");
                        gpas[17] = rs.getString("gpgpanumf2s");
                    } else {
                        gpas[16] = rs.getString("gpgpanumf1f");
                        gpas[17] = rs.getString("gpgpanumf2f");
                    }
                } else if (gradeDisplay[0].equals("AL")) {
                    // Same slot layout again, read from the gpgpaadjalp columns.
                    gpas[0] = rs.getString("gpgpaadjalpp1");
                    gpas[1] = rs.getString("gpgpaadjalpp2");
                    gpas[2] = rs.getString("gpgpaadjalpp3");
                    gpas[3] = rs.getString("gpgpaadjalpp4");
                    gpas[4] = rs.getString("gpgpaadjalpp5");
                    gpas[5] = rs.getString("gpgpaadjalpp6");
                    gpas[6] = rs.getString("gpgpaadjalpp7");
                    gpas[7] = rs.getString("gpgpaadjalpp8");
                    gpas[8] = rs.getString("gpgpaadjalpe1");
                    gpas[9] = rs.getString("gpgpaadjalpe2");
                    gpas[10] = rs.getString("gpgpaadjalpe3");
                    gpas[11] = rs.getString("gpgpaadjalpe4");

                    if (gradeDisplay[1].equals("D")) {
                        gpas[12] = rs.getString("gpgpaadjalps1d");
                        gpas[13] = rs.getString("gpgpaadjalps2d");
                        gpas[14] = rs.getString("gpgpaadjalps3d");
                        gpas[15] = rs.getString("gpgpaadjalps4d");
                    } else {
                        gpas[12] = rs.getString("gpgpaadjalps1");
                        gpas[13] = rs.getString("gpgpaadjalps2");
                        gpas[14] = rs.getString("gpgpaadjalps3");
                        gpas[15] = rs.getString("gpgpaadjalps4");
                    }

                    if (gradeDisplay[2].equals("D")) {
                        gpas[16] = rs.getString("gpgpaadjalpf1d");
                        gpas[17] = rs.getString("gpgpaadjalpf2d");
                    } else if (gradeDisplay[2].equals("S")) {
                        gpas[16] = rs.getString("gpgpaadjalpf1s");
                        gpas[17] = rs.getString("gpgpaadjalpf2s");
                    } else {
                        gpas[16] = rs.getString("gpgpaadjalpf1f");
                        gpas[17] = rs.getString("gpgpaadjalpf2f");
                    }
                } else if (gradeDisplay[0].equals("NL")) {
                    // Same slot layout again, read from the gpgpaadjnum columns.
                    gpas[0] = rs.getString("gpgpaadjnump1");
                    gpas[1] = rs.getString("gpgpaadjnump2");
                    gpas[2] = rs.getString("gpgpaadjnump3");
                    gpas[3] = rs.getString("gpgpaadjnump4");
                    gpas[4] = rs.getString("gpgpaadjnump5");
                    gpas[5] = rs.getString("gpgpaadjnump6");
                    gpas[6] = rs.getString("gpgpaadjnump7");
                    gpas[7] = rs.getString("gpgpaadjnump8");
                    gpas[8] = rs.getString("gpgpaadjnume1");
                    gpas[9] = rs.getString("gpgpaadjnume2");
                    gpas[10] = rs.getString("gpgpaadjnume3");
                    gpas[11] = rs.getString("gpgpaadjnume4");

                    if (gradeDisplay[1].equals("D")) {
                        gpas[12] = rs.getString("gpgpaadjnums1d");
                        gpas[13] = rs.getString("gpgpaadjnums2d");
                        gpas[14] = rs.getString("gpgpaadjnums3d");
                        gpas[15] = rs.getString("gpgpaadjnums4d");
                    } else {
                        gpas[12] = rs.getString("gpgpaadjnums1");
                        gpas[13] = rs.getString("gpgpaadjnums2");
                        gpas[14] = rs.getString("gpgpaadjnums3");
                        gpas[15] = rs.getString("gpgpaadjnums4");
                    }

                    if (gradeDisplay[2].equals("D")) {
                        gpas[16] = rs.getString("gpgpaadjnumf1d");
                        gpas[17] = rs.getString("gpgpaadjnumf2d");
                    } else if (gradeDisplay[2].equals("S")) {
                        gpas[16] = rs.getString("gpgpaadjnumf1s");
                        gpas[17] = rs.getString("gpgpaadjnumf2s");
                    } else {
                        gpas[16] = rs.getString("gpgpaadjnumf1f");
                        gpas[17] = rs.getString("gpgpaadjnumf2f");
                    }
                }

            }
        } catch (SQLException gpaException) {
            gpaException.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }

        // Normalises every slot: null or unparseable values become 0, and each value becomes a
        // three-decimal string, so setTablePanel(Box) can always parse the slots it reads.
        for (int i = 0; i < gpas.length; i++) {

            gpas[i] = (gpas[i] != null) ? gpas[i].trim() : "0";
            float gpa;

            try {
                gpa = Float.parseFloat(gpas[i]);
            } catch (NumberFormatException nfe) {
                gpas[i] = "0";
                gpa = 0.0f;
            }

            // "3.25" becomes 3.2505, formats as "3.2505" and is cut to "3.250"; a null slot ends
            // as "0.000".
            gpa = gpa + 0.0005f;
            gpas[i] = dFormat.format(gpa);

            // Cuts after the third decimal, since the format keeps four.
            if (gpas[i].length() > gpas[i].indexOf(".") + 4) {
                gpas[i] = gpas[i].substring(0, gpas[i].indexOf(".") + 4);
            }
        }

        return gpas;
    }

    // Show Permission Dialog
    public static void showPermissionDialog() {
        // Static helper that shows the standard permission-denied message in a modal dialog.
        JOptionPane.showMessageDialog(null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
    }

    // Shows Calendar
    public void showDate(JTextField datetxt) {
        // Opens the date picker seeded with the field's current text, formats whatever it returns,
        // and writes the result back into the same field.
        String curDateStr = datetxt.getText();

        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        String newDateStr = "";

        try {
            // An error from the picker is shown and the empty string is formatted in its place.
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        }

        if (newDateStr == null) {
            newDateStr = "";
        }

        String formDateStr = "";

        try {
            FormatDate fd = new FormatDate(newDateStr);

            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        }

        // The numeric arguments are passed to makeDate as they stand.
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    // Show Error Dialog
    private void showErrorDialog(String title, String message) {
        // Parented on this frame so the error dialog centres over it.
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    // Shows Info Dialog Box
    public void showInfoDialog(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
    }

    // Stops timer for the clock and closes secondary screens
    public void cleanup() {
        // Each resource is checked for null first, so cleanup may run more than once or before the
        // windows were created.
        if (davTimer != null) {
            davTimer.stoprun();
        }

        if (showTerms != null) {
            showTerms.dispose();
        }

        if (setupFrame != null) {
            setupFrame.dispose();
        }
    }

    // Handles Events
    public void mouseClicked(MouseEvent e) {
    }

    // Handles Events
    public void mouseEntered(MouseEvent e) {
        // Shows a hover hint for the control under the pointer; the Select All hint follows the
        // button's current text, and the Hide Columns menu is also turned pink.
        Object obj = e.getSource();

        if (obj == selectB) {
            if (selectB.getText().equals("Select All")) {
                statusBar.setText("Sets All Rows As Selected To Be Printed");
            } else if (selectB.getText().equals("Clear All")) {
                statusBar.setText("Clears All Rows Currently Selected To Be Printed");
            }
        } else if (obj == printB) {
            statusBar.setText("Displays Print Preview Of All Rows Currently Selected To Be Printed");
        } else if (obj == updateB) {
            statusBar.setText("Updates Current Year GPA\'s - This Should Be Run If GPA\'s Have Not Been Recently Updated.");
        } else if (obj == setupB) {
            statusBar.setText("Displays The Application\'s Setup Options Screen.");
        } else if (obj == columnsMenu) {
            hideB.setBackground(PINK);
            columnsMenu.setBackground(PINK);
            statusBar.setText("Hide Columns Allows You To Hide Selected Columns From Viewing/Printing");
        } else if (obj == quitB) {
            statusBar.setText("Quits And Exits This Application.");
        } else if (obj == helpB) {
            statusBar.setText("Displays Application Specific Help.");
        } else if (obj == termsB) {
            statusBar.setText("Displays Terms Of Use.");
        }
    }

    // Handles Events
    public void mouseExited(MouseEvent e) {
        // Clears the hint on every exit; only the Hide Columns menu also gets its colour reset.
        Object obj = e.getSource();
        if (obj == columnsMenu) {
            hideB.setBackground(BT_GREEN);
            columnsMenu.setBackground(BT_GREEN);
            statusBar.setText(null);
        } else {
            statusBar.setText(null);
        }
    }

    // Handles Events
    public void mousePressed(MouseEvent e) {
    }

    // Handles Events
    public void mouseReleased(MouseEvent e) {
        // Clicking the STUDENT cell opens the current grades window for that student; clicking
        // SIDNO opens the student info dialog. Both first switch the context school to the row's
        // school.
        Object obj = e.getSource();
        if (obj == listTable) {

            // Columns are found by header text; getColumnIndex throws IllegalArgumentException
            // when no column carries that text, so SCH, STUDENT and SIDNO must be showing for this
            // handler.
            final int schoolColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SCH"));
            final int studentColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("STUDENT"));
            final int sidnoColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SIDNO"));
            int selectedColumn = listTable.convertColumnIndexToModel(listTable.getSelectedColumn());
            // The sorter maps the clicked view row to its model row, since the model is read
            // directly below.
            int selectedRow = sorter.getSourceIndex(listTable.getSelectedRow());

            // When the sorter returns -1 the view row is used as the model row.
            if (selectedRow == -1) {
                selectedRow = listTable.getSelectedRow();
            }

            // The row's school replaces the context school, and the title is refreshed, before the
            // grades window opens.
            if (selectedColumn == studentColumn) {
                grStudent stu = (grStudent) tableModel.getObjectValueAt(selectedRow, studentColumn);

                this.context.setSchool((String) tableModel.getValueAt(selectedRow, schoolColumn));
                getSchoolName();

                int recno = 0;
                try {
                    // A record number that will not parse leaves recno at 0.
                    recno = Integer.parseInt(stu.getRecnum());
                } catch (NumberFormatException nfe) {
                }

                // grCurGrades receives this frame and the parsed record number.
                final grCurGrades currentGrades = new grCurGrades(this.master, this, recno, true);
            } else if (selectedColumn == sidnoColumn) {
                // The student object is always read from the STUDENT column, even when SIDNO was
                // clicked.
                grStudent stu = (grStudent) tableModel.getObjectValueAt(selectedRow, studentColumn);

                this.context.setSchool((String) tableModel.getValueAt(selectedRow, schoolColumn));
                this.getSchoolName();

                try {
                    // Construction errors of the info dialog are only printed.
                    final grStudentInfoDialog stuInfo = new grStudentInfoDialog(this, this.context, stu);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
    // Initialize Variables
    private static Container pane = null;

    /**
     * Drives the clock in the title bar; cleanup stops it.
     */
    private DavTimer davTimer;

    /**
     * DATATAB reader cached by assignToolTip after its first successful lookup.
     */
    private datatabDB datatab = null;
    /**
     * Recreated by every setButtonPanel call, so listeners and tooltips are attached again each
     * time.
     */
    private stButton selectB;
    private stButton printB;
    private stButton updateB;
    private stButton setupB;
    private stButton quitB;
    private stButton helpB;
    private stButton termsB;
    /**
     * Setup range combos, built once in setsetupFrame and read by saveSetup, loadHomeTeaBoxes,
     * loadCounselorBoxes and printB_actionPerformed.
     */
    private JComboBox distFromC;
    private JComboBox distThruC;
    private JComboBox schFromC;
    private JComboBox schThruC;
    private JComboBox schToC;

    private JComboBox gradeFromC;
    private JComboBox gradeToC;
    private JComboBox genderC;
    private JComboBox lowGradeC;
    private PAMSComboBox tmpCombo;
    private PAMSComboBox ethnicC;
    private PAMSComboBox teaFromC;
    private PAMSComboBox teaToC;
    private PAMSComboBox raceC;
    private PAMSComboBox setupYearC;
    private JComboBox orderC;
    /**
     * Snapshot of setup choices taken in saveSetup; getStudList and okayB_actionPerformed read
     * these rather than the live combos.
     */
    private String distFromSetup;
    private String distThruSetup;
    private String schFromSetup;
    private String schThruSetup;
    private String grdFromSetup;
    private String grdThruSetup;
    private String genderSetup;
    private String ethnicSetup;
    private String orderSetup;
    private String teaFromSetup;
    private String teaThruSetup;

    private String gpaFromSetup;
    private String gpaThruSetup;
    private String lowGrdSetup;
    private String yearSetup;
    private String summaryString;
    /**
     * Set per kept student in setTablePanel(Box) from the order flags.
     */
    private String orderval;
    private JScrollPane tableScroll;

    private JTable listTable;
    /**
     * Recreated in every displayTable; column hiding and printing mode are set on it directly.
     */
    private grCurGpaAuditModel tableModel;
    /**
     * Set in okayB_actionPerformed to choose the orderval source during the row build.
     */
    private boolean counselorOrder;
    private boolean homeroomOrder;
    private boolean clubsportOrder;
    private boolean classroomOrder;
    /**
     * Created with the frame as owner when the fields initialise, before the constructor body
     * runs, so it exists for setsetupFrame and cleanup.
     */
    private JDialog setupFrame = new JDialog(this);
    /**
     * The setup dialog's content pane that setsetupFrame fills row by row.
     */
    private Container dConPane = setupFrame.getContentPane();
    private miscDoTerms showTerms;
    private JLabel TeaFromL;
    private JLabel TeaToL;
    private JPanel titlePanel;
    private JPanel southPanel;
    private JPanel tablePanel = null;
    private JTextField asofdateT;
    private Master master = null;
    /**
     * Shared by every query method; each one closes and nulls both in its finally block, so these
     * methods must not be nested.
     */
    private ResultSet rs;
    private PreparedStatement pstmt;
    private TableColumn column;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * Row vectors gathered by setTablePanel(Box) or the startup placeholder; displayTable builds
     * the model from them.
     */
    private Vector rows = new Vector(1, 1);
    private Vector columns = new Vector(1, 1);
    /**
     * Comma-separated column names in model order; "\n" splits a header over two lines, and
     * mouseReleased looks up SCH, SIDNO and STUDENT by these exact names.
     */
    public String listTableHeaders = "P,SCH,SIDNO,STUDENT,GD,TERM A\nGPA,TERM B\nGPA,GPA POINT\nDIFFERENCE,DIFFERENCE\nPERCENTAGE";
    /**
     * Current header names, rebuilt by createTableHeaders and used for the model, the Hide Columns
     * menu and column lookups.
     */
    private Vector headers = new Vector(1, 1);
    /**
     * True once setsetupFrame has built the dialog; a second call disposes it instead.
     */
    private boolean setupOpen = false;
    /**
     * Student result set filled by getStudList and read then closed by setTablePanel(Box).
     */
    private ResultSet stulist;
    private Box infoBox;
    /**
     * Set by setScreenSize and used to place the setup dialog.
     */
    private int screenHeight;
    private int screenWidth = 0;
    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
}

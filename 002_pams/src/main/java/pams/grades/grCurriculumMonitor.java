/*
 * Shows a screen-sized window that lists teacher sections from the master schedule, with one
 * column per GLE of a chosen curriculum manual and unit, filled from the sections' ASSIGN records.
 * The constructor resolves login, permission, district and school into the shared grContext,
 * builds the title, table and button panels, and then opens the setup dialog. Pressing Okay saves
 * the selections as preferences and runs the schedule query into resourceRS. setTablePanel(Box)
 * then walks that result and builds one row per section through grSectionGLE, and displayTable
 * renders the rows against the headers through a sorter. Headers come from ccmanual through
 * createTableHeaders, so the combo selections must stay the same between building rows and
 * displaying them. Releasing the mouse on a GLE cell opens an AssignmentScreen for that section.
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
import java.awt.FontMetrics;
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
import java.text.BreakIterator;
import java.text.DecimalFormat;
import java.util.Locale;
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
 * The frame is its own MouseListener. mouseEntered and mouseExited drive the status-bar hints for
 * the buttons, and mouseReleased on the table opens the assignment drill-down. Most state lives in
 * fields shared between the setup dialog handlers and the table builders, so several methods
 * depend on being called in a fixed order.
 */
public class grCurriculumMonitor extends JFrame implements MouseListener
{
    /**
     * CATEGORY and PROGRAM are passed to secadd for the permission lookup. SOURCE keys the stored
     * preferences, the help file name and part of the window title.
     */
    private static final String CATEGORY = "JGradebook";
    private static final String PROGRAM = "Curriculum Monitor";
    private static final String SOURCE = "grCurriculumMonitor";
    /**
     * Appears in the window title and in the Help button tooltip.
     */
    private static final String VERSION = "12.07.11JM";
    private grContext context;
    private GetCurrYear getCurrYear = new GetCurrYear();
    /**
     * Passed as the second argument to prepareStatement in some queries; others pass a literal
     * false instead.
     */
    private final boolean DEBUG = false;
    // COLOR and CURSOR Variables
    private static final Color DK_GREEN = new Color(102, 153, 153);
    private static final Color GREEN = new Color(116, 171, 171);
    private static final Color LT_GREEN = new Color(118, 184, 184);
    private static final Color BLACK = new Color(0, 0, 0);
    private static final Color WHITE = new Color(255, 255, 255);
    private static final Color YELLOW = new Color(250, 251, 206);
    private static final Color BLUE = new Color(198, 239, 247);
    private static final Color GRAY = new Color(204, 204, 204);
    /**
     * Cell background per column slot. setColumnWidth reads only indices 1 through 7, where index
     * 7 colours every column from the eighth on.
     */
    private Color[] BACKGROUND =
    { WHITE, GRAY, LT_GREEN, LT_GREEN, YELLOW, YELLOW, BLUE, WHITE, BLUE,
            YELLOW, YELLOW, YELLOW, WHITE, WHITE, GRAY };
    /**
     * objArray turns the rows vector into the obj array that backs tableModel each time
     * displayTable runs.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Object[][] obj;
    /**
     * The sorter wraps tableModel, so view row numbers follow the current sort order. Code that
     * goes from a view row to model data must translate through sorter.modelIndex, as
     * mouseReleased does.
     */
    private grTableSorter sorter;
    /**
     * The sorter header's default renderer, stored here so setColumnWidth can reapply it after the
     * column model is rebuilt.
     */
    protected TableCellRenderer tableCellRenderer;
    private JViewport jvp;
    private grStatusBar statusBar;
    private DecimalFormat dFormat = new DecimalFormat("0.00");
    /**
     * Runs parallel to ManualC: index i holds the ccfile value for the manual name at ManualC
     * index i. getTeacherList depends on this alignment, so both are cleared and filled together.
     */
    private Vector ManualVector = new Vector(1, 1);
    private ResourceManager rm;
    /**
     * Created in the constructor from district, school, login and SOURCE. readSetup and saveSetup
     * use it to read and write the setup selections under fixed keys.
     */
    private miscPreferences Preference;
    private String studsidsSQL = "";
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    // DECLARATIONS
    private static Container pane = null;
    private DavTimer davTimer;
    private datatabDB datatab = null; // displays tool tips for all components
    private Font f = new Font("Courier", Font.BOLD, 14);
    private stButton selectB;
    private stButton printB;
    private stButton setupB;
    private stButton quitB;
    private stButton helpB;
    private stButton termsB;
    private JButton butt1 = new JButton("OK");
    private JComboBox distFromC;
    private JComboBox distThruC;
    private JComboBox schFromC;
    private JComboBox schThruC;
    private JComboBox schToC;
    private JComboBox ManualC;
    private JComboBox ContentAreaC;
    private JComboBox tmpCombo;
    private JComboBox setupYearC;
    private JComboBox UnitC;
    /**
     * The *Setup fields copy the dialog selections when saveSetup runs. getTeacherList binds them
     * into its query, so saveSetup must run first.
     */
    private String distFromSetup;
    private String distThruSetup;
    private String schFromSetup;
    private String schThruSetup;
    private String contentAreaSetup;
    private String manualSetup;
    private String unitSetup;
    private String summaryString;
    private JScrollPane tableScroll;
    private JTable listTable;
    private grCurriculumMonitorModel tableModel;
    private boolean counselorOrder;
    private boolean homeroomOrder;
    private boolean clubsportOrder;
    private boolean classroomOrder;
    private String orderval;
    /**
     * The setup dialog is owned by this frame from construction. dConPane is its content pane,
     * which setsetupFrame fills with eight rows.
     */
    private JDialog setupFrame = new JDialog(this);
    private java.awt.Container dConPane = setupFrame.getContentPane(); // the dialog pane
    private JDialog jd;
    private miscDoTerms showTerms;
    private static JOptionPane opt = null;
    private JPanel titlePanel;
    private JPanel southPanel;
    private JLabel titleLabelL2;
    private JPanel tablePanel = null;
    private Master master = null;
    private TableColumn column;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * Each element is a Vector of cell values, one per header entry. setTablePanel builds the list
     * and displayTable reads it.
     */
    private Vector rows = new Vector(1, 1);
    private Vector columns = new Vector(1, 1);
    /**
     * headers and headerTooltips are parallel lists that createTableHeaders rebuilds; displayTable
     * turns the tooltips into header tips position by position.
     */
    private Vector headers = new Vector(1, 1);
    private Vector headerTooltips = new Vector(1, 1);
    /**
     * Toggle read by setsetupFrame: false means build and show the dialog, true means dispose it.
     */
    private boolean setupOpen = false;
    /**
     * The master schedule statement and result stay open from getTeacherList until
     * setTablePanel(Box) closes the result or cleanup closes both.
     */
    private PreparedStatement resourcePstmt;
    private ResultSet resourceRS;
    private Box infoBox;
    private int screenHeight;
    private int screenWidth;
    /**
     * Set when master.pk is "Y", the path that takes permissions and login from secadd.
     */
    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";

    public grCurriculumMonitor(Master m)
    {
        master = m;
        context = new grContext(master, false, false, true);
        // With pk "Y", permission, login, school and district come from secadd and teacher
        // identity from ADMINPASS. Otherwise the user gets RW access under "NOLOGIN", and
        // getSysfile fills in school, district and year.
        if (m.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
            context.setPermit(thisAdd.passType);
            context.setLogin(thisAdd.login);
            context.setSchool(thisAdd.schoolNumberS);
            context.setDistrict(thisAdd.schoolDistrictS);
            context.setYear(getCurrYear.getDate()); // set to default
            getSchoolName();
            // A permit of "NA" shows a small message window and returns before Preference or any
            // panel is created, so the main frame is never sized or made visible.
            if (context.getPermit().equals("NA"))
            {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.setBounds(150, 250, 500, 50);
                messWindow
                        .addWindowListener(new GrCurriculumMonitorMessWindowListener(this));
                PAMSLabel WarningMessage = new PAMSLabel(
                        "Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));
                tempCon.add(WarningMessage);
                messWindow.setVisible(true);
                return;
            }
            // Teacher name and ID default to "None" before getLoginData. If they stay "None",
            // mouseReleased lets the user open any section's assignments.
            context.setTeacherName("None");
            context.setTeacherID("None");
            getLoginData();
        }
        else
        {
            context.setPermit("RW");
            context.setLogin("NOLOGIN");
            context.setTeacherName("None");
            context.setTeacherID("None");
            getSysfile();
        }
        // rm must exist before setScreenSize and setTitlePanel, because both load their images
        // through rm.getClass().getResource.
        rm = new ResourceManager();
        Preference = new miscPreferences(context.getDistrict(),
                context.getSchool(), context.getLogin(), SOURCE,
                master.getConnection());
        // Called before any preference read or write, so readSetup later finds the table it
        // queries.
        Preference.checkTable();
        this.addWindowListener(new GrCurriculumMonitorWindowListener(this));
        // The panels are built before setConPane adds them. setTablePanel runs before the setup
        // combos exist, so createTableHeaders catches the null combos and builds headers from
        // blank selections. setToolTips must follow setsetupFrame, because assignToolTip skips
        // null components.
        setScreenSize();
        setTitlePanel();
        setTablePanel();
        setButtonPanel();
        setConPane();
        this.setVisible(true);
        setsetupFrame(); // Initialize run parameters
        setToolTips();
    }

    public String getVersion()
    {
        return VERSION;
    }

    /**
     * Looks up the teacher name and ID for the current login and district where the profile or use
     * type is TE. Each matching row overwrites the previous one, so the last row read wins. No
     * match or an SQL error leaves both values as "None".
     */
    private void getLoginData()
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String SQL = "";
        try
        {
            SQL = "SELECT ADTEA, ADID FROM ADMINPASS WHERE (ADPROFILE = 'TE' OR ADUSETYPE = 'TE') AND ADUSER = ? AND ADISTRICT = ?";
            pstmt = context.getDataLink().prepareStatement(SQL, DEBUG);
            pstmt.setString(1, context.getLogin());
            pstmt.setString(2, context.getDistrict());
            rs = pstmt.executeQuery();
            while (rs.next())
            {
                context.setTeacherName((rs.getString("ADTEA") != null) ? rs
                        .getString("ADTEA").trim() : "None");
                context.setTeacherID((rs.getString("ADID") != null) ? rs
                        .getString("ADID").trim() : "None");
            }
        }
        catch (SQLException e)
        {
        }
        finally
        {
            // The result set closes before its statement, each in its own try, so a failure
            // closing one still lets the other close; the same pattern recurs throughout the
            // class.
            if (rs != null)
                try
                {
                    rs.close();
                    rs = null;
                }
                catch (Exception ignore) {}
            if (pstmt != null)
                try
                {
                    pstmt.close();
                    pstmt = null;
                }
                catch (Exception ignore) {}
        }
    }

    // Method: checkTableStructure() - updates the tables through
    // grUpdatePDF2Courses.
    public void checkTableStructure()
    {
        // Constructs grUpdatePDF2Courses with the master and false; the object is not kept.
        new grUpdatePDF2Courses(master, false);
    }// end method

    public void setScreenSize()
    {
        // screenWidth and -height are variables used later in the module
        // Max screen heights are allowed here - the -systray height
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        // Trims one twenty-fifth from the screen height; for example, a 1000-pixel screen gives a
        // 960-pixel frame. The reduced screenHeight is also used later to position the setup
        // dialog.
        screenHeight = screenHeight - (screenHeight / 25);
        this.setSize(screenWidth, screenHeight);
        // The icon resolves through rm's class loader, which is why rm is created before this
        // method runs.
        this.setIconImage(tk.getImage(rm.getClass().getResource(
                "/images/gears_f09.gif")));
    } // end method setScreenSize

    public void setTitlePanel()
    {
        // Builds the logo on the West side, a three-row block in the centre (blank, program name,
        // and titleLabelL2, which okayB later fills with the chosen year, area, manual and unit),
        // and live date and time labels on the East side.
        titlePanel = new JPanel(new BorderLayout());
        JLabel titleLabelL = new JLabel();
        titleLabelL2 = new JLabel();
        JLabel logoLabelL = new JLabel();
        JPanel tradeMarkPanel = new JPanel(new GridLayout(3, 1));
        JPanel logoPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());
        JLabel DateLabelL = new JLabel();
        JLabel TimeLabelL = new JLabel();
        // DavTimer keeps the date and time labels current once started at the end of this method;
        // cleanup stops it.
        davTimer = new DavTimer(DateLabelL, TimeLabelL);
        // Title stuff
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
        // Logo stuff
        logoLabelL.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                rm.getClass().getResource("/images/BelbetecLogo.gif")).getScaledInstance(-1,
                45, Image.SCALE_SMOOTH)));
        // The logo image is scaled to 45 pixels high; getScaledInstance with width -1 keeps the
        // aspect ratio.
        logoPanel.add(logoLabelL);
        logoPanel.setBackground(WHITE);
        logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Date stuff
        DateLabelL.setForeground(YELLOW);
        TimeLabelL.setForeground(YELLOW);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);
        dateTimePanel.setBackground(DK_GREEN);
        tradeMarkPanel.setBackground(DK_GREEN);
        tradeMarkPanel.add(new JLabel());
        tradeMarkPanel.add(titleLabelL);
        tradeMarkPanel.add(titleLabelL2);
        titlePanel.setBackground(DK_GREEN);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        titlePanel.add(logoPanel, "West");
        titlePanel.add(tradeMarkPanel, "Center");
        titlePanel.add(dateTimePanel, "East");
        davTimer.start();
    }

    private void setTablePanel()
    {
        // Builds the first, empty table: one row of blank strings as wide as the header list, so
        // the columns show before any data is loaded.
        if (tablePanel == null)
            tablePanel = new JPanel();
        tablePanel.setLayout(new BorderLayout());
        createTableHeaders();
        // Row width is taken from headers right after createTableHeaders, so the blank row matches
        // the column count that displayTable builds.
        rows = new Vector(1, 1);
        int numCols = headers.size();
        Vector tempdata = new Vector(1, 1);
        for (int i = 0; i < numCols; i++)
            tempdata.addElement("");
        rows.addElement(tempdata);
        displayTable();
    }

    /**
     * Rebuilds the whole table from rows and headers on each call: new model, sorter, JTable,
     * header tips, renderers and scroll pane. removeAll keeps repeated calls from stacking old
     * tables in tablePanel.
     */
    public void displayTable()
    {
        if (tablePanel == null)
            tablePanel = new JPanel(new BorderLayout());
        else
            tablePanel.removeAll();
        tablePanel.setBackground(GREEN);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Headers are queried again here, so the row vectors built earlier must have the same
        // width. That holds as long as the area, manual and unit selections have not changed in
        // between.
        createTableHeaders();
        // Converts the row vectors into the 2D array for the model, passing the row count and the
        // header count as its dimensions.
        obj = objArray.fixVector(rows, rows.size(), headers.size());
        tableModel = new grCurriculumMonitorModel(obj, headers);
        sorter = new grTableSorter(tableModel);
        listTable = new JTable(sorter);
        // Tool Tips for Headers
        grJTableHeaderToolTips jthtt = new grJTableHeaderToolTips(listTable
                .getColumnModel());
        // Each tooltip is wrapped at a 3-inch width, so long ccgledesc descriptions show as
        // several lines.
        int tooltipSize = headerTooltips.size();
        String[] tips = new String[tooltipSize];
        for (int i = 0; i < tooltipSize; i++)
            tips[i] = getFormattedMessage((String) headerTooltips.elementAt(i),
                    3.0f);
        jthtt.setToolTips(tips);
        listTable.setTableHeader(jthtt);
        JTableHeader tableHeader = listTable.getTableHeader();
        sorter.setTableHeader(tableHeader);
        listTable.setDefaultRenderer(Object.class,
                new AttributiveCellRenderer());
        // Use the sorter's header renderer for every column
        TableColumnModel tcm = listTable.getColumnModel();
        TableColumn tc = null;
        // Every column gets the sorter header's renderer; setColumnWidth applies it again after
        // structure changes.
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
        int count = tcm.getColumnCount();
        for (int i = 0; i < count; i++)
        {
            tc = tcm.getColumn(i);
            tc.setHeaderRenderer(tableCellRenderer);
        }
        // Turn off Auto Resize
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Auto-resize is off so the fixed widths from setColumnWidth hold, and a wide set of GLE
        // columns scrolls horizontally. The frame listens for mouse releases on the table to open
        // the drill-down.
        listTable.addMouseListener(this);
        tableScroll = new JScrollPane(listTable);
        // A separate viewport holding grRowNumberColumnHeader becomes the scroll pane's row
        // header, next to the table rows.
        jvp = new JViewport();
        jvp.setView(new grRowNumberColumnHeader(listTable));
        tableScroll.setRowHeader(jvp);
        tableScroll.repaint();
        tableScroll.getViewport().setPreferredSize(new Dimension(490, 350));
        // setColumnWidth reads tableModel and listTable, so it must run after both are replaced
        // above.
        setColumnWidth();
        tableScroll.setBackground(GREEN);
        tablePanel.add(tableScroll, "Center");
        // Each rebuild creates a new JTableHeader, so the column-select listener has to be
        // attached again.
        addHeaderListener();
    }

    /**
     * Wraps a tooltip into HTML lines no wider than decimalInches at 72 pixels per inch, measured
     * with a plain JLabel's font. For 3.0 the limit is 216 pixels. A null message gives an empty
     * string without HTML.
     */
    private String getFormattedMessage(String message, float decimalInches)
    {
        if (message == null)
            return String.valueOf("");
        Locale currentLocale = new Locale("en", "US");
        JLabel test = new JLabel("Test");
        FontMetrics fontMetrics = test.getFontMetrics(test.getFont());
        String newLines = "";
        String newString = "";
        int lineLength = 0;
        int charPerLine = (int) decimalInches * 72;
        // A US-English line BreakIterator splits the text at line-break opportunities, so each
        // piece is a word together with its trailing space.
        BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
        boundary.setText(message);
        int start = boundary.first();
        for (int end = boundary.next(); end != BreakIterator.DONE; start = end, end = boundary
                .next())
        {
            String word = message.substring(start, end);
            lineLength += fontMetrics.stringWidth(word);
            // Once the running width reaches the limit, the text gathered so far is emitted
            // followed by <p>, and the current piece starts the next line. A single piece wider
            // than the limit still ends up alone on one line.
            if (lineLength >= charPerLine)
            {
                newString += newLines + "<p>";
                newLines = "";
                lineLength = 0;
            }
            newLines += word;
            // The width is recomputed from the whole current line rather than summed, so after a
            // break it reflects only the text actually kept.
            lineLength = fontMetrics.stringWidth(newLines);
        }
        newString += newLines;
        // Wrapping in <html> makes Swing render the <p> breaks as separate lines in the tooltip.
        return "<html>" + newString + "</html>";
    }

    public void addHeaderListener()
    {
        // Pressing a column header selects that whole column. The header point is mapped to a view
        // column and then converted to the model index.
        listTable.getTableHeader().addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent event)
            {
                // select a column by clicking on the header
                JTableHeader header = (JTableHeader) event.getSource();
                int index = header.columnAtPoint(event.getPoint());
                index = listTable.convertColumnIndexToModel(index);
                listTable.setColumnSelectionInterval(index, index);
            }// end method mousePressed
        });
    }// end method add Header Listener

    /**
     * Precondition: getTeacherList has run and left resourceRS on its last row. Each schedule row
     * becomes a table row of six cells (print flag, school, teacher, staff number, course,
     * section), followed by the totals grSectionGLE computes from that section's ASSIGN records.
     * The returned string starts empty and is only trimmed.
     */
    private String setTablePanel(Box infoBox)
    {
        String str = "";
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String SQL = "";
        if (tablePanel == null)
            tablePanel = new JPanel();
        tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
        rows = new Vector(1, 1);
        String course = "";
        String tmpCourse = "";
        createTableHeaders();
        int numCols = headers.size();
        String unit = String.valueOf(UnitC.getSelectedItem());
        // The unit combo holds text such as "Unit 3"; dropping the first five characters leaves
        // "3". "Unit 0" gives "0", which selects assignments from every unit, and blank text gives
        // "".
        unit = (unit.length() > 5) ? unit.substring(5, unit.length()) : "";
        String section = "";
        try
        {
            statusBar.setMinimum(0);
            // After last(), getRow returns the row count; for example, 25 sections set the bar
            // range to 0 through 25 and the label to "Processing 0 of 25".
            statusBar.setMaximum(resourceRS.getRow());
            statusBar.setVisible(true);
            int totalCount = 0;
            totalCount = resourceRS.getRow();
            int i = 0;
            statusBar.setText("Processing " + i + " of " + totalCount);
            // Rewinds because getTeacherList left the cursor on the last row.
            resourceRS.beforeFirst();
            while (resourceRS.next())
            {
                i++;
                statusBar.setText("Processing " + i + " of " + totalCount);
                statusBar.setValue(i);
                // A fresh grSectionGLE per section, given the current headers, so its GLE items
                // line up with the header positions.
                grSectionGLE SectionGLE = new grSectionGLE(context, headers);
                Vector data = new Vector(1, 1);
                // Initial print flag for the P column; printB_actionPerformed counts rows whose
                // value prints as "true", and selectB writes Boolean values here.
                data.addElement("false");
                String dist = ((resourceRS.getString("redistrict") != null) ? resourceRS
                        .getString("redistrict").trim()
                        : "");
                String sch = ((resourceRS.getString("reschool") != null) ? resourceRS
                        .getString("reschool").trim()
                        : "");
                data.addElement(sch);
                data
                        .addElement(((resourceRS.getString("reteacher") != null) ? resourceRS
                                .getString("reteacher").trim()
                                : ""));
                data
                        .addElement(((resourceRS.getString("restaffnum") != null) ? resourceRS
                                .getString("restaffnum").trim()
                                : ""));
                data.addElement(((resourceRS.getString("recourse") != null) ? resourceRS
                        .getString("recourse").trim()
                        : ""));
                section = ((resourceRS.getString("resection") != null) ? resourceRS
                        .getString("resection").trim()
                        : "");
                data.addElement(section);
                // get section grades for the teacher and place within a Section
                // object
                try
                {
                    // Assignments for this section's district, school, selected year, section and
                    // unit, in ORDER_INDEX then NAME order.
                    SQL = "SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION = ? AND CUNIT = ? ORDER BY ORDER_INDEX, NAME";
                    pstmt = context.getDataLink().prepareStatement(SQL, false);
                    pstmt.setString(1, dist);
                    pstmt.setString(2, sch);
                    pstmt.setString(3, context.getYear());
                    pstmt.setString(4, section);
                    pstmt.setString(5, unit);
                    // For unit "0" the statement is replaced by one without the CUNIT condition,
                    // so the section's assignments from all units are counted.
                    if (unit.equals("0"))
                    {
                        SQL = "SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION = ? ORDER BY ORDER_INDEX, NAME";
                        pstmt = context.getDataLink().prepareStatement(SQL, false);
                        pstmt.setString(1, dist);
                        pstmt.setString(2, sch);
                        pstmt.setString(3, context.getYear());
                        pstmt.setString(4, section);
                    }
                    grContext.debug(pstmt.toString(), 1);
                    rs = pstmt.executeQuery();
                    // last() is false on an empty result, so a section with no assignments adds
                    // none and its totals come from an empty grSectionGLE.
                    if (rs.last())
                    {
                        rs.beforeFirst();
                        while (rs.next())
                        {
                            // The shared context takes this section's district before each
                            // grAssignment is built. After the loop it keeps the district of the
                            // last section processed, which later queries in the class will use.
                            context.setDistrict(dist); // set the district to
                                                       // that of the section
                            grAssignment assignment = new grAssignment(
                                    context, rs);
                            SectionGLE.addAssignment(assignment);
                        }
                    }
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    if (rs != null)
                        try
                        {
                            rs.close();
                            rs = null;
                        }
                        catch (Exception ignore) {}
                    if (pstmt != null)
                        try
                        {
                            pstmt.close();
                            pstmt = null;
                        }
                        catch (Exception ignore) {}
                }
                // set the totals
                for (int j = 6; j < headers.size(); j++)
                    data.addElement(SectionGLE.getGLEItem(j));
                // The totals loop starts at header index 6 (AVG) because the row already holds six
                // cells, so every row ends with exactly headers.size() cells.
                rows.addElement(data);
            }
            // Only the result set is closed here; resourcePstmt stays open until cleanup.
            resourceRS.close();
            resourceRS = null;
        }
        catch (SQLException d)
        {
            System.out.println(d.getMessage());
        }
        // Clears the status text and hides the bar before displayTable builds the table from the
        // new rows.
        statusBar.setText(null);
        statusBar.setVisible(false);
        displayTable();
        return str.trim();
    }

    /**
     * Returns test rows with record type '1' for the student's district and ID, newest first. Each
     * row holds the test name, the date as mm/dd/yyyy, score 1 and score 2. On an SQL error it
     * prints the trace and returns the rows read so far. The local rows hides the field of the
     * same name.
     */
    public Vector getStudentData(grStudent student)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector rows = new Vector();
        Vector data = new Vector();
        String SQL = "";
        try
        {
            SQL = "SELECT * FROM TEST_SCORES WHERE TSRECTYPE = '1' and TSDISTRICT = ? and TSSIDNO = ? ORDER BY TSTESTDATE DESC";
            pstmt = context.getDataLink().prepareStatement(SQL, DEBUG);
            pstmt.setString(1, student.getDistrict());
            pstmt.setString(2, student.getSidno());
            rs = pstmt.executeQuery();
            while (rs.next())
            {
                data = new Vector();
                data.add(rs.getString("TSTESTNAME"));
                data.add(formatDate(rs.getString("TSTESTDATE")));
                data.add(rs.getString("TSSCORE1"));
                data.add(rs.getString("TSSCORE2"));
                rows.add(data);
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (rs != null)
                try
                {
                    rs.close();
                    rs = null;
                }
                catch (Exception ignore) {}
            if (pstmt != null)
                try
                {
                    pstmt.close();
                    pstmt = null;
                }
                catch (Exception ignore) {}
        }
        return rows;
    }

    /**
     * Reorders a yyyy-mm-dd value into mm/dd/yyyy. The year comes from the first four characters
     * and month-day from characters 5 to 9, so "yyyy-mm-dd" becomes "mm-dd/yyyy" and then
     * "mm/dd/yyyy". A trimmed value shorter than ten characters comes back unchanged.
     */
    private String formatDate(String value)
    {
        value = value.trim();
        String y = "";
        String z = "";
        if (value.length() >= 10)
        {
            y = value.substring(0, 4);
            z = value.substring(5, 10);
            value = z + "/" + y;
            value = value.replace('-', '/');
        }
        return value; // date formatted mm/dd/yyyy
    }// end method format date

    /**
     * Rebuilds headers and their tips in order: seven fixed columns (P through AVG), one "GLE x"
     * column per distinct ccgle in ccmanual for the selected area, manual and unit, and finally
     * OTHER. For example, Mathematics with "Unit 2" queries ccarea "3" and ccunit "2".
     */
    public void createTableHeaders()
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String SQL = "";
        String value = "";
        String name = "";
        String unit = "";
        try
        {
            // The NullPointerException catch covers calls made before setsetupFrame has created
            // the combos; value, name and unit then stay as empty strings.
            value = String.valueOf(ContentAreaC.getSelectedItem());
            // Maps the content area name to its ccarea code. A blank or unmatched selection is
            // passed to the query as the text itself.
            if (value.equals("English Language Arts"))
                value = "1";
            else if (value.equals("Mathematics"))
                value = "3";
            else if (value.equals("Social Studies"))
                value = "4";
            else if (value.equals("Science"))
                value = "5";
            name = String.valueOf(ManualC.getSelectedItem());
            unit = String.valueOf(UnitC.getSelectedItem());
            unit = (unit.length() > 5) ? unit.substring(5, unit.length()) : "";
        }
        catch (NullPointerException npe) {}
        headers.removeAllElements();
        headerTooltips.removeAllElements();
        headers.addElement("P");
        headerTooltips.addElement("Select Rows To Print");
        headers.addElement("SCH");
        headerTooltips.addElement("School Site Number");
        headers.addElement("TEACHER");
        headerTooltips.addElement("Teacher Name");
        headers.addElement("STAFF ID");
        headerTooltips.addElement("Teacher Staff ID");
        headers.addElement("SUBJECT");
        headerTooltips.addElement("Course Name");
        headers.addElement("SECTION");
        headerTooltips.addElement("Course Section Number");
        headers.addElement("AVG");
        headerTooltips.addElement("Section`s Overall Average");
        try
        {
            // The default query takes the GLE codes and descriptions for one area, manual name and
            // unit.
            SQL = "select distinct ccgle,ccgledesc from ccmanual where ccarea = ? and ccname = ? and ccunit = ? order by ccgle";
            pstmt = context.getDataLink().prepareStatement(SQL, false);
            pstmt.setString(1, value);
            pstmt.setString(2, name);
            pstmt.setString(3, unit);
            // For unit "0" the unit condition is dropped. For English Language Arts a grade-level
            // manual and its Reading counterpart are matched together, so "Grade 2" and "Grade 2
            // Reading" both query both names.
            if (unit.equals("0"))
            {
                String WHERE_CLAUSE = "CCNAME = ?";
                if (value.equals("1"))
                {
                    if (name.equals("Prekindergarten") | name.equals("Prek Reading"))
                        WHERE_CLAUSE = "(CCNAME = 'Prekindergarten' OR CCNAME = 'Prek Reading')";
                    else if (name.equals("Kindergarten") | name.equals("Kindergarten Reading"))
                        WHERE_CLAUSE = "(CCNAME = 'Kindergarten' OR CCNAME = 'Kindergarten Reading')";
                    else if (name.equals("Grade 1") | name.equals("Grade 1 Reading"))
                        WHERE_CLAUSE = "(CCNAME = 'Grade 1' OR CCNAME = 'Grade 1 Reading')";
                    else if (name.equals("Grade 2") | name.equals("Grade 2 Reading"))
                        WHERE_CLAUSE = "(CCNAME = 'Grade 2' OR CCNAME = 'Grade 2 Reading')";
                    else if (name.equals("Grade 3") | name.equals("Grade 3 Reading"))
                        WHERE_CLAUSE = "(CCNAME = 'Grade 3' OR CCNAME = 'Grade 3 Reading')";
                    else if (name.equals("Grade 4") | name.equals("Grade 4 Reading"))
                        WHERE_CLAUSE = "(CCNAME = 'Grade 4' OR CCNAME = 'Grade 4 Reading')";
                }
                // DISTINCT ON (ccgle) keeps one description row per GLE code, since the same code
                // can appear in several units.
                SQL = "select distinct on (ccgle) ccgle,ccgledesc from ccmanual where ccarea = ? AND " + WHERE_CLAUSE + " order by ccgle";
                pstmt = context.getDataLink().prepareStatement(SQL, false);
                pstmt.setString(1, value);
                // the manual name is bound only when no fixed name list applies
                if (WHERE_CLAUSE.equals("CCNAME = ?"))
                    pstmt.setString(2, name);
            }
            rs = pstmt.executeQuery();
            while (rs.next())
            {
                headers.addElement("GLE " + rs.getString(1));
                headerTooltips.addElement(rs.getString(2));
            }
            // The loop has already read every row, so last() is false only when the query returned
            // none. In that case ten placeholder columns GLE 1 to GLE 10 are added, for 7 + 10 + 1
            // = 18 columns in total.
            if (!rs.last())
            {
                for (int i = 0; i < 10; i++)
                {
                    headers.addElement("GLE " + String.valueOf((i + 1)));
                    headerTooltips.addElement(String.valueOf((i + 1)) + " GLE Description Not Located.");
                }
            }
        }
        catch (SQLException e)
        {
            // The same ten placeholders are used on an SQL error, so the table still gets GLE
            // columns between AVG and OTHER.
            for (int i = 0; i < 10; i++)
            {
                headers.addElement("GLE " + String.valueOf((i + 1)));
                headerTooltips.addElement(String.valueOf((i + 1)) + " GLE Description Not Located.");
            }
            e.printStackTrace();
        }
        finally
        {
            if (rs != null)
                try
                {
                    rs.close();
                    rs = null;
                }
                catch (Exception ignore) {}
            if (pstmt != null)
                try
                {
                    pstmt.close();
                    pstmt = null;
                }
                catch (Exception ignore) {}
        }
        // OTHER is added after every GLE column in all paths, so it is the last column.
        headers.addElement("OTHER");
        headerTooltips.addElement("Unassigned or Unknown GLEs");
    }// end method createTableHeaders

    /**
     * Creates the status bar, so nothing may write to statusBar before this runs. A 1x8 grid pads
     * the six buttons with a blank label at each end. Each button gets the frame as MouseListener
     * for hover hints, plus an action listener that forwards to its handler.
     */
    public void setButtonPanel()
    {
        southPanel = new JPanel(new BorderLayout());
        southPanel.setPreferredSize(new Dimension(0, 60));
        southPanel.setBackground(YELLOW);
        statusBar = new grStatusBar();
        JPanel buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        buttonPanel.setBackground(YELLOW);
        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        southPanel.add(statusBar, "South");
        southPanel.add(buttonPanel, "North");
        // Button Panel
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
        selectB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                selectB_actionPerformed(e);
            }
        });
        printB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                printB_actionPerformed(e);
            }
        });
        setupB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setupB_actionPerformed(e);
            }
        });
        quitB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                quitB_actionPerformed(e);
            }
        });
        helpB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                helpB_actionPerformed(e);
            }
        });
        termsB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                termsB_actionPerformed(e);
            }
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
     * Adds title, table and button panels to the content pane. okayB calls it again after
     * rebuilding so the refreshed tablePanel is placed in the centre.
     */
    public void setConPane()
    {
        Container conPane = null;
        conPane = this.getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(DK_GREEN);
        conPane.add(titlePanel, "North");
        conPane.add(tablePanel, "Center");
        conPane.add(southPanel, "South");
    }

    /**
     * The first call builds the dialog's eight rows, fills the district and school ranges for the
     * login, applies saved preferences, places the dialog near the lower right and shows it. A
     * call while setupOpen is true disposes the dialog and clears the flag.
     */
    public void setsetupFrame()
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String SQL = "";
        String schoolNumber2 = "";
        // set up the jdialog
        setupFrame.setTitle(PROGRAM + " Setup Options");
        setupFrame.setResizable(false);
        if (!setupOpen)
        {
            setupOpen = true;
            // Rows in order: school year, From/Through captions, district range, school range,
            // content area, manual, unit, and the Okay/Quit buttons.
            final int ROWS = 8;
            dConPane.setLayout(new GridLayout(ROWS, 1, 0, 5));
            dConPane.setBackground(DK_GREEN);
            for (int rowIndex = 0; rowIndex < ROWS; rowIndex++)
            {
                JPanel panel = new JPanel();
                panel.setBackground(DK_GREEN);
                if (rowIndex == 0)
                {
                    JLabel grYearL = new JLabel("School Year");
                    grYearL.setForeground(YELLOW);
                    grYearL.setHorizontalAlignment(SwingConstants.LEFT);
                    // The year box is editable, so a year missing from the generated list can be
                    // typed; okayB reads whatever text is selected.
                    setupYearC = getYears();
                    setupYearC.setEditable(true);
                    setupYearC.setPreferredSize(new Dimension(60, 20));
                    panel.add(grYearL, null);
                    panel.add(setupYearC, null);
                }
                else if (rowIndex == 1)
                {
                    panel.setLayout(new GridLayout(1, 5, 5, 0));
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
                }
                else if (rowIndex == 2)
                {
                    panel.setLayout(new GridLayout(1, 5, 5, 0));
                    JLabel districtL = new JLabel("District:");
                    districtL.setForeground(YELLOW);
                    districtL.setHorizontalAlignment(SwingConstants.RIGHT);
                    distFromC = new JComboBox();
                    distThruC = new JComboBox();
                    panel.add(new JLabel(), null);
                    panel.add(districtL, null);
                    panel.add(distFromC, null);
                    panel.add(distThruC, null);
                    panel.add(new JLabel(), null);
                }
                else if (rowIndex == 3)
                {
                    panel.setLayout(new GridLayout(1, 5, 5, 0));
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
                }
                else if (rowIndex == 4)
                {
                    panel.setLayout(new GridLayout(1, 2, 10, 0));
                    JLabel ContentAreaL = new JLabel("Content Area:");
                    ContentAreaL.setForeground(YELLOW);
                    ContentAreaL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // ContentAreaC
                    ContentAreaC = new JComboBox(new Object[]
                    { "", "English Language Arts", "Mathematics",
                            "Social Studies", "Science" });
                    // Choosing a content area refills the manual list and clears the unit list.
                    ContentAreaC.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            ContentAreaC_actionPerformed(e);
                        }
                    });
                    panel.add(ContentAreaL, null);
                    panel.add(ContentAreaC, null);
                }
                else if (rowIndex == 5)
                {
                    panel.setLayout(new GridLayout(1, 2, 10, 0));
                    JLabel ManualL = new JLabel("Curriculum Manual:");
                    ManualL.setForeground(YELLOW);
                    ManualL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // ManualC
                    ManualC = new JComboBox(new Object[]
                    { "" });
                    // ManualC starts with a blank entry, and ManualVector gets a matching blank so
                    // the two stay index-aligned.
                    ManualC.setSelectedItem("");
                    ManualVector.addElement("");
                    // Choosing a manual refills the unit list with "Unit 0" followed by that
                    // manual's units.
                    ManualC.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            ManualC_actionPerformed(e);
                        }
                    });
                    panel.add(ManualL, null);
                    panel.add(ManualC, null);
                }
                else if (rowIndex == 6)
                {
                    panel.setLayout(new GridLayout(1, 2, 10, 0));
                    JLabel UnitL = new JLabel("Curriculum Unit:");
                    UnitL.setForeground(YELLOW);
                    UnitL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // UnitC
                    UnitC = new JComboBox(new Object[]
                    { "" });
                    UnitC.setSelectedItem("");
                    panel.add(UnitL, null);
                    panel.add(UnitC, null);
                }
                else if (rowIndex == 7)
                {
                    panel.setBackground(YELLOW);
                    panel.setLayout(new GridLayout(1, 2, 5, 0));
                    UIButton okayB = new UIButton("Okay");
                    okayB.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            okayB_actionPerformed(e);
                        }
                    });
                    // This dialog Quit button reuses the main handler, which saves setup and
                    // closes the whole frame, not just the dialog. The local quitB hides the field
                    // of the same name.
                    UIButton quitB = new UIButton("Quit");
                    quitB.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            quitB_actionPerformed(e);
                        }
                    });
                    panel.add(okayB);
                    panel.add(quitB);
                }
                dConPane.add(panel, null);
            }// end for rowIndex
            // District "900" loads every sponsor district for the year. A null district is listed
            // as "000". The Through box is reselected on each row, so it ends on the last district
            // in sort order and the default range spans all of them. Other districts see only
            // their own.
            if (context.getDistrict().equals("900"))
            {
                schoolNumber2 = "";
                try
                {
                    SQL = "SELECT DISTINCT SPDISTRICT FROM SPONSOR WHERE SPYEAR = ? ORDER BY SPDISTRICT";
                    pstmt = context.getDataLink().prepareStatement(SQL, DEBUG);
                    pstmt.setString(1, context.getYear());
                    rs = pstmt.executeQuery();
                    while (rs.next())
                    {
                        schoolNumber2 = ((rs.getString("spdistrict") != null) ? rs
                                .getString("spdistrict").trim()
                                : "000");
                        distFromC.addItem(schoolNumber2);
                        distThruC.addItem(schoolNumber2);
                        // Reselecting on every row leaves the Through box on the final row read.
                        distThruC.setSelectedItem(schoolNumber2);
                    }
                }
                catch (SQLException e)
                {
                    System.out.println("SQL Exception: " + e);
                }
                finally
                {
                    if (rs != null)
                        try
                        {
                            rs.close();
                            rs = null;
                        }
                        catch (Exception ignore) {}
                    if (pstmt != null)
                        try
                        {
                            pstmt.close();
                            pstmt = null;
                        }
                        catch (Exception ignore) {}
                }
            }
            else
            {
                distFromC.addItem(context.getDistrict());
                distFromC.setSelectedItem(context.getDistrict());
                distThruC.addItem(context.getDistrict());
                distThruC.setSelectedItem(context.getDistrict());
            }
            // School range: district "900" gets every sponsor school for the year, school "700"
            // gets the sponsor schools of its own district, and any other login gets only its own
            // school.
            if (context.getDistrict().equals("900"))
            {
                schoolNumber2 = "";
                try
                {
                    SQL = "SELECT SPSCHOOL FROM SPONSOR WHERE SPYEAR = ? ORDER BY SPSCHOOL";
                    pstmt = context.getDataLink().prepareStatement(SQL, DEBUG);
                    pstmt.setString(1, context.getYear());
                    rs = pstmt.executeQuery();
                    while (rs.next())
                    {
                        schoolNumber2 = rs.getString("spschool");
                        // Null school numbers are skipped rather than listed.
                        if (schoolNumber2 == null) continue;
                        schoolNumber2 = schoolNumber2.trim(); // gets rid of any
                                                              // white space
                        schFromC.addItem(schoolNumber2);
                        schThruC.addItem(schoolNumber2);
                        schThruC.setSelectedItem(schoolNumber2);
                    }
                }
                catch (SQLException e)
                {
                    System.out.println("SQL Exception: " + e);
                }
                finally
                {
                    if (rs != null)
                        try
                        {
                            rs.close();
                            rs = null;
                        }
                        catch (Exception ignore) {}
                    if (pstmt != null)
                        try
                        {
                            pstmt.close();
                            pstmt = null;
                        }
                        catch (Exception ignore) {}
                }
            }// end if
            else if (context.getSchool().equals("700"))
            {
                schoolNumber2 = "";
                try
                {
                    // Passing the same district as both bounds limits the range to that single
                    // district.
                    SQL = "SELECT SPSCHOOL FROM SPONSOR WHERE SPYEAR = ? AND SPDISTRICT >= ? AND SPDISTRICT <= ? ORDER BY SPSCHOOL";
                    pstmt = context.getDataLink().prepareStatement(SQL, DEBUG);
                    pstmt.setString(1, context.getYear());
                    pstmt.setString(2, context.getDistrict());
                    pstmt.setString(3, context.getDistrict());
                    rs = pstmt.executeQuery();
                    while (rs.next())
                    {
                        schoolNumber2 = rs.getString("spschool");
                        if (schoolNumber2 == null) continue;
                        schoolNumber2 = schoolNumber2.trim(); // gets rid of any
                                                              // white space
                        schFromC.addItem(schoolNumber2);
                        schThruC.addItem(schoolNumber2);
                        schThruC.setSelectedItem(schoolNumber2);
                    }
                }
                catch (SQLException e)
                {
                    System.out.println("SQL Exception: " + e);
                }
                finally
                {
                    if (rs != null)
                        try
                        {
                            rs.close();
                            rs = null;
                        }
                        catch (Exception ignore) {}
                    if (pstmt != null)
                        try
                        {
                            pstmt.close();
                            pstmt = null;
                        }
                        catch (Exception ignore) {}
                }
            }
            else
            {
                schFromC.addItem(context.getSchool());
                schFromC.setSelectedItem(context.getSchool());
                schThruC.addItem(context.getSchool());
                schThruC.setSelectedItem(context.getSchool());
            }
            // Saved preferences are applied only after the lists are filled, because the combos
            // can only select values already in their lists.
            readSetup();
            // Puts the 350x268 dialog near the lower right corner; for example, a 1280-wide screen
            // with a 960-pixel usable height gives x = 905 and y = 637.
            setupFrame.setBounds((screenWidth - 350) - 25,
                    (screenHeight - 268) - 55, 350, 268);
            setupFrame.setVisible(true);
        }// end if
        else
        {
            setupOpen = false;
            setupFrame.dispose();
        }
    }

    /**
     * Reads saved selections keyed by their combo names, with ranges 000-999 and 000-700 and blank
     * area, manual and unit as defaults. If no preference rows exist, the method returns before
     * any setSelectedItem call, so the boxes keep the selections made while they were filled.
     */
    public void readSetup()
    {
        String distFromCS = "000";
        String distThruCS = "999";
        String schFromCS = "000";
        String schThruCS = "700";
        String ContentAreaCS = "";
        String ManualCS = "";
        String UnitCS = "";
        ResultSet rs = null;
        String keyCode = "";
        String keyValue = "";
        try
        {
            // Get The Users Information That Has Been Previously Saved
            rs = Preference.getAllPreference(SOURCE);
            // if no record(s) are found just return
            if (!rs.first())
                return;
            // first() has already moved the cursor, so it is rewound before the loop reads every
            // key.
            rs.beforeFirst();
            while (rs.next())
            {
                keyCode = (rs.getString(1) != null) ? rs.getString(1).trim()
                        : "";
                keyValue = (rs.getString(2) != null) ? rs.getString(2).trim()
                        : "";
                // Unknown keys are ignored, and a repeated key keeps its last value.
                if (keyCode.equals("distFromCS"))
                    distFromCS = keyValue;
                else if (keyCode.equals("distThruCS"))
                    distThruCS = keyValue;
                else if (keyCode.equals("schFromCS"))
                    schFromCS = keyValue;
                else if (keyCode.equals("schThruCS"))
                    schThruCS = keyValue;
                else if (keyCode.equals("ContentAreaCS"))
                    ContentAreaCS = keyValue;
                else if (keyCode.equals("ManualCS"))
                    ManualCS = keyValue;
                else if (keyCode.equals("UnitCS"))
                    UnitCS = keyValue;
            }
        }
        catch (SQLException sqle)
        {
            sqle.printStackTrace();
        }
        catch (Exception ie)
        {
            System.out.println("preferences not found");
            ie.printStackTrace();
        }
        finally
        {
            if (rs != null)
                try
                {
                    rs.close();
                    rs = null;
                }
                catch (Exception ignore) {}
        }
        // A non-editable JComboBox ignores setSelectedItem for a value not in its list, so saved
        // or default ranges only apply when that number was loaded.
        distFromC.setSelectedItem(distFromCS);
        distThruC.setSelectedItem(distThruCS);
        schFromC.setSelectedItem(schFromCS);
        schThruC.setSelectedItem(schThruCS);
        // The order matters: selecting the area runs its listener, which refills ManualC, and
        // selecting the manual refills UnitC, so each box must be set before the next one's saved
        // value can be found.
        ContentAreaC.setSelectedItem(ContentAreaCS);
        ManualC.setSelectedItem(ManualCS);
        UnitC.setSelectedItem(UnitCS);
    }// end method readSetup

    /**
     * Stores the seven selections as trimmed strings under the keys readSetup reads, then copies
     * them into the *Setup fields that getTeacherList and AssignmentScreen use. A failure while
     * storing is printed, and the copies to the fields still run.
     */
    public void saveSetup()
    {
        // Save the users setup preferences
        try
        {
            Preference.setPreference("distFromCS", distFromC.getSelectedItem()
                    .toString().trim());
            Preference.setPreference("distThruCS", distThruC.getSelectedItem()
                    .toString().trim());
            Preference.setPreference("schFromCS", schFromC.getSelectedItem()
                    .toString().trim());
            Preference.setPreference("schThruCS", schThruC.getSelectedItem()
                    .toString().trim());
            Preference.setPreference("ContentAreaCS",
                    ContentAreaC.getSelectedItem().toString().trim());
            Preference.setPreference("ManualCS", ManualC.getSelectedItem()
                    .toString().trim());
            Preference.setPreference("UnitCS", UnitC.getSelectedItem()
                    .toString().trim());
        }
        catch (Exception e)
        {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        }
        // Save into variables for program use
        distFromSetup = (String) distFromC.getSelectedItem();
        distThruSetup = (String) distThruC.getSelectedItem();
        schFromSetup = (String) schFromC.getSelectedItem();
        schThruSetup = (String) schThruC.getSelectedItem();
        contentAreaSetup = (String) ContentAreaC.getSelectedItem();
        manualSetup = (String) ManualC.getSelectedItem();
        unitSetup = (String) UnitC.getSelectedItem();
    } // end method saveSetup

    /**
     * Returns the trimmed MANUALCODE for the given DATATAB element, or "" when no row exists or
     * the value is null. An SQL error is shown in a dialog and "" is returned.
     */
    private String getDatatabBook(String dtVarName)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String SQL = "";
        String tt = "";
        try
        {
            SQL = "SELECT ELEMENT, MANUALCODE FROM DATATAB WHERE ELEMENT = ? LIMIT 1";
            pstmt = context.getDataLink().prepareStatement(SQL, false);
            pstmt.setString(1, dtVarName);
            rs = pstmt.executeQuery();
            // first() on an empty result leaves no current row, so getRow returns 0 and the method
            // returns early.
            rs.first();
            int rows = rs.getRow();
            if (rows == 0)
                return tt;
            if (rs.getString("manualcode") != null)
                tt = rs.getString("manualcode").trim();
        }
        catch (SQLException e)
        {
            String message = "SQL Error: " + e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        finally
        {
            if (rs != null)
                try
                {
                    rs.close();
                    rs = null;
                }
                catch (Exception ignore) {}
            if (pstmt != null)
                try
                {
                    pstmt.close();
                    pstmt = null;
                }
                catch (Exception ignore) {}
        }
        return tt;
    }

    public void getSysfile()
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String SQL = "";
        try
        {
            // Orders sysfile rows by a number taken from the first characters of syyear, with
            // values above 50 shifted down by 100. The last row in that order supplies school and
            // district.
            SQL = "SELECT CASE WHEN to_number(substr(btrim(syyear),1,3),'99')>50 THEN to_number(substr(btrim(syyear),1,3),'00')-100 ELSE to_number(substr(btrim(syyear),1,3),'99') END AS value, btrim(syyear) AS syyear,syschool,sydistrict FROM sysfile ORDER BY value";
            pstmt = context.getDataLink().prepareStatement(SQL, DEBUG);
            rs = pstmt.executeQuery();
            rs.last();
            if (rs.last())
            {
                context.setSchool(rs.getString("syschool"));
                context.setDistrict(rs.getString("sydistrict"));
            }
        }
        catch (SQLException e)
        {
            System.out.println("SQL Exception: " + e);
        }
        finally
        {
            if (rs != null)
                try
                {
                    rs.close();
                    rs = null;
                }
                catch (Exception ignore) {}
            if (pstmt != null)
                try
                {
                    pstmt.close();
                    pstmt = null;
                }
                catch (Exception ignore) {}
        }
        context.setSchool("700");
        context.setDistrict("900");
        context.setYear(getCurrYear.getDate());
        getSchoolName();
    }// end method getSysFile

    /**
     * Puts the program name, the context school number and school name, SOURCE and VERSION into
     * the window title.
     */
    public void getSchoolName()
    {
        setTitle(PROGRAM + "                           Site:"
                + context.getSchool() + " " + context.getSchoolName()
                + "          " + SOURCE + " v" + VERSION);
    }

    /**
     * Each key is looked up through the code reader's datatab. The Help button gets fixed text
     * with the version instead.
     */
    public void setToolTips()
    {
        assignToolTip(setupYearC, "genyear");
        assignToolTip(setupB, "gensetup");
        assignToolTip(quitB, "genquit");
        helpB.setToolTipText("Application Help" + "  " + VERSION);
        assignToolTip(termsB, "genterms");
        assignToolTip(distFromC, "gendistfrom");
        assignToolTip(distThruC, "gendistto");
        assignToolTip(schFromC, "genschfrom");
        assignToolTip(schThruC, "genschto");
        assignToolTip(ContentAreaC, "gengender");
        assignToolTip(ManualC, "genethnic");
        assignToolTip(UnitC, "genorder");
        assignToolTip(printB, "genokaybutton");
    }// end setToolTips

    /**
     * Gives component a tooltip looked up by dbField, always suffixed with "-" and the key. A null
     * component, key or master leaves it untouched. Without a code reader, or when datatab cannot
     * be fetched, it shows "No tip available" with the key.
     */
    public void assignToolTip(JComponent component, String dbField)
    {
        if ((component == null) || (dbField == null) || (master == null))
            return;
        if (master.getCodeReader() == null)
        { // the codereader hasn't been started or isn't working
            component.setToolTipText("No tip available-" + dbField);
            return;
        }
        // datatab is fetched once and cached, so later calls reuse the first successful lookup.
        if (datatab == null)
        {
            try
            {
                datatab = master.getCodeReader().getDataTabDB();
            }
            catch (Exception e)
            {
                JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
                component.setToolTipText("No tip available-" + dbField);
                return;
            }
        }
        String tip = datatab.getToolTip(dbField);
        if (tip != null)
            component.setToolTipText(tip + "-" + dbField);
        else
            component.setToolTipText("No tip available-" + dbField);
    }// end method assignToolTip

    /**
     * Sets the width limits and cell renderer for each column. Array slots 0 to 6 belong to the
     * fixed columns and slot 7 is shared by every later column. For example, a GLE column gets
     * min, max and preferred widths of 60, so it is fixed at 60 pixels.
     */
    public void setColumnWidth()
    {
        int[] minArray =
        { 30, 40, 150, 60, 130, 70, 60, 60 };
        int[] maxArray =
        { 30, 40, 150, 70, 130, 90, 60, 60 };
        int[] prefArray =
        { 30, 40, 150, 60, 130, 70, 60, 60 };
        int i = 0;
        int j;
        int col;
        int times = 7;

        DefaultTableCellRenderer defaultRenderer[] =
                new DefaultTableCellRenderer[8];
        // set background colors for renderers 1-7 and center all but column 2
        for (i = 1; i < 8; i++)
        {
            // Renderers are built for slots 1 to 7 only. Slot 0 stays null, and column 0 keeps the
            // table's own renderer.
            defaultRenderer[i] = new DefaultTableCellRenderer();
            defaultRenderer[i].setBackground(BACKGROUND[i]);
            // All columns are centred except slot 2, the teacher name, which stays left-aligned.
            if (i != 2)
                defaultRenderer[i].setHorizontalAlignment(SwingConstants.CENTER);
        }
        // The column count comes from the model; the loop addresses view columns by the same
        // positions.
        times = tableModel.getColumnCount();
        for (j = 0; j < times; j++)
        {
            // The array slot comes from tableModel.getNumber(j), not from j directly.
            col = tableModel.getNumber(j);
            column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            // columns from 7 on share the GLE column settings
            if (j < 7)
            {
                column.setMinWidth(minArray[col]);
                column.setMaxWidth(maxArray[col]);
                column.setPreferredWidth(prefArray[col]);
                column.setHeaderRenderer(tableCellRenderer);
                if (j != 0)
                    column.setCellRenderer(defaultRenderer[col]);
            }
            else
            {
                column.setMinWidth(minArray[7]);
                column.setMaxWidth(maxArray[7]);
                column.setPreferredWidth(prefArray[7]);
                column.setHeaderRenderer(tableCellRenderer);
                column.setCellRenderer(defaultRenderer[7]);
            }// end else
        }// for j
    }// end method setColumnWidth

    // Sets a red background on GLE cells whose value contains "B"
    public void setNewAttributes()
    {
        int row, col;
        String value;
        final int rows = tableModel.getRowCount();
        final int cols = tableModel.getColumnCount();
        // Only columns from 7 on are scanned, and only when the model has that many columns.
        if (cols >= 7)
            for (row = 0; row < rows; row++)
                for (col = 7; col < cols; col++)
                {
                    // A value containing "B" gets a red background on the component returned by
                    // that column's renderer.
                    value = tableModel.getValueAt(row, col).toString();
                    if ((value.indexOf("B")) >= 0)
                        listTable.getColumnModel().getColumn(col)
                                .getCellRenderer().getTableCellRendererComponent(
                                        listTable, value, false, false, row, col)
                                .setBackground(Color.red);
                }
    }

    void okayB_actionPerformed(ActionEvent e)
    {
        // The year goes into the context first, because the section and assignment queries that
        // follow read context.getYear().
        context.setYear(setupYearC.getSelectedItem().toString());
        // The second title line shows the chosen year, area, manual and unit, separated by HTML
        // non-breaking spaces.
        titleLabelL2.setText("<html>"
                + setupYearC.getSelectedItem().toString()
                + "&nbsp  "
                + ContentAreaC.getSelectedItem().toString()
                + "&nbsp  "
                + ManualC.getSelectedItem().toString()
                + "&nbsp  "
                + UnitC.getSelectedItem().toString() + "</html>");
        counselorOrder = false;
        homeroomOrder = false;
        clubsportOrder = false;
        classroomOrder = false;
        this.setCursor(wCURSOR);
        setupFrame.dispose();
        // saveSetup must come before getTeacherList, which binds the *Setup fields it fills.
        saveSetup();
        if (unitSetup.equals("Counselor Order"))
            counselorOrder = true;
        else
            homeroomOrder = true;
        if (unitSetup.equals("Club/Sport"))
        {
            clubsportOrder = true;
            homeroomOrder = false;
        }
        // Opens resourceRS. If no teachers match, it shows an error and reopens setup, but the
        // steps below still run and rebuild the table with no rows.
        getTeacherList();
        // for setTablePanel
        infoBox = new Box(BoxLayout.Y_AXIS);
        // Consumes and closes resourceRS, builds rows, and redisplays the table; the returned
        // summary becomes the titled border's text.
        summaryString = setTablePanel(infoBox);
        tablePanel.add(infoBox);
        tablePanel.setBorder(new TitledBorder(new EtchedBorder(),summaryString, TitledBorder.LEADING,
                TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));
        // Re-adds the panels so the rebuilt tablePanel is laid out in the frame.
        setConPane();
        this.setCursor(dCURSOR);
    }

    /**
     * Used by both Quit buttons: it saves the selections, disposes the setup dialog, stops the
     * timer and closes open results through cleanup, then disposes the frame.
     */
    void quitB_actionPerformed(ActionEvent e)
    {
        saveSetup();
        setupFrame.dispose();
        cleanup();
        dispose(); // eliminates the frame from memory otherwise it sticks
        // around
    }

    /**
     * Shows the already-built dialog again without rebuilding it, so current selections and lists
     * stay as they were.
     */
    void setupB_actionPerformed(ActionEvent e)
    {
        setupFrame.setVisible(true);
    } // end method setupB_actionPerformed

    /**
     * Shows the wait cursor and a status message while miscHelpBox loads help from the SOURCE text
     * file, then restores both.
     */
    void helpB_actionPerformed(ActionEvent e)
    {
        this.setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Help Components...");
        new miscHelpBox(this, PROGRAM, "[help" + SOURCE + "]", SOURCE + ".txt",
                true);
        statusBar.setText(null);
        this.setCursor(dCURSOR);
    }

    void termsB_actionPerformed(ActionEvent e)
    {
        this.setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Terms Of Use Components...");
        // The miscDoTerms window is kept so cleanup can dispose it.
        showTerms = new miscDoTerms();
        statusBar.setText(null);
        this.setCursor(dCURSOR);
    }

    /**
     * Collects the view rows whose P cell reads "true" and prints them with a three-line heading
     * built from the setup selections. For example, if rows 0, 3 and 4 are checked, rowPrint
     * becomes {0, 3, 4}.
     */
    void printB_actionPerformed(ActionEvent e)
    {
        statusBar
                .setText("Please Wait, Loading Print Reporting Components...");
        // The first pass only counts, to size the array exactly; the second pass fills it with
        // view row numbers.
        int counter = 0;
        int selectedRows = 0;
        int totalRows = listTable.getRowCount();
        statusBar.setMinimum(0);
        statusBar.setMaximum(totalRows);
        statusBar.setVisible(true);
        for (int currentRow = 0; currentRow < totalRows; currentRow++)
        {
            statusBar
                    .setText("Please Wait, Counting Selected Components To Print..."
                            + currentRow + " of " + totalRows);
            statusBar.setValue(currentRow);
            if (listTable.getValueAt(currentRow, 0).toString().equals("true"))
                selectedRows++;
        }// end for
        int[] rowPrint = new int[selectedRows];
        for (int currentRow = 0; currentRow < totalRows; currentRow++)
        {
            statusBar
                    .setText("Please Wait, Sorting Selected Components To Print..."
                            + currentRow + " of " + totalRows);
            statusBar.setValue(currentRow);
            if (listTable.getValueAt(currentRow, 0).toString().equals("true"))
            {
                rowPrint[counter] = currentRow;
                counter++;
            }// end if
        }// end for
        statusBar
                .setText("Please Wait, Formatting Report Heading Components...");
        String subHeader = "Analysis Report Of GLE Assessment & Averages";
        // The left-hand heading lines repeat the district and school ranges, year, content area,
        // manual and unit.
        String left1 = "Districts From: "
                + distFromC.getSelectedItem().toString() + " To: "
                + distThruC.getSelectedItem().toString() + "  Schools From: "
                + schFromC.getSelectedItem().toString() + " To: "
                + schThruC.getSelectedItem().toString();
        String left2 = "Year: " + setupYearC.getSelectedItem().toString()
                + "  Content Area: "
                + ContentAreaC.getSelectedItem().toString();
        String left3 = "Curriculum: " + ManualC.getSelectedItem().toString()
                + "  " + UnitC.getSelectedItem().toString();
        String right1 = "";
        String right2 = "";
        String right3 = "";
        statusBar
                .setText("Please Wait, Restructuring Table Model Components...");
        // prepare the tableModel for printing
        tableModel.setPrinting(true);
        ((AbstractTableModel) listTable.getModel())
                .fireTableStructureChanged();
        // fireTableStructureChanged rebuilds the table's columns, dropping widths and renderers,
        // so setColumnWidth must run again after the model switches into printing mode.
        setColumnWidth();

        statusBar
                .setText("Please Wait, Loading Print Reporting Components...");
        // Printing runs while the model is in printing mode; the lines after this call switch the
        // model back and reapply widths.
        new miscPrintJTable(listTable, rowPrint, false, PROGRAM, SOURCE,
                PROGRAM, subHeader, left1, left2, left3, right1, right2,
                right3, false, false);
        // return the tableModel to it`s default setting
        tableModel.setPrinting(false);
        ((AbstractTableModel) listTable.getModel())
                .fireTableStructureChanged();
        setColumnWidth();

        statusBar.setText(null);
        statusBar.setVisible(false);
    }// end method printB_actionPerformed

    /**
     * Toggles the print flag on every view row and flips the button label between "Select All" and
     * "Clear All". The label changes inside the loop, so with no rows it stays the same.
     */
    void selectB_actionPerformed(ActionEvent e)
    {
        int rowCount = listTable.getRowCount();
        int row = 0;
        if (selectB.getText().equals("Select All"))
        {
            for (row = 0; row < rowCount; row++)
            {
                listTable.setValueAt(Boolean.TRUE, row, 0);
                selectB.setText("Clear All");
            }
        }
        else if (selectB.getText().equals("Clear All"))
        {
            for (row = 0; row < rowCount; row++)
            {
                listTable.setValueAt(Boolean.FALSE, row, 0);
                selectB.setText("Select All");
            }
        }
        listTable.repaint();
    }// end method selectB_actionPerformed

    /**
     * Runs the master schedule query for the district, school and year ranges and the selected
     * manual's file. The result is kept open in resourceRS for setTablePanel(Box). Numbers are
     * compared through to_number, so "12" and "012" count as equal.
     */
    public void getTeacherList()
    {
        String yearSetup = setupYearC.getSelectedItem().toString().trim();
        statusBar.setText("Please Wait, Executing Master Schedule Query...");
        int manualIndex = ManualC.getSelectedIndex();
        // The manual combo index selects the matching ccfile value from the parallel ManualVector.
        String pdfName = String.valueOf(ManualVector.elementAt(manualIndex));
        try
        {
            // Joins resource to courses by course code and grade. Courses with no district, or an
            // empty one, apply to every district in range.
            resourcePstmt = context
                    .getDataLink()
                    .prepareStatement(
                            "select distinct redistrict, reschool, reteacher, restaffnum, recourse, resection from resource, courses where to_number(redistrict,'000000') >= to_number(?, '000000') AND to_number(redistrict,'000000') <= to_number(?, '000000') AND to_number(reschool,'000000') >= to_number(?, '000000') AND to_number(reschool,'000000') <= to_number(?, '000000') AND reyear = ? and recourse = cocorlocal and to_number(regrade,'99') = cogdfrom and copdf = ? and (to_number(codistrict,'000000') >= to_number(?, '000000') AND to_number(codistrict,'000000') <= to_number(?, '000000') or codistrict is null or codistrict='')",
                            false);
            resourcePstmt.setString(1, distFromSetup);
            resourcePstmt.setString(2, distThruSetup);
            resourcePstmt.setString(3, schFromSetup);
            resourcePstmt.setString(4, schThruSetup);
            resourcePstmt.setString(5, yearSetup);
            resourcePstmt.setString(6, pdfName);
            resourcePstmt.setString(7, distFromSetup);
            resourcePstmt.setString(8, distThruSetup);
            resourceRS = resourcePstmt.executeQuery();
            statusBar.setText(null);
            // A true last() leaves the cursor on the final row, which setTablePanel relies on to
            // read the row count.
            if (resourceRS.last())
            {
                return; // data located so return
            }
            else
            {
                showErrorDialog("No Teachers Located",
                        "No Teachers Were Located Matching Search Criteria.\nPlease Check Your Setup Criteria And Try Again.");
                setupFrame.setVisible(true);
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    } // end method getTeacherList

    /**
     * Refills the manual list for the chosen area with names from ccmanual, storing each ccfile at
     * the same index in ManualVector. A blank or unmatched area returns at once and leaves both
     * lists unchanged.
     */
    void ContentAreaC_actionPerformed(ActionEvent e)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String SQL = "";
        String value = String.valueOf(ContentAreaC.getSelectedItem());
        if (value.equals("English Language Arts"))
            value = "1";
        else if (value.equals("Mathematics"))
            value = "3";
        else if (value.equals("Social Studies"))
            value = "4";
        else if (value.equals("Science"))
            value = "5";
        else
            return;
        // Both lists restart with a blank first entry so ManualC and ManualVector keep matching
        // indexes.
        ManualVector.clear();
        ManualC.removeAllItems();
        ManualC.addItem("");
        ManualVector.addElement("");
        UnitC.removeAllItems();
        UnitC.addItem("");
        try
        {
            SQL = "select distinct ccfile, ccname from ccmanual where ccarea = ?";
            pstmt = context.getDataLink().prepareStatement(SQL, false);
            pstmt.setString(1, value);
            rs = pstmt.executeQuery();
            while (rs.next())
            {
                ManualC.addItem(rs.getString(2));
                // Name and file are added in the same pass, so index i in both lists refers to the
                // same manual.
                ManualVector.addElement(rs.getString(1));
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (rs != null)
                try
                {
                    rs.close();
                    rs = null;
                }
                catch (Exception ignore) {}
            if (pstmt != null)
                try
                {
                    pstmt.close();
                    pstmt = null;
                }
                catch (Exception ignore) {}
        }
        return;
    }// end method ContentAreaC_actionPerformed

    /**
     * Resets the unit list to "Unit 0", the all-units choice, and then adds each distinct ccunit
     * of the selected area and manual as "Unit n". A blank manual leaves only "Unit 0".
     */
    void ManualC_actionPerformed(ActionEvent e)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String SQL = "";
        UnitC.removeAllItems();
        UnitC.addItem("Unit 0");
        String area = String.valueOf(ContentAreaC.getSelectedItem());
        if (area.equals("English Language Arts"))
            area = "1";
        else if (area.equals("Mathematics"))
            area = "3";
        else if (area.equals("Social Studies"))
            area = "4";
        else if (area.equals("Science"))
            area = "5";
        String name = String.valueOf(ManualC.getSelectedItem());
        // Returning here still leaves "Unit 0" in the list added above.
        if (name.equals(""))
            return;
        try
        {
            SQL = "select distinct ccunit from ccmanual where ccarea = ? and ccname = ? ";
            pstmt = context.getDataLink().prepareStatement(SQL, false);
            pstmt.setString(1, area);
            pstmt.setString(2, name);
            rs = pstmt.executeQuery();
            while (rs.next())
                UnitC.addItem("Unit " + rs.getString(1));
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (rs != null)
                try
                {
                    rs.close();
                    rs = null;
                }
                catch (Exception ignore) {}
            if (pstmt != null)
                try
                {
                    pstmt.close();
                    pstmt = null;
                }
                catch (Exception ignore) {}
        }
        return;
    }// end method ManualC_actionPerformed

    /**
     * Closing the window runs cleanup, which stops the timer and closes the dialog and any open
     * schedule query.
     */
    void mainProgram_windowClosing(WindowEvent we)
    {
        cleanup();
    }

    /**
     * Minimizing the frame disposes the setup dialog.
     */
    void mainProgram_windowIconified(WindowEvent we)
    {
        if (setupFrame != null)
            setupFrame.dispose();
    }

    /**
     * When the window first opens, the setup dialog is shown again.
     */
    void mainProgram_windowOpened(WindowEvent we)
    {
        setupFrame.setVisible(true);
    }

    /**
     * Builds the school-year list as four-digit strings made of a two-digit start year and the
     * next year, shown newest first and preselected to the current year. For example, a current
     * year of "1415" starts at 14 - 12 = 2 and produces entries from "0203" up to "1617".
     */
    private JComboBox getYears()
    {
        JComboBox tempBox = new JComboBox();
        GetCurrYear getCurrYear = new GetCurrYear();
        String schoolYear = getCurrYear.getDate();
        // Two-digit start years below 12 get 100 added before subtracting 12; for example, "0506"
        // starts at 105 - 12 = 93, so the list runs "9394", ..., "9900", "0001", and on to "0708".
        int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
        // two digit years below 12 belong to the next century
        if (lastyr < 12)
            lastyr += 100;
        // start at the sched last year - 12
        lastyr -= 12;
        for (int i = 0; i < 15; i++) // set a range of 15
        {
            // if we've gone over a century, reset lastyr to avoid sched error
            if (lastyr >= 100)
                lastyr -= 100;
            // Both halves are zero-padded to two digits, so 2 becomes "02" and the next year wraps
            // from 99 to "00".
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for (int k = yearLen; k < 2; k++)
                stuyear = "0" + stuyear;
            int nextyr = lastyr + 1;
            if (nextyr >= 100)
                nextyr -= 100;
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int k = yearLen; k < 2; k++)
                stunyear = "0" + stunyear;
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr++;
        }
        // now set the list in reverse order so we get the newest first.
        JComboBox tempBox2 = new JComboBox();
        int num = tempBox.getItemCount();
        num--;
        // Entries are copied from the highest index down, so the newest year comes first.
        for (int i = num; i > 0; i--)
        {
            tempBox.setSelectedIndex(i);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        // setSelectedItem picks the current school year when it appears in the list.
        tempBox2.setSelectedItem(schoolYear); // get the default year
        return tempBox2;
    }

    /**
     * Static so it can be called without an instance; mouseReleased uses it when a user opens
     * another teacher's section.
     */
    public static void showPermissionDialog()
    {
        JOptionPane
                .showMessageDialog(
                        null,
                        "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
                        "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
    }// showPermissionDialog

    /**
     * Turns the field's text into a date string through GetADate, FormatDate and
     * MiscFunctions.makeDate, then writes the result back. A failure at either step shows a dialog
     * and carries on with an empty string.
     */
    public void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        if (curDateStr != null)
            curDateStr = curDateStr.trim();
        String newDateStr = "";
        try
        {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if (newDateStr == null)
            newDateStr = "";
        String formDateStr = "";
        try
        {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    } // end method showDate

    private void showErrorDialog(String title, String message)
    {
        JOptionPane.showMessageDialog(this, message, title,
                JOptionPane.ERROR_MESSAGE);
    }

    public void showInfoDialog(String msg)
    {
        JOptionPane.showMessageDialog(null, msg, "Information",
                JOptionPane.INFORMATION_MESSAGE);
    }// end method showInfoDialog

    /**
     * Returns the JOptionPane constant for the button pressed: OK, Cancel, or closed.
     */
    public int showWaitDialog(String msg)
    {
        int answer = JOptionPane.showConfirmDialog(null, msg, "Please Wait",
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
        return answer;
    }// end showWaitDialog

    /** clean up before closing the application */
    public void cleanup()
    {
        // Stops the date/time timer, disposes the terms and setup windows, and closes the schedule
        // result and statement kept open between getTeacherList and setTablePanel. Each close is
        // null-guarded, so calling this twice is harmless.
        if (davTimer != null)
            davTimer.stoprun();
        if (showTerms != null)
            showTerms.dispose();
        if (setupFrame != null)
            setupFrame.dispose();
        if (resourceRS != null)
            try
            {
                resourceRS.close();
                resourceRS = null;
            }
            catch (Exception ignore) {}
        if (resourcePstmt != null)
            try
            {
                resourcePstmt.close();
                resourcePstmt = null;
            }
            catch (Exception ignore) {}
    }// end method cleanup

    public void mouseClicked(MouseEvent e)
    {
    }

    /**
     * Shows a hint in the status bar for the button under the mouse. mouseExited clears it.
     */
    public void mouseEntered(MouseEvent e)
    {
        Object obj = e.getSource();
        // The Select button's hint follows its current label.
        if (obj == selectB)
            if (selectB.getText().equals("Select All"))
                statusBar.setText("Sets All Rows As Selected To Be Printed");
            else if (selectB.getText().equals("Clear All"))
                statusBar
                        .setText("Clears All Rows Currently Selected To Be Printed");
        // The other buttons are matched by identity; any other source leaves the status text
        // unchanged.
        if (obj == printB)
            statusBar
                    .setText("Displays Print Preview Of All Rows Currently Selected To Be Printed");
        else if (obj == setupB)
            statusBar.setText("Displays The Application's Setup Options Screen.");
        else if (obj == quitB)
            statusBar.setText("Quits And Exits This Application.");
        else if (obj == helpB)
            statusBar.setText("Displays Application Specific Help.");
        else if (obj == termsB)
            statusBar.setText("Displays Terms Of Use.");
    }// end mouseEntered

    public void mouseExited(MouseEvent e)
    {
        statusBar.setText(null);
    }

    public void mousePressed(MouseEvent e)
    {
    }

    /**
     * A single-row release in a column past AVG opens the assignment list for that section, GLE
     * and unit, subject to the teacher check below.
     */
    public void mouseReleased(MouseEvent e)
    {
        final Object obj = e.getSource();
        if (obj == listTable)
        {
            // Fixed columns are found by header name and converted to model indexes, so the
            // lookups still work after the user drags columns into a new order.
            final int schoolColumn = listTable
                    .convertColumnIndexToModel(listTable.getColumnModel()
                            .getColumnIndex("SCH"));
            final int teacherColumn = listTable
                    .convertColumnIndexToModel(listTable.getColumnModel()
                            .getColumnIndex("TEACHER"));
            final int staffIdColumn = listTable
                    .convertColumnIndexToModel(listTable.getColumnModel()
                            .getColumnIndex("STAFF ID"));
            final int subjectColumn = listTable
                    .convertColumnIndexToModel(listTable.getColumnModel()
                            .getColumnIndex("SUBJECT"));
            final int sectionColumn = listTable
                    .convertColumnIndexToModel(listTable.getColumnModel()
                            .getColumnIndex("SECTION"));
            int selectedColumn = listTable
                    .convertColumnIndexToModel(listTable.getSelectedColumn());
            // map the view row to the model row; fall back to the view row
            // when the sorter returns -1
            int selectedRow = sorter.modelIndex(listTable.getSelectedRow());
            // Falls back to the view row when the sorter returns -1.
            if (selectedRow == -1)
                selectedRow = listTable.getSelectedRow();
            // First check for single row selected
            if (listTable.getSelectedRowCount() > 1)
                return;
            // Model columns 0 to 6 are the fixed P-through-AVG columns; anything higher is a GLE
            // column or OTHER.
            if (selectedColumn > 6)
            {
                String myTeacher = tableModel.getValueAt(selectedRow,
                        teacherColumn).toString();
                String myId = tableModel.getValueAt(selectedRow, staffIdColumn)
                        .toString();
                // Allowed when the login has no teacher identity ("None"), or when the row's
                // teacher name or staff ID matches the logged-in teacher; otherwise a permission
                // dialog appears.
                if (context.getTeacherName().equalsIgnoreCase("None")
                        || context.getTeacherName().equalsIgnoreCase(myTeacher)
                        || context.getTeacherID().equalsIgnoreCase(myId))
                {
                    statusBar
                            .setText("Please Wait, Retrieving Assignment Grades...");
                    String myArea = ContentAreaC.getSelectedItem().toString();
                    String myManual = ManualC.getSelectedItem().toString();
                    String mySchool = tableModel.getValueAt(selectedRow,
                            schoolColumn).toString();
                    String myYear = setupYearC.getSelectedItem().toString();
                    String mySubject = tableModel.getValueAt(selectedRow,
                            subjectColumn).toString();
                    String mySection = tableModel.getValueAt(selectedRow,
                            sectionColumn).toString();
                    String myUnit = UnitC.getSelectedItem().toString();
                    // "Unit 3" becomes "3", the same parsing that createTableHeaders uses.
                    myUnit = (myUnit.length() > 5) ? myUnit.substring(5, myUnit
                            .length()).trim() : "";
                    String myGle = tableModel.getColumnName(selectedColumn);
                    // Strips the "GLE " prefix and then one leading zero, so "GLE 05" becomes "5".
                    myGle = myGle.substring(4, myGle.length()).trim();
                    myGle = (myGle.charAt(0) == '0') ? myGle.substring(1, myGle
                            .length()) : myGle;
                    // Two heading lines for the assignment screen: year, area, manual, unit and
                    // GLE first, then teacher, subject and section in brackets.
                    String titleLineA = myYear + "  " + myArea + "  " + myManual
                            + "  Unit " + myUnit + " GLE " + myGle;
                    String titleLineB = myTeacher + "  " + mySubject + " ["
                            + mySection + "]";
                    // AssignmentScreen receives the setup's From district together with the
                    // school, year, section, unit and GLE taken from the clicked row.
                    new AssignmentScreen(context, this, titleLineA, titleLineB,
                            distFromSetup, mySchool, myYear, mySection, myUnit, myGle);
                    statusBar.setText(null);
                }
                else
                {
                    showPermissionDialog();
                    return;
                }
            }// if (selectedColumn) > 6)
        }
    }// end method mouseReleased
} //    end class grCurriculumMonitor

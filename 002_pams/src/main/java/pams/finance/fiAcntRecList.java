/*
 * Shows one student's general-ledger entries in a sortable table inside a dialog, with student,
 * state and grand balance totals, and lets a user whose Permit is RW delete an entry, pay it in
 * full or post a partial payment. The constructor checks permission, loads sponsor data (school
 * name and principal), then builds the title, table and button panels and the content pane in that
 * order, because each later step reads fields an earlier one sets. getStudentData fills the rows
 * and the three total fields from gledger, and updateTable reruns it after each delete or
 * successful payment and passes the new array to the existing model. Payments go through payFee,
 * which inserts a gledger row with a negative balance. The nested PartPayDialog gathers amount,
 * check number and pay date for that call and shares them with the outer class through amountS,
 * cknoS and dateS. Printing copies the visible balance-to-description columns into a throwaway
 * table for miscPrintJasperReport.
 */
package pams.finance;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscDateUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grSortedColumnHeaderRenderer;
import pams.grades.grStatusBar;
import pams.grades.grTableSorter;
import pams.misc.AttributiveCellRenderer;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The class is also its own MouseListener. mouseEntered and mouseExited drive the status bar hints
 * for the four buttons, and mousePressed handles presses on the three action columns of the table.
 * The button actions themselves run through the ActionListeners added in setButtonPanel.
 */
public class fiAcntRecList extends JDialog implements MouseListener {

    // constants
    private static final String CATEGORY = "Finance";
    /**
     * Not final because the constructor replaces it with the localized program title before
     * setScreenSize, setTitlePanel, the help button and printStatement read it.
     */
    private static String PROGRAM = "Account Receivable List";
    private static final String SECURITY_PROGRAM = "Account Receivable List";
    private static final String SOURCE = "fiAcntRecList";
    /**
     * Appended after SOURCE and " v" in the window title and in the printed report footer.
     */
    private static final String VERSION = "07.24.08JM";
    private static final String EMPTY_STRING = "";

    private static final boolean DEBUG = false;

    // construction connection data
    private Master master;
    private Passport passport = null;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    /**
     * Formats every money value shown or printed. The pattern has no required integer digit, so
     * 12.5 gives 12.50, -3 gives -3.00 and zero gives .00.
     */
    private DecimalFormat df = new DecimalFormat(".00");
    /**
     * Fixed dialog size in pixels. setScreenSize centers the dialog on it, and PartPayDialog uses
     * it to place itself at the parent's lower right corner.
     */
    private int thisHeight = 450, thisWidth = 790;

    /**
     * Set true when the constructor finds master.pk equal to Y, ignoring case.
     */
    private boolean hasKP = false;

    /**
     * Permit stays RW unless the permission check runs. NA stops construction, and any value other
     * than RW blocks the delete and pay presses in mousePressed. Machine and Address keep N/A if
     * the constructor cannot read them.
     */
    private String Permit = "RW", Login = "N/A", Machine = "N/A", Address = "N/A";

    // construction data, School data
    private String districtS = EMPTY_STRING;
    private String schoolS = EMPTY_STRING;
    private String yearS = EMPTY_STRING;
    /**
     * Truncated to nine characters. getAccountNumber prefixes 2 to it to form the ledger fund
     * number used by every query and insert.
     */
    private String sidnoS = EMPTY_STRING;
    private String studentS = EMPTY_STRING;

    // program data
    private String principalS = EMPTY_STRING;
    private String schoolNameS = EMPTY_STRING;

    private DavTimer davTimer;

    // Container data
    private JPanel titlePanel;
    private JPanel centerPanel;
    private JPanel southPanel;

    private UIButton printB, closeB, helpB, termsB;

    private DataLink dLink;
    private PCLDataLink pcldLink;

    private grStatusBar statusBar;

    /**
     * One cell background per model column, indexed 0 to 10 in header order. setColumnWidth reads
     * it by column index, so its length must match the column count.
     */
    private Color[] BACKGROUND = new Color[]{PamsColor.RED,
        PamsColor.WHITE, PamsColor.WHITE, PamsColor.WHITE,
        PamsColor.YELLOW, PamsColor.BUTTON_GRAY, PamsColor.YELLOW,
        PamsColor.LT_GREEN, PamsColor.LT_GREEN, PamsColor.LT_GREEN,
        PamsColor.BUTTON_GRAY};

    private Font defaultFONT = new Font("dialog", Font.PLAIN, 10);

    // Table Data
    private Vector headers;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Built by fixVector from the Vector of row Vectors, sized rows by headers, and handed to the
     * table model.
     */
    private Object[][] obj;
    private Vector rows;
    /**
     * Wraps tableModel so the view can be sorted. View row numbers can then differ from model row
     * numbers, which is why mousePressed reads values through listTable and not through the model.
     */
    private grTableSorter sorter;
    protected grSortedColumnHeaderRenderer renderer;
    /**
     * Header renderer taken from the sorter's header in setCenterPanel and applied to every column
     * by setColumnWidth, so it must be set before that call.
     */
    protected TableCellRenderer tableCellRenderer;
    private JTable listTable;
    private fiAcntRecListModel tableModel;
    private grJTableHeaderToolTips jthtt;

    // balance totals
    private JTextField leftTotalT, centerTotalT, rightTotalT;

    // partial payment data
    private String amountS = EMPTY_STRING;
    private String cknoS = "DEP";
    private String dateS = EMPTY_STRING;

    // fee types
    private Vector feeTypes;
    private int feeTypesSize = 0;
    private ResourceManager rm;

    private manualReader mReader;

    /**
     * The constructor of this class
     *
     * @param m the master suppling the connection and other information.
     * @param district the district number for the current data
     * @param school the school number for the current data
     * @param year the year for the curent data
     * @param sidno the sidno for the current data
     * @param student the student for the current data
     */
    public fiAcntRecList(Master m, String district, String school,
            String year, String sidno, String student) {

        // set up the master constants and eh screen characteristics
        this.master = m;
        passport = this.master.getPassport();
        // The window listener receives this dialog, so it can act on it when the window closes.
        addWindowListener(new FiAcntRecListWindowListener(this));

        // use priviliges
        Machine = System.getProperty("user.name");
        try {
            Address = InetAddress.getLocalHost().toString();
        } catch (Exception ex) {
        }

        // check to see if we have hooked up the KP
        if (this.master.pk.equalsIgnoreCase("Y")) {
            // Permissions are checked only when master.pk is Y. Otherwise Permit keeps its default
            // RW and every table action is allowed.
            hasKP = true;

            // check permissions
            secadd thisAdd = new secadd(this.master, CATEGORY, SECURITY_PROGRAM);
            // The passType from secadd becomes Permit: RW allows edits, NA ends construction
            // below, and anything else lets the table be viewed but not changed.
            this.Permit = thisAdd.passType;
            this.Login = thisAdd.login;

            // if not permitted present information
            if (this.Permit.equals("NA")) {

                // setup and show message for invalid user
                JDialog messWindow = new JDialog();
                // The denial goes in a separate small window. The return below leaves this
                // dialog's own GUI unbuilt and never visible.
                messWindow.setTitle(passport.getString("fiAcntRecList.PERMISSIONS_BLOCK"));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.addWindowListener(new FiAcntRecListMessageWindowListener(this));
                PAMSLabel WarningMessage = new PAMSLabel(passport.getString("fiAcntRecList.Permission_Denied_Message"));
                WarningMessage.setForeground(PamsColor.YELLOW);
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(PamsColor.DK_GREEN);
                tempCon.add(WarningMessage);
                messWindow.setVisible(true);
                // Returning here skips every data load, so no query runs for a user without
                // access.
                return;
            }
        }

        // --- titles, headers, tooltips
        PROGRAM = passport.getString("fiAcntRecList.Program_Title");

        // --- Ref data
        cknoS = "DEP";
        // Eleven localized headers, one per model column, in the order getStudentData adds values.
        // mousePressed later finds columns by these same strings, so the header texts must be
        // distinct for those lookups to reach the intended columns.
        headers = new Vector(Arrays.asList(
                new String[]{
                    passport.getString("fiAcntRecList.Header_Column0"), passport.getString("fiAcntRecList.Header_Column1"),
                    passport.getString("fiAcntRecList.Header_Column2"), passport.getString("fiAcntRecList.Header_Column3"),
                    passport.getString("fiAcntRecList.Header_Column4"), passport.getString("fiAcntRecList.Header_Column5"),
                    passport.getString("fiAcntRecList.Header_Column6"), passport.getString("fiAcntRecList.Header_Column7"),
                    passport.getString("fiAcntRecList.Header_Column8"), passport.getString("fiAcntRecList.Header_Column9"),
                    passport.getString("fiAcntRecList.Header_Column10")})
        );

        // DataLink prepares every SQL statement in this class. PCLDataLink wraps the master's
        // connection for miscDateUtils, which supplies the current date and timestamps.
        this.dLink = new DataLink(this.master);
        this.pcldLink = new PCLDataLink(this.master.getConnection());
        miscDateUtils du = new miscDateUtils(pcldLink);
        this.rm = new ResourceManager();
        this.mReader = new manualReader();
        // Today's date in MM-dd-yyyy becomes the default pay date offered by PartPayDialog.
        this.dateS = du.getCurrentDateString("MM-dd-yyyy");

        // column and window data
        this.districtS = StringUtil.truncate(district, 6);
        // The keys are cut to the lengths the queries bind: six characters for district and
        // school, four for year and nine for sidno.
        this.schoolS = StringUtil.truncate(school, 6);
        this.yearS = StringUtil.truncate(year, 4);
        this.sidnoS = StringUtil.truncate(sidno, 9);
        // studentS appears in the title and the report, and payFee writes it into both description
        // columns of each payment row.
        this.studentS = StringUtil.trim(student, EMPTY_STRING);

        // other data, School data
        getSchoolData();

        // GUI set up
        setScreenSize();
        // Order matters here. getSchoolData has already filled schoolNameS and principalS, which
        // the title labels read when they are created. setCenterPanel creates the total fields
        // before getStudentData writes to them. setConPane needs all three panels.
        setTitlePanel();    // start the clock
        setCenterPanel();
        setButtonPanel();
        setConPane();
        // The dialog is not made modal, so setVisible returns at once and the constructor
        // continues.
        setVisible(true);

        this.dLink = new DataLink(this.master);

    } // fiAcntRecList constructor

    /*
     * Return the version of this program
     *
     * @param none
     * @return String The current version of this program
     */
    public String getVersion() {
        return (VERSION);
    } // getVersion

    /*
     * Determine the size of the window based on the users screen
     * resolution and then set it up, the size, location, color, font,
     * title, icon, etc.
     *
     * @param - none
     * @return - none, sets up the bounds of this window for
     * the data to be added to it.
     */
    private void setScreenSize() {
        int screenHeight = (int) tk.getScreenSize().getHeight();
        int screenWidth = (int) tk.getScreenSize().getWidth();

        // Worked example on a 1920 by 1080 screen: the height becomes 1080 - 43 = 1037, so the
        // dialog sits at x = (1920 - 790) / 2 = 565 and y = (1037 - 450) / 2 = 293.
        screenHeight -= (screenHeight / 25);    // allows for the user to see the
        // taskbar

        setBounds((screenWidth - thisWidth) / 2, (screenHeight - thisHeight) / 2,
                thisWidth, thisHeight);
        // Fixed size, because column widths and the partial-payment dialog position are both
        // worked out from thisWidth and thisHeight.
        setResizable(false);
        setIconImage(tk.getImage(this.rm.getClass().getResource("/images/gears_f09.gif")));

        FontMetrics fm = getFontMetrics(getContentPane().getFont());
        // Spaces are added one at a time between the program title and the source name until the
        // whole text is at least 640 pixels wide. This pushes the source and version toward the
        // right of the title bar. The width is measured with the content pane's font, so the
        // result is approximate.
        int titleWidth = thisWidth - 150;
        String SPACER = " ";
        while (fm.stringWidth(PROGRAM + SPACER + SOURCE + " v" + VERSION) < titleWidth) {
            SPACER += " ";
        }
        setTitle(PROGRAM + SPACER + SOURCE + " v" + VERSION);

    } // setScreenSize

    /*
     * Place the title string and other screen title information in
     * the supplied screen area.
     *
     * @param - none
     * @return - none, this is a void function
     */
    private void setTitlePanel() {

        // create the components and containers
        titlePanel = new JPanel(new GridLayout(1, 3));
        // Three equal columns: school name and principal at left, program title and student name
        // with sidno in the center, and a live date and time at right.
        JLabel leftA = new JLabel(schoolNameS);
        JLabel leftB = new JLabel(" ");
        JLabel leftC = new JLabel(principalS);
        JLabel centerA = new JLabel();
        JLabel centerB = new JLabel(PROGRAM);
        JLabel centerC = new JLabel((this.studentS + " #" + this.sidnoS));
        JPanel leftPanel = new JPanel(new GridLayout(3, 1));
        // This local panel shadows the centerPanel field, so the title's middle column is a
        // separate panel from the table panel built in setCenterPanel.
        JPanel centerPanel = new JPanel(new GridLayout(3, 1));
        JPanel rightPanel = new JPanel(new FlowLayout());
        JLabel DateLabelL = new JLabel();
        JLabel TimeLabelL = new JLabel();
        // DavTimer keeps these two labels current. It starts at the end of this method, and
        // cleanup stops it when Close is pressed.
        this.davTimer = new DavTimer(DateLabelL, TimeLabelL);

        // Format the title labels
        leftA.setForeground(PamsColor.YELLOW);
        leftB.setForeground(PamsColor.YELLOW);
        leftC.setForeground(PamsColor.YELLOW);
        leftPanel.setBackground(PamsColor.DK_GREEN);
        leftPanel.add(leftA);
        leftPanel.add(leftB);
        leftPanel.add(leftC);

        centerA.setHorizontalTextPosition(SwingConstants.CENTER);
        centerA.setVerticalAlignment(SwingConstants.CENTER);
        centerA.setHorizontalAlignment(SwingConstants.CENTER);
        centerA.setForeground(PamsColor.YELLOW);
        centerB.setHorizontalTextPosition(SwingConstants.CENTER);
        centerB.setVerticalAlignment(SwingConstants.CENTER);
        centerB.setHorizontalAlignment(SwingConstants.CENTER);
        centerB.setForeground(PamsColor.YELLOW);
        centerC.setHorizontalTextPosition(SwingConstants.CENTER);
        centerC.setVerticalAlignment(SwingConstants.CENTER);
        centerC.setHorizontalAlignment(SwingConstants.CENTER);
        centerC.setForeground(PamsColor.YELLOW);
        centerPanel.setBackground(PamsColor.DK_GREEN);
        centerPanel.add(centerA);
        centerPanel.add(centerB);
        centerPanel.add(centerC);
        DateLabelL.setForeground(PamsColor.YELLOW);
        TimeLabelL.setForeground(PamsColor.YELLOW);
        rightPanel.add(DateLabelL);
        rightPanel.add(TimeLabelL);
        rightPanel.setBackground(PamsColor.DK_GREEN);
        titlePanel.setBackground(PamsColor.DK_GREEN);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        titlePanel.add(leftPanel);
        titlePanel.add(centerPanel);
        titlePanel.add(rightPanel);

        // start the clock
        davTimer.start();

    } // setTitlePanel

    /**
     * The purpose of this method is to provide the center panel for the
     * window, the panel holdng the data from the student GLEDGER table and
     * various totals and other user information that ccan be updated and
     * deleted from it.
     *
     */
    private void setCenterPanel() {

        // setup the container
        if (centerPanel == null) {
            // The field is still null on this first call because setTitlePanel used a local of the
            // same name. The new panel uses JPanel's default flow layout, so the totals strip and
            // the scroll pane sit side by side or wrap as space allows.
            centerPanel = new JPanel();
        }
        centerPanel.setBackground(PamsColor.DK_GREEN);

        // create the components and containers
        JPanel totalPanel = new JPanel(new GridLayout(1, 6));
        // The totals strip has six cells: label then value for the student, state and grand
        // totals.
        totalPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        totalPanel.setBackground(PamsColor.YELLOW);

        // --- LEFT component
        JLabel leftTotalL = new JLabel(passport.getString("fiAcntRecList.Student_Balance:_Label"));
        // The label text sits to the right of its cell so it lines up with the value field beside
        // it.
        leftTotalL.setHorizontalTextPosition(SwingConstants.CENTER);
        leftTotalL.setVerticalAlignment(SwingConstants.CENTER);
        leftTotalL.setHorizontalAlignment(SwingConstants.RIGHT);
        leftTotalL.setForeground(PamsColor.BLACK);
        // The three total fields are created here, and getStudentData writes into them.
        // getStudentData must therefore never run before this method has created them.
        leftTotalT = new JTextField();
        leftTotalT.setHorizontalAlignment(SwingConstants.RIGHT);
        leftTotalT.setEditable(false);

        // --- CENTER component
        JLabel centerTotalL = new JLabel(passport.getString("fiAcntRecList.State_Balance:_Label"));
        centerTotalL.setHorizontalTextPosition(SwingConstants.CENTER);
        centerTotalL.setVerticalAlignment(SwingConstants.CENTER);
        centerTotalL.setHorizontalAlignment(SwingConstants.RIGHT);
        centerTotalL.setForeground(PamsColor.BLACK);
        centerTotalT = new JTextField();
        centerTotalT.setHorizontalAlignment(SwingConstants.RIGHT);
        centerTotalT.setEditable(false);

        // --- RIGHT component, the grand sum of the fund balances
        JLabel rightTotalL = new JLabel(passport.getString("fiAcntRecList.Total_Balance:_Label"));
        rightTotalL.setHorizontalTextPosition(SwingConstants.CENTER);
        rightTotalL.setVerticalAlignment(SwingConstants.CENTER);
        rightTotalL.setHorizontalAlignment(SwingConstants.RIGHT);
        rightTotalL.setForeground(PamsColor.BLACK);
        rightTotalT = new JTextField();
        rightTotalT.setHorizontalAlignment(SwingConstants.RIGHT);
        rightTotalT.setEditable(false);

        // combine all into the container, place the container int the dialog
        totalPanel.add(leftTotalL);
        totalPanel.add(leftTotalT);
        totalPanel.add(centerTotalL);
        totalPanel.add(centerTotalT);
        totalPanel.add(rightTotalL);
        totalPanel.add(rightTotalT);

        // add the table
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // fee types
        this.feeTypes = mReader.getVector("fees");
        // Fee types are loaded before getStudentData, whose getTypeDescription loops up to
        // feeTypesSize.
        this.feeTypesSize = feeTypes.size();

        // setup the table and add it to the scroll pane
        getStudentData();
        // fixVector gives an array of rows.size() by 11. getStudentData always adds at least a
        // placeholder row, so the table never starts with zero rows.
        obj = objArray.fixVector(rows, rows.size(), headers.size());
        tableModel = new fiAcntRecListModel(obj, headers);
        // The JTable shows the sorter and not the model directly. Index conversions elsewhere
        // depend on this.
        sorter = new grTableSorter(tableModel);
        listTable = new JTable(sorter);
        listTable.setFont(defaultFONT);
        // The tooltip header replaces the table's default header, and it is then handed to the
        // sorter so header presses reach it.
        jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
        jthtt.setToolTips(loadHeaderTooltips());
        listTable.setTableHeader(jthtt);
        JTableHeader tableHeader = listTable.getTableHeader();
        sorter.setTableHeader(tableHeader);
        // Captured after the sorter owns the header, so setColumnWidth can give every column the
        // sorter's header renderer.
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
        // Cells of Object type use AttributiveCellRenderer unless setColumnWidth assigns a column
        // its own renderer.
        listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
        // Presses on the table reach mousePressed, which acts only on model columns 0 to 2.
        listTable.addMouseListener(this);
        setColumnWidth();

        // finish the table setup
        scrollPane = new JScrollPane(listTable);
        scrollPane.setViewportView(listTable);
        scrollPane.getViewport().setPreferredSize(new Dimension(600, 240));
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setBackground(PamsColor.DK_GREEN);
        // Must run after listTable exists, because the listener is attached to its header.
        addHeaderListener();

        // add all of the containers and components to the center panel
        centerPanel.add(totalPanel, null);
        centerPanel.add(scrollPane, null);

    } // setCenterPanel

    /**
     * The purpose of this method is to provide the button controls for the class
     * and the status bar and other board like entities.
     *
     */
    private void setButtonPanel() {

        // container set up
        southPanel = new JPanel(new BorderLayout());
        // Height 60 holds the button row above the status bar.
        southPanel.setPreferredSize(new Dimension(0, 60));
        southPanel.setBackground(PamsColor.YELLOW);

        // status bar
        statusBar = new grStatusBar();
        // Four equal button cells with a 10 pixel gap: print, close, help and terms.
        JPanel buttonPanel = new JPanel(new GridLayout(1, 4, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        buttonPanel.setBackground(PamsColor.YELLOW);

        // button add to container 
        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        southPanel.add(statusBar, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.NORTH);

        // Create the buttons
        printB = new UIButton(passport.getString("fiAcntRecList.Print_Button"), PamsColor.LT_GREEN, PamsColor.PINK);
        printB.setBackground(PamsColor.YELLOW);
        // Each button registers this class's mouse listener, so hovering shows its hint in
        // statusBar through mouseEntered.
        printB.addMouseListener(this);

        closeB = new UIButton(passport.getString("fiAcntRecList.Close_Button"), PamsColor.LT_GREEN, PamsColor.PINK);
        closeB.setBackground(PamsColor.YELLOW);
        closeB.addMouseListener(this);

        helpB = new UIButton(passport.getString("fiAcntRecList.Help_Button"), PamsColor.LT_GREEN, PamsColor.PINK);
        helpB.setBackground(PamsColor.YELLOW);
        helpB.addMouseListener(this);

        termsB = new UIButton(passport.getString("fiAcntRecList.Terms_Button"), PamsColor.LT_GREEN, PamsColor.PINK);
        termsB.setBackground(PamsColor.YELLOW);
        termsB.addMouseListener(this);

        // Associate listeners to the buttons
        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                printStatement();
            }
        });
        closeB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // clean up any running threads
                cleanup();
                setVisible(false);
                dispose();
            }
        });
        helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The wait cursor stays up while the help box is built and is restored when its
                // constructor returns.
                setCursor(wCURSOR);
                new miscHelpBox(fiAcntRecList.this, PROGRAM, "[helpfiAcntRecList]", "fiAcntRecList.txt", true);
                setCursor(dCURSOR);
            }
        });
        termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setCursor(wCURSOR);
                new miscDoTerms();
                setCursor(dCURSOR);
            }
        });

        // Add to buttons panel
        buttonPanel.add(printB, null);
        buttonPanel.add(closeB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);

    } // setButtonPanel

    /**
     * Setup the container for the final presentation.
     */
    private void setConPane() {

        Container conPane = null;

        // setup the content pane
        conPane = getContentPane();
        // Title on top, table and totals in the middle, and buttons with the status bar at the
        // bottom.
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(PamsColor.DK_GREEN);
        conPane.add(titlePanel, BorderLayout.NORTH);
        conPane.add(centerPanel, BorderLayout.CENTER);
        conPane.add(southPanel, BorderLayout.SOUTH);

    } // setConPane

    /**
     * Reloads rows and totals from the database and passes the fresh array to the existing model,
     * so the table keeps its model and sorter objects. Called after each delete and after each
     * successful payment.
     */
    private void updateTable() {
        getStudentData();
        obj = objArray.fixVector(rows, rows.size(), headers.size());
        tableModel.refreshTable(obj);

    } // updateTable

    /**
     * Forms the ledger fund number by prefixing 2 to the sidno, so sidno 12345 gives 212345. A
     * sidno with non-digits fails to parse, shows an error dialog and yields 0. Each query that
     * calls this method shows the dialog again.
     */
    private long getAccountNumber() {
        long iAccount = 0;

        try {
            iAccount = Long.parseLong(("2" + sidnoS));
        } catch (NumberFormatException nfe) {
            showErrorDialog(passport.getString("fiAcntRecList.Account_Exception!"), "2" + sidnoS + passport.getString("fiAcntRecList.Account_Exception_Message"));
        }

        return iAccount;
    } // getAccountNumber

    /**
     * Loads the school name and the principal for the district, school and
     * year combination.
     */
    public void getSchoolData() {

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            // Binds the truncated district, school and year keys. If several sponsor rows match,
            // rs.last() makes the last one win.
            pstmt = this.dLink.prepareStatement(
                    "SELECT "
                    + "SPNAME, SPPRINCTITLE, SPPRINCFNAME, SPPRINCLNAME "
                    + "FROM "
                    + "SPONSOR "
                    + "WHERE "
                    + "SPDISTRICT = ? AND SPSCHOOL = ? AND SPYEAR = ?", false);
            pstmt.setString(1, districtS);
            pstmt.setString(2, schoolS);
            pstmt.setString(3, yearS);

            rs = pstmt.executeQuery();
            if (rs.last()) {
                // A null school name becomes empty text so the title label never shows null.
                schoolNameS = ((rs.getString(1) != null) ? rs.getString(1).trim() : EMPTY_STRING);

                // Columns 2 to 4 are appended with single spaces between them, and null columns
                // are skipped. For example, values T, null and L give T L.
                for (int ii = 2; ii < 5; ii++) {
                    if (rs.getObject(ii) != null) {
                        principalS += rs.getObject(ii);
                        principalS = principalS.trim() + " ";
                    }
                }
                // Removes the trailing space left by the last appended part.
                principalS = principalS.trim();
            }
        } catch (SQLException e) {
            // On a query error the dialog is shown, and schoolNameS and principalS stay empty, so
            // the title shows blank labels.
            showErrorDialog(passport.getString("fiAcntRecList.SQL_Exception!"), e.getMessage());
            e.printStackTrace();
        } finally {
            // Both resources are closed in finally whatever happened above, and close failures are
            // ignored.
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (SQLException sqle) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (SQLException sqle) {
                }
            }
        }

    } // getSchoolData

    /**
     * Gets the student data from the database and loads it into the table.
     */
    private void getStudentData() {

        // rows is rebuilt from scratch on each call, so old rows never mix with reloaded ones.
        rows = new Vector();
        Vector data = new Vector();
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            // Selects every gledger row for this district, school and the account number from
            // getAccountNumber.
            pstmt = this.dLink.prepareStatement(
                    "SELECT * FROM gledger WHERE gldistrict = ? and glschool = ? and glfundno = ? ", false);
            pstmt.setString(1, districtS);
            pstmt.setString(2, schoolS);
            pstmt.setLong(3, getAccountNumber());
            rs = pstmt.executeQuery();

            while (rs.next()) {
                // Each row holds eleven values in header order: a blank delete cell, two false
                // flags, the balance, check number, post date, pay date, transaction type,
                // reference number, its fee description and recnum.
                data = new Vector();
                data.add("");  // delete row
                data.add(new Boolean(false));  // pay row
                data.add(new Boolean(false));  // partial pay row

                // --- balance info
                data.add(df.format(rs.getFloat("glfundbal")));
                // --- check no.
                data.add(rs.getString("glckno"));
                // --- post date
                data.add(formatDateString(rs.getString("glpostdate")));
                // --- paydate
                data.add(formatDateString(rs.getString("glpaydate")));
                // --- glttype
                data.add(rs.getString("glttype"));

                // --- reference number and the description of its fee type
                String TYPE = ((rs.getString("glrefno") != null) ? rs.getString("glrefno").trim() : EMPTY_STRING);
                // A null reference number becomes empty text, so getTypeDescription never receives
                // null.
                data.add(TYPE);
                data.add(getTypeDescription(TYPE));
                // --- recnum
                data.add(rs.getString("recnum"));

                rows.add(data);
            }

            // rs.last() is false only when the result is empty. In that case one placeholder row
            // with the same eleven slots is added.
            if (!rs.last()) {
                // no records: add one empty row so the table is never empty
                data = new Vector(Arrays.asList(
                        new Object[]{
                            EMPTY_STRING, new Boolean(false), new Boolean(false), EMPTY_STRING, EMPTY_STRING,
                            EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING}
                ));
                rows.add(data);
            }

        } catch (SQLException e) {
            // A query error is only printed. rows keeps whatever was already added, and the totals
            // below still run.
            e.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception e) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception e) {
                }
            }
        }

        //  Updte the totals
        leftTotalT.setText(updateARTotal("08", "08"));
        // The student balance sums type 08 and the state balance sums type 09. Each total is its
        // own query over the whole account, so it does not depend on the rows loaded above.
        centerTotalT.setText(updateARTotal("09", "09"));

        // --- grand total
        rightTotalT.setText(updateGrandTotal());

    } // getStudentData

    /**
     * Maps a reference code to a readable fee name. The two A/R codes map directly, and any other
     * code is compared with the first space-separated token of each fee line. For example, a line
     * reading X1 Activity fee gives code X1 and description Activity fee.
     */
    private String getTypeDescription(String TYPE) {

        String desc = EMPTY_STRING;

        if (TYPE.equals("Stu A/R")) {
            return "Student A/R";
        } else if (TYPE.equals("State A/R")) {
            return "State A/R";
        } else {
            for (int i = 0; i < feeTypesSize; i++) {
                // Null or blank fee lines are skipped.
                String line = ((feeTypes.get(i) != null) ? feeTypes.get(i).toString().trim() : EMPTY_STRING);
                if (line != null && !line.equals(EMPTY_STRING)) {
                    String code = this.getToken(line, " ", 0);
                    // The description is whatever follows the code on the line, which may be empty.
                    // The code is matched against the first space-delimited token on that line.
                    desc = line.substring(code.length(), line.length()).trim();
                    if (code.equals(TYPE)) {
                        return desc;
                    }
                }
            }
        }

        return desc;

    } // getTypeDescription

    /**
     * Rearranges a year-first value into MM-dd-yyyy by fixed positions: characters 0 to 3 are the
     * year, 5 and 6 the month, and 8 and 9 the day, so yyyy-MM-dd becomes MM-dd-yyyy. Null or
     * blank input gives empty text, and any non-blank value must be at least ten characters long.
     */
    private String formatDateString(String value) {

        value = ((value != null) ? value.trim() : EMPTY_STRING);

        if (value.equals(EMPTY_STRING)) {
            return (value);
        } else {
            String MM = value.substring(5, 7);
            String dd = value.substring(8, 10);
            String yyyy = value.substring(0, 4);
            return (MM + "-" + dd + "-" + yyyy);
        }

    }

    /**
     * Sums glfundbal for the account where glttype equals either argument, and both callers pass
     * the same code twice. With no matching rows SUM yields SQL NULL, getFloat reads it as 0, and
     * the field shows .00.
     */
    private String updateARTotal(String feeTypeA, String feeTypeB) {

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        float total = 0;

        try {
            pstmt = this.dLink.prepareStatement(
                    "SELECT SUM(glfundbal) FROM gledger WHERE gldistrict = ? and glschool = ? and glfundno = ? and (glttype = ? or glttype = ?)", false);
            pstmt.setString(1, districtS);
            pstmt.setString(2, schoolS);
            pstmt.setLong(3, getAccountNumber());
            pstmt.setString(4, feeTypeA);
            pstmt.setString(5, feeTypeB);
            rs = pstmt.executeQuery();
            // An aggregate query returns one row, so first() reads it. The float keeps its 0 start
            // value if there is no row or the query fails.
            if (rs.first()) {
                total = rs.getFloat(1);
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (SQLException sqle) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (SQLException sqle) {
                }
            }
        }

        return df.format(total);

    } // updateARTotal

    // Grand total of all fund balances for the account
    private String updateGrandTotal() {

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        float total = 0;

        try {
            // Uses the same filter as updateARTotal without the glttype condition, so it counts
            // every transaction type for the account, not only 08 and 09.
            pstmt = this.dLink.prepareStatement(
                    "SELECT SUM(glfundbal) FROM gledger WHERE gldistrict = ? and glschool = ? and glfundno = ?", false);
            pstmt.setString(1, districtS);
            pstmt.setString(2, schoolS);
            pstmt.setLong(3, getAccountNumber());
            rs = pstmt.executeQuery();
            if (rs.first()) {
                total = rs.getFloat(1);
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (SQLException sqle) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (SQLException sqle) {
                }
            }
        }

        return df.format(total);

    } // updateGrandTotal

    /**
     * Deletes the gledger row whose RECNUM equals the value taken from the last table column. It
     * then reloads the table and totals whether or not the delete succeeded.
     */
    private void deleteRow(String value) {

        PreparedStatement pstmt = null;
        try {
            pstmt = dLink.prepareStatement("DELETE FROM GLEDGER WHERE RECNUM = ?", false);
            pstmt.setString(1, value);
            pstmt.executeUpdate();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } finally {
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (SQLException sqle) {
                }
            }
        }
        updateTable();

    } // deleteRow

    /**
     * Turns an MM-dd-yyyy date into a timestamp at midnight by appending a zero time and parsing.
     * A null argument becomes the text null followed by the time, which fails to parse, so a pay
     * in full records the current date and time. Any other unparseable text does the same.
     */
    private Timestamp getPayTimestamp(String value) {

        Date date = new Date();
        // The date part of this pattern uses dashes, which is why showDate swaps slashes for
        // dashes.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss.SSS");

        try {
            date = sdf.parse(value + " 00:00:00.000");
        } catch (ParseException pe) {
            // unparsable date: keep the current time
        }

        Timestamp timestamp = new Timestamp(date.getTime());

        return timestamp;
    } // getPayTimestamp

    /**
     * Posts a payment as a new gledger row with a negative fund balance. It returns true only when
     * the insert changed a row, and SQL errors are printed and give false.
     */
    private boolean payFee(String fee, String feeType, String ckno, String account, String pDate) throws Exception {

        boolean isValid = false;
        PreparedStatement pstmt = null;
        miscDateUtils du = new miscDateUtils(pcldLink);

        // fee type 23 is posted as 22
        feeType = ((feeType.equals("23")) ? "22" : feeType);

        // --- Validate the fee
        float fFee = 0;
        // Minus and dollar signs are stripped and a single minus is prefixed, so 12.50, -12.50 and
        // $12.50 all post as -12.5. Text that still fails to parse leaves fFee at 0, and the row
        // is inserted with a zero balance.
        fee = fee.replaceAll("-", EMPTY_STRING);
        fee = fee.replace("$", EMPTY_STRING);

        try {
            fFee = Float.parseFloat(("-" + fee));
        } catch (NumberFormatException nfe) {
        }

        // The posting month is the first two characters of miscDateUtils' current date string.
        String postMonth = du.getCurrentDateString().substring(0, 2);

        try {
            // --- INSERT
            pstmt = this.dLink.prepareStatement(
                    "INSERT INTO gledger (gldistrict, glschool, glmonth, glttype, glrefno, glckno, glaccount, glacctdesc, glfundno, glfundname, glfundbal, glpostdate, glpaydate)"
                    + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,? ) ", false);

            // --- set up values
            pstmt.setString(1, districtS);
            pstmt.setString(2, schoolS);
            pstmt.setString(3, postMonth);
            pstmt.setString(4, feeType);
            // glrefno receives the reference number passed by the caller, which mousePressed reads
            // from column 8 of the row.
            pstmt.setString(5, account);
            // The check number is cut to seven characters before it is bound.
            pstmt.setString(6, StringUtil.truncate(ckno, 7));
            // The same account number fills both glaccount and glfundno, and the student name
            // fills both description columns. The new row therefore matches the glfundno filter
            // that getStudentData and the totals use.
            pstmt.setLong(7, getAccountNumber());
            pstmt.setString(8, studentS);
            pstmt.setLong(9, getAccountNumber());
            pstmt.setString(10, studentS);
            pstmt.setFloat(11, fFee);
            // The post timestamp is taken now from miscDateUtils, and the pay timestamp comes from
            // pDate.
            pstmt.setTimestamp(12, du.getTimestamp());
            pstmt.setTimestamp(13, getPayTimestamp(pDate));

            // executeUpdate returns the number of rows inserted, so zero means nothing was posted.
            if (pstmt.executeUpdate() == 0) {
                isValid = false;
            } else {
                isValid = true;
            }
        } catch (SQLException sqle) {
            isValid = false;
            sqle.printStackTrace();
        } finally {
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (SQLException sqle) {
                }
            }
        }

        return isValid;
    } // payFee

    /**
     * Equal minimum, maximum and preferred widths fix every column's width, 670 pixels in total
     * across the eleven columns.
     */
    private void setColumnWidth() {
        int[] minArray = new int[]{20, 30, 30, 75, 60, 70, 70, 35, 60, 150, 70};
        int[] maxArray = new int[]{20, 30, 30, 75, 60, 70, 70, 35, 60, 150, 70};
        int[] prefArray = new int[]{20, 30, 30, 75, 60, 70, 70, 35, 60, 150, 70};
        DefaultTableCellRenderer defaultRenderer[] = new DefaultTableCellRenderer[11];

        // Columns 3, 4, 8 and 10 (balance, check number, reference number and record number) align
        // right. Column 9, the description, keeps the renderer's default alignment, and the rest
        // are centered.
        for (int x = 0; x < 11; x++) {
            defaultRenderer[x] = new DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);

            boolean b = (x == 3) | (x == 4) | (x == 8) | (x == 10);

            if (b) {
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.RIGHT);
            } else if (x != 9) {
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
            }
        }

        // Widths are read by the model's column count, so the model must have no more than eleven
        // columns to stay inside these arrays.
        int times = tableModel.getColumnCount();
        for (int j = 0; j < times; j++) {
            TableColumn column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(0);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
            column.setHeaderRenderer(tableCellRenderer);

            // Columns 1 and 2, the pay flags, skip the custom renderer and keep whatever renderer
            // the table picks for their values.
            boolean b = j < 1 | j > 2;
            if (b) {
                column.setCellRenderer(defaultRenderer[j]);
            }
        }
    } // setColumnWidth

    /**
     * Pressing a header cell selects that column in the table.
     */
    public void addHeaderListener() {

        listTable.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent event) {
                JTableHeader header = (JTableHeader) event.getSource();
                int index = header.columnAtPoint(event.getPoint());
                index = listTable.convertColumnIndexToModel(index);
                listTable.setColumnSelectionInterval(index, index);
            }
        });
    } // addHeaderListener

    /**
     * One tooltip per column, in the same order as headers, handed to the tooltip header in
     * setCenterPanel.
     */
    private String[] loadHeaderTooltips() {

        String[] tmp = new String[]{
            passport.getString("fiAcntRecList.Header_Tooltip_Column0"), passport.getString("fiAcntRecList.Header_Tooltip_Column1"),
            passport.getString("fiAcntRecList.Header_Tooltip_Column2"), passport.getString("fiAcntRecList.Header_Tooltip_Column3"),
            passport.getString("fiAcntRecList.Header_Tooltip_Column4"), passport.getString("fiAcntRecList.Header_Tooltip_Column5"),
            passport.getString("fiAcntRecList.Header_Tooltip_Column6"), passport.getString("fiAcntRecList.Header_Tooltip_Column7"),
            passport.getString("fiAcntRecList.Header_Tooltip_Column8"), passport.getString("fiAcntRecList.Header_Tooltip_Column9"),
            passport.getString("fiAcntRecList.Header_Tooltip_Column10")
        };
        return tmp;
    } // loadHeaderTooltips

    // **************************************
    // listener section
    // **************************************
    public void mouseClicked(MouseEvent e) {
    } // mouseClicked

    /**
     * Shows the hovered button's hint in the status bar. The table also sends events here but
     * matches none of the buttons, so the text is left unchanged.
     */
    public void mouseEntered(MouseEvent e) {
        Object obj = e.getSource();

        if (obj == printB) {
            statusBar.setText(passport.getString("fiAcntRecList.Tooltip_Print_Button"));
        } else if (obj == closeB) {
            statusBar.setText(passport.getString("fiAcntRecList.Tooltip_Close_Button"));
        } else if (obj == helpB) {
            statusBar.setText(passport.getString("fiAcntRecList.Tooltip_Help_Button"));
        } else if (obj == termsB) {
            statusBar.setText(passport.getString("fiAcntRecList.Tooltip_Terms_Button"));
        }

    } // mouseEntered

    public void mouseExited(MouseEvent e) {
        // Clears the hint when the pointer leaves any component this listener is attached to.
        statusBar.setText(null);
    } // mouseExited

    /**
     * Acts on a press in the table. Model column 0 deletes the selected row, column 1 pays it in
     * full and column 2 opens a partial-payment dialog, each only when Permit is exactly RW.
     */
    public void mousePressed(MouseEvent e) {
        try {
            Object o = e.getSource();
            // The buttons share this listener, so presses on them end here.
            if (o != listTable) {
                return;
            }

            int row = listTable.getSelectedRow();
            // The view column is converted to a model column, so the action follows the column's
            // content even after the user drags columns.
            int col = listTable.convertColumnIndexToModel(listTable.getSelectedColumn());

            //--- delete field
            if (col == 0) {
                if (!"RW".equals(Permit)) {
                    showPermissionDialog();
                    return;
                }

                // Values are found by header text through getColumnIndex, which also copes with
                // reordered columns. The casts hold because these columns store strings, including
                // in the placeholder row.
                String record = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column10")));
                String rType = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column7")));
                String amount = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column3")));

                String str = passport.getString("fiAcntRecList.Delete_Message_Part1") + rType
                        + passport.getString("fiAcntRecList.Delete_Message_Part2") + amount
                        + passport.getString("fiAcntRecList.Delete_Message_Part3");

                // confirm returns 0 when the user answers Yes.
                if (this.confirm(str) == 0) {
                    this.deleteRow(record);
                }

            //--- pay in full
            } else if (col == 1) {
                if (!"RW".equals(Permit)) {
                    showPermissionDialog();
                    return;
                }

                String amount = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column3")));
                // A balance that contains a minus sign is a credit and is ignored without a
                // message.
                if (amount.indexOf("-") > -1) { // Disallow credit payments
                    return;
                }

                String rType = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column7")));
                String account = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column8")));
                String student = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column9")));

                String str = passport.getString("fiAcntRecList.Pay_All_Message_Part1") + rType
                        + passport.getString("fiAcntRecList.Pay_All_Message_Part2") + amount
                        + passport.getString("fiAcntRecList.Pay_All_Message_Part3");

                if (this.confirm(str) == 0) {
                    try {
                        // Pays the whole displayed balance with check number DEP and a null date,
                        // which getPayTimestamp turns into the current time. The table reloads
                        // only when the insert succeeded.
                        boolean b = payFee(amount, rType, "DEP", account, null);
                        if (b) {
                            updateTable();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

            //--- partial payment
            } else if (col == 2) {
                if (!"RW".equals(Permit)) {
                    showPermissionDialog();
                    return;
                }

                String amount = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column3")));

                if (amount.indexOf("-") > -1) { // Disallow credit payments
                    return;
                }

                String rType = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column7")));
                String account = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column8")));
                String student = (String) listTable.getValueAt(row, listTable.getColumnModel().getColumnIndex(passport.getString("fiAcntRecList.Header_Column9")));

                // The dialog is modal, so this call returns only after the user posts or cancels.
                new PartPayDialog(rType, account, student);

            }

        } //try
        catch (Exception err) {
            // Any other failure while reading the row or posting is printed and leaves the table
            // as it was.
            err.printStackTrace();
        }

    } // mousePressed

    public void mouseReleased(MouseEvent e) {
    } // mouseReleases

    /**
     * The purpose of this method is to bring up a confirm dialog (confirm or
     * cancel).
     *
     * @param msg the message to present the user
     * @return int confirm dialog confirmation value
     */
    public int confirm(String msg) {
        // Offers only Yes and No. Closing the box returns a value other than 0, which callers
        // treat as No.
        int answer = JOptionPane.showConfirmDialog(this, msg, passport.getString("fiAcntRecList.Please_Confirm"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        return answer;
    } // confirm

    /**
     * The purpose of this method is to bring up a standard error dialog.
     *
     * @param title String the title for the container
     * @param message String the text used by the error dialog
     */
    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }  // showErrorDialog

    private void showInformationDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.INFORMATION_MESSAGE);
    }  // showInformationDialog

    /**
     * The purpose of this method is to bring up a standard warning dialog.
     */
    public void showPermissionDialog() {
        // A null parent puts the message in the center of the screen, not over this dialog.
        JOptionPane.showMessageDialog(null, passport.getString("fiAcntRecList.Permission_Denied_Message"),
                passport.getString("fiAcntRecList.PERMISSIONS_BLOCK"), JOptionPane.INFORMATION_MESSAGE);
    } // showPermissionDialog     

    /**
     * Copies the table as the user sees it into a plain model for the report. It keeps view
     * columns 3 up to the next-to-last, which drops the three action columns and the record
     * number: with eleven columns that is columns 3 to 9.
     */
    private void printStatement() {

        Vector data = new Vector();
        int size = this.listTable.getRowCount();
        int colCount = this.listTable.getColumnCount();
        DecimalFormat df = new DecimalFormat(".00");

        for (int i = 0; i < size; i++) {
            Vector row = new Vector();
            for (int j = 0; j < colCount; j++) {
                boolean b = ((j > 2) & (j < colCount - 1));
                if (b) {
                    row.add(this.listTable.getValueAt(i, j));
                }
            }
            data.add(row);
        }

        Vector head = new Vector();
        // Headers cover the same range, with any line breaks turned into spaces for the report.
        for (int i = 3; i < colCount - 1; i++) {
            head.add(this.listTable.getColumnName(i).replaceAll("\n", " "));
        }

        TableModel mod = new DefaultTableModel(data, head);
        JTable temp = new JTable(mod);
        // These seven widths repeat the widths setColumnWidth gives columns 3 to 9.
        int[] colArray = new int[]{75, 60, 70, 70, 35, 60, 150};
        for (int colIndex = 0; colIndex < 7; colIndex++) {
            temp.getColumnModel().getColumn(colIndex).setWidth(colArray[colIndex]);
        }

        // The report receives the program title, the student and sidno, school name, a district
        // and school line, the principal and the three labelled totals.
        new miscPrintJasperReport(temp, 2, PROGRAM, (this.studentS + " #" + this.sidnoS), this.schoolNameS,
                passport.getString("fiAcntRecList.Dist:_") + districtS + " " + passport.getString("fiAcntRecList.__Sch:_") + schoolS,
                this.principalS, passport.getString("fiAcntRecList.Student_Balance:_Label") + " " + leftTotalT.getText(),
                passport.getString("fiAcntRecList.State_Balance:_Label") + " " + centerTotalT.getText(),
                (EMPTY_STRING), SOURCE + " v" + VERSION, passport.getString("fiAcntRecList.Total_Balance:_Label") + " " + rightTotalT.getText(), 8, 8);

    } // printStatement

    /**
     * Modal dialog that gathers amount, check number and pay date for one fee and posts them
     * through payFee. It reads and writes the outer class's amountS, cknoS and dateS.
     */
    class PartPayDialog extends JDialog {

        private Container c;
        private UIButton postButton;
        private UIButton cancelButton;
        private JTextField amountText;
        private JTextField cknoText;
        private JTextField dateText;
        /**
         * rType and account are the row's transaction type and reference number, and both are
         * passed on to payFee.
         */
        private String rType, account, student;

        public PartPayDialog(String rType, String account, String student) {

            // Passing true makes the dialog modal, so setVisible in the constructor blocks until
            // the dialog is disposed.
            super(fiAcntRecList.this, passport.getString("fiAcntRecList.Enter_Partial_Payment"), true);

            this.rType = rType;
            this.account = account;
            this.student = student;
            init();

            setVisible(true);
        }

        private void init() {
            this.c = getContentPane();
            this.setTitle(passport.getString("fiAcntRecList.Enter_Partial_Payment"));

            // Places the 205 by 125 dialog so its lower right corner lines up with the parent's: a
            // parent at x 565 gives 565 + 790 - 205 = 1150, and y is worked out the same way with
            // 450 and 125.
            int thisX = (this.getParent().getX() + thisWidth) - 205;
            int thisY = (this.getParent().getY() + thisHeight) - 125;

            //  Coordinates for position of the window
            this.setBounds(thisX, thisY, 205, 125);

            // A grid two cells wide and four high: labels in the left column of rows 0 to 2,
            // fields beside them, and the two buttons in row 3.
            this.c.setLayout(new GraphPaperLayout(new Dimension(2, 4)));

            this.setLabels();
            this.setFields();
            this.setButtons();

            this.c.setBackground(PamsColor.LT_PANEL);
        }

        private void setLabels() {
            this.c.add(new JLabel(passport.getString("fiAcntRecList.Amount")), new Rectangle(0, 0, 1, 1));
            this.c.add(new JLabel(passport.getString("fiAcntRecList.Check_No")), new Rectangle(0, 1, 1, 1));
            this.c.add(new JLabel(passport.getString("fiAcntRecList.Pay_Date")), new Rectangle(0, 2, 1, 1));
        }

        private void setFields() {
            this.amountText = new JTextField("");
            // The check number starts as DEP, and the date starts at dateS, which is today or the
            // last date posted.
            this.cknoText = new JTextField("DEP");
            this.dateText = new JTextField(dateS);
            // Releasing the mouse in the date field opens the picker through showDate, which
            // writes the chosen date back into this field.
            this.dateText.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    showDate(dateText);
                }
            });
            this.c.add(this.amountText, new Rectangle(1, 0, 1, 1));
            this.c.add(this.cknoText, new Rectangle(1, 1, 1, 1));
            this.c.add(this.dateText, new Rectangle(1, 2, 1, 1));
        }

        private void setButtons() {
            this.postButton = new UIButton(passport.getString("fiAcntRecList.Post_Button"), PamsColor.LT_GREEN,
                    PamsColor.PINK, passport.getString("fiAcntRecList.Post_Button_Tooltip"));
            this.postButton.setBackground(PamsColor.LT_PANEL);
            this.cancelButton = new UIButton(passport.getString("fiAcntRecList.Cancel_Button"), PamsColor.LT_GREEN,
                    PamsColor.PINK, passport.getString("fiAcntRecList.Cancel_Button_Tooltip"));
            this.cancelButton.setBackground(PamsColor.LT_PANEL);
            this.c.add(this.postButton, new Rectangle(0, 3, 1, 1));
            this.c.add(this.cancelButton, new Rectangle(1, 3, 1, 1));
            addListeners();
        }

        private void addListeners() {
            this.postButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    // The amount is passed as typed. payFee strips signs and dollar signs and
                    // posts it as a negative balance.
                    amountS = amountText.getText();
                    cknoS = cknoText.getText().trim();
                    // A blank check number falls back to DEP, as a pay in full uses.
                    cknoS = (cknoS.equals(EMPTY_STRING) ? "DEP" : cknoS);
                    // dateS keeps this date for the next partial-payment dialog.
                    dateS = dateText.getText();
                    try {
                        boolean b = payFee(amountS, rType, cknoS, account, dateS);
                        if (b) {
                            updateTable();
                        } else {
                            showErrorDialog(passport.getString("fiAcntRecList.Partial_Payment_Failed"), passport.getString("fiAcntRecList.Partial_Payment_Failed_Message"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showErrorDialog(passport.getString("fiAcntRecList.Partial_Payment_Failed"), passport.getString("fiAcntRecList.Partial_Payment_Failed_Message")
                                + "\n" + ex.getMessage());
                    }

                    // The dialog is disposed after both success and failure, so a failed post must
                    // be retried by pressing the column again.
                    dispose();
                }
            });

            this.cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            });
        }
    } // PartPayDialog

    /**
     * Opens a date picker seeded with the field's text and writes the result back with dashes in
     * place of slashes, matching the separators getPayTimestamp parses.
     */
    public void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        String newDateStr = EMPTY_STRING;

        try {
            //-> Opens the date dialog for the current text
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;

        } catch (Exception e) {
            // A picker failure is reported, and processing continues with empty text.
            JOptionPane.showMessageDialog(null, e, passport.getString("fiAcntRecList.Error_Title"), JOptionPane.ERROR_MESSAGE);
        }

        // A null picker result becomes empty text before formatting.
        if (newDateStr == null) {
            newDateStr = EMPTY_STRING;
        }
        String formDateStr = EMPTY_STRING;

        try {
            //-> Passes the chosen date into the FormatDate class
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e, passport.getString("fiAcntRecList.Error_Title"), JOptionPane.ERROR_MESSAGE);
        }

        //-> Build the final date and show it with '-' separators
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        // Slashes become dashes, so the field holds a date getPayTimestamp can parse.
        finDateStr = finDateStr.replaceAll("/", "-");
        datetxt.setText(finDateStr);
    }  //  end of showDate

    /**
     * Returns the token at a zero-based index: getToken("X1 Activity fee", " ", 0) gives X1, and
     * empty text gives empty text. Static because it uses no instance state, and
     * getTypeDescription calls it for each fee line.
     */
    public static String getToken(String text, String delim, int index) {
        StringTokenizer st = new StringTokenizer(text, delim);
        String value = EMPTY_STRING;

        int count = st.countTokens();

        // The loop stops early when the tokens run out.
        for (int i = 0; st.hasMoreTokens() && (i <= index); i++) {
            value = st.nextToken();
        }

        if (index > count) {
            value = EMPTY_STRING;
        }

        return value;

    } // getToken

    /**
     * Stops the DavTimer started in setTitlePanel. The null check covers a dialog whose
     * construction ended at the permission check, before the timer existed.
     */
    final void cleanup() {
        if (this.davTimer != null) {
            this.davTimer.stoprun();
        }
    } // cleanup
} // fiAcntRecList

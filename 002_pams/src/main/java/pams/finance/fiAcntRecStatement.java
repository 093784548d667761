/*
 * Shows one student's accounts-receivable ledger entries in a sortable table, with student, state
 * and combined balances. A user with write permission can delete entries or post full or partial
 * payments against them. The constructor checks permission, reads the sponsor row for the heading,
 * then builds the title, table and button panels in that order. getStudentData fills both the
 * table rows and the three total fields, so each delete or payment reloads everything through
 * updateTable. Payments are inserted into gledger as negative amounts carrying the row's type and
 * account, and a modal inner dialog collects the amount, check number and pay date for partial
 * payments.
 */
package pams.finance;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscDateUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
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
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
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
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.sched.scUtility;

/**
 * The dialog is its own mouse listener for the four buttons and for the ledger table, so
 * mouseEntered, mouseExited and mousePressed tell the sources apart by comparing against those
 * fields.
 */
public class fiAcntRecStatement
    extends JDialog
    implements MouseListener {
    /**
     * CATEGORY and PROGRAM are passed to secadd for the permission lookup; PROGRAM also titles the
     * window, the heading and the printed report.
     */
    private static final String CATEGORY = "Stu Master";
    private static final String PROGRAM = "Account Receivable List";
    /**
     * SOURCE and VERSION are joined into the padded window title and into one of the text fields
     * passed to the print report.
     */
    private static final String SOURCE = "fiAcntRecStatement";
    private static final String VERSION = "07.21.08JM";

    /**
     * Passed as the second argument to every prepareStatement call on dLink.
     */
    private static final boolean DEBUG = false;

    private Master master;

    private Toolkit tk = Toolkit.getDefaultToolkit();

    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * The pattern keeps exactly two decimals and no minimum integer digit, so 0 formats as ".00",
     * 1234.5 as "1234.50" and -12.5 as "-12.50"; the Amount column and the total fields hold these
     * strings.
     */
    private DecimalFormat df = new DecimalFormat(".00");

    /**
     * Fixed dialog size; setScreenSize centers on it, and PartPayDialog uses it to line up with
     * this dialog's lower right corner.
     */
    private int thisHeight = 450;
    private int thisWidth = 790;

    /**
     * Permit stays "RW" when password protection is off, which lets every delete and payment click
     * through. With protection on it takes secadd's passType, and the three table actions need
     * exactly "RW".
     */
    private boolean hasKP = false;
    private String Permit = "RW";
    private String Login = "N/A";
    private String Machine = "N/A";
    private String Address = "N/A";

    /**
     * Key fields cut in the constructor (district and school to 6 characters, year to 4, student
     * id to 9) and bound into every query; schoolNameS and principalS are filled by getSchoolData.
     */
    private String districtS = "";
    private String schoolS = "";
    private String yearS = "";
    private String sidnoS = "";
    private String studentS = "";
    private String principalS = "";
    private String schoolNameS = "";

    private DavTimer davTimer;

    //main panels
    private JPanel titlePanel;
    private JPanel centerPanel;
    private JPanel southPanel;

    private miscButton printB;
    private miscButton closeB;
    private miscButton helpB;
    private miscButton termsB;

    //database data link
    private DataLink dLink;

    //internal data link
    private PCLDataLink pcldLink;

    private grStatusBar statusBar;

    //table fields
    private Color[] BACKGROUND = new Color[] {
        PamsColor.RED,
        PamsColor.WHITE,
        PamsColor.WHITE,
        PamsColor.WHITE,
        PamsColor.YELLOW,
        PamsColor.BUTTON_GRAY,
        PamsColor.YELLOW,
        PamsColor.LT_BLUE,
        PamsColor.LT_GREEN,
        PamsColor.LT_GREEN,
        PamsColor.BUTTON_GRAY
    };

    private Font defaultFONT = new Font("dialog", Font.PLAIN, 10);
    /**
     * Column headers, one per column, in the order getStudentData builds each row. mousePressed
     * looks columns up by these exact strings, newlines included, so renaming one means changing
     * those lookups too; setColumnWidth, BACKGROUND and printStatement all assume these eleven
     * columns in this order.
     */
    private Vector headers = new Vector(Arrays.asList(new String[] {
        "D",
        "Pay\nAll",
        "Pay\nPart",
        "Amount",
        "CKNO",
        "Record\nDate",
        "Pay/Due\nDate",
        "Type",
        "Acct\nNum",
        "Description",
        "Recnum"}));
    /**
     * objArray produces obj, the two-dimensional array the table model is built from, out of rows;
     * rows is replaced by a new vector on every getStudentData call.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Object[][] obj;
    private Vector rows;
    /**
     * listTable is built on sorter, which wraps tableModel, so the model and its columns are
     * reached through the sorter rather than directly.
     */
    private grTableSorter sorter;
    protected grSortedColumnHeaderRenderer renderer;
    /**
     * Header renderer read from the sorter's table header in setCenterPanel and set on every
     * column by setColumnWidth, so setColumnWidth has to run after that read.
     */
    protected TableCellRenderer tableCellRenderer;

    private JTable listTable;
    private fiAcntRecStatementModel tableModel;
    private grJTableHeaderToolTips jthtt;
    /**
     * Student (type 08), state (type 09) and combined balances, rewritten by getStudentData on
     * every load and copied into the printed report.
     */
    private JTextField leftTotalT, centerTotalT, rightTotalT;

    /**
     * Last values posted from PartPayDialog. dateS is set in the constructor to the current date
     * in MM-dd-yyyy form, and because Post writes back to it, each later partial payment dialog
     * opens with the previous pay date.
     */
    private String amountS = "";
    private String cknoS = "DEP";
    private String dateS = "";

    /**
     * Builds and shows the dialog for one student. getSchoolData must run before setTitlePanel,
     * which reads the school name and principal, and setCenterPanel creates the total fields
     * before getStudentData writes into them. setConPane places the three panels, so it has to
     * follow all three builders.
     */
    public fiAcntRecStatement(Master m, String district,
                              String school, String year,
                              String sidno, String student) {
        master = m;

        //main frame builder
        this.addWindowListener(new FiAcntRecStatementWindowListener(this));

        //get local machine information
        this.Machine = System.getProperty("user.name");
        // If the local host cannot be resolved, Address keeps "N/A".
        try {
            Address = InetAddress.getLocalHost().toString();
        }
        catch (Exception ex) {}

        //test for password protection
        if (master.pk.equalsIgnoreCase("Y")) {
            // With protection on, secadd supplies the permission and login. A permission of "NA"
            // opens a separate message window and returns before any link, panel or query is set
            // up, so this dialog itself is never made visible.
            hasKP = true;
            secadd thisAdd = new secadd(master, CATEGORY, PROGRAM);
            Permit = thisAdd.passType;
            Login = thisAdd.login;
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.addWindowListener(new FiAcntRecStatementMessageWindowListener(this));
                PAMSLabel WarningMessage = new PAMSLabel(
                    "Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(PamsColor.YELLOW);
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(PamsColor.DK_GREEN);
                tempCon.add(WarningMessage);
                messWindow.setVisible(true);
                return;
            }
        }

        // dLink runs every query, insert and delete in this class; pcldLink is only handed to
        // miscDateUtils for current-date and timestamp values.
        dLink = new DataLink(master);
        pcldLink = new PCLDataLink(master.getConnection());

        miscDateUtils du = new miscDateUtils(pcldLink);
        dateS = du.getCurrentDateString("MM-dd-yyyy");

        districtS = StringUtil.truncate(district, 6);
        schoolS = StringUtil.truncate(school, 6);
        yearS = StringUtil.truncate(year, 4);
        sidnoS = StringUtil.truncate(sidno, 9);
        studentS = StringUtil.trim(student, "");
        // Runs before the panels are built because setTitlePanel reads schoolNameS and principalS.
        getSchoolData();

        setScreenSize();
        setTitlePanel();
        setCenterPanel();
        setButtonPanel();
        setConPane();
        // The dialog is created without modality, so setVisible returns and the constructor goes
        // on; the replacement dLink is then the one used by later queries from updateTable,
        // deleteRow and payFee.
        setVisible(true);
        //recreate the data link once the dialog is shown
        dLink = new DataLink(master);
    }

    public String getVersion() {
        return VERSION;
    }

    /**
     * Centers the fixed-size dialog on the screen minus a 1/25 height allowance. On a 1920x1080
     * screen the height becomes 1080 - 43 = 1037, giving x = (1920 - 790) / 2 = 565 and y = (1037
     * - 450) / 2 = 293.
     */
    private void setScreenSize() {
        int screenHeight = (int) tk.getScreenSize().getHeight();
        int screenWidth = (int) tk.getScreenSize().getWidth();

        screenHeight = screenHeight - (screenHeight / 25);
        setBounds( (screenWidth - thisWidth) / 2,
                  (screenHeight - thisHeight) / 2, thisWidth, thisHeight);
        setResizable(false);
        setIconImage(tk.getImage("gears_f09.gif"));

        // Pads the gap between PROGRAM and SOURCE with spaces until the whole title, measured in
        // the content pane font, is at least thisWidth - 150 = 640 pixels wide, pushing source and
        // version toward the right of the title bar.
        FontMetrics fm = getFontMetrics(this.getContentPane().getFont());
        int titleWidth = thisWidth - 150;
        String SPACER = " ";
        while (fm.stringWidth(PROGRAM + SPACER + SOURCE + " v" + VERSION) <
               titleWidth) {
            SPACER += " ";
        }
        this.setTitle(PROGRAM + SPACER + SOURCE + " v" + VERSION);
    }

    /**
     * Builds the three-column heading: school name and principal on the left, program name and
     * student with id in the center, live date and time on the right. The local centerPanel here
     * is separate from the field of the same name, which setCenterPanel creates.
     */
    private void setTitlePanel() {
        titlePanel = new JPanel(new GridLayout(1, 3));
        JLabel leftA = new JLabel(schoolNameS);
        JLabel leftB = new JLabel(" ");
        JLabel leftC = new JLabel(principalS);

        JLabel centerA = new JLabel();
        JLabel centerB = new JLabel(PROGRAM);
        JLabel centerC = new JLabel(studentS + " #" + sidnoS);

        JPanel leftPanel = new JPanel(new GridLayout(3, 1));
        JPanel centerPanel = new JPanel(new GridLayout(3, 1));
        JPanel rightPanel = new JPanel(new java.awt.FlowLayout());

        JLabel DateLabelL = new JLabel();
        JLabel TimeLabelL = new JLabel();
        // DavTimer is given the two labels and started at the end of this method; cleanup stops it
        // when Close is pressed.
        davTimer = new DavTimer(DateLabelL, TimeLabelL);

        //Left panel for all school information
        leftA.setForeground(PamsColor.YELLOW);
        leftB.setForeground(PamsColor.YELLOW);
        leftC.setForeground(PamsColor.YELLOW);
        leftPanel.setBackground(PamsColor.DK_GREEN);
        leftPanel.add(leftA);
        leftPanel.add(leftB);
        leftPanel.add(leftC);

        //Center panel for the program title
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

        //Right panel for the date and time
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

        davTimer.start();
    }

    /**
     * Builds the totals strip and the ledger table. The total text fields are created before
     * getStudentData because it writes the three balances into them, and the header renderer is
     * read from the sorter's header before setColumnWidth applies it to each column.
     */
    private void setCenterPanel() {
        // On the first call the field is still null here, since setTitlePanel only filled a local
        // variable of the same name.
        if (centerPanel == null) {
            centerPanel = new JPanel();
        }
        centerPanel.setBackground(PamsColor.DK_GREEN);

        JPanel totalPanel = new JPanel(new GridLayout(1, 6));
        totalPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        totalPanel.setBackground(PamsColor.YELLOW);

        JLabel leftTotalL = new JLabel("Student Balance: ");
        leftTotalL.setHorizontalTextPosition(SwingConstants.CENTER);
        leftTotalL.setVerticalAlignment(SwingConstants.CENTER);
        leftTotalL.setHorizontalAlignment(SwingConstants.RIGHT);
        leftTotalL.setForeground(PamsColor.BLACK);
        leftTotalT = new JTextField();
        leftTotalT.setHorizontalAlignment(SwingConstants.RIGHT);
        leftTotalT.setEditable(false);

        JLabel centerTotalL = new JLabel("State Balance: ");
        centerTotalL.setHorizontalTextPosition(SwingConstants.CENTER);
        centerTotalL.setVerticalAlignment(SwingConstants.CENTER);
        centerTotalL.setHorizontalAlignment(SwingConstants.RIGHT);
        centerTotalL.setForeground(PamsColor.BLACK);
        centerTotalT = new JTextField();
        centerTotalT.setHorizontalAlignment(SwingConstants.RIGHT);
        centerTotalT.setEditable(false);

        JLabel rightTotalL = new JLabel("Total Balance: ");
        rightTotalL.setHorizontalTextPosition(SwingConstants.CENTER);
        rightTotalL.setVerticalAlignment(SwingConstants.CENTER);
        rightTotalL.setHorizontalAlignment(SwingConstants.RIGHT);
        rightTotalL.setForeground(PamsColor.BLACK);
        rightTotalT = new JTextField();
        rightTotalT.setHorizontalAlignment(SwingConstants.RIGHT);
        rightTotalT.setEditable(false);

        totalPanel.add(leftTotalL);
        totalPanel.add(leftTotalT);
        totalPanel.add(centerTotalL);
        totalPanel.add(centerTotalT);
        totalPanel.add(rightTotalL);
        totalPanel.add(rightTotalT);

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // Loads rows and totals; rows always holds at least one entry, because a blank placeholder
        // row is added when no ledger entries match.
        getStudentData();
        obj = objArray.fixVector(rows, rows.size(), headers.size());

        tableModel = new fiAcntRecStatementModel(obj, headers);
        sorter = new grTableSorter(tableModel);
        listTable = new JTable(sorter);
        listTable.setFont(defaultFONT);
        jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
        jthtt.setToolTips(loadHeaderTooltips());
        listTable.setTableHeader(jthtt);

        JTableHeader tableHeader = listTable.getTableHeader();
        sorter.setTableHeader(tableHeader);
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
        // AttributiveCellRenderer becomes the default for Object cells; setColumnWidth then gives
        // columns 0 and 3 to 10 their own per-column renderers.
        listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
        // Presses on table cells go to mousePressed, which acts on the Delete, Pay All and Pay
        // Part columns.
        listTable.addMouseListener(this);
        setColumnWidth();
        scrollPane = new JScrollPane(listTable);
        scrollPane.setViewportView(listTable);
        scrollPane.getViewport().setPreferredSize(new Dimension(600, 240));
        scrollPane.setVerticalScrollBarPolicy(
            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setBackground(PamsColor.DK_GREEN);
        addHeaderListener();

        centerPanel.add(totalPanel, null);
        centerPanel.add(scrollPane, null);
    }

    /**
     * Builds the Print, Close, Help and Terms buttons above a status bar. Each button also has
     * this dialog as mouse listener, so mouseEntered can show its hint in the status bar.
     */
    private void setButtonPanel() {
        southPanel = new JPanel(new BorderLayout());
        southPanel.setPreferredSize(new Dimension(0, 60));
        southPanel.setBackground(PamsColor.YELLOW);

        statusBar = new grStatusBar();

        JPanel buttonPanel = new JPanel(new GridLayout(1, 4, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        buttonPanel.setBackground(PamsColor.YELLOW);

        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        southPanel.add(statusBar, java.awt.BorderLayout.SOUTH);
        southPanel.add(buttonPanel, java.awt.BorderLayout.NORTH);

        printB = new miscButton("Print");
        printB.addMouseListener(this);
        closeB = new miscButton("Close");
        closeB.addMouseListener(this);
        helpB = new miscButton("Help");
        helpB.addMouseListener(this);
        termsB = new miscButton("Terms");
        termsB.addMouseListener(this);

        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                printStatement();
            }
        });

        closeB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Close stops the heading clock before hiding and disposing the dialog.
                cleanup();
                setVisible(false);
                dispose();
            }
        });

        helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setCursor(wCURSOR);
                miscHelpBox helpBox = new miscHelpBox(fiAcntRecStatement.this,
                    PROGRAM, "[helpfiAcntRecStatement]",
                    "fiAcntRecStatement.txt", true);
                setCursor(dCURSOR);
            }
        });

        termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setCursor(wCURSOR);
                miscDoTerms doTerms = new miscDoTerms();
                setCursor(dCURSOR);
            }
        });

        buttonPanel.add(printB, null);
        buttonPanel.add(closeB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
    }

    /**
     * Title across the top, ledger and totals in the center, buttons and status bar at the bottom.
     */
    private void setConPane() {
        Container conPane = null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(PamsColor.DK_GREEN);
        conPane.add(titlePanel, java.awt.BorderLayout.NORTH);
        conPane.add(centerPanel, java.awt.BorderLayout.CENTER);
        conPane.add(southPanel, java.awt.BorderLayout.SOUTH);
    }

    /**
     * Reloads rows and totals from the database and hands the new array to the existing model, so
     * the table, sorter and column settings stay in place; deleteRow and successful payments call
     * it.
     */
    private void updateTable() {
        getStudentData();
        obj = objArray.fixVector(rows, rows.size(), headers.size());
        tableModel.refreshTable(obj);
    }

    /**
     * Builds the account number as the text "2" followed by the student id, so id 123456789
     * becomes 2123456789, which fits a long. A non-numeric id shows an error and returns 0, and
     * each call shows its own dialog.
     */
    private long getAccountNumber() {
        long iAccount = 0;
        try {
            //the account number is the student id prefixed with "2"
            iAccount = Long.parseLong("2" + sidnoS);
        }
        catch (NumberFormatException nfe) {
            showErrorDialog("Account Exception!",
                            "2" + sidnoS + " is not a valid account number.");
        }
        return iAccount;
    }

    /**
     * Reads the sponsor row for the district, school and year, using the last row if several
     * match. The principal is built from title, first and last name, trimming each part and
     * skipping nulls, so parts T, null, L give "T L". With no match both fields stay empty; an SQL
     * error is shown in a dialog.
     */
    public void getSchoolData() {
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = dLink.prepareStatement(
                "SELECT SPNAME, SPPRINCTITLE, SPPRINCFNAME, SPPRINCLNAME FROM SPONSOR WHERE SPDISTRICT = ? AND SPSCHOOL = ? AND SPYEAR = ?",
                DEBUG);
            pstmt.setString(1, districtS);
            pstmt.setString(2, schoolS);
            pstmt.setString(3, yearS);

            rs = pstmt.executeQuery();
            if (rs.last()) {
                schoolNameS = (rs.getString(1) != null) ? rs.getString(1).trim() : "";

                for (int index = 2; index < 5; index++) {
                    if (rs.getObject(index) != null) {
                        principalS += rs.getObject(index);
                        principalS = principalS.trim() + " ";
                    }
                }
                principalS = principalS.trim();
            }
        }
        catch (SQLException e) {
            showErrorDialog("SQL Exception!", e.getMessage());
            e.printStackTrace();
        }
        finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                }
                catch (SQLException ignore) {}
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                }
                catch (SQLException ignore) {}
            }
        }
    }

    /**
     * Rebuilds rows from gledger entries of types 08 and 09 on the student's account. Each row has
     * eleven elements in header order: a blank delete cell, two false payment flags, the formatted
     * amount, check number, post and pay dates, type, account, description and record number. An
     * SQL error is only printed, and rows keeps whatever was added before it.
     */
    private void getStudentData() {
        rows = new Vector();
        Vector data = new Vector();

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = dLink.prepareStatement(
                "SELECT * FROM gledger WHERE gldistrict = ? and glschool = ? and glfundno = ? and (glttype = '08' OR glttype = '09') ",
                DEBUG);
            pstmt.setString(1, districtS);
            pstmt.setString(2, schoolS);
            pstmt.setLong(3, getAccountNumber());

            rs = pstmt.executeQuery();
            while (rs.next()) {
                data = new Vector();
                data.add("");
                data.add(new Boolean(false));
                data.add(new Boolean(false));
                // Amounts go through df, so a negative balance keeps its leading minus; the Pay
                // columns rely on that minus to skip rows that are already payments.
                data.add(df.format(rs.getFloat("glfundbal")));
                data.add(rs.getString("glckno"));
                data.add(formatDateString(rs.getString("glpostdate")));
                data.add(formatDateString(rs.getString("glpaydate")));
                data.add(rs.getString("glttype"));
                data.add(rs.getString("glfundno"));
                data.add(rs.getString("glfundname"));
                data.add(rs.getString("recnum"));
                rows.add(data);
            }
            //add an empty row when there are no records
            if (!rs.last()) {
                // last() returns false only when the result set has no rows, so one blank row
                // keeps the table non-empty; its Recnum is the empty string.
                data = new Vector(Arrays.asList(new Object[] {
                    "",
                    new Boolean(false),
                    new Boolean(false),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                }));
                rows.add(data);
            }
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                }
                catch (Exception ignore) {}
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                }
                catch (Exception ignore) {}
            }
        }

        // Each total runs its own SUM query on the same district, school and account, after the
        // rows are loaded.
        leftTotalT.setText(updateARTotal("08", "08"));
        centerTotalT.setText(updateARTotal("09", "09"));
        rightTotalT.setText(updateARTotal("08", "09"));
    }

    /**
     * Rearranges a database date of the form yyyy-MM-dd by character position into MM-dd-yyyy.
     * Null or blank input gives an empty string, and any other value must be at least ten
     * characters long.
     */
    private String formatDateString(String value) {
        value = (value != null) ? value.trim() : "";
        if (value.equals("")) {
            return value;
        }

        String MM = value.substring(5, 7);
        String dd = value.substring(8, 10);
        String yyyy = value.substring(0, 4);

        return MM + "-" + dd + "-" + yyyy;
    }

    /**
     * Sums the total account receivable amount
     * for the given GLEDGER transaction types
     * @param feeTypeA String GLEDGER GLTTYPE value
     * @param feeTypeB String GLEDGER GLTTYPE value
     * @return String
     */
    private String updateARTotal(String feeTypeA, String feeTypeB) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        // SUM over no rows yields SQL NULL, and getFloat returns 0 for NULL, so an empty ledger
        // shows ".00". Passing the same type twice sums that type alone; "08" with "09" gives the
        // combined balance.
        float total = 0;
        try {
            String SQLstatement =
                "SELECT SUM(glfundbal) FROM gledger WHERE gldistrict = ? and glschool = ? and glfundno = ? and (glttype = ? or glttype = ?)";
            pstmt = dLink.prepareStatement(SQLstatement, DEBUG);
            pstmt.setString(1, districtS);
            pstmt.setString(2, schoolS);
            pstmt.setLong(3, getAccountNumber());
            pstmt.setString(4, feeTypeA);
            pstmt.setString(5, feeTypeB);

            rs = pstmt.executeQuery();
            if (rs.first()) {
                total = rs.getFloat(1);
            }
        }
        catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                }
                catch (SQLException ignore) {}
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                }
                catch (SQLException ignore) {}
            }
        }

        return df.format(total);
    }

    /**
     * Deletes by record number alone, then reloads the table and totals whether or not the delete
     * succeeded; an SQL error is only printed.
     */
    private void deleteRow(String value) {
        PreparedStatement pstmt = null;
        try {
            pstmt = dLink.prepareStatement("DELETE FROM GLEDGER WHERE RECNUM = ?", DEBUG);
            pstmt.setString(1, value);
            pstmt.executeUpdate();
        }
        catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        finally {
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                }
                catch (SQLException ignore) {}
            }
        }

        updateTable();
    }

    /**
     * Parses an MM-dd-yyyy date at midnight into a Timestamp, falling back to the current moment
     * when the text does not parse. The Pay All path passes null, which makes the text "null
     * 00:00:00.000", so full payments get the current time as pay date.
     */
    private Timestamp getPayTimestamp(String value) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss.SSS");
        try {
            date = sdf.parse(value + " 00:00:00.000");
        }
        catch (ParseException pe) {
            //catch error but do nothing
        }

        Timestamp timestamp = new java.sql.Timestamp(date.getTime());
        return timestamp;
    }

    /**
     * Inserts a payment entry into GLEDGER
     * @param fee String Amount in db String format. Changed to a negative float.
     * @param feeType String GLEDGER GLTTYPE field
     * @param ckno String GLEDGER GLCKNO field
     * @param account String GLEDGER GLACCOUNT and GLFUNDNO field
     * @param student String GLEDGER GLACCTDESC and GLFUNDNAME field
     * @param pDate String pay date in MM-dd-yyyy format
     * @return boolean
     */
    private boolean payFee(String fee, String feeType, String ckno,
                           String account, String student, String pDate) throws Exception {
        boolean isValid = false;
        PreparedStatement pstmt = null;
        miscDateUtils du = new miscDateUtils(pcldLink);

        // Every minus sign and dollar sign is removed and the amount is parsed negated, so
        // "125.50" and "-$125.50" both become -125.5; an amount that does not parse leaves fFee at
        // 0.
        float fFee = 0;
        fee = fee.replaceAll("-", "");
        fee = fee.replace("$", "");
        try {
            fFee = Float.parseFloat("-" + fee);
        }
        catch (NumberFormatException nfe) {
            //catch error but do nothing
        }

        // The account must parse as a long; otherwise the method throws before any insert, and
        // both callers catch it.
        long iAccount = 0;
        try {
            iAccount = Long.parseLong(account.trim());
        }
        catch (NumberFormatException nfe) {
            throw new Exception(account + " is not a valid account number.");
        }
        String postMonth = du.getCurrentDateString().substring(0, 2);

        try {
            //format for gledger data
            String SQLstatement =
                "INSERT INTO gledger (gldistrict, glschool, glmonth, glttype, glrefno, glckno, "
                +
                "glaccount, glacctdesc, glfundno, glfundname, glfundbal, glpostdate, glpaydate) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,? ) ";
            pstmt = dLink.prepareStatement(SQLstatement, DEBUG);
            pstmt.setString(1, districtS);
            pstmt.setString(2, schoolS);
            pstmt.setString(3, postMonth);
            pstmt.setString(4, feeType);
            // glrefno is "Student A/R" for type 08 and "State A/R" for any other type.
            pstmt.setString(5, (feeType.equals("08")) ?
                            "Student A/R" : "State A/R");
            // Check number cut to 7 characters; the same account number fills glaccount and
            // glfundno, and the description fills both glacctdesc and glfundname.
            pstmt.setString(6, StringUtil.truncate(ckno, 7));
            pstmt.setLong(7, iAccount);
            pstmt.setString(8, student);
            pstmt.setLong(9, iAccount);
            pstmt.setString(10, student);
            pstmt.setFloat(11, fFee);
            // glpostdate is the moment of posting; glpaydate comes from the entered date, or the
            // current time when none parses.
            pstmt.setTimestamp(12, du.getTimestamp());
            pstmt.setTimestamp(13, getPayTimestamp(pDate));

            // Success means at least one row was inserted; an SQL error is printed and returns
            // false.
            isValid = pstmt.executeUpdate() != 0;
        }
        catch (SQLException sqle) {
            isValid = false;
            sqle.printStackTrace();
        }
        finally {
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                }
                catch (SQLException ignore) {}
            }
        }
        return isValid;
    }

    /**
     * Fixes each column width by giving it equal minimum, maximum and preferred values. The
     * renderers carry the BACKGROUND colour for their column, with Amount, CKNO, Acct Num and
     * Recnum right aligned, Description at the renderer default and the rest centered.
     */
    private void setColumnWidth() {
        int[] minArray = new int[] { 20, 30, 30, 75, 60, 70, 70, 35, 60, 150, 70 };
        int[] maxArray = new int[] { 20, 30, 30, 75, 60, 70, 70, 35, 60, 150, 70 };
        int[] prefArray = new int[] { 20, 30, 30, 75, 60, 70, 70, 35, 60, 150, 70 };

        //alignment for columns
        DefaultTableCellRenderer[] defaultRenderer = new
            DefaultTableCellRenderer[11];
        for (int x = 0; x < 11; x++) {
            defaultRenderer[x] = new DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);
            if ( (x == 3) | (x == 4) | (x == 8) | (x == 10)) {
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.RIGHT);
            }
            else if(x != 9){
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
            }

        }
        // The width and renderer arrays hold eleven entries, matching the model's column count.
        // Columns 1 and 2, the payment flags, are skipped below and keep the table's default
        // renderer.
        int times = tableModel.getColumnCount();
        for (int j = 0; j < times; j++) {
            TableColumn column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(0);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
            column.setHeaderRenderer(tableCellRenderer);
            if ( (j < 1) | (j > 2)) {
                column.setCellRenderer(defaultRenderer[j]);
            }
        }
    }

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
    }

    /**
     * One tooltip per column, in the same order as headers.
     */
    private String[] loadHeaderTooltips(){
        String[] tmp = {
          "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete this record</em></html>",
          "<html><em><b><FONT SIZE='+2'>P</FONT></b>ay this record in full</em></html>",
          "<html><em><b><FONT SIZE='+2'>P</FONT></b>ay this record with partial amount</em></html>",
          "<html><em><b><FONT SIZE='+2'>A</FONT></b>mount for this transaction</em></html>",
          "<html><em><b><FONT SIZE='+2'>C</FONT></b>heck number</em></html>",
          "<html><em><b><FONT SIZE='+2'>P</FONT></b>ost date</em></html>",
          "<html><em><b><FONT SIZE='+2'>P</FONT></b>ayment paid/due date</em></html>",
          "<html><em><b><FONT SIZE='+2'>T</FONT></b>ransaction type</em></html>",
          "<html><em><b><FONT SIZE='+2'>A</FONT></b>ccount number</em></html>",
          "<html><em><b><FONT SIZE='+2'>A</FONT></b>ccount description</em></html>",
          "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord number</em></html>"
        };
        return tmp;
    }
/************************* MOUSE EVENTS *******************************/
    public void mouseClicked(MouseEvent e) {}

    /**
     * Shows a hint for the button under the pointer, and mouseExited clears it; the table also
     * sends events here but matches none of the buttons.
     */
    public void mouseEntered(MouseEvent e) {
        Object obj = e.getSource();
        if (obj == printB) {
            statusBar.setText("Print Account Receivable Statement.");
        }
        else if (obj == closeB) {
            statusBar.setText("Quit And Exit This Application.");
        }
        else if (obj == helpB) {
            statusBar.setText("Display Application Specific Help.");
        }
        else if (obj == termsB) {
            statusBar.setText("Display JPAMS Terms of Use File.");
        }
    }

    public void mouseExited(MouseEvent e) {
        statusBar.setText(null);
    }

    /**
     * Acts on the cell just pressed, using the selected row and the model column. Column 0 offers
     * to delete the entry, column 1 to pay it in full, and column 2 opens the partial payment
     * dialog; each needs Permit "RW". Values are read by header name through the column model, and
     * any exception, including a header name not found, is printed.
     */
    public void mousePressed(MouseEvent e) {
        try {
            Object o = e.getSource();
            if (o != listTable) {
                return;
            }
            int row = listTable.getSelectedRow();
            int col = listTable.convertColumnIndexToModel(listTable.getSelectedColumn());
            if (col == 0) { //DELETE COLUMN
                if (!"RW".equals(Permit)) {
                    showPermissionDialog();
                    return;
                }
                String record = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Recnum"));
                String rType = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Type"));
                String amount = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Amount"));

                String message =
                    "<html>Do you wish to delete this '<FONT COLOR='blue'>" +
                    rType
                    + "</FONT>' record<P>"
                    + "in the amount of <FONT COLOR='blue'>" + amount
                    + "</FONT>?<P>"
                    + "If not, click 'NO' to return.</html>";
                // confirm returns JOptionPane.YES_OPTION, which is 0, only when the user answers
                // Yes.
                if (confirm(message) == 0) {
                    deleteRow(record);
                }
            }
            else if (col == 1) {//PAYMENT COLUMN
                if (!"RW".equals(Permit)) {
                    showPermissionDialog();
                    return;
                }
                String amount = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Amount"));
                // Negative amounts, the form payFee stores payments in, are not offered for
                // payment.
                if(amount.indexOf("-") > -1)
                    return;

                String rType = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Type"));
                String account = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Acct\nNum"));
                String student = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Description"));

                String message =
                    "<html>Do you wish to pay this '<FONT COLOR='blue'>" +
                    rType
                    + "</FONT>' record<P>"
                    + "in the full amount of <FONT COLOR='blue'>" + amount
                    + "</FONT>?<P>"
                    + "If not, click 'NO' to return.</html>";
                if (confirm(message) == 0) {
                    try {
                        // Full payment posts the amount shown with check number "DEP" and no pay
                        // date, which getPayTimestamp turns into the current time.
                        boolean b = payFee(amount, rType, "DEP", account,
                                           student,null);
                        if (b) {
                            updateTable();
                        }
                    }
                    catch (Exception ex) {
                    	ex.printStackTrace();
                    }
                }
            }
            else if (col == 2) { //PARTIAL PAYMENT
                if (!"RW".equals(Permit)) {
                    showPermissionDialog();
                    return;
                }
                String amount = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Amount"));
                if(amount.indexOf("-") > -1)
                    return;

                String rType = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Type"));
                String account = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Acct\nNum"));
                String student = (String) listTable.getValueAt(row,
                    listTable.getColumnModel().getColumnIndex("Description"));

                // PartPayDialog is modal and shows itself in its constructor, so this call returns
                // only after Post or Cancel closes it.
                PartPayDialog ppd = new PartPayDialog(rType, account, student);
            }
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void mouseReleased(MouseEvent e) {
    }

/************************** CLASSES *****************************/
    class PartPayDialog
        extends JDialog {
        private Container c;
        private miscButton postButton, cancelButton;
        private JTextField amountText, cknoText, dateText;

        /**
         * Type, account and description of the row being paid, passed unchanged to payFee.
         */
        private String rType;
        private String account;
        private String student;

        /**
         * Modal with the statement as owner, so setVisible blocks until Post or Cancel disposes
         * the dialog.
         */
        public PartPayDialog(String rType, String account, String student) {
            super(fiAcntRecStatement.this, "Enter Partial Payment", true);
            this.rType = rType;
            this.account = account;
            this.student = student;

            init();
            setVisible(true);
        }

        private void init() {
            c = getContentPane();
            setTitle("Enter Partial Payment");
            // Places the dialog so its right and bottom edges line up with those of the statement
            // dialog, whose size is thisWidth by thisHeight.
            int thisX = getParent().getX() + thisWidth - 205; //205 and 125 are from setBounds
            int thisY = getParent().getY() + thisHeight - 125;
            setBounds(thisX, thisY, 205, 125);
            c.setLayout(new GraphPaperLayout(new Dimension(2, 4)));
            setLabels();
            setFields();
            setButtons();
        }

        private void setLabels() {
            c.add(new JLabel("Amount"), new Rectangle(0, 0, 1, 1));
            c.add(new JLabel("Check No"), new Rectangle(0, 1, 1, 1));
            c.add(new JLabel("Pay Date"), new Rectangle(0, 2, 1, 1));
        }

        private void setFields() {
            amountText = new JTextField("");
            // Check number defaults to "DEP", and the date field starts at dateS.
            cknoText = new JTextField("DEP");
            dateText = new JTextField(dateS);
            // Releasing the mouse on the date field calls scUtility.showDate with the field and
            // the MM-dd-yyyy pattern, the same form getPayTimestamp parses.
            dateText.addMouseListener(new MouseAdapter(){
                public void mouseReleased(MouseEvent e){
                    scUtility.showDate(fiAcntRecStatement.this,dateText,"MM-dd-yyyy");
                }
            });
            c.add(amountText, new Rectangle(1, 0, 1, 1));
            c.add(cknoText, new Rectangle(1, 1, 1, 1));
            c.add(dateText, new Rectangle(1, 2, 1, 1));
        }

        private void setButtons() {
            postButton = new miscButton("Post");
            cancelButton = new miscButton("Cancel");
            postButton.setToolTipText("Click to proceed");
            cancelButton.setToolTipText("Click to disregard");
            c.add(postButton, new Rectangle(0, 3, 1, 1));
            c.add(cancelButton, new Rectangle(1, 3, 1, 1));
            addListeners();
        }

        private void addListeners() {
            postButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Post copies the entries into the outer fields amountS, cknoS and dateS, so
                    // the date carries over to the next dialog, and a blank check number becomes
                    // "DEP". The dialog closes after every attempt, whether the payment posts,
                    // returns false or throws.
                    amountS = amountText.getText();
                    cknoS = cknoText.getText().trim();
                    if (cknoS.equals("")) {
                        cknoS = "DEP";
                    }
                    dateS = dateText.getText();

                    try {
                        boolean b = payFee(amountS, rType, cknoS, account,
                                           student,dateS);
                        if (b) {
                            updateTable();
                        }
                        else {
                            showErrorDialog("Partial Payment Failed",
                                            "Payment could not be posted.");
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        showErrorDialog("Partial Payment Failed",
                                        "Payment could not be posted.\n" +
                                        ex.getMessage());
                    }
                    dispose();
                }
            });

            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            });

        }
    }

    /************************* UTILITIES *******************************/
	public int confirm(String msg) {
	    // Returns YES_OPTION (0), NO_OPTION (1), or CLOSED_OPTION (-1) when the window is closed
	    // without an answer.
	    int answer = JOptionPane.showConfirmDialog(this, msg, "Please Confirm",
	        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
	    return answer;
	}

	private void showErrorDialog(String title, String message) {
	    JOptionPane.showMessageDialog(this, message, title,
	                                  JOptionPane.ERROR_MESSAGE);
	}

	private void showInformationDialog(String title, String message) {
	    JOptionPane.showMessageDialog(this, message, title,
	                                  JOptionPane.INFORMATION_MESSAGE);
	}

    /**
         * PopUp that informs user they do not have permission to
         * perform this action
         */
        public static void showPermissionDialog() {
            // Static and parented to null, so it can be shown without an instance and is not tied
            // to this dialog's window.
            JOptionPane.showMessageDialog(null,
                "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
                "PERMISSIONS BLOCK",
                JOptionPane.INFORMATION_MESSAGE);
        }

    /**
     * Copies the table, in its current view row order, into a plain table holding only the view
     * columns from 3 up to the one before last, which with eleven columns is Amount through
     * Description. Header newlines become spaces, the seven widths repeat those of setColumnWidth,
     * and the result goes to miscPrintJasperReport with the heading and the three balances.
     */
    private void printStatement() {
          Vector data = new Vector();
          int size = listTable.getRowCount();
          int colCount = listTable.getColumnCount();
          DecimalFormat df = new DecimalFormat(".00");

          for(int i = 0; i < size; i++){
              Vector row = new Vector();
              for(int j = 0; j < colCount; j++){
                  if((j > 2) & (j < colCount - 1))
                      row.add(listTable.getValueAt(i,j));
              }
              data.add(row);
          }

          Vector head = new Vector();
          for(int i = 3; i < colCount - 1; i++)
              head.add(listTable.getColumnName(i).replaceAll("\n"," "));

          TableModel mod = new DefaultTableModel(data,head);
          JTable temp = new JTable(mod);
          int[] colArray = new int[]{75,60,70,70,35,60,150};
          for(int colIndex = 0; colIndex < 7; colIndex++)
              temp.getColumnModel().getColumn(colIndex).setWidth(colArray[colIndex]);

          miscPrintJasperReport printReport = new miscPrintJasperReport(temp,
                  2,PROGRAM,
                  studentS + " #" + sidnoS,
                  schoolNameS,
                  "Dist: " + districtS + "  Sch: " + schoolS,
                  principalS,
                  "Student Balance: " + leftTotalT.getText(),
                  "State Balance:  " + centerTotalT.getText(),
                  "", SOURCE + " v" + VERSION,
                  "Total Balance:  " + rightTotalT.getText(),8,8);
    }

    /**
     * Stops the heading clock; davTimer is still null when the constructor returned at the
     * permission check, hence the test.
     */
    final void cleanup(){
        if (davTimer != null) {
          davTimer.stoprun();
        }
    }
}

/*
 * Shows special-education XML transmission errors in a report window. The constructor checks
 * permissions, sizes the frame and builds the title, button and table panels. setTablePanel then
 * runs one query joining specialedhistory to specialedtransmit for acknowledgements marked 'E' and
 * turns each result row into an eight-string Vector. loadTable2 passes those rows and the headers
 * Vector through seSPEDTransErrorModel and grTableSorter into the on-screen JTable. A Hide Columns
 * menu toggles entries of the shared columnsVisible array, which the model, the column sizing and
 * the header tooltips all read. Print All rebuilds a separate table from the same rows, Print
 * Selected copies only the selected rows as shown, and both hand their table to
 * miscPrintJasperReport.
 */
package pams.sped;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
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
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.grades.grContext;
import pams.grades.grCurGrades;
import pams.grades.grCurrentGPA;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grRowNumberColumnHeader;
import pams.grades.grStatusBar;
import pams.grades.grStudent;
import pams.grades.grStudentInfoDialog;
import pams.grades.grTableSorter;
import pams.misc.AttributiveCellRenderer;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscViewlet;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

import resource.ResourceManager;

/**
 *
 * <p>
 * This class will display SPED XML transmission errors
 * </p>
 *
 */
public class seSPEDTransErrors extends JFrame implements MouseListener {

    private static final String CATEGORY = "SpecialEd";

    private static final String PROGRAM = "SPED XML Transmission Report";

    private static final String SOURCE = "seSPEDTransError";

    /**
     * Shown in the window title and, after SOURCE, in the middle-right slot of every printed
     * report heading.
     */
    private static final String VERSION = "10.20.09.01 TCB";

    private static final boolean DEBUG = false;

    /**
     * Button that shows the Hide Columns menu; setButtonPanel replaces it on each call, and
     * mouseEntered and mouseExited recolor it while the pointer is over the menu.
     */
    private ComboMenuBar hideB;

    /**
     * Item 0 of this menu is a plain label item and the items after it are one checkbox per
     * header, so the checkbox for header c sits at menu index c + 1.
     */
    private JMenu columnsMenu;

    private JPanel buttonPanel;

    private static final Color DK_GREEN = new Color(102, 153, 153);

    private static final Color GREEN = new Color(116, 171, 171);

    private static final Color LT_GREEN = new Color(118, 184, 184);

    private static final Color BT_GREEN = new Color(139, 229, 184);

    private static final Color BLACK = new Color(0, 0, 0);

    private static final Color WHITE = new Color(255, 255, 255);

    private static final Color YELLOW = new Color(250, 251, 206);

    private static final Color PINK = new Color(254, 82, 212);

    private static final Color GRAY = new Color(204, 204, 204);

    private JLabel titleLabelL;

    /**
     * Created in setButtonPanel and replaced each time that method runs; setTablePanel drives it
     * as a progress bar, so setButtonPanel must run before the query.
     */
    private grStatusBar statusBar;

    /**
     * Holds permit, login, school, district and year; filled from secadd when pk is Y, otherwise
     * given only permit RW and login NOLOGIN.
     */
    private grContext context;

    private GetCurrYear getCurrYear = new GetCurrYear();

    /**
     * Sorter wrapped around tableModel that listTable shows; mouseReleased uses it to map a view
     * row back to a model row.
     */
    private grTableSorter sorter;

    /**
     * Header of listTable that carries per-column tooltips; updateHeaderTooltips rewrites them
     * whenever the set of visible columns changes.
     */
    private grJTableHeaderToolTips jthtt;

    /**
     * Header renderer read from the sorter's header in loadTable2 and reused for every column of
     * the list table and of both print tables.
     */
    protected TableCellRenderer tableCellRenderer;

    private JViewport jvp;

    private miscViewlet vButton = new miscViewlet("sped", DK_GREEN);

    private DisplayMessage dm = null;

    Container thisPane;

    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);

    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    /**
     * Updates the date and time labels in the title panel; started at the end of setTitlePanel.
     */
    private DavTimer davTimer;

    private datatabDB datatab = null;

    private stButton setupB;

    private stButton quitB;

    private stButton helpB;

    private stButton termsB;

    private stButton printAllB;

    private stButton printSelB;

    private stButton closeB;

    private String summaryString;

    private JScrollPane tableScroll;

    private JTable listTable;

    /**
     * Model behind listTable; loadPrintTable swaps it out briefly and puts it back, and
     * setColumnWidth and the column checkboxes read it.
     */
    private seSPEDTransErrorModel tableModel;

    private boolean counselorOrder;

    private boolean homeroomOrder;

    private boolean clubsportOrder;

    private String orderval;

    /**
     * Setup dialog owned by this frame and made when the frame is constructed;
     * setupB_actionPerformed shows it and closeB_actionPerformed hides it.
     */
    private JDialog setupFrame = new JDialog(this);

    private java.awt.Container dConPane = setupFrame.getContentPane();

    private JDialog jd;

    private miscDoTerms showTerms;

    private static JOptionPane opt = null;

    private JLabel TeaFromL;

    private JLabel TeaToL;

    private JPanel titlePanel;

    private JPanel southPanel;

    private JPanel tablePanel = null;

    private JScrollPane teaScroll = null;

    private JTable teaTable;

    private JTextField gpText;

    private JTextField asofdateT;

    private JTextField gpaFromT;

    private JTextField gpaThruT;

    private Master master = null;

    private ResourceManager rm = new ResourceManager();

    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    private ResultSet rs;

    /**
     * Shared statement made by getStatement, which only runs when pk is Y; it stays null if
     * creation fails.
     */
    private java.sql.Statement stmt;

    private TableColumn column;

    private java.awt.Toolkit tk = Toolkit.getDefaultToolkit();

    private java.util.Vector headers2 = new java.util.Vector(1, 1);

    /**
     * One Vector per error row, each holding the eight column strings in header order; replaced
     * with a fresh Vector at the start of each load.
     */
    private java.util.Vector rows = new java.util.Vector(1, 1);

    private java.util.Vector columns = new java.util.Vector(1, 1);

    /**
     * Comma-separated column titles split by createTableHeaders; their order must match the order
     * in which setTablePanel adds row values and the eight-entry width and color arrays in the
     * sizing methods.
     */
    public String listTableHeaders6 = "STUDENT NAME,SIDNO,GROUP,ELEMENT,DATA,ERROR,TRANSMISSION RESULT,DATE";

    /**
     * Column titles rebuilt from listTableHeaders6 by createTableHeaders; its size sets the column
     * count of every table model built here.
     */
    private java.util.Vector headers = new java.util.Vector(1, 1);

    private boolean setupOpen = false;

    /**
     * Result of the error query; closed and set to null once read.
     */
    private ResultSet stulist;

    private java.text.DecimalFormat dFormat = new java.text.DecimalFormat(
            "0.0000");

    private Box infoBox;

    private Object[] gpaArray = new Object[18];

    private int screenHeight;

    private int screenWidth = 0;

    /**
     * True when pk is Y, i.e. when the secured path in the constructor ran.
     */
    private boolean hasKP = false;

    /**
     * One flag per column plus one spare slot that stays false; shared by the checkboxes, the
     * model, updateHeaderTooltips and loadPrintTable, which saves and restores it.
     */
    private boolean[] columnsVisible;

    String asOfDate = new String();

    /**
     * District from secadd, used only in print headings; never set when pk is not Y.
     */
    private String secSchoolDistrictS;

    private JTable printSelectedTable = new JTable();

    /**
     * Table holding only the selected rows, built by makePrintSelectedJtable and printed by
     * printSelB_actionPerformed.
     */
    private JTable printSelTable = new JTable();

    /**
     * Table holding every row, rebuilt by loadPrintTable and printed by printAllB_actionPerformed.
     */
    private JTable printTable = new JTable();

    Color panelbg = new java.awt.Color(102, 153, 153);

    int rowsSelectedCount = 0;

    DataLink dlink = null;

    //This initializes the application and builds the GUI
    public seSPEDTransErrors(Master masterIn) {
        master = masterIn;
        dlink = new DataLink(master);
        context = new grContext(master, false, false, true);
        // A pk of Y in any letter case turns on the secadd lookup; any other value skips it and
        // runs with permit RW.
        if (masterIn.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            // secadd is given the category and program names, and its results fill the context and
            // keep the district for print headings.
            secadd thisAdd = new secadd(masterIn, "SpecialEd",
                    "SPED XML Transmission Report");
            context.setPermit(thisAdd.passType);
            context.setLogin(thisAdd.login);
            context.setSchool(thisAdd.schoolNumberS);
            context.setDistrict(thisAdd.schoolDistrictS);
            context.setYear(getCurrYear.getDate());
            secSchoolDistrictS = thisAdd.schoolDistrictS;
            // A permit of NA ends construction before any panel is built or the frame is made
            // visible, leaving only the message window on screen.
            if (context.getPermit().equals("NA")) {
                // if permission block stop exec
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.setBounds(150, 250, 500, 50);
                // WindowAdapter has no dispose method, so dispose() here resolves to this report
                // frame; closing the message window disposes the unshown report frame, not the
                // message window.
                messWindow.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                });
                PAMSLabel WarningMessage = new PAMSLabel(
                        "Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));
                tempCon.add(WarningMessage);
                messWindow.show();
                return;
            }
            // Only the secured path creates the shared statement.
            getStatement();
        } else {
            context.setPermit("RW");
            context.setLogin("NOLOGIN");
        }

        // Order matters: setButtonPanel makes statusBar, which setDummyTablePanel uses while
        // reading rows, and setDummyTablePanel ends in setConPane, which adds the panels built by
        // these calls.
        setScreenSize();
        setProgramTitle();
        setTitlePanel();
        setButtonPanel();
        setDummyTablePanel();
        setVisible(true);
    }
//this returns the version number

    public String getVersion() {
        return (VERSION);
    }
//this sets the application window to the correct size

    public void setScreenSize() {
        // Integer division: a 1080-pixel-high screen loses 1080 / 25 = 43 pixels, giving 1037,
        // while the full screen width is kept.
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        // Take off one twenty fifth of the screen height.
        screenHeight = screenHeight - (screenHeight / 25);
        setSize(screenWidth, screenHeight);
    }
//this sets the window icon and title

    public void setProgramTitle() {
        // The path starts with a slash, so getResource resolves it from the classpath root through
        // the ResourceManager class.
        setIconImage(tk.getImage(rm.getClass().getResource(
                "/images/gears_f09.gif")));
        setTitle("SPED XML Transmission Report  " + SOURCE + "   v" + VERSION);
    }
//this sets up the title panel at the top of the report

    public void setTitlePanel() {
        titlePanel = new JPanel(new BorderLayout());
        titleLabelL = new JLabel();
        JLabel logoLabelL = new JLabel();
        JPanel tradeMarkPanel = new JPanel(new FlowLayout());
        JPanel logoPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new GridLayout(3, 0));
        JLabel DateLabelL = new JLabel();
        JLabel TimeLabelL = new JLabel();
        // DavTimer gets the two labels now and is started at the end, after the labels are placed
        // in dateTimePanel.
        davTimer = new DavTimer(DateLabelL, TimeLabelL);
        //Set the Program Title
        titleLabelL.setText(PROGRAM);
        titleLabelL.setHorizontalTextPosition(titleLabelL.CENTER);
        titleLabelL.setVerticalAlignment(titleLabelL.CENTER);
        titleLabelL.setHorizontalAlignment(titleLabelL.CENTER);
        titleLabelL.setForeground(YELLOW);
        //Set the logo
        logoLabelL.setIcon(new ImageIcon(
                tk.getImage(rm.getClass().getResource("/images/BelbetecLogo.gif")).getScaledInstance(-1, 45, Image.SCALE_SMOOTH)));

        logoPanel.add(logoLabelL);
        logoPanel.setBackground(WHITE);
        logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        //Set the date/time display
        DateLabelL.setForeground(YELLOW);
        TimeLabelL.setForeground(YELLOW);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);
        // The grid has three rows: date, time, then the viewlet button.
        dateTimePanel.add(vButton);

        //Set the Colors and modulate them if necessary
        dateTimePanel.setBackground(DK_GREEN);
        tradeMarkPanel.setBackground(DK_GREEN);
        // The empty labels on either side pad the title within the flow layout.
        tradeMarkPanel.add(new JLabel(""));
        tradeMarkPanel.add(titleLabelL);
        tradeMarkPanel.add(new JLabel(""));
        titlePanel.setBackground(DK_GREEN);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        //Add all the components to the titlePanel
        titlePanel.add(logoPanel, BorderLayout.WEST);
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);
        davTimer.start();
    }
//this loads the error table into its panel and lays out the window

    private void setDummyTablePanel() {
        // setTablePanel adds the table's scroll pane to infoBox through loadTable2, so infoBox
        // must exist first.
        infoBox = new Box(BoxLayout.Y_AXIS);
        // setTablePanel returns an empty string on every path, so the titled border shows no text.
        summaryString = setTablePanel(infoBox);
        tablePanel.add(infoBox);
        tablePanel.setBorder(new TitledBorder(
                new EtchedBorder(),
                summaryString,
                TitledBorder.LEADING,
                TitledBorder.TOP,
                new java.awt.Font("Dialog", Font.BOLD, 14),
                Color.yellow));
        // loadTable2 clears the content pane, so the title, table and south panels are added back
        // here, after setTablePanel has run.
        setConPane();
    }
//this fills the headers Vector and puts a single empty row in the data rows Vector

    private String setTablePanel2(Box infoBox) {
        // Builds one blank row so the table shows a single line of empty cells; with the eight
        // headers, data holds eight "" values.
        String str = "";
        if (tablePanel == null) {
            tablePanel = new JPanel();
        }
        tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));

        rows = new java.util.Vector(1, 1);
        java.util.Vector data = new java.util.Vector(1, 1);
        createTableHeaders();
        int numCols = headers.size();
        for (int i = 0; i < numCols; i++) {
            data.addElement("");
        }
        rows.addElement(data);
        // Loads the on-screen table first, then builds the print table from the same blank row.
        loadTable2();
        loadPrintTable();
        return (str);
    }
//this runs the Error List query and fills the headers Vector, and the data rows Vector

    private String setTablePanel(Box infoBox) {
        // The wait message is disposed on every way out, including after a SQL error.
        dm = new DisplayMessage("Please wait...processing Records.");
        String str = ""; //return the 'summary' text for the TitledBorder
        if (tablePanel == null) {
            tablePanel = new JPanel();
        }
        tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
        // A fresh Vector discards rows from any earlier load.
        rows = new java.util.Vector(1, 1);
        //this code will run the selected report
        String course = "";
        String tmpCourse = "";
        createTableHeaders();
        int numCols = headers.size();
        try {
            // Joins history and transmit records on trimmed message ids, keeps acknowledge status
            // E and sorts newest response first; the date comes back already formatted as text
            // with month, day, two-digit year and time.
            String query = "select specialedhistory.selname, specialedhistory.sefname, sesidno, segroup, seserfield, senewvalue, errorcode, errormsg, to_char(seresponsedate, 'MM/DD/YY HH:MI:SS') as seresponsedate from specialedhistory, specialedtransmit where trim(specialedhistory.semessageid) = trim(specialedtransmit.siforigmsgid) and seacknowledgestatus = 'E' ORDER BY seresponsedate DESC";
            java.sql.PreparedStatement pstmt = dlink.prepareStatement(query, false);
            stulist = pstmt.executeQuery();
            // last() is false when the result is empty; otherwise the cursor sits on the final row
            // and getRow gives the row count.
            if (!stulist.last()) {
                // No rows: the status bar is hidden, the user is told, and the method returns
                // before loadTable2, so no table is built and the panel stays empty.
                java.util.Vector data = new java.util.Vector();
                for (int i = 0; i < headers.size(); i++) {
                    rows.add(data);
                }
                stulist.close();
                stulist = null;
                statusBar.setText(null);
                statusBar.setVisible(false);
                dm.dispose();
                String message = "There were no Transmission errors found: ";
                JOptionPane.showMessageDialog(null, message, "No Errors Found", JOptionPane.ERROR_MESSAGE);
                return "";
            }
            int count = 0;
            // For example, 12 result rows give totalCount 12: the bar runs from 0 to 12 and shows
            // Processing 1 of 12 on the first pass.
            int totalCount = stulist.getRow();
            statusBar.setMinimum(count);
            statusBar.setMaximum(totalCount);
            statusBar.setValue(count);
            statusBar.setVisible(true);
            statusBar.setText("Processing " + count + " of " + totalCount);
            // beforeFirst rewinds after the counting jump to last, so the first next() lands on
            // row one.
            stulist.beforeFirst();
            while (stulist.next()) {
                count++;
                statusBar.setText("Processing " + count + " of " + totalCount);
                statusBar.setValue(count);
                // The name is built as "last, first". Each name field becomes "" when null, like
                // the fields below.
                String stuName = (stulist.getString("selname") != null ? stulist.getString("selname").trim() : "") + ", " + (stulist.getString("sefname") != null ? stulist.getString("sefname").trim() : "");

                java.util.Vector data = new java.util.Vector();

                // Values are added in the same order as listTableHeaders6, so a change to one
                // needs the same change to the other.
                data.addElement(stuName); //STUDENT
                data.addElement(stulist.getString("sesidno") != null ? stulist.getString("sesidno").trim() : ""); //SIDNO
                data.addElement(stulist.getString("segroup") != null ? stulist.getString("segroup").trim() : ""); //STUDENTS GROUP
                data.addElement(stulist.getString("seserfield") != null ? stulist.getString("seserfield").trim() : ""); // ELEMENT
                data.addElement(stulist.getString("senewvalue") != null ? stulist.getString("senewvalue").trim() : "");// DATA
                data.addElement(stulist.getString("errorcode") != null ? stulist.getString("errorcode").trim() : ""); //ERROR
                data.addElement(stulist.getString("errormsg") != null ? stulist.getString("errormsg").trim() : "");  //TRANSMISSION RESULT
                data.addElement(stulist.getString("seresponsedate") != null ? stulist.getString("seresponsedate").trim() : ""); //DATE

                rows.addElement(data);

            }// while stu
            stulist.close();
            stulist = null;
            statusBar.setText(null);
            statusBar.setVisible(false);
        } catch (java.sql.SQLException d) {
            // A SQL error is only printed; any rows read before it stay in rows and are still
            // loaded below.
            System.out.println(d.getMessage());
        }
        dm.dispose();
        // loadTable here
        loadTable2();

        return (str.trim());
    }
//this takes the column headers text from the listTableHeaders text variable and fills the headers Vector with it

    public void createTableHeaders() {
        StringTokenizer str = null;
        // Clearing first keeps repeated calls from appending a second set of headers.
        headers.removeAllElements();
        str = new StringTokenizer(listTableHeaders6, ",");
        int len = str.countTokens();
        // The array has one slot more than the headers: with eight headers, slots 0 to 7 are set
        // true and slot 8 keeps Java's default false. A new array is made on every call, so any
        // column hidden earlier becomes visible again.
        columnsVisible = new boolean[len + 1];
        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();
            // Blank tokens become "" and the rest are trimmed, so the space after a comma never
            // reaches a header.
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            headers.addElement(s);
            columnsVisible[ii] = true;
        }
    }
//this pass the information in the rows and headers Vectors to the JTable therefore updating the screen display and sets the report in motion

    public void loadTable2() {
        // Reset everything on the screen and initialize variables
        getContentPane().removeAll();
        // The content pane and the table panel are emptied so the new table replaces the old one
        // rather than stacking under it.
        tablePanel.removeAll();

        // Resets headers and columnsVisible, so a reload starts with every column shown.
        createTableHeaders();
        //converts the Vectors passed into the VOV2MDObjectArray Class into a 2 dimensional array of Objects
        Object obj[][] = objArray.fixVector(rows, rows.size(), headers.size());
        //passes the 2 dimensional array of Objects into the class
        tableModel = new seSPEDTransErrorModel(obj, headers);
        // test the model for the alternative sort Listener stuff
        sorter = new grTableSorter(tableModel);
        // The table views the sorter rather than the model, so view rows can differ from model
        // rows after sorting.
        listTable = new JTable(sorter);
        listTable.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));

        // The tooltip header replaces the default header, and the sorter is handed that same
        // instance, so both refer to the header actually shown.
        jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
        jthtt.setToolTips(loadHeaderTooltips());
        // especially for column headers...
        listTable.setTableHeader(jthtt);

        JTableHeader tableHeader = listTable.getTableHeader();
        sorter.setTableHeader(tableHeader);

        TableColumnModel tcm = listTable.getColumnModel();
        javax.swing.table.TableColumn tc = null;
        // Every column header uses the one renderer read from the header the sorter was given.
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();

        int count = tcm.getColumnCount();
        for (int i = 0; i < count; i++) {
            tc = tcm.getColumn(i);
            tc.setHeaderRenderer(tableCellRenderer);
        }

        // AttributiveCellRenderer is only the default for Object cells; setColumnWidth later gives
        // each column its own DefaultTableCellRenderer, which JTable uses in place of the default
        // for those columns.
        listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());

        // AUTO_RESIZE_OFF keeps the widths from setColumnWidth instead of squeezing the columns
        // into the viewport, so a wide table scrolls sideways.
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Releases on the table go to mouseReleased, which opens student screens.
        listTable.addMouseListener(this);

        tableScroll = new JScrollPane(listTable);

        //creates the row header object/s into the table
        jvp = new JViewport();
        // The row header shows row numbers beside the table and scrolls with it.
        jvp.setView(new grRowNumberColumnHeader(listTable));
        tableScroll.setRowHeader(jvp);
        tableScroll.repaint();

        tableScroll.getViewport().setPreferredSize(new Dimension(600, 300));

        // Needs tableModel and listTable from above, since widths are looked up through the model.
        setColumnWidth();

        // Runs again now that headers holds eight names, so the Hide Columns menu gets one
        // checkbox per column; it also makes a new statusBar and southPanel, which setConPane adds
        // afterwards.
        setButtonPanel();

        tableScroll.setBackground(GREEN);
        infoBox.add(tableScroll);
        validate();
        repaint();
        infoBox.repaint();

        // selects a column when its header is clicked
        addHeaderListener();
    }
//this builds the table used for printing all rows from the rows and headers Vectors

    public void loadPrintTable() {
        // Building the print table replaces the tableModel, sorter and columnsVisible fields, so
        // the list table's ones are kept here and put back once the print table is sized.
        seSPEDTransErrorModel listModel = tableModel;
        grTableSorter listSorter = sorter;
        // Saved because createTableHeaders replaces columnsVisible with a new all-visible array.
        boolean[] listVisible = columnsVisible;

        createTableHeaders();
        //converts the Vectors passed into the VOV2MDObjectArray Class into a 2 dimensional array of Objects
        Object obj[][] = objArray.fixVector(rows, rows.size(), headers.size());
        //passes the 2 dimensional array of Objects into the class
        tableModel = new seSPEDTransErrorModel(obj, headers);
        // test the model for the alternative sort Listener stuff
        sorter = new grTableSorter(tableModel);
        printTable = new JTable(sorter);
        printTable.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        // Runs while tableModel is still the print model, so the width lookup maps the print
        // table's columns.
        setPrintColumnWidth(printTable);
        tableModel = listModel;
        sorter = listSorter;
        columnsVisible = listVisible;
        // Tooltips are recomputed from the restored flags, so hidden list columns keep their
        // tooltips matched.
        updateHeaderTooltips();
    }

    /**
     * Pressing a header turns the pressed column index into its model index and selects that
     * single column.
     */
    public void addHeaderListener() {
        listTable.getTableHeader().addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent event) {
                JTableHeader header = (JTableHeader) event.getSource();
                int index = header.columnAtPoint(event.getPoint());
                index = listTable.convertColumnIndexToModel(index);
                listTable.setColumnSelectionInterval(index, index);
            }
        });
    }

    private String[] loadHeaderTooltips() {
        // The array is read by position against columnsVisible; its ninth entry pairs with the
        // spare ninth flag, which stays false, so it is never copied.
        String tmp[] = {
            "<html><em><b><FONT SIZE='+2'>L</FONT></b>ast Name</em></html>",
            "<html><em><b><FONT SIZE='+2'>F</FONT></b>irst Name</em></html>",
            "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's SIDNO</em></html>",
            "<html><em><b><FONT SIZE='+2'>D</FONT></b>isplay Order</em></html>",
            "<html><em><b><FONT SIZE='+2'>D</FONT></b>ata Element</em></html>",
            "<html><em><b><FONT SIZE='+2'>D</FONT></b>ata</em></html>",
            "<html><em><b><FONT SIZE='+2'>E</FONT></b>rror</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>ransmission Result</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>ransmission Date</em></html>"
        };

        return (tmp);
    }

    /**
     * Keeps only tooltips whose flag is true and packs them to the front. With flags true, false,
     * true, the second tooltip is dropped and the third moves to slot 1; unused slots at the end
     * stay null.
     */
    private void updateHeaderTooltips() {
        String[] reload = loadHeaderTooltips();
        int rCount = reload.length;
        String[] newHeaderTooltips = new String[rCount];
        int nIndex = 0;
        for (int rIndex = 0; rIndex < rCount; rIndex++) {
            if (columnsVisible[rIndex] == true) {
                newHeaderTooltips[nIndex] = reload[rIndex];
                nIndex++;
            }
        }
        jthtt.setToolTips(newHeaderTooltips);
    }
//this sets up the rest of the screen at the bottem of the GUI

    public void setButtonPanel() {
        // Line up these buttons according to how the user will use them.
        southPanel = new JPanel(new BorderLayout());
        // The south panel is 60 pixels high, with the buttons above the status bar.
        southPanel.setPreferredSize(new java.awt.Dimension(0, 60));

        statusBar = new grStatusBar();
        // One row with room for eight cells and 10-pixel gaps; six controls are added below.
        buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
        buttonPanel.setSize(new java.awt.Dimension(0, 35));

        southPanel.setBackground(YELLOW);
        buttonPanel.setBackground(YELLOW);
        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        southPanel.add(statusBar, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.NORTH);
        quitB = new stButton("Quit");
        helpB = new stButton("Help");
        termsB = new stButton("Terms of Use");
        printAllB = new stButton("Print All");
        printSelB = new stButton("Print Selected");

        quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        printAllB.setBorder(new BevelBorder(BevelBorder.RAISED));
        printSelB.setBorder(new BevelBorder(BevelBorder.RAISED));

        // Each button also reports to mouseEntered and mouseExited, which show and clear its
        // status-bar hint.
        quitB.addMouseListener(this);
        helpB.addMouseListener(this);
        termsB.addMouseListener(this);
        printAllB.addMouseListener(this);
        printSelB.addMouseListener(this);

        // Each button's click goes to its own handler method further down.
        helpB.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });
        termsB.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });
        quitB.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                quitB_actionPerformed(e);
            }
        });
        printAllB.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                printAllB_actionPerformed(e);
            }
        });

        printSelB.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                printSelB_actionPerformed(e);
            }
        });

        // Gets the current listTable; on the first call from the constructor headers is still
        // empty, so the menu holds only its label item.
        columnsMenu = createMenus(listTable);
        hideB = new ComboMenuBar(columnsMenu, new java.awt.Color(139, 229, 184));
        hideB.setBackground(new Color(139, 229, 184));
        hideB.setForeground(new Color(0, 0, 0));
        hideB.setMargin(new Insets(0, 0, 0, 0));
        hideB.setPreferredSize(new java.awt.Dimension(62, 27));
        hideB.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());

        buttonPanel.add(quitB, null);
        buttonPanel.add(hideB, null);
        buttonPanel.add(printAllB, null);
        buttonPanel.add(printSelB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
    }
    // Creating the JMenu Items for hiding columns

    private JMenu createMenus(JTable myTable) {

        // The padding spaces widen the menu label inside the fixed 62-pixel button.
        JMenu columnsMenu = new JMenu("               Hide Columns     ");
        columnsMenu.setHorizontalAlignment(SwingConstants.RIGHT);
        // This label item takes menu index 0, which is why checkbox lookups add one.
        columnsMenu.add("               Hide Columns     ");

        for (int i = 0; i < headers.size(); i++) {
            columnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(), i, myTable, columnsMenu));
        }

        columnsMenu.addMouseListener(this);

        return columnsMenu;
    }

    private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu) {

        javax.swing.JCheckBox checkboxMenuItem = new javax.swing.JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        // Each new checkbox starts checked, and its column is marked visible to match.
        columnsVisible[col] = true;

        checkboxMenuItem.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                String event;
                JCheckBox check;
                String colName;
                try {
                    // A JCheckBox's action command defaults to its text, which is the header name,
                    // so the loop finds the column by comparing names.
                    event = e.getActionCommand();
                    for (int c = 0; c < headers.size(); c++) {
                        colName = headers.get(c).toString();
                        if (event.equals(colName)) {
                            // Menu component 0 is the label item, so header c's checkbox sits at c
                            // + 1.
                            check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                            columnsVisible[c] = check.isSelected();
                            // The new flags go to the model, then a structure change rebuilds the
                            // table's columns, and setColumnWidth re-applies widths, renderers and
                            // tooltips to the columns that remain.
                            tableModel.updateColumnsVisible(columnsVisible);
                            ((javax.swing.table.AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                            setColumnWidth();
                        }
                    }

                } catch (Exception eio) {
                    // Any failure is printed, and the checkbox keeps the state it was clicked to.
                    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });
        return checkboxMenuItem;
    }

//this places the title, table and button panels in the window

    public void setConPane() {
        // BorderLayout places the title at the top, the table in the center and the buttons and
        // status bar at the bottom.
        java.awt.Container conPane = null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(DK_GREEN);
        conPane.add(titlePanel, BorderLayout.NORTH);
        conPane.add(tablePanel, BorderLayout.CENTER);
        conPane.add(southPanel, BorderLayout.SOUTH);
    }

    public void loadLastRan() {
        FileReader fr = null;
        BufferedReader br = null;
        try {
            // The relative path resolves against the working directory; a missing file ends the
            // method quietly.
            fr = new FileReader("txt/seSPEDTransError.dat");
        } catch (FileNotFoundException e) {
            return;
        }
        br = new BufferedReader(fr);
        try {
            // Only the first line is read, and its content is not kept.
            br.readLine();
        } catch (IOException e) {
            System.out.println("IO Exception");
        }
    }

    private String getDatatabBook(String dtVarName) {
        String tt = "";
        try {

            // LIMIT 1 keeps at most one row for the given element name.
            java.sql.PreparedStatement pstmt = PAMSFrame.getConnection().prepareStatement("SELECT element, manualcode FROM datatab WHERE element = ? limit 1");
            pstmt.setString(1, dtVarName);
            rs = pstmt.executeQuery();
            rs.first();
            int rows = rs.getRow();
            // first() then getRow() gives 0 when nothing matched, so the empty string is returned.
            if (rows == 0) {
                return (tt);
            }
            // A null manualcode also leaves the result as the empty string.
            if (rs.getString("manualcode") != null) {
                tt = rs.getString("manualcode").trim();
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            // A SQL error is shown in a dialog, and the empty string is returned.
            String message = "SQL Error: " + e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return (tt);
    }

    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        Object obj = e.getSource();
        // Only releases on listTable matter; releases on buttons and the menu fall through.
        if (obj == listTable) {
            // Column positions are looked up by header identifier and turned into model indices,
            // so they compare with selectedColumn in model terms even when columns are hidden or
            // moved.
            int studentColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("LAST NAME"));
            int sidnoColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SIDNO"));

            int selectedColumn = listTable.convertColumnIndexToModel(listTable.getSelectedColumn());
            // sorter.modelIndex maps the sorted view row to a model row; a result of -1 falls back
            // to the view row.
            int selectedRow = sorter.modelIndex(listTable.getSelectedRow());
            if (selectedRow == -1) {
                selectedRow = listTable.getSelectedRow();
            }
            // With more than one row selected nothing is opened.
            if (listTable.getSelectedRowCount() > 1) {
                return;
            }
            if (selectedColumn == studentColumn) {
                grStudent stu = (grStudent) tableModel.getObjectValueAt(selectedRow, studentColumn);
                int recno = 0;
                try {
                    // A record number that is not numeric leaves recno at 0, which is still passed
                    // to grCurGrades.
                    recno = Integer.parseInt(stu.getRecnum());
                } catch (NumberFormatException nfe) {
                }
                new grCurGrades(master, this, recno, true);
            } else if (selectedColumn == sidnoColumn) {
                // This branch also reads the student object from the student column, not from the
                // SIDNO cell.
                grStudent stu = (grStudent) tableModel.getObjectValueAt(selectedRow, studentColumn);
                try {
                    new grStudentInfoDialog((JFrame) this, context, stu);
                } catch (Exception e2) {
                    // A failure opening the info dialog is only printed.
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent me) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        Object obj = e.getSource();
        // Each hover puts a one-line hint in the status bar; mouseExited clears it.
        if (obj == setupB) {
            statusBar.setText("Displays The Application's Setup Options Screen.");
        } else if (obj == quitB) {
            statusBar.setText("Quits And Exits This Application.");
        } else if (obj == columnsMenu) {
            // The menu and its button turn pink while hovered and go back to BT_GREEN on exit.
            hideB.setBackground(PINK);
            columnsMenu.setBackground(PINK);
            statusBar.setText("Hide Columns Allows You To Hide Selected Columns From Viewing/Printing");
        } else if (obj == printAllB) {
            statusBar.setText("Displays Print Preview Of All Rows In Table");
        } else if (obj == printSelB) {
            statusBar.setText("Displays Print Preview Of All Rows Currently Selected In Table To Be Printed");
        } else if (obj == helpB) {
            statusBar.setText("Displays Application Specific Help.");
        } else if (obj == termsB) {
            statusBar.setText("Displays Terms Of Use.");
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        Object obj = e.getSource();
        if (obj == columnsMenu) {
            hideB.setBackground(BT_GREEN);
            columnsMenu.setBackground(BT_GREEN);
            statusBar.setText(null);
        } else {
            statusBar.setText(null);

        }
    }

    private String studsidsSQL = "";

    public void getStatement() {
        try {
            // Creation failure is printed, and stmt stays null.
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e) {
            System.out.println("Error creating statement.");
        }

    }

    public void assignToolTip(JComponent ob, String dbField) {
        // Missing input or no Master leaves the component's tooltip unchanged.
        if (ob == null || dbField == null || master == null) {
            return;
        }

        // Without a code reader, the fallback text still names the field.
        if (master.getCodeReader() == null) {
            ob.setToolTipText("No tip available-" + dbField);
            return;
        }

        // The datatab lookup is fetched once and kept in the field; a failure shows the exception
        // and leaves the field null, so the next call tries again.
        if (datatab == null) {
            try {
                datatab = master.getCodeReader().getDataTabDB();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
                ob.setToolTipText("No tip available-" + dbField);
                return;
            }
        }

        // The tooltip is the tip text, a hyphen and the field name, e.g. tip "ID" for field
        // "sesidno" gives "ID-sesidno".
        String tip = datatab.getToolTip(dbField);
        if (tip != null) {
            ob.setToolTipText(tip + "-" + dbField);
        } else {
            ob.setToolTipText("No tip available-" + dbField);
        }
    }
//this sets the column widths to fit each report column 

    public void setColumnWidth() {
        int columnCount = headers.size();
        // Arrays are indexed by original column, 0 = student name through 7 = date. Preferred
        // widths total 960 pixels, and each maximum is twice its minimum except the date, which
        // runs 100 to 150.
        int minArray[] = {125, 60, 100, 120, 90, 55, 310, 100};
        int maxArray[] = {250, 120, 200, 240, 180, 110, 620, 150};
        int prefArray[] = {125, 60, 100, 120, 90, 55, 310, 100};
        // The student name and SIDNO columns get a yellow background; the rest are white.
        java.awt.Color BACKGROUND[] = {YELLOW, YELLOW, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE};
        DefaultTableCellRenderer defaultRenderer[] = new DefaultTableCellRenderer[columnCount];
        for (int x = 0; x < columnCount; x++) {
            defaultRenderer[x] = new javax.swing.table.DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);
        }//end for

        // Loops over the table's current columns, fewer than eight when some are hidden;
        // tableModel.getNumber(j) picks the array entry used for view column j.
        for (int j = 0; j < listTable.getColumnCount(); j++) {
            int col = tableModel.getNumber(j);
            column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[col]);
            column.setMaxWidth(maxArray[col]);
            column.setPreferredWidth(prefArray[col]);
            column.setCellRenderer(defaultRenderer[col]);
            column.setHeaderRenderer(tableCellRenderer);
        } //end for (int j=0;j<headers.size();j++)		
        // Tooltips are repacked to follow the columns now shown.
        updateHeaderTooltips();
    }

    public void setPrintColumnWidth(JTable printTable) {
        int columnCount = headers.size();
        // Min, max and preferred are equal, which fixes each print column's width; the eight
        // widths total 739 pixels.
        int minArray[] = {102, 42, 115, 90, 60, 40, 200, 90};
        int maxArray[] = {102, 42, 115, 90, 60, 40, 200, 90};
        int prefArray[] = {102, 42, 115, 90, 60, 40, 200, 90};
        java.awt.Color BACKGROUND[] = {YELLOW, YELLOW, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE};
        DefaultTableCellRenderer defaultRenderer[] = new DefaultTableCellRenderer[columnCount];
        for (int x = 0; x < columnCount; x++) {
            defaultRenderer[x] = new javax.swing.table.DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);
        }//end for

        // Loops over all eight headers, since the print table is built with every column;
        // tableModel at this point is the print table's model, set by loadPrintTable just before
        // the call.
        for (int j = 0; j < columnCount; j++) {
            int col = tableModel.getNumber(j);
            column = printTable.getColumnModel().getColumn(j);
            printTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[col]);
            column.setMaxWidth(maxArray[col]);
            column.setPreferredWidth(prefArray[col]);
            column.setCellRenderer(defaultRenderer[col]);
            column.setHeaderRenderer(tableCellRenderer);
        } //end for (int j=0;j<headers.size();j++)				
        updateHeaderTooltips();
    }

    /**
     * This will set the column widths of the jtable passed: 1) with data
     * selected
     */
    public void setMyColumnWidthPrintSel(JTable listTable2) {
        System.out.println("Setting Column Width for Print Selected!");
        // The passed table is kept in printSelectedTable and sized in place.
        printSelectedTable = listTable2;
        int columnCount = headers.size();
        int minArray[] = {102, 42, 115, 90, 60, 40, 200, 90};
        int maxArray[] = {102, 42, 115, 90, 60, 40, 200, 90};
        int prefArray[] = {102, 42, 115, 90, 60, 40, 200, 90};
        java.awt.Color BACKGROUND[] = {YELLOW, YELLOW, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE};
        DefaultTableCellRenderer defaultRenderer[] = new DefaultTableCellRenderer[columnCount];
        for (int x = 0; x < columnCount; x++) {
            defaultRenderer[x] = new javax.swing.table.DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);
        }//end for

        for (int j = 0; j < columnCount; j++) {
            // Each column is sized in its own try, so a failing column is printed and the
            // remaining columns are still sized.
            try {
                // tableModel here is the list table's model field, not the selected-rows model, so
                // getNumber maps columns as they are shown on screen.
                int col = tableModel.getNumber(j);
                column = printSelectedTable.getColumnModel().getColumn(j);
                printSelectedTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
                column.setMinWidth(minArray[col]);
                column.setMaxWidth(maxArray[col]);
                column.setPreferredWidth(prefArray[col]);
                column.setCellRenderer(defaultRenderer[col]);
                column.setHeaderRenderer(tableCellRenderer);
            } catch (Exception e) {
                System.out.println("Warning:stGradeVSAgeReport.setMyColumnWidthPrintSel:" + e.getMessage());
            }
        } //end for (int j=0;j<headers.size();j++)		
    }

    //Buttons on Setup Dialog
    void closeB_actionPerformed(ActionEvent e) {

        setupFrame.setVisible(false);
    }
    
    void updateB_actionPerformed(ActionEvent e) {
        // The wait cursor and status text stay up while grCurrentGPA is constructed, then both are
        // reset.
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Update of Current Error List...");
        new grCurrentGPA(master);
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    //Buttons at Bottom of the screen
    void setupB_actionPerformed(ActionEvent e) {
        setupFrame.setVisible(true);
    }

    void helpB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Help Components...");
        // Opens help for this report under its help key, with text from seSPEDTransError.txt.
        new miscHelpBox(this, "SPED XML Transmission Report", "[helpseSPEDTransErrors]", "seSPEDTransError.txt", true);
        statusBar.setText(null);
        setCursor(dCURSOR);

    }

    void termsB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Terms Of Use Components...");
        showTerms = new miscDoTerms();
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    void quitB_actionPerformed(ActionEvent e) {
        // Disposing the frame also disposes the setup dialog it owns.
        dispose();
    }

    void printAllB_actionPerformed(ActionEvent e) {
        // The print table is rebuilt from rows on every "Print All", so it reflects the current
        // data. loadPrintTable also sizes it and leaves the list table's model and sorter in place.
        loadPrintTable();
        // Status text changes as each stage starts; it is cleared and hidden once the report call
        // returns.
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        Date currentDate = new Date();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        // The as-of date is written as day, short month name and four-digit year.
        asOfDate = sdf.format(currentDate);
        statusBar.setText("Please Wait, Formatting Report Heading Components...");
        String HEADER = "SPED XML Transmission Report";
        String SUBHEADER = asOfDate;
        // When pk is not Y, secSchoolDistrictS was never set, and string concatenation turns the
        // null into the text "null".
        String HEADER_TOPLEFT = "District: " + secSchoolDistrictS;
        String HEADER_MIDDLELEFT = "";
        String HEADER_BOTTOMLEFT = "";
        String HEADER_MIDDLERIGHT = SOURCE + " " + VERSION;
        String HEADER_BOTTOMRIGHT = "";
        String FOOTER_TOPLEFT = "";
        String FOOTER_BOTTOMLEFT = "";
        String FOOTER_TOPRIGHT = "";
        statusBar.setText("Please Wait, Loading Print Reporting Components...");

        // Uses printTable, just rebuilt, not the on-screen table, so hidden columns and the
        // current sort do not apply.
        new miscPrintJasperReport(printTable, 1, HEADER, SUBHEADER, HEADER_TOPLEFT, HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT, FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT, FOOTER_TOPRIGHT);
        statusBar.setText(null);
        statusBar.setVisible(false);
    }

    /**
     * This builds a table holding only the selected rows and stores it in
     * printSelTable for printing
     */
    public void makePrintSelectedJtable() {

        try {
            System.out.println("now in the makePrintSelectedJtable method...");
            int rowsSelectedCount = listTable.getSelectedRowCount();
            int adjSelectedRowCount = rowsSelectedCount + listTable.getSelectedRow();
            int totalRows = adjSelectedRowCount - listTable.getSelectedRow();
            // getSelectedRows and getValueAt both work in view terms, so the copy follows the
            // current sort and holds only the visible columns in their on-screen order.
            int[] rowsSelected = listTable.getSelectedRows();
            java.util.Vector stutempRows = new java.util.Vector(1, 1);

            for (int i : rowsSelected) {
                java.util.Vector cols = new java.util.Vector(1, 1);
                for (int j = 0; j < listTable.getColumnCount(); j++) {
                    // Every cell becomes a String, so the copy holds text rather than the original
                    // objects.
                    String val = ((listTable.getValueAt(i, j)).toString());
                    cols.addElement(val);
                }
                stutempRows.addElement(cols);
                cols = null;
            } //end of for rowsSelected

            java.util.Vector stuheaders2 = new java.util.Vector(1, 1);
            // Headers come from the view's column names, so they match the copied columns in count
            // and order.
            for (int i = 0; i < listTable.getColumnCount(); i++) {
                String x = listTable.getColumnName(i);
                stuheaders2.add(x);
            }

            //converts the Vectors passed into the VOV2MDObjectArray Class into a 2 dimensional array of Objects
            Object obj[][] = objArray.fixVector(stutempRows, stutempRows.size(), stuheaders2.size());
            //passes the 2 dimensional array of Objects into the class
            seSPEDTransErrorModel tableModel = new seSPEDTransErrorModel(obj, stuheaders2);

            // test the model for the alternative sort Listener stuff
            TableSorter sorter = new TableSorter(tableModel);

            // make a new table for this frame.
            JTable listTable2 = new JTable(tableModel);
            listTable2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
            JScrollPane tempTableScroll = new JScrollPane();
            tempTableScroll.getViewport().add(listTable2);
            // The frame holding the copy is sized but never shown; the table is only used as print
            // input.
            JFrame tempFrame = new JFrame();
            tempFrame.setSize(600, 400);
            JPanel tempPanel = new JPanel();
            tempPanel.add(tempTableScroll);
            tempFrame.getContentPane().add(tempPanel);
            tempFrame.setVisible(false);
            listTable2.setPreferredScrollableViewportSize(new Dimension(590, 390));
            // Sizes the new table with the fixed print widths before it becomes printSelTable.
            setMyColumnWidthPrintSel(listTable2);
            // make printSelectedTable from this new table...
            printSelTable = listTable2;
        } //end of try

        catch (Exception makestujtable2) {
            // Any failure is printed, and printSelTable keeps whatever table it held before.
            makestujtable2.printStackTrace();
            System.out.println("the exception in makePrintSelectedjtable method is " + makestujtable2);
        } //end of catch 

    }

    void printSelB_actionPerformed(ActionEvent e) {
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        Date currentDate = new Date();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        asOfDate = sdf.format(currentDate);
        // create a warning message
        if (listTable.getSelectedRowCount() == 0) {
            // bring up dialog here
            new showDialog(thisPane, "Please Select the Rows you want to Print!,\n", true);
            return;
        } //end of if
        // call make Printable Selected Jtables here!

        makePrintSelectedJtable();
        statusBar.setText("Please Wait, Formatting Report Heading Components...");
        String HEADER = "SPED XML Transmission Report";
        String SUBHEADER = asOfDate;
        String HEADER_TOPLEFT = "District: " + secSchoolDistrictS;
        String HEADER_MIDDLELEFT = "";
        String HEADER_BOTTOMLEFT = "";
        String HEADER_MIDDLERIGHT = SOURCE + " " + VERSION;
        String HEADER_BOTTOMRIGHT = "";
        String FOOTER_TOPLEFT = "";
        String FOOTER_BOTTOMLEFT = "";
        String FOOTER_TOPRIGHT = "";
        statusBar.setText("Please Wait, Loading Print Reporting Components...");

        // Prints only the rows that were selected, using the same heading layout as Print All.
        new miscPrintJasperReport(printSelTable, 1, HEADER, SUBHEADER, HEADER_TOPLEFT, HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT, FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT, FOOTER_TOPRIGHT);
        statusBar.setText(null);
        statusBar.setVisible(false);
    }
}

/*
 * Builds a full-screen report window that lists special-education students with their IEP, entry
 * and exit dates and up to six support services, then adds rows that tally open, exited and
 * missing IEPs and open services. The constructor checks the caller's permission and then runs
 * jbInit, which lays out the panels and a blank 24-column table, builds the column show/hide
 * dialog, and opens the instruction box, which in turn opens the modal setup dialog. Setup fills
 * district, school and year choices from the sponsor table and from stored preferences or a local
 * file. The range strings, the flag pairs (yesFlag/noFlag, gradeFlag/alphaFlag) and asOfDate are
 * shared fields that codeList reads to build its query. codeList fetches rows through
 * getStusCentral, which also builds the special-ed check that specialList uses; specialList turns
 * the rows into table rows and createEditableTable rebuilds the JTable from them.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscGetCoIp;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.personnel.pePersonnelFunctions;
import pams.sped.miscIsJsped;

/**
 * The frame registers itself as the TableModelListener on each table model it builds and as the
 * MouseListener on every button except Hide, and its listener methods have empty bodies. All
 * screen work happens in the anonymous listeners and helper methods below.
 */
public class stSpedReport extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {
    Toolkit toolKitTK = Toolkit.getDefaultToolkit();
    /**
     * central and local are filled only by getConnection, and only while they are still null, so a
     * connection that was made once is kept for later calls.
     */
    Connection central = null;
    Connection local = null;
    JPanel contentPane;
    Master master;
    /**
     * dlink runs every query in this class; getStus passes false as its second argument and
     * getStusCentral passes true.
     */
    DataLink dlink = null;
    Frame thisFrame;
    Container thisPane;
    /**
     * Holds the 24 column headers added in jbInit; its size fixes the width of the blank rows, the
     * cell count given to fixVector, the length of columnsVisible and the number of check boxes in
     * the hide dialog.
     */
    Vector myTblHeadersV = new Vector(1, 1);
    private Statement stmt;
    /**
     * manualLoader supplies the "schoolyear" list that setup turns into the year Choice.
     */
    private manualReader manualLoader = new manualReader();
    int screenHeight;
    int screenWidth;
    /**
     * schoolNumberS and schoolDistrictS start as "" and are replaced by the secured user's values
     * when the master reports "Y"; District() also overwrites schoolDistrictS.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * Permit holds the pass type from secadd, or "RW" for a master that does not report "Y".
     */
    String Permit = "";
    String codeName;
    PAMSButton helpB;
    PAMSButton printB;
    PAMSButton setupB;
    PAMSButton quitB;
    PAMSButton termsB;
    PAMSButton cmdHide;
    Vector code = new Vector(1, 1);
    JComboBox enthn;
    JComboBox sped;
    /**
     * Rebuilt on each setup call; its selected item is written back as the "Year" preference when
     * setup falls back to the local file.
     */
    Choice year;
    JTextField one1;
    JTextField two;
    JTextField three;
    JTextField four;
    JTextField five;
    JTextField six;
    JTextField seven;
    JTextField eight;
    JTextField nine;
    JTextField ten;
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);
    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);
    private Color green = new Color(102, 153, 153);
    /**
     * Receives the first four characters of the row picked in the special-codes table.
     */
    String SkipCodeNo;
    /**
     * asOfDate is placed into the active-student filter of codeList and parsed by getStusCentral
     * with the pattern yyyy-MM-dd, so it must already hold a value in that form before codeList
     * runs.
     */
    String asOfDate;
    String ethnicCode;
    String gradeTO;
    String gradeFROM;
    JTextField dateToC;
    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel myButtonPanel = new JPanel();
    JPanel codePanel = new JPanel();
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane codeScroll = new JScrollPane();
    JTable myTable = new JTable();
    JTable codeTable = new JTable();
    String dateFromS;
    String dateToS;
    String schoolYear;
    String centralIP;
    String localIP;
    /**
     * With DEBUG true, createEditableTable attaches a click listener to each new table.
     */
    private boolean DEBUG = true;
    // Flags
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    // Tables
    TableSorter tableSorter;
    TableModel model;
    // Vectors
    Vector districtVectorV;
    Vector siteVectorV;
    /**
     * These four range strings start as "" and are set from preferences or the local file in
     * setup; getSite, codeList, getConnection and the printed header all read them.
     */
    String scFROM = "";
    String scTO = "";
    String DistTO = "";
    String DistFROM = "";
    /**
     * dateTO is reset to today's date in setup; showDate stores its result in dateTO when called
     * with 1 and in dateFROM when called with 2.
     */
    String dateTO;
    String dateFROM;
    String dateOut;
    // Process Label
    JLabel processLabel;
    /**
     * showProcessingMsg replaces this bar with a new one each time it runs, so specialList always
     * updates the bar that is on screen.
     */
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    JDialog setupDial;
    JDialog setupDial2;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;
    /**
     * setupDial1 is reused by skipCodes; getConnection declares its own local dialog with the same
     * name, which hides this field inside that block.
     */
    JDialog setupDial1 = new JDialog();
    /**
     * The flags work in pairs, and their starting values match the radio buttons that setup marks
     * as selected: yesFlag true goes with the "YES" button and gradeFlag true with the "GRADE"
     * button.
     */
    boolean phoneFlag = true;
    boolean socialFlag = false;
    boolean yesFlag = true;
    boolean noFlag = false;
    boolean gradeFlag = true;
    boolean alphaFlag = false;
    /**
     * hasKP is set only on the secured path, and setup uses it to limit the school lists.
     */
    private boolean hasKP = false;
    private GetCurrYear getMyYear;
    private Connection miscCo;
    /**
     * Built by getStusCentral before specialList reads it; while it is still null, specialList's
     * null-pointer catch keeps every student.
     */
    private miscIsJsped myJSped;
    private JDialog hideColumnsMenu = null;
    /**
     * One flag per header, indexed by column position; updateColumnVisibility passes the whole
     * array to myTblModel.
     */
    private boolean[] columnsVisible;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * createEditableTable replaces this model on each rebuild, and updateColumnVisibility talks to
     * whichever model is current.
     */
    private miscTableHide myTblModel = null;
    private JPanel hidePanel;
    /**
     * Preferences are keyed by district, school, login and the program key "stSpedReport", so each
     * login keeps its own saved ranges.
     */
    miscPreferences myPreferences;
    private String LoginS;

    /**
     * The constructor stores the master and a DataLink, resolves the permission and then builds
     * the screen. A denied user gets only a message window and the frame is never laid out.
     */
    public stSpedReport(Master m) {
        thisFrame = this;
        thisPane = getContentPane();
        master = m;
        dlink = new DataLink(master);

        // Only a master reporting "Y" goes through secadd; its pass type, school, district and
        // login fill the security fields used later by setup.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Stu Master", "Fourth Grade NAEP List");
            Permit = thisAdd.passType; // ie. RW, R, NA
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            LoginS = thisAdd.login;

            // For "NA" the method returns before jbInit runs. WindowAdapter has no dispose method,
            // so the dispose() in the message window's handler disposes this frame and not the
            // message window.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        } else {
            // A master that does not report "Y" gets full access and leaves LoginS null; setup
            // turns that null into an empty string.
            Permit = "RW";
        }

        // Any exception from building the screen is only printed, so a partial window may stay
        // open.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Component initialization.
     * @throws Exception
     */
    private void jbInit() throws Exception {
        // Reads the screen size first because setButtons uses screenWidth to size the button
        // panel.
        screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        setSize(screenWidth, screenHeight);
        getContentPane().setBackground(panelbg);
        getContentPane().add(myProgNamePanel, "North");
        getContentPane().add(myTablePanel, "Center");
        getContentPane().add(myButtonPanel, "South");

        // Six leading columns plus six service groups of three (service code, entry, exit) give 24
        // headers. setColumnSizes and specialList both assume exactly this order and this count.
        String[] headers = {"Student Name", "ID", "GR", "IEP Date", "Entry Date", "Exit Date", "SV1", "Entry1", "Exit1",
                "SV2", "Entry2", "Exit2", "SV3", "Entry3", "Exit3", "SV4", "Entry4", "Exit4", "SV5", "Entry5", "Exit5", "SV6", "Entry6",
                "Exit6"};
        for (int i = 0; i < headers.length; i++) {
            myTblHeadersV.addElement(headers[i]);
        }

        // setButtons must run after screenWidth is known; before that the field is 0 and the
        // panel's preferred width would be 0.
        setButtons();
        myTablePanel.setBackground(panelbg);
        myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        JLabel nameL = new JLabel("Special Education List", SwingConstants.LEADING);
        nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        // Fills in the program name, site, date, and version into the frame
        // header
        String dateOut = this.getLDate();
        // The first title shows the site as "TESTING"; createEditableTable rewrites the title with
        // the name returned by getSite.
        String currentName = "TESTING";

        this.setTitle("Special Education List" + "                               " + "Site: " + currentName + "                           " + "Date: " + dateOut + "                    " + "Version:" + version() + "   JQD");

        // BEGIN "BLANK" TABLE CODE
        myTablePanel.add(myTblScroll, null);

        myTablePanel.setBackground(panelbg);
        myTblScroll.getViewport().add(myTable, null);
        // The frame becomes visible before the blank table exists so that the modal dialogs opened
        // below have a showing parent.
        this.setVisible(true);
        // END "BLANK" TABLE CODE
        this.createBlankTable(0);
        // Must follow the blank table: it sizes columnsVisible from the headers and builds one
        // check box per header.
        this.createMenus(this.myTable);
        // instruction ends by calling setup, whose dialog is modal, so jbInit waits here until
        // setup is closed; the window-closing listener below is only added after that.
        this.instruction();

        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    }

    /*
     * Creates a blank table
     */
    void createBlankTable(int i) {
        // Only i == 0 fills the two rows with one empty string per header and rebuilds the table;
        // for any other value the vectors are built but the table on screen stays as it is.
        try {
            Vector colsV = new Vector(1, 1);
            Vector cols2V = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);
            colsV = new Vector(1, 1);
            if (i == 0) {
                for (int y = 0; y < myTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }
            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);
            if (i == 0) {
                createEditableTable(blankTableV);
            }
        } catch (Exception clearScnEx) {
            System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
        }
    }

    // Creates a editable table to edit information
    void createEditableTable(Vector tablesInfoV) {
        try {
            try {
                // The old scroll pane is removed before the rebuild; if it is not in the panel the
                // exception is ignored.
                myTablePanel.remove(myTblScroll);
            } catch (Exception scrollRmEx) {
            }
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();

            // fixVector is given the row vector, the row count and the header count, and its
            // Object[][] result becomes the data of a new miscTableHide.
            Object[][] obj = objArray.fixVector(tablesInfoV, tablesInfoV.size(), myTblHeadersV.size());

            // Each call makes a new model, sorter and JTable, so listeners attached to the
            // previous table are dropped with it; the hide check boxes reach the current table
            // through stSpedReport.this.myTable.
            myTblModel = new miscTableHide(obj, myTblHeadersV);
            grTableSorter tableSorter;
            tableSorter = new grTableSorter(myTblModel);
            myTable = new JTable(tableSorter);

            // Users may drag columns; setColumnSizes addresses columns by their position in the
            // column model, so after a drag, widths and colours follow the position and not the
            // header.
            myTable.getTableHeader().setReorderingAllowed(true);

            System.out.println(" num rows in table: " + myTblModel.getRowCount());

            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.setTableHeader(myTable.getTableHeader());

            myTable.getColumnModel();
            myTable.getSelectionModel();

            // Applies colours, tool tips and widths before the table is put in its scroll pane.
            setColumnSizes(0);

            // getSite needs scFROM, scTO and DistFROM; they still hold "" until setup loads them.
            String currentName = getSite();
            System.out.println(currentName);
            this.setTitle("Special Education List" + "                         " + "Site: " + currentName + "                        " + "Date: " + getLDate() + "                               " + "Version:" + version() + "  JQD");

            JLabel nameL = new JLabel("Special Education List", SwingConstants.LEADING);
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            nameL.setForeground(Color.red);
            myProgNamePanel.removeAll();
            myProgNamePanel.add(nameL);

            // Create the scroll pane and add the table to it.
            myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // getting the size of the window to determine the size of the
            // table.
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // The viewport is kept a margin smaller than the screen, with minimums for small
            // screens: a 1280 by 1024 screen gives 1220 by 834, while an 800 by 600 screen gives
            // the floor of 760 by 450.
            int w_coord = 0;
            int h_coord = 0;
            w_coord = (screenSize.width > 800 ? (screenSize.width - 60) : 760);
            h_coord = (screenSize.height > 600 ? (screenSize.height - 190) : 450);
            myTable.setPreferredScrollableViewportSize(new Dimension(w_coord, h_coord));

            // This later call replaces the single-interval mode set above, so single selection is
            // what applies.
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // selecting...
            if (ALLOW_ROW_SELECTION) { // true by default
                // The frame listens on the sorter model; tableChanged has an empty body.
                model = myTable.getModel();
                model.addTableModelListener(this);

                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        // Ignore extra messages.
                        if (e.getValueIsAdjusting())
                            return;

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No rows are selected.");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int acolu = myTable.getSelectedColumn();
                            int arow = myTable.getSelectedRow();
                        }
                    }
                });
            }

            // if row selections is off, could select by columns
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {
                    // We allow both row and column selection, which implies
                    // individual cell selection.
                }
                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        // Ignore extra messages.
                        if (e.getValueIsAdjusting())
                            return;

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No columns are selected.");
                        } else {
                            int selectedCol = lsm.getMinSelectionIndex();
                            int acolu = myTable.getSelectedColumn();
                            int arow = myTable.getSelectedRow();
                        }

                    }
                });
            }
            if (DEBUG) {
                myTable.addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                    }
                });
            }

            // The new scroll pane replaces the one removed at the start, and revalidate plus
            // repaint lay out and draw it.
            myTablePanel.add(myTblScroll);

            myTablePanel.revalidate();
            myTablePanel.repaint();
        } catch (Exception allEx) {
            {
                System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
            }
        }
    }

    // *****************************************************************************
    public void setColumnSizes(int i) {
        // Gives each column a coloured renderer with a tool tip and fixed minimum, maximum and
        // preferred widths. Any exception is swallowed, so a model with fewer than 24 columns
        // keeps the settings made before the failing index.
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;

            // numCols only controls how often the outer loop repeats; each pass sets all 24
            // columns by index.
            int numCols = myTable.getModel().getColumnCount();
            // Turn off any autoresize mode so we can set column widths.
            myTable.sizeColumnsToFit(0); // yes, 0 is correct!

            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                // A null column ends the method at once.
                if (column == null)
                    return;

                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[24];
                // Colours follow the column groups: name and ID blue, grade yellow, the three
                // dates green, then the service triples cycle blue, yellow, green.
                Color[] color = {blueColor, blueColor, yellowColor, greenColor, greenColor, greenColor,
                        blueColor, blueColor, blueColor, yellowColor, yellowColor, yellowColor, greenColor, greenColor, greenColor, blueColor,
                        blueColor, blueColor, yellowColor, yellowColor, yellowColor, greenColor, greenColor, greenColor};

                String[] toolTip = {"Student Name", "Student ID Number", "Grade", "IEP Date", "Entry Dt", "Exit Dt", "Service 1",
                        "Service 1 Entry", "Service 1 Exit", "Service 2", "Service 2 Entry", "Service 2 Exit", "Service 3",
                        "Service 3 Entry", "Service 3 Exit", "Service 4", "Serviec 4 Entry", "Service 4 Exit", "Service 5", "Service 5 Entry",
                        "Service 5 Exit", "Service 6", "Service 6 Entry", "Service 6 Exit"};

                for (int x = 0; x < 24; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }

                // Widths are read at the same index as the column. For example, column 0 (Student
                // Name) gets minimum 10, maximum 200 and preferred 120, and column 2 (GR) gets 20,
                // 200 and 30.
                int[] minArray = {10, 10, 20, 25, 20, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
                int[] maxArray = {200, 200, 200, 200, 200, 100, 100, 100, 100, 100, 100, 100, 100, 100, 200, 100, 100, 100, 100, 100, 100,
                        100, 100, 100};
                int[] preArray = {120, 70, 30, 70, 70, 70, 30, 80, 70, 30, 80, 70, 30, 80, 70, 30, 80, 70, 30, 80, 70, 30, 80, 70};

                // All 24 columns are set on each pass, so a model with fewer columns throws on the
                // first missing index and the catch ends the method.
                for (int j = 0; j < 24; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }
        } catch (Exception e) {

        }
    }

    // Shows the setup dialog for the report options
    void setup() throws IOException {
        // Builds and shows the modal setup dialog. It loads the district and school lists, fills
        // the year, district and school choices, restores saved selections from preferences or
        // from specialReport.doc, and hands the choices to the Ok listener.
        try {
            setupDial = new JDialog(this, "Setup Box", true);
            setupDial.setBackground(panelbg);
            JLabel blankLabel = new JLabel("          ");
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new GridLayout(7, 1));
            setupDial.setBackground(panelbg);
            // Order matters: District sets schoolDistrictS, which Site uses to filter the school
            // query.
            this.District();
            this.Site();
            this.getLDate();
            System.out.println(districtVectorV);

            JPanel panel3 = new JPanel();
            panel3.setBackground(panelbg);
            JPanel panel4 = new JPanel();
            panel4.setBackground(panelbg);
            JPanel panel8 = new JPanel();
            panel8.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            JPanel panel99 = new JPanel();
            panel99.setBackground(panelbg);
            JPanel panel11 = new JPanel();
            panel11.setBackground(panelbg);
            JPanel panel88 = new JPanel();
            panel88.setBackground(panelbg);
            JPanel panel89 = new JPanel();
            panel89.setBackground(panelbg);

            year = new Choice();
            // Each year is wrapped in a one-element Vector so the same bracket-stripping code as
            // the district list can be used.
            Vector ye = manualLoader.getVector("schoolyear");
            Vector reasons = new Vector(1, 1);
            for (int i = 0; i < ye.size(); i++) {
                Vector holding = new Vector(1, 1);
                holding.add(ye.elementAt(i).toString());
                reasons.add(holding);
            }

            // Strips the brackets that Vector.toString adds: "[0506]" split on "[" gives one token
            // "0506]", and splitting that on "]" gives "0506". A value that itself contains "["
            // keeps its first token unstripped.
            for (int i = 0; i <= reasons.size() - 1; i++) {
                String d = reasons.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                if (len == 1 || len == 2) {
                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");
                    if (len == 1) {
                        d = str2.nextToken();
                    }
                }
                year.add(d);
            }
            // "0607" is selected by default and may be replaced by the saved "Year" below.
            year.select("0607");
            year.setBackground(yellowColor);
            JLabel yeare = new JLabel("SCHOOL YEAR:     ");
            yeare.setForeground(yellowColor);
            panel88.add(yeare);
            panel88.add(year);
            panel88.add(new Label("                                              "));

            Choice distFromC = new Choice();
            distFromC.setBackground(yellowColor);
            Choice distToC = new Choice();
            distToC.setBackground(yellowColor);
            // Only a user whose district is "900" sees every district from the sponsor table; all
            // other users get just their own district in both choices.
            if (this.master.getSA().getDistrict().equals("900")) {
                // lenght ends up as the last index either way: size 1 gives 0, size 5 gives 4. An
                // empty list gives -1, so the loop adds nothing.
                int lenght = 0;
                if (districtVectorV.size() == 1)
                    lenght = 0;
                else
                    lenght = districtVectorV.size() - 1;
                for (int i = 0; i <= lenght; i++) {
                    String d = districtVectorV.elementAt(i).toString();
                    StringTokenizer str = new StringTokenizer(d, "[");
                    int len = str.countTokens();
                    if (len == 1 || len == 2) {
                        d = str.nextToken();
                        StringTokenizer str2 = new StringTokenizer(d, "]");
                        if (len == 1) {
                            d = str2.nextToken();
                        }
                    }

                    distToC.add(d);
                    distFromC.add(d);
                }
            } else {
                String distN = this.master.getSA().getDistrict();
                distToC.add(this.schoolDistrictS);
                distToC.select(this.schoolDistrictS);

                distFromC.add(this.schoolDistrictS);
                distFromC.select(this.schoolDistrictS);
            }

            Choice scFromC = new Choice();
            scFromC.setBackground(yellowColor);
            Choice scToC = new Choice();
            scToC.setBackground(yellowColor);
            // The From list starts with a blank entry and the To list ends with an extra "999"
            // entry, selected by default, so an unchanged range takes in every listed school.
            scFromC.add(" ");
            for (int j = 0; j < this.siteVectorV.size(); j++) {
                String p = this.siteVectorV.elementAt(j).toString();
                StringTokenizer str3 = new StringTokenizer(p, "[");
                int len = str3.countTokens();
                // Only values that split into one token are stripped; any other value is added as
                // it stands.
                if (len == 1) {
                    p = str3.nextToken();
                    StringTokenizer str4 = new StringTokenizer(p, "]");
                    if (len == 1) {
                        p = str4.nextToken();
                    }
                }

                scToC.add(p);
                scFromC.add(p);
            }
            scToC.add("999");
            scToC.select("999");

            // Restrict a secured user to his own school
            if (this.hasKP && !schoolNumberS.equals("700")) {
                scToC.removeAll();
                scFromC.removeAll();
                scToC.add(schoolNumberS);
                scToC.select(schoolNumberS);
                scFromC.add(schoolNumberS);
                scFromC.select(schoolNumberS);
            }

            // Each item listener is given this frame so it can update the range fields.
            scFromC.addItemListener(new StSpedReportScFromItemListener(this));
            scToC.addItemListener(new StSpedReportScToItemListener(this));

            distFromC.addItemListener(new StSpedReportDistFromItemListener(this));
            distToC.addItemListener(new StSpedReportDistToItemListener(this));

            JLabel dis = new JLabel("DISTRICT FROM:      ");
            dis.setForeground(yellowColor);
            panel3.add(dis);
            panel3.add(distFromC);
            JLabel to = new JLabel("     TO:     ");
            to.setForeground(yellowColor);
            panel3.add(to);
            panel3.add(distToC); // dist to
            panel3.add(new JLabel("                "));

            JLabel school = new JLabel("SCHOOL FROM:     ");
            school.setForeground(yellowColor);
            panel4.add(school);
            panel4.add(scFromC);
            JLabel to2 = new JLabel("     TO:     ");
            to2.setForeground(yellowColor);
            panel4.add(to2);
            panel4.add(scToC);
            panel4.add(new JLabel("                 "));

            // The As Of field starts at today's date; a click on it is handled by a listener that
            // is given this frame.
            dateTO = this.getLDate();
            System.out.println(dateTO + dateFROM);
            JLabel date = new JLabel("AS OF DATE:    ");
            date.setForeground(yellowColor);
            panel8.add(date);
            dateToC = new JTextField(dateTO);
            dateToC.setBackground(yellowColor);
            dateToC.addMouseListener(new StSpedReportDateToMouseListener(this));
            panel8.add(dateToC);
            panel8.add(new JLabel("                                                     "));

            JLabel include = new JLabel("LIST ONLY ACTIVE STUDENTS:          ");
            include.setForeground(yellowColor);
            panel11.add(include);
            // "YES" starts selected, in line with yesFlag being true.
            JRadioButton yes = new JRadioButton("YES", true);
            yes.setBackground(panelbg);
            JRadioButton no = new JRadioButton("NO");
            no.setBackground(panelbg);
            ButtonGroup group5 = new ButtonGroup();
            group5.add(yes);
            group5.add(no);
            yes.addActionListener(new StSpedReportYesListener(this));
            no.addActionListener(new StSpedReportNoListener(this));
            panel11.add(yes);
            panel11.add(no);
            panel11.add(new Label(" "));

            JLabel include2 = new JLabel("LIST BY:    ");
            include2.setForeground(yellowColor);
            panel89.add(include2);
            // "GRADE" starts selected, in line with gradeFlag being true.
            JRadioButton grade = new JRadioButton("GRADE", true);
            grade.setBackground(panelbg);
            JRadioButton alpha = new JRadioButton("ALPHABETICALLY");
            alpha.setBackground(panelbg);
            ButtonGroup group6 = new ButtonGroup();
            group6.add(grade);
            group6.add(alpha);
            grade.addActionListener(new StSpedReportGradeListener(this));
            alpha.addActionListener(new StSpedReportAlphaListener(this));
            panel89.add(grade);
            panel89.add(alpha);
            panel89.add(new Label("              "));

            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);

            // String.valueOf on a null field gives the text "null", which is turned into "" so
            // preferences are keyed by an empty value; LoginS is null for any master not reporting
            // "Y".
            String securityDistrict = String.valueOf(this.schoolDistrictS).trim();
            if (securityDistrict.equals("null"))
                securityDistrict = "";
            String securitySchool = String.valueOf(this.schoolNumberS).trim();

            if (securitySchool.equals("null"))
                securitySchool = "";
            String securityLogin = String.valueOf(this.LoginS).trim();
            if (securityLogin.equals("null"))
                securityLogin = "";

            myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "stSpedReport", this.master
                    .getConnection());

            // Saved values come from preferences in the order DistrictTo, DistrictFrom, SchoolTo,
            // SchoolFrom, Year. Choice.select with a string not in the list leaves the current
            // selection, but the range field still keeps the saved string.
            try {
                this.DistTO = myPreferences.getPreference("DistrictTo");
                distToC.select(this.DistTO);

                this.DistFROM = myPreferences.getPreference("DistrictFrom");
                distFromC.select(this.DistFROM);

                this.scTO = myPreferences.getPreference("SchoolTo");
                scToC.select(this.scTO);

                this.scFROM = myPreferences.getPreference("SchoolFrom");
                scFromC.select(this.scFROM);

                year.select(myPreferences.getPreference("Year"));

            } catch (Exception prefError) {
                try {
                    DataInputStream in = new DataInputStream(new FileInputStream("specialReport.doc"));
                    this.DistTO = in.readLine();
                    distToC.select(this.DistTO);

                    this.DistFROM = in.readLine();
                    distFromC.select(this.DistFROM);

                    this.scTO = in.readLine();
                    scToC.select(this.scTO);

                    this.scFROM = in.readLine();
                    scFromC.select(this.scFROM);

                    year.select(in.readLine());

                    in.close();

                    // Copies the file values into preferences so later runs take the first path; a
                    // failure here is ignored.
                    try {
                        myPreferences.setPreference("DistrictTo", this.DistTO);
                        myPreferences.setPreference("DistrictFrom", this.DistFROM);
                        myPreferences.setPreference("SchoolTo", this.scTO);
                        myPreferences.setPreference("SchoolFrom", this.scFROM);
                        myPreferences.setPreference("Year", year.getSelectedItem().toString());
                    } catch (Exception pref) {

                    }
                } catch (Exception ie) {

                }
            }

            PAMSButton okay = new PAMSButton("Ok");
            PAMSButton cancel = new PAMSButton("Cancel");

            // The Ok listener is given the four range choices so it can read the final selections.
            okay.addActionListener(new StSpedReportOkayListener(this, distFromC, distToC, scToC, scFromC));

            cancel.addActionListener(new StSpedReportCancelListener(this));
            southPanel.add(okay);
            southPanel.add(cancel);

            tempCon.add(panel88);
            tempCon.add(panel3);
            tempCon.add(panel4);
            tempCon.add(panel8);
            tempCon.add(panel11);
            tempCon.add(panel89);
            tempCon.add(southPanel);
            tempCon.setBackground(panelbg);
            // setup returns only after the modal dialog is closed.
            setupDial.setBounds(420, 200, 350, 300);
            setupDial.show();

        } catch (Exception setupEx) {
            System.out.println("in 'SpecialReportDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(this.getContentPane(), "Unable to show the specialcode screen. \n 23" + "Error: " + setupEx, true);
        }
    }

    /**
     * Returns the sponsor name when the school range is a single school; when the range spans
     * several schools it returns "700". If the query fails, the result is null or has no row, and
     * the school code itself is returned. For example, with scFROM and scTO both "" and no
     * matching row, the result is "".
     */
    public String getSite() {
        ResultSet tmpRS = null;
        String siteName;
        if (scFROM.equals(scTO)) {
            String query = "Select spname from sponsor where spschool = '" + scFROM + "' and spdistrict = '" + DistFROM + "'";
            try {
                tmpRS = dlink.executeQuery(query, false);
            } catch (Exception io) {
                System.out.println(query);
                System.out.println("Error at : " + io);
            }

            try {
                if (tmpRS.first()) {
                    siteName = tmpRS.getString("spname");
                    siteName.trim();
                } else
                    siteName = scFROM;
            } catch (Exception ei) {
                System.out.println("site name");
                siteName = scFROM;
            }
        } else
            siteName = "700";
        return siteName;
    }

    /* Funcion that creates a vector that contains the districts information */
    public void District() {
        if (this.master.getSA().getDistrict().equals("900")) {
            String queryS = "select distinct spdistrict from sponsor";
            // getStus returns null when there are no rows, and createDistrictList turns null into
            // an empty list.
            ResultSet tmpRS = this.getStus(queryS);
            this.districtVectorV = this.createDistrictList(tmpRS);
            schoolDistrictS = "";
        } else {
            schoolDistrictS = this.master.getSA().getDistrict();
            this.districtVectorV = new Vector(1, 1);
            this.districtVectorV.addElement(schoolDistrictS);
        }
    }

    /* Funcion that creates a vector that contains the sites information */
    public void Site() {
        // With schoolDistrictS empty, which is always the case for a "900" user, the query lists
        // every school in the sponsor table.
        String queryS = "select distinct spschool from sponsor";
        if (!schoolDistrictS.equals(""))
            queryS += " where spdistrict = '" + schoolDistrictS + "'";
        System.out.println(" site query: " + queryS);
        ResultSet tmpRS = this.getStus(queryS);
        this.siteVectorV = this.createSiteList(tmpRS);
    }

    /**
     * Each district becomes its own one-element Vector, which is why setup strips "[" and "]" from
     * the toString of each entry. Null values become "" and all values are trimmed.
     */
    Vector createDistrictList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);

        try {
            if (stusRS == null) {
                return returnV;
            }

            // If first() throws, an empty list is returned at once instead of reaching the outer
            // handler.
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createDistrictList', " + "exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()) {
                do {
                    Vector colsV = new Vector(1, 1);
                    String dist = stusRS.getString("spdistrict");
                    if (dist == null) {
                        dist = "";
                    }
                    dist = dist.trim();

                    colsV = new Vector(1, 1);
                    colsV.addElement(dist);
                    returnV.addElement(colsV);
                } while (stusRS.next()); // returns true if exists, false if
                // not
            } else {
                return returnV;
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', " + "exception convertRSEx is:  " + convertRSEx);
            // After an error the method shows a message and returns the rows collected so far.
            this.myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4" + "Error: " + convertRSEx, true);
        }
        return returnV;
    } // end createDistrictList

    /**
     * Same shape as createDistrictList, reading the spschool column.
     */
    Vector createSiteList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);

        try {
            if (stusRS == null) {
                return returnV;
            }

            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createSiteList', " + "exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()) {
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("spschool");
                    if (site == null) {
                        site = "";
                    }
                    site = site.trim();

                    colsV = new Vector(1, 1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while (stusRS.next()); // returns true if exists, false if
                // not
            } else {
                return returnV;
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createSiteList', " + "exception convertRSEx is:  " + convertRSEx);
            this.myDialog = new showDialog(getContentPane(), "Unable to convert school numbers. 6" + "Error: " + convertRSEx, true);
        }
        return returnV;
    } // end creatSiteList

    /**
     * Creates the six buttons and wires them up. Hide opens the dialog that createMenus builds in
     * jbInit, so that dialog must exist before Hide is pressed.
     */
    public void setButtons() {
        printB = new PAMSButton("           Print           ", "Print the table");
        setupB = new PAMSButton("            Setup            ", "Change setup options");
        quitB = new PAMSButton("            Quit            ", "Quit this program");
        helpB = new PAMSButton("            Help            ", "Get help for this program");
        termsB = new PAMSButton("            Terms            ", "Display terms of use");

        cmdHide = new PAMSButton("            Hide            ", "Hide columns on report");
        myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);
        myButtonPanel.add(cmdHide);

        // The frame's own empty mouse handlers are attached to the Print, Setup, Quit, Help and
        // Terms buttons.
        printB.addMouseListener(this);
        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                print_from_jasper();
            }
        });

        setupB.addMouseListener(this);
        setupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Setup clears the table back to blank rows before reopening the setup dialog.
                createBlankTable(0);
                try {
                    setup();
                } catch (Exception ioe) {
                    System.out.println("CreateBlankTable Error: " + ioe);
                }
            }
        });

        quitB.addMouseListener(this);
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Quit hides and disposes only this frame.
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        });

        helpB.addMouseListener(this);
        helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // The wait cursor is shown while the help screen is being constructed.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    ApplicationHelpScreen help = new ApplicationHelpScreen("stSpedReport");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception helpEx) {
                    myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24" + "Error: " + helpEx, true);
                    System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                    System.out.println("Unable to show the help program");
                }
            }
        });

        termsB.addMouseListener(this);
        termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    miscDoTerms terms = new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25" + "Error: " + termsEx, true);
                    System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                } // end try/catch
            }
        });
        cmdHide.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                hideColumnsMenu.show();
            }
        });

        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // The panel is as wide as the screen, so this must run after jbInit has read screenWidth.
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

    }

    /**
     * Sends the table on screen to the Jasper print helper, with a header built from the current
     * district, school and year ranges and the version string.
     */
    private void print_from_jasper() {

        String title = "Special Education List Report";
        String subheader = "";
        String topleft1 = "Dist: " + DistFROM + " - " + DistTO;
        String topleft2 = "School: " + scFROM + " - " + scTO;
        String topleft3 = "Year: " + schoolYear;
        String topright2 = version();
        String topright3 = "";
        String bottomleft1 = "";
        String bottomleft2 = "";
        String bottomright1 = "";
        miscPrintJasperReport printReport = new miscPrintJasperReport(myTable, 1, title, subheader, topleft1, topleft2, topleft3,
                topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7, 7);

    }

    /**
     * Joins stu0001 to specialed on the student id for the chosen year, with inclusive string
     * ranges on district and school, then passes the rows through specialList into the table. It
     * reads DistFROM, DistTO, scFROM, scTO, schoolYear and asOfDate, which must be set beforehand.
     */
    void codeList() {
        String query = "Select distinct seiepplccommeetdate, seprogexitdate, seservplandate, ";
        query += "sesupservstartdate1, sesupservtermdate1, sesupspservcode1, ";
        query += "sesupservstartdate2, sesupservtermdate2, sesupspservcode2, ";
        query += "sesupservstartdate3, sesupservtermdate3, sesupspservcode3, ";
        query += "sesupservstartdate4, sesupservtermdate4, sesupspservcode4, ";
        query += "sesupservstartdate5, sesupservtermdate5, sesupspservcode5, ";
        query += "sesupservstartdate6, sesupservtermdate6, sesupspservcode6, ";
        query += "serefernum, ";
        query += "stlname, stfname, stmidname, stgrade, stsidno, seservstartdate ";
        query += " from stu0001,specialed where styear ='";
        // The ranges compare strings, so "05" to "12" takes in "07" but "5" to "12" takes in
        // nothing, because "5" sorts after "12".
        query += schoolYear + "' and (stdistrict >= '" + DistFROM + "' and stdistrict <='";
        query += DistTO + "' ) and (stschool >= '" + scFROM + "' and stschool <='" + scTO + "')";
        query += " and stsidno = sesidno ";
        // Taken together, the two yesFlag clauses keep only students with no stldate whose stedate
        // is on or before asOfDate or is empty.
        if (yesFlag) {
            query += " and (stldate <= '" + asOfDate + "' or stldate is null) and";
            query += "(stedate <= '" + asOfDate + "' or stedate is null)";
        }

        if (yesFlag)
            query += " and stldate is null";
        // serefernum DESC comes after the student id, so each student's rows sit together with the
        // highest reference number first. specialList keeps that first row and skips the rest. If
        // neither flag is set there is no ORDER BY, and repeated rows may not be next to each
        // other.
        if (alphaFlag)
            query += " order by stlname, stfname, stmidname, stsidno, serefernum DESC";
        else if (gradeFlag)
            query += " order by stgrade, stlname, stfname, stmidname, stsidno, serefernum DESC";
        // getStusCentral also builds myJSped, so it must run before specialList.
        ResultSet tmpRS = this.getStusCentral(query);
        Vector list = specialList(tmpRS);
        // An empty or null result still rebuilds the table, leaving it with no rows.
        this.createEditableTable(list);
    }

    /**
     * Turns each result row into 24 cells in header order. It skips students that myJSped rejects
     * and repeated ids, and then adds a blank row and five summary rows of counts. A progress
     * dialog is shown only when the result has at least one row.
     */
    Vector specialList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        // LastSidno holds the last id added to the table, so a run of rows for the same student is
        // reduced to its first row; lost counts the rows dropped.
        String LastSidno = "";
        int lost = 0;
        int count = 0;
        try {
            if (stusRS == null) {
                return returnV;
            }

            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'specialList', " + "exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()) {
                this.showProcessingMsg();
                // Jumping to the last row gives the row count for the progress bar; for 250 rows
                // the bar runs from 1 to 250.
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;
                stusRS.first();
                int noiep = 0;
                int openiep = 0;
                int exitiep = 0;
                int twen = 0;
                int nineteen = 0;
                int eighteen = 0;
                int sixth = 0;
                int fifth = 0;
                int fourth = 0;
                int eleven = 0;
                int ten = 0;
                int eight = 0;
                int seven = 0;
                int six = 0;
                int three = 0;
                int one = 0;

                do {
                    // Painting the panel with its own Graphics redraws it at once inside this
                    // loop, which would otherwise not let the label and bar refresh.
                    processLabel.setText(" Processing record " + procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    // procCounter counts every row read, including rows that are skipped or
                    // dropped as repeats.
                    procCounter++;

                    Vector colsV = new Vector(1, 1);

                    String last1 = stusRS.getString("stlname");
                    // Null names become "", and each part is trimmed before the name cell is
                    // built.
                    if (last1 == null || last1 == "")
                        last1 = "";
                    last1 = last1.trim();

                    String first1 = stusRS.getString("stfname");
                    if (first1 == null || first1 == "")
                        first1 = "";
                    first1 = first1.trim();

                    String mid = stusRS.getString("stmidname");
                    if (mid == null || mid == "")
                        mid = "";
                    mid = mid.trim();
                    // The middle name becomes an initial: "Anne" becomes "A."; a one-letter middle
                    // name stays as it is.
                    if (mid.length() > 1)
                        mid = mid.substring(0, 1) + ".";

                    String grade = stusRS.getString("stgrade");
                    if (grade == null || grade == "")
                        grade = "";
                    grade = grade.trim();

                    String sidno = stusRS.getString("stsidno");
                    if (sidno == null || sidno == "")
                        sidno = "";
                    sidno = sidno.trim();
                    // In a do-while loop, continue jumps to the stusRS.next() test, so a rejected
                    // student is skipped and the loop goes on. LastSidno is not updated for that
                    // row.
                    try {
                        if (!myJSped.isSpedStudent(sidno)) {
                            continue;
                        }
                    } catch (NullPointerException npe) {
                    }
                    // Only a repeat of the last added id counts as a repeat; the same id further
                    // down the result is added again.
                    if (sidno.equals(LastSidno)) {
                        System.out.println(" skip multiple of: " + sidno);
                        lost++;
                    } else {

                        String exit = stusRS.getString("seprogexitdate");
                        if (exit == null || exit == "")
                            exit = "";
                        exit = exit.trim();

                        // Exit dates are cut to their first seven characters, so "2011-06-15"
                        // becomes "2011-06". Every exit date longer than seven characters adds one
                        // to exitiep.
                        if (exit.length() > 7) {
                            exit = exit.substring(0, 7);
                            exitiep++;
                        }

                        String enter = stusRS.getString("seservstartdate");
                        if (enter == null || enter == "")
                            enter = "";
                        enter = enter.trim();
                        // When the service start date is empty, the service plan date is shown as
                        // the entry date instead.
                        if (enter.equals("")) {
                            enter = stusRS.getString("seservplandate");
                            if (enter == null || enter == "")
                                enter = "";
                            enter = enter.trim();
                        }
                        if (enter.length() > 7)
                            enter = enter.substring(0, 7);
                        // noiep counts students with neither an IEP date nor an exit date; openiep
                        // counts students with an IEP date longer than seven characters and no
                        // exit date.
                        String iep = stusRS.getString("seiepplccommeetdate");
                        if (iep == null || iep == "") {
                            iep = "";
                            if (exit.equals(""))
                                noiep++;
                        }
                        iep = iep.trim();
                        if (iep.length() > 7) {
                            iep = iep.substring(0, 7);
                            if (exit.equals(""))
                                openiep++;
                        }

                        // Service start dates are kept in full, while term dates are cut to seven
                        // characters like the exit date.
                        String start1 = stusRS.getString("sesupservstartdate1");
                        if (start1 == null || start1 == "")
                            start1 = "";
                        start1 = start1.trim();

                        String end1 = stusRS.getString("sesupservtermdate1");
                        if (end1 == null || end1 == "")
                            end1 = "";
                        end1 = end1.trim();
                        if (end1.length() > 7)
                            end1 = end1.substring(0, 7);
                        String serv1 = stusRS.getString("sesupspservcode1");
                        // A code of exactly "0" becomes blank and a one-digit code gets a leading
                        // zero after trimming, so " 3" becomes "03"; "0 " is not equal to "0" and
                        // becomes "00".
                        if (serv1 == null || serv1 == "" || serv1.equals("0"))
                            serv1 = "";
                        serv1 = serv1.trim();
                        if (serv1.length() == 1)
                            serv1 = "0" + serv1;
                        // A service is counted only while its term date is empty; each listed code
                        // adds to its own counter, and other codes are shown but not counted.
                        if (end1.equals("")) {
                            if (serv1.equals("20"))
                                twen++;
                            else if (serv1.equals("01"))
                                one++;
                            else if (serv1.equals("03"))
                                three++;
                            else if (serv1.equals("06"))
                                six++;
                            else if (serv1.equals("07"))
                                seven++;
                            else if (serv1.equals("08"))
                                eight++;
                            else if (serv1.equals("10"))
                                ten++;
                            else if (serv1.equals("11"))
                                eleven++;
                            else if (serv1.equals("14"))
                                fourth++;
                            else if (serv1.equals("15"))
                                fifth++;
                            else if (serv1.equals("16"))
                                sixth++;
                            else if (serv1.equals("18"))
                                eighteen++;
                            else if (serv1.equals("19"))
                                nineteen++;
                        }

                        // Slots 2 to 6 repeat slot 1's rules and add to the same counters, so one
                        // student with the same open code in two slots adds 2 to that counter.
                        String start2 = stusRS.getString("sesupservstartdate2");
                        if (start2 == null || start2 == "")
                            start2 = "";
                        start2 = start2.trim();
                        String end2 = stusRS.getString("sesupservtermdate2");
                        if (end2 == null || end2 == "")
                            end2 = "";
                        end2 = end2.trim();
                        if (end2.length() > 7)
                            end2 = end2.substring(0, 7);
                        String serv2 = stusRS.getString("sesupspservcode2");
                        if (serv2 == null || serv2 == "" || serv2.equals("0"))
                            serv2 = "";
                        serv2 = serv2.trim();
                        if (serv2.length() == 1)
                            serv2 = "0" + serv2;
                        if (end2.equals("")) {
                            if (serv2.equals("20"))
                                twen++;
                            else if (serv2.equals("01"))
                                one++;
                            else if (serv2.equals("03"))
                                three++;
                            else if (serv2.equals("06"))
                                six++;
                            else if (serv2.equals("07"))
                                seven++;
                            else if (serv2.equals("08"))
                                eight++;
                            else if (serv2.equals("10"))
                                ten++;
                            else if (serv2.equals("11"))
                                eleven++;
                            else if (serv2.equals("14"))
                                fourth++;
                            else if (serv2.equals("15"))
                                fifth++;
                            else if (serv2.equals("16"))
                                sixth++;
                            else if (serv2.equals("18"))
                                eighteen++;
                            else if (serv2.equals("19"))
                                nineteen++;
                        }

                        // Slot 3 follows the same trimming, padding and counting rules as slot 1.
                        String start3 = stusRS.getString("sesupservstartdate3");
                        if (start3 == null || start3 == "")
                            start3 = "";
                        start3 = start3.trim();
                        String end3 = stusRS.getString("sesupservtermdate3");
                        if (end3 == null || end3 == "")
                            end3 = "";
                        end3 = end3.trim();
                        if (end3.length() > 7)
                            end3 = end3.substring(0, 7);
                        String serv3 = stusRS.getString("sesupspservcode3");
                        if (serv3 == null || serv3 == "" || serv3.equals("0"))
                            serv3 = "";
                        serv3 = serv3.trim();
                        if (serv3.length() == 1)
                            serv3 = "0" + serv3;
                        if (end3.equals("")) {
                            if (serv3.equals("20"))
                                twen++;
                            else if (serv3.equals("01"))
                                one++;
                            else if (serv3.equals("03"))
                                three++;
                            else if (serv3.equals("06"))
                                six++;
                            else if (serv3.equals("07"))
                                seven++;
                            else if (serv3.equals("08"))
                                eight++;
                            else if (serv3.equals("10"))
                                ten++;
                            else if (serv3.equals("11"))
                                eleven++;
                            else if (serv3.equals("14"))
                                fourth++;
                            else if (serv3.equals("15"))
                                fifth++;
                            else if (serv3.equals("16"))
                                sixth++;
                            else if (serv3.equals("18"))
                                eighteen++;
                            else if (serv3.equals("19"))
                                nineteen++;
                        }

                        // Slot 4 follows the same trimming, padding and counting rules as slot 1.
                        String start4 = stusRS.getString("sesupservstartdate4");
                        if (start4 == null || start4 == "")
                            start4 = "";
                        start4 = start4.trim();
                        String end4 = stusRS.getString("sesupservtermdate4");
                        if (end4 == null || end4 == "")
                            end4 = "";
                        end4 = end4.trim();
                        if (end4.length() > 7)
                            end4 = end4.substring(0, 7);
                        String serv4 = stusRS.getString("sesupspservcode4");
                        if (serv4 == null || serv4 == "" || serv4.equals("0"))
                            serv4 = "";
                        serv4 = serv4.trim();
                        if (serv4.length() == 1)
                            serv4 = "0" + serv4;
                        if (end4.equals("")) {
                            if (serv4.equals("20"))
                                twen++;
                            else if (serv4.equals("01"))
                                one++;
                            else if (serv4.equals("03"))
                                three++;
                            else if (serv4.equals("06"))
                                six++;
                            else if (serv4.equals("07"))
                                seven++;
                            else if (serv4.equals("08"))
                                eight++;
                            else if (serv4.equals("10"))
                                ten++;
                            else if (serv4.equals("11"))
                                eleven++;
                            else if (serv4.equals("14"))
                                fourth++;
                            else if (serv4.equals("15"))
                                fifth++;
                            else if (serv4.equals("16"))
                                sixth++;
                            else if (serv4.equals("18"))
                                eighteen++;
                            else if (serv4.equals("19"))
                                nineteen++;
                        }

                        // Slot 5 follows the same trimming, padding and counting rules as slot 1.
                        String start5 = stusRS.getString("sesupservstartdate5");
                        if (start5 == null || start5 == "")
                            start5 = "";
                        start5 = start5.trim();
                        String end5 = stusRS.getString("sesupservtermdate5");
                        if (end5 == null || end5 == "")
                            end5 = "";
                        end5 = end5.trim();
                        if (end5.length() > 7)
                            end5 = end5.substring(0, 7);
                        String serv5 = stusRS.getString("sesupspservcode5");
                        if (serv5 == null || serv5 == "" || serv5.equals("0"))
                            serv5 = "";
                        serv5 = serv5.trim();
                        if (serv5.length() == 1)
                            serv5 = "0" + serv5;
                        if (end5.equals("")) {
                            if (serv5.equals("20"))
                                twen++;
                            else if (serv5.equals("01"))
                                one++;
                            else if (serv5.equals("03"))
                                three++;
                            else if (serv5.equals("06"))
                                six++;
                            else if (serv5.equals("07"))
                                seven++;
                            else if (serv5.equals("08"))
                                eight++;
                            else if (serv5.equals("10"))
                                ten++;
                            else if (serv5.equals("11"))
                                eleven++;
                            else if (serv5.equals("14"))
                                fourth++;
                            else if (serv5.equals("15"))
                                fifth++;
                            else if (serv5.equals("16"))
                                sixth++;
                            else if (serv5.equals("18"))
                                eighteen++;
                            else if (serv5.equals("19"))
                                nineteen++;
                        }

                        // Slot 6 follows the same trimming, padding and counting rules as slot 1.
                        String start6 = stusRS.getString("sesupservstartdate6");
                        if (start6 == null || start6 == "")
                            start6 = "";
                        start6 = start6.trim();
                        String end6 = stusRS.getString("sesupservtermdate6");
                        if (end6 == null || end6 == "")
                            end6 = "";
                        end6 = end6.trim();
                        if (end6.length() > 7)
                            end6 = end6.substring(0, 7);
                        String serv6 = stusRS.getString("sesupspservcode6");
                        if (serv6 == null || serv6 == "" || serv6.equals("0"))
                            serv6 = "";
                        serv6 = serv6.trim();
                        if (serv6.length() == 1)
                            serv6 = "0" + serv6;
                        if (end6.equals("")) {
                            if (serv6.equals("20"))
                                twen++;
                            else if (serv6.equals("01"))
                                one++;
                            else if (serv6.equals("03"))
                                three++;
                            else if (serv6.equals("06"))
                                six++;
                            else if (serv6.equals("07"))
                                seven++;
                            else if (serv6.equals("08"))
                                eight++;
                            else if (serv6.equals("10"))
                                ten++;
                            else if (serv6.equals("11"))
                                eleven++;
                            else if (serv6.equals("14"))
                                fourth++;
                            else if (serv6.equals("15"))
                                fifth++;
                            else if (serv6.equals("16"))
                                sixth++;
                            else if (serv6.equals("18"))
                                eighteen++;
                            else if (serv6.equals("19"))
                                nineteen++;
                        }

                        // The cell order must match myTblHeadersV: name, ID, grade, IEP, entry,
                        // exit, then code, start and end for each service slot.
                        colsV = new Vector(1, 1);
                        colsV.addElement(last1 + " " + first1 + " " + mid);
                        colsV.addElement(sidno);
                        colsV.addElement(grade);
                        colsV.addElement(iep);
                        colsV.addElement(enter);
                        colsV.addElement(exit);
                        colsV.addElement(serv1);
                        colsV.addElement(start1);
                        colsV.addElement(end1);
                        colsV.addElement(serv2);
                        colsV.addElement(start2);
                        colsV.addElement(end2);
                        colsV.addElement(serv3);
                        colsV.addElement(start3);
                        colsV.addElement(end3);
                        colsV.addElement(serv4);
                        colsV.addElement(start4);
                        colsV.addElement(end4);
                        colsV.addElement(serv5);
                        colsV.addElement(start5);
                        colsV.addElement(end5);
                        colsV.addElement(serv6);
                        colsV.addElement(start6);
                        colsV.addElement(end6);

                        // LastSidno is updated only for rows that are added, which is what the
                        // repeat check compares against.
                        LastSidno = sidno;

                        returnV.addElement(colsV);
                        count++;
                    }
                } while (stusRS.next()); // returns true if exists, false if
                // not
                System.out.println(" this number in the table: " + count);
                System.out.println(" this number lost: " + lost);
                // The progress dialog is closed once the last row has been read; the summary rows
                // follow.
                processDialog.dispose();
                // A row of blanks separates the student rows from the summary rows.
                Vector colsV = new Vector(1, 1);
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                returnV.addElement(colsV);
                // Summary rows put a label at index 3 with its count at index 4, and further pairs
                // at indexes 8 and 9, 14 and 15, and 20 and 21.
                colsV = new Vector(1, 1);
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Open IEP:");
                colsV.addElement(String.valueOf(openiep));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Exit IEP:");
                colsV.addElement(String.valueOf(exitiep));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("No IEP:");
                colsV.addElement(String.valueOf(noiep));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                returnV.addElement(colsV);
                // The service counters fill the next four rows in columns: 01, 03, 06 and 07 in
                // the first pair of cells, 08, 10 and 11 in the second, 14, 15 and 16 in the
                // third, and 18, 19 and 20 in the fourth.
                colsV = new Vector(1, 1);
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 01:");
                colsV.addElement(String.valueOf(one));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 08:");
                colsV.addElement(String.valueOf(eight));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 14:");
                colsV.addElement(String.valueOf(fourth));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 18:");
                colsV.addElement(String.valueOf(eighteen));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                returnV.addElement(colsV);
                colsV = new Vector(1, 1);
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 03:");
                colsV.addElement(String.valueOf(three));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 10:");
                colsV.addElement(String.valueOf(ten));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 15:");
                colsV.addElement(String.valueOf(fifth));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 19:");
                colsV.addElement(String.valueOf(nineteen));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                returnV.addElement(colsV);
                colsV = new Vector(1, 1);
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 06:");
                colsV.addElement(String.valueOf(six));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 11:");
                colsV.addElement(String.valueOf(eleven));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 16:");
                colsV.addElement(String.valueOf(sixth));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 20:");
                colsV.addElement(String.valueOf(twen));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                returnV.addElement(colsV);
                colsV = new Vector(1, 1);
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement("Service 07:");
                colsV.addElement(String.valueOf(seven));
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                colsV.addElement(" ");
                returnV.addElement(colsV);
            } else {
                return returnV;
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 39: in 'specialList', " + "exception convertRSEx is:  " + convertRSEx);
            this.myDialog = new showDialog(getContentPane(), "Unable to convert list information. 3" + "Error: " + convertRSEx, true);
        }
        return returnV;
    } // end specialList

    /**
     * Rewrites the text of a date field. Six digits (MMDDYY) or eight digits with no slash
     * (MMDDYYYY) are first reordered to year-month-day, so "03152011" becomes "2011-03-15". The
     * text then goes through GetADate, FormatDate and makeDate, and the "/"-separated result is
     * rejoined with "-". A result with fewer than three parts throws NoSuchElementException.
     */
    public void showDate(JTextField datetxt, int ss) {
        String curDateStr = datetxt.getText(); // grabs the text in the box
        // and parses it to revise the
        // format
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = year + "-" + month + "-" + day;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = year + "-" + month + "-" + day;
        }
        if (curDateStr != null)
            curDateStr = curDateStr.trim();
        // creates a new date
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null)
            newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken(), month = datefix.nextToken(), dates = (year + "-" + month + "-" + datefix.nextToken());
        finDateStr = dates;

        boolean dateCheck = false;
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int dayNumber = today.get(Calendar.DAY_OF_WEEK);
            datetxt.setText(finDateStr);
        } else
            datetxt.setText(finDateStr);

        // ss 1 stores the result in dateTO and ss 2 in dateFROM; any other value only updates the
        // text field.
        if (ss == 1)
            dateTO = finDateStr;
        else if (ss == 2)
            dateFROM = finDateStr;
    }

    /**
     * Opens a non-modal dialog with a label and a new progress bar, so the record loop in
     * specialList keeps running while it is shown. The setBounds call replaces the earlier size
     * and position with 400 by 100 at (200, 300).
     */
    private void showProcessingMsg() {

        processDialog = new JDialog(this, "Records", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);
        Dimension frmSize = this.getSize();
        processDialog.setLocation(((frmSize.width - 300) / 2), ((frmSize.height - 100) / 2));

        // Build interface
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, "Center");

        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));

        pbar = new JProgressBar();
        pbar.setMinimum(0);
        // specialList replaces this maximum of 500 with the real row count.
        pbar.setMaximum(500);
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);

        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel, "Center");

        processDialog.setResizable(false);
        processDialog.setBounds(200, 300, 400, 100);
        // The frame's default close operation becomes do-nothing; the frame's own windowClosing
        // listener still calls dispose.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();
    }

    /**
     * Returns today's local date as a four-digit year, two-digit month and two-digit day joined
     * with "-", the same form that getStusCentral parses.
     */
    private String getLDate() {
        /* Returns the local date stamp */
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    private String version() {
        String ver = " stumaster.stSpedReport.java 08.23.11";
        return ver;
    }

    /**
     * Returns the result only when it has at least one row; a query failure, an empty result or an
     * error gives null. Its message dialogs are anchored on setupDial's content pane, so setupDial
     * must already exist, which setup ensures before calling District and Site.
     */
    ResultSet getStus(String query) {
        // Queries the database for the information stored in the indicated
        // table
        ResultSet myRS = null; // initialize myRS

        try {
            String newQuery = query;
            try {
                myRS = dlink.executeQuery(newQuery, false);
                System.out.println("queryS is: " + newQuery);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            }

            try {
                if (myRS.first()) {
                    return myRS;
                }

            } catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;

            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27" + "Error: " + RSEx, true);

            return myRS;
        }
        String msg = "No records were found for:\n\n";

        return null;
    }

    // Adds the 'blank' to the top of the drop down lists
    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");

        return tempBox;
    }

    /* This method brings up a dialog window to display the special codes */
    void skipCodes(Vector code) throws IOException {
        try {
            setupDial1 = new JDialog(this, "Special Codes", true);
            setupDial1.setBackground(panelbg);
            JLabel blankLabel = new JLabel("          ");
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial1.setBackground(panelbg);
            System.out.println(code);
            this.createSkipTable(code);

            JPanel jp = new JPanel();

            tempCon.add(codePanel, "Center");

            JLabel blankLabel2 = new JLabel("     ");
            blankLabel2.setBackground(panelbg);

            tempCon.setBackground(panelbg);

            setupDial1.setBounds(200, 190, 220, 300);
            setupDial1.show();
        } catch (Exception setupEx) {
            System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the skip code dialog screen");
            myDialog = new showDialog(this.getContentPane(), "Unable to show the special code screen. \n 23" + "Error: " + setupEx, true);
        }
    }

    /**
     * The one-column version of setColumnSizes, used by the special-codes table: blue cells, width
     * 20 to 220, preferred 195.
     */
    public void setColumnSizes2() {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;

            int numCols = codeTable.getModel().getColumnCount();
            // Turn off any autoresize mode so we can set column widths.
            codeTable.sizeColumnsToFit(0); // yes, 0 is correct!

            for (int ii = 0; ii < numCols; ii++) {
                column = codeTable.getColumnModel().getColumn(ii);
                if (column == null)
                    return;

                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[1];
                Color[] color = {blueColor};

                String[] toolTip = {"Special Code"};

                for (int x = 0; x < 1; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }

                int[] minArray = {20};
                int[] maxArray = {220};
                int[] preArray = {195};

                for (int j = 0; j < 1; j++) {
                    column = codeTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }
        } catch (Exception e) {
            System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
        }
    }

    /**
     * Rebuilds codeTable each time it is called. Selecting a cell in column 0 stores the first
     * four characters of its value in SkipCodeNo, so "ABCD-xyz" gives "ABCD"; a value shorter than
     * four characters throws StringIndexOutOfBoundsException inside the listener.
     */
    void createSkipTable(Vector tablesInfoV) {
        // Create a JTable based upon information in a Vector of records,
        // headers, and display the table on the screen. The table is built
        // from three parts: a Model, a SorterModel, and a JTable.

        try {
            try {
                codePanel.remove(codeScroll);
            } catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            }

            Vector codesHeadersV = new Vector(1, 1);
            String[] headers = {"Special Codes"};
            for (int i = 0; i < headers.length; i++) {
                codesHeadersV.addElement(headers[i]);
            }

            stSpecialTableModel codeModel = new stSpecialTableModel(tablesInfoV, codesHeadersV);
            tableSorter = new TableSorter(codeModel);
            codeTable = new JTable(tableSorter);

            codeTable.getTableHeader().setReorderingAllowed(true);

            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // Clicking a header sorts the code table through TableSorter.
            tableSorter.addMouseListenerToHeaderInTable(codeTable);

            codeTable.getColumnModel();
            codeTable.getSelectionModel();

            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            // Create the scroll pane and add the table to it.
            codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // Set the preferred size of the viewport :: decides how large the
            // viewport will be
            codeTable.setPreferredScrollableViewportSize(new Dimension(195, 230));

            // Resize columns
            setColumnSizes2();

            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            if (ALLOW_ROW_SELECTION) { // true by default
                model = codeTable.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = codeTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    // Unlike the main table, these listeners do not skip adjusting events, so a
                    // pick can fire while the selection is still changing.
                    public void valueChanged(ListSelectionEvent e) {

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();

                            if (acolu == 0 && arow >= 0) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                SkipCodeNo = SkipCodeNo.substring(0, 4);
                                setupDial1.dispose();
                                setupDial1.dispose();
                            }

                        }
                    }
                });
            }

            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {
                    // We allow both row and column selection, which implies
                    // individual cell selection.
                }
                // The column selection listener does the same pick, so a change in either the row
                // or the column selection can store the code and close the dialog.
                ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            int selectedCol = lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();

                            if (acolu == 0 && arow >= 0) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                SkipCodeNo = SkipCodeNo.substring(0, 4);
                                setupDial1.dispose();
                                setupDial1.dispose();
                            }

                        }
                    }
                });
            }

            codePanel.add(codeScroll, null);
            codePanel.setBackground(panelbg);
            codePanel.repaint();
        } catch (Exception e) {
            System.out.println("VendorTable Error" + e);
        }

    }

    /**
     * The TableColumnModelListener methods have empty bodies.
     */
    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnAdded(TableColumnModelEvent e) {
    }

    /**
     * Called for every change to a table model this frame listens on; its body is empty.
     */
    public void tableChanged(TableModelEvent e) {
    }

    /**
     * Mouse events from the buttons arrive here and are ignored.
     */
    public void mouseClicked(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }

    // Looks up the central and local ip numbers and opens both connections
    public void getConnection() {

        try {
            DataInputStream in = new DataInputStream(new FileInputStream("ipData.doc"));
            centralIP = in.readLine();
            localIP = in.readLine();
            in.close();

        } catch (Exception ie) {
            // Fetches the sponsor rows for the chosen district and year whose school is scFROM,
            // "700" or empty.
            String query = " select sppamsisite, spschool from sponsor where spdistrict = '" + DistFROM + "' and (spschool = '"
                    + scFROM;
            query += "' or spschool = '700' or spschool = '') and spyear = '" + this.schoolYear + "'";

            ResultSet ips = this.getStus(query);
            System.out.println(query);
            Vector ipVector = this.getIPList(ips);
            System.out.println(ipVector);
            // Each list entry is a one-element Vector, so its toString is "[abc]" and substring(1,
            // length - 1) gives "abc".
            centralIP = ipVector.elementAt(0).toString().substring(1, ipVector.elementAt(0).toString().length() - 1);

            try {
                // If there is no second entry, the local address falls back to the central one.
                localIP = ipVector.elementAt(1).toString().substring(1, ipVector.elementAt(1).toString().length() - 1);
            } catch (Exception io) {
                localIP = ipVector.elementAt(0).toString().substring(1, ipVector.elementAt(0).toString().length() - 1);
            }
            System.out.println(centralIP + " " + localIP);
        }
        if (central == null) {
            // Display progress/status frame
            JDialog getcoDia = new JDialog();
            getcoDia.setTitle("Testing Central Office Connection...Please Wait");
            getcoDia.setSize(new Dimension(375, 30));

            int sHeight = (int) toolKitTK.getScreenSize().getHeight();
            int sWidth = (int) toolKitTK.getScreenSize().getWidth();

            // The status dialog is placed 525 pixels from the right edge and 305 from the bottom:
            // a 1280 by 1024 screen puts it at (755, 719).
            getcoDia.setLocation((sWidth - 500) - 25, (sHeight - 250) - 55);
            getcoDia.repaint();
            getcoDia.setVisible(true);

            // get the connection
            miscGetCoIp mgcip = new miscGetCoIp(this.schoolYear, master, false, false);
            central = mgcip.makeConnection(centralIP);

            // clear mem
            mgcip = null;

            // hide/close
            getcoDia.setVisible(false);
            getcoDia.dispose();
            getcoDia = null;

        }

        if (local == null) {
            // Display progress/status frame
            JDialog getloDia = new JDialog();
            getloDia.setTitle("Testing Local Connection...Please Wait");
            getloDia.setSize(new Dimension(375, 30));

            int sHeight = (int) toolKitTK.getScreenSize().getHeight();
            int sWidth = (int) toolKitTK.getScreenSize().getWidth();

            getloDia.setLocation((sWidth - 500) - 25, (sHeight - 250) - 55);
            getloDia.setVisible(true);

            // get the connection
            miscGetCoIp mgcip = new miscGetCoIp(this.schoolYear, master, false, false);
            local = mgcip.makeConnection(localIP);

            // clear mem
            mgcip = null;

            // This check runs only inside the local branch, so when local already exists and
            // central fails, no dialog is shown.
            if (local == null || central == null) {
                try {
                    JDialog setupDial1 = new JDialog(this, "Change Local IP", true);
                    setupDial1.setBackground(panelbg);
                    Container tempCon = setupDial1.getContentPane();
                    tempCon.setBackground(panelbg);
                    tempCon.setLayout(new BorderLayout());
                    setupDial1.setBackground(panelbg);

                    JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    JPanel gPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

                    bPanel.setBackground(panelbg);
                    cPanel.setBackground(panelbg);
                    dPanel.setBackground(panelbg);
                    ePanel.setBackground(panelbg);
                    fPanel.setBackground(panelbg);
                    gPanel.setBackground(panelbg);

                    JPasswordField passTF = new JPasswordField(12);
                    JTextField iplTF = new JTextField(12);
                    JTextField ipcTF = new JTextField(12);

                    passTF.setBackground(yellowColor);
                    iplTF.setBackground(yellowColor);
                    ipcTF.setBackground(yellowColor);

                    String pass = "";
                    String ipl = "";
                    String ipc = "";

                    passTF.setText(pass);
                    ipcTF.setText(this.centralIP);
                    iplTF.setText(this.localIP);

                    PAMSLabel passLabel = new PAMSLabel("PASSWORD:", "Password to change ips", true, false);
                    PAMSLabel locLabel = new PAMSLabel("LOCAL IP:", "local ip number", true, false);
                    PAMSLabel cenLabel = new PAMSLabel("CENTRAL IP:", "central ip number", true, false);

                    bPanel.add(passLabel);
                    bPanel.add(passTF);
                    cPanel.add(cenLabel);
                    cPanel.add(ipcTF);
                    dPanel.add(locLabel);
                    dPanel.add(iplTF);
                    JLabel ipd = new JLabel("IP ADDRESS IN SPONSOR FILE FAILED TO MAKE A CONNECTION.");
                    ipd.setForeground(yellowColor);
                    JLabel che = new JLabel("PLEASE CHECK IP ADDRESSES BELOW, IF INCORRECT, ENTER");
                    che.setForeground(yellowColor);
                    JLabel passd = new JLabel("PASSWORD AND ALTER IP ADDRESSES OR CONTACT SYSTEM ADMINSTRATOR.");
                    passd.setForeground(yellowColor);
                    ePanel.add(ipd);
                    fPanel.add(che);
                    gPanel.add(passd);

                    JPanel midPanel = new JPanel();
                    midPanel.setLayout(new GridLayout(6, 1));
                    midPanel.setBackground(panelbg);

                    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
                    southPanel.setBackground(panelbg);

                    midPanel.add(ePanel);
                    midPanel.add(fPanel);
                    midPanel.add(gPanel);

                    midPanel.add(bPanel);
                    midPanel.add(cPanel);
                    midPanel.add(dPanel);

                    tempCon.add(midPanel, "Center");

                    PAMSButton okButton = new PAMSButton("ENTER NEW IP", "Checks password and alters the ip address if password is legal.");
                    southPanel.add(okButton);

                    PAMSButton canButton = new PAMSButton("CANCEL", "Cancels the search");
                    southPanel.add(canButton);

                    tempCon.add(southPanel, "South");

                    tempCon.setBackground(panelbg);
                    setupDial1.setBounds(200, 225, 480, 240);

                    okButton.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            String password = passTF.getText();
                            password.trim();
                            String getlength = password;
                            // The typed password must equal the "ipchangepassword" setting from
                            // Master; on a match, the trimmed addresses replace both fields and
                            // the dialog closes, otherwise a message is shown and the dialog stays
                            // open.
                            if (password.equals(Master.getSetting("ipchangepassword", null))) {
                                localIP = iplTF.getText().trim();
                                centralIP = ipcTF.getText().trim();
                                setupDial1.dispose();
                                setupDial1.dispose();
                            } else
                                new showDialog(tempCon, "Password incorrect, please make sure your caps lock is turn on.", true);
                        } // public void actionPerformed( ActionEvent e )
                    } // ActionListener()
                    );

                    canButton.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            setupDial1.dispose();
                            setupDial1.dispose();
                        }
                    });

                    setupDial1.show();
                } catch (Exception setupEx) {
                    System.out.println("Unable to show the setup dialog screen");
                    myDialog = new showDialog(this.getContentPane(), "Unable to show the password screen. \n 13" + "Error: " + setupEx, true);
                }

            }

            // The status dialog is closed whether or not the password dialog was shown.
            getloDia.dispose();
            getloDia.setVisible(false);
            getloDia = null;
        }
    }

    /**
     * Runs the report query and prepares myJSped. It shows a message, opens a connection for the
     * current year, runs the query with the second argument true, parses asOfDate as yyyy-MM-dd
     * and builds the special-ed check from that date and connection. If the date does not parse,
     * myJSped is built with a null date. Like getStus, it returns the result only when it has a
     * row, otherwise null.
     */
    ResultSet getStusCentral(String query) {
        DisplayMessage dm = new DisplayMessage("Checking Special Ed Codes");
        // Queries the database for the information stored in the indicated
        // table
        ResultSet myRS = null; // initialize myRS

        try {
            String newQuery = query;
            try {
                getMyYear = new GetCurrYear();
                System.out.println("getMyYear:" + getMyYear.getDate());
                miscCo = pePersonnelFunctions.createCOConnection(getMyYear.getDate());
                myRS = dlink.executeQuery(newQuery, true);
                System.out.println("queryS is: " + newQuery);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date newdate = null;
                try {
                    newdate = sdf.parse(asOfDate);
                    System.out.println("newdate >" + newdate + "<");
                } catch (Exception e) {
                    e.printStackTrace();
                    dm.dispose();
                }

                // myJSped is replaced here on each run, before specialList reads it.
                this.myJSped = new miscIsJsped(newdate, miscCo);
                dm.dispose();
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusCentral', rsEx is: " + rsEx);
                rsEx.printStackTrace();
                return null;
            }

            try {
                if (myRS.first()) {
                    return myRS;
                }

            } catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getStusCentral', exception processRSEx is:  " + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;

            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStusCentral', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27" + "Error: " + RSEx, true);

            return myRS;
        }
        String msg = "No records were found for:\n\n";

        return null;
    }

    /**
     * Reads up to three sponsor rows and returns two one-element entries, first the central
     * address and then the selected school's address. Missing rows leave "0" as their address and
     * school. A null result gives one entry holding two blanks.
     */
    Vector getIPList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);

        try {
            if (stusRS == null) {
                Vector colsV = new Vector(1, 1);
                colsV.addElement(" ");
                colsV.addElement(" ");
                returnV.addElement(colsV);
            } else {

                try {
                    stusRS.first();
                } catch (Exception convertFirstEx) {
                    System.out.println("Error 38: in 'ipList', " + "exception convertFirstEx is:  " + convertFirstEx);
                    return returnV;
                }

                if (stusRS.first()) {
                    String ip2 = "0";
                    String school2 = "0";
                    String ip3 = "0";
                    String school3 = "0";
                    Vector colsV = new Vector(1, 1);

                    String ip = stusRS.getString("sppamsisite");
                    if (ip == null || ip == "")
                        ip = "";
                    ip = ip.trim();
                    System.out.println(ip + " yt");

                    String school1 = stusRS.getString("spschool");
                    if (school1 == null || school1 == "")
                        school1 = "";
                    school1 = school1.trim();

                    if (stusRS.next()) {
                        ip2 = stusRS.getString("sppamsisite");
                        if (ip2 == null || ip2 == "")
                            ip2 = "";
                        ip2 = ip2.trim();
                        System.out.println(ip2 + " yt");
                        school2 = stusRS.getString("spschool");
                        if (school2 == null || school2 == "")
                            school2 = "";
                        school2 = school2.trim();

                        if (stusRS.next()) {
                            ip3 = stusRS.getString("sppamsisite");
                            if (ip3 == null || ip3 == "")
                                ip3 = "";
                            ip3 = ip3.trim();
                            school3 = stusRS.getString("spschool");
                            if (school3 == null || school3 == "")
                                school3 = "";
                            school3 = school3.trim();
                        }
                    }

                    // first entry: the central office (school 700) ip
                    colsV = new Vector(1, 1);
                    // The first of rows 1 and 2 whose school is "700" or " " supplies the address;
                    // if neither matches, row 3 is used.
                    if (!school1.equals("700") && !school1.equals(" ")) {
                        if (!school2.equals("700") && !school2.equals(" "))
                            colsV.addElement(ip3);
                        else
                            colsV.addElement(ip2);
                    } else
                        colsV.addElement(ip);
                    returnV.addElement(colsV);

                    // second entry: the ip of the selected school
                    colsV = new Vector(1, 1);

                    // When scFROM is "700" the second entry repeats the first choice; otherwise it
                    // uses the row whose school equals scFROM, falling back to row 3. For example,
                    // rows ("700", a) and ("105", b) with scFROM "105" give a first and then b.
                    if (scFROM.equals("700")) {
                        if (!school1.equals("700") && !school1.equals(" ")) {
                            if (!school2.equals("700") && !school2.equals(" "))
                                colsV.addElement(ip3);
                            else
                                colsV.addElement(ip2);
                        } else
                            colsV.addElement(ip);
                    } else {
                        if (school1.equals(scFROM))
                            colsV.addElement(ip);
                        else if (school2.equals(scFROM))
                            colsV.addElement(ip2);
                        else
                            colsV.addElement(ip3);
                    }
                    returnV.addElement(colsV);

                } else {
                    return returnV;
                }
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 39: in 'specialList', " + "exception convertRSEx is:  " + convertRSEx);
            this.myDialog = new showDialog(getContentPane(), "Unable to convert list information. 3" + "Error: " + convertRSEx, true);
        }
        return returnV;
    } // end getIPList

    /**
     * Shows a small non-modal notice and then opens the modal setup dialog, so the notice stays
     * visible while setup is open.
     */
    void instruction() throws IOException {
        try {
            setupDial2 = new JDialog(this, "FAQ Box", false);
            setupDial2.setBackground(panelbg);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(panelbg);
            setupDial2.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            panel9.setLayout(new GridLayout(4, 1));

            JLabel rules = new JLabel("JSPED MUST BE INSTALLED TO RUN THIS REPORT  ");
            JLabel rules1 = new JLabel(" ");
            JLabel rules2 = new JLabel("THIS PROGRAM OBTAINS DATA FROM THE SPECIAL ED ");
            JLabel rules3 = new JLabel("DATABASE STORED AT THE CENTRAL OFFICE. ");
            rules.setForeground(yellowColor);
            rules1.setForeground(yellowColor);
            rules2.setForeground(yellowColor);
            rules3.setForeground(yellowColor);
            panel9.add(rules);
            panel9.add(rules1);
            panel9.add(rules2);
            panel9.add(rules3);

            tempCon.add(panel9, "Center");
            tempCon.setBackground(panelbg);
            setupDial2.setBounds(30, 200, 350, 120);
            setupDial2.show();
            this.setup();

        } catch (Exception setupEx) {
            System.out.println("in 'SportCodeDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(this.getContentPane(), "Unable to show the instructions screen. \n 23" + "Error: " + setupEx, true);
        }
    }

    // Show / Hide Columns
    private void loadFile() {
        for (int y = 0; y < this.myTblHeadersV.size(); y++) {
            columnsVisible[y] = true;
        }
    }

    /**
     * Builds the hidden show/hide dialog with one check box per header in a grid six wide. 24
     * headers give 4 full rows; 25 would give 5 rows, with five blank labels filling the last row.
     */
    private void createMenus(JTable myTable) {
        if (myTable == null) {
            JOptionPane.showMessageDialog(null, "Table is null", "Null Table", JOptionPane.ERROR_MESSAGE);
            return;
        }
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        hideColumnsMenu = new JDialog(this, "Show / Hide Columns");
        hidePanel = new JPanel();
        hidePanel.setBackground(green);
        hideColumnsMenu.getContentPane().add(hidePanel, "Center");

        JPanel buttPanel = new JPanel();
        buttPanel.setBackground(green);
        buttPanel.setLayout(new FlowLayout());
        hideColumnsMenu.getContentPane().add(buttPanel, "South");

        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        columnsVisible = new boolean[this.myTblHeadersV.size()];
        loadFile();
        int columns = 6;
        int rows = this.myTblHeadersV.size() / columns;
        int overage = this.myTblHeadersV.size() % columns;
        if (overage > 0)
            rows++;

        // set the size of the window and the layout manager
        hidePanel.setLayout(new GridLayout(rows, columns));
        hideColumnsMenu.setBounds(0, 0, 400, 360);

        // Check boxes are added in header order and before any blank labels, so component index i
        // in hidePanel is column i, which the check box listener relies on.
        for (int i = 0; i < this.myTblHeadersV.size(); i++)
            hidePanel.add(createCheckboxMenuItem(this.myTblHeadersV.get(i).toString(), i, myTable));

        // fill in the rest of the row with blank labels
        if (overage > 0) {
            for (int j = overage; j < columns; j++)
                hidePanel.add(new JLabel(""));
        }

        // add buttons
        PAMSButton OkayButton = new PAMSButton("    Okay    ", "Proceed and save the visible columns!");
        OkayButton.setMnemonic('O');
        OkayButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Okay only hides the dialog; each check box has already applied its change.
                hideColumnsMenu.hide();
            }
        });
        buttPanel.add(OkayButton);
    }

    /**
     * Creates a check box labelled with a header. When clicked, the listener finds every header
     * equal to the box's text and applies the state of the box at that index to the current
     * myTable, not to the table passed in. Any exception is swallowed.
     */
    private JCheckBox createCheckboxMenuItem(String name, int col, final JTable myTable) {
        // create a menu item with the name passed in
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        // set the selected status
        checkboxMenuItem.setSelected(columnsVisible[col]);
        checkboxMenuItem.setBackground(green);

        // add an event listener for this menu item
        checkboxMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // change the selected status
                    for (int i = 0; i < myTblHeadersV.size(); i++) {
                        if (e.getActionCommand().equals(myTblHeadersV.get(i).toString())) {
                            JCheckBox check = (JCheckBox) hidePanel.getComponent(i);
                            updateColumnVisibility(stSpedReport.this.myTable, i, check.isSelected());
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
        return checkboxMenuItem;
    }

    /**
     *
     *
     *            <p> This method checks to see if a column has been visibly hidden, and if so, it hides it from the table. NOTE: This method is used when
     *            doing complex sorting on the table, so that a column is never hidden accidentally.
     *
     *            </p>
     *
     * @param index -
     *            the column index that we are working on
     * @param tempTable -
     *            the table to hide the columns from
     * @return true to indicate that it was actually hidden, or false if not.
     *
     */
    public boolean manuallyHideColumn(int index, JTable tempTable) {
        if (columnsVisible[index] == true) {
            updateColumnVisibility(tempTable, index, false);
            return true;
        }
        return false;
    }

    /**
     * Stores the new flag, passes the full array to the current miscTableHide, and fires a
     * structure change on the table's model. The table's model must be an AbstractTableModel or
     * the cast throws. A structure change makes JTable rebuild its columns, which drops their
     * renderers and widths, so setColumnSizes is run again afterwards.
     */
    public void updateColumnVisibility(JTable temp, int index, boolean visible) {
        // Hide/Show Checkboxes on main menu
        // note: index actually = col in 'createMenuItem...
        columnsVisible[index] = visible;

        this.myTblModel.updateColumnsVisible(columnsVisible);

        // optional: (to get the table to fill in the spaces)
        ((AbstractTableModel) temp.getModel()).fireTableStructureChanged();
        this.setColumnSizes(0);
    }

}

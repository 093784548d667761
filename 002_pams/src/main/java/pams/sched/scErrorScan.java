package pams.sched;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import javax.swing.KeyStroke;
import javax.swing.table.TableColumn;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import pams.atnd.atMisc;
import pams.misc.Functions;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import pams.misc.DisplayMessage;
import java.awt.Cursor;
import java.util.StringTokenizer;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.table.TableColumnModel;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import java.awt.Point;
import java.awt.Rectangle;
import java.sql.SQLException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.awt.event.MouseAdapter;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import PamsCoreLib.misc.PCLGetSchoolName;
import java.util.HashMap;
import javax.swing.table.AbstractTableModel;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.fill.JRFileVirtualizer;
import net.sf.jasperreports.view.JasperViewer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import resource.ResourceManager;

/**
 * One instance receives its own button and menu events (ActionListener), mouse releases on the
 * course and matrix tables (MouseListener) and changes on the two vertical scrollbars
 * (AdjustmentListener), and routes each through the dispatch methods further down by comparing the
 * event source.
 */
public class scErrorScan extends JFrame implements ActionListener, MouseListener, AdjustmentListener {
    JFrame thisFrame;
    /**
     * The three course-type radio buttons are not joined in a ButtonGroup. The listeners added in
     * addExtraSetupControls clear All Courses when Singletons or Doubletons is chosen and clear
     * both of those when All Courses is chosen, so Singletons and Doubletons can be on together; a
     * course with one or with two master schedule rows then qualifies.
     */
    JRadioButton allCoursesRB = new JRadioButton("All Courses", true);
    JRadioButton singleRB = new JRadioButton("Singletons", false);
    JRadioButton doubleRB = new JRadioButton("Doubletons", false);
    miscPreferences mp = null;
    String lognameS = "";
    DataLink dl = null;
    /**
     * When true, buildTables, buildTablesThread, showStudents and initConflict print the text of
     * each per-course or per-pair query to the console; closeall turns it off.
     */
    boolean debugBool = true;
    /**
     * One inner Vector per course kept in the matrix: element 0 is the code used as a matrix
     * column header, element 1 the course name, and elements 2 onward the student IDs requesting
     * it. findcrsstus searches this list by code, so it has to be rebuilt in the same pass as
     * corData or the counts will describe different courses than the rows.
     */
    Vector courseSidnosV = new Vector(1, 1);
    /**
     * Label of the first team-table row. Checking that row unchecks every named team and empties
     * teamlistS, which drops the team filter from the queries; the label is compared as text, so
     * buildteamvector and the team click listener both rely on this same field.
     */
    String teamAllConstS = "ALL MASTER SCHEDULE RECORDS";
    /**
     * Comma-separated, single-quoted team names such as 'Red','Blue', built by the team table
     * listener with embedded quotes doubled. The text is pasted directly into IN (...) clauses of
     * the request, resource and intersect queries and compared as tokens by showSections; an empty
     * string means no team clause is added at all.
     */
    String teamlistS = "";
    Vector teamnamesV = null;
    Vector teamHeadersV = new Vector(1, 1);
    scErrorScanTeamModel teamModel = null;
    JTable teamTable = null;
    JScrollPane teamScroll = null;
    JPanel teamPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel tableselPanel = new JPanel(new GridLayout(1, 2));
    /**
     * Comma-separated transcript group codes saved under the tgroups preference. The constructor
     * replaces this default with the stored value (blank if none), buildtscriptvector uses it to
     * decide which group rows start checked, and each preference-saving block rewrites it from the
     * rows checked in the group table.
     */
    String usertgrpsS = "1,3,5";
    /**
     * Comma list of the first character of each checked group label, rebuilt by buildTables. It
     * limits the cogroup values accepted by the course query and is passed, wrapped in
     * parentheses, to the student roster window opened from the matrix popup.
     */
    String inTgrpListsS = "";
    /**
     * Holds the counting thread and doubles as a stop signal: buildTablesThread returns from its
     * loops once this is null. Closing one of its progress dialogs or calling closeall sets it to
     * null.
     */
    InitConflictThread icThread = null;
    /**
     * Critical conflict level typed by the user. Its text is saved under the criticalvalue
     * preference and parsed into critVal after each setup; a blank or non-numeric entry leaves
     * critVal at 0, which is then turned into 1000.
     */
    JTextField critValueT = new JTextField("      ");
    String mycriticalValS = "";
    Vector coreCatsV = null;
    scErrorScanTGrpModel cgModel = null;
    JTable coreCatTable = null;
    JScrollPane groupScroll = null;
    JPanel tgrpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    /**
     * Supplies fixVector, which both table models at the end of the class call to turn their lists
     * of row vectors into the two-dimensional data arrays they serve.
     */
    VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    boolean wasSetupScrnActiveBool = false;
    JComboBox stugdFromCB = null;
    JComboBox stugdToCB = null;
    /**
     * Student grade range as two-character combo box values from -1 through 12. Every query
     * builder subtracts one from the lower value and adds one to the upper, because the SQL
     * compares the numeric grade with strict greater-than and less-than.
     */
    String userstugdFromS = "-1";
    String userstugdToS = "12";
    /**
     * As-of date in MM/dd/yyyy form, filled with today's date when addExtraSetupControls finds it
     * blank. With Active Only checked, students whose stldate is on or before this date are left
     * out; students with no stldate stay in.
     */
    String userasofdateS = "";
    JCheckBox activeCB = new JCheckBox("Active Only", true);
    JTextField asofsetupT = new JTextField();
    Vector corHead = new Vector();
    /**
     * False for the first build from initDisplay: buildTables then skips every query, builds
     * placeholder tables and creates the scroll panes. After a saved setup it is true, so
     * buildTables runs the queries and only swaps the models on the tables that already exist.
     */
    boolean selectRecordsBool = false;
    /**
     * Every assignment in this class sets this to false; the value is saved under the usecrsschnum
     * preference and passed on to the student roster window.
     */
    boolean selcrsbyscnumBool = false;
    private scSetupBox setupDlg;
    private String district;
    private String school;
    private String year;
    private String Permit;
    private secadd thisAdd;
    private boolean hasKP;
    private boolean processAlt;
    private boolean cancelFromSetup = true;
    private boolean isProcessing = false;
    /**
     * Critical conflict level handed to every Renderer1 built for the matrix; a value of 0 after a
     * failed parse is replaced by 1000 in the constructor and in showSetup.
     */
    private int critVal = 0;
    private JPanel buttonPanel = new JPanel(new GridLayout(1, 6));
    JPanel crsPanel = new JPanel(new GridLayout(1, 1));
    JPanel topcrsPanel = new JPanel(new GridLayout(1, 1));
    private scUtility.scButton setupButton = new scUtility.scButton("SETUP", "Click to access setup.",
            scUtility.panelbg);
    private scUtility.scButton quitButton = new scUtility.scButton("QUIT", "Click to exit program.", scUtility.panelbg);
    private scUtility.scButton processButton = new scUtility.scButton("PROCESS", "Click to begin calculation.",
            scUtility.panelbg);
    private scUtility.scButton loadButton = new scUtility.scButton("OPEN", "Click to load a stored matrix",
            scUtility.panelbg);
    private scUtility.scButton saveButton = new scUtility.scButton("SAVE", "Click to save the current matrix.",
            scUtility.panelbg);
    private scUtility.scButton helpButton = new scUtility.scButton("HELP", "Click to access help.", scUtility.panelbg);
    private scUtility.scButton termsButton = new scUtility.scButton("TERMS", "Click to access product terms.",
            scUtility.panelbg);
    private scUtility.scButton printButton = new scUtility.scButton("PRINT", "Click to print a report.",
            scUtility.panelbg);
    private JMenuBar menuBar = new JMenuBar();
    private JMenu fileMenu = new JMenu("File");
    private JMenu helpMenu = new JMenu("Help");
    private JMenuItem openMenu = new JMenuItem("Open");
    private JMenuItem saveMenu = new JMenuItem("Save");
    private JMenuItem quitMenu = new JMenuItem("Quit");
    private JMenuItem helpTopMenu = new JMenuItem("Help Topics");
    private JMenuItem termsMenu = new JMenuItem("Terms");
    private JMenuItem aboutMenu = new JMenuItem("About");
    /**
     * Matrix headers as an array, copied from topCorHead by initConflict and used as the column
     * identifiers of the model it builds; the placeholder path sets it to the single 000000
     * marker.
     */
    Object[] topCorHeadArray;
    /**
     * Rows of the course table, each a two-element Vector of course name then code. topCorHead is
     * built from these rows in the same order, so column k of the matrix is the same course as row
     * k of the course table; the popup, section and student handlers depend on that to turn a
     * column index into a course.
     */
    Vector corData = new Vector(1, 1);
    Vector topCorHead = new Vector(1, 1);
    /**
     * Matrix rows, one Vector of count strings per course in corData order; an empty string stands
     * for zero shared students so that the cell shows blank.
     */
    Vector topCorData = new Vector(1, 1);
    private JTabbedPane reportTabbedPane = new JTabbedPane();
    private JPanel conflictMatrixPanel = new JPanel();
    private JTable courseTable = new JTable();
    private JScrollPane courseScroll = new JScrollPane(courseTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    private JTable topCorTable = null;
    private JScrollPane topCorScroll = new JScrollPane(topCorTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    /**
     * Both scroll panes are created here and again whenever buildTables makes new tables, so
     * scrollBar and scrollBar2 must be re-read from the new panes and given this listener each
     * time or the two tables stop scrolling together.
     */
    private JScrollBar scrollBar = topCorScroll.getVerticalScrollBar();
    private JScrollBar scrollBar2 = courseScroll.getVerticalScrollBar();
    /**
     * Column widths for the matrix, resized to one 30-pixel entry per course by buildTables;
     * courseTable_mouseReleased and loadGrid pass them to applyFormat again when they refresh the
     * column renderers.
     */
    private int[] topCorWidths = new int[5];
    private int[] courseWidths = {150, 50};
    private Color[] topCorColors = new Color[5];
    private Color[] courseColors = {Color.white, scUtility.ltBlue};
    private String[] topCorToolTips = new String[3];
    private String[] courseToolTips = {"Course name", "State Course Code"};
    public static final int CRITICAL_CONFLICT = 20;
    public static final int COLUMN_WIDTH = 30;
    /**
     * Two-course intersect statement prepared by initStmts. Its parameters come in two blocks of
     * nine, one per course, each followed by the as-of date when Active Only applies, giving 18 or
     * 20 in all; the binding code must follow the same count.
     */
    private PreparedStatement getIntersectPS = null;
    private Vector otherCoursesRequested = new Vector();
    private Master master;
    private String[] schedTypes;
    private MouseEvent topCorMouseEvent;
    /**
     * Folder offered by the open and save file dialogs; read from the errorPath attribute of
     * scerrorpath.txt in the constructor, falling back to the root folder, and rewritten by
     * saveGrid.
     */
    private String errorPath = "/";
    /**
     * Length of the tooltip array made before the number of courses is known; it is replaced by an
     * array of the real size once the course list is built, and closeall sets this static value
     * back to 1500.
     */
    public static int MAX_COURSES = 1500;

    /**
     * Runs the start-up in a fixed order: database link and year, security, saved preferences, the
     * window with placeholder tables, a help screen, then the modal setup dialog. Only when that
     * dialog is saved rather than cancelled are the preferences written back and buildTables run
     * with its queries; after a cancel the placeholder tables stay on screen.
     */
    public scErrorScan(Master m) {
        master = m;
        scUtility.master = m;
        thisFrame = this;

        // A failure here is only printed; the queries that later call prepareStatement on dl then
        // fail inside their own catch blocks and the tables fall back to placeholders.
        try {
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        district = master.getDistrict();
        school = master.getSchool();

        // The session year comes from getCurrYear; a null result becomes an empty string below so
        // that trim, the title and the query parameters do not meet null.
        try {
            getCurrYear gc = new getCurrYear(PAMSFrame.getConnection());
            year = gc.getDate();
            gc = null;
        } catch (Exception getyr) {
            getyr.printStackTrace();
        }

        if (year == null) year = "";
        year = year.trim();

        scUtility.blank(scUtility.SCREEN_WIDTH / 20);
        // The title shows empty YR, DST and SCH until the setup dialog returns; it is set again
        // after setup, and again with the course type once the setup is known to be saved.
        setTitle("Request Matrix   YR:  DST:  SCH:  scErrorScan.java " + getVersion());

        //get permissions info for users
        String secTypeS = "Schedule";
        String secDescS = "Request Matrix";

        // This local secadd hides the field of the same name, so the field stays null after the
        // constructor; showSetup creates and keeps one on first use.
        secadd thisAdd = new secadd(master, secTypeS, secDescS);

        // With pk set to Y, security decides the permission, district, school and login,
        // overriding the district and school read from master a few lines up.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            Permit = thisAdd.passType;
            district = thisAdd.schoolDistrictS;
            school = thisAdd.schoolNumberS;
            lognameS = thisAdd.login;

            // If the user does not have a clear security type, show a warning
            if (Permit.equals("NA")) {
                // A permission type of NA shows a small denial window and returns before
                // initDisplay, so this constructor never lays out or shows the frame and no setup
                // dialog appears.
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(scUtility.panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }

        } else {
            //no security
            Permit = "RW";
        }


        // set up the Setup window
        if (district == null) {
            // Null district or school become empty strings so the trims and the later preference
            // and query parameters do not meet null.
            district = "";
        }
        district = district.trim();

        if (school == null) {
            school = "";
        }
        school = school.trim();

        // Input for the setup dialog in a fixed slot order: district, school, year, security
        // object, permission, security flag. showSetup builds the same six-slot layout for its own
        // dialog.
        Object[] info = new Object[6];
        info[0] = district;
        info[1] = school;
        info[2] = year;
        info[3] = thisAdd;
        info[4] = Permit;
        info[5] = (Boolean) hasKP;

        corHead = new Vector();
        corHead.addElement("Course");
        corHead.addElement("Code");

        //use teamheaders to store these now
        teamHeadersV = new Vector(1, 1);
        // Headers of the team table: a Boolean check column labelled SEL, then the team name.
        teamHeadersV.addElement("SEL");
        teamHeadersV.addElement("TEAM NAME");

        district = info[0].toString();
        school = info[1].toString();
        year = info[2].toString();
        Permit = info[4].toString();
        hasKP = ((Boolean) info[5]).booleanValue();

        //read the critical value stored in user prefs into the txtfield
        initMiscPreferences(lognameS,district,school,master);
        // Reads the stored criticalvalue into the text field before setup is shown. If
        // getPreference throws, the field stays empty, and a stack trace is printed only when mp
        // is null.
        try {
            mycriticalValS = "";
            try {
                mycriticalValS = mp.getPreference("scErrorScan", "criticalvalue");
            } catch (Exception getpref) {
                if (mp == null) {
                    getpref.printStackTrace();
                }
            }
            if (mycriticalValS == null) mycriticalValS = "";
            mycriticalValS = mycriticalValS.trim();
            critValueT.setText(mycriticalValS);
            critValueT.setPreferredSize(new Dimension(50, 22));
            String crittipS = "<html><body>Critical Conflict Level:<br><br>Place a number here indicating the minimum<br>conflict level that should be considered<br>'Critical' and thus worthy of attention.  Any<br>intersections equal to or higher than this<br>number will be highlighted in red.</body></html>";
            critValueT.setToolTipText(crittipS);
        } catch (Exception readcriticalvalerr) {
            System.out.println("in constructor of scErrorScan, exception 'readcriticalvalerr' is:  " + readcriticalvalerr.toString());
        }


        //next line is to set global flag
        try {
            selcrsbyscnumBool = (new Boolean(false)).booleanValue();  //default
        } catch (Exception readusecrsnumerr) {
            System.out.println("in constructor of scErrorScan, exception 'readusecrsnumerr' is:  " + readusecrsnumerr.toString());
        }

        // next get the last used transcript groups from the user prefs
        try {
            try {
                // Loads the stored tgroups list before buildtscriptvector runs, because that
                // method reads usertgrpsS to decide which transcript group rows start checked.
                usertgrpsS = mp.getPreference("scErrorScan", "tgroups");
            } catch (Exception getpref) {
                if (mp == null) {
                    getpref.printStackTrace();
                }
            }
            // A blank stored value means no group row starts checked in the setup dialog.
            if (usertgrpsS == null) usertgrpsS = "";
            usertgrpsS = usertgrpsS.trim();
        } catch (Exception readtgrpserr) {
            System.out.println("in constructor of scErrorScan, exception 'readtgrpserr' is:  " + readtgrpserr.toString());
        }


        //build coreCatsV, used in buildTables
        coreCatsV = buildtscriptvector();

        // initDisplay lays out the window and runs a first buildTables with selectRecordsBool
        // false, producing placeholder tables; it also writes the current field values back to the
        // preferences before any data is loaded.
        initDisplay();

        //next show the red box help screen
        scUtility scu = new scUtility();
        // Shows the help text read from the [potential_conflict_test] section in a red box; a
        // failure is reported in a dialog and start-up continues without it.
        try {
            String msg = scu.readFile("[potential_conflict_test]");
            scUtility.showRedBox(this, msg, "Requests Matrix  07/11/2006", 525, 400, true, true);
        } catch (Exception showseplaceredboxex) {
            System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
            showDialog md = new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
            md = null;
        }

        try {
            scu = null;
        } catch (Exception closescu) {
        }

        Vector options = new Vector();

        String toolTip = "Any pair with a value higher than this will be outlined in red.";
        setupDlg = new scSetupBox(this, master, "Potential Request Conflict Test By Course" + "   " + getVersion(), info, 4, options, 315, "scErrorScanSetup");
        // Must follow the scSetupBox construction, because addExtraSetupControls reads the
        // dialog's centre panel, background colour and year, district and school combo boxes and
        // adds its own panels to the dialog.
        addExtraSetupControls();

        //next lines for errorpath
            scSetupFileReader s = new scSetupFileReader("scerrorpath.txt");
            // Restores the folder last used for saving the grid so the open and save dialogs start
            // there; a missing attribute falls back to the root folder.
            s.addAttribute("errorPath");
            errorPath = s.getAttributeValue("errorPath");
            if (errorPath == null) {
                errorPath = "/";
            }
            //end next lines for errorpath



        setupDlg.setModal(true);
        setupDlg.requestFocus();
        // Modal, so the constructor waits on this call until the user saves or cancels the setup
        // dialog.
        setupDlg.setVisible(true);   // THE SETUP BOX DOES NOT COME BACK UNTIL THE USER SELECTS SAVE OR CANCEL

        //get back the user selection settings
        district = setupDlg.district;
        // Takes the district, school and year chosen in the dialog; these scope every query run
        // afterwards, including the team and course lookups.
        school = setupDlg.school;
        year = setupDlg.year;

        //get back the critical value entered in the txtfield

        try {
            // Parses the threshold typed in setup. For example, 25 gives critVal 25, while a blank
            // field or text such as abc throws, leaves critVal at 0, and the next line turns that
            // into 1000.
            mycriticalValS = critValueT.getText();
            if (mycriticalValS == null) mycriticalValS = "";
            mycriticalValS = mycriticalValS.trim();
            critVal = Integer.parseInt(mycriticalValS);
        } catch (Exception getcritval) {
        }
        if (critVal == 0) critVal = 1000;

        // Reads the grade range chosen in setup. A one-character value is padded with a leading
        // zero so it matches the two-character combo entries; for instance 5 becomes 05, while -1
        // already has two characters and stays as it is.
        userstugdFromS = "-1";
        try {
            userstugdFromS = stugdFromCB.getSelectedItem().toString();
        } catch (Exception getdefstgdf) {
        }
        if (userstugdFromS == null) userstugdFromS = "-1";
        userstugdFromS = userstugdFromS.trim();
        if (!userstugdFromS.equals("") && userstugdFromS.length() < 2) userstugdFromS = "0" + userstugdFromS;
        userstugdToS = "12";
        try {
            userstugdToS = stugdToCB.getSelectedItem().toString();
        } catch (Exception getdefstgdt) {
        }
        if (userstugdToS == null) userstugdToS = "12";
        userstugdToS = userstugdToS.trim();
        if (!userstugdToS.equals("") && userstugdToS.length() < 2) userstugdToS = "0" + userstugdToS;


        // Updates the title with the chosen year, district and school before the course type is
        // known.
        setTitle("Request Matrix   YR:  " + year + "  DST: " + district + " SCH: " + school +
                 "     scErrorScan.java " + getVersion());

        // Schedule type list for the chosen year, district and school, kept in schedTypes.
        schedTypes = scUtility.createSchedTypes(district, school, year);   // Create a list of all schedule types
        // Prepares the intersect statement with the filters current now; initConflict and
        // showStudents call initStmts again so later changes to teams or the as-of date are picked
        // up.
        initStmts();

        // Closing the window clears this frame's references through closeall before disposing it;
        // the QUIT button and Quit menu call dispose directly instead.
        addWindowListener(
                new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                closeall();
                dispose();
            }
        });

        // These listeners cover the scroll panes made with the fields; buildTables adds the
        // listener again to each pane it creates.
        scrollBar.addAdjustmentListener(this);
        scrollBar2.addAdjustmentListener(this);
        setupButton.addActionListener(this);
        printButton.addActionListener(this);
        processButton.addActionListener(this);
        termsButton.addActionListener(this);
        quitButton.addActionListener(this);
        saveButton.addActionListener(this);
        helpButton.addActionListener(this);
        loadButton.addActionListener(this);

        openMenu.addActionListener(this);
        saveMenu.addActionListener(this);
        quitMenu.addActionListener(this);
        helpTopMenu.addActionListener(this);
        aboutMenu.addActionListener(this);
        termsMenu.addActionListener(this);

        // Runs only when setup was saved: the options are written back to preferences, the title
        // shows the course type and buildTables loads the data with its queries.
        if (!setupDlg.cancelFromSetup) {
            //first save the user params
            try {
                try {
                    initMiscPreferences(lognameS,district,school,master);
                    try {
                        mycriticalValS = critValueT.getText();
                        if (mycriticalValS == null) mycriticalValS = "";
                        mycriticalValS = mycriticalValS.trim();
                        try {
                            mp.setPreference("scErrorScan", "criticalvalue", mycriticalValS);
                        } catch (Exception setpref) {
                            if (mp == null) {
                                setpref.printStackTrace();
                            }
                        }
                        selcrsbyscnumBool = (new Boolean(false)).booleanValue();  //default
                        try {
                            mp.setPreference("scErrorScan", "usecrsschnum", String.valueOf(selcrsbyscnumBool));
                        } catch (Exception setpref) {
                            if (mp == null) {
                                setpref.printStackTrace();
                            }
                        }

                        //start next get the list of the checked groups and build the string that we want to save in the prefs files
                        String outgpS = "";
                        // Collects the codes of the checked transcript groups. Each label starts
                        // with the code, ended by the first space; a label without a space is
                        // skipped. For example, checked rows 12 Name and 3 Other produce 12,3,
                        // which replaces usertgrpsS and is saved under tgroups.
                        if (coreCatTable != null &&
                            coreCatTable.getModel().getRowCount() > 0) {
                            for (int tgI = 0; tgI < coreCatTable.getModel().getRowCount();
                                         tgI++) {
                                String selS = coreCatTable.getModel().getValueAt(tgI, 0).
                                                        toString();
                                if (selS == null) selS = "";
                                selS = selS.trim();
                                if (selS.equals("true")) {
                                    //found a 'true' now get the grp code and use it
                                    String gS = coreCatTable.getModel().getValueAt(tgI, 1).
                                                        toString();
                                    if (gS == null) gS = "";
                                    gS = gS.trim();
                                    //extract the grp code, which may have more than one digit
                                    int spclocI = gS.indexOf(" ",0);  //find the code/name separation
                                    if (spclocI > -1) {
                                        gS = gS.substring(0,spclocI);  //extract the code from the left side
                                        gS = gS.trim();
                                        if (outgpS.length() > 0) {
                                            //add a comma
                                            outgpS = outgpS + "," + gS;
                                        } else {
                                            outgpS = gS;
                                        }
                                    }
                                }
                            } // end next
                            if (outgpS == null) outgpS = "";
                            outgpS = outgpS.trim();
                            usertgrpsS = outgpS;

                        }
                        if (usertgrpsS == null) usertgrpsS = "";
                        usertgrpsS = usertgrpsS.trim();

                        try {
                            mp.setPreference("scErrorScan", "tgroups", usertgrpsS);
                        } catch (Exception setpref) {
                            if (mp == null) {
                                setpref.printStackTrace();
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    //end next get the list of the checked groups and build the string that we want to save in the prefs files
                } catch (Exception saveuseroptionsex) {
                    System.out.println("in saveuseroptions, exception saveuseroptionsex is:  " +
                                       saveuseroptionsex.toString());
                }


                // Switches buildTables to running the queries and reusing the existing tables
                // instead of building placeholders.
                selectRecordsBool = true;

                selcrsbyscnumBool = (new Boolean(false)).booleanValue();

                //next change the title to show some more relevant info
                String titleS = "Request Matrix  YR:  " + year + "  DST: " +
                                district + " SCH: " + school;
                // Adds SINGLETONS, DOUBLETONS (both labels when both are checked) or ALL COURSES
                // to the title.
                if (singleRB.isSelected() || doubleRB.isSelected()) {
                    if (singleRB.isSelected()) {
                        titleS = titleS + "  (" + "SINGLETONS" + ") ";
                    }
                    if (doubleRB.isSelected()) {
                        titleS = titleS + "  (" + "DOUBLETONS" + ") ";
                    }
                } else {
                    titleS = titleS + "  " + "(" + "ALL COURSES" + ") ";
                }

                titleS = titleS + "  scErrorScan.java " + getVersion();
                setTitle(titleS);

                // Loads the data for the saved setup and refreshes both tables on the calling
                // thread.
                buildTables();

            } catch (Exception startconfpanethreadConstructor) {
                System.out.println(
                        "in scErrorScan constructor, exception 'startconfpanethreadConstructor' is:  " +
                        startconfpanethreadConstructor.toString());
            }
        }
    }

    class ShowSetupThread extends Thread {

        private Master master;
        private Object[] info;
        private String title;
        private int rows;
        private Vector options;

        public ShowSetupThread(Master m, String title, Object[] info, int rows, Vector options) {
            master = m;
            this.title = title;
            this.info = info;
            this.rows = rows;
            this.options = options;
        }

        public ShowSetupThread(Master m, String title, Object[] info, int rows) {

            //next part is for singles, doubles
            Vector options = new Vector();
            Vector list = new Vector();

            list.addElement("Singletons");
            list.addElement("Doubletons");
            list.addElement("All");

            String toolTip = "Select whether to inlude Singletons, Doubletons, or All Courses in Grid";
            options.addElement(new Object[]{"View",
                               "COMBO",
                               list,
                               toolTip});

            options.addElement(null);


            setupDlg = new scSetupBox(scErrorScan.this, master, "Potential Request Conflict Test By Course", info, 4, options, 275, "scErrorScanSetup");
            Dimension dlgDim = setupDlg.getPreferredSize();
            int dlgwidthI = dlgDim.width;
            int dlgheightI = dlgDim.height;
            setupDlg.setSize(dlgwidthI + 15, dlgheightI + 50);
            dlgDim = null;

            setupDlg.setModal(true);
            setupDlg.setVisible(true);
            setupDlg.requestFocus();

            String s = "To be written";

        }

    }

//////////////////////////////////////////////////////////////
    Vector buildtscriptvector() {
        // Builds the rows of the transcript group table from the groupcode entries returned by
        // manualReader. Each non-blank entry becomes a Vector of a Boolean check flag and the
        // entry text. The flag is true when the text before the entry's first space occurs within
        // usertgrpsS, and false for entries without a space or when no groups were saved.
        Vector tcriptsV = new Vector(1, 1);
        try {
            //read the transcript groups from the manual
                manualReader mr = new manualReader();
                Vector catsV = mr.getVector("groupcode");
                mr = null;

            if (usertgrpsS == null) usertgrpsS = "";
            int nI = 0;
            for (nI = 0; nI < catsV.size(); nI++) {
                String grpS = catsV.elementAt(nI).toString();
                if (grpS == null) grpS = "";
                grpS = grpS.trim();
                if (!grpS.equals("")) {
                    Vector vecV = new Vector(1, 1);
                    boolean selitBool = false;
                    if (!usertgrpsS.equals("")) {
                        //select the group when its code is among the user's saved groups
                        if (grpS.indexOf(" ", 0) > -1) {
                            String cdS = grpS.substring(0, grpS.indexOf(" ", 0));
                            cdS = cdS.trim();

                            if (usertgrpsS.indexOf(cdS, 0) > -1) {
                                selitBool = true;
                            }
                        }
                    }
                    vecV.addElement(new Boolean(selitBool));
                    vecV.addElement(grpS);
                    tcriptsV.addElement(vecV);
                    vecV = null;
                }
            }
        } catch (Exception gettgroupserr) {
            System.out.println(
                    "exception 'gettgroupserr' in 'buildtscriptvector' of scErrorScan.java is: " +
                    gettgroupserr.toString());
            System.out.println(
                    "tried to read transcript groups from the manual and create a vector of them");
            showDialog sd = new showDialog(this.getContentPane(),
                                           "Unable to get course transcript groups",
                                           true);
            sd = null;
        }
        //now check and make sure there is something worthwhile from the groups list
        if (tcriptsV == null || tcriptsV.size() < 1) {
            //oops didn't get a list
            tcriptsV = new Vector(1, 1);
            // When reading fails or yields nothing, a single checked row reading NO GROUPS FOUND
            // IN MANUAL is returned, so the group table has at least one row for its model and
            // column class lookup.
            Vector vecV = new Vector(1, 1);
            vecV.addElement(new Boolean(true));
            vecV.addElement("NO GROUPS FOUND IN MANUAL");
            tcriptsV.addElement(vecV);
            vecV = null;
        }
        return tcriptsV;


    }
//////////////////////////////////////////////////////////////


    class InitConflictThread extends Thread {

        /**
         * Runs initConflict off the event dispatch thread so the window keeps repainting while
         * every course pair is queried.
         */
        public void run() {
            initConflict();
        }
    }

    /**
     * Replaces the team table's model when the year, district or school changes in setup.
     * teamlistS is left as it is, so teams whose names still appear in it start checked in the new
     * list.
     */
    void updateteamtable(String inyearS, String indistrictS, String inschoolS){
        // update the master schedule team table based on user choices
        try{
            Vector teV = new Vector(1,1);
            teV = buildteamvector(inyearS, indistrictS, inschoolS);
            teamModel = new scErrorScanTeamModel(teV, teamHeadersV);
            teV = null;
            teamTable.setModel(teamModel);
            TableColumn column = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = teamTable.getModel().getColumnCount();
            // Column 0, the check box, is held to 30 pixels with a 75-pixel cap and column 1, the
            // team name, to 250 with a 640 cap; other columns keep their defaults.
            teamTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for (int ii = 0; ii < numCols; ii++){
                column = teamTable.getColumnModel().getColumn(ii);
                if (column != null){
                    if (column.getModelIndex() == 0){
                        column.setMinWidth(0);
                        column.setMaxWidth(75);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                    else if (column.getModelIndex() == 1){
                        column.setMinWidth(0);
                        column.setMaxWidth(640);
                        column.setPreferredWidth(250);
                        column.setWidth(250);
                    }
                }
            }
            try{
                teamTable.repaint();
                teamTable.revalidate();
            }
            catch(Exception resetcrstbl){
            }
        }
        catch(Exception updateteamtableerr){
            System.out.println("in method 'updateteamtable' of scErrorScan.java, exception 'updateteamtableerr' is:  " + updateteamtableerr.toString());
            System.out.println("was trying to update the team selection table on the setup screen");
        }
    }

    /**
     * Returns the team table rows for a year, district and school: first the all-records row, then
     * one row per distinct non-blank reteam value in resource, in name order. Each row is a Vector
     * of a Boolean check flag and the name.
     */
    Vector buildteamvector(String tyrS, String tdistS, String tschnumS){
        // read in master schedule teams for the school, return as vector for team table
        Vector teamV = new Vector(1,1);
        try{
            // put the default value in the first position
            Vector tvecV = new Vector(1,1);
            tvecV.addElement(new Boolean(true));
            tvecV.addElement(teamAllConstS);
            teamV.addElement(tvecV);
            tvecV = null;
            PreparedStatement tPS = null;
            ResultSet tRS = null;
            // Placeholders bind year, district and school; the query itself leaves out null and
            // empty team values.
            String teamselS = "select distinct reteam from resource where reyear=? and redistrict=? and reschool=? and (reteam is not null and reteam <> '') order by reteam";
            try{
                tPS=dl.prepareStatement(teamselS, false);
                tPS.setString(1,tyrS);
                tPS.setString(2,tdistS);
                tPS.setString(3,tschnumS);
                System.out.println("in method 'buildteamvector', query to read in teams from resource is:  " + tPS.toString());
                tRS=tPS.executeQuery();
            }
            catch(Exception readresoforteams){
                System.out.println("exception 'readresoforteams' in 'buildteamvector' of scErrorScan.java is: " + readresoforteams.toString());
                System.out.println("tried to read teams from the master schedule and create a vector of them");
                showDialog sd = new showDialog(getContentPane(), "Unable to get the master schedule teams", true);
                sd = null;
            }
            // If the query failed, tRS stays null and only the all-records row is returned.
            if (tRS != null && tRS.first()){
                // set when a team from the team list is selected, so the all teams option gets unselected
                boolean unselAllTeamOptionBool = false;
                do{
                    String teamS = tRS.getString("reteam");
                    if (teamS == null)
                        teamS = "";
                    teamS = teamS.trim();
                    if (!teamS.equals("")){
                        Vector vecV = new Vector(1,1);
                        boolean selBool = false;
                        // A team starts checked when its name, with single quotes doubled as in
                        // teamlistS, occurs within teamlistS; this carries earlier choices over
                        // when the list is rebuilt for a new year, district or school.
                        if (!teamlistS.equals("") && teamlistS.indexOf(teamS.replace("'", "''")) > -1){
                            selBool = true;
                            unselAllTeamOptionBool = true;
                        }
                        vecV.addElement(new Boolean(selBool));
                        vecV.addElement(teamS);
                        teamV.addElement(vecV);
                        vecV = null;
                    }
                } while (tRS.next());
                //unselect the all teams option if needed
                if (unselAllTeamOptionBool){
                    // Once a named team is checked, row 0 is replaced by an unchecked all-records
                    // row so the two kinds of choice are not shown together.
                    try{
                        tvecV = new Vector(1,1);
                        tvecV.addElement(new Boolean(false));
                        tvecV.addElement(teamAllConstS);
                        teamV.setElementAt(tvecV, 0);
                        tvecV = null;
                    }
                    catch(Exception unselAllteamerr){
                        System.out.println("exception 'unselAllteamerr' in buildteamvector of scErrorScan.java is: " + unselAllteamerr.toString());
                    }
                }
            }
        }
        catch(Exception getteamserr){
            System.out.println("exception 'getteamserr' in buildteamvector of scErrorScan.java is: " + getteamserr.toString());
            System.out.println("tried to read teams from the master schedule and create a vector of them");
            showDialog sd = new showDialog(getContentPane(), "Unable to get master schedule teams", true);
            sd = null;
        }
        // if there are no masterschedule records, use the all records team constant
        if (teamV == null || teamV.size() < 1){
            // Fallback when the vector was lost: one checked all-records row.
            teamV = new Vector(1,1);
            Vector vecV = new Vector(1,1);
            vecV.addElement(new Boolean(true));
            vecV.addElement(teamAllConstS);
            teamV.addElement(vecV);
            vecV = null;
        }
        return teamV;
    }

    /**
     * Lays out the frame: a menu bar, the course table on the left and the matrix on the right
     * inside conflictMatrixPanel, and a button bar at the bottom. It then saves the current
     * preference values and runs buildTables with selectRecordsBool false, so the first tables
     * shown are placeholders, and makes the frame visible before the constructor opens the setup
     * dialog.
     */
    void initDisplay(){
        // build display
        Container c = getContentPane();
        c.setLayout(scUtility.BORDER_LAYOUT);
        setSize(800, 570);
        reportTabbedPane.setPreferredSize(new Dimension(800, 550));
        setupButton.setPreferredSize(new Dimension(80, 30));
        printButton.setPreferredSize(new Dimension(80, 30));
        quitButton.setPreferredSize(new Dimension(80, 30));
        saveButton.setPreferredSize(new Dimension(80, 30));
        loadButton.setPreferredSize(new Dimension(80, 30));
        processButton.setPreferredSize(new Dimension(80, 30));
        helpButton.setPreferredSize(new Dimension(80, 30));
        termsButton.setPreferredSize(new Dimension(80, 30));

        // Five buttons go on the bar; OPEN and SAVE are reached through the File menu and its
        // Ctrl+O and Ctrl+S accelerators instead.
        buttonPanel.add(printButton);
        buttonPanel.add(setupButton);
        buttonPanel.add(helpButton);
        buttonPanel.add(termsButton);
        buttonPanel.add(quitButton);
        buttonPanel.setPreferredSize(new Dimension(800, 25));
        buttonPanel.setBackground(scUtility.yellowColor);
        fileMenu.add(openMenu);
        fileMenu.add(saveMenu);
        fileMenu.addSeparator();
        fileMenu.add(quitMenu);
        helpMenu.add(helpTopMenu);
        helpMenu.addSeparator();
        helpMenu.add(termsMenu);
        helpMenu.add(aboutMenu);
        // Setting a mnemonic (shortcut) for a menu item.
        fileMenu.setMnemonic('F');
        openMenu.setMnemonic('O');
        saveMenu.setMnemonic('S');
        quitMenu.setMnemonic('Q');
        helpMenu.setMnemonic('H');
        aboutMenu.setMnemonic('A');
        termsMenu.setMnemonic('T');
        // Setting an accelerator for a menu item.
        openMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        saveMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));

        menuBar.add(fileMenu);
        menuBar.add(helpMenu);

        // topCorTable is still null here, so the right-hand viewport starts empty; buildTables
        // replaces both scroll panes with ones holding real tables.
        crsPanel.add(courseScroll, null);
        courseScroll.getViewport().add(courseTable, null);

        topcrsPanel.add(topCorScroll, null);
        topCorScroll.getViewport().add(topCorTable, null);

        conflictMatrixPanel.setBackground(scUtility.panelbg);
        conflictMatrixPanel.setLayout(new BorderLayout());
        conflictMatrixPanel.setToolTipText("A visual representation of potential conflict causing sections.");
        conflictMatrixPanel.add(crsPanel, BorderLayout.WEST);
        conflictMatrixPanel.add(topcrsPanel, BorderLayout.CENTER);

        reportTabbedPane.addTab("Potential Request Conflict Test By Course", conflictMatrixPanel);
        setJMenuBar(menuBar);
        c.add(reportTabbedPane, BorderLayout.CENTER);
        // A Swing component has one parent, so adding conflictMatrixPanel here takes it out of the
        // tabbed pane, and BorderLayout keeps only the last component added to CENTER; the matrix
        // panel itself fills the middle of the frame.
        c.add(conflictMatrixPanel, BorderLayout.CENTER);
        c.add(buttonPanel, BorderLayout.SOUTH);

        // Saves the critical value, course-number flag and groups to preferences. On this first
        // pass coreCatTable is still null, so usertgrpsS keeps the value read in the constructor
        // and is written back unchanged.
        try{
            // load the misc global preferences
            try{
                initMiscPreferences(lognameS, district, school, master);
                // check screen params
                try{
                    mycriticalValS = critValueT.getText();
                    if (mycriticalValS == null)
                        mycriticalValS = "";
                    mycriticalValS = mycriticalValS.trim();
                    try{
                        mp.setPreference("scErrorScan", "criticalvalue", mycriticalValS);
                    }
                    catch(Exception setpref){
                        if (mp == null)
                            setpref.printStackTrace();
                    }
                    selcrsbyscnumBool = false;
                    try{
                        mp.setPreference("scErrorScan", "usecrsschnum", String.valueOf(selcrsbyscnumBool));
                    }
                    catch(Exception setpref){
                        if (mp == null)
                            setpref.printStackTrace();
                    }
                    String outgpS = "";
                    if (coreCatTable != null && coreCatTable.getModel().getRowCount() > 0){
                        for (int tgI = 0; tgI < coreCatTable.getModel().getRowCount(); tgI++){
                            String selS = coreCatTable.getModel().getValueAt(tgI,0).toString();
                            if (selS == null)
                                selS = "";
                            selS = selS.trim();
                            if (selS.equals("true")){
                                String gS = coreCatTable.getModel().getValueAt(tgI,1).toString();
                                if (gS == null)
                                    gS = "";
                                gS = gS.trim();
                                int spclocI = gS.indexOf(" ",0);
                                if (spclocI > -1){
                                    gS = gS.substring(0,spclocI);
                                    gS = gS.trim();
                                    if (outgpS.length() > 0){
                                        outgpS = outgpS +"," +gS;
                                    }
                                    else{
                                        outgpS = gS;
                                    }
                                }
                            }
                        }
                        if (outgpS == null)
                            outgpS = "";
                        outgpS = outgpS.trim();
                        usertgrpsS = outgpS;
                    }
                    if (usertgrpsS == null)
                        usertgrpsS = "";
                    usertgrpsS = usertgrpsS.trim();
                    try{
                        mp.setPreference("scErrorScan", "tgroups", usertgrpsS);
                    }
                    catch(Exception setpref){
                        if (mp == null)
                            setpref.printStackTrace();
                    }

                }
                catch(Exception e2){
                    e2.printStackTrace();
                }
            }
            catch(Exception saveuseroptionsex){
                System.out.println("in saveuseroptions, exception saveuseroptionsex is:  " + saveuseroptionsex.toString());
            }
            // initialize params flags
            selectRecordsBool = false;
            selcrsbyscnumBool = false;
            // load the data
            buildTables();
        }
        catch(Exception startconfpanethreadConstructor){
            System.out.println("in scErrorScan constructor, exception 'startconfpanethreadConstructor' is:  " + startconfpanethreadConstructor.toString());
        }

        // Shows the frame before the modal setup dialog is opened by the constructor.
        setVisible(true);
    }

    /**
     * Thread version of buildTables: the same queries, course filtering, code assignment and count
     * matrix, plus progress dialogs and cancellation. Closing either progress dialog, or closeall,
     * sets icThread to null, and the loops then return without building models. Unlike buildTables
     * it binds the checked group codes as integer parameters. It sets icThread to null when it
     * finishes.
     */
    class buildTablesThread extends Thread
    {
        public void run()
        {
            try
            {
                //initialize the vector to hold all sidnos and courses.
                //The sequence of the data in the inner Vectors is: index0=course code (state), index1=course (short/local), index 2+==student IDs...
                courseSidnosV = new Vector(1,1);
                // Progress dialog for reading courses; closing it cancels the run through
                // icThread.
                scUtility.ProgressDialog confpThdDlg = new scUtility.ProgressDialog(scErrorScan.this,0,"Reading the courses and students...");
                confpThdDlg.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent we)
                    {
                        icThread = null;
                    }
                });
                corData = new Vector();
                topCorHead = new Vector();
                String[] toolTips = new String[MAX_COURSES];
                //variables for getting valid courses
                String gdfromS = "-1";
                String gdtoS = "12";
                try
                {
                    // Queries run only after a saved setup; otherwise corData stays empty and the
                    // placeholder row is used further down.
                    if(selectRecordsBool) //assume this is for choosing the courses and get grade information...
                    {
                        //initialize grade information variables
                        if(userstugdFromS==null){userstugdFromS="";}
                        userstugdFromS = userstugdFromS.trim();
                        if(userstugdFromS.equals("")){userstugdFromS="-1";}
                        if(userstugdToS==null){userstugdToS="";}
                        userstugdToS = userstugdToS.trim();
                        if(userstugdToS.equals("")){userstugdToS="12";}
                        //widen the grade range by one on each side for the exclusive comparisons in the queries
                        try
                        {
                            // Widens the grade range by one on each side for the strict
                            // comparisons in the SQL; the same step in buildTables carries a
                            // worked example.
                            int gdfromI = Functions.atoi(userstugdFromS);
                            gdfromI--;
                            gdfromS = "";
                            gdfromS = gdfromS + gdfromI;
                        }
                        catch(Exception parsegdfrom){}
                        try
                        {
                            int gdtoI = Functions.atoi(userstugdToS);
                            gdtoI++;
                            gdtoS = "";
                            gdtoS = gdtoS + gdtoI;
                        }
                        catch(Exception parsegdto){}
                        //try to read in the resource table course counts...
                        String sql = "select count(recourse) as cnt, recourse from resource where reyear=? and redistrict=? and reschool=? ";
                        if(!teamlistS.equals(""))
                        {
                            sql += "and (reteam is null or reteam = '' or reteam in ("+teamlistS+")) ";
                        }
                        sql += "group by recourse ";
                        PreparedStatement rps = dl.prepareStatement(sql,false);
                        rps.setString(1,year);rps.setString(2,district);rps.setString(3,school);
                        System.out.println();
                        System.out.println("in method 'initConflictPane', reso query is:  "+rps.toString());
                        System.out.println();
                        String currtimeS = "";
                        atMisc am = new atMisc();
                        try{currtimeS = am.getTimeAndSecond();}catch(Exception getctime){System.out.println("exception getctime is:  "+getctime);}
                        if(currtimeS==null){currtimeS = "";}
                        currtimeS = currtimeS.trim();
                        System.out.println("");
                        System.out.println("START OF SELECTION PROCESS...");
                        System.out.println("TIME BEFORE master schedule READ ('currtimeS') is:  "+currtimeS);
                        // Per-course row counts from the master schedule; a count of 1 marks a
                        // singleton and 2 a doubleton when those filters are on.
                        ResultSet resoRS = rps.executeQuery();
                        boolean recsFoundBool = true;
                        if(resoRS==null || !resoRS.first())
                        {
                            showDialog sd = new showDialog(getContentPane(),"No master schedule records were found\n"
                            +"using your setup.\n\n"
                            +"The program can not determine the\n"
                            +"singleton, or doubleton courses.\n\n",true);
                            sd=null;
                        }
                        // Distinct requested courses for students in the grade window, the team
                        // list and, when Active Only is checked with a date set, still active at
                        // the as-of date.
                        String sqlS = "select distinct sccor from schedprd, stu0001 where scyear=? and scdistrict=? and scschool=? and styear=? and stdistrict=? and stschool=? and stsidno = scsidno and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
                        if(!teamlistS.equals(""))
                        {
                            sqlS += "and stteam in ("+teamlistS+") ";
                        }

                        boolean asofaddedBool = false;
                        if(activeCB.isSelected() && !userasofdateS.equals(""))
                        {
                            sqlS += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY') ) ";
                            asofaddedBool = true;
                        }
                        sqlS += " order by sccor";
                        PreparedStatement sps = dl.prepareStatement(sqlS,false);
                        ResultSet schedRS = null;
                        try
                        {
                            sps.setString(1,year);
                            sps.setString(2,district);
                            sps.setString(3,school);
                            sps.setString(4,year);
                            sps.setString(5,district);
                            sps.setString(6,school);
                            sps.setInt(7,Integer.parseInt(gdfromS));
                            sps.setInt(8,Integer.parseInt(gdtoS));
                            if(asofaddedBool)
                            {
                                sps.setString(9,userasofdateS);
                            }
                            schedRS = sps.executeQuery();
                            if(schedRS==null || !schedRS.first())
                            {
                                recsFoundBool = false;
                                showDialog sd = new showDialog(getContentPane(),"No requests records were found\n"
                                +"using your setup.\n\n"
                                +"Please verify your setup options\n"
                                +"and student requests.",true);
                                sd=null;
                            }
                        }
                        catch(Exception getreq)
                        {
                            getreq.printStackTrace();
                        }
                        // last and getRow count the requested courses for the progress maximum;
                        // first then rewinds for the main loop.
                        if(recsFoundBool)
                        {
                            //count the records and generate each course column
                            schedRS.last();int count = schedRS.getRow();
                            if(count>0)
                            {
                                courseSidnosV = new Vector(count,1);
                            }
                            confpThdDlg.setTitle("Processing the request records..."+count+" courses");
                            confpThdDlg.setSize(new Dimension(400,75));
                            confpThdDlg.setMaximum(count);
                            confpThdDlg.setVisible(true);
                            schedRS.first();
                            //initialize the local course variable
                            String corlocal = ""; //course
                            String corcode = ""; //code
                            int i = 0;
                            //build the course group list from the selected rows of the category table
                            inTgrpListsS = "";
                            Vector tgrpV = new Vector(1,1);
                            // Collects the first character of each checked group label for the
                            // cogroup filter.
                            try
                            {
                                if(coreCatTable!=null)
                                {
                                    for(int cI=0;cI<coreCatTable.getModel().getRowCount();cI++)
                                    {
                                        String selS = coreCatTable.getModel().getValueAt(cI,0).toString();
                                        if(selS==null){selS="";}
                                        selS=selS.trim();
                                        if(selS.equals("true"))
                                        {
                                            String grpS = coreCatTable.getModel().getValueAt(cI,1).toString();
                                            if(grpS==null){grpS="";}
                                            grpS=grpS.trim();
                                            //only the first character is used to normalize all matches (e.g. 1 and 1- or 1 & 1^)
                                            grpS=grpS.substring(0,1);
                                            tgrpV.addElement(grpS);
                                            if(!inTgrpListsS.equals(""))
                                            {
                                                inTgrpListsS += ","+grpS;
                                            }
                                            else
                                            {
                                                inTgrpListsS=grpS;
                                            }
                                        }
                                    }
                                }
                            }
                            catch(Exception buildtgrplist)
                            {
                                System.out.println("in method 'initConflictPane', exception 'buildtgrplist' is:  "+buildtgrplist.toString());
                            }
                            //build the base string
                            String crsfetchS = "select distinct cocorlocal,cocorcode from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '') and (coschool=? or coschool='700' or coschool is null or coschool='') and (codistrict=? or codistrict is null or codistrict='') ";
                            //check for group list additions
                            if(tgrpV.size()>0)
                            {
                                // Adds one placeholder per checked group; they are bound after
                                // school and district, from parameter 3 on, as integers.
                                crsfetchS += "and cogroup in (";
                                for(int gI=0;gI<tgrpV.size();gI++)
                                {
                                    crsfetchS += (gI>0 ? ",?" : "?");
                                }
                                crsfetchS += ") ";
                            }
                            crsfetchS += "order by cocorlocal,cocorcode";
                            //build the prepared statement
                            PreparedStatement crsPS = dl.prepareStatement(crsfetchS,false);
                            crsPS.setString(1,school);crsPS.setString(2,district);
                            for(int gI=0;gI<tgrpV.size();gI++)
                            {
                                crsPS.setInt(3+gI,Integer.parseInt(tgrpV.elementAt(gI).toString()));
                            }
                            ResultSet crsRS = null;
                            System.out.println();
                            System.out.println("in method 'initConflictPane', query to test course is:  "+crsPS.toString());
                            System.out.println();
                            try
                            {
                                crsRS = crsPS.executeQuery();
                            }
                            catch(Exception getcrsinfo)
                            {
                                System.out.println("in method 'initConflictPane', exception 'getcrsinfo' is:  "+getcrsinfo.toString());
                                System.out.println("was trying to read in course information for course:  "+corlocal);
                            }
                            //build the used_codes tracker vector
                            Vector usedcodesV = new Vector(1,1);
                            int codeIncrementerI = 1;
                            int recsProcessedI = 0;
                            boolean validCourseBool = false;
                            //build the sql base string for the student IDs of each course
                            PreparedStatement myPS = null;
                            ResultSet myRS = null;
                            String sidselS = "select distinct scsidno from schedprd , stu0001 where scyear=? and scdistrict=? and scschool=? and sccor=? and styear=? and stdistrict=? and stschool=? and stsidno = scsidno and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
                            if(!teamlistS.equals(""))
                            {
                                sidselS += "and stteam in ("+teamlistS+") ";
                            }
                            asofaddedBool = false;
                            if(activeCB.isSelected() && !userasofdateS.equals(""))
                            {
                                sidselS += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY') ) ";
                                asofaddedBool = true;
                            }
                            myPS = dl.prepareStatement(sidselS,false);
                            do
                            {
                                // Cancellation point: if icThread was cleared, the run stops here
                                // and leaves the tables as they were, so icThread must already be
                                // set when the loop starts or the first course ends the run.
                                if(icThread==null){System.out.println();System.out.println("icThread is now null, exiting the looping process");System.out.println();return;}
                                corlocal = schedRS.getString("sccor");
                                if(corlocal==null){corlocal="";}
                                corlocal=corlocal.trim();
                                recsProcessedI++;
                                //update the progress bar
                                confpThdDlg.setValue(recsProcessedI);
                                confpThdDlg.setText("Course counter: "+recsProcessedI);
                                //reset the course code
                                corcode = "";validCourseBool = false;
                                if(!corlocal.equals(""))
                                {
                                    if(crsRS!=null && crsRS.first())
                                    {
                                        do
                                        {
                                            String tcrsS = crsRS.getString("cocorlocal");
                                            if(tcrsS==null){tcrsS="";}
                                            tcrsS=tcrsS.trim();
                                            if(tcrsS.equals(corlocal))
                                            {
                                                corcode = crsRS.getString("cocorcode");
                                                validCourseBool = true;
                                                break;
                                            }
                                        }while(crsRS.next() && !validCourseBool);
                                    }
                                    if(validCourseBool)//only if the course is used
                                    {
                                        //keep only singletons or doubletons when one of them is chosen
                                        if(singleRB.isSelected() || doubleRB.isSelected())
                                        {
                                            // Singleton or doubleton filtering works as in
                                            // buildTables: the course must have a resource count
                                            // of 1 or 2 to match the checked button.
                                            validCourseBool = false;
                                            if(resoRS!=null && resoRS.first())
                                            {
                                            	do
                                            	{
                                                    String cntS = resoRS.getString("cnt");
                                                    String rcourseS = resoRS.getString("recourse");
                                                    if(cntS==null){cntS="";}cntS=cntS.trim();
                                                    if(rcourseS==null){rcourseS="";}rcourseS=rcourseS.trim();
                                                    if(rcourseS.equals(corlocal))
                                                    {
                                                        if(singleRB.isSelected() && cntS.equals("1") || (doubleRB.isSelected() && cntS.equals("2")))
                                                        {
                                                            validCourseBool = true;
                                                        }
                                                        break;
                                                    }
                                            	}while(resoRS.next());
                                            }
                                            else
                                            {
                                                validCourseBool = false;
                                            }
                                        }
                                        //process the building of the data only if deemed to be valid
                                        if(validCourseBool)
                                        {
                                            if(corcode==null){corcode="";}
                                            corcode=corcode.trim();
                                            boolean validCodeBool = true;
                                            //an empty or already used code is not valid
                                            if(corcode.equals(""))
                                            {
                                                validCodeBool = false;
                                            }
                                            else if(usedcodesV.contains(corcode))
                                            {
                                                validCodeBool = false;
                                            }
                                            if(!validCodeBool)
                                            {
                                                //build the code based on system time
                                                currtimeS = "";
                                                boolean codeFoundBool = true;
                                                // Time-based replacement code, built and checked
                                                // against usedcodesV as in buildTables.
                                                do
                                                {
                                                    am = new atMisc();
                                                    try{currtimeS = am.getTimeAndSecond();}catch(Exception getctime){System.out.println("exception getctime is:  "+getctime.toString());}
                                                    if(currtimeS==null){currtimeS = "";}
                                                    currtimeS = currtimeS.trim();
                                                    int colLocI = -1;
                                                    int spcLocI = -1;
                                                    colLocI = currtimeS.indexOf(":",0);spcLocI = currtimeS.indexOf(" ",0);
                                                    if(colLocI>-1 || spcLocI>-1)
                                                    {
                                                        if(colLocI>-1){String fS = currtimeS.substring(0,colLocI);String sS = currtimeS.substring(colLocI+1,currtimeS.length());currtimeS = fS + sS;}
                                                        spcLocI = currtimeS.indexOf(" ",0);
                                                        if(spcLocI>-1){String fS = currtimeS.substring(0,spcLocI);String sS = currtimeS.substring(spcLocI+1,currtimeS.length());currtimeS = fS + sS;}
                                                    }//END if the value has a colon or space to remove
                                                    if(!usedcodesV.contains(currtimeS))
                                                    {
                                                        codeFoundBool = false;
                                                    }
                                                }while(codeFoundBool);//loop so long as the time based code is in the vector of codes already used
                                                corcode = currtimeS.trim();
                                            }
                                            if(!usedcodesV.contains(corcode))
                                            {
                                                usedcodesV.addElement(corcode);
                                            }
                                            else //the code is already used, so build one from the next number in the sequence
                                            {
                                                codeIncrementerI++;
                                                try{corcode = String.valueOf(codeIncrementerI);}catch(Exception setnewcodeincre){}
                                                if(corcode.length()<4)
                                                {
                                                    corcode = school+corcode;
                                                }
                                                if(corcode.length()<6)
                                                {
                                                    do{corcode+="0";}while(corcode.length()<6);
                                                }
                                                usedcodesV.addElement(corcode);
                                            }
                                            // Adds the row for the course table and the course's
                                            // student ID list to courseSidnosV.
                                            Vector row = new Vector(2,1);
                                            if(corcode==null){corcode="";}
                                            corcode = corcode.trim();
                                            if(!corlocal.equals("") && !corcode.equals(""))
                                            {
                                                row.addElement(corlocal);row.addElement(corcode);
                                                corData.addElement(row);
                                                Vector nV = new Vector(1,1);
                                                nV.addElement(corcode);
                                                nV.addElement(corlocal);
                                                //get and process the sidnos
                                                try
                                                {
                                                    myRS = null;
                                                    myPS.setString(1,year);
                                                    myPS.setString(2,district);
                                                    myPS.setString(3,school);
                                                    myPS.setString(4,corlocal);
                                                    myPS.setString(5,year);
                                                    myPS.setString(6,district);
                                                    myPS.setString(7,school);
                                                    myPS.setInt(8,Integer.parseInt(gdfromS));
                                                    myPS.setInt(9,Integer.parseInt(gdtoS));
                                                    if(asofaddedBool)
                                                    {
                                                        myPS.setString(10,userasofdateS);
                                                    }
                                                    if(debugBool){System.out.println("in buildTablesThread, query to select sidnos for a course is:  "+myPS.toString());}
                                                    myRS = myPS.executeQuery();
                                                    if(myRS != null && myRS.first())
                                                    {
                                                         do
                                                         {
                                                            String sidS = myRS.getString("scsidno");
                                                            if(sidS==null){sidS="";}
                                                            sidS = sidS.trim();
                                                            if(!sidS.equals(""))
                                                            {
                                                                nV.addElement(sidS);
                                                            }
                                                        }while(myRS.next());
                                                    }
                                                }
                                                catch(Exception readsidsforcourse)
                                                {
                                                    System.out.println("in method 'initConflictPane', exception 'readsidsforcourse' is:  "+readsidsforcourse.toString());
                                                    System.out.println("was trying to read in sidnosfor course:  "+corlocal+" with code:  "+corcode);
                                                }
                                                //add the vector for each course too...
                                                courseSidnosV.addElement(nV);
                                                nV = null;
                                            }
                                            else
                                            {
                                                System.out.println();
                                                if(corlocal.equals("")){System.out.println("FOUND EMPTY COURSE NAME");}
                                                if(!corcode.equals("")){System.out.println("COULD NOT GENERATE A 'STATE CODE' FOR COURSE: ==>  "+corlocal+" <==");}
                                                System.out.println();
                                            }
                                        }
                                    }
                                }
                            }while(schedRS.next());
                        }//END records found for class selection objects
                    }
                    //build the top course headers and the table of shared student counts
                    try
                    {
                        // Builds the headers and the symmetric count matrix in the same way as
                        // buildTables, with a cancellation check before each row.
                        if(corData!=null && corData.size()>0)
                        {
                            topCorData = new Vector(corData.size(),1);
                            topCorHead = new Vector(corData.size(),1);
                            toolTips = new String[corData.size()];
                            try
                            {
                                for(int rI=0;rI<corData.size();rI++)
                                {
                                    if(icThread==null){System.out.println();System.out.println("icThread is now null, exiting the looping process 2");System.out.println();return;}
                                    Vector rV = (Vector)corData.elementAt(rI);
                                    String lcrsS = rV.elementAt(0).toString();if(lcrsS==null){lcrsS="";}lcrsS=lcrsS.trim();
                                    String lcodeS = rV.elementAt(1).toString();if(lcodeS==null){lcodeS="";}lcodeS=lcodeS.trim();
                                    topCorHead.addElement(lcodeS);
                                    toolTips[rI] = "Course: "+lcrsS;
                                }
                                //show the progress of the counting
                                confpThdDlg.dispose();confpThdDlg = null;
                                // A second progress dialog tracks the counting pass, one step per
                                // course.
                                confpThdDlg = new scUtility.ProgressDialog(scErrorScan.this,0,"Counting the students for "+corData.size()+" courses");
                                confpThdDlg.addWindowListener(new WindowAdapter()
                                {
                                    public void windowClosing(WindowEvent we)
                                    {
                                        icThread = null;
                                    }
                                });
                                confpThdDlg.setMaximum(corData.size());confpThdDlg.setVisible(true);
                                for(int rI=0;rI<corData.size();rI++)
                                {
                                    if(icThread==null){System.out.println();System.out.println("icThread is now null, exiting the looping process 2");System.out.println();return;}
                                    confpThdDlg.setValue(rI);confpThdDlg.setText("Course counter: "+rI);
                                    Vector rV = (Vector)corData.elementAt(rI);
                                    String lcrsS = rV.elementAt(0).toString();if(lcrsS==null){lcrsS="";}lcrsS=lcrsS.trim();
                                    String lcodeS = rV.elementAt(1).toString();if(lcodeS==null){lcodeS="";}lcodeS=lcodeS.trim();
                                    Vector leftcrssidnosV = new Vector(1,1);
                                    // Shared-student counting as in buildTables; findcrsstus is
                                    // called for the row course and again for each other column
                                    // course.
                                    leftcrssidnosV = findcrsstus(lcodeS); //returns sidnos for all records for this course code
                                    Vector tmprowV = new Vector(corData.size(),1);
                                    for(int cI=0;cI<topCorHead.size();cI++)
                                    {
                                        String tcodeS = topCorHead.elementAt(cI).toString();if(tcodeS==null){tcodeS="";}tcodeS=tcodeS.trim();
                                        String countS = "";
                                        int countI = 0;
                                        if(lcodeS.equals(tcodeS))
                                        {
                                            if(leftcrssidnosV!=null)
                                            {
                                                countI = leftcrssidnosV.size();
                                            }
                                        }
                                        else //count the students the two courses share
                                        {
                                            Vector topcrssidnosV = new Vector(1,1);
                                            topcrssidnosV = findcrsstus(tcodeS); //returns sidnos for all records for this course code
                                            if(topcrssidnosV!=null && topcrssidnosV.size()>0)//there may not be data on the top course codes named here...
                                            {
                                                for(int nI=0;nI<topcrssidnosV.size();nI++)
                                                {
                                                    String topsidnoS = topcrssidnosV.elementAt(nI).toString();if(topsidnoS==null){topsidnoS="";}topsidnoS=topsidnoS.trim();
                                                    if(!topsidnoS.equals("") && leftcrssidnosV.contains(topsidnoS)){countI++;}
                                                }
                                            }
                                        }
                                        countS+=countI;
                                        if(countS.equals("0")){countS="";}
                                        tmprowV.addElement(countS);//either the count or an empty string
                                    }
                                    topCorData.addElement(tmprowV);
                                    tmprowV = null;
                                }
                            }
                            catch(Exception buildcountsvector)
                            {
                                System.out.println("in thread 'buildTablesThread', exception 'buildcountsvector' is:  "+buildcountsvector.toString());
                            }
                        }
                        //add a dummy row when no records are found
                        else
                        {
                            if(selectRecordsBool)
                            {
                                showDialog sd = new showDialog(getContentPane(),"No records were generated to populate\n"
                                                                +"the table.\n",true);
                                sd=null;
                            }
                            Vector trow = new Vector(1,1);
                            for(int xI=0;xI<corHead.size();xI++)
                            {
                                if(xI!=1)
                                {
                                    trow.addElement("");
                                }
                                else
                                {
                                    trow.addElement("000000");
                                }
                            }
                            corData.addElement(trow);//add the row
                            trow = null;
                            //add a top row as well
                            topCorHead = new Vector(1,1);
                            topCorHead.addElement("000000");
                            Vector tV = new Vector();
                            tV.addElement("");//build an empty dummy
                            topCorData = new Vector(1,1);
                            topCorData.addElement(tV);
                            tV = null;
                            toolTips = new String[1];
                            toolTips[0] = "Course: ";
                        }
                    }
                    catch(Exception buildyaxis)
                    {
                        System.out.println("in method 'initConflictPane', exception 'buildyaxis' is:  "+buildyaxis.toString());
                    }
                    String currtimeS = "";
                    atMisc am = new atMisc();
                    try{currtimeS = am.getTimeAndSecond();}catch(Exception getctime){System.out.println("exception getctime is:  "+getctime);}
                    if(currtimeS==null){currtimeS = "";}
                    currtimeS = currtimeS.trim();
                    System.out.println("");
                    System.out.println("TIME AFTER building screen DATA ('currtimeS') is:  "+currtimeS);
                }
                catch(Exception initconferr)
                {
                    System.out.println("in method 'initConflictPane', exception 'initconferr' is:  "+initconferr.toString());
                }
                // Models are built from whatever data the steps above produced, including the
                // placeholder row.
                TableModel tm = new DefaultTableModel(corData,corHead);
                //get the first row; fails when there are no rows
                Vector tmpV = (Vector)topCorData.elementAt(0);
                DefaultTableModel tm2 = new DefaultTableModel(topCorData,topCorHead);
                // The first run builds new tables and scroll panes; later runs swap the models and
                // reapply the column formats.
                if(!selectRecordsBool)
                {
                    try{crsPanel.remove(courseScroll);}catch(Exception scrollRmEx){}
                    try{topcrsPanel.remove(topCorScroll);}catch(Exception scrollRmEx){}
                    crsPanel.revalidate();crsPanel.repaint();
                    topcrsPanel.revalidate();topcrsPanel.repaint();
                    //initialize and populate the course table
                    courseTable = new JTable(tm);
                    courseTable.getTableHeader().setReorderingAllowed(false);
                    courseScroll = new JScrollPane(courseTable,courseScroll.VERTICAL_SCROLLBAR_ALWAYS,courseScroll.HORIZONTAL_SCROLLBAR_ALWAYS);
                    courseTable.setPreferredScrollableViewportSize(new Dimension(200,600));
                    //apply formats to the course table
                    scUtility.applyFormat(courseWidths,courseColors,courseToolTips,courseTable);
                    //add the shared scrollbar to the list
                    scrollBar2 = courseScroll.getVerticalScrollBar();
                    scrollBar2.addAdjustmentListener(scErrorScan.this);  // note implements AdjustmentListener
                    courseTable.getTableHeader().setDefaultRenderer( new scUtility.Rend1());
                    //populate the colors and widths array at one time
                    int resSize = corData.size();
                    Color[] colors2 = new Color[resSize];
                    int[] widths2 = new int[resSize];
                    topCorWidths = new int[resSize];
                    for(int i=0;i<resSize;i++)
                    {
                            colors2[i] = Color.white;
                            widths2[i] = 30;
                            topCorWidths[i]=30;
                    }
                    if(topCorTable==null)
                    {
                        topCorTable = new JTable(tm2);
                        topCorTable.getTableHeader().setReorderingAllowed(false);
                    }
                    else
                    {
                        topCorTable.setModel(tm2);
                    }
                    topCorTable.setRowSelectionAllowed(false);
                    topCorTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);//set selection mode
                    topCorScroll = new JScrollPane(topCorTable,topCorScroll.VERTICAL_SCROLLBAR_ALWAYS,topCorScroll.HORIZONTAL_SCROLLBAR_ALWAYS);
                    //add the shared scrollbar to the list
                    scrollBar = topCorScroll.getVerticalScrollBar();
                    scrollBar.addAdjustmentListener(scErrorScan.this);  // note implements AdjustmentListener
                    scUtility.applyFormat(widths2,colors2,toolTips,topCorTable,new scUtility.Renderer1(courseTable,critVal));
                    topCorTable.getTableHeader().setDefaultRenderer( new scUtility.Rend(6));
                    //give the course table header the size of the matrix table header
                    Dimension cDim = topCorTable.getTableHeader().getPreferredSize();
                    int x = cDim.width;
                    Dimension tDim = topCorTable.getTableHeader().getPreferredSize();
                    int y = tDim.height;
                    courseTable.getTableHeader().setPreferredSize(new java.awt.Dimension(x,y));
                    int rh = topCorTable.getRowHeight();//gets row height
                    Dimension ntd = new Dimension(topCorHead.size()*30,topCorData.size()*rh);
                    topCorTable.setPreferredScrollableViewportSize(ntd);
                    topCorTable.setAutoResizeMode(topCorTable.AUTO_RESIZE_OFF);
                    courseTable.addMouseListener(scErrorScan.this);
                    topCorTable.addMouseListener(scErrorScan.this);
                    //add the panes to the panels
                    crsPanel.add(courseScroll);
                    crsPanel.revalidate();
                    crsPanel.repaint();
                    topcrsPanel.add(topCorScroll);
                    topcrsPanel.revalidate();
                    topcrsPanel.repaint();
                }
                else
                {
                    //update the tables already shown
                    topCorTable.setModel(tm2);
                    courseTable.setModel(tm);
                    scUtility.applyFormat(courseWidths,courseColors,courseToolTips,courseTable);
                    //populate the colors and widths array at one time
                    int resSize = corData.size();
                    Color[] colors2 = new Color[resSize];
                    int[] widths2 = new int[resSize];
                    topCorWidths = new int[resSize];
                    for(int i=0;i<resSize;i++)
                    {
                            colors2[i] = Color.white;
                            widths2[i] = 30;
                            topCorWidths[i]=30;
                    }
                    scUtility.applyFormat(widths2,colors2,toolTips,topCorTable,new scUtility.Renderer1(courseTable,critVal));
                }
                //repaint code
                try{courseTable.repaint();courseTable.revalidate();}catch(Exception resetcrstbl){}
                try{topCorTable.repaint();topCorTable.revalidate();}catch(Exception resettoptbl){}
                try{conflictMatrixPanel.repaint();conflictMatrixPanel.revalidate();}catch(Exception buldconflictMatrixPanel){}
                try{reportTabbedPane.repaint();reportTabbedPane.revalidate();}catch(Exception reptabb){}
                //try to close the timing dialog from view
                try{confpThdDlg.dispose();confpThdDlg=null;}catch(Exception closeconfpThdDlg){}
            }
            catch(Exception initConflictPaneerr)
            {
                System.out.println("in method 'initConflictPane' of scErrorScan.java, exception 'initConflictPaneerr' is:  "+initConflictPaneerr.toString());
            }
            // Marks the thread as finished.
            icThread = null;
        }//END RUN METHOD FOR THREAD CLASS
    }

	/**
	 * Loads the matrix data on the calling thread and refreshes both tables. With
	 * selectRecordsBool true it reads the master schedule counts, the requested courses, the
	 * course list and each course's student IDs, keeps courses that pass the group and course-type
	 * filters, gives each a unique code, and counts shared students for every pair from
	 * courseSidnosV. With it false, or when nothing qualifies, a single 000000 placeholder row is
	 * used instead.
	 */
	private void buildTables() {

		// Wait message shown during the build; it is hidden after the main try block, so it closes
		// even when the build fails.
		DisplayMessage dm = new DisplayMessage(thisFrame,
				"Building the tables, please wait...");

		try {
			// Starts from empty course, header and student-list collections so rows from a
			// previous build cannot mix into this one.
			courseSidnosV = new Vector(1, 1);
			corData = new Vector();

			topCorHead = new Vector();
			String[] toolTips = new String[MAX_COURSES];

			String sql = "";
			PreparedStatement ps = null;

			String gdfromS = "-1";
			String gdtoS = "12";

			try {
				// Queries run only after a saved setup; the first call from initDisplay goes
				// straight to the placeholder tables.
				if (selectRecordsBool) {
					if (userstugdFromS == null) {
						userstugdFromS = "";
					}
					userstugdFromS = userstugdFromS.trim();
					if (userstugdFromS.equals("")) {
						userstugdFromS = "-1";
					}

					if (userstugdToS == null) {
						userstugdToS = "";
					}
					userstugdToS = userstugdToS.trim();
					if (userstugdToS.equals("")) {
						userstugdToS = "12";
					}

					// The SQL compares grades with strict greater-than and less-than, so the
					// bounds move out by one. With From 09 and To 12, the bounds become 8 and 13
					// and grades 9 through 12 are kept. If parsing fails, the default bound text
					// is used as it stands.
					try {
						int gdfromI = Functions.atoi(userstugdFromS);
						gdfromI = gdfromI - 1;
						gdfromS = "";
						gdfromS = gdfromS + gdfromI;
					} catch (Exception parsegdfrom) {
					}

					try {
						int gdtoI = Functions.atoi(userstugdToS);
						gdtoI = gdtoI + 1;
						gdtoS = "";
						gdtoS = gdtoS + gdtoI;
					} catch (Exception parsegdto) {
					}

					// section counts from the master schedule
					sql = ("select count(recourse) as cnt, recourse "
							+ "from resource where reyear=? "
							+ "and redistrict=? and reschool=? ");
					// With teams selected, master schedule rows with no team are still counted
					// along with rows of the listed teams.
					if (!teamlistS.equals("")) {
						sql = sql
								+ ("and (reteam is null or reteam = '' or reteam in ("
										+ teamlistS + ")) ");
					}
					sql = sql + ("group by recourse ");

					// Counts master schedule rows in resource for each recourse for the year,
					// district and school. A count of 1 marks a singleton and 2 a doubleton when
					// those radio buttons are checked; the result set is scanned again from the
					// top for each course in the main loop.
					ps = dl.prepareStatement(sql, false);
					ps.setString(1, year);
					ps.setString(2, district);
					ps.setString(3, school);

					System.out.println();
					System.out
							.println("in method 'initConflictPane', reso query is:  "
									+ ps.toString());
					System.out.println();

					String currtimeS = "";
					atMisc am = new atMisc();
					try {
						currtimeS = am.getTimeAndSecond();
					} catch (Exception getctime) {
						System.out
								.println("exception getctime is:  " + getctime);
					}
					if (currtimeS == null) {
						currtimeS = "";
					}
					currtimeS = currtimeS.trim();

					System.out.println("");
					System.out.println("START OF SELECTION PROCESS...");
					System.out
							.println("TIME BEFORE master schedule READ ('currtimeS') is:  "
									+ currtimeS);

					ResultSet resoRS = ps.executeQuery();
					boolean recsFoundBool = true;
					// No master schedule rows only brings up a notice; the request query still
					// runs, but with Singletons or Doubletons checked no course can then qualify.
					if (resoRS == null || !resoRS.first()) {
						showDialog sd = new showDialog(
								getContentPane(),
								"No master schedule records were found\nusing your setup.\n\nThe program can not determine the\nsingleton, or doubleton courses.\n\n",
								true);
						sd = null;
					}

					// Distinct requested courses (sccor) from schedprd joined to stu0001 on
					// student ID, for the same year, district and school on both sides and grades
					// strictly between the widened bounds. Results are ordered by sccor, which
					// fixes the row order of the course table and so the column order of the
					// matrix.
					sql = "select distinct sccor from schedprd, stu0001 where scyear=? and scdistrict=? "
							+ "and scschool=? and styear=? and stdistrict=? and stschool=? and stsidno = scsidno and (to_number(stgrade,'00')>? "
							+ "and to_number(stgrade,'00')<?) ";
					if (!teamlistS.equals("")) {
						sql = sql + "and stteam in (" + teamlistS + ") ";
					}

					// The as-of placeholder becomes parameter 9, present only with Active Only
					// checked and a date set; the binding below repeats the same test through
					// asofaddedBool.
					boolean asofaddedBool = false;
					if (activeCB.isSelected() && !userasofdateS.equals("")) {
						sql = sql
								+ "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY') ) ";
						asofaddedBool = true;
					}

					sql = sql + " order by sccor";

					ps = dl.prepareStatement(sql, false);

					ResultSet schedRS = null;

					try {
						ps.setString(1, year);
						ps.setString(2, district);
						ps.setString(3, school);
						ps.setString(4, year);
						ps.setString(5, district);
						ps.setString(6, school);
						ps.setInt(7, Integer.parseInt(gdfromS));
						ps.setInt(8, Integer.parseInt(gdtoS));
						if (asofaddedBool) {
							ps.setString(9, userasofdateS);
						}

						schedRS = ps
								.executeQuery();
						// No requests: recsFoundBool goes false, the main loop is skipped and the
						// placeholder row is used.
						if (schedRS == null || !schedRS.first()) {
							recsFoundBool = false;

							showDialog sd = new showDialog(getContentPane(),
									"No requests records were found\nusing your setup.\n\nPlease verify your setup options\nand student requests.",
									true);
							sd = null;
						}
					} catch (Exception getreq) {
						getreq.printStackTrace();
					}

					if (recsFoundBool) { // if good to go, else
											// will bypass
						schedRS.last();
						// Counts the request rows by moving to the last one, to size
						// courseSidnosV, then rewinds with first.
						int count = schedRS.getRow();
						if (count > 0) {
							courseSidnosV = new Vector(count, 1);
						}
						schedRS.first();

						String corlocal = "";
						String corcode = "";

						int i = 0;
						// build tgrp list for query limitation

						inTgrpListsS = "";
						// Builds inTgrpListsS from the first character of each checked group
						// label, so labels such as 1 A and 1- B both give 1.
						try {
							if (coreCatTable != null) {
								for (int cI = 0; cI < coreCatTable.getModel().getRowCount(); cI++) {
									String selS = coreCatTable.getModel()
											.getValueAt(cI, 0).toString();
									if (selS == null) {
										selS = "";
									}
									selS = selS.trim();
									if (selS.equals("true")) {
										String grpS = coreCatTable.getModel()
												.getValueAt(cI, 1).toString();
										if (grpS == null) {
											grpS = "";
										}
										grpS = grpS.trim();
										grpS = grpS.substring(0, 1);
										if (!inTgrpListsS.equals("")) {
											inTgrpListsS = inTgrpListsS + ","
													+ grpS;
										} else {
											inTgrpListsS = grpS;
										}
									}

								}
							}
						} catch (Exception buildtgrplist) {
							System.out
									.println("in method 'initConflictPane', exception 'buildtgrplist' is:  "
											+ buildtgrplist.toString());
						}

						// course list, leaving out courses flagged 'O' in cocomm
						String crsfetchS = "select distinct cocorlocal,cocorcode "
								+ "from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '') "
								+ "and (coschool=? or coschool='700' or coschool is null or coschool='') "
								+ "and (codistrict=? or codistrict is null or codistrict='') ";

						// The group characters are pasted into the IN list unquoted; with nothing
						// checked no cogroup limit is added.
						if (!inTgrpListsS.equals("")) {
							crsfetchS = crsfetchS + "and cogroup in ("
									+ inTgrpListsS + ") ";
						}
						crsfetchS = crsfetchS
								+ "order by cocorlocal,cocorcode";
						// Course list: courses whose cocomm does not contain O, for this school,
						// for school 700 or with no school, and for this district or no district.
						// Ordered by name then code, so the first row found for a name carries its
						// lowest code.
						PreparedStatement crsPS = dl.prepareStatement(
								crsfetchS, false);

						crsPS.setString(1, school);
						crsPS.setString(2, district);
						ResultSet crsRS = null;

						System.out.println();
						System.out
								.println("in method 'initConflictPane', query to test course is:  "
										+ crsPS.toString());
						System.out.println();

						// On failure crsRS stays null, no requested course can be matched and
						// every course is dropped.
						try {
							crsRS = crsPS.executeQuery();

						} catch (Exception getcrsinfo) {
							System.out
									.println("in method 'initConflictPane', exception 'getcrsinfo' is:  "
											+ getcrsinfo.toString());
							System.out
									.println("was trying to read in course information for course:  "
											+ corlocal);
						}

						Vector tmpV = null;
						// Codes handed out so far. Each course needs a distinct code because the
						// matrix headers and findcrsstus look courses up by code; two courses
						// sharing one code would both read the first one's student list.
						Vector usedcodesV = new Vector(1, 1);
						// counter for fallback codes when a code is
						// already in use
						int codeIncrementerI = 1;
						int recsProcessedI = 0;
						boolean validCourseBool = false;

						PreparedStatement myPS = null;
						ResultSet myRS = null;
						String sidselS = "select distinct scsidno "
								+ "from schedprd , stu0001 where scyear=? and scdistrict=? "
								+ "and scschool=? and sccor=? and styear=? and stdistrict=? and stschool=? and stsidno = scsidno and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";

						if (!teamlistS.equals("")) {
							sidselS = sidselS + "and stteam in ("
									+ teamlistS + ") ";
						}
						asofaddedBool = false;
						if (activeCB.isSelected()
								&& !userasofdateS.equals("")) {
							sidselS = sidselS
									+ "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY') ) ";
							asofaddedBool = true;
						}
						// One statement, re-bound per course, reads that course's student IDs with
						// the same grade, team and date filters as the request query.
						myPS = dl.prepareStatement(sidselS, false);
						// One pass per distinct requested course, in sccor order.
						do {
							corlocal = schedRS.getString("sccor");
							if (corlocal == null) {
								corlocal = "";
							}
							corlocal = corlocal.trim();

							recsProcessedI++;

							corcode = "";

							// the course must be in the course list
							validCourseBool = false;

							// A blank course name gets no row and no student list.
							if (!corlocal.equals("")) {

								// find the state code for this course
								if (crsRS != null && crsRS.first()) {
									// Scans the course list from the top for a row whose
									// cocorlocal equals the requested course; the first match
									// supplies the code. A requested course missing from the list,
									// for example one flagged O or outside the checked groups, is
									// dropped.
									do {
										String tcrsS = crsRS
												.getString("cocorlocal");
										if (tcrsS == null) {
											tcrsS = "";
										}
										tcrsS = tcrsS.trim();

										if (tcrsS.equals(corlocal)) {
											corcode = crsRS
													.getString("cocorcode");
											validCourseBool = true;
											break;
										}
									} while (crsRS.next()
											&& !validCourseBool);

								}

								if (validCourseBool) {

									// With Singletons or Doubletons checked, the course is kept
									// only if its resource count is 1 or 2 to match; a course with
									// no resource row is dropped. With both checked, either count
									// qualifies.
									if (singleRB.isSelected()
											|| doubleRB.isSelected()) {

										validCourseBool = false;

										String cntS = "";
										String rcourseS = "";
										if (resoRS != null
												&& resoRS.first()) {
											do {
												cntS = resoRS
														.getString("cnt");
												rcourseS = resoRS
														.getString("recourse");

												if (cntS == null) {
													cntS = "";
												}
												cntS = cntS.trim();

												if (rcourseS == null) {
													rcourseS = "";
												}
												rcourseS = rcourseS.trim();

												if (rcourseS
														.equals(corlocal)) {
													if ((singleRB
															.isSelected() && cntS
															.equals("1"))
															|| (doubleRB
																	.isSelected() && cntS
																	.equals("2"))) {
														validCourseBool = true;
													}
													break;
												}

											} while (resoRS.next());
										} else {
											// no master schedule records,
											// so no singletons or doubletons
											validCourseBool = false;
										}
									}

									if (validCourseBool) {

										if (corcode == null) {
											corcode = "";
										}
										corcode = corcode.trim();

										// A blank code, or one an earlier course already took,
										// must be replaced.
										boolean validCodeBool = true;
										if (corcode.equals("")
												|| usedcodesV
														.contains(corcode)) {
											validCodeBool = false;
										}

										if (!validCodeBool) {
											// build a code from the current time
											currtimeS = "";
											boolean codeFoundBool = true;

											// Builds a replacement from getTimeAndSecond by
											// deleting the first colon and then the first space.
											// The loop asks for the time again until the result is
											// not yet used, so several courses in a row that need
											// a generated code wait for the time text to change.
											do {
												am = new atMisc();
												try {
													currtimeS = am
															.getTimeAndSecond();
												} catch (Exception getctime) {
													System.out
															.println("exception getctime is:  "
																	+ getctime
																			.toString());
												}
												if (currtimeS == null) {
													currtimeS = "";
												}
												currtimeS = currtimeS.trim();

												int colLocI = -1;
												int spcLocI = -1;

												String fS = "";
												String sS = "";
												colLocI = currtimeS.indexOf(
														":", 0);
												spcLocI = currtimeS.indexOf(
														" ", 0);

												if (colLocI > -1
														|| spcLocI > -1) {
													if (colLocI > -1) {
														fS = currtimeS
																.substring(0,
																		colLocI);
														sS = currtimeS
																.substring(
																		colLocI + 1,
																		currtimeS
																				.length());
														currtimeS = fS + sS;
													}

													// 2nd test,
													// for spaces
													spcLocI = currtimeS
															.indexOf(" ", 0);
													if (spcLocI > -1) {
														fS = currtimeS
																.substring(0,
																		spcLocI);
														sS = currtimeS
																.substring(
																		spcLocI + 1,
																		currtimeS
																				.length());
														currtimeS = fS + sS;
													}

												}

												if (!usedcodesV
														.contains(currtimeS)) {
													codeFoundBool = false;
												}

											} while (codeFoundBool);

											corcode = currtimeS.trim();
										}

										// Records the code so later courses cannot take it again.
										if (!usedcodesV.contains(corcode)) {
											usedcodesV.addElement(corcode);
										} else {
											codeIncrementerI++;
											try {
												corcode = String
														.valueOf(codeIncrementerI);
											} catch (Exception setnewcodeincre) {
											}

											// pad a short code with the
											// school, then with zeros

											if (corcode.length() < 4) {
												corcode = school
														+ corcode;
											}
											if (corcode.length() < 6) {
												do {
													corcode = corcode + "0";
												} while (corcode.length() < 6);
											}

											usedcodesV.addElement(corcode);
										}

										// then continue on
										// with
										// adding
										// to the vector...

										tmpV = new Vector(2, 1);

										if (corcode == null) {
											corcode = "";
										}
										corcode = corcode.trim();


										 // Only a course with both a name and a code gets a row
										 // and a student list; the else branch below just prints a
										 // message.
										 if(!corlocal.equals("") && !corcode.equals("")){
											tmpV.addElement(corlocal);
											tmpV.addElement(corcode);
											corData.addElement(tmpV);

											// read in the vector for this
											// course: code, name, then sidnos
											Vector nV = new Vector(1, 1);
											// Student-list entry: code at index 0, course name at
											// index 1, student IDs from index 2, the layout
											// findcrsstus expects.
											nV.addElement(corcode);
											nV.addElement(corlocal);
											// Binds year, district, school and course for
											// schedprd, the same three for stu0001, the widened
											// grades, and the as-of date as parameter 10 when it
											// was added to the text.
											try {
												myRS = null;
												myPS.setString(1, year);
												myPS.setString(2, district);
												myPS.setString(3, school);
												myPS.setString(4, corlocal);
												myPS.setString(5, year);
												myPS.setString(6, district);
												myPS.setString(7, school);
												myPS.setInt(8, Integer
														.parseInt(gdfromS));
												myPS.setInt(9, Integer
														.parseInt(gdtoS));
												if (asofaddedBool) {
													myPS.setString(10,
															userasofdateS);
												}

												if (debugBool) {
													System.out
															.println("in buildTablesThread, query to select sidnos for a course is:  "
																	+ myPS.toString());
												}

												// Blank IDs are skipped; a failed read leaves the
												// course with no IDs, so its cells count zero.
												myRS = myPS.executeQuery();
												if (myRS != null
														&& myRS.first()) {
													String sidS = "";
													do {
														sidS = myRS
																.getString("scsidno");
														if (sidS == null) {
															sidS = "";
														}
														sidS = sidS.trim();
														if (!sidS.equals("")) {
															nV.addElement(sidS);
														}
													} while (myRS.next());
												}
											} catch (Exception readsidsforcourse) {
												System.out
														.println("in method 'initConflictPane', exception 'readsidsforcourse' is:  "
																+ readsidsforcourse
																		.toString());
												System.out
														.println("was trying to read in sidnosfor course:  "
																+ corlocal
																+ " with code:  "
																+ corcode);
											}


											// Stored even when no IDs were read, so the course
											// still has its entry in courseSidnosV.
											courseSidnosV.addElement(nV);
											nV = null;
										}else {
											System.out.println();
											if(corlocal.equals("")) {System.out.println("FOUND EMPTY COURSE NAME");}
											if(!corcode.equals("")) {System.out.println("COULD NOT GENERATE A 'STATE CODE' FOR COURSE: ==>  " + corlocal + " <==");}
											System.out.println();
										}

									}
								}
							}

						} while (schedRS.next());


					}
				}

				try {
					// Builds the matrix from corData. The first pass collects the codes as column
					// headers with a tooltip per column; the second pass counts, for each row
					// course, the students it shares with each column course.
					if (corData != null && corData.size() > 0) {


						topCorData = new Vector(corData.size(), 1);
						topCorHead = new Vector(corData.size(), 1);
						toolTips = new String[corData.size()];

						// SETUP DATA FOR SCROLLABLE TABLE THAT DISPLAYS THE
						// # OF "MATCHES" FOR EACH ROW
						try {
							for (int rI = 0; rI < corData.size(); rI++) {
								Vector rV = (Vector) corData
										.elementAt(rI);
								String lcrsS = rV.elementAt(0)
										.toString();
								if (lcrsS == null) {
									lcrsS = "";
								}
								lcrsS = lcrsS.trim();

								String lcodeS = rV.elementAt(1)
										.toString();
								if (lcodeS == null) {
									lcodeS = "";
								}
								lcodeS = lcodeS.trim();

								topCorHead.addElement(lcodeS);
								toolTips[rI] = "Course: " + lcrsS;
							}

							// findcrsstus runs once per row and once per other column, each time
							// scanning courseSidnosV from the start, so the counting work grows
							// quickly with the number of courses.
							for (int rI = 0; rI < corData.size(); rI++) {

								Vector rV = (Vector) corData.elementAt(rI);
								String lcrsS = rV.elementAt(0).toString();
								if (lcrsS == null) {
									lcrsS = "";
								}
								lcrsS = lcrsS.trim();

								String lcodeS = rV.elementAt(1).toString();
								if (lcodeS == null) {
									lcodeS = "";
								}
								lcodeS = lcodeS.trim();


								Vector leftcrssidnosV = new Vector(1, 1);
								// Student IDs of the row course, looked up by code; findcrsstus
								// returns an empty Vector rather than null when none are found.
								leftcrssidnosV = findcrsstus(lcodeS);

								Vector tmprowV = new Vector(corData
										.size(), 1);
								for (int cI = 0; cI < topCorHead.size(); cI++) {
									String tcodeS = topCorHead
											.elementAt(cI).toString();
									if (tcodeS == null) {
										tcodeS = "";
									}
									tcodeS = tcodeS.trim();

									String countS = "";
									int countI = 0;

									// Diagonal cell: the course's own student count. Off-diagonal:
									// how many of the column course's IDs are also in the row
									// list. For example, row IDs s1, s2, s3 and column IDs s2, s3,
									// s9 give 2. Each pair is counted from both sides, so the
									// matrix is symmetric.
									if (lcodeS.equals(tcodeS)) {
										if(leftcrssidnosV!=null){
											countI = leftcrssidnosV.size();
										}
									} else {
										Vector topcrssidnosV = new Vector(1, 1);
										topcrssidnosV = findcrsstus(tcodeS);

										// A column course with no stored IDs leaves the count at
										// zero.
										if(topcrssidnosV!=null && topcrssidnosV.size() > 0){

											for (int nI = 0; nI < topcrssidnosV.size(); nI++) {

												String topsidnoS = topcrssidnosV.elementAt(nI).toString();
												if (topsidnoS == null) {
													topsidnoS = "";
												}
												topsidnoS = topsidnoS.trim();

												if (!topsidnoS.equals("") 
														&&
														leftcrssidnosV.contains(topsidnoS)) {
													countI++;
												}

											}
										}

									}

									// Zero becomes an empty string so cells with no shared
									// students stay blank and the popup handler skips them.
									countS = countS + countI;
									if (countS.equals("0")) {
										countS = "";
									}

									tmprowV.addElement(countS);

								}

								topCorData.addElement(tmprowV);
								tmprowV = null;

							}


						} catch (Exception buildcountsvector) {
							System.out
									.println("in thread 'buildTablesThread', exception 'buildcountsvector' is:  "
											+ buildcountsvector
													.toString());
						}

					} else {

						if (selectRecordsBool) {
							showDialog sd2 = new showDialog(
									getContentPane(),
									"No records were generated to populate\nthe table.\n",
									true);
							sd2 = null;
						}

						// placeholder row so the tables are not empty
						Vector trow = new Vector(1, 1);
						// Placeholder: a course row with a blank name and code 000000, one column
						// headed 000000 and one blank cell. initConflict recognises this marker
						// and runs no queries for it.
						for (int xI = 0; xI < corHead.size(); xI++) {
							if (xI != 1) {
								trow.addElement("");
							} else {	
								trow.addElement("000000");
							}
						}
						corData.addElement(trow);
						trow = null;


						topCorHead = new Vector(1, 1);
						topCorHead.addElement("000000");

						Vector tV = new Vector();
						tV.addElement("");
						topCorData = new Vector(1, 1);
						topCorData.addElement(tV);
						tV = null;

						toolTips = new String[1];
						toolTips[0] = "Course: ";

					}
				} catch (Exception buildyaxis) {
					System.out
							.println("in method 'initConflictPane', exception 'buildyaxis' is:  "
									+ buildyaxis.toString());
				}


				String currtimeS = "";
				atMisc am = new atMisc();
				try {
					currtimeS = am.getTimeAndSecond();
				} catch (Exception getctime) {
					System.out.println("exception getctime is:  "
							+ getctime.toString());
				}
				if (currtimeS == null) {
					currtimeS = "";
				}
				currtimeS = currtimeS.trim();

				System.out.println("");
				System.out
						.println("TIME AFTER building screen DATA ('currtimeS') is:  "
								+ currtimeS);

			} catch (Exception initconferr) {
				System.out
						.println("in method 'initConflictPane', exception 'initconferr' is:  "
								+ initconferr.toString());
			}

			// Bring in the jtable here
			TableModel tm = new DefaultTableModel(corData, corHead);

			Vector tmpV = (Vector) topCorData.elementAt(0);

			DefaultTableModel tm2 = new DefaultTableModel(topCorData, topCorHead);

			// initialize to 6, length of state course code
			int maxcodelenI = 6;

			// The matrix header renderer is given the longest header text, at least 6 characters;
			// an 8-character time-based code, for example, raises it to 8.
			try {
				for (int t = 0; t < topCorHead.size(); t++) {
					String hvalS = topCorHead.elementAt(t).toString();
					int lenI = hvalS.length();
					if (lenI > maxcodelenI) {
						maxcodelenI = lenI;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// First build: remove the old scroll panes, create new tables and panes, and wire the
			// renderers, scroll sync and mouse listeners. Later builds keep the tables and only
			// replace their models and formats.
			if (!selectRecordsBool) {
				try {
					// Removal failures are ignored; on the first call this removes the panes added
					// by initDisplay.
					crsPanel.remove(courseScroll);
				} catch (Exception scrollRmEx) {
				}

				try {
					topcrsPanel.remove(topCorScroll);
				} catch (Exception scrollRmEx) {
				}

				crsPanel.revalidate();
				crsPanel.repaint();
				topcrsPanel.revalidate();
				topcrsPanel.repaint();

				// end remove

				courseTable = new JTable(tm);
				courseTable.getTableHeader().setReorderingAllowed(false);
				courseScroll = new JScrollPane(courseTable,
						ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

				courseTable.setPreferredScrollableViewportSize(new Dimension(200,  600));

				scUtility.applyFormat(courseWidths, courseColors, courseToolTips, courseTable);

				// The new pane brings a new vertical scrollbar, which must join the scroll sync or
				// the course table would scroll alone.
				scrollBar2 = courseScroll.getVerticalScrollBar();
				scrollBar2.addAdjustmentListener(this);

				courseTable.getTableHeader().setDefaultRenderer(new scUtility.Rend1());

				int resSize = corData.size();
				Color[] colors2 = new Color[resSize];
				int[] widths2 = new int[resSize];
				topCorWidths = new int[resSize];

				for (int i = 0; i < resSize; i++) {
					colors2[i] = Color.white;
					widths2[i] = 30;
					topCorWidths[i] = 30;
				}

				// topCorTable is null on the first build, so it is created here; later it keeps
				// its identity and only takes the new model.
				if (topCorTable == null) {
					topCorTable = new JTable(tm2);
					topCorTable.getTableHeader().setReorderingAllowed(false);
				} else {
					topCorTable.setModel(tm2);
				}

				// Rows cannot be selected; cell clicks are handled by the mouse listener, which
				// reads the clicked position.
				topCorTable.setRowSelectionAllowed(false);
				topCorTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				topCorScroll = new JScrollPane(topCorTable,
						ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
				scrollBar = topCorScroll.getVerticalScrollBar();
				scrollBar.addAdjustmentListener(this);

				// add renderer here
				scUtility.applyFormat(widths2, colors2, toolTips, topCorTable, new scUtility.Renderer1(courseTable, critVal));

				// The header renderer is sized by the longest code computed above.
				topCorTable.getTableHeader().setDefaultRenderer(
						new scUtility.Rend(maxcodelenI));

				// match the height of the course table header to
				// the stacked header of the matrix table
				Dimension crsDim = topCorTable.getTableHeader()
						.getPreferredSize();
				// Gives the course table header the height of the matrix header, so row 0 of both
				// tables starts at the same vertical position and the synced scrolling keeps rows
				// side by side.
				int courseTblHeadWidthI = crsDim.width;

				Dimension topcrsDim = topCorTable.getTableHeader()
						.getPreferredSize();
				int topcrstblHeadHeightI = topcrsDim.height;

				courseTable.getTableHeader().setPreferredSize(
						new Dimension(courseTblHeadWidthI, topcrstblHeadHeightI));

				// The viewport is 30 pixels per column and one row height per row.
				int rowHeight = topCorTable.getRowHeight();
				topCorTable.setPreferredScrollableViewportSize(new Dimension(
						topCorHead.size() * 30, topCorData.size()* rowHeight));

				topCorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

				// Mouse listeners are added only when the tables are created, so reused tables do
				// not receive a second listener.
				courseTable.addMouseListener(this);

				topCorTable.addMouseListener(this);

				crsPanel.add(courseScroll);
				crsPanel.revalidate();
				crsPanel.repaint();

				topcrsPanel.add(topCorScroll);
				topcrsPanel.revalidate();
				topcrsPanel.repaint();

			} else {

				// setModel rebuilds the columns from the new model, which is why widths, colours,
				// tooltips, the header renderer and the cell renderer are applied again.
				topCorTable.setModel(tm2);
				courseTable.setModel(tm);


				scUtility.applyFormat(courseWidths, courseColors, courseToolTips, courseTable);
				topCorTable.getTableHeader().setDefaultRenderer(new scUtility.Rend(maxcodelenI));

				int resSize = corData.size();
				Color[] colors2 = new Color[resSize];
				int[] widths2 = new int[resSize];
				topCorWidths = new int[resSize];

				for (int i = 0; i < resSize; i++) {
					colors2[i] = Color.white;
					widths2[i] = 30;
					topCorWidths[i] = 30;
				}
				// add renderer here
				scUtility.applyFormat(widths2, colors2, toolTips, topCorTable, new scUtility.Renderer1(courseTable, critVal));

				//table heights here again
				Dimension crsDim = topCorTable.getTableHeader()
				.getPreferredSize();
				int courseTblHeadWidthI = crsDim.width;

				Dimension topcrsDim = topCorTable.getTableHeader()
						.getPreferredSize();
				int topcrstblHeadHeightI = topcrsDim.height;

				courseTable.getTableHeader().setPreferredSize(
						new Dimension(courseTblHeadWidthI, topcrstblHeadHeightI));

				courseTable.getTableHeader().repaint();
				courseTable.getTableHeader().revalidate();

				int rowHeight = topCorTable.getRowHeight();
				topCorTable.setPreferredScrollableViewportSize(new Dimension(
						topCorHead.size() * 30, topCorData.size() * rowHeight));

			}
			// repaint the tables

			try {
				courseTable.repaint();
				courseTable.revalidate();
			} catch (Exception resetcrstbl) {
			}

			try {
				topCorTable.repaint();
				topCorTable.revalidate();
			} catch (Exception resettoptbl) {
			}

			try {
				conflictMatrixPanel.repaint();
				conflictMatrixPanel.revalidate();
			} catch (Exception buldconflictMatrixPanel) {
			}

			try {
				reportTabbedPane.repaint();
				reportTabbedPane.revalidate();
			} catch (Exception reptabb) {
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out
					.println("in method 'initConflictPane' of scErrorScan.java, exception 'e' is:  "
							+ e.toString());
		}

		// Hides and disposes the wait message, also after a failed build.
		try {
			dm.setVisible(false);
			dm.dispose();
			dm = null;
		} catch (Exception cdm) {
		}

	}

    /**
     * finds students placed in a course by sidnos
     * and adds the sidnos to a vector
     * @param crsnumS		String, the course number
     * @return returnV		Vector, all the sidnos for the course number
     */
    Vector findcrsstus(String crsnumS) {

        // declare returnV
        Vector returnV = new Vector(1, 1);

        // Returns the student IDs stored in courseSidnosV for one code, skipping blank IDs. An
        // entry is used only when its code matches and it holds at least one ID past the code and
        // name; the first such entry ends the search. A blank code, an empty list or no match
        // yields an empty Vector, never null.
        try {

            // validate crsnumS
            if (crsnumS==null) { crsnumS = ""; }
            crsnumS = crsnumS.trim();
            if (crsnumS.equals("") ||
                (courseSidnosV==null) ||
                (courseSidnosV.size()<1)) {
                return returnV;
            }

            // declare cV
            Vector cV = null;

            // declare cdS and declare sidnoS
            String cdS = "";
            String sidnoS = "";

            // search thru each course entry
            for (int cI = 0; cI < courseSidnosV.size(); cI++) {

                // get cV and validate
                cV = (Vector) courseSidnosV.elementAt(cI);
                cdS = cV.elementAt(0).toString();
                if (cdS==null) { cdS = ""; }
                cdS = cdS.trim();

                if (cdS.equals(crsnumS) &&
                    cV.size() > 2) {

                    // the sidnos start at index 2
                    for (int rI = 2; rI < cV.size(); rI++) {

                        // get sidnoS and validate
                        sidnoS = cV.elementAt(rI).toString();
                        if (sidnoS==null) { sidnoS = ""; }
                        sidnoS = sidnoS.trim();

                        // add sidnoS to returnV
                        if (!sidnoS.equals("")) {
                            returnV.addElement(sidnoS);
                        }

                    }

                    return returnV;

                }

            }

        } catch(Exception findstusidnos) {

            System.out.println(
                "in method 'findcrsstus', " +
                "exception findstusidnos is:  " +
                findstusidnos.toString());

        }

        // return returnV
        return returnV;

    }

    /**
     * QUIT and the Quit menu call this directly, without the closeall that the window-closing
     * listener runs first.
     */
    public void dispose() {
    		super.dispose();
    }

    /**
     * Routes button and menu events by comparing the source; PRINT builds the Jasper report
     * through printGrid, and the Open and Save menu items share the handlers of the OPEN and SAVE
     * buttons.
     */
    public void actionPerformed(ActionEvent e) {

        Object o = e.getSource();

        if (o == setupButton) {

            showSetup();

        } else if (o == quitButton) {

            dispose();

        }

        // validate save button //
        else if (o == saveButton) {

            saveButton_actionPerformed(e);

        }

        // validate load button //
        else if (o == loadButton) {

            loadButton_actionPerformed(e);

        }

        // validate process button //
        else if (o == processButton) {

            System.out.println();
            System.out.println(
                "Calling processButton_actionPerformed from process button click ");
            System.out.println();
            processButton_actionPerformed(e);

        }

        // validate help button //
        else if (o == helpButton) {

            helpButton_actionPerformed(e);

        }

        // validate terms button //
        else if (o == termsButton) {

            termsButton_actionPerformed(e);

        }

        // validate print button //
        else if (o == printButton) {

            reportButton_actionPerformed(e);

        }

        // open menu //
        else if (o == openMenu) {

            loadButton_actionPerformed(e);

            // save menu
        } else if (o == saveMenu) {

            saveButton_actionPerformed(e);

            // quit menu
        } else if (o == quitMenu) {

            dispose();

            // help menu
        } else if (o == helpTopMenu) {

            helpButton_actionPerformed(e);

            // about menu //
        } else if (o == aboutMenu) {

            aboutButton_actionPerformed(e);

            // terms menu //
        } else if (o == termsMenu) {

            termsButton_actionPerformed(e);

        }

    }

    /**
     * The About dialog receives the program name, the version text and the scErrorScan identifier.
     */
    private void aboutButton_actionPerformed(ActionEvent e) {
        scUtility.showAboutDialog("Request Matrix", getVersion(), "scErrorScan");

    }

    private void termsButton_actionPerformed(ActionEvent e) {
        try {

            // Shows the wait cursor while miscDoTerms is constructed and restores the default
            // cursor afterwards.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms doterms = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        } catch(Exception showterms) {
            showterms.printStackTrace();
        }

    }

    private void helpButton_actionPerformed(ActionEvent e) {
        // Opens the help box with the [helpscerroraudit] section and scerr.txt, 500 by 570 pixels.
        miscHelpBox helpbox = new miscHelpBox(this, "Request Matrix",
                "[helpscerroraudit]", "scerr.txt", true, 500, 570);

    }

    private void saveButton_actionPerformed(ActionEvent e) {

        saveGrid();

    }

    private void loadButton_actionPerformed(ActionEvent e) {

        loadGrid();

    }

    private void reportButton_actionPerformed(ActionEvent e) {
        printGrid();

    }

    /**
     * Writes the current critical value, course-number flag and checked groups to preferences,
     * then, if the last setup was saved, starts InitConflictThread to recount every pair with the
     * intersect query. The recount replaces the matrix model, so the counts shown then come from
     * the database rather than from courseSidnosV.
     */
    public void processButton_actionPerformed(ActionEvent e) {

        // save user options from setup

        try {

            initMiscPreferences(lognameS, district, school, master);

            // set critical value

            try {

                mycriticalValS = critValueT.getText();
                if (mycriticalValS == null) {
                    mycriticalValS = "";
                }
                mycriticalValS = mycriticalValS.trim();

                // set preference
                try {

                    mp.setPreference("scErrorScan", "criticalvalue",
                        mycriticalValS);

                } catch(Exception setpref) {
                    if (mp==null ) { setpref.printStackTrace(); }
                }

                selcrsbyscnumBool = false;

                // set preference
                try {

                    mp.setPreference("scErrorScan", "usecrsschnum",
                        String.valueOf(selcrsbyscnumBool));

                } catch(Exception setpref) {
                    if (mp==null ) { setpref.printStackTrace(); }
                }

                // set user tgrps
                String outgpS = "";
                String selS = "";
                String gS = "";
                if (coreCatTable != null &&
                    coreCatTable.getModel().getRowCount() > 0) {

                    for (int tgI = 0;
                            tgI < coreCatTable.getModel().getRowCount(); tgI++) {

                        selS = coreCatTable.getModel().getValueAt(tgI, 0).
                                toString();
                        if (selS==null) {
                            selS = "";
                        }
                        selS = selS.trim();

                        if (selS.equals("true")) {
                            gS = coreCatTable.getModel().getValueAt(tgI, 1).
                                    toString();
                            if (gS==null) {
                                gS = "";
                            }
                            gS = gS.trim();
                            int spclocI = gS.indexOf( " ", 0);
                            if (spclocI > -1) {
                                gS = gS.substring( 0, spclocI);
                                gS = gS.trim();

                                if (outgpS.length() > 0) {
                                    outgpS = outgpS + "," + gS;
                                } else {
                                    outgpS = gS;
                                }

                            }

                        }

                    }

                    if (outgpS==null) {
                        outgpS = "";
                    }
                    outgpS = outgpS.trim();

                    usertgrpsS = outgpS;

                }

                if (usertgrpsS==null) {
                    usertgrpsS = "";
                }
                usertgrpsS = usertgrpsS.trim();

                // set preference
                try {

                    mp.setPreference("scErrorScan", "tgroups", usertgrpsS);

                } catch(Exception setpref) {
                    if (mp==null ) { setpref.printStackTrace(); }
                }

            } catch(Exception e2) {
                e2.printStackTrace();

            }

        } catch(Exception saveuseroptionsex) {

            System.out.println(
                "in saveuseroptions, " +
                "exception saveuseroptionsex is:  " +
                saveuseroptionsex.toString());
        }

        // setupDlg.cancelFromSetup reflects the most recent setup dialog; after a cancel no
        // recount starts.
        if (!setupDlg.cancelFromSetup) {

            // run processing on thread //
            icThread = new InitConflictThread();
            icThread.start();

        }

    }

    /**
     * Sends releases on the course table to the highlight and scroll handler, and releases on the
     * matrix to the popup handler.
     */
    public void mouseReleased(MouseEvent e) {

        Object o = e.getSource();

        if (o == courseTable) {

            courseTable_mouseReleased(e);

        }

        else if (o == topCorTable) {

            topCorTable_mouseReleased(e);

        }

    }

    /**
     * The remaining MouseListener methods have nothing to do.
     */
    public void mouseClicked(MouseEvent e) {

        Object o = e.getSource();

    }

    public void mousePressed(MouseEvent e) {

        Object o = e.getSource();

    }

    public void mouseEntered(MouseEvent e) {

        Object o = e.getSource();

    }

    public void mouseExited(MouseEvent e) {

        Object o = e.getSource();

    }

    /**
     * Offers Show Students, Show Sections and Cancel for a clicked matrix cell. The cell is worked
     * out again from the stored click position when an item is chosen.
     */
    public void topCorTable_mouseReleased(MouseEvent e) {

        try {

            int myrowI = topCorTable.getSelectedRow();
            int mycolI = topCorTable.getSelectedColumn();
            String myvalS =
                topCorTable.getModel().getValueAt(myrowI, mycolI). toString();
            if (myvalS==null) {
                myvalS = "";
            }
            myvalS = myvalS.trim();
            // A blank cell means no shared students, so no menu is shown.
            if (myvalS.equals("")) {
                return;
            }

        } catch(Exception testblankval) {
            System.out.println(
                "in method 'topCorTable_mouseReleased', " +
                "exception 'testblankval' is:  " +
                testblankval.toString());
        }

        // Create Popup menu
        JPopupMenu popup = new JPopupMenu();
        JMenuItem mnu1 = new JMenuItem("Show Students");
        JMenuItem mnu2 = new JMenuItem("Show Sections");
        JMenuItem mnu3 = new JMenuItem("Cancel");
        popup.add(mnu1);
        popup.add(mnu2);
        popup.addSeparator();
        popup.add(mnu3);

        // Get mouse event coordinates
        int mx = e.getX();
        // Mouse coordinates are relative to the matrix table itself, not its viewport, so they map
        // to model rows and columns even when the table is scrolled.
        int my = e.getY();

        // display the popup menu
        popup.show(topCorTable, mx, my);

        // hold value for each
        final int xvalI = mx;
        final int yvalI = my;
        // Kept in a field so the Show Sections listener, which runs later, can pass the original
        // click event.
        topCorMouseEvent = e;

        // mnu1 - show the students of both courses
        mnu1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                try {

                    TableColumnModel tcm = topCorTable.getColumnModel();
                    // The row comes from dividing y by the course table's row height, and the
                    // column index is used as a course table row, because matrix column k and
                    // course row k are the same course. For example, y 50 with 16-pixel rows gives
                    // row 3.
                    int row = yvalI / (courseTable.getRowHeight());
                    int col = tcm.getColumnIndexAtX(xvalI);
                    String cor1 =
                        courseTable.getModel().getValueAt(row, 0).toString();
                    String cor2 =
                        courseTable.getModel().getValueAt(col, 0).toString();
                    if (cor1==null) {
                        cor1 = "";
                    }
                    cor1 = cor1.trim();
                    if (cor2==null) {
                        cor2 = "";
                    }
                    cor2 = cor2.trim();

                    // The roster window is told to apply the as-of date only when Active Only is
                    // checked and a date is set.
                    boolean useasofdateBool = false;
                    if (activeCB.isSelected()
                            && !userasofdateS.equals("")) {

                        // search for students active as of the date //
                        useasofdateBool = true;

                    }

                    // The team list is wrapped in parentheses for the roster window; an empty list
                    // stays empty.
                    String outteamlistS = teamlistS;
                    if (outteamlistS==null) {
                        outteamlistS = "";
                    }
                    outteamlistS = outteamlistS.trim();
                    try {
                        if (!outteamlistS.equals("")) {
                            outteamlistS = "(" + outteamlistS + ")";
                        }
                    } catch(Exception setteamparens) { }

                    // scMvStusSchedRecs receives both course names together with the grade, as-of
                    // date, course-number, group and team settings in use here.
                    scMvStusSchedRecs stursteesmtgs =
                        new scMvStusSchedRecs(
                            master,
                            scErrorScan.this,
                            year, district, school, cor1, cor2,
                            Permit, userstugdFromS, userstugdToS,
                            userasofdateS, selcrsbyscnumBool, useasofdateBool,
                            "(" + inTgrpListsS + ")", outteamlistS, true);

                } catch(Exception showstusacterr) {

                    System.out.println(
                        "in 'mnu1 action' of scErrorScan.java, " +
                        "exception 'showstusacterr' is:  " +
                        showstusacterr.toString());
                    // A failure opening the roster is shown to the user with the exception text.
                    String errmessageS = showstusacterr.toString();
                    if (errmessageS==null) { errmessageS = ""; }
                    errmessageS = errmessageS.trim();
                    String errmessage = "Problem showing the student roster.\n\n" +
                                        "ERROR:\n\n" + errmessageS + "\n";
                    JOptionPane.showMessageDialog(null, errmessage,
                                                  "Error",
                                                  JOptionPane.ERROR_MESSAGE);
                }

            }

        });

        // mnu2 - show the sections
        mnu2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Uses the event saved by the release handler, since the menu item's own event
                // carries no cell position.
                showSections(topCorMouseEvent);
            }

        });

        // mnu3 - close the popup
        mnu3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                scUtility.out("Pop up closed");
            }

        });

    }

    /**
     * Lists the master schedule sections of both courses of a clicked cell in one table. Sections
     * come from scUtility.getAllSections; with a team filter in effect, sections whose team
     * (element 17) is not in teamlistS are removed, while sections with no team are kept. Each
     * remaining section is cut down to its first seven elements plus the team.
     */
    public void showSections(MouseEvent e) {

        setCursor(scUtility.wCursor);

        TableColumnModel tcm = topCorTable.getColumnModel();
        // Same mapping as the popup: y over the row height gives the row course, and the column
        // index names the column course through the course table.
        int row = e.getY() / (courseTable.getRowHeight());
        int col = tcm.getColumnIndexAtX(e.getX());
        int count = 0;
        String cor1 = courseTable.getModel().getValueAt(row, 0).toString();
        String cor2 = courseTable.getModel().getValueAt(col, 0).toString();
        if (cor1==null) { cor1 = ""; }
        cor1 = cor1.trim();
        if (cor2==null) { cor2 = ""; }
        cor2 = cor2.trim();
        Vector sections1 = scUtility.getAllSections(
            district, school, year, cor1);
        Vector sections2 = scUtility.getAllSections(
            district, school, year, cor2);
        Vector head = new Vector();

        // Team filtering applies only when teamlistS is non-empty; otherwise every section of both
        // courses is listed.
        if (!teamlistS.equals( "")) {

            // remove non teams

            try {

                Vector tV = null;
                String teamS = "";
                boolean teamfoundB = true;

                // sections1
                for (int tI = 0; tI < sections1.size(); tI++) {

                    tV = (Vector) sections1.elementAt(tI);
                    // Element 17 of a section row holds its team name.
                    teamS = tV.elementAt(17).toString();
                    if (teamS==null) {
                        teamS = "";
                    }
                    teamS = teamS.trim();
                    teamfoundB = false;
                    String selteamS = "";
                    int lenI = 0;
                    StringTokenizer teamTok = new StringTokenizer(
                        teamlistS, ",");
                    lenI = teamTok.countTokens();
                    for (int tokI = 0; tokI < lenI; tokI++) {
                        selteamS = teamTok.nextToken();
                        if (selteamS==null) { selteamS = ""; }
                        selteamS = selteamS.trim();
                        // teamlistS tokens keep their quotes, so the section team is quoted, with
                        // inner quotes doubled, before comparing; a section team Red matches the
                        // token 'Red'.
                        if ((!selteamS.equals("") &&
                             (selteamS.equals("'" + teamS.replace("'", "''") + "'"))) ||
                            (teamS.equals(""))
                            ) {
                            teamfoundB = true;
                            break;
                        }

                    }

                    // Stepping tI back after a removal rechecks the element that slid into this
                    // index.
                    if (!teamfoundB) {
                        sections1.removeElementAt(tI);
                        tI--;
                    }

                }

                // sections2
                for (int tI = 0; tI < sections2.size(); tI++) {
                    tV = (Vector) sections2.elementAt(tI);
                    teamS = tV.elementAt(17).toString();
                    if (teamS==null) {
                        teamS = "";
                    }
                    teamS = teamS.trim();
                    teamfoundB = false;
                    String selteamS = "";
                    int lenI = 0;
                    StringTokenizer teamTok = new StringTokenizer(
                        teamlistS, ",");
                    lenI = teamTok.countTokens();
                    for (int tokI = 0; tokI < lenI; tokI++) {
                        selteamS = teamTok.nextToken();
                        if (selteamS==null) { selteamS = ""; }
                        selteamS = selteamS.trim();
                        if ((!selteamS.equals("") &&
                             (selteamS.equals("'" + teamS.replace("'", "''") + "'"))) ||
                            (teamS.equals(""))
                            ) {
                            teamfoundB = true;
                            break;
                        }

                    }

                    if (!teamfoundB) {
                        sections2.removeElementAt(tI);
                        tI--;
                    }

                }

            } catch(Exception removenonteams) {

                System.out.println(
                    "in method 'showSections' of " +
                    "scErrorScan.java, " +
                    "exception 'removenonteams' is:  " +
                    removenonteams.toString());

            }

        }

        Vector newsect1V = new Vector(1, 1);
        Vector newsect2V = new Vector(1, 1);
        Vector tV = null;
        Vector newV = null;
        String teamS = "";

        for (int tI = 0;
                tI < sections1.size();
                tI++) {

            tV = (Vector) sections1.elementAt(tI);

            teamS = tV.elementAt(17).toString();
            if (teamS==null) {
                teamS = "";
            }
            teamS = teamS.trim();

            newV = new Vector(1, 1);

            // The first seven elements fill COURSE through SEM 4 and the team is appended as the
            // eighth, matching the eight headers below.
            for (int vI = 0;
                    vI < 7;
                    vI++) {
                newV.addElement(tV.elementAt(vI));

            }

            newV.addElement(teamS);

            newsect1V.addElement(newV);

            newV = null;

        }

        for (int tI = 0;
                tI < sections2.size();
                tI++) {

            tV = (Vector) sections2.elementAt(tI);

            teamS = tV.elementAt(17).toString();
            if (teamS==null) {
                teamS = "";
            }
            teamS = teamS.trim();

            newV = new Vector(1, 1);

            for (int vI = 0;
                    vI < 7;
                    vI++) {
                newV.addElement(tV.elementAt(vI));

            }

            newV.addElement(teamS);

            newsect2V.addElement(newV);

            newV = null;

        }

        // append sections2V to sections1V
        if (!cor1.equalsIgnoreCase(cor2)) {
            // A diagonal cell names the same course twice, so its sections are listed once.
            newsect1V.addAll(newsect2V);
        }

        // Headers, widths, colours and tooltips below all have eight entries, one per column of
        // the rows built above.
        head.addElement("COURSE");
        head.addElement("SECTION");
        head.addElement("PERIOD");
        head.addElement("SEM 1");
        head.addElement("SEM 2");
        head.addElement("SEM 3");
        head.addElement("SEM 4");
        head.addElement("TEAM");

        int[] widths = {160,
                       70,
                       50,
                       50,
                       50,
                       50,
                       50,
                       90};

        Color[] colors = {Color.white,
                         scUtility.yellowColor,
                         scUtility.ltBlue,
                         scUtility.lightGreen,
                         scUtility.lightGreen,
                         scUtility.lightGreen,
                         scUtility.lightGreen,
                         scUtility.ltBlue};

        String[] toolTips = {"Course Name",
                            "Section #",
                            "Class Period",
                            "Course is offered 1st semester",
                            "Course is offered 2nd semester",
                            "Course is offered 3rd semester",
                            "Course is offered 4th semester",
                            "Team name section is assigned to"};

        // Shows the combined list in a table window titled with both course names.
        scUtility.tablePane(this,
                            newsect1V,
                            head,
                            widths,
                            colors,
                            toolTips,
                            600,
                            "Combined sections " + cor1 + " and " + cor2,
                            district,
                            school,
                            year,
                            null, 0, false, true, "Request Matrix Master Schedule Listing");

        setCursor(scUtility.dCursor);


    }

	/////////////////////////////////////////////////////////////////
	/**
	 * Shows the students that request both courses of the clicked cell.
	 *
	 *@param e mouse event that identifies the clicked cell
	 *
	 */
	public void showStudents(java.awt.event.MouseEvent e) {
		// Lists the students who request both courses of a clicked cell, with name and grade
		// details, through the intersect query. initStmts runs first so the statement matches the
		// current team and date filters.
		setCursor(scUtility.wCursor);
		initStmts();
		javax.swing.table.TableColumnModel tcm = this.topCorTable.getColumnModel();
		// Row from the y position, column from the x position, both turned into course names
		// through the course table because matrix columns follow its row order.
		int row = e.getY() / courseTable.getRowHeight();  // right
		int col = tcm.getColumnIndexAtX(e.getX()); // down

		int count = 0;
		String cor1 = courseTable.getModel().getValueAt(row, 0).toString();
		String cor2 = courseTable.getModel().getValueAt(col, 0).toString();
		/////////////////////////////////////////////////////
		// use the course query to list the students requesting both

		String sidno = "";
		Vector data = new Vector();
		Vector dataRow = null;
		String[] stuInfo = null;

		String gdfromS = "-1";
		String gdtoS = "12";

		if (userstugdFromS == null)
			userstugdFromS = "";
		userstugdFromS = userstugdFromS.trim();
		if (userstugdFromS.equals(""))
			userstugdFromS = "-1";

		if (userstugdToS == null)
			userstugdToS = "";
		userstugdToS = userstugdToS.trim();
		if (userstugdToS.equals(""))
			userstugdToS = "12";

		// Widens the grade bounds by one for the strict comparisons; here they are bound as
		// strings.
		try {
			int gdfromI = pams.misc.Functions.atoi(userstugdFromS);
			gdfromI--; // need to subtract '1' from record
			gdfromS = "";
			gdfromS = gdfromS + gdfromI;
		} catch (Exception parsegdfrom) {
		}

		try {
			int gdtoI = pams.misc.Functions.atoi(userstugdToS);
			gdtoI++; // need to increment response by '1' for correct value
			gdtoS = "";
			gdtoS = gdtoS + gdtoI;
		} catch (Exception parsegdto) {
		}

		// Parameters follow initStmts: nine per course block, each followed by the as-of date when
		// Active Only is checked and a date is set. With the date the second block starts at 11
		// and the total is 20; without it, at 10 and 18.
		try {
			getIntersectPS.setString(1, year);
			getIntersectPS.setString(2, district);
			getIntersectPS.setString(3, school);
			getIntersectPS.setString(4, cor1);
			getIntersectPS.setString(5, year);
			getIntersectPS.setString(6, district);
			getIntersectPS.setString(7, school);
			getIntersectPS.setString(8, gdfromS);
			getIntersectPS.setString(9, gdtoS);
			int ndxI = 10;
			
			if (activeCB.isSelected() && !userasofdateS.equals("")) {
				getIntersectPS.setString(ndxI, userasofdateS);
				ndxI++;
			}
			
			getIntersectPS.setString(ndxI, year);
			ndxI++;
			getIntersectPS.setString(ndxI, district);
			ndxI++;
			getIntersectPS.setString(ndxI, school);
			ndxI++;
			getIntersectPS.setString(ndxI, cor2);
			ndxI++;
			getIntersectPS.setString(ndxI, year);
			ndxI++;
			getIntersectPS.setString(ndxI, district);
			ndxI++;
			getIntersectPS.setString(ndxI, school);
			ndxI++;
			getIntersectPS.setString(ndxI, gdfromS);
			ndxI++;
			getIntersectPS.setString(ndxI, gdtoS);
			ndxI++;
			if (activeCB.isSelected() && !userasofdateS.equals("")) {
				getIntersectPS.setString(ndxI, userasofdateS);
				ndxI++;
			}
			
			if (debugBool) {
				System.out
						.println("in method 'showStudents', query to count students is:  " + getIntersectPS.toString());
			}

			// last and getRow give the row count for the title, then beforeFirst rewinds for
			// reading.
			java.sql.ResultSet rs = getIntersectPS.executeQuery();
			rs.last();
			count = rs.getRow();
			rs.beforeFirst();

			while (rs.next()) {
				sidno = rs.getString("scsidno");
				if (sidno != null)
					sidno = sidno.trim();
				else
					sidno = "";
				// Each student is looked up by ID; elements 1 through 5 of the returned array fill
				// the columns after SIDNO.
				stuInfo = scUtility.getStuInfoBySchool(district, school, year, sidno);
				dataRow = new Vector();
				dataRow.addElement(sidno);
				dataRow.addElement(stuInfo[1]);
				dataRow.addElement(stuInfo[2]);
				dataRow.addElement(stuInfo[3]);
				dataRow.addElement(stuInfo[4]);
				dataRow.addElement(stuInfo[5]);
				data.addElement(dataRow);
			}

		} catch (Exception e1) {
			scUtility.error(e1);
		}

		int[] widths = new int[] { 60, 100, 100, 100, 60, 50 };
		java.awt.Color[] colors = new java.awt.Color[] { scUtility.yellowColor, java.awt.Color.white,
				java.awt.Color.white, java.awt.Color.white, java.awt.Color.white, scUtility.ltBlue };
		String[] toolTips = new String[] { "Student ID", "Last Name", "First Name", "Middle Name", "Grade Level",
				"Suffix" };

		Vector head = new Vector();
		head.addElement("SIDNO");
		head.addElement("LAST");
		head.addElement("FIRST");
		head.addElement("MIDDLE");
		head.addElement("SUFFIX");
		head.addElement("GRADE");

		// The title shows both course names and the number of students found.
		scUtility.tablePane(this, data, head, widths, colors, toolTips, 500,
				"Students requesting " + cor1 + " and " + cor2 + "(" + count + ")",
				this.district, this.school, this.year, null, 1, true);
		setCursor(scUtility.dCursor);
	}

	/**
	 * Highlights the conflict table column of the released course row
	 * and scrolls the conflict table to it.
	 *
	 *@param e mouse released event identifies the row that was clicked
	 *
	 */
	public void courseTable_mouseReleased(MouseEvent e) {
		// Highlights the matrix column that belongs to the released course row and scrolls to it.
		// The matrix formats are applied first with a fresh Renderer1, before a green one is put
		// on the matched column.
		scUtility.applyFormat(topCorWidths, null, null, topCorTable, new scUtility.Renderer1(courseTable, critVal));
		TableColumnModel tcm = courseTable.getColumnModel();
		int row = e.getY() / courseTable.getRowHeight();
		int col = tcm.getColumnIndexAtX(e.getX());
		int xPos = 0;
		// Column 1 of the course table holds the code that heads the matching matrix column.
		String code = courseTable.getModel().getValueAt(row, 1).toString();
		topCorTable.getTableHeader();
		int size = topCorTable.getColumnCount();
		tcm = topCorTable.getColumnModel();

		// xPos sums the widths up to and including the matched column, so it ends at that column's
		// right edge; if no header matches it ends at the table's full width.
		for (int i = 0; i < size; i++) {
			TableColumn tc = tcm.getColumn(i);
			xPos += tc.getWidth();
			String srchCd = topCorTable.getColumnName(i);
			if (srchCd.equalsIgnoreCase(code)) {
				scUtility.Renderer1 tempRend = new scUtility.Renderer1(courseTable, critVal);
				tempRend.setBackground(scUtility.lightGreen);
				tc.setCellRenderer(tempRend);
				break;
			}
		}

		int x = xPos;
		int y = (int) topCorScroll.getViewport().getViewPosition().getY();
		int width = topCorScroll.getWidth();
		int height = topCorScroll.getHeight();
		Rectangle rect = new Rectangle(x, y, width, height);
		// Scrolls 30 pixels back from that edge, which with 30-pixel columns puts the matched
		// column at the left of the view. For example, a match at index 4 gives xPos 150 and a
		// view position of 120, column 4's left edge. The vertical position is kept.
		Point scrollPoint = new Point(x - 30, y);
		System.out.println("Point:" + scrollPoint.toString());
		topCorScroll.getViewport().setViewPosition(scrollPoint);
		topCorScroll.repaint();
		topCorTable.repaint();
	}

	private int getConflictValue(String corlocal1, String corlocal2) {
		return 0;
	}

	///////////////////////////////////////////////////////////////////
	/**
	 * Counts the students requesting each pair of courses and fills
	 * the conflict table with the counts.
	 */
	void initConflict() {
		
		// Recounts the matrix with one intersect query per course pair, pairing row i of the
		// course table with header j for j from i upward and writing both array[i][j] and
		// array[j][i]. The number of queries grows as n(n+1)/2, so 100 courses run 5,050 queries.
		// The placeholder table instead clears both tables and leaves a one-cell 000000 model.
		int size = this.courseTable.getRowCount();
		topCorHeadArray = topCorHead.toArray();
		int size2 = topCorHeadArray.length;

		int count = 0;

		// isProcessing is true for the duration of the count.
		isProcessing = true;

		String[] toolTips = new String[size];
		java.awt.Color[] colors = new java.awt.Color[size];
		final int pad = 30; // column width

		boolean foundRecsBool = true;

		if (size > 0) {
			String testheadS = "";
			try {
				// first need to see if the 'corhead' is a dummy value used for
				// clearing the table; with any other value we can
				// proceed with rebuilding the data table
				testheadS = this.topCorHead.elementAt(0).toString();
			} catch (Exception getcorheader) {
			}
			
			if (testheadS == null) {
				testheadS = "";
			}

			testheadS = testheadS.trim();
			// One row, one header and header text 000000 is the placeholder from buildTables, so
			// nothing is queried.
			if (size == 1 && topCorHead.size() == 1 && testheadS.equals("000000")) {
				foundRecsBool = false;
			}

		} else {
			foundRecsBool = false;
		}

		String msgS = "Selecting courses, please wait...";
		// Progress dialog with one step per course row.
		scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, size, msgS);
		dlg.setMaximum(size);
		dlg.setVisible(true);

		// The old matrix rows are dropped; the result is held in array until the new model is
		// built at the end.
		topCorData.clear();
		Object[][] array = new Object[size][size];
		int ttlinnercntI = 0;

		String gdfromS = "-1";
		String gdtoS = "12";

		if (userstugdFromS == null)
			userstugdFromS = "";
		userstugdFromS = userstugdFromS.trim();
		if (userstugdFromS.equals(""))
			userstugdFromS = "-1";

		if (userstugdToS == null)
			userstugdToS = "";
		userstugdToS = userstugdToS.trim();
		if (userstugdToS.equals(""))
			userstugdToS = "12";

		try {
			int gdfromI = pams.misc.Functions.atoi(userstugdFromS);
			gdfromI--; // need to subtract '1' from record
			gdfromS = "";
			gdfromS = gdfromS + gdfromI;
		} catch (Exception parsegdfrom) {
		}

		try {
			int gdtoI = pams.misc.Functions.atoi(userstugdToS);
			gdtoI++; // need to increment response by '1' for correct value
			gdtoS = "";
			gdtoS = gdtoS + gdtoI;
		} catch (Exception parsegdto) {
		}
		
		
		// Rebuilds the intersect statement for the current team and date filters before binding.
		initStmts();
		
		if (foundRecsBool) {

		for (int i = 0; i < size; i++) {
			System.out.println("in method 'initConflict' processing loop (i) is:  " + i + " to max (size):  " + size);
			Vector rowV = new Vector();
			Vector rowVectors = new Vector();

			int counter = 0;
			ttlinnercntI++;
			dlg.setValue(i); // value must match the maximum & stay in bounds
			dlg.setText("Records Processed: " + i);

			// Starting j at i counts each pair once and fills the mirror cell from the same
			// result.
			for (int j = i; j < size2; j++) {
				counter = 0;

				if (topCorHeadArray[j] != null) {
					String code2 = topCorHeadArray[j].toString();
					if (dlg == null) {
						isProcessing = false;
						break;
					}

					String cor1 = courseTable.getModel().getValueAt(i, 0).toString();
					// The header code is turned back into a course name by getCourse, which
					// returns the first row whose code matches ignoring case.
					String cor2 = getCourse(code2);

					toolTips[i] = "Course: " + cor1;

					try {
						// ///////////////////////////////////
						// count the # of students requesting
						// the intersection of cor1 and cor2
						// /////////////////////////////////////

						java.sql.ResultSet rs = null;
						
						// one half of the intersect per course, each ending with the as-of date
						// when that filter is on
						boolean asofBool = activeCB.isSelected() && !userasofdateS.equals("");
						// Binds one block per course: year, district and school for schedprd, the
						// course, the same three for stu0001, the two grade bounds, and the as-of
						// date when it applies. With the date the blocks cover 1–10 and 11–20;
						// without it 1–9 and 10–18, matching the two halves in initStmts.
						int paramI = 1;
						for (String cor : new String[] { cor1, cor2 }) {
							getIntersectPS.setString(paramI++, year);
							getIntersectPS.setString(paramI++, district);
							getIntersectPS.setString(paramI++, school);
							getIntersectPS.setString(paramI++, cor);
							getIntersectPS.setString(paramI++, year);
							getIntersectPS.setString(paramI++, district);
							getIntersectPS.setString(paramI++, school);
							getIntersectPS.setString(paramI++, gdfromS);
							getIntersectPS.setString(paramI++, gdtoS);
							if (asofBool) {
								getIntersectPS.setString(paramI++, userasofdateS);
							}
						}

						if (debugBool) {
							System.out.println("in method 'initConflict', query to count students is:  " + getIntersectPS.toString());
						}

						// The query returns the distinct IDs common to both courses, so its row
						// count is the number of students requesting both.
						rs = getIntersectPS.executeQuery();

						count = 0;
						if (rs != null && rs.first()) {
							rs.last();
							count = rs.getRow();
						}
						// Zero is stored as an empty string, as in buildTables, so the cell stays
						// blank.
						if (count != 0) {
							array[i][j] = new Integer(count);
							array[j][i] = new Integer(count);
						} else {
							array[i][j] = "";
							array[j][i] = "";
						}
						

					} catch (SQLException e) {
						scUtility.error(e.toString());
					}

				}
			}
		}
		// -----------------------------------------------------------------
		} else {  //not found records, so reset the tables if applicable

			// Placeholder case: blanks the visible tables and leaves one 000000 header and one
			// empty row, so code that later reads the first header or row still finds one.
			try {
			if (courseTable != null) {
			for (int nrowI=0; nrowI < courseTable.getRowCount(); nrowI++) {        
			for (int ncolI=0; ncolI < courseTable.getRowCount(); ncolI++) {
			              if (ncolI==1) {
			              courseTable.getModel().setValueAt("000000", nrowI, ncolI);
			              } else {
			              courseTable.getModel().setValueAt("", nrowI, ncolI);
			              }
			}
			}
			}
			courseTable.repaint();
			courseTable.revalidate();
			
			} catch (Exception resetcrstbl) {
			System.out.println("in method 'initConflict', exception 'resetcrstbl' is:  " + resetcrstbl.toString());
			}			
			
			try {
			if (topCorTable != null) {
			for (int nrowI=0; nrowI < topCorTable.getRowCount(); nrowI++) {        
			for (int ncolI=0; ncolI < topCorTable.getRowCount(); ncolI++) {
				topCorTable.getModel().setValueAt("", nrowI, ncolI);
			              }
			}
			}
			topCorTable.repaint();
			topCorTable.revalidate();
			
			} catch (Exception resetcrstbl) {
			System.out.println("in method 'initConflict', exception 'resetcrstbl' is:  " + resetcrstbl.toString());
			}


			// "000000" is the dummy value that marks an empty table
			array = new Object[1][1];
			array[0][0] = new Integer(0);
			
			// put a dummy element in to prevent errors from occuring in the code
			topCorHead = null;
			topCorHead = new Vector(1,1);
			topCorHead.addElement("000000");

			topCorHeadArray = new Object[1];
			topCorHeadArray[0] = "000000";

			Vector tV = new Vector(1,1);
			tV.addElement("");
			topCorData = new Vector(1,1);
			topCorData.addElement(tV);  // this is the dummy empty vector
			tV = null;
			
		}

		try {
			dlg.setVisible(false); // if the resize event closes the dialog, this
		} // will fix error when trying to 'hide' the non-existent dialog
		catch (Exception hidedlg) {
		}

		// ------------------------------------------------------------------

		javax.swing.table.DefaultTableModel tm2 = new javax.swing.table.DefaultTableModel(array, topCorHeadArray);

		// The preferred size is 30 pixels per header and one row height per course; then the new
		// model and the standard column formats are applied.
		int rowHeight = this.topCorTable.getRowHeight();

		this.topCorTable.setPreferredSize(new java.awt.Dimension(topCorHeadArray.length * pad, size * rowHeight));
		this.topCorTable.setModel(tm2);

		int[] widths = new int[size];
		for (int i = 0; i < size; i++) {
			widths[i] = pad;
			colors[i] = java.awt.Color.white;
		}

		// this is to highlight columns depending on the scope of the column
		// values.
		scUtility.applyFormat(widths, colors, toolTips, this.topCorTable, new scUtility.Renderer1(courseTable, critVal));

		isProcessing = false;
	}

	// table-based method, uses the local course to get the mcor code
	private String getCode(String corlocal) {
		// Looks up a course name in column 0 of the course table, ignoring case, and returns the
		// code beside it, or null when no row matches; rows that cannot be read are skipped.
		int size = this.courseTable.getRowCount();
		String srch = "";

		for (int i = 0; i < size; i++) {
			try {
				srch = courseTable.getModel().getValueAt(i, 0).toString();
			} catch (NullPointerException e) {
				continue;
			} catch (ArrayIndexOutOfBoundsException e) {
				continue;
			}
			if (srch.equalsIgnoreCase(corlocal))
				return courseTable.getModel().getValueAt(i, 1).toString();
		}
		return null;
	}

	// this table based method uses the mcor code to get the local code
	private String getCourse(String code) {
		// Reverse of getCode: matches the code in column 1, ignoring case, and returns the course
		// name of the first match, or null.
		int size = this.courseTable.getRowCount();
		String srch = "";
		
		for (int i = 0; i < size; i++) {
			try {
				srch = courseTable.getModel().getValueAt(i, 1).toString();
			} catch (NullPointerException e) {
				continue;
			} catch (ArrayIndexOutOfBoundsException e) {
				continue;
			}
			if (srch.equalsIgnoreCase(code))
				return courseTable.getModel().getValueAt(i, 0).toString();
		}
		return null;
	}

	private void initStmts() {
		// Builds the two-course intersect statement. Each half selects distinct student IDs
		// requesting one course (sccor) among students of the same year, district and school in
		// the widened grade window, optionally still active at the as-of date and in the selected
		// teams. The date clause adds a placeholder and the team list is pasted in as text, so
		// each half has nine or ten placeholders. The text depends on activeCB, userasofdateS and
		// teamlistS, so it must be rebuilt after any of them change.
		try {
		// students that request both courses

		String sql = "select distinct scsidno from schedprd, stu0001 ";
			sql += "where scyear=? ";
			sql += "and scdistrict = ? ";
			sql += "and scschool=? "; 
			sql += "and sccor=? ";
			sql += "and styear=? ";
			sql += "and stdistrict=? ";
			sql += "and stschool=? ";
			sql += "and stsidno = scsidno ";
			sql += "and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
			boolean asofadded1Bool=false;
			if (activeCB.isSelected() &&	(!userasofdateS.equals(""))) {
				sql += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) "; 
				asofadded1Bool=true;
			} 

			// this is where to setup the team users
			// ---------------------------------------------------------------------
			if (!this.teamlistS.equals("")) {
				// The team list is pasted in after the date clause, so it adds no placeholders and
				// does not shift the parameter numbering.
				sql += "and stteam in (" + this.teamlistS + ") ";
			}
			// ---------------------------------------------------------------------

		sql += " intersect ";

		// The second half repeats the first for the other course; the intersect keeps only
		// students present in both.
		sql += "select distinct scsidno from schedprd, stu0001 ";
			sql += "where scyear=? ";
			sql += "and scdistrict = ? ";
			sql += "and scschool=? ";
			sql += "and sccor=? ";
			sql += "and styear=? ";
			sql += "and stdistrict=? ";
			sql += "and stschool=? ";
			sql += "and stsidno = scsidno ";
			sql += "and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
			boolean asofadded2Bool=false;
			if (activeCB.isSelected() &&	(!userasofdateS.equals(""))) {
				sql += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) "; 
				asofadded2Bool=true;
			} 

			// this is where to setup the team users
			// ---------------------------------------------------------------------
			if (!this.teamlistS.equals("")) {
				sql += "and stteam in (" + this.teamlistS + ") ";
			}
			// ---------------------------------------------------------------------

		getIntersectPS = dl.prepareStatement(sql, false);

		} catch (SQLException e) {
			scUtility.out(e);
		}

	}

	//added to process scroll bars 
	public void adjustmentValueChanged(java.awt.event.AdjustmentEvent e) {

		// Keeps the course table and the matrix scrolled to the same pixel offset. Setting the
		// other bar fires this handler again, but both bars then hold the same value, so the
		// updates settle. The same offset shows the same rows as long as both tables keep the same
		// row height.
		Object o = e.getSource();

		// if both scroll bars are present then
		// scroll both tables in sync
		if (o == scrollBar || o == scrollBar2) {
			int val = e.getValue();
			scrollBar.setValue(val);
			scrollBar2.setValue(val);
		}
	}

  /**
   * Opens a fresh setup dialog with the current settings and, if it is saved, stores the
   * preferences and reloads the tables. It repeats the post-setup reading done by the constructor:
   * location, critical value, grade range and title.
   */
  private void showSetup(){
	  try{
	        // The security object for the dialog is made once and kept in the field.
	        if (thisAdd == null) thisAdd = new secadd(master, "Schedule","Request Matrix");
	      }catch(Exception getsecurity){}

	  Object[] info = new Object[6];
	    info[0] = (Object)district;
	    info[1] = (Object)school;
	    info[2] = (Object)year;
	    info[3] = (Object)thisAdd;
	    info[4] = (Object)Permit;
	    info[5] = (Object)hasKP;
	  Vector sspreReqs = new Vector();

	  int tmpStartHr = 4;

	  Vector options = new Vector();
	  int MINWIDTH = 350;
	  String tmptitleS = "Potential Request Conflict Test By Course Setup  " + getVersion();
	    // A new dialog is made each time; addExtraSetupControls rebuilds its extra panels, combo
	    // boxes and tables from the shared fields.
	    setupDlg = new scSetupBox(this, master, tmptitleS, info, tmpStartHr, 
	                                    options, 
	    		                        MINWIDTH,
	    		                        "scErrorScanSetup");
	    addExtraSetupControls();
	    setupDlg.setModal(true);
	    setupDlg.requestFocus();
	    setupDlg.setVisible(true);

	  String [] tmpSchedTypes =
	  scUtility.createSchedTypes(district, school, year); 
	  schedTypes = tmpSchedTypes;

	  // Reads back the year, district and school chosen in the dialog.
	  district =  setupDlg.district;
	  school = setupDlg.school;
	  year   =   setupDlg.year;

	  try{
	    mycriticalValS = critValueT.getText();
	    if (mycriticalValS == null) mycriticalValS = "";
	    mycriticalValS =  mycriticalValS.trim();
	    critVal = Integer.parseInt(mycriticalValS);
	  }catch (Exception getcritval){}

	// A blank or invalid critical level becomes 1000.
	critVal = (critVal == 0)?1000:critVal;

	//get user student grade "from"
	  try{
	      // Same grade reading and zero padding as in the constructor.
	      userstugdFromS = stugdFromCB.getSelectedItem().toString();
	  }catch(Exception getdefstgdf){}
	  if (userstugdFromS == null) userstugdFromS = "-1";
	  userstugdFromS = userstugdFromS.trim();
	  if (!userstugdFromS.equals("")){
	    if (userstugdFromS.length() <2){
	      userstugdFromS = "0"+userstugdFromS;
	    }
	  }

	//get user student grade "to"
	   try{
	        userstugdToS = stugdToCB.getSelectedItem().toString();
	      }catch(Exception getdefstgdt){}
	      if (userstugdToS == null) userstugdToS = "12";
	      userstugdToS = userstugdToS.trim();
	      if (!userstugdToS.equals("")){
	        if (userstugdToS.length() <2){
	          userstugdToS = "0"+userstugdToS;
	        }
	      }

	  String blankS = scUtility.blank(scUtility.SCREEN_WIDTH/20);

	  String titleS = "Request Matrix"+
	  "  YR:  "+year +
	     "   DST: "+district + " SCH: "+school;
	 if ((!singleRB.isSelected()) && (!doubleRB.isSelected())){
	 titleS += "  (ALL COURSES) ";
	 } else {
	   if (singleRB.isSelected()){
	     titleS += "  (SINGLETONS) ";
	   }
	 if (doubleRB.isSelected()){
	   titleS += "  (DOUBLETONS) ";
	 }
	 }
	    titleS+="  scErrorScan.java "+getVersion();
	    setTitle(titleS);

	    // After a saved setup, preferences are written and buildTables runs the queries while
	    // reusing the existing tables; after a cancel only the fields read above and the title
	    // change.
	    if (!setupDlg.cancelFromSetup){
	    	try{
	    	try{
	          initMiscPreferences(lognameS,district,school,master);
	          // save prefs
	          try{
	            mycriticalValS = critValueT.getText();
	            if (mycriticalValS == null) mycriticalValS = "";
	            mycriticalValS =  mycriticalValS.trim();
	            try{mp.setPreference("scErrorScan", "criticalvalue", mycriticalValS);
	            }catch (Exception setpref){
	              if (mp == null)setpref.printStackTrace();
	            }
	            selcrsbyscnumBool = false;
	            try{mp.setPreference("scErrorScan", "usecrsschnum", String.valueOf(selcrsbyscnumBool) );
	            }catch (Exception setpref){
	              if (mp == null)setpref.printStackTrace();
	            }

	              String outgpS = "";
	              if ((coreCatTable != null) &&
	               (coreCatTable.getModel().getRowCount() > 0)){
	                for (int tgI = 0; tgI < coreCatTable.getModel().getRowCount(); tgI ++){
	                  String selS = coreCatTable.getModel().getValueAt(tgI,0).toString();
	                  if (selS == null) selS = "";
	                  selS = selS.trim();
	                  if (selS.equals("true")){
	                    String gS = coreCatTable.getModel().getValueAt(tgI,1).toString();
	                    if (gS== null) gS = "";
	                    gS = gS.trim();
	                    int spclocI = gS.indexOf(" ", 0);
	                    if (spclocI>-1){
	                      gS = gS.substring(0, spclocI);
	                      gS = gS.trim();
	                      if (outgpS.length()>0){
	                        outgpS += ","+gS;
	                      } else {
	                        outgpS = gS;
	                      }
	                    }
	                  }
	                }
	                if (outgpS == null) outgpS = "";
	                outgpS = outgpS.trim();
	                usertgrpsS = outgpS;
	              }

	              if (usertgrpsS == null) usertgrpsS = "";
	              usertgrpsS = usertgrpsS.trim();
	              try{mp.setPreference("scErrorScan", "tgroups", usertgrpsS);
	              }catch (Exception setpref){
	                if (mp == null)setpref.printStackTrace();
	              }
	            }catch (Exception e2){
	              e2.printStackTrace();
	          } // end of save prefs
	       }catch (Exception saveuseroptionsex){
	          System.out.println("in showSetup, exception saveuseroptionsex is:  "+saveuseroptionsex.toString());
	       }//end of saveuser options

	        selectRecordsBool = true;
	        selcrsbyscnumBool = false;
	        buildTables();

	    } catch(Exception startconfpanethreadConstructor){
	        System.out.println("in scErrorScan method 'showSetup', exception 'startconfpanethreadConstructor' is:  "+
	        startconfpanethreadConstructor.toString());
	    }
	  }
  }

  /**
   * Reads a grid saved by saveGrid: course rows as name,code lines up to a line reading TOP_COR,
   * then one line per matrix row with NULL for blank cells. Column headers are not in the file;
   * the current topCorHead labels the loaded matrix.
   */
  private void loadGrid() {
    // Returns at once when the file dialog is cancelled.
    File file = scUtility.showFileOpen(this, errorPath + "/conflicts.dat");
    if(file == null) return;
    try {
      FileReader fw = new FileReader(file);
      BufferedReader bw = new BufferedReader(fw);
      scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this,150,"Reading definitions...");
      dlg.setVisible(true);
      StringBuffer sb = new StringBuffer();
      int i = 0;
      String line = "";
      // Both data vectors are cleared before reading; topCorData is cleared again before the
      // second loop.
      corData.clear();
      topCorData.clear();
      while(true) {
        try {
          dlg.setValue(i++);
          dlg.setText("Records Processed: "+i);
          line = bw.readLine();
          // A line with fewer than two fields throws in nextToken; the error is reported and the
          // line skipped.
          if(line == null || line.equals("TOP_COR")) break;
          StringTokenizer st = new StringTokenizer(line,",");
          Vector row = new Vector();
          row.addElement(st.nextToken());
          row.addElement(st.nextToken());
          corData.addElement(row);
        } catch(Exception e) {
          scUtility.error(e);
          continue;
        }
      }
      // The course table gets a new model, so its formats are applied again.
      TableModel tm = new DefaultTableModel(corData, corHead);
      courseTable.setModel(tm);
      scUtility.applyFormat(courseWidths,courseColors,courseToolTips,courseTable);
      dlg.dispose();
      dlg = new scUtility.ProgressDialog(this,150,"Reading definitions...");
      dlg.setVisible(true);
      i = 0;
      line = "";
      topCorData.clear();
      while(true) {
        try {
          dlg.setValue(i++);
          dlg.setText("Records Processed: "+i);
          line = bw.readLine();
          if(line == null) break;
          StringTokenizer st = new StringTokenizer(line,",");
          Vector row = new Vector();
          while(st.hasMoreTokens()) {
            String val = st.nextToken();
            // NULL stands for an empty cell, because StringTokenizer drops empty fields between
            // commas.
            if(val.equals("NULL"))
              row.addElement("");
            else
              row.addElement(val);
          }
          topCorData.addElement(row);
        } catch(Exception e) {
          scUtility.error(e);
          continue;
        }
      }
      dlg.dispose();
      DefaultTableModel tm2 = new DefaultTableModel(topCorData, topCorHead);
      // i counts loop passes including the last one that read null, so i-1 is the number of matrix
      // lines; 3 lines give i 4 and 3 rows.
      tm2.setRowCount(i-1);
      int rowHeight = topCorTable.getRowHeight();
      // Preferred size is 30 pixels per current header and one row height per loaded row.
      topCorTable.setPreferredSize(new Dimension(topCorHead.size() * 30, topCorData.size() * rowHeight));
      topCorTable.setModel(tm2);
      topCorTable.repaint();
      topCorTable.revalidate();
    // Standard widths and the critical-level renderer are passed to applyFormat for the new matrix
    // columns.
    scUtility.applyFormat(topCorWidths,null,null,topCorTable
      ,new scUtility.Renderer1(courseTable,critVal));

    } catch(FileNotFoundException e) {
      scUtility.error(e.getLocalizedMessage());
    } catch(Exception e) {
      scUtility.error(e);
      scUtility.exceptionTrace(e);
    }
  }

  /**
   * Writes the two tables to a chosen file in the format loadGrid reads: course table rows as
   * comma-separated lines, a TOP_COR line, then the matrix rows. The chosen path is first stored
   * under errorPath in scerrorpath.txt.
   */
  private void saveGrid() {
    File file = scUtility.showFileSave(this, errorPath + "/conflicts.dat");
    if(file == null) return;
    // The path is saved before the grid is written, so it is stored even if writing then fails.
    scSetupFileReader s = new scSetupFileReader("scerrorpath.txt");
      s.addAttribute("errorPath");
      s.editAttribute("errorPath", file.getAbsolutePath());
      errorPath = s.getAttributeValue("errorPath");
      s.writeAttributes();
    try {
      FileWriter fw = new FileWriter(file);
      BufferedWriter bw = new BufferedWriter(fw);
      int cols = courseTable.getColumnCount();
      int rows = courseTable.getRowCount();
      scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(
        this,(rows + cols), "Saving definitions...");
      dlg.setVisible(true);
      StringBuffer sb = new StringBuffer();
      // Each course table row becomes a name,code line.
      for(int i=0;i<rows;i++) {
        for(int j=0;j<cols;j++) {
          dlg.setValue((i*rows)+j);
          dlg.setText("Records Processed: "+((i*rows)+j));
          String val = courseTable.getModel().getValueAt(i,j).toString();
          fw.write(val);
          if(j != cols - 1)
            fw.write(',');
        }
        fw.write('\n');
      }
      dlg.dispose();
      dlg = new scUtility.ProgressDialog(
        this,(rows + cols), "Writing grid to file...");
      dlg.setVisible(true);
      // Marker line separating the course table from the matrix; loadGrid stops its first loop
      // there.
      fw.write("TOP_COR\n");
      cols = topCorTable.getColumnCount();
      rows = topCorTable.getRowCount();
      sb = new StringBuffer();
      for(int i=0;i<rows;i++) {
        for(int j=0;j<cols;j++) {
          dlg.setValue((i*rows)+j);
          dlg.setText("Records Processed: "+((i*rows)+j));
          String val = topCorTable.getModel().getValueAt(i,j).toString();
          // Empty cells are written as NULL so loadGrid's tokenizer keeps their positions; a row
          // 3,,2 would otherwise load as two values.
          val = (val.length() == 0)?"NULL":val;
          fw.write(val);
          if(j != cols - 1)
            fw.write(',');
        }
        fw.write('\n');
      }
      dlg.dispose();
      scUtility.info("\"" + file.getAbsolutePath() +
        "\" Successfully Created.");
      fw.flush();
      bw.flush();
      fw.close();
      bw.close();
    } catch(Exception e) {
      scUtility.out(e);
    }
  }

	/**
	 * Adds the filter panels to the setup dialog's centre panel: grade range, Active Only with its
	 * date, critical level, course type, and the team and transcript group tables side by side. It
	 * must run after setupDlg is created and before it is shown. It also reads the dialog's year,
	 * district and school to fill the team table and refreshes that table when any of them
	 * changes.
	 */
	void addExtraSetupControls() {

		try {
			// Panels take the dialog's own background colour.
			Color criticalBackGColor = setupDlg.center.getBackground();
			String currdate = "";

			// vector of grade levels
			Vector gradesV = new Vector(1,1);
			// Grade values as two-character text from -1 to 12, the form the saved values take
			// after zero padding.
			gradesV.addElement("-1"); gradesV.addElement("00");
			gradesV.addElement("01"); gradesV.addElement("02"); gradesV.addElement("03");
			gradesV.addElement("04"); gradesV.addElement("05"); gradesV.addElement("06");
			gradesV.addElement("07"); gradesV.addElement("08"); gradesV.addElement("09");
			gradesV.addElement("10"); gradesV.addElement("11"); gradesV.addElement("12");

			// from student grade combobox
			stugdFromCB = new JComboBox(gradesV);

			// to student grade combobox
			stugdToCB = new JComboBox(gradesV);

			// set up grade range, default -1 to 12

			try {stugdFromCB.setSelectedItem(userstugdFromS);} catch (Exception setdefstgdf) {};
			try {stugdToCB.setSelectedItem(userstugdToS);} catch (Exception setdefstgdt) {};
			
			/* add listeners so that grade range makes sense, e.g. you do NOT start at grade 03
			   and then go down to grade 00  */
			stugdFromCB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						String fgdS = stugdFromCB.getSelectedItem().toString();
						String tgdS = stugdToCB.getSelectedItem().toString();
						if (fgdS == null) {fgdS = "-1";}
						fgdS = fgdS.trim();
						if (tgdS == null) {tgdS = "12";}
						tgdS = tgdS.trim();
						int gdfI = Functions.atoi(fgdS);
						int gdtI = Functions.atoi(tgdS);
						if (gdfI > gdtI) {
							stugdFromCB.setSelectedItem(tgdS);
							stugdToCB.setSelectedItem(fgdS);
							userstugdFromS = tgdS;
							userstugdToS = fgdS;
						}
					} catch (Exception resetgds) {};
				}
			});

			stugdToCB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						String fgdS = stugdFromCB.getSelectedItem().toString();
						String tgdS = stugdToCB.getSelectedItem().toString();
						if (fgdS == null) {fgdS = "-1";}
						fgdS = fgdS.trim();
						if (tgdS == null) {tgdS = "12";}
						tgdS = tgdS.trim();
						int gdfI = Functions.atoi(fgdS);
						int gdtI = Functions.atoi(tgdS);
						if (gdfI > gdtI) {
							stugdFromCB.setSelectedItem(tgdS);
							stugdToCB.setSelectedItem(fgdS);
							userstugdFromS = tgdS;
							userstugdToS = fgdS;
						}
					} catch (Exception resetgds) {};
				}
			});

			stugdFromCB.setToolTipText("select starting student grade level");
			stugdToCB.setToolTipText("select ending student grade level");

			// Fifteen visible rows show all fourteen grades without scrolling.
			stugdFromCB.setMaximumRowCount(15);
			stugdToCB.setMaximumRowCount(15);

			// starting grade and ending grade labels
			JLabel stugdFL = new JLabel("STU GD FROM");
			JLabel stugdTL = new JLabel("STU GD TO");

			// panel for grade specs
			JPanel stugdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			stugdPanel.setBackground(criticalBackGColor);

			stugdPanel.add(stugdFL); stugdPanel.add(stugdFromCB);
			stugdPanel.add(stugdTL); stugdPanel.add(stugdToCB);

			// panel for critical conflict specs
			JLabel critLabel = new JLabel("Critical Conflict Level");
			critLabel.setBackground(criticalBackGColor);
			JPanel criticalPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			criticalPanel.setBackground(criticalBackGColor);
			criticalPanel.add(critLabel); 
			// The critical level field is shared across dialogs and given the saved text again.
			criticalPanel.add(critValueT); critValueT.setText(mycriticalValS);

			// add course processing type panel
			JPanel proctypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			proctypePanel.setBackground(criticalBackGColor);
			proctypePanel.add(allCoursesRB); proctypePanel.add(singleRB);
			proctypePanel.add(doubleRB);

			allCoursesRB.setBackground(criticalBackGColor);
			singleRB.setBackground(criticalBackGColor);
			doubleRB.setBackground(criticalBackGColor);
			allCoursesRB.setToolTipText("Select to process all courses");
			singleRB.setToolTipText("Select to process singletons-one offering of the course");
			doubleRB.setToolTipText("Select to process doubletons-two offerings of the course");

			// add listeners for course processing type radiobuttons
			allCoursesRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						singleRB.setSelected(false); doubleRB.setSelected(false);
					} catch (Exception unsel) {unsel.printStackTrace();}
				}
			});

			singleRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						allCoursesRB.setSelected(false);
					} catch (Exception unsel) {unsel.printStackTrace();}
				}
			});

			doubleRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						allCoursesRB.setSelected(false);
					} catch (Exception unsel) {unsel.printStackTrace();}
				}
			});

			// panel for active checkbox and date specs
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			if (userasofdateS.equals("")) {userasofdateS = currdate;}
			// A new checked Active Only box replaces the old one each time setup opens, so an
			// unchecked box does not carry over; the queries read this field and so see the new
			// box.
			activeCB = null; 
			activeCB = new JCheckBox("Active Only", true);
			String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>will be used to determine the active<br>`as of date`.<br><br>Unselect this option to process<br>active and inactive students.<br></body></html>";
			activeCB.setToolTipText(activecbtipS);
			// The date field is also recreated, showing userasofdateS.
			asofsetupT = null; asofsetupT = new JTextField(userasofdateS);
			asofsetupT.setToolTipText("Click to change the active `as of date`");
			activeCB.setBackground(criticalBackGColor);
			JPanel asofPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			asofPanel.setBackground(criticalBackGColor);
			asofPanel.add(activeCB);
			asofPanel.add(asofsetupT);

			// Pressing the date field opens the date entry through showDate.
			asofsetupT.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					Container dtpanel;
					dtpanel = setupDlg.getContentPane();
					showDate(asofsetupT, dtpanel);
				}
			});

			// now create tables for core course group/team selection
			Vector coreHeadersV = new Vector(1,1);
			coreHeadersV.addElement("SEL");
			coreHeadersV.addElement("TRANSCRIPT GROUP");

			// first, re-build groups table
			try {tgrpPanel.remove(groupScroll);} catch (Exception scrollRmEx) {};
			try {coreCatTable.removeAll();} catch (Exception removeoldcattblinfo) {};
			tgrpPanel.revalidate();
			tgrpPanel.repaint();

			// build the transcript group vector
			coreCatsV = buildtscriptvector();

			// build model for core categories table
			cgModel = new scErrorScanTGrpModel(coreCatsV, coreHeadersV);

			// table for core categories
			coreCatTable = new JTable(cgModel);
			// isCellEditable is false, so the check flag changes only through this press handler.
			coreCatTable.getTableHeader().setReorderingAllowed(false);
			// A press anywhere in a row flips its check flag; an empty value counts as false.
			// Clearing the selection afterwards lets a second press on the same row flip it back.
			coreCatTable.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						int selectedRowI = coreCatTable.getSelectedRow();
						coreCatTable.getSelectedColumn();
						String tmpS = "";
						if (selectedRowI > -1) {
							tmpS = coreCatTable.getModel().getValueAt(selectedRowI,0).toString();
							if (tmpS == null) {tmpS = "";}
							tmpS = tmpS.trim();
							if (tmpS.equals("")) {tmpS = "false";}
							if (tmpS.trim().equals("false")) {
								coreCatTable.getModel().setValueAt(new Boolean(true), selectedRowI,0);
							} else {
								coreCatTable.getModel().setValueAt(new Boolean(false), selectedRowI,0);
							}
							coreCatTable.getSelectionModel().clearSelection();
						}
					} catch (Exception tgrptblactionerr) {
						System.out.println("in tscript group table action, exception 'tgrptblactionerr' is:  " +
															 tgrptblactionerr.toString());
					}
				}
			});
			// Column 0 is narrow (30 pixels, up to 75) and column 1 gets 180 pixels (up to 640).
			coreCatTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			groupScroll = new JScrollPane(coreCatTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
			// set column sizes
			TableColumn column = null;
			int headerWidth = 0;
	        int cellWidth = 0;
	        int numCols = coreCatTable.getModel().getColumnCount();
	        coreCatTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii=0; ii<numCols; ii++) {
				column = coreCatTable.getColumnModel().getColumn(ii);
                if(column != null) {
	                // first column
	                if(column.getModelIndex() == 0) {
				           column.setMinWidth(00);
				           column.setMaxWidth(75);
				           column.setPreferredWidth(30);
	                       column.setWidth(30);
	        		}
	                // second column
		            else if(column.getModelIndex() == 1) {
				        column.setMinWidth(0);
				        column.setMaxWidth(640);
				        column.setPreferredWidth(180);
	                    column.setWidth(180);
			        }
                }
			}

			// place core group table etal in corresponding panels
			tgrpPanel.setBackground(criticalBackGColor);
			tgrpPanel.add(groupScroll);
			tgrpPanel.revalidate();
			tgrpPanel.repaint();

			// re-build team table
			try {if (teamPanel != null) {teamPanel.remove(teamScroll);}} catch (Exception scrollRmEx) {};
			try {if (teamScroll != null) {teamScroll.removeAll();}} catch (Exception removeoldcattblinfo) {};
			teamPanel.revalidate();
			teamPanel.repaint();
			
			// get necessary setup info
			try {
				// Reads year, district and school from the dialog; district and school combo text
				// is cut at the first space, keeping the leading code.
				year = setupDlg.yearComboBox.getSelectedItem().toString();
				if (year == null) {year = "";}
				year = year.trim();
			} catch (Exception getselyr) {System.out.println("in scErrorScan.java, exception getselyr is:  " + getselyr.toString());}
			try {
				district = setupDlg.districtComboBox.getSelectedItem().toString();
				if (district == null) {district = "";}
				district = district.trim();
				if (district.indexOf(" ",0) > -1) {
					district = district.substring(0, district.indexOf(" ",0));
				}
			} catch (Exception getseldist) {System.out.println("in scErrorScan.java, exception getseldist is:  " + getseldist.toString());}
			try {
				school = setupDlg.schoolComboBox.getSelectedItem().toString();
				if (school == null) {school = "";}
				school = school.trim();
				if (school.indexOf(" ",0) > -1) {
					school = school.substring(0, school.indexOf(" ",0));
				}
			} catch (Exception getselschnum) {System.out.println("in scErrorScan.java, exception getselyr is:  " + getselschnum.toString());}

			// build the team name vector for the selected year, district and school
			teamnamesV = buildteamvector(year, district, school);

			// build model for team table
			teamModel = new scErrorScanTeamModel(teamnamesV, teamHeadersV);
			// table for teams
			teamTable = new JTable(teamModel);
			// Team table uses the same column layout as updateteamtable: 30 pixels for the check
			// column and 250 for the name.
			teamTable.getTableHeader().setReorderingAllowed(false);
			// Press handler for the team table. Checking the all-records row unchecks every team;
			// checking a team unchecks the all-records row; pressing a checked row unchecks it.
			// teamlistS is then rebuilt from the checked team rows, quoted with embedded quotes
			// doubled, so checking Red and O'Neil gives 'Red','O''Neil'. If nothing is left
			// checked, the all-records row is checked again and teamlistS is empty.
			teamTable.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						int selectedRowI = teamTable.getSelectedRow();
						teamTable.getSelectedColumn();
						String tmpS = "";
						if (selectedRowI > -1) {
							// teamlistS is cleared at once and rebuilt by the loop below.
							teamlistS = "";
							tmpS = teamTable.getModel().getValueAt(selectedRowI,0).toString();
							if (tmpS == null) {tmpS = "";}
							tmpS = tmpS.trim();
							if (tmpS.equals("")) {tmpS = "false";}
							if (tmpS.trim().equals("false")) {
								teamTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
								String tnameS = teamTable.getModel().getValueAt(selectedRowI, 1).toString();
								if (tnameS == null) {tnameS = "";}
								tnameS = tnameS.trim();
								for (int nI=0; nI<teamTable.getRowCount(); nI++) {
									String tS = teamTable.getModel().getValueAt(nI, 1).toString();
									if (tS == null) {tS = "";}
									tS = tS.trim();
									if (tnameS.equals(teamAllConstS)) {
										if (tS.equals(teamAllConstS) == false) {
											teamTable.getModel().setValueAt(new Boolean(false), nI, 0);
										}
									} else {
										if (tS.equals(teamAllConstS) == true) {
											teamTable.getModel().setValueAt(new Boolean(false), nI, 0);
										}
									}
								}
							} else {
								teamTable.getModel().setValueAt(new Boolean(false), selectedRowI,0);
							}
							// The second pass reads the flags after the changes above; allLocI
							// remembers where the all-records row is.
							boolean recselectedBool = false;
							int allLocI = -1;
							for (int nI=0; nI<teamTable.getRowCount(); nI++) {
								String tnameS = teamTable.getModel().getValueAt(nI, 1).toString();
								if (tnameS == null) {tnameS = "";}
								tnameS = tnameS.trim();
								if (tnameS.equals(teamAllConstS)) {allLocI = nI;}
								tmpS = teamTable.getModel().getValueAt(nI,0).toString();
								if (tmpS == null) {tmpS = "";}
								tmpS = tmpS.trim();
								if (tmpS.equals("true")) {
									recselectedBool = true;
									if (tnameS.equals(teamAllConstS) == false) {
										if (teamlistS.equals("") == false) {
											// Appends this team in the quoted form the IN clauses
											// and buildteamvector expect.
											teamlistS = teamlistS + ",'" + tnameS.replace("'", "''") + "'";
										} else {
											teamlistS = "'" + tnameS.replace("'", "''") + "'";
										}
									}
								}
							}
							// if no recs have been selected, set the ALL team to selected
							if ((recselectedBool == false) && (allLocI > -1)) {
								// With no row checked, all records are used again.
								try {
									teamTable.getModel().setValueAt(new Boolean(true), allLocI,0);
									teamlistS = "";
								} catch (Exception selallteam) {System.out.println("in scErrorScan.java, exception 'selallteam' is:  " + selallteam.toString());}
							}
							teamTable.getSelectionModel().clearSelection();
						}
					} catch (Exception teamtblactionerr) {
						System.out.println("in team selection table action, exception 'teamtblactionerr' is:  " +
															 teamtblactionerr.toString());
					}
					System.out.println();
					System.out.println("teamlistS NOW IS:  " + teamlistS);
					System.out.println();
				}
			});
			teamTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			teamScroll = new JScrollPane(teamTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			// set column sizes
			column = null;
			headerWidth = 0;
	        cellWidth = 0;
	        numCols = teamTable.getModel().getColumnCount();
	        teamTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii=0; ii<numCols; ii++) {
				column = teamTable.getColumnModel().getColumn(ii);
                if(column != null) {
	                // first column
	                if(column.getModelIndex() == 0) {
				           column.setMinWidth(00);
				           column.setMaxWidth(75);
				           column.setPreferredWidth(30);
	                       column.setWidth(30);
	        		}
	                // second column
		            else if(column.getModelIndex() == 1) {
				        column.setMinWidth(0);
				        column.setMaxWidth(640);
				        column.setPreferredWidth(250);
	                    column.setWidth(250);
			        }
                }
			}

			// place team table panel in correct panel
			teamPanel.setBackground(criticalBackGColor);
			teamPanel.add(teamScroll);
			teamPanel.revalidate();
			teamPanel.repaint();

			// The team and group panels sit side by side in a fixed 580 by 175 area.
			tableselPanel.setPreferredSize(new Dimension(580,175));
			tableselPanel.add(teamPanel);
			tableselPanel.add(tgrpPanel);

			// add all panels to center panel
			setupDlg.getCenterPanel().add(stugdPanel, pams.misc.ParagraphLayout.NEW_PARAGRAPH);
			setupDlg.getCenterPanel().add(asofPanel, pams.misc.ParagraphLayout.NEW_PARAGRAPH);
			setupDlg.getCenterPanel().add(criticalPanel, pams.misc.ParagraphLayout.NEW_PARAGRAPH);
			setupDlg.getCenterPanel().add(proctypePanel, pams.misc.ParagraphLayout.NEW_PARAGRAPH);
			setupDlg.getCenterPanel().add(tableselPanel, pams.misc.ParagraphLayout.NEW_PARAGRAPH);

			setupDlg.getCenterPanel().repaint();
			setupDlg.getCenterPanel().revalidate();

			Dimension dlgDim = setupDlg.getPreferredSize();
			int dlgwidthI = dlgDim.width;
			int dlgheightI = dlgDim.height;
			dlgDim = null;

			coreCatTable.setPreferredScrollableViewportSize(new Dimension(220,150));
			teamTable.setPreferredScrollableViewportSize(new Dimension(280,150));
			// The dialog width follows its preferred width plus 15 pixels; the height is fixed at
			// 530.
			setupDlg.setSize(dlgwidthI + 15, 530);
			setupDlg.setLocation(170, 25);

			// add year district and school combo box action listeners 
			setupDlg.yearComboBox.addActionListener(new ActionListener() {
				// Changing year, district or school in the dialog reloads the team list for the
				// new combination; district and school keep only their leading code.
				public void actionPerformed(ActionEvent e) {
					try {
						year = setupDlg.yearComboBox.getSelectedItem().toString();
						if (year == null) {year = "";}
						year = year.trim();
						updateteamtable(year, district, school);
					} catch (Exception setupyearboxactionerr) {System.out.println("in method 'addExtraSetupControls', exception 'setupyearboxactionerr' is:  " + setupyearboxactionerr.toString());}
				}
			});
			setupDlg.districtComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						district = setupDlg.districtComboBox.getSelectedItem().toString();
						if (district == null) {district = "";}
						district = district.trim();
						if (district.indexOf(" ",0) > -1) {
							district = district.substring(0, district.indexOf(" ",0));
						}
						updateteamtable(year, district, school);
					} catch (Exception setupdistboxactionerr) {System.out.println("in method 'addExtraSetupControls', exception 'setupdistboxactionerr' is:  " + setupdistboxactionerr.toString());}
				}
			});
			setupDlg.schoolComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						school = setupDlg.schoolComboBox.getSelectedItem().toString();
						if (school == null) {school = "";}
						school = school.trim();
						if (school.indexOf(" ",0) > -1) {
							school = school.substring(0, school.indexOf(" ",0));
						}
						updateteamtable(year, district, school);
					} catch (Exception setupschboxactionerr) {System.out.println("in method 'addExtraSetupControls', exception 'setupschboxactionerr' is:  " + setupschboxactionerr.toString());}
				}
			});
		} catch (Exception extrasetupcontrols) {System.out.println("in method 'addExtraSetupControls', exception 'extrasetupcontrols' is:  " + extrasetupcontrols.toString());}
	}

	// --------------- end of common variables --------------

	void showDate(JTextField datetxt, Container inpane)
    {
        // Normalises the date field text before handing it to GetADate: six characters become
        // two-two-two groups separated by slashes, and eight characters without a slash become
        // two-two-four groups. The returned text is formatted by FormatDate and makeDate and
        // written back into the field. Errors are printed and, when a container is given, reported
        // in a dialog.
        String curDateStr = datetxt.getText();
        try
        {
            if (curDateStr.length() == 6)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }

            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }
            if (curDateStr != null)
            {
                curDateStr = curDateStr.trim();
            }

            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if (newDateStr == null)
            {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        }
        catch (Exception showgetasofdateerr)
        {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr.toString());
            if (inpane != null)
            {
                try
                {
                    showDialog sd = new showDialog(inpane, "Unable to show the date dialog", true);
                    sd = null;
                }
                catch (Exception showasofdateerrdia)
                {
                }
            }
        }
    }

	// table model
	class scErrorScanTGrpModel extends AbstractTableModel
	{
		/**
		 * Table model for the transcript group table: data comes from objArray.fixVector with one
		 * row per entry and one column per header, and headers supplies the column names.
		 */
		public scErrorScanTGrpModel(Vector listVector, Vector head)
		{
			// fixVector is static
			data = objArray.fixVector(listVector, listVector.size(), head.size());
			headers = head;
	    }
		public int getRowCount()
		{
			int rowlength = 0;
			try
			{
				rowlength = data.length;
			}
			catch (Exception npe)
			{
				System.out.println("Ran into an exception in getRowCount() in table model 'scErrorScanTGrpModel'");
			}
			return rowlength;
		}
		public int getColumnCount()
		{
			return headers.size();
		}
		public Object getValueAt(int row, int col)
		{
			if (row <= getRowCount() && col <= getColumnCount())
			{
			   	Object value = data[row][col];
			  	return value;
			}
			else
			{
				return "";
			}
		}
		public String getColumnName(int col)
		{
			String s = (String)headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s))
			{
				s = "";
			}
			return s;
		}
		/**
		 * The column class comes from row 0, so the Boolean check column is drawn as a check box.
		 */
		public Class getColumnClass(int c) {return getValueAt(0, c).getClass();}
		/**
		 * No cell is editable; the mouse listeners change values through setValueAt.
		 */
		public boolean isCellEditable(int row, int col) {return false;}
		/**
		 * fireTableCellUpdated makes the table repaint the changed cell.
		 */
		public void setValueAt(Object value, int row, int col)
		{
			if (row <= getRowCount() && col <= getColumnCount())
			{
				data[row][col] = value;
				fireTableCellUpdated(row, col);
			}
		}
		private Object data[][] = null;
		private Vector headers = null;
	}

	// table model
	class scErrorScanTeamModel extends AbstractTableModel
	{
		/**
		 * Same model as scErrorScanTGrpModel, used for the team table.
		 */
		public scErrorScanTeamModel(Vector listVector, Vector head)
		{
			// fixVector is static
			data = objArray.fixVector(listVector, listVector.size(), head.size());
			headers = head;
	    }
		public int getRowCount()
		{
			int rowlength = 0;
			try
			{
				rowlength = data.length;
			}
			catch (Exception npe)
			{
				System.out.println("Ran into an exception in getRowCount() in table model 'scErrorScanTeamModel'");
			}
			return rowlength;
		}
		public int getColumnCount()
		{
			return headers.size();
		}
		public Object getValueAt(int row, int col)
		{
			if (row <= getRowCount() && col <= getColumnCount())
			{
			   	Object value = data[row][col];
			  	return value;
			}
			else
			{
				return "";
			}
		}
		public String getColumnName(int col)
		{
			String s = (String)headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s))
			{
				s = "";
			}
			return s;
		}
		public Class getColumnClass(int c) {return getValueAt(0, c).getClass();}
		public boolean isCellEditable(int row, int col) {return false;}
		public void setValueAt(Object value, int row, int col)
		{
			if (row <= getRowCount() && col <= getColumnCount())
			{
				data[row][col] = value;
				fireTableCellUpdated(row, col);
			}
		}
		private Object data[][] = null;
		private Vector headers = null;
	}

	// clean up
	void closeall()
	{
		// Clears the frame's references before it is disposed on window close. Setting icThread to
		// null also makes a running buildTablesThread return at its next check; MAX_COURSES is
		// static and is set back to 1500.
		try
		{
			debugBool = false;
			courseSidnosV = null;
			icThread = null;
			usertgrpsS = null;
			teamAllConstS = null;
			teamnamesV = null;
			teamHeadersV = null;
			teamModel = null;
			teamTable = null;
			teamScroll = null;
			teamPanel = null;
			tableselPanel = null;
			critValueT = null;
			mycriticalValS = null;
			activeCB = null;
			asofsetupT = null;
			setupDlg = null;
			district = null;
			school = null;
			year = null;
			Permit = null;
			thisAdd = null;
			hasKP = false;
			processAlt = false;
			cancelFromSetup = true;
			critVal = 0;
			buttonPanel = null;
			setupButton = null;
			quitButton = null;
			processButton = null;
			loadButton = null;
			saveButton = null;
			helpButton = null;
			termsButton = null;
			printButton = null;
			menuBar = null;
			fileMenu = null;
			helpMenu = null;
			openMenu = null;
			saveMenu = null;
			quitMenu = null;
			helpTopMenu = null;
			termsMenu = null;
			aboutMenu = null;
			topCorHeadArray = null;
			corData = null;
			topCorHead = null;
			topCorData = null;
			reportTabbedPane = null;
			conflictMatrixPanel = null;
			courseTable = null;
			courseScroll = null;
			topCorTable = null;
			topCorScroll = null;
			scrollBar = null;
			scrollBar2 = null;
			topCorWidths = null;
			courseWidths = null;
			topCorColors = null;
			courseColors = null;
			topCorToolTips = null;
			courseToolTips = null;
			getIntersectPS = null;
			otherCoursesRequested = null;
			master = null;
			schedTypes = null;
			topCorMouseEvent = null;
			errorPath = null;
			MAX_COURSES = 1500;
			coreCatsV = null;
			cgModel = null;
			coreCatTable = null;
			groupScroll = null;
			tgrpPanel = null;
			objArray = null;
			wasSetupScrnActiveBool = false;
			stugdFromCB = null;
			stugdToCB = null;
			userstugdFromS = null;
			userstugdToS = null;
			userasofdateS = null;
			isProcessing = false;
 		} 
		catch (Exception closeallerr)
		{
			System.out.println("in method 'closeall', exception 'closeallerr' is:  " + closeallerr.toString());
		}
	}

	// initialize instances of MiscPreferences
	void initMiscPreferences(String inlognameS, String indistS, String inschS, Master inmaster)
	{
		// Creates mp once; later calls return without change even when given a different login,
		// district or school. A blank login is replaced by CENTRAL OFFICE for school 700 and LOCAL
		// SCHOOL LOGIN otherwise, and a login longer than 25 characters is cut to its first 25.
		try
		{
			if (mp == null)
			{
				if (inlognameS == null)
				{
					inlognameS = "";
				}
				inlognameS = inlognameS.trim();
				if (indistS == null)
				{
					indistS = "";
				}
				indistS = indistS.trim();
				if (inschS == null)
				{
					inschS = "";
				}
				inschS = inschS.trim();

				if (inlognameS.equals(""))
				{
					if (inschS.equals("700"))
					{
						// central office 
						inlognameS = "CENTRAL OFFICE";
					}
					else
					{
						// not central office = local school
						inlognameS = "LOCAL SCHOOL LOGIN";
					}
				}
				
				if (inlognameS.length() > 25)
				{
					try
					{
						inlognameS = inlognameS.substring(0, 25);
					}
					catch (Exception trunclog)
					{
					}
				}
				
				// checkTable is called right after creation, before any preference is read or
				// written.
				mp = new miscPreferences(indistS, inschS, inlognameS, Master.getConnection());
				mp.checkTable();
			}
		}
		catch (Exception initmp)
		{
			initmp.printStackTrace();
		}
	}

	/**
	 * Turns the grid into rows for the scRequestMatrix Jasper report and shows the report. Each
	 * course gives one or more 12-column rows: the course name, code and diagonal count, then up
	 * to three partner courses with a nonzero shared count as name, code and count. More partners
	 * continue on rows with blank first three columns; a course with no partners still gets one
	 * row.
	 */
	void printGrid()
	{
		try
		{
			new Vector(1, 1);
			new Vector(1, 1);
			Vector printVectorV = new Vector(1, 1);
			Vector rptheadersV = new Vector(1, 1);
			Vector defaultV = new Vector(1, 1);

			rptheadersV.addElement("coursename");
			rptheadersV.addElement("coursecode");
			rptheadersV.addElement("cnt");
			rptheadersV.addElement("coursename1");
			rptheadersV.addElement("coursecode1");
			rptheadersV.addElement("cnt1");
			rptheadersV.addElement("coursename2");
			rptheadersV.addElement("coursecode2");
			rptheadersV.addElement("cnt2");
			rptheadersV.addElement("coursename3");
			rptheadersV.addElement("coursecode3");
			rptheadersV.addElement("cnt3");

			for (int rI=0; rI<rptheadersV.size(); rI++)
			{
				defaultV.addElement("");
			}


			// Maps each code to its course name for labelling partner columns.
			HashMap cHM = new HashMap();

			for (int rI=0; rI<courseTable.getModel().getRowCount(); rI++)
			{
				String cnameS = courseTable.getModel().getValueAt(rI, 0).toString();
				String codeS = courseTable.getModel().getValueAt(rI, 1).toString();

				if (cnameS == null)
				{
					cnameS = "";
				}
				cnameS = cnameS.trim();
				if (codeS == null)
				{
					codeS = "";
				}
				codeS = codeS.trim();
				cHM.put(codeS, cnameS);
			}

			int maxcolcntI = 3;
			int coursecntI = 0;
			Vector colsV = new Vector(1, 1);

			// The loop walks matrix row rI together with course table row rI; they describe the
			// same course.
			for (int rI=0; rI<topCorTable.getModel().getRowCount(); rI++)
			{
				coursecntI = 0;
				colsV = (Vector) defaultV.clone();
				
				String mcourseS = courseTable.getModel().getValueAt(rI, 0).toString();
				String mcodeS = courseTable.getModel().getValueAt(rI, 1).toString();
				// The diagonal cell holds the course's own request count.
				String mcntS = topCorTable.getModel().getValueAt(rI, rI).toString();

				if (mcourseS == null)
				{
					mcourseS = "";
				}
				mcourseS = mcourseS.trim();
				if (mcodeS == null)
				{
					mcodeS = "";
				}
				mcodeS = mcodeS.trim();
				if (mcntS == null)
				{
					mcntS = "";
				}
				mcntS = mcntS.trim();

				// Columns 0 to 2 carry the row course.
				colsV.setElementAt(mcourseS, 0);	// coursename
				colsV.setElementAt(mcodeS, 1);	// coursecode
				colsV.setElementAt(mcntS, 2);	// cnt

				for (int hI=0; hI<topCorTable.getColumnCount(); hI++)
				{
					if (hI != rI)
					{
						// After three partners, a fresh row with blank course columns starts. For
						// example, seven partners produce rows holding 3, 3 and 1 partners, the
						// first carrying the course.
						if (coursecntI >= 3)
						{
							colsV = (Vector) defaultV.clone();
							colsV.setElementAt("", 0);
							colsV.setElementAt("", 1);
							colsV.setElementAt("", 2);
							coursecntI = 0;
						}

						String codeS = topCorTable.getModel().getColumnName(hI);
						String cntS = topCorTable.getModel().getValueAt(rI, hI).toString();

						if (codeS == null)
						{
							codeS = "";
						}
						codeS = codeS.trim();
						if (cntS == null)
						{
							cntS = "";
						}
						cntS = cntS.trim();

						if (!cntS.equals(""))
						{
							String coursenameS = "";
							if (cHM.containsKey(codeS))
							{
								coursenameS = cHM.get(codeS).toString();
							}
							if (coursenameS == null)
							{
								coursenameS = "";
							}
							coursenameS = coursenameS.trim();


							// coursecntI picks the slot: 0 uses columns 3 to 5, 1 columns 6 to 8,
							// 2 columns 9 to 11.
							if (coursecntI == 0)
							{
								colsV.setElementAt(coursenameS, 3);
								colsV.setElementAt(codeS, 4);
								colsV.setElementAt(cntS, 5);
							}
							else if (coursecntI == 1)
							{
								colsV.setElementAt(coursenameS, 6);
								colsV.setElementAt(codeS, 7);
								colsV.setElementAt(cntS, 8);
							}
							else if (coursecntI == 2)
							{
								colsV.setElementAt(coursenameS, 9);
								colsV.setElementAt(codeS, 10);
								colsV.setElementAt(cntS, 11);
							}


							coursecntI++;
						}

						// A row is emitted when its three slots are full or the last column is
						// reached; at the last column a row with no partners is emitted only if it
						// still names the course.
						if (coursecntI >= 3 || hI == topCorTable.getColumnCount() - 1)
						{
							if (coursecntI > 0)
							{
								printVectorV.addElement((Vector) colsV.clone());
							}
							else
							{
								if (coursecntI < 1 && hI == topCorTable.getColumnCount() - 1 && colsV.elementAt(0).toString() != null && colsV.elementAt(0).toString().trim().length() > 0)
								{
									printVectorV.addElement((Vector) colsV.clone());									
								}
							}
							colsV = null;
						}
					}
				}
				// Emits the row left open when the course is the last column, because the
				// last-column check above then never runs for that row.
				if (colsV != null && colsV.size() > 0)
				{
					printVectorV.addElement((Vector) colsV.clone());
					colsV = null;
				}

				
			}
			
			if (colsV != null && colsV.size() > 0)
			{
				printVectorV.addElement((Vector) colsV.clone());
				colsV = null;
			}					

			if (printVectorV != null && printVectorV.size() > 0)
			{
								
				colsV = (Vector) defaultV.clone();
				colsV.setElementAt(null, 0);
				printVectorV.addElement((Vector) colsV.clone());
				colsV = null;


				// Report parameters: REPORT_CONNECTION for any queries the report runs, the
				// virtualizer, and the folder for subreports.
				HashMap jasperHM = new HashMap();
				jasperHM.put("REPORT_CONNECTION", PAMSFrame.getConnection());

				// look up the school name for the report header
				String schoolNameS = "";
				
				// School name for the report header; a failure leaves it blank.
				try
				{
					Master master = this.master;
					PCLGetSchoolName gsn = new PCLGetSchoolName(master.getConnection());
					schoolNameS = gsn.GetSchoolName(year, school, district);
					gsn = null;
				}
				catch (Exception getschname)
				{
					getschname.printStackTrace();
				}

				if (schoolNameS == null)
				{
					schoolNameS = "";
				}
				schoolNameS = schoolNameS.trim();
				// Course type label; with both Singletons and Doubletons checked it reads Sing,
				// Doub.
				String coursetypeS = "All Courses";
				if (singleRB.isSelected() || doubleRB.isSelected())
				{
					coursetypeS = "";
					if (singleRB.isSelected())
					{
						coursetypeS = "Singletons";
					}

					if (doubleRB.isSelected())
					{
						if (coursetypeS.equals(""))
						{
							coursetypeS = "Doubletons";
						}
						else
						{
							coursetypeS = "Sing, Doub";
						}
					}

					
				}

				// JRFileVirtualizer(2) keeps at most two report pages in memory and moves the rest
				// to temporary files.
				JRFileVirtualizer virtualizer = new JRFileVirtualizer(2);
				jasperHM.put("REPORT_VIRTUALIZER", virtualizer);
				jasperHM.put("SUBREPORT_DIR", "jasper/");

				jasperHM.put("sessionyear", year);
				jasperHM.put("schoolinfo", school + " " + schoolNameS);
				jasperHM.put("coursetype", coursetypeS);


				// The rows are wrapped in a JTable only to supply a table model; its column names
				// coursename through cnt3 are the field names the report reads.
				JTable requestTable = new JTable(printVectorV, rptheadersV);
				ResourceManager rm = new ResourceManager();
				// The compiled report is loaded from /jasper/scRequestMatrix.jasper on the class
				// path.
				JasperPrint print = JasperFillManager.fillReport(rm.getClass().getResourceAsStream("/jasper/scRequestMatrix.jasper"), jasperHM, new JRTableModelDataSource(requestTable.getModel()));
				// Passing false keeps the application running when the viewer window is closed.
				JasperViewer.viewReport(print, false);
			}
			else
			{
				// An empty grid gives a notice instead of a report.
				showDialog md = new showDialog(this.getContentPane(), "No records were found to print", true);
				md = null;
			}
			colsV = null;
		}
		catch (Exception printrpt)
		{
			printrpt.printStackTrace();
			showDialog md = new showDialog(this.getContentPane(), "Problem previewing/printing the schedules.\n\nERROR:\n\n" + printrpt.getMessage(), true);
			md = null;
		}
	}

	// current version of this program
	String getVersion()
	{
		// Version text appended to the window titles and passed to the About dialog.
		String cvers = "v09.17.14.1 AC";
		return cvers;
	}
}

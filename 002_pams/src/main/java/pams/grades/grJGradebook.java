package pams.grades;

import PamsCoreLib.grades.ArrangeType;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sped.isSped;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;

import pams.Master;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.PAMSLabel;
import pams.misc.RadialCheckBox;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscHealthStats;
import pams.misc.miscViewlet;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scStuSchedule;
import pams.ui.UIButton;

import resource.ResourceManager;

public class grJGradebook extends JFrame implements ActionListener, MouseListener {

    /**
     * Drives a background job through grSwingWorker and reports progress from the outer class's
     * shared current and lengthOfTask fields, so only one of Upload, Upload2 and Upload3 should
     * run at a time.
     */
    class Upload {
        void go() {
            // Resets the shared counter before the worker starts, so done() reports false from the
            // start of a new run.
            current = 0;
            grSwingWorker worker = new grSwingWorker() {
                @Override
                public Object construct() {
                    // The task object is created inside construct(), so its work happens on the
                    // worker's thread rather than the thread that called go().
                    return new ActualTask();
                }
            };
            worker.start();
        }

        int getLengthOfTask() {
            return lengthOfTask;
        }

        int getCurrent() {
            return current;
        }

        /**
         * Stopping only moves current up to lengthOfTask so done() turns true; it does not
         * interrupt the worker thread.
         */
        void stop() {
            current = lengthOfTask;
        }

        /**
         * Uses >= rather than == so a counter that overshoots, or a stop() followed by more
         * progress, still counts as finished. If lengthOfTask is 0, done() is true as soon as go()
         * resets current.
         */
        boolean done() {
            if (current >= lengthOfTask)
                return true;
            else
                return false;
        }
    }

    /**
     * Same progress protocol as Upload, but it runs ActualTask2 and shares the same current and
     * lengthOfTask fields.
     */
    class Upload2 {
        void go() {
            current = 0;
            grSwingWorker worker = new grSwingWorker() {
                @Override
                public Object construct() {
                    return new ActualTask2();
                }
            };
            worker.start();
        }

        int getLengthOfTask() {
            return lengthOfTask;
        }

        int getCurrent() {
            return current;
        }

        void stop() {
            current = lengthOfTask;
        }

        boolean done() {
            if (current >= lengthOfTask)
                return true;
            else
                return false;
        }
    }

    /**
     * Same progress protocol as Upload, but it passes a type string through to ActualTask3. The
     * field defaults to "g", but the only constructor shown always overwrites it.
     */
    class Upload3 {
        String type = "g";

        Upload3(String type) {
            this.type = type;
        }

        void go() {
            current = 0;
            grSwingWorker worker = new grSwingWorker() {
                @Override
                public Object construct() {
                    // Qualified with Upload3.this so the anonymous worker reads the enclosing
                    // Upload3's type, not a member of grSwingWorker.
                    return new ActualTask3(Upload3.this.type);
                }
            };
            worker.start();
        }

        int getLengthOfTask() {
            return lengthOfTask;
        }

        int getCurrent() {
            return current;
        }

        /**
         * As in Upload, this only marks the shared counter complete and does not halt the running
         * task.
         */
        void stop() {
            current = lengthOfTask;
        }

        boolean done() {
            if (current >= lengthOfTask)
                return true;
            else
                return false;
        }
    }

    /**
     * CATEGORY and PROGRAM are passed to secadd to look up this user's permission for the
     * gradebook.
     */
    private static final String CATEGORY = "JGradebook";
    private static final String PROGRAM = "JGradebook";

    /**
     * SOURCE keys the per-user preferences loaded through miscPreferences in the constructor.
     */
    private static final String SOURCE = "grJGradebook";
    private static final String VERSION = "02.12.14JM";

    public grContext context;
    private isSped isSped;
    private miscHealthStats mhs;

    private static ResourceManager resourceManager = new ResourceManager();
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String LONG_SPACE = "                          ";

    /**
     * Loaded once per class through the ResourceManager's class loader. A missing image path
     * surfaces as a failure when the class initializes, before any window opens.
     */
    private static final ImageIcon LOGO = new ImageIcon(resourceManager.getClass().getResource(
            "/images/grJGradebookLogo.JPG"));

    private static final Image ICON = Toolkit.getDefaultToolkit().getImage(
            resourceManager.getClass().getResource("/images/grJGradebookIcon.gif"));

    private Font FONT_16 = new Font("dialog", Font.BOLD, 16);
    private Font defaultFONT = new Font("dialog", Font.BOLD, 12);
    private boolean inLockedMode = false;

    private JCheckBox schoolMessengerCB = new JCheckBox("Home Interface Center Installed?");
    private RadialCheckBox localCB = new RadialCheckBox("Local");
    private RadialCheckBox serverCB = new RadialCheckBox("Server");

    // MenuBar information
    private Vector menus;

    private JMenuBar menubar;
    private JMenu systemMenu;
    private JMenu assignmentsMenu;
    private JMenu gradesMenu;
    private JMenu studentsMenu;
    private JMenu reportsMenu;
    private JMenu summarySubMenu;
    private JMenu summaryStudentSubMenu;
    private JMenu summaryAssignmentSubMenu;
    private JMenu summaryAssignmentsSubMenu;
    private JMenu summaryFinalSubMenu;
    private JMenu blankProgressSubMenu;
    private JMenu adminMenu;
    private JMenu helpMenu;

    private static final String systemMenuName = "System";
    private static final String loginMenuItemName = "Login";
    private static final String logoutMenuItemName = "Logout";
    private static final String lockControlsMenuItemName = "Lock Controls";
    private static final String userPrefMenuItemName = "Graphical Preferences";
    private static final String exitMenuItemName = "Exit";

    private static final String assignmentsMenuName = "Assignments";
    private static final String arrangeMenuItemName = "Arrange";
    private static final String bookLinkMenuItemName = "Book Links";
    private static final String newMenuItemName = "New";
    private static final String editMenuItemName = "Edit";
    private static final String removeMenuItemName = "Remove";
    private static final String categoriesMenuItemName = "Categories";
    private static final String syllabusMenuItemName = "Syllabus";
    private static final String lessonPlanMenuItemName = "Lesson Plan Review";

    private static final String gradesMenuName = "Grades";
    private static final String highLiteMenuItemName = "Highlight Empty Grades";
    private static final String dropMenuItemName = "Drop/Restore Grade";
    private static final String restoreMenuItemName = "Restore Dropped Grades";
    private static final String duplicateMenuItemName = "Duplicate Grade";
    private static final String dropEdgeMenuItemName = "Drop Lowest/Highest";
    private static final String lockMenuItemName = "Lock/Unlock";
    private static final String recalcMenuItemName = "Recalc Assignment Grades";

    private static final String studentsMenuName = "Students";
    private static final String postAttendMenuItemName = "Post Attendance";
    private static final String conductMenuItemName = "Post Conduct";
    private static final String disciplineMenuItemName = "Post Discipline Referral";
    private static final String scheduleMenuItemName = "View Student Schedule";
    private static final String permissionMenuItemName = "View Student Permissions";
    private static final String grCurGradesMenuItemName = "Student Term Grades";
    private static final String testScoreMenuItemName = "Student Test Scores";
    private static final String seatingMenuItemName = "Seating Chart";

    private static final String reportsMenuName = "Reports";
    private static final String gradeRosterMenuItemName = "Print Grade Log";
    private static final String attendMenuItemName = "Print Attendance Log";
    private static final String rollbookMenuItemName = "Attendance Roll Book";
    private static final String activityMenuItemName = "Activity Attendance";
    private static final String curriculumMenuItemName = "Curriculum GLEs Monitor";
    private static final String curriculumChecklistMenuItemName = "Curriculum Checklist";
    private static final String assignmentMenuItemName = "Assignment Report";
    private static final String statisticsMenuItemName = "Assignment Statistics";
    private static final String categoryStatsMenuItemName = "Category Statistics";
    private static final String summaryMenuItemName = "Grade Summary Charts";
    private static final String summaryStudentMenuItemName = "Selected Student";
    private static final String summaryStudentBarMenuItemName = "Student (Bar)";
    private static final String summaryStudent3DBarMenuItemName = "Student (3D Bar)";
    private static final String summaryStudentPieMenuItemName = "Student (Pie)";
    private static final String summaryStudent3DPieMenuItemName = "Student (3D Pie)";
    private static final String summaryStudentLineMenuItemName = "Student (Line)";
    private static final String summaryAssignmentMenuItemName = "Selected Assignment";
    private static final String summaryAssignmentBarMenuItemName = "Assignment (Bar)";
    private static final String summaryAssignment3DBarMenuItemName = "Assignment (3D Bar)";
    private static final String summaryAssignmentPieMenuItemName = "Assignment (Pie)";
    private static final String summaryAssignment3DPieMenuItemName = "Assignment (3D Pie)";
    private static final String summaryAssignmentsMenuItemName = "All Assignments";
    private static final String summaryAssignmentsBarMenuItemName = "Assignments (Bar)";
    private static final String summaryAssignments3DBarMenuItemName = "Assignments (3D Bar)";
    private static final String summaryAssignmentsPieMenuItemName = "Assignments (Pie)";
    private static final String summaryAssignments3DPieMenuItemName = "Assignments (3D Pie)";
    private static final String summaryFinalMenuItemName = "Final Grades";
    private static final String summaryFinalBarMenuItemName = "Final Grades (Bar)";
    private static final String summaryFinal3DBarMenuItemName = "Final Grades (3D Bar)";
    private static final String summaryFinalPieMenuItemName = "Final Grades (Pie)";
    private static final String summaryFinal3DPieMenuItemName = "Final Grades (3D Pie)";
    private static final String gradebookMenuItemName = "Gradebook Report";
    private static final String termGradesMenuItemName = "Term Grades Report";
    private static final String progressJasperMenuItemName = "Detail Progress Report";
    private static final String blankProgressMenuItemName = "Student Missing Assignment Report";
    private static final String blankSelStudentMenuItemName = "Selected Student Only";
    private static final String blankSelSectionMenuItemName = "All Students";

    private static final String adminMenuName = "Admin";
    private static final String passwordMenuItemName = "Change Password";
    private static final String rolloverMenuItemName = "Rollover Gradebook";
    private static final String snuScaleMenuItemName = "SNU Translation Scale";
    private static final String translateMenuItemName = "Recalc Assignment and Marking Period Grades";
    private static final String massPrintMenuItemName = "Mass Print Gradebooks";
    private static final String massPrint2MenuItemName = "Mass Print Grade Logs";
    private static final String massPrint3MenuItemName = "Mass Print Attendance Logs";
    private static final String updateManualMenuItemName = "Update Curriculum Manual";
    private static final String auditMenuItemName = "Audit Assignment Grades";
    private static final String AdminControlsMenuItemName = "Admin Controls";

    private static final String helpMenuName = "Help";
    private static final String topicsMenuItemName = "Help Topics";
    private static final String termsMenuItemName = "Terms of Use";
    private static final String aboutMenuItemName = "About";

    private static final String showCalcMenuItemName = "Show Calc";

    private static final String commitGrades = "Commit Grades";
    private static final String studentInfo = "Student Information";
    private static final String calcMenuItemName = "JPAMS Calculator";

    // toolbar
    private JToolBar toolBar = new JToolBar();

    /**
     * Toolbar icons are resolved from the classpath when each frame is constructed, so renaming an
     * image file requires changing its path here.
     */
    private JButton aButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/cap-blue.gif")));
    private JButton bButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/new24.gif")));
    private JButton cButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/Copy24.gif")));
    private JButton dButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/dropRestore24.gif")));
    private JButton lButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/highLite24.jpg")));
    private JButton eButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/Refresh24.gif")));
    private JButton fButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/Save24.gif")));
    private JButton gButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/print.gif")));
    private JButton jButton = new JButton("Attendance", new ImageIcon(resourceManager.getClass().getResource(
            "/images/calendar24.jpg")));
    private JButton mButton = new JButton("Discipline", new ImageIcon(resourceManager.getClass().getResource(
            "/images/disc24.jpg")));
    private JButton kButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/seating24.jpg")));
    private JButton hButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/Help24.gif")));
    private JButton iButton = new JButton(new ImageIcon(resourceManager.getClass().getResource(
            "/images/calc24.gif")));

    private UIButton jspedB = new UIButton("  SPED  ", PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.YELLOW);
    private UIButton jhealthB = new UIButton("HEALTH", "Health Alerts on Student", PamsColor.COL_GREEN,
            PamsColor.PINK, PamsColor.YELLOW);
    private miscViewlet vButton = new miscViewlet("grades");

    private grStatistics stats = new grStatistics();
    private grStudent student;
    private grAssignment assignment;
    private grGrade grade;
    private DavTimer davTimer;
    private grGradeAssistant gradeAssistant;
    private grGradeManager gradeManager;
    /**
     * Field initializers run before the constructor body, so this receives whatever context holds
     * at this point, not the grContext the constructor builds later.
     */
    private grAttributeManager attributeManager = new grAttributeManager(context);

    /**
     * Static, so a single schedule dialog reference is shared by every grJGradebook instance in
     * the JVM.
     */
    public static scStuSchedule schedDialog2 = null;

    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    private JLabel statusBar = new JLabel();

    private boolean setupOpen = false;
    /**
     * Modal and owned by this frame, so while it is showing it blocks input to the gradebook
     * window.
     */
    private JDialog setupD = new JDialog(this, true);
    private Master master = null;
    private boolean hasKP = false;

    private JTextField setupschT = new JTextField();
    private JComboBox setupdisC;
    private stButton setupOkB = new stButton("Ok");

    private JComboBox setupYearB = new JComboBox();

    /**
     * These placeholders stay in effect when Master.pk is not "Y". In that case LOGIN is still
     * handed to the context and to the preferences lookup.
     */
    private String LOGIN = "NOLOGIN";
    private String PCode = "NONE";
    private String _COURSE = "";

    private String gradeLevel = "01";
    private String roomNumber = "-1";
    private String scheduleType = "";
    private boolean isRemoteSchool = false;
    private boolean isHomeSchool = false;

    private ResultSet rs = null;

    private boolean isSix, isNine, isFour, isEight;

    private boolean reordering = false;

    private boolean rebuild;
    private Integer assigOrder[];
    private ArrangeType arrangeType;

    private TableSorter lastSorterUsed = null;
    private boolean needsReordering;

    private DisplayMessage dspMsg;

    JButton logoButton = new JButton(LOGO);
    JPanel mainPanel = new JPanel();
    JPanel leftPanel = new JPanel();
    JPanel centerPanel = new JPanel();
    JPanel rightPanel = new JPanel();

    JScrollPane leftScrollPane = new JScrollPane();
    JScrollPane centerScrollPane = new JScrollPane();
    JScrollPane rightScrollPane = new JScrollPane();

    JTable leftTable = new JTable();
    JTable centerTable = new JTable();
    JTable rightTable = new JTable();

    grLeftModel leftModel;
    grCenterModel centerModel;
    grRightModel rightModel;
    DefaultTableCellRenderer rowNumberRenderer;

    /**
     * Starts as one empty row with nine columns, matching the nine default column headers below,
     * so the tables have a valid shape before a section is loaded.
     */
    Object[][] objArray = { { "", "", "", "", "", "", "", "", "" } };

    Object[] column = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };
    Object[] defaultColumn = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };

    VOV2MDObjectArray vovArray = new VOV2MDObjectArray();

    Vector finalVector = new Vector();
    Vector gradeVector = new Vector();
    Vector studentVector = new Vector();
    Vector sidnoVector = new Vector();

    JPanel southPanel = new JPanel();
    JPanel selectionPanel = new JPanel();
    JPanel statusBarPanel = new JPanel();

    String STEP_1 = " Step 1 - Select the desired teacher to view.";
    String STEP_2 = " Step 2 - Select the desired section to view.";
    String STEP_3 = " Step 3 - Select the desired marking period to view or edit current marking period.";
    String HELP = "Press F1 for help.";

    PAMSLabel teacherL = new PAMSLabel();
    JComboBox teacherCB = new JComboBox();

    PAMSLabel sectionL = new PAMSLabel();
    grScrollCombo sectionCB = new grScrollCombo();

    PAMSLabel termL = new PAMSLabel();
    JComboBox termCB = new JComboBox();

    GridLayout gridLayout1 = new GridLayout(1, 3);
    JPanel termPanel = new JPanel();
    JPanel sectionPanel = new JPanel();
    JPanel teacherPanel = new JPanel();

    // upload
    private int current = 0;
    private int lengthOfTask;
    private Timer timer;
    private Upload upload;
    private Upload2 upload2;
    private Upload3 upload3;
    private JProgressBar pbar, pbar2;
    private JProgressBar pbarA, pbarB, pbarC;
    private JDialog progressD;
    private JLabel countL, countLP;
    private boolean isMassPrint = false;
    private int screenHeight = 600;
    private int screenWidth = 800;
    private boolean notCommitted = false;

    java.util.Timer blink1;
    java.util.Timer blink2;
    java.util.Timer blink3;

    boolean beepblink1 = false;
    boolean beepblink2 = false;
    boolean beepblink3 = false;

    /**
     * These indexes remember the last selections in the teacher, section and term combos.
     */
    private int teacherCB_Index = 0;
    private int sectionCB_Index = 0;
    private int termCB_Index = 0;

    private miscPreferences prefs;

    /**
     * Defaults to read-write. It is replaced only when Master.pk is "Y", in which case secadd
     * supplies the pass type.
     */
    private String PERMIT = "RW";
    private String _SQLEXCEPTION = "SQL Exception!";

    /**
     * Guards concurrent access to the three tables and their models.
     */
    private Lock tableLock = new ReentrantLock();

    /**
     * The order matters here. The context must hold permit, school, district and login before
     * preferences are loaded, and jbInit must build the UI before pack, setVisible and setupDialog
     * run.
     */
    public grJGradebook(Master m) {
        this.master = m;
        context = new grContext(this.master, false, false, true);

        // Only when pk is "Y" are credentials and the school and district read from secadd.
        // Otherwise the fixed school "700" and district "900" are used with the default login.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);

            PERMIT = thisAdd.passType;
            context.setPermit(PERMIT);
            context.setSchool(thisAdd.schoolNumberS);
            context.setDistrict(thisAdd.schoolDistrictS);

            LOGIN = thisAdd.login;
            PCode = thisAdd.password;

            // A null password is left as null. Any other value has surrounding whitespace removed
            // before use.
            if (PCode != null)
                PCode = PCode.trim();

            // no access: show a notice and do not build the gradebook
            if (context.getPermit().equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(PamsColor.DK_PANEL);

                PAMSLabel WarningMessage = new PAMSLabel(
                        "Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");

                WarningMessage.setForeground(PamsColor.YELLOW);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new GrJGradebookClosure(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        } else {

            context.setPermit(PERMIT);
            context.setSchool("700");
            context.setDistrict("900");
        }

        context.setLogin(LOGIN);

        // These are read back from the context so both branches above feed the same values into
        // miscPreferences.
        String district = context.getDistrict();
        String school = context.getSchool();
        String s = LOGIN;

        prefs = new miscPreferences(district, school, s, SOURCE, new PCLDataLink(Master.getConnection()));

        // Failures while building the UI are printed but not rethrown. The frame is still packed
        // and shown, possibly with only part of its contents.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closing the window does nothing by itself. GrJGradebookClosure2 decides what happens on
        // close, for example when grades are not yet committed.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new GrJGradebookClosure2(this));

        this.pack();
        setVisible(true);
        // setupDialog runs only after the frame is visible, so the modal setup dialog opens on top
        // of the gradebook. With a modal dialog, setVisible blocks until it closes.
        setupDialog();
        setMenuItemsEnabled(true);
        // The grade assistant is created last, after the setup dialog returns, so nothing above
        // this line can rely on it being non-null.
        gradeAssistant = new grGradeAssistant(this.master);
    }

}

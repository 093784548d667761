/*
 * Runs the gradebook window: three row-aligned tables show the students (left), one grade column
 * per assignment (centre) and the marking-period grade (right). The teacher, section and
 * marking-period combos form a chain. The modal setup dialog fills the teacher list. Picking a
 * teacher fills the sections. Picking a section configures grading and the term list. Picking a
 * term calls loadTable, which reads the database into vectors that processArray pushes into the
 * three models. Every menu item and toolbar button goes through actionPerformed by its command
 * string, and most actions call commitGrades first. Mass jobs run on worker threads that drive the
 * same combos while a Swing timer polls the shared current and lengthOfTask counters.
 */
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
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;
import pams.ui.UISteppedComboList;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.Action;
import pams.stumaster.stHealthButton;
import pams.stumaster.stspedbutton;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import PamsCoreLib.grades.CurriculumChecklist;
import PamsCoreLib.grades.SectionTermGrades;
import PamsCoreLib.grades.StudentPermissions;
import PamsCoreLib.sched.scPrintSingleSchedule;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JOptionPane;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;
import pams.atnd.AtndDash;
import pams.disc.discReports;
import pams.misc.AboutDialogBox;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.stumaster.stActivityAttendance;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import javax.swing.ButtonGroup;
import pams.misc.GetCurrYear;
import pams.misc.miscSchoolList;
import java.util.TimerTask;
import javax.swing.table.AbstractTableModel;
import PamsCoreLib.grades.GradeManager;
import java.util.Date;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Comparator;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.miscCDate;

public class grJGradebook extends JFrame implements ActionListener, MouseListener {

    /**
     * Starts ActualTask, the mass print of gradebook reports, on a grSwingWorker and reports
     * progress through the outer fields current and lengthOfTask, which the one-second timer in
     * massPrintGrades polls. The whole job runs inside ActualTask's constructor, so construct()
     * returns only once every teacher has been processed or the job was cancelled.
     */
    class Upload {
        void go() {
            // Resetting the shared counter first means done() stays false until the task advances
            // it. A value left over from an earlier job would otherwise make the polling timer
            // close the progress dialog straight away.
            current = 0;
            grSwingWorker worker = new grSwingWorker() {
                @Override
                public Object construct() {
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
         * Cancelling works only by pushing current up to lengthOfTask. The task loops test current
         * >= lengthOfTask and break, and the timer sees done() and disposes the dialog. The worker
         * thread itself is never interrupted.
         */
        void stop() {
            current = lengthOfTask;
        }

        /**
         * Uses >= rather than == so a counter that has gone past the task length still reads as
         * finished.
         */
        boolean done() {
            if (current >= lengthOfTask)
                return true;
            else
                return false;
        }

		Upload(){}
    }

    /**
     * Same pattern as Upload, for ActualTask2: the recalculation of every teacher, section and
     * term that reTranslateGrades starts. cancelJob_actionPerformed stops it, and the timer there
     * polls it.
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

		Upload2(){}
    }

    /**
     * Carries the roster type into ActualTask3. massPrintLogs is called with "g" from the
     * grade-log menu item and with "a" from the attendance-log item, and the value is handed on to
     * grPrintRoster for each section.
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
                    // Upload3.this.type is read when the worker calls construct, so the type given
                    // to the constructor is the one ActualTask3 prints.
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

    private static final String CATEGORY = "JGradebook";
    private static final String PROGRAM = "JGradebook";

    /**
     * Program key handed to miscPreferences in the constructor, so preference rows are stored
     * under this name.
     */
    private static final String SOURCE = "grJGradebook";
    private static final String VERSION = "02.12.14JM";

    /**
     * Shared state for the whole window and for nearly every dialog and model it opens: district,
     * school, year, teacher, section, marking period and permit, plus the flags needUpdate,
     * massRecalc and doSendMsg that the handlers below set and test.
     */
    public grContext context;
    /**
     * Rebuilt in loadTable for the SIDNOs just loaded; checkSPED asks it whether the selected
     * student is flagged.
     */
    private isSped isSped;
    /**
     * Rebuilt in loadTable from the CO connection with the loaded SIDNO list; checkHealth queries
     * it for each selected student.
     */
    private miscHealthStats mhs;

    private static ResourceManager resourceManager = new ResourceManager();
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String LONG_SPACE = "                          ";

    private static final ImageIcon LOGO = new ImageIcon(resourceManager.getClass().getResource(
            "/images/grJGradebookLogo.JPG"));

    private static final Image ICON = Toolkit.getDefaultToolkit().getImage(
            resourceManager.getClass().getResource("/images/grJGradebookIcon.gif"));

    private Font FONT_16 = new Font("dialog", Font.BOLD, 16);
    private Font defaultFONT = new Font("dialog", Font.BOLD, 12);
    /**
     * True while the screen is locked and the grid is hidden. logoButton_actionPerformed uses it
     * to choose between reopening setup and asking for the unlock password again.
     */
    private boolean inLockedMode = false;

    /**
     * The next three controls sit in the setup dialog. hasSchoolMessenger preloads them,
     * setSchoolMessenger stores them, and the OK handler copies them into context.doSendMsg and
     * context.isLocal.
     */
    private JCheckBox schoolMessengerCB = new JCheckBox("Home Interface Center Installed?");
    private RadialCheckBox localCB = new RadialCheckBox("Local");
    private RadialCheckBox serverCB = new RadialCheckBox("Server");

    // MenuBar information
    private Vector menus;

    /**
     * Each menu item's text doubles as its action command. createMenus and actionPerformed spell
     * these strings out literally, so renaming an item means changing both places; the name
     * constants below are not what either of them reads.
     */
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

    /**
     * The only name constant that actionPerformed compares against. It shares its name with the
     * commitGrades method, and the dispatcher's "Commit Grades" branch passes it to that method as
     * the caller label.
     */
    private static final String commitGrades = "Commit Grades";
    private static final String studentInfo = "Student Information";
    private static final String calcMenuItemName = "JPAMS Calculator";

    // toolbar
    private JToolBar toolBar = new JToolBar();

    /**
     * Toolbar buttons. setToolBar gives each one an action command equal to a menu item's text, so
     * a button press runs exactly the same actionPerformed branch as the matching menu entry.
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

    /**
     * The SPED and HEALTH buttons start green. checkSPED and checkHealth turn them red for a
     * flagged student, and clicking one opens that student's record for the left-table selection.
     */
    private UIButton jspedB = new UIButton("  SPED  ", PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.YELLOW);
    private UIButton jhealthB = new UIButton("HEALTH", "Health Alerts on Student", PamsColor.COL_GREEN,
            PamsColor.PINK, PamsColor.YELLOW);
    private miscViewlet vButton = new miscViewlet("grades");

    /**
     * Accumulates one column's numeric grades while the status bar statistics are built. The field
     * is shared by every click and key handler, so each of them calls reset() after printing.
     */
    private grStatistics stats = new grStatistics();
    /**
     * Scratch references that many handlers and loadTable overwrite. They hold whatever was last
     * selected or iterated, not a stable current selection.
     */
    private grStudent student;
    private grAssignment assignment;
    private grGrade grade;
    private DavTimer davTimer;
    private grGradeAssistant gradeAssistant;
    /**
     * Created for each section in sectionCB_actionPerformed and configured from gradeAssistant.
     * The drop dialog and "Show Calc" use it, and centerModel gets the same instance.
     */
    private grGradeManager gradeManager;
    /**
     * Field initialisers run before the constructor body assigns context, so this instance is
     * built with a null context. getSections replaces it with one bound to the live context and
     * calls init() on it.
     */
    private grAttributeManager attributeManager = new grAttributeManager(context);

    public static scStuSchedule schedDialog2 = null;

    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    private JLabel statusBar = new JLabel();

    /**
     * setupOpen makes setupDialog build its controls only on the first call; later calls just
     * reposition and reshow them. setupD is modal because of the true flag, so setVisible blocks
     * the caller until OK hides it.
     */
    private boolean setupOpen = false;
    private JDialog setupD = new JDialog(this, true);
    private Master master = null;
    /**
     * True when master.pk is "Y". It switches getTeachers to the login-matched teacher lookup and
     * makes "View Student Schedule" run its own permission check.
     */
    private boolean hasKP = false;

    private JTextField setupschT = new JTextField();
    private JComboBox setupdisC;
    private stButton setupOkB = new stButton("Ok");

    private JComboBox setupYearB = new JComboBox();

    /**
     * Defaults used when security is off. With security on they come from secadd, and PCode is the
     * value the lock dialog is given for unlocking.
     */
    private String LOGIN = "NOLOGIN";
    private String PCode = "NONE";
    /**
     * Course code of the current section, read from RESOURCE in sectionCB_actionPerformed. A "!"
     * anywhere in it forces alpha posting.
     */
    private String _COURSE = "";

    private String gradeLevel = "01";
    private String roomNumber = "-1";
    /**
     * Schedule type that termCB was last built from. sectionCB_actionPerformed rebuilds the term
     * list only when the new section's type differs, no term is selected, or a mass recalc is
     * running.
     */
    private String scheduleType = "";
    /**
     * isRemoteSchool picks the remote-school student query in loadTable. isHomeSchool is set for a
     * non-remote section whose vocational school differs from the login school in the same
     * district, and it makes the permit read-only.
     */
    private boolean isRemoteSchool = false;
    private boolean isHomeSchool = false;

    /**
     * Result set shared by getSections, sectionCB_actionPerformed and getSchoolName, and closed by
     * cleanup. loadTable declares its own local rs.
     */
    private ResultSet rs = null;

    /**
     * Exactly one of these is true once termCB has been built. The true one picks the term count
     * passed to context.setTermLocked, and isNine also shifts the recording period used in
     * loadTable.
     */
    private boolean isSix, isNine, isFour, isEight;

    /**
     * Set only while reorderAssignments moves columns from code, so that programmatic column moves
     * can be told apart from user drags.
     */
    private boolean reordering = false;

    /**
     * True while sectionCB_actionPerformed rebuilds termCB. addItem and removeAllItems fire the
     * combo's action events, and termCB_actionPerformed skips loadTable while this is set, so no
     * table is loaded halfway through the rebuild.
     */
    private boolean rebuild;
    /**
     * assigOrder[i] is the model column to show at view position i. arrangeType remembers the last
     * arrangement so reorderAssignments can replay it when needsReordering is set.
     */
    private Integer assigOrder[];
    private ArrangeType arrangeType;

    private TableSorter lastSorterUsed = null;
    private boolean needsReordering;

    /**
     * The "please wait" popup. Seating chart, permissions and loadTable dispose it when they
     * finish.
     */
    private DisplayMessage dspMsg;

    JButton logoButton = new JButton(LOGO);
    /**
     * Row i of all three tables is the same student. The left model's column 2 holds the
     * grStudent, the centre model holds one grGrade per assignment column, and the right model
     * holds one final grade.
     */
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
     * A one-row, nine-column blank array, so every model has a shape before the first load.
     */
    Object[][] objArray = { { "", "", "", "", "", "", "", "", "" } };

    /**
     * Centre table headers: strings at first, grAssignment objects after loadTable, or a single "
     * " when a section has no assignments. defaultColumn brings back nine blank headers when the
     * section is cleared.
     */
    Object[] column = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };
    Object[] defaultColumn = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };

    /**
     * fixVector turns a Vector of row Vectors into an Object[][] with a fixed column count;
     * processArray uses it once for each table.
     */
    VOV2MDObjectArray vovArray = new VOV2MDObjectArray();

    /**
     * Rebuilt on every load with one entry per student, in the same order in all vectors.
     * sidnoVector is the matching list of SIDNOs, used to find scheduled students who are missing
     * from the roster.
     */
    Vector finalVector = new Vector();
    Vector gradeVector = new Vector();
    Vector studentVector = new Vector();
    Vector sidnoVector = new Vector();

    JPanel southPanel = new JPanel();
    JPanel selectionPanel = new JPanel();
    JPanel statusBarPanel = new JPanel();

    /**
     * The step prompts that the blink tasks and mouseExited show in red.
     */
    String STEP_1 = " Step 1 - Select the desired teacher to view.";
    String STEP_2 = " Step 2 - Select the desired section to view.";
    String STEP_3 = " Step 3 - Select the desired marking period to view or edit current marking period.";
    String HELP = "Press F1 for help.";

    PAMSLabel teacherL = new PAMSLabel();
    JComboBox teacherCB = new JComboBox();

    PAMSLabel sectionL = new PAMSLabel();
    /**
     * Items are built by getSections in the form "period course [section]", with optional
     * ":S1".."S4" flags and a trailing ": comment".
     */
    grScrollCombo sectionCB = new grScrollCombo();

    PAMSLabel termL = new PAMSLabel();
    JComboBox termCB = new JComboBox();

    GridLayout gridLayout1 = new GridLayout(1, 3);
    JPanel termPanel = new JPanel();
    JPanel sectionPanel = new JPanel();
    JPanel teacherPanel = new JPanel();

    // upload
    private int current = 0;
    /**
     * current and lengthOfTask are the progress counters the Upload classes and their timers
     * share. lengthOfTask is set to the teacher combo's item count, placeholder included.
     */
    private int lengthOfTask;
    private Timer timer;
    private Upload upload;
    private Upload2 upload2;
    private Upload3 upload3;
    private JProgressBar pbar, pbar2;
    private JProgressBar pbarA, pbarB, pbarC;
    private JDialog progressD;
    private JLabel countL, countLP;
    /**
     * True during the mass print jobs; commitGrades and saveAssignmentOrder do nothing while it is
     * set.
     */
    private boolean isMassPrint = false;
    private int screenHeight = 600;
    private int screenWidth = 800;
    /**
     * Set by termCB_actionPerformed once a table is loaded. While it is true the teacher, section
     * and term handlers commit the shown grades before switching.
     */
    private boolean notCommitted = false;

    /**
     * One java.util.Timer per step prompt. blinker starts one and stops the other two, and the
     * beepblink flags record which prompt is blinking.
     */
    java.util.Timer blink1;
    java.util.Timer blink2;
    java.util.Timer blink3;

    boolean beepblink1 = false;
    boolean beepblink2 = false;
    boolean beepblink3 = false;

    /**
     * Indexes captured when each combo gains focus. A handler restores its combo to this index
     * when the user declines to commit.
     */
    private int teacherCB_Index = 0;
    private int sectionCB_Index = 0;
    private int termCB_Index = 0;

    private miscPreferences prefs;

    /**
     * Access level from secadd, "RW" by default. "NA" stops construction.
     * sectionCB_actionPerformed may set the context permit to "RO" for a home-school section,
     * while this field keeps the original level for the next section.
     */
    private String PERMIT = "RW";
    private String _SQLEXCEPTION = "SQL Exception!";

    /**
     * Lets only one thread at a time run loadTable: the event thread and the mass-job worker
     * threads both reach it through combo selection.
     */
    private Lock tableLock = new ReentrantLock();

    /**
     * Builds the context, reads access rights, creates the preference store, builds the UI, then
     * shows the frame and the blocking setup dialog.
     */
    public grJGradebook(Master m) {
        this.master = m;
        context = new grContext(this.master, false, false, true);

        // With security on, the access level, school, district, login and password come from
        // secadd for this category and program.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);

            PERMIT = thisAdd.passType;
            context.setPermit(PERMIT);
            context.setSchool(thisAdd.schoolNumberS);
            context.setDistrict(thisAdd.schoolDistrictS);

            LOGIN = thisAdd.login;
            PCode = thisAdd.password;

            // Trimmed before being stored, because this value is later handed to
            // grScreenLockDialog for the unlock prompt.
            if (PCode != null)
                PCode = PCode.trim();

            // no access: show a notice and do not build the gradebook
            if (context.getPermit().equals("NA")) {
                // Access "NA": only the notice window is shown. The early return leaves the frame
                // unbuilt and never visible.
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(PamsColor.DK_PANEL);

                PAMSLabel WarningMessage = new PAMSLabel(
                        "Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");

                WarningMessage.setForeground(PamsColor.YELLOW);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new GrJGradebookMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        } else {

            // Without security the permit stays "RW" and the fixed school and district codes below
            // are used.
            context.setPermit(PERMIT);
            context.setSchool("700");
            context.setDistrict("900");
        }

        context.setLogin(LOGIN);

        String district = context.getDistrict();
        String school = context.getSchool();
        String s = LOGIN;

        // Keyed by district, school, login and program. It must exist before setupDialog, because
        // hasSchoolMessenger reads it to preload the setup controls.
        prefs = new miscPreferences(district, school, s, SOURCE, new PCLDataLink(Master.getConnection()));

        try {
            // A failure while building the UI is only printed; the frame is still packed and
            // shown.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closing the window does nothing by itself. GrJGradebookWindowListener decides what happens on
        // close, for example when grades are not yet committed.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new GrJGradebookWindowListener(this));

        // Order matters: the frame is shown with only the logo, then the modal setup dialog blocks
        // until OK. That handler loads the teachers, and only then are the menus enabled.
        this.pack();
        setVisible(true);
        setupDialog();
        setMenuItemsEnabled(true);
        // Created only after the modal setup returns. sectionCB_actionPerformed and the "Book
        // Links" action both use it.
        gradeAssistant = new grGradeAssistant(this.master);
    }

  /**
   * Copied into the context when setup is confirmed and passed to each GradeManager that loadTable
   * and getPoints create.
   */
  public String getVersion() { return "02.12.14JM"; }

  /**
   * Builds the menus, toolbar, three tables, scroll panes and selection bar. The content pane
   * shows only the logo button here; setup OK swaps the toolbar and main panel in.
   */
  private void jbInit() throws Exception
  {
    // Must run first, because the panel and viewport sizes below are computed from screenHeight
    // and screenWidth.
    setScreenSize();
    setMenuBar();
    setToolBar();
    Container pane = getContentPane();
    pane.setLayout(new BorderLayout());
    mainPanel.setLayout(new BorderLayout(0, 0));
    leftPanel.setPreferredSize(new Dimension(270, screenHeight - 180));
    leftPanel.setBackground(PamsColor.DK_PANEL);
    centerPanel.setPreferredSize(new Dimension(screenWidth - 350, screenHeight - 180));
    centerPanel.setBackground(PamsColor.DK_PANEL);
    rightPanel.setPreferredSize(new Dimension(75, screenHeight - 180));
    rightPanel.setBackground(PamsColor.DK_PANEL);
    southPanel.setLayout(new GridLayout(2,1));
    southPanel.setPreferredSize(new Dimension(60, 60));
    selectionPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    selectionPanel.setLayout(gridLayout1);
    statusBarPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    statusBarPanel.setLayout(new GridLayout(1, 1));
    statusBarPanel.setBackground(PamsColor.YELLOW);
    statusBar.setForeground(PamsColor.BLACK);
    statusBarPanel.add(statusBar);
    teacherL.setHorizontalAlignment(SwingConstants.RIGHT);
    teacherL.setHorizontalTextPosition(SwingConstants.RIGHT);
    teacherL.setText("Teacher:");
    teacherL.setForeground(PamsColor.BLACK);
    teacherL.setBackground(PamsColor.YELLOW);
    teacherL.setOpaque(true);
    teacherCB.addItem("SELECTION REQUIRED");
    teacherCB.setPreferredSize(new Dimension(170, 20));
    teacherCB.setBackground(PamsColor.LT_GREEN);
    teacherCB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        teacherCB_actionPerformed(e);
      }
    });
    teacherCB.addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        // Stores the index as it was before the user changes anything, so
        // teacherCB_actionPerformed can revert to it when a commit is declined.
        teacherCB_Index = teacherCB.getSelectedIndex();
        // Focusing the combo is taken as a response to its prompt, so its blinking stops.
        if(beepblink1)
        {
          blinkerStop(1);
        }
      }
    });
    // The stepped list UI is used only on screens wider than 800 pixels.
    if(screenWidth > 800)
    {
      sectionCB.setUI(new UISteppedComboList());
    }
    // The placeholder keeps the bracketed form of real section items, with empty brackets.
    sectionCB.addItem("SELECTION REQUIRED[]");
    sectionCB.setPreferredSize(new Dimension(200, 20));
    sectionCB.setBackground(PamsColor.LT_GREEN);
    sectionCB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        sectionCB_actionPerformed(e);
      }
    });
    sectionCB.addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        sectionCB_Index = sectionCB.getSelectedIndex();
        if(beepblink2)
        {
          blinkerStop(2);
        }
      }
    });
    sectionL.setHorizontalAlignment(SwingConstants.RIGHT);
    sectionL.setHorizontalTextPosition(SwingConstants.RIGHT);
    sectionL.setText("Section:");
    sectionL.setForeground(PamsColor.BLACK);
    sectionL.setBackground(PamsColor.YELLOW);
    sectionL.setOpaque(true);
    termL.setHorizontalAlignment(SwingConstants.RIGHT);
    termL.setHorizontalTextPosition(SwingConstants.RIGHT);
    termL.setText("Marking Pd:");
    termL.setForeground(PamsColor.BLACK);
    termL.setBackground(PamsColor.YELLOW);
    termL.setOpaque(true);
    termCB.addItem("SELECTION REQUIRED []");
    termCB.setPreferredSize(new Dimension(170, 20));
    termCB.setBackground(PamsColor.LT_GREEN);
    termCB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        termCB_actionPerformed(e);
      }
    });
    termCB.addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        termCB_Index = termCB.getSelectedIndex();
        if(beepblink3)
        {
          blinkerStop(3);
        }
      }
    });
    // Initial title; getSchoolName replaces it once a school is chosen.
    this.setTitle("JGradebook" + "                          " + "grJGradebook-" + "02.12.14JM");
    this.setIconImage(ICON);
    logoButton.setBorder(null);
    logoButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        logoButton_actionPerformed(e);
      }
    });
    leftModel = new grLeftModel(objArray);
    centerModel = new grCenterModel(objArray, column, attributeManager, context);
    try
    {
      // Reads each assignment type's column colour for the teacher. The vocational school is used
      // in place of the school when one is set. Names and colours are trimmed and nulls become "".
      // The same query runs again after category edits and in getSections.
      PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT NAME, COLUMN_COLOR FROM ASSIGN_TYPE WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ?", false);
      pstmt.setString(1, context.getDistrict());
      pstmt.setString(2, (context.getVocSchool().isEmpty() ? context.getSchool() : context.getVocSchool()));
      pstmt.setString(3, context.getYear());
      pstmt.setString(4, context.getTeacherID());
      ResultSet rs = pstmt.executeQuery();
      Hashtable info = new Hashtable();
      while (rs.next())
      {
        info.put(rs.getString(1) != null ? rs.getString(1).trim() : "",
                 rs.getString(2) != null ? rs.getString(2).trim() : "");
      }
      centerModel.setColumnHash(info);
      rs.close(); rs = null;
      pstmt.close(); pstmt = null;
    }
    catch (SQLException e)
    {
      showErrorDialog(_SQLEXCEPTION, e.getMessage());
    }
    rightModel = new grRightModel(objArray, attributeManager);
    // processKeyEvent is overridden so that super runs first, moving the selection, and the sync
    // method then reads the new selection.
    leftTable = new JTable(leftModel)
    {
      protected void processKeyEvent(KeyEvent keyEvent)
      {
        super.processKeyEvent(keyEvent);
        syncByLeftTable(keyEvent);
      }
    };
    leftTable.setIntercellSpacing(new Dimension(0, 0));
    leftTable.setRowHeight(20);
    centerTable = new JTable(centerModel)
    {
      protected void processKeyEvent(KeyEvent keyEvent)
      {
        super.processKeyEvent(keyEvent);
        syncByCenterTable(keyEvent);
      }
    };
    centerTable.setRowHeight(20);
    // An edit in progress ends when the table loses focus, so a typed grade reaches the model
    // before a menu or toolbar action commits.
    centerTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    rightTable = new JTable(rightModel)
    {
      protected void processKeyEvent(KeyEvent keyEvent)
      {
        super.processKeyEvent(keyEvent);
        syncByRightTable(keyEvent);
      }
    };
    rightTable.setRowHeight(20);
    addToolTipListenerInHeader(centerTable);
    // The side tables select whole rows only; the centre table allows a single cell (row plus
    // column) so an assignment can be picked.
    leftTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    rightTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    leftTable.setRowSelectionAllowed(true);
    centerTable.setColumnSelectionAllowed(true);
    centerTable.setRowSelectionAllowed(true);
    rightTable.setRowSelectionAllowed(true);
    // This frame is the mouse listener for all three tables; mouseReleased lines up the selection
    // and the status bar.
    leftTable.addMouseListener(this);
    centerTable.addMouseListener(this);
    rightTable.addMouseListener(this);
    // Autoresize is off so the fixed widths from setColumnWidth hold and the centre table scrolls
    // sideways instead of squeezing columns.
    leftTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    centerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    rightTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    setColumnWidth();
    leftScrollPane = new JScrollPane(leftTable);
    // Only the right pane shows a vertical bar; the left and centre panes follow it through the
    // adjustment listener below.
    leftScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    leftScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    leftScrollPane.getViewport().add(leftTable, null);
    // Viewport heights leave room for the menus, toolbar and selection bar: a screenHeight of 1000
    // gives 770 pixels.
    leftScrollPane.getViewport().setPreferredSize(new Dimension(310, screenHeight - 230));
    leftPanel.add(leftScrollPane, null);
    centerScrollPane = new JScrollPane(centerTable);
    centerScrollPane.getViewport().add(centerTable, null);
    centerScrollPane.getViewport().setPreferredSize(new Dimension(screenWidth - 355, screenHeight - 230));
    centerScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    centerScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    centerPanel.add(centerScrollPane, null);
    rightScrollPane = new JScrollPane(rightTable);
    rightScrollPane.getViewport().add(rightTable, null);
    rightScrollPane.getViewport().setPreferredSize(new Dimension(60, screenHeight - 230));
    rightScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    rightScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    // the right table's scroll bar drives the vertical position of all three tables
    rightScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
    {
      public void adjustmentValueChanged(AdjustmentEvent e)
      {
        // The bar value is the vertical pixel offset. Each viewport keeps its own x and takes this
        // y, so the rows stay aligned while the centre pane keeps its horizontal scroll.
        int pos = e.getValue();
        Point location = leftScrollPane.getViewport().getViewPosition();
        location.setLocation(location.getX(), pos);
        leftScrollPane.getViewport().setViewPosition(location);
        location = centerScrollPane.getViewport().getViewPosition();
        location.setLocation(location.getX(), pos);
        centerScrollPane.getViewport().setViewPosition(location);
        location = rightScrollPane.getViewport().getViewPosition();
        location.setLocation(location.getX(), pos);
        rightScrollPane.getViewport().setViewPosition(location);
      }
    });
    rightPanel.add(rightScrollPane, null);
    southPanel.add(selectionPanel);
    southPanel.add(statusBarPanel);
    mainPanel.add(leftPanel, "West");
    mainPanel.add(centerPanel, "Center");
    mainPanel.add(rightPanel, "East");
    mainPanel.add(southPanel, "South");
    teacherPanel.setBackground(PamsColor.YELLOW);
    sectionPanel.setBackground(PamsColor.YELLOW);
    termPanel.setBackground(PamsColor.YELLOW);
    selectionPanel.add(teacherPanel, null);
    teacherPanel.add(teacherL, null);
    teacherPanel.add(teacherCB, null);
    selectionPanel.add(sectionPanel, null);
    sectionPanel.add(sectionL, null);
    sectionPanel.add(sectionCB, null);
    selectionPanel.add(termPanel, null);
    termPanel.add(termL, null);
    termPanel.add(termCB, null);
    // Added with no constraint, so the logo fills BorderLayout.CENTER until setup OK or unlocking
    // swaps it out.
    pane.add(logoButton);
  }

  public void setScreenSize()
  {
    // The screen size is read twice, and a twenty-fifth of the height is then reserved: 1080
    // becomes 1080 - 43 = 1037, because 1080 / 25 is 43 in integer division.
    screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    screenHeight = screenHeight - (screenHeight / 25);
  }

  /**
   * Fixes every column width (min = max = preferred) and reinstalls the renderers.
   * fireTableStructureChanged rebuilds the columns, so this is called after every structure
   * change.
   */
  public void setColumnWidth()
  {
    int[] minArray = {60, 60, 150, 20};
    int[] maxArray = {60, 60, 150, 20};
    int[] prefArray = {60, 60, 150, 20};
    // When the student style's font is larger than 15 points, the sidno and name columns widen to
    // 85 and 250 pixels.
    int hgt = attributeManager.getStudent().getFont().getSize();
    if(hgt > 15)
    {
      minArray = new int[]{60, 85, 250, 20};
      maxArray = new int[]{60, 85, 250, 20};
      prefArray = new int[]{60, 85, 250, 20};
    }    
    Color color = leftTable.getGridColor();
    grBorderCellRenderer[] borderRenderers = new grBorderCellRenderer[4];
    // The row-number column gets no border lines; the other left columns get lines on the bottom
    // and right insets, in the table's grid colour.
    borderRenderers[0] = createRenderer(color, new Insets(0, 0, 0, 0));
    borderRenderers[1] = createRenderer(color, new Insets(0, 0, 1, 1));
    borderRenderers[2] = createRenderer(color, new Insets(0, 0, 1, 1));
    borderRenderers[3] = createRenderer(color, new Insets(0, 0, 1, 1));
    rowNumberRenderer = new DefaultTableCellRenderer();
    grAttributiveCellRenderer cellRenderer = new grAttributiveCellRenderer();
    leftTable.setDefaultRenderer(Object.class, borderRenderers[0]);
    centerTable.setDefaultRenderer(Object.class, cellRenderer);
    rightTable.setDefaultRenderer(Object.class, cellRenderer);
    for (int i = 0; i < 4; i++)
    {
      TableColumn tableColumn = leftTable.getColumnModel().getColumn(i);
      leftTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      tableColumn.setMinWidth(minArray[i]);
      tableColumn.setMaxWidth(maxArray[i]);
      tableColumn.setPreferredWidth(prefArray[i]);
      tableColumn.setCellRenderer(borderRenderers[i]);
    }
    // Each assignment column is locked at 75 pixels; the right table's single column below is
    // locked at 60.
    for (int i = 0; i < centerTable.getColumnCount(); i++)
    {
      TableColumn tableColumn = centerTable.getColumnModel().getColumn(i);
      centerTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      tableColumn.setMinWidth(75);
      tableColumn.setMaxWidth(75);
      tableColumn.setPreferredWidth(75);
      tableColumn.setCellRenderer(cellRenderer);
    }
    TableColumn tableColumn = rightTable.getColumnModel().getColumn(0);
    rightTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
    tableColumn.setMinWidth(60);
    tableColumn.setMaxWidth(60);
    tableColumn.setPreferredWidth(60);
    tableColumn.setCellRenderer(cellRenderer);
  }

  /**
   * Wraps a grLinesBorder, with the given colour and per-side insets, in a fresh renderer for one
   * column.
   */
  private static grBorderCellRenderer createRenderer(Color color, Insets insets)
  {
    grBorderCellRenderer renderer = new grBorderCellRenderer();
    renderer.setColumnBorder(new grLinesBorder(color, insets));
    return renderer;
  }

  protected void syncByLeftTable(KeyEvent keyEvent)
  {
    // Up, down and Enter may scroll the left view. The other panes take its y and keep their own
    // x, so the rows stay aligned.
    int key = keyEvent.getKeyCode();
    if ( key == KeyEvent.VK_UP
      || key == KeyEvent.VK_DOWN
      || key == KeyEvent.VK_ENTER)
    {
      Point location = leftScrollPane.getViewport().getViewPosition();
      location.x = centerScrollPane.getViewport().getViewPosition().x;
      centerScrollPane.getViewport().setViewPosition(location);
      location.x = rightScrollPane.getViewport().getViewPosition().x;
      rightScrollPane.getViewport().setViewPosition(location);
    }
    try
    {
      // With no selection the row is -1, and setRowSelectionInterval throws
      // IllegalArgumentException; the catch below then shows the default status text.
      int row = leftTable.getSelectedRow();
      centerTable.setRowSelectionInterval(row, row);
      rightTable.setRowSelectionInterval(row, row);
      student = (grStudent)leftTable.getValueAt(row, 2);
      // Recolours the HEALTH and SPED buttons for this student before the status line is shown.
      checkHealth(student.getSidno());
      // getPoints builds a new GradeManager and queries the database on every call, so each key
      // press in the roster costs a lookup.
      updateStatusBar(new StringBuilder().append("<html><PRE><FONT COLOR='black'>Year:</FONT><FONT COLOR='blue'>")
                                         .append(context.getYear())
                                         .append("</FONT><FONT COLOR='black'> District:</FONT><FONT COLOR='blue'>")
                                         .append(student.getDistrict())
                                         .append("<FONT COLOR='black'> School:</FONT><FONT COLOR='blue'>")
                                         .append(student.getSchool())
                                         .append("</FONT>").append("<FONT COLOR='black'> Student:</FONT><FONT COLOR='blue'>")
                                         .append(student.getSidno())
                                         .append(" ")
                                         .append(student.getLegalName())
                                         .append("</FONT>")
                                         .append(" ").append(getPoints(row))
                                         .append("</PRE></html>").toString(), PamsColor.YELLOW);
    }
    catch(IllegalArgumentException iae)
    {
      updateStatusBar(null, PamsColor.YELLOW);
    }
  }

	// ############################################################
	// syncs the other tables after a key event in the center table
	// ############################################################
	protected void syncByCenterTable(KeyEvent keyEvent)
	{
		int key = keyEvent.getKeyCode();
		// col is converted to a model index because assignment columns may have been rearranged in
		// the view.
		int selectedRow = centerTable.getSelectedRow(),
				col = centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn()), rowIndex =
				0, rowCount = 0;

		// ############################################################
		// line up the scroll positions of the other tables
		// ############################################################
		if (key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN || key == KeyEvent.VK_ENTER)
		{

			Point location;

			// grab position from centertable
			location = centerScrollPane.getViewport().getViewPosition();

			// grab x position of right table
			location.x = rightScrollPane.getViewport().getViewPosition().x;

			// set position in right table
			rightScrollPane.getViewport().setViewPosition(location);

			// grab x position of left table
			location.x = leftScrollPane.getViewport().getViewPosition().x;

			// set position in left table
			leftScrollPane.getViewport().setViewPosition(location);

		}

		// ############################################################
		// Delete a grade
		// ############################################################

		if (key == KeyEvent.VK_DELETE)
		{
			// Delete blanks the selected grade with a single space, but only when the model allows
			// editing that cell.
			int row = centerTable.getSelectedRow();
			if (col >= 0)
				if (centerModel.isCellEditable(row, col))
				{
					centerModel.setValueAt(" ", row, col);
					centerModel.fireTableStructureChanged();

					// because centermodel.setvalueat destroys the column
					// widths which we've so carefully set. So reset again
					setColumnWidth();
				}
		}

		// ############################################################
		// select the row in all tables and update the status bar
		// ############################################################
		try
		{

			// line selections up

			leftTable.setRowSelectionInterval(selectedRow,
					selectedRow);
			centerTable.setRowSelectionInterval(selectedRow,
					selectedRow);
			centerTable.setColumnSelectionInterval(col, col);
			rightTable.setRowSelectionInterval(selectedRow,
					selectedRow);

			// check student for ok to view
			student = (grStudent) leftTable.getValueAt(selectedRow, 2);
			this.checkHealth(student.getSidno());

			// update status bar
			assignment = centerModel.getAssignment(col);
			if (assignment == null)
			{
				updateStatusBar("<html><PRE><FONT COLOR='blue'>No Assignment Created!</FONT><FONT COLOR='black'> Click the New Assignment button</FONT></PRE></html>", PamsColor.YELLOW);
			} else
			{

				// calculate mean etc for column
				rowCount = centerModel.getRowCount();
				// Builds the column statistics. Dropped grades are skipped. Letters are mapped to
				// numbers in order, and each test reads the already-replaced string, so once a
				// letter matches, the later tests see digits and do nothing. "C" becomes "2", and
				// the D test on "2" then fails.
				for (rowIndex = 0;rowIndex < rowCount;rowIndex++)
				{
					grade = centerModel.getGrade(rowIndex, col);
					if (grade.getDropped().equals("D"))
					{
					} else
					{
						String tmp = grade.getBaseValue();
						if (tmp.indexOf("A") > -1)
							tmp = "4";
						if (tmp.indexOf("B") > -1)
							tmp = "3";
						if (tmp.indexOf("C") > -1)
							tmp = "2";
						if (tmp.indexOf("D") > -1)
							tmp = "1";
						if (tmp.indexOf("F") > -1)
							tmp = "0";

						if (tmp.indexOf("O") > -1)
							tmp = "3";
						if (tmp.indexOf("S") > -1)
							tmp = "2";
						if (tmp.indexOf("N") > -1)
							tmp = "1";
						if (tmp.indexOf("U") > -1)
							tmp = "0";
						if (tmp.indexOf("I") > -1)
							tmp = "0";
						// strip bonus value from string
						if (tmp.indexOf("X") > -1)
							tmp = "" + parseFirstInt(tmp);

						// strip bonus value from string
						if (tmp.indexOf("*") > -1)
							tmp = "" + parseFirstInt(tmp);

						// Codes R, E, P and W, and blanks, are left out of the statistics. A value
						// that is still not numeric makes parseDouble throw NumberFormatException,
						// a subclass of IllegalArgumentException, so the catch below clears the
						// status bar. parseFirstInt throws the same exception for text with no
						// digits.
						if (tmp.indexOf("R") > -1 || tmp.indexOf("E") > -1 || tmp.indexOf("P") > -1 || tmp.indexOf("W") > -1 || tmp.equals(""))
						{

						} else
						{
							stats.addDatum(Double.parseDouble(tmp));
						}
					}
				}

				// The mean indicator is getMeanPercent given the assignment's max points parsed as
				// a float; a non-numeric max makes parseFloat throw into the same catch.
				updateStatusBar("<html><PRE><FONT COLOR='blue'>" + assignment.getName() + "</FONT>" + "<FONT COLOR='black'> Points:</FONT>" + "<FONT COLOR='blue'>" + assignment.getMaxGradeValue() + "</FONT>"
						+ "<FONT COLOR='black'> Bonus:</FONT>" + "<FONT COLOR='blue'>" + assignment.getMaxBonusValue() + "</FONT>" + "<FONT COLOR='black'> High:</FONT>" + "<FONT COLOR='blue'>"
						+ stats.getMax() + "</FONT>" + "<FONT COLOR='black'> Low:</FONT>" + "<FONT COLOR='blue'>" + stats.getMin() + "</FONT>" + "<FONT COLOR='black'> Range:</FONT>"
						+ "<FONT COLOR='blue'>" + stats.getRange() + "</FONT>" + "<FONT COLOR='black'> Median:</FONT>" + "<FONT COLOR='blue'>" + stats.getMedian() + "</FONT>"
						+ "<FONT COLOR='black'> Mean:</FONT>" + "<FONT COLOR='blue'>" + stats.getMean() + "</FONT>" + "<FONT COLOR='black'> Mean Indicator:</FONT>" + "<FONT COLOR='blue'>"
						+ stats.getMeanPercent(Float.parseFloat(assignment.getMaxGradeValue())) + "%</FONT>" + "</PRE></html>", PamsColor.YELLOW);
				// Empties the shared accumulator so the next column starts from nothing.
				stats.reset();

			}

		}

		// ############################################################
		// invalid selection, clear the status bar
		// ############################################################

		catch (java.lang.IllegalArgumentException iae)
		{
			updateStatusBar(null, PamsColor.YELLOW);
		}
	}

	// ############################################################
	// syncs the other tables after a key event in the right table
	// ############################################################
	protected void syncByRightTable(KeyEvent keyEvent)
	{
		int key = keyEvent.getKeyCode();

		// ############################################################
		// line up the scroll positions of the other tables
		// ############################################################
		if (key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN || key == KeyEvent.VK_ENTER)
		{

			Point location;

			// grab position from right table
			location = rightScrollPane.getViewport().getViewPosition();

			// grab x position of center table
			location.x = centerScrollPane.getViewport().getViewPosition().x;

			// set position in center table
			centerScrollPane.getViewport().setViewPosition(location);

			// grab x position of left table
			location.x = leftScrollPane.getViewport().getViewPosition().x;

			// set position in left table
			leftScrollPane.getViewport().setViewPosition(location);

		}

		// Same alignment as the left-table path, except that the right table is the source and the
		// student comes from the left table's column 2.
		try
		{
			int row = rightTable.getSelectedRow();
			centerTable.setRowSelectionInterval(row, row);
			leftTable.setRowSelectionInterval(row, row);

			// check student for ok to view
			student = (grStudent) leftTable.getValueAt(row, 2);
			this.checkHealth(student.getSidno());

			// show student details and points in the status bar
			updateStatusBar("<html><PRE>" +

					"<FONT COLOR='black'>Year:</FONT>" + "<FONT COLOR='blue'>" + context.getYear() + "</FONT>" + "<FONT COLOR='black'> District:</FONT>" + "<FONT COLOR='blue'>"
							+ student.getDistrict() + "<FONT COLOR='black'> School:</FONT>" + "<FONT COLOR='blue'>" + student.getSchool() + "</FONT>"

							+ "<FONT COLOR='black'> Student:</FONT>" + "<FONT COLOR='blue'>" + student.getSidno() + " " + student.getLegalName() + "</FONT>" + " " + getPoints(row) +

							"</PRE></html>", PamsColor.YELLOW);
		}

		// ############################################################
		// invalid selection, clear the status bar
		// ############################################################

		catch (java.lang.IllegalArgumentException iae)
		{
			updateStatusBar(null, PamsColor.YELLOW);
		}

	}

	// ############################################################
	// sets tooltip for column headers based on assignment status
	// ############################################################
	public void addToolTipListenerInHeader(JTable centertable)
	{

		// Header listener for the centre table. Pressing selects the column, clicking fills the
		// status bar with that assignment's statistics, releasing saves any column drag, and
		// entering sets the tooltip.
		MouseAdapter tooltipListener = new MouseAdapter()
		{

			@Override
			// This method is called when a mouse button
			// is pressed on the component.
			public void mousePressed(MouseEvent me)
			{
				// getColumnIndexAtX gives a view index, or -1 when the press lands past the last
				// column; then nothing is selected.
				int column = centerTable.getColumnModel().getColumnIndexAtX(me.getPoint().x);
				if (column >= 0)
				{
					centerTable.setColumnSelectionInterval(column, column);
					Action focusAction = centerTable.getActionMap().get("focusHeader");
					focusAction.actionPerformed(new ActionEvent(centerTable, 0, "focusHeader"));
				}

			}

			@Override
			// This method is called when the mouse button has been clicked (pressed
			// and released) on the same component.
			public void mouseClicked(MouseEvent me)
			{
				// The click handler selects the column, converts it to a model index for
				// getAssignment, selects every row and prints the same statistics as the keyboard
				// path.
				int rowIndex = 0, rowCount = 0;
				int col = centerTable.getColumnModel().getColumnIndexAtX(me.getX());
				if (col < 0)
					return;
				centerTable.setColumnSelectionInterval(col, col);
				col = centerTable.convertColumnIndexToModel(col);
				// A header click selects every row of the clicked column.
				if (centerTable.getRowCount() > 0)
					centerTable.setRowSelectionInterval(0, centerTable.getRowCount() - 1);

				// update status bar
				assignment = centerModel.getAssignment(col);
				if (assignment == null)
				{
					updateStatusBar("<html><PRE><FONT COLOR='blue'>No Assignment Created!</FONT><FONT COLOR='black'> Click the New Assignment button</FONT></PRE></html>", PamsColor.YELLOW);
				} else
				{

					// calculate mean etc for column
					rowCount = centerModel.getRowCount();
					for (rowIndex = 0;rowIndex < rowCount;rowIndex++)
					{
						grade = centerModel.getGrade(rowIndex, col);
						if (grade.getDropped().equals("D"))
						{
						} else
						{
							String tmp = grade.getBaseValue();
							// Here '*' is turned into a space before mapping, so the bonus branch
							// below matches on the space instead, and the number before the space
							// is parsed as the value.
							tmp = tmp.replace('*', ' ');
							// With '*' already a space, "90*5" reads "90 5". No letter matches,
							// the trimmed text contains a space, and parseFirstInt yields 90.
							if (tmp.indexOf("A") > -1)
								tmp = "4";
							if (tmp.indexOf("B") > -1)
								tmp = "3";
							if (tmp.indexOf("C") > -1)
								tmp = "2";
							if (tmp.indexOf("D") > -1)
								tmp = "1";
							if (tmp.indexOf("F") > -1)
								tmp = "0";

							if (tmp.indexOf("O") > -1)
								tmp = "3";
							if (tmp.indexOf("S") > -1)
								tmp = "2";
							if (tmp.indexOf("N") > -1)
								tmp = "1";
							if (tmp.indexOf("U") > -1)
								tmp = "0";
							if (tmp.indexOf("I") > -1)
								tmp = "0";
							// strip bonus value from string
							if (tmp.indexOf("X") > -1)
								tmp = "" + parseFirstInt(tmp);

							// strip bonus value from string
							if (tmp.trim().indexOf(' ') > -1)
								tmp = "" + parseFirstInt(tmp);

							if (tmp.indexOf("R") > -1 || tmp.indexOf("E") > -1 || tmp.indexOf("P") > -1 || tmp.indexOf("W") > -1 || tmp.equals(""))
							{

							} else
							{
								stats.addDatum(Double.parseDouble(tmp));
							}
						}
					}

					updateStatusBar("<html><PRE><FONT COLOR='blue'>" + assignment.getName() + "</FONT>" + "<FONT COLOR='black'> Points:</FONT>" + "<FONT COLOR='blue'>"
							+ assignment.getMaxGradeValue() + "</FONT>" + "<FONT COLOR='black'> Bonus:</FONT>" + "<FONT COLOR='blue'>" + assignment.getMaxBonusValue() + "</FONT>"
							+ "<FONT COLOR='black'> High:</FONT>" + "<FONT COLOR='blue'>" + stats.getMax() + "</FONT>" + "<FONT COLOR='black'> Low:</FONT>" + "<FONT COLOR='blue'>" + stats.getMin()
							+ "</FONT>" + "<FONT COLOR='black'> Range:</FONT>" + "<FONT COLOR='blue'>" + stats.getRange() + "</FONT>" + "<FONT COLOR='black'> Median:</FONT>" + "<FONT COLOR='blue'>"
							+ stats.getMedian() + "</FONT>" + "<FONT COLOR='black'> Mean:</FONT>" + "<FONT COLOR='blue'>" + stats.getMean() + "</FONT>"

							+ "<FONT COLOR='black'> Mean Indicator:</FONT>" + "<FONT COLOR='blue'>" + stats.getMeanPercent(Float.parseFloat(assignment.getMaxGradeValue())) + "%</FONT>" + "</PRE></html>", PamsColor.YELLOW);
					stats.reset();
				}
				// end updating status bar

			}

			@Override
			// This method is called when a mouse button is released on the component.
			public void mouseReleased(MouseEvent me)
			{
				// A header drag may have moved a column, so the new order is written back if the
				// view order differs from the stored order indexes.
				checkAssignmentOrder();
			}

			@Override
			// This method is called when the mouse enters a component.
			public void mouseEntered(MouseEvent me)
			{
				// The tooltip is built only when the pointer enters the header, so it describes
				// the column under the entry point. A missing assignment or a -1 column lands in
				// the catch and shows "No Assignment Data".
				int viewColumn = centerTable.getColumnModel().getColumnIndexAtX(me.getX());

				try
				{
					grAssignment assig = centerModel.getAssignment(centerTable.convertColumnIndexToModel(viewColumn));

					String tipString = assig.getName() != null
							?
							// true
					"<html>" + "<em><b>" + assig.getName() + "</b></em>" + "<P>Assigned: " + assig.getDateAssigned() + "<P>Due Date: " + assig.getDateDue() + "<P>Category: " + assig.getAssign_Type_Name()
							+ "<P>Weight: " + assig.getWeight() + "<P>Max Possible: " + assig.getMaxGradeValue() + "<P>Bonus Value : " + assig.getMaxBonusValue() + "</html>"

							:

							// false
					"No Assignment";

					centerTable.getTableHeader().setToolTipText(tipString);
				} catch (Exception npe)
				{
					centerTable.getTableHeader().setToolTipText("No Assignment Data");
				}
			}

		};

		// add the listener to the center table's header
		centerTable.getTableHeader().addMouseListener(tooltipListener);
	}

	// ############################################################
	// construct toolbar
	// ############################################################
	public void setToolBar()
	{

		// Each button's action command equals a menu item's text, so actionPerformed handles the
		// button exactly like the menu entry.
		aButton.setActionCommand("Student Information");
		aButton.setToolTipText("<html><em><b>View Selected Student Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains information such as important phone numbers.<LI TYPE=disc>Simply select a student from the roster below.<LI TYPE=disc>then click here to view information relevant to<P>the selected student.</html>");
		aButton.addActionListener(this);

		bButton.setActionCommand("New");
		bButton.setToolTipText("<html><em><b>Create A New Assignment</em></b><P><FONT SIZE='+2'>C</FONT>lick here to display the <b>Assignment Editor</b> and create<P>a <b><i>New Assignment</i></b> for this section.<P><P>You can then <b><i>copy</i></b> the new assignment to your other sections.</html>");
		bButton.addActionListener(this);

		cButton.setActionCommand("Duplicate Grade");
		cButton.setToolTipText("<html><em><b>Duplicate A Grade For Assignments</em></b><P><FONT SIZE='+2'>C</FONT>lick here to display the <b>Duplicate Grade Dialog</b> and mass<P>post a <b><i>single grade value</i></b> to students in this section for all<P>the selected assignments.</html>");
		cButton.addActionListener(this);

		dButton.setActionCommand("Drop/Restore Grade");
		dButton.setToolTipText("<html><em><b>Drop/Restore</em></b><P><FONT SIZE='+2'>A</FONT>llows You To Either Drop Or Restore Any Selected Grade.<P><b><i>Dropped</i></b> grades are <FONT COLOR='red'><U>not</U></FONT> computed in averages.and <b><i>cannot</i></b> be edited.<LI TYPE=disc>Select the grade cell to drop/restore.<LI TYPE=disc>Click here to restore/drop the grade.</html>");
		dButton.addActionListener(this);

		lButton.setActionCommand("Highlight Empty Grades");
		lButton.setToolTipText("<html><em><b>Highlighter</em></b><P><FONT SIZE='+2'>H</FONT>ighlight Assignment Grades Which Have No Posted Grades.<P>Click Here The First Time And All Non-Posted Assignment Grades Will Display A <P>Cyan Background. Click Here A Second Time To Return To Normal View.<LI TYPE=disc>JGradebook Will Remember This Setting <b><i>Only</i></b> For The Current Session.<LI TYPE=disc>Click Here To Highlight/UnHighlight Non-Posted Assignment Grades.</html>");
		lButton.addActionListener(this);

		eButton.setActionCommand("Recalc Assignment Grades");
		eButton.setToolTipText("<html><em><b>Recalculate Grades</em></b><P><FONT SIZE='+2'>R</FONT>ecalculates Assignment And Final Grades<P>For This Section & Marking Period.</html>");
		eButton.addActionListener(this);

		fButton.setActionCommand("Commit Grades");
		fButton.setToolTipText("<html><em><b>Save Edited Grades</em></b><P><FONT SIZE='+2'>S</FONT>aves New/Edited Assignment And Final Grades<P>For This Section & Marking Period.</html>");
		fButton.addActionListener(this);

		gButton.setActionCommand("Gradebook Report");
		gButton.setToolTipText("<html><em><b>Print Gradebook</em></b><P><FONT SIZE='+2'>P</FONT>rints Gradebook For This Section & Marking Period.</html>");
		gButton.addActionListener(this);

		jButton.setBackground(PamsColor.CYAN);
		jButton.setActionCommand("Post Attendance");
		jButton.setToolTipText("<html><em><b>Post Attendance</em></b><P><FONT SIZE='+2'>P</FONT>ost Attendance For This Section & Marking Period.</html>");
		jButton.addActionListener(this);

		mButton.setBackground(PamsColor.RED);
		mButton.setActionCommand("Post Discipline Referral");
		mButton.setToolTipText("<html><em><b>Post Discipline</em></b><P><FONT SIZE='+2'>P</FONT>ost Discipline For A Selected Student.</html>");
		mButton.addActionListener(this);

		kButton.setActionCommand("Seating Chart");
		kButton.setToolTipText("<html><em><b>Seating Chart</em></b><P><FONT SIZE='+2'>D</FONT>isplays Seating Chart For This Section & Marking Period.</html>");
		kButton.addActionListener(this);

		hButton.setActionCommand("Help Topics");
		hButton.setToolTipText("<html><em><b>JGradebook Help</em></b><P><FONT SIZE='+2'>D</FONT>isplays JGradebook Specific Help Which Is<P>Arranged By Topics For Quick & Easy Review.</html>");
		hButton.addActionListener(this);

		iButton.setActionCommand("JPAMS Calculator");
		iButton.setToolTipText("<html><em><b>JPAMS Calculator</em></b><P><FONT SIZE='+2'>D</FONT>isplays JPAMS Calculator Which Emulates<P>A Simplified Pocket Calculator.</html>");
		iButton.addActionListener(this);

		jspedB.setPreferredSize(new Dimension(62, 27));

		jspedB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// The SPED and HEALTH buttons act on the left-table selection. With none, the user
				// is told to pick a student; otherwise the grStudent in column 2 supplies the
				// identifiers for the detail window.
				int selectedRow = leftTable.getSelectedRow();
				if (selectedRow < 0) // nothing selected
					showNoStudentSelectedDialog();
				else
				{
					try
					{
						grStudent stu = (grStudent) leftTable.getValueAt(selectedRow, 2);
						new stspedbutton(master, stu.getSidno(), stu.getSchool(), stu.getDistrict(), stu.getGrade(), stu.getYear());
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		});

		jhealthB.setPreferredSize(new Dimension(62, 27));

		jhealthB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				int selectedRow = leftTable.getSelectedRow();
				if (selectedRow < 0) // nothing selected
					showNoStudentSelectedDialog();
				else
				{
					try
					{
						grStudent stu = (grStudent) leftTable.getValueAt(selectedRow, 2);
						new stHealthButton(master, stu.getSidno(), stu.getSchool(), stu.getDistrict(), stu.getGrade(), stu.getYear());
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		});

		// Buttons are added in this order, with separators around the calculator and the two
		// status buttons; the toolbar is fixed in place (not floatable).
		toolBar.add(aButton);
		toolBar.addSeparator();
		toolBar.add(bButton);
		toolBar.add(cButton);
		toolBar.add(dButton);
		toolBar.add(lButton);
		toolBar.add(eButton);
		toolBar.add(fButton);
		toolBar.add(gButton);
		toolBar.add(jButton);
		toolBar.add(mButton);
		toolBar.add(kButton);
		toolBar.add(hButton);
		toolBar.addSeparator();
		toolBar.add(iButton);
		toolBar.addSeparator();
		toolBar.add(jspedB);

		toolBar.addSeparator();
		toolBar.add(jhealthB);

		toolBar.setBackground(PamsColor.YELLOW);
		toolBar.setFloatable(false);
		toolBar.setPreferredSize(new Dimension(60, 45));

	}

	// ################################################################
	// colors the SPED button red for SPED students, green otherwise
	// ################################################################
	private void checkSPED(String SIDNO)
	{
		// Reset to green first, so a red button from the previously selected student never carries
		// over.
		jspedB.setColor(PamsColor.COL_GREEN);
		jspedB.setForeground(PamsColor.BLACK);
		if (isSped.isSpedStudent(SIDNO))
		{
			jspedB.setForeground(PamsColor.WHITE);
			jspedB.setColor(PamsColor.RED);
		}
	}

    private void checkHealth(String SIDNO)
    {
        // Same reset as in checkSPED before the health lookup.
        jhealthB.setColor(PamsColor.COL_GREEN);
        jhealthB.setForeground(PamsColor.BLACK);

        try         //FIRST: check the student for a health alert
        {
            if (mhs.isHealthStudent(SIDNO))
            {
                jhealthB.setColor(PamsColor.RED);
                jhealthB.setForeground(PamsColor.WHITE);
            }
        }catch (Exception sqle)
        {
            // Errors whose message contains "does not exist" are ignored silently; any other
            // failure is shown to the user and printed.
            if (sqle.getMessage().indexOf("does not exist") < 0)
            {
                showErrorDialog("Check Health Exception", 
                                sqle.getMessage());
                sqle.printStackTrace();
            }
        }
		
        // The SPED check always follows, whatever the health lookup did.
        checkSPED(SIDNO);
    }

    public void setMenuBar()
    {
        // Top menus come from getMenus, then a panel on the right with the viewlet and date and
        // time labels that DavTimer keeps up to date. cleanup stops that timer.
        menubar = new JMenuBar();
        JMenu[] menus = getMenus();
        for(int i=0; i < menus.length; i++)
        {
            menubar.add(menus[i]);
        }

        JLabel DateLabelL = new JLabel();
            DateLabelL.setForeground(PamsColor.YELLOW);
        JLabel TimeLabelL = new JLabel();
            TimeLabelL.setForeground(PamsColor.YELLOW);

        davTimer = new DavTimer(DateLabelL, TimeLabelL);

        JPanel   datePanel = new JPanel();
        JPanel   menubarPanel = new JPanel(new BorderLayout());
        datePanel.setBackground(PamsColor.DK_PANEL);
        menubarPanel.setBackground(PamsColor.DK_PANEL);
        datePanel.add(vButton);
        datePanel.add(DateLabelL);
        datePanel.add(TimeLabelL);
        menubarPanel.add(datePanel, BorderLayout.EAST);
        menubar.add(menubarPanel);

        davTimer.start();

        menubar.setBackground(PamsColor.DK_PANEL);
        menubar.setBorder(new BevelBorder(BevelBorder.RAISED));

        // disable menu items that shouldn't be active when the user is not logged in
        setMenuItemsEnabled(false);
        
        this.setJMenuBar(menubar);
        this.setBackground(PamsColor.DK_PANEL);
    }

    public JMenu[] getMenus()
    {
        // The menus are built once and reused; every call returns a fresh array holding the same
        // JMenu objects.
        if (menus == null)
        {
            createMenus();
        }
        return (JMenu[])menus.toArray(new JMenu[0]);
    }

    private void createMenus()
    {
        menus = new Vector();

        // system menu
        systemMenu = new JMenu("System");
        // Each top menu also gets this frame as its mouse listener, so mouseEntered and
        // mouseExited can highlight it and show its name in the status bar.
        systemMenu.setBackground(PamsColor.DK_PANEL);
        systemMenu.setForeground(PamsColor.YELLOW);
        systemMenu.addMouseListener(this);
        systemMenu.add(createMenuItem("Login"));
        systemMenu.add(createMenuItem("Logout"));
        systemMenu.addSeparator();
        systemMenu.add(createMenuItem("Lock Controls"));
        systemMenu.addSeparator();
        systemMenu.add(createMenuItem("Graphical Preferences"));
        systemMenu.addSeparator();
        systemMenu.add(createMenuItem("Exit"));
        menus.add(systemMenu);

        // assignments menu
        assignmentsMenu = new JMenu("Assignments");
        assignmentsMenu.setBackground(PamsColor.DK_PANEL);
        assignmentsMenu.setForeground(PamsColor.YELLOW);
        assignmentsMenu.addMouseListener(this);
        assignmentsMenu.add(createMenuItem("Arrange"));
        assignmentsMenu.addSeparator();
        // Ctrl+N, Ctrl+E and Ctrl+R reach the same branches as the menu clicks, because the
        // accelerator is attached to the item whose text is the command.
        assignmentsMenu.add(createMenuItem("New", KeyEvent.VK_N, KeyEvent.CTRL_MASK));
        assignmentsMenu.add(createMenuItem("Edit", KeyEvent.VK_E, KeyEvent.CTRL_MASK));
        assignmentsMenu.add(createMenuItem("Remove", KeyEvent.VK_R, KeyEvent.CTRL_MASK));
        assignmentsMenu.addSeparator();
        assignmentsMenu.add(createMenuItem("Categories"));
        assignmentsMenu.add(createMenuItem("Syllabus", KeyEvent.VK_S, KeyEvent.CTRL_MASK));
        assignmentsMenu.add(createMenuItem("Lesson Plan Review"));
        menus.add(assignmentsMenu);

        // grades menu
        gradesMenu = new JMenu("Grades");
        gradesMenu.setBackground(PamsColor.DK_PANEL);
        gradesMenu.setForeground(PamsColor.YELLOW);
        gradesMenu.addMouseListener(this);
        gradesMenu.add(createMenuItem("Highlight Empty Grades"));
        gradesMenu.add(createMenuItem("Drop/Restore Grade"));
        gradesMenu.add(createMenuItem("Restore Dropped Grades"));
        gradesMenu.add(createMenuItem("Duplicate Grade"));
        gradesMenu.add(createMenuItem("Drop Lowest/Highest"));
        gradesMenu.add(createMenuItem("Lock/Unlock"));
        gradesMenu.addSeparator();
        gradesMenu.add(createMenuItem("Recalc Assignment Grades"));
        menus.add(gradesMenu);

        // students menu
        studentsMenu = new JMenu("Students");
        studentsMenu.setBackground(PamsColor.DK_PANEL);
        studentsMenu.setForeground(PamsColor.YELLOW);
        studentsMenu.addMouseListener(this);
        studentsMenu.add(createMenuItem("Post Attendance"));
        studentsMenu.add(createMenuItem("Post Conduct"));
        studentsMenu.add(createMenuItem("Post Discipline Referral"));
        studentsMenu.add(createMenuItem("View Student Schedule"));
        studentsMenu.add(createMenuItem("View Student Permissions"));
        studentsMenu.add(createMenuItem("Student Term Grades"));
        studentsMenu.add(createMenuItem("Student Test Scores"));
        studentsMenu.add(createMenuItem("Seating Chart"));
        menus.add(studentsMenu);

        // reports menu
        reportsMenu = new JMenu("Reports");
        reportsMenu.setBackground(PamsColor.DK_PANEL);
        reportsMenu.setForeground(PamsColor.YELLOW);
        reportsMenu.addMouseListener(this);
        reportsMenu.add(createMenuItem("Print Grade Log"));
        reportsMenu.add(createMenuItem("Print Attendance Log"));
        reportsMenu.add(createMenuItem("Attendance Roll Book"));
        reportsMenu.add(createMenuItem("Activity Attendance"));
        reportsMenu.addSeparator();
        reportsMenu.add(createMenuItem("Curriculum GLEs Monitor"));
        reportsMenu.add(createMenuItem("Curriculum Checklist"));
        reportsMenu.add(createMenuItem("Assignment Report"));
        reportsMenu.add(createMenuItem("Assignment Statistics"));
        reportsMenu.add(createMenuItem("Category Statistics"));
        reportsMenu.addSeparator();
        summarySubMenu = new JMenu("Grade Summary Charts");
        summaryStudentSubMenu =
                new JMenu("Selected Student");
        summaryStudentSubMenu.add(createMenuItem("Student (Bar)"));//Student (Bar)
        summaryStudentSubMenu.add(createMenuItem("Student (3D Bar)"));//Student (3D Bar)
        summaryStudentSubMenu.add(createMenuItem("Student (Pie)"));//Student (Pie)
        summaryStudentSubMenu.add(createMenuItem("Student (3D Pie)"));//Student (3D Pie)
        summaryStudentSubMenu.add(createMenuItem("Student (Line)"));//Student (Line)
        summarySubMenu.add(summaryStudentSubMenu);
        summaryAssignmentSubMenu =
                new JMenu("Selected Assignment");
        summaryAssignmentSubMenu.add(createMenuItem("Assignment (Bar)"));//Assignment (Bar)
        summaryAssignmentSubMenu.add(createMenuItem("Assignment (3D Bar)"));//Assignment (3D Bar)
        summaryAssignmentSubMenu.add(createMenuItem("Assignment (Pie)"));//Assignment (Pie)
        summaryAssignmentSubMenu.add(createMenuItem("Assignment (3D Pie)"));//Assignment (3D Pie)
        summarySubMenu.add(summaryAssignmentSubMenu);
        summaryAssignmentsSubMenu =
                new JMenu("All Assignments");
        summaryAssignmentsSubMenu.add(createMenuItem("Assignments (Bar)"));//All Assignments (Bar)
        summaryAssignmentsSubMenu.add(createMenuItem("Assignments (3D Bar)"));//All Assignments (3D Bar)
        summaryAssignmentsSubMenu.add(createMenuItem("Assignments (Pie)"));//All Assignments (Pie)
        summaryAssignmentsSubMenu.add(createMenuItem("Assignments (3D Pie)"));//All Assignments (3D Pie)
        summarySubMenu.add(summaryAssignmentsSubMenu);
        summaryFinalSubMenu =
                new JMenu("Final Grades");
        summaryFinalSubMenu.add(createMenuItem("Final Grades (Bar)"));//Final Grades (Bar)
        summaryFinalSubMenu.add(createMenuItem("Final Grades (3D Bar)"));//Final Grades (3D Bar)
        summaryFinalSubMenu.add(createMenuItem("Final Grades (Pie)"));//Final Grades (Pie)
        summaryFinalSubMenu.add(createMenuItem("Final Grades (3D Pie)"));//Final Grades (3D Pie)
        summarySubMenu.add(summaryFinalSubMenu);
        reportsMenu.add(summarySubMenu);
        reportsMenu.addSeparator();
        reportsMenu.add(createMenuItem("Gradebook Report"));
        reportsMenu.add(createMenuItem("Term Grades Report"));
        reportsMenu.add(createMenuItem("Detail Progress Report"));
        blankProgressSubMenu = new JMenu("Student Missing Assignment Report");
        blankProgressSubMenu.add(createMenuItem("Selected Student Only"));
        blankProgressSubMenu.add(createMenuItem("All Students"));
        reportsMenu.add(blankProgressSubMenu);
        menus.add(reportsMenu);

        // admin menu (disabled)
        adminMenu = new JMenu("Admin");
        // Built disabled; getTeachers enables it only when the full teacher list is loaded.
        adminMenu.setBackground(PamsColor.DK_PANEL);
        adminMenu.setForeground(PamsColor.YELLOW);
        adminMenu.addMouseListener(this);
        adminMenu.add(createMenuItem("Change Password"));
        adminMenu.add(createMenuItem("Rollover Gradebook"));
        adminMenu.add(createMenuItem("SNU Translation Scale"));
        adminMenu.add(createMenuItem("Mass Print Gradebooks"));
        adminMenu.add(createMenuItem("Mass Print Grade Logs"));
        adminMenu.add(createMenuItem("Mass Print Attendance Logs"));
        adminMenu.add(createMenuItem("Update Curriculum Manual"));
        adminMenu.setEnabled(false);
        menus.add(adminMenu);

        // help menu
        helpMenu = new JMenu("Help");
        helpMenu.setBackground(PamsColor.DK_PANEL);
        helpMenu.setForeground(PamsColor.YELLOW);
        helpMenu.addMouseListener(this);
        // F1 to F3 are bare keys with no modifier (0).
        helpMenu.add(createMenuItem("Help Topics", KeyEvent.VK_F1, 0));
        helpMenu.add(createMenuItem("Terms of Use", KeyEvent.VK_F2, 0));
        helpMenu.add(createMenuItem("About", KeyEvent.VK_F3, 0));
        helpMenu.add(createMenuItem("Show Calc"));
        menus.add(helpMenu);
    }

    private JMenuItem createMenuItem(String name, int keyCode, int modifiers)
    {
        // The false flag makes the keystroke fire on key press rather than on release.
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(keyCode, modifiers, false));
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        return menuItem;
    }

    private JMenuItem createMenuItem(String name)
    {
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        return menuItem;
    }

    private void setMenuItemsEnabled(boolean b)
    {
        // getItem indexes count separators: 0 Login, 1 Logout, 2 separator, 3 Lock Controls, 4
        // separator, 5 Graphical Preferences. Adding an item to the system menu shifts these
        // numbers. Login is enabled exactly when the others are disabled; Exit, Admin and Help are
        // left alone.
        systemMenu.getItem(0).setEnabled(!b);  // login
        systemMenu.getItem(1).setEnabled(b);  // logout
        systemMenu.getItem(3).setEnabled(b);  // lock controls
        systemMenu.getItem(5).setEnabled(b);  // graphical preferences
        assignmentsMenu.setEnabled(b);
        gradesMenu.setEnabled(b);
        studentsMenu.setEnabled(b);
        reportsMenu.setEnabled(b);
    }

	/* Action Handlers
	 ------------------*/
	public void actionPerformed(ActionEvent e) {
		// One dispatcher for every menu item and button, keyed on the command string. Most
		// branches check the permit, section, marking period and term lock in a fixed order, and
		// stop at the first failing check with its own message. Actions that leave the grid call
		// commitGrades first, which returns false only when the user refuses to save high-failure
		// grades.
		final String event = e.getActionCommand();

		if (event.equals("Exit")) {

			// Exit commits first. cleanup then commits again, saves the column order, stops the
			// timers and disposes the setup dialog before the frame is disposed.
			if (commitGrades("Exit")) {
				int response = JOptionPane.showConfirmDialog(this, "Do You Really Want To Exit?", "Exiting JGradebook?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
			
				if (response == JOptionPane.YES_OPTION){
					cleanup();
					dispose();
				}
			}
			
		} else if (event.equals("Login")) {
			// setupOpen is already true here, so setupDialog just repositions and shows the
			// existing modal dialog.
			setupDialog();
			setMenuItemsEnabled(true);
		} else if (event.equals("Logout")) {
			
			if (commitGrades("Logout")) {
				int response = JOptionPane.showConfirmDialog(this, "Do You Really Want To Logout?", "Logging Out?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				
				if (response == JOptionPane.YES_OPTION){
					
					checkAssignmentOrder();
					
					// Logout swaps the grid back for the logo and disables the menus. The context
					// keeps its selections, so logging back in starts from them.
					setMenuItemsEnabled(false);
					getContentPane().remove(mainPanel);
					getContentPane().remove(toolBar);
					getContentPane().add(logoButton);
					pack();
					repaint();
				}
			}
			
		} else if (event.equals("Lock Controls")) {
			
			if (commitGrades("Lock Controls")) {
				checkAssignmentOrder();
				
				// The grid is restored as soon as the grScreenLockDialog constructor returns. If
				// it throws, the screen stays locked with inLockedMode true, and clicking the logo
				// asks for the password again.
				menubar.setVisible(false);
				getContentPane().remove(mainPanel);
				getContentPane().remove(toolBar);
				getContentPane().add(logoButton);
				pack();
				repaint();
				inLockedMode = true;
	
				try {
					new grScreenLockDialog(this, PCode);
					getContentPane().remove(logoButton);
					getContentPane().add(toolBar, BorderLayout.NORTH);
					getContentPane().add(mainPanel);
					menubar.setVisible(true);
					pack();
					repaint();
					inLockedMode = false;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
		} else if (event.equals("Admin Controls")) {
			
			if (commitGrades("Admin Controls")) {
				checkAssignmentOrder();
				
				new grAdminControls(context);
			}
			
		} else if (event.equals("Graphical Preferences")) {
			
			if (context.getTeacherName().equals("")) {
				showErrorDialog("No Teacher Selected!", "Please Select A Teacher And Try Again.");
			} else {
				// The preference dialog edits attributeManager, and both grade models are handed
				// it again so their cell styles follow the change.
				new grUserConfigDialog(this, attributeManager);
				centerModel.setAttributeManager(attributeManager);
				rightModel.setAttributeManager(attributeManager);
			}
			
		} else if (event.equals("Arrange")) {
			
			// Each check shows only its own message. Term index 0 is the "SELECTION REQUIRED"
			// entry, so an index below 1 means no marking period is chosen.
			if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (termCB.getSelectedIndex() < 1){
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("Arrange")) {
					
					// Reloading after the commit gives the arrange dialog the saved grid and
					// order.
					loadTable();
					new grArrangeAssignmentsDialog(this);
				}
			}
			
		} else if (event.equals("Book Links")) {
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("Book Links")) {
					loadTable();
					new grBookLinks(master, gradeAssistant.getContentArea());
				}
			}
			
		} else if (event.equals("New")) {
			
			if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else if (context.isTermLocked()) {
				showLockedTermDialog();
			} else {
				
				if (commitGrades("New")) {
					
					loadTable();
					
					try {
						if (context.getSection().equals("")) {
							showNoSectionSelectedDialog();
						} else if (termCB.getSelectedIndex() < 1) {
							showNoMarkingPeriodSelectedDialog();
						} else {
							new grAssignmentEditor(this, context, null);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			
			// This block runs after the check chain whatever its outcome. It commits again,
			// reloads only when the editor set context.needUpdate, and then saves the column
			// order.
			if (commitGrades("New")) {
				
				if (context.needUpdate) {
					loadTable();
				}
				
				checkAssignmentOrder();
			}
			
		} else if (event.equals("Edit")) {
			
			// The selected view column's header text names the assignment, and that name is what
			// the editor receives; -1 means no column is selected.
			int selectedCol = centerTable.getSelectedColumn();
			String name = selectedCol < 0 ? "" : centerTable.getColumnName(selectedCol).trim();
			
			if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (selectedCol < 0) {
				showNoAssignmentSelectedDialog();
			} else if (name.equals("")) {
				showNoAssignmentSelectedDialog();
			} else {
				
				try {
					new grAssignmentEditor(this, context, name);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
				// The editor sets needUpdate when it changed the assignment. The grid is then
				// reloaded and the user is offered a recalculation of the final grades.
				if (context.needUpdate) {
					
					loadTable();
					
					int response = JOptionPane.showConfirmDialog(this, "Do You Want To Recalculate Grades At This Time?", "Recalculate Grades?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					
					if (response == JOptionPane.YES_OPTION) {
						recalculateFinals();	
					}
				} else {
					loadTable();
				}
			}
			
		} else if (event.equals("Remove")) {
			
			int selectedCol = centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn());
			String name = centerTable.getSelectedColumn() < 0 ? "" : centerTable.getColumnName(centerTable.getSelectedColumn()).trim();
			
			if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (selectedCol < 0) {
				showNoAssignmentSelectedDialog();
			} else if (name.equals("")) {
				showNoAssignmentSelectedDialog();
			} else if (context.isTermLocked()) {
				showLockedTermDialog();
			} else {
				
				// Cleared first so that only a delete that really happened triggers the reload and
				// recalculation prompt below.
				context.needUpdate = false;
				
				int response = JOptionPane.showConfirmDialog(this,
						 "Do you really want to remove the assignment: " + name + "?\n" +
						 		 "If you do, all grades posted to it will be deleted.",
						 		 "Warning: Deleting Assignment!",

					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

				if (response == JOptionPane.YES_OPTION) {
					
					if (commitGrades("Remove")) {
						
						try {
							PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT RECNUM FROM ASSIGN WHERE " +
									"DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND MARKING_PERIOD = ? AND SECTION = ? AND NAME = ?", false);

							pstmt.setString(1, context.getDistrict());
							pstmt.setString(2, context.getSchool());
							pstmt.setString(3, context.getYear());
							pstmt.setString(4, context.getMarkingPeriod());
							pstmt.setString(5, context.getSection());
							pstmt.setString(6, name);

							grContext.debug(pstmt.toString(), 1);

							ResultSet rs = pstmt.executeQuery();

							// The RECNUM is looked up by name within district, school, year,
							// marking period and section; if names repeat, the first row found is
							// removed. The assignment row goes first, then every grade posted to
							// it in this section and period.
							if (rs.first()) {

								int recnum = rs.getInt(1);

								pstmt = context.getDataLink().prepareStatement("DELETE FROM assign WHERE RECNUM = ?", false);
								pstmt.setInt(1, recnum);
								grContext.debug(pstmt.toString(), 1);
								pstmt.executeUpdate();

								pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE AGDISTRICT = ? AND AGSCHOOL = ? AND " +
										"AGYEAR = ? AND MARKING_PERIOD = ? AND ASSIGN_RECNUM = ? AND SECTION = ?", false);

								pstmt.setString(1, context.getDistrict());
								pstmt.setString(2, context.getSchool());
								pstmt.setString(3, context.getYear());
								pstmt.setString(4, context.getMarkingPeriod());
								pstmt.setInt(5, recnum);
								pstmt.setString(6, context.getSection());

								grContext.debug(pstmt.toString(), 1);
								pstmt.executeUpdate();

								context.needUpdate = true;
							}

							rs.close(); rs = null;
							pstmt.close(); pstmt = null;
						} catch (SQLException ex) {
							ex.printStackTrace();
						}
					}
				}

				if (context.needUpdate) {
					
					loadTable();
					
					response = JOptionPane.showConfirmDialog(this, "Do You Want To Recalculate Grades At This Time?",
							"Recalculate Grades?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (response == JOptionPane.YES_OPTION) {
						recalculateFinals();
					}
				}
			}
			
		} else if (event.equals("Highlight Empty Grades")) {
			
			// The setting changes in the context, and the reload that follows redraws the grid
			// with it.
			context.setHighlight();
			
			if (commitGrades("Highlight Empty Grades")) {
				loadTable();
			}
			
		} else if (event.equals("Drop/Restore Grade")) {
			
			int selectedCol = centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn());
			int selectedRow = centerTable.getSelectedRow();
			int selectedStuRow = leftTable.getSelectedRow();
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else if (selectedCol < 0 | selectedRow < 0) {
				showErrorDialog("No Grade Selected!", "Please Select A Grade And Try Again.");			
			} else {
				
				assignment = centerModel.getAssignment(selectedCol);
				
				// Grades of a locked assignment ("L") can be neither dropped nor restored.
				if (!assignment.getLocked().equals("L")) {
					
					grade = centerModel.getGrade(selectedRow, selectedCol);
					
					// The word is chosen from the clicked grade: a dropped ("D") grade offers
					// Restore, otherwise Drop. "Yes" applies it to all of the student's unlocked
					// grades, "No" leads to the single-grade question.
					String str = "Drop";
					
					if (grade.getDropped().equals("D")) {
						str = "Restore";	
					}
					
					grStudent stu = (grStudent)leftTable.getValueAt(selectedRow, 2);
					
					int resp = JOptionPane.showConfirmDialog(this, "Do You Want To " + str + " All Assignment Grades For "
						+ stu.getLegalName() + "?", str + " All Assignment Grades?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);	

					if (resp == JOptionPane.YES_OPTION) {
						
						int cols=centerTable.getColumnCount();
						
						for (int cIndex=0; cIndex < cols; cIndex++) {
							
							assignment = centerModel.getAssignment(cIndex);
							
							// Locked assignments are skipped. Only grades not already in the
							// target state are changed, and they are re-set through the table so
							// the model reprocesses the base value.
							if (!assignment.getLocked().equals("L")) {
								
								grade = centerModel.getGrade(selectedStuRow, cIndex);
								
								if ( (str.equals("Drop")) & (!grade.getDropped().equals("D"))) {
									grade.setDropped("D");
									centerTable.setValueAt(grade.getBaseValue(), selectedStuRow, cIndex);
								} else if ( (!str.equals("Drop")) & (grade.getDropped().equals("D"))){
									grade.setDropped("");
									centerTable.setValueAt(grade.getBaseValue(), selectedStuRow, cIndex);
								}
								
								// isModified is cleared so commitGrades' failure-rate check does
								// not count a drop or restore as a newly entered grade.
								grade.isModified = false;
							} 
						}
						
					} else {
						
						int response = JOptionPane.showConfirmDialog(this, "Do You Really Want To " + str + " The Selected Assignment Grade?",
							"About To " + str + " An Assignment Grade!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					
						if (response == JOptionPane.YES_OPTION) {
							grade.setDropped( (grade.getDropped().equals("D")) ? "" : "D");
							centerTable.setValueAt(grade.getBaseValue(), selectedRow, selectedCol);
							grade.isModified = false;
						}
					}
				}
			}
			
		} else if (event.equals("Restore Dropped Grades")) {
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else {
				
				// Every dropped grade in every unlocked column is restored for every row, using
				// the same re-set and isModified reset as the drop action.
				int cols = centerTable.getColumnCount();
				int rows = centerTable.getRowCount();
				
				for (int cIndex = 0; cIndex < cols; cIndex++) {
					
					assignment = centerModel.getAssignment(cIndex);
					
					if (!assignment.getLocked().equals("L")) {
						
						for (int rIndex = 0; rIndex < rows; rIndex++) {
							
							grade = centerModel.getGrade(rIndex, cIndex);
							
							if (grade.getDropped().equals("D")) {
								grade.setDropped("");
								centerTable.setValueAt(grade.getBaseValue(), rIndex, cIndex);
								grade.isModified = false;
							}
						}
					}
				}
			}
			
		} else if (event.equals("Lock/Unlock")) {
			
			int selectedCol = centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn());
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (selectedCol < 0) {
				showNoAssignmentSelectedDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else {
				
				assignment = centerModel.getAssignment(selectedCol);
				
				String str = "Lock";
				
				if (assignment.getLocked().equals("L")) {
					str = "Unlock";
				}
				
				int response = JOptionPane.showConfirmDialog(this, "Do You Really Want To " + str + " The Assignment: " +
					assignment + "?", "Warning: " + str + "ing Assignment!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					
				if (response == JOptionPane.YES_OPTION) {
					

					// Pending edits are committed before the flag flips, so they are saved while
					// the assignment can still be edited. updateAssignment stores the new flag
					// ("L" or "U"), and needUpdate triggers the reload.
					if (commitGrades("Lock/Unlock")) {
						
						if (assignment.getLocked().equals("L")) {
							assignment.setLocked("U");
						} else {
							assignment.setLocked("L");
						}
						
						assignment.updateAssignment();
						context.needUpdate = true;
					}
				}
				
				if (context.needUpdate) {
					loadTable();
				}
			}
			
		} else if (event.equals("Recalc Assignment Grades")) {
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else {
				recalculateFinals();
			}
			
		} else if (event.equals("Categories")) {
			
			if (context.getTeacherName().equals("")) {
				showErrorDialog("No Teacher Selected!", "Please Select A Teacher And Try Again.");
			} else {
				
				if (commitGrades("Categories")) {
					
					try {
						// Categories may change column colours, so the colour hash is read again
						// from ASSIGN_TYPE after the editor closes and before the grid is
						// reloaded.
						new grAssignmentTypeEditor(this, context);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
					
					try {
						PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT " +
							"NAME, COLUMN_COLOR FROM " +	"ASSIGN_TYPE WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ?", false);

						pstmt.setString(1, context.getDistrict());

						pstmt.setString(2, context.getVocSchool().isEmpty() ? context.getSchool() : context.getVocSchool());

						pstmt.setString(3, context.getYear());
						pstmt.setString(4, context.getTeacherID());
						ResultSet rs = pstmt.executeQuery();

						Hashtable info = new Hashtable();

						while (rs.next()) {
							info.put( (rs.getString(1) != null ? rs.getString(1).trim() : ""),
								(rs.getString(2) != null ? rs.getString(2).trim(): "") );
						}

						centerModel.setColumnHash(info);
						rs.close(); rs = null;
						pstmt.close(); pstmt = null;

					} catch (SQLException sqle) {
						showErrorDialog(_SQLEXCEPTION, sqle.getMessage() );
					}
					
					loadTable();
				}
			}
			
		} else if (event.equals("Syllabus")) {
			
			if (context.getSection().equals("") ) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (commitGrades("Syllabus")) {
				
				try {
					new grSyllabusEditor(this, context, attributeManager, termCB);
				} catch (Exception ee) {
					ee.printStackTrace();
				}
				
				loadTable();
			}
			
		} else if (event.equals("Lesson Plan Review")) {
			
			if (commitGrades("Lesson Plan Review")) {
				
				try {
					new grLessonPlanReview(master);
				} catch (Exception ee) {
					ee.printStackTrace();
				}
				
				loadTable();
			}
			
		} else if (event.equals("Duplicate Grade")) {
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else {
				
				try {
					if (context.getSection().equals("")) {
						showNoSectionSelectedDialog();
					} else if (termCB.getSelectedIndex() < 1) {
						showNoMarkingPeriodSelectedDialog();
					} else {
						// The duplicate dialog posts values into the centre table; the commit and
						// reload that follow save and redisplay them.
						new grDuplicateDialog(this, centerTable, context);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
				if (commitGrades("Duplicate Grade")) {
					loadTable();
				}
			}
			
		} else if (event.equals("Drop Lowest/Highest")) {
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else {
				
				try {
					if (context.getSection().equals("") ) {
						showNoSectionSelectedDialog();
					} else if (termCB.getSelectedIndex() < 1) {
						showNoMarkingPeriodSelectedDialog();
					} else {
						// After the drop dialog the grid is committed, reloaded and recalculated,
						// so finals reflect the dropped grades.
						new grDropDialog(this, centerModel, context, gradeManager);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
				if (commitGrades("Drop Lowest/Highest")) {
					loadTable();
					recalculateFinals();
				}
			}
			
		} else if (event.equals("Post Attendance")) {
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				new AtndDash(master, context);
			}
			
		} else if (event.equals("Post Conduct")) {
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if ( (context.getMarkingPeriod().equals("") ) | (context.getMarkingPeriod().indexOf("E") > -1) ) {
				showErrorDialog("Evaluation Error", "Evaluation Comments Are Not Posted To " +
					termCB.getSelectedItem().toString() + "." );
			} else {
				
				new grConductUpdate(master,
					context.getPermit(),
					context.getDistrict(),
					context.getSchool(),
					context.getYear(),
					context.getSection(),
					false,
					context.getMarkingPeriod(),
					context.getCourseName());
			}
			
		} else if (event.equals("Post Discipline Referral")) {

			final int selectedRow = leftTable.getSelectedRow();
			
			if (selectedRow < 0) {
				showNoStudentSelectedDialog();
			} else {
				
				grStudent stu = (grStudent)leftTable.getValueAt(selectedRow, 2);
				// The referral form receives the student's RECNUM and the teacher's ID.
				new discReports(master, context.getYear(), context.getDistrict(), context.getSchool(), stu.getRecnum(), context.getTeacherID());		
			}			
			
		} else if (event.equals("View Student Schedule")) {
			
			// tests to make sure user has permissions to view student schedules
			
			boolean hasPermission = true;
			
			// With security on, viewing schedules needs its own access on the schedule program;
			// "NA" shows a notice and blocks the report.
			if (hasKP) {
				
				secadd schedAdd = new secadd(master, "Schedule", "Student Schedule Maintenance");
				
				if (schedAdd.passType.equals("NA")) {
					
					final JDialog messWindow = new JDialog();
					final Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(PamsColor.DK_PANEL);
					
					final PAMSLabel WarningMessage = new PAMSLabel("Permission Denied." +
							" If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
					
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);
					hasPermission = false;
				}
			}
			
			if (hasPermission) {
				
				final int selectedRow = leftTable.getSelectedRow();
				
				if (selectedRow < 0) {
					showNoStudentSelectedDialog();
				} else {
					
					final grStudent stu = (grStudent)leftTable.getValueAt(selectedRow, 2);

					String semesters = "02";
					
					// Marking period names containing "4x4" or "4.5" ask for four semesters
					// ("04"), all others for two ("02").
					if (context.getMarkingPeriodName().indexOf("4x4") > -1 | context.getMarkingPeriodName().indexOf("4.5") > -1) {
						semesters = "04";	
					}

					final scPrintSingleSchedule pss = new scPrintSingleSchedule(
							Master.getConnection(),
							context.getDistrict(),
							stu.getSchool(),
							context.getYear(),
							stu.getSidno(),
							semesters);
					
					Vector printHeaders = pss.getHeaderVector();
					Vector printData = pss.getDataVector();
					// The header and data vectors are wrapped in a JTable only to get a TableModel
					// that JRTableModelDataSource can feed to the JasperReports fill.
					final JTable jasperTable = new JTable(printData, printHeaders);
					JasperPrint jp;

					try {

						jp = JasperFillManager.fillReport(resourceManager.getClass().getResourceAsStream(
											"/jasper/SCHEDULE_PRINT_SINGLE_STU.jasper"), pss.getParameters(),
											new JRTableModelDataSource(jasperTable.getModel()) );

						JasperViewer.viewReport(jp, false);

					} catch (JRException jrex) {
						jrex.printStackTrace();
						System.out.println("in method 'printSingleStuSchedule', exception 'jrex' is: " + " " + jrex.toString());

					} catch (Exception jasperprinterr) {
						System.out.println("in method 'printSingleStuSchedule', exception jasperprinterr is: " + " " + jasperprinterr.toString());
						jasperprinterr.printStackTrace();
					}

				}
			}
			
		} else if (event.equals("Student Term Grades")) {
			
			int selectedRow = leftTable.getSelectedRow();
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (selectedRow < 0) {
				showNoStudentSelectedDialog();
			} else {
				showInformationDialog("Term Grades",  
				
					"<html>JGradebook has the ability to show marking period grades as well</html>\n" +
					"<html>as semester grades.  It should be noted that JGradebook <b><u>does not</html>\n" +
					"<html><b><u>compute semester averages</u></b> - just displays the semester grades <b><i>as</i></b></html>\n" +
					"<html><b><i>last computed</i></b> by <b>Post Grades Master</b> located on the Grades dashboard.</html>\n\n" +						
					"<html>To view marking period & semester grades on an individual student</html>\n" +
					"<html>(Useful for parental review), the user should select the student`s name</html>\n" +
					"<html>on the roster.  Then under the Students menu select 'Student Term Grades'.</html>\n" +
					"<html>This will display the selected student's marking period & any available</html>\n" +
					"<html>semester grades for the current gradebook section.</html>\n\n" +							
					"<html>To view marking period & semester grades on all the students in the section</html>\n" +
					"<html>(Useful for overall review), the user should click on the Reports menu and</html>\n" +
					"<html>select 'Term Grades Report'.  This will display the marking period & any </html>\n" +
					"<html>available semester grades for all the students within the current gradebook section.</html>\n\n" +						
					"<html>To compute and/or re-average semester/final grades, the user needs to run the</html>\n" +
					"<html>'Mass Calculate Grades' under the Admin menu of Post Grades Master.</html>" );
				
				grStudent stu = (grStudent)leftTable.getValueAt(selectedRow, 2);
				setCursor(wCURSOR);
				
				try {
					
					InputStream reportFile = resourceManager.getClass().getResourceAsStream(
						"/jasper/SectionTermGrades.jasper");
					
					JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
					Map parameters = new HashMap();
					
					parameters.put("Header.Title", "Current Recorded Term Grades");
					parameters.put("Header.SubTitle", context.courseName);
					parameters.put("Header.TopLeft", context.getDistrict() + context.getSchool() + " " + context.getSchoolName());
					parameters.put("Header.MiddleLeft", "Year: " + context.getYear());
					parameters.put("Header.BottomLeft", context.getTeacherName());
					parameters.put("Header.MiddleRight", context.getClassPeriodName());
					parameters.put("Header.BottomRight", "Section: " + context.getSection());
					
					// The schedule code follows the term labels: names containing "Nine" give "9",
					// "4x4" gives "4", "4.5" gives "8", and everything else, such as the six-week
					// labels, gives "6".
					String schedule = "6";
					
					if (context.getMarkingPeriodName().indexOf("Nine") > -1) {
						schedule = "9";
					} else if (context.getMarkingPeriodName().indexOf("4x4") > -1) {
						schedule = "4";
					} else if (context.getMarkingPeriodName().indexOf("4.5") > -1) {
						schedule = "8";
					}
					
					// The extra SIDNO argument limits the report to the selected student; the
					// "Term Grades Report" branch makes the same call without it to cover the
					// whole section.
					SectionTermGrades stg = new SectionTermGrades(Master.getConnection(), parameters,
							context.getDistrict(), context.getSchool(), context.getYear(), context.getSection(),
							schedule, true, stu.getSidno());
					
					if (stg.hasError()) {
						showErrorDialog("Current Term Grades Error", stg.getErrorMessage());
					}
					
					Vector printHeaders = stg.getHeaderVector();
					Vector printData = stg.getDataVector();
					JTable jasperTable = new JTable(printData, printHeaders);
					
					JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, stg.getParameters(),
							new JRTableModelDataSource(jasperTable.getModel()));
					
					JasperViewer.viewReport(jasperPrint, false);
					
				} catch (JRException jre) {
					jre.printStackTrace();
				}
				
				setCursor(dCURSOR);
			}		
			
		} else if (event.equals("Student Test Scores")) {
			
			int selectedRow = leftTable.getSelectedRow();
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (selectedRow < 0) {
				showNoStudentSelectedDialog();
			} else {
				
				grStudent stu = (grStudent)leftTable.getValueAt(selectedRow, 2);
				// The student's RECNUM is held as a string and parsed to an int for the test
				// analysis.
				new grStudentTestAnalysis(master, Integer.parseInt( stu.getRecnum() ) );	
			}
			
		} else if (event.equals("Print Grade Log")) {
			
			if (context.getSection().equals("") ) {
				showNoSectionSelectedDialog();
			} else {
				// A modal prompt stores the log's start date in the context before the roster is
				// printed.
				getStartDate();
				new grPrintRoster(context, leftTable, "g");	
			}
			
		} else if (event.equals("Print Attendance Log")) {
			
			if (context.getSection().equals("") ) {
				showNoSectionSelectedDialog();
			} else {
				getStartDate();
				new grPrintRoster(context, leftTable, "a");
			}
			
		} else if (event.equals("Attendance Roll Book")) {
			
			if (context.getSection().equals("") ) {
				showNoSectionSelectedDialog();
			} else {
				
				if (commitGrades("Attendance Roll Book")) {
					
					try {
						new grAttendRollBook(this, master, this, context, gradeAssistant, attributeManager);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
					
					loadTable();
				}
			}
			
		} else if (event.equals("Activity Attendance")) {
			
			try {
				new stActivityAttendance(master);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			loadTable();
			
		} else if (event.equals("Curriculum GLEs Monitor")) {
			
			if (commitGrades("Curriculum GLEs Monitor")) {
				
				checkAssignmentOrder();
				new grCurriculumMonitor(master);
				loadTable();
			}
			
		} else if (event.equals("Curriculum Checklist")) {
			
			// Two district codes are refused outright. Any other district needs a linked
			// curriculum PDF before the checklist is built.
			if ( (context.getDistrict().equals("2421")) | (context.getDistrict().equals("6200")) ) {
				showErrorDialog("Louisiana Reporting", "Sorry, this report is for Louisiana School System.");
			} else if (context.getPDF().length() < 1) {
				showErrorDialog("No Curriculum Manual!", "No State Curriculum Manual is linked to this curriculum.");
			} else {
				
				if (commitGrades("Curriculum Checklist")) {
					
					setCursor(wCURSOR);
					checkAssignmentOrder();
					
					try {
						
						InputStream reportFile = resourceManager.getClass().getResourceAsStream(
								"/jasper/CurriculumChecklist.jasper");
						
						JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
						Map parameters = new HashMap();
						
						parameters.put("Header.Title", "Curriculum Checklist");
						parameters.put("Header.TopLeft", context.getDistrict() + context.getSchool() + " " + context.getSchoolName());
						parameters.put("Header.MiddleLeft", context.getTeacherName());
						parameters.put("Header.BottomLeft", context.getSection());
						parameters.put("Header.MiddleRight", "Year: " + context.getYear());
						parameters.put("Header.BottomRight", context.getClassPeriodName());
						
						CurriculumChecklist ccl = new CurriculumChecklist(Master.getConnection(),
								context.getDistrict(),
								context.getSchool(),
								context.getYear(),
								context.getSection() );
						
						if (ccl.hasError()) {
							showErrorDialog("Curriculum Checklist Error", ccl.getErrorMessage());
						}
						
						parameters.put("Header.SubTitle", ccl.getTitle());
						parameters.put("VERSION", ccl.getSource() + " v" + ccl.getVersion());
						
						Vector printHeaders = ccl.getHeaderVector();
						Vector printData = ccl.getDataVector();
						JTable jasperTable = new JTable(printData, printHeaders);
						
						JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters,
								new JRTableModelDataSource(jasperTable.getModel() ) );
						
						JasperViewer.viewReport(jasperPrint, false);
						
					} catch (JRException jre) {
						jre.printStackTrace();
					}
					
					setCursor(dCURSOR);
					loadTable();
				}
			}
			
		} else if (event.equals("Assignment Report")) {
			
			int selectedCol = centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn());
				
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (selectedCol < 0) {
				showNoAssignmentSelectedDialog();
			} else {
				
				if (commitGrades("Assignment Report")) {
					
					checkAssignmentOrder();
					new grAssignmentGrades(this);
					loadTable();
				}
			}
			
		} else if (event.equals("Assignment Statistics")) {
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("Assignment Statistics")) {
					
					checkAssignmentOrder();
					
					try {	
						new grAssigStatistics(this);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					
					loadTable();
				}
			}
			
		} else if (event.equals("Category Statistics")) {
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("Category Statistics")) {
					
					checkAssignmentOrder();
					
					try {
						new grCategoryStatistics(this);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					
					loadTable();
				}
			}
			
		} else if (event.equals("Gradebook Report")) {
			
			String name = "";
			
			// A section with no assignment makes getAssignment(0) return null, and the
			// NullPointerException is what signals that case here.
			try {
				name = centerModel.getAssignment(0).getName();
			} catch (NullPointerException npe) {
				showErrorDialog("No Assignment To Report!", "No Assignment Has Been Created In This Section.\nPlease Create An Assignment And Try Again.");
				name = "";
			}
				
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (name.isEmpty()) {
				showErrorDialog("No Assignment To Report!", "No Assignment Has Been Created In This Section.\nPlease Create An Assignment And Try Again.");
			} else {
				
				if (commitGrades("Gradebook Report")) {
					
					checkAssignmentOrder();
					new grJGradebookReport(this, true);
					loadTable();
				}
			}
			
		} else if (event.equals("Term Grades Report")) {
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("Term Grades Report")) {
					
					checkAssignmentOrder();
					
					showInformationDialog("Term Grades",  
						
							"<html>JGradebook has the ability to show marking period grades as well</html>\n" +
							"<html>as semester grades.  It should be noted that JGradebook <b><u>does not</html>\n" +
							"<html><b><u>compute semester averages</u></b> - just displays the semester grades <b><i>as</i></b></html>\n" +
							"<html><b><i>last computed</i></b> by <b>Post Grades Master</b> located on the Grades dashboard.</html>\n\n" +						
							"<html>To view marking period & semester grades on an individual student</html>\n" +
							"<html>(Useful for parental review), the user should select the student`s name</html>\n" +
							"<html>on the roster.  Then under the Students menu select 'Student Term Grades'.</html>\n" +
							"<html>This will display the selected student's marking period & any available</html>\n" +
							"<html>semester grades for the current gradebook section.</html>\n\n" +							
							"<html>To view marking period & semester grades on all the student in the section</html>\n" +
							"<html>(Useful for overall review), the user should click on the Reports menu and</html>\n" +
							"<html>select 'Term Grades Report'.  This will display the marking period & any </html>\n" +
							"<html>available semester grades for all the students within the current gradebook section.</html>\n\n" +						
							"<html>To compute and/or re-average semester/final grades, the user needs to run the</html>\n" +
							"<html>'Mass Calculate Grades' under the Admin menu of Post Grades Master.</html>" );
					
					setCursor(wCURSOR);
					
					try {
						
						InputStream reportFile = resourceManager.getClass().getResourceAsStream(
							"/jasper/SectionTermGrades.jasper");
						
						JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
						Map parameters = new HashMap();
						
						parameters.put("Header.Title", "Current Recorded Term Grades");
						parameters.put("Header.SubTitle", context.courseName);
						parameters.put("Header.TopLeft", context.getDistrict() + context.getSchool() + " " + context.getSchoolName());
						parameters.put("Header.MiddleLeft", "Year: " + context.getYear());
						parameters.put("Header.BottomLeft", context.getTeacherName());
						parameters.put("Header.MiddleRight", context.getClassPeriodName());
						parameters.put("Header.BottomRight", "Section: " + context.getSection());
						
						String schedule = "6";
						
						if (context.getMarkingPeriodName().indexOf("Nine") > -1) {
							schedule = "9";
						} else if (context.getMarkingPeriodName().indexOf("4x4") > -1) {
							schedule = "4";
						} else if (context.getMarkingPeriodName().indexOf("4.5") > -1) {
							schedule = "8";
						}
						
						SectionTermGrades stg = new SectionTermGrades(Master.getConnection(), parameters,
								context.getDistrict(), context.getSchool(), context.getYear(), context.getSection(),
								schedule, true);
						
						if (stg.hasError()) {
							showErrorDialog("Current Term Grades Error", stg.getErrorMessage());
						}
						
						Vector printHeaders = stg.getHeaderVector();
						Vector printData = stg.getDataVector();
						JTable jasperTable = new JTable(printData, printHeaders);
						
						JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, stg.getParameters(),
								new JRTableModelDataSource(jasperTable.getModel()) );
						
						JasperViewer.viewReport(jasperPrint, false);
						
					} catch (JRException jre) {
						jre.printStackTrace();
					}
					
					setCursor(dCURSOR);
					loadTable();
				}
			}
			
		} else if (event.equals("Detail Progress Report")) {
			
			// Cleared so the progress report is not tied to a previously selected student.
			student = null;
			
			if (context.getTeacherName().equals("")) {
				showErrorDialog("No Teacher Selected!", "Please Select A Teacher And Try Again.");
			} else {
				
				if (commitGrades("Detail Progress Report")) {
					new grProgressReportJasper(master, this);
					loadTable();
				}
			}
			
		} else if (event.equals("Selected Student Only")) {
			
			int row = leftTable.getSelectedRow();
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (row < 0) {
				showNoStudentSelectedDialog();
			} else {
				
				if (commitGrades("Selected Student Only")) {
					student = (grStudent)leftTable.getValueAt(row, 2);
					new grPrintProgressReport(this, context, student, true);
					loadTable();
				}
			}
			
		} else if (event.equals("All Students")) {
			
			student = null;
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("All Students")) {
					// A null student asks grPrintProgressReport for every student in the section;
					// the branch above passes the selected one.
					new grPrintProgressReport(this, context, student, true);
					loadTable();
				}
			}
			
		} else if (event.equals("Student Information")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {
				
				student = (grStudent) leftTable.getValueAt(row, 2);
				
				try {
					new grStudentInfoDialog(this, context, student);
				} catch (Exception ex) {
					grContext.debug(ex.getMessage(), 2);		
				}				
			}
			
		} else if (event.equals("Change Password")) {
			
			try {
				new grPasswordEditor(this, context);
			} catch (Exception pe) {
				grContext.debug(pe.getMessage(), 2);
			}
			
		} else if (event.equals("Rollover Gradebook")) {
			
			try {
				new grJGradebookRollover(this, context);
			} catch (Exception except) {
				except.printStackTrace();
			}
			
		} else if (event.equals("SNU Translation Scale")) {
			
			try {
				new grSNUScaleEditor(this, context);
			} catch (Exception except) {
				except.printStackTrace();
			}
			
		} else if (event.equals("Recalc Assignment and Marking Period Grades")) {
			
			JDialog jd = new JDialog();
			jd.setVisible(true);
			jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			try {
				// A throwaway dialog is shown, and the security dialog runs against it. The action
				// goes ahead only if jd is still visible after grSecurityDialog returns, so the
				// outcome of the security check is carried by jd's visibility.
				new grSecurityDialog(jd, context);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			
			if (jd.isVisible()) {
				
				int response = JOptionPane.showConfirmDialog(this,
						"Do You Really Want To Recalculate All Assignment And Marking Period Grades For Your School?\n" +
						"It Is Strongly Recommended That ALL Users Exit Their Gradebooks Prior To Running This.\n" +
						"This Should NOT Be Run Unless Instructed By JPAMS To Correct Pupil Progression Changes.\n\n" +
						"NOTE: Globally Locked Terms Are NOT Recalculated. If You Desire To Recalculate Any Locked\n" +
						"Terms, You Must First Unlock The Terms, Exit And Re-Enter The Gradebook Before Running This" +
						"Utility.\n\nSelect 'Yes' To Recalculate. Else, Select 'No' To Exit.",
						"WARNING! About To Recalc Assignment and Marking Period Grades",
						JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				
				if (response == JOptionPane.YES_OPTION) {
					reTranslateGrades();
				}
			}
			
			jd.dispose();
			
		} else if (event.equals("Mass Print Gradebooks")) {
			
			JDialog jd = new JDialog();
			jd.setVisible(true);
			jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			try {
				new grSecurityDialog(jd, context);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			
			final JDialog jd1= jd;
			
			if (jd1.isVisible()) {
				
				try {
					int response = JOptionPane.showConfirmDialog(this, "Do You Want To Print Gradebook Sheets for "
							+ context.getMarkingPeriodName() + "?",	"Print Confirmation!", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					
					if (response == JOptionPane.NO_OPTION) {
						jd.dispose();
					} else {
						massPrintGrades();
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			jd1.dispose();
			
		} else if (event.equals("Mass Print Grade Logs")) {
			
			JDialog jd = new JDialog();
			jd.setVisible(true);
			jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			try {
				new grSecurityDialog(jd, context);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			
			final JDialog jd1= jd;
			
			if (jd1.isVisible()) {
				
				try {
					int response = JOptionPane.showConfirmDialog(this, "Do You Want To Print Grade Logs Sheets for all Sections?",
							"Print Confirmation!", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					
					if (response == JOptionPane.NO_OPTION) {
						jd.dispose();
					} else {
						getStartDate();
						massPrintLogs("g");
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			jd1.dispose();
			
		} else if (event.equals("Mass Print Attendance Logs")) {
			
			JDialog jd = new JDialog();
			jd.setVisible(true);
			jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			try {
				new grSecurityDialog(jd, context);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			
			final JDialog jd1= jd;
			
			if (jd1.isVisible()) {
				
				try {
					int response = JOptionPane.showConfirmDialog(this, "Do You Want To Print Attendance Logs for All Sections?",
							"Print Confirmation!", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					
					if (response == JOptionPane.NO_OPTION) {
						jd.dispose();
					} else {
						getStartDate();
						massPrintLogs("a");
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}		
			}
			
			jd1.dispose();
			
		} else if (event.equals("Update Curriculum Manual")) {
			
			JDialog jd = new JDialog();
			jd.setVisible(true);
			jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			try {
				new grSecurityDialog(jd, context);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			
			final JDialog jd1= jd;
			
			if (jd1.isVisible()) {
				
				try {
					int response = JOptionPane.showConfirmDialog(this, "Do You Want To Update Curriculum Manual?",
							"Check For Update Confirmation!", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (response == JOptionPane.NO_OPTION) {
						jd.dispose();
					} else {
						new grUpdatePDF2Courses(master, false);
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			jd1.dispose();
			
		} else if (event.equals("Audit Assignment Grades")) {
			
			try {
				new grAssignmentGradeAudit(this, context, attributeManager);
			} catch (Exception eee) {
				System.out.println(eee.getMessage() );
			}
			
		} else if (event.equals("JPAMS Calculator")) {
			
			new grCalculator(this);
			
		} else if (event.equals("About")) {
			
			final AboutDialogBox adb = new AboutDialogBox(this, "JGradebook", "grJGradebook", "02.12.14JM");
			
			final Dimension adbSize = adb.getPreferredSize();
			final Dimension frmSize = this.getSize();
			final Point loc = this.getLocation();
			// Centres the About box over the frame: frame width 1000, box width 400 and frame x 50
			// give x = 300 + 50 = 350.
			adb.setLocation( (frmSize.width - adbSize.width) / 2 + loc.x, (frmSize.height - adbSize.height) / 2 + loc.y);
			adb.setModal(true);
			adb.setVisible(true);
			
		} else if (event.equals("Show Calc")) {
			
			gradeManager.displayCalc(true);
			
		} else if (event.equals("Terms of Use")) {
			
			setCursor(wCURSOR);
			new miscDoTerms();
			setCursor(dCURSOR);
			
		} else if (event.equals("Help Topics")) {
			
			setCursor(wCURSOR);
			new miscHelpBox(this, "JGradebook", "[helpgrJGradebook]", "grJGradebook.txt", true);
			setCursor(dCURSOR);
			
		} else if (event.equals(commitGrades)) {
			
			// A locked term is reported up front, because commitGrades itself returns true there
			// without saving anything.
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (commitGrades(commitGrades)) {
				checkAssignmentOrder();
				loadTable();
			}
			
		} else if (event.equals("Student (Bar)")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {	
				// The last argument selects the chart. 0 to 4 are student charts and need a roster
				// selection, 5 to 8 are assignment charts and need a selected column, and 9 to 16
				// cover all assignments or final grades with no selection needed.
				new grSummaryDialog(this, context, 0);
			}
			
		} else if (event.equals("Student (3D Bar)")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 1);
			}
			
		} else if (event.equals("Student (Pie)")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 2);
			}
			
		} else if (event.equals("Student (3D Pie)")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 3);
			}
			
		} else if (event.equals("Student (Line)")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 4);
			}
			
		} else if (event.equals("Assignment (Bar)")) {
			
			if (centerTable.getSelectedColumn() == -1) {
				showNoAssignmentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 5);
			}
			
		} else if (event.equals("Assignment (3D Bar)")) {
			
			if (centerTable.getSelectedColumn() == -1) {
				showNoAssignmentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 6);
			}
			
		} else if (event.equals("Assignment (Pie)")) {
			
			if (centerTable.getSelectedColumn() == -1) {
				showNoAssignmentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 7);
			}
			
		} else if (event.equals("Assignment (3D Pie)")) {
			
			if (centerTable.getSelectedColumn() == -1) {
				showNoAssignmentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 8);
			}
			
		} else if (event.equals("Assignments (Bar)")) {
			new grSummaryDialog(this, context, 9);
		} else if (event.equals("Assignments (3D Bar)")) {
			new grSummaryDialog(this, context, 10);
		} else if (event.equals("Assignments (Pie)")) {
			new grSummaryDialog(this, context, 11);
		} else if (event.equals("Assignments (3D Pie)")) {
			new grSummaryDialog(this, context, 12);
		} else if (event.equals("Final Grades (Bar)")) {
			new grSummaryDialog(this, context, 13);
		} else if (event.equals("Final Grades (3D Bar)")) {
			new grSummaryDialog(this, context, 14);
		} else if (event.equals("Final Grades (Pie)")) {
			new grSummaryDialog(this, context, 15);
		} else if (event.equals("Final Grades (3D Pie)")) {
			new grSummaryDialog(this, context, 16);
		} else if (event.equals("Seating Chart")) {
			
			// The students come from the left model; an empty roster is rejected before the
			// "please wait" popup appears.
			grStudent[] stu = leftModel.getStudents();
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (stu.length < 1) {
				showErrorDialog("No Students In Selected Section!", "Please Select Another Section And Try Again.");
			} else {
				
				dspMsg = new DisplayMessage("Loading...", "Please Wait, loading seating chart.", PamsColor.DK_PANEL, PamsColor.YELLOW);
				new grSeatingChart(context, stu);
				if (dspMsg != null) {dspMsg.dispose();}
			}
			
		} else if (event.equals("View Student Permissions")) {
			
			grStudent[] stu = leftModel.getStudents();
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (stu.length < 1) {
				showErrorDialog("No Students In Selected Section!", "Please Select Another Section And Try Again.");
			} else {
				
				dspMsg = new DisplayMessage("Loading...", "Please Wait, loading permissions table.", PamsColor.DK_PANEL, PamsColor.YELLOW);
			
				setCursor(wCURSOR);
				
				try {
					InputStream reportFile = resourceManager.getClass().getResourceAsStream(
						"/jasper/StudentPermissions.jasper");
					
					JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
					Map parameters = new HashMap();
					
					parameters.put("Header.Title", "STUDENT PERMISSIONS");
					parameters.put("Header.SubTitle", context.courseName);
					parameters.put("Header.TopLeft", context.getDistrict() + context.getSchool() + " " + context.getSchoolName());
					parameters.put("Header.MiddleLeft", "Year: " + context.getYear());
					parameters.put("Header.BottomLeft", context.getTeacherName());
					parameters.put("Header.MiddleRight", context.getClassPeriodName());
					parameters.put("Header.BottomRight", "Section: " + context.getSection());
					
					StudentPermissions sp = new StudentPermissions(Master.getConnection(), parameters,
							context.getDistrict(), context.getSchool(), context.getYear(), context.getSection(), context.getSemester());
					
					if (sp.hasError()) {
						showErrorDialog("Current Term Grades Error", sp.getErrorMessage());
					}
					
					Vector printHeaders = sp.getHeaderVector();
					Vector printData = sp.getDataVector();
					JTable jasperTable = new JTable(printData, printHeaders);
					
					JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, sp.getParameters(),
							new JRTableModelDataSource(jasperTable.getModel()));
					
					JasperViewer.viewReport(jasperPrint, false);
					
				} catch (JRException jre) {
					jre.printStackTrace();
				}
				
				setCursor(dCURSOR);
				if (dspMsg != null) {dspMsg.dispose();}				
			}
			
		} else {
			
			// Any command without a branch, including ones from the item-name constants that are
			// not wired to a branch, ends here with a notice.
			showErrorDialog("Menu Item Not Available", event + " Menu Item Is A Future Implementation.");
		}
	}

	public void mouseClicked(MouseEvent me) {}

  public void mouseReleased(MouseEvent me) {
    // Mouse counterpart of the three key-sync methods: a release in any table selects the same row
    // in the other two and fills the status bar for that student, or for the clicked assignment in
    // the centre table.
    Object obj=me.getSource();

	if (obj==leftTable) {
    int row=leftTable.getSelectedRow();
		centerTable.setRowSelectionInterval(row, row);
		rightTable.setRowSelectionInterval(row, row);

		student=(grStudent)(leftTable.getValueAt(row, 2));

		checkHealth(student.getSidno());
			updateStatusBar(new StringBuilder().append("<html><PRE><FONT COLOR='black'>Year:</FONT><FONT COLOR='blue'>").append(context.getYear()).append("</FONT>").
		append("<FONT COLOR='black'> District:</FONT><FONT COLOR='blue'>").append(student.getDistrict()).
    		append("<FONT COLOR='black'> School:</FONT><FONT COLOR='blue'>").append(student.getSchool()).append("</FONT>").
    		append("<FONT COLOR='black'> Student:</FONT><FONT COLOR='blue'>").append(student.getSidno()).append(" ").append(student.getLegalName()).append("</FONT>").
			append(" ").append(getPoints(row)).append("</PRE></html>").toString(),
		PamsColor.YELLOW);
		} 
	else if (obj==centerTable) {
		int row=centerTable.getSelectedRow();  //row
		// The model index finds the assignment; the view index re-selects the clicked column.
		int col=centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn());  //Model column
		int tableCol=centerTable.getSelectedColumn();  //Table column

		leftTable.setRowSelectionInterval(row, row);
		centerTable.setColumnSelectionInterval(tableCol, tableCol);
		rightTable.setRowSelectionInterval(row, row);

		student=(grStudent)(leftTable.getValueAt(row, 2));

		checkHealth(student.getSidno());

		//update the center
		assignment=centerModel.getAssignment(col);

		//No Assignment Created
		if (assignment==null) {
			updateStatusBar("<html><PRE><FONT COLOR='blue'>No Assignment Created!</FONT><FONT COLOR='black'> Click the New Assignment button</FONT></PRE></html>", PamsColor.YELLOW);
			// A blank header (no assignment yet) leaves the prompt to create one and skips the
			// statistics.
			return;
			}

        int rowCount=centerModel.getRowCount();
        // Same mapping and exclusions as syncByCenterTable, but unparseable values are not caught
        // on this path.
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			grade=centerModel.getGrade(rowIndex, col);

			if (!grade.getDropped().equals("D")) {
	            String tmp=grade.getBaseValue();
		        
		        if (tmp.indexOf("A")>-1) tmp="4";
		        if (tmp.indexOf("B")>-1) tmp="3";
		        if (tmp.indexOf("C")>-1) tmp="2";
		        if (tmp.indexOf("D")>-1) tmp="1";
		        if (tmp.indexOf("F")>-1) tmp="0";

		        if (tmp.indexOf("O")>-1) tmp="3";
		        if (tmp.indexOf("S")>-1) tmp="2";
		        if (tmp.indexOf("N")>-1) tmp="1";
		        if (tmp.indexOf("U")>-1) tmp="0";
		        if (tmp.indexOf("I")>-1) tmp="0";          

		        if (tmp.indexOf("X")>-1) tmp=""+parseFirstInt(tmp);

		        if (tmp.indexOf("*")>-1) tmp=""+ parseFirstInt(tmp);
	            
		        
		        if (tmp.indexOf("R")>-1||tmp.indexOf("E")>-1||tmp.indexOf("P")>-1||tmp.indexOf("W")>-1||tmp.equals("")) {
					} 
		        else {
					stats.addDatum(Double.parseDouble(tmp));
					}
				}
            }
			updateStatusBar("<html><PRE><FONT COLOR='blue'>"+assignment.getName()+ "</FONT><FONT COLOR='black'> Points:</FONT><FONT COLOR='blue'>"+assignment.getMaxGradeValue()+
			"</FONT><FONT COLOR='black'> Bonus:</FONT><FONT COLOR='blue'>"+assignment.getMaxBonusValue()+
	    	"</FONT><FONT COLOR='black'> High:</FONT><FONT COLOR='blue'>"+stats.getMax()+
			"</FONT><FONT COLOR='black'> Low:</FONT><FONT COLOR='blue'>"+stats.getMin()+
			"</FONT><FONT COLOR='black'> Range:</FONT><FONT COLOR='blue'>"+stats.getRange()+
			"</FONT><FONT COLOR='black'> Median:</FONT><FONT COLOR='blue'>"+stats.getMedian()+
			"</FONT><FONT COLOR='black'> Mean:</FONT><FONT COLOR='blue'>"+stats.getMean()+
			"</FONT><FONT COLOR='black'> Mean Indicator:</FONT><FONT COLOR='blue'>"+stats.getMeanPercent(Float.parseFloat(assignment.getMaxGradeValue()))+"%</FONT></PRE></html>", PamsColor.YELLOW);

                        stats.reset();
		}
    else if (obj == rightTable) {
		int row=rightTable.getSelectedRow();
		centerTable.setRowSelectionInterval(row, row);
		leftTable.setRowSelectionInterval(row, row);

		student=(grStudent)(leftTable.getValueAt(row, 2));

		checkHealth(student.getSidno());
		updateStatusBar(new StringBuilder().append("<html><PRE><FONT COLOR='black'>Year:</FONT><FONT COLOR='blue'>").append(context.getYear()).append("</FONT>").
			append("<FONT COLOR='black'> District:</FONT><FONT COLOR='blue'>").append(student.getDistrict()).
    		append("<FONT COLOR='black'> School:</FONT><FONT COLOR='blue'>").append(student.getSchool()).append("</FONT>").
    		append("<FONT COLOR='black'> Student:</FONT><FONT COLOR='blue'>").append(student.getSidno()).append(" ").append(student.getLegalName()).append("</FONT>").
			append(" ").append(getPoints(row)).append("</PRE></html>").toString(),
		PamsColor.YELLOW);
		} 
  }

  public void mousePressed(MouseEvent me) {}

	public void mouseExited(MouseEvent me) {
        Object obj=me.getSource();
        // Leaving a component restores the step prompt that fits how far selection has got: no
        // teacher shows step 1, no section step 2, otherwise the default status line.
        if (context.getTeacherName()!=null) {
	        if (context.getTeacherName().equals("")) {
				updateStatusBar(STEP_1, PamsColor.RED);
	    		} 
			else if (context.getSection().equals("")) {
		    	updateStatusBar(STEP_2, PamsColor.RED);
				}
			else {
			  	updateStatusBar(null, PamsColor.YELLOW);
				}
        }

		if (obj==systemMenu)
            systemMenu.setBackground(PamsColor.DK_PANEL);
		else if (obj==assignmentsMenu)
            assignmentsMenu.setBackground(PamsColor.DK_PANEL);
        else if (obj==gradesMenu)
            gradesMenu.setBackground(PamsColor.DK_PANEL);
		else if (obj==studentsMenu)
            studentsMenu.setBackground(PamsColor.DK_PANEL);
        else if (obj==reportsMenu)
            reportsMenu.setBackground(PamsColor.DK_PANEL);
		else if (obj==adminMenu)
            adminMenu.setBackground(PamsColor.DK_PANEL);
        else if (obj==helpMenu)
            helpMenu.setBackground(PamsColor.DK_PANEL);
		}

	/**
	 * Hovering a top menu paints it red and names it in the status bar; mouseExited paints it
	 * back.
	 */
	public void mouseEntered(MouseEvent me) {
		Object obj=me.getSource();
		if (obj==systemMenu) {
			updateStatusBar("System Menu", PamsColor.YELLOW);
			systemMenu.setBackground(PamsColor.RED);
			}
		else if (obj==assignmentsMenu) {
			updateStatusBar("Assignments Menu", PamsColor.YELLOW);
			assignmentsMenu.setBackground(PamsColor.RED);
			}
        else if (obj==gradesMenu) {
			updateStatusBar("Grades Menu", PamsColor.YELLOW);
			gradesMenu.setBackground(PamsColor.RED);
			}
		else if (obj==studentsMenu) {
			updateStatusBar("Students Menu", PamsColor.YELLOW);
			studentsMenu.setBackground(PamsColor.RED);
			}
        else if (obj==reportsMenu) {
			updateStatusBar("Reports Menu", PamsColor.YELLOW);
			reportsMenu.setBackground(PamsColor.RED);
			}
		else if (obj==adminMenu) {
			updateStatusBar("Administrative Menu", PamsColor.YELLOW);
			adminMenu.setBackground(PamsColor.RED);
			}
        else if (obj==helpMenu) {
			updateStatusBar("Help Menu", PamsColor.YELLOW);
			helpMenu.setBackground(PamsColor.RED);
			}
		}

	//shows the error dialog when there isn't a student selected
	private void showNoStudentSelectedDialog() {
		showErrorDialog("No Student Selected!", "Please Select A Student And Try Again.");
		}

	//shows the error dialog when there isn't a section selected
	private void showNoSectionSelectedDialog() {
		showErrorDialog("No Section Selected!", "Please Select A Section And Try Again.");
		}

	//shows the error dialog when there isn't a marking period selected
	private void showNoMarkingPeriodSelectedDialog() {
		showErrorDialog("No Marking Period Selected!", "Please Select A Marking Period And Try Again.");
		}

	//shows the error dialog when there isn't an assignment selected
	private void showNoAssignmentSelectedDialog() {
		showErrorDialog("No Assignment Selected!", "Please Select An Assignment And Try Again.");
		}

	//shows the error dialog when the grading period is locked
	private void showLockedTermDialog() {
		showErrorDialog("Locked Term!", "This Marking Period Has Been Locked By Your Administrator.");
		}

	//shows an error dialog with the given title and message
	private void showErrorDialog(String title, String message) {
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
		}

	//shows an information dialog with the given title and message
	private void showInformationDialog(String title, String message) {
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.INFORMATION_MESSAGE);
		}

	/**
	 * Displays a dialog telling the user that they do not have permission to do what they are trying to do.
	 */
	public static void showPermissionDialog() {
		// A null parent centres the message on the screen, which lets this static method be called
		// without a frame.
		JOptionPane.showMessageDialog(null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
		}

	private void setupDialog() {
		// The dialog is placed at the frame's bottom-right: a 1280x1000 frame puts it at (920,
		// 750), from 1280 - 360 and 1000 - 220 - 30.
		int height = 220;
		int width = 360;

		if (setupOpen) {
			setupD.setLocation(getSize().width - width, getSize().height - height - 30);
			setupD.setVisible(true);
			return;
			}
		else {
			// Closing with the window button does nothing, so OK is the only way out of setup.
			setupD.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			
			// The year combo is editable, and every selection or typed year goes straight into the
			// context.
			setupYearB=getYears();
			setupYearB.setEditable(true);
			setupYearB.addActionListener(new ActionListener() {
  			    public void actionPerformed(ActionEvent e) {
	 				context.setYear(setupYearB.getSelectedItem().toString());
					}
				});

			// The district list is read once, while the context still holds the district from
			// construction.
			setupdisC=getDistricts();
			setupOpen=true;
			}

		Container sd=setupD.getContentPane();
	 	sd.setLayout(new GridLayout(5,1,5,5));
	 	sd.setBackground(PamsColor.DK_PANEL);
		JPanel setupPanel=new JPanel(new GridLayout(1,2,5,5));
		JPanel schdisPanel=new JPanel(new GridLayout(1,4,5,5));
		JPanel activePanel=new JPanel(new GridLayout(1,1));
		JPanel photoPanel=new JPanel();

	 	setupschT.setText(context.getSchool());
	 	// Choosing a district opens the school picker for that district and year and writes its
	 	// answer into the read-only school field. Clicking the field runs the same picker.
	 	setupdisC.addActionListener(new ActionListener() {
  		    public void actionPerformed(ActionEvent e) {
				miscSchoolList msl=new miscSchoolList(master, setupD, context.getYear(), setupdisC.getSelectedItem().toString(), true);
				setupschT.setText(msl.getString());
				}
			});
		setupschT.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
				miscSchoolList msl=new miscSchoolList(master, setupD, context.getYear(), setupdisC.getSelectedItem().toString(), true);
                setupschT.setText(msl.getString());
	            }
      	});
	 	setupschT.setEditable(false);

		schdisPanel.add(new PAMSLabel("District"));
	 	schdisPanel.add(setupdisC);
	 	schdisPanel.add(new PAMSLabel("School"));
	 	schdisPanel.add(setupschT);

		// SchoolMessenger preference and the location of the student pictures (local or server)
		
		schoolMessengerCB.setSelected(hasSchoolMessenger());
		// hasSchoolMessenger, called just above, also selects the local or server radio button
		// from the stored preferences.
		schoolMessengerCB.setBackground(PamsColor.DK_PANEL);
		schoolMessengerCB.setForeground(PamsColor.YELLOW);
		activePanel.add(schoolMessengerCB);
		localCB.setOpaque(false);
		serverCB.setOpaque(false);
		ButtonGroup picG = new ButtonGroup();
		picG.add(localCB);
		picG.add(serverCB);
		photoPanel.add(new PAMSLabel("Location of Pictures"));
		photoPanel.add(localCB);
		photoPanel.add(serverCB);
		setupPanel.setBackground(PamsColor.DK_PANEL);
		setupD.setBackground(PamsColor.DK_PANEL);
		schdisPanel.setBackground(PamsColor.DK_PANEL);
		activePanel.setBackground(PamsColor.DK_PANEL);
		photoPanel.setBackground(PamsColor.DK_PANEL);
		setupPanel.add(new PAMSLabel("Year to Search"));
		setupPanel.add(setupYearB);
	 	setupD.setSize(new Dimension(width, height));
	 	setupD.setBackground(PamsColor.DK_PANEL);
	 	setupD.setTitle("JGradebook Setup");
	 	setupD.setLocation(getSize().width - width, getSize().height - height - 30);
	 	sd.add(setupPanel);
	 	sd.add(schdisPanel);
	 	sd.add(activePanel);
		sd.add(photoPanel);
	 	sd.add(setupOkB);
	 	// Order matters. The context is filled from the controls, the preferences are saved, a
	 	// grading scale is ensured, and the school title is set. getTeachers can then auto-select
	 	// a teacher and load the sections, and only after that is the grid swapped in for the
	 	// logo.
	 	setupOkB.addActionListener(new ActionListener() {
  			public void actionPerformed(ActionEvent e) {
	 			setupD.setVisible(false);

		 		context.setVersion(getVersion());
			 	context.setYear(setupYearB.getSelectedItem().toString());
			 	context.setSchool(setupschT.getText());
			 	context.setDistrict((String)setupdisC.getSelectedItem());
				context.doSendMsg = schoolMessengerCB.isSelected();
				context.isLocal = localCB.isSelected();
				setSchoolMessenger(schoolMessengerCB.isSelected());
			 	// Makes sure a scale record exists for this school and year before any grade is
			 	// shown; see checkSchoolSnuScales.
			 	checkSchoolSnuScales(true);
			 	getSchoolName();
			 	getTeachers();

			 	getContentPane().remove(logoButton);
			 	getContentPane().add(toolBar, BorderLayout.NORTH);
			 	getContentPane().add(mainPanel);
			 	pack();
			 	repaint();
			 	}
		 	});
		setupD.setVisible(true);
		}

	/**
	 * Returns if the user prefers to have Parent messenger enabled, and selects the stored
	 * picture location (local or server).
	 */
	private boolean hasSchoolMessenger() {
		// Reads all preferences for this program. Missing keys count as "false", so with no stored
		// preferences messaging is off and the server radio button is selected.
		boolean value = false;
		String schoolMessengerCBS = "";
		String localCBS = "";
		try {
			ResultSet rs = prefs.getAllPreference("grJGradebook");
			while (rs.next()) {
				String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
				String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
				if (keyCode.equals("schoolMessengerCBS")) {
					schoolMessengerCBS = keyValue;
					continue;
					}
				if (keyCode.equals("localCBS")) {
					localCBS = keyValue;
					}
				} 
			} 
			catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		
		value = schoolMessengerCBS.equals("true");
		localCB.setSelected(localCBS.equals("true"));
		serverCB.setSelected(!localCB.isSelected());
		return value;
		}

	/**
	 * Sets the user preference for using messenger or not.
	 * @param value
	 */
	private void setSchoolMessenger(boolean value) {
		try {
			// Both preferences are written as the strings "true" or "false", which
			// hasSchoolMessenger compares against.
			prefs.setPreference("schoolMessengerCBS", value ? "true" : "false"); //set the pref
			prefs.setPreference("localCBS", localCB.isSelected() ? "true" : "false"); //set the pref
			}
		catch (Exception e) {
			e.printStackTrace();
			}
		}

	// District 900 may choose from every district of the year; others only get their own
	private JComboBox getDistricts() {
		// Any SQLException while listing districts, or a district other than 900, leaves the list
		// holding only the context's district.
		JComboBox tempBox=new JComboBox();

		if (context.getDistrict().equals("900")) {
			try {
				PreparedStatement pstmt=context.getDataLink().prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict", false);
				pstmt.setString(1, context.getYear());
				ResultSet rs=pstmt.executeQuery();
				rs.first();
	                                do {
	                                    	tempBox.addItem(rs.getString("spdistrict"));
	                                        }
				while (rs.next());
				rs.close();
				rs=null;
				pstmt.close();
				pstmt=null;
				}
			catch (SQLException sqle) {
				tempBox.addItem(context.getDistrict());
				}
			}
		else {
			tempBox.addItem(context.getDistrict());
			}
		return tempBox;
		}

	// Lists the setup years and selects the current one
	private JComboBox getYears() {
		JComboBox tempBox=new JComboBox();
		String stuyear;
		int rowIndex=0;

		// Lists each setup year from the first cell of each row, then sets the context year to the
		// current year. setSelectedItem leaves the selection unchanged when that year is missing,
		// because the combo is made editable only after this returns.
		PCLDataLink pcldLink=new PCLDataLink(Master.getConnection());
		PamsData pd=SetupValue.getYears(pcldLink);
		try {
			pd.beforeFirst();
			while (pd.next()) {
				stuyear=pd.getCell(0,rowIndex);
				tempBox.addItem(stuyear);
				rowIndex++;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		GetCurrYear getCurrYear = new GetCurrYear();
		context.setYear(getCurrYear.getDate());

		tempBox.setSelectedItem(context.getYear());
		return tempBox;
		}

	/**
	* Handles the opening and closing of the Lock Screen.
	*/
	void logoButton_actionPerformed(ActionEvent e) {
		// Outside locked mode the logo reopens setup; in locked mode it asks for the unlock
		// password.
		if (!inLockedMode) {
		    setupDialog();
			setMenuItemsEnabled(true);
	        }
	    else if (inLockedMode) {
			try {
 			    grScreenLockDialog lock = new grScreenLockDialog(this, PCode);
			    getContentPane().remove(logoButton);
			    getContentPane().add(toolBar, BorderLayout.NORTH);
			    getContentPane().add(mainPanel);
			    menubar.setVisible(true);
			    pack();
			    repaint();
			    inLockedMode = false;
			    }
			catch (Exception exception) {
				inLockedMode = true;
				}
			}
		}

	/**
	* This method returns the current School Year minus one year.
	*/
	private String getPriorSchoolYear() {
		// Turns a four-digit school year such as "1415" into the prior one, "1314": the first two
		// digits, minus one, padded to two digits, followed by the old first year. The +100/-100
		// pair leaves values 0 to 99 unchanged. "0001" gives "99" + "00" = "9900".
		String stuyear = "";
		int lastyr = Integer.parseInt(context.getYear().substring(0,2));
		int nextyr = 0;
		lastyr+=100;
		if (lastyr>=100) {
			lastyr-=100;
			}
		stuyear = Integer.toString(lastyr > 0 ? lastyr - 1 : 99);
    	int yearLen = stuyear.length();
		for (int b = yearLen; b < 2; b++) {
			stuyear = "0" + stuyear;
			}
		nextyr=lastyr;
		if (nextyr>=100) {
			nextyr-=100;
			}
		String stunyear = Integer.toString(nextyr);
	    yearLen = stunyear.length();
	    for (int b = yearLen; b < 2; b++) {
			stunyear = "0" + stunyear;
			}
		stuyear = stuyear + stunyear;
		return stuyear;
		}

	/**
	 * Looks for this school's scale record (rectype '02') for the given year. Missing: fall back
	 * to the district's. Present for the current year: nothing to do. Present only for the prior
	 * year: copy it into the current year. The chain ends at a default scale, because the
	 * prior-year branch never calls back with currentYear true.
	 */
	private void checkSchoolSnuScales(boolean currentYear)
	{
		PreparedStatement ppcs = null;
		ResultSet rs = null;
		String schoolyear = (currentYear?context.getYear():getPriorSchoolYear());
		try
		{
			// LIKE with a trailing % matches any district and school codes that start with the
			// context values.
			ppcs = context.getDataLink().prepareStatement("SELECT * FROM grjgradebook WHERE year = ? AND district like ? and school like ? and rectype = '02'",false);
			ppcs.setString(1,schoolyear);
			ppcs.setString(2,context.getDistrict() + "%");
			ppcs.setString(3,context.getSchool() + "%");
			rs = ppcs.executeQuery();
			// last() moves to the final matching row, so a copy takes its values from that row.
			if(!rs.last())
			{
				checkDistrictSnuScales(currentYear);
			}
			else
			if(!currentYear)
			{
				// copy the prior year's school scale into the current year
				int columns = rs.getMetaData().getColumnCount();
				// Builds the INSERT from the result's own columns. Column 1 and any column
				// starting with "recnum" are skipped, the year becomes the current year, nulls go
				// in as literal null, and other values are trimmed with '/' replaced by a
				// backslash before being bound.
				String col = "";
				String value = "";
				StringBuffer insertst = new StringBuffer("INSERT INTO grjgradebook (");
				StringBuffer values = new StringBuffer(") VALUES (");
				java.util.ArrayList<String> params = new java.util.ArrayList<String>();
				boolean first = true;
				for(int ii=2;ii<=columns;ii++)
				{
					col = rs.getMetaData().getColumnName(ii);
					if(!col.startsWith("recnum"))
					{
						if(first)
							insertst.append(col);
						else
							insertst.append("," + col);
						if(col.equals("year"))
						{
							if(first)
								values.append("?");
							else
								values.append(",?");
							params.add(context.getYear());
						}	
						else
						{
							value = rs.getString(ii);
							if(value == null && !first)
								values.append(",null");
							else
							if(value == null && first)
								values.append("null");
							else
							if(value != null)
							{
								value = value.trim();
								value = value.replace('/','\\');
								
								if(first)
									values.append("?");
								else
									values.append(",?");
								params.add(value);
							};		
						};
						first = false;
					};		
				};	
				insertst.append(values.toString() + ")");
				ppcs = context.getDataLink().prepareStatement(insertst.toString(),false);
				for(int pp=0;pp<params.size();pp++)
					ppcs.setString(pp + 1,params.get(pp));
				ppcs.executeUpdate();
			};
		}
		catch(SQLException ee)
		{
			showErrorDialog("SQL Exception",ee.getMessage());
		}
		
		finally{if(rs != null) {try {rs.close(); rs = null;} catch(SQLException ignore) {rs = null;}} if(ppcs != null) {try {ppcs.close(); ppcs = null;} catch(SQLException ignore) {ppcs = null;}};}				
	}

	/**
	 * District-level fallback. Nothing for the current year tries the school's prior-year record,
	 * and nothing for the prior year creates the default scale. A record that is found is copied
	 * with this school and the current year filled in.
	 */
	private void checkDistrictSnuScales(boolean currentYear)
	{
		PreparedStatement ppcs = null;
		ResultSet rs = null;
		String schoolyear = (currentYear?context.getYear():getPriorSchoolYear());
		try
		{
			ppcs = context.getDataLink().prepareStatement("SELECT * FROM grjgradebook WHERE year = ? AND district like ? and rectype = '02'",false);
			ppcs.setString(1,schoolyear);
			ppcs.setString(2,context.getDistrict() + "%");
			rs = ppcs.executeQuery();
			if(!rs.last())
			{
				if(currentYear)
					checkSchoolSnuScales(false);
				else
					createDefaultSnuScale();
			}	
			else
			{
				// copy the district scale for this school and the current year
				int columns = rs.getMetaData().getColumnCount();
				String col = "";
				String value = "";
				StringBuffer insertst = new StringBuffer("INSERT INTO grjgradebook (");
				StringBuffer values = new StringBuffer(") VALUES (");
				java.util.ArrayList<String> params = new java.util.ArrayList<String>();
				boolean first = true;
				for(int ii=2;ii<=columns;ii++)
				{
					col = rs.getMetaData().getColumnName(ii);
					if(!col.startsWith("recnum"))
					{
						if(first)
							insertst.append(col);
						else
							insertst.append("," + col);
						if(col.equals("school"))
						{
							if(first)
								values.append("?");
							else
								values.append(",?");
							params.add(context.getSchool());
						}	
						else
						if(col.equals("year"))
						{
							if(first)
								values.append("?");
							else
								values.append(",?");
							params.add(context.getYear());
						}	
						else
						{
							value = rs.getString(ii);
							if(value == null && !first)
								values.append(",null");
							else
							if(value == null && first)
								values.append("null");
							else
							if(value != null)
							{
								value = value.trim();
								value = value.replace('/','\\');
								
								if(first)
									values.append("?");
								else
									values.append(",?");
								params.add(value);
							};		
						};
						first = false;
					};		
				};	
				insertst.append(values.toString() + ")");
				ppcs = context.getDataLink().prepareStatement(insertst.toString(),false);
				for(int pp=0;pp<params.size();pp++)
					ppcs.setString(pp + 1,params.get(pp));
				ppcs.executeUpdate();
			};
		}
		catch(SQLException ee)
		{
			showErrorDialog("SQL Exception",ee.getMessage());
		}
		finally{if(rs != null) {try {rs.close(); rs = null;} catch(SQLException ignore) {rs = null;}} if(ppcs != null) {try {ppcs.close(); ppcs = null;} catch(SQLException ignore) {ppcs = null;}};}				
	}

	private void createDefaultSnuScale()
	{
		PreparedStatement ppcs = null;
		
		try
		{
			// Inserts one rectype '02' row with fixed alpha and numeric bounds for the S, N and U
			// bands, tied to the context year, district and school.
			ppcs = context.getDataLink().prepareStatement("INSERT INTO GRJGRADEBOOK (rectype,s_low_alp,s_low_num,s_high_alp,s_high_num,n_low_alp,n_low_num,n_high_alp,n_high_num,u_low_alp,u_low_num,u_high_alp,u_high_num,year,district,school) VALUES ('02','1.500','79.500','2.000','100.00','0.500','69.500','1.499','79.499','0.000','0.000','0.499','69.499',?,?,?)",false);
			ppcs.setString(1,context.getYear());
			ppcs.setString(2,context.getDistrict());
			ppcs.setString(3,context.getSchool());
			ppcs.executeUpdate();
		}
		catch(SQLException sqle)
		{
			showErrorDialog("SQL Exception",sqle.getMessage());
		}
		finally{if(ppcs != null) {try {ppcs.close(); ppcs = null;} catch(SQLException ignore) {ppcs = null;}};}				
	}

	/**
	 * Loads the principal's name and the school phone from the sponsor record
	 * and sets the window title.
	 */
	public  void getSchoolName()
	{
		// Reads the sponsor row for this district, school and year, and builds the principal's
		// name from the title, first name and last name.
		try
		{
			PreparedStatement pstmtS = context.getDataLink().prepareStatement("SELECT SPNAME, SPPRINCTITLE, SPPRINCFNAME, SPPRINCLNAME, SPPHONE2 FROM SPONSOR WHERE SPDISTRICT = ? AND SPSCHOOL = ? AND SPYEAR = ?",false);
			pstmtS.setString(1, context.getDistrict());
			pstmtS.setString(2, context.getSchool());
			pstmtS.setString(3, context.getYear());
			grContext.debug(pstmtS.toString(),1);
			rs = pstmtS.executeQuery();
			if (rs.last())
			{
				String title = "";
				// Columns 2 to 4 are joined with single spaces and nulls skipped, leaving a
				// trailing space: "Dr." "A" "B" gives "Dr. A B ".
				for (int ii = 2; ii < 5; ii ++)
				{
					if (rs.getObject(ii) != null)
					{
						title += rs.getObject(ii);
						title = title.trim() + " ";
					}
				}
				context.setPrincipalName(title);
				context.setSchoolPhone(rs.getString("spphone2"));
			}
			rs.close();
			rs = null;
			pstmtS.close();
			pstmtS = null;
		}
		catch (SQLException e)
		{
			showErrorDialog(_SQLEXCEPTION ,e.getMessage());
			e.printStackTrace();
		}
		
		// The title is set even when the query failed, using whatever school name the context
		// holds.
		setTitle("JGradebook                          " + context.getSchoolName() + "                          " + "grJGradebook" + "-" + "02.12.14JM");

	}

		private void blinker(int value)
	{
		// Starts blinking one step prompt after stopping the other two. Each call creates a new
		// Timer, because a cancelled java.util.Timer cannot take new tasks. The first tick comes
		// after 10 ms, then one every second on the timer's own thread.
		if(value == 1)
		{
			beepblink1 = true;
			blinkerStop(2);
			blinkerStop(3);
			blink1 = new java.util.Timer();
			blink1.scheduleAtFixedRate(new BlinkTeacher(), 10, 1000L);
		};
		if(value == 2)
		{
			beepblink2 = true;
			blinkerStop(1);
			blinkerStop(3);
			blink2 = new java.util.Timer();
			blink2.scheduleAtFixedRate(new BlinkSection(), 10, 1000L);
		};
		if(value == 3)
		{
			beepblink3 = true;
			blinkerStop(1);
			blinkerStop(2);
			blink3 = new java.util.Timer();
			blink3.scheduleAtFixedRate(new BlinkTerm(), 10, 1000L);
		};		
	}

	private void blinkerStop(int value)
	{
		// 1 to 3 cancel one prompt, clear its flag and restore its label's yellow and black. 4
		// only cancels all three timers and leaves the flags and labels as they are; cleanup uses
		// it.
		if(value == 1)
		{
			if(blink1 != null)
				blink1.cancel();
			beepblink1 = false;
			teacherL.setBackground(PamsColor.YELLOW);
			teacherL.setForeground(PamsColor.BLACK);
		};
		if(value == 2)
		{
			if(blink2 != null)
				blink2.cancel();
			beepblink2 = false;
			sectionL.setBackground(PamsColor.YELLOW);
			sectionL.setForeground(PamsColor.BLACK);
		};		
		if(value == 3)
		{
			if(blink3 != null)
				blink3.cancel();
			beepblink3 = false;
			termL.setBackground(PamsColor.YELLOW);
			termL.setForeground(PamsColor.BLACK);
		};
		if(value == 4)
		{
			if(blink1 != null)
				blink1.cancel();
			if(blink2 != null)
				blink2.cancel();
			if(blink3 != null)
				blink3.cancel();
		};
		
	}

	/**
	 * Shows <code>STEP_1</code> in the status bar and toggles the colours of the teacher label.
	 */
	class BlinkTeacher extends TimerTask
	{
		/**
		 * Method run.
		 * @see java.util.TimerTask#run()
		 */
		public void run()
		{
			// Every tick rewrites the status bar with the step and swaps the label between red and
			// white and yellow and black. The test compares against the PamsColor.YELLOW instance
			// with ==, not equals.
			updateStatusBar(STEP_1, PamsColor.RED);
			if(teacherL.getBackground() == PamsColor.YELLOW)
			{
				teacherL.setBackground(PamsColor.RED);
				teacherL.setForeground(PamsColor.WHITE);
			}
			else
			{
				teacherL.setBackground(PamsColor.YELLOW);
				teacherL.setForeground(PamsColor.BLACK);
			};
		}

	}

	/**
	 * Same toggle as BlinkTeacher, for the section label and step 2.
	 */
	class BlinkSection extends TimerTask
	{
		/**
		 * Method run.
		 * @see java.util.TimerTask#run()
		 */
		public void run()
		{
			updateStatusBar(STEP_2, PamsColor.RED);
			if(sectionL.getBackground() == PamsColor.YELLOW)
			{
				sectionL.setBackground(PamsColor.RED);
				sectionL.setForeground(PamsColor.WHITE);
			}
			else
			{
				sectionL.setBackground(PamsColor.YELLOW);
				sectionL.setForeground(PamsColor.BLACK);
			};
		}

	}

	/**
	 * Same toggle, for the term label and step 3.
	 */
	class BlinkTerm extends TimerTask
	{
		/**
		 * Method run.
		 * @see java.util.TimerTask#run()
		 */
		public void run()
		{
			updateStatusBar(STEP_3, PamsColor.RED);
			if(termL.getBackground() == PamsColor.YELLOW)
			{
				termL.setBackground(PamsColor.RED);
				termL.setForeground(PamsColor.WHITE);
			}
			else
			{
				termL.setBackground(PamsColor.YELLOW);
				termL.setForeground(PamsColor.BLACK);
			};
		}

	}

  private void getTeachers() {
    // With security on and a login present, the teacher is found in stages. Stage one matches the
    // login's staff ID to a RESOURCE staff number, stage two matches its teacher name. Failing
    // both, a teacher-profile login with no schedule gets an error and only the placeholder.
    // Failing that, the full list is loaded. Selecting index 1 fires teacherCB_actionPerformed, so
    // the sections load at once.
    PreparedStatement pstmt = null;
    ResultSet securityRS = null;
    boolean notMatched = true;
    teacherCB.removeAllItems();
    teacherCB.addItem("SELECTION REQUIRED");
    if (hasKP & !LOGIN.equals("")) {
      // The admin menu stays disabled for a login tied to one teacher; only the full-list branches
      // enable it.
      adminMenu.setEnabled(false);
      try {
        // Matches RESOURCE to the login's ADMINPASS row by trimmed staff number, within the chosen
        // district, school and year; rows whose ADSCHOOL is '700' match any school. When several
        // rows match, last() takes the final one.
        pstmt = context.getDataLink().prepareStatement("SELECT RETEACHER FROM RESOURCE, ADMINPASS WHERE ADMINPASS.ADUSER = ? AND REDISTRICT = ADDISTRICT" +
            " AND (RESCHOOL = ADSCHOOL OR ADSCHOOL = '700') AND RTRIM(RESTAFFNUM) = RTRIM(ADMINPASS.ADID) AND RTRIM(ADMINPASS.ADID) != '' AND REDISTRICT = ? AND RESCHOOL = ?  AND REYEAR = ?", false);
        pstmt.setString(1, LOGIN);
        pstmt.setString(2, context.getDistrict());
        pstmt.setString(3, context.getSchool());
        pstmt.setString(4, context.getYear());
        context.debug(pstmt.toString(), 1);
        securityRS = pstmt.executeQuery();
        if (securityRS.last()) {
          teacherCB.addItem(securityRS.getString(1));
          teacherCB.setSelectedIndex(1);
          notMatched = false;
        }
      } catch (SQLException e) {
        context.debug("SQL Exception: " + e.getMessage(), 2);
      }
      finally {
        if (securityRS != null) {
          try {
            securityRS.close();
            securityRS = null;
          } catch (SQLException ignore) {
            securityRS = null;
          }
        }
        if (pstmt != null) {
          try {
            pstmt.close();
            pstmt = null;
          } catch (SQLException ignore) {
            pstmt = null;
          }
        }
      }
      if (notMatched) {
        try {
          // Same match as above, but by teacher name (ADTEA) instead of staff number.
          pstmt = context.getDataLink().prepareStatement("SELECT RETEACHER FROM RESOURCE, ADMINPASS WHERE ADMINPASS.ADUSER = ? AND REDISTRICT = ADDISTRICT" +
              " AND (RESCHOOL = ADSCHOOL OR ADSCHOOL = '700') AND RTRIM(RETEACHER) = RTRIM(ADMINPASS.ADTEA) AND REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ?", false);
          pstmt.setString(1, LOGIN);
          pstmt.setString(2, context.getDistrict());
          pstmt.setString(3, context.getSchool());
          pstmt.setString(4, context.getYear());
          context.debug(pstmt.toString(), 1);
          securityRS = pstmt.executeQuery();
          if (securityRS.last()) {
            teacherCB.addItem(securityRS.getString(1));
            teacherCB.setSelectedIndex(1);
            notMatched = false;
          }
        } catch (SQLException e) {
          context.debug("SQL Exception: " + e.getMessage(), 2);
        }
        finally {
          if (securityRS != null) {
            try {
              securityRS.close();
              securityRS = null;
            } catch (SQLException ignore) {
              securityRS = null;
            }
          }
          if (pstmt != null) {
            try {
              pstmt.close();
              pstmt = null;
            } catch (SQLException ignore) {
              pstmt = null;
            }
          }
        }
      }
      if (notMatched) {
        try {
          // A login with a teacher profile but no schedule rows is told to fix the security entry,
          // and the method returns with only the placeholder listed.
          pstmt = context.getDataLink().prepareStatement("SELECT ADTEA FROM ADMINPASS WHERE ADUSER = ? AND (ADPROFILE = 'TE' OR ADUSETYPE = 'TE')", false);
          pstmt.setString(1, LOGIN);
          context.debug(pstmt.toString(), 1);
          securityRS = pstmt.executeQuery();
          if (securityRS.last()) {
            String teacher = securityRS.getString(1);
            teacher = (teacher != null)?teacher.trim():"null";
            showErrorDialog("JPAMS Security Exception!",
                "'" + teacher + "' Was Found To Have A Teacher Profile" +
                ", But No\n" +
                context.getYear() + " Master Schedule Records Were Located For " +
                "'" + teacher + "'.\n\n" +
                "If '" + teacher + "' Is Not A Teacher, Remove The Teacher " +
                "Profile From JPAMS Security.\n" +
                "Else, Edit '" + teacher + "' In JPAMS Security To Match The" +
                " Teacher Name\n" +
                "As It Is Found In Your " + context.getYear() + " Master " +
                "Schedule.");
            securityRS.close();
            securityRS = null;
            pstmt.close();
            pstmt = null;
            // The return still runs the finally block; the result set and statement were already
            // closed and set to null, so its checks skip them.
            return;
          }
        } catch (SQLException e) {
          context.debug("SQL Exception: " + e.getMessage(), 2);
        }
        finally {
          if (securityRS != null) {
            try {
              securityRS.close();
              securityRS = null;
            } catch (SQLException ignore) {
              securityRS = null;
            }
          }
          if (pstmt != null) {
            try {
              pstmt.close();
              pstmt = null;
            } catch (SQLException ignore) {
              pstmt = null;
            }
          }
        }
      }
      if (notMatched) {
        try {
          // Full alphabetical list of the school's teachers for the year; the user chooses one,
          // and the admin menu is enabled.
          pstmt = context.getDataLink().prepareStatement("SELECT DISTINCT RETEACHER FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? ORDER BY RETEACHER", false);
          pstmt.setString(1, context.getDistrict());
          pstmt.setString(2, context.getSchool());
          pstmt.setString(3, context.getYear());
          context.debug(pstmt.toString(), 1);
          securityRS = pstmt.executeQuery();
          while (securityRS.next()) {
            teacherCB.addItem(securityRS.getString(1));
          }
          adminMenu.setEnabled(true);
        } catch (SQLException e) {
          showErrorDialog(_SQLEXCEPTION, e.getMessage());
        }
        finally {
          if (securityRS != null) {
            try {
              securityRS.close();
              securityRS = null;
            } catch (SQLException ignore) {
              securityRS = null;
            }
          }
          if (pstmt != null) {
            try {
              pstmt.close();
              pstmt = null;
            } catch (SQLException ignore) {
              pstmt = null;
            }
          }
        }
      }
    }
    else {
      try {
        pstmt = context.getDataLink().prepareStatement("SELECT DISTINCT RETEACHER FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? ORDER BY RETEACHER", false);
        pstmt.setString(1, context.getDistrict());
        pstmt.setString(2, context.getSchool());
        pstmt.setString(3, context.getYear());
        context.debug(pstmt.toString(), 1);
        securityRS = pstmt.executeQuery();
        while (securityRS.next()) {
          teacherCB.addItem(securityRS.getString(1));
        }
        adminMenu.setEnabled(true);
      } catch (SQLException e) {
        showErrorDialog(_SQLEXCEPTION, e.getMessage());
      }
      finally {
        if (securityRS != null) {
          try {
            securityRS.close();
            securityRS = null;
          } catch (SQLException ignore) {
            securityRS = null;
          }
        }
        if (pstmt != null) {
          try {
            pstmt.close();
            pstmt = null;
          } catch (SQLException ignore) {
            pstmt = null;
          }
        }
      }
    }
  }

  private void getSections() {
    String tmpCourse = "";
    // The combo's current text becomes the teacher name, so the placeholder text itself signals
    // "no teacher".
    context.setTeacherName((String)teacherCB.getSelectedItem());
    sectionCB.removeAllItems();
    sectionCB.addItem("SELECTION REQUIRED[]");
    if (context.getTeacherName().equals("SELECTION REQUIRED")) {
      if (!beepblink1)
        blinker(1);
      updateStatusBar(STEP_1, PamsColor.RED);
      return;
    }
    else if (beepblink1)
      blinkerStop(1);
    try {
      Vector sectionsV = new Vector(1,1);
      // Lists the teacher's sections that have a non-zero REGP1 to REGP4 count and are not
      // lock-denied, ordered by period, course and section.
      PreparedStatement pstmt = context.getDataLink().
          prepareStatement(
          "SELECT REPERIOD, RECOURSE, RESECTION, RESTAFFNUM, " +
          "RESEMESTER, RESEMESTER2, RESEMESTER3, RESEMESTER4, RECOMMENTS " +
          "FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? AND "
          + "RETEACHER = ? AND " +
          "(REGP1 > 0 OR REGP2 > 0 OR REGP3 > 0 OR REGP4 > 0) " + 
          "AND (RELOCKDENY != true or RELOCKDENY is null) " + 
          "ORDER BY REPERIOD, RECOURSE, RESECTION", false);
      pstmt.setString(1, context.getDistrict());
      pstmt.setString(2, context.getSchool());
      pstmt.setString(3, context.getYear());
      pstmt.setString(4, context.getTeacherName());
      context.debug(pstmt.toString(), 1);
      rs = pstmt.executeQuery();
      while (rs.next()) {
        // Item format, e.g. period "1", course "ENG", section "101" with semester flags Y and Y
        // and comment "Honors": "1 ENG [101]:S1:S2: Honors".
        tmpCourse = rs.getString(1).trim();
        tmpCourse += " " + rs.getString(2).trim();
        tmpCourse += " [" + rs.getString(3).trim() + "]";
        
        String comment = "";
        boolean S1 = false;
        boolean S2 = false;
        boolean S3 = false;
        boolean S4 = false;
        
        S1 = (rs.getString("RESEMESTER") != null) ? rs.getString("RESEMESTER").equals("Y") : false;
        S2 = (rs.getString("RESEMESTER2") != null)? rs.getString("RESEMESTER2").equals("Y") : false;
        S3 = (rs.getString("RESEMESTER3") != null) ? rs.getString("RESEMESTER3").equals("Y") : false;
        S4 = (rs.getString("RESEMESTER4") != null)? rs.getString("RESEMESTER4").equals("Y") : false;
        String recomm = (rs.getString("RECOMMENTS") != null)? rs.getString("RECOMMENTS").trim() : "";
        
        comment += S1 ? ":S1" : "";
        comment += S2 ? ":S2" : "";
        comment += S3 ? ":S3" : "";
        comment += S4 ? ":S4" : "";
        
        comment += recomm.isEmpty() ? "" : ": " + recomm; 
        if (!comment.isEmpty()) {
            tmpCourse += comment;
        }
        
        // Overwritten on every row, so the teacher ID ends up as the staff number of the last
        // section listed.
        context.setTeacherID(rs.getString(4));
        sectionsV.addElement(tmpCourse);
        sectionCB.addItem(tmpCourse);
      }
      // With fewer than four entries a second placeholder goes at the end: one section gives three
      // items, placeholder, section, placeholder.
      if (sectionCB.getItemCount() < 4)
        sectionCB.addItem("SELECTION REQUIRED[]");
      // A new preference manager and attribute manager are created for each teacher, so styles
      // follow that teacher's stored choices.
      grUserPrefManager userPrefManager = new grUserPrefManager(context);
      context.setUserPrefManager(userPrefManager);
      attributeManager = new grAttributeManager(context);
      attributeManager.init();
      context.setSectionVector(sectionsV);
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException e) {
      showErrorDialog(_SQLEXCEPTION, e.getMessage());
    }
    // load the column colors of the teacher's assignment types
    try {
      PreparedStatement pstmt = context.getDataLink().prepareStatement(
          "SELECT NAME, COLUMN_COLOR FROM ASSIGN_TYPE WHERE " +
          "DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ?",
          false);
      pstmt.setString(1, context.getDistrict());
      pstmt.setString(2, (context.getVocSchool().isEmpty())?context.getSchool():context.getVocSchool());
      pstmt.setString(3, context.getYear());
      pstmt.setString(4, context.getTeacherID());
      ResultSet rs = pstmt.executeQuery();
      Hashtable info = new Hashtable();
      while (rs.next()) {
          info.put(
              (rs.getString(1) != null)?rs.getString(1).trim():"",
              (rs.getString(2) != null)?rs.getString(2).trim():"");
      }
      centerModel.setColumnHash(info);
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException e) {
      showErrorDialog(_SQLEXCEPTION, e.getMessage());
    }
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    // Cancelling only forces the shared counter to the end; the worker sees it at its next loop
    // check.
    upload.stop();
  }

  void cancelJob_actionPerformed(ActionEvent e) {
    upload2.stop();
  }

  void cancelJob3Button_actionPerformed(ActionEvent e) {
    upload3.stop();
  }

  void teacherCB_actionPerformed(ActionEvent e) {
    // When a teacher's grid is loaded and uncommitted, it is committed before the change. A
    // declined commit puts the combo back to the index captured on focus and stops.
    setCursor(wCURSOR);
    if ( (context.getTeacherName() != null &&
          !context.getTeacherName().equals("SELECTION REQUIRED"))
        & notCommitted) {
      if (!commitGrades("teacherCB_actionPerformed()")) {
        teacherCB.setSelectedIndex(teacherCB_Index);
        return;
      }
      else {
        // check for duplicate assignment order values
        checkAssignmentOrder();
        notCommitted = false;
      }
    }
    context.setTeacherName((String)teacherCB.getSelectedItem());
    // Index 0 is the placeholder: the section and term lists are emptied and the teacher prompt
    // starts blinking.
    if (teacherCB.getSelectedIndex() < 1) {
      sectionCB.removeAllItems();
      termCB.removeAllItems();
      sectionCB.addItem("SELECTION REQUIRED[]");
      if (!beepblink1)
        blinker(1);
      updateStatusBar(STEP_1, PamsColor.RED);
      setCursor(dCURSOR);
      return;
    }
    else if (beepblink1)
      beepblink1 = false;

    getSections();
    setCursor(dCURSOR);
  }

	void sectionCB_actionPerformed(ActionEvent e) {

		// Commits the loaded section's grades before switching; a refusal puts the combo back.
		if (context.getSection() != null && (!context.getSection().equals("") & notCommitted)) {
			if (!commitGrades("sectionCB_actionPerformed()")) {
				sectionCB.setSelectedIndex(sectionCB_Index);
				return;
			} else {
				checkAssignmentOrder();
				notCommitted = false;
			}
		}

		context.setSection((String) sectionCB.getSelectedItem());

		// An empty section, as the context reads it, clears the grid to one blank row with nine
		// blank assignment columns. The teacher or section prompt then blinks, depending on what
		// is missing.
		if (context.getSection().equals("")) {
			try {
				column = defaultColumn;

				finalVector.removeAllElements();
				gradeVector.removeAllElements();
				studentVector.removeAllElements();
				sidnoVector.removeAllElements();

				Vector data = new Vector();
				for (int i = 0; i < 4; i++) {
					data.add("");
				}
				studentVector.add(data);

				sidnoVector.add("");

				data = new Vector();
				for (int i = 0; i < column.length; i++) {
					data.add("");
				}

				gradeVector.add(data);

				data = new Vector();
				data.add("");
				finalVector.add(data);

				objArray = vovArray.fixVector(studentVector, studentVector.size(), 4);
				leftModel.addRow(objArray);
				objArray = vovArray.fixVector(gradeVector, gradeVector.size(), column.length);
				centerModel.addRow(objArray, column);
				objArray = vovArray.fixVector(finalVector, finalVector.size(), 1);
				rightModel.addRow(objArray);

				((AbstractTableModel) leftTable.getModel()).fireTableStructureChanged();
				((AbstractTableModel) centerTable.getModel()).fireTableStructureChanged();
				((AbstractTableModel) rightTable.getModel()).fireTableStructureChanged();

				setColumnWidth();

				updateStatusBar(STEP_2, PamsColor.RED);

				if (context.getTeacherName() == null || context.getTeacherName().equals("") || context.getTeacherName().equals("SELECTION REQUIRED")) {

					termCB.removeAllItems();
					isEight = false;
					isFour = false;
					isNine = false;
					isSix = false;
					termCB.addItem("SELECTION REQUIRED []");
					if (!beepblink1) {
						blinker(1);
					}
					updateStatusBar(STEP_1, PamsColor.RED);

				} else {
					// The section prompt starts only when no teacher prompt is already blinking.
					if (!beepblink1 & !beepblink2) {
						blinker(2);
					}
					updateStatusBar(STEP_2, PamsColor.RED);
				}
				pack();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return;
		}

		if (beepblink2) {
			blinkerStop(2);
		}

		this.setCursor(wCURSOR);

		// Defaults restored for each section, so values from the previous section never carry over
		// when RESOURCE has no row.
		gradeLevel = "01";
		roomNumber = "-1";

		_COURSE = "";
		try {
			// Reads the section's grade level, course, room, vocational district and school, and
			// remote flag. When several rows match, the last row's values are kept.
			PreparedStatement pstmt = context.getDataLink().prepareStatement(
					"SELECT REGRADE, RECOURSE, REROOM, REVOCDISTRICT, REVOCSCHOOL, REISREMOTE FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? AND RESECTION = ? ", false);
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			pstmt.setString(4, context.getSection());

			context.debug(pstmt.toString(), 1);

			rs = pstmt.executeQuery();
			while (rs.next()) {
				gradeLevel = rs.getString(1);
				_COURSE = rs.getString(2);
				roomNumber = rs.getString(3);
				isRemoteSchool = rs.getBoolean("reisremote");
				context.setVocDistrict(rs.getString("revocdistrict") != null ? rs.getString("revocdistrict") : context.getDistrict());
				context.setVocSchool(rs.getString("revocschool") != null ? rs.getString("revocschool") : context.getSchool());
				isHomeSchool = (!isRemoteSchool && context.getDistrict().equals(context.getVocDistrict()) && (!context.getVocSchool().equals(context.getSchool())));
			}
			// A home-school section is read-only. Every other section gets back the access level
			// read at login.
			context.setPermit(isHomeSchool? "RO" : PERMIT);

			gradeLevel = gradeLevel != null ? gradeLevel.trim() : "";
			if (gradeLevel.equals("")) {
				gradeLevel = "01";
				showErrorDialog("Resource Grade Not Found", "No grade found in resource table for section [" + context.getSection() + "]");
			}

			_COURSE = _COURSE != null ? _COURSE.trim() : "";
			if (_COURSE.equals("")) {
				showErrorDialog("Resource Course Not Found", "No course found in resource table for section [" + context.getSection() + "]");
			}
			roomNumber = roomNumber != null ? roomNumber.trim() : "";
			context.setRoomNumber(roomNumber);
			context.setGradeLevel(gradeLevel);

			// A new grade manager for each section, configured from gradeAssistant's settings for
			// this grade level and course: alpha posting, floor, numeric and alpha scales,
			// rounding, exam waiver, negatives and ceiling.
			gradeManager = new grGradeManager(context);
			gradeManager.setRightModel(rightModel);
			gradeAssistant.setEnvironment(context.getYear(), context.getDistrict(), context.getSchool());
			gradeAssistant.getCourseValues(gradeLevel, _COURSE);
			context.setMarkingPeriodDate(gradeAssistant.getMPFromDates(gradeLevel));
			context.setPDF(gradeAssistant.getPDF());
			context.setCourseCode(gradeAssistant.getCourseCode());
			context.setIsBothTerms(gradeAssistant.isBothTerms());

			String newScheduleType = gradeAssistant.getScheduleType(gradeLevel);
			// A course that spans both terms always uses the nine-week schedule ("9").
			newScheduleType = gradeAssistant.isBothTerms() ? "9" : newScheduleType;
			gradeManager.isPostAlpha = gradeAssistant.isPostAlpha(gradeLevel);

			if (_COURSE.indexOf("!") > -1) {
				gradeManager.isPostAlpha = true;
			}

			gradeManager.setFloorType(gradeAssistant.useFloor(gradeLevel));
			gradeManager.setLowNumericScale(gradeAssistant.getLowNumerics(gradeLevel));
			gradeManager.setLowAlphaScale(gradeAssistant.getLowAlphas(gradeLevel));
			gradeManager.setLowSNUNumScale(gradeAssistant.getLowSNUNum());
			gradeManager.setLowSNUAlpScale(gradeAssistant.getLowSNUAlp());
			gradeManager.setRound(gradeAssistant.getRound());
			gradeManager.setFloor(gradeAssistant.getFloor());
			gradeManager.setExamWaiver(gradeAssistant.isWaveExamFloor());
			gradeManager.setAllowNegative(gradeAssistant.isAllowNegative());
			gradeManager.setCeiling(gradeAssistant.getCeiling());
			centerModel.gradeManager = gradeManager;
			int selectedMarkingPeriod = termCB.getSelectedIndex();

			// Rebuilds the term list when the schedule type changed outside a mass recalc, or when
			// no term is selected yet. Entry counts, placeholder included: "4" gives 9, "6" gives
			// 9, "8" gives 13, "9" gives 7.
			if ((!scheduleType.equalsIgnoreCase(newScheduleType) & !context.massRecalc) | selectedMarkingPeriod < 1) {
				scheduleType = newScheduleType;
				rebuild = true;
				termCB.removeAllItems();
				isEight = false;
				isFour = false;
				isNine = false;
				isSix = false;
				termCB.addItem("SELECTION REQUIRED []");
				switch (newScheduleType.charAt(0)) {
				case '4':
					isFour = true;
					termCB.addItem("1st 4x4 Term [P111]");
					termCB.addItem("2nd 4x4 Term [P222]");
					termCB.addItem("3rd 4x4 Term [P333]");
					termCB.addItem("4th 4x4 Term [P444]");
					termCB.addItem("1st Sem Exam [E111]");
					termCB.addItem("2nd Sem Exam [E222]");
					termCB.addItem("3rd Sem Exam [E333]");
					termCB.addItem("4th Sem Exam [E444]");
					break;
				case '6':
					isSix = true;
					termCB.addItem("1st Six Weeks [P111]");
					termCB.addItem("2nd Six Weeks [P212]");
					termCB.addItem("3rd Six Weeks [P313]");
					termCB.addItem("4th Six Weeks [P424]");
					termCB.addItem("5th Six Weeks [P525]");
					termCB.addItem("6th Six Weeks [P626]");
					termCB.addItem("1st Sem Exam  [E113]");
					termCB.addItem("2nd Sem Exam  [E226]");

					break;
				case '8':
					isEight = true;
					termCB.addItem("1st 4.5 Term [P111]");
					termCB.addItem("2nd 4.5 Term [P212]");
					termCB.addItem("3rd 4.5 Term [P323]");
					termCB.addItem("4th 4.5 Term [P424]");
					termCB.addItem("5th 4.5 Term [P535]");
					termCB.addItem("6th 4.5 Term [P636]");
					termCB.addItem("7th 4.5 Term [P747]");
					termCB.addItem("8th 4.5 Term [P848]");
					termCB.addItem("1st Sem Exam [E111]");
					termCB.addItem("2nd Sem Exam [E222]");
					termCB.addItem("3rd Sem Exam [E333]");
					termCB.addItem("4th Sem Exam [E444]");

					break;
				case '9':
					isNine = true;
					termCB.addItem("1st Nine Weeks [P111]");
					termCB.addItem("2nd Nine Weeks [P212]");
					termCB.addItem("3rd Nine Weeks [P424]");
					termCB.addItem("4th Nine Weeks [P525]");
					termCB.addItem("1st Sem Exam   [E113]");
					termCB.addItem("2nd Sem Exam   [E226]");
					break;

				default:
					showErrorDialog("ERROR!", "Schedule type settings could not be found for grade " + gradeLevel + ".\n" + "This may have occurred due to a lost connection to the server."
							+ "\n\nYou can try re-establishing a network connection by exiting\n"
							+ "and re-entering the gradebook.  If this occurs frequently, you\n" + "should notify your district`s technology coordinator.");

					break;
				}
				// A 4x4 or 4.5 schedule on a both-terms course is replaced by the nine-week list,
				// and the flags are set to match.
				if ((isFour | isEight) & gradeAssistant.isBothTerms()) {
					isFour = false;
					isEight = false;
					isNine = true;

					termCB.removeAllItems();
					termCB.addItem("SELECTION REQUIRED []");
					termCB.addItem("1st Nine Weeks [P111]");
					termCB.addItem("2nd Nine Weeks [P212]");
					termCB.addItem("3rd Nine Weeks [P424]");
					termCB.addItem("4th Nine Weeks [P525]");
					termCB.addItem("1st Sem Exam   [E113]");
					termCB.addItem("2nd Sem Exam   [E226]");
				}
				rebuild = false;

			} else if (context.massRecalc) {
				// During a mass recalc the list is always rebuilt from this section's type, so
				// every section is worked through its own terms.
				rebuild = true;
				termCB.removeAllItems();
				isEight = false;
				isFour = false;
				isNine = false;
				isSix = false;
				termCB.addItem("SELECTION REQUIRED []");
				switch (newScheduleType.charAt(0)) {
				case '4':
					isFour = true;
					termCB.addItem("1st 4x4 Term [P111]");
					termCB.addItem("2nd 4x4 Term [P222]");
					termCB.addItem("3rd 4x4 Term [P333]");
					termCB.addItem("4th 4x4 Term [P444]");
					termCB.addItem("1st Sem Exam [E111]");
					termCB.addItem("2nd Sem Exam [E222]");
					termCB.addItem("3rd Sem Exam [E333]");
					termCB.addItem("4th Sem Exam [E444]");
					break;
				case '6':
					isSix = true;
					termCB.addItem("1st Six Weeks [P111]");
					termCB.addItem("2nd Six Weeks [P212]");
					termCB.addItem("3rd Six Weeks [P313]");
					termCB.addItem("4th Six Weeks [P424]");
					termCB.addItem("5th Six Weeks [P525]");
					termCB.addItem("6th Six Weeks [P626]");
					termCB.addItem("1st Sem Exam  [E113]");
					termCB.addItem("2nd Sem Exam  [E226]");
					break;
				case '8':
					isEight = true;
					termCB.addItem("1st 4.5 Term [P111]");
					termCB.addItem("2nd 4.5 Term [P212]");
					termCB.addItem("3rd 4.5 Term [P323]");
					termCB.addItem("4th 4.5 Term [P424]");
					termCB.addItem("5th 4.5 Term [P535]");
					termCB.addItem("6th 4.5 Term [P636]");
					termCB.addItem("7th 4.5 Term [P747]");
					termCB.addItem("8th 4.5 Term [P848]");
					termCB.addItem("1st Sem Exam [E111]");
					termCB.addItem("2nd Sem Exam [E222]");
					termCB.addItem("3rd Sem Exam [E333]");
					termCB.addItem("4th Sem Exam [E444]");
					break;
				case '9':
					isNine = true;
					termCB.addItem("1st Nine Weeks [P111]");
					termCB.addItem("2nd Nine Weeks [P212]");
					termCB.addItem("3rd Nine Weeks [P424]");
					termCB.addItem("4th Nine Weeks [P525]");
					termCB.addItem("1st Sem Exam   [E113]");
					termCB.addItem("2nd Sem Exam   [E226]");
					break;
				default:
					showErrorDialog("ERROR!", "Schedule type settings could not be found for grade " + gradeLevel + ".\n" + "This may have occurred due to a lost connection to the server."
							+ "\n\nYou can try re-establishing a network connection by exiting\n"
							+ "and re-entering the gradebook.  If this occurs frequently, you\n" + "should notify your district`s technology coordinator.");
					break;
				} // end switch
				if ((isFour | isEight) & gradeAssistant.isBothTerms()) {
					isFour = false;
					isEight = false;
					isNine = true;

					termCB.removeAllItems();
					termCB.addItem("SELECTION REQUIRED []");
					termCB.addItem("1st Nine Weeks [P111]");
					termCB.addItem("2nd Nine Weeks [P212]");
					termCB.addItem("3rd Nine Weeks [P424]");
					termCB.addItem("4th Nine Weeks [P525]");
					termCB.addItem("1st Sem Exam   [E113]");
					termCB.addItem("2nd Sem Exam   [E226]");
				}
				rebuild = false;
			}
			// The index read before the rebuild is reapplied when the new list still has that
			// position. Index 0 is always the "SELECTION REQUIRED" entry.
			if (!context.massRecalc && selectedMarkingPeriod < termCB.getItemCount()) {
				// setSelectedIndex fires the combo's action event even for the same index, so
				// termCB_actionPerformed runs here with rebuild false and loads this section's
				// grid. Index 10 from a 13-entry list is not reapplied to a 7-entry one.
				termCB.setSelectedIndex(selectedMarkingPeriod);
			}
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;

		} catch (SQLException ee) {
			showErrorDialog(_SQLEXCEPTION, "" + ee);
		}

		updateStatusBar(STEP_3, PamsColor.RED);
		this.setCursor(dCURSOR);
	}

	void termCB_actionPerformed(ActionEvent e) {
		// Commits the shown grid before changing term; a refusal puts the combo back to its focus
		// index.
		if (notCommitted) {
			if (!commitGrades("termCB_actionPerformed()")) {
				termCB.setSelectedIndex(termCB_Index);
				return;
			}
		}

		if (context.getSection().equals("")) {
			return;
		}

		// The placeholder is chosen. The term prompt blinks only if no teacher or section prompt
		// is already blinking.
		if (termCB.getSelectedIndex() < 1) {
			if (!beepblink1 & !beepblink2 & !beepblink3) {
				blinker(3);
			}
			updateStatusBar(STEP_3, PamsColor.RED);
			return;
		}

		if (beepblink3) {
			blinkerStop(3);
		}

		// The combo text is handed to the context, which supplies the period code such as "P111"
		// that loadTable compares against.
		context.setMarkingPeriod((String) (termCB.getSelectedItem()));

		context.getLockedTerms();

		// The term count matching the schedule flags lets the context decide whether this term is
		// locked.
		if (isSix) {
			context.setTermLocked(6);
		} else if (isNine) {
			context.setTermLocked(9);
		} else if (isFour) {
			context.setTermLocked(4);
		} else if (isEight) {
			context.setTermLocked(8);
		}


		// A mass recalc skips locked terms entirely: no floor or ceiling update and no load.
		if (context.massRecalc & context.isTermLocked()) {
			return;
		}
		gradeManager.setFloor(gradeAssistant.getFloor());
		gradeManager.setCeiling(gradeAssistant.getCeiling());
		updateStatusBar(null, PamsColor.YELLOW);

		// From here on a grid is shown whose edits must be committed before the next selection
		// change.
		notCommitted = true;
		if (!rebuild) {
			loadTable();
		}
	}

	// ==============================================================
	// Direct access
	// ==============================================================

	private ResultSet getAssign(PreparedStatement s) throws SQLException {
		// Thin wrappers that each run one prepared query; loadTable calls one per step.
		return s.executeQuery();
	}

	private ResultSet getGrades(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getGrades2(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getSem(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getStu(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getStu2(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getAssignGrades(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getAssignGrades2(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getAssignGrades3(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

    /**
     * Rebuilds all three tables for the selected section and term. Assignments become the columns,
     * scheduled students the rows, with each student's grade per assignment and marking-period
     * final. Students who left but hold graded work are appended as dropped rows. The lock keeps
     * mass workers and the event thread from loading at the same time, and finally releases it on
     * every return.
     */
    public void loadTable() {
        tableLock.lock();
         GradeManager gManager = null;
        // Both status buttons go back to green, because the previous student's colours no longer
        // apply.
        jhealthB.setColor(PamsColor.COL_GREEN);
        jhealthB.setForeground(PamsColor.BLACK);

        jspedB.setColor(PamsColor.COL_GREEN);
        jspedB.setForeground(PamsColor.BLACK);


        try {
            context.debug("LOADING TABLE...", 0);
            context.needUpdate = false;

            // Returns without loading when the section, marking period or term combo is unset. The
            // finally block still unlocks.
            if( context.getSection().equals("")) {
                return;
            }

            if( context.getMarkingPeriod().equals("")) {
                return;
            }

            if(termCB.getSelectedIndex()  < 1) {
                return;
            }

            try {


                // Defaults for a section with no assignments: one blank header and one zero
                // RECNUM, so the grid still has one column.
                column = new Object[] {" "};
                int[] assigRecnum = new int[] {0};
                Object[] grades = new Object[] {" "};

                finalVector.removeAllElements();
                gradeVector.removeAllElements();
                studentVector.removeAllElements();
                sidnoVector.removeAllElements();


                // Visible assignments (DISPLAY not 'Y') for the section and period, at the school
                // or its vocational school, in stored order then by name. column[] and
                // assigRecnum[] are filled in step, so index i pairs a header with its RECNUM.
                String sqlString = "SELECT DISTINCT ASSIGN.* FROM ASSIGN, RESOURCE WHERE REDISTRICT = ? "+
                 " AND DISTRICT = REDISTRICT AND (RESCHOOL = ? OR REVOCSCHOOL = ?) AND (SCHOOL = RESCHOOL OR SCHOOL = REVOCSCHOOL) "+
                 "AND REYEAR = ? AND YEAR = REYEAR "+
                 "AND RESECTION = ? AND SECTION = RESECTION "+
                 "AND MARKING_PERIOD = ? "+
                 "AND (DISPLAY != 'Y' OR DISPLAY IS NULL) "+
                 "ORDER BY ORDER_INDEX, NAME";

                 PreparedStatement pstmt = context.getDataLink().prepareStatement(sqlString,false);

                 pstmt.setString(1,context.getDistrict());
                 pstmt.setString(2,context.getSchool());
                 pstmt.setString(3,context.getSchool());
                 pstmt.setString(4,context.getYear());
                 pstmt.setString(5,context.getSection());
                 pstmt.setString(6,context.getMarkingPeriod());
                 context.debug("1:"+pstmt.toString(),1);

                ResultSet rs = getAssign(pstmt);

                if (rs.last()) {
                    int i = rs.getRow();
                    column = new Object[i];
                    assigRecnum = new int[i];
                    grades = new Object[i];
                    rs.beforeFirst();

                    int x = 0;
                    while (rs.next()) {
                        assignment = new grAssignment(context, rs);
                        column[x] = assignment;
                        assigRecnum[x] = assignment.getRecnum();
                        x++;
                    }
                }

                studentVector = new Vector();
                sidnoVector = new Vector();
                gradeVector = new Vector();
                finalVector = new Vector();
                Vector dropStudentVector = new Vector();
                Vector dropGradeVector = new Vector();
                Vector dropFinalVector = new Vector();



                // nine-week schedules shift the later recording periods down by one
                String recPd = context.getRecPeriod();
                // Nine-week schedules number their recording periods differently: "4" becomes "3"
                // and "5" becomes "4". The "5" test runs second and "4" has already become "3", so
                // each value shifts only once.
                if(isNine){
                    if(recPd.equals("4")){
                        recPd = "3";
                    }
                    if(recPd.equals("5")){
                        recPd = "4";
                    }
                }

                boolean S1 = false;
                boolean S2 = false;
                boolean S3 = false;
                boolean S4 = false;

                try {
                    // Reads the section's semester flags; if several rows match, the last row's
                    // flags are used.
                    pstmt = context.getDataLink().prepareStatement("SELECT RESEMESTER, RESEMESTER2, RESEMESTER3, RESEMESTER4 FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? AND RESECTION = ?",false);
                    pstmt.setString(1,context.getDistrict());
                    pstmt.setString(2,context.getSchool());
                    pstmt.setString(3,context.getYear());
                    pstmt.setString(4,context.getSection());

                    context.debug(pstmt.toString(),1);

                    ResultSet rs2 = getSem(pstmt);
                    while(rs2.next()){
                        S1 = (rs2.getString("RESEMESTER") != null) ? rs2.getString("RESEMESTER").equals("Y"): false;
                        S2 = (rs2.getString("RESEMESTER2") != null) ? rs2.getString("RESEMESTER2").equals("Y"): false;
                        S3 = (rs2.getString("RESEMESTER3") != null) ? rs2.getString("RESEMESTER3").equals("Y"): false;
                        S4 = (rs2.getString("RESEMESTER4") != null) ? rs2.getString("RESEMESTER4").equals("Y"): false;
                    }
                    rs2.close(); rs2 = null;
                    pstmt.close(); pstmt = null;

                } catch (SQLException e) {
                    e.printStackTrace();
                }


                try {
                    // A failure here is only logged, leaving gManager null; the later calls on it
                    // then fail into the outer catch.
                    gManager = new GradeManager(Master.getConnection(), context.getDistrict(), context.getSchool(), context.getYear(), context.getUser(),"(JG)",context.getVersion());
                    gManager.setSection(context.getSection());
                }
                catch(Exception e)
                    {
                    context.debug(e.getMessage(),2);
                }


                if (isRemoteSchool) {
                    sqlString = "SELECT STU0001.* FROM STU0001, SCHEDPRD, RESOURCE WHERE REDISTRICT = ? " +
                            "AND STDISTRICT = REDISTRICT AND SCDISTRICT = REDISTRICT " +
                            "AND RESCHOOL = ? AND (STSCHOOL = RESCHOOL OR REVOCSCHOOL = RESCHOOL) AND SCSCHOOL = STSCHOOL " +
                            "AND REYEAR = ? AND STYEAR = REYEAR AND SCYEAR = REYEAR " +
                            "AND STSIDNO = SCSIDNO AND (STLCODE is null OR STLCODE = '') AND RESECTION = ? AND SCSEC = RESECTION " +
                            "AND (SCGRDPRD = ? OR SCGRDPRD = ?) AND RESTAFFNUM = SCSTAFFNUM ORDER BY STLNAME,STFNAME,STSUFFIX,STMIDNAME, STEDATE DESC";
                } else {

                    sqlString = "SELECT STU0001.* FROM STU0001, SCHEDPRD WHERE STDISTRICT = ? AND STSCHOOL = ? " +
                            "AND STDISTRICT = SCDISTRICT AND SCSCHOOL = STSCHOOL AND STYEAR = ? AND SCYEAR = STYEAR " +
                            "AND STSIDNO = SCSIDNO AND (STLCODE is null OR STLCODE = '') AND SCSEC = ? " +
                            "AND (SCGRDPRD = ? OR SCGRDPRD = ?) ORDER BY STLNAME,STFNAME,STSUFFIX,STMIDNAME, STEDATE DESC";
                }


                 pstmt = context.getDataLink().prepareStatement(sqlString,false);
                 pstmt.setString(1, context.getDistrict());
                 pstmt.setString(2, context.getSchool());
                 pstmt.setString(3, context.getYear());
                 pstmt.setString(4, context.getSection());


                 // Parameters 5 and 6 are the grading periods (SCGRDPRD) a student may be
                 // scheduled in. Both-terms courses map the period code: P111 gives 1,1, P212
                 // gives 2,2, P424 gives 3,3, P525 gives 4,4, E113 gives 1,2, E226 gives 3,4.
                 if(gradeAssistant.isBothTerms()){
                     String sem1 = "1";
                     String sem2 = "1";
                     if(context.getMarkingPeriod().equals("P111")){
                        sem1 = "1";
                        sem2 = "1";
                     }else if(context.getMarkingPeriod().equals("P212")){
                        sem1 = "2";
                        sem2 = "2";
                     }else if(context.getMarkingPeriod().equals("P424")){
                        sem1 = "3";
                        sem2 = "3";
                     }else if(context.getMarkingPeriod().equals("P525")){
                        sem1 = "4";
                        sem2 = "4";
                     }else if(context.getMarkingPeriod().equals("E113")){
                        sem1 = "1";
                        sem2 = "2";
                     }else if(context.getMarkingPeriod().equals("E226")){
                        sem1 = "3";
                        sem2 = "4";
                     }

                     pstmt.setString(5, sem1);
                     pstmt.setString(6, sem2);
                 }
                 else if(gManager.isOneSemester() && gManager.isEOC()){


                     // One-semester end-of-course sections take both periods of the exam's half,
                     // E222 or E226 giving 1 and 2 and E444 giving 3 and 4. Other periods use the
                     // context semester twice.
                     if(context.getMarkingPeriod().equals("E222") || context.getMarkingPeriod().equals("E226")){
                        pstmt.setString(5, "1");
                        pstmt.setString(6, "2");
                     }else if(context.getMarkingPeriod().equals("E444")){
                        pstmt.setString(5, "3");
                        pstmt.setString(6, "4");
                     }else{
                        pstmt.setString(5, context.getSemester());
                        pstmt.setString(6, context.getSemester());
                     }


                 }
                 else {
                      pstmt.setString(5, context.getSemester());
                      pstmt.setString(6, context.getSemester());
                 }

                context.debug(pstmt.toString(),1);



              System.out.println(pstmt.toString());

              rs = getStu(pstmt);


                String tmpSidno = "";
                String sidnoList = "";
                while (rs.next()) {

                    // The query orders by name and then entry date, newest first, so a student's
                    // repeat rows arrive together when they sort next to each other, and only the
                    // first, most recent one is kept.
                    student = new grStudent(rs);

                    if(tmpSidno.equals(student.getSidno()) ){
                        continue;
                    }
                    else {
                      tmpSidno = student.getSidno();
                    }

                    // A non-empty leave code marks the student dropped; the row goes to the drop
                    // vectors and later sorts below the active students.
                    if(!student.getLeaveCode().equals("")){
                        student.isDropped = true;
                    }


                    Vector data = new Vector();
                    data.add("");
                    data.add(student.getSidno());
                    data.add(student);
                    data.add(student.getGrade());




                    sidnoList += student.getSidno() + ",";

                    if(student.isDropped) {
                        dropStudentVector.add(data);
                    } else {
                        studentVector.add(data);
                    }
                    sidnoVector.add(student.getSidno());
                    data = new Vector();

                    // grades[] is reused for each student and must be cleared, so no grade from
                    // the previous row fills this student's empty columns.
                    for(int z = 0; z < grades.length; z++){
                        grades[z] = null;
                    }


                    pstmt = context.getDataLink().prepareStatement("SELECT * FROM ASSIGN_GRADE WHERE AGDISTRICT = ? AND AGYEAR = ? " +
                      "AND SIDNO = ? AND SECTION = ? AND MARKING_PERIOD = ? ",false);



                    pstmt.setString(1, context.getDistrict());
                    pstmt.setString(2, context.getYear());
                    pstmt.setString(3, student.getSidno());
                    pstmt.setString(4, context.getSection());
                    pstmt.setString(5, context.getMarkingPeriod());

                    context.debug("3: "+pstmt.toString(),1);




                    ResultSet gradesRS = getAssignGrades(pstmt);
                    PreparedStatement gradesStmt = pstmt;

                    // Each stored grade is placed in the column whose RECNUM matches. With two
                    // records for one column, the blank one is deleted; when both hold values, the
                    // one already placed is deleted and the one read later is kept.
                    if (gradesRS.first()) {

                      gradesRS.beforeFirst();
                      while (gradesRS.next()) {

                          int tmpRecord = gradesRS.getInt("ASSIGN_RECNUM");

                          for (int i = 0; i < assigRecnum.length; i++) {

                              if (assigRecnum[i] == tmpRecord) {

                                  grade = new grGrade(context, student, (grAssignment) column[i],gradesRS);
                                  if (student.isDropped) {
                                      grade.DROPPED = "D";
                                  }


                                  // duplicate grade record: delete the blank one, otherwise the older one
                                  if(grades[i] != null){
                                      System.out.print("We have a duplicate.");

                                      grGrade oldGrade = (grGrade) grades[i];

                                      if(oldGrade.getAdjustedValue().trim().equals("")){
                                          pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                          pstmt.setInt(1,oldGrade.getRecnum());
                                          context.debug(pstmt.toString(),1);
                                          pstmt.executeUpdate();
                                          grades[i] = grade;

                                          break;
                                      }


                                      else if(grade.getAdjustedValue().trim().equals("")){
                                          pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                          pstmt.setInt(1,grade.getRecnum());
                                          context.debug(pstmt.toString(),1);
                                          pstmt.executeUpdate();
                                          break;
                                      }


                                      else {
                                        pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                        pstmt.setInt(1,oldGrade.getRecnum());
                                        context.debug(pstmt.toString(),1);
                                        pstmt.executeUpdate();
                                        grades[i] = grade;
                                        break;
                                      }

                                  }

                                  grades[i] = grade;

                                  break;
                              }
                          }

                      }

                      // Columns with no stored grade get a new blank grGrade. The blank " " header
                      // is not an assignment, so the ClassCastException path puts a plain " " in
                      // that cell.
                      for (int i = 0; i < assigRecnum.length; i++) {
                          if (grades[i] == null) {
                            try {
                                  grade = new grGrade(context, student, (grAssignment) column[i]);
                                  if (student.isDropped) {
                                      grade.DROPPED = "D";

                                  }

                                  grades[i] = grade;
                            } catch (ClassCastException cce) {
                                grades[i] = " ";
                            }
                          }
                      }

                      // Students with no grade records at all get a fresh grade object for every
                      // column.
                      context.debug(student.getSidno() + " LOADED", 0);
                    } else if (!gradesRS.first()) { //no grade records yet, create new ones

                      context.debug("No Assignment Grade Records found for " + student.getSidno() + " - Creating " + assigRecnum.length + " new grade records.", 0);

                      for (int i = 0; i < column.length; i++) {
                        try {
                            grade = new grGrade(context, student, (grAssignment) column[i]);
                            if (student.isDropped) {
                                grade.DROPPED = "D";
                            }


                            grades[i] = grade;
                        } catch (ClassCastException cce) {
                            grades[i] = " ";
                        }
                    }
                }


                gradesRS.close();
                gradesStmt.close();

                for (int col = 0; col < column.length; col++) {
                      data.add(grades[col]);
                }

                if(student.isDropped){
                    dropGradeVector.add(data);
                }else{
                    gradeVector.add(data);
                }
                data = new Vector();


                // The final grade row matches student, course, record type, recording period and
                // GPNY. Its section must either be no section of this course at the school, or one
                // of this course's sections carrying the same semester flags appended below.
                String queryStr = "select * from grades where grdistrict = ? " +
                      "and grschyear = ? " +
                      "and grsidno = ? " +
                      "and grcorlocal = ? " +
                      " AND grrectype = ? "+
                      "AND grrecperiod = ? "+
                      "AND grgpny = ? "+
                      "and (grsection not in (select resection from resource " +
                      "where redistrict = ? " +
                      "and reschool = ? " +
                      "and reyear = ? " +
                      "and recourse = ?) " +
                      "OR grsection in (select resection from resource " +
                      "where redistrict = ? " +
                      "and reschool = ? " +
                      "and reyear = ? " +
                      "and recourse = ?";
                if(S1){
                    queryStr += " and resemester = 'Y'";
                }
                if(S2){
                    queryStr += " and resemester2 = 'Y'";
                }
                if(S3){
                    queryStr += " and resemester3 = 'Y'";
                }
                if(S4){
                    queryStr += " and resemester4 = 'Y'";
                }
                queryStr += "))";

                pstmt = context.getDataLink().prepareStatement(queryStr,false);
                pstmt.setString(1, context.getDistrict());
                pstmt.setString(2, context.getYear());
                pstmt.setString(3, student.getSidno());
                pstmt.setString(4, context.getCourseName());
                pstmt.setString(5, context.getRecType());
                pstmt.setString(6, context.getRecPeriod());
                pstmt.setString(7, context.getGPNY());
                pstmt.setString(8, context.getDistrict());
                pstmt.setString(9, context.getSchool());
                pstmt.setString(10, context.getYear());
                pstmt.setString(11, context.getCourseName());
                pstmt.setString(12, context.getDistrict());
                pstmt.setString(13, context.getSchool());
                pstmt.setString(14, context.getYear());
                pstmt.setString(15, context.getCourseName());
                context.debug("4: "+pstmt.toString(),1);


                ResultSet finalRS = getGrades(pstmt);
                PreparedStatement finalStmt = pstmt;

                // With no row, a blank final is made. Otherwise the first row is used and any
                // further rows are deleted, so one final row per student remains.
                if (!finalRS.first()) {
                      data.add(new grFinalGrade(gManager.getGradeDecimalFormat(), context, student));

                } else if (finalRS.first()) {
                    data.add(new grFinalGrade(gManager.getGradeDecimalFormat(), context, student, finalRS));

                    while(finalRS.next()){
                      pstmt = context.getDataLink().prepareStatement("DELETE FROM GRADES WHERE RECNUM = ? ",false);
                      pstmt.setInt(1, finalRS.getInt("RECNUM"));
                      pstmt.executeUpdate();

                    }
                }
                if(finalRS != null) {
                    try {
                        finalRS.close();
                        finalRS = null;
                    } catch (Exception ignore) {
                        finalRS = null;
                    }
                }

                finalStmt.close();

                if(student.isDropped) {
                    dropFinalVector.add(data);
                } else {
                    finalVector.add(data);
                }

              }

              try {
                // Strips the trailing comma: "111,222," becomes "111,222"; an empty roster stays
                // "".
                sidnoList = (sidnoList.isEmpty()) ? "" : sidnoList.substring(0, sidnoList.length() - 1);
              } catch (Exception e) {
                e.printStackTrace();
              }


              // SPED and health lookups are rebuilt for exactly the SIDNOs just loaded, as of
              // today's date.
              Date date = new java.util.Date();
              isSped = new isSped(date, Master.getConnection(), sidnoList);
              mhs = new miscHealthStats(Master.getCOConnection(), sidnoList);


              if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch (Exception ignore) {
                        rs = null;
                    }
              }

              // Dropped students are appended after the active ones, in all three vectors in step,
              // so rows stay aligned.
              int len = dropStudentVector.size();
              for(int i = 0; i < len; i++) {
                  studentVector.addElement(dropStudentVector.elementAt(i));
                  gradeVector.addElement(dropGradeVector.elementAt(i));
                  finalVector.addElement(dropFinalVector.elementAt(i));
              }

              boolean isDropped = true;
              // Every SIDNO ever scheduled in this section, from both schedulechange and schedprd;
              // the loop keeps only those missing from the roster.
              pstmt = context.getDataLink().prepareStatement(
                "select distinct scsidno from schedulechange,resource where redistrict= ? and scdistrict = redistrict and reschool = ? and (reschool = scschool or (reisremote = true and reschool = revocschool)) and reyear= ? "
                +
                "and reyear = scyear and resection = ? and scsec = resection union select distinct scsidno from schedprd,resource where redistrict= ? and scdistrict = redistrict and reschool = ? and (reschool = scschool or (reisremote = true and reschool = revocschool)) and reyear= ? "
                +
                "and reyear = scyear and resection = ? and scsec = resection ",
                false);
            pstmt.setString(1, context.getDistrict());
            pstmt.setString(2, context.getSchool());
            pstmt.setString(3, context.getYear());
            pstmt.setString(4, context.getSection());
            pstmt.setString(5, context.getDistrict());
            pstmt.setString(6, context.getSchool());
            pstmt.setString(7, context.getYear());
            pstmt.setString(8, context.getSection());

            //getting the SIDNOs that have scheduling information for this section in schedulechange or schedprd

            System.out.println(pstmt.toString());
            context.debug("5: "+pstmt.toString(),1);
            rs = getAssignGrades2(pstmt);
            while (rs.next()) {
                String gradeSidno = rs.getString("SCSIDNO");
                gradeSidno = (gradeSidno != null) ? gradeSidno.trim() : "";


                //checking for a grade sid no that DOES NOT match the student sid no list
                isDropped = true;
                // A SIDNO found in sidnoVector is already shown and is skipped.
                for (int studentIndex = 0; studentIndex < sidnoVector.size();
                     studentIndex++) {
                    if (gradeSidno.equals(sidnoVector.elementAt(studentIndex).toString())) {
                        isDropped = false;
                        break;
                    }
                }

                // A missing student is loaded only when still enrolled in the section's school and
                // year with no leave date, or one after the date of this marking period's
                // recording period.
                if (isDropped) {
                    pstmt = context.getDataLink().prepareStatement(
                        "SELECT STU0001.* FROM STU0001, RESOURCE WHERE STDISTRICT = ? AND REDISTRICT = STDISTRICT AND RESCHOOL = ? " +
                        "AND (STSCHOOL = RESCHOOL OR REVOCSCHOOL = RESCHOOL) AND STYEAR = ? AND REYEAR = STYEAR AND RESECTION = ? " +
                        "AND STSIDNO = ? AND (stldate is null or stldate > to_date(?,'MM/DD/YYYY') ) " +
                        "ORDER BY STLDATE", false);
                    pstmt.setString(1, context.getDistrict());
                    pstmt.setString(2, context.getSchool());
                    pstmt.setString(3, context.getYear());
                    pstmt.setString(4, context.getSection());
                    pstmt.setString(5, gradeSidno);

                    pstmt.setString(6, context.getMarkingPeriodDate(recPd));
                    context.debug("6: "+pstmt.toString(),1);


                     ResultSet rs2 = getStu2(pstmt);

                    // last() takes the row with the latest leave date, since the query orders by
                    // STLDATE. The student is always shown as dropped.
                    if (rs2.last()) {

                        student = new grStudent(rs2);
                        student.isDropped = true;


                        Vector data = new Vector();
                        data.add("");
                        data.add(student.getSidno());
                        data.add(student);
                        data.add(student.getGrade());


                        studentVector.add(data);
                        sidnoVector.add(student.getSidno());

                        data = new Vector();

                        for(int z = 0; z < grades.length; z++){
                            grades[z] = null;
                        }

                        pstmt = context.getDataLink().prepareStatement("SELECT * FROM ASSIGN_GRADE WHERE AGDISTRICT = ? AND AGYEAR = ? " +
                          "AND SECTION = ? AND MARKING_PERIOD = ? AND SIDNO = ? ",false);



                        pstmt.setString(1, context.getDistrict());
                        pstmt.setString(2, context.getYear());
                        pstmt.setString(3, context.getSection());
                        pstmt.setString(4, context.getMarkingPeriod());
                        pstmt.setString(5, student.getSidno());
                        context.debug("7: "+pstmt.toString(),1);

                        ResultSet gradesRS = getAssignGrades3(pstmt);
                        // Stays true unless some grade for this student has a non-empty base
                        // value; a student without any grade record also keeps it true.
                        boolean remove = true;

                        if (gradesRS.first()) {

                          gradesRS.beforeFirst();
                          while (gradesRS.next()) {

                              int tmpRecord = gradesRS.getInt("ASSIGN_RECNUM");

                              for (int i = 0; i < column.length; i++) {

                                  if (assigRecnum[i] == tmpRecord) {

                                      grade = new grGrade(context, student, (grAssignment) column[i],gradesRS);
                                      grade.setDropped("D");

                                      if(!grade.getBaseValue().equals("")){
                                        remove = false;
                                      }



                                      // duplicate grade record: delete the blank one, otherwise the older one
                                      if(grades[i] != null){
                                          System.out.print("We have a duplicate.");

                                          grGrade oldGrade = (grGrade) grades[i];

                                          if(oldGrade.getAdjustedValue().trim().equals("")){
                                              pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                              pstmt.setInt(1,oldGrade.getRecnum());
                                              context.debug(pstmt.toString(),1);
                                              pstmt.executeUpdate();
                                              grades[i] = grade;

                                              break;
                                          }


                                          else if(grade.getAdjustedValue().trim().equals("")){
                                              pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                              pstmt.setInt(1,grade.getRecnum());
                                              context.debug(pstmt.toString(),1);
                                              pstmt.executeUpdate();
                                              break;
                                          }


                                          else {
                                            pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                            pstmt.setInt(1,oldGrade.getRecnum());
                                            context.debug(pstmt.toString(),1);
                                            pstmt.executeUpdate();
                                            grades[i] = grade;
                                            break;
                                          }

                                      }

                                      grades[i] = grade;
                                      break;
                                  }
                              }

                          }

                          // Empty columns get a grade already marked dropped ("D"), unlike active
                          // rows.
                          for (int i = 0; i < column.length; i++) {
                              if (grades[i] == null) {
                                try {
                                      grades[i] = new grGrade(context, student, (grAssignment) column[i],"D");
                                } catch (ClassCastException cce) {
                                    grades[i] = " ";
                                }
                              }
                          }

                          context.debug(student.getSidno() + " LOADED", 0);
                        }


                        //no grade with a base value for this dropped student
                        if(remove){
                            // With no real grade, the row just added is taken back off the end of
                            // the student and SIDNO vectors, and the student's blank grade records
                            // for this period are deleted.
                            int px = studentVector.size();
                            studentVector.remove(px-1);
                            int py = sidnoVector.size();
                            sidnoVector.remove(py-1);

                            try{
                                pstmt =context.getDataLink().prepareStatement("DELETE FROM ASSIGN_GRADE WHERE AGDISTRICT = ? AND AGYEAR = ? AND SECTION = ? AND MARKING_PERIOD = ? AND SIDNO = ? AND BASE_VALUE = ''",false);

                                pstmt.setString(1, context.getDistrict());
                                pstmt.setString(2, context.getYear());
                                pstmt.setString(3, context.getSection());
                                pstmt.setString(4, context.getMarkingPeriod());
                                pstmt.setString(5, student.getSidno());
                                context.debug("8: "+pstmt.toString(),1);

                                pstmt.executeUpdate();

                            } catch (SQLException ex){
                                context.debug(ex.getMessage(),2);
                            }
                            continue;
                        }

                        // A kept student gets its grade row and final grade row, built the same
                        // way as for active students.
                        for (int col = 0; col < column.length; col++) {
                              data.add(grades[col]);
                        }

                        gradeVector.add(data);
                        data = new Vector();


                        String queryStr = "select * from grades where grdistrict = ? " +
                              "and grschyear = ? " +
                              "and grsidno = ? " +
                              "and grcorlocal = ? " +
                              " AND grrectype = ? "+
                              "AND grrecperiod = ? "+
                              "AND grgpny = ? "+
                              "and (grsection not in (select resection from " +
                              "resource where redistrict = ? " +
                              "and reschool = ? " +
                              "and reyear = ? " +
                              "and recourse = ?) " +
                              "OR grsection in (select resection from resource "+
                              "where redistrict = ? " +
                              "and reschool = ? " +
                              "and reyear = ? " +
                              "and recourse = ?";
                        if(S1){
                            queryStr += " and resemester = 'Y'";
                        }
                        if(S2){
                            queryStr += " and resemester2 = 'Y'";
                        }
                        if(S3){
                            queryStr += " and resemester3 = 'Y'";
                        }
                        if(S4){
                            queryStr += " and resemester4 = 'Y'";
                        }

                        queryStr += "))";

                        pstmt = context.getDataLink().prepareStatement(queryStr,false);
                        pstmt.setString(1, context.getDistrict());
                        pstmt.setString(2, context.getYear());
                        pstmt.setString(3, student.getSidno());
                        pstmt.setString(4, context.getCourseName());
                        pstmt.setString(5, context.getRecType());
                        pstmt.setString(6, context.getRecPeriod());
                        pstmt.setString(7, context.getGPNY());
                        pstmt.setString(8, context.getDistrict());
                        pstmt.setString(9, context.getSchool());
                        pstmt.setString(10, context.getYear());
                        pstmt.setString(11, context.getCourseName());
                        pstmt.setString(12, context.getDistrict());
                        pstmt.setString(13, context.getSchool());
                        pstmt.setString(14, context.getYear());
                        pstmt.setString(15, context.getCourseName());
                        context.debug("9: "+pstmt.toString(),1);
                        ResultSet finalRS = getGrades2(pstmt);

                        if (!finalRS.first()) {
                              data.add(new grFinalGrade(gManager.getGradeDecimalFormat(), context, student));

                        } else if (finalRS.first()) {
                            data.add(new grFinalGrade(gManager.getGradeDecimalFormat(), context, student, finalRS));

                            while(finalRS.next()){
                              pstmt = context.getDataLink().prepareStatement("DELETE FROM GRADES WHERE RECNUM = ? ",false);
                              pstmt.setInt(1, finalRS.getInt("RECNUM"));
                              pstmt.executeUpdate();

                            }
                        }

                        if(finalRS != null) {
                            try {
                                finalRS.close();
                                finalRS = null;
                            } catch (Exception ignore) {
                                finalRS = null;
                            }
                        }

                        finalVector.add(data);
                    }
                    }
              }

            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                    rs = null;
                }
            }


            // All vectors are complete and aligned; processArray turns them into the three models.
            processArray(studentVector, gradeVector, finalVector, column.length);

            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                    rs = null;
                }
            }

            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                    pstmt = null;
                }
            }


        } catch (SQLException e) {
            context.debug(e.getMessage(),2);
        }

        if (dspMsg != null) {
            dspMsg.dispose();
        }

    } catch (Exception e) {
        e.printStackTrace();
        context.debug(e.getMessage(),2);
    } finally {
       tableLock.unlock();
      if (dspMsg != null) {
        dspMsg.dispose();
      }
    }
  }

	/**
	 * populate the tables from the vectors
	 * 
	 * @param stu - included student information
	 * @param grade - included student grade information
	 * @param finalV - included student final grade information
	 * @param numAssign - number of assignment columns
	 */
	private void processArray(Vector stu, Vector grade, Vector finalV, int numAssign)
	{
		// Converts each vector to a fixed-width array: 4 columns for students, one per assignment
		// for grades, 1 for finals. The centre model takes column as its headers. Because the
		// structure changes, widths are reapplied, then the frame is packed and the column order
		// saved if it changed.
		try
		{
			objArray = vovArray.fixVector(stu, stu.size(), 4);
			leftModel.addRow(objArray);

			objArray = vovArray.fixVector(grade, grade.size(), numAssign);
			centerModel.addRow(objArray, column);

			objArray = vovArray.fixVector(finalV, finalV.size(), 1);
			rightModel.addRow(objArray);

			((AbstractTableModel)leftTable.getModel()).fireTableStructureChanged();
			((AbstractTableModel)centerTable.getModel()).fireTableStructureChanged();
			((AbstractTableModel)rightTable.getModel()).fireTableStructureChanged();

			// set the dimensions of the tables
			setColumnWidth();

			this.pack();
			
			checkAssignmentOrder();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Shown after every load of a locked term, so the user knows edits will not be saved.
		if (context.isTermLocked())
		{
			showLockedTermDialog();
		}
	}

	/**
	 * get the marking period based on the current date & the marking period end dates.
	 * 
	 * @return int
	 */
	public int getDefaultMarkingPeriod(String endDate[])
	{
		// Walks up to eight end dates. An empty entry stops the walk. The result is the index of
		// the first end date on or after today, or the last index checked when today is past them
		// all. Today 10/10 with ends 09/30 and 11/15 returns 1. Dashes are turned into slashes in
		// the caller's array. The array needs eight entries unless an empty one comes earlier.
		int value = 0;
		try
		{
			miscCDate aDate = new miscCDate(gradeAssistant.getCurrentDate("MM/dd/yyyy"));
			miscCDate bDate = null;	
			for (int i = 0; i < 8; i++)
			{
				if (!endDate[i].equals(""))
				{
					endDate[i] = endDate[i].replace('-','/');
					bDate = new miscCDate(endDate[i]);
					
					value = i;
					
					if (aDate.before(bDate) || aDate.equals(bDate))
					{
						break;
					}		
				}
				else
				{
					break;
				}
			}
		}
		catch (ParseException pe)
		{
			this.showErrorDialog("Parse Exception", pe.getMessage());
		}
		
		return value;
		
	}

	public void orderAssignments(ArrangeType type)
	{
		
		// null replays the last table sorter; USER_SELECTION restores the saved order indexes; any
		// other type sorts with grAssignmentComparator.
		if (type == null) // User wants to sort by last sort option
		{
			sortAssignments(lastSorterUsed);
		}
		else if (type.equals(ArrangeType.USER_SELECTION))
		{
			// Inverts the stored order indexes into position-to-column form: indexes 2, 0, 1 give
			// assigOrder [1, 2, 0]. An out-of-range index falls back to the column's own position.
			// A repeated index overwrites a slot and leaves another null, which the reorder loop
			// skips.
			int assigCount = centerModel.getColumnCount();
			assigOrder = new Integer[assigCount];
						
			/* Some order index may be skipped */
			for (int i = 0; i < assigCount; i++)
			{
				int b = centerModel.getAssignment(i).getOrderIndex();
				if (b < 0 || b >= assigCount)
				{
					b = i;
				}
				assigOrder[b] = new Integer(i);
			}
		}
		else // Not sorting by user selections
		{
			sortAssignments(type);
		}
		
		reorderAssignments();	// Reorder the assignments
		
		arrangeType = type;
	}

	private void sortAssignments(ArrangeType type)
	{
		// Sorts the column numbers 0..n-1 with the comparator, so assigOrder[i] is the model
		// column to show at position i.
		int columnCount = centerModel.getColumnCount();
		
		Comparator comp = new grAssignmentComparator(centerModel,type);
		
		assigOrder = new Integer[columnCount];
		for (int i = 0; i < columnCount; i++)
		{
			assigOrder[i] = new Integer(i);
		}
		Arrays.sort(assigOrder, comp);
	}

	private void sortAssignments(TableSorter sorter)
	{
	}

	private void reorderAssignments()
	{
		// The flag is cleared before orderAssignments runs again, so this recursion stops after
		// one replay with a fresh array.
		if (needsReordering)
		{
			assigOrder = new Integer[centerModel.getColumnCount()];
			needsReordering = false;
			orderAssignments(arrangeType);
		}
		else
		{
			reorderAssignments(assigOrder);
		}
	}

	private void reorderAssignments(int[] order)
	{
		reordering = true;
		// Each pass moves the wanted model column from its current view slot to i; positions
		// before i are already final.
		for (int i = 0; i < order.length; i++)
		{
			centerTable.moveColumn(centerTable.convertColumnIndexToView(order[i]), i);
		}
		reordering = false;
	}

	private void reorderAssignments(Integer[] order)
	{
		reordering = true;
		// Same as the int version, but null slots left by repeated order indexes are skipped.
		for (int i = 0; i < order.length; i++)
		{
			if (order[i] != null) 
			{
				int pos = centerTable.convertColumnIndexToView(order[i]);
				centerTable.moveColumn(pos, i);
			}
		}
		reordering = false;
	}

	public void saveAssignmentOrder()
	{
		// Only read-write users on an unlocked term outside mass printing save the order. Each
		// assignment's order index becomes its current view position, written only when it
		// changed. A blank header (no assignment) only resets the status bar.
		if (context.getPermit().equals("RW") && !context.isTermLocked() && !isMassPrint)
		{
			if (context.massRecalc == false)
				this.updateStatusBar("Processing... Please Wait, saving assignment order", PamsColor.RED );
			
			for (int i = 0; i < this.centerTable.getColumnCount(); i++)
			{
				grAssignment assig = this.centerModel.getAssignment(i);
				
				int to = this.centerTable.convertColumnIndexToView(i);
				
				try
	    		{		    			
					if (assig.getOrderIndex() != to)
					{
		    			assig.setOrderIndex(to);
						assig.updateAssignment();
					}
	    		}
	    		catch (NullPointerException npe)
	    		{
	    			this.updateStatusBar(null, PamsColor.YELLOW);
	    		}
			}

	    	this.updateStatusBar(null, PamsColor.YELLOW);
		}
	}

	private void checkAssignmentOrder()
	{
		// Locked terms never store a new column order.
		if (context.isTermLocked())
		{
	    	return;
		}
		
		if (isAssignmentOrderChanged())
		{
			saveAssignmentOrder();
		}

	}

	public boolean isAssignmentOrderChanged()
	{
		// Compares each model column's stored order index with its view position. It stops at the
		// first blank header, so a section with no assignments never reports a change.
		boolean orderChanged = false;
		for (int i = 0; i < this.centerTable.getColumnCount(); i++)
		{
			grAssignment assig = this.centerModel.getAssignment(i);
			if (assig == null) break;
			
			if (assig.getOrderIndex() != this.centerTable.convertColumnIndexToView(i))
			{
				orderChanged = true;
				break;
			}
		}
		
		return orderChanged;
	}

	public int getStudentRow(grStudent student)
	{
		// Linear search by equals on column 2. When nothing matches the result is the row count
		// (25 for 25 rows), one past the last row.
		int rows = leftTable.getRowCount();
		
		int row = 0;
		for (row = 0; row < rows; row++)
		{
			if (leftTable.getValueAt(row,2).equals(student))
			{
				break;
			}	
		}
		
		return row;
	}

	public void updateStatusBar(String msg, Color color)
	{
		// A null message brings back the default line, with the help hint and the selected
		// section's text. A red background gives white 16-point bold text, any other colour black
		// 12-point; the test compares with == against PamsColor.RED.
		String defaultMessage = "<html><PRE><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'>" +
			    " - Software that Empowers Educators.</FONT></B><FONT COLOR='blue'>";
		
		if (msg != null)
		{
			this.statusBar.setText(msg);
		}
		else
		{	
			this.statusBar.setText(defaultMessage + " " + " " + HELP + "</FONT><FONT COLOR='black'>" + " " + " " + (String)sectionCB.getSelectedItem() + "</FONT></PRE></html>");
		}
		this.statusBarPanel.setBackground(color);
		this.statusBar.setForeground(color == PamsColor.RED? PamsColor.WHITE : PamsColor.BLACK);
		this.statusBar.setFont(color == PamsColor.RED? FONT_16 : defaultFONT);
	}

	/**
	 * get the total points
	 * @param selectedRow
	 * @return
	 */
	public String getPoints(int selectedRow)
	{
		// A new GradeManager is built for each call to fetch the student's points; the commas in
		// its answer become markup, so "45.0,50.0" shows as 45.0/50.0 in blue and black. Any
		// failure is only logged and "0.0/0.0" is returned. It also sets the student field.
		String TOTAL = "<FONT COLOR='black'>Total Points:</FONT><FONT COLOR='blue'>";
		String SLASH = "</FONT><FONT COLOR='black'>/</FONT><FONT COLOR='blue'>";
		String value = "0.0/0.0";
		try
		{
			GradeManager gManager = new GradeManager(
				Master.getConnection(),
				context.getDistrict(),
				context.getSchool(),
				context.getYear(),
				context.getUser(),
				"(JG)",
				context.getVersion());
			gManager.setSection(context.getSection());
			
			student = (grStudent)this.leftTable.getValueAt(selectedRow, 2);
		
			value = gManager.getPoints(student.getSidno(), this.context.getMarkingPeriod());
			value = value != null ? value.replaceAll(",", SLASH) : "0.0/0.0";
		} 
		catch (Exception e)
		{
			grContext.debug(e.getMessage(), 2);
		}
		return TOTAL + value + "</FONT>"; 
	}

	/**
	 * get the Points Possible
	 * @param selectedRow
	 * @return
	 */
	public String getPointsPossible(int selectedRow)
	{
		// Same lookup as getPoints but returns plain text: "45.0,50.0" becomes "45.0/50.0".
		String value = "0.0/0.0";
		try
		{
			GradeManager gManager = new GradeManager(
				Master.getConnection(),
				context.getDistrict(),
				context.getSchool(),
				context.getYear(),
				context.getUser(),
				"(JG)",
				context.getVersion());
			gManager.setSection(context.getSection());
			
			student = (grStudent)this.leftTable.getValueAt(selectedRow, 2);
		
			value = gManager.getPoints(student.getSidno(), this.context.getMarkingPeriod());
			value = value != null ? value.replaceAll(",", "/") : "0.0/0.0";
		} 
		catch (Exception e)
		{
			grContext.debug(e.getMessage(), 2);
		}
		return	value; 
	}

	// parse the first integer occurring in an input string
	public int parseFirstInt(String intString) throws NumberFormatException {
		// '*' and '@' are replaced by 'X', a non-digit, and the first run of digits is parsed:
		// "92X5" gives 92, "*10" gives 10, "-5" gives 5 since '-' is not a digit. Text with no
		// digit, or a run too long for an int, throws NumberFormatException.
		intString = intString.replace('*', 'X');
		intString = intString.replace('@', 'X');
		char[] chars = intString.toCharArray();
		int start = -1;
		int end = -1;
		for (int j = 0; j < chars.length; j++) {
			if (start < 0) {
				if (Character.isDigit(chars[j])) {
					start = j;
				}
			} else { // (start >= 0)
				if (!Character.isDigit(chars[j])) {
					end = j;
					break;
				}
			}
		}
		if (start < 0) {
			// no digits could be found
			throw new NumberFormatException();
		}
		if (end < 0) {
			end = chars.length;
		}

		return Integer.parseInt(intString.substring(start, end));
	}

	public boolean commitGrades(String value)
	{
		// Returns true when saving was skipped (locked term, mass print, no write permit) or
		// grades were saved; false only when the user refuses a high failure rate. Callers use
		// false to abort what they were about to do.
		boolean needToUpdate = true;
		
		if (this.context.isTermLocked())
		{
			System.out.println("context.isTermLocked() = " + context.isTermLocked());
			return needToUpdate;
		}
		
		if (isMassPrint)
		{
			System.out.println("isMassPrint = " + isMassPrint);
			return needToUpdate;
		}
		
		if (!context.getPermit().equals("RW"))
		{
			System.out.println("context.getPermit() = " + context.getPermit());
			return needToUpdate;
		}
		
		System.out.println("commitGrades() is called by " + value);
		
		grContext.debug("commitGrades() is called by " + value, 0);
		
		// Mass recalcs skip the failure check and the cursor change.
		if (context.massRecalc == false)
		{
			setCursor(wCURSOR);
			// check the data for error conditions before saving
			int rows = centerTable.getRowCount();
			// Scans each assignment until the first blank header. It counts the grades that are
			// not dropped, and counts as failures those whose adjusted value contains "F". An
			// unreadable cell adds a failure without adding a student.
			int cols = centerTable.getColumnCount();

			for (int col = 0; col < cols; col++)
			{
				grAssignment tmpAssignment = centerModel.getAssignment(col);

				if (tmpAssignment == null)
				{
					break;
				}

				this.updateStatusBar("Processing... Please Wait, checking data for " + tmpAssignment.getName(), PamsColor.RED);
				boolean doMath = false;
				int studentCount = 0;
				int failures = 0;
				for (int row = 0; row < rows; row++)
				{
					try
					{
						grGrade tmpGrade = (grGrade)centerModel.getGradeObject(row, col);
						if (!tmpGrade.getDropped().equals("D")) // is not dropped
						{
							studentCount++;
							if (tmpGrade.getAdjustedValue().indexOf("F") > -1)
							{
								failures++;
							}
							
							if (!tmpGrade.getAdjustedValue().isEmpty() && tmpGrade.isModified)
							{
								doMath = true;
							}
						}
					}
					catch (Exception cce)
					{
						// a grade that cannot be read counts as a failure
					  failures++;	
					}
				}
			
				// Asks only when some non-empty grade in the column was edited and failures exceed
				// half the count by integer division: with 9 students 9/2 = 4, so 5 failures ask
				// and show round(5/9*100) = 56%. With 10 students it takes 6 failures.
				if (doMath && failures > studentCount / 2)  /** more than half of the students failed the assignment **/
				{
					float f = failures;
					float t = studentCount;

					int response = JOptionPane.showConfirmDialog(this,
							"The Failure Rate For " + tmpAssignment.getName() +
							"\nIs " + failures + " of " + studentCount + 
							" ( " + Math.round(f/t * 100) + "% ) Students." +
							"\n\nAssignment Max Possible: " + tmpAssignment.getMaxGradeValue() + 
							"\n\nDo You Really Want To Save These Grades?",
							"High Failure Rate", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					if (response == JOptionPane.NO_OPTION)
					{
						setCursor(dCURSOR);
						return false;

					}
				}
			}

			setCursor(dCURSOR);
		}
	
		// commit the grades
		this.updateStatusBar( "Processing... Please Wait, saving assignment grades.", PamsColor.RED );
		
		// Grades and finals are both written, in that order; neither call is reached when the user
		// declined above.
		centerModel.commitGrades();
		rightModel.commitGrades();
		
		
		this.updateStatusBar(null, PamsColor.YELLOW);
		
		System.out.println("needToUpdate = " + needToUpdate);
		return needToUpdate;
	}

	public void recalculateFinals()
	{
		setCursor(wCURSOR);
		if (context.massRecalc == false)
			this.updateStatusBar( "Processing... Please Wait, calculating table data", PamsColor.RED);
								
			int rows = centerTable.getRowCount();
			int cols = centerTable.getColumnCount();
			
			// Each grade that is not dropped and not blank is set again through the table.
			// JTable.setValueAt converts the view column, so the model reprocesses the value and
			// updates its final.
			for (int row = 0; row < rows; row++)
			{
				for (int col = 0; col < cols; col++)
				{
					try
					{
						grade = (grGrade)centerModel.getGradeObject(row,
								centerTable.convertColumnIndexToModel(col));
						if (!grade.getDropped().equals("D")) // is not dropped
						{
							if (!grade.getBaseValue().isEmpty())
							{
								centerTable.setValueAt(grade.getBaseValue(), row, col);
							
							}
						}
					}
					catch (Exception cce)
					{
						this.updateStatusBar(null, PamsColor.YELLOW);
					}
				}
			}
			
			this.updateStatusBar(null, PamsColor.YELLOW);
			
			// save the updated finals
			boolean tmp = context.doSendMsg;
			// The finals are saved with messaging off and massRecalc on, which skips the failure
			// prompt; both flags are then restored to what they were.
			context.doSendMsg = false;
			boolean tmp2 = context.massRecalc;
			context.massRecalc = true;
			commitGrades("recalculateFinals()");
			context.doSendMsg = tmp;
			context.massRecalc = tmp2;
			
			checkAssignmentOrder();
			
			rightTable.revalidate();
			rightTable.repaint();
			
		setCursor(dCURSOR);
	}

	public void getStartDate()
	{
		// Modal prompt prefilled with today's date. Clicking the field opens the date picker. Okay
		// stores the text as the log start date; closing the window leaves the earlier start date.
		JDialog jd = new JDialog(this, "Select Start Date For Log", true);
		Container jcon = jd.getContentPane();
		jcon.setLayout(new BorderLayout());
		jd.setSize(300, 90);
		Dimension frmSize = this.getSize();
		jd.setLocation((frmSize.width - 300) / 2, (frmSize.height - 90) / 2);
		JPanel mainP = new JPanel(new BorderLayout());
		final JTextField tf = new JTextField(context.getCurrentDate());
		tf.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent me)
			{
				showDate(tf);
			}
		});
		mainP.add(tf, BorderLayout.CENTER);		
		UIButton goJob = new UIButton("Okay");
		goJob.setActionCommand("okay");
		goJob.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				context.setStartDate(tf.getText());
				jd.dispose();
			}
		});
		mainP.add(goJob, BorderLayout.SOUTH);
		jcon.add(mainP, BorderLayout.CENTER);
		jd.setVisible(true);
	}

	public void showDate(JTextField datetxt)
	{
	String newDateStr;
	String curDateStr = datetxt.getText();

	// 6 digits with a 2 digit year: insert the missing slashes.
	if(curDateStr.length()==6){
		// "091514" becomes "09/15/14", and "09152014" (with no slash) becomes "09/15/2014"; other
		// text goes to the picker unchanged apart from trimming.
		String month =curDateStr.substring(0,2);
		String day=curDateStr.substring(2,4);
		String year=curDateStr.substring(4,6);
		curDateStr=month+"/"+day+"/"+year;
	}
	
	// 8 digits with a 4 digit year: insert the missing slashes.
	else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0){
		String month =curDateStr.substring(0,2);
		String day=curDateStr.substring(2,4);
		String year=curDateStr.substring(4,8);
		curDateStr=month+"/"+day+"/"+year;
	}
	
	if(curDateStr!=null){
		curDateStr = curDateStr.trim();
	 }
	
	// show a dialog to the user for entering a date
	GetADate newDate = new GetADate(curDateStr);
	newDateStr = newDate.UsersInputDate;
	
	// A cancelled picker gives null, which becomes "" before formatting.
	if (newDateStr == null)
	{
	  newDateStr = "";
	}
	
	// get an instance of FormatDate to help format the date
	FormatDate fd = new FormatDate(newDateStr);
	String formDateStr = fd.returnFormattedDate;
	String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
	
	datetxt.setText(finDateStr);
	}

	public void reTranslateGrades()
	{
		// Three bars: pbarC for terms, pbarB for sections, pbarA for teachers. lengthOfTask counts
		// the teacher combo's items, placeholder included. The Swing timer updates pbarA every
		// second and closes the dialog once Upload2 reports done.
		progressD = new JDialog(this, "Processing ...");
		Container pcon = progressD.getContentPane();
		pcon.setLayout(new BorderLayout());
		progressD.setSize(400, 130);
		Dimension frmSize = this.getSize();
		progressD.setLocation((frmSize.width - 400) / 2, (frmSize.height - 130) / 2);
		
		JPanel mainP = new JPanel(new BorderLayout());
		pcon.add(mainP, BorderLayout.CENTER);
		
		JPanel countP = new JPanel(new GridLayout(5, 1));
		JPanel count1P = new JPanel(new GridLayout(1, 4));
		
		pbarA = new JProgressBar();
		pbarB = new JProgressBar();
		pbarC = new JProgressBar();
		
		pbarA.setBackground(PamsColor.WHITE);
		pbarB.setBackground(PamsColor.WHITE);
		pbarC.setBackground(PamsColor.WHITE);
		pbarB.setForeground(PamsColor.LT_GREEN);
		pbarC.setForeground(Color.orange);
		
		
		
		lengthOfTask = this.teacherCB.getItemCount();
		upload2  = new Upload2();
		
		pbarA.setMinimum(0);
		pbarA.setMaximum(lengthOfTask);
		
		pbarB.setMinimum(0);
		pbarB.setMaximum(lengthOfTask);
		
		pbarC.setMinimum(0);
		pbarC.setMaximum(lengthOfTask);
		
		
		countL = new JLabel();
		JLabel totalL = new JLabel("" + lengthOfTask);
		
		count1P.add(new JLabel("Teacher:"));
		count1P.add(countL);
		count1P.add(new JLabel("Total:"));
		count1P.add(totalL);
		
		countP.add(pbarC);
		countP.add(pbarB);
		countP.add(pbarA);
		countP.add(count1P);
		
		UIButton cancelJob = new UIButton("Cancel");
		cancelJob.setActionCommand("cancel");
		cancelJob.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelJob_actionPerformed(e);
			}
		});
		countP.add(cancelJob);
		
		mainP.add(countP, BorderLayout.CENTER);

		progressD.setVisible(true);
		
		timer = new Timer(1000, new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				pbarA.setValue(upload2.getCurrent());
				pbarA.setStringPainted(true);
								
				if (upload2.done())
				{
					timer.stop();
	        	    upload2.stop();
	        	    progressD.dispose();
				}
			}
		});
		
		upload2.go();
		timer.start();	
		
	}

	public void massPrintGrades(){
		// The flags are set before the worker starts, so the combo handlers it fires skip the
		// failure prompts and send no messages; ActualTask restores them.
		context.doSendMsg=false;
		context.massRecalc=true;
		progressD=new JDialog(this,"Processing ...");
		Container pcon=progressD.getContentPane();
		pcon.setLayout(new BorderLayout());
		progressD.setSize(400,120);
		Dimension frmSize=getSize();
		progressD.setLocation((frmSize.width-400)/2,(frmSize.height-120)/2);
		JPanel mainP=new JPanel(new BorderLayout());
		pcon.add(mainP,BorderLayout.CENTER);
		JPanel countP=new JPanel(new GridLayout(4,1));
		JPanel count1P=new JPanel(new GridLayout(1,4));
		JPanel count2P=new JPanel(new GridLayout(1,3));
		pbar=new JProgressBar();
		pbar2=new JProgressBar();
		pbar.setBackground(PamsColor.WHITE);
		pbar2.setBackground(PamsColor.WHITE);
		pbar2.setForeground(PamsColor.LT_GREEN);
		lengthOfTask=teacherCB.getItemCount();
		upload=new Upload();
		pbar.setMinimum(0);
		pbar.setMaximum(lengthOfTask);
		pbar2.setMinimum(0);
		pbar2.setMaximum(lengthOfTask);
		countLP=new JLabel();
		JLabel totalL=new JLabel(""+lengthOfTask);
		count1P.add(new JLabel("Teacher:"));
		count1P.add(countLP);
		count1P.add(new JLabel("Total:"));
		count1P.add(totalL);
		countP.add(pbar2);
		countP.add(pbar);
		UIButton cancelB=new UIButton("Cancel");
		cancelB.setActionCommand("cancel");
		cancelB.addActionListener(new java.awt.event.ActionListener(){
			public void actionPerformed(ActionEvent e){
				cancelButton_actionPerformed(e);
			}
		});
		count2P.add(new JLabel());
		count2P.add(cancelB);
		count2P.add(new JLabel());
		countP.add(count1P);
		countP.add(count2P);
		mainP.add(countP,BorderLayout.CENTER);
		progressD.setVisible(true);
		timer=new Timer(1000, new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				pbar.setValue(upload.getCurrent());
				pbar.setStringPainted(true);
				if(upload.done()){
					timer.stop();
					upload.stop();
					progressD.dispose();
				}
			}
		});
		upload.go();
		timer.start();
	}

	public void massPrintLogs(String type){
		// Same set-up as massPrintGrades, but Upload3 prints rosters of the given type for every
		// section.
		context.doSendMsg=false;
		context.massRecalc=true;
		progressD=new JDialog(this,"Processing ...");
		Container pcon=progressD.getContentPane();
		pcon.setLayout(new BorderLayout());
		progressD.setSize(400,120);
		Dimension frmSize=getSize();
		progressD.setLocation((frmSize.width-400)/2,(frmSize.height-120)/2);
		JPanel mainP=new JPanel(new BorderLayout());
		pcon.add(mainP,BorderLayout.CENTER);
		JPanel countP=new JPanel(new GridLayout(4,1));
		JPanel count1P=new JPanel(new GridLayout(1,4));
		JPanel count2P=new JPanel(new GridLayout(1,3));
		pbar=new JProgressBar();
		pbar2=new JProgressBar();
		pbar.setBackground(PamsColor.WHITE);
		pbar2.setBackground(PamsColor.WHITE);
		pbar2.setForeground(PamsColor.LT_GREEN);
		lengthOfTask=teacherCB.getItemCount();
		upload3=new Upload3(type);
		pbar.setMinimum(0);
		pbar.setMaximum(lengthOfTask);
		pbar2.setMinimum(0);
		pbar2.setMaximum(lengthOfTask);
		countLP=new JLabel();
		JLabel totalL=new JLabel(""+lengthOfTask);
		count1P.add(new JLabel("Teacher:"));
		count1P.add(countLP);
		count1P.add(new JLabel("Total:"));
		count1P.add(totalL);
		countP.add(pbar2);
		countP.add(pbar);
		UIButton cancelJob3B=new UIButton("Cancel");
		cancelJob3B.setActionCommand("cancel");
		cancelJob3B.addActionListener(new java.awt.event.ActionListener(){
			public void actionPerformed(ActionEvent e){
				cancelJob3Button_actionPerformed(e);
			}
		});
		count2P.add(new JLabel());
		count2P.add(cancelJob3B);
		count2P.add(new JLabel());
		countP.add(count1P);
		countP.add(count2P);
		mainP.add(countP,BorderLayout.CENTER);
		progressD.setVisible(true);
		timer=new Timer(1000, new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				pbar.setValue(upload3.getCurrent());
				pbar.setStringPainted(true);
				if(upload3.done()){
					timer.stop();
					upload3.stop();
					progressD.dispose();
				}
			}
		});
		upload3.go();
		timer.start();
	}

	public void cleanup(){
		// Commits and saves the order while the context still exists, because the context is
		// dropped further down. Setting current to lengthOfTask ends any running mass job at its
		// next check.
		commitGrades("cleanup()");
		checkAssignmentOrder();
		blinkerStop(4);
		if(davTimer!=null)davTimer.stoprun();
		if(setupD!=null)setupD.dispose();
		if(context!=null)context=null;
		if(gradeAssistant!=null){
			gradeAssistant.cleanup();
			gradeAssistant=null;
		}
		try{
			if(rs!=null)rs.close();
			rs=null;
		}catch(SQLException e){rs=null;}
		current=lengthOfTask;
	}

	class ActualTask{
		/**
		 * Runs on the worker thread. For each teacher after the placeholder it selects the
		 * teacher, then each section, then the term that was chosen when the job started; each
		 * selection fires the normal handlers, which load the grid. A report is made only when the
		 * first header is not " ", meaning the section has assignments.
		 */
		public ActualTask(){
			System.gc();
			int times=0;
			int c=termCB.getSelectedIndex();
			boolean tmp=context.doSendMsg;
			// isMassPrint stops commitGrades and saveAssignmentOrder from writing while the combos
			// are driven from code.
			isMassPrint=true;
			for(int a=1;a<lengthOfTask;a++){
				System.gc();
				current++;
				countLP.setText(Integer.toString(current));
				pbar.setValue(current);
				pbar.setStringPainted(true);
				teacherCB.setSelectedIndex(a);
				int sectionIndex=sectionCB.getItemCount();
				pbar2.setMaximum(sectionIndex);
				for(int b=1;b<sectionIndex;b++){
					pbar2.setValue(b);
					pbar2.setStringPainted(true);
					sectionCB.setSelectedIndex(b);
					// Forces the progress dialog to repaint right away, so the bars move between
					// sections.
					progressD.paint(progressD.getGraphics());
					termCB.setSelectedIndex(c);
					if(!centerModel.getColumnName(0).equals(" ")){
						new grJGradebookReport(grJGradebook.this,false);
					}
					if(current>=lengthOfTask){
						break;
					}
				}
				times++;
				if(current>=lengthOfTask){
					isMassPrint=false;
					break;
				}
			}

			statusBar.setText("Total Teachers Processed: "+Integer.valueOf(times));
			context.massRecalc=false;
			isMassPrint=false;
			progressD.dispose();
			context.doSendMsg=tmp;
			current=lengthOfTask;
		}
	}

	class ActualTask2{
		/**
		 * Walks every teacher, section and term, skipping placeholders and locked terms. It
		 * re-sets every non-blank grade so the model recalculates it. Each following term or
		 * section change fires a handler that commits the shown grid, and the mass-recalc flag
		 * keeps that commit from prompting.
		 */
		public ActualTask2(){
			try{
				System.gc();
				boolean tmp=context.doSendMsg;
				context.doSendMsg=false;
				context.massRecalc=true;
				int times=0;
				for(int a=1;a<lengthOfTask;a++){
					System.gc();
					current++;
					countL.setText(Integer.toString(current));
					pbarA.setValue(current);
					pbarA.setStringPainted(true);
					teacherCB.setSelectedIndex(a);
					if(teacherCB.getSelectedItem().toString().indexOf("SELECTION REQUIRED")>-1)continue;
					int sectionIndex=sectionCB.getItemCount();
					pbarB.setMaximum(sectionIndex);
					for(int b=1;b<sectionIndex;b++){
						if(current>=lengthOfTask)break;
						pbarB.setValue(b);
						pbarB.setStringPainted(true);
						sectionCB.setSelectedIndex(b);
						if(sectionCB.getSelectedItem().toString().indexOf("SELECTION REQUIRED")>-1)continue;
						int termIndex=termCB.getItemCount();
						pbarC.setMaximum(termIndex);
						for(int c=1;c<termIndex;c++){
							if(current>=lengthOfTask)break;
							pbarC.setValue(c);
							progressD.paint(progressD.getGraphics());
							pbarC.setStringPainted(true);
							termCB.setSelectedIndex(c);
							if(termCB.getSelectedItem().toString().indexOf("SELECTION REQUIRED")>-1 || context.isTermLocked())continue;
							int rows=centerTable.getRowCount();
							int cols=centerTable.getColumnCount();
							if(!centerModel.getColumnName(0).equals(" ")){
								for(int col=0;col<cols;col++){
									for(int row=0;row<rows;row++){
										try{
											grade=(grGrade)centerModel.getGradeObject(row,col);
											// isModified is cleared before each grade is re-set. A
											// cell that is not a grGrade only clears the flag on
											// the grade reference from the previous cell.
											grade.isModified=false;
											if(!grade.getBaseValue().isEmpty()){
												centerTable.setValueAt(grade.getBaseValue(),row,col);
											}
										}catch(ClassCastException cce){grade.isModified=false;}
									}
								}
							}
						}
					}
					times++;
					if(current>=lengthOfTask){
						break;
					}
				}

				statusBar.setText("Total Teachers Recalced: "+Integer.valueOf(times));
				context.massRecalc=false;
				progressD.dispose();
				context.doSendMsg=tmp;
				current=lengthOfTask;
			}catch(Exception e){e.printStackTrace();}
		}
	}

	class ActualTask3{
		/**
		 * Like ActualTask, but it prints a roster of the given type for every section, whether or
		 * not the section has assignments.
		 */
		public ActualTask3(String type){
			System.gc();
			int times=0;
			int c=termCB.getSelectedIndex();
			boolean tmp=context.doSendMsg;
			isMassPrint=true;
			for(int a=1;a<lengthOfTask;a++){
				System.gc();
				current++;
				countLP.setText(Integer.toString(current));
				pbar.setValue(current);
				pbar.setStringPainted(true);
				teacherCB.setSelectedIndex(a);
				int sectionIndex=sectionCB.getItemCount();
				pbar2.setMaximum(sectionIndex);
				for(int b=1;b<sectionIndex;b++){
					pbar2.setValue(b);
					pbar2.setStringPainted(true);
					sectionCB.setSelectedIndex(b);
					progressD.paint(progressD.getGraphics());
					termCB.setSelectedIndex(c);
					new grPrintRoster(context,leftTable,type,false);
					if(current>=lengthOfTask)break;
				}
				times++;
				if(current>=lengthOfTask){
					isMassPrint=false;
					break;
				}
			}
			statusBar.setText("Total Teachers Processed: "+Integer.valueOf(times));
			context.massRecalc=false;
			isMassPrint=false;
			progressD.dispose();
			context.doSendMsg=tmp;
			current=lengthOfTask;
		}
	}

  /**
   * Left table model with four columns: a row-number label, the SIDNO, the grGrade student object
   * and the grade level. Its per-row style comes from attributeManager.
   */
  public class grLeftModel extends AbstractTableModel implements grCellAttributeModel{
    public grLeftModel(Object[][] obj){
      data=obj;
      headers.addElement("  ");//0
      headers.addElement("Sidno");//1
      headers.addElement("Students");//2
      headers.addElement("GD");//3
    }
    public int getRowCount(){return data.length;}
    public int getColumnCount(){return 4;}
    public Object getValueAt(int row,int col){
			if(col==0){
				Integer num=Integer.valueOf(row+1);
				// Rows 1 to 9 get a leading space so they line up with two-digit numbers: row
				// index 8 shows " 9", index 9 shows "10".
				JLabel label=new JLabel(row>8?String.valueOf(num):" "+String.valueOf(num));
				label.setIcon(new ImageIcon(resourceManager.getClass().getResource("/images/spiral34_19.jpg")));
				label.setHorizontalTextPosition(SwingConstants.RIGHT);
				label.setVerticalTextPosition(SwingConstants.CENTER);
				return label;
			}
			return data[row][col];
		}
    public String getColumnName(int col){return headers.elementAt(col).toString();}
    public Class getColumnClass(int c){
			if(c==0){
				return JLabel.class;
			}
			// Classes for columns after the first are taken from row 0, so the model always needs
			// at least one row; the placeholder array supplies it.
			return getValueAt(0,c).getClass();
		}
    public boolean isCellEditable(int row,int col){return false;}
    public void setValueAt(Object value,int row,int col){
      data[row][col]=value;
      fireTableCellUpdated(row,col);
    }
    public grStudent[] getStudents(){
      int rows=getRowCount();
      // Casts column 2 of each row. A non-student value, such as the blank row's "", stops the
      // loop with a printed exception, leaving null in the remaining slots.
      students=new grStudent[rows];
      try{
        for(int a=0;a<rows;a++){
          students[a]=(grStudent)data[a][2];
        }
      }catch(ClassCastException cce){cce.printStackTrace();}
      return students;
    }
    public grCellAttribute getAttributes(int row, int column) {
			try{
				// Dropped students get the dropped style, LEP code "" or "01" the normal style,
				// and any other code the LEP style. A row that is not a student gets the normal
				// style. This also sets the outer student field.
				student=(grStudent)(data[row][2]);
				if(student.isDropped)return attributeManager.getDroppedStudent();
				if(student.getLEP().equals("") || student.getLEP().equals("01"))return attributeManager.getStudent();
				return attributeManager.getLEPStudent();
			}catch(ClassCastException cce){
				return attributeManager.getStudent();
			}catch(Exception e){
				return attributeManager.getStudent();
			}
		}
    /**
     * Replaces all the data instead of appending; processArray supplies the whole roster in one
     * call.
     */
    public void addRow(Object[][] obj){
      data=obj;
      fireTableDataChanged();
    }
    public void removeRow(Object[][] obj){
      data=obj;
      fireTableDataChanged();
    }
    private Object[][] data=null;
    private Vector headers=new Vector();
    private grStudent[] students;
  }
}

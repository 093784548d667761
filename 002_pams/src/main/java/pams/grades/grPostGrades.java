/*
 * Builds and runs a window for viewing, editing and saving the grades of one section, with menus,
 * a toolbar, a grade table and teacher and course pickers. When the master's pk flag is "Y",
 * startup first checks permissions through secadd, then builds the screen and opens the setup
 * dialog. Pressing OK there fixes the year, district and school and loads the teachers; picking a
 * teacher fills the course picker. Choosing a course calls getData("roster"), which sends a
 * parameter map to grPostGradeMasterLogic and routes each named PamsData it returns to messages,
 * student maps, the grade map, switches or the table. Cell edits reach tableChanged, which may ask
 * for a locked-grade password and then sends the student's grades back through commitGrades. Admin
 * actions go further: destroying progress grades runs DELETE statements after a red confirmation
 * box, and mass calculation runs getData("calculate") on a background thread.
 */
package pams.grades;

import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.grGradeValidator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.net.InetAddress;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.TableSorter;
import PamsCoreLib.grades.grPostGradeMasterLogic;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.studentRecord;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import pams.misc.AboutDialogBox;
import java.awt.FlowLayout;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import pams.AppHelp.ApplicationHelpScreen;
import pams.atnd.AtndDash;
import com.belbetec.PamsDataTypes.Types.gradeRecord;
import java.awt.ScrollPane;
import java.util.Enumeration;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.border.CompoundBorder;
import javax.swing.event.TableModelEvent;
import pams.misc.manualReader;
import javax.swing.ButtonGroup;
import javax.swing.JProgressBar;
import pams.misc.miscSchoolList;
import pams.ui.UIListPicker;
import pams.misc.GetCurrYear;

/**
 * Serves as the action listener for every menu item and toolbar button, as the mouse listener that
 * recolours menu titles on hover, and as the table-model listener of each grade model built in
 * setData and resetEmptyTable. The placeholder model from setTablePanel gets no listener, so edits
 * there reach no commit logic.
 */
public class grPostGrades extends JFrame implements ActionListener,MouseListener,TableModelListener{

  /**
   * Shared cursors set around slow calls such as course loading, roster loading, help and
   * printing; the default one is put back once the call returns.
   */
  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

  /**
   * School number of the main setup dialog. It is not editable and is filled only from the school
   * list picker opened on mouse press; the OK handler trims it into schoolNumber.
   */
  private JTextField setupschT = new JTextField();
  /**
   * Mass calculation counterpart of setupschT; getData("calculate") sends its text as the "school"
   * parameter.
   */
  private JTextField setupMassCalcschT = new JTextField();
  /**
   * Grade levels picked through the list picker in the mass calculation dialog, sent as the
   * "grade" parameter in calculate mode.
   */
  private JTextField setupMassCalcGradeT = new JTextField();
  private JComboBox setupdisC;
  private JComboBox setupMassCalcdisC;
  /**
   * Grade value typed in the duplicate dialog. It is created anew each time getDuplicateDialog
   * runs, so applyDuplication reads the field of the dialog currently open.
   */
  private JTextField duplicateValue;
  /**
   * Read-only text of the master conduct/comment list, filled by getIntro and handed as plain text
   * to the print class.
   */
  private JTextArea cndctTxtArea = new JTextArea();
  private JComboBox setupYearB = new JComboBox();
  private JComboBox setupMassCalcYearB = new JComboBox();
  /**
   * Period choices of the destroy dialog, one box per schedule kind. loadGradingPeriods fills each
   * with "None" plus items whose first two characters give a record type and a period.
   */
  private JComboBox stand6wkC = new JComboBox();
  private JComboBox stand9wkC = new JComboBox();
  private JComboBox system4C = new JComboBox();
  private UIButton setupOkB;
  private UIButton setupMassCalcOkB;
  private UIButton removePGrdB;
  private UIButton quitRmvPGrdB;
  private BevelBorder bevLowBord = new BevelBorder(BevelBorder.LOWERED);
  private EmptyBorder emptyBord = new EmptyBorder(25, 25, 25, 25);
  private miscDoTerms showTerms;
  private DavTimer davTimer;
  private JCheckBox computerOnly;
  private JComboBox grdFromC;
  private JComboBox grdThruC;
  private grDetailedComboBox teacherCB;
  private grDetailedComboBox coursesCB;

  /**
   * Modal, so setVisible(true) in getDuplicateDialog returns only after the dialog is closed, and
   * the wait cursor stays until then.
   */
  private JDialog duplicateDialog = new JDialog(this,true);
  /**
   * Non-modal; built once by getRmvProgGrdSetup, guarded by setupRmvOpen, and shown again on later
   * requests.
   */
  private JDialog rmvProgGrdDialog = new JDialog(this,false);
  private JDialog cndctListDialg = new JDialog();
  private JDialog commentFrame = new JDialog();
  /**
   * Both setup dialogs are non-modal and built once; setupOpen and setupMassCalcOpen make later
   * requests only reset the pickers and show them again.
   */
  private JDialog setupD = new JDialog(this,false);
  private JDialog setupMassCalcD = new JDialog(this,false);
   private JDialog optionD = new JDialog(this,true);
  /**
   * Replaced by a new modal dialog in showDestroyMessage and in showPasswordBox, so the caller
   * waits there until a button sets doDestroy or pass_WD.
   */
  private JDialog redBoxD = new JDialog(this,true);

  /**
   * Captured once from duplicateDialog; getDuplicateDialog empties and refills it on every call,
   * so check boxes from an earlier opening do not remain.
   */
  private Container duplicatePane = duplicateDialog.getContentPane();

  private JPanel southPanel;
  private JPanel tablePanel;
  private JPanel navigationPanel;
  private JLabel gradeLabel;
  private grStatusBar statusBar;
  private JScrollPane tableScroll = null;
  /**
   * Both are replaced, not updated, whenever a table is rebuilt. The selection listeners and
   * action handlers read these fields, so they act on the newest table and model.
   */
  private JTable listTable;
  private grListModel tableModel;
  private Master master = null;
  private DataLink dLink;
  /**
   * Converts a vector of row vectors into the Object[][] that a grListModel takes, sized rows by
   * columns.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * Shared result set reused by getSchoolName, loadGradeRange and loadGradingPeriods; cleanup
   * closes whatever it holds last.
   */
  private ResultSet rs = null;
  private TableColumn column;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  /**
   * Default column layout of 18 names. Elsewhere the last four (CUP, CUE, ACTIVE_STATUS, STRECNUM)
   * are treated as non-grade columns: grade columns run from index 3 up to, but not including, the
   * column count minus 4, and setColumnWidth hides the last two.
   */
  private Vector headers = new Vector(new Vector(Arrays.asList(new String[]{"SIDNO", "STUDENT", "GD", "P1", "P2", "P3", "E1",
          "S1", "P4", "P5", "P6", "E2", "S2", "F1", "CUP", "CUE", "ACTIVE_STATUS", "STRECNUM"})));
  private Vector rows = new Vector(1, 1);
  /**
   * Check boxes of the duplicate dialog in the order they were created, column 3 first.
   * applyDuplication maps them back to columns by this order, not by their action commands.
   */
  private Vector buttonVector = new Vector(1, 1);
    /**
     * Screen size from setScreenDisplay, with the height already reduced. Dialogs use it to place
     * themselves at the bottom right or in the centre of the screen.
     */
    private int screenHeight;
  private int screenWidth = 0;
  /**
   * Grade levels chosen in the destroy dialog and the schedule's own grade bounds, all parsed from
   * combo or switches text. Each schedule block reloads grdFromInt and grdThruInt before using
   * them.
   */
  private int rmvPGrdFrom;
  private int rmvPGrdThru;
  private int grdFromInt;
  private int grdThruInt;
  /**
   * First two characters of the chosen destroy item, e.g. "P1 First MarkPrd" gives 'P' and '1'.
   * Some choices then remap the period before it goes into the delete statement.
   */
  private char grRecType;
  private char grRecPeriod;
  /**
   * Cell value captured by getComments when a grade cell is selected, before editing starts.
   * tableChanged writes it back when the locked-grade password check fails.
   */
  private Object oldValue = "";
  /**
   * "RW" allows changes and "NA" stops construction. Any other value makes duplication,
   * recalculation, mass calculation, the password change and destroy show the permission dialog.
   * The value is also copied into each grListModel.
   */
  private String Permit = "RW";
  private String queryString = null;
  private String querystrSQL = null;
  private String statusName;
  private String schoolName;
  /**
   * Working site keys used in every query. The constructor copies the S variants from secadd into
   * them, and the setup OK handler later replaces them with the chosen values.
   */
  private String schoolNumber = "700";
  private String schoolYear;
  private String districtNumber = "900";
  private String schoolNumberS = "700";
  private String districtNumberS = "900";
  /**
   * HTML body of the destroy confirmation, rebuilt by each schedule block before
   * showDestroyMessage shows it.
   */
  private String questionToPrint;
  /**
   * Full text of the item selected in each destroy period box; "None" skips that schedule.
   */
  private String rmv4x4;
  private String rmv6wk;
  private String rmv9wk;
  private String headerName;
  /**
   * Trimmed swgpschedtype of the switches row being read. "4", "8", "6" and "9" select the
   * schedule kind; a blank value shows a warning.
   */
  private String scheduleType;
  /**
   * Grade-level bounds of each schedule from the switches table, kept as text and parsed with
   * Integer.parseInt in the destroy handler. The 4x4 and 8-period schedules share the 4x4 pair.
   */
  private String gradeFrom4x4;
  private String gradeThru4x4 = "";
  private String gradeFrom6wk;
  private String gradeThru6wk;
  private String gradeFrom9wk;
  private String gradeThru9wk = "";
  /**
   * Once setupDialog has run, boxes 1 to 5 form one button group (4x4 term) and boxes 6 to 8
   * another (2x8 term). getData and commitGrades send the first checked box of each group as
   * term4x4 and term2x8, and getCommentFrame uses them to build the period code.
   */
  private JCheckBox termCheckBox1 = new JCheckBox("1st");
  /**
   * The MassCalc boxes mirror the main ones in their own groups; massCalc copies the main
   * selection into them when its dialog is first built.
   */
  private JCheckBox termMassCalcCheckBox1 = new JCheckBox("1st");
  private JCheckBox termCheckBox2 = new JCheckBox("2nd");
  private JCheckBox termMassCalcCheckBox2 = new JCheckBox("2nd");
  private JCheckBox termCheckBox3 = new JCheckBox("3rd");
  private JCheckBox termMassCalcCheckBox3 = new JCheckBox("3rd");
  private JCheckBox termCheckBox4 = new JCheckBox("4th");
  private JCheckBox termMassCalcCheckBox4 = new JCheckBox("4th");
  private JCheckBox termCheckBox5 = new JCheckBox("ALL");
  private JCheckBox termMassCalcCheckBox5 = new JCheckBox("ALL");
  private JCheckBox termCheckBox6 = new JCheckBox("1st");
  private JCheckBox termMassCalcCheckBox6 = new JCheckBox("1st");
  private JCheckBox termCheckBox7 = new JCheckBox("2nd");
  private JCheckBox termMassCalcCheckBox7 = new JCheckBox("2nd");
  private JCheckBox termCheckBox8 = new JCheckBox("Both");
  private JCheckBox termMassCalcCheckBox8 = new JCheckBox("Both");
  /**
   * Mutually exclusive choice of how semester grades are computed. When calcOnAll is selected its
   * label text is sent as "gradecalc", otherwise an empty string is sent.
   */
  private JCheckBox calcOnAll;
  private JCheckBox calcOnLast;
  private JCheckBox calcMassCalcOnAll;
  private JCheckBox calcMassCalcOnLast;
  /**
   * Reporting mode pair created in setupDialog. The OK handler requires one of them, recalc and
   * massCalc refuse to run in progress report mode, and getData sends the choice as "reportmode".
   */
  private JCheckBox isProgressReportMode;
  private JCheckBox isReportCardMode;
  /**
   * When checked, recalc refuses to run; its state is also saved as showDropS.
   */
  private JCheckBox showDropsCBox;
  /**
   * Set by loadGradingPeriods from the switches rows; they decide which destroy blocks run. isFour
   * and isEight are also copied into each new grListModel and choose how getCommentFrame forms the
   * period code.
   */
  private boolean isEight;
  private boolean isFour;
  private boolean isSix;
  private boolean isNine;
  /**
   * Build-once guards for the setup, mass calculation and destroy dialogs.
   */
  private boolean setupOpen = false;
  private boolean setupMassCalcOpen = false;
  private boolean setupRmvOpen = false;

  /**
   * True once at least one grade level in the chosen range lies inside the schedule's range. A
   * block's delete runs only when this and doDestroy are both true.
   */
  private boolean between;
  /**
   * True only when the master's pk flag is "Y". In that case the Admin menu is disabled for the
   * "TE" profile, destroy needs an ADMINPASS match, and removePGrdB_actionPerformed checks the
   * permit again.
   */
  private boolean hasKP = false;
  /**
   * When true, setData and resetEmptyTable build the table but keep the panel hidden, and
   * tableChanged skips the credit-unit refresh.
   */
  private boolean massCalc;
  /**
   * Sent to the logic as the string "true" or "false". Only the district-specific prompt in the
   * mass calculation OK handler changes it, so otherwise it keeps its last value.
   */
  private boolean calcOnPartial;

  /**
   * Offered-grade flags read from the sponsor row; loadGradeRange compares each one to "Y" to
   * build the grade range lists.
   */
  private String preK;
  private String preKse;
  private String preKinf;
  private String gr0;
  private String gr1;
  private String gr2;
  private String gr3;
  private String gr4 = "";
  private String gr5;
  private String gr6;
  private String gr7;
  private String gr8;
  private String gr9;
  private String gr10;
  private String gr11;
  private String gr12 = "";
  /**
   * Name of the column last handled by tableChanged, empty until an edit happens; applyDuplication
   * validates its value against this name.
   */
  private String header = "";
  /**
   * PROGRAM is sent as "prog" and shown in the title and the about box; VERSION goes into the
   * title and the "version" parameter.
   */
  private static String PROGRAM = "Post Grades Master";
  private static final String CATEGORY = "Grades";
  private static final String SOURCE = "grPostGrades";
  private static final String VERSION = "04.29.14";
  /**
   * Built lazily by createMenus on the first getMenus call.
   */
  private Vector menus;
  private JMenuBar menubar;
  private JMenu systemMenu;
  private JMenu gradesMenu;
  private JMenu studentMenu;
  private JMenu reportsMenu;
  private JMenu adminMenu;
  private JMenu helpMenu;
  /**
   * Each label is also its item's action command, and actionPerformed dispatches on these exact
   * strings. Changing one string changes both the label and the branch it reaches, and toolbar
   * buttons reuse several of them.
   */
  private static String systemMenuName = "System";
  private static String setupMenuItemName = "Setup";
  private static String exitMenuItemName = "Exit";
  private static String gradesMenuName = "Grades";
  private static String duplicateMenuItemName = "Duplicate Grade";
  private static String recalcMenuItemName = "Recalculate Grades";
  private static String commitGrades = "Commit Grades";
  private static String lockMenuItemName = "Lock/Unlock";
  private static String summaryMenuItemName = "Summary";
  private static String summaryStudentBarMenuItemName = "Selected Student (bar)";
  private static String summaryStudentPieMenuItemName = "Selected Student (pie)";
  private static String summaryStudentLineMenuItemName = "Selected Student (line)";
  private static String summaryTermBarMenuItemName = "Selected Marking Period (bar)";
  private static String summaryTermPieMenuItemName = "Selected Marking Period (pie)";
  private static String summaryTermsBarMenuItemName = "All Marking Periods (bar)";
  private static String summaryTermsPieMenuItemName = "All Marking Periods (pie)";
  private static String summaryFinalBarMenuItemName = "Final Grades (bar)";
  private static String summaryFinalPieMenuItemName = "Final Grades (pie)";
  private static String studentMenuName = "Students";
  private static String studentInfoMenuItemName = "Student Information";
  private static String postAttendMenuItemName = "Post Attendance";
  private static String postConductMenuItemName = "Post Conduct";
  private static String testScoreMenuItemName = "Student Test Scores";
  private static String evaluationMenuItemName = "Evaluation";
  private static String reportsMenuName = "Reports";
  private static String printMenuItemName = "Print Gradebook";
  private static String gradeRosterMenuItemName = "Print Grade Log";
  private static String attendMenuItemName = "Print Attendance Log";
  private static String conductMenuItemName = "Student Conduct Report";
  private static String cndctLstMenuItemName = "Master Conduct List";
  private static String currentMenuItemName = "Current Grades Report";
  private static String adminMenuName = "Admin";
  private static String rmvProgGrdMenuItemName = "Destroy Progress Grades";
  private static String recalcAllMenuItemName = "Calculate Sem/Final Grades";
  private static String passwordMenuItemName = "Change Locked Grade Password";
  private static String helpMenuName = "Help";
  private static String topicsMenuItemName = "Help Topics";
  private static String termsMenuItemName = "Terms of Use";
  private static String aboutMenuItemName = "About";
  private static String conductItemName = " Conduct Grades";

  /**
   * Filled by setToolBar and placed north by setConPane; floating is turned off.
   */
  private JToolBar toolBar = new JToolBar();

  private static String calcMenuItemName = "JPAMS Calculator";
  /**
   * Icon buttons whose action commands are menu item names, so a click runs the same branch in
   * actionPerformed as the matching menu item.
   */
  private JButton aButton;
  private JButton bButton;
  private JButton cButton;
  private JButton dButton;
  private JButton eButton;
  private JButton iButton;
  private JButton fButton;
  private JButton gButton;
  private JButton hButton;
  /**
   * Placeholders until secadd supplies real values. LOGIN keys the saved preferences, and LOGIN
   * with PCode are bound into the ADMINPASS lookup in noAdminRights.
   */
  private String LOGIN = "NOLOGIN";
  private String PCode = "NONE";
  private String Machine = "N/A";
  private String Address = "N/A";
  /**
   * Set to true only by the Destroy button of the red confirmation box; showDestroyMessage clears
   * it first on every call.
   */
  private boolean doDestroy = false;
  /**
   * Cleared at the start of applyDuplication and checked inside both loops, so the pass can stop
   * between cells.
   */
  private boolean abortDuplicate = false;

/**
 * Read back from the getData parameter map under "gradeManager" when a mainPD entry arrives. Until
 * then it is null, and the first placeholder table is built with that null.
 */
private GradeManager gm;
  private ResourceManager rm;

 /**
  * Preference store keyed by district, school, login and program, so saved setup choices belong to
  * one user and site.
  */
 private miscPreferences prefs;

  /**
   * studentMap holds every student of the loaded section keyed by record number; studentActiveMap
   * holds only those whose status is not "DROPPED".
   */
  private HashMap studentMap = new HashMap();
  /**
   * Grade records keyed by student id, a dash and the column name, e.g. id 1001 and column P2 give
   * "1001-P2". The map is sent to the logic with each getData and commitGrades request and is
   * updated from their replies.
   */
  public HashMap gradeMap = new HashMap();
  private HashMap studentActiveMap = new HashMap();
/**
 * Switch settings returned by the logic and handed to gradeValidator, so grade checks follow the
 * site's switches.
 */
private Vector switches = new Vector();
  private PamsData studentPD = new PamsData();
  /**
   * One validator shared by the duplicate dialog and each grListModel.
   */
  private grGradeValidator gradeValidator = new grGradeValidator();
  /**
   * pass_WD holds the last password typed in showPasswordBox, upper-cased and trimmed;
   * tableChanged compares it without regard to case.
   */
  private JPasswordField passwd;
  private String pass_WD = "";

    /**
     * The build steps depend on their order. rm must exist before setScreenDisplay and setToolBar
     * load icons. setSouthPanel creates statusBar, teacherCB and coursesCB before setupDialog and
     * setToolTips use them. setConPane needs the toolbar, table panel and south panel already
     * built.
     */
    public grPostGrades(Master m) {

        this.master=m;

        Machine = System.getProperty("user.name");

        try {
            // If the host lookup fails, Address keeps "N/A".
            Address = InetAddress.getLocalHost().toString();
        } catch (Exception e) {
        }

        // am I allowed here?
        if(m.pk.equalsIgnoreCase("Y")){

            hasKP = true;
            // secadd supplies the permit, the site keys and the login for this category and
            // program.
            secadd thisAdd = new secadd(m,CATEGORY,PROGRAM);
            Permit  = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            districtNumberS = thisAdd.schoolDistrictS;
            LOGIN = thisAdd.login;
            PCode = thisAdd.password;

            // Only the exact value "NA" blocks the window. Other values continue, and the actions
            // that change data test for "RW" themselves.
            if(Permit.equals("NA")){
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                tempCon.add(WarningMessage);

                // The listener is given this frame so that closing the warning can act on it.
                messWindow.addWindowListener(new GrPostGradesMessWindowListener(this));

                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                // Returning here leaves the frame without menus, table or data link, and the frame
                // itself is never shown. Only the warning dialog is visible, and closing it is
                // handled by GrPostGradesMessWindowListener.
                return;
            }
        }else{
            // no permission checking: full read/write access
            Permit = "RW";
        }

        districtNumber = districtNumberS;
        schoolNumber = schoolNumberS;

        // DataLink serves the SQL written in this class; the preference store and the logic calls
        // use PCLDataLink or the master's connection instead.
        this.dLink = new DataLink(this.master);
        this.rm = new ResourceManager();


        // The preference store must exist before setupDialog, whose loadSetup reads it.
        this.prefs = new miscPreferences(this.districtNumber,this.schoolNumber,
                                         this.LOGIN,"grPostGrades",
                                         new PCLDataLink(Master.getConnection()));

        setMenuBar();
        // Runs before the screens are built, on the master's connection rather than on dLink.
        checkTable();
        setScreenDisplay();
        setBackground(PamsColor.DK_PANEL);
        setToolBar();
        setTablePanel();
        setSouthPanel();
        setConPane();
        // The frame is shown before setupDialog; the setup dialog is non-modal, so the constructor
        // returns while it stays open.
        this.setVisible(true);
        setupDialog();
        setToolTips();

        // Window listener given the frame; what happens on close is defined in
        // GrPostGradesWindowListener.
        addWindowListener(new GrPostGradesWindowListener(this));
    }

    /**
     * Always false, so every debug print guarded by it is skipped.
     */
    private boolean DEBUG(){
        return false;
    }

    /**
     *
     * The Version number is echoed to the title bar as the program is started
     */
    public String getVersion(){
        return VERSION;
    }

    /**
     *
     * setMenuBar places the menu bar on the top of the screen with the date and time
     * in the right corner.
     */
    public void setMenuBar() {

        // The menus are added first; the date/time panel is added last so it follows them, placed
        // east within its own panel.
        this.menubar = new JMenuBar();
        JMenu[] menus = getMenus();
        for (int i = 0; i < menus.length; i++) {
            menubar.add(menus[i]);
        }

        JLabel DateLabelL = new JLabel();
        DateLabelL.setForeground(PamsColor.YELLOW);
        JLabel TimeLabelL = new JLabel();
        TimeLabelL.setForeground(PamsColor.YELLOW);
        // DavTimer writes into the two labels; it is started here and stopped by cleanup.
        this.davTimer = new DavTimer(DateLabelL,TimeLabelL);
        JPanel datePanel = new JPanel();
        JPanel menubarPanel = new JPanel(new BorderLayout());
        datePanel.setBackground(PamsColor.DK_PANEL);
        menubarPanel.setBackground(PamsColor.DK_PANEL);
        datePanel.add(DateLabelL);
        datePanel.add(TimeLabelL);

        menubarPanel.add(datePanel,BorderLayout.EAST);
        menubar.add(menubarPanel);
        this.davTimer.start();

        menubar.setBackground(PamsColor.DK_PANEL);
        menubar.setBorder(new BevelBorder(BevelBorder.RAISED));
        setJMenuBar(menubar);
    }

    public JMenu[] getMenus() {

        // createMenus runs only on the first call; later calls convert the same vector to an array
        // again.
        if(this.menus == null) createMenus();
        return (JMenu[])menus.toArray(new JMenu[0]);

    }

    /**
     * Builds six menus in a fixed order. Each title registers this frame as its mouse listener so
     * mouseEntered and mouseExited can recolour it.
     */
    private void createMenus() {

        menus = new Vector<JMenu>();

        systemMenu = new JMenu(systemMenuName);
        systemMenu.setBackground(PamsColor.DK_PANEL);
        systemMenu.setForeground(PamsColor.YELLOW);
        systemMenu.addMouseListener(this);
        systemMenu.add(createMenuItem(setupMenuItemName));
        systemMenu.add(createMenuItem(exitMenuItemName));
        menus.add(systemMenu);

        gradesMenu = new JMenu(gradesMenuName);
        gradesMenu.setBackground(PamsColor.DK_PANEL);
        gradesMenu.setForeground(PamsColor.YELLOW);
        gradesMenu.addMouseListener(this);
        gradesMenu.add(createMenuItem(duplicateMenuItemName));
        gradesMenu.add(createMenuItem(recalcMenuItemName));
        gradesMenu.add(createMenuItem(commitGrades));
        gradesMenu.add(createMenuItem(summaryMenuItemName));
        menus.add(gradesMenu);

        studentMenu = new JMenu(studentMenuName);
        studentMenu.setBackground(PamsColor.DK_PANEL);
        studentMenu.setForeground(PamsColor.YELLOW);
        studentMenu.addMouseListener(this);
        studentMenu.add(createMenuItem(studentInfoMenuItemName));
        studentMenu.add(createMenuItem(postAttendMenuItemName));
        studentMenu.add(createMenuItem(postConductMenuItemName));
        studentMenu.add(createMenuItem(testScoreMenuItemName));
        menus.add(studentMenu);

        reportsMenu = new JMenu(reportsMenuName);
        reportsMenu.setBackground(PamsColor.DK_PANEL);
        reportsMenu.setForeground(PamsColor.YELLOW);
        reportsMenu.addMouseListener(this);
        reportsMenu.add(createMenuItem(printMenuItemName));
        reportsMenu.addSeparator();
        reportsMenu.add(createMenuItem(gradeRosterMenuItemName));
        reportsMenu.add(createMenuItem(attendMenuItemName));
        reportsMenu.addSeparator();
        reportsMenu.add(createMenuItem(conductMenuItemName));
        reportsMenu.add(createMenuItem(cndctLstMenuItemName));
        reportsMenu.add(createMenuItem(currentMenuItemName));
        menus.add(reportsMenu);

        adminMenu = new JMenu(adminMenuName);
        adminMenu.setBackground(PamsColor.DK_PANEL);
        adminMenu.setForeground(PamsColor.YELLOW);
        adminMenu.addMouseListener(this);
        adminMenu.add(createMenuItem(rmvProgGrdMenuItemName));
        adminMenu.add(createMenuItem(recalcAllMenuItemName));
        adminMenu.add(createMenuItem(passwordMenuItemName));
        menus.add(adminMenu);

        helpMenu = new JMenu(helpMenuName);
        helpMenu.setBackground(PamsColor.DK_PANEL);
        helpMenu.setForeground(PamsColor.YELLOW);
        helpMenu.addMouseListener(this);
        // The three help items get F1, F2 and F3 with no modifier key as accelerators.
        helpMenu.add(createMenuItem(topicsMenuItemName,KeyEvent.VK_F1,0));
        helpMenu.add(createMenuItem(termsMenuItemName,KeyEvent.VK_F2,0));
        helpMenu.add(createMenuItem(aboutMenuItemName,KeyEvent.VK_F3,0));
        menus.add(helpMenu);

    }

    /**
     * Like the one-argument form, but also binds a key stroke that fires the item without opening
     * the menu.
     */
    private JMenuItem createMenuItem(String name, int keyCode, int modifiers) {
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(keyCode,modifiers, false));
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        return menuItem;
    }

    /**
     * Unlike the other two forms, this one sets neither an action command nor a listener, so a
     * caller must wire the item before it does anything.
     */
    private JMenuItem createMenuItem(String name, char mnemonic) {
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(mnemonic,KeyEvent.CTRL_MASK, false));
        return menuItem;
    }

    /**
     *
     * <p> createMenuItem(String name) forms each component of the menuBar.  </p>
     *
		 * @param name name is the String object that is placed in the menuBar
     * @return the JMenuItem for the menuBar
     */
    private JMenuItem createMenuItem(String name) {
        // The action command equals the label, which is what actionPerformed compares against.
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        return menuItem;
    }

    public void setScreenDisplay(){

        screenHeight = (int)tk.getScreenSize().getHeight();
        screenWidth = (int)tk.getScreenSize().getWidth();
        // Takes one twenty-fifth off the height using integer division: a 1080-pixel screen gives
        // 1080 - 43 = 1037.
        screenHeight -= (screenHeight / 25);
        setSize(screenWidth, screenHeight);
        // The icon is resolved relative to the ResourceManager class, so rm must be set before
        // this call.
        setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));

        /*
        ** putting the version number in the title
        */

        FontMetrics fontMetrics = getFontMetrics(new Font("helvetica", Font.BOLD, 10));

        String TITLE = PROGRAM;
        // Pads the program name with spaces until it is at least 360 pixels wide in 10-point bold
        // helvetica, so the source name and version start at about the same place in the title.
        while(fontMetrics.stringWidth(TITLE) < 360){ TITLE = TITLE + " "; }
        setTitle(TITLE + SOURCE + " " + VERSION);
    }

   /**
    * Builds nine buttons; the separators set the student-information button and the calculator
    * apart from the rest.
    */
   public void setToolBar() {
        aButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/cap-blue.gif")));
        aButton.setActionCommand(studentInfoMenuItemName);
        aButton.setToolTipText("<html><em><b>View Selected Student Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains information such as important phone numbers."
                + "<LI TYPE=disc>Simply select a student from the roster below.<LI TYPE=disc>then click here to view information relevant to<P>the selected student.</html>");
        aButton.addActionListener(this);
        bButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/Preferences24.gif")));
        bButton.setActionCommand(setupMenuItemName);
        bButton.setToolTipText("<html><em><b>Display Setup Dialog</em></b><P><FONT SIZE='+2'>C</FONT>lick here to display the <b>Setup Options</b>."
                + "<LI TYPE=disc>Year To Search."
                + "<LI TYPE=disc>School & District Numbers."
                + "<LI TYPE=disc>Semester Display Options."
                + "<LI TYPE=disc>Auto Calculate Sem/Final Grades."
                + "<LI TYPE=disc>Show Dropped Students.</html>");
        bButton.addActionListener(this);
        cButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/Copy24.gif")));
        cButton.setActionCommand(duplicateMenuItemName);
        cButton.setToolTipText("<html><em><b>Duplicate A Grade For Marking Periods</em></b><P><FONT SIZE='+2'>C</FONT>lick here to display the <b>Duplicate Grade Dialog</b> and mass"
                + "<P>post a <b><i>single grade value</i></b> to students in this section for all"
                + "<P>the selected marking periods.</html>");
        cButton.addActionListener(this);
        dButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/conduct24.gif")));
        dButton.setActionCommand(postConductMenuItemName);
        dButton.setToolTipText("<html><em><b>Post Conduct Grades</em></b><P><FONT SIZE='+2'>A</FONT>llows You To Post Conduct Comments."
                + "<LI TYPE=disc>Select Any Grade Cell In The Marking Period To Post Comments."
                + "<LI TYPE=disc>Click Here To Post Comments.</html>");
        dButton.addActionListener(this);
        eButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/Refresh24.gif")));
        eButton.setActionCommand(recalcMenuItemName);
        eButton.setToolTipText("<html><em><b>Recalculate Grades</em></b><P><FONT SIZE='+2'>R</FONT>ecalculates Marking Period And Final Grades"
                + "<P>For This Section If Setup's Auto Calc Option Is Not Checked.</html>");
        eButton.addActionListener(this);
        iButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/Save24.gif")));
        iButton.setActionCommand(commitGrades);
        iButton.setToolTipText("<html><em><b>Save Edited Grades</em></b><P><FONT SIZE='+2'>S</FONT>aves New/Edited Grades"
                + "<P>For This Section.</html>");
        iButton.addActionListener(this);
        fButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/print.gif")));
        fButton.setActionCommand(printMenuItemName);
        fButton.setToolTipText("<html><em><b>Print Gradebook</em></b><P><FONT SIZE='+2'>P</FONT>rints Gradebook For This Section.</html>");
        fButton.addActionListener(this);
        gButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/Help24.gif")));
        gButton.setActionCommand(topicsMenuItemName);
        gButton.setToolTipText("<html><em><b>Post Grades Master Help</em></b><P><FONT SIZE='+2'>D</FONT>isplays Application Specific Help Which Is"
                + "<P>Arranged By Topics For Quick & Easy Review.</html>");
        gButton.addActionListener(this);
        hButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/calc24.gif")));
        hButton.setActionCommand(calcMenuItemName);
        hButton.setToolTipText("<html><em><b>JPAMS Calculator</em></b><P><FONT SIZE='+2'>D</FONT>isplays JPAMS Calculator Which Emulates"
                + "<P>A Simplified Pocket Calculator.</html>");
        hButton.addActionListener(this);
        toolBar.add(aButton);
        toolBar.addSeparator();
        toolBar.add(bButton);
        toolBar.add(cButton);
        toolBar.add(dButton);

        toolBar.add(eButton);
        toolBar.add(iButton);
        toolBar.add(fButton);
        toolBar.add(gButton);
        toolBar.addSeparator();
        toolBar.add(hButton);
        toolBar.setBackground(PamsColor.YELLOW);
        // Fixed, non-floating toolbar 45 pixels high.
        toolBar.setFloatable(false);
        toolBar.setPreferredSize(new java.awt.Dimension(60, 45));
    }

    /**
     * Creates the panel once and replaces its table with a placeholder: the default headers, one
     * row of empty cells, a sorter and a row-number header. The constructor calls it, and so does
     * the setup OK handler after removing the old table.
     */
    public void setTablePanel() {
        if (tablePanel == null) {
            tablePanel = new JPanel(new BorderLayout());
        }
        tablePanel.setBackground(PamsColor.DK_PANEL);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Headers are reset to the default layout, discarding any server-supplied headers of the
        // previous section.
        headers.removeAllElements();
        headers = new Vector(new Vector(Arrays.asList(new String[]{
            "SIDNO",
            "STUDENT",
            "GD",
            "P1",
            "P2",
            "P3",
            "E1",
            "S1",
            "P4",
            "P5",
            "P6",
            "E2",
            "S2",
            "F1",
            "CUP",
            "CUE",
            "ACTIVE_STATUS",
            "STRECNUM"})));
        // One blank string per column gives a single placeholder row, so the table shows its
        // headers before any section is loaded.
        int numCols = headers.size();
        Vector dummyv = new Vector(1, 1);
        for (int ii = 0; ii < numCols; ++ii) {
            dummyv.addElement("");
        }
        Vector temprows = new Vector(1, 1);
        temprows.addElement(dummyv);
        Object[][] obj = objArray.fixVector(temprows, temprows.size(), headers.size());
        // gm is still null before any roster has loaded, and this model gets no
        // TableModelListener.
        tableModel = new grListModel(obj, headers, gm, gradeValidator);
        TableSorter sorter = new TableSorter(tableModel);
        listTable = new JTable(sorter);
        // Makes the table stop editing when focus leaves it, so a pending edit is committed to the
        // model instead of being lost.
        listTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        sorter.addMouseListenerToHeaderInTable(listTable, 1);
        tableScroll = new JScrollPane(listTable);
        JViewport jvp = new JViewport();
        // The row header viewport shows row numbers beside the table.
        jvp.setView(new grRowNumberColumnHeader(listTable));
        tableScroll.setRowHeader(jvp);
        // Must follow the JTable creation because it reads that table's column model.
        setColumnWidth();
        tableScroll.setBackground(PamsColor.DK_PANEL);
        tablePanel.add(tableScroll, "Center");
        JPanel FooterPanel = new JPanel();
        // The south slot of the table panel holds an empty footer panel.
        tablePanel.add(FooterPanel, "South");
    }

    /**
     * Builds the two-row south area: the teacher and course pickers with a grade label on top and
     * the status bar below.
     */
    public void setSouthPanel() {
        southPanel = new JPanel(new java.awt.GridLayout(2, 1));
        southPanel.setPreferredSize(new java.awt.Dimension(0, 60));
        southPanel.setBackground(PamsColor.DK_PANEL);
        navigationPanel = new JPanel();
        navigationPanel.setBackground(PamsColor.YELLOW);
        JLabel spaceL = new JLabel("          ");
        PAMSLabel teacherL = new PAMSLabel("Teacher:");
        java.util.List<java.util.List<?>> tableData = new ArrayList<java.util.List<?>>();
        // The first teacher row has an empty id, and getCourses stops when the selected id is
        // empty, so choosing this row loads no courses.
        tableData.add(new ArrayList(Arrays.asList(new Object[]{"", "SELECTION REQUIRED"})));
        final String[] columns = {"Staff Id", "Name"};
        final int[] widths = {70, 170};
        // Columns Staff Id and Name with their popup widths; getTeachers later replaces this
        // one-row list.
        teacherCB = new grDetailedComboBox(columns, widths, 1);
        teacherCB.setTableData(tableData);
        teacherCB.setSelectedIndex(0);
        teacherCB.setPopupAlignment(grDetailedComboBox.Alignment.LEFT);
        // The teacher picker's action loads that teacher's sections under a wait cursor.
        teacherCB.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                teacherC_actionPerformed(e);
            }
        });
        teacherCB.setPreferredSize(new java.awt.Dimension(250, 20));
        teacherCB.setBackground(PamsColor.LT_GREEN);
        PAMSLabel courseL = new PAMSLabel("Course:");
        java.util.List<java.util.List<?>> sectionData = new ArrayList<java.util.List<?>>();
        // Empty section in the placeholder course row; choosing it makes coursesC_actionPerformed
        // show an empty table.
        sectionData.add(new ArrayList(Arrays.asList(new Object[]{"", "SELECTION REQUIRED", "", "", "", "", ""})));
        // getSelectedSection reads index 3 (Section) as the section key and index 2 (GD) for the
        // grade label.
        final String[] section_columns = {"PD", "Subject", "GD", "Section", "Terms", "DOW", "Comment"};
        final int[] section_widths = {35, 200, 35, 70, 50, 70, 100};
        coursesCB = new grDetailedComboBox(section_columns, section_widths, 1);
        coursesCB.setTableData(sectionData);
        coursesCB.setSelectedIndex(0);
        coursesCB.setPopupAlignment(grDetailedComboBox.Alignment.LEFT);
        coursesCB.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                coursesC_actionPerformed(e);
            }
        });
        coursesCB.setPreferredSize(new java.awt.Dimension(250, 20));
        coursesCB.setBackground(PamsColor.LT_GREEN);
        gradeLabel = new JLabel("GD:");
        navigationPanel.add(teacherL);
        navigationPanel.add(teacherCB);
        navigationPanel.add(spaceL);
        navigationPanel.add(courseL);
        navigationPanel.add(coursesCB);
        navigationPanel.add(gradeLabel);
        // statusName is still null at construction; getSchoolName sets it after setup.
        statusBar = new grStatusBar();
        statusBar.setText(statusName);
        southPanel.add(navigationPanel);
        southPanel.add(statusBar);
    }

    /**
     * Uses BorderLayout positions: toolbar north, table in the centre, pickers and status bar
     * south.
     */
    public void setConPane() {
        Container conPane = null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(PamsColor.DK_PANEL);
        conPane.add(toolBar, "North");
        conPane.add(tablePanel, "Center");
        conPane.add(southPanel, "South");
    }

    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mouseReleased(MouseEvent me) {
    }

    @Override
    public void mousePressed(MouseEvent me) {
    }

    /**
     * Restores the dark background of the menu title the pointer leaves; other sources are
     * ignored.
     */
    @Override
    public void mouseExited(MouseEvent me) {
        Object obj = me.getSource();
        if (obj == systemMenu) {
            systemMenu.setBackground(PamsColor.DK_PANEL);
        } else if (obj == gradesMenu) {
            gradesMenu.setBackground(PamsColor.DK_PANEL);
        } else if (obj == studentMenu) {
            studentMenu.setBackground(PamsColor.DK_PANEL);
        } else if (obj == reportsMenu) {
            reportsMenu.setBackground(PamsColor.DK_PANEL);
        } else if (obj == adminMenu) {
            adminMenu.setBackground(PamsColor.DK_PANEL);
        } else if (obj == helpMenu) {
            helpMenu.setBackground(PamsColor.DK_PANEL);
        }
    }

    /**
     * Highlights a menu title in pink while the pointer is over it.
     */
    @Override
    public void mouseEntered(MouseEvent me) {
        Object obj = me.getSource();
        if (obj == systemMenu) {
            systemMenu.setBackground(PamsColor.PINK);
        } else if (obj == gradesMenu) {
            gradesMenu.setBackground(PamsColor.PINK);
        } else if (obj == studentMenu) {
            studentMenu.setBackground(PamsColor.PINK);
        } else if (obj == reportsMenu) {
            reportsMenu.setBackground(PamsColor.PINK);
        } else if (obj == adminMenu) {
            adminMenu.setBackground(PamsColor.PINK);
        } else if (obj == helpMenu) {
            helpMenu.setBackground(PamsColor.PINK);
        }
    }

    /**
     * Makes sure the switches table has columns swpgrollover (char(2)) and swpgnegpost (char(1));
     * failures are only printed, not shown.
     */
    public void checkTable() {
        miscJPAMSUtils mju = new miscJPAMSUtils(master.getConnection());
        mju.checkElement("swpgrollover", "switches", "char(2)");
        mju.checkElement("swpgnegpost", "switches", "char(1)");
        if (mju.getLastException() != null) {
            mju.getLastException().printStackTrace();
        }
    }

    /**
     * Reads the site name from sponsor for the district, school and year, upper-cases and trims
     * it, and builds the status bar text. Without a row, schoolName keeps its previous value; a
     * null name becomes empty.
     */
    public void getSchoolName() {
        queryString = "select spname from sponsor where spdistrict = '"
                + districtNumber + "' and spschool = '"
                + schoolNumber + "' and spyear = ?";
        try {
            if (DEBUG()) {
                System.out.println(queryString);
            }
            // The year is bound as a parameter, while district and school are placed in the
            // statement text.
            PreparedStatement pstmt = dLink.prepareStatement(queryString, false);
            pstmt.setString(1, schoolYear);
            rs = pstmt.executeQuery();
            rs.last();
            // last() moves to the last row and returns false on an empty result, so only a found
            // row updates the name.
            if (rs.last()) {
                schoolName = rs.getString("spname");
                if (schoolName != null) {
                    schoolName = schoolName.toUpperCase().trim();
                } else {
                    schoolName = "";
                }
                rs.close();
                rs = null;
                queryString = null;
            }
        } catch (java.sql.SQLException e) {
            // The dialog shows the statement together with the exception.
            showErrorDialog("SQL Exception!", queryString + "\n" + e);
        }
        // Composed from the current year, district, site and school name; the row listeners put it
        // back whenever a non-grade column is selected.
        statusName =
                " Year: " + schoolYear +
                "    District: " + districtNumber +
                "    Site: " + schoolNumber +
                "    " + schoolName;
    }

    public void setToolTips() {
        teacherCB.setToolTipText("Select a teacher");
        coursesCB.setToolTipText("Sections available for selected teacher");
    }

    /**
     * Adds a header listener that asks gm for the marking-period tooltip of the column under the
     * pointer. The text is set on mouse entry, so it describes the column where the pointer
     * entered the header.
     */
    public void addToolTipListenerInHeader(final JTable table) {
        MouseAdapter tooltipListener = new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent me) {
                try {
                    // getColumnIndexAtX gives -1 outside every column, and getColumn(-1) then
                    // throws the ArrayIndexOutOfBoundsException that is ignored here.
                    listTable.getTableHeader().setToolTipText(gm.getMarkingPeriodTooltip(listTable.getColumnModel().getColumn(listTable.getColumnModel().getColumnIndexAtX(me.getX())).getHeaderValue().toString()));
                } catch (java.lang.ArrayIndexOutOfBoundsException ignore) {
                }
            }
        };
        table.getTableHeader().addMouseListener(tooltipListener);
    }

    /**
     * Sizes every column and picks its colour. Columns 0 to 2 (id, name, grade) get their own
     * widths and yellow; every later column is 50 to 60 pixels wide and is coloured by the first
     * letter of its header.
     */
    public void setColumnWidth() {
        int[] minArray = {50, 150, 25, 50};
        int[] maxArray = {60, 300, 30, 60};
        int[] prefArray = {50, 150, 25, 50};
        // Renderer index 0 is white, 1 yellow, 2 green, 3 pink and 4 gray; index 1 is used for
        // columns 0 to 2.
        DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[5];
        java.awt.Color[] color = {PamsColor.WHITE, PamsColor.YELLOW, PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.GRAY};
        for (int x = 0; x < 5; ++x) {
            renderer[x] = new DefaultTableCellRenderer();
            renderer[x].setBackground(color[x]);
        }
        int colCount = headers.size();
        for (int j = 0; j < colCount; ++j) {
            column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(0);
            // Columns 0, 1 and 2 take their own entries from the arrays, e.g. the name column gets
            // 150 to 300 pixels; every later column uses entry 3, 50 to 60 pixels.
            column.setMinWidth((j >= 0 & j < 3) ? minArray[j] : minArray[3]);
            column.setMaxWidth((j >= 0 & j < 3) ? maxArray[j] : maxArray[3]);
            column.setPreferredWidth((j >= 0 & j < 3) ? prefArray[j] : prefArray[3]);
            // hide the trailing bookkeeping columns
            if (j > colCount - 3) {
                // The condition j > colCount - 3 picks the last two columns: with 18 columns,
                // indexes 16 and 17 (ACTIVE_STATUS and STRECNUM) get zero width.
                column.setMinWidth(0);
                column.setMaxWidth(0);
                column.setPreferredWidth(0);
            }
            if (j >= 0 & j < 3) {
                column.setCellRenderer(renderer[1]);
            } else if (j >= 3 & j < colCount) {
                // The first header letter picks the colour: 'C' (CUP, CUE) gray, 'F' pink, 'S'
                // green, and any other letter (P, E, A) white. For example, S1 is green and F1
                // pink.
                char h = column.getHeaderValue().toString().charAt(0);
                switch (h) {
                    case 'C':
                        column.setCellRenderer(renderer[4]);
                        break;
                    case 'F':
                        column.setCellRenderer(renderer[3]);
                        break;
                    case 'S':
                        column.setCellRenderer(renderer[2]);
                        break;
                    default:
                        column.setCellRenderer(renderer[0]);
                        break;
                }
            }
        }
    }

    void teacherC_actionPerformed(java.awt.event.ActionEvent e) {
        // Shows a wait cursor while getCourses queries the teacher's sections.
        setCursor(wCURSOR);
        getCourses();
        setCursor(dCURSOR);
    }

    /**
     * Returns the section of the selected course row (index 3) and writes the row's grade into the
     * label. With no usable row the exception is swallowed and "" is returned, which callers treat
     * as no section.
     */
    private String getSelectedSection() {
        String tmpSection = "";
        try {
            java.util.List<? extends Object> rowData = coursesCB.getSelectedRow();
            tmpSection = (String) rowData.get(3);
            gradeLabel.setText("GD: " + (String) rowData.get(2));
        } catch (Exception ex) {
        }
        return tmpSection;
    }

  /**
   * Central call to grPostGradeMasterLogic. It fills a parameter map for the mode ("roster",
   * "commitGrades" or "calculate"), then walks the returned rows, each a name and a payload. Each
   * payload is routed by its name to messages, student maps, grade map, switches or the table.
   */
  void getData(String mode)
  {
    HashMap param = new HashMap();

    param.put("mode",mode);
    param.put("cat", "Grades");
    param.put("prog", PROGRAM);
    param.put("program", "(PGM)");
    param.put("version", getVersion());
    param.put("permissions", Permit);

    // In calculate mode the year, district, school and grade come from the mass calculation dialog
    // and no section is sent; the other modes use the current site and the selected section.
    if (mode.equals("calculate")) //if a mass grade calculation is requested
    {
      param.put("year", (String) setupMassCalcYearB.getSelectedItem());
      param.put("district", (String)setupMassCalcdisC.getSelectedItem()); 
      param.put("school",setupMassCalcschT.getText());
      param.put("grade",setupMassCalcGradeT.getText()); 
      param.put("gradecalc",(calcMassCalcOnAll.isSelected()) ? "ALL Marking Period Grades Within Semester." : "");
      // The else-if chain sends the first checked box; with none checked, the key is left out.
      // Within setupDialog's button groups, at most one box is checked.
      if (termMassCalcCheckBox1.isSelected())
        param.put("term4x4", "1st");
      else if (termMassCalcCheckBox2.isSelected())
        param.put("term4x4", "2nd");
      else if (termMassCalcCheckBox3.isSelected())
        param.put("term4x4", "3rd");
      else if (termMassCalcCheckBox4.isSelected())
        param.put("term4x4", "4th");
      else if (termMassCalcCheckBox5.isSelected())
        param.put("term4x4", "ALL");

      if (termMassCalcCheckBox6.isSelected())
        param.put("term2x8", "1st");
      else if (termMassCalcCheckBox7.isSelected())
        param.put("term2x8", "2nd");
      else if (termMassCalcCheckBox8.isSelected())
        param.put("term2x8", "Both");
    }
    else
    {
      param.put("year", this.schoolYear);
      param.put("district", this.districtNumber);
      param.put("school", this.schoolNumber);
      param.put("section", getSelectedSection());
      param.put("gradecalc",(calcOnAll.isSelected()) ? "ALL Marking Period Grades Within Semester." : "");
      if (termCheckBox1.isSelected())
        param.put("term4x4", "1st");
      else if (termCheckBox2.isSelected())
        param.put("term4x4", "2nd");
      else if (termCheckBox3.isSelected())
        param.put("term4x4", "3rd");
      else if (termCheckBox4.isSelected())
        param.put("term4x4", "4th");
      else if (termCheckBox5.isSelected())
        param.put("term4x4", "ALL");

      if (termCheckBox6.isSelected())
        param.put("term2x8", "1st");
      else if (termCheckBox7.isSelected())
        param.put("term2x8", "2nd");
      else if (termCheckBox8.isSelected())
        param.put("term2x8", "Both");
    }
    
    // calcOnPartial, gradeMap and reportmode are sent in every mode.
    param.put("calcOnPartial", String.valueOf(calcOnPartial));/* partial grades */
    // The current map object itself is passed, so the logic can read grades edited in the table.
    param.put("gradeMap", this.gradeMap);
    param.put("reportmode", isReportCardMode.isSelected() ? "Report Card Mode" : "Progress Report Mode");
    //connect to master logic
    PamsData result = grPostGradeMasterLogic.getData(master.getConnection(), param,this.master.getSA());

    try
    {
      // A null result shows failure -2; any exception thrown while walking the rows ends in
      // failure -0.
      if (result != null)
      {
        result.beforeFirst();
        while(result.next())
        {
          // Each row is [name, payload]; the text of element 0 decides the branch.
          Vector v = result.getRow();
          if ((v.elementAt(0)).toString().equals("messagePD"))
          {
            PamsData messagePD = (PamsData) v.elementAt(1);
            try
            {
              messagePD.beforeFirst();
              String tStr;
              StringBuffer messageSB = new StringBuffer();
              while (messagePD.next())
              {
                // Null message rows become "" and are skipped; the others are joined with <P> into
                // one dialog.
                tStr = formatData(messagePD.getRow().elementAt(0),"");
                if (!tStr.isEmpty())
                  messageSB.append(tStr + "<P>");
              }
              if (messageSB.length() > 0)
                showErrorDialog("Message",messageSB.toString());
            }
            catch (Exception ex)
            {
              showErrorDialog("Error", "Failure in grPostGrades.getData()-3: \n" + ex.getMessage());
            }
          }
          else
          if ((v.elementAt(0)).toString().equals("studentsPD"))
          {
            // New maps are made for each student list, so students of an earlier section do not
            // carry over.
            studentMap = new HashMap();
            studentActiveMap = new HashMap();
            studentPD = (PamsData) v.elementAt(1);
            

            try
            {
              studentPD.beforeFirst();
              while(studentPD.next())
              {
                studentRecord student = ((studentRecord) studentPD.getRow().elementAt(0));
                // A null status becomes "DROPPED", so such a student lands only in studentMap.
                String status = formatData(studentPD.getRow().elementAt(1),"DROPPED");
                studentMap.put(student.getRecnum(),student);
                if (!status.equals("DROPPED"))
                  studentActiveMap.put(student.getRecnum(),student);
              }
            }
            catch (Exception ex)
            {
              showErrorDialog("Error", "Failure in grPostGrades.getData()-4: \n" + ex.getMessage());
            }
          }
          else
          if ((v.elementAt(0)).toString().equals("gradeMap"))
          {
            try
            {
              // The map is replaced whole here. setData copies this field into the new model, so
              // if this entry comes after mainPD in the result, the model built for mainPD keeps
              // the earlier map.
              gradeMap = (HashMap)v.elementAt(1);
            }
            catch (Exception ex)
            {
              showErrorDialog("Error", "Failure in grPostGrades.getData()-5: \n" + ex.getMessage());
            }
          }
          else
          if (v.elementAt(0).toString().equals("switches"))
          {
            try
            {
              // Switches reach the validator before any later validation in this window.
              switches = (Vector)v.elementAt(1);
              gradeValidator.setSwitches(switches);
            }
            catch (Exception ex)
            {
              showErrorDialog("Error", "Failure in grPostGrades.getData()-6: \n" + ex.getMessage());
            }
          }
          else
          if ((v.elementAt(0)).toString().equals("mainPD"))
          {
            try
            {
              PamsData pd = (PamsData) v.elementAt(1);

              // The logic puts its GradeManager into the same parameter map; it is read before
              // setData so the new model receives it.
              gm = (GradeManager)param.get("gradeManager");
              setData(pd);
            }
            catch (Exception ex)
            {
              showErrorDialog("Error", "Failure in grPostGrades.getData()-7: \n" + ex.getMessage());
            }
          }
          else 
            showErrorDialog("Error", "Failure in grPostGrades.getData()-8 PamsData: " + v.elementAt(0).toString());
        } //End of while loop
        // In calculate mode, completion is reported together with the number of returned entries.
        if (mode.equals("calculate"))
          showErrorDialog("Process Completed - " + result.getRowCount(),"The grades calculation has been completed.");
      } 
      else
        showErrorDialog("Error", "Failure in grPostGrades.getData()-2");
    }
    catch(Exception e)
    {
    showErrorDialog("Error", "Failure in grPostGrades.getData()-0: " + e.getMessage());
    }
  } //End of getData method

  /**
   * Turns a value into trimmed, scrubbed text, using sub when the value is null. Both must be
   * Strings or the cast throws. For example, (null, "DROPPED") gives "DROPPED".
   */
  private String formatData(Object object, Object sub)
  {
     String value = ((object != null) ? ((String)object).trim() : ((String)sub).trim());
     return StringUtil.scrub(value);
  }

  /**
   * Rebuilds the visible table from a PamsData of headers and rows. It makes a new model carrying
   * the permit, schedule flags, term boxes and maps, then a sorter and a JTable with listeners and
   * a row-number header. Column sizing and layout follow, and errors are only printed.
   */
  private void setData(PamsData pd)
  {
    try 
    {
      //clear the table
      tablePanel.removeAll();
      this.tableScroll.removeAll();

      // Server headers replace the defaults; setColumnWidth relies on this field matching the new
      // table's column count.
      headers = pd.get_HEADER();
      rows = pd.get_ROWS();
      Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());
      tableModel = new grListModel(obj, headers, this.gm, this.gradeValidator);
      tableModel.Permit = this.Permit;
      tableModel.isFour = this.isFour;
      tableModel.isEight = this.isEight;
      tableModel.termCheckBox1 = this.termCheckBox1;
      tableModel.termCheckBox2 = this.termCheckBox2;
      tableModel.termCheckBox3 = this.termCheckBox3;
      tableModel.termCheckBox4 = this.termCheckBox4;
      tableModel.termCheckBox6 = this.termCheckBox6;
      tableModel.termCheckBox7 = this.termCheckBox7;
      tableModel.studentMap = this.studentMap;
      tableModel.gradeMap = this.gradeMap;
      // Registering this frame is what routes cell edits to tableChanged and from there to
      // commitGrades.
      tableModel.addTableModelListener(this);

      TableSorter sorter = new TableSorter(tableModel);
      listTable = new JTable(sorter);
      // Editing ends when the table loses focus, so clicking a toolbar button still commits the
      // typed value first.
      listTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
      addToolTipListenerInHeader(listTable);
      // Single cell selection: one row and one column at a time.
      listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      listTable.setCellSelectionEnabled(true);
      listTable.setColumnSelectionAllowed(true);

      ListSelectionModel rowSM = listTable.getSelectionModel();
      // On a row change, a column above 2 is a grade column, so getComments records the old value
      // and shows the grade's comments; columns 0 to 2 restore the site status text.
      rowSM.addListSelectionListener(new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
        {
          //Ignore extra message
          if (e.getValueIsAdjusting())
              return;

          ListSelectionModel lsm = (ListSelectionModel) e.getSource();
          if (!lsm.isSelectionEmpty()) {
            lsm.getMinSelectionIndex();
            // Reads the current column, so a change of row within the same column is handled here.
            if (listTable.getSelectedColumn() > 2) {
              getComments();
            } else {
              statusBar.setText(statusName);
            }
          }
        }
      });

      listTable.setCellSelectionEnabled(true);
      listTable.setColumnSelectionAllowed(true);

      //Listener for columns
      ListSelectionModel colSM = listTable.getColumnModel().getSelectionModel();
      // Applies the same logic to column changes, so moving across a row also refreshes oldValue
      // and the status bar.
      colSM.addListSelectionListener(new ListSelectionListener(){
        public void valueChanged(ListSelectionEvent e) {
          //Ignore extra message
          if (e.getValueIsAdjusting())
            return;

          ListSelectionModel lsm = (ListSelectionModel) e.getSource();
          if (!lsm.isSelectionEmpty()) {
            lsm.getMinSelectionIndex();
            if (listTable.getSelectedColumn() > 2) {
              getComments();
            } else {
              statusBar.setText(statusName);
            }
          }
        }
      });
      // Clicks on the header sort the table through the TableSorter.
      sorter.addMouseListenerToHeaderInTable(listTable, 1);

      //Create the scroll pane and add the table to it.
      JScrollPane tableScroll = new JScrollPane(listTable);
      JViewport jvp = new JViewport();
      jvp.setView(new grRowNumberColumnHeader(listTable));
      tableScroll.setRowHeader(jvp);
      if (!massCalc)
        tableScroll.repaint();
      
      //Add all the components together
      tablePanel.setBackground(PamsColor.DK_PANEL);
      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      // Sets a preferred viewport of 700 by 350. Auto-resize is off, so the fixed widths from
      // setColumnWidth hold and a horizontal scroll bar appears when the columns are wider than
      // the view.
      listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
      listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);  

      JPanel FooterPanel = new JPanel();
      // Runs after the new listTable is in place, since it reads that table's columns.
      setColumnWidth();
      tablePanel.add(tableScroll, BorderLayout.CENTER);
      tablePanel.add(FooterPanel, BorderLayout.SOUTH);
      
      // During mass calculation the panel stays hidden; otherwise it is shown and laid out again.
      if (massCalc) {
    	  tablePanel.setVisible(false);
      } else {
    	  tablePanel.setVisible(true);
    	  tablePanel.repaint();
          tablePanel.revalidate();	
          this.repaint();
    	  this.setVisible(true);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  
  }

  /**
   * Same rebuild as setData, but with one blank row under the current headers and maps; used when
   * the chosen course row has no section.
   */
  private void resetEmptyTable() 
  {
	    try 
	    {
	      //clear the table
	      tablePanel.removeAll();
	      this.tableScroll.removeAll();

	      // build a single empty row
	      int numCols = headers.size();
	      Vector dummyv = new Vector(1,1);
	      for (int ii = 0; ii < numCols; ii++)
		    	dummyv.addElement("");

	      Vector temprows = new Vector(1,1);
	      temprows.addElement(dummyv);
	      // rows is replaced by the single blank row, so code that reads rows sees the empty
	      // table.
	      rows = temprows;

	      Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());
	      tableModel = new grListModel(obj, headers, this.gm, this.gradeValidator);
	      tableModel.Permit = this.Permit;
	      tableModel.isFour = this.isFour;
	      tableModel.isEight = this.isEight;
	      tableModel.termCheckBox1 = this.termCheckBox1;
	      tableModel.termCheckBox2 = this.termCheckBox2;
	      tableModel.termCheckBox3 = this.termCheckBox3;
	      tableModel.termCheckBox4 = this.termCheckBox4;
	      tableModel.termCheckBox6 = this.termCheckBox6;
	      tableModel.termCheckBox7 = this.termCheckBox7;
	      tableModel.studentMap = this.studentMap;
	      tableModel.gradeMap = this.gradeMap;
	      // The listener is attached here too, although the blank row holds no grade records.
	      tableModel.addTableModelListener(this);

	      TableSorter sorter = new TableSorter(tableModel);
	      listTable = new JTable(sorter);
	      listTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	      addToolTipListenerInHeader(listTable);
	      listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	      listTable.setCellSelectionEnabled(true);
	      listTable.setColumnSelectionAllowed(true);

	      ListSelectionModel rowSM = listTable.getSelectionModel();
	      rowSM.addListSelectionListener(new ListSelectionListener()
	      {
	        public void valueChanged(ListSelectionEvent e)
	        {
	          //Ignore extra message
	          if (e.getValueIsAdjusting())
	              return;

	          ListSelectionModel lsm = (ListSelectionModel) e.getSource();
	          if (!lsm.isSelectionEmpty()) {
	            lsm.getMinSelectionIndex();
	            if (listTable.getSelectedColumn() > 2) {
	              getComments();
	            } else {
	              statusBar.setText(statusName);
	            }
	          }
	        }
	      });

	      listTable.setCellSelectionEnabled(true);
	      listTable.setColumnSelectionAllowed(true);

	      //Listener for columns
	      ListSelectionModel colSM = listTable.getColumnModel().getSelectionModel();
	      colSM.addListSelectionListener(new ListSelectionListener(){
	        public void valueChanged(ListSelectionEvent e) {
	          //Ignore extra message
	          if (e.getValueIsAdjusting())
	            return;

	          ListSelectionModel lsm = (ListSelectionModel) e.getSource();
	          if (!lsm.isSelectionEmpty()) {
	            lsm.getMinSelectionIndex();
	            if (listTable.getSelectedColumn() > 2) {
	              getComments();
	            } else {
	              statusBar.setText(statusName);
	            }
	          }
	        }
	      });
	      sorter.addMouseListenerToHeaderInTable(listTable, 1);

	      //Create the scroll pane and add the table to it.
	      JScrollPane tableScroll = new JScrollPane(listTable);
	      JViewport jvp = new JViewport();
	      jvp.setView(new grRowNumberColumnHeader(listTable));
	      tableScroll.setRowHeader(jvp);
	      if (!massCalc)
	        tableScroll.repaint();
	      
	      //Add all the components together
	      tablePanel.setBackground(PamsColor.DK_PANEL);
	      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	      listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
	      listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);  

	      JPanel FooterPanel = new JPanel();
	      setColumnWidth();
	      tablePanel.add(tableScroll, BorderLayout.CENTER);
	      tablePanel.add(FooterPanel, BorderLayout.SOUTH);
	      
	      if (massCalc) {
	    	  tablePanel.setVisible(false);
	      } else {
	    	  tablePanel.setVisible(true);
	    	  tablePanel.repaint();
	          tablePanel.revalidate();	
	          this.repaint();
	    	  this.setVisible(true);
	      }
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  
  }

//Action events
//*************************************************

  void coursesC_actionPerformed(ActionEvent e)
  {
    //close the combo box
    coursesCB.hidePopup();
    // An empty section means the placeholder row or an unreadable row was chosen, so the table is
    // cleared instead of loading a roster.
    String section = getSelectedSection();
    if (section.isEmpty())
    {
      resetEmptyTable();
      return;
    }
    else
    {
      setCursor(wCURSOR);
      // Loads the roster for the selected section under a wait cursor.
      getData("roster");
      setCursor(dCURSOR);
    }
  }

//Private methods
//*************************************************


  private void getTeachers()
  {
    // Enables or disables the Admin menu and fills the teacher picker. With permission checking
    // on, the "TE" profile loses the Admin menu; the teachers come from SetupValue, filtered by
    // the user's security.
    if (hasKP & master.getSA().getUserProfile().equals("TE"))
      adminMenu.setEnabled(false);
    else
      adminMenu.setEnabled(true);


    PamsData pd = SetupValue.getTeacherBySecurity(new PCLDataLink(this.master.getConnection()), this.master.getSA(), schoolYear, districtNumber, schoolNumber);
    
    try
    {
        List<List<?>> tableData = new ArrayList<List<?>>();
        // The placeholder row stays first, so index 0 remains "SELECTION REQUIRED" with an empty
        // id.
        tableData.add(new ArrayList<String>(
        		Arrays.asList("", "SELECTION REQUIRED")));
        pd.beforeFirst();
        while (pd.next()) {
        	tableData.add(new ArrayList<String>(
        		Arrays.asList((String) pd.getRow().elementAt(0), ((String)pd.getRow().elementAt(1)))));
        }
        // Any failure while reading rows leaves the picker unchanged, since setTableData is not
        // reached.
        teacherCB.setTableData(tableData);
    }
    catch (Exception e) { }
  }

  /**
   * Reads the selected teacher's id and, unless it is empty, loads that teacher's sections for the
   * current year and site into the course picker and selects the first row.
   */
  private void getCourses()
  {
      teacherCB.hidePopup();
      String teacherId = "";
      String teacherName = "SELECTION REQUIRED";
      // A failure reading the selection leaves teacherId empty, which stops the method.
      try
      {
      	  List<? extends Object> rowData = teacherCB.getSelectedRow();
      	  teacherId = rowData.get(0).toString();
      	  teacherName = rowData.get(1).toString();
      }
      catch (Exception e) { }
      
      // On an empty id the course picker keeps whatever list it already had.
      if (teacherId.isEmpty())
      {
        return;
      }
      else
      {
        //general information
        HashMap param = new HashMap();
        param.put("year", this.schoolYear);
        param.put("district", this.districtNumber);
        param.put("school", this.schoolNumber);
        param.put("teacherid", teacherId);
        // isLoaded and showComment are passed to SetupValue as booleans.
        param.put("isLoaded", true);
        param.put("showComment", true);

        PamsData pd = SetupValue.getTeachersSections(new PCLDataLink(this.master.getConnection()), param);
        
        try
        {
            List<List<?>> tableData = new ArrayList<List<?>>();
            pd.beforeFirst();
            while (pd.next()) {
                // Each row copies elements 0 to 7 as Strings; a non-String element throws, and the
                // picker keeps its old list.
                tableData.add(new ArrayList<String>(
                		Arrays.asList((String) pd.getRow().elementAt(0),
                		(String) pd.getRow().elementAt(1),
                		(String) pd.getRow().elementAt(2),
                		(String) pd.getRow().elementAt(3),
                		(String) pd.getRow().elementAt(4),
                		(String) pd.getRow().elementAt(5),
                		(String) pd.getRow().elementAt(6),
                		(String) pd.getRow().elementAt(7))));
            }
            coursesCB.setTableData(tableData);
            // Selects the first row of the new list.
            coursesCB.setSelectedRowItem(0);
            coursesCB.setSelectedIndex(0);
        }
        catch (Exception e) { }
      }
    
  }

//Static sub
//*****************************************    
  public static void showErrorDialog(String title, String message)
  {
    // Used for errors and for plain messages alike ("Message", "Process Completed"); a null parent
    // centres it on the screen.
    JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
  }

  public static void showPermissionDialog() 
  { 
    JOptionPane.showMessageDialog(null, 
                                    "Permission Denied. Please See Your Administrator " + 
                                    "If You Feel this is Incorrect.", 
                                    "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE); 
  }

  /**
   * Centres the modal about box over the frame: x = (frame width - box width) / 2 + frame x. For
   * example, a 1000-pixel frame at x 0 and a 400-pixel box give x 300.
   */
  private void showAboutDialog() 
  { 
    AboutDialogBox adb = new AboutDialogBox(this, PROGRAM,"grPostGrades","04.29.14"); 
    Dimension adbSize = adb.getPreferredSize(); 
    Dimension frmSize = this.getSize(); 
    Point loc = this.getLocation(); 
    adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x, (frmSize.height - adbSize.height) / 2 + loc.y); 
    adb.setModal(true); 
    adb.setVisible(true); 
  }

    /**
     * Dispatches on the action command. Menu items and toolbar buttons share these strings, and
     * any unknown command shows the "future implementation" message.
     */
    public void actionPerformed(ActionEvent e) {
        String event = e.getActionCommand();
           if (event.equals(aboutMenuItemName)) { //ABOUT
            showAboutDialog();
        } else if (event.equals(topicsMenuItemName)) { //HELP
             setCursor(wCURSOR);
             new ApplicationHelpScreen("helpgrPostGrades");
             setCursor(dCURSOR);
        } else if (event.equals(termsMenuItemName)) { //Terms of Use
             setCursor(wCURSOR);
             showTerms = new miscDoTerms();
             setCursor(dCURSOR);
       } else if (event.equals(setupMenuItemName)) { //SETUP
            setupDialog();
        } else if (event.equals(exitMenuItemName)) { //EXIT
             // Saves the setup choices and stops the timer and dialogs before disposing of the
             // frame.
             saveSetup();
             cleanup();
             this.dispose();
        } else if (event.equals(postAttendMenuItemName)) { //POST ATTEND
            new AtndDash(
                    master);
        } else if (event.equals(postConductMenuItemName)) { //POST CONDUCT
            // c and r come from the table's selection. A column below 3 is not a marking period,
            // and an invalid selection throws inside the try and shows the second dialog.
            int c = listTable.getSelectedColumn();
            int r = listTable.getSelectedRow();
            try {
                System.out.println("SEL COL:" + c);
                String value = listTable.getValueAt(r, c).toString().trim();
                if (c < 3) {
                    showErrorDialog("No Selection Made!", "You Must First Select The Marking Period Grade \nYou Want To Post Comments!");
                } else {
                     getCommentFrame(c, value);
                }
            } catch (Exception ex) {
                 ex.printStackTrace();
                showErrorDialog("No Selection Made! (2)", "You Must First Select The Marking Period Grade \nYou Want To Post Comments!");
            }
            listTable.requestFocus();
        } else if (event.equals(testScoreMenuItemName)) { //TEST SCORE ANALYSIS
            int selectedRow = listTable.getSelectedRow();
            if (selectedRow == -1) {
                showErrorDialog("No Student Selected!", "You Must First Select A Student");
            }
            if (selectedRow < 0) {
                showErrorDialog("No Student Selected!",
                        "Please Select A Student And Try Again.");
                return;
            }
            // The row index comes from the table selection; the student record is looked up in the
            // model.
            studentRecord student = tableModel.getStudentAt(selectedRow);
            new grStudentTestAnalysis(master, districtNumber, schoolNumber, schoolYear, student.getStsidno());
        } else if (event.equals(summaryMenuItemName)) { //SUMMARY VIEW
            int row = listTable.getSelectedRow();
            int col = listTable.getSelectedColumn();
            // Builds the chart caption from site, year, selected teacher and gm's current date; gm
            // must already be set, which requires a loaded roster.
            String domainAxis = "Site:" + districtNumber + schoolNumber + "  Year:" + schoolYear
                    + "  Tea:" + teacherCB.getSelectedItem().toString().trim() + "  Date:" + gm.getCurrentDate();
            new grMPGMSummaryDialog(this, coursesCB.getSelectedItem().toString(), listTable, row, col, domainAxis);
        } else if (event.equals(studentInfoMenuItemName)) { //STUDENT INFORMATION
            int row = listTable.getSelectedRow();
            if (row == -1) {
                showErrorDialog("No Student Selected!", "You Must First Select A Student");
             } else {
                studentRecord student = tableModel.getStudentAt(row);
                try {
                    new grStudentInfoDialog(master, this, districtNumber, schoolNumber, schoolYear, student);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        } else if (event.equals(conductMenuItemName)) { //CONDUCT SUMMARY
            int row = listTable.getSelectedRow();
            if (row == -1) {
                showErrorDialog("No Student Selected!", "You Must First Select A Student");
            } else {
                studentRecord student = tableModel.getStudentAt(row);
                new grConductSummaryDialog(this, master, districtNumber, schoolNumber, schoolYear, student.getStsidno());
            }
        } else if (event.equals(currentMenuItemName)) { //CURRENT GRADES
            int row = listTable.getSelectedRow();
            if (row == -1) {
                showErrorDialog("No Student Selected!", "You Must First Select A Student");
            } else {
                studentRecord student = tableModel.getStudentAt(row);
                // A record number that is not numeric is passed as 0.
                int record = 0;
                try {
                    record = Integer.parseInt(student.getRecnum());
                } catch (java.lang.NumberFormatException nfe) {
                }
                new grCurGrades(
                        master, this, record, true);
            }
        } else if (event.equals(cndctLstMenuItemName)) { //CONDUCT LIST
            getCndctListDialg();
        } else if (event.equals(duplicateMenuItemName)) {  //DUPLICATE GRADE
            // Duplication needs read/write permission.
            if (!Permit.equals("RW")) { //If permission is not set to Read/Write
                showPermissionDialog();
            } else {
                getDuplicateDialog();
            }
        } else if (event.equals(recalcMenuItemName)) {  //RECALCULATE GRADE
            recalc();
        } else if (event.equals(commitGrades)) {  //COMMIT GRADE
            // Sends the whole section's grades through getData in commitGrades mode.
            getData("commitGrades");
        } else if (event.equals(recalcAllMenuItemName)) {  //MASS RECALCULATION
            if (!Permit.equals("RW")) { //If permission is not set to Read/Write
                showPermissionDialog();
            } else {
                // Mass calculation needs read/write permission.
                massCalc();
            }
        } else if (event.equals(passwordMenuItemName)) { //MENU=>CHANGE LOCKED GRADES PASSWORD
            if (!Permit.equals("RW")) { //If permission is not set to Read/Write
                showPermissionDialog();
            } else {
                try {
                    new grLockedPwdEditor(this, master, districtNumber, schoolNumber, schoolYear);
                } catch (Exception pe) {
                    pe.printStackTrace();
                }
            }
        } else if (event.equals(printMenuItemName)) { //PRINT GRADEBOOK
            String info = teacherCB.getSelectedItem().toString().trim() + "  -  " +
                    coursesCB.getSelectedItem().toString().trim();
 setCursor(wCURSOR);
            new grPostGradesPrint(listTable, info, statusName);
            setCursor(dCURSOR);
        } else if (event.equals(rmvProgGrdMenuItemName)) { //REMOVE PROGRESS GRADES
            // Destroy needs read/write permission and, when permission checking is on, an admin
            // profile. The dialog is then built or shown again, and the sign-in screen opened.
            if (!Permit.equals("RW")) { //If permission is not set to Read/Write
                showPermissionDialog();
            } else if (noAdminRights()) {
                showPermissionDialog();
            } else {
                getRmvProgGrdSetup();
                loadAuthDialog();
                rmvProgGrdDialog.requestFocus();
            }
        } else if (event.equals(calcMenuItemName)) {
             new grCalculator(this);
        } else {
            showErrorDialog("Menu Item Not Available", event + " Menu Item Is A Future Implementation.");
        }
    }

//////////////////////////////////////////////////////////
    /* Use this method to determine if user has ADMINPASS rights
     */

    public boolean noAdminRights() {
        // Returns true when the user lacks admin rights. Without permission checking the answer is
        // false. Otherwise it is false only when ADMINPASS has a row for this login and code with
        // one of the listed profile or use types; a SQL error leaves true.
        boolean perm = true;
        if (!hasKP) {
            perm = false;
        } else {
            try {
                PreparedStatement pstmt = dLink.prepareStatement("SELECT * FROM ADMINPASS WHERE ADUSER = ? "
                        + "AND ADLOGIN = ? "
                        + "AND (ADPROFILE = 'AD' OR ADUSETYPE = 'AD'"
                        + "OR ADPROFILE = 'AP' OR ADUSETYPE = 'AP'"
                        + "OR ADPROFILE = 'PR' OR ADUSETYPE = 'PR'"
                        + "OR ADPROFILE = 'D0' OR ADUSETYPE = 'D0'"
                        + "OR ADPROFILE = 'D1' OR ADUSETYPE = 'D1')", false);
                pstmt.setString(1, LOGIN);
                pstmt.setString(2, PCode);
                if (DEBUG()) {
                    System.out.println(pstmt.toString());
                }
                ResultSet r = pstmt.executeQuery();
                // last() is true when any row matched.
                if (r.last()) {
                    perm = false;
                }
                r.close();
                r = null;
                pstmt.close();
                pstmt = null;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return perm;
    }

//////////////////////////////////////////////////////////

    public void getRmvProgGrdSetup() { //Remove Progress Report
        // After the first call the dialog is only shown again; the grade range and period lists
        // are not reloaded, so they keep the site and year of the first load.
        if (setupRmvOpen) {
            rmvProgGrdDialog.setVisible(true);
            return;
        }
        setupRmvOpen = true;
        Container rmvPGrdCon = rmvProgGrdDialog.getContentPane();
        rmvPGrdCon.setLayout(new GridLayout(9, 1));
        rmvPGrdCon.setBackground(PamsColor.DK_PANEL);
        JPanel directionPanel1,
                grdrangePanel2,
                grdrangePanel3,
                grdprdPanel4,
                grdprdPanel5,
                grdprdPanel6,
                grdprdPanel7,
                buttonPanel7,
                blankPanel;
        JLabel directionL,
                grdrngFromL,
                grdrngThruL,
                grdRangeL,
                stand6wkL,
                stand9wkL,
                system4L,
                blankLabel;
        int height = 350;
        int width = 400;
        directionPanel1 = new JPanel(new GridLayout(1, 1, 5, 5));
        grdrangePanel2 = new JPanel(new GridLayout(1, 5, 5, 5));
        grdrangePanel3 = new JPanel(new GridLayout(1, 5, 5, 5));
        grdprdPanel4 = new JPanel(new GridLayout(1, 2, 5, 5));
        grdprdPanel5 = new JPanel(new GridLayout(1, 2, 5, 5));
        grdprdPanel6 = new JPanel(new GridLayout(1, 2, 5, 5));
        grdprdPanel7 = new JPanel();
        buttonPanel7 = new JPanel(new GridLayout(1, 2, 5, 5));
        blankPanel = new JPanel(new FlowLayout());
        blankLabel = new JLabel("          ");
        directionL = new JLabel("Choose GradingPeriod to Destroy", JLabel.CENTER);
        grdRangeL = new JLabel("Grade Range");
        grdrngFromL = new JLabel("From", JLabel.RIGHT);
        grdrngThruL = new JLabel("Thru");
        stand6wkL = new JLabel("Standard 6 Week", JLabel.RIGHT);
        stand9wkL = new JLabel("Standard 9 Week", JLabel.RIGHT);
        system4L = new JLabel("  4x4 System  ", JLabel.RIGHT);
        // Checked by default, which limits deletes to rows whose grmark contains lowercase
        // letters.
        computerOnly = new JCheckBox("Destroy ONLY Computer Generated Grades", true);
        computerOnly.setForeground(Color.black);
        computerOnly.setBackground(PamsColor.DK_PANEL);
        directionL.setForeground(Color.black);
        // Disposed on close, but setupRmvOpen stays true, so the next request shows the same
        // dialog again.
        rmvProgGrdDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        rmvProgGrdDialog.setBackground(PamsColor.YELLOW);
        directionPanel1.setBackground(PamsColor.DK_PANEL);
        grdprdPanel7.setBackground(PamsColor.DK_PANEL);
        grdRangeL.setForeground(PamsColor.YELLOW);
        grdrngFromL.setForeground(PamsColor.YELLOW);
        grdrngThruL.setForeground(PamsColor.YELLOW);
        grdrangePanel2.setBackground(PamsColor.DK_PANEL);
        grdrangePanel3.setBackground(PamsColor.DK_PANEL);
        grdprdPanel4.setBackground(PamsColor.DK_PANEL);
        grdprdPanel5.setBackground(PamsColor.DK_PANEL);
        grdprdPanel6.setBackground(PamsColor.DK_PANEL);
        stand6wkL.setForeground(PamsColor.YELLOW);
        stand9wkL.setForeground(PamsColor.YELLOW);
        system4L.setForeground(PamsColor.YELLOW);
        buttonPanel7.setBackground(PamsColor.YELLOW);
        blankPanel.setBackground(PamsColor.DK_PANEL);
        blankLabel.setBackground(PamsColor.YELLOW);
        directionPanel1.add(directionL);
        grdFromC = new JComboBox();
        grdThruC = new JComboBox();
        grdrangePanel2.add(grdrngFromL);
        grdrangePanel2.add(grdrngThruL);
        grdrangePanel3.add(grdRangeL);
        grdrangePanel3.add(grdFromC);
        grdrangePanel3.add(grdThruC);
        grdrangePanel3.add(blankLabel);
        stand6wkC.setPreferredSize(new Dimension(40, 20));
        stand9wkC.setPreferredSize(new Dimension(60, 20));
        system4C.setPreferredSize(new Dimension(60, 20));
        grdprdPanel4.add(stand6wkL);
        grdprdPanel4.add(stand6wkC);
        grdprdPanel5.add(stand9wkL);
        grdprdPanel5.add(stand9wkC);
        grdprdPanel6.add(system4L);
        grdprdPanel6.add(system4C);
        grdprdPanel7.add(computerOnly);
        // The button handlers delegate to methods so the destroy logic stays out of the layout
        // code.
        removePGrdB = new UIButton("Destroy", "Destroy All Grades for the Selected Grading Period");
        quitRmvPGrdB = new UIButton("Quit", "Quit Destroy Progress Grades Setup");
        removePGrdB.setBackground(PamsColor.DK_PANEL);
        quitRmvPGrdB.setBackground(PamsColor.DK_PANEL);
        removePGrdB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                removePGrdB_actionPerformed(e);
            }
        });
        quitRmvPGrdB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                quitRmvPGrdB_actionPerformed(e);
            }
        });
        buttonPanel7.add(removePGrdB);
        buttonPanel7.add(quitRmvPGrdB);
        rmvProgGrdDialog.setSize(new Dimension(width, height));
        rmvProgGrdDialog.setTitle("Destroy Progress Report Grades");
        // Placed near the bottom right: x = screenWidth - 400 - 5, y = screenHeight - 350 - 40.
        rmvProgGrdDialog.setLocation((screenWidth - width - 5), (screenHeight - height - 40));
        rmvPGrdCon.setSize(new Dimension(width, height));
        rmvPGrdCon.add(directionPanel1);
        rmvPGrdCon.add(blankPanel);
        rmvPGrdCon.add(grdrangePanel2);
        rmvPGrdCon.add(grdrangePanel3);
        rmvPGrdCon.add(grdprdPanel4);
        rmvPGrdCon.add(grdprdPanel5);
        rmvPGrdCon.add(grdprdPanel6);
        rmvPGrdCon.add(blankPanel);
        rmvPGrdCon.add(grdprdPanel7);
        rmvPGrdCon.add(buttonPanel7);
        rmvProgGrdDialog.setVisible(true);
        // The lists are filled after the dialog is shown; loadGradeRange also refreshes
        // schoolName.
        loadGradeRange();
        loadGradingPeriods();
    }

    /**
     * Runs for each schedule kind whose flag is set and whose choice is not "None", in the order
     * 4x4, 8-period, 6-week, 9-week. Each builds a DELETE on grades for the site, year, record
     * type, period and chosen grade levels, confirms it and runs it. A cancelled block, or one
     * with no overlapping levels, returns from the whole method, skipping later blocks and the
     * completion message.
     */
    void removePGrdB_actionPerformed(ActionEvent e) {
        // Checks the permit again at click time when permission checking is on.
        if (hasKP & !Permit.equals("RW")) {
            showErrorDialog("Permission Denied.", "Please See Your Administrator If You Feel this is Incorrect.");
            return;
        }

        // Grade levels are parsed from the combo text: "-1" gives -1 and "09" gives 9. A null
        // selection would throw here.
        rmvPGrdFrom = Integer.parseInt(grdFromC.getSelectedItem().toString().trim());
        rmvPGrdThru = Integer.parseInt(grdThruC.getSelectedItem().toString().trim());

        // The 4x4 choice serves both the 4x4 block and the 8-period block.
        rmv4x4 = system4C.getSelectedItem().toString().trim();
        rmv6wk = stand6wkC.getSelectedItem().toString().trim();
        rmv9wk = stand9wkC.getSelectedItem().toString().trim();

        // for these schools the 9wk delete leaves out sections of semester 3/4 resources
        String queryStr = "";
        // For these district/site pairs the 9-week delete leaves out sections marked for semester
        // 3 or 4 in resource. The filter has its own year placeholder, which is bound second.
        if (districtNumber.equals("023") & (schoolNumber.equals("007") | schoolNumber.equals("015")
                | schoolNumber.equals("020") | schoolNumber.equals("022") | schoolNumber.equals("024"))) {
            queryStr = queryStr + " and grsection not in (select distinct resection from resource where reyear = ?" +
                    " and redistrict = '" + districtNumber + "' and (resemester3 = 'Y' or resemester4 = 'Y'))";
        } else if (districtNumber.equals("048") & (schoolNumber.equals("001") | schoolNumber.equals("026"))) {
            queryStr = queryStr + " and grsection not in (select distinct resection from resource where reyear = ?" +
                    " and redistrict = '" + districtNumber + "' and (resemester3 = 'Y' or resemester4 = 'Y'))";
        } else if (districtNumber.equals("061") & schoolNumber.equals("001")) {
            queryStr = queryStr + " and grsection not in (select distinct resection from resource where reyear = ?" +
                    " and redistrict = '" + districtNumber + "' and (resemester3 = 'Y' or resemester4 = 'Y'))";
        }

        //----------- 4x4 Grades Remove -------------------------------
        if (isFour & !rmv4x4.equals("None")) {
            // this means 4x4 grades exist
            querystrSQL = "delete from grades "
                    + " where grschyear = ?"
                    + " and grdistrict = '" + districtNumber
                    + "' and grschool = '" + schoolNumber;

            // The second character is the period. For S3, S4, F1 and F2 the grgpny filter is built
            // from the original character and the period is then remapped. So "S3 Third 4x4 Term"
            // deletes type S, period 1, grgpny 3, and "F2 Second Final" deletes type F, period 1,
            // grgpny 3 or 4.
            grRecType = rmv4x4.charAt(0);
            grRecPeriod = rmv4x4.charAt(1);

            String grRecGpny = "and grgpny = '" + grRecPeriod + "' ";

            // single semester choices
            if (rmv4x4.startsWith("S3")) {
                grRecPeriod = '1';
            }
            if (rmv4x4.startsWith("S4")) {
                grRecPeriod = '2';
            }
            // full year choices
            if (rmv4x4.startsWith("F1")) {
                grRecGpny = "and grgpny in('1','2') ";
            }
            if (rmv4x4.startsWith("F2")) {
                // replace recording period
                grRecPeriod = '1';
                grRecGpny = "and grgpny in('3','4') ";
            }

            // The statement now ends with an open comparison; the loop below appends each level
            // and closes the parenthesis.
            querystrSQL += "' and grrectype = '" + grRecType + "' "
                    + "and grrecperiod = '" + grRecPeriod + "' "
                    + grRecGpny
                    + "and (to_number(grgrade,'00') = '";

            // Both bounds come from the switches row; a null or non-numeric value throws here.
            grdFromInt = Integer.parseInt(gradeFrom4x4);
            grdThruInt = Integer.parseInt(gradeThru4x4);

            // 100 marks that no level was found; lastGrd staying at 100 selects the "does not
            // include" message.
            int firstGrd = 100;
            int lastGrd = 100;
            between = false;

            // Appends each level that lies in both ranges. Choosing 6 thru 10 with a schedule of 9
            // thru 12 gives "= '9' or to_number(grgrade,'00') = '10')", with firstGrd 9 and
            // lastGrd 10. The parenthesis closes when the loop reaches either upper bound.
            for (int i = rmvPGrdFrom; i <= rmvPGrdThru; i++) {
                if ((i >= grdFromInt) & (i <= grdThruInt)) {
                    if (firstGrd > i) {
                        firstGrd = i;     // this is to show sure that the first grade in the range has a pgrd
                    }
                    between = true;      // this is to show if there is a pgrd
                    querystrSQL = querystrSQL + i + "'";
                    if (i != rmvPGrdThru & i != grdThruInt) querystrSQL = querystrSQL + " or to_number(grgrade,'00') = '";
                    else querystrSQL = querystrSQL + ")";
                    lastGrd = i;
                }  // end of if
            }  // end of for

            // Is Grade on Computer Only boolean chosen? If yes then add the computer only sql
            if (computerOnly.isSelected()) {
                // Added after the grade list, so it applies to every chosen level.
                querystrSQL = querystrSQL + " and grmark != UPPER(grmark)";
            }

            // With no overlap, between is false, so after this dialog the method returns whichever
            // button is pressed.
            if (lastGrd == 100) {
                questionToPrint = "Grade Range chosen does not include 4x4. <p><p> Continue?";
            } else {
                questionToPrint = "";
                questionToPrint = "YOU ARE ABOUT TO DESTROY GRADES WHICH <u>MAY NOT BE RECOVERABLE</u>." +
                        "<p><p>SCHOOL: " + schoolNumber + " " + schoolName +
                        "<p>GRADE RANGE: " + firstGrd + " thru " + lastGrd +
                        "<p>DESTROYING: " + rmv4x4 + " Grades For " + schoolYear + " School Year." +
                        "<p><p>Choose CANCEL If This Is Incorrect, else choose DESTROY To Continue.";
            }

            this.showDestroyMessage(questionToPrint);
            // A Destroy click and at least one matching level are both needed; otherwise the whole
            // handler ends here.
            if (!(doDestroy & between)) return;


            try {
                if (DEBUG()) {
                    System.out.println(querystrSQL);
                }
                PreparedStatement pstmt = dLink.prepareStatement(querystrSQL, false);
                // This statement has only the year placeholder.
                pstmt.setString(1, schoolYear);
                pstmt.executeUpdate();
                pstmt.close();
            } catch (SQLException e4) {
                System.out.println("SQL Exception: " + e4);
                showErrorDialog("SQL Exception!", "" + e4);
            }  // end of try catch block
        }  // end of if for 4x4 rmv grades

//----------- Eight Grades Remove -------------------------
        if (isEight & !rmv4x4.equals("None")) {
            // Same construction as the 4x4 block, for 8-period schedules.
            querystrSQL = "delete from grades "
                    + " where grschyear = ?"
                    + " and grdistrict = '" + districtNumber
                    + "' and grschool = '" + schoolNumber;

            grRecType = rmv4x4.charAt(0);
            grRecPeriod = rmv4x4.charAt(1);
            String grRecGpny = "and grgpny = '" + grRecPeriod + "' ";

            // single semester choices
            if (rmv4x4.startsWith("S3")) {
                grRecPeriod = '1';
            }
            if (rmv4x4.startsWith("S4")) {
                grRecPeriod = '2';
            }
            // full year choices
            if (rmv4x4.startsWith("F1")) {
                grRecGpny = "and grgpny in('1','2') ";
            }
            // Here F2 keeps period '2', unlike the 4x4 block, which remaps it to '1'.
            if (rmv4x4.startsWith("F2")) {
                grRecGpny = "and grgpny in('3','4') ";
            }

            querystrSQL += "' and grrectype = '" + grRecType + "' "
                    + "and grrecperiod = '" + grRecPeriod + "' "
                    + grRecGpny
                    + "and (to_number(grgrade,'00') = '";

            // loadGradingPeriods stores the 8-period bounds in the 4x4 fields.
            grdFromInt = Integer.parseInt(gradeFrom4x4);
            grdThruInt = Integer.parseInt(gradeThru4x4);

            int firstGrd = 100;
            int lastGrd = 100;

            between = false;

            for (int i = rmvPGrdFrom; i <= rmvPGrdThru; i++) {
                if ((i >= grdFromInt) & (i <= grdThruInt)) {
                    if (firstGrd > i) {
                        firstGrd = i;     // this is to show sure that the first grade in the range has a pgrd
                    }
                    between = true;      // this is to show if there is a pgrd
                    querystrSQL = querystrSQL + i + "'";
                    if (i != rmvPGrdThru & i != grdThruInt) querystrSQL = querystrSQL + " or to_number(grgrade,'00') = '";
                    else querystrSQL = querystrSQL + ")";

                    lastGrd = i;
                }  // end of if
            }  // end of for

            // Is Grade on Computer Only boolean chosen? If yes then add the computer only sql
            if (computerOnly.isSelected()) {
                querystrSQL = querystrSQL + " and grmark != UPPER(grmark)";
            }  // finish adding in computer only grades
            
            if (lastGrd == 100) {
                questionToPrint = "Grade Range chosen does not include 4x4. <p><p> Continue?";
            } else {
                questionToPrint = "";

                questionToPrint = "YOU ARE ABOUT TO DESTROY GRADES WHICH <u>MAY NOT BE RECOVERABLE</u>." +
                        "<p><p>SCHOOL: " + schoolNumber + " " + schoolName +
                        "<p>GRADE RANGE: " + firstGrd + " thru " + lastGrd +
                        "<p>DESTROYING: " + rmv4x4 + " Grades For " + schoolYear + " School Year." +
                        "<p><p>Choose CANCEL If This Is Incorrect, else choose DESTROY To Continue.";
            }
            
            this.showDestroyMessage(questionToPrint);
            if (!(doDestroy & between)) return;

            try {
                if (DEBUG()) {
                    System.out.println(querystrSQL);
                }
                PreparedStatement pstmt = dLink.prepareStatement(querystrSQL, false);
                pstmt.setString(1, schoolYear);
                pstmt.executeUpdate();
                pstmt.close();
            } catch (SQLException e4) {
                System.out.println("SQL Exception: " + e4);
                showErrorDialog("SQL Exception!", "" + e4);
            }
        }   // end of if for eight

//-------------------Six grade remove -----------------------------------------
        if (isSix & !rmv6wk.equals("None")) {
            // this means 6wk grades exist
            querystrSQL = "delete from grades "
                    + " where grschyear = ?"
                    + " and grdistrict = '" + districtNumber
                    + "' and grschool = '" + schoolNumber;

            //  Set the rec type and period
            grRecType = rmv6wk.charAt(0);
            // 6-week grades get no grgpny filter: "P4 Fourth 6 Weeks" deletes type P, period 4
            // only.
            grRecPeriod = rmv6wk.charAt(1);

            querystrSQL += "' and grrectype = '" + grRecType + "' "
                    + "and grrecperiod = '" + grRecPeriod + "' "
                    + "and (to_number(grgrade,'00') = '";

            // 6-week bounds from the switches row.
            grdFromInt = Integer.parseInt(gradeFrom6wk);
            grdThruInt = Integer.parseInt(gradeThru6wk);

            int firstGrd = 100;
            int lastGrd = 100;

            between = false;

            for (int i = rmvPGrdFrom; i <= rmvPGrdThru; i++) {
                if ((i >= grdFromInt) & (i <= grdThruInt)) {
                    if (firstGrd > i) {
                        firstGrd = i;     // this is to show sure that the first grade in the range has a pgrd
                    }
                    between = true;      // this is to show if there is a pgrd
                    querystrSQL = querystrSQL + i + "'";
                    if (i != rmvPGrdThru & i != grdThruInt) querystrSQL = querystrSQL + " or to_number(grgrade,'00') = '";
                    else querystrSQL = querystrSQL + ")";

                    lastGrd = i;
                }  // end of if
            }  // end of for

            // Is Grade on Computer Only boolean chosen? If yes then add the computer only sql
            if (computerOnly.isSelected()) {
                querystrSQL = querystrSQL + " and grmark != UPPER(grmark)";
            }  // finish adding in computer only grades
            
            if (lastGrd == 100) {
                questionToPrint = "Grade Range chosen does not include 6wks. <p><p> Continue?";
            } else {
                questionToPrint = "";

                questionToPrint = "YOU ARE ABOUT TO DESTROY GRADES WHICH <u>MAY NOT BE RECOVERABLE</u>." +
                        "<p><p>SCHOOL: " + schoolNumber + " " + schoolName +
                        "<p>GRADE RANGE: " + firstGrd + " thru " + lastGrd +
                        "<p>DESTROYING: " + rmv6wk + " Grades For " + schoolYear + " School Year." +
                        "<p><p>Choose CANCEL If This Is Incorrect, else choose DESTROY To Continue.";
            }

            this.showDestroyMessage(questionToPrint);
            if (!(doDestroy & between)) return;

            try {
                if (DEBUG()) {
                    System.out.println(querystrSQL);
                }
                PreparedStatement pstmt = dLink.prepareStatement(querystrSQL, false);
                pstmt.setString(1, schoolYear);
                pstmt.executeUpdate();
                pstmt.close();
            } catch (SQLException e6) {
                System.out.println("SQL Exception: " + e6);
                showErrorDialog("SQL Exception!", "" + e6);
            }
        }  // end of if for SIX THINGS

//--------------- 9wk grades -------------------------------------------
        if (isNine & !rmv9wk.equals("None")) {
            // this means 9wk grades exist

            querystrSQL = "delete from grades "
                    + " where grschyear = ?"
                    + " and grdistrict = '" + districtNumber
                    + "' and grschool = '" + schoolNumber;

            // Type and period come from the first two characters. For "P3 Third 9 Weeks" the
            // period becomes '4', and for "P4 Fourth 9 Weeks" it becomes '5'; E1, S1 and the rest
            // keep their own digit.
            grRecType = rmv9wk.charAt(0);
            grRecPeriod = rmv9wk.charAt(1);

            // P3 and P4 are stored under other recording periods
            if (rmv9wk.contains("P3")) {
                grRecPeriod = '4';
            } else if (rmv9wk.contains("P4")) {
                grRecPeriod = '5';
            }

            querystrSQL += "' and grrectype = '" + grRecType + "' "
                    + "and grrecperiod = '" + grRecPeriod + "' "
                    + "and (to_number(grgrade,'00') = '";

            grdFromInt = Integer.parseInt(gradeFrom9wk);
            grdThruInt = Integer.parseInt(gradeThru9wk);

            int firstGrd = 100;
            int lastGrd = 100;
            between = false;

            for (int i = rmvPGrdFrom; i <= rmvPGrdThru; i++) {
                if ((i >= grdFromInt) & (i <= grdThruInt)) {
                    if (firstGrd > i) {
                        firstGrd = i;     // this is to show sure that the first grade in the range has a pgrd
                    }
                    between = true;      // this is to show if there is a pgrd
                    querystrSQL = querystrSQL + i + "'";

                    if (i != rmvPGrdThru & i != grdThruInt) querystrSQL = querystrSQL + " or to_number(grgrade,'00') = '";
                    else querystrSQL = querystrSQL + ")";

                    lastGrd = i;
                }  // end of if
            }  // end of for

            // Is Grade on Computer Only boolean chosen? If yes then add the computer only sql
            if (computerOnly.isSelected()) {
                querystrSQL = querystrSQL + " and grmark != UPPER(grmark)";
            }  // finish adding in computer only grades

            // Appended last, so its placeholder is the second one, matching the extra binding
            // below.
            querystrSQL += queryStr;

            if (lastGrd == 100) {
                questionToPrint = "Grade Range chosen does not include 9wks. <p><p> Continue?";
            } else {
                questionToPrint = "";
                questionToPrint = "YOU ARE ABOUT TO DESTROY GRADES WHICH <u>MAY NOT BE RECOVERABLE</u>." +
                        "<p><p>SCHOOL: " + schoolNumber + " " + schoolName +
                        "<p>GRADE RANGE: " + firstGrd + " thru " + lastGrd +
                        "<p>DESTROYING: " + rmv9wk + " Grades For " + schoolYear + " School Year." +
                        "<p><p>Choose CANCEL If This Is Incorrect, else choose DESTROY To Continue.";
            }

            this.showDestroyMessage(questionToPrint);
            if (!(doDestroy & between)) return;

            try {
                if (DEBUG()) {
                    System.out.println(querystrSQL);
                }
                PreparedStatement pstmt = dLink.prepareStatement(querystrSQL, false);
                pstmt.setString(1, schoolYear);
                // The section filter, when appended, holds the second placeholder.
                if (!queryStr.equals("")) pstmt.setString(2, schoolYear);
                pstmt.executeUpdate();
                pstmt.close();
            } catch (SQLException e9) {
                System.out.println("SQL Exception: " + e9);
                showErrorDialog("SQL Exception!", "" + e9);
            }  // end of try catch block
        }  // end of if for NINE

        // Reached only when no block returned early.
        JOptionPane.showMessageDialog(this, "Destroy Process Complete", "COMPLETE", JOptionPane.INFORMATION_MESSAGE);
    }  // end of removePGrdB_actionPerformed

    void quitRmvPGrdB_actionPerformed(ActionEvent e) {
        rmvProgGrdDialog.dispose();
    }

    /**
     * Shows a modal red box with Destroy and Cancel. The window close button does nothing, so a
     * button must be pressed, and the caller reads doDestroy after this returns.
     */
    private void showDestroyMessage(String msg) {
        // Cleared first so that only a Destroy click in this dialog can allow a delete.
        doDestroy = false;

        this.redBoxD = new JDialog(this, "WARNING!  About to Destroy Grades", true);
        this.redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        Container rbd = this.redBoxD.getContentPane();
        rbd.setBackground(java.awt.Color.red);
        rbd.setLayout(new BorderLayout());

        JPanel msgPanel = new JPanel();
        msgPanel.setBackground(java.awt.Color.red);

        UIButton okRedBox = new UIButton("Destroy");
        UIButton cancelRedBox = new UIButton("Cancel");

        PAMSLabel messageL = new PAMSLabel("<html>" + msg + "</html>");

        msgPanel.add(messageL);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(PamsColor.YELLOW);

        rbd.add(msgPanel, "Center");
        buttonPanel.add(okRedBox);
        buttonPanel.add(cancelRedBox);

        rbd.add(buttonPanel, "South");

        this.redBoxD.setSize(new Dimension(500, 200));
        // Centred on the screen at ((screenWidth - 500) / 2, (screenHeight - 200) / 2).
        this.redBoxD.setLocation((screenWidth - 500) / 2, (screenHeight - 200) / 2);

        okRedBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doDestroy = true;
                redBoxD.dispose();
            }
        });

        cancelRedBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                redBoxD.dispose();
            }
        });

        // Blocks here because the dialog is modal.
        redBoxD.setVisible(true);

    }  // end of showDestroyMessage

//==================================================================
    public void loadGradeRange() {

        // Reads the sponsor row for the year and site, taking its name and offered-grade flags. It
        // fills From and Thru with the offered levels in ascending order, selecting the lowest in
        // From and the highest in Thru.
        querystrSQL = "select * from sponsor "
                + "where spyear = ?"
                + " and spdistrict = '" + districtNumber
                + "' and spschool = '" + schoolNumber
                + "' order by spschool";

        try {
            if (DEBUG()) {
                System.out.println(querystrSQL);
            }
            PreparedStatement pstmt = dLink.prepareStatement(querystrSQL, false);
            pstmt.setString(1, schoolYear);
            // On a SQL error rs keeps its earlier value, which the next block then reads.
            rs = pstmt.executeQuery();
        } catch (SQLException e1) {
            System.out.println("SQL Exception: " + e1);
        }

        try {
            rs.last();
            if (!rs.last())
            {
            }
            if (rs.last()) { // we found a record so gather the school name and the grades it offers

                // Unlike getSchoolName, this stores the name as read, without upper-casing or
                // trimming.
                schoolName = rs.getString("spname");

                preK = rs.getString("spgrpk");
                preKse = rs.getString("spgrpkse");
                preKinf = rs.getString("spgrpkinf");
                gr0 = rs.getString("spgr0");
                gr1 = rs.getString("spgr1");
                gr2 = rs.getString("spgr2");
                gr3 = rs.getString("spgr3");
                gr4 = rs.getString("spgr4");
                gr5 = rs.getString("spgr5");
                gr6 = rs.getString("spgr6");
                gr7 = rs.getString("spgr7");
                gr8 = rs.getString("spgr8");
                gr9 = rs.getString("spgr9");
                gr10 = rs.getString("spgr10");
                gr11 = rs.getString("spgr11");
                gr12 = rs.getString("spgr12");

                rs.close();
           } // end of if for found records
           rs.close();
        } catch (SQLException e2) {
            System.out.println("SQL Exception: " + e2);
            System.out.println("catch at end entered");
        }  // end of try

        // Now set the min grade and max grade choice

        String lowGrade = null;
        String highGrade = null;

        // Any of the three pre-K flags adds a single "-1" entry.
        boolean pk = false;

        if (preK.equals("Y")) pk = true;
        if (preKse.equals("Y")) pk = true;
        if (preKinf.equals("Y")) pk = true;

        // For example, a site offering pre-K and grades 0 to 5 gets -1, 00, 01 ... 05 in both
        // lists, with From on -1 and Thru on 05.
        if (pk) {
            grdFromC.addItem("-1");
            grdThruC.addItem("-1");
            lowGrade = "-1";
            highGrade = "-1";
        }

        if (gr0.equals("Y")) {
            grdFromC.addItem("00");
            grdThruC.addItem("00");
            // lowGrade keeps the first level added and highGrade the last, so the default range
            // covers every offered level.
            if (lowGrade == null) lowGrade = "00";
            highGrade = "00";
        }
        if (gr1.equals("Y")) {
            grdFromC.addItem("01");
            grdThruC.addItem("01");
            if (lowGrade == null) lowGrade = "01";
            highGrade = "01";
        }
        if (gr2.equals("Y")) {
            grdFromC.addItem("02");
            grdThruC.addItem("02");
            if (lowGrade == null) lowGrade = "02";
            highGrade = "02";
        }
        if (gr3.equals("Y")) {
            grdFromC.addItem("03");
            grdThruC.addItem("03");
            if (lowGrade == null) lowGrade = "03";
            highGrade = "03";
        }
        if (gr4.equals("Y")) {
            grdFromC.addItem("04");
            grdThruC.addItem("04");
            if (lowGrade == null) lowGrade = "04";
            highGrade = "04";
        }
        if (gr5.equals("Y")) {
            grdFromC.addItem("05");
            grdThruC.addItem("05");
            if (lowGrade == null) lowGrade = "05";
            highGrade = "05";
        }
        if (gr6.equals("Y")) {
            grdFromC.addItem("06");
            grdThruC.addItem("06");
            if (lowGrade == null) lowGrade = "06";
            highGrade = "06";
        }
        if (gr7.equals("Y")) {
            grdFromC.addItem("07");
            grdThruC.addItem("07");
            if (lowGrade == null) lowGrade = "07";
            highGrade = "07";
        }
        if (gr8.equals("Y")) {
            grdFromC.addItem("08");
            grdThruC.addItem("08");
            if (lowGrade == null) lowGrade = "08";
            highGrade = "08";
        }
        if (gr9.equals("Y")) {
            grdFromC.addItem("09");
            grdThruC.addItem("09");
            if (lowGrade == null) lowGrade = "09";
            highGrade = "09";
        }
        if (gr10.equals("Y")) {
            grdFromC.addItem("10");
            grdThruC.addItem("10");
            if (lowGrade == null) lowGrade = "10";
            highGrade = "10";
        }
        if (gr11.equals("Y")) {
            grdFromC.addItem("11");
            grdThruC.addItem("11");
            if (lowGrade == null) lowGrade = "11";
            highGrade = "11";
        }
        if (gr12.equals("Y")) {
            grdFromC.addItem("12");
            grdThruC.addItem("12");
            if (lowGrade == null) lowGrade = "12";
            highGrade = "12";
        }

        grdFromC.setSelectedItem(lowGrade);
        grdThruC.setSelectedItem(highGrade);

        return;
    }  // end of loadGradeRange

    /**
     * Reads the rectype '03' switch rows for the year and site, ordered by highest grade. Each
     * schedule type sets its flag, stores its grade bounds and fills its period box. Types 4 and 8
     * share system4C and the 4x4 bounds, so the later row replaces the earlier list; boxes of
     * absent schedules get only "None".
     */
    public void loadGradingPeriods() {
        querystrSQL = "select swrectype,swgpschedtype,swgpgdfrom,swgpgdthru,swschool,swyear," +
                "recnum from switches where swyear = ?"+
                " and swdistrict = '"+districtNumber+"' and swschool = '" +schoolNumber+
                "' and swrectype='03' order by swschool,swgpgdthru";

        // Flags are reset so that only schedules found by this query drive the destroy blocks.
        isEight = false;
        isFour = false;
        isSix = false;
        isNine = false;

        try {
            if(DEBUG()) System.out.println(querystrSQL);
            PreparedStatement pstmt = dLink.prepareStatement(querystrSQL,false);
            pstmt.setString(1, schoolYear);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                scheduleType = rs.getString("swgpschedtype");
                scheduleType = (scheduleType != null) ? scheduleType.trim() : "";
                // A blank schedule type shows a warning and matches none of the branches below.
                if(scheduleType.equals("")) {
                    showErrorDialog("Switches - RecordType 03",
                            "Please check your SWITCHES - GRADING PERIODS tab for blank or false records.");
                }
                if(scheduleType.equals("4")) {
                    // Clearing first means a later row of the same type replaces the list instead
                    // of adding to it.
                    system4C.removeAllItems();
                    isFour = true;
                    gradeFrom4x4 = rs.getString("swgpgdfrom");
                    gradeThru4x4 = rs.getString("swgpgdthru");
                    system4C.addItem("None");
                    system4C.addItem("P1 First MarkPrd");
                    system4C.addItem("E1 First MarkPrd Exam");
                    system4C.addItem("S1 First 4x4 Term");
                    system4C.addItem("P2 Second MarkPrd");
                    system4C.addItem("E2 Second MarkPrd Exam");
                    system4C.addItem("S2 Second 4x4 Term");
                    system4C.addItem("F1 First Final");
                    system4C.addItem("P3 Third MarkPrd");
                    system4C.addItem("E3 Third MarkPrd Exam");
                    system4C.addItem("S3 Third 4x4 Term");
                    system4C.addItem("P4 Fourth MarkPrd");
                    system4C.addItem("E4 Fourth MarkPrd Exam");
                    system4C.addItem("S4 Fourth 4x4 Term");
                    system4C.addItem("F2 Second Final");
                }
                else if(scheduleType.equals("8")) {
                    system4C.removeAllItems();
                    isEight = true;
                    gradeFrom4x4 = rs.getString("swgpgdfrom");
                    gradeThru4x4 = rs.getString("swgpgdthru");
                    system4C.addItem("None");
                    system4C.addItem("P1 First MarkPrd");
                    system4C.addItem("P2 Second MarkPrd");
                    system4C.addItem("E1 First Sem Exam");
                    system4C.addItem("S1 First 4x4 Term");
                    system4C.addItem("P3 Third MarkPrd");
                    system4C.addItem("P4 Fourth MarkPrd");
                    system4C.addItem("E2 Second Sem Exam");
                    system4C.addItem("S2 Second 4x4 Term");
                    system4C.addItem("F1 First Final");
                    system4C.addItem("P5 Fifth MarkPrd");
                    system4C.addItem("P6 Sixth MarkPrd");
                    system4C.addItem("E3 Third Sem Exam");
                    system4C.addItem("S3 Third 4x4 Term");
                    system4C.addItem("P7 Seventh MarkPrd");
                    system4C.addItem("P8 Eight MarkPrd");
                    system4C.addItem("E4 Fourth Sem Exam");
                    system4C.addItem("S4 Fourth 4x4 Term");
                    system4C.addItem("F2 Second Final");
                }
                else if(scheduleType.equals("6")) {
                    stand6wkC.removeAllItems();
                    isSix= true;
                    gradeFrom6wk = rs.getString("swgpgdfrom");
                    gradeThru6wk = rs.getString("swgpgdthru");
                    stand6wkC.addItem("None");
                    stand6wkC.addItem("P1 First 6 Weeks");
                    stand6wkC.addItem("P2 Second 6 Weeks");
                    stand6wkC.addItem("P3 Third 6 Weeks");
                    stand6wkC.addItem("E1 First Sem Exam");
                    stand6wkC.addItem("S1 First Semester");
                    stand6wkC.addItem("P4 Fourth 6 Weeks");
                    stand6wkC.addItem("P5 Fifth 6 Weeks");
                    stand6wkC.addItem("P6 Sixth 6 Weeks");
                    stand6wkC.addItem("E2 Second Sem Exam");
                    stand6wkC.addItem("S2 Second Semester");
                    stand6wkC.addItem("F1 Final");
                }
                else if(scheduleType.equals("9")) {
                    stand9wkC.removeAllItems();
                    isNine = true;
                    gradeFrom9wk = rs.getString("swgpgdfrom");
                    gradeThru9wk = rs.getString("swgpgdthru");
                    stand9wkC.addItem("None");
                    stand9wkC.addItem("P1 First 9 Weeks");
                    stand9wkC.addItem("P2 Second 9 Weeks");
                    stand9wkC.addItem("E1 First Sem Exam");
                    stand9wkC.addItem("S1 First Semester");
                    stand9wkC.addItem("P3 Third 9 Weeks");
                    stand9wkC.addItem("P4 Fourth 9 Weeks");
                    stand9wkC.addItem("E2 Second Sem Exam");
                    stand9wkC.addItem("S2 Second Semester");
                    stand9wkC.addItem("F1 Final");
                }
            }
            // Each box gets at least "None", so the destroy handler's getSelectedItem has
            // something to read.
            if (!isFour & !isEight) {system4C.addItem("None");}
            if (!isSix) {stand6wkC.addItem("None");}
            if (!isNine) {stand9wkC.addItem("None");}
            rs.close();
        }
        catch (SQLException e) {System.out.println("SQL Exception: " + e);}
    }

    /**
     * Finds the sign-in password in the "grrpttab" code list. It takes the first item whose text
     * contains "grPostGrades" after position 0 and passes the text after that item's last
     * asterisk, trimmed, to grAuthScreen.
     */
    public void loadAuthDialog(){

        JComboBox passwordC = ComboLoader("grrpttab");
        String pw = "";
        int x = passwordC.getItemCount();

        for(int i = 0; i < x; i++){
            pw = (String) passwordC.getItemAt(i);
            // If no item matches, the loop ends with pw holding the last item; an empty list
            // leaves pw as "".
            if(pw.indexOf("grPostGrades") > 0) break;
        }

        // With no asterisk, lastIndexOf gives -1, so the whole text is kept.
        pw = pw.substring(pw.lastIndexOf("*") + 1,pw.length());
        pw = pw.trim();

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new grAuthScreen(this,"Please Sign In",true,pw);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    ////////////////////////////////////////////////////////////
    public void tableChanged(TableModelEvent e) {
        // The event's row and column come from the model, so they index the model rather than the
        // sorted view.
        int row = e.getFirstRow();
        int column = e.getColumn();

        // Only grade columns up to the credit-unit columns are handled;
        // any other change passes through without entering the logic.
        if((column >= 0) && (column <= tableModel.getColumnCount() - 4)){

            // Stored in the header field, which applyDuplication later validates against.
            header = tableModel.getColumnName(column);

            // GD and the credit-unit columns are not grade cells, so they are not committed; the
            // credit-unit updates made below arrive here and stop.
            if(header.equals("CUP") | header.equals("CUE") | header.equals("GD"))
                return;
            else {
                studentRecord stu = tableModel.getStudentAt(row);
                // The grade record behind the edited cell, whose adjusted value commitGrades
                // sends.
                gradeRecord grade = tableModel.getGrade(row,column);

                // Only period and exam grades can be locked.
                boolean gdUpdated = grade.getRecordType().equals("P") | grade.getRecordType().equals("E");
                // Only period and exam grades with a record date are checked for locking; the date
                // is parsed as yyyy-MM-dd.
                if (gdUpdated & !grade.getRecordDate().isEmpty()) {
                    if (gm.isLockedGrade(com.belbetec.PamsDataTypes.Util.StringUtil.parseSqlDate(grade.getRecordDate(),"yyyy-MM-dd"))) {
                        // Modal, so pass_WD is set when this returns. A wrong password restores
                        // oldValue on the record before the commit.
                        showPasswordBox();
                        if(!pass_WD.equalsIgnoreCase(gm.getLockedPwd())) {
                            showPermissionDialog();
                            grade.setAdjustedValue(oldValue.toString());
                        }
                    }
                }
                // The commit runs either way, carrying the new value or the restored one.
                commitGrades(row, stu);

                if (!massCalc) {
                    // In the default 18-column layout, CUP is index 14 and CUE index 15. Writing
                    // them fires tableChanged again, where CUP stops at the header test and CUE
                    // falls outside the column range, so no second commit follows.
                    int cupIndex = tableModel.getColumnCount() - 4;
                    tableModel.setValueAt(
                            gm.getCUEarned(stu.getStsidno()),
                            row, // row
                            cupIndex + 1 // col
                    );

                    tableModel.setValueAt(
                            gm.getCUPursued(),
                            row, // row
                            cupIndex // col
                    );
                }
            }
        }
        else return;
    }

    /**
     * Sends one student's grades to the logic in commitGrades mode, along with the whole grade
     * map. It merges the returned grade map into the local one and has the model commit that row,
     * keeping the current cell selection.
     */
    private void commitGrades(int row, studentRecord student) {
        HashMap param = new HashMap();
        param.put("cat","Grades");
        param.put("prog",PROGRAM);
        param.put("program","(PGM)");
        param.put("version",getVersion());
        param.put("permissions",Permit);
        param.put("year",schoolYear);
        param.put("district",districtNumber);
        param.put("school",schoolNumber);
        param.put("section",getSelectedSection());
        param.put("gradecalc",calcOnAll.isSelected() ? "ALL Marking Period Grades Within Semester." : "");
        param.put("calcOnPartial", String.valueOf(calcOnPartial));
        param.put("mode","commitGrades");
        // Overwritten just below according to the mode check box.
        param.put("reportmode", "Report Card Mode");
        param.put("gradeMap", gradeMap);
        param.put("student", student);

        if(isReportCardMode.isSelected()) {
            if(DEBUG())System.out.println("Calculate Semester/Final grades");
            param.put("reportmode", "Report Card Mode");
        }
        else
            param.put("reportmode", "Progress Report Mode");
        PamsData result = grPostGradeMasterLogic.getData(Master.getConnection(),param,master.getSA());

        try {
            if(result == null) {
                showErrorDialog("Error", "Failure in grPostGrades.commitGrades()-1");
            }
            else {
                result.beforeFirst();
                while(result.next()) {
                    Vector v = result.getRow();
                    if(v.elementAt(0).toString().equals("messagePD")) {
                        PamsData messagePD = (PamsData)v.elementAt(1);
                        try {
                            messagePD.beforeFirst();
                            StringBuffer messageSB = new StringBuffer();
                            while(messagePD.next()) {
                                String tStr = formatData(messagePD.getRow().elementAt(0),"");
                                if(!tStr.isEmpty())
                                    messageSB.append(tStr+"<P>");
                            }
                            if(messageSB.length() > 0)
                                showErrorDialog("Message", messageSB.toString());
                        }
                        catch(Exception ex) {
                            showErrorDialog("Error", "Failure in grPostGrades.commitGrades()-2: \n" +
                                                                    ex.getMessage());
                        }
                    }
                    else if(v.elementAt(0).toString().equals("gradeMap")) {
                        try {
                            // The selection is saved before the model commits the row and put back
                            // afterwards; failures to restore it are ignored.
                            int r = listTable.getSelectedRow();
                            int c = listTable.getSelectedColumn();
                            // putAll merges the returned entries into the existing map instead of
                            // replacing it, so the records of other students stay.
                            gradeMap.putAll((HashMap)v.elementAt(1));
                            tableModel.gradeMap = gradeMap;

                            tableModel.commitGrades(row);
                            try {
                                listTable.setRowSelectionInterval(r, r);
                                listTable.setColumnSelectionInterval(c, c);
                            }
                            catch(Exception exc) { }
                        }
                        catch(Exception ex) {
                            showErrorDialog("Error", "Failure in grPostGrades.commitGrades()-3: \n" +
                                                                    ex.getMessage());     ex.printStackTrace();

                        }
                    }
                    else
                        showErrorDialog("Error", "Failure in grPostGrades.commitGrades()-4 PamsData: " +
                                v.elementAt(0).toString());
                }
            }
        }
        catch(Exception ex) {
            showErrorDialog("Error", "Failure in grPostGrades.commitGrades()-0: " + ex.getMessage());
        }
    }

    //////////////////////////////////////////////////////////
    //  getComments()
    //  Description:  Gets the row, column of the selected cell
    //                and records this data in
    //                'oldValue' for the oncoming tableChanged()
    //                method.  Also records the header name
    //                of the column and shows the grade's
    //                comments in the status bar.
    //
    public void getComments() {

        int r = listTable.getSelectedRow();
        int c = listTable.getSelectedColumn();
        // oldValue must be captured before editing so that tableChanged can restore it.
        oldValue = listTable.getValueAt(r,c);
        headerName = (listTable.getColumnName(c)).trim();

        studentRecord stu = tableModel.getStudentAt(r);
        gradeRecord g;
        try {
            // getGrade throws ClassCastException for cells that hold no grade record; in that case
            // only name, id and column are shown.
            g = tableModel.getGrade(r, c);
        }
        catch(ClassCastException cce) {
            statusBar.setText(stu.getFullName() + "  #" + stu.getStsidno() + "   " + headerName);
            return;
        }

        // Only period grades show the five conduct comment slots, in HTML with the comments in
        // blue.
        if(!g.getRecordType().equals("P")) {
            statusBar.setText(stu.getFullName() + "  #" + stu.getStsidno() + "   " + headerName);
        }
        else {
            statusBar.setText("<html>" + stu.getFullName() + "&nbsp;&nbsp;#" + stu.getStsidno() +
                    "&nbsp;&nbsp;&nbsp;" +
                    headerName + conductItemName + "&nbsp;&nbsp;&nbsp;" + "C1:<FONT COLOR='blue'>" +
                    g.getComment1() + "</FONT>" +
                    "&nbsp;&nbsp;&nbsp;C2:<FONT COLOR='blue'>" + g.getComment2() + "</FONT>" +
                    "&nbsp;&nbsp;&nbsp;C3:<FONT COLOR='blue'>" + g.getComment3() + "</FONT>" +
                    "&nbsp;&nbsp;&nbsp;C4:<FONT COLOR='blue'>" + g.getComment4() + "</FONT>" +
                    "&nbsp;&nbsp;&nbsp;C5:<FONT COLOR='blue'>" + g.getComment5() + "</FONT>" +
                    "</html>");

        }
    }

    ///////////////////////////////////////////////////////////
    //  Shows the master conduct/comment list
    public void getCndctListDialg() {

        // Each call builds new panels and buttons but reuses the same dialog and text area, whose
        // text getIntro reloads from the manual.
        JScrollPane scrollPane = new JScrollPane(cndctTxtArea);

        cndctTxtArea.setBackground(PamsColor.YELLOW);
        cndctTxtArea.setFont(new Font("Courier New",Font.BOLD,14));
        cndctTxtArea.setWrapStyleWord(false);
        cndctTxtArea.setEditable(false);

        JPanel centerPane = new JPanel(new BorderLayout());
        centerPane.setBackground(PamsColor.DK_PANEL);
        centerPane.setBorder(new CompoundBorder(emptyBord, bevLowBord));
        centerPane.add("Center",scrollPane);

        JPanel buttonPane = new JPanel(new FlowLayout());
        UIButton printButt = new UIButton("PRINT");
        UIButton closeButt = new UIButton("CLOSE");

        printButt.setMnemonic('p');
        closeButt.setMnemonic('c');

        buttonPane.setBackground(PamsColor.YELLOW);
        buttonPane.setBorder(bevLowBord);
        buttonPane.add(printButt);
        buttonPane.add(closeButt);

        printButt.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actevt)  {
                setCursor(wCURSOR);
                // Prints the text currently shown in the area.
                new grPrintMstrCndctLst(cndctTxtArea.getText());
                setCursor(dCURSOR);
            }
        });

        closeButt.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actevt)  {
                cndctListDialg.dispose();
            }
        });

        JPanel mainPane = new JPanel(new BorderLayout());

        mainPane.setBackground(PamsColor.DK_PANEL);
        mainPane.add("Center",centerPane);
        mainPane.add("South",buttonPane);

        Dimension frameSize = getSize();
        Point loc = getLocation();

        cndctListDialg.setTitle("Master Conduct/Comment List");
        cndctListDialg.setContentPane(mainPane);
        // Sized before centring, so getSize returns 325 by 450 for the position calculation below.
        cndctListDialg.setSize(325,450);
        Dimension cndctDialgSize = cndctListDialg.getSize();

        getIntro("grade_comments");

        // Centred over the frame: x = (frame width - 325) / 2 + frame x.
        cndctListDialg.setLocation((frameSize.width - cndctDialgSize.width)/2 + loc.x,(frameSize.height - cndctDialgSize.height)/2 + loc.y);
        cndctListDialg.setVisible(true);
    }

    /**
     * Reads the manual entry for the code, one element per line, joins the lines with newlines
     * into the conduct text area, and moves the caret to the top so the list opens at its start.
     */
    public void getIntro(String code) {
        StringBuffer info = new StringBuffer("");
        manualReader mReader = new manualReader();
        Vector vec = mReader.getVector(code,1);
        Enumeration enumE = vec.elements();
        while(enumE.hasMoreElements()) {
            info.append((enumE.nextElement()).toString()+"\n");
        }
        cndctTxtArea.setText(info.toString());
        cndctTxtArea.setCaretPosition(0);
    }

    ////////////////////////////////////////////////////
    //  GUI for applying duplicate grades
    public void getDuplicateDialog() {

        // Rebuilds the duplicate dialog with one check box per grade column, a value field, and
        // Select All, Duplicate and Cancel buttons. buttonVector is cleared along with the pane,
        // so only this dialog's boxes remain.
        setCursor(wCURSOR);

        duplicatePane.removeAll();
        buttonVector.clear();

        duplicateDialog.setTitle("Duplicating Grades ...");

        duplicatePane.setLayout(new BoxLayout(duplicatePane, BoxLayout.Y_AXIS));
        duplicatePane.setBackground(PamsColor.YELLOW);

        Box selBox  = new Box(BoxLayout.Y_AXIS);
        Box topBox  = new Box(BoxLayout.X_AXIS);
        topBox.setBackground(PamsColor.COL_GREEN);

        ScrollPane selPane  = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);

        // Grade columns run from index 3 to the column count minus 4; with 18 columns that is
        // indexes 3 to 13, P1 through F1, giving eleven boxes.
        int colCount = listTable.getColumnCount() - 4;

        for(int i = 3; i < colCount; i++) {
            String name = listTable.getColumnName(i);
            // The first matching letter decides the suffix, tested in the order E, S, F. "E1"
            // becomes "E1 Exam Grade", "S2" becomes "S2 Semester Grade", "F1" becomes "F1 Final
            // Grade", and "P3" becomes "P3 Marking Period".
            if(name.indexOf("E") > -1)
                name += " Exam Grade";
            else if(name.indexOf("S") > -1)
                name += " Semester Grade";
            else if(name.indexOf("F") > -1)
                name += " Final Grade";
            else
                name += " Marking Period";
            selBox.add(createJCheckBox(name, i));
        }

        selPane.add(selBox);
        // An AWT ScrollPane holds the Swing box here; it is sized 225 by 300.
        selPane.setSize(225, 300);

        topBox.add(Box.createHorizontalStrut(10));
        topBox.add(selPane);
        topBox.add(Box.createHorizontalGlue());
        duplicatePane.add(topBox);

        duplicateValue = new JTextField("");
        Box valBox = new Box(BoxLayout.X_AXIS);
        valBox.add(new JLabel("    Enter Grade Value:  "));
        valBox.add(duplicateValue);
        valBox.add(new JLabel("                        "));
        duplicatePane.add(valBox);

        Box buttonBox = new Box(BoxLayout.X_AXIS);
        UIButton selectButton = new UIButton("Select All");

        selectButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                selectButton_actionPerformed(e);
            }
        });
        buttonBox.add(selectButton);

        UIButton applyButton = new UIButton("Duplicate");

        applyButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                applyButton_actionPerformed(e);
            }
        });
        buttonBox.add(applyButton);

        UIButton cancelButton = new UIButton("Cancel");

        cancelButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                cancelButton_actionPerformed(e);
            }
        });
        buttonBox.add(cancelButton);

        duplicatePane.add(buttonBox);
        // pack sizes the dialog to its contents before it is shown.
        duplicateDialog.pack();
        duplicateDialog.setVisible(true);

        setCursor(dCURSOR);
    }

    //////////////////////////////////////////////////
    //  Creates a column check box and records it in buttonVector
    private JCheckBox createJCheckBox(String name, int num){

        JCheckBox button = new JCheckBox(name);
        button.setBackground(PamsColor.COL_GREEN);
        // The action command records the column index, but applyDuplication uses the vector order
        // instead.
        button.setActionCommand(String.valueOf(num));
        buttonVector.add(button);
        return button;
    }

    /////////////////////////////////////////////////
    //
    private void selectButton_actionPerformed(ActionEvent e){

        // Checks every box currently in buttonVector.
        Enumeration enumE = buttonVector.elements();
        while(enumE.hasMoreElements()){
            JCheckBox cb = (JCheckBox) (enumE.nextElement());
            cb.setSelected(true);
        }
    }

    /////////////////////////////////////////////////
    //
    private void applyButton_actionPerformed(ActionEvent e){
        // Applies first and closes afterwards, so the dialog stays up while the progress box runs.
        applyDuplication();
        duplicateDialog.setVisible(false);
        duplicateDialog.dispose();
    }

    //////////////////////////////////////////////////
    //
    private void cancelButton_actionPerformed(ActionEvent e){
        duplicateDialog.setVisible(false);
        duplicateDialog.dispose();
    }

    //APPLIES SELECTED GRADE TO SELECTED MARKING PERIODS
    private void applyDuplication() {
        // Validates the typed value once and sets it, through gradeMap, as the adjusted value on
        // every row of every checked column while a progress box runs. It then commits the section
        // through getData("commitGrades").
        int cols=listTable.getColumnCount()-4;
        int rows=listTable.getRowCount();

        abortDuplicate=false;
        boolean selected[] = new boolean[cols];

        //  THIS STRUCTURE REPRESENTS THE DUPLICATED GRADE
        String dupvalue = duplicateValue.getText();

        // VALIDATE THE GRADE TO BE DUPLICATED
        String value = "";
        // Validated against header, the column last handled by tableChanged ("" before any edit),
        // not against the columns checked here.
        gradeValidator.validateGrade(header, dupvalue);
        // The stored value is the validator's value, override and violation parts joined in that
        // order.
        if(gradeValidator.isValidGrade())
            value = gradeValidator.getValue() + gradeValidator.getOverride() + gradeValidator.getViolation();

        // Each validator message is shown as its own dialog.
        PamsData messagePD = gradeValidator.getMessage();
        try{
        messagePD.beforeFirst();
        while(messagePD.next()){
            String  title           = messagePD.getString("title");
            String  message         = messagePD.getString("message");
            showErrorDialog(title, message);
        }
        }
        catch(Exception e){
            showErrorDialog("Grade Validation Error", "Failure in grPostGrades.applyDuplication(): \n"+e.getMessage());
            return;
        }
        // An invalid value stops here, after its messages have been shown.
        if(!gradeValidator.isValidGrade())
            return;


        Enumeration enumE = buttonVector.elements();
        selected[1]=false; selected[0]=false;

        // VISUAL COUNTER COMPONENTS
        int count = 0;
        JDialog progressD = new JDialog(this,"Processing...");
        Container pcon = progressD.getContentPane();
        pcon.setLayout(new BorderLayout());
        progressD.setSize(300,100);
        Dimension frmSize = this.getSize();
        progressD.setLocation((frmSize.width - 300)/2, (frmSize.height-100)/2);
        JPanel mainP = new JPanel(new BorderLayout());
                    pcon.add(mainP,BorderLayout.CENTER);
        JPanel countP = new JPanel(new GridLayout(2,1));
        JPanel count1P = new JPanel(new GridLayout(1,4));
        JProgressBar pbar= new JProgressBar();
                     pbar.setMinimum(0);
                     pbar.setMaximum((cols-2)*rows);
        JLabel countL = new JLabel();
        JLabel totalL = new JLabel(""+(cols*rows));
        count1P.add(new JLabel("Processed:"));
        count1P.add(countL);
        count1P.add(new JLabel("Total:"));
        count1P.add(totalL);
        countP.add(count1P);
        countP.add(pbar);
        mainP.add(countP,BorderLayout.CENTER);
        progressD.setVisible(true);

        //  SETS SELECTED TO BOOLEAN ARRAY
        for (int i=3; i<cols; i++){
            // Box k of the vector sets selected[3 + k]; if the vector runs out before the last
            // grade column, the method returns without applying anything.
            if (enumE.hasMoreElements()){
                JCheckBox cb=(JCheckBox)enumE.nextElement();
                selected[i]=cb.isSelected();
            }
            else
                return;
        }

        int times=0;
        for (int colIndex=3; colIndex<cols; colIndex++)
            if (abortDuplicate)  // STOP IF DUPLICATION IS ABORTED
                break;
            else
                for (int rowIndex=0; rowIndex<rows; rowIndex++)
                    if (abortDuplicate)
                            break;
                    else {
                        // UPDATE COUNTER
                        count++;
                        countL.setText(Integer.toString(count));
                        pbar.setValue(count);
                        // The loop runs on the Swing event thread, so the progress box is painted
                        // directly to show each step.
                        progressD.paint(progressD.getGraphics());
                        pbar.setStringPainted(true);

                        // Unchecked columns still count toward the progress value.
                        if (selected[colIndex]){  // ONLY CHECKED COLUMNS
                            studentRecord student = tableModel.getStudentAt(rowIndex);

                            // The key is the student id, a dash and the model column name, e.g.
                            // "1001-E1".
                            gradeRecord grade = (gradeRecord)gradeMap.get(student.getStsidno()+"-"+ tableModel.getColumnName(colIndex));

                            // Only the record is changed here; the table cells are not written,
                            // and the commit at the end sends the map.
                            grade.setAdjustedValue(value.toString());

                            if (abortDuplicate)
                                break;
                            times++;
                            statusBar.setText("Total grades duplicated: " + times);
                        }
                    }

        progressD.dispose();
        // One commit for the whole section once all records are set.
        this.getData("commitGrades");
    }

    // THIS METHOD COMMITS ABSENT GRADES FOR THE CURRENT SELECTION
    private void recalc() {
        // Needs read/write permission, report card mode and hidden dropped students. It writes
        // each student's final-column value back to that student's grade record when the value is
        // empty or contains lowercase letters, then commits the section.
        if (!Permit.equals("RW")) {
            this.showPermissionDialog();
            return;
        }
        if(isProgressReportMode.isSelected() ){
            showErrorDialog("Progress Report Status","Semester/Final Grades Are Not Calculated");
            return;
        }

        if(showDropsCBox.isSelected()){
            showErrorDialog("Show Dropped Students Selected", "Grades Can Not Be Calculated With "+
                                            "Dropped Students Displayed.");
            return;
        }

        // GET THE TOTAL NUMBER OF COLUMS AND ROWS IN THE TABLE
        int cols=listTable.getColumnCount() - 5;
        int rows=listTable.getRowCount();

        // VISUAL COUNTER COMPONENTS
        int count = 0;
        JDialog progressD = new JDialog(this,"Processing...");
        Container pcon = progressD.getContentPane();
        pcon.setLayout(new BorderLayout());
        progressD.setSize(300,100);
        Dimension frmSize = this.getSize();
        progressD.setLocation((frmSize.width - 300)/2, (frmSize.height-100)/2);
        JPanel mainP = new JPanel(new BorderLayout());
                    pcon.add(mainP,BorderLayout.CENTER);
        JPanel countP = new JPanel(new GridLayout(2,1));
        JPanel count1P = new JPanel(new GridLayout(1,4));
        JProgressBar pbar= new JProgressBar();
                     pbar.setMinimum(0);
                     pbar.setMaximum(rows);
        JLabel countL = new JLabel();
        JLabel totalL = new JLabel(""+(rows));
        count1P.add(new JLabel("Processed:"));
        count1P.add(countL);
        count1P.add(new JLabel("Total:"));
        count1P.add(totalL);
        countP.add(count1P);
        countP.add(pbar);
        mainP.add(countP,BorderLayout.CENTER);
        progressD.setVisible(true);

        // LOOPS THROUGH ALL ROWS IN LIST TABLE
        String val = "";
        for (int rowIndex=0; rowIndex < rows; rowIndex++) {

            // UPDATE COUNTER
            count++;
            countL.setText(Integer.toString(count));
            pbar.setValue(count);
            progressD.paint(progressD.getGraphics());
            pbar.setStringPainted(true);

            // THIS LINE REPRESENTS THE CELL VALUE OF THE CALCULATED COLUMN
            val=listTable.getValueAt(rowIndex,cols).toString().trim();

            // SET THE GRADE IF THE FIELD IS EMPTY OR NOT ALL UPPER CASE
            if (val.isEmpty() | !val.equals(val.toUpperCase())){
                // Values that are non-empty and all upper case are left alone; others are set,
                // unchanged, as the adjusted value so that the commit includes them.
                studentRecord student = tableModel.getStudentAt(rowIndex);
                gradeRecord grade = (gradeRecord)gradeMap.get(student.getStsidno()+"-"+ tableModel.getColumnName(cols));
                grade.setAdjustedValue(val);
            }
            // The status bar shows the number of rows processed so far.
            statusBar.setText("Total Students: " + count);
        }

        progressD.dispose();
        // The commit runs after all rows are processed.
        this.getData("commitGrades");
    }

    // THIS METHOD SETS UP THE MASS CALC SCREEN
    private void massCalc(){

        // Opens the mass calculation dialog, which is built only once; like recalc, it refuses in
        // progress report mode. On reopening, the teacher and course pickers are put back on their
        // placeholder rows before the dialog is shown.
        if(isProgressReportMode.isSelected() ){
            showErrorDialog("Progress Report Status","Semester/Final Grades Are Not Calculated");
            return;
        }

        if (setupMassCalcOpen) {
            teacherCB.setSelectedRowItem(0);
            teacherCB.setSelectedIndex(0);

            coursesCB.setSelectedRowItem(0);
            coursesCB.setSelectedIndex(0);

            this.setupMassCalcD.setVisible(true);
            return;
        }

        // Closing only hides the dialog, so its fields keep their values for the next opening.
        setupMassCalcD.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        setupMassCalcOpen = true;

        // CREATE THE PRMARY CONTAINER
        Container sd = this.setupMassCalcD.getContentPane();
        sd.setLayout(new GridLayout(11,1));
        sd.setBackground(PamsColor.DK_PANEL);
            // ROW 1 - YEAR SELECTION

        JPanel setupPanel = new JPanel(new GridLayout(1,2));
            // ROW 2 - SCHOOL, DISTRICT
        JPanel schdisPanel = new JPanel(new GridLayout(1,4));
            // ROW 3 - GRADES
        JPanel gradePanel = new JPanel(new GridLayout(1,2));
            // ROW 4 - DISPLAY A - BANNER
        JPanel row1Panel = new JPanel(new FlowLayout());
            // ROW 5 - DISPLAY A - CHECKBOXES
        JPanel row2Panel = new JPanel(new GridLayout(1,6));
            // ROW 6 - DISPLAY B - BANNER
        JPanel row3Panel = new JPanel(new FlowLayout());
            // ROW 7 - DISPLAY B - CHECKBOXES
        JPanel row4Panel = new JPanel(new GridLayout(1,4));
            // ROW 8 - SEMESTER CALC REQUIREMENTS - BANNER
        JPanel semACalcPanel = new JPanel(new FlowLayout());
        JPanel semBCalcPanel = new JPanel(new FlowLayout());
        JPanel semCCalcPanel = new JPanel(new FlowLayout());

        setupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        schdisPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        int height = 358;
        int width  = 360;

        //CREATES NEW YEAR COMBOBOX TO BE USED IN SETUP DIALOG
        setupMassCalcYearB = this.getYears();
        setupMassCalcYearB.setEditable(true);
        setupMassCalcYearB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Changing the year here changes schoolYear at once, so the main window's queries
                // use it too.
                schoolYear = (String) setupMassCalcYearB.getSelectedItem();

            }
        });

        setupPanel.add(new PAMSLabel("Year to Search"));
        setupPanel.add(setupMassCalcYearB);

        setupMassCalcdisC = this.getDistricts();


        //SETS UP THE SCHOOL FIELD TO BE USED ON SETUP DIALOG
        setupMassCalcschT.setText(this.schoolNumber);
        // Pressing on the read-only school field opens the school list for the chosen year and
        // district and puts the picked value into the field.
        setupMassCalcschT.addMouseListener(
            new MouseAdapter(){
                public void mousePressed(MouseEvent me){
                    miscSchoolList msl = new miscSchoolList(master,  setupMassCalcD,
                                                            setupMassCalcYearB.getSelectedItem().toString(),
                                                            setupMassCalcdisC.getSelectedItem().toString(), true);
                    setupMassCalcschT.setText(msl.getString());
                }
            }
        );
        setupMassCalcschT.setEditable(false);

        schdisPanel.add(new PAMSLabel("School"));
        schdisPanel.add(setupMassCalcschT);
        schdisPanel.add(new PAMSLabel("District"));
        schdisPanel.add(setupMassCalcdisC);

        setupPanel.setBackground(PamsColor.DK_PANEL);
        setupMassCalcD.setBackground(PamsColor.DK_PANEL);
        schdisPanel.setBackground(PamsColor.DK_PANEL);
        gradePanel.setBackground(PamsColor.DK_PANEL);

        //ADDS GRADE PICKER FIELD TO SETUP SCREEN
        setupMassCalcGradeT.addMouseListener(
            new MouseAdapter(){
                public void mousePressed(MouseEvent me){
                    new SetupValue();
                    // Grade levels come from SetupValue and are chosen in a list picker, whose
                    // result replaces the field text.
                    PamsData grades = SetupValue.getGrades();
                    UIListPicker lp = new UIListPicker(grPostGrades.this, "Grade Selection", grades, false, true);
                        setupMassCalcGradeT.setText(lp.getString());
                }
            }
        );
        setupMassCalcGradeT.setEditable(false);
        gradePanel.add(new PAMSLabel("Grade"));
        gradePanel.add(setupMassCalcGradeT);


        // CREATE BUTTON GROUPS TO ENSURE ONLY ONE IS CHOSEN
        ButtonGroup buttonGroup = new ButtonGroup();
                    // The groups make each row of term boxes single-choice.
                    buttonGroup.add(termMassCalcCheckBox1);
                    buttonGroup.add(termMassCalcCheckBox2);
                    buttonGroup.add(termMassCalcCheckBox3);
                    buttonGroup.add(termMassCalcCheckBox4);
                    buttonGroup.add(termMassCalcCheckBox5);

        ButtonGroup buttonGroup2 = new ButtonGroup();
                    buttonGroup2.add(termMassCalcCheckBox6);
                    buttonGroup2.add(termMassCalcCheckBox7);
                    buttonGroup2.add(termMassCalcCheckBox8);

        // ADD THE CHECKBOXES AND APPEARANCE

        termMassCalcCheckBox1.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox2.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox3.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox4.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox5.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox6.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox7.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox8.setForeground(PamsColor.BLACK);

        termMassCalcCheckBox1.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox2.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox3.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox4.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox5.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox6.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox7.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox8.setBackground(PamsColor.YELLOW);

        row2Panel.add(new PAMSLabel("Display","",false,false,PamsColor.BLACK,PamsColor.YELLOW));
        row2Panel.add(termMassCalcCheckBox1);
        row2Panel.add(termMassCalcCheckBox2);
        row2Panel.add(termMassCalcCheckBox3);
        row2Panel.add(termMassCalcCheckBox4);
        row2Panel.add(termMassCalcCheckBox5);

        row4Panel.add(new PAMSLabel("Display","",false,false,PamsColor.BLACK,PamsColor.YELLOW));
        row4Panel.add(termMassCalcCheckBox6);
        row4Panel.add(termMassCalcCheckBox7);
        row4Panel.add(termMassCalcCheckBox8);

        // SELECT DEFAULT CHECKBOXES
        termMassCalcCheckBox1.setSelected(termCheckBox1.isSelected());
        // The mass calculation boxes take the main setup's term choices as they are when this
        // dialog is first built.
        termMassCalcCheckBox2.setSelected(termCheckBox2.isSelected());
        termMassCalcCheckBox3.setSelected(termCheckBox3.isSelected());
        termMassCalcCheckBox4.setSelected(termCheckBox4.isSelected());
        termMassCalcCheckBox5.setSelected(termCheckBox5.isSelected());
        termMassCalcCheckBox6.setSelected(termCheckBox6.isSelected());
        termMassCalcCheckBox7.setSelected(termCheckBox7.isSelected());
        termMassCalcCheckBox8.setSelected(termCheckBox8.isSelected());

        row1Panel.setBackground(PamsColor.YELLOW);
        row2Panel.setBackground(PamsColor.YELLOW);
        row3Panel.setBackground(PamsColor.YELLOW);
        row4Panel.setBackground(PamsColor.YELLOW);

        row1Panel.add(new PAMSLabel("4x4 Semester To Display Scheduled Students","",false,false,PamsColor.BLACK,PamsColor.YELLOW));
        row3Panel.add(new PAMSLabel("2x8 Semester To Display Scheduled Students","",false,false,PamsColor.BLACK,PamsColor.YELLOW));

        calcMassCalcOnAll  = new JCheckBox("ALL Marking Period Grades Within Semester.");
        calcMassCalcOnLast = new JCheckBox("LAST Marking Period Grade Within Semester.");
        calcMassCalcOnAll.setSelected(calcOnAll.isSelected());
        calcMassCalcOnAll.setSelected(calcOnLast.isSelected());

        ButtonGroup buttonGroup3 = new ButtonGroup();
                    buttonGroup3.add(calcMassCalcOnAll);
                    buttonGroup3.add(calcMassCalcOnLast);

        semACalcPanel.setBackground(PamsColor.COL_GREEN);
        semACalcPanel.add(new PAMSLabel("Semester Grade Calculation Requires:","",false,false,PamsColor.BLACK,PamsColor.YELLOW));

        semBCalcPanel.setBackground(PamsColor.COL_GREEN);
        calcMassCalcOnAll.setForeground(PamsColor.BLACK);
        calcMassCalcOnAll.setBackground(PamsColor.COL_GREEN);
        // After the copies above, ALL ends up selected whenever the dialog is built.
        calcMassCalcOnAll.setSelected(true);
        semBCalcPanel.add(calcMassCalcOnAll);

        semCCalcPanel.setBackground(PamsColor.COL_GREEN);
        calcMassCalcOnLast.setForeground(PamsColor.BLACK);
        calcMassCalcOnLast.setBackground(PamsColor.COL_GREEN);
        semCCalcPanel.add(calcMassCalcOnLast);

        // SET THE CONTENT PANE SIZE AND MAKE VISIBLE

        this.setupMassCalcD.setSize(new Dimension(width,height));
        this.setupMassCalcD.setBackground(PamsColor.DK_PANEL);
        this.setupMassCalcD.setTitle("Mass Calc Sem/Final Grades Setup");
        // Placed at the bottom right, as the setup dialog is.
        this.setupMassCalcD.setLocation(screenWidth-width-5, screenHeight-height-40);

        // ADD THE OK BUTTON AND DISPLAY PANELS
        setupMassCalcOkB = new UIButton("OK");
        setupMassCalcOkB.setBackground(PamsColor.DK_PANEL);

        sd.add(setupPanel);
        sd.add(schdisPanel);
        sd.add(gradePanel);
        sd.add(row1Panel);
        sd.add(row2Panel);
        sd.add(row3Panel);
        sd.add(row4Panel);
        sd.add(semACalcPanel);
        sd.add(semBCalcPanel);
        sd.add(semCCalcPanel);
        sd.add(setupMassCalcOkB);

        //DEFINE THE OK BUTTON ACTION
        setupMassCalcOkB.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    // ALLOWS USER TO GENERATE FINAL GRADES BASED ON AVAILABLE GRADES
                    if(districtNumber.equals("057")){
                        // For district 057 the user chooses full or partial final-grade
                        // generation. NO sets calcOnPartial false; YES, or closing the prompt (any
                        // other answer), sets it true.
                        try{
                            int response = JOptionPane.showConfirmDialog(null,
                                                            "By Default The Final Grades Are Generated Only When All The Required Grades \n"+
                                                            "Are Posted.  You May Opt To Generate Final Grades Based On Available Grades\n"+
                                                            "This Feature Is Intended To Compute Final Grades Based Available Grades At\n"+
                                                            "The End Of The School Year.\n\n"+
                                                            "Choose 'YES' To Generate Final Grades Based On Available Grades\n"+
                                                            "Choose 'NO' To Generate Default Final Grades Based On Required Grades",
                                                            "Generate Final Grades?", JOptionPane.YES_NO_OPTION,
                                                            JOptionPane.QUESTION_MESSAGE
                                                            );

                            calcOnPartial = (response!=JOptionPane.NO_OPTION);

                        }
                        catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    // The dialog hides before the long run, and the status bar shows an
                    // indeterminate bar in the meantime.
                    setupMassCalcD.setVisible(false);

                    statusBar.setText("Please wait while calculating grades...");
                    statusBar.setIndeterminate(true);

                    // getData runs on a new thread so the button handler returns at once; that
                    // thread clears the status bar when getData finishes.
                    Thread t = new Thread(new Runnable(){
                        public void run(){
                            getData("calculate");
                            statusBar.setText(null);
                            statusBar.setIndeterminate(false);
                        }
                    });

                    t.start();

                }
            }
        );

        this.setupMassCalcD.setVisible(true);
    }  // END MASS CALC METHOD

    //GET THE CONDUCT DATA SCREEN
    public void getCommentFrame(int col, String value) {

        // Opens the conduct update for the selected marking period. It rejects a negative column
        // or a column not starting with 'P' and needs a selected section and course. It adds a
        // term digit to the column name to form the period code.
        if (col<0) {
            showErrorDialog("No Marking Period Selected!","You Must First Select A Cell In A Marking Period.");
            return;
        }

        String cName = listTable.getColumnName(col);

        if (cName.charAt(0)!='P') {
            showErrorDialog("No Marking Period Selected!","You Must First Select A Cell In A Marking Period.");
            return;
        }

        // get the selected section. This method will return null if check fails
        String tmpSect = this.getSelectedSection();

        // if the method returns null, nothing is opened
        if (tmpSect != null) {

            // method returns zero length string, multiple section
            if (tmpSect.isEmpty())
                return;

            // get the selected course
            String tmpCourse = (String)coursesCB.getSelectedItem();

            // if selected index from combo, represents 0th row
            if (tmpCourse != null && tmpCourse.isEmpty())
                return;

            // For 4x4, the checked term box adds its number, e.g. column P1 with 2nd checked gives
            // "P12"; with ALL checked nothing is added.
            if (isFour) {
                if (termCheckBox1.isSelected())
                    cName = cName+"1";
                else if (termCheckBox2.isSelected())
                    cName = cName+"2";
                else if (termCheckBox3.isSelected())
                    cName = cName+"3";
                else if (termCheckBox4.isSelected())
                    cName = cName+"4";
            }
            else if (isEight) {

                // For 8-period schedules the digit is added only when the column belongs to the
                // checked term's pair. With 1st checked, column P2 gives "P21", while column P3
                // stays "P3".
                if ((termCheckBox1.isSelected()&(("P1P2".indexOf(cName)>-1))))
                    cName = cName + "1";
                else if ((termCheckBox2.isSelected()&(("P3P4".indexOf(cName)>-1))))
                    cName = cName + "2";
                else if ((termCheckBox3.isSelected()&(("P5P6".indexOf(cName)>-1))))
                    cName = cName + "3";
                else if ((termCheckBox4.isSelected()&(("P7P8".indexOf(cName)>-1))))
                    cName = cName + "4";
            }
            else {
                // Other schedules use the 2x8 boxes: 1st gives suffix 1, 2nd gives 2, and anything
                // else (Both) gives 0, e.g. "P30".
                if (termCheckBox6.isSelected())
                    cName = cName+"1";
                else if (termCheckBox7.isSelected())
                    cName = cName+"2";
                else
                    cName = cName+"0";
            }

            new grConductUpdate(
                master,
                Permit,
                districtNumber,
                schoolNumber,
                schoolYear,
                tmpSect,
                false,
                cName,
                tmpCourse
            );
        }
    }

    // METHOD RETURNS A COMBOBOX THAT FILLED WITH THE CODE VALUES
    private JComboBox ComboLoader(String code) {
        // The new box is replaced by the one the manual reader builds for the code.
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        return tempBox;
    }

    /**
     * asks for the password of a protected grade record and keeps it in pass_WD
     */
    private void showPasswordBox()
    {
        // Modal password prompt. The close button does nothing, so OK is the only way out, and it
        // leaves the typed password upper-cased and trimmed in pass_WD.
        redBoxD = new JDialog(this, "Grade Record Is Password Protected", true);
        redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        Container rbd = redBoxD.getContentPane();
        rbd.setBackground(Color.red);
        rbd.setLayout(new BorderLayout());

        JPanel msgPanel = new JPanel(new GridLayout(5, 1));
        msgPanel.setBackground(Color.red);
        UIButton okRedBox = new UIButton("OK");
        PAMSLabel msgAL = new PAMSLabel(" The Grade Record You Are Attempting To Edit Is Password Protected!  ");
        PAMSLabel msgBL = new PAMSLabel(" This Is Due To The Grade's Record Date Exceeding The Total Number Of");
        PAMSLabel msgCL = new PAMSLabel(" Days Allowed For Editing. This Setting Is Preset In The PPP Settings");
        PAMSLabel msgDL = new PAMSLabel(" Please Enter Your Password To Continue Editing This Grade.          ");
        passwd = new JPasswordField();
        passwd.setEchoChar('*');

        msgPanel.add(msgAL);
        msgPanel.add(msgBL);
        msgPanel.add(msgCL);
        msgPanel.add(msgDL);
        msgPanel.add(passwd);
        rbd.add(msgPanel, BorderLayout.CENTER);
        rbd.add(okRedBox, BorderLayout.SOUTH);

        redBoxD.setSize(new Dimension(430, 200));
        // Centred: x = screenWidth / 2 - 215 for the 430-pixel width.
        redBoxD.setLocation(screenWidth / 2 - 215, screenHeight / 2 - 100);

        okRedBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                pass_WD = new String(passwd.getPassword()).toUpperCase().trim();
                redBoxD.dispose();
            }
        });

        redBoxD.setVisible(true);
    }

    private void setupDialog()
    {
        // The first call builds the main setup dialog and loads the saved choices; later calls
        // reset the pickers to their placeholder rows and show the dialog again.
        if (setupOpen)
        {
            teacherCB.setSelectedRowItem(0);
            teacherCB.setSelectedIndex(0);

            coursesCB.setSelectedRowItem(0);
            coursesCB.setSelectedIndex(0);

            setupD.setVisible(true);
            return;
        }
        // The close button does nothing, so OK with a valid mode is the only way to leave the
        // dialog.
        setupD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // Created here, so getData, recalc and massCalc depend on setupDialog having run; the
        // constructor runs it once the window is built.
        isProgressReportMode = new JCheckBox("Progress Report Mode");
        isProgressReportMode.setBackground(PamsColor.PINK);
        isProgressReportMode.setForeground(PamsColor.YELLOW);
        isReportCardMode = new JCheckBox("Report Card Mode");
        isReportCardMode.setBackground(PamsColor.PINK);
        isReportCardMode.setForeground(PamsColor.YELLOW);

        setupOpen = true;
        Container sd = setupD.getContentPane();
        sd.setLayout(new GridLayout(12, 1));
        sd.setBackground(PamsColor.DK_PANEL);

        JPanel setupPanel = new JPanel(new GridLayout(1, 2));
        JPanel schdisPanel = new JPanel(new GridLayout(1, 4));
        JPanel row1Panel = new JPanel(new FlowLayout());
        JPanel row2Panel = new JPanel(new GridLayout(1, 6));
        JPanel row3Panel = new JPanel(new FlowLayout());
        JPanel row4Panel = new JPanel(new GridLayout(1, 4));
        JPanel semACalcPanel = new JPanel(new FlowLayout());
        JPanel semBCalcPanel = new JPanel(new FlowLayout());
        JPanel semCCalcPanel = new JPanel(new FlowLayout());
        JPanel autoCalcBoxPanel = new JPanel(new GridLayout(1, 2));
        JPanel dropsPanel = new JPanel(new FlowLayout());

        setupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        schdisPanel.setBorder(
            new BevelBorder(BevelBorder.RAISED));

        final int height = 358;
        final int width = 360;

        // Also resets schoolYear to the current year.
        setupYearB = getYears();
        setupYearB.setEditable(true);

        setupYearB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Year changes apply to schoolYear immediately, before OK is pressed.
                schoolYear = (String) setupYearB.getSelectedItem();
            }
        });

        setupPanel.add(new PAMSLabel("Year to Search"));
        setupPanel.add(setupYearB);
        setupdisC = getDistricts();
        // Shows the current site number until the list picker replaces it.
        setupschT.setText(schoolNumber);

        setupschT.addMouseListener(new MouseAdapter()
        {

            public void mousePressed(MouseEvent me)
            {
                miscSchoolList msl = new miscSchoolList(master, setupD,
                    setupYearB.getSelectedItem()
                    .toString(),
                    setupdisC.getSelectedItem()
                    .toString(), true);
                setupschT.setText(msl.getString());
            }

        });

        setupschT.setEditable(false);

        schdisPanel.add(new PAMSLabel("School"));
        schdisPanel.add(setupschT);
        schdisPanel.add(new PAMSLabel("District"));
        schdisPanel.add(setupdisC);

        setupPanel.setBackground(PamsColor.DK_PANEL);
        setupD.setBackground(PamsColor.DK_PANEL);
        schdisPanel.setBackground(PamsColor.DK_PANEL);

        // After grouping, at most one term box per row can be checked.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(termCheckBox1);
        buttonGroup.add(termCheckBox2);
        buttonGroup.add(termCheckBox3);
        buttonGroup.add(termCheckBox4);
        buttonGroup.add(termCheckBox5);

        ButtonGroup buttonGroup2 = new ButtonGroup();
        buttonGroup2.add(termCheckBox6);
        buttonGroup2.add(termCheckBox7);
        buttonGroup2.add(termCheckBox8);

        termCheckBox1.setForeground(PamsColor.BLACK);
        termCheckBox2.setForeground(PamsColor.BLACK);
        termCheckBox3.setForeground(PamsColor.BLACK);
        termCheckBox4.setForeground(PamsColor.BLACK);
        termCheckBox5.setForeground(PamsColor.BLACK);
        termCheckBox6.setForeground(PamsColor.BLACK);
        termCheckBox7.setForeground(PamsColor.BLACK);
        termCheckBox8.setForeground(PamsColor.BLACK);

        termCheckBox1.setBackground(PamsColor.YELLOW);
        termCheckBox2.setBackground(PamsColor.YELLOW);
        termCheckBox3.setBackground(PamsColor.YELLOW);
        termCheckBox4.setBackground(PamsColor.YELLOW);
        termCheckBox5.setBackground(PamsColor.YELLOW);
        termCheckBox6.setBackground(PamsColor.YELLOW);
        termCheckBox7.setBackground(PamsColor.YELLOW);
        termCheckBox8.setBackground(PamsColor.YELLOW);

        row2Panel.add(new PAMSLabel("Display", "", false, false,
            PamsColor.BLACK, PamsColor.YELLOW));
        row2Panel.add(termCheckBox1);
        row2Panel.add(termCheckBox2);
        row2Panel.add(termCheckBox3);
        row2Panel.add(termCheckBox4);
        row2Panel.add(termCheckBox5);

        row4Panel.add(new PAMSLabel("Display", "", false, false,
            PamsColor.BLACK, PamsColor.YELLOW));
        row4Panel.add(termCheckBox6);
        row4Panel.add(termCheckBox7);
        row4Panel.add(termCheckBox8);

        row1Panel.setBackground(PamsColor.YELLOW);
        row2Panel.setBackground(PamsColor.YELLOW);
        row3Panel.setBackground(PamsColor.YELLOW);
        row4Panel.setBackground(PamsColor.YELLOW);

        row1Panel.add(new PAMSLabel("4x4 Semester To Display Scheduled Students",
            "", false, false, PamsColor.BLACK, PamsColor.YELLOW));
        row3Panel.add(new PAMSLabel("2x8 Semester To Display Scheduled Students",
            "", false, false, PamsColor.BLACK, PamsColor.YELLOW));
        calcOnAll = new JCheckBox(
            "ALL Marking Period Grades Within Semester.");
        calcOnLast = new JCheckBox(
            "LAST Marking Period Grade Within Semester.");
        // Exactly one of ALL or LAST can be checked.
        ButtonGroup buttonGroup3 = new ButtonGroup();
        buttonGroup3.add(calcOnAll);
        buttonGroup3.add(calcOnLast);

        semACalcPanel.setBackground(PamsColor.COL_GREEN);
        semACalcPanel.add(new PAMSLabel(
            "Semester Grade Calculation Requires:", "", false, false,
            PamsColor.BLACK, PamsColor.YELLOW));

        semBCalcPanel.setBackground(PamsColor.COL_GREEN);
        calcOnAll.setForeground(PamsColor.BLACK);
        calcOnAll.setBackground(PamsColor.COL_GREEN);
        // ALL is on when the dialog is built; loadSetup then applies the saved choices.
        calcOnAll.setSelected(true);

        semBCalcPanel.add(calcOnAll);

        semCCalcPanel.setBackground(PamsColor.COL_GREEN);
        calcOnLast.setForeground(PamsColor.BLACK);
        calcOnLast.setBackground(PamsColor.COL_GREEN);

        semCCalcPanel.add(calcOnLast);

        // Neither mode is selected at first, and OK refuses until one is chosen; the mode is not
        // among the saved preferences.
        ButtonGroup buttonGroup4 = new ButtonGroup();
        buttonGroup4.add(isProgressReportMode);
        buttonGroup4.add(isReportCardMode);

        autoCalcBoxPanel.add(isProgressReportMode);
        autoCalcBoxPanel.add(isReportCardMode);
        autoCalcBoxPanel.setBackground(
            PamsColor.DK_PANEL);
        showDropsCBox = new JCheckBox("Show Dropped Students");
        showDropsCBox.setBackground(PamsColor.DK_PANEL);
        dropsPanel.setBackground(PamsColor.DK_PANEL);
        dropsPanel.add(showDropsCBox);
        setupD.setSize(new Dimension(width, height));
        setupD.setBackground(PamsColor.DK_PANEL);
        setupD.setTitle("Manually Post Grades Setup");
        // Bottom-right corner, 5 pixels in from the right and 40 up from the reduced screen
        // height.
        setupD.setLocation(screenWidth - width - 5, screenHeight - height - 40);
        setupOkB = new UIButton("OK");
        setupOkB.setBackground(PamsColor.DK_PANEL);
        sd.add(setupPanel);
        sd.add(schdisPanel);
        sd.add(row1Panel);
        sd.add(row2Panel);
        sd.add(row3Panel);
        sd.add(row4Panel);
        sd.add(semACalcPanel);
        sd.add(semBCalcPanel);
        sd.add(semCCalcPanel);
        sd.add(autoCalcBoxPanel);
        sd.add(dropsPanel);
        sd.add(setupOkB);

        setupOkB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // With neither mode chosen, both are explained and the dialog stays open.
                if (!isProgressReportMode.isSelected() &
                    !isReportCardMode.isSelected())
                {
                    grPostGrades.showErrorDialog("Reporting Mode Status",
                        "You Must Select 'Progress Report Mode' OR 'Report Card Mode' Before Proceeding.\n" +
                        "'Progress Report Mode' Means Semester/Final Grades Are NOT Calculated.\n" +
                        "'Report Card Mode' Means Semester/Final Grades Are Automatically Calculated.\n\n                Note: Semester/Final Grades Also Appear On Transcripts.\n");
                    return;
                }

                if (isReportCardMode.isSelected())
                {
                    Object[] options =
                    {
                        "Continue", "Cancel"};

                    // Report card mode needs confirmation. Continue is option 0; anything else,
                    // including closing the prompt, keeps the setup dialog open.
                    int f = JOptionPane.showOptionDialog(null,
                        "You Have Selected 'Report Card Mode'!\n" +
                        "This Means Semester/Final Grades Will Automatically Be Calculated.\n" +
                        "Note: Any Semester/Final Grades Created Will Also Appear On\n" +
                        "Progress Reports And Transcripts.\n\nDo You Want To Continue?",
                        "Report Card Mode Selected",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE, null,
                        options,
                        options[1]);
                    if (f != 0)
                        return;
                }

                setupD.setVisible(false);
                // Saves the check box choices before the site values are read.
                saveSetup();

                schoolYear = (String) setupYearB.getSelectedItem();
                schoolNumber = setupschT.getText();
                districtNumber = (String) setupdisC.getSelectedItem();
                // Trimmed before use, since these values go into SQL text and the status bar.
                schoolYear = schoolYear.trim();
                schoolNumber = schoolNumber.trim();
                districtNumber = districtNumber.trim();
                // The school name and status text are refreshed for the new site, then the teacher
                // list is reloaded.
                getSchoolName();

                statusBar.setText(statusName);
                getTeachers();

                // The old section's table is removed and a placeholder table is built for the new
                // site.
                tablePanel.removeAll();
                tableScroll.removeAll();
                setTablePanel();
            }
        });

        // Saved choices are applied before the dialog first appears.
        loadSetup();
        setupD.setVisible(true);
    }

    private void saveSetup()
    {
        // Stores the district, the school and every setup check box under fixed keys, as "true" or
        // "false" for the boxes. loadSetup reads back only the check box keys; errors are printed.
        try
        {
            prefs.setPreference("districtS",
                (String) setupdisC.getSelectedItem());
            prefs.setPreference("schoolS", setupschT.getText());
            prefs.setPreference("termCheckBox1S",
                termCheckBox1.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox2S",
                termCheckBox2.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox3S",
                termCheckBox3.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox4S",
                termCheckBox4.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox5S",
                termCheckBox5.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox6S",
                termCheckBox6.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox7S",
                termCheckBox7.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox8S",
                termCheckBox8.isSelected() ? "true" : "false");
            prefs.setPreference("showDropS",
                showDropsCBox.isSelected() ? "true" : "false");
            prefs.setPreference("calcOnAllS",
                calcOnAll.isSelected() ? "true" : "false");
            prefs.setPreference("calcOnLastS",
                calcOnLast.isSelected() ? "true" : "false");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * this method sets the remembered setup values
     */
    private void loadSetup()
    {

        // Defaults when nothing is stored: ALL for the 4x4 term, Both for the 2x8 term, ALL
        // marking periods for semester grades, and dropped students hidden.
        String districtS = "";
        String schoolS = "";
        String yearS = "";
        String termCheckBox1S = "", termCheckBox2S = "", termCheckBox3S = "",
            termCheckBox4S = "", termCheckBox5S = "true",
            termCheckBox6S = "", termCheckBox7S = "", termCheckBox8S = "true",
            showDropS = "false", calcOnAllS = "true",
            calcOnLastS = "false";

        try
        {
            ResultSet rs = prefs.getAllPreference("grPostGrades");

            // Column 1 holds the key and column 2 the value; nulls become "", and unknown keys
            // such as districtS are skipped.
            while (rs.next())
            {
                String keyCode = rs.getString(1) != null ? rs.getString(1).
                    trim() : "";
                String keyValue = rs.getString(2) != null ? rs.getString(2).
                    trim() : "";

                if (keyCode.equals("termCheckBox1S"))
                {
                    termCheckBox1S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox2S"))
                {
                    termCheckBox2S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox3S"))
                {
                    termCheckBox3S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox4S"))
                {
                    termCheckBox4S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox5S"))
                {
                    termCheckBox5S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox6S"))
                {
                    termCheckBox6S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox7S"))
                {
                    termCheckBox7S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox8S"))
                {
                    termCheckBox8S = keyValue;
                    continue;
                }
                if (keyCode.equals("showDropS"))
                {
                    showDropS = keyValue;
                    continue;
                }
                if (keyCode.equals("calcOnAllS"))
                {
                    calcOnAllS = keyValue;
                    continue;
                }
                if (keyCode.equals("calcOnLastS"))
                {
                    calcOnLastS = keyValue;
                    continue;
                }
            }

        }
        catch (SQLException sqle)
        {
            sqle.printStackTrace();
        }

        // The boxes of one group are set in order, so if several end up "true" the last one set
        // wins: 1st and ALL both true leaves ALL checked.
        termCheckBox1.setSelected(termCheckBox1S.equals("true"));
        termCheckBox2.setSelected(termCheckBox2S.equals("true"));
        termCheckBox3.setSelected(termCheckBox3S.equals("true"));
        termCheckBox4.setSelected(termCheckBox4S.equals("true"));
        termCheckBox5.setSelected(termCheckBox5S.equals("true"));
        termCheckBox6.setSelected(termCheckBox6S.equals("true"));
        termCheckBox7.setSelected(termCheckBox7S.equals("true"));
        termCheckBox8.setSelected(termCheckBox8S.equals("true"));
        showDropsCBox.setSelected(showDropS.equals("true"));
        calcOnAll.setSelected(calcOnAllS.equals("true"));
        calcOnLast.setSelected(calcOnLastS.equals("true"));
    }

    private JComboBox getDistricts()
    {
        // Builds a box of the districts visible to the user, each item being element 0 of a row; a
        // failure leaves the box with the rows added so far.
        JComboBox tempBox = new JComboBox();

        PamsData pd = SetupValue.getDistricts(
            new PCLDataLink(master.getConnection()), master.getSA());

        try
        {
            pd.beforeFirst();
            while (pd.next())
            {
                tempBox.addItem(pd.getRow().elementAt(0));
            }
        }
        catch (Exception e)
        {
        }

        return tempBox;
    }

    private JComboBox getYears()
    {
        // Builds the year box from SetupValue, then sets schoolYear to the current year and
        // selects it. The box is not yet editable here, so if that year is not listed the
        // selection stays on the first item while schoolYear still holds the current year.
        JComboBox tempBox = new JComboBox();
        PCLDataLink pcldLink = new PCLDataLink(master.getConnection());
        PamsData pd = SetupValue.getYears(pcldLink);

        try
        {
            pd.beforeFirst();
            int rowIndex = 0;
            while (pd.next())
            {
                String stuyear = pd.getCell(0, rowIndex);
                tempBox.addItem(stuyear);
                rowIndex++;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        GetCurrYear getCurrYear = new GetCurrYear();
        schoolYear = getCurrYear.getDate();

        tempBox.setSelectedItem(schoolYear);

        return tempBox;
    }

    /**
     *
     * stops the timer, disposes the open dialogs and closes the result set
     */
    public void cleanup()
    {
        // Stops the date timer, disposes of several field-held dialogs, and closes the shared
        // result set; a failure while closing is ignored.
        if (davTimer != null)
            davTimer.stoprun();
        if (commentFrame != null)
            commentFrame.dispose();
        if (showTerms != null)
            showTerms.dispose();
        if (duplicateDialog != null)
            duplicateDialog.dispose();
        if (rmvProgGrdDialog != null)
            rmvProgGrdDialog.dispose();
        if (setupD != null)
            setupD.dispose();
        if (optionD != null)
            optionD.dispose();

        queryString = null;

        try
        {
            if (rs != null)
                rs.close();
            rs = null;
        }
        catch (SQLException e)
        {}
    }

	// State of the batch pass below (Upload, ActualTask), which nothing starts in this window.
	private int current1, current2, current3, taskLength, teacherCount;
	private javax.swing.JComboBox teacherBox, courseBox;
	private javax.swing.JLabel currentLabel, totalLabel;
	private javax.swing.JProgressBar teacherProgress, courseProgress;
	private boolean processing, running;

	/**
	 * Drives the batch pass from a grSwingWorker. go resets the three counters and starts a worker
	 * whose construct creates ActualTask, whose constructor does the work. The getters report
	 * progress, and stop forces completion.
	 */
	class Upload
	{

	    void go()
	    {
	        current1 = current2 = current3 = 0;
	        grSwingWorker worker = new grSwingWorker()
	        {
	            @Override
	            public Object construct()
	            {
	                return new ActualTask();
	            }
	        };
	        worker.start();
	    }

	    int getLengthOfTask()
	    {
	        return taskLength;
	    }

	    int getCurrent1()
	    {
	        return current1;
	    }

	    int getCurrent2()
	    {
	        return current2;
	    }

	    int getCurrent3()
	    {
	        return current3;
	    }

	    /**
	     * Setting current1 to taskLength ends the loops of ActualTask, which test it before each
	     * teacher, course and row.
	     */
	    void stop()
	    {
	        current1 = taskLength;
	    }

	    /**
	     * Done once the teacher counter reaches the task length.
	     */
	    boolean done()
	    {
	        if (current1 >= taskLength)
	            return true;
	        else
	            return false;
	    }
	}

	/**
	 * Walks the teachers and their courses through the two boxes, skipping index 0 of each. For
	 * every table row it clears the cell in the third column from the end when that cell is empty
	 * or contains lowercase letters.
	 */
	class ActualTask
	{

    	public ActualTask()
    	{
    		int i, cols, rows;
    		int times = 0;
    		String col1;

    		// index 0 of the teacher and course boxes is skipped
    		for (int x = 1; x < teacherCount; x++)
    		{
    			current1++;
    			currentLabel.setText(Integer.toString(current1));
    			// The counter rises before the test: with taskLength 3, teachers 1 and 2 are
    			// processed and the loop stops at the third.
    			if (current1 >= taskLength)
    				break;

    			teacherBox.setSelectedIndex(x);
    			String teacher = (String) teacherBox.getSelectedItem();
    			if (teacher != null)
    				teacher = teacher.trim();
    			else
    				teacher = "";

    			// The course count is read after the teacher is selected.
    			int courses = courseBox.getItemCount();
    			teacherProgress.setMaximum(courses);
    			for (int y = 1; y < courses && current1 < taskLength; y++)
    			{
    				current2 = y;
    				courseBox.setSelectedIndex(y);

    				// The table size is read after the course is selected.
    				cols = listTable.getColumnCount();

    				rows = listTable.getRowCount();
    				courseProgress.setMaximum(rows);

    				for (i = 0; i < rows && current1 < taskLength; i++)
    				{
    					current3 = i + 1;

						processing = true;

						// clear grades that are empty or not in upper case
						{
							col1=listTable.getValueAt(i,cols-3).toString().trim();
							if (col1.equals("")  |  !col1.equals(col1.toUpperCase()))
							{
								listTable.setValueAt("",i,cols-3);
							}
						}
    				}
    			}
    			// times counts the teachers processed; the label reports it at the end.
    			times++;
    		}
    		totalLabel.setText("Total Teachers : " + times);

			running = false;
			// Marks the task as done, so done() returns true even when the loops ended early.
			current1 = taskLength;
    	}
    }
}

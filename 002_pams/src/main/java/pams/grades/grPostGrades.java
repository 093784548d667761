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

public class grPostGrades extends JFrame implements ActionListener,MouseListener,TableModelListener{

  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

  private JTextField setupschT = new JTextField();
  private JTextField setupMassCalcschT = new JTextField();
  private JTextField setupMassCalcGradeT = new JTextField();
  private JComboBox setupdisC;
  private JComboBox setupMassCalcdisC;
  private JTextField duplicateValue;
  private JTextArea cndctTxtArea = new JTextArea();
  private JComboBox setupYearB = new JComboBox();
  private JComboBox setupMassCalcYearB = new JComboBox();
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
   * The duplicate, option and red-box dialogs are modal to this frame. The setup, mass-calculation
   * and progress-grade removal dialogs are modeless. The conduct list and comment dialogs have no
   * owner.
   */
  private JDialog duplicateDialog = new JDialog(this,true);
  private JDialog rmvProgGrdDialog = new JDialog(this,false);
  private JDialog cndctListDialg = new JDialog();
  private JDialog commentFrame = new JDialog();
  private JDialog setupD = new JDialog(this,false);
  private JDialog setupMassCalcD = new JDialog(this,false);
   private JDialog optionD = new JDialog(this,true);
  private JDialog redBoxD = new JDialog(this,true);

  private Container duplicatePane = duplicateDialog.getContentPane();

  private JPanel southPanel;
  private JPanel tablePanel;
  private JPanel navigationPanel;
  private JLabel gradeLabel;
  private grStatusBar statusBar;
  private JScrollPane tableScroll = null;
  private JTable listTable;
  private grListModel tableModel;
  private Master master = null;
  private DataLink dLink;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private ResultSet rs = null;
  private TableColumn column;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  /**
   * The column order here defines the table columns. It runs SIDNO, STUDENT, GD, the marking
   * periods P1–P3 with E1/S1, P4–P6 with E2/S2, then F1, CUP, CUE, ACTIVE_STATUS and STRECNUM. Any
   * code that indexes columns by position depends on this order.
   */
  private Vector headers = new Vector(new Vector(Arrays.asList(new String[]{"SIDNO", "STUDENT", "GD", "P1", "P2", "P3", "E1",
          "S1", "P4", "P5", "P6", "E2", "S2", "F1", "CUP", "CUE", "ACTIVE_STATUS", "STRECNUM"})));
  private Vector rows = new Vector(1, 1);
  private Vector buttonVector = new Vector(1, 1);
    private int screenHeight;
  private int screenWidth = 0;
  private int rmvPGrdFrom;
  private int rmvPGrdThru;
  private int grdFromInt;
  private int grdThruInt;
  private char grRecType;
  private char grRecPeriod;
  private Object oldValue = "";
  /**
   * Permit defaults to full read/write. It is replaced by the secadd pass type only when
   * permission checking is on.
   */
  private String Permit = "RW";
  private String queryString = null;
  private String querystrSQL = null;
  private String statusName;
  private String schoolName;
  private String schoolNumber = "700";
  private String schoolYear;
  private String districtNumber = "900";
  private String schoolNumberS = "700";
  private String districtNumberS = "900";
  private String questionToPrint;
  private String rmv4x4;
  private String rmv6wk;
  private String rmv9wk;
  private String headerName;
  private String scheduleType;
  private String gradeFrom4x4;
  private String gradeThru4x4 = "";
  private String gradeFrom6wk;
  private String gradeThru6wk;
  private String gradeFrom9wk;
  private String gradeThru9wk = "";
  private JCheckBox termCheckBox1 = new JCheckBox("1st");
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
  private JCheckBox calcOnAll;
  private JCheckBox calcOnLast;
  private JCheckBox calcMassCalcOnAll;
  private JCheckBox calcMassCalcOnLast;
  private JCheckBox isProgressReportMode;
  private JCheckBox isReportCardMode;
  private JCheckBox showDropsCBox;
  private boolean isEight;
  private boolean isFour;
  private boolean isSix;
  private boolean isNine;
  private boolean setupOpen = false;
  private boolean setupMassCalcOpen = false;
  private boolean setupRmvOpen = false;

  private boolean between;
  private boolean hasKP = false;
  private boolean massCalc;
  private boolean calcOnPartial;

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
  private String header = "";
  private static String PROGRAM = "Post Grades Master";
  private static final String CATEGORY = "Grades";
  private static final String SOURCE = "grPostGrades";
  private static final String VERSION = "04.29.14";
  private Vector menus;
  private JMenuBar menubar;
  private JMenu systemMenu;
  private JMenu gradesMenu;
  private JMenu studentMenu;
  private JMenu reportsMenu;
  private JMenu adminMenu;
  private JMenu helpMenu;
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

  private JToolBar toolBar = new JToolBar();

  private static String calcMenuItemName = "JPAMS Calculator";
  private JButton aButton;
  private JButton bButton;
  private JButton cButton;
  private JButton dButton;
  private JButton eButton;
  private JButton iButton;
  private JButton fButton;
  private JButton gButton;
  private JButton hButton;
  private String LOGIN = "NOLOGIN";
  private String PCode = "NONE";
  private String Machine = "N/A";
  private String Address = "N/A";
  private boolean doDestroy = false;
  private boolean abortDuplicate = false;

private GradeManager gm;
  private ResourceManager rm;

 private miscPreferences prefs;

  private HashMap studentMap = new HashMap();
  public HashMap gradeMap = new HashMap();
  private HashMap studentActiveMap = new HashMap();
private Vector switches = new Vector();
  private PamsData studentPD = new PamsData();
  private grGradeValidator gradeValidator = new grGradeValidator();
  private JPasswordField passwd;
  private String pass_WD = "";

    public grPostGrades(Master m) {

        this.master=m;

        // Machine holds the operating-system user name, not a host name. The host goes into
        // Address.
        Machine = System.getProperty("user.name");

        try {
            Address = InetAddress.getLocalHost().toString();
        } catch (Exception e) {
        }

        // am I allowed here?
        if(m.pk.equalsIgnoreCase("Y")){

            hasKP = true;
            secadd thisAdd = new secadd(m,CATEGORY,PROGRAM);
            Permit  = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            districtNumberS = thisAdd.schoolDistrictS;
            LOGIN = thisAdd.login;
            PCode = thisAdd.password;

            // The "NA" pass type blocks access completely. Any other value from secadd falls
            // through and the screen is built with that Permit value.
            if(Permit.equals("NA")){
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                tempCon.add(WarningMessage);

                messWindow.addWindowListener(new GrPostGradesClosure(this));

                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                // Returning here leaves the frame without menus, table or data link, and the frame
                // itself is never shown. Only the warning dialog is visible, and closing it is
                // handled by GrPostGradesClosure.
                return;
            }
        }else{
            // no permission checking: full read/write access
            Permit = "RW";
        }

        // These must be copied before the data link and preferences are created, because
        // miscPreferences is keyed on districtNumber and schoolNumber. When secadd is not
        // consulted, these take the default school and district values.
        districtNumber = districtNumberS;
        schoolNumber = schoolNumberS;

        this.dLink = new DataLink(this.master);
        this.rm = new ResourceManager();


        this.prefs = new miscPreferences(this.districtNumber,this.schoolNumber,
                                         this.LOGIN,"grPostGrades",
                                         new PCLDataLink(Master.getConnection()));

        // The order is significant. The menu bar and table check run before the layout is built,
        // and the setup dialog is opened only after this frame is visible, because several dialogs
        // are owned by this frame.
        setMenuBar();
        checkTable();
        setScreenDisplay();
        setBackground(PamsColor.DK_PANEL);
        setToolBar();
        setTablePanel();
        setSouthPanel();
        setConPane();
        this.setVisible(true);
        setupDialog();
        setToolTips();

        addWindowListener(new GrPostGradesClosure2(this));
    }

    /**
     * Always returns false, so any code guarded by DEBUG() never runs.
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

        this.menubar = new JMenuBar();
        JMenu[] menus = getMenus();
        for (int i = 0; i < menus.length; i++) {
            menubar.add(menus[i]);
        }

        JLabel DateLabelL = new JLabel();
        DateLabelL.setForeground(PamsColor.YELLOW);
        JLabel TimeLabelL = new JLabel();
        TimeLabelL.setForeground(PamsColor.YELLOW);
        this.davTimer = new DavTimer(DateLabelL,TimeLabelL);
        JPanel datePanel = new JPanel();
        JPanel menubarPanel = new JPanel(new BorderLayout());
        datePanel.setBackground(PamsColor.DK_PANEL);
        menubarPanel.setBackground(PamsColor.DK_PANEL);
        datePanel.add(DateLabelL);
        datePanel.add(TimeLabelL);

        menubarPanel.add(datePanel,BorderLayout.EAST);
        // The date/time panel is added after the menus, so it sits to the right of them in the
        // menu bar's layout.
        menubar.add(menubarPanel);
        // The timer is started only after both labels are placed, so the first tick already
        // updates labels that are on screen.
        this.davTimer.start();

        menubar.setBackground(PamsColor.DK_PANEL);
        menubar.setBorder(new BevelBorder(BevelBorder.RAISED));
        setJMenuBar(menubar);
    }

    /**
     * Returns the top-level menus in display order: System, Grades, Students, Reports, Admin,
     * Help.
     */
    public JMenu[] getMenus() {

        // Menus are built lazily, once. Repeated calls return fresh arrays backed by the same
        // JMenu objects, so adding those menus to a second menu bar would move them out of the
        // first.
        if(this.menus == null) createMenus();
        return (JMenu[])menus.toArray(new JMenu[0]);

    }

    /**
     * Every item's action command is its display label, so renaming a label constant also changes
     * the command string that actionPerformed receives. The lockMenuItemName,
     * evaluationMenuItemName and calcMenuItemName constants are not added to any menu here.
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
        // The Help entries are bound to the bare F1, F2 and F3 keys, with a modifier mask of 0 and
        // triggering on key press.
        helpMenu.add(createMenuItem(topicsMenuItemName,KeyEvent.VK_F1,0));
        helpMenu.add(createMenuItem(termsMenuItemName,KeyEvent.VK_F2,0));
        helpMenu.add(createMenuItem(aboutMenuItemName,KeyEvent.VK_F3,0));
        menus.add(helpMenu);

    }

    private JMenuItem createMenuItem(String name, int keyCode, int modifiers) {
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(keyCode,modifiers, false));
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        return menuItem;
    }

    /**
     * This overload sets a Ctrl accelerator from the given character but registers no action
     * command or listener, so the item does nothing when chosen unless a listener is added
     * elsewhere.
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
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        return menuItem;
    }

    public void setScreenDisplay(){

        screenHeight = (int)tk.getScreenSize().getHeight();
        screenWidth = (int)tk.getScreenSize().getWidth();
        // Trims one twenty-fifth of the screen height so the frame leaves room below it. On a
        // 1080-pixel-high screen this subtracts 43 (integer division), giving a height of 1037.
        // The width is left at the full screen width.
        screenHeight -= (screenHeight / 25);
        setSize(screenWidth, screenHeight);
        setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));

        /*
        ** putting the version number in the title
        */

        FontMetrics fontMetrics = getFontMetrics(new Font("helvetica", Font.BOLD, 10));

        String TITLE = PROGRAM;
        // Pads the program name with trailing spaces until it measures at least 360 pixels in
        // 10-point bold Helvetica, so SOURCE and VERSION start at a roughly fixed offset in the
        // title bar. If the name is already 360 pixels or wider, no padding is added.
        while(fontMetrics.stringWidth(TITLE) < 360){ TITLE = TITLE + " "; }
        setTitle(TITLE + SOURCE + " " + VERSION);
    }
}

package pams.sped;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sped.PCLseTransitionC;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.Scrollable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.ComboMenuBar;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.seFrameLoader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

/**
 * Main report frame; it listens to list selection on every check list built here, and valueChanged
 * sends each event to handleListSelection, which turns clicks into check toggles. The
 * MouseListener methods keep options 1, 3 and 5 apart in the same way as the check box action
 * listeners do.
 */
public class seUITransitionC extends JFrame implements MouseListener, ListSelectionListener {
    Master master;
    PCLDataLink dlink;
    /**
     * Report data source: seeded in the constructor with year, district and school, then asked for
     * the year, district, school and teacher lists and, in OkAction, for the report rows
     * themselves.
     */
    PCLseTransitionC WorkObject;
    boolean OTHER = false;
    /**
     * When true, getSetup overlays the red help box on the setup dialog; closeAll sets it false.
     */
    boolean showRed = true;
    scUtility scu = new scUtility();
    Container TempCon;
    Container tempCon;
    miscPreferences Preference;
    String login;
    /**
     * Current year from GetCurrYear; LoadSimplePreferences falls back to it for YearS when
     * preferences cannot be read. It stays empty if GetCurrYear throws.
     */
    String saveYrS = "";
    String DistrictS = "";
    String SchoolS = "";
    String PermitS = "";
    String YearS = "";
    String origSchoolS = "";
    String origDistrictS = "";
    /**
     * As-of date text in MM/dd/yyyy form, from preferences or the dialog field; getSetup shows it
     * only when it is longer than four characters, otherwise today's date.
     */
    String AsOf = "";
    private String stateMan;
    /**
     * Condition fragments built by OkAction, each a chain of " AND ( ... ) " groups: this one
     * collects gender, race, school and grade groups, optSpedQuery the exceptionality and
     * placement groups, optQuery the placement group; optQuery plus optSpedQuery become the
     * "supplemental" map entry.
     */
    String optStuQuery = "";
    String optSpedQuery = "";
    String optQuery = "";
    /**
     * Code vectors rebuilt on every OK and passed to Work: each entry is the leading code of a
     * checked item, one character for sex and race, six for school, two for grade, exceptionality
     * and placement.
     */
    Vector sexV = new Vector();
    Vector raceV = new Vector();
    Vector schoolV = new Vector();
    Vector gradeV = new Vector();
    Vector primeV = new Vector();
    Vector placeV = new Vector();
    /**
     * Set to 6 in init before getSetup; it sizes optionSettings, optionNames and jCheckBox, and
     * panelset uses it for the grid row count.
     */
    int numOptions = 0;
    int selection = 0;
    private String[] optionNames;
    /**
     * One flag per option check box, copied from jCheckBox in OkAction and passed to Work; Print
     * reads index 1 or 5 to sort and index 4 to double space.
     */
    public boolean[] optionSettings;
    private static final String PROGRAM = "Transition Part C";
    /**
     * Format for today's date, used for the as-of default, the preference fallback and the teacher
     * lookup in getSetup.
     */
    SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");
    private JCheckBox[] jCheckBox;
    /**
     * Modal setup dialog created once by getSetup; the Setup button shows the same instance again,
     * so its lists keep their earlier check marks.
     */
    JDialog SetupD;
    JFrame MFrame = new JFrame();
    JPanel Bottom = new JPanel();
    JPanel setBottom = new JPanel();
    JPanel jpnlSetupPanels = new JPanel();
    JPanel jpnlSetupPanels1 = new JPanel();
    JPanel jpnlSetupPanels2 = new JPanel();
    JPanel jpnlSetupTop = new JPanel();
    JPanel jpnlSetupCombo = new JPanel();
    JPanel jpnlSetupOption = new JPanel();
    JPanel jpnlSetupButton = new JPanel();
    private seFrameLoader boxLoader;
    JScrollPane jScrollPane1;
    JPanel Center = new JPanel();
    JPanel MainButtonPan = new JPanel();
    JPanel SetButtonPan = new JPanel();
    UIButton OkButton = new UIButton("OK");
    UIButton CancelButton = new UIButton("CANCEL");
    UIButton Print = new UIButton("Print");
    UIButton Setup = new UIButton("Setup");
    UIButton Close = new UIButton("Close");
    UIButton Help = new UIButton("Help");
    UIButton Terms = new UIButton("Terms");
    boolean doubleSpace = false;
    boolean sortB = false;
    /**
     * Both are replaced on each DrawTable call; MyTable's model is a TableSorter around
     * myTableModel, and column hiding goes through myTableModel.updateColumnsVisible.
     */
    JTable MyTable;
    miscTableHide myTableModel;
    private Vector schoolVector;
    private JPanel jpnlSchool;
    /**
     * Replaced by makeSchoolList2 whenever the year or district changes; valueChanged compares
     * event sources with this field, so it has to point at the list currently on screen.
     */
    private CheckList jlstSchool;
    private JScrollPane jscrlpnSchool;
    private DefaultListModel lstmdlSchool;
    private Vector spedSchoolVector;
    private CheckList jlstPlacement;
    private JPanel jpnlPlacement;
    private JScrollPane jscrlpnPlacement;
    private DefaultListModel lstmdlPlacement;
    private JPanel jpnlGrades;
    private CheckList jlstGrades;
    private JScrollPane jscrlpnGrades;
    private DefaultListModel lstmdlGrades;
    private JPanel jpnlGender;
    private CheckList jlstGender;
    private JScrollPane jscrlpnGender;
    private DefaultListModel lstmdlGender;
    private JPanel jpnlRace;
    private CheckList jlstRace;
    private JScrollPane jscrlpnRace;
    private DefaultListModel lstmdlRace;
    /**
     * Exceptionality tree panel; OkAction reads its textArea text as a semicolon-separated list
     * and getSerExcept cuts it into two-character codes.
     */
    private CheckNodeTreePanel jpnlExcept;
    JTextField asofDateText;
    Color panelbg = new Color(102, 153, 153);
    Color yellowColor = new Color(250, 251, 206);
    Color greenColor = new Color(204, 255, 204);
    Color ltBlueC = new Color(200, 250, 250);
    Color pumpkin = new Color(254, 135, 62);
    Color Red = new Color(239, 16, 10);
    Color Golden = new Color(255, 231, 22);
    Vector yearV;
    JComboBox yearCombo;
    Vector districtV;
    JComboBox distCombo;
    Vector TeacherV;
    /**
     * Teacher choices loaded for today's date; OkAction sends the text before the first space as
     * "Provider" when the chosen text is longer than four characters.
     */
    JComboBox jcmbbxTeachAllFrom;
    /**
     * head holds the 19 column names whose positions ColorLoadCountCells, setColumnWidth and the
     * hide menu rely on; Data holds the rows from Work, and an empty Data makes DrawTable show a
     * single blank row.
     */
    Vector head = new Vector();
    Vector Data = new Vector();
   /**
    * One visibility flag per head entry; createCheckboxMenuItem sets each to true, DrawTable
    * resets and refills it, and setColumnWidth uses it to map header positions to view columns.
    */
   private  boolean[] columnsVisible;
    /**
     * Component 0 of this menu is the "Hide Columns" label, so the check box for header column i
     * sits at menu index i + 1.
     */
    JMenu columnsMenu = new JMenu("    Hide Cols  ");
    /**
     * Runs the permission check (only when M.pk is "Y"), sets up preferences keyed by district,
     * school, login and this window's name, reads the current year, then replaces district and
     * school with the master's values before seeding WorkObject and calling init. A permission
     * type of "NA" shows a small message window and returns before init, so no report frame is
     * built.
     */
    public seUITransitionC(Master M) {

        master = M;
        dlink = new PCLDataLink(M.getConnection());
        if (M.pk.equalsIgnoreCase("Y")) {
            secadd thisAdd = new secadd(M, "Special Ed", "Transition C");
            PermitS = thisAdd.passType;
            login = thisAdd.login;
            DistrictS = thisAdd.schoolDistrictS;
            SchoolS = thisAdd.schoolNumberS;
            if (PermitS.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        } else {
            PermitS = "RW";
        }
        // secadd is asked again outside the branch so login, district and school are filled for
        // the preference scope in both cases, including when M.pk is not "Y".
        secadd thisAdd = new secadd(M, "Special Ed", "Transition C");
        login = thisAdd.login;
        DistrictS = thisAdd.schoolDistrictS;
        SchoolS = thisAdd.schoolNumberS;
        String district = DistrictS;
        String school = SchoolS;
        String login = this.login;
        Preference = new miscPreferences(district, school, login, "seUITransitionC", M.getConnection());
        Preference.checkTable();
        // If GetCurrYear throws, the stack trace is printed and saveYrS stays "", and the
        // constructor carries on.
        try {
            GetCurrYear cy = new GetCurrYear();
            saveYrS = cy.getYear();
            cy = null;
        } catch (Exception getYear) {
            getYear.printStackTrace();
            System.out.println("exception getting the current year is:  " + getYear.toString());
        }

        // The master's district and school win over the secadd values; these are the ones
        // WorkObject gets as defaults.
        DistrictS = master.getDistrict();
        SchoolS = master.getSchool();
        WorkObject = new PCLseTransitionC(master.getConnection());
        System.out.println("Year: " + saveYrS + " District: " + DistrictS + " School: " + SchoolS);
        WorkObject.SetDefaultData(saveYrS, DistrictS, SchoolS);
        init(); // Starts main program here.

    }

    /**
     * Builds the main frame: the table area in Center, the button row below it, then the frame is
     * shown before the option names are set and getSetup builds the setup dialog. Because the
     * dialog is modal, the getSetup call blocks inside init until the user presses OK or Cancel.
     * Any exception is printed and the frame stays as far as it got.
     */
    private void init() {
        try {
            this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            BorderLayout borderlayout = new BorderLayout(10, 10);

            Bottom.setLayout(borderlayout);
            Bottom.setBackground(panelbg);
            Bottom.setBorder(BorderFactory.createEtchedBorder());
            // MFrame is this frame from here on; the Close button hides it through this reference.
            MFrame = this;
            TempCon = getContentPane();
            MFrame.setTitle("Transition C Report        seUITransitionC    Version: " + getVersion());
            MFrame.setSize(800, 600);
            TempCon.setBackground(panelbg);
            TempCon.setLayout(new BorderLayout());
            Center = new JPanel(new BorderLayout(10, 10));
            jScrollPane1 = new JScrollPane();
            // DrawTable runs before createMenus, so the hide menu has no check boxes yet: the
            // first draw leaves columnsVisible all false, and setColumnWidth sizes no column.
            // createMenus then sets every flag to true.
            DrawTable();
            Center.add(jScrollPane1, "Center");

            //Main Buttons
            MainButtonPan.setBackground(panelbg);
            MainButtonPan.setLayout(new FlowLayout());
            MainButtonPan.setBorder(BorderFactory.createEtchedBorder());
            Setup.setBackground(panelbg);

            Setup.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    SetupD.setVisible(true);

                }
            });
            Setup.setPreferredSize(new Dimension(96, 26));
            MainButtonPan.add(Setup);

            Print.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    System.out.println("!! Print button pressed.");
                    Print();

                }
            });
            Print.setBackground(panelbg);
            Print.setPreferredSize(new Dimension(96, 26));
            MainButtonPan.add(Print);

            Help.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new miscHelpBox(seUITransitionC.this, "Transition Part C", "[helpseUITransitionC]", "stuPhoneContactList.txt", true);
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
                        System.out.println("Unable to show the help program");
                        new showDialog(getContentPane(), "Unable to process the help system", true);
                    }

                }
            });
            Help.setBackground(panelbg);
            Help.setPreferredSize(new Dimension(96, 26));
            MainButtonPan.add(Help);
            Terms.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        miscDoTerms terms = new miscDoTerms();

                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        terms = null;
                    } catch (Exception termsEx) {
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });
            Terms.setBackground(panelbg);
            Terms.setPreferredSize(new Dimension(96, 26));
            MainButtonPan.add(Terms);
            // Close hides the frame and then closeAll clears the fields, so no handler in this
            // class can be used after Close.
            Close.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    MFrame.setVisible(false);
                    closeAll();

                }
            });
            Close.setBackground(panelbg);
            Close.setPreferredSize(new Dimension(96, 26));
            MainButtonPan.add(Close);
            // createMenus needs head filled and columnsVisible sized, both done by the DrawTable
            // call above; ComboMenuBar shows the menu as a button in the button row.
            columnsMenu = createMenus();
            ComboMenuBar hideB = new ComboMenuBar(columnsMenu,greenColor);
                        hideB.setMargin(new Insets(0, 0, 0, 0));
                        hideB.setSize(90, 26);
                        hideB.setBorder(BorderFactory.createRaisedBevelBorder());
                        MainButtonPan.add(hideB);
            Bottom.add(Center, "Center");
            Bottom.add(MainButtonPan, "Last");

            TempCon.add(Bottom, "Center");

            MFrame.setContentPane(TempCon);
            MFrame.setVisible(true);

            //Setup (SetupDialog)
            numOptions = 6;
            optionSettings = new boolean[numOptions];
            optionNames = new String[numOptions];
            optionNames[0] = "Don't show students without IEP Teacher";
            optionNames[1] = "Sort by IEP Teacher SSN";
            optionNames[2] = "Exclude students with no exceptionality";
            optionNames[3] = "Sort by IEP Teacher SSN & List All Supplemental";
            optionNames[4] = "Double Space Print";
            optionNames[5] = "Sort by IEP Teacher SSN & School";
            getSetup();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Lays out the setup dialog containers: a top row for year and district, a 2 by 3 grid that
     * the list panels fill later, and a lower half with the teacher/date row and the option grid.
     * The option grid has ceil(numOptions / 2) rows of two, so 6 options give 3 rows and 5 would
     * also give 3.
     */
    private void panelset() {
        // Sets up dialog Panels
        BorderLayout borderlayout = new BorderLayout(10, 10);
        setBottom.setLayout(borderlayout);
        setBottom.setBackground(panelbg);
        setBottom.setBorder(new EtchedBorder());

        //TopPanel
        jpnlSetupTop.setLayout(new FlowLayout());
        jpnlSetupTop.setBackground(panelbg);
        jpnlSetupCombo.setLayout(new FlowLayout());
        jpnlSetupCombo.setBackground(panelbg);
        int count2 = numOptions / 2;
        if ((numOptions % 2) != 0) {
            count2++;
        }
        jpnlSetupOption.setLayout(new GridLayout(count2, 2));
        jpnlSetupOption.setBackground(panelbg);
        jpnlSetupButton.setLayout(new FlowLayout());
        jpnlSetupButton.setBackground(panelbg);
        jpnlSetupButton.setBorder(new EtchedBorder());

        jpnlSetupPanels.setLayout(new GridLayout(2, 1));
        jpnlSetupPanels1.setLayout(new GridLayout(2, 3));
        jpnlSetupPanels2.setLayout(new GridLayout(2, 1));
        jpnlSetupPanels1.setPreferredSize(new Dimension(790, 230));
        jpnlSetupPanels2.setPreferredSize(new Dimension(790, 230));
        jpnlSetupPanels2.add(jpnlSetupCombo);
        jpnlSetupPanels2.add(jpnlSetupOption);
        jpnlSetupPanels.add(jpnlSetupPanels1);
        jpnlSetupPanels.add(jpnlSetupPanels2);
        setBottom.add(jpnlSetupTop, "North");
        setBottom.add(jpnlSetupPanels, "Center");
        setBottom.add(jpnlSetupButton, "South");
    }

    /**
     * Builds and shows the setup dialog. Preferences are loaded first so YearS, DistrictS and AsOf
     * can preselect the combos and date field; the district list depends on the chosen year and
     * the school list on both. The list panels must be added to jpnlSetupPanels1 in this order
     * because its 2 by 3 grid fills row by row: school, grades, exceptionality, placement, race,
     * gender.
     */
    private void getSetup() {
        try {
            this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            panelset();
            SetupD = new JDialog(this, "Transition C", true);
            SetupD.setTitle("Transition C Setup Dialog      seUITransitionC    Version: " + getVersion());
            SetupD.setSize(800, 550);
            LoadSimplePreferences();
            //Places components on TopPanel.

            yearV = new Vector();
            yearV = WorkObject.getYears();
            yearCombo = new JComboBox(yearV);
            yearCombo.setPreferredSize(new Dimension(90, 27));
            // A stored year of two characters or fewer is ignored and the combo keeps its first
            // item.
            if (YearS.length() > 2) {
                yearCombo.setSelectedItem(YearS);
            }
            yearCombo.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    // The shown district combo is reloaded for the new year. The school list
                    // uses its first district.
                    districtV = WorkObject.getDists(yearCombo.getSelectedItem().toString().trim());
                    System.out.println("this is the new V: " + districtV);
                    distCombo.setModel(new DefaultComboBoxModel(districtV));
                    schoolVector = new Vector();
                    schoolVector = WorkObject.getSchools(yearCombo.getSelectedItem().toString().trim(), distCombo.getSelectedItem().toString().trim());
                    // The old school scroll pane is swapped for a new one built from schoolVector,
                    // so check marks made on the previous school list are lost.
                    jpnlSchool.remove(jscrlpnSchool);
                    jpnlSchool.add(makeSchoolList2());
                    jpnlSchool.repaint();
                    jpnlSchool.revalidate();
                    jpnlSetupPanels1.repaint();
                    jpnlSetupPanels1.revalidate();
                }
            });
            districtV = new Vector();
            districtV = WorkObject.getDists(yearCombo.getSelectedItem().toString().trim());
            distCombo = new JComboBox(districtV);
            distCombo.setPreferredSize(new Dimension(90, 27));
            // The stored district is applied only if it is one of the combo's items; otherwise the
            // first district stays selected.
            distCombo.setSelectedItem(DistrictS);
            distCombo.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    schoolVector = new Vector();
                    schoolVector = WorkObject.getSchools(yearCombo.getSelectedItem().toString().trim(), distCombo.getSelectedItem().toString().trim());
                    jpnlSchool.remove(jscrlpnSchool);
                    jpnlSchool.add(makeSchoolList2());
                    jpnlSchool.repaint();
                    jpnlSchool.revalidate();
                    jpnlSetupPanels1.repaint();
                    jpnlSetupPanels1.revalidate();
                }
            });
            Date currentDate = new Date();
            System.out.println(currentDate);
            System.out.println(tsdf.format(currentDate));
            TeacherV = new Vector();
            // Teachers are looked up for today's date, not for the as-of date in the text field.
            TeacherV = WorkObject.getSSNNameFirst(tsdf.format(currentDate).trim());
            jcmbbxTeachAllFrom = new JComboBox(TeacherV);
            jcmbbxTeachAllFrom.setPreferredSize(new Dimension(250, 27));
            jpnlSetupCombo.add(new JLabel("Teacher SSN: "));

            jpnlSetupCombo.add(jcmbbxTeachAllFrom);
            jpnlSetupCombo.add(new JLabel("        AS OF DATE: "));
            asofDateText = new JTextField();
            asofDateText.setPreferredSize(new Dimension(120, 30));
            if (AsOf.length() > 4) {
                asofDateText.setText(AsOf);
            } else {
                asofDateText.setText(tsdf.format(currentDate));
            }
            jpnlSetupCombo.add(asofDateText);

            // Clicking the as-of field opens the date picker through showDate, which writes the
            // chosen date back into the field.
            asofDateText.addMouseListener(new java.awt.event.MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent evt) {
                    asofDateTextMouseClicked(evt);
                }
            });
            jpnlSetupTop.add(new JLabel("Year: "));
            jpnlSetupTop.add(yearCombo);
            jpnlSetupTop.add(new JLabel("        District: "));
            jpnlSetupTop.add(distCombo);
             schoolVector = new Vector();
            // Here the year and district are passed through StringUtil.scrub, while the two combo
            // listeners use toString().trim().
            schoolVector = WorkObject.getSchools(StringUtil.scrub((String) yearCombo.getSelectedItem()), StringUtil.scrub((String) distCombo.getSelectedItem()));

            jpnlSetupPanels1.add(makeSchoolList());
            makeGradeList();
            makeExceptTree();
            makePlacementList();

            makeRaceList();
            makeGenderList();


            // Must run after numOptions and optionNames are set in init; OkAction later reads the
            // jCheckBox array it creates.
            moreInitComponents(); //Options for Dialog

            //Places the OK and Cancel buttons on the button panel.

            jpnlSetupButton.add(OkButton);
            OkButton.setBackground(panelbg);
            // OkAction rebuilds the filters, runs the report and redraws the table before the
            // dialog is hidden, so the user waits on the dialog while Work runs.
            OkButton.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    OkAction();
                    SetupD.setVisible(false);

                    System.out.println("--------------------------------------------------------");
                    System.out.println("School :  " + schoolV);
                    System.out.println("Grades:  " + gradeV);
                    System.out.println("Prime:  " + primeV);
                    System.out.println("Placement:  " + placeV);
                    System.out.println("Race:  " + raceV);
                    System.out.println("Sex:  " + sexV);

                }
            });

            jpnlSetupButton.add(CancelButton);
            CancelButton.setBackground(panelbg);
            CancelButton.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    SetupD.setVisible(false);

                }
            });

            SetupD.add(setBottom);

            // The red help box text comes from scu.readFile; the box is placed at x 0 and the
            // dialog's y with size 400 by 300.
            if (showRed == true) {
                try {
                    String fileName = "[helpseUITransitionC]";
                    String msg = scu.readFile(fileName);
                    scu.manualsetredBoxBool = true;

                    // For the 800-wide dialog this gives 720.0, which becomes "720" once the text
                    // after the dot is cut off.
                    double sizeDbl = SetupD.getWidth() * .9;
                    String sizeS = Double.toString(sizeDbl);
                    if (sizeS == null) {
                        sizeS = "";
                    }
                    sizeS = sizeS.trim();
                    if (sizeS.equals("")) {
                        sizeS = "0";
                    }
                    if (sizeS.indexOf(".", 0) > -1) {
                        sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
                    }

                    int xpos = SetupD.getWidth();
                    scu.xposI = 0;
                    scu.yposI = SetupD.getY();
                    scu.showRedBox(SetupD, msg, "TRANSITION C 11/20/2008 " + getVersion(), 400, 300, false, true);
                } catch (Exception showsetupDial) {
                    System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                    new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
                    showsetupDial.printStackTrace();
                }

            }


            // The dialog is modal, so setVisible blocks until it is hidden and setAlwaysOnTop
            // takes effect only after the first OK or Cancel.
            SetupD.setVisible(true);
            SetupD.setAlwaysOnTop(true);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Rebuilds the report table from head and Data: a new miscTableHide model, TableSorter, JTable
     * and scroll pane on every call, then column visibility, cell colors and widths are applied
     * again because the new table starts from defaults. An empty Data gives one row of single
     * spaces so the column headers still show.
     */
    private void DrawTable() {
        head = new Vector(1, 1);
        // Load headers for each column.
        head.addElement("STUDENT NAME");
        head.addElement("SCHOOL");
        head.addElement("R");
        head.addElement("S");
        head.addElement("GR");
        head.addElement("AGE");
        head.addElement("DOB");
        head.addElement("E1");
        head.addElement("E2");
        head.addElement("IS");
        head.addElement("MIN");
        head.addElement("D");
        head.addElement("EVAL");
        head.addElement("IEP DT");
        head.addElement("IEP TEACHER");
        head.addElement("L/A");
        head.addElement("SERV");
        head.addElement("AGE SPAN");
        head.addElement("TOTAL");
        // Reset to all false on every call; the loop below refills it from the hide menu check
        // boxes.
        columnsVisible = new boolean[head.size()];

        Vector blankRow = new Vector();
        try {
            if (Data.isEmpty()) {// Load a blank row.
                for (int i = 0; i < head.size(); i++) {
                    blankRow.addElement(" ");
                }
                Vector TableV = new Vector();
                TableV.addElement(blankRow);
              
                myTableModel = new miscTableHide(TableV, head);
                TableSorter sorter = new TableSorter(myTableModel);
                MyTable = new JTable(sorter);
                MyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                Center.remove(jScrollPane1);
                jScrollPane1 = new JScrollPane(MyTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            } else {//Only upload data if have data.
                System.out.println("make a new table");
                Center.remove(jScrollPane1);
                jScrollPane1 = null;
                MyTable = null;

                myTableModel = new miscTableHide(Data, head);
                TableSorter sorter = new TableSorter(myTableModel);
                MyTable = new JTable(sorter);
                MyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                jScrollPane1 = new JScrollPane(MyTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                   
            }
            try{
                 // blankRow is filled only in the empty-data branch, so the menu visibility is
                 // applied only when there is real data; for the blank table the flags stay false
                 // and setColumnWidth sets no widths.
                 if(blankRow.size()<2){
                     for (int i = 0; i < head.size(); i++) {
                    // Apply the column visibility chosen in the hide menu.
                    JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(i + 1);
                    System.out.println("number column: " + i);
                    columnsVisible[i] = check.isSelected();
                    // The model is updated once per column; the last call carries the complete set
                    // of flags.
                    myTableModel.updateColumnsVisible(columnsVisible);
                   }

                 }
            }catch(Exception uiex){}
            
            // Load color cells for each column.
            for (int j = 0; j < MyTable.getModel().getColumnCount(); j++) {
                for (int h = 0; h < MyTable.getModel().getRowCount(); h++) {
                    try {
                        TableColumn column = MyTable.getColumnModel().getColumn(j);
                        // renderer that colors cells by column.
                        ColorLoadCountCells renderer = new ColorLoadCountCells();
                        column.setCellRenderer(renderer);
                        // font sets preference for cells.
                        renderer.setFont(new Font("Serif", Font.PLAIN, 12));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            setColumnWidth();
            MyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            MyTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                }
            });
            // Repaint each time, adding the scroll pane with the current data.
            Center.invalidate(); // invalidate attached component of layout container for layout.
            Center.add(jScrollPane1, "Center");// scroll bar added for data
            Center.revalidate();// Revalidate attached component of layout container for layout.
            Bottom.repaint();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Turns the setup dialog into a report run. For each list, the checked items
     * (CheckList.getSelectedValues returns check marks, not highlights) become code entries in a
     * vector and an OR chain of equality conditions wrapped as " AND ( ... ) "; no checks give an
     * empty fragment. Then year, district and as-of date are saved as preferences, the parameter
     * map is built, Work returns the rows and DrawTable shows them. Example: two checked gender
     * items starting with A and B give sexV [A, B] and " AND (  stgender = 'A'  OR  stgender = 'B'
     * ) ".
     */
    private void OkAction(){
        optStuQuery = "";
        optQuery = "";
        optSpedQuery = "";
        sexV = new Vector();
        raceV = new Vector();
        schoolV = new Vector();
        gradeV = new Vector();
        primeV = new Vector();
        placeV = new Vector();

        String query = " AND ( ";
        String end = " ) ";
        String temp = "";
        // optionSettings mirrors the check boxes at the moment OK is pressed.
        for (int i = 0; i < numOptions; i++) {
            if (jCheckBox[i].isSelected()) {
                optionSettings[i] = true;

            } else {
                optionSettings[i] = false;

            }

        }
        Object sexIndex[] = jlstGender.getSelectedValues();
        int numVals = sexIndex.length;
        for (int i = 0; i < numVals; i++) {
            if (sexIndex[i].toString().length() > 1) {
                sexV.add(sexIndex[i].toString().substring(0, 1));
            } else {
                sexV.add(sexIndex[i].toString());
            }

            if (i == 0) {
                temp = temp + saveLBoxStr(sexIndex[i].toString(), 1, "stgender", true);
            } else if (i > 0) {
                temp = temp + " OR " + saveLBoxStr(sexIndex[i].toString(), 1, "stgender", true);
            }
        }
        // With nothing checked both the opening and closing text are cleared, so this list adds
        // nothing to the query.
        if (temp.equals("")) {
            query = "";
            end = "";
        }
        if (numVals >= 1) {
            query = query + temp + end;
        }
        optStuQuery = optStuQuery + query;

        query = " AND ( ";
        end = " ) ";
        temp = "";

        manReader mr = new manReader(dlink);
        // The same "RevTransRace" entry is read as a vector and as a map from item text to code;
        // the map drives the race conditions below.
        Vector tempRaceCodes = mr.getVector("RevTransRace");
        HashMap raceCodeMap = mr.getHashMap("RevTransRace");
        buildCodeArray(tempRaceCodes);
        Object rIndex[] = jlstRace.getSelectedValues();
        numVals = rIndex.length;
        for (int i = 0; i < numVals; i++) {
            String tempRace = StringUtil.scrub(rIndex[i].toString());
            // Retrieves associated code for tempRace.
            String racet = StringUtil.scrub((String) raceCodeMap.get(tempRace));
            // If no mapping exists, falls back to the selected value.
            if (racet.equals("")) {
                racet = tempRace;
            }
            // The race code is the first character, as in the stethnic term below.
            raceV.add(racet.length() > 1 ? racet.substring(0, 1) : racet);
            if (i == 0) {
                temp = temp + saveLBoxStr(racet, 1, "stethnic", true);
            } else if (i > 0) {
                temp = temp + " OR " + saveLBoxStr(racet, 1, "stethnic", true);
            }
        }
        if (temp.equals("")) {
            query = "";
            end = "";
        }
        if (numVals >= 1) {
            query = query + temp + end;
        }
        optStuQuery = optStuQuery + query;
        Object sIndex[] = jlstSchool.getSelectedValues();

        numVals = sIndex.length;
        query = " AND ( ";
        end = " ) ";
        temp = "";
        // Example: a school item whose first six characters are its code adds that code to schoolV
        // and the condition " stschool = '<code>' ".
        for (int i = 0; i < numVals; i++) {
            // 6 characters in school code
            if (sIndex[i].toString().length() > 6) {
                schoolV.add(sIndex[i].toString().substring(0, 6));
            } else {
                schoolV.add(sIndex[i].toString());
            }

            if (i == 0) {
                temp = temp + saveLBoxStr(sIndex[i].toString(), 6, "stschool", true);
            } else if (i > 0) {
                temp = temp + " OR " + saveLBoxStr(sIndex[i].toString(), 6, "stschool", true);
            }

        }
        if (temp.equals("")) {
            query = "";
            end = "";
        }
        if (numVals >= 1) {
            query = query + temp + end;
        }
        optStuQuery = optStuQuery + query;
        Object gradesIndex[] = jlstGrades.getSelectedValues();

        numVals = gradesIndex.length;
        query = " AND ( ";
        end = " ) ";
        temp = "";
        for (int i = 0; i < numVals; i++) {
            if (gradesIndex[i].toString().length() > 2) {
                gradeV.add(gradesIndex[i].toString().substring(0, 2));
            } else {
                gradeV.add(gradesIndex[i].toString());
            }
            if (i == 0) {
                temp = temp + saveLBoxStr(gradesIndex[i].toString(), 2, "stgrade", true);
            } else if (i > 0) {
                temp = temp + " OR " + saveLBoxStr(gradesIndex[i].toString(), 2, "stgrade", true);
            }
        }
        if (temp.equals("")) {
            query = "";
            end = "";
        }
        if (numVals >= 1) {
            query = query + temp + end;
        }
        optStuQuery = optStuQuery + query;

        // Exceptionality codes come from the tree panel's text, not from a CheckList. Example:
        // text "ab one; cd two" gives primeV [ab, cd] and the prefix match "seextendedprimeexcept
        // like 'ab%' OR seextendedprimeexcept like 'cd%' ". Text of one character or less adds
        // nothing.
        String excS = makeString(jpnlExcept.textArea.getText().toString());
        query = " AND ( ";
        end = " ) ";
        temp = "";
        if (excS.length() > 1) {
            primeV = getSerExcept(excS);
            System.out.println("primeV = " + primeV);
            for (int i = 0; i < primeV.size(); i++) {
                if (i == 0) {
                    temp = "seextendedprimeexcept like '" + primeV.get(i).toString() + "%' ";
                } else if (i > 0) {
                    temp = temp + "OR seextendedprimeexcept like '" + primeV.get(i).toString() + "%' ";
                }
            }

            if (temp.equals("")) {
                query = "";
                end = "";
            } else {
                query = query + temp + end;
            }

            optSpedQuery = optSpedQuery + query;
        }
        Object placementIndex[] = jlstPlacement.getSelectedValues();
        numVals = placementIndex.length;
        query = " AND ( ";
        end = " ) ";
        temp = "";
        // The placement group is appended to both optQuery and optSpedQuery.
        for (int i = 0; i < numVals; i++) {
            if (placementIndex[i].toString().length() > 2) {
                placeV.add(placementIndex[i].toString().substring(0, 2));
            } else {
                placeV.add(placementIndex[i].toString());
            }

            if (i == 0) {
                temp = temp + saveLBoxStr(placementIndex[i].toString(), 2, "seplacesrvdetermcode", true);
            } else if (i > 0) {
                temp = temp + " OR " + saveLBoxStr(placementIndex[i].toString(), 2, "seplacesrvdetermcode", true);
            }

        }
        if (temp.equals("")) {
            query = "";
            end = "";
        }
        if (numVals >= 1) {
            query = query + temp + end;
        }
        optQuery = optQuery + query;
        optSpedQuery = optSpedQuery + query;


        // These are saved as preferences before the report runs, so the next dialog preselects
        // them; DistrictS and YearS also feed the Print header.
        YearS = makeString(yearCombo.getSelectedItem().toString());
        DistrictS = makeString(distCombo.getSelectedItem().toString());
        AsOf = makeString(asofDateText.getText());
        String provider = makeString(jcmbbxTeachAllFrom.getSelectedItem().toString());

        SaveSimplePreferences(YearS, DistrictS, AsOf);
        System.out.println("\n------------Here comes the work load.------------\n");
        HashMap Mappy = new HashMap();
        System.out.println("query A: " + optQuery);
        System.out.println("query B: " + optSpedQuery);
        String supp = optQuery + optSpedQuery;
        // The provider code is the text before the first space of the teacher choice; choices of
        // four characters or fewer send an empty provider.
        if (provider.length() > 4) {
            int one = provider.indexOf(" ");
            provider = provider.substring(0, one);
        } else {
            provider = "";
        }
        System.out.println(provider);
        // Work receives this map, the option flags and the six code vectors; "supplemental"
        // carries the placement and exceptionality conditions.
        Mappy.put("supplemental", supp);
        Mappy.put("Database", "CURRENT");
        Mappy.put("district", DistrictS);
        Mappy.put("Provider", provider);
        Mappy.put("Year", YearS);
        Mappy.put("asOf", AsOf);
        Data = WorkObject.Work(Mappy, optionSettings, schoolV, gradeV, raceV, sexV, primeV, placeV, master.getConnection());
        System.out.println("\n ------------------my data=-------------------");
        System.out.println(Data + "\n");
        DrawTable(); //Loads table.
    }
    /**
     * Cuts value to its first codelen characters and wraps it as an equality test on field.
     * Example: value "abc", codelen 2, field "stgrade" gives " stgrade = 'ab' ".
     */
    private String saveLBoxStr(String value, int codelen,String field, boolean addToHeader){
         String sub = value;
         if(value.length()>codelen){
            sub = value.substring(0, codelen);
        }
        String query = " "+field+" = '" + sub+"' ";
        return query;
    }
    /**
     * Copies the displayed rows into a new table for the Jasper report. stop ends at the position
     * of the last column named IEP TEACHER, or 0 if none matches. With sorting or double spacing
     * on, an empty teacher cell takes the teacher from the row above as read from the model;
     * example: teacher cells T, "", "" print as T, T, "". With double spacing, a row whose teacher
     * cell is not empty is followed by a spacer row holding the teacher value in that column and
     * single spaces elsewhere.
     */
    private void Print() {
        String districtYear = "District: " + DistrictS + "  Year: " + YearS + "  Database: " + "CURRENT";
        int stop = 0;
        String provider = "IEP TEACHER";
        for (int a = 0; a < MyTable.getColumnCount(); a++) {
            String i = MyTable.getColumnName(a).trim();
            if (i.equalsIgnoreCase(provider)) {
                stop = a;
            }
        }
        // Sorted according to the option settings.
        if (optionSettings[1] == true || optionSettings[5] == true) {
            sortB = true;
        } else {
            sortB = false;
        }
        if (optionSettings[4] == true) {
            doubleSpace = true;
        } else {
            doubleSpace = false;
        }

        Vector table = new Vector(1, 1);
        Vector space = new Vector(1, 1);
        Vector Row = new Vector(1, 1);
        Object element = null;
        String LastElement = "";
        String name = "";

        String headerS = "";
        String subheaderS = "";

        String left1S = "";
        String left2S = "";
        String left3S = "";

        String right1S = "";

        // Passed to the report as the right-hand second header text.
        String right2S = "reportsfSER2";

        String footleft1S = "";
        String footleft2S = "";

        String footright1S = "";

        headerS = "TRANSITION C";

        footleft2S = "";
        left1S = districtYear;
        // Values are read through MyTable's model, which is the TableSorter, so rows come in the
        // on-screen sort order.
        for (int r = 0; r < MyTable.getRowCount(); r++) {

            for (int t = 0; t < MyTable.getColumnCount(); t++) {
                element = MyTable.getModel().getValueAt(r, t);
                name = MyTable.getColumnName(t).trim();
                if (name.equalsIgnoreCase(provider)) {
                    if (r > 0 && element.equals("") && (sortB == true || doubleSpace == true)) {
                        LastElement = (String) MyTable.getModel().getValueAt(r - 1, t);
                        Row.addElement(LastElement);
                    } else {
                        Row.addElement(element);
                    }
                    if (doubleSpace == true) {
                        if (name.equalsIgnoreCase(provider)) {
                            space.addElement(element);
                        } else {
                            space.addElement(" ");
                        }

                    }
                } else {
                    Row.addElement(element);
                    if (doubleSpace == true) {
                        if (name.equalsIgnoreCase(provider)) {
                            space.addElement(element);
                        } else {
                            space.addElement(" ");
                        }
                    }
                }
            }
            table.addElement(Row);
            if (doubleSpace == true) {
                name = MyTable.getColumnName(stop).trim();
                if (name.equalsIgnoreCase(provider)) {
                    element = MyTable.getModel().getValueAt(r, stop);
                    if (!element.toString().trim().equals("")) {
                        table.addElement(space);
                    }

                }
                space = new Vector(1, 1);
            }

            Row = new Vector(1, 1);
        }

        space = new Vector(1, 1);
        // The header row for the print table uses the model's column names in order.
        for (int i = 0; i < MyTable.getColumnCount(); i++) {
            element = MyTable.getModel().getColumnName(i);
            space.addElement(element);
        }

        miscTableHide model2 = new miscTableHide(table, space);
        grTableSorter sorterG = new grTableSorter(model2);
        JTable thatTable = new JTable(sorterG);
        PrintSpacing(thatTable);
        // The sorted form passes stop, the teacher column position, as an extra argument to the
        // report.
        if (sortB != true) {
            new miscPrintJasperReport(thatTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
        } else {
            new miscPrintJasperReport(thatTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7, stop);
        }
    }
    /**
     * Stores year, district and as-of date in the preference store opened in the constructor; a
     * failure is printed and the report still runs.
     */
    private void SaveSimplePreferences(String Year, String District, String AsOfDate) {
        try {
            Preference.setPreference("Year", Year);
            Preference.setPreference("District", District);
            Preference.setPreference("AsOfDate", AsOfDate);

        } catch (Exception ex) {
            System.out.println("Error saving preferences.");
            ex.printStackTrace();
        }
    }

    /**
     * Reads the three stored values; if any read throws, all three fall back together: year to
     * saveYrS, district to the master's district, as-of to today's date.
     */
    private void LoadSimplePreferences() {
        try {
            YearS = Preference.getPreference("Year");
            DistrictS = Preference.getPreference("District");
            AsOf = Preference.getPreference("AsOfDate");
        } catch (Exception ex) {
            YearS = saveYrS;
            DistrictS = master.getDistrict();
            Date currentDate = new Date();
            AsOf = tsdf.format(currentDate);
            System.out.println("Error retrieving preferences.");
            ex.printStackTrace();
        }
    }

    /**
     * Creates one check box per option, each in its own panel in the option grid, in optionNames
     * order. An action listener on each of boxes 1, 3 and 5 clears the other two on every click,
     * whether the click checks or unchecks it. Example: with 3 checked, clicking 5 leaves only 5
     * checked.
     */
    private void moreInitComponents() {
        // Builds the option check boxes; options 1, 3 and 5 exclude each other.
        jCheckBox = new JCheckBox[numOptions];
        JPanel jpnlOpt[] = new JPanel[numOptions];
        for (int i = 0; i < numOptions; i++) {
            jCheckBox[i] = new JCheckBox();
            jpnlOpt[i] = new JPanel();
            jpnlOpt[i].setBackground(panelbg);
            jCheckBox[i].setBackground(panelbg);
            jpnlOpt[i].setLayout(new GridLayout(1, 1));
            jCheckBox[i].setText(optionNames[i]);
            jpnlOpt[i].add(jCheckBox[i]);
            jpnlSetupOption.add(jpnlOpt[i]);
        }
        for(int a=0;a<numOptions;a++){
        if(a==1){
            jCheckBox[1].addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    jCheckBox[3].setSelected(false);
                    jCheckBox[5].setSelected(false);

                }
            });
        }
        if(a==3){
          jCheckBox[3].addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    jCheckBox[1].setSelected(false);
                    jCheckBox[5].setSelected(false);

                }
            });

        }
        if(a==5){
             jCheckBox[5].addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    jCheckBox[1].setSelected(false);
                    jCheckBox[3].setSelected(false);

                }
            });
        }
         }




    }
    /**
     * Builds the school panel and list from schoolVector; createData wraps each entry as an
     * unchecked CheckableItem, and the frame is added as selection listener so clicks toggle
     * checks.
     */
    private JPanel makeSchoolList() {
        System.out.println("make school list");
        jpnlSchool = new JPanel();
        jpnlSchool.setBackground(panelbg);
        jpnlSchool.setBorder(new TitledBorder(new EtchedBorder(), "School", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11), Color.black));
        jscrlpnSchool = new JScrollPane();
        jpnlSchool.setLayout(new GridLayout(1, 1));
        lstmdlSchool = new DefaultListModel();
        for (int i = 0; i < schoolVector.size(); i++) {
            lstmdlSchool.addElement(schoolVector.get(i));
        }
        jlstSchool = new CheckList(createData(lstmdlSchool));
        jlstSchool.addListSelectionListener(this);

        addListListener(jlstSchool, 7);
        jscrlpnSchool.setViewportView(jlstSchool);
        jscrlpnSchool.setPreferredSize(new Dimension(60, 20));
        jscrlpnSchool.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jpnlSchool.add(jscrlpnSchool);
        return jpnlSchool;
    }
    /**
     * Same list as makeSchoolList but reuses jpnlSchool and returns only the new scroll pane; the
     * year and district listeners swap it into the panel.
     */
    private JScrollPane makeSchoolList2() {
        System.out.println("make school list");
        jscrlpnSchool = new JScrollPane();
        jpnlSchool.setLayout(new GridLayout(1, 1));
        lstmdlSchool = new DefaultListModel();
        for (int i = 0; i < schoolVector.size(); i++) {
            lstmdlSchool.addElement(schoolVector.get(i));
        }
        jlstSchool = new CheckList(createData(lstmdlSchool));
        jlstSchool.addListSelectionListener(this);

        addListListener(jlstSchool, 7);
        jscrlpnSchool.setViewportView(jlstSchool);
        jscrlpnSchool.setPreferredSize(new Dimension(60, 20));
        jscrlpnSchool.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        return jscrlpnSchool;
    }
    /**
     * Fills lstmdlGrades from the "coursegrades" section through seFrameLoader, then replaces
     * jlstGrades with a CheckList of CheckableItem copies; that second list is the one shown,
     * listened to and read in OkAction.
     */
    private void makeGradeList() {
        System.out.println("make grade list");
        jpnlGrades = new JPanel();
        jpnlGrades.setBackground(panelbg);
        jpnlGrades.setBorder(new TitledBorder(new EtchedBorder(), "Grades", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11), Color.black));
        jscrlpnGrades = new JScrollPane(jlstGrades);
        lstmdlGrades = new DefaultListModel();
        jlstGrades = new CheckList(lstmdlGrades);

        boxLoader = new seFrameLoader("Manual.txt");


        boxLoader.loadList(jlstGrades, lstmdlGrades, "coursegrades");

        jlstGrades = new CheckList(createData(lstmdlGrades));

        jlstGrades.addListSelectionListener(this);


        jpnlGrades.setLayout(new GridLayout(1, 4));
        addListListener(jlstGrades, 2);

        jscrlpnGrades.setViewportView(jlstGrades);
        jscrlpnGrades.setPreferredSize(new Dimension(60, 20));
        jscrlpnGrades.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jpnlGrades.add(jscrlpnGrades);

        jpnlSetupPanels1.add(jpnlGrades);

    }

    /**
     * Same pattern as the grade list, loading the "gender" section of Manual.txt.
     */
    private void makeGenderList() {
        System.out.println("make gender list");
        jpnlGender = new JPanel();
        jpnlGender.setBackground(panelbg);
        jpnlGender.setBorder(new TitledBorder(new EtchedBorder(), "Gender", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11), Color.black));
        lstmdlGender = new DefaultListModel();
        jlstGender = new CheckList(lstmdlGender);

        boxLoader = new seFrameLoader("Manual.txt");


        boxLoader.loadList(jlstGender, lstmdlGender, "gender");
        jlstGender = new CheckList(createData(lstmdlGender));

        jlstGender.addListSelectionListener(this);


        addListListener(jlstGender, 1);
        jscrlpnGender = new JScrollPane(jlstGender);
        jpnlGender.setLayout(new GridLayout(1, 4));
        jscrlpnGender.setViewportView(jlstGender);
        jscrlpnGender.setPreferredSize(new Dimension(60, 20));
        jscrlpnGender.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jpnlGender.add(jscrlpnGender);

        jpnlSetupPanels1.add(jpnlGender);

    }

    /**
     * Same pattern, loading the "jcmbbxRace" section of spedManual.txt; OkAction later maps these
     * item texts to codes.
     */
    private void makeRaceList() {
        System.out.println("make race list");
        jpnlRace = new JPanel();
        jpnlRace.setBackground(panelbg);
        jpnlRace.setBorder(new TitledBorder(new EtchedBorder(), "Race", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11), Color.black));
        jscrlpnRace = new JScrollPane();
        jpnlRace.setLayout(new GridLayout(1, 4));

        lstmdlRace = new DefaultListModel();
        jlstRace = new CheckList(lstmdlRace);

        boxLoader = new seFrameLoader("spedManual.txt");

        boxLoader.loadList(jlstRace, lstmdlRace, "jcmbbxRace");

        jlstRace = new CheckList(createData(lstmdlRace));

        jlstRace.addListSelectionListener(this);


        addListListener(jlstRace, 0);
        jscrlpnRace.setViewportView(jlstRace);
        jscrlpnRace.setPreferredSize(new Dimension(60, 20));
        jscrlpnRace.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jpnlRace.add(jscrlpnRace);
        jpnlSetupPanels1.add(jpnlRace);
    }

    /**
     * Any exception while building the tree panel is swallowed, and the exceptionality cell is
     * then left out of the list grid.
     */
    private void makeExceptTree() {
        System.out.println("make except tree");
        try {

            String[] fieldS = {""};
            jpnlExcept = new CheckNodeTreePanel("", "exception", "spedManual.txt", "Exceptionalities:", fieldS);
            jpnlExcept.setBorder(new TitledBorder(new EtchedBorder(), "Exceptionality", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11), Color.black));
            jpnlExcept.setBackground(panelbg);

            jpnlSetupPanels1.add(jpnlExcept);


        } catch (Exception e) {
        }

    }

    /**
     * Same pattern, loading the "placement" section of spedManual.txt; its two-character codes go
     * to both placement query parts.
     */
    private void makePlacementList() {
        System.out.println("make placement list");
        jpnlPlacement = new JPanel();
        jpnlPlacement.setBackground(panelbg);
        jpnlPlacement.setBorder(new TitledBorder(new EtchedBorder(), "Placement", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 11), Color.black));
        jscrlpnPlacement = new JScrollPane(jlstPlacement);
        lstmdlPlacement = new DefaultListModel();
        jlstPlacement = new CheckList(lstmdlPlacement);

        boxLoader = new seFrameLoader("spedManual.txt");


        boxLoader.loadList(jlstPlacement, lstmdlPlacement, "placement");

        jlstPlacement = new CheckList(createData(lstmdlPlacement));

        jlstPlacement.addListSelectionListener(this);


        addListListener(jlstPlacement, 3);
        jpnlPlacement.setLayout(new GridLayout(1, 4));
        jscrlpnPlacement.setViewportView(jlstPlacement);
        jscrlpnPlacement.setPreferredSize(new Dimension(60, 20));
        jscrlpnPlacement.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jpnlPlacement.add(jscrlpnPlacement);
        jpnlSetupPanels1.add(jpnlPlacement);

    }

    /**
     * Any exception from the date picker path is printed and the field keeps its old text.
     */
    private void asofDateTextMouseClicked(java.awt.event.MouseEvent evt) {
        // TextBOx--Enter date.
        try {
            showDate(asofDateText);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    // Accept input from user for entry of dates.
    private void showDate(JTextField datetxt) {
        // Normalizes typed text before opening GetADate: six characters MMDDYY become YY-MM-DD,
        // eight characters without a slash MMDDYYYY become YYYY-MM-DD. The picked date goes
        // through FormatDate and MiscFunctions.makeDate, whose result is read as year/month/day
        // tokens split on "/" and written back as month/day/year. Only NumberFormatException is
        // caught here.
        String curDateStr = datetxt.getText();
        try {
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
            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;

            if (newDateStr == null) {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
            StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
            String year = datefix.nextToken();
            String month = datefix.nextToken();
            String dates = month + "/" + datefix.nextToken() + "/" + year;
            finDateStr = dates;
            boolean dateCheck = false;
            if (dateCheck == true) {
                int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
                int setDay = Integer.parseInt(finDateStr.substring(3, 5));
                int setYear = Integer.parseInt(finDateStr.substring(6, 10));
                Calendar today = new GregorianCalendar(
                        setYear, setMonth, setDay);
                int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
                datetxt.setText(finDateStr);
            } else {
                datetxt.setText(finDateStr);
            }
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
    }

    // Installs the check-box renderer, selection mode and border on a list.
    private void addListListener(CheckList tempList, int listNumber) {
        // Every CheckList gets the check-box renderer, multiple selection so drag clicks reach
        // handleListSelection, and a four-pixel left inset.
        tempList.setCellRenderer(new CheckListRenderer());
        tempList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        tempList.setBorder(new EmptyBorder(0, 4, 0, 0));

    }

    // Version string shown in the window titles.
    private String getVersion() {
        return "v10.09.15 JSC";
    }
    // replace null by blanks
    private String makeString(String temp) {
        // Null becomes "" and anything else is trimmed, so callers can compare with "" without a
        // null check.
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        return temp;
    }
    /**
     * Splits on ";" and trims each token; a non-empty token is cut to its first two characters, an
     * all-blank token stays "". Example: " ab one; cd two" gives [ab, cd].
     */
    public Vector getSerExcept(String exceptsS) {

        StringTokenizer stk = new StringTokenizer(exceptsS, ";");
        int len = stk.countTokens();
        Vector excV = new Vector(1, 1);
        for (int ii = 0; ii < len; ii++) {
            String s = makeString(stk.nextToken());
            System.out.println(s);
            if (!s.equals("")) {
                s = s.substring(0, 2);
            }
            excV.addElement(s);
        }
        return excV;
    }
    /**
     * Clears report state, asks WorkObject and scu to close their resources, then closeUI clears
     * the component references; after this Print, OK and the list handlers would meet null fields.
     */
    private void closeAll() {

        master = null;
        OTHER = false;
        showRed = false;
        Preference = null;

        login = null;

        saveYrS = null;
        DistrictS = null;
        SchoolS = null;
        PermitS = null;
        YearS = null;

        origSchoolS = null;
        origDistrictS = null;
        yearV = null;
        districtV = null;
        schoolVector = null;
        Data = null;
        head = null;
        spedSchoolVector = null;
        stateMan = null;
        AsOf = null;
        optStuQuery = null;
        optSpedQuery = null;
        optQuery = null;
        sexV = null;
        schoolV = null;
        raceV = null;
        gradeV = null;
        primeV = null;

        placeV = null;
        WorkObject.closeAll();
        scu.closeAll();

        // ** UI COmponents
        closeUI();
    }
    /**
     * Drops the references to the dialog, panels, lists, models and buttons.
     */
    private void closeUI() {

        TempCon = null;
        tempCon = null;

        tsdf = null;


        jCheckBox = null;
        SetupD = null;
        MFrame = null;
        Bottom = null;
        MainButtonPan = null;
        jpnlSetupPanels = null;
        jpnlSetupPanels1 = null;
        jpnlSetupPanels2 = null;
        boxLoader = null;
        jScrollPane1 = null;
        Center = null;

        SetButtonPan = null;

        MyTable = null;
        myTableModel = null;

        jpnlSchool = null;
        jlstSchool = null;
        jscrlpnSchool = null;
        lstmdlSchool = null;
        jlstPlacement = null;
        jpnlPlacement = null;
        jscrlpnPlacement = null;
        lstmdlPlacement = null;
        jpnlGrades = null;
        jlstGrades = null;
        jscrlpnGrades = null;
        lstmdlGrades = null;
        jpnlGender = null;
        jlstGender = null;
        jscrlpnGender = null;
        lstmdlGender = null;
        jpnlRace = null;
        jlstRace = null;
        jscrlpnRace = null;
          lstmdlRace = null;
        jpnlExcept = null;

        asofDateText = null;
        yearCombo = null;
        distCombo = null;
        OkButton = null;
        CancelButton = null;
        Print = null;
        Close = null;
        Help = null;
        Terms = null;
    }
   
    /**
     * Colors cells by the column's position in head, found by name, so a column keeps its color
     * when others are hidden: 0, 7, 8 and 14 (STUDENT NAME, E1, E2, IEP TEACHER) yellow; 6, 12 and
     * 15 (DOB, EVAL, L/A) light blue; 13 and 16 (IEP DT, SERV) green; others white. A non-String
     * value throws on the cast, which is caught and printed.
     */
    private class ColorLoadCountCells extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus,
                int row,
                int column) {
            try {
                String colN = table.getColumnName(column).trim();
                int ColNum = head.indexOf(colN); //Gets Column #.
                setBackground(Color.white);
                String currvalS = (String) value;
                if (currvalS == null) {
                    currvalS = "";
                }
                setValue(currvalS); //Paints cell value.

                if (ColNum == 0 || ColNum == 7 || ColNum == 8 || ColNum == 14) {
                    setBackground(yellowColor);
                } else if (ColNum == 6 || ColNum == 12 || ColNum == 15) {
                    setBackground(ltBlueC);
                } else if (ColNum == 13 || ColNum == 16) {
                    //green color
                    setBackground(greenColor);
                }
            } catch (Exception colorcell1err) {
                System.out.println("in class 'ColorLoadCountCells', exception colorcell1err is:  " + colorcell1err.toString());
                colorcell1err.printStackTrace();
            }
            return this;
        }
    }
    /**
     * Adds the label item, then one check box per head column; must run after head is filled and
     * columnsVisible sized by DrawTable.
     */
    private JMenu createMenus() {
        //name the hide button
        columnsMenu.add("Hide Columns");
        for (int i = 0; i < head.size(); i++) {
            //Name + int
            columnsMenu.add(createCheckboxMenuItem(head.get(i).toString(), i, MyTable, columnsMenu));
        }


        return columnsMenu;
    }

    /**
     * Creates a check box whose listener toggles the column in a table between visible and not visible.
     */
    private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu) {

        // The box starts checked and marks its column visible. Its listener matches the action
        // command, which is the box text since none is set, against head names, reads the box at
        // menu index c + 1, updates the model flags and fires a structure change. The table then
        // rebuilds its columns from defaults, which is why renderers and widths are applied again
        // afterwards.
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;
        checkboxMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    String event = e.getActionCommand();
                    System.out.println("Hide/Unhide " + event + " column.");
                    for (int c = 0; c < head.size(); c++) {
                        String colName = head.get(c).toString();
                        if (event.equals(colName)) {
                            JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                            columnsVisible[c] = check.isSelected();
                            myTableModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                        }
                    }


                    // Load color cells for each column.
                    for (int j = 0; j < MyTable.getModel().getColumnCount(); j++) {
                        for (int h = 0; h < MyTable.getModel().getRowCount(); h++) {

                            try {

                                TableColumn column = MyTable.getColumnModel().getColumn(j);
                                // renderer that colors cells by column.
                                ColorLoadCountCells renderer = new ColorLoadCountCells();
                                renderer = new ColorLoadCountCells();
                                // font sets preference for cells.
                                renderer.setFont(new Font("Serif", Font.PLAIN, 12));
                                column.setCellRenderer(renderer);

                            } catch (Exception Ea) {
                                Ea.printStackTrace();
                            }

                        }

                    }
                    myTable.invalidate();
                    // Sizes again to preference.
                    setColumnWidth();
                    // Allow adding of changes
                    myTable.revalidate();
                    myTable.setVisible(true);
                    myTable.repaint();

                } catch (Exception eio) {
                    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });

        return checkboxMenuItem;
    }
    //SetsTable
    public void setColumnWidth() {
        //column widths, by header position.

        int[] minArray = new int[]{182, 56, 14, 14, 21, 28, 63, 84, 84, 21, 28, 14, 63, 63, 140, 28, 49, 84, 35};
        // Minimum, maximum and preferred widths are equal, so each column has a fixed width; all
        // three arrays follow head order. numInvisCols turns a header position into a view
        // position. Example: with R (position 2) hidden, S at position 3 is view column 2 and gets
        // width 14.
        int[] maxArray = new int[]{182, 56, 14, 14, 21, 28, 63, 84, 84, 21, 28, 14, 63, 63, 140, 28, 49, 84, 35};
        int[] prefArray = new int[]{182, 56, 14, 14, 21, 28, 63, 84, 84, 21, 28, 14, 63, 63, 140, 28, 49, 84, 35};
        int numInvisCols = 0;
        TableColumn column = null;
        try {
            for (int j = 0; j < head.size(); j++) {
                if (columnsVisible[j] == true) {
                    column = MyTable.getColumnModel().getColumn(j - numInvisCols);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(prefArray[j]);
                    column.setWidth(prefArray[j]);
                } else {
                    numInvisCols++;
                }

            }
        } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
        }
    }
    /**
     * Sets print widths by column name, so position in the print table does not matter; only names
     * present in the table have an effect. Every width has minimum 10 and maximum 170 except AGE
     * SPAN, which gets 200 within a maximum of 301.
     */
    private void PrintSpacing(JTable Printing) {

        String name = "";
        for (int A = 0; A < Printing.getColumnCount(); A++) {
            name = Printing.getColumnName(A).trim();
            if (name.equalsIgnoreCase("STUDENT NAME")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(165);
                    tc.setWidth(165);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("LocID")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(50);
                    tc.setWidth(50);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("SSN")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(70);
                    tc.setWidth(70);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("SCH")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(50);
                    tc.setWidth(50);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("SCHOOL")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(50);
                    tc.setWidth(50);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("R")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(17);
                    tc.setWidth(17);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("S")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(17);
                    tc.setWidth(17);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("GR")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(20);
                    tc.setWidth(20);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("AGE")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(25);
                    tc.setWidth(25);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("DOB")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(70);
                    tc.setWidth(70);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("E1")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(115);
                    tc.setWidth(115);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("E2")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(50);
                    tc.setWidth(50);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("IS")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(20);
                    tc.setWidth(20);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("MIN")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(30);
                    tc.setWidth(30);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("D")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(20);
                    tc.setWidth(20);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("EVAL")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(70);
                    tc.setWidth(70);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("NOTE")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(70);
                    tc.setWidth(70);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("IEP DT")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(70);
                    tc.setWidth(70);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("SP*")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(20);
                    tc.setWidth(20);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("SRV")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(35);
                    tc.setWidth(35);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("SERV")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(35);
                    tc.setWidth(35);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("IEP TEACHER")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(115);
                    tc.setWidth(115);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("PROVIDER")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(145);
                    tc.setWidth(145);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("PROV NAME")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(145);
                    tc.setWidth(145);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("L/A")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(25);
                    tc.setWidth(25);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("RE")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(25);
                    tc.setWidth(25);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("MA")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(25);
                    tc.setWidth(25);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("AGE SPAN")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(301);
                    tc.setPreferredWidth(200);
                    tc.setWidth(200);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("HEALTH")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(70);
                    tc.setWidth(70);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("BEHAVIOR")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(70);
                    tc.setWidth(70);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("TOTAL")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(40);
                    tc.setWidth(40);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("COUNT")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(35);
                    tc.setWidth(35);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("L  M T W R F 2 3 4 5 6")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(150);
                    tc.setWidth(150);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("7+")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(20);
                    tc.setWidth(20);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("TEACHER")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(110);
                    tc.setWidth(110);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("DAYS")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(40);
                    tc.setWidth(40);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("ACTION")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(50);
                    tc.setWidth(50);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("COORD")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(110);
                    tc.setWidth(110);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("SUPPLEMENTAL")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(110);
                    tc.setWidth(110);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("RE-EVAL DUE DATE")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(135);
                    tc.setWidth(135);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equalsIgnoreCase("RE-EVAL START DATE")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(150);
                    tc.setWidth(150);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
        }
    }
    /**
     * Splits each entry at its first space into a scrubbed code and description. Example: "A some
     * text" gives code "A" and description "some text"; an entry with no space leaves both cells
     * of its row null.
     */
    public String[][] buildCodeArray(Vector codeV) {

        String[][] tempArray = new String[codeV.size()][2];

        for (int i = 0; i < codeV.size(); i++) {
            String tempData = com.belbetec.PamsDataTypes.Util.StringUtil.scrub((String) codeV.elementAt(i));
            if (tempData.contains(" ")) {
                String code = com.belbetec.PamsDataTypes.Util.StringUtil.scrub(tempData.substring(0, tempData.indexOf(" ")));
                String desc = com.belbetec.PamsDataTypes.Util.StringUtil.scrub(tempData.substring(tempData.indexOf(" ")));
                tempArray[i][0] = code;
                tempArray[i][1] = desc;
            }
        }
        return tempArray;
    }

    // -------------------------------------------------------------------------------
    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseDragged(MouseEvent event) {
    }

    /**
     * Methods used by the MouseListener
     */
    public void mouseClicked(MouseEvent event) {
        // Applies the same 1, 3, 5 exclusion as the action listeners in moreInitComponents when
        // mouse clicks from those boxes reach this listener.
        if (event.getSource() == jCheckBox[1]) {
            jCheckBox[3].setSelected(false);
            jCheckBox[5].setSelected(false);
        }
        if (event.getSource() == jCheckBox[3]) {
            jCheckBox[1].setSelected(false);
            jCheckBox[5].setSelected(false);
        }
        if (event.getSource() == jCheckBox[5]) {
            jCheckBox[3].setSelected(false);
            jCheckBox[1].setSelected(false);
        }
    }



    /** Wraps the entries of a ListModel as checkable items. */
    private CheckableItem[] createData(DefaultListModel lstmdl) {
        // Wraps each entry's text in a new unchecked CheckableItem, so the check marks live on
        // these wrappers, not on the model entries.
        Object obj[] = lstmdl.toArray();
        int n = obj.length;
        CheckableItem[] items = new CheckableItem[n];
        for (int i = 0; i < n; i++) {
            items[i] = new CheckableItem(obj[i].toString());
        }
        return items;
    }

    /** Toggles the check state of the selected items, then clears the selection. */
    public void handleListSelection(CheckList list, ListSelectionEvent e) {
        // Toggles the check on every highlighted row between the lowest and highest selected
        // index, then removes those highlights so the next click on the same row fires again.
        // Removing them fires valueChanged once more; that call finds the selection empty and
        // returns before toggling. Example: clicking unchecked row 2 checks it and leaves nothing
        // highlighted.
        ListSelectionModel lsm = list.getSelectionModel();
        int indexofchange = e.getFirstIndex();
        Object o = list.getModel().getElementAt(indexofchange);
        CheckableItem checkitem = (CheckableItem) o;
        int firstSelection = e.getFirstIndex();
        int lastSelection = e.getLastIndex();
        if (lsm.isSelectionEmpty()) {
            return;
        }
        // Find out which indexes are selected.
        int minIndex = lsm.getMinSelectionIndex();
        int maxIndex = lsm.getMaxSelectionIndex();
        for (int i = minIndex; i <= maxIndex; i++) {
            if (lsm.isSelectedIndex(i)) {

                Object o2 = list.getModel().getElementAt(i);
                CheckableItem checkitem2 = (CheckableItem) o2;
                if (checkitem2.isSelected()) {
                    checkitem2.setSelected(false); //to toggle checks appropriately
                } else {
                    checkitem2.setSelected(true);
                }
            }
        }
        //gotta unselect them in case someone tries to drag select a bunch
        for (int i = minIndex; i <= maxIndex; i++) {
            if (lsm.isSelectedIndex(i)) {
                lsm.removeSelectionInterval(i, i);
            }
        }

    }

    /**
     * Adjusting events are skipped so a drag toggles rows once, when it ends; the source is
     * matched against the list fields that are currently shown.
     */
    public void valueChanged(ListSelectionEvent lse) {
        if (lse.getValueIsAdjusting() == false) {
            if (lse.getSource() == jlstGender) {
                handleListSelection(jlstGender, lse);
            } else if (lse.getSource() == jlstGrades) {
                handleListSelection(jlstGrades, lse);
            } else if (lse.getSource() == jlstPlacement) {
                handleListSelection(jlstPlacement, lse);
            } else if (lse.getSource() == jlstRace) {
                handleListSelection(jlstRace, lse);
            } else if (lse.getSource() == jlstSchool) {
                handleListSelection(jlstSchool, lse);
            }
        }
    }

    /**
     * Text plus a checked flag for one list row; toString returns the text, which is what OkAction
     * cuts into codes and the renderer shows.
     */
    class CheckableItem {

        private String str;
        private boolean isSelected;
        private Icon icon;

        public CheckableItem(String str) {
            this.str = str;
            isSelected = false;
        }

        public void setSelected(boolean b) {
            isSelected = b;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public String toString() {
            return str;
        }

        public void setIcon(Icon icon) {
            this.icon = icon;
        }

        public Icon getIcon() {
            return icon;
        }
    }

    /**
     * JList whose "selection" reported to callers is the set of checked CheckableItem rows, not
     * the highlighted rows; OkAction and CheckEditList rely on this.
     */
    class CheckList extends JList implements Scrollable, Accessible, Cloneable {

        /**
         * Placeholder model of size zero.
         */
        public CheckList() {
            super();
            setModel(new AbstractListModel() {

                public int getSize() {
                    return 0;
                }

                public Object getElementAt(int i) {
                    return "No Data Model";
                }
            });

        }

        /**
         * Fixed model over the given array; the array itself holds the items, so check marks set
         * on them are what getSelectedValues reads.
         */
        public CheckList(Object[] listData) {
            super();
            final Object[] passedlistData = listData;
            setModel(new AbstractListModel() {

                public int getSize() {
                    return passedlistData.length;
                }

                public Object getElementAt(int i) {
                    return passedlistData[i];
                }
            });

        }

        /**
         * Model-backed form with tooltips registered; a null model is refused.
         */
        public CheckList(DefaultListModel lm) {
            super();
            if (lm == null) {
                throw new IllegalArgumentException("dataModel must be non null");
            }
            setModel(lm);
            ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
            toolTipManager.registerComponent(this);
            setAutoscrolls(true);
            setOpaque(true);
            updateUI();

        }

        /**
         * Returns checked items in model order; rows that are not CheckableItem are skipped, and
         * none checked gives an empty array.
         */
        @Override
        public Object[] getSelectedValues() {
            Vector tempindices = new Vector(1, 1);
            for (int i = 0; i < this.getModel().getSize(); i++) {
                Object o = this.getModel().getElementAt(i);
                if (o instanceof CheckableItem) {
                    CheckableItem checkitem = (CheckableItem) o;

                    if (checkitem.isSelected()) {
                        tempindices.add("" + i + "");
                    }
                }
            }
            int[] selectedIndices = new int[tempindices.size()];
            for (int i = 0; i < tempindices.size(); i++) {

                selectedIndices[i] = Integer.parseInt((String) tempindices.elementAt(i));
            }
            Object[] values = new Object[selectedIndices.length];
            if (selectedIndices.length < 1) {
                return new Object[0];
            }
            ListModel lm = this.getModel();
            for (int i = 0; i < tempindices.size(); i++) {
                values[i] = lm.getElementAt(selectedIndices[i]);
            }
            return values;
        }

        /**
         * Copies check states from this list to temp index by index; temp needs at least as many
         * rows.
         */
        public CheckList copy(CheckList temp) {//this will return a CheckList with the same data and selections as the 'this' JList
            for (int i = 0; i < this.getModel().getSize(); i++) {
                ((CheckableItem) temp.getModel().getElementAt(i)).setSelected(((CheckableItem) this.getModel().getElementAt(i)).isSelected());
            }
            return temp;
        }

        /**
         * Indices of checked rows in ascending order; none checked gives an empty array.
         */
        @Override
        public int[] getSelectedIndices() {
            Vector tempindices = new Vector(1, 1);
            for (int i = 0; i < this.getModel().getSize(); i++) {
                Object o = this.getModel().getElementAt(i);
                if (o instanceof CheckableItem) {
                    CheckableItem checkitem = (CheckableItem) o;
                    if (checkitem.isSelected()) {
                        tempindices.add("" + i + "");
                    }
                }

            }
            int[] selectedIndices = new int[tempindices.size()];
            for (int i = 0; i < tempindices.size(); i++) {
                selectedIndices[i] = Integer.parseInt((String) tempindices.elementAt(i));
            }
            if (selectedIndices.length < 1) {

                return new int[0];
            }
            return selectedIndices;
        }

        /**
         * Checks the row, repaints its cell and highlights it in the selection model.
         */
        public void setSelectedIndex(int index) {
            Object o = this.getModel().getElementAt(index);
            CheckableItem checkitem = (CheckableItem) o;
            checkitem.setSelected(true);
            Rectangle rect = getCellBounds(index, index);
            repaint(rect);
            this.getSelectionModel().setSelectionInterval(index, index);

        }

        /**
         * For a single index the row is also unchecked and repainted; for a range only the
         * highlight is removed.
         */
        public void removeSelectionInterval(int index0, int index1) {
            int numitems2 = Math.max(index1, index0) - Math.min(index1, index0);

            if (numitems2 == 0) {
                Object o = this.getModel().getElementAt(index0);
                CheckableItem checkitem = (CheckableItem) o;
                checkitem.setSelected(false);
                Rectangle rect = getCellBounds(index0, index1);
                repaint(rect);
            }
            this.getSelectionModel().removeSelectionInterval(index0, index1);


        }

        /**
         * Clears every highlight and check, then checks each index given.
         */
        public void setSelectedIndices(int[] indices) {

            ListSelectionModel sm = this.getSelectionModel();
            sm.clearSelection();
            for (int i = 0; i < this.getModel().getSize(); i++) {
                Object o = this.getModel().getElementAt(i);
                CheckableItem checkitem = (CheckableItem) o;
                checkitem.setSelected(false);
            }

            for (int i = 0; i < indices.length; i++) {
                this.setSelectedIndex(indices[i]);
            }

        }
    }

    /**
     * Renders a row with the check box state and the text from the CheckableItem; the check and
     * label parts come from CheckRenderer.
     */
    class CheckListRenderer extends CheckRenderer implements ListCellRenderer {

        Icon commonIcon;

        public CheckListRenderer() {
            super();
            check.setBackground(UIManager.getColor("List.textBackground"));
            label.setForeground(UIManager.getColor("List.textForeground"));
            Icon leafIcon = UIManager.getIcon("Tree.leafIcon");
            commonIcon = leafIcon;
        }

        public Component getListCellRendererComponent(JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean hasFocus) {

            setEnabled(list.isEnabled());
            check.setSelected(((CheckableItem) value).isSelected());


            label.setFont(list.getFont());
            label.setText(value.toString());
            label.setSelected(isSelected);
            label.setFocus(hasFocus);


            Icon icon = ((CheckableItem) value).getIcon();
            if (icon == null) {
                icon = commonIcon;
            }


            return this;
        }
    }

    /**
     * Separate window for editing a list's checks: it shows a fresh unchecked copy of dlm's
     * entries, and OK compares its checked indices with the old list's.
     */
    class CheckEditList extends JFrame {

        public DefaultListModel lstmdlNewList;
        public int[] newSelections;
        public CheckList jlstOldList;

        /** Creates a window for editing the selections of a list. */
        public CheckEditList(CheckList jlst, DefaultListModel dlm) {
            jlstOldList = jlst;
            lstmdlNewList = dlm;
            initComponents();
        }

        /** This method is called from within the constructor to
         * initialize the form.
         */
        private void initComponents() {
            // The new list is built from lstmdlNewList through createData, so every row starts
            // unchecked.
            jscrlpnNewList = new JScrollPane(jlstNewList);

            jlstNewList = new CheckList(createData(lstmdlNewList));
            addListListener(jlstNewList, 0);

            jPanel1 = new JPanel();
            jbtnAddStu = new JButton();
            jbtnCancelStu = new JButton();
            jpnlAddTop = new JPanel();
            jlblAddTop = new JLabel();

            jlstNewList.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            jscrlpnNewList.setViewportView(jlstNewList);

            getContentPane().add(jscrlpnNewList, java.awt.BorderLayout.CENTER);

            jpnlAddTop.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));

            jlblAddTop.setText("Edit list:");
            jpnlAddTop.add(jlblAddTop);

            getContentPane().add(jpnlAddTop, java.awt.BorderLayout.NORTH);

            jbtnAddStu.setText("jButton1");
            jbtnAddStu.setLabel("OK");
            jbtnAddStu.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jbtnAddStuActionPerformed(evt);
                }
            });

            jPanel1.add(jbtnAddStu);

            jbtnCancelStu.setText("jButton2");
            jbtnCancelStu.setLabel("Cancel");
            jbtnCancelStu.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jbtnCancelStuActionPerformed(evt);
                }
            });

            jPanel1.add(jbtnCancelStu);

            getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        }

        /**
         * For each index checked here but not in the old list, and for each index checked in the
         * old list but not here, selects that index in the old list's selection model, then hides
         * the window.
         */
        private void jbtnAddStuActionPerformed(java.awt.event.ActionEvent evt) {
            newSelections = jlstNewList.getSelectedIndices();
            int OldSelections[] = jlstOldList.getSelectedIndices();
            Vector oldselected = new Vector(1, 1);
            Vector newselected = new Vector(1, 1);
            for (int i = 0; i < OldSelections.length; i++) {
                oldselected.add("" + OldSelections[i] + "");
                System.out.println("oldSelection #" + i + "- index #" + OldSelections[i]);
            }
            for (int i = 0; i < newSelections.length; i++) {
                newselected.add("" + newSelections[i] + "");
                System.out.println("newSelection #" + i + "- index #" + newSelections[i]);
            }
            for (int j = 0; j < newselected.size(); j++) {
                if (oldselected.indexOf(newselected.elementAt(j)) == -1) {
                    //new selection
                    jlstOldList.getSelectionModel().setSelectionInterval(newSelections[j], newSelections[j]);
                }
            }
            for (int i = 0; i < oldselected.size(); i++) {
                if (newselected.indexOf(oldselected.elementAt(i)) == -1) {
                    System.out.println("deselection at index " + OldSelections[i]);
                    //deselection at the old list selection index
                    jlstOldList.getSelectionModel().setSelectionInterval(OldSelections[i], OldSelections[i]);
                }

            }

            this.hide();
        }

        /**
         * Cancel hides the window and leaves the old list untouched.
         */
        private void jbtnCancelStuActionPerformed(java.awt.event.ActionEvent evt) {
            this.hide();
        }

        private JScrollPane jscrlpnNewList;
        public CheckList jlstNewList;
        private JPanel jpnlAddTop;
        private JLabel jlblAddTop;
        private JPanel jPanel1;
        private JButton jbtnAddStu;
        private JButton jbtnCancelStu;
    }
}

/*
 * Builds a Swing report that counts, for each class period and semester of one school year,
 * district and school, how many teachers carry no course load there (off periods) or do carry one
 * (work periods). The setup dialog collects the filters. Its OK button loads the period list with
 * getPeriods, then starts a worker thread that runs getTeachers, PopulateTable and MakeGraph.
 * These fill and read the shared MyCount array, the myMap lists of staff IDs per period and
 * semester, and the CMap schedule rows per teacher. Clicking a count opens the teachers behind it
 * through MakeList, and clicking one of their courses opens its enrolled students through
 * getStudents. The PRINT button and each dialog's Print button pass a table to
 * miscPrintJasperReport.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * All report state lives in instance fields, and the methods share that state rather than passing
 * data to each other. getPeriods sizes MyCount and Period, getTeachers fills MyCount, myMap and
 * CMap, and the display and print methods read them afterwards. The sub-views are four dialogs:
 * SetUpDial for filters, ListDial for teachers, StudentDial for students and ChartDial for charts.
 */
public class scTeacherOffPeriods extends JFrame {

    /**
     * Column widths for jTable1: the period label followed by one count column for each semester
     * S1 to S4. courseColors and courseToolTips match it index for index.
     */
    private int[] courseWidths = new int[]{150, 50, 50, 50, 50};
    /**
     * Ethnic descriptions read from the manual in the constructor; getStudents matches a student's
     * code against the first character of each entry. If the manual lookup returns null it stays
     * null, the constructor shows an error dialog, and getStudents keeps the raw code because its
     * lookup loop throws inside its own try.
     */
    Vector ethnicV = new Vector(1, 1);
    private Color[] courseColors = new Color[]{scUtility.YELLOW, Color.white, Color.white, Color.white, Color.white};
    private String[] topCorToolTips = new String[5];
    private String[] courseToolTips = new String[]{"Class Period", "Semester 1 count", "Semester 2 count", "Semester 3 count", "Semester 4 count"};
    /**
     * Formats for the eight student list columns built in getStudents, in the order of its
     * headers: last, first and middle name, student ID, grade, section, ethnic description and
     * gender.
     */
    private int[] studentWidths = new int[]{90, 90, 90, 90, 15, 90, 90, 15};
    private Color[] studentColors = new Color[]{Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white};
    private String[] stuToolTips = new String[]{"Last Name", "First Name", "Middle Name", "Student ID", "Grade", "Section", "Ethnic", "Gender"};
    int tableSem = 5;
    int tablePer = 8;
    int screenHeight = 600;
    int screenWidth = 800;
    DataLink dl = null;
    /**
     * Trimmed current school year. It is the fallback year when yearCombo has no selection, and
     * getYears builds its four-year list from it.
     */
    String saveYrS = "";
    String schoolDistrictS = "";
    String schoolNumberS = "";
    /**
     * Access level from the permission check in the constructor; "NA" stops construction and any
     * other value lets the window build. When no check is made it is "RW".
     */
    String PermitS = "";
    String schoolYearS = "";
    /**
     * School and district the user starts with, after any permission override. getDists and
     * getSchools use them to narrow the combo lists unless the school is "700", and the refresh
     * methods reselect them by default.
     */
    String origSchoolS = "";
    String origDistrictS = "";
    Master master = null;
    /**
     * When true, both district listeners return at once without reloading the school list.
     */
    boolean settingYrBool = false;
    boolean settingDistBool = false;
    /**
     * Stays true until the first OK on the setup dialog. While it is true, getsetup shows the red
     * help box beside the dialog; once false, the dialog is placed 60 pixels higher and no help
     * box appears.
     */
    boolean showRed = true;
    TableSorter myTableSort;
    TableSorter StTableSort;
    private ChartPanel chartP;
    /**
     * Collects one line for each missing setup selection; setupokButtonActionPerformed shows it
     * and stops when it is not empty.
     */
    String errmsgS = "";
    /**
     * Raw selections read on OK. They outlive the run: the print headings reuse tschool, tsemS and
     * tperS, and refreshdistcombos prefers tdistS when it reselects a district.
     */
    String tyrS = "";
    String tdistS = "";
    String tschool = "";
    String tsemS = "";
    String tperS = "";
    Color panelbg = new Color(102, 153, 153);
    Color yellowColor = new Color(250, 251, 206);
    /**
     * Background of odd-numbered rows in scOffPdColorLoadCountCells; even rows stay white.
     */
    Color greenColor = new Color(204, 255, 204);
    Color ltBlueC = new Color(200, 250, 250);
    /**
     * Filters for the current run, set on OK. MySchool is the first three characters of the school
     * choice; MyDistrict and MyYear are the raw selections bound into every query.
     */
    private String MySchool;
    private String MyDistrict;
    private String MyYear;
    /**
     * Course code clicked in the teacher list; getStudents filters on it.
     */
    private String MyCourse;
    /**
     * Either 2 or 4. With 2, only semester columns S1 and S2 are counted and shown; with 4, all
     * four are.
     */
    private int MySemester;
    /**
     * Number of period rows shown, and the last period number counted by the trailing-period loop
     * in getTeachers; it is capped at TotalPeriods. getsetup maps a value of 8 back to the ALL
     * choice.
     */
    private int MyPeriod;
    /**
     * Teacher shown in the student list title and its printout. ListTableMouseClicked first stores
     * the staff ID here, and getStudents then replaces it with the name.
     */
    private String MyTeacher;
    /**
     * Text of the clicked semester column and of the period, bound into the student query as
     * grading period and class period.
     */
    String MySem;
    String MyPer;
    /**
     * Today's date as text, set by getStudents each time it runs and bound into the leave-date
     * test of its query.
     */
    String Date;
    /**
     * Counts indexed [period number - 1][semester], so the counting code never writes column 0.
     * The array starts with 8 rows and getPeriods replaces it with one row per period found; for
     * example MyCount[2][4] holds period 3, semester 4.
     */
    int[][] MyCount = new int[][]{
        {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}
    };
    /**
     * Number of distinct periods getPeriods found; MyPeriod is capped by it.
     */
    int TotalPeriods = 0;
    /**
     * Period numbers as strings, in query order. Row i of jTable1, the period columns of the
     * teacher list and the period walk in getTeachers all follow this order.
     */
    Vector Period = new Vector(1, 1);
    /**
     * Rows behind the chart printout: value, label and category tag for bar charts, and value and
     * label for pie charts.
     */
    Vector chartV = new Vector(1, 1);
    Vector distV = new Vector(1, 1);
    Vector schoolsV = new Vector(1, 1);
    /**
     * Shows and closes the red help box. getsetup creates a new one on each call and closeall sets
     * it to null.
     */
    scUtility scu = new scUtility();
    String schinlistS = "";
    Vector yearsV = new Vector(1, 1);
    Vector namesV = new Vector(1, 1);
    DefaultCategoryDataset datasetB = new DefaultCategoryDataset();
    DefaultPieDataset datasetP = new DefaultPieDataset();
    /**
     * Staff IDs counted in each cell, keyed by the period number followed by the semester digit;
     * "32" holds the teachers counted for period 3, semester 2. A lookup that finds no entry
     * creates the vector, so a missing key is filled on first use.
     */
    Map myMap = new HashMap(32);
    /**
     * Schedule rows for each staff ID, built by getTeachers. The first row holds name, ID and each
     * course in column period + 1; further rows hold only extra courses taught in the same period,
     * with a blank name and ID.
     */
    Map CMap = new HashMap(25);
    String key = "null";
    /**
     * Row and column of the count cell clicked last. MakeList turns them into a myMap key, and
     * PrintList reuses them in its headings.
     */
    int MouseRow = 0;
    int MouseCol = 0;
    /**
     * After MakeList, ListTable and List2 refer to the same teacher list table; after getStudents,
     * StudentTable and Student2 refer to the same student table. PrintList1 resizes Student2 for
     * printing.
     */
    JTable ListTable = new JTable();
    JTable List2 = new JTable();
    JTable StudentTable = new JTable();
    JTable Student2 = new JTable();
    JTable chartTable = new JTable();
    /**
     * Print widths for the ethnic, first, middle and last name columns. Each is 80 by default, and
     * getStudents raises it for long values.
     */
    int MaxSize;
    int Maxfirst;
    int Maxmid;
    int Maxlast;
    /**
     * Row and column clicked last in the teacher list; getStudents walks up from MRow to find the
     * teacher name.
     */
    int MRow = 0;
    int MCol = 0;
    /**
     * 1 draws a bar chart and 2 a pie chart; MakeGraph prints an error and draws nothing for any
     * other value.
     */
    int GraphType = 1;
    /**
     * Semester column of MyCount that the chart shows, 1 to 4.
     */
    int GraphSem = 1;
    /**
     * True while the chart is at double size. ReSizeBActionPerformed toggles it and getsetup sets
     * it back to false.
     */
    boolean bBigGraph = false;
    /**
     * Chart dialog offset and size. graphL starts as the frame width to the right of the split
     * divider and graphH at 400; Resize doubles or halves both.
     */
    int graphX;
    int graphY;
    int graphL = 450;
    int graphH = 400;
    private JDialog ChartDial;
    private JButton CloseListB;
    private JButton CloseListB1;
    private JPanel LPanel;
    private JDialog ListDial;
    private JRadioButton OffPeriodsRadio;
    private JComboBox PerCombo;
    private JLabel PerLable;
    private JButton PrintChartB;
    private JButton PrintList;
    private JButton PrintList1;
    private JButton ReSizeB;
    private JPanel SPanel;
    private JComboBox SemCombo;
    private JLabel SemLable;
    private JDialog SetUpDial;
    private JDialog StudentDial;
    private JScrollPane StudentScroll;
    private JPanel TabPanel;
    private JPanel TabPanel1;
    private JScrollPane TeacherScroll;
    private JRadioButton WorkPeriodsRadio;
    private JLabel YLable;
    private JButton barButton;
    private JPanel bottom;
    private ButtonGroup buttonGroup1;
    private JPanel buttonPanel;
    private JButton closeButton;
    private JComboBox distCombo;
    private JButton graphSem1;
    private JButton graphSem2;
    private JButton graphSem3;
    private JButton graphSem4;
    private JPanel graphType;
    private JButton helpB;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JSplitPane jSplitPane1;
    private JTable jTable1;
    private JPanel listButtonPanel;
    private JPanel listButtonPanel1;
    private JPanel midTable;
    private JButton pieButton;
    private JButton printB;
    private JButton quitB;
    private JComboBox schCombo;
    private JLabel schLable;
    private JPanel setUpMain;
    private JButton setupB;
    private JButton setupcancelButton;
    private JButton setupokButton;
    private JButton termsB;
    private JComboBox yearCombo;

    /**
     * Creates the teacher off periods report window.
     */
    public scTeacherOffPeriods(Master m) {

        // District and school defaults come from Master first. Each lookup has its own try, so one
        // failure keeps the other value and leaves its own field as an empty string.
        master = m;
        try {
            schoolDistrictS = m.getDistrict();
        } catch (Exception getdefdist) {
            getdefdist.printStackTrace();
        }
        try {
            schoolNumberS = m.getSchool();
        } catch (Exception getdefsch) {
            getdefsch.printStackTrace();
        }

        // When m.pk is "Y", secadd decides the access level and may replace district and school. A
        // result of "NA" shows a small denial window and returns before initComponents runs, so
        // the frame is never laid out; any other result continues.
        if (m.pk.equalsIgnoreCase("Y")) {
            secadd thisAdd = new secadd(m, "Schedule", "Teacher Off Period Report");
            PermitS = thisAdd.passType;
            schoolDistrictS = thisAdd.schoolDistrictS;
            schoolNumberS = thisAdd.schoolNumberS;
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

        // If DataLink fails, dl stays null, and each later query then fails with an exception that
        // its caller's catch handles.
        try {
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        // The year is fetched twice. This guarded call feeds saveYrS, and the call below sets
        // schoolYearS again as the year combo's default.
        try {
            GetCurrYear cy = new GetCurrYear();
            schoolYearS = cy.getDate();
            cy = null;
        } catch (Exception getdists) {
            getdists.printStackTrace();
            System.out.println("exception getdists is:  " + getdists.toString());
        }

        // Null values become empty strings and the rest are trimmed before they are copied to
        // saveYrS and the orig fields, because later checks compare these exact strings with
        // equals.
        schoolYearS = schoolYearS == null ? "" : schoolYearS.trim();
        schoolDistrictS = schoolDistrictS == null ? "" : schoolDistrictS.trim();
        schoolNumberS = schoolNumberS == null ? "" : schoolNumberS.trim();
        saveYrS = schoolYearS;
        origDistrictS = schoolDistrictS;
        origSchoolS = schoolNumberS;

        GetCurrYear cy = new GetCurrYear();
        schoolYearS = cy.getDate();
        cy = null;

        // These calls run before initComponents, while yearCombo and distCombo are still null, so
        // getDists and getSchools fall back to saveYrS and origDistrictS. The vectors they return
        // become the initial combo models.
        distV = getDists();
        schoolsV = getSchools();
        yearsV = getYears();

        try {
            manualReader mr = new manualReader();
            ethnicV = mr.getVector("ethnic");
            mr = null;
        } catch (Exception geteths) {
            geteths.printStackTrace();
            System.out.println("exception 'geteths' is:  " + geteths.getMessage());
        }

        // A missing ethnic list does not stop the window; only the student list's ethnic column is
        // affected.
        if (ethnicV == null) {
            JOptionPane.showMessageDialog(this, "Unable to find index ethnic from the manual", "ERROR", JOptionPane.ERROR_MESSAGE);
        }

        setPreferredSize(new Dimension(screenWidth, screenHeight));
        initComponents();

        setPreferredSize(new Dimension(screenWidth, screenHeight));

        // Sets the period choice to the last item, ALL; getsetup sets it again from MyPeriod.
        try {
            PerCombo.setSelectedIndex(PerCombo.getItemCount() - 1);
        } catch (Exception defpd) {
            defpd.printStackTrace();
        }

        // Grouping the two radios makes Off Periods and Work Periods exclusive; initComponents
        // preselects Off Periods.
        buttonGroup1.add(OffPeriodsRadio);
        buttonGroup1.add(WorkPeriodsRadio);
        // Starts the chart's x offset at the right edge of the split divider; MakeGraph recomputes
        // it each time it draws.
        graphX = jSplitPane1.getDividerLocation() + jSplitPane1.getDividerSize();
        graphY = (int) this.getLocation().getY();
        setTitle("TEACHER OFF PERIODS      scTeacherOffPeriods.java   " + getVersion());

        String CL = "a";


        // Seeds myMap with empty vectors under the keys "01" to "74" (period digit 0 to 7, then
        // semester 1 to 4), 32 entries in all. setupokButtonActionPerformed clears the map before
        // each run, and getTeachers creates any entry it lacks, so the counting does not rely on
        // these seeds.
        for (int A = 1; A <= 4; A++) {
            for (int B = 0; B < 8; B++) {
                Vector start = new Vector(10, 5);

                key = Integer.toString(B) + Integer.toString(A);
                try {
                    CL = (String) myMap.put(key, start);
                } catch (Exception exception) {
                    System.out.println(" unable to place the vector into hash map");
                }
            }
        }
        // Shows the setup dialog right away; nothing is counted until its OK button runs.
        getsetup();
        // A second district listener with the same steps as distComboActionPerformed. A district
        // change therefore runs both listeners and reloads the school list once from each.
        distCombo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    if (settingYrBool) //called while changing the sch year
                    {
                        return;
                    }
                    String tdistS = distCombo.getSelectedItem().toString();
                    if (tdistS == null) {
                        tdistS = "";
                    }
                    tdistS = tdistS.trim();
                    if (tdistS.equals("")) {
                        new showDialog(scTeacherOffPeriods.this.getContentPane(), "You MUST select a valid district number", true);
                        return;
                    }

                    settingDistBool = true;
                    refreshschcombos();
                    settingDistBool = false;
                } catch (Exception getnewdistex) {
                    System.out.println("exception getnewdistex is:  " + getnewdistex.toString());
                }
            }
        });
    }

    /**
     * Builds the four dialogs and the main frame in one pass. The setup dialog has year, district,
     * school, semester and period choices; the teacher and student list dialogs each have a table
     * with Print and Close; the chart dialog has semester, print, type, resize and close buttons.
     * The frame is a split pane whose left side holds the count table jTable1. Each button
     * forwards to a private handler below.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        SetUpDial = new JDialog(this);
        setUpMain = new JPanel();
        OffPeriodsRadio = new JRadioButton();
        WorkPeriodsRadio = new JRadioButton();
        PerCombo = new JComboBox();
        PerLable = new JLabel();
        SemCombo = new JComboBox();
        SemLable = new JLabel();
        // The school, district and year combos use the vectors loaded in the constructor as their
        // initial models, so those vectors must be loaded before this method runs.
        schCombo = new JComboBox(schoolsV);
        schLable = new JLabel();
        distCombo = new JComboBox(distV);
        jLabel2 = new JLabel();
        yearCombo = new JComboBox(yearsV);
        YLable = new JLabel();
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        setupokButton = new JButton();
        setupcancelButton = new JButton();
        ListDial = new JDialog(this);
        LPanel = new JPanel();
        listButtonPanel = new JPanel();
        PrintList = new JButton();
        CloseListB = new JButton();
        TabPanel = new JPanel();
        TeacherScroll = new JScrollPane();
        buttonGroup1 = new ButtonGroup();
        StudentDial = new JDialog(this);
        SPanel = new JPanel();
        listButtonPanel1 = new JPanel();
        PrintList1 = new JButton();
        CloseListB1 = new JButton();
        TabPanel1 = new JPanel();
        StudentScroll = new JScrollPane();
        ChartDial = new JDialog();
        graphType = new JPanel();
        graphSem1 = new JButton();
        graphSem2 = new JButton();
        graphSem3 = new JButton();
        graphSem4 = new JButton();
        PrintChartB = new JButton();
        barButton = new JButton();
        pieButton = new JButton();
        ReSizeB = new JButton();
        closeButton = new JButton();
        bottom = new JPanel();
        buttonPanel = new JPanel();
        printB = new JButton();
        setupB = new JButton();
        helpB = new JButton();
        termsB = new JButton();
        quitB = new JButton();
        jSplitPane1 = new JSplitPane();
        midTable = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel2 = new JPanel();

        SetUpDial.setAlwaysOnTop(true);
        // The setup dialog stays above other windows; getsetup later resizes it to 450 by 260 and
        // moves it.
        SetUpDial.setBounds(new Rectangle(0, 0, 200, 335));
        SetUpDial.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        SetUpDial.setMinimumSize(new Dimension(200, 335));
        setUpMain.setBackground(new Color(102, 153, 153));
        setUpMain.setBorder(BorderFactory.createEtchedBorder());
        setUpMain.setDoubleBuffered(false);
        setUpMain.setMinimumSize(new Dimension(250, 200));
        setUpMain.setPreferredSize(new Dimension(370, 400));
        OffPeriodsRadio.setBackground(new Color(102, 153, 153));
        OffPeriodsRadio.setSelected(true);
        OffPeriodsRadio.setText("Off Periods");
        OffPeriodsRadio.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                OffPeriodsRadioActionPerformed(evt);
            }
        });

        WorkPeriodsRadio.setBackground(new Color(102, 153, 153));
        WorkPeriodsRadio.setText("Work Periods");
        // Period choices 1 to 8 plus ALL. setupokButtonActionPerformed caps a numeric choice at
        // the number of periods found.
        PerCombo.setModel(new DefaultComboBoxModel(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "ALL"}));
        PerLable.setText("# of Periods Displayed:");
        // Semester choices; on OK, any value other than "2" is treated as 4.
        SemCombo.setModel(new DefaultComboBoxModel(new String[]{"2", "4", "ALL"}));
        SemCombo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SemComboActionPerformed(evt);
            }
        });

        SemLable.setText("# of Semesters Displayed:");
        schCombo.setFocusCycleRoot(true);
        schCombo.setFocusTraversalPolicyProvider(true);
        schCombo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                schComboActionPerformed(evt);
            }
        });

        schLable.setHorizontalAlignment(SwingConstants.LEFT);
        schLable.setText("School:");
        distCombo.setAutoscrolls(true);
        distCombo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                distComboActionPerformed(evt);
            }
        });

        jLabel2.setText("District:");
        // Preselects the current year when it appears in the four-year list; a value not in the
        // list leaves the combo's default selection unchanged.
        yearCombo.setSelectedItem(schoolYearS);
        YLable.setHorizontalAlignment(SwingConstants.LEFT);
        YLable.setText("Year:");
        jLabel1.setText("Display Load");
        jPanel1.setBackground(new Color(102, 153, 153));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        setupokButton.setText("OK");
        setupokButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setupokButtonActionPerformed(evt);
            }
        });

        jPanel1.add(setupokButton);
        setupcancelButton.setText("CANCEL");
        setupcancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setupcancelButtonActionPerformed(evt);
            }
        });

        jPanel1.add(setupcancelButton);
        GroupLayout setUpMainLayout = new GroupLayout(setUpMain);
        setUpMain.setLayout(setUpMainLayout);
        setUpMainLayout.setHorizontalGroup(setUpMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(setUpMainLayout.createSequentialGroup().addContainerGap().addGroup(setUpMainLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel1).addComponent(PerLable).addComponent(SemLable).addComponent(schLable).addComponent(jLabel2).addComponent(YLable)).addGap(18, 18, 18).addGroup(setUpMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(setUpMainLayout.createSequentialGroup().addComponent(OffPeriodsRadio).addGap(18, 18, 18).addComponent(WorkPeriodsRadio)).addComponent(schCombo, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE).addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE).addComponent(distCombo, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE).addComponent(SemCombo, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE).addComponent(PerCombo, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 436, Short.MAX_VALUE));
        setUpMainLayout.setVerticalGroup(setUpMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(setUpMainLayout.createSequentialGroup().addContainerGap().addGroup(setUpMainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(YLable, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE).addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(setUpMainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(distCombo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(setUpMainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(schLable, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(schCombo, GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(setUpMainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(SemLable, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE).addComponent(SemCombo, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addGroup(setUpMainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(PerLable).addComponent(PerCombo, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addGroup(setUpMainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel1).addComponent(OffPeriodsRadio).addComponent(WorkPeriodsRadio)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(219, 219, 219)));
        GroupLayout SetUpDialLayout = new GroupLayout(SetUpDial.getContentPane());
        SetUpDial.getContentPane().setLayout(SetUpDialLayout);
        SetUpDialLayout.setHorizontalGroup(SetUpDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(setUpMain, GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE));
        SetUpDialLayout.setVerticalGroup(SetUpDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(setUpMain, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE));
        // Teacher list dialog, 1050 by 540 at the screen origin, with the table in the centre and
        // Print and Close below it.
        ListDial.setBounds(new Rectangle(0, 0, 1050, 540));
        ListDial.setMinimumSize(new Dimension(385, 465));
        LPanel.setBackground(new Color(102, 153, 153));
        LPanel.setPreferredSize(new Dimension(400, 300));
        LPanel.setLayout(new BorderLayout());
        listButtonPanel.setBackground(new Color(102, 153, 153));
        listButtonPanel.setBorder(BorderFactory.createEtchedBorder());
        PrintList.setText("Print");
        PrintList.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                PrintListActionPerformed(evt);
            }
        });

        listButtonPanel.add(PrintList);
        CloseListB.setText("Close");
        CloseListB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                CloseListBActionPerformed(evt);
            }
        });

        listButtonPanel.add(CloseListB);
        LPanel.add(listButtonPanel, BorderLayout.PAGE_END);

        TabPanel.setBackground(new Color(102, 153, 153));
        TabPanel.setPreferredSize(new Dimension(200, 450));
        TabPanel.setLayout(new GridLayout(1, 1));
        TeacherScroll.setMinimumSize(new Dimension(375, 400));
        TeacherScroll.setPreferredSize(new Dimension(600, 200));
        TabPanel.add(TeacherScroll);

        LPanel.add(TabPanel, BorderLayout.CENTER);

        GroupLayout ListDialLayout = new GroupLayout(ListDial.getContentPane());
        ListDial.getContentPane().setLayout(ListDialLayout);
        ListDialLayout.setHorizontalGroup(ListDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(LPanel, GroupLayout.DEFAULT_SIZE, 736, Short.MAX_VALUE));
        ListDialLayout.setVerticalGroup(ListDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(LPanel, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE));
        // The student list dialog opens 300 pixels lower than the teacher list and has the same
        // centre table and Print and Close buttons.
        StudentDial.setBounds(new Rectangle(0, 300, 950, 540));
        StudentDial.setMinimumSize(new Dimension(385, 465));
        SPanel.setBackground(new Color(102, 153, 153));
        SPanel.setPreferredSize(new Dimension(400, 300));
        SPanel.setLayout(new BorderLayout());
        listButtonPanel1.setBackground(new Color(102, 153, 153));
        listButtonPanel1.setBorder(BorderFactory.createEtchedBorder());
        PrintList1.setText("Print");
        PrintList1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                PrintList1ActionPerformed(evt);
            }
        });

        listButtonPanel1.add(PrintList1);
        CloseListB1.setText("Close");
        CloseListB1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                CloseListB1ActionPerformed(evt);
            }
        });

        listButtonPanel1.add(CloseListB1);
        SPanel.add(listButtonPanel1, BorderLayout.PAGE_END);

        TabPanel1.setBackground(new Color(102, 153, 153));
        TabPanel1.setPreferredSize(new Dimension(200, 450));
        TabPanel1.setLayout(new GridLayout(1, 1));
        StudentScroll.setMinimumSize(new Dimension(375, 400));
        StudentScroll.setPreferredSize(new Dimension(600, 200));
        TabPanel1.add(StudentScroll);

        SPanel.add(TabPanel1, BorderLayout.CENTER);

        GroupLayout StudentDialLayout = new GroupLayout(StudentDial.getContentPane());
        StudentDial.getContentPane().setLayout(StudentDialLayout);
        StudentDialLayout.setHorizontalGroup(StudentDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(SPanel, GroupLayout.DEFAULT_SIZE, 736, Short.MAX_VALUE));
        StudentDialLayout.setVerticalGroup(StudentDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(SPanel, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE));
        // Initial chart dialog; MakeGraph replaces it with a new dialog each time it draws.
        ChartDial.setAlwaysOnTop(true);
        ChartDial.setBounds(new Rectangle(0, 0, 450, 400));
        ChartDial.setMinimumSize(new Dimension(450, 400));
        graphType.setBackground(new Color(102, 153, 153));
        graphType.setBorder(BorderFactory.createEtchedBorder());
        // A 2 by 5 grid holds the nine chart buttons. MakeGraph moves this same panel into each
        // new chart dialog it creates.
        graphType.setLayout(new GridLayout(2, 5));
        graphSem1.setText("Sem 1");
        graphSem1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                graphSem1ActionPerformed(evt);
            }
        });

        graphType.add(graphSem1);
        graphSem2.setText("Sem 2");
        graphSem2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                graphSem2ActionPerformed(evt);
            }
        });

        graphType.add(graphSem2);
        graphSem3.setText("Sem 3");
        graphSem3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                graphSem3ActionPerformed(evt);
            }
        });

        graphType.add(graphSem3);
        graphSem4.setText("Sem 4");
        graphSem4.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                graphSem4ActionPerformed(evt);
            }
        });

        graphType.add(graphSem4);
        PrintChartB.setText("Print");
        PrintChartB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                PrintChartBActionPerformed(evt);
            }
        });

        graphType.add(PrintChartB);
        barButton.setText("Bar");
        barButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                barButtonActionPerformed(evt);
            }
        });

        graphType.add(barButton);
        pieButton.setText("Pie");
        pieButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                pieButtonActionPerformed(evt);
            }
        });

        graphType.add(pieButton);
        ReSizeB.setText("Resize");
        ReSizeB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ReSizeBActionPerformed(evt);
            }
        });

        graphType.add(ReSizeB);
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        graphType.add(closeButton);
        ChartDial.getContentPane().add(graphType, BorderLayout.SOUTH);

        // Closing the frame from its window border disposes it without running the QUIT handler's
        // field resets.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setBounds(new Rectangle(0, 0, 800, 615));
        setMinimumSize(new Dimension(800, 615));
        bottom.setBackground(new Color(102, 153, 153));
        bottom.setPreferredSize(new Dimension(615, 800));
        bottom.setLayout(new BorderLayout());
        buttonPanel.setBackground(new Color(102, 153, 153));
        buttonPanel.setBorder(BorderFactory.createEtchedBorder());
        printB.setText("PRINT");
        printB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                printBActionPerformed(evt);
            }
        });

        buttonPanel.add(printB);
        setupB.setText("SETUP");
        setupB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setupBActionPerformed(evt);
            }
        });

        buttonPanel.add(setupB);
        helpB.setText("HELP");
        helpB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                helpBActionPerformed(evt);
            }
        });

        buttonPanel.add(helpB);
        termsB.setText("TERMS");
        termsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                termsBActionPerformed(evt);
            }
        });

        buttonPanel.add(termsB);
        quitB.setText("QUIT");
        quitB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                quitBActionPerformed(evt);
            }
        });

        buttonPanel.add(quitB);
        bottom.add(buttonPanel, BorderLayout.PAGE_END);

        jSplitPane1.setBackground(new Color(102, 153, 153));
        // Divider at 250 pixels; getsetup and MakeGraph place and size the chart dialog from this
        // position.
        jSplitPane1.setDividerLocation(250);
        midTable.setBackground(new Color(102, 153, 153));
        midTable.setPreferredSize(new Dimension(340, 400));
        midTable.setLayout(new GridLayout(1, 0));
        jScrollPane1.setPreferredSize(new Dimension(350, 400));
        // Placeholder table of eight periods, which getPeriods replaces with one row for each
        // period the query returns. The anonymous model blocks editing in all five columns.
        jTable1.setModel(new DefaultTableModel(new Object[][]{{"Period 1", null, null, null, null}, {"Period 2", null, null, null, null}, {"Period 3", null, null, null, null}, {"Period 4", null, null, null, null}, {"Period 5", null, null, null, null}, {"Period 6", null, null, null, null}, {"Period 7", null, null, null, null}, {"Period 8", null, null, null, null}}, new String[]{"Period", "S1", "S2", "S3", "S4"}) {

            boolean[] canEdit = new boolean[]{false, false, false, false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        scUtility.applyFormat(courseWidths, courseColors, courseToolTips, jTable1);
        // The row loop sets the same renderer on each count column once for every row. The result
        // is one striping renderer per column from S1 to S4, and none at all if the table has no
        // rows.
        for (int j = 0; j < jTable1.getModel().getRowCount(); j++) {
            for (int h = 1; h < jTable1.getModel().getColumnCount(); h++) {
                try {
                    TableColumn column = jTable1.getColumnModel().getColumn(h);
                    scOffPdColorLoadCountCells renderer = new scOffPdColorLoadCountCells();
                    renderer = new scOffPdColorLoadCountCells();
                    column.setCellRenderer(renderer);
                } catch (Exception e) {
                    scUtility.out("scUtility.applyFormat() :" + e.toString());
                }
            }
        }
        jTable1.setFillsViewportHeight(true);
        jTable1.getTableHeader().setReorderingAllowed(false);
        // A click on a count cell opens the teacher list through jTable1MouseClicked.
        jTable1.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });

        jScrollPane1.setViewportView(jTable1);

        midTable.add(jScrollPane1);

        jSplitPane1.setLeftComponent(midTable);
        jPanel2.setBackground(new Color(102, 153, 153));
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 450, Short.MAX_VALUE));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 583, Short.MAX_VALUE));
        jSplitPane1.setRightComponent(jPanel2);

        bottom.add(jSplitPane1, BorderLayout.CENTER);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(bottom, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 710, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(bottom, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 627, Short.MAX_VALUE));
        pack();
    }//GEN-END:initComponents

    /**
     * Reads the distinct periods for MyDistrict, MySchool and MyYear into Period, resizes MyCount
     * to one five-column row per period, and rebuilds jTable1 with one "Period n" row each. Later
     * methods index MyCount by period number minus one and print or chart row i as period i + 1,
     * so the counts line up only when periods are numbered 1 to TotalPeriods. With no rows,
     * MyCount and TotalPeriods keep their previous values. Only SQLException is caught here; any
     * other exception reaches the caller.
     */
    private void getPeriods() {
        try {
            Period.clear();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        String val = " ";
        int x = 0;
        try {

            String SelS = " select distinct reperiod from resource where redistrict = ? and reschool = ? and reyear = ? order by reperiod;";

            PreparedStatement SPS = dl.prepareStatement(SelS, false);
            SPS.setString(1, MyDistrict);
            SPS.setString(2, MySchool);
            SPS.setString(3, MyYear);
            ResultSet report = SPS.executeQuery();
            x = 0;
            // first() moves to the first row and returns false for an empty result, so the
            // do-while body runs only when at least one row exists.
            if (report != null && report.first()) {
                do {
                    val = report.getString("reperiod");
                    Period.addElement(val);
                    x++;
                } while (report.next());

                // Column 0 is left unused so that semester numbers 1 to 4 index the array
                // directly.
                MyCount = new int[x][5];
                TotalPeriods = x;
            }
            if (report == null) {
                System.out.println("report is empty or null");
            }

            // The old scroll pane and table are detached first because a new JTable replaces
            // jTable1 below and needs its own renderers and click listener.
            try {
                midTable.remove(jScrollPane1);
            } catch (Exception exception) {
                exception.printStackTrace();
                System.out.println("Remove jSchollPane1");
            }

            try {
                jScrollPane1.remove(jTable1);
            } catch (Exception exception) {
                exception.printStackTrace();
                System.out.println("RemovejTable1");
            }

            Vector Colmaker = new Vector(1, 1);
            for (int a = 0; a < TotalPeriods; a++) {
                val = (String) Period.get(a);
                Vector plow = new Vector(1, 1);
                plow.add("Period " + val);
                plow.add(" ");
                plow.add(" ");
                plow.add(" ");
                plow.add(" ");
                Colmaker.add(plow);
            }



            Vector head = new Vector(1, 1);
            head.add("Period");
            head.add("S1");
            head.add("S2");
            head.add("S3");
            head.add("S4");

            jTable1 = new JTable(Colmaker, head);

            // Reapplies the widths, colours and tooltips, which belonged to the discarded table.
            scUtility.applyFormat(courseWidths, courseColors, courseToolTips, jTable1);


            for (int j = 0; j < jTable1.getModel().getRowCount(); j++) {
                for (int h = 1; h < jTable1.getModel().getColumnCount(); h++) {
                    try {
                        TableColumn column = jTable1.getColumnModel().getColumn(h);
                        scOffPdColorLoadCountCells renderer = new scOffPdColorLoadCountCells();
                        renderer = new scOffPdColorLoadCountCells();
                        column.setCellRenderer(renderer);
                    } catch (Exception e) {
                        scUtility.out("scUtility.applyFormat() :" + e.toString());
                    }
                }
            }
            jTable1.setFillsViewportHeight(true);
            jTable1.getTableHeader().setReorderingAllowed(false);
            // The click listener is added again because it belonged to the discarded table.
            jTable1.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent evt) {
                    jTable1MouseClicked(evt);
                }
            });

            jScrollPane1.setViewportView(jTable1);
            midTable.add(jScrollPane1);

            // Repaint and revalidate let the left pane lay out the new table after the swap.
            midTable.repaint();
            midTable.revalidate();
            jScrollPane1.repaint();
            jScrollPane1.revalidate();

        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds four school years, each written as two two-digit years, starting two years before
     * saveYrS, and wraps every value back under 100. For example "9900" gives 97, 98, 99, then 100
     * wraps to 0, producing "9798", "9899", "9900" and "0001".
     */
    private Vector getYears() {
        Vector yrsV = new Vector(1, 1);
        try {
            boolean useNextYrBool = false;
            //makes a list of four school years, starting two years before the current one.
            //If the current year is 0809, the list looks like this:
            //0607, 0708, 0809 and 0910.

            int lastyr = Integer.parseInt(saveYrS.substring(0, 2));
            if (lastyr < 12) {
                lastyr = 100 + lastyr;  //keeps the year from going negative below
            }

            lastyr = lastyr - 2;   //Go back 2 years
            for (int a = 0; a < 4; a++) //needs to make only 4 years in the list
            {
                if (lastyr >= 100) {
                    lastyr = lastyr - 100;
                }
                String stuyear = Integer.toString(lastyr);
                int yearLen = stuyear.length();
                // Pads on the left with zeros to two digits, so 6 becomes "06".
                for (int b = yearLen; b < 2; b++) {
                    stuyear = "0" + stuyear;
                }

                // The second half of each entry is the following year, wrapped the same way, so 99
                // is paired with 00.
                int nextyr = lastyr + 1;
                if (nextyr >= 100) {
                    nextyr = nextyr - 100;
                }

                String stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();
                for (int b = yearLen; b < 2; b++) {
                    stunyear = "0" + stunyear;
                }
                stuyear = stuyear + stunyear;

                if (stuyear == null) {
                    stuyear = "";
                }
                stuyear = stuyear.trim();
                yrsV.addElement(stuyear);
                lastyr = lastyr + 1;
            }
        } catch (Exception buildyrslist) {
            System.out.println("in method 'getYears()', exception buildyrslist is:  " + buildyrslist.toString());
            buildyrslist.printStackTrace();
            new showDialog(this.getContentPane(), "Problem building a list of year for the\nyear combo box.\n\nERROR:\n\n" + buildyrslist.toString(), true);
            yrsV.addElement(""); //place something in the vector to prevent an error
        }
        return yrsV;
    }

    /**
     * Shows the setup dialog near the frame's lower right corner, with the red help box to its
     * left on first use. It preselects the period choice from the last run and resets the chart to
     * normal size, as wide as the frame area right of the divider. It is called from the
     * constructor and from the SETUP button.
     */
    private void getsetup() {

        scu = new scUtility();

        try {
            // A new closing listener is added on every call. Closing the dialog from its window
            // border zeroes the counts and chart data through cleanup, closes the red box and
            // disposes the dialog; after several calls, every added listener runs.
            SetUpDial.addWindowListener(new WindowAdapter() {

                @Override
                public void windowClosing(WindowEvent e) {
                    try {
                        cleanup();
                        scu.closeAll();
                        SetUpDial.dispose();
                    } catch (Exception closesetupdia) {
                    }
                }
            });

            int xposI = 0;
            int yposI = 0;
            SetUpDial.setBounds(new Rectangle(0, 0, 450, 260));

            int high = this.getHeight();
            int wide = this.getWidth();
            double ypos = this.getLocation().getY();
            double xpos = this.getLocation().getX();
            // Anchors the dialog near the frame's lower right. For a frame at (0, 0) that is 800
            // by 615, x is 800 - 455 = 345 and y is 615 - 278 = 337; both are then kept at 2 or
            // more.
            xposI = (int) (wide + xpos - 455);
            yposI = (int) (high + ypos - 278);

            if (!showRed) {

                yposI -= 60;
            }
            if (xposI < 2) {
                xposI = 2;
            }
            if (yposI < 2) {
                yposI = 2;
            }


            SetUpDial.setLocation(xposI, yposI);
            if (showRed) {
                try {
                    // Loads this report's help text and shows it in a box 460 pixels wide, placed
                    // 480 pixels left of the dialog and as tall as the dialog.
                    String msg = scu.readFile("[scTeacherOffPeriods]");
                    scu.manualsetredBoxBool = true;
                    // Turns 90 percent of the dialog width into whole-number text by cutting at
                    // the decimal point; a dialog 450 wide gives "405.0" and then "405".
                    double sizeDbl = SetUpDial.getWidth() * .90;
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
                    int redwidthI = 480;
                    scu.xposI = SetUpDial.getX() - redwidthI;
                    scu.yposI = SetUpDial.getY();
                    scu.showRedBox(SetUpDial, msg, "TEACHER OFF PERIODS 06/20/2008 " + getVersion(), redwidthI - 20, SetUpDial.getHeight(), false, true);
                } catch (Exception showsetupDial) {
                    System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                    new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
                }
            }
            SetUpDial.setTitle("TEACHER OFF PERIODS Set Up Box");

            try {
                String selpdS = "";
                // MyPeriod 8 selects ALL, any other positive count selects that number, and 0
                // (before the first run) selects the last item, which is also ALL.
                if (MyPeriod == 8) {
                    selpdS = "ALL";
                } else if (MyPeriod > 0) {
                    selpdS = String.valueOf(MyPeriod);
                }
                if (selpdS == null) {
                    selpdS = "";
                }
                selpdS = selpdS.trim();
                if (!selpdS.equals("")) {
                    PerCombo.setSelectedItem(selpdS);
                } else {
                    PerCombo.setSelectedIndex(PerCombo.getItemCount() - 1);
                }
            } catch (Exception defpd) {
                defpd.printStackTrace();
            }


            SetUpDial.setVisible(true);
            SetUpDial.toFront();
            SetUpDial.enable();

            bBigGraph = false;
            // Worked size: an 800-wide frame with the divider at 250 and a 10-pixel divider gives
            // a chart 540 wide and 400 high.
            int T = jSplitPane1.getDividerLocation() + jSplitPane1.getDividerSize();
            int G = this.getWidth();
            graphL = G - T;
            graphH = 400;
            ChartDial.setSize(graphL, graphH);

        } catch (Exception showsetup) {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }

    /**
     * Returns the districts listed in the sponsor table for the selected year, or for saveYrS when
     * no year is selected. When the original school is "700", every district is returned;
     * otherwise only the original district, if the table lists it. A query failure shows a dialog
     * and returns whatever was collected, which may be nothing.
     */
    private Vector getDists() {
        Vector distV = new Vector(1, 1);

        try {
            String myyrS = "";
            try {
                // yearCombo is still null when the constructor calls this method, so the fallback
                // year is used then.
                if (yearCombo != null) {
                    myyrS = yearCombo.getSelectedItem().toString();
                }
            } catch (Exception getselyr) {
                getselyr.printStackTrace();
            }
            if (myyrS == null) {
                myyrS = "";
            }
            myyrS = myyrS.trim();
            if (myyrS.equals("")) {
                myyrS = saveYrS;
            }

            String nextSchNumS = "";
            String nextSchNameS = "";
            String mDistS = "";
            String queryS = "select distinct spdistrict from sponsor where spyear = ? ";
            System.out.println(queryS);
            ResultSet resSysfileRS = null;
            try {
                PreparedStatement distPS = dl.prepareStatement(queryS, false);
                distPS.setString(1, myyrS);
                resSysfileRS = distPS.executeQuery();
            } catch (Exception rsEx) {
                new showDialog(this.getContentPane(), "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out.println("queryS is: " + queryS);
                return distV;
            }

            try {
                if (resSysfileRS != null && resSysfileRS.first()) {
                    do {
                        mDistS = resSysfileRS.getString("spdistrict");
                        if (mDistS == null) {
                            mDistS = "";
                        }
                        mDistS = mDistS.trim();
                        // Empty district values are skipped, so the list never holds a blank
                        // entry.
                        if (!mDistS.equals("")) //has a district
                        {
                            if (origSchoolS.equals("700")) {
                                distV.addElement(mDistS);
                            } else if (!origSchoolS.equals("700")) //not the main office
                            {
                                if (mDistS.equals(origDistrictS)) {
                                    distV.addElement(mDistS);
                                }
                            }
                        }
                    } while (resSysfileRS.next());
                }
            } catch (Exception processRSEx) {
                new showDialog(this.getContentPane(), "Unable to get districts for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
            }

        } catch (Exception e) {
            new showDialog(this.getContentPane(), "Unable to get district numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
    }

    /**
     * Returns "number name" entries for the schools in the sponsor table for the selected year and
     * district. It falls back to saveYrS and origDistrictS when the combos are missing or have no
     * selection. Unless the original school is "700", only that school is kept. refreshschcombos
     * later strips the names.
     */
    private Vector getSchools() {
        Vector schoolsV = new Vector(1, 1);
        Container dpane = null;
        // Parent for error dialogs: the setup dialog once it exists, otherwise the frame.
        if (SetUpDial != null) {
            dpane = SetUpDial.getContentPane();
        } else {
            dpane = this.getContentPane();
        }
        try {
            String queryS = "";
            String yrS = "";
            String distfS = "";
            try {
                if (yearCombo != null) {
                    yrS = yearCombo.getSelectedItem().toString();
                }
            } catch (Exception getselyr) {
                getselyr.printStackTrace();
            }
            try {
                if (distCombo != null) {
                    distfS = distCombo.getSelectedItem().toString();
                }
            } catch (Exception getselfdist) {
                getselfdist.printStackTrace();
            }

            if (yrS == null) {
                yrS = "";
            }
            yrS = yrS.trim();
            if (yrS.equals("")) {
                yrS = saveYrS;
            }
            if (distfS == null) {
                distfS = "";
            }
            distfS = distfS.trim();
            if (distfS.equals("")) {
                distfS = origDistrictS;
            }

            queryS = "select distinct spschool,spname from sponsor where spyear = ? ";
            queryS = queryS + "and spdistrict = ? ";
            queryS = queryS + "order by spschool";
            ResultSet resSponsorRdbRS = null;
            try {
                PreparedStatement schPS = dl.prepareStatement(queryS, false);
                schPS.setString(1, yrS);
                schPS.setString(2, distfS);
                resSponsorRdbRS = schPS.executeQuery();
            } catch (Exception rsEx) {
                new showDialog(SetUpDial.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;
            }

            String nextSchNumS = "";
            String snameS = "";
            try {
                if (resSponsorRdbRS != null && resSponsorRdbRS.first()) {
                    do {
                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null) {
                            nextSchNumS = "";
                        }
                        nextSchNumS = nextSchNumS.trim();
                        snameS = resSponsorRdbRS.getString("spname");
                        if (snameS == null) {
                            snameS = "";
                        }
                        snameS = snameS.trim();
                        // Rows without a school number are skipped; an empty name leaves a
                        // trailing space in the entry.
                        if (!nextSchNumS.equals("")) //has a school
                        {
                            if (origSchoolS.equals("700")) {
                                schoolsV.addElement(nextSchNumS + " " + snameS);
                            } else if (!origSchoolS.equals("700")) {
                                if (nextSchNumS.equals(origSchoolS)) {
                                    schoolsV.addElement(nextSchNumS + " " + snameS);
                                }
                            }
                        }
                    } while (resSponsorRdbRS.next());
                }
            } catch (Exception processRSEx) {
                new showDialog(dpane, "Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }

        } catch (Exception e) {
            new showDialog(dpane, "Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }
        return schoolsV;
    }

    /**
     * Walks the resource rows for MyDistrict, MySchool and MyYear, ordered by staff number, period
     * and course, and checks each period in Period against the periods where the current teacher
     * has rows. A semester is busy in a period when any row there has a positive load in regp1 to
     * regp4. In Off mode each free semester adds one to MyCount and the staff ID to myMap; Work
     * mode counts busy semesters instead. Every teacher's rows also go into CMap for MakeList.
     * Needs Period filled and MyCount sized by getPeriods.
     */
    private void getTeachers() {
        Vector trash = new Vector(1, 1);
        Vector V1 = new Vector(8, 1);
        Vector V3 = new Vector(3, 1);

        Vector Teacher = new Vector(1, 1);
        Vector Row = new Vector(1, 1);
        int depth = 0;
        int MaxDepth = 0;
        int lastPer = 0;
        // The first teacher row holds the name, the ID and one cell per period, so period p goes
        // in column p + 1.
        for (int b = 0; b < TotalPeriods + 2; b++) {
            Row.add(" ");
        }
        key = "b";

        try {
            String SelS = "select distinct reteacher, restaffnum, reperiod, recourse, regp1, regp2,regp3, regp4 from resource where redistrict = ? and reschool = ? and reyear = ? order by restaffnum, reperiod, recourse;";

            PreparedStatement SPS = dl.prepareStatement(SelS, false);
            SPS.setString(1, MyDistrict);
            SPS.setString(2, MySchool);
            SPS.setString(3, MyYear);
            ResultSet report = SPS.executeQuery();

            // Placeholder starting values; the first result row overwrites each of them before any
            // comparison.
            String currentTeacher = "yaya";
            String newTeacher = "blabla";
            String newID = "000";
            String currentID = "111";
            String course = "tata";
            int load1 = 0;
            int load2 = 0;
            int load3 = 0;
            int load4 = 0;
            int ma = 0;
            // currentPer is the period being checked for the current teacher and ma is its index
            // in Period. With Period empty, this call throws and the catch below ends the method
            // with nothing counted.
            int currentPer = Integer.parseInt((String) Period.get(ma));
            int newPer = 1;
            boolean bSem1 = false;
            boolean bSem2 = false;
            boolean bSem3 = false;
            boolean bSem4 = false;
            boolean youaredone = false;

            // Reads the first row before the loop. An empty result makes these reads throw, so
            // nothing is counted.
            report.first();
            newTeacher = report.getString("reteacher");
            currentTeacher = newTeacher;
            newID = report.getString("restaffnum");
            if (newID == null) {
                newID = "";
            }
            newID = newID.trim();
            currentID = newID;
            course = report.getString("recourse");
            newPer = report.getInt("reperiod");
            load1 = report.getInt("regp1");
            load2 = report.getInt("regp2");
            load3 = report.getInt("regp3");
            load4 = report.getInt("regp4");
            Row.setElementAt(newTeacher, 0);
            Row.setElementAt(newID, 1);
            Row.setElementAt(course, newPer + 1);
            Teacher.add(depth, Row);
            lastPer = newPer;

            // In Off mode a semester counts in a period when the teacher has no row there, or only
            // rows whose load for that semester is zero.
            if (OffPeriodsRadio.isSelected()) { // We are doing Off Periods
                // Worked case: periods 1 to 4, MySemester 2, and teacher A with period 1 loads 1
                // and 1, then period 3 loads 1 and 0. Period 1 is busy in both semesters. Period 2
                // has no row, so S1 and S2 count. Period 3 counts only S2. When the next teacher's
                // row arrives, the trailing loop counts period 4 in S1 and S2.
                do {
                    // The held row belongs to the period being checked, so its loads, and those of
                    // any further rows for the same teacher and period, set the busy flags.
                    if (newPer == currentPer) // also do semester stuff here
                    {
                        do {
                            if (load1 > 0) {
                                bSem1 = true;
                            }
                            if (load2 > 0) {
                                bSem2 = true;
                            }
                            // Semester 3 and 4 flags are tracked only when MySemester is 4.
                            // Otherwise only S1 and S2 are filled.
                            if (MySemester == 4) { //if they want to see all the semesters
                                if (load3 > 0) {
                                    bSem3 = true;
                                }
                                if (load4 > 0) {
                                    bSem4 = true;
                                }

                            }

                            // Reads one row ahead. The new row is placed into the schedule rows at
                            // once, but its loads only set flags on a later pass, once its period
                            // is the one being checked.
                            if (report.next() == true) {
                                newTeacher = report.getString("reteacher");

                                newID = report.getString("restaffnum");
                                if (newID == null) {
                                    newID = "";
                                }
                                newID = newID.trim();
                                course = report.getString("recourse");
                                newPer = report.getInt("reperiod");
                                load1 = report.getInt("regp1");
                                load2 = report.getInt("regp2");
                                load3 = report.getInt("regp3");
                                load4 = report.getInt("regp4");

                                // Same teacher: a further row for the period placed last goes one
                                // schedule row lower, reusing an existing lower row when there is
                                // one; a row for a new period goes back to the top row.
                                if (newID.equalsIgnoreCase(currentID)) {
                                    if (newPer == lastPer) {
                                        if (depth == MaxDepth) {
                                            depth++;
                                            MaxDepth++;
                                            Row = new Vector(1, 1);
                                            // Extra rows have ten cells with blank name and ID,
                                            // which is enough for period columns up to 8.
                                            for (int b = 0; b < 10; b++) {
                                                Row.add(" ");
                                            }
                                            Row.setElementAt(course, newPer + 1);
                                            Teacher.add(depth, Row);
                                        } else {
                                            depth++;
                                            Row = new Vector(10, 1);
                                            Row = (Vector) Teacher.elementAt(depth);
                                            Row.setElementAt(course, newPer + 1);
                                            Teacher.setElementAt(Row, depth);
                                        }
                                    } else {
                                        depth = 0;
                                        Row = new Vector(10, 1);
                                        Row = (Vector) Teacher.elementAt(depth);
                                        Row.setElementAt(course, newPer + 1);
                                        Teacher.setElementAt(Row, depth);
                                        lastPer = newPer;
                                    }
                                } else // new teacher
                                {
                                    if (currentID == null) {
                                        currentID = "";
                                    }
                                    currentID = currentID.trim();
                                    trash = (Vector) CMap.put(currentID, Teacher);

                                    depth = 0;
                                    MaxDepth = 0;
                                    Row = new Vector(1, 1);
                                    for (int b = 0; b < 10; b++) {
                                        Row.add(" ");
                                    }
                                    Teacher = new Vector(1, 1);
                                    Row.setElementAt(newTeacher, 0);
                                    Row.setElementAt(newID, 1);
                                    Row.setElementAt(course, newPer + 1);
                                    Teacher.add(depth, Row);
                                    lastPer = newPer;
                                }

                            } else {
                                trash = (Vector) CMap.put(currentID, Teacher); // CMap gets the data here

                                if (!bSem1) //add to the count if teacher has the ability to teach on off periods
                                {
                                    // Index currentPer - 1 relies on period numbers starting at 1
                                    // with no gaps.
                                    MyCount[currentPer - 1][1] = MyCount[currentPer - 1][1] + 1;
                                    key = Integer.toString(currentPer) + "1";

                                    V1 = (Vector) myMap.get(key);
                                    if (V1 == null) {
                                        V1 = new Vector(1, 1);
                                    }
                                    V1.addElement(currentID);

                                    trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                }
                                if (!bSem2) //add to the count if teacher has the ability to teach on off periods
                                {
                                    MyCount[currentPer - 1][2] = MyCount[currentPer - 1][2] + 1;
                                    key = Integer.toString(currentPer) + "2";

                                    V1 = (Vector) myMap.get(key);
                                    if (V1 == null) {
                                        V1 = new Vector(1, 1);
                                    }
                                    V1.addElement(currentID);

                                    trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                }
                                if (MySemester == 4) {
                                    if (!bSem3) {
                                        MyCount[currentPer - 1][3] = MyCount[currentPer - 1][3] + 1;
                                        key = Integer.toString(currentPer) + "3";
                                        V1 = (Vector) myMap.get(key);
                                        if (V1 == null) {
                                            V1 = new Vector(1, 1);
                                        }
                                        V1.addElement(currentID);
                                        trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                    }
                                    if (!bSem4) {
                                        MyCount[currentPer - 1][4] = MyCount[currentPer - 1][4] + 1;
                                        key = Integer.toString(currentPer) + "4";
                                        V1 = (Vector) myMap.get(key);
                                        if (V1 == null) {
                                            V1 = new Vector(1, 1);
                                        }
                                        V1.addElement(currentID);
                                        trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                    }
                                }
                                bSem1 = true; // end of the result set, set the flags and the ids so everything stops
                                bSem2 = true;
                                bSem3 = true;
                                bSem4 = true;
                                newTeacher = "null";
                                newID = "null";
                                youaredone = true;
                            }
                        } while (newID.equalsIgnoreCase(currentID) && newPer == currentPer);

                        // After the inner loop the checked period is complete for this teacher, so
                        // each semester without load adds the teacher to that cell. The flags are
                        // then cleared for the next period.
                        if (!bSem1) //add to the count if teacher has the ability to teach on off periods
                        {
                            MyCount[currentPer - 1][1] = MyCount[currentPer - 1][1] + 1;
                            key = Integer.toString(currentPer) + "1";

                            V1 = (Vector) myMap.get(key);
                            if (V1 == null) {
                                V1 = new Vector(1, 1);
                            }
                            V1.addElement(currentID);

                            trash = (Vector) myMap.put(key, V1); //add the data into the map here
                        }
                        if (!bSem2) //add to the count if teacher has the ability to teach on off periods
                        {
                            MyCount[currentPer - 1][2] = MyCount[currentPer - 1][2] + 1;
                            key = Integer.toString(currentPer) + "2";

                            V1 = (Vector) myMap.get(key);
                            if (V1 == null) {
                                V1 = new Vector(1, 1);
                            }
                            V1.addElement(currentID);

                            trash = (Vector) myMap.put(key, V1); //add the data into the map here
                        }
                        if (MySemester == 4) {
                            if (!bSem3) {
                                MyCount[currentPer - 1][3] = MyCount[currentPer - 1][3] + 1;
                                key = Integer.toString(currentPer) + "3";

                                V1 = (Vector) myMap.get(key);
                                if (V1 == null) {
                                    V1 = new Vector(1, 1);
                                }
                                V1.addElement(currentID);

                                trash = (Vector) myMap.put(key, V1); //add the data into the map here
                            }
                            if (!bSem4) {
                                MyCount[currentPer - 1][4] = MyCount[currentPer - 1][4] + 1;
                                key = Integer.toString(currentPer) + "4";

                                V1 = (Vector) myMap.get(key);
                                if (V1 == null) {
                                    V1 = new Vector(1, 1);
                                }
                                V1.addElement(currentID);

                                trash = (Vector) myMap.put(key, V1); //add the data into the map here
                            }
                        }
                        bSem1 = false;
                        bSem2 = false;
                        bSem3 = false;
                        bSem4 = false;
                        // Same teacher with a row for a later period: the walk moves to the next
                        // entry of Period, which the outer loop then either matches or counts as
                        // free.
                        if (newID.equalsIgnoreCase(currentID) && newPer != currentPer) {
                            ma = ma + 1;
                            currentPer = currentPer = Integer.parseInt((String) Period.get(ma));
                        }
                        if (!newID.equalsIgnoreCase(currentID)) {
                            // the teacher changed, so the remaining periods are all off periods
                            for (int P = currentPer + 1; P <= MyPeriod; P++) {

                                MyCount[P - 1][1] = MyCount[P - 1][1] + 1;
                                key = Integer.toString(P) + "1";

                                V1 = (Vector) myMap.get(key);
                                if (V1 == null) {
                                    V1 = new Vector(1, 1);
                                }
                                V1.addElement(currentID);

                                trash = (Vector) myMap.put(key, V1); //add the data into the map here

                                MyCount[P - 1][2] = MyCount[P - 1][2] + 1;
                                key = Integer.toString(P) + "2";

                                V1 = (Vector) myMap.get(key);
                                if (V1 == null) {
                                    V1 = new Vector(1, 1);
                                }
                                V1.addElement(currentID);

                                trash = (Vector) myMap.put(key, V1); //add the data into the map here

                                if (MySemester == 4) {
                                    MyCount[P - 1][3] = MyCount[P - 1][3] + 1;
                                    key = Integer.toString(P) + "3";

                                    V1 = (Vector) myMap.get(key);
                                    if (V1 == null) {
                                        V1 = new Vector(1, 1);
                                    }
                                    V1.addElement(currentID);

                                    trash = (Vector) myMap.put(key, V1); //add the data into the map here

                                    MyCount[P - 1][4] = MyCount[P - 1][4] + 1;
                                    key = Integer.toString(P) + "4";

                                    V1 = (Vector) myMap.get(key);
                                    if (V1 == null) {
                                        V1 = new Vector(1, 1);
                                    }
                                    V1.addElement(currentID);

                                    trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                }

                            }

                            // Restarts at the first period for the new teacher, whose first row is
                            // already held in newPer and the load variables.
                            currentPer = 1;
                            ma = 0;
                            currentPer = currentPer = Integer.parseInt((String) Period.get(ma));
                            currentTeacher = newTeacher;
                            currentID = newID;
                        }
                    } else { // the teacher has no course in this period, so it is an off period
                        // Every shown semester counts here because the teacher has no row at all
                        // for this period.
                        MyCount[currentPer - 1][1] = MyCount[currentPer - 1][1] + 1;
                        key = Integer.toString(currentPer) + "1";

                        V1 = (Vector) myMap.get(key);
                        if (V1 == null) {
                            V1 = new Vector(1, 1);
                        }
                        V1.addElement(currentID);

                        trash = (Vector) myMap.put(key, V1); //add the data into the map here

                        MyCount[currentPer - 1][2] = MyCount[currentPer - 1][2] + 1;
                        key = Integer.toString(currentPer) + "2";

                        V1 = (Vector) myMap.get(key);
                        if (V1 == null) {
                            V1 = new Vector(1, 1);
                        }
                        V1.addElement(currentID);

                        trash = (Vector) myMap.put(key, V1); //add the data into the map here

                        if (MySemester == 4) {
                            MyCount[currentPer - 1][3] = MyCount[currentPer - 1][3] + 1;
                            key = Integer.toString(currentPer) + "3";

                            V1 = (Vector) myMap.get(key);
                            if (V1 == null) {
                                V1 = new Vector(1, 1);
                            }
                            V1.addElement(currentID);

                            trash = (Vector) myMap.put(key, V1); //add the data into the map here

                            MyCount[currentPer - 1][4] = MyCount[currentPer - 1][4] + 1;
                            key = Integer.toString(currentPer) + "4";

                            V1 = (Vector) myMap.get(key);
                            if (V1 == null) {
                                V1 = new Vector(1, 1);
                            }
                            V1.addElement(currentID);

                            trash = (Vector) myMap.put(key, V1); //add the data into the map here
                        }
                        // While the held row still belongs to this teacher, the walk moves to the
                        // next period; otherwise it restarts at index 0 with currentPer set to 1
                        // for the new teacher.
                        if (newID.equalsIgnoreCase(currentID)) {
                            ma = ma + 1;
                            currentPer = currentPer = Integer.parseInt((String) Period.get(ma));

                        } else {
                            ma = 0;
                            currentPer = currentPer = Integer.parseInt((String) Period.get(ma));
                            currentPer = 1;
                            currentTeacher = newTeacher;
                            currentID = newID;
                        }
                    }

                } while (!youaredone);
            } else { //we are doing Work Periods
                // Work mode repeats the Off walk but adds a teacher to a cell only for semesters
                // with load, and skips periods without rows. With the teacher A data from the Off
                // example, A adds to period 1 in S1 and S2 and to period 3 in S1.
                do {

                    if (newPer == currentPer) // also do semester stuff here
                    {
                        do {
                            if (load1 > 0) {
                                bSem1 = true;
                            }
                            if (load2 > 0) {
                                bSem2 = true;
                            }
                            if (MySemester == 4) {
                                if (load3 > 0) {
                                    bSem3 = true;
                                }
                                if (load4 > 0) {
                                    bSem4 = true;
                                }

                            }

                            if (report.next() == true) {
                                newTeacher = report.getString("reteacher");

                                newID = report.getString("restaffnum");
                                if (newID == null) {
                                    newID = "";
                                }
                                newID = newID.trim();
                                course = report.getString("recourse");
                                newPer = report.getInt("reperiod");
                                load1 = report.getInt("regp1");
                                load2 = report.getInt("regp2");
                                load3 = report.getInt("regp3");
                                load4 = report.getInt("regp4");

                                if (newID.equalsIgnoreCase(currentID)) {
                                    if (newPer == lastPer) {
                                        if (depth == MaxDepth) {
                                            depth++;
                                            MaxDepth++;
                                            Row = new Vector(1, 1);
                                            for (int b = 0; b < 10; b++) {
                                                Row.add(" ");
                                            }
                                            Row.setElementAt(course, newPer + 1);
                                            Teacher.add(depth, Row);
                                        } else {
                                            depth++;
                                            Row = new Vector(10, 1);
                                            Row = (Vector) Teacher.elementAt(depth);
                                            Row.setElementAt(course, newPer + 1);
                                            Teacher.setElementAt(Row, depth);
                                        }
                                    } else {
                                        depth = 0;
                                        Row = new Vector(10, 1);
                                        Row = (Vector) Teacher.elementAt(depth);
                                        Row.setElementAt(course, newPer + 1);
                                        Teacher.setElementAt(Row, depth);
                                        lastPer = newPer;
                                    }
                                } else // new teacher
                                {
                                    if (currentID == null) {
                                        currentID = "";
                                    }
                                    currentID = currentID.trim();
                                    trash = (Vector) CMap.put(currentID, Teacher);

                                    depth = 0;
                                    MaxDepth = 0;
                                    Row = new Vector(1, 1);
                                    for (int b = 0; b < 10; b++) {
                                        Row.add(" ");
                                    }
                                    Teacher = new Vector(1, 1);
                                    Row.setElementAt(newTeacher, 0);
                                    Row.setElementAt(newID, 1);
                                    Row.setElementAt(course, newPer + 1);
                                    Teacher.add(depth, Row);
                                    lastPer = newPer;

                                }

                            } else {
                                // End of results: stores the last teacher, counts the busy
                                // semesters of the checked period and returns. youaredone stays
                                // false in Work mode, so this return is the loop's normal exit.
                                trash = (Vector) CMap.put(currentID, Teacher); // CMap gets the data here

                                if (bSem1) //count the teacher as working this period
                                {
                                    MyCount[currentPer - 1][1] = MyCount[currentPer - 1][1] + 1;
                                    key = Integer.toString(currentPer) + "1";

                                    V1 = (Vector) myMap.get(key);
                                    if (V1 == null) {
                                        V1 = new Vector(1, 1);
                                    }
                                    V1.addElement(currentID);

                                    trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                    bSem1 = false;
                                }
                                if (bSem2) //count the teacher as working this period
                                {
                                    MyCount[currentPer - 1][2] = MyCount[currentPer - 1][2] + 1;
                                    key = Integer.toString(currentPer) + "2";

                                    V1 = (Vector) myMap.get(key);
                                    if (V1 == null) {
                                        V1 = new Vector(1, 1);
                                    }
                                    V1.addElement(currentID);

                                    trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                    bSem2 = false;
                                }
                                if (MySemester == 4) {
                                    if (bSem3) {
                                        MyCount[currentPer - 1][3] = MyCount[currentPer - 1][3] + 1;
                                        key = Integer.toString(currentPer) + "3";
                                        V1 = (Vector) myMap.get(key);
                                        if (V1 == null) {
                                            V1 = new Vector(1, 1);
                                        }
                                        V1.addElement(currentID);
                                        trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                        bSem3 = false;
                                    }
                                    if (bSem4) {
                                        MyCount[currentPer - 1][4] = MyCount[currentPer - 1][4] + 1;
                                        key = Integer.toString(currentPer) + "4";
                                        V1 = (Vector) myMap.get(key);
                                        if (V1 == null) {
                                            V1 = new Vector(1, 1);
                                        }
                                        V1.addElement(currentID);
                                        trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                        bSem4 = false;
                                    }
                                }
                                return; // end of the result set
                            }
                        } while (newID.equalsIgnoreCase(currentID) && newPer == currentPer);
                        // Busy semesters of the finished period are counted, and each flag is
                        // cleared as it is used.
                        if (bSem1) //count the teacher as working this period
                        {
                            MyCount[currentPer - 1][1] = MyCount[currentPer - 1][1] + 1;
                            key = Integer.toString(currentPer) + "1";

                            V1 = (Vector) myMap.get(key);
                            if (V1 == null) {
                                V1 = new Vector(1, 1);
                            }
                            V1.addElement(currentID);

                            trash = (Vector) myMap.put(key, V1); //add the data into the map here
                            bSem1 = false;
                        }
                        if (bSem2) //count the teacher as working this period
                        {
                            MyCount[currentPer - 1][2] = MyCount[currentPer - 1][2] + 1;
                            key = Integer.toString(currentPer) + "2";

                            V1 = (Vector) myMap.get(key);
                            if (V1 == null) {
                                V1 = new Vector(1, 1);
                            }
                            V1.addElement(currentID);

                            trash = (Vector) myMap.put(key, V1); //add the data into the map here
                            bSem2 = false;
                        }
                        if (MySemester == 4) {
                            if (bSem3) {
                                MyCount[currentPer - 1][3] = MyCount[currentPer - 1][3] + 1;
                                key = Integer.toString(currentPer) + "3";
                                V1 = (Vector) myMap.get(key);
                                if (V1 == null) {
                                    V1 = new Vector(1, 1);
                                }
                                V1.addElement(currentID);
                                trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                bSem3 = false;
                            }
                            if (bSem4) {
                                MyCount[currentPer - 1][4] = MyCount[currentPer - 1][4] + 1;
                                key = Integer.toString(currentPer) + "4";
                                V1 = (Vector) myMap.get(key);
                                if (V1 == null) {
                                    V1 = new Vector(1, 1);
                                }
                                V1.addElement(currentID);
                                trash = (Vector) myMap.put(key, V1); //add the data into the map here
                                bSem4 = false;
                            }
                        }

                        if (newID.equalsIgnoreCase(currentID) && newPer != currentPer) {
                            ma = ma + 1;
                            currentPer = currentPer = Integer.parseInt((String) Period.get(ma));
                        }

                        if (!newID.equalsIgnoreCase(currentID)) {    // Have we advanced to a new teacher
                            currentTeacher = newTeacher;
                            currentID = newID;
                            currentPer = 1;
                            ma = 0;
                            currentPer = currentPer = Integer.parseInt((String) Period.get(ma));
                        }
                    } else {
                        ma = ma + 1;
                        currentPer = currentPer = Integer.parseInt((String) Period.get(ma));
                    }

                } while (!youaredone);
            }


        } catch (SQLException sQLException) {
            System.out.println("getTeacher Exception");
            sQLException.printStackTrace();
        } catch (Exception getteaserr) {
            getteaserr.printStackTrace();
        }
    }

    /**
     * Clears all count cells, then copies MyCount into jTable1 for the first MyPeriod rows and the
     * first MySemester columns. A zero shows as an empty cell, which jTable1MouseClicked treats as
     * not clickable; for example MyCount[2][1] = 4 shows "4" in the third row under S1.
     */
    private void PopulateTable() {
        int value = 1;
        String values = "none";

        cleanCountTable();

        for (int e = 1; e <= MySemester; e++) {
            for (int i = 0; i < MyPeriod; i++) {

                value = MyCount[i][e];
                values = Integer.toString(value);
                if (value < 1) {
                    values = "";
                }
                jTable1.setValueAt(values, i, e);
            }
        }

    }

    /**
     * Blanks columns S1 to S4 in every row, so counts from an earlier run with more semesters do
     * not remain.
     */
    private void cleanCountTable() {
        String values = "";
        int what = jTable1.getRowCount();
        for (int e = 1; e <= 4; e++) {
            for (int i = 0; i < what; i++) {
                jTable1.setValueAt(values, i, e);
            }
        }
    }

    /**
     * Resets the current run's counts, ID lists and chart data when the setup dialog is closed
     * from its window border. Only the cells within MySemester and MyPeriod are zeroed, and CMap
     * is left as it is.
     */
    private void cleanup() {

        for (int e = 1; e <= MySemester; e++) {
            for (int i = 0; i < MyPeriod; i++) {
                MyCount[i][e] = 0;
            }

        }

        myMap.clear();

        chartP = null;
        datasetB.clear();
        datasetP.clear();

    }

    /**
     * Builds the teacher list for the clicked count cell. It looks up the staff IDs under the
     * myMap key period + semester, appends every CMap row of each of those teachers, and shows
     * them in ListDial with one column per shown period. For example, clicking row index 2 under
     * S2 when Period holds "1", "2", "3" reads key "32".
     */
    private void MakeList() {

        try {

            key = "t";

            int B = 0;
            // The row index is turned into the real period number, so the key matches the ones
            // built in getTeachers.
            B = Integer.parseInt((String) Period.get(MouseRow));
            key = Integer.toString(B) + Integer.toString(MouseCol);

            Vector List = (Vector) myMap.get(key);
            if (List == null) {
                List = new Vector(1, 1);
            }

            namesV = new Vector(1, 1);
            int cI = 0;
            try {
                // Each listed ID adds all of that teacher's rows, so an ID listed twice shows its
                // rows twice; an ID missing from CMap adds nothing.
                for (cI = 0; cI < List.size(); cI++) {
                    Vector T = new Vector(1, 1);
                    String keyS = List.elementAt(cI).toString();
                    if (keyS == null) {
                        keyS = "";
                    }
                    keyS = keyS.trim();
                    if (!keyS.equals("")) {
                        T = (Vector) CMap.get(keyS);

                        if (T == null || T.size() < 1) {
                        } else {
                            int size = T.size();
                            for (int s = 0; s < size; s++) {


                                Vector R = new Vector(1, 1);
                                R = (Vector) T.get(s);
                                namesV.add(R);
                            }
                        }
                    }
                }
            } catch (Exception parsenames) {
                parsenames.printStackTrace();
            }

            if (namesV == null) {
                namesV = new Vector(1, 1);
            }
            // An empty result still gets one blank row, so the table has something to show.
            if (namesV.size() < 1) {
                Vector Tem = new Vector(1, 1);
                Tem.addElement("");
                namesV.addElement(Tem);
            }
            String headS = "Teacher Name";
            if (headS == null) {
                headS = "";
            }
            headS = headS.trim();

            Vector headV = new Vector(1, 1);
            headV.addElement(headS);
            headV.addElement("Staff ID");
            // The headers are the name, the staff ID and the first MyPeriod periods;
            // DefaultTableModel sizes each row to the header count, so courses in later periods
            // are not shown.
            for (int i = 0; i < MyPeriod; i++) {
                headV.addElement("Period " + (String) Period.get(i));
            }
            try {
                TabPanel.remove(TeacherScroll);
            } catch (Exception exception) {
                exception.printStackTrace();
                System.out.println("Devour ");
            }
            // The sorter, not dm, becomes the table model, so ListTable.getModel() returns the
            // sorter.
            DefaultTableModel dm = new DefaultTableModel(namesV, headV);
            myTableSort = new TableSorter(dm);
            ListTable = new JTable(myTableSort);
            List2 = ListTable;
            try {
                TableColumn tc = ListTable.getColumnModel().getColumn(0);
                tc.setMinWidth(70);
                tc.setMaxWidth(600);
                tc.setPreferredWidth(95);
                tc.setWidth(95);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }
            int Q = ListTable.getColumnCount();
            int[] teachWidths = new int[Q];
            for (int i = 0; i < Q; i++) {
                teachWidths[i] = 95;
            }


            Color[] teachColors = new Color[Q];
            // The name and staff ID columns are yellow; the period columns are white and get the
            // striping renderer below.
            teachColors[0] = scUtility.YELLOW;
            teachColors[1] = scUtility.YELLOW;

            for (int i = 2; i < Q; i++) {
                teachColors[i] = Color.white;
            }

            String[] teaToolTips = new String[Q];

            teaToolTips[0] = "Teacher Name";
            teaToolTips[1] = "Staff ID";


            for (int i = 2; i < Q; i++) {
                teaToolTips[i] = "Courses in Period #";
            }


            scUtility.applyFormat(teachWidths, teachColors, teaToolTips, ListTable);

            for (int j = 0; j < ListTable.getModel().getRowCount(); j++) {
                for (int h = 2; h < ListTable.getModel().getColumnCount(); h++) {
                    try {
                        TableColumn column = ListTable.getColumnModel().getColumn(h);
                        scOffPdColorLoadCountCells renderer = new scOffPdColorLoadCountCells();
                        renderer = new scOffPdColorLoadCountCells();
                        column.setCellRenderer(renderer);
                    } catch (Exception e) {
                        scUtility.out("scUtility.applyFormat() :" + e.toString());
                    }
                }
            }

            ListTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent evt) {
                    ListTableMouseClicked(evt);
                }
            });

            TeacherScroll.setViewportView(ListTable);
            TabPanel.add(TeacherScroll);
            TabPanel.repaint();
            TabPanel.revalidate();
            TeacherScroll.repaint();
            TeacherScroll.revalidate();

            // Example title: in Off mode, a click under S2 on the row for period "3" with a count
            // of 5 gives "Teacher Schedule Off Periods For Semester 2 Period 3 (CNT:  5)".
            String semheadS = String.valueOf(MouseCol);
            if (semheadS == null) {
                semheadS = "";
            }
            semheadS = semheadS.trim();
            String cntS = "";
            try {
                cntS = jTable1.getModel().getValueAt(MouseRow, MouseCol).toString();
            } catch (Exception getcnt) {
                getcnt.printStackTrace();
            }
            if (cntS == null) {
                cntS = "";
            }
            cntS = cntS.trim();
            String Tito = "";
            if (OffPeriodsRadio.isSelected()) {
                Tito = "Teacher Schedule Off Periods For Semester ";
            }
            if (!OffPeriodsRadio.isSelected()) {
                Tito = "Teacher Schedule Work Periods For Semester ";
            }
            ListDial.setTitle(Tito + semheadS + " Period " + Period.get(MouseRow).toString() + " (CNT:  " + cntS + ")");
            ListDial.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Lists the students in MyCourse for period MyPer and semester MySem in MyYear, MyDistrict and
     * MySchool. Students with a leave date are kept only when that date is after the start of
     * today. The dialog title carries the teacher name found in the teacher list. The method also
     * sets the print widths that PrintList1 uses for the name and ethnic columns.
     */
    private void getStudents() {

        try {

            // Joins the schedule and student tables on school and student ID, so the year and
            // district are bound twice, once for each table.
            String SelS = "select distinct scsidno, scsec, stlname, stfname, stmidname, stethnic, stgender, stgrade from schedprd, stu0001 where scyear = ? and scdistrict = ? and scschool = ? and sccor = ? and scclsprd = ? and scgrdprd = ? and styear = ? and stdistrict = ? and stschool = scschool and stsidno = scsidno and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) order by scsec, stlname;";
            PreparedStatement SPS = dl.prepareStatement(SelS, false);
            SPS.setString(1, MyYear);
            SPS.setString(2, MyDistrict);
            SPS.setString(3, MySchool);
            SPS.setString(4, MyCourse);
            SPS.setString(5, MyPer);
            SPS.setString(6, MySem);
            SPS.setString(7, MyYear);
            SPS.setString(8, MyDistrict);
            // Formats today as MM/dd/yyyy to match the MM/DD/YYYY pattern of the query's to_date.
            Date asofDate = new Date();
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
            Date = df.format(asofDate);
            df = null;

            SPS.setString(9, Date);

            ResultSet report = SPS.executeQuery();


            // Widths start at 80. A name of 12 or more characters raises its column to 110, and
            // one of 20 or more to 148; a 15-character last name gives Maxlast 110.
            MaxSize = 80;
            Maxfirst = 80;
            Maxmid = 80;
            Maxlast = 80;

            Vector SList = new Vector(1, 1);
            String first = "a";
            String mid = "b";
            String last = "c";
            String StuID = "000";
            String grade = "0-0";
            String section = "0";
            String ethnic = "99";
            String gender = "U";
            // first() returns false when nothing matches, which leaves SList empty and the table
            // with no rows.
            if (report != null && report.first()) {

                do {

                    first = report.getString("stfname");
                    mid = report.getString("stmidname");
                    last = report.getString("stlname");
                    StuID = report.getString("scsidno");
                    grade = report.getString("stgrade");
                    section = report.getString("scsec");
                    ethnic = report.getString("stethnic");
                    gender = report.getString("stgender");

                    // widen the name columns for long names
                    if (first == null) {
                        first = "";
                    }
                    first = first.trim();
                    if (first.length() >= 12) {
                        Maxfirst = 110;
                    }
                    if (first.length() >= 20) {
                        Maxfirst = 148;
                    }
                    if (mid == null) {
                        mid = "";
                    }
                    mid = mid.trim();
                    if (mid.length() >= 12) {
                        Maxmid = 110;
                    }
                    if (mid.length() >= 20) {
                        Maxmid = 148;
                    }
                    if (last == null) {
                        last = "";
                    }
                    last = last.trim();
                    if (last.length() >= 12) {
                        Maxlast = 110;
                    }
                    if (last.length() >= 20) {
                        Maxlast = 148;
                    }
                    if (StuID == null) {
                        StuID = "";
                    }
                    StuID = StuID.trim();
                    if (grade == null) {
                        grade = "";
                    }
                    grade = grade.trim();
                    if (section == null) {
                        section = "";
                    }
                    section = section.trim();
                    if (ethnic == null) {
                        ethnic = "";
                    }
                    ethnic = ethnic.trim();
                    if (gender == null) {
                        gender = "";
                    }
                    gender = gender.trim();

                    Vector SRow = new Vector(1, 1);
                    SRow.add(last);
                    SRow.add(first);
                    SRow.add(mid);
                    SRow.add(StuID);
                    SRow.add(grade);
                    SRow.add(section);
                    // look up the ethnic description by its code
                    String ethdecS = ethnic;
                    try {
                        // The first entry whose first character equals the code replaces it with
                        // the whole trimmed entry; a code longer than one character never matches
                        // and is shown as it is. A description of 20 or more characters widens the
                        // print column to 130, and one of 25 or more to 148.
                        for (int vI = 0; vI < ethnicV.size(); vI++) {
                            if (ethnicV.elementAt(vI).toString().substring(0, 1).equals(ethnic)) {
                                ethdecS = ethnicV.elementAt(vI).toString().trim();
                                if (ethdecS.length() >= 20) {
                                    MaxSize = 130;
                                }
                                if (ethdecS.length() >= 25) {
                                    MaxSize = 148;
                                }
                                break;
                            }
                        }
                    } catch (Exception getethdesc) {
                        getethdesc.printStackTrace();
                    }
                    if (ethdecS == null) {
                        ethdecS = "";
                    }
                    ethdecS = ethdecS.trim();
                    SRow.add(ethdecS);
                    SRow.add(gender);
                    SList.add(SRow);

                } while (report.next() == true);
            } else {
                System.out.println("NO DATA IN RESULT SET");
            }

            // Detaches the old scroll pane so the new table can be placed in it.
            try {
                TabPanel1.remove(StudentScroll);
            } catch (Exception exception) {
                exception.printStackTrace();
                System.out.println("Devour ");
            }

            Vector headV = new Vector(1, 1);
            headV.addElement("Last Name");
            headV.addElement("First Name");
            headV.addElement("Middle Name");
            headV.addElement("Stu ID");
            headV.addElement("Gd");
            headV.addElement("Section");
            headV.addElement("Ethnic");
            headV.addElement("G");

            DefaultTableModel dm = new DefaultTableModel(SList, headV);
            StTableSort = new TableSorter(dm);
            StudentTable = new JTable(StTableSort);
            Student2 = StudentTable;

            scUtility.applyFormat(studentWidths, studentColors, stuToolTips, StudentTable);


            // Every student column, starting at 0, gets the striping renderer.
            for (int j = 0; j < StudentTable.getModel().getRowCount(); j++) {
                for (int h = 0; h < StudentTable.getModel().getColumnCount(); h++) {
                    try {
                        TableColumn column = StudentTable.getColumnModel().getColumn(h);
                        scOffPdColorLoadCountCells renderer = new scOffPdColorLoadCountCells();
                        renderer = new scOffPdColorLoadCountCells();
                        column.setCellRenderer(renderer);
                    } catch (Exception e) {
                        scUtility.out("scUtility.applyFormat() :" + e.toString());
                    }
                }
            }


            StudentScroll.setViewportView(StudentTable);
            TabPanel1.add(StudentScroll);
            TabPanel1.repaint();
            TabPanel1.revalidate();
            StudentScroll.repaint();
            StudentScroll.revalidate();
            // Extra course rows have a blank name cell, so the search starts at the clicked row
            // and moves up to the teacher's first row. If every cell up to row 0 is blank, the
            // blank text is used.
            int x = MRow;
            int y = 0;
            String stuff = "a";
            boolean find = false;
            try {
                // walk up the teacher list until a row with the teacher name is found
                while (find == false) {
                    stuff = ListTable.getModel().getValueAt(x, y).toString();
                    stuff = stuff.trim();
                    if (!stuff.equals("")) {
                        find = true;
                    } else {
                        if (x >= 1) {
                            x = x - 1;
                        } else {
                            break;
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                System.out.println("trying to get the teachername");
            }
            MyTeacher = stuff;
            if (MyTeacher == null) {
                MyTeacher = "";
            }
            MyTeacher = MyTeacher.trim();
            String semheadS = "Semester: " + MySem;
            if (semheadS == null) {
                semheadS = "";
            }
            semheadS = semheadS.trim();
            String Tito = "Student List for Teacher: ";
            StudentDial.setTitle(Tito + MyTeacher + " Course: " + MyCourse + "  " + semheadS + " Period: " + MyPer);
            StudentDial.setVisible(true);
        } catch (SQLException sQLException) {
            System.out.println("getStudent Exception");
            sQLException.printStackTrace();
        } catch (Exception getstuderr) {
            getstuderr.printStackTrace();
        }

    }

    /**
     * Returns the trimmed text with every comma removed, or an empty string for null; " 1,234 "
     * gives "1234".
     */
    private String fixstring(String instrS) {
        String strS = instrS;
        try {
            if (strS == null) {
                strS = "";
            } else {
                strS = strS.trim();
            }
            if (!strS.equals("")) {
                strS = strS.replaceAll(",", "");
            }
        } catch (Exception fixstr) {
            fixstr.printStackTrace();
            System.out.println("exception fixstr is:  " + fixstr.toString());
        }
        return strS;
    }

    /**
     * Reloads distCombo from getDists and selects, in order of preference, the district from the
     * last OK (tdistS), the original district, or the first entry. An empty list makes
     * setSelectedIndex(0) throw, and that exception is caught and printed.
     */
    private void refreshdistcombos() {
        try {
            Vector distsV = getDists();
            if (distsV == null) {
                distsV = new Vector(1, 1);
            }
            if (distCombo != null) {
                try {
                    distCombo.removeAllItems();
                } catch (Exception clearoldboxlist) {
                    System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }

            boolean containsuserDistBool = false;
            boolean containsorigDistBool = false;

            for (int tI = 0; tI < distsV.size(); tI++) {
                String distnoS = distsV.elementAt(tI).toString();
                if (distnoS == null) {
                    distnoS = "";
                }
                distnoS = distnoS.trim();
                if (!distnoS.equals("")) {
                    // Each non-empty district is added while the loop checks whether the two
                    // preferred values are present.
                    distCombo.addItem(distnoS);
                    if (distnoS.equals(tdistS)) {
                        containsuserDistBool = true;
                    }
                    if (distnoS.equals(origDistrictS)) {
                        containsorigDistBool = true;
                    }
                }
            }//for

            try { //select the users district if it can be found in the db file
                //select the default district if you cannot find the users district
                if (!tdistS.equals("") && containsuserDistBool) {
                    distCombo.setSelectedItem(tdistS);
                } else if (!origDistrictS.equals("") && containsorigDistBool) {
                    distCombo.setSelectedItem(origDistrictS);
                } else {
                    distCombo.setSelectedIndex(0);
                }
            } catch (Exception seldefnew) {
                System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
            }

            distCombo.repaint();
        } catch (Exception refredstbox) {
            System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
        }
    }

    /**
     * Reloads schCombo with bare school numbers for the selected year and district, then selects
     * the original school if it is present, else the first entry. With no schools the combo ends
     * up empty, and the selection step throws and is caught.
     */
    private void refreshschcombos() {
        try {
            Vector tschsV = new Vector(1, 1);
            tschsV = getSchools();
            if (tschsV == null) {
                tschsV = new Vector(1, 1);
            }
            if (tschsV.size() < 1) {
                tschsV.addElement("");
            }
            if (schCombo != null) {
                try {
                    schCombo.removeAllItems();
                } catch (Exception clearoldboxlist) {
                    System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }

            boolean hasorigschoolBool = false;
            for (int tI = 0; tI < tschsV.size(); tI++) {
                String schnoS = tschsV.elementAt(tI).toString();
                // Keeps only the text before the first space, so "101 North" becomes "101".
                int spaceLocI = schnoS.indexOf(" ", 0);
                if (spaceLocI > -1) {
                    schnoS = schnoS.substring(0, spaceLocI);
                }
                if (!schnoS.equals("")) {
                    if (schnoS.equals(origSchoolS)) {
                        hasorigschoolBool = true;
                    }
                    // After a refresh the combo holds bare numbers, while the initial model built
                    // in the constructor holds "number name" entries; setupokButtonActionPerformed
                    // takes the first three characters of either.
                    schCombo.addItem(schnoS);
                }
            }//for

            //set the default school name in the list box
            try {

                //select the default school if you can find the school
                if (!origSchoolS.equals("") && hasorigschoolBool) {
                    schCombo.setSelectedItem(origSchoolS);
                } else {
                    schCombo.setSelectedIndex(0);
                }

            } catch (Exception seldefnew) {
                System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
            }

            schCombo.repaint();

        } catch (Exception refreschbox) {
            System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
            System.out.println("was trying to fresh the school box since the user");
            System.out.println("changed the year or district");
        }
    }

    /**
     * Checks the setup choices, stores them in the My* fields and loads periods when needed. It
     * then clears the previous run's counts and maps, closes the dialog and starts a worker thread
     * for getTeachers, PopulateTable and MakeGraph. Any exception before the thread starts is
     * shown in a dialog over the setup dialog.
     */
    private void setupokButtonActionPerformed(ActionEvent evt) {

        try {
            errmsgS = "";
            boolean schselectedBool = false;
            // The first OK turns off the red help box for later setup displays.
            showRed = false;
            tyrS = yearCombo.getSelectedItem().toString();
            if (tyrS == null) {
                tyrS = "";
            }
            tyrS = tyrS.trim();
            if (tyrS.equals("")) {
                errmsgS = errmsgS + "\n- Year not selected";
            }
            MyYear = tyrS;

            tdistS = distCombo.getSelectedItem().toString();
            if (tdistS == null) {
                tdistS = "";
                tdistS = tdistS.trim();
            }
            if (tdistS.equals("")) {
                errmsgS = errmsgS + "\n- District not selected";
            }

            // MyDistrict takes the choice even when it is empty; the empty case only adds a
            // message.
            MyDistrict = tdistS;

            tsemS = SemCombo.getSelectedItem().toString();

            // Any choice other than "2", that is "4" or "ALL", sets four semesters; "2" sets two.
            if (!tsemS.equalsIgnoreCase("2")) {
                tsemS = "4";
                MySemester = Integer.parseInt(tsemS);
            } else {
                MySemester = Integer.parseInt(SemCombo.getSelectedItem().toString());
            }
            tschool = schCombo.getSelectedItem().toString();
            // Taking the first three characters suits both the "number name" entries of the
            // initial combo and the bare numbers left by refreshschcombos when school numbers have
            // three characters; a shorter entry throws and the outer catch reports it.
            MySchool = tschool.substring(0, 3);

            if (tschool != null) {
                schselectedBool = true;
            }

            if (!schselectedBool) {
                errmsgS = errmsgS + "\n- No school to process selected";
            }


            tperS = PerCombo.getSelectedItem().toString();
            // "ALL" reloads the periods from the database, which also rebuilds jTable1 and
            // MyCount. A numeric choice keeps the current table and array sizes once periods are
            // loaded, and is limited to TotalPeriods.
            if (tperS.equalsIgnoreCase("ALL")) // use every period found for the school
            {
                getPeriods();
                MyPeriod = TotalPeriods;
                tperS = Integer.toString(TotalPeriods);
            } else {
                if (Period.isEmpty()) {
                    getPeriods();
                }
                // Choosing 8 at a school with 6 periods sets MyPeriod to 6, while tperS keeps "8"
                // for the print heading.
                MyPeriod = Math.min(Integer.parseInt(PerCombo.getSelectedItem().toString()), TotalPeriods);
            }


            // This check runs after the period load, so an invalid year or district still queries
            // periods before the message appears.
            if (!errmsgS.equals("")) {
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                new showDialog(SetUpDial.getContentPane(), errmsgS, true);
                return;
            }

            try {

                // Zeroes semester columns 1 to 4 for every current table row, then empties the ID
                // lists, schedule rows and chart data from any earlier run.
                for (int e = 1; e <= 4; e++) {
                    for (int i = 0; i < jTable1.getRowCount(); i++) {
                        MyCount[i][e] = 0;
                    }
                }

                myMap.clear();
                CMap.clear();
                datasetB.clear();
                datasetP.clear();

            } catch (Exception exception) {
                exception.printStackTrace();
            }


            try {
                // The dialog is disposed before counting starts; SETUP shows it again.
                SetUpDial.setVisible(false);
                SetUpDial.dispose();
            } catch (Exception removesetup) {
                removesetup.printStackTrace();
                System.out.println("exception removesetup is:  " + removesetup.toString());
                //allow to proceed even with exception
            }


            // Counting and drawing run on a new thread behind a wait message, so the OK click
            // returns at once; the message changes to the teacher text as soon as it is created.
            Runnable r = new Runnable() {

                public void run() {
                    DisplayMessage dm = new DisplayMessage("Selecting students, please wait...");
                    try {
                        dm.setText("Selecting teachers, please wait...");
                    } catch (Exception resetdm) {
                    }
                    // The order matters: PopulateTable and MakeGraph read the counts that
                    // getTeachers has just filled.
                    getTeachers();
                    PopulateTable();
                    MakeGraph();
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                    } catch (Exception resetdm2) {
                    }
                }
            };

            (new Thread(r)).start();

        } catch (Exception setupokactionerr) {
            setupokactionerr.printStackTrace();
            System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
            new showDialog(SetUpDial.getContentPane(), "Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(), true);
        }

    }

    /**
     * Closes the red help box and the setup dialog without changing any selection or count.
     */
    private void setupcancelButtonActionPerformed(ActionEvent evt) {

        try {
            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }
            SetUpDial.setVisible(false);
            SetUpDial.dispose();
        } catch (Exception cancelsetup) {
        }

    }

    private void schComboActionPerformed(ActionEvent evt) {
    }

    /**
     * Reloads the school list for the newly selected district unless settingYrBool is set. An
     * empty selection shows a warning and leaves the list as it is. settingDistBool is true only
     * while the reload runs.
     */
    private void distComboActionPerformed(ActionEvent evt) {
        try {
            System.out.println();
            System.out.println("INSIDE OF YEAR DISTRICT ACTION");

            System.out.println();
            if (settingYrBool) //called while changing the sch year
            {
                return;
            }
            String tdistS = distCombo.getSelectedItem().toString();
            if (tdistS == null) {
                tdistS = "";
            }
            tdistS = tdistS.trim();
            if (tdistS.equals("")) {
                new showDialog(this.getContentPane(), "You MUST select a valid district number", true);
                return;
            }

            settingDistBool = true;
            refreshschcombos();
            settingDistBool = false;
        } catch (Exception getnewdistex) {
            System.out.println("exception getnewdistex is:  " + getnewdistex.toString());
        }
    }

    /**
     * Striping renderer used by the count, teacher and student tables: even rows are white, odd
     * rows light green, and null values are drawn as empty text. The background is set on every
     * call because one renderer component paints many cells.
     */
    private class scOffPdColorLoadCountCells extends DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                setBackground(Color.white);
                // The cast expects String cell values, which is what all three tables hold.
                String currvalS = (String) value;
                if (currvalS == null) {
                    currvalS = "";
                }
                setValue(currvalS);
                // Returning early keeps the white background set above.
                if ((row % 2) == 0) {
                    return this;
                }
                setBackground(greenColor);

            } catch (Exception colorcell1err) {
                System.out.println("in class 'ColorLoadCountCells', exception colorcell1err is:  " + colorcell1err.toString());
                colorcell1err.printStackTrace();
            }
            return this;
        }
    }

    /**
     * Prints the count table through miscPrintJasperReport, with year, district and school in the
     * subheading and the semester and period choices on the left. Only the heading differs between
     * Off and Work modes.
     */
    private void printBActionPerformed(ActionEvent evt) {
        try {
            try {
                scu.closeAll();
            } catch (Exception closeredbox) {
            }

            String headerS = "";
            String subheaderS = "";
            String left1S = "";
            String left2S = "";
            String left3S = "";
            String right1S = "";
            String right2S = "";
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "";

            if (OffPeriodsRadio.isSelected()) {
                headerS = "TEACHER OFF PERIODS";
                subheaderS = "For Yr:  " + MyYear + "  District: " + MyDistrict + "  School: " + tschool;
                left1S = "# of Semesters:  " + tsemS;
                left2S = "# of Periods:  " + tperS;
                left3S = "";
                right1S = "";
                right2S = "scTeacherOffPeriods  " + getVersion();
                footleft1S = "";
                footleft2S = "";
                footright1S = "";
            } else {
                headerS = "TEACHER WORK PERIODS";
                subheaderS = "For Yr:  " + MyYear + "  District: " + MyDistrict + "  School: " + tschool;
                left1S = "# of Semesters:  " + tsemS;
                left2S = "# of Periods:  " + tperS;
                left3S = "";
                right1S = "";
                right2S = "scTeacherOffPeriods  " + getVersion();
                footleft1S = "";
                footleft2S = "";
                footright1S = "";
            }
            new miscPrintJasperReport(jTable1, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
        } catch (Exception printerr) {
            printerr.printStackTrace();
            System.out.println("exception printerr is:  " + printerr.toString());
        }

    }

    /**
     * Shows the setup dialog again; getsetup then repositions it, presets the period choice and
     * resets the chart size.
     */
    private void setupBActionPerformed(ActionEvent evt) {
        try {
            SetUpDial.setVisible(true);
            getsetup();
        } catch (Exception showsetup) {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }

    /**
     * Opens the application help screen for this report, showing a wait cursor while it is
     * created.
     */
    private void helpBActionPerformed(ActionEvent evt) {
        // goto help system
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("scTeacherOffPeriods");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
        } catch (Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(this.getContentPane(), "Unable to process the help system", true);
        }

    }

    /**
     * Runs the terms screen, showing a wait cursor while it is created.
     */
    private void termsBActionPerformed(ActionEvent evt) {
        // goto terms
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms terms = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms = null;
        } catch (Exception termsEx) {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
            new showDialog(this.getContentPane(), "Unable to process the terms", true);
        }

    }

    /**
     * Closes the red box and all four dialogs, each in its own try so one failure does not stop
     * the rest, then resets the fields with closeall and disposes the frame.
     */
    private void quitBActionPerformed(ActionEvent evt) {
        try {

            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }

            try {
                SetUpDial.setVisible(false);
                SetUpDial.dispose();
            } catch (Exception removesetup) {
            }

            try {
                ListDial.setVisible(false);
                ListDial.dispose();
            } catch (Exception removelist) {
            }

            try {
                StudentDial.setVisible(false);
                StudentDial.dispose();
            } catch (Exception removestudent) {
            }

            try {
                ChartDial.setVisible(false);
                ChartDial.dispose();
            } catch (Exception removechart) {
            }

            closeall();
            setVisible(false);
            dispose();
        } catch (Exception quitaction) {
        }

    }

    /**
     * Resets every piece of report state to empty, zero or null, including MyCount, dl, scu and
     * master. It is called only by the QUIT handler, just before the frame is disposed.
     */
    private void closeall() {
        tableSem = 0;
        tablePer = 0;
        dl = null;
        saveYrS = "";
        schoolDistrictS = "";
        schoolNumberS = "";
        PermitS = "";
        schoolYearS = "";
        origSchoolS = "";
        origDistrictS = "";
        master = null;
        settingYrBool = false;
        settingDistBool = false;
        showRed = false;
        bBigGraph = false;
        ListTable = null;
        myTableSort = null;
        StudentTable = null;
        StTableSort = null;
        chartTable = null;
        chartV.clear();
        errmsgS = "";
        tyrS = "";
        tdistS = "";
        tschool = "";
        tsemS = "";
        tperS = "";
        MySchool = null;
        MyDistrict = null;
        MyYear = null;
        MySemester = 0;
        MyPeriod = 0;
        MySem = "";
        MyPer = "";
        MyTeacher = "";
        TotalPeriods = 0;
        graphX = 0;
        graphY = 0;
        graphL = 0;
        graphH = 0;
        distV.clear();
        schoolsV.clear();
        scu = null;
        schinlistS = "";
        yearsV.clear();
        myMap.clear();
        CMap.clear();
        namesV.clear();
        key = null;
        MaxSize = 0;
        MouseRow = 0;
        MouseCol = 0;
        MRow = 0;
        MCol = 0;
        MyCount = null;
        Period.clear();
        GraphType = 0;
        GraphSem = 0;
        datasetB.clear();
        datasetP.clear();
        chartP = null;

    }

    private void SemComboActionPerformed(ActionEvent evt) {
    }

    private void OffPeriodsRadioActionPerformed(ActionEvent evt) {
    }

    /**
     * Version text shown in the frame title and in every print heading.
     */
    private String getVersion() {
        return "v08.9.08.1 JSC";
    }

    /**
     * Opens the teacher list for a clicked count cell. A click on the period label column, with no
     * selected row, or on an empty (zero) cell does nothing. Otherwise the semester is stored in
     * MySem, any open red box and teacher list are closed, and MakeList builds the new list.
     */
    private void jTable1MouseClicked(MouseEvent evt) {

        MouseRow = jTable1.getSelectedRow();
        MouseCol = jTable1.getSelectedColumn();
        if (MouseCol < 1) {
            return;
        }
        if (MouseRow < 0) {
            return;
        }
        MySem = Integer.toString(MouseCol);
        try {
            String valS = jTable1.getModel().getValueAt(MouseRow, MouseCol).toString();
            if (valS == null) {
                valS = "";
            }
            valS = valS.trim();
            if (valS.equals("")) {
                return;
            }
        } catch (Exception testcell) {
            testcell.printStackTrace();
            System.out.println("was testing for empty cell on cell click");
        }

        try {
            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }


            try {
                ListDial.setVisible(false);
                ListDial.dispose();
            } catch (Exception removesetup) {
            }


        } catch (Exception quitaction) {
        }

        MakeList();
    }

    /**
     * Closes the red box and the teacher list dialog.
     */
    private void CloseListBActionPerformed(ActionEvent evt) {
        try {
            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }


            try {
                ListDial.setVisible(false);
                ListDial.dispose();
            } catch (Exception removesetup) {
            }


        } catch (Exception quitaction) {
        }
    }

    /**
     * Narrows the teacher list columns for printing: 105 for the name, 42 for the staff ID and 95
     * for each period. It then prints with the year, district, school and the clicked cell's
     * count, and afterwards puts the first two columns back to their on-screen widths.
     */
    private void PrintListActionPerformed(ActionEvent evt) {
        try {
            try {
                scu.closeAll();
            } catch (Exception closeredbox) {
            }

            try {
                TableColumn tc = ListTable.getColumnModel().getColumn(0);
                tc.setMinWidth(10);
                tc.setMaxWidth(120);
                tc.setPreferredWidth(105);
                tc.setWidth(105);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }

            try {
                TableColumn tc = ListTable.getColumnModel().getColumn(1);
                tc.setMinWidth(25);
                tc.setMaxWidth(100);
                tc.setPreferredWidth(42);
                tc.setWidth(42);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }

            // The loop runs while v - 1 <= MyPeriod, so it covers one column per shown period;
            // with MyPeriod 6 it sets columns 2 to 7.
            for (int v = 2; (v - 1) <= MyPeriod; v++) {
                try {
                    TableColumn tc = ListTable.getColumnModel().getColumn(v);
                    tc.setMinWidth(70);
                    tc.setMaxWidth(600);
                    tc.setPreferredWidth(95);
                    tc.setWidth(95);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            String headerS = "";
            if (OffPeriodsRadio.isSelected()) {
                headerS = "Teachers Off Period List";
            } else {
                headerS = "Teacher Period List";
            }
            // The heading uses the row position plus one as the period, which equals the period
            // number when periods run from 1 without gaps.
            String subheaderS = "Semester:  " + Integer.toString(MouseCol) + "  Period:  " + Integer.toString(MouseRow + 1);
            String left1S = "Year:  " + MyYear;
            String left2S = "District: " + MyDistrict;
            String left3S = "School: " + tschool;
            String right1S = "scTeacherOffPeriods";
            String right2S = getVersion();
            String footleft1S = "";
            String footleft2S = "Teacher Count: " + String.valueOf(jTable1.getValueAt(MouseRow, MouseCol));
            String footright1S = "";

            new miscPrintJasperReport(ListTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 7);

            try {
                TableColumn tc = ListTable.getColumnModel().getColumn(0);
                tc.setMinWidth(70);
                tc.setMaxWidth(600);
                tc.setPreferredWidth(95);
                tc.setWidth(95);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }

            try {
                TableColumn tc = ListTable.getColumnModel().getColumn(1);
                tc.setMinWidth(25);
                tc.setMaxWidth(100);
                tc.setPreferredWidth(95);
                tc.setWidth(95);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }


        } catch (Exception printerr) {
            printerr.printStackTrace();
            System.out.println("exception printerr is:  " + printerr.toString());
        }
    }

    /**
     * Prints the student list. It sets each column's width from the values computed in getStudents
     * or from fixed sizes, prints through miscPrintJasperReport, then restores the screen layout
     * by widening all eight columns and reapplying the student formats and renderers.
     */
    private void PrintList1ActionPerformed(ActionEvent evt) {
        try {
            try {
                scu.closeAll();
            } catch (Exception closeredbox) {
            }

            try {
                TableColumn tc = Student2.getColumnModel().getColumn(0);
                tc.setMinWidth(10);
                tc.setMaxWidth(170);
                tc.setPreferredWidth(Maxlast);
                tc.setWidth(Maxlast);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }

            try {
                TableColumn tc = Student2.getColumnModel().getColumn(1);
                tc.setMinWidth(10);
                tc.setMaxWidth(170);
                tc.setPreferredWidth(Maxfirst);
                tc.setWidth(Maxfirst);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }


            try {
                TableColumn tc = Student2.getColumnModel().getColumn(2);
                tc.setMinWidth(10);
                tc.setMaxWidth(170);
                tc.setPreferredWidth(Maxmid);
                tc.setWidth(Maxmid);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }

            try {
                TableColumn tc = Student2.getColumnModel().getColumn(3);
                tc.setMinWidth(10);
                tc.setMaxWidth(75);
                tc.setPreferredWidth(50);
                tc.setWidth(50);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }

            try {
                TableColumn tc = Student2.getColumnModel().getColumn(4);
                tc.setMinWidth(10);
                tc.setMaxWidth(50);
                tc.setPreferredWidth(25);
                tc.setWidth(25);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }

            try {
                TableColumn tc = Student2.getColumnModel().getColumn(5);
                tc.setMinWidth(10);
                tc.setMaxWidth(75);
                tc.setPreferredWidth(50);
                tc.setWidth(50);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }

            try {
                TableColumn tc = Student2.getColumnModel().getColumn(6);
                tc.setMinWidth(10);
                tc.setMaxWidth(150);
                tc.setPreferredWidth(MaxSize);
                tc.setWidth(MaxSize);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }

            try {
                TableColumn tc = Student2.getColumnModel().getColumn(7);
                tc.setMinWidth(10);
                tc.setMaxWidth(30);
                tc.setPreferredWidth(15);
                tc.setWidth(15);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }


            String headerS = "List of Students in " + MyCourse;
            String subheaderS = "Semester:  " + MySem + "  Period:  " + MyPer;
            String left1S = "Year:  " + MyYear;
            String left2S = "Location : " + MyDistrict + "  " + tschool;
            String left3S = MyTeacher;
            String right1S = "scTeacherOffPeriods";
            String right2S = getVersion();
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "";


            new miscPrintJasperReport(Student2, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 7);

            // restore the on-screen column layout after printing
            for (int s = 0; s < 8; s++) {
                try {
                    TableColumn tc = StudentTable.getColumnModel().getColumn(s);
                    tc.setMinWidth(10);
                    tc.setMaxWidth(200);
                    tc.setPreferredWidth(160);
                    tc.setWidth(160);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            // applyFormat then sets the studentWidths values, and the renderer is put back on
            // every column.
            scUtility.applyFormat(studentWidths, studentColors, stuToolTips, StudentTable);
            for (int j = 0; j < StudentTable.getModel().getRowCount(); j++) {
                for (int h = 0; h < StudentTable.getModel().getColumnCount(); h++) {
                    try {
                        TableColumn column = StudentTable.getColumnModel().getColumn(h);
                        scOffPdColorLoadCountCells renderer = new scOffPdColorLoadCountCells();
                        renderer = new scOffPdColorLoadCountCells();
                        column.setCellRenderer(renderer);
                    } catch (Exception e) {
                        scUtility.out("scUtility.applyFormat() :" + e.toString());
                    }
                }
            }

        } catch (Exception printerr) {
            printerr.printStackTrace();
            System.out.println("exception printerr is:  " + printerr.toString());
        }
    }

    /**
     * Closes the red box and the student list dialog.
     */
    private void CloseListB1ActionPerformed(ActionEvent evt) {
        try {
            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }


            try {
                StudentDial.setVisible(false);
                StudentDial.dispose();
            } catch (Exception removesetup) {
            }


        } catch (Exception quitaction) {
        }
    }

    /**
     * Closes the red box and the current chart, then redraws the chart for semester 2 with the
     * same bar or pie choice.
     */
    private void graphSem2ActionPerformed(ActionEvent evt) {
        try {
            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }

            try {
                ChartDial.setVisible(false);
                ChartDial.dispose();
            } catch (Exception removesetup) {
            }
        } catch (Exception quitaction) {
        }
        GraphSem = 2;
        MakeGraph();
    }

    private void graphSem3ActionPerformed(ActionEvent evt) {
        // Semester 3 and 4 charts are drawn only when four semesters were counted; in a
        // two-semester run this button does nothing.
        if (MySemester > 2) {


            try {
                try {
                    scu.closeAll();
                } catch (Exception closescu) {
                }

                try {
                    ChartDial.setVisible(false);
                    ChartDial.dispose();
                } catch (Exception removesetup) {
                }
            } catch (Exception quitaction) {
            }
            GraphSem = 3;
            MakeGraph();
        }
    }

    private void graphSem4ActionPerformed(ActionEvent evt) {
        // Same rule as semester 3: the button acts only when four semesters were counted.
        if (MySemester > 2) {


            try {
                try {
                    scu.closeAll();
                } catch (Exception closescu) {
                }

                try {
                    ChartDial.setVisible(false);
                    ChartDial.dispose();
                } catch (Exception removesetup) {
                }
            } catch (Exception quitaction) {
            }
            GraphSem = 4;
            MakeGraph();
        }
    }

    /**
     * Switches to a bar chart for the current semester and redraws it.
     */
    private void barButtonActionPerformed(ActionEvent evt) {
        try {
            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }

            try {
                ChartDial.setVisible(false);
                ChartDial.dispose();
            } catch (Exception removesetup) {
            }


        } catch (Exception quitaction) {
        }
        GraphType = 1;
        MakeGraph();
    }

    /**
     * Switches to a pie chart for the current semester and redraws it.
     */
    private void pieButtonActionPerformed(ActionEvent evt) {
        try {
            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }

            try {
                ChartDial.setVisible(false);
                ChartDial.dispose();
            } catch (Exception removesetup) {
            }


        } catch (Exception quitaction) {
        }
        GraphType = 2;
        MakeGraph();
    }

    /**
     * Closes the red box and the chart dialog without changing the chart settings.
     */
    private void closeButtonActionPerformed(ActionEvent evt) {
        try {
            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }

            try {
                ChartDial.setVisible(false);
                ChartDial.dispose();
            } catch (Exception removesetup) {
            }


        } catch (Exception quitaction) {
        }

    }

    /**
     * Prints the chart data held in chartV as a table. Bar charts add a Chart_Tag column and use
     * print type 4, and pie charts use two columns and type 3, matching the three or two values
     * MakeGraph stores per row.
     */
    private void PrintChartBActionPerformed(ActionEvent evt) {
        try {
            String Title = "Semester " + Integer.toString(GraphSem);
            Vector header = new Vector();
            header.addElement("Chart_Value");
            header.addElement("Chart_Label");
            if (OffPeriodsRadio.isSelected()) {
                Title = Title + " Teacher Off Periods";
            } else {
                Title = Title + " Teacher Periods";
            }

            int printType = 1;
            String subheader = " ";
            String topleft1 = "Dist: " + MyDistrict;
            String topleft2 = "School: " + MySchool;
            String topleft3 = "Year: " + MyYear;
            String topright2 = "scTeacherOffPeriods";
            String topright3 = getVersion();
            String bottomleft1 = "";
            String bottomleft2 = "";
            String bottomright1 = "";

            if (GraphType == 1) {
                printType = 4;
                header.addElement("Chart_Tag");
                chartTable = new JTable(chartV, header);
            } else if (GraphType == 2) {
                printType = 3;
                chartTable = new JTable(chartV, header);
            }

            new miscPrintJasperReport(chartTable, printType, Title, subheader, topleft1, topleft2, topleft3, topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7, 7);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // toggles the graph between normal and double size
    private void ReSizeBActionPerformed(ActionEvent evt) {

        // The first press doubles both dimensions and the next halves them, so 540 by 400 becomes
        // 1080 by 800 and then back again. MakeGraph builds the new dialog at the stored size.
        if (!bBigGraph) {
            bBigGraph = true;
            ChartDial.dispose();

            graphL = graphL * 2;
            graphH = graphH * 2;
            ChartDial.setSize(graphL, graphH);
            MakeGraph();

            ChartDial.repaint();
        } else {
            bBigGraph = false;
            ChartDial.dispose();

            graphL = graphL / 2;
            graphH = graphH / 2;
            ChartDial.setSize(graphL, graphH);
            MakeGraph();

        }

    }

    /**
     * Closes the red box and the current chart, then redraws the chart for semester 1.
     */
    private void graphSem1ActionPerformed(ActionEvent evt) {
        try {
            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }

            try {
                ChartDial.setVisible(false);
                ChartDial.dispose();
            } catch (Exception removesetup) {
            }


        } catch (Exception quitaction) {
        }
        GraphSem = 1;
        MakeGraph();
    }

    /**
     * Opens the student list for a course clicked in the teacher list. Clicks on the name or ID
     * columns, with no selection, or on an empty cell do nothing. The column gives the period, the
     * cell gives MyCourse, and the staff ID comes from walking up column 1 to the teacher's first
     * row, because extra course rows leave that column blank.
     */
    private void ListTableMouseClicked(MouseEvent evt) {
        MRow = ListTable.getSelectedRow();
        MCol = ListTable.getSelectedColumn();
        if (MCol < 2) {
            return;
        }
        if (MRow < 0) {
            return;
        }
        // Period columns start at index 2, so column 4 maps to Period entry 2.
        MyPer = Period.get(MCol - (2)).toString();
        String Scourse = "A";
        try {
            Scourse = ListTable.getModel().getValueAt(MRow, MCol).toString();
            if (Scourse == null) {
                Scourse = "";
            }
            Scourse = Scourse.trim();
            if (Scourse.equals("")) {
                return;
            }
        } catch (Exception testcell) {
            testcell.printStackTrace();
            System.out.println("was testing for empty cell on cell click");
        }
        MyCourse = Scourse;

        boolean find = false;
        int col = 1;
        int row = MRow;
        String stuff = "a";
        try {
            // walk up the teacher list until a row with the staff id is found
            while (find == false) {
                stuff = ListTable.getModel().getValueAt(row, col).toString();
                stuff = stuff.trim();
                if (!stuff.equals("")) {
                    find = true;
                } else {
                    if (row >= 1) {
                        row = row - 1;
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("trying to get the teacher id");
        }
        MyTeacher = stuff;

        try {
            try {
                scu.closeAll();
            } catch (Exception closescu) {
            }


            try {
                StudentDial.setVisible(false);
                StudentDial.dispose();
            } catch (Exception removesetup) {
            }


        } catch (Exception quitaction) {
        }


        getStudents();
    }

    /**
     * Rebuilds the chart dialog for semester GraphSem. It disposes the old dialog and creates a
     * new one, owned by the frame, just right of the split divider at graphL by graphH, then moves
     * the shared button panel into it. It fills a 3D bar chart or a pie chart with one MyCount
     * value per shown period, and records each value in chartV for printing.
     */
    private void MakeGraph() {
        try{
            chartV.clear();
            chartV = new Vector(1,1);
        }catch (Exception exception){
        }
        try{
            ChartDial.setVisible(false);
            ChartDial.dispose();
        } catch (Exception removesetup){
        }
        String tito = "Teacher counts in School "+MySchool;
        String Title = "Semester "+Integer.toString(GraphSem);
        String Tilt = Title;
        if(OffPeriodsRadio.isSelected()){
            Tilt = Tilt + " Teacher Off Periods";
        }
        else{
            Tilt = Tilt + " Teacher Periods";
        }
        int value = 0;
        String lable = "as";
        String tag = Title;
        String flag = " ";
        String yaxisS = "Number of Teachers";
        int numRow = 0;
        // Detaches the previous chart panel; on the first call chartP is null and the exception is
        // ignored.
        try{
            ChartDial.remove(chartP);
            chartP.removeAll();
        } catch (Exception exception){
        }
        double ypos = this.getLocation().getY();
        double xpos = this.getLocation().getX();
        graphX = jSplitPane1.getDividerLocation() + jSplitPane1.getDividerSize();
        // Worked position: a frame at (100, 50) with the divider at 250 and a 10-pixel divider
        // places the chart at (360, 70).
        int xposI = (int) (graphX + xpos);
        int yposI = (int) (ypos + 20);
        ChartDial = new JDialog(this);
        ChartDial.setLocation(xposI,yposI);
        // A component can have only one parent, so adding the button panel here removes it from
        // the previous dialog.
        ChartDial.getContentPane().add(graphType,BorderLayout.SOUTH);
        ChartDial.setAlwaysOnTop(false);
        ChartDial.setBounds(new Rectangle(xposI,yposI,graphL,graphH));
        try{
            try{
                switch (GraphType){
                    case 1:
                        numRow = jTable1.getRowCount();
                        // MyPeriod replaces the row count read just before, so only the shown
                        // periods are charted.
                        numRow = MyPeriod;
                        for (int i = 0;i<numRow;i++){
                            Vector CRow = new Vector(1,1);
                            // Labels use the row position plus one rather than the value stored in
                            // Period.
                            lable = "Period "+ Integer.toString(i+1);
                            flag = "Per: " + Integer.toString(i+1);
                            value = MyCount[i][GraphSem];
                            // addValue replaces any existing value under the same row and column
                            // keys, so drawing another semester overwrites the previous values
                            // rather than adding to them; setupokButtonActionPerformed clears the
                            // dataset for each run.
                            datasetB.addValue(value,lable,flag);
                            CRow.addElement(Integer.toString(value));
                            CRow.addElement(lable);
                            CRow.addElement(flag);
                            chartV.addElement(CRow);
                        }
                        tag = "Periods in the Semester";
                        JFreeChart chart = ChartFactory.createBarChart3D(tito,tag,yaxisS,datasetB,PlotOrientation.VERTICAL,false,true,false);
                        CategoryPlot cpYLabels = (CategoryPlot) chart.getPlot();
                        CategoryAxis caYLabels = cpYLabels.getDomainAxis();
                        // Rotates the period labels by 1.57 radians, about a quarter turn, so they
                        // read vertically.
                        caYLabels.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(1.57));
                        chartP = new ChartPanel(chart);

                        ChartDial.add(chartP);
                        ChartDial.setTitle(Tilt);
                        chartP.repaint();
                        chartP.revalidate();
                        ChartDial.setVisible(true);
                        break;
                    case 2:
                        numRow = jTable1.getRowCount();
                        numRow = MyPeriod;

                        for (int i = 0;i<numRow;i++){
                            Vector CRow = new Vector(1,1);
                            lable = "Period "+ Integer.toString(i+1);
                            flag = "Per: " + Integer.toString(i+1);
                            value = MyCount[i][GraphSem];


                            // setValue replaces the slice for an existing key, so each period
                            // keeps a single slice across redraws.
                            datasetP.setValue(lable,value);
                            String K = Integer.toString(value);
                            float Chekz = Float.parseFloat(K);
                            CRow.addElement(K);
                            CRow.addElement(lable);
                            chartV.addElement(CRow);
                        }
                        tag = "Periods in the Semester";
                        JFreeChart chart2 = ChartFactory.createPieChart(tito,datasetP,true,true,false);
                        chartP = new ChartPanel(chart2);


                        ChartDial.add(chartP);
                        ChartDial.setTitle(Tilt);
                        chartP.repaint();
                        chartP.revalidate();
                        ChartDial.setVisible(true);
                        break;
                    // Reached only when GraphType holds neither 1 nor 2.
                    default: System.out.println("Invalid Graph Type");
                    break;
                }
            } catch (Exception exception){
                exception.printStackTrace();
            }

        } catch (Exception exception){
            exception.printStackTrace();
        }
    }
}
